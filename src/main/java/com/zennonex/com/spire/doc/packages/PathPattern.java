package com.zennonex.com.spire.doc.packages;

/**
 * A regular expression that finds package parts by name; it hands back its pattern as text.
 */
public class PathPattern extends Regex {
    private final String pattern;

    public PathPattern(String pattern) {
        super(pattern);
        // toString gives this text exactly as it was passed in.
        this.pattern = pattern;
    }

    @Override
    public String toString() {
        return pattern;
    }
}
