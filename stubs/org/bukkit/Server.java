// Stand-in for the Bukkit server API's Server.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

public interface Server {

    ConsoleCommandSender getConsoleSender();
}
