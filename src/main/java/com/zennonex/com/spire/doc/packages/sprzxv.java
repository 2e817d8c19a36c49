package com.zennonex.com.spire.doc.packages;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.TexturePaint;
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
import java.awt.image.BufferedImage;

/** A drawing surface of the drawing code, over the pixels of a bitmap. */
public class sprzxv extends Graphics {
    private final Graphics2D g2;

    /**
     * Private: instances come only from spr___18478, each with its own Graphics2D over a bitmap.
     */
    private sprzxv(Graphics2D g2) {
        super(g2);
        this.g2 = g2;
    }

    /** A surface drawing on the image. */
    public static sprzxv spr___18478(sprpyv image) {
        // Any sprpyv that is not a Bitmap fails the cast with ClassCastException. createGraphics
        // makes a new Graphics2D on every call.
        return new sprzxv(((Bitmap) image).getBufferedImage().createGraphics());
    }

    public static sprzxv spr___18478(sprngw image) {
        return spr___18478((sprpyv) image);
    }

    /** Sets the smoothing mode (the modes of setSmoothingMode). */
    public void spr___12274(int mode) {
        setSmoothingMode(mode);
    }

    /** Sets the interpolation mode (the modes of setInterpolation). */
    public void spr___20262(int mode) {
        setInterpolation(mode);
    }

    /** Sets the pixel offset mode (the modes of setPixelOffset). */
    public void spr______335(int mode) {
        setPixelOffset(mode);
    }

    /** Sets the world transform. */
    public void spr___12301(sprraw matrix) {
        setTransform(matrix);
    }

    /** Prepends a rotation by the angle in degrees. */
    public void spr___16272(float degrees) {
        rotate(degrees);
    }

    /** Fills the whole surface with the colour. */
    public void spr___12281(sprodw color) {
        clear(color.toArgb());
    }

    /** Limits drawing to the rectangle, in world coordinates. */
    public void spr___11270(sprqgv rect) {
        // Replaces the current clip, whereas spr___12240 intersects with it.
        g2.setClip(new Rectangle2D.Float(rect.spr____171(), rect.spr____32(), rect.spr_____5(), rect.spr___555()));
    }

    /** The unit of page coordinates. */
    public int spr___2217() {
        return getUnit();
    }

    /** Draws the image at its size with its top-left corner at the point. */
    public void spr___20283(sprngw image, float x, float y) {
        // The image keeps its own pixel size; only a translation is applied.
        g2.drawImage(image.getBufferedImage(), AffineTransform.getTranslateInstance(x, y), null);
    }

    private static Rectangle2D.Float rect(sprqgv r) {
        return new Rectangle2D.Float(r.spr____171(), r.spr____32(), r.spr_____5(), r.spr___555());
    }

    private static Color color(sprodw c) {
        return new Color(c.toArgb(), true);
    }

    private static BufferedImage imageOf(sprpyv image) {
        return ((Bitmap) image).getBufferedImage();
    }

    /** The paint of a brush: its colour, or its image tiled from the origin. */
    private static Paint paintOf(sprbpv brush) {
        // Brushes other than these two kinds paint plain black.
        if (brush instanceof sprqjv) {
            return color(((sprqjv) brush).spr___2365());
        }
        if (brush instanceof sprghv) {
            BufferedImage tile = imageOf(((sprghv) brush).getImage());
            // The tile is anchored at the origin of user space, so the pattern stays put while
            // shapes move across it.
            return new TexturePaint(tile, new Rectangle2D.Float(0, 0, tile.getWidth(), tile.getHeight()));
        }
        return Color.BLACK;
    }

    private void fillShape(sprbpv brush, Shape shape) {
        // A null brush draws nothing.
        if (brush == null) {
            return;
        }
        // The previous paint is put back so that one fill leaves no colour behind for the next
        // call.
        Paint old = g2.getPaint();
        g2.setPaint(paintOf(brush));
        g2.fill(shape);
        g2.setPaint(old);
    }

    private void drawShape(sprpxv pen, Shape shape) {
        // A null pen, or one whose isNull() is true, draws nothing.
        if (pen == null || pen.isNull()) {
            return;
        }
        Paint old = g2.getPaint();
        java.awt.Stroke oldStroke = g2.getStroke();
        // When the pen has a brush, it wins over the pen's colour.
        g2.setPaint(pen.getBrush() != null ? paintOf(pen.getBrush()) : color(pen.spr___2365()));
        g2.setStroke(pen.toStroke());
        g2.draw(shape);
        g2.setStroke(oldStroke);
        g2.setPaint(old);
    }

