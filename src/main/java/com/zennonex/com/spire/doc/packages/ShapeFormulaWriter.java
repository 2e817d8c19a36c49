package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;

/**
 * Generator for formulas related elements of shapes.
 *
 * The ShapeFormulaWriter class provides serialization support for shape
 * formula data during ODF package generation, converting enhanced geometry
 * formulas and handles to XML format.
 */
public class ShapeFormulaWriter
{
    private XmlElementWriter writer;

    private ShapeFormula[] formulas;
    private int[] formulaResults;

    /**
     * Formats a coordinate value for shape positioning.
     *
     * This method converts a HandleLocation reference to an appropriate
     * string representation based on the reference type and coordinate axis.
     *
     * @param shape The shape containing the geometry context.
     * @param position The handle location to format.
     * @param isX True for X coordinate, false for Y coordinate.
     * @return Formatted coordinate string (e.g., "left", "bottom", a number).
     */
    private String formatPosition(ShapeObject shape, HandleLocation position, boolean isX)
    {
        switch (position.getType()) {
            case NegativeOne:
                // Reference to the center of the shape
                return NumberFormatter.intToString(isX
                    ? shape.getX() + shape.getCoordWidth() / 2
                    : shape.getY() + shape.getCoordHeight() / 2);

            case MaxTenth:
                // Reference to the left/top edge of the shape
                return isX ? "left" : "top";
                
            case Zero:
                // Reference to the right/bottom edge of the shape
                return isX ? "right" : "bottom";

            case DecimalScale:
                // Reference to an adjustment value
                return StringUtil.format(StringTable.intern(""),
                    NumberFormatter.intToString(position.getValue()));

            case One: {
                // Reference to calculated formula result
                int formula = formulaResults[position.getValue()];
                return NumberFormatter.intToString(formula);
            }
        }

        // Regular absolute coordinate value
        return NumberFormatter.intToString(position.getValue());
    }

    /**
     * Generates and writes the draw:enhanced-path attribute for a shape.
     *
     * This method converts internal path segments and their points to
     * ODF's enhanced path format.
     *
     * @param shape The shape containing path segments.
     */
    private void writePath(ShapeObject shape)
    {
        final PathSegment[] segments = shape.getPathSegments();

        PathPoint2[] points = (PathPoint2[]) shape.getShapeAttribute(325); // the path vertices
        if (segments == null || points == null) {
            return;
        }

        String pathData = "";
        String lastCommand = "";
        String currentCommand = "";
        int pointIndex = 0;

        for (PathSegment segment : segments) {
            if (segment.getType() == PathSegmentType.CLOSE ||
                    !StringChecks.isPathCommand(
                            currentCommand = OdfNames.getCommandName(segment.getType()))) {
                continue;
            }

            int pointCount = segment.getCount();
            // The command letter is only written when it differs from the previous one
            if (!StringUtil.sameText(lastCommand, currentCommand)
                    && (!"".equals(currentCommand) && !StringPool.intern("").equals(currentCommand)
                        || !"".equals(lastCommand) && !StringTable.intern("").equals(lastCommand))) {
                pathData = StringUtil.format(
                    StringPool.intern(""), pathData, currentCommand);
            }

            // For these two segment types every third point holds angles
            for (int i = pointIndex; i < pointIndex + pointCount; i++) {
                PathPoint2 point = points[i];
                boolean isRelative =
                    (segment.getType() == PathSegmentType.CUBIC
                    || segment.getType() == PathSegmentType.QUAD)
                    && ((i - pointIndex + 1) % 3 == 0);

                pathData = StringUtil.format(
                    StringTable.intern(""), pathData,
                        formatValue(point.getX(), isRelative),
                        formatValue(point.getY(), isRelative));
            }

            pointIndex += pointCount;
            lastCommand = currentCommand;
        }

        writer.addAttribute("draw:enhanced-path", StringUtil.trim(pathData));
    }

