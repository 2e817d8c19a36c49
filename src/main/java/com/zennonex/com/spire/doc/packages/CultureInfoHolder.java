/*
 * Represents a culture, known by an integer id and a name, and supplies its format settings,
 * locale symbols and code page record to formatting code. The static initializer builds three
 * shared tables: nameToId maps names to ids, validIds is a set of those ids, and formatTable holds
 * one code page record per id. Constructors turn a name into an id, or an id into a name, through
 * these tables and then call load(), which fills FormatSettings and LocaleSymbols from
 * FormatRegistry records. Most other per-instance data, such as the number format, table, type
 * info and Locale, is built on first access and cached in fields. getOrCreate and getById share
 * two caches under one lock, and the invariant instance is built last, after every table and
 * specialIds exist.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

/**
 * Instances can be changed through setFormat, setSymbols and the lazily filled fields. readOnly
 * becomes true only for the invariant instance, which the static initializer creates. As a
 * FormatProvider, an instance hands out its FormatSettings or LocaleSymbols through adaptTo.
 */
public class CultureInfoHolder implements FormatProvider, DeepCloneable, Cloneable
{
    /**
     * Cache keyed by the lower-cased culture name. It is a raw HashMap, so each lookup casts to
     * CultureInfoHolder. getOrCreate and getById read and write it only while holding lock,
     * together with cacheById.
     */
    private static HashMap cacheByName;
    /**
     * Set by load, setFormat or deepClone, or built on first getFormat from the unmapped id. It
     * stays null for special neutral cultures, because load returns before it reaches this field.
     */
    private FormatSettings format;
    /**
     * Null until load, setSymbols or the first getSymbols call fills it; getSymbols stores what it
     * builds here, so later calls reuse the same object.
     */
    private LocaleSymbols symbols;
    /**
     * Filled on the first getTypes call from FormatRegistry. copy gives its clone a new array that
     * holds the same TypeInfo elements.
     */
    private TypeInfo[] types;
    /**
     * Set to true only at the end of the static initializer, for the invariant instance; each
     * constructor and copy start it at false.
     */
    private boolean readOnly;
    /**
     * Public and created on the first getExtras call, so code that reads the field directly can
     * see null before that call.
     */
    public CultureExtras extras;
    /**
     * Built once from the values of nameToId after all names are put. nameFromId checks it with an
     * O(1) lookup before it scans nameToId.
     */
    private static HashSet<Integer> validIds;
    /**
     * Ids for which isSpecialId returns true. It must be assigned before any instance is built,
     * because load reads it through isSpecialId.
     */
    private static int[] specialIds;
    /**
     * Monitor that guards both cacheByName and cacheById in getOrCreate and getById.
     */
    private static Object lock;
    private String name;
    /**
     * Set by load from isSpecialId. When it is true and neutral is also true, load stops before it
     * builds the format and symbols.
     */
    private boolean predefined;
    /**
     * Set by load, or on the first getTypeInfo call for instances that never ran load.
     */
    private TypeInfo typeInfo;
    /**
     * Cache keyed by the Integer id. Both cache methods write it, so a culture fetched by name can
     * also be found by id.
     */
    private static HashMap cacheById;
    /**
     * Boxed id that each constructor starts at -1 and then replaces with the resolved value; getId
     * unboxes it.
     */
    private Integer id;
    /**
     * Defaults to true in every constructor. Only the (boolean, String) constructor takes it from
     * the caller, and copy passes it on. Together with isSpecial it decides whether format and
     * symbols exist at all.
     */
    private boolean neutral;
    /**
     * Cache for toLocale, built once from name on the first call.
     */
    private Locale locale;
    /**
     * Assigned at the end of the static initializer and returned by getInvariantInstance.
     * getInvariant asks CultureProvider instead and does not read this field.
     */
    private static CultureInfoHolder invariant;
    /**
     * Name-to-id table filled in the static initializer. Several names can share one id, and
     * putting a name again keeps only the last id put for it.
     */
    private static HashMap<String, Integer> nameToId;
    /**
     * Public; getTable fills it on first use from the formatTable record for this id.
     */
    public FormatTable table;
    /**
     * One record per id, created by register and read by getTable.
     */
    private static HashMap<Integer, Object> formatTable;
    /**
     * Boxed, so instances from the private constructor can leave it null; isExplicit reads null as
     * false.
     */
    private Boolean explicit;
    
    /**
     * Built on the first call to get() and reused after that.
     */
    private TableFormat numberTable;

    /** The culture of the current thread. */
    public static CultureInfoHolder getCurrent() {
        // Goes through current(), which returns CultureProvider's current default; no culture is
        // kept per thread in this class.
        return current();
    }

    /** The culture of the current thread. */
    public static CultureInfoHolder getCulture() {
        return current();
    }

    /** The format provider used when none is given: the culture of the current thread. */
    public static FormatProvider getDefaultProvider() {
        return current();
    }

    /** The culture of the id; an id no culture has gives a culture that reports itself unknown. */
    public static CultureInfoHolder fromLcid(final int lcid) {
        // A known id returns the shared instance cached by getById. Any other id gets a fresh
        // instance that is not cached and is never loaded.
        if (containsId(lcid)) {
            return getById(lcid);
        }
        // Built with the private constructor, so load is skipped. Format and symbols are created
        // lazily later, and getTable throws unless formatTable holds a record for this id.
        final CultureInfoHolder unknown = new CultureInfoHolder();
        unknown.id = lcid;
        // An empty name rather than null lets toString, toLocale and hashCode work. toLocale then
        // finds no hyphen and builds a Locale with an empty language.
        unknown.name = "";
        return unknown;
    }

    /** Whether no culture has the id of this one. */
    public boolean isUnknown() {
        // True for the instances fromLcid builds for ids that containsId rejects.
        return !containsId(this.getId());
    }

    /** The culture id. */
    public int getLcid() {
        return this.getId();
    }

    /** The culture id, which selects the number format of the culture. */
    public int getType() {
        // Returns the same value as getLcid.
        return this.getId();
    }

    /** The number format of the culture, made on first use. */
    public TableFormat get() {
        // Built once per instance; TableFormat receives the whole culture, not just its id.
        if (this.numberTable == null) {
            this.numberTable = new TableFormat(this);
        }
        return this.numberTable;
    }

    /** Same as {@link #get()}. */
    public TableFormat getNumberFormat() {
        return get();
    }
    
    public static CultureInfoHolder[] getCultures(final int flag) {
        return null;
    }
    
    public void setFormat(final FormatSettings format) {
        this.format = format;
    }
    
    public FormatSettings getFormat() {
        // Special neutral cultures never receive a format in load, so the call refuses with
        // NotSupportedException instead of building one. The message includes getName().
        if (this.isSpecial() && this.neutral) {
            throw new NotSupportedException(TextUtil.joinAll(new String[] { DisplayStrings.get(""), this.getName(), LocaleStrings.get(""), DisplayStrings.get(""), LocaleStrings.get(""), DisplayStrings.get("") }));
        }
        // Any other instance without a format gets one built from its id and cached.
        if (this.format == null) {
            this.format = createFormat(this);
        }
        return this.format;
    }
    
    public String getISO3Language() {
        // Locale.getISO3Language throws MissingResourceException when the language has no
        // three-letter code, so this call can throw for unusual names.
        final Locale locale = toLocale(this);
        return locale.getISO3Language();
    }
    
