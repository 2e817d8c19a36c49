/*
 * Holds one set of calendar and locale display strings: month, weekday, era and AM/PM names, plus
 * assorted labels and patterns that formatting code reads through getters. A new instance points
 * its arrays at shared static defaults. Guarded setters check a read-only flag, enforce array
 * lengths of seven or thirteen with no null element, and then store either a copy or the caller's
 * array. copy rebuilds a writable instance through those setters, deepClone also carries the
 * resolved calendar type, and readOnlyCopy freezes the clone; getInstance caches one frozen
 * default built that way. Weekday getters turn a caller's day value into an array slot through the
 * calendar type's ids array, which is resolved lazily from calendarId.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Serves as its own FormatProvider: adaptTo hands back this instance when asked for LocaleSymbols,
 * which is the path fromProvider uses.
 */
@Internal
public final class LocaleSymbols implements DeepCloneable, FormatProvider, Cloneable {

	private String[] eraShortNames;
	private String[] quarterNames;
	private int[] offsets;
	private int revision;
	private String shortName;
	private String longName;
	private String footer;
	private String[] leapNames;
	public static String[] defaultEraNames;
	private String[] altNames;
	private String[] weekdayShortNames;
	private int index;
	private boolean strict;
	private String prefix;
	private String[] monthShortNames;
	private static char[] digits;
	private String separator;
	private String[] yearNames;
	/**
	 * Message given to UnsupportedLanguageException by each setter that refuses to change a
	 * read-only instance.
	 */
	private static String readOnlyMessage = "";
	private int style;
	private String description;
	private String dateStyle;
	private String fullPattern;
	/**
	 * Seven entries, matching checkSevenEntries and the 0..6 range of getAmPmMarker; the
	 * constructor shares this array itself until setAmPmMarkers replaces it with a copy.
	 */
	private static String[] defaultAmPmMarkers = new String[] { TextA.text(""),
			TextB.text(""), TextA.text(""),
			TextB.text(""), TextA.text(""),
			TextB.text(""), TextA.text("") };
	private String[] unitNames;
	private int calendarId;
	private String[] monthNames;
	private static String[] defaultMonthNames;
	private String[] ampmLabels;
	private String[] dayPeriods;
	private String compactPattern;
	private String[] eraLabels;
	private boolean lenient;
	private static String[] defaultMonthShortNames;

	private final static String emptyString = "";
	private String[] monthAltNames;
	private boolean frozen;
	private String subtitle;
	private String[] extraLabels;
	private String[] weekdayNarrowNames;
	private String[] weekdayNames;

	/**
	 * Lazily created by getInstance and then reused for every later call.
	 */
	private static LocaleSymbols defaultInstance;
	private String country;
	private String localeTag;
	private String[] yearLabels;
	private String title;
	private String zoneName;
	private String holidays;
	private String[] ampmMarkers;
	static {
		// Thirteen entries, twelve from text lookups plus a final literal, so the length satisfies
		// checkThirteenEntries and the 1..13 range of getMonthName.
		defaultMonthNames = new String[] { TextA.text(""), TextB.text(""), TextA.text(""),
				TextB.text(""), TextA.text(""), TextB.text(""), TextA.text(""), TextB.text(""), TextA.text(""),
				TextB.text(""), TextA.text(""), TextB.text(""), "" };
		defaultMonthShortNames = new String[] { TextA.text(""), TextB.text(""), TextA.text(""),
				TextB.text(""), TextA.text(""), TextB.text(""), TextA.text(""), TextB.text(""), TextA.text(""),
				TextB.text(""), TextA.text(""), TextB.text(""), "" };
		defaultEraNames = new String[] { TextA.text(""), TextB.text(""), TextA.text(""),
				TextB.text(""), TextA.text(""), TextB.text(""), TextA.text("") };
		digits = new char[] {};
	}

	/**
	 * Seven entries, indexed directly by getWeekdayNarrowName with values 0..6.
	 */
	private static String[] defaultDayNarrowNames = { TextB.text(""), TextA.text(""),
			TextB.text(""), TextA.text(""), TextB
					.text(""), TextA.text(""), TextB
					.text("") };

	/**
	 * After validation the caller's array is stored as given, not copied, so later edits by the
	 * caller show through; getMonthAltNames hands out a copy.
	 */
	public void setMonthAltNames(String[] names) {
		checkThirteenEntries(names);
		monthAltNames = names;
	}

