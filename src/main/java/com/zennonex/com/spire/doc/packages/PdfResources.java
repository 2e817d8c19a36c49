package com.zennonex.com.spire.doc.packages;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The named resources of a page or form (fonts, images, patterns...), by resource name. */
public class PdfResources {

    /**
     * Insertion order is kept, and getXObjects and getResourceNames follow it.
     */
    private final Map<String, Object> entries = new LinkedHashMap<String, Object>();

    public PdfResources() {
    }

    /** The live map of names to resources. */
    public Map<String, Object> getEntries() {
        // Changes to this map change the resources themselves.
        return entries;
    }

    public void put(String name, Object resource) {
        // Overwrites an existing name, unlike merge.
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

    /** Adds the resources of the enclosing resource dictionary; a name present here keeps its own resource. */
    public void setParentResources(com.zennonex.com.spire.pdf.primitives.PdfDictionary parent) {
        // Merged after this set's own entries, so local names win.
        merge(ResourceUtil.fromDictionary(parent));
    }

    /** Removes the resource of the name. */
    public void remove(String name) {
        entries.remove(name);
    }

    /** Whether a resource (a font among them) has the name. */
    public boolean containsFont(String name) {
        return entries.containsKey(name);
    }

    /** The XObjects among the resources, by name. */
    public Map<String, Object> getXObjects() {
        // A fresh map, so editing it leaves the entries alone.
        Map<String, Object> xObjects = new java.util.LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : entries.entrySet()) {
            if (e.getValue() instanceof XObjectResource) {
                xObjects.put(e.getKey(), e.getValue());
            }
        }
        return xObjects;
    }

    public boolean hasResource(String name) {
        return entries.containsKey(name);
    }

    public boolean containsKey(String name) {
        return entries.containsKey(name);
    }

    public Collection<String> getResourceNames() {
        // A live key view: removing a name from it removes that resource.
        return entries.keySet();
    }

    /** Adds the resources of the other set; a name already present keeps its own resource. */
    public void merge(PdfResources other) {
        if (other == null) {
            return;
        }
        for (Map.Entry<String, Object> e : other.entries.entrySet()) {
            // Names already present keep their resource; added values are the same objects, not
            // copies.
            if (!entries.containsKey(e.getKey())) {
                entries.put(e.getKey(), e.getValue());
            }
        }
    }
}
