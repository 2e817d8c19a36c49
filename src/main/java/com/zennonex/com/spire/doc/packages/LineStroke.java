/*
 * Holds the settings of a line stroke (width, dash pattern, cap and join styles, miter limit,
 * start and end decorations, compound bands, alignment and a path of its own) and turns them into
 * java.awt Stroke objects through StrokeBuilder. Most setters call checkEditable, so a stroke
 * whose public editable flag is cleared rejects changes; dispose also fails on such a stroke and
 * afterwards blocks setAlignment. Every stroke factory, including the Stroke interface's
 * createStrokedShape, goes through buildStroke. buildStroke scales the selected dash pattern by
 * the width and picks the effective width and transform. Decoration getters return deep clones,
 * getPath returns path.copy(), and deepClone yields an editable stroke.
 */
package com.zennonex.com.spire.doc.packages;

import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

public final class LineStroke implements DeepCloneable, Disposable, Stroke, Cloneable {
    /**
     * Dash patterns are given in multiples of the line width, so buildStroke multiplies each entry
     * by the width; for example dashed at width 2 becomes {6, 2}.
     */
    public static float[] dashPatternDotted = { 1.0f, 1.0f };
    public static float[] dashPatternDashed = { 3.0f, 1.0f };
    public static float[] dashPatternDashDot = { 3.0f, 1.0f, 1.0f, 1.0f };
    public static float[] dashPatternDashDotDot = { 3.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f };
    /**
     * Custom decoration objects; setting one also sets the matching type to 255, and setting any
     * type through its setter clears the object.
     */
    public Decoration endDecoration;
    public Decoration startDecoration;
    public boolean editable;
    /**
     * Compound bands as ascending positions in 0..1, taken in pairs; empty until setCompoundArray
     * is called.
     */
    private float[] compoundArray;
    private StrokeShape sourceShape;
    private float miterLimit;
    /**
     * Stays null after construction, so getDashArray throws until setDashStyle or setDashArray has
     * run.
     */
    private ValueHolder<float[]> dashArrayHolder;
    private float dashOffset;
    /**
     * May be negative or below 1; getClampedWidth and buildStroke each derive their own effective
     * width from it.
     */
    private float width;
    private int endDecorationType;
    private int startDecorationType;
    private int joinStyle;
    /**
     * Set only by markDisposed; once true, setAlignment refuses changes.
     */
    private boolean disposed;
    private int alignment;
    private PathData path;
    private int dashStyle;
    private int capStyle;

    /**
     * With clone true the shape is copied through copyShape so later changes to the caller's shape
     * do not reach this stroke; every style starts at 0 and the miter limit at 10.
     */
    public LineStroke(final StrokeShape shape, final float width, final boolean clone) {
        this.compoundArray = new float[0];
        this.editable = true;
        this.disposed = false;
        if (shape == null) {
            throw new ArgumentNullException(Messages.get(""));
        }
        if (clone) {
            this.sourceShape = copyShape(shape);
        }
        else {
            this.sourceShape = shape;
        }
        this.width = width;
        this.dashStyle = 0;
        this.endDecorationType = 0;
        this.joinStyle = 0;
        this.alignment = 0;
        this.startDecorationType = 0;
        this.capStyle = 0;
        this.miterLimit = 10.0f;
        this.path = new PathData();
    }

    public LineStroke(final StrokeShape shape, final float width) {
        this(shape, width, true);
    }

    public LineStroke(final StrokeShape shape) {
        this(shape, 1.0f);
    }

    /**
     * The source stroke is cloned and wrapped here, so clone is passed as false to avoid copying
     * it a second time.
     */
    public LineStroke(final StrokeSource stroke, final float width) {
        this(new ShapeWrapper(stroke.Clone()), width, false);
    }

    public LineStroke(final StrokeSource stroke) {
        this(stroke, 1.0f);
    }

