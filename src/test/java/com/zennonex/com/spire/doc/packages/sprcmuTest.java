/*
 * Checks that sprcmu writes a version string set through spr___504 as UTF-16LE followed by a
 * two-byte zero, by searching the bytes spr___14080 produces.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class sprcmuTest {

    /** VS_VERSIONINFO strings are UTF-16LE, counted in words and ended by a zero word. */
    @Test
    void versionStringIsWrittenAsUtf16() {
        MemoryStream memory = new MemoryStream();
        // Forwards every write into memory so the output can be inspected afterwards.
        sprxif out = new EntryStream(memory) {
            @Override
            public void write(byte[] buffer, int offset, int count) {
                memory.write(buffer, offset, count);
            }
        };
        sprcmu info = new sprcmu(0, 0, false);
        info.spr___504("Zen 1.0");
        info.spr___14080(out);
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.writeBytes("Zen 1.0".getBytes(StandardCharsets.UTF_16LE));
        expected.writeBytes(new byte[] {0, 0});
        // ISO-8859-1 maps each byte to exactly one char, so a substring search here acts as a
        // search for the byte sequence.
        String written = new String(memory.toArray(), StandardCharsets.ISO_8859_1);
        assertTrue(written.contains(new String(expected.toByteArray(), StandardCharsets.ISO_8859_1)));
    }
}
