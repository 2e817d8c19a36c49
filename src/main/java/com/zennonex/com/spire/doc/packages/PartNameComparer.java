/*
 * Compares dictionary entries by the string form of their key and parts by their name field, so a
 * mixed list sorts by name with String.compareTo, which is case-sensitive.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.DictionaryEntry;
import java.util.Comparator;

/** Orders part entries (name to part) or parts by part name. */
public final class PartNameComparer implements Comparator<Object> {
    public static final PartNameComparer INSTANCE = new PartNameComparer();

    private PartNameComparer() {
    }

    private static String nameOf(Object o) {
        if (o instanceof DictionaryEntry) {
            return String.valueOf(((DictionaryEntry) o).getKey());
        }
        // Anything that is not an entry is cast to Part, so any other type throws
        // ClassCastException.
        return ((Part) o).name;
    }

    @Override
    public int compare(Object a, Object b) {
        return nameOf(a).compareTo(nameOf(b));
    }
}
