package com.zennonex.com.spire.doc.packages;

/** Loads a Type 1 font program (PFA or PFB) that a definition names. */
public class Type1FontLoader {

    public PdfFontReference load(FontDefinition definition) {
        byte[] data = FontStream.readAll(definition.getSource().getStream());
        // The bytes are checked before they are wrapped, so a program that is not Type 1 fails
        // here with a FontException.
        if (!FontOutlines.isType1(data)) {
            throw new FontException("not a Type 1 font program");
        }
        return new EmbeddedFont(data, 0);
    }
}
