package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;

/**
 * The namespaces met while reading shapes, grouped by the kind of part they were met in ("document",
 * "headerfooter"): each group maps a name to a namespace URI. All registries share the same groups.
 */
public class NamespaceRegistry {

    /**
     * Static, so every registry shares and changes the same maps, and entries stay for later
     * documents.
     */
    private static final Dictionary<String, Dictionary<String, String>> GROUPS = new Dictionary<String, Dictionary<String, String>>();

    static {
        // Both groups are made once, when the class loads.
        GROUPS.addItem("document", new Dictionary<String, String>());
        GROUPS.addItem("headerfooter", new Dictionary<String, String>());
    }

    public Dictionary<String, Dictionary<String, String>> getGroups() {
        return GROUPS;
    }
}
