package com.zennonex.com.spire.doc.packages;

/** UTF-8 (code page 65001), with or without a byte order mark as preamble. */
public class UnicodeCodec extends GenericCodec {

    private static final byte[] BOM = {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};

    private final boolean emitBom;

    public UnicodeCodec(boolean emitBom) {
        this(emitBom, false);
    }

    /**
     * @param emitBom whether the preamble is the byte order mark
     * @param throwOnInvalid whether bad bytes throw instead of being replaced
     */
    public UnicodeCodec(boolean emitBom, boolean throwOnInvalid) {
        super(65001);
        this.emitBom = emitBom;
        this.throwOnInvalid = throwOnInvalid;
    }

    @Override
    public byte[] getPreamble() {
        // A copy is handed out on each call, so callers cannot change the shared mark. Without the
        // mark the result is an empty array, never null.
        return emitBom ? BOM.clone() : new byte[0];
    }
}
