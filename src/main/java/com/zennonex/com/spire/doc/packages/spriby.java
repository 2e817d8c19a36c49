package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.PrivateFontPath;

import java.util.List;
import java.util.Locale;

/** Looks fonts up among the font files a document names. */
public final class spriby {

    private spriby() {
    }

    /** The key a font name is looked up by: the name trimmed, in lower case. */
    public static String spr___5034(String fontName) {
        // Null gives the empty key; " Arial " and "ARIAL" both give "arial". Locale.ROOT keeps the
        // result the same under any default locale.
        return fontName == null ? "" : fontName.trim().toLowerCase(Locale.ROOT);
    }

    /** True when one of the font files is given for the font of the key. */
    public static boolean spr_____12354(List<PrivateFontPath> fonts, String key) {
        for (PrivateFontPath font : fonts) {
            // Each file's font name is keyed the same way, so the key passed in must come from
            // spr___5034 too.
            if (spr___5034(font.getFontName()).equals(key)) {
                return true;
            }
        }
        return false;
    }
}
