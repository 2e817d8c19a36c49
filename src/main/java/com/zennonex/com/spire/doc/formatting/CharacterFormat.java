/*
 * Stores the formatting of a run of characters as values under integer keys, read and written
 * through typed getters and setters, many of them using literal keys. getDefValue answers with the
 * base format's value when a base is set and holds the key, and otherwise with the static table
 * spr_____3450. The character style is resolved through the document, by style id first and then
 * by style index. Border and shading are separate objects made on first request, and revision
 * marks are plain fields outside the keyed values. spr____166 puts copies of border and shading,
 * owned by the copy, on the copied format.
 */
package com.zennonex.com.spire.doc.formatting;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.documents.Style;
import com.zennonex.com.spire.doc.documents.SubSuperScript;
import com.zennonex.com.spire.doc.documents.UnderlineStyle;
import com.zennonex.com.spire.doc.documents.xml.DocumentSerializable;
import com.zennonex.com.spire.doc.formatting.revisions.EditRevision;
import com.zennonex.com.spire.doc.packages.BorderAccumulator;
import com.zennonex.com.spire.doc.packages.ColorValue;
import com.zennonex.com.spire.doc.packages.sprooba;

/** The formatting of a run of characters. */
public class CharacterFormat extends FormatBase {

    /**
     * Used as the default of all four font-name keys (230, 235, 240, 270) and returned by
     * spr_____3482. A run with no font set therefore reports this name for every script.
     */
    private static final String DEFAULT_FONT_NAME = "Serif";
    /**
     * Keys 50 and 55 both identify the character style: 55 holds a style id and 50 a style index.
     * getCharacterStyle tries 55 first.
     */
    private static final int KEY_CHAR_STYLE = 50;
    private static final int KEY_TEXT_SCALE = 290;
    private static final int KEY_STRIKEOUT = 80;
    private static final int KEY_SHADOW = 100;
    private static final int KEY_SMALL_CAPS = 110;
    private static final int KEY_LOCALE_ASCII = 380;
    private static final int KEY_LOCALE_FAR_EAST = 340;
    private static final int KEY_LOCALE_BIDI = 390;
    private static final int KEY_SPECIAL_CHAR = 890;
    private static final int KEY_CHAR_STYLE_ID = 55;
    private static final int KEY_SYMBOL_DATA = 475;
    private static final int KEY_EAST_ASIAN_LAYOUT = 420;
    private static final int KEY_LINKED_STYLE = 56;
    /**
     * One shared instance, returned as the default of key 45 by spr_____3450 for every format.
     */
    private static final sprooba DEFAULT_CODED_VALUE = new sprooba(0);

    /**
     * Made on first request by getBorder and getShading and owned by this format; null until then.
     */
    private Border border;
    private ShadingFormat shading;
    /**
     * Consulted by getDefValue for keys this format lacks. When it is null, only the static
     * defaults apply.
     */
    private CharacterFormat baseFormat;
    /**
     * Revision marks kept as plain fields, not keyed values. Null means the run has no such
     * revision, which is what isInsertRevision and isDeleteRevision test.
     */
    private EditRevision insertRevision;
    private EditRevision deleteRevision;
    private EditRevision formatRevision;

    public CharacterFormat() {
    }

    public CharacterFormat(Document document) {
        super(document);
    }

    public CharacterFormat(DocumentSerializable owner) {
        super(owner);
    }

    /** The defaults of the character properties, by key. */
    public static Object spr_____3450(int key) {
        // Worked cases: key 190 (font size) and key 350 (bidi font size) give 10f. Keys 150, 200
        // and 220 (spacing, position, kerning) give 0f, and key 290 gives a text scale of 100.
        // Keys with no case, such as 60 for bold, give null.
        switch (key) {
            case 190:
            case 350:
                return Float.valueOf(10f);
            case 150:
            case 200:
            case 220:
                return Float.valueOf(0f);
            case KEY_TEXT_SCALE:
                return Short.valueOf((short) 100);
            case KEY_LOCALE_ASCII:
            case KEY_LOCALE_FAR_EAST:
            case KEY_LOCALE_BIDI:
                // All three locale keys share one default value.
                return Short.valueOf((short) 1033);
            case 140:
                return UnderlineStyle.None;
            case 210:
                return SubSuperScript.None;
            case 230:
            case 235:
            case 240:
            case 270:
                return DEFAULT_FONT_NAME;
            case KEY_CHAR_STYLE:
                return Integer.valueOf(10);
            case 45:
                return DEFAULT_CODED_VALUE;
            default:
                return null;
        }
    }

    /** The default font name. */
    public static String spr_____3482() {
        return DEFAULT_FONT_NAME;
    }

