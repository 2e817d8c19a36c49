package com.zennonex.com.spire.doc.packages;

import java.util.LinkedHashSet;
import java.util.Set;

/** The names of the fonts a document uses, in the order met. Also hands back hidden strings. */
public class sprisca {

    /**
     * A linked set keeps the order names are first met and drops repeats.
     */
    private final Set<String> names = new LinkedHashSet<String>();

    /** Returns the hidden string unchanged. */
    public static String spr___8949(String s) {
        return s;
    }

    /** Forgets every name recorded. */
    public void spr__132() {
        names.clear();
    }

    /** Records a font name; values that are not a non-empty string are ignored. */
    public void spr___1884(Object fontName) {
        // Null, empty strings and other types are ignored.
        if (fontName instanceof String && !((String) fontName).isEmpty()) {
            names.add((String) fontName);
        }
    }
}
