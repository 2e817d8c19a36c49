package com.zennonex.com.spire.doc.packages;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

/**
 * A metafile (placeable WMF or EMF) held as an image: its frame size read from the header
 * and the transparent 96-dpi canvas of that size it is drawn on. The records of an EMF are played
 * onto the canvas by the EMF player; the records of a placeable WMF are not played (no player reads
 * them), so its canvas stays blank.
 */
public class MetafileImage extends RasterImage {

    private static final int EMR_HEADER = 1;
    private static final int EMR_EOF = 14;

    private final double widthInches;
    private final double heightInches;

    public MetafileImage(byte[] data) {
        this(data, new MetafileInfo(new ByteArrayStream(data)));
    }

    private MetafileImage(byte[] data, MetafileInfo info) {
        // The canvas is the frame size in inches at 96 pixels an inch. For example, EMF bounds
        // 2000 pixels wide at 200 dpi make 10 inches, or 960 pixels.
        super(new BufferedImage(pixels(info.getBounds().getWidth() / info.getDpiX()),
                pixels(info.getBounds().getHeight() / info.getDpiY()), BufferedImage.TYPE_INT_ARGB));
        this.widthInches = info.getBounds().getWidth() / info.getDpiX();
        this.heightInches = info.getBounds().getHeight() / info.getDpiY();
        // The first four bytes, read little-endian, are 1 only for an EMF header record. A
        // placeable WMF starts with its key instead, so its canvas is left blank.
        if (data.length >= 4 && (data[0] & 0xFF | (data[1] & 0xFF) << 8 | (data[2] & 0xFF) << 16
                | (data[3] & 0xFF) << 24) == EMR_HEADER) {
            playEmf(data, info);
        }
    }

    private static int pixels(double inches) {
        // The floor of 1 keeps BufferedImage from getting a zero size, which it rejects. For
        // example, 0.004 inch rounds to 0 pixels and becomes 1.
        return Math.max(1, (int) Math.round(inches * 96.0));
    }

