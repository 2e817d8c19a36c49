package com.zennonex.com.spire.doc.packages;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The device context of a metafile player: the selected pen, brush, font and bitmap, the colours,
 * modes, current point and open path, the object table, and the saved states of the surface.
 */
public class sprdrf {
    private final sprfpv dpi;
    private final RecordObjectTable objects = new RecordObjectTable();
    /**
     * One entry is dropped for each state popped in a restore.
     */
    private final List<Object> savedSurfaceStates = new ArrayList<>();
    private final Deque<sprdrf> savedStates = new ArrayDeque<>();
    private sprvvv font;
    /**
     * The default brush and backColor share one colour, so an unchanged background matches the
     * default fill.
     */
    private sprpxv pen = new sprpxv(sprodw.spr_____3872());
    private sprbpv brush = new sprqjv(sprodw.spr___19114(255, 255, 255, 255));
    private sprpyv bitmap;
    private sprodw textColor = sprodw.spr_____3872();
    private sprodw backColor = sprodw.spr___19114(255, 255, 255, 255);
    private float charExtra;
    private int fillMode;
    private int textAlign;
    /**
     * 1 is counter-clockwise.
     */
    private int arcDirection = 1;
    private sprqyv current = new sprqyv(0f, 0f);
    private sprvwv path;

    public sprdrf(sprfpv dpi) {
        this.dpi = dpi;
    }

    /** The selected font, or null. */
    public sprvvv spr___536() {
        return font;
    }

    /** Whether a path is open: shapes go into it instead of onto the surface. */
    public boolean spr___15672() {
        return path != null;
    }

    /** The open path, or null. */
    public sprvwv spr___144() {
        return path;
    }

    /** Opens the path, or closes it with null. */
    public void spr___15665(sprvwv path) {
        this.path = path;
    }

    /** The text colour. */
    public sprodw spr___817() {
        return textColor;
    }

    /** Sets the text colour. */
    public void spr___1026(sprodw color) {
        textColor = color;
    }

    /** Sets the background colour. */
    public void spr___1029(sprodw color) {
        backColor = color;
    }

    /** The extra space between characters. */
    public float spr___15680() {
        return charExtra;
    }

    /** Keeps a saved state of the surface. */
    public void spr___15666(Object surfaceState) {
        savedSurfaceStates.add(surfaceState);
    }

    /** The last saved state of the surface, or null. */
    public Object spr___45() {
        return savedSurfaceStates.isEmpty() ? null : savedSurfaceStates.get(savedSurfaceStates.size() - 1);
    }

    /** Saves the selections, colours and modes. */
    public void spr___266() {
        // A shallow copy: pen, brush, font and bitmap objects are shared with the live state. The
        // path, the object table and the surface states are not saved.
        sprdrf copy = new sprdrf(dpi);
        copy.font = font;
        copy.pen = pen;
        copy.brush = brush;
        copy.bitmap = bitmap;
        copy.textColor = textColor;
        copy.backColor = backColor;
        copy.charExtra = charExtra;
        copy.fillMode = fillMode;
        copy.textAlign = textAlign;
        copy.arcDirection = arcDirection;
        copy.current = current;
        savedStates.push(copy);
    }

    /**
     * Restores a saved state: a negative index counts back from the last one saved, a positive one
     * is the number of the state from the first.
     */
    public void spr___15673(int index) {
        // Positive index n pops size - n + 1 states: with 3 saved, 1 pops all three and 3 pops
        // one. Minus 1 pops one. The loop stops early when the stack runs out.
        int depth = index < 0 ? -index : savedStates.size() - index + 1;
        sprdrf restored = null;
        for (int i = 0; i < depth && !savedStates.isEmpty(); i++) {
            restored = savedStates.pop();
            // Surface states are popped in step with saved states, whenever there are any left.
            if (!savedSurfaceStates.isEmpty()) {
                savedSurfaceStates.remove(savedSurfaceStates.size() - 1);
            }
        }
        // When nothing was popped, the current state stays as it is.
        if (restored != null) {
            font = restored.font;
            pen = restored.pen;
            brush = restored.brush;
            bitmap = restored.bitmap;
            textColor = restored.textColor;
            backColor = restored.backColor;
            charExtra = restored.charExtra;
            fillMode = restored.fillMode;
            textAlign = restored.textAlign;
            arcDirection = restored.arcDirection;
            current = restored.current;
        }
    }

    /** The object table. */
    public RecordObjectTable spr___15667() {
        return objects;
    }

    /** Selects a pen, brush, font or bitmap. */
    public void spr___15675(Object selected) {
        // An object of any other type is ignored and changes no selection.
        if (selected instanceof sprpxv) {
            pen = (sprpxv) selected;
        } else if (selected instanceof sprbpv) {
            brush = (sprbpv) selected;
        } else if (selected instanceof sprnrf) {
            // A font object is stored as the font it wraps, so removal compares against that
            // wrapped font.
            font = ((sprnrf) selected).spr___536();
        } else if (selected instanceof sprpyv) {
            bitmap = (sprpyv) selected;
        }
    }

    /** Drops the object from the selection when it is selected. */
    public void spr___15670(Object removed) {
        // Matching is by identity, and only the first selection that matches is cleared.
        if (removed == null) {
            return;
        }
        if (removed == pen) {
            pen = null;
        } else if (removed == brush) {
            brush = null;
        } else if (removed instanceof sprnrf && ((sprnrf) removed).spr___536() == font) {
            font = null;
        } else if (removed == bitmap) {
            bitmap = null;
        }
    }

    /** The selected pen, or null. */
    public sprpxv spr___2877() {
        return pen;
    }

    /** The selected brush, or null. */
    public sprbpv spr___537() {
        return brush;
    }

    /** The selected bitmap, or null. */
    public sprpyv spr___220() {
        return bitmap;
    }

    /** A surface drawing on the selected bitmap. */
    public sprzxv spr___12297() {
        // The selected bitmap may be null; what the surface then does is left to sprzxv.
        return sprzxv.spr___18478(bitmap);
    }

    /** The fill mode: 0 alternate, 1 winding. */
    public int spr___529() {
        return fillMode;
    }

    /** Sets the fill mode: 0 alternate, 1 winding. */
    public void spr___15324(int mode) {
        fillMode = mode;
    }

    /** The current point. */
    public sprqyv spr___1874() {
        return current;
    }

    /** Sets the current point. */
    public void spr___1829(sprqyv point) {
        current = point;
    }

    /** The text alignment flags. */
    public int spr___2277() {
        return textAlign;
    }

    /** Sets the text alignment flags. */
    public void spr〧__82(int align) {
        textAlign = align;
    }

    /** Sets the arc direction: 1 counter-clockwise, 2 clockwise. */
    public void spr___15677(int direction) {
        arcDirection = direction;
    }

    /** Releases the state. */
    public void spr___2049() {
        // The selections, colours and object table are kept; only saved states and the open path
        // go.
        savedStates.clear();
        savedSurfaceStates.clear();
        path = null;
    }
}
