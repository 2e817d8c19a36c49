package com.zennonex.com.spire.doc.collections;

import com.zennonex.com.spire.doc.documents.ListStyle;

import java.util.ArrayList;

/**
 * The list styles of a document, in the order they were added.
 */
public class ListStyleCollection extends ArrayList<ListStyle> {

    private static final long serialVersionUID = 1L;

    /** The list style with the given name, or null. */
    public ListStyle findByName(String name) {
        for (ListStyle style : this) {
            // Case-sensitive; styles without a name are skipped, a null name finds nothing, and
            // the first match in add order wins.
            if (style.getName() != null && style.getName().equals(name)) {
                return style;
            }
        }
        return null;
    }
}
