package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** The settings of data labels by property id; a label falls back on the settings of its parent. */
public class DataLabelProperties {

    private final Map<Integer, Object> properties = new HashMap<Integer, Object>();
    private final DataLabelProperties parent;

    public DataLabelProperties() {
        this(null);
    }

    /** @param parent the settings asked for the properties these do not set, or null */
    public DataLabelProperties(DataLabelProperties parent) {
        this.parent = parent;
    }

    public void setProperty(int id, Object value) {
        properties.put(id, value);
    }

    /** The value set for the id here or, failing that, on the parent; null when none sets it. */
    public Object getProperty(int id) {
        // This checks containsKey rather than null, so a property set to null here stops the
        // lookup and null is returned.
        if (properties.containsKey(id)) {
            return properties.get(id);
        }
        // The lookup walks up the chain of parents until one sets the id.
        return parent != null ? parent.getProperty(id) : null;
    }
}
