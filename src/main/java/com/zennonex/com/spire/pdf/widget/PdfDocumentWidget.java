package com.zennonex.com.spire.pdf.widget;

import com.zennonex.com.spire.doc.packages.CrossReferenceTable;
import com.zennonex.com.spire.pdf.PdfDocumentBase;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

/** A document read from an existing file. */
public class PdfDocumentWidget extends PdfDocumentBase {
    private PdfFormWidget form;

    /** The interactive form of the document (its /AcroForm); null when it has none. */
    public PdfFormWidget getForm() {
        if (form == null) {
            Object acroForm = CrossReferenceTable.resolve(getCatalog().get("AcroForm"));
            if (acroForm instanceof PdfDictionary) {
                form = new PdfFormWidget((PdfDictionary) acroForm);
            }
        }
        return form;
    }
}
