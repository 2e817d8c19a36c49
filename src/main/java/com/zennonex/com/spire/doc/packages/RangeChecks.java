package com.zennonex.com.spire.doc.packages;

/**
 * Tests on the type codes of markers. The high byte of a type code is its group: the groups with
 * bit 0x20 set hold the special marks (breaks, fields, ranges), group 0x2A the range marks.
 */
public class RangeChecks {
    private static final int SPECIAL_BIT = 0x2000;
    private static final int RANGE_GROUP = 0x2A00;

    /** Whether the type is that of a special mark. */
    public static boolean isSpecial(int type) {
        // Any type with bit 0x2000 set counts, whatever its other bits.
        return (type & SPECIAL_BIT) != 0;
    }

    /** Whether the type is that of a range mark. */
    public static boolean isRange(int type) {
        // Only the high byte is compared, so 0x2A00 to 0x2AFF are ranges. Every such type also
        // passes isSpecial.
        return (type & 0xFF00) == RANGE_GROUP;
    }
}
