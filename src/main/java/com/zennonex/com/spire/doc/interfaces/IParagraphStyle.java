package com.zennonex.com.spire.doc.interfaces;

import com.zennonex.com.spire.doc.formatting.ParagraphFormat;

/** A style that carries paragraph formatting. */
public interface IParagraphStyle {

    String getName();

    /**
     * The paragraph formatting this style applies.
     */
    ParagraphFormat getParagraphFormat();
}
