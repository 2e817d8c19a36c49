/*
 * Turns metafile drawing calls into fixed-page vector elements, wrapping each emitted shape in a
 * canvas of its own and adding that canvas to the current group. Coordinates pass through two
 * transforms: the drawing state's device transform, read again for every shape, and the page
 * transform that spr___8039 builds to map picture bounds onto the output size. Between spr___21910
 * and spr___21898, shapes are appended to an open path instead of being drawn. The ended path then
 * waits for a stroke, fill, fill-and-stroke or clip call, which consumes it. spr___8039 must run
 * before any drawing call, because top, group and page are set only there.
 */
package com.zennonex.com.spire.doc.packages;

import java.awt.Font;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

/**
 * Draws a metafile onto fixed-page elements: each shape becomes a path (its figure a
 * {@link Path2D} in output units) in a canvas of its own under the current group. Geometry is
 * mapped to device units by the drawing state, then to the output size by the picture's bounds.
 */
public class sprikk implements sprspk {
    /**
     * A null transform means identity; antialiasing and fractional metrics are on, and every text
     * measurement below shares this context.
     */
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    private final sprzpk info;
    private final sprfpv size;
    private final boolean scaleToSize;
    private final sprufk state;
    private sprpfk top;
    private sprpfk group;
    /**
     * Maps device units to output units; when scaleToSize is off, or the bounds have no area, it
     * only shifts by the bounds' origin.
     */
    private AffineTransform page;
    /**
     * The open path in device units; while it is null, each shape is emitted at once.
     */
    private Path2D.Float path;
    /**
     * A path closed by spr___21898 that waits for a stroke, fill or clip call; each of those calls
     * sets it back to null.
     */
    private Path2D.Float endedPath;
    /**
     * 1 selects the non-zero winding rule and 0 the even-odd rule; it is copied onto each emitted
     * shape and picks the rule of each new path.
     */
    private int fillRule;

    /** An image filling a shape: the image file, the part of it drawn and where it goes, in output units. */
    public static class ImageFill {
        private final byte[] image;
        private final sprqgv source;
        private final Rectangle2D viewport;

        public ImageFill(byte[] image, sprqgv source, Rectangle2D viewport) {
            this.image = image;
            this.source = source;
            this.viewport = viewport;
        }

        public byte[] getImage() {
            return image;
        }

        /** The part of the image drawn, in pixels. */
        public sprqgv getSource() {
            return source;
        }

        /** Where the part goes, in output units. */
        public Rectangle2D getViewport() {
            return viewport;
        }
    }

    /**
     * A renderer of the metafile of the header information onto a page of the size; scaleToSize
     * stretches the picture's bounds over the size, else device units are output units.
     */
    public sprikk(sprzpk info, sprfpv size, boolean scaleToSize, sprcjk options) {
        this.info = info;
        this.size = size;
        this.scaleToSize = scaleToSize;
        this.state = new sprufk(this, info.getPixelsPerMillimeter());
    }

    @Override
    public sprufk spr___1623() {
        return state;
    }

    @Override
    public void spr___8039() {
        top = new sprpfk();
        group = top;
        sprqgv b = info.getBounds();
        page = new AffineTransform();
        // The positive-size check keeps the scale from dividing by zero. Example: bounds 100x50 at
        // (10,20) on a 200x100 page give scale 2 then translate -10,-20, so (110,70) maps to
        // (200,100).
        if (scaleToSize && b.spr_____5() > 0 && b.spr___555() > 0) {
            page.scale(size.spr_____5() / b.spr_____5(), size.spr___555() / b.spr___555());
        }
        page.translate(-b.spr____171(), -b.spr____32());
        fillRule = 0;
    }

    /** The canvas holding everything drawn. */
    public sprpfk spr___21919() {
        return top;
    }

    /** The canvas new shapes go into. */
    public sprpfk spr___21916() {
        return group;
    }

    /** Ends the drawing: a path left open is dropped. */
    public void spr___21930() {
        path = null;
    }

    private sprvmk drawing() {
        return state.spr___26137();
    }

    private AffineTransform device() {
        return drawing().spr___34685().toDevice();
    }

    private static Point2D.Float pt(sprqyv p) {
        return new Point2D.Float(p.spr____171(), p.spr____32());
    }

    private static Rectangle2D.Float rect(sprqgv r) {
        return new Rectangle2D.Float(r.spr____171(), r.spr____32(), r.spr_____5(), r.spr___555());
    }

