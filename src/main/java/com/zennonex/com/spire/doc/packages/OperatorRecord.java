package com.zennonex.com.spire.doc.packages;

/** A content stream operation as the page renderer reads it. */
public abstract class OperatorRecord extends ContentRecord {

    protected OperatorRecord(String operator, String[] operands, Object value) {
        super(operator, operands, value);
    }

    /** The inline image of the operation, or null. */
    public InlineImageData getStream() {
        Object value = getValue();
        // Any other value, null included, gives null rather than a cast failure.
        return value instanceof InlineImageData ? (InlineImageData) value : null;
    }
}
