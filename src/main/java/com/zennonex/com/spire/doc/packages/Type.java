/*
 * Provides the abstract base of a reflection-style type model over Java classes: subclasses supply
 * the runtime class, modifiers, base and declaring types and raw member lookup, and this class
 * builds tests and lookups on top of them. Identity rests on getRuntimeClass, so equals,
 * isSameTypeAs, isSubclassOf and getTypeCode all compare Java classes. Category tests decode bit
 * fields of getAttributes, which returns getModifiers. Public lookup overloads check their
 * arguments, fill in fixed flag values and hand off to getMethodRaw, getConstructorRaw or
 * getMethodInvocation. Static state is set up during class initialization and by a lazily built
 * default binder, and loadType turns a name into a Type through Class.forName with an alias
 * fallback.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.DateTime;

/**
 * Abstract: concrete subclasses must supply the runtime class, modifiers, base type and member
 * tables, and several members only throw NotSupportedException or NotImplementedException at this
 * level.
 */
@Reflective public abstract class Type extends MemberInfo implements Describable
{
    /**
     * Created on the first call to getDefaultBinder and shared by every caller afterwards.
     */
    private static Binder defaultBinder;
    public static final Object classType;
    public static final Object objectType;
    public static char nameSeparator;
    /**
     * Root type for enum-like classes; isSubclassOfEnum and isSpecialType compare against it.
     */
    private static final Type enumType;
    /**
     * Static initializers run in textual order, so valueType is resolved here before the static
     * block resolves enumType, objectType and classType; TypeResolver is therefore called while
     * Type itself is being initialized.
     */
    private static final Type valueType = TypeResolver.resolve(ValueTypeBase.class);
    /**
     * Shared zero-length array; getConstructorDefault passes it as the empty parameter list.
     */
    public static Type[] emptyTypes;
    public static Object defaultValue;
    
    static {
        enumType = TypeResolver.resolve(EnumBase.class);
        nameSeparator = '.';
        emptyTypes = new Type[0];
        objectType = TypeResolver.resolve(Object.class);
        classType = TypeResolver.resolve(Class.class);
    }
    
    /**
     * Same result as isSpecialType; isInstanceType and isNotAbstractOrValue are defined through
     * it.
     */
    public boolean isObjectOnly() {
        return this.isSpecialType();
    }
    
    @Override
    public int getBitness() {
        return 32;
    }
    
    /**
     * Bits 0x30000 form a two-bit field read by three tests: 0 here, 0x10000 in isSealed and
     * 0x20000 in isByRefType, so at most one of them is true, and the value 0x30000 makes all
     * three false.
     */
    public boolean isInvariant() {
        return (this.getAttributes() & 0x30000) == 0x0;
    }
    
    public boolean hasUnderlyingType() {
        return this.getUnderlyingType() != null;
    }
    
    /**
     * Checks run in order and the first match wins: same runtime class, type derives from this,
     * this has the nested bit and type has a nested type of this name, or both are interfaces with
     * the same declaring type and array rank. Null returns false. The last check calls
     * getArrayRank, which throws at this level unless overridden.
     */
    public boolean isAssignableFrom(final Type type) {
        if (type == null) {
            return false;
        }
        if (type.isSameTypeAs(this)) {
            return true;
        }
        if (type.isSubclassOf(this)) {
            return true;
        }
        if (this.isNestedFlag() && type.getNestedNamed(this.getName()) != null) {
            return true;
        }
        if (type.isInterface() && this.isInterface() && type.getDeclaringType().isSameTypeAs(this.getDeclaringType()) && type.getArrayRank() == this.getArrayRank()) {
            return true;
        }
        return false;
    }
    
    public boolean isCompilerGenerated() {
        return this.isRefParam();
    }
    
    /**
     * The value 20 is passed as-is to getMethods; getMethodsMatching uses the same value.
     */
    public MethodInfo[] getMethodList() {
        return this.getMethods(20);
    }
    
    public Type getRawType() {
        throw new NotSupportedException();
    }
    
    /**
     * Builds a DefaultBinder on the first call and returns that same instance on later calls.
     */
    public static Binder getDefaultBinder() {
        if (Type.defaultBinder == null) {
            Type.defaultBinder = new DefaultBinder();
        }
        return Type.defaultBinder;
    }
    
    /**
     * Converts each element through TypeConverter.fromObject into an array of the same length; a
     * null array or any null element throws ArgumentNullException before a result is returned, so
     * the output holds no nulls. An empty input gives an empty array.
     */
    public static Type[] toTypes(final Object[] array) {
        if (array == null) {
            throw new ArgumentNullException(Labels.text(""));
        }
        final Type[] array2 = new Type[array.length];
        for (int i = 0; i < array2.length; ++i) {
            if (array[i] == null) {
                throw new ArgumentNullException();
            }
            array2[i] = TypeConverter.fromObject(array[i]);
        }
        return array2;
    }
    
    public Type getElementType() {
        throw new NotSupportedException();
    }
    
    public boolean isRuntimeHidden() {
        return false;
    }
    
