package com.zennonex.com.spire.doc.packages;

/** A decode policy that puts the given text in place of each bad byte sequence. */
public class ReplacementDecodePolicy extends DecodePolicy {

    public ReplacementDecodePolicy(String replacement) {
        // The replacement text is passed to the base policy.
        super(replacement);
    }
}
