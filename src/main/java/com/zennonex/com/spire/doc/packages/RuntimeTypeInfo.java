/*
 * Answers reflection-style lookups about a single Java class: its nested types, methods,
 * constructors, indexers, events, properties and attributes. Each lookup normalizes the requested
 * name with splitName and parseNameFlags, then asks the lazily built MemberCache for candidates of
 * a given key kind. It keeps only the candidates whose member flags fit within the caller's
 * binding flags and whose names or parameters match. Single-result lookups throw
 * AmbiguousMatchException on conflicting candidates and return null when nothing matches, while
 * array lookups return every survivor. A primitive class is searched through its boxed class, but
 * its names are reported from the class as given.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;

import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;

/**
 * Wraps one Class. Everything except the member cache is fixed at construction; the cache is
 * filled in on first use.
 */
@CompilerGenerated
public class RuntimeTypeInfo extends TypeInfo
{
    /**
     * Built on the first call to getMemberCache from rawClass, then shared by every lookup on this
     * instance.
     */
    @CacheField
    private MemberCache memberCache;
    /**
     * This instance for ordinary classes; for a primitive, the registry's wrapper of its boxed
     * class. Returned by getTypeDefinition.
     */
    private final TypeInfo reflectedType;
    /**
     * The class that all member lookups, modifiers and annotations read: the boxed class for a
     * primitive, otherwise the wrapped class itself.
     */
    private final Class rawClass;
    /**
     * Wrapper of the enclosing class, or null for a top-level class. Returned by getUnderlyingType
     * and so also by getBaseTypeDef.
     */
    private final TypeInfo declaringType;
    /**
     * Computed once from rawClass by computeModifiers and never recomputed.
     */
    private final int modifierFlags;
    /**
     * The class exactly as passed in, used for the reported simple name, full name and package
     * name.
     */
    private final Class wrappedClass;

    /**
     * Finds the one nested type matching name, or returns null when none matches. Bit 8 is cleared
     * from the flags before filtering. For a qualified name, the part before the separator must
     * equal the candidate's package name. Names are matched through the cache key, since
     * matchesFilter is called here without the prefix test. A second candidate that passes the
     * filter throws AmbiguousMatchException.
     */
    @Override
    public TypeInfo getNestedTypeOfKind(String name, int bindingFlags) {
        boolean ignoreCase = false;
                String emptyName = "";
                String emptyNamespace = "";
                int initialKind = 0;
        // A null name is rejected before any splitting is attempted.
        if (name == null) throw new ArgumentNullException();
        final String[] out = { emptyName };
        final String[] ns = { emptyNamespace };
        final boolean[] ic = { ignoreCase };
        final int[] ki = { initialKind };
        // Example: flags 57 (32|16|8|1) become 49.
        final int traversal = bindingFlags & ~8;
        splitName(name, out, ns);
        final String qualifierNamespace = ns[0];
        final String searchName = out[0];
        // parseName lower-cases the simple name when bit 1 is set and picks the cache key kind: 2
        // for a lower-cased name, 1 otherwise.
        parseName(traversal, out, ic, ki);
        final int kind = ki[0];
        final String matchName = out[0];
        final boolean ign = ic[0];
        final MemberCache cache = getMemberCache();
        final List<RuntimeTypeInfo> matches = cache.getNestedTypeMembers(kind, matchName);
        RuntimeTypeInfo result = null;
        int i = 0;
        while (i < matches.size()) {
            RuntimeTypeInfo type;
            if (matchesFilter(type = (RuntimeTypeInfo) matches.get_Item(i), traversal, matchName, false, qualifierNamespace)) {
                if (result != null) {
                    throw new AmbiguousMatchException(ErrorMessages4.getMessage(""));
                }
                result = type;
            }
            ++i;
        }
        return result;
    }

    /**
     * Collects matching methods through getMethodsInternal and narrows them to one. With no
     * candidates it returns null. With no argument types and one candidate, it returns that
     * candidate. With a null types array and several candidates, each must share the first
     * candidate's signature or AmbiguousMatchException is thrown. An empty types array with
     * several candidates, or any non-empty types array, goes to the binder, falling back to the
     * default binder when none is given.
     */
    @Override
    public MethodInfo getConstructorRaw(String name, int bindingFlags, Binder binder, int callConvention, TypeInfo[] types, ParameterModifier[] modifiers) {
        final MethodInfo[] candidates = getMethodsInternal(name, bindingFlags, callConvention, types, false);
        if (candidates.length == 0) return null;
        if (types == null || types.length == 0) {
            if (candidates.length == 1) return candidates[0];
            if (types == null) {
                for (int i = 1; i < candidates.length; ++i) if (!MemberResolver.isSameSignature(candidates[i], candidates[0])) throw new AmbiguousMatchException(ResourceText.getMessage(""));
                return TypeRegistry.castTo(MemberResolver.copyArray(candidates, candidates.length), MethodInfo.class);
            }
        }
        if (binder == null) binder = TypeInfo.getDefaultBinder();
        return TypeRegistry.castTo(binder.selectMethod(bindingFlags, candidates, types, modifiers), MethodInfo.class);
    }

    /**
     * Returns null; no event collection is built for this type.
     */
    @Override
    public EventCollection getEvents2() {
        return null;
    }

    /**
     * Returns the value computeModifiers produced in the constructor.
     */
    @Override
    public int getModifiers() {
        return modifierFlags;
    }

