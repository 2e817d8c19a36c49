/*
 * Groups an ordered list of ImageFrame children under one ImageNode, with one child marked as
 * primary. Size, flags, style, alpha, rendering and pixel access read from or pass to the primary,
 * and X/Y are kept as the primary's resolution. Bounds, rectangles, resizing, options, finish,
 * validity and disposal go to every child. Each child's parent link is set to this instance on add
 * and cleared on removal, and frames owned by another node are refused. Writing rewinds the
 * stream, writes a header, then writes each frame in list order.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

public final class MultiFrameImage extends ImageNode {
    /**
     * Frames in write order; every entry added through this class has this instance as its parent.
     */
    private final List<ImageFrame> children = new List<>();
    /**
     * Must be a frame parented to this instance (setPrimary checks it); while null, every call
     * routed through requirePrimary throws.
     */
    private ImageFrame primary;
    /**
     * Passed to the DataWriter in writeTo; both constructors replace the default with the primary
     * frame's byte order when given a frame.
     */
    private int sortKey = 18761;

    /**
     * Appends a copy of each non-null frame of source through addChild, so the copies take this
     * instance as parent; current children and the primary stay as they are. The size is read
     * once, before the loop.
     */
    public void copyChildrenFrom(MultiFrameImage source) {
        int size = source.children.size();
        int index;
        int i2 = index = 0;
        while (i2 < size) {
            ImageFrame child = source.children.get_Item(index);
            if (child != null) {
                addChild(ImageFrame.copyOf(child));
            }
            index++;
            i2=index;
        }
    }

    @Override
    public int getWidth() {
        ensureAlive();
        return requirePrimary().getWidth();
    }

    /**
     * Each child is scaled by the ratio of the requested size to this image's size, which is the
     * primary's size, adding 0.5 before conversion. Example: primary 200x100, request 100x50, so
     * both ratios are 0.5 and an 81x41 child gets 40.5+0.5=41 by 20.5+0.5=21.
     */
    public void scaleChildren(int width, int height, int alpha) {
        double scaleX = Casts.toDouble(width, 9) / getWidth();
        double scaleY = Casts.toDouble(height, 9) / getHeight();
        for (ImageFrame child : children) {
            int targetWidth = Casts.toInt(scaleX * child.getWidth() + 0.5, 14);
            int targetHeight = Casts.toInt(scaleY * child.getHeight() + 0.5, 14);
            child.resize(targetWidth, targetHeight, alpha);
        }
    }

    /**
     * Accepts null or a frame already parented here; null leaves the image without a primary.
     */
    public void setPrimary(ImageFrame value) {
        ensureAlive();
        if (value != null && value.getParent() != this) {
            throw new UnsupportedLanguageException(ResourceStrings.getString(""));
        }
        primary = value;
    }

    public static ImageFrame getPrimary(MultiFrameImage owner) {
        return owner.primary;
    }

    /**
     * The index must lie in [0, size), so this cannot append at the end; addChild does that.
     */
    public void insertChild(int index, ImageFrame child) {
        ensureAlive();
        if (child == null) {
            throw new ArgumentNullException(Encoding.getString(""));
        } else if (child.getParent() != this && child.getParent() != null) {
            throw new ArgumentException(ResourceStrings.getString(""));
        } else if (children.size() <= index || index < 0) {
            throw new ArgumentException(Encoding.getString(""));
        } else {
            child.setParent(this);
            children.insertItem(index, child);
        }
    }

    /**
     * Rejects the rectangle when its first check is true or any of the four values is negative,
     * then gives each child its own clone in order. If a child throws, the message carries that
     * child's index, and the children before it keep the new bounds.
     */
    @Override
    public void setBounds(Rectangle bounds) {
        int i;
        ensureAlive();
        if (bounds.spr___542() || bounds.spr____171() < 0 || bounds.spr____32() < 0 || bounds.spr_____5() < 0 || bounds.spr___555() < 0) {
            throw new ArgumentException(ResourceStrings.getString(""), "");
        }
        int i2 = i = 0;
        while (i2 < children.size()) {
            try {
                children.get_Item(i).setBounds(bounds.Clone());
                i++;
                i2=i;
            } catch (RuntimeException e) {
                throw new UnsupportedLanguageException(StringUtil.concat(Encoding.getString(""), IntFormatter.format(i)), e);
            }
        }
    }

    /**
     * X and Y are stored as the primary frame's horizontal and vertical resolution, each rounded
     * to an unsigned 32-bit value inside a Rational; getX and getY read them back.
     */
    @Override
    public void setPosition(double x, double y) {
        requirePrimary().getOptions().setXResolution(new Rational(Converter.roundToUint32(Double.valueOf(x))));
        requirePrimary().getOptions().setYResolution(new Rational(Converter.roundToUint32(Double.valueOf(y))));
    }

    /**
     * Keeps the current Y: the primary's Y resolution when one is set, otherwise the base class
     * value.
     */
    @Override
    public void setX(double x) {
        if (requirePrimary().getOptions().getYResolutionRational() == null) {
            setPosition(x, super.getY());
        }
        else {
            setPosition(x, requirePrimary().getOptions().getYResolutionRational().doubleValue());
        }
    }

    /**
     * Appends the frame and sets its parent; a frame owned by another node is rejected before
     * anything changes.
     */
    public void addChild(ImageFrame child) {
        ensureAlive();
        if (child.getParent() != null && child.getParent() != this) {
            throw new UnsupportedLanguageException(ResourceStrings.getString(""));
        }
        child.setParent(this);
        children.addItem(child);
    }

    @Override
    public void writeTo(DataStream stream) {
        ensureAlive();
        writeChildren(new DataWriter(stream, sortKey));
    }

    /**
     * Loops over a snapshot from childrenArray, so changes to the list during a child's finish do
     * not affect this loop.
     */
    @Override
    public final void finish() {
        for (ImageFrame child : childrenArray()) {
            child.finish();
        }
    }

    public static void checkAlive(MultiFrameImage owner) {
        owner.ensureAlive();
    }

    public ImageFrame requirePrimary() {
        ensureAlive();
        if (primary == null) {
            throw new UnsupportedLanguageException(Encoding.getString(""));
        }
        return primary;
    }

    /**
     * The checks run in order: null, not owned here, primary, last remaining frame. So the primary
     * is never removed and at least one frame always stays; to remove the current primary, first
     * make another frame primary with setPrimary.
     */
    public void removeChild(ImageFrame child) {
        ensureAlive();
        if (child == null) {
            throw new ArgumentNullException("");
        } else if (child.getParent() != this) {
            throw new ArgumentMismatchException("", ResourceStrings.getString(""));
        } else if (requirePrimary() == child) {
            throw new UnsupportedLanguageException(Encoding.getString(""));
        } else if (children.size() <= 1) {
            throw new UnsupportedLanguageException(ResourceStrings.getString(""));
        } else {
            children.removeItem(child);
            child.setParent(null);
        }
    }

    /**
     * The whole array is checked before any change, so one null or foreign frame leaves the list
     * and all parents untouched. Only then are parents set and the frames appended in array order.
     */
    public void addChildren(ImageFrame[] children) {
        ensureAlive();
        if (children == null) {
            throw new ArgumentNullException(Encoding.getString(""));
        }
        for (int i = 0; i < children.length; i++) {
            if (children[i] == null) {
                throw new ArgumentNullException(ResourceStrings.getString(""));
            }
            if (children[i].getParent() != this && children[i].getParent() != null) {
                throw new ArgumentException(Encoding.getString(""));
            }
        }
        for (ImageFrame child : children) {
            child.setParent(this);
        }
        this.children.addRange(ArrayCopier.toList(children));
    }

    @Override
    public void renderTo(Rectangle region, int[] buffer) {
        ensureAlive();
        requirePrimary().renderRegion(region.Clone(), buffer);
    }

    /**
     * Keeps the current X: the primary's X resolution when one is set, otherwise the base class
     * value.
     */
    @Override
    public void setY(double y) {
        if (requirePrimary().getOptions().getXResolution() == null) {
            setPosition(super.getX(), y);
        }
        else {
            setPosition(requirePrimary().getOptions().getXResolution().doubleValue(), y);
        }
    }

    public void iterateChildren(int startIndex, int endIndex) {
        ensureAlive();
        for (ImageFrame child : children) {
        }
    }

    /**
     * Disposes each child, empties the list and drops the primary before the base class disposes
     * its own state.
     */
    @Override
    public void disposeInternal() {
        ensureAlive();
        for (ImageFrame child : children) {
            child.dispose();
        }
        children.clear();
        primary = null;
        super.disposeInternal();
    }

    public void setSortKey(int sortKey) {
        ensureAlive();
        this.sortKey = sortKey;
    }

    /**
     * Seeks to position 0 so the header starts the stream. Each frame is written with its own
     * options and style, not the primary's.
     */
    private void writeChildren(DataWriter outData) {
        ensureAlive();
        outData.getStream().seek(0L, 0);
        HeaderWriter.writeHeader(outData);
        int counter = 0;
        // Each frame is written in order; the last one is flagged as such.
        for (int index = counter; index < children.size(); ++index) {
            ImageFrame child = children.get_Item(index);
            ImageFrame.writeFrame(child, outData, index == children.size() - 1, child.getOptions(), children.get_Item(index).getStyle());
        }
    }

    public void scanChildren(int startIndex, int endIndex) {
        ensureAlive();
        for (ImageFrame child : children) {
        }
    }

    @Override
    public void setAlpha(int alpha) {
        requirePrimary().setAlpha(alpha);
    }

    @Override
    public double getY() {
        if (requirePrimary().getOptions().getYResolutionRational() == null) {
            return super.getY();
        }
        return requirePrimary().getOptions().getYResolutionRational().doubleValue();
    }

    /**
     * The index is checked first, then the same primary and last-frame rules as removeChild apply.
     * Returns the removed frame with its parent cleared.
     */
    public ImageFrame removeChildAt(int index) {
        ensureAlive();
        if (index < 0 || index >= children.size()) {
            throw new ArgumentException(ResourceStrings.getString(""));
        }
        ImageFrame child = children.get_Item(index);
        if (requirePrimary() == child) {
            throw new UnsupportedLanguageException(ResourceStrings.getString(""));
        } else if (children.size() <= 1) {
            throw new UnsupportedLanguageException(Encoding.getString(""));
        } else {
            children.removeAt(index);
            child.setParent(null);
            return child;
        }
    }

    /**
     * Same per-child loop and index-carrying error as setBounds, but with no check on the four
     * values.
     */
    @Override
    public void setRectangle(int left, int top, int right, int bottom) {
        int i;
        ensureAlive();
        int i2 = i = 0;
        while (i2 < children.size()) {
            try {
                children.get_Item(i).setRectangle(left, top, right, bottom);
                i++;
                i2=i;
            } catch (RuntimeException e) {
                throw new UnsupportedLanguageException(StringUtil.concat(Encoding.getString(""), IntFormatter.format(i)), e);
            }
        }
    }

    @Override
    public double getX() {
        if (requirePrimary().getOptions().getXResolution() == null) {
            return super.getX();
        }
        return requirePrimary().getOptions().getXResolution().doubleValue();
    }

    /**
     * An empty array leaves no children and no primary, so primary-dependent calls throw until a
     * primary is set. Otherwise all frames are checked and added first, which setPrimary needs,
     * and then the first frame becomes primary and supplies sortKey.
     */
    public MultiFrameImage(ImageFrame[] nodes) {
        if (nodes == null) {
            throw new ArgumentNullException(ResourceStrings.getString(""));
        }
        if (nodes.length > 0) {
            addChildren(nodes);
            setPrimary(nodes[0]);
            sortKey = requirePrimary().getOptions().getByteOrder();
        }
        // Pixel access is delegated to the primary frame.
        setPixelSource(new PixelSource() {
            private final MultiFrameImage outer;

            {
                this.outer = MultiFrameImage.this;
            }

            @Override
            public PixelLayout getPixelLayout() {
                return getPrimary(this.outer).getPixelLayout();
            }

            @Override
            public void readPixels(Rectangle region, Clip targetClip) {
                // readPixels goes through requirePrimary and throws while no primary is set; the
                // other members read the primary field directly.
                checkAlive(this.outer);
                this.outer.requirePrimary().readPixels(region.Clone(), targetClip);
            }

            @Override
            public void convertPixels(Rectangle sourceRect, PixelLayout targetFormat, ColorPalette targetPalette) {
                ensureActive(this.outer);
                getPrimary(this.outer).convertPixels(sourceRect.Clone(), targetFormat, targetPalette);
            }

            @Override
            public boolean isAvailable() {
                return getPrimary(this.outer).isAvailable();
            }
        });
    }

    @Override
    public void applyOptions(float value, boolean flag, int extra) {
        for (ImageFrame child : childrenArray()) {
            child.applyOptions(value, flag, extra);
        }
    }

    public void setAlphaForAll(int alpha) {
        for (ImageFrame child : childrenArray()) {
            child.setAlpha(alpha);
        }
    }

    /**
     * Returns a new array filled from the list. finish, applyOptions, setAlphaForAll and isValid
     * loop over this array rather than the live list.
     */
    public ImageFrame[] childrenArray() {
        ensureAlive();
        ImageFrame[] array = new ImageFrame[children.size()];
        children.copyToTArray(array, 0);
        return array;
    }

    /**
     * addChild must run before setPrimary, because setPrimary accepts only a frame whose parent is
     * already this instance.
     */
    public MultiFrameImage(ImageFrame node) {
        if (node == null) {
            throw new ArgumentNullException("");
        }
        addChild(node);
        sortKey = node.getOptions().getByteOrder();
        setPrimary(node);
        // Pixel access is delegated to the primary frame.
        setPixelSource(new PixelSource() {
            private final MultiFrameImage outer;

            {
                this.outer = MultiFrameImage.this;
            }

            @Override
            public PixelLayout getPixelLayout() {
                return getPrimary(this.outer).getPixelLayout();
            }

            @Override
            public void readPixels(Rectangle region, Clip targetClip) {
                checkAlive(this.outer);
                this.outer.requirePrimary().readPixels(region.Clone(), targetClip);
            }

            @Override
            public void convertPixels(Rectangle sourceRect, PixelLayout targetFormat, ColorPalette targetPalette) {
                ensureActive(this.outer);
                getPrimary(this.outer).convertPixels(sourceRect.Clone(), targetFormat, targetPalette);
            }

            @Override
            public boolean isAvailable() {
                return getPrimary(this.outer).isAvailable();
            }
        });
    }

    /**
     * Reads the primary field directly, with no ensureAlive or requirePrimary check.
     */
    public StyleProperties getStyle() {
        return this.primary.getStyle();
    }

    @Override
    public int getHeight() {
        ensureAlive();
        return requirePrimary().getHeight();
    }

    /**
     * Visits each child in list order.
     */
    @Override
    public void acceptVisitor(ImageHost visitor) {
        for (Object child : children) {
            ((ImageFrame) child).acceptVisitor(visitor);
        }
    }

    @Override
    public void resize(int left, int top, int right) {
        ensureAlive();
        for (ImageFrame child : children) {
            child.resize(left, top, right);
        }
    }

    public void setStyle(StyleProperties style) {
        primary.setStyle(style);
    }

    public int getSortKey() {
        ensureAlive();
        return sortKey;
    }

    /**
     * Static wrapper, like checkAlive, that the anonymous pixel sources call on their captured
     * instance.
     */
    public static void ensureActive(MultiFrameImage owner) {
        owner.ensureAlive();
    }

    @Override
    public ImageHost getOwner() {
        return this.primary.getOwner();
    }

    @Override
    public int getFlags() {
        ensureAlive();
        return requirePrimary().getFlags();
    }

    /**
     * Returns true only if every child is valid; with no children it returns true.
     */
    @Override
    public final boolean isValid() {
        for (ImageFrame child : childrenArray()) {
            if (!child.isValid()) {
                return false;
            }
        }
        return true;
    }
}
