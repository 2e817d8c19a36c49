package com.zennonex.com.spire.doc.packages;

/** Tells the character classes of symbols. */
public class SymbolChecker {
    /** The class of symbol characters (drawn from a symbol font). */
    public static final int SYMBOL_CLASS = 3;

    /**
     * True only for class 3; every other class, negative ones included, is false.
     */
    public static boolean isSymbolClass(int charClass) {
        return charClass == SYMBOL_CLASS;
    }
}
