package com.zennonex.com.spire.doc.packages;

/**
 * The East Asian line rules: characters that may not start a line (closing punctuation, small
 * kana) and characters that may not end one (opening brackets).
 */
public class KinsokuHandler {
    private static final String NO_LINE_START =
            "!%),.:;?]}\u00a2\u00b0\u2019\u201d\u2030\u2032\u2033\u2103\u3001\u3002\u3005\u3009\u300b\u300d\u300f\u3011\u3015"
            + "\u3041\u3043\u3045\u3047\u3049\u3063\u3083\u3085\u3087\u308e\u309b\u309c\u309d\u309e\u30a1\u30a3\u30a5\u30a7"
            + "\u30a9\u30c3\u30e3\u30e5\u30e7\u30ee\u30f5\u30f6\u30fb\u30fc\u30fd\u30fe\uff01\uff05\uff09\uff0c\uff0e\uff1a"
            + "\uff1b\uff1f\uff3d\uff5d\uff61\uff63\uff64\uff65\uff9e\uff9f";
    private static final String NO_LINE_END =
            "$([\\{\u00a3\u00a5\u2018\u201c\u3008\u300a\u300c\u300e\u3010\u3014\uff04\uff08\uff3b\uff5b\uff62\uffe1\uffe5";

    /** Whether the character at the cursor may start a line. */
    public boolean isLineStartAllowed(CharIterator it) {
        // indexOf gives -1 for a character not in the list, so only listed characters are refused.
        return NO_LINE_START.indexOf(it.getChar()) < 0;
    }

    /** Whether the character at the cursor may end a line. */
    public boolean isLineEndAllowed(CharIterator it) {
        return NO_LINE_END.indexOf(it.getChar()) < 0;
    }

    /** Whether a line may close after the character at the cursor. */
    public boolean isClosingAllowed(CharIterator it) {
        // Same test as isLineEndAllowed.
        return isLineEndAllowed(it);
    }

    /** Whether the character at the cursor may open a line. */
    public boolean isOpeningAllowed(CharIterator it) {
        // Same test as isLineStartAllowed.
        return isLineStartAllowed(it);
    }

    /**
     * Whether a line may break right before the cursor: the character there may start a line and
     * the one before it may end one.
     */
    public boolean isOpeningAllowedAt(CharIterator it) {
        // Checked first, so the copy is made only when needed.
        if (!isLineStartAllowed(it)) {
            return false;
        }
        // A copy is stepped back so the caller's cursor stays where it was.
        CharIterator before = new CharIterator(it);
        // At the start of the text there is no character before, so the break is allowed.
        return !before.stepBack() || isLineEndAllowed(before);
    }
}
