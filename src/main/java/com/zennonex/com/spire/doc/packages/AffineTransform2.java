/*
 * Holds a 2-D affine matrix as six floats plus a bit code of which parts (translation, scale,
 * shear) are present, and maps points and rectangles through it. Edits take an order: order 0 puts
 * the new step before the current matrix when points are mapped, and any other order puts it
 * after. rotate, setScale, translate and concatenateSimple are the order-0 paths, while rotateBy,
 * scale, translateBy and concatenate carry their own order-1 code. Edits keep type in step either
 * by case logic or through updateType, and transformPoint picks its formula by that type. Factory
 * methods build transforms from a parallelogram or from a pair of rectangles, and invert, equality
 * and hashing read the entries only.
 */
package com.zennonex.com.spire.doc.packages;

public class AffineTransform2
{
    private static final int TYPE_NONE = 0;
    public static final int TYPE_IDENTITY = TYPE_NONE;
    /**
     * The type codes are bits that combine: 3 is translation plus scale, 5 translation plus shear,
     * 6 scale plus shear and 7 all three.
     */
    public static final int TYPE_TRANSLATE = 1;
    private static final int TYPE_TRANSLATE_FLAG = TYPE_TRANSLATE;
    public static final int TYPE_SCALE = 2;
    private static final int SCALE_FLAG = TYPE_SCALE;
    public static final int TYPE_SHEAR = 4;
    private static final int SHEAR_FLAG = TYPE_SHEAR;
    /**
     * Value of cachedFlags meaning the kind of matrix has not been worked out; translate leaves it
     * as is instead of decrementing it.
     */
    private static final int UNKNOWN_TYPE = -1;
    public static final int MASK_ROTATE_SHEAR = 24;
    public static final int MASK_ROTATE = 8;
    public static final int MASK_GENERAL = 6;
    public static final int MASK_SPARE = 16;
    public static final int MASK_ORDER = 32;
    public static final int MASK_EXTRA = 64;
    /**
     * A point (x, y) maps to (scaleX*x + shearX*y + translateX, shearY*x + scaleY*y + translateY);
     * getValues, toRawMatrix and the six-float constructor all use the order scaleX, shearY,
     * shearX, scaleY, translateX, translateY.
     */
    private float scaleX;
    private float shearX;
    private float translateX;
    private float shearY;
    private float scaleY;
    private float translateY;
    // Parts present in the matrix: 1 translation, 2 scale, 4 shear.
    private int type;
    /**
     * Set to 0 with the identity, 1 with a pure translation and UNKNOWN_TYPE otherwise; translate
     * decrements it, and copy and concatenateSimple carry it over, but no point or matrix result
     * in this class depends on it.
     */
    private int cachedFlags;

    public float getTranslateX()
    {
        return this.translateX;
    }

    /**
     * Formats the six entries in getValues order through StringFormatter.format, using a pattern
     * fetched from Texts.get.
     */
    @Override
    public String toString() {
        return StringFormatter.format(Texts.get(""), this.scaleX, this.shearY, this.shearX,
                this.scaleY, this.translateX, this.translateY);
    }

    /**
     * Always returns a new PointF and leaves ptSrc as it was. The case chosen by type reads only
     * the entries that case names, so an entry a type leaves out must hold its neutral value
     * (translation 0 without bit 1, shear 0 without bit 4, scale 0 in types 4 and 5) or the point
     * comes out wrong; a type naming more parts than are present is harmless.
     */
    public PointF transformPoint(PointF ptSrc)
    {
        PointF ptDst = new PointF(ptSrc.getX(), ptSrc.getY());
        switch (this.type)
        {
            case 0:
                break;
            case 1:
                ptDst = new PointF((ptSrc.getX() + this.translateX), ptSrc.getY() + this.translateY);
                break;
            case 2:
                ptDst = new PointF((this.scaleX * ptSrc.getX()), this.scaleY * ptSrc.getY());
                break;
            case 4:
                // Shear only: the scale entries are 0 here, so x takes shearX times y and y takes
                // shearY times x; for example shearX 2 and shearY 3 map (1, 4) to (8, 3).
                ptDst = new PointF((this.shearX * ptSrc.getY()), this.shearY * ptSrc.getX());
                break;
            case 3:
                ptDst = new PointF((this.scaleX * ptSrc.getX() + this.translateX), this.scaleY * ptSrc.getY() + this.translateY);

                break;
            case 5:
                ptDst = new PointF((this.shearX * ptSrc.getY() + this.translateX), this.shearY * ptSrc.getX() + this.translateY);
                break;
            case 6:
                // General linear part without translation; for example scaleX 1, shearX 2, shearY
                // 3 and scaleY 4 map (1, 1) to (3, 7).
                ptDst = new PointF((this.scaleX * ptSrc.getX() + this.shearX * ptSrc.getY()), this.shearY * ptSrc.getX() + this.scaleY * ptSrc.getY());

                break;
            case 7:
                ptDst = new PointF((this.scaleX * ptSrc.getX() + this.shearX * ptSrc.getY() + this.translateX),
                                this.shearY * ptSrc.getX() + this.scaleY * ptSrc.getY() + this.translateY);

                break;
            default:
                // An out-of-range type only prints a stack trace, so the unchanged copy of ptSrc
                // is returned.
                reportError();
        }

        return ptDst;
    }

    /**
     * Returns a fresh six-element array, column by column: the linear part's first column, its
     * second column, then the translation.
     */
    public float[] getValues() {
        float[] values = new float[6];
        values[0] = this.scaleX;
        values[1] = this.shearY;
        values[2] = this.shearX;
        values[3] = this.scaleY;
        values[4] = this.translateX;
        values[5] = this.translateY;

        return values;
    }

    /**
     * Builds the inverse from the adjugate of the 2 by 2 part over the determinant, with a
     * translation that undoes the original offset; for scaleX 2, scaleY 4 and translation (6, 8)
     * the determinant is 8, giving scales 0.5 and 0.25 and translation (-3, -2), which sends (8,
     * 12) back to (1, 1). This transform itself is left as it was.
     */
    public AffineTransform2 invert() {
        double det = getDeterminant();
        // Only an exact zero is rejected; any nonzero determinant, however small, is divided
        // through.
        if (det == 0.0D)
        {
            throw new IllegalStateException(Messages.get(""));
        }

        float m00 = this.scaleX;
        float m10 = this.shearY;
        float m01 = this.shearX;
        float m11 = this.scaleY;
        float m02 = this.translateX;
        float m12 = this.translateY;

        double scaleX = m11 / det;
        double shearY = -m10 / det;
        double shearX = -m01 / det;
        double scaleY = m00 / det;
        double translateX = (m01 * m12 - m11 * m02) / det;
        double translateY = (-m00 * m12 + m10 * m02) / det;

        return new AffineTransform2((float) scaleX, (float) shearY, (float) shearX, (float) scaleY, (float) translateX, (float) translateY);
    }

