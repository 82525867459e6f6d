// Stand-in for the pircbotx User that PurpleIRC packages.
package com.cnaude.purpleirc.ext.org.pircbotx;

public class User {

    private final String nick;

    public User(String nick) {
        this.nick = nick;
    }

    public String getNick() {
        return nick;
    }
}
