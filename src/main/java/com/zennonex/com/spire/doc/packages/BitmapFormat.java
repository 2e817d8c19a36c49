package com.zennonex.com.spire.doc.packages;

/**
 * The header of a GIF file: the signature and the logical screen descriptor (width, height,
 * packed fields, background colour index and pixel aspect ratio).
 */
public class BitmapFormat {

    private static final byte[] SIGNATURE = {'G', 'I', 'F', '8', '9', 'a'};

    private short width;
    private short height;
    private byte packed;
    private byte background;
    private byte aspect;
    private boolean transparent;

    public BitmapFormat(short width, short height, byte packed, byte background, byte aspect) {
        this.width = width;
        this.height = height;
        this.packed = packed;
        this.background = background;
        this.aspect = aspect;
    }

    /**
     * The packed fields: the global colour table flag and size for count colours, the sort flag
     * and the colour resolution given in the low three bits of resolution.
     */
    public static byte buildFlags(int count, boolean hasPalette, boolean sorted, byte resolution) {
        // The colour resolution goes in bits 4 to 6. For example, 256 colours with a palette,
        // unsorted, at resolution 7 give 0x70 | 0x80 | 7 = 0xF7.
        int flags = (resolution & 7) << 4;
        if (hasPalette) {
            flags |= 0x80 | sizeBits(count);
        }
        if (sorted) {
            flags |= 0x08;
        }
        return (byte) flags;
    }

    private static int sizeBits(int count) {
        int bits = 0;
        // A size field n means 2^(n+1) colours, so this finds the smallest n with 2 << n >= count,
        // capped at 7 (256 colours). Count 5 gives 2 (8 colours), and a count of 0 or 1 gives 0 (2
        // colours).
        while ((2 << bits) < count && bits < 7) {
            bits++;
        }
        return bits;
    }

    /** Colours in the global colour table; 0 when there is none. */
    public int getColorCount() {
        // A size field of 7 gives 2 << 7 = 256 colours.
        return (packed & 0x80) != 0 ? 2 << (packed & 7) : 0;
    }

    public void setColorCount(int count) {
        // Only the low three bits change: the palette flag, sort flag and resolution are kept. The
        // palette flag is not set here.
        packed = (byte) ((packed & ~7) | sizeBits(count));
    }

    public void setHasPalette(boolean value) {
        packed = (byte) (value ? packed | 0x80 : packed & ~0x80);
    }

    public short getWidth() {
        return width;
    }

    public void setWidth(short value) {
        width = value;
    }

    public short getHeight() {
        return height;
    }

    public void setHeight(short value) {
        height = value;
    }

    /** The packed fields byte. */
    public byte getModeByte() {
        return packed;
    }

    /** The background colour index. */
    public byte getTypeByte() {
        return background;
    }

    public void setTypeByte(byte value) {
        background = value;
    }

    /** The pixel aspect ratio byte. */
    public byte getStrideByte() {
        return aspect;
    }

    public void setStrideByte(byte value) {
        aspect = value;
    }

    /** Sets the pixel aspect ratio byte, the one {@link #getStrideByte()} returns. */
    public void setFlagByte(byte value) {
        aspect = value;
    }

    public boolean isTransparent() {
        return transparent;
    }

    public void setTransparent(boolean value) {
        transparent = value;
    }

    /** Writes the signature and the logical screen descriptor. */
    public void writeFormat(BlockWriter writer) {
        // The 6-byte signature followed by the 7-byte logical screen descriptor. The transparent
        // flag is not part of it.
        byte[] data = new byte[13];
        System.arraycopy(SIGNATURE, 0, data, 0, 6);
        // Width and height are stored as little-endian 16-bit values.
        data[6] = (byte) width;
        data[7] = (byte) (width >> 8);
        data[8] = (byte) height;
        data[9] = (byte) (height >> 8);
        data[10] = packed;
        data[11] = background;
        data[12] = aspect;
        writer.writeBytes(data, 0, data.length);
    }
}