    public MethodSignature[] getDelegates() {
        return this.getNestedInfos(28);
    }
    
    /**
     * o must be non-null because its class is resolved first. For an instance type the walk starts
     * at o's own class and climbs getBaseType, so an object of the exact type or of any subclass
     * matches; for a type with the nested bit, o's class must have a nested type of this name;
     * every other case gives false.
     */
    public boolean isInstanceOf(final Object o) {
        final Type objectClassType = TypeResolver.resolve(o.getClass());
        if (this.isInstanceType()) {
            for (Type type = objectClassType; type != null; type = type.getBaseType()) {
                if (type.isSameTypeAs(this)) {
                    return true;
                }
            }
        }
        else if (this.isNestedFlag()) {
            return objectClassType.getNestedNamed(this.getName()) != null;
        }
        return false;
    }
    
    public Type getGenericType() {
        throw new NotSupportedException();
    }
    
    public boolean isAssignableTo() {
        return this.isGenericType();
    }
    
    /**
     * Formats the full name together with the full name of getAssemblyRef, so getAssemblyRef must
     * not return null here.
     */
    public String getQualifiedName() {
        return StringUtil.format(Messages.text(""), this.getFullNameText(), this.getAssemblyRef().getFullNameText());
    }
    
    public boolean isOpenGeneric() {
        return false;
    }
    
    public MemberInfo[] getPropertyFields() {
        throw new NotImplementedException();
    }
    
    public static Type getTypeOfAssembly(final String s, final boolean b, final boolean b2) {
        throw new NotImplementedException();
    }
    
    public Type[] getNestedTypesDefault() {
        return this.getNestedTypes(28);
    }
    
    public boolean isVisibleType() {
        return this.isConstructed();
    }
    
    public int getAttributes() {
        return this.getModifiers();
    }
    
    /**
     * Bits 0x18 form a second field: 0 for isClassType, 0x8 for isValueTypeFlag, 0x10 for
     * isPointer; the value 0x18 satisfies none of them.
     */
    public boolean isPointer() {
        return (this.getAttributes() & 0x18) == 0x10;
    }
    
    public Type makeGenericType(final Type[] typeArguments) {
        throw new NotSupportedException(Labels.text(""));
    }
    
    public int getArrayRank() {
        throw new UnsupportedLanguageException(Messages.text(""));
    }
    
    /**
     * Rejects a null name, a null array or a null element before any lookup, then asks
     * getConstructorRaw with the fixed values 28 and 3, no binder and no modifiers.
     */
    public ConstructorInfo getConstructor(final String s, final Type[] array) {
        if (s == null) {
            throw new ArgumentNullException("");
        }
        if (array == null) {
            throw new ArgumentNullException(Messages.text(""));
        }
        for (int i = 0; i < array.length; ++i) {
            if (array[i] == null) {
                throw new ArgumentNullException(Labels.text(""));
            }
        }
        return this.getConstructorRaw(s, 28, null, 3, array, null);
    }
    
    /**
     * Same checks as the two-argument overload; the only difference is that the modifiers are
     * forwarded.
     */
    public ConstructorInfo getConstructor(final String s, final Type[] array, final ParameterModifier[] array2) {
        if (s == null) {
            throw new ArgumentNullException("");
        }
        if (array == null) {
            throw new ArgumentNullException(Messages.text(""));
        }
        for (int i = 0; i < array.length; ++i) {
            if (array[i] == null) {
                throw new ArgumentNullException(Labels.text(""));
            }
        }
        return this.getConstructorRaw(s, 28, null, 3, array, array2);
    }
    
    /**
     * Only the name and return type are checked; the parameter array reaches getMethodRaw as null.
     */
    public MethodSignature getMemberOfType(final String s, final Type type) {
        if (s == null) {
            throw new ArgumentNullException("");
        }
        if (type == null) {
            throw new ArgumentNullException(Labels.text(""));
        }
        return this.getMethodRaw(s, 28, null, type, null, null);
    }
    
    /**
     * returnType is not checked and may be null; only the name and parameter array are.
     */
    public MethodSignature getMethodOfType(final String s, final Type returnType, final Type[] array) {
        if (s == null) {
            throw new ArgumentNullException("");
        }
        if (array == null) {
            throw new ArgumentNullException(Labels.text(""));
        }
        return this.getMethodRaw(s, 28, null, returnType, array, null);
    }
    
    /**
     * First tries the name exactly as given. On ClassNotFoundException the part before the first
     * comma goes through mapAlias, is tried as an array name, and is then loaded again; if that
     * load also fails, b chooses between throwing TypeLoadException and returning null. Example:
     * with b false, an unknown name that mapAlias leaves unchanged ends in null.
     */
    public static Type loadType(final String s, final boolean b) {
        try {
            return TypeResolver.resolve(Class.forName(s));
        }
        catch (ClassNotFoundException ex) {
            // Fall back to the alias table and the array type names
            try {
                // Everything after the first comma is dropped, so such a suffix plays no part in
                // the fallback lookup.
                final String mapAlias = mapAlias(StringUtil.splitOnChar(s, ',')[0]);
                final Ref<Class> ref = new Ref<>(null);
                Class value;
                if (StringUtil.containsString(mapAlias, "")) {
                    // A match has already stored the class in ref.value; otherwise the mapped name
                    // goes to Class.forName.
                    if (tryGetArrayType(mapAlias, ref)) {
                        value = ref.value;
                    }
                    else {
                        value = Class.forName(mapAlias);
                    }
                }
                else {
                    value = Class.forName(mapAlias);
                }
                return TypeResolver.resolve(value);
            }
            catch (ClassNotFoundException ex2) {
                if (b) {
                    throw new TypeLoadException(StringUtil.format(Messages.text(""), s));
                }
                return null;
            }
        }
    }
    
