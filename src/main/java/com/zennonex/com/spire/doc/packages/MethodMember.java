/*
 * Wraps a reflected Java method, with the class it was looked up on and the binding flags it
 * matched, and answers the MethodInfo questions from reflection. The declaring class and the
 * lookup class are each wrapped through TypeRegistry: the first is the underlying type and the
 * second is the base. Attributes, overridability and abstractness come from the method's varargs
 * flag and modifiers.
 */
package com.zennonex.com.spire.doc.packages;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** A Java method as seen from the type it was looked up on. */
public class MethodMember extends MethodInfo {

    private final Method method;
    /**
     * The class the lookup was made on; getBaseTypeDef reports it, while the declaring class comes
     * from the method itself.
     */
    private final Class<?> reflected;
    private final int memberFlags;

    public MethodMember(Method method, Class<?> reflected, int memberFlags) {
        this.method = method;
        this.reflected = reflected;
        this.memberFlags = memberFlags;
    }

    /** The binding flags the member matches: public or non-public, static or instance, inherited. */
    public int getMemberFlags() {
        return memberFlags;
    }

    public Method getMethod() {
        return method;
    }

    @Override
    public String getSimpleName2() {
        return method.getName();
    }

    @Override
    public TypeInfo getUnderlyingType() {
        return TypeRegistry.wrapType(method.getDeclaringClass());
    }

    @Override
    public TypeInfo getBaseTypeDef() {
        return TypeRegistry.wrapType(reflected);
    }

    @Override
    public int getBitness() {
        return 8;
    }

    @Override
    public int getAttributes() {
        // The standard convention 1, plus 2 for varargs: a varargs method gives 3.
        return method.isVarArgs() ? 3 : 1;
    }

    @Override
    public ParameterInfo[] getParameters() {
        return ParameterInfo.of(method.getParameterTypes());
    }

    @Override
    public boolean isInherited() {
        int m = method.getModifiers();
        // A static, private or final modifier each rules out overriding, so a public static method
        // gives false.
        return !Modifier.isStatic(m) && !Modifier.isPrivate(m) && !Modifier.isFinal(m);
    }

    @Override
    public boolean isSpecial() {
        return Modifier.isAbstract(method.getModifiers());
    }

    @Override
    public Annotation[] getAnnotations() {
        return method.getAnnotations();
    }

    @Override
    public String toString() {
        return method.toString();
    }
}
