package com.zennonex.com.spire.doc.fields;

import com.zennonex.com.spire.doc.packages.Rectangle3;
import com.zennonex.com.spire.doc.packages.Graphics;
import com.zennonex.com.spire.doc.packages.FillFormat;
import com.zennonex.com.spire.doc.packages.Color;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.fields.shape.ShapeFormat;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;
import com.zennonex.com.spire.doc.packages.ColorValue;
import com.zennonex.com.spire.doc.packages.EffectFlags;
import com.zennonex.com.spire.doc.packages.MetafileBound;
import com.zennonex.com.spire.doc.packages.PathPoint2;
import com.zennonex.com.spire.doc.packages.PathSegment;
import com.zennonex.com.spire.doc.packages.RelationshipProvider;
import com.zennonex.com.spire.doc.packages.ShapeFormula;
import com.zennonex.com.spire.doc.packages.ShapeHandle;
import com.zennonex.com.spire.doc.packages.ShapeLayout;
import com.zennonex.com.spire.doc.packages.ShapeOutline;
import com.zennonex.com.spire.doc.packages.ShapeTextArea;
import com.zennonex.com.spire.doc.packages.sprayaa;
import com.zennonex.com.spire.ms.System.Xml.XmlDocument;

/**
 * A shape: an auto shape, picture, OLE object, text box or chart frame. Its geometry, fill, line
 * and the like are shape attributes; text boxes hold their paragraphs as children.
 */
public class ShapeObject extends ShapeBase {

    /** Attribute keys of the geometry and drawing data. */
    private static final int KEY_ADJUST_FIRST = 327;
    /**
     * Attributes are looked up by these values; changing one makes its getter read another
     * attribute.
     */
    private static final int KEY_CONNECT_X = 339;
    private static final int KEY_CONNECT_Y = 340;
    private static final int KEY_ROTATION = 4;
    private static final int KEY_GEO_LEFT = 320;
    private static final int KEY_GEO_TOP = 321;
    private static final int KEY_SEGMENTS = 326;
    private static final int KEY_GLUE_POINTS = 337;
    private static final int KEY_FORMULAS = 342;
    private static final int KEY_HANDLES = 341;
    private static final int KEY_TEXT_AREAS = 343;
    private static final int KEY_FLAGS = 508;
    private static final int KEY_FLIP = 6062;
    private static final int KEY_LINE_COLOR = 448;
    private static final int KEY_STROKED = 444;
    private static final int KEY_IMAGE_BYTES = 4102;
    private static final int KEY_BOUNDS_EXCLUDED = 4160;
    private static final int KEY_EMBEDDED = 4161;
    private static final int KEY_FLOATING = 4162;
    private static final int KEY_RELATIVE = 4163;
    private static final int KEY_GRAPHIC_FRAME = 4164;
    private static final int KEY_TEXT_FRAME = 4165;
    private static final int KEY_TEXT_BOX_BORDER = 4166;
    private static final int KEY_IMAGE_BORDER = 4167;

    private Object part;
    private XmlDocument shapeXml;
    private sprayaa relatedDatas;
    private Object chartPart;
    private Object theme;
    private ShapeLayout layout;
    private ShapeOutline outline;
    private boolean hasTextContent;
    private boolean sizeKept;
    private boolean readOnly;
    private TextBox textBox;

    public ShapeObject(Document document) {
        super(document);
    }

    public ShapeObject(Document document, ShapeType type) {
        super(document, type);
    }

    /** A shape of the given document part, to be added to the given owner. */
    public ShapeObject(Document document, Object part, DocumentObject owner) {
        // No shape type is passed here; ShapeGroup sets its type after this call.
        super(document);
        this.part = part;
        setOwner(owner);
    }

    /** A DrawingML shape read from its XML, with the parts it refers to. */
    public ShapeObject(Document document, XmlDocument shapeXml, sprayaa relatedDatas) {
        super(document);
        this.shapeXml = shapeXml;
        this.relatedDatas = relatedDatas;
        // Only shapes built from XML are flagged DrawingML by a constructor of this class.
        setDrawingML(true);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        // Only images, text boxes and OLE objects get a type of their own; every other shape type
        // reports Shape.
        ShapeType type = getShapeType();
        if (type == ShapeType.Image) {
            return DocumentObjectType.Picture;
        }
        if (type == ShapeType.Text_Box) {
            return DocumentObjectType.Text_Box;
        }
        if (type == ShapeType.Ole_Object) {
            return DocumentObjectType.Ole_Object;
        }
        return DocumentObjectType.Shape;
    }

