/*
 * Wraps a reflected Java constructor with binding flags given by the caller, and answers the
 * member queries of its base class from them. Names and types come from the declaring class;
 * parameters, annotations and text come from the constructor.
 */
package com.zennonex.com.spire.doc.packages;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;

/** A Java constructor as a member of its type. */
public class ConstructorMember extends ConstructorInfo {

    private final Constructor<?> constructor;
    private final int memberFlags;

    public ConstructorMember(Constructor<?> constructor, int memberFlags) {
        this.constructor = constructor;
        // Flags are kept as given; nothing compares them with the constructor's own modifiers.
        this.memberFlags = memberFlags;
    }

    /** The binding flags the member matches: public or non-public, instance. */
    public int getMemberFlags() {
        return memberFlags;
    }

    public Constructor<?> getConstructor() {
        return constructor;
    }

    @Override
    public String getSimpleName2() {
        return constructor.getDeclaringClass().getSimpleName();
    }

    @Override
    public TypeInfo getUnderlyingType() {
        return TypeRegistry.wrapType(constructor.getDeclaringClass());
    }

    @Override
    public TypeInfo getBaseTypeDef() {
        // The base type is taken to be the type constructed, the same wrapper getUnderlyingType
        // gives.
        return getUnderlyingType();
    }

    @Override
    public int getBitness() {
        return 1;
    }

    @Override
    public int getAttributes() {
        // A varargs constructor adds the value 2 to the base 1, so it reports 3 and any other
        // reports 1.
        return constructor.isVarArgs() ? 3 : 1;
    }

    @Override
    public ParameterInfo[] getParameters() {
        return ParameterInfo.of(constructor.getParameterTypes());
    }

    @Override
    public Annotation[] getAnnotations() {
        return constructor.getAnnotations();
    }

    @Override
    public String toString() {
        return constructor.toString();
    }
}
