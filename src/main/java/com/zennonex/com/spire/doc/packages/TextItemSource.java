/*
 * Walks document objects depth first at construction, gathering the text of each text range into a
 * list, skipping hidden ranges unless the layout options show hidden text; iteration then replays
 * that list in order.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.fields.TextRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The texts of the text runs of a range of a document (a span, or a list of objects), in order;
 * hidden runs are left out unless the options show hidden text.
 */
public class TextItemSource implements Iterable<String> {
    private final List<String> texts = new ArrayList<String>();

    /**
     * Any other kind of input leaves the source empty, and in an Iterable only DocumentObject
     * items are walked.
     */
    public TextItemSource(Object nodes, LayoutOptions options) {
        if (nodes instanceof Span) {
            Span span = (Span) nodes;
            // Only the subtree of the span's first item's node is collected.
            if (span.getFirst() != null) {
                collect(span.getFirst().getNode(), options);
            }
        } else if (nodes instanceof Iterable) {
            for (Object node : (Iterable<?>) nodes) {
                if (node instanceof DocumentObject) {
                    collect((DocumentObject) node, options);
                }
            }
        }
    }

    private void collect(DocumentObject node, LayoutOptions options) {
        if (node == null) {
            return;
        }
        // A text range is treated as a leaf, so returning here stops the descent.
        if (node.getDocumentObjectType() == DocumentObjectType.Text_Range) {
            TextRange range = (TextRange) node;
            // Options must be non-null once a text range is reached.
            if (options.isHiddenTextShown() || !range.getCharacterFormat().getHidden()) {
                texts.add(range.getText());
            }
            return;
        }
        // Children are visited in order, so texts keep document order; recursion depth follows
        // nesting depth.
        for (int i = 0; i < node.getChildObjects().getCount(); i++) {
            collect(node.getChildObjects().get(i), options);
        }
    }

    @Override
    public Iterator<String> iterator() {
        // Iterates the internal list directly, so removing through the iterator changes this
        // source.
        return texts.iterator();
    }
}
