package com.zennonex.com.spire.doc.packages;

import com.spire.doc.packages.FrameHeader;

/** The frame a JPEG encoder writes: the header plus the MCU layout of the scan under way. */
public class Frame extends FrameHeader {
    private int paddedWidth;
    private int paddedHeight;
    private int blocksWide;

    /** The marker byte is the second byte of the SOF marker, e.g. (byte) 0xC0 for baseline. */
    public Frame(byte marker, Component[] components) {
        // The header gets width and height 0. The padded size and the MCU count are set later
        // through the setters.
        super(marker, 0, 0, components);
    }

    @Override
    public Component[] getComponents() {
        // The cast holds only while the header keeps the Component array given to the constructor.
        return (Component[]) components;
    }

    public int getPaddedWidth() {
        return paddedWidth;
    }

    public void setPaddedWidth(int value) {
        paddedWidth = value;
    }

    public int getPaddedHeight() {
        return paddedHeight;
    }

    public void setPaddedHeight(int value) {
        paddedHeight = value;
    }

    /** MCUs across the scan under way. */
    public int getMcusAcross() {
        return blocksWide;
    }

    public void setBlocksWide(int value) {
        blocksWide = value;
    }
}
