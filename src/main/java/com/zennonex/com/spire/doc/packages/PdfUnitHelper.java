/*
 * Static helpers that read layout flags from XlsxOptions settings, measure the bounds of a path,
 * crop placed images to their margin rectangles, test whether text falls within a column or row
 * band, group sorted coordinates and convert units. parseSvgPath turns a PsPath into an SVG path
 * string and replays its commands into a GlyphPath. Elliptical arcs in that path are expanded
 * through arcToBezierPoints, computeArcAngles and computeArcHandleLength. cropImageToBounds and
 * clipImageToPage each draw the image onto a canvas that reaches its right and bottom edges, then
 * copy out the part that overlaps the margins; cropImageToBounds then calls resizeImageObject to
 * fit the object's size and location. The only shared state is one static PdfUnitConvertor, used
 * by the unit conversion methods.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.pdf.conversion.XlsxLineLayoutOptions;
import com.zennonex.com.spire.pdf.conversion.XlsxOptions;
import com.zennonex.com.spire.pdf.conversion.XlsxTextLayoutOptions;
import com.zennonex.com.spire.pdf.graphics.PdfGraphicsUnit;
import com.zennonex.com.spire.pdf.graphics.PdfUnitConvertor;

/**
 * Stateless static helpers; the only static state besides the constants is the shared
 * unitConvertor.
 */
public class PdfUnitHelper {

    public static final float defaultZoom = 1;
    public static final float defaultScale = 1;
    public static final float defaultPadding = 10;

    public static final float defaultLineSpacing = 1.15f;
    public static final float defaultMarginWidth = 5f;

    public static final float pointScaleFactor = .277f;

    /**
     * Returns true only when settings is an XlsxLineLayoutOptions or an XlsxTextLayoutOptions
     * whose spr___39459() is true; any other settings object, including null, gives false.
     */
    public static boolean isLayoutFitEnabled(XlsxOptions settings) {
        boolean enabled = false;
        if (settings instanceof XlsxLineLayoutOptions && TypeCasts.castTo(settings, XlsxLineLayoutOptions.class).spr___39459()) {
            enabled = true;
        } else if (settings instanceof XlsxTextLayoutOptions && TypeCasts.castTo(settings, XlsxTextLayoutOptions.class).spr___39459()) {
            enabled = true;
        }
        return enabled;
    }

    /**
     * Copies each element of srcData as a Float (a non-Float element throws ClassCastException)
     * and groups the values with groupSortedByInterval.
     */
    public static List<DataSegment> groupFloatsFromList(ArrayList srcData, float interval) {
        List<Float> floatColl = new List<Float>();
        for (Object val : srcData) {
            floatColl.add((float) (Float) val);
        }
        return groupSortedByInterval(floatColl, interval);
    }

    /**
     * Starts from true, so settings of any other type count as set; for the two layout option
     * types the result is their spr___39458() flag, and if an object passes both instanceof tests
     * the line-layout check, which runs second, decides.
     */
    public static boolean isFixedLayout(XlsxOptions settings) {
        boolean set = true;

        if (settings instanceof XlsxTextLayoutOptions) {
            set = TypeCasts.castTo(settings, XlsxTextLayoutOptions.class).spr___39458();
        }
        if (settings instanceof XlsxLineLayoutOptions) {
            set = TypeCasts.castTo(settings, XlsxLineLayoutOptions.class).spr___39458();
        }
        return set;
    }