    private static boolean containsId(final int id) {
        final int[] cultures = new int[] {};
        for (int length = cultures.length, i = 0; i < length; ++i) {
            if (id == cultures[i]) {
                return true;
            }
        }
        return false;
    }
    
    public void setSymbols(final LocaleSymbols symbols) {
        this.symbols = symbols;
    }
    
    public static CultureInfoHolder getDefault() {
        // Asks the current CultureProvider for its default; nothing is cached here.
        return CultureProvider.current().getDefault();
    }
    
    public String getDisplayName() {
        // Passing lg as the display locale renders the language and country names in the culture's
        // own language, unlike getEnglishDisplayName.
        final Locale lg = toLocale(this);
        return "" + lg.getDisplayLanguage(lg) + "" + lg.getDisplayCountry(lg) + "";
    }
    
    public static CultureInfoHolder fromLocale(final Locale locale) {
        // A null Locale gives null instead of an exception.
        if (locale == null) {
            return null;
        }
        // The name comes from toCultureName, and neutral is false, so load maps the id through
        // FormatRegistry when that id is special.
        return new CultureInfoHolder(false, toCultureName(locale));
    }
    
    @Override
    public Object adaptTo(final TypeToken type) {
        Object result = null;
        if (type.isSameTypeAs(TypeTokens.<FormatSettings>of(FormatSettings.class))) {
            final FormatSettings fs = this.getFormat();
            result = fs;
        }
        else if (type.isSameTypeAs(TypeTokens.<LocaleSymbols>of(LocaleSymbols.class))) {
            result = this.getSymbols();
        }
        return result;
    }
    
    public int getId() {
        // Unboxes the Integer field.
        return this.id;
    }
    
    private static FormatSettings createFormat(final CultureInfoHolder culture) {
        // Uses the unmapped id, whereas load builds its FormatSettings from the mapped id when a
        // special culture is not neutral.
        return new FormatSettings(culture.getId(), false);
    }
    
    @Override
    public boolean equals(final Object obj) {
        // The identity check returns early and skips the costlier format and symbol comparison.
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never equals a base
        // instance.
        if (obj != null && (this.getClass() == obj.getClass())) {
            final CultureInfoHolder culture = (CultureInfoHolder)obj;
            // First compares id, neutral and name, with name compared null-safe.
            boolean result = this.getId() == culture.getId() && culture.neutral == this.neutral && TextUtil.equalsNullable(culture.name, this.name);
            // Format and symbols are compared only when both instances can supply them; for
            // special neutral cultures getFormat would throw. The comparison creates format and
            // symbols lazily on both objects as a side effect.
            if (result && (!this.isSpecial() || !this.neutral)) {
                result = (this.getFormat().equals(culture.getFormat()) && this.getSymbols().equals(culture.getSymbols()));
            }
            return result;
        }
        return false;
    }
    
    public static CultureInfoHolder[] getAvailable(final CultureInfoHolder[] existing) {
        // Builds a new, uncached instance for each listed name whose id passes containsId.
        final ArrayList<CultureInfoHolder> cultures = new ArrayList<CultureInfoHolder>();
        for (final Map.Entry<String, Integer> entry : CultureInfoHolder.nameToId.entrySet()) {
            if (containsId(entry.getValue())) {
                // The explicit flag is true for each non-empty name and false for an empty one.
                cultures.add(new CultureInfoHolder(entry.getKey(), !entry.getKey().equals("")));
            }
        }
        return cultures.toArray(new CultureInfoHolder[cultures.size()]);
    }
    
    public static CultureInfoHolder current() {
        // No caching here: each call asks the provider again.
        return getDefault();
    }
    
    private static void register(final int id, final int codePage, final int oemCode, final int macCode, final int maxLength, final char decimalSeparator, final boolean dbcsLegacy) {
        // Code page settings of one culture id
        final Object fti = new Object() {
            private int codePageValue = codePage;
            private int oemCodeValue = oemCode;
            private int macCodeValue = macCode;
            private int maxLengthValue = maxLength;
            private char decimalSeparatorValue = decimalSeparator;
        };
        // A second register call for the same id would replace the earlier record, because
        // formatTable is a map keyed by id.
        CultureInfoHolder.formatTable.put(id, fti);
    }
    
    private void load(final int id0) {
        // Type info is read from the id as given, before any mapping.
        this.typeInfo = FormatRegistry.getType(id0);
        this.predefined = this.isSpecialId(id0);
        int id2 = id0;
        // Only special cultures that are not neutral are remapped, through
        // FormatRegistry.getMappedId. The format and symbol record below then use id2. For any
        // other culture id2 equals id0.
        if (this.predefined && !this.neutral) {
            id2 = FormatRegistry.getMappedId(id0);
        }
        // A special neutral culture keeps null format and symbols. getFormat then throws, and
        // getSymbols builds symbols that hold only the calendar id.
        if (this.predefined && this.neutral) {
            return;
        }
        this.format = new FormatSettings(id2, false);
        this.symbols = new LocaleSymbols(false);
        // Every symbol field is copied from this one record, in the same order getSymbols uses for
        // unloaded instances.
        final FormatRecord fmtRecord = FormatRegistry.getRecord(id2);
        this.symbols.setStyle(fmtRecord.data.style);
        this.symbols.setIndex(fmtRecord.data.index);
        this.symbols.setWeekdayNames(fmtRecord.data.weekdayNames);
        this.symbols.setWeekdayShortNames(fmtRecord.data.weekdayShortNames);
        this.symbols.applyAmPmMarkers(fmtRecord.data.ampmMarkers);
        this.symbols.setMonthAltNames(fmtRecord.data.monthAltNames);
        this.symbols.applyMonthNames(fmtRecord.data.monthNames);
        this.symbols.setWeekdayNarrowNames(fmtRecord.data.weekdayNarrowNames);
        this.symbols.setEraShortNames(fmtRecord.data.eraShortNames);
        this.symbols.applyMonthShortNames(fmtRecord.data.monthShortNames);
        this.symbols.setEraNames(fmtRecord.data.eraNames);
        this.symbols.setTitle(fmtRecord.data.title);
        this.symbols.setFullPattern(fmtRecord.data.fullPattern);
        this.symbols.setSeparator(fmtRecord.data.separator);
        this.symbols.setDescription(fmtRecord.data.description);
        this.symbols.setPrefix(fmtRecord.data.prefix);
        this.symbols.setCompactPattern(fmtRecord.data.compactPattern);
        this.symbols.setLongName(fmtRecord.data.longName);
        this.symbols.setZoneName(fmtRecord.data.zoneName);
        this.symbols.setShortName(fmtRecord.data.shortName);
        this.symbols.setLocaleTag(fmtRecord.data.localeTag);
        this.symbols.setAlias(fmtRecord.data.altNames);
        this.symbols.setCountry(fmtRecord.data.country);
        this.symbols.setDateStyle(fmtRecord.data.dateStyle);
        this.symbols.setSubtitle(fmtRecord.data.subtitle);
        this.symbols.setExtraNames(fmtRecord.data.extraNames);
        this.symbols.setCharMap(fmtRecord.data.charMap);
        // When the record id is 1041, the weekday names, weekday short names and alt names are
        // replaced after the copy with fixed five-entry arrays, so the record's values for those
        // fields are overwritten.
        if (id2 == 1041) {
            this.symbols.setWeekdayNames(new String[] { DisplayStrings.get(""), LocaleStrings.get(""), DisplayStrings.get(""), LocaleStrings.get(""), DisplayStrings.get("") });
            this.symbols.setWeekdayShortNames(new String[] { LocaleStrings.get(""), DisplayStrings.get(""), LocaleStrings.get(""), DisplayStrings.get(""), LocaleStrings.get("") });
            this.symbols.setAltNames(new String[] { "", "", "", "", "" });
        }
        // The calendar id uses this.id, the unmapped id, not id2.
        this.symbols.setCalendarId(this.id);
    }
    
