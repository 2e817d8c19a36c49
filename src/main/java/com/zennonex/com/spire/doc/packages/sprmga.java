package com.zennonex.com.spire.doc.packages;

import java.util.LinkedHashSet;
import java.util.Set;

/** The fonts to embed in a saved document, by name, in the order met. */
public class sprmga {

    /**
     * A linked set keeps the order first met and drops repeated names, so each font is listed
     * once.
     */
    private final Set<String> fontNames = new LinkedHashSet<String>();

    /** Adds a font name; empty names are ignored. */
    public void add(String fontName) {
        if (fontName != null && !fontName.isEmpty()) {
            fontNames.add(fontName);
        }
    }

    /** Adds every font of the other set. */
    public void spr_____15912(sprmga other) {
        // A null set is ignored, and merging a set into itself is skipped.
        if (other != null && other != this) {
            fontNames.addAll(other.fontNames);
        }
    }
}