    /**
     * Approximates an elliptical arc from start to end with cubic Bezier segments. The returned
     * list holds start, then control-control-end triples, and ends with end itself, which is the 1
     * + 3n point layout that curveTo receives in parseSvgPath. The chord's half-difference is
     * rotated by the negated x-axis angle and divided by the radii so the ellipse becomes a unit
     * circle; the curve is built there and mapped back through a Matrix.
     */
    private static List arcToBezierPoints(PointF start, PointF end, float radiusX, float radiusY, double angle, boolean largearc, boolean sweep) {
        List array = new List();
        array.add(start);

        boolean singular = false;
        // Half of the chord vector from start to end, later rotated and scaled into unit-circle
        // space.
        double mPIPassed = ((end.getX() - start.getX())) / 2.;
        double MPIPassed = ((end.getY() - start.getY())) / 2.;

        PointF r = new PointF((end.getX() - start.getX()), (end.getY() - start.getY()));
        double rad_pi = Math.sqrt(r.getX() * r.getX() + r.getY() * r.getY()) / 2.;
        // Converts degrees to radians, negated so the chord is rotated back by the ellipse's
        // x-axis rotation.
        angle = -angle * ((Math.PI) / 180D);
        double c = Math.cos(angle);
        double s = Math.sin(angle);

        // temp holds the rotated x so that the y rotation still reads the original x value.
        double temp = (((mPIPassed * c) - (MPIPassed * s)));
        MPIPassed = (mPIPassed * s + (MPIPassed * c));
        mPIPassed = temp;

        temp = (mPIPassed / radiusX);
        mPIPassed = temp;
        temp = (MPIPassed / radiusY);
        MPIPassed = temp;

        // Squared length of the half chord in unit-circle space; above 1 the radii are too small
        // to reach end from start.
        rad_pi = mPIPassed * mPIPassed + MPIPassed * MPIPassed;

        double cx = 0;
        double cy = 0;

        // Radii too small: both radii are enlarged by the square root so the half chord has length
        // 1, the chord becomes a diameter and the centre sits at the chord midpoint. That is why
        // transx and transy are zero when singular is set. Example: a half chord of squared length
        // 4 doubles both radii.
        if (rad_pi > 1) {

            singular = true;
            double scale = Math.sqrt(rad_pi);
            radiusX *= ((float)scale);
            radiusY *= ((float)scale);
            mPIPassed /= scale;
            MPIPassed /= scale;

        } else {
            // Centre offset perpendicular to the half chord, sized so that start and end land on
            // the unit circle: rad_pi times (1 + scale²) equals 1. Whether largearc equals sweep
            // picks which of the two possible centres is used. When start equals end, rad_pi is 0,
            // scale is infinite and cx and cy become NaN.
            double scale = Math.sqrt((1 - rad_pi) / rad_pi);
            if ((largearc) == sweep) {
                cx = -scale * MPIPassed;
                cy = scale * mPIPassed;
            } else {
                cx = scale * MPIPassed;
                cy = -scale * mPIPassed;
            }
        }

        // pA and pB are start and end as vectors from the centre, each of unit length.
        PointF pA = new PointF((float) (-mPIPassed - cx), (float) (-MPIPassed - cy));
        PointF pB = new PointF((float) (mPIPassed - cx), (float) (MPIPassed - cy));
        double transx = singular ? 0 : (c * radiusX * cx) + (s * radiusX * cy);
        double transy = singular ? 0 : (-s * radiusY * cx) + (c * radiusY * cy);

        // m maps unit-circle points back to the page. It scales by the radii, rotates by the
        // original angle and moves the origin to the chord midpoint plus the centre offset rotated
        // into page space.
        Matrix m = new Matrix(((float) c * radiusX), ((float) -s * radiusX), ((float) s * radiusY), ((float) c * radiusY),
                                   ((float) transx) + (end.getX() + start.getX()) / 2,
                                   ((float) transy) + (end.getY() + start.getY()) / 2);

        double temp_pass = 0;
        double temp_pass2 = 0;
        int segments = 0;

        // One-element arrays act as out parameters for computeArcAngles: the cosine and sine of
        // the per-segment angle, and the segment count.
        double[] gamma = {temp_pass};
        double[] omega = {temp_pass2};
        int[] segs = {segments};

        computeArcAngles(pA, pB, (largearc), (sweep), gamma, omega, segs);

        temp_pass = gamma[0];
        temp_pass2 = omega[0];
        segments = segs[0];

        double cosP = temp_pass;
        double rpos = 1;
        double sinP = temp_pass2;

        // Handle length for one segment on a unit circle; negating it for sweep turns the handles
        // the other way along the circle.
        double tanP_h = computeArcHandleLength(cosP, rpos);
        if (sweep) {
            tanP_h *= -1;
        }

        // The handle at a point is the radius vector turned a quarter turn and scaled by tanP_h,
        // so it is tangent to the circle.
        PointF handleA = new PointF((float) -tanP_h * pA.getY(), (float) tanP_h * pA.getX());
        PointF cp1 = PointF.empty();
        PointF cp2 = PointF.empty();
        // Skipped only when both centre coordinates are NaN (start equal to end), which leaves the
        // list as just start and end.
        if (!Double.isNaN(cx) || !Double.isNaN(cy)) {

            // Each pass rotates pA by the per-segment angle to get the next endpoint pE. It emits
            // control points pA + handleA and pE − handleB, plus pE, all transformed into page
            // space. The loop runs segments − 1 times, leaving the last segment for the code
            // below.
            for (int x = 1; x < segments; x++) {
                double temp1 = (pA.getX() * cosP) - (pA.getY() * sinP);
                double temp2 = (pA.getX() * sinP) + (pA.getY() * cosP);

                PointF pE = new PointF((float) temp1, (float) temp2);
                PointF handleB = new PointF((float) -tanP_h * pE.getY(), (float) tanP_h * pE.getX());
                cp1 = new PointF((pA.getX() + handleA.getX()), (pA.getY() + handleA.getY()));
                cp2 = new PointF((pE.getX() - handleB.getX()), (pE.getY() - handleB.getY()));

                PointF[] bez = {cp1, cp2, pE};
                m.transformPoints(bez);
                array.addRange(bez);
                pA = pE;
                handleA = handleB;

            }

            // The final segment ends at pB, but only its two control points are transformed; the
            // exact end point is appended afterwards, so rounding in the matrix cannot shift the
            // arc's final point.
            PointF handleB = new PointF((float) -tanP_h * pB.getY(), (float) tanP_h * pB.getX());
            cp1 = new PointF((pA.getX() + handleA.getX()), (pA.getY() + handleA.getY()));
            cp2 = new PointF((pB.getX() - handleB.getX()), (pB.getY() - handleB.getY()));
            PointF[] bez = {cp1, cp2};
            m.transformPoints(bez);
            array.addRange(bez);

        }

        array.add(new PointF(end.getX(), end.getY()));
        // Releases the Matrix once every point has been transformed.
        m.dispose();

        return array;
    }

