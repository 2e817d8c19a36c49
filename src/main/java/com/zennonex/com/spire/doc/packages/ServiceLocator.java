package com.zennonex.com.spire.doc.packages;

/** Finds the services that parts of the library provide to each other, such as font loading. */
public final class ServiceLocator {
    /** Loads a font program from its bytes. */
    public interface FontService {
        FontFileData loadFontFile(Object key, BytesSource source);
    }

    /**
     * The only instance, because the constructor is private.
     */
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    /**
     * Volatile, so a service set on one thread is seen by the others. The getters read each field
     * once, so the null check and the return use the same value.
     */
    private volatile FontService fontService;
    private volatile ChartPartSource partSource;

    private ServiceLocator() {
    }

    public static ServiceLocator instance() {
        return INSTANCE;
    }

    /** Sets the font service that font programs are loaded with. */
    public void setFontService(FontService service) {
        this.fontService = service;
    }

    /**
     * Throws instead of returning null, so a missing registration fails at the lookup and not
     * later.
     */
    public FontService fontService() {
        FontService service = fontService;
        if (service == null) {
            throw new IllegalStateException("No font service is registered.");
        }
        return service;
    }

    /** Sets the source the XML of chart parts is read from. */
    public void setPartSource(ChartPartSource source) {
        this.partSource = source;
    }

    /** The source the XML of chart parts is read from. */
    public ChartPartSource getPartSource() {
        ChartPartSource source = partSource;
        if (source == null) {
            throw new IllegalStateException("No part source is registered.");
        }
        return source;
    }

    /** The registered part source, or null when none is. */
    ChartPartSource partSourceOrNull() {
        // For callers that can go on without a part source; getPartSource throws instead.
        return partSource;
    }
}
