package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** The styles of an OpenDocument import, by family and name. */
public class OdfStyleSheet {
    private final Map<String, StyleNode> nodes = new HashMap<>();
    private final Map<String, StyleNode> shapeStyles = new HashMap<>();

    /** Adds a style of the family (graphic, paragraph ...). */
    public void addNode(String name, String family, StyleNode node) {
        nodes.put(family + '\u0000' + name, node);
    }

    /** The style of the family with the name, or null. */
    public StyleNode findNode(String name, String family) {
        return name == null ? null : nodes.get(family + '\u0000' + name);
    }

    /** Adds a drawing style (gradient, stroke dash, marker ...). */
    public void addShapeStyle(String name, StyleNode node) {
        shapeStyles.put(name, node);
    }

    /**
     * The drawing style with the name (compared without case when ignoreCase is set), else the
     * fallback's style, else null. The last flag names a style that must be a default style; drawing
     * styles never are, so it does not change the lookup.
     */
    public StyleNode findShapeStyle(String name, String fallback, boolean ignoreCase, boolean isDefault) {
        StyleNode node = lookup(name, ignoreCase);
        return node != null ? node : lookup(fallback, ignoreCase);
    }

    private StyleNode lookup(String name, boolean ignoreCase) {
        if (name == null) {
            return null;
        }
        StyleNode node = shapeStyles.get(name);
        if (node == null && ignoreCase) {
            for (Map.Entry<String, StyleNode> e : shapeStyles.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
        }
        return node;
    }
}
