package com.zennonex.com.spire.doc.packages;

/** The four-letter tag that names a table of a font file. */
public final class TableTag {

    private final String name;

    private TableTag(String name) {
        this.name = name;
    }

    /** The tag with the given name. */
    public static TableTag of(String name) {
        // Each call makes a new object, so tags must be compared with equals and never with ==.
        return new TableTag(name);
    }

    /** Same as {@link #of}. */
    public static TableTag create(String name) {
        return new TableTag(name);
    }

    @Override
    public boolean equals(Object other) {
        // Two tags with the same name are equal and hash alike, so they can serve as map keys.
        return other instanceof TableTag && ((TableTag) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
