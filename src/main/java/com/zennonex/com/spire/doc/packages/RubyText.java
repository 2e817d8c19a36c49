package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.fields.TextRange;

/** A run of base text with the ruby (phonetic guide) text set over it. */
public class RubyText extends TextRange {
    /**
     * Centred over the base text unless set otherwise.
     */
    private ParagraphAlignment alignment = ParagraphAlignment.Center;
    /**
     * Null until set. The base text is this run's own text.
     */
    private TextRange annotation;

    public RubyText(Document document) {
        super(document);
    }

    public ParagraphAlignment getAlignment() {
        return alignment;
    }

    public void setAlignment(ParagraphAlignment value) {
        alignment = value;
    }

    public TextRange getAnnotation() {
        return annotation;
    }

    public void setAnnotation(TextRange value) {
        annotation = value;
    }
}
