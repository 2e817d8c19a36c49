package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** The document structure part: outline and stories. */
public class DocumentStructure {
}
