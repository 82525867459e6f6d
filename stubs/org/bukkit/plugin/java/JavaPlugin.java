// Stand-in for the Bukkit server API's JavaPlugin. A real server names a plugin from its
// plugin.yml; the stand-in names it after its class.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onEnable() {
    }

    public final Server getServer() {
        return Bukkit.getServer();
    }
}
