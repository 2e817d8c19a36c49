package com.zennonex.com.spire.doc.packages;

import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

/**
 * The drawing state of a metafile's device context: the selected pen, brush and font, colours,
 * modes, the clip region (in device units) and the coordinate mapping.
 */
public class sprvmk {
    private final spruek objects;
    private MetafileMapping mapping;
    private sprwik pen;
    private Object brush;
    private sprimk font;
    private spryqm textColor;
    private spryqm backColor;
    /**
     * Starts opaque (2), with alternate fill (1) and the copy-pen mix mode (13).
     */
    private int backMode = 2;
    private int polyFillMode = 1;
    private int textAlign;
    private int rop2 = 13;
    private int stretchMode;
    private int icmMode;
    private Area clip;

    public sprvmk(spruek objects, float pixelsPerMillimeter) {
        this.objects = objects;
        this.mapping = new MetafileMapping(pixelsPerMillimeter);
        // Starts with the white stock brush, black text on a white background and no pen; getPen
        // supplies the black pen.
        this.brush = stockBrush(0);
        this.textColor = color(0, 0, 0);
        this.backColor = color(255, 255, 255);
    }

    /** A copy to restore later; the object table is shared. */
    public sprvmk copy() {
        // The scale given here does not matter, since the mapping is replaced with a copy right
        // after.
        sprvmk c = new sprvmk(objects, 1f);
        c.mapping = mapping.copy();
        // The pen, brush, font and colours are shared with the copy. The clip gets a new Area, so
        // a combine on one side leaves the other alone.
        c.pen = pen;
        c.brush = brush;
        c.font = font;
        c.textColor = textColor;
        c.backColor = backColor;
        c.backMode = backMode;
        c.polyFillMode = polyFillMode;
        c.textAlign = textAlign;
        c.rop2 = rop2;
        c.stretchMode = stretchMode;
        c.icmMode = icmMode;
        c.clip = clip == null ? null : new Area(clip);
        return c;
    }

    private static spryqm color(int r, int g, int b) {
        return spryqm.spr___19851(sprodw.spr___19114(255, r, g, b));
    }

    /** The fill of a stock brush (0 white, 1 light gray, 2 gray, 3 dark gray, 4 black, 5 hollow). */
    private static Object stockBrush(int n) {
        switch (n) {
            case 0:
                return new sprtdm(color(255, 255, 255));
            case 1:
                return new sprtdm(color(192, 192, 192));
            case 2:
                return new sprtdm(color(128, 128, 128));
            case 3:
                return new sprtdm(color(64, 64, 64));
            case 4:
                return new sprtdm(color(0, 0, 0));
            default:
                return null;
        }
    }

    /** The coordinate mapping. */
    public MetafileMapping spr___34685() {
        return mapping;
    }

    /**
     * Selects the object of the handle: a stock object when the high bit is set, else a pen, brush or
     * font of the object table.
     */
    public void spr___21798(int handle) {
        // A negative handle has the high bit set. Masking gives the stock number: 0x80000004 gives
        // 4, the black brush.
        if (handle < 0) {
            int n = handle & 0x7FFFFFFF;
            if (n <= 5) {
                brush = stockBrush(n);
            } else if (n == 6 || n == 7 || n == 8) {
                pen = stockPen(n);
            } else if (n == 18) {
                brush = stockBrush(0);
            } else if (n == 19) {
                pen = stockPen(7);
            } else if (n >= 10 && n <= 17 && n != 15) {
                font = null;
            }
            return;
        }
        // An entry that is no pen, brush or font, null included, leaves the selection as it is.
        MetafileObject object = objects.get(handle);
        if (object instanceof sprwik) {
            pen = (sprwik) object;
        } else if (object instanceof sprfjk) {
            brush = ((sprfjk) object).getFill();
        } else if (object instanceof sprimk) {
            font = (sprimk) object;
        }
    }

    private static sprwik stockPen(int n) {
        sprwik stock = new sprwik();
        stock.setStock(n == 8 ? 5 : 0, n == 6 ? color(255, 255, 255) : color(0, 0, 0));
        return stock;
    }

    /** The fill of the brush of the handle (stock or from the object table), or null. */
    public Object spr___34681(int handle) {
        if (handle < 0) {
            // A stock number above 5, such as a stock pen, gives null here, the same as the hollow
            // brush.
            return stockBrush(handle & 0x7FFFFFFF);
        }
        MetafileObject object = objects.get(handle);
        return object instanceof sprfjk ? ((sprfjk) object).getFill() : null;
    }

    /** The selected pen; the black pen when none was selected. */
    public sprwik getPen() {
        // The black pen is stored, so it stays selected on later calls.
        if (pen == null) {
            pen = stockPen(7);
        }
        return pen;
    }

