/*
 * Checks that resizing a FontStyle keeps its reported size equal to the underlying AWT font's
 * size, within 0.01.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FontStyleTest
{
    @Test
    void resizeToDocumentUnitsKeepsMillimetreFontSize()
    {
        FontStyle mm = new FontStyle("Dialog", 5.0F, 0, 6);
        FontStyle resized = FontStyle.resize(mm, 5, FontMath.baseSize());
        assertEquals(resized.getSize(), resized.getFont().getSize2D(), 0.01F);
    }
}