    public String getName() {
        return this.name;
    }
    
    /**
     * neutral stays true. idFromName throws for null or unknown names, so an invalid name never
     * reaches the containsId check.
     */
    public CultureInfoHolder(final String name, final boolean explicit) {
        this.readOnly = false;
        this.neutral = true;
        this.locale = null;
        this.symbols = null;
        // Placeholder until idFromName returns.
        this.id = -1;
        this.predefined = true;
        // The name is stored as given, so getName keeps the caller's casing even when idFromName
        // matched it case-insensitively.
        this.name = name;
        this.explicit = explicit;
        this.id = idFromName(name);
        if (containsId(this.id)) {
            this.load(this.id);
            return;
        }
        // Reached when the resolved id fails containsId. load does not run, and the message
        // includes the id.
        throw new ArgumentException(TextUtil.format(DisplayStrings.get(""), this.id));
    }
    
    public String getLanguage() {
        // The language comes from the part of the name before its first hyphen, through toLocale.
        final Locale locale = toLocale(this);
        return locale.getLanguage();
    }
    
    public static CultureInfoHolder getInvariantInstance() {
        // Reads the static field directly, with no provider lookup.
        return CultureInfoHolder.invariant;
    }
    
    public boolean isSpecial() {
        // Checks this instance's id against specialIds.
        return this.isSpecialId(this.getId());
    }
    
    public Object copy() {
        // A shallow copy. Format, symbols, locale, extras, numberTable and readOnly are not
        // copied, so the clone rebuilds them lazily and is never read-only. deepClone adds the
        // format and symbols afterwards.
        final CultureInfoHolder clone = new CultureInfoHolder();
        clone.id = this.id;
        clone.predefined = this.predefined;
        clone.typeInfo = this.typeInfo;
        // getTypes loads the array first if needed. clone() makes a new array, but its TypeInfo
        // elements are shared with the original.
        clone.types = this.getTypes().clone();
        // getTable throws NullPointerException when formatTable has no record for this id, so copy
        // and deepClone fail for such instances.
        clone.table = (FormatTable)this.getTable().clone();
        clone.name = this.getName();
        clone.explicit = this.isExplicit();
        clone.neutral = this.neutral;
        return clone;
    }
    
    public CultureInfoHolder toNeutral() {
        // FormatRegistry maps the id to another id, and the (int) constructor builds a new
        // uncached instance with explicit true and neutral true.
        final int formatId = FormatRegistry.getCode(this.getId());
        return new CultureInfoHolder(formatId);
    }
    
    /**
     * Lookup order: an exact key first, then a case-insensitive scan. An unmatched name throws
     * ArgumentException, and a null name throws ArgumentNullException before any lookup.
     */
    private static int idFromName(final String key) {
        Integer id = null;
        if (key == null) {
            throw new ArgumentNullException("");
        }
        // An empty name returns 127 directly, without consulting nameToId.
        if (key.length() == 0) {
            return 127;
        }
        id = CultureInfoHolder.nameToId.get(key);
        if (id == null) {
            // The loop does not break. If several keys differ from the input only in case, the
            // last one met in HashMap iteration order supplies the id.
            for (final String n : CultureInfoHolder.nameToId.keySet()) {
                if (n.equalsIgnoreCase(key)) {
                    id = CultureInfoHolder.nameToId.get(n);
                }
            }
        }
        if (id == null && key != null && key.indexOf("") > 0) {
            final String newkey = key.substring(0, key.indexOf(""));
            for (final String n2 : CultureInfoHolder.nameToId.keySet()) {
                if (n2.equalsIgnoreCase(newkey)) {
                    id = CultureInfoHolder.nameToId.get(n2);
                }
            }
        }
        // The message includes the original key.
        if (id == null) {
            throw new ArgumentException(TextUtil.format(LocaleStrings.get(""), key));
        }
        return (int)id;
    }
    
    /**
     * nameFromId runs first. It throws for negative or unknown ids before the id is stored or load
     * runs.
     */
    public CultureInfoHolder(final int id, final boolean explicit) {
        this.readOnly = false;
        this.neutral = true;
        this.locale = null;
        this.symbols = null;
        this.id = -1;
        this.predefined = true;
        // The name is found by a reverse scan of nameToId. When several names share the id, the
        // name returned depends on the map's iteration order.
        this.name = nameFromId(id);
        this.id = id;
        this.explicit = explicit;
        if (containsId(this.id)) {
            this.load(this.id);
            return;
        }
        throw new ArgumentException(TextUtil.format(DisplayStrings.get(""), this.id));
    }
    
    /**
     * Returns the cached symbols, whether load, setSymbols or an earlier call produced them.
     */
    public LocaleSymbols getSymbols() {
        if (this.symbols != null) {
            return this.symbols;
        }
        final int id = this.getId();
        // Uses the no-argument LocaleSymbols constructor, while load uses LocaleSymbols(false).
        final LocaleSymbols result = new LocaleSymbols();
        // The record is copied only for ids that are not special and that pass containsId. Any
        // other instance gets symbols that carry only the calendar id set below.
        if (!this.isSpecial() && containsId(id)) {
            final FormatRecord fmtRecord = FormatRegistry.getRecord(id);
            result.setStyle(fmtRecord.data.style);
            result.setIndex(fmtRecord.data.index);
            result.setWeekdayNames(fmtRecord.data.weekdayNames);
            result.setWeekdayShortNames(fmtRecord.data.weekdayShortNames);
            result.applyAmPmMarkers(fmtRecord.data.ampmMarkers);
            result.setMonthAltNames(fmtRecord.data.monthAltNames);
            result.applyMonthNames(fmtRecord.data.monthNames);
            result.setWeekdayNarrowNames(fmtRecord.data.weekdayNarrowNames);
            result.setEraShortNames(fmtRecord.data.eraShortNames);
            result.applyMonthShortNames(fmtRecord.data.monthShortNames);
            result.setEraNames(fmtRecord.data.eraNames);
            result.setTitle(fmtRecord.data.title);
            result.setFullPattern(fmtRecord.data.fullPattern);
            result.setSeparator(fmtRecord.data.separator);
            result.setDescription(fmtRecord.data.description);
            result.setPrefix(fmtRecord.data.prefix);
            result.setCompactPattern(fmtRecord.data.compactPattern);
            result.setLongName(fmtRecord.data.longName);
            result.setZoneName(fmtRecord.data.zoneName);
            result.setShortName(fmtRecord.data.shortName);
            result.setLocaleTag(fmtRecord.data.localeTag);
            result.setAlias(fmtRecord.data.altNames);
            result.setCountry(fmtRecord.data.country);
            result.setDateStyle(fmtRecord.data.dateStyle);
            result.setSubtitle(fmtRecord.data.subtitle);
            result.setExtraNames(fmtRecord.data.extraNames);
            result.setCharMap(fmtRecord.data.charMap);
        }
        // The calendar id is set on both paths and is the culture's own id, with no mapping
        // applied.
        result.setCalendarId(id);
        // Cached, so later calls return this same object until setSymbols replaces it.
        this.symbols = result;
        return result;
    }
    
