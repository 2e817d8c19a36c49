package com.zennonex.com.spire.doc.packages;

import java.awt.Font;

/** A font of a metafile player: its family, size and style bits (1 bold, 2 italic, 4 underline, 8 strikeout). */
public class sprvvv {
    private final MetafileFontFamily family;
    private final float size;
    private final int style;

    public sprvvv(String familyName, float size, sprgbw style) {
        // NaN needs its own test because NaN <= 0 is false. Infinity passes.
        if (size <= 0f || Float.isNaN(size)) {
            throw new IllegalArgumentException("The font size must be positive");
        }
        this.family = new MetafileFontFamily(familyName);
        this.size = size;
        this.style = style.getValue();
    }

    /** The family. */
    public MetafileFontFamily spr___228() {
        return family;
    }

    /** The style bits. */
    public int spr___2121() {
        return style;
    }

    /** The size. */
    public float spr_____2748() {
        return size;
    }

    /** The family name. */
    public String spr____65() {
        return family.getName();
    }

    /** The font as the runtime draws it. */
    public Font toFont() {
        // Only bits 1 and 2 map onto java.awt.Font BOLD and ITALIC, so underline and strikeout are
        // dropped here. The font is made at size 1 and then derived, because the Font constructor
        // takes only an int size.
        return new Font(family.getName(), style & 3, 1).deriveFont(size);
    }

    /** Releases the font. */
    public void dispose() {
    }
}
