package com.zennonex.com.spire.doc.packages;

/**
 * The chars of each bidirectional class, as pairs of first char and char count, worked out from
 * java.lang.Character. Unassigned chars and the isolate controls (U+2066..U+2069), which have no
 * class of their own here, are in no table.
 */
public final class PrimaryTypeTable3 {
    /**
     * Chars are classed by java.lang.Character, so the tables follow the running JDK's Unicode
     * data. The 19 covers class values 0 to 18, and chars with other directionalities land in no
     * table.
     */
    private static final int[][] RUNS = CharRuns.byValue(c -> Character.getDirectionality((char) c), 19);

    /**
     * Each table is picked by class value, so RUNS and PrimaryClass must agree; DEFAULT, the
     * fallback, has no table.
     */
    public static final int[] CLASS_1 = RUNS[PrimaryClass.CLASS_1.getValue()];

    public static final int[] CLASS_2 = RUNS[PrimaryClass.CLASS_2.getValue()];

    public static final int[] CLASS_3 = RUNS[PrimaryClass.CLASS_3.getValue()];

    public static final int[] CLASS_4 = RUNS[PrimaryClass.CLASS_4.getValue()];

    public static final int[] CLASS_5 = RUNS[PrimaryClass.CLASS_5.getValue()];

    public static final int[] CLASS_6 = RUNS[PrimaryClass.CLASS_6.getValue()];

    public static final int[] CLASS_7 = RUNS[PrimaryClass.CLASS_7.getValue()];

    public static final int[] CLASS_8 = RUNS[PrimaryClass.CLASS_8.getValue()];

    public static final int[] CLASS_9 = RUNS[PrimaryClass.CLASS_9.getValue()];

    public static final int[] CLASS_10 = RUNS[PrimaryClass.CLASS_10.getValue()];

    public static final int[] CLASS_11 = RUNS[PrimaryClass.CLASS_11.getValue()];

    public static final int[] CLASS_12 = RUNS[PrimaryClass.CLASS_12.getValue()];

    public static final int[] CLASS_13 = RUNS[PrimaryClass.CLASS_13.getValue()];

    public static final int[] CLASS_14 = RUNS[PrimaryClass.CLASS_14.getValue()];

    public static final int[] CLASS_15 = RUNS[PrimaryClass.CLASS_15.getValue()];

    public static final int[] CLASS_16 = RUNS[PrimaryClass.CLASS_16.getValue()];

    public static final int[] CLASS_17 = RUNS[PrimaryClass.CLASS_17.getValue()];

    public static final int[] CLASS_18 = RUNS[PrimaryClass.CLASS_18.getValue()];

    private PrimaryTypeTable3() {
    }

}
