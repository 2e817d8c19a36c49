package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

/**
 * Something that supplies the pixels of an image or shape. A source supplies them one way or
 * another (drawing into a clip, fetching into a target, reading in a pixel layout, rendering a
 * shape); each operation it does not support throws UnsupportedOperationException.
 */
public interface PixelSource {

    /**
     * The three state checks default to true, so a source overrides them only when it can be
     * otherwise.
     */
    default boolean isReady() {
        return true;
    }

    default boolean isAvailable() {
        return true;
    }

    default boolean isVisible() {
        return true;
    }

    /**
     * Each operation below throws unless overridden. A caller must use the way the source
     * supports: drawing into a clip, fetching into a target, reading or converting pixels, or
     * rendering shapes.
     */
    default void draw(Rectangle source, Clip clip) {
        throw new UnsupportedOperationException("This source does not draw into a clip.");
    }

    default void fetch(Rectangle source, RenderTarget target, RenderOptions options) {
        throw new UnsupportedOperationException("This source does not fetch into a target.");
    }

    default RenderTarget getSource() {
        throw new UnsupportedOperationException("This source has no render target.");
    }

    default PixelLayout getPixelLayout() {
        throw new UnsupportedOperationException("This source has no pixel layout.");
    }

    default void readPixels(Rectangle region, Clip targetClip) {
        throw new UnsupportedOperationException("This source does not read pixels.");
    }

    default void convertPixels(Rectangle sourceRect, PixelLayout targetFormat, ColorPalette targetPalette) {
        throw new UnsupportedOperationException("This source does not convert pixels.");
    }

    default RenderStyle getStyle() {
        throw new UnsupportedOperationException("This source has no render style.");
    }

    default void render(Rectangle bounds, Clip clip) {
        throw new UnsupportedOperationException("This source does not render shapes.");
    }

    default void drawRectangle(Rectangle bounds, RenderStyle style, DrawingContext context) {
        throw new UnsupportedOperationException("This source does not draw shapes.");
    }
}