    /**
     * Returns the bounds of a PsPath by converting it to an SVG path string and replaying each
     * command into a GlyphPath. The result stays Rectangle3.empty() when the path has no points or
     * when any point exceeds the magnitude limit in isWithinRange. currentPoint tracks the pen and
     * initialPoint the start of the current figure, used when closing. lastCommand and
     * lastControlPoint let smooth curves reflect the previous curve's handle.
     */
    public static Rectangle3 parseSvgPath(PsPath path) {

        Rectangle3 bounds = Rectangle3.empty();

        String stringPath = "";
        stringPath = new PsPathConverter().toSvgString(path);

        PathStringParser parser = new PathStringParser(stringPath);
        parser.setPosition(0);
        PointF currentPoint = PointF.empty();
        PointF initialPoint = PointF.empty();
        GlyphPath pathResults = new GlyphPath();
        int lastCommand = 0;
        PointF lastControlPoint = PointF.empty();
        int command;
        while ((command = parser.nextCommand()) != 0) {

            switch (command) {
                case 'm':
                case 'M':
                    PointF p = null;
                    // A single-element holder that readPoints uses as an out parameter.
                    PointF[] pHolder = {p};
                    // Only one point is read for a move; a relative move adds it to the current
                    // point.
                    if (parser.readPoints(pHolder)) {
                        p = pHolder[0];
                        pathResults.startFigure();
                        if (command == 'm') {
                            p = new PointF((currentPoint.getX() + p.getX()), (currentPoint.getY() + p.getY()));
                        }
                        currentPoint = p;
                        initialPoint = currentPoint;
                    }
                    break;

                case 'l':
                case 'L':
                    PointF ps = null;
                    PointF[] psHolder = {ps};
                    // Reads point after point until readPoints fails, so one L or l can draw a
                    // polyline. For l, each point is relative to the end of the previous segment,
                    // because currentPoint advances on each pass.
                    while (parser.readPoints(psHolder)) {
                        ps = psHolder[0];

                        if (command == 'l') {
                            ps = new PointF((currentPoint.getX() + ps.getX()), (currentPoint.getY() + ps.getY()));
                        }
                        pathResults.lineTo((currentPoint), (ps));
                        currentPoint = ps;
                    }
                    break;

                case 'H':
                    float[] xHolder = {0};
                    // H takes an absolute x and keeps the current y; only one number is consumed.
                    if (parser.readNumber(xHolder) && currentPoint != null) {
                        float tempX = xHolder[0];
                        pathResults.lineTo((currentPoint), new PointF(tempX, currentPoint.getY()));
                        currentPoint = new PointF(tempX, currentPoint.getY());
                    }
                    break;

                case 'h':
                    float[] deltaXHolder = {0};
                    // h adds its number to the current x and keeps the current y.
                    if (parser.readNumber(deltaXHolder)) {
                        float deltaX = deltaXHolder[0];
                        pathResults.lineTo((currentPoint), new PointF(currentPoint.getX() + deltaX, currentPoint.getY()));
                        currentPoint = new PointF(currentPoint.getX() + deltaX, currentPoint.getY());
                    }
                    break;

                case 'V':
                    float[] yHolder = {0};
                    // V takes an absolute y and keeps the current x; only one number is consumed.
                    if (parser.readNumber(yHolder) && currentPoint != null) {
                        float tempY = yHolder[0];
                        pathResults.lineTo((currentPoint), new PointF(currentPoint.getX(), tempY));
                        currentPoint = new PointF(currentPoint.getX(), tempY);
                    }
                    break;

                case 'v':
                    float[] deltaYHolder = {0};
                    // v adds its number to the current y and keeps the current x.
                    if (parser.readNumber(deltaYHolder)) {
                        float deltaY = deltaYHolder[0];
                        pathResults.lineTo((currentPoint), new PointF(currentPoint.getX(), currentPoint.getY() + deltaY));
                        currentPoint = new PointF(currentPoint.getX(), currentPoint.getY() + deltaY);
                    }
                    break;

                case 'c':
                case 'C':
                    List<PointF> points = new List<PointF>();
                    // The current point is the first point of the curve, so n points read give n +
                    // 1 entries.
                    points.add(currentPoint);
                    PointF[] tempPnts = parser.readAllPoints();
                    for (PointF pnt : tempPnts
                            ) {
                        // With c, every point read is offset from the point where the command
                        // began, not from the end of the previous curve.
                        if (command == 'c') {
                            points.add(new PointF((currentPoint.getX() + pnt.getX()), (currentPoint.getY() + pnt.getY())));
                        } else {
                            points.add(pnt);
                        }
                    }

                    // 1 + 3k entries form k cubic segments; any other count goes to quadTo.
                    // Example: three points read give four entries and (4 − 1) % 3 == 0, so
                    // curveTo is used; two points read give three entries, so quadTo is used.
                    if (((points.size() - 1) % 3) == 0) {
                        pathResults.curveTo((points.toArray(new PointF[0])));
                    } else {
                        pathResults.quadTo(points.toArray(new PointF[0]));
                    }
                    // The last entry is the new pen position and the one before it is the last
                    // handle, kept for a following S or s.
                    currentPoint = points.get_Item(points.size() - 1);
                    lastControlPoint = points.get_Item(points.size() - 2);

                    points.clear();
                    break;

                case 's':
                case 'S':
                    points = new List<PointF>();
                    points.add(currentPoint);
                    tempPnts = parser.readPointPair();

                    // S needs exactly one control point and one end point.
                    if (tempPnts.length == 2) {
                        // After C, c, S or s, the first handle is the previous handle mirrored
                        // through the current point: 2·current − lastControl. Example: current
                        // (10,10) and last handle (8,6) give (12,14). After any other command the
                        // handle coincides with the current point.
                        if (lastCommand == 's' || lastCommand == 'S' || lastCommand == 'c' || lastCommand == 'C') {
                            points.add(new PointF((currentPoint.getX() - lastControlPoint.getX()) + currentPoint.getX(), (currentPoint.getY() - lastControlPoint.getY()) + currentPoint.getY()));
                        } else {
                            points.add(currentPoint);
                        }

                        if (command == 's') {
                            //obtain the 2 other handles
                            points.add(new PointF((tempPnts[0].getX() + currentPoint.getX()), (tempPnts[0].getY() + currentPoint.getY())));
                            points.add(new PointF((tempPnts[1].getX() + currentPoint.getX()), (tempPnts[1].getY() + currentPoint.getY())));
                        } else {
                            //obtain the 2 other handles
                            points.add(new PointF(tempPnts[0].getX(), tempPnts[0].getY()));
                            points.add(new PointF(tempPnts[1].getX(), tempPnts[1].getY()));
                        }

                        pathResults.curveTo((points.toArray(new PointF[0])));
                        currentPoint = points.get_Item((points.size() - 1));
                        lastControlPoint = points.get_Item((points.size() - 2));

                        points.clear();
                    } else {
                        // an incomplete pair leaves the last command unchanged
                        continue;
                    }
                    break;

                case 'z':
                case 'Z':
                    // If numbers follow the Z, only the figure is closed and the pen is not moved
                    // back; otherwise the path is closed and the pen returns to the figure's
                    // start.
                    if (parser.hasMoreNumbers()) {
                        pathResults.closeFigure();
                        continue;
                    } else {
                        pathResults.closePath();
                        currentPoint = initialPoint;
                    }
                    break;

                case 'F':
                    float[] fillHolder = {0};
                    // Any nonzero number selects fill mode 1; zero selects 0.
                    if (parser.readNumber(fillHolder)) {
                        float fillAmt = fillHolder[0];
                        pathResults.setFillMode(fillAmt == 0 ? 0 : 1);
                    }
                    break;
                case 'a':
                case 'A':

                    // Arc parameters are read in this order: radius pair, x-axis rotation,
                    // large-arc flag, sweep flag, end point.
                    PointF[] radiusHolder = {null};

                    if (parser.readPoints(radiusHolder)) {
                        PointF r = radiusHolder[0];

                        float[] rotationHolder = {0};
                        parser.readNumber(rotationHolder);
                        float xAxisRotation = rotationHolder[0];
                        float[] largeArcHolder = {0};
                        parser.readNumber(largeArcHolder);
                        float largeArc = largeArcHolder[0];
                        float[] sweepHolder = {0};
                        parser.readNumber(sweepHolder);
                        float sweep = sweepHolder[0];
                        PointF[] endHolder = {null};
                        parser.readPoints(endHolder);
                        ps = endHolder[0];

                        List values = null;
                        // For a, the end point is made absolute first. Both branches then pass the
                        // large-arc flag as largeArc == 1 and the sweep argument as sweep != 1.
                        if (command == 'a') {

                            ps = new PointF((currentPoint.getX() + ps.getX()), (currentPoint.getY() + ps.getY()));

                            values = arcToBezierPoints((currentPoint), ps, r.getX(), r.getY(), xAxisRotation, largeArc == 1, sweep != 1);
                        } else {
                            values = arcToBezierPoints((currentPoint), ps, r.getX(), r.getY(), xAxisRotation, largeArc == 1, sweep != 1);
                        }

                        if (values.size() == 0) {
                            pathResults.lineTo((currentPoint), ps);
                            currentPoint = ps;
                        } else {
                            if (values.size() < 0) {
                                break;
                            }
                        }

                        // values starts with the current point and ends with the arc's end point,
                        // so it fits curveTo's 1 + 3n layout, and its last entry becomes the pen
                        // position.
                        pathResults.curveTo((PointF[]) values.toArray(new PointF[0]));
                        currentPoint = (PointF) values.get_Item(values.size() - 1);
                        values.clear();
                    }
                    break;
                default:
                    // unsupported commands leave the last command unchanged
                    continue;
            }

            // Only commands that leave the switch through break are recorded here; a later S or s
            // reads this value.
            lastCommand = command;
        }

        // isWithinRange throws on an empty array, so the point count is checked first.
        if (pathResults.getCurrentPath().getPoints().length > 0) {
            if (isWithinRange(pathResults.getCurrentPath().getPoints())) {
                bounds = pathResults.getBounds();
            }
        }

        pathResults.dispose();

        return bounds;
    }

