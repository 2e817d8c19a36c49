package com.zennonex.com.spire.doc.packages;

/**
 * The Gregorian calendar, in one of its language variants: 1 localized, 2 US English,
 * 9 Middle East French, 10 Arabic, 11 transliterated English, 12 transliterated French.
 */
public class StandardTypeInfo extends TypeInfo {

    private final int calendarType;

    public StandardTypeInfo() {
        this(1);
    }

    public StandardTypeInfo(int calendarType) {
        this.calendarType = calendarType;
    }

    /** The language variant. */
    public int getCalendarType() {
        return calendarType;
    }

    @Override
    public int[] ids() {
        return new int[] { 1 };
    }
}
