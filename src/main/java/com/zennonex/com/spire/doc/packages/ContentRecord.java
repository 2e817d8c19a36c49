package com.zennonex.com.spire.doc.packages;

/** One operation of a content stream: its operator, its operands as written, and an attached value. */
public abstract class ContentRecord {

    private final String operator;
    private final String[] operands;
    /**
     * Not final, so that dispose can clear it. The operator and the operands stay after dispose.
     */
    private Object value;

    protected ContentRecord(String operator, String[] operands, Object value) {
        this.operator = operator;
        this.operands = operands;
        this.value = value;
    }

    public String getOperator() {
        return operator;
    }

    /** The operands in the order written: numbers, names (with their solidus), strings and arrays as source text. */
    public String[] getOperands() {
        // Returns the held array itself, so a change made by a caller shows in the record.
        return operands;
    }

    /** The value carried with the operation (the image of an inline image operation), or null. */
    public Object getValue() {
        return value;
    }

    /** Drops the value. */
    public void dispose() {
        value = null;
    }
}