    /**
     * Appends a -90-degree rotation: rotateBy's general formula with cos 0 and sin -1, applied to
     * both output rows and the translation, followed by a full type recompute.
     */
    private void rotateNeg90() {
        float tmp = this.scaleX;
        this.scaleX = this.shearY;
        this.shearY = (-tmp);

        tmp = this.shearX;
        this.shearX = this.scaleY;
        this.scaleY = (-tmp);

        tmp = this.translateX;
        this.translateX = this.translateY;
        this.translateY = (-tmp);

        updateType();
    }

    /**
     * Returns the rectangle's four corners in the order min-min, max-min, max-max, min-max, each
     * already mapped through this transform in place.
     */
    public PointF[] transformRectCorners(Rectangle3 rect) {
        PointF[] ptsRect = new PointF[4];
        ptsRect[0] = new PointF(rect.getMinX(), rect.getMinY());
        ptsRect[1] = new PointF(rect.getMaxX(), rect.getMinY());
        ptsRect[2] = new PointF(rect.getMaxX(), rect.getMaxY());
        ptsRect[3] = new PointF(rect.getMinX(), rect.getMaxY());

        transformPoints(ptsRect);

        return ptsRect;
    }

    /**
     * Static equality that accepts null arguments; notEqual below is its negation.
     */
    public static boolean areEqual(AffineTransform2 t1, AffineTransform2 t2) {
        return matricesEqual(t1, t2);
    }

    /**
     * Order 0 hands off to rotateAroundPoint; any other order appends three steps (move the center
     * to the origin, rotate, move it back), so points are rotated about ptRotCenter after the
     * current matrix has mapped them.
     */
    public void rotateAround(float theta, PointF ptRotCenter, int order) {
        if (order == 0)
        {
            rotateAroundPoint(theta, ptRotCenter);
        }
        else
        {
            translateBy(-ptRotCenter.getX(), -ptRotCenter.getY(), 1);
            rotateBy(theta, 1);
            translateBy(ptRotCenter.getX(), ptRotCenter.getY(), 1);
        }
    }

    /** Rotates by the angle in degrees about the point, prepended (order 0) or appended (order 1). */
    public void rotateAt(float theta, PointF center, int order) {
        rotateAround(theta, center, order);
    }

    /**
     * Appends a 180-degree rotation: negating all six entries is multiplying by minus the identity
     * from the left, which turns the translation too.
     */
    private void negate() {
        this.scaleX = (-this.scaleX);
        this.shearX = (-this.shearX);
        this.shearY = (-this.shearY);
        this.scaleY = (-this.scaleY);
        this.translateX = (-this.translateX);
        this.translateY = (-this.translateY);

        updateType();
    }

    public static boolean notEqual(AffineTransform2 t1, AffineTransform2 t2) {
        return (!matricesEqual(t1, t2));
    }

    /**
     * Prepends a scale, so points are scaled before the current matrix maps them: the first column
     * is multiplied by scaleX and the second by scaleY, and translation stays. The switch runs on
     * the type captured before the call, so for scale-bearing types the scale entries are already
     * multiplied just below and only shear and type remain to settle.
     */
    public void setScale(float scaleX, float scaleY) {
        int type = this.type;
        if ((type & SCALE_FLAG) != 0)
        {
            this.scaleX *= scaleX;
            this.scaleY *= scaleY;
        }
        switch (type)
        {
            case 0:
            case 1:
                // The scale entries were 1 in these types, so the factors are stored directly;
                // setScale(2, 3) on the identity gives scaleX 2, scaleY 3 and type 2.
                this.scaleX = scaleX;
                this.scaleY = scaleY;

                if ((scaleX != 1.0F) || (scaleY != 1.0F)) {
                    this.type = (type | SCALE_FLAG);
                    this.cachedFlags = -1;
                }

                break;
            case 2:
            case 3:
                // If the product returns to 1, 1 (scaling by 0.5 after 2), the scale bit is
                // dropped and only the translation bit is kept.
                if ((this.scaleX == 1.0F) && (this.scaleY == 1.0F))
                {
                    this.type = (type &= TYPE_TRANSLATE_FLAG);

                    this.cachedFlags = (type != 0 ? TYPE_TRANSLATE_FLAG : TYPE_NONE);
                }
                else
                {
                    this.cachedFlags = -1;
                }
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                // shearX sits in the second column and shearY in the first, so they take the
                // scaleY and scaleX factors respectively.
                this.shearX *= scaleY;
                this.shearY *= scaleX;

                // A zero factor can wipe out both shear entries; the type is then rebuilt from the
                // translation bit plus the scale bit, unless both scale entries are 1.
                if ((this.shearX == 0.0F) && (this.shearY == 0.0F)) {
                    type &= TYPE_TRANSLATE_FLAG;
                    if ((this.scaleX == 1.0F) && (this.scaleY == 1.0F)) {
                        this.cachedFlags = (type != 0 ? TYPE_TRANSLATE_FLAG : TYPE_NONE);
                    } else {
                        type |= SCALE_FLAG;
                        this.cachedFlags = UNKNOWN_TYPE;
                    }
                    this.type = type;
                }
                break;
            default:
                reportError();
        }
    }

    /**
     * Reads six values from matrix.getValues in getValues order and derives type from them.
     */
    public AffineTransform2(RawMatrix matrix) {
        float[] m = matrix.getValues();
        this.scaleX = m[0];
        this.shearY = m[1];
        this.shearX = m[2];
        this.scaleY = m[3];
        this.translateX = m[4];
        this.translateY = m[5];

        updateType();
    }

