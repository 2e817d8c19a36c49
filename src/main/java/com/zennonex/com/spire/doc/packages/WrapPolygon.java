/*
 * Holds a wrap outline as a point list plus its cached bounding box, with a flag marking outlines
 * built from a box so that inflate, translate, extendTo, containsRect and formatText can work on
 * the box alone. Point lists given to the list constructors pass through removeRedundant before
 * their bounds are computed. wrap picks the bounding box, a tight outline from computeTightWrap,
 * or the shape unchanged, and extendTo then stretches one or both sides out to a reference
 * rectangle. computeTightWrap runs WrapScan.scan and nextIndex/adjustEdge in turn over a working
 * list, cutting the outline at each vertex the scan finds until it finds none.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.TextWrappingStyle;
import com.zennonex.com.spire.doc.documents.TextWrappingType;

/// <summary>
/// Implementation of wrap polygon defined as list of points in integer coordinates.
/// </summary>
public class WrapPolygon
{
    // Negative indexes wrap around from the end of the list.
    private static IntPoint wrappedPoint(PointList pts, int i)
    {
        // Requires a non-empty list, since division and modulo by size 0 throw
        // ArithmeticException. For size 4: i=-1 gives 4-1-0=3, i=-5 gives 4-5+4=3, and i=-4 gives
        // 4, which the modulo below turns into 0.
        if (i < 0)
        {
            i = pts.size() + i - (i / pts.size()) * pts.size();
        }
        // Indexes at or past the end also wrap, so i equal to size returns the first point.
        return pts.get_Item(i % pts.size());
    }

    /**
     * True when a1 lies between a0 and a2 inclusive, in either order.
     */
    private static boolean isBetween(int a0, int a1, int a2)
    {


        return a0 <= a1 && a1 <= a2
            || a0 >= a1 && a1 >= a2;
    }

    private static boolean inRange(IntPoint p0, IntPoint p1, IntPoint p2)
    {
        // Both coordinates must pass, so p1 has to lie inside the axis-aligned box spanned by p0
        // and p2.
        return isBetween(p0.getX(), p1.getX(), p2.getX())
            & isBetween(p0.getY(), p1.getY(), p2.getY());
    }

    /**
     * Decides whether p1 lies on the segment from p0 to p2, so removeRedundant can drop it.
     */
    private static boolean collinear(IntPoint p0, IntPoint p1, IntPoint p2)
    {
        // A repeated point or a zero-length p0-p2 segment is not treated as collinear; repeats are
        // removed by the equality test in removeRedundant instead.
        if (p0.equals(p1))
            return false;

        if (p0.equals(p2))
            return false;

        if (!inRange(p0, p1, p2))
            return false;

        // Comparing cross-multiplied slopes avoids division, and the long operand makes the
        // products long. For (0,0),(2,2),(4,4): 4*2 equals 4*2, so the middle point is on the
        // segment.
        long lhs = (p2.getX() - p0.getX()) * (long)(p1.getY() - p0.getY());
        long rhs = (p2.getY() - p0.getY()) * (long)(p1.getX() - p0.getX());
        return lhs == rhs;
    }

    /**
     * Walks the list and, at each index i, keeps deleting the point after it (index 0 when i is
     * last) while that point equals point i or lies on the segment from point i to the point after
     * it. For (0,0),(1,0),(2,0),(2,2), i=0 removes (1,0) and then stops, because (2,0) is not on
     * the segment from (0,0) to (2,2).
     */
    private static void removeRedundant(PointList polygon)
    {
        int i = 0;
        while (i < polygon.size())
        {
            int j = i;
            // j is never changed, so this loop ends by the break or once removals shrink the list
            // to i points or fewer.
            while (j < polygon.size())
            {
                if (polygon.size() > 1 && polygon.get_Item(i).equals(polygon.get_Item((i + 1) % polygon.size()))
                    || polygon.size() > 2 && collinear(
                        polygon.get_Item(i),
                        polygon.get_Item((i + 1) % polygon.size()),
                        polygon.get_Item((i + 2) % polygon.size())))
                {
                    polygon.removeAt((i + 1) % polygon.size());
                }
                else
                {
                    break;
                }
            }

            ++i;
        }
    }

    // Removes the points between p and i, wrapping past the end of the list.
    private static int removeRange(PointList polygon, int p, int i)
    {
        int removed = 0;
        // Both end points are kept. For size 6, p=4 and i=2 the else branch removes index 5, then
        // indexes 0 and 1, returning 3; with i equal to p every point except p is removed.
        if (i > p)
        {
            int count = i - p - 1;
            removed += count;
            // Each removal shifts the rest down, so the same index p+1 is removed count times.
            for (int k = count; --k >= 0; )
            {
                polygon.removeAt(p + 1);
            }
        }
        else
        {
            int count = polygon.size() - p - 1;
            removed += count;
            for (int k = count; --k >= 0; )
            {
                polygon.removeAt(p + 1);
            }

            removed += i;
            for (int k = i; --k >= 0; )
            {
                polygon.removeAt(0);
            }
        }

        return removed;
    }

    /**
     * Cuts the outline between vertex j and edge i: jEdge is the Y of vertex j and iEdge the X
     * where that horizontal line meets edge i. If an end of the edge already lies at that Y it is
     * used as is; otherwise one end is overwritten with (iEdge, jEdge), the later end when
     * removeLeft is set and the earlier end when not, and removeRange deletes the points between
     * it and j in the chosen direction. The result is where the next scan starts: j+1 when nothing
     * was removed, otherwise one past the lower of the two indexes.
     */
    private static int adjustEdge(
        PointList polygon,
        int i,
        int j,
        int iEdge,
        int jEdge,
        boolean removeLeft)
    {
        IntPoint p0 = wrappedPoint(polygon, i);
        IntPoint p1 = wrappedPoint(polygon, i + 1);
        if (p0.getY() == jEdge)
        {
        }
        else if (p1.getY() == jEdge)
        {
            i++;
        }
        else
        {
            if (removeLeft)
            {
                i++;
            }

            // The modulo covers i+1 landing one past the last index.
            polygon.set_Item(i % polygon.size(), new IntPoint(iEdge, jEdge));
        }

        int removed = removeLeft
            ? removeRange(polygon, i, j)
            : removeRange(polygon, j, i);
        return removed <= 0 ? j + 1 : Math.min(i, j) + 1;
    }

    /**
     * A right crossing is used in preference to a left one. With direction 1 the right edge is cut
     * with removeLeft false and the left edge with true; direction -1 swaps these flags.
     */
    private static int nextIndex(WrapScan info, PointList polygon)
    {
        if (info.hasRightEdge() || info.hasLeftEdge())
        {
            IntPoint p = wrappedPoint(polygon, info.currentIndex);
            if (info.direction > 0)
            {
                if (info.hasRightEdge())
                {
                    return adjustEdge(
                        polygon,
                        info.rightEdgeIndex,
                        info.currentIndex,
                        info.rightEdgeX,
                        p.getY(),
                        false);
                }

                if (info.hasLeftEdge())
                {
                    return adjustEdge(
                        polygon,
                        info.leftEdgeIndex,
                        info.currentIndex,
                        info.leftEdgeX,
                        p.getY(),
                        true);
                }
            }
            else
            {
                if (info.hasRightEdge())
                {
                    return adjustEdge(
                        polygon,
                        info.rightEdgeIndex,
                        info.currentIndex,
                        info.rightEdgeX,
                        p.getY(),
                        true);
                }

                if (info.hasLeftEdge())
                {
                    return adjustEdge(
                        polygon,
                        info.leftEdgeIndex,
                        info.currentIndex,
                        info.leftEdgeX,
                        p.getY(),
                        false);
                }
            }
        }

        // Without a crossing edge the vertex is left in place and the next scan starts just after
        // it.
        return info.currentIndex + 1;
    }

    /**
     * Holds the result of one scan: the first qualifying vertex at or after the start index, its
     * direction, and the leftmost and rightmost crossings of the horizontal line through it.
     * computeTightWrap reuses one instance, and scan clears it each time.
     */
    private class WrapScan
    {
        public int direction;
        public int currentIndex = -1;
        public int rightEdgeX = Integer.MIN_VALUE;
        public int leftEdgeX = Integer.MAX_VALUE;
        public int rightEdgeIndex = -1;
        public int leftEdgeIndex = -1;

        public void scan(int k, PointList polygon)
        {
            reset();
            int i = k;
            WrapScan wrapProps = this;
            while (i < polygon.size())
            {

                IntPoint thePoint = wrappedPointOf(polygon, i);
                IntPoint lastPoint = wrappedPointOf(polygon, i - 1);
                IntPoint nextPoint = wrappedPointOf(polygon, i + 1);                
                // A vertex whose Y is at least that of both neighbours and strictly above one of
                // them qualifies with direction 1 only when X does not increase from the previous
                // point through it to the next. For (4,0),(2,5),(0,0): Y goes 0, 5, 0 and X goes
                // 4, 2, 0, so the middle point qualifies.
                if (lastPoint.getY() < thePoint.getY() && thePoint.getY() >= nextPoint.getY()
                    || lastPoint.getY() <= thePoint.getY() && thePoint.getY() > nextPoint.getY())
                {
                    if (lastPoint.getX() >= thePoint.getX() 
                        && thePoint.getX() >= nextPoint.getX())
                    {
                        wrapProps.direction = 1;
                        wrapProps.currentIndex = i;
                        break;
                    }
                }
                else if (lastPoint.getY() > thePoint.getY() && thePoint.getY() <= nextPoint.getY() 
                    || lastPoint.getY() >= thePoint.getY() && thePoint.getY() < nextPoint.getY())
                {
                    if (lastPoint.getX() <= thePoint.getX() 
                        && thePoint.getX() <= nextPoint.getX())
                    {
                        wrapProps.direction = -1;
                        wrapProps.currentIndex = i;
                        break;
                    }
                }

                i++;
                wrapProps = this;
            }

            // Edges are searched only when a vertex was found; otherwise direction stays 0 and
            // hasEdge reports false.
            if (wrapProps.direction != 0)
            {
                updateEdges(polygon);
            }
        }

        public boolean hasEdge()
        {
            return direction != 0;
        }

        /**
         * Intersects the horizontal line through the found vertex with every edge that does not
         * touch it, skipping horizontal edges and edges wholly above or below that line. Edges
         * whose Y falls from p0 to p1 give left candidates and the smallest X is kept; edges whose
         * Y rises give right candidates and the largest X is kept.
         */
        private void updateEdges(PointList polygon)
        {
            IntPoint por = wrappedPointOf(polygon, this.currentIndex);
            for (int i = 0; i < polygon.size(); i++)
            {
                if (i == this.currentIndex || (i + 1) % polygon.size() == this.currentIndex)
                    continue;

                IntPoint p0 = wrappedPointOf(polygon, i);
                IntPoint p1 = wrappedPointOf(polygon, i + 1);
                if (!(por.getY() > p0.getY() && por.getY() > p1.getY()) 
                    && !(por.getY() < p0.getY() && por.getY() < p1.getY()) 
                    && p0.getY() != p1.getY())
                {
                    // k is the slope and b the Y intercept; a vertical edge gets k 0 (horizontal
                    // edges were excluded above) and then uses its own X. For p0 (0,10), p1 (10,0)
                    // and a vertex at Y 5: k is -1, b is 10 and x is (5-10)/-1 = 5; the int cast
                    // truncates toward zero.
                    double k = p0.getX() != p1.getX() ? ((double) p0.getY() - p1.getY()) / (p0.getX() - p1.getX()) : 0;
                    double b = p0.getY() - k * p0.getX();
                    if (p0.getY() > p1.getY())
                    {
                        // Skipped only when both ends of the edge lie left of the vertex.
                        if ((p0.getX() < por.getX() && p1.getX() < por.getX()) == false)
                        {
                            int x = k != 0 ? (int)((por.getY() - b) / k) : p0.getX();
                            if (x < this.leftEdgeX)
                            {
                                this.leftEdgeX = x;
                                this.leftEdgeIndex = i;
                            }
                        }
                    }
                    else
                    {
                        // Skipped only when both ends of the edge lie right of the vertex.
                        if ((p0.getX() > por.getX() && p1.getX() > por.getX()) == false)
                        {
                            int x = k != 0 ? (int)((por.getY() - b) / k) : p0.getX();
                            if (x > this.rightEdgeX)
                            {
                                this.rightEdgeX = x;
                                this.rightEdgeIndex = i;
                            }
                        }
                    }
                }
            }
        }

        private void reset()
        {
            direction = 0;
            currentIndex = -1;
            rightEdgeX = Integer.MIN_VALUE;
            leftEdgeX = Integer.MAX_VALUE;
            rightEdgeIndex = -1;
            leftEdgeIndex = -1;
        }

        public boolean hasRightEdge()
        {
            return rightEdgeIndex >= 0;
        }

        public boolean hasLeftEdge()
        {
            return leftEdgeIndex >= 0;
        }
    }

    public static WrapPolygon EMPTY = new WrapPolygon(0, 0, 0, 0);

    private BoundsRect bounds;
    private PointList points;
    /**
     * Set only by the box constructor; polygons built from point lists are never marked, even when
     * their points form a rectangle.
     */
    private boolean rectangular;

    public int getHeight()
    {
        return bounds.getHeight();
    }

    public int getWidth()
    {
        return bounds.getWidth();
    }

    public int getTop()
    {
        return bounds.getTop();
    }

    public boolean isRectangular()
    {
        return rectangular;
    }

    public int getBottom()
    {
        return bounds.getBottom();
    }

    public int getLeft()
    {
        return bounds.getLeft();
    }

    public int getRight()
    {
        return bounds.getRight();
    }


    public int getY()
    {
        return bounds.getY();
    }

    public IntPoint getLocation()
    {
        return bounds.getLocation();
    }

    public BoundsRect getBounds()
    {
        return bounds;
    }

    public int getX()
    {
        return bounds.getX();
    }

    /**
     * Builds a new array, in list order, from the stored points.
     */
    public IntPoint[] getPoints()
    {
        IntPoint[] arr = new IntPoint[points.size()];
        for (int i = 0; i < points.size(); i++)
        {
            arr[i] = getPoint(i);
        }

        return arr;
    }

    /**
     * p1 must be non-null; a null p2 makes equal return false.
     */
    public static boolean equal(WrapPolygon p1, WrapPolygon p2)
    {
        return p1.sameAs(p2);
    }

    public static boolean notEqual(WrapPolygon p1, WrapPolygon p2)
    {
        return !p1.sameAs(p2);
    }

    private static PointList copyPoints(WrapPolygon polygon)
    {
        return polygon.points.copy();
    }

    /**
     * For (0,5),(3,1),(6,5) this gives left 0, top 1, width 6 and height 4.
     */
    private BoundsRect computeBounds()
    {
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (int i = 0; i < points.size(); i++)
        {
            IntPoint p = getPoint(i);
            left = Math.min(left, p.getX());
            top = Math.min(top, p.getY());
            right = Math.max(right, p.getX());
            bottom = Math.max(bottom, p.getY());
        }

        return new BoundsRect(left, top, right - left, bottom - top);
    }

    private IntPoint getPoint(int i)
    {
        return wrappedPoint(points, i);
    }

    public static IntPoint wrappedPointOf(PointList polygon, int i)
    {
        return wrappedPoint(polygon, i);
    }

    public WrapPolygon(BoundsRect rect)
    {
        this(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /**
     * Stores the box directly, so bounds need no recomputation and removeRedundant is not applied.
     */
    public WrapPolygon(int x, int top, int w, int h)
    {
        rectangular = true;
        bounds = new BoundsRect(x, top, w, h);
        points = new PointList();
        points.add(new IntPoint(x, top + h)); //Left/Bottom
        points.add(new IntPoint(x, top)); //Left/Top
        points.add(new IntPoint(x + w, top)); //Right/Top
        points.add(new IntPoint(x + w, top + h)); //Right/Bottom
    }

    public WrapPolygon(IntPolygon path)
    {
        this(path.getPoints());
    }

    /**
     * When clone is false the given list becomes this polygon's own list and is edited in place by
     * removeRedundant; bounds are computed after that cleanup.
     */
    private WrapPolygon(PointList polygon, boolean clone)
    {
        rectangular = false;
        this.points = clone ? polygon.copy() : polygon;
        removeRedundant(this.points);
        this.bounds = computeBounds();
    }

    public WrapPolygon(PointList polygon)
    {
        this(polygon, true);
    }

    /**
     * The list is built here from the array, so no further copy is requested.
     */
    public WrapPolygon(IntPoint[] polygon)
    {
        this(new PointList(polygon), false);
    }

    /**
     * The parameters grow the left, top, right and bottom sides in that order. For x 10, y 20, w
     * 30, h 40, inflate(1,2,3,4) gives x 9, y 18, w 34, h 46.
     */
    public WrapPolygon inflate(int p1, int p2, int p3, int p4)
    {
        if (rectangular)
        {
            return new WrapPolygon(new BoundsRect(
                getX() - p1,
                getY() - p2,
                p1 + getWidth() + p3,
                p2 + getHeight() + p4));
        }

        return PolygonOps.inflate(this, p1, p2, p3, p4);
    }

    public WrapPolygon translate(int offsetX, int offsetY)
    {
        if (rectangular)
        {
            return new WrapPolygon(
                getX() + offsetX,
                getY() + offsetY,
                getWidth(),
                getHeight());
        }

        return PolygonOps.translate(this, offsetX, offsetY);
    }

    /**
     * Runs the constructor's cleanup on this polygon's own list; bounds are not recomputed.
     */
    public void simplify()
    {
        removeRedundant(this.points);
    }

    /**
     * Top_And_Bottom defers to wrapSuper; the chosen style goes through its numeric value and
     * back, and is wrapped with side Both, which the side step in wrap leaves as it is, against
     * BoundsRect.DEFAULT.
     */
    public WrapPolygon applyWrap(TextWrappingStyle wrapType, TextWrappingStyle wrapSuper)
    {
        TextWrappingStyle wrap =
            wrapType == TextWrappingStyle.Top_And_Bottom
                ? wrapSuper
                : wrapType;
        return wrap(TextWrappingStyle.fromValue(wrap.getValue()), TextWrappingType.Both, BoundsRect.DEFAULT);
    }

    /**
     * Any style not listed leaves the shape unchanged, and side Both or any side not listed keeps
     * the shape as the first switch left it.
     */
    public WrapPolygon wrap(TextWrappingStyle wrapType, TextWrappingType side, BoundsRect r0)
    {
        WrapPolygon result = this;
        switch (wrapType)
        {
            case Square:
                result = new WrapPolygon(getX(), getY(), getWidth(), getHeight());
                break;
            case Tight:
                result = computeTightWrap();
                break;

            case Through:
                break;
            case Top_And_Bottom:
                // Spans the whole width of r0 between the shape's top and bottom, and skips the
                // side step below.
                result = result.extendTo(0, r0);
                break;
        }

        if (wrapType == TextWrappingStyle.Square || wrapType == TextWrappingStyle.Tight
            || wrapType == TextWrappingStyle.Through)
        {
            switch (side)
            {
                // For r0 spanning 0 to 100 and a shape spanning 10 to 40, the left gap is 10 and
                // the right gap 60, so direction -1 fills out to r0's left edge and leaves the
                // wider right side open.
                case Largest:
                    int left = result.getLeft() - r0.getLeft();
                    int right = r0.getRight() - result.getRight();
                    int direction = right > left ? -1 : 1;
                    result = result.extendTo(direction, r0);
                    break;
                // Left passes 1, which pushes the right side out to r0, and Right passes -1, which
                // pushes the left side out.
                case Left:
                    result = result.extendTo(1, r0);
                    break;
                case Right:
                    result = result.extendTo(-1, r0);
                    break;
            }
        }

        return result;
    }

    /**
     * A side below 0 moves the left side to r0's left edge, above 0 the right side to r0's right
     * edge, and 0 both. A shape with no horizontal overlap with r0 is returned unchanged.
     */
    private WrapPolygon extendTo(int side, BoundsRect r0)
    {
        if (getRight() <= r0.getX() || r0.getRight() <= getX())
        {
            return this;
        }

        if (rectangular)
        {
            int left = side <= 0 ? r0.getLeft() : getX();
            int right = side >= 0 ? r0.getRight() : getRight();
            return new WrapPolygon(left, getY(), right - left, getHeight());
        }

        PointList polygon = copyPoints(this);

        EdgeExtrema m0 = new EdgeExtrema();
        m0.find(polygon);
        // Side 0 yields a box over r0's full width from the smallest to the largest Y of the
        // points.
        if (side == 0)
        {
            return new WrapPolygon(r0.getX(), m0.topY, r0.getWidth(), m0.bottomY - m0.topY);
        }

        if (side <= 0)
        {
            IntPoint pb = new IntPoint(r0.getLeft(), m0.bottomY);
            IntPoint pt = new IntPoint(r0.getLeft(), m0.topY);
            // For the left side, corners at r0's left edge are inserted at the top and bottom Y
            // beside the rightmost top and bottom vertices, and the points between them are
            // dropped. In this branch pt goes in at topRightIndex, shifting later points up by
            // one, so pb lands right after the bottom-right vertex at bottomRightIndex + 2, and
            // removeRange wraps from pb round to pt.
            if (m0.topRightIndex < m0.bottomRightIndex)
            {
                polygon.insertItem(m0.topRightIndex, pt);
                polygon.insertItem(m0.bottomRightIndex + 2, pb);
                removeRange(polygon, m0.bottomRightIndex + 2, m0.topRightIndex);
            }
            else
            {
                polygon.insertItem(m0.topRightIndex, pt);
                polygon.insertItem(m0.bottomRightIndex + 1, pb);
                removeRange(polygon, m0.bottomRightIndex + 1, m0.topRightIndex);
            }
        }
        else if (side >= 0)
        {
            IntPoint pb = new IntPoint(r0.getRight(), m0.bottomY);
            IntPoint pt = new IntPoint(r0.getRight(), m0.topY);
            // The right side mirrors this, with corners at r0's right edge beside the leftmost top
            // and bottom vertices. In the first branch pb goes in before the bottom-left vertex,
            // then pt right after the top-left one, which shifts pb to bottomLeftIndex + 1, so
            // removeRange drops the original points between top-left and bottom-left.
            if (m0.topLeftIndex < m0.bottomLeftIndex)
            {
                polygon.insertItem(m0.bottomLeftIndex, pb);
                polygon.insertItem(m0.topLeftIndex + 1, pt);
                removeRange(polygon, m0.topLeftIndex + 1, m0.bottomLeftIndex + 1);
            }
            else
            {
                polygon.insertItem(m0.topLeftIndex + 1, pt);
                polygon.insertItem(m0.bottomLeftIndex, pb);
                removeRange(polygon, m0.topLeftIndex + 2, m0.bottomLeftIndex);
            }
        }

        // The edited list goes through the list constructor, so redundant points are removed and
        // bounds recomputed.
        return fromList(polygon);
    }

    /**
     * Shapes with fewer than four points are returned as they are. Each pass scans from k for the
     * next qualifying vertex; when one is found, nextIndex cuts the outline there and gives the
     * next start index, and when none is left the edited list becomes a new polygon.
     */
    private WrapPolygon computeTightWrap()
    {
        if (points.size() < 4)
        {
            return this;
        }

        PointList polygon = copyPoints(this);
        int k = 0;
        WrapScan wrapScan = new WrapScan();
        while (true)
        {
            wrapScan.scan(k, polygon);
            if (!wrapScan.hasEdge())
            {
                return fromList(polygon);
            }

            k = nextIndex(wrapScan, polygon);
        }
    }

    private static WrapPolygon fromList(PointList points)
    {
        return new WrapPolygon(points);
    }

    /**
     * A box tests bounds containment directly; otherwise r0 becomes a rectangular polygon and the
     * test goes to PolygonOps.
     */
    public boolean containsRect(BoundsRect r0)
    {
        if (rectangular)
        {
            return getBounds().contains(r0);
        }

        return PolygonOps.contains(this, new WrapPolygon(r0));
    }

    public boolean contains(PointF point)
    {
        // Even-odd crossing test over the polygon edges.
        int size = points.size();
        // Fewer than three points enclose no area, so every point counts as outside.
        if (size < 3)
        {
            return false;
        }

        int inx = 0;
        IntPoint prev = getPoint(size - 1);
        for (int i = 0; i < size; i++)
        {
            IntPoint curr = getPoint(i);
            IntPoint left, right;
            if (curr.getX() > prev.getX())
            {
                left = prev;
                right = curr;
            }
            else
            {
                left = curr;
                right = prev;
            }

            // True exactly when the point's X lies in the edge's X span, open at the low end, so a
            // vertex shared by two edges is counted once and vertical edges never pass.
            if (curr.getX() < point.getX() == point.getX() <= prev.getX())
            {
                // With left and right ordered by X the width factor is not negative, so this asks
                // whether the point's Y is smaller than the edge's Y at that X. For the box
                // (0,10),(0,0),(10,0),(10,10) and point (5,5), only the edge from (10,10) to
                // (0,10) toggles, so the parity ends at 1 and the point is inside.
                if ((point.getY() - left.getY()) * (right.getX() - left.getX())
                    < (right.getY() - left.getY()) * (point.getX() - left.getX()))
                {
                    inx = inx == 0 ? 1 : 0;
                }
            }
            prev = curr;
        }
        return inx != 0;
    }

    /// <summary>
    /// Convert the wrap polygon to an array of PointF.
    /// </summary>
    /// <returns>
    /// The PointF array.
    /// </returns>
    public PointF[] toPointArray()
    {
        PointF[] arr = new PointF[points.size()] ;
        for (int i = 0; i < points.size(); i++)
        {
            arr[i] = PointConverter.toPointF(getPoint(i));
        }

        return arr;
    }

    public IntSize getUnit()
    {
        return bounds.getSize();
    }

    @Override
    public String toString()
    {
        return super.toString();
    }

    /**
     * Format 2 runs one index past the end, so getPoint wraps and the first point closes the list,
     * and it writes each Y negated; formats other than 0 prefix each point with its index, and
     * format 0 ends with a closing brace. A box in any format but 2 is written as one position and
     * size.
     */
    private String formatText(int format)
    {
        if (rectangular && format != 2)
        {
          return StringFormatter.format(StringTable.get(""), getX(), getY(), getWidth(), getHeight());
        }

        StringBuilder text = new StringBuilder();
        if (format == 0)
        {
            text.append("");
        }

        int count = points.size() + (format == 2 ? 1 : 0);
        for (int i = 0; i < count; i++)
        {
            IntPoint point = getPoint(i);
            if (format != 0)
            {
                text.append(
                    StringFormatter.format(FormatTable.get(""), i,
                        format == 1 ? StringTable.get("") : "\t"));
            }

            text.append(StringFormatter.format(FormatTable.get(""),
                point.getX(), format == 2 ? -point.getY() : point.getY(), format == 2 ? "\t" : ""));
            text.append(format == 0 ? "" : "\r\n");
        }

        if (format == 0)
        {
            text.append('}');
        }

        return text.toString();
    }

    /**
     * Only the exact WrapPolygon class matches, so a subclass instance never equals one.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }

        if (obj.getClass() != WrapPolygon.class)
        {
            return false;
        }

        return this.sameAs((WrapPolygon) obj);
    }

    /**
     * Compares the point lists in order, so the same outline starting at another vertex is not
     * equal; the rectangular flag and bounds are not compared.
     */
    public boolean sameAs(WrapPolygon other)
    {
        if (other == null)
        {
            return false;
        }

        if (other.points.equals(this.points))
        {
            return true;
        }

        if (other.points == null 
            ||
            this.points == null
            || other.points.size() != points.size())
        {
            return false;
        }

        for (int i = 0; i < points.size(); i++)
        {
            if (!other.points.get_Item(i).equals(this.points.get_Item(i)))
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // Depends only on the point list, as sameAs does.
        if (this.points != null)
        {
            return ((int) (this.points).hashCode());
        }
        else
        {
            return 0;
        }
    }
}
