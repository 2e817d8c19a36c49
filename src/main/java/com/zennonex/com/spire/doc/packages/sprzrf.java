package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.zennonex.com.spire.pdf.PdfPageBase;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

import java.util.Iterator;

/**
 * An XObject or pattern of the page renderer: the XObject renderer of its dictionary, drawn
 * through a page renderer on the same render context (forms) or on a raster (pattern cells).
 */
public class sprzrf extends PdfXObjectRenderer {
    /**
     * Passed on to the form processor in spr___38484, so it takes effect only when a form is
     * drawn.
     */
    private boolean inheritAlpha;
    private boolean ignoreMatrix;

    public sprzrf(PdfDictionary dictionary, String resourceName) {
        super(dictionary, resourceName);
    }

    /** The XObject or pattern dictionary. */
    public PdfDictionary spr___38497() {
        return getDictionary();
    }

    /** Sets the page the XObject is drawn on. */
    public void spr____1951(PdfPageBase page) {
        setPage(page);
    }

    /** The page the XObject is drawn on. */
    public PdfPageBase spr___32442() {
        return getPage();
    }

    /** Sets whether the content's cm operators are skipped (the matrix is applied by the caller). */
    public void spr___17295(boolean value) {
        ignoreMatrix = value;
    }

    /** Sets whether the opacities of the content are scaled by those of the drawing processor. */
    public void spr___17313(boolean value) {
        inheritAlpha = value;
    }

    /** Sets the subtype (Form, Image...). */
    public void spr___31955(String value) {
        setSubtype(value);
    }

    /** The resources of the XObject, as the page renderer looks them up. */
    public sprmxf spr___38493() {
        // Built fresh from the dictionary on every call and never cached here.
        return spr___38498(getPage(), getDictionary());
    }

    /** Draws the pattern cell on the raster graphics. */
    public void spr___38481(sprzxv g, sprmxf resources, sprsxh page) {
        // Draws exactly as spr___38501 does; both use the page of the given sprsxh.
        drawForm(g, resources, page.spr___32442());
    }

    /** Draws the tile of a tiling pattern on the raster graphics. */
    public void spr___38501(sprzxv g, sprmxf resources, sprsxh page) {
        drawForm(g, resources, page.spr___32442());
    }

    /**
     * Draws a form XObject through a page renderer on the processor's render context: in a saved
     * graphics state, with the form's Matrix, its own resources first and the enclosing ones after.
     */
    public void spr___38484(sprmxf resources, sprqth processor) {
        PdfDictionary dictionary = getDictionary();
        // Only stream dictionaries whose subtype is Form or Widget are drawn. Anything else
        // returns without drawing.
        if (!(dictionary instanceof PdfStream) || !("Form".equals(getSubtype()) || "Widget".equals(getSubtype()))) {
            return;
        }
        // formResources takes in the enclosing resources. xObjResources is a separate build that
        // is never merged with them here.
        sprmxf formResources = spr___38493();
        formResources.merge(resources);
        sprmxf xObjResources = spr___38493();
        sprcqo content = new sprcqo(((PdfStream) dictionary).spr___2788());
        // This call is paired with the one in finally, so it runs again even if the Matrix or the
        // drawing throws.
        processor.spr___22271().spr___159();
        try {
            Object matrix = CrossReferenceTable.resolve(dictionary.get("Matrix"));
            // A Matrix that is not an array, or has fewer than six numbers, is ignored. Numbers
            // past the sixth are unused.
            if (matrix instanceof PdfArray && ((PdfArray) matrix).size() >= 6) {
                float[] m = ((PdfArray) matrix).toFloatArray();
                processor.spr___22271().spr___38372(new sprraw(m[0], m[1], m[2], m[3], m[4], m[5]));
            }
            // The form's processor shares the caller's render context, so it draws onto the same
            // output.
            sprqth form = new sprqth(content.spr___14363(), formResources, processor.spr___22271(), processor.spr___1219(), false,
                    xObjResources);
            form.spr___17313(inheritAlpha);
            form.spr___17295(ignoreMatrix);
            form.spr___16248();
        } finally {
            processor.spr___22271().spr___595();
        }
    }