    /**
     * Prepends a translation, so points are offset before the current matrix maps them: the offset
     * is pushed through the linear part and added to the stored translation, with one case per
     * type so only the entries that type holds are used. Cases 0, 2, 4 and 6 gain the translation
     * bit when the offset is nonzero; cases 1, 3, 5 and 7 lose it when the sum cancels to zero.
     */
    public void translate(float translateX, float translateY)
    {
        switch (this.type)
        {
            case 0:
                this.translateX = translateX;
                this.translateY = translateY;

                if ((translateX != 0.0F) || (translateY != 0.0F)) {
                    this.type = TYPE_TRANSLATE;
                    this.cachedFlags = TYPE_TRANSLATE_FLAG;
                }

                break;
            case 1:
                this.translateX += translateX;
                this.translateY += translateY;
                if ((this.translateX == 0.0F) && (this.translateY == 0.0F)) {
                    this.type = TYPE_IDENTITY;
                    this.cachedFlags = TYPE_NONE;
                }
                break;
            case 2:
                // Scale only: the offset is scaled, so scales 2, 3 and translate(1, 1) give
                // translation (2, 3) and type 3.
                this.translateX = (translateX * this.scaleX);
                this.translateY = (translateY * this.scaleY);
                if ((this.translateX != 0.0D) || (this.translateY != 0.0D)) {
                    this.type = 3;
                    this.cachedFlags |= TYPE_TRANSLATE_FLAG;
                }
                break;
            case 4:
                // Shear only: the x offset comes from the y input through shearX and the y offset
                // from the x input through shearY, since the scale entries are 0.
                this.translateX = (translateY * this.shearX);
                this.translateY = (translateX * this.shearY);
                if ((this.translateX != 0.0D) || (this.translateY != 0.0D)) {
                    this.type = 5;
                    this.cachedFlags |= TYPE_TRANSLATE_FLAG;
                }
                break;
            case 3:
                this.translateX = (translateX * this.scaleX + this.translateX);
                this.translateY = (translateY * this.scaleY + this.translateY);
                if ((this.translateX == 0.0D) && (this.translateY == 0.0D)) {
                    this.type = TYPE_SCALE;
                    // When cachedFlags holds a known value, subtracting 1 takes the translation
                    // out of it, as the bit is taken out of type.
                    if (this.cachedFlags != UNKNOWN_TYPE)
                        this.cachedFlags -= 1;
                }
                break;
            case 5:
                this.translateX = (translateY * this.shearX + this.translateX);
                this.translateY = (translateX * this.shearY + this.translateY);
                if ((this.translateX == 0.0D) && (this.translateY == 0.0D)) {
                    this.type = 4;
                    if (this.cachedFlags != UNKNOWN_TYPE)
                        this.cachedFlags -= 1;
                }
                break;
            case 6:
                this.translateX = (translateX * this.scaleX + translateY * this.shearX);
                this.translateY = (translateX * this.shearY + translateY * this.scaleY);
                if ((this.translateX != 0.0D) || (this.translateY != 0.0D)) {
                    this.type = 7;
                    this.cachedFlags |= TYPE_TRANSLATE_FLAG;
                }
                break;
            case 7:
                this.translateX = (translateX * this.scaleX + translateY * this.shearX + this.translateX);
                this.translateY = (translateX * this.shearY + translateY * this.scaleY + this.translateY);
                if ((this.translateX == 0.0D) && (this.translateY == 0.0D)) {
                    this.type = 6;
                    if (this.cachedFlags != UNKNOWN_TYPE)
                        this.cachedFlags -= 1;
                }
                break;
            default:
                reportError();
        }
    }

    public float getTranslateY()
    {
        return this.translateY;
    }

    /**
     * Replaces each point from srcOff on with a newly mapped PointF, at most numPts of them; the
     * end is cut back to the array length, so a count running past the end just stops there.
     */
    public void transformPoints(PointF[] ptsSrc, int srcOff, int numPts) {
        int type = this.type;
        int srcOffEnd = srcOff + numPts;
        if (srcOffEnd > ptsSrc.length) {
            srcOffEnd = ptsSrc.length;
        }

        // The loop body is empty; the update clause stores the mapped point before advancing i.
        for (int i = srcOff; i < srcOffEnd; ptsSrc[i] = transformPoint(ptsSrc[i]), i++);
    }

    public float getScaleX()
    {
        return this.scaleX;
    }

    /**
     * Copies all eight fields, type and cachedFlags included, instead of recomputing them, so the
     * copy takes the same case in transformPoint.
     */
    public AffineTransform2 copy() {
        AffineTransform2 xform1 = new AffineTransform2();
        xform1.scaleX = this.scaleX;
        xform1.shearY = this.shearY;
        xform1.shearX = this.shearX;
        xform1.scaleY = this.scaleY;
        xform1.translateX = this.translateX;
        xform1.translateY = this.translateY;
        xform1.type = this.type;
        xform1.cachedFlags = this.cachedFlags;
        return xform1;
    }

    /**
     * Treats null as the identity; the check goes by entries through isIdentity, not by type.
     */
    public static boolean isNullOrIdentity(AffineTransform2 xform) {
        return (xform == null) || (xform.isIdentity());
    }

    public float getScaleY()
    {
        return this.scaleY;
    }

    /**
     * Prepends a +90-degree rotation, the result of rotate's general formula with cos 0 and sin 1:
     * the new first column is the old second, the new second is the old first negated, and
     * translation is untouched.
     */
    private void rotateNeg90Fast() {
        float tmp = this.scaleX;
        this.scaleX = this.shearX;
        this.shearX = (-tmp);

        tmp = this.shearY;
        this.shearY = this.scaleY;
        this.scaleY = (-tmp);

        // Quarter turns swap where scale and shear sit, so TYPE_TABLE gives the new type without a
        // full recompute; a result with scale but no shear whose scales are both exactly 1 was
        // really translation or identity, so its scale bit is removed. A shear-only matrix with
        // shearX 1 and shearY -1 becomes scales 1, 1 and type 0.
        int type = TYPE_TABLE[this.type];
        // TYPE_SCALE * 3 is 6, the scale and shear bits together; the test passes only when the
        // scale bit is set and the shear bit is clear.
        if ((type & TYPE_SCALE * 3) == TYPE_SCALE)
        {
            if ((this.scaleX == 1.0F) && (this.scaleY == 1.0F)) {
                type -= TYPE_SCALE;
            }
        }

        this.type = type;
        this.cachedFlags = UNKNOWN_TYPE;
    }