    /**
     * Formats a pair of handle positions as a string.
     *
     * @param shape The shape containing context for formatting.
     * @param x The X coordinate handle location.
     * @param y The Y coordinate handle location.
     * @return Formatted string of both coordinates.
     */
    private String formatHandlePosition(ShapeObject shape, HandleLocation x, HandleLocation y)
    {
        return StringUtil.format(StringPool.intern(""),
            formatPosition(shape, x, true),
            formatPosition(shape, y, false));
    }

    /**
     * Writes a handle range attribute for a coordinate.
     *
     * This method writes one of the draw:handle-range-* attributes that
     * define the valid adjustment range for a shape's handle.
     *
     * @param attrName The attribute name (e.g., "draw:handle-range-x-maximum").
     * @param shape The shape containing the handle.
     * @param position The range limit coordinate value.
     * @param isX True for X coordinate, false for Y coordinate.
     */
    private void writeHandleRange(String attrName, ShapeObject shape,
        CoordinateValue position, boolean isX)
    {
        writer.addAttribute(attrName,
            formatCoordinate(shape, position, isX));
    }

    /**
     * Writes the draw:glue-points attribute containing connection points.
     *
     * Glue points define where connector lines can attach to the shape.
     * Each point is defined relative to the shape's coordinate space.
     *
     * @param connectLocs Array of PathPoint2 objects defining glue points.
     */
    private void writeGluePoints(Object connectLocs)
    {
        if (connectLocs == null) {
            return;
        }

        String result = "";
        for (PathPoint2 point : ((PathPoint2[])connectLocs)) {
            result = StringUtil.format(
                StringTable.intern(""), result,
                formatPathValue(point.getX()),
                formatPathValue(point.getY()));
        }
        writer.addAttribute("draw:glue-points", StringUtil.trimChars(result, ' '));
    }

    /**
     * Writes the svg:viewBox attribute defining the shape's coordinate system.
     *
     * The view box establishes the coordinate space for the shape's path data.
     *
     * @param shape The shape base containing width and height dimensions.
     */
    private void writeViewBox(ShapeBase shape)
    {
        writer.addAttribute("svg:viewBox",
            StringUtil.format(
                StringPool.intern(""),
                0,
                0,
                UnitConverter.toHundredthsMm(shape.getCoordWidth()),
                UnitConverter.toHundredthsMm(shape.getCoordHeight())));
    }

