package com.zennonex.com.spire.doc.packages;

import java.util.Arrays;

/**
 * The chars of each general category, as pairs of first char and char count, worked out from
 * java.lang.Character.
 */
public final class SecondaryTypeTable3 {
    public static final int[] TYPE_1 = ranges(SecondaryType.TYPE_1);

    public static final int[] TYPE_2 = ranges(SecondaryType.TYPE_2);

    public static final int[] TYPE_3 = ranges(SecondaryType.TYPE_3);

    public static final int[] TYPE_4 = ranges(SecondaryType.TYPE_4);

    public static final int[] TYPE_5 = ranges(SecondaryType.TYPE_5);

    public static final int[] TYPE_6 = ranges(SecondaryType.TYPE_6);

    public static final int[] TYPE_7 = ranges(SecondaryType.TYPE_7);

    public static final int[] TYPE_8 = ranges(SecondaryType.TYPE_8);

    public static final int[] TYPE_9 = ranges(SecondaryType.TYPE_9);

    public static final int[] TYPE_10 = ranges(SecondaryType.TYPE_10);

    public static final int[] TYPE_11 = ranges(SecondaryType.TYPE_11);

    public static final int[] TYPE_12 = ranges(SecondaryType.TYPE_12);

    public static final int[] TYPE_13 = ranges(SecondaryType.TYPE_13);

    public static final int[] TYPE_14 = ranges(SecondaryType.TYPE_14);

    public static final int[] TYPE_15 = ranges(SecondaryType.TYPE_15);

    public static final int[] TYPE_16 = ranges(SecondaryType.TYPE_16);

    public static final int[] TYPE_17 = ranges(SecondaryType.TYPE_17);

    public static final int[] TYPE_18 = ranges(SecondaryType.TYPE_18);

    public static final int[] TYPE_19 = ranges(SecondaryType.TYPE_19);

    public static final int[] TYPE_20 = ranges(SecondaryType.TYPE_20);

    public static final int[] TYPE_21 = ranges(SecondaryType.TYPE_21);

    public static final int[] TYPE_22 = ranges(SecondaryType.TYPE_22);

    public static final int[] TYPE_23 = ranges(SecondaryType.TYPE_23);

    public static final int[] TYPE_24 = ranges(SecondaryType.TYPE_24);

    public static final int[] TYPE_25 = ranges(SecondaryType.TYPE_25);

    public static final int[] TYPE_26 = ranges(SecondaryType.TYPE_26);

    public static final int[] TYPE_27 = ranges(SecondaryType.TYPE_27);

    public static final int[] TYPE_28 = ranges(SecondaryType.TYPE_28);

    public static final int[] TYPE_29 = ranges(SecondaryType.TYPE_29);

    private SecondaryTypeTable3() {
    }

    private static int[] ranges(SecondaryType type) {
        int[] pairs = new int[64];
        int size = 0;
        int c = 0;
        while (c <= 0xFFFF) {
            if (Character.getType((char) c) != type.getValue()) {
                c++;
                continue;
            }
            int first = c;
            while (c <= 0xFFFF && Character.getType((char) c) == type.getValue()) {
                c++;
            }
            if (size == pairs.length) {
                pairs = Arrays.copyOf(pairs, size * 2);
            }
            pairs[size++] = first;
            pairs[size++] = c - first;
        }
        return Arrays.copyOf(pairs, size);
    }
}
