package com.zennonex.com.spire.doc.packages;

/** Tests on barcode text. */
public final class CodeValidator {

    private CodeValidator() {
    }

    /** Whether the text is one or two ASCII digits. */
    public static boolean isDigitPair(String text) {
        // Null, empty or longer than two chars fails before any char is looked at.
        if (text == null || text.length() == 0 || text.length() > 2) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A plain ASCII range check, so other Unicode digits are rejected.
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
