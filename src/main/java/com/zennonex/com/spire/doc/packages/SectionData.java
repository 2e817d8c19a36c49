/*
 * Holds data only: every field is public and starts unset (0 or null) until something assigns it,
 * and there are no methods or checks, so readers must handle null arrays, strings and map.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;

/** The date-format section of a culture record. */
public class SectionData {
    public int index;
    public int kind;
    public String[] headerTexts;
    public String[] footerTexts;
    public String[] titleTexts;
    public String[] noteTexts;
    public String[] labelTexts;
    public String[] valueTexts;
    public String[] nameTexts;
    public String[] codeTexts;
    public String[] altTexts;
    public String width;
    public String height;
    public String depth;
    public String offset;
    public String size;
    public String color;
    public String style;
    public String align;
    public String font;
    public String title;
    public String label;
    public String note;
    public String tag;
    public String group;
    public String[] extraTexts;
    /**
     * Keyed by single characters, each mapping to an array of strings; null until assigned.
     */
    public HashMap<Character, String[]> charMap;
}
