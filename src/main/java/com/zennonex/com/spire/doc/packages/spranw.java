package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.fields.ShapeGroup;
import com.zennonex.com.spire.doc.fields.ShapeObject;

/** Walks the shapes of a saved document: numbers each shape and group in the shape store. */
public class spranw {

    private final spricba saveInfo;
    private final int flags;
    private final sprlfa store;
    private final Object parent;
    private Document document;
    private sprunw bookmarks;
    private int groupDepth;

    public spranw(spricba saveInfo, int flags, sprlfa store, Object parent) {
        this.saveInfo = saveInfo;
        this.flags = flags;
        this.store = store;
        this.parent = parent;
    }

    /** Clears the group nesting for the next walk. */
    public void spr___6713() {
        // Only the depth is cleared; the store and the document stay.
        groupDepth = 0;
    }

    /** Takes the document and the bookmark checker of the walk. */
    public void spr_____4590(Document doc, sprunw bookmarks) {
        this.document = doc;
        this.bookmarks = bookmarks;
    }

    /** At the start of a group in the given story. */
    public sprbsca spr_____4606(ShapeGroup group, int storyType, boolean inHeaderFooter) {
        // Registered on entry, then counted as open until its end call.
        store.register(group);
        groupDepth++;
        // Always goes on into the children.
        return sprbsca.spr__5;
    }

    /** At the end of a group. */
    public sprbsca spr_____4178(ShapeGroup group) {
        // Guarded so an end without a start never drives the depth below 0.
        if (groupDepth > 0) {
            groupDepth--;
        }
        return sprbsca.spr__5;
    }

    /** At the start of a shape in the given story. */
    public sprbsca spr_____4588(ShapeObject shape, int storyType, boolean inHeaderFooter) {
        // Every shape is registered, inside a group or not.
        store.register(shape);
        return sprbsca.spr__5;
    }

    /** At the end of a shape. */
    public sprbsca spr_____4159(ShapeObject shape) {
        return sprbsca.spr__5;
    }

    /** Ends the walk. */
    public void spr_⃡____25(Document doc) {
        // Same reset as spr___6713, so the object can walk another document.
        groupDepth = 0;
    }
}
