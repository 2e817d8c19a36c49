/*
 * parse runs once from the constructor, so later edits to the field's code are not seen. tokenize
 * splits the code into words and quoted strings, parse assigns them by switch, and getType
 * classifies the link from the result.
 */
package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.fields.Field;

import java.util.ArrayList;
import java.util.List;

/** A view of a HYPERLINK field: its target, bookmark and screen tip, read from the field code. */
public class Hyperlink {

    private final Field field;
    private String target;
    private String bookmarkName;
    private String screenTip;

    public Hyperlink(Field field) {
        this.field = field;
        parse(field.getCode());
    }

    public Field getField() {
        return field;
    }

    public HyperlinkType getType() {
        if (target != null && target.length() > 0) {
            return isWebAddress(target) ? HyperlinkType.Web_Link : HyperlinkType.File_Link;
        }
        if (bookmarkName != null && bookmarkName.length() > 0) {
            return HyperlinkType.Bookmark;
        }
        return HyperlinkType.None;
    }

    public String getUri() {
        return target;
    }

    public String getFilePath() {
        return target;
    }

    public String getBookmarkName() {
        return bookmarkName;
    }

    public String getScreenTip() {
        return screenTip;
    }

    private static boolean isWebAddress(String value) {
        String lower = value.toLowerCase();
        return lower.startsWith("http:") || lower.startsWith("https:") || lower.startsWith("ftp:")
                || lower.startsWith("mailto:") || lower.startsWith("www.");
    }

    /** Reads the arguments and switches of a field code such as HYPERLINK "a" \l "b" \o "c". */
    private void parse(String code) {
        List<String> tokens = tokenize(code == null ? "" : code);
        // Starting at index 1 skips the field name. For HYPERLINK "a.doc" \l "b" \o "c" this gives
        // target a.doc, bookmark b and tip c.
        for (int i = 1; i < tokens.size(); i++) {
            String token = tokens.get(i);
            if (token.equalsIgnoreCase("\\l") && i + 1 < tokens.size()) {
                bookmarkName = tokens.get(++i);
            } else if (token.equalsIgnoreCase("\\o") && i + 1 < tokens.size()) {
                screenTip = tokens.get(++i);
            } else if ((token.equalsIgnoreCase("\\t") || token.equalsIgnoreCase("\\s")) && i + 1 < tokens.size()) {
                i++;
            } else if (!token.startsWith("\\") && target == null) {
                target = token;
            }
        }
    }

    private static List<String> tokenize(String code) {
        List<String> tokens = new ArrayList<String>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < code.length(); i++) {
            char ch = code.charAt(i);
            if (ch == '"') {
                // A closing quote ends a token even when it is empty. An opening quote does not
                // flush, so abc"d" gives abcd.
                if (quoted) {
                    tokens.add(current.toString());
                    current.setLength(0);
                }
                quoted = !quoted;
            } else if (Character.isWhitespace(ch) && !quoted) {
                if (current.length() > 0) {
                    tokens.add(current.toString());
                    current.setLength(0);
                }
            } else {
                current.append(ch);
            }
        }
        // Flushes the last word, including the rest of an unclosed quoted string.
        if (current.length() > 0) {
            tokens.add(current.toString());
        }
        return tokens;
    }
}
