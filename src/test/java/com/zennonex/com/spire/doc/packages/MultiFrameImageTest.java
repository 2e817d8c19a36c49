/*
 * Tests MultiFrameImage through round trips with javax.imageio's TIFF plugin. ImageIO writes a
 * TIFF, TiffDecoder or TiffReader reads it, MultiFrameImage wraps the frames and may resize or
 * rearrange them, and writeTo writes them into a MemoryStream that ImageIO reads back to compare
 * pixels, sizes and EXIF fields. Other tests check frame ownership: inserting or adding a frame
 * makes the image its parent, and a removed frame may join a second image. tiffReader and
 * exifFields are the ImageIO side of the comparisons.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriter;
import javax.imageio.plugins.tiff.ExifParentTIFFTagSet;
import javax.imageio.plugins.tiff.ExifTIFFTagSet;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;
import javax.imageio.plugins.tiff.TIFFTag;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;
import org.junit.jupiter.api.Test;

class MultiFrameImageTest {

    /** A decoded TIFF frame halved in size and written again holds every second pixel. */
    @Test
    void resizedFrameIsWrittenBack() throws Exception {
        BufferedImage source = new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 6; x++) {
                // Red grows by 40 per column and green by 60 per row, with blue fixed at 200, so
                // every pixel differs: (2,1) is 0x503CC8, and a wrong sample position shows up.
                source.setRGB(x, y, (x * 40) << 16 | (y * 60) << 8 | 200);
            }
        }
        ByteArrayOutputStream tiff = new ByteArrayOutputStream();
        ImageIO.write(source, "tiff", tiff);
        TiffDecoder decoder = new TiffDecoder();
        decoder.load(new MemoryStream(tiff.toByteArray()));
        MultiFrameImage image = new MultiFrameImage(decoder.getFirstFrame());
        // Halves 6×4 to 3×2; the checks below expect, for example, output (1,1) to equal source
        // (2,2).
        image.resize(3, 2, 0);
        MemoryStream out = new MemoryStream();
        image.writeTo(out);

        BufferedImage written = ImageIO.read(new ByteArrayInputStream(out.toArray()));
        assertEquals(3, written.getWidth());
        assertEquals(2, written.getHeight());
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 3; x++) {
                assertEquals(source.getRGB(2 * x, 2 * y), written.getRGB(x, y), "pixel " + x + "," + y);
            }
        }
    }

    /** A frame inserted without a parent belongs to the image: it can be made primary and removed again. */
    @Test
    void insertedFrameBelongsToTheImage() throws Exception {
        ImageFrame first = firstFrameOfABlankTiff();
        MultiFrameImage image = new MultiFrameImage(first);
        // The copy has no parent yet, so insertChild can claim it for this image.
        ImageFrame inserted = ImageFrame.copyOf(first);
        image.insertChild(0, inserted);
        // With no assertion on the calls that follow, any exception from setPrimary or removeChild
        // on the inserted frame fails the test.
        assertEquals(image, inserted.getParent());
        image.setPrimary(inserted);
        image.setPrimary(first);
        image.removeChild(inserted);
    }

    /** A frame removed from one image can be added to another. */
    @Test
    void removedFrameCanJoinAnotherImage() throws Exception {
        ImageFrame first = firstFrameOfABlankTiff();
        MultiFrameImage image = new MultiFrameImage(first);
        ImageFrame second = ImageFrame.copyOf(first);
        ImageFrame third = ImageFrame.copyOf(first);
        image.addChild(second);
        image.addChild(third);
        // After second is removed the frames are first and third, so index 1 is third; both
        // removed frames are then free to join other.
        image.removeChild(second);
        image.removeChildAt(1);
        // other starts with a copy of its own, so neither of the moved frames is its first frame.
        MultiFrameImage other = new MultiFrameImage(ImageFrame.copyOf(first));
        other.addChild(second);
        other.addChild(third);
        assertEquals(other, second.getParent());
        assertEquals(other, third.getParent());
    }

    /**
     * Writes a 4×3 all-black RGB image as TIFF and decodes it with TiffDecoder; each ownership
     * test copies this first frame.
     */
    private static ImageFrame firstFrameOfABlankTiff() throws Exception {
        ByteArrayOutputStream tiff = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "tiff", tiff);
        TiffDecoder decoder = new TiffDecoder();
        decoder.load(new MemoryStream(tiff.toByteArray()));
        return decoder.getFirstFrame();
    }

    /**
     * Returns an ImageIO TIFF reader set on the given bytes; callers read pages by index or take
     * their metadata.
     */
    private static ImageReader tiffReader(byte[] data) throws Exception {
        ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(data));
        ImageReader reader = ImageIO.getImageReadersByFormatName("tiff").next();
        reader.setInput(in);
        return reader;
    }

    /** Reads the TIFF with TiffReader and writes all its pages again. */
    private static void readAndWriteBack(byte[] tiff, MemoryStream out) {
        // Goes through TiffReader.load and getFrames, so every page, not only the first, reaches
        // writeTo.
        new MultiFrameImage(TiffReader.load(new MemoryStream(tiff)).getFrames()).writeTo(out);
    }

    /** Each page of a multi-page TIFF is written back with its own pixels, also when an earlier page has its size. */
    @Test
    void everyPageKeepsItsOwnPixels() throws Exception {
        // The third page repeats the first page's 7×5 size, and its blue value, 220 against 20, is
        // what tells their pixels apart.
        int[][] sizes = {{7, 5}, {12, 9}, {7, 5}};
        BufferedImage[] pages = new BufferedImage[3];
        ByteArrayOutputStream tiff = new ByteArrayOutputStream();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        try (ImageOutputStream ios = ImageIO.createImageOutputStream(tiff)) {
            writer.setOutput(ios);
            // A sequence write stores the three images as separate pages of one TIFF.
            writer.prepareWriteSequence(null);
            for (int p = 0; p < 3; p++) {
                pages[p] = new BufferedImage(sizes[p][0], sizes[p][1], BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < sizes[p][1]; y++) {
                    for (int x = 0; x < sizes[p][0]; x++) {
                        pages[p].setRGB(x, y, (x * 30) << 16 | (y * 25) << 8 | (p * 100 + 20));
                    }
                }
                writer.writeToSequence(new IIOImage(pages[p], null, null), null);
            }
            writer.endWriteSequence();
        }
        MemoryStream out = new MemoryStream();
        readAndWriteBack(tiff.toByteArray(), out);

        // Index 2 is the third page; only its 7×5 area is compared with the source.
        BufferedImage page3 = tiffReader(out.toArray()).read(2);
        for (int y = 0; y < 5; y++) {
            for (int x = 0; x < 7; x++) {
                assertEquals(pages[2].getRGB(x, y), page3.getRGB(x, y), "pixel " + x + "," + y);
            }
        }
    }

    /** The EXIF fields of a page are written back in its EXIF directory. */
    @Test
    void exifFieldsAreWrittenBack() throws Exception {
        // The EXIF directory holds three fields of different TIFF types, undefined bytes, one
        // rational and one ASCII string, so each value encoding is compared.
        TIFFDirectory exif = new TIFFDirectory(new javax.imageio.plugins.tiff.TIFFTagSet[] {ExifTIFFTagSet.getInstance()}, null);
        ExifTIFFTagSet tags = ExifTIFFTagSet.getInstance();
        exif.addTIFFField(new TIFFField(tags.getTag(ExifTIFFTagSet.TAG_EXIF_VERSION), TIFFTag.TIFF_UNDEFINED, 4,
                new byte[] {'0', '2', '3', '0'}));
        exif.addTIFFField(new TIFFField(tags.getTag(ExifTIFFTagSet.TAG_EXPOSURE_TIME), TIFFTag.TIFF_RATIONAL, 1,
                new long[][] {{1, 250}}));
        exif.addTIFFField(new TIFFField(tags.getTag(ExifTIFFTagSet.TAG_DATE_TIME_ORIGINAL), TIFFTag.TIFF_ASCII, 1,
                new String[] {"2020:01:02 03:04:05"}));
        BufferedImage source = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        // The root directory starts from the writer's default metadata for this image type and
        // then gets a pointer field whose value is the EXIF directory, written as a sub-directory.
        TIFFDirectory root = TIFFDirectory.createFromMetadata(writer.getDefaultImageMetadata(
                new javax.imageio.ImageTypeSpecifier(source), writer.getDefaultWriteParam()));
        root.addTIFFField(new TIFFField(ExifParentTIFFTagSet.getInstance().getTag(ExifParentTIFFTagSet.TAG_EXIF_IFD_POINTER),
                TIFFTag.TIFF_LONG, 1L, exif));
        ByteArrayOutputStream tiff = new ByteArrayOutputStream();
        try (ImageOutputStream ios = ImageIO.createImageOutputStream(tiff)) {
            writer.setOutput(ios);
            writer.write(new IIOImage(source, null, root.getAsMetadata()));
        }
        MemoryStream out = new MemoryStream();
        readAndWriteBack(tiff.toByteArray(), out);

        // Both files are read the same way by ImageIO, and fields are compared in the order
        // getTIFFFields returns them by tag number, type, count and each value as text.
        TIFFField[] expected = exifFields(tiff.toByteArray());
        TIFFField[] written = exifFields(out.toArray());
        // Makes sure the source really holds three fields, so two empty lists cannot pass.
        assertEquals(3, expected.length);
        assertEquals(expected.length, written.length);
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i].getTagNumber(), written[i].getTagNumber());
            assertEquals(expected[i].getType(), written[i].getType());
            assertEquals(expected[i].getCount(), written[i].getCount());
            for (int k = 0; k < expected[i].getCount(); k++) {
                assertEquals(expected[i].getValueAsString(k), written[i].getValueAsString(k));
            }
        }
    }

    /** The fields of the first page's EXIF directory as javax.imageio reads them. */
    private static TIFFField[] exifFields(byte[] data) throws Exception {
        // Takes image 0's metadata, finds the EXIF pointer field and returns the fields of the
        // directory it points to.
        TIFFDirectory root = TIFFDirectory.createFromMetadata(tiffReader(data).getImageMetadata(0));
        return ((TIFFDirectory) root.getTIFFField(ExifParentTIFFTagSet.TAG_EXIF_IFD_POINTER).getDirectory()).getTIFFFields();
    }
}
