package com.zennonex.com.spire.doc.packages;

/**
 * The operator of a shape guide formula, with its binary code; the code order is that of the
 * binary shape guide records. Handle locations reuse some constants as their reference kind.
 */
public enum FormulaOp {
    /** Reference to the centre of the shape (handle locations only). */
    NegativeOne(-1),
    /** sum: a + b - c. */
    Sum(0),
    /** product: a * b / c. */
    ZeroCount(1),
    /** mid: (a + b) / 2. */
    MinValue(2),
    /** abs. */
    systemFontTable(3),
    /** min. */
    ScaleBits(4),
    /** max. */
    TenPower(5),
    /** if: a &gt; 0 ? b : c. */
    BitMask(6),
    /** mod: sqrt(a^2 + b^2 + c^2). */
    Zero(7),
    /** atan2. */
    DecimalScale(8),
    /** sin. */
    IntMinFlag(9),
    /** cos. */
    SignBitCount(10),
    /** cosatan2. */
    One(11),
    /** sinatan2. */
    MaxDigits(12),
    /** sqrt. */
    RoundingModeCode(13),
    /** sumangle. */
    BitWidth(14),
    /** ellipse. */
    MaxTenth(15),
    /** tan. */
    PrecisionLimit(16);

    private final int value;

    /**
     * Each constant's code is its binary record code, 0 to 16. NegativeOne's -1 appears only as a
     * handle reference kind, so no code may be renumbered.
     */
    FormulaOp(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
