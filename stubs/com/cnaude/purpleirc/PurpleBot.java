// Stand-in for a PurpleIRC bot, with no network. For each channel it is in, it keeps the users, the
// banList, the voicesList and the muted masks, and its commands change them.
package com.cnaude.purpleirc;

import com.cnaude.purpleirc.ext.org.pircbotx.Channel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.bukkit.command.CommandSender;

public class PurpleBot {

    public HashMap<String, Channel> channels = new HashMap<>();
    public HashMap<String, Collection<String>> banList = new HashMap<>();
    public HashMap<String, Collection<String>> voicesList = new HashMap<>();
    public HashMap<String, Collection<String>> muteList = new HashMap<>();

    public Channel getChannel(String channelName) {
        return channels.get(channelName);
    }

    public void unBan(String channelName, String mask) {
        banList.getOrDefault(channelName, new ArrayList<>()).remove(mask);
    }

    public void voice(String channelName, String userName) {
        voicesList.computeIfAbsent(channelName, name -> new ArrayList<>()).add(userName);
    }

    public void unMute(String channelName, CommandSender sender, String mask) {
        if (muteList.getOrDefault(channelName, new ArrayList<>()).remove(mask)) {
            sender.sendMessage("Unmuted " + mask + " in " + channelName);
        } else {
            sender.sendMessage(mask + " is not muted in " + channelName);
        }
    }
}
