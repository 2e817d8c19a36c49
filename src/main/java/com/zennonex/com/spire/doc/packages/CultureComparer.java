package com.zennonex.com.spire.doc.packages;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A culture (language and region) with the culture-sensitive string comparison of its language.
 * The culture data itself is that of {@link CultureInfoHolder}.
 */
public class CultureComparer extends CultureInfoHolder {

    /** Comparison option: ignore case. */
    public static final long IGNORE_CASE = 1L;
    /** Comparison option: compare the UTF-16 code units. */
    public static final long ORDINAL = 0x40000000L;
    /** Comparison option: compare the code units after upper-casing them. */
    public static final long ORDINAL_IGNORE_CASE = 0x10000000L;

    /**
     * One shared comparer per culture name for all threads; cultures of another class are wrapped
     * once and then reused.
     */
    private static final java.util.Map<String, CultureComparer> SHARED =
            new java.util.concurrent.ConcurrentHashMap<String, CultureComparer>();

    /**
     * Built on first use by getCompareInfo, then kept for this instance.
     */
    private CompareInfo compareInfo;

    /** The culture of the given name; the flag tells whether user overrides of its settings apply. */
    public CultureComparer(String name, boolean useUserOverride) {
        super(name, useUserOverride);
    }

    private static CultureComparer of(CultureInfoHolder culture) {
        if (culture instanceof CultureComparer) {
            return (CultureComparer) culture;
        }
        // A null culture or a culture without a name maps to the empty name.
        String name = culture == null || culture.getName() == null ? "" : culture.getName();
        CultureComparer shared = SHARED.get(name);
        if (shared == null) {
            shared = new CultureComparer(name, false);
            SHARED.put(name, shared);
        }
        return shared;
    }

    // ---- the current and the invariant culture ----

    /** The culture of the current thread. */
    public static CultureComparer current() {
        return of(CultureInfoHolder.current());
    }

    public static CultureComparer getCurrent() {
        return current();
    }

    public static CultureComparer getCulture() {
        return current();
    }

    public static CultureComparer instance() {
        return current();
    }

    public static CultureComparer getDefault() {
        return current();
    }

    /** The culture-independent culture. */
    public static CultureComparer invariant() {
        return of(CultureInfoHolder.getInvariant());
    }

    public static CultureComparer getInvariant() {
        return invariant();
    }

    public static CultureComparer getInvariantCulture() {
        return invariant();
    }

    /** The cultures the platform knows, of the given kinds. */
    public static CultureComparer[] getCultures(int types) {
        List<CultureComparer> result = new ArrayList<CultureComparer>();
        for (Locale locale : Locale.getAvailableLocales()) {
            String tag = locale.toLanguageTag();
            // Skips locales without a language, such as the root locale, whose tag is "und".
            if (locale.getLanguage().isEmpty() || "und".equals(tag)) {
                continue;
            }
            // Locales the culture constructor rejects with a runtime exception are left out rather
            // than failing the whole list.
            try {
                result.add(new CultureComparer(tag, false));
            } catch (RuntimeException e) {
                // a locale the culture tables do not know
            }
        }
        return result.toArray(new CultureComparer[0]);
    }

    /** The Java locale of a culture. */
    public static Locale getLocale(CultureComparer culture) {
        Locale locale = CultureInfoHolder.toLocale(culture);
        // Falls back to the root locale when the culture maps to no Java locale.
        return locale == null ? Locale.ROOT : locale;
    }

    // ---- formats ----

    /** The date and time formats of the culture. */
    public LocaleSymbols getDateTimeFormat() {
        return getSymbols();
    }

    /** Same as {@link #getDateTimeFormat()}. */
    public LocaleSymbols dateFormat() {
        return getSymbols();
    }

    /** The number formats of the culture. */
    public FormatSettings numberFormat() {
        return getFormat();
    }

    /** The formats of the invariant culture, used when the culture has none of its own. */
    public LocaleSymbols fallbackSymbols() {
        return CultureInfoHolder.getInvariant().getSymbols();
    }

    // ---- comparison ----

    /** The string comparison of the culture. */
    public CompareInfo getCompareInfo() {
        if (compareInfo == null) {
            compareInfo = new CompareInfo(getLocale(this));
        }
        return compareInfo;
    }

    /** Same as {@link #getCompareInfo()}. */
    public CompareInfo collator() {
        return getCompareInfo();
    }

    /** Same as {@link #getCompareInfo()}. */
    public CompareInfo getCollator() {
        return getCompareInfo();
    }

    /**
     * Culture-sensitive string comparison and search. Options: 1 ignore case, 0x10000000 ordinal
     * ignoring case, 0x40000000 ordinal; other bits are accepted and do not change the result.
     */
    public static final class CompareInfo {

        private final Locale locale;
        private final Collator caseSensitive;
        private final Collator caseInsensitive;

