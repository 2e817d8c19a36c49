/*
 * A paragraph item that marks where a bookmark starts; it carries the bookmark name, which can be
 * changed later, and reports its type as Bookmark_Start.
 */
package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.fields.ParagraphBase;

/** The start mark of a bookmark. */
public class BookmarkStart extends ParagraphBase {

    /**
     * Not checked for null or for clashes with other bookmark names.
     */
    private String name;

    public BookmarkStart(Document document, String name) {
        super(document);
        this.name = name;
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Bookmark_Start;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }
}
