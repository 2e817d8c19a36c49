/*
 * Static helpers that recognise image and metafile formats from their leading bytes, read pixel
 * size and resolution, rebuild BMP and WMF byte layouts, and edit bitmaps pixel by pixel (raster
 * ops, alpha, soft masks, resize, crop). Most byte-array methods wrap the array in a
 * ByteArrayStream, call the stream overload and close the stream in a finally block. The probe
 * methods read forward and do not rewind. So detectImageTypeFromStream and
 * detectImageType(SeekableStream) save the position, run their probes in a fixed order, restore
 * the position after each one and return the first match; readSizeByType and
 * readImageInfo(SeekableStream, ImageFormat) likewise restore it around a per-type reader. No
 * mutable state is shared: the static fields are constants and the read-only CHUNK_MATCHER.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.graphics.PdfImage;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class ImageUtils {
    public static final int DEFAULT_PRINT_DPI = 300;
    /**
     * Fallback resolution that setBitmapResolution and setResolution use for zero or negative
     * values, and the base resolution that resizeImage scales pixel sizes against.
     */
    public static final float SCREEN_DPI = 96f;
    private static final double INCHES_PER_METER = 39.37007874015748;
    /**
     * Shared read-only matcher that readGifSize asks for the index of each chunk type: 0, 1 and 2
     * select the size, resolution and stop cases, and any other result just skips the chunk.
     */
    private static final KeywordTable CHUNK_MATCHER = new KeywordTable("", "", "");

    /**
     * Returns true only when imageType is Wmf or Emf; every other value, None included, gives
     * false. isBitmapTypeBytes feeds it the result of detectImageType, where Wmf comes from the
     * cursor or WMF probe and Emf from isIcoHeaderStream.
     */
    public static boolean isBitmapType(ImageType imageType) {
        if (imageType != ImageType.Wmf) {
            if (imageType != ImageType.Emf) {
                return false;
            }
        }
        return true;
    }

    /**
     * Goes through readPngSize, so TiffInfo parses the bytes and supplies the width, height and
     * both resolutions.
     */
    public static ImageSize readSizeFromBytes(byte[] imageBytes) {
        return ImageUtils.readPngSize(new ByteArrayStream(imageBytes));
    }

    /**
     * Delegates to TiffInfo.isTiffStream. Any exception it throws is printed and reported as
     * false, so unreadable input gives false instead of an error. detectImageTypeFromStream maps a
     * true result to ImageType.Tiff.
     */
    public static boolean isPngStream(SeekableStream stream) {
        try {
            return TiffInfo.isTiffStream(stream);
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Skips five 16-bit words (10 bytes) and tests the word at offset 10 after swapping its two
     * bytes: 0x111 matches at once, and 0x11 matches only when the next swapped word is 0x2FF.
     * isPcx runs the same test with ByteUtils.swapBytes, and detectImageTypeFromStream maps a
     * match to ImageType.Pict.
     */
    public static boolean isIconStream(SeekableStream stream) {
        StreamReader reader = new StreamReader(stream);
        reader.readShort();
        reader.readShort();
        reader.readShort();
        reader.readShort();
        reader.readShort();
        int type = ByteUtils.swapEndian(reader.readShort()) & 0xFFFF;
        if (type == 0x111) {
            return true;
        }
        if (type == 0x11 && (ByteUtils.swapEndian(reader.readShort()) & 0xFFFF) == 0x2FF) {
            return true;
        }
        return false;
    }

    /**
     * Runs isSignatureStream over the bytes and closes the stream in finally, even when the probe
     * throws.
     */
    public static boolean isSignatureBytes(byte[] data) {
        ByteArrayStream stream = new ByteArrayStream(data);
        try {
            return ImageUtils.isSignatureStream(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Opens the path through StreamFactory and decides by content with the same probes as for an
     * in-memory stream; unlike detectImageType(String), the file extension plays no part.
     */
    public static ImageType detectImageTypeAtPath(String path) {
        return ImageUtils.detectImageTypeFromStream(StreamFactory.openStream(path));
    }

    /**
     * Detects the type first, then reads the size for that type. An unrecognised array (type None)
     * still gets the fixed 100 by 100 pixel, 96 DPI default from readSizeByType.
     */
    public static ImageSize readSizeOfTypedBytes(byte[] imageBytes) {
        ImageType imageType = ImageUtils.detectImageType(imageBytes);
        return ImageUtils.readSizeOfBytesByType(imageBytes, imageType);
    }

    /**
     * Advances the scanner once, then tries two candidate strings produced by decoder calls; the
     * result is true as soon as the scanner matches either one. detectImageTypeFromStream runs
     * this probe last and maps a match to ImageType.Markup.
     */
    public static boolean isSignatureStream(SeekableStream stream) {
        StreamScanner scanner = new StreamScanner(stream);
        scanner.advance();
        String[] key = {ChromaKey.decode(""), Strings.decode("")};
        for (String k : key) {
            if (scanner.matches(k)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Skips the first word, then reads left, top, right and bottom as byte-swapped unsigned 16-bit
     * values. Width and height are absolute differences, so swapped corners still give positive
     * sizes. Example: left 10, right 0, top 0, bottom 20 give width 10 and height 20. readWmfSize
     * reads the same four words in the order top, left, bottom, right.
     */
    public static ImageSize readIconSize(SeekableStream imageStream) {
        int bottom;
        int left;
        int top;
        int right;
        StreamReader reader = new StreamReader(imageStream);
        reader.readShort();
        left = ByteUtils.swapEndian(reader.readShort()) & 0xFFFF;
        top = ByteUtils.swapEndian(reader.readShort()) & 0xFFFF;
        right = ByteUtils.swapEndian(reader.readShort()) & 0xFFFF;
        bottom = ByteUtils.swapEndian(reader.readShort()) & 0xFFFF;
        int height = MathUtils.abs(bottom - top);
        int width = MathUtils.abs(right - left);
        return ImageSize.ofBounds(top, left, bottom, right, height, width);
    }

    /**
     * Reads nine 16-bit units from the start: a type of 1 or 2, a header size of 9, three skipped
     * fields of 12 bytes in all, and a final word that must be 0. The 18-byte length guard covers
     * exactly those reads, so shorter input is rejected before any read. isIcon runs the same test
     * but accepts a type of 0 or 1.
     */
    public static boolean isCursorStream(SeekableStream imageStream) {
        if (imageStream.getLength() < 18) {
            return false;
        }
        StreamReader reader = new StreamReader(imageStream);
        int type = reader.readUnsignedShort();
        if (type != 1 && type != 2) {
            return false;
        }
        if (reader.readUnsignedShort() != 9) {
            return false;
        }
        reader.readUnsignedShort();
        reader.readInt();
        reader.readUnsignedShort();
        reader.readInt();
        if (reader.readUnsignedShort() != 0) {
            return false;
        }
        return true;
    }

    /**
     * Checks a BMP file header and the start of its info header without touching pixel data. Any
     * failing field returns false at once, and the stream is left wherever reading stopped. isBmp
     * repeats the same checks.
     */
    public static boolean isBmpStream(SeekableStream stream) {
        StreamReader reader = new StreamReader(stream);
        // 19778 is 0x4D42, the value isBmp names BMP_SIGNATURE; the mask keeps the 16-bit value
        // unsigned.
        long signature = ((long) (reader.readShort() & 0xFFFF)) & 0xFFFFFFFFL;
        if (signature != 19778L) {
            return false;
        }
        long fileSize = reader.readUInt32();
        reader.readUInt32();
        long dataOffset = reader.readUInt32();
        // A zero file size is accepted; otherwise the pixel data offset may not lie past it.
        // Example: size 1000 with offset 1078 returns false, while size 0 with offset 1078 passes.
        if ((fileSize & 0xFFFFFFFFL) != 0L && (dataOffset & 0xFFFFFFFFL) > (fileSize & 0xFFFFFFFFL)) {
            return false;
        }
        long headerSize = reader.readUInt32();
        // A 12-byte header is the short variant with 16-bit width and height and is accepted as
        // is; any other size below 16 is rejected.
        boolean coreHeader = headerSize == 12L;
        if (!coreHeader && (headerSize & 0xFFFFFFFFL) < (16L & 0xFFFFFFFFL)) {
            return false;
        }
        // Width and height are skipped: one 32-bit read covers the two 16-bit fields of the short
        // header, and two 32-bit reads cover the long one, so planes is read from the right offset
        // in both layouts.
        if (coreHeader) {
            reader.readUInt32();
        } else {
            reader.readInt();
            reader.readInt();
        }
        int planes = reader.readShort() & 0xFFFF;
        if ((planes & 0xFFFFFFFFL) != 1L) {
            return false;
        }
        int bpp = reader.readShort() & 0xFFFF;
        // Only 1, 4, 8, 16, 24 and 32 bits per pixel pass; a value such as 2 or 15 returns false.
        if ((bpp & 0xFFFFFFFFL) != 1L && (bpp & 0xFFFFFFFFL) != 4L && (bpp & 0xFFFFFFFFL) != 8L && (bpp & 0xFFFFFFFFL) != 16L && (bpp & 0xFFFFFFFFL) != 24L && (bpp & 0xFFFFFFFFL) != 32L) {
            return false;
        }
        return true;
    }

    /**
     * Drops the first 22 bytes whenever isWmfBytes accepts the array; 22 is the size of the header
     * that encodeWmfHeader and wrapInPlaceableWmf write. Other input is returned as the same array
     * object, not a copy. Example: an accepted 5022-byte array yields 5000 bytes.
     */
    public static byte[] stripPlaceableHeader(byte[] imageBytes) {
        if (ImageUtils.isWmfBytes(imageBytes)) {
            byte[] ret = new byte[imageBytes.length - 22];
            System.arraycopy(imageBytes, 22, ret, 0, ret.length);
            return ret;
        }
        return imageBytes;
    }

    /**
     * Builds a BitmapV4Header that keeps the source size, planes, image size, resolution and
     * colour counts. It forces 32 bits per pixel, compression 3 and sRGB, with 8-bit red, green
     * and blue masks and alpha in the top byte. Only the header changes; the caller's pixel bytes
     * are not converted.
     */
    private static BitmapInfoHeader toV4Header(BitmapInfoHeader sourceHeader) {

        BitmapV4Header v4 = new BitmapV4Header();

        v4.width = sourceHeader.width;
        v4.height = sourceHeader.height;
        v4.planes = sourceHeader.planes;
        v4.sizeImage = sourceHeader.sizeImage;
        v4.xPelsPerMeter = sourceHeader.xPelsPerMeter;
        v4.yPelsPerMeter = sourceHeader.yPelsPerMeter;
        v4.colorsUsed = sourceHeader.colorsUsed;
        v4.colorsImportant = sourceHeader.colorsImportant;
        v4.bitCount = 32;
        v4.compression = 3; // BI_BITFIELDS

        v4.setColorSpace(ColorSpaceTypes.SRGB);
        v4.setRedMask(0x00FF0000);
        v4.setGreenMask(0x0000FF00);
        v4.setBlueMask(0x000000FF);
        v4.setAlphaMask(0xFF000000L);

        return v4;
    }

    /**
     * Reads the info header at the current position, then header.getImageSize() bytes, then jumps
     * to start + headerLength and builds a BMP whose header is the 32-bit form from toV4Header.
     * The bytes read after the header go into assembleBmp's colour-table slot, and bmpLength more
     * bytes are copied from start + headerLength.
     */
    public static byte[] readBitmapWithHeader(StreamReader reader, int headerLength, int bmpLength) {
        int start = (int) reader.getStream().getPosition();
        BitmapInfoHeader header = BitmapInfoHeader.fromReader(reader);

        byte[] pixelData = reader.readBytes(header.getImageSize());

        // Repositioning makes the copy start at start + headerLength, however many bytes the
        // header read and the image-size read consumed.
        reader.getStream().setPosition(start + headerLength);

        BitmapInfoHeader v4 = ImageUtils.toV4Header(header);
        return ImageUtils.assembleBmp(v4, pixelData, reader, bmpLength);
    }

    /**
     * Reads the size with the reader chosen by imageType and puts the stream back where it was, so
     * probes and size reads can be chained on one stream. Some readers seek to a fixed offset
     * themselves (readBmpSize to 14, readLogicalSize to 6, readGifSize to 8); the others read from
     * the current position.
     */
    public static ImageSize readSizeByType(SeekableStream imageStream, ImageType imageType) {
        long pos = imageStream.getPosition();
        ImageSize size;
        switch (imageType) {
            default: {
                // Every type without its own case, such as None, Pdf and Markup, gets a fixed 100
                // by 100 pixel size at 96 DPI without reading the stream.
                size = ImageSize.of(100, 100, 96.0, 96.0);
                break;
            }
            case Jpeg: {
                size = ImageUtils.readJpegSize(imageStream);
                break;
            }
            case Emf:
            case Wmf: {
                // Both metafile types are measured by MetafileInfo through readDibSize.
                size = ImageUtils.readDibSize(imageStream);
                break;
            }
            case Bmp: {
                size = ImageUtils.readBmpSize(imageStream);
                break;
            }
            case Tiff: {
                // Tiff is parsed by TiffInfo through readPngSize.
                size = ImageUtils.readPngSize(imageStream);
                break;
            }
            case Pict: {
                // Pict uses the four byte-swapped bound words that readIconSize reads.
                size = ImageUtils.readIconSize(imageStream);
                break;
            }
            case Gif: {
                // Gif takes its size from the two words at offset 6 through readLogicalSize.
                size = ImageUtils.readLogicalSize(imageStream);
                break;
            }
            case Png: {
                // Png goes to the chunk walker readGifSize; as the last case it needs no break.
                size = ImageUtils.readGifSize(imageStream);
            }
        }
        // The saved position is restored for every case, undoing the reader's seeks.
        imageStream.setPosition(pos);
        return size;
    }

    /**
     * Detects the type with the probes of detectImageTypeFromStream, which restores the position,
     * then reads the size for that type from the same stream.
     */
    public static ImageSize readSizeDetected(SeekableStream imageStream) {
        ImageType type = ImageUtils.detectImageTypeFromStream(imageStream);
        return ImageUtils.readSizeByType(imageStream, type);
    }

    /**
     * Same flow as readBitmapWithHeader, except that the header read here is written back
     * unchanged instead of being converted to the 32-bit form; header and header2 are the same
     * object.
     */
    public static byte[] readDibWithHeader(StreamReader reader, int headerLength, int bmpLength) {
        BitmapInfoHeader header;
        int start = (int) reader.getStream().getPosition();
        BitmapInfoHeader header2 = header = new BitmapInfoHeader();
        header.read(reader);
        byte[] pixelData = reader.readBytes(header.getImageSize());
        // Jumping to start + headerLength decides where the copied bitmap bytes begin, whatever
        // the reads above consumed.
        reader.getStream().setPosition((long) (start + headerLength));
        return ImageUtils.assembleBmp(header2, pixelData, reader, bmpLength);
    }

    /**
     * Parses the stream as a metafile with MetafileInfo and truncates the bound width and height
     * to int; the resolution comes from the metafile's own DPI values.
     */
    public static ImageSize readDibSize(SeekableStream imageStream) {
        MetafileInfo info = new MetafileInfo(imageStream);
        return ImageSize.of((int) info.getBounds().getWidth(), (int) info.getBounds().getHeight(), info.getDpiX(), info.getDpiY());
    }

    /**
     * Prefixes imageBytes with a 22-byte header of eleven 16-bit words: the two key halves, a zero
     * handle, left, top, right and bottom, the DPI, two zero reserved words, and a checksum that
     * XORs the words before it. 52695 and 39622 are the low and high halves of 2596720087, the
     * first value isWmfStream checks.
     */
    public static byte[] encodeWmfHeader(byte[] imageBytes, ImageSize imageSize) {
        byte[] byArray;
        ByteArrayStream stream = new ByteArrayStream();
        try {
            BinaryWriter writer = new BinaryWriter(stream, CodePage.getAnsiInstance());
            // Worked checksum for zero bounds and 96 DPI: 52695 ^ 39622 = 0x5711, and XOR with 96
            // (0x60) gives 0x5771. The zero handle and reserved words leave it unchanged.
            int checksum = 0;
            checksum ^= 52695; // Key, low word
            writer.writeUnsignedShort(52695);
            checksum ^= 39622; // Key, high word
            writer.writeUnsignedShort(39622);
            checksum ^= 0;     // Handle
            writer.writeShort((short) 0);
            checksum ^= imageSize.getLeft();
            writer.writeShort((short) imageSize.getLeft());
            checksum ^= imageSize.getTop();
            writer.writeShort((short) imageSize.getTop());
            checksum ^= imageSize.getRight();
            writer.writeShort((short) imageSize.getRight());
            checksum ^= imageSize.getBottom();
            writer.writeShort((short) imageSize.getBottom());
            // The DPI is truncated to an int before both the checksum and the write, so 95.9 is
            // stored as 95.
            checksum ^= (int) imageSize.getDpi(); // DPI
            writer.writeShort((short) (int) imageSize.getDpi());
            checksum ^= 0;     // Reserved
            writer.writeShort((short) 0);
            writer.writeShort((short) 0);
            writer.writeUnsignedShort(checksum ^ 0); // Checksum
            writer.writeBytes(imageBytes);
            byArray = stream.toByteArray();
        } catch (Throwable throwable) {
            if (stream != null) {
                stream.close();
            }
            throw throwable;
        }
        if (stream != null) {
            stream.close();
        }
        return byArray;
    }

    public static ImageSize readLogicalSizeBytes(byte[] imageBytes) {
        ByteArrayStream stream = new ByteArrayStream(imageBytes);
        try {
            return ImageUtils.readLogicalSize(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    // Walks the chunk list that follows the 8-byte signature
    public static ImageSize readGifSize(SeekableStream stream) {
        // The reader and the direct seeks below share one stream, so a seek on stream moves where
        // the reader continues.
        JpegReader reader = null;
        try {
            reader = new JpegReader(stream);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The seek is absolute, so the walk ignores where the stream stood before.
        stream.setPosition(8L);
        int width = 0;
        int height = 0;
        double xDpi = 0.0;
        double yDpi = 0.0;
        boolean found = false;
        // The loop stops after a chunk sets found, or when the position reaches the stream's
        // length; a truncated chunk can push the position past the end, which also ends it.
        while (!found && stream.getPosition() < stream.getLength()) {
            long chunkSize = 0L;
            try {
                chunkSize = reader.readUInt32();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            String chunkType = null;
            try {
                // The 4 type bytes become a String in the platform default charset and are looked
                // up in CHUNK_MATCHER.
                chunkType = new String(reader.readBytes(4));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            switch (CHUNK_MATCHER.matchChunk(chunkType)) {
                case 0: {
                    try {
                        width = reader.readInt();
                        height = reader.readInt();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Stepping back 8 bytes returns to the start of the chunk data, so the shared
                    // skip below (chunk length plus 4) lands on the next chunk header. Example:
                    // length 13 skips 17 bytes from the data start.
                    stream.seek(-8L, 1);
                    break;
                }
                case 1: {
                    long resX = 0L;
                    try {
                        // Both 32-bit resolution values are masked to unsigned.
                        resX = reader.readUInt32() & 0xFFFFFFFFL;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    long resY = 0L;
                    try {
                        resY = reader.readUInt32() & 0xFFFFFFFFL;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    int resUnit = 0;
                    try {
                        resUnit = reader.readByte();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Unit 1 means pixels per meter
                    if (resUnit == 1) {
                        // Example: 3780 per meter / 39.37 gives about 96.01 DPI. With any other
                        // unit both DPI values stay 0.0.
                        xDpi = ImageUtils.toDotsPerInch(resX);
                        yDpi = ImageUtils.toDotsPerInch(resY);
                    }
                    // found ends the loop after the shared skip, so the position this case leaves
                    // does not affect the result.
                    found = true;
                    break;
                }
                case 2: {
                    // The third matched type ends the walk with whatever width, height and
                    // resolution were seen before it.
                    found = true;
                    break;
                }
                default:
                    break;
            }
            // skip the chunk data and its 4-byte CRC
            stream.seek((chunkSize & 0xFFFFFFFFL) + 4L, 1);
        }
        // Values from chunks that never appear stay 0, so a stream without the resolution chunk
        // yields 0.0 DPI.
        return ImageSize.of(width, height, xDpi, yDpi);
    }

    /**
     * Reads two 16-bit words at offset 6 as width and height; the resolution is always 0.0 here.
     * The mask turns a negative short into its unsigned value, so -1 becomes 65535.
     */
    public static ImageSize readLogicalSize(SeekableStream imageStream) {
        imageStream.setPosition(6L);
        StreamReader reader = new StreamReader(imageStream);
        int width = reader.readShort();
        int height = reader.readShort();
        return ImageSize.of(width & 0xFFFF, height & 0xFFFF, 0.0, 0.0);
    }

    /**
     * Reads the info header only to learn its header size and image size, rewinds, and passes
     * header plus image as the headerLength for readDibWithHeader; whatever dibLength leaves over
     * is copied after them. Example: header 40, image 1200 and dibLength 1248 give headerLength
     * 1240 and 8 copied bytes, for a file of 14 + 40 + 1200 + 8 = 1262 bytes.
     */
    public static byte[] readDibWithLength(StreamReader reader, int dibLength) {
        int start = (int) reader.getStream().getPosition();
        BitmapInfoHeader header = new BitmapInfoHeader();
        header.read(reader);
        // Rewinding lets readDibWithHeader read the same header again from start.
        reader.getStream().setPosition((long) start);
        int dataSize = header.getHeaderSize() + header.getImageSize();
        return ImageUtils.readDibWithHeader(reader, dataSize, dibLength - dataSize);
    }

    /**
     * True when the pixel count is above 20971520. Example: 5000 x 5000 = 25000000 exceeds it;
     * 4096 x 4096 = 16777216 does not.
     */
    public static boolean exceedsPixelLimit(int width, int height) {
        return width * height > 20971520;
    }

    /**
     * Parses the segment that readSegmentMarker matched as 0xFFE1. It reads the length and a
     * 6-byte identifier. When the identifier starts with a decoded key, it parses TIFF data with
     * TiffInfo and takes that resolution if both axes are positive. It then seeks to the segment
     * start plus the length.
     */
    private static void readApp1Resolution(JpegReader reader, PointF[] resolution) {
        // segStart is the position of the length field. JPEG segment lengths count their own two
        // bytes, so segStart + length is the first byte after the segment.
        long segStart = 0L;
        try {
            segStart = reader.getStream().getPosition();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        int segLen = 0;
        try {
            segLen = reader.readShort();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String idStr = new String();
        try {
            idStr = new String(reader.readBytes(6));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (idStr.startsWith(ChromaKey.decode(""))) {
            TiffInfo exif = null;
            try {
                exif = new TiffInfo(reader);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // A resolution of zero or less on either axis leaves resolution[0] as the caller
            // passed it.
            if (exif.getXDpi() > 0.0 && exif.getYDpi() > 0.0) {
                resolution[0] = new PointF((float) exif.getXDpi(), (float) exif.getYDpi());
            }
        }
        try {
            // Seeking from segStart, not from the current position, skips whatever TiffInfo read
            // or left unread, so the marker loop resumes at the next segment.
            reader.getStream().setPosition(segStart + (long) (segLen & 0xFFFF));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Compares the first eight bytes with a fixed signature. Null returns false, and a non-null
     * array must hold at least eight bytes. isJbig2Stream feeds it the next eight bytes of a
     * stream.
     */
    public static boolean isJbig2Bytes(byte[] data) {
        if (data != null) {
            if ((data[0] & 0xFF) == 151 && (data[1] & 0xFF) == 74 && (data[2] & 0xFF) == 66 && (data[3] & 0xFF) == 50 && (data[4] & 0xFF) == 13 && (data[5] & 0xFF) == 10 && (data[6] & 0xFF) == 26 && (data[7] & 0xFF) == 10)
                return true;
        }
        return false;
    }

    public static boolean isIcoHeaderBytes(byte[] imageBytes) {
        ByteArrayStream stream = new ByteArrayStream(imageBytes);
        try {
            return ImageUtils.isIcoHeaderStream(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Combines src into canvasBmp, with src's corner placed at rect's left and top, and returns
     * canvasBmp after changing it in place. Only two raster-operation codes are handled; any other
     * code leaves the canvas untouched. Code 8913094 ANDs each channel, alpha included. Code
     * 6684742 XORs red, green and blue and builds the result with ARGB.fromRgb. Example: source
     * red 0xFF over canvas red 0x80 gives 0x80 by AND and 0x7F by XOR.
     */
    public static Bitmap applyRasterOp(Bitmap src, Bitmap canvasBmp, BoundsRect rect) {
        switch (src.getRasterOp()) {
            case 8913094: {
                for (int i = 0; i < src.getWidth(); ++i) {
                    for (int j = 0; j < src.getHeight(); ++j) {
                        ARGB targetArgb;
                        ARGB sourceArgb = ARGB.of(src.getPixel(i, j));
                        ARGB argb = targetArgb = ARGB.of(canvasBmp.getPixel(i + rect.getLeft(), j + rect.getTop()));
                        // A fully transparent canvas pixel takes the source pixel unchanged; an
                        // AND against alpha 0 would keep alpha 0, so the source would never show
                        // there.
                        if (argb.getAlpha() == 0) {
                            canvasBmp.setPixel(i + rect.getLeft(), j + rect.getTop(), sourceArgb.toArgb());
                            continue;
                        }
                        int comb_a = sourceArgb.getAlpha() & targetArgb.getAlpha();
                        int comb_r = sourceArgb.getRed() & targetArgb.getRed();
                        int comb_b = sourceArgb.getBlue() & targetArgb.getBlue();
                        int comb_g = sourceArgb.getGreen() & targetArgb.getGreen();
                        targetArgb = ARGB.fromArgb(comb_a, comb_r, comb_g, comb_b);
                        canvasBmp.setPixel(i + rect.getLeft(), j + rect.getTop(), targetArgb.toArgb());
                    }
                }
                break;
            }
            case 6684742: {
                for (int i = 0; i < src.getWidth(); ++i) {
                    for (int j = 0; j < src.getHeight(); ++j) {
                        ARGB sourceArgb = ARGB.of(src.getPixel(i, j));
                        ARGB argb = ARGB.of(canvasBmp.getPixel(i + rect.getLeft(), j + rect.getTop()));
                        int comb_r = sourceArgb.getRed() ^ argb.getRed();
                        int comb_b = sourceArgb.getBlue() ^ argb.getBlue();
                        int comb_g = sourceArgb.getGreen() ^ argb.getGreen();
                        argb = ARGB.fromRgb(comb_r, comb_g, comb_b);
                        canvasBmp.setPixel(i + rect.getLeft(), j + rect.getTop(), argb.toArgb());
                    }
                }
            }
        }
        return canvasBmp;
    }

    /**
     * Accepts when the first 16 bits, as StreamReader.readShort returns them and masked unsigned,
     * equal 0xD8FF; nothing after them is checked. isJpeg runs the same test.
     */
    public static boolean isJpegStream(SeekableStream stream) {
        StreamReader reader = new StreamReader(stream);
        int lead = reader.readShort() & 0xFFFF;
        if ((long) lead != 0xD8FFL) {
            return false;
        }
        return true;
    }

    /**
     * Creates a bitmap with pixel-format code 2498570 and 96 DPI on both axes. copyBitmap,
     * cloneImage and cropImage build their targets with it, and resizeImage does too when the size
     * is kept.
     */
    public static Bitmap createBitmap(int widthPixels, int heightPixels) {
        Bitmap bmp = new Bitmap(widthPixels, heightPixels, 2498570);
        bmp.setResolution(96f, 96f);
        return bmp;
    }

    // Returns true when the image was written by its own PNG encoder
    public static boolean writeImageAsPng(RasterImage image, boolean isPng,
                                          ByteArrayStream stream) {
        // When isPng is false the image is flattened onto white: BufferedImage type 1 is
        // TYPE_INT_RGB, which has no alpha, and drawImage with a white background colour paints
        // transparent areas white. ImageIO then encodes the result in the format named by the
        // decoded string. Any exception falls back to the image's own PNG save, and the returned
        // flag reports that.
        boolean usedImageEncoder = isPng;
        if (!isPng) {
            ByteArrayOutputStream opaqueOut = new ByteArrayOutputStream();
            BufferedImage opaqueImage = new BufferedImage(image.getWidth(), image.getHeight(), 1);
            try {
                Graphics2D g2d = opaqueImage.createGraphics();
                g2d.setBackground(new Color(255, 255, 255, 255));
                // clearRect fills with the background colour set just before, so any area the draw
                // leaves uncovered is white as well.
                g2d.clearRect(0, 0, image.getWidth(), image.getHeight());
                g2d.drawImage(image.toAwtImage(), 0, 0, image.getWidth(), image.getHeight(),
                        new Color(255, 255, 255, 255), null);
                ImageIO.write(opaqueImage, Strings.decode(""), opaqueOut);
                byte[] pngBytes = opaqueOut.toByteArray();
                stream.write(pngBytes, 0, pngBytes.length);
            } catch (Exception e) {
                image.save(stream, ImageFormat.getPng());
                usedImageEncoder = true;
            }
        } else {
            image.save(stream, ImageFormat.getPng());
        }
        return usedImageEncoder;
    }

    /**
     * True when the cursor probe or the WMF probe accepts the bytes; detectImageTypeFromStream
     * maps both of these to ImageType.Wmf.
     */
    public static boolean isWmfBytesOrIcoBytes(byte[] imageBytes) {
        if (!ImageUtils.isCursorBytes(imageBytes) && !ImageUtils.isWmfBytes(imageBytes)) {
            return false;
        }
        return true;
    }

    /**
     * Delegates to TiffInfo.isTiffBytes; exceptions are printed and give false.
     */
    public static boolean isPngBytes(byte[] data) {
        try {
            return TiffInfo.isTiffBytes(data);
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Reads a 32-bit value that must equal 2596720087 (0x9AC6CDD7), then one byte that must be 0.
     * isWmf compares the same value but then reads a 16-bit word.
     */
    public static boolean isWmfStream(SeekableStream imageStream) {
        StreamReader reader = new StreamReader(imageStream);
        long lead = reader.readUInt32() & 0xFFFFFFFFL;
        if (lead != 2596720087L) {
            return false;
        }
        int offset = reader.readUnsignedByte();
        if (offset != 0) {
            return false;
        }
        return true;
    }

    /**
     * Returns Graphics.fromBitmap for the image; createGraphics does the same.
     */
    public static Graphics createRasterPainter(RasterImage image) {
        return Graphics.fromBitmap(image);
    }

    /**
     * Parses the segment that readSegmentMarker matched as 0xFFE0. It skips 7 bytes after the
     * length, reads a unit byte and two 16-bit densities, and stores a resolution only for unit 1
     * (used as is) or unit 2 (per centimetre). Whatever the unit, it then skips the rest of the
     * segment, so the caller's next read is the next marker.
     */
    private static void readJfifDensity(JpegReader reader, PointF[] resolution) {
        int segLen = 0;
        try {
            segLen = reader.readShort();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            reader.getStream().seek(7L, 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        int densUnit = 0;
        int densNX = 0;
        int densNY = 0;
        try {
            densUnit = reader.readByte();
            densNX = reader.readShort();
            densNY = reader.readShort();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        switch (densUnit) {
            case 1: {
                // Unit 1 values are used directly, without the unsigned mask that case 2 applies.
                resolution[0] = new PointF(densNX, densNY);
                break;
            }
            case 2: {
                double cm2inch = 2.54;
                // Example: 118 per centimetre x 2.54 gives 299.72.
                resolution[0] = new PointF((float) ((densNX & 0xFFFF) * cm2inch), (float) ((densNY & 0xFFFF) * cm2inch));
            }
        }
        try {
            // 14 bytes are already consumed: length 2, skipped 7, unit 1 and densities 4, spelled
            // out as 2+5+2+1+2+2. A length of 16 skips the last 2 bytes, and Math.max makes
            // shorter lengths skip nothing.
            reader.getStream().seek(Math.max(0, (segLen & 0xFFFF) - (2 + 5 + 2 + 1 + 2 + 2)), 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns top-down 1-bit rows of ddbWidthData bytes each into a complete BMP file. The file has
     * 54 bytes of file and info headers, an 8-byte palette of 0 and 0x00FFFFFF, and the rows
     * written bottom-up, each padded to a multiple of 4 bytes. Only one plane at 1 bit per pixel
     * is accepted; anything else throws IllegalStateException.
     */
    public static byte[] createDibBytes(int width, int height, int pixelsPerMeterX, int pixelsPerMeterY, int planes, int bitsPerPixel, int ddbWidthData, byte[] ddbData) {
        if (planes != 1) {
            throw new IllegalStateException(ChromaKey.decode(""));
        }
        if (bitsPerPixel != 1) {
            throw new IllegalStateException(Strings.decode(""));
        }
        int pslen = 8; // two-entry palette
        // The buffer is sized as 54 + 8 + twice ddbData.length. fileSize records that full length,
        // and bytes past the last row stay zero.
        byte[] dest = new byte[54 + pslen + 2 * ddbData.length];
        ByteArrayStream stream = new ByteArrayStream(dest);
        try {
            BinaryWriter writer = new BinaryWriter(stream);
            BitmapFileHeader bmp_hdr = new BitmapFileHeader();
            bmp_hdr.fileSize = dest.length;
            bmp_hdr.dataOffset = 54 + pslen;
            try {
                bmp_hdr.write(writer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            BitmapInfoHeader bmih = new BitmapInfoHeader();
            bmih.width = width;
            bmih.height = height;
            bmih.planes = planes;
            bmih.bitCount = bitsPerPixel;
            bmih.xPelsPerMeter = pixelsPerMeterX;
            bmih.yPelsPerMeter = pixelsPerMeterY;
            bmih.write(writer);
            writer.writeInt(0);
            writer.writeInt(0x00FFFFFF);
            writer.flush();
            // Example: 3 data bytes per row align to 4, so each row gets 1 zero pad byte; 8 bytes
            // per row need no padding.
            int dword_width = StreamUtils.alignTo(ddbWidthData, 4);
            int pad = dword_width - ddbWidthData;
            // Rows go straight into dest from the pixel data offset (54 + 8 = 62), after flush has
            // completed the header writes through the writer.
            int ofs = (int) (bmp_hdr.dataOffset & 0xFFFFFFFFL);
            // rows are stored bottom-up, each padded to a 4-byte boundary
            for (int y = height - 1; y >= 0; --y) {
                for (int x = 0; x < ddbWidthData; ++x) {
                    // Source row y starts at y * ddbWidthData, and y runs from height - 1
                    // downwards, so the last source row is written first.
                    dest[ofs++] = ddbData[y * ddbWidthData + x];
                }
                for (int p = 0; p < pad; ++p) {
                    dest[ofs++] = 0;
                }
            }
        } catch (Throwable throwable) {
            if (stream != null) {
                stream.close();
            }
            throw throwable;
        }
        if (stream != null) {
            stream.close();
        }
        return dest;
    }

    /**
     * Scans forward byte by byte until a byte whose low eight bits are 0xFF, then reads the next
     * byte as the code and combines the two into a 16-bit marker. Example: bytes 0x00, 0xFF, 0xC0
     * give 0xFFC0. A read failure during the scan returns 0.
     */
    private static int readJpegMarkerCode(JpegReader reader) {
        int prefix = 0;
        do {
            try {
                prefix = reader.readByte();
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        } while ((prefix & 0xFF) != 0xFF);
        int code = 0;
        try {
            code = reader.readByte();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Masking the shifted prefix keeps only 0xFF00, even when readByte returns a sign-extended
        // value.
        int marker = prefix << 8 & 0xFFFF | code & 0xFFFF;
        return marker;
    }

    public static ImageSize readJpegSizeBytes(byte[] imageBytes) {
        ByteArrayStream stream = new ByteArrayStream(imageBytes);
        try {
            return ImageUtils.readJpegSize(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Seeks to offset 14 to skip the file header, reads the info header and converts its
     * pixels-per-meter values to DPI. Height is taken as an absolute value because a negative BMP
     * height means rows stored top-down. Example: 2835 per meter gives about 72.01 DPI.
     */
    public static ImageSize readBmpSize(SeekableStream imageStream) {
        imageStream.setPosition(14L);
        StreamReader reader = new StreamReader(imageStream);
        BitmapInfoHeader bmih = new BitmapInfoHeader();
        bmih.read(reader);
        return ImageSize.of(bmih.width, Math.abs(bmih.height), ImageUtils.toDotsPerInch(bmih.xPelsPerMeter), ImageUtils.toDotsPerInch(bmih.yPelsPerMeter));
    }

    /**
     * Writes each palette entry as four bytes in blue, green, red, 0 order, the BMP colour-table
     * layout, so n entries give 4n bytes; for example 2 entries give 8.
     */
    private static byte[] buildPaletteBytes(RgbQuad[] colorTable) {
        byte[] result = new byte[colorTable.length * 4];
        for (int i = 0; i < colorTable.length; ++i) {
            result[4 * i] = (byte) colorTable[i].getBlue();
            result[4 * i + 1] = (byte) colorTable[i].getGreen();
            result[4 * i + 2] = (byte) colorTable[i].getRed();
            result[4 * i + 3] = 0;
        }
        return result;
    }

    public static boolean isDecodableBytes(byte[] imageBytes) throws java.lang.Exception {
        return ImageUtils.isDecodableImage(imageBytes);
    }

    /**
     * Decodes a JBIG2 stream into a new in-memory BMP. save is called on the Jb2Image before its
     * image data goes to PdfImage2, which yields a RasterImage. That raster is saved as BMP into a
     * fresh ByteArrayStream, which is returned. PdfImage2 is closed once the raster exists; the
     * input stream is not closed here.
     */
    public static SeekableStream decodeJbig2ToStream(SeekableStream jb2Stream) {
        PdfImage jb2 = new Jb2Image(jb2Stream);
        jb2.save();
        PdfImage2 jbig2 = new PdfImage2(jb2.getImageData(), false);
        RasterImage raster = jbig2.toBitmap();
        jbig2.close();
        ByteArrayStream result = new ByteArrayStream();
        raster.save(result, ImageFormat.getBmp());
        return result;
    }

    /**
     * Sends the two segment markers it knows, 0xFFE0 and 0xFFE1, to their parsers and returns
     * true. Both parsers leave the stream after the segment, so readJpegSize must not skip it
     * again. Any other marker returns false and leaves the stream untouched. resolution is a
     * one-element array used as an out parameter.
     */
    private static boolean readSegmentMarker(int marker, JpegReader reader,
                                             PointF[] resolution) {
        if ((marker & 0xFFFF) == 0xFFE0) {
            readJfifDensity(reader, resolution);
            return true;
        }
        if ((marker & 0xFFFF) == 0xFFE1) {
            ImageUtils.readApp1Resolution(reader, resolution);
            return true;
        }
        return false;
    }

    /**
     * Replaces a zero or negative resolution with SCREEN_DPI per axis before applying it;
     * setResolution does the same. Example: (0, 300) becomes (96, 300).
     */
    public static void setBitmapResolution(Bitmap bitmap, float hResolution, float vResolution) {
        hResolution = hResolution <= 0.0f ? SCREEN_DPI : hResolution;
        vResolution = vResolution <= 0.0f ? SCREEN_DPI : vResolution;
        bitmap.setResolution(hResolution, vResolution);
    }

    public static boolean isIconBytes(byte[] data) {
        ByteArrayStream stream = new ByteArrayStream(data);
        try {
            return ImageUtils.isIconStream(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static boolean isCursorBytes(byte[] imageBytes) {
        ByteArrayStream stream = new ByteArrayStream(imageBytes);
        try {
            return ImageUtils.isCursorStream(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Requires the first 32-bit value to be 1 and the 32-bit value at offset 40 to be 1179469088;
     * isEmf names these EMR_HEADER and EMR_HEADER_SIGNATURE. The seek to 40 is absolute, not
     * relative to where reading began.
     */
    public static boolean isIcoHeaderStream(SeekableStream imageStream) {
        StreamReader reader = new StreamReader(imageStream);
        long recordType = reader.readUInt32() & 0xFFFFFFFFL;
        if (recordType != 1L) {
            return false;
        }
        reader.getStream().setPosition(40L);
        long signature = reader.readUInt32() & 0xFFFFFFFFL;
        if (signature != 1179469088L) {
            return false;
        }
        return true;
    }

    public static boolean isJpegBytes(byte[] data) {
        ByteArrayStream sub = new ByteArrayStream(data);
        try {
            boolean bl = ImageUtils.isJpegStream(sub);
            return bl;
        } finally {
            if (sub != null) {
                sub.close();
            }
        }
    }

    /**
     * Only the first 16 bits are read and compared with 40; the rest of the bytes is not checked.
     * isBmpInfoHeader does the same.
     */
    public static boolean isBitmapInfoBytes(byte[] data) {
        ByteArrayStream stream = new ByteArrayStream(data);
        try {
            StreamReader reader = new StreamReader(stream);
            long size = (long) (reader.readShort() & 0xFFFF) & 0xFFFFFFFFL;
            if (size != 40L) {
                return false;
            }
            return true;
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static boolean isPsdBytes(byte[] data) {
        ByteArrayStream stream = new ByteArrayStream(data);
        try {
            return ImageUtils.isPsdStream(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static ImageSize readIconSizeBytes(byte[] imageBytes) {
        ByteArrayStream stream = new ByteArrayStream(imageBytes);
        try {
            return ImageUtils.readIconSize(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    // Builds a metafile that holds only the header and window setup records
    public static byte[] createBlankWmf(int width, int height) {
        ByteArrayStream output = new ByteArrayStream();
        BinaryWriter writer = new BinaryWriter(output);
        // The total is 26 words: the 9-word header plus records of 4, 5, 5 and 3 words, which
        // matches the 26 written as the file size.
        writer.writeUnsignedShort(1);
        writer.writeUnsignedShort(9);
        writer.writeUnsignedShort(768);
        writer.writeUInt32(26L);
        writer.writeUnsignedShort(0);
        // 5 is the largest record size in words, that of the two 5-word records.
        writer.writeUInt32(5L);
        writer.writeUnsignedShort(0);
        writer.writeUInt32(4L);
        writer.writeUnsignedShort(0x103);
        writer.writeUnsignedShort(8);
        writer.writeUInt32(5L);
        writer.writeUnsignedShort(523);
        writer.writeUnsignedShort(0);
        writer.writeUnsignedShort(0);
        writer.writeUInt32(5L);
        writer.writeUnsignedShort(524);
        // The 0x20C record carries width + 1, then height + 1.
        writer.writeUnsignedShort(width + 1);
        writer.writeUnsignedShort(height + 1);
        // A 3-word record with function 0 closes the record list.
        writer.writeUInt32(3L);
        writer.writeUnsignedShort(0);
        writer.close();
        return output.toByteArray();
    }

    public static boolean isBmpBytes(byte[] data) {
        ByteArrayStream stream = new ByteArrayStream(data);
        try {
            boolean bl = ImageUtils.isBmpStream(stream);
            return bl;
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Divides by 39.37007874015748 inches per meter. Example: 3780 gives about 96.01, and 11811
     * about 300.0.
     */
    public static double toDotsPerInch(long pixelsPerMeter) {
        return (double) pixelsPerMeter / INCHES_PER_METER;
    }

    /**
     * Wraps a complete BMP file in a WMF with a 9-word header and eight records. First come three
     * setup records, then a 3-word record with function 30 and a 4-word record with function
     * 0x107. The 0xB41 record carries the packed bitmap. A record with function 0x127 and argument
     * 0xFFFF and a 3-word end record follow it.
     */
    public static byte[] wrapBitmapAsWmf(byte[] bmpBytes) {
        ByteArrayStream input = new ByteArrayStream(bmpBytes);
        StreamReader reader = new StreamReader(input);
        BitmapFileHeader bfh = new BitmapFileHeader();
        try {
            // A failing file-header read is only printed; the info header is read next either way.
            bfh.read(reader);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        BitmapInfoHeader bih = new BitmapInfoHeader();
        bih.read(reader);
        // Stepping back the 40 bytes the info header read returns to offset 14, the start of that
        // header.
        input.seek(-40L, 1);
        // Everything after the 14-byte file header: info header, palette and pixels, which
        // together form a packed DIB.
        byte[] rawBitmap = new byte[bmpBytes.length - 14];
        input.read(rawBitmap, 0, rawBitmap.length);
        // Size in words of the 0xB41 record: 26 fixed bytes (4-byte size, 2-byte function, 4-byte
        // operation, eight 2-byte coordinates) plus the DIB, rounded up. Example: a 1000-byte BMP
        // gives a 986-byte DIB and (26 + 986 + 1) / 2 = 506 words.
        int totalSize_words = (26 + rawBitmap.length + 1) / 2;
        ByteArrayStream output = new ByteArrayStream();
        BinaryWriter writer = new BinaryWriter(output);
        writer.writeUnsignedShort(1);
        writer.writeUnsignedShort(9);
        writer.writeUnsignedShort(768);
        // File size in words: the header and the five records before the bitmap total 30, then
        // comes the bitmap record, then 4 and 3 for the last two records. With the 506-word
        // example that is 543.
        writer.writeUInt32((long) (30 + totalSize_words + 4) + 3L);
        writer.writeUnsignedShort(0);
        // The bitmap record is the largest, so its size fills the maximum-record field.
        writer.writeUInt32((long) totalSize_words);
        writer.writeUnsignedShort(0);
        writer.writeUInt32(4L);
        writer.writeUnsignedShort(0x103);
        writer.writeUnsignedShort(8);
        writer.writeUInt32(5L);
        writer.writeUnsignedShort(523);
        writer.writeUnsignedShort(0);
        writer.writeUnsignedShort(0);
        writer.writeUInt32(5L);
        writer.writeUnsignedShort(524);
        writer.writeUnsignedShort(bih.height + 1);
        writer.writeUnsignedShort(bih.width + 1);
        writer.writeUInt32(3L);
        writer.writeUnsignedShort(30);
        writer.writeUInt32(4L);
        writer.writeUnsignedShort(0x107);
        writer.writeUnsignedShort(4);
        writer.writeUInt32((long) totalSize_words);
        writer.writeUnsignedShort(2881);
        // 0xCC0020 is the operation value that wrapDibInMetafile names SRCCOPY.
        writer.writeUInt32(0xCC0020L);
        // Source and destination rectangles both use the bitmap's own height and width with zero
        // origins, so they have the same size.
        writer.writeUnsignedShort(bih.height);
        writer.writeUnsignedShort(bih.width);
        writer.writeUnsignedShort(0);
        writer.writeUnsignedShort(0);
        writer.writeUnsignedShort(bih.height);
        writer.writeUnsignedShort(bih.width);
        writer.writeUnsignedShort(0);
        writer.writeUnsignedShort(0);
        writer.writeBytes(rawBitmap);
        // An odd DIB length gets one zero byte so the record ends on a word boundary, which
        // matches the rounding in totalSize_words.
        if (StreamUtils.isOdd(rawBitmap.length)) {
            writer.writeByte((byte) 0);
        }
        writer.writeUInt32(4L);
        writer.writeUnsignedShort(0x127);
        writer.writeUnsignedShort(0xFFFF);
        writer.writeUInt32(3L);
        writer.writeUnsignedShort(0);
        writer.close();
        return output.toByteArray();
    }

    /**
     * Opens the file with FileStream mode 3, detects the type from its content and reads the size;
     * the stream is closed in finally, even when detection or reading throws.
     */
    public static ImageSize readImageSizeFromFile(String imageFile) {
        FileStream stream = new FileStream(imageFile, 3);
        try {
            return ImageUtils.readSizeDetected(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static ImageSize readBitmapSizeBytes(byte[] imageBytes) {
        return ImageUtils.readDibSize(new ByteArrayStream(imageBytes));
    }

    /**
     * Reads up to four bytes and compares them in isPdfBytes; the stream is left after them.
     */
    public static boolean isPdfStream(SeekableStream stream) {
        return ImageUtils.isPdfBytes(StreamUtils.readBytes(stream, 4));
    }

    /**
     * Rewinds to 0, reads up to 512 leading bytes and classifies only those: 1 for the cursor
     * probe, 2 for the WMF probe, otherwise the codes of classifyTiffVariant.
     */
    public static int detectFormatCodeStream(SeekableStream stream) {
        stream.setPosition(0L);
        byte[] headerBytes = StreamUtils.readBytes(stream, 512);
        return ImageUtils.detectFormatCode(headerBytes);
    }

    // 0: not this format, 3: plain records, 4 or 5: the first comment record carries an extended header
    public static int classifyTiffVariant(byte[] imageBytes) {
        // The variant check runs only after isIcoHeaderBytes accepts the array, so code 0 means
        // that probe failed.
        if (ImageUtils.isIcoHeaderBytes(imageBytes)) {
            ByteArrayStream stream = new ByteArrayStream(imageBytes);
            try {
                StreamReader reader = new StreamReader(stream);
                reader.readUInt32();
                // The second 32-bit value is used as the absolute offset of the next record;
                // detectEmfType reads the same field as recordSize.
                long recordOffset = reader.readUInt32();
                reader.getStream().setPosition(recordOffset);
                // A next record whose first 32-bit value is not 70 means plain records, code 3.
                if ((reader.readUInt32() & 0xFFFFFFFFL) != 70L) {
                    return 3;
                }
                reader.readInt();
                reader.readInt();
                int signature = reader.readInt();
                // 726027589 is 0x2B464D45, the value detectEmfType names EmfPlusHeader, read after
                // two skipped 32-bit fields.
                if (signature == 726027589) {
                    int entry = reader.readShort() & 0xFFFF;
                    if (entry != 0x4001) {
                        return 3;
                    }
                    int flags = reader.readShort() & 0xFFFF;
                    // Bit 0 of the flags word selects 5 over 4, just as detectEmfType selects
                    // EMF_PLUS over EMF.
                    if ((flags & 1) == 1) {
                        return 5;
                    }
                    return 4;
                }
                return 3;
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        }
        return 0;
    }

    /**
     * The cursor probe runs first, then the WMF probe, then the variant test, and the first match
     * wins. Example: bytes the cursor probe accepts give 1 even if later probes would also accept
     * them.
     */
    public static int detectFormatCode(byte[] imageBytes) {
        if (ImageUtils.isCursorBytes(imageBytes)) {
            return 1;
        }
        if (ImageUtils.isWmfBytes(imageBytes)) {
            return 2;
        }
        return ImageUtils.classifyTiffVariant(imageBytes);
    }

    public static int dpiToPixelsPerMeter(double dpi) {
        return (int) (dpi * 39.37007874015748);
    }

    /**
     * Null or empty input returns None without building a stream; otherwise the content probes of
     * detectImageTypeFromStream decide.
     */
    public static ImageType detectImageType(byte[] data) {
        if (data == null || data.length == 0) {
            return ImageType.None;
        }
        SeekableStream stream = new ByteArrayStream(data);
        try {
            return ImageUtils.detectImageTypeFromStream(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static ImageSize readBmpSizeBytes(byte[] imageBytes) {
        ByteArrayStream stream = new ByteArrayStream(imageBytes);
        try {
            return ImageUtils.readBmpSize(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Lets callers that already know the type skip detection and read the size straight from the
     * array.
     */
    public static ImageSize readSizeOfBytesByType(byte[] imageBytes, ImageType imageType) {
        ByteArrayStream stream = new ByteArrayStream(imageBytes);
        return ImageUtils.readSizeByType(stream, imageType);
    }

    /**
     * Reads one 32-bit int and accepts when its low 24 bits are 4606279 (0x464947), the value
     * isGif compares; the top byte is ignored. detectImageTypeFromStream maps a match to
     * ImageType.Gif.
     */
    public static boolean isPsdStream(SeekableStream stream) {
        StreamReader reader = new StreamReader(stream);
        int lead = reader.readInt();
        if ((lead & 0xFFFFFF) == 4606279) {
            return true;
        }
        return false;
    }

    /**
     * Reads two 32-bit values that must be 1196314761 (0x474E5089) and 169478669 (0x0A1A0A0D), the
     * pair isPng compares. detectImageTypeFromStream maps a match to ImageType.Png, and
     * readSizeByType sends Png to readGifSize, which starts right after these 8 bytes.
     */
    public static boolean isGifStream(SeekableStream stream) {
        StreamReader reader = new StreamReader(stream);
        long fourCC = reader.readUInt32() & 0xFFFFFFFFL;
        if (fourCC != 1196314761L) {
            return false;
        }
        fourCC = reader.readUInt32() & 0xFFFFFFFFL;
        if (fourCC != 169478669L) {
            return false;
        }
        return true;
    }

    /**
     * Turns the palette entries into BMP colour-table bytes with buildPaletteBytes and builds the
     * file with assembleBmp; reader must stand at the bitmap bytes to copy.
     */
    public static byte[] assembleBmpWithPalette(BitmapInfoHeader infoHeader, RgbQuad[] colorTable,
                                                StreamReader reader, int bitmapDataLength) {
        byte[] paletteBytes = ImageUtils.buildPaletteBytes(colorTable);
        return ImageUtils.assembleBmp(infoHeader, paletteBytes, reader, bitmapDataLength);
    }

    public static ImageSize readGifSizeOfBytes(byte[] imageBytes) {
        ByteArrayStream stream = new ByteArrayStream(imageBytes);
        try {
            ImageSize imageSize = ImageUtils.readGifSize(stream);
            return imageSize;
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Reads the bytes into a RasterImage and lets RasterImage.isValidImage judge its data; read
     * failures propagate to the caller as exceptions.
     */
    public static boolean isDecodableImage(byte[] imageBytes) throws java.lang.Exception {
        RasterImage image = RasterImage.read(new ByteArrayStream(imageBytes));
        return RasterImage.isValidImage(image.getData());
    }

    /**
     * Walks JPEG segments from the start to the first start-of-frame marker, taking resolution
     * from the 0xFFE0 and 0xFFE1 segments on the way, then reads height and width from that frame
     * header. If the stream ends or stops moving first, the loop breaks and the final reads happen
     * wherever the stream stands.
     */
    public static ImageSize readJpegSize(SeekableStream imageStream) {
        JpegReader reader = null;
        try {
            reader = new JpegReader(imageStream);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // The first word is skipped without checking; isJpegStream is where it is tested.
            reader.readShort();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        int marker = 0;
        try {
            marker = reader.readShort();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // dpi keeps the value from the last segment that set one; without such segments the result
        // carries the coordinates of PointF.empty().
        PointF dpi = PointF.empty();
        // Skip segments until a start-of-frame marker; 0xFFC4 and 0xFFCC share that range but are not frames
        while ((marker & 0xFFFF & 0xFFF0) != 0xFFC0 || ((marker & 0xFFFF) == 0xFFC4 || (marker & 0xFFFF) == 0xFFCC)) {
            long segmentStart = imageStream.getPosition();
            // Stops at the end of the stream instead of reading past it.
            if (segmentStart >= imageStream.getLength()) {
                break;
            }
            PointF[] ptrDpi = new PointF[]{dpi};
            // The one-element array lets the helper replace dpi, and handled means the helper has
            // already moved past the segment.
            boolean handled = ImageUtils.readSegmentMarker(marker, reader, ptrDpi);
            dpi = ptrDpi[0];
            if (!handled) {
                int segLen = 0;
                try {
                    segLen = reader.readShort();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Other segments are skipped by their length minus the two length bytes already
                // read; Math.max stops a corrupt length below 2 from seeking backwards.
                imageStream.seek(Math.max(0, (segLen & 0xFFFF) - 2), 1);
            }
            try {
                marker = reader.readShort();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // A position that has not moved past segmentStart means no progress, for example after
            // failed reads, so the walk stops instead of looping forever.
            if (imageStream.getPosition() <= segmentStart) {
                break;
            }
            // A value whose high byte is 0xFF is taken as the next marker; otherwise
            // readJpegMarkerCode scans forward to the next 0xFF byte to resynchronise.
            if ((marker & 0xFFFF & 0xFF00) == 65280) {
                continue;
            }
            marker = ImageUtils.readJpegMarkerCode(reader);
        }
        // Skips the frame header's 2-byte length and 1-byte precision, so height and then width
        // are read next. Example: words 480 and 640 give a 640 by 480 size.
        imageStream.seek(3L, 1);
        int height = 0;
        int width = 0;
        try {
            height = reader.readShort() & 0xFFFF;
            width = reader.readShort() & 0xFFFF;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ImageSize.of(width, height, dpi.getX(), dpi.getY());
    }

    /**
     * Probes in a fixed order and returns the first match. The mapping is: cursor probe and WMF
     * probe to Wmf, isIcoHeaderStream to Emf, isJpegStream to Jpeg, isGifStream to Png,
     * isBmpStream to Bmp, isIconStream to Pict, isPsdStream to Gif, isPngStream to Tiff,
     * isPdfStream to Pdf and isSignatureStream to Markup. Any exception, such as a read past a
     * short stream, ends probing with None.
     */
    public static ImageType detectImageTypeFromStream(SeekableStream stream) {
        if (stream == null || stream.getLength() == 0L) {
            return ImageType.None;
        }
        // origin is where every probe starts; a stream not at 0 is probed from its current
        // position, and that position is restored before every return.
        long origin = stream.getPosition();
        try {
            boolean ret = ImageUtils.isCursorStream(stream);
            stream.setPosition(origin);
            if (ret) {
                return ImageType.Wmf;
            }
            ret = ImageUtils.isWmfStream(stream);
            stream.setPosition(origin);
            if (ret) {
                return ImageType.Wmf;
            }
            ret = ImageUtils.isIcoHeaderStream(stream);
            stream.setPosition(origin);
            if (ret) {
                return ImageType.Emf;
            }
            ret = ImageUtils.isJpegStream(stream);
            stream.setPosition(origin);
            if (ret) {
                return ImageType.Jpeg;
            }
            ret = ImageUtils.isGifStream(stream);
            stream.setPosition(origin);
            if (ret) {
                return ImageType.Png;
            }
            ret = ImageUtils.isBmpStream(stream);
            stream.setPosition(origin);
            if (ret) {
                return ImageType.Bmp;
            }
            ret = ImageUtils.isIconStream(stream);
            stream.setPosition(origin);
            if (ret) {
                return ImageType.Pict;
            }
            ret = ImageUtils.isPsdStream(stream);
            stream.setPosition(origin);
            if (ret) {
                return ImageType.Gif;
            }
            ret = ImageUtils.isPngStream(stream);
            stream.setPosition(origin);
            if (ret) {
                return ImageType.Tiff;
            }
            ret = ImageUtils.isPdfStream(stream);
            stream.setPosition(origin);
            if (ret) {
                return ImageType.Pdf;
            }
            ret = ImageUtils.isSignatureStream(stream);
            stream.setPosition(origin);
            if (ret) {
                return ImageType.Markup;
            }
        } catch (Exception ex) {
            // a read failure means the format is not recognized
        }
        stream.setPosition(origin);
        return ImageType.None;
    }

    /**
     * TiffInfo parses the stream and supplies the width, height and both resolutions.
     */
    public static ImageSize readPngSize(SeekableStream imageStream) {
        TiffInfo info = null;
        try {
            info = new TiffInfo(imageStream);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ImageSize.of(info.getWidth(), info.getHeight(), info.getXDpi(), info.getYDpi());
    }

    /**
     * Returns text lines for metafile input only. A Wmf result tries WmfTextExtractor first and
     * falls through to EmfTextExtractor if it throws; Emf goes straight to EmfTextExtractor; any
     * other type returns null. A failure of the EMF reader also returns null.
     */
    public static ArrayList<String> extractTextLines(byte[] bytes) {
        ImageType type = ImageUtils.detectImageType(bytes);
        switch (type) {
            case Wmf: {
                try {
                    return WmfTextExtractor.readLines(bytes);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    break;
                }
            }
            case Emf:
                break;
            default:
                return null;
        }
        // also used when the first reader fails
        try {
            return EmfTextExtractor.readLines(bytes);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public static boolean isWmfBytes(byte[] imageBytes) {
        ByteArrayStream stream = new ByteArrayStream(imageBytes);
        try {
            return ImageUtils.isWmfStream(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Null returns false; otherwise the first four bytes are compared with 37, 80, 68 and 70, so
     * the array needs at least four bytes. isPdf(byte[]) compares the same values.
     */
    public static boolean isPdfBytes(byte[] data) {
        if (data != null) {
            if ((data[0] & 0xFF) == 37 && (data[1] & 0xFF) == 80 && (data[2] & 0xFF) == 68 && (data[3] & 0xFF) == 70) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static boolean isGifBytes(byte[] data) {
        ByteArrayStream stream = new ByteArrayStream(data);
        try {
            boolean bl = ImageUtils.isGifStream(stream);
            return bl;
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Consumes up to eight bytes and checks them with isJbig2Bytes; the stream is not rewound.
     */
    public static boolean isJbig2Stream(SeekableStream stream) {
        byte[] bytes = StreamUtils.readBytes(stream, 8);
        return ImageUtils.isJbig2Bytes(bytes);
    }

    /**
     * Private, so the class is used only through its static members.
     */
    private ImageUtils() {
    }

    /**
     * Builds a complete BMP file in one array: the file header, infoHeader, colorTable, then
     * bitmapDataLength bytes copied from reader's current position. Example: a 40-byte header and
     * an 8-byte colour table give dataOffset 14 + 40 + 8 = 62; with 64 bitmap bytes, both the
     * array length and fileSize are 126.
     */
    public static byte[] assembleBmp(BitmapInfoHeader infoHeader, byte[] colorTable, StreamReader reader, int bitmapDataLength) {
        // Rejects negative sizes, a data length larger than what remains in reader, and totals
        // that would not fit an int array, all before anything is allocated.
        if (infoHeader.getHeaderSize() < 0 || bitmapDataLength < 0
                || bitmapDataLength > remainingBytes(reader)
                || 14L + infoHeader.getHeaderSize() + colorTable.length + bitmapDataLength > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Invalid bitmap size");
        }
        int dataOffset = 14 + infoHeader.getHeaderSize() + colorTable.length;
        byte[] buffer = new byte[dataOffset + bitmapDataLength];
        ByteArrayStream dest = new ByteArrayStream(buffer);
        try {
            BinaryWriter writer = new BinaryWriter(dest);
            BitmapFileHeader bfh = new BitmapFileHeader();
            bfh.fileSize = dataOffset + bitmapDataLength;
            bfh.dataOffset = dataOffset;
            try {
                bfh.write(writer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            infoHeader.write(writer);
            writer.writeBytes(colorTable);
            // Flushing completes the header writes before readInto fills buffer from dataOffset
            // on, past the header area.
            writer.flush();
            reader.readInto(buffer, dataOffset, bitmapDataLength);
        } finally {
            if (dest != null) {
                dest.close();
            }
        }
        return buffer;
    }

    /**
     * Copies src into a new bitmap of the same size and resolution by clearing it to transparent
     * and drawing src at 0, 0. The Graphics is disposed in finally; src is left untouched and not
     * disposed.
     */
    public static Bitmap copyBitmap(Bitmap src) {
        Bitmap bmp = ImageUtils.createBitmap(src.getWidth(), src.getHeight());
        bmp.setResolution(src.getHorizontalResolution(), src.getVerticalResolution());
        Graphics g = Graphics.fromBitmap(bmp);
        try {
            g.clear(ARGB.transparent().toArgb());
            g.drawBitmap(src, 0, 0);
        } finally {
            if (g != null) {
                g.dispose();
            }
        }
        return bmp;
    }

    /**
     * True when detection yields Wmf or Emf; see isBitmapType.
     */
    public static boolean isBitmapTypeBytes(byte[] imageBytes) {
        ImageType imageType = ImageUtils.detectImageType(imageBytes);
        return ImageUtils.isBitmapType(imageType);
    }

    /**
     * Checks if the bytes contain a WMF file.
     *
     * @param wmfData byte array to check
     * @return true if the bytes contain a WMF file
     */
    public static boolean isWmf(byte[] wmfData) {
        ByteArrayStream stream = new ByteArrayStream(wmfData);
        try {
            return isWmf(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Checks if the stream contains a JPEG image.
     *
     * @param stream image data stream
     * @return true if the stream contains a JPEG image
     */
    public static boolean isJpeg(SeekableStream stream) {
        // Same test as isJpegStream: only the first 16 bits are checked.
        StreamReader reader = new StreamReader(stream);
        long marker = reader.readShort() & 0xFFFFL;
        if (marker != 0xD8FFL) {
            return false;
        }
        return true;
    }


    /**
     * Detects image type from a stream.
     *
     * @param stream image data stream
     * @return detected image type
     */
    public static ImageFormat detectImageType(SeekableStream stream) {
        // ImageFormat counterpart of detectImageTypeFromStream, with its own order: isIcon and
        // isWmf both give WMF, then isEmf, isJpeg, isPng, isBmp, isGif and isTiff. The position is
        // reset after each probe, and any exception yields UNKNOWN.
        if (stream == null || stream.getLength() == 0) {
            return ImageFormat.UNKNOWN;
        }
        long initialPosition = stream.getPosition();

        try {
            boolean isIcon = isIcon(stream);
            stream.setPosition(initialPosition);
            if (isIcon) {
                return ImageFormat.WMF;
            }

            boolean isWmf = isWmf(stream);
            stream.setPosition(initialPosition);
            if (isWmf) {
                return ImageFormat.WMF;
            }

            boolean isEmf = isEmf(stream);
            stream.setPosition(initialPosition);
            if (isEmf) {
                return ImageFormat.EMF;
            }

            boolean isJpeg = isJpeg(stream);
            stream.setPosition(initialPosition);
            if (isJpeg) {
                return ImageFormat.JPEG;
            }

            boolean isPng = isPng(stream);
            stream.setPosition(initialPosition);
            if (isPng) {
                return ImageFormat.PNG;
            }

            boolean isBmp = isBmp(stream);
            stream.setPosition(initialPosition);
            if (isBmp) {
                return ImageFormat.BMP;
            }

            boolean isGif = isGif(stream);
            stream.setPosition(initialPosition);
            if (isGif) {
                return ImageFormat.GIF;
            }

            // isTiff runs last of the probes; it checks only the first word.
            boolean isTiff = isTiff(stream);
            stream.setPosition(initialPosition);
            if (isTiff) {
                return ImageFormat.TIFF;
            }
        } catch (Exception e) {
        }

        stream.setPosition(initialPosition);
        return ImageFormat.UNKNOWN;
    }


    /**
     * Checks if the bytes contain a valid bitmap info header.
     *
     * @param headerBytes header data bytes
     * @return true if the header is valid
     */
    public static boolean isBmpInfoHeader(byte[] headerBytes) {
        // Only the first 16 bits are compared with 40, the same test as isBitmapInfoBytes.
        ByteArrayStream stream = new ByteArrayStream(headerBytes);
        try {
            StreamReader reader = new StreamReader(stream);
            long headerSize = reader.readShort() & 0xFFFFL;
            if (headerSize != 40L) {
                return false;
            }
            return true;
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Checks if the bytes contain a GIF image.
     *
     * @param gifData GIF data bytes
     * @return true if the bytes contain a GIF image
     */
    public static boolean isGif(byte[] gifData) {
        ByteArrayStream stream = new ByteArrayStream(gifData);
        try {
            return isGif(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Creates a metafile from BMP file bytes.
     *
     * @param dibData BMP file bytes
     * @return metafile byte array
     */
    public static byte[] wrapDibInMetafile(byte[] dibData) {
        ByteArrayStream dibStream = new ByteArrayStream(dibData);
        StreamReader dibReader = new StreamReader(dibStream);

        BitmapFileHeader bmpFileHeader = new BitmapFileHeader();
        bmpFileHeader.read(dibReader);

        BitmapInfoHeader bmpInfoHeader = new BitmapInfoHeader();
        bmpInfoHeader.read(dibReader);

        // step back over the 40-byte info header
        dibStream.seek(-40L, 1);

        byte[] readDibData = new byte[dibData.length - 14];

        dibStream.read(readDibData, 0, readDibData.length);

        int metaIsize = (readDibData.length + 26 + 1) / 2;

        ByteArrayStream metafileStream = new ByteArrayStream();
        BinaryWriter writer = new BinaryWriter(metafileStream);

        final int TRUE = 1;
        final long SRCCOPY = 0xCC0020L;

        writer.writeUnsignedShort(TRUE);
        writer.writeUnsignedShort(9);
        writer.writeUnsignedShort(0x0300);
        writer.writeUnsignedShort(0);
        writer.writeUnsignedShort(0);
        writer.writeUInt32(0x04L);
        writer.writeUnsignedShort(0x0103);
        writer.writeUnsignedShort(0x0008);
        writer.writeUInt32(0x05L);
        writer.writeUnsignedShort(0x020b);
        writer.writeUnsignedShort(0);
        writer.writeUnsignedShort(0);
        writer.writeUInt32(0x005L);
        writer.writeUnsignedShort(0x020C);
        writer.writeUInt32(0x003L);
        writer.writeUnsignedShort(30);

        writer.writeUInt32(0x04L);
        writer.writeUnsignedShort(0x0107);
        writer.writeUnsignedShort(4);
        writer.writeUnsignedShort(0x0B41);

        writer.writeUInt32(SRCCOPY);

        writer.writeUnsignedShort(0);
        writer.writeUnsignedShort(0);
        writer.writeUnsignedShort(0);
        writer.writeUnsignedShort(0);
        writer.writeUInt32(0x04L);
        writer.writeUnsignedShort(0x0127);
        writer.writeUnsignedShort(0xFFFF);
        writer.writeUInt32(0x03L);
        writer.writeUnsignedShort(0);

        writer.close();

        return metafileStream.toByteArray();
    }

    /**
     * Checks if the stream contains a GIF image.
     *
     * @param stream image data stream
     * @return true if the stream contains a GIF image
     */
    public static boolean isGif(SeekableStream stream) {
        // Reads one 32-bit int and compares its low 24 bits with 0x464947; the top byte is
        // ignored. isPsdStream tests the same value.
        StreamReader reader = new StreamReader(stream);
        int header = reader.readInt();
        long gifSignature = 0x464947;
        if ((header & 0xFFFFFF) == gifSignature) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the image data is WMF or EMF type.
     *
     * @param imageData image data
     * @return true if the data contains a WMF or EMF image
     */
    public static boolean isJpegOrBmp(byte[] imageData) {
        // Detects the format from the content, then returns true only for WMF and EMF through
        // isJpegOrBmpType.
        ImageFormat imageType = detectImageType(new ByteArrayStream(imageData));
        return isJpegOrBmpType(imageType);
    }

    /**
     * Reads image information from a FileStream.
     *
     * @param fileName file name
     * @return image information
     */
    public static ImageSize readImageInfo(String fileName) {
        FileStream stream = new FileStream(fileName, 3);
        try {
            return readImageInfo(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Checks if the stream contains a WMF format image.
     *
     * @param stream stream containing image data
     * @return true if the stream contains a WMF image
     */
    public static boolean isWmf(SeekableStream stream) {
        // Compares the first 32-bit value with 0x9AC6CDD7 (2596720087, the value isWmfStream
        // uses), then requires the following 16-bit word to be 0; isWmfStream reads only one byte
        // there.
        StreamReader reader = new StreamReader(stream);
        long firstSignature = reader.readUInt32() & 0xFFFFFFFFL;
        if (firstSignature != 0x9AC6CDD7L) {
            return false;
        }
        int wmfHeaderHandle = 0;
        if (reader.readUnsignedShort() != wmfHeaderHandle) {
            return false;
        }
        return true;
    }

    /**
     * Checks if the stream contains a PNG image.
     *
     * @param stream image data stream
     * @return true if the stream contains a PNG image
     */
    public static boolean isPng(SeekableStream stream) {
        // Compares two consecutive 32-bit values with 0x474E5089 and 0x0A1A0A0D; isGifStream uses
        // the same pair written in decimal.
        StreamReader reader = new StreamReader(stream);
        long header = reader.readUInt32() & 0xFFFFFFFFL;
        if (header != 0x474E5089L) {
            return false;
        }
        long headerLength = reader.readUInt32() & 0xFFFFFFFFL;
        if (headerLength != 0x0A1A0A0DL) {
            return false;
        }
        return true;
    }

    /**
     * Reads bitmap data from a stream.
     *
     * @param reader     stream reader
     * @param headerSize header size in bytes
     * @param dataSize   length of bitmap data in bytes
     * @return wrapped bitmap data
     */
    public static byte[] readBitmapData(StreamReader reader, int headerSize, int dataSize) {

        // Reads the info header at the current position and then its colour table, jumps to start
        // + headerSize and passes both to assembleBmp, which copies dataSize bytes from there.
        // Example: a 40-byte header, a 1024-byte table, headerSize 1064 and dataSize 4000 give a
        // file of 14 + 40 + 1024 + 4000 = 5078 bytes.
        int position = (int) reader.getStream().getPosition();
        BitmapInfoHeader infoHeader0 = new BitmapInfoHeader();
        BitmapInfoHeader infoHeader = infoHeader0;
        infoHeader0.read(reader);
        int paletteSize = infoHeader0.getColorTableSize();
        // A negative table size, or one longer than the rest of the stream, throws before
        // readBytes tries to allocate it.
        if (paletteSize < 0 || paletteSize > remainingBytes(reader)) {
            throw new IllegalArgumentException("Invalid bitmap color table size");
        }
        byte[] paletteBytes = reader.readBytes(paletteSize);
        // headerSize comes from the caller, so the copy starts right after header and table even
        // if the header read consumed a different amount.
        reader.getStream().setPosition(position + headerSize);

        return assembleBmp(infoHeader, paletteBytes, reader, dataSize);
    }

    /**
     * Detects image type from a file.
     *
     * @param filePath file path
     * @return image type
     */
    public static ImageFormat detectImageType(String filePath) {
        // Decides by file extension alone through ImageFormatDetector; the file is not opened
        // here.
        String extension = PathUtils.getExtension(filePath);
        return ImageFormatDetector.detect(extension);
    }

    /**
     * Checks if the image type is supported.
     *
     * @param imageType image type
     * @return true if the image type is supported
     */
    public static boolean isSupportedType(ImageFormat imageType) {
        // True for WMF, EMF, JPEG and PNG; BMP, GIF, TIFF and any other format return false.
        return imageType == ImageFormat.WMF || imageType == ImageFormat.EMF
                || imageType == ImageFormat.JPEG || imageType == ImageFormat.PNG;
    }

    /**
     * Checks if the bytes contain a TIFF image.
     *
     * @param tiffData TIFF data bytes
     * @return true if the bytes contain a TIFF image
     */
    public static boolean isTiff(byte[] tiffData) {
        ByteArrayStream stream = new ByteArrayStream(tiffData);
        try {
            return isTiff(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Gets image information from a byte array.
     *
     * @param imageData image data
     * @return image information
     */
    public static ImageSize getImageInfo(byte[] imageData) {

        ByteArrayStream stream = new ByteArrayStream(imageData);
        return defaultImageInfo(stream);
    }

    /**
     * Reads image information from a stream.
     *
     * @param stream     image data stream
     * @param imageType  image type
     * @return image information
     */
    public static ImageSize readImageInfo(SeekableStream stream, ImageFormat imageType) {
        ImageSize info;
        long pos = stream.getPosition();
        // Only GIF reads real values, from the two words at offset 6. WMF, EMF and TIFF get
        // ImageSize.createDefault(), and every other format gets a fixed 100 by 100 pixel size at
        // 96 DPI; the position is restored in all cases.
        if (imageType == ImageFormat.GIF) {
            info = readGifInfo(stream);
        } else if (imageType == ImageFormat.WMF || imageType == ImageFormat.EMF) {
            info = emptyImageInfo(stream);
        } else if (imageType == ImageFormat.TIFF) {
            info = defaultImageInfo(stream);
        } else {
            info = ImageSize.create(100, 100, 96.0, 96.0);
        }
        stream.setPosition(pos);
        return info;
    }

    /**
     * Creates a blank image with specified dimensions.
     *
     * @param width image width
     * @param height image height
     * @return blank image bytes
     */
    public static byte[] createBlankImage(int width, int height) {
        // Writes the same bytes as createBlankWmf. The 9-word header declares 26 words in all and
        // a largest record of 5. Records with functions 0x103, 0x20B and 0x20C follow, the last
        // carrying width + 1 and height + 1, and then a 3-word end record.
        ByteArrayStream stream = new ByteArrayStream();
        BinaryWriter writer = new BinaryWriter(stream);
        final int mtHeaderSize = 0x00009;
        final int version = 0x0300;
        final int mtPlaceableHeaderSize = 26;
        final int placeableHeaderEnd = 0x0000;

        writer.writeUnsignedShort(1);
        writer.writeUnsignedShort(mtHeaderSize);
        writer.writeUnsignedShort(version);
        writer.writeUInt32(mtPlaceableHeaderSize);
        writer.writeUnsignedShort(placeableHeaderEnd);

        writer.writeUInt32(0x00005L);
        writer.writeUnsignedShort(0x00000);

        writer.writeUInt32(0x00004L);
        writer.writeUnsignedShort(0x0103);
        writer.writeUnsignedShort(0x0008);

        writer.writeUInt32(0x00005L);
        writer.writeUnsignedShort(0x020b);
        writer.writeUnsignedShort(0);
        writer.writeUnsignedShort(0);

        writer.writeUInt32(0x00005L);
        writer.writeUnsignedShort(0x020C);

        writer.writeUnsignedShort(width + 1);
        writer.writeUnsignedShort(height + 1);

        writer.writeUInt32(0x003L);
        writer.writeUnsignedShort(0);

        writer.close();
        return stream.toByteArray();
    }

    /**
     * Checks if the data is of unknown format.
     *
     * @param data data bytes to check
     * @return true if the format is unknown
     */
    public static boolean isUnknownFormat(byte[] data)
    {
        ByteArrayStream stream = new ByteArrayStream(data);
        try
        {
            return isUnknownFormat(stream);
        }
        finally
        {
            if (stream != null)
            {
                stream.close();
            }
        }
    }

    /**
     * Checks if the bytes contain a PDF file.
     *
     * @param pdfData PDF data bytes
     * @return true if the bytes contain a PDF file
     */
    public static boolean isPdf(byte[] pdfData) {
        if (pdfData != null) {
            final int PDF_HEADER_1 = 0x25;
            final int PDF_HEADER_2 = 0x50;
            final int PDF_HEADER_3 = 0x44;
            final int PDF_HEADER_4 = 0x46;

            // Null returns false before any index is read; a non-null array needs at least four
            // bytes.
            if ((pdfData[0] & 0xff) == PDF_HEADER_1 &&
                (pdfData[1] & 0xff) == PDF_HEADER_2 &&
                (pdfData[2] & 0xff) == PDF_HEADER_3 &&
                (pdfData[3] & 0xff) == PDF_HEADER_4) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Checks if the stream contains a TIFF image.
     *
     * @param stream image data stream
     * @return true if the stream contains a TIFF image
     */
    public static boolean isTiff(SeekableStream stream) {
        StreamReader reader = new StreamReader(stream);
        // Reads only the first 16-bit word and accepts 0x4949 or 0x4D4D. Both values have two
        // equal bytes, so the result does not depend on the reader's byte order.
        int byteOrder = reader.readUnsignedShort();
        final int TIFF_BYTE_ORDER_INTEL = 0x4949;
        final int TIFF_BYTE_ORDER_MOTOROLA = 0x4d4d;
        if ((byteOrder == TIFF_BYTE_ORDER_INTEL) ||
                (byteOrder == TIFF_BYTE_ORDER_MOTOROLA)) {
            return true;
        }
        return false;
    }

    /**
     * Sets the resolution of a bitmap.
     *
     * @param bitmap  target bitmap
     * @param hRes horizontal resolution
     * @param vRes vertical resolution
     */
    public static void setResolution(Bitmap bitmap, float hRes, float vRes) {
        hRes = (hRes <= 0 ? SCREEN_DPI : hRes);
        vRes = (vRes <= 0 ? SCREEN_DPI : vRes);
        bitmap.setResolution(hRes, vRes);
    }

    /**
     * Reads a DIB (Device Independent Bitmap) from a stream.
     * The stream should be positioned at the start of the header.
     *
     * @param stream stream to read from
     * @param dibLength total DIB length in bytes
     * @return BMP file bytes
     */
    public static byte[] readDibImage(StreamReader stream, int dibLength) {
        // Reads the header to learn its size, rewinds and validates. It then passes header plus
        // colour table as headerSize, and the rest of dibLength as dataSize, to readBitmapData.
        // Example: dibLength 5064 with a 40-byte header and a 1024-byte table gives headerSize
        // 1064 and dataSize 4000.
        int position = (int) stream.getStream().getPosition();
        BitmapInfoHeader infoHeader;
        infoHeader = new BitmapInfoHeader();
        infoHeader.read(stream);
        // Rewinding lets readBitmapData read the header again from the same start.
        stream.getStream().setPosition(position);

        int colorTableSize = infoHeader.getColorTableSize();
        // dibLength must fit in what the stream still holds, and header plus table may not exceed
        // it, which also keeps dataSize from going negative.
        if (dibLength < 0 || dibLength > remainingBytes(stream)
                || infoHeader.headerSize < 0 || colorTableSize < 0
                || (long) infoHeader.headerSize + colorTableSize > dibLength) {
            throw new IllegalArgumentException("Invalid bitmap header size");
        }
        int headerSize = infoHeader.headerSize + colorTableSize;
        int dataSize = dibLength - headerSize;
        return readBitmapData(stream, headerSize, dataSize);
    }

    /**
     * Checks if the bytes contain an icon file.
     *
     * @param iconData icon data bytes
     * @return true if the bytes contain an icon file
     */
    public static boolean isIcon(byte[] iconData) {
        ByteArrayStream stream = new ByteArrayStream(iconData);
        try {
            return isIcon(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Converts pixels per meter to DPI.
     *
     * @param pixelsPerMeter pixels per meter
     * @return DPI value
     */
    public static double pixelsPerMeterToDpi(long pixelsPerMeter) {
        return pixelsPerMeter / INCHES_PER_METER;
    }


    /**
     * Wraps an image in a placeable WMF file.
     *
     * @param imageData   image data bytes
     * @param imageSize information
     * @return placeable WMF data bytes
     */
    public static byte[] wrapInPlaceableWmf(byte[] imageData, ImageSize imageSize) {
        // Same 22-byte layout and XOR checksum as encodeWmfHeader, except that imageSize's width
        // and height stand where that method writes right and bottom, and the horizontal
        // resolution, truncated to an int, fills the DPI word.
        ByteArrayStream stream = new ByteArrayStream();
        try {
            BinaryWriter writer = new BinaryWriter(stream, CodePage.getAnsiInstance());
            int check = 0;
            int signatureLow = 0xCDD7;
            int signatureHigh = 0x9AC6;
            writer.writeUnsignedShort(signatureLow);
            check ^= signatureLow;
            writer.writeUnsignedShort(signatureHigh);
            check ^= signatureHigh;
            int handle = 0;
            writer.writeShort((short) handle);
            check ^= handle;
            writer.writeShort((short) imageSize.getLeft());
            check ^= imageSize.getLeft();
            writer.writeShort((short) imageSize.getTop());
            check ^= imageSize.getTop();
            writer.writeShort((short) imageSize.getWidth());
            check ^= imageSize.getWidth();
            writer.writeShort((short) imageSize.getHeight());
            check ^= imageSize.getHeight();
            writer.writeShort((short) (int) imageSize.getHorizontalResolution());
            check ^= (int) imageSize.getHorizontalResolution();
            writer.writeShort((short) 0);
            check ^= 0;
            writer.writeShort((short) 0);
            writer.writeUnsignedShort(check ^ 0);
            writer.writeBytes(imageData);
            return stream.toByteArray();
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Checks if the bytes contain a JPEG image.
     *
     * @param jpegData JPEG data bytes
     * @return true if the bytes contain a JPEG image
     */
    public static boolean isJpeg(byte[] jpegData) {
        ByteArrayStream stream = new ByteArrayStream(jpegData);
        try {
            return isJpeg(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Checks if the stream contains a PDF file.
     *
     * @param stream image data stream
     * @return true if the stream contains a PDF file
     */
    public static boolean isPdf(SeekableStream stream) {

        // Consumes up to four bytes; the stream is not rewound.
        byte[] pdfData = StreamUtils.readBytes(stream, 4);
        return isPdf(pdfData);
    }

    /**
     * Checks if the stream contains a BMP image.
     *
     * @param stream image data stream
     * @return true if the stream contains a BMP image
     */
    public static boolean isBmp(SeekableStream stream) {
        // Same checks as isBmpStream: signature 0x4D42, a data offset within any non-zero file
        // size, a header size of 12 or at least 16, one plane and a bit depth of 1, 4, 8, 16, 24
        // or 32.
        StreamReader reader = new StreamReader(stream);

        final int BMP_SIGNATURE = 0x4D42;
        long signature = reader.readShort() & 0xffffL;
        if (signature != BMP_SIGNATURE) {
            return false;
        }

        long fileSize = reader.readUInt32();
        reader.readUInt32();
        long dataOffset = reader.readUInt32();
        if ((fileSize & 0xFFFFFFFFL) != 0 && (dataOffset & 0xFFFFFFFFL) > (fileSize & 0xFFFFFFFFL))
        {
            return false;
        }

        long headerSize = reader.readUInt32();
        // A 12-byte header stores width and height as 16-bit values, so one 32-bit read skips
        // both; longer headers need two reads.
        boolean isOs2CoreHeader = (headerSize == 12L);

        if (!isOs2CoreHeader) {
            final long MIN_BITMAP_HEADER_SIZE = 16L;
            if ((headerSize & 0xFFFFFFFFL) < (MIN_BITMAP_HEADER_SIZE & 0xFFFFFFFFL)) {
                return false;
            }
        }

        if (isOs2CoreHeader) {
            reader.readUInt32();
        } else {
            reader.readInt();
            reader.readInt();
        }

        final long planes = 1L;
        long nPlanes = reader.readShort() & 0xffffL;
        if ((nPlanes & 0xFFFFFFFFL) != planes) {
            return false;
        }

        long bitsPerPixel = reader.readShort() & 0xffffL;
        if ((bitsPerPixel & 0xFFFFFFFFL) != 1L &&
            (bitsPerPixel & 0xFFFFFFFFL) != 4L &&
            (bitsPerPixel & 0xFFFFFFFFL) != 8L &&
            (bitsPerPixel & 0xFFFFFFFFL) != 16L &&
            (bitsPerPixel & 0xFFFFFFFFL) != 24L &&
            (bitsPerPixel & 0xFFFFFFFFL) != 32L) {
            return false;
        }

        return true;
    }

    /**
     * Reads image information from a stream.
     *
     * @param stream image data stream
     * @return image information
     */
    public static ImageSize readImageInfo(SeekableStream stream) {
        // Detects with the ImageFormat probes, which restore the position, then reads the info for
        // that format from the same stream.
        ImageFormat imageType = detectImageType(stream);
        return readImageInfo(stream, imageType);
    }

    /**
     * Reads WMF image size information.
     *
     * @param wmfData WMF data bytes
     * @return image size information
     */
    public static ImageSize readWmfSize(byte[] wmfData) {
        ByteArrayStream stream = new ByteArrayStream(wmfData);
        try {
            return readWmfSize(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Checks if the stream is in unknown format.
     *
     * @param stream stream containing image data
     * @return always false
     */
    public static boolean isUnknownFormat(SeekableStream stream) {
        // Always false; no bytes are read.
        return false;
    }

    /**
     * Checks if the image type is WMF or EMF.
     *
     * @param imageType image type
     * @return true if the image type is WMF or EMF
     */
    public static boolean isJpegOrBmpType(ImageFormat imageType) {
        if (imageType != ImageFormat.WMF && imageType != ImageFormat.EMF) {
            return false;
        }
        return true;
    }

    /**
     * Creates a default ImageSize object from byte array.
     *
     * @param imageBytes image bytes
     * @return default ImageSize object
     */
    public static ImageSize defaultImageInfo(byte[] imageBytes)
    {
        ByteArrayStream stream = new ByteArrayStream(imageBytes);
        try
        {
            return ImageSize.createDefault();
        }
        finally
        {
            if (stream != null)
            {
                stream.close();
            }
        }
    }

    /**
     * Creates a default ImageSize object from stream.
     *
     * @param stream stream containing image data
     * @return default ImageSize object
     */
    public static ImageSize defaultImageInfo(SeekableStream stream)
    {
        return ImageSize.createDefault();
    }

    /**
     * Creates an empty ImageSize object from stream.
     *
     * @param stream stream containing image data
     * @return empty ImageSize object
     */
    public static ImageSize emptyImageInfo(SeekableStream stream)
    {
        return ImageSize.createDefault();
    }

    /**
     * Reads image information from byte array and specified image type.
     *
     * @param imageBytes image bytes
     * @param imageType image type
     * @return image information
     */
    public static ImageSize readImageInfo(byte[] imageBytes, ImageFormat imageType) {
        ByteArrayStream stream = new ByteArrayStream(imageBytes);
        return readImageInfo(stream, imageType);
    }

    /**
     * Reads GIF image information from byte array.
     *
     * @param gifBytes GIF image bytes
     * @return GIF image information
     */
    public static ImageSize readGifInfo(byte[] gifBytes) {
        ByteArrayStream stream = new ByteArrayStream(gifBytes);
        try {
            return readGifInfo(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Creates an empty ImageSize object from byte array.
     *
     * @param imageBytes image bytes
     * @return empty ImageSize object
     */
    public static ImageSize emptyImageInfo(byte[] imageBytes)
    {
        return emptyImageInfo(new ByteArrayStream(imageBytes));
    }

    /**
     * Checks if the bytes contain a PNG image.
     *
     * @param pngBytes PNG image bytes
     * @return true if the bytes contain a PNG image
     */
    public static boolean isPng(byte[] pngBytes) {
        ByteArrayStream stream = new ByteArrayStream(pngBytes);
        try {
            return isPng(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Clones an image.
     *
     * @param sourceImage source image to clone
     * @return cloned image
     */
    public static RasterImage cloneImage(RasterImage sourceImage) {
        // Draws the source onto a new bitmap of the same size after clearing it with
        // RgbQuad.defaultColor(). Resolutions of zero or less become 96 through setResolution. The
        // source is not disposed.
        Bitmap newBitmap = createBitmap(sourceImage.getWidth(), sourceImage.getHeight());
        setResolution(newBitmap, sourceImage.getHorizontalResolution(), sourceImage.getVerticalResolution());
        Graphics graphics = Graphics.fromBitmap(newBitmap);
        graphics.clear(RgbQuad.defaultColor().toArgb());
        graphics.drawImage(sourceImage, 0, 0);
        return newBitmap;
    }

    /**
     * Checks if bytes contain an EMF image.
     *
     * @param emfData EMF data bytes
     * @return true if bytes contain an EMF image
     */
    public static boolean isEmf(byte[] emfData) {
        ByteArrayStream stream = new ByteArrayStream(emfData);
        try {
            return isEmf(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Detects vector image format from bytes.
     *
     * @param vectorData vector image data bytes
     * @return detected vector image type
     */
    public static VectorFormat detectVectorType(byte[] vectorData) {
        // Checked in order: isIcon gives ICON, isWmf gives WMF, and anything else goes to
        // detectEmfType, which returns UNKNOWN for data that is not EMF.
        if (isIcon(vectorData))
            return VectorFormat.ICON;
        else if (isWmf(vectorData))
            return VectorFormat.WMF;
        else
            return detectEmfType(vectorData);
    }

    /**
     * Crops an image.
     *
     * @param cropRect crop rectangle
     * @param image image to crop
     * @return cropped image
     */
    public static RasterImage cropImage(Rectangle3 cropRect, RasterImage image) {
        // Copies the cropRect area of image into a new bitmap of the crop size, at the image's
        // resolution. On success the source image is disposed, so callers must not use it
        // afterwards. An empty rectangle or an ImageException instead returns new Bitmap(image),
        // and the source is not disposed.
        if (image == null) {
            return null;
        }

        if (cropRect.isEmpty()) {
            return new Bitmap(image);
        }

        try {
            // The destination starts at 0, 0, so the cropped area lands at the top-left; the
            // bitmap size truncates the crop's float width and height. Example: a 100.7 by 50.2
            // crop gives a 100 by 50 bitmap.
            Rectangle3 destRect = new Rectangle3(0f, 0f, cropRect.getWidth(), cropRect.getHeight());
            Bitmap bitmap = createBitmap((int) destRect.getWidth(), (int) destRect.getHeight());
            setResolution(bitmap, image.getHorizontalResolution(), image.getVerticalResolution());
            Graphics graphics = Graphics.fromBitmap(bitmap);
            try {
                graphics.drawImage(image, destRect, cropRect, 2);
                graphics.dispose();
            } finally {
                if (graphics != null) {
                    graphics.dispose();
                }
            }
            image.dispose();

            return bitmap;
        }
        catch (ImageException e) {
            return new Bitmap(image);
        }
    }

    /**
     * Converts file format to pixel format.
     *
     * @param fileFormat file format
     * @return pixel format
     */
    public static PixelFormat toPixelFormat(ImageFormat fileFormat) {
        // Maps JPEG, PNG, WMF, EMF, BMP and PCX to the pixel format of the same name; GIF, TIFF
        // and any other value give UNKNOWN.
        PixelFormat format = PixelFormat.UNKNOWN;

        if (fileFormat == ImageFormat.JPEG) {
            format = PixelFormat.JPEG;
        } else if (fileFormat == ImageFormat.PNG) {
            format = PixelFormat.PNG;
        } else if (fileFormat == ImageFormat.WMF) {
            format = PixelFormat.WMF;
        } else if (fileFormat == ImageFormat.EMF) {
            format = PixelFormat.EMF;
        } else if (fileFormat == ImageFormat.BMP) {
            format = PixelFormat.BMP;
        } else if (fileFormat == ImageFormat.PCX) {
            format = PixelFormat.PCX;
        }

        return format;
    }

    /**
     * Checks if the stream contains a PCX file.
     *
     * @param stream image data stream
     * @return true if the stream contains a PCX file
     */
    public static boolean isPcx(SeekableStream stream) {
        // Same test as isIconStream: skip 10 bytes, then the byte-swapped word at offset 10 must
        // be 0x111, or 0x11 followed by 0x2FF.
        StreamReader reader = new StreamReader(stream);

        reader.readShort();
        reader.readShort();
        reader.readShort();
        reader.readShort();
        reader.readShort();

        int h = ByteUtils.swapBytes(reader.readShort()) & 0xffff;

        if (h == 0x111)
            return true;

        if (h == 0x11) {
            int hResSize = ByteUtils.swapBytes(reader.readShort()) & 0xffff;

            if (hResSize == 0x2FF)
                return true;
        }

        return false;
    }

    /**
     * Checks if the bytes contain a PCX file.
     *
     * @param pcxData PCX data bytes
     * @return true if the bytes contain a PCX file
     */
    public static boolean isPcx(byte[] pcxData) {
        ByteArrayStream stream = new ByteArrayStream(pcxData);
        try {
            return isPcx(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Checks if the bytes contain a BMP image.
     *
     * @param imageData image data
     * @return true if the data contains a BMP image
     */
    public static boolean isBmp(byte[] imageData) {
        ByteArrayStream stream = new ByteArrayStream(imageData);
        try {
            return isBmp(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Detects EMF vector image type from bytes.
     *
     * @param emfData EMF data bytes
     * @return detected EMF vector image type
     */
    public static VectorFormat detectEmfType(byte[] emfData) {
        // Data that isEmf rejects gives UNKNOWN. Otherwise the method jumps to the offset in the
        // header's second 32-bit field: a first value there other than 70 gives NONE. After two
        // skipped fields, a value other than EmfPlusHeader, or a record type other than 0x4001,
        // gives NONE. Flag bit 0 then chooses EMF_PLUS over EMF. classifyTiffVariant follows the
        // same path with codes 3, 4 and 5.
        VectorFormat type = VectorFormat.UNKNOWN;

        if (isEmf(emfData)) {
            final int EmfPlusHeader = 0x2B464D45;
            final int EmfPlusRecordTypeHeader = 0x4001;
            final int EmfPlusRecordFlag = 0x0001;

            StreamReader reader = null;
            ByteArrayStream stream = new ByteArrayStream(emfData);

            try {
                reader = new StreamReader(stream);

                reader.readUInt32(); // record type

                long recordSize = reader.readUInt32();
                // The header record starts at offset 0, so its size is also the absolute offset of
                // the next record.
                reader.getStream().setPosition(recordSize);

                if ((reader.readUInt32() & 0xFFFFFFFFL) != 0x46) {
                    return VectorFormat.NONE;
                }

                reader.readInt();
                reader.readInt();

                int emfPlusHeader = reader.readInt();

                if (emfPlusHeader == EmfPlusHeader) {
                    int emfPlusRecordType = reader.readShort() & 0xFFFF;
                    if (emfPlusRecordType != EmfPlusRecordTypeHeader) // 确保正确的记录类型
                    {
                        return VectorFormat.NONE;
                    }

                    int emfPlusFlags = reader.readShort() & 0xFFFF;

                    boolean emfPlusDual = (emfPlusFlags & EmfPlusRecordFlag) == EmfPlusRecordFlag;

                    if (emfPlusDual) {
                        type = VectorFormat.EMF_PLUS;
                    } else {
                        type = VectorFormat.EMF;
                    }
                } else {
                    type = VectorFormat.NONE;
                }
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        } else {
            type = VectorFormat.UNKNOWN;
        }

        return type;
    }

    /**
     * Reads WMF image size information.
     *
     * @param stream stream containing image data
     * @return image size information
     */
    public static ImageSize readWmfSize(SeekableStream stream) {

        // Skips one word, then reads top, left, bottom and right as byte-swapped unsigned 16-bit
        // values; width and height are absolute differences. Example: left 0, right 200, top 0,
        // bottom 100 give 200 by 100.
        StreamReader reader = new StreamReader(stream);
        reader.readShort();
        int top = ByteUtils.swapBytes(reader.readShort()) & 0xffff;
        int left = ByteUtils.swapBytes(reader.readShort()) & 0xffff;
        int bottom = ByteUtils.swapBytes(reader.readShort()) & 0xffff;
        int right = ByteUtils.swapBytes(reader.readShort()) & 0xffff;
        int width = MathUtils.abs(right - left);
        int height = MathUtils.abs(bottom - top);
        return ImageSize.create(left, top, right, bottom, width, height);
    }

    /**
     * Converts palette entries to BMP color table bytes (blue, green, red, reserved).
     *
     * @param colorTable palette entries
     * @return color table bytes
     */
    private static long remainingBytes(StreamReader reader) {
        // Length minus current position; readDibImage, readBitmapData and assembleBmp compare
        // sizes against it before reading, and a stream at its end gives 0.
        return reader.getStream().getLength() - reader.getStream().getPosition();
    }

    private static byte[] paletteBytes(RgbQuad[] colorTable) {
        byte[] result = new byte[colorTable.length * 4];
        for (int i = 0; i < colorTable.length; i++) {
            result[4 * i] = colorTable[i].getBlue();
            result[4 * i + 1] = colorTable[i].getGreen();
            result[4 * i + 2] = colorTable[i].getRed();
            result[4 * i + 3] = 0;
        }
        return result;
    }

    /**
     * Reads image information from byte array and automatically detects image type.
     *
     * @param imageBytes image bytes
     * @return image information
     */
    public static ImageSize readImageInfoDetected(byte[] imageBytes) {
        // Detects from one stream over the bytes, then reads from a fresh stream over the same
        // bytes, so the detection's position does not affect the read.
        ImageFormat imageType = detectImageType(new ByteArrayStream(imageBytes));
        return readImageInfo(imageBytes, imageType);
    }

    /**
     * Detects vector image format from stream.
     *
     * @param stream image data stream
     * @return detected vector image type
     */
    public static VectorFormat detectVectorType(SeekableStream stream) {

        // Rewinds to 0 and checks only up to the first 512 bytes.
        stream.setPosition(0);

        byte[] data = StreamUtils.readBytes(stream, 512);

        return detectVectorType(data);
    }

    /**
     * Checks if the bytes contain an icon or WMF file.
     *
     * @param imageData image data
     * @return true if the data contains an icon or WMF file
     */
    public static boolean isIconOrWmf(byte[] imageData) {
        if (isIcon(imageData) || isWmf(imageData)) {
            return true;
        }

        return false;
    }

    /**
     * Checks if the stream contains an EMF image.
     *
     * @param stream stream containing image data
     * @return true if the stream contains an EMF image
     */
    public static boolean isEmf(SeekableStream stream) {
        // The first 32-bit value must be 1 and the value at offset 40 must equal
        // EMR_HEADER_SIGNATURE; isIcoHeaderStream makes the same two checks.
        StreamReader reader = new StreamReader(stream);
        long typeOfRecord = reader.readUInt32() & 0xffffffffL;
        final long EMR_HEADER = 1;
        if (typeOfRecord != EMR_HEADER)
            return false;

        reader.getStream().setPosition(40);
        final long EMR_HEADER_SIGNATURE = 1179469088;
        if ((reader.readUInt32() & 0xffffffffL) != EMR_HEADER_SIGNATURE)
            return false;

        return true;
    }

    /**
     * Creates a graphics object for an image.
     *
     * @param renderedImage image used to create the graphics object
     * @return graphics object
     */
    public static Graphics createGraphics(RasterImage renderedImage) {
        return Graphics.fromBitmap(renderedImage);
    }

    /**
     * Checks if the stream contains an icon file.
     *
     * @param stream stream containing image data
     * @return true if the stream contains an icon file
     */
    public static boolean isIcon(SeekableStream stream) {
        // Needs 18 bytes for the nine 16-bit units it reads: a type of 0 or 1, a header size of 9,
        // 12 skipped bytes and a final zero word. isCursorStream is identical except that it
        // accepts a type of 1 or 2.
        if (stream.getLength() < 18) {
            return false;
        }
        StreamReader reader = new StreamReader(stream);
        int resourceType = reader.readUnsignedShort();
        if (resourceType != 0 && resourceType != 1) {
            return false;
        }
        if (reader.readUnsignedShort() != 9) {
            return false;
        }
        reader.readUnsignedShort();
        reader.readInt();
        reader.readUnsignedShort();
        reader.readInt();
        int reserved = reader.readUnsignedShort();
        if (reserved != 0) {
            return false;
        }
        return true;
    }

    /**
     * Reads GIF image size information.
     *
     * @param imageData stream containing GIF image data
     * @return image size information
     */
    public static ImageSize readGifInfo(SeekableStream imageData) {

        // Seeks to offset 6 and reads width, then height, as unsigned 16-bit values; the
        // resolution is always 0.0. readLogicalSize does the same.
        imageData.setPosition(6);

        StreamReader reader = new StreamReader(imageData);
        int width = reader.readShort();
        int height = reader.readShort();
        return ImageSize.create(width & 0xffff, height & 0xffff, 0.0, 0.0);
    }

    /**
     * Resize bitmap.
     *
     * @param srcBitmap         source bitmap
     * @param cHResolution      new horizontal resolution
     * @param cVResolution      new vertical resolution
     * @param isChangeWidthAndHeight change width and height
     * @return resized bitmap
     */
    public static Bitmap resizeImage(RasterImage srcBitmap, float cHResolution, float cVResolution, boolean isChangeWidthAndHeight) {
        // With isChangeWidthAndHeight, the pixel size is scaled by the new resolution over 96: a
        // 100 by 50 image at 192 DPI becomes 200 by 100. Otherwise the old size is kept. The
        // source is drawn in and then disposed, so the caller must not use it afterwards.
        int imgHOld = srcBitmap.getWidth();
        int imgVOld = srcBitmap.getHeight();

        Bitmap newBitmap;
        if (isChangeWidthAndHeight) {
            newBitmap = new Bitmap((int) (imgHOld * cHResolution / SCREEN_DPI),
                    (int) (imgVOld * cVResolution / SCREEN_DPI));
        } else {
            newBitmap = createBitmap(imgHOld, imgVOld);
        }
        setResolution(newBitmap, cHResolution, cVResolution);

        Graphics g = null;
        try {
            // measureX and measureY are the old resolution over the new one and scale the drawing
            // only when the size is kept. Example: 96 DPI to 192 gives 0.5, so a 100-pixel width
            // is drawn 50 pixels wide.
            float measureX = srcBitmap.getHorizontalResolution() / cHResolution;
            float measureY = srcBitmap.getVerticalResolution() / cVResolution;
            g = Graphics.fromBitmap(newBitmap);
            g.setInterpolationMode(2);
            g.setSmoothingMode(7);
            if (isChangeWidthAndHeight) {
                g.drawImageToRect(srcBitmap, new Rectangle3(0f, 0f, imgHOld, imgVOld));
            } else {
                g.drawImageToRect(srcBitmap, new Rectangle3(0f, 0f, imgHOld * measureX, imgVOld * measureY));
            }
            srcBitmap.dispose();
        } finally {
            if (g != null) {
                g.dispose();
            }
        }
        return newBitmap;
    }


    /** A 32-bit ARGB copy of the bitmap with every alpha multiplied by {@code alpha} (0 to 1). */
    public static Bitmap applyAlpha(Bitmap bitmap, float alpha) {
        // Works row by row through getRGB, so the result is default ARGB whatever the source
        // layout.
        BufferedImage source = bitmap.getBufferedImage();
        int w = source.getWidth();
        int h = source.getHeight();
        BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            source.getRGB(0, y, w, 1, row, 0, w);
            for (int x = 0; x < w; x++) {
                // Each alpha is scaled, rounded and clamped to 0..255, so factors above 1 saturate
                // and negative ones give 0. Example: alpha 200 with 0.5 becomes 100, and with 2.0
                // it becomes 255. The colour bits are kept unchanged.
                int a = Math.round((row[x] >>> 24) * alpha);
                row[x] = Math.max(0, Math.min(255, a)) << 24 | (row[x] & 0x00FFFFFF);
            }
            result.setRGB(0, y, w, 1, row, 0, w);
        }
        Bitmap copy = Bitmap.fromImage(result);
        copy.setResolution(bitmap.getHorizontalResolution(), bitmap.getVerticalResolution());
        return copy;
    }

    /**
     * A 32-bit ARGB copy of the image whose alpha is multiplied by the gray level of the soft
     * mask (a bitmap of the same size), 0.299 R + 0.587 G + 0.114 B of each mask pixel.
     */
    public static Bitmap applyMask(Bitmap image, Bitmap mask) {
        return maskRows(image, mask);
    }

    /** Same as {@link #applyMask}, for very large images: it works a row at a time. */
    public static Bitmap applyMaskLarge(Bitmap image, Bitmap mask) {
        return maskRows(image, mask);
    }

    /**
     * Multiplies each image alpha by the mask's gray level over 255, within the area both bitmaps
     * cover; pixels outside the mask keep their alpha. The result keeps the image's size and
     * resolution and is in default ARGB.
     */
    private static Bitmap maskRows(Bitmap image, Bitmap mask) {
        BufferedImage source = image.getBufferedImage();
        BufferedImage soft = mask.getBufferedImage();
        // w and h are the overlap, so a smaller mask is never read outside its own bounds.
        int w = Math.min(source.getWidth(), soft.getWidth());
        int h = Math.min(source.getHeight(), soft.getHeight());
        BufferedImage result = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_ARGB);
        int[] row = new int[source.getWidth()];
        int[] maskRow = new int[w];
        for (int y = 0; y < source.getHeight(); y++) {
            source.getRGB(0, y, row.length, 1, row, 0, row.length);
            if (y < h) {
                soft.getRGB(0, y, w, 1, maskRow, 0, w);
                for (int x = 0; x < w; x++) {
                    int m = maskRow[x];
                    // Gray level with the 0.299, 0.587 and 0.114 weights in integer thousandths,
                    // where + 500 rounds to nearest. Example: white gives 255, and pure red (255,
                    // 0, 0) gives (76245 + 500) / 1000 = 76.
                    int gray = ((m >> 16 & 0xFF) * 299 + (m >> 8 & 0xFF) * 587 + (m & 0xFF) * 114 + 500) / 1000;
                    // + 127 rounds the scaled alpha: alpha 255 with gray 128 gives 32767 / 255 =
                    // 128, and a white mask leaves alpha unchanged, so 200 stays 200.
                    int a = ((row[x] >>> 24) * gray + 127) / 255;
                    row[x] = a << 24 | (row[x] & 0x00FFFFFF);
                }
            }
            result.setRGB(0, y, row.length, 1, row, 0, row.length);
        }
        Bitmap masked = Bitmap.fromImage(result);
        masked.setResolution(image.getHorizontalResolution(), image.getVerticalResolution());
        return masked;
    }
}