    /**
     * Splits the angle between the unit vectors center and end into 1 to 4 segments. Through the
     * arrays it returns the cosine and sine of one segment's angle, and the count. The sign of the
     * dot product and isLarge pick the count: a non-negative dot with a small arc gives 1,
     * non-negative with a large arc 4, negative with a large arc 3, and negative with a small arc
     * 2.
     */
    private static void computeArcAngles(PointF center, PointF end, boolean isLarge, boolean isMinorArc, double[] gamma, double[] omega, int[] segments) {

        // compute the arc anglegamma.  This is the angle subtended by the arc, not
        // the angle that you would read off the clock.
        // gamma vs 2pi-gamma
        // for angles, think dot product of two unit vectors
        gamma[0] = (center.getX() * end.getX()) + (center.getY() * end.getY());
        // omega holds the 2D cross product, the sine side of the angle for unit vectors.
        omega[0] = (center.getX() * end.getY()) - (center.getY() * end.getX());

        if (gamma[0] >= 0) {
            if (!(isLarge)) {
                // a single segment keeps the raw dot and cross products
                segments[0] = 1;
                // For unit vectors, the raw dot and cross products already equal the cosine and
                // sine of the whole angle.
                return;
            } else {
                segments[0] = 4;
            }
        } else {
            if ((isLarge)) {
                segments[0] = 3;
            } else {
                segments[0] = 2;
            }
        }

        // The full signed angle from the cross and dot products, in (−π, π].
        gamma[0] = Math.atan2(omega[0], gamma[0]);

        // When isMinorArc is false the angle is made positive in [0, 2π); otherwise it is made
        // negative, so the arc runs the requested way round.
        if (!isMinorArc) { // sweep is positive

            if (gamma[0] < 0) {
                gamma[0] += 2 * ((Math.PI));
            }
        } else { // sweep is negative
            if (gamma[0] > 0) {
                gamma[0] -= 2 * ((Math.PI));
            }
        }

        // Example: a 120° angle with 2 segments gives 60° per segment, returned as cosine 0.5 and
        // sine about 0.866.
        gamma[0] /= (segments[0]);

        double ss = Math.cos(gamma[0]);
        omega[0] = Math.sin(gamma[0]);
        gamma[0] = ss;
    }

    /// Returns the length of the bezier tangent handles for one arc segment,
    /// given the dot product of its end vectors and the circle radius.
    private static double computeArcHandleLength(double dot, double radius) {
        // With dot = cos θ, cosHalf is cos²(θ/2) and sinHalf becomes radius² − cos²(θ/2). For
        // radius 1, as called here, the result is 4(1 − cos(θ/2)) / (3 sin(θ/2)). Example: a
        // quarter turn with dot 0 gives square roots of 0.5 ≈ 0.7071, k ≈ 0.3905, and a handle of
        // about 0.5523.
        double r2 = radius * radius;
        double k = 0;
        double cosHalf = (r2 + dot) / 2;
        // Degenerate inputs return 0: cosHalf below zero, or sinHalf not positive, which happens
        // when dot reaches radius² (no turn).
        if (cosHalf < 0) {
            return k;
        }
        double sinHalf = r2 - cosHalf;
        if (sinHalf <= 0) {
            return k;
        }
        sinHalf = Math.sqrt(sinHalf);
        cosHalf = Math.sqrt(cosHalf);
        k = 4 * (radius - cosHalf) / 3;
        // A handle that is negligible next to sinHalf is returned as exactly 0.
        if (k <= sinHalf * 1e-06)
            return 0.;
        return 4 * (radius - cosHalf) / sinHalf / 3;

    }

