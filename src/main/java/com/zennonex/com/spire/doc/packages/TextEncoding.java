/*
 * Encodes and decodes text with a fixed charset paired with its numeric code page, sharing one
 * default instance.
 */
package com.zennonex.com.spire.doc.packages;

import java.nio.charset.Charset;

/** A text encoding: the default one is the Western ANSI code page 1252. */
public class TextEncoding {
    /**
     * Charset.forName throws if the runtime lacks Cp1252, which would fail initialising this
     * class.
     */
    private static final TextEncoding DEFAULT = new TextEncoding(1252, Charset.forName("Cp1252"));
    private final int codePage;
    private final Charset charset;

    private TextEncoding(int codePage, Charset charset) {
        this.codePage = codePage;
        this.charset = charset;
    }

    public static TextEncoding getDefault() {
        return DEFAULT;
    }

    /**
     * A null encoding throws NullPointerException.
     */
    public static int getCodePage(TextEncoding encoding) {
        return encoding.codePage;
    }

    public byte[] getBytes(String text) {
        // Characters Cp1252 cannot map become the charset's replacement byte.
        return text.getBytes(charset);
    }

    public String getString(byte[] data) {
        return new String(data, charset);
    }
}
