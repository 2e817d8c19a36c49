/*
 * Maps text to bytes and back one for one: each subclass supplies charToByte and byteToChar, and
 * the four overrides validate the source range, then loop over it with those two mappings. Since
 * every char is one byte, the counts equal the input span.
 */
package com.zennonex.com.spire.doc.packages;

/** A single-byte code page given by a char for each byte and a byte for each char. */
public abstract class CharCodec extends CodePage {

    public CharCodec(int codePage) {
        super(codePage);
    }

    /** The byte a char encodes to. */
    public abstract byte charToByte(char value);

    /** The char a byte decodes to. */
    public abstract char byteToChar(byte value);

    @Override
    public int encodeChars(char[] str, int offset, int count, byte[] dst, int dstOffset) {
        // A null array is passed as length -1, so checkRange throws ArgumentNullException before
        // any element is read.
        checkRange(str == null ? -1 : str.length, offset, count);
        for (int i = 0; i < count; i++) {
            dst[dstOffset + i] = charToByte(str[offset + i]);
        }
        return count;
    }

    @Override
    public int countEncodedBytes(char[] in, int offset, int count) {
        checkRange(in == null ? -1 : in.length, offset, count);
        // One byte per char, so no encoding is needed to count.
        return count;
    }

    @Override
    public int decodeChars(byte[] in, int offset, int sz, char[] out, int outOffset) {
        checkRange(in == null ? -1 : in.length, offset, sz);
        for (int i = 0; i < sz; i++) {
            out[outOffset + i] = byteToChar(in[offset + i]);
        }
        return sz;
    }

    @Override
    public int countDecodedChars(byte[] bytes, int offset, int sz) {
        checkRange(bytes == null ? -1 : bytes.length, offset, sz);
        return sz;
    }

    private static void checkRange(int length, int offset, int count) {
        if (length < 0) {
            throw new ArgumentNullException();
        }
        // Comparing offset with length - count avoids overflow in offset + count; for example,
        // length 10, offset 8, count 3 gives 8 > 7, which is rejected.
        if (offset < 0 || count < 0 || offset > length - count) {
            throw new ArgumentOutOfRangeException("offset");
        }
    }
}