    /**
     * An empty array gives an empty path; the first point only moves the pen.
     */
    private static Path2D.Float lines(sprqyv[] points) {
        Path2D.Float p = new Path2D.Float();
        for (int i = 0; i < points.length; i++) {
            if (i == 0) {
                p.moveTo(points[i].getX(), points[i].getY());
            } else {
                p.lineTo(points[i].getX(), points[i].getY());
            }
        }
        return p;
    }

    /** Draws Bézier curves: a start point, then three points per curve. */
    public void spr___11590(sprpxv pen, sprqyv[] points) {
        // Fewer than four points cannot make a single curve, so nothing is drawn.
        if (points.length < 4) {
            return;
        }
        Path2D.Float p = new Path2D.Float();
        p.moveTo(points[0].getX(), points[0].getY());
        // Points left over that do not complete a curve are ignored. With 8 points, two curves are
        // drawn and points[7] is unused.
        for (int i = 1; i + 2 < points.length; i += 3) {
            p.curveTo(points[i].getX(), points[i].getY(), points[i + 1].getX(), points[i + 1].getY(),
                    points[i + 2].getX(), points[i + 2].getY());
        }
        drawShape(pen, p);
    }

    /** Draws lines through the points. */
    public void spr___12293(sprpxv pen, sprqyv[] points) {
        // Fewer than two points draw nothing.
        if (points.length >= 2) {
            drawShape(pen, lines(points));
        }
    }

    /** Ends the drawing: what was drawn is handed on. */
    public void spr___12224() {
        flush();
    }

    /** Draws the ellipse of the rectangle. */
    public void spr___12230(sprpxv pen, sprqgv r) {
        drawShape(pen, new Ellipse2D.Float(r.spr____171(), r.spr____32(), r.spr_____5(), r.spr___555()));
    }

    /** Fills the ellipse of the rectangle. */
    public void spr___12312(sprbpv brush, sprqgv r) {
        fillShape(brush, new Ellipse2D.Float(r.spr____171(), r.spr____32(), r.spr_____5(), r.spr___555()));
    }

    /** Draws the rectangles. */
    public void spr___12275(sprpxv pen, sprqgv[] rects) {
        for (sprqgv r : rects) {
            drawShape(pen, rect(r));
        }
    }

    /** Fills the rectangles. */
    public void spr___12321(sprbpv brush, sprqgv[] rects) {
        for (sprqgv r : rects) {
            fillShape(brush, rect(r));
        }
    }

    /** Draws the outline of a pie of the ellipse of the rectangle; angles in degrees, clockwise. */
    public void spr___12291(sprpxv pen, sprqgv r, float startAngle, float sweepAngle) {
        // Arc2D measures angles counter-clockwise, so both are negated. For a square, start 0 and
        // sweep 90 runs from 3 o'clock to 6 o'clock.
        drawShape(pen, new Arc2D.Float(rect(r), -startAngle, -sweepAngle, Arc2D.PIE));
    }

    /** Fills a pie of the ellipse of the rectangle; angles in degrees, clockwise. */
    public void spr___12339(sprbpv brush, int x, int y, int width, int height, float startAngle, float sweepAngle) {
        fillShape(brush, new Arc2D.Float(x, y, width, height, -startAngle, -sweepAngle, Arc2D.PIE));
    }

    /** Draws the path. */
    public void spr___12343(sprpxv pen, sprvwv path) {
        drawShape(pen, path.toShape());
    }

    /** Fills the path. */
    public void spr___12304(sprbpv brush, sprvwv path) {
        fillShape(brush, path.toShape());
    }

    /** Fills the region. */
    public void spr___12280(sprbpv brush, sprekv region) {
        fillShape(brush, region.getArea());
    }

    /** Limits drawing to what also lies in the rectangle. */
    public void spr___12240(sprqgv r) {
        g2.clip(rect(r));
    }

    /** Takes the rectangle out of the area drawing may reach. */
    public void spr___12300(sprjgv r) {
        Shape clip = g2.getClip();
        // With no clip set, the device bounds stand for the whole reachable area.
        Area area = new Area(clip != null ? clip : spr___12297());
        area.subtract(new Area(new Rectangle(r.spr____171(), r.spr____32(), r.spr_____5(), r.spr___555())));
        g2.setClip(area);
    }

    /**
     * Combines the region with the area drawing may reach: 0 replaces it, 1 intersects, 2 unites,
     * 3 keeps either but not both, 4 takes the region out, 5 keeps the region less the area.
     */
    public void spr___12328(sprekv region, int mode) {
        Area r = new Area(region.getArea());
        Shape clip = g2.getClip();
        g2.setClip(combine(new Area(clip != null ? clip : spr___12297()), r, mode));
    }

