/*
 * Gives each Java class one shared Type, built lazily and cached in a concurrent map. The
 * ClassType it builds answers questions about names, annotations, the superclass, the declaring
 * class and genericity straight from the Class object. Member lookups go to the TypeInfo that
 * TypeRegistry keeps for the same class. Results coming back as TypeInfo are turned into Types
 * again through resolve, and parameter type arrays going out become TypeInfo arrays, so both
 * registries stay one object per class.
 */
package com.zennonex.com.spire.doc.packages;

import java.lang.annotation.Annotation;
import java.util.concurrent.ConcurrentHashMap;

/** Hands out the {@link Type} of a Java class, one object per class. */
public final class TypeResolver {

    /**
     * Only putIfAbsent adds entries and nothing here removes them, so a Type stays cached once its
     * class has been resolved.
     */
    private static final ConcurrentHashMap<Class<?>, Type> TYPES = new ConcurrentHashMap<Class<?>, Type>();

    private TypeResolver() {
    }

    /** The type of the class, or null for a null class. */
    public static Type resolve(Class<?> type) {
        if (type == null) {
            return null;
        }
        Type result = TYPES.get(type);
        // On a miss two threads may each build a ClassType; putIfAbsent keeps the first one stored
        // and the other thread returns that one, so every caller sees the same object for a class.
        if (result == null) {
            result = new ClassType(type);
            Type earlier = TYPES.putIfAbsent(type, result);
            if (earlier != null) {
                result = earlier;
            }
        }
        return result;
    }

    /**
     * Maps each description back to its cached Type; a null array or a null element throws
     * NullPointerException, unlike describeAll.
     */
    private static Type[] resolveAll(TypeInfo[] infos) {
        Type[] result = new Type[infos.length];
        for (int i = 0; i < infos.length; i++) {
            result[i] = resolve(infos[i].getRuntimeClass());
        }
        return result;
    }

    /**
     * Turns Types into the TypeInfo of their classes for TypeInfo lookups; a null array stays null
     * and null entries stay null, so a lookup with no parameter list is passed on as such.
     */
    private static TypeInfo[] describeAll(Type[] types) {
        if (types == null) {
            return null;
        }
        TypeInfo[] result = new TypeInfo[types.length];
        for (int i = 0; i < types.length; i++) {
            result[i] = types[i] == null ? null : TypeRegistry.wrapType(types[i].getRuntimeClass());
        }
        return result;
    }

    /** The type of a Java class; its member lookups are those of the class's runtime description. */
    private static final class ClassType extends Type {

        private final Class<?> type;

        ClassType(Class<?> type) {
            this.type = type;
        }

        /**
         * Fetched on each call rather than stored, which still gives one object because
         * TypeRegistry.wrapType caches per class.
         */
        private TypeInfo info() {
            return TypeRegistry.wrapType(type);
        }

        @Override
        public Class getRuntimeClass() {
            return type;
        }

        @Override
        public String getSimpleName2() {
            return type.getSimpleName();
        }

        @Override
        public Annotation[] getAnnotations() {
            return type.getAnnotations();
        }

        @Override
        public Type getNestedTypeOfKind(String name, int bindingFlags) {
            TypeInfo nested = info().getNestedTypeOfKind(name, bindingFlags);
            // Resolving the nested class's runtime class returns the cached Type, so nested
            // lookups hand out the same objects as resolve.
            return nested == null ? null : resolve(nested.getRuntimeClass());
        }

        @Override
        public Type getNestedType(String name, boolean ignoreCase) {
            TypeInfo nested = info().getNestedType(name, ignoreCase);
            return nested == null ? null : resolve(nested.getRuntimeClass());
        }

        @Override
        public Type[] getNestedTypes(int bindingFlags) {
            return resolveAll(info().getNestedTypes(bindingFlags));
        }

        @Override
        public Type[] getDeclaredTypes() {
            return resolveAll(info().getDeclaredTypes());
        }

        /** Indexed properties are not described for this kind of type. */
        @Override
        public MethodSignature[] getNestedInfos(int bindingFlags) {
            return new MethodSignature[0];
        }

        /** Indexed properties are not described for this kind of type: no lookup finds one. */
        @Override
        public MethodSignature getMethodRaw(String name, int bindingFlags, Binder binder, Type returnType, Type[] types, ParameterModifier[] modifiers) {
            return null;
        }

        @Override
        public Type getBaseType() {
            // getSuperclass is null for Object, interfaces, primitives and void, and resolve turns
            // that into a null base type.
            return resolve(type.getSuperclass());
        }

        @Override
        public Type getDeclaringType() {
            // A top-level class has no declaring class, giving null.
            return resolve(type.getDeclaringClass());
        }

        @Override
        public Type getTypeDefinition() {
            return this;
        }

        @Override
        public MethodInfo getMethodInvocation(int bindingFlags, Binder binder, int callConvention, Type[] types, ParameterModifier[] modifiers) {
            return info().getConstructorRaw(null, bindingFlags, binder, callConvention, describeAll(types), modifiers);
        }

        @Override
        public ConstructorInfo getConstructorRaw(String name, int bindingFlags, Binder binder, int callConvention, Type[] types, ParameterModifier[] modifiers) {
            return info().getMethodInvocation(bindingFlags, binder, callConvention, describeAll(types), modifiers);
        }

        @Override
        public ConstructorInfo[] getConstructors(int bindingFlags) {
            return info().getMethods(bindingFlags);
        }

        @Override
        public MethodInfo[] getMethods(int bindingFlags) {
            return info().getConstructors(bindingFlags);
        }

        @Override
        public PropertyInfo getPropertyInfo(String name, int bindingFlags) {
            return info().getPropertyInfo(name, bindingFlags);
        }

        @Override
        public PropertyInfo[] getPropertyInfos(int bindingFlags) {
            return info().getPropertyInfos(bindingFlags);
        }

        @Override
        public MemberInfo[] getMemberInfos(int bindingFlags) {
            return info().getMemberInfos(bindingFlags);
        }

        /** Fields are described by the runtime description (TypeInfo.getField); this kind of type has none. */
        @Override
        public FieldInfo getField(String name, int bindingFlags) {
            return null;
        }

        @Override
        public FieldInfo[] getFields(int bindingFlags) {
            return new FieldInfo[0];
        }

        @Override
        public boolean isConstructed() {
            return info().isConstructed();
        }

        @Override
        public boolean isInterfaceType() {
            return type.isInterface();
        }

        @Override
        public boolean isGenericType() {
            // True when the class declares type parameters; for java.util.List, with the one
            // parameter E, the length is 1.
            return type.getTypeParameters().length > 0;
        }

        @Override
        public AssemblyRef getAssemblyRef() {
            return AssemblyRef.getInstance();
        }

        @Override
        public String getAssemblyName() {
            Package p = type.getPackage();
            // Arrays, primitives and void have no package, so they get an empty name.
            return p == null ? "" : p.getName();
        }

        @Override
        public String getFullNameText() {
            return type.getName();
        }

        @Override
        public int getModifiers() {
            return info().getModifiers();
        }

        @Override
        public Object invokeNative(String name, int invokeAttr, Binder binder, Object target, Object[] args, ParameterModifier[] modifiers, CultureComparer culture, String[] namedParameters) {
            // Invoking a member by name through this type always throws NotSupportedException.
            throw new NotSupportedException();
        }
    }
}
