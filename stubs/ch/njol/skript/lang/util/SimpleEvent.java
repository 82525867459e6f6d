// Stand-in for Skript's SimpleEvent, an event whose pattern takes no arguments.
package ch.njol.skript.lang.util;

public class SimpleEvent {
}