    public boolean isByRefType() {
        return (this.getAttributes() & 0x30000) == 0x20000;
    }
    
    /**
     * The base version returns the type itself; hasUnderlyingType is therefore true, and
     * isFullyPrimitive treats a type that is its own underlying type as the end of the chain.
     */
    @Override
    public Type getUnderlyingType() {
        return this;
    }
    
    /**
     * Null yields 0, a value getTypeCode never returns, so a missing type stays distinct from the
     * fallback code 1.
     */
    public static int getFlagsOf(final Type type) {
        if (type == null) {
            return 0;
        }
        return type.getTypeCode();
    }
    
    public Type getNestedTypeNamed(final String s) {
        return this.getNestedTypeOfKind(s, 28);
    }
    
    /**
     * Never throws TypeLoadException because b is false; a class that cannot be found gives null.
     */
    public static Type getTypeFromName(final String s) {
        return loadType(s, false);
    }
    
    public boolean isNested() {
        throw new NotImplementedException();
    }
    
    public int getFieldCount() {
        throw new NotImplementedException();
    }
    
    public boolean isDelegateType() {
        return (this.getAttributes() & 0x400) != 0x0;
    }
    
    /**
     * The low three bits hold one code from 0 to 7, each claimed by one test: 0
     * isDefaultVisibility, 1 isPrimitive, 2 isStructType, 3 isIntegerType, 4 isEnumType, 5
     * isFieldMember, 6 isNumericType, 7 isReferenceType. Example: attributes 0x22 give code 2 with
     * bit 0x20 set, so isStructType and isNestedFlag are both true.
     */
    public boolean isEnumType() {
        return (this.getAttributes() & 0x7) == 0x4;
    }
    
    public boolean isClassType() {
        return (this.getAttributes() & 0x18) == 0x0;
    }
    
    public boolean isSpecialFlagOf() {
        return (this.getAttributes() & 0x80) != 0x0;
    }
    
    public boolean isIntegerType() {
        return (this.getAttributes() & 0x7) == 0x3;
    }
    
    public boolean isPrimitive() {
        return (this.getAttributes() & 0x7) == 0x1;
    }
    
    public boolean isDefaultVisibility() {
        return (this.getAttributes() & 0x7) == 0x0;
    }
    
    /**
     * Bit 0x20 also steers isInstanceType, isAssignableFrom and isInstanceOf.
     */
    public boolean isNestedFlag() {
        return (this.getAttributes() & 0x20) == 0x20;
    }
    
    public abstract Type getNestedTypeOfKind(final String p0, final int p1);
    
    /**
     * Compares getRuntimeClass with boxed and primitive classes and returns the first match, else
     * 1; a null runtime class throws NullPointerException. Example: int.class and Integer.class
     * both give 9. This table must stay identical to the one in getTypeCodeOf.
     */
    public int getTypeCode() {
        final Class runtimeClass = this.getRuntimeClass();
        if (runtimeClass.equals(Boolean.class) || runtimeClass.equals(Boolean.TYPE)) {
            return 3;
        }
        if (runtimeClass.equals(Character.class) || runtimeClass.equals(Character.TYPE)) {
            return 4;
        }
        if (runtimeClass.equals(Byte.class) || runtimeClass.equals(Byte.TYPE)) {
            return 6;
        }
        if (runtimeClass.equals(Short.class) || runtimeClass.equals(Short.TYPE)) {
            return 7;
        }
        if (runtimeClass.equals(Integer.class) || runtimeClass.equals(Integer.TYPE)) {
            return 9;
        }
        if (runtimeClass.equals(DecimalType.class)) {
            return 12;
        }
        if (runtimeClass.equals(Long.class) || runtimeClass.equals(Long.TYPE)) {
            return 11;
        }
        if (runtimeClass.equals(GuidType.class)) {
            return 15;
        }
        if (runtimeClass.equals(Double.class) || runtimeClass.equals(Double.TYPE)) {
            return 14;
        }
        if (runtimeClass.equals(Float.class) || runtimeClass.equals(Float.TYPE)) {
            return 13;
        }
        if (runtimeClass.equals(DateTime.class)) {
            return 16;
        }
        if (runtimeClass.equals(String.class)) {
            return 18;
        }
        return 1;
    }
    
    public abstract Class getRuntimeClass();
    
    public boolean isStructType() {
        return (this.getAttributes() & 0x7) == 0x2;
    }
    
