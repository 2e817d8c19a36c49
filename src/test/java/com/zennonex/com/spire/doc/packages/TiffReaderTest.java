/*
 * Checks TiffReader against javax.imageio. A TIFF written by ImageIO is read both by ImageIO's own
 * reader and by TiffReader, and each tag's type, count and first value must agree. Further cases
 * cover an unknown byte order mark and a hand-built file whose GPS directory is reached through a
 * pointer.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;
import javax.imageio.stream.ImageInputStream;
import org.junit.jupiter.api.Test;

class TiffReaderTest {

    private static byte[] tiff() throws Exception {
        BufferedImage image = new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 2, 0x123456);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "tiff", out);
        return out.toByteArray();
    }

    /** The fields javax.imageio reads from the first directory, by tag. */
    private static Map<Integer, TIFFField> oracle(byte[] data) throws Exception {
        ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(data));
        ImageReader reader = ImageIO.getImageReadersByFormatName("tiff").next();
        reader.setInput(in);
        // TIFFDirectory.createFromMetadata turns the first image's metadata into fields, which are
        // keyed here by tag number.
        TIFFDirectory dir = TIFFDirectory.createFromMetadata(reader.getImageMetadata(0));
        Map<Integer, TIFFField> fields = new HashMap<>();
        for (TIFFField f : dir.getTIFFFields()) {
            fields.put(f.getTagNumber(), f);
        }
        return fields;
    }

    @Test
    void readsTheFirstDirectoryOfATiffWrittenByImageIo() throws Exception {
        byte[] data = tiff();
        Map<Integer, TIFFField> expected = oracle(data);

        ByteReader reader = TiffReader.readHeader(new ByteArrayStream(data), true);
        // Offset 4 of a TIFF header holds the first directory's offset, so the reader seeks there,
        // reads that offset and then seeks to the directory.
        reader.seek(4, 0);
        reader.seek(reader.readUInt32(), 0);
        TagField[] tags = TiffReader.readTags(reader);

        // The sizes are compared first; each read tag must then have an ImageIO field with the
        // same type and count.
        assertEquals(expected.size(), tags.length);
        for (TagField tag : tags) {
            TIFFField want = expected.get(tag.getTag());
            assertNotNull(want, "tag " + tag.getTag());
            assertEquals(want.getType(), tag.getType(), "type of " + tag.getTag());
            assertEquals(want.getCount(), tag.getCount(), "count of " + tag.getTag());
            // Only the first value of each array type is compared; other field classes are checked
            // on type and count alone.
            if (tag instanceof IntArrayTagField) {
                assertEquals(want.getAsInt(0), ((IntArrayTagField) tag).getValues()[0]);
            } else if (tag instanceof LongArrayTagField) {
                assertEquals(want.getAsLong(0), ((LongArrayTagField) tag).getValues()[0]);
            } else if (tag instanceof RationalTagField) {
                assertEquals(want.getAsDouble(0), ((RationalTagField) tag).getValues()[0].doubleValue(), 1e-9);
            }
        }
        ImageFileDirectory ifd = new ImageFileDirectory(tags);
        assertEquals(7, ifd.getImageWidth());
        assertEquals(5, ifd.getImageHeight());
    }

    @Test
    void rejectsAWrongByteOrderMarkOnlyWhenStrict() {
        // XX is neither II nor MM, so the mark is unknown: lax reading returns null and strict
        // reading throws.
        byte[] data = {'X', 'X', 42, 0, 8, 0, 0, 0};
        assertNull(TiffReader.readHeader(new ByteArrayStream(data), false));
        assertThrows(RuntimeException.class, () -> TiffReader.readHeader(new ByteArrayStream(data), true));
    }

    @Test
    void readsTheGpsDirectoryOfAPointerStoredAsLong() {
        // The 44 bytes are the 8-byte header followed by two directories of 2 + 12 + 4 = 18 bytes
        // each, the first at 8 and the second at 8 + 18 = 26.
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'I').put((byte) 'I').putShort((short) 42).putInt(8);
        // first directory: one GPS info pointer (tag 34853, LONG, count 1) to the directory at 26
        b.putShort((short) 1).putShort((short) 34853).putShort((short) 4).putInt(1).putInt(26).putInt(0);
        // GPS directory: the version (tag 0, BYTE, count 4)
        b.putShort((short) 1).putShort((short) 0).putShort((short) 1).putInt(4).put(new byte[] {2, 3, 0, 0}).putInt(0);

        ByteReader reader = TiffReader.readHeader(new ByteArrayStream(b.array()), true);
        TagField[] tags = TiffReader.readMetadata(reader).getEntries();

        // readMetadata follows the pointer, so the pointer tag and the GPS version tag come back
        // in that order, and version byte 1 is 3.
        assertEquals(2, tags.length);
        assertEquals(34853, tags[0].getTag());
        assertEquals(0, tags[1].getTag());
        assertEquals(3, ((ByteArrayTagField) tags[1]).getData()[1]);
    }
}
