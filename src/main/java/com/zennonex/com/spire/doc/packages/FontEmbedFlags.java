package com.zennonex.com.spire.doc.packages;

/** How an embedded font is used. */
public enum FontEmbedFlags {
    /** The font is a symbol font: its characters are not read as Unicode text. */
    SYMBOL;
}
