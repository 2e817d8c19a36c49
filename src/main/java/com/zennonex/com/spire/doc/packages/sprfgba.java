package com.zennonex.com.spire.doc.packages;

/** Run properties that steer the reader rather than the look of the text. */
public class sprfgba {

    /** The font name of a symbol character (sprmCSymbol), or null. */
    public String spr__;

    /** True when the run's text is made of OLE object marks (fOle2). */
    public boolean spr__2;

    /** The offset in the data stream of the run's picture or form field data (sprmCPicLocation). */
    public int spr__3;

    /** True when the run's characters are special characters (fSpec). */
    public boolean spr__4;

    /** The character of a symbol (sprmCSymbol). */
    public char spr__5;

    /** True when the run is an embedded object (fObj). */
    public boolean spr__6;

    /** True when the picture location points at form field data (fData). */
    public boolean spr__16;
}
