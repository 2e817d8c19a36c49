package com.zennonex.com.spire.doc.packages;

/** Chooses one member from several that match a lookup by name. */
public abstract class Binder {

    /** The method or constructor whose parameters fit the argument types best, or null when none fits. */
    public abstract MethodBase selectMethod(int bindingFlags, MethodBase[] candidates, TypeInfo[] types, ParameterModifier[] modifiers);

    /** The indexer whose value type and index types fit best, or null when none fits. */
    public abstract IndexerInfo selectIndexer(int bindingFlags, IndexerInfo[] candidates, TypeInfo returnType, TypeInfo[] indexes, ParameterModifier[] modifiers);
}