    /** The scale of lengths of the transform. */
    private static double scaleOf(AffineTransform t) {
        // The square root of the determinant's magnitude is the mean scale of the two axes, e.g.
        // scale(2,8) gives 4.
        return Math.sqrt(Math.abs(t.getDeterminant()));
    }

    private sprrvl penStroke() {
        sprwik pen = drawing().getPen();
        // A zero or negative pen width draws one output unit wide. Any other width goes through
        // both transforms, e.g. width 3, device scale 2 and page scale 0.5 give 3.
        double width = pen.getWidth() <= 0 ? scaleOf(page) : pen.getWidth() * scaleOf(device()) * scaleOf(page);
        return pen.toStroke((float) width);
    }

    /** Adds the shape (page units) to the open path, or draws it with the pen and, when filled, the brush. */
    private void draw(Shape shape, boolean filled, boolean connect) {
        Shape d = device().createTransformedShape(shape);
        if (path != null) {
            // Joins the shape only when the path already has a current point, so the first shape
            // of a path keeps its own move.
            path.append(d, connect && path.getCurrentPoint() != null);
            return;
        }
        emit(d, filled ? drawing().spr___537() : null, penStroke());
    }

    /** Puts the shape (device units) with its fill and stroke into a canvas of the current group. */
    private void emit(Shape deviceShape, Object fill, sprrvl stroke) {
        // Because && binds tighter than ||, a shape is skipped when it has neither fill nor
        // stroke, or when the state draws nothing at all.
        if (fill == null && stroke == null || drawing().drawsNothing()) {
            return;
        }
        sprdik shape = new sprdik();
        // The shape and clip come in device units and are mapped to output units only here.
        shape.addFigure(new Path2D.Float(page.createTransformedShape(deviceShape)));
        shape.setFillRule(fillRule);
        shape.spr___15327(fill);
        shape.setStroke(stroke);
        Area clip = drawing().getClip();
        if (clip != null) {
            sprdik clipPath = new sprdik();
            clipPath.addFigure(new Path2D.Float(page.createTransformedShape(clip)));
            shape.setClip(clipPath);
        }
        sprpfk canvas = new sprpfk();
        canvas.spr___15313(shape);
        group.spr___15313(canvas);
    }

    private static Path2D.Float poly(sprqyv[] points, boolean close) {
        Path2D.Float p = new Path2D.Float();
        if (points.length == 0) {
            return p;
        }
        p.moveTo(points[0].spr____171(), points[0].spr____32());
        for (int i = 1; i < points.length; i++) {
            p.lineTo(points[i].spr____171(), points[i].spr____32());
        }
        if (close) {
            p.closePath();
        }
        return p;
    }

    @Override
    public void spr___12034(sprqyv[] points) {
        // A Bezier run needs a start point plus three points per curve. With 6 points one curve
        // uses points 1 to 3, and points 4 and 5 are dropped because they make no full triple.
        if (points.length < 4) {
            return;
        }
        Path2D.Float p = new Path2D.Float();
        p.moveTo(points[0].spr____171(), points[0].spr____32());
        for (int i = 1; i + 2 < points.length; i += 3) {
            p.curveTo(points[i].spr____171(), points[i].spr____32(), points[i + 1].spr____171(),
                    points[i + 1].spr____32(), points[i + 2].spr____171(), points[i + 2].spr____32());
        }
        draw(p, false, true);
    }

    @Override
    public void spr___21909(sprqyv[] points) {
        if (points.length >= 2) {
            // Polylines are stroked only and may connect to the open path; polygons below are
            // closed and filled without connecting.
            draw(poly(points, false), false, true);
        }
    }

    @Override
    public void spr___21894(sprqyv[] points) {
        if (points.length >= 2) {
            draw(poly(points, true), true, false);
        }
    }

    @Override
    public void spr___21893(sprqyv[][] polylines) {
        for (sprqyv[] line : polylines) {
            spr___21909(line);
        }
    }

    @Override
    public void spr___21904(sprqyv[][] polygons) {
        // Every polygon goes into one path, so the fill rule applies across all of them as a
        // single emitted shape.
        Path2D.Float p = new Path2D.Float();
        for (sprqyv[] polygon : polygons) {
            if (polygon.length >= 2) {
                p.append(poly(polygon, true), false);
            }
        }
        draw(p, true, false);
    }

    @Override
    public void spr___2346(sprqyv point) {
        spr___21909(new sprqyv[] { state.spr___1326(), point });
    }

    /** Starts a new figure of the open path at the point (page units). */
    public void moveTo(sprqyv point) {
        // Outside an open path the move is ignored.
        if (path != null) {
            Point2D d = device().transform(pt(point), null);
            path.moveTo(d.getX(), d.getY());
        }
    }