    /**
     * Back to the identity, with type and cachedFlags set to match instead of recomputed.
     */
    public void reset() {
        this.scaleY = 1.0F;
        this.scaleX = 1.0F;
        this.translateY = 0.0F;
        this.translateX = 0.0F;
        this.shearX = 0.0F;
        this.shearY = 0.0F;
        this.type = TYPE_IDENTITY;

        this.cachedFlags = TYPE_NONE;
    }

    /**
     * Prepends a -90-degree rotation (cos 0, sin -1 in rotate's formula): the new first column is
     * the old second negated, the new second is the old first, translation is untouched, and the
     * type is settled the same way as for the +90 case.
     */
    private void rotatePos90Fast() {
        float tmp = this.scaleX;
        this.scaleX = (-this.shearX);
        this.shearX = tmp;

        tmp = this.shearY;
        this.shearY = (-this.scaleY);
        this.scaleY = tmp;

        int type = TYPE_TABLE[this.type];
        if ((type & TYPE_SCALE * 3) == TYPE_SCALE)
        {
            if ((this.scaleX == 1.0F) && (this.scaleY == 1.0F)) {
                type -= TYPE_SCALE;
            }
        }

        this.type = type;
        this.cachedFlags = UNKNOWN_TYPE;
    }

    /**
     * Determinant of the 2 by 2 linear part; the products are taken in float and only the result
     * is widened to double.
     */
    public double getDeterminant() {
        return this.scaleX * this.scaleY - this.shearX * this.shearY;
    }

    /**
     * Order 0 prepends through translate; any other order appends, adding the offset straight to
     * the stored translation because it now acts after the linear part.
     */
    public void translateBy(float translateX, float translateY, int order) {
        if (order == 0)
        {
            translate(translateX, translateY);
        }
        else
        {
            switch (this.type)
            {
                case 0:
                case 4:
                case 2:
                case 6:
                    // These types carry no translation bit, so the stored offset is taken to be 0
                    // and is overwritten rather than added to.
                    this.translateX = translateX;
                    this.translateY = translateY;

                    this.type |= TYPE_TRANSLATE_FLAG;
                    this.cachedFlags |= TYPE_TRANSLATE_FLAG;

                    break;
                case 3:
                case 7:
                case 1:
                case 5:
                    // The sum is kept even if it reaches (0, 0) and the translation bit stays set;
                    // transformPoint then just adds zero.
                    this.translateX += translateX;
                    this.translateY += translateY;
            }
        }
    }

    /**
     * Builds the transform sending the rectangle's min corner to dstParallelogram[0], the point
     * one width along x to [1] and the point one height along y to [2]: the first column is (p1 -
     * p0) / width, the second (p2 - p0) / height, and the translation makes the min corner land on
     * p0. A rectangle at (0, 0) of size 10 by 5 with points (1, 1), (21, 1), (1, 11) gives scales
     * 2, 2 and translation (1, 1).
     */
    public static AffineTransform2 createFromParallelogram(Rectangle3 srcRect, PointF[] dstParallelogram)
    {
        if (dstParallelogram == null)
        {
            throw new NullPointerException(Texts.get(""));
        }

        if (dstParallelogram.length != 3)
        {
            throw new IllegalArgumentException(Messages.get(""));
        }

        PointF cornerPt0 = dstParallelogram[0];
        PointF cornerPt1 = dstParallelogram[1];
        PointF cornerPt2 = dstParallelogram[2];

        // A zero width or height makes the float divisions give infinity or NaN rather than throw.
        float width = srcRect.getWidth();
        float height = srcRect.getHeight();

        float scaleX = (cornerPt1.getX() - cornerPt0.getX()) / width;
        float shearY = (cornerPt1.getY() - cornerPt0.getY()) / width;
        float shearX = (cornerPt2.getX() - cornerPt0.getX()) / height;
        float scaleY = (cornerPt2.getY() - cornerPt0.getY()) / height;
        float translateX = cornerPt0.getX() - (scaleX * srcRect.getMinX() + shearX * srcRect.getMinY());
        float translateY = cornerPt0.getY() - (shearY * srcRect.getMinX() + scaleY * srcRect.getMinY());

        return new AffineTransform2(scaleX, shearY, shearX, scaleY, translateX, translateY);
    }

    /**
     * Folds the raw bit patterns of the six entries into a long with multiplier 31, then XORs the
     * high half into the low half before the int cast; type and cachedFlags are left out, as they
     * are in equals.
     */
    @Override
    public int hashCode() {
        long bits = Float.floatToIntBits(this.scaleX);
        bits = bits * 31L + Float.floatToIntBits(this.shearX);
        bits = bits * 31L + Float.floatToIntBits(this.translateX);
        bits = bits * 31L + Float.floatToIntBits(this.shearY);
        bits = bits * 31L + Float.floatToIntBits(this.scaleY);
        bits = bits * 31L + Float.floatToIntBits(this.translateY);
        return (int) (bits ^ bits >> 32);
    }

    /**
     * Zero does nothing. Order 0 prepends through rotate; any other order appends: 90, 270, 180
     * and their negatives go to exact swaps and sign flips, and other angles multiply from the
     * left by the rotation with rows (cos, -sin) and (sin, cos), which turns the translation as
     * well as the linear part.
     */
    public void rotateBy(float thetaDegrees, int order) {
        if (thetaDegrees != 0.0F) {
            if (order == 0)
            {
                rotate(thetaDegrees);
            }
            else
            {
                if ((thetaDegrees == 90.0F) || (thetaDegrees == -270.0F)) {
                    rotatePos90();
                } else if ((thetaDegrees == -90.0F) || (thetaDegrees == 270.0F)) {
                    rotateNeg90();
                } else if ((thetaDegrees == 180.0F) || (thetaDegrees == -180.0F)) {
                    negate();
                } else {
                    double theta = AngleMath.toRadians(thetaDegrees);

                    double sin = Math.sin(theta);
                    double cos = Math.cos(theta);
                    // A cos of exactly 1 means sin is about 0, so the rotation is skipped and no
                    // rounding is added.
                    if (cos != 1.0D)
                    {
                        float sx = this.scaleX;
                        float shy = this.shearY;
                        // Each column pair is read into locals before being overwritten, because
                        // both new values need both old ones: new first row is cos times the old
                        // first minus sin times the old second, new second is sin times first plus
                        // cos times second.
                        this.scaleX = ((float) (cos * sx - sin * shy));
                        this.shearY = ((float) (sin * sx + cos * shy));
                        sx = this.shearX;
                        shy = this.scaleY;
                        this.shearX = ((float) (cos * sx - sin * shy));
                        this.scaleY = ((float) (sin * sx + cos * shy));

                        sx = this.translateX;
                        shy = this.translateY;
                        this.translateX = ((float) (cos * sx - sin * shy));
                        this.translateY = ((float) (sin * sx + cos * shy));

                        updateType();
                    }
                }
            }
        }
    }