    @Override
    protected Object getDefValue(int key) {
        // Asks the base format only when it holds the key. For example, with bold (60) set true on
        // the base and unset here, the default is true. Font size (190), unset on both, falls to
        // the 10f of the static table.
        if (baseFormat != null && baseFormat.hasKey(key)) {
            return baseFormat.getPropertyValue(key);
        }
        return spr_____3450(key);
    }

    @Override
    public CharacterFormat getBaseFormat() {
        return baseFormat;
    }

    /** The format whose properties this one inherits. */
    public void setBaseFormat(CharacterFormat value) {
        this.baseFormat = value;
    }

    /** The owner as a document object, or null. */
    public DocumentObject getOwnerObject() {
        // instanceof is false for a null owner too, so both a missing owner and an owner that is
        // not a DocumentObject give null.
        return getOwner() instanceof DocumentObject ? (DocumentObject) getOwner() : null;
    }

    public DocumentSerializable getOwnerBase() {
        return getOwner();
    }

    public boolean getBold() {
        return getBool(60);
    }

    public void setBold(boolean value) {
        setPropertyValue(60, Boolean.valueOf(value));
    }

    public boolean getItalic() {
        return getBool(70);
    }

    public void setItalic(boolean value) {
        setPropertyValue(70, Boolean.valueOf(value));
    }

    public boolean getDoubleStrike() {
        return getBool(130);
    }

    public void setDoubleStrike(boolean value) {
        setPropertyValue(130, Boolean.valueOf(value));
    }

    public boolean getAllCaps() {
        return getBool(120);
    }

    public void setAllCaps(boolean value) {
        setPropertyValue(120, Boolean.valueOf(value));
    }

    public boolean getHidden() {
        return getBool(300);
    }

    public void setHidden(boolean value) {
        setPropertyValue(300, Boolean.valueOf(value));
    }

    public boolean getEmboss() {
        return getBool(170);
    }

    public void setEmboss(boolean value) {
        setPropertyValue(170, Boolean.valueOf(value));
    }

    public boolean getEngrave() {
        return getBool(180);
    }

    public void setEngrave(boolean value) {
        setPropertyValue(180, Boolean.valueOf(value));
    }

    public boolean getOutline() {
        return getBool(90);
    }

    public void setOutline(boolean value) {
        setPropertyValue(90, Boolean.valueOf(value));
    }

    public boolean getBidi() {
        return getBool(330);
    }

    public void setBidi(boolean value) {
        setPropertyValue(330, Boolean.valueOf(value));
    }

    public boolean getBoldBidi() {
        return getBool(250);
    }

    public void setBoldBidi(boolean value) {
        setPropertyValue(250, Boolean.valueOf(value));
    }

    public String getFontNameAscii() {
        return getString(230);
    }

    public void setFontNameAscii(String value) {
        setPropertyValue(230, value);
    }

    public String getFontNameNonFarEast() {
        return getString(235);
    }

    public void setFontNameNonFarEast(String value) {
        setPropertyValue(235, value);
    }

    public String getFontNameFarEast() {
        return getString(240);
    }

    public void setFontNameFarEast(String value) {
        setPropertyValue(240, value);
    }

    public String getFontNameBidi() {
        return getString(270);
    }

    public void setFontNameBidi(String value) {
        setPropertyValue(270, value);
    }

    public float getFontSize() {
        return getFloat(190);
    }

    public void setFontSize(float value) {
        setPropertyValue(190, Float.valueOf(value));
    }

    public float getFontSizeBidi() {
        return getFloat(350);
    }

    public void setFontSizeBidi(float value) {
        setPropertyValue(350, Float.valueOf(value));
    }

    public float getCharacterSpacing() {
        return getFloat(150);
    }

    public void setCharacterSpacing(float value) {
        setPropertyValue(150, Float.valueOf(value));
    }

    public float getPosition() {
        return getFloat(200);
    }

    public void setPosition(float value) {
        setPropertyValue(200, Float.valueOf(value));
    }

    public float getKerning() {
        return getFloat(220);
    }

    public void setKerning(float value) {
        setPropertyValue(220, Float.valueOf(value));
    }

    public UnderlineStyle getUnderlineStyle() {
        return (UnderlineStyle) getPropertyValue(140);
    }

    public void setUnderlineStyle(UnderlineStyle value) {
        setPropertyValue(140, value);
    }

    public SubSuperScript getSubSuperScript() {
        return (SubSuperScript) getPropertyValue(210);
    }

    public void setSubSuperScript(SubSuperScript value) {
        setPropertyValue(210, value);
    }

    public ColorValue getTextColor() {
        return (ColorValue) getPropertyValue(160);
    }

    public void setTextColor(ColorValue value) {
        setPropertyValue(160, value);
    }

