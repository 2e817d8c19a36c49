package com.zennonex.com.spire.doc.packages;

/** The position of a shape handle on one axis; see {@link HandleLocation}. */
public class sprzmy extends HandleLocation {

    /** The number 0. */
    public sprzmy() {
        // Uses spr__16 as the type with value 0.
        super(sprdpy.spr__16, 0);
    }

    public sprzmy(FormulaOp type, int value) {
        super(type, value);
    }
}
