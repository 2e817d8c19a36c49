/*
 * Computes the box that bounds everything a canvas draws, by walking its element tree recursively.
 * The public method clears the any flag, then passes each top-level child to add with a new
 * sprzjm. add goes into canvases and paths, combining each one's own transform with the one it was
 * handed. Figures pass their children through unchanged, while segments, curves, text and images
 * are reduced to points. addPoints maps those points through the accumulated transform and widens
 * the shared min/max fields.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** Works out the bounds of what a canvas draws, in the canvas's own space (nested transforms applied). */
public class sprqmk {
    private float minX;
    private float minY;
    private float maxX;
    private float maxY;
    /**
     * False until the first point is seen; before that the four bounds still hold values from an
     * earlier call.
     */
    private boolean any;

    /** The bounds of the canvas's content; empty at the origin when it draws nothing. */
    public sprqgv spr___12515(sprpfk canvas) {
        // Resetting only this flag is enough, because the first point overwrites all four bounds.
        any = false;
        for (int i = 0; i < canvas.spr___2026(); i++) {
            add(canvas.spr____106(i), new sprzjm());
        }
        // Points (1,2) and (4,7) give location (1,2) and size (3,5); with no points at all the
        // result is the zero box.
        return any ? new sprqgv(minX, minY, maxX - minX, maxY - minY) : new sprqgv(0f, 0f, 0f, 0f);
    }

    private void add(Object element, sprzjm transform) {
        if (element instanceof sprpfk) {
            sprpfk canvas = (sprpfk) element;
            sprzjm inner = combine(canvas.spr___2105(), transform);
            for (int i = 0; i < canvas.spr___2026(); i++) {
                add(canvas.spr____106(i), inner);
            }
        } else if (element instanceof sprdik) {
            sprdik path = (sprdik) element;
            sprzjm inner = combine(path.spr___2105(), transform);
            for (int i = 0; i < path.spr___2026(); i++) {
                add(path.spr____106(i), inner);
            }
        } else if (element instanceof sprwpk) {
            sprwpk figure = (sprwpk) element;
            for (int i = 0; i < figure.spr___2026(); i++) {
                // A figure has no transform of its own, so its children keep the outer one.
                add(figure.spr____106(i), transform);
            }
        } else if (element instanceof sprujk) {
            addPoints(((sprujk) element).spr___19878(), transform);
        } else if (element instanceof sprwjk) {
            // The curve's four points are taken as they stand; nothing between them is sampled.
            sprwjk.Curve c = ((sprwjk) element).spr___7593();
            List<sprqyv> points = new ArrayList<>();
            points.add(c.spr___9236());
            points.add(c.spr___18911());
            points.add(c.spr___18910());
            points.add(c.spr___13330());
            addPoints(points, transform);
        } else if (element instanceof sprzmk) {
            sprzmk text = (sprzmk) element;
            List<sprqyv> points = new ArrayList<>();
            points.add(text.spr〧__59());
            // Only the text's anchor point counts, so the extent of its glyphs does not widen the
            // box.
            addPoints(points, combine(text.spr___2105(), transform));
        } else if (element instanceof spronk) {
            spronk image = (spronk) element;
            sprqyv p = image.spr〧__59();
            float w = image.spr____65().spr_____5();
            float h = image.spr____65().spr___555();
            List<sprqyv> points = new ArrayList<>();
            // All four corners are added, so a rotating or skewing transform still bounds the
            // whole image.
            points.add(new sprqyv(p.spr____171(), p.spr____32()));
            points.add(new sprqyv(p.spr____171() + w, p.spr____32()));
            points.add(new sprqyv(p.spr____171(), p.spr____32() + h));
            points.add(new sprqyv(p.spr____171() + w, p.spr____32() + h));
            addPoints(points, combine(image.spr____60(), transform));
        }
    }

    /** The inner transform followed by the outer one. */
    private static sprzjm combine(sprzjm inner, sprzjm outer) {
        // A null inner transform means the element adds nothing of its own.
        if (inner == null) {
            return outer;
        }
        // A new matrix is built from the outer values so that multiplying does not change the
        // transform the caller passes on to siblings.
        sprzjm result = new sprzjm(outer.spr____1538(), outer.spr___28191(), outer.spr___28185(), outer.spr___28196(),
                outer.spr___28188(), outer.spr___28198());
        result.multiply(inner);
        return result;
    }

    private void addPoints(List<sprqyv> points, sprzjm transform) {
        // The copies are transformed, so the points the elements hold stay as they were.
        PointF[] copies = new PointF[points.size()];
        for (int i = 0; i < copies.length; i++) {
            copies[i] = new sprqyv(points.get(i).spr____171(), points.get(i).spr____32());
        }
        transform.transformPoints(copies);
        for (PointF p : copies) {
            if (!any) {
                minX = maxX = p.getX();
                minY = maxY = p.getY();
                any = true;
            } else {
                minX = Math.min(minX, p.getX());
                minY = Math.min(minY, p.getY());
                maxX = Math.max(maxX, p.getX());
                maxY = Math.max(maxY, p.getY());
            }
        }
    }
}
