package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;

/**
 * The list table of a document: its list definitions and the list overrides paragraphs refer to.
 */
public class DocumentLists {
    /**
     * Both lists start empty, hold untyped elements and are returned live, so callers fill them in
     * place.
     */
    private final ArrayList lists = new ArrayList();
    private final ArrayList overrides = new ArrayList();

    /** The list definitions ({@link ListInfo}) in table order. */
    public ArrayList getLists() {
        return lists;
    }

    /** The list overrides ({@link OverrideInfo}) in table order. */
    public ArrayList getOverrides() {
        return overrides;
    }
}
