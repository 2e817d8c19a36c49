package com.zennonex.com.spire.doc.documents;

/** A structured document tag (content control) of any level. */
public interface IStructureDocument {

    /** Refreshes the content from the bound data, if any. */
    void updateDataBinding();
}