    public ColorValue getHighlightColor() {
        return (ColorValue) getPropertyValue(20);
    }

    public void setHighlightColor(ColorValue value) {
        setPropertyValue(20, value);
    }

    public ColorValue getTextBackgroundColor() {
        return (ColorValue) getPropertyValue(450);
    }

    public void setTextBackgroundColor(ColorValue value) {
        setPropertyValue(450, value);
    }

    public String getFontName() {
        // Reads only the ASCII font name, so a name set through setFontNameFarEast alone does not
        // show here.
        return getFontNameAscii();
    }

    public void setFontName(String value) {
        // Writes the same name under all four font-name keys, so afterwards getFontName and the
        // far-East, non-far-East and bidi getters agree.
        setFontNameAscii(value);
        setFontNameNonFarEast(value);
        setFontNameFarEast(value);
        setFontNameBidi(value);
    }

    /** Takes the bracket, combine and vertical settings of East Asian layout. */
    public void applyLayout(BorderAccumulator layout) {
        setPropertyValue(KEY_EAST_ASIAN_LAYOUT, layout);
    }

    /** The font name of the run; same as {@link #getFontName()}. */
    public String spr_____3566() {
        return getFontName();
    }

    /** The East Asian font name of the run. */
    public String spr_____3471() {
        return getFontNameFarEast();
    }

    /** The character style of the run, or null; same as {@link #getCharacterStyle()}. */
    public Style getBaseStyle() {
        return getCharacterStyle();
    }

    /** Same as {@link #getCharacterStyle()}. */
    public Style getStyle() {
        return getCharacterStyle();
    }

    /** Same as {@link #getCharacterStyle()}. */
    public Style getParentStyle() {
        return getCharacterStyle();
    }

    /** The name of the character style of the run, or null. */
    public String getCharStyleName() {
        Style style = getCharacterStyle();
        return style == null ? null : style.getName();
    }

    /** The name of the paragraph style linked to the character style of the run, or null. */
    public String getLinkedStyleName() {
        return getString(KEY_LINKED_STYLE);
    }

    public ColorValue getColor() {
        return getTextColor();
    }

    public ColorValue getForeColor() {
        // getShading creates the shading on its first call, so even this read leaves a
        // ShadingFormat on the format. The shading's colour is cast to ColorValue.
        return (ColorValue) getShading().getForeColor();
    }

    public ColorValue getBackColor() {
        return (ColorValue) getShading().getBackColor();
    }

    /** True when the attribute is set on this format. */
    public boolean hasAttribute(int key) {
        return hasKey(key);
    }

    /** True when the attribute has a value, set here or inherited. */
    public boolean hasValue(int key) {
        // Goes through getPropertyValue instead of hasKey, so the answer follows what that lookup
        // returns rather than only this format's own keys.
        return getPropertyValue(key) != null;
    }

    public boolean isStrikeout() {
        return getBool(KEY_STRIKEOUT);
    }

    public void isStrikeout(boolean value) {
        setPropertyValue(KEY_STRIKEOUT, Boolean.valueOf(value));
    }

    public boolean isOutLine() {
        return getOutline();
    }

    public void isOutLine(boolean value) {
        setOutline(value);
    }

    public boolean isShadow() {
        return getBool(KEY_SHADOW);
    }

    public void isShadow(boolean value) {
        setPropertyValue(KEY_SHADOW, Boolean.valueOf(value));
    }

    public boolean isSmallCaps() {
        return getBool(KEY_SMALL_CAPS);
    }

    public void isSmallCaps(boolean value) {
        setPropertyValue(KEY_SMALL_CAPS, Boolean.valueOf(value));
    }

    public boolean isBidi() {
        return getBidi();
    }

    public short getTextScale() {
        return getShort(KEY_TEXT_SCALE);
    }

    public void setTextScale(short value) {
        setPropertyValue(KEY_TEXT_SCALE, Short.valueOf(value));
    }

    public short getLocaleIdASCII() {
        return getShort(KEY_LOCALE_ASCII);
    }

    public short getLocaleIdFarEast() {
        return getShort(KEY_LOCALE_FAR_EAST);
    }

    public short getBidiLocaleId() {
        return getShort(KEY_LOCALE_BIDI);
    }

    /**
     * Reads the same key 390 as getBidiLocaleId, so the two always agree.
     */
    public short getLocaleIdBidi() {
        return getShort(KEY_LOCALE_BIDI);
    }

    /** True when no text colour was set, so the colour is automatic. */
    public boolean isAutoColor() {
        // Key 160 has no default in spr_____3450, so an unset colour reads null here unless the
        // base format holds one. Storing a non-null value through setTextColor or spr_____3504
        // makes this false.
        return getPropertyValue(160) == null;
    }

