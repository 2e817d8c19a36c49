package com.zennonex.com.spire.doc.packages;

/** The 108-byte BITMAPV4HEADER: the info header with colour masks, a colour space and endpoints. */
public class BitmapV4Header extends BitmapInfoHeader {

    public static final int V4_SIZE = 108;

    private int redMask;
    private int greenMask;
    private int blueMask;
    private long alphaMask;
    private int colorSpace;

    public BitmapV4Header() {
        headerSize = V4_SIZE;
    }

    public void setRedMask(int value) {
        redMask = value;
    }

    public void setGreenMask(int value) {
        greenMask = value;
    }

    public void setBlueMask(int value) {
        blueMask = value;
    }

    public void setAlphaMask(long value) {
        alphaMask = value;
    }

    public void setColorSpace(int value) {
        colorSpace = value;
    }

    @Override
    public void write(BinaryWriter writer) {
        super.write(writer);
        writer.writeInt(redMask);
        writer.writeInt(greenMask);
        writer.writeInt(blueMask);
        // Only the low 32 bits of the alpha mask are written.
        writer.writeInt((int) alphaMask);
        writer.writeInt(colorSpace);
        // endpoints (36 bytes) and the three gamma values (12 bytes)
        for (int i = 0; i < 12; i++) {
            writer.writeInt(0);
        }
    }

    /** The colour table follows only as bit-field masks, which this header holds itself. */
    @Override
    public int getColorTableSize() {
        return 0;
    }
}