    /** The document part this shape was read from. */
    public Object getPart() {
        return part;
    }

    public void setPart(Object value) {
        part = value;
    }

    /** The part that resolves the relationships of this shape, or null. */
    public RelationshipProvider getDataProvider() {
        // Only a part that resolves relationships itself is returned; any other part, or none,
        // gives null.
        return part instanceof RelationshipProvider ? (RelationshipProvider) part : null;
    }

    public XmlDocument getShapeXml() {
        return shapeXml;
    }

    public sprayaa getRelatedDatas() {
        return relatedDatas;
    }

    /** The chart part drawn by this shape, or null. */
    public Object getChartPart() {
        return chartPart;
    }

    public void setChartPart(Object value) {
        chartPart = value;
    }

    /** The colour scheme the shape colours refer to, or null. */
    public Object getTheme() {
        return theme;
    }

    public void setTheme(Object value) {
        theme = value;
    }

    /** The attributes of the shape; same as {@link #getAttributes()}. */
    public ShapeFormat getFormat() {
        return getAttributes();
    }

    /** The attributes of the shape; same as {@link #getAttributes()}. */
    public ShapeFormat spr_____67() {
        return getAttributes();
    }

    private int intAttr(int key) {
        Object value = getShapeAttribute(key);
        // A missing or non-numeric attribute reads as 0, so an absent value and a stored zero look
        // alike; fractions are cut off.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    private boolean boolAttr(int key) {
        // Only a stored Boolean.TRUE counts; a missing key or any other value gives false.
        return Boolean.TRUE.equals(getShapeAttribute(key));
    }

    /** The adjust value of the given number (1 to 8). */
    public int getAdjust(int index) {
        // There is no range check: index 1 reads key 327 and 8 reads key 334, while index 0 would
        // read 326, the segment key.
        return intAttr(KEY_ADJUST_FIRST + index - 1);
    }

    public int getConnectX() {
        return intAttr(KEY_CONNECT_X);
    }

    public int getConnectY() {
        return intAttr(KEY_CONNECT_Y);
    }

    /** The left of the geometry box, in shape coordinates. */
    public int getX() {
        return intAttr(KEY_GEO_LEFT);
    }

    /** The top of the geometry box, in shape coordinates. */
    public int getY() {
        return intAttr(KEY_GEO_TOP);
    }

    /** The left, in points. */
    public float getLeft() {
        // The double from getLeftValue is narrowed to float.
        return (float) getLeftValue();
    }

    /** The rotation, in degrees. */
    public float getRotation() {
        Object value = getShapeAttribute(KEY_ROTATION);
        // A missing rotation reads as 0 degrees; unlike intAttr, fractions are kept.
        return value instanceof Number ? ((Number) value).floatValue() : 0f;
    }

    public EffectFlags getFlags() {
        Object value = getShapeAttribute(KEY_FLIP);
        // Never null: a missing or other value gives NONE.
        return value instanceof EffectFlags ? (EffectFlags) value : EffectFlags.NONE;
    }

    /** True when the flip-back flag is set. */
    public boolean isFlagSet() {
        return boolAttr(KEY_FLAGS);
    }

    public PathSegment[] getPathSegments() {
        // Null when the attribute is absent; a stored value of another type throws
        // ClassCastException. The same holds for the array and colour getters below.
        return (PathSegment[]) getShapeAttribute(KEY_SEGMENTS);
    }

    public PathPoint2[] getGluePoints() {
        return (PathPoint2[]) getShapeAttribute(KEY_GLUE_POINTS);
    }

    public ShapeFormula[] getFormulas() {
        return (ShapeFormula[]) getShapeAttribute(KEY_FORMULAS);
    }

    public ShapeHandle[] getHandles() {
        return (ShapeHandle[]) getShapeAttribute(KEY_HANDLES);
    }

