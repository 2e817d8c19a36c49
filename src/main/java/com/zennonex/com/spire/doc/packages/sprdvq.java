/*
 * Keeps a long array under the tag given to sprixq: spr___13387 answers 4, spr____116 wraps the
 * array through sprhjw.spr___20599, and spr____166 copies it.
 */
package com.zennonex.com.spire.doc.packages;

/** A field of 32-bit unsigned integers. */
public class sprdvq extends sprixq {

    private long[] values;

    public sprdvq(int tag) {
        super(tag);
    }

    public long[] spr___1705() {
        return values;
    }

    public void spr___16029(long[] values) {
        this.values = values;
    }

    @Override
    public int spr___13387() {
        return 4;
    }

    @Override
    public sprhjw spr____116() {
        return values == null ? null : sprhjw.spr___20599(values);
    }

    @Override
    public sprixq spr____166() {
        sprdvq copy = new sprdvq(spr___13384());
        // The cloned array holds primitive longs, so later changes to either array's entries never
        // reach the other.
        copy.values = values == null ? null : values.clone();
        return copy;
    }
}
