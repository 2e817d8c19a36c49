package com.zennonex.com.spire.doc.packages;

/**
 * A shape guide formula: an operator and three arguments, each a number or, when its flag is set,
 * a reference code (a formula result, an adjust value, the shape size ...).
 */
public class ShapeFormula {
    /**
     * Sum unless set; an argument is read as a reference code only when its bit in styleFlags is
     * set.
     */
    public FormulaOp op = FormulaOp.Sum;
    public int arg1;
    public int arg2;
    public int arg3;
    /** Reference flags: 0x20 first, 0x40 second, 0x80 third argument. */
    public int styleFlags;

    public boolean isArg1Ref() {
        return (styleFlags & 0x20) != 0;
    }

    public boolean isArg2Ref() {
        return (styleFlags & 0x40) != 0;
    }

    public boolean isArg3Ref() {
        return (styleFlags & 0x80) != 0;
    }
}
