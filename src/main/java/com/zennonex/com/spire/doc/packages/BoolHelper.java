package com.zennonex.com.spire.doc.packages;

/** Boolean values as text: "True" and "False". */
public final class BoolHelper {

    private BoolHelper() {
    }

    public static String format(Boolean value) {
        // A null value throws NullPointerException on unboxing.
        return value.booleanValue() ? "True" : "False";
    }

    /**
     * Reads "True" or "False" in any case, with white space around.
     *
     * @throws FormatException for any other text
     */
    public static boolean parse(String text) {
        if (text == null) {
            throw new ArgumentNullException("value");
        }
        // The text is trimmed first, so " true " reads as true. The error message still shows the
        // untrimmed text.
        String s = text.trim();
        if (s.equalsIgnoreCase("True")) {
            return true;
        }
        if (s.equalsIgnoreCase("False")) {
            return false;
        }
        throw new FormatException("The text is not a Boolean value: " + text);
    }
}
