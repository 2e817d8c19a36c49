package com.zennonex.com.spire.doc.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/** The attributes of the element a property reader stands on, taken when the cursor is made. */
public class PropertyCursor {

    private final Map<String, String> attributes = new LinkedHashMap<String, String>();

    public PropertyCursor(PropertyReader reader) {
        // This uses up the reader's attributes: the reader ends past the last one, so another
        // cursor on the same element sees none.
        while (reader.moveToNextAttribute()) {
            // For a repeated local name, the later value wins but keeps the position of the first.
            attributes.put(reader.getName(), reader.getValue());
        }
    }

    /** The value of the attribute with the given local name, or the default. */
    public String get(String name, String defaultValue) {
        String value = attributes.get(name);
        return value == null ? defaultValue : value;
    }

    /** The local names of the attributes in document order. */
    public Iterable<String> getNames() {
        return attributes.keySet();
    }
}
