package com.zennonex.com.spire.doc.packages;

/** A symbol drawn for a tab (type 0x2E17), with the width of the symbol. */
public class TabSymbol extends TextRange {
    public static final int TYPE = 0x2e17;

    private final int symbolWidth;

    public TabSymbol(int symbolWidth) {
        // Its one width entry is the symbol width, where a tab character starts with 0.
        super(TYPE, 0, "\t", new int[] {symbolWidth});
        this.symbolWidth = symbolWidth;
    }

    public int getSymbolWidth() {
        return symbolWidth;
    }
}
