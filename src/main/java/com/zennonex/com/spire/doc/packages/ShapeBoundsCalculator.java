package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.documents.TextWrappingStyle;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;

/**
 * Calculates bounds for shapes
 */
public class ShapeBoundsCalculator {
    
    private float minX;
    private float maxY;
    private float maxX;
    private float minY;

    /**
     * Obtains the original bound points of the shape, then rotates them around center of bounds to get the rotated bound points.
     * Returns an empty array when the shape is excluded from the bounds.
     * @param shapeState the shape state
     * @return the rotated bound points
     */
    private static PointF[] getRotatedBoundPoints(ShapeLayoutInfo shapeState) {
        PointF[] boundPoints = {};
        if (!(shapeState.getShape() instanceof ShapeObject) || !((ShapeObject) shapeState.getShape()).isBoundsExcluded()) {
            boundPoints = PointUtils.toPoints(getUnrotatedBounds(shapeState));
            applyRotation(shapeState, boundPoints);
        }
        return boundPoints;
    }

    /**
     * Gets the bound points used when the new engine is off; group shapes are combined with the canvas bounds.
     * @param shapeState the shape state
     * @param ptCanvas the canvas
     * @param fUseExtraBoundsForLine if true, includes the border into the shape bounds
     * @return the bound points
     */
    private static PointF[] getGroupBoundPoints(ShapeLayoutInfo shapeState, Canvas ptCanvas, boolean fUseExtraBoundsForLine) {
        if (shapeState.getShape().getShapeType() == ShapeType.Group) {
            Rectangle3 ptCanvasBounds = getCanvasBounds(ptCanvas);
            Rectangle3 ptShapeBounds;
            PointF[] boundPoints = PointUtils.toPoints(getUnrotatedBounds(shapeState));
            applyRotation(shapeState, boundPoints);
            // When the canvas bounds are empty, the group falls back to its unrotated bounds and
            // its rotation is ignored.
            ptShapeBounds = Rectangle3.areEqual(ptCanvasBounds, Rectangle3.getEmpty()) ? getUnrotatedBounds(shapeState) : PointUtils.combine(ptCanvasBounds, PointUtils.getBoundingRect(boundPoints));
            return PointUtils.toPoints(ptShapeBounds);
        } else {
            Rectangle3 ptShapeBounds;
            // Only direct children are checked for a nested canvas.
            if (hasNestedCanvas(ptCanvas)) {
                ptShapeBounds = getCanvasBounds(ptCanvas);
            } else {
                ptShapeBounds = getUnrotatedBounds(shapeState);
            }
            if (!fUseExtraBoundsForLine) {
                return new PointF[]{new PointF(ptShapeBounds.getLeft(), ptShapeBounds.getTop()), new PointF(ptShapeBounds.getRight(), ptShapeBounds.getTop()), new PointF(ptShapeBounds.getRight(), ptShapeBounds.getBottom()), new PointF(ptShapeBounds.getLeft(), ptShapeBounds.getBottom())};
            } else {
                ShapeBase shape = shapeState.getShape();
                float l = ptShapeBounds.getLeft();
                float t = ptShapeBounds.getTop();
                float r = ptShapeBounds.getRight();
                float b = ptShapeBounds.getBottom();
                float extraBoundT = 0f;
                float extraBoundL = 0f;
                float extraBoundR = 0f;
                float extraBoundB = 0f;
                // On this path the shape must be a ShapeObject, or the cast throws.
                ShapeOutline outline = ((ShapeObject) shape).getOutline();
                boolean hasLine = LineShapeHelper.isLine((ShapeObject) shape);
                if (outline.isVisible()) {
                    float borderWidth = (float) outline.getWeight();
                    extraBoundR = extraBoundB = extraBoundT = extraBoundL = borderWidth;
                }
                // Same scaling as in getBoundPoints, but here the border applies only when the
                // outline is visible, not when the shape is stroked.
                float marginScale = hasLine ? 1f : 0.5f;
                l = l - extraBoundL * marginScale;
                t = t - extraBoundT * marginScale;
                r = r + extraBoundR * marginScale;
                b = b + extraBoundB * marginScale;
                return new PointF[]{new PointF(l, t), new PointF(r, t), new PointF(r, b), new PointF(l, b)};
            }
        }
    }

