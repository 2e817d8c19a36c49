package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;

/**
 * The format data of one culture, as the culture and number-format classes read it: {@link #data}
 * holds the date-format values (names of days, months and eras, patterns) and the number-format
 * values (widths, separators, group sizes).
 */
public class FormatRecord {

    /** The name of the culture the record is of. */
    public String name;
    /** Whether the record may not be copied into a format. */
    public boolean readOnly;
    /** The values of the record. */
    public FormatRecord data = this;

    // date-format values
    public int style;
    /**
     * The date-format fields run from style to charMap; callers read them through data, which
     * starts out as this record itself.
     */
    public int index;
    public String[] weekdayNames;
    public String[] weekdayShortNames;
    public String[] weekdayNarrowNames;
    public String[] ampmMarkers;
    public String[] monthNames;
    public String[] monthShortNames;
    public String[] monthAltNames;
    public String[] eraNames;
    public String[] eraShortNames;
    public String[] extraNames;
    public String fullPattern;
    public String compactPattern;
    public String longName;
    public String zoneName;
    public String shortName;
    public String localeTag;
    public String altNames;
    public String country;
    public String dateStyle;
    public String subtitle;
    public HashMap<Character, String[]> charMap;

    // values of both
    public String title;
    /**
     * Both the date and the number format read title, separator, description and prefix, so a
     * change here shows in both.
     */
    public String separator;
    public String description;
    public String prefix;

    // number-format values
    public int width;
    public String heading;
    public String summary;
    /**
     * The array fields start as null and are filled by whoever builds the record.
     */
    public int[] tabStops;
    public int flags;
    public int mode;
    public String comment;
    public String header;
    public int rows;
    public String footer;
    public int[] sequence;
    public int level;
    public int margin;
    public String note;
    public int[] widths;
    public int direction;
    public int alignment;
    public String footnote;
    public String suffix;
    public String caption;
    public String label;
    public String[] names;
}