	/**
	 * copy carries only calendarId, so the resolved calendar type is set explicitly here; the
	 * clone is left writable even if this instance is read-only. If getCalendar yields null,
	 * setCalendar throws ArgumentNullException.
	 */
	@Override
	public Object deepClone() {
		LocaleSymbols lsymbols = (LocaleSymbols) copy();
		lsymbols.setCalendar(getCalendar());
		lsymbols.readOnly = false;
		return lsymbols;
	}

	public String[] getWeekdayNarrowNames() {
		return weekdayNarrowNames;
	}

	/**
	 * Asks a non-null provider to adapt itself to LocaleSymbols and uses that result when
	 * non-null; otherwise, or when provider is null, falls back to getFallback.
	 */
	public static LocaleSymbols fromProvider(FormatProvider provider) {
		LocaleSymbols symbols;
		if (provider != null
				&& (symbols = (LocaleSymbols) provider.adaptTo(TypeTokens
						.of(LocaleSymbols.class))) != null)
			return symbols;
		return getFallback();
	}

	/**
	 * Set at construction or by readOnlyCopy and checked by the guarded setters; setLocaleTag,
	 * setAlias, setCountry, setCharMap, setExtraNames, setCalendarId, setWeekdayNames,
	 * setWeekdayShortNames and setAltNames do not check it.
	 */
	private boolean readOnly;

	public HashMap<Character, String[]> charMap;

	private String caption;

	private String[] eraNames;

	public String[] extraNames;

	private String alias;

	/**
	 * Stays null until getCalendar resolves it from calendarId or setCalendar assigns it.
	 */
	private TypeInfo calendar = null;

	/**
	 * Builds a writable instance and replays each property through its setter, so length and null
	 * checks run again on the copied arrays. Array values come through the copying getters, so the
	 * new instance does not share this one's arrays except where a setter stores its argument as
	 * given.
	 */
	public Object copy() {
		LocaleSymbols symbols = new LocaleSymbols(false);
		symbols.setStyle(this.getStyle());
		symbols.setIndex(this.getIndex());
		// Guarded because setWeekdayNames would turn null into a one-element placeholder rather
		// than keep null.
		if (weekdayNames != null)
			symbols.setWeekdayNames(weekdayNames);
		if (this.weekdayShortNames != null)
			symbols.setWeekdayShortNames(weekdayShortNames);
		symbols.applyAmPmMarkers(getAmPmMarkersCopy());
		symbols.setMonthAltNames(getMonthAltNames());
		symbols.applyMonthNames(getMonthNamesCopy());
		symbols.setWeekdayNarrowNames(getWeekdayNarrowNamesCopy());
		symbols.setEraShortNames(getEraShortNames());
		symbols.applyMonthShortNames(getMonthShortNamesCopy());
		symbols.setEraNames(getEraNames());
		symbols.setTitle(getTitle());
		symbols.setFullPattern(getFullPattern());
		symbols.setSeparator(getSeparator());
		symbols.setDescription(getDescription());
		symbols.setPrefix(getPrefix());
		symbols.setCompactPattern(getCompactPattern());
		symbols.setLongName(getLongName());
		symbols.setZoneName(getZoneName());
		symbols.setShortName(getShortName());
		symbols.setLocaleTag(getLocaleTag());
		symbols.setAlias(getAlias());
		symbols.setCountry(getCountry());
		symbols.setDateStyle(getDateStyle());
		symbols.setSubtitle(getSubtitle());
		symbols.setExtraNames(getExtraNames());
		// The map itself is duplicated, so keys can change independently, but the String[] values
		// stay shared between both instances.
		if (this.charMap != null) {
			symbols.setCharMap(new HashMap<Character, String[]>(charMap));
		}
		symbols.setCalendarId(getCalendarId());
		return symbols;
	}

