package com.zennonex.com.spire.doc.documents;

/**
 * How an OLE object keeps its data.
 */
public enum OleLinkType {
    Embed;
}
