package com.zennonex.com.spire.doc.packages;

/**
 * The CFF table of an OpenType font. Its subset keeps every glyph id, so that no offset of the table
 * changes: the charstring of each glyph left out becomes a bare endchar padded with zeros.
 */
public class CffFontTable {
    private final byte[] data;
    private byte[] subset;
    private int[] charStringOffsets;
    private int charStringData;

    private CffFontTable(byte[] data) {
        this.data = data;
        // Until filter runs, getSubsetBytes returns this same unchanged array.
        this.subset = data;
        parse();
    }

    /** Reads the table at the position of the input, up to the end of the table sought. */
    public static CffFontTable read(SfntInput input) {
        // A position past the table end reads 0 bytes rather than a negative count.
        long length = input.getTableEnd() - input.getPosition();
        return new CffFontTable(input.readBytes((int) Math.max(0, length)));
    }

    /** Whether the data is a CFF font (major version 1) whose charstrings were found. */
    public boolean isPresent() {
        return charStringOffsets != null;
    }

    /** The table's bytes as read, as a font held in memory. */
    public ByteFontSource getData() {
        // The bytes as read, never the subset.
        return new ByteFontSource(data);
    }

    /** Keeps the glyphs the map has as keys (and glyph 0); empties the charstrings of the others. */
    public void filter(GlyphMap usedGlyphs) {
        if (charStringOffsets == null) {
            return;
        }
        // Each call starts from the full table, so filters do not accumulate.
        subset = data.clone();
        // Starting at 1 always keeps glyph 0. The last entry is the end of the final charstring,
        // so it is not a glyph.
        for (int glyph = 1; glyph < charStringOffsets.length - 1; glyph++) {
            if (usedGlyphs.containsKey(glyph)) {
                continue;
            }
            // charStringData is 0 because the offsets are already absolute.
            int start = charStringData + charStringOffsets[glyph];
            int end = charStringData + charStringOffsets[glyph + 1];
            // Empty charstrings are left unchanged.
            if (end > start) {
                // 14 is the Type 2 endchar operator. The zeros after it keep the charstring's
                // length, so no offset in the table moves.
                subset[start] = 14;
                java.util.Arrays.fill(subset, start + 1, end, (byte) 0);
            }
        }
    }

    /** The bytes of the table after {@link #filter}. */
    public byte[] getSubsetBytes() {
        return subset;
    }

    public void writeTo(ContentStream stream) {
        // Other stream kinds are refused with IllegalArgumentException.
        if (!(stream instanceof DataStream)) {
            throw new IllegalArgumentException("the stream cannot be written");
        }
        ((DataStream) stream).write(subset, 0, subset.length);
    }

    private void parse() {
        // data[0] is the major version. Short data or another version leaves charStringOffsets
        // null, so isPresent is false and filter does nothing.
        if (data.length < 4 || data[0] != 1) {
            return;
        }
        try {
            // data[2] is the header size, which is where the Name INDEX starts.
            int pos = data[2] & 0xFF;
            int[] nameIndex = readIndex(pos);
            // The Top DICT INDEX begins where the Name INDEX ends, its last value.
            int[] topIndex = readIndex(nameIndex[nameIndex.length - 1]);
            // Fewer than 3 values means an empty Top DICT INDEX. Only the first Top DICT is read.
            if (topIndex.length < 3) {
                return;
            }
            int charStrings = topDictCharStrings(topIndex[0], topIndex[1]);
            if (charStrings <= 0) {
                return;
            }
            int[] index = readIndex(charStrings);
            // Drops the trailing INDEX end, leaving each glyph's start and then the end of the
            // last glyph.
            charStringOffsets = java.util.Arrays.copyOf(index, index.length - 1);
            charStringData = 0;
        } catch (RuntimeException e) {
            charStringOffsets = null;
        }
    }

    /**
     * Reads the INDEX at pos: returns the absolute start of each item, then the end of the last one,
     * then the end of the INDEX (so an empty INDEX gives two values).
     */
    private int[] readIndex(int pos) {
        int count = u16(pos);
        if (count == 0) {
            // An empty INDEX is only its 2-byte count.
            return new int[] { pos + 2, pos + 2 };
        }
        int offSize = data[pos + 2] & 0xFF;
        int offsets = pos + 3;
        // Offsets count from 1, at the byte before the data. For example, pos 4, count 2 and
        // offSize 1 put the offsets at 7 to 9 and base at 9, so offset 1 points to byte 10.
        int base = offsets + (count + 1) * offSize - 1;
        int[] result = new int[count + 2];
        for (int i = 0; i <= count; i++) {
            int value = 0;
            for (int j = 0; j < offSize; j++) {
                value = (value << 8) | (data[offsets + i * offSize + j] & 0xFF);
            }
            result[i] = base + value;
        }
        // The end of the last item is also the end of the INDEX.
        result[count + 1] = result[count];
        return result;
    }

    /** The CharStrings offset (operator 17) of the Top DICT between start and end, or -1. */
    private int topDictCharStrings(int start, int end) {
        java.util.List<Double> operands = new java.util.ArrayList<Double>();
        int pos = start;
        while (pos < end) {
            int b0 = data[pos] & 0xFF;
            if (b0 <= 21) {
                // An escaped operator maps to 1200 plus its second byte, so it never equals 17.
                int op = b0 == 12 ? 1200 + (data[pos + 1] & 0xFF) : b0;
                pos += b0 == 12 ? 2 : 1;
                // The last operand is the CharStrings offset from the start of the CFF data, which
                // is where the table begins.
                if (op == 17 && !operands.isEmpty()) {
                    return operands.get(operands.size() - 1).intValue();
                }
                operands.clear();
            } else if (b0 == 28) {
                // 28 starts a signed 16-bit operand.
                operands.add((double) (short) u16(pos + 1));
                pos += 3;
            } else if (b0 == 29) {
                // 29 starts a 32-bit operand, made from two 16-bit halves.
                operands.add((double) ((u16(pos + 1) << 16) | u16(pos + 3)));
                pos += 5;
            } else if (b0 == 30) {
                // 30 starts a real number that ends at a 0xF nibble. Its value is not needed, so
                // 0.0 just holds its place.
                pos++;
                while (pos < end && (data[pos] & 0x0F) != 0x0F && (data[pos] & 0xF0) != 0xF0) {
                    pos++;
                }
                pos++;
                operands.add(0.0);
            } else if (b0 >= 32 && b0 <= 246) {
                // One byte covers -107 to 107. For example, 139 gives 0.
                operands.add((double) (b0 - 139));
                pos++;
            } else if (b0 >= 247 && b0 <= 250) {
                // 247 followed by 0 gives 108, and 250 followed by 255 gives 1131.
                operands.add((double) ((b0 - 247) * 256 + (data[pos + 1] & 0xFF) + 108));
                pos += 2;
            } else if (b0 >= 251 && b0 <= 254) {
                // 251 followed by 0 gives -108, and 254 followed by 255 gives -1131.
                operands.add((double) (-(b0 - 251) * 256 - (data[pos + 1] & 0xFF) - 108));
                pos += 2;
            } else {
                // Bytes 22 to 27, 31 and 255 are skipped one at a time.
                pos++;
            }
        }
        return -1;
    }

    private int u16(int pos) {
        // Big-endian and unsigned.
        return ((data[pos] & 0xFF) << 8) | (data[pos + 1] & 0xFF);
    }
}