    /**
     * The resources of a form or pattern dictionary by name, as the page renderer looks them up:
     * XObjects and patterns as sprzrf, fonts as sprpbg (shared through the document's font
     * cache), colour spaces by their names, and each category (ExtGState, Shading...) as its dictionary.
     */
    public static sprmxf spr___38498(PdfPageBase page, PdfDictionary dictionary) {
        sprmxf resources = new sprmxf();
        // A null dictionary, or Resources that is missing or not a dictionary, gives an empty map.
        Object resolved = dictionary == null ? null : CrossReferenceTable.resolve(dictionary.get("Resources"));
        if (!(resolved instanceof PdfDictionary)) {
            return resources;
        }
        Iterator categories = ((Iterable) ((PdfDictionary) resolved).getItems()).iterator();
        while (categories.hasNext()) {
            KeyValuePair category = (KeyValuePair) categories.next();
            String categoryName = ((PdfName) category.getKey()).getValue();
            Object value = CrossReferenceTable.resolve(category.getValue());
            // A category whose value is not a dictionary is stored as it is, under the category
            // name.
            if (!(value instanceof PdfDictionary)) {
                resources.put(categoryName, value);
                continue;
            }
            PdfDictionary entries = (PdfDictionary) value;
            // Entries of these categories go into the one map under their own names. If two
            // categories share a name, the one walked later overwrites the other.
            boolean named = "XObject".equals(categoryName) || "Pattern".equals(categoryName) || "Font".equals(categoryName)
                    || "ColorSpace".equals(categoryName);
            if (!named) {
                resources.put(categoryName, entries);
                continue;
            }
            // A ColorSpace dictionary is also kept whole under "ColorSpace", besides each of its
            // entries by name.
            if ("ColorSpace".equals(categoryName)) {
                resources.put(categoryName, entries);
            }
            Iterator items = ((Iterable) entries.getItems()).iterator();
            while (items.hasNext()) {
                KeyValuePair item = (KeyValuePair) items.next();
                String name = ((PdfName) item.getKey()).getValue();
                Object entry = CrossReferenceTable.resolve(item.getValue());
                if ("Font".equals(categoryName)) {
                    resources.put(name, font(page, entry));
                } else if ("ColorSpace".equals(categoryName)) {
                    resources.put(name, entry);
                } else if (entry instanceof PdfDictionary) {
                    sprzrf xObject = new sprzrf((PdfDictionary) entry, name);
                    xObject.setPage(page);
                    // Only an indirect entry carries its object number as the sequence. A direct
                    // one keeps the default.
                    if (item.getValue() instanceof PdfReference && ((PdfReference) item.getValue()).getStructure() != null) {
                        xObject.setSequence((int) ((PdfReference) item.getValue()).getStructure().number);
                    }
                    resources.put(name, xObject);
                }
            }
        }
        return resources;
    }

    // The font of a font dictionary, made once per document.
    private static Object font(PdfPageBase page, Object fontDictionary) {
        // Anything that is not a PdfObject is handed back unchanged.
        if (!(fontDictionary instanceof PdfObject)) {
            return fontDictionary;
        }
        // Without a document there is no cache, so every call makes a new font over a fresh
        // sproyl.
        if (page == null || page.getDocument() == null) {
            return new sprpbg(new sproyl(), (PdfObject) fontDictionary);
        }
        FontCache cache = page.getDocument().getFontCache();
        // A cached value that is not an sprpbg is neither reused nor replaced. The cache is filled
        // only when nothing is stored for the key.
        Object known = cache.contains(fontDictionary) ? cache.get(fontDictionary) : null;
        if (known instanceof sprpbg) {
            return known;
        }
        sprpbg font = new sprpbg(page.getDocument().spr____302(), (PdfObject) fontDictionary);
        if (known == null) {
            cache.put(fontDictionary, font);
        }
        return font;
    }
}