    /** The fill of the selected brush, or null for the hollow brush. */
    public Object spr___537() {
        return brush;
    }

    /** The selected font, or null for the stock font. */
    public sprimk spr___536() {
        return font;
    }

    /** Sets the text colour. */
    public void spr___34703(spryqm color) {
        textColor = color;
    }

    /** The text colour. */
    public spryqm spr___778() {
        return textColor;
    }

    /** Sets the background colour. */
    public void spr___16164(spryqm color) {
        backColor = color;
    }

    /** The background colour. */
    public spryqm spr___2321() {
        return backColor;
    }

    /** Sets the background mode: 1 transparent, 2 opaque. */
    public void spr___34697(int mode) {
        backMode = mode;
    }

    /** Sets the polygon fill mode: 1 alternate, 2 winding. */
    public void spr___15324(int mode) {
        polyFillMode = mode;
    }

    /** The polygon fill mode: 1 alternate, 2 winding. */
    public int spr___529() {
        return polyFillMode;
    }

    /** Sets the text alignment flags. */
    public void spr〧__82(int align) {
        textAlign = align;
    }

    /** The text alignment flags. */
    public int getTextAlign() {
        return textAlign;
    }

    /** Sets the mix mode of the foreground (13 copies the pen, 11 draws nothing). */
    public void spr___34687(int mode) {
        rop2 = mode;
    }

    /** Whether the mix mode leaves the page as it is. */
    public boolean drawsNothing() {
        // Only mode 11 counts. Every other mix mode is treated as drawing.
        return rop2 == 11;
    }

    /** Sets the stretching mode of bitmaps. */
    public void spr___34678(int mode) {
        stretchMode = mode;
    }

    /** Sets the colour management mode. */
    public void spr___34679(int mode) {
        icmMode = mode;
    }

    /** The clip region in device units, or null for none. */
    public Area getClip() {
        return clip;
    }

    /** Drops the clip region. */
    public void spr___12319() {
        clip = null;
    }

    /** Drops the clip region: the meta region takes it over. */
    public void spr___29798() {
        clip = null;
    }

    /** Combines the region (device units) with the clip: 1 and, 2 or, 3 xor, 4 difference, 5 copy. */
    public void spr___34698(sprekv region, int mode) {
        combine(region.getArea(), mode);
    }

    /** Combines an area in device units with the clip: 1 and, 2 or, 3 xor, 4 difference, 5 copy. */
    public void combine(Area area, int mode) {
        // With no clip, "and" gives the area itself. The area is copied so that later in-place
        // combines leave the caller's Area unchanged.
        if (mode == 5 || clip == null && mode == 1) {
            clip = new Area(area);
            return;
        }
        // With no clip, "or" still covers the whole device, so the clip stays null. Unknown modes
        // do nothing either.
        if (clip == null) {
            if (mode != 3 && mode != 4) {
                return;
            }
            // no clip means the whole device: xor and difference leave all of it but the area
            clip = new Area(new Rectangle2D.Float(-1e7f, -1e7f, 2e7f, 2e7f));
        }
        switch (mode) {
            case 1:
                clip.intersect(area);
                break;
            case 2:
                clip.add(area);
                break;
            case 3:
                clip.exclusiveOr(area);
                break;
            case 4:
                clip.subtract(area);
                break;
            // An unknown mode leaves an existing clip unchanged.
            default:
                break;
        }
    }

    private Area toDevice(sprqgv rect) {
        // Kept as an Area because a rotated or sheared mapping turns the rectangle into another
        // shape.
        return new Area(mapping.toDevice().createTransformedShape(
                new Rectangle2D.Float(rect.spr____171(), rect.spr____32(), rect.spr_____5(), rect.spr___555())));
    }

    /** Takes the rectangle (page units) out of the clip. */
    public void spr___34680(sprqgv rect) {
        combine(toDevice(rect), 4);
    }

    /** Keeps only what lies in the rectangle (page units) too. */
    public void spr___34693(sprqgv rect) {
        combine(toDevice(rect), 1);
    }

    /** Moves the clip by the offset (page units). */
    public void spr___34689(sprfpv offset) {
        // With no clip there is nothing to move.
        if (clip != null) {
            java.awt.geom.AffineTransform t = mapping.toDevice();
            // The offset is a displacement, so only the linear part of the mapping applies and the
            // translation does not. For example, scale 2 and offset (3, 4) give (6, 8).
            double dx = t.getScaleX() * offset.spr_____5() + t.getShearX() * offset.spr___555();
            double dy = t.getShearY() * offset.spr_____5() + t.getScaleY() * offset.spr___555();
            clip.transform(java.awt.geom.AffineTransform.getTranslateInstance(dx, dy));
        }
    }
}
