package com.zennonex.com.spire.doc.packages;

/** A glyph of a Type 1 font: its name and charstring bytes. */
public class sprumj {
    private String name;
    /**
     * Starts empty rather than null, so the data can be read before it is set.
     */
    private byte[] data = new byte[0];

    public void spr___2173(String value) {
        name = value;
    }

    public String spr____203() {
        return name;
    }

    public void spr___29137(byte[] value) {
        data = value;
    }

    public byte[] getData() {
        return data;
    }
}
