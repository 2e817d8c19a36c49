package com.zennonex.com.spire.doc.packages;

import java.util.Locale;

/** Parses and formats attribute values. */
public final class ValueParser {
    private ValueParser() {
    }

    /** The little-endian unsigned 32-bit number at the offset, as eight upper-case hex digits. */
    public static String formatUInt32(byte[] data, int offset) {
        // Masks each byte to stop sign extension, and needs offset + 3 inside data. Example: bytes
        // 78 56 34 12 give "12345678".
        long v = (data[offset] & 0xFFL) | ((data[offset + 1] & 0xFFL) << 8) | ((data[offset + 2] & 0xFFL) << 16)
                | ((data[offset + 3] & 0xFFL) << 24);
        return String.format(Locale.ROOT, "%08X", v);
    }

    /** The shape number of a shape id such as "_x0000_s1026", or Integer.MIN_VALUE. */
    public static int lookupId(String id) {
        if (id == null) {
            return Integer.MIN_VALUE;
        }
        int end = id.length();
        int start = end;
        // Collects the trailing digits: "_x0000_s1026" gives 1026.
        while (start > 0 && Character.isDigit(id.charAt(start - 1))) {
            start--;
        }
        // No trailing digits, or more than 9, give MIN_VALUE. Up to 9 digits always fit an int.
        if (start == end || end - start > 9) {
            return Integer.MIN_VALUE;
        }
        return Integer.parseInt(id.substring(start, end));
    }

    /** An XML schema boolean: true, false, 1 or 0. */
    public static boolean parseBoolean(String value) {
        // Only surrounding whitespace is forgiven. Case matters, so "True" throws, and null throws
        // too.
        String s = value == null ? "" : value.trim();
        switch (s) {
            case "true":
            case "1":
                return true;
            case "false":
            case "0":
                return false;
            default:
                throw new SchemaException("Invalid boolean value: " + value);
        }
    }

    /** The processContents attribute of a wildcard: skip, lax or strict. */
    public static ProcessMode parseProcessContents(String value) {
        // Matching is case-sensitive, and null or empty text throws.
        String s = value == null ? "" : value.trim();
        switch (s) {
            case "skip":
                return ProcessMode.SKIP;
            case "lax":
                return ProcessMode.LAX;
            case "strict":
                return ProcessMode.STRICT;
            default:
                throw new SchemaException("Invalid processContents value: " + value);
        }
    }
}
