/*
 * Keeps a page's annotations in the order they were added; get takes a zero-based index and throws
 * IndexOutOfBoundsException outside 0 to getCount() - 1.
 */
package com.zennonex.com.spire.pdf.annotations;

import java.util.ArrayList;
import java.util.List;

/** The annotations of a page, in order. */
public class PdfAnnotationCollection {
    private final List<PdfAnnotation> annotations = new ArrayList<PdfAnnotation>();

    public void add(PdfAnnotation annotation) {
        annotations.add(annotation);
    }

    public int getCount() {
        return annotations.size();
    }

    public PdfAnnotation get(int index) {
        return annotations.get(index);
    }
}
