package com.zennonex.com.spire.doc.packages;

/** A field of a TIFF directory: its tag, its data type and its values. */
public abstract class sprixq {

    private final int tag;

    protected sprixq(int tag) {
        this.tag = tag;
    }

    /** The tag number. */
    public int spr___13384() {
        return tag;
    }

    /** The TIFF data type number (1 byte, 2 ASCII, 3 short, 4 long, 5 rational, 7 undefined). */
    public abstract int spr___13387();

    /** The values as an array, or null when there are none. */
    public abstract sprhjw spr____116();

    /** A copy of the field. */
    public abstract sprixq spr____166();

    /** Whether the field has values to write. */
    public boolean spr___7435() {
        // Null or empty values count as nothing to write.
        sprhjw values = spr____116();
        return values != null && values.spr___2202() > 0;
    }
}
