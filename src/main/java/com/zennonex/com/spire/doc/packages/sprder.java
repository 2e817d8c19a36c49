/*
 * Keeps an array of sprfir under the tag given to sprixq: spr___13387 answers 5, spr____116 wraps
 * the array through sprhjw.spr___20599, and spr____166 copies it.
 */
package com.zennonex.com.spire.doc.packages;

/** A field of unsigned rationals. */
public class sprder extends sprixq {

    private sprfir[] values;

    public sprder(int tag) {
        super(tag);
    }

    public sprfir[] spr___1705() {
        return values;
    }

    public void spr___15147(sprfir[] values) {
        this.values = values;
    }

    @Override
    public int spr___13387() {
        return 5;
    }

    @Override
    public sprhjw spr____116() {
        return values == null ? null : sprhjw.spr___20599(values);
    }

    @Override
    public sprixq spr____166() {
        sprder copy = new sprder(spr___13384());
        // The cloned array is the copy's own, but its sprfir elements are shared with this field.
        copy.values = values == null ? null : values.clone();
        return copy;
    }
}
