package com.zennonex.com.spire.doc.documents;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.TableRow;

/** A content control around table cells: a row of a table. */
public class StructureDocumentTagRow extends TableRow implements IStructureDocument {

    /**
     * Each row control has its own properties object, created with no type; callers set the type
     * on it.
     */
    private final SDTProperties properties = new SDTProperties(null);

    public StructureDocumentTagRow(Document document) {
        super(document);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Structure_Document_Tag_Row;
    }

    public SDTProperties getSDTProperties() {
        return properties;
    }

    /** Content controls of this model carry no data binding, so the content stays as it is. */
    @Override
    public void updateDataBinding() {
    }
}
