package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.Borders;
import com.zennonex.com.spire.doc.formatting.Paddings;

import java.util.ArrayList;

/**
 * An HTML division of the web settings: its id, its parent, its margins, its borders and the
 * divisions nested in it.
 */
public class spriqca {

    /** The divisions nested in a division or in the web settings. */
    public static class DivisionList extends ArrayList<spriqca> {
        private static final long serialVersionUID = 1L;

        /** Adds a division. */
        public void spr_____15795(spriqca division) {
            // Repeats are not checked, so a division added twice is listed twice.
            add(division);
        }
    }

    private final Document document;
    private int id;
    private int parentId;
    /**
     * Margins, borders and nested divisions are made with the division and handed out as the same
     * objects, so callers change them in place.
     */
    private final Paddings margins = new Paddings();
    private final Borders borders = new Borders();
    private final DivisionList children = new DivisionList();

    public spriqca(Document document) {
        this.document = document;
    }

    /** The id of the division. */
    public int spr___199() {
        return id;
    }

    /** Sets the id of the division. */
    public void spr___9058(int value) {
        id = value;
    }

    /** Sets the id of the enclosing division (0 for none). */
    public void spr______56(int value) {
        // 0 means there is no enclosing division.
        parentId = value;
    }

    /** The margins of the division. */
    public Paddings spr___1078() {
        return margins;
    }

    /** The borders of the division. */
    public Borders spr_____2930() {
        return borders;
    }

    /** The divisions nested in this one. */
    public DivisionList spr_____7869() {
        return children;
    }
}
