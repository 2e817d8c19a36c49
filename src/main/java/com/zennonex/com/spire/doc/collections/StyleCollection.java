package com.zennonex.com.spire.doc.collections;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.Style;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The styles of a document, with the default character and paragraph formats. */
public class StyleCollection implements Iterable<Style> {

    private final Document document;
    private final List<Style> styles = new ArrayList<Style>();
    private CharacterFormat defaultCharacterFormat;
    private ParagraphFormat defaultParagraphFormat;

    public StyleCollection(Document document) {
        this.document = document;
    }

    public Document getDocument() {
        return document;
    }

    public int getCount() {
        return styles.size();
    }

    public Style get(int index) {
        return styles.get(index);
    }

    /** Adds a style and returns its index. */
    public int add(Style style) {
        // Neither names nor duplicates are checked, so the finders return the first match.
        styles.add(style);
        return styles.size() - 1;
    }

    public void remove(Style style) {
        // Removes the first style equal to the argument; nothing happens when there is none.
        styles.remove(style);
    }

    @Override
    public Iterator<Style> iterator() {
        // Live iterator over the styles; changing them while looping throws.
        return styles.iterator();
    }

    /** The style of the given name, or null. */
    public Style findByName(String name) {
        return findStyle(name, false);
    }

    /** The style of the given name, compared with or without case, or null. */
    public Style findStyle(String name, boolean ignoreCase) {
        if (name == null) {
            // A null name finds nothing, and a style without a name never matches.
            return null;
        }
        for (Style style : styles) {
            String styleName = style.getName();
            if (ignoreCase ? name.equalsIgnoreCase(styleName) : name.equals(styleName)) {
                return style;
            }
        }
        return null;
    }

    /** The style of the given style number, or null. */
    public Style findById(int id) {
        for (Style style : styles) {
            // The first style in add order with that number.
            if (id == style.getStyleId()) {
                return style;
            }
        }
        return null;
    }

    /** The style at the given index; with orFirst, the first style when the index is out of range. */
    public Style getByIndex(int index, boolean orFirst) {
        if (index >= 0 && index < styles.size()) {
            return styles.get(index);
        }
        // Example: with three styles, index 5 gives the first style when orFirst is set and null
        // otherwise; with no styles the result is always null.
        return orFirst && !styles.isEmpty() ? styles.get(0) : null;
    }

    /** Same as {@link #getByIndex(int, boolean)}. */
    public Style findByIndex(int index, boolean orFirst) {
        return getByIndex(index, orFirst);
    }

    /** The default character format of the document, or null when none was read. */
    public CharacterFormat spr___9192() {
        return defaultCharacterFormat;
    }

    public void setDefaultCharacterFormat(CharacterFormat value) {
        defaultCharacterFormat = value;
    }

    /** The default paragraph format of the document, or null when none was read. */
    public ParagraphFormat spr_____1585() {
        return defaultParagraphFormat;
    }

    public void setDefaultParagraphFormat(ParagraphFormat value) {
        defaultParagraphFormat = value;
    }

    /** Drops the default formats once they were merged into the styles. */
    public void spr_____1626() {
        // After this both default getters return null until set again.
        defaultCharacterFormat = null;
        defaultParagraphFormat = null;
    }
}
