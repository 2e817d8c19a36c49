package com.zennonex.com.spire.doc.packages;

/** What the part writer needs to know of the document it writes. */
public class DocumentOptions {

    private final Document2 document;

    /** The characters of the document, white space included. */
    public int charactersWithSpaces;

    /**
     * The document is kept as given. charactersWithSpaces stays zero until a writer sets it.
     */
    public DocumentOptions(Document2 document) {
        this.document = document;
    }

    public Document2 getDocument() {
        return document;
    }
}
