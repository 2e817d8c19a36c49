package com.zennonex.com.spire.doc.packages;

import java.util.regex.Pattern;

/** A regular expression compiled with java.util.regex.Pattern flags (2 case-insensitive, 64 Unicode case...). */
public class RegexPattern {

    private final Pattern pattern;

    public RegexPattern(String regex) {
        this(regex, 0);
    }

    public RegexPattern(String regex, int flags) {
        this.pattern = Pattern.compile(regex, flags);
    }

    /** True when the pattern is found somewhere in the text. */
    public boolean isMatch(String text) {
        return pattern.matcher(text).find();
    }

    /** Replaces every match in the text by the replacement. */
    public String replaceAll(String text, String replacement) {
        return pattern.matcher(text).replaceAll(java.util.regex.Matcher.quoteReplacement(replacement));
    }

    /** True when the regular expression, compiled with the flags, is found in the text. */
    public static boolean isMatchPattern(String text, String regex, int flags) {
        return Pattern.compile(regex, flags).matcher(text).find();
    }
}
