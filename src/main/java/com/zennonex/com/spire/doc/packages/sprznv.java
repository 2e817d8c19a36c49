package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** String splitting. */
public final class sprznv {
    private sprznv() {
    }

    /** The parts of the text between the occurrences of the separator (empty parts kept). */
    public static String[] spr___1965(String text, String separator) {
        if (text == null) {
            return null;
        }
        // An empty separator would match at every index without advancing, so the whole text comes
        // back as the only part.
        if (separator == null || separator.isEmpty()) {
            return new String[] { text };
        }
        List<String> parts = new ArrayList<>();
        int from = 0;
        int at;
        // Each match closes a part and the search resumes just after the separator. So "a,,b"
        // split on "," gives "a", "", "b", and a trailing separator gives a final empty part.
        while ((at = text.indexOf(separator, from)) >= 0) {
            parts.add(text.substring(from, at));
            from = at + separator.length();
        }
        parts.add(text.substring(from));
        return parts.toArray(new String[0]);
    }
}