	/**
	 * Searches the full weekday names first and then the short names, and returns the calendar id
	 * at the matching position rather than the position itself. For example, a match at
	 * weekdayShortNames[2] returns getCalendar().ids()[2]. A name matching entries in both arrays
	 * resolves through the full-name position, and -1 means no match.
	 */
	public int indexOfName(String name) {
		if (name == null) {
			throw new ArgumentNullException();
		}

		String[] weekdays = weekdayNames;
		int i = 0;
		for (String n : weekdays) {
			// 1L: case-insensitive comparison
			if (CultureComparer.current().collator()
					.compare(name, n, 1L) == 0) {
				return getCalendar().ids()[i];
			}
			i++;
		}

		weekdays = weekdayShortNames;
		i = 0;
		for (String n : weekdays) {
			if (CultureComparer.current().collator()
					.compare(name, n, 1L) == 0) {
				return getCalendar().ids()[i];
			}
			i++;
		}
		return -1;
	}

	/**
	 * Like the other guarded setters, it checks read-only before null, so a read-only instance
	 * rejects even a null argument with UnsupportedLanguageException.
	 */
	public void setSeparator(String separator) {
		if (isReadOnly())
			throw new UnsupportedLanguageException(readOnlyMessage);

		if (separator == null)
			throw new ArgumentNullException();

		this.separator = separator;
	}

	public String getPrefix() {
		return this.prefix;
	}

	public String getFullPattern() {
		return this.fullPattern;
	}

	/**
	 * The month is 1-based over thirteen slots: month 1 reads monthNames[0] and month 13 reads
	 * monthNames[12]; anything else throws ValueRangeException.
	 */
	public String getMonthName(int month) {
		if (month < 1 || month > 13)
			throw new ValueRangeException();

		return monthNames[month - 1];
	}

	public void setCharMap(HashMap<Character, String[]> charMap) {
		this.charMap = charMap;
	}

	public void setZoneName(String zoneName) {
		if (isReadOnly())
			throw new UnsupportedLanguageException(readOnlyMessage);

		if (zoneName == null)
			throw new ArgumentNullException();

		this.zoneName = zoneName;
	}

	/**
	 * The source is left unchanged; the clone is frozen afterwards, so its guarded setters throw
	 * from then on.
	 */
	public static LocaleSymbols readOnlyCopy(LocaleSymbols source) {
		LocaleSymbols symbols = (LocaleSymbols) source.deepClone();
		symbols.readOnly = true;
		return symbols;
	}

	/**
	 * Requires charMap to have been set through setCharMap; the char key is boxed for the lookup,
	 * and a key with no entry yields null.
	 */
	public String[] getCharEntry(char key) {
		return charMap.get(key);
	}

	public void setMonthNames(String[] names) {
		checkThirteenEntries(names);

		monthNames = copyArray(names);
	}

	/**
	 * Checks in order: read-only, null array, exactly seven entries, then no null element. For a
	 * seven-entry array whose first null sits at position 3, the ArgumentNullException message is
	 * formatted with 3.
	 */
	private void checkSevenEntries(String[] names) {
		if (isReadOnly())
			throw new UnsupportedLanguageException(readOnlyMessage);

		if (names == null)
			throw new ArgumentNullException();

		if (names.length != 7)
			throw new ArgumentException(TextA.text(""));

		int index = ArrayCopier.indexOf(names, null, 0, names.length);
		if (index >= 0)
			throw new ArgumentNullException(StringUtil.format(TextB.text(""),
					Integer.valueOf(index)));
	}

	public void setTitle(String title) {
		if (isReadOnly())
			throw new UnsupportedLanguageException(readOnlyMessage);

		if (title == null)
			throw new ArgumentNullException();

		this.title = title;
	}

	public void applyWeekdayNarrowNames(String[] names) {
		checkSevenEntries(names);

		weekdayNarrowNames = copyArray(names);
	}

	/**
	 * Returns a fresh copy, so callers cannot change the stored alternate month names through it.
	 */
	public String[] getMonthAltNames() {
		return copyArray(monthAltNames);
	}

	public LocaleSymbols() {
		this(false);
	}

