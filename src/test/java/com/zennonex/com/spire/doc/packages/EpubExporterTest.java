package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zennonex.com.spire.doc.Document;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class EpubExporterTest {

    /**
     * The export stops at the first entry whose name is hidden; the entry written before it, which
     * announces the media type, is then written out alone and must be stored, not deflated.
     */
    @Test
    void theMediaTypeEntryIsStoredUncompressed() throws Exception {
        EpubExporter exporter = new EpubExporter();
        assertThrows(IllegalArgumentException.class, () -> exporter.export(new ByteArrayStream(), new Document()));
        Field field = EpubExporter.class.getDeclaredField("archive");
        field.setAccessible(true);
        ByteArrayStream out = new ByteArrayStream();
        ((ZipArchive) field.get(exporter)).writeArchive(out, false);
        byte[] bytes = out.toByteArray();

        assertEquals(0, (bytes[8] & 0xff) | (bytes[9] & 0xff) << 8); // compression method of the first local header
        int nameLength = (bytes[26] & 0xff) | (bytes[27] & 0xff) << 8;
        assertEquals("application/epub+zip", new String(bytes, 30 + nameLength, 20, StandardCharsets.US_ASCII));
    }
}