    /**
     * Writes all 3D extrusion attributes for shapes with depth effects.
     *
     * This method handles complex 3D rendering parameters including:
     * - Extrusion depth and skew
     * - Viewpoint and origin for 3D projection
     * - Light source configuration (two lights with direction/level)
     * - Shading mode
     * - Material properties (specularity, diffusion, metal)
     * - Color and brightness settings
     *
     * The extrusion is only written if enabled in the shape properties.
     *
     * @param shapePr The shape's property container with 3D properties.
     */
    private void writeExtrusion(ShapePropertySet shapePr)
    {
        Object value = shapePr.getProperty(700);
        if (value == null || !(boolean)value) {
            return;
        }

        int depth = 457200;
        int depthFraction = 0;

        int skew = 50;
        int skewAngle = 160 * 92160;

        int rotationAngle = 0;
        int rotationAngle2 = 0;

        int shininess = 5;
        int colorFlag = 0;
        int brightness = 19661;
        int specularity = 0;
        int diffusion = 1;

        int viewpointX = (int)(3.5f * 360000.0f);
        int viewpointY = -(int)(3.5f * 360000.0f);
        int viewpointZ = 25 * 360000;

        int originX = 32768;
        int originY = -32768;

        boolean projection = true;
        WrapType shadeMode = WrapType.BitMask;

        boolean lightFace = true;

        boolean firstLightHarsh = true;
        int firstLightLevel = 39322;
        int firstLightDirectionX = 50000;
        int firstLightDirectionY = 0;
        int firstLightDirectionZ = 10000;

        boolean secondLightHarsh = false;
        int secondLightLevel = 39322;
        int secondLightDirectionX = -50000;
        int secondLightDirectionY = 0;
        int secondLightDirectionZ = 10000;

        int centerX = 0;
        int centerY = 0;
        int centerZ = 0;
        boolean metal = false;
        boolean rotationCenter = false;

        Integer[] propertyIds = shapePr.getPropertyIds();
        for (int id : propertyIds) {
            value = shapePr.getPropertyValue(id);
            if (value == null) {
                continue;
            }

            switch (id) {
                case 645: {
                    // Depth
                    depth = (int)value;
                    break;
                }
                case 721: {
                    // Skew
                    skew = (int)value;
                    break;
                }
                case 720: {
                    // Skew angle
                    skewAngle = (int)value;
                    break;
                }
                case 704: {
                    // Second rotation angle
                    rotationAngle2 = (int)value;
                    break;
                }
                case 705: {
                    // First rotation angle
                    rotationAngle = (int)value;
                    break;
                }
                case 642: {
                    // Shininess
                    shininess = (int)value;
                    break;
                }
                case 647: {
                    // Extrusion color
                    colorFlag = 1;
                    break;
                }
                case 640: {
                    // Specularity
                    specularity = (int)value;
                    break;
                }
                case 641: {
                    // Diffusion
                    diffusion = (int)value;
                    break;
                }
                case 701: {
                    // Metal
                    metal = (boolean)value;
                    break;
                }
                case 722: {
                    // Brightness
                    brightness = (int)value;
                    break;
                }
                case 715: {
                    // Viewpoint-x
                    viewpointX = (int)value;
                    break;
                }
                case 716: {
                    // viewpoint-y
                    viewpointY = (int)value;
                    break;
                }
                case 717: {
                    // viewpoint-z
                    viewpointZ = (int)value;
                    break;
                }
                case 718: {
                    // Origin-x
                    originX = (int)value;
                    break;
                }
                case 719: {
                    // origin-y
                    originY = (int)value;
                    break;
                }
                case 765: {
                    // is projection
                    projection = (boolean)value;
                    break;
                }
                case 713: {
                    // shade mode
                    if (value instanceof ValueWrapper) {
                        value = ((ValueWrapper)value).getValue();
                    }
                    shadeMode = WrapType.fromValue((int)value);
                    break;
                }
                case 703: {
                    // light face
                    lightFace = (boolean)value;
                    break;
                }
                case 766: {
                    // first harsh
                    firstLightHarsh = (boolean)value;
                    break;
                }
                case 726: {
                    // first level
                    firstLightLevel = (int)value;
                    break;
                }
                case 723: {
                    firstLightDirectionX = (int)value;
                    break;
                }
                case 724: {
                    firstLightDirectionY = (int)value;
                    break;
                }
                case 725: {
                    firstLightDirectionZ = (int)value;
                    break;
                }
                case 767: {
                    // second harsh
                    secondLightHarsh = (boolean)value;
                    break;
                }
                case 730: {
                    // second level
                    secondLightLevel = (int)value;
                    break;
                }
                case 727: {
                    secondLightDirectionX = (int)value;
                    break;
                }
                case 728: {
                    secondLightDirectionY = (int)value;
                    break;
                }
                case 729: {
                    secondLightDirectionZ = (int)value;
                    break;
                }
                case 644: {
                    // depth fraction
                    depthFraction = (int)value;
                    break;
                }
                case 710: {
                    // center x
                    centerX = (int)value;
                    break;
                }
                case 711: {
                    // center y
                    centerY = (int)value;
                    break;
                }
                case 712: {
                    // center z
                    centerZ = (int)value;
                    break;
                }
                case 764: {
                    rotationCenter = (boolean)value;
                    break;
                }
            }
        }

        writer.addAttribute("draw:extrusion", "true");

        if ((centerX != 0 || centerY != 0 || centerZ != 0) && !rotationCenter) {
            writer.addAttribute("draw:extrusion-rotation-center",
                StringUtil.format(StringTable.intern(""),
                    UnitConverter.formatUnit(centerX),
                    UnitConverter.formatUnit(centerY),
                    UnitConverter.formatUnit(centerZ)));
        }

        writer.addAttribute("draw:extrusion-light-face", lightFace ? "" : "false");

        writer.addAttribute("draw:extrusion-first-light-harsh",
            firstLightHarsh ? "true" : "false");
        writer.addAttribute("draw:extrusion-first-light-level",
            UnitConverter.formatUnit(firstLightLevel));
        writer.addAttribute("draw:extrusion-first-light-direction",
            StringUtil.format(
                StringPool.intern(""),
                UnitConverter.formatUnit(firstLightDirectionX),
                UnitConverter.formatUnit(firstLightDirectionY),
                UnitConverter.formatUnit(firstLightDirectionZ)
            ));


        writer.addAttribute("draw:extrusion-second-light-harsh",
            secondLightHarsh ? "true" : "false");
        writer.addAttribute("draw:extrusion-second-light-level",
            UnitConverter.formatUnit(secondLightLevel));
        writer.addAttribute("draw:extrusion-second-light-direction",
            StringUtil.format(
                StringTable.intern(""),
                UnitConverter.formatUnit(secondLightDirectionX),
                UnitConverter.formatUnit(secondLightDirectionY),
                UnitConverter.formatUnit(secondLightDirectionZ)
            ));

        // draw:extrusion-origin
        if (originX != 32768 || originY != -32768) {
            writer.addAttribute("draw:extrusion-origin",
                StringUtil.format(
                    StringPool.intern(""),
                    UnitConverter.formatUnit(originX),
                    UnitConverter.formatUnit(originY)));
        }

        // draw:extrusion-viewpoint
        writer.addAttribute("draw:extrusion-viewpoint",
            StringUtil.format(
                StringTable.intern(""),
                UnitConverter.formatFixed(viewpointX),
                UnitConverter.formatFixed(viewpointY),
                UnitConverter.formatFixed(viewpointZ)
            ));

        // dr3d:shade-mode
        writer.addAttribute("dr3d:shade-mode", shadeMode == WrapType.DRAFT ? "draft" : "");

        // dr3d:projection
        writer.addAttribute("dr3d:projection", projection ? "" : "perspective");

        // draw:extrusion-rotation-angle
        if (rotationAngle != 0 || rotationAngle2 != 0) {
            writer.addAttribute("draw:extrusion-rotation-angle",
                StringUtil.format(StringPool.intern(""),
                    UnitConverter.formatUnit(rotationAngle),
                    UnitConverter.formatUnit(rotationAngle2)));
        }
        // draw:extrusion-skew
        writer.addAttribute("draw:extrusion-skew",
            StringUtil.format(StringTable.intern(""),
                NumberFormatter.intToString(skew),
                UnitConverter.formatUnit(skewAngle)));

        // draw:extrusion-depth
        if (depth != 457200 || depthFraction != 0) {
            String depthRelativeValue = depthFraction > depth
                ? "0.5"
                :NumberFormatter.formatDecimal(FixedPointMath.toPercentage(depthFraction));
            writer.addAttribute("draw:extrusion-depth",
                StringUtil.format(StringPool.intern(""),
                    UnitConverter.formatFixed(depth),
                    depthRelativeValue));
        }

        // draw:extrusion-color
        writer.addAttribute("draw:extrusion-color", (colorFlag != 0) ? "true" : "");

        // draw:extrusion-specularity
        writer.addAttribute("draw:extrusion-specularity",
            (specularity == 0) ? "" : UnitConverter.formatPercent(specularity));

        // draw:extrusion-diffusion
        writer.addAttribute("draw:extrusion-diffusion",
            (diffusion == 1) ? "" : UnitConverter.formatPercent(diffusion));

        // draw:extrusion-metal
        writer.addAttribute("draw:extrusion-metal", (metal ? "true" : ""));

        // draw:extrusion-brightness
        writer.addAttribute("draw:extrusion-brightness", UnitConverter.formatPercent(brightness));

        // draw:extrusion-shininess
        if (shininess != 5) {
            writer.addAttribute("draw:extrusion-shininess",
                StringUtil.format(StringTable.intern(""), NumberFormatter.intToString(shininess * 10)));
        }
    }

