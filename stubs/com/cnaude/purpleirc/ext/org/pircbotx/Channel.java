// Stand-in for the pircbotx Channel that PurpleIRC packages: the users in one channel.
package com.cnaude.purpleirc.ext.org.pircbotx;

import java.util.LinkedHashSet;
import java.util.Set;

public class Channel {

    private final Set<User> users = new LinkedHashSet<>();

    public Channel(String... nicks) {
        for (String nick : nicks) {
            users.add(new User(nick));
        }
    }

    public Set<User> getUsers() {
        return users;
    }
}
