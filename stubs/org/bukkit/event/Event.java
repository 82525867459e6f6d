// Stand-in for the Bukkit server API's Event.
package org.bukkit.event;

public abstract class Event {

    public abstract HandlerList getHandlers();
}
