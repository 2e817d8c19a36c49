package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** A cache of fonts shared by a document: loaded font objects and font file bytes, by their key. */
public class FontCache {

    private final Map<Object, Object> fonts = new HashMap<Object, Object>();
    private final Map<Object, Object> fontBytes = new HashMap<Object, Object>();

    public FontCache() {
    }

    /** The font file bytes, by font. */
    public Map<Object, Object> getEntries() {
        return fontBytes;
    }

    /** Same as {@link #getEntries()}. */
    public Map<Object, Object> getFontBytesMap() {
        return fontBytes;
    }

    /** True when a font object is cached under {@code key}. */
    public boolean contains(Object key) {
        return fonts.containsKey(key);
    }

    /** The font object cached under {@code key}, or null. */
    public Object get(Object key) {
        return fonts.get(key);
    }

    public void put(Object key, Object font) {
        fonts.put(key, font);
    }

    public void clear() {
        fonts.clear();
        fontBytes.clear();
    }
}
