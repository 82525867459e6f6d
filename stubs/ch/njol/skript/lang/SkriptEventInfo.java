// Stand-in for Skript's SkriptEventInfo: what Skript.registerEvent recorded.
package ch.njol.skript.lang;

import org.bukkit.event.Event;

public final class SkriptEventInfo {

    public final String name;
    /**
     * Holds a single event class, unlike Skript, whose SkriptEventInfo keeps an array of event
     * classes.
     */
    public final Class<? extends Event> event;
    public final String[] patterns;

    public SkriptEventInfo(String name, Class<? extends Event> event, String[] patterns) {
        this.name = name;
        this.event = event;
        this.patterns = patterns;
    }
}
