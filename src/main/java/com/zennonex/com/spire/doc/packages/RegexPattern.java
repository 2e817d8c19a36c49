package com.zennonex.com.spire.doc.packages;

import java.util.regex.Pattern;

/** A regular expression compiled with java.util.regex.Pattern flags (2 case-insensitive, 64 Unicode case...). */
public class RegexPattern {

    private final Pattern pattern;

    public RegexPattern(String regex) {
        // Flags 0: case-sensitive, with no other options.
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
        // quoteReplacement makes $ and \ literal, so the replacement is never read as group
        // references.
        return pattern.matcher(text).replaceAll(java.util.regex.Matcher.quoteReplacement(replacement));
    }

    /** True when the regular expression, compiled with the flags, is found in the text. */
    public static boolean isMatchPattern(String text, String regex, int flags) {
        // Compiles the regular expression again on every call.
        return Pattern.compile(regex, flags).matcher(text).find();
    }

    /** The first match of the pattern in the text; a failed match when there is none. */
    public RegexMatch match(String text) {
        java.util.regex.Matcher m = pattern.matcher(text);
        // toMatchResult takes a snapshot, so the result stays valid after the matcher moves on.
        return m.find() ? new RegexMatch(m.toMatchResult()) : new RegexMatch();
    }

    /** The first match of the regular expression in the text; a failed match when there is none. */
    public static RegexMatch matchPattern(String text, String regex) {
        return new RegexPattern(regex).match(text);
    }

    /** Every match of the regular expression, compiled with the flags, in the text. */
    public static RegexMatchCollection matchesPattern(String text, String regex, int flags) {
        RegexMatchCollection matches = new RegexMatchCollection();
        java.util.regex.Matcher m = Pattern.compile(regex, flags).matcher(text);
        while (m.find()) {
            // Each result is a snapshot, so the next find does not change matches already added.
            matches.add(new RegexMatch(m.toMatchResult()));
        }
        return matches;
    }

    /** The pieces of the text between the matches of the pattern, in order, each as a match of its own text. */
    public RegexMatchList split(String text) {
        RegexMatchList pieces = new RegexMatchList();
        // Pattern.split drops trailing empty pieces; "a,b,," split by "," gives a and b.
        for (String piece : pattern.split(text)) {
            // (?s) lets . match line breaks, so a whole piece, newlines included, is one match.
            java.util.regex.Matcher whole = Pattern.compile("(?s).*").matcher(piece);
            // matches() must run before toMatchResult; it always succeeds, since .* takes any
            // text.
            whole.matches();
            // The index of each piece is 0, its position within the piece, not within the whole
            // text.
            pieces.add(new RegexMatch(whole.toMatchResult()));
        }
        return pieces;
    }
}
