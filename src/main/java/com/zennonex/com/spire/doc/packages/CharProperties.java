package com.zennonex.com.spire.doc.packages;

/**
 * East Asian width of chars.
 */
public final class CharProperties {
    // Pairs of first char and char count: East Asian width W (wide) or F (fullwidth).
    private static final int[] WIDE = {
            0x1100, 96, 0x231A, 2, 0x2329, 2, 0x23E9, 4, 0x23F0, 1, 0x23F3, 1,
            0x25FD, 2, 0x2614, 2, 0x2630, 8, 0x2648, 12, 0x267F, 1, 0x268A, 6,
            0x2693, 1, 0x26A1, 1, 0x26AA, 2, 0x26BD, 2, 0x26C4, 2, 0x26CE, 1,
            0x26D4, 1, 0x26EA, 1, 0x26F2, 2, 0x26F5, 1, 0x26FA, 1, 0x26FD, 1,
            0x2705, 1, 0x270A, 2, 0x2728, 1, 0x274C, 1, 0x274E, 1, 0x2753, 3,
            0x2757, 1, 0x2795, 3, 0x27B0, 1, 0x27BF, 1, 0x2B1B, 2, 0x2B50, 1,
            0x2B55, 1, 0x2E80, 26, 0x2E9B, 89, 0x2F00, 214, 0x2FF0, 79, 0x3041, 86,
            0x3099, 103, 0x3105, 43, 0x3131, 94, 0x3190, 86, 0x31EF, 48, 0x3220, 40,
            0x3250, 29245, 0xA490, 55, 0xA960, 29, 0xAC00, 11172, 0xF900, 512, 0xFE10, 10,
            0xFE30, 35, 0xFE54, 19, 0xFE68, 4, 0xFF01, 96, 0xFFE0, 7
    };

    // Pairs of first char and char count: East Asian width Na (narrow) or H (halfwidth).
    private static final int[] NARROW = {
            0x0020, 95, 0x00A2, 2, 0x00A5, 2, 0x00AC, 1, 0x00AF, 1, 0x20A9, 1,
            0x27E6, 8, 0x2985, 2, 0xFF61, 94, 0xFFC2, 6, 0xFFCA, 6, 0xFFD2, 6,
            0xFFDA, 3, 0xFFE8, 7
    };

    private CharProperties() {
    }

    /** Whether the char is wide or fullwidth. */
    public static boolean isWide(char ch) {
        return inRanges(WIDE, ch);
    }

    /** Whether the char is narrow or halfwidth. */
    public static boolean isNarrow(char ch) {
        return inRanges(NARROW, ch);
    }

    /**
     * Both tables must stay sorted by first char with no overlapping runs, or the binary search
     * misses entries.
     */
    private static boolean inRanges(int[] ranges, char ch) {
        int lo = 0;
        // Searches pair indexes, not ints: pair mid is ranges[2 * mid] and ranges[2 * mid + 1].
        int hi = ranges.length / 2 - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint non-negative.
            int mid = (lo + hi) >>> 1;
            int first = ranges[2 * mid];
            if (ch < first) {
                hi = mid - 1;
            } else if (ch >= first + ranges[2 * mid + 1]) {
                lo = mid + 1;
            } else {
                return true;
            }
        }
        return false;
    }
}
