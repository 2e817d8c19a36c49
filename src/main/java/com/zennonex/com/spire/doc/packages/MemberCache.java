/*
 * Reads the members of one class by reflection on first request and keeps them, then answers each
 * lookup with a fresh filtered list. Methods, properties and indexers are gathered together in one
 * pass by loadMethods, which each of their getters calls first. Constructors and fields are each
 * gathered on their own first request. Nested types are read again on every call and not kept.
 * Every lookup filters through matches with the same kind and name, and each member carries the
 * bits that flagsOf computes.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The members of a class, read once by reflection and filtered by name. A name lookup of kind 1 matches
 * the name exactly, kind 2 ignores case (the name is given in lower case), kind 0 hands back every member.
 * Each member carries its binding flags: 16 public or 32 non-public, 8 static or 4 instance, and for a
 * member declared by a base class 2, plus 64 when it is static.
 */
public final class MemberCache {

    private final Class<?> type;
    private java.util.List<MethodMember> methods;
    private java.util.List<ConstructorMember> constructors;
    private java.util.List<EventMember> fields;
    private java.util.List<PropertyMember> properties;
    private java.util.List<IndexerMember> indexers;

    public MemberCache(Class<?> type) {
        this.type = type;
    }

    /**
     * Builds the binding bits from the reflection modifiers. For example, a public static method
     * of a base class gets 16|8|2|64 = 90, and a private instance method of the class itself gets
     * 32|4 = 36.
     */
    static int flagsOf(int modifiers, boolean inherited) {
        int flags = Modifier.isPublic(modifiers) ? 16 : 32;
        boolean isStatic = Modifier.isStatic(modifiers);
        flags |= isStatic ? 8 : 4;
        if (inherited) {
            flags |= 2;
            if (isStatic) {
                flags |= 64;
            }
        }
        return flags;
    }

    private static boolean matches(String memberName, int kind, String name) {
        // Any kind other than 1 or 2, including 0, lets every member through.
        switch (kind) {
            case 1:
                return memberName.equals(name);
            case 2:
                return memberName.equalsIgnoreCase(name);
            default:
                return true;
        }
    }

    /**
     * Copies the matches into a new list, so callers never hold the cached list itself.
     */
    private static <T extends MemberInfo> List<T> filter(java.util.List<T> members, int kind, String name) {
        List<T> result = new List<T>();
        for (T member : members) {
            if (matches(member.getSimpleName2(), kind, name)) {
                result.addItem(member);
            }
        }
        return result;
    }

