package com.zennonex.com.spire.doc.packages;

/** What a code page puts in place of bytes it cannot decode. */
public class DecodePolicy {

    /**
     * Both defaults are shared, which works because the replacement is final.
     */
    private static final DecodePolicy UNICODE_DEFAULT = new DecodePolicy("\uFFFD");
    private static final DecodePolicy LEGACY_DEFAULT = new DecodePolicy("?");

    private final String replacement;

    public DecodePolicy(String replacement) {
        // Rejecting null here lets equals and hashCode use the replacement without a null check.
        if (replacement == null) {
            throw new ArgumentNullException("replacement");
        }
        this.replacement = replacement;
    }

    /** Replaces bad bytes with U+FFFD. */
    public static DecodePolicy unicodeDefault() {
        return UNICODE_DEFAULT;
    }

    /** Replaces bad bytes with a question mark. */
    public static DecodePolicy legacyDefault() {
        return LEGACY_DEFAULT;
    }

    /** The text put in place of each bad byte sequence. */
    public String getReplacement() {
        return replacement;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by replacement text alone, so new DecodePolicy("?") equals legacyDefault().
        return obj instanceof DecodePolicy && replacement.equals(((DecodePolicy) obj).replacement);
    }

    @Override
    public int hashCode() {
        return replacement.hashCode();
    }
}
