/*
 * Member lookups of a type description: its underlying, base and definition types; methods,
 * constructors, properties and members found by name and binding flags, some through a binder; and
 * invoking a member by name.
 */
package com.zennonex.com.spire.doc.packages;

/** The member lookups of a type description. */
public interface Describable {

    Type getUnderlyingType();

    Type getBaseTypeDef();

    Type getTypeDefinition();

    MethodSignature getMethodWithBinder(String name, int bindingFlags, Binder binder, Type returnType, Type[] types, ParameterModifier[] modifiers);

    MethodSignature getMethodFlags(String name, int bindingFlags);

    MethodSignature[] getNestedInfos(int bindingFlags);

    /**
     * Returns a ConstructorInfo chosen by name, flags, binder, types and modifiers, where
     * getConstructorByName uses only name and flags.
     */
    ConstructorInfo getFieldInvoker(String name, int bindingFlags, Binder binder, Type[] types, ParameterModifier[] modifiers);

    ConstructorInfo getConstructorByName(String name, int bindingFlags);

    ConstructorInfo[] getConstructors(int bindingFlags);

    PropertyInfo getPropertyInfo(String name, int bindingFlags);

    PropertyInfo[] getPropertyInfos(int bindingFlags);

    MemberInfo[] getMember(String name, int bindingFlags);

    MemberInfo[] getMemberInfos(int bindingFlags);

    Object invokeNative(String name, int invokeAttr, Binder binder, Object target, Object[] args, ParameterModifier[] modifiers, CultureComparer culture, String[] namedParameters);
}
