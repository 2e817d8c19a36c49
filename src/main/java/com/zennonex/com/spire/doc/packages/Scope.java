package com.zennonex.com.spire.doc.packages;

/** The scope a token opens: its kind, and whether it opens one at all. */
public class Scope {
    private final ScopeKind scopeKind;
    private final boolean scoped;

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
}