	/**
	 * Scalar strings start as emptyString, so their getters return non-null until a setter that
	 * accepts null changes them. The array fields point at the shared static defaults rather than
	 * copies, while weekdayNames, weekdayShortNames, altNames, extraNames and charMap stay null
	 * until set.
	 */
	public LocaleSymbols(boolean readOnly) {
		this.readOnly = readOnly;
		title = emptyString;
		fullPattern = emptyString;
		separator = emptyString;
		description = emptyString;
		zoneName = emptyString;
		compactPattern = emptyString;
		shortName = emptyString;
		longName = emptyString;
		dateStyle = emptyString;
		subtitle = emptyString;
		prefix = emptyString;
		localeTag = emptyString;
		country = emptyString;
		alias = emptyString;
		index = 0;
		ampmMarkers = defaultAmPmMarkers;
		weekdayNarrowNames = defaultDayNarrowNames;
		monthNames = defaultMonthNames;
		monthShortNames = defaultMonthShortNames;
		monthAltNames = defaultMonthNames;
		eraShortNames = defaultMonthShortNames;
		eraNames = defaultEraNames;
	}

	/**
	 * Same 1..13 rule as getMonthName, applied to monthShortNames.
	 */
	public String getMonthShortName(int month) {
		if (month < 1 || month > 13)
			throw new ValueRangeException();

		return monthShortNames[month - 1];
	}

	/**
	 * Same checks as checkSevenEntries except that the required length is thirteen; the index of
	 * the first null element goes into the message.
	 */
	private void checkThirteenEntries(String[] names) {
		if (isReadOnly())
			throw new UnsupportedLanguageException(readOnlyMessage);

		if (names == null)
			throw new ArgumentNullException();

		if (names.length != 13)
			throw new ArgumentException(TextB.text(""));

		int index = ArrayCopier.indexOf(names, null, 0, names.length);
		if (index >= 0)
			throw new ArgumentNullException(StringUtil.format(TextA.text(""),
					Integer.valueOf(index)));
	}

	/**
	 * Returns the stored array, not a copy, which after construction is the shared default; use
	 * getMonthShortNamesCopy when the result may be changed.
	 */
	public String[] getMonthShortNames() {
		return monthShortNames;
	}

	/**
	 * Null or empty input is replaced by a one-element placeholder array; any other input is
	 * copied.
	 */
	public void setWeekdayNames(String[] weekdayNames) {
		if (weekdayNames == null || weekdayNames.length <= 0)
			this.weekdayNames = new String[] { TextB.text("") };
		else
			this.weekdayNames = copyArray(weekdayNames);
	}

	/**
	 * Finds the position of dayOfWeek in the calendar's ids and reads that slot of
	 * weekdayShortNames. For ids {7, 1, 2}, day 2 gives slot 2; a day absent from ids throws
	 * ValueRangeException carrying the day as text.
	 */
	public String getWeekdayShortName(int dayOfWeek) {
		int[] dayIds = getCalendar().ids();
		boolean hasDayFound = false;
		int index = 0;

		for (index = 0; index < dayIds.length; index++) {
			if (dayOfWeek == dayIds[index]) {
				hasDayFound = true;
				break;
			}
		}

		if (!hasDayFound) {
			throw new ValueRangeException("", Integer.toString(dayOfWeek));
		}

		return this.weekdayShortNames[index];
	}

	public String getDateStyle() {
		return dateStyle;
	}

	public void setWeekdayShortNames(String[] weekdayShortNames) {
		if (weekdayShortNames == null || weekdayShortNames.length <= 0)
			this.weekdayShortNames = new String[] { TextA.text("") };
		else
			this.weekdayShortNames = copyArray(weekdayShortNames);
	}

	/**
	 * Valid ordinals are 0..6, matching the seven entries that setAmPmMarkers enforces.
	 */
	public String getAmPmMarker(int ordinal) {
		int ord = ordinal;
		if (ordinal < 0 || ord > 6)
			throw new ValueRangeException();

		return ampmMarkers[ord];
	}

	/**
	 * Not guarded by read-only and accepts null; equals compares this field in a null-tolerant
	 * way.
	 */
	public void setLocaleTag(String localeTag) {
		this.localeTag = localeTag;
	}

	/**
	 * Freezes a fresh default instance and then fills its extra label arrays through initDefaults,
	 * which assigns the fields directly and so works on the frozen instance.
	 */
	public static LocaleSymbols getInstance() {
		if (defaultInstance == null) {
			defaultInstance = LocaleSymbols
					.readOnlyCopy(new LocaleSymbols());
			defaultInstance.initDefaults();
		}
		return defaultInstance;
	}

	public String[] getEraShortNames() {
		return copyArray(this.eraShortNames);
	}

