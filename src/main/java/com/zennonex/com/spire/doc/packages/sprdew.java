package com.zennonex.com.spire.doc.packages;

/** Reads little-endian numbers from byte arrays. */
public final class sprdew {
    private sprdew() {
    }

    /** The signed 32-bit value at the index. */
    public static int spr_____7373(byte[] data, int index) {
        // Needs four bytes from index. Bytes 01 00 00 80 give 0x80000001, which is -2147483647.
        return (data[index] & 0xFF) | (data[index + 1] & 0xFF) << 8 | (data[index + 2] & 0xFF) << 16
                | (data[index + 3] & 0xFF) << 24;
    }

    /** The signed 16-bit value at the index. */
    public static int spr_____7386(byte[] data, int index) {
        // The cast to short keeps the sign: bytes FF FF give -1, not 65535.
        return (short) ((data[index] & 0xFF) | (data[index + 1] & 0xFF) << 8);
    }
}
