package com.zennonex.com.spire.doc.fields.shape;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.ShapeHorizontalAlignment;
import com.zennonex.com.spire.doc.ShapeVerticalAlignment;
import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.documents.HorizontalOrigin;
import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.documents.TextWrappingStyle;
import com.zennonex.com.spire.doc.documents.VerticalOrigin;
import com.zennonex.com.spire.doc.fields.DocPicture;
import com.zennonex.com.spire.doc.fields.ParagraphBase;
import com.zennonex.com.spire.doc.fields.ShapeGroup;
import com.zennonex.com.spire.doc.interfaces.ICompositeObject;
import com.zennonex.com.spire.doc.packages.CoordSize;
import com.zennonex.com.spire.doc.packages.Rectangle3;
import com.zennonex.com.spire.doc.packages.ShapeProperties;
import com.zennonex.com.spire.doc.packages.ShapePropertySet;
import com.zennonex.com.spire.doc.packages.SizeF;
import com.zennonex.com.spire.doc.packages.Transform2;
import com.zennonex.com.spire.doc.packages.WrapFormat;

/**
 * Base of the drawing objects of a paragraph: shapes, groups, pictures and text boxes. Keeps the
 * shape attributes by number, the position and size, the coordinate space and the children.
 */
public abstract class ShapeBase extends ParagraphBase implements ICompositeObject {

    /** Attribute keys used by the accessors of this class. */
    protected static final int KEY_HIDDEN = 959;
    protected static final int KEY_LOCKED = 127;
    protected static final int KEY_HREF = 898;
    protected static final int KEY_HYPERLINK_ADDRESS = 4120;
    protected static final int KEY_HYPERLINK_SUB_ADDRESS = 4121;
    protected static final int KEY_TARGET = 4122;
    protected static final int KEY_INLINE = 4099;
    protected static final int KEY_WEB_COMPONENT = 1980;
    protected static final int KEY_PLACEHOLDER = 4103;
    protected static final int KEY_TRANSPARENT_COLORS = 263;
    protected static final int KEY_CANVAS = 4104;
    protected static final int KEY_NAME = 896;
    protected static final int KEY_HORIZONTAL_ALIGNMENT = 911;
    protected static final int KEY_HORIZONTAL_ORIGIN = 912;
    protected static final int KEY_VERTICAL_ALIGNMENT = 913;
    protected static final int KEY_VERTICAL_ORIGIN = 914;
    protected static final int KEY_TEXT_WRAPPING = 4200;
    protected static final int KEY_ORIGIN = 4301;
    protected static final int KEY_COORD_SIZE = 4302;
    protected static final int KEY_WIDTH = 4131;
    protected static final int KEY_HEIGHT = 4132;

    private ShapeFormat attributes;
    private DocumentObjectCollection<DocumentObject> children;
    private ShapeProperties shapeProperties;
    private ShapePropertySet properties;
    private DocPicture imageInfo;
    private double left;
    private double top;
    private int coordOriginX;
    private int coordOriginY;
    /**
     * A new shape's coordinate space is 21600 by 21600 until a setter changes it or finalizeShape
     * takes it from the size.
     */
    private int coordWidth = 21600;
    private int coordHeight = 21600;
    /**
     * Set by every coordinate setter and by setCoordSize. Once set, finalizeShape no longer
     * overwrites the coordinate space.
     */
    private boolean fixedCoordSpace;
    private long zOrder;
    private boolean drawingML;
    private boolean temporary;
    private boolean inHeaderFooter;
    /**
     * Starts true, so a new shape needs no finalizing until setNeedsFinalize(true) is called.
     */
    private boolean finalized = true;
    private int shapeId;
    private WrapFormat wrapFormat;
    private boolean anchored;
    private float positionOffset;

    protected ShapeBase(Document document) {
        super(document);
        // The attributes are owned by this shape; ShapeFormat casts its owner to ShapeBase to
        // answer its position and size getters.
        attributes = new ShapeFormat(this);
        children = new DocumentObjectCollection<DocumentObject>(document, this);
    }

    protected ShapeBase(Document document, ShapeType type) {
        this(document);
        // The type is set after this(document), because the attributes object only exists once
        // that constructor has run.
        attributes.setShapeType(type);
    }

