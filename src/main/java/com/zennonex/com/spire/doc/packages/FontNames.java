package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/** The naming records of a font, by name id and language. */
public class FontNames extends NameTable {

    private final java.util.Map<Integer, Hashtable> byLanguage = new java.util.HashMap<Integer, Hashtable>();

    /** Adds the text of the name id in the given language. */
    public void setName(int nameId, int languageId, String value) {
        // The text goes both to the base name table and to the per-id map, so both lookups see it.
        addName(nameId, languageId, value);
        getNameMap(nameId).set_Item(languageId, value);
    }

    /** The texts of the name id by language id. */
    public Hashtable getNameMap(int nameId) {
        // The map is created on first request and kept, so even a read adds an empty entry for the
        // id.
        Hashtable map = byLanguage.get(nameId);
        if (map == null) {
            map = new Hashtable();
            byLanguage.put(nameId, map);
        }
        return map;
    }

    /** The first text recorded for the name id, or null. */
    public String getFirstName(int nameId) {
        String[] names = getNames(nameId);
        // An id with no names gives null rather than throwing.
        return names.length == 0 ? null : names[0];
    }
}
