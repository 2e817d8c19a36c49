/*
 * Holds the four per-component fields of a JPEG start-of-frame segment as raw bytes, which are
 * read back through getters and written by FrameHeader.write.
 */
package com.spire.doc.packages;

/** One component of a frame header: its id, sampling factors and quantization table. */
public class FrameComponent {
    /**
     * These are signed bytes, so readers mask them with 0xFF (as FrameHeader does) to treat
     * sampling factors above 127 as unsigned.
     */
    protected byte componentId;
    protected byte horizontalSampling;
    protected byte verticalSampling;
    protected byte quantTableId;

    public FrameComponent(byte componentId, byte horizontalSampling, byte verticalSampling, byte quantTableId) {
        this.componentId = componentId;
        this.horizontalSampling = horizontalSampling;
        this.verticalSampling = verticalSampling;
        this.quantTableId = quantTableId;
    }

    public byte getComponentId() {
        return componentId;
    }

    public byte getHorizontalSamplingFactor() {
        return horizontalSampling;
    }

    public byte getVerticalSamplingFactor() {
        return verticalSampling;
    }

    public byte getQuantTableId() {
        return quantTableId;
    }
}
