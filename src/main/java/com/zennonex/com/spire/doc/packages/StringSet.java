package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** A set of names kept in the order added, matched with or without regard to case. */
public class StringSet {
    private final boolean caseSensitive;
    private final Map<String, String> values = new LinkedHashMap<String, String>();
    private final Map<String, String> names = new LinkedHashMap<String, String>();

    public StringSet(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    private String keyOf(String name) {
        // Locale.ROOT keeps lowercasing the same whatever the default locale is. A null name
        // throws here.
        return caseSensitive ? name : name.toLowerCase(Locale.ROOT);
    }

    /** Adds the name with its value, or replaces the value of a name already there. */
    public void set_Item(String name, String value) {
        String key = keyOf(name);
        // The first spelling and position are kept when the name is set again in another case.
        if (!names.containsKey(key)) {
            names.put(key, name);
        }
        values.put(key, value);
    }

    /** The value of the name, or null. */
    public String get_Item(String name) {
        return name == null ? null : values.get(keyOf(name));
    }

    public boolean containsKey(String name) {
        return name != null && names.containsKey(keyOf(name));
    }

    /** The names, as first added. */
    public Collection<String> getKeys() {
        // This is a copy, so changing it leaves the set untouched.
        return new ArrayList<String>(names.values());
    }

    public int size() {
        return names.size();
    }
}
