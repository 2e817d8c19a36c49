package com.zennonex.com.spire.doc.packages;

/** Sets the stretch quality for images. */
public class QualityCommand {
    /**
     * Stored as given, with no range check.
     */
    private final short quality;

    public QualityCommand(short quality) {
        this.quality = quality;
    }

    public short getQuality() {
        return quality;
    }
}
