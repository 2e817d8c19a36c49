package com.zennonex.com.spire.doc.packages;

import java.util.Arrays;

/** Exact member matching used by the runtime type descriptions. */
public final class MemberResolver {

    private MemberResolver() {
    }

    /** Whether both members take the same parameter types. */
    public static boolean isSameSignature(MethodBase a, MethodBase b) {
        // Parameter classes are compared in order; names and return types play no part.
        return Arrays.equals(DefaultBinder.parameterClasses(a.getParameters()), DefaultBinder.parameterClasses(b.getParameters()));
    }

    /** Of the first count candidates, the one declared by the most derived type. */
    public static MethodBase copyArray(MethodBase[] candidates, int count) {
        // Depth counts the class chain up to Object: Object is 1, a direct subclass 2. With count
        // 0 the result is null.
        MethodBase best = null;
        int bestDepth = -1;
        for (int i = 0; i < count; i++) {
            int depth = depth(((TypeInfo) candidates[i].getUnderlyingType()).getRuntimeClass());
            if (depth > bestDepth) {
                best = candidates[i];
                bestDepth = depth;
            } else if (depth == bestDepth) {
                // A tie throws at once, even when a deeper candidate comes later in the array.
                throw new AmbiguousMatchException("More than one member matches.");
            }
        }
        return best;
    }

    /** The candidate whose parameter types are exactly the given types, or null. */
    public static MethodBase selectConstructor(MethodBase[] candidates, TypeInfo[] types, ParameterModifier[] modifiers) {
        Class<?>[] wanted = classes(types);
        // The first candidate in array order with an exact match wins; no conversions are tried.
        for (MethodBase candidate : candidates) {
            if (Arrays.equals(DefaultBinder.parameterClasses(candidate.getParameters()), wanted)) {
                return candidate;
            }
        }
        return null;
    }

    /** The indexer whose value type and index types are exactly the given ones, or null. */
    public static IndexerInfo selectIndexer(IndexerInfo[] candidates, TypeInfo returnType, TypeInfo[] types, ParameterModifier[] modifiers) {
        // A null types array matches any index types, and a null return type any value type.
        Class<?>[] wanted = types == null ? null : classes(types);
        for (IndexerInfo candidate : candidates) {
            if (returnType != null && candidate.getOwnerType().getRuntimeClass() != returnType.getRuntimeClass()) {
                continue;
            }
            if (wanted == null || Arrays.equals(DefaultBinder.parameterClasses(candidate.getParameterList()), wanted)) {
                return candidate;
            }
        }
        return null;
    }

    private static Class<?>[] classes(TypeInfo[] types) {
        Class<?>[] result = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) {
            // A null type stays null, so that position only equals a null entry.
            result[i] = types[i] == null ? null : types[i].getRuntimeClass();
        }
        return result;
    }

    private static int depth(Class<?> c) {
        int depth = 0;
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            depth++;
        }
        return depth;
    }
}
