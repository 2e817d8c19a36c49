/*
 * Builds font and descriptor dictionaries by hand for a TrueType font with no embedded font file
 * and checks that decodeText returns the two input characters unchanged despite the
 * WinAnsiEncoding base encoding.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;
import org.junit.jupiter.api.Test;

class FontInfoTest {

    @Test
    void aSymbolicTrueTypeFontThatIsNotEmbeddedKeepsItsCodes() {
        PdfDictionary descriptor = new PdfDictionary();
        descriptor.setProperty("Type", new PdfName("FontDescriptor"));
        descriptor.setProperty("FontName", new PdfName("Wingdings"));
        // Flags 4 sets bit 3, the Symbolic flag of a PDF font descriptor.
        descriptor.setProperty("Flags", new PdfNumber(4));
        PdfDictionary encoding = new PdfDictionary();
        encoding.setProperty("BaseEncoding", new PdfName("WinAnsiEncoding"));
        PdfDictionary font = new PdfDictionary();
        font.setProperty("Type", new PdfName("Font"));
        // a name read from a file is a string of its own, not the literal
        font.setProperty("Subtype", new PdfName(new String("TrueType")));
        font.setProperty("BaseFont", new PdfName("Wingdings"));
        font.setProperty("Encoding", encoding);
        font.setProperty("FontDescriptor", descriptor);

        assertEquals("'`", new FontInfo(null, font).decodeText("'`", "", false));
    }
}
