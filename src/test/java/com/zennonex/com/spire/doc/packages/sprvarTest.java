/*
 * Checks sprvar, which reads an ICC profile from a sprxif stream, against the sRGB profile that
 * java.awt.color supplies. Each test first loads the stream with spr___34289. It then reads the
 * parsed header through spr___5499 and looks up tags by signature through spr___34291. Expected
 * values come straight from the profile bytes or the ICC_Profile API. Corrupting the signature
 * must make the load throw spryyq.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;
import java.nio.ByteBuffer;
import org.junit.jupiter.api.Test;

class sprvarTest {

    /** A profile stream over a byte array. */
    private static sprxif streamOf(byte[] data) {
        ByteArrayStream inner = new ByteArrayStream(data);
        // Read-only adapter: length, position, seek and read all delegate to the ByteArrayStream,
        // while write throws, so any write by the reader would fail the test.
        return new sprxif() {
            public boolean canRead() { return true; }
            public boolean canSeek() { return true; }
            public boolean canWrite() { return false; }
            public long getLength() { return inner.getLength(); }
            public void setLength(long value) { inner.setLength(value); }
            public long getPosition() { return inner.getPosition(); }
            public void setPosition(long value) { inner.setPosition(value); }
            public long seek(long offset, int origin) { return inner.seek(offset, origin); }
            public int read(byte[] buffer, int offset, int count) { return inner.read(buffer, offset, count); }
            public void write(byte[] buffer, int offset, int count) { throw new UnsupportedOperationException(); }
            public void flush() { }
        };
    }

    @Test
    void readsTheHeaderAndTagTableOfTheSrgbProfile() {
        ICC_Profile profile = ICC_Profile.getInstance(ColorSpace.CS_sRGB);
        byte[] data = profile.getData();
        ByteBuffer raw = ByteBuffer.wrap(data);

        sprvar reader = new sprvar();
        reader.spr___34289(streamOf(data));
        sprfzq header = reader.spr___5499();

        assertEquals(data.length, header.spr︴);
        assertEquals(ICC_Profile.icSigDisplayClass, header.spr__);
        assertEquals(ICC_Profile.icSigRgbData, header.spr__16);
        assertEquals(ICC_Profile.icSigXYZData, header.spr__14);
        assertEquals(0x61637370L, header.spr__11);
        // Only the top 8 bits of spr__13 are compared with the major version.
        assertEquals(profile.getMajorVersion(), (int) (header.spr__13 >>> 24));
        // Bytes 24 and 25 are read as an unsigned 16-bit value, so a sign-extended field would not
        // match.
        assertEquals(raw.getShort(24) & 0xFFFF, header.spr__7.spr__3);
        assertEquals(raw.getInt(64), header.spr__6);
        // the D50 illuminant of the connection space
        assertEquals(0.9642, header.spr__12.spr_, 1e-3);
        assertEquals(1.0, header.spr__12.spr__3, 1e-3);
        assertEquals(0.8249, header.spr__12.spr__2, 1e-3);

        // Offset 128 holds the tag count, and the 12-byte entries that start at 132 each begin
        // with a signature. Every listed signature must resolve to a tag.
        int count = raw.getInt(128);
        for (int i = 0; i < count; i++) {
            int signature = raw.getInt(132 + 12 * i);
            assertNotNull(reader.spr___34291(signature), Integer.toHexString(signature));
        }
        assertNotNull(profile.getData(ICC_Profile.icSigRedColorantTag));
        assertNotNull(reader.spr___34291(ICC_Profile.icSigRedColorantTag));
        assertNull(reader.spr___34291(0x6E6F6E65)); // "none", not in the table
    }

    @Test
    void rejectsDataWithoutTheProfileSignature() {
        byte[] data = ICC_Profile.getInstance(ColorSpace.CS_sRGB).getData();
        // Byte 36 lies in the header's profile signature field, so overwriting it must make
        // spr___34289 throw rather than return.
        data[36] = 'x';
        assertThrows(spryyq.class, () -> new sprvar().spr___34289(streamOf(data)));
    }
}
