package com.zennonex.com.spire.doc.packages;

/** The graphic control extension that comes before an image: its transparent colour index. */
public class Separator implements GroupItem {

    private byte colorIndex;
    private boolean present;

    public byte getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(byte value) {
        colorIndex = value;
    }

    /** Whether the colour index is transparent. */
    public boolean isPresent() {
        return present;
    }

    public void setPresent(boolean value) {
        present = value;
    }

    @Override
    public void writeTo(OutputSink sink) {
        // Extension introducer 0x21, label 0xF9, block size 4, flags with bit 0 for transparency,
        // a two-byte zero delay, the index, then the 0 terminator.
        byte[] block = {0x21, (byte) 0xF9, 4, (byte) (present ? 1 : 0), 0, 0, colorIndex, 0};
        sink.write(block, 0, block.length);
    }
}