    /**
     * Resolves one constructor using call convention 3, which makes matchesParameters skip its
     * attribute checks. types must be non-null because its length is read. A lone constructor is
     * returned directly when types is empty and that constructor's parameter array is null or
     * empty. Otherwise bit 65536 of the flags selects MemberResolver.selectConstructor in place of
     * the binder.
     */
    @Override
    public ConstructorInfo getMethodInvocation(int bindingFlags, Binder binder, int callFlags, TypeInfo[] types, ParameterModifier[] modifiers) {
        final ConstructorInfo[] constructors = getConstructorsInternal(null, bindingFlags, 3, types, false);
        if (binder == null) binder = TypeInfo.getDefaultBinder();
        if (constructors.length == 0) return null;
        ParameterInfo[] params;
        // Example: empty types with two constructors, or with one constructor that takes
        // parameters, goes to the selection path.
        if (types.length != 0 || constructors.length != 1 || (params = constructors[0].getParameters()) != null && params.length != 0) {
            if ((bindingFlags & 65536) == 0) return TypeRegistry.castTo(binder.selectMethod(bindingFlags, constructors, types, modifiers), ConstructorInfo.class);
            return TypeRegistry.castTo(MemberResolver.selectConstructor(constructors, types, modifiers), ConstructorInfo.class);
        }
        return constructors[0];
    }

    /**
     * Kind 0 with a null name asks the cache for every type member; the list is copied into a new
     * array in cache order.
     */
    @Override
    public TypeInfo[] getDeclaredTypes() {
        final List<RuntimeTypeInfo> nested = getMemberCache().getTypeMembers(0, null);
        final TypeInfo[] nestedArray = new TypeInfo[nested.size()];
        int i = 0;
        while (i < nested.size()) {
            nestedArray[i] = (TypeInfo)nested.get_Item(i);
            ++i;
        }
        return nestedArray;
    }

    /**
     * parseNameFlags fills ic with whether a trailing character was stripped for prefix matching,
     * and ri with whether the name was lower-cased. So, despite the local names, ignoreCase here
     * means prefix matching. When types is non-null, only indexers with exactly types.length
     * parameters survive.
     */
    private IndexerInfo[] getIndexersInternal(String name, int bindingFlags, TypeInfo[] types, boolean useFilter) {
        boolean ignoreCase = false;
        boolean requireIgnoreCase = false;
        int[] kind = { 0 };
        final String[] out = new String[] { name };
        final boolean[] ic = { ignoreCase };
        final boolean[] ri = { requireIgnoreCase };
        final int[] ki = { 0 };
        parseNameFlags(bindingFlags, out, useFilter, ic, ri, ki);
        name = out[0];
        ignoreCase = ic[0];
        requireIgnoreCase = ri[0];
        kind = ki;
        final List<IndexerMember> members = new List<IndexerMember>();
        final MemberCache cache = getMemberCache();
        List<IndexerMember> indexers = cache.getIndexerMembers(kind[0], name);
        // Toggling bit 2 before the subset test means a member flagged with 2 passes only when the
        // caller left 2 clear. Example: caller flags 18 (16|2) become 16, so a member with 16
        // passes and one with 18 fails. Caller flags 16 become 18, which accepts both.
        bindingFlags ^= 2;
        int i = 0;
        while (i < indexers.size()) {
            final IndexerMember member = (IndexerMember) indexers.get_Item(i);
            // Every bit of the member's flags must appear in the toggled flags. The prefix name
            // test runs only when parseNameFlags stripped a suffix.
            if ((bindingFlags & member.getMemberFlags()) == member.getMemberFlags() && (!ignoreCase || matchesName(member, name, requireIgnoreCase)) && (types == null || member.getParameterList().length == types.length)) {
                members.addItem(member);
            }
            ++i;
        }
        return (IndexerInfo[])members.toArray(new IndexerInfo[0]);
    }

    /**
     * type is a bit set choosing member kinds: 8 methods, 1 constructors, 16 indexers, 2
     * getFieldsInternal results, 4 properties, and 32 or 128 nested types. Only the requested
     * kinds are collected, each with useFilter true, so a trailing suffix turns the name into a
     * prefix. A single-kind value returns that kind's array as is. 9 returns methods followed by
     * constructors. Any other combination concatenates all collected kinds in a fixed order, with
     * unrequested kinds contributing empty arrays.
     */
    @Override
    public MemberInfo[] getMembersFiltered(String name, int type, int bindingFlags) {
        if (name == null) throw new ArgumentNullException();
        MethodInfo[] methods = new MethodInfo[0];
        ConstructorInfo[] constructors = new ConstructorInfo[0];
        IndexerInfo[] indexers = new IndexerInfo[0];
        EventInfo[] events = new EventInfo[0];
        PropertyInfo[] properties = new PropertyInfo[0];
        TypeInfo[] nestedTypes = new TypeInfo[0];
        if ((type & 8) != 0) methods = getMethodsInternal(name, bindingFlags, 3, null, true);
        if ((type & 1) != 0) constructors = getConstructorsInternal(name, bindingFlags, 3, null, true);
        if ((type & 16) != 0) indexers = getIndexersInternal(name, bindingFlags, null, true);
        if ((type & 2) != 0) events = getFieldsInternal(name, bindingFlags, true);
        if ((type & 4) != 0) properties = getPropertiesInternal(name, bindingFlags, true);
        // 160 is 32|128, so either nested-type bit triggers the collection.
        if ((type & 160) != 0) nestedTypes = getNestedTypesInternal(name, bindingFlags, true);
        switch (type) {
            case 8: {
                return methods;
            }
            case 1: {
                return constructors;
            }
            case 16: {
                return indexers;
            }
            case 2: {
                return events;
            }
            case 4: {
                return properties;
            }
            case 32:
            case 128: {
                return nestedTypes;
            }
            case 9: {
                final MethodBase[] combined = new MethodBase[methods.length + constructors.length];
                System.arraycopy(methods, 0, combined, 0, methods.length);
                System.arraycopy(constructors, 0, combined, methods.length, constructors.length);
                return combined;
            }
            // Example: type 12 (8|4) yields the methods followed by the properties, in the same
            // order getMemberInfos uses.
            default: {
                final MemberInfo[] result = new MemberInfo[methods.length + constructors.length + indexers.length + events.length + properties.length + nestedTypes.length];
                int pos = 0;
                if (methods.length > 0) System.arraycopy(methods, 0, result, pos, methods.length);
                pos += methods.length;
                if (constructors.length > 0) System.arraycopy(constructors, 0, result, pos, constructors.length);
                pos += constructors.length;
                if (indexers.length > 0) System.arraycopy(indexers, 0, result, pos, indexers.length);
                pos += indexers.length;
                if (events.length > 0) System.arraycopy(events, 0, result, pos, events.length);
                pos += events.length;
                if (properties.length > 0) System.arraycopy(properties, 0, result, pos, properties.length);
                pos += properties.length;
                if (nestedTypes.length > 0) System.arraycopy(nestedTypes, 0, result, pos, nestedTypes.length);
                pos += nestedTypes.length;
                return result;
            }
        }
    }