    /**
     * Name-only lookup: binder, return type, parameters and modifiers are all passed as null, with
     * flags 28.
     */
    public MethodSignature getMethod(final String s) {
        if (s == null) {
            throw new ArgumentNullException("");
        }
        return this.getMethodRaw(s, 28, null, null, null, null);
    }
    
    public boolean isSubclassOfEnum() {
        return this.isSubclassOf(Type.enumType);
    }
    
    /**
     * True for a strict subclass of valueType or enumType, but not for either of those roots
     * itself, and also true whenever isVisibleType, which reads isConstructed.
     */
    public boolean isSpecialType() {
        this.getRuntimeClass();
        return (this != Type.valueType && this != Type.enumType && (this.isSubclassOf(Type.valueType) || this.isSubclassOf(Type.enumType))) || this.isVisibleType();
    }
    
    public boolean isFieldMember() {
        return (this.getAttributes() & 0x7) == 0x5;
    }
    
    public boolean isValueTypeFlag() {
        return (this.getAttributes() & 0x18) == 0x8;
    }
    
    public MethodSignature getMethodWithArgs(final String s, final Type[] array) {
        if (s == null) {
            throw new ArgumentNullException("");
        }
        if (array == null) {
            throw new ArgumentNullException(Labels.text(""));
        }
        return this.getMethodRaw(s, 28, null, null, array, null);
    }
    
    /**
     * Unlike getMethod, the caller's flags and binder pass through unchanged; the parameter array
     * must be non-null, though its elements are not checked.
     */
    @Override
    public MethodSignature getMethodWithBinder(final String s, final int n, final Binder binder, final Type returnType, final Type[] array, final ParameterModifier[] array2) {
        if (s == null) {
            throw new ArgumentNullException("");
        }
        if (array == null) {
            throw new ArgumentNullException(Labels.text(""));
        }
        return this.getMethodRaw(s, n, binder, returnType, array, array2);
    }
    
    public Type getDeclaringTypeOrNull() {
        throw new NotSupportedException(Messages.text(""));
    }
    
    public Type getGenericArgument(final int n) {
        throw new NotSupportedException();
    }
    
    public int getDimensions() {
        throw new NotImplementedException();
    }
    
    /**
     * The fixed value 56 and the empty parameter array go to getConstructorWithArgs, so its
     * per-element null check passes trivially.
     */
    public MethodInfo getConstructorDefault() {
        return this.getConstructorWithArgs(56, null, 3, Type.emptyTypes, null);
    }
    
    // Resolves the array type names handled by the alias table
    private static boolean tryGetArrayType(final String s, final Ref<Class> ref) {
        // Each test compares with a fixed name and stops at the first match; the branches
        // alternate primitive and boxed array classes and end with Object[]. With no match, ref
        // keeps the value it came with and false is returned.
        if (StringUtil.equalsNullable(s, Labels.text(""))) {
            ref.value = byte[].class;
            return true;
        }
        if (StringUtil.equalsNullable(s, Messages.text(""))) {
            ref.value = Byte[].class;
            return true;
        }
        if (StringUtil.equalsNullable(s, Labels.text(""))) {
            ref.value = boolean[].class;
            return true;
        }
        if (StringUtil.equalsNullable(s, Messages.text(""))) {
            ref.value = Boolean[].class;
            return true;
        }
        if (StringUtil.equalsNullable(s, Labels.text(""))) {
            ref.value = char[].class;
            return true;
        }
        if (StringUtil.equalsNullable(s, Messages.text(""))) {
            ref.value = Character[].class;
            return true;
        }
        if (StringUtil.equalsNullable(s, Labels.text(""))) {
            ref.value = short[].class;
            return true;
        }
        if (StringUtil.equalsNullable(s, Messages.text(""))) {
            ref.value = Short[].class;
            return true;
        }
        if (StringUtil.equalsNullable(s, Labels.text(""))) {
            ref.value = int[].class;
            return true;
        }
        if (StringUtil.equalsNullable(s, Messages.text(""))) {
            ref.value = Integer[].class;
            return true;
        }
        if (StringUtil.equalsNullable(s, Labels.text(""))) {
            ref.value = long[].class;
            return true;
        }
        if (StringUtil.equalsNullable(s, Messages.text(""))) {
            ref.value = Long[].class;
            return true;
        }
        if (StringUtil.equalsNullable(s, Labels.text(""))) {
            ref.value = float[].class;
            return true;
        }
        if (StringUtil.equalsNullable(s, Messages.text(""))) {
            ref.value = Float[].class;
            return true;
        }
        if (StringUtil.equalsNullable(s, Labels.text(""))) {
            ref.value = double[].class;
            return true;
        }
        if (StringUtil.equalsNullable(s, Messages.text(""))) {
            ref.value = Double[].class;
            return true;
        }
        if (StringUtil.equalsNullable(s, Labels.text(""))) {
            ref.value = Object[].class;
            return true;
        }
        return false;
    }
    