    @Override
    public void spr___21888(sprqgv r, sprfpv corner) {
        draw(new RoundRectangle2D.Float(r.spr____171(), r.spr____32(), r.spr_____5(), r.spr___555(), corner.spr_____5(),
                corner.spr___555()), true, false);
    }

    @Override
    public void spr___21889(sprqgv r) {
        // Fills with the brush and no pen, bypassing any open path; spr___21900 and spr___21906 do
        // the same with a given colour.
        emit(device().createTransformedShape(rect(r)), drawing().spr___537(), null);
    }

    @Override
    public void spr___21890(sprqyv origin, String text, sprfpv[] advances, int graphicsMode, float xScale,
            float yScale) {
        if (text == null || text.isEmpty()) {
            return;
        }
        sprvmk d = drawing();
        sprimk logical = d.spr___536();
        AffineTransform toDevice = device();
        // With no font or a zero height, the text height falls back to 12 logical units.
        float height = logical == null ? 12f : Math.abs(logical.getHeight());
        if (height == 0f) {
            height = 12f;
        }
        Font font = logical == null ? new Font(Font.SANS_SERIF, Font.PLAIN, 1) : logical.toFont(1f);
        LineMetrics unit = font.getLineMetrics(text, FRC);
        // A positive height is the cell height, so it is divided by the ascent plus descent of a
        // 1-unit font. For example, 24 over 1.2 gives size 20. A negative height is used directly
        // as its absolute value.
        if (logical != null && logical.getHeight() > 0) {
            height = height / (unit.getAscent() + unit.getDescent());
        }
        font = font.deriveFont(height);
        GlyphVector glyphs = font.createGlyphVector(FRC, text);
        float x = 0f;
        float y = 0f;
        // Each glyph is placed at the running position, advancing by the record's advances where
        // present and by the font's own advance otherwise.
        for (int i = 0; i < glyphs.getNumGlyphs(); i++) {
            glyphs.setGlyphPosition(i, new Point2D.Float(x, y));
            if (advances != null && i < advances.length) {
                x += advances[i].spr_____5();
                y += advances[i].spr___555();
            } else {
                x += glyphs.getGlyphMetrics(i).getAdvanceX();
            }
        }
        // Only the x advance counts toward the width used for alignment and for the new current
        // position.
        float total = x;
        int align = d.getTextAlign();
        // Bit 1 of the alignment draws at the current position and moves it, ignoring the origin.
        boolean updateCurrent = (align & 1) != 0;
        sprqyv at = updateCurrent ? state.spr___1326() : origin;
        // Bits 2 and 4 both set centre the text and bit 2 alone right-aligns it, e.g. a width of
        // 40 shifts the text by -20 or -40.
        float dx = (align & 6) == 6 ? -total / 2 : (align & 6) == 2 ? -total : 0f;
        LineMetrics lm = font.getLineMetrics(text, FRC);
        // Both bits 8 and 16 set put the baseline on the point; bit 8 alone lifts the text by its
        // descent; otherwise the top sits on the point, shifting down by the ascent.
        float dy = (align & 24) == 24 ? 0f : (align & 8) != 0 ? -lm.getDescent() : lm.getAscent();
        boolean flipped = toDevice.getDeterminant() < 0;
        double angle = logical == null ? 0 : Math.toRadians(logical.getEscapement() / 10.0);
        AffineTransform place = new AffineTransform();
        place.translate(at.spr____171(), at.spr____32());
        // A mirroring device transform flips the glyphs so they stay upright after mapping.
        if (flipped) {
            place.scale(1, -1);
        }
        // Escapement is counter-clockwise, while a positive Java rotation turns clockwise on a
        // y-down page, hence the negation.
        place.rotate(-angle);
        place.translate(dx, dy);
        Shape outline = place.createTransformedShape(glyphs.getOutline());
        // Glyph outlines are filled with the text colour and are never stroked.
        emit(toDevice.createTransformedShape(outline), new sprtdm(d.spr___778()), null);
        if (updateCurrent) {
            state.spr___21927(new sprqyv(at.spr____171() + total, at.spr____32()));
        }
    }

    @Override
    public void spr___21891(sprqgv r) {
        draw(new Ellipse2D.Float(r.spr____171(), r.spr____32(), r.spr_____5(), r.spr___555()), true, false);
    }

    @Override
    public void spr___21901(sprqgv r) {
        draw(rect(r), true, false);
    }