        CompareInfo(Locale locale) {
            this.locale = locale;
            this.caseSensitive = Collator.getInstance(locale);
            // TERTIARY tells case apart; SECONDARY ignores case but keeps accents, so "a" and "A"
            // tie while "a" and "á" do not.
            this.caseSensitive.setStrength(Collator.TERTIARY);
            this.caseInsensitive = Collator.getInstance(locale);
            this.caseInsensitive.setStrength(Collator.SECONDARY);
        }

        public Locale getLocale() {
            return locale;
        }

        /** Compares two strings; negative, zero or positive as {@code a} sorts before, with or after {@code b}. */
        public int compare(String a, String b, long options) {
            if (a == null || b == null) {
                // Null sorts before every string; two nulls compare equal.
                return a == null ? (b == null ? 0 : -1) : 1;
            }
            // ORDINAL wins when both ordinal bits are set, and either ordinal bit overrides
            // IGNORE_CASE.
            if ((options & ORDINAL) != 0) {
                return Integer.signum(a.compareTo(b));
            }
            if ((options & ORDINAL_IGNORE_CASE) != 0) {
                // The root locale keeps upper-casing independent of the default locale, such as
                // the Turkish dotted i.
                return Integer.signum(a.toUpperCase(Locale.ROOT).compareTo(b.toUpperCase(Locale.ROOT)));
            }
            Collator c = (options & IGNORE_CASE) != 0 ? caseInsensitive : caseSensitive;
            return Integer.signum(c.compare(a, b));
        }

        /** Same as {@link #compare(String, String, long)}. */
        public int compareStrings(String a, String b, long options) {
            return compare(a, b, options);
        }

        /** Compares {@code a[aOffset, aOffset + aLength)} with {@code b[bOffset, bOffset + bLength)}. */
        public int compareRegion(String a, int aOffset, int aLength, String b, int bOffset, int bLength, long options) {
            // Throws StringIndexOutOfBoundsException when a region runs past the end of its
            // string.
            return compare(a.substring(aOffset, aOffset + aLength), b.substring(bOffset, bOffset + bLength), options);
        }

        /** A key that is equal for strings that compare equal with the options. */
        public Object sortKey(String s, long options) {
            if (s == null) {
                // Null gets the same key as the empty string.
                return "";
            }
            if ((options & ORDINAL) != 0) {
                return s;
            }
            if ((options & (ORDINAL_IGNORE_CASE | IGNORE_CASE)) != 0) {
                // Both ignore-case options key by upper-casing in the root locale.
                return s.toUpperCase(Locale.ROOT);
            }
            return caseSensitive.getCollationKey(s).getSourceString();
        }

        private static boolean ignoreCase(long options) {
            return (options & (IGNORE_CASE | ORDINAL_IGNORE_CASE)) != 0;
        }

        private static boolean matchAt(String source, int at, String value, long options) {
            // Case is ignored character by character, not by collation, so accents still count in
            // searches.
            return source.regionMatches(ignoreCase(options), at, value, 0, value.length());
        }

        /** The first index of {@code value} in {@code source[start, start + count)}, or -1. */
        public int indexOfRange(String source, String value, int start, int count, long options) {
            // An empty value is found at start, even when count is zero.
            if (value.isEmpty()) {
                return start;
            }
            // The last start that leaves room for the value: start 2, count 5, length 3 gives 4; a
            // longer value gives no iterations and -1.
            int last = start + count - value.length();
            for (int i = start; i <= last; i++) {
                if (matchAt(source, i, value, options)) {
                    return i;
                }
            }
            return -1;
        }

        /** Same as {@link #indexOfRange} with no options. */
        public int indexOfSimple(String source, String value, int start, int count) {
            return indexOfRange(source, value, start, count, 0L);
        }

        /**
         * The last index of {@code value} in the {@code count} characters that end at
         * {@code start} (searching backwards), or -1.
         */
        public int lastIndexOfRange(String source, String value, int start, int count, long options) {
            // The range is source[start - count + 1 .. start]; start 9 and count 4 cover indexes 6
            // to 9.
            int first = start - count + 1;
            if (value.isEmpty()) {
                // An empty value gives start clamped to the last index, and -1 for an empty
                // source.
                return Math.min(start, source.length() - 1);
            }
            // A match must end at or before start: with start 9 and a value of length 3 the first
            // try is index 7.
            for (int i = start - value.length() + 1; i >= first && i >= 0; i--) {
                if (i + value.length() <= source.length() && matchAt(source, i, value, options)) {
                    return i;
                }
            }
            return -1;
        }

        /** Same as {@link #lastIndexOfRange} with no options. */
        public int lastIndexOf(String source, String value, int start, int count) {
            return lastIndexOfRange(source, value, start, count, 0L);
        }

        public boolean startsWith(String source, String prefix, long options) {
            return prefix.length() <= source.length() && matchAt(source, 0, prefix, options);
        }

        public boolean endsWith(String source, String suffix, long options) {
            // A suffix longer than the source gives a negative offset, so the result is false.
            int at = source.length() - suffix.length();
            return at >= 0 && matchAt(source, at, suffix, options);
        }
    }
}