    /**
     * Reduces baseType to its type definition, so a primitive's wrapper is compared through its
     * boxed class. A null base throws ArgumentNullException, and a definition that is not a
     * RuntimeTypeInfo throws ArgumentException. The test itself is delegated to
     * MemberCollector.checkSubclass.
     */
    @Override
    public boolean isSubclassOf(TypeInfo baseType, boolean forceContext) {
        if (baseType == null) throw new ArgumentNullException(ErrorMessages4.getMessage(""));
        final RuntimeTypeInfo definition = TypeRegistry.castTo(baseType.getTypeDefinition(), RuntimeTypeInfo.class);
        if (definition == null) throw new ArgumentException(ResourceText.getMessage(""), ErrorMessages4.getMessage(""));
        return MemberCollector.checkSubclass(this, definition, forceContext);
    }

    /**
     * Compares the member's simple name with name through StringHelper.startsWithMode. When
     * requireIgnoreCase is set, the member name is first lower-cased with the invariant culture,
     * to line up with the search name that parseNameFlags already lowered.
     */
    private static boolean matchesName(MemberInfo member, String name, boolean requireIgnoreCase) {
        if (requireIgnoreCase && !StringHelper.startsWithMode(StringHelper.toLowerCaseIn(member.getSimpleName2(), CultureComparer.getInvariant()), name, (short)4)) return false;
        if (!requireIgnoreCase && !StringHelper.startsWithMode(member.getSimpleName2(), name, (short)4)) return false;
        return true;
    }

    /**
     * Filters attributes by the wrapper of Object, passing it with the inherit flag to
     * MemberCollector.getCustomAttributes.
     */
    @Override
    public Object[] getCustomAttributes(boolean includeInherited) {
        final TypeInfo attributeOwner = TypeRegistry.wrapType(Object.class);
        return MemberCollector.getCustomAttributes(this, attributeOwner, includeInherited);
    }

    /**
     * Same as getCustomAttributes, but for a caller-given attribute type normalized through
     * getTypeDefinition. A null type throws ArgumentNullException; a definition that is not a
     * RuntimeTypeInfo throws ArgumentException.
     */
    @Override
    public Object[] getCustomAttributesOf(TypeInfo attributeType, boolean includeInherited) {
        if (attributeType == null) throw new ArgumentNullException(ResourceText.getMessage(""));
        final RuntimeTypeInfo definition = TypeRegistry.castTo(attributeType.getTypeDefinition(), RuntimeTypeInfo.class);
        if (definition == null) throw new ArgumentException(ErrorMessages4.getMessage(""), ResourceText.getMessage(""));
        return MemberCollector.getCustomAttributes(this, definition, includeInherited);
    }

    /**
     * Same search as getNestedTypeOfKind, but over cache.getTypeMembers with fixed filter flags.
     * The base filter is 48, since clearing bit 8 from 0x30 changes nothing; 48 passes both the 16
     * and 32 gates in matchesFlags. Setting ignoreCase adds bit 1, giving 49, so parseName
     * lower-cases the simple name and picks key kind 2.
     */
    @Override
    public TypeInfo getNestedType(String name, boolean ignoreCase) {
        String emptyName = "";
        String emptyNamespace = "";
        int initialKind = 0;
        if (name == null) throw new ArgumentNullException();
        final int targetFlags = 48;
        int baseFilter = 0x30 & ~8;
        if (ignoreCase) baseFilter |= 1;
        final String[] out = { emptyName };
        final String[] ns = { emptyNamespace };
        // A qualified name limits matches to candidates whose package name equals the part before
        // the separator. With no separator, the namespace stays null and no package check runs.
        splitName(name, out, ns);
        final String matchName = out[0];
        final String qualifierNamespace = ns[0];
        final int[] ki = { initialKind };
        final boolean[] ic = { ignoreCase };
        parseName(baseFilter, out, ic, ki);
        name = out[0];
        ignoreCase = ic[0];
        final int kind = ki[0];
        final MemberCache cache = getMemberCache();
        final List<RuntimeTypeInfo> matches = cache.getTypeMembers(kind, name);
        RuntimeTypeInfo result = null;
        int i = 0;
        while (i < matches.size()) {
            RuntimeTypeInfo type;
            if (matchesFilter(type = (RuntimeTypeInfo) matches.get_Item(i), baseFilter, name, false, qualifierNamespace)) {
                if (result != null) {
                    throw new AmbiguousMatchException(ErrorMessages4.getMessage(""));
                }
                result = type;
            }
            ++i;
        }
        return result;
    }

    /**
     * Sends a type candidate through matchesFlags, with isTypeLookup true for struct or primitive
     * types and includeMethods false. When a namespace is given, the candidate's package name must
     * also equal it; a null namespaceFilter skips that check.
     */
    private static boolean matchesFilter(TypeInfo member, int filterFlags, String name, boolean ignoreCase, String namespaceFilter) {
        if (!matchesFlags(member, filterFlags, member.isStructType() || member.isPrimitive(), member.isFieldMember(), false, name, ignoreCase)) return false;
        if (namespaceFilter != null && !member.getAssemblyName().equals(namespaceFilter)) return false;
        return true;
    }

