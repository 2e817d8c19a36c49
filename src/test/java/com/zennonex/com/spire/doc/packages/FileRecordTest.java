/*
 * Reads a hand-built 18-byte WMF header into FileRecord, checks what each getter returns, writes
 * the record back at an offset and compares the bytes. It also checks that readFrom throws
 * InvalidFormatException for an unknown type value or a header size other than 9.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class FileRecordTest {

    /**
     * A WMF META_HEADER ([MS-WMF] 2.3.2.2), worked out by hand: Type 1 (memory metafile),
     * HeaderSize 9 words, Version 0x0300, Size 0x56 words, NumberOfObjects 2, MaxRecord 10 words,
     * NumberOfMembers 0.
     */
    private static final byte[] HEADER = {
        0x01, 0x00, 0x09, 0x00, 0x00, 0x03, 0x56, 0x00, 0x00, 0x00,
        0x02, 0x00, 0x0A, 0x00, 0x00, 0x00, 0x00, 0x00
    };

    @Test
    void readsAndWritesTheEighteenByteHeader() {
        FileRecord record = new FileRecord();
        // readFrom returns the offset just past the header, 0 + 18.
        assertEquals(18, record.readFrom(HEADER, 0));
        // The getters do not follow the header's field names: getVersion gives the Type 1, getType
        // the Version 0x0300, getFlags the Size 0x56, getKind the object count 2 and getLastOffset
        // the MaxRecord 10.
        assertEquals(1, record.getVersion());
        assertEquals(0x0300, record.getType());
        assertEquals(0x56, record.getFlags());
        assertEquals(2, record.getKind());
        assertEquals(10, record.getLastOffset());
        assertEquals(18, record.getSize());

        byte[] out = new byte[20];
        // writeTo likewise returns its end offset, 1 + 18 = 19, so the header fills bytes 1 to 18
        // of the 20-byte buffer.
        assertEquals(19, record.writeTo(out, 1));
        byte[] written = new byte[18];
        System.arraycopy(out, 1, written, 0, 18);
        assertArrayEquals(HEADER, written);
    }

    @Test
    void rejectsUnknownTypeAndShortHeader() {
        byte[] badType = HEADER.clone();
        badType[0] = 3;
        assertThrows(InvalidFormatException.class, () -> new FileRecord().readFrom(badType, 0));
        byte[] shortHeader = HEADER.clone();
        // Byte 2 is the low byte of HeaderSize, so the header now claims 8 words instead of 9.
        shortHeader[2] = 8;
        assertThrows(InvalidFormatException.class, () -> new FileRecord().readFrom(shortHeader, 0));
    }
}
