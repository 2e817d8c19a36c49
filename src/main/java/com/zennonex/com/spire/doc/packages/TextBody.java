/*
 * Holds a chart text body as plain mutable state: a paragraph list that callers fill in place,
 * body properties that start as a fresh instance, and a value string that starts null.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** A text body of a chart: body properties, paragraphs and a value. */
public class TextBody {

    private final List<Paragraph> paragraphs = new ArrayList<Paragraph>();
    private BodyProperties bodyProperties = new BodyProperties();
    private String value;

    /**
     * Returns the list itself, so adding to it changes this body.
     */
    public List<Paragraph> getParagraphs() {
        return paragraphs;
    }

    public BodyProperties getBodyProperties() {
        return bodyProperties;
    }

    /**
     * Accepts null, and the getter then hands back null.
     */
    public void setBodyProperties(BodyProperties value) {
        bodyProperties = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
