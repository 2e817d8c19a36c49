package com.zennonex.com.spire.doc.packages;

/** Turns prefixed names into qualified names. */
public final class NameResolver {

    private NameResolver() {
    }

    /** The name with its prefix replaced by the namespace the scope binds it to; unprefixed names have none. */
    public static QualifiedName resolve(String name, Scope scope) {
        // Only the first colon splits, so "a:b:c" gives prefix "a" and local name "b:c".
        int colon = name.indexOf(':');
        if (colon < 0) {
            return new QualifiedName(name, "");
        }
        String prefix = name.substring(0, colon);
        // A prefix with no scope or no binding throws rather than falling back to no namespace.
        String namespace = scope == null ? null : scope.lookupNamespace(prefix);
        if (namespace == null) {
            throw new ResolverException(prefix);
        }
        return new QualifiedName(name.substring(colon + 1), namespace);
    }
}
