/*
 * Turns VML shape markup, read through the PropertyReader held by a ShapeContext, into ShapeBase
 * objects whose settings are stored as numbered shape attributes. readShape and readShapeElement
 * choose the shape class from the element's lookup number. readShapeAttributes then reads the
 * element's attributes, resolves its id, template and type references, and walks its child
 * elements. Each child goes to a dedicated reader for fill, stroke, image data, text box,
 * formulas, handles, 3-D, borders or wrapping, or, for groups, back to readShapeElement with
 * isInGroup set. State is carried only by the context, the reader and the shape being filled; the
 * class itself shares just the static lookup table, the regex and the separator array.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Background;
import com.zennonex.com.spire.doc.RelativeVerticalPosition;
import com.zennonex.com.spire.doc.documents.PictureColor;
import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.documents.TextWrappingStyle;
import com.zennonex.com.spire.doc.fields.DocPicture;
import com.zennonex.com.spire.doc.fields.ShapeGroup;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.TextBox;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;
import com.zennonex.com.spire.doc.formatting.Border;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

/**
 * Reads VML shape markup into {@link ShapeBase} instances.
 */
public class VmlShapeParser
{
    /**
     * Message template whose {0} slot takes an element name.
     */
    private static final String unsupportedElementMessage = "Import of element '{0}' is not supported.";

    /**
     * Shared name table. Its lookup result is the number every switch in this class branches on,
     * so the case labels throughout the class must agree with the numbers this table yields for
     * element names, attribute names, style names and keyword values alike.
     */
    private static final KeywordTable attributeNames;

    /**
     * Pattern that readImageAttributes uses to accept a value before it converts it into a packed
     * ARGB integer; the second constructor argument is passed through as given.
     */
    private static RegexPattern colorParser;

    /**
     * A comma or a semicolon may separate the items that setCoordinatePairs reads, so both list
     * styles produce the same points.
     */
    private static char[] listSeparators = {',', ';'};

    /**
     * Runs once when the class loads; both fields are assigned only here and are only read
     * afterwards.
     */
    static
    {
        colorParser = new RegexPattern(StringDecoder1.decode(""), 66);
        // One list holds element names, attribute names, CSS-like style names and keyword values,
        // so a single lookup call serves every switch in the class.
        attributeNames = new KeywordTable("color", StringDecoder2.decode(""),
                StringDecoder1.decode(""), StringDecoder2.decode(""),
                "background", StringDecoder1.decode(""), StringDecoder2.decode(""),
                "shapetype", "group", "shape", "polyline", "rect", StringDecoder1.decode(""), "line",
                "oval", StringDecoder2.decode(""), "", "image",
                StringDecoder1.decode(""), "", "control", StringDecoder2.decode(""),
                "language", StringDecoder1.decode(""), StringDecoder2.decode(""),
                "", "spid", "", "type", StringDecoder1.decode(""), "", "style", "",
                "bordertopcolor", "borderleftcolor", "borderbottomcolor", "borderrightcolor", "allowincell",
                "allowoverlap", "coordorigin", "coordsize", "", "path", "points", "preferrelative", "fill", "filled",
                "fillcolor", "dgmlayout", "dgmnodekind", "connectortype", "stroked", "strokecolor", "strokeweight",
                "insetpen", "href", "target", "title", "bullet", "button", "oleicon", "bwmode", "bwpure", "bwnormal",
                "", "", "hrnoshade", "", "hralign", "from", "",
                StringDecoder2.decode(""), "wrapcoords", "equationxml", "", "",
                "stroke", "imagedata", StringDecoder1.decode(""), "signatureline", "shadow",
                "extrusion", "formulas", "textpath", "handles", "lock", "textbox",
                StringDecoder2.decode(""), "callout", "wrap", "anchorlock", "bordertop",
                "borderleft", "borderbottom", "borderright", "", "allowcomments", "", "issignatureline",
                "provid", "showsigndate", "signinginstructions", "signinginstructionsset", "sigprovurl",
                "suggestedsigner", "suggestedsigner2", "suggestedsigneremail",
                StringDecoder1.decode(""), "top",
                StringDecoder2.decode(""), "left",
                StringDecoder1.decode(""), "width", "height", "rotation", "flip", "visibility",
                StringDecoder2.decode(""),
                StringDecoder1.decode(""),
                StringDecoder2.decode(""),
                StringDecoder1.decode(""),
                StringDecoder2.decode(""),
                StringDecoder1.decode(""),
                StringDecoder2.decode(""),
                StringDecoder1.decode(""),
                StringDecoder2.decode(""),
                StringDecoder1.decode(""),
                StringDecoder2.decode(""), "position",
                StringDecoder1.decode(""),
                StringDecoder2.decode(""),
                StringDecoder1.decode(""),
                StringDecoder2.decode(""),
                StringDecoder1.decode(""),
                StringDecoder2.decode(""),
                StringDecoder1.decode(""), "", "annotation", "src",
                "opacity", "color2", "opacity2", "aspect", "origin", "size", "recolor", "rotate", "angle", "colors",
                "focusposition", "focussize", "method", "focus",
                StringDecoder2.decode(""),
                StringDecoder1.decode(""),
                StringDecoder2.decode(""),
                StringDecoder1.decode(""), "joinstyle", "dashstyle", "linestyle",
                "endcap", "startarrow", "startarrowwidth", "startarrowlength", "endarrow", "endarrowwidth",
                "endarrowlength", "filltype", "weight", "croptop", "cropbottom", "cropleft", "cropright", "chromakey",
                "gain", "blacklevel", "gamma", "grayscale", "bilevel", "embosscolor", "recolortarget", "", "offset",
                "offset2", "matrix", "obscured", "specularity", "diffusity", "shininess", "edge", "foredepth",
                "backdepth", "plane", "metal", "lightface", "rotationangle", "orientation", "orientationangle",
                "rotationcenter", "render", "facet", "viewpoint", "viewpointorigin", "skewangle", "skewamt",
                "brightness", "lightposition", "lightlevel", "lightposition2", "lightlevel2", "colormode",
                "lockrotationcenter", "autorotationcenter", "lightharsh", "lightharsh2", "",
                StringDecoder2.decode(""), StringDecoder1.decode(""),
                StringDecoder2.decode(""), StringDecoder1.decode(""),
                StringDecoder2.decode(""),
                StringDecoder1.decode(""),
                StringDecoder2.decode(""),
                StringDecoder1.decode(""),
                StringDecoder2.decode(""), StringDecoder1.decode(""),
                StringDecoder2.decode(""), StringDecoder1.decode(""), "arrowok",
                "fillok", "strokeok", "shadowok", StringDecoder2.decode(""),
                "gradientshapeok", "textpathok", "limo", StringDecoder1.decode(""),
                StringDecoder2.decode(""),
                StringDecoder1.decode(""), "textboxrect", "fitshape", "trim", "fitpath",
                "xscale", "string", "font-family", "font-size", StringDecoder2.decode(""),
                StringDecoder1.decode(""),
                StringDecoder2.decode(""),
                StringDecoder1.decode(""),
                StringDecoder2.decode(""),
                StringDecoder1.decode(""),
                StringDecoder2.decode(""),
                StringDecoder1.decode(""),
                StringDecoder2.decode(""),
                StringDecoder1.decode(""),
                StringDecoder2.decode(""),
                StringDecoder1.decode(""), "underline", "line-through", "",
                "switch", "polar", "map", "radiusrange", "xrange", "yrange", StringDecoder2.decode(""),
                StringDecoder1.decode(""), "center", "aspectratio", "verticies",
                "text", "inset", StringDecoder2.decode(""),
                StringDecoder1.decode(""),
                StringDecoder2.decode(""),
                StringDecoder1.decode(""),
                StringDecoder2.decode(""),
                StringDecoder1.decode(""),
                StringDecoder2.decode(""), StringDecoder1.decode(""),
                StringDecoder2.decode(""),
                StringDecoder1.decode(""),
                StringDecoder2.decode(""), "reverse",
                StringDecoder1.decode(""), StringDecoder2.decode(""),
                StringDecoder1.decode(""), StringDecoder2.decode(""),
                StringDecoder1.decode(""), "gap", "drop", "distance", "length", "accentbar", "textborder",
                "minusx", "minusy", "dropauto", "lengthspecified", "side", "anchorx", "anchory", "", "1", "0", "off",
                StringDecoder2.decode(""), "pict", "false");
    }

    /**
     * Everything in the class is static, so no instances are needed.
     */
    private VmlShapeParser()
    {
    }

    /**
     * Reads every sibling element under the current position and returns the last shape built, or
     * null when none of them yields a shape.
     */
    public static ShapeBase readShape(final ShapeContext context)
    {
        final PropertyReader reader = context.getReader();
        ShapeBase last = null;

        // advance moves the reader onto the first child element, and its name becomes the bound
        // for the loop below.
        reader.advance();
        final String name = reader.getName();

        // Each branch of readShapeElement hands the reader to a reading or skipping call, which is
        // what moves this loop forward; a branch that consumed nothing would make it spin.
        while (reader.isElement(name))
        {
            ShapeBase shape;
            // Only non-null results replace last, so a trailing shapetype definition or a skipped
            // element does not erase a shape read earlier.
            if ((shape = readShapeElement(context, false)) != null)
                last = shape;
        }

        return last;
    }

    /**
     * Builds one shape from the element at the reader, or returns null for elements that only
     * register data or are skipped. isInGroup travels on to applyStyleProperty, where it decides
     * whether two of the position style keys take effect.
     */
    static ShapeBase readShapeElement(final ShapeContext context, final boolean isInGroup)
    {
        ShapeBase shape = null;

        final PropertyReader reader = context.getReader();
        // The element name's lookup number selects the shape class; unknown names fall to the
        // default branch and are skipped.
        switch (attributeNames.lookup(reader.getName()))
        {
            case 5:
                // This element is handed whole to the context, and no shape is produced.
                context.readCurrentElement();
                break;
            case 7:
            {
                // The id attribute is read before readShapeData consumes the element, because
                // afterwards the reader is no longer on it.
                String id = reader.getAttribute("", null);
                ShapePropertySet properties = readShapeData(context);
                // The definition is stored in the context under that id rather than returned, so
                // shape stays null for this branch.
                context.putShape(id, properties);
                break;
            }
            case 8:
                // A group is created as a ShapeGroup so that readShapeAttributes will read its
                // child elements as nested shapes.
                shape = new ShapeGroup(context.getDocument());
                readShapeAttributes(context, shape, isInGroup);
                break;
            case 9:
            case 10:
            case 17:
                // These elements have no preset geometry; marking them Non_Primitive leaves the
                // outline to their path or type attributes.
                shape = new ShapeObject(context.getDocument());
                shape.setShapeType(ShapeType.Non_Primitive);
                readShapeAttributes(context, shape, isInGroup);
                break;
            case 11:
                // For preset outlines the shape type is fixed at construction, before any
                // attribute is read, so later checks in readShapeAttributes can test it.
                shape = new ShapeObject(context.getDocument(), ShapeType.Rectangle);
                readShapeAttributes(context, shape, isInGroup);
                break;
            case 12:
                shape = new ShapeObject(context.getDocument(), ShapeType.Round_Rectangle);
                readShapeAttributes(context, shape, isInGroup);
                break;
            case 13:
                // Creating the shape as a Line is what lets readShapeAttributes honour its from
                // and to end-point attributes.
                shape = new ShapeObject(context.getDocument(), ShapeType.Line);
                readShapeAttributes(context, shape, isInGroup);
                break;
            case 14:
                shape = new ShapeObject(context.getDocument(), ShapeType.Ellipse);
                readShapeAttributes(context, shape, isInGroup);
                break;
            case 15:
                // Image elements get a ShapeObject preset with image defaults by readImageShape.
                shape = readImageShape(context);
                break;
            case 16:
            case 18:
                // These two element kinds are skipped entirely and produce no shape.
                reader.skip();
                break;
            case 19:
                // Chart, group-shape and skip handling is delegated to ShapeBuilder with the same
                // context.
                shape = ShapeBuilder.readChartShape(context);
                break;
            case 20:
                shape = ShapeBuilder.readGroupShape(context);
                break;
            case 21:
                ShapeBuilder.skipShape(context);
                break;
            default:
                reader.skip();
                break;
        }

        return shape;
    }

