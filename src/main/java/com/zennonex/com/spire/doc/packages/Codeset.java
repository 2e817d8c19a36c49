package com.zennonex.com.spire.doc.packages;

/** The character sets of a stacked barcode; each prints as its id. */
public enum Codeset {
    UPPER(0),
    LOWER(1),
    MIXED(2);

    private final int id;

    Codeset(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static Codeset fromId(int id) {
        for (Codeset c : values()) {
            if (c.id == id) {
                return c;
            }
        }
        // An unknown id throws rather than returning null.
        throw new IllegalArgumentException("no code set " + id);
    }

    @Override
    public String toString() {
        // Prints the id, so UPPER shows as "0", not as its name.
        return String.valueOf(id);
    }
}
