package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * XML mapping overrides by type and by member of a type.
 */
public class XmlAttributeOverrides {
    private final Map<Type, XmlAttributes> types = new HashMap<Type, XmlAttributes>();
    private final Map<Type, Map<String, XmlAttributes>> members = new HashMap<Type, Map<String, XmlAttributes>>();

    /** Sets the overrides of a type. */
    public void addType(Type type, XmlAttributes attributes) {
        // A second call for the same type replaces the first; member overrides are kept apart and
        // stay.
        types.put(type, attributes);
    }

    /** Sets the overrides of a member of a type. */
    public void addMember(Type type, String member, XmlAttributes attributes) {
        // The map of members is created on the first member added for a type.
        Map<String, XmlAttributes> byName = members.get(type);
        if (byName == null) {
            byName = new HashMap<String, XmlAttributes>();
            members.put(type, byName);
        }
        // A second call for the same type and member replaces the first.
        byName.put(member, attributes);
    }

    /** The overrides of a type, or null. */
    public XmlAttributes get(Type type) {
        return types.get(type);
    }

    /** The overrides of a member of a type, or null. */
    public XmlAttributes get(Type type, String member) {
        Map<String, XmlAttributes> byName = members.get(type);
        return byName == null ? null : byName.get(member);
    }
}
