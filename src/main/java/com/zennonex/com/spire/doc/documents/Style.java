package com.zennonex.com.spire.doc.documents;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.xml.DocumentSerializable;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;

/** A named style: its character format, its base style and its id. */
public abstract class Style extends DocumentSerializable {

    /** The style number of a style the user defined. */
    public static final int USER_DEFINED_ID = 4094;

    private final Document document;
    private String name;
    /**
     * A new style counts as user defined until a built-in number is set.
     */
    private int styleId = USER_DEFINED_ID;
    private Style baseStyle;
    private CharacterFormat characterFormat;
    private boolean custom;

    protected Style(Document document, String name) {
        this.document = document;
        this.name = name;
        // Each style creates its own character format, owned by this style.
        characterFormat = new CharacterFormat(this);
    }

    @Override
    public Document getDocument() {
        return document;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    /** The built-in style number of the style; {@value #USER_DEFINED_ID} for a style the user defined. */
    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int value) {
        styleId = value;
    }

    public Style getBaseStyle() {
        return baseStyle;
    }

    /** Makes this style inherit from the given one. */
    public void applyBaseStyle(Style value) {
        baseStyle = value;
        // Keeps the format's base in step with the base style; a null style also clears the
        // format's base.
        characterFormat.setBaseFormat(value == null ? null : value.getCharacterFormat());
    }

    public CharacterFormat getCharacterFormat() {
        return characterFormat;
    }

    /** The character format of the style; same as {@link #getCharacterFormat()}. */
    public CharacterFormat spr___1196() {
        return characterFormat;
    }

    /** Replaces the character format of the style. */
    public void spr_⃡____10(CharacterFormat value) {
        characterFormat = value;
        // Makes the given format report this style as owner.
        characterFormat.setOwner(this);
    }

    /** The paragraph format of the style; a paragraph style overrides. */
    public ParagraphFormat spr_____1937() {
        // Each call returns a new format, so changes made to it are not kept by this class.
        return new ParagraphFormat(this);
    }

    /** Replaces the paragraph format of the style; a paragraph style overrides. */
    public void spr_____1980(ParagraphFormat value) {
    }

    /** True for a style that has a paragraph format to merge the defaults into. */
    public boolean spr_____1928() {
        // This class has no paragraph format to merge into.
        return false;
    }

    /** True for a style defined by the document rather than built in. */
    public boolean spr_____1963() {
        return custom;
    }

    public void setCustom(boolean value) {
        custom = value;
    }

    /** What the style formats: paragraphs, lists, tables or characters. */
    public StyleType getStyleType() {
        // Any style that is none of these three subclasses counts as a character style.
        if (this instanceof ParagraphStyle) {
            return StyleType.Paragraph_Style;
        }
        if (this instanceof ListStyle) {
            return StyleType.List_Style;
        }
        if (this instanceof TableStyle) {
            return StyleType.Table_Style;
        }
        return StyleType.Character_Style;
    }
}