    // Maps short type names to the class names used for loading
    private static String mapAlias(final String s) {
        // Exact-name tests run first; a name that none of them matches goes through a prefix test
        // that prepends fixed text, and otherwise comes back unchanged. s must be non-null because
        // s.equals is called on it.
        if (s.equals(Messages.text(""))) {
            return Labels.text("");
        }
        if (s.equals(Messages.text(""))) {
            return Labels.text("");
        }
        // A name that matches either of these two tests skips the inner chain and gets the result
        // at the end of the method.
        if (!s.equals(Messages.text("")) && !s.equals(Labels.text(""))) {
            if (s.equals(Labels.text(""))) {
                return Messages.text("");
            }
            if (s.equals(Labels.text(""))) {
                return Messages.text("");
            }
            if (s.equals(Labels.text(""))) {
                return Messages.text("");
            }
            if (s.equals(Labels.text(""))) {
                return Messages.text("");
            }
            if (s.equals(Labels.text(""))) {
                return Messages.text("");
            }
            if (s.equals(Labels.text(""))) {
                return Messages.text("");
            }
            if (s.equals(Labels.text(""))) {
                return Messages.text("");
            }
            if (s.startsWith(Labels.text(""))) {
                return new StringBuilder().insert(0, Messages.text("")).append(s).toString();
            }
            return s;
        }
        return Messages.text("");
    }
    
    @Override
    public abstract MethodSignature[] getNestedInfos(final int p0);
    
    @Override
    public Type getBaseTypeDef() {
        return this;
    }
    
    public abstract Type getBaseType();
    
    @Override
    public int hashCode() {
        final Type definition;
        // Defers to the type definition when that is a different object, so a type and its
        // definition share a hash; a type that is its own definition uses the inherited hash.
        if ((definition = this.getTypeDefinition()) != this) {
            return definition.hashCode();
        }
        return super.hashCode();
    }
    
    public boolean isSpecialName() {
        return (this.getAttributes() & 0x100) != 0x0;
    }
    
    /**
     * Both the flags and the second integer pass straight through; like getConstructor it rejects
     * a null name, a null array and null elements.
     */
    public ConstructorInfo getConstructorInvoke(final String s, final int n, final Binder binder, final int n2, final Type[] array, final ParameterModifier[] array2) {
        if (s == null) {
            throw new ArgumentNullException("");
        }
        if (array == null) {
            throw new ArgumentNullException(Messages.text(""));
        }
        for (int i = 0; i < array.length; ++i) {
            if (array[i] == null) {
                throw new ArgumentNullException(Labels.text(""));
            }
        }
        return this.getConstructorRaw(s, n, binder, n2, array, array2);
    }
    
    public static Type findType(final String s, final boolean b) {
        throw new NotImplementedException();
    }
    
    public static Type findType(final TempDirectory tempDirectory, final String s) {
        throw new NotImplementedException();
    }
    
    public boolean isGenericTypeParam() {
        return false;
    }
    
    public boolean isGenericMethodParam() {
        throw new NotImplementedException();
    }
    
    /**
     * Same mapping as getTypeCode but on a raw class, with null giving 0. Example: Boolean.TYPE
     * gives 3, String.class gives 18, and Object.class falls through to 1.
     */
    public static int getTypeCodeOf(final Class<?> clazz) {
        if (clazz == null) {
            return 0;
        }
        if (clazz.equals(Boolean.class) || clazz.equals(Boolean.TYPE)) {
            return 3;
        }
        if (clazz.equals(Character.class) || clazz.equals(Character.TYPE)) {
            return 4;
        }
        if (clazz.equals(Byte.class) || clazz.equals(Byte.TYPE)) {
            return 6;
        }
        if (clazz.equals(Short.class) || clazz.equals(Short.TYPE)) {
            return 7;
        }
        if (clazz.equals(Integer.class) || clazz.equals(Integer.TYPE)) {
            return 9;
        }
        if (clazz.equals(DecimalType.class)) {
            return 12;
        }
        if (clazz.equals(Long.class) || clazz.equals(Long.TYPE)) {
            return 11;
        }
        if (clazz.equals(GuidType.class)) {
            return 15;
        }
        if (clazz.equals(Double.class) || clazz.equals(Double.TYPE)) {
            return 14;
        }
        if (clazz.equals(Float.class) || clazz.equals(Float.TYPE)) {
            return 13;
        }
        if (clazz.equals(DateTime.class)) {
            return 16;
        }
        if (clazz.equals(String.class)) {
            return 18;
        }
        return 1;
    }
    
    public boolean isSealed() {
        return (this.getAttributes() & 0x30000) == 0x10000;
    }
    
    public abstract Type getNestedType(final String p0, final boolean p1);
    
    /**
     * Same checks as getConstructorInvoke, with the second integer fixed at 3.
     */
    @Override
    public ConstructorInfo getFieldInvoker(final String s, final int n, final Binder binder, final Type[] array, final ParameterModifier[] array2) {
        if (s == null) {
            throw new ArgumentNullException("");
        }
        if (array == null) {
            throw new ArgumentNullException(Messages.text(""));
        }
        for (int i = 0; i < array.length; ++i) {
            if (array[i] == null) {
                throw new ArgumentNullException(Labels.text(""));
            }
        }
        return this.getConstructorRaw(s, n, binder, 3, array, array2);
    }
    
