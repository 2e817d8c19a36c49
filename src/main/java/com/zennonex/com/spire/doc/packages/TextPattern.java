package com.zennonex.com.spire.doc.packages;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Regular expression shortcuts. */
public final class TextPattern {
    private TextPattern() {
    }

    /** True when the pattern is found somewhere in the text. */
    public static boolean isMatch(String text, String pattern) {
        // Compiles the pattern on every call; an invalid pattern throws PatternSyntaxException.
        return Pattern.compile(pattern).matcher(text).find();
    }

    /** The first match of the pattern in the text; an empty match when there is none. */
    public static Match match(String text, String pattern) {
        Matcher m = Pattern.compile(pattern).matcher(text);
        // An empty match stands for no match, so this returns a Match even when nothing is found.
        return m.find() ? new Match(m.group(), m.start()) : Match.empty();
    }
}
