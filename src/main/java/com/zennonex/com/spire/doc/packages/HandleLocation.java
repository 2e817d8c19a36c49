package com.zennonex.com.spire.doc.packages;

/** The position of a shape handle on one axis: a number or a reference of the given kind. */
public class HandleLocation {
    private final FormulaOp type;
    private final int value;

    /**
     * type tells whether value is a number or a reference; both are stored as given.
     */
    public HandleLocation(FormulaOp type, int value) {
        this.type = type;
        this.value = value;
    }

    public FormulaOp getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
