package com.zennonex.com.spire.doc.packages;

/**
 * Image processing utility class.
 * Provides static methods for image format detection, information reading, and processing.
 */
public class ImageUtils {

    /** Conversion coefficient: inches per meter. */
    private static final double INCHES_PER_METER = 39.37007874015748;

    /** Default DPI for image processing. */
    public static final float DEFAULT_DPI = 96f;

    /** Print resolution (300 DPI). */
    public static final int PRINT_DPI = 300;

    /**
     * Private constructor to prevent instantiation.
     */
    private ImageUtils() {
    }

    /**
     * Assembles a BMP file byte array from header and data.
     *
     * @param infoHeader     BMP info header
     * @param paletteBytes   color table bytes
     * @param sourceStream   reader supplying the bitmap pixel data
     * @param bitmapDataSize bitmap pixel data length (excluding headers)
     * @return complete BMP file bytes
     */
    public static byte[] assembleBmp(BmpInfoHeader infoHeader,
            byte[] paletteBytes, LittleEndianReader sourceStream, int bitmapDataSize) {

        // Sizes are checked before anything is allocated. A negative header or data size, more
        // pixel bytes than the reader still holds, or a total above Integer.MAX_VALUE is rejected.
        // The sum is taken in long so that a large header, color table and data cannot wrap round
        // to a small positive int first.
        if (infoHeader.headerSize < 0 || bitmapDataSize < 0
                || bitmapDataSize > remainingBytes(sourceStream)
                || 14L + infoHeader.headerSize + paletteBytes.length + bitmapDataSize > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Invalid bitmap size");
        }

        // 14-byte file header, then info header and color table
        int offset = 14 + infoHeader.headerSize + paletteBytes.length;
        // The array is sized exactly for the file header, info header, color table and pixels. For
        // example, 14 + 40 + 1024 + 1000 = 2078 bytes, with the pixel data starting at offset
        // 1078. The headers written below must fill exactly offset bytes, or the pixel data lands
        // misaligned.
        byte[] bmpBytes = new byte[offset + bitmapDataSize];
        ByteArrayStream destStream = new ByteArrayStream(bmpBytes);
        try {
            BinaryWriter writer = new BinaryWriter(destStream);
            BmpFileHeader fileHeader = new BmpFileHeader();
            fileHeader.fileSize = offset + bitmapDataSize;
            fileHeader.dataOffset = offset;
            fileHeader.write(writer);
            infoHeader.write(writer);

            writer.write(paletteBytes);
            writer.flush();

            // Pixel bytes are copied straight from the reader into the tail of the array, and the
            // reader advances by bitmapDataSize.
            sourceStream.readFully(bmpBytes, offset, bitmapDataSize);
            return bmpBytes;
        } finally {
            if (destStream != null) {
                destStream.close();
            }
        }
    }

