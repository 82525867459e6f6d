/*
 * Provides a Skript expression that gives the player attached to the current IRC message event.
 * init rejects the expression at parse time unless the script trigger is for MessageEvent. That
 * check lets get cast the event without testing it and wrap its player in a one-element array.
 */
package me.alsaria.PurpleSk.EventExpressions;

import ch.njol.skript.ScriptLoader;
import ch.njol.skript.Skript;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.ExpressionType;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.skript.lang.util.SimpleExpression;
import ch.njol.util.Kleenean;

import me.alsaria.PurpleSk.Events.MessageEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class ExprRecipient extends SimpleExpression<Player>{
    public static String syntax = "irc [event(-| )][message] recipient";

    static {
        Skript.registerExpression(ExprRecipient.class, Player.class, ExpressionType.SIMPLE, syntax);
    }

    @Override
    public Class<? extends Player> getReturnType() {
        return Player.class;
    }

    @Override
    public boolean isSingle() {
        return true;
    }

    @Override
    public boolean init(Expression<?>[] exprs, int i, Kleenean k, SkriptParser.ParseResult pr) {
        // This is a parse-time guard: returning false makes the script line fail to load, so get
        // can assume its event is a MessageEvent.
        if (!ScriptLoader.isCurrentEvent(MessageEvent.class)) {
            Skript.error("You must use the irc recipient expression inside the irc message event.");
            return false;
        }
        return true;
    }

    @Override
    public String toString(Event event, boolean bln) {
        return syntax;
    }

    @Override
    protected Player[] get(Event e) {
        MessageEvent event = (MessageEvent)e;
        // The array always has exactly one slot; if the event carries no player, that slot holds
        // null.
        return new Player[]{event.getPlayer()};
    }
}
