package com.zennonex.com.spire.doc.packages;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Splits text into the pieces a regular expression matches. */
public final class RegexSplitter {

    private RegexSplitter() {
    }

    /** Each match of the pattern in the text, with its position. */
    public static PathSegments split(String text, String pattern) {
        PathSegments segments = new PathSegments();
        Matcher m = Pattern.compile(pattern).matcher(text);
        while (m.find()) {
            // Empty matches are skipped, so a pattern such as "a*" adds no empty pieces.
            if (m.end() > m.start()) {
                segments.add(m.group(), m.start());
            }
        }
        return segments;
    }
}