	/**
	 * Null stays null, and a zero-length array is returned as is because there is nothing in it to
	 * share. Otherwise a new array of the same length is made; for seven names this is a new
	 * String[7] that holds the same String references.
	 */
	private String[] copyArray(String[] source) {
		if (source == null)
			return null;
		int len = 0;
		if ((len = source.length) == 0)
			return source;
		String[] newArray = new String[len];
		System.arraycopy(source, 0, newArray, 0, len);
		return newArray;
	}

	/**
	 * The calendar type is resolved from FormatRegistry on first use and cached in calendar.
	 */
	public TypeInfo getCalendar() {
		if (calendar == null)
			calendar = FormatRegistry.getType(calendarId);
		return calendar;
	}

	public int getCalendarId() {
		return calendarId;
	}

	public void applyMonthShortNames(String[] labels) {
		setMonthShortNames(labels);
	}

	public boolean isReadOnly() {
		return this.readOnly;
	}

	public String getDescription() {
		return description;
	}

	public String getBlank() {
		return emptyString;
	}

	public void applyAmPmMarkers(String[] markers) {
		setAmPmMarkers(markers);
	}

	public String getZoneName() {
		return zoneName;
	}

	/**
	 * Requires seven non-null entries, matching getEraName's range of 0..6; the array is stored as
	 * given, and getEraNames returns a copy.
	 */
	public void setEraNames(String[] eraNames) {
		checkSevenEntries(eraNames);

		this.eraNames = eraNames;
	}

	/**
	 * Uses the same id-to-position lookup as getWeekdayShortName, reading from altNames; that
	 * array is set only through setAltNames.
	 */
	public String getAltName(int dayOfWeek) {
		int[] dayIds = getCalendar().ids();
		boolean hasDayFound = false;
		int index = 0;

		for (index = 0; index < dayIds.length; index++) {
			if (dayOfWeek == dayIds[index]) {
				hasDayFound = true;
				break;
			}
		}

		if (!hasDayFound) {
			throw new ValueRangeException("", Integer.toString(dayOfWeek));
		}

		return this.altNames[index];
	}

	/**
	 * Only a LocaleSymbols type token gets an answer, namely this instance; every other type gives
	 * null.
	 */
	@Override
	public Object adaptTo(TypeToken type) {
		if (type.isSameTypeAs(TypeTokens.of(LocaleSymbols.class))) {
			return this;
		}

		return null;
	}

