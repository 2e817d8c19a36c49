/*
 * A paragraph item that marks where a bookmark ends; it carries the bookmark name, which can be
 * changed later, and reports its type as Bookmark_End.
 */
package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.fields.ParagraphBase;

/** The end mark of a bookmark. */
public class BookmarkEnd extends ParagraphBase {

    /**
     * Not checked for null or for clashes with other bookmark names.
     */
    private String name;

    public BookmarkEnd(Document document, String name) {
        super(document);
        this.name = name;
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Bookmark_End;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }
}
