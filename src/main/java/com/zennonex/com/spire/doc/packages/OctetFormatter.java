package com.zennonex.com.spire.doc.packages;

/** Writes bytes as text. */
public final class OctetFormatter {

    private OctetFormatter() {
    }

    /** The bytes as upper-case hexadecimal, two digits each. */
    public static String toText(byte[] data) {
        StringBuilder text = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The mask keeps each byte to two digits: (byte) -1 gives "FF", not "FFFFFFFF". A null
            // array throws NullPointerException.
            text.append(String.format("%02X", b & 0xFF));
        }
        return text.toString();
    }
}
