/*
 * Keeps a tag's integer array, reports kind 3, and converts the array through sprhjw when one is
 * set.
 */
package com.zennonex.com.spire.doc.packages;

/** A field of 16-bit unsigned integers. */
public class sprmxq extends sprixq {

    private int[] values;

    public sprmxq(int tag) {
        super(tag);
    }

    public int[] spr___1705() {
        return values;
    }

    public void spr___26675(int[] values) {
        this.values = values;
    }

    @Override
    public int spr___13387() {
        return 3;
    }

    @Override
    public sprhjw spr____116() {
        return values == null ? null : sprhjw.spr___20599(values);
    }

    @Override
    public sprixq spr____166() {
        sprmxq copy = new sprmxq(spr___13384());
        // The copy gets its own cloned array, so changes to one object's values leave the other
        // alone; a null array stays null.
        copy.values = values == null ? null : values.clone();
        return copy;
    }
}
