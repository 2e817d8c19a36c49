package com.zennonex.com.spire.doc.fields;

import com.zennonex.com.spire.doc.Document;

/** A form field: a field with a name that the user fills in. */
public abstract class FormField extends Field {

    private String name = "";

    protected FormField(Document document) {
        super(document);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        // Null is stored as "", so getName never returns null.
        name = value == null ? "" : value;
    }
}
