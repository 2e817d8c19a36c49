package com.zennonex.com.spire.doc.packages;

/** Parses VML attribute keywords into their enumeration values. */
public final class EnumParser {

    private EnumParser() {
    }

    /** The operator of a VML guide formula (v:f eqn); val is a sum of its one argument. */
    public static FormulaOp parseFormulaOp(String name) {
        switch (name) {
            case "val":
            case "sum":
                return FormulaOp.Sum;
            case "product":
                return FormulaOp.ZeroCount;
            case "mid":
                return FormulaOp.MinValue;
            case "abs":
                return FormulaOp.systemFontTable;
            case "min":
                return FormulaOp.ScaleBits;
            case "max":
                return FormulaOp.TenPower;
            case "if":
                return FormulaOp.BitMask;
            case "mod":
                return FormulaOp.Zero;
            case "atan2":
                return FormulaOp.DecimalScale;
            case "sin":
                return FormulaOp.IntMinFlag;
            case "cos":
                return FormulaOp.SignBitCount;
            case "cosatan2":
                return FormulaOp.One;
            case "sinatan2":
                return FormulaOp.MaxDigits;
            case "sqrt":
                return FormulaOp.RoundingModeCode;
            case "sumangle":
                return FormulaOp.BitWidth;
            case "ellipse":
                return FormulaOp.MaxTenth;
            case "tan":
                return FormulaOp.PrecisionLimit;
            default:
                throw new IllegalArgumentException(name);
        }
    }
}
