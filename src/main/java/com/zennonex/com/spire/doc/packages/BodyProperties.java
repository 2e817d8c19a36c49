package com.zennonex.com.spire.doc.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/** The body properties (bodyPr) of a text body, kept by attribute name. */
public class BodyProperties {

    /**
     * Keeps attributes in the order they were first put. The live map is returned, so callers
     * change it directly.
     */
    private final Map<String, String> attributes = new LinkedHashMap<String, String>();

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
