// Stand-in for Skript (no registry serves it). It parses no script: it records what is registered,
// effects and expressions with their patterns and events with theirs, and each error reported.
package ch.njol.skript;

import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.ExpressionType;
import ch.njol.skript.lang.SkriptEventInfo;
import ch.njol.skript.lang.util.SimpleEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;

public final class Skript {

    public static final Map<Class<?>, String[]> syntaxes = new HashMap<>();
    public static final List<SkriptEventInfo> events = new ArrayList<>();
    public static final List<String> errors = new ArrayList<>();

    public static SkriptAddon registerAddon(JavaPlugin p) {
        return new SkriptAddon(p);
    }

    public static <E extends Effect> void registerEffect(Class<E> c, String... patterns) {
        syntaxes.put(c, patterns);
    }

    public static <E extends Expression<T>, T> void registerExpression(Class<E> c, Class<T> returnType, ExpressionType type, String... patterns) {
        syntaxes.put(c, patterns);
    }

    public static SkriptEventInfo registerEvent(String name, Class<? extends SimpleEvent> c, Class<? extends Event> event, String... patterns) {
        SkriptEventInfo info = new SkriptEventInfo(name, event, patterns);
        events.add(info);
        return info;
    }

    public static void error(String error) {
        errors.add(error);
    }
}
