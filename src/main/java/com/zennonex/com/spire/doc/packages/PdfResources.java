package com.zennonex.com.spire.doc.packages;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The named resources of a page or form (fonts, images, patterns...), by resource name. */
public class PdfResources {

    private final Map<String, Object> entries = new LinkedHashMap<String, Object>();

    public PdfResources() {
    }

    /** The live map of names to resources. */
    public Map<String, Object> getEntries() {
        return entries;
    }

    public void put(String name, Object resource) {
        entries.put(name, resource);
    }

    public void addResource(String name, Object resource) {
        entries.put(name, resource);
    }

    public Object get(String name) {
        return entries.get(name);
    }

    public Object getObject(String name) {
        return entries.get(name);
    }

    public Object getResource(String name) {
        return entries.get(name);
    }

    public Object getFont(String name) {
        return entries.get(name);
    }

    public boolean hasResource(String name) {
        return entries.containsKey(name);
    }

    public boolean containsKey(String name) {
        return entries.containsKey(name);
    }

    public Collection<String> getResourceNames() {
        return entries.keySet();
    }

    /** Adds the resources of the other set; a name already present keeps its own resource. */
    public void merge(PdfResources other) {
        if (other == null) {
            return;
        }
        for (Map.Entry<String, Object> e : other.entries.entrySet()) {
            if (!entries.containsKey(e.getKey())) {
                entries.put(e.getKey(), e.getValue());
            }
        }
    }
}
