package com.zennonex.com.spire.doc.packages;

import java.util.regex.Pattern;

/** A compiled regular expression. */
public class Regex {

    private final Pattern pattern;

    public Regex(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    /** True when the pattern is found somewhere in the text. */
    public boolean isMatch(String text) {
        // Uses find, not matches: "b" is found in "abc" though it does not match the whole text.
        return pattern.matcher(text).find();
    }

    /** All the matches of the pattern in the text. */
    public MatchCollection matches(String text) {
        return new MatchCollection(pattern, text);
    }
}
