/*
 * Static wrappers, one for each charstring arithmetic operator, each doing one double operation
 * with no checks, so bad input gives IEEE results rather than exceptions.
 */
package com.zennonex.com.spire.doc.packages;

/** The arithmetic operators of Type 2 charstrings. */
public final class MathFunctions {
    private MathFunctions() {
    }

    /** sqrt. */
    public static double unaryMath(double value) {
        return Math.sqrt(value);
    }

    /** neg. */
    public static double unaryMathB(double value) {
        return -value;
    }

    /** abs. */
    public static double unaryMathC(double value) {
        return Math.abs(value);
    }

    public static double add(double a, double b) {
        return a + b;
    }

    public static double subtract(double a, double b) {
        return a - b;
    }

    /** div. */
    public static double binaryMath(double a, double b) {
        // Dividing by zero gives Infinity, or NaN for 0/0, rather than throwing.
        return a / b;
    }

    /** mul. */
    public static double binaryMathD(double a, double b) {
        return a * b;
    }
}
