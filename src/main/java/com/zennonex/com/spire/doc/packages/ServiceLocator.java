package com.zennonex.com.spire.doc.packages;

/** Finds the services that parts of the library provide to each other, such as font loading. */
public final class ServiceLocator {
    /** Loads a font program from its bytes. */
    public interface FontService {
        FontFileData loadFontFile(Object key, BytesSource source);
    }

    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private volatile FontService fontService;

    private ServiceLocator() {
    }

    public static ServiceLocator instance() {
        return INSTANCE;
    }

    /** Sets the font service that font programs are loaded with. */
    public void setFontService(FontService service) {
        this.fontService = service;
    }

    public FontService fontService() {
        FontService service = fontService;
        if (service == null) {
            throw new IllegalStateException("No font service is registered.");
        }
        return service;
    }
}