    /**
     * Calls parseNameFlags with suffix stripping disabled. The stripped-suffix result goes to a
     * throwaway array, so the caller's ignoreCase receives only whether the name was lower-cased.
     */
    private static void parseName(int bindingFlags, String[] name, boolean[] ignoreCase, int[] kind) {
        parseNameFlags(bindingFlags, name, false, new boolean[] { false }, ignoreCase, kind);
    }

    /**
     * True for array classes and for any class assignable to ArrayCopier; false otherwise, whether
     * or not rawClass is a Java interface.
     */
    @Override
    public boolean isInterfaceType() {
        if ((!this.rawClass.isArray() && !ArrayCopier.class.isAssignableFrom(this.rawClass))) {
            return false;
        }
        return true;
    }

    /**
     * Same filtering as getIndexersInternal, minus the parameter-count test. Candidates come from
     * the cache by key kind and name, must pass the flag subset test after bit 2 is toggled, and
     * face the prefix name test only when a suffix was stripped.
     */
    private PropertyInfo[] getPropertiesInternal(String name, int bindingFlags, boolean useFilter) {
        boolean ignoreCase = false;
        boolean requireIgnoreCase = false;
        int[] kind = { 0 };
        final String[] out = new String[] { name };
        final boolean[] ic = { ignoreCase };
        final boolean[] ri = { requireIgnoreCase };
        final int[] ki = { 0 };
        parseNameFlags(bindingFlags, out, useFilter, ic, ri, ki);
        name = out[0];
        ignoreCase = ic[0];
        requireIgnoreCase = ri[0];
        kind = ki;
        final List<PropertyMember> members = new List<PropertyMember>();
        final MemberCache cache = getMemberCache();
        List<PropertyMember> properties = cache.getPropertyMembers(kind[0], name);
        bindingFlags ^= 2;
        int i = 0;
        while (i < properties.size()) {
            final PropertyMember member = (PropertyMember) properties.get_Item(i);
            if ((bindingFlags & member.getMemberFlags()) == member.getMemberFlags() && (!ignoreCase || matchesName(member, name, requireIgnoreCase))) {
                members.addItem(member);
            }
            ++i;
        }
        return (PropertyInfo[])members.toArray(new PropertyInfo[0]);
    }

    /**
     * Returns every indexer whose flags fit. A null name means key kind 0 and no name test.
     */
    @Override
    public IndexerInfo[] getNestedInfos(int filterFlags) {
        return getIndexersInternal(null, filterFlags, null, false);
    }

    /**
     * Collects every nested type that passes matchesFilter; unlike getNestedTypeOfKind, it does
     * not throw on duplicates. Here the stripped-suffix result is passed as matchesFilter's
     * ignoreCase, so a stripped name matches by prefix through matchesName inside matchesFlags. A
     * null name leaves both name and namespace null and uses key kind 0.
     */
    private TypeInfo[] getNestedTypesInternal(String name, int bindingFlags, boolean useFilter) {
        boolean ignoreCase = false;
        boolean requireIgnoreCase = false;
        final String emptyName = "";
        final String emptyNamespace = "";
        int initialKind = 0;
        final String[] out = { emptyName };
        final String[] ns = { emptyNamespace };
        final boolean[] ic = { ignoreCase };
        final boolean[] ri = { requireIgnoreCase };
        final int[] ki = { initialKind };
        final int traversal = bindingFlags & ~8;
        splitName(name, out, ns);
        final String qualifierNamespace = ns[0];
        final String searchName = out[0];
        parseNameFlags(traversal, out, useFilter, ic, ri, ki);
        final int kind = ki[0];
        final String matchName = out[0];
        ignoreCase = ic[0];
        requireIgnoreCase = ri[0];
        final List<RuntimeTypeInfo> members = new List<RuntimeTypeInfo>();
        final MemberCache cache = getMemberCache();
        List<RuntimeTypeInfo> extracted = cache.getNestedTypeMembers(kind, matchName);
        int i = 0;
        while (i < extracted.size()) {
            RuntimeTypeInfo type;
            if (matchesFilter(type = (RuntimeTypeInfo) extracted.get_Item(i), traversal, matchName, ignoreCase, qualifierNamespace)) {
                members.addItem(type);
            }
            ++i;
        }
        return (TypeInfo[])members.toArray(new TypeInfo[0]);
    }

    /**
     * Unnamed lookup: every nested type that passes the flag filter.
     */
    @Override
    public TypeInfo[] getNestedTypes(int bindingFlags) {
        return getNestedTypesInternal(null, bindingFlags, false);
    }

    /**
     * Collects every member kind with no name and no parameter filter, then concatenates them in
     * this order: methods, constructors, indexers, getFieldsInternal results, properties, nested
     * types. Call convention 3 disables the attribute checks in matchesParameters.
     */
    @Override
    public MemberInfo[] getMemberInfos(int bindingFlags) {
        final MethodInfo[] methods = getMethodsInternal(null, bindingFlags, 3, null, false);
        final ConstructorInfo[] constructors = getConstructorsInternal(null, bindingFlags, 3, null, false);
        final IndexerInfo[] indexers = getIndexersInternal(null, bindingFlags, null, false);
        final EventInfo[] events = getFieldsInternal(null, bindingFlags, false);
        final PropertyInfo[] properties = getPropertiesInternal(null, bindingFlags, false);
        final TypeInfo[] extracted = getNestedTypesInternal(null, bindingFlags, false);
        final MemberInfo[] result = new MemberInfo[methods.length + constructors.length + indexers.length + events.length + properties.length + extracted.length];
        int pos = 0;
        System.arraycopy(methods, 0, result, pos, methods.length);
        pos += methods.length;
        System.arraycopy(constructors, 0, result, pos, constructors.length);
        pos += constructors.length;
        System.arraycopy(indexers, 0, result, pos, indexers.length);
        pos += indexers.length;
        System.arraycopy(events, 0, result, pos, events.length);
        pos += events.length;
        System.arraycopy(properties, 0, result, pos, properties.length);
        pos += properties.length;
        System.arraycopy(extracted, 0, result, pos, extracted.length);
        pos += extracted.length;
        return result;
    }

