package com.zennonex.com.spire.pdf;

import com.zennonex.com.spire.doc.packages.CrossReferenceTable;
import com.zennonex.com.spire.doc.packages.FontCache;
import com.zennonex.com.spire.doc.packages.PdfArray;
import com.zennonex.com.spire.doc.packages.PdfString;
import com.zennonex.com.spire.doc.packages.ReferenceHolder;
import com.zennonex.com.spire.pdf.graphics.layer.PdfLayer;
import com.zennonex.com.spire.pdf.graphics.layer.PdfLayerCollection;
import com.zennonex.com.spire.pdf.graphics.layer.PdfVisibility;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of PDF documents: the catalog, the cross-reference table, the optional-content
 * layers and the caches of the fonts met while reading.
 */
public abstract class PdfDocumentBase {
    /** Whether a color space missing from a resource dictionary is looked up in the enclosing resources. */
    public static boolean useColorSpaceFallback = true;

    /** The header text written into produced documents; hidden in this build. */
    private static final String HEADER_TEXT = "";

    private final PdfDictionary catalog = new PdfDictionary();
    private final CrossReferenceTable crossReferenceTable = new CrossReferenceTable();
    private final FontCache fontCache = new FontCache();
    /**
     * Built as an sproyl so that spr____302 can cast it back. Another FontCache type here would
     * make that cast fail.
     */
    private final FontCache docSelfFontCache = new com.zennonex.com.spire.doc.packages.sproyl();
    private final PdfConvertOptions convertOptions = new PdfConvertOptions();
    private PdfLayerCollection layers;

    protected PdfDocumentBase() {
    }

    /** The header text of produced documents; {@code withVersion} has no effect on the hidden text. */
    public static String getHeaderText(boolean withVersion) {
        return HEADER_TEXT;
    }

    /** The document catalog (the root of its object tree). */
    public PdfDictionary getCatalog() {
        return catalog;
    }

    public CrossReferenceTable getCrossReferenceTable() {
        return crossReferenceTable;
    }

    /** Same as {@link #getCrossReferenceTable()}. */
    public CrossReferenceTable getCrossTable() {
        return getCrossReferenceTable();
    }

    /** The fonts read from this document, by their font dictionaries. */
    public FontCache getFontCache() {
        return fontCache;
    }

    /** The fonts this document embeds of its own. */
    public FontCache getDocSelfFontCache() {
        return docSelfFontCache;
    }

    /** Same as {@link #getDocSelfFontCache()}, for the page renderer. */
    public com.zennonex.com.spire.doc.packages.sproyl spr____302() {
        return (com.zennonex.com.spire.doc.packages.sproyl) docSelfFontCache;
    }

    /** How the pages are converted. */
    public PdfConvertOptions spr___4145() {
        return convertOptions;
    }

    /** Same as {@link #getCatalog()}. */
    public PdfDictionary spr___4025() {
        return getCatalog();
    }

    /** Same as {@link #getLayers()}. */
    public PdfLayerCollection spr___7964() {
        return getLayers();
    }

    /**
     * The optional-content layers of the document: the groups of /OCProperties /OCGs in the
     * catalog, by their /Name and reference, those listed in the /OFF array of the default
     * configuration hidden.
     */
    public PdfLayerCollection getLayers() {
        // Built once on the first call and then cached. Later changes to the catalog's
        // /OCProperties are not seen.
        if (layers == null) {
            layers = new PdfLayerCollection();
            // When the resolved value is not a dictionary, the collection stays empty.
            Object properties = CrossReferenceTable.resolve(catalog.get("OCProperties"));
            if (properties instanceof PdfDictionary) {
                PdfDictionary ocProperties = (PdfDictionary) properties;
                // The /OFF entries are gathered first so that each group can be checked against
                // them as its layer is made.
                List<Object> hidden = new ArrayList<Object>();
                Object config = CrossReferenceTable.resolve(ocProperties.get("D"));
                if (config instanceof PdfDictionary) {
                    Object off = CrossReferenceTable.resolve(((PdfDictionary) config).get("OFF"));
                    if (off instanceof PdfArray) {
                        for (int i = 0; i < ((PdfArray) off).size(); i++) {
                            // Entries are resolved so they can be matched against the resolved
                            // groups below.
                            hidden.add(CrossReferenceTable.resolve(((PdfArray) off).get(i)));
                        }
                    }
                }
                Object groups = CrossReferenceTable.resolve(ocProperties.get("OCGs"));
                if (groups instanceof PdfArray) {
                    for (int i = 0; i < ((PdfArray) groups).size(); i++) {
                        Object item = ((PdfArray) groups).get(i);
                        // The reference is read before resolving, because the resolved group no
                        // longer tells how it was referred to. A direct dictionary gets an empty
                        // reference.
                        String reference = item instanceof ReferenceHolder
                                ? String.valueOf(((ReferenceHolder) item).getReference()) : "";
                        Object group = CrossReferenceTable.resolve(item);
                        // Entries that do not resolve to a dictionary are skipped, so layer
                        // positions can differ from /OCGs positions.
                        if (group instanceof PdfDictionary) {
                            Object name = CrossReferenceTable.resolve(((PdfDictionary) group).get("Name"));
                            // A missing /Name gives an empty layer name. A name that is not a
                            // PdfString uses its toString.
                            String text = name instanceof PdfString ? ((PdfString) name).getValue()
                                    : name == null ? "" : name.toString();
                            PdfLayer layer = new PdfLayer(text, reference, this);
                            for (Object h : hidden) {
                                // This compares identity, not equals, so a group is hidden only
                                // when resolve gives the very same object for its /OFF entry and
                                // its /OCGs entry.
                                if (h == group) {
                                    layer.setVisibility(PdfVisibility.Off);
                                }
                            }
                            layers.add(layer);
                        }
                    }
                }
            }
        }
        return layers;
    }
}
