/*
 * Parses a hand-built little-endian record table, writes it back through write into a fresh
 * ByteArrayStream and parses that output again, so the checks pass only if reading and writing
 * agree on the layout of the header and of each entry.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class RecordTableTest {

    /** An entry of one reference; its names are of an even number of characters, so need no padding. */
    private static byte[] entry(String name, String dataSpace) {
        byte[] n = name.getBytes(StandardCharsets.UTF_16LE);
        byte[] d = dataSpace.getBytes(StandardCharsets.UTF_16LE);
        // The 20 fixed bytes are five ints: the entry length, the reference count 1, a 0 and the
        // two string byte lengths; "Ab" and "Cd" give 20 + 4 + 4 = 28.
        ByteBuffer b = ByteBuffer.allocate(20 + n.length + d.length).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(b.capacity()).putInt(1).putInt(0).putInt(n.length).put(n).putInt(d.length).put(d);
        return b.array();
    }

    @Test
    void tableWithALongerHeaderReadsBackAfterWriting() {
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        byte[] header = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putInt(12).putInt(2).putInt(0).array();
        in.writeBytes(header);
        in.writeBytes(entry("EncryptedPackage", "StrongEncryptionDataSpace1"));
        in.writeBytes(entry("Ab", "Cd"));
        RecordTable table = new RecordTable(new ByteArrayStream(in.toByteArray()));

        ByteArrayStream out = new ByteArrayStream();
        table.write(out);
        // Rewinds so that the second parse reads the written bytes from their start.
        out.setPosition(0);
        RecordTable again = new RecordTable(out);

        assertEquals(2, again.getItems().size());
        assertEquals("EncryptedPackage", again.getItems().get_Item(0).names.get(0));
        assertEquals("StrongEncryptionDataSpace1", again.getItems().get_Item(0).dataSpaceName);
        assertEquals("Cd", again.getItems().get_Item(1).dataSpaceName);
    }
}
