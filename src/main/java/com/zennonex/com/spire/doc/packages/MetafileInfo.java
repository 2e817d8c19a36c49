package com.zennonex.com.spire.doc.packages;

import java.awt.geom.Rectangle2D;

/**
 * The bounds and resolution of a metafile read from its header: a placeable WMF gives its
 * bounding box in logical units and its units per inch; an EMF gives its bounds in device
 * pixels and the device size in pixels and millimetres.
 */
public class MetafileInfo {

    private static final long PLACEABLE_KEY = 0x9AC6CDD7L;
    private static final double DEFAULT_DPI = 96.0;

    private Rectangle2D bounds = new Rectangle2D.Double();
    private double dpiX = DEFAULT_DPI;
    private double dpiY = DEFAULT_DPI;

    /** Reads the header that starts at the current position of the stream. */
    public MetafileInfo(SeekableStream stream) {
        StreamReader reader = new StreamReader(stream);
        long start = stream.getPosition();
        long key = reader.readUInt32();
        if (key == PLACEABLE_KEY) {
            reader.readShort(); // handle
            int left = reader.readShort();
            int top = reader.readShort();
            int right = reader.readShort();
            int bottom = reader.readShort();
            // The & 0xFFFF mask reads the units per inch as unsigned, so values above 32767 stay
            // positive.
            int inch = reader.readShort() & 0xFFFF;
            // Swapped corners are normalised. For example, left 100 and right 20 give x 20 and
            // width 80.
            bounds = new Rectangle2D.Double(Math.min(left, right), Math.min(top, bottom),
                    Math.abs(right - left), Math.abs(bottom - top));
            // Zero units per inch keeps the default of 96.
            if (inch > 0) {
                dpiX = inch;
                dpiY = inch;
            }
        } else if (key == 1) {
            // EMR_HEADER: type, size, rclBounds, rclFrame, signature, version, bytes, records,
            // handles, reserved, description length and offset, palette entries, szlDevice,
            // szlMillimeters
            reader.readInt();
            int left = reader.readInt();
            int top = reader.readInt();
            int right = reader.readInt();
            int bottom = reader.readInt();
            // Offset 72 is where szlDevice starts, after rclBounds, rclFrame and the counts and
            // offsets listed above.
            stream.setPosition(start + 72);
            int deviceWidth = reader.readInt();
            int deviceHeight = reader.readInt();
            int mmWidth = reader.readInt();
            int mmHeight = reader.readInt();
            // The bounds are inclusive. For example, left 0 and right 99 give a width of 100.
            bounds = new Rectangle2D.Double(left, top, right - left + 1, bottom - top + 1);
            if (mmWidth > 0 && mmHeight > 0) {
                // Device pixels over millimetres times 25.4 give dpi. For example, 1920 pixels
                // over 508 mm gives 96.
                dpiX = deviceWidth * 25.4 / mmWidth;
                dpiY = deviceHeight * 25.4 / mmHeight;
            }
        } else {
            throw new IllegalArgumentException("Not a placeable WMF or an EMF header.");
        }
    }

    public Rectangle2D getBounds() {
        return bounds;
    }

    public double getDpiX() {
        return dpiX;
    }

    public double getDpiY() {
        return dpiY;
    }
}
