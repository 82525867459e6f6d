// Stand-in for Skript's SkriptParser, which the stand-in never runs.
package ch.njol.skript.lang;

public class SkriptParser {

    public static class ParseResult {
    }
}
