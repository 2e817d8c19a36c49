package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

import java.util.Hashtable;
import java.util.Map;

/** The resources a content stream draws on, by name, with references followed. */
public class ContentResources {

    private final Hashtable<String, Object> items = new Hashtable<String, Object>();

    /** The resources of a resource dictionary (null gives none). */
    public ContentResources(PdfDictionary resources) {
        if (resources != null) {
            for (Map.Entry<PdfName, Object> entry : resources.getItems().entrySet()) {
                // References are followed here, so a lookup returns the object itself rather than
                // a reference to it.
                Object value = CrossReferenceTable.resolve(entry.getValue());
                // Hashtable takes no null values, so entries that resolve to null are left out,
                // and containsName reports them as absent.
                if (value != null) {
                    items.put(entry.getKey().getValue(), value);
                }
            }
        }
    }

    /** The entries by name. */
    public Hashtable<String, Object> getItems() {
        return items;
    }

    public boolean containsName(String name) {
        return items.containsKey(name);
    }

    /** The entry of the name, or null. */
    public Object getObject(String name) {
        return items.get(name);
    }
}
