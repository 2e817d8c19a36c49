/*
 * Adds three one-run paragraphs to a section body, then inserts the first paragraph at index
 * getCount(). The assertions show that inserting an item the collection already holds moves it
 * instead of adding a copy.
 */
package com.zennonex.com.spire.doc.collections;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zennonex.com.spire.doc.BodyRegion;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.fields.TextRange;
import org.junit.jupiter.api.Test;

class DocumentObjectCollectionTest {

    @Test
    void movesAParagraphOfTheBodyToItsEnd() {
        Document doc = new Document();
        DocumentObjectCollection<BodyRegion> items = doc.addSection().getBody().getItems();
        for (String text : new String[] {"one", "two", "three"}) {
            Paragraph paragraph = new Paragraph(doc);
            paragraph.getItems().add(new TextRange(doc, text, null));
            items.add(paragraph);
        }
        // The index equals the count (3), so the paragraph goes to the end. The count stays 3, and
        // the order becomes two, three, one.
        items.insert(items.getCount(), items.get(0));
        assertEquals(3, items.getCount());
        assertEquals("two", ((Paragraph) items.get(0)).getText());
        assertEquals("one", ((Paragraph) items.get(2)).getText());
    }
}
