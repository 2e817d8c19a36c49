package com.zennonex.com.spire.doc.packages;

/** An entry of a drawing's blip store: the header and fields of the stored picture, and the picture. */
public class BlipStoreEntry {
    /** The record header of the entry; its instance is the blip type. */
    public static final class Header {
        private int instance;

        public void setInstance(int instance) {
            this.instance = instance;
        }
    }

    /**
     * Each entry has one header, created with it and never replaced.
     */
    private final Header header = new Header();
    private boolean useDelayStream;
    private Picture picture;

    /** The blip type for each of the two platforms the format names. */
    public int winBlipType;
    public int macBlipType;
    /** The identifier of the picture data (its hash). */
    public byte[] uid;
    public int tag;
    /** The number of shapes that use the picture. */
    public int refCount;

    public Header getHeader() {
        return header;
    }

    /** Whether the picture data is kept in the delay stream rather than in the entry. */
    public void setUseDelayStream(boolean value) {
        useDelayStream = value;
    }

    /**
     * Null until setPicture is called.
     */
    public Picture getPicture() {
        return picture;
    }

    public void setPicture(Picture picture) {
        this.picture = picture;
    }
}
