package com.zennonex.com.spire.doc.packages;

/**
 * What a metafile player draws on. Points, rectangles and sizes are in page (logical) units; angles
 * of arcs are given by radial points.
 */
public interface sprspk {
    /** The graphics state. */
    sprufk spr___1623();

    /** Starts the drawing. */
    void spr___8039();

    /** Bézier curves: a start point, then three points a curve. */
    void spr___12034(sprqyv[] points);

    /** An open polyline. */
    void spr___21909(sprqyv[] points);

    /** A closed polygon. */
    void spr___21894(sprqyv[] points);

    /** Several polylines. */
    void spr___21893(sprqyv[][] polylines);

    /** Several polygons filled as one shape. */
    void spr___21904(sprqyv[][] polygons);

    /** A line from the current point to the point. */
    void spr___2346(sprqyv point);

    /** A rectangle with corners rounded by ellipses of the size. */
    void spr___21888(sprqgv rect, sprfpv corner);

    /** Fills the rectangle with the brush. */
    void spr___21889(sprqgv rect);

    /** Text at the reference point, with the advances of its characters when given. */
    void spr___21890(sprqyv origin, String text, sprfpv[] advances, int graphicsMode, float xScale, float yScale);

    /** An ellipse. */
    void spr___21891(sprqgv rect);

    /** A rectangle. */
    void spr___21901(sprqgv rect);

    /** Closes the open figure of the path. */
    void spr___21892();

    /** Sets the polygon fill mode: 1 alternate, 2 winding. */
    void spr___21895(int mode);

    /** Takes up a change of the coordinate mapping. */
    void spr___21896();

    /** Strokes the path. */
    void spr___21897();

    /** Ends the path. */
    void spr___21898();

    /** A pie of the ellipse of the rectangle, between the radial points. */
    void spr___21899(sprqgv rect, sprqyv start, sprqyv end);

    /** Fills the rectangle with the background colour. */
    void spr___21900(sprqgv rect);

    /** A chord of the ellipse of the rectangle, between the radial points. */
    void spr___21902(sprqgv rect, sprqyv start, sprqyv end);

    /** Fills the path. */
    void spr___21903();

    /** Strokes and fills the path. */
    void spr___21905();

    /** Sets one pixel to the colour. */
    void spr___21906(sprqyv point, spryqm color);

    /** An arc of the ellipse of the rectangle, between the radial points. */
    void spr___21907(sprqgv rect, sprqyv start, sprqyv end);

    /** Begins a path. */
    void spr___21910();

    /** Combines the path with the clip region: 1 and, 2 or, 3 xor, 4 difference, 5 copy. */
    void spr___21911(int mode);

    /** Fills the region with the fill and frames its rectangles with the stroke; either may be null. */
    void spr____1174(sprzhk region, sprrvl stroke, Object fill);

    /** Draws the part of the image in the source rectangle (pixels) into the destination rectangle. */
    void spr_⃡__113(sprqgv source, sprqgv destination, sprzjm sourceTransform, byte[] image);
}
