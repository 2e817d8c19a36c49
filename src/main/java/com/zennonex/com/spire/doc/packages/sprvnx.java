package com.zennonex.com.spire.doc.packages;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** The font names the character property sets have checked, made once on first use. */
public class sprvnx {
    private final Set<String> names = new HashSet<>();

    public sprvnx() {
    }

    /** Notes the font name; true when it had been noted before (names compare without case). */
    public boolean spr_____22328(String fontName) {
        // Set.add returns false for a name already present, so a repeat gives true. The root
        // locale keeps lower-casing the same in every locale. Null is never noted and gives false.
        return fontName != null && !names.add(fontName.toLowerCase(Locale.ROOT));
    }
}
