// Stand-in for Skript's SimpleExpression.
package ch.njol.skript.lang.util;

import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import org.bukkit.event.Event;

public abstract class SimpleExpression<T> implements Expression<T> {

    public abstract Class<? extends T> getReturnType();

    public abstract boolean isSingle();

    public abstract boolean init(Expression<?>[] exprs, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parseResult);

    public abstract String toString(Event e, boolean debug);

    protected abstract T[] get(Event e);

    /**
     * What get gives, null included.
     */
    public T[] getArray(Event e) {
        // Skript gives an empty array where get gives null; this stub passes null on.
        return get(e);
    }

    @Override
    public T getSingle(Event e) {
        T[] all = get(e);
        return all == null || all.length == 0 ? null : all[0];
    }
}