    /**
     * Writes shape-specific attributes for standard shapes.
     *
     * This method writes attributes that apply to the shape's geometry and
     * rendering, including:
     * - Shape type
     * - Text path support
     * - Modifier values (adjustment handles)
     * - View box and path data
     * - Text areas
     * - Mirror transformations
     * - 3D extrusion properties
     * - Glue points
     *
     * @param shape The shape to write.
     */
    private void writeShapeBody(ShapeObject shape)
    {
        writer.addAttribute("draw:type", StringPool.intern(""));

        Object value = shape.getShapeProperties()
            .getProperty(241);
        if (value != null && (boolean)value) {
            writer.addAttribute("draw:text-path", "true");
        }

        writeModifiers(shape);
        writeViewBox(shape);
        writePath(shape);

        writeTextAreas(shape);

        if (shape.getFlags() == EffectFlags.FLIP_H ||
                shape.getFlags() == EffectFlags.FLIP_BOTH) {
            writer.addAttribute("draw:mirror-horizontal", "true");
        }

        if (shape.getFlags() == EffectFlags.FLIP_V ||
                shape.getFlags() == EffectFlags.FLIP_BOTH) {
            writer.addAttribute("draw:mirror-vertical", "true");
        }

        writeExtrusion(shape.getShapeProperties());

        value = shape.getShapeProperties().getProperty(344);
        if (value instanceof ValueWrapper) {
            value = ((ValueWrapper)value).getValue();
        }
        if (value != null) {
            writer.addAttribute("draw:glue-point-type",
                OdfNames.getGlueName(
                    GluePointTypes.toGlue(((Number)value).intValue())));
        }
        writeGluePoints(shape.getShapeAttribute(337));
        writeGlueAngles(shape.getShapeAttribute(338));
    }

