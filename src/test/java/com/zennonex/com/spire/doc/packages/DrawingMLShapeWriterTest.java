/*
 * Writes single shapes with DrawingMLShapeWriter into an in-memory main document part, then
 * searches the XML text for the extent element that carries the shape size in EMU.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class DrawingMLShapeWriterTest {

    private static String write(ShapeObject shape) {
        PackagePart main = new PackagePart("/word/document.xml", "application/xml");
        PartOutput output = new PartOutput(new PartPackage(), main);
        new DrawingMLShapeWriter().writeShape(shape, output);
        // The current writer is flushed before the part's bytes are read, so the text decoded as
        // UTF-8 includes what was written.
        output.getCurrentWriter().flush();
        return new String(main.getStream().toByteArray(), StandardCharsets.UTF_8);
    }

    /** Shapes built through the model; 1 pt = 12700 EMU. The extent and its width and height are hidden names, so written blank. */
    @Test
    void writesModelShapesWithTheirSize() {
        com.zennonex.com.spire.doc.Document doc = new com.zennonex.com.spire.doc.Document();
        ShapeObject rectangle = new ShapeObject(doc, ShapeType.Rectangle);
        rectangle.setWidthValue(144);
        rectangle.setHeightValue(72);
        // 144 pt × 12700 = 1828800 EMU wide and 72 pt × 12700 = 914400 EMU high.
        assertTrue(write(rectangle).contains("< =\"1828800\" =\"914400\" />"));
        ShapeObject ellipse = new ShapeObject(doc, ShapeType.Ellipse);
        ellipse.setWidthValue(50);
        ellipse.setHeightValue(20);
        // 50 pt × 12700 = 635000 and 20 pt × 12700 = 254000, the same plain multiplication for a
        // second shape type.
        assertTrue(write(ellipse).contains("< =\"635000\" =\"254000\" />"));
        assertFalse(write(new ShapeObject(doc)).contains("\" =\"")); // no extent: no element with two blank attributes
    }
}
