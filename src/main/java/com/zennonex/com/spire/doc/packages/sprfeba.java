package com.zennonex.com.spire.doc.packages;

import java.util.Locale;

/** The culture the user interface text is chosen by. */
public final class sprfeba {

    private sprfeba() {
    }

    /** The name of the current culture, such as en-US. */
    public static String spr___16039() {
        // The tag uses hyphens, e.g. en-US. An undetermined locale gives und.
        return Locale.getDefault().toLanguageTag();
    }
}
