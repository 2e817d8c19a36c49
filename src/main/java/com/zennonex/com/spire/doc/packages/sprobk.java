/*
 * Wraps a glyph name so it can serve as a map key: equality, hash code and text all follow the
 * name, and a null name is allowed.
 */
package com.zennonex.com.spire.doc.packages;

/** The name of a glyph, as a key. */
public class sprobk {
    private final String name;

    public sprobk(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        // Uses instanceof, so a subclass instance with the same name also compares equal.
        return other instanceof sprobk && java.util.Objects.equals(name, ((sprobk) other).name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