    /**
     * Computes arithmetic formula values for shape geometry.
     *
     * This method evaluates the formulas defined in the shape's
     * geometry and returns an array of calculated results. These values are
     * then used to position handles, text areas, and geometry points.
     *
     * @param shape The shape containing formula definitions.
     * @return Array of computed formula results, indexed by formula position,
     *         or null if the shape has no formulas.
     */
    public static int[] computeFormulas(ShapeObject shape)
    {
        final ShapeFormula[] formulas = shape.getFormulas();
        if (formulas == null || formulas.length == 0) {
            return null;
        }

        int[] results = new int[formulas.length];
        for (int i = 0; i < formulas.length; i++) {
            final ShapeFormula formula = formulas[i];

            int arg1 = formula.isArg1Ref()
                ? resolveFormulaValue(shape, results, formula.arg1)
                : formula.arg1;

            int arg2 = formula.isArg2Ref()
                ? resolveFormulaValue(shape, results, formula.arg2)
                : formula.arg2;

            int arg3 = formula.isArg3Ref()
                ? resolveFormulaValue(shape, results, formula.arg3)
                : formula.arg3;

            results[i] = switch (formula.op) {
                case MinValue -> // Midpoint
                    (arg1 + arg2) / 2;
                case SignBitCount -> // Cosine
                    (int)(arg1 * Math.cos(AngleMath.toRadians(arg2 / 65536f)));
                case One -> // Cangle
                    (int)(arg1 * Math.cos(Math.atan2(arg3, arg2)));
                case ScaleBits -> // min
                    Math.min(arg1, arg2);
                case TenPower -> // max
                    Math.max(arg1, arg2);
                case BitMask -> // is-positive
                    arg1 > 0 ? arg2 : arg3;
                case IntMinFlag -> // Sine
                    (int)(arg1 * Math.sin(AngleMath.toRadians(arg2 / 65536f)));
                case MaxDigits -> // Sangle
                    (int)(arg1 * Math.sin(Math.atan2(arg3, arg2)));
                case systemFontTable -> // abs()
                    Math.abs(arg1);
                case RoundingModeCode -> // Sqrt
                    (int)Math.floor(Math.sqrt(arg1));
                case Zero -> // Magnitude
                    (int)Math.sqrt(arg1 * arg1 + arg2 * arg2 + arg3 * arg3);
                case BitWidth -> // Sum with 16.16 fixed-point terms
                    arg1 + arg2 * 65536 - arg3 * 65536;
                case Sum -> // Sum
                    arg1 + arg2 - arg3;
                case ZeroCount -> // Product
                    arg3 != 0 ? (arg1 * arg2) / arg3 : arg1 * arg2;
                case MaxTenth -> // Ellipse
                    (int)(arg3 * Math.sqrt(1.0 - Math.pow((double)arg1 / arg2, 2.0)));
                case DecimalScale -> // Polar angle
                    (int)(AngleMath.toAngle(Math.atan2(arg2, arg1)) * 65536.0);
                case PrecisionLimit -> // Tangent
                    (int)(arg1 * Math.tan(AngleMath.toRadians(arg2 / 65536f)));
                default -> throw new IllegalArgumentException();
            };
        }

        return results;
    }

