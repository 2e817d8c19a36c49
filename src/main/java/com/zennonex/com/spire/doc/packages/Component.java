package com.zennonex.com.spire.doc.packages;

import com.spire.doc.packages.FrameComponent;

/** A frame component with its Huffman tables and its block layout in the scan under way. */
public class Component extends FrameComponent {
    private final byte dcTableId;
    private final byte acTableId;
    private int mcuWidth;
    private int mcuHeight;
    private int lastMcuWidth;
    private int lastMcuHeight;
    private int mcuBlockTotal;
    private int blocksHigh;
    public int blocksWide;

    public Component(byte componentId, byte horizontalSampling, byte verticalSampling, byte quantTableId, byte dcTableId, byte acTableId) {
        super(componentId, horizontalSampling, verticalSampling, quantTableId);
        this.dcTableId = dcTableId;
        this.acTableId = acTableId;
        // Until a scan sets them, the MCU size in blocks equals the sampling factors, as in a scan
        // of several components.
        this.mcuWidth = horizontalSampling;
        this.mcuHeight = verticalSampling;
    }

    public byte getDcTableId() {
        return dcTableId;
    }

    public byte getAcTableId() {
        return acTableId;
    }

    public int getHorizontalSampling() {
        // The byte is signed in Java; masking reads values above 127 as positive.
        return horizontalSampling & 0xFF;
    }

    /** Sets the blocks across the component's part of an MCU in the scan under way. */
    public void setHorizontalSampling(int value) {
        mcuWidth = value;
    }

    public int getVerticalSampling() {
        return verticalSampling & 0xFF;
    }

    /** Sets the blocks down the component's part of an MCU in the scan under way. */
    public void setVerticalSampling(int value) {
        mcuHeight = value;
    }

    /** Blocks across the component's part of an MCU: 1 in a one-component scan, else its sampling. */
    public int getMcuWidth() {
        return mcuWidth;
    }

    /** Blocks down the component's part of an MCU: 1 in a one-component scan, else its sampling. */
    public int getMcuHeight() {
        return mcuHeight;
    }

    public int getMcuBlockTotal() {
        return mcuBlockTotal;
    }

    public void setMcuBlockTotal(int value) {
        mcuBlockTotal = value;
    }

    public int getBlocksHigh() {
        return blocksHigh;
    }

    public void setBlocksHigh(int value) {
        blocksHigh = value;
    }

    public int getLastMcuWidth() {
        return lastMcuWidth;
    }

    public void setLastMcuWidth(int value) {
        lastMcuWidth = value;
    }

    public int getLastMcuHeight() {
        return lastMcuHeight;
    }

    public void setLastMcuHeight(int value) {
        lastMcuHeight = value;
    }
}