    /**
     * Resolves one indexer by name; when types is non-null, the candidates already have
     * types.length parameters. With no argument types, a single candidate is returned, unless
     * returnType is given and is not the same object as its getOwnerType, in which case null is
     * returned. Several candidates with no returnType throw AmbiguousMatchException. Otherwise bit
     * 65536 picks MemberResolver.selectIndexer over the binder.
     */
    @Override
    public IndexerInfo getMethodRaw(String name, int bindingFlags, Binder binder, TypeInfo returnType, TypeInfo[] types, ParameterModifier[] modifiers) {
        if (name == null) throw new ArgumentNullException();
        final IndexerInfo[] indexers = getIndexersInternal(name, bindingFlags, types, false);
        if (binder == null) binder = TypeInfo.getDefaultBinder();
        if (indexers.length == 0) return null;
        if (types == null || types.length == 0) {
            if (indexers.length == 1) {
                if (returnType != null && returnType != indexers[0].getOwnerType()) return null;
                return indexers[0];
            }
            if (returnType == null) throw new AmbiguousMatchException(ResourceText.getMessage(""));
        }
        if ((bindingFlags & 65536) == 0) return binder.selectIndexer(bindingFlags, indexers, returnType, types, modifiers);
        return MemberResolver.selectIndexer(indexers, returnType, types, modifiers);
    }

    /**
     * Package name of the wrapped class. matchesFilter compares it with the namespace part of a
     * qualified name.
     */
    @Override
    public String getAssemblyName() {
        return this.getRuntimeClass().getPackage().getName();
    }

    /**
     * Returns the getConstructorsInternal results, with no name and call convention 3.
     */
    @Override
    public ConstructorInfo[] getMethods(int bindingFlags) {
        return getConstructorsInternal(null, bindingFlags, 3, null, false);
    }

    @Override
    public PropertyInfo[] getPropertyInfos(int bindingFlags) {
        return getPropertiesInternal(null, bindingFlags, false);
    }

    /**
     * The class as passed in, so a primitive reports itself rather than its boxed class.
     */
    @Override
    public Class getRuntimeClass() {
        return this.wrappedClass;
    }

    /**
     * Picks one property by name among those whose flags fit. A later candidate replaces the
     * current one when its underlying type derives from the current one's, or when the current
     * one's type has isNestedFlag set. Two candidates with the same underlying type throw at once.
     * Two whose types both have isNestedFlag set mark the lookup as ambiguous, which throws only
     * if the final choice's type also has that flag. Example: a candidate from A, then one from B
     * where B derives from A, yields B. In the reverse order, B is also kept when B's type lacks
     * isNestedFlag.
     */
    @Override
    public PropertyInfo getPropertyInfo(String name, int bindingFlags) {
        boolean ignoreCase = false;
        int[] kind = { 0 };
        if (name == null) throw new ArgumentNullException();
        final String[] out = { name };
        final boolean[] ic = { ignoreCase };
        final int[] ki = { 0 };
        parseName(bindingFlags, out, ic, ki);
        name = out[0];
        ignoreCase = ic[0];
        kind = ki;
        final List<PropertyMember> properties = this.getMemberCache().getPropertyMembers(kind[0], name);
        PropertyInfo result = null;
        boolean ambiguous = false;
        bindingFlags ^= 2;
        for (int i = 0; i < properties.size(); ++i) {
            final PropertyMember member = (PropertyMember) properties.get_Item(i);
            if ((bindingFlags & member.getMemberFlags()) != member.getMemberFlags()) continue;
            if (result != null) {
                if (member.getUnderlyingType() == result.getUnderlyingType()) {
                    throw new AmbiguousMatchException(ErrorMessages4.getMessage(""));
                }
                if (result.getUnderlyingType().isNestedFlag() && member.getUnderlyingType().isNestedFlag()) {
                    ambiguous = true;
                }
            }
            if (result == null || member.getUnderlyingType().derivesFrom(result.getUnderlyingType()) || result.getUnderlyingType().isNestedFlag()) {
                result = member;
            }
        }
        if (ambiguous && result.getUnderlyingType().isNestedFlag()) {
            throw new AmbiguousMatchException(ResourceText.getMessage(""));
        }
        return result;
    }

    /**
     * Annotations of rawClass, so a primitive reports its boxed class's annotations.
     */
    @Override
    public Annotation[] getAnnotations() {
        return this.rawClass.getAnnotations();
    }

    /**
     * Packs class modifiers into bits: 32 for an interface, 128 for an abstract non-interface, 256
     * for final, plus an access code in the low bits. A top-level class gets 1 only when public. A
     * nested class gets 2 when public, 3 private, 4 protected, 5 otherwise. Example: a public
     * final nested class gives 256|2 = 258; a public top-level interface gives 32|1 = 33.
     */
    private int computeModifiers() {
        int inst = 0;
        final int mods = this.rawClass.getModifiers();
        if (this.rawClass.isInterface()) inst |= 32;
        if (Modifier.isAbstract(mods) && !this.rawClass.isInterface()) inst |= 128;
        if (Modifier.isFinal(mods)) inst |= 256;
        if (this.rawClass.getDeclaringClass() == null) {
            if (Modifier.isPublic(mods)) {
                inst |= 1;
            }
        }
        else {
            // Nested access codes are small integers OR'ed into the low bits, not separate flags,
            // so they overlap (3 = 2|1).
            if (Modifier.isPublic(mods)) return inst | 0x2;
            if (Modifier.isPrivate(mods)) return inst | 0x3;
            if (Modifier.isProtected(mods)) return inst | 0x4;
            return inst | 0x5;
        }
        return inst;
    }

    /**
     * Returns the getMethodsInternal results, with no name and call convention 3.
     */
    @Override
    public MethodInfo[] getConstructors(int bindingFlags) {
        return getMethodsInternal(null, bindingFlags, 3, null, false);
    }