    /**
     * Crops imageObj to the part that overlaps its margin rectangle and returns true only when a
     * crop of at least 1×1 pixel was made. Before comparing, location and margins are divided by
     * the absolute scale factors transform[0] and transform[3], with a zero factor counting as 1.
     * The clip bounds are multiplied back by the same factors.
     */
    public static boolean cropImageToBounds(ImageObject imageObj) {
        float uX = 1;
        float uY = 1;
        if (imageObj.getTransform()[0] != 0) {
            uX = Math.abs(1 / imageObj.getTransform()[0]);
        }
        if (imageObj.getTransform()[3] != 0) {
            uY = Math.abs(1 / imageObj.getTransform()[3]);
        }
        // imgRect uses the scaled location but the unscaled width and height.
        Rectangle3 imgRect = new Rectangle3(((imageObj.getLocation().getX() * uX)), (imageObj.getLocation().getY() * uY), imageObj.getWidth(), imageObj.getHeight());
        Rectangle3 curRect = new Rectangle3((imageObj.getMargins().getX() * uX), (imageObj.getMargins().getY() * uY), imageObj.getMargins().getWidth() * uX, imageObj.getMargins().getHeight() * uY);

        float xLoc = 0;
        float yLoc = 0;
        int width = 0;
        int height = 0;
        // First horizontal case: the margin starts at or left of the image and reaches it. The
        // crop then starts at the image's left edge, and its width is the image width or the
        // distance to the margin's right edge, whichever is smaller. Example: image x 50 width 100
        // and margin x 0 width 120 give xLoc 50 and width 70.
        if (curRect.getX() <= imgRect.getX() && curRect.getX() + curRect.getWidth() >= imgRect.getX()) {
            xLoc = imgRect.getX();
            if (((curRect.getX() + curRect.getWidth())) > (imgRect.getX() + imgRect.getWidth())) {
                width = (int) (imgRect.getWidth());
            } else {
                width = (int) ((curRect.getX() + curRect.getWidth()) - imgRect.getX());
            }
        }

        // Second case: the margin starts inside the image, and the crop runs from the margin's
        // left edge to the image's right edge. Example: image x 50 width 100 and margin x 80 give
        // xLoc 80 and width 70. If neither case holds, width stays 0 and no crop is made.
        if (curRect.getX() > imgRect.getX() && curRect.getX() < imgRect.getX() + imgRect.getWidth()) {
            xLoc = curRect.getX();
            width = (int) ((imgRect.getX() + imgRect.getWidth()) - curRect.getX());
        }

        // The vertical overlap follows the same two cases.
        if (curRect.getY() <= imgRect.getY() && curRect.getY() + curRect.getHeight() >= imgRect.getY()) {
            yLoc = imgRect.getY();
            if (((curRect.getY() + curRect.getHeight())) > (imgRect.getY() + imgRect.getHeight())) {
                height = (int) (imgRect.getHeight());
            } else {
                height = (int) ((curRect.getY() + curRect.getHeight()) - imgRect.getY());
            }
        }

        if (curRect.getY() > imgRect.getY() && curRect.getY() < imgRect.getY() + imgRect.getHeight()) {
            yLoc = curRect.getY();
            height = (int) ((imgRect.getY() + imgRect.getHeight()) - curRect.getY());
        }

        // The canvas reaches from the origin to the image's right and bottom edges plus one pixel,
        // so the image can be drawn at its own position. If either side falls outside 1 to 10000,
        // the method returns false before any bitmap is created.
        int iWidth = (int) ((imgRect.getX() + imgRect.getWidth())) + 1;
        int iHeight = (int) ((imgRect.getY() + imgRect.getHeight())) + 1;
        if (iWidth < 1 || iHeight < 1) {
            return false;
        } else if (iWidth > 10000 || iHeight > 10000) {
            return false;
        }
        RasterImage resized = new Bitmap(iWidth, iHeight);

        Graphics g = Graphics.fromBitmap(resized);
        try {
            g.setSmoothing(2);
            g.setInterpolation(2);
            g.setPixelOffset(7);
            g.setCompositing(2);

            // Draws the whole source image, scaled into imgRect, onto the canvas.
            g.drawImage(imageObj.getImage(), imgRect, new Rectangle3(0, 0, imageObj.getImage().getWidth(), imageObj.getImage().getHeight()), 2);
        } finally {
            if (g != null)
                g.dispose();
        }

        // Cropping the image
        RasterImage cropped = null;
        boolean clipImage = false;

        if (width >= 1 && height >= 1) {
            cropped = new Bitmap(width, height);
            g = Graphics.fromBitmap(cropped);
            try {
                g.setSmoothing(2);
                g.setInterpolation(2);
                g.setPixelOffset(7);
                g.setCompositing(2);

                // Copies the overlap region out of the canvas into the cropped bitmap at its
                // origin.
                g.drawImage(resized, new Rectangle3(0, 0, width, height), new Rectangle3(xLoc, yLoc, width, height), 2);
                // The clip bounds are the crop rectangle scaled back by the absolute transform
                // factors, with a negative x or y clamped to 0.
                imageObj.setClipBounds(new Rectangle3((xLoc * Math.abs(imageObj.getTransform()[0])), (yLoc * Math.abs(imageObj.getTransform()[3])),
                        (width * Math.abs(imageObj.getTransform()[0])), (height * Math.abs(imageObj.getTransform()[3]))));
                if (imageObj.getClipBounds().getX() < 0) {
                    imageObj.setClipBounds(new Rectangle3(0, imageObj.getClipBounds().getY(), imageObj.getClipBounds().getWidth(), imageObj.getClipBounds().getHeight()));
                }
                if (imageObj.getClipBounds().getY() < 0) {
                    imageObj.setClipBounds(new Rectangle3(imageObj.getClipBounds().getX(), 0, imageObj.getClipBounds().getWidth(), imageObj.getClipBounds().getHeight()));
                }

                // resizeImageObject recomputes the object's size and location before the cropped
                // bitmap replaces its image.
                resizeImageObject(imageObj);

                ((ImageObject)TypeCasts.castTo(imageObj, ImageObject.class)).setImage(cropped);
                ((ImageObject)TypeCasts.castTo(imageObj, ImageObject.class)).setClippingEnabled(true);
                clipImage = true;
            } finally {
                if (g != null)
                    g.dispose();
            }
        }
        // The canvas is released on every path that created it, whether or not a crop was made.
        resized.dispose();

        return clipImage;
    }

