/*
 * Builds a server whose PurpleIRC holds one bot, "Bot", in #lobby, enables the add-on named by the
 * main: line of plugin.yml, and then drives each effect and expression by calling init with fixed
 * strings and then running or reading it. PurpleSkTest calls start before every test and reuses
 * run and get. For the event, ExprRecipient is initialised while the irc message event is current,
 * a listener plays the script trigger, and an IRCMessageEvent is fired.
 */
package me.alsaria.PurpleSk;

import ch.njol.skript.ScriptLoader;
import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.util.SimpleExpression;
import ch.njol.util.Kleenean;

import com.cnaude.purpleirc.Events.IRCMessageEvent;
import com.cnaude.purpleirc.PurpleBot;
import com.cnaude.purpleirc.PurpleIRC;
import com.cnaude.purpleirc.ext.org.pircbotx.Channel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.alsaria.PurpleSk.Effects.EffUnBan;
import me.alsaria.PurpleSk.Effects.EffUnMute;
import me.alsaria.PurpleSk.Effects.EffVoice;
import me.alsaria.PurpleSk.EventExpressions.ExprRecipient;
import me.alsaria.PurpleSk.Events.MessageEvent;
import me.alsaria.PurpleSk.Expressions.ExprBannedList;
import me.alsaria.PurpleSk.Expressions.ExprUsersList;
import me.alsaria.PurpleSk.Expressions.ExprVoicesList;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

/**
 * The host's part, on the stand-in server of stubs/: PurpleIRC with one bot, then the add-on
 * enabled through the main: of its plugin.yml, and each effect, expression and the event run once
 * as Skript would run them.
 */
public class Example {

    /**
     * Enables PurpleIRC with the bot "Bot" in #lobby, then the add-on, and gives the bot.
     */
    static PurpleBot start() throws Exception {
        PluginManager manager = Bukkit.getPluginManager();
        // clearPlugins also drops all listeners registered so far, so after a repeated start an
        // event reaches only this run's listeners.
        manager.clearPlugins();
        PurpleBot bot = new PurpleBot();
        // The maps are keyed "#lobby", while most calls below name the channel "lobby".
        bot.channels.put("#lobby", new Channel("alice", "bob", "carol"));
        // The lists are ArrayList copies because unBan, unMute and voice change them, and a
        // List.of list throws UnsupportedOperationException on that.
        bot.banList.put("#lobby", new ArrayList<>(List.of("*!*@spam.example", "troll!*@*")));
        bot.voicesList.put("#lobby", new ArrayList<>(List.of("alice")));
        bot.muteList.put("#lobby", new ArrayList<>(List.of("bob!*@*")));
        PurpleIRC purpleIRC = new PurpleIRC();
        purpleIRC.ircBots.put("Bot", bot);
        // PurpleIRC is enabled first, so it is already in the plugin manager, named after its
        // class, when the add-on's onEnable runs.
        manager.enablePlugin(purpleIRC);
        try (BufferedReader yml = new BufferedReader(new InputStreamReader(Example.class.getResourceAsStream("/plugin.yml")))) {
            // Only a line starting "main:" at its first column counts; "main: a.b.C" gives a.b.C
            // after substring and trim. Without such a line this throws IOException.
            String main = yml.lines().filter(line -> line.startsWith("main:")).findFirst().orElseThrow(IOException::new);
            manager.enablePlugin((Plugin) Class.forName(main.substring("main:".length()).trim()).getDeclaredConstructor().newInstance());
        }
        return bot;
    }

    /**
     * Gives init the literals in pattern order, then runs the effect.
     */
    static void run(Effect effect, String... literals) {
        // Pattern 0, not delayed, no parse result; run gets a null event, so only the literals
        // carry data.
        effect.init(literals(literals), 0, Kleenean.FALSE, null);
        effect.run(null);
    }

    /**
     * Gives init the literals in pattern order, then reads the expression.
     */
    static <T> T[] get(SimpleExpression<T> expression, String... literals) {
        expression.init(literals(literals), 0, Kleenean.FALSE, null);
        // getArray passes on what get gives, so an expression giving null gives null here.
        return expression.getArray(null);
    }

    private static Expression<?>[] literals(String... values) {
        // Each value becomes an Expression whose getSingle ignores the event, so it works with the
        // null events used here.
        return Arrays.stream(values).map(value -> (Expression<String>) e -> value).toArray(Expression<?>[]::new);
    }

    public static void main(String[] args) throws Exception {
        PurpleBot bot = start();
        run(new EffUnBan(), "troll!*@*", "lobby", "Bot");
        System.out.println("unban troll!*@* in lobby: banList of #lobby is now " + bot.banList.get("#lobby"));
        run(new EffUnMute(), "bob!*@*", "lobby", "Bot");
        System.out.println("unmute bob!*@* in lobby: muted in #lobby now " + bot.muteList.get("#lobby"));
        run(new EffVoice(), "bob", "#lobby", "Bot");
        System.out.println("voice bob in #lobby: voicesList of #lobby is now " + bot.voicesList.get("#lobby"));
        System.out.println("users in lobby: " + Arrays.toString(get(new ExprUsersList(), "lobby", "Bot")));
        System.out.println("list banned in lobby: " + Arrays.toString(get(new ExprBannedList(), "lobby", "Bot")));
        System.out.println("list voiced in lobby: " + Arrays.toString(get(new ExprVoicesList(), "lobby", "Bot")));

        // The listener stands for the trigger of "on irc message:", which Skript loads with that event.
        ScriptLoader.setCurrentEvent("irc message", MessageEvent.class);
        ExprRecipient recipient = new ExprRecipient();
        // init must run while MessageEvent is the current event; the tests show it failing
        // outside. Deleting the event afterwards keeps later inits from seeing it.
        recipient.init(new Expression<?>[0], 0, Kleenean.FALSE, null);
        ScriptLoader.deleteCurrentEvent();
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onMessage(MessageEvent event) {
                System.out.println("on irc message \"" + event.getMessage() + "\" in " + event.getChannel()
                        + ": irc recipient is " + recipient.getSingle(event).getName() + "; cancel event");
                event.setCancelled(true);
            }
        }, PurpleSk.getInstance());
        IRCMessageEvent ircEvent = new IRCMessageEvent("hello", "purpleirc.message", "#lobby", () -> "Steve");
        Bukkit.getPluginManager().callEvent(ircEvent);
        System.out.println("IRCMessageEvent cancelled: " + ircEvent.isCancelled());
    }
}