    /**
     * Order matters: rawClass must be set before reflectedType and computeModifiers, because both
     * read it. For a primitive such as int, rawClass becomes its boxed class and reflectedType the
     * registry's wrapper of that class. Otherwise reflectedType is this instance.
     */
    public RuntimeTypeInfo(Class wrappedType) {
        super();
        this.wrappedClass = wrappedType;
        this.rawClass = (this.wrappedClass.isPrimitive() ? PrimitiveTypes.getBoxedClass(this.wrappedClass) : this.wrappedClass);
        this.reflectedType = (this.wrappedClass.isPrimitive() ? TypeRegistry.wrapType(this.rawClass) : this);
        this.modifierFlags = this.computeModifiers();
        // declaringType comes from wrappedClass, so a class with no declaring class, such as a
        // primitive, gets null.
        this.declaringType = ((this.wrappedClass.getDeclaringClass() != null) ? TypeRegistry.wrapType(this.wrappedClass.getDeclaringClass()) : null);
    }

    /**
     * Simple name of the wrapped class, so a primitive reports int rather than its boxed name.
     */
    @Override
    public String getSimpleName2() {
        return this.getRuntimeClass().getSimpleName();
    }

    /**
     * Delegates unchanged to the base implementation.
     */
    @Override
    public TypeInfo[] getGenericArguments() {
        return super.getGenericArguments();
    }

    /**
     * Runs one member through a sequence of gates. Type lookups need bit 16; other lookups need
     * bit 32. A member counts as inherited when its underlying type differs from its base type
     * definition, and bit 2 rejects inherited members. For a bitness other than 32 or 128, method
     * lookups need bit 8 (and, for inherited members, bit 64), while other lookups need bit 4.
     * Finally, the prefix name test runs if ignoreCase is set, with bit 1 selecting lower-cased
     * comparison.
     */
    private static boolean matchesFlags(MemberInfo member, int flags, boolean isTypeLookup, boolean isFieldLookup, boolean includeMethods, String name, boolean ignoreCase) {
        if (isTypeLookup) {
            if ((flags & 16) == 0) {
                return false;
            }
        }
        else if ((flags & 32) == 0) {
            return false;
        }
        // For a RuntimeTypeInfo, getBaseTypeDef returns getUnderlyingType, so this is false unless
        // a subclass overrides one of them.
        final boolean isInherited = member.getUnderlyingType() != member.getBaseTypeDef();
        if ((flags & 2) != 0 && isInherited) return false;
        if (member.getBitness() != 32 && member.getBitness() != 128) {
            if (includeMethods) {
                if ((flags & 64) == 0 && isInherited) return false;
                if ((flags & 8) == 0) return false;
            }
            else if ((flags & 4) == 0) return false;
        }
        if (ignoreCase && !matchesName(member, name, (flags & 1) != 0)) return false;
        // Extra rule for inherited field lookups when bit 2 is clear: the member must be a
        // MethodInfo that is inherited or special, otherwise it is rejected.
        if ((flags & 2) == 0 && isInherited && isFieldLookup && (flags & 32) != 0 && !includeMethods && (flags & 4) != 0) {
            final MethodInfo method;
            if ((method = TypeRegistry.castTo(member, MethodInfo.class)) == null) return false;
            if (!method.isInherited() && !method.isSpecial()) return false; 
        }
        return true;
    }

    /**
     * Returns the enclosing class wrapper, or null for a top-level class.
     */
    @Override
    public TypeInfo getUnderlyingType() {
        return this.declaringType;
    }

    /**
     * Same value as getUnderlyingType, which keeps isInherited false in matchesFlags for these
     * types.
     */
    @Override
    public TypeInfo getBaseTypeDef() {
        return this.getUnderlyingType();
    }

    // Lower-cases the name when bit 1 of the flags is set; when the suffix is allowed and present,
    // drops the name's last character and marks the lookup as a prefix match.
    private static void parseNameFlags(int bindingFlags, String[] name, boolean ignoreCase, boolean[] removedSuffixFlag, boolean[] effectiveIgnoreCase, int[] kind) {
        // Both output flags are reset first, so any values the caller left in them are ignored.
        removedSuffixFlag[0] = false;
        effectiveIgnoreCase[0] = false;
        // Key kinds handed to MemberCache: 2 for a lower-cased name, 1 for a name as given, 0 for
        // a prefix match or no name.
        if (name[0] != null) {
            if ((bindingFlags & 1) != 0) {
                name[0] = StringHelper.toLowerCaseIn(name[0], CultureComparer.getInvariant());
                effectiveIgnoreCase[0] = true;
                kind[0] = 2;
            }
            else {
                kind[0] = 1;
            }
            // The strip applies only when the caller allows it (useFilter in the collectors). Kind
            // 0 then overrides the earlier kind, and callers run matchesName on each candidate.
            if (ignoreCase && StringHelper.endsWithMode(name[0], "", (short)4)) {
                name[0] = StringHelper.substringRange(name[0], 0, name[0].length() - 1);
                removedSuffixFlag[0] = true;
                kind[0] = 0;
            }
        }
        else {
            // A null name yields kind 0 with both flags false, so no name test runs downstream.
            kind[0] = 0;
        }
    }

    /**
     * Collects EventMember entries from getEventMembers using the same name normalization, bit-2
     * toggle and flag subset test as the other collectors. The prefix test runs only after a
     * suffix strip.
     */
    private EventInfo[] getFieldsInternal(String name, int bindingFlags, boolean useFilter) {
        boolean ignoreCase = false;
        boolean requireIgnoreCase = false;
        int[] kind = { 0 };
        final String[] out = new String[] { name };
        final boolean[] ic = { ignoreCase };
        final boolean[] ri = { requireIgnoreCase };
        final int[] ki = { 0 };
        parseNameFlags(bindingFlags, out, useFilter, ic, ri, ki);
        name = out[0];
        ignoreCase = ic[0];
        requireIgnoreCase = ri[0];
        kind = ki;
        final List<EventMember> members = new List<EventMember>();
        final MemberCache cache = getMemberCache();
        List<EventMember> events = cache.getEventMembers(kind[0], name);
        bindingFlags ^= 2;
        int i = 0;
        while (i < events.size()) {
            final EventMember member = (EventMember) events.get_Item(i);
            if ((bindingFlags & member.getMemberFlags()) == member.getMemberFlags() && (!ignoreCase || matchesName(member, name, requireIgnoreCase))) {
                members.addItem(member);
            }
            ++i;
        }
        return (EventInfo[])members.toArray(new EventInfo[0]);
    }

