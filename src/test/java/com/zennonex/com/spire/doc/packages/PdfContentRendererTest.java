/*
 * Checks that the ' operator, which moves to the next line and shows a string, makes
 * PdfContentRenderer look up its current font. After setFontFromElements selects /F1 at size 12,
 * processing one ' element must ask the resources for F1, without the slash, exactly once.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class PdfContentRendererTest {

    @Test
    void shownTextLooksUpTheCurrentFont() {
        java.util.List<String> asked = new ArrayList<String>();
        // Records each name passed to getObject before handing it to the normal lookup, so the
        // list shows every lookup made.
        PdfResources resources = new PdfResources() {
            @Override
            public Object getObject(String name) {
                asked.add(name);
                return super.getObject(name);
            }
        };
        // F1 is registered with a null value, so only the lookup is checked, not any drawing with
        // a real font.
        resources.put("F1", null);
        ContentList content = new ContentList();
        content.add(new ContentElement("'", new String[] {"(Hi)"}, null));
        BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        PdfContentRenderer renderer = new PdfContentRenderer(content, resources, new Graphics(image.createGraphics()), null, false);
        renderer.setFontFromElements(new String[] {"/F1", "12"});
        renderer.processOperators(null);
        assertEquals(java.util.List.of("F1"), asked);
    }
}
