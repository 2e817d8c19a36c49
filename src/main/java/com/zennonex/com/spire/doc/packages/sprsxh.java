package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.PdfPageRotateAngle;

/** The page a page renderer draws: the PDF page, its rotation and its size. */
public class sprsxh {
    private final PdfPage page;

    public sprsxh(PdfPage page) {
        this.page = page;
    }

    /** The PDF page. */
    public PdfPage spr___32442() {
        return page;
    }

    /** The rotation of the page (its /Rotate). */
    public PdfPageRotateAngle spr____218() {
        // Read from the page on every call, never cached here.
        return page.getRotation();
    }

    /** The size of the page (its media box) at the origin. */
    public sprqgv spr___31972() {
        // The box always starts at 0,0, so it carries the page size only and no offset.
        return new sprqgv(0.0F, 0.0F, page.getWidth(), page.getHeight());
    }
}