    // Splits a qualified name at the last separator into its namespace and simple name parts.
    private static void splitName(String name, String[] simpleName, String[] namespace) {
        // Both outputs start null, so a null name leaves both null and the later namespace check
        // is skipped.
        simpleName[0] = null;
        namespace[0] = null;
        if (name == null) return;
        final int idx = StringHelper.lastIndexOfMode(name, "", (short)4);
        // With a separator at idx, the namespace is the text before it and the simple name is the
        // text after it; if nothing follows, the simple name becomes empty rather than null. len
        // counts the characters after the separator: a 10-character name with idx 4 gives 10 - 4 -
        // 1 = 5.
        if (idx != -1) {
            namespace[0] = StringHelper.substringRange(name, 0, idx);
            final int len;
            simpleName[0] = (((len = name.length() - namespace[0].length() - 1) != 0) ? StringHelper.substringRange(name, idx + 1, len) : "");
        }
        else {
            simpleName[0] = name;
        }
    }

    /**
     * True when PrimitiveTypes.getUnboxedType returns a non-null result for rawClass.
     */
    @Override
    public boolean isConstructed() {
        if (PrimitiveTypes.getUnboxedType(this.rawClass) != null) {
            return true;
        }
        return false;
    }

    /**
     * Created lazily and keyed by rawClass, so a primitive searches its boxed class's members.
     */
    private MemberCache getMemberCache() {
        if (this.memberCache == null) {
            this.memberCache = new MemberCache(this.rawClass);
        }
        return this.memberCache;
    }

    /**
     * Returns reflectedType: this instance, or for a primitive the wrapper of its boxed class.
     * isSubclassOf and getCustomAttributesOf reduce their arguments this way.
     */
    @Override
    public TypeInfo getTypeDefinition() {
        return this.reflectedType;
    }

    /**
     * Same normalization and flag subset filter as the other collectors, plus matchesParameters
     * against callConvention and types. The name test runs last, and only after a suffix strip.
     */
    private MethodInfo[] getMethodsInternal(String name, int bindingFlags, int callConvention, TypeInfo[] types, boolean useFilter) {
        boolean requireIgnoreCase;
        final boolean ignoreCase = requireIgnoreCase = false;
        int[] kind = { 0 };
        final String[] out = new String[] { name };
        final boolean[] ic = { ignoreCase };
        final boolean[] ri = { requireIgnoreCase };
        final int[] ki = { 0 };
        parseNameFlags(bindingFlags, out, useFilter, ic, ri, ki);
        name = out[0];
        final boolean ignoreCase2 = ic[0];
        requireIgnoreCase = ri[0];
        kind = ki;
        final List<MethodMember> members = new List<MethodMember>();
        final MemberCache cache = getMemberCache();
        List<MethodMember> methods = cache.getMethodMembers(kind[0], name);
        bindingFlags ^= 2;
        int i = 0;
        while (i < methods.size()) {
            final MethodMember member = (MethodMember) methods.get_Item(i);
            if ((bindingFlags & member.getMemberFlags()) == member.getMemberFlags() && matchesParameters(member, bindingFlags, callConvention, types) && (!ignoreCase2 || matchesName(member, name, requireIgnoreCase))) {
                members.addItem(member);
            }
            ++i;
        }
        return (MethodInfo[])members.toArray(new MethodInfo[0]);
    }

    /**
     * Counts array dimensions by walking component types; int[][] goes to int[] and then int,
     * giving 2. A non-array class throws ArgumentException.
     */
    @Override
    public int getGenericParameterCount() {
        if (this.rawClass.isArray()) {
            int count = 0;
            Class componentType = this.rawClass;
            Class componentClass = componentType;
            while (componentType.isArray()) {
                componentType = componentClass.getComponentType();
                ++count;
                componentClass = componentType;
            }
            return count;
        }
        throw new ArgumentException();
    }

    /**
     * When callConvention has either low bit set, as with 3, the attribute checks are skipped. A
     * null types array accepts any parameter list. When the counts differ, the member passes only
     * if inst has a bit of 0x3300 set and the length check below comes out false. When the counts
     * match and inst has 0x10000 but not 0x100, each non-null entry of types must be the same
     * object as its parameter's type, and null entries match anything.
     */
    private static boolean matchesParameters(MethodBase member, int inst, int callConvention, TypeInfo[] types) {
        if ((callConvention & 0x3) == 0x0) {
            if ((callConvention & 0x2) != 0x0 && (member.getAttributes() & 0x2) == 0x0) return false;
            if ((callConvention & 0x1) != 0x0 && (member.getAttributes() & 0x1) == 0x0) return false;
        }
        if (types == null) return true;
        final ParameterInfo[] param = member.getParameters();
        if (types.length != param.length) {
            if ((inst & 0x3300) == 0x0) return false;
            // For extra arguments, the check holds when the member's attributes lack bit 2. For
            // fewer arguments, it holds unless inst has 0x40000 and the first unmatched parameter
            // is optional. Example: two arguments for three parameters, with inst including
            // 0x40000 and the third parameter optional, makes check false, so the member passes.
            final boolean check = (types.length > param.length) ? ((member.getAttributes() & 0x2) == 0x0) : ((inst & 0x40000) == 0x0 || !param[types.length].isOptional());
            if (check) {
                if (param.length != 0) {
                    if (types.length < param.length - 1) return false;
                    if (!param[param.length - 1].getParameterType().isInterface()) return false;
                }
                return false;
            }
        }
        else {
            if ((inst & 0x10000) != 0x0 && (inst & 0x100) == 0x0) {
                for (int i = 0; i < param.length; ++i) {
                    if (types[i] != null && param[i].getParameterType() != types[i]) return false;
                }
            }
        }
        return true;
    }

