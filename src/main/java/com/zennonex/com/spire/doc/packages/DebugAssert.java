package com.zennonex.com.spire.doc.packages;

/** Debug checks of layout invariants: they fail only when assertions are enabled (java -ea). */
public final class DebugAssert {
    private DebugAssert() {
    }

    /**
     * The caller evaluates the condition even when assertions are off; only the failure is
     * skipped.
     */
    public static void check(boolean condition) {
        assert condition;
    }

    public static void checkWithMessage(boolean condition, String message) {
        assert condition : message;
    }
}
