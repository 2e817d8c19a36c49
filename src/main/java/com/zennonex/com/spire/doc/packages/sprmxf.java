package com.zennonex.com.spire.doc.packages;

import java.util.Map;

/** The resources of a content stream by name, as the page renderer looks them up. */
public class sprmxf extends PdfResources {

    public sprmxf() {
    }

    /** The live map of names to resources. */
    public Map<String, Object> spr___26587() {
        // The map is not copied here, so changes through it act on these resources.
        return getEntries();
    }

    /** The resource of the name, or null. */
    public Object spr__83(String name) {
        return get(name);
    }

    /** Whether a resource has the name. */
    public boolean spr___13967(String name) {
        return containsKey(name);
    }

    /** Sets the resource of the name. */
    public void spr___18953(String name, Object resource) {
        put(name, resource);
    }

    /** Removes the resource of the name. */
    public void spr___2095(String name) {
        remove(name);
    }
}
