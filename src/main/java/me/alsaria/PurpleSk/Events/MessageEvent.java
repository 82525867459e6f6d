/*
 * A Bukkit event that carries the message, permission, channel and player copied from a PurpleIRC
 * message event, along with that event itself. Cancelling it sets its own flag and also cancels
 * the wrapped event, so Skript handlers can suppress the original message.
 */
package me.alsaria.PurpleSk.Events;

import com.cnaude.purpleirc.Events.IRCMessageEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class MessageEvent extends Event implements Cancellable {
    
    /**
     * One static list is shared by all instances and returned by both getHandlers and
     * getHandlerList, as Bukkit's event system requires.
     */
    private static final HandlerList handlers = new HandlerList();
    private String message;
    private String permission;
    private String channel;
    private Player player;
    private boolean cancelled;
    private IRCMessageEvent originalEvent;
    
    /**
     * The initial cancelled value is stored only locally; nothing reaches the wrapped event until
     * setCancelled is called.
     */
    public MessageEvent(String message, String permission, String channel, Player player, boolean cancelled, IRCMessageEvent event) {
        this.message = message;
        this.permission = permission;
        this.channel = channel;
        this.player = player;
        this.cancelled = cancelled;
        this.originalEvent = event;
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
    public void setCancelled(boolean bln) {
        cancelled = bln;
        // Forwarding keeps both events in step, since the wrapped event's flag gets the same
        // value, including when un-cancelling. originalEvent must be non-null here.
        originalEvent.setCancelled(cancelled);
    }
    
    public IRCMessageEvent getOriginalEvent() {
        return originalEvent;
    }
    
    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