    /**
     * Prepends a rotation about rotCenterPt: the three prepends compose as current times T(c)
     * times R times T(-c), so points are moved to put the center at the origin, rotated, moved
     * back, and only then mapped by the current matrix. Prepending reverses the order in which
     * points meet the steps, so the calls must stay in this order.
     */
    public void rotateAroundPoint(float theta, PointF rotCenterPt)
    {
        translate(rotCenterPt.getX(), rotCenterPt.getY());
        rotate(theta);
        translate(-rotCenterPt.getX(), -rotCenterPt.getY());
    }

    /**
     * Only another AffineTransform2 can be equal, null failing instanceof; entries are compared,
     * not type.
     */
    @Override
    public boolean equals(Object obj)
    {
        if ((obj instanceof AffineTransform2))
        {
            AffineTransform2 t1 = (AffineTransform2) obj;
            return matricesEqual(this, t1);
        }

        return false;
    }

    public float getShearY()
    {
        return this.shearY;
    }

    /**
     * Passes the six entries to RawMatrix in getValues order.
     */
    public RawMatrix toRawMatrix()
    {
        return new RawMatrix(getScaleX(), getShearY(), getShearX(), getScaleY(), getTranslateX(), getTranslateY());
    }

    /**
     * Takes entries in getValues order and derives type with updateType, so callers never set the
     * type themselves.
     */
    public AffineTransform2(float scaleX, float shearY, float shearX, float scaleY, float translateX, float translateY)
    {
        this.scaleX = scaleX;
        this.shearY = shearY;
        this.shearX = shearX;
        this.scaleY = scaleY;
        this.translateX = translateX;
        this.translateY = translateY;
        updateType();
    }

    /**
     * Order 0 goes to concatenateSimple, which lets t map points first; any other order maps
     * through this matrix first and then t, computing t times this, with shortcuts when t is a
     * pure translation, scale or shear.
     */
    public void concatenate(AffineTransform2 t, int order) {
        if (order == 0)
        {
            concatenateSimple(t);
            return;
        }
        int type1 = this.type;
        int type2 = t.type;

        switch (type2)
        {
            case 0:
                return;
            case 1:
                switch (type1)
                {
                    // The current matrix has no translation, so t's offset is taken whole.
                    case 0:
                    case 2:
                    case 4:
                    case 6:
                        this.translateX = t.translateX;
                        this.translateY = t.translateY;
                        this.type = (type1 | TYPE_TRANSLATE_FLAG);
                        this.cachedFlags |= TYPE_TRANSLATE_FLAG;
                        return;
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                        this.translateX += t.translateX;
                        this.translateY += t.translateY;
                        break;
                    default:
                        break;
                }
                return;
            case 2:
                // A type without shear becomes scale-bearing; a shear-bearing type keeps its bits.
                if ((type1 == TYPE_TRANSLATE) || (type1 == TYPE_NONE))
                {
                    this.type = (type1 | SCALE_FLAG);
                }

                float oM00 = t.scaleX;
                float oM11 = t.scaleY;
                // t scales the output rows, the first (scaleX, shearX, translateX) by t.scaleX and
                // the second (shearY, scaleY, translateY) by t.scaleY; with shear present the
                // scale entries are touched only if the scale bit is set, since in types 4 and 5
                // they are 0.
                if ((type1 & SHEAR_FLAG) != 0)
                {
                    this.shearX *= oM00;
                    this.shearY *= oM11;
                    if ((type1 & SCALE_FLAG) != 0)
                    {
                        this.scaleX *= oM00;
                        this.scaleY *= oM11;
                    }

                }
                else
                {
                    this.scaleX *= oM00;
                    this.scaleY *= oM11;
                }

                if ((type1 & TYPE_TRANSLATE_FLAG) != 0)
                {
                    this.translateX *= oM00;
                    this.translateY *= oM11;
                }

                this.cachedFlags = UNKNOWN_TYPE;

                return;
            case 4:
                // t swaps the output rows with factors: the new first row is t.shearX times the
                // old second and the new second is t.shearY times the old first. Types are
                // remapped by bits, 4 and 5 to 2 and 3, 0 to 3 to 4 to 7, and 6 and 7 unchanged.
                if ((type1 == 5) || (type1 == 4))
                {
                    this.type = ((type1 | SCALE_FLAG) ^ SHEAR_FLAG);
                }

                if ((type1 == 1) || (type1 == 0) || (type1 == 3) || (type1 == 2))
                {
                    this.type = (type1 ^ SHEAR_FLAG);
                }

                float oM01 = t.shearX;
                float oM10 = t.shearY;
                float temp = this.scaleX;
                this.scaleX = (this.shearY * oM01);
                this.shearY = (temp * oM10);
                temp = this.shearX;
                this.shearX = (this.scaleY * oM01);
                this.scaleY = (temp * oM10);

                temp = this.translateX;
                this.translateX = (this.translateY * oM01);
                this.translateY = (temp * oM10);

                this.cachedFlags = UNKNOWN_TYPE;

                return;
            default:
                // General case: the new translation is t's translation plus t's linear part
                // applied to the current translation, and the new linear part is t's linear part
                // times the current one, reading only the entries the current type holds.
                oM00 = t.scaleX;
                oM01 = t.shearX;
                float oM02 = t.translateX;
                oM10 = t.shearY;
                oM11 = t.scaleY;
                float oM12 = t.translateY;

                if ((type1 & TYPE_TRANSLATE_FLAG) != 0)
                {
                    float tx = this.translateX;
                    float ty = this.translateY;
                    oM02 = oM02 + tx * oM00 + ty * oM01;
                    oM12 = oM12 + tx * oM10 + ty * oM11;
                }

                switch (type1)
                {
                    case 0:
                    case 1:
                        this.translateX = oM02;
                        this.translateY = oM12;
                        this.scaleX = oM00;
                        this.shearY = oM10;
                        this.shearX = oM01;
                        this.scaleY = oM11;
                        // type1 | type2 is set directly and updateType is skipped here, while the
                        // remaining cases fall through to updateType.
                        this.type = (type1 | type2);
                        this.cachedFlags = UNKNOWN_TYPE;
                        return;
                    case 2:
                    case 3:
                        this.translateX = oM02;
                        this.translateY = oM12;
                        temp = this.scaleX;
                        this.scaleX = (temp * oM00);
                        this.shearY = (temp * oM10);
                        temp = this.scaleY;
                        this.shearX = (temp * oM01);
                        this.scaleY = (temp * oM11);

                        break;
                    case 4:
                    case 5:
                        this.translateX = oM02;
                        this.translateY = oM12;
                        temp = this.shearY;
                        this.scaleX = (temp * oM01);
                        this.shearY = (temp * oM11);
                        temp = this.shearX;
                        this.shearX = (temp * oM00);
                        this.scaleY = (temp * oM10);

                        break;
                    case 6:
                    case 7:
                        this.translateX = oM02;
                        this.translateY = oM12;
                        float tempM0 = this.scaleX;
                        float tempM1 = this.shearY;
                        this.scaleX = (tempM0 * oM00 + tempM1 * oM01);
                        this.shearY = (tempM0 * oM10 + tempM1 * oM11);
                        tempM0 = this.shearX;
                        tempM1 = this.scaleY;
                        this.shearX = (tempM0 * oM00 + tempM1 * oM01);
                        this.scaleY = (tempM0 * oM10 + tempM1 * oM11);

                        break;
                    default:
                        reportError();
                }
                updateType();
        }
    }

