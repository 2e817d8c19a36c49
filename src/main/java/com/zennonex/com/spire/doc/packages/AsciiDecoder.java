/*
 * Wraps a CodePage so byte-oriented encodings can be asked for as an AsciiDecoder. Each factory
 * fetches a CodePage and wraps it. Every conversion, along with the preamble and the code page
 * number, goes to the wrapped instance.
 */
package com.zennonex.com.spire.doc.packages;

import java.nio.charset.StandardCharsets;

/**
 * A code page chosen for byte-oriented text (ASCII, the system ANSI code page, ...). It is a
 * {@link CodePage} that hands all conversions to the code page it stands for.
 */
public class AsciiDecoder extends CodePage {

    private final CodePage delegate;

    private AsciiDecoder(CodePage delegate) {
        super();
        // A null code page is refused here because every method forwards to it.
        if (delegate == null) {
            throw new ArgumentNullException("delegate");
        }
        this.delegate = delegate;
    }

    private static AsciiDecoder of(CodePage codePage) {
        // A code page that is already a wrapper is returned as it is, so wrappers are never
        // nested.
        return codePage instanceof AsciiDecoder ? (AsciiDecoder) codePage : new AsciiDecoder(codePage);
    }

    /** US-ASCII. */
    public static AsciiDecoder getInstance() {
        return of(CodePage.fromCharset(StandardCharsets.US_ASCII));
    }

    /** The system's default ANSI code page. */
    public static AsciiDecoder getSystemInstance() {
        return of(CodePage.getSystemInstance());
    }

    /** The ANSI code page. */
    public static AsciiDecoder getAnsiInstance() {
        return of(CodePage.getAnsiInstance());
    }

    /** UTF-7. */
    public static AsciiDecoder getUtf7Instance() {
        return of(CodePage.getUtf7Instance());
    }

    /** The code page of the given name. */
    public static AsciiDecoder forName(String name) {
        return of(CodePage.forName(name));
    }

    /** Same as {@link #encodeString(String)}. */
    public byte[] getBytes(String text) {
        // Returns the same bytes as encodeString, from the wrapped page.
        return delegate.encodeString(text);
    }

    @Override
    public int encodeChars(char[] str, int offset, int count, byte[] dst, int dstOffset) {
        return delegate.encodeChars(str, offset, count, dst, dstOffset);
    }

    @Override
    public int countEncodedBytes(char[] in, int offset, int count) {
        return delegate.countEncodedBytes(in, offset, count);
    }

    @Override
    public int decodeChars(byte[] in, int offset, int sz, char[] out, int outOffset) {
        return delegate.decodeChars(in, offset, sz, out, outOffset);
    }

    @Override
    public int countDecodedChars(byte[] bytes, int offset, int sz) {
        return delegate.countDecodedChars(bytes, offset, sz);
    }

    @Override
    public byte[] encodeString(String s) {
        return delegate.encodeString(s);
    }

    @Override
    public String decodeToString(byte[] bytes, int byteOffset, int byteCount) {
        return delegate.decodeToString(bytes, byteOffset, byteCount);
    }

    @Override
    public String decodeBytesToString(byte[] bytes) {
        return delegate.decodeBytesToString(bytes);
    }

    @Override
    public byte[] getPreamble() {
        return delegate.getPreamble();
    }

    @Override
    public int getCodePage() {
        return delegate.getCodePage();
    }

    @Override
    public boolean equals(Object obj) {
        // Two wrappers are equal when their wrapped pages are equal. Any other object is compared
        // with the wrapped page itself, so a wrapper matches the plain CodePage it holds.
        if (obj instanceof AsciiDecoder) {
            return delegate.equals(((AsciiDecoder) obj).delegate);
        }
        return delegate.equals(obj);
    }

    @Override
    public int hashCode() {
        // Taken from the wrapped page, so two equal wrappers have the same hash.
        return delegate.hashCode();
    }
}
