// Stand-in for the PurpleIRC plug-in (no registry serves it), with no network: it holds its IRC
// bots by name.
package com.cnaude.purpleirc;

import java.util.HashMap;

import org.bukkit.plugin.java.JavaPlugin;

public class PurpleIRC extends JavaPlugin {

    public HashMap<String, PurpleBot> ircBots = new HashMap<>();
}
