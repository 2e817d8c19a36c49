/*
 * Describes a paragraph's formatting as values kept under integer keys through the inherited
 * property methods. Four sub-formats (borders, frame, tabs, shading) are built on first request
 * with this format as their owner. getDefValue answers a key first from a base format given to
 * setBaseFormat, and then from the static default table. Frame-related setters either write keys
 * directly or go through the lazily built frame. The copy method rebuilds every sub-format so that
 * each one points back at the new copy.
 */
package com.zennonex.com.spire.doc.formatting;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.LineSpacingRule;
import com.zennonex.com.spire.doc.OutlineLevel;
import com.zennonex.com.spire.doc.collections.TabCollection;
import com.zennonex.com.spire.doc.documents.Borders;
import com.zennonex.com.spire.doc.documents.HorizontalAlignment;
import com.zennonex.com.spire.doc.documents.xml.DocumentSerializable;
import com.zennonex.com.spire.doc.packages.ColorValue;
import com.zennonex.com.spire.doc.packages.HeightRule;

/** The formatting of a paragraph. */
public class ParagraphFormat extends FormatBase {

    /**
     * Keys 1000 to 1360 name stored properties. The bare numbers used further down (1160, 1205,
     * 1220 and others) are keys in the same space, so a new key must not reuse any of them.
     */
    private static final int KEY_STYLE = 1000;
    private static final int KEY_LIST_LEVEL = 1110;
    private static final int KEY_LIST_ID = 1120;
    private static final int KEY_OUTLINE_LEVEL = 1280;
    private static final int KEY_BIDI = 1050;
    private static final int KEY_FRAME_FLAGS = 1300;
    private static final int KEY_FRAME_X = 1310;
    private static final int KEY_FRAME_Y = 1320;
    private static final int KEY_WRAP_TYPE = 1340;
    private static final int KEY_DROP_CAP = 1350;
    private static final int KEY_TEXT_FLOW = 1360;

    private Borders borders;
    private FrameFormat frame;
    private TabCollection tabs;
    private ShadingFormat shading;
    /**
     * Consulted by getDefValue before the static defaults; while it is null, only the static table
     * applies.
     */
    private ParagraphFormat baseFormat;

    public ParagraphFormat() {
    }

    public ParagraphFormat(Document document) {
        super(document);
    }

    public ParagraphFormat(DocumentSerializable owner) {
        super(owner);
    }

    /** The defaults of the paragraph properties, by key. */
    public static Object spr_____3450(int key) {
        // Keys outside these cases, such as the boolean keys 1020 and 1206 and alignment 1010,
        // have no default here and get null. For example, 1210 (line spacing) gives 12f, with rule
        // Multiple from 1220, while 1205 and 1225 give 0f.
        switch (key) {
            case KEY_LIST_ID:
            case KEY_LIST_LEVEL:
            case KEY_STYLE:
                return Integer.valueOf(0);
            case 1160:
            case 1170:
            case 1180:
            case 1205:
            case 1225:
                return Float.valueOf(0f);
            case 1210:
                return Float.valueOf(12f);
            case 1220:
                return LineSpacingRule.Multiple;
            case KEY_OUTLINE_LEVEL:
                return OutlineLevel.Body;
            case 1060:
                return ColorValue.Empty;
            default:
                return null;
        }
    }

    @Override
    protected Object getDefValue(int key) {
        // The base format is used only when hasKey reports the key on it. With a base holding 18f
        // under 1210, the default here is 18f; if the base lacks 1210, the static table answers
        // 12f.
        if (baseFormat != null && baseFormat.hasKey(key)) {
            return baseFormat.getPropertyValue(key);
        }
        return spr_____3450(key);
    }

    @Override
    public ParagraphFormat getBaseFormat() {
        return baseFormat;
    }

    /** The format whose properties this one inherits. */
    public void setBaseFormat(ParagraphFormat value) {
        // getDefValue reads this field on every call, so the new base affects every default asked
        // for after this call.
        baseFormat = value;
    }

    public float getLeftIndent() {
        return getFloat(1160);
    }

    public void setLeftIndent(float value) {
        setPropertyValue(1160, Float.valueOf(value));
    }

    public float getRightIndent() {
        return getFloat(1170);
    }

