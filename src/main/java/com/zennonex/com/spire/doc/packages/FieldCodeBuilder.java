package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;

/** Writes the text of a field code into a document. */
public class FieldCodeBuilder {
    private final Document document;

    public FieldCodeBuilder(Document document) {
        this.document = document;
    }
}
