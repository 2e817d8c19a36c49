package com.zennonex.com.spire.doc.packages;

/** A compact (CFF) or OpenType program (the FontFile3 stream). */
public class FontFile3Stream extends FontFileStream {

    /**
     * All reading is inherited from FontFileStream, which keeps the owner.
     */
    public FontFile3Stream(EmbeddedFont.Program owner) {
        super(owner);
    }
}
