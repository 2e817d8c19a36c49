/*
 * Finds, in one pass over a point list, the smallest and largest Y and, at each of those two Y
 * values, the indexes of the leftmost and rightmost points; WrapPolygon.extendTo calls find and
 * then reads the six public fields.
 */
package com.zennonex.com.spire.doc.packages;

public class EdgeExtrema
{
    public int topY;
    public int topLeftIndex; 
    public int topRightIndex;
    public int bottomY; 
    public int bottomLeftIndex;
    public int bottomRightIndex;

    public void find(PointList polygon)
    {
        // Clearing first lets one instance be reused; on an empty list both Y fields keep their
        // sentinels and every index stays -1.
        reset();
        int xLeft = Integer.MAX_VALUE;
        int xBL = Integer.MAX_VALUE;
        int xRight = Integer.MIN_VALUE;
        int xBR = Integer.MIN_VALUE;

        for (int i = 0; i < polygon.size(); ++i)
        {
            IntPoint p = WrapPolygon.wrappedPointOf(polygon, i);
            if (topY >= p.getY())
            {
                // A strictly smaller Y restarts both top indexes at this point; an equal Y only
                // widens them, and the strict X tests keep the earliest index when X ties. For
                // (0,5),(2,0),(4,0),(4,5) this gives topY 0, topLeftIndex 1 and topRightIndex 2.
                if (topY > p.getY())
                {
                    xLeft = p.getX();
                    topLeftIndex = i;
                    xRight = p.getX();
                    topRightIndex = i;
                }
                else
                {
                    if (xLeft > p.getX())
                    {
                        xLeft = p.getX();
                        topLeftIndex = i;
                    }

                    if (xRight < p.getX())
                    {
                        xRight = p.getX();
                        topRightIndex = i;
                    }
                }

                topY = p.getY();
            }

            if (bottomY <= p.getY())
            {
                if (bottomY < p.getY())
                {
                    xBL = p.getX();
                    bottomLeftIndex = i;
                    xBR = p.getX();
                    bottomRightIndex = i;
                }
                else
                {
                    if (xBL > p.getX())
                    {
                        xBL = p.getX();
                        bottomLeftIndex = i;
                    }

                    if (xBR < p.getX())
                    {
                        xBR = p.getX();
                        bottomRightIndex = i;
                    }
                }

                bottomY = p.getY();
            }
        }
    }

    private void reset()
    {
        topY = Integer.MAX_VALUE;
        bottomY = Integer.MIN_VALUE;
        topLeftIndex = -1;
        bottomLeftIndex = -1;
        topRightIndex = -1;
        bottomRightIndex = -1;
    }

}
