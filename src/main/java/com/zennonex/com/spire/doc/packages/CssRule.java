package com.zennonex.com.spire.doc.packages;

import java.util.regex.Pattern;

/** A pattern that finds a CSS declaration in a style text. */
public class CssRule {
    private final Pattern pattern;

    public CssRule(String pattern) {
        // Compiled once; an invalid pattern throws PatternSyntaxException here, not when matching.
        this.pattern = Pattern.compile(pattern);
    }

    /** True when the declaration is found in the style text. */
    public boolean matches(String styles) {
        // find, not matches: the declaration may stand anywhere in the style text.
        return pattern.matcher(styles).find();
    }

    /** The style text with every match replaced. */
    public String replace(String styles, String replacement) {
        // quoteReplacement makes $ and backslash literal instead of group references.
        return pattern.matcher(styles).replaceAll(java.util.regex.Matcher.quoteReplacement(replacement));
    }
}