    /** Plays the records of the EMF through the player and paints the canvas tree it builds. */
    private void playEmf(byte[] data, MetafileInfo info) {
        BufferedImage image = getBufferedImage();
        Rectangle2D b = info.getBounds();
        sprzpk header = new sprzpk(new sprqgv((float) b.getX(), (float) b.getY(), (float) b.getWidth(),
                (float) b.getHeight()), new sprfpv((float) info.getDpiX(), (float) info.getDpiY()),
                new sprfpv(25.4f, 25.4f));
        ByteArrayStream stream = new ByteArrayStream(data);
        sprrpk reader = new sprrpk(stream);
        sprymk player = new sprymk(header, new sprfpv(image.getWidth(), image.getHeight()), reader,
                (kind, source, message, value) -> { }, new sprcjk());
        long position = 0;
        // Each record starts with a 4-byte type and a 4-byte size, so at least 8 bytes must
        // remain.
        while (position + 8 <= data.length) {
            // The stream is set to each record's offset so that a record the player reads short or
            // long does not shift the next one. Only the size moves the position.
            stream.setPosition(position);
            int type = reader.spr___2666();
            int size = reader.spr___2666();
            // A size under 8 would stall the loop or run backwards, and a record past the end of
            // the data cannot be read, so both end the play like EMR_EOF.
            if (type == EMR_EOF || size < 8 || position + size > data.length) {
                break;
            }
            // The header record was already read by MetafileInfo to build the header passed to the
            // player.
            if (type != EMR_HEADER) {
                try {
                    player.playRecord(type);
                } catch (RuntimeException e) {
                    // a record that cannot be read is left out; the next one starts at its own offset
                }
            }
            position += size;
        }
        player.flushRenderer();
        Graphics2D g = image.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            paint(g, player.getTopShape());
        } finally {
            g.dispose();
        }
    }

    private static AffineTransform transform(sprzjm m) {
        // AffineTransform takes scaleX, shearY, shearX, scaleY, translateX, translateY, in that
        // order.
        return new AffineTransform(m.spr____1538(), m.spr___28191(), m.spr___28185(), m.spr___28196(),
                m.spr___28188(), m.spr___28198());
    }

    /** Paints a canvas or path of the tree and what it holds. */
    private static void paint(Graphics2D g, sprxok element) {
        if (element instanceof sprpfk) {
            sprpfk canvas = (sprpfk) element;
            // The transform is saved and restored so that a canvas's transform reaches only its
            // children, not the elements after it.
            AffineTransform saved = g.getTransform();
            if (canvas.spr___2105() != null) {
                g.transform(transform(canvas.spr___2105()));
            }
            for (int i = 0; i < canvas.spr___2026(); i++) {
                paint(g, canvas.spr____106(i));
            }
            g.setTransform(saved);
        } else if (element instanceof sprdik) {
            paintPath(g, (sprdik) element);
        }
    }

    private static Path2D.Double outline(sprdik path) {
        // A fill mode of 1 selects non-zero winding, and any other value selects even-odd.
        Path2D.Double outline = new Path2D.Double(path.spr___529() == 1 ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD);
        for (int i = 0; i < path.spr___2026(); i++) {
            // Children that are not a Shape add nothing to the outline.
            if (path.spr____106(i) instanceof Shape) {
                outline.append((Shape) path.spr____106(i), false);
            }
        }
        return outline;
    }

    /** The colour of a one-colour fill, or null when it paints nothing. */
    private static Color color(Object fill) {
        // Anything other than a one-colour fill, or a fill of colour spryqm.spr__103, gives null
        // and paints nothing.
        if (!(fill instanceof sprtdm) || ((sprtdm) fill).spr___2365().equals(spryqm.spr__103)) {
            return null;
        }
        // The true flag keeps the alpha of the ARGB value, so translucent fills stay translucent.
        return new Color(((sprtdm) fill).spr___2365().spr____1870().toArgb(), true);
    }

    private static void paintPath(Graphics2D g, sprdik path) {
        // The transform and clip are saved here and restored at the end so a path's settings do
        // not leak into the next element.
        AffineTransform saved = g.getTransform();
        Shape savedClip = g.getClip();
        if (path.spr___2105() != null) {
            g.transform(transform(path.spr___2105()));
        }
        if (path.spr___2084() != null) {
            // g.clip intersects with the clip already set, so nested clips narrow the area.
            g.clip(outline(path.spr___2084()));
        }
        Path2D.Double shape = outline(path);
        Object fill = path.spr___537();
        if (fill instanceof sprikk.ImageFill) {
            paintImage(g, shape, (sprikk.ImageFill) fill);
        } else if (color(fill) != null) {
            g.setColor(color(fill));
            g.fill(shape);
        }
        sprrvl stroke = path.spr___2877();
        if (stroke != null && color(stroke.spr___537()) != null) {
            // The width floor keeps the stroke positive, because BasicStroke throws on a negative
            // width.
            float width = Math.max(stroke.spr_____5(), 0.01f);
            // Join code 0 is miter, 1 is bevel and anything else is round. A round join also
            // brings round caps; other joins use butt caps.
            int join = stroke.spr___29517() == 0 ? BasicStroke.JOIN_MITER
                    : stroke.spr___29517() == 1 ? BasicStroke.JOIN_BEVEL : BasicStroke.JOIN_ROUND;
            int cap = join == BasicStroke.JOIN_ROUND ? BasicStroke.CAP_ROUND : BasicStroke.CAP_BUTT;
            float[] dashes = stroke.spr___10040();
            float[] scaled = null;
            if (dashes != null && dashes.length > 0) {
                scaled = new float[dashes.length];
                for (int i = 0; i < dashes.length; i++) {
                    // Dash lengths are in pen widths. For example, width 2 and dash 3 give 6. The
                    // 0.01 floor avoids the zero or negative dash arrays that BasicStroke rejects.
                    scaled[i] = Math.max(dashes[i] * width, 0.01f);
                }
            }
            // The miter limit is 10 and dashes start at phase 0.
            g.setStroke(new BasicStroke(width, cap, join, 10f, scaled, 0f));
            g.setColor(color(stroke.spr___537()));
            g.draw(shape);
        }
        g.setClip(savedClip);
        g.setTransform(saved);
    }

    /** Draws the part of the image file into its viewport, within the shape. */
    private static void paintImage(Graphics2D g, Shape shape, sprikk.ImageFill fill) {
        BufferedImage picture;
        try {
            // An image file that cannot be read, or that has no reader, is left undrawn rather
            // than failing the whole metafile.
            picture = ImageIO.read(new ByteArrayInputStream(fill.getImage()));
        } catch (IOException e) {
            return;
        }
        if (picture == null) {
            return;
        }
        sprqgv s = fill.getSource();
        int sx = Math.round(s.spr____171());
        int sy = Math.round(s.spr____32());
        // A source width or height of 0 or less means the whole picture in that direction.
        int sw = s.spr_____5() > 0 ? Math.round(s.spr_____5()) : picture.getWidth();
        int sh = s.spr___555() > 0 ? Math.round(s.spr___555()) : picture.getHeight();
        Rectangle2D v = fill.getViewport();
        Shape savedClip = g.getClip();
        g.clip(shape);
        // The source rectangle is scaled onto the viewport corners, and only the part inside the
        // shape shows.
        g.drawImage(picture, (int) Math.round(v.getX()), (int) Math.round(v.getY()),
                (int) Math.round(v.getMaxX()), (int) Math.round(v.getMaxY()), sx, sy, sx + sw, sy + sh, null);
        g.setClip(savedClip);
    }

    public double getWidthInches() {
        return widthInches;
    }

    public double getHeightInches() {
        return heightInches;
    }

    /** The canvas encoded as a PNG file; scale.value is set to the scale it was drawn at (1). */
    public Rendered render(ValueHolder<Integer> scale) {
        // The canvas is always drawn at its own size, so the scale is always 1.
        scale.value = 1;
        ByteArrayStream stream = new ByteArrayStream();
        save(stream, ImageFormat.getPng());
        return new Rendered(stream.toByteArray());
    }

    /** A rendering of the metafile: the bytes of an image file. */
    public static class Rendered {
        private final byte[] bytes;

        Rendered(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] getBytes() {
            return bytes;
        }
    }
}
