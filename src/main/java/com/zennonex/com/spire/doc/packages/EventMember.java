/*
 * Wraps a reflected Java field for the member model, keeping both the class that declares it and
 * the class it was looked up on; name, annotations and text come straight from the field.
 */
package com.zennonex.com.spire.doc.packages;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/** A Java field as seen from the type it was looked up on. */
public class EventMember extends EventInfo {

    private final Field field;
    private final Class<?> reflected;
    private final int memberFlags;

    public EventMember(Field field, Class<?> reflected, int memberFlags) {
        this.field = field;
        this.reflected = reflected;
        this.memberFlags = memberFlags;
    }

    /** The binding flags the member matches. */
    public int getMemberFlags() {
        return memberFlags;
    }

    public Field getField() {
        return field;
    }

    @Override
    public String getSimpleName2() {
        return field.getName();
    }

    @Override
    public TypeInfo getUnderlyingType() {
        // The declaring class, which for an inherited field differs from the class the lookup
        // started on.
        return TypeRegistry.wrapType(field.getDeclaringClass());
    }

    @Override
    public TypeInfo getBaseTypeDef() {
        // The class the lookup started from, as passed to the constructor.
        return TypeRegistry.wrapType(reflected);
    }

    @Override
    public int getBitness() {
        return 2;
    }

    @Override
    public Annotation[] getAnnotations() {
        return field.getAnnotations();
    }

    @Override
    public String toString() {
        return field.toString();
    }
}
