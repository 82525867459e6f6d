/*
 * Bukkit entry point of the add-on: onEnable stores the instance that getInstance returns, has
 * Skript load the syntax classes of three sub-packages, and registers the "irc message" event and
 * EventListener.
 */
package me.alsaria.PurpleSk;

import ch.njol.skript.Skript;
import ch.njol.skript.lang.util.SimpleEvent;

import java.io.IOException;

import me.alsaria.PurpleSk.Events.EventListener;
import me.alsaria.PurpleSk.Events.MessageEvent;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class PurpleSk extends JavaPlugin {

    private static PurpleSk instance;

    public static PurpleSk getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Set first, since getInstance gives null until onEnable has run.
        instance = this;
        // Each syntax class registers itself with Skript in its static block once it is loaded.
        try {
            Skript.registerAddon(this).loadClasses("me.alsaria.PurpleSk", "Effects", "Expressions", "EventExpressions");
        } catch (IOException e) {
            // The IOException is only printed; the event is still registered.
            e.printStackTrace();
        }
        Skript.registerEvent("irc message", SimpleEvent.class, MessageEvent.class, "irc message");
        Bukkit.getPluginManager().registerEvents(new EventListener(), this);
    }
}
