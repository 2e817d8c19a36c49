/*
 * Holds one JPEG Huffman table: the constructor derives each symbol's canonical code and length
 * from the per-length counts, getCode and getLength serve the encoder, and writeTables emits
 * tables as a DHT segment. fromFrequencies turns symbol counts into counts and values and then
 * goes through the same constructor.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** A Huffman table given by its code-length counts and symbols (ITU T.81 annex C). */
public class HuffmanTable {
    /** Table class in the high nibble (0 DC, 1 AC), destination id in the low nibble. */
    public final byte id;
    private final byte[] bits;
    private final byte[] values;
    /**
     * Indexed by symbol 0 to 255; a symbol not in values keeps code and length 0.
     */
    private final int[] codes = new int[256];
    private final int[] lengths = new int[256];
    private boolean defined;

    public HuffmanTable(byte tableId, byte tableClass, byte[] bits, byte[] values) {
        this.id = (byte) ((tableClass << 4) | (tableId & 0x0F));
        this.bits = bits;
        this.values = values;
        // Codes of one length are consecutive and the next length starts at double the following
        // code: one code of length 1 and two of length 2 give 0, then 10 and 11.
        int code = 0;
        int k = 0;
        for (int length = 1; length <= 16; length++) {
            for (int i = 0; i < (bits[length - 1] & 0xFF); i++) {
                codes[values[k] & 0xFF] = code++;
                lengths[values[k] & 0xFF] = length;
                k++;
            }
            code <<= 1;
        }
    }

    /** Whether the table has been written to the stream. */
    public boolean isDefined() {
        return defined;
    }

    public int getCode(int symbol) {
        return codes[symbol];
    }

    public int getLength(int symbol) {
        return lengths[symbol];
    }

    /** Writes one DHT segment holding the tables and marks them written. */
    public static void writeTables(OutputStream output, HuffmanTable[] tables) {
        // The length counts its own two bytes plus, per table, one id byte, 16 count bytes and the
        // values: one table of 12 values gives 31.
        int length = 2;
        for (HuffmanTable table : tables) {
            length += 17 + table.values.length;
        }
        try {
            output.write(new byte[] {(byte) 0xFF, (byte) 0xC4, (byte) (length >> 8), (byte) length});
            for (HuffmanTable table : tables) {
                output.write(table.id);
                output.write(table.bits, 0, 16);
                output.write(table.values);
                table.defined = true;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Builds the optimal table of at most 16-bit codes for the symbol counts (ITU T.81 annex K.2). */
    public static HuffmanTable fromFrequencies(byte tableId, byte tableClass, long[] counts) {
        // The counts must have at least 256 entries; only the first 256 are used.
        long[] freq = new long[257];
        System.arraycopy(counts, 0, freq, 0, 256);
        freq[256] = 1; // reserved so that no code is all ones
        int[] codeSize = new int[257];
        int[] others = new int[257];
        java.util.Arrays.fill(others, -1);
        // Merges the two least frequent non-zero entries until one remains; with <= a tie picks
        // the higher index, and others chains every symbol already merged into a node so that each
        // symbol in both chains gains one bit.
        while (true) {
            int c1 = -1;
            long v = Long.MAX_VALUE;
            for (int i = 0; i <= 256; i++) {
                if (freq[i] != 0 && freq[i] <= v) {
                    v = freq[i];
                    c1 = i;
                }
            }
            int c2 = -1;
            v = Long.MAX_VALUE;
            for (int i = 0; i <= 256; i++) {
                if (freq[i] != 0 && freq[i] <= v && i != c1) {
                    v = freq[i];
                    c2 = i;
                }
            }
            if (c2 < 0) {
                break;
            }
            freq[c1] += freq[c2];
            freq[c2] = 0;
            codeSize[c1]++;
            while (others[c1] >= 0) {
                c1 = others[c1];
                codeSize[c1]++;
            }
            others[c1] = c2;
            codeSize[c2]++;
            while (others[c2] >= 0) {
                c2 = others[c2];
                codeSize[c2]++;
            }
        }
        // Sized 33 because the merging may give codes longer than 16 bits before they are limited.
        int[] lengthCounts = new int[33];
        for (int i = 0; i <= 256; i++) {
            if (codeSize[i] != 0) {
                lengthCounts[codeSize[i]]++;
            }
        }
        // Each pass removes a pair of codes at length i, moves one of them up to length i - 1, and
        // splits a shorter code at length j into two at j + 1, so the set stays a complete prefix
        // code.
        for (int i = 32; i > 16; i--) {
            while (lengthCounts[i] > 0) {
                int j = i - 2;
                while (lengthCounts[j] == 0) {
                    j--;
                }
                lengthCounts[i] -= 2;
                lengthCounts[i - 1]++;
                lengthCounts[j + 1] += 2;
                lengthCounts[j]--;
            }
        }
        // The reserved symbol has the lowest count and so a code of the greatest length, which is
        // the one taken off here.
        int i = 16;
        while (lengthCounts[i] == 0) {
            i--;
        }
        lengthCounts[i]--; // drop the reserved symbol's code
        byte[] bits = new byte[16];
        int total = 0;
        for (i = 1; i <= 16; i++) {
            bits[i - 1] = (byte) lengthCounts[i];
            total += lengthCounts[i];
        }
        byte[] values = new byte[total];
        int k = 0;
        // Values are ordered by code length and then by symbol; symbol 256 is never listed since j
        // stops at 255.
        for (i = 1; i <= 32; i++) {
            for (int j = 0; j < 256; j++) {
                if (codeSize[j] == i) {
                    values[k++] = (byte) j;
                }
            }
        }
        return new HuffmanTable(tableId, tableClass, bits, values);
    }
}
