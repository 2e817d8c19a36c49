package com.zennonex.com.spire.doc.packages;

/** An IPv4 address held as a number whose lowest byte is the first part of the dotted form. */
public class IPv4Address {

    private final long value;

    public IPv4Address(long value) {
        // Only 0 to 0xFFFFFFFF, the four bytes of an address, are accepted.
        if (value < 0 || value > 0xFFFFFFFFL) {
            throw new ArgumentOutOfRangeException("value");
        }
        this.value = value;
    }

    /** The address as a number: the first part of the dotted form in the lowest byte. */
    public long getValue() {
        return value;
    }

    /** Reads a dotted address of four decimal parts from 0 to 255. */
    public static boolean tryParse(String s, IPv4Address[] result) {
        // The slot is cleared first, so it holds null whenever false is returned.
        result[0] = null;
        if (s == null) {
            return false;
        }
        // The limit -1 keeps empty trailing parts, so "1.2.3." gives four parts and then fails on
        // the empty one.
        String[] parts = s.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        long v = 0;
        for (int i = 0; i < 4; i++) {
            String p = parts[i];
            // At most three digits keeps n below 1000, so it cannot overflow; leading zeros are
            // accepted, "010" reads as 10.
            if (p.isEmpty() || p.length() > 3) {
                return false;
            }
            int n = 0;
            for (int k = 0; k < p.length(); k++) {
                char c = p.charAt(k);
                if (c < '0' || c > '9') {
                    return false;
                }
                n = n * 10 + (c - '0');
            }
            if (n > 255) {
                return false;
            }
            v |= ((long) n) << (8 * i);
        }
        result[0] = new IPv4Address(v);
        return true;
    }

    @Override
    public String toString() {
        return (value & 0xFF) + "." + ((value >> 8) & 0xFF) + "." + ((value >> 16) & 0xFF) + "." + ((value >> 24) & 0xFF);
    }
}
