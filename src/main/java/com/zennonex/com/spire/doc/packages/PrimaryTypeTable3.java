package com.zennonex.com.spire.doc.packages;

import java.util.Arrays;

/**
 * The chars of each bidirectional class, as pairs of first char and char count, worked out from
 * java.lang.Character. Unassigned chars and the isolate controls (U+2066..U+2069), which have no
 * class of their own here, are in no table.
 */
public final class PrimaryTypeTable3 {
    public static final int[] CLASS_1 = ranges(PrimaryClass.CLASS_1);

    public static final int[] CLASS_2 = ranges(PrimaryClass.CLASS_2);

    public static final int[] CLASS_3 = ranges(PrimaryClass.CLASS_3);

    public static final int[] CLASS_4 = ranges(PrimaryClass.CLASS_4);

    public static final int[] CLASS_5 = ranges(PrimaryClass.CLASS_5);

    public static final int[] CLASS_6 = ranges(PrimaryClass.CLASS_6);

    public static final int[] CLASS_7 = ranges(PrimaryClass.CLASS_7);

    public static final int[] CLASS_8 = ranges(PrimaryClass.CLASS_8);

    public static final int[] CLASS_9 = ranges(PrimaryClass.CLASS_9);

    public static final int[] CLASS_10 = ranges(PrimaryClass.CLASS_10);

    public static final int[] CLASS_11 = ranges(PrimaryClass.CLASS_11);

    public static final int[] CLASS_12 = ranges(PrimaryClass.CLASS_12);

    public static final int[] CLASS_13 = ranges(PrimaryClass.CLASS_13);

    public static final int[] CLASS_14 = ranges(PrimaryClass.CLASS_14);

    public static final int[] CLASS_15 = ranges(PrimaryClass.CLASS_15);

    public static final int[] CLASS_16 = ranges(PrimaryClass.CLASS_16);

    public static final int[] CLASS_17 = ranges(PrimaryClass.CLASS_17);

    public static final int[] CLASS_18 = ranges(PrimaryClass.CLASS_18);

    private PrimaryTypeTable3() {
    }

    private static int[] ranges(PrimaryClass type) {
        int[] pairs = new int[64];
        int size = 0;
        int c = 0;
        while (c <= 0xFFFF) {
            if (Character.getDirectionality((char) c) != type.getValue()) {
                c++;
                continue;
            }
            int first = c;
            while (c <= 0xFFFF && Character.getDirectionality((char) c) == type.getValue()) {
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
