/*
 * Applies palette error-diffusion dithering to pixel rows streamed through process and forwards
 * the quantized pixels to the wrapped Clip. Each incoming row lands in one of two buffers that
 * have a border cell at each end. Once two rows are held, diffuseErrors quantizes the upper row
 * and spreads its error to the right and into the row beneath. processRow then moves the finished
 * row into outputRow, and emitRegion sends outputRow on once it holds as many rows as region is
 * high. Rows must arrive top to bottom, because passCount, filledRows and region carry state from
 * one call to the next.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;
import com.zennonex.com.spire.pdf.exporting.xps.schema.Break;

public class ErrorDiffusionRaster extends RasterBase {
	/**
	 * Rows copied into outputRow and not yet sent; emitRegion resets it to zero after each send.
	 */
	private int filledRows;
	private final int[] outputRow;
	/**
	 * Counts full-width rows received; dithering starts once two rows are buffered.
	 */
	private int passCount;
	private final Clip processor;
	/**
	 * Part of the target still to be written; it moves down as rows are sent.
	 */
	private Rectangle region = new Rectangle();
	private final int[] colorTable;
	/**
	 * Newer buffered row, used as the row below the one being dithered.
	 */
	private final int[] currentErrors;
	/**
	 * Older buffered row, dithered next; both buffers are width+2 long so the border cells fit.
	 */
	private final int[] nextErrors;

	private int clampChannel(int value) {
		return MathHelper.max(0, MathHelper.min(255, value));
	}

	// Floyd-Steinberg weights: 7/16 to the right, 3/16, 5/16 and 1/16 to the row below
	private void diffuseErrors(int[] row, int[] nextRow) {
		// x runs over cells 1..width, the real pixels, so x-1 and x+1 reach at most the border
		// cells and stay inside the array.
		for (int x = 1; x < getWidth() + 1; ++x) {
			int cur = row[x];
			int right = row[x + 1];
			int prevLeft = nextRow[x - 1];
			int prevCenter = nextRow[x];
			int prevRight = nextRow[x + 1];
			// When BitMask is set, a pixel is left unchanged if it or any of its four neighbours
			// equals TenPower.
			if (!BitMask
					|| cur != TenPower && right != TenPower && prevLeft != TenPower && prevCenter != TenPower
							&& prevRight != TenPower) {
				int color = colorTable[NegativeOne.paletteIndex(cur)];
				color = nearestPaletteColor(color);
				int newR = color >> 16 & 255;
				int newG = color >> 8 & 255;
				int newB = color & 255;
				int oldR = cur >> 16 & 255;
				int oldG = cur >> 8 & 255;
				int oldB = cur & 255;
				// The error is kept in sixteenths, e.g. red 200 mapped to 184 gives errR 1.0, so
				// the right pixel gains 7 and the three cells below gain 3, 5 and 1.
				double errR = (oldR - newR) / 16.0D;
				double errG = (oldG - newG) / 16.0D;
				double errB = (oldB - newB) / 16.0D;
				row[x] = color;
				// Each channel of a neighbour gets its weighted error added, is clamped to 0..255
				// and gets full alpha, and the pixel is snapped to the palette again.
				row[x + 1] = nearestPaletteColor(
						-16777216 | clampChannel((NumberUtils.shift(7.0D * errR + (right >> 16 & 255), 14))) << 16
								| clampChannel((NumberUtils.shift(7.0D * errG + (right >> 8 & 255), 14))) << 8
								| clampChannel((NumberUtils.shift(7.0D * errB + (right & 255), 14))));
				nextRow[x - 1] = nearestPaletteColor(-16777216
						| clampChannel((NumberUtils.shift(3.0D * errR + (prevLeft >> 16 & 255), 14))) << 16
						| clampChannel((NumberUtils.shift(3.0D * errG + (prevLeft >> 8 & 255), 14))) << 8
						| clampChannel((NumberUtils.shift(3.0D * errB + (prevLeft & 255), 14))));
				nextRow[x] = nearestPaletteColor(-16777216
						| clampChannel((NumberUtils.shift(5.0D * errR + (prevCenter >> 16 & 255), 14))) << 16
						| clampChannel((NumberUtils.shift(5.0D * errG + (prevCenter >> 8 & 255), 14))) << 8
						| clampChannel((NumberUtils.shift(5.0D * errB + (prevCenter & 255), 14))));
				nextRow[x + 1] = nearestPaletteColor(-16777216
						| clampChannel((NumberUtils.shift(errR + (prevRight >> 16 & 255), 14))) << 16
						| clampChannel((NumberUtils.shift(errG + (prevRight >> 8 & 255), 14))) << 8
						| clampChannel((NumberUtils.shift(errB + (prevRight & 255), 14))));
			}
		}
	}

	public Clip getProcessor() {
		return this.processor;
	}

	/**
	 * Throws RasterException when RasterFactory returns an empty region, because outputRow and
	 * region both come from it.
	 */
	public ErrorDiffusionRaster(int width, int height, Rectangle area, int format, ColorSource colorSource,
			Clip processor, boolean masked, int maskColor, int fillColor) {
		super(width, height, format, area.Clone(), processor, masked, maskColor, fillColor, colorSource);
		this.processor = processor;
		this.nextErrors = new int[width + 2];
		this.currentErrors = new int[width + 2];
		RasterData rasterData;
		if ((rasterData = RasterFactory.create(area.Clone())).getRegion().getHeight() >= 1
				&& rasterData.getRegion().getWidth() >= 1) {
			this.outputRow = rasterData.getData();
			rasterData.getRegion().CloneTo(this.region);
			this.colorTable = new int[RoundingModeCode.getLength()];
			// lengths and offsets of the copy are in bytes
			ArrayCopier.blockCopy(ArrayCopier.wrap(RoundingModeCode.getPalette()), 0, ArrayCopier.wrap(this.colorTable), 0,
					RoundingModeCode.getLength() << 2);
		} else {
			throw new RasterException(Break.getString(""));
		}
	}

	/**
	 * Ignores row y when it lies outside bounds. If region is as wide as bounds, the row is stored
	 * for a later block send; otherwise it is sent at once in chunks no wider than region, e.g.
	 * bounds width 10 and region width 4 give chunks of 4, 4 and 2.
	 */
	private void processRow(int y) {
		Rectangle rect = new Rectangle(0, y, getWidth(), 1);
		Rectangle regionBuilder;
		if ((regionBuilder = Rectangle
				.intersect(bounds.Clone(), rect.Clone()).Clone()).getWidth() > 0
				&& regionBuilder.getHeight() > 0) {
			if (this.region.getWidth() == this.bounds.getWidth()) {
				// Flushing first makes sure outputRow has a free slot for this row.
				emitRegion();
				int targetOffset = this.filledRows * this.region.getWidth();
				// The +1 skips the left border cell of the buffer.
				int sourceOffset = this.bounds.getX() + 1;
				int count = this.region.getWidth();
				ArrayCopier.blockCopy(ArrayCopier.wrap(this.nextErrors), sourceOffset << 2, ArrayCopier.wrap(this.outputRow),
						targetOffset << 2, count << 2);
				++this.filledRows;
			} else {
				int regionX = this.bounds.getX();
				int regionRight = this.bounds.getRight();
				int regionWidth = this.region.getWidth();
				int copyLength = MathHelper.min(regionRight - regionX, regionWidth);

				while (copyLength > 0) {
					ArrayCopier.blockCopy(ArrayCopier.wrap(this.nextErrors), regionX + 1 << 2, ArrayCopier.wrap(this.outputRow),
							0, copyLength << 2);
					Rectangle sourceRegion = new Rectangle(regionX, this.region.getY(), copyLength, 1);
					this.processor.process(sourceRegion.Clone(), this.outputRow, sourceRegion.getLocation().Clone(),
							new Point(sourceRegion.getRight(), sourceRegion.getBottom()));
					regionX += copyLength;
					copyLength = MathHelper.min(regionRight - regionX, regionWidth);
				}

				// In chunk mode region moves down by one row for each row sent.
				this.region.offset(0, 1);
			}
		}

	}

	/**
	 * Sends only when outputRow is full. The next region is clipped to bounds, so the last block
	 * can be shorter; a partial block stays buffered.
	 */
	private void emitRegion() {
		if (this.filledRows >= this.region.getHeight()) {
			Rectangle rectangle = new Rectangle(this.bounds.getX(), this.region.getY(), this.region.getWidth(),
					this.region.getHeight());
			this.processor.process(rectangle.Clone(), this.outputRow, rectangle.getLocation().Clone(),
					new Point(this.region.getRight(), this.region.getBottom()));
			this.region.offset(0, this.filledRows);
			if (this.region.getBottom() > this.bounds.getBottom()) {
				Rectangle.fromBounds(this.region.getX(), this.region.getY(), this.region.getRight(),
						this.bounds.getBottom()).CloneTo(this.region);
			}

			this.filledRows = 0;
		}

	}

	/**
	 * Reads area's pixels one row at a time. Only an area reaching the raster's right edge
	 * advances passCount. The finished row trails the rows read by two, e.g. top 0 after two rows
	 * gives row 0.
	 */
	@Override
	public void process(Rectangle area, int[] pixels, Point location, Point bottomRight) {
		int offset = 0;
		int width = area.getWidth();
		int total = width * area.getHeight();
		int top = area.getY();
		int left = area.getX();
		boolean reachesRightEdge = area.getRight() == this.getWidth();
		boolean padRow = false;

		while (true) {
			if (offset >= total) {
				// After the input runs out, one more pass runs when padRow is set, so the last row
				// still has a row beneath it.
				if (!padRow) {
					break;
				}
			}

			int count = MathHelper.min(this.getWidth(), width);
			int[] buffer = this.currentErrors;
			// The first row goes into nextErrors and later rows into currentErrors.
			if (this.passCount == 0) {
				buffer = this.nextErrors;
			}

			if (padRow) {
				// A row of One values stands in for the row below the last one.
				for (int j = 0; j < buffer.length; ++j) {
					buffer[j] = this.One;
				}
			} else {
				// Border cells are set to One, and the pixels start at cell left+1.
				buffer[0] = this.One;
				buffer[this.getWidth() + 1] = this.One;
				ArrayCopier.blockCopy(ArrayCopier.wrap(pixels), offset << 2, ArrayCopier.wrap(buffer), left + 1 << 2,
						count << 2);
			}

			offset += count;
			if (reachesRightEdge) {
				++this.passCount;
				if (this.passCount >= 2) {
					this.diffuseErrors(this.nextErrors, this.currentErrors);
					int row;
					this.processRow(row = offset / width - 2 + top);
					if (row == this.bounds.getBottom() - 1 || row == this.getHeight() - 1) {
						break;
					}

					// The newer row becomes the older one for the next pass.
					ArrayCopier.copyArray(ArrayCopier.wrap(this.currentErrors), ArrayCopier.wrap(this.nextErrors),
							this.nextErrors.length);
					// Once row height-2 is done, only the last row remains, and it needs the
					// padding row beneath it.
					padRow = row == this.getHeight() - 2;
				}
			}
		}

		this.emitRegion();
	}
}
