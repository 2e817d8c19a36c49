package com.zennonex.com.spire.pdf.primitives;

import com.zennonex.com.spire.doc.packages.PdfObject;

/** A PDF name object. Two names are equal when their values are. */
public class PdfName extends PdfObject {
    private final String value;

    /** The empty name. */
    public PdfName() {
        this("");
    }

    public PdfName(String value) {
        this.value = value == null ? "" : value;
    }

    /** The name without its leading solidus and with its #xx escapes decoded. */
    public String getValue() {
        return value;
    }

    /** Makes a name of a string, as an explicit conversion does. */
    public static PdfName op_Explicit_PdfName(String value) {
        return new PdfName(value);
    }

    /**
     * Reads a name as it stands in a content stream: a leading solidus is dropped and each
     * #xx sequence becomes the character of that hexadecimal code.
     */
    public static PdfName parseEscapedCharacterSequence(String text) {
        if (text == null) {
            return new PdfName("");
        }
        int start = text.startsWith("/") ? 1 : 0;
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '#' && i + 2 < text.length() && isHex(text.charAt(i + 1)) && isHex(text.charAt(i + 2))) {
                sb.append((char) Integer.parseInt(text.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                sb.append(c);
            }
        }
        return new PdfName(sb.toString());
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PdfName && ((PdfName) obj).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    /** The name as it is written in PDF, with its leading solidus. */
    @Override
    public String toString() {
        return "/" + value;
    }
}
