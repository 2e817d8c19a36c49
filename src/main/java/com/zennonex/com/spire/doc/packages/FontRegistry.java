/*
 * Keeps an index of installed font files and turns a requested family name and style into loaded
 * FontData. At class load a shared instance is created, the system font source is scanned into
 * systemFontInfos, and that list is indexed by family and alternate names in static
 * case-insensitive maps. findFontByName tries a series of name variants: the name as given, then
 * trimmed without leading '@', then a static alias table, then a classifier mapping, then the text
 * before the last space, then a fallback name. Each attempt goes through findFont, which caches
 * per-instance FontFamily objects built by getFamily. getFamily merges a shared, lock-guarded
 * build from system fonts with a build from the optional custom source, choosing one font per
 * style. Callers can also seed the per-instance cache with raw bytes or external font objects,
 * which rebuildAliasFonts loads later.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Resolves font families by name from the system and custom font sources,
 * using family names, alternate names, known aliases and a default fallback.
 */
public class FontRegistry extends FontProvider {
    /**
     * Name looked up by the last fallback step of findFontByName.
     */
    private static final String defaultPrefix = "";
    /**
     * Shared registry assigned in the static initializer and returned by getInstance.
     */
    private static FontRegistry instance;
    private static final String emptyText = "";
    /**
     * System font source scanned once at class load; resetToDefaults hands it to clearFamilies.
     */
    private static SystemFontSource defaultFontSource;
    /**
     * System FontFileInfo entries keyed case-insensitively by each alternate name;
     * getFontInfosByFamily reads it only when the family-name index has no entry.
     */
    private static TreeMap<String, List<FontFileInfo>> fontInfosByAlias = new TreeMap<String, List<FontFileInfo>>(
            String.CASE_INSENSITIVE_ORDER);
    /**
     * System FontFileInfo entries keyed case-insensitively by each family name; one file can sit
     * under several keys, and one key holds every file that declares it, for example the regular
     * and bold files of a family.
     */
    private static TreeMap<String, List<FontFileInfo>> fontInfosByFamily = new TreeMap<String, List<FontFileInfo>>(
            String.CASE_INSENSITIVE_ORDER);
    /**
     * Public, case-insensitive map from a requested name to a substitute name that findFontByName
     * tries; the static block fills it with a platform-dependent set, and a later put with an
     * equal key replaces the earlier value.
     */
    public static TreeMap<String, String> knownFamilyAliases = new TreeMap<String, String>(
            String.CASE_INSENSITIVE_ORDER);
    public final static String emptyName = "";
    /**
     * Family used by getDefaultFont; setDefaultFamilyName keeps it non-null by storing emptyName
     * in place of null.
     */
    private String defaultFamilyName = emptyName;
    private final static String emptyKey = "";
    /**
     * findFontByName switches on this table's indexOf result: indices 0 to 4 pick fixed substitute
     * names, and any other result takes the default branch.
     */
    private static final KeywordTable familyNameClassifier;
    /**
     * Per-instance, case-insensitive cache of families by requested name; findFont fills it on
     * lookups, the register methods seed it with pending entries, and clearFamilies and clearAll
     * empty it.
     */
    private TreeMap<String, FontFamily> familyCache;
    /**
     * True from the private constructor; only the boolean constructor can turn it off, which
     * disables the last fallback step of findFontByName.
     */
    private boolean fallbackEnabled;
    /**
     * Every FontFileInfo from the system source, loaded once in the static block; findAnyFont
     * scans it before custom fonts.
     */
    private static ArrayList systemFontInfos;
    /**
     * Global switch that, together with fallbackEnabled, gates the fallback lookup at the end of
     * findFontByName.
     */
    public static boolean useDefaultFallback = true;
    /**
     * When set, findFontByName returns the fallback lookup's result from inside the fallback
     * branch.
     */
    public static boolean preferEmptyFallback = false;
    /**
     * Lazily scanned FontFileInfo list of the custom source; every change to that source sets it
     * to null so getFontInfos rescans on its next call.
     */
    private volatile ArrayList customFontInfos;
    /**
     * Families built from the system index, shared by all instances; entries are created under
     * lock in getFamily, which may later add custom-source fonts into these same objects.
     */
    private static TreeMap<String, FontFamily> mergedFamilyCache = new TreeMap<String, FontFamily>(
            String.CASE_INSENSITIVE_ORDER);
    /**
     * Maps a registered name to a familyCache key; rebuildAliasFonts and clearAll walk its values.
     * getFontAliases creates it lazily, and clearFamilies and clearAll set it back to null.
     */
    private volatile Hashtable<String, String> fontAliases;
    /**
     * Monitor held while a missing mergedFamilyCache entry is built.
     */
    private static Object lock = new Object();
    /**
     * Optional user-supplied font source; while it is null, getFontInfos returns null and only
     * system fonts are found.
     */
    private CustomFontSource customFontSource;
    /**
     * Last words that stop extractFamilyPrefix from dropping the final word of a name.
     */
    private static NameList nameFilter;

