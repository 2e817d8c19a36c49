package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.formatting.CharacterFormat;

/**
 * Reads an annotation element inside run properties. The run format keeps nothing of it, so the
 * element is passed over.
 */
public final class AnnotationParser {

    private AnnotationParser() {
    }

    public static void parse(CharacterFormat characterFormat, DocumentReader input) {
        // The character format is left untouched, and only the reader moves past the element.
        input.getReader().skip();
    }
}
