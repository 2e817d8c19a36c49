package com.zennonex.com.spire.doc.packages;

/** UTF-32 in little-endian (code page 12000) or big-endian (12001) byte order. */
public class Utf32Codec extends GenericCodec {

    private final boolean bigEndian;
    private final boolean emitBom;

    public Utf32Codec(boolean bigEndian, boolean emitBom) {
        super(bigEndian ? 12001 : 12000);
        this.bigEndian = bigEndian;
        this.emitBom = emitBom;
    }

    @Override
    public byte[] getPreamble() {
        if (!emitBom) {
            // Without a BOM the preamble is an empty array, never null.
            return new byte[0];
        }
        // U+FEFF in four bytes: 00 00 FE FF for big-endian, FF FE 00 00 for little-endian.
        return bigEndian ? new byte[] {0, 0, (byte) 0xFE, (byte) 0xFF} : new byte[] {(byte) 0xFF, (byte) 0xFE, 0, 0};
    }
}