    /**
     * Wrapper of rawClass's superclass, or null when Class.getSuperclass returns null, as for
     * Object or an interface.
     */
    @Override
    public TypeInfo getBaseType() {
        if (this.rawClass.getSuperclass() != null) {
            return TypeRegistry.wrapType(this.rawClass.getSuperclass());
        }
        return null;
    }

    /**
     * Unnamed getFieldsInternal lookup.
     */
    @Override
    public EventInfo[] getEventsOf(int bindingFlags) {
        return getFieldsInternal(null, bindingFlags, false);
    }

    /**
     * Exactly-one lookup over getEventMembers with no prefix stripping; the cache is asked with
     * the normalized name and its key kind. More than one candidate whose flags fit throws
     * AmbiguousMatchException; none gives null.
     */
    @Override
    public EventInfo getField(String name, int bindingFlags) {
        boolean ignoreCase = false;
        int[] kind = { 0 };
        if (name == null) throw new ArgumentNullException();
        final String[] out = { name };
        final boolean[] ic = { ignoreCase };
        final int[] ki = { 0 };
        parseName(bindingFlags, out, ic, ki);
        name = out[0];
        ignoreCase = ic[0];
        kind = ki;
        final List<EventMember> fields = this.getMemberCache().getEventMembers(kind[0], name);
        EventMember result = null;
        bindingFlags ^= 2;
        for (int i = 0; i < fields.size(); ++i) {
            final EventMember member = (EventMember) fields.get_Item(i);
            if ((bindingFlags & member.getMemberFlags()) == member.getMemberFlags()) {
                if (result != null) {
                    throw new AmbiguousMatchException(ErrorMessages4.getMessage(""));
                }
                result = member;
            }
        }
        return result;
    }

    /**
     * True when any of the three base-class checks passes.
     */
    @Override
    public boolean isGenericType() {
        if (super.isInterface() || super.isSpecialType() || super.isNotAbstractOrValue()) {
            return true;
        }
        return false;
    }

    /**
     * Member invocation is not supported; every call throws NotSupportedException.
     */
    @Override
    public Object invokeMember(String name, int invokeAttr, Binder binder, Object target, Object[] args, ParameterModifier[] modifiers, CultureInfoHolder culture, String[] namedParameters) {
        throw new NotSupportedException();
    }

    /**
     * Component type wrapper for arrays, null otherwise. The enclosing class is reported by
     * getUnderlyingType instead.
     */
    @Override
    public TypeInfo getDeclaringType() {
        if (this.rawClass.isArray()) {
            return TypeRegistry.wrapType(this.rawClass.getComponentType());
        }
        return null;
    }

    /**
     * Name of the wrapped class as given by Class.getName.
     */
    @Override
    public String getFullNameText() {
        return this.getRuntimeClass().getName();
    }

    /**
     * True when rawClass declares type parameters.
     */
    @Override
    public boolean isRuntimeHidden() {
        if (this.rawClass.getTypeParameters().length > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns AssemblyRef.getInstance() regardless of this type's class.
     */
    @Override
    public AssemblyRef getAssemblyRef() {
        return AssemblyRef.getInstance();
    }

    /**
     * Mirrors getMethodsInternal over getConstructorMembers: the flag subset test after toggling
     * bit 2, then matchesParameters, then the prefix name test only after a suffix strip.
     */
    private ConstructorInfo[] getConstructorsInternal(String name, int bindingFlags, int callConvention, TypeInfo[] types, boolean useFilter) {
        boolean ignoreCase = false;
        boolean requireIgnoreCase = false;
        int[] kind = { 0 };
        final String[] out = new String[] { name };
        final boolean[] ic = { ignoreCase };
        final boolean[] ri = { requireIgnoreCase };
        final int[] ki = { 0 };
        parseNameFlags(bindingFlags, out, useFilter, ic, ri, ki);
        name = out[0];
        ignoreCase = ic[0];
        requireIgnoreCase = ri[0];
        kind = ki;
        final List<ConstructorMember> members = new List<ConstructorMember>();
        final MemberCache cache = getMemberCache();
        List<ConstructorMember> constructors = cache.getConstructorMembers(kind[0], name);
        bindingFlags ^= 2;
        int i = 0;
        while (i < constructors.size()) {
            final ConstructorMember member = (ConstructorMember) constructors.get_Item(i);
            if ((bindingFlags & member.getMemberFlags()) == member.getMemberFlags() && matchesParameters(member, bindingFlags, callConvention, types) && (!ignoreCase || matchesName(member, name, requireIgnoreCase))) {
                members.addItem(member);
            }
            ++i;
        }
        return (ConstructorInfo[])members.toArray(new ConstructorInfo[0]);
    }

    /**
     * Builds a flag set: 16 when public, else 32. Static adds 2, then 72 (64|8) with nonCase or 4
     * without. Instance adds 8 with nonCase or 4 without. Examples: (true, true, true) gives
     * 16|2|72 = 90, and (false, false, false) gives 32|4 = 36.
     */
    public static int makeBindingFlags(boolean isPublic, boolean isStatic, boolean nonCase) {
        int bindingFlags = isPublic ? 16 : 32;
        if (isStatic) {
            bindingFlags |= 2;
            if (nonCase) {
                bindingFlags |= 72;
            }
            else {
                bindingFlags |= 4;
            }
        }
        else if (nonCase) {
            bindingFlags |= 8;
        }
        else {
            bindingFlags |= 4;
        }
        return bindingFlags;
    }
}