    // The declared members of the class and the non-private ones of its base classes, an override hiding
    // the method it overrides.
    private void loadMethods() {
        // The three lists are filled together, so a set methods list means properties and indexers
        // are ready too.
        if (methods != null) {
            return;
        }
        methods = new java.util.ArrayList<MethodMember>();
        properties = new java.util.ArrayList<PropertyMember>();
        indexers = new java.util.ArrayList<IndexerMember>();
        Set<String> seen = new HashSet<String>();
        Set<String> seenProperties = new HashSet<String>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            boolean inherited = c != type;
            Method[] declared = c.getDeclaredMethods();
            // getDeclaredMethods gives no fixed order, so sorting by signature text keeps the
            // member order, and the first-wins choices below, the same from run to run.
            Arrays.sort(declared, (a, b) -> a.toString().compareTo(b.toString()));
            for (Method m : declared) {
                if (m.isSynthetic() || m.isBridge() || (inherited && Modifier.isPrivate(m.getModifiers()))) {
                    continue;
                }
                // The key is the name plus the parameter types, without the return type. The walk
                // starts at the class itself, so the most derived declaration of a signature is
                // kept and the ones it overrides are skipped.
                String key = m.getName() + Arrays.toString(m.getParameterTypes());
                if (!seen.add(key)) {
                    continue;
                }
                int flags = flagsOf(m.getModifiers(), inherited);
                methods.add(new MethodMember(m, type, flags));
                IndexerName indexer = m.getAnnotation(IndexerName.class);
                if (indexer != null && m.getReturnType() != void.class && m.getParameterCount() > 0) {
                    indexers.add(new IndexerMember(indexer.name(), m, type, flags));
                }
                String property = propertyName(m);
                // A property name already taken is skipped. So when getX and isX both give X, or a
                // base class repeats it, the one met first stays.
                if (property != null && seenProperties.add(property)) {
                    properties.add(new PropertyMember(property, m, type, flags));
                }
            }
        }
    }

    private static String propertyName(Method m) {
        // Only non-static getters with no parameters count. For example, getWidth gives Width,
        // isVisible gives Visible only when it returns primitive boolean, and a method named just
        // get gives null.
        if (m.getParameterCount() != 0 || m.getReturnType() == void.class || Modifier.isStatic(m.getModifiers())) {
            return null;
        }
        String n = m.getName();
        if (n.startsWith("get") && n.length() > 3) {
            return n.substring(3);
        }
        if (n.startsWith("is") && n.length() > 2 && m.getReturnType() == boolean.class) {
            return n.substring(2);
        }
        return null;
    }

    public List<MethodMember> getMethodMembers(int kind, String name) {
        loadMethods();
        return filter(methods, kind, name);
    }

    public List<PropertyMember> getPropertyMembers(int kind, String name) {
        loadMethods();
        return filter(properties, kind, name);
    }

    public List<IndexerMember> getIndexerMembers(int kind, String name) {
        loadMethods();
        return filter(indexers, kind, name);
    }

    public List<ConstructorMember> getConstructorMembers(int kind, String name) {
        if (constructors == null) {
            constructors = new java.util.ArrayList<ConstructorMember>();
            // Only the class's own constructors are read, so their flags never carry the inherited
            // bits.
            for (Constructor<?> c : type.getDeclaredConstructors()) {
                if (!c.isSynthetic()) {
                    constructors.add(new ConstructorMember(c, flagsOf(c.getModifiers(), false)));
                }
            }
        }
        return filter(constructors, kind, name);
    }

    /** The fields of the class and the non-private fields of its base classes. */
    public List<EventMember> getEventMembers(int kind, String name) {
        if (fields == null) {
            fields = new java.util.ArrayList<EventMember>();
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                boolean inherited = c != type;
                // Field names are not merged here, so a base field with the same name as a field
                // of the class is listed as well.
                for (Field f : c.getDeclaredFields()) {
                    if (f.isSynthetic() || (inherited && Modifier.isPrivate(f.getModifiers()))) {
                        continue;
                    }
                    fields.add(new EventMember(f, type, flagsOf(f.getModifiers(), inherited)));
                }
            }
        }
        return filter(fields, kind, name);
    }

    /** The classes declared inside the class. */
    public List<RuntimeTypeInfo> getTypeMembers(int kind, String name) {
        List<RuntimeTypeInfo> result = new List<RuntimeTypeInfo>();
        for (Class<?> c : type.getDeclaredClasses()) {
            if (matches(c.getSimpleName(), kind, name)) {
                result.addItem((RuntimeTypeInfo) TypeRegistry.wrapType(c));
            }
        }
        return result;
    }

    /** The classes declared inside the class, and the public ones its base types declare. */
    public List<RuntimeTypeInfo> getNestedTypeMembers(int kind, String name) {
        // The linked set keeps the declared classes first, then adds the public member classes
        // including inherited ones, dropping the public declared classes already present.
        Set<Class<?>> classes = new LinkedHashSet<Class<?>>(Arrays.asList(type.getDeclaredClasses()));
        classes.addAll(Arrays.asList(type.getClasses()));
        List<RuntimeTypeInfo> result = new List<RuntimeTypeInfo>();
        for (Class<?> c : classes) {
            if (matches(c.getSimpleName(), kind, name)) {
                result.addItem((RuntimeTypeInfo) TypeRegistry.wrapType(c));
            }
        }
        return result;
    }
}
