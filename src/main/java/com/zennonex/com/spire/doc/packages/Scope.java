package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** The scope a token opens: its kind, and whether it opens one at all. */
public class Scope {
    private final ScopeKind scopeKind;
    private final boolean scoped;
    /**
     * Each scope has its own map, and lookup does not consult enclosing scopes.
     */
    private final Map<String, String> namespaces = new HashMap<>();

    public Scope(ScopeKind scopeKind, boolean scoped) {
        this.scopeKind = scopeKind;
        this.scoped = scoped;
    }

    public ScopeKind getScopeKind() {
        return scopeKind;
    }

    public boolean isScoped() {
        return scoped;
    }

    /** Binds the prefix to the namespace URI in this scope. */
    public void addNamespace(String prefix, String namespace) {
        // A second binding of the same prefix replaces the first; HashMap also accepts a null
        // prefix.
        namespaces.put(prefix, namespace);
    }

    /** The namespace URI the prefix is bound to, or null. */
    public String lookupNamespace(String prefix) {
        return namespaces.get(prefix);
    }
}
