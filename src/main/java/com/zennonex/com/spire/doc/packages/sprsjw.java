package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/**
 * The code point ranges found in one Unicode block.
 */
public class sprsjw extends ArrayList<sprviw> {
    /**
     * Starts empty; ranges are added through the inherited list methods.
     */
    public sprsjw() {
    }
}
