/*
 * Exports a document to HTML and checks that text following an IF field inside an inline content
 * control is not lost. The field's start, separator, result text and end are children of the
 * control's content, and a second paragraph follows in the body. Both the result text and the next
 * paragraph's text must appear in the UTF-8 output.
 */
package com.zennonex.com.spire.doc.packages;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zennonex.com.spire.doc.Body;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.FieldType;
import com.zennonex.com.spire.doc.documents.FieldMarkType;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.StructureDocumentTagInline;
import com.zennonex.com.spire.doc.fields.Field;
import com.zennonex.com.spire.doc.fields.FieldMark;
import com.zennonex.com.spire.doc.fields.TextRange;
import org.junit.jupiter.api.Test;

class HtmlExporterTest {

    /** An IF field inside an inline content control skips only up to its separator, not the rest of the document. */
    @Test
    void writesWhatFollowsAFieldInsideAnInlineContentControl() {
        Document doc = new Document();
        Body body = doc.addSection().getBody();
        Paragraph first = new Paragraph(doc);
        StructureDocumentTagInline sdt = new StructureDocumentTagInline(doc);
        Field field = new Field(doc);
        field.setType(FieldType.Field_If);
        FieldMark separator = new FieldMark(doc, FieldMarkType.Field_Separator);
        FieldMark end = new FieldMark(doc, FieldMarkType.Field_End);
        field.setSeparator(separator);
        field.setEnd(end);
        // The content receives start, separator, result and end in that order, and setSeparator
        // and setEnd link the field to the same mark objects that sit in the content.
        sdt.getSDTContent().getChildObjects().add(field);
        sdt.getSDTContent().getChildObjects().add(separator);
        sdt.getSDTContent().getChildObjects().add(text(doc, "fieldresult"));
        sdt.getSDTContent().getChildObjects().add(end);
        first.appendChild(sdt);
        body.getItems().add(first);
        Paragraph second = new Paragraph(doc);
        second.appendChild(text(doc, "nextparagraph"));
        body.getItems().add(second);
        ByteArrayStream out = new ByteArrayStream();
        // The exported bytes are decoded as UTF-8, and each assert prints the whole HTML if it
        // fails.
        new HtmlExporter().export(doc, out);
        String html = new String(out.toByteArray(), UTF_8);
        assertTrue(html.contains("fieldresult"), html);
        assertTrue(html.contains("nextparagraph"), html);
    }

    /**
     * Creates the run with the document-only constructor and sets its text afterwards.
     */
    private static TextRange text(Document doc, String value) {
        TextRange run = new TextRange(doc);
        run.setText(value);
        return run;
    }
}
