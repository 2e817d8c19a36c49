package com.zennonex.com.spire.doc.packages;

/** UTF-16 in little-endian (code page 1200) or big-endian (1201) byte order. */
public class Utf16Codec extends GenericCodec {

    private final boolean bigEndian;
    private final boolean emitBom;

    public Utf16Codec(boolean bigEndian, boolean emitBom) {
        super(bigEndian ? 1201 : 1200);
        this.bigEndian = bigEndian;
        this.emitBom = emitBom;
    }

    @Override
    public byte[] getPreamble() {
        if (!emitBom) {
            // Without a BOM the preamble is an empty array, never null.
            return new byte[0];
        }
        // U+FEFF in the chosen order: FE FF for big-endian, FF FE for little-endian.
        return bigEndian ? new byte[] {(byte) 0xFE, (byte) 0xFF} : new byte[] {(byte) 0xFF, (byte) 0xFE};
    }
}
