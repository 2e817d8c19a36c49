/*
 * Picks one method or indexer from candidates for the given argument types. Each candidate's
 * parameter types become runtime classes, and the candidates whose parameters accept the arguments
 * are kept; primitives are compared as their boxed classes. mostSpecific then narrows the
 * survivors to one. When nothing fits the result is null, and when the scan ends on a tie an
 * AmbiguousMatchException is thrown.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The binder used when a lookup names none: a candidate fits when each argument type can be assigned
 * to its parameter; of several that fit, the one whose parameters are all at least as specific wins.
 */
public class DefaultBinder extends Binder {

    @Override
    public MethodBase selectMethod(int bindingFlags, MethodBase[] candidates, TypeInfo[] types, ParameterModifier[] modifiers) {
        List<MethodBase> fits = new ArrayList<MethodBase>();
        for (MethodBase candidate : candidates) {
            if (fits(parameterClasses(candidate.getParameters()), types)) {
                fits.add(candidate);
            }
        }
        if (fits.isEmpty()) {
            return null;
        }
        return mostSpecific(fits, m -> parameterClasses(m.getParameters()));
    }

    @Override
    public IndexerInfo selectIndexer(int bindingFlags, IndexerInfo[] candidates, TypeInfo returnType, TypeInfo[] indexes, ParameterModifier[] modifiers) {
        List<IndexerInfo> fits = new ArrayList<IndexerInfo>();
        for (IndexerInfo candidate : candidates) {
            // With a return type given, a candidate is skipped unless the return type's class is
            // assignable from the class of the candidate's owner type. A null return type skips
            // this check.
            if (returnType != null && !returnType.getRuntimeClass().isAssignableFrom(candidate.getOwnerType().getRuntimeClass())) {
                continue;
            }
            // Null indexes accept an indexer with any parameter list.
            if (indexes == null || fits(parameterClasses(candidate.getParameterList()), indexes)) {
                fits.add(candidate);
            }
        }
        if (fits.isEmpty()) {
            return null;
        }
        return mostSpecific(fits, p -> parameterClasses(p.getParameterList()));
    }

    static Class<?>[] parameterClasses(ParameterInfo[] parameters) {
        Class<?>[] result = new Class<?>[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            result[i] = parameters[i].getParameterType().getRuntimeClass();
        }
        return result;
    }

    private static boolean fits(Class<?>[] parameters, TypeInfo[] types) {
        // Null types match every candidate, whatever its parameter count. A null entry inside
        // types matches any parameter at that position.
        if (types == null) {
            return true;
        }
        if (parameters.length != types.length) {
            return false;
        }
        for (int i = 0; i < parameters.length; i++) {
            if (types[i] == null) {
                continue;
            }
            // Boxing both sides lets an int argument fit an Integer parameter and the reverse. An
            // int also fits a Number parameter, because Integer is a Number.
            Class<?> arg = PrimitiveTypes.getBoxedClass(types[i].getRuntimeClass());
            if (!PrimitiveTypes.getBoxedClass(parameters[i]).isAssignableFrom(arg)) {
                return false;
            }
        }
        return true;
    }

    /**
     * best starts as the first fit, and each later fit replaces it only when strictly more
     * specific, which also clears any earlier tie. Equal or incomparable pairs set the tie flag.
     * For example, with the fits (Object), (String), (CharSequence): String replaces Object, and
     * CharSequence is not at least as specific as String, so String stays and no tie is raised.
     */
    private static <T> T mostSpecific(List<T> fits, java.util.function.Function<T, Class<?>[]> params) {
        T best = fits.get(0);
        boolean ambiguous = false;
        for (int i = 1; i < fits.size(); i++) {
            T other = fits.get(i);
            boolean otherAtLeast = atLeastAsSpecific(params.apply(other), params.apply(best));
            boolean bestAtLeast = atLeastAsSpecific(params.apply(best), params.apply(other));
            if (otherAtLeast && !bestAtLeast) {
                best = other;
                ambiguous = false;
            } else if (otherAtLeast == bestAtLeast) {
                ambiguous = true;
            }
        }
        if (ambiguous) {
            throw new AmbiguousMatchException("More than one member matches the argument types.");
        }
        return best;
    }

    /**
     * a counts as at least as specific as b when each class of a, boxed, can be assigned to the
     * boxed class of b at the same index. The loop runs over the length of a.
     */
    private static boolean atLeastAsSpecific(Class<?>[] a, Class<?>[] b) {
        for (int i = 0; i < a.length; i++) {
            if (!PrimitiveTypes.getBoxedClass(b[i]).isAssignableFrom(PrimitiveTypes.getBoxedClass(a[i]))) {
                return false;
            }
        }
        return true;
    }
}
