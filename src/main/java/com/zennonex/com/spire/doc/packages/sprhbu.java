package com.zennonex.com.spire.doc.packages;

/** The current thread's settings: its culture for formatting numbers. */
public final class sprhbu {
    /**
     * Each thread gets its own settings, so setting the culture on one thread leaves the others as
     * they were.
     */
    private static final ThreadLocal<sprhbu> CURRENT = ThreadLocal.withInitial(sprhbu::new);

    private sprhbu() {
    }

    /**
     * The culture starts from the JVM's default locale at the time the thread first asks for its
     * settings.
     */
    private sprnkv culture = sprnkv.spr___27120(java.util.Locale.getDefault().toLanguageTag());

    /** The settings of the current thread. */
    public static sprhbu spr_〨_77() {
        return CURRENT.get();
    }

    /** The culture. */
    public sprnkv spr_〨_6() {
        return culture;
    }

    /** Sets the culture. */
    public void spr___17636(sprnkv culture) {
        this.culture = culture;
    }
}
