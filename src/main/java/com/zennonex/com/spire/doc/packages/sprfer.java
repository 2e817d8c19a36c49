package com.zennonex.com.spire.doc.packages;

/** A field of a data type that is not known: its raw bytes. */
public class sprfer extends sprixq {

    private final int type;
    private byte[] values;

    public sprfer(int tag, int type, byte[] values) {
        super(tag);
        this.type = type;
        this.values = values;
    }

    @Override
    public int spr___13387() {
        return type;
    }

    @Override
    public sprhjw spr____116() {
        // Missing bytes give a null value, not an empty one.
        return values == null ? null : sprhjw.spr___20599(sprdcr.boxed(values));
    }

    @Override
    public sprixq spr____166() {
        // The copy gets its own byte array, so changing one copy leaves the other untouched.
        return new sprfer(spr___13384(), type, values == null ? null : values.clone());
    }
}
