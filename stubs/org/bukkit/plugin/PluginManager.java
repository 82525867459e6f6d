// Stand-in for the Bukkit server API's PluginManager.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

    Plugin getPlugin(String name);

    void enablePlugin(Plugin plugin);

    void clearPlugins();

    void registerEvents(Listener listener, Plugin plugin);

    void callEvent(Event event);
}
