package com.zennonex.com.spire.doc.packages;

import java.awt.Font;

/** The data of an installed font, loaded on demand: its character map (whatever the mode asks for). */
public class sprgjf implements sprgk {
    private final sprvvv font;
    private final String familyName;
    private sprhpf glyphTable;

    public sprgjf(sprvvv font, String familyName, int mode) {
        this.font = font;
        this.familyName = familyName;
    }

    @Override
    public void spr___155() {
        // The map is made at most once, and later calls reuse it.
        if (glyphTable == null) {
            // Only the low two style bits reach the font, as java.awt.Font's BOLD (1) and ITALIC
            // (2); the size is 1.
            glyphTable = new sprhpf(new Font(familyName, font.spr___2121() & 3, 1));
        }
    }

    /** The character map; loads the data first when needed. */
    public sprhpf spr___19362() {
        spr___155();
        return glyphTable;
    }
}
