/*
 * Maps a GDI+-style drawing API onto a Graphics2D. Most drawing calls build a Shape and hand it to
 * the private stroke or fill, which set the pen's stroke or the brush's paint, draw, and put back
 * the previous stroke and paint, so only the transform, clip, composite, colour and rendering
 * hints set through this class carry from call to call. Clip calls go through combineClip, image
 * calls through drawPart or drawToParallelogram with a temporary transform and clip, and text
 * calls through wrap and FontMetrics. Mode setters store their number and set a matching rendering
 * hint. Any call reaching g() without a Graphics2D throws IllegalStateException.
 */
package com.zennonex.com.spire.doc.packages;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * A drawing surface in the manner of GDI+, handing the drawing on to a java.awt.Graphics2D.
 * Pens are LineStrokes (java.awt strokes, drawn in the colour of their brush), brushes are Brushes
 * (a SolidBrush or a ShapeWrapper gives its colour). Angles are in degrees, clockwise on the y-down page;
 * transform orders are 0 (the new transform applies first) and 1 (it applies last);
 * clip combine modes are 0 replace, 1 intersect, 2 union, 3 xor, 4 exclude, 5 complement.
 * Subclasses that record instead of drawing override the operations.
 */
public class Graphics {

    /**
     * A 2e7-unit square centred on the origin, taken as the clip whenever the Graphics2D reports
     * none (null, meaning unclipped): union, xor, exclude and complement combine against it, and
     * it is the bounds reported for no clip.
     */
    private static final Shape INFINITE = new Rectangle2D.Float(-1e7f, -1e7f, 2e7f, 2e7f);

    /**
     * Null only for surfaces made by the protected constructor; every access goes through
     * getGraphics2D, which a subclass may override.
     */
    private final Graphics2D g2;
    /**
     * Dots per inch; 96 unless fromBitmap copies the image's own resolution. Nothing here scales
     * drawing by it.
     */
    private float resolutionX = 96f;
    private float resolutionY = 96f;
    private Rectangle3 mediaBox = new Rectangle3();
    /**
     * The last numbers given to the mode setters, kept so the getters can return them: the
     * Graphics2D holds only the rendering hints derived from them, and several numbers map to the
     * same hint.
     */
    private int interpolationMode;
    private int smoothingMode;
    private int compositingQuality;
    private int pixelOffsetMode;
    private int textRenderingHint;
    /**
     * Stored and returned as given, default 4; it sets no rendering hint.
     */
    private int textContrast = 4;
    private int antialias;
    private int renderingOriginX;
    private int renderingOriginY;
    private float pageScale = 1f;
    /**
     * Both are kept because updateStroke rebuilds the whole BasicStroke from them whenever either
     * one changes.
     */
    private int lineCap;
    private int lineJoin;
    private int fillMode;

    /** A surface for subclasses that do not draw through a Graphics2D. */
    protected Graphics() {
        this.g2 = null;
    }

    public Graphics(Graphics2D g2) {
        this.g2 = g2;
    }

    /** A surface drawing on the pixels of the image, at the image's resolution. */
    public static Graphics fromBitmap(RasterImage image) {
        // The Graphics2D comes from the image's BufferedImage, so drawing changes that image's
        // pixels; dispose releases it.
        Graphics g = new Graphics(image.getBufferedImage().createGraphics());
        // Copying the image resolution makes getResolutionX, getResolutionY and getDpiX report the
        // image's DPI instead of 96.
        g.resolutionX = image.getHorizontalResolution();
        g.resolutionY = image.getVerticalResolution();
        return g;
    }

    public static Graphics fromImage(RasterImage image) {
        return fromBitmap(image);
    }

    /**
     * The single null check for the backing Graphics2D; reading it through getGraphics2D lets a
     * subclass supply one, and every drawing, clip and transform operation fails here with
     * IllegalStateException when there is none.
     */
    private Graphics2D g() {
        Graphics2D g = getGraphics2D();
        if (g == null) {
            throw new IllegalStateException("This surface has no Graphics2D to draw on.");
        }
        return g;
    }

    public Graphics2D getAwtGraphics() {
        return g();
    }

    public float getResolutionX() {
        return resolutionX;
    }

    public float getResolutionY() {
        return resolutionY;
    }

    /**
     * Returns the horizontal value; there is no separate vertical DPI getter.
     */
    public float getDpiX() {
        return resolutionX;
    }

    /** The unit of page coordinates: 2, pixels. */
    public int getUnit() {
        return 2;
    }

    public Rectangle3 getMediaBox() {
        return mediaBox;
    }

    public void setMediaBox(Rectangle3 mediaBox) {
        this.mediaBox = mediaBox;
    }

    // ---- helpers ----

    private static AffineTransform toAffine(Matrix m) {
        // AffineTransform takes m00, m10, m01, m11, m02, m12, that is column by column, so scale X
        // and shear Y form the first column and the translation the last; swapping the two shears
        // would transpose the linear part.
        return new AffineTransform(m.getScaleX(), m.getShearY(), m.getShearX(), m.getScaleY(), m.getTranslateX(),
                m.getTranslateY());
    }

