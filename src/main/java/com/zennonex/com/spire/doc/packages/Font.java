package com.zennonex.com.spire.doc.packages;

/**
 * A font of extracted page text: its name, size in points and style flags.
 */
public class Font {
    private final String name;
    private final float size;
    private final FontFlags flags;

    public Font(String name, float size, FontFlags flags) {
        this.name = name;
        this.size = size;
        // A null flags argument becomes REGULAR, so getFlags never returns null.
        this.flags = flags == null ? FontFlags.REGULAR : flags;
    }

    public String getName() {
        return name;
    }

    public float getSize() {
        return size;
    }

    public FontFlags getFlags() {
        return flags;
    }
}
