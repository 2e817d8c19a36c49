package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/** The properties of a shape in the binary drawing format, in the order they were added; one per id. */
public class PropertyCollection {
    private final ArrayList<Property> items = new ArrayList<Property>();

    public int size() {
        return items.size();
    }

    /** The property at the index. */
    public Property get(int index) {
        return items.get(index);
    }

    /** The property of the id, or null. */
    public Property getProperty(int id) {
        // The first match is the only one, since add keeps one property per id.
        for (Property p : items) {
            if (p.getId() == id) {
                return p;
            }
        }
        return null;
    }

    /** Whether a property of the id is present. */
    public boolean contains(int id) {
        return getProperty(id) != null;
    }

    /** Adds the property, in the place of one of the same id. */
    public void add(Property property) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == property.getId()) {
                // The replacement keeps the old position, so the order is that of the first add of
                // each id.
                items.set(i, property);
                return;
            }
        }
        items.add(property);
    }

    /** Sets a number property. */
    public void setInt(int id, int value) {
        // Goes through add, so it replaces any property of the same id.
        add(new IntProperty(id, value));
    }

    /** Sets a text property. */
    public void setString(int id, String value) {
        add(new StringProperty(id, value));
    }
}
