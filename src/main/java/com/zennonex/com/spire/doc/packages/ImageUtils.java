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
    public static final float SCREEN_DPI = 96f;
    private static final double INCHES_PER_METER = 39.37007874015748;
    private static final KeywordTable CHUNK_MATCHER = new KeywordTable("", "", "");

    public static boolean isBitmapType(ImageType imageType) {
        if (imageType != ImageType.Wmf) {
            if (imageType != ImageType.Emf) {
                return false;
            }
        }
        return true;
    }

    public static ImageSize readSizeFromBytes(byte[] imageBytes) {
        return ImageUtils.readPngSize(new ByteArrayStream(imageBytes));
    }

    public static boolean isPngStream(SeekableStream stream) {
        try {
            return TiffInfo.isTiffStream(stream);
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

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

    public static ImageType detectImageTypeAtPath(String path) {
        return ImageTypeResolver.detectType(StreamFactory.openStream(path));
    }

    public static ImageSize readSizeOfTypedBytes(byte[] imageBytes) {
        ImageType imageType = ImageUtils.detectImageType(imageBytes);
        return ImageUtils.readSizeOfBytesByType(imageBytes, imageType);
    }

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

    public static boolean isCursorStream(SeekableStream imageStream) {
        if (imageStream.getLength() < 18) {
            return false;
        }
        StreamReader reader = new StreamReader(imageStream);
        int type = reader.readUnsignedByte();
        if (type != 0 && type != 1) {
            return false;
        }
        if (reader.readUnsignedByte() != 9) {
            return false;
        }
        reader.readUnsignedByte();
        reader.readInt();
        reader.readUnsignedByte();
        reader.readInt();
        if (reader.readUnsignedByte() != 0) {
            return false;
        }
        return true;
    }

    public static boolean isBmpStream(SeekableStream stream) {
        StreamReader reader = new StreamReader(stream);
        long signature = ((long) (reader.readShort() & 0xFFFF)) & 0xFFFFFFFFL;
        if (signature != 19778L) {
            return false;
        }
        long fileSize = reader.readUInt32();
        reader.readUInt32();
        long dataOffset = reader.readUInt32();
        if ((fileSize & 0xFFFFFFFFL) != 0L && (dataOffset & 0xFFFFFFFFL) > (fileSize & 0xFFFFFFFFL)) {
            return false;
        }
        long headerSize = reader.readUInt32();
        boolean coreHeader = headerSize == 12L;
        if (!coreHeader && (headerSize & 0xFFFFFFFFL) < (16L & 0xFFFFFFFFL)) {
            return false;
        }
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
        if ((bpp & 0xFFFFFFFFL) != 1L && (bpp & 0xFFFFFFFFL) != 4L && (bpp & 0xFFFFFFFFL) != 8L && (bpp & 0xFFFFFFFFL) != 16L && (bpp & 0xFFFFFFFFL) != 24L && (bpp & 0xFFFFFFFFL) != 32L) {
            return false;
        }
        return true;
    }

    public static byte[] stripPlaceableHeader(byte[] imageBytes) {
        if (ImageUtils.isWmfBytes(imageBytes)) {
            byte[] ret = new byte[imageBytes.length - 22];
            System.arraycopy(imageBytes, 22, ret, 0, ret.length);
            return ret;
        }
        return imageBytes;
    }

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
        v4.compression = ColorSpaceRegistry.defaultSpace.getType();

        v4.setColorSpace(ColorSpaceTypes.SRGB);
        v4.setRedMask(0x00FF0000);
        v4.setGreenMask(0x0000FF00);
        v4.setBlueMask(0x000000FF);
        v4.setAlphaMask(0xFF000000L);

        return v4;
    }

    public static byte[] readBitmapWithHeader(StreamReader reader, int headerLength, int bmpLength) {
        int start = (int) reader.getStream().getPosition();
        BitmapInfoHeader header = BitmapInfoHeader.fromReader(reader);

        byte[] pixelData = reader.readBytes(header.getImageSize());

        reader.getStream().setPosition(start + headerLength);

        BitmapInfoHeader v4 = ImageUtils.toV4Header(header);
        return ImageUtils.assembleBmp(v4, pixelData, reader, bmpLength);
    }

    public static ImageSize readSizeByType(SeekableStream imageStream, ImageType imageType) {
        long pos = imageStream.getPosition();
        ImageSize size;
        switch (imageType) {
            default: {
                size = ImageSize.of(100, 100, 96.0, 96.0);
                break;
            }
            case Jpeg: {
                size = ImageUtils.readJpegSize(imageStream);
                break;
            }
            case Emf:
            case Wmf: {
                size = ImageUtils.readDibSize(imageStream);
                break;
            }
            case Bmp: {
                size = ImageUtils.readBmpSize(imageStream);
                break;
            }
            case Tiff: {
                size = ImageUtils.readPngSize(imageStream);
                break;
            }
            case Pict: {
                size = ImageUtils.readIconSize(imageStream);
                break;
            }
            case Gif: {
                size = ImageUtils.readLogicalSize(imageStream);
                break;
            }
            case Png: {
                size = ImageUtils.readGifSize(imageStream);
            }
        }
        imageStream.setPosition(pos);
        return size;
    }

    public static ImageSize readSizeDetected(SeekableStream imageStream) {
        ImageType type = ImageUtils.detectImageTypeFromStream(imageStream);
        return ImageUtils.readSizeByType(imageStream, type);
    }

    public static byte[] readDibWithHeader(StreamReader reader, int headerLength, int bmpLength) {
        BitmapInfoHeader header;
        int start = (int) reader.getStream().getPosition();
        BitmapInfoHeader header2 = header = new BitmapInfoHeader();
        header.read(reader);
        byte[] pixelData = reader.readBytes(header.getImageSize());
        reader.getStream().setPosition((long) (start + headerLength));
        return ImageUtils.assembleBmp(header2, pixelData, reader, bmpLength);
    }

    public static ImageSize readDibSize(SeekableStream imageStream) {
        MetafileInfo info = new MetafileInfo(imageStream);
        return ImageSize.of((int) info.getBounds().getWidth(), (int) info.getBounds().getHeight(), info.getDpiX(), info.getDpiY());
    }

    public static byte[] encodeWmfHeader(byte[] imageBytes, ImageSize imageSize) {
        byte[] byArray;
        ByteArrayStream stream = new ByteArrayStream();
        try {
            BinaryWriter writer = new BinaryWriter(stream, CodePage.getAnsiInstance());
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
        JpegReader reader = null;
        try {
            reader = new JpegReader(stream);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        stream.setPosition(8L);
        int width = 0;
        int height = 0;
        double xDpi = 0.0;
        double yDpi = 0.0;
        boolean found = false;
        while (!found && stream.getPosition() < stream.getLength()) {
            long chunkSize = 0L;
            try {
                chunkSize = reader.readUInt32();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            String chunkType = null;
            try {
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
                    stream.seek(-8L, 1);
                    break;
                }
                case 1: {
                    long resX = 0L;
                    try {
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
                        xDpi = ImageUtils.toDotsPerInch(resX);
                        yDpi = ImageUtils.toDotsPerInch(resY);
                    }
                    found = true;
                    break;
                }
                case 2: {
                    found = true;
                    break;
                }
                default:
                    break;
            }
            // skip the chunk data and its 4-byte CRC
            stream.seek((chunkSize & 0xFFFFFFFFL) + 4L, 1);
        }
        return ImageSize.of(width, height, xDpi, yDpi);
    }

    public static ImageSize readLogicalSize(SeekableStream imageStream) {
        imageStream.setPosition(6L);
        StreamReader reader = new StreamReader(imageStream);
        int width = reader.readShort();
        int height = reader.readShort();
        return ImageSize.of(width & 0xFFFF, height & 0xFFFF, 0.0, 0.0);
    }

    public static byte[] readDibWithLength(StreamReader reader, int dibLength) {
        int start = (int) reader.getStream().getPosition();
        BitmapInfoHeader header = new BitmapInfoHeader();
        header.read(reader);
        reader.getStream().setPosition((long) start);
        int dataSize = header.getHeaderSize() + header.getImageSize();
        return ImageUtils.readDibWithHeader(reader, dataSize, dibLength - dataSize);
    }

    public static boolean exceedsPixelLimit(int width, int height) {
        return width * height > 20971520;
    }

    private static void readApp1Resolution(JpegReader reader, PointF[] resolution) {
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
            if (exif.getXDpi() > 0.0 && exif.getYDpi() > 0.0) {
                resolution[0] = new PointF((float) exif.getXDpi(), (float) exif.getYDpi());
            }
        }
        try {
            reader.getStream().setPosition(segStart + (long) (segLen & 0xFFFF));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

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

    public static Bitmap applyRasterOp(Bitmap src, Bitmap canvasBmp, BoundsRect rect) {
        switch (src.getRasterOp()) {
            case 8913094: {
                for (int i = 0; i < src.getWidth(); ++i) {
                    for (int j = 0; j < src.getHeight(); ++j) {
                        ARGB targetArgb;
                        ARGB sourceArgb = src.getPixel(i, j);
                        ARGB argb = targetArgb = canvasBmp.getPixel(i + rect.getLeft(), j + rect.getTop());
                        if (argb.getAlpha() == 0) {
                            canvasBmp.setPixel(i + rect.getLeft(), j + rect.getTop(), sourceArgb);
                            continue;
                        }
                        int comb_a = sourceArgb.getAlpha() & targetArgb.getAlpha();
                        int comb_r = sourceArgb.getRed() & targetArgb.getRed();
                        int comb_b = sourceArgb.getBlue() & targetArgb.getBlue();
                        int comb_g = sourceArgb.getGreen() & targetArgb.getGreen();
                        targetArgb = ARGB.fromArgb(comb_a, comb_r, comb_g, comb_b);
                        canvasBmp.setPixel(i + rect.getLeft(), j + rect.getTop(), targetArgb);
                    }
                }
                break;
            }
            case 6684742: {
                for (int i = 0; i < src.getWidth(); ++i) {
                    for (int j = 0; j < src.getHeight(); ++j) {
                        ARGB sourceArgb = src.getPixel(i, j);
                        ARGB argb = canvasBmp.getPixel(i + rect.getLeft(), j + rect.getTop());
                        int comb_r = sourceArgb.getRed() ^ argb.getRed();
                        int comb_b = sourceArgb.getBlue() ^ argb.getBlue();
                        int comb_g = sourceArgb.getGreen() ^ argb.getGreen();
                        argb = ARGB.fromRgb(comb_r, comb_g, comb_b);
                        canvasBmp.setPixel(i + rect.getLeft(), j + rect.getTop(), argb);
                    }
                }
            }
        }
        return canvasBmp;
    }

    public static boolean isJpegStream(SeekableStream stream) {
        StreamReader reader = new StreamReader(stream);
        int lead = reader.readShort() & 0xFFFF;
        if ((long) lead != 0xD8FFL) {
            return false;
        }
        return true;
    }

    public static Bitmap createBitmap(int widthPixels, int heightPixels) {
        Bitmap bmp = new Bitmap(widthPixels, heightPixels, 2498570);
        bmp.setResolution(96f, 96f);
        return bmp;
    }

    // Returns true when the image was written by its own PNG encoder
    public static boolean writeImageAsPng(RasterImage image, boolean isPng,
                                          ByteArrayStream stream) {
        boolean usedImageEncoder = isPng;
        if (!isPng) {
            ByteArrayOutputStream opaqueOut = new ByteArrayOutputStream();
            BufferedImage opaqueImage = new BufferedImage(image.getWidth(), image.getHeight(), 1);
            try {
                Graphics2D g2d = opaqueImage.createGraphics();
                g2d.setBackground(new Color(255, 255, 255, 255));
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

    public static boolean isWmfBytesOrIcoBytes(byte[] imageBytes) {
        if (!ImageUtils.isCursorBytes(imageBytes) && !ImageUtils.isWmfBytes(imageBytes)) {
            return false;
        }
        return true;
    }

    public static boolean isPngBytes(byte[] data) {
        try {
            return TiffInfo.isTiffBytes(data);
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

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

    public static Graphics createRasterPainter(RasterImage image) {
        return Graphics.fromBitmap(image);
    }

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
                resolution[0] = new PointF(densNX, densNY);
                break;
            }
            case 2: {
                double cm2inch = 2.54;
                resolution[0] = new PointF((float) ((densNX & 0xFFFF) * cm2inch), (float) ((densNY & 0xFFFF) * cm2inch));
            }
        }
        try {
            reader.getStream().seek(Math.max(0, (segLen & 0xFFFF) - (2 + 5 + 2 + 1 + 2 + 2)), 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static byte[] createDibBytes(int width, int height, int pixelsPerMeterX, int pixelsPerMeterY, int planes, int bitsPerPixel, int ddbWidthData, byte[] ddbData) {
        if (planes != 1) {
            throw new IllegalStateException(ChromaKey.decode(""));
        }
        if (bitsPerPixel != 1) {
            throw new IllegalStateException(Strings.decode(""));
        }
        int pslen = 8; // two-entry palette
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
            int dword_width = StreamUtils.alignTo(ddbWidthData, 4);
            int pad = dword_width - ddbWidthData;
            int ofs = (int) (bmp_hdr.dataOffset & 0xFFFFFFFFL);
            // rows are stored bottom-up, each padded to a 4-byte boundary
            for (int y = height - 1; y >= 0; --y) {
                for (int x = 0; x < ddbWidthData; ++x) {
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

    public static ImageSize readBmpSize(SeekableStream imageStream) {
        imageStream.setPosition(14L);
        StreamReader reader = new StreamReader(imageStream);
        BitmapInfoHeader bmih = new BitmapInfoHeader();
        bmih.read(reader);
        return ImageSize.of(bmih.width, Math.abs(bmih.height), ImageUtils.toDotsPerInch(bmih.xPelsPerMeter), ImageUtils.toDotsPerInch(bmih.yPelsPerMeter));
    }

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

    public static SeekableStream decodeJbig2ToStream(SeekableStream jb2Stream) {
        PdfImage jb2 = new Jb2Image(jb2Stream);
        jb2.save();
        PdfImage2 jbig2 = new PdfImage2(jb2.getImageData(), false);
        RasterImage raster = jbig2.toBitmap();
        jbig2.close();
        SeekableStream result = new ByteArrayStream();
        raster.save(result, ImageFormat.getBmp());
        return result;
    }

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
        writer.writeUnsignedShort(1);
        writer.writeUnsignedShort(9);
        writer.writeUnsignedShort(768);
        writer.writeUInt32(26L);
        writer.writeUnsignedShort(0);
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
        writer.writeUnsignedShort(width + 1);
        writer.writeUnsignedShort(height + 1);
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

    public static double toDotsPerInch(long pixelsPerMeter) {
        return (double) pixelsPerMeter / INCHES_PER_METER;
    }

    public static byte[] wrapBitmapAsWmf(byte[] bmpBytes) {
        ByteArrayStream input = new ByteArrayStream(bmpBytes);
        StreamReader reader = new StreamReader(input);
        BitmapFileHeader bfh = new BitmapFileHeader();
        try {
            bfh.read(reader);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        BitmapInfoHeader bih = new BitmapInfoHeader();
        bih.read(reader);
        input.seek(-40L, 1);
        byte[] rawBitmap = new byte[bmpBytes.length - 14];
        input.read(rawBitmap, 0, rawBitmap.length);
        int totalSize_words = (26 + rawBitmap.length + 1) / 2;
        ByteArrayStream output = new ByteArrayStream();
        BinaryWriter writer = new BinaryWriter(output);
        writer.writeUnsignedShort(1);
        writer.writeUnsignedShort(9);
        writer.writeUnsignedShort(768);
        writer.writeUInt32((long) (30 + totalSize_words + 4) + 3L);
        writer.writeUnsignedShort(0);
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
        writer.writeUInt32(0xCC0020L);
        writer.writeUnsignedShort(bih.height);
        writer.writeUnsignedShort(bih.width);
        writer.writeUnsignedShort(0);
        writer.writeUnsignedShort(0);
        writer.writeUnsignedShort(bih.height);
        writer.writeUnsignedShort(bih.width);
        writer.writeUnsignedShort(0);
        writer.writeUnsignedShort(0);
        writer.writeBytes(rawBitmap);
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

    public static boolean isPdfStream(SeekableStream stream) {
        return ImageUtils.isPdfBytes(StreamUtils.readBytes(stream, 4));
    }

    public static int detectFormatCodeStream(SeekableStream stream) {
        stream.setPosition(0L);
        byte[] headerBytes = StreamUtils.readBytes(stream, 512);
        return ImageUtils.detectFormatCode(headerBytes);
    }

    // 0: not this format, 3: plain records, 4 or 5: the first comment record carries an extended header
    public static int classifyTiffVariant(byte[] imageBytes) {
        if (ImageUtils.isIcoHeaderBytes(imageBytes)) {
            ByteArrayStream stream = new ByteArrayStream(imageBytes);
            try {
                StreamReader reader = new StreamReader(stream);
                reader.readUInt32();
                long recordOffset = reader.readUInt32();
                reader.getStream().setPosition(recordOffset);
                if ((reader.readUInt32() & 0xFFFFFFFFL) != 70L) {
                    return 3;
                }
                reader.readInt();
                reader.readInt();
                int signature = reader.readInt();
                if (signature == 726027589) {
                    int entry = reader.readShort() & 0xFFFF;
                    if (entry != 0x4001) {
                        return 3;
                    }
                    int flags = reader.readShort() & 0xFFFF;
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

    public static ImageSize readSizeOfBytesByType(byte[] imageBytes, ImageType imageType) {
        ByteArrayStream stream = new ByteArrayStream(imageBytes);
        return ImageUtils.readSizeByType(stream, imageType);
    }

    public static boolean isPsdStream(SeekableStream stream) {
        StreamReader reader = new StreamReader(stream);
        int lead = reader.readInt();
        if ((lead & 0xFFFFFF) == 4606279) {
            return true;
        }
        return false;
    }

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

    public static boolean isDecodableImage(byte[] imageBytes) throws java.lang.Exception {
        RasterImage image = RasterImage.read(new ByteArrayStream(imageBytes));
        return RasterImage.isValidImage(image.getData());
    }

    public static ImageSize readJpegSize(SeekableStream imageStream) {
        JpegReader reader = null;
        try {
            reader = new JpegReader(imageStream);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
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
        PointF dpi = PointF.empty();
        // Skip segments until a start-of-frame marker; 0xFFC4 and 0xFFCC share that range but are not frames
        while ((marker & 0xFFFF & 0xFFF0) != 0xFFC0 || ((marker & 0xFFFF) == 0xFFC4 || (marker & 0xFFFF) == 0xFFCC)) {
            long segmentStart = imageStream.getPosition();
            if (segmentStart >= imageStream.getLength()) {
                break;
            }
            PointF[] ptrDpi = new PointF[]{dpi};
            boolean handled = ImageUtils.readSegmentMarker(marker, reader, ptrDpi);
            dpi = ptrDpi[0];
            if (!handled) {
                int segLen = 0;
                try {
                    segLen = reader.readShort();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                imageStream.seek(Math.max(0, (segLen & 0xFFFF) - 2), 1);
            }
            try {
                marker = reader.readShort();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (imageStream.getPosition() <= segmentStart) {
                break;
            }
            if ((marker & 0xFFFF & 0xFF00) == 65280) {
                continue;
            }
            marker = ImageUtils.readJpegMarkerCode(reader);
        }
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

    public static ImageType detectImageTypeFromStream(SeekableStream stream) {
        if (stream == null || stream.getLength() == 0L) {
            return ImageType.None;
        }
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

    public static ImageSize readPngSize(SeekableStream imageStream) {
        TiffInfo info = null;
        try {
            info = new TiffInfo(imageStream);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ImageSize.of(info.getWidth(), info.getHeight(), info.getXDpi(), info.getYDpi());
    }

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

    public static boolean isJbig2Stream(SeekableStream stream) {
        byte[] bytes = StreamUtils.readBytes(stream, 8);
        return ImageUtils.isJbig2Bytes(bytes);
    }

    private ImageUtils() {
    }

    public static byte[] assembleBmp(BitmapInfoHeader infoHeader, byte[] colorTable, StreamReader reader, int bitmapDataLength) {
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
            writer.flush();
            reader.readInto(buffer, dataOffset, bitmapDataLength);
        } finally {
            if (dest != null) {
                dest.close();
            }
        }
        return buffer;
    }

    public static Bitmap copyBitmap(Bitmap src) {
        Bitmap bmp = ImageUtils.createBitmap(src.getWidth(), src.getHeight());
        bmp.setResolution(src.getHorizontalResolution(), src.getVerticalResolution());
        Graphics g = Graphics.fromBitmap(bmp);
        try {
            g.setBackground(ARGB.transparent());
            g.drawBitmap(src, 0, 0);
        } finally {
            if (g != null) {
                g.dispose();
            }
        }
        return bmp;
    }

    public static boolean isBitmapTypeBytes(byte[] imageBytes) {
        ImageType imageType = ImageUtils.detectImageType(imageBytes);
        return ImageUtils.isBitmapType(imageType);
    }

}
