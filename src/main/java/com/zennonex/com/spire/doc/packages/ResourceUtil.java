package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;
import java.util.Map;

/** Builds and combines the named resources content streams draw on. */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    /** The target with the entries of the other added (the target's own entries stay). */
    public static PdfResources merge(PdfResources target, PdfResources other) {
        // A null other leaves the target as it was and is not an error.
        if (other != null) {
            target.merge(other);
        }
        return target;
    }

    /**
     * The resources of a resource dictionary: the entries of each category (fonts, XObjects, graphics
     * states ...) by their names, references followed.
     */
    public static PdfResources fromDictionary(PdfDictionary resourceDictionary) {
        PdfResources resources = new PdfResources();
        if (resourceDictionary == null) {
            return resources;
        }
        for (Map.Entry<PdfName, Object> category : resourceDictionary.getItems().entrySet()) {
            // A category may be an indirect reference. It is resolved before the type test so that
            // a referenced dictionary is still walked.
            Object value = CrossReferenceTable.resolve(category.getValue());
            if (value instanceof PdfDictionary) {
                for (Map.Entry<PdfName, Object> entry : ((PdfDictionary) value).getItems().entrySet()) {
                    // Names from every category go into the one resources object, and each value
                    // is resolved before it is stored.
                    resources.put(entry.getKey().getValue(), CrossReferenceTable.resolve(entry.getValue()));
                }
            } else if (value != null) {
                // A category that is not a dictionary is kept whole under its own key.
                resources.put(category.getKey().getValue(), value);
            }
        }
        return resources;
    }
}
