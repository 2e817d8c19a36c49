package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** Data kept by extensions of the presentation, by name. */
public class ExtensionData {
    private final Map<String, Object> values = new HashMap<>();

    public Object get(String name) {
        return values.get(name);
    }

    public void set(String name, Object value) {
        // Setting a name again replaces its earlier value; null is stored like any other value.
        values.put(name, value);
    }
}
