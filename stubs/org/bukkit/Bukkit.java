// Stand-in for the Bukkit server API (no registry serves it): one server whose console sender
// prints what it is sent, and one plugin manager.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.SimplePluginManager;

public final class Bukkit {

    private static final Server server = () -> System.out::println;
    private static final PluginManager pluginManager = new SimplePluginManager();

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }
}
