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
        // getEntries and getFontBytesMap return the same live map, so a change made through either
        // changes the cache.
        return fontBytes;
    }

    /** Same as {@link #getEntries()}. */
    public Map<Object, Object> getFontBytesMap() {
        return fontBytes;
    }

    /** True when a font object is cached under {@code key}. */
    public boolean contains(Object key) {
        // contains, get and put use only the font object map, never the font bytes.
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

    /** The fonts this document registers of its own (such as its embedded fonts), by family name. */
    private final Map<String, Object> familyData = new HashMap<String, Object>();
    /**
     * This is a Hashtable, so neither an alias nor a family name may be null here.
     */
    private final java.util.Hashtable<String, String> fontAliases = new java.util.Hashtable<String, String>();

    /**
     * Registers a font of the document under its family name, and the name it is known by in the
     * document as an alias of it; a family already registered is kept.
     */
    public void registerExternalFont(String srcFamilyName, String actualFamilyName, Object font) {
        // The first font registered for a family wins, and a later one is ignored together with
        // its alias. An alias already present is not repointed.
        if (!familyData.containsKey(actualFamilyName)) {
            familyData.put(actualFamilyName, font);
            if (!fontAliases.containsKey(srcFamilyName)) {
                fontAliases.put(srcFamilyName, actualFamilyName);
            }
        }
    }

    /** The font registered under the family name, or null. */
    public Object getFamilyData(String familyName) {
        return familyData.get(familyName);
    }

    /** The names the document's fonts are known by, to their family names. */
    public java.util.Hashtable<String, String> getFontAliases() {
        return fontAliases;
    }
}