    /**
     * Writes a round rectangle shape.
     *
     * This method handles the special case of rounded rectangles, which
     * have a single corner radius modifier. The path is constructed
     * programmatically since rounded rectangles have a consistent geometry
     * pattern regardless of dimensions.
     *
     * @param shape The round rectangle shape.
     */
    private void writeRoundRectangle(ShapeObject shape)
    {
        XmlElementWriter w = writer;
        w.startElement(StringTable.intern(""));
        w.addAttribute("draw:type", StringPool.intern(""));

        Object modifiers = shape.getShapeProperties().getProperty(327);
        int corner = modifiers == null ? 0 : (int)modifiers;
        corner *= 46.0;

        int size = (int)(21600.0d * 46.0d);

        String pathData = StringUtil.format(
            StringTable.intern(""), corner, size - corner, size);
        w.addIntAttribute("draw:modifiers", corner);
        w.addAttribute("svg:viewBox", StringUtil.format(
            StringPool.intern(""), size));
        w.addAttribute("draw:enhanced-path", pathData);

        writeTextAreas(shape);

        w.endElement(StringTable.intern(""));
    }

    /**
     * Formats a path coordinate value.
     *
     * This is a convenience wrapper around formatValue for values that
     * are not angles.
     *
     * @param pathValue The coordinate value to format.
     * @return Formatted value string.
     */
    private String formatPathValue(CoordinateValue pathValue)
    {
        return formatValue(pathValue, false);
    }

    /**
     * Writes handle definitions for shape adjustments.
     *
     * This method writes an element for each adjustable point
     * in the shape. Handles allow users to customize shape appearance by
     * dragging control points. Each handle specifies:
     * - Position on the shape
     * - Mirror behavior for flipping
     * - Switched handles
     * - Valid adjustment range
     *
     * @param shape The shape containing handle definitions.
     */
    private void writeHandles(ShapeObject shape)
    {
        final ShapeHandle[] handles = shape.getHandles();
        if (handles == null) {
            return;
        }

        XmlElementWriter w = writer;
        for (ShapeHandle handle : handles) {
            w.startElement(StringPool.intern(""));

            writer.addAttribute("draw:handle-position",
                formatHandlePosition(shape, handle.x, handle.y));

            if (handle.mirrorHorizontal) {
                writer.addBooleanAttribute("draw:handle-mirror-horizontal",
                    handle.mirrorHorizontal);
            }

            if (handle.mirrorVertical) {
                writer.addBooleanAttribute("draw:handle-mirror-vertical",
                    handle.mirrorVertical);
            }

            if (handle.switched) {
                writer.addBooleanAttribute("draw:handle-switched",
                    handle.switched);
            }

            if (handle.hasRange) {
                if (handle.minX.getValue() != Integer.MIN_VALUE) {
                    writeHandleRange("draw:handle-range-x-minimum",
                        shape, handle.minX, true);
                }
                if (handle.maxX.getValue() != Integer.MAX_VALUE) {
                    writeHandleRange("draw:handle-range-x-maximum",
                        shape, handle.maxX, true);
                }
                if (handle.minY.getValue() != Integer.MIN_VALUE) {
                    writeHandleRange("draw:handle-range-y-minimum",
                        shape, handle.minY, false);
                }
                if (handle.maxY.getValue() != Integer.MAX_VALUE) {
                    writeHandleRange("draw:handle-range-y-maximum",
                        shape, handle.maxY, false);
                }
            }
            w.endElement(StringTable.intern(""));
        }
    }

