/*
 * Records drawing calls as a sequence of commands written to a CommandStream rather than painting
 * pixels. The many overloads convert their float, point or rectangle arguments, mostly by
 * truncating to int, and forward to a few private emitters. Each emitter writes a stroke or shape
 * command, then a numbered push, the geometry command and the matching pop. Fills wrap that
 * sequence in background color commands and then select a solid fill. The clip is kept locally as
 * a list of rectangles, combined with rectangle subtraction and recorded as one region. Scale and
 * translation are both recorded and mirrored in an AffineTransform, so resetTransform can work out
 * the inverse steps.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.image.BufferedImage;

public class RecordingGraphics extends Graphics
{
    /**
     * Unit that source rectangles are converted into before image commands are built. The
     * constructor sets it to 2, and setInterpolationMode refuses 0.
     */
    private int interpolationMode;
    /**
     * Background color remembered by setBackground. resetBackground puts it back to white, and
     * selectBackgroundFill records a solid fill of whatever it holds.
     */
    private Color color;
    /**
     * Current clip as a list of rectangles, taken together as the visible area. It starts as the
     * full stream bounds and each clip-setting method rewrites it.
     */
    private List<BoundsRect> clipRects;
    /**
     * Mirrors the scale and translation commands written so far, so resetTransform can compute the
     * steps that undo them.
     */
    private AffineTransform transform;
    /**
     * Index for the next PushCommand. beginState writes it and then increments it; endState
     * decrements it and writes the result, so a matched pair records the same index.
     */
    private int stateCounter;
    private LineStroke stroke;
    private StrokeShape brush;
    /**
     * Last mode accepted by setClipInt, always 0 or 1.
     */
    private int antialias = 0;
    /**
     * Index pushed right after the most recent clip change and recorded in its SelectStateCommand;
     * it is -1 until a clip method runs.
     */
    private int lastState;
    private FontStyle font;
    /**
     * Destination for every command built here. Its width, height and render scales also feed the
     * initial clip, clear and the scale getters.
     */
    private CommandStream commands;

    @Override
    public SizeF measureStringFitted(String text, FontStyle fontStyle, SizeF layoutArea, FontOptions format,
            int[] charactersFitted, int[] linesFilled)
    {
        throw new NotSupportedException(ErrorMessages.getMessage(""));
    }

    @Override
    public void enumerateMetafileAtPoint(CommandStream stream, PointF point, SinkCallback callback)
    {
    }

    @Override
    public void drawLinesInt(LineStroke lineStroke, IntPoint[] points)
    {
        // Converts the integer points to AWT points and records them as one open polyline;
        // drawPolylineWithPoints rejects fewer than two points.
        drawPolylineWithPoints(new StrokeCommand(lineStroke), pointsFromInt(points));
    }

    @Override
    public void transformPointsF(int destSpace, int srcSpace, PointF[] points)
    {
        throw new NotSupportedException(ExceptionMessages.getMessage(""));
    }

    /**
     * Shared by drawEllipse and fillEllipseOp. It records the stroke command, then the bounding
     * box as a RectCommand inside a push/pop pair, so both ellipse paths produce the same
     * RectCommand sequence.
     */
    private void emitRect(StrokeCommand command, int x, int y, int width, int height)
    {
        commands.write(command);
        beginState();
        commands.write(new RectCommand(new Rectangle(x, y, width, height)));
        endState();
    }

    @Override
    public void excludeClip(ClipRegion region)
    {
        throw new NotSupportedException(ErrorMessages.getMessage(""));
    }

    @Override
    public void drawBeziersInt(LineStroke lineStroke, IntPoint[] points)
    {
        // The Béziers are built into a path and routed through drawPath, which writes nothing at
        // all if the path does not flatten.
        GlyphPath path = new GlyphPath();
        path.addBeziersInt(points);
        drawPath(lineStroke, path);
    }

    @Override
    public boolean supportsFastPath()
    {
        return false;
    }

    @Override
    public int getTextContrast()
    {
        throw new NotSupportedException(ExceptionMessages.getMessage(""));
    }

    @Override
    public void drawLinesF(LineStroke lineStroke, PointF[] points)
    {
        // Float points are truncated toward zero before the polyline is recorded, so 2.9 becomes
        // 2.
        drawPolylineWithPoints(new StrokeCommand(lineStroke), toPoints(points));
    }

    @Override
    public int getTextRenderingHint()
    {
        throw new NotSupportedException(ErrorMessages.getMessage(""));
    }

    @Override
    public void drawRectangleF(LineStroke lineStroke, float x, float y, float width, float height)
    {
        // Each value is truncated to int: a rectangle at 10.8 with width 5.9 is recorded at 10
        // with width 5.
        drawRectangle(lineStroke, (int) x, (int) y, (int) width, (int) height);
    }

    @Override
    public void drawCubic(LineStroke lineStroke, float x1, float y1, float x2, float y2, float x3, float y3, float x4,
            float y4)
    {
        GlyphPath path = new GlyphPath();
        path.addCubic(x1, y1, x2, y2, x3, y3, x4, y4);
        drawPath(lineStroke, path);
    }

    @Override
    public void drawImageRect(RasterImage image, BoundsRect destRect, BoundsRect srcRect, int unit)
    {
        // Both bounds rectangles are turned into float rectangles, so drawRasterRegion applies its
        // shared unit conversion and clamping.
        drawRasterRegion(image, Rectangle3.fromBounds(destRect), Rectangle3.fromBounds(srcRect), unit);
    }

    @Override
    public IntPoint getRenderingOrigin()
    {
        throw new NotSupportedException(ExceptionMessages.getMessage(""));
    }

    @Override
    public void dispose()
    {
    }

    @Override
    public boolean tryInvert() throws NoninvertibleTransformException
    {
        return false;
    }

    @Override
    public void drawLine(LineStroke lineStroke, float x1, float y1, float x2, float y2)
    {
        drawLineInt(lineStroke, (int) x1, (int) y1, (int) x2, (int) y2);
    }

    @Override
    public void drawClosedCurveF(LineStroke lineStroke, PointF[] points, float tension, int fillMode)
    {
        // The fill mode is given to the path constructor, and drawPath then strokes the path's
        // outline.
        GlyphPath path = new GlyphPath(fillMode);
        path.addClosedCurve(points, tension);
        drawPath(lineStroke, path);
    }

    @Override
    public void enumerateMetafileRects(CommandStream stream, BoundsRect destRect, BoundsRect srcRect, int unit,
            SinkCallback callback)
    {
    }

    @Override
    public void setClipRegion(ClipRegion region, int combineMode)
    {
        throw new NotSupportedException(ErrorMessages.getMessage(""));
    }

    @Override
    public void fillEllipseF(StrokeShape shape, float x, float y, float width, float height)
    {
        // Truncates the bounds to int before the fill sequence records them.
        fillEllipse(shape, (int) x, (int) y, (int) width, (int) height);
    }

    @Override
    public void enumerateMetafileAtIntPoint(CommandStream stream, IntPoint point, SinkCallback callback)
    {
    }

    @Override
    public void drawRasterRegion(RasterImage image, Rectangle3 destRect, Rectangle3 srcRect, int unit)
    {
        // Starts from the caller's source rectangle and converts it only when the caller's unit
        // differs from the stored interpolationMode.
        Rectangle3 scaled = srcRect;

        if (unit != getInterpolationMode()) {
            scaled = new Rectangle3(FontMath.interpolate(unit, getInterpolationMode(), srcRect.getX()),
                    FontMath.interpolate(unit, getInterpolationMode(), srcRect.getY()),
                    FontMath.interpolate(unit, getInterpolationMode(), srcRect.getWidth()),
                    FontMath.interpolate(unit, getInterpolationMode(), srcRect.getHeight()));
        }

        // These are rounded rather than truncated, unlike most coordinates in this class: 12.5
        // becomes 13.
        int srcX = Math.round(scaled.getX());
        int srcY = Math.round(scaled.getY());
        int srcW = Math.round(scaled.getWidth());
        int srcH = Math.round(scaled.getHeight());

        // Clamps the source so it ends at the image's right edge. For a 100-pixel-wide image with
        // srcX 80 and srcW 40, the sum 120 exceeds 100, so srcW becomes 20.
        int tmp = srcX + srcW;
        if (tmp > image.getWidth()) {
            srcW = (image.getWidth() - srcX);
        }
        // Same clamp against the bottom edge, using the already rounded srcY.
        tmp = srcY + srcH;
        if (tmp > image.getHeight()) {
            srcH = (image.getHeight() - srcY);
        }
        // The source rectangle is addressed from the bottom of the image.
        int flippedY = image.getHeight() - (srcY + srcH);
        // The native source is cast to BufferedImage, so a RasterImage backed by another type
        // fails here with a ClassCastException. The destination is truncated to int, while the
        // source was rounded.
        ImageCommand imageCommand = new ImageCommand(new ImageWrap((BufferedImage) image.getSource().getNative(), true, null),
                new Rectangle(srcX, flippedY, srcW, srcH),
                new Rectangle((int) destRect.getX(), (int) destRect.getY(), (int) destRect.getWidth(),
                (int) destRect.getHeight()));
        commands.write(imageCommand);
    }

    /**
     * Returns, as a new list, the area of rects that is left after removing cut. A rect that does
     * not meet cut is kept whole. One that does is replaced by the cells of a three-by-three grid
     * around the overlap, leaving out the centre cell. For a source spanning 0 to 100 on both axes
     * and a cut spanning 25 to 75, all eight cells survive: four 25-by-25 corners and four edge
     * strips of 50 by 25 or 25 by 50.
     */
    private List<BoundsRect> subtractRect(BoundsRect cut, List<BoundsRect> rects)
    {
        List<BoundsRect> list = new List<>();
        for (BoundsRect source : rects) {
            BoundsRect overlap = source.Clone();
            overlap.intersect(cut);
            // An empty overlap means cut misses this rect, so it falls through and is kept as it
            // is.
            if (!overlap.isEmpty()) {
                // Split what is left of the source around the overlap into up to eight pieces.
                BoundsRect[] pieces = new BoundsRect[8];
                pieces[0] = new BoundsRect(source.getLeft(), source.getTop(),
                        overlap.getLeft() - source.getLeft(), overlap.getTop() - source.getTop());
                pieces[1] = new BoundsRect(overlap.getLeft(), source.getTop(), overlap.getWidth(),
                        overlap.getTop() - source.getTop());
                pieces[2] = new BoundsRect(overlap.getRight(), source.getTop(),
                        source.getRight() - overlap.getRight(), overlap.getTop() - source.getTop());
                pieces[3] = new BoundsRect(source.getLeft(), overlap.getTop(),
                        overlap.getLeft() - source.getLeft(), overlap.getHeight());
                pieces[4] = new BoundsRect(overlap.getRight(), overlap.getTop(),
                        source.getRight() - overlap.getRight(), overlap.getHeight());
                pieces[5] = new BoundsRect(source.getLeft(), overlap.getBottom(),
                        overlap.getLeft() - source.getLeft(), source.getBottom() - overlap.getBottom());
                pieces[6] = new BoundsRect(overlap.getLeft(), overlap.getBottom(), overlap.getWidth(),
                        source.getBottom() - overlap.getBottom());
                pieces[7] = new BoundsRect(overlap.getRight(), overlap.getBottom(),
                        source.getRight() - overlap.getRight(), source.getBottom() - overlap.getBottom());
                // Cells with zero or negative width or height are dropped. If cut covers the whole
                // left side, for example, the three left-column cells have width zero and vanish.
                for (int i = 0; i < pieces.length; i++) {
                    if (pieces[i].getWidth() > 0 && pieces[i].getHeight() > 0) {
                        addClipRect(list, pieces[i]);
                    }
                }
                // Skips the whole-source add below, because the pieces already replace it.
                continue;
            }
            addClipRect(list, source);
        }
        return list;
    }

    @Override
    public void drawImageAt(RasterImage image, int x, int y, int width, int height)
    {
        // The source rectangle is the whole image, given in the stored unit, so drawRasterRegion
        // does no unit conversion for this call.
        drawImageRect(image, new BoundsRect(x, y, width, height), new BoundsRect(0, 0, image.getWidth(), image.getHeight()),
                getInterpolationMode());
    }

    private Rectangle3 scaleRect(Rectangle3 rect, int from, int to)
    {
        // Converts each of the four components on its own from unit from to unit to.
        return new Rectangle3(FontMath.interpolate(from, to, rect.getX()), FontMath.interpolate(from, to, rect.getY()),
                FontMath.interpolate(from, to, rect.getWidth()), FontMath.interpolate(from, to, rect.getHeight()));
    }

    @Override
    public void drawArcRectF(LineStroke lineStroke, Rectangle3 rect, float startAngle, float sweepAngle)
    {
        drawArcF(lineStroke, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    @Override
    public void intersectClip(ClipRegion region)
    {
        throw new NotSupportedException(ExceptionMessages.getMessage(""));
    }

    @Override
    public void enumerateMetafilePointsInRect(CommandStream stream, PointF[] points, Rectangle3 srcRect, int unit,
            SinkCallback callback)
    {
    }

    @Override
    public void fillClosedCurveInt(StrokeShape shape, IntPoint[] points)
    {
        // Passes fill mode 0, which reaches the tension overload with 0.5.
        fillClosedCurveIntMode(shape, points, 0);
    }

    @Override
    public void drawPath(LineStroke lineStroke, GlyphPath path)
    {
        // Every path-based stroke ends here: the stroke command is followed by the flattened point
        // list that emitPath writes.
        emitPath(new StrokeCommand(lineStroke), path);
    }

    @Override
    public void fillEllipseBounds(StrokeShape shape, BoundsRect rect)
    {
        fillEllipse(shape, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    private Rectangle[] toRectangles(Rectangle3[] rects)
    {
        Rectangle[] rectangles = new Rectangle[rects.length];
        for (int i = 0; i < rects.length; i++) {
            // The float fields are truncated toward zero.
            rectangles[i] = new Rectangle((int) rects[i].getX(), (int) rects[i].getY(), (int) rects[i].getWidth(),
                    (int) rects[i].getHeight());
        }
        return rectangles;
    }

    @Override
    public void setSmoothingMode(int mode)
    {
    }

    @Override
    public void drawEllipseRectF(LineStroke lineStroke, Rectangle3 rect)
    {
        drawEllipseF(lineStroke, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void setClipPath(GlyphPath path)
    {
        throw new NotSupportedException(ErrorMessages.getMessage(""));
    }

    @Override
    public void fillPieF(StrokeShape shape, float x, float y, float width, float height, float startAngle,
            float sweepAngle)
    {
        // ShapeOp.wrap turns the brush into the command whose back color and stroke drive the fill
        // sequence.
        fillPieOp(ShapeOp.wrap(shape), x, y, width, height, startAngle, sweepAngle);
    }

    /**
     * Takes the stream that all later commands are written to. Starts with an identity transform,
     * unit 2, state counter 0, no recorded clip state and a white background color.
     */
    public RecordingGraphics(CommandStream arg0)
    {
        transform = new AffineTransform();
        interpolationMode = 2;
        clipRects = new List<>();
        stateCounter = 0;
        lastState = -1;
        color = Color.WHITE;
        commands = arg0;
        // The initial clip covers the whole stream, so points inside the stream bounds test as
        // visible before any clip call.
        clipRects.add(new BoundsRect(0, 0, arg0.getWidth(), arg0.getHeight()));
    }

    @Override
    public SizeF measureStringWidth(String text, FontStyle fontStyle, int width)
    {
        throw new NotSupportedException(ExceptionMessages.getMessage(""));
    }

    @Override
    public GraphicsContainer beginContainerF(Rectangle3 destRect, Rectangle3 srcRect, int unit)
    {
        return null;
    }

    @Override
    public void drawCurveInt(LineStroke lineStroke, IntPoint[] points)
    {
        // Tension 0.5, as in every other curve overload here that takes no explicit tension.
        drawCurveIntTension(lineStroke, points, 0.5F);
    }

    @Override
    public void fillPolygonF(StrokeShape shape, PointF[] points)
    {
        // Polygon points are truncated to int before the fill sequence records them.
        fillPolygonOp(ShapeOp.wrap(shape), toPoints(points));
    }

    @Override
    public GraphicsState save()
    {
        return null;
    }

    /**
     * Records a closed point list as a PolyCommand inside a push/pop pair after the given stroke
     * command. Polygon outlines and polygon fills both use it.
     */
    private void emitPoints(StrokeCommand command, Point[] points)
    {
        commands.write(command);
        beginState();
        commands.write(new PolyCommand(points));
        endState();
    }

    @Override
    public void translateTransform(float x, float y)
    {
        // Passes order 0, which translateTransformOrder records and applies.
        translateTransformOrder(x, y, 0);
    }

    @Override
    public int getPixelOffsetMode()
    {
        throw new NotSupportedException(ErrorMessages.getMessage(""));
    }

    @Override
    public int getInterpolationMode()
    {
        return interpolationMode;
    }

    @Override
    public void drawImagePointsF(RasterImage image, PointF[] points)
    {
        throw new NotImplementedException();
    }

    @Override
    public void setTextRenderingHint(int hint)
    {
        throw new NotSupportedException(ExceptionMessages.getMessage(""));
    }

    private Point[] pointsFromInt(IntPoint[] source)
    {
        // Each point is converted on its own through IntPoint.toPoint; an empty array gives an
        // empty array.
        Point[] points = new Point[source.length];
        for (int i = 0; i < source.length; i++) {
            points[i] = IntPoint.toPoint(source[i]);
        }
        return points;
    }

    @Override
    public int getSmoothingMode()
    {
        return 0;
    }

    @Override
    public void drawCurveF(LineStroke lineStroke, PointF[] points)
    {
        drawCurveTension(lineStroke, points, 0.5F);
    }

    private void endState()
    {
        // Pre-decrement: after a push of index 3 the counter is 4, and this writes PopCommand(3)
        // and leaves the counter at 3.
        commands.write(new PopCommand(--stateCounter));
    }

    @Override
    public void enumerateMetafileAtIntPoints(CommandStream stream, IntPoint[] points, SinkCallback callback)
    {
    }

    @Override
    public void setCompositingQuality(int quality)
    {
        throw new NotSupportedException(ErrorMessages.getMessage(""));
    }

    private void emitPath(StrokeCommand command, GlyphPath path)
    {
        // Flattening runs on the result of deepClone, and the points are read from that result.
        GlyphPath flattened = (GlyphPath) path.deepClone();
        // If tryFlatten, called with null and 25.0, returns false, nothing is written, not even
        // the stroke command, so the call leaves no trace in the stream.
        if (flattened.getPathData().tryFlatten(null, 25.0F)) {
            commands.write(command);
            beginState();
            PointF[] pathPoints = flattened.getPathPoints();
            Point[] points = new Point[pathPoints.length];
            for (int i = 0; i < pathPoints.length; i++) {
                // The flattened float points are truncated to int.
                points[i] = new Point((int) pathPoints[i].getX(), (int) pathPoints[i].getY());
            }
            commands.write(new PathPointsCommand(points));
            endState();
        }
    }

    @Override
    public void enumerateMetafileIntPointRect(CommandStream stream, IntPoint point, BoundsRect srcRect, int unit,
            SinkCallback callback)
    {
    }

    @Override
    public void drawImagePartInt(RasterImage image, int x, int y, BoundsRect srcRect, int unit)
    {
        // Wraps the bounds source as a float rectangle for drawImagePart.
        drawImagePart(image, x, y, Rectangle3.fromBounds(srcRect), unit);
    }

    @Override
    public void drawBezierInt(LineStroke lineStroke, IntPoint p1, IntPoint p2, IntPoint p3, IntPoint p4)
    {
        GlyphPath path = new GlyphPath();
        path.addBezierInt(p1, p2, p3, p4);
        drawPath(lineStroke, path);
    }

    /**
     * Records a pie as its bounding rectangle plus the two arc endpoints from arcEndpoints, inside
     * a push/pop pair after the stroke command. The rectangle is truncated to int, while the
     * endpoints are computed from the unrounded floats.
     */
    private void emitPie(StrokeCommand command, float x, float y, float width, float height, float startAngle,
            float sweepAngle)
    {
        commands.write(command);
        beginState();
        Rectangle rectangle = new Rectangle((int) x, (int) y, (int) width, (int) height);
        Point[] points = arcEndpoints(x, y, width, height, startAngle, sweepAngle);
        commands.write(new PieCommand(rectangle, points[0], points[1]));
        endState();
    }

    @Override
    public void fillClosedCurveMode(StrokeShape shape, PointF[] points, int fillMode)
    {
        fillClosedCurveTension(shape, points, fillMode, 0.5F);
    }

    @Override
    public SizeF measureStringLayout(String text, FontStyle fontStyle, SizeF layoutArea, FontOptions format)
    {
        throw new NotSupportedException(ExceptionMessages.getMessage(""));
    }

    @Override
    public void enumerateMetafileInRectF(CommandStream stream, Rectangle3 destRect, SinkCallback callback)
    {
    }

    @Override
    public void drawStringInRect(String text, FontStyle fontStyle, StrokeShape shape, Rectangle3 layoutRect)
    {
        // Null options means no TextFormatCommand is recorded.
        drawStringInRectFormat(text, fontStyle, shape, layoutRect, null);
    }

    @Override
    public boolean isVisibleRectInt(int x, int y, int width, int height)
    {
        return isVisibleRectF(x, y, width, height);
    }

    @Override
    public boolean isVisibleInt(int x, int y)
    {
        // A point is visible when any clip rectangle contains it, so an empty clip list makes
        // every point invisible.
        for (BoundsRect rect : clipRects) {
            if (rect.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Rectangle3 getClipBoundsRect()
    {
        // Reads entry 0 without a size check, so the clip list must hold at least one rectangle.
        // The remaining entries are folded in one by one with Rectangle3.union.
        Rectangle3 bounds = Rectangle3.fromBounds(clipRects.get_Item(0));
        for (int i = 1; i < clipRects.size(); i++) {
            BoundsRect rect = clipRects.get_Item(i);
            bounds = Rectangle3.union(bounds, Rectangle3.fromBounds(rect));
        }
        return bounds;
    }

    @Override
    public void drawPolygonF(LineStroke lineStroke, PointF[] points)
    {
        // A polygon outline goes into a single PolyCommand rather than MoveTo and LineTo steps,
        // and no two-point minimum is checked.
        emitPoints(new StrokeCommand(lineStroke), toPoints(points));
    }

    @Override
    public void setRenderingOrigin(int x, int y)
    {
        throw new NotImplementedException();
    }

    @Override
    public void enumerateMetafileAtPoints(CommandStream stream, PointF[] points, SinkCallback callback)
    {
    }

    @Override
    public void drawStringAtPoint(String text, FontStyle fontStyle, StrokeShape shape, PointF point, FontOptions options)
    {
        // Each string call writes its own CreateFontCommand before the push.
        FontRecord fontRecord = new FontRecord(fontStyle.getFont());
        CreateFontCommand fontCommand = new CreateFontCommand(fontRecord);
        commands.write(fontCommand);
        beginState();
        // The text color comes from the brush: a SolidBrush's color, a HatchBrush's foreground
        // color, and ColorValue.empty() for any other brush.
        commands.write(new TextColorCommand(ColorValue.toColor(getBrushColor(shape))));
        if (options != null) {
            commands.write(new TextFormatCommand(options));
        }
        // The text is recorded with the code page of the default encoding, and the origin is
        // truncated to int.
        commands.write(new TextOutCommand(new TextRecord(text, TextEncoding.getCodePage(TextEncoding.getDefault()),
                new Point((int) point.getX(), (int) point.getY()))));
        endState();
    }

    @Override
    public void drawArcBounds(LineStroke lineStroke, BoundsRect rect, float startAngle, float sweepAngle)
    {
        drawArcF(lineStroke, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    @Override
    public void drawImageRectAttributes(RasterImage image, BoundsRect destRect, float srcX, float srcY, float srcWidth,
            float srcHeight, int unit, ImageAttributes attributes)
    {
        throw new NotImplementedException();
    }

    @Override
    public void drawImagePointsRect(RasterImage image, PointF[] points, Rectangle3 srcRect, int unit)
    {
        throw new NotImplementedException();
    }

    @Override
    public void fillPath(StrokeShape shape, GlyphPath path)
    {
        // Fills go through fillPathOp, which records the full fill sequence around the flattened
        // path.
        fillPathOp(ShapeOp.wrap(shape), path);
    }

    @Override
    public boolean isVisibleRect(Rectangle3 rect)
    {
        return isVisibleRectF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void fillPolygonMode(StrokeShape shape, PointF[] points, int fillMode)
    {
        // The fill mode decides which FillModeCommand, if any, is written before the polygon fill.
        fillPolygonWithMode(ShapeOp.wrap(shape), toPoints(points), fillMode);
    }

    @Override
    public void drawImagePointsRectAttributes(RasterImage image, PointF[] points, Rectangle3 srcRect, int unit,
            ImageAttributes attributes)
    {
        throw new NotImplementedException();
    }

    @Override
    public void replaceClip(ClipRegion region)
    {
        throw new NotSupportedException(ErrorMessages.getMessage(""));
    }

    @Override
    public void drawImageResourceAt(ImageResource resource, int x, int y)
    {
        if (resource == null) {
            throw new ArgumentNullException(ExceptionMessages.getMessage(""));
        }
        // Draws the resource image at its natural size with its top-left corner at x, y.
        drawImagePoint(resource.getImage(), x, y);
    }

    @Override
    public void drawBezierF(LineStroke lineStroke, PointF p1, PointF p2, PointF p3, PointF p4)
    {
        GlyphPath path = new GlyphPath();
        path.addBezierPoints(p1, p2, p3, p4);
        drawPath(lineStroke, path);
    }

    @Override
    public void drawImageSourceF(RasterImage image, BoundsRect destRect, float srcX, float srcY, float srcWidth,
            float srcHeight, int unit)
    {
        // The float source coordinates stay floats here; drawRasterRegion rounds them after any
        // unit conversion.
        drawRasterRegion(image, Rectangle3.fromBounds(destRect), new Rectangle3(srcX, srcY, srcWidth, srcHeight), unit);
    }

    @Override
    public Rectangle3 getVisibleClipBounds()
    {
        // Computes the same union as getClipBoundsRect and has the same need for at least one clip
        // rectangle.
        Rectangle3 bounds = Rectangle3.fromBounds(clipRects.get_Item(0));
        for (int i = 1; i < clipRects.size(); i++) {
            BoundsRect rect = clipRects.get_Item(i);
            bounds = Rectangle3.union(bounds, Rectangle3.fromBounds(rect));
        }
        return bounds;
    }

    @Override
    public void drawClosedCurveInt(LineStroke lineStroke, IntPoint[] points, float tension, int fillMode)
    {
        // The fill mode goes to the path constructor, and the integer closed curve is stroked
        // through drawPath.
        GlyphPath path = new GlyphPath(fillMode);
        path.addClosedCurveInt(points, tension);
        drawPath(lineStroke, path);
    }

    @Override
    public void drawStringXY(String text, FontStyle fontStyle, StrokeShape shape, float x, float y)
    {
        drawStringXYFormat(text, fontStyle, shape, x, y, null);
    }

    @Override
    public float getScaleFactor()
    {
        // Taken directly from the stream rather than from the mirrored transform.
        return commands.getRenderScale();
    }

    @Override
    public void fillEllipse(StrokeShape shape, int x, int y, int width, int height)
    {
        // The geometry goes through emitRect, the same path drawEllipse takes.
        fillEllipseOp(ShapeOp.wrap(shape), x, y, width, height);
    }

    // Combine modes: 0 replace, 1 intersect, 2 union, 3 xor, 4 exclude, 5 complement.
    @Override
    public void setClipCombine(BoundsRect rect, int combineMode)
    {
        // Every branch leaves clipRects holding the new clip before the shared tail records it. An
        // unknown mode throws before anything is written.
        switch (combineMode) {
            case 0:
                // Replace: drops all the rectangles and keeps only rect.
                clipRects.clear();
                clipRects.addItem(rect);
                break;
            case 1:
            {
                List<BoundsRect> list = new List<>();
                for (BoundsRect clip : clipRects) {
                    // Intersects each existing entry in place and keeps it even when the result is
                    // empty, so this mode never shortens the list.
                    clip.intersect(rect);
                    list.addItem(clip);
                }
                clipRects = list;
                break;
            }
            case 2:
                // Union appends rect; overlapping rectangles are not merged.
                clipRects.addItem(rect);
                break;
            case 3:
            {
                // Xor: the parts of the current clip outside rect plus the parts of rect outside
                // every current clip rectangle. With the same vertical span, a clip spanning 0 to
                // 10 on x and a rect spanning 5 to 15 leave 0 to 5 from outside and 10 to 15 from
                // inside.
                List<BoundsRect> outside = subtractRect(rect, clipRects);
                List<BoundsRect> inside = new List<>();
                inside.addItem(rect);
                for (BoundsRect clip : clipRects) {
                    inside = subtractRect(clip, inside);
                }
                clipRects = outside;
                clipRects.addRange(inside);
                break;
            }
            case 4:
                // Exclude: removes rect from each clip rectangle. The result is empty when rect
                // covers them all.
                clipRects = subtractRect(rect, clipRects);
                break;
            case 5:
            {
                // Complement: what remains of rect after each current clip rectangle is subtracted
                // from it in turn.
                List<BoundsRect> list = new List<>();
                list.addItem(rect);
                for (BoundsRect clip : clipRects) {
                    list = subtractRect(clip, list);
                }
                clipRects = list;
                break;
            }
            default:
                throw new InvalidEnumArgumentException(ErrorMessages.getMessage(""));
        }
        // The whole rectangle list is recorded as one region. A push follows, whose index is kept
        // in lastState and selected by SelectStateCommand. No pop is written here, so stateCounter
        // stays one higher after each clip change.
        commands.write(new ClipCommand(new RegionData(boundsToRectangles(clipRects.toArray(new BoundsRect[0])))));
        lastState = stateCounter;
        beginState();
        commands.write(new SelectStateCommand(lastState));
    }

    @Override
    public void drawArcInt(LineStroke lineStroke, int x, int y, int width, int height, int startAngle, int sweepAngle)
    {
        // The integer arc goes straight to emitArc without a float round trip.
        emitArc(new StrokeCommand(lineStroke), x, y, width, height, startAngle, sweepAngle);
    }

    @Override
    public void drawImageResourceIn(ImageResource resource, BoundsRect rect)
    {
        if (resource == null) {
            throw new ArgumentNullException(ExceptionMessages.getMessage(""));
        }
        // The resource image is stretched into the rect through drawImageInBounds.
        drawImageInBounds(resource.getImage(), rect.Clone());
    }

    @Override
    public TransformMatrix getTransform()
    {
        // Converts the mirrored AffineTransform, which holds only the recorded scale and
        // translation steps.
        return TransformMatrix.fromAffineTransform(transform);
    }

    private void fillPolygonWithMode(ShapeOp op, Point[] points, int fillMode)
    {
        // Fill mode 0 records FillModeCommand 1, and mode 1 records 2. Any other value records
        // nothing, leaving whatever fill mode was recorded earlier, and no command restoring the
        // mode follows the fill.
        if (fillMode == 0) {
            commands.write(new FillModeCommand((short) 1));
        } else if (fillMode == 1) {
            commands.write(new FillModeCommand((short) 2));
        }
        fillPolygonOp(op, points);
        // fillPolygonOp already ends with selectBackgroundFill, so this records a second solid
        // fill and push.
        selectBackgroundFill();
    }

    @Override
    public void fillRectangleBounds(StrokeShape shape, BoundsRect rect)
    {
        fillRectangle(shape, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawImagePart(RasterImage image, float x, float y, Rectangle3 srcRect, int unit)
    {
        // Converts the source rectangle into the stored unit only to size the destination. If that
        // conversion halves sizes, a source 100 wide yields a 50-wide destination at x, y.
        Rectangle3 scaled = scaleRect(srcRect, unit, interpolationMode);
        drawRasterRegion(image, new Rectangle3(x, y, scaled.getWidth(), scaled.getHeight()), srcRect, unit);
    }

    @Override
    public void excludeClipRect(BoundsRect rect)
    {
        // Mode 4 is exclude.
        setClipCombine(rect, 4);
    }

    @Override
    public void drawRectanglesF(LineStroke lineStroke, Rectangle3[] rects)
    {
        emitRects(new StrokeCommand(lineStroke), toRectangles(rects));
    }

    @Override
    public void enumerateMetafilePointRect(CommandStream stream, PointF point, Rectangle3 srcRect, int unit,
            SinkCallback callback)
    {
    }

    @Override
    public void intersectClipRect(BoundsRect rect)
    {
        // Mode 1 is intersect.
        setClipCombine(rect, 1);
    }

    @Override
    public void drawPieInt(LineStroke lineStroke, int x, int y, int width, int height, int startAngle, int sweepAngle)
    {
        // The int arguments widen to float for drawPieF, which truncates them back.
        drawPieF(lineStroke, x, y, width, height, startAngle, sweepAngle);
    }

    @Override
    public Shape getClipShape()
    {
        throw new NotImplementedException();
    }

    @Override
    public void drawImageInBounds(RasterImage image, BoundsRect rect)
    {
        // Stretches the whole image into the bounds.
        drawImageStretched(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void setTransform(TransformMatrix matrix)
    {
        throw new NotSupportedException(ErrorMessages.getMessage(""));
    }

    @Override
    public ClipRegion[] measureCharacterRanges(String text, FontStyle fontStyle, Rectangle3 layoutRect,
            FontOptions format)
    {
        throw new NotSupportedException(ExceptionMessages.getMessage(""));
    }

    @Override
    public Graphics2D getGraphics2D()
    {
        return null;
    }

    @Override
    public void enumerateMetafileInBounds(CommandStream stream, BoundsRect destRect, SinkCallback callback)
    {
    }

    @Override
    public int getCompositingQuality()
    {
        return 0;
    }

    private void emitArc(StrokeCommand command, int x, int y, int width, int height, int startAngle, int sweepAngle)
    {
        commands.write(command);
        beginState();
        Rectangle rectangle = new Rectangle(x, y, width, height);
        Point[] points = arcEndpoints(x, y, width, height, startAngle, sweepAngle);
        commands.write(new ArcCommand(rectangle, points[0], points[1]));
        endState();
    }

    @Override
    public void drawImagePointsBounds(RasterImage image, IntPoint[] points, BoundsRect srcRect, int unit)
    {
        throw new NotImplementedException();
    }

    @Override
    public void setClipRectCombine(Rectangle3 rect, int combineMode)
    {
        // The float rectangle is truncated to int before it is combined.
        setClipCombine(new BoundsRect((int) rect.getX(), (int) rect.getY(), (int) rect.getWidth(),
                (int) rect.getHeight()), combineMode);
    }

    @Override
    public ColorValue getNearestColor(ColorValue color)
    {
        throw new NotImplementedException();
    }

    @Override
    public void clear(ColorValue backColor)
    {
        // Fills one pixel past the top and left edges. An 800 by 600 stream gives a rectangle at
        // -1, -1 sized 801 by 601, which reaches x 800 and y 600. The color is wrapped in a
        // SolidBrush and goes through the normal rectangle fill sequence.
        fillRectangle(new SolidBrush(backColor), -1, -1, commands.getWidth() + 1, commands.getHeight() + 1);
    }

    @Override
    public void fillClosedCurveF(StrokeShape shape, PointF[] points)
    {
        fillClosedCurveMode(shape, points, 0);
    }

    @Override
    public ClipRegion getClip()
    {
        // Unions every clip rectangle into a new ClipRegion; an empty list gives a region built
        // from no rectangles.
        ClipRegion region = new ClipRegion();
        for (BoundsRect rect : clipRects) {
            region.union(rect);
        }
        return region;
    }

    @Override
    public void drawStringInRectFormat(String text, FontStyle fontStyle, StrokeShape shape, Rectangle3 layoutRect,
            FontOptions options)
    {
        FontRecord fontRecord = new FontRecord(fontStyle.getFont());
        CreateFontCommand fontCommand = new CreateFontCommand(fontRecord);
        commands.write(fontCommand);
        beginState();
        commands.write(new TextColorCommand(ColorValue.toColor(getBrushColor(shape))));
        if (options != null) {
            commands.write(new TextFormatCommand(options));
        }
        // Same sequence as drawStringAtPoint, but the TextRecord carries the layout rectangle,
        // truncated to int, instead of a point.
        commands.write(new TextOutCommand(new TextRecord(text, TextEncoding.getCodePage(TextEncoding.getDefault()),
                new Rectangle((int) layoutRect.getX(), (int) layoutRect.getY(), (int) layoutRect.getWidth(),
                (int) layoutRect.getHeight()))));
        endState();
    }

    @Override
    public GraphicsContainer beginContainerInt(BoundsRect destRect, BoundsRect srcRect, int unit)
    {
        return null;
    }

    @Override
    public void resetClip()
    {
        // Restores the clip to the full stream bounds and records it as setClipCombine does,
        // including the push with no pop.
        clipRects = new List<>();
        clipRects.add(new BoundsRect(0, 0, commands.getWidth(), commands.getHeight()));
        commands.write(new ClipCommand(new RegionData(boundsToRectangles(clipRects.toArray(new BoundsRect[0])))));
        lastState = stateCounter;
        beginState();
        commands.write(new SelectStateCommand(lastState));
    }

    @Override
    public void drawImageRectIntAttributes(RasterImage image, BoundsRect destRect, int srcX, int srcY, int srcWidth,
            int srcHeight, int unit, ImageAttributes attributes)
    {
        throw new NotImplementedException();
    }

    @Override
    public void fillClosedCurveIntMode(StrokeShape shape, IntPoint[] points, int fillMode)
    {
        // Default tension 0.5.
        fillClosedCurveIntTension(shape, points, fillMode, 0.5F);
    }

    @Override
    public void fillClosedCurveIntTension(StrokeShape shape, IntPoint[] points, int fillMode, float tension)
    {
        // The fill mode goes to the path constructor, and the integer closed curve is filled
        // through fillPath.
        GlyphPath path = new GlyphPath(fillMode);
        path.addClosedCurveInt(points, tension);
        fillPath(shape, path);
    }

    @Override
    public void enumerateMetafileIntPointsRect(CommandStream stream, IntPoint[] points, BoundsRect srcRect, int unit,
            SinkCallback callback)
    {
    }

    @Override
    public void fillRectangleRectF(StrokeShape shape, Rectangle3 rect)
    {
        // Unpacks the float rectangle for fillRectangleF, which truncates it.
        fillRectangleF(shape, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void setClipShape(Shape shape)
    {
    }

    /**
     * Writes the fill sequence in this order: shape command, push, optional background color, the
     * geometry with the shape's own stroke command, background mode back to 1, pop, then a solid
     * fill plus a push. resetBackground runs before selectBackgroundFill, so that final fill is
     * always white.
     */
    private void fillEllipseOp(ShapeOp op, int x, int y, int width, int height)
    {
        commands.write(op);
        beginState();
        setBackground(op.getBackColor());
        emitRect(op.getStroke(), x, y, width, height);
        resetBackground();
        endState();
        selectBackgroundFill();
    }

    /**
     * Same sequence as fillEllipseOp, with all the rectangles recorded inside the single push/pop
     * pair that emitRects writes.
     */
    private void fillRectanglesOp(ShapeOp op, Rectangle[] rects)
    {
        commands.write(op);
        beginState();
        setBackground(op.getBackColor());
        emitRects(op.getStroke(), rects);
        resetBackground();
        endState();
        selectBackgroundFill();
    }

    @Override
    public void drawCurveIntSegment(LineStroke lineStroke, IntPoint[] points, int offset, int segments, float tension)
    {
        GlyphPath path = new GlyphPath();
        // Builds a path from the chosen segment range and strokes it through drawPath.
        path.addCurveInt(points, offset, segments, tension);
        drawPath(lineStroke, path);
    }

    @Override
    public void restore(GraphicsState state)
    {
    }

    @Override
    public void multiplyTransformOrder(TransformMatrix matrix, int order)
    {
        throw new NotSupportedException(ErrorMessages.getMessage(""));
    }

    @Override
    public void scaleTransformOrder(float x, float y, int order)
    {
        if (order == 1) {
            throw new NotImplementedException();
        }
        // Records the scale and applies it to the mirrored transform so resetTransform can invert
        // it later. AffineTransform.scale concatenates after the existing transform and leaves its
        // translation unchanged.
        commands.write(new ScaleCommand(x, y));
        transform.scale(x, y);
    }

    @Override
    public SizeF measureString(String text, FontStyle fontStyle)
    {
        throw new NotSupportedException(ExceptionMessages.getMessage(""));
    }

    @Override
    public void fillRectangleF(StrokeShape shape, float x, float y, float width, float height)
    {
        fillRectangle(shape, (int) x, (int) y, (int) width, (int) height);
    }

    @Override
    public ClipRegion cloneClip()
    {
        throw new NotImplementedException();
    }

    private void beginState()
    {
        // Post-increment: with the counter at 0, this writes PushCommand(0) and leaves the counter
        // at 1.
        commands.write(new PushCommand(stateCounter++));
    }

    @Override
    public void drawClosedCurveIntDefault(LineStroke lineStroke, IntPoint[] points)
    {
        // Tension 0.5 and fill mode 0.
        drawClosedCurveInt(lineStroke, points, 0.5F, 0);
    }

    private Rectangle[] boundsToRectangles(BoundsRect[] rects)
    {
        Rectangle[] rectangles = new Rectangle[rects.length];
        for (int i = 0; i < rects.length; i++) {
            // Each entry is converted on its own through BoundsRect.toRectangle.
            rectangles[i] = BoundsRect.toRectangle(rects[i]);
        }
        return rectangles;
    }

    @Override
    public void drawPieF(LineStroke lineStroke, float x, float y, float width, float height, float startAngle,
            float sweepAngle)
    {
        // The pie outline and the pie fill both record through emitPie.
        emitPie(new StrokeCommand(lineStroke), x, y, width, height, startAngle, sweepAngle);
    }

    @Override
    public float getPageScale()
    {
        return 0.0F;
    }

    @Override
    public GraphicsContainer beginContainer()
    {
        return null;
    }

    @Override
    public void drawImagePoint(RasterImage image, int x, int y)
    {
        // Draws at the image's own width and height, with the whole image as the source.
        drawImageAt(image, x, y, image.getWidth(), image.getHeight());
    }

    private void emitRects(StrokeCommand command, Rectangle[] rects)
    {
        // One stroke command and one push/pop pair cover all the rectangles. An empty array
        // records the stroke, the push and the pop with nothing between them.
        commands.write(command);
        beginState();
        for (int i = 0; i < rects.length; i++) {
            commands.write(new RectangleCommand(rects[i]));
        }
        endState();
    }

    @Override
    public void drawPolygonInt(LineStroke lineStroke, IntPoint[] points)
    {
        // Integer polygon points become one PolyCommand through emitPoints.
        emitPoints(new StrokeCommand(lineStroke), pointsFromInt(points));
    }

    @Override
    public SizeF measureStringArea(String text, FontStyle fontStyle, SizeF layoutArea)
    {
        throw new NotSupportedException(ErrorMessages.getMessage(""));
    }

    @Override
    public void drawImageRectIntAbortData(RasterImage image, BoundsRect destRect, int srcX, int srcY, int srcWidth,
            int srcHeight, int unit, ImageAttributes attributes, ImageAbortCallback callback, CallbackData data)
    {
        throw new NotImplementedException();
    }

    @Override
    public void drawGraphicsMode(Graphics graphics, int mode)
    {
        throw new NotSupportedException(ExceptionMessages.getMessage(""));
    }

    @Override
    public void drawImageSourceInt(RasterImage image, BoundsRect destRect, int srcX, int srcY, int srcWidth,
            int srcHeight, int unit)
    {
        // The int source values widen to float, and drawRasterRegion rounds them back after any
        // unit conversion.
        drawImageSourceF(image, destRect, srcX, srcY, srcWidth, srcHeight, unit);
    }

    /**
     * Appends rect unless some rectangle already in the list contains it. Entries that rect would
     * itself contain are kept, so the list can still hold nested rectangles when a larger one
     * arrives later.
     */
    private static void addClipRect(List<BoundsRect> list, BoundsRect rect)
    {
        boolean contains = false;

        for (BoundsRect r : list) {
            if (r.containsRect(rect)) {
                contains = true;
                break;
            }
        }

        if (!contains) {
            list.addItem(rect);
        }
    }

    @Override
    public void translateClip(float dx, float dy)
    {
        throw new NotImplementedException();
    }

    @Override
    public void endContainer(GraphicsContainer container)
    {
    }

    @Override
    public void fillClosedCurveTension(StrokeShape shape, PointF[] points, int fillMode, float tension)
    {
        // The fill mode goes to the path constructor, and the float closed curve is filled through
        // fillPath.
        GlyphPath path = new GlyphPath(fillMode);
        path.addClosedCurve(points, tension);
        fillPath(shape, path);
    }

    @Override
    public void setClipInt(int mode)
    {
        // Only 0 and 1 are accepted. They are stored in antialias and recorded as QualityCommand
        // 13 for 1 and 15 for 0; any other value throws ArgumentException and records nothing.
        if ((mode >= 0) && (mode <= 1)) {
            antialias = mode;
            int aType;

            if (antialias == 1) {
                aType = 13;
            } else {
                aType = 15;
            }

            commands.write(new QualityCommand((short) aType));
            return;
        }
        throw new ArgumentException(ErrorMessages.getMessage(""));
    }

    @Override
    public void drawRasterBytes(byte[] data)
    {
    }

    @Override
    public void drawLinePoints(LineStroke lineStroke, PointF start, PointF end)
    {
        // Unpacks both points for drawLine, which truncates them to int.
        drawLine(lineStroke, start.getX(), start.getY(), end.getX(), end.getY());
    }

    @Override
    public void setPageScale(float scale)
    {
    }

    private void drawPolylineWithPoints(StrokeCommand command, Point[] points)
    {
        // A segment needs at least two points. The check runs before anything is written, so a
        // rejected call leaves the stream unchanged.
        if (points.length < 2) {
            throw new ArgumentException(ExceptionMessages.getMessage(""));
        }
        this.commands.write(command);
        beginState();
        // The first point becomes a MoveTo and each later point a LineTo, giving an open path with
        // points.length - 1 segments.
        this.commands.write(new MoveToCommand(points[0].x, points[0].y));
        for (int i = 1; i < points.length; i++) {
            this.commands.write(new LineToCommand(points[i].x, points[i].y));
        }
        endState();
    }

    @Override
    public void setRenderingQuality(int quality)
    {
        throw new NotSupportedException(ErrorMessages.getMessage(""));
    }

    @Override
    public void drawImageIntPointsAttributes(RasterImage image, IntPoint[] points, BoundsRect srcRect, int unit,
            ImageAttributes attributes)
    {
        throw new NotImplementedException();
    }

    @Override
    public void fillPolygonIntMode(StrokeShape shape, IntPoint[] points, int fillMode)
    {
        // Integer points use the same fill-mode mapping as fillPolygonMode.
        fillPolygonWithMode(ShapeOp.wrap(shape), pointsFromInt(points), fillMode);
    }

    @Override
    public boolean isVisibleBounds(BoundsRect rect)
    {
        return isVisibleRect(Rectangle3.fromBounds(rect));
    }

    @Override
    public void drawImageResourceScaled(ImageResource resource, BoundsRect rect)
    {
        if (resource == null) {
            throw new ArgumentNullException(ExceptionMessages.getMessage(""));
        }
        // drawImageUnscaledRect passes the rect's width and height to drawImageAt, so the image is
        // drawn at the rect's size.
        drawImageUnscaledRect(resource.getImage(), rect.Clone());
    }

    @Override
    public void setRenderingOriginPoint(IntPoint point)
    {
        throw new NotSupportedException(ErrorMessages.getMessage(""));
    }

    /**
     * Records background mode 1 and resets the remembered color to white, which is what
     * selectBackgroundFill then uses.
     */
    private void resetBackground()
    {
        commands.write(new BackgroundModeCommand((short) 1));
        color = Color.WHITE;
    }

    @Override
    public void drawRectangle(LineStroke lineStroke, int x, int y, int width, int height)
    {
        // A single rectangle is wrapped in an array so it shares the emitRects sequence.
        emitRects(new StrokeCommand(lineStroke), new Rectangle[]{new Rectangle(x, y, width, height)});
    }

    @Override
    public void drawEllipse(LineStroke lineStroke, int x, int y, int width, int height)
    {
        // The ellipse is recorded as its bounding box through emitRect.
        emitRect(new StrokeCommand(lineStroke), x, y, width, height);
    }

    @Override
    public void drawBeziers(LineStroke lineStroke, PointF[] points)
    {
        GlyphPath path = new GlyphPath();
        path.addBeziers(points);
        drawPath(lineStroke, path);
    }

    @Override
    public void fillRectangle(StrokeShape shape, int x, int y, int width, int height)
    {
        // A single rectangle is wrapped in an array so it shares the multi-rectangle fill
        // sequence.
        fillRectanglesOp(ShapeOp.wrap(shape), new Rectangle[]{new Rectangle(x, y, width, height)});
    }

    @Override
    public void drawImageUnscaled(RasterImage image, int x, int y)
    {
        // Source and destination are both the full image size, so the image is drawn at its
        // natural size.
        drawImageStretched(image, x, y, image.getWidth(), image.getHeight());
    }

    @Override
    public void resetTransform()
    {
        // Undoes the scale first, then the translation. With scale 2 and translation 10, 20,
        // scaling by 0.5 brings the scale to 1 and leaves the translation at 10, 20, so
        // translating by -10, -20 brings it to 0. The reciprocals are taken before the scale is
        // applied, and the translation is read afterwards.
        commands.write(new ScaleCommand(1.0F / (float) transform.getScaleX(), 1.0F / (float) transform.getScaleY()));
        transform.scale(1.0F / (float) transform.getScaleX(), 1.0F / (float) transform.getScaleY());
        // The translation is truncated to int. After scale 1.5 followed by translate 3, the
        // translation is 4.5; this step translates by -4, leaving 0.5.
        commands.write(new TranslateCommand((int) -transform.getTranslateX(), (int) -transform.getTranslateY()));
        transform.translate((int) -transform.getTranslateX(), (int) -transform.getTranslateY());
    }

    @Override
    public void scaleTransform(float x, float y)
    {
        // Passes order 0, which scaleTransformOrder records and applies.
        scaleTransformOrder(x, y, 0);
    }

    @Override
    public void setClipPathMode(GlyphPath path, int combineMode)
    {
        throw new NotSupportedException(ExceptionMessages.getMessage(""));
    }

    @Override
    public void drawImageAtF(RasterImage image, float x, float y, float width, float height)
    {
        // Truncates all four values to int before drawing.
        drawImageAt(image, (int) x, (int) y, (int) width, (int) height);
    }

    @Override
    public void rotateTransform(float angle)
    {
        throw new NotSupportedException(ErrorMessages.getMessage(""));
    }

    @Override
    public boolean isVisibleRectF(float x, float y, float width, float height)
    {
        throw new NotImplementedException();
    }

    @Override
    public void drawImagePointsRectAbort(RasterImage image, PointF[] points, Rectangle3 srcRect, int unit,
            ImageAttributes attributes, ImageAbortCallback callback)
    {
        throw new NotImplementedException();
    }

    private void selectBackgroundFill()
    {
        // Records a solid fill of the remembered color, followed by a push that no endState in
        // this class matches, so the counter grows by one after each fill.
        commands.write(new ShapeOp(new SolidFill(color)));
        beginState();
    }

    @Override
    public void setClipBounds(BoundsRect rect)
    {
        // Replaces the whole clip with rect, as combine mode 0 does, and records it with the same
        // region, push and select sequence.
        clipRects = new List<>();
        clipRects.add(rect);
        commands.write(new ClipCommand(new RegionData(boundsToRectangles(clipRects.toArray(new BoundsRect[0])))));
        lastState = stateCounter;
        beginState();
        commands.write(new SelectStateCommand(lastState));
    }

    @Override
    public void drawRectanglesBounds(LineStroke lineStroke, BoundsRect[] rects)
    {
        // Each bounds rectangle is converted and all are stroked under one stroke command.
        emitRects(new StrokeCommand(lineStroke), boundsToRectangles(rects));
    }

    @Override
    public void drawImageRectFAbort(RasterImage image, BoundsRect destRect, float srcX, float srcY, float srcWidth,
            float srcHeight, int unit, ImageAttributes attributes, ImageAbortCallback callback)
    {
        throw new NotImplementedException();
    }

    /**
     * Same fill sequence as fillEllipseOp, with the flattened path as the geometry. If the path
     * fails to flatten, the shape, background and fill commands are still written around no
     * geometry.
     */
    private void fillPathOp(ShapeOp op, GlyphPath path)
    {
        ((GlyphPath) path.deepClone()).flatten();
        commands.write(op);
        beginState();
        setBackground(op.getBackColor());
        emitPath(op.getStroke(), path);
        resetBackground();
        endState();
        selectBackgroundFill();
    }

    @Override
    public void drawRectangleBounds(LineStroke lineStroke, BoundsRect rect)
    {
        drawRectangle(lineStroke, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void setPixelOffsetMode(int mode)
    {
    }

    @Override
    public void setClipBoundsF(Rectangle3 rect)
    {
        // The float rectangle is truncated to int before it replaces the clip.
        setClipBounds(new BoundsRect((int) rect.getX(), (int) rect.getY(), (int) rect.getWidth(),
                (int) rect.getHeight()));
    }

    /**
     * Same fill sequence as fillEllipseOp, with the pie from emitPie as the geometry.
     */
    private void fillPieOp(ShapeOp op, float x, float y, float width, float height, float startAngle, float sweepAngle)
    {
        commands.write(op);
        beginState();
        setBackground(op.getBackColor());
        emitPie(op.getStroke(), x, y, width, height, startAngle, sweepAngle);
        resetBackground();
        endState();
        selectBackgroundFill();
    }

    @Override
    public void drawCurveIntTension(LineStroke lineStroke, IntPoint[] points, float tension)
    {
        if (points == null) {
            throw new ArgumentNullException(ExceptionMessages.getMessage(""));
        }
        // n points give n - 1 segments starting at offset 0, so five points give four segments.
        drawCurveIntSegment(lineStroke, points, 0, points.length - 1, tension);
    }

    @Override
    public void drawImageIntPointsAbort(RasterImage image, IntPoint[] points, BoundsRect srcRect, int unit,
            ImageAttributes attributes, ImageAbortCallback callback)
    {
        throw new NotImplementedException();
    }

    @Override
    public void drawImageUnscaledRect(RasterImage image, BoundsRect rect)
    {
        // Draws the whole image at the rect's position and size.
        drawImageAt(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public int getInterpolationQuality()
    {
        throw new NotSupportedException(ErrorMessages.getMessage(""));
    }

    @Override
    public void drawImageRectF(RasterImage image, Rectangle3 rect)
    {
        // Unpacks the float rectangle for drawImageAtF, which truncates it.
        drawImageAtF(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawImageIntPointsAbortData(RasterImage image, IntPoint[] points, BoundsRect srcRect, int unit,
            ImageAttributes attributes, ImageAbortCallback callback, int data)
    {
        throw new NotImplementedException();
    }

    @Override
    public void fillPolygonInt(StrokeShape shape, IntPoint[] points)
    {
        // Integer points are converted and filled without writing any fill-mode command.
        fillPolygonOp(ShapeOp.wrap(shape), pointsFromInt(points));
    }

    @Override
    public void rotateTransformOrder(float angle, int order)
    {
        throw new NotSupportedException(ExceptionMessages.getMessage(""));
    }

    @Override
    public int getAntialias()
    {
        return antialias;
    }

    @Override
    public void setInterpolationQuality(int quality)
    {
        throw new NotSupportedException(ErrorMessages.getMessage(""));
    }

    @Override
    public void drawCurveSegment(LineStroke lineStroke, PointF[] points, int offset, int segments, float tension)
    {
        GlyphPath path = new GlyphPath();
        // Builds a float curve path from the chosen segment range and strokes it.
        path.addCurve(points, offset, segments, tension);
        drawPath(lineStroke, path);
    }

    @Override
    public void drawImagePointF(RasterImage image, float x, float y)
    {
        // Truncates the position to int and draws at natural size.
        drawImagePoint(image, (int) x, (int) y);
    }

    @Override
    public void drawArcF(LineStroke lineStroke, float x, float y, float width, float height, float startAngle,
            float sweepAngle)
    {
        // The angles are truncated to whole degrees along with the bounds, so a sweep of 45.9 is
        // recorded as 45.
        emitArc(new StrokeCommand(lineStroke), (int) x, (int) y, (int) width, (int) height, (int) startAngle,
                (int) sweepAngle);
    }

    @Override
    public void fillRectanglesF(StrokeShape shape, Rectangle3[] rects)
    {
        // Float rectangles are truncated to int and filled under one shape command.
        fillRectanglesOp(ShapeOp.wrap(shape), toRectangles(rects));
    }

    // Returns the points on the arc's bounding ellipse at the end and the start angle.
    private Point[] arcEndpoints(float x, float y, float width, float height, float startAngle, float sweepAngle)
    {
        // The radius is the smaller half-extent, so for a 100 by 40 box at 0, 0 both points lie at
        // distance 20 from the centre at 50, 20.
        float centerX = x + width / 2.0F;
        double centerY = y + height / 2.0F;
        double radius = Math.min(width / 2.0F, height / 2.0F);
        float firstAngle;
        float secondAngle;
        // For a negative sweep the start comes first, and otherwise the end comes first, so the
        // first point is always at the larger angle. Start 0 with sweep -90 gives 0 then -90;
        // start 0 with sweep 90 gives 90 then 0.
        if (sweepAngle < 0.0F) {
            firstAngle = startAngle;
            secondAngle = startAngle + sweepAngle;
        } else {
            firstAngle = startAngle + sweepAngle;
            secondAngle = startAngle;
        }
        // Degrees are converted to radians and the results truncated to int. For a 100 by 100 box
        // at 0, 0, angle 90 gives 50, 100 and angle 0 gives 100, 50.
        Point first = new Point((int) (centerX + radius * Math.cos(firstAngle * 3.141592653589793 / 180.0)),
                (int) (centerY + radius * Math.sin(firstAngle * 3.141592653589793 / 180.0)));
        Point second = new Point((int) (centerX + radius * Math.cos(secondAngle * 3.141592653589793 / 180.0)),
                (int) (centerY + radius * Math.sin(secondAngle * 3.141592653589793 / 180.0)));
        return new Point[]{first, second};
    }

    @Override
    public void drawImageRectIntAbort(RasterImage image, BoundsRect destRect, int srcX, int srcY, int srcWidth,
            int srcHeight, int unit, ImageAttributes attributes, ImageAbortCallback callback)
    {
        throw new NotImplementedException();
    }

    private ColorValue getBrushColor(StrokeShape shape)
    {
        // The fallback used for brushes that are neither SolidBrush nor HatchBrush.
        ColorValue result = ColorValue.empty();
        if (shape instanceof SolidBrush) {
            return ((SolidBrush) shape).getColor();
        }
        if (shape instanceof HatchBrush) {
            result = ((HatchBrush) shape).getForegroundColor();
        }
        return result;
    }

    @Override
    public void drawLineIntPoints(LineStroke lineStroke, IntPoint start, IntPoint end)
    {
        // Unpacks both integer points into the four-coordinate overload.
        drawLineInt(lineStroke, start.getX(), start.getY(), end.getX(), end.getY());
    }

    @Override
    public SizeF measureStringFormat(String text, FontStyle fontStyle, int width, FontOptions format)
    {
        return null;
    }

    @Override
    public void drawEllipseF(LineStroke lineStroke, float x, float y, float width, float height)
    {
        // Truncates the bounds to int, then records them through emitRect.
        drawEllipse(lineStroke, (int) x, (int) y, (int) width, (int) height);
    }

    @Override
    public void drawStringXYFormat(String text, FontStyle fontStyle, StrokeShape shape, float x, float y,
            FontOptions options)
    {
        // Packs the coordinates into a PointF for the shared text sequence.
        drawStringAtPoint(text, fontStyle, shape, new PointF(x, y), options);
    }

    @Override
    public void drawPathPlain(LineStroke lineStroke, GlyphPath path)
    {
    }

    @Override
    public void translateTransformOrder(float x, float y, int order)
    {
        if (order == 1) {
            throw new NotImplementedException();
        }
        // The recorded command and the mirrored transform both use the truncated values, so a
        // translate of 2.7 becomes 2 in each and they stay in step.
        commands.write(new TranslateCommand((int) x, (int) y));
        transform.translate((int) x, (int) y);
    }

    @Override
    public void drawPieRectF(LineStroke lineStroke, Rectangle3 rect, float startAngle, float sweepAngle)
    {
        // Unpacks the float rectangle for drawPieF.
        drawPieF(lineStroke, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    @Override
    public void drawImageClipped(RasterImage image, BoundsRect rect)
    {
        // Copies from the image's top-left corner at the rect's size, clamped to the image, while
        // the destination keeps the unclamped rect size. For a 50 by 40 image and a 100 by 30
        // rect, the source is 50 by 30 at a flipped y of 10 and is drawn into the full 100 by 30
        // rect.
        int srcX = 0;
        int srcY = 0;
        int width = rect.getWidth();
        int height = rect.getHeight();
        if (srcX + width > image.getWidth()) {
            width = image.getWidth() - srcX;
        }
        if (srcY + height > image.getHeight()) {
            height = image.getHeight() - srcY;
        }
        int flippedY = image.getHeight() - (srcY + height);
        ImageCommand imageCommand = new ImageCommand(new ImageWrap((BufferedImage) image.getSource().getNative(), true, null),
                new Rectangle(srcX, flippedY, width, height),
                new Rectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
        commands.write(imageCommand);
    }

    @Override
    public void drawImageAtPoint(RasterImage image, IntPoint point)
    {
        // Unpacks the point and draws at the image's natural size.
        drawImagePoint(image, point.getX(), point.getY());
    }

    @Override
    public void fillRectanglesBounds(StrokeShape shape, BoundsRect[] rects)
    {
        // The bounds rectangles are converted and filled under one shape command.
        fillRectanglesOp(ShapeOp.wrap(shape), boundsToRectangles(rects));
    }

    @Override
    public void drawImageIntPoints(RasterImage image, IntPoint[] points)
    {
        throw new NotImplementedException();
    }

    @Override
    public void drawEllipseBounds(LineStroke lineStroke, BoundsRect rect)
    {
        // The ellipse is recorded as its bounding box through emitRect.
        drawEllipse(lineStroke, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void unionClip(ClipRegion region)
    {
        throw new NotImplementedException();
    }

    @Override
    public void drawClosedCurveDefault(LineStroke lineStroke, PointF[] points)
    {
        // Tension 0.5 and fill mode 0.
        drawClosedCurveF(lineStroke, points, 0.5F, 0);
    }

    @Override
    public void drawImageAtPointF(RasterImage image, PointF point)
    {
        // Unpacks the point; drawImagePointF then truncates it.
        drawImagePointF(image, point.getX(), point.getY());
    }

    @Override
    public void drawImagePointsRectAbortData(RasterImage image, PointF[] points, Rectangle3 srcRect, int unit,
            ImageAttributes attributes, ImageAbortCallback callback, int data)
    {
        throw new NotImplementedException();
    }

    @Override
    public void transformPoints(int destSpace, int srcSpace, IntPoint[] points)
    {
        throw new NotSupportedException(ExceptionMessages.getMessage(""));
    }

    @Override
    public void drawPieBounds(LineStroke lineStroke, BoundsRect rect, float startAngle, float sweepAngle)
    {
        // The bounds are widened to float for drawPieF.
        drawPieF(lineStroke, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    @Override
    public boolean isVisiblePoint(IntPoint point)
    {
        // Tests the point against the clip rectangles through isVisibleInt.
        return isVisibleInt(point.getX(), point.getY());
    }

    @Override
    public void setTextContrast(int contrast)
    {
    }

    @Override
    public SizeF measureStringWidthFormat(String text, FontStyle fontStyle, int width, FontOptions format)
    {
        throw new NotSupportedException(ErrorMessages.getMessage(""));
    }

    /**
     * Same fill sequence as fillEllipseOp, with the points recorded as one PolyCommand.
     */
    private void fillPolygonOp(ShapeOp op, Point[] points)
    {
        commands.write(op);
        beginState();
        setBackground(op.getBackColor());
        emitPoints(op.getStroke(), points);
        resetBackground();
        endState();
        selectBackgroundFill();
    }

    /**
     * A null back color records nothing and leaves the remembered color as it was. Otherwise
     * background mode 2 and the color are recorded and the color is remembered.
     */
    private void setBackground(Color backColor)
    {
        if (backColor != null) {
            commands.write(new BackgroundModeCommand((short) 2));
            commands.write(new BackgroundColorCommand(backColor));
            color = backColor;
        }
    }

    @Override
    public void fillPieInt(StrokeShape shape, int x, int y, int width, int height, int startAngle, int sweepAngle)
    {
        // The int arguments widen to float for fillPieF.
        fillPieF(shape, x, y, width, height, startAngle, sweepAngle);
    }

    @Override
    public boolean isVisiblePointF(PointF point)
    {
        // The point's coordinates are truncated to int by isVisibleF.
        return isVisibleF(point.getX(), point.getY());
    }

    @Override
    public void intersectClipRectF(Rectangle3 rect)
    {
        // Mode 1 is intersect; the rectangle is truncated to int before it is combined.
        setClipRectCombine(rect, 1);
    }

    @Override
    public void fillEllipseRectF(StrokeShape shape, Rectangle3 rect)
    {
        // Unpacks the float rectangle for fillEllipseF.
        fillEllipseF(shape, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawCurveTension(LineStroke lineStroke, PointF[] points, float tension)
    {
        if (points == null) {
            throw new ArgumentNullException(ExceptionMessages.getMessage(""));
        }

        // The null check comes before points.length is read, so a null array gets
        // ArgumentNullException rather than a failed length access.
        drawCurveSegment(lineStroke, points, 0, (points.length - 1), tension);
    }

    @Override
    public void enumerateMetafileRectsF(CommandStream stream, Rectangle3 destRect, Rectangle3 srcRect, int unit,
            SinkCallback callback)
    {
    }

    @Override
    public SizeF measureStringAtPoint(String text, FontStyle fontStyle, PointF origin, FontOptions format)
    {
        throw new NotSupportedException(ErrorMessages.getMessage(""));
    }

    @Override
    public boolean isVisibleF(float x, float y)
    {
        // Truncation goes toward zero: -0.5 becomes 0, so a point just left of the origin is
        // tested as x 0.
        return isVisibleInt((int) x, (int) y);
    }

    @Override
    public void drawImageUnscaledAt(RasterImage image, IntPoint point)
    {
        // Unpacks the point and draws at the image's natural size.
        drawImageUnscaled(image, point.getX(), point.getY());
    }

    @Override
    public void drawImageRectFAbortData(RasterImage image, BoundsRect destRect, float srcX, float srcY, float srcWidth,
            float srcHeight, int unit, ImageAttributes attributes, ImageAbortCallback callback, CallbackData data)
    {
        throw new NotImplementedException();
    }

    @Override
    public void drawImageTransformed(RasterImage image, TransformMatrix matrix)
    {
        throw new NotSupportedException();
    }

    @Override
    public void drawGraphics(Graphics graphics)
    {
        throw new NotSupportedException(ExceptionMessages.getMessage(""));
    }

    @Override
    public void setInterpolationMode(int mode)
    {
        // 0 is rejected. Any other value, negatives included, becomes the unit used by
        // drawRasterRegion, drawImageAt and drawImagePart.
        if (mode == 0) {
            throw new ArgumentException(ErrorMessages.getMessage(""), "");
        }
        interpolationMode = mode;
    }

    @Override
    public void fillRegion(StrokeShape shape, ClipRegion region)
    {
    }

    @Override
    public void drawRectangleRectF(LineStroke lineStroke, Rectangle3 rect)
    {
        // Unpacks the float rectangle for drawRectangleF, which truncates it.
        drawRectangleF(lineStroke, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void fillPieBounds(StrokeShape shape, BoundsRect rect, float startAngle, float sweepAngle)
    {
        // Unpacks the bounds for fillPieF.
        fillPieF(shape, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    @Override
    public void drawCurveSegmentDefault(LineStroke lineStroke, PointF[] points, int offset, int segments)
    {
        // Tension 0.5.
        drawCurveSegment(lineStroke, points, offset, segments, 0.5F);
    }

    @Override
    public void multiplyTransform(TransformMatrix matrix)
    {
        throw new NotSupportedException(ExceptionMessages.getMessage(""));
    }

    @Override
    public void flush()
    {
    }

    @Override
    public void drawLineInt(LineStroke lineStroke, int x1, int y1, int x2, int y2)
    {
        // A line is recorded as a two-point polyline: one MoveTo and one LineTo.
        Point[] points = {new Point(x1, y1), new Point(x2, y2)};
        drawPolylineWithPoints(new StrokeCommand(lineStroke), points);
    }

    @Override
    public void drawString(String text, FontStyle fontStyle, StrokeShape shape, PointF point)
    {
        // No options, so no TextFormatCommand is recorded.
        drawStringAtPoint(text, fontStyle, shape, point, null);
    }

    @Override
    public void drawImageStretched(RasterImage image, int x, int y, int width, int height)
    {
        // Uses the whole image as the source, so no flip is needed, because the bottom-based
        // offset of a full-height source is 0. Unlike drawRasterRegion, no unit conversion or
        // clamping happens.
        ImageCommand imageCommand = new ImageCommand(new ImageWrap((BufferedImage) image.getSource().getNative(), true, null),
                new Rectangle(0, 0, image.getWidth(), image.getHeight()), new Rectangle(x, y, width, height));
        commands.write(imageCommand);
    }

    @Override
    public float getScaleFactorY()
    {
        // Taken directly from the stream rather than from the mirrored transform.
        return commands.getRenderScaleY();
    }

    private Point[] toPoints(PointF[] source)
    {
        // Truncates each coordinate. An empty array gives an empty array, which emitPoints records
        // as an empty PolyCommand and drawPolylineWithPoints rejects.
        Point[] points = new Point[source.length];
        for (int i = 0; i < source.length; i++) {
            points[i] = new Point((int) source[i].getX(), (int) source[i].getY());
        }

        return points;
    }
}
