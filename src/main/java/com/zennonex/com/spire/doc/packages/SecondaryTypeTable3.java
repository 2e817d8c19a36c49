/*
 * Builds, for each Unicode general category, the runs of chars that java.lang.Character assigns to
 * it, and exposes one run list per SecondaryType constant. Each public field picks its list by the
 * constant's value, which equals the Character category number, so each field lines up with the
 * SecondaryType constant of the same name.
 */
package com.zennonex.com.spire.doc.packages;

/**
 * The chars of each general category, as pairs of first char and char count, worked out from
 * java.lang.Character.
 */
public final class SecondaryTypeTable3 {
    /**
     * RUNS is indexed by category value, and 31 slots cover every value from 0 up to 30, the
     * largest, held by TYPE_29. It must be declared before the public fields because static
     * initializers run in text order and each field reads it.
     */
    private static final int[][] RUNS = CharRuns.byValue(c -> Character.getType((char) c), 31);

    /**
     * For example, Character.getType('A') is 1 (uppercase letter), so 'A' lies in a run of
     * RUNS[1], which TYPE_2 holds.
     */
    public static final int[] TYPE_1 = RUNS[SecondaryType.TYPE_1.getValue()];

    public static final int[] TYPE_2 = RUNS[SecondaryType.TYPE_2.getValue()];

    public static final int[] TYPE_3 = RUNS[SecondaryType.TYPE_3.getValue()];

    public static final int[] TYPE_4 = RUNS[SecondaryType.TYPE_4.getValue()];

    public static final int[] TYPE_5 = RUNS[SecondaryType.TYPE_5.getValue()];

    public static final int[] TYPE_6 = RUNS[SecondaryType.TYPE_6.getValue()];

    public static final int[] TYPE_7 = RUNS[SecondaryType.TYPE_7.getValue()];

    public static final int[] TYPE_8 = RUNS[SecondaryType.TYPE_8.getValue()];

    public static final int[] TYPE_9 = RUNS[SecondaryType.TYPE_9.getValue()];

    public static final int[] TYPE_10 = RUNS[SecondaryType.TYPE_10.getValue()];

    public static final int[] TYPE_11 = RUNS[SecondaryType.TYPE_11.getValue()];

    public static final int[] TYPE_12 = RUNS[SecondaryType.TYPE_12.getValue()];

    public static final int[] TYPE_13 = RUNS[SecondaryType.TYPE_13.getValue()];

    public static final int[] TYPE_14 = RUNS[SecondaryType.TYPE_14.getValue()];

    public static final int[] TYPE_15 = RUNS[SecondaryType.TYPE_15.getValue()];

    public static final int[] TYPE_16 = RUNS[SecondaryType.TYPE_16.getValue()];

    public static final int[] TYPE_17 = RUNS[SecondaryType.TYPE_17.getValue()];

    public static final int[] TYPE_18 = RUNS[SecondaryType.TYPE_18.getValue()];

    public static final int[] TYPE_19 = RUNS[SecondaryType.TYPE_19.getValue()];

    public static final int[] TYPE_20 = RUNS[SecondaryType.TYPE_20.getValue()];

    public static final int[] TYPE_21 = RUNS[SecondaryType.TYPE_21.getValue()];

    public static final int[] TYPE_22 = RUNS[SecondaryType.TYPE_22.getValue()];

    public static final int[] TYPE_23 = RUNS[SecondaryType.TYPE_23.getValue()];

    public static final int[] TYPE_24 = RUNS[SecondaryType.TYPE_24.getValue()];

    public static final int[] TYPE_25 = RUNS[SecondaryType.TYPE_25.getValue()];

    public static final int[] TYPE_26 = RUNS[SecondaryType.TYPE_26.getValue()];

    public static final int[] TYPE_27 = RUNS[SecondaryType.TYPE_27.getValue()];

    public static final int[] TYPE_28 = RUNS[SecondaryType.TYPE_28.getValue()];

    public static final int[] TYPE_29 = RUNS[SecondaryType.TYPE_29.getValue()];

    /**
     * No instances are made; only the static lists are used.
     */
    private SecondaryTypeTable3() {
    }
}
