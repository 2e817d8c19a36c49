package com.zennonex.com.spire.doc.packages;

/** Spreadsheet cell helpers: column letters, number check and XML escaping of cell text. */
public final class sprwjo {

    private sprwjo() {
    }

    /** The letters of a column counted from 0 (0 is A, 26 is AA). */
    public static String spr___35398(int column) {
        StringBuilder letters = new StringBuilder();
        // Columns count in base 26 with no zero digit, so each step first takes one off. For
        // example, 27 gives B, then A, so AB. A negative column gives "".
        int n = column + 1;
        while (n > 0) {
            int rem = (n - 1) % 26;
            letters.insert(0, (char) ('A' + rem));
            n = (n - 1) / 26;
        }
        return letters.toString();
    }

    /** Whether the text is a number. */
    public static boolean spr___23470(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        try {
            Double.parseDouble(text);
            // parseDouble accepts a type suffix such as 1.5f, so text ending in d, D, f or F is
            // refused.
            return !text.endsWith("d") && !text.endsWith("D") && !text.endsWith("f") && !text.endsWith("F");
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The text with the XML special characters escaped. */
    public static String spr___35399(String text) {
        // Null gives an empty string, not an exception.
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\'':
                    sb.append("&apos;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
