/*
 * Splits a Type 1 font program into a clear part, whose key definitions are parsed, and an
 * encrypted part that is kept as bytes. spr___14338 fills both from the context's data, and the
 * two getters then hand them out. PFB input is split by its segment headers. PFA input is cut
 * after eexec, and the rest is hex-decoded when it looks like hex.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Parses the clear text of a Type 1 font program (PFA or PFB) into its keys, and keeps the
 * encrypted part that follows eexec.
 */
public class sprcpj extends Type1Parser {
    private final sprepj keys = new sprepj();
    /**
     * Starts empty, so the getter returns an empty array rather than null when there is no
     * encrypted part.
     */
    private byte[] encrypted = new byte[0];

    public sprcpj(sprrsj context) {
        super(context);
    }

    /** Parses the font program of the context, then tells the listener. */
    public void spr___14338() {
        byte[] data = context.getData();
        byte[] clear;
        // A first byte of 0x80 marks PFB segments: a marker, a type byte and a little-endian
        // 32-bit length, with type 3 ending the file.
        if (data.length > 1 && (data[0] & 0xFF) == 0x80) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            ByteArrayOutputStream binary = new ByteArrayOutputStream();
            int pos = 0;
            while (pos + 6 <= data.length && (data[pos] & 0xFF) == 0x80 && data[pos + 1] != 3) {
                int type = data[pos + 1];
                int length = (data[pos + 2] & 0xFF) | (data[pos + 3] & 0xFF) << 8 | (data[pos + 4] & 0xFF) << 16
                        | (data[pos + 5] & 0xFF) << 24;
                pos += 6;
                // The length is clamped to the bytes left, so a truncated file gives a short last
                // segment instead of an exception.
                length = Math.max(0, Math.min(length, data.length - pos));
                (type == 1 && binary.size() == 0 ? text : binary).write(data, pos, length);
                // Only ASCII segments that come before the first binary segment count as clear
                // text; every later segment goes to the encrypted part.
                pos += length;
            }
            clear = text.toByteArray();
            encrypted = binary.toByteArray();
        } else {
            int eexec = indexOf(data, "eexec".getBytes(StandardCharsets.ISO_8859_1));
            if (eexec < 0) {
                clear = data;
            } else {
                // The clear part keeps the eexec keyword itself, and the white space after it is
                // skipped.
                clear = java.util.Arrays.copyOf(data, eexec + 5);
                int start = eexec + 5;
                while (start < data.length && (data[start] == ' ' || data[start] == '\r' || data[start] == '\n'
                        || data[start] == '\t')) {
                    start++;
                }
                encrypted = hex(data, start);
            }
        }
        readDefinitions(new Type1Lexer(clear, 0), keys, "eexec");
        done();
    }

    /** The data from start, decoded from hex when its first four bytes are hex digits. */
    private static byte[] hex(byte[] data, int start) {
        // Needs four bytes, all hex digits; otherwise the rest is returned raw.
        boolean isHex = start + 4 <= data.length;
        for (int i = start; i < start + 4 && i < data.length; i++) {
            isHex &= Character.digit(data[i], 16) >= 0;
        }
        if (!isHex) {
            return java.util.Arrays.copyOfRange(data, start, data.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int high = -1;
        for (int i = start; i < data.length; i++) {
            int digit = Character.digit(data[i], 16);
            // White space between digits is ignored, and the first other byte ends the data; a
            // last unpaired digit is dropped, so "ab 1" gives the single byte 0xAB.
            if (digit < 0) {
                if (data[i] == ' ' || data[i] == '\r' || data[i] == '\n' || data[i] == '\t') {
                    continue;
                }
                break;
            }
            if (high < 0) {
                high = digit;
            } else {
                out.write(high << 4 | digit);
                high = -1;
            }
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] what) {
        outer:
        for (int i = 0; i + what.length <= data.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The keys read. */
    public sprepj.Items<sprzjj> spr___14337() {
        return keys.spr___14337();
    }

    /** The encrypted part of the program, as it follows eexec. */
    public byte[] spr___14339() {
        return encrypted;
    }
}
