package com.zennonex.com.spire.doc.packages;

import java.util.Map;
import java.util.TreeMap;

/** The glyph name of each code (0 to 255) of a simple font's encoding. */
public class EncodingVector {
    /**
     * A TreeMap keeps codes in ascending order. Codes without a name have no entry, so size counts
     * named codes only.
     */
    private final Map<Integer, String> names = new TreeMap<Integer, String>();

    /** Sets the glyph name of the code. */
    public void spr___19266(int code, String name) {
        names.put(code, name);
    }

    /** Takes StandardEncoding. */
    public void spr___37251() {
        // Clears first so codes the standard table leaves unnamed do not keep names set earlier.
        names.clear();
        String[] standard = EncodingRegistry.getStandardEncoding().getNames();
        for (int code = 0; code < standard.length; code++) {
            if (standard[code] != null) {
                names.put(code, standard[code]);
            }
        }
    }

    public void clear() {
        names.clear();
    }

    /** The glyph name of the code, or null. */
    public String getName(int code) {
        return names.get(code);
    }

    public int size() {
        return names.size();
    }
}