    /**
     * Returns the unrotated bound points of the shape, optionally extended by its border.
     * @param shapeState the shape state
     * @param useExtraBounds if true, includes the border into the shape bounds
     * @return the bound points
     */
    private static PointF[] getBoundPoints(ShapeLayoutInfo shapeState, boolean useExtraBounds) {
        Rectangle3 unrotatedBounds = getUnrotatedBounds(shapeState);
        if (!useExtraBounds) {
            return new PointF[]{new PointF(unrotatedBounds.getLeft(), unrotatedBounds.getTop()), new PointF(unrotatedBounds.getRight(), unrotatedBounds.getTop()), new PointF(unrotatedBounds.getRight(), unrotatedBounds.getBottom()), new PointF(unrotatedBounds.getLeft(), unrotatedBounds.getBottom())};
        } else {
            ShapeObject shape = (ShapeObject) shapeState.getShape();
            float l = unrotatedBounds.getLeft();
            float t = unrotatedBounds.getTop();
            float r = unrotatedBounds.getRight();
            float b = unrotatedBounds.getBottom();
            float extraBoundT = 0f;
            float extraBoundL = 0f;
            float extraBoundR = 0f;
            float extraBoundB = 0f;
            ShapeOutline outline = shape.getOutline();
            boolean hasLine = LineShapeHelper.isLine(shape);
            if (shape.isStroked()) {
                float borderWidth = (float) outline.getWeight();
                // In compatibility mode, a square-wrapped stroked shape uses a fixed 0.25 border
                // instead of the outline weight.
                if (shape.getTextWrappingStyle() == TextWrappingStyle.Square && shape.getDocument().getDocumentSettings().getCompatibilityOptions().isCompatibilityMode()) {
                    borderWidth = 0.25f;
                }
                extraBoundR = extraBoundB = extraBoundT = extraBoundL = borderWidth;
            } else if (!hasLine) {
                // a shape with only one zero dimension still gets a thin extra margin
                if (unrotatedBounds.getWidth() == 0 && unrotatedBounds.getHeight() != 0 || unrotatedBounds.getWidth() != 0 && unrotatedBounds.getHeight() == 0) {
                    extraBoundR = extraBoundB = extraBoundT = extraBoundL = 0.75f;
                }
            }
            // Lines grow by the full border on each side, other shapes by half: a 2 pt border adds
            // 2 per side to a line and 1 per side otherwise.
            float marginScale = hasLine ? 1f : 0.5f;
            l = l - extraBoundL * marginScale;
            t = t - extraBoundT * marginScale;
            r = r + extraBoundR * marginScale;
            b = b + extraBoundB * marginScale;
            return new PointF[]{new PointF(l, t), new PointF(r, t), new PointF(r, b), new PointF(l, b)};
        }
    }

    /**
     * Calculates bounds for a given shape state
     * @param shapeState the shape state
     * @param ptCanvas the canvas
     * @param fUseExtraBoundsForLine true if the border is included into the bounds
     * @return the bounds
     */
    private Rectangle3 calculateBounds(ShapeLayoutInfo shapeState, Canvas ptCanvas, boolean fUseExtraBoundsForLine) {
        PointF[] boundPoints = shapeState.getShape().getDocument().getUseNewEngine() ? getShapeBoundPoints(shapeState, ptCanvas, fUseExtraBoundsForLine) : getGroupBoundPoints(shapeState, ptCanvas, fUseExtraBoundsForLine);
        if (shapeState.getShape().getShapeType() != ShapeType.Group && !(shapeState.getShape().getDocument().getUseNewEngine() && isBoundsIgnored(shapeState.getShape()))) {
            // Group points, and points from the canvas path, were already rotated and then reduced
            // to an axis-aligned box, so they are not rotated here.
            applyRotation(shapeState, boundPoints);
        }
        // Rotation must come before the extents are taken, so the result is the axis-aligned box
        // around the rotated corners.
        updateExtents(boundPoints);
        // The extent fields are overwritten on every call; width and height are max minus min.
        return new Rectangle3(minX, minY, maxX - minX, maxY - minY);
    }

    private static boolean isBoundsIgnored(ShapeBase shape) {
        // Shapes that are groups, canvases, inside a group or canvas, or that have a border take
        // their bounds from the canvas combined with the rotated shape.
        return shape.getShapeType() == ShapeType.Group || shape.isCanvas() || shape.isInGroup() || hasOutline(shape) || shape.isInCanvas();
    }

