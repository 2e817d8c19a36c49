package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/**
 * The runs a text splits into, in text order.
 */
public class sprylw extends ArrayList<sprynw> {
    private final String text;

    /**
     * The list starts empty; the text is kept as given.
     */
    public sprylw(String text) {
        this.text = text;
    }
}
