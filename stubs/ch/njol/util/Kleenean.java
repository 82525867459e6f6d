// Stand-in for Skript's Kleenean (no registry serves Skript).
package ch.njol.util;

public enum Kleenean {
    FALSE
}