    public ShapeTextArea[] getTextAreas() {
        return (ShapeTextArea[]) getShapeAttribute(KEY_TEXT_AREAS);
    }

    public ColorValue getLineColor() {
        return (ColorValue) getShapeAttribute(KEY_LINE_COLOR);
    }

    public ShapeLayout getLayout() {
        // Made on first use and kept, so every call returns the same layout.
        if (layout == null) {
            layout = new ShapeLayout(this);
        }
        return layout;
    }

    public ShapeOutline getOutline() {
        if (outline == null) {
            outline = new ShapeOutline();
        }
        return outline;
    }

    public boolean hasImage() {
        // Either picture data that holds an image or raw bytes stored under KEY_IMAGE_BYTES count.
        return (getPictureData() != null && getPictureData().hasImage()) || getShapeAttribute(KEY_IMAGE_BYTES) != null;
    }

    /** Sets the bounds of the metafile picture of the shape. */
    public void setMetafileBound(MetafileBound value) {
        getPicture().setMetafileBound(value);
    }

    /** Sets the width of the shape, in points. */
    public void spr_____2723(double value) {
        setWidthValue(value);
    }

    /** Sets the height of the shape, in points. */
    public void spr_⃡____13(double value) {
        setHeightValue(value);
    }

    public boolean isImage() {
        return getShapeType() == ShapeType.Image;
    }

    public boolean hasImageBorder() {
        return boolAttr(KEY_IMAGE_BORDER);
    }

    public boolean hasTextBoxBorder() {
        return boolAttr(KEY_TEXT_BOX_BORDER);
    }

    /** True when the outline of the shape is drawn. */
    public boolean isStroked() {
        Object value = getShapeAttribute(KEY_STROKED);
        // Unlike boolAttr, a missing or non-Boolean value counts as stroked; only a stored FALSE
        // turns the outline off.
        return !(value instanceof Boolean) || ((Boolean) value).booleanValue();
    }

    public boolean isBoundsExcluded() {
        return boolAttr(KEY_BOUNDS_EXCLUDED);
    }

    public boolean isEmbedded() {
        return boolAttr(KEY_EMBEDDED);
    }

    public boolean isFloating() {
        // && binds tighter than ||, so an inline shape is never floating. A shape that is not
        // inline floats when the key is absent or TRUE, and does not float when the key holds
        // FALSE.
        return !isInline() && boolAttr(KEY_FLOATING) || !isInline() && !hasKey(KEY_FLOATING);
    }

    public boolean isRelative() {
        return boolAttr(KEY_RELATIVE);
    }

    public void setGraphicFrame(boolean value) {
        setShapeAttribute(KEY_GRAPHIC_FRAME, Boolean.valueOf(value));
    }

    public boolean hasTextFrame() {
        // Having children is enough, even when the attribute is false.
        return boolAttr(KEY_TEXT_FRAME) || getChildObjects().getCount() > 0;
    }

    /** True when the shape holds text box content. */
    public boolean spr_____2634() {
        // Having children is enough, even when the flag is false.
        return hasTextContent || getChildObjects().getCount() > 0;
    }

    /** Sets whether the shape holds text box content. */
    public void spr_____2702(boolean value) {
        hasTextContent = value;
    }

    /** Sets whether the size read from the file is kept. */
    public void spr_____2669(boolean value) {
        sizeKept = value;
    }

    /** Sets whether the shape is read only. */
    public void spr_____2621(boolean value) {
        readOnly = value;
    }

    /** A text box holding the paragraphs of this shape. */
    public TextBox spr_____2668() {
        // Unlike getTextBox, this builds a new text box on every call.
        return toTextBox();
    }

    /** The text box of a text box shape, made from it on first use. */
    public TextBox getTextBox() {
        if (textBox == null) {
            // A TextBox is its own text box; for other shapes the first result is kept and
            // returned on later calls.
            textBox = this instanceof TextBox ? (TextBox) this : toTextBox();
        }
        return textBox;
    }

