package com.zennonex.com.spire.doc.packages;

/** One operation of a content stream as written: its operator and operand source texts. */
public class ContentInstruction {

    private String operator;
    private final String[] operands;

    public ContentInstruction(String operator, String[] operands) {
        this.operator = operator;
        // The array is kept, not copied; changes to it show through getOperands.
        this.operands = operands;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String value) {
        operator = value;
    }

    public String[] getOperands() {
        return operands;
    }
}
