// Stand-in for Skript's ScriptLoader: it keeps the events of the trigger being loaded.
package ch.njol.skript;

import java.util.List;

import org.bukkit.event.Event;

public final class ScriptLoader {

    private static List<Class<? extends Event>> currentEvents = List.of();

    @SafeVarargs
    public static void setCurrentEvent(String name, Class<? extends Event>... events) {
        currentEvents = List.of(events);
    }

    public static void deleteCurrentEvent() {
        currentEvents = List.of();
    }

    public static boolean isCurrentEvent(Class<? extends Event> event) {
        return currentEvents.stream().anyMatch(event::isAssignableFrom);
    }
}
