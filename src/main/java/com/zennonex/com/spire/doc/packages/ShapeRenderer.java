package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

/**
 * Shape pixel source implementation.
 */
public class ShapeRenderer implements PixelSource {
	private final ShapeContainer owner;
	private ClipArea clip;

	public ShapeContainer getOwner() {
		return owner;
	}

	/**
	 * Creates the instance of Shape pixel source.
	 *
	 * @param owner The owner shape container for the Shape pixel source.
	 */
	public ShapeRenderer(ShapeContainer owner) {
		this.owner = owner;
	}

	/**
	 * Returns the style of the owner.
	 */
	@Override
	public RenderStyle getStyle() {
		return getOwner().getStyle();
	}

	/**
	 * Renders the pixel source with a default fill.
	 *
	 * @param bounds The bounds to render.
	 * @param clip   The clip used for drawing.
	 */
	@Override
	public void render(Rectangle bounds, Clip clip) {
		// This path ignores the owner's style and paints with a new style whose fill is the
		// default.
		ClipDrawingContext stylo = new ClipDrawingContext(clip);

		RenderStyle style = new RenderStyle();
		style.setFill(Fills.createDefault());

		// Bounds are cloned before being passed on, so the painter cannot change the caller's
		// rectangle.
		drawRectangle(bounds.Clone(), style, stylo);
	}

	/**
	 * Draws a rectangular area with the owner's painter.
	 *
	 * @param cellDims The bounds to render.
	 * @param style    The style used for drawing.
	 * @param stylo    The drawing context.
	 */
	@Override
	public void drawRectangle(Rectangle cellDims, RenderStyle style,
			DrawingContext stylo) {
		// The clip from getClip is the one set through setClip and may be null if it was never
		// set; the clip passed to render reaches the painter only through stylo.
		ShapePainter paint = new ShapePainter(
				getOwner(), stylo, style, getClip());

		paint.paint(cellDims.Clone());
	}

	public ClipArea getClip() {
		return clip;
	}

	public void setClip(ClipArea clip) {
		this.clip = clip;
	}

	/**
	 * Is the contents of this pixel source worth drawing ?.
	 * @return false when the owner's shape type is 5, otherwise true.
	 */
	@Override
	public boolean isVisible() {
		// Type 5 is the only shape type reported as not worth drawing.
		return getOwner().getShapeType() == 5 ? false : true;
	}
}
