package com.zennonex.com.spire.doc.packages;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

/** A member of a type (method, constructor, field, property, nested type) or a type itself. */
public abstract class MemberInfo {

    protected MemberInfo() {
    }

    /** The simple name of the member. */
    public abstract String getSimpleName2();

    /** The name of the member. */
    public String getName() {
        return getSimpleName2();
    }

    /** The type that declares the member. */
    public abstract MemberInfo getUnderlyingType();

    /** The type the member was obtained from. */
    public abstract MemberInfo getBaseTypeDef();

    /** The kind of the member: 1 constructor, 2 field, 4 property, 8 method, 16 indexer, 32 type, 128 nested type. */
    public int getBitness() {
        // Answers 32, a type; a subclass describing another kind of member has to override this.
        return 32;
    }

    /** Whether the member is an interface type. */
    public boolean isNestedFlag() {
        // Only types can be interfaces; every other member answers false.
        if (this instanceof TypeInfo) {
            return ((TypeInfo) this).getRuntimeClass().isInterface();
        }
        return false;
    }

    /** Whether the member is a type that derives from the other type. */
    public boolean derivesFrom(MemberInfo other) {
        if (this instanceof TypeInfo && other instanceof TypeInfo) {
            Class<?> self = ((TypeInfo) this).getRuntimeClass();
            Class<?> base = ((TypeInfo) other).getRuntimeClass();
            return self != base && base.isAssignableFrom(self);
        }
        // Reached when the two are not both TypeInfo; a mixed pair answers false.
        if (this instanceof Type && other instanceof Type) {
            return ((Type) this).isSubclassOf((Type) other);
        }
        return false;
    }

    /** The annotations on the member. */
    public Annotation[] getAnnotations() {
        // No annotations here, so getCustomAttributes finds nothing unless a subclass overrides
        // this.
        return new Annotation[0];
    }

    /** The annotations on the member that are of the given type. */
    public Object[] getCustomAttributes(Type attributeType, boolean inherit) {
        List<Object> result = new ArrayList<Object>();
        for (Annotation a : getAnnotations()) {
            // A null attribute type keeps every annotation.
            if (attributeType == null || attributeType.getRuntimeClass().isInstance(a)) {
                result.add(a);
            }
        }
        return result.toArray();
    }
}
