// Stand-in for PurpleIRC's IRCMessageEvent: a cancellable Bukkit event carrying a message,
// permission, channel and player.
package com.cnaude.purpleirc.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class IRCMessageEvent extends Event implements Cancellable {

    /**
     * Bukkit needs a static getHandlerList to register handlers for an event; this stub has none.
     */
    private static final HandlerList handlers = new HandlerList();
    private final String message;
    private final String permission;
    private final String channel;
    private final Player player;
    private boolean cancelled;

    public IRCMessageEvent(String message, String permission, String channel, Player player) {
        this.message = message;
        this.permission = permission;
        this.channel = channel;
        this.player = player;
    }

    public String getMessage() {
        return message;
    }

    public String getPermission() {
        return permission;
    }

    public String getChannel() {
        return channel;
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }
}