    /**
     * Checks if the bytes contain a WMF file.
     *
     * @param wmfData byte array to check
     * @return true if the bytes contain a WMF file
     */
    public static boolean isWmf(byte[] wmfData) {
        // The byte-array overloads wrap the data in a stream and close it whether the check
        // returns or throws.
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
        LittleEndianReader reader = new LittleEndianReader(stream);
        // The bytes FF D8, read as a little-endian short, give 0xD8FF. Only these two bytes are
        // checked.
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
        if (stream == null || stream.getLength() == 0) {
            return ImageFormat.UNKNOWN;
        }
        long initialPosition = stream.getPosition();

        try {
            // Each probe reads from the current position, so the position is put back after every
            // probe and before returning. The order is part of the result: a stream that matches
            // an earlier probe is never tested against a later one. TIFF, which looks at only two
            // bytes, goes last. An icon header is reported as WMF.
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

            boolean isTiff = isTiff(stream);
            stream.setPosition(initialPosition);
            if (isTiff) {
                return ImageFormat.TIFF;
            }
        } catch (Exception e) {
        }

        // Any exception from a probe, such as reading past the end of a short stream, ends
        // detection with UNKNOWN at the original position.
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
        ByteArrayStream stream = new ByteArrayStream(headerBytes);
        try {
            LittleEndianReader reader = new LittleEndianReader(stream);
            // Only the low 16 bits of the header size field are read, and they must equal 40.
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
     * Removes a placeable header from an image if present.
     *
     * @param imageData image data
     * @return image data without placeable header
     */
    public static byte[] stripPlaceableHeader(byte[] imageData) {
        // Only data that starts with the placeable key and a zero handle, as isWmf checks, loses
        // its first 22 bytes. Anything else is returned as the same array.
        if (isWmf(imageData)) {
            int placeableSize = 22;
            byte[] result = new byte[imageData.length - placeableSize];
            System.arraycopy(imageData, placeableSize, result, 0, result.length);
            return result;
        }
        return imageData;
    }

    /**
     * Creates a metafile from BMP file bytes.
     *
     * @param dibData BMP file bytes
     * @return metafile byte array
     */
    public static byte[] wrapDibInMetafile(byte[] dibData) {
        ByteArrayStream dibStream = new ByteArrayStream(dibData);
        LittleEndianReader dibReader = new LittleEndianReader(dibStream);

        BmpFileHeader bmpFileHeader = new BmpFileHeader();
        bmpFileHeader.read(dibReader);

        BmpInfoHeader bmpInfoHeader = new BmpInfoHeader();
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
        writer.writeUnsignedInt(0x04L);
        writer.writeUnsignedShort(0x0103);
        writer.writeUnsignedShort(0x0008);
        writer.writeUnsignedInt(0x05L);
        writer.writeUnsignedShort(0x020b);
        writer.writeUnsignedShort(0);
        writer.writeUnsignedShort(0);
        writer.writeUnsignedInt(0x005L);
        writer.writeUnsignedShort(0x020C);
        writer.writeUnsignedInt(0x003L);
        writer.writeUnsignedShort(30);

        writer.writeUnsignedInt(0x04L);
        writer.writeUnsignedShort(0x0107);
        writer.writeUnsignedShort(4);
        writer.writeUnsignedShort(0x0B41);

        writer.writeUnsignedInt(SRCCOPY);

        writer.writeUnsignedShort(0);
        writer.writeUnsignedShort(0);
        writer.writeUnsignedShort(0);
        writer.writeUnsignedShort(0);
        writer.writeUnsignedInt(0x04L);
        writer.writeUnsignedShort(0x0127);
        writer.writeUnsignedShort(0xFFFF);
        writer.writeUnsignedInt(0x03L);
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
        LittleEndianReader reader = new LittleEndianReader(stream);
        // Four bytes are read, but only the low three, which are the first three bytes of the
        // stream, are compared. At least four bytes must therefore be present.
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
        // True only when the bytes are detected as WMF or EMF.
        ImageFormat imageType = detectImageType(imageData);
        return isJpegOrBmpType(imageType);
    }

    /**
     * Reads image information from a FileStream.
     *
     * @param fileName file name
     * @return image information
     */
    public static ImageInfo readImageInfo(String fileName) {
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
        LittleEndianReader reader = new LittleEndianReader(stream);
        // The key is read as one little-endian 32-bit value, and the 16-bit word after it must be
        // zero.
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
        LittleEndianReader reader = new LittleEndianReader(stream);
        // The eight PNG signature bytes are compared as two little-endian 32-bit values,
        // 0x474E5089 and then 0x0A1A0A0D.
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
    public static byte[] readBitmapData(LittleEndianReader reader, int headerSize, int dataSize) {

        int position = (int) reader.getStream().getPosition();
        BmpInfoHeader infoHeader0 = new BmpInfoHeader();
        BmpInfoHeader infoHeader = infoHeader0;
        infoHeader0.read(reader);
        int paletteSize = infoHeader0.getColorTableSize();
        // The color table size comes from the header just read, so it is bounded by the bytes left
        // in the stream before it is allocated.
        if (paletteSize < 0 || paletteSize > remainingBytes(reader)) {
            throw new IllegalArgumentException("Invalid bitmap color table size");
        }
        byte[] paletteBytes = reader.readBytes(paletteSize);
        // Seeking to position + headerSize skips any bytes between the color table and the pixel
        // data. headerSize must therefore count the info header and the color table together, as
        // readDibImage passes it.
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
        // BMP, GIF, TIFF and any other type are reported as unsupported.
        switch (imageType) {
        case WMF:
        case EMF:
        case JPEG:
        case PNG:
            return true;
        default:
            return false;
        }
    }

    /**
     * Checks if the image size exceeds the maximum pixel limit.
     *
     * @param width image width
     * @param height image height
     * @return true if the image size exceeds the limit
     */
    public static boolean exceedsPixelLimit(int width, int height) {
        // 20 × 1024 × 1024 = 20971520 pixels. An image of exactly that many pixels is still within
        // the limit.
        int maxPixels = 20971520; // 20 MEGA PIXEL
        if (width * height > maxPixels)
            return true;
        return false;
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
    public static ImageInfo getImageInfo(byte[] imageData) {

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
    public static ImageInfo readImageInfo(SeekableStream stream, ImageFormat imageType) {
        ImageInfo info;
        // The position is restored whichever reader ran, including readGifInfo, which seeks to an
        // absolute offset. JPEG, PNG, BMP and any other type get a fixed 100 x 100 info at 96 DPI,
        // and WMF, EMF and TIFF get the default info. The stream is not read for these types.
        long pos = stream.getPosition();
        switch (imageType) {
        case GIF:
            info = readGifInfo(stream);
            break;
        case WMF:
        case EMF:
            info = emptyImageInfo(stream);
            break;
        case TIFF:
            info = defaultImageInfo(stream);
            break;
        default:
            info = ImageInfo.create(100, 100, 96.0, 96.0);
            break;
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
        ByteArrayStream stream = new ByteArrayStream();
        BinaryWriter writer = new BinaryWriter(stream);
        final int mtHeaderSize = 0x00009;
        final int version = 0x0300;
        final int mtPlaceableHeaderSize = 26;
        final int placeableHeaderEnd = 0x0000;

        writer.writeUnsignedShort(1);
        writer.writeUnsignedShort(mtHeaderSize);
        writer.writeUnsignedShort(version);
        writer.writeUnsignedInt(mtPlaceableHeaderSize);
        writer.writeUnsignedShort(placeableHeaderEnd);

        writer.writeUnsignedInt(0x00005L);
        writer.writeUnsignedShort(0x00000);

        writer.writeUnsignedInt(0x00004L);
        writer.writeUnsignedShort(0x0103);
        writer.writeUnsignedShort(0x0008);

        writer.writeUnsignedInt(0x00005L);
        writer.writeUnsignedShort(0x020b);
        writer.writeUnsignedShort(0);
        writer.writeUnsignedShort(0);

        writer.writeUnsignedInt(0x00005L);
        writer.writeUnsignedShort(0x020C);

        writer.writeUnsignedShort(width + 1);
        writer.writeUnsignedShort(height + 1);

        writer.writeUnsignedInt(0x003L);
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

            // Indexes 0 to 3 are read directly, so the array must hold at least four bytes. Null
            // gives false.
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
        LittleEndianReader reader = new LittleEndianReader(stream);
        // Both byte-order marks consist of two equal bytes, so the little-endian read gives the
        // same value a big-endian read would.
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
        // Zero or negative resolutions become 96 DPI. NaN compares false, so it is passed on
        // unchanged.
        hRes = (hRes <= 0 ? DEFAULT_DPI : hRes);
        vRes = (vRes <= 0 ? DEFAULT_DPI : vRes);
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
    public static byte[] readDibImage(LittleEndianReader stream, int dibLength) {
        int position = (int) stream.getStream().getPosition();
        BmpInfoHeader infoHeader;
        infoHeader = new BmpInfoHeader();
        infoHeader.read(stream);
        // The header is read only to learn its sizes. Rewinding lets readBitmapData read it again
        // from the same start.
        stream.getStream().setPosition(position);

        int colorTableSize = infoHeader.getColorTableSize();
        // This is checked in long so that headerSize plus the color table size cannot overflow
        // before it is compared with dibLength. The header and color table must fit inside the
        // DIB, and the DIB must fit inside what the reader still holds.
        if (dibLength < 0 || dibLength > remainingBytes(stream)
                || infoHeader.headerSize < 0 || colorTableSize < 0
                || (long) infoHeader.headerSize + colorTableSize > dibLength) {
            throw new IllegalArgumentException("Invalid bitmap header size");
        }
        int headerSize = infoHeader.headerSize + colorTableSize;
        // For example, a 2000-byte DIB with a 40-byte header and a 1024-byte color table leaves
        // 936 bytes of pixel data.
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
     * Converts DPI to pixels per meter.
     *
     * @param dpi DPI value
     * @return pixels per meter
     */
    public static int dpiToPixelsPerMeter(double dpi) {
        // The result is truncated, not rounded: 96 DPI gives 3779.52, stored as 3779, and 300 DPI
        // gives 11811.
        return (int) (dpi * INCHES_PER_METER);
    }

    /**
     * Converts pixels per meter to DPI.
     *
     * @param pixelsPerMeter pixels per meter
     * @return DPI value
     */
    public static double pixelsPerMeterToDpi(long pixelsPerMeter) {
        // 3779 pixels per meter give 95.99 DPI, so a round trip through dpiToPixelsPerMeter can
        // lose a fraction.
        return pixelsPerMeter / INCHES_PER_METER;
    }


    /**
     * Wraps an image in a placeable WMF file.
     *
     * @param imageData   image data bytes
     * @param imageSize information
     * @return placeable WMF data bytes
     */
    public static byte[] wrapInPlaceableWmf(byte[] imageData, ImageInfo imageSize) {
        ByteArrayStream stream = new ByteArrayStream();
        try {
            BinaryWriter writer = new BinaryWriter(stream, CodePage.getAnsiInstance());
            int check = 0;
            int signatureLow = 0xCDD7;
            int signatureHigh = 0x9AC6;
            // The low word is written first so that isWmf, reading one little-endian 32-bit value,
            // sees 0x9AC6CDD7.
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
            // The checksum is the XOR of the 16-bit words written before it, and the zero reserved
            // words add nothing to it. The header is 22 bytes: the 4-byte key, the handle, four
            // bounds, the resolution, 4 reserved bytes and the checksum. This is the size
            // stripPlaceableHeader removes.
            writer.writeUnsignedShort(check ^ 0);
            writer.write(imageData);
            return stream.toByteArray();
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Detects image type from a byte array.
     *
     * @param imageData image data bytes
     * @return detected image type
     */
    public static ImageFormat detectImageType(byte[] imageData) {
        if (imageData == null || imageData.length == 0) {
            return ImageFormat.UNKNOWN;
        }
        SeekableStream stream = new ByteArrayStream(imageData);
        try {
            return detectImageType(stream);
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
        LittleEndianReader reader = new LittleEndianReader(stream);

        final int BMP_SIGNATURE = 0x4D42;
        long signature = reader.readShort() & 0xffffL;
        if (signature != BMP_SIGNATURE) {
            return false;
        }

        long fileSize = reader.readUInt32();
        reader.readUInt32();
        long dataOffset = reader.readUInt32();
        // A file size of zero skips this check. Otherwise the data offset may not lie past the end
        // of the file.
        if ((fileSize & 0xFFFFFFFFL) != 0 && (dataOffset & 0xFFFFFFFFL) > (fileSize & 0xFFFFFFFFL))
        {
            return false;
        }

        long headerSize = reader.readUInt32();
        // A 12-byte core header stores width and height as two 16-bit fields, four bytes together.
        // Larger headers store them as two 32-bit fields. The planes field follows in either case.
        boolean isOs2CoreHeader = (headerSize == 12L);

        if (!isOs2CoreHeader) {
            final long MIN_BITMAP_HEADER_SIZE = 16L;
            // Header sizes below 16, other than 12, are rejected.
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
        // Only 1, 4, 8, 16, 24 and 32 bits per pixel are accepted.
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
    public static ImageInfo readImageInfo(SeekableStream stream) {
        ImageFormat imageType = detectImageType(stream);
        return readImageInfo(stream, imageType);
    }

    /**
     * Reads WMF image size information.
     *
     * @param wmfData WMF data bytes
     * @return image size information
     */
    public static ImageInfo readWmfSize(byte[] wmfData) {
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
        // This returns false for any stream, so isUnknownFormat(byte[]) does as well.
        return false;
    }

    /**
     * Checks if the image type is WMF or EMF.
     *
     * @param imageType image type
     * @return true if the image type is WMF or EMF
     */
    public static boolean isJpegOrBmpType(ImageFormat imageType) {
        // True only for WMF and EMF.
        if (imageType != ImageFormat.WMF && imageType != ImageFormat.EMF) {
            return false;
        }
        return true;
    }

    /**
     * Creates a default ImageInfo object from byte array.
     *
     * @param imageBytes image bytes
     * @return default ImageInfo object
     */
    public static ImageInfo defaultImageInfo(byte[] imageBytes)
    {
        ByteArrayStream stream = new ByteArrayStream(imageBytes);
        try
        {
            return ImageInfo.createDefault();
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
     * Creates a default ImageInfo object from stream.
     *
     * @param stream stream containing image data
     * @return default ImageInfo object
     */
    public static ImageInfo defaultImageInfo(SeekableStream stream)
    {
        return ImageInfo.createDefault();
    }

    /**
     * Creates an empty ImageInfo object from stream.
     *
     * @param stream stream containing image data
     * @return empty ImageInfo object
     */
    public static ImageInfo emptyImageInfo(SeekableStream stream)
    {
        return ImageInfo.createDefault();
    }

    /**
     * Reads image information from byte array and specified image type.
     *
     * @param imageBytes image bytes
     * @param imageType image type
     * @return image information
     */
    public static ImageInfo readImageInfo(byte[] imageBytes, ImageFormat imageType) {
        ByteArrayStream stream = new ByteArrayStream(imageBytes);
        return readImageInfo(stream, imageType);
    }

    /**
     * Reads GIF image information from byte array.
     *
     * @param gifBytes GIF image bytes
     * @return GIF image information
     */
    public static ImageInfo readGifInfo(byte[] gifBytes) {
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
     * Creates an empty ImageInfo object from byte array.
     *
     * @param imageBytes image bytes
     * @return empty ImageInfo object
     */
    public static ImageInfo emptyImageInfo(byte[] imageBytes)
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
        Bitmap newBitmap = createBitmap(sourceImage.getWidth(), sourceImage.getHeight());
        // The copy keeps the source size and resolution, with zero or negative resolutions
        // replaced by 96 DPI.
        setResolution(newBitmap, sourceImage.getHorizontalResolution(), sourceImage.getVerticalResolution());
        Graphics graphics = Graphics.fromBitmap(newBitmap);
        graphics.setBackground(RgbQuad.defaultColor());
        graphics.drawImage(sourceImage, 0, 0);
        return newBitmap;
    }

    /**
     * Creates a bitmap from an info header, palette, and source stream.
     *
     * @param bmpInfo image info
     * @param palette  palette data
     * @param srcStream  source data stream
     * @param dataSize        data size
     * @return bitmap
     */
    public static byte[] assembleBmpWithPalette(BmpInfoHeader bmpInfo, RgbQuad[] palette, LittleEndianReader srcStream, int dataSize) {
        return assembleBmp(bmpInfo, paletteBytes(palette), srcStream, dataSize);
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
        // The icon check runs before the WMF check. Anything else is left to detectEmfType, which
        // answers UNKNOWN for data that is not EMF.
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
        if (image == null) {
            return null;
        }

        // An empty rectangle returns a copy of the whole image, and the source is not disposed.
        if (cropRect.isEmpty()) {
            return new Bitmap(image);
        }

        try {
            Rectangle3 destRect = new Rectangle3(new PointF(0, 0), cropRect.getSize());
            // The crop size is truncated to whole pixels, and the cropped area is drawn at the
            // origin of the new bitmap.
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
            // On success the source image is disposed, and only the new bitmap stays usable. If
            // drawing throws ImageException, a copy of the source is returned instead.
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
        PixelFormat format = PixelFormat.UNKNOWN;

        // GIF, TIFF and any other type map to PixelFormat.UNKNOWN.
        switch (fileFormat) {
        case JPEG:
            format = PixelFormat.JPEG;
            break;
        case PNG:
            format = PixelFormat.PNG;
            break;
        case WMF:
            format = PixelFormat.WMF;
            break;
        case EMF:
            format = PixelFormat.EMF;
            break;
        case BMP:
            format = PixelFormat.BMP;
            break;
        case PCX:
            format = PixelFormat.PCX;
            break;
        default:
            break;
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
        LittleEndianReader reader = new LittleEndianReader(stream);

        reader.readShort();
        reader.readShort();
        reader.readShort();
        reader.readShort();
        reader.readShort();

        // Five shorts (10 bytes) are skipped. The following values are compared after swapping
        // bytes, that is, as big-endian.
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
        VectorFormat type = VectorFormat.UNKNOWN;

        if (isEmf(emfData)) {
            final int EmfPlusHeader = 0x2B464D45;
            final int EmfPlusRecordTypeHeader = 0x4001;
            final int EmfPlusRecordFlag = 0x0001;

            LittleEndianReader reader = null;
            ByteArrayStream stream = new ByteArrayStream(emfData);

            try {
                reader = new LittleEndianReader(stream);

                reader.readUInt32(); // record type

                long recordSize = reader.readUInt32();
                // recordSize is used as an absolute position. It is the start of the next record
                // only because this stream covers emfData from its first byte.
                reader.getStream().setPosition(recordSize);

                // If the record after the header has another type, the data is EMF but is reported
                // as NONE. The same happens when the EMF+ header signature below does not match.
                if ((reader.readUInt32() & 0xFFFFFFFFL) != 0x46) {
                    return VectorFormat.NONE;
                }

                // Eight bytes are skipped between the record type and the EMF+ signature.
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

                    // Only bit 0 of the flags decides between EMF_PLUS and EMF.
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
    public static ImageInfo readWmfSize(SeekableStream stream) {

        LittleEndianReader reader = new LittleEndianReader(stream);
        // After the first 2 bytes, the four bounds are read as big-endian unsigned 16-bit values
        // in the order top, left, bottom, right. Width and height are absolute differences, so
        // left 10 and right 110 give a width of 100 in either order.
        reader.readShort();
        int top = ByteUtils.swapBytes(reader.readShort()) & 0xffff;
        int left = ByteUtils.swapBytes(reader.readShort()) & 0xffff;
        int bottom = ByteUtils.swapBytes(reader.readShort()) & 0xffff;
        int right = ByteUtils.swapBytes(reader.readShort()) & 0xffff;
        int width = MathUtils.abs(right - left);
        int height = MathUtils.abs(bottom - top);
        return ImageInfo.create(left, top, right, bottom, width, height);
    }

    /**
     * Creates a 32-bit bitmap at the default resolution.
     *
     * @param widthPixels width in pixels
     * @param heightPixels height in pixels
     * @return new bitmap
     */
    public static Bitmap createBitmap(int widthPixels, int heightPixels) {
        Bitmap bitmap = new Bitmap(widthPixels, heightPixels, 2498570);
        // The new bitmap is always at 96 DPI until the caller sets another resolution.
        setResolution(bitmap, DEFAULT_DPI, DEFAULT_DPI);
        return bitmap;
    }

    /**
     * Converts palette entries to BMP color table bytes (blue, green, red, reserved).
     *
     * @param colorTable palette entries
     * @return color table bytes
     */
    private static long remainingBytes(LittleEndianReader reader) {
        // These are the bytes between the current position and the end. They are used to reject
        // sizes the reader cannot supply before anything is allocated.
        return reader.getStream().getLength() - reader.getStream().getPosition();
    }

    private static byte[] paletteBytes(RgbQuad[] colorTable) {
        // Each entry takes four bytes, so a 256-entry palette gives 1024 bytes. The fourth byte is
        // always zero.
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
    public static ImageInfo readImageInfoDetected(byte[] imageBytes) {
        ImageFormat imageType = detectImageType(imageBytes);
        return readImageInfo(imageBytes, imageType);
    }

    /**
     * Detects vector image format from stream.
     *
     * @param stream image data stream
     * @return detected vector image type
     */
    public static VectorFormat detectVectorType(SeekableStream stream) {

        stream.setPosition(0);

        // Only the first 512 bytes are examined, read from position 0 regardless of where the
        // stream was. The stream is left positioned after them.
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
        LittleEndianReader reader = new LittleEndianReader(stream);
        long typeOfRecord = reader.readUInt32() & 0xffffffffL;
        final long EMR_HEADER = 1;
        if (typeOfRecord != EMR_HEADER)
            return false;

        // The signature is read from absolute offset 40, not relative to where the record started.
        // The check therefore only holds for a stream whose EMF header begins at position 0.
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
        // The checks below read 2 + 2 + 2 + 4 + 2 + 4 + 2 = 18 bytes, so shorter streams are
        // rejected before any read.
        if (stream.getLength() < 18) {
            return false;
        }
        LittleEndianReader reader = new LittleEndianReader(stream);
        // The first word must be 0 or 1, the second must be 9, and the last word read must be 0.
        // The fields in between are skipped unchecked.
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
    public static ImageInfo readGifInfo(SeekableStream imageData) {

        // Width and height follow the 6-byte signature at an absolute offset, so the GIF must
        // start at position 0. They are little-endian unsigned 16-bit values: the bytes 40 01 give
        // 320. No resolution is read, so both are 0.0.
        imageData.setPosition(6);

        LittleEndianReader reader = new LittleEndianReader(imageData);
        int width = reader.readShort();
        int height = reader.readShort();
        return ImageInfo.create(width & 0xffff, height & 0xffff, 0.0, 0.0);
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
        int imgHOld = srcBitmap.getWidth();
        int imgVOld = srcBitmap.getHeight();

        Bitmap newBitmap;
        if (isChangeWidthAndHeight) {
            // The pixel size scales by the new resolution over 96. For example, 960 pixels at 192
            // DPI become 1920.
            newBitmap = new Bitmap((int) (imgHOld * cHResolution / DEFAULT_DPI),
                    (int) (imgVOld * cVResolution / DEFAULT_DPI));
        } else {
            newBitmap = createBitmap(imgHOld, imgVOld);
        }
        setResolution(newBitmap, cHResolution, cVResolution);

        Graphics g = null;
        try {
            // The ratio of source to target resolution, for example 300 / 150 = 2, scales the
            // drawn size when the pixel size stays the same.
            float measureX = srcBitmap.getHorizontalResolution() / cHResolution;
            float measureY = srcBitmap.getVerticalResolution() / cVResolution;
            g = Graphics.fromBitmap(newBitmap);
            g.setInterpolationMode(2);
            g.setSmoothingMode(7);
            if (isChangeWidthAndHeight) {
                g.drawImage(srcBitmap, new Rectangle3(0f, 0f, imgHOld, imgVOld));
            } else {
                g.drawImage(srcBitmap, new Rectangle3(0f, 0f, imgHOld * measureX, imgVOld * measureY));
            }
            // The source is disposed here, so callers must not use it after resizing.
            srcBitmap.dispose();
        } finally {
            if (g != null) {
                g.dispose();
            }
        }
        return newBitmap;
    }

}
