/*
 * Provides a Skript expression that gives the nicknames of every user a PurpleIRC bot sees in a
 * channel. On class load the pattern is registered, and init stores the channel and bot
 * expressions in slot order. get evaluates them for the event and adds "#" where it is missing. It
 * then looks up the bot and its channel object and collects each user's nick into an array.
 */
package me.alsaria.PurpleSk.Expressions;

import ch.njol.skript.Skript;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.ExpressionType;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.skript.lang.util.SimpleExpression;
import ch.njol.util.Kleenean;

import com.cnaude.purpleirc.PurpleIRC;
import com.cnaude.purpleirc.ext.org.pircbotx.Channel;
import com.cnaude.purpleirc.ext.org.pircbotx.User;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;

public class ExprUsersList extends SimpleExpression<String> {

    /**
     * "(in|of)" accepts both wordings; exprs[0] is the channel and exprs[1] is the bot name.
     */
    public static String syntax = "[irc] [list] users (in|of) [channel] %string% with bot %string%";
    private Expression<String> channel;
    private Expression<String> bot;

    static {
        Skript.registerExpression(ExprUsersList.class, String.class, ExpressionType.SIMPLE, syntax);
    }

    @Override
    public Class<? extends String> getReturnType() {
        return String.class;
    }

    @Override
    public boolean isSingle() {
        return false;
    }

    @Override
    public boolean init(Expression<?>[] exprs, int i, Kleenean k, SkriptParser.ParseResult pr) {
        this.channel = (Expression<String>) exprs[0];
        this.bot = (Expression<String>) exprs[1];
        return true;
    }

    @Override
    public String toString(Event event, boolean bln) {
        return syntax;
    }

    @Override
    protected String[] get(Event event) {
        PurpleIRC pirc = (PurpleIRC) Bukkit.getPluginManager().getPlugin("PurpleIRC");
        //String for bot name
        //String for channel name
        String bot = this.bot.getSingle(event);
        String channel = this.channel.getSingle(event);
        // For example, "main" resolves to "#main", while "#main" is kept as is.
        if (channel != null && !channel.contains("#")) {
            channel = "#" + channel;
        }
        ArrayList<String> users = new ArrayList<String>();
        // With no matching bot or a null argument, an error is logged and null is returned instead
        // of an array.
        if (pirc.ircBots.containsKey(bot) && bot != null && channel != null) {
            Channel chan = pirc.ircBots.get(bot).getChannel(channel);
            if (chan != null) {
                // Nicks are added in the iteration order of the channel's user collection.
                for (User u : chan.getUsers()) {
                    users.add(u.getNick());
                }
            } else {
                // The bot exists but does not know this channel, so the array returned below is
                // empty.
                Skript.error("Channel \"" + channel + "\" is null");
            }
            // toArray fills the array sized to the list; with zero users it is empty, not null.
            String[] list = new String[users.size()];
            list = users.toArray(list);
            return list;
        } else {
            Skript.error("Bot \"" + bot + "\" not found or arguments null");
            return null;
        }
    }
}
