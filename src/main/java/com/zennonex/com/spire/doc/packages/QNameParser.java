package com.zennonex.com.spire.doc.packages;

/** Splits a qualified name as written ("prefix:local", with anything after it). */
public final class QNameParser {
    private QNameParser() {
    }

    /**
     * Splits the text: name[0] gets the local name, prefix[0] the prefix (empty without one) and
     * rest[0] what follows the name (empty when nothing does).
     */
    public static void split(String text, String[] name, String[] prefix, String[] rest) {
        // null counts as empty, and surrounding whitespace is dropped before the split.
        String s = text == null ? "" : text.trim();
        int end = 0;
        while (end < s.length() && !Character.isWhitespace(s.charAt(end))) {
            end++;
        }
        String qname = s.substring(0, end);
        // Only the first colon splits, so "a:b:c" gives prefix "a" and name "b:c".
        int colon = qname.indexOf(':');
        prefix[0] = colon < 0 ? "" : qname.substring(0, colon);
        name[0] = colon < 0 ? qname : qname.substring(colon + 1);
        // rest keeps its leading whitespace: "p:n x" gives rest " x".
        rest[0] = s.substring(end);
    }
}