    public void setRightIndent(float value) {
        setPropertyValue(1170, Float.valueOf(value));
    }

    public float getFirstLineIndent() {
        return getFloat(1180);
    }

    public void setFirstLineIndent(float value) {
        setPropertyValue(1180, Float.valueOf(value));
    }

    public float getBeforeSpacing() {
        return getFloat(1205);
    }

    public void setBeforeSpacing(float value) {
        setPropertyValue(1205, Float.valueOf(value));
    }

    public float getAfterSpacing() {
        return getFloat(1225);
    }

    public void setAfterSpacing(float value) {
        setPropertyValue(1225, Float.valueOf(value));
    }

    public float getLineSpacing() {
        return getFloat(1210);
    }

    public void setLineSpacing(float value) {
        setPropertyValue(1210, Float.valueOf(value));
    }

    public boolean getBeforeAutoSpacing() {
        return getBool(1206);
    }

    public void setBeforeAutoSpacing(boolean value) {
        setPropertyValue(1206, Boolean.valueOf(value));
    }

    public boolean getAfterAutoSpacing() {
        return getBool(1226);
    }

    public void setAfterAutoSpacing(boolean value) {
        setPropertyValue(1226, Boolean.valueOf(value));
    }

    public boolean getKeepLines() {
        return getBool(1020);
    }

    public void setKeepLines(boolean value) {
        setPropertyValue(1020, Boolean.valueOf(value));
    }

    public boolean getKeepFollow() {
        return getBool(1030);
    }

    public void setKeepFollow(boolean value) {
        setPropertyValue(1030, Boolean.valueOf(value));
    }

    public boolean getPageBreakBefore() {
        return getBool(1040);
    }

    public void setPageBreakBefore(boolean value) {
        setPropertyValue(1040, Boolean.valueOf(value));
    }

    public LineSpacingRule getLineSpacingRule() {
        return (LineSpacingRule) getPropertyValue(1220);
    }

    public void setLineSpacingRule(LineSpacingRule value) {
        setPropertyValue(1220, value);
    }

    public HorizontalAlignment getHorizontalAlignment() {
        // Key 1010 has no entry in the static default table, so without a base format supplying it
        // there is no fallback value for this cast.
        return (HorizontalAlignment) getPropertyValue(1010);
    }

    public void setHorizontalAlignment(HorizontalAlignment value) {
        setPropertyValue(1010, value);
    }

    public HeightRule getHeightRule() {
        return (HeightRule) getPropertyValue(1330);
    }

    public void setHeightRule(HeightRule value) {
        setPropertyValue(1330, value);
    }

    public ColorValue getBackColor() {
        return (ColorValue) getPropertyValue(1060);
    }

    public void setBackColor(ColorValue value) {
        setPropertyValue(1060, value);
    }

    public boolean isBidi() {
        return getBool(KEY_BIDI);
    }

    public void setBidi(boolean value) {
        setPropertyValue(KEY_BIDI, Boolean.valueOf(value));
    }

    public OutlineLevel getOutlineLevel() {
        return (OutlineLevel) getPropertyValue(KEY_OUTLINE_LEVEL);
    }

    public void setOutlineLevel(OutlineLevel value) {
        setPropertyValue(KEY_OUTLINE_LEVEL, value);
    }

    /** True when the flag property is set and true. */
    public boolean isFlagSet(int key) {
        // Same body as spr___9163: both read any key as a boolean through getBool.
        return getBool(key);
    }

    /** True when the property is set and true. */
    public boolean spr___9163(int key) {
        return getBool(key);
    }

    /** The value of the style-change property (key 1450). */
    public Object spr_____3671() {
        return getPropertyValue(1450);
    }

    /** True when the paragraph is collapsed by default (key 1470). */
    public boolean spr_____3670() {
        return getBool(1470);
    }

    /** Drops the frame settings, which a paragraph inside a shape cannot have. */
    public void spr_____3702() {
        // Removes frame flags, X, Y, wrap type and drop cap through spr___2733. The text flow key
        // 1360 is not in this list and stays.
        for (int key : new int[] { KEY_FRAME_FLAGS, KEY_FRAME_X, KEY_FRAME_Y, KEY_WRAP_TYPE, KEY_DROP_CAP }) {
            spr___2733(key);
        }
        // Dropping the cached frame makes the next getFrame, setHorizontalPosition or
        // setVerticalPosition build a new FrameFormat.
        frame = null;
    }