    /**
     * The null and editable checks run before setStartDecorationType(255), because that call
     * clears startDecoration; the clone is assigned afterwards so it survives.
     */
    public void setStartDecoration(final Decoration decoration) {
        if (decoration == null) {
            throw new ArgumentException(Messages.get(""));
        }
        if (!this.editable) {
            throw new ArgumentException(Strings.get(""));
        }
        this.setStartDecorationType(255);
        this.startDecoration = (Decoration) decoration.deepClone();
    }

    /**
     * The range 0..3 is checked before editability, so an out-of-range value throws
     * InvalidStrokeArgumentException even on a locked stroke.
     */
    public void setCapStyle(final int capStyle) {
        if (capStyle < 0 || capStyle > 3) {
            throw new InvalidStrokeArgumentException("");
        }
        this.checkEditable();
        this.capStyle = capStyle;
    }

    public void setSourceShape(final StrokeShape shape) {
        this.checkEditable();
        if (shape == null) {
            throw new ArgumentNullException(Strings.get(""));
        }
        this.sourceShape = shape;
    }

    public int getJoinStyle() {
        return this.joinStyle;
    }

    /**
     * Returns a clone so callers cannot alter the stored pattern or the shared static pattern
     * arrays; after setDashStyle(0) the result is an empty array.
     */
    public float[] getDashArray() {
        if (this.dashArrayHolder == null) {
            throw new MissingValueException(Messages.get(""));
        }
        return (float[]) this.dashArrayHolder.value.clone();
    }

    /**
     * Only the listed codes are accepted; accepting one drops any custom end decoration, so a
     * later setEndDecoration is needed to attach an object again.
     */
    public void setEndDecorationType(final int endDecorationType) {
        switch (endDecorationType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 240:
            case 255: {
                this.checkEditable();
                this.endDecoration = null;
                this.endDecorationType = endDecorationType;
                return;
            }
            default: {
                throw new InvalidStrokeArgumentException(Strings.get(""));
            }
        }
    }

    /**
     * Only 0, 2 and 3 are accepted; the value is checked before editability.
     */
    public void setJoinStyle(final int joinStyle) {
        if (joinStyle != 0 && joinStyle != 2 && joinStyle != 3) {
            throw new InvalidStrokeArgumentException(Messages.get(""));
        }
        this.checkEditable();
        this.joinStyle = joinStyle;
    }

    private Decoration copyEndDecoration() {
        if (this.endDecoration != null) {
            return (Decoration) this.endDecoration.deepClone();
        }
        return null;
    }

    public PathData getPath() {
        return this.path.copy();
    }

    public StrokeShape getShapeCopy() {
        return (StrokeShape) this.sourceShape.deepClone();
    }

    public boolean hasPath() {
        return this.path.hasSegments();
    }

    public StrokeSource getSourceStroke() {
        return toStrokeSource(this.sourceShape);
    }

