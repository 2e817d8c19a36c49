package com.zennonex.com.spire.doc.interfaces;

import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;

/** An object of the document tree that holds child objects. */
public interface ICompositeObject extends IDocumentObject {

    /**
     * The objects held directly under this one.
     */
    DocumentObjectCollection getChildObjects();
}
