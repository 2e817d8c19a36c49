package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** The declared entities of a document type, by name. */
public class FieldRegistry {

    private final Map<String, NestedField> fields = new HashMap<>();

    /** Declares the field under its name; the first declaration of a name wins. */
    public void add(String name, NestedField field) {
        // A later duplicate is dropped without error; a null name is a key like any other.
        fields.putIfAbsent(name, field);
    }

    /** The field declared under the name, or null. */
    public NestedField findField(String name) {
        return fields.get(name);
    }
}
