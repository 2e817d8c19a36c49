package com.zennonex.com.spire.doc.packages;

/** What a code page puts in place of chars it cannot encode. */
public class EncodePolicy {

    /**
     * Shared instances. Equality goes by replacement text alone, so new EncodePolicy("?") equals
     * legacyDefault().
     */
    private static final EncodePolicy UNICODE_DEFAULT = new EncodePolicy("\uFFFD");
    private static final EncodePolicy LEGACY_DEFAULT = new EncodePolicy("?");

    private final String replacement;

    public EncodePolicy(String replacement) {
        if (replacement == null) {
            throw new ArgumentNullException("replacement");
        }
        this.replacement = replacement;
    }

    /** Replaces bad chars (lone surrogates) with U+FFFD. */
    public static EncodePolicy unicodeDefault() {
        return UNICODE_DEFAULT;
    }

    /** Replaces chars the code page lacks with a question mark. */
    public static EncodePolicy legacyDefault() {
        return LEGACY_DEFAULT;
    }

    /** The text encoded in place of each char that cannot be encoded. */
    public String getReplacement() {
        return replacement;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal by replacement text only; hashCode reads the same field, so policies can serve as
        // map keys.
        return obj instanceof EncodePolicy && replacement.equals(((EncodePolicy) obj).replacement);
    }

    @Override
    public int hashCode() {
        return replacement.hashCode();
    }
}
