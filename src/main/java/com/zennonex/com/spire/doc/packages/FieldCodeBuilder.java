package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.doc.interfaces.ICompositeObject;

/** Writes the text of a field code into a document. */
public class FieldCodeBuilder {
    private final Document document;
    private TextPosition position;

    public FieldCodeBuilder(Document document) {
        this.document = document;
    }

    /** Writes at the given place from now on. */
    public void moveTo(TextPosition position) {
        // write advances the stored position, which is taken from copy() rather than the argument
        // itself.
        this.position = position.copy();
    }

    /**
     * Writes the text at the current place: into the text run there, or as a new run before (or
     * after) the object there. The place moves past the text.
     */
    public void write(String text) {
        // moveTo must be called first; until then the position is null.
        DocumentObject node = position.getNode();
        if (node instanceof TextRange) {
            TextRange run = (TextRange) node;
            // The offset is clamped to the run length, so a place past the end appends to the run
            // instead of throwing.
            int offset = Math.min(position.getOffset(), run.getText().length());
            run.setText(run.getText().substring(0, offset) + text + run.getText().substring(offset));
            position.advance(text.length());
            return;
        }
        TextRange run = new TextRange(document, text, null);
        ((ICompositeObject) node.getOwner()).getChildObjects().insert(node.getIndexInOwner() + (position.isAtStart() ? 0 : 1), run);
        // The next write continues from just after the new run.
        position = TextPosition.afterObject(run);
    }
}
