package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.PdfDocumentBase;
import com.zennonex.com.spire.pdf.PdfPageBase;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

/** A page as the content renderers see it: its dictionary, boxes and resources. */
public class PdfPage extends PdfPageBase {

    private final PdfDictionary dictionary;

    public PdfPage(PdfDocumentBase document, PdfDictionary dictionary) {
        super(document, dictionary);
        // A missing dictionary is replaced by an empty one, so lookups fall back to the defaults.
        this.dictionary = dictionary == null ? new PdfDictionary() : dictionary;
    }

    /** The page itself (the renderers reach the page model through it). */
    public PdfPageBase getPage() {
        return this;
    }

    public PdfPage getPageBase() {
        return this;
    }

    /** The resource dictionary of the page (an empty one when it has none). */
    public DictionaryMap getResources() {
        // Resolved so an indirect Resources entry works; anything that is not a dictionary passes
        // null on.
        Object resources = CrossReferenceTable.resolve(dictionary.get("Resources"));
        return new DictionaryMap(resources instanceof PdfDictionary ? (PdfDictionary) resources : null);
    }

    /** Same as {@link #getResources()}. */
    public DictionaryMap spr___4006() {
        return getResources();
    }

    /** The crop box, or the media box when the page has none, as x, y, width, height. */
    public Rectangle3 getCropBox() {
        Rectangle3 crop = box("CropBox");
        return crop != null ? crop : getMediaBox();
    }

    /** The media box (US Letter when the page has none). */
    private Rectangle3 getMediaBox() {
        Rectangle3 media = box("MediaBox");
        // 612 by 792 points is US Letter: 8.5 by 11 inches at 72 points per inch.
        return media != null ? media : new Rectangle3(0f, 0f, 612f, 792f);
    }

    /** The width of the media box. */
    public float getWidth() {
        // Taken from the media box, not the crop box.
        return getMediaBox().getWidth();
    }

    /** The height of the media box. */
    public float getHeight() {
        return getMediaBox().getHeight();
    }

    public float getPageHeight() {
        return getHeight();
    }

    private Rectangle3 box(String key) {
        Object value = CrossReferenceTable.resolve(dictionary.get(key));
        // An array of fewer than four items counts as missing.
        if (value instanceof PdfArray && ((PdfArray) value).size() >= 4) {
            float[] v = ((PdfArray) value).toFloatArray();
            // Normalised, so [0 792 612 0] gives y 0 and height 792.
            return new Rectangle3(Math.min(v[0], v[2]), Math.min(v[1], v[3]), Math.abs(v[2] - v[0]), Math.abs(v[3] - v[1]));
        }
        return null;
    }
}
