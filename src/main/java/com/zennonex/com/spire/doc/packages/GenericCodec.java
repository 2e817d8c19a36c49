/*
 * Converts between chars and bytes by running the JDK charset of the code page with errors set to
 * REPORT, so each bad input is caught and handled here instead of by the charset. Encoding writes
 * the policy's replacement bytes in place of unconvertible chars; decoding writes a replacement
 * string, or throws when throwOnInvalid is set. Both directions gather output through a small
 * working buffer that is drained into a growing sink whenever it fills or an error stops the
 * coder. The count methods run the full conversion and return its length, so they always agree
 * with what the matching convert method writes.
 */
package com.zennonex.com.spire.doc.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

/**
 * A code page that hands its conversions to the JDK charset of the same code page. Bytes and
 * chars the charset cannot convert are replaced as the code page's policies say.
 */
public class GenericCodec extends CodePage {

    /** Whether bad bytes throw instead of being replaced. */
    protected boolean throwOnInvalid;

    public GenericCodec(CodePageInfo info) {
        super(info.getCodePage());
    }

    public GenericCodec(int codePage) {
        super(codePage);
    }

    @Override
    public int encodeChars(char[] str, int offset, int count, byte[] dst, int dstOffset) {
        // Encodes into a fresh array first, then copies it into dst; the return value is the
        // number of bytes written.
        byte[] bytes = encodeBytes(str, offset, count);
        System.arraycopy(bytes, 0, dst, dstOffset, bytes.length);
        return bytes.length;
    }

    @Override
    public int countEncodedBytes(char[] in, int offset, int count) {
        return encodeBytes(in, offset, count).length;
    }

    @Override
    public int decodeChars(byte[] in, int offset, int sz, char[] out, int outOffset) {
        // The decoded text is copied into out starting at outOffset, and its length is returned as
        // the char count.
        String text = decodeText(in, offset, sz);
        text.getChars(0, text.length(), out, outOffset);
        return text.length();
    }

    @Override
    public int countDecodedChars(byte[] bytes, int offset, int sz) {
        return decodeText(bytes, offset, sz).length();
    }

    private byte[] encodeBytes(char[] chars, int offset, int count) {
        // A null array is passed on as length -1 so checkRange can report it as a null argument.
        checkRange(chars == null ? -1 : chars.length, offset, count);
        Charset charset = getJavaCharset(this);
        CharsetEncoder encoder = charset.newEncoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        byte[] replacement = replacementBytes(charset);
        CharBuffer src = CharBuffer.wrap(chars, offset, count);
        // The buffer is only a starting size; an overflow just drains it and loops. A count of 0
        // still gets 16 bytes.
        ByteBuffer dst = ByteBuffer.allocate(Math.max(16, (int) (count * encoder.averageBytesPerChar()) + 8));
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(dst.capacity());
        while (true) {
            CoderResult result = encoder.encode(src, dst, true);
            if (result.isUnderflow()) {
                break;
            }
            // Draining before the replacement is written keeps output in input order: bytes
            // encoded before the bad char come first.
            drain(dst, out);
            if (result.isError()) {
                out.write(replacement, 0, replacement.length);
                // Skips the bad chars the encoder reported, so the next pass resumes just after
                // them.
                src.position(src.position() + result.length());
            }
        }
        // Flush may also overflow; drain and retry until it reports underflow, then drain what is
        // left.
        while (encoder.flush(dst).isOverflow()) {
            drain(dst, out);
        }
        drain(dst, out);
        return out.toByteArray();
    }

    private byte[] replacementBytes(Charset charset) {
        // Uses the encode policy's replacement text, or "?" when there is no policy.
        String text = getEncodePolicy() == null ? "?" : getEncodePolicy().getReplacement();
        CharsetEncoder encoder = charset.newEncoder();
        // A replacement the charset cannot encode falls back to "?", e.g. a non-ASCII replacement
        // under US-ASCII becomes the single byte of "?".
        if (!text.isEmpty() && !encoder.canEncode(text)) {
            text = "?";
        }
        if (text.isEmpty() || !encoder.canEncode(text)) {
            // When the text is empty or even "?" cannot be encoded, unconvertible chars are simply
            // dropped.
            return new byte[0];
        }
        ByteBuffer bytes = charset.encode(text);
        byte[] result = new byte[bytes.remaining()];
        bytes.get(result);
        return result;
    }

    private String decodeText(byte[] bytes, int offset, int count) {
        checkRange(bytes == null ? -1 : bytes.length, offset, count);
        CharsetDecoder decoder = getJavaCharset(this).newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        // With no decode policy each bad byte run becomes U+FFFD.
        String replacement = getDecodePolicy() == null ? "\uFFFD" : getDecodePolicy().getReplacement();
        ByteBuffer src = ByteBuffer.wrap(bytes, offset, count);
        CharBuffer dst = CharBuffer.allocate(Math.max(16, (int) (count * decoder.averageCharsPerByte()) + 8));
        StringBuilder out = new StringBuilder(dst.capacity());
        while (true) {
            CoderResult result = decoder.decode(src, dst, true);
            if (result.isUnderflow()) {
                break;
            }
            drain(dst, out);
            if (result.isError()) {
                if (throwOnInvalid) {
                    // The decoder stops in front of the bad bytes, so src.position() is their
                    // index in the source array.
                    throw new ArgumentException("Invalid bytes at index " + src.position());
                }
                out.append(replacement);
                // Skips the bytes the decoder flagged, after appending one replacement for them.
                src.position(src.position() + result.length());
            }
        }
        while (decoder.flush(dst).isOverflow()) {
            drain(dst, out);
        }
        drain(dst, out);
        return out.toString();
    }

    private static void checkRange(int length, int offset, int count) {
        if (length < 0) {
            throw new ArgumentNullException();
        }
        // Written as offset > length - count so that offset + count cannot overflow; e.g. length
        // 10, offset 8, count 3 gives 8 > 7 and throws.
        if (offset < 0 || count < 0 || offset > length - count) {
            throw new ArgumentOutOfRangeException("offset");
        }
    }

    private static void drain(ByteBuffer buffer, java.io.ByteArrayOutputStream out) {
        // Flip exposes what the coder wrote; clear readies the buffer for the next pass. The
        // buffers come from allocate, so array() is available.
        buffer.flip();
        out.write(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining());
        buffer.clear();
    }

    private static void drain(CharBuffer buffer, StringBuilder out) {
        buffer.flip();
        out.append(buffer);
        buffer.clear();
    }
}
