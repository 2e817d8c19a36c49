package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;

/** A form field (text input, check box, drop-down) as layout follows it. */
public class FormFieldElement extends DocumentRange {
    /** The kind of a form field range. */
    public static final int KIND = 21548;

    public FormFieldElement(DocumentObject node) {
        // Every form field range gets the same kind, whatever the type of field.
        super(KIND, node);
    }
}
