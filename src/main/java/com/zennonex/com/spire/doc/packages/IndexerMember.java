package com.zennonex.com.spire.doc.packages;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/** An indexer: a method marked with {@link IndexerName} that takes its index as parameters. */
public class IndexerMember extends IndexerInfo {

    private final String name;
    private final Method accessor;
    private final Class<?> reflected;
    private final int memberFlags;

    public IndexerMember(String name, Method accessor, Class<?> reflected, int memberFlags) {
        this.name = name;
        this.accessor = accessor;
        this.reflected = reflected;
        this.memberFlags = memberFlags;
    }

    /** The binding flags the member matches. */
    public int getMemberFlags() {
        return memberFlags;
    }

    @Override
    public String getSimpleName2() {
        return name;
    }

    @Override
    public TypeInfo getOwnerType() {
        // The value type is the accessor's return type. getUnderlyingType gives the declaring
        // class instead, and getBaseTypeDef the class the member was reflected from.
        return TypeRegistry.wrapType(accessor.getReturnType());
    }

    @Override
    public ParameterInfo[] getParameterList() {
        // The index parameters are the accessor's parameter types.
        return ParameterInfo.of(accessor.getParameterTypes());
    }

    @Override
    public TypeInfo getUnderlyingType() {
        return TypeRegistry.wrapType(accessor.getDeclaringClass());
    }

    @Override
    public TypeInfo getBaseTypeDef() {
        return TypeRegistry.wrapType(reflected);
    }

    @Override
    public int getBitness() {
        // Always 16, whatever the accessor.
        return 16;
    }

    @Override
    public Annotation[] getAnnotations() {
        // IndexerName has runtime retention, so it appears among these when the accessor carries
        // it.
        return accessor.getAnnotations();
    }

    @Override
    public String toString() {
        return name;
    }
}
