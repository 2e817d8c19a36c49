package com.zennonex.com.spire.doc.packages;

/** Writes the revision marks of a document as HTML; the exporter keeps one while it writes. */
public class HtmlRevisionExporter {
}
