package com.zennonex.com.spire.doc.packages;

/** Finds the check value of an encoded symbol sequence and tells text the encoders cannot take. */
public class LookupService {

    private static final int MODULUS = 103;

    /** Whether the text is missing or holds a character outside 0-127. */
    public static boolean isInvalid(String text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            // Any char above 127 lies outside ASCII, so surrogates and accented letters count as
            // invalid.
            if (text.charAt(i) > 127) {
                return true;
            }
        }
        return false;
    }

    /** Same as {@link #isInvalid(String)}. */
    public static boolean isKnown(String text) {
        return isInvalid(text);
    }

    /**
     * The check value of the symbol values (one char each, the start symbol first): the start value
     * plus each later value times its position, modulo 103, as a one-char string.
     */
    public LookupResult lookup(String text, String symbols) {
        int sum = 0;
        for (int i = 0; i < symbols.length(); i++) {
            // Positions 0 and 1 both weigh 1: values 104, 10, 20 sum to 104 + 10 + 40 = 154, and
            // 154 % 103 = 51.
            sum += symbols.charAt(i) * (i == 0 ? 1 : i);
        }
        return new LookupResult(String.valueOf((char) (sum % MODULUS)));
    }
}
