package com.zennonex.com.spire.doc.packages;

/** An image on a fixed page: its encoded data, position, size, clip and render transform. */
public class spronk extends sprxok {
    private final byte[] data;
    private final sprqyv position;
    private final sprfpv size;
    private final sprkql clip;
    private final sprzjm transform;

    /**
     * The array and the objects are kept as given, not copied, so later changes made by the caller
     * show through.
     */
    public spronk(byte[] data, sprqyv position, sprfpv size, sprkql clip, sprzjm transform) {
        this.data = data;
        this.position = position;
        this.size = size;
        this.clip = clip;
        this.transform = transform;
    }

    /** The encoded image. */
    public byte[] spr___1880() {
        // Returns the stored array itself, so changing it changes the image.
        return data;
    }

    /** The position. */
    public sprqyv spr〧__59() {
        return position;
    }

    /** The size. */
    public sprfpv spr____65() {
        return size;
    }

    /** The clip, or null. */
    public sprkql spr___9263() {
        return clip;
    }

    /** The render transform, or null. */
    public sprzjm spr____60() {
        return transform;
    }
}
