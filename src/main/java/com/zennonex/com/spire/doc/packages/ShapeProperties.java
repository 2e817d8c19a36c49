package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.fields.shape.ShapeBase;
import java.util.Map;
import java.util.TreeMap;

/**
 * The properties of a shape: a bag of drawing properties by id (kept in id order), and the fill
 * and outline of a chart or presentation shape.
 */
public class ShapeProperties extends ShapePropertySet {
    /** The names of the DrawingML fill elements. */
    public static final String[] FILL_NAMES = { "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill" };
    /** The wrapping of a shape that sets none: square (0). */
    public static final ValueHolder<Long> DEFAULT_WRAP = new ValueHolder<>(0L);

    private final PptxShape owner;
    private FillFormat fill;
    private OutlineFormat outline;
    private FillType fillType;

    public ShapeProperties() {
        // The cast selects the PptxShape constructor rather than the TreeMap one, since both would
        // accept null.
        this((PptxShape) null);
    }

    public ShapeProperties(PptxShape owner) {
        this.owner = owner;
    }

    /** A view over the given map, so that it reads and writes the values kept there. */
    public ShapeProperties(TreeMap<Integer, Object> values) {
        // The map is shared, so changes made through this object or directly to the map are seen
        // by both.
        super(values);
        this.owner = null;
    }

    /** The id of the property at the index, in id order. */
    public int keyAt(int index) {
        // Walks the ids in order, so a lookup takes up to index steps; an index past the end
        // throws.
        int i = 0;
        for (Integer key : values.keySet()) {
            if (i++ == index) {
                return key;
            }
        }
        throw new IndexOutOfBoundsException("index");
    }

    /** The value of the property at the index, in id order; the shape is the one it belongs to. */
    public Object valueAt(int index, ShapeBase shape) {
        // Walks the entries in id order, like keyAt; an index past the end throws.
        int i = 0;
        for (Map.Entry<Integer, Object> e : values.entrySet()) {
            if (i++ == index) {
                return e.getValue();
            }
        }
        throw new IndexOutOfBoundsException("index");
    }

    /** The value of the property, or null. */
    public Object get(int id) {
        return values.get(id);
    }

    public void set(int id, Object value) {
        values.put(id, value);
    }

    /** The colour of one colour property of the shape. */
    public class ColorProperty {
        private final int id;

        ColorProperty(int id) {
            this.id = id;
        }

        public Object getColor() {
            return values.get(id);
        }

        public void setColor(Object color) {
            values.put(id, color);
        }
    }

    /** The fill colour (property 385). */
    public ColorProperty getFillProps() {
        // Each call makes a new view over property 385; the colour is read from and written to the
        // shared map.
        return new ColorProperty(385);
    }

    /** The fill back colour (property 387). */
    public ColorProperty getFillBackProps() {
        return new ColorProperty(387);
    }

    /** The line colour (property 448). */
    public ColorProperty getLineProps() {
        return new ColorProperty(448);
    }

    public FillFormat getFill() {
        return fill;
    }

    public void setFill(FillFormat fill) {
        this.fill = fill;
    }

    public OutlineFormat getOutline() {
        return outline;
    }

    public void setLine(OutlineFormat outline) {
        this.outline = outline;
    }

    public FillType getFillType() {
        return fillType;
    }

    public void setFillType(FillType fillType) {
        this.fillType = fillType;
    }

    private org.w3c.dom.Element fillElement;

    /** Reads the fill type (and keeps the fill element) of a DrawingML shape properties element. */
    public void read(com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement spPr) {
        com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement f =
                spPr.getSubElementByNames(FILL_NAMES, "http://schemas.openxmlformats.org/drawingml/2006/main");
        // A deep copy is kept, so write can import it into another document.
        fillElement = f == null ? null : (org.w3c.dom.Element) f.getDomNode().cloneNode(true);
        // With no fill element, the kept element is cleared but the fill type is left as it was.
        if (f == null) {
            return;
        }
        // For blipFill and pattFill the fill type is left as it was; the element is still kept for
        // write.
        switch (f.getLocalName()) {
            case "noFill": fillType = FillType.None; break;
            case "solidFill": fillType = FillType.Solid; break;
            case "grpFill": fillType = FillType.Group; break;
            case "gradFill":
                // A gradient with a path child is radial; any other gradient is linear.
                fillType = f.getSubElementByName("path", "http://schemas.openxmlformats.org/drawingml/2006/main") != null
                        ? FillType.RADIAL : FillType.LINEAR;
                break;
            default: break;
        }
    }

    /** Writes the fill kept by read, or a no-fill or group-fill element for those fill types. */
    public void write(com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement spPr) {
        String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
        // A kept element takes precedence over the fill type; solid and gradient types without one
        // write nothing.
        if (fillElement != null) {
            // The copy is imported into the target's document before it is appended.
            spPr.getDomNode().appendChild(spPr.getDomNode().getOwnerDocument().importNode(fillElement, true));
        } else if (fillType == FillType.None) {
            spPr.addSubElement("noFill", ns);
        } else if (fillType == FillType.Group) {
            spPr.addSubElement("grpFill", ns);
        }
    }
}
