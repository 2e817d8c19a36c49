package com.zennonex.com.spire.doc.packages;

/** The TrueType program of a CID font (the FontFile2 stream of a CIDFontType2 font). */
public class CidFontFile extends FontFileStream {

    /**
     * The stream belongs to the given embedded font program.
     */
    public CidFontFile(EmbeddedFont.Program owner) {
        super(owner);
    }
}