    /** True when the property is set to true. */
    public boolean hasTrueValue(int key) {
        // Boolean.TRUE.equals gives false for null and for non-Boolean values, so unset or
        // mistyped keys count as not true.
        return Boolean.TRUE.equals(getPropertyValue(key));
    }

    /** Sets the style number of the character style of the run. */
    public void setCharStyleId(int value) {
        setPropertyValue(KEY_CHAR_STYLE_ID, Integer.valueOf(value));
    }

    /** The character style named by this format, or null. */
    public Style getCharacterStyle() {
        // Without a document no style table is reachable, so the result is null even when a style
        // id or index is set.
        Document document = getDocument();
        if (document == null) {
            return null;
        }
        // The id wins: a style found by id is returned without looking at the index.
        Object id = getPropertyValue(KEY_CHAR_STYLE_ID);
        if (id != null) {
            // The value under key 55 is cast to Integer. setCharStyleId always stores one, but
            // another type under this key would throw ClassCastException.
            Style style = document.getStyles().findById(((Integer) id).intValue());
            if (style != null) {
                return style;
            }
        }
        // Falls back to the index only when key 50 is set on this format itself, so the default
        // index 10 from spr_____3450 is never used here. An id that finds no style also reaches
        // this step.
        if (hasKey(KEY_CHAR_STYLE)) {
            return document.getStyles().getByIndex(getInt(KEY_CHAR_STYLE), false);
        }
        return null;
    }

    public Border getBorder() {
        // Made on the first call and kept. spr____166 checks for null because the border may never
        // have been asked for.
        if (border == null) {
            border = new Border(this);
        }
        return border;
    }

    public ShadingFormat getShading() {
        if (shading == null) {
            shading = new ShadingFormat(this);
        }
        return shading;
    }

    /** The shading of the characters; same as {@link #getShading()}. */
    public ShadingFormat spr___9278() {
        return getShading();
    }

    /** Sets the text colour. */
    public void spr_____3504(Object value) {
        // No type check is made here. getTextColor casts key 160 to ColorValue, so a value of
        // another type passed here makes that getter throw ClassCastException.
        setPropertyValue(160, value);
    }

    /** Sets the symbol data of a special character. */
    public void spr_____3505(Object value) {
        setPropertyValue(KEY_SYMBOL_DATA, value);
    }

    /** Sets the highlight colour. */
    public void spr_____3517(Object value) {
        // getHighlightColor casts key 20 to ColorValue, so the same type rule applies as for
        // spr_____3504.
        setPropertyValue(20, value);
    }

    /** Sets the underline colour. */
    public void spr_____3555(Object value) {
        setPropertyValue(145, value);
    }

    /** Takes every property set in the given format. */
    public void spr_____3525(CharacterFormat source) {
        // Both this method and spr_____914 only hand the source to spr_____825, so they behave
        // alike.
        spr_____825(source);
    }

    /** Takes every property set in the given format. */
    public void spr_____914(CharacterFormat source) {
        spr_____825(source);
    }

    /** True for the format of a special character. */
    public boolean spr_____848() {
        return getBool(KEY_SPECIAL_CHAR);
    }

    public EditRevision getInsertRevision() {
        return insertRevision;
    }

    public void setInsertRevision(EditRevision value) {
        insertRevision = value;
    }

    public EditRevision getDeleteRevision() {
        return deleteRevision;
    }

    public void setDeleteRevision(EditRevision value) {
        deleteRevision = value;
    }

    public EditRevision getFormatRevision() {
        return formatRevision;
    }

    public boolean isInsertRevision() {
        // A revision counts as present whenever the field is non-null; passing null to
        // setInsertRevision clears it.
        return insertRevision != null;
    }

    public boolean isDeleteRevision() {
        return deleteRevision != null;
    }

    /** The insert revision of the run; same as {@link #getInsertRevision()}. */
    public EditRevision spr_____837() {
        return insertRevision;
    }

    /** The delete revision of the run; same as {@link #getDeleteRevision()}. */
    public EditRevision spr_⃡____3() {
        return deleteRevision;
    }

    @Override
    public Object spr____166() {
        // Replaces border and shading on the copy with the results of their own spr____166 and
        // gives each the copy as owner. baseFormat and the revision fields are not touched here.
        CharacterFormat copy = (CharacterFormat) super.spr____166();
        copy.border = border == null ? null : (Border) border.spr____166();
        copy.shading = shading == null ? null : (ShadingFormat) shading.spr____166();
        if (copy.border != null) {
            copy.border.setOwner(copy);
        }
        if (copy.shading != null) {
            copy.shading.setOwner(copy);
        }
        return copy;
    }
}
