package com.zennonex.com.spire.doc.packages;

/**
 * A lookup-table tag of a colour profile (lut8, lut16, lutAToB, lutBToA): the colour spaces
 * it converts between, as the profile header gives them, and its channel counts.
 */
public class sprpwq extends sprpvq {

    private int inputSpace;
    private int outputSpace;
    private int inputChannels;
    private int outputChannels;

    /** Sets the colour space the table reads and the one it writes. */
    public void spr___15237(int inputSpace, int outputSpace) {
        this.inputSpace = inputSpace;
        this.outputSpace = outputSpace;
    }

    @Override
    protected void readContent(sprubr reader) {
        byte[] counts = reader.spr___2552(2);
        inputChannels = counts[0] & 0xFF;
        outputChannels = counts[1] & 0xFF;
    }
}
