package com.zennonex.com.spire.doc.packages;

/**
 * Gives the character name table.
 */
public final class SymbolMapLoader {
    private SymbolMapLoader() {
    }

    public static SymbolMap load() {
        // Each call makes a new map, and nothing is cached or shared.
        return new SymbolMap();
    }
}
