/*
 * Bridges PurpleIRC's message event to this plugin's MessageEvent by copying its message,
 * permission, channel and player, then fires the copy through Bukkit's plugin manager.
 */
package me.alsaria.PurpleSk.Events;

import com.cnaude.purpleirc.Events.IRCMessageEvent;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EventListener implements Listener {
    
    
    @EventHandler
    public void onIRCMessage(IRCMessageEvent ircEvent) {
        // The new event starts uncancelled and keeps the source event, so a cancel on it can be
        // passed back.
        MessageEvent event = new MessageEvent(ircEvent.getMessage(), ircEvent.getPermission(), ircEvent.getChannel(), ircEvent.getPlayer(), false, ircEvent);
        Bukkit.getPluginManager().callEvent(event); //fires the actual Skript event
    }
    
}
