package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.documents.Paragraph;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.junit.jupiter.api.Test;

class DocumentLayoutIteratorTest {

    private static Paragraph paragraph(com.zennonex.com.spire.doc.Document doc, String text) {
        Paragraph paragraph = new Paragraph(doc);
        if (text != null) {
            paragraph.getItems().add(new com.zennonex.com.spire.doc.fields.TextRange(doc, text, null));
        }
        return paragraph;
    }

    /** Lays out the document and gives every range met, in order (at most 50, so a cycle ends). */
    private static List<DocumentRange> layOut(com.zennonex.com.spire.doc.Document doc) {
        DocumentLayoutIterator ranges = new DocumentLayoutIterator(doc, new LayoutOptions(), new LayoutContext(), new BookmarkTable());
        List<DocumentRange> found = new ArrayList<DocumentRange>();
        while (ranges.moveNext() && found.size() < 50) {
            found.add(ranges.getRange());
        }
        return found;
    }

    /** Two paragraphs with a text range each, a 2x2 table (two rows) and an empty paragraph: 7 objects, each met once. */
    @Test
    void walksTheBodyOnce() {
        com.zennonex.com.spire.doc.Document doc = new com.zennonex.com.spire.doc.Document();
        com.zennonex.com.spire.doc.Section section = doc.addSection();
        Table table = new Table(doc);
        table.resetCells(2, 2);
        section.getBody().getItems().add(paragraph(doc, "one"));
        section.getBody().getItems().add(paragraph(doc, "two"));
        section.getBody().getItems().add(table);
        section.getBody().getItems().add(paragraph(doc, null));
        List<Object> nodes = new ArrayList<Object>();
        for (DocumentRange range : layOut(doc)) {
            nodes.add(range.getNode());
        }
        assertEquals(7, nodes.size());
        assertEquals(7, new HashSet<Object>(nodes).size());
    }

    /** A main-body paragraph holding a picture is laid out without a story root to hang it under. */
    @Test
    void walksABodyParagraphWithAPicture() {
        com.zennonex.com.spire.doc.Document doc = new com.zennonex.com.spire.doc.Document();
        com.zennonex.com.spire.doc.Section section = doc.addSection();
        Paragraph paragraph = paragraph(doc, "one");
        paragraph.getItems().add(new com.zennonex.com.spire.doc.fields.DocPicture(doc));
        section.getBody().getItems().add(paragraph);
        for (DocumentRange range : layOut(doc)) {
            if (range.getNode() == paragraph) {
                assertEquals(0, range.getChildren().size());
                return;
            }
        }
        throw new AssertionError("the paragraph was not laid out");
    }

    /** A comment without text, laid out with tracking off (the default), gets its heading. */
    @Test
    void walksAParagraphWithAnEmptyComment() {
        com.zennonex.com.spire.doc.Document doc = new com.zennonex.com.spire.doc.Document();
        com.zennonex.com.spire.doc.Section section = doc.addSection();
        Paragraph paragraph = paragraph(doc, "one");
        com.zennonex.com.spire.doc.fields.Comment comment = new com.zennonex.com.spire.doc.fields.Comment(doc);
        paragraph.getItems().add(comment);
        section.getBody().getItems().add(paragraph);
        List<Object> nodes = new ArrayList<Object>();
        for (DocumentRange range : layOut(doc)) {
            nodes.add(range.getNode());
        }
        assertTrue(nodes.contains(comment));
    }
}
