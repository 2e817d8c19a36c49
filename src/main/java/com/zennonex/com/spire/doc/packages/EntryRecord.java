package com.zennonex.com.spire.doc.packages;

/**
 * One entry of the encoding tables: a glyph name and its codes in the numeric, symbol, base and
 * wide tables, written "name,numeric,symbol,base,wide" with decimal codes; an empty or missing
 * code is 0, which means none.
 */
public class EntryRecord {

    private final String symbol;
    private final int numericCode;
    private final int symbolCode;
    private final int baseCode;
    private final int wideCode;

    public EntryRecord(String text) {
        if (text == null) {
            throw new ArgumentNullException("text");
        }
        // The -1 limit keeps trailing empty fields, so "a,,,," gives five parts. Fewer fields are
        // allowed and read as 0.
        String[] parts = text.split(",", -1);
        // split always yields at least one part, so an empty text gives an empty symbol and all
        // codes 0.
        this.symbol = parts[0].trim();
        this.numericCode = code(parts, 1);
        this.symbolCode = code(parts, 2);
        this.baseCode = code(parts, 3);
        this.wideCode = code(parts, 4);
    }

    private static int code(String[] parts, int index) {
        if (index >= parts.length || parts[index].trim().isEmpty()) {
            return 0;
        }
        // A code that is not a decimal integer throws NumberFormatException; spaces around it are
        // trimmed first.
        return Integer.parseInt(parts[index].trim());
    }

    public String getSymbol() {
        return symbol;
    }

    public int getNumericCode() {
        return numericCode;
    }

    public int getSymbolCode() {
        return symbolCode;
    }

    public int getBaseCode() {
        return baseCode;
    }

    public int getWideCode() {
        return wideCode;
    }
}
