package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ContentStreamRendererTest {

    @Test
    void extractImagesSkipsAnXObjectMissingFromTheResources() {
        ContentElements elements = new ContentElements();
        // the operator keyword at position 0 of the operator table, which draws a named XObject
        elements.add(new ContentElement("", new String[] { "/Im1" }, null));
        ContentStreamRenderer renderer = new ContentStreamRenderer(elements, new PdfResources(), null, null,
                false, new PdfResources());
        assertEquals(0, renderer.extractImages(false).size());
    }
}
