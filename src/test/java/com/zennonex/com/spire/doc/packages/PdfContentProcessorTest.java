/*
 * Builds a PdfContentProcessor over a 10×10 image's Graphics, with the other arguments null or
 * false, and checks that getEnd gives opaque black 0xFF000000 before any colour is set.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class PdfContentProcessorTest {

    @Test
    void anUnsetColourIsReadAsBlack() {
        BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        PdfContentProcessor processor = new PdfContentProcessor(null, null, new Graphics(image.createGraphics()), null, false);
        assertEquals(0xFF000000, processor.getEnd().toArgb());
    }
}