    /**
     * Computes the extents of the given bound points
     * @param arBoundPoints the four bound points
     */
    private void updateExtents(PointF[] arBoundPoints) {
        PointF point;

        // Extents start from the first point, so the else-if branches cannot miss a maximum.
        // Exactly four points are read, and a shorter array throws.
        minX = arBoundPoints[0].getX();
        minY = arBoundPoints[0].getY();
        maxX = minX;
        maxY = minY;
        for (int i = 0; i < 4; i++) {
            point = arBoundPoints[i];
            if (point.getX() < minX) {
                minX = point.getX();
            } else if (point.getX() > maxX) {
                maxX = point.getX();
            }
            if (point.getY() < minY) {
                minY = point.getY();
            } else if (point.getY() > maxY) {
                maxY = point.getY();
            }
        }
    }

    /**
     * Specifies whether the shape has border.
     * @param shapeBase the shape to check
     * @return true if the shape has border
     */
    private static boolean hasOutline(ShapeBase shapeBase) {
        ShapeObject shape = (ShapeObject) shapeBase;
        if (shape == null)
            return false;
        // A stroke counts as a border only when its line style is actually drawn.
        return shape.hasImageBorder() || shape.hasTextBoxBorder() || (shape.isStroked() && LineStyleHelper.isDrawn(shape.getOutline().getLineStyle()));
    }

    /**
     * Calculates bounds for a specific shape state.
     * @param shapeState the shape state
     * @param ptCanvas the canvas
     * @param fUseExtraBoundsForLine true if the border is included into the bounds
     * @return Bounds
     */
    public static Rectangle3 getBounds(ShapeLayoutInfo shapeState, Canvas ptCanvas, boolean fUseExtraBoundsForLine) {
        // A new instance per call keeps the extent fields from being shared between calls.
        ShapeBoundsCalculator b = new ShapeBoundsCalculator();
        return b.calculateBounds(shapeState, ptCanvas, fUseExtraBoundsForLine);
    }

    /**
     * gets the canvas bounds, limited to a maximum width and height
     * @param ptCanvas the canvas
     * @return the canvas bounds
     */
    private static Rectangle3 getCanvasBounds(Canvas ptCanvas) {
        CanvasBoundsCalculator c = new CanvasBoundsCalculator();
        Rectangle3 ptCanvasBounds = c.calculate(ptCanvas);
        // Width and height are capped at 1584 each, independently, while X and Y stay put: a 2000
        // x 500 canvas at (10, 20) becomes 1584 x 500 at (10, 20).
        final int MAXSIZE = 1584;
        if (ptCanvasBounds.getWidth() > MAXSIZE || ptCanvasBounds.getHeight() > MAXSIZE) {
            float fMaxWidth = ptCanvasBounds.getWidth() > MAXSIZE ? MAXSIZE : ptCanvasBounds.getWidth();
            float fMaxHeight = ptCanvasBounds.getHeight() > MAXSIZE ? MAXSIZE : ptCanvasBounds.getHeight();
            ptCanvasBounds = new Rectangle3(ptCanvasBounds.getX(), ptCanvasBounds.getY(), fMaxWidth, fMaxHeight);
        }
        return ptCanvasBounds;
    }

    private static PointF[] getShapeBoundPoints(ShapeLayoutInfo shapeState, Canvas ptCanvas, boolean fUseExtraBoundsForLine) {
        PointF[] boundPoints;
        if (isBoundsIgnored(shapeState.getShape())) {
            boundPoints = getCanvasBoundPoints(shapeState, ptCanvas);
        } else {
            boundPoints = getBoundPoints(shapeState, fUseExtraBoundsForLine);
        }
        return boundPoints;
    }