    public boolean isReferenceType() {
        return (this.getAttributes() & 0x7) == 0x7;
    }
    
    public boolean isUnresolved() {
        return (this.getAttributes() & 0x1000) != 0x0;
    }
    
    @Override
    public MethodSignature getMethodFlags(final String s, final int n) {
        if (s == null) {
            throw new ArgumentNullException("");
        }
        return this.getMethodRaw(s, n, null, null, null, null);
    }
    
    /**
     * Keeps the declared types the filter accepts together with o, in their original order. When
     * every type matches, the empty case included, the array from getDeclaredTypes itself is
     * returned; otherwise a new array of exactly the matching count. Example: 4 declared types
     * with 2 matches give a new array of length 2. A null filter throws.
     */
    public Type[] filterMembers(final TypeFilter typeFilter, final Object o) {
        if (typeFilter == null) {
            throw new ArgumentNullException("");
        }
        final Type[] declaredTypes = this.getDeclaredTypes();
        int n = 0;
        final Type[] array = new Type[declaredTypes.length];
        for (int i = 0; i < declaredTypes.length; ++i) {
            if (typeFilter.matches(declaredTypes[i], o)) {
                array[n++] = declaredTypes[i];
            }
        }
        if (n == declaredTypes.length) {
            return declaredTypes;
        }
        final Type[] array2 = new Type[n];
        System.arraycopy(array, 0, array2, 0, n);
        return array2;
    }
    
    /**
     * Passes 20 with no binder or modifiers to getMethodByArgs, which does the array checks.
     */
    public MethodInfo getMethodsMatching(final Type[] array) {
        return this.getMethodByArgs(20, null, array, null);
    }
    
    public abstract MethodInfo getMethodInvocation(final int p0, final Binder p1, final int p2, final Type[] p3, final ParameterModifier[] p4);
    
    public abstract boolean isConstructed();
    
    public boolean isTypeBuilder() {
        return false;
    }
    
    public static Type getTypeFromAssembly(final TempDirectory tempDirectory, final boolean b) {
        throw new NotImplementedException();
    }
    
    public static Type getTypeFromAssembly(final TempDirectory tempDirectory) {
        throw new NotImplementedException();
    }
    
    @Override
    public abstract ConstructorInfo[] getConstructors(final int p0);
    
    public abstract boolean isInterfaceType();
    
    public boolean isInterface() {
        return this.isInterfaceType();
    }
    
    /**
     * Checks the array and every element, then calls getMethodInvocation with the third argument
     * fixed at 3.
     */
    public MethodInfo getMethodByArgs(final int n, final Binder binder, final Type[] array, final ParameterModifier[] array2) {
        if (array == null) {
            throw new ArgumentNullException(Labels.text(""));
        }
        for (int i = 0; i < array.length; ++i) {
            if (array[i] == null) {
                throw new ArgumentNullException(Messages.text(""));
            }
        }
        return this.getMethodInvocation(n, binder, 3, array, array2);
    }
    
    public void setBaseType(final Type type) {
        throw new NotSupportedException(Labels.text(""));
    }
    
    /**
     * Negation of isObjectOnly, which is the same as the negation of isSpecialType.
     */
    public boolean isNotAbstractOrValue() {
        return !this.isObjectOnly();
    }
    
    @Override
    public String toString() {
        return StringUtil.format(Messages.text(""), this.getName(), this.getFullNameText());
    }
    
    @Override
    public abstract Type getTypeDefinition();
    
    /**
     * Identity is the Java runtime class, and a null argument throws NullPointerException; equals,
     * isAssignableFrom and isSubclassOf all rely on this comparison.
     */
    public boolean isSameTypeAs(final Type type) {
        return this.getRuntimeClass().equals(type.getRuntimeClass());
    }
    
    /**
     * Because isGenericTypeParam returns false at this level, the exception with a message is the
     * one thrown; either path throws.
     */
    public Type[] getGenericTypeArguments() {
        if (!this.isGenericTypeParam()) {
            throw new UnsupportedLanguageException(Messages.text(""));
        }
        throw new UnsupportedLanguageException();
    }
    
    /**
     * No parameter array is passed, so only the name is checked.
     */
    public ConstructorInfo getConstructorByName(final String s) {
        if (s == null) {
            throw new ArgumentNullException("");
        }
        return this.getConstructorRaw(s, 28, null, 3, null, null);
    }
    
    @Override
    public ConstructorInfo getConstructorByName(final String s, final int n) {
        if (s == null) {
            throw new ArgumentNullException("");
        }
        return this.getConstructorRaw(s, n, null, 3, null, null);
    }
    
    public abstract Type[] getDeclaredTypes();
    
    public static Type resolveType(final String s, final boolean b, final boolean b2) {
        throw new NotImplementedException();
    }
    
    public PropertyInfo[] getPropertySlots() {
        return this.getPropertyInfos(28);
    }
    
    public abstract boolean isGenericType();
    
