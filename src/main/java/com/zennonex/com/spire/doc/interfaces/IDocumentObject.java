/*
 * A document tree node exposes its Document, its parent DocumentObject, its node type, and whether
 * it holds children.
 */
package com.zennonex.com.spire.doc.interfaces;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;

/** An object of the document tree. */
public interface IDocumentObject {

    Document getDocument();

    DocumentObject getOwner();

    DocumentObjectType getDocumentObjectType();

    boolean isComposite();
}
