package com.zennonex.com.spire.doc.packages;

/** A picture stored in a drawing: its bytes, the hash that identifies them, its blip type and preset texture. */
public abstract class Picture {

    private final ImageHash imageHash;
    private final byte[] bytes;
    private final int presetTexture;

    protected Picture(ImageHash imageHash, byte[] bytes, int presetTexture) {
        this.imageHash = imageHash;
        // The array is kept as given; getBytes returns that same array, not a copy.
        this.bytes = bytes;
        this.presetTexture = presetTexture;
    }

    public ImageHash getImageHash() {
        return imageHash;
    }

    public byte[] getBytes() {
        return bytes;
    }

    /** The preset texture the picture stands for, or 0. */
    public int getPresetTexture() {
        return presetTexture;
    }

    /** The kind of image data, as stored in the drawing. */
    public abstract BlipType getBlipType();
}
