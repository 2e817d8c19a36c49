/*
 * Builds an in-memory ODF package holding only content.xml, with one paragraph that contains a 2
 * cm by 1 cm custom shape with its own text and a rectangle enhanced geometry. It reads the
 * package into a ZipArchive, opens the content part through OdfShapeContext, and takes its reader
 * down the element path to that paragraph. sprejaa then reads from the same context into a new
 * Paragraph, and the test checks that the shape arrives as that paragraph's first child with a
 * non-primitive shape type.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

class OdfShapeContextTest {
    @Test
    void readsACustomShapeOfTheContentPartIntoItsParagraph() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the zip writes its central directory, which must happen before the bytes are
        // taken below.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("content.xml"));
            zip.write(("<office:document-content xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\""
                    + " xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\""
                    + " xmlns:draw=\"urn:oasis:names:tc:opendocument:xmlns:drawing:1.0\""
                    + " xmlns:svg=\"urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0\"><office:body><office:text><text:p>"
                    + "<draw:custom-shape draw:name=\"Box\" svg:width=\"2cm\" svg:height=\"1cm\"><text:p>Hi</text:p>"
                    + "<draw:enhanced-geometry svg:viewBox=\"0 0 21600 21600\" draw:type=\"rectangle\"/></draw:custom-shape>"
                    + "</text:p></office:text></office:body></office:document-content>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        ZipArchive archive = new ZipArchive();
        archive.readArchive(new ByteArrayStream(bytes.toByteArray()), true);
        Document document = new Document();
        OdfShapeContext ctx = new OdfShapeContext(archive, "content.xml", document);
        sprheaa reader = ctx.spr_____19951();
        for (String name : new String[] { "document-content", "body", "text", "p" }) {
            // The names follow the path from the root element down to the outer paragraph that
            // holds the custom shape, in document order.
            reader.spr___11071(name);
        }
        Paragraph paragraph = new Paragraph(document);
        // Runs on the same context after the reader has been moved, with the new paragraph as the
        // target.
        new sprejaa().spr_____4083(ctx, paragraph, null);

        // The shape must be the paragraph's first child; an empty child list or another type fails
        // the test.
        ShapeObject shape = (ShapeObject) paragraph.getChildObjects().get(0);
        // A custom shape with rectangle geometry is still expected as Non_Primitive, not mapped to
        // a preset rectangle.
        assertEquals(ShapeType.Non_Primitive, shape.getShapeType());
    }
}
