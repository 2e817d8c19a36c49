package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement;

/** The base of the shapes of a slide: their XML, frame, geometry, fill and style. */
public abstract class ShapeBase {
    private static final String NS_A = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private static final String NS_P = "http://schemas.openxmlformats.org/presentationml/2006/main";

    /** The group a shape belongs to. */
    public static class ShapeContainer {
        public ShapeBase groupShape;

        public ShapeContainer(ShapeBase groupShape) {
            this.groupShape = groupShape;
        }
    }

    /** The fill of a shape as its XML gives it, and whether the fill is automatic. */
    public static class FillProperties {
        private final PreservedElements fill = new PreservedElements();
        private boolean autoFill;

        public void read(PptxBaseXmlElement element) {
            fill.read(element);
        }

        public void write(PptxBaseXmlElement target, String name) {
            fill.write(target);
        }

        public boolean isAutoFill() {
            return autoFill;
        }

        public void setAutoFill(boolean autoFill) {
            this.autoFill = autoFill;
        }
    }

    public PptxBaseXmlElement xmlElement;
    public ShapeGeometry geometry = new ShapeGeometry();
    public ShapeProperties shapeProperties;
    public FillProperties fillProperties = new FillProperties();
    public TransformProperties transformProperties = new TransformProperties();
    public ShapeStyleReference styleReference;
    public ShapeContainer container;
    public Presentation presentation;
    /**
     * -1 until a layout records a version to compare against.
     */
    public long layoutVersion = -1;
    private SlideContext ownerSlide;
    private PptxBaseXmlElement nonVisualElement;
    private ShapeFrame layoutFrame;
    private long version;
    /**
     * -1 until setPlaceholderType is called.
     */
    private int placeholderType = -1;

    /** For shapes that belong to no slide. */
    protected ShapeBase() {
    }

    protected ShapeBase(SlideContext parent) throws Exception {
        this.ownerSlide = parent;
        // Without a slide the presentation stays null, and createNonVisualProperties then uses 1
        // as the id.
        if (parent != null) {
            this.presentation = parent.getPresentation();
        }
    }

    /** The number of changes made to the shape. */
    public long getVersion() {
        return version;
    }

    public SlideContext getOwnerSlide() {
        return ownerSlide;
    }

    public ShapeFrame getFrame() {
        return transformProperties.toFrame();
    }

    public void setFrame(ShapeFrame frame) {
        // A new frame makes the frame the text was laid out in stale. Dropping it here makes
        // getLayoutFrame fall back to the new frame.
        transformProperties.setFrame(frame);
        layoutFrame = null;
        version++;
    }

    /** Called after the frame changed: the frame the text was laid out in is dropped. */
    public void onFrameChanged() {
        layoutFrame = null;
        version++;
    }

    /** The elements this shape inherits from (layout and master placeholders); none here. */
    public SlideElement[] getPrototypes() {
        return new SlideElement[0];
    }

    /** The frame the text is laid out in: the one set by layout, else the shape frame. */
    public ShapeFrame getLayoutFrame(SlideElement[] prototypes) {
        // The prototypes are not consulted here.
        return layoutFrame != null ? layoutFrame : getFrame();
    }

    public void setLayoutFrame(ShapeFrame frame) {
        // Unlike setFrame, this does not count as a change of the shape.
        layoutFrame = frame;
    }

    public ShapeProperties getShapeProperties() {
        return shapeProperties;
    }

    public int getPlaceholderType() {
        return placeholderType;
    }

    public void setPlaceholderType(int value) {
        placeholderType = value;
        version++;
    }

    /** The non-visual properties element of the shape (a name the shape reader hides). */
    public PptxBaseXmlElement getNonVisualElement() {
        // The element is looked up once and cached. Later changes to xmlElement are not seen while
        // the cache holds a value.
        if (nonVisualElement == null && xmlElement != null) {
            nonVisualElement = xmlElement.getSubElementByName("", NS_P);
        }
        if (nonVisualElement == null && xmlElement != null) {
            // When the XML has no such element, one is built with an empty name. A shape without
            // xmlElement gets null.
            createNonVisualProperties("", "");
        }
        return nonVisualElement;
    }

    /** Adds the non-visual properties (drawing properties with id and name, shape properties) to the shape. */
    public void createNonVisualProperties(String name, String description) {
        // Needs xmlElement to be set. The description must not be null, because isEmpty is called
        // on it.
        nonVisualElement = xmlElement.addSubElement("", NS_P);
        PptxBaseXmlElement cNvPr = nonVisualElement.addSubElement("", NS_P);
        // Each call with a presentation takes a fresh id from it; without one every shape gets id
        // 1.
        cNvPr.setAttribute("", Long.toString(presentation != null ? presentation.nextUniqueId() : 1));
        cNvPr.setAttribute("name", name);
        // An empty description writes no descr attribute at all, rather than an empty one.
        if (!description.isEmpty()) {
            cNvPr.setAttribute("descr", description);
        }
        nonVisualElement.addSubElement("", NS_P);
        nonVisualElement.addSubElement("", NS_P);
    }

    /** Takes the theme style of the shape: a shape with a theme fill reference is filled automatically. */
    public void applyStyle(ShapeStyle style) {
        // This only ever turns automatic fill on. A shape that already has a fill type of its own
        // keeps it, and nothing here turns the flag off.
        if (style != null && style.getFillReference() != null && shapeProperties != null
                && shapeProperties.getFillType() == null) {
            fillProperties.setAutoFill(true);
        }
    }

    /** Writes what the base holds beyond the shape XML subclasses write: nothing. */
    public void writeTo(WriteContext context) throws Exception {
    }
}
