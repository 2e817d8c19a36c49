package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.jupiter.api.Test;

/** Reads the hhea table of DejaVu Sans (fonts-dejavu-core); expected values read by hand from the file. */
class HorizontalHeaderTableTest {

    /**
     * The test reads an installed system font and fails if that file is absent.
     */
    static final String FONT = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";

    /** The offset and length of the table with the given tag, from the table directory. */
    static long[] tableRecord(byte[] font, String tag) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(font);
        // numTables is an unsigned 16-bit value at offset 4 of the offset table.
        int count = b.getShort(4) & 0xFFFF;
        for (int i = 0; i < count; i++) {
            // Table records follow the 12-byte offset table and take 16 bytes each: tag, checksum,
            // offset, length. The second record, for example, starts at 28.
            int rec = 12 + 16 * i;
            if (new String(font, rec, 4, java.nio.charset.StandardCharsets.US_ASCII).equals(tag)) {
                // Offset and length are unsigned 32-bit values, so they are masked into longs to
                // keep them from going negative.
                return new long[] {b.getInt(rec + 8) & 0xFFFFFFFFL, b.getInt(rec + 12) & 0xFFFFFFFFL};
            }
        }
        // A missing tag fails the test with the tag as its message.
        throw new AssertionError(tag);
    }

    @Test
    void readsTheHorizontalHeaderAndWritesItBack() throws Exception {
        byte[] font = Files.readAllBytes(Paths.get(FONT));
        long[] rec = tableRecord(font, "hhea");
        // The hhea table has a fixed size of 36 bytes.
        assertEquals(36, rec[1]);
        HorizontalHeaderTable hhea = new HorizontalHeaderTable(new TableContext(), 0, rec[0], rec[1]);
        hhea.readTable(new FontReader(font));
        assertEquals(1901, hhea.getAscender());
        assertEquals(-483, hhea.getDescender());
        assertEquals(0, hhea.getLineGap());
        assertEquals(3838, hhea.getAdvanceWidthMax());
        assertEquals(6238, hhea.getNumberOfHMetrics());

        // A changed table is serialised anew, in the field order of the format.
        hhea.setModified(true);
        // Single-element arrays serve as out-parameters for the bytes, the length and the
        // checksum.
        byte[][] bytes = new byte[1][];
        long[] length = new long[1];
        long[] checksum = new long[1];
        hhea.writeTable(bytes, length, checksum);
        assertEquals(36, length[0]);
        // The written bytes hold only this table, so it is read back from offset 0.
        HorizontalHeaderTable back = new HorizontalHeaderTable(new TableContext(), 0, 0, 36);
        back.readTable(new FontReader(bytes[0]));
        assertEquals(1901, back.getAscender());
        assertEquals(-483, back.getDescender());
        assertEquals(3838, back.getAdvanceWidthMax());
        assertEquals(6238, back.getNumberOfHMetrics());
    }
}