    static {
        // The shared instance is created before the system fonts are indexed.
        instance = new FontRegistry();
        // A name ending in a word listed here gets no prefix retry in findFontByName.
        nameFilter = new NameList();
        nameFilter.add(emptyText);
        nameFilter.add(StringDecoder.decode(emptyText));
        nameFilter.add(StringDecryptor.decrypt(emptyText));
        nameFilter.add(StringDecoder.decode(emptyText));
        nameFilter.add(StringDecryptor.decrypt(emptyText));
        nameFilter.add(StringDecoder.decode(emptyText));
        nameFilter.add(StringDecryptor.decrypt(emptyText));
        // The platform check decides which alias pairs are installed; both branches write into the
        // same case-insensitive map, so for a repeated key only the last value stays.
        if (PlatformCheck.isWindows()) {
            knownFamilyAliases.put(emptyText, emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText), emptyText);
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText), emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText),
                    StringDecryptor.decrypt(emptyText));
            knownFamilyAliases.put(emptyText, StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText), emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText), emptyText);
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText), emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText),
                    StringDecryptor.decrypt(emptyText));
            knownFamilyAliases.put(StringDecoder.decode(emptyText),
                    StringDecryptor.decrypt(emptyText));
            knownFamilyAliases.put(emptyText, emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText), emptyText);
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText), emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText),
                    StringDecryptor.decrypt(emptyText));
            knownFamilyAliases.put(StringDecoder.decode(emptyText),
                    StringDecryptor.decrypt(emptyText));
            knownFamilyAliases.put(StringDecoder.decode(emptyText), emptyText);
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText), emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText), emptyText);
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText), emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText), emptyText);
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText), emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText), emptyText);
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText), emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText), emptyText);
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText), emptyText);
            knownFamilyAliases.put(emptyText, emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText), emptyText);
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText), emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText), emptyText);
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText), emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText), emptyText);
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText), emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText), emptyText);
            knownFamilyAliases.put(emptyText,
                    StringDecryptor.decrypt(emptyText));
            knownFamilyAliases.put(StringDecoder.decode(emptyText),
                    StringDecryptor.decrypt(emptyText));
            knownFamilyAliases.put(StringDecoder.decode(emptyText), emptyText);
            knownFamilyAliases.put(emptyText,
                    StringDecryptor.decrypt(emptyText));
            knownFamilyAliases.put(emptyText,
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(emptyText,
                    StringDecryptor.decrypt(emptyText));
            knownFamilyAliases.put(emptyText,
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
        } else {
            // Alias pairs used on platforms other than Windows.
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText),
                    emptyText);
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText),
                    emptyText);
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText),
                    emptyText);
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText),
                    StringDecryptor.decrypt(emptyText));
            knownFamilyAliases.put(StringDecoder.decode(emptyText),
                    StringDecryptor.decrypt(emptyText));
            knownFamilyAliases.put(StringDecoder.decode(emptyText),
                    StringDecryptor.decrypt(emptyText));
            knownFamilyAliases.put(StringDecoder.decode(emptyText),
                    StringDecryptor.decrypt(emptyText));
            knownFamilyAliases.put(StringDecoder.decode(emptyText),
                    StringDecryptor.decrypt(emptyText));
            knownFamilyAliases.put(emptyText,
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(emptyText,
                    emptyText);
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    StringDecoder.decode(emptyText));
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText),
                    StringDecryptor.decrypt(emptyText));
            knownFamilyAliases.put(StringDecoder.decode(emptyText),
                    StringDecryptor.decrypt(emptyText));
            knownFamilyAliases.put(StringDecoder.decode(emptyText),
                    StringDecryptor.decrypt(emptyText));
            knownFamilyAliases.put(StringDecoder.decode(emptyText),
                    emptyText);
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText),
                    emptyText);
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    emptyText);
            knownFamilyAliases.put(StringDecoder.decode(emptyText),
                    emptyText);
            knownFamilyAliases.put(StringDecryptor.decrypt(emptyText),
                    emptyText);
        }

        // System fonts are scanned only here, so fonts installed after class load are not seen by
        // any instance.
        defaultFontSource = new SystemFontSource();
        // loadFontSources may turn one font file into several FontFileInfo entries, which are
        // flattened into a single list.
        systemFontInfos = loadFontSources(new FontSource[] { defaultFontSource });
        // Indexing must follow loading because indexFontInfos reads systemFontInfos.
        indexFontInfos();

        // Built last; findFontByName needs it from its classifier step onward.
        familyNameClassifier = new KeywordTable(StringDecoder.decode(emptyText),
                StringDecryptor.decrypt(emptyText),
                StringDecoder.decode(emptyText),
                StringDecryptor.decrypt(emptyText),
                StringDecoder.decode(emptyText));
    }

    /**
     * Drops this instance's cached families and aliases; the static system index,
     * mergedFamilyCache and the custom source are left as they are.
     */
    public void resetToDefaults() {
        clearFamilies(new FontSource[] { defaultFontSource });
    }

    public ArrayList getSystemFontInfos() {
        return systemFontInfos;
    }

    /**
     * Returns the font for a style from the per-instance cache, building the family with getFamily
     * on the first request for a name. Because the built family is cached even when it holds no
     * fonts, a repeated miss for the same name costs only a map lookup. A FontException from
     * getFamily returns null and caches nothing, so the next call tries again.
     */
    private FontData findFont(String familyName, int style) {
        FontFamily familyEntry = familyCache.get(familyName);
        if (familyEntry == null) {
            try {
                // The family is stored only if no entry for the name exists yet.
                if ((familyEntry = familyCache.get(familyName)) == null) {
                    familyCache.put(familyName,
                            familyEntry = this.getFamily(familyName));
                }
            } catch (FontException e) {
                return null;
            }
        }
        return familyEntry.getFont(style, false);
    }

    /**
     * Opens the file behind each chosen FontFileInfo and adds its FontData to a new family called
     * familyName. A file that fails to open is reported and skipped, so the family can end up with
     * fewer styles than the table has, or with none.
     */
    private static FontFamily buildFamily(String familyName,
            com.zennonex.com.spire.ms.System.Collections.Hashtable fontStyles) {
        FontFamily league = new FontFamily(familyName);
        Iterator iterator = (fontStyles.values()).iterator();

        while (iterator.hasNext()) {
            FontFileInfo info = (FontFileInfo) iterator.next();
            TrueTypeFontSubsetter reader = new TrueTypeFontSubsetter();
            FontData sysFont = null;
            try {
                sysFont = reader.openFontData(info.getFontFile(),
                        info.getFontIndex());
                league.addFont(sysFont);
            } catch (FontException e) {
                e.printStackTrace();
            }
        }
        return league;
    }

    /**
     * Registers raw font bytes under a family name without parsing them. The first call creates a
     * pending entry and maps the name to itself in the aliases, which is what lets
     * rebuildAliasFonts find and load it. Later calls replace the stored bytes only when
     * replceExists is true or no bytes are stored yet.
     */
    public void registerFontData(String familyName, byte[] fontData,
            boolean replceExists) {
        FontFamily familyEntry;
        if ((familyEntry = familyCache.get(familyName)) == null) {
            familyEntry = new FontFamily(familyName);
            familyEntry.setPendingLoad(true);
            familyCache.put(familyName, familyEntry);
            getFontAliases().put(familyName, familyName);
        }
        if (replceExists || familyEntry.fontData == null)
            familyEntry.setFontData(fontData);
    }

    /**
     * Creates a pending entry keyed by actualFamilyName that holds the external object, and points
     * srcFamilyName at it unless that alias already exists. If actualFamilyName is already cached,
     * nothing changes, including the alias.
     */
    public void registerExternalFont(String srcFamilyName, String actualFamilyName,
            Object externalTTF) {
        FontFamily familyEntry;
        if ((familyEntry = familyCache.get(actualFamilyName)) == null) {
            familyEntry = new FontFamily(actualFamilyName);
            familyEntry.setPendingLoad(true);
            familyEntry.setExternalFont(externalTTF);
            familyCache.put(actualFamilyName, familyEntry);
            if (!getFontAliases().containsKey(srcFamilyName))
                getFontAliases().put(srcFamilyName, actualFamilyName);
        }
    }

    /**
     * Runs the full findFontByName resolution on the default name; a name without text makes it
     * return null.
     */
    public FontData getDefaultFont(int style) {
        return findFontByName(defaultFamilyName, style);
    }

    /**
     * Adds an already loaded font to a per-instance family, creating a non-pending entry when
     * needed. Unlike the register methods it adds no alias, so rebuildAliasFonts and clearAll's
     * dispose loop never reach this entry.
     */
    public void addFontToFamily(FontData font, String familyName) {
        FontFamily familyEntry;
        if ((familyEntry = familyCache.get(familyName)) == null) {
            familyEntry = new FontFamily(familyName);
            familyCache.put(familyName, familyEntry);
        }
        familyEntry.addFont(font);
    }

    /**
     * Loads the bytes stored by the register methods. For each alias value it parses the matching
     * cached family's fontData, adds the result and clears the pending flag. Each alias value is
     * expected to have a cache entry, because the register methods add both together.
     */
    public void rebuildAliasFonts() {
        FontFamily familyEntry;
        FontData font;
        for (String alias : getFontAliases().values()) {
            familyEntry = familyCache.get(alias);
            font = null;
            TrueTypeFontSubsetter reader = new TrueTypeFontSubsetter();
            try {
                font = reader.loadFontFromBytes(familyEntry.fontData, alias);
            } catch (FontException e) {
                e.printStackTrace();
            }
            familyEntry.addFont(font);
            familyEntry.setPendingLoad(false);
        }
    }

    /**
     * Chooses between two candidate files for the same style. A preferred file beats one that is
     * not, then a non-simulated file beats a simulated one, then a case-insensitive exact
     * family-name match wins, then the longer file wins; on a full tie info1 is kept. Example: two
     * non-simulated, non-preferred files both named Foo, of 100 KB and 200 KB, give the 200 KB
     * one.
     */
    private static FontFileInfo pickBetterInfo(FontFileInfo info1, FontFileInfo info2,
            String familyName) {
        if (info1.isPreferred() && !info2.isPreferred()) {
            return info1;
        }
        if (info2.isPreferred() && !info1.isPreferred()) {
            return info2;
        }
        if (!info1.isSimulated() && info2.isSimulated())
            return info1;

        if (!info2.isSimulated() && info1.isSimulated())
            return info2;

        if (familyName != emptyName) {
            if (info1.getFamilyName().equalsIgnoreCase(familyName)
                    && !info2.getFamilyName().equalsIgnoreCase(familyName)) {
                return info1;
            }
            if (!info1.getFamilyName().equalsIgnoreCase(familyName)
                    && info2.getFamilyName().equalsIgnoreCase(familyName)) {
                return info2;
            }
        }
        // Equal lengths fall through and keep info1.
        if (info1.getFontFile().getLength() < info2.getFontFile()
                .getLength()) {
            return info2;
        }
        return info1;
    }

    /**
     * Creates the map on first use so callers never receive null; after clearFamilies or clearAll
     * the next call starts an empty map.
     */
    public Hashtable<String, String> getFontAliases() {
        if (fontAliases == null) {
            fontAliases = new Hashtable<String, String>();
        }
        return fontAliases;
    }

    /**
     * Scans the custom source afresh on each call; getFontInfos caches the result. Returns null
     * when there is no custom source.
     */
    private ArrayList getCustomFontInfos() {
        if (customFontSource == null) {
            return null;
        }
        return loadFontSources(new FontSource[] { customFontSource });
    }

    /**
     * Collects system infos for a name from the family-name index, and only if that gives none,
     * from the alternate-name index. The result is a new list, so changing it does not touch the
     * indexes; it is empty when neither index knows the name.
     */
    private ArrayList getFontInfosByFamily(String familyName) {
        ArrayList result = new ArrayList();
        List infos;
        if ((infos = fontInfosByFamily.get(familyName)) != null) {
            FontFileInfo[] array = new FontFileInfo[infos.size()];

            for (int i = 0; i < infos.size(); i++) {
                array[i] = (FontFileInfo) infos.get_Item(i);
            }
            result.addRange(array);
        }
        if (result.size() == 0) {
            infos = fontInfosByAlias.get(familyName);
            if (infos != null) {
                FontFileInfo[] array = new FontFileInfo[infos.size()];

                for (int i = 0; i < infos.size(); i++) {
                    array[i] = (FontFileInfo) infos.get_Item(i);
                }
                result.addRange(array);
            }
        }
        return result;
    }

    /**
     * Runs the same two-stage search over custom-source infos: first entries whose family names
     * contain the name, and only when none match, entries whose alternate names do.
     */
    private ArrayList getFontInfosByAlias(String familyName) {
        ArrayList result = new ArrayList();
        if (getFontInfos() != null) {
            for (Object item : getFontInfos()) {
                FontFileInfo info = (FontFileInfo) item;
                if (info.getFamilyNames().containsKey(familyName))
                    result.add(info);
            }
        }
        if (result.size() == 0) {
            if (getFontInfos() != null) {
                for (Object item : getFontInfos()) {
                    FontFileInfo info = (FontFileInfo) item;
                    if (info.getAlternateNames().containsKey(familyName))
                        result.add(info);
                }
            }
        }
        return result;
    }

    /**
     * Disposes every family reachable through an alias value, then empties the cache and drops the
     * custom source and its cached infos. The static indexes and mergedFamilyCache are kept.
     */
    private void clearAll() {
        if (fontAliases != null) {
            for (String alias : fontAliases.values()) {
                familyCache.get(alias).dispose();
            }
            fontAliases = null;
        }
        familyCache.clear();
        customFontInfos = null;
        customFontSource = null;
    }

    public CustomFontSource getCustomFontSource() {
        return customFontSource;
    }

    public String getDefaultFamilyName() {
        return defaultFamilyName;
    }

    /**
     * Creates the custom source if needed, adds the bytes and invalidates the cached infos so the
     * next getFontInfos rescans. Families already in familyCache or mergedFamilyCache are not
     * rebuilt, so a name resolved earlier keeps its old result in this instance.
     */
    public void addCustomFontData(Byte[] fontData) {
        if (customFontSource == null) {
            customFontSource = new CustomFontSource();
        }
        customFontSource.addFontData(fontData);
        customFontInfos = null;
    }

    /**
     * The static block runs this while defaultFontSource is still unset; clearFamilies checks only
     * the array itself for null, so the reset succeeds and only clears the new empty cache.
     */
    private FontRegistry() {
        familyCache = new TreeMap<String, FontFamily>(
                String.CASE_INSENSITIVE_ORDER);
        fallbackEnabled = true;
        resetToDefaults();
    }

    /**
     * Returns the external object stored by registerExternalFont or registerExternalFamily, or
     * null when the name has no cached entry or the entry holds none.
     */
    public Object getFamilyData(String familyName) {
        FontFamily familyEntry;
        if ((familyEntry = familyCache.get(familyName)) != null)
            return familyEntry.externalFont;

        return null;
    }

    /**
     * Reduces candidates to one per style key: the first info for a style is stored, and each
     * later one competes through pickBetterInfo with the new info passed first. On a full tie the
     * later info wins. Example: infos with styles 0, 1 and 0 give two entries, with style 0
     * holding the better of the two candidates.
     */
    private static com.zennonex.com.spire.ms.System.Collections.Hashtable buildInfoTable(
            ArrayList aptInfos, String familyName) {
        com.zennonex.com.spire.ms.System.Collections.Hashtable result = new com.zennonex.com.spire.ms.System.Collections.Hashtable();
        Iterator en = aptInfos.iterator();
        FontFileInfo bestInfo, info, existingInfo;
        while (en.hasNext()) {
            info = (FontFileInfo) en.next();
            if ((existingInfo = (FontFileInfo) result.get(info.getStyle())) == null) {
                result.put(info.getStyle(), info);
            } else {
                bestInfo = pickBetterInfo(info, existingInfo, familyName);
                result.put(info.getStyle(), bestInfo);
            }
        }
        return result;
    }

    /**
     * Invalidates the cached infos so the new source is scanned on the next getFontInfos call.
     */
    public void setCustomFontSource(CustomFontSource value) {
        customFontSource = value;
        customFontInfos = null;
    }

    /**
     * Null is stored as emptyName, so getDefaultFont never passes null on.
     */
    public void setDefaultFamilyName(String value) {
        defaultFamilyName = value != null ? value : emptyName;
    }

    /**
     * Same effect as setCustomFontSource(null).
     */
    public void clearCustomFontSource() {
        customFontSource = null;
        customFontInfos = null;
    }

    public FontData findFontByName(String familyName, int style) {
        if (!StringChecks.hasText(familyName))
            return null;
        FontData font;
        if ((font = findFont(familyName, style)) != null) {
            return font;
        }
        familyName = familyName.trim();
        // Strips leading '@' characters; if nothing with text remains, the lookup ends with null.
        if (!StringChecks.hasText(familyName = StringHelper
                .trimStartChars(familyName, '@')))
            return null;
        if ((font = findFont(familyName, style)) != null)
            return font;
        // The alias lookup is case-insensitive, like the map itself.
        if (knownFamilyAliases.containsKey(familyName))

            font = findFont(knownFamilyAliases.get(familyName), style);
        if (font != null)
            return font;
        String prefixName, mappedName = null;
        // Only when the classifier matches does a fixed name replace the text-before-space rule.
        switch (familyNameClassifier.indexOf(familyName)) {
        case 0: {
            mappedName = StringDecryptor.decrypt(emptyText);
            break;
        }
        case 1: {
            mappedName = StringDecoder.decode(emptyText);
            break;
        }
        case 2: {
            mappedName = StringDecryptor.decrypt(emptyText);
            break;
        }
        case 3: {
            mappedName = StringDecoder.decode(emptyText);
            break;
        }
        case 4: {
            mappedName = StringDecryptor.decrypt(emptyText);
            break;
        }
        // A name with no space leaves mappedName null, which skips the lookup that follows.
        default: {
            int spacePos = familyName.lastIndexOf(' ');
            if (spacePos >= 0)
                mappedName = familyName.substring(0, 0 + spacePos);
            break;
        }
        }
        if (StringChecks.hasText(mappedName))
            font = findFont(mappedName, style);
        if (font != null)
            return font;

        // Differs from the default branch above: a space at position 0 or at the end, or a last
        // word found in nameFilter, yields no prefix.
        if (StringChecks.hasText(prefixName = extractFamilyPrefix(familyName)))
            font = findFont(prefixName, style);
        if (font != null)
            return font;
        // The fallback runs only when this instance and the global switch both allow it.
        if (fallbackEnabled && useDefaultFallback && font == null) {
            if (preferEmptyFallback) {
                font = findFont(defaultPrefix, style);
                return font;
            }
            font = findFont(defaultPrefix, style);
        }

        return font;
    }

    /**
     * Clears the stored bytes of each cached family, then empties the cache and the aliases;
     * families are not disposed here, unlike in clearAll. Throws NullPointerException when the
     * array itself is null.
     */
    public void clearFamilies(FontSource[] sources) {
        if (sources == null) {
            throw new NullPointerException(StringDecoder.decode(emptyText));
        }
        FontFamily familyEntry;
        for (Object key : familyCache.keySet()) {
            familyEntry = familyCache.get(key);
            familyEntry.fontData = null;
        }
        familyCache.clear();
        fontAliases = null;
    }

    /**
     * Each added file invalidates the cached infos; families resolved earlier are not rebuilt.
     */
    public void addCustomFontFile(String fileName) {
        if (customFontSource == null) {
            customFontSource = new CustomFontSource();
        }
        customFontSource.addFontFile(fileName);
        customFontInfos = null;
    }

    /**
     * The static block has already assigned instance, so this normally returns that shared object.
     */
    public static FontRegistry getInstance() {
        if (instance == null) {
            instance = new FontRegistry();
        }
        return instance;
    }

    /**
     * Gathers the FontFile objects of every source, then asks one subsetter for the per-face infos
     * of each file. A null array gives an empty list.
     */
    private static ArrayList loadFontSources(FontSource[] fontSouce) {
        ArrayList result = new ArrayList();
        if (fontSouce == null)
            return result;
        for (FontSource source : fontSouce)
            result.addRange(source.getFontFiles());
        ArrayList fonts = new ArrayList();

        TrueTypeFontSubsetter subsetter = new TrueTypeFontSubsetter();

        for (Object entry : result) {
            fonts.addRange(subsetter.getFonts((FontFile) entry));
        }
        return fonts;
    }

    /**
     * Appends each system info under every family name and every alternate name, so the lists keep
     * scan order, which decides the winner on full ties in buildInfoTable.
     */
    private static void indexFontInfos() {
        List list;
        for (Object item : systemFontInfos) {
            FontFileInfo info = (FontFileInfo) item;
            for (Object familyName : info.getFamilyNames().getKeys()) {
                if (fontInfosByFamily.containsKey(familyName))
                    fontInfosByFamily.get(familyName).add(info);
                else {
                    list = new List();
                    list.add(info);
                    fontInfosByFamily.put((String) familyName, list);
                }
            }
            for (Object familyName : info.getAlternateNames().getKeys()) {
                if (fontInfosByAlias.containsKey(familyName))
                    fontInfosByAlias.get(familyName).add(info);
                else {
                    list = new List();
                    list.add(info);
                    fontInfosByAlias.put((String) familyName, list);
                }
            }
        }
    }

    /**
     * Builds a separate per-instance cache but shares all static indexes and mergedFamilyCache
     * with other instances.
     */
    public FontRegistry(boolean fallbackEnabled) {
        this();
        this.fallbackEnabled = fallbackEnabled;
    }

    /**
     * Tries the requested name, then altFamilyName if it has text, then the default family, then
     * any font at all. A FontException at any step is reported and counted as a miss. If all four
     * miss, it throws IllegalStateException with a message formatted from familyName.
     */
    @Override
    public FontData findFontWithFallback(String familyName, int style,
            String altFamilyName) {
        FontData font = null;
        try {
            font = findFontByName(familyName, style);
        } catch (FontException e) {
            e.printStackTrace();
        }
        if (font == null && StringChecks.hasText(altFamilyName)) {
            try {
                font = findFontByName(altFamilyName, style);
            } catch (FontException e) {
                e.printStackTrace();
            }
        }
        if (font == null) {
            try {
                font = getDefaultFont(style);
            } catch (FontException e) {
                e.printStackTrace();
            }
        }
        if (font == null) {
            try {
                font = findAnyFont();
            } catch (FontException e) {
                e.printStackTrace();
            }
        }
        if (font == null) {
            throw new IllegalStateException(String.format(
                    StringDecryptor.decrypt(emptyText), familyName));
        }
        return font;
    }

    /**
     * Returns the first system font whose family resolves at style value 0, then tries custom
     * fonts the same way, and returns null if none resolve. Each probe goes through findFont, so
     * every family tried is cached.
     */
    public FontData findAnyFont() {
        FontData font;
        for (Object item : getSystemFontInfos()) {
            FontFileInfo info = (FontFileInfo) item;
            if ((font = findFont(info.getFamilyName(), 0)) != null)
                return font;
        }
        if (getFontInfos() != null) {
            for (Object item : getFontInfos()) {
                FontFileInfo info = (FontFileInfo) item;

                if ((font = findFont(info.getFamilyName(), 0)) != null)
                    return font;

            }
        }
        return null;
    }

    /**
     * With no custom source, getCustomFontInfos returns null, so the cache stays null and this
     * returns null on every call.
     */
    public ArrayList getFontInfos() {
        if (customFontInfos == null)
            customFontInfos = getCustomFontInfos();
        return customFontInfos;
    }

    /**
     * Like registerExternalFont with the name as its own alias; does nothing if the name is
     * already cached.
     */
    public void registerExternalFamily(String familyName, Object externalTTF) {
        FontFamily familyEntry;
        if ((familyEntry = familyCache.get(familyName)) == null) {
            familyEntry = new FontFamily(familyName);
            familyEntry.setPendingLoad(true);
            familyEntry.setExternalFont(externalTTF);
            familyCache.put(familyName, familyEntry);
            getFontAliases().put(familyName, familyName);
        }

    }

    /**
     * Adds the files matching each of two patterns in an existing directory as custom font files.
     * A path that is empty after trimming, or a directory that does not exist, adds nothing, and a
     * null path throws from trim.
     */
    public void addFontsFromPath(String fontPath) {
        if (!StringHelper.isNullOrEmpty(fontPath.trim())) {
            if (DirectoryUtils.exists(fontPath)) {
                for (String currentFile : DirectoryUtils.getFiles(fontPath,
                        StringDecoder.decode(emptyText),
                        1)) {
                    addCustomFontFile(currentFile);
                }

                for (String currentFile : DirectoryUtils.getFiles(fontPath,
                        StringDecryptor.decrypt(emptyText),
                        1)) {
                    addCustomFontFile(currentFile);
                }
            }
        }
    }

    /**
     * Wraps the system family-name index, not a copy of each list.
     */
    public static com.zennonex.com.spire.ms.System.Collections.Hashtable getFontInfoTable() {

        return com.zennonex.com.spire.ms.System.Collections.Hashtable
                .fromJava(fontInfosByFamily);
    }

    /**
     * Returns the text before the last space when that space is neither the first nor the last
     * character and the word after it is not in nameFilter; otherwise null. Example: "Foo Bar Baz"
     * gives "Foo Bar", while "Foo " and " Foo" give null.
     */
    private String extractFamilyPrefix(String familyName) {
        int spacePos = familyName.lastIndexOf(' ');
        if (spacePos > 0 && spacePos != familyName.length() - 1) {

            String suffix = familyName.substring(spacePos + 1);
            if (!nameFilter.contains(suffix))
                return familyName.substring(0, spacePos);

        }
        return null;
    }

    /**
     * Releases the per-instance state through clearAll; the shared static caches stay.
     */
    public void dispose() {
        clearAll();
    }

    /**
     * Uses the same order as pickBetterInfo without the name test, comparing source file lengths;
     * on a full tie ttFont1 is kept.
     */
    private FontData pickBetterFont(FontData ttFont1, FontData ttFont2) {
        if (ttFont1.isPreferred() && !ttFont2.isPreferred())
            return ttFont1;
        if (ttFont2.isPreferred() && !ttFont1.isPreferred())
            return ttFont2;
        if (!ttFont1.isSimulated() && ttFont2.isSimulated())
            return ttFont1;
        if (!ttFont2.isSimulated() && ttFont1.isSimulated())
            return ttFont2;
        if (ttFont1.getSourceFile().getLength() < ttFont2.getSourceFile()
                .getLength())
            return ttFont2;
        return ttFont1;
    }

    /**
     * Builds the system part of a family once per name for all instances, rechecking under lock so
     * concurrent callers build it only once. When custom infos exist, it also builds a family from
     * matching custom fonts and merges it in per style: new styles are added, and clashing styles
     * go to pickBetterFont. The merge writes into the shared cached object, so custom fonts
     * persist in mergedFamilyCache and are seen by later calls and other instances. Custom files
     * are reopened on each call.
     */
    public FontFamily getFamily(String familyName) {
        FontFamily familyEntry;
        if ((familyEntry = mergedFamilyCache.get(familyName)) == null) {
            synchronized (lock) {
                if ((familyEntry = mergedFamilyCache.get(familyName)) == null) {
                    ArrayList infos = getFontInfosByFamily(familyName);
                    familyEntry = buildFamily(familyName,
                            buildInfoTable(infos, familyName));
                    mergedFamilyCache.put(familyName, familyEntry);
                }
            }
        }
        if (getFontInfos() != null) {
            ArrayList infos = getFontInfosByAlias(familyName);

            FontFamily aliasEntry = buildFamily(familyName,
                    buildInfoTable(infos, familyName));
            if (aliasEntry.getFontCount() > 0)
                for (Object keyItem : aliasEntry.getFonts().getKeys()) {
                    Integer key = (Integer) keyItem;
                    FontData right = (FontData) aliasEntry.getFonts()
                            .get_Item(key);
                    if (familyEntry.getFonts().containsKey(key)) {
                        FontData left = (FontData) familyEntry.getFonts()
                                .get_Item(key), best = pickBetterFont(
                                right, left);
                        familyEntry.getFonts().set_Item(key,
                                best);
                    } else
                        familyEntry.addFont(right);

                }
        }
        return familyEntry;
    }
}
