/*
 * JUnit 5 tests that drive the add-on through Example's start, run and get, checking the bot's
 * maps, the arrays each expression gives, the message event and the errors Skript records. Before
 * every test, start rebuilds the bot, re-enables both plugins, and clears Skript's static error
 * list and current event, so each test counts errors and heard events from zero. The first test in
 * order checks registration; each of the others checks one behaviour, including unknown bots,
 * channels and list entries.
 */
package me.alsaria.PurpleSk;

import static me.alsaria.PurpleSk.Example.get;
import static me.alsaria.PurpleSk.Example.run;
import static org.junit.jupiter.api.Assertions.*;

import ch.njol.skript.ScriptLoader;
import ch.njol.skript.Skript;
import ch.njol.skript.lang.Expression;
import ch.njol.util.Kleenean;

import com.cnaude.purpleirc.Events.IRCMessageEvent;
import com.cnaude.purpleirc.PurpleBot;
import com.cnaude.purpleirc.ext.org.pircbotx.Channel;

import java.util.ArrayList;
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
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// The start test goes first, before any other test has loaded a syntax class.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PurpleSkTest {

    private PurpleBot bot;
    /**
     * JUnit makes a new instance for each test by default, so heard holds only the MessageEvents
     * of the current test.
     */
    private final List<MessageEvent> heard = new ArrayList<>();

    @BeforeEach
    void start() throws Exception {
        bot = Example.start();
        // Skript.errors and the current event are static and would otherwise carry over, for
        // example letting ExprRecipient.init succeed after the recipient test.
        Skript.errors.clear();
        ScriptLoader.deleteCurrentEvent();
    }

    /**
     * Records each MessageEvent in heard, then fires an IRCMessageEvent for #lobby from the given
     * player, which may be null. Each test calls this at most once, and start clears earlier
     * listeners.
     */
    private IRCMessageEvent fire(Player player) {
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onMessage(MessageEvent event) {
                heard.add(event);
            }
        }, PurpleSk.getInstance());
        IRCMessageEvent ircEvent = new IRCMessageEvent("hello", "purpleirc.message", "#lobby", player);
        Bukkit.getPluginManager().callEvent(ircEvent);
        return ircEvent;
    }

    @Test
    @Order(1)
    void enablingRegistersEachSyntaxAndTheIrcMessageEvent() {
        for (Class<?> c : List.of(EffUnBan.class, EffUnMute.class, EffVoice.class, ExprUsersList.class,
                ExprBannedList.class, ExprVoicesList.class, ExprRecipient.class)) {
            // syntaxes is filled by the static blocks that loadClasses runs; the class name is the
            // failure message.
            assertTrue(Skript.syntaxes.containsKey(c), c.getName());
        }
        assertTrue(Skript.events.stream().anyMatch(info -> info.name.equals("irc message")
                && info.event == MessageEvent.class && info.patterns[0].equals("irc message")));
        fire(null);
        // One fired IRCMessageEvent, even with a null player, must give exactly one MessageEvent.
        assertEquals(1, heard.size());
    }

    @Test
    void unBanLiftsTheMask() {
        run(new EffUnBan(), "troll!*@*", "lobby", "Bot");
        // banList of #lobby goes from [*!*@spam.example, troll!*@*] to [*!*@spam.example].
        assertEquals(List.of("*!*@spam.example"), bot.banList.get("#lobby"));
    }

    @Test
    void unMuteUnmutesTheMask() {
        run(new EffUnMute(), "bob!*@*", "lobby", "Bot");
        assertEquals(List.of(), bot.muteList.get("#lobby"));
    }

    @Test
    void voiceGivesVoiceToTheNick() {
        run(new EffVoice(), "bob", "lobby", "Bot");
        // bob is appended after alice; the ArrayList keeps that order, which assertEquals checks.
        assertEquals(List.of("alice", "bob"), bot.voicesList.get("#lobby"));
    }

    @Test
    void usersListsTheNicksWithChannelNamesWithOrWithoutHash() {
        String[] nicks = {"alice", "bob", "carol"};
        // assertArrayEquals checks order, here alice, bob, carol, as the Channel's LinkedHashSet
        // keeps the order the nicks were added.
        assertArrayEquals(nicks, get(new ExprUsersList(), "lobby", "Bot"));
        assertArrayEquals(nicks, get(new ExprUsersList(), "#lobby", "Bot"));
        assertFalse(new ExprUsersList().isSingle());
    }

    @Test
    void bannedListGivesTheBanList() {
        assertArrayEquals(new String[] {"*!*@spam.example", "troll!*@*"}, get(new ExprBannedList(), "lobby", "Bot"));
        assertFalse(new ExprBannedList().isSingle());
    }

    @Test
    void voicedListGivesTheVoicesList() {
        assertArrayEquals(new String[] {"alice"}, get(new ExprVoicesList(), "lobby", "Bot"));
        assertFalse(new ExprVoicesList().isSingle());
    }

    @Test
    void ircMessageIsFiredAgainAndCancelledWithIt() {
        Player steve = () -> "Steve";
        IRCMessageEvent ircEvent = fire(steve);
        MessageEvent event = heard.get(0);
        assertEquals(List.of("hello", "purpleirc.message", "#lobby"), List.of(event.getMessage(), event.getPermission(), event.getChannel()));
        assertSame(steve, event.getPlayer());
        // setCancelled runs only after callEvent has returned, so the MessageEvent must set the
        // IRCMessageEvent's flag itself, not copy it back during dispatch.
        assertFalse(ircEvent.isCancelled());
        event.setCancelled(true);
        assertTrue(ircEvent.isCancelled());
    }

    @Test
    void recipientLoadsOnlyInsideTheIrcMessageEvent() {
        Expression<?>[] none = new Expression<?>[0];
        // With no current event, init gives false and records exactly one error.
        assertFalse(new ExprRecipient().init(none, 0, Kleenean.FALSE, null));
        assertEquals(1, Skript.errors.size());

        ScriptLoader.setCurrentEvent("irc message", MessageEvent.class);
        ExprRecipient recipient = new ExprRecipient();
        assertTrue(recipient.init(none, 0, Kleenean.FALSE, null));
        Player steve = () -> "Steve";
        fire(steve);
        assertSame(steve, recipient.getSingle(heard.get(0)));
    }

    @Test
    void unknownBotReportsAnErrorChangesNothingAndListsGiveNull() {
        // toString of all three maps is a snapshot of every list, compared after the calls to show
        // that nothing changed.
        String before = List.of(bot.banList, bot.voicesList, bot.muteList).toString();
        run(new EffUnBan(), "troll!*@*", "lobby", "Nobody");
        run(new EffUnMute(), "bob!*@*", "lobby", "Nobody");
        run(new EffVoice(), "bob", "lobby", "Nobody");
        assertEquals(before, List.of(bot.banList, bot.voicesList, bot.muteList).toString());
        assertNull(get(new ExprUsersList(), "lobby", "Nobody"));
        assertNull(get(new ExprBannedList(), "lobby", "Nobody"));
        assertNull(get(new ExprVoicesList(), "lobby", "Nobody"));
        // Six errors: one per call, three effects and three expressions.
        assertEquals(6, Skript.errors.size());
    }

    @Test
    void unknownChannelOrMissingListEntryReportsAnErrorAndGivesAnEmptyList() {
        assertArrayEquals(new String[0], get(new ExprUsersList(), "nowhere", "Bot"));
        assertArrayEquals(new String[0], get(new ExprBannedList(), "nowhere", "Bot"));
        assertArrayEquals(new String[0], get(new ExprVoicesList(), "nowhere", "Bot"));
        // #quiet has users but no banList or voicesList entry, so it covers the missing-entry
        // case; the call names it "quiet".
        bot.channels.put("#quiet", new Channel("dave"));
        assertArrayEquals(new String[0], get(new ExprBannedList(), "quiet", "Bot"));
        assertArrayEquals(new String[0], get(new ExprVoicesList(), "quiet", "Bot"));
        // Five errors: three for nowhere and two for quiet, one per call.
        assertEquals(5, Skript.errors.size());
    }
}
