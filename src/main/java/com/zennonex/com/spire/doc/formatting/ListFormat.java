package com.zennonex.com.spire.doc.formatting;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.ListLevel;
import com.zennonex.com.spire.doc.documents.ListStyle;
import com.zennonex.com.spire.doc.documents.ListType;
import com.zennonex.com.spire.doc.documents.xml.DocumentSerializable;

/** The list a paragraph belongs to: the list style, the level and numbering options. */
public class ListFormat extends FormatBase {

    private static final int KEY_LEVEL = 1110;
    private static final int KEY_STYLE_NAME = 1130;
    private static final int KEY_CONTINUE_PREVIOUS = 1140;
    private static final int KEY_OVERRIDE_NAME = 1150;
    private static final int KEY_RESTART = 1155;

    public ListFormat(DocumentSerializable owner) {
        super(owner);
    }

    @Override
    protected Object getDefValue(int key) {
        // Only the level has a default, 0. The style name has none, so a new format is not in a
        // list.
        return key == KEY_LEVEL ? Integer.valueOf(0) : null;
    }

    /**
     * The list format at the root of the chain of formats this one is part of. The formats of this
     * model are not chained, so this is the format itself.
     */
    public ListFormat getRoot() {
        return this;
    }

    /** The format that holds the direct list settings; this format itself. */
    public ListFormat getInner() {
        return this;
    }

    /** Takes every list setting of the given format. */
    public void copyFrom(ListFormat source) {
        source.spr_____877(this);
    }

    /** Ends the list for this paragraph: it no longer belongs to a list. */
    public void close() {
        spr___2733(KEY_STYLE_NAME);
        spr___2733(KEY_LEVEL);
    }

    /** Puts the paragraph in the list of the named list style. */
    public void applyStyle(String styleName) {
        // The name is not checked here; a name that matches no list style leaves isListApplied
        // false.
        setPropertyValue(KEY_STYLE_NAME, styleName);
    }

    public String getListStyleName() {
        return getString(KEY_STYLE_NAME);
    }

    /** The name of the list style; same as {@link #getListStyleName()}. */
    public String getCustomStyleName() {
        return getListStyleName();
    }

    public int getListLevelNumber() {
        return getInt(KEY_LEVEL);
    }

    public void setListLevelNumber(int value) {
        setPropertyValue(KEY_LEVEL, Integer.valueOf(value));
    }

    public boolean getContinuePrevious() {
        return getBool(KEY_CONTINUE_PREVIOUS);
    }

    public void setContinuePrevious(boolean value) {
        setPropertyValue(KEY_CONTINUE_PREVIOUS, Boolean.valueOf(value));
    }

    public boolean isRestartNumbering() {
        return getBool(KEY_RESTART);
    }

    public void setRestartNumbering(boolean value) {
        setPropertyValue(KEY_RESTART, Boolean.valueOf(value));
    }

    /** The name of the list override the paragraph uses, or null. */
    public String getOverrideName() {
        return getString(KEY_OVERRIDE_NAME);
    }

    public void setOverrideName(String value) {
        setPropertyValue(KEY_OVERRIDE_NAME, value);
    }

    /** True when the paragraph is in a list. */
    public boolean isListApplied() {
        return getCurrentListStyle() != null;
    }

    public boolean isNoList() {
        return !isListApplied();
    }

    /** The list style of the paragraph, or null. */
    public ListStyle getCurrentListStyle() {
        // Returns null without a name or a document. Styles are searched in order by exact,
        // case-sensitive name, and the first match wins.
        String name = getListStyleName();
        Document document = getDocument();
        if (name == null || document == null) {
            return null;
        }
        for (ListStyle style : document.getListStyles()) {
            if (name.equals(style.getName())) {
                return style;
            }
        }
        return null;
    }

    /** The level of the list the paragraph is at, or null. */
    public ListLevel getCurrentListLevel() {
        ListStyle style = getCurrentListStyle();
        // The level number reads 0 when unset.
        return style == null ? null : style.getNearLevel(getListLevelNumber());
    }

    public ListType getListType() {
        ListStyle style = getCurrentListStyle();
        // Reads No_List both when no name is set and when the name matches no style.
        return style == null ? ListType.No_List : style.getListType();
    }
}
