package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** The document structure part: the outline and the stories of the document. */
public class DocumentStructure {
    /** The DocumentStructure.Outline property element. */
    public Outline DocumentStructure_Outline;
    /**
     * Null by default rather than empty; check before iterating.
     */
    public Story[] Story;
}
