/*
 * Adds a Skript effect that has a PurpleIRC bot give voice to a user in a channel. The pattern is
 * registered when the class loads, and init stores the user, channel and bot expressions in slot
 * order. execute resolves them for the firing event and then calls voice on the bot found by name.
 */
package me.alsaria.PurpleSk.Effects;

import ch.njol.skript.Skript;
import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import com.cnaude.purpleirc.PurpleIRC;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;

public class EffVoice extends Effect {
    
    /**
     * Either "voice" or "give voice to" matches, and both lead to the same three expressions.
     */
    public static String syntax = "[irc] (voice|give voice to) [user] %string% in [channel] %string% with bot %string%";
    private Expression<String> user;
    private Expression<String> channel;
    private Expression<String> bot;

    static {
        Skript.registerEffect(EffVoice.class, syntax);
    }

    @Override
    public boolean init(Expression<?>[] exprs, int i, Kleenean k, SkriptParser.ParseResult pr) {
        this.user = (Expression<String>) exprs[0];
        this.channel = (Expression<String>) exprs[1];
        this.bot = (Expression<String>) exprs[2];
        return true;
    }

    @Override
    public String toString(Event event, boolean bln) {
        return syntax;
    }

    @Override
    protected void execute(Event event) {
        PurpleIRC pirc = (PurpleIRC) Bukkit.getPluginManager().getPlugin("PurpleIRC");
        String bot = this.bot.getSingle(event);
        String channel = this.channel.getSingle(event);
        String user = this.user.getSingle(event);
        // Channel "lobby" becomes "#lobby"; a name containing "#" anywhere is passed through as
        // written.
        if (channel != null && !channel.contains("#")) {
            channel = "#" + channel;
        }
        // Voice is sent only when the named bot exists in ircBots and the user and channel are
        // both non-null; otherwise a Skript error is logged.
        if (pirc.ircBots.containsKey(bot) && bot != null && channel != null && user != null) {
            pirc.ircBots.get(bot).voice(channel, user);
        } else {
            Skript.error("Bot \"" + bot + "\" not found or arguments null");
        }
    }
}
