package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.OleObjectType;

/** Maps the type names stored with OLE objects to object types and back. */
public final class ObjectTypeMapper {

    private ObjectTypeMapper() {
    }

    /** The type of the name (the name of the type, case and spaces aside); Undefined when unknown. */
    public static OleObjectType mapType(String typeName) {
        if (typeName == null) {
            return OleObjectType.Undefined;
        }
        // Only outer white space is trimmed, and spaces become underscores, so "Foo Bar" matches a
        // constant Foo_Bar in any case. The first match in declaration order wins.
        String key = typeName.trim().replace(' ', '_');
        for (OleObjectType type : OleObjectType.values()) {
            if (type.name().equalsIgnoreCase(key)) {
                return type;
            }
        }
        return OleObjectType.Undefined;
    }

    /** The name stored for the type. */
    public static String typeName(OleObjectType type) {
        // For a non-null type, mapType of this name gives back the same type.
        return type == null ? "" : type.name();
    }
}