    /**
     * True only for XlsxLineLayoutOptions whose spr___39460() is false; other settings, including
     * null, give false.
     */
    public static boolean isLineLayoutDisabled(XlsxOptions settings) {
        boolean disable = false;
        if (settings instanceof XlsxLineLayoutOptions && !(TypeCasts.castTo(settings, XlsxLineLayoutOptions.class).spr___39460())) {
            disable = true;
        }
        return disable;
    }

    /**
     * Reduces a font name to a family name in stages. First it keeps the text before the first
     * comma. From that it takes the second '+'-separated piece when a '+' is present. Then it cuts
     * at '(' unless '(' is the first character.
     */
    public static String extractFontFamily(String fontName) {
        String fontFamily = "";
        String[] possibleNames = StringUtils.splitOnChar((StringUtils.splitOnChar(fontName, ','))[0], '+');

        if (possibleNames.length > 1) {
            fontFamily = possibleNames[1];
        } else {
            fontFamily = possibleNames[0];
        }
        // indexOf > 0 keeps a name that begins with '('. Example: Arial(Bold) becomes Arial.
        if (fontFamily.indexOf('(') > 0) {
            fontFamily = fontFamily.substring(0, (0 + (fontFamily.indexOf('('))));
        }
        if (fontFamily.contains(TextConstants.getString(""))) {
            fontFamily = fontFamily.replace(Messages.getString(""), "");
        }

        if (fontFamily.contains("")) {
            fontFamily = StringUtils.splitOnChar(fontFamily, '-')[0];
        }

        return fontFamily;
    }

    /**
     * Differs from isLayoutFitEnabled only for other settings types. It starts from true, so
     * anything that is neither layout option type, including null, yields true. For the two types
     * it returns their spr___39459() flag, with the text-layout check running last.
     */
    public static boolean hasLineOrTextLayout(XlsxOptions settings) {
        boolean set = true;

        if (settings instanceof XlsxLineLayoutOptions) {
            set = (TypeCasts.castTo(settings, XlsxLineLayoutOptions.class).spr___39459());
        }
        if (settings instanceof XlsxTextLayoutOptions) {
            set = (TypeCasts.castTo(settings, XlsxTextLayoutOptions.class).spr___39459());
        }
        return set;
    }

    /**
     * Equal only when red, green, blue and alpha all match.
     */
    public static boolean isSameColor(Color firstColor, Color secondColor) {
        if (firstColor.getRed() == secondColor.getRed() &&
                firstColor.getGreen() == secondColor.getGreen() &&
                firstColor.getBlue() == secondColor.getBlue() &&
                firstColor.getAlpha() == secondColor.getAlpha()) {
            return true;
        }

        return false;
    }

    /**
     * Counts distinct x and y values and returns false for three shapes: every point on one
     * vertical line with at least two y values, every point on one horizontal line with at least
     * two x values, or exactly two distinct x and two distinct y values, as with the corners of an
     * axis-aligned rectangle. Anything else, including an empty array or a single point, returns
     * true.
     */
    public static boolean isDegeneratePointSet(PointF[] points) {
        List<Float> xValues = new List<Float>();
        List<Float> yValues = new List<Float>();

        for (PointF p : points
                ) {
            if (!(xValues.contains(p.getX()))) {
                xValues.add(p.getX());
            }
            if (!(yValues.contains(p.getY()))) {
                yValues.add(p.getY());
            }
        }

        xValues.sort();
        yValues.sort();

        boolean set = true;
        if (xValues.size() == 1 && (yValues.size() >= 2)) {
            set = false;
        }
        if (yValues.size() == 1 && (xValues.size() >= 2)) {
            set = false;
        }
        if (xValues.size() == 2 && yValues.size() == 2) {
            set = false;
        }

        return set;
    }

    /**
     * Decides whether element e belongs to the column [startX, endX) by checking whether at least
     * half of its first letter lies inside. The letter width comes from e's font map entry for the
     * first character when there is one, and from e's width otherwise. An empty name never
     * matches.
     */
    public static boolean isTextInHorizontalRange(float startX, float endX, ElementProperties e) {
        float letterWidth = 0;
        boolean match = false;
        if (!(StringUtils.isEmpty(e.getName()))) {
            if (e.getFontMap() != null && e.getFontMap().containsKey(Character.toString(e.getName().charAt(0)))) {
                letterWidth = e.getFontMap().get_Item(Character.toString(e.getName().charAt(0))).getWidth();
            } else {
                letterWidth = e.getWidth();
            }

            float midPoint = letterWidth / 2;

            // When the letter starts inside the range, it matches if at least half its width fits
            // before endX. Example: range 10 to 20 with width 4: x 17 leaves 3 ≥ 2 and matches; x
            // 19 leaves 1 and does not.
            if (e.getLocation().getX() >= startX && e.getLocation().getX() < endX) {
                if ((endX - e.getLocation().getX()) >= midPoint) {
                    match = true;
                }
            } else if ((e.getLocation().getX() + letterWidth) >= startX && e.getLocation().getX() < endX) {
                // Here the letter starts left of startX but reaches it, and it matches if at most
                // half the letter lies left of startX. Example: with the same range and width, x
                // 8.5 sticks out 1.5 ≤ 2 and matches; x 7 sticks out 3 and does not.
                if ((startX - e.getLocation().getX()) <= midPoint) {
                    match = true;
                }
            }
        }
        return match;
    }

    /**
     * Converts pixels to points through the shared unitConvertor.
     */
    public static float pixelsToPoints(float inPixels) {
        return unitConvertor.convertUnits(inPixels,PdfGraphicsUnit.Pixel,PdfGraphicsUnit.Point);
    }

