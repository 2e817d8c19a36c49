/*
 * Paragraph item typed as Permission_Start whose own state is an id string, stored as given and
 * replaceable through setId.
 */
package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.fields.ParagraphBase;

/** The start mark of an editable range. */
public class PermissionStart extends ParagraphBase {

    /**
     * Both the constructor and the setter accept null here.
     */
    private String id;

    public PermissionStart(Document document, String id) {
        super(document);
        this.id = id;
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Permission_Start;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }
}
