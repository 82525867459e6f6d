/*
 * Adds a Skript effect that has a PurpleIRC bot unmute a hostmask in a channel. Loading the class
 * registers the pattern, and init keeps the parsed user, channel and bot expressions. execute
 * evaluates them for the current event, adds a leading "#" to the channel if needed and hands the
 * request to the named bot.
 */
package me.alsaria.PurpleSk.Effects;

import ch.njol.skript.Skript;
import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import com.cnaude.purpleirc.PurpleIRC;

import me.alsaria.PurpleSk.PurpleSk;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;

public class EffUnMute extends Effect {
    
    public static String syntax = "[irc] un[-| ]mute [hostmask] %string% in [channel] %string% with bot %string%";
    private Expression<String> user;
    private Expression<String> channel;
    private Expression<String> bot;

    static {
        Skript.registerEffect(EffUnMute.class, syntax);
    }

    @Override
    public boolean init(Expression<?>[] exprs, int i, Kleenean k, SkriptParser.ParseResult pr) {
        // The indexes follow the %string% slots in the syntax: user first, then channel, then bot.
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
        // A channel such as "ops" is sent as "#ops"; any name already containing "#" is left
        // unchanged.
        if (channel != null && !channel.contains("#")) {
            channel = "#" + channel;
        }
        if (pirc.ircBots.containsKey(bot) && bot != null && channel != null && user != null) {
            // Unlike the unban and voice effects, unMute also takes a command sender, and the
            // server console of this plugin's instance is passed.
            pirc.ircBots.get(bot).unMute(channel, PurpleSk.getInstance().getServer().getConsoleSender(), user);
        } else {
            // Reached when the bot key is not in ircBots or any of the three values is null; no
            // IRC call is made.
            Skript.error("Bot \"" + bot + "\" not found or arguments null");
        }
    }
}