    /**
     * Reads the current element into a temporary ShapeObject and returns only its property set,
     * which readShapeElement stores as a reusable definition; the temporary ShapeObject itself is
     * not returned.
     */
    public static ShapePropertySet readShapeData(final ShapeContext context)
    {
        final ShapeObject shape = new ShapeObject(context.getDocument());
        // Goes through the non-group path, so the two group-only position style keys are ignored
        // for definitions.
        readShapeInto(context, shape);
        return shape.getProperties();
    }

    /**
     * Builds the document background from child elements of the current element and installs it on
     * the document.
     */
    public static void readBackground(final ShapeContext context)
    {
        final ShapeObject shape = new ShapeObject(context.getDocument(), ShapeType.Rectangle);
        // The background is attached before any child is read, so the document has a rectangle
        // background even when no child adds a fill.
        context.getDocument().setBackground(new Background(context.getDocument(), shape));

        final PropertyReader reader = context.getReader();
        // Walks the children of the background element; only two lookup numbers are acted on and
        // other children are left to the reader's own progress.
        while (reader.isElement(StringDecoder2.decode("")))
        {
            switch (attributeNames.lookup(reader.getName()))
            {
                case 4:
                    // When the next name matches, the child's attributes are read as a fill image,
                    // meaning image bytes and a color, into the background rectangle.
                    if ("".equals(reader.peekName()))
                    {
                        readFillImage(context, shape);
                        break;
                    }
                    if ("".equals(reader.peekName()))
                        readShapeInto(context, shape);
                    break;
                case 5:
                    // Elements of this kind are handed whole to the context, as in
                    // readShapeElement.
                    context.readCurrentElement();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the background rectangle from the current element's own attributes first and its
     * child elements second, and returns it after installing it on the document.
     */
    public static ShapeObject readBackgroundShape(final ShapeContext context)
    {
        final ShapeObject shape = new ShapeObject(context.getDocument(), ShapeType.Rectangle);
        context.getDocument().setBackgroundShape(shape);

        final PropertyReader reader = context.getReader();
        // Attribute pass: one color attribute and three raw string attributes are copied onto the
        // rectangle; any other attribute is ignored.
        while (reader.hasNext())
        {
            switch (attributeNames.lookup(reader.getName()))
            {
                case 0:
                {
                    DrawingColor color;
                    // A color that parses to DrawingColor.empty() is not stored, so attribute 385
                    // stays unset for an empty or unreadable value.
                    if ((color = VmlColorParser.parse(reader.getValue())) != DrawingColor.empty())
                        shape.setShapeAttribute(385, color);
                    break;
                }
                case 1:
                    // These three values are stored as the raw strings, without parsing.
                    shape.setShapeAttribute(4147, reader.getValue());
                    break;
                case 2:
                    shape.setShapeAttribute(4148, reader.getValue());
                    break;
                case 3:
                    shape.setShapeAttribute(4149, reader.getValue());
                    break;
                default:
                    break;
            }
        }

        // Child pass: matching children are read as full shape data into the same rectangle, so
        // their attributes can overwrite the ones set above, and all other children are skipped.
        while (reader.isElement("background"))
        {
            switch (attributeNames.lookup(reader.getName()))
            {
                case 4:
                    readShapeInto(context, shape);
                    break;
                default:
                    reader.skip();
                    break;
            }
        }

        return shape;
    }

    /**
     * Reads shape data outside any group, so the group-only top and left style keys are ignored.
     */
    private static void readShapeInto(final ShapeContext context, final ShapeBase shape)
    {
        readShapeAttributes(context, shape, false);
    }

    /**
     * Core reader: an attribute pass, then resolution of references and line end points, then a
     * pass over child elements, and finally finalizeShape when the shape asks for it.
     */
    private static void readShapeAttributes(final ShapeContext context, final ShapeBase shape, final boolean isInGroup)
    {
        final PropertyReader reader = context.getReader();

        // The element name is captured before the attributes are consumed, because the child loop
        // at the end uses it to know when the element ends.
        String elementName = reader.getName();

        // Id-like attributes are held here and applied only after every attribute has been read,
        // so their effect does not depend on attribute order.
        String elementId = null;
        String shapeTypeRef = null;
        String linkedId = null;
        String templateId = null;

        // End points of a line, kept until all attributes are read so that position and size can
        // be derived from them together.
        Length[] topLeft = null;
        Length[] bottomRight = null;

        // Attribute pass; each attribute value is read once into value before the switch.
        while (reader.hasNext())
        {
            String value = reader.getValue();
            switch (attributeNames.lookup(reader.getName()))
            {
                case 25:
                    elementId = value;
                    break;
                case 26:
                    shapeTypeRef = value;
                    break;
                case 27:
                    linkedId = value;
                    break;
                case 28:
                    templateId = value;
                    break;
                case 29:
                    // The value is mapped by EnumParser.parseShapeKind before it is stored.
                    shape.setShapeAttribute(1280, EnumParser.parseShapeKind(value));
                    break;
                case 30:
                    shape.setShapeAttribute(897, value);
                    break;
                case 31:
                    // The inline style string can set position, size, rotation, z-order and
                    // wrapping; this call also decides whether the shape is inline.
                    applyShapeStyle(shape, value, context, reader, isInGroup);
                    break;
                case 33:
                    // The four border colors are parsed with VmlColorParser and stored on the
                    // matching side of the position property.
                    shape.getProperties().getPosition().getTop().setValue(VmlColorParser.parse(value));
                    break;
                case 34:
                    shape.getProperties().getPosition().getLeft().setValue(VmlColorParser.parse(value));
                    break;
                case 35:
                    shape.getProperties().getPosition().getBottom().setValue(VmlColorParser.parse(value));
                    break;
                case 36:
                    shape.getProperties().getPosition().getRight().setValue(VmlColorParser.parse(value));
                    break;
                case 37:
                    // setBooleanFromString stores a value only for a recognised true or false
                    // keyword, leaving the attribute untouched otherwise.
                    setBooleanFromString(shape, 944, value);
                    break;
                case 38:
                    setBooleanFromString(shape, 950, value);
                    break;
                case 39:
                {
                    // An empty value leaves the origin unchanged. Example: "250" gives an origin
                    // of (250, 0), and "-40,30" gives (-40, 30); parseIntList rounds each item to
                    // an int first.
                    if (StringChecks.isNotEmpty(value))
                    {
                        // Missing coordinates default to zero
                        int[] origin = parseIntList(value);
                        int originX = origin.length > 0 ? origin[0] : 0;
                        int originY = origin.length > 1 ? origin[1] : 0;
                        shape.setOrigin(new Transform2(originX, originY));
                    }
                    break;
                }
                case 40:
                {
                    CoordSize coordSize;
                    // Unlike the origin, an empty value here still sets a size. Example:
                    // "21600,21600" gives a 21600 by 21600 coordinate space, and "500" gives 500
                    // by 0.
                    if (StringChecks.isNotEmpty(value))
                    {
                        // Missing dimensions default to zero
                        int[] size = parseIntList(value);
                        int sizeX = size.length > 0 ? size[0] : 0;
                        int sizeY = size.length > 1 ? size[1] : 0;
                        coordSize = new CoordSize(sizeX, sizeY);
                    }
                    else
                        // Use default value
                        coordSize = new CoordSize(1000, 1000);
                    // The coordinate size is stored in both branches, so the attribute's presence
                    // always sets it.
                    shape.setCoordSize(coordSize);
                    break;
                }
                case 41:
                    // Each comma item becomes a numbered adjustment attribute starting at 327.
                    setAdjustments(shape, value);
                    break;
                case 42:
                    // Path text is turned into segment and point arrays by PathValue.
                    setPath(shape, value);
                    break;
                case 43:
                    // Polyline points are turned into the same two attributes that setPath writes,
                    // with a generated segment list.
                    setPolylinePoints(shape, value);
                    break;
                case 44:
                    setBooleanFromString(shape, 827, value);
                    break;
                case 45:
                case 46:
                    // Two attribute names share one target key, so whichever of them comes later
                    // in the element wins.
                    setBooleanFromString(shape, 443, value);
                    break;
                case 47:
                {
                    String color = value;

                    // Search for color in color reference dictionary
                    if (shape.getDocument().getStringMap().containsKey(color))
                        color = (String) shape.getDocument().getStringMap().get_Item(color);

                    shape.getProperties().getColor2().setValue(VmlColorParser.parse(color));
                    break;
                }
                case 48:
                    // Integer attributes use reader.getInt() instead of the string already held in
                    // value.
                    shape.setShapeAttribute(777, reader.getInt());
                    break;
                case 49:
                    shape.setShapeAttribute(778, reader.getInt());
                    break;
                case 50:
                    shape.setShapeAttribute(771, EnumParser.parseWidthMode(value));
                    break;
                case 51:
                    setBooleanFromString(shape, 508, value);
                    break;
                case 52:
                {
                    String color = value;

                    // Search for color in color reference dictionary
                    if (shape.getDocument().getStringMap().containsKey(color))
                        color = (String) shape.getDocument().getStringMap().get_Item(color);

                    shape.getProperties().getStrokeColor().setValue(VmlColorParser.parse(color));
                    break;
                }
                case 53:
                    // setQuantityAttribute stores a long only when the Length reading yields a
                    // number; otherwise the attribute is left unset.
                    setQuantityAttribute(shape, 459, value);
                    break;
                case 54:
                    setBooleanFromString(shape, 505, value);
                    break;
                case 55:
                    shape.setShapeAttribute(898, value);
                    break;
                case 56:
                    shape.setShapeAttribute(4120, value);
                    break;
                case 57:
                    shape.setShapeAttribute(909, value);
                    break;
                case 58:
                    setBooleanFromString(shape, 945, value);
                    break;
                case 59:
                    setBooleanFromString(shape, 956, value);
                    break;
                case 60:
                    setBooleanFromString(shape, 826, value);
                    break;
                case 61:
                    shape.setShapeAttribute(772, EnumParser.parseFitStyle(value));
                    break;
                case 62:
                    shape.setShapeAttribute(773, EnumParser.parseFitStyle(value));
                    break;
                case 63:
                    shape.setShapeAttribute(774, EnumParser.parseFitStyle(value));
                    break;
                case 64:
                    setBooleanFromString(shape, 948, value);
                    break;
                case 65:
                    setBooleanFromString(shape, 946, value);
                    break;
                case 66:
                    setBooleanFromString(shape, 947, value);
                    break;
                case 67:
                    // setNumericAttribute stores key 915 as a float and all other keys as ints, so
                    // this value keeps its fraction.
                    setNumericAttribute(shape, 915, value);
                    break;
                case 68:
                    shape.setShapeAttribute(916, EnumParser.parseHrAlign(value));
                    break;
                case 69:
                    // From and to are honoured only for shapes created as Line; the same
                    // attributes on other shapes are read and discarded.
                    if (shape.getShapeType() == ShapeType.Line)
                        topLeft = parseQuantities(value);
                    break;
                case 70:
                    if (shape.getShapeType() == ShapeType.Line)
                        bottomRight = parseQuantities(value);
                    break;
                case 71:
                    // Accepts a percentage or a plain number and stores it scaled by the shape's
                    // scale base.
                    setOpacity(shape, value);
                    break;
                case 72:
                {
                    GluePoint[] points;
                    // parsePointList returns null when fewer than two coordinates are found, so
                    // the attribute stays unset rather than holding an empty array.
                    if ((points = parsePointList(reader.getValue())) != null)
                        shape.setShapeAttribute(899, points);
                    break;
                }
                case 73:
                    // The text is stored as bytes produced by CodePage.getUtf8SigInstance().
                    shape.setShapeAttribute(780, CodePage.getUtf8SigInstance().encodeString(value));
                    break;
                default:
                    break;
            }
        }

        // Position and size of a line come from its end points
        if (topLeft != null)
        {
            // Each end coordinate is applied only when its Length yields a number. Example: from
            // "10,20" and to "110,70", read as 10, 20, 110 and 70, give left 10, top 20, width 100
            // and height 50.
            if (topLeft[0].hasDouble())
                shape.setLeftValue(topLeft[0].doubleValue());
            if (topLeft[1].hasDouble())
                shape.setTopValue(topLeft[1].doubleValue());
        }
        if (bottomRight != null)
        {
            // applySizeX and applySizeY run after left and top are set, because they subtract
            // those edges from the end point.
            applySizeX(bottomRight[0], shape);
            // A y end point above 2.01168E07 is replaced by a fixed Length before it is used, so
            // an out-of-range value does not become the height.
            if (bottomRight[1].doubleValue() > 2.01168E07)
                bottomRight[1] = new Length(StringDecoder2.decode(""));
            applySizeY(bottomRight[1], shape);
        }

        // A linked id wins over a template id, except on groups, where the template path is taken
        // instead.
        if (StringChecks.isNotEmpty(linkedId) && !(shape instanceof ShapeGroup))
        {
            setReferenceAttribute(shape, 4155, linkedId);
        }
        else if (StringChecks.isNotEmpty(templateId))
        {
            ShapePropertySet template;

            // Inherit attributes from the referenced shape type, if any.
            if ((template = context.getShapeTemplate(templateId)) != null && template.hasKey(4155))
                shape.setShapeAttribute(4155, template.getValue(4155));
            else
                setReferenceAttribute(shape, 4155, templateId);

            // Keys 120, 124, 125 and 828 are the ones readShapeOffsets writes, so a shape inherits
            // those flags from its template unless its own child element sets them later.
            if (template != null && template.hasKey(120))
                shape.setShapeAttribute(120, template.getValue(120));
            if (template != null && template.hasKey(124))
                shape.setShapeAttribute(124, template.getValue(124));
            if (template != null && template.hasKey(125))
                shape.setShapeAttribute(125, template.getValue(125));
            if (template != null && template.hasKey(828))
                shape.setShapeAttribute(828, template.getValue(828));
        }

        // A type reference takes precedence for key 4124; the element id then serves only as the
        // shape's name.
        if (StringChecks.isNotEmpty(shapeTypeRef))
        {
            setReferenceAttribute(shape, 4124, shapeTypeRef);
            if (StringChecks.isNotEmpty(elementId))
                shape.setName(elementId);
        }
        else
        {
            // Without a type reference, the element id fills both key 4124 and the name.
            if (StringChecks.isNotEmpty(elementId))
            {
                setReferenceAttribute(shape, 4124, elementId);
                shape.setName(elementId);
            }
        }

        if (StringChecks.isNotEmpty(elementId))
            context.linkShape(elementId, shape);

        // Child pass; it runs until the reader leaves the element whose name was captured at the
        // start.
        while (reader.isElement(elementName))
        {
            switch (attributeNames.lookup(reader.getName()))
            {
                case 5:
                    context.readCurrentElement();
                    break;
                case 42:
                    // The child's attributes set extra flags, limits and coordinate data on this
                    // shape.
                    readShapeAttributeValues(shape, reader);
                    break;
                case 45:
                    readFillProperties(shape, context);
                    break;
                case 75:
                    readAnnotationAttributes(shape, context);
                    break;
                case 76:
                    readStrokeAttributes(shape, context);
                    break;
                case 77:
                case 78:
                {
                    // Image data is applied only to non-placeholder shapes, and the cast assumes
                    // such a shape is a ShapeObject.
                    if (!shape.isPlaceholder())
                    {
                        ShapeObject imgShape = (ShapeObject) shape;
                        readImageAttributes(imgShape, context);
                        // Once image data is loaded, a Non_Primitive shape gets a fixed reference
                        // in 4155, while any other shape that already has 4155 and is not yet an
                        // Image has 4155 set to ShapeType.Image.
                        if (imgShape.hasImage() && shape.getShapeType() == ShapeType.Non_Primitive)
                            setReferenceAttribute(shape, 4155, StringDecoder1.decode(""));
                        else if (shape.hasKey(4155) && shape.getShapeType() != ShapeType.Image && imgShape.hasImage())
                            shape.setShapeAttr(4155, ShapeType.Image);
                    }
                    break;
                }
                case 79:
                    readSignatureLine(shape, reader);
                    break;
                case 80:
                    readGeometryAttributes(shape, reader);
                    break;
                case 81:
                    readThreeDAttributes(shape, reader);
                    break;
                case 82:
                    readFormulas(shape, reader);
                    break;
                case 83:
                    readTextProperties(shape, reader);
                    break;
                case 84:
                    readHandles(shape, reader);
                    break;
                case 85:
                    readShapeOffsets(shape, reader);
                    break;
                case 86:
                    // A text box child also turns a plain Rectangle into a Text_Box.
                    readTextBoxElement(context, shape);
                    break;
                case 87:
                    readShapePathAttributes(shape, reader);
                    break;
                case 88:
                    readBorderAttributes(shape, reader);
                    break;
                case 89:
                    readWrapStyle(shape, reader);
                    break;
                case 90:
                    // The presence of this child alone sets the flag; it has no attributes to
                    // read.
                    shape.setShapeAttribute(4099, true);
                    break;
                case 91:
                    // The four border children each fill the Border object stored under its own
                    // key, 4106 to 4109.
                    readBorder(shape, 4106, reader);
                    break;
                case 92:
                    readBorder(shape, 4107, reader);
                    break;
                case 93:
                    readBorder(shape, 4108, reader);
                    break;
                case 94:
                    readBorder(shape, 4109, reader);
                    break;
                default:
                {
                    // Only groups contain child shapes.
                    if (shape.getShapeType() != ShapeType.Group && !(shape instanceof ShapeGroup))
                    {
                        reader.skip();
                        break;
                    }
                    ShapeBase shapeObject;
                    if ((shapeObject = readShapeElement(context, true)) != null)
                    {
                        // A text box child is added through its TextBox object rather than the
                        // shape wrapper.
                        if (shapeObject.getShapeType() == ShapeType.Text_Box)
                        {
                            TextBox textBox = ShapeUtils.cast(shapeObject, ShapeObject.class).getTextBox();
                            shape.getChildObjects().add(textBox);
                        }
                        else if (shapeObject.getShapeType() != ShapeType.Image
                                && shapeObject.getShapeType() != ShapeType.Non_Primitive
                                && shapeObject.getShapeType() != ShapeType.Custom_Shape
                                || !ShapeUtils.cast(shapeObject, ShapeObject.class).hasImage())
                        {
                            shape.getChildObjects().add(shapeObject);
                        }
                        else
                        {
                            DocPicture picture = ShapeUtils.cast(shapeObject, ShapeObject.class).getPicture();
                            shape.getChildObjects().add(picture);
                        }
                    }
                    break;
                }
            }
        }

        // Finalisation runs last so that it sees every attribute and child read above.
        if (shape.needsFinalize())
            shape.finalizeShape();
    }

    /**
     * Reads signature-line attributes; key 1980 is set true first, so the element's presence marks
     * a signature line even if no attribute is given.
     */
    private static void readSignatureLine(final ShapeBase shape, final PropertyReader reader)
    {
        shape.setShapeAttribute(1980, true);

        while (reader.hasNext())
        {
            switch (attributeNames.lookup(reader.getName()))
            {
                case 25:
                    shape.setShapeAttribute(1921, reader.getValue());
                    break;
                case 95:
                    shape.setShapeAttribute(1927, reader.getValue());
                    break;
                case 96:
                    shape.setShapeAttribute(1981, reader.getBool());
                    break;
                case 97:
                    break;
                case 98:
                    shape.setShapeAttribute(1983, reader.getBool());
                    break;
                case 99:
                    shape.setShapeAttribute(1922, reader.getValue());
                    break;
                case 100:
                    // This attribute can turn key 1980 back off, because it is read after the
                    // default is set.
                    shape.setShapeAttribute(1980, reader.getBool());
                    break;
                case 101:
                    shape.setShapeAttribute(1926, reader.getValue());
                    break;
                case 102:
                    shape.setShapeAttribute(1982, reader.getBool());
                    break;
                case 103:
                    shape.setShapeAttribute(1928, reader.getValue());
                    break;
                case 104:
                    shape.setShapeAttribute(1923, reader.getValue());
                    break;
                case 105:
                    shape.setShapeAttribute(1924, reader.getValue());
                    break;
                case 106:
                    shape.setShapeAttribute(1925, reader.getValue());
                    break;
                default:
                    reader.skip();
                    break;
            }
        }
    }

    /**
     * Builds one handle's limits; the bounds start at Integer.MIN_VALUE and Integer.MAX_VALUE so a
     * handle with no range attribute is unbounded.
     */
    private static HandleRange readHandleRange(final PropertyReader reader)
    {
        HandleRange result = new HandleRange();

        result.minX = new CoordinateValue(Integer.MIN_VALUE);
        result.maxX = new CoordinateValue(Integer.MAX_VALUE);
        result.minY = new CoordinateValue(Integer.MIN_VALUE);
        result.maxY = new CoordinateValue(Integer.MAX_VALUE);

        while (reader.hasNext())
        {
            String value = reader.getValue();
            switch (attributeNames.lookup(reader.getName()))
            {
                case 128:
                {
                    // The position attribute holds two comma-separated tokens, each decoded by
                    // parsePathPosition.
                    final PathPositionPair positions = parsePositionPair(value);
                    result.positionX = positions.getFirst();
                    result.positionY = positions.getSecond();
                    break;
                }
                case 262:
                    result.hasFixedX = true;
                    break;
                case 263:
                {
                    // Either polar attribute writes the same polarX and polarY pair; they differ
                    // only in which flag they raise.
                    result.hasPolarX = true;
                    final GluePoint range = parseFloatPair(value);
                    result.polarX = range.getX();
                    result.polarY = range.getY();
                    break;
                }
                case 264:
                {
                    result.hasPolarY = true;
                    final GluePoint range = parseFloatPair(value);
                    result.polarX = range.getX();
                    result.polarY = range.getY();
                    break;
                }
                case 265:
                {
                    // The two numbers of the pair become the lower and upper x bounds.
                    result.hasXRange = true;
                    final GluePoint range = parseFloatPair(value);
                    result.minX = range.getX();
                    result.maxX = range.getY();
                    break;
                }
                case 266:
                {
                    result.hasYRange = true;
                    final GluePoint range = parseFloatPair(value);
                    result.minX = range.getX();
                    result.maxX = range.getY();
                    break;
                }
                case 267:
                {
                    result.hasYRange = true;
                    final GluePoint range = parseFloatPair(value);
                    // Here the two numbers become the lower and upper y bounds.
                    result.minY = range.getX();
                    result.maxY = range.getY();
                    break;
                }
                default:
                    break;
            }
        }

        return result;
    }

    /**
     * Encodes one token as a CoordinateValue whose flag tells whether the number is a reference
     * code or a literal.
     */
    private static CoordinateValue parseVmlColorPosition(final String token)
    {
        switch (attributeNames.lookup(token))
        {
            // Three keywords map to fixed codes 0, 1 and 2, all flagged as references.
            case 268:
                return new CoordinateValue(0, true);
            case 269:
                return new CoordinateValue(1, true);
            case 270:
                return new CoordinateValue(2, true);
            default:
                // A token starting with the decoded prefix has leading '@' characters trimmed and
                // 3 added, and a '#' token has 256 added. Example: "#2" gives 258 flagged, "500"
                // gives 500 unflagged, and text that is not a number gives 0 unflagged.
                if (token.startsWith(StringDecoder1.decode("")))
                    return new CoordinateValue(NumberFormatter.parseIntOrZero(StringUtils.trimStartChars(token, '@')) + 3, true);
                if (token.startsWith("#"))
                    return new CoordinateValue(NumberFormatter.parseIntOrZero(StringUtils.trimStartChars(token, '#')) + 256, true);
                return new CoordinateValue(NumberFormatter.parseIntOrZero(token), false);
        }
    }

    /**
     * Reads one entry's position, minimum and maximum through ShapeValueParser.parseHandleRef; an
     * absent attribute leaves the ShapeHandle's default for that field.
     */
    private static ShapeHandle readCoordinateEntry(final PropertyReader reader)
    {
        ShapeHandle result = new ShapeHandle();

        while (reader.hasNext())
        {
            String value = reader.getValue();
            switch (attributeNames.lookup(reader.getName()))
            {
                case 289:
                    result.position = ShapeValueParser.parseHandleRef(value);
                    break;
                case 290:
                    result.min = ShapeValueParser.parseHandleRef(value);
                    break;
                case 291:
                    result.max = ShapeValueParser.parseHandleRef(value);
                    break;
                default:
                    break;
            }
        }

        return result;
    }

    /**
     * Keys 241 and 245 are set true before the attributes are read, so the element's presence
     * turns them on unless an attribute turns them off again.
     */
    private static void readTextProperties(final ShapeBase shape, final PropertyReader reader)
    {
        shape.setShapeAttribute(241, true);
        shape.setShapeAttribute(245, true);

        while (reader.hasNext())
        {
            String value = reader.getValue();
            switch (attributeNames.lookup(reader.getName()))
            {
                case 31:
                    // The style attribute here holds font declarations, which applyFontStyle maps
                    // to text attributes.
                    applyFontStyle(shape, value);
                    break;
                case 181:
                    setBooleanFromString(shape, 241, value);
                    break;
                case 240:
                    setBooleanFromString(shape, 245, value);
                    break;
                case 241:
                    setBooleanFromString(shape, 246, value);
                    break;
                case 242:
                    setBooleanFromString(shape, 247, value);
                    break;
                case 243:
                    setBooleanFromString(shape, 249, value);
                    break;
                case 244:
                    shape.setShapeAttribute(192, value);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads path capability attributes first, then child elements, of which only one kind is acted
     * on.
     */
    private static void readShapePathAttributes(final ShapeBase shape, final PropertyReader reader)
    {
        while (reader.hasNext())
        {
            switch (attributeNames.lookup(reader.getName()))
            {
                case 280:
                    shape.setShapeAttribute(1281, reader.getInt());
                    break;
                case 281:
                    shape.setShapeAttribute(1285, reader.getInt());
                    break;
                case 282:
                    shape.setShapeAttribute(1286, reader.getInt());
                    break;
                case 283:
                    shape.setShapeAttribute(1287, reader.getInt());
                    break;
                case 284:
                    // This attribute holds a comma list, stored as rounded ints.
                    shape.setShapeAttribute(1288, parseIntList(reader.getValue()));
                    break;
                case 285:
                    setBooleanFromString(shape, 1340, reader.getValue());
                    break;
                case 286:
                    setBooleanFromString(shape, 1341, reader.getValue());
                    break;
                default:
                    break;
            }
        }

        // Children of one element kind are scanned, and only entries of lookup number 287 are read
        // as rule items.
        while (reader.isElement(StringDecoder2.decode("")))
        {
            switch (attributeNames.lookup(reader.getName()))
            {
                case 287:
                    readRuleItems(shape, reader);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads flags and coordinate data from a child element of the shape.
     */
    private static void readShapeAttributeValues(final ShapeBase shape, final PropertyReader reader)
    {
        while (reader.hasNext())
        {
            String value = reader.getValue();
            switch (attributeNames.lookup(reader.getName()))
            {
                case 228:
                    setBooleanFromString(shape, 507, value);
                    break;
                case 229:
                    setBooleanFromString(shape, 383, value);
                    break;
                case 230:
                    setBooleanFromString(shape, 380, value);
                    break;
                case 231:
                    setBooleanFromString(shape, 378, value);
                    break;
                case 232:
                    setBooleanFromString(shape, 379, value);
                    break;
                case 233:
                    setBooleanFromString(shape, 382, value);
                    break;
                case 234:
                    setBooleanFromString(shape, 381, value);
                    break;
                case 235:
                {
                    // Example: "100,200" stores 100 under 339 and 200 under 340; "100" stores 100
                    // and 0.
                    int[] limo = parseIntList(value);
                    int limoX = limo.length > 0 ? limo[0] : 0;
                    int limoY = limo.length > 1 ? limo[1] : 0;

                    shape.setShapeAttribute(339, limoX);
                    shape.setShapeAttribute(340, limoY);
                    break;
                }
                case 236:
                    // The value is mapped by EnumParser.parseMatrix before it is stored.
                    shape.setShapeAttribute(344, EnumParser.parseMatrix(value));
                    break;
                case 237:
                    setCoordinatePairs(shape, value);
                    break;
                case 238:
                    setIntArrayAttribute(shape, value);
                    break;
                case 239:
                    setClipRects(shape, value);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Converts each comma item with parseIntValue, which yields 0 for an item Length cannot read,
     * so the array always has one entry per item.
     */
    private static void setIntArrayAttribute(final ShapeBase shape, final String value)
    {
        final String[] textItems = StringUtils.splitOnChar(value, ',');
        final int[] ints = new int[textItems.length];
        for (int i = 0; i < textItems.length; i++)
            ints[i] = parseIntValue(textItems[i]);

        shape.setShapeAttribute(338, ints);
    }

    /**
     * Reads rectangles separated by ';', each made of four comma-separated coordinates.
     */
    private static void setClipRects(final ShapeBase shape, final String value)
    {
        final String[] textItems = StringUtils.splitOnChar(value, ';');
        final ShapeTextArea[] result = new ShapeTextArea[textItems.length];
        for (int i = 0; i < result.length; i++)
        {
            final String[] numberItems = StringUtils.splitOnChar(textItems[i], ',');
            ShapeTextArea rect = new ShapeTextArea();
            // A rectangle without exactly four numbers is kept as an empty ShapeTextArea, so later
            // rectangles keep their index.
            if (numberItems.length == 4)
            {
                rect.left = PathValue.parseCoordinate(numberItems[0]);
                rect.top = PathValue.parseCoordinate(numberItems[1]);
                rect.right = PathValue.parseCoordinate(numberItems[2]);
                rect.bottom = PathValue.parseCoordinate(numberItems[3]);
            }
            result[i] = rect;
        }

        shape.setShapeAttribute(343, result);
    }

    /**
     * Pairs up coordinates in order; with an odd item count the last item is dropped. Example:
     * "0,0;100,50,7" yields five items and two points, and 7 is ignored.
     */
    private static void setCoordinatePairs(final ShapeBase shape, final String values)
    {
        final String[] textItems = StringUtils.splitOnChars(values, listSeparators);
        final GluePoint[] result = new GluePoint[textItems.length / 2];
        for (int i = 0; i < (textItems.length / 2); i++)
            result[i] = new GluePoint(PathValue.parseCoordinate(textItems[2 * i]), PathValue.parseCoordinate(textItems[2 * i + 1]));

        shape.setShapeAttribute(337, result);
    }

    /**
     * Decodes a position token: three keywords and one more for AUTO give fixed kinds with value
     * 0.
     */
    private static PathPosition parsePathPosition(final String token)
    {
        switch (attributeNames.lookup(token))
        {
            case 268:
                return new PathPosition(PositionType.TOP, 0);
            case 269:
                return new PathPosition(PositionType.CENTER, 0);
            case 270:
                return new PathPosition(PositionType.BOTTOM, 0);
            case 309:
                return new PathPosition(PositionType.AUTO, 0);
            default:
                break;
        }

        // A token with the decoded prefix becomes an ANGLE after leading '@' characters are
        // trimmed, a '#' token becomes a HANDLE index, and anything else becomes a VALUE, where
        // text that is not a number becomes 0.
        if (token.startsWith(StringDecoder2.decode("")))
            return new PathPosition(PositionType.ANGLE, NumberFormatter.parseIntOrZero(StringUtils.trimStartChars(token, '@')));

        if (token.startsWith("#"))
            return new PathPosition(PositionType.HANDLE, NumberFormatter.parseIntOrZero(StringUtils.trimStartChars(token, '#')));

        return new PathPosition(PositionType.VALUE, NumberFormatter.parseIntOrZero(token));
    }

    /**
     * Takes the first two comma-separated tokens as the x and y positions; any further tokens are
     * ignored.
     */
    private static PathPositionPair parsePositionPair(final String source)
    {
        final String[] items = StringUtils.splitOnChar(source, ',');
        return new PathPositionPair(parsePathPosition(items[0]), parsePathPosition(items[1]));
    }

    /**
     * Splits the value with a regex and pairs the pieces into points; a trailing odd piece is
     * dropped.
     */
    private static GluePoint[] parsePointList(final String value)
    {
        final RegexMatchList matches = new RegexPattern(StringDecoder1.decode("")).split(value);
        String[] array = new String[matches.size()];
        for (int i = 0; i < matches.size(); i++)
            array[i] = matches.get(i).getValue();

        final GluePoint[] result = new GluePoint[array.length / 2];
        for (int i = 0; i < (array.length / 2); i++)
        {
            result[i] = new GluePoint(
                PathValue.parseCoordinate(array[2 * i]),
                PathValue.parseCoordinate(array[2 * i + 1]));
        }

        // Returns null instead of an empty array, which tells the caller not to store the
        // attribute.
        return result.length != 0 ? result : null;
    }

    /**
     * Decodes the first two comma items with parseVmlColorPosition into a GluePoint, so references
     * and literals keep their flags.
     */
    private static GluePoint parseFloatPair(final String value)
    {
        String[] items = StringUtils.splitOnChar(value, ',');
        return new GluePoint(
            parseVmlColorPosition(items[0]),
            parseVmlColorPosition(items[1]));
    }

    /**
     * Reads stops separated by ';', each written as an offset and a color separated by a space.
     */
    private static ColorStop[] parseColorStops(final String value)
    {
        final String[] items = StringUtils.splitOnChar(value, ';');
        final ColorStop[] stops = new ColorStop[items.length];
        for (int i = 0; i < items.length; i++)
        {
            String[] pair = StringUtils.splitOnChar(items[i], ' ');

            final Length offset = new Length(pair[0]);
            // One offset that is not a plain number makes the whole list null, so no partial list
            // is returned.
            if (!offset.isPlain())
                return null;

            ColorStop stop = new ColorStop();
            stop.position = offset.plainValue();
            stop.color = VmlColorParser.parse(pair[1]);

            stops[i] = stop;
        }

        return stops;
    }

    /**
     * Reads a fill child; gradientFill records whether the type attribute named a gradient, which
     * decides whether nested elements are examined afterwards.
     */
    private static void readFillProperties(final ShapeBase shape, final ShapeContext shapeContext)
    {
        boolean gradientFill = false;

        final PropertyReader reader = shapeContext.getReader();

        while (reader.hasNext())
        {
            String value = reader.getValue();
            switch (attributeNames.lookup(reader.getName()))
            {
                case 25:
                case 138:
                {
                    // The readingBinaryData flag on the ShapeReaderContext is raised only around
                    // loadBytes; the cast requires the context to be a ShapeReaderContext.
                    ShapeUtils.cast(shapeContext, ShapeReaderContext.class).readingBinaryData = true;
                    byte[] data = shapeContext.loadBytes(value);
                    ShapeUtils.cast(shapeContext, ShapeReaderContext.class).readingBinaryData = false;
                    // A failed load returning null leaves the fill image unset.
                    if (data != null)
                        shape.setShapeAttribute(4111, ImageBytes.wrap(data));
                    break;
                }
                case 28:
                {
                    // The type is always stored; only the exact values "gradient" and
                    // "gradientRadial" also enable the nested-element pass.
                    shape.setShapeAttribute(384, EnumParser.parseFillType(value));
                    if ("gradientRadial".equals(value) || "gradient".equals(value))
                        gradientFill = true;
                    break;
                }
                case 57:
                    shape.setShapeAttribute(391, value);
                    break;
                case 128:
                    // setPairLengthAttributes writes the first plain number to the first key and,
                    // when present, the second to the second key.
                    setPairLengthAttributes(shape, 410, 411, value);
                    break;
                case 139:
                    setLengthAttribute(shape, 386, value);
                    break;
                case 140:
                    shape.getProperties().getFillColor().setValue(VmlColorParser.parse(value));
                    break;
                case 141:
                    setLengthAttribute(shape, 388, value);
                    break;
                case 142:
                    shape.setShapeAttribute(405, EnumParser.parseFillFocus(value));
                    break;
                case 143:
                    setPairLengthAttributes(shape, 408, 409, value);
                    break;
                case 145:
                    setBooleanFromString(shape, 441, value);
                    break;
                case 146:
                    setBooleanFromString(shape, 442, value);
                    break;
                case 147:
                    setLengthAttribute(shape, 395, value);
                    break;
                case 148:
                    shape.setShapeAttribute(407, parseColorStops(value));
                    break;
                case 149:
                    setPairLengthAttributes(shape, 397, 398, value);
                    break;
                case 151:
                {
                    // Only the exact string "linear sigma" selects the special value; any other
                    // value stores GradientValues.SIGMA_DEFAULT.
                    if ("linear sigma".equals(value))
                        shape.setShapeAttribute(412, 1073741835);
                    else
                        shape.setShapeAttribute(412, GradientValues.SIGMA_DEFAULT);
                    break;
                }
                case 152:
                    setPercentAttribute(shape, 396, value);
                    break;
                case 153:
                    setBooleanFromString(shape, 447, value);
                    break;
                default:
                    break;
            }
        }

        // Child elements are examined only for gradient fills.
        if (!gradientFill)
            return;

        while (reader.isElement("fill"))
        {
            String fillType = reader.getAttribute("type", "");

            // A nested element's type attribute can override the fill type stored earlier with
            // RADIAL or LINEAR; other values leave it as it was.
            switch (attributeNames.lookup(fillType))
            {
                case 155:
                    shape.setShapeAttribute(384, FillType.RADIAL);
                    break;
                case 156:
                    shape.setShapeAttribute(384, FillType.LINEAR);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads two annotation attributes; 1792 is converted by ValueConverter and 1855 is a boolean
     * from a string comparison.
     */
    private static void readAnnotationAttributes(final ShapeBase shape, final ShapeContext context)
    {
        final PropertyReader reader = context.getReader();

        while (reader.hasNext())
        {
            String value = reader.getValue();
            switch (attributeNames.lookup(reader.getName()))
            {
                case 136:
                    shape.setShapeAttribute(1792, ValueConverter.convert(value));
                    break;
                case 137:
                    shape.setShapeAttribute(1855, "".equals(value));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads stroke attributes, mirroring the fill reader's color and image cases but with its own
     * keys.
     */
    private static void readStrokeAttributes(final ShapeBase props, final ShapeContext context)
    {
        final PropertyReader reader = context.getReader();

        while (reader.hasNext())
        {
            String value = reader.getValue();
            switch (attributeNames.lookup(reader.getName()))
            {
                case 0:
                    props.setShapeAttribute(448, VmlColorParser.parse(value));
                    break;
                case 25:
                case 138:
                    // Stroke image bytes are loaded without the readingBinaryData toggle and
                    // stored without a null check.
                    props.setShapeAttribute(4110, context.loadBytes(value));
                    break;
                case 57:
                    props.setShapeAttribute(454, value);
                    break;
                case 139:
                    setLengthAttribute(props, 449, value);
                    break;
                case 140:
                    props.setShapeAttribute(450, VmlColorParser.parse(value));
                    break;
                case 157:
                    // Each enumerated value is mapped through its own EnumParser method before it
                    // is stored.
                    props.setShapeAttribute(470, EnumParser.parseRotation(value));
                    break;
                case 158:
                    props.setShapeAttribute(462, EnumParser.parseCompression(value));
                    break;
                case 159:
                    props.setShapeAttribute(461, EnumParser.parseBlend(value));
                    break;
                case 160:
                    props.setShapeAttribute(471, EnumParser.parseBorderStyle(value));
                    break;
                case 161:
                    props.setShapeAttribute(464, EnumParser.parseFillStyle(value));
                    break;
                case 162:
                    props.setShapeAttribute(466, EnumParser.parseHatch(value));
                    break;
                case 163:
                    props.setShapeAttribute(467, EnumParser.parseEffect(value));
                    break;
                case 164:
                    props.setShapeAttribute(465, EnumParser.parseFillStyle(value));
                    break;
                case 165:
                    props.setShapeAttribute(468, EnumParser.parseHatch(value));
                    break;
                case 166:
                    props.setShapeAttribute(469, EnumParser.parseEffect(value));
                    break;
                case 167:
                    props.setShapeAttribute(452, EnumParser.parseInsetMode(value));
                    break;
                case 168:
                    // Stored only when the value reads as a number, as with the weight attribute
                    // of the shape itself.
                    setQuantityAttribute(props, 459, value);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads the geometry child's colors, lengths, pairs and matrix into the 512 to 575 key range.
     */
    private static void readGeometryAttributes(final ShapeBase shape, final PropertyReader reader)
    {
        while (reader.hasNext())
        {
            String value = reader.getValue();
            switch (attributeNames.lookup(reader.getName()))
            {
                case 0:
                    shape.setShapeAttribute(513, VmlColorParser.parse(value));
                    break;
                case 28:
                    shape.setShapeAttribute(512, EnumParser.parseCap(value));
                    break;
                case 139:
                    setLengthAttribute(shape, 516, value);
                    break;
                case 140:
                    shape.setShapeAttribute(514, VmlColorParser.parse(value));
                    break;
                case 143:
                    setPairLengthAttributes(shape, 528, 529, value);
                    break;
                case 181:
                    setBooleanFromString(shape, 574, value);
                    break;
                case 182:
                    // setPairAttributes stores long values, unlike the plain-number pairs stored
                    // by setPairLengthAttributes.
                    setPairAttributes(shape, 517, 518, value);
                    break;
                case 183:
                    setPairAttributes(shape, 519, 520, value);
                    break;
                case 184:
                    setMatrixAttributes(shape, value);
                    break;
                case 185:
                    setBooleanFromString(shape, 575, value);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Spreads comma items over keys 521 to 526: up to four lengths first, then up to two fixed
     * references.
     */
    private static void setMatrixAttributes(final ShapeBase shape, final String matrix)
    {
        final String[] items = StringUtils.splitOnChar(matrix, ',');

        int index = 0;
        // max is the last valid index, and each loop returns as soon as the items run out.
        // Example: "1,0,0,1" sets 521 to 524 and leaves 525 and 526 untouched, while a six-item
        // value sets all six and items past the sixth are ignored.
        final int max = items.length - 1;
        for (int i = 521; i <= 524; i++)
        {
            setLengthAttribute(shape, i, items[index++]);
            if (index > max)
                return;
        }

        for (int i = 525; i <= 526; i++)
        {
            String fixed = items[index];
            // Empty items among the last two are skipped, but they still use up their key.
            if (!"".equals(fixed))
                shape.setShapeAttribute(i, ShapeValueParser.parseFixedRef(fixed));

            if (++index > max)
                return;
        }
    }

    /**
     * Fills the Border object already stored under borderAttr; the cast expects that key to hold a
     * Border.
     */
    private static void readBorder(final ShapeBase shape, final int borderAttr, final PropertyReader reader)
    {
        final Border border = (Border) shape.getProperties().getAttribute(borderAttr);
        while (reader.hasNext())
        {
            String value = reader.getValue();
            switch (attributeNames.lookup(reader.getName()))
            {
                case 28:
                    border.setPart(2, EnumParser.parseLineStyle(value));
                    break;
                case 80:
                    border.setShadow("".equals(value));
                    break;
                case 112:
                    // The number is divided by 8 to get the line width; for example "12" gives
                    // 1.5.
                    border.setLineWidth(NumberFormatter.parseFloat(value) / 8.0F);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads the wrap child: wrapping style and which side text wraps on.
     */
    private static void readWrapStyle(final ShapeBase shape, final PropertyReader reader)
    {
        while (reader.hasNext())
        {
            String value = reader.getValue();
            switch (attributeNames.lookup(reader.getName()))
            {
                case 28:
                {
                    final TextWrappingStyle style = EnumParser.parseWrapStyle(value);
                    // An inline wrap value does not replace a wrapping style that is already
                    // present, so an explicit style from the shape's own style string survives.
                    if (shape.getProperties().containsKey(4097) && style == TextWrappingStyle.Inline)
                        break;

                    // Key 954 is the flag applyStyleProperty sets for a negative z-index, and it
                    // is cleared before the new style is stored.
                    shape.getProperties().removeKey(954);
                    shape.setShapeAttribute(4097, style);
                    break;
                }
                case 302:
                    shape.setShapeAttribute(4098, EnumParser.parseWrapSide(value));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Creates an image shape with fixed defaults, including inline wrapping under 4097, then reads
     * text-valued child elements into string attributes.
     */
    private static ShapeObject readImageShape(final ShapeContext context)
    {
        final ShapeObject shape = new ShapeObject(context.getDocument());
        shape.setShapeType(ShapeType.Image);
        shape.setShapeAttribute(959, false);
        shape.setShapeAttribute(508, false);
        shape.setShapeAttribute(4097, TextWrappingStyle.Inline);
        shape.setShapeAttribute(127, true);
        shape.setShapeAttribute(4096, EffectFlags.NONE);
        shape.setShapeAttribute(4103, "Normal");
        shape.setShapeAttribute(958, true);
        shape.setShapeAttribute(951, false);
        shape.setShapeAttribute(952, true);

        final PropertyReader reader = context.getReader();
        while (reader.isElement(StringDecoder2.decode("")))
        {
            // The element text is read before the switch, so every child is consumed whether or
            // not its name is acted on.
            String text = reader.readText();
            switch (attributeNames.lookup(reader.getName()))
            {
                case 22:
                {
                    shape.setShapeAttribute(922, text);
                    LocaleId language;
                    // The raw language text is always kept in 922, and the parsed locale is added
                    // under 920 only when it is recognised.
                    if ((language = EnumParser.parseLanguage(text)) != LocaleId.UNKNOWN)
                        shape.setShapeAttribute(920, language);
                    break;
                }
                case 23:
                    shape.setShapeAttribute(919, text);
                    break;
                case 24:
                    shape.setShapeAttribute(910, text);
                    break;
                default:
                    break;
            }
        }

        return shape;
    }

    /**
     * Reads image data attributes onto a ShapeObject, loading or resolving the image and storing
     * crop, color and brightness values.
     */
    private static void readImageAttributes(final ShapeObject shape, final ShapeContext sc)
    {
        final PropertyReader reader = sc.getReader();

        // Both presence checks run before the attribute loop, because afterwards the attributes
        // have been consumed; they govern the fallback source in the last case.
        boolean isExistVMLHeader = reader.getAttribute("", null) != null;
        boolean isExistImageSource = reader.getAttribute("src", null) != null;

        while (reader.hasNext())
        {
            String value = reader.getValue();

            switch (attributeNames.lookup(reader.getName()))
            {
                case 25:
                {
                    if ("".equals(reader.peekName()))
                        applyImageSource(sc, value, shape);
                    break;
                }
                case 55:
                    // The value is resolved through the context into an image reference before it
                    // is stored.
                    shape.setShapeAttribute(4104, sc.resolveImageRef(value));
                    break;
                case 57:
                    shape.setShapeAttribute(4103, value);
                    break;
                case 138:
                    applyImageSource(sc, value, shape);
                    break;
                case 169:
                    // Each of these lengths is stored only when the value is a plain number.
                    setLengthAttribute(shape, 256, value);
                    break;
                case 170:
                    setLengthAttribute(shape, 257, value);
                    break;
                case 171:
                    setLengthAttribute(shape, 258, value);
                    break;
                case 172:
                    setLengthAttribute(shape, 259, value);
                    break;
                case 173:
                    // The value is stored only when VmlColorParser.isColor accepts it.
                    if (VmlColorParser.isColor(value))
                        shape.setShapeAttribute(263, VmlColorParser.parse(value));
                    break;
                case 174:
                    setLengthAttribute(shape, 264, value);
                    break;
                case 175:
                    setLengthAttribute(shape, 265, value);
                    break;
                case 176:
                    setLengthAttribute(shape, 266, value);
                    break;
                case 177:
                {
                    setBooleanFromString(shape, 317, value);
                    if ("".equals(value))
                        shape.getPicture().setColor(PictureColor.Grayscale);
                    break;
                }
                case 178:
                {
                    setBooleanFromString(shape, 318, value);
                    if ("".equals(value))
                        shape.getPicture().setColor(PictureColor.Black_And_White);
                    break;
                }
                case 179:
                {
                    if (colorParser.isMatch(value))
                    {
                        final DrawingColor rgb = VmlColorParser.parse(value);
                        // Colors of model 239 are packed as 268435456 plus RGB and all others use
                        // getArgb(); for example red 255, green 0, blue 0 under model 239 gives
                        // 268435456 + 16711680 = 285147136.
                        int argb = rgb.getModel() == 239
                                ? 268435456 + ((rgb.getRed() & 0xFF) << 16) + ((rgb.getGreen() & 0xFF) << 8) + rgb.getBlue()
                                : rgb.getArgb();
                        shape.setShapeAttribute(268, argb);
                    }
                    break;
                }
                case 180:
                {
                    final DrawingColor color = VmlColorParser.parse(value);
                    // Packs the three channels into one int, so red 1, green 2, blue 3 gives 65536
                    // + 512 + 3 = 66051.
                    int rgb = ((color.getRed() & 0xFF) << 16) + ((color.getGreen() & 0xFF) << 8) + color.getBlue();
                    shape.setShapeAttribute(282, rgb);
                    break;
                }
                case 310:
                {
                    // This attribute supplies the image only when the element has neither of the
                    // source attributes checked at the top.
                    if (!isExistVMLHeader && !isExistImageSource)
                        applyImageSource(sc, value, shape);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Converts an opacity value to an integer scaled by the shape's scale base; values that are
     * neither a percentage nor a plain number leave the attribute unchanged.
     */
    private static void setOpacity(final ShapeBase shape, final String value)
    {
        double alpha;
        final Length alphaLength = new Length(value);

        if (alphaLength.isPercent())
            alpha = alphaLength.percentValue() / 100.0;
        else if (alphaLength.isPlain())
            alpha = UnitConverter.toFraction(alphaLength.plainValue());
        else
            return;

        // Negative results are raised to 0; no upper limit is applied here.
        if (alpha < 0.0)
            alpha = 0.0;

        // Rounds the fraction times getScaleBase() to an int, so 0.5 stores half the scale base.
        final int result = Rounding.roundToInt(alpha * shape.getScaleBase());
        shape.setShapeAttribute(327, result);
    }

    /**
     * Reads a background fill's image bytes and color into the target shape.
     */
    private static void readFillImage(final ShapeContext sc, final ShapeBase target)
    {
        final PropertyReader reader = sc.getReader();
        while (reader.hasNext())
        {
            String value = reader.getValue();
            switch (attributeNames.lookup(reader.getName()))
            {
                case 4:
                    target.setShapeAttribute(4111, sc.loadBytes(value));
                    break;
                case 6:
                    // A color of exactly "white" is not stored, so key 385 keeps its previous
                    // value.
                    if (!"white".equals(value))
                        target.setShapeAttribute(385, VmlColorParser.parse(value));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Collects rule entries from matching children into an array stored under 1284; children of
     * other kinds are ignored, and with no matching child an empty array is stored.
     */
    private static void readRuleItems(final ShapeBase shape, final PropertyReader reader)
    {
        ArrayList items = new ArrayList();

        while (reader.isElement(StringDecoder1.decode("")))
        {
            switch (attributeNames.lookup(reader.getName()))
            {
                case 288:
                    msArrayList.add(items, readCoordinateEntry(reader));
                    break;
                default:
                    break;
            }
        }

        final ShapeHandle[] ruleItems = (ShapeHandle[]) msArrayList.toArray(items, ShapeHandle.class);
        shape.setShapeAttribute(1284, ruleItems);
    }

    /**
     * Wraps a parsed VML color in a VmlColorValues holder.
     */
    private static VmlColorValues parseVmlColor(String vmlcolor)
    {
        VmlColorValues vmlColor = new VmlColorValues();
        vmlColor.setColor(VmlColorParser.parse(vmlcolor));
        return vmlColor;
    }

    /**
     * Stores the Length as a long only when it yields a number.
     */
    private static void setLongAttribute(final ShapeBase shape, final int key, final Length length)
    {
        if (length.hasDouble())
            shape.setShapeAttribute(key, length.longValue());
    }

    /**
     * Stores the Length only when it is a plain number, so values the Length type does not read as
     * plain are dropped.
     */
    private static void setLengthIfPresent(final ShapeBase shape, final int key, final Length length)
    {
        if (length.isPlain())
            shape.setShapeAttribute(key, length.plainValue());
    }

    /**
     * Parses text as a Length and stores it as a long when it yields a number.
     */
    private static void setQuantityAttribute(final ShapeBase shape, final int key, final String text)
    {
        setLongAttribute(shape, key, new Length(text));
    }

    /**
     * Parses text as a Length and stores it only when it is plain.
     */
    private static void setLengthAttribute(final ShapeBase shape, final int key, final String text)
    {
        setLengthIfPresent(shape, key, new Length(text));
    }

    /**
     * An empty string stores nothing; key 915 keeps a float and every other key gets
     * parseIntOrZero, so text that is not a number becomes 0.
     */
    private static void setNumericAttribute(final ShapeBase shape, final int key, final String text)
    {
        if (StringChecks.isNotEmpty(text))
        {
            if (key == 915)
            {
                shape.setShapeAttribute(key, NumberFormatter.parseFloat(text));
                return;
            }
            shape.setShapeAttribute(key, NumberFormatter.parseIntOrZero(text));
        }
    }

    /**
     * Either resolves a known image reference or loads the bytes and attaches them to the picture.
     */
    private static void applyImageSource(final ShapeContext sc, final String imageRef, final ShapeObject target)
    {
        // A reference the context already knows is stored in 4104 and nothing is loaded.
        if (sc.hasImageRef(imageRef))
        {
            target.setShapeAttr(4104, sc.resolveImageRef(imageRef));
            return;
        }

        final byte[] raw = sc.loadBytes(imageRef);
        // Empty or missing bytes leave the picture's existing data in place.
        if (raw != null && raw.length > 0)
            target.getPicture().setImageData(raw);

        // 4102 receives whatever bytes the picture holds after the load, including earlier data
        // when nothing new was loaded.
        target.setShapeAttribute(4102, target.getPicture().getImageBytes());
    }

    /** Moves the non-null entries to the front and returns them as a new array. */
    private static StyleProperty[] removeNulls(final StyleProperty[] properties)
    {
        // The compaction happens in place, so the input array changes too. Example: [a, null, b]
        // becomes [a, b, b] and the result is [a, b].
        int nonNullCount = 0;
        for (int i = 0; i < properties.length; i++)
        {
            if (properties[i] != null)
                properties[nonNullCount++] = properties[i];
        }

        final StyleProperty[] styles = new StyleProperty[nonNullCount];
        for (int i = 0; i < styles.length; i++)
            styles[i] = properties[i];

        return styles;
    }

    /**
     * Writes comma items to keys 327, 328 and onward by position; an empty string stores nothing.
     */
    private static void setAdjustments(final ShapeBase shape, final String adjString)
    {
        if (!StringChecks.isNotEmpty(adjString))
            return;

        final String[] items = StringUtils.splitOnChar(adjString, ',');
        for (int i = 0; i < items.length; i++)
        {
            final String text = items[i];
            // Empty items are skipped but still advance the index, so ",5400" sets only key 328,
            // to 5400.
            if (!"".equals(text))
                shape.setShapeAttribute(327 + i, NumberFormatter.parseIntOrZero(text));
        }
    }

    private static void setPath(final ShapeBase shape, final String pathText)
    {
        if (!StringChecks.isNotEmpty(pathText))
            return;

        // PathValue parses the text once, and its segments and points are stored under 326 and
        // 325.
        PathValue pathValues = new PathValue(pathText);
        shape.setShapeAttribute(326, pathValues.getSegments());
        shape.setShapeAttribute(325, pathValues.getPoints());
    }

    private static void setPolylinePoints(final ShapeBase shape, final String value)
    {
        if (!StringChecks.isNotEmpty(value))
            return;

        // Items are paired into points, and a trailing odd item is dropped.
        final Length[] items = parseQuantities(value);
        final GluePoint[] points = new GluePoint[items.length / 2];
        for (int i = 0; i < points.length; i++)
            points[i] = new GluePoint(items[2 * i].toCoordinate(), items[2 * i + 1].toCoordinate());

        shape.setShapeAttribute(325, points);

        // The segment list is BEGIN, then alternating LINE_TO and SEPARATOR, then END. Example:
        // "0,0,10,10,20,0" gives three points and seven segments: BEGIN, LINE_TO, SEPARATOR,
        // LINE_TO, SEPARATOR, LINE_TO, END.
        final PathSegment[] segments = new PathSegment[points.length * 2 + 1];
        segments[0] = new PathSegment(PathSegmentType.BEGIN, 0);
        for (int i = 1; i < segments.length - 1; i++)
        {
            if (StringChecks.isEven(i))
                segments[i] = new PathSegment(PathSegmentType.SEPARATOR, 0);
            else
                segments[i] = new PathSegment(PathSegmentType.LINE_TO, 1);
        }
        segments[segments.length - 1] = new PathSegment(PathSegmentType.END, 0);

        shape.setShapeAttribute(326, segments);
    }

    /**
     * The first item is always used, and the second only when present; each is stored as a long
     * only when it yields a number.
     */
    private static void setPairAttributes(final ShapeBase shape, final int attrX, final int attrY, final String value)
    {
        final Length[] items = parseQuantities(value);
        setLongAttribute(shape, attrX, items[0]);
        if (items.length > 1)
            setLongAttribute(shape, attrY, items[1]);
    }

    /**
     * Same as setPairAttributes but with up to three long values.
     */
    private static void setTripleAttributes(final ShapeBase shape, final int key1, final int key2, final int key3, final String value)
    {
        final Length[] items = parseQuantities(value);
        setLongAttribute(shape, key1, items[0]);
        if (items.length > 1)
            setLongAttribute(shape, key2, items[1]);
        if (items.length > 2)
            setLongAttribute(shape, key3, items[2]);
    }

    /**
     * Splits on commas and stores up to three numbers through setNumericAttribute, where empty
     * items are skipped.
     */
    private static void setTripleNumbers(final ShapeBase shape, final int key1, final int key2, final int key3, final String value)
    {
        final String[] items = StringUtils.splitOnChar(value, ',');
        setNumericAttribute(shape, key1, items[0]);
        if (items.length > 1)
            setNumericAttribute(shape, key2, items[1]);
        if (items.length > 2)
            setNumericAttribute(shape, key3, items[2]);
    }

    /**
     * Up to two plain-number lengths; the second key is left alone when the value has one item.
     */
    private static void setPairLengthAttributes(final ShapeBase shape, final int key1, final int key2, final String value)
    {
        final Length[] items = parseQuantities(value);
        setLengthIfPresent(shape, key1, items[0]);
        if (items.length > 1)
            setLengthIfPresent(shape, key2, items[1]);
    }

    /** Splits an attribute value that contains one or more quantity values. */
    private static Length[] parseQuantities(final String value)
    {
        // Splits on commas only; each piece, including an empty one, becomes its own Length.
        final String[] items = StringUtils.splitOnChar(value, ',');
        Length[] result = new Length[items.length];
        for (int i = 0; i < items.length; i++)
            result[i] = new Length(items[i]);
        return result;
    }

    /**
     * Splits a CSS-like style string on ';' and drops entries for which StyleProperty.parse
     * returns null.
     */
    private static StyleProperty[] parseStyleDeclarations(final String value)
    {
        final String[] items = StringUtils.splitOnChar(value, ';');
        final StyleProperty[] styles = new StyleProperty[items.length];
        for (int i = 0; i < items.length; i++)
            styles[i] = StyleProperty.parse(items[i]);
        return removeNulls(styles);
    }

    /**
     * Parses each comma item as a double and rounds it to an int, so decimal input is accepted.
     */
    private static int[] parseIntList(final String value)
    {
        final String[] items = StringUtils.splitOnChar(value, ',');
        final int[] result = new int[items.length];
        for (int i = 0; i < items.length; i++)
            result[i] = (int) MathHelper.round(NumberFormatter.parseDouble(items[i]));
        return result;
    }

    /**
     * Uses the integer reading first, then the plain reading, and 0 when neither applies.
     */
    private static int parseIntValue(final String value)
    {
        final Length length = new Length(value);
        if (length.isInteger())
            return length.integerValue();
        if (length.isPlain())
            return length.plainValue();
        return 0;
    }

    /**
     * Returns the Length's double or the caller's default when the text does not yield a number.
     */
    private static double parseDoubleOrDefault(final String value, final double defaultValue)
    {
        final Length length = new Length(value);
        if (length.hasDouble())
            return length.doubleValue();
        return defaultValue;
    }

    /**
     * Stored only when the value is a percentage; other forms leave the key unchanged.
     */
    private static void setPercentAttribute(final ShapeBase shape, final int key, final String value)
    {
        final Length length = new Length(value);
        if (length.isPercent())
            shape.setShapeAttribute(key, length.percentValue());
    }

    /**
     * Case-insensitive: a value matching trueValue sets true, one matching falseValue sets false,
     * and anything else leaves the key as it was, so "HIDDEN" against "hidden" sets true.
     */
    private static void setToggleAttribute(final ShapeBase shape, final int key, final String trueValue, final String falseValue, final String value)
    {
        if (StringUtils.equalsIgnoreCase(value, trueValue))
        {
            shape.setShapeAttribute(key, true);
            return;
        }
        if (StringUtils.equalsIgnoreCase(value, falseValue))
            shape.setShapeAttribute(key, false);
    }

    /**
     * Maps a formula argument name to a numeric code: fixed keywords map to fixed codes, and
     * prefixed tokens map to offset ranges.
     */
    private static int toPositionCode(String token)
    {
        // Lower-casing first makes keyword matching case-insensitive.
        token = token.toLowerCase();
        switch (attributeNames.lookup(token))
        {
            case 112:
                return 322;
            case 113:
                return 323;
            case 216:
                return 320;
            case 217:
                return 321;
            case 218:
                return 339;
            case 219:
                return 340;
            case 220:
                return 508;
            case 221:
                return 1271;
            case 222:
                return 1272;
            case 223:
                return 1273;
            case 224:
                return 1276;
            case 225:
                return 1277;
            case 226:
                return 1278;
            case 227:
                return 1279;
            default:
                // A prefixed token has its '@' characters trimmed and 1024 added; a '#' token has
                // 327 added, the base key setAdjustments writes to, so "#0" gives 327.
                if (token.startsWith(StringDecoder1.decode("")))
                    return NumberFormatter.parseIntOrZero(StringUtils.trimStartChars(token, '@')) + 1024;
                if (token.startsWith("#"))
                    return NumberFormatter.parseIntOrZero(StringUtils.trimStartChars(token, '#')) + 327;
                // Any other token throws, and the exception leaves parseFormula and readFormulas
                // without storing anything.
                throw new IllegalStateException(StringDecoder2.decode(""));
        }
    }

    /**
     * Parses each formula child with a non-empty attribute and stores the resulting array under
     * 342, even when it is empty; other children are skipped.
     */
    private static void readFormulas(final ShapeBase shape, final PropertyReader reader)
    {
        ArrayList items = new ArrayList();

        while (reader.isElement("formulas"))
        {
            switch (attributeNames.lookup(reader.getName()))
            {
                case 215:
                {
                    String lit = reader.getAttribute("", "");
                    if (StringChecks.isNotEmpty(lit))
                        msArrayList.add(items, parseFormula(lit));
                    break;
                }
                default:
                    reader.skip();
                    break;
            }
        }

        final ShapeFormula[] formulas = (ShapeFormula[]) msArrayList.toArray(items, ShapeFormula.class);
        shape.setShapeAttribute(342, formulas);
    }

    /**
     * Splits a formula on spaces: the first token is the operation and up to three arguments
     * follow.
     */
    private static ShapeFormula parseFormula(final String eqn)
    {
        final String[] items = StringUtils.splitOnChar(eqn, ' ');

        ShapeFormula formula = new ShapeFormula();
        formula.op = EnumParser.parseFormulaOp(items[0]);

        String item;
        // Arguments are read from the last to the first by falling through the cases, so a formula
        // with four or more tokens sets all three, and tokens past the fourth are ignored.
        switch (items.length)
        {
            case 0:
            case 1:
                break;
            default:
                item = items[3];
                if (item.startsWith(StringDecoder2.decode("")))
                {
                    formula.arg3 = 0;
                }
                else if (!NumberFormatter.isValidNumber(item))
                {
                    // Flags 0x20, 0x40 and 0x80 mark arguments 1, 2 and 3 as reference codes
                    // rather than literals.
                    formula.styleFlags |= 0x80;
                    formula.arg3 = toPositionCode(item);
                }
                else
                {
                    formula.arg3 = NumberFormatter.parseInt(item);
                }
                // fall through to case 3 to check for the third value
            case 3:
                item = items[2];
                if (!NumberFormatter.isValidNumber(item))
                {
                    formula.styleFlags |= 0x40;
                    formula.arg2 = toPositionCode(item);
                }
                else
                    formula.arg2 = NumberFormatter.parseInt(item);
                // fall through to case 2 to check for the second value
            case 2:
                // Example: "sum #0 0 10" gives arg3 10, arg2 0 and arg1 toPositionCode("#0") = 327
                // with flag 0x20.
                item = items[1];
                if (!NumberFormatter.isValidNumber(item))
                {
                    formula.styleFlags |= 0x20;
                    formula.arg1 = toPositionCode(item);
                }
                else
                    formula.arg1 = NumberFormatter.parseInt(item);
                break;
        }

        return formula;
    }

    /**
     * Reads the four flags that readShapeAttributes also copies from a template.
     */
    private static void readShapeOffsets(final ShapeBase shape, final PropertyReader reader)
    {
        while (reader.hasNext())
        {
            String value = reader.getValue();
            switch (attributeNames.lookup(reader.getName()))
            {
                case 7:
                    setBooleanFromString(shape, 828, value);
                    break;
                case 271:
                    setBooleanFromString(shape, 120, value);
                    break;
                case 272:
                    setBooleanFromString(shape, 124, value);
                    break;
                case 273:
                    setBooleanFromString(shape, 125, value);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Recognises fixed true keywords and fixed false keywords through the lookup table; any other
     * token leaves the key unchanged rather than setting false.
     */
    private static void setBooleanFromString(final ShapeBase shape, final int key, final String token)
    {
        switch (attributeNames.lookup(token))
        {
            case 181:
            case 305:
            case 306:
                shape.setShapeAttribute(key, true);
                break;
            case 215:
            case 307:
            case 308:
            case 311:
                shape.setShapeAttribute(key, false);
                break;
            default:
                break;
        }
    }

    /**
     * Reads arrow and line-style attributes of a stroke child into keys 832 to 895.
     */
    private static void readBorderAttributes(final ShapeBase shape, final PropertyReader reader)
    {
        while (reader.hasNext())
        {
            String value = reader.getValue();
            switch (attributeNames.lookup(reader.getName()))
            {
                case 28:
                    shape.setShapeAttribute(832, EnumParser.parseStyleMode(value));
                    break;
                case 147:
                    shape.setShapeAttribute(834, EnumParser.parseArrowKind(value));
                    break;
                case 181:
                    setBooleanFromString(shape, 889, value);
                    break;
                case 292:
                    setQuantityAttribute(shape, 833, value);
                    break;
                case 293:
                    shape.setShapeAttribute(835, EnumParser.parseArrowSize(value));
                    break;
                case 294:
                    setQuantityAttribute(shape, 836, value);
                    break;
                case 295:
                    setQuantityAttribute(shape, 837, value);
                    break;
                case 296:
                    setBooleanFromString(shape, 890, value);
                    break;
                case 297:
                    setBooleanFromString(shape, 891, value);
                    break;
                case 298:
                    setBooleanFromString(shape, 892, value);
                    break;
                case 299:
                    setBooleanFromString(shape, 893, value);
                    break;
                case 300:
                    setBooleanFromString(shape, 894, value);
                    break;
                case 301:
                    setBooleanFromString(shape, 895, value);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Writes the first two items as plain lengths and the third as a long.
     */
    private static void setPerspectiveOffsets(final ShapeBase shape, final String value)
    {
        final Length[] items = parseQuantities(value);
        setLengthIfPresent(shape, 710, items[0]);
        if (items.length > 1)
            setLengthIfPresent(shape, 711, items[1]);
        if (items.length > 2)
            setLongAttribute(shape, 712, items[2]);
    }

    /**
     * Reads 3-D extrusion attributes into the 640 to 767 key range.
     */
    private static void readThreeDAttributes(final ShapeBase shape, final PropertyReader reader)
    {
        while (reader.hasNext())
        {
            String value = reader.getValue();
            switch (attributeNames.lookup(reader.getName()))
            {
                case 0:
                    shape.setShapeAttribute(647, VmlColorParser.parse(value));
                    break;
                case 28:
                    // Only the value "perspective" acts, setting 765 to false; other values leave
                    // it untouched.
                    if ("perspective".equals(value))
                        shape.setShapeAttribute(765, false);
                    break;
                case 181:
                    setBooleanFromString(shape, 700, value);
                    break;
                case 186:
                    setLengthAttribute(shape, 640, value);
                    break;
                case 187:
                    setLengthAttribute(shape, 641, value);
                    break;
                case 188:
                    shape.setShapeAttribute(642, reader.getInt());
                    break;
                case 189:
                    setQuantityAttribute(shape, 643, value);
                    break;
                case 190:
                    setQuantityAttribute(shape, 644, value);
                    break;
                case 191:
                    setQuantityAttribute(shape, 645, value);
                    break;
                case 192:
                    shape.setShapeAttribute(646, EnumParser.parsePlane(value));
                    break;
                case 193:
                    setBooleanFromString(shape, 701, value);
                    break;
                case 194:
                    setBooleanFromString(shape, 703, value);
                    break;
                case 195:
                    setPairLengthAttributes(shape, 705, 704, value);
                    break;
                case 196:
                    // setTripleNumbers parses each item as an int, because none of these keys is
                    // 915.
                    setTripleNumbers(shape, 706, 707, 708, value);
                    break;
                case 197:
                    setLengthAttribute(shape, 709, value);
                    break;
                case 198:
                    setPerspectiveOffsets(shape, value);
                    break;
                case 199:
                    shape.setShapeAttribute(713, EnumParser.parseProjection(value));
                    break;
                case 200:
                    setLengthAttribute(shape, 714, value);
                    break;
                case 201:
                    setTripleAttributes(shape, 715, 716, 717, value);
                    break;
                case 202:
                    setPairLengthAttributes(shape, 718, 719, value);
                    break;
                case 203:
                    setLengthAttribute(shape, 720, value);
                    break;
                case 204:
                    setPercentAttribute(shape, 721, value);
                    break;
                case 205:
                    setLengthAttribute(shape, 722, value);
                    break;
                case 206:
                    setTripleNumbers(shape, 723, 724, 725, value);
                    break;
                case 207:
                    setLengthAttribute(shape, 726, value);
                    break;
                case 208:
                    setTripleNumbers(shape, 727, 728, 729, value);
                    break;
                case 209:
                    setLengthAttribute(shape, 730, value);
                    break;
                case 211:
                    setBooleanFromString(shape, 763, value);
                    break;
                case 212:
                    setBooleanFromString(shape, 764, value);
                    break;
                case 213:
                    setBooleanFromString(shape, 766, value);
                    break;
                case 214:
                    setBooleanFromString(shape, 767, value);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets the attribute to the id looked up from the given reference,
     * unless no id was found (Integer.MIN_VALUE).
     */
    private static void setReferenceAttribute(final ShapeBase shape, final int key, final String linkedId)
    {
        // ValueParser.lookupId returns Integer.MIN_VALUE when it finds no id, and the key is left
        // unset in that case.
        int id;
        if ((id = ValueParser.lookupId(linkedId)) != Integer.MIN_VALUE)
            shape.setShapeAttribute(key, id);
    }

    /**
     * Collects one HandleRange per handle child and stores the array under 341; other children are
     * skipped.
     */
    private static void readHandles(final ShapeBase shape, final PropertyReader reader)
    {
        ArrayList items = new ArrayList();

        while (reader.isElement("handles"))
        {
            switch (attributeNames.lookup(reader.getName()))
            {
                case 261:
                    msArrayList.add(items, readHandleRange(reader));
                    break;
                default:
                    reader.skip();
                    break;
            }
        }

        final HandleRange[] handleRanges = (HandleRange[]) msArrayList.toArray(items, HandleRange.class);
        shape.setShapeAttribute(341, handleRanges);
    }

    private static void readTextBoxElement(final ShapeContext shapeContext, final ShapeBase shape)
    {
        // Only a Rectangle is promoted; this is what the group child logic in readShapeAttributes
        // later checks for Text_Box.
        if (shape.getShapeType() == ShapeType.Rectangle)
            shape.setShapeType(ShapeType.Text_Box);

        final PropertyReader reader = shapeContext.getReader();

        while (reader.hasNext())
        {
            switch (attributeNames.lookup(reader.getName()))
            {
                case 31:
                    // The style attribute here carries text-flow and link declarations, not
                    // position.
                    applyVerticalAnchor(shapeContext, shape, reader.getValue());
                    break;
                case 274:
                    setInsetMargins(shape, reader.getValue());
                    break;
                default:
                    break;
            }
        }

        // Content children are handed to the context, which fills the shape's text.
        while (reader.isElement("textbox"))
        {
            switch (attributeNames.lookup(reader.getName()))
            {
                case 275:
                    shapeContext.readTextBoxContent(shape);
                    break;
                default:
                    reader.skip();
                    break;
            }
        }
    }

    /**
     * Parses the text-box style: flow values are collected first and applied after the loop, so
     * the order of declarations does not matter.
     */
    private static void applyVerticalAnchor(final ShapeContext shapeContext, final ShapeBase shape, final String value)
    {
        StyleProperty[] styles = parseStyleDeclarations(value);
        String mso_text_flow_alt = null;
        String mso_layout_flow_alt = null;

        for (int i = 0; i < styles.length; i++)
        {
            final String styleValue = styles[i].getValue();
            switch (attributeNames.lookup(styles[i].getName()))
            {
                case 276:
                    mso_text_flow_alt = styleValue;
                    break;
                case 277:
                    mso_layout_flow_alt = styleValue;
                    break;
                case 278:
                    setBooleanFromString(shape, 190, styleValue);
                    break;
                case 279:
                {
                    // The '#'-trimmed value is stored as a string in 142, and the untrimmed value
                    // is resolved to an id for 138 when it is not empty.
                    shape.setShapeAttribute(142, StringUtils.trimChars(styleValue, '#'));
                    if (StringChecks.isNotEmpty(styleValue))
                        setReferenceAttribute(shape, 138, styleValue);
                    break;
                }
                default:
                    break;
            }
        }

        // The direction is set only when a text flow was given; two particular layout-flow values
        // select VERTICAL or VERTICAL_ALT, and otherwise EnumParser.parseTextDirection decides.
        if (mso_text_flow_alt != null)
        {
            if ("vertical".equals(mso_text_flow_alt) && StringDecoder1.decode("").equals(mso_layout_flow_alt))
            {
                shape.setShapeAttribute(136, TextDirection.VERTICAL);
                return;
            }
            if ("vertical".equals(mso_text_flow_alt) && StringDecoder2.decode("").equals(mso_layout_flow_alt))
            {
                shape.setShapeAttribute(136, TextDirection.VERTICAL_ALT);
                return;
            }
            shape.setShapeAttribute(136, EnumParser.parseTextDirection(mso_text_flow_alt));
        }
    }

    /**
     * Writes up to four comma items as longs to keys 129 to 132 in order. Example: "72,36" sets
     * only 129 and 130.
     */
    private static void setInsetMargins(final ShapeBase shape, final String value)
    {
        final String[] items = StringUtils.splitOnChar(value, ',');
        int index = 0;
        final int max = items.length - 1;
        for (int i = 129; i <= 132; i++)
        {
            setQuantityAttribute(shape, i, items[index++]);
            if (index > max)
                return;
        }
    }

    /**
     * Maps font declarations from a text path style onto text attributes.
     */
    private static void applyFontStyle(final ShapeBase shape, final String style)
    {
        StyleProperty[] styles = parseStyleDeclarations(style);
        for (int i = 0; i < styles.length; i++)
        {
            final String value = styles[i].getValue();
            switch (attributeNames.lookup(styles[i].getName()))
            {
                case 245:
                    // Surrounding double and single quotes are trimmed from the font family.
                    shape.setShapeAttribute(197, StringUtils.trimChars(value, '"', '\''));
                    break;
                case 246:
                    // An unreadable size falls back to 36.0 before UnitConverter.toFixedPoint
                    // converts it.
                    shape.setShapeAttribute(195, UnitConverter.toFixedPoint(parseDoubleOrDefault(value, 36.0)));
                    break;
                case 247:
                    setToggleAttribute(shape, 251, "italic", "normal", value);
                    break;
                case 248:
                    setToggleAttribute(shape, 250, "bold", "normal", value);
                    break;
                case 249:
                    setToggleAttribute(shape, 254, "small-caps", "normal", value);
                    break;
                case 250:
                    // Only two decoration keywords are recognised, and each sets its own flag
                    // true; other values change nothing.
                    switch (attributeNames.lookup(value))
                    {
                        case 259:
                            shape.setShapeAttribute(252, true);
                            break;
                        case 260:
                            shape.setShapeAttribute(255, true);
                            break;
                        default:
                            break;
                    }
                    break;
                case 251:
                    setToggleAttribute(shape, 253, "auto", "normal", value);
                    break;
                case 252:
                    shape.setShapeAttribute(194, EnumParser.parseTextAlignment(value));
                    break;
                case 253:
                    setToggleAttribute(shape, 244, "tightening", StringDecoder1.decode(""), value);
                    break;
                case 254:
                    setLengthAttribute(shape, 196, value);
                    break;
                case 255:
                    setBooleanFromString(shape, 243, value);
                    break;
                case 256:
                    setBooleanFromString(shape, 240, value);
                    break;
                case 257:
                    setBooleanFromString(shape, 248, value);
                    break;
                case 258:
                    setBooleanFromString(shape, 242, value);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Applies each style declaration and decides the default wrapping: inline unless a declaration
     * reads "position:absolute".
     */
    private static void applyShapeStyle(final ShapeBase shape, final String style, final ShapeContext context,
            final PropertyReader reader, final boolean isInGroup)
    {
        StyleProperty[] styles = parseStyleDeclarations(style);
        boolean inline = true;
        for (int i = 0; i < styles.length; i++)
        {
            final String name = styles[i].getName();
            final String value = styles[i].getValue();
            if ("position".equals(name) && "absolute".equals(value))
            {
                // Absolute positioning stores ShapePropertySet.DEFAULT_WRAPPING before the
                // declaration itself is applied.
                shape.setShapeAttribute(4097, ShapePropertySet.DEFAULT_WRAPPING);
                inline = false;
            }
            applyStyleProperty(shape, name, value, context, reader, isInGroup);
        }

        // Inline is written after the loop, so for a style without absolute positioning it
        // replaces any value stored under 4097 during the loop.
        if (inline)
            shape.setShapeAttribute(4097, TextWrappingStyle.Inline);
    }

    /**
     * Applies one style declaration; unknown names are ignored.
     */
    private static void applyStyleProperty(final ShapeBase shape, final String name, final String value,
            final ShapeContext context, final PropertyReader reader, final boolean isInGroup)
    {
        // Width and height fall back to 50.25 when their value does not yield a number.
        double defaultSize = 50.25;
        switch (attributeNames.lookup(name))
        {
            case 107:
                return;
            case 108:
                // This key sets top only for group children, while lookup number 109 sets it for
                // every shape; left follows the same pattern with 110 and 111.
                if (isInGroup)
                {
                    shape.setTopValue(parseDoubleOrDefault(value, 0.0));
                    return;
                }
                break;
            case 109:
                shape.setTopValue(parseDoubleOrDefault(value, 0.0));
                return;
            case 110:
                if (isInGroup)
                {
                    shape.setLeftValue(parseDoubleOrDefault(value, 0.0));
                    return;
                }
                break;
            case 111:
                shape.setLeftValue(parseDoubleOrDefault(value, 0.0));
                return;
            case 112:
                shape.setWidthValue(parseDoubleOrDefault(value, defaultSize));
                return;
            case 113:
                shape.setHeightValue(parseDoubleOrDefault(value, defaultSize));
                return;
            case 114:
                shape.setShapeAttribute(4, parseIntValue(value));
                return;
            case 115:
                shape.setShapeAttribute(4096, EnumParser.parseFlip(value));
                return;
            case 116:
                setToggleAttribute(shape, 958, "hidden", "visible", value);
                return;
            case 117:
            {
                long zOrder;
                // A negative z-order sets key 954 and behind-text wrapping; readWrapStyle later
                // clears 954 when a wrap child supplies a style.
                if ((zOrder = NumberFormatter.parseLong(value)) < 0L)
                {
                    shape.setShapeAttribute(954, true);
                    shape.setTextWrappingStyle(TextWrappingStyle.Behind);
                }
                shape.setZOrder(zOrder);
                // Every shape with a z-order is also registered with the context so the z-orders
                // can be applied later.
                context.addZOrderShape(shape);
                return;
            }
            case 118:
                setBooleanFromString(shape, 953, value);
                return;
            case 119:
                setQuantityAttribute(shape, 900, value);
                return;
            case 120:
                setQuantityAttribute(shape, 901, value);
                return;
            case 121:
                setQuantityAttribute(shape, 902, value);
                return;
            case 122:
                setQuantityAttribute(shape, 903, value);
                return;
            case 123:
                shape.setShapeAttribute(911, StyleValueParser.parseHorizontalPosition(value));
                return;
            case 124:
                shape.setShapeAttribute(912, StyleValueParser.parseHorizontalRelative(value));
                return;
            case 125:
                shape.setShapeAttribute(913, StyleValueParser.parseVerticalPosition(value));
                return;
            case 126:
                // RelativeVerticalPosition.Text_Frame_Default is passed to the parser as the
                // fallback position.
                shape.setShapeAttribute(914, StyleValueParser.parseVerticalRelative(value, RelativeVerticalPosition.Text_Frame_Default));
                return;
            case 127:
                shape.setShapeAttribute(133, EnumParser.parseStyleAnchor(value));
                return;
            case 128:
                return;
            case 129:
                shape.setShapeAttribute(135, EnumParser.parseStyleDirection(value));
                return;
            case 130:
                shape.setShapeAttribute(1986, NumberFormatter.parseFloat(value));
                return;
            case 131:
                shape.setShapeAttribute(1987, NumberFormatter.parseFloat(value));
                return;
            case 132:
                shape.setShapeAttribute(1984, NumberFormatter.parseFloat(value));
                return;
            case 133:
                shape.setShapeAttribute(1985, NumberFormatter.parseFloat(value));
                return;
            case 134:
                shape.setShapeAttribute(1988, StyleValueParser.parseWidthRelative(value));
                return;
            case 135:
                shape.setShapeAttribute(1989, StyleValueParser.parseHeightRelative(value));
                return;
            default:
                break;
        }
    }

    /** Sets the width from the end coordinate, moving the left edge if the end lies before it. */
    private static void applySizeX(final Length to, final ShapeBase shape)
    {
        if (to.hasDouble())
        {
            double width = to.doubleValue() - shape.getLeftValue();
            if (to.doubleValue() < shape.getLeftValue())
            {
                width = shape.getLeftValue() - to.doubleValue();
                shape.setLeftValue(to.doubleValue());
            }
            shape.setWidthValue(width);
        }
    }

    /** Sets the height from the end coordinate, moving the top edge if the end lies above it. */
    private static void applySizeY(final Length to, final ShapeBase shape)
    {
        if (to.hasDouble())
        {
            double height = to.doubleValue() - shape.getTopValue();
            if (shape.getTopValue() > to.doubleValue())
            {
                height = shape.getTopValue() - to.doubleValue();
                shape.setTopValue(to.doubleValue());
            }
            shape.setHeightValue(height);
        }
    }
}
