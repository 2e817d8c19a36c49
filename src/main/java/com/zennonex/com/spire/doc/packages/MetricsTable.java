package com.zennonex.com.spire.doc.packages;

/** The metrics of the font header (head) a TrueType font scales its glyphs by. */
public class MetricsTable extends HeadTable {

    /** Units per em start at 1000, for a font without a head table. */
    public MetricsTable(TrueTypeFont font) {
        super(font);
        // This is set after super(font), so it replaces any value the HeadTable constructor gave.
        unitsPerEm = 1000;
    }
}
