/*
 * Describes a JPEG frame by its SOF marker code, image size and component list, and serialises
 * them as the SOF segment. The maximum sampling factors feed FrameInfo's block counts and the
 * encoder's MCU layout. Width and height can be changed after construction, and the component
 * array is kept as the caller passed it.
 */
package com.spire.doc.packages;

/** A start-of-frame header: the SOF marker code, the image size and the components. */
public class FrameHeader {
    private final int marker;
    private int width;
    private int height;
    protected final FrameComponent[] components;

    public FrameHeader(int marker, int width, int height, FrameComponent[] components) {
        // The code is masked to 0..255, so a value passed as a negative byte, such as (byte) 0xC0,
        // still reads and writes as 0xC0.
        this.marker = marker & 0xFF;
        this.width = width;
        this.height = height;
        this.components = components;
    }

    /** The SOF marker code, 0xC0 for baseline or 0xC2 for progressive. */
    public int getMarker() {
        return marker;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public FrameComponent[] getComponents() {
        return components;
    }

    public int getMaxHorizontalSampling() {
        // Starts at 1, so an empty component array yields 1 and the MCU size in FrameInfo never
        // becomes zero.
        int max = 1;
        for (FrameComponent c : getComponents()) {
            max = Math.max(max, c.getHorizontalSamplingFactor() & 0xFF);
        }
        return max;
    }

    public int getMaxVerticalSampling() {
        int max = 1;
        for (FrameComponent c : getComponents()) {
            max = Math.max(max, c.getVerticalSamplingFactor() & 0xFF);
        }
        return max;
    }

    /** Writes the SOF segment with 8-bit sample precision. */
    public static void write(JpegOutput output, FrameHeader header) {
        FrameComponent[] comps = header.getComponents();
        output.writeMarker(header.marker);
        // The segment length counts its own two bytes plus precision, height, width and the count
        // byte (8 in all), then 3 bytes per component; 3 components give 17.
        output.writeShort(8 + 3 * comps.length);
        output.writeByte(8);
        // Height is written before width, as the SOF layout requires.
        output.writeShort(header.getHeight());
        output.writeShort(header.getWidth());
        output.writeByte(comps.length);
        for (FrameComponent c : comps) {
            output.writeByte(c.getComponentId());
            // Each factor is cut to four bits and packed high and low, so H=2, V=1 becomes 0x21.
            output.writeByte(((c.getHorizontalSamplingFactor() & 0x0F) << 4) | (c.getVerticalSamplingFactor() & 0x0F));
            output.writeByte(c.getQuantTableId());
        }
    }
}
