package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.formatting.ParagraphFormat;
import com.zennonex.com.spire.doc.formatting.RowFormat;

/** The properties of a paragraph mark: paragraph format, table place and row format. */
public class spriraa {

    public ParagraphFormat spr_;

    public RowFormat spr__2;

    public sprieba spr__3;

    /**
     * Arguments are paragraph format, table properties, row format; each is stored in its own
     * field.
     */
    public spriraa(ParagraphFormat paragraphFormat, sprieba tableProperties, RowFormat rowFormat) {
        this.spr_ = paragraphFormat;
        this.spr__3 = tableProperties;
        this.spr__2 = rowFormat;
    }
}
