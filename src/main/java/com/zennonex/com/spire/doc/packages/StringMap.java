package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/**
 * A map of strings to strings that keeps the order its keys were added in.
 */
public class StringMap extends Hashtable {
    /**
     * Kept fixed so serialized maps still read back after the class changes.
     */
    private static final long serialVersionUID = 1L;
}
