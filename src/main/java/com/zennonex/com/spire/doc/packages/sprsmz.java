package com.zennonex.com.spire.doc.packages;

/** Finds the modulo-43 check character of a Code-39 text. */
public class sprsmz {

    private static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%";

    /**
     * The check character of the code: the sum of the values of its characters (lower case read as
     * upper case) modulo 43; null if the code holds a character Code-39 has no value for.
     */
    public sprdfa spr_____20016(String text, String code) {
        int sum = 0;
        for (int i = 0; i < code.length(); i++) {
            // A character's value is its position in ALPHABET: '0' is 0, 'A' is 10 and '%' is 42.
            int value = ALPHABET.indexOf(Character.toUpperCase(code.charAt(i)));
            if (value < 0) {
                return null;
            }
            sum += value;
        }
        // For "AB", 10 + 11 = 21, so the check character is 'L'. An empty code gives '0'.
        return new sprdfa(String.valueOf(ALPHABET.charAt(sum % 43)));
    }
}
