/*
 * A run of glyphs laid out from a TextAttribute set, kept as positions inside a GlyphVector.
 * Layout is lazy: ensureLayout reads spacing values from the attributes, passes them to layoutText
 * to shift glyph positions and compute the end point, and then applies the run's scale through
 * applyScale. The flags layoutValid and cacheValid and the cached positions array are shared
 * state. setScale and setLocation clear them, and getEndPoint and getGlyphOffsets rebuild them.
 * glyphIndices is a flat array in which glyph i owns countGlyphs(i, i) consecutive entries, and
 * the index lookups walk it in that order. A static block creates the attribute keys and registers
 * some of them in two tables.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

public class TextRun implements TextElement, GlyphRun {
    private static TextAttribute fontKey;
    private static TextAttribute spaceKey;
    private static TextAttribute blankKey;
    private static TextAttribute alignKey;
    private static TextAttribute anchorKey;
    public static TextAttribute indentKey;
    public static TextAttribute sizeKey;
    private static TextAttribute nameKey;
    public static TextAttribute leadingKey;
    private static TextAttribute markKey;
    public static TextAttribute ratioKey;
    private static TextAttribute directionKey;
    public static TextAttribute heightKey;
    public static TextAttribute widthKey;
    public static TextAttribute baselineKey;
    public static TextAttribute angleKey;
    private static TextAttribute italicKey;
    public static Hashtable attributeKeys;
    public static Hashtable styleKeys;
    /**
     * The same margin that nearlyEqual writes as a literal.
     */
    public static final float tolerance = 1.0E-5f;
    /**
     * Source of every layout value; methods call reset on it before reading attributes.
     */
    public TextAttribute attributes;
    public PointF location;
    public PointF endPoint;
    public PointF origin;
    public PathArea clipShape;
    public GlyphVector glyphVector;
    /**
     * Flat index array consumed glyph by glyph: glyph i owns the next countGlyphs(i, i) entries.
     */
    public int[] glyphIndices;
    /**
     * Picks the y axis instead of x for offsets, spacing and scaling; setScale forces the other
     * axis's scale to 1.
     */
    public boolean vertical;
    /**
     * Set to false by layout steps; setLocation moves glyph positions when this flag or
     * layoutValid is true.
     */
    private boolean boundsDirty;
    public boolean spacingEnabled;
    public float scaleX;
    public float scaleY;
    /**
     * Makes ensureLayout run only once until setScale clears it.
     */
    private boolean layoutValid;
    /**
     * Cache for getGlyphOffsets; null means it must be rebuilt, and setScale resets it to null.
     */
    public float[] positions;
    /**
     * Cleared whenever the layout, scale or location changes.
     */
    private boolean cacheValid;

    private String text = "";

    /** An empty run, whose text is set afterwards. */
    public TextRun() {
        // A scale of 1 on both axes makes applyScale return at once.
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.spacingEnabled = true;
        this.origin = new PointF();
        this.location = new PointF();
        this.endPoint = new PointF();
        // An empty index array makes containsGlyph false and the index lookups return -1.
        this.glyphIndices = new int[0];
        this.clipShape = new PathArea(new GlyphPath());
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    /** The font size: the height of the logical bounds of the glyphs. */
    @Override
    public float getHeight() {
        // Logical bounds come from the glyph vector measured with the attributes, so a run with no
        // vector reports the height of an empty rectangle.
        return getMetrics().getHeight();
    }

    @Override
    public float getWidth() {
        // Derived from the height, e.g. height 12 and scaleX 0.5 give a width of 6.
        return getHeight() * this.scaleX;
    }

    @Override
    public float getWordSpacing() {
        // With no attributes or a value that is not a Float, the word spacing is 0.
        Object value = this.attributes == null ? null : this.attributes.getAttribute(spaceKey.getName());
        return value instanceof Float ? (Float) value : 0.0f;
    }

    @Override
    public float getX() {
        return this.location.getX();
    }

    @Override
    public void setX(float x) {
        // Goes through setLocation so laid-out glyphs are shifted along with the run.
        setLocation(new PointF(x, this.location.getY()));
    }

    /** Runs are drawn filled, never stroked. */
    @Override
    public boolean isOutlined() {
        return false;
    }

    @Override
    public boolean isScaled() {
        // Exact comparison: any factor other than 1 on either axis counts as scaled.
        return this.scaleX != 1.0f || this.scaleY != 1.0f;
    }

    @Override
    public boolean isStrokeEnabled() {
        return isOutlined();
    }

    @Override
    public ColorValue getFillColor() {
        // A fixed opaque black; the stroke color is the same.
        return ColorValue.fromArgb(0xFF000000);
    }

    @Override
    public ColorValue getStrokeColor() {
        return ColorValue.fromArgb(0xFF000000);
    }

    /** The font of the glyphs, or null when the run has none. */
    @Override
    public FontInfo getFontHolder() {
        return this.glyphVector != null && this.glyphVector.getFont() instanceof FontInfo
                ? (FontInfo) this.glyphVector.getFont() : null;
    }

    @Override
    public float measureCharWidth(FontStyle style, String text) {
        // Measures the given text, not the run's own text, with AWT string bounds in a context
        // with no transform and with antialiasing and fractional metrics on.
        return (float) style.getFont().getStringBounds(text,
                new java.awt.font.FontRenderContext(null, true, true)).getWidth();
    }

    public TextRun(TextAttribute iterator, int[] map, PointF space, RenderContext context) {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.glyphVector = new GlyphVector(null, new Glyph[0], new RenderContext() { });
        this.vertical = true;
        this.spacingEnabled = true;
        this.origin = new PointF();
        this.boundsDirty = false;
        this.layoutValid = false;
        this.cacheValid = false;
        this.attributes = iterator;
        this.location = space;
        this.glyphIndices = map;
        // Runs built here start without glyphs, so glyph queries return empty results until
        // glyphVector is assigned.
        this.glyphVector = null;
        if (this.attributes != null) {
            // Rewinds the attribute set before it is read.
            this.attributes.reset();
        }
        // An identity comparison: the run is vertical only when the attribute holds the
        // directionKey object itself.
        this.vertical = iterator.getAttribute(TextResource.decode("")) == directionKey;
        // Takes the clip shape from the attributes when present, otherwise uses an empty path.
        if (iterator.getAttribute(StringResource.decode("")) != null) {
            clipShape = (PathArea) iterator.getAttribute(TextResource.decode(""));
        } else {
            clipShape = new PathArea(new GlyphPath());
        }
    }

    public void ensureLayout() {
        if (this.layoutValid) {
            return;
        }
        this.attributes.reset();
        boolean attributeSpace = false;
        // The spacing values are applied only when this flag attribute is present and true.
        if (this.attributes.getAttribute(StringResource.decode("")) != null) {
            attributeSpace = ((Boolean) this.attributes.getAttribute(TextResource.decode(""))).booleanValue();
        }
        if (attributeSpace) {
            // The three Float attributes go to layoutText as kerning, spacing and word spacing,
            // and the returned point replaces endPoint.
            this.endPoint = layoutText(((Float) this.attributes.getAttribute(StringResource.decode(""))).floatValue(), ((Float) this.attributes.getAttribute(TextResource.decode(""))).floatValue(), ((Float) this.attributes.getAttribute(StringResource.decode(""))).floatValue());
            this.boundsDirty = false;
        }
        // Glyph shapes are stretched only when spacing is disabled; otherwise only their positions
        // are scaled.
        applyScale(this.spacingEnabled ? false : true);
        // Marks the layout done and invalidates anything derived from the old one.
        this.layoutValid = true;
        this.cacheValid = false;
    }

    public void applyScale(boolean stretchGlyphs) {
        // The identity scale needs no work.
        if (this.scaleX == 1.0f && this.scaleY == 1.0f) {
            return;
        }
        Matrix transform = new Matrix();
        transform.scale(this.scaleX, this.scaleY);
        if (this.glyphVector != null) {
            int cglyphs = this.glyphVector.getNumGlyphs();
            // The array holds cglyphs + 1 points as x, y pairs; the extra point is the position
            // after the last glyph.
            float[] positions = this.glyphVector.getGlyphPositions(0, cglyphs + 1, null);
            float x0 = positions[0];
            float y0 = positions[1];
            PointF pt = new PointF();
            // Each point is scaled about the first glyph so the run's start stays put, e.g. x0 =
            // 10, a point at 30 and scaleX 0.5 give 10 + 20 * 0.5 = 20.
            for (int i = 0; i <= cglyphs; i++) {
                float x = positions[2 * i] - x0;
                float y = positions[(2 * i) + 1] - y0;
                pt.setX(x0 + (x * this.scaleX));
                pt.setY(y0 + (y * this.scaleY));
                this.glyphVector.setGlyphPosition(i, pt);
                // The final index is the end position and has no glyph, so it gets no transform.
                if (stretchGlyphs && i != cglyphs) {
                    Matrix gt = this.glyphVector.getGlyphTransform(i);
                    // An existing glyph transform is scaled in place; a glyph without one gets the
                    // shared scale matrix.
                    if (gt != null) {
                        gt.scale(this.scaleX, this.scaleY);
                        this.glyphVector.setGlyphTransform(i, gt);
                    } else {
                        this.glyphVector.setGlyphTransform(i, transform);
                    }
                }
            }
            this.boundsDirty = false;
            // The end point is scaled by the same factors.
            this.endPoint = new PointF(this.endPoint.getX() * this.scaleX, this.endPoint.getY() * this.scaleY);
        }
    }

    @Override
    public GlyphInfo getGlyphInfo(int index) {
        if (this.glyphVector != null) {
            return this.glyphVector.getGlyphInfo(index);
        }
        return new GlyphInfo();
    }

    @Override
    public float[] getGlyphOffsets() {
        // Returns the cached offsets while setScale has not cleared them.
        if (this.positions != null) {
            return this.positions;
        }
        if (!this.layoutValid) {
            ensureLayout();
        }
        this.positions = new float[0];
        if (this.glyphVector != null) {
            int cg = this.glyphVector.getNumGlyphs();
            float[] posArr = this.glyphVector.getGlyphPositions(0, cg + 1, null);
            this.positions = new float[cg + 1];
            // Vertical runs measure along y, horizontal runs along x.
            int idx = this.vertical ? 1 : 0;
            // Offsets are relative to the first glyph, e.g. x values 5, 12 and 20 give 0, 7 and
            // 15, including the end position as the last entry.
            float origin = posArr[idx];
            for (int i = 0; i < cg + 1; i++) {
                this.positions[i] = posArr[(2 * i) + idx] - origin;
            }
        }
        return this.positions;
    }

    @Override
    public GlyphVector getGlyphVector() {
        return this.glyphVector;
    }

    @Override
    public void setScale(float xScale, float yScale, boolean spacing) {
        // Only the axis along the run can be scaled, e.g. a horizontal run given (0.8, 2) keeps
        // scaleX 0.8 and scaleY 1.
        if (this.vertical) {
            xScale = 1.0f;
        } else {
            yScale = 1.0f;
        }
        // State is invalidated only when a value really changes, so repeated calls with the same
        // values keep the cached layout.
        if (xScale != this.scaleX || yScale != this.scaleY || spacing != this.spacingEnabled) {
            this.layoutValid = false;
            this.positions = null;
            this.cacheValid = false;
            this.scaleX = xScale;
            this.scaleY = yScale;
            this.spacingEnabled = spacing;
        }
    }

    public int computeAngle() {
        this.attributes.reset();
        float angle = 0.0f;
        if (this.attributes.getAttribute(TextResource.decode("")) != null && this.vertical) {
            angle = ((Integer) this.attributes.getAttribute(StringResource.decode(""))).intValue();
        } else if (this.attributes.getAttribute(TextResource.decode("")) != null) {
            angle = ((Integer) this.attributes.getAttribute(StringResource.decode(""))).intValue();
        }
        // Truncates the angle to an integer degree count.
        int n = angle != 0.0f ? (int) angle : 0;
        if (this.cacheValid) {
        }
        // Exact quarter turns are returned as they are.
        if (n == 0 || n == 90 || n == 180 || n == 270) {
            return n;
        }
        // Other angles are normalised into 0 to 359 before snapping, e.g. -100 becomes 260 and
        // then snaps to 270, and 405 becomes 45 and snaps to 0.
        while (n < 0) {
            n += 360;
        }
        while (n >= 360) {
            n -= 360;
        }
        // snap to the nearest quarter turn
        if (n <= 45 || n > 315) {
            n = 0;
        } else if (n > 45 && n <= 135) {
            n = 90;
        } else if (n <= 135 || n > 225) {
            n = 270;
        } else {
            n = 180;
        }
        return n;
    }

    @Override
    public PointF getLocation() {
        return this.location;
    }

    @Override
    public void setLocation(PointF value) {
        // Setting an equal point does nothing.
        if (value.getX() != this.location.getX() || value.getY() != this.location.getY()) {
            // Once laid out, every glyph position including the end position is moved by the
            // difference, e.g. moving from (10, 0) to (15, 2) adds (5, 2).
            if (this.boundsDirty || this.layoutValid) {
                float offsetX = value.getX() - this.location.getX();
                float offsetY = value.getY() - this.location.getY();
                int cglyphs = this.glyphVector.getNumGlyphs();
                float[] positions = this.glyphVector.getGlyphPositions(0, cglyphs + 1, null);
                PointF pt = new PointF();
                for (int i = 0; i <= cglyphs; i++) {
                    pt.setX(positions[2 * i] + offsetX);
                    pt.setY(positions[(2 * i) + 1] + offsetY);
                    this.glyphVector.setGlyphPosition(i, pt);
                }
            }
            // Keeps the passed point object as the location.
            this.location = value;
            this.cacheValid = false;
        }
    }

    @Override
    public PointF getEndPoint() {
        // Reading the end point forces layout first.
        ensureLayout();
        return this.endPoint;
    }

    @Override
    public PointF getOrigin() {
        // Falls back to the laid-out end point only when clipShape is null.
        if (this.clipShape != null) {
            return this.origin;
        }
        return getEndPoint();
    }

    @Override
    public int getGlyphCount() {
        if (this.glyphVector != null) {
            return this.glyphVector.getNumGlyphs();
        }
        return 0;
    }

    @Override
    public int findRunIndex(int index) {
        // Walks glyphIndices in order while counting glyphs, e.g. counts 1 and 2 with indices [0,
        // 1, 2] map index 2 to glyph 1.
        int glyphpos = 0;
        int p = getGlyphCount();
        for (int rind = 0; rind < p; rind++) {
            int plen = countGlyphs(rind, rind);
            for (int i = 0; i < plen; i++) {
                int ind = this.glyphIndices[glyphpos];
                glyphpos++;
                if (index == ind) {
                    return rind;
                }
                // Stops with -1 once the index array runs out.
                if (glyphpos >= this.glyphIndices.length) {
                    return -1;
                }
            }
        }
        return -1;
    }

    public int findRunIndexReverse(int index) {
        // Same walk as findRunIndex, but from the last glyph and the last index entry backwards.
        int glyphpos = this.glyphIndices.length - 1;
        int p = getGlyphCount() - 1;
        for (int rind = p; rind >= 0; rind--) {
            int plen = countGlyphs(rind, rind);
            for (int i = 0; i < plen; i++) {
                int ind = this.glyphIndices[glyphpos];
                glyphpos--;
                if (index == ind) {
                    return rind;
                }
                if (glyphpos < 0) {
                    return -1;
                }
            }
        }
        return -1;
    }

    @Override
    public int countGlyphs(int start, int end) {
        if (this.glyphVector != null) {
            // Delegates to the vector's character count over the range, and is 0 without a vector.
            return this.glyphVector.getCharCount(start, end);
        }
        return 0;
    }

    @Override
    public Rectangle3 getBounds() {
        if (this.glyphVector != null) {
            Rectangle3 bounds = this.glyphVector.getBounds();
            // The bounds are expanded by the size of the decoration bounds, which come from an
            // empty path here.
            Rectangle3 decoRect = getDecorationPath(1).getBounds();
            bounds.expand(decoRect.getWidth(), decoRect.getHeight());
            return bounds;
        }
        return new Rectangle3();
    }

    @Override
    public GlyphPath getPath() {
        if (this.glyphVector != null) {
            return GlyphPath.from(this.glyphVector.getPath());
        }
        return new GlyphPath();
    }

    @Override
    public GlyphPath getDecorationPath(int decoration) {
        // Every decoration kind gives an empty path.
        return new GlyphPath();
    }

    @Override
    public boolean containsGlyph(int index) {
        // Linear scan over all index entries.
        for (int i = 0; i < this.glyphIndices.length; i++) {
            if (index == this.glyphIndices[i]) {
                return true;
            }
        }
        return false;
    }

    @Override
    public float getAngle(int index) {
        // The whole run shares one angle, so the index is ignored.
        return computeAngle();
    }

    @Override
    public Rectangle3 getMetrics() {
        if (this.glyphVector != null) {
            // Measured with the run's attributes, as getHeight relies on.
            return this.glyphVector.getLogicalBounds(this.attributes);
        }
        return new Rectangle3();
    }

    public boolean isLtr() {
        // Bit 0 of an integer flag attribute marks right-to-left, e.g. 3 gives false and 2 gives
        // true; an absent attribute counts as 0, so left-to-right.
        this.attributes.reset();
        int flags = 0;
        if (this.attributes.getAttribute(TextResource.decode("")) != null) {
            flags = ((Integer) this.attributes.getAttribute(StringResource.decode(""))).intValue();
        }
        return (flags & 1) == 0;
    }

    @Override
    public GlyphPath getOutline(int start, int end) {
        int h;
        int v;
        // Accepts the range in either order, e.g. (7, 3) becomes h = 3 and v = 7.
        if (start <= end) {
            h = start;
            v = end;
        } else {
            v = start;
            h = end;
        }
        GlyphPath outLine = null;
        int g = getGlyphCount();
        PointF[] centers = new PointF[2 * g];
        PointF[] deltas = new PointF[2 * g];
        int j = 0;
        // j tracks the first index entry owned by glyph i, and the result stays null unless some
        // glyph in range has an outline.
        for (int i = 0; i < g; i++) {
            int ig = this.glyphIndices[j];
            if (ig >= h && ig <= v && this.glyphVector.hasGlyph(i) && this.glyphVector.getGlyphOutline(i) != null) {
                if (outLine == null) {
                    outLine = new GlyphPath();
                }
                float[] mat = new float[6];
            }
            j += countGlyphs(i, i);
            // Clamps j so the next read stays inside the index array.
            if (j >= this.glyphIndices.length) {
                j = this.glyphIndices.length - 1;
            }
        }
        return outLine;
    }

    public TextTransform createTransform() {
        return new TextTransform();
    }

    /**
     * Shifts glyph positions for kerning, letter spacing and word spacing, and returns the new end
     * point of the run.
     */
    public PointF layoutText(float kerning, float spacing, float wordSpace) {
        boolean zeroValue = false;
        boolean globalAdvance = false;
        boolean localAdvanceNotZero = false;
        float adv = 0.0f;
        float ratio_ = 0.0f;
        // A zero value switches off its adjustment.
        if (kerning != 0.0f) {
            adv = kerning;
            globalAdvance = true;
        }
        if (spacing != 0.0f) {
            ratio_ = spacing;
            zeroValue = true;
        }
        if (wordSpace != 0.0f) {
            localAdvanceNotZero = true;
        }
        // Without glyphs there is nothing to shift, so the end point is the zero point.
        if (this.glyphVector == null) {
            return new PointF();
        }
        int nboxes = this.glyphVector.getNumGlyphs();
        float dx = 0.0f;
        float dy = 0.0f;
        PointF[] d1 = new PointF[nboxes + 1];
        PointF base = this.glyphVector.getGlyphPosition(0);
        int dirpattern = this.glyphVector.getGlyphFlags(0);
        float bx0 = base.getX();
        float by0 = base.getY();
        // The old end point minus the old span from the first to the last glyph, e.g. end x 100,
        // first glyph 10 and last glyph 70 give 40.
        PointF pos0 = new PointF(this.endPoint.getX() - (this.glyphVector.getGlyphPosition(nboxes - 1).getX() - bx0), this.endPoint.getY() - (this.glyphVector.getGlyphPosition(nboxes - 1).getY() - by0));
        try {
            // First pass: every later position gets its original step plus the spacing, and also
            // the kerning when it is set, e.g. positions 0, 10 and 20 with kerning 1 and spacing 2
            // become 0, 13 and 26.
            if (nboxes > 1 && (zeroValue || globalAdvance)) {
                int n = 1;
                while (n <= nboxes) {
                    PointF pt = this.glyphVector.getGlyphPosition(n);
                    int ddir = n == nboxes ? -1 : this.glyphVector.getGlyphFlags(n);
                    dx = pt.getX() - base.getX();
                    dy = pt.getY() - base.getY();
                    if (!globalAdvance) {
                        if (this.vertical) {
                            dy += ratio_;
                        } else {
                            dx += ratio_;
                        }
                    } else if (this.vertical) {
                        dy += adv + ratio_;
                    } else {
                        dx += adv + ratio_;
                    }
                    bx0 += dx;
                    by0 += dy;
                    d1[n] = new PointF(bx0, by0);
                    n++;
                    base = pt;
                    dirpattern = ddir;
                }
                // Positions are written only after the loop, so each step is measured on unshifted
                // positions.
                for (int m = 1; m <= nboxes; m++) {
                    if (d1[m] != null) {
                        this.glyphVector.setGlyphPosition(m, d1[m]);
                    }
                }
            }
            // The end position after the last glyph also gets one more kerning and spacing step.
            if (this.vertical) {
                pos0.setY(pos0.getY() + adv + ratio_);
            } else {
                pos0.setX(pos0.getX() + adv + ratio_);
            }
            PointF base2 = this.glyphVector.getGlyphPosition(0);
            PointF base3 = base2;
            float bx02 = base2.getX();
            float by02 = base3.getY();
            // Second pass: word spacing is spread over runs of blank or zero-width glyphs.
            if (nboxes > 1 && localAdvanceNotZero) {
                int n2 = 1;
                while (n2 < nboxes) {
                    PointF np = this.glyphVector.getGlyphPosition(n2);
                    dx = np.getX() - base3.getX();
                    dy = np.getY() - base3.getY();
                    int sp = n2;
                    int ep = n2;
                    GlyphInfo cpinfo = this.glyphVector.getGlyphInfo(n2);
                    GlyphInfo ci = cpinfo;
                    boolean justify = false;
                    // gather the following blank or zero-width glyphs
                    while (n2 < nboxes && (cpinfo.getBounds().getWidth() < 0.01d || ci.isSpace())) {
                        justify = true;
                        if (n2 == nboxes - 1) {
                            break;
                        }
                        n2++;
                        ep++;
                        np = this.glyphVector.getGlyphPosition(n2);
                        cpinfo = this.glyphVector.getGlyphInfo(n2);
                        ci = cpinfo;
                    }
                    // A gap from sp to ep shares its distance and the word spacing over ecount + 1
                    // steps, e.g. a blank at 1 and a glyph at x 20 with word spacing 4 give steps
                    // of 12, placing them at 12 and 24.
                    if (justify) {
                        int ecount = ep - sp;
                        float x0 = base3.getX();
                        float y0 = base3.getY();
                        dx = (np.getX() - x0) / (ecount + 1);
                        dy = (np.getY() - y0) / (ecount + 1);
                        if (this.vertical) {
                            dy += wordSpace / (ecount + 1);
                        } else {
                            dx += wordSpace / (ecount + 1);
                        }
                        int i = sp;
                        while (i <= ep) {
                            bx02 += dx;
                            by02 += dy;
                            int i2 = i;
                            i++;
                            d1[i2] = new PointF(bx02, by02);
                        }
                    } else {
                        dx = np.getX() - base3.getX();
                        dy = np.getY() - base3.getY();
                        bx02 += dx;
                        by02 += dy;
                        d1[n2] = new PointF(bx02, by02);
                    }
                    base3 = np;
                    n2++;
                }
                // The end position carries the last original step.
                PointF np2 = this.glyphVector.getGlyphPosition(nboxes);
                bx02 += np2.getX() - base3.getX();
                by02 += np2.getY() - base3.getY();
                d1[nboxes] = new PointF(bx02, by02);
                for (int m2 = 1; m2 <= nboxes; m2++) {
                    if (d1[m2] != null) {
                        this.glyphVector.setGlyphPosition(m2, d1[m2]);
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // The returned end point is pos0 plus the new first-to-last span.
        float dx0 = this.glyphVector.getGlyphPosition(nboxes - 1).getX() - this.glyphVector.getGlyphPosition(0).getX();
        float dy0 = this.glyphVector.getGlyphPosition(nboxes - 1).getY() - this.glyphVector.getGlyphPosition(0).getY();
        return new PointF(dx0 + pos0.getX(), dy0 + pos0.getY());
    }

    public static boolean nearlyEqual(float pointFirst, float pointSecond) {
        // Strict margin of 1e-5 on both sides, e.g. 1.0 and 1.000005 are nearly equal, while 1.0
        // and 1.00002 are not.
        return pointFirst + 1.0E-5f > pointSecond && pointFirst - 1.0E-5f < pointSecond;
    }

    /**
     * Merges the first length paths into shape in pairwise rounds, keeping their order and nulling
     * the consumed entries of the array.
     */
    public static void combineShapes(GlyphPath shape, GlyphPath[] shapes, int length) {
        int m = length;
        while (m > 1) {
            int pos = 0;
            // Each round appends each odd entry into the entry before it and packs the results to
            // the front, e.g. five paths become two after one round and one after the next.
            for (int i = 1; i < m; i += 2) {
                int i2 = pos;
                pos++;
                GlyphPath glyphPath = shapes[i - 1];
                glyphPath.append(shapes[i], false);
                shapes[i2] = shapes[i - 1];
                shapes[i] = null;
            }
            if ((m & 1) == 1) {
                // With an odd count, the leftover path is appended to the last merged path.
                shapes[pos - 1].append(shapes[m - 1], false);
            }
            m = pos;
        }
        // A length of 0 or less appends nothing.
        if (m == 1) {
            shape.append(shapes[0], false);
        }
    }

    static {
        // Creates the keys from resource names and fills the two tables, keyed by insertion count
        // from 0.
        attributeKeys = new Hashtable();
        styleKeys = new Hashtable();
        blankKey = new TextAttribute("");
        fontKey = new TextAttribute(StringResource.decode(""));
        alignKey = new TextAttribute(TextResource.decode(""));
        anchorKey = new TextAttribute(StringResource.decode(""));
        ratioKey = new TextAttribute(TextResource.decode(""));
        leadingKey = new TextAttribute(StringResource.decode(""));
        sizeKey = new TextAttribute(TextResource.decode(""));
        indentKey = new TextAttribute(StringResource.decode(""));
        italicKey = new TextAttribute(TextResource.decode(""));
        spaceKey = new TextAttribute(StringResource.decode(""));
        nameKey = new TextAttribute(TextResource.decode(""));
        heightKey = new TextAttribute(StringResource.decode(""));
        baselineKey = new TextAttribute(TextResource.decode(""));
        angleKey = new TextAttribute(StringResource.decode(""));
        widthKey = new TextAttribute(TextResource.decode(""));
        markKey = new TextAttribute(StringResource.decode(""));
        directionKey = new TextAttribute(TextResource.decode(""));
        // Six keys go into attributeKeys and two into styleKeys.
        attributeKeys.addItem(attributeKeys.size(), anchorKey);
        attributeKeys.addItem(attributeKeys.size(), italicKey);
        attributeKeys.addItem(attributeKeys.size(), spaceKey);
        styleKeys.addItem(styleKeys.size(), heightKey);
        styleKeys.addItem(styleKeys.size(), widthKey);
        attributeKeys.addItem(attributeKeys.size(), blankKey);
        attributeKeys.addItem(attributeKeys.size(), fontKey);
        attributeKeys.addItem(attributeKeys.size(), alignKey);
    }
}
