// Stand-in for the Bukkit server API's HandlerList. The stand-in plugin manager finds the handlers
// through @EventHandler, so the list holds nothing.
package org.bukkit.event;

public class HandlerList {
}
