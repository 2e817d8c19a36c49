/*
 * Holds the byte values of a tagged field, each taking one byte, and its copy clones the array so
 * the two never share bytes.
 */
package com.zennonex.com.spire.doc.packages;

/** A field of 8-bit unsigned integers. */
public class sprsxq extends sprixq {

    private byte[] values;

    public sprsxq(int tag) {
        super(tag);
    }

    public void spr___18241(byte[] values) {
        this.values = values;
    }

    @Override
    public int spr___13387() {
        return 1;
    }

    @Override
    public sprhjw spr____116() {
        return values == null ? null : sprhjw.spr___20599(sprdcr.boxed(values));
    }

    @Override
    public sprixq spr____166() {
        sprsxq copy = new sprsxq(spr___13384());
        // Null stays null, since calling clone on a null array would throw.
        copy.values = values == null ? null : values.clone();
        return copy;
    }
}