    /** The attributes of the shape. */
    public ShapeFormat getAttributes() {
        return attributes;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public DocumentObjectCollection getChildObjects() {
        return children;
    }

    public ShapeType getShapeType() {
        return attributes.getShapeType();
    }

    public void setShapeType(ShapeType value) {
        attributes.setShapeType(value);
    }

    public boolean hasKey(int key) {
        return attributes.hasKey(key);
    }

    public Object getShapeAttribute(int key) {
        return attributes.getPropertyValue(key);
    }

    /** Sets an attribute of the shape. */
    public void setShapeAttr(int key, Object value) {
        // A null value removes the attribute, so its getter falls back to the default.
        attributes.setPropertyValue(key, value);
    }

    /** Sets an attribute of the shape. */
    public void setShapeAttribute(int key, Object value) {
        attributes.setPropertyValue(key, value);
    }

    /** The shape properties used by the writers: a view over the shape's attributes. */
    public ShapeProperties getShapeProperties() {
        if (shapeProperties == null) {
            // Both views wrap the attribute map itself. They are built on first use and dropped on
            // clone, so they never point at another shape's map.
            shapeProperties = new ShapeProperties(attributes.getPropertyMap());
        }
        return shapeProperties;
    }

    /** The property set of the shape read from or written to VML and DrawingML: a view over its attributes. */
    public ShapePropertySet getProperties() {
        if (properties == null) {
            properties = new ShapePropertySet(attributes.getPropertyMap());
        }
        return properties;
    }

    /** The picture data of the shape, or null when it has none. */
    public DocPicture getImageInfo() {
        return imageInfo;
    }

    /** The picture of the shape, made on first use. */
    public DocPicture getPicture() {
        if (imageInfo == null) {
            // The picture is created and owned on the first call; getImageInfo and getPictureData
            // return null until then.
            imageInfo = new DocPicture(getDocument());
            imageInfo.setOwner(this);
        }
        return imageInfo;
    }

    /** The picture of the shape; same as {@link #getPicture()}. */
    public DocPicture spr___9237() {
        return getPicture();
    }

    /** The picture data of the shape, or null when it has none. */
    public DocPicture getPictureData() {
        return imageInfo;
    }

    /** Sets the size of the coordinate space. */
    public void setCoordSize(CoordSize value) {
        attributes.setPropertyValue(KEY_COORD_SIZE, value);
        // The size is stored as an attribute only; getCoordWidth and getCoordHeight keep their
        // field values.
        fixedCoordSpace = true;
    }

    public String getName() {
        Object value = attributes.getPropertyValue(KEY_NAME);
        return value == null ? null : value.toString();
    }

    public void setName(String value) {
        attributes.setPropertyValue(KEY_NAME, value);
    }

    public void setHref(String value) {
        attributes.setPropertyValue(KEY_HREF, value);
    }

    public void setTarget(String value) {
        attributes.setPropertyValue(KEY_TARGET, value);
    }

    public String getHref() {
        return stringAttr(KEY_HREF);
    }

    public String getHyperlinkAddress() {
        return stringAttr(KEY_HYPERLINK_ADDRESS);
    }

    public String getHyperlinkSubAddress() {
        return stringAttr(KEY_HYPERLINK_SUB_ADDRESS);
    }

    public String getTarget() {
        return stringAttr(KEY_TARGET);
    }

    private String stringAttr(int key) {
        Object value = attributes.getPropertyValue(key);
        return value == null ? null : value.toString();
    }

    private boolean boolAttr(int key) {
        // Only Boolean.TRUE counts; a missing attribute or a value of another type gives false.
        return Boolean.TRUE.equals(attributes.getPropertyValue(key));
    }

    public double getLeftValue() {
        return left;
    }

    public void setLeftValue(double value) {
        left = value;
    }

    /** The horizontal position, in points. */
    public float getHorizontalPosition() {
        return (float) left;
    }

    /** The vertical position, in points. */
    public float getVerticalPosition() {
        return (float) top;
    }

    public double getTopValue() {
        return top;
    }

    public void setTopValue(double value) {
        top = value;
    }

    public void setWidthValue(double value) {
        attributes.setPropertyValue(KEY_WIDTH, value);
    }

    public void setHeightValue(double value) {
        attributes.setPropertyValue(KEY_HEIGHT, value);
    }

    /** The width, in points. */
    public float getWidth() {
        Object value = attributes.getPropertyValue(KEY_WIDTH);
        // A missing or non-numeric width gives 0, and finalizeShape then leaves the coordinate
        // space as it is.
        return value instanceof Number ? ((Number) value).floatValue() : 0f;
    }

    /** The height, in points. */
    public float getHeight() {
        Object value = attributes.getPropertyValue(KEY_HEIGHT);
        return value instanceof Number ? ((Number) value).floatValue() : 0f;
    }

    /** The size, in points. */
    public SizeF getSize() {
        return new SizeF(getWidth(), getHeight());
    }

    /** The rotation, in degrees. */
    public float getRotation() {
        Object value = getShapeAttribute(4);
        return value instanceof Number ? ((Number) value).floatValue() : 0f;
    }

    /** The box the shape takes when laid out in the bounds: the shape is stretched to fill them. */
    public Rectangle3 fitToBounds(Rectangle3 bounds) {
        // A new rectangle with the same box, so the caller gets its own object rather than the
        // bounds passed in.
        return new Rectangle3(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    public int getCoordOriginX() {
        return coordOriginX;
    }

    public void setCoordOriginX(int value) {
        coordOriginX = value;
        fixedCoordSpace = true;
    }

    public int getCoordOriginY() {
        return coordOriginY;
    }

    public void setCoordOriginY(int value) {
        coordOriginY = value;
        fixedCoordSpace = true;
    }

    public int getCoordWidth() {
        return coordWidth;
    }

    public void setCoordWidth(int value) {
        coordWidth = value;
        fixedCoordSpace = true;
    }

    public int getCoordHeight() {
        return coordHeight;
    }

    public void setCoordHeight(int value) {
        coordHeight = value;
        fixedCoordSpace = true;
    }

    /** True when the coordinate space was set, not taken from the size. */
    public boolean hasFixedCoordSpace() {
        return fixedCoordSpace;
    }

    /** The number of units of the fixed-point scale of the shape attributes. */
    public int getScaleBase() {
        // Fixed: with 65536 units to one, a stored 32768 stands for one half.
        return 65536;
    }

    /** Sets the origin of the coordinate space. */
    public void setOrigin(Transform2 value) {
        attributes.setPropertyValue(KEY_ORIGIN, value);
    }

    /** How text wraps around the shape. */
    public WrapFormat getWrapFormat() {
        if (wrapFormat == null) {
            // Created on first use and bound to this shape.
            wrapFormat = new WrapFormat(this);
        }
        return wrapFormat;
    }

    /** True when the shape is anchored to a paragraph rather than placed in the text. */
    public boolean isAnchored() {
        return anchored;
    }

    public void setAnchored(boolean value) {
        anchored = value;
    }

    /** The offset of the shape from its computed position, in points. */
    public float getPositionOffset() {
        return positionOffset;
    }

    public void setPositionOffset(float value) {
        positionOffset = value;
    }

    public long getZOrder() {
        return zOrder;
    }

    public void setZOrder(long value) {
        zOrder = value;
    }

    public int getShapeId() {
        return shapeId;
    }

    public void setShapeId(int value) {
        shapeId = value;
    }

    /** The id of the shape; same as {@link #getShapeId()}. */
    public int spr___199() {
        return shapeId;
    }

    public ShapeHorizontalAlignment getHorizontalAlignment() {
        Object value = attributes.getPropertyValue(KEY_HORIZONTAL_ALIGNMENT);
        // An unset value, or one of another type, gives None; the other getters below fall back to
        // Column, Paragraph and Inline in the same way.
        return value instanceof ShapeHorizontalAlignment ? (ShapeHorizontalAlignment) value : ShapeHorizontalAlignment.None;
    }

    public void setHorizontalAlignment(ShapeHorizontalAlignment value) {
        attributes.setPropertyValue(KEY_HORIZONTAL_ALIGNMENT, value);
    }

    public ShapeVerticalAlignment getVerticalAlignment() {
        Object value = attributes.getPropertyValue(KEY_VERTICAL_ALIGNMENT);
        return value instanceof ShapeVerticalAlignment ? (ShapeVerticalAlignment) value : ShapeVerticalAlignment.None;
    }

    public void setVerticalAlignment(ShapeVerticalAlignment value) {
        attributes.setPropertyValue(KEY_VERTICAL_ALIGNMENT, value);
    }

    public HorizontalOrigin getHorizontalOrigin() {
        Object value = attributes.getPropertyValue(KEY_HORIZONTAL_ORIGIN);
        return value instanceof HorizontalOrigin ? (HorizontalOrigin) value : HorizontalOrigin.Column;
    }

    public void setHorizontalOrigin(HorizontalOrigin value) {
        attributes.setPropertyValue(KEY_HORIZONTAL_ORIGIN, value);
    }

    public VerticalOrigin getVerticalOrigin() {
        Object value = attributes.getPropertyValue(KEY_VERTICAL_ORIGIN);
        return value instanceof VerticalOrigin ? (VerticalOrigin) value : VerticalOrigin.Paragraph;
    }

    public void setVerticalOrigin(VerticalOrigin value) {
        attributes.setPropertyValue(KEY_VERTICAL_ORIGIN, value);
    }

    public TextWrappingStyle getTextWrappingStyle() {
        Object value = attributes.getPropertyValue(KEY_TEXT_WRAPPING);
        return value instanceof TextWrappingStyle ? (TextWrappingStyle) value : TextWrappingStyle.Inline;
    }

    public void setTextWrappingStyle(TextWrappingStyle value) {
        attributes.setPropertyValue(KEY_TEXT_WRAPPING, value);
    }

    public boolean isHidden() {
        return boolAttr(KEY_HIDDEN);
    }

    public boolean isLocked() {
        return boolAttr(KEY_LOCKED);
    }

    public boolean isInline() {
        return boolAttr(KEY_INLINE);
    }

    public boolean isWebComponent() {
        return boolAttr(KEY_WEB_COMPONENT);
    }

    public boolean isPlaceholder() {
        return boolAttr(KEY_PLACEHOLDER);
    }

    public boolean hasTransparentColors() {
        // Checks only that the key is present, so even a stored false counts.
        return attributes.hasKey(KEY_TRANSPARENT_COLORS);
    }

    public boolean isCanvas() {
        return boolAttr(KEY_CANVAS);
    }

    public boolean isGroup() {
        // Decided by the class of the object, not by any attribute.
        return this instanceof ShapeGroup;
    }

    /** True for a group; same as {@link #isGroup()}. */
    public boolean spr_____2754() {
        return isGroup();
    }

    /** True when this shape is the child of a group. */
    public boolean isInGroup() {
        // Looks only at the direct owner; isInCanvas walks further up.
        return getOwner() instanceof ShapeGroup;
    }

    /** True when this shape is inside a drawing canvas. */
    public boolean isInCanvas() {
        DocumentObject owner = getOwner();
        // Climbs through the owners for as long as they are shapes and stops at the first canvas.
        // The shape itself is not checked.
        while (owner instanceof ShapeBase) {
            if (((ShapeBase) owner).isCanvas()) {
                return true;
            }
            owner = owner.getOwner();
        }
        return false;
    }

    public boolean isDrawingML() {
        return drawingML;
    }

    public void setDrawingML(boolean value) {
        drawingML = value;
    }

    /** True for a shape made for layout only, not kept in the document. */
    public boolean isTemporary() {
        return temporary;
    }

    public void setTemporary(boolean value) {
        temporary = value;
    }

    /** True when the shape lies in a header or footer. */
    public boolean spr____437() {
        return inHeaderFooter;
    }

    /** Sets whether the shape lies in a header or footer. */
    public void spr_____2773(boolean value) {
        inHeaderFooter = value;
    }

    /** True when the shape was read but its attributes still need to be settled. */
    public boolean needsFinalize() {
        return !finalized;
    }

    protected void setNeedsFinalize(boolean value) {
        // Stored inverted, so the default of true for finalized means a new shape needs no
        // finalizing.
        finalized = !value;
    }

    /** Settles the shape after reading: a shape without a size takes the size of its coordinate space. */
    public void finalizeShape() {
        // Only for a coordinate space that was not set and a size above zero in both directions.
        // For example, 100.4 by 50.5 becomes 100 by 51, and a zero width keeps 21600. The shape is
        // marked finalized either way.
        if (!fixedCoordSpace && getWidth() > 0 && getHeight() > 0) {
            coordWidth = Math.round(getWidth());
            coordHeight = Math.round(getHeight());
        }
        finalized = true;
    }

    @Override
    protected void cloneChildrenFrom(DocumentObject original) {
        super.cloneChildrenFrom(original);
        ShapeBase source = (ShapeBase) original;
        // The copy gets its own attribute map. Its owner is reset to this clone, so ShapeFormat's
        // getters read the clone's fields and not the original's.
        attributes = (ShapeFormat) source.attributes.spr____166();
        attributes.setOwner(this);
        // The views wrap the original's map; clearing them makes the next get build them over the
        // copy.
        properties = null;
        shapeProperties = null;
        // A fresh list owned by the clone is built before copying, so the clone does not hold the
        // source's list.
        children = new DocumentObjectCollection<DocumentObject>(getDocument(), this);
        children.copyFrom(source.children);
    }
}
