/*
 * A plain holder of public fields with no methods or checks. Every field starts at zero or null,
 * including the four arrays, until the code that fills the record assigns it, so readers must
 * allow for null strings and arrays.
 */
package com.zennonex.com.spire.doc.packages;

/** The number-format entry of a culture record. */
public class EntryData {
    public int code;
    public String name;
    public String value;
    public int kind;
    public int position;
    public String label;
    public int flags;
    public String prefix;
    public String suffix;
    public int length;
    public int width;
    public String caption;
    public String description;
    public int level;
    public int order;
    public String extra;
    public String pattern;
    public String altPattern;
    public String tag;
    public String group;
    public String reference;
    public String unit;
    public String[] children;
    public int[] ids;
    public int[] pages;
    public int[] codes;
}