    private static void applyRotation(ShapeLayoutInfo shapeState, PointF[] boundPoints) {
        AffineTransform2 rotateMatrix = new AffineTransform2();
        double angle = shapeState.getShape().getRotation();
        PointF leftTop = boundPoints[0];
        // Points 0 and 2 must be opposite corners (left-top and right-bottom), so the order
        // left-top, right-top, right-bottom, left-bottom is required. Corners (0, 0) and (100, 50)
        // rotate around (50, 25).
        PointF rightBottom = boundPoints[2];
        if (angle != 0) {
            PointF centerPoint = new PointF(leftTop.getX() + (rightBottom.getX() - leftTop.getX()) * 0.5f, leftTop.getY() + (rightBottom.getY() - leftTop.getY()) * 0.5f);
            rotateMatrix.rotateAroundPoint((float) angle, centerPoint);
        }
        // With a zero angle the transform stays identity and the points are left unchanged.
        rotateMatrix.transformPoints(boundPoints);
    }

    public static Rectangle3 getBoundsWithBorder(ShapeLayoutInfo shapeState, Canvas ptCanvas) {
        return getBounds(shapeState, ptCanvas, true);
    }

    /// hasNestedCanvas returns true if the canvas has any child canvas.
    private static boolean hasNestedCanvas(Canvas ptCanvas) {
        for (Object child : (Iterable<?>) ptCanvas.getChildObjects()) {
            if (child instanceof Canvas) {
                return true;
            }
        }
        return false;
    }

    private static Rectangle3 getUnrotatedBounds(ShapeLayoutInfo shapeState) {
        float width;
        float height;
        // An empty layout size falls back to the shape's own size. Otherwise the layout size is
        // fitted by the shape. Either way the rectangle sits at the origin.
        if (shapeState.getSize().isEmpty()) {
            SizeF size = shapeState.getShape().getSize();
            width = size.getWidth();
            height = size.getHeight();
        } else {
            Rectangle3 bounds = shapeState.getShape().fitToBounds(new Rectangle3(0, 0, shapeState.getSize().getWidth(), shapeState.getSize().getHeight()));
            width = bounds.getWidth();
            height = bounds.getHeight();
        }
        return new Rectangle3(0, 0, width, height);
    }

    private static PointF[] getCanvasBoundPoints(ShapeLayoutInfo shapeState, Canvas ptCanvas) {
        Rectangle3 ptShapeBounds;
        Rectangle3 ptCanvasBounds = getCanvasBounds(ptCanvas);
        if (null != ptCanvas.getTransform()) {
            // Shifts the canvas bounds by the negative of the canvas transform's translation
            // before they are combined with the shape bounds, which always start at (0, 0).
            AffineTransform2 mtxOffset = new AffineTransform2(1, 0, 0, 1, -ptCanvas.getTransform().getTranslateX(), -ptCanvas.getTransform().getTranslateY());
            ptCanvasBounds = mtxOffset.transformRect(ptCanvasBounds);
        }
        PointF[] rotatedBoundPoints = getRotatedBoundPoints(shapeState);
        // An empty array means the shape is excluded from the bounds, so the canvas bounds are
        // used alone.
        if (rotatedBoundPoints.length != 0) {
            // These points are not rotated again, so without canvas bounds a shape other than a group
            // falls back to the box of its rotated bounds.
            ptShapeBounds = Rectangle3.areEqual(ptCanvasBounds, Rectangle3.Zero) ? (shapeState.getShape().getShapeType() == ShapeType.Group ? getUnrotatedBounds(shapeState) : PointUtils.getBoundingRect(rotatedBoundPoints))
                    : PointUtils.combine(ptCanvasBounds, PointUtils.getBoundingRect(rotatedBoundPoints));
        } else {
            ptShapeBounds = ptCanvasBounds;
        }
        return PointUtils.toPoints(ptShapeBounds);
    }

    /**
     * Decodes the specified string.
     * @param strEncoded the string to decode
     * @return the decoded string
     */
    public static String decodeString(String strEncoded) {
        final int rotation = ((3 ^ 5) << 4);
        int len = strEncoded.length();
        char[] decodedChars = new char[len];
        final int keys = ((2 ^ 5) << 3) ^ 4;
        // The string is walked from its last character back to its first, and each output
        // character stays at its input position. The two keys alternate counting from the end, so
        // the last character always uses key. An empty input returns an empty string.
        int addi = len - 1;
        int index = addi;
        final int key = ((4 << 3) ^ (3 ^ 5));
        while (index >= 0) {
            decodedChars[addi--] = (char) (strEncoded.charAt(index--) ^ key);
            if (index < 0)
                break;
            decodedChars[addi--] = (char) (strEncoded.charAt(index--) ^ keys);
        }
        return new String(decodedChars);
    }
}
