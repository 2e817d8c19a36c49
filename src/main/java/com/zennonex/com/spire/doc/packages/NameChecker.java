package com.zennonex.com.spire.doc.packages;

/** XML name checks and the predefined entities. */
public final class NameChecker {

    private static final String[] PREDEFINED = {"amp", "lt", "gt", "quot", "apos"};
    /**
     * This must stay parallel to PREDEFINED: entry i is the character named by PREDEFINED[i].
     */
    private static final char[] PREDEFINED_CHARS = {'&', '<', '>', '"', '\''};

    private NameChecker() {
    }

    /** The character a predefined entity name stands for, or -1 when the name is not predefined. */
    public static int indexOfName(String name) {
        for (int i = 0; i < PREDEFINED.length; i++) {
            if (PREDEFINED[i].equals(name)) {
                // The character comes back as an int. For example, "lt" gives '<', which is 60.
                return PREDEFINED_CHARS[i];
            }
        }
        return -1;
    }

    /** Whether the text is an XML name without colons (an NCName). */
    public static boolean isValidName(String name) {
        try {
            // Only an InvalidNameException means the text is not a name; any other exception
            // propagates.
            NumberFormatter2.verifyLocalName(name);
            return true;
        } catch (InvalidNameException e) {
            return false;
        }
    }
}