	public String getTitle() {
		return this.title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setCalendarId(int calendarId) {
		this.calendarId = calendarId;
	}

	public static LocaleSymbols getFallback() {
		return CultureComparer.instance().fallbackSymbols();
	}

	/**
	 * Returns the stored array itself, which may be the shared static default; getMonthNamesCopy
	 * gives a safe copy.
	 */
	public String[] getMonthNames() {
		return monthNames;
	}

	/**
	 * calendarId is compared first as a cheap early exit. Arrays are then compared element by
	 * element through their copying getters, and strings through equalsNullable so that two nulls
	 * match. readOnly and the cached calendar are not compared, so a read-only copy equals its
	 * writable source.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof LocaleSymbols))
			return false;

		LocaleSymbols symbols = (LocaleSymbols) obj;
		if (this.getCalendarId() != symbols.getCalendarId())
			return false;

		if (!(this.getStyle() == symbols.getStyle()
				&& this.getIndex() == symbols.getIndex() && Arrays.equals(
					this.weekdayNames, symbols.weekdayNames)
				&& Arrays.equals(this.weekdayShortNames,
						symbols.weekdayShortNames) && Arrays.equals(
					this.getAmPmMarkersCopy(), symbols.getAmPmMarkersCopy())
				&& Arrays.equals(this.getMonthAltNames(),
						symbols.getMonthAltNames())
				&& Arrays.equals(this.getMonthNamesCopy(),
						symbols.getMonthNamesCopy())
				&& Arrays.equals(this.getWeekdayNarrowNamesCopy(),
						symbols.getWeekdayNarrowNamesCopy())
				&& Arrays.equals(this.getEraShortNames(),
						symbols.getEraShortNames()) && Arrays.equals(
					this.getMonthShortNamesCopy(), symbols.getMonthShortNamesCopy())
				&& Arrays.equals(this.getEraNames(), symbols.getEraNames())
				&& StringUtil.equalsNullable(this.getTitle(), symbols.getTitle())
				&& StringUtil.equalsNullable(this.getFullPattern(),
						symbols.getFullPattern())
				&& StringUtil.equalsNullable(this.getSeparator(),
						symbols.getSeparator())
				&& StringUtil.equalsNullable(this.getDescription(),
						symbols.getDescription())
				&& StringUtil.equalsNullable(this.getPrefix(), symbols.getPrefix())
				&& StringUtil.equalsNullable(this.getCompactPattern(),
						symbols.getCompactPattern())
				&& StringUtil.equalsNullable(this.getLongName(),
						symbols.getLongName())
				&& StringUtil.equalsNullable(this.getZoneName(),
						symbols.getZoneName())
				&& StringUtil.equalsNullable(this.getShortName(),
						symbols.getShortName())
				&& StringUtil.equalsNullable(this.getLocaleTag(),
						symbols.getLocaleTag())
				&& StringUtil.equalsNullable(this.getAlias(), symbols.getAlias())
				&& StringUtil.equalsNullable(this.getCountry(),
						symbols.getCountry())
				&& StringUtil.equalsNullable(this.getDateStyle(),
						symbols.getDateStyle())
				&& StringUtil.equalsNullable(this.getSubtitle(),
						symbols.getSubtitle()) && Arrays.equals(
					this.getExtraNames(), symbols.getExtraNames())))
			return false;

		return true;
	}

	public void setDescription(String description) {
		if (isReadOnly())
			throw new UnsupportedLanguageException(readOnlyMessage);

		if (description == null)
			throw new ArgumentNullException();

		this.description = description;
	}

	public String[] getAmPmMarkers() {
		return ampmMarkers;
	}

	/**
	 * Guarded by read-only but takes any int; equals and hashCode both include it.
	 */
	public void setStyle(int style) {
		if (isReadOnly())
			throw new UnsupportedLanguageException(readOnlyMessage);

		this.style = style;
	}

	public String getCompactPattern() {
		return compactPattern;
	}

	public String[] getMonthNamesCopy() {
		return copyArray(getMonthNames());
	}

	public String getEmptyText() {
		return emptyString;
	}

	public int getIndex() {
		return index;
	}

	public void setLongName(String longName) {
		if (isReadOnly())
			throw new UnsupportedLanguageException(readOnlyMessage);

		if (longName == null)
			throw new ArgumentNullException();

		this.longName = longName;
	}

	public String[] getMonthShortNamesCopy() {
		return copyArray(getMonthShortNames());
	}

	/**
	 * Joins every entry of first with every entry of second, separated by a space, with first in
	 * the outer loop. For first {a, b} and second {x, y, z} the result has 6 entries: "a x", "a
	 * y", "a z", "b x", "b y", "b z". A null input gives null, and an empty input gives an empty
	 * array.
	 */
	public static String[] combineNames(String[] first, String[] second) {
		String[] names = null;
		if (first == null || second == null)
			return names;
		names = new String[first.length * second.length];
		int resultIndex = 0;
		for (String f : first) {
			for (String s : second) {
				names[resultIndex++] = StringUtil.concat(new String[] { f, " ", s });
			}
		}
		return names;
	}

	public String[] getAmPmMarkersCopy() {
		return copyArray(getAmPmMarkers());
	}

	/**
	 * Requires thirteen non-null entries; the array is stored as given, and getEraShortNames
	 * returns a copy.
	 */
	public void setEraShortNames(String[] eraShortNames) {
		checkThirteenEntries(eraShortNames);

		this.eraShortNames = eraShortNames;
	}

	/**
	 * Reads eraNames directly with ordinals 0..6, the range that setEraNames' seven-entry check
	 * guarantees.
	 */
	public String getEraName(int ordinal) {
		if (ordinal < 0 || ordinal > 6)
			throw new ValueRangeException();

		return eraNames[ordinal];
	}

	public void setCompactPattern(String compactPattern) {
		if (isReadOnly())
			throw new UnsupportedLanguageException(readOnlyMessage);

		if (compactPattern == null)
			throw new ArgumentNullException();

		this.compactPattern = compactPattern;
	}

	public void setShortName(String shortName) {
		if (isReadOnly())
			throw new UnsupportedLanguageException(readOnlyMessage);

		if (shortName == null)
			throw new ArgumentNullException();

		this.shortName = shortName;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String[] getEraNames() {
		return copyArray(this.eraNames);
	}

	public void setWeekdayNarrowNames(String[] weekdayNarrowNames) {
		applyWeekdayNarrowNames(weekdayNarrowNames);
	}

	/**
	 * Limited to 0..6 after the read-only check.
	 */
	public void setIndex(int index) {
		if (isReadOnly())
			throw new UnsupportedLanguageException(readOnlyMessage);

		if (index < 0 || index > 6)
			throw new ValueRangeException();

		this.index = index;
	}

	/**
	 * Same placeholder rule as setWeekdayNames: null or empty input becomes a one-element array,
	 * and other input is copied.
	 */
	public void setAltNames(String[] altNames) {
		if (altNames == null || altNames.length <= 0)
			this.altNames = new String[] { TextA.text("") };
		else
			this.altNames = copyArray(altNames);
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getLongName() {
		return longName;
	}

	public void setDateStyle(String dateStyle) {
		if (isReadOnly())
			throw new UnsupportedLanguageException(readOnlyMessage);

		if (dateStyle == null)
			throw new ArgumentNullException();

		this.dateStyle = dateStyle;
	}

	/**
	 * Overrides whatever getCalendar would resolve from calendarId, and changes which ids the
	 * weekday lookups map through.
	 */
	public void setCalendar(TypeInfo calendar) {
		if (isReadOnly())
			throw new UnsupportedLanguageException(readOnlyMessage);

		if (calendar == null)
			throw new ArgumentNullException();

		this.calendar = calendar;
	}

	/**
	 * Unlike the other weekday getters, this one indexes the array directly with 0..6 instead of
	 * mapping through the calendar ids.
	 */
	public String getWeekdayNarrowName(int dayOfWeek) {
		if (dayOfWeek < 0 || dayOfWeek > 6)
			throw new ValueRangeException();

		return weekdayNarrowNames[dayOfWeek];
	}

	public String getShortName() {
		return shortName;
	}

	/**
	 * Assigns the fields directly instead of calling setters, so it can run on the frozen instance
	 * built in getInstance.
	 */
	private void initDefaults() {
		this.eraLabels = new String[] { emptyString };
		this.leapNames = new String[] { emptyString };
		this.yearNames = new String[] { TextB.text("") };
		this.quarterNames = new String[] { emptyString, TextA.text(""),
				TextB.text(""),
				TextA.text("") };
		this.yearLabels = new String[] { emptyString };
		this.unitNames = new String[] { TextB.text("") };
	}

	public String getSeparator() {
		return separator;
	}

	public String[] getWeekdayNarrowNamesCopy() {
		return copyArray(getWeekdayNarrowNames());
	}

	public void setSubtitle(String subtitle) {
		if (isReadOnly())
			throw new UnsupportedLanguageException(readOnlyMessage);

		if (subtitle == null)
			throw new ArgumentNullException();

		this.subtitle = subtitle;
	}

	public String getAlias() {
		return alias;
	}

	public String getCountry() {
		return country;
	}

	/**
	 * Validated for seven non-null entries, then copied, so later edits to the caller's array do
	 * not show through.
	 */
	public void setAmPmMarkers(String[] ampmMarkers) {
		checkSevenEntries(ampmMarkers);

		this.ampmMarkers = copyArray(ampmMarkers);
	}

	/**
	 * Validated for thirteen non-null entries, then copied, which replaces the shared default
	 * reference set by the constructor.
	 */
	public void setMonthShortNames(String[] monthShortNames) {
		checkThirteenEntries(monthShortNames);
		this.monthShortNames = copyArray(monthShortNames);
	}

	/**
	 * Null passes through as null; otherwise the caller gets a copy.
	 */
	public String[] getExtraNames() {
		return this.extraNames != null ? copyArray(extraNames) : null;
	}

	/**
	 * Not guarded by read-only, and the array is stored as given.
	 */
	public void setExtraNames(String[] extraNames) {
		this.extraNames = extraNames;
	}

	public int getStyle() {
		return style;
	}

	public void setPrefix(String prefix) {
		if (isReadOnly())
			throw new UnsupportedLanguageException(readOnlyMessage);

		if (prefix == null)
			throw new ArgumentNullException();

		this.prefix = prefix;
	}

	public void setFullPattern(String fullPattern) {
		if (isReadOnly())
			throw new UnsupportedLanguageException(readOnlyMessage);

		if (fullPattern == null)
			throw new ArgumentNullException();

		this.fullPattern = fullPattern;
	}

	public void applyMonthNames(String[] labels) {
		setMonthNames(labels);
	}

	public String getLocaleTag() {
		return localeTag;
	}

	/**
	 * Uses the same id-to-position lookup as getWeekdayShortName, reading the slot from
	 * weekdayNames.
	 */
	public String getWeekdayName(int day) {
		int[] dayIds = getCalendar().ids();
		boolean hasDayFound = false;
		int index = 0;

		for (index = 0; index < dayIds.length; index++) {
			if (day == dayIds[index]) {
				hasDayFound = true;
				break;
			}
		}

		if (!hasDayFound) {
			throw new ValueRangeException("", Integer.toString(day));
		}

		return this.weekdayNames[index];
	}

	/**
	 * Each field is mixed in with result = 31 * result + h, where null fields give 0, arrays hash
	 * by their contents and booleans give 1 or 0. The order of the steps is therefore part of the
	 * value.
	 */
	@Override
	public int hashCode() {
		int result = 0;

		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (fullPattern != null ? fullPattern.hashCode() : 0);
		result = 31 * result + (separator != null ? separator.hashCode() : 0);
		result = 31 * result + (description != null ? description.hashCode() : 0);
		result = 31 * result + (zoneName != null ? zoneName.hashCode() : 0);
		result = 31 * result + (compactPattern != null ? compactPattern.hashCode() : 0);
		result = 31 * result + (shortName != null ? shortName.hashCode() : 0);
		result = 31 * result + (longName != null ? longName.hashCode() : 0);
		result = 31 * result + (dateStyle != null ? dateStyle.hashCode() : 0);
		result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
		result = 31 * result + (prefix != null ? prefix.hashCode() : 0);
		result = 31 * result + (localeTag != null ? localeTag.hashCode() : 0);
		result = 31 * result + (country != null ? country.hashCode() : 0);
		result = 31 * result + (alias != null ? alias.hashCode() : 0);
		result = 31 * result + index;
		result = 31 * result + style;
		result = 31 * result + (ampmMarkers != null ? Arrays.hashCode(ampmMarkers) : 0);
		result = 31 * result + (weekdayNarrowNames != null ? Arrays.hashCode(weekdayNarrowNames) : 0);
		result = 31 * result + (monthShortNames != null ? Arrays.hashCode(monthShortNames) : 0);
		result = 31 * result + (monthNames != null ? Arrays.hashCode(monthNames) : 0);
		result = 31 * result + (eraNames != null ? Arrays.hashCode(eraNames) : 0);
		result = 31 * result + revision;
		result = 31 * result + (lenient ? 1 : 0);
		result = 31 * result + (strict ? 1 : 0);
		result = 31 * result + calendarId;
		result = 31 * result + (frozen ? 1 : 0);
		result = 31 * result + (caption != null ? caption.hashCode() : 0);
		result = 31 * result + (footer != null ? footer.hashCode() : 0);
		result = 31 * result + (weekdayNames != null ? Arrays.hashCode(weekdayNames) : 0);
		result = 31 * result + (weekdayShortNames != null ? Arrays.hashCode(weekdayShortNames) : 0);
		result = 31 * result + (ampmLabels != null ? Arrays.hashCode(ampmLabels) : 0);
		result = 31 * result + (offsets != null ? Arrays.hashCode(offsets) : 0);
		result = 31 * result + (dayPeriods != null ? Arrays.hashCode(dayPeriods) : 0);
		result = 31 * result + (eraShortNames != null ? Arrays.hashCode(eraShortNames) : 0);
		result = 31 * result + (monthAltNames != null ? Arrays.hashCode(monthAltNames) : 0);
		result = 31 * result + (extraLabels != null ? Arrays.hashCode(extraLabels) : 0);
		result = 31 * result + (holidays != null ? holidays.hashCode() : 0);
		result = 31 * result + (extraNames != null ? Arrays.hashCode(extraNames) : 0);

		return result;
	}

}