    public String getLanguageCountry() {
        final Locale locale = toLocale(this);
        // Combines the language code with the country name. Locale.getDisplayCountry() with no
        // argument renders the country in the JVM's default display locale, not in the culture's
        // own language.
        return "" + locale.getLanguage() + LocaleStrings.get("") + locale.getDisplayCountry() + "";
    }
    
    public CultureExtras getExtras() {
        // Created once with this culture passed in, then reused.
        if (this.extras == null) {
            this.extras = new CultureExtras(this);
        }
        return this.extras;
    }
    
    public String getEnglishDisplayName() {
        // Both parts are rendered in English whatever the default locale is, joined by a separator
        // from DisplayStrings.
        final Locale lg = toLocale(this);
        return "" + lg.getDisplayLanguage(Locale.ENGLISH) + DisplayStrings.get("") + lg.getDisplayCountry(Locale.ENGLISH) + "";
    }
    
    public static CultureInfoHolder getOrCreate(final String name) {
        // The null check comes before taking the lock, so a null name never touches the caches.
        if (name == null) {
            throw new ArgumentNullException("");
        }
        synchronized (CultureInfoHolder.lock) {
            // The name is lower-cased for the key, so names that differ only in case share one
            // cache entry.
            CultureInfoHolder ci = (CultureInfoHolder)CultureInfoHolder.cacheByName.get(name.toLowerCase());
            if (ci == null) {
                // A cache miss builds the culture with explicit false. That constructor throws for
                // names idFromName cannot resolve, and nothing is cached then.
                ci = new CultureInfoHolder(name, false);
            }
            // Both caches are written even on a hit. The instance becomes reachable by its id and
            // replaces any other instance cached under that id.
            CultureInfoHolder.cacheById.put(ci.getId(), ci);
            CultureInfoHolder.cacheByName.put(name.toLowerCase(), ci);
            return ci;
        }
    }
    
    public void reset() {
    }
    
    private static String toCultureName(final Locale locale) {
        // Compares the lower-cased Locale.toString() against a chain of lookup strings; the first
        // match returns its mapped name.
        final String displayName = locale.toString().toLowerCase();
        if (displayName.equals(LocaleStrings.get(""))) {
            return "";
        }
        if (displayName.equals(DisplayStrings.get(""))) {
            return "";
        }
        if (displayName.equals(LocaleStrings.get(""))) {
            return "";
        }
        if (displayName.equals(DisplayStrings.get(""))) {
            return LocaleStrings.get("");
        }
        if (displayName.equals(DisplayStrings.get(""))) {
            return LocaleStrings.get("");
        }
        if (displayName.equals(DisplayStrings.get(""))) {
            return LocaleStrings.get("");
        }
        if (displayName.equals("")) {
            return "";
        }
        if (displayName.equals(DisplayStrings.get(""))) {
            return LocaleStrings.get("");
        }
        if (displayName.equals(DisplayStrings.get(""))) {
            return LocaleStrings.get("");
        }
        if (displayName.equals(DisplayStrings.get(""))) {
            return LocaleStrings.get("");
        }
        if (displayName.equals(DisplayStrings.get(""))) {
            return LocaleStrings.get("");
        }
        if (displayName.equals(DisplayStrings.get("")) || displayName.equals(LocaleStrings.get(""))) {
            return "";
        }
        if (displayName.equals(DisplayStrings.get("")) || displayName.equals(LocaleStrings.get("")) || displayName.equals(DisplayStrings.get("")) || displayName.equals(LocaleStrings.get(""))) {
            return DisplayStrings.get("");
        }
        if (displayName.equals(LocaleStrings.get(""))) {
            return DisplayStrings.get("");
        }
        if (displayName.equals(LocaleStrings.get(""))) {
            return DisplayStrings.get("");
        }
        if (displayName.equals(LocaleStrings.get(""))) {
            return DisplayStrings.get("");
        }
        if (displayName.equals(LocaleStrings.get("")) || displayName.equals(DisplayStrings.get(""))) {
            return LocaleStrings.get("");
        }
        if (displayName.equals(DisplayStrings.get(""))) {
            return LocaleStrings.get("");
        }
        // When nothing matches, Locale.toString() is used with underscores turned into hyphens and
        // its case kept. For example, "xx_YY" becomes "xx-YY".
        return locale.toString().replace('_', '-');
    }
    