    // A struct counts only if every type along its underlying-type chain is primitive or a struct;
    // the chain ends at null or at a type that is its own underlying type
    public boolean isFullyPrimitive() {
        if (this.isStructType()) {
            // Example: a struct that keeps the inherited getUnderlyingType returns itself, so the
            // loop checks only this type, which passes as a struct, and the next step yields null.
            for (Type type = this.getUnderlyingType(); type != null; type = (type.getUnderlyingType() != type) ? type.getUnderlyingType() : null) {
                if (!type.isPrimitive() && !type.isStructType()) {
                    return false;
                }
            }
            return true;
        }
        return this.isPrimitive();
    }
    
    public abstract ConstructorInfo getConstructorRaw(final String p0, final int p1, final Binder p2, final int p3, final Type[] p4, final ParameterModifier[] p5);
    
    /**
     * Two Type objects are equal whenever their runtime classes are equal, even when they are
     * different objects; any non-Type argument, null included, gives false.
     */
    @Override
    public boolean equals(final Object o) {
        return o instanceof Type && this.isSameTypeAs((Type)o);
    }
    
    public MethodSignature getMethodFull(final String s, final Type type, final Type[] array, final ParameterModifier[] array2) {
        if (s == null) {
            throw new ArgumentNullException("");
        }
        if (array == null) {
            throw new ArgumentNullException(Labels.text(""));
        }
        return this.getMethodRaw(s, 28, null, type, array, array2);
    }
    
    /**
     * Requires the nested bit clear and isObjectOnly false; isInstanceOf uses this result to
     * choose the base-chain walk.
     */
    public boolean isInstanceType() {
        return (this.getAttributes() & 0x20) == 0x0 && !this.isObjectOnly();
    }
    
    public abstract MethodSignature getMethodRaw(final String p0, final int p1, final Binder p2, final Type p3, final Type[] p4, final ParameterModifier[] p5);
    
    /**
     * n selects member kinds by bit, and the result lists them in this order: constructors 0x8,
     * methods 0x1, properties 0x4, nested infos 0x10, fields 0x2, nested types 0x80. A null filter
     * keeps every member, and n of 0 gives an empty array. Example: n of 0x9 returns the matching
     * constructors followed by the matching methods.
     */
    public MemberInfo[] getMembersByFlags(final int n, final int bindingFlags, final MemberFilter memberFilter, final Object o) {
        final List list = new List<>();
        if ((n & 0x8) != 0x0) {
            final ConstructorInfo[] constructors = this.getConstructors(bindingFlags);
            for (int i = 0; i < constructors.length; ++i) {
                if (memberFilter == null || memberFilter.matches(constructors[i], o)) {
                    list.addItem(constructors[i]);
                }
            }
        }
        if ((n & 0x1) != 0x0) {
            final MethodInfo[] methods = this.getMethods(bindingFlags);
            for (int j = 0; j < methods.length; ++j) {
                if (memberFilter == null || memberFilter.matches(methods[j], o)) {
                    list.addItem(methods[j]);
                }
            }
        }
        if ((n & 0x4) != 0x0) {
            final PropertyInfo[] propertyInfos = this.getPropertyInfos(bindingFlags);
            for (int k = 0; k < propertyInfos.length; ++k) {
                if (memberFilter == null || memberFilter.matches(propertyInfos[k], o)) {
                    list.addItem(propertyInfos[k]);
                }
            }
        }
        if ((n & 0x10) != 0x0) {
            final MethodSignature[] nestedInfos = this.getNestedInfos(bindingFlags);
            for (int l = 0; l < nestedInfos.length; ++l) {
                if (memberFilter == null || memberFilter.matches(nestedInfos[l], o)) {
                    list.addItem(nestedInfos[l]);
                }
            }
        }
        if ((n & 0x2) != 0x0) {
            // Fields come from getFieldsNamed, which fixes its flags at 28, so bindingFlags is not
            // passed to this step.
            final FieldInfo[] fieldsNamed = this.getFieldsNamed();
            for (int n2 = 0; n2 < fieldsNamed.length; ++n2) {
                if (memberFilter == null || memberFilter.matches(fieldsNamed[n2], o)) {
                    list.addItem(fieldsNamed[n2]);
                }
            }
        }
        if ((n & 0x80) != 0x0) {
            final Type[] nestedTypes = this.getNestedTypes(bindingFlags);
            for (int n3 = 0; n3 < nestedTypes.length; ++n3) {
                if (memberFilter == null || memberFilter.matches(nestedTypes[n3], o)) {
                    list.addItem(nestedTypes[n3]);
                }
            }
        }
        return (MemberInfo[])list.toArray(new MemberInfo[0]);
    }
    
    public abstract AssemblyRef getAssemblyRef();
    
    public static Type findTypeNoCase(final TempDirectory tempDirectory, final String s, final boolean b) {
        throw new NotImplementedException();
    }
    
    public abstract Type getDeclaringType();
    
    public Type getNestedNamed(final String s) {
        return this.getNestedType(s, false);
    }
    
    public abstract String getAssemblyName();
    