    /** A text box holding the paragraphs of this shape, which it takes from it. */
    @SuppressWarnings("unchecked")
    public TextBox toTextBox() {
        TextBox textBox = new TextBox(getDocument());
        // Attributes are copied first, so the width and height set next win over any size copied
        // with them.
        getAttributes().spr_____877(textBox.getAttributes());
        textBox.setWidthValue(getWidth());
        textBox.setHeightValue(getHeight());
        for (Object child : getChildObjects()) {
            // Only body regions are taken; other children are left out of the text box.
            if (child instanceof com.zennonex.com.spire.doc.BodyRegion) {
                textBox.getBody().getItems().add((com.zennonex.com.spire.doc.BodyRegion) child);
            }
        }
        return textBox;
    }

    /** The story type of the text of this shape. */
    @Override
    public int spr_____127() {
        return 5;
    }

    /** The fill of the shape: its fill colour, or no fill. */
    public FillFormat getFillFormat() {
        Color back = getFormat().getBackColor();
        // A null or empty back colour gives a fill with no colour.
        return back == null || back.isEmpty() ? new FillFormat() : new FillFormat(ColorValue.fromArgb(back.toArgb()));
    }

    /** The box of the shape, in points. */
    public Rectangle3 getBounds() {
        return new Rectangle3((float) getLeftValue(), (float) getTopValue(), getWidth(), getHeight());
    }

    /**
     * Draws the shape at the top left of the surface, whose pixels are at 96 per inch: its box, rounded box or
     * ellipse filled with the fill colour and outlined with its line.
     */
    public void paint(Graphics g, boolean antiAlias) {
        java.awt.Graphics2D g2 = g.getAwtGraphics();
        java.awt.geom.AffineTransform oldTransform = g2.getTransform();
        java.awt.Paint oldPaint = g2.getPaint();
        java.awt.Stroke oldStroke = g2.getStroke();
        Object oldHint = g2.getRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING);
        // Sizes are in points, 72 per inch. Scaling by 96/72 turns them into pixels: a 72-point
        // wide shape covers 96 pixels.
        g2.scale(96.0 / 72.0, 96.0 / 72.0);
        if (antiAlias) {
            g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
        }
        // An unstroked or no-line shape gets width 0, so no outline is drawn and the fill covers
        // the full box; negative widths become 0.
        float lineWidth = isStroked() && !getFormat().getNoLine() ? Math.max(getFormat().getLineWidth(), 0f) : 0f;
        // The stroke is centred on the path, so the path is inset by half the width and shrunk by
        // the whole width. A 100 by 50 box with a 4-point line gives a 96 by 46 path at (2, 2),
        // and the line's outer edge lands on the box.
        float inset = lineWidth / 2f;
        // Sizes never go below 0, even when the line is wider than the shape.
        float w = Math.max(getWidth() - lineWidth, 0f);
        float h = Math.max(getHeight() - lineWidth, 0f);
        java.awt.Shape outline;
        if (getShapeType() == ShapeType.Ellipse) {
            outline = new java.awt.geom.Ellipse2D.Float(inset, inset, w, h);
        } else if (getShapeType() == ShapeType.Round_Rectangle) {
            // Corner arcs are a third of the shorter side: a 96 by 46 path gives arcs of about
            // 15.3.
            float arc = Math.min(w, h) / 3f;
            outline = new java.awt.geom.RoundRectangle2D.Float(inset, inset, w, h, arc, arc);
        } else {
            // Any other shape type is drawn as a plain rectangle.
            outline = new java.awt.geom.Rectangle2D.Float(inset, inset, w, h);
        }
        Color back = getFormat().getBackColor();
        if (back != null && !back.isEmpty()) {
            // The true flag keeps the alpha of the ARGB value instead of forcing an opaque colour.
            g2.setPaint(new java.awt.Color(back.toArgb(), true));
            g2.fill(outline);
        }
        if (lineWidth > 0f) {
            ColorValue line = getLineColor();
            // A missing or empty line colour draws opaque black.
            g2.setPaint(new java.awt.Color(line == null || line.isEmpty() ? 0xFF000000 : line.toArgb(), true));
            g2.setStroke(new java.awt.BasicStroke(lineWidth));
            g2.draw(outline);
        }
        // Puts back the caller's stroke, paint and transform saved above.
        g2.setStroke(oldStroke);
        g2.setPaint(oldPaint);
        g2.setTransform(oldTransform);
        if (oldHint != null) {
            g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, oldHint);
        }
    }
}