    /**
     * Computes this times t, so t maps points first and the current matrix after; a current
     * identity just copies t, and a t that is a pure translation or scale reuses translate or
     * setScale, which compute the same product.
     */
    public void concatenateSimple(AffineTransform2 t)
    {
        int type1 = this.type;
        int type2 = t.type;
        if (type1 == 0) {
            this.scaleX = t.scaleX;
            this.shearX = t.shearX;
            this.translateX = t.translateX;
            this.shearY = t.shearY;
            this.scaleY = t.scaleY;
            this.translateY = t.translateY;
            this.type = type2;
            this.cachedFlags = t.cachedFlags;

            return;
        }
        switch (type2)
        {
            case 0:
                return;
            case 1:
                translate(t.translateX, t.translateY);
                return;
            case 2:
                setScale(t.scaleX, t.scaleY);
                return;
            case 4:
                // t is a pure shear with rows (0, t.shearX) and (t.shearY, 0): multiplying on the
                // right swaps the two columns of the current linear part with factors, the new
                // first column being t.shearY times the old second and the new second t.shearX
                // times the old first; translation is unchanged.
                switch (type1)
                {
                    case 1:
                        this.scaleX = 0.0F;
                        this.shearX = t.shearX;

                        this.shearY = t.shearY;
                        this.scaleY = 0.0F;
                        this.type = 5;
                        this.cachedFlags = UNKNOWN_TYPE;

                        return;
                    case 2:
                    case 3:
                        this.shearX = (this.scaleX * t.shearX);
                        this.scaleX = 0.0F;
                        this.shearY = (this.scaleY * t.shearY);
                        this.scaleY = 0.0F;
                        // XOR with 6 swaps the scale and shear bits and keeps translation, so 2
                        // becomes 4 and 3 becomes 5.
                        this.type = (type1 ^ 0x6);
                        this.cachedFlags = UNKNOWN_TYPE;
                        return;
                    case 4:
                    case 5:
                        this.scaleX = (this.shearX * t.shearY);
                        this.shearX = 0.0F;
                        this.scaleY = (this.shearY * t.shearX);
                        this.shearY = 0.0F;
                        this.type = (type1 ^ 0x6);
                        this.cachedFlags = UNKNOWN_TYPE;

                        return;
                    case 6:
                    case 7:
                        float oM01 = t.shearX;
                        float oM10 = t.shearY;
                        float temp = this.scaleX;
                        this.scaleX = (this.shearX * oM10);
                        this.shearX = (temp * oM01);
                        temp = this.shearY;
                        this.shearY = (this.scaleY * oM10);
                        this.scaleY = (temp * oM01);

                        this.cachedFlags = UNKNOWN_TYPE;

                        return;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        // General case: the current linear part times t's linear part, and the translation gains
        // the current linear part applied to t's translation, with one case per current type so
        // only the entries it holds are read.
        float oM00 = t.scaleX;
        float oM01 = t.shearX;
        float oM02 = t.translateX;
        float oM10 = t.shearY;
        float oM11 = t.scaleY;
        float oM12 = t.translateY;
        float temp;
        switch (type1)
        {
            // A pure translation: the linear part becomes t's, the offsets add, and the type is
            // the union of both.
            case 1:
                this.scaleX = oM00;
                this.shearX = oM01;
                this.translateX += oM02;
                this.shearY = oM10;
                this.scaleY = oM11;
                this.translateY += oM12;
                this.type = (type2 | type1);
                this.cachedFlags = UNKNOWN_TYPE;

                return;

            case 2:
            case 3:
                temp = this.scaleX;
                this.scaleX = (oM00 * temp);
                this.shearX = (oM01 * temp);
                this.translateX += oM02 * temp;
                temp = this.scaleY;
                this.shearY = (oM10 * temp);
                this.scaleY = (oM11 * temp);
                this.translateY += oM12 * temp;

                break;

            case 4:
            case 5:
                temp = this.shearX;
                this.scaleX = (oM10 * temp);
                this.shearX = (oM11 * temp);
                this.translateX += oM12 * temp;
                temp = this.shearY;
                this.shearY = (oM00 * temp);
                this.scaleY = (oM01 * temp);
                this.translateY += oM02 * temp;

                break;

            case 6:
            case 7:
                // Type 7 already has every bit; type 6 takes t's bits. This case returns without
                // updateType, so the type can name more parts than the entries hold.
                if (type1 == 6)
                {
                    this.type = (type1 | type2);
                }

                // Each output row is read into tmp0 and tmp1 before being overwritten, because
                // both new entries of a row need both old ones.
                float tmp0 = this.scaleX;
                float tmp1 = this.shearX;
                this.scaleX = (oM00 * tmp0 + oM10 * tmp1);
                this.shearX = (oM01 * tmp0 + oM11 * tmp1);
                this.translateX = this.translateX + oM02 * tmp0 + oM12 * tmp1;

                tmp0 = this.shearY;
                tmp1 = this.scaleY;
                this.shearY = (oM00 * tmp0 + oM10 * tmp1);
                this.scaleY = (oM01 * tmp0 + oM11 * tmp1);
                this.translateY = this.translateY + oM02 * tmp0 + oM12 * tmp1;

                this.cachedFlags = UNKNOWN_TYPE;

                return;
            default:
                reportError();
        }

        updateType();
    }

    /**
     * Checks the six entries by exact float comparison, not the type, so -0.0 counts as 0 and any
     * NaN entry fails.
     */
    public boolean isIdentity()
    {
        return (this.scaleX == 1.0F) && (this.shearY == 0.0F) && (this.shearX == 0.0F) && (this.scaleY == 1.0F)
                        && (this.translateX == 0.0F) && (this.translateY == 0.0F);
    }

    /**
     * Maps all four corners and returns PointUtils.boundingRect of them; under rotation or shear
     * the images of the min and max corners alone need not bound the result.
     */
    public Rectangle3 transformRect(Rectangle3 rect) {
        PointF ptMin = new PointF(rect.getMinX(), rect.getMinY());
        ptMin = transformPoint(ptMin);

        PointF ptMax = new PointF(rect.getMaxX(), rect.getMaxY());
        ptMax = transformPoint(ptMax);

        PointF[] rectCorners = new PointF[4];
        rectCorners[0] = ptMin;
        rectCorners[1] = ptMax;
        rectCorners[2] = transformPoint(new PointF(rect.getMaxX(), rect.getMinY()));
        rectCorners[3] = transformPoint(new PointF(rect.getMinX(), rect.getMaxY()));
        return PointUtils.boundingRect(rectCorners);
    }

    public void transformPoints(PointF[] ptsSrc) {
        transformPoints(ptsSrc, 0, ptsSrc.length);
    }

    /**
     * Order 0 prepends through setScale; any other order appends, multiplying the first output row
     * (scaleX, shearX, translateX) by scaleX and the second (shearY, scaleY, translateY) by
     * scaleY. Identity and translation types gain the scale bit even for factors 1, 1, which
     * transformPoint handles by multiplying by 1.
     */
    public void scale(float scaleX, float scaleY, int order)
    {
        if (order == 0)
        {
            setScale(scaleX, scaleY);
        }
        else
        {
            if ((this.type == TYPE_TRANSLATE) || (this.type == TYPE_NONE))
            {
                this.type |= SCALE_FLAG;
            }

            // With shear present the scale entries are multiplied only when the scale bit is set,
            // since in types 4 and 5 they are 0.
            if ((this.type & SHEAR_FLAG) != 0)
            {
                this.shearX *= scaleX;
                this.shearY *= scaleY;

                if ((this.type & SCALE_FLAG) != 0)
                {
                    this.scaleX *= scaleX;
                    this.scaleY *= scaleY;
                }

            }
            else
            {
                this.scaleX *= scaleX;
                this.scaleY *= scaleY;
            }

            if ((this.type & TYPE_TRANSLATE_FLAG) != 0)
            {
                this.translateX *= scaleX;
                this.translateY *= scaleY;
            }

            this.cachedFlags = UNKNOWN_TYPE;
        }
    }

    public float getShearX()
    {
        return this.shearX;
    }

    /**
     * Builds a map sending the source center to the destination center and scaling by the ratios
     * of widths and of heights: the center shift is set first, the scale appended, then the
     * destination offset appended, so a point p goes to (p - srcCenter) * ratio + dstCenter.
     * Source (0, 0, 10, 10) and destination (100, 100, 20, 40) give ratios 2 and 4 and send (0, 0)
     * to (100, 100).
     */
    public static AffineTransform2 createRectTransform(Rectangle3 srcRect, Rectangle3 dstRect)
    {
        AffineTransform2 transform = new AffineTransform2();

        float srcCenterX = srcRect.getX() + srcRect.getWidth() / 2.0F;
        float srcCenterY = srcRect.getY() + srcRect.getHeight() / 2.0F;
        transform.translate(-srcCenterX, -srcCenterY);

        // A zero source width or height gives infinite or NaN ratios rather than an exception.
        float scaleX = dstRect.getWidth() / srcRect.getWidth();
        float scaleY = dstRect.getHeight() / srcRect.getHeight();
        transform.scale(scaleX, scaleY, 1);

        float dstCenterX = dstRect.getX() + dstRect.getWidth() / 2.0F;
        float dstCenterY = dstRect.getY() + dstRect.getHeight() / 2.0F;
        transform.translateBy(dstCenterX, dstCenterY, 1);

        return transform;
    }

    /**
     * Prepends a rotation, so points are turned first and then mapped by the current matrix; the
     * translation is not touched. Exact 90, 270 and 180 and their negatives take swap paths that
     * avoid sin and cos rounding; other angles multiply on the right by the rotation with rows
     * (cos, -sin) and (sin, cos), mixing the two columns of the linear part.
     */
    public void rotate(float thetaDegrees) {
        if (thetaDegrees == 0.0F) {
            return;
        }
        if ((thetaDegrees == 90.0F) || (thetaDegrees == -270.0F)) {
            // 90 (like -270) means cos 0 and sin 1 in the general formula, and rotateNeg90Fast
            // writes that result exactly.
            rotateNeg90Fast();
        } else if ((thetaDegrees == -90.0F) || (thetaDegrees == 270.0F)) {
            rotatePos90Fast();
        } else if ((thetaDegrees == 180.0F) || (thetaDegrees == -180.0F)) {
            rotate180();
        } else {
            double theta = AngleMath.toRadians(thetaDegrees);
            double sin = Math.sin(theta);
            double cos = Math.cos(theta);
            if (cos != 1.0D)
            {
                // Each row pair, first (scaleX, shearX) then (shearY, scaleY), is read into locals
                // first because both new values need both old ones.
                float sx = this.scaleX;
                float x = this.shearX;
                this.scaleX = ((float) (cos * sx + sin * x));
                this.shearX = ((float) (-sin * sx + cos * x));
                sx = this.shearY;
                x = this.scaleY;
                this.shearY = ((float) (cos * sx + sin * x));
                this.scaleY = ((float) (-sin * sx + cos * x));

                updateType();
            }
        }
    }

    // Half the growth of a 168 x 115.25 box's bounds when rotated by the given angle.
    public PointF rotatedBoundsOffset(float theta)
    {
        // Java's % keeps the sign, so -450 becomes -90; sin and cos take negative angles directly.
        // None of this transform's entries are used.
        theta %= 360.0F;

        double rads = theta * 3.141592653589793D / 180.0D;
        double cosTheta = Math.cos(rads);
        double sinTheta = Math.sin(rads);

        float oldWidth = 168.0F;
        float oldHeight = 115.25F;

        // Sizes are truncated to int before the offsets are taken: at 90 degrees the new width is
        // 115 and height 168, giving (-26.5, 26.375), and at 0 degrees the truncated height 115
        // already gives (0, -0.125).
        float newWidth = (int) Math.max(Math.abs(oldWidth * cosTheta - oldHeight * sinTheta),
                        Math.abs(oldWidth * cosTheta + oldHeight * sinTheta));

        float newHeight = (int) Math.max(Math.abs(oldWidth * sinTheta - oldHeight * cosTheta),
                        Math.abs(oldWidth * sinTheta + oldHeight * cosTheta));

        return new PointF((newWidth - oldWidth) / 2.0F, (newHeight - oldHeight) / 2.0F);
    }

    /**
     * Throws an exception only to catch it at once and print its stack trace, so callers carry on
     * after it returns; the message comes from Texts.get.
     */
    private void reportError()
    {
        try
        {
            throw new Exception(Texts.get(""));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Prepends a 180-degree turn: cos -1 and sin 0 negate both columns and leave translation.
     * Shear entries are flipped only when the shear bit is set, since they are 0 otherwise;
     * without shear the scale bit is set or cleared by whether the negated scales are both 1, so
     * the identity becomes scales -1, -1 with type 2.
     */
    private void rotate180() {
        this.scaleX = (-this.scaleX);
        this.scaleY = (-this.scaleY);

        int type = this.type;
        if ((type & SHEAR_FLAG) != 0)
        {
            this.shearX = (-this.shearX);
            this.shearY = (-this.shearY);
        }
        else if ((this.scaleX != 1.0F) || (this.scaleY != 1.0F)) {
            this.type = (type | SCALE_FLAG);
        } else {
            // SCALE_FLAG ^ 0xFFFFFFFF is every bit but the scale bit; this branch runs when scales
            // were -1, -1 and are now 1, 1.
            this.type = (type & (SCALE_FLAG ^ 0xFFFFFFFF));
        }

        this.cachedFlags = UNKNOWN_TYPE;
    }

    /**
     * True when ObjectUtil.isSame matches the two arguments, false when it matches either one with
     * null, otherwise a float == check of the six entries; type and cachedFlags are ignored, so
     * equal entries compare equal even if one type names more parts.
     */
    public static boolean matricesEqual(AffineTransform2 t1, AffineTransform2 t2)
    {
        if (ObjectUtil.isSame(t1, t2))
        {
            return true;
        }
        if (ObjectUtil.isSame(null, t1))
        {
            return false;
        }

        if (ObjectUtil.isSame(null, t2))
        {
            return false;
        }

        return (t1.scaleX == t2.scaleX) && (t1.shearY == t2.shearY) && (t1.shearX == t2.shearX)
                        && (t1.scaleY == t2.scaleY) && (t1.translateX == t2.translateX) && (t1.translateY == t2.translateY);
    }

    /**
     * Appends a +90-degree rotation: rotateBy's formula with cos 0 and sin 1 moves each output row
     * to the other with one sign flip, translation included, then recomputes the type.
     */
    private void rotatePos90() {
        float tmp = this.scaleX;
        this.scaleX = (-this.shearY);
        this.shearY = tmp;

        tmp = this.shearX;
        this.shearX = (-this.scaleY);
        this.scaleY = tmp;

        tmp = this.translateX;
        this.translateX = (-this.translateY);
        this.translateY = tmp;

        updateType();
    }

    /**
     * Derives type from the entries alone by exact comparison: no shear with scales 1, 1 is
     * identity or translation, no shear otherwise is scale, shear with both scales 0 is pure
     * shear, and anything else is general, so scaleX 0, scaleY 2, shearX 1 gives 6. The
     * translation bit follows whether either offset is nonzero, and cachedFlags gets 0 or 1 for
     * the first two kinds and UNKNOWN_TYPE for the rest.
     */
    private void updateType()
    {
        if ((this.shearX == 0.0D) && (this.shearY == 0.0D))
        {
            if ((this.scaleX == 1.0D) && (this.scaleY == 1.0D))
            {
                if ((this.translateX == 0.0D) && (this.translateY == 0.0D)) {
                    this.type = TYPE_IDENTITY;
                    this.cachedFlags = TYPE_NONE;
                } else {
                    this.type = TYPE_TRANSLATE;
                    this.cachedFlags = TYPE_TRANSLATE_FLAG;
                }
            }
            else
            {
                if ((this.translateX == 0.0D) && (this.translateY == 0.0D))
                {
                    this.type = TYPE_SCALE;
                }
                else
                {
                    this.type = 3;
                }

                this.cachedFlags = UNKNOWN_TYPE;
            }
        }
        else
        {
            if ((this.scaleX == 0.0D) && (this.scaleY == 0.0D))
            {
                if ((this.translateX == 0.0D) && (this.translateY == 0.0D))
                {
                    this.type = 4;
                }
                else
                {
                    this.type = 5;
                }

                this.cachedFlags = UNKNOWN_TYPE;
            }
            else
            {
                if ((this.translateX == 0.0D) && (this.translateY == 0.0D))
                {
                    this.type = 6;
                }
                else
                {
                    this.type = 7;
                }

                this.cachedFlags = UNKNOWN_TYPE;
            }
        }
    }

    /**
     * Starts as the identity: the scale entries are set to 1 and every other field keeps its
     * default 0, which matches type 0 and cachedFlags 0.
     */
    public AffineTransform2()
    {
        this.scaleY = 1.0F;
        this.scaleX = 1.0F;
    }

    // Type after a quarter turn, by type before: scale and shear swap places, translation stays.
    private static int[] TYPE_TABLE = { 4, 5, 4, 5, 2, 3, 6, 7 };
}