    /**
     * Forwards to invokeNative with null modifiers and null named parameters, keeping the culture
     * comparer.
     */
    public Object invokeWithContext(final String s, final int n, final Binder binder, final Object o, final Object[] array, final CultureComparer cultureComparer) {
        return this.invokeNative(s, n, binder, o, array, null, cultureComparer, null);
    }
    
    /**
     * Checks the array and each element, then forwards every argument unchanged to
     * getMethodInvocation.
     */
    public MethodInfo getConstructorWithArgs(final int n, final Binder binder, final int n2, final Type[] array, final ParameterModifier[] array2) {
        if (array == null) {
            throw new ArgumentNullException(Messages.text(""));
        }
        for (int i = 0; i < array.length; ++i) {
            if (array[i] == null) {
                throw new ArgumentNullException(Labels.text(""));
            }
        }
        return this.getMethodInvocation(n, binder, n2, array, array2);
    }
    
    public boolean isAbstractType() {
        throw new NotImplementedException();
    }
    
    /**
     * Forwards to invokeNative with null modifiers, a null culture comparer and null named
     * parameters.
     */
    public Object invokeMember(final String s, final int n, final Binder binder, final Object o, final Object[] array) {
        return this.invokeNative(s, n, binder, o, array, null, null, null);
    }
    
    @Override
    public abstract Object invokeNative(final String p0, final int p1, final Binder p2, final Object p3, final Object[] p4, final ParameterModifier[] p5, final CultureComparer p6, final String[] p7);
    
    public static Type findTypeInModule(final String s, final String s2) {
        throw new NotImplementedException();
    }
    
    public PropertyInfo getPropertyNamed(final String s) {
        return this.getPropertyInfo(s, 28);
    }
    
    public abstract String getFullNameText();
    
    public abstract int getModifiers();
    
    public static Type findTypeInAssembly(final String s, final String s2, final boolean b) {
        throw new NotImplementedException();
    }
    
    public abstract MethodInfo[] getMethods(final int p0);
    
    public abstract Type[] getNestedTypes(final int p0);
    
    public Type[] getGenericArguments() {
        throw new NotSupportedException(Messages.text(""));
    }
    
    public static Type parseType(final String s) {
        throw new NotImplementedException();
    }
    
    public static Type getType(final String s, final boolean b) {
        return loadType(s, b);
    }
    
    public ConstructorInfo[] getConstructorsAll() {
        return this.getConstructors(28);
    }
    
    public MemberInfo[] getNestedTypesDefault2() {
        return this.getMemberInfos(28);
    }
    
    public abstract FieldInfo getField(final String p0, final int p1);
    
    public abstract FieldInfo[] getFields(final int p0);
    
    @Override
    public abstract PropertyInfo getPropertyInfo(final String p0, final int p1);
    
    @Override
    public abstract PropertyInfo[] getPropertyInfos(final int p0);
    
    public FieldInfo getFieldByName(final String s) {
        return this.getField(s, 28);
    }
    
    public boolean isNumericType() {
        return (this.getAttributes() & 0x7) == 0x6;
    }
    
    public FieldInfo[] getFieldsNamed() {
        return this.getFields(28);
    }
    
    public MemberInfo[] getMember(final String s) {
        return this.getMember(s, 28);
    }
    
    @Override
    public MemberInfo[] getMember(final String s, final int n) {
        // 191 is 0xBF, which holds every kind bit that getMembersByFlags tests plus 0x20; at this
        // level getMembersFiltered throws NotSupportedException.
        return this.getMembersFiltered(s, 191, n);
    }
    
    public boolean isRefParam() {
        return false;
    }
    
    /**
     * A type equal to objectType returns true at once; any other type needs at least one
     * Reflective custom attribute, looked up with the flag false.
     */
    public boolean isReflective() {
        if (this.equals(Type.objectType)) {
            return true;
        }
        return this.getCustomAttributes(TypeResolver.resolve(Reflective.class), false).length != 0;
    }
    
    public MethodBase getDeclaringMethod() {
        return null;
    }
    
    /**
     * Walks getBaseType from the direct base upward, so a type counts as its own subclass only if
     * its chain reaches its own runtime class. When the walk finds no match, a type still counts
     * as a subclass of Object unless it has Object's runtime class itself. A null argument throws
     * ArgumentNullException.
     */
    public boolean isSubclassOf(final Type type) {
        if (type == null) {
            throw new ArgumentNullException("");
        }
        for (Type baseType = this.getBaseType(); baseType != null; baseType = baseType.getBaseType()) {
            if (baseType.isSameTypeAs(type)) {
                return true;
            }
        }
        return type.isSameTypeAs(TypeResolver.resolve(Object.class)) && !type.isSameTypeAs(this);
    }
    
    @Override
    public abstract MemberInfo[] getMemberInfos(final int p0);
    
    public MemberInfo[] getMembersFiltered(final String s, final int n, final int n2) {
        throw new NotSupportedException(Messages.text(""));
    }

    /** Same as {@link #getFullNameText()}. */
    public String getFullName() {
        return this.getFullNameText();
    }
}
