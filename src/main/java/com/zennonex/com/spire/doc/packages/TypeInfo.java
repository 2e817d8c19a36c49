package com.zennonex.com.spire.doc.packages;

import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;

/**
 * The description of a type: the base of the runtime type descriptions (members, constructors,
 * nesting, generic arguments), and of the calendars of a culture, which give their era ids.
 * A description answers only what its kind knows: the member lookups are those of runtime types,
 * and ids() is that of calendars; the others throw UnsupportedOperationException.
 */
public abstract class TypeInfo extends MemberInfo {
    protected TypeInfo() {
    }

    /** The description of the class. */
    public static TypeInfo of(Class<?> type) {
        return TypeRegistry.wrapType(type);
    }

    /** The description of the class of the fully qualified name, or null when there is none. */
    public static TypeInfo getTypeByName(String name) {
        try {
            // The name must be the binary name, as java.util.Map$Entry for a nested class.
            // Class.forName also initializes the class; only ClassNotFoundException gives null,
            // and other errors pass up.
            return TypeRegistry.wrapType(Class.forName(name));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The binder used when a lookup is given none. */
    public static Binder getDefaultBinder() {
        return Type.getDefaultBinder();
    }

    private UnsupportedOperationException unsupported() {
        // The message names the subclass, so a calendar asked for a member says what it is.
        return new UnsupportedOperationException(getClass().getSimpleName() + " does not describe a runtime type.");
    }

    /** The Java class described. */
    public Class getRuntimeClass() {
        throw unsupported();
    }

    /** The era ids of a calendar. */
    public int[] ids() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " is not a calendar.");
    }

    public String getFullNameText() {
        return getRuntimeClass().getName();
    }

    public String getSimpleName2() {
        return getRuntimeClass().getSimpleName();
    }

    /** The package of the class, which stands for its assembly. */
    public String getAssemblyName() {
        Package p = getRuntimeClass().getPackage();
        // getPackage can be null, as for primitive and array classes, and that gives an empty
        // name.
        return p == null ? "" : p.getName();
    }

    public AssemblyRef getAssemblyRef() {
        throw unsupported();
    }

    public boolean isPrimitive() {
        return getRuntimeClass().isPrimitive();
    }

    /** Whether values of the type are held by value: primitives and enumerations. */
    public boolean isStructType() {
        Class c = getRuntimeClass();
        // Boxed classes such as Integer are not struct types, but int is.
        return c.isPrimitive() || c.isEnum();
    }

    /** Whether the description is of a field; a type is not. */
    public boolean isFieldMember() {
        return false;
    }

    public boolean isInterfaceType() {
        return getRuntimeClass().isInterface();
    }

    public boolean isInterface() {
        return isInterfaceType();
    }

    /** Whether the type is abstract or special, so that no value can be converted into it. */
    public boolean isSpecialType() {
        Class c = getRuntimeClass();
        // Primitive and array classes carry the abstract modifier, so they are excluded here:
        // int[] is not special, but java.util.AbstractList is.
        return c.isInterface() || (Modifier.isAbstract(c.getModifiers()) && !c.isPrimitive() && !c.isArray());
    }

    public boolean isObjectOnly() {
        return isSpecialType();
    }

    public boolean isNotAbstractOrValue() {
        return !isObjectOnly();
    }

    public boolean isRuntimeHidden() {
        return false;
    }

    public boolean isGenericType() {
        return false;
    }

    public boolean isConstructed() {
        return false;
    }

    public int getGenericParameterCount() {
        return 0;
    }

    public TypeInfo[] getGenericArguments() {
        // A new empty array on each call, so a caller may keep it or change it.
        return new TypeInfo[0];
    }

    public int getModifiers() {
        return getRuntimeClass().getModifiers();
    }

    public boolean isSameTypeAs(TypeInfo other) {
        // The identity check comes first, so a description with no runtime class still equals
        // itself without throwing.
        if (other == this) {
            return true;
        }
        return other != null && getRuntimeClass().equals(other.getRuntimeClass());
    }

    public boolean isSubclassOf(TypeInfo baseType, boolean forceContext) {
        // Strict: the same type gives false. isAssignableFrom also counts interfaces, so ArrayList
        // is a subclass of List here.
        return baseType != null && !isSameTypeAs(baseType) && baseType.getRuntimeClass().isAssignableFrom(getRuntimeClass());
    }

    public TypeInfo getTypeDefinition() {
        return this;
    }

    public TypeInfo getBaseType() {
        throw unsupported();
    }

    public TypeInfo getBaseTypeDef() {
        return getBaseType();
    }

    public TypeInfo getUnderlyingType() {
        return null;
    }

    public TypeInfo getDeclaringType() {
        throw unsupported();
    }

    public TypeInfo getNestedType(String name, boolean ignoreCase) {
        throw unsupported();
    }

    public TypeInfo getNestedTypeOfKind(String name, int bindingFlags) {
        throw unsupported();
    }

    public TypeInfo[] getNestedTypes(int bindingFlags) {
        throw unsupported();
    }

    public TypeInfo[] getDeclaredTypes() {
        throw unsupported();
    }

    public IndexerInfo[] getNestedInfos(int filterFlags) {
        throw unsupported();
    }

    public MemberInfo[] getMembersFiltered(String name, int type, int bindingFlags) {
        throw unsupported();
    }

    public MemberInfo[] getMemberInfos(int bindingFlags) {
        throw unsupported();
    }

    public MethodInfo getConstructorRaw(String name, int bindingFlags, Binder binder, int callConvention, TypeInfo[] types, ParameterModifier[] modifiers) {
        throw unsupported();
    }

    public MethodInfo[] getConstructors(int bindingFlags) {
        throw unsupported();
    }

    public ConstructorInfo getMethodInvocation(int bindingFlags, Binder binder, int callFlags, TypeInfo[] types, ParameterModifier[] modifiers) {
        throw unsupported();
    }

    public ConstructorInfo[] getMethods(int bindingFlags) {
        throw unsupported();
    }

    public IndexerInfo getMethodRaw(String name, int bindingFlags, Binder binder, TypeInfo returnType, TypeInfo[] types, ParameterModifier[] modifiers) {
        throw unsupported();
    }

    public PropertyInfo[] getPropertyInfos(int bindingFlags) {
        throw unsupported();
    }

    public PropertyInfo getPropertyInfo(String name, int bindingFlags) {
        throw unsupported();
    }

    public EventCollection getEvents2() {
        throw unsupported();
    }

    public EventInfo[] getEventsOf(int bindingFlags) {
        throw unsupported();
    }

    public EventInfo getField(String name, int bindingFlags) {
        throw unsupported();
    }

    public Object[] getCustomAttributes(boolean includeInherited) {
        throw unsupported();
    }

    public Object[] getCustomAttributesOf(TypeInfo attributeType, boolean includeInherited) {
        throw unsupported();
    }

    public Annotation[] getAnnotations() {
        return getRuntimeClass().getAnnotations();
    }

    public Object invokeMember(String name, int invokeAttr, Binder binder, Object target, Object[] args, ParameterModifier[] modifiers, CultureInfoHolder culture, String[] namedParameters) {
        throw unsupported();
    }

    @Override
    public String toString() {
        // Descriptions with no runtime class, such as calendars, fall back to Object's text
        // instead of throwing.
        try {
            return getFullNameText();
        } catch (UnsupportedOperationException e) {
            return super.toString();
        }
    }
}