    public Object cloneObject() {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException exception) {
            throw new IllegalStateException(exception);
        }
    }

    public void setWidth(final float width) {
        this.checkEditable();
        this.width = width;
    }

    /**
     * Negative widths become 0, so the preset dash patterns built from it collapse to zero-length
     * entries rather than negative ones.
     */
    public float getClampedWidth() {
        if (this.width < 0.0f) {
            return 0.0f;
        }
        return this.width;
    }

    /**
     * Any nonzero connect value is passed to the path as 1, so the path only ever receives 0 or 1.
     */
    public void addPath(final PathData path, final int connect) {
        int mapped = connect;
        if (mapped != 0) {
            mapped = 1;
        }
        this.path.append(path, mapped);
    }

    public void addSegment(final float flags, final int offset) {
        this.path.appendSegment(flags, offset);
    }

    /**
     * The end decoration comes first and the start decoration second; either slot is null when no
     * custom object is set.
     */
    public Decoration[] getDecorations() {
        return new Decoration[] { this.copyEndDecoration(), this.copyStartDecoration() };
    }

    /**
     * Passes true for buildStroke's pixel argument, so the outline comes from
     * StrokeBuilder.createFilled rather than StrokeBuilder.create.
     */
    public Shape outlineShape(final Shape shape) {
        return this.buildStroke(null, null, 0, false, true, false, null).createStrokedShape(shape);
    }

    public void moveTo(final float x, final float y) {
        this.path.moveTo(x, y);
    }

    public Decoration getStartDecorationChecked() {
        if (this.startDecoration == null) {
            throw new ArgumentException(Strings.get(""));
        }
        return this.copyStartDecoration();
    }

    /**
     * The order of steps matches setStartDecoration: the type change clears endDecoration, and
     * only then is the clone stored.
     */
    public void setEndDecoration(final Decoration endDecoration) {
        if (endDecoration == null) {
            throw new ArgumentException(Messages.get(""));
        }
        if (!this.editable) {
            throw new ArgumentException(Strings.get(""));
        }
        this.setEndDecorationType(255);
        this.endDecoration = (Decoration) endDecoration.deepClone();
    }

    public float getMiterLimit() {
        return this.miterLimit;
    }

    /**
     * Rejects null, empty and any entry of zero or less, then switches the dash style to 5
     * directly instead of going through applyDashStyle.
     */
    public void setDashArray(final float[] array) {
        this.checkEditable();
        if (array == null || array.length == 0) {
            throw new ArgumentException(Messages.get(""));
        }
        for (final float item : array) {
            if (item <= 0.0f) {
                throw new ArgumentException(Strings.get(""));
            }
        }
        this.dashStyle = 5;
        this.dashArrayHolder = new ValueHolder<float[]>(array);
    }

    /**
     * p1 * g5 - p2 * g5 equals the determinant of the path transform times the determinant of
     * other, so the result is |width² · det(path) · det(other)|; width 2 with a uniform path scale
     * of 3 and an identity other gives 4 · 9 · 1 = 36.
     */
    public double computeScaledArea(final AffineTransform other) {
        final AffineTransform transform = this.path.getTransform();
        final double t1 = transform.getScaleX();
        final double t2 = transform.getShearY();
        final double t3 = transform.getShearX();
        final double t4 = transform.getScaleY();
        final double g1 = other.getScaleX();
        final double g2 = other.getShearY();
        final double g3 = other.getShearX();
        final double g4 = other.getScaleY();
        final double p1 = t1 * t4;
        final double p2 = t2 * t3;
        final double g5 = g1 * g4 - g2 * g3;
        return Math.abs(this.getWidth() * this.getWidth() * (p1 * g5 - p2 * g5));
    }

    /**
     * A wrapper is unwrapped instead of cloned; every other shape, curves included, is
     * deep-cloned.
     */
    private static StrokeShape copyShape(final StrokeShape shape) {
        if (shape instanceof ShapeWrapper) {
            return ((ShapeWrapper) shape).unwrap();
        }
        if (shape instanceof ShapeCurve) {
            return (StrokeShape) ((ShapeCurve) shape).deepClone();
        }
        return (StrokeShape) shape.deepClone();
    }

    /**
     * Shapes that are neither wrappers nor curves report a clone of StrokeSource.DEFAULT rather
     * than null.
     */
    private static StrokeSource toStrokeSource(final StrokeShape shape) {
        if (shape instanceof ShapeWrapper) {
            return ((ShapeWrapper) shape).getSourceStroke();
        }
        if (shape instanceof ShapeCurve) {
            return ((ShapeCurve) shape).getStroke();
        }
        return StrokeSource.DEFAULT.Clone();
    }

    public void addCurve(final float ctrlX, final float ctrlY, final int x) {
        this.path.appendCurve(ctrlX, ctrlY, x);
    }

    public boolean hasNoStartDecoration() {
        return this.startDecoration == null;
    }

    /**
     * Same code list and clearing rule as setEndDecorationType, applied to the start decoration.
     */
    public void setStartDecorationType(final int startDecorationType) {
        switch (startDecorationType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 240:
            case 255: {
                this.checkEditable();
                this.startDecoration = null;
                this.startDecorationType = startDecorationType;
                return;
            }
            default: {
                throw new InvalidStrokeArgumentException(Messages.get(""));
            }
        }
    }

    @Override
    public Shape createStrokedShape(final Shape shape) {
        return this.createDefaultStroke(null, 0).createStrokedShape(shape);
    }

    public Stroke createStroke(final AffineTransform ctm, final AffineTransform transform, final int minWidth, final boolean antialiased) {
        return this.buildStroke(ctm, transform, minWidth, antialiased, false, false, null);
    }

    /**
     * Scale factors whose magnitude lies strictly between 0 and 1 are replaced by 1 / (width ·
     * factor); width 2 with factor 0.5 gives 1.0, while factors of 0 or with magnitude 1 or more
     * pass through. Entries 1, 2, 4 and 5 of the input matrix are kept, and the adjusted factors
     * fill entries 0 and 3.
     */
    public PathData scaleToPath(final PathData path) {
        final float[] scaleFactors = PathScaler.scaleFactors(path);
        double scaleX = scaleFactors[0];
        double scaleY = scaleFactors[1];
        final double absScaleX = Math.abs(scaleX);
        final double absScaleY = Math.abs(scaleY);
        if (absScaleX < 1.0 && absScaleX > 0.0) {
            scaleX = 1.0 / (this.getWidth() * scaleX);
        }
        if (absScaleY < 1.0 && absScaleY > 0.0) {
            scaleY = 1.0 / (this.getWidth() * scaleY);
        }
        final float[] matrix = path.getMatrix();
        return new PathData((float) scaleY, matrix[1], matrix[2], (float) scaleX, matrix[4], matrix[5]);
    }

    public Stroke createDefaultStroke(final AffineTransform ctm, final int minWidth) {
        return this.buildStroke(null, ctm, minWidth, false, false, false, null);
    }

    /**
     * After applyDashStyle, style 5 keeps any existing custom pattern; if there is none or it is
     * empty, a single entry {1} is stored, which buildStroke draws as a solid line.
     */
    public void setDashStyle(final int dashStyle) {
        if (dashStyle < 0 || dashStyle > 5) {
            throw new InvalidStrokeArgumentException(Strings.get(""));
        }
        this.checkEditable();
        this.applyDashStyle(dashStyle);
        if (dashStyle == 5 && (this.dashArrayHolder == null || this.dashArrayHolder.value == null || this.dashArrayHolder.value.length == 0)) {
            this.dashArrayHolder = new ValueHolder<float[]>(new float[] { 1.0f });
        }
    }

    public int getEndDecorationType() {
        return this.endDecorationType;
    }

    /**
     * Both decoration types are stored directly, so neither is checked against the accepted code
     * list and any custom decoration objects are kept; a join style other than 2 or 3 becomes 0.
     */
    public void setDecorations(final int endDecoration, final int startDecoration, final int joinStyle) {
        if (!this.editable) {
            throw new ArgumentException(Messages.get(""));
        }
        this.endDecorationType = endDecoration;
        this.startDecorationType = startDecoration;
        if (joinStyle == 2 || joinStyle == 3) {
            this.setJoinStyle(joinStyle);
            return;
        }
        this.setJoinStyle(0);
    }

    public void setDashOffset(final float dashOffset) {
        this.checkEditable();
        this.dashOffset = dashOffset;
    }

    public int getShapeType() {
        if (this.getShapeCopy() instanceof ShapeLine) {
            return 2;
        }
        if (this.getShapeCopy() instanceof ShapeCurve) {
            return 1;
        }
        if (this.getShapeCopy() instanceof ShapeEllipse) {
            return 4;
        }
        if (this.getShapeCopy() instanceof ShapeRect) {
            return 3;
        }
        return 0;
    }

    /**
     * dispose passes true, which throws on a non-editable stroke; with false the stroke is marked
     * disposed and made editable again.
     */
    private void markDisposed(final boolean limit) {
        if (!this.editable && limit) {
            throw new ArgumentException(Strings.get(""));
        }
        this.disposed = true;
        if (!limit) {
            this.editable = true;
        }
    }

    public int getAlignment() {
        return this.alignment;
    }

    /**
     * Works on a deep clone, which is always editable, so the type setters below cannot fail on
     * checkEditable even when this stroke is locked.
     */
    public LineStroke withoutDecorations() {
        final LineStroke copy = (LineStroke) this.deepClone();
        if (copy.getStartDecorationType() == 255 || copy.startDecoration != null) {
            copy.setStartDecorationType(0);
            copy.startDecoration = null;
        }
        if (copy.getEndDecorationType() == 255 || copy.endDecoration != null) {
            copy.setEndDecorationType(0);
            copy.endDecoration = null;
        }
        return copy;
    }

    public Stroke createFilledStroke(final AffineTransform offset, final AffineTransform ctm, final int minWidth, final boolean antialiased) {
        return this.buildStroke(offset, ctm, minWidth, antialiased, false, true, null);
    }

    public void replacePath(final PathData other) {
        this.path.replaceWith(other);
    }

    /**
     * Rejects a null or invalid source before copying it into this stroke's own path object, so
     * the path reference itself never changes.
     */
    public void copyPathFrom(final PathData source) {
        this.checkEditable();
        if (source == null) {
            throw new ArgumentNullException(Messages.get(""));
        }
        if (!source.isValid()) {
            throw new ArgumentException(Strings.get(""));
        }
        source.copyTo(this.path);
    }

    /**
     * Values below 1 are raised to 1; for example 0.5 is stored as 1.0.
     */
    public void setMiterLimit(final float miterLimit) {
        this.checkEditable();
        this.miterLimit = ((miterLimit < 1.0f) ? 1.0f : miterLimit);
    }

    public int getStartDecorationType() {
        return this.startDecorationType;
    }

    /**
     * Styles 1 to 4 store the shared static pattern arrays in the holder; style 5 leaves the
     * holder as it is and only records the style.
     */
    private void applyDashStyle(final int dashStyle) {
        switch (dashStyle) {
            case 0: {
                this.dashArrayHolder = new ValueHolder<float[]>(new float[0]);
                break;
            }
            case 1: {
                this.dashArrayHolder = new ValueHolder<float[]>(LineStroke.dashPatternDashed);
                break;
            }
            case 2: {
                this.dashArrayHolder = new ValueHolder<float[]>(LineStroke.dashPatternDotted);
                break;
            }
            case 3: {
                this.dashArrayHolder = new ValueHolder<float[]>(LineStroke.dashPatternDashDot);
                break;
            }
            case 4: {
                this.dashArrayHolder = new ValueHolder<float[]>(LineStroke.dashPatternDashDotDot);
                break;
            }
            case 5: {
                break;
            }
            default: {
                throw new RuntimeException();
            }
        }
        this.dashStyle = dashStyle;
    }

    public int getCapStyle() {
        return this.capStyle;
    }

    public Decoration getEndDecorationChecked() {
        if (this.endDecoration == null) {
            throw new ArgumentException(Messages.get(""));
        }
        return this.copyEndDecoration();
    }

    public void resetPath() {
        this.path.reset();
    }

    public void arcTo(final float radius, final float startAngle, final int sweepAngle) {
        this.path.appendArc(radius, startAngle, sweepAngle);
    }

    private void checkEditable() {
        if (!this.editable) {
            throw new ArgumentException(Strings.get(""));
        }
    }

    public void closeSubpath(final float type) {
        this.path.close(type);
    }

    @Override
    public void dispose() {
        this.markDisposed(true);
    }

    public Stroke createStrokeWithEffect(final AffineTransform alignedMatrix, final int minWidth, final Graphics param2) {
        return this.buildStroke(null, alignedMatrix, minWidth, false, false, true, param2);
    }

    /**
     * Requires a non-null array of even, nonzero length whose entries never decrease and never
     * exceed 1; since the first entry is compared with 0, negatives also fail. {0, 0.3, 0.7, 1}
     * passes and {0.5, 0.2} throws. The values are copied into a new array.
     */
    public void setCompoundArray(final float[] compound) {
        if (compound == null) {
            throw new NullArgumentException();
        }
        if (compound.length == 0 || compound.length % 2 == 1) {
            throw new ArgumentException();
        }
        float previous = 0.0f;
        for (final float position : compound) {
            if (position < previous || position > 1.0f) {
                throw new ArgumentException();
            }
            previous = position;
        }
        this.compoundArray = new float[compound.length];
        ArrayHelper.copy(ArrayHelper.wrap(compound), 0, ArrayHelper.wrap(this.compoundArray), 0, compound.length);
    }

    /**
     * Returns the internal array itself, not a copy.
     */
    public float[] getCompoundArray() {
        return this.compoundArray;
    }

    public int getDashStyle() {
        return this.dashStyle;
    }

    public float getWidth() {
        return this.width;
    }

    public void lineTo(final float x, final float y) {
        this.path.lineTo(x, y);
    }

    /**
     * Checks editability, then the range 0..4, and finally refuses any change once dispose has
     * run.
     */
    public void setAlignment(final int alignment) {
        this.checkEditable();
        if (alignment < 0 || alignment > 4) {
            throw new InvalidStrokeArgumentException(Messages.get(""));
        }
        if (this.disposed) {
            throw new ArgumentException(Strings.get(""));
        }
        this.alignment = alignment;
    }

    /**
     * Replaces the shape with a wrapper around a clone of the given stroke, as the StrokeSource
     * constructors do.
     */
    public void setSourceStroke(final StrokeSource stroke) {
        this.checkEditable();
        this.sourceShape = new ShapeWrapper(stroke.Clone());
    }

    private static float[] dashPatternFor(final int styleId) {
        switch (styleId) {
            case 0: {
                return new float[0];
            }
            case 1: {
                return LineStroke.dashPatternDashed;
            }
            case 2: {
                return LineStroke.dashPatternDotted;
            }
            case 3: {
                return LineStroke.dashPatternDashDot;
            }
            case 4: {
                return LineStroke.dashPatternDashDotDot;
            }
            case 5: {
                return new float[0];
            }
            default: {
                throw new RuntimeException();
            }
        }
    }

    /**
     * Presets 1 to 4 scale their pattern by getClampedWidth; style 0 yields no dash array and also
     * forces the join style to 0.
     */
    public Stroke buildStroke(final AffineTransform mat1, final AffineTransform mat2, final int interiorColor, final boolean ended, final boolean pixel, final boolean multiElementCount, final Graphics effects) {
        float[] dash = null;
        int lineJoin = this.getJoinStyle();

        switch (this.getDashStyle()) {
            case 0: {
                lineJoin = 0;
                break;
            }
            case 1: {
                dash = new float[LineStroke.dashPatternDashed.length];
                int k = 0;
                for (int i = k; i < dash.length; i = k)
                dash[k] = LineStroke.dashPatternDashed[k++] * this.getClampedWidth();
                break;
            }
            case 2: {
                dash = new float[LineStroke.dashPatternDotted.length];
                int k = 0;
                for (int i = k; i < dash.length; i = k)
                dash[k] = LineStroke.dashPatternDotted[k++] * this.getClampedWidth();
                break;
            }
            case 3: {
                dash = new float[LineStroke.dashPatternDashDot.length];
                int k = 0;
                for (int i = k; i < dash.length; i = k)
                dash[k] = LineStroke.dashPatternDashDot[k++] * this.getClampedWidth();
                break;
            }
            case 4: {
                dash = new float[LineStroke.dashPatternDashDotDot.length];
                int k = 0;
                for (int i = k; i < dash.length; i = k)
                dash[k] = LineStroke.dashPatternDashDotDot[k++] * this.getClampedWidth();
                break;
            }
            case 5: {
                if (this.dashArrayHolder == null) {
                    break;
                }
                // a single-entry custom pattern means a solid line
                if (this.dashArrayHolder.value.length == 1) {
                    break;
                }
                // Custom entries are scaled by the width but never by less than 1; at width 0.5
                // the pattern {2, 1} stays {2, 1}, and at width 3 it becomes {6, 3}.
                dash = new float[this.dashArrayHolder.value.length];
                float widthMultiplier = (this.getWidth() < 1.0f) ? 1.0f : this.getWidth();
                int k = 0, j = 0;
                for (int i = k; i < this.dashArrayHolder.value.length; i = k)
                dash[j++] = this.dashArrayHolder.value[k++] * widthMultiplier;
                break;
            }
        }

        final int endCap = this.getCapStyle();
        AffineTransform tx = this.path.getTransform();
        // When ended is true, the path transform is replaced by the one from scaleToPath.
        if (ended) {
            tx = this.scaleToPath(this.path).getTransform();
        }
        // mat1 is applied only to strokes thinner than 1, and the transform is cloned first so
        // concatenate does not alter the object the path returned.
        if (mat1 != null && !mat1.isIdentity() && this.getWidth() < 1.0f) {
            tx = (AffineTransform) tx.clone();
            tx.concatenate(mat1);
        }
        // scale very thin positive widths up by powers of ten until they reach at least 0.1
        float w = this.getWidth();
        // Worked trace: 0.005 becomes 0.05 and then 0.5, where the loop stops because 0.5 · 10 is
        // not below 1; 0.3 and any width of 0 or less are left as they are.
        for (float wStep = this.getWidth(); wStep > 0.0f && wStep * 10.0f < 1.0f; w = wStep * 10.0f, wStep = w) {}

        // The pixel branch uses the real width when it is at least 1 and the scaled-up w
        // otherwise, and it passes no join style or effects.
        if (pixel) {
            return StrokeBuilder.createFilled((this.getWidth() >= 1.0f) ? this.getWidth() : w, this.getEndDecorationType(), this.getStartDecorationType(), endCap, this.getMiterLimit(), dash, this.getDashOffset(), tx, mat2, interiorColor);
        }
        // Widths of 1 or more are used as given, and so are widths of 0 or more when
        // multiElementCount is set; every other width, including any negative one, falls through
        // to a width of 1.
        if (this.getWidth() >= 1.0f || (multiElementCount && this.getWidth() >= 0.0f)) {
            return StrokeBuilder.create(this.getWidth(), this.getEndDecorationType(), this.getStartDecorationType(), endCap, this.getMiterLimit(), dash, this.getDashOffset(), lineJoin, tx, mat2, interiorColor, effects);
        }
        return StrokeBuilder.create(1.0f, this.getEndDecorationType(), this.getStartDecorationType(), endCap, this.getMiterLimit(), dash, this.getDashOffset(), lineJoin, tx, mat2, interiorColor, effects);
    }

    public float getDashOffset() {
        return this.dashOffset;
    }

    private Decoration copyStartDecoration() {
        if (this.startDecoration != null) {
            return (Decoration) this.startDecoration.deepClone();
        }
        return null;
    }

    /**
     * The path is copied and the holder's value array is cloned, so path edits on the copy stay
     * off this stroke; the copy is always returned editable, whatever this stroke's flag is.
     */
    @Override
    public Object deepClone() {
        final LineStroke target = (LineStroke) this.cloneObject();
        if (target.path != null) {
            target.path = target.path.copy();
        }
        if (target.dashArrayHolder != null && target.dashArrayHolder.value != null) {
            target.dashArrayHolder.value = target.dashArrayHolder.value.clone();
        }
        target.editable = true;
        return target;
    }
}
