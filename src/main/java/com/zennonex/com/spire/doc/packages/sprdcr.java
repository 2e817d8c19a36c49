/*
 * Holds undefined bytes, hands them out as unsigned boxed Integer values, and copies by cloning
 * the array, so a copy and its original do not share bytes.
 */
package com.zennonex.com.spire.doc.packages;

/** A field of undefined bytes. */
public class sprdcr extends sprixq {

    private byte[] values;

    public sprdcr(int tag) {
        super(tag);
    }

    public byte[] spr___234() {
        return values;
    }

    @Override
    public int spr___13387() {
        return 7;
    }

    @Override
    public sprhjw spr____116() {
        return values == null ? null : sprhjw.spr___20599(boxed(values));
    }

    @Override
    public sprixq spr____166() {
        sprdcr copy = new sprdcr(spr___13384());
        copy.values = values == null ? null : values.clone();
        return copy;
    }

    /** The bytes as unsigned Integer values. */
    static Object[] boxed(byte[] values) {
        Object[] out = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            // The 0xFF mask turns a byte such as -1 into 255.
            out[i] = values[i] & 0xFF;
        }
        return out;
    }
}
