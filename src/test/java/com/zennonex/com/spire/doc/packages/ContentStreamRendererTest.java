/*
 * Both tests feed ContentStreamRenderer a single XObject-drawing element and expect extractImages
 * to return an empty list, once when the name has no entry in the XObject resources given as the
 * last constructor argument and once when its entry yields an empty image array.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zennonex.com.spire.pdf.exporting.PdfImageInfo;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import org.junit.jupiter.api.Test;

class ContentStreamRendererTest {

    @Test
    void extractImagesSkipsAnXObjectMissingFromTheResources() {
        ContentElements elements = new ContentElements();
        // the operator keyword at position 0 of the operator table, which draws a named XObject
        elements.add(new ContentElement("", new String[] { "/Im1" }, null));
        ContentStreamRenderer renderer = new ContentStreamRenderer(elements, new PdfResources(), null, null,
                false, new PdfResources());
        // Reaching the assertion also shows the missing entry raised nothing.
        assertEquals(0, renderer.extractImages(false).size());
    }

    @Test
    void extractImagesSkipsAnXObjectThatYieldsNoImages() {
        ContentElements elements = new ContentElements();
        elements.add(new ContentElement("", new String[] { "/Fm1" }, null));
        PdfResources xObjects = new PdfResources();
        // The anonymous renderer overrides getImageInfos to return no images, so the lookup
        // succeeds but adds nothing.
        xObjects.put("Fm1", new PdfXObjectRenderer(new PdfDictionary(), "Fm1") {
            @Override
            public PdfImageInfo[] getImageInfos(Graphics g, PdfResources resources, ContentRenderer imageRender,
                    boolean processImage) {
                return new PdfImageInfo[0];
            }
        });
        ContentStreamRenderer renderer = new ContentStreamRenderer(elements, new PdfResources(), null, null,
                false, xObjects);
        assertEquals(0, renderer.extractImages(false).size());
    }
}