    /**
     * Formats a coordinate value by resolving any reference.
     *
     * Unlike formatPosition, this method resolves center and formula
     * references to actual numeric values, suitable for handle ranges.
     *
     * @param shape The shape for reference resolution.
     * @param position The coordinate value to format.
     * @param isX True for X coordinate, false for Y coordinate.
     * @return Formatted coordinate string, or null if a formula reference
     *         cannot be resolved because the shape has no formulas.
     */
    private String formatCoordinate(ShapeObject shape, CoordinateValue position, boolean isX)
    {
        if (!position.isReference()) {
            return NumberFormatter.intToString(position.getValue());
        }

        switch (position.getValue()) {
            case 0:
                return isX ? "left" : "top";

            case 1:
                return isX ? "right" : "bottom";

            case 2:
                return NumberFormatter.intToString(isX
                    ? (shape.getX() + shape.getCoordWidth() / 2)
                    : (shape.getY() + shape.getCoordHeight() / 2));
        }

        if (position.getValue() >= 256) {
            return StringUtil.format(
                StringPool.intern(""),
                NumberFormatter.intToString(position.getValue() - 256));
        }

        int count = formulas == null ? 0 : formulas.length;
        if (shape.getFormulas() != null) {
            int index = position.getValue() - 3;
            if (index < count + shape.getFormulas().length) {
                return NumberFormatter.intToString(formulaResults[index]);
            }
            return NumberFormatter.intToString(position.getValue());
        }

        return null;
    }

    /**
     * Writes complete shape geometry as XML.
     *
     * This is the main entry point for shape export, delegating to the
     * appropriate writing method based on shape type.
     *
     * @param shape The shape object to write.
     */
    public void write(ShapeObject shape)
    {
        UnitConverter.setScale(1.0);
        if (UnitConverter.needsScaling(shape.getCoordWidth(), shape.getCoordHeight())) {
            UnitConverter.applyScale(shape.getCoordWidth(), shape.getCoordHeight());
        }

        formulaResults = computeFormulas(shape);

        if (shape.getShapeType() == ShapeType.Round_Rectangle) {
            writeRoundRectangle(shape);
            return;
        }
        XmlElementWriter w = writer;
        w.startElement(StringTable.intern(""));
        writeShapeBody(shape);
        writeHandles(shape);
        w.endElement(StringPool.intern(""));
    }

    /**
     * Formats a coordinate value for path data.
     *
     * This method resolves formula references. Angle values are converted
     * from 16.16 fixed point, other values are scaled to document units.
     *
     * @param pathValue The coordinate to format.
     * @param isAngle True if the value is an angle.
     * @return Formatted coordinate string.
     */
    private String formatValue(CoordinateValue pathValue, boolean isAngle)
    {
        int result = pathValue.isReference()
            ? formulaResults[pathValue.getValue()]
            : pathValue.getValue();

        if (!isAngle) {
            result = UnitConverter.toHundredthsMm(result);
        } else {
            result = result / 65536;
        }

        return NumberFormatter.intToString(result);
    }

    /**
     * Writes the draw:text-areas attribute.
     *
     * Text areas define where text content can be placed within the shape.
     *
     * @param shape The shape containing text area definitions.
     */
    private void writeTextAreas(ShapeObject shape)
    {
        String result = "";
        final ShapeTextArea[] textAreas = shape.getTextAreas();

        if (textAreas == null || textAreas.length <= 0) {
            return;
        }

        ShapeTextArea textArea = textAreas[textAreas.length == 1 ? 0 : 1];
        result = StringUtil.format(
            StringTable.intern(""),
            formatPathValue(textArea.left),
            formatPathValue(textArea.top),
            formatPathValue(textArea.right),
            formatPathValue(textArea.bottom));

            writer.addAttribute("draw:text-areas", result);
    }

    /**
     * Creates a new ShapeFormulaWriter for the specified document context.
     *
     * @param Output The document context providing the XML writer.
     */
    public ShapeFormulaWriter(DocumentContext Output)
    {
        writer = Output.getElementWriter();
        formulas = null;
    }

