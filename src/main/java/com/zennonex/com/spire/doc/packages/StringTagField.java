package com.zennonex.com.spire.doc.packages;

/** An ASCII field: a string stored with a closing zero byte. */
public class StringTagField extends TagField {

    private final String value;

    public StringTagField(int tag, String value) {
        super(tag);
        this.value = value;
    }

    @Override
    public int getType() {
        return ASCII;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public long getCount() {
        // Counts the closing zero byte, so "abc" gives 4; value must not be null.
        return value.length() + 1;
    }
}
