/*
 * Null-safe tests for empty strings, an even-number test, and a test of whether a string is a
 * single letter from a fixed set of enhanced-path command letters.
 */
package com.zennonex.com.spire.doc.packages;

/** Tests on strings and numbers. */
public final class StringChecks {
    private static final String PATH_COMMANDS = "MLCZNFSTUABWVXYQ";

    private StringChecks() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    public static boolean hasText(String s) {
        return s != null && !s.isEmpty();
    }

    public static boolean hasValue(String s) {
        return s != null && !s.isEmpty();
    }

    public static boolean isEven(int value) {
        return (value & 1) == 0;
    }

    /** Whether the text is one command letter of an enhanced path. */
    public static boolean isPathCommand(String command) {
        // Only a one-character string can match, and case counts: "M" passes, "m" fails, and an
        // empty string fails the length test.
        return command != null && command.length() == 1 && PATH_COMMANDS.indexOf(command.charAt(0)) >= 0;
    }
}