    @Override
    public void spr___21892() {
        if (path != null && path.getCurrentPoint() != null) {
            path.closePath();
        }
    }

    @Override
    public void spr___21895(int mode) {
        // Mode 2 selects winding; every other mode selects even-odd.
        fillRule = mode == 2 ? 1 : 0;
    }

    @Override
    public void spr___21896() {
        // the mapping is read from the drawing state at each shape
    }

    @Override
    public void spr___21897() {
        // Strokes the ended path; spr___21903 fills it and spr___21905 does both.
        if (endedPath != null) {
            emit(endedPath, null, penStroke());
            endedPath = null;
        }
    }

    @Override
    public void spr___21898() {
        endedPath = path;
        path = null;
    }

    /** The angle of the radial point on the ellipse of the rectangle, as Arc2D measures it. */
    private static double angle(Rectangle2D r, sprqyv p) {
        // Dividing by the size measures the angle as on a circle, which is how Arc2D frames its
        // angles. The 1e-6 floor avoids dividing by zero, and y is negated because it grows
        // downward.
        double nx = (p.spr____171() - r.getCenterX()) / Math.max(r.getWidth(), 1e-6);
        double ny = (p.spr____32() - r.getCenterY()) / Math.max(r.getHeight(), 1e-6);
        return Math.toDegrees(Math.atan2(-ny, nx));
    }

    private static Arc2D.Float arc(sprqgv r, sprqyv start, sprqyv end, int type) {
        Rectangle2D.Float box = rect(r);
        double a0 = angle(box, start);
        double extent = angle(box, end) - a0;
        // Keeps the extent in (0,360], so equal start and end points give a full ellipse; for
        // example, start 90 and end 0 give 270.
        while (extent <= 0) {
            extent += 360;
        }
        return new Arc2D.Float(box, (float) a0, (float) extent, type);
    }

    @Override
    public void spr___21899(sprqgv r, sprqyv start, sprqyv end) {
        draw(arc(r, start, end, Arc2D.PIE), true, false);
    }

    @Override
    public void spr___21900(sprqgv r) {
        emit(device().createTransformedShape(rect(r)), new sprtdm(drawing().spr___2321()), null);
    }

    @Override
    public void spr___21902(sprqgv r, sprqyv start, sprqyv end) {
        draw(arc(r, start, end, Arc2D.CHORD), true, false);
    }

    @Override
    public void spr___21903() {
        if (endedPath != null) {
            emit(endedPath, drawing().spr___537(), null);
            endedPath = null;
        }
    }

    @Override
    public void spr___21905() {
        if (endedPath != null) {
            emit(endedPath, drawing().spr___537(), penStroke());
            endedPath = null;
        }
    }

    @Override
    public void spr___21906(sprqyv point, spryqm color) {
        emit(device().createTransformedShape(new Rectangle2D.Float(point.spr____171(), point.spr____32(), 1f, 1f)),
                new sprtdm(color), null);
    }

    @Override
    public void spr___21907(sprqgv r, sprqyv start, sprqyv end) {
        draw(arc(r, start, end, Arc2D.OPEN), false, false);
    }

    @Override
    public void spr___21910() {
        // The winding rule is fixed when the path starts; later fill-mode calls do not change it.
        path = new Path2D.Float(fillRule == 1 ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD);
        endedPath = null;
    }

    @Override
    public void spr___21911(int mode) {
        if (endedPath != null) {
            // The ended path, in device units, is merged into the state's clip by the given mode.
            drawing().combine(new Area(endedPath), mode);
            endedPath = null;
        }
    }

    @Override
    public void spr____1174(sprzhk region, sprrvl stroke, Object fill) {
        Path2D.Float p = new Path2D.Float();
        // The region's rectangles form one path, and the stroke width is scaled like a pen's.
        for (sprqgv r : region.getRects()) {
            p.append(rect(r), false);
        }
        Shape d = device().createTransformedShape(p);
        sprrvl scaled = stroke == null ? null
                : new sprrvl(stroke.spr___537(), (float) (stroke.spr_____5() * scaleOf(device()) * scaleOf(page)));
        emit(d, fill, scaled);
    }

    @Override
    public void spr_⃡__113(sprqgv source, sprqgv destination, sprzjm sourceTransform, byte[] image) {
        if (image == null) {
            return;
        }
        Shape d = device().createTransformedShape(rect(destination));
        // The destination's bounds in output units tell the image fill where the picture goes.
        Rectangle2D viewport = page.createTransformedShape(d).getBounds2D();
        emit(d, new ImageFill(image, source, viewport), null);
    }
}
