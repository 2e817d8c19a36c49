package com.zennonex.com.spire.doc.packages;

/** A field whose values are an array of numbers. */
public abstract class ArrayTagField extends TagField {

    private final int type;

    protected ArrayTagField(int tag, int type) {
        super(tag);
        // The type is fixed here, and getType always returns it.
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
