package com.zennonex.com.spire.doc.packages;

/** A reader that reads a document against a schema. */
public interface SchemaXmlReader {
    /** The schema the document is read against. */
    XsdSchema getSchema();
}
