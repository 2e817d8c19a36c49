package com.zennonex.com.spire.doc.packages;

/** What the parsers of one Type 1 font share: the bytes to parse, their form and the charstring lenIV. */
public class sprrsj {
    private boolean binary;
    /**
     * Starts empty, and a null value is stored as empty, so getData never returns null.
     */
    private byte[] data = new byte[0];
    /**
     * Stays 4 until spr____1683 sets another value.
     */
    private int lenIV = 4;

    /** Sets whether the font program is in binary (PFB) form. */
    public void spr___31316(boolean value) {
        binary = value;
    }

    /** Whether the font program is in binary (PFB) form. */
    public boolean sprㆁ__155() {
        return binary;
    }

    /** Sets the bytes the next parser reads. */
    public void spr___31317(byte[] value) {
        // The array is kept, not copied, so changes to it reach the next parser.
        data = value == null ? new byte[0] : value;
    }

    public byte[] getData() {
        return data;
    }

    /** Sets the number of random bytes before each decrypted charstring. */
    public void spr____1683(int value) {
        lenIV = value;
    }

    public int getLenIV() {
        return lenIV;
    }
}
