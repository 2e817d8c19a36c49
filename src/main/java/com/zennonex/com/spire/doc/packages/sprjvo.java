package com.zennonex.com.spire.doc.packages;

/**
 * A picture of a page: its image bytes and format (file extension), its location and size, and
 * the box it is clipped to when it has one.
 */
public class sprjvo {
    private final byte[] data;
    private final String format;
    private final sprqyv location;
    private final float width;
    private final float height;
    /**
     * Null means the picture has no clip box; spr___23591 tests exactly this.
     */
    private final sprqgv clip;

    public sprjvo(byte[] data, String format, sprqyv location, float width, float height, sprqgv clip) {
        // The array is stored as given, and spr___220 hands back the same array, so changes to it
        // show through.
        this.data = data;
        this.format = format;
        this.location = location;
        this.width = width;
        this.height = height;
        this.clip = clip;
    }

    public byte[] spr___220() {
        return data;
    }

    /** The image format, as a file extension (png, jpeg ...). */
    public String spr___5159() {
        return format;
    }

    public sprqyv spr〧__59() {
        return location;
    }

    public float spr_____5() {
        return width;
    }

    public float spr___555() {
        return height;
    }

    /** Whether the picture is clipped to a box. */
    public boolean spr___23591() {
        return clip != null;
    }

    /** The box the picture is clipped to. */
    public sprqgv spr___23589() {
        return clip;
    }
}
