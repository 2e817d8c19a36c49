package com.zennonex.com.spire.doc.packages;

/** The text settings of a culture: its id and its code page data. Also hands back hidden strings. */
public class FormatTable implements Cloneable {

    private final Object culture;
    private final int id;
    private final Object data;

    /** A table for the culture with the given id and code page data. */
    public FormatTable(Object culture, int id, Object data) {
        this.culture = culture;
        this.id = id;
        this.data = data;
    }

    /** Returns the hidden string unchanged. */
    public static String get(String s) {
        // The same instance comes back; nothing is looked up or changed.
        return s;
    }

    @Override
    public Object clone() {
        // The copy shares the culture and data objects with this table; only the table itself is
        // new.
        return new FormatTable(culture, id, data);
    }
}