    public void setStyleIndex(short value) {
        // The short is widened to an Integer, matching the Integer default the static table gives
        // for style, list id and list level. Frame flags, X and Y below are stored as Short
        // instead, so readers must unbox those keys as a different type.
        setPropertyValue(KEY_STYLE, Integer.valueOf(value));
    }

    public void setNumId(short value) {
        setPropertyValue(KEY_LIST_ID, Integer.valueOf(value));
    }

    public void setNumLevel(short value) {
        setPropertyValue(KEY_LIST_LEVEL, Integer.valueOf(value));
    }

    public void setFrameFlags(short value) {
        setPropertyValue(KEY_FRAME_FLAGS, Short.valueOf(value));
    }

    public void setFrameX(short value) {
        setPropertyValue(KEY_FRAME_X, Short.valueOf(value));
    }

    public void setFrameY(short value) {
        setPropertyValue(KEY_FRAME_Y, Short.valueOf(value));
    }

    public void setWrapType(Object value) {
        setPropertyValue(KEY_WRAP_TYPE, value);
    }

    public void setDropCap(Object value) {
        setPropertyValue(KEY_DROP_CAP, value);
    }

    public void setTextFlow(Object value) {
        setPropertyValue(KEY_TEXT_FLOW, value);
    }

    public void setHorizontalPosition(com.zennonex.com.spire.doc.HorizontalPosition value) {
        // Goes through getFrame, so setting a position creates the frame if none exists yet.
        getFrame().setHorizontalPosition(value);
    }

    public void setVerticalPosition(com.zennonex.com.spire.doc.VerticalPosition value) {
        getFrame().setVerticalPosition(value);
    }

    public Borders getBorders() {
        // Built on first request with this format as owner. Until then the field stays null, which
        // the copy method relies on to skip absent sub-formats.
        if (borders == null) {
            borders = new Borders(this);
        }
        return borders;
    }

    public FrameFormat getFrame() {
        if (frame == null) {
            frame = new FrameFormat(this);
        }
        return frame;
    }

    /** The frame of the paragraph; same as {@link #getFrame()}. */
    public FrameFormat spr___2119() {
        return getFrame();
    }

    public TabCollection getTabs() {
        if (tabs == null) {
            tabs = new TabCollection(this);
        }
        return tabs;
    }

    /** The shading of the paragraph. */
    public ShadingFormat getParagraphInfo() {
        // Created lazily with this format as owner, the same way as borders, frame and tabs.
        if (shading == null) {
            shading = new ShadingFormat(this);
        }
        return shading;
    }

    /** Takes every property set in the given format. */
    public void applyFormat(ParagraphFormat source) {
        // A null source is ignored; otherwise the merge is left to spr_____825.
        if (source != null) {
            spr_____825(source);
        }
    }

    @Override
    public Object spr____166() {
        // The base-class copy supplies the keyed values. The sub-format fields are then replaced
        // below and given the copy as their owner.
        ParagraphFormat copy = (ParagraphFormat) super.spr____166();
        copy.borders = borders == null ? null : (Borders) borders.spr____166();
        copy.frame = frame == null ? null : (FrameFormat) frame.spr____166();
        // Clearing tabs first makes copy.getTabs() build a new collection owned by the copy,
        // instead of reusing whatever the base copy left in the field. Each tab is recreated with
        // only its position, justification and leader.
        copy.tabs = null;
        if (tabs != null) {
            for (com.zennonex.com.spire.doc.Tab tab : tabs) {
                com.zennonex.com.spire.doc.Tab added = copy.getTabs().addTab();
                added.setPosition(tab.getPosition());
                added.setJustification(tab.getJustification());
                added.setTabLeader(tab.getTabLeader());
            }
        }
        // Owners are reset after copying, so borders and frame report the copy, not this format,
        // as their owner.
        if (copy.borders != null) {
            copy.borders.setOwner(copy);
        }
        if (copy.frame != null) {
            copy.frame.setOwner(copy);
        }
        copy.shading = shading == null ? null : (ShadingFormat) shading.spr____166();
        if (copy.shading != null) {
            copy.shading.setOwner(copy);
        }
        return copy;
    }
}