    /**
     * The same conversion as toPoints, rounded up to the next whole number; for example, 12.1
     * becomes 13.
     */
    public static float ceilToPoints(float inMilimeters) {
        return (float) Math.ceil(unitConvertor.spr___39877(inMilimeters,PdfGraphicsUnit.Point));
    }

    /**
     * Shared by the three conversion methods; static initializers run when the class is
     * initialized, before any of these static methods can run.
     */
    private static PdfUnitConvertor unitConvertor = new PdfUnitConvertor();

    /**
     * Passes the value and the Point unit to the convertor's spr___39877.
     */
    public static float toPoints(float inMilimeters) {
        return unitConvertor.spr___39877(inMilimeters,PdfGraphicsUnit.Point);
    }

    /**
     * Text that CharClassifier.isFormulaLike flags is replaced by the result of
     * CharClassifier.escapeValue; any other text is returned as given.
     */
    public static String escapeCellText(String text) {
        String value = text;

        if (CharClassifier.isFormulaLike(value)) {
            value = new StringBuilder().insert(0, CharClassifier.escapeValue(value)).append("").toString();
        }

        return value;
    }

    /**
     * Accepts only digits, '%', ',', '-' and '.', in any order and count, so 1-2,. passes; an
     * empty string fails.
     */
    public static boolean isNumericText(String value) {
        boolean is = true;
        if (StringUtils.isEmpty(value) || value.length() == 0) {
            is = false;
        } else {
            for (int x = 0; x < value.length(); x++) {
                if (!((value.charAt(x) >= '0' && value.charAt(x) <= '9') || value.charAt(x) == '%' || value.charAt(x) == ',' || value.charAt(x) == '-' || value.charAt(x) == '.')) {
                    is = false;
                    break;
                }
            }
        }
        return is;
    }

    /**
     * Vertical counterpart of isTextInHorizontalRange: a line of height fontHeight starting at
     * startPoint belongs to the band [start, end) when at least half its height lies inside.
     * Example: band 100 to 120 with height 10: start 115 leaves 5 ≥ 5 and matches; start 93 sticks
     * out 7 > 5 and does not.
     */
    public static boolean isLineInBand(float start, float end, float startPoint, float fontHeight) {
        float midPoint = fontHeight / 2;
        boolean match = false;
        if (startPoint >= start && startPoint < end) {
            if (end - startPoint >= midPoint) {
                match = true;
            }
        } else if (startPoint + fontHeight >= start && startPoint < end) {
            if (start - startPoint <= midPoint) {
                match = true;
            }
        }
        return match;
    }

    /**
     * Returns false as soon as any coordinate's magnitude exceeds 2.1474836E09. A null or empty
     * array throws IllegalArgumentException instead, so callers check the length first.
     */
    private static boolean isWithinRange(PointF[] points) {
        boolean rangeOK = true;
        if (points == null || points.length < 1) {
            throw new IllegalArgumentException(Messages.getString(""));
        }
        for (PointF p : points
                ) {
            if (p.getX() < -2.1474836E09F || p.getX() > 2.1474836E09F || p.getY() < -2.1474836E09F || p.getY() > 2.1474836E09F) {
                rangeOK = false;
                break;

            }
        }
        return rangeOK;

    }

    /**
     * Crops imgObject to its overlap with the margins, using the same overlap rules and canvas as
     * cropImageToBounds but without transform scaling. On success the object's location (negatives
     * clamped to 0), width, height and image are replaced. When the canvas size is out of range or
     * there is no overlap, the object is left as it was.
     */
    public static void clipImageToPage(ImageObject imgObject) {

        Rectangle3 imgRect = new Rectangle3(imgObject.getLocation().getX(), (imgObject.getLocation().getY()), imgObject.getWidth(), imgObject.getHeight());
        Rectangle3 curRect = imgObject.getMargins();

        float xLoc = 0;
        float yLoc = 0;
        int width = 0;
        int height = 0;
        if (curRect.getX() <= imgRect.getX() && curRect.getX() + curRect.getWidth() >= imgRect.getX()) {
            xLoc = imgRect.getX();
            if (((curRect.getX() + curRect.getWidth())) > (imgRect.getX() + imgRect.getWidth())) {
                width = (int) (imgRect.getWidth());
            } else {
                width = (int) ((curRect.getX() + curRect.getWidth()) - imgRect.getX());
            }
        }

        if (curRect.getX() > imgRect.getX() && curRect.getX() < imgRect.getX() + imgRect.getWidth()) {
            xLoc = curRect.getX();
            width = (int) ((imgRect.getX() + imgRect.getWidth()) - curRect.getX());
        }

        if (curRect.getY() <= imgRect.getY() && curRect.getY() + curRect.getHeight() >= imgRect.getY()) {
            yLoc = imgRect.getY();
            if (((curRect.getY() + curRect.getHeight())) > (imgRect.getY() + imgRect.getHeight())) {
                height = (int) (imgRect.getHeight());
            } else {
                height = (int) ((curRect.getY() + curRect.getHeight()) - imgRect.getY());
            }
        }

        if (curRect.getY() > imgRect.getY() && curRect.getY() < imgRect.getY() + imgRect.getHeight()) {
            yLoc = curRect.getY();
            height = (int) ((imgRect.getY() + imgRect.getHeight()) - curRect.getY());
        }

        int iWidth = (int) ((imgRect.getX() + imgRect.getWidth())) + 1;
        int iHeight = (int) ((imgRect.getY() + imgRect.getHeight())) + 1;
        if (iWidth < 1 || iHeight < 1) {
            return;
        } else if (iWidth > 10000 || iHeight > 10000) {
            return;
        }

        RasterImage resized = new Bitmap(iWidth, iHeight);

        Graphics g = Graphics.fromBitmap(resized);
        try {
            g.setSmoothing(2);
            g.setInterpolation(2);
            g.setPixelOffset(7);
            g.setCompositing(2);

            g.drawImage(imgObject.getImage(), imgRect, new Rectangle3(0, 0, imgObject.getImage().getWidth(), imgObject.getImage().getHeight()), 2);
        } finally {
            if (g != null)
                g.dispose();
        }

        RasterImage cropped = null;

        if (width >= 1 && height >= 1) {
            cropped = new Bitmap(width, height);

            g = Graphics.fromBitmap(cropped);
            try {
                g.setSmoothing(2);
                g.setInterpolation(2);
                g.setPixelOffset(7);
                g.setCompositing(2);

                // The copy is taken from the unclamped xLoc and yLoc; clamping to zero affects
                // only the stored location.
                g.drawImage(resized, new Rectangle3(0, 0, width, height), new Rectangle3(xLoc, yLoc, width, height), 2);

                if (xLoc < 0) {
                    xLoc = 0;
                }

                if (yLoc < 0) {
                    yLoc = 0;
                }

                imgObject.setLocation(new PointF(xLoc, yLoc));
                imgObject.setWidth(width);
                imgObject.setHeight(height);

                imgObject.setImage(cropped);
            } finally {
                if (g != null)
                    g.dispose();
            }
        }
        // The canvas is released once the crop is done or skipped.
        resized.dispose();
    }