    /** Moves the area drawing may reach. */
    public void spr___12244(float dx, float dy) {
        translateClip(dx, dy);
    }

    /** Translates the world transform; order 0 applies the translation first, 1 after the transform. */
    public void spr___12243(float dx, float dy, int order) {
        translateTransformOrder(dx, dy, order);
    }

    /** Resets the world transform. */
    public void spr___12246() {
        resetTransform();
    }

    /** The bounds of the surface in device pixels. */
    public Rectangle spr___12297() {
        return g2.getDeviceConfiguration().getBounds();
    }

    /** Saves the transform and clip. */
    public Object spr___266() {
        return save();
    }

    /** Restores a state saved by {@link #spr___266()}. */
    public void spr___12283(Object state) {
        // States not made by spr___266 are ignored, leaving the transform and clip as they are.
        if (state instanceof GraphicsState) {
            restore((GraphicsState) state);
        }
    }

    /** Draws the text in the rectangle. */
    public void spr___12288(String text, sprvvv font, sprbpv brush, sprqgv layout, sprniv format) {
        spr___12310(text, font, brush, layout, format, 0f);
    }

    /**
     * Draws the text in the rectangle with the extra space after each character, aligned as the
     * format says (0 near, 1 centre, 2 far, across and down).
     */
    public void spr___12310(String text, sprvvv font, sprbpv brush, sprqgv layout, sprniv format, float spacing) {
        // Empty or null text, or a null brush, draws nothing.
        if (text == null || text.isEmpty() || brush == null) {
            return;
        }
        Font f = font.toFont();
        FontRenderContext frc = g2.getFontRenderContext();
        GlyphVector glyphs = f.createGlyphVector(frc, text);
        float x = 0f;
        // Glyphs are placed by their advances plus the spacing, so the font's own pair positioning
        // is replaced.
        for (int i = 0; i < glyphs.getNumGlyphs(); i++) {
            glyphs.setGlyphPosition(i, new Point2D.Float(x, 0f));
            x += glyphs.getGlyphMetrics(i).getAdvanceX() + spacing;
        }
        LineMetrics lm = f.getLineMetrics(text, frc);
        // Removes the spacing after the last glyph. Advances 10 and 10 with spacing 2 give x = 24
        // and a width of 22.
        float width = x - spacing;
        // One line only: ascent plus descent, with no leading. Line breaks in the text do not
        // start new lines.
        float height = lm.getAscent() + lm.getDescent();
        float left = layout.spr____171();
        float top = layout.spr____32();
        // Alignment codes other than 1 and 2 act as near, across and down.
        if (format.spr___2096() == 1) {
            left += (layout.spr_____5() - width) / 2f;
        } else if (format.spr___2096() == 2) {
            left += layout.spr_____5() - width;
        }
        if (format.getLineAlignment() == 1) {
            top += (layout.spr___555() - height) / 2f;
        } else if (format.getLineAlignment() == 2) {
            top += layout.spr___555() - height;
        }
        // The outline sits on the baseline, one ascent below the top.
        fillShape(brush, glyphs.getOutline(left, top + lm.getAscent()));
    }

    /** Draws the part of the image in the source rectangle into the destination rectangle. */
    public void spr___12342(sprpyv image, sprqgv dest, sprqgv src, int unit) {
        if (image == null) {
            return;
        }
        // The corners are rounded separately. A destination at x 0.4 with width 1.2 spans pixels 0
        // to 2, not 0 to 1.
        g2.drawImage(imageOf(image), Math.round(dest.spr____171()), Math.round(dest.spr____32()),
                Math.round(dest.spr____171() + dest.spr_____5()), Math.round(dest.spr____32() + dest.spr___555()),
                Math.round(src.spr____171()), Math.round(src.spr____32()), Math.round(src.spr____171() + src.spr_____5()),
                Math.round(src.spr____32() + src.spr___555()), null);
    }

    /**
     * Draws the image with the raster operation: the brush alone (0xF00021), black (0x42), white
     * (0xFF0062); any other operation copies the source.
     */
    public void spr___12316(sprngw image, sprbpv brush, sprqgv dest, sprqgv src, long rop) {
        // The int cast keeps the low 32 bits, which hold all three codes tested here.
        int op = (int) rop;
        if (op == 0xF00021) {
            fillShape(brush, rect(dest));
        } else if (op == 0x42) {
            fillShape(new sprqjv(sprodw.spr_____3872()), rect(dest));
        } else if (op == 0xFF0062) {
            fillShape(new sprqjv(sprodw.spr___19114(255, 255, 255, 255)), rect(dest));
        } else if (image != null) {
            // Any other operation with a null image draws nothing.
            spr___12342(image, dest, src, 2);
        }
    }
}
