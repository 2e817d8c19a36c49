package com.zennonex.com.spire.doc.packages;

/** The kinds of a shape handle's position on one axis (see {@link HandleLocation}). */
public final class sprdpy {
    /** The left or top edge. */
    public static final FormulaOp spr__14 = FormulaOp.MaxTenth;
    /** The right or bottom edge. */
    public static final FormulaOp spr__3 = FormulaOp.Zero;
    /** An adjust value, by index. */
    public static final FormulaOp spr__5 = FormulaOp.DecimalScale;
    /** A number. */
    public static final FormulaOp spr__16 = FormulaOp.Sum;

    private sprdpy() {
    }
}
