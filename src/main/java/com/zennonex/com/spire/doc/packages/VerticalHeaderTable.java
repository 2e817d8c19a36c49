/*
 * Decodes a vhea table by reading its fields in stored byte order from wherever the input is
 * positioned, so the caller must seek to the table first; afterwards the input sits 36 bytes
 * further on.
 */
package com.zennonex.com.spire.doc.packages;

/** The vertical header table (vhea). */
public class VerticalHeaderTable {
    public float version;
    public short ascent;
    public short descent;
    public short lineGap;
    public int advanceHeightMax;
    public short minTopSideBearing;
    public short minBottomSideBearing;
    public short yMaxExtent;
    public short caretSlopeRise;
    public short caretSlopeRun;
    public short caretOffset;
    public short metricDataFormat;
    public int numberOfVMetrics;

    /** Reads the table at the position of the input. */
    public VerticalHeaderTable(SfntInput input) {
        version = input.readFixed();
        ascent = input.readShort();
        descent = input.readShort();
        lineGap = input.readShort();
        // Read unsigned so that values above 32767 stay positive; numberOfVMetrics below is read
        // the same way.
        advanceHeightMax = input.readUnsignedShort();
        minTopSideBearing = input.readShort();
        minBottomSideBearing = input.readShort();
        yMaxExtent = input.readShort();
        caretSlopeRise = input.readShort();
        caretSlopeRun = input.readShort();
        caretOffset = input.readShort();
        // The four reserved shorts are read and dropped so that metricDataFormat is read from its
        // own offset.
        for (int i = 0; i < 4; i++) {
            input.readShort();
        }
        metricDataFormat = input.readShort();
        numberOfVMetrics = input.readUnsignedShort();
    }
}
