package com.zennonex.com.spire.doc.packages;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** A text encoding. */
public final class sprnxp {
    /**
     * One shared instance per encoding, so callers get the same object on every call.
     */
    private static final sprnxp UTF8 = new sprnxp(StandardCharsets.UTF_8);
    private static final sprnxp UTF16LE = new sprnxp(StandardCharsets.UTF_16LE);
    /**
     * Charset.forName throws when the runtime lacks Cp1252. This happens while the class is
     * initialised, so the class fails to load.
     */
    private static final sprnxp WESTERN = new sprnxp(Charset.forName("Cp1252"));
    private static final sprnxp ASCII = new sprnxp(StandardCharsets.US_ASCII);

    private final Charset charset;

    private sprnxp(Charset charset) {
        this.charset = charset;
    }

    /** UTF-16 little-endian, the encoding of the version resource's strings. */
    public static sprnxp spr___255() {
        return UTF16LE;
    }

    /** The Western (code page 1252) encoding. */
    public static sprnxp spr___9338() {
        return WESTERN;
    }

    /** UTF-8. */
    public static sprnxp spr___9421() {
        return UTF8;
    }

    /** ASCII. */
    public static sprnxp spr____446() {
        return ASCII;
    }

    public Charset getCharset() {
        return charset;
    }

    /** The bytes of the text. */
    public byte[] spr___9442(String text) {
        // Characters the charset cannot map become its replacement bytes. getBytes does not throw
        // for them.
        return text.getBytes(charset);
    }

    /** The text of the bytes. */
    public String spr___9462(byte[] data) {
        // Malformed bytes decode to the replacement character instead of throwing.
        return new String(data, charset);
    }
}