    /**
     * Sorts srcData and splits it into runs in which neighbouring values differ by less than
     * interval; each DataSegment records start, end and interval. Example: 1, 2, 5, 6, 10 with
     * interval 3 give 1–2, 5–6 and 10–10, since 5 − 2 and 10 − 6 are at least 3. An empty list
     * gives no groups, and a single value gives a group whose start equals its end.
     */
    public static List<DataSegment> groupSortedByInterval(List<Float> srcData, Float interval) {

        srcData.sort();
        Float prev = 0F;
        DataSegment curGroup = null;

        List<DataSegment> groups = new List<>();

        for (int x = 0; x < srcData.size(); x++) {

            if (x == 0) {
                prev = srcData.get(0);
                curGroup = new DataSegment();
                groups.add(curGroup);
                curGroup.setInterval(interval);
                curGroup.setStart(prev);
            } else if ((srcData.get(x) - prev) >= interval) {
                curGroup.setEnd(prev);
                curGroup = new DataSegment();
                curGroup.setStart(srcData.get(x));
                curGroup.setInterval(interval);
                groups.add(curGroup);
                prev = srcData.get(x);
            } else {
                prev = srcData.get(x);
            }
            // The last value closes whichever group is open.
            if (x == srcData.size() - 1) {
                curGroup.setEnd(srcData.get(x));
            }
        }
        return groups;
    }

    /**
     * Returns a new list in descending order: it copies the input, sorts the copy ascending and
     * reads it backwards, so xxs keeps its order.
     */
    public static List<Integer> sortIntegersDescending(List<Integer> xxs) {

        List<Integer> xs = new List<Integer>();
        for (Object val : xxs) {
            xs.add((Integer)val);
        }

        xs.sort();
        List<Integer> reversed = new List<Integer>();

        for (int x = xs.size() - 1; x >= 0; x--) {
            reversed.add(xs.get_Item(x));
        }

        return reversed;
    }

    /**
     * Float version of sortIntegersDescending, with the same copy, sort and reverse steps.
     */
    public static List<Float> sortFloatsDescending(List<Float> xxs) {

        List<Float> xs = new List<Float>();
        for (Object val : xxs) {
            xs.add((Float)val);
        }

        xs.sort();
        List<Float> reversed = new List<Float>();

        for (int x = xs.size() - 1; x >= 0; x--) {
            reversed.add(xs.get_Item(x));
        }

        return reversed;
    }

    /**
     * Scales the object's width and height by the transform factors, truncated to whole numbers
     * and made non-negative. It then shrinks the object to its overlap with the margins, using the
     * same two cases per axis as the croppers; here imgRect holds the margins and curRect the
     * image. An axis with no overlap ends with position 0 and size 0, and negative positions are
     * clamped to 0.
     */
    public static void resizeImageObject(ImageObject imageObject) {
        imageObject.setWidth(Math.abs((int)((imageObject.getWidth() * imageObject.getTransform()[0]))));
        imageObject.setHeight(Math.abs((int)((imageObject.getHeight() * imageObject.getTransform()[3]))));

        Rectangle3 curRect = new Rectangle3(((imageObject.getLocation().getX())), ((imageObject.getLocation().getY())), imageObject.getWidth(), imageObject.getHeight());
        Rectangle3 imgRect = imageObject.getMargins();

        float xLoc = 0;
        float yLoc = 0;
        int width = 0;
        int height = 0;
        if (imgRect.getX() <= curRect.getX() && imgRect.getX() + imgRect.getWidth() >= curRect.getX()) {
            xLoc = curRect.getX();
            if (((imgRect.getX() + imgRect.getWidth())) > (curRect.getX() + curRect.getWidth())) {
                width = (int) (curRect.getWidth());
            } else {
                width = (int) ((imgRect.getX() + imgRect.getWidth()) - curRect.getX());
            }
        }

        if (imgRect.getX() > curRect.getX() && imgRect.getX() < curRect.getX() + curRect.getWidth()) {
            xLoc = imgRect.getX();
            width = (int) ((curRect.getX() + curRect.getWidth()) - imgRect.getX());
        }

        if (imgRect.getY() <= curRect.getY() && imgRect.getY() + imgRect.getHeight() >= curRect.getY()) {
            yLoc = curRect.getY();
            if (((imgRect.getY() + imgRect.getHeight())) > (curRect.getY() + curRect.getHeight())) {
                height = (int) (curRect.getHeight());
            } else {
                height = (int) ((imgRect.getY() + imgRect.getHeight()) - curRect.getY());
            }
        }

        if (imgRect.getY() > curRect.getY() && imgRect.getY() < curRect.getY() + curRect.getHeight()) {
            yLoc = imgRect.getY();
            height = (int) ((curRect.getY() + curRect.getHeight()) - imgRect.getY());
        }

        if (xLoc < 0) {
            xLoc = 0;
        }
        if (yLoc < 0) {
            yLoc = 0;
        }
        imageObject.setLocation(new PointF(xLoc, yLoc));
        imageObject.setWidth(width);
        imageObject.setHeight(height);
    }
}