    private static Rectangle2D toRect(Rectangle3 r) {
        return new Rectangle2D.Float(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    private static Rectangle2D toRect(BoundsRect r) {
        return new Rectangle2D.Float(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    private static Rectangle3 toRectangle3(Rectangle2D r) {
        return new Rectangle3((float) r.getX(), (float) r.getY(), (float) r.getWidth(), (float) r.getHeight());
    }

    private static PointF[] toPointF(IntPoint[] points) {
        // Builds a new array of new PointF, leaving the caller's IntPoints untouched, so the
        // float-based helpers can serve the integer overloads.
        PointF[] result = new PointF[points.length];
        for (int i = 0; i < points.length; i++) {
            result[i] = new PointF(points[i].getX(), points[i].getY());
        }
        return result;
    }

    private void applyTransform(AffineTransform t, int order) {
        // Order 1 pre-concatenates, so t acts on coordinates after the current transform; order 0,
        // or any other value, lets t act first. With a current scale of 2 and t a translate of 10,
        // order 0 maps x to (x + 10) * 2 and order 1 to x * 2 + 10.
        if (order == 1) {
            AffineTransform current = g().getTransform();
            current.preConcatenate(t);
            g().setTransform(current);
        } else {
            g().transform(t);
        }
    }

    /** The transform between coordinate spaces (0 world, 1 page, 2 device); world and page are the same here. */
    private AffineTransform spaceTransform(int destSpace, int srcSpace) {
        // Only the world-device pair does work: to device returns the current transform, from
        // device its inverse, and equal spaces, world with page, or any other pair give the
        // identity. A singular current transform makes the inverse throw, rethrown as
        // IllegalStateException.
        AffineTransform t = new AffineTransform();
        if (srcSpace == destSpace) {
            return t;
        }
        AffineTransform world = g().getTransform();
        if (destSpace == 2) {
            return world;
        }
        if (srcSpace == 2) {
            try {
                return world.createInverse();
            } catch (NoninvertibleTransformException e) {
                throw new IllegalStateException(e);
            }
        }
        return t;
    }

    private void combineClip(Shape shape, int mode) {
        Shape clip = g().getClip();
        // A null Graphics2D clip means unclipped. Mode 0 always replaces; with no clip yet,
        // intersecting gives just the shape, while union sets the INFINITE square and falls
        // through to add the shape to it.
        if (mode == 0 || (clip == null && (mode == 1 || mode == 2))) {
            g().setClip(mode == 2 ? INFINITE : shape);
            if (mode != 2) {
                return;
            }
        }
        // Every other case goes through Area, with a missing clip read as INFINITE: excluding a
        // rectangle with no clip leaves that large square with a rectangular hole. The new Areas
        // are built from the shapes, so the Graphics2D's own clip shape is not changed.
        g().setClip(combine(new Area(clip == null ? INFINITE : clip), new Area(shape), mode));
    }

    /**
     * Combines the two areas (either may be changed): 1 intersects, 2 unites, 3 keeps either but not both,
     * 4 takes other out of current, 5 keeps other less current; any other mode gives other.
     */
    protected static Area combine(Area current, Area other, int mode) {
        // Area operations change the receiver, so each case returns whichever Area it modified
        // rather than a new one.
        switch (mode) {
            case 1:
                current.intersect(other);
                return current;
            case 2:
                current.add(other);
                return current;
            case 3:
                current.exclusiveOr(other);
                return current;
            case 4:
                current.subtract(other);
                return current;
            case 5:
                other.subtract(current);
                return other;
            default:
                return other;
        }
    }

    private boolean visible(Rectangle2D r) {
        // The clip is read in user space, the same coordinates the caller draws in; any overlap
        // counts as visible and no clip at all means everything is. The point overloads test a 1
        // by 1 square at the point.
        Shape clip = g().getClip();
        return clip == null || clip.intersects(r);
    }

    private java.awt.Paint paintOf(Brush brush) {
        // The colour keeps its alpha byte (the true flag), so a translucent brush draws
        // translucent.
        if (brush instanceof SolidBrush) {
            return new java.awt.Color(((SolidBrush) brush).getColor().toArgb(), true);
        }
        // A ShapeWrapper paints in the ARGB of its source stroke.
        if (brush instanceof ShapeWrapper) {
            return new java.awt.Color(((ShapeWrapper) brush).getSourceStroke().getArgb(), true);
        }
        // Any other brush type, for instance a GradientBrush, draws in whatever paint the
        // Graphics2D already holds.
        return g().getPaint();
    }

    /**
     * A LineStroke is itself a java.awt Stroke; its colour comes from the brush returned by
     * getShapeCopy. Stroke and paint are saved and restored so the pen does not stay set for later
     * calls.
     */
    private void stroke(LineStroke lineStroke, Shape shape) {
        Graphics2D g = g();
        java.awt.Stroke old = g.getStroke();
        java.awt.Paint oldPaint = g.getPaint();
        g.setStroke(lineStroke);
        g.setPaint(paintOf(lineStroke.getShapeCopy()));
        g.draw(shape);
        g.setStroke(old);
        g.setPaint(oldPaint);
    }

    /**
     * Sets the brush's paint for this one fill and restores the previous paint after it.
     */
    private void fill(Brush brush, Shape shape) {
        Graphics2D g = g();
        java.awt.Paint old = g.getPaint();
        g.setPaint(paintOf(brush));
        g.fill(shape);
        g.setPaint(old);
    }

    /**
     * Arc2D counts angles counter-clockwise as seen on a y-down screen and GDI+ clockwise, so both
     * angles are negated: start 0 with sweep 90 runs from three o'clock down to six o'clock, a
     * quarter-turn clockwise.
     */
    private static Shape arc(float x, float y, float width, float height, float startAngle, float sweepAngle, int type) {
        return new Arc2D.Float(x, y, width, height, -startAngle, -sweepAngle, type);
    }

    /**
     * The first point starts the figure with moveTo and each later one adds a straight segment; an
     * empty array gives an empty path, and closePath is skipped for it.
     */
    private static Shape polyline(PointF[] points, boolean closed) {
        Path2D.Float p = new Path2D.Float();
        for (int i = 0; i < points.length; i++) {
            if (i == 0) {
                p.moveTo(points[i].getX(), points[i].getY());
            } else {
                p.lineTo(points[i].getX(), points[i].getY());
            }
        }
        if (closed && points.length > 0) {
            p.closePath();
        }
        return p;
    }

    private static Shape polygon(PointF[] points, int fillMode) {
        Path2D.Float p = (Path2D.Float) polyline(points, true);
        // Fill mode 1 selects the non-zero winding rule; 0 and every other value select even-odd.
        p.setWindingRule(fillMode == 1 ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD);
        return p;
    }

    /**
     * Builds the curve with GlyphPath.addCurve and returns its current figure; callers drawing a
     * whole array pass offset 0 and points.length - 1 segments, most with tension 0.5.
     */
    private static Shape curve(PointF[] points, int offset, int segments, float tension) {
        GlyphPath p = new GlyphPath();
        p.addCurve(points, offset, segments, tension);
        return p.getCurrentFigure();
    }

    /**
     * As curve, but closed, with the fill mode passed to the GlyphPath constructor.
     */
    private static Shape closedCurve(PointF[] points, float tension, int fillMode) {
        GlyphPath p = new GlyphPath(fillMode);
        p.addClosedCurve(points, tension);
        return p.getCurrentFigure();
    }

    /**
     * The whole image is the source, so the destination size alone sets the scale: a 100 by 50
     * image drawn into 200 by 50 is stretched to twice its width.
     */
    private void drawFull(RasterImage image, float x, float y, float width, float height) {
        BufferedImage img = image.getBufferedImage();
        drawPart(img, x, y, width, height, 0, 0, img.getWidth(), img.getHeight());
    }

    private void drawPart(BufferedImage img, float dx, float dy, float dw, float dh, float sx, float sy, float sw, float sh) {
        // A source of zero or negative width or height draws nothing; it would otherwise make the
        // scale below infinite.
        if (sw <= 0 || sh <= 0) {
            return;
        }
        Graphics2D g = g();
        AffineTransform old = g.getTransform();
        Shape oldClip = g.getClip();
        // The three steps map the source rectangle onto the destination: move to the destination
        // corner, scale by destination over source size, then shift back by the source corner.
        // With source (10, 10, 20, 20) and destination (100, 100, 40, 40), image pixel (10, 10)
        // lands at (100, 100) and (30, 30) at (140, 140).
        g.translate(dx, dy);
        g.scale(dw / sw, dh / sh);
        g.translate(-sx, -sy);
        // Clipping to the source rectangle, in image coordinates, keeps the rest of the image from
        // showing; clip() intersects, so the caller's clip still applies. Clip and transform are
        // both put back afterwards.
        g.clip(new Rectangle2D.Float(sx, sy, sw, sh));
        g.drawImage(img, 0, 0, null);
        g.setClip(oldClip);
        g.setTransform(old);
    }

    /** Draws the source part of the image onto the parallelogram given by its upper-left, upper-right and lower-left corners. */
    private void drawToParallelogram(BufferedImage img, PointF[] points, float sx, float sy, float sw, float sh) {
        // Fewer than three corners, or an empty source, draws nothing. The fourth corner follows
        // from the other three, so any point after the third is not read.
        if (points.length < 3 || sw <= 0 || sh <= 0) {
            return;
        }
        PointF ul = points[0];
        PointF ur = points[1];
        PointF ll = points[2];
        // The matrix columns are the source's unit steps: one source pixel along x moves by (ur -
        // ul) / sw, one along y by (ll - ul) / sh, and the translation puts source corner (sx, sy)
        // on ul. Corners (0, 0), (100, 0), (0, 50) with a 200 by 100 source give a scale of 0.5 on
        // both axes.
        double m00 = (ur.getX() - ul.getX()) / sw;
        double m10 = (ur.getY() - ul.getY()) / sw;
        double m01 = (ll.getX() - ul.getX()) / sh;
        double m11 = (ll.getY() - ul.getY()) / sh;
        AffineTransform t = new AffineTransform(m00, m10, m01, m11, ul.getX() - m00 * sx - m01 * sy,
                ul.getY() - m10 * sx - m11 * sy);
        Graphics2D g = g();
        AffineTransform old = g.getTransform();
        Shape oldClip = g.getClip();
        // transform() puts the mapping before the current transform, so the corners are taken in
        // the caller's user space.
        g.transform(t);
        g.clip(new Rectangle2D.Float(sx, sy, sw, sh));
        g.drawImage(img, 0, 0, null);
        g.setClip(oldClip);
        g.setTransform(old);
    }

    /** A copy of the image with the colour matrix and gamma of the attributes applied. */
    private static BufferedImage withAttributes(BufferedImage source, ImageAttributes attributes) {
        // Returns the source image itself, not a copy, when there are no attributes or when the
        // matrix is absent or identity and gamma is 1 or disabled.
        if (attributes == null) {
            return source;
        }
        ColorMatrixValues matrix = attributes.getColorMatrix();
        boolean useMatrix = matrix != null && !matrix.isIdentity();
        float gamma = attributes.isGammaEnabled() ? attributes.getGamma() : 1f;
        if (!useMatrix && gamma == 1f) {
            return source;
        }
        // Every pixel goes through getRGB and setRGB, so the work grows with the image area on
        // each draw; the result is always TYPE_INT_ARGB.
        int w = source.getWidth();
        int h = source.getHeight();
        BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int argb = source.getRGB(x, y);
                // Channels are scaled to 0 to 1 in the order red, green, blue, alpha; that order
                // is the row index used in the matrix product below.
                float[] c = { ((argb >> 16) & 0xFF) / 255f, ((argb >> 8) & 0xFF) / 255f, (argb & 0xFF) / 255f,
                    (argb >>> 24) / 255f };
                float[] o = c.clone();
                if (useMatrix) {
                    for (int j = 0; j < 4; j++) {
                        // Each output channel j is the row vector (r, g, b, a, 1) times column j
                        // of the 5 by 5 matrix, so row 4 adds an offset: an identity matrix with
                        // element (4, 0) at 0.5 turns a red of 0.8 into 1.3 before clamping.
                        o[j] = c[0] * matrix.getElement(0, j) + c[1] * matrix.getElement(1, j)
                                + c[2] * matrix.getElement(2, j) + c[3] * matrix.getElement(3, j) + matrix.getElement(4, j);
                    }
                }
                int[] v = new int[4];
                for (int j = 0; j < 4; j++) {
                    // Values are clamped to 0 to 1 before gamma, and gamma applies to the colour
                    // channels only, never alpha: with gamma 2, a red of 0.5 becomes 0.25 and is
                    // stored as 64.
                    float f = Math.max(0f, Math.min(1f, o[j]));
                    if (j < 3 && gamma != 1f) {
                        f = (float) Math.pow(f, gamma);
                    }
                    v[j] = Math.round(f * 255f);
                }
                result.setRGB(x, y, (v[3] << 24) | (v[0] << 16) | (v[1] << 8) | v[2]);
            }
        }
        return result;
    }

    private static Font font(FontStyle fontStyle) {
        return fontStyle.toAwtFont();
    }

    private FontMetrics metrics(Font font) {
        // Measures on the surface's own Graphics2D when there is one, so its font render context
        // applies; otherwise a 1 by 1 scratch image supplies a Graphics2D, disposed right after.
        Graphics2D g = getGraphics2D();
        if (g != null) {
            return g.getFontMetrics(font);
        }
        BufferedImage scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        Graphics2D sg = scratch.createGraphics();
        try {
            return sg.getFontMetrics(font);
        } finally {
            sg.dispose();
        }
    }

    /** The lines of the text: broken at line feeds and, when maxWidth is positive, at spaces to fit the width. */
    private String[] wrap(String text, Font font, float maxWidth) {
        FontMetrics fm = metrics(font);
        List<String> lines = new ArrayList<String>();
        // The split limit of -1 keeps trailing empty lines, so "a\n" gives two lines, "a" and an
        // empty one, and an empty text still gives one empty line; both LF and CR LF end a line.
        for (String paragraph : text.split("\r?\n", -1)) {
            // A width of zero or less means no wrapping, and a paragraph that already fits is kept
            // whole without being split into words.
            if (maxWidth <= 0 || fm.stringWidth(paragraph) <= maxWidth) {
                lines.add(paragraph);
                continue;
            }
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                // Greedy fill: a word joins the line while the joined width fits. Testing
                // line.length() first puts a word wider than maxWidth on a line of its own instead
                // of leaving an empty line; such a word is not broken.
                if (line.length() > 0 && fm.stringWidth(candidate) > maxWidth) {
                    lines.add(line.toString());
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(candidate);
                }
            }
            // The last, partly filled line of each paragraph is added after the loop.
            lines.add(line.toString());
        }
        return lines.toArray(new String[0]);
    }

    /**
     * Width is the widest line in whole pixels from stringWidth and height the line count times
     * the font's line height: three lines at a height of 15 give 45. An empty text counts as one
     * empty line, so it still has one line's height.
     */
    private SizeF layoutSize(String text, FontStyle fontStyle, float maxWidth) {
        Font f = font(fontStyle);
        FontMetrics fm = metrics(f);
        String[] lines = wrap(text, f, maxWidth);
        int width = 0;
        for (String line : lines) {
            width = Math.max(width, fm.stringWidth(line));
        }
        return new SizeF(width, (float) lines.length * fm.getHeight());
    }

    /** Draws the text with the top of its first line at (x, y), wrapped to the width when it is positive. */
    private void drawTextBox(String text, FontStyle fontStyle, Brush brush, float x, float y, float maxWidth, Rectangle3 clip) {
        Graphics2D g = g();
        Font f = font(fontStyle);
        // Metrics come from the surface's own Graphics2D here, unlike metrics(), since drawing
        // already needs one.
        FontMetrics fm = g.getFontMetrics(f);
        java.awt.Paint oldPaint = g.getPaint();
        Font oldFont = g.getFont();
        Shape oldClip = g.getClip();
        // A clip rectangle is used only when its width and height are both positive; it is
        // intersected with the current clip and put back, along with font and paint, at the end.
        if (clip != null && clip.getWidth() > 0 && clip.getHeight() > 0) {
            g.clip(toRect(clip));
        }
        g.setPaint(paintOf(brush));
        g.setFont(f);
        // y is the top of the first line, so the first baseline sits one ascent below it; each
        // later line moves down one line height, and every line starts at x, with no alignment.
        float baseline = y + fm.getAscent();
        for (String line : wrap(text, f, maxWidth)) {
            g.drawString(line, x, baseline);
            baseline += fm.getHeight();
        }
        g.setClip(oldClip);
        g.setFont(oldFont);
        g.setPaint(oldPaint);
    }

    // ---- operations its callers use directly ----

    public void translate(float dx, float dy) {
        // Like the other direct transform calls, this adds to the end of the Graphics2D transform,
        // so it acts on coordinates before the existing transform does.
        g().translate(dx, dy);
    }

    public void scale(float sx, float sy) {
        g().scale(sx, sy);
    }

    public void rotate(float degrees) {
        // Degrees are converted to radians; a positive angle turns the x axis toward the y axis,
        // which is clockwise on the y-down page.
        g().rotate(Math.toRadians(degrees));
    }

    /**
     * Returns a new TransformMatrix built from a copy of the current transform; later transform
     * calls don't change it.
     */
    public TransformMatrix getWorldTransform() {
        return getTransform();
    }

    public Matrix getMatrix() {
        return getTransform();
    }

    /** The current transform as an AffineMatrix. */
    public AffineMatrix getCtm() {
        // The doubles are cut to floats, so large translations lose precision.
        AffineTransform t = g().getTransform();
        return new AffineMatrix((float) t.getScaleX(), (float) t.getShearY(), (float) t.getShearX(),
                (float) t.getScaleY(), (float) t.getTranslateX(), (float) t.getTranslateY());
    }

    public void setTransform(Matrix m) {
        // Replaces the whole transform, including any device transform the Graphics2D started
        // with; concatTransform adds to it instead.
        g().setTransform(toAffine(m));
    }

    /** Puts the matrix before the current transform: it applies to what is drawn first. */
    public void concatTransform(Matrix m) {
        g().transform(toAffine(m));
    }

    /** Same as {@link #drawPath(LineStroke, GlyphPath)}. */
    public void drawStroke(LineStroke lineStroke, GlyphPath path) {
        drawPath(lineStroke, path);
    }

    /** Same as {@link #drawPath(LineStroke, GlyphPath)}. */
    public void strokeShape(LineStroke lineStroke, GlyphPath path) {
        drawPath(lineStroke, path);
    }

    /** Same as {@link #fillPath(StrokeShape, GlyphPath)}. */
    public void fillShape(StrokeShape shape, GlyphPath path) {
        fillPath(shape, path);
    }

    /** Same as {@link #fillRect(StrokeShape, Rectangle2)}. */
    public void fillShape(StrokeShape shape, Rectangle2 rect) {
        fillRect(shape, rect);
    }

    /** Fills the path with the paint of the pen. */
    public void drawGlyphs(LineStroke lineStroke, DrawingPath path) {
        // Nothing is drawn when the path has no font path. The pen's brush copy becomes the fill
        // brush, so glyph outlines are filled, not outlined.
        if (path.getFont() != null) {
            fillPath(lineStroke.getShapeCopy(), path.getFont());
        }
    }

    /** Same as {@link #fillShape(StrokeShape, DrawingPath)}. */
    public void fillPath(StrokeShape shape, DrawingPath path) {
        // The null check on the font path lives in fillShape(StrokeShape, DrawingPath).
        fillShape(shape, path);
    }

    public void fillShape(StrokeShape shape, DrawingPath path) {
        if (path.getFont() != null) {
            fillPath(shape, path.getFont());
        }
    }

    public void strokeShape(LineStroke lineStroke, DrawingPath path) {
        if (path.getFont() != null) {
            drawPath(lineStroke, path.getFont());
        }
    }

    /** Fills the path with the current paint; fillMode 1 fills by the non-zero rule, else even-odd. */
    public void fillPath(GlyphPath path, int fillMode) {
        // Setting the fill mode changes the caller's path object itself. With no brush given, this
        // fill uses the Graphics2D's current paint, as left by setColor or by earlier direct
        // drawing.
        path.setFillMode(fillMode);
        g().fill(path.getCurrentFigure());
    }

    /** Makes the matrix (already combined with the current transform) the current transform. */
    public void appendMatrix(Matrix m) {
        setTransform(m);
    }

    /** Combines the matrix with the transform: order 0 puts it before (prepends), 1 after. */
    public void addTransform(Matrix m, int order) {
        if (order == 1) {
            AffineTransform t = g().getTransform();
            t.preConcatenate(toAffine(m));
            g().setTransform(t);
        } else {
            g().transform(toAffine(m));
        }
    }

    /** The horizontal resolution, in dots per inch. */
    public float getResolution() {
        return getResolutionX();
    }

    /** Draws a line under a link, from (x1, y1) to (x2, y2). */
    public void drawUnderline(LineStroke lineStroke, int x1, int y1, float x2, int y2) {
        // The ints are widened to float so the all-float drawLine overload is chosen; the overload
        // with int x values reads its arguments y before x.
        drawLine(lineStroke, (float) x1, (float) y1, x2, (float) y2);
    }

    /** Strokes the outline of each rectangle. */
    public void drawBorder(LineStroke lineStroke, Rectangle3[] rects) {
        // Each rectangle is stroked on its own, so shared edges are drawn twice; an empty array
        // draws nothing.
        for (Rectangle3 r : rects) {
            drawRectangleF(lineStroke, r.getX(), r.getY(), r.getWidth(), r.getHeight());
        }
    }

    /** The size of the text on one line, trailing spaces counted when the options ask for them. */
    public SizeF measureString(String text, FontStyle fontStyle, TextFormat format, MeasureOptions options) {
        String measured = text;
        // Without the trailing-spaces flag, the regex \s+$ strips every trailing whitespace
        // character, tabs and line feeds included; the rest is measured with no wrapping width.
        if ((options.getFlags() & MeasureOptions.MEASURE_TRAILING_SPACES) == 0) {
            measured = text.replaceAll("\\s+$", "");
        }
        return layoutSize(measured, fontStyle, 0);
    }

    /** Same as {@link #setSmoothingMode(int)}. */
    public void setRenderHint(int mode) {
        setSmoothingMode(mode);
    }

    public void fillRect(StrokeShape brush, Rectangle2 rect) {
        fillRectangle(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /** Combines the clip with the rectangle: mode 0 replaces it, 1 intersects (as for the other clip calls). */
    public void strokeRect(Rectangle2 rect, int mode) {
        combineClip(new Rectangle2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()), mode);
    }

    public void setClip(Rectangle3 r) {
        // Replaces the clip outright with the rectangle, in user space, without going through
        // combineClip.
        g().setClip(toRect(r));
    }

    /** Narrows the clip to the bounds of the shape (its anchor and size). */
    public void intersectClip(Shape2 shape) {
        // A shape with no anchor is taken to sit at the origin.
        PointF anchor = shape.getAnchor();
        float x = anchor == null ? 0f : anchor.getX();
        float y = anchor == null ? 0f : anchor.getY();
        combineClip(new Rectangle2D.Float(x, y, shape.getWidth(), shape.getHeight()), 1);
    }

    public void setInterpolation(int mode) {
        setInterpolationMode(mode);
    }

    public void setSmoothing(int mode) {
        setSmoothingMode(mode);
    }

    /** Compositing numbered as the GDI+ CompositingMode: 1 copies the source, 0 blends it over. */
    public void setCompositeMode(int mode) {
        // AlphaComposite.Src replaces destination pixels, alpha included, while SrcOver blends;
        // any mode other than 1 gives SrcOver.
        g().setComposite(mode == 1 ? AlphaComposite.Src : AlphaComposite.SrcOver);
    }

    public void setCompositing(int quality) {
        setCompositingQuality(quality);
    }

    public void setPixelOffset(int mode) {
        setPixelOffsetMode(mode);
    }

    /** The fill mode (0 even-odd, 1 non-zero) for paths that do not carry their own. */
    public void setFillMode(int mode) {
        fillMode = mode;
    }

    /** Line cap for later strokes: 0 butt, 1 round, 2 square (as java.awt.BasicStroke). */
    public void setLineCap(int cap) {
        lineCap = cap;
        updateStroke();
    }

    /** Line join for later strokes: 0 miter, 1 round, 2 bevel (as java.awt.BasicStroke). */
    public void setLineJoin(int join) {
        lineJoin = join;
        updateStroke();
    }

    /**
     * Builds a plain BasicStroke keeping only the current line width (1 when the current stroke is
     * not a BasicStroke), so a dash pattern or miter limit set before is dropped. Cap and join are
     * clamped to 0 to 2, the BasicStroke constants: a cap of 5 becomes 2, square. stroke() swaps
     * in each pen's own LineStroke and then restores this one, so it affects drawing done directly
     * on the Graphics2D.
     */
    private void updateStroke() {
        java.awt.Stroke current = g().getStroke();
        float width = current instanceof BasicStroke ? ((BasicStroke) current).getLineWidth() : 1f;
        g().setStroke(new BasicStroke(width, Math.max(0, Math.min(2, lineCap)), Math.max(0, Math.min(2, lineJoin))));
    }

    /** Fills the whole surface with the colour (ARGB). */
    public void clear(int argb) {
        Graphics2D g = g();
        java.awt.Composite old = g.getComposite();
        AffineTransform oldTransform = g.getTransform();
        Shape oldClip = g.getClip();
        // The Src composite writes the colour, alpha included, instead of blending; the identity
        // transform and removed clip let the fill cover the whole device area.
        g.setComposite(AlphaComposite.Src);
        g.setTransform(new AffineTransform());
        g.setClip(null);
        // This colour stays current after clear returns; only composite, transform and clip are
        // restored.
        g.setColor(new java.awt.Color(argb, true));
        // The device configuration's bounds give the area to fill, in device pixels since the
        // transform is now the identity.
        java.awt.Rectangle bounds = g.getDeviceConfiguration().getBounds();
        g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
        g.setClip(oldClip);
        g.setTransform(oldTransform);
        g.setComposite(old);
    }

    /** Sets the colour later drawing uses. */
    public void setColor(Color color) {
        g().setColor(color.toAwtColor());
    }

    /** Fills the path with the brush. */
    public void fillPath(Brush brush, GlyphPath path) {
        fill(brush, path.getCurrentFigure());
    }

    /** Draws the text with its baseline starting at (x, y). */
    public void drawString(String text, FontStyle font, Brush brush, float x, float y) {
        Graphics2D g = g();
        java.awt.Paint old = g.getPaint();
        Font oldFont = g.getFont();
        // Unlike drawTextBox, y here is the baseline, and line feeds do not start new lines.
        g.setPaint(paintOf(brush));
        g.setFont(font(font));
        g.drawString(text, x, y);
        g.setFont(oldFont);
        g.setPaint(old);
    }

    /** Draws a line from (startX, startY) to (endX, endY) with the stroke. */
    public void drawLine(LineStroke stroke, float startY, int startX, float endY, int endX) {
        // Arguments come y before x: drawLine(s, 5f, 10, 7f, 20) draws from (10, 5) to (20, 7). A
        // call with ints in the second and fourth places, all-int calls included, picks this
        // overload over the all-float one, since int widens to float.
        stroke(stroke, new Line2D.Float(startX, startY, endX, endY));
    }

    public void drawImage(RasterImage image, int x, int y) {
        // Drawn at the image's own pixel size with its corner at (x, y).
        drawFull(image, x, y, image.getWidth(), image.getHeight());
    }

    public void drawBitmap(RasterImage image, int x, int y) {
        drawImage(image, x, y);
    }

    public void drawImage(RasterImage image, IntPoint point) {
        drawImage(image, point.getX(), point.getY());
    }

    /** Draws the whole image scaled into the rectangle. */
    public void drawImageToRect(RasterImage image, Rectangle3 dest) {
        drawFull(image, dest.getX(), dest.getY(), dest.getWidth(), dest.getHeight());
    }

    /** Draws the source part of the image scaled into the destination rectangle. */
    public void drawImage(RasterImage image, Rectangle3 dest, Rectangle3 src, int unit) {
        // Source coordinates are image pixels, which drawPart scales into the destination
        // rectangle.
        drawPart(image.getBufferedImage(), dest.getX(), dest.getY(), dest.getWidth(), dest.getHeight(),
                src.getX(), src.getY(), src.getWidth(), src.getHeight());
    }

    public void drawImage(RasterImage image, BoundsRect dest, BoundsRect src, int unit) {
        drawPart(image.getBufferedImage(), dest.getX(), dest.getY(), dest.getWidth(), dest.getHeight(),
                src.getX(), src.getY(), src.getWidth(), src.getHeight());
    }

    /** Draws the source part (srcX, srcY, srcWidth, srcHeight) of the image, with its attributes, into dest. */
    public void drawImage(RasterImage image, BoundsRect dest, int srcX, int srcY, int srcWidth, int srcHeight,
            int unit, NativeAttributes attributes) {
        // NativeAttributes.apply returns the image to draw; without attributes the raw
        // BufferedImage is drawn.
        BufferedImage img = attributes == null ? image.getBufferedImage() : attributes.apply(image.getBufferedImage());
        drawPart(img, dest.getX(), dest.getY(), dest.getWidth(), dest.getHeight(), srcX, srcY, srcWidth, srcHeight);
    }

    /** As the integer form: the source part given in floats (whole pixels). */
    public void drawImage(RasterImage image, BoundsRect dest, float srcX, float srcY, float srcWidth, float srcHeight,
            int unit, NativeAttributes attributes) {
        // Math.round rounds halves upward: a source x of 10.5 becomes 11 and -0.5 becomes 0.
        drawImage(image, dest, Math.round(srcX), Math.round(srcY), Math.round(srcWidth), Math.round(srcHeight), unit, attributes);
    }

    public void drawImagePixels(RasterImage image, BoundsRect dest, int srcX, int srcY, int srcWidth, int srcHeight,
            int unit, NativeAttributes attributes) {
        drawImage(image, dest, srcX, srcY, srcWidth, srcHeight, unit, attributes);
    }

    // ---- the drawing operations ----
    public SizeF measureStringFitted(String text, FontStyle fontStyle, SizeF layoutArea, FontOptions format, int[] charactersFitted, int[] linesFilled) {
        // charactersFitted and linesFilled are one-element output arrays: the first always gets
        // the whole text length, the second the number of lines wrapped to the layout width, so a
        // text that wraps to three lines reports 3.
        SizeF size = layoutSize(text, fontStyle, layoutArea.getWidth());
        charactersFitted[0] = text.length();
        linesFilled[0] = wrap(text, font(fontStyle), layoutArea.getWidth()).length;
        return size;
    }

    public void enumerateMetafileAtPoint(CommandStream stream, PointF point, SinkCallback callback) {
        // Each enumerateMetafile overload throws; a subclass that plays metafile records has to
        // override them.
        throw new UnsupportedOperationException("This surface does not play metafile records.");
    }

    public void drawLinesInt(LineStroke lineStroke, IntPoint[] points) {
        stroke(lineStroke, polyline(toPointF(points), false));
    }

    public void transformPointsF(int destSpace, int srcSpace, PointF[] points) {
        // Points are overwritten in place with their transformed coordinates.
        AffineTransform t = spaceTransform(destSpace, srcSpace);
        for (PointF p : points) {
            Point2D q = t.transform(new Point2D.Float(p.getX(), p.getY()), null);
            p.setX((float) q.getX());
            p.setY((float) q.getY());
        }
    }

    public void excludeClip(ClipRegion region) {
        // Mode 4 subtracts the region; with no clip yet, that leaves the INFINITE square with the
        // region cut out.
        combineClip(region.toArea(), 4);
    }

    public void drawBeziersInt(LineStroke lineStroke, IntPoint[] points) {
        // GlyphPath builds the Bezier figure from the points; the figure is then stroked with the
        // pen.
        GlyphPath p = new GlyphPath();
        p.addBeziersInt(points);
        stroke(lineStroke, p.getCurrentFigure());
    }

    public boolean supportsFastPath() {
        // Always false in this class; a subclass may override it.
        return false;
    }

    public int getTextContrast() {
        return textContrast;
    }

    public void drawLinesF(LineStroke lineStroke, PointF[] points) {
        stroke(lineStroke, polyline(points, false));
    }

    public int getTextRenderingHint() {
        return textRenderingHint;
    }

    public void drawRectangleF(LineStroke lineStroke, float x, float y, float width, float height) {
        stroke(lineStroke, new Rectangle2D.Float(x, y, width, height));
    }

    public void drawCubic(LineStroke lineStroke, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        stroke(lineStroke, new CubicCurve2D.Float(x1, y1, x2, y2, x3, y3, x4, y4));
    }

    public void drawImageRect(RasterImage image, BoundsRect destRect, BoundsRect srcRect, int unit) {
        drawImage(image, destRect, srcRect, unit);
    }

    public IntPoint getRenderingOrigin() {
        return new IntPoint(renderingOriginX, renderingOriginY);
    }

    public void dispose() {
        // Disposes the Graphics2D this surface draws through, including one that fromBitmap
        // created.
        g().dispose();
    }

    /**
     * invert() throws on a singular transform before anything is set, so the transform then stays
     * unchanged; the method never returns false.
     */
    public boolean tryInvert() throws NoninvertibleTransformException {
        AffineTransform t = g().getTransform();
        t.invert();
        g().setTransform(t);
        return true;
    }

    public void drawLine(LineStroke lineStroke, float x1, float y1, float x2, float y2) {
        stroke(lineStroke, new Line2D.Float(x1, y1, x2, y2));
    }

    public void drawClosedCurveF(LineStroke lineStroke, PointF[] points, float tension, int fillMode) {
        stroke(lineStroke, closedCurve(points, tension, fillMode));
    }

    public void enumerateMetafileRects(CommandStream stream, BoundsRect destRect, BoundsRect srcRect, int unit, SinkCallback callback) {
        throw new UnsupportedOperationException("This surface does not play metafile records.");
    }

    public void setClipRegion(ClipRegion region, int combineMode) {
        // The combine mode follows the numbering in the class comment; 0 replaces the clip with
        // the region's area.
        combineClip(region.toArea(), combineMode);
    }

    public void fillEllipseF(StrokeShape shape, float x, float y, float width, float height) {
        fill(shape, new Ellipse2D.Float(x, y, width, height));
    }

    public void enumerateMetafileAtIntPoint(CommandStream stream, IntPoint point, SinkCallback callback) {
        throw new UnsupportedOperationException("This surface does not play metafile records.");
    }

    public void drawRasterRegion(RasterImage image, Rectangle3 destRect, Rectangle3 srcRect, int unit) {
        drawImage(image, destRect, srcRect, unit);
    }

    public void drawImageAt(RasterImage image, int x, int y, int width, int height) {
        drawFull(image, x, y, width, height);
    }

    public void drawArcRectF(LineStroke lineStroke, Rectangle3 rect, float startAngle, float sweepAngle) {
        stroke(lineStroke, arc(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle, Arc2D.OPEN));
    }

    public void intersectClip(ClipRegion region) {
        combineClip(region.toArea(), 1);
    }

    public void enumerateMetafilePointsInRect(CommandStream stream, PointF[] points, Rectangle3 srcRect, int unit, SinkCallback callback) {
        throw new UnsupportedOperationException("This surface does not play metafile records.");
    }

    public void fillClosedCurveInt(StrokeShape shape, IntPoint[] points) {
        // Uses tension 0.5 and fill mode 0, the same values the other closed-curve calls use when
        // those arguments are absent.
        fill(shape, closedCurve(toPointF(points), 0.5f, 0));
    }

    public void drawPath(LineStroke lineStroke, GlyphPath path) {
        stroke(lineStroke, path.getCurrentFigure());
    }

    public void fillEllipseBounds(StrokeShape shape, BoundsRect rect) {
        fill(shape, new Ellipse2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
    }

    public void setSmoothingMode(int mode) {
        smoothingMode = mode;
        // Smoothing modes 2 and 4 turn antialiasing on; every other value, 3 included, turns it
        // off. setClipInt writes the same hint, so whichever runs last wins.
        g().setRenderingHint(RenderingHints.KEY_ANTIALIASING, (mode == 2 || mode == 4)
                ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
    }

    public void drawEllipseRectF(LineStroke lineStroke, Rectangle3 rect) {
        stroke(lineStroke, new Ellipse2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
    }

    public void setClipPath(GlyphPath path) {
        // Mode 0: the path's figure replaces the clip.
        combineClip(path.getCurrentFigure(), 0);
    }

    public void fillPieF(StrokeShape shape, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        fill(shape, arc(x, y, width, height, startAngle, sweepAngle, Arc2D.PIE));
    }

    public SizeF measureStringWidth(String text, FontStyle fontStyle, int width) {
        return layoutSize(text, fontStyle, width);
    }

    public GraphicsContainer beginContainerF(Rectangle3 destRect, Rectangle3 srcRect, int unit) {
        // Every container call throws; state can be kept with save and restore.
        throw new UnsupportedOperationException("This surface has no graphics containers.");
    }

    public void drawCurveInt(LineStroke lineStroke, IntPoint[] points) {
        // Draws through the whole array with tension 0.5.
        stroke(lineStroke, curve(toPointF(points), 0, points.length - 1, 0.5f));
    }

    public void fillPolygonF(StrokeShape shape, PointF[] points) {
        // Fill mode 0 gives the even-odd rule.
        fill(shape, polygon(points, 0));
    }

    public GraphicsState save() {
        Graphics2D g = g();
        // The snapshot holds transform, clip, paint, stroke and composite; font and rendering
        // hints are not saved, nor are the mode numbers held in this object's fields.
        return new GraphicsState(g.getTransform(), g.getClip(), g.getPaint(), g.getStroke(), g.getComposite());
    }

    public void translateTransform(float x, float y) {
        g().translate(x, y);
    }

    public int getPixelOffsetMode() {
        return pixelOffsetMode;
    }

    public int getInterpolationMode() {
        return interpolationMode;
    }

    public void drawImagePointsF(RasterImage image, PointF[] points) {
        BufferedImage img = image.getBufferedImage();
        // The whole image is the source, mapped onto the parallelogram of the first three points.
        drawToParallelogram(img, points, 0, 0, img.getWidth(), img.getHeight());
    }

    public void setTextRenderingHint(int hint) {
        textRenderingHint = hint;
        // Text hints 3, 4 and 5 turn text antialiasing on; any other value turns it off.
        g().setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, (hint == 3 || hint == 4 || hint == 5)
                ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    }

    public int getSmoothingMode() {
        return smoothingMode;
    }

    public void drawCurveF(LineStroke lineStroke, PointF[] points) {
        stroke(lineStroke, curve(points, 0, points.length - 1, 0.5f));
    }

    public void enumerateMetafileAtIntPoints(CommandStream stream, IntPoint[] points, SinkCallback callback) {
        throw new UnsupportedOperationException("This surface does not play metafile records.");
    }

    public void setCompositingQuality(int quality) {
        compositingQuality = quality;
        // Quality 2 asks for quality alpha interpolation; every other value for the default.
        g().setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, quality == 2
                ? RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY : RenderingHints.VALUE_ALPHA_INTERPOLATION_DEFAULT);
    }

    public void enumerateMetafileIntPointRect(CommandStream stream, IntPoint point, BoundsRect srcRect, int unit, SinkCallback callback) {
        throw new UnsupportedOperationException("This surface does not play metafile records.");
    }

    public void drawImagePartInt(RasterImage image, int x, int y, BoundsRect srcRect, int unit) {
        // The destination size equals the source size, so the part is drawn unscaled with its
        // corner at (x, y).
        drawPart(image.getBufferedImage(), x, y, srcRect.getWidth(), srcRect.getHeight(), srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight());
    }

    public void drawBezierInt(LineStroke lineStroke, IntPoint p1, IntPoint p2, IntPoint p3, IntPoint p4) {
        stroke(lineStroke, new CubicCurve2D.Float(p1.getX(), p1.getY(), p2.getX(), p2.getY(), p3.getX(), p3.getY(), p4.getX(), p4.getY()));
    }

    public void fillClosedCurveMode(StrokeShape shape, PointF[] points, int fillMode) {
        fill(shape, closedCurve(points, 0.5f, fillMode));
    }

    public SizeF measureStringLayout(String text, FontStyle fontStyle, SizeF layoutArea, FontOptions format) {
        return layoutSize(text, fontStyle, layoutArea.getWidth());
    }

    public void enumerateMetafileInRectF(CommandStream stream, Rectangle3 destRect, SinkCallback callback) {
        throw new UnsupportedOperationException("This surface does not play metafile records.");
    }

    public void drawStringInRect(String text, FontStyle fontStyle, StrokeShape shape, Rectangle3 layoutRect) {
        // The text wraps to the rectangle's width and is clipped to it; a rectangle of zero width
        // or height neither wraps nor clips.
        drawTextBox(text, fontStyle, shape, layoutRect.getX(), layoutRect.getY(), layoutRect.getWidth(), layoutRect);
    }

    public boolean isVisibleRectInt(int x, int y, int width, int height) {
        return visible(new Rectangle2D.Float(x, y, width, height));
    }

    public boolean isVisibleInt(int x, int y) {
        return visible(new Rectangle2D.Float(x, y, 1, 1));
    }

    public Rectangle3 getClipBoundsRect() {
        Shape clip = g().getClip();
        // With no clip this reports the INFINITE square, (-1e7, -1e7, 2e7, 2e7), not an empty
        // rectangle.
        return toRectangle3((clip == null ? INFINITE : clip).getBounds2D());
    }

    public void drawPolygonF(LineStroke lineStroke, PointF[] points) {
        stroke(lineStroke, polyline(points, true));
    }

    public void setRenderingOrigin(int x, int y) {
        renderingOriginX = x;
        renderingOriginY = y;
    }

    public void enumerateMetafileAtPoints(CommandStream stream, PointF[] points, SinkCallback callback) {
        throw new UnsupportedOperationException("This surface does not play metafile records.");
    }

    public void drawStringAtPoint(String text, FontStyle fontStyle, StrokeShape shape, PointF point, FontOptions options) {
        // The point is the top-left of the text, not its baseline, and the text is neither wrapped
        // nor clipped.
        drawTextBox(text, fontStyle, shape, point.getX(), point.getY(), 0f, null);
    }

    public void drawArcBounds(LineStroke lineStroke, BoundsRect rect, float startAngle, float sweepAngle) {
        stroke(lineStroke, arc(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle, Arc2D.OPEN));
    }

    public void drawImageRectAttributes(RasterImage image, BoundsRect destRect, float srcX, float srcY, float srcWidth, float srcHeight, int unit, ImageAttributes attributes) {
        // withAttributes gives either the same image or a filtered copy; drawPart then draws the
        // chosen source part of it.
        drawPart(withAttributes(image.getBufferedImage(), attributes), destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight(), srcX, srcY, srcWidth, srcHeight);
    }

    public void drawImagePointsRect(RasterImage image, PointF[] points, Rectangle3 srcRect, int unit) {
        drawToParallelogram(image.getBufferedImage(), points, srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight());
    }

    public void fillPath(StrokeShape shape, GlyphPath path) {
        fill(shape, path.getCurrentFigure());
    }

    public boolean isVisibleRect(Rectangle3 rect) {
        return visible(toRect(rect));
    }

    public void fillPolygonMode(StrokeShape shape, PointF[] points, int fillMode) {
        fill(shape, polygon(points, fillMode));
    }

    public void drawImagePointsRectAttributes(RasterImage image, PointF[] points, Rectangle3 srcRect, int unit, ImageAttributes attributes) {
        drawToParallelogram(withAttributes(image.getBufferedImage(), attributes), points, srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight());
    }

    public void replaceClip(ClipRegion region) {
        combineClip(region.toArea(), 0);
    }

    public void drawImageResourceAt(ImageResource resource, int x, int y) {
        // Image resources are not drawn by this class; every drawImageResource call throws.
        throw new UnsupportedOperationException("This surface does not draw image resources.");
    }

    public void drawBezierF(LineStroke lineStroke, PointF p1, PointF p2, PointF p3, PointF p4) {
        stroke(lineStroke, new CubicCurve2D.Float(p1.getX(), p1.getY(), p2.getX(), p2.getY(), p3.getX(), p3.getY(), p4.getX(), p4.getY()));
    }

    public void drawImageSourceF(RasterImage image, BoundsRect destRect, float srcX, float srcY, float srcWidth, float srcHeight, int unit) {
        drawPart(image.getBufferedImage(), destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight(), srcX, srcY, srcWidth, srcHeight);
    }

    public Rectangle3 getVisibleClipBounds() {
        return getClipBoundsRect();
    }

    public void drawClosedCurveInt(LineStroke lineStroke, IntPoint[] points, float tension, int fillMode) {
        stroke(lineStroke, closedCurve(toPointF(points), tension, fillMode));
    }

    public void drawStringXY(String text, FontStyle fontStyle, StrokeShape shape, float x, float y) {
        drawTextBox(text, fontStyle, shape, x, y, 0f, null);
    }

    public float getScaleFactor() {
        // The length of the transformed x unit vector: for a rotation of 30 degrees with scale 2
        // this is 2, where getScaleX alone would be about 1.73.
        return (float) Math.hypot(g().getTransform().getScaleX(), g().getTransform().getShearY());
    }

    public void fillEllipse(StrokeShape shape, int x, int y, int width, int height) {
        fill(shape, new Ellipse2D.Float(x, y, width, height));
    }

    public void setClipCombine(BoundsRect rect, int combineMode) {
        combineClip(toRect(rect), combineMode);
    }

    public void drawArcInt(LineStroke lineStroke, int x, int y, int width, int height, int startAngle, int sweepAngle) {
        stroke(lineStroke, arc(x, y, width, height, startAngle, sweepAngle, Arc2D.OPEN));
    }

    public void drawImageResourceIn(ImageResource resource, BoundsRect rect) {
        throw new UnsupportedOperationException("This surface does not draw image resources.");
    }

    public TransformMatrix getTransform() {
        return TransformMatrix.fromAffineTransform(g().getTransform());
    }

    public void fillRectangleBounds(StrokeShape shape, BoundsRect rect) {
        fill(shape, toRect(rect));
    }

    public void drawImagePart(RasterImage image, float x, float y, Rectangle3 srcRect, int unit) {
        drawPart(image.getBufferedImage(), x, y, srcRect.getWidth(), srcRect.getHeight(), srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight());
    }

    public void excludeClipRect(BoundsRect rect) {
        combineClip(toRect(rect), 4);
    }

    public void drawRectanglesF(LineStroke lineStroke, Rectangle3[] rects) {
        for (Rectangle3 r : rects) {
            stroke(lineStroke, toRect(r));
        }
    }

    public void enumerateMetafilePointRect(CommandStream stream, PointF point, Rectangle3 srcRect, int unit, SinkCallback callback) {
        throw new UnsupportedOperationException("This surface does not play metafile records.");
    }

    public void intersectClipRect(BoundsRect rect) {
        combineClip(toRect(rect), 1);
    }

    public void drawPieInt(LineStroke lineStroke, int x, int y, int width, int height, int startAngle, int sweepAngle) {
        stroke(lineStroke, arc(x, y, width, height, startAngle, sweepAngle, Arc2D.PIE));
    }

    public Shape getClipShape() {
        return g().getClip();
    }

    public void drawImageInBounds(RasterImage image, BoundsRect rect) {
        drawFull(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void setTransform(TransformMatrix matrix) {
        g().setTransform(toAffine(matrix));
    }

    public ClipRegion[] measureCharacterRanges(String text, FontStyle fontStyle, Rectangle3 layoutRect, FontOptions format) {
        SizeF size = layoutSize(text, fontStyle, layoutRect.getWidth());
        // Returns one region, the size of the whole laid-out text placed at the rectangle's
        // corner, whatever ranges the format holds.
        return new ClipRegion[] { new ClipRegion(new Rectangle2D.Float(layoutRect.getX(), layoutRect.getY(), size.getWidth(), size.getHeight())) };
    }

    public Graphics2D getGraphics2D() {
        return g2;
    }

    public void enumerateMetafileInBounds(CommandStream stream, BoundsRect destRect, SinkCallback callback) {
        throw new UnsupportedOperationException("This surface does not play metafile records.");
    }

    public int getCompositingQuality() {
        return compositingQuality;
    }

    public void drawImagePointsBounds(RasterImage image, IntPoint[] points, BoundsRect srcRect, int unit) {
        drawToParallelogram(image.getBufferedImage(), toPointF(points), srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight());
    }

    public void setClipRectCombine(Rectangle3 rect, int combineMode) {
        combineClip(toRect(rect), combineMode);
    }

    public ColorValue getNearestColor(ColorValue color) {
        // Returns the colour unchanged; no palette is matched against.
        return color;
    }

    public void clear(ColorValue backColor) {
        clear(backColor.toArgb());
    }

    public void fillClosedCurveF(StrokeShape shape, PointF[] points) {
        fill(shape, closedCurve(points, 0.5f, 0));
    }

    public ClipRegion getClip() {
        Shape clip = g().getClip();
        // No clip is reported as a region of the INFINITE square, so callers always get a region.
        return clip == null ? new ClipRegion(INFINITE) : new ClipRegion(clip);
    }

    public void drawStringInRectFormat(String text, FontStyle fontStyle, StrokeShape shape, Rectangle3 layoutRect, FontOptions options) {
        drawTextBox(text, fontStyle, shape, layoutRect.getX(), layoutRect.getY(), layoutRect.getWidth(), layoutRect);
    }

    public GraphicsContainer beginContainerInt(BoundsRect destRect, BoundsRect srcRect, int unit) {
        throw new UnsupportedOperationException("This surface has no graphics containers.");
    }

    public void resetClip() {
        g().setClip(null);
    }

    public void drawImageRectIntAttributes(RasterImage image, BoundsRect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int unit, ImageAttributes attributes) {
        drawPart(withAttributes(image.getBufferedImage(), attributes), destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight(), srcX, srcY, srcWidth, srcHeight);
    }

    public void fillClosedCurveIntMode(StrokeShape shape, IntPoint[] points, int fillMode) {
        fill(shape, closedCurve(toPointF(points), 0.5f, fillMode));
    }

    public void fillClosedCurveIntTension(StrokeShape shape, IntPoint[] points, int fillMode, float tension) {
        fill(shape, closedCurve(toPointF(points), tension, fillMode));
    }

    public void enumerateMetafileIntPointsRect(CommandStream stream, IntPoint[] points, BoundsRect srcRect, int unit, SinkCallback callback) {
        throw new UnsupportedOperationException("This surface does not play metafile records.");
    }

    public void fillRectangleRectF(StrokeShape shape, Rectangle3 rect) {
        fill(shape, toRect(rect));
    }

    public void setClipShape(Shape shape) {
        // Sets the shape directly in user space; null removes the clip.
        g().setClip(shape);
    }

    public void drawCurveIntSegment(LineStroke lineStroke, IntPoint[] points, int offset, int segments, float tension) {
        stroke(lineStroke, curve(toPointF(points), offset, segments, tension));
    }

    public void restore(GraphicsState state) {
        Graphics2D g = g();
        // Puts back the five parts that save recorded; hints and font stay as they are now.
        g.setTransform(state.getTransform());
        g.setClip(state.getClip());
        g.setPaint(state.getPaint());
        g.setStroke(state.getStroke());
        g.setComposite(state.getComposite());
    }

    public void multiplyTransformOrder(TransformMatrix matrix, int order) {
        applyTransform(toAffine(matrix), order);
    }

    public void scaleTransformOrder(float x, float y, int order) {
        applyTransform(AffineTransform.getScaleInstance(x, y), order);
    }

    public SizeF measureString(String text, FontStyle fontStyle) {
        return layoutSize(text, fontStyle, 0f);
    }

    /**
     * The size of the text laid out from a point, unwrapped; trailing spaces count only when the
     * format has the measure-trailing-spaces flag (0x800).
     */
    public SizeF measureString(String text, FontStyle fontStyle, PointF origin, FontOptions format) {
        String measured = text;
        // Only ASCII spaces are trimmed, and a null format counts as the flag being unset: "ab  "
        // is measured as "ab", while "ab \t" is kept whole, unlike the MeasureOptions overload,
        // which strips both.
        if (format == null || (format.getFormatFlags() & 0x800) == 0) {
            int end = measured.length();
            while (end > 0 && measured.charAt(end - 1) == ' ') {
                end--;
            }
            measured = measured.substring(0, end);
        }
        return layoutSize(measured, fontStyle, 0f);
    }

    public void fillRectangleF(StrokeShape shape, float x, float y, float width, float height) {
        fill(shape, new Rectangle2D.Float(x, y, width, height));
    }

    /**
     * Same snapshot as getClip, with a new ClipRegion built on each call.
     */
    public ClipRegion cloneClip() {
        return getClip();
    }

    public void drawClosedCurveIntDefault(LineStroke lineStroke, IntPoint[] points) {
        stroke(lineStroke, closedCurve(toPointF(points), 0.5f, 0));
    }

    public void drawPieF(LineStroke lineStroke, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        stroke(lineStroke, arc(x, y, width, height, startAngle, sweepAngle, Arc2D.PIE));
    }

    public float getPageScale() {
        return pageScale;
    }

    public GraphicsContainer beginContainer() {
        throw new UnsupportedOperationException("This surface has no graphics containers.");
    }

    public void drawImagePoint(RasterImage image, int x, int y) {
        drawFull(image, x, y, image.getWidth(), image.getHeight());
    }

    public void drawPolygonInt(LineStroke lineStroke, IntPoint[] points) {
        stroke(lineStroke, polyline(toPointF(points), true));
    }

    public SizeF measureStringArea(String text, FontStyle fontStyle, SizeF layoutArea) {
        return layoutSize(text, fontStyle, layoutArea.getWidth());
    }

    public void drawImageRectIntAbortData(RasterImage image, BoundsRect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int unit, ImageAttributes attributes, ImageAbortCallback callback, CallbackData data) {
        drawPart(withAttributes(image.getBufferedImage(), attributes), destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight(), srcX, srcY, srcWidth, srcHeight);
    }

    public void drawGraphicsMode(Graphics graphics, int mode) {
        throw new UnsupportedOperationException("This surface does not draw other surfaces.");
    }

    public void drawImageSourceInt(RasterImage image, BoundsRect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int unit) {
        drawPart(image.getBufferedImage(), destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight(), srcX, srcY, srcWidth, srcHeight);
    }

    public void translateClip(float dx, float dy) {
        // With no clip nothing changes; otherwise the clip shape is shifted by (dx, dy) in user
        // space.
        Shape clip = g().getClip();
        if (clip != null) {
            g().setClip(AffineTransform.getTranslateInstance(dx, dy).createTransformedShape(clip));
        }
    }

    public void endContainer(GraphicsContainer container) {
        throw new UnsupportedOperationException("This surface has no graphics containers.");
    }

    public void fillClosedCurveTension(StrokeShape shape, PointF[] points, int fillMode, float tension) {
        fill(shape, closedCurve(points, tension, fillMode));
    }

    public void setClipInt(int mode) {
        // Changes the antialiasing hint: 1 turns it on and 0 off; values outside 0 and 1 leave
        // both the hint and the stored value as they were.
        if (mode >= 0 && mode <= 1) {
            antialias = mode;
            g().setRenderingHint(RenderingHints.KEY_ANTIALIASING, mode == 1
                    ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
        }
    }

    public void drawRasterBytes(byte[] data) {
        throw new UnsupportedOperationException("This surface does not draw raw raster records.");
    }

    public void drawLinePoints(LineStroke lineStroke, PointF start, PointF end) {
        stroke(lineStroke, new Line2D.Float(start.getX(), start.getY(), end.getX(), end.getY()));
    }

    public void setPageScale(float scale) {
        pageScale = scale;
    }

    public void setRenderingQuality(int quality) {
        // Quality 2 asks for quality rendering; every other value for the default.
        g().setRenderingHint(RenderingHints.KEY_RENDERING, quality == 2
                ? RenderingHints.VALUE_RENDER_QUALITY : RenderingHints.VALUE_RENDER_DEFAULT);
    }

    public void drawImageIntPointsAttributes(RasterImage image, IntPoint[] points, BoundsRect srcRect, int unit, ImageAttributes attributes) {
        drawToParallelogram(withAttributes(image.getBufferedImage(), attributes), toPointF(points), srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight());
    }

    public void fillPolygonIntMode(StrokeShape shape, IntPoint[] points, int fillMode) {
        fill(shape, polygon(toPointF(points), fillMode));
    }

    public boolean isVisibleBounds(BoundsRect rect) {
        return visible(toRect(rect));
    }

    public void drawImageResourceScaled(ImageResource resource, BoundsRect rect) {
        throw new UnsupportedOperationException("This surface does not draw image resources.");
    }

    public void setRenderingOriginPoint(IntPoint point) {
        renderingOriginX = point.getX();
        renderingOriginY = point.getY();
    }

    public void drawRectangle(LineStroke lineStroke, int x, int y, int width, int height) {
        stroke(lineStroke, new Rectangle2D.Float(x, y, width, height));
    }

    public void drawEllipse(LineStroke lineStroke, int x, int y, int width, int height) {
        stroke(lineStroke, new Ellipse2D.Float(x, y, width, height));
    }

    public void drawBeziers(LineStroke lineStroke, PointF[] points) {
        GlyphPath p = new GlyphPath();
        p.addBeziers(points);
        stroke(lineStroke, p.getCurrentFigure());
    }

    public void fillRectangle(StrokeShape shape, int x, int y, int width, int height) {
        fill(shape, new Rectangle2D.Float(x, y, width, height));
    }

    public void drawImageUnscaled(RasterImage image, int x, int y) {
        drawFull(image, x, y, image.getWidth(), image.getHeight());
    }

    public void resetTransform() {
        // The identity replaces the transform, dropping any device transform the Graphics2D began
        // with.
        g().setTransform(new AffineTransform());
    }

    public void scaleTransform(float x, float y) {
        g().scale(x, y);
    }

    public void setClipPathMode(GlyphPath path, int combineMode) {
        combineClip(path.getCurrentFigure(), combineMode);
    }

    public void drawImageAtF(RasterImage image, float x, float y, float width, float height) {
        drawFull(image, x, y, width, height);
    }

    public void rotateTransform(float angle) {
        g().rotate(Math.toRadians(angle));
    }

    public boolean isVisibleRectF(float x, float y, float width, float height) {
        return visible(new Rectangle2D.Float(x, y, width, height));
    }

    public void drawImagePointsRectAbort(RasterImage image, PointF[] points, Rectangle3 srcRect, int unit, ImageAttributes attributes, ImageAbortCallback callback) {
        drawToParallelogram(withAttributes(image.getBufferedImage(), attributes), points, srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight());
    }

    public void setClipBounds(BoundsRect rect) {
        combineClip(toRect(rect), 0);
    }

    public void drawRectanglesBounds(LineStroke lineStroke, BoundsRect[] rects) {
        for (BoundsRect r : rects) {
            stroke(lineStroke, toRect(r));
        }
    }

    public void drawImageRectFAbort(RasterImage image, BoundsRect destRect, float srcX, float srcY, float srcWidth, float srcHeight, int unit, ImageAttributes attributes, ImageAbortCallback callback) {
        drawPart(withAttributes(image.getBufferedImage(), attributes), destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight(), srcX, srcY, srcWidth, srcHeight);
    }

    public void drawRectangleBounds(LineStroke lineStroke, BoundsRect rect) {
        stroke(lineStroke, toRect(rect));
    }

    public void setPixelOffsetMode(int mode) {
        pixelOffsetMode = mode;
        // Pixel offset modes 2 and 4 set pure stroke control, so geometry is not adjusted; other
        // values set the default.
        g().setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, (mode == 2 || mode == 4)
                ? RenderingHints.VALUE_STROKE_PURE : RenderingHints.VALUE_STROKE_DEFAULT);
    }

    public void setClipBoundsF(Rectangle3 rect) {
        combineClip(toRect(rect), 0);
    }

    public void drawCurveIntTension(LineStroke lineStroke, IntPoint[] points, float tension) {
        stroke(lineStroke, curve(toPointF(points), 0, points.length - 1, tension));
    }

    public void drawImageIntPointsAbort(RasterImage image, IntPoint[] points, BoundsRect srcRect, int unit, ImageAttributes attributes, ImageAbortCallback callback) {
        drawToParallelogram(withAttributes(image.getBufferedImage(), attributes), toPointF(points), srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight());
    }

    public void drawImageUnscaledRect(RasterImage image, BoundsRect rect) {
        // The image is drawn at its own size from the rectangle's corner; the rectangle's size
        // does not scale it.
        drawFull(image, rect.getX(), rect.getY(), image.getWidth(), image.getHeight());
    }

    public int getInterpolationQuality() {
        return interpolationMode;
    }

    public void drawImageRectF(RasterImage image, Rectangle3 rect) {
        drawFull(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void drawImageIntPointsAbortData(RasterImage image, IntPoint[] points, BoundsRect srcRect, int unit, ImageAttributes attributes, ImageAbortCallback callback, int data) {
        drawToParallelogram(withAttributes(image.getBufferedImage(), attributes), toPointF(points), srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight());
    }

    public void fillPolygonInt(StrokeShape shape, IntPoint[] points) {
        fill(shape, polygon(toPointF(points), 0));
    }

    public void rotateTransformOrder(float angle, int order) {
        applyTransform(AffineTransform.getRotateInstance(Math.toRadians(angle)), order);
    }

    public int getAntialias() {
        return antialias;
    }

    public void setInterpolationQuality(int quality) {
        setInterpolationMode(quality);
    }

    public void drawCurveSegment(LineStroke lineStroke, PointF[] points, int offset, int segments, float tension) {
        stroke(lineStroke, curve(points, offset, segments, tension));
    }

    public void drawImagePointF(RasterImage image, float x, float y) {
        drawFull(image, x, y, image.getWidth(), image.getHeight());
    }

    public void drawArcF(LineStroke lineStroke, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        stroke(lineStroke, arc(x, y, width, height, startAngle, sweepAngle, Arc2D.OPEN));
    }

    public void fillRectanglesF(StrokeShape shape, Rectangle3[] rects) {
        for (Rectangle3 r : rects) {
            fill(shape, toRect(r));
        }
    }

    public void drawImageRectIntAbort(RasterImage image, BoundsRect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int unit, ImageAttributes attributes, ImageAbortCallback callback) {
        drawPart(withAttributes(image.getBufferedImage(), attributes), destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight(), srcX, srcY, srcWidth, srcHeight);
    }

    public void drawLineIntPoints(LineStroke lineStroke, IntPoint start, IntPoint end) {
        stroke(lineStroke, new Line2D.Float(start.getX(), start.getY(), end.getX(), end.getY()));
    }

    public SizeF measureStringFormat(String text, FontStyle fontStyle, int width, FontOptions format) {
        return layoutSize(text, fontStyle, width);
    }

    public void drawEllipseF(LineStroke lineStroke, float x, float y, float width, float height) {
        stroke(lineStroke, new Ellipse2D.Float(x, y, width, height));
    }

    public void drawStringXYFormat(String text, FontStyle fontStyle, StrokeShape shape, float x, float y, FontOptions options) {
        drawTextBox(text, fontStyle, shape, x, y, 0f, null);
    }

    public void drawPathPlain(LineStroke lineStroke, GlyphPath path) {
        stroke(lineStroke, path.getCurrentFigure());
    }

    public void translateTransformOrder(float x, float y, int order) {
        applyTransform(AffineTransform.getTranslateInstance(x, y), order);
    }

    public void drawPieRectF(LineStroke lineStroke, Rectangle3 rect, float startAngle, float sweepAngle) {
        stroke(lineStroke, arc(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle, Arc2D.PIE));
    }

    public void drawImageClipped(RasterImage image, BoundsRect rect) {
        // The rectangle narrows the clip for this draw only; the image keeps its natural size, so
        // any part outside the rectangle is cut off.
        Shape old = g().getClip();
        g().clip(toRect(rect));
        drawFull(image, rect.getX(), rect.getY(), image.getWidth(), image.getHeight());
        g().setClip(old);
    }

    public void drawImageAtPoint(RasterImage image, IntPoint point) {
        drawFull(image, point.getX(), point.getY(), image.getWidth(), image.getHeight());
    }

    public void fillRectanglesBounds(StrokeShape shape, BoundsRect[] rects) {
        for (BoundsRect r : rects) {
            fill(shape, toRect(r));
        }
    }

    public void drawImageIntPoints(RasterImage image, IntPoint[] points) {
        BufferedImage img = image.getBufferedImage();
        drawToParallelogram(img, toPointF(points), 0, 0, img.getWidth(), img.getHeight());
    }

    public void drawEllipseBounds(LineStroke lineStroke, BoundsRect rect) {
        stroke(lineStroke, new Ellipse2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
    }

    public void unionClip(ClipRegion region) {
        combineClip(region.toArea(), 2);
    }

    public void drawClosedCurveDefault(LineStroke lineStroke, PointF[] points) {
        stroke(lineStroke, closedCurve(points, 0.5f, 0));
    }

    public void drawImageAtPointF(RasterImage image, PointF point) {
        drawFull(image, point.getX(), point.getY(), image.getWidth(), image.getHeight());
    }

    public void drawImagePointsRectAbortData(RasterImage image, PointF[] points, Rectangle3 srcRect, int unit, ImageAttributes attributes, ImageAbortCallback callback, int data) {
        drawToParallelogram(withAttributes(image.getBufferedImage(), attributes), points, srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight());
    }

    public void transformPoints(int destSpace, int srcSpace, IntPoint[] points) {
        AffineTransform t = spaceTransform(destSpace, srcSpace);
        for (IntPoint p : points) {
            Point2D q = t.transform(new Point2D.Float(p.getX(), p.getY()), null);
            // Results are rounded with Math.round, halves upward: 2.5 becomes 3 and -2.5 becomes
            // -2.
            p.setX((int) Math.round(q.getX()));
            p.setY((int) Math.round(q.getY()));
        }
    }

    public void drawPieBounds(LineStroke lineStroke, BoundsRect rect, float startAngle, float sweepAngle) {
        stroke(lineStroke, arc(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle, Arc2D.PIE));
    }

    public boolean isVisiblePoint(IntPoint point) {
        return visible(new Rectangle2D.Float(point.getX(), point.getY(), 1, 1));
    }

    public void setTextContrast(int contrast) {
        textContrast = contrast;
    }

    public SizeF measureStringWidthFormat(String text, FontStyle fontStyle, int width, FontOptions format) {
        return layoutSize(text, fontStyle, width);
    }

    public void fillPieInt(StrokeShape shape, int x, int y, int width, int height, int startAngle, int sweepAngle) {
        fill(shape, arc(x, y, width, height, startAngle, sweepAngle, Arc2D.PIE));
    }

    public boolean isVisiblePointF(PointF point) {
        return visible(new Rectangle2D.Float(point.getX(), point.getY(), 1, 1));
    }

    public void intersectClipRectF(Rectangle3 rect) {
        combineClip(toRect(rect), 1);
    }

    public void fillEllipseRectF(StrokeShape shape, Rectangle3 rect) {
        fill(shape, new Ellipse2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
    }

    public void drawCurveTension(LineStroke lineStroke, PointF[] points, float tension) {
        stroke(lineStroke, curve(points, 0, points.length - 1, tension));
    }

    public void enumerateMetafileRectsF(CommandStream stream, Rectangle3 destRect, Rectangle3 srcRect, int unit, SinkCallback callback) {
        throw new UnsupportedOperationException("This surface does not play metafile records.");
    }

    public SizeF measureStringAtPoint(String text, FontStyle fontStyle, PointF origin, FontOptions format) {
        // Measured as one unwrapped layout with trailing spaces kept, unlike the PointF overload
        // of measureString, which trims them.
        return layoutSize(text, fontStyle, 0f);
    }

    public boolean isVisibleF(float x, float y) {
        return visible(new Rectangle2D.Float(x, y, 1, 1));
    }

    public void drawImageUnscaledAt(RasterImage image, IntPoint point) {
        drawFull(image, point.getX(), point.getY(), image.getWidth(), image.getHeight());
    }

    public void drawImageRectFAbortData(RasterImage image, BoundsRect destRect, float srcX, float srcY, float srcWidth, float srcHeight, int unit, ImageAttributes attributes, ImageAbortCallback callback, CallbackData data) {
        drawPart(withAttributes(image.getBufferedImage(), attributes), destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight(), srcX, srcY, srcWidth, srcHeight);
    }

    public void drawImageTransformed(RasterImage image, TransformMatrix matrix) {
        // The matrix maps image pixels into user space and applies on top of the current
        // transform.
        g().drawImage(image.getBufferedImage(), toAffine(matrix), null);
    }

    public void drawGraphics(Graphics graphics) {
        throw new UnsupportedOperationException("This surface does not draw other surfaces.");
    }

    public void setInterpolationMode(int mode) {
        interpolationMode = mode;
        Object hint;
        // Interpolation mode 5 gives nearest neighbour, 2, 4 and 7 bicubic, and any other value
        // bilinear.
        switch (mode) {
            case 5:
                hint = RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR;
                break;
            case 2:
            case 4:
            case 7:
                hint = RenderingHints.VALUE_INTERPOLATION_BICUBIC;
                break;
            default:
                hint = RenderingHints.VALUE_INTERPOLATION_BILINEAR;
                break;
        }
        g().setRenderingHint(RenderingHints.KEY_INTERPOLATION, hint);
    }

    public void fillRegion(StrokeShape shape, ClipRegion region) {
        fill(shape, region.toArea());
    }

    public void drawRectangleRectF(LineStroke lineStroke, Rectangle3 rect) {
        stroke(lineStroke, toRect(rect));
    }

    public void fillPieBounds(StrokeShape shape, BoundsRect rect, float startAngle, float sweepAngle) {
        fill(shape, arc(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle, Arc2D.PIE));
    }

    public void drawCurveSegmentDefault(LineStroke lineStroke, PointF[] points, int offset, int segments) {
        stroke(lineStroke, curve(points, offset, segments, 0.5f));
    }

    public void multiplyTransform(TransformMatrix matrix) {
        g().transform(toAffine(matrix));
    }

    public void flush() {
        // Toolkit.sync flushes the platform's display buffer; it does not touch this surface's
        // Graphics2D.
        java.awt.Toolkit.getDefaultToolkit().sync();
    }

    public void drawLineInt(LineStroke lineStroke, int x1, int y1, int x2, int y2) {
        stroke(lineStroke, new Line2D.Float(x1, y1, x2, y2));
    }

    public void drawString(String text, FontStyle fontStyle, StrokeShape shape, PointF point) {
        drawTextBox(text, fontStyle, shape, point.getX(), point.getY(), 0f, null);
    }

    public void drawImageStretched(RasterImage image, int x, int y, int width, int height) {
        drawFull(image, x, y, width, height);
    }

    public float getScaleFactorY() {
        // The length of the transformed y unit vector, the transform's second column, as
        // getScaleFactor does for x.
        return (float) Math.hypot(g().getTransform().getShearX(), g().getTransform().getScaleY());
    }
}
