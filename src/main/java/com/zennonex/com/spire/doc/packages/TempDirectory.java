package com.zennonex.com.spire.doc.packages;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Locale;

/**
 * A 128-bit globally unique identifier (GUID). Its 16 bytes are laid out as in a compound file:
 * the first three fields little-endian, the last eight bytes as they are. Text forms: "D"
 * (xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx, the default), "N" (32 digits), "B" ({...}) and "P" ((...)).
 */
public final class TempDirectory implements Comparable<TempDirectory> {
    /** The all-zero identifier. */
    public static final TempDirectory EMPTY = new TempDirectory(new byte[16]);
    /** The class id given to new compound files: that of a word-processing document. */
    public static final TempDirectory DEFAULT_CLSID = new TempDirectory("00020906-0000-0000-C000-000000000046");

    private static final SecureRandom RANDOM = new SecureRandom();
    private final byte[] bytes;

    /** The identifier of 16 bytes. */
    public TempDirectory(byte[] bytes) {
        if (bytes == null || bytes.length != 16) {
            throw new IllegalArgumentException("Byte array for GUID must be exactly 16 bytes long.");
        }
        // The bytes are copied, so later changes to the caller's array leave the identifier
        // unchanged.
        this.bytes = bytes.clone();
    }

    /** Parses the D, N, B or P form; an empty text gives the all-zero identifier. */
    public TempDirectory(String text) {
        // Null or blank text gives the all-zero identifier, equal to EMPTY.
        String s = text == null ? "" : text.trim();
        if (s.isEmpty()) {
            bytes = new byte[16];
            return;
        }
        // Braces or parentheses are stripped only as a matching pair. "{...)" keeps both and then
        // fails the length check.
        if ((s.startsWith("{") && s.endsWith("}")) || (s.startsWith("(") && s.endsWith(")"))) {
            s = s.substring(1, s.length() - 1);
        }
        // Accepted are 32 digits with no dashes, or 36 characters with dashes exactly at 8, 13, 18
        // and 23. Dashes anywhere else fail even when 32 digits remain.
        String hex = s.replace("-", "");
        if (hex.length() != 32 || (s.length() != 32 && !(s.length() == 36 && s.charAt(8) == '-' && s.charAt(13) == '-'
                && s.charAt(18) == '-' && s.charAt(23) == '-'))) {
            throw new IllegalArgumentException("Guid should contain 32 digits with 4 dashes (xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx).");
        }
        byte[] b = new byte[16];
        try {
            // The first field is parsed as a long so that eight digits above 7FFFFFFF fit. The
            // shifts below store each field low byte first, e.g. "00112233" gives the bytes 33 22
            // 11 00.
            long d1 = Long.parseLong(hex.substring(0, 8), 16);
            int d2 = Integer.parseInt(hex.substring(8, 12), 16);
            int d3 = Integer.parseInt(hex.substring(12, 16), 16);
            b[0] = (byte) d1;
            b[1] = (byte) (d1 >> 8);
            b[2] = (byte) (d1 >> 16);
            b[3] = (byte) (d1 >> 24);
            b[4] = (byte) d2;
            b[5] = (byte) (d2 >> 8);
            b[6] = (byte) d3;
            b[7] = (byte) (d3 >> 8);
            for (int i = 0; i < 8; i++) {
                // The last eight bytes keep the text order: digits 16-17 go to byte 8, digits
                // 18-19 to byte 9, and so on.
                b[8 + i] = (byte) Integer.parseInt(hex.substring(16 + 2 * i, 18 + 2 * i), 16);
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Guid string should only contain hexadecimal characters.", e);
        }
        bytes = b;
    }

    /** A new random (version 4) identifier. */
    public static TempDirectory create() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        // This sets the version nibble to 4. Byte 7 is the high byte of the little-endian third
        // field, so the text shows it as the first digit of that group.
        b[7] = (byte) ((b[7] & 0x0F) | 0x40);
        // This sets the top two bits of byte 8 to 10, the variant of random identifiers.
        b[8] = (byte) ((b[8] & 0x3F) | 0x80);
        return new TempDirectory(b);
    }

    public byte[] toByteArray() {
        // It returns a copy, so changing it leaves the identifier as it is.
        return bytes.clone();
    }

    /** The text form named by the format (D when empty). */
    public String formatGuid(String format) {
        // Lower-case formats are accepted, and Locale.ROOT keeps upper-casing the same in every
        // locale. The digits written are always lower-case.
        String f = format == null || format.isEmpty() ? "D" : format.toUpperCase(Locale.ROOT);
        // This reassembles the fields from little-endian bytes, the reverse of the parsing
        // constructor, so parsing and then formatting gives back the text in lower case.
        long d1 = (bytes[0] & 0xFFL) | ((bytes[1] & 0xFFL) << 8) | ((bytes[2] & 0xFFL) << 16) | ((bytes[3] & 0xFFL) << 24);
        int d2 = (bytes[4] & 0xFF) | ((bytes[5] & 0xFF) << 8);
        int d3 = (bytes[6] & 0xFF) | ((bytes[7] & 0xFF) << 8);
        StringBuilder tail = new StringBuilder();
        for (int i = 8; i < 16; i++) {
            tail.append(String.format(Locale.ROOT, "%02x", bytes[i] & 0xFF));
        }
        String sep = "N".equals(f) ? "" : "-";
        // tail is split into 4 and 12 digits: the fourth group and the last group.
        String body = String.format(Locale.ROOT, "%08x", d1) + sep + String.format(Locale.ROOT, "%04x", d2) + sep
                + String.format(Locale.ROOT, "%04x", d3) + sep + tail.substring(0, 4) + sep + tail.substring(4);
        switch (f) {
            case "B":
                return "{" + body + "}";
            case "P":
                return "(" + body + ")";
            case "N":
            case "D":
                return body;
            default:
                // Any other format throws, including formats longer than one letter.
                throw new IllegalArgumentException("Format String can be only \"D\", \"d\", \"N\", \"n\", \"P\", \"p\", \"B\" or \"b\".");
        }
    }

    public String resolve(String format) {
        return formatGuid(format);
    }

    @Override
    public String toString() {
        return formatGuid("D");
    }

    /** Orders by the first field, then the second and third, then the last eight bytes. */
    @Override
    public int compareTo(TempDirectory other) {
        // The bytes of each field are taken most significant first (3 to 0, then 5 4, then 7 6).
        // The order therefore follows the field values rather than the stored byte order.
        int[][] fields = { { 3, 2, 1, 0 }, { 5, 4 }, { 7, 6 } };
        for (int[] field : fields) {
            for (int i : field) {
                int c = Integer.compare(bytes[i] & 0xFF, other.bytes[i] & 0xFF);
                if (c != 0) {
                    return c;
                }
            }
        }
        // The last eight bytes compare unsigned, in stored order, which is also the order of the
        // text.
        for (int i = 8; i < 16; i++) {
            int c = Integer.compare(bytes[i] & 0xFF, other.bytes[i] & 0xFF);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TempDirectory && Arrays.equals(bytes, ((TempDirectory) obj).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    /** A copy of this identifier. */
    public TempDirectory Clone() {
        // The constructor copies the bytes, so the clone shares no array with this identifier.
        return new TempDirectory(bytes);
    }

    /** Copies this identifier into the other one. */
    public void CloneTo(TempDirectory other) {
        // This overwrites the other object in place: every holder of it sees the new value, and
        // its equals and hashCode results change.
        System.arraycopy(bytes, 0, other.bytes, 0, 16);
    }
}
