package com.zennonex.com.spire.doc.documents;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.TableCell;

/** A content control around the content of a table cell. */
public class StructureDocumentTagCell extends TableCell implements IStructureDocument {

    /**
     * Each cell control has its own properties object, created with no type; callers set the type
     * on it.
     */
    private final SDTProperties properties = new SDTProperties(null);

    public StructureDocumentTagCell(Document document) {
        super(document);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Structure_Document_Tag_Cell;
    }

    public SDTProperties getSDTProperties() {
        return properties;
    }

    /** Content controls of this model carry no data binding, so the content stays as it is. */
    @Override
    public void updateDataBinding() {
    }
}
