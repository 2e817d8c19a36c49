package com.zennonex.com.spire.doc.packages;

/** A property: a numbered value (an id and an int) or a named value. */
public class Property {

    private final int id;
    private final String name;
    private final Object value;

    public Property(int id, int value) {
        this.id = id;
        this.name = null;
        this.value = Integer.valueOf(value);
    }

    public Property(String name, Object value) {
        // Every named value has id -1, so in a PropertyCollection a named value replaces any other
        // named value.
        this.id = -1;
        this.name = name;
        this.value = value;
    }

    /** The property number; -1 for a named value. */
    public int getId() {
        return id;
    }

    /** The value as an int (a number value converted, a boolean as 1 or 0). */
    public int getValue() {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? 1 : 0;
        }
        // A number value never gets here, since its value is always an Integer; a named string or
        // null value does.
        throw new IllegalStateException("The property " + name + " does not hold a number.");
    }
}
