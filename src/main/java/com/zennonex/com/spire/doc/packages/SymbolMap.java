package com.zennonex.com.spire.doc.packages;

/**
 * The Unicode character names, as the JDK knows them.
 */
public class SymbolMap {
    SymbolMap() {
    }

    /**
     * The name of the char, or null for an unassigned char.
     */
    public Object get(char c) {
        // Any char is a valid code point, so Character.getName gives a name or null here and never
        // throws.
        return Character.getName(c);
    }
}
