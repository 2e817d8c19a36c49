package com.zennonex.com.spire.doc.packages;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/** A property: a getter method without parameters (getX or isX), named after the part behind the prefix. */
public class PropertyMember extends PropertyInfo {

    private final String name;
    private final Method getter;
    private final Class<?> reflected;
    private final int memberFlags;

    public PropertyMember(String name, Method getter, Class<?> reflected, int memberFlags) {
        this.name = name;
        this.getter = getter;
        this.reflected = reflected;
        this.memberFlags = memberFlags;
    }

    /** The binding flags the member matches. */
    public int getMemberFlags() {
        return memberFlags;
    }

    public Method getGetter() {
        return getter;
    }

    @Override
    public String getSimpleName2() {
        return name;
    }

    @Override
    public TypeInfo getUnderlyingType() {
        // This is the class that declares the getter, which is a superclass of the reflected class
        // when the getter is inherited.
        return TypeRegistry.wrapType(getter.getDeclaringClass());
    }

    @Override
    public TypeInfo getBaseTypeDef() {
        // The class the property was looked up on.
        return TypeRegistry.wrapType(reflected);
    }

    @Override
    public int getBitness() {
        return 4;
    }

    @Override
    public Annotation[] getAnnotations() {
        // These are the getter method's annotations, not those of any field behind it.
        return getter.getAnnotations();
    }

    @Override
    public String toString() {
        return name;
    }
}
