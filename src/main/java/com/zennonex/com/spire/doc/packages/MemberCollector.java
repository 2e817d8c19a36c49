package com.zennonex.com.spire.doc.packages;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

/** Class hierarchy checks and annotation lookups of runtime type descriptions. */
public final class MemberCollector {

    private MemberCollector() {
    }

    /** Whether the type derives from the base (and is not the base itself). */
    public static boolean checkSubclass(RuntimeTypeInfo type, RuntimeTypeInfo baseType, boolean forceContext) {
        Class<?> self = type.getRuntimeClass();
        Class<?> base = baseType.getRuntimeClass();
        // A class is not its own subclass; interfaces the type implements count, since
        // isAssignableFrom covers them.
        return self != base && base.isAssignableFrom(self);
    }

    /**
     * The annotations on the type that are instances of the attribute type (all of them for Object);
     * inherited annotations count only when asked for.
     */
    public static Object[] getCustomAttributes(RuntimeTypeInfo type, TypeInfo attributeType, boolean inherit) {
        Class<?> c = type.getRuntimeClass();
        // getAnnotations adds annotations marked @Inherited from base classes;
        // getDeclaredAnnotations has only the class's own.
        Annotation[] annotations = inherit ? c.getAnnotations() : c.getDeclaredAnnotations();
        Class<?> wanted = attributeType.getRuntimeClass();
        List<Object> result = new ArrayList<Object>();
        for (Annotation a : annotations) {
            if (wanted == Object.class || wanted.isInstance(a)) {
                result.add(a);
            }
        }
        return result.toArray();
    }
}