    private boolean isSpecialId(final int id) {
        // A linear scan over specialIds, so the array must be assigned before any instance is
        // loaded.
        for (int length = CultureInfoHolder.specialIds.length, i = 0; i < length; ++i) {
            if (id == CultureInfoHolder.specialIds[i]) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public String toString() {
        // Returns the name, which is empty for unknown ids built by fromLcid.
        return this.getName();
    }
    
    public FormatTable getTable() {
        // Built once from this id's register record and then reused.
        if (this.table == null) {
            final int id = this.getId();
            final Object fti = CultureInfoHolder.formatTable.get(id);
            // An id without a register record fails with NullPointerException, and the message
            // names the culture.
            if (fti == null) {
                throw new NullPointerException(DisplayStrings.get("") + this.getName());
            }
            this.table = new FormatTable(this, id, fti);
        }
        return this.table;
    }
    
    public CultureInfoHolder(final int id) {
        // Marks the culture explicit, unlike getById, which passes false.
        this(id, true);
    }
    
    public static CultureInfoHolder getInvariant() {
        // Asks CultureProvider, so the result can differ from the static instance that
        // getInvariantInstance returns.
        return CultureProvider.current().getInvariant();
    }
    
    @Override
    public Object deepClone() {
        // copy provides id, name, flags, types and table first. Format and symbols are then
        // replaced with deep clones, so the clone shares no mutable formatting state with this
        // instance.
        final CultureInfoHolder culture = (CultureInfoHolder)this.copy();
        // Skipped for special neutral cultures, because getFormat throws for them.
        if (!this.isSpecial() || !this.neutral) {
            culture.setFormat((FormatSettings)this.getFormat().deepClone());
            culture.setSymbols((LocaleSymbols)this.getSymbols().deepClone());
        }
        return culture;
    }
    
    public static CultureInfoHolder getRoot() {
        // Goes through getOrCreate, so repeated calls return the cached instance.
        return getOrCreate(LocaleStrings.get(""));
    }
    
    private static String nameFromId(final int id) {
        // Negative ids are rejected with ArgumentOutOfRangeException before any table is read.
        if (id < 0) {
            throw new ArgumentOutOfRangeException(DisplayStrings.get(""));
        }
        // The set lookup rejects unknown ids without scanning the whole map.
        if (CultureInfoHolder.validIds.contains(id)) {
            for (final Map.Entry<String, Integer> e : CultureInfoHolder.nameToId.entrySet()) {
                // The Integer value is unboxed to compare against the int, so values are compared
                // rather than object identity. Id 1132 is put under two names, so the name
                // returned for it depends on HashMap order.
                if (e.getValue() == id) {
                    return e.getKey();
                }
            }
        }
        // Reached for ids that are absent from validIds. The message includes the id.
        throw new ArgumentException(TextUtil.format(LocaleStrings.get(""), Integer.valueOf(id)));
    }
    
    public boolean isReadOnly() {
        return this.readOnly;
    }
    
    public boolean isExplicit() {
        if (this.explicit != null) {
            // Unboxes the stored flag; a null flag, as left by the private constructor, reads as
            // false.
            return this.explicit;
        }
        return false;
    }
    
    /**
     * Used by fromLcid and copy. It sets only the defaults and runs no name or id lookup and no
     * load, leaving explicit null.
     */
    private CultureInfoHolder() {
        this.readOnly = false;
        this.neutral = true;
        this.locale = null;
        this.symbols = null;
        this.id = -1;
        this.predefined = true;
    }
    
    @Override
    public int hashCode() {
        // Uses name, neutral and id, all of which equals also compares, so equal instances hash
        // equally. For example, a null name with neutral true and id 127 gives 0, then 31*0+1=1,
        // then 31*1+127=158.
        int result = (this.name != null) ? this.name.hashCode() : 0;
        result = 31 * result + (this.neutral ? 1 : 0);
        result = 31 * result + ((this.id != null) ? this.id.hashCode() : 0);
        return result;
    }
    
    public TypeInfo getTypeInfo() {
        // Usually already set by load; this path serves instances from fromLcid, which never run
        // load.
        if (this.typeInfo == null) {
            this.typeInfo = FormatRegistry.getType(this.getId());
        }
        return this.typeInfo;
    }
    
    public static int lookupId(final String culture) {
        return 0;
    }
    
    public CultureInfoHolder(final String name) {
        this(name, true);
    }
    
    public TypeInfo[] getTypes() {
        // Fetched from FormatRegistry for this id on the first call and cached.
        if (this.types == null) {
            this.types = FormatRegistry.getTypes(this.getId());
        }
        return this.types;
    }
    
    public static CultureInfoHolder of(final String name) {
        // A new, uncached instance marked explicit, with the name resolved through idFromName.
        return new CultureInfoHolder(name);
    }
    
    public static Locale toLocale(final CultureInfoHolder culture) {
        // A null culture gives null.
        if (culture == null) {
            return null;
        }
        // The Locale is built once from the name and then reused.
        if (culture.locale == null) {
            String lang = "";
            String country = "";
            String variant = "";
            // 45 is the character code of '-'. The name splits at no more than two hyphens. For
            // example, "ab-cd-ef" gives lang "ab" and country "cd-ef" first.
            final int dp = culture.name.indexOf(45);
            if (dp >= 0) {
                lang = culture.name.substring(0, dp);
                country = culture.name.substring(dp + 1);
                final int dp2 = country.indexOf(45);
                // With a second hyphen, the middle part becomes the variant and the last part the
                // country. Continuing the example, variant is "cd" and country is "ef".
                if (dp2 >= 0) {
                    variant = country.substring(0, dp2);
                    country = country.substring(dp2 + 1);
                }
            }
            else {
                // With no hyphen, the whole name becomes the language and the country and variant
                // stay empty.
                lang = culture.name;
            }
            culture.locale = new Locale(lang, country, variant);
        }
        return culture.locale;
    }
    
    public static CultureInfoHolder getById(final int id) {
        // Uses the same lock as getOrCreate, so the two caches are never updated by both methods
        // at once.
        synchronized (CultureInfoHolder.lock) {
            CultureInfoHolder ci = (CultureInfoHolder)CultureInfoHolder.cacheById.get(id);
            if (ci == null) {
                // A cache miss builds the culture with explicit false, through a constructor that
                // throws for unknown ids. fromLcid calls this method only after containsId accepts
                // the id.
                ci = new CultureInfoHolder(id, false);
            }
            CultureInfoHolder.cacheById.put(id, ci);
            // The name cache key is the culture's own name lower-cased, so a later getOrCreate
            // with any casing of that name finds this instance.
            CultureInfoHolder.cacheByName.put(ci.getName().toLowerCase(), ci);
            return ci;
        }
    }
    
    public CultureInfoHolder(final boolean neutral, final String name) {
        this.readOnly = false;
        this.neutral = true;
        this.locale = null;
        this.symbols = null;
        this.id = -1;
        this.predefined = true;
        // This is the only constructor that takes neutral from the caller. It is stored before
        // idFromName and load run, so load can choose between the mapped and the neutral path.
        this.neutral = neutral;
        this.name = name;
        this.explicit = true;
        // idFromName throws for null or unknown names before containsId is checked.
        this.id = idFromName(name);
        if (containsId(this.id)) {
            this.load(this.id);
            return;
        }
        // The message is built from the id placed between two lookup strings.
        throw new ArgumentException(new StringBuilder().insert(0, DisplayStrings.get("")).append(this.id).append(LocaleStrings.get("")).toString());
    }
    
    public static CultureInfoHolder getRootInstance() {
        // Goes through getOrCreate, so the instance is cached under its lower-cased name.
        return getOrCreate(DisplayStrings.get(""));
    }
    
    static {
        // Order matters in this initializer: the caches and lock first, then nameToId, then
        // validIds, then formatTable and its records, then specialIds, and last the invariant,
        // whose construction reads the tables filled before it.
        CultureInfoHolder.cacheByName = new HashMap();
        CultureInfoHolder.cacheById = new HashMap();
        CultureInfoHolder.lock = new Object();
        // Names are put one by one. Several names map to one id, and a name put again keeps only
        // its last id.
        CultureInfoHolder.nameToId = new HashMap<String, Integer>();
        CultureInfoHolder.nameToId.put("", 127);
        CultureInfoHolder.nameToId.put("", 54);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1078);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1118);
        CultureInfoHolder.nameToId.put("", 1);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 14337);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 15361);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 5121);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 3073);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 2049);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 11265);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 13313);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 12289);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 4097);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 6145);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1146);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 8193);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 16385);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1025);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 10241);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 7169);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 9217);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1101);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 44);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 2092);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1068);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1133);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 35);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1059);
        CultureInfoHolder.nameToId.put("", 2);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1026);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 2117);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1093);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1105);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1150);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 8218);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 5146);
        CultureInfoHolder.nameToId.put("", 3);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1027);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1155);
        CultureInfoHolder.nameToId.put("", 5);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1029);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1106);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 6);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1030);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 7);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 3079);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 2055);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1031);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 5127);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 4103);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 2094);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 101);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1125);
        CultureInfoHolder.nameToId.put("", 8);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1032);
        CultureInfoHolder.nameToId.put("", 9);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 9225);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 3081);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 10249);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 4105);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 2057);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 6153);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 16393);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 8201);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 17417);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 5129);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 13321);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 18441);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 11273);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1033);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 7177);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 12297);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 10);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 11274);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 16394);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 13322);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 9226);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 5130);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 7178);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 12298);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 3082);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 4106);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 18442);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 2058);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 19466);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 6154);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 10250);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 20490);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 15370);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 17418);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 21514);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 14346);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 8202);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 37);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1061);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 45);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1069);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 41);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1065);
        CultureInfoHolder.nameToId.put("", 11);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1035);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1124);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 56);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1080);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 12);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 2060);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 3084);
        CultureInfoHolder.nameToId.put("", 4108);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1036);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 5132);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 6156);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1122);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 2108);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1169);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 86);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1110);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1156);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 71);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1095);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1128);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 13);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1037);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 57);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1081);
        CultureInfoHolder.nameToId.put("", 26);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 4122);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1050);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1070);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 14);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1038);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 43);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1067);
        CultureInfoHolder.nameToId.put("", 33);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1057);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1136);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1144);
        CultureInfoHolder.nameToId.put("", 15);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1039);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 16);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 2064);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1040);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1117);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 2141);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 17);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1041);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 55);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1079);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 63);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1087);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1135);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1107);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 75);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1099);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 18);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 87);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1111);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1042);
        CultureInfoHolder.nameToId.put("", 64);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1088);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1134);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1108);
        CultureInfoHolder.nameToId.put("", 39);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1063);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 38);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1062);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1153);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 47);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1071);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1100);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 80);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1104);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 2128);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1148);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 78);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1102);
        CultureInfoHolder.nameToId.put("", 62);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 2110);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1086);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1082);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1044);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1121);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 19);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 2067);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1043);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 2068);
        CultureInfoHolder.nameToId.put("", 20);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1132);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1132);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1154);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1096);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 70);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1094);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 21);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1045);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1164);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1123);
        CultureInfoHolder.nameToId.put("", 22);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1046);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 2070);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1158);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1131);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 2155);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 3179);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1047);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 24);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1048);
        CultureInfoHolder.nameToId.put("", 25);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1049);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1159);
        CultureInfoHolder.nameToId.put("", 79);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1157);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1103);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 3131);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1083);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 2107);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1115);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 27);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1051);
        CultureInfoHolder.nameToId.put("", 36);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1060);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 6203);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 7227);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 4155);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 5179);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 9275);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 8251);
        CultureInfoHolder.nameToId.put("", 28);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1052);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 31770);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 7194);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 3098);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 12314);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 10266);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 6170);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 2074);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 11290);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 9242);
        CultureInfoHolder.nameToId.put("", 29);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 2077);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1053);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 65);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1089);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 90);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1114);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 73);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1097);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 74);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1098);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1064);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 30);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1054);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1090);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1074);
        CultureInfoHolder.nameToId.put("", 31);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1055);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 68);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1092);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 2143);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1152);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 34);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1058);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 32);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1056);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 67);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 2115);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1091);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 42);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1066);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1160);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1076);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 30724);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1130);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 4);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 31748);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 2052);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 3076);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 5124);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 4100);
        CultureInfoHolder.nameToId.put(DisplayStrings.get(""), 1028);
        CultureInfoHolder.nameToId.put(LocaleStrings.get(""), 1077);
        // A snapshot of the ids taken after all names are put. A name added to nameToId after this
        // line would not update validIds.
        CultureInfoHolder.validIds = new HashSet(CultureInfoHolder.nameToId.values());
        // Must exist before the first register call below, which stores into it.
        CultureInfoHolder.formatTable = new HashMap();
        // Each call stores one record for an id. By parameter name, the arguments are id,
        // codePage, oemCode, macCode, maxLength, decimalSeparator and dbcsLegacy.
        register(127, 1252, 37, 10000, 437, ',', false);
        register(54, 1252, 500, 10000, 850, ',', false);
        register(1078, 1252, 500, 10000, 850, ',', false);
        register(1118, 0, 500, 2, 1, '\u1363', false);
        register(1, 1256, 20420, 10004, 720, ';', true);
        register(14337, 1256, 20420, 10004, 720, ';', true);
        register(15361, 1256, 20420, 10004, 720, ';', true);
        register(5121, 1256, 20420, 10004, 720, ';', true);
        register(3073, 1256, 20420, 10004, 720, ';', true);
        register(2049, 1256, 20420, 10004, 720, ';', true);
        register(11265, 1256, 20420, 10004, 720, ';', true);
        register(13313, 1256, 20420, 10004, 720, ';', true);
        register(12289, 1256, 20420, 10004, 720, ';', true);
        register(4097, 1256, 20420, 10004, 720, ';', true);
        register(6145, 1256, 20420, 10004, 720, ';', true);
        register(1146, 1252, 20284, 10000, 850, ',', false);
        register(8193, 1256, 20420, 10004, 720, ';', true);
        register(16385, 1256, 20420, 10004, 720, ';', true);
        register(1025, 1256, 20420, 10004, 720, ';', true);
        register(10241, 1256, 20420, 10004, 720, ';', true);
        register(7169, 1256, 20420, 10004, 720, ';', true);
        register(9217, 1256, 20420, 10004, 720, ';', true);
        register(1101, 0, 500, 2, 1, ',', false);
        register(44, 1254, 20905, 10081, 857, ';', false);
        register(2092, 1251, 20880, 10007, 866, ';', false);
        register(1068, 1254, 20905, 10081, 857, ';', false);
        register(1133, 1251, 20880, 10007, 866, ';', false);
        register(35, 1251, 500, 10007, 866, ';', false);
        register(1059, 1251, 500, 10007, 866, ';', false);
        register(2, 1251, 20420, 10007, 866, ';', false);
        register(1026, 1251, 20420, 10007, 866, ';', false);
        register(2117, 0, 500, 2, 1, ',', false);
        register(1093, 0, 500, 2, 1, ',', false);
        register(1105, 0, 500, 2, 1, ',', false);
        register(1150, 1252, 20297, 10000, 850, ';', false);
        register(8218, 1251, 870, 10082, 855, ';', false);
        register(5146, 1250, 870, 10082, 852, ';', false);
        register(3, 1252, 500, 10000, 850, ';', false);
        register(1027, 1252, 500, 10000, 850, ';', false);
        register(1155, 1252, 20297, 10000, 850, ';', false);
        register(5, 1250, 500, 10029, 852, ';', false);
        register(1029, 1250, 500, 10029, 852, ';', false);
        register(1106, 1252, 20285, 10000, 850, ',', false);
        register(6, 1252, 20277, 10000, 850, ';', false);
        register(1030, 1252, 20277, 10000, 850, ';', false);
        register(7, 1252, 20273, 10000, 850, ';', false);
        register(3079, 1252, 20273, 10000, 850, ';', false);
        register(2055, 1252, 20273, 10000, 850, ';', false);
        register(1031, 1252, 20273, 10000, 850, ';', false);
        register(5127, 1252, 20273, 10000, 850, ';', false);
        register(4103, 1252, 20273, 10000, 850, ';', false);
        register(2094, 1252, 870, 10000, 850, ';', false);
        register(101, 0, 500, 2, 1, '\u060c', true);
        register(1125, 0, 500, 2, 1, '\u060c', true);
        register(8, 1253, 20273, 10006, 737, ';', false);
        register(1032, 1253, 20273, 10006, 737, ';', false);
        register(9, 1252, 37, 10000, 437, ',', false);
        register(9225, 1252, 500, 10000, 850, ',', false);
        register(3081, 1252, 500, 10000, 850, ',', false);
        register(10249, 1252, 500, 10000, 850, ';', false);
        register(4105, 1252, 37, 10000, 850, ',', false);
        register(2057, 1252, 20285, 10000, 850, ',', false);
        register(6153, 1252, 500, 10000, 850, ',', false);
        register(16393, 1252, 37, 10000, 437, ',', false);
        register(8201, 1252, 500, 10000, 850, ',', false);
        register(17417, 1252, 37, 10000, 437, ',', false);
        register(5129, 1252, 500, 10000, 850, ',', false);
        register(13321, 1252, 500, 10000, 437, ',', false);
        register(18441, 1252, 37, 10000, 437, ',', false);
        register(11273, 1252, 500, 10000, 850, ';', false);
        register(1033, 1252, 37, 10000, 437, ',', false);
        register(7177, 1252, 500, 10000, 437, ',', false);
        register(12297, 1252, 500, 10000, 437, ',', false);
        register(10, 1252, 20284, 10000, 850, ';', false);
        register(11274, 1252, 20284, 10000, 850, ',', false);
        register(16394, 1252, 20284, 10000, 850, ',', false);
        register(13322, 1252, 20284, 10000, 850, ',', false);
        register(9226, 1252, 20284, 10000, 850, ',', false);
        register(5130, 1252, 20284, 10000, 850, ',', false);
        register(7178, 1252, 20284, 10000, 850, ',', false);
        register(12298, 1252, 20284, 10000, 850, ',', false);
        register(3082, 1252, 20284, 10000, 850, ';', false);
        register(4106, 1252, 20284, 10000, 850, ',', false);
        register(18442, 1252, 20284, 10000, 850, ',', false);
        register(2058, 1252, 20284, 10000, 850, ',', false);
        register(19466, 1252, 20284, 10000, 850, ',', false);
        register(6154, 1252, 20284, 10000, 850, ',', false);
        register(10250, 1252, 20284, 10000, 850, ',', false);
        register(20490, 1252, 20284, 10000, 850, ',', false);
        register(15370, 1252, 20284, 10000, 850, ',', false);
        register(17418, 1252, 20284, 10000, 850, ',', false);
        register(21514, 1252, 20284, 10000, 850, ',', false);
        register(14346, 1252, 20284, 10000, 850, ',', false);
        register(8202, 1252, 20284, 10000, 850, ',', false);
        register(37, 1257, 500, 10029, 775, ';', false);
        register(1061, 1257, 500, 10029, 775, ';', false);
        register(45, 1252, 500, 10000, 850, ';', false);
        register(1069, 1252, 500, 10000, 850, ';', false);
        register(41, 1256, 20420, 10004, 720, ';', true);
        register(1065, 1256, 20420, 10004, 720, ';', true);
        register(11, 1252, 20278, 10000, 850, ';', false);
        register(1035, 1252, 20278, 10000, 850, ';', false);
        register(1124, 1252, 500, 10000, 437, ',', false);
        register(56, 1252, 20277, 10079, 850, ';', false);
        register(1080, 1252, 20277, 10079, 850, ';', false);
        register(12, 1252, 20297, 10000, 850, ';', false);
        register(2060, 1252, 20297, 10000, 850, ';', false);
        register(3084, 1252, 20297, 10000, 850, ';', false);
        register(4108, 1252, 20297, 10000, 850, ';', false);
        register(1036, 1252, 20297, 10000, 850, ';', false);
        register(5132, 1252, 20297, 10000, 850, ';', false);
        register(6156, 1252, 20297, 10000, 850, ';', false);
        register(1122, 1252, 500, 10000, 850, ';', false);
        register(2108, 1252, 500, 10000, 850, ',', false);
        register(1169, 1252, 20285, 10000, 850, ',', false);
        register(86, 1252, 500, 10000, 850, ',', false);
        register(1110, 1252, 500, 10000, 850, ',', false);
        register(1156, 1252, 20297, 10000, 850, ';', false);
        register(71, 0, 500, 2, 1, ',', false);
        register(1095, 0, 500, 2, 1, ',', false);
        register(1128, 1252, 37, 10000, 437, ',', false);
        register(13, 1255, 500, 10005, 862, ',', true);
        register(1037, 1255, 500, 10005, 862, ',', true);
        register(57, 0, 500, 2, 1, ',', false);
        register(1081, 0, 500, 2, 1, ',', false);
        register(26, 1250, 500, 10082, 852, ';', false);
        register(4122, 1250, 870, 10082, 852, ';', false);
        register(1050, 1250, 500, 10082, 852, ';', false);
        register(1070, 1252, 870, 10000, 850, ';', false);
        register(14, 1250, 500, 10029, 852, ';', false);
        register(1038, 1250, 500, 10029, 852, ';', false);
        register(43, 0, 500, 2, 1, ',', false);
        register(1067, 0, 500, 2, 1, ',', false);
        register(33, 1252, 500, 10000, 850, ';', false);
        register(1057, 1252, 500, 10000, 850, ';', false);
        register(1136, 1252, 37, 10000, 437, ',', false);
        register(1144, 0, 500, 2, 1, ',', false);
        register(15, 1252, 20871, 10079, 850, ';', false);
        register(1039, 1252, 20871, 10079, 850, ';', false);
        register(16, 1252, 20280, 10000, 850, ';', false);
        register(2064, 1252, 500, 10000, 850, ';', false);
        register(1040, 1252, 20280, 10000, 850, ';', false);
        register(1117, 0, 500, 2, 1, ',', false);
        register(2141, 1252, 37, 10000, 437, ',', false);
        register(17, 932, 20290, 10001, 932, ',', false);
        register(1041, 932, 20290, 10001, 932, ',', false);
        register(55, 0, 500, 2, 1, ';', false);
        register(1079, 0, 500, 2, 1, ';', false);
        register(63, 1251, 20880, 10007, 866, ';', false);
        register(1087, 1251, 20880, 10007, 866, ';', false);
        register(1135, 1252, 20277, 10000, 850, ';', false);
        register(1107, 0, 500, 2, 1, ',', false);
        register(75, 0, 500, 2, 1, ',', false);
        register(1099, 0, 500, 2, 1, ',', false);
        register(18, 949, 20833, 10003, 949, ',', false);
        register(87, 0, 500, 2, 1, ',', false);
        register(1111, 0, 500, 2, 1, ',', false);
        register(1042, 949, 20833, 10003, 949, ',', false);
        register(64, 1251, 20880, 10007, 866, ';', false);
        register(1088, 1251, 20880, 10007, 866, ';', false);
        register(1134, 1252, 20297, 10000, 850, ';', false);
        register(1108, 0, 500, 2, 1, ',', false);
        register(39, 1257, 500, 10029, 775, ';', false);
        register(1063, 1257, 500, 10029, 775, ';', false);
        register(38, 1257, 500, 10029, 775, ';', false);
        register(1062, 1257, 500, 10029, 775, ';', false);
        register(1153, 0, 500, 2, 1, ',', false);
        register(47, 1251, 500, 10007, 866, ';', false);
        register(1071, 1251, 500, 10007, 866, ';', false);
        register(1100, 0, 500, 2, 1, ',', false);
        register(80, 1251, 20880, 10007, 866, ';', false);
        register(1104, 1251, 20880, 10007, 866, ';', false);
        register(2128, 0, 500, 2, 1, ',', false);
        register(1148, 1252, 37, 10000, 850, ',', false);
        register(78, 0, 500, 2, 1, ',', false);
        register(1102, 0, 500, 2, 1, ',', false);
        register(62, 1252, 500, 10000, 850, ';', false);
        register(2110, 1252, 500, 10000, 850, ';', false);
        register(1086, 1252, 500, 10000, 850, ';', false);
        register(1082, 0, 500, 2, 1, ',', false);
        register(1044, 1252, 20277, 10000, 850, ';', false);
        register(1121, 0, 500, 2, 1, ',', false);
        register(19, 1252, 500, 10000, 850, ';', false);
        register(2067, 1252, 500, 10000, 850, ';', false);
        register(1043, 1252, 500, 10000, 850, ';', false);
        register(2068, 1252, 20277, 10000, 850, ';', false);
        register(20, 1252, 20277, 10000, 850, ';', false);
        register(1132, 1252, 500, 10000, 850, ',', false);
        register(1154, 1252, 20297, 10000, 850, ';', false);
        register(1096, 0, 500, 2, 1, ',', false);
        register(70, 0, 500, 2, 1, ',', false);
        register(1094, 0, 500, 2, 1, ',', false);
        register(21, 1250, 20880, 10029, 852, ';', false);
        register(1045, 1250, 20880, 10029, 852, ';', false);
        register(1164, 1256, 20420, 10004, 720, ';', false);
        register(1123, 0, 500, 2, 1, ';', false);
        register(22, 1252, 500, 10000, 850, ';', false);
        register(1046, 1252, 500, 10000, 850, ';', false);
        register(2070, 1252, 500, 10000, 850, ';', false);
        register(1158, 1252, 20284, 10000, 850, ',', false);
        register(1131, 1252, 20284, 10000, 850, ',', false);
        register(2155, 1252, 20284, 10000, 850, ',', false);
        register(3179, 1252, 20284, 10000, 850, ',', false);
        register(1047, 1252, 20273, 10000, 850, ';', false);
        register(24, 1250, 20880, 10029, 852, ';', false);
        register(1048, 1250, 20880, 10029, 852, ';', false);
        register(25, 1251, 20880, 10007, 866, ';', false);
        register(1049, 1251, 20880, 10007, 866, ';', false);
        register(1159, 1252, 37, 10000, 437, ';', false);
        register(79, 0, 500, 2, 1, ',', false);
        register(1157, 1251, 20880, 10007, 866, ';', false);
        register(1103, 0, 500, 2, 1, ',', false);
        register(3131, 1252, 20278, 10000, 850, ';', false);
        register(1083, 1252, 20277, 10000, 850, ';', false);
        register(2107, 1252, 20278, 10000, 850, ';', false);
        register(1115, 0, 500, 2, 1, ',', false);
        register(27, 1250, 20880, 10029, 852, ';', false);
        register(1051, 1250, 20880, 10029, 852, ';', false);
        register(36, 1250, 20880, 10029, 852, ';', false);
        register(1060, 1250, 20880, 10029, 852, ';', false);
        register(6203, 1252, 20277, 10000, 850, ';', false);
        register(7227, 1252, 20278, 10000, 850, ';', false);
        register(4155, 1252, 20277, 10000, 850, ';', false);
        register(5179, 1252, 20278, 10000, 850, ';', false);
        register(9275, 1252, 20278, 10000, 850, ';', false);
        register(8251, 1252, 20278, 10000, 850, ';', false);
        register(28, 1250, 20880, 10029, 852, ';', false);
        register(1052, 1250, 20880, 10029, 852, ';', false);
        register(31770, 1251, 21025, 10007, 855, ';', false);
        register(7194, 1251, 21025, 10007, 855, ';', false);
        register(3098, 1251, 21025, 10007, 855, ';', false);
        register(12314, 1251, 21025, 10007, 855, ';', false);
        register(10266, 1251, 21025, 10007, 855, ';', false);
        register(6170, 1250, 870, 10082, 852, ';', false);
        register(2074, 1250, 500, 10029, 852, ';', false);
        register(11290, 1250, 500, 10029, 852, ';', false);
        register(9242, 1250, 500, 10029, 852, ';', false);
        register(29, 1252, 20278, 10000, 850, ';', false);
        register(2077, 1252, 20278, 10000, 850, ';', false);
        register(1053, 1252, 20278, 10000, 850, ';', false);
        register(65, 1252, 500, 10000, 437, ',', false);
        register(1089, 1252, 500, 10000, 437, ',', false);
        register(90, 0, 500, 2, 1, ',', true);
        register(1114, 0, 500, 2, 1, ',', true);
        register(73, 0, 500, 2, 1, ',', false);
        register(1097, 0, 500, 2, 1, ',', false);
        register(74, 0, 500, 2, 1, ',', false);
        register(1098, 0, 500, 2, 1, ',', false);
        register(1064, 1251, 20880, 10007, 866, ';', false);
        register(30, 874, 20838, 10021, 874, ',', false);
        register(1054, 874, 20838, 10021, 874, ',', false);
        register(1090, 1250, 20880, 10029, 852, ';', false);
        register(1074, 1252, 500, 10000, 850, ',', false);
        register(31, 1254, 20905, 10081, 857, ';', false);
        register(1055, 1254, 20905, 10081, 857, ';', false);
        register(68, 1251, 20880, 10007, 866, ';', false);
        register(1092, 1251, 20880, 10007, 866, ';', false);
        register(2143, 1252, 20297, 10000, 850, ';', false);
        register(1152, 1256, 20420, 10004, 720, ',', false);
        register(34, 1251, 500, 10017, 866, ';', false);
        register(1058, 1251, 500, 10017, 866, ';', false);
        register(32, 1256, 20420, 10004, 720, ';', true);
        register(1056, 1256, 20420, 10004, 720, ';', true);
        register(67, 1254, 500, 10029, 857, ';', false);
        register(2115, 1251, 20880, 10007, 866, ';', false);
        register(1091, 1254, 500, 10029, 857, ';', false);
        register(42, 1258, 500, 10000, 1258, ',', false);
        register(1066, 1258, 500, 10000, 1258, ',', false);
        register(1160, 1252, 20297, 10000, 850, ';', false);
        register(1076, 1252, 500, 10000, 850, ',', false);
        register(1130, 1252, 37, 10000, 437, ',', false);
        register(4, 936, 500, 10008, 936, ',', false);
        register(31748, 950, 500, 10002, 950, ',', false);
        register(2052, 936, 500, 10008, 936, ',', false);
        register(3076, 950, 500, 10002, 950, ',', false);
        register(5124, 950, 500, 10002, 950, ',', false);
        register(4100, 936, 500, 10008, 936, ',', false);
        register(1028, 950, 500, 10002, 950, ',', false);
        register(1077, 1252, 500, 10000, 850, ',', false);
        // Must be assigned before the next line. The constructor's load calls isSpecialId, and a
        // null array there would throw NullPointerException during class initialization.
        specialIds = new int[0];
        // Built through the (int, boolean) constructor, so it goes through nameFromId, containsId
        // and load like other instances, with explicit false.
        final CultureInfoHolder tmp = new CultureInfoHolder(127, false);
        // Set directly because no setter exists, and only after construction has finished. The
        // field is then published as the static invariant.
        tmp.readOnly = true;
        CultureInfoHolder.invariant = tmp;
    }
}
