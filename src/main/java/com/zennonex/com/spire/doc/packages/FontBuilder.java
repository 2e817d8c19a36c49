package com.zennonex.com.spire.doc.packages;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Builds the font file of an installed font, in a style (1 bold, 2 italic), for embedding in a book. */
public class FontBuilder {

    private final String fontName;
    private final float size;
    private final int style;

    public FontBuilder(String fontName, float size, int style) {
        this.fontName = fontName;
        this.size = size;
        this.style = style;
    }

    /** Reads the file of the installed face of the family nearest to the style; null when the family is not installed. */
    public BuiltFont createFont() {
        SystemFont.Face face = new SystemFont(fontName, size, style).getFace();
        if (face == null) {
            return null;
        }
        FontStream stream = face.getSource().openStream();
        // The buffer is sized from the stream length. The loop stops early when the stream gives
        // no more bytes, and a short read is trimmed to the bytes actually read.
        byte[] data = new byte[(int) stream.getLength()];
        int read = 0;
        while (read < data.length) {
            int n = stream.read(data, read, data.length - read);
            if (n <= 0) {
                break;
            }
            read += n;
        }
        return new BuiltFont(read == data.length ? data : Arrays.copyOf(data, read));
    }

    /** The bytes of a font file. */
    public static class BuiltFont {
        /** Tables of printers and old screens that browsers do not read, and the signature a rewrite breaks. */
        private static final String[] DROPPED_TABLES = {"DSIG", "hdmx", "VDMX", "LTSH", "PCLT"};

        private final byte[] data;

        BuiltFont(byte[] data) {
            this.data = data;
        }

        /**
         * The font without the tables a web font does not need. A file that is not a single TrueType or
         * OpenType font (a collection, say) is kept as it is.
         */
        public BuiltFont subset() {
            if (data.length < 12) {
                return this;
            }
            ByteBuffer in = ByteBuffer.wrap(data);
            int version = in.getInt(0);
            if (version != 0x00010000 && version != 0x4F54544F && version != 0x74727565) {
                return this;
            }
            // numTables is an unsigned 16-bit field at offset 4. Each table record is 16 bytes
            // after the 12-byte header, so a file shorter than its record list is kept unchanged.
            int numTables = in.getShort(4) & 0xFFFF;
            if (data.length < 12 + numTables * 16) {
                return this;
            }
            List<int[]> kept = new ArrayList<int[]>();
            List<String> tags = new ArrayList<String>();
            for (int i = 0; i < numTables; i++) {
                int entry = 12 + i * 16;
                // A table record holds the tag at 0, the checksum at 4, the offset at 8 and the
                // length at 12.
                String tag = new String(data, entry, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
                int offset = in.getInt(entry + 8);
                int length = in.getInt(entry + 12);
                // Dropped tables are skipped before the bounds check, so a bad record of a dropped
                // table does not stop the subset.
                if (Arrays.asList(DROPPED_TABLES).contains(tag)) {
                    continue;
                }
                // A kept table reaching past the file keeps the whole font as it is. The sum is
                // taken as a long so that offset plus length cannot overflow.
                if (offset < 0 || length < 0 || (long) offset + length > data.length) {
                    return this;
                }
                kept.add(new int[] {offset, length});
                tags.add(tag);
            }
            // When nothing was dropped, the same object is returned instead of rewriting an
            // identical file.
            if (kept.size() == numTables) {
                return this;
            }
            return new BuiltFont(write(version, tags, kept));
        }

        private byte[] write(int version, List<String> tags, List<int[]> tables) {
            int count = tables.size();
            int searchRange = 1;
            int entrySelector = 0;
            // searchRange is 16 times the largest power of two not above count, and entrySelector
            // is its log2. rangeShift is count*16 minus searchRange; for example, 11 tables give
            // 128, 3 and 48.
            while (searchRange * 2 <= count) {
                searchRange *= 2;
                entrySelector++;
            }
            searchRange *= 16;
            int headerLength = 12 + count * 16;
            int total = headerLength;
            for (int[] t : tables) {
                // Each table is padded to a 4-byte boundary; for example, a 13-byte table takes 16
                // bytes.
                total += (t[1] + 3) & ~3;
            }
            ByteBuffer out = ByteBuffer.allocate(total);
            out.putInt(version);
            out.putShort((short) count);
            out.putShort((short) searchRange);
            out.putShort((short) entrySelector);
            out.putShort((short) (count * 16 - searchRange));
            int offset = headerLength;
            int headOffset = -1;
            for (int i = 0; i < count; i++) {
                int[] t = tables.get(i);
                byte[] table = Arrays.copyOfRange(data, t[0], t[0] + t[1]);
                // The head table's checkSumAdjustment (bytes 8 to 11) must be zero when its
                // checksum and the whole-file sum are taken. Its position is kept so it can be
                // filled in at the end.
                if ("head".equals(tags.get(i)) && table.length >= 12) {
                    Arrays.fill(table, 8, 12, (byte) 0);
                    headOffset = offset;
                }
                out.put(12 + i * 16, tags.get(i).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
                out.putInt(12 + i * 16 + 4, (int) FontTable.calculateChecksum(table));
                out.putInt(12 + i * 16 + 8, offset);
                out.putInt(12 + i * 16 + 12, table.length);
                // Table data goes at absolute positions after the directory, in the order of the
                // kept records. Padding bytes stay zero from allocate.
                out.position(offset);
                out.put(table);
                offset += (table.length + 3) & ~3;
            }
            byte[] result = out.array();
            if (headOffset >= 0) {
                // checkSumAdjustment is 0xB1B0AFBA minus the checksum of the whole file. It is
                // written last because it depends on every byte.
                ByteBuffer.wrap(result).putInt(headOffset + 8, (int) (0xB1B0AFBAL - FontTable.calculateChecksum(result)));
            }
            return result;
        }

        /** The font file as a stream. */
        public ContentStream toStream() {
            return new FontStream(data);
        }
    }
}