    /**
     * Resolves a formula value reference or special constant.
     *
     * Formula parameters can reference:
     * - Previously calculated formula results (indices 1024-1151)
     * - Shape center and size (320-323)
     * - Adjustment handle values (327-334)
     * - Special values like rotation, flipping and size (339, 340, 508, 1271-1279)
     *
     * @param shape The shape for property access.
     * @param formulaValues Array of previously computed formula values.
     * @param param The parameter code to resolve.
     * @return The resolved integer value.
     */
    private static int resolveFormulaValue(
        ShapeObject shape, int[] formulaValues, int param)
    {
        if (param >= 1024 && param <= (1024 + 127)) {
            return formulaValues[param - 1024];
        }

        return switch (param) {
            case 320 -> // Center X
                shape.getX() + (shape.getCoordWidth() / 2);
            case 321 -> // Center Y
                shape.getY() + (shape.getCoordHeight() / 2);
            case 339 -> // Connector X
                shape.getConnectX();
            case 340 -> // Connector Y
                shape.getConnectY();
            case 322 -> // Width
                shape.getCoordWidth();
            case 323 -> // Height
                shape.getCoordHeight();
            case 327 -> // Val 1
                shape.getAdjust(1);
            case 328 -> // Val 2
                shape.getAdjust(2);
            case 329 -> // Val 3
                shape.getAdjust(3);
            case 330 -> // Val 4
                shape.getAdjust(4);
            case 331 -> // Val 5
                shape.getAdjust(5);
            case 332 -> // Val 6
                shape.getAdjust(6);
            case 333 -> // Val 7
                shape.getAdjust(7);
            case 334 -> // Val 8
                shape.getAdjust(8);
            case 1271 -> // Rotation
                (int)FixedPointMath.toPercentageInt((int)shape.getRotation());
            case 1272 ->
                (int)PointConverter.toPoints(shape.getWidth());
            case 1273 ->
                (int)PointConverter.toPoints(shape.getHeight());
            case 1276 ->
                FixedPointMath.toFixed(shape.getWidth());
            case 1277 ->
                FixedPointMath.toFixed(shape.getHeight());
            case 1278 ->
                FixedPointMath.toFixed(shape.getWidth() * 0.5f);
            case 1279 ->
                FixedPointMath.toFixed(shape.getHeight() * 0.5f);
            case 508 -> // Flip back
                shape.isFlagSet() ? 1 : 0;

            default -> throw new IllegalArgumentException(
                StringUtil.format(StringPool.intern(""), param)
                    + StringTable.intern("") + "param");
        };
    }

    /**
     * Writes the draw:glue-point-leaving-directions attribute.
     *
     * Leaving directions indicate the angle at which connector lines
     * should exit each glue point.
     *
     * @param connectAngles Array of integers representing angles.
     */
    private void writeGlueAngles(Object connectAngles)
    {
        if (connectAngles == null) {
            return;
        }

        String result = "";
        for (int angle : ((int[])connectAngles)) {
            result = StringUtil.format(
                StringPool.intern(""), result,
                UnitConverter.formatUnit(angle));
        }

        writer.addAttribute("draw:glue-point-leaving-directions",
            StringUtil.trimCharSet(result, StringTable.intern("").toCharArray()));
    }

    /**
     * Writes the draw:modifiers attribute containing adjustment values.
     *
     * Modifiers are referenced by handles to adjust shape geometry.
     * The attribute contains up to 10 modifier values in hundredths of mm.
     * Missing values are taken from the defaults of the shape type.
     *
     * @param shape The shape containing modifier values.
     */
    private void writeModifiers(ShapeObject shape)
    {
        String result = "";
        for (int i = 0; i < 10; i++) {
            Object value = shape.getShapeProperties().getProperty(
                327 + i);

            if (value == null) {
                ShapePropertySet shapeProperties = ShapeDefaults.getDefaults(
                    shape.getShapeType());

                if (shapeProperties != null) {
                    value = shapeProperties.getProperty(327 + i);
                }
            }

            if (value != null) {
                int modifierValue = UnitConverter.toHundredthsMm((int)value);
                result = StringUtil.format(
                    StringPool.intern(""), result,
                    NumberFormatter.intToString(modifierValue));
            }
        }

        writer.addAttribute("draw:modifiers", StringUtil.trim(result));
    }
}
