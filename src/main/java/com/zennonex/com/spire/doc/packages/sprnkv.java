package com.zennonex.com.spire.doc.packages;

import java.util.Locale;

/** A culture: the conventions of a language and region for numbers and text. */
public final class sprnkv {
    /**
     * Locale.ROOT stands for the invariant culture.
     */
    private static final sprnkv INVARIANT = new sprnkv(Locale.ROOT);

    private final Locale locale;

    private sprnkv(Locale locale) {
        this.locale = locale;
    }

    /** The invariant culture. */
    public static sprnkv spr____547() {
        return INVARIANT;
    }

    /** The culture of the name, such as "en-US"; the empty name is the invariant culture. */
    public static sprnkv spr___27120(String name) {
        // Null is treated like the empty name. An ill-formed tag does not throw;
        // Locale.forLanguageTag keeps what it can parse.
        return name == null || name.isEmpty() ? INVARIANT : new sprnkv(Locale.forLanguageTag(name));
    }

    public Locale getLocale() {
        return locale;
    }

    @Override
    public String toString() {
        // The invariant culture prints as "und", not as the empty name it is made from.
        return locale.toLanguageTag();
    }
}
