/*
 * Models one image inside a container of images: it holds an offset, a size, a packed flag byte
 * and a bit depth, and writes itself as a descriptor, then its own palette if it has one, then
 * compressed pixel rows. Pixels are mapped through the image's own palette, or the parent's when
 * it has none, and computeFlags and setFlags keep the flag byte in step with the own palette. The
 * color index and presence for the image live in a Separator placed directly before it in the
 * parent ImageGroup, and setPixel and setPresent create that Separator when it is missing. writeTo
 * calls writeHeader, PaletteWriter and writeImage in that order, and writeImage feeds rows through
 * the nested CompressedRowWriter.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

public final class GifImage extends ElementBase implements Element4
{
	public static final int LINE_LIMIT = 10;
	/**
	 * Same value, 44, that writeHeader writes as its first byte.
	 */
	public static final int MARKER = (int)(byte) ',';
	/**
	 * Packed bits: 0x80 marks an own palette, the low three bits hold its size exponent, 0x20 is
	 * read by isVisible and 0x40 by isInterlaced.
	 */
	private byte flags;
	private int x;
	private int y;
	private int width;
	private int height;
	private byte bitDepth;
	
	/**
	 * Rejects depths outside 2..8, compared as unsigned, where init would clamp them instead.
	 */
	public void setBitDepth(byte value)
	{
		checkDisposed();
		if ((int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)value, 6) > (int)8)
			throw new ArgumentException("", ResourceMessages.getString(""));
		else if ((int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)value, 6) < (int)2)
			throw new ArgumentException("", ResourceMessagesB.getString(""));
		bitDepth = value;
	}
	
	public GifImage(int width, int height)
	{
		this(0, 0, width, height);
	}
	
	@Override
	public void setPixel(int value)
	{
		Separator sep;
		int i = value;
		sep = getPreviousRow();
		ColorSource pal = getOwnOrParentPalette();
		if (sep == null)
		{
			if (!BitUtils.isInstance(getParent(), ImageGroup.class))
				throw new RasterException(ResourceMessages.getString(""));
			Element4[] items = BitUtils.cast(getParent(), ImageGroup.class).getItems();
			for (int idx = 0; idx < items.length; ++idx)
			{
				if (items[idx] == this)
				{
					// No separator precedes this image yet: insert one in front of it
					ImageGroup group = BitUtils.cast(getParent(), ImageGroup.class);
					Separator sep2;
					sep2 = new Separator();
					sep2.setColorIndex(BitUtils.truncateToByte((int)pal.mapIndex(i), 9));
					sep2.setPresent(true);
					group.insertItem(idx, sep2);
					return;
				}
			}
		}
		if (pal != null)
			sep.setColorIndex(BitUtils.truncateToByte((int)pal.mapIndex(i), 9));
	}
	
	public void setX(int value)
	{
		checkDisposed();
		x = value;
	}
	
	/**
	 * The pixel array is cloned before encoding, so the encoders work on a copy; the row writer is
	 * disposed in finally even if encoding throws.
	 */
	private static void encodeImage(ImageNode image, BinaryWriter2 bw, ColorSource pal, byte bitDepth, boolean interlaced)
	{
		CompressedRowWriter rw = new CompressedRowWriter(image, bw, pal, BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)bitDepth, 6), ((int)image.getWidth()), ((int)image.getHeight()));
		try
		{
			if (interlaced)
				ImageEncoder.encodeRows(image.getPixels().Clone(), ((int)image.getWidth()), ((int)image.getHeight()), rw);
			else
				ImageEncoder.encodeRowsSimple(image.getPixels().Clone(), rw);
		}
		finally
		{
			rw.dispose();
		}
	}
	
	public byte getPackedFlags()
	{
		checkDisposed();
		return flags;
	}
	
	/**
	 * Writes the bit depth byte ahead of the compressed data, so the stream starts with the depth
	 * it was coded with.
	 */
	public static void writeImage(ImageNode image, BinaryWriter2 bw, ColorSource pal, byte bitDepth, boolean interlaced)
	{
		if (pal == null)
			throw new ArgumentNullException(ResourceMessagesB.getString(""));
		bw.writeByte((byte)bitDepth);
		encodeImage(image, bw, pal, bitDepth, interlaced);
	}
	
	@Override
	public int getWidth()
	{
		return width;
	}
	
	public GifImage(int x, int y, int width, int height)
	{
		this(null, x, y, width, height, null, false, false, (byte)8);
	}
	
	public boolean isInterlaced()
	{
		checkDisposed();
		if ((((int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)flags, 6)) & 64) != 0)
			return true;
		else
			return false;
	}
	
	@Override
	public void setPalette(ColorSource value, ColorSource parent)
	{
		// Keeps the 0x20 and 0x40 bits and rebuilds only the palette bits; computeFlags runs
		// before super.setPalette, so a palette with an invalid size throws and leaves the old
		// palette in place.
		boolean hasLocal = (((int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)flags, 6)) & 32) > 0;
		flags = computeFlags(value, hasLocal, (((int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)flags, 6)) & 64) > 0);
		super.setPalette(value, parent);
	}
	
	@Override
	public void setPalette(ColorSource value)
	{
		setPalette(value, getSecondaryPalette());
	}
	
	/**
	 * Ignores a value equal to the current flags; otherwise the 0x80 bit must match whether an own
	 * palette exists, and that palette must hold 2 << (value & 7) colors, e.g. 0x83 needs 16
	 * entries.
	 */
	public void setFlags(byte value)
	{
		checkDisposed();
		if ((int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)flags, 6) != (int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)value, 6))
		{
			if ((((int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)value, 6)) & 128) > 0 && getColorSource() == null)
				throw new ArgumentException("", ResourceMessages.getString(""));
			else if ((((int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)value, 6)) & 128) == 0 && getColorSource() != null)
				throw new ArgumentException("", ResourceMessagesB.getString(""));
			else if (getColorSource() != null && getColorSource().getCount() != 2 << (((int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)value, 6)) & 7))
				throw new ArgumentException("", ResourceMessages.getString(""));
			flags = value;
		}
	}
	
	public void setInterlaced(boolean value)
	{
		checkDisposed();
		flags = (byte)(value ? (((int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)flags, 6)) | 64) : (((int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)flags, 6)) & ~64));
	}
	
	/**
	 * The own palette is written only when the image has one, which matches the 0x80 bit that
	 * setFlags and computeFlags keep set; the pixels still use the parent palette if there is no
	 * own one.
	 */
	@Override
	public void writeTo(OutputSink sink)
	{
		checkDisposed();
		BinaryWriter2 bw = new BinaryWriter2(sink);
		try
		{
			// x and y go through BitUtils.toUnsigned before they reach the Rectangle, while width
			// and height are passed as stored.
			writeHeader(bw, new Rectangle(BitUtils.toUnsigned((java.lang.Object)(java.lang.Integer)x, 8), BitUtils.toUnsigned((java.lang.Object)(java.lang.Integer)y, 8), ((int)width), ((int)height)), flags);
			ColorSource pal;
			if ((pal = getColorSource()) != null)
				PaletteWriter.writePalette(bw, pal);
			writeImage(this, bw, getOwnOrParentPalette(), bitDepth, isInterlaced());
		}
		finally
		{
			bw.dispose();
		}
	}
	
	public int getLeft()
	{
		checkDisposed();
		return x;
	}
	
	/**
	 * The parent's palette is looked up only when a parent exists; resolvePalette then throws if
	 * neither palette is set, so callers never get null.
	 */
	private ColorSource getOwnOrParentPalette()
	{
		ColorSource parent = null;
		if (getParent() != null)
			parent = getParent().getColorSource();
		return resolvePalette(getColorSource(), parent);
	}
	
	// The own palette wins over the parent's one
	public static ColorSource resolvePalette(ColorSource pal, ColorSource parent)
	{
		ColorSource result = null;
		result = pal != null ? pal : parent;
		if (result == null)
			throw new InvalidOperationException(ResourceMessagesB.getString(""));
		return result;
	}
	
	public GifImage(ImageNode image, int x, int y)
	{
		this(image, x, y, false, false, (byte)8);
	}
	
	// Image descriptor: separator, left, top, width, height, packed flags
	public static void writeHeader(BinaryWriter2 bw, Rectangle region, byte flags)
	{
		bw.writeByte((byte)44);
		bw.writeShort(ByteConverter.toLittleEndianShort(BitUtils.truncate(region.getX(), 9)));
		bw.writeShort(ByteConverter.toLittleEndianShort(BitUtils.truncate(region.getY(), 9)));
		bw.writeShort(ByteConverter.toLittleEndianShort(BitUtils.truncate(region.getWidth(), 9)));
		bw.writeShort(ByteConverter.toLittleEndianShort(BitUtils.truncate(region.getHeight(), 9)));
		bw.writeByte(flags);
	}
	
	/**
	 * Size and palette come from the wrapped source; if any step throws, the ImageSource is
	 * disposed before the exception is rethrown, so a failed constructor does not keep it open.
	 */
	private void initFromRegion(ImageSource region, int x, int y, boolean hasColor, boolean interlaced, byte bitDepth)
	{
		try
		{
			init(region.getSource().getColorSource(), x, y, ((int)region.getSource().getWidth()), ((int)region.getSource().getHeight()), hasColor, interlaced, bitDepth);
			setColorSource(region.getSource().getColorSource());
			attachSource(region);
		}
		catch (RuntimeException re)
		{
			region.dispose();
			throw re;
		}
	}
	
	@Override
	public void setSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}
	
	@Override
	public int getColor()
	{
		Separator sep;
		if ((sep = getPreviousRow()) == null)
			return 0;
		ColorSource pal;
		if ((pal = getOwnOrParentPalette()) != null && (int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)sep.getColorIndex(), 6) < (int)pal.getCount())
			return pal.getColorAt((int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)sep.getColorIndex(), 6));
		else
			return 0;
	}
	
	public boolean isVisible()
	{
		checkDisposed();
		if ((((int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)flags, 6)) & 32) != 0)
			return true;
		else
			return false;
	}
	
	@Override
	public int getHeight()
	{
		return height;
	}
	
	/**
	 * Only the item directly before this image counts; returns null when the parent is not an
	 * ImageGroup, the image is first, or that item is not a Separator.
	 */
	public Separator getPreviousRow()
	{
		if (BitUtils.isInstance(getParent(), ImageGroup.class))
		{
			Element4[] items = BitUtils.cast(getParent(), ImageGroup.class).getItems();
			for (int idx = 0; idx < items.length; ++idx)
			{
				if (items[idx] == this)
				{
					if (idx > 0 && BitUtils.isInstance(items[idx - 1], Separator.class))
						return (Separator)items[idx - 1];
					else
						return null;
				}
			}
		}
		return null;
	}
	
	public GifImage(ImageContainer container, int x, int y, int width, int height, ColorSource pal, boolean visible, boolean interlaced, byte bitDepth)
	{
		super(pal);
		// init runs before the container is attached and told about the element, so the container
		// only ever sees an image with its flags and size already set.
		init(pal, x, y, (int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Integer)width, 8), (int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Integer)height, 8), visible, interlaced, bitDepth);
		if (container != null)
		{
			attachSource(container);
			container.addElement(this);
		}
	}
	
	private void init(ColorSource newPal, int x, int y, int width, int height, boolean visible, boolean interlaced, byte bitDepth)
	{
		flags = computeFlags(newPal, visible, interlaced);
		this.x = x;
		this.y = y;
		// Clamps instead of throwing: a depth of 12 becomes 8 and a depth of 1 becomes 2.
		this.bitDepth = (byte)((int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)bitDepth, 6) > 8 ? 8 : ((int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)bitDepth, 6) < 2 ? 2 : bitDepth));
		this.width = ((int)width);
		this.height = ((int)height);
	}
	
	public GifImage(int x, int y, int width, int height, ColorSource pal, boolean visible, boolean interlaced, byte bitDepth)
	{
		this(null, x, y, width, height, pal, visible, interlaced, bitDepth);
	}
	
	public int getTop()
	{
		checkDisposed();
		return y;
	}
	
	@Override
	public boolean isPresent()
	{
		Separator separator;
		if ((separator = getPreviousRow()) == null)
			return false;
		return separator.isPresent();
	}
	
	public void setVisible(boolean value)
	{
		checkDisposed();
		flags = (byte)(value ? (((int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)flags, 6)) | 32) : (((int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)flags, 6)) & ~32));
	}
	
	public void setY(int value)
	{
		checkDisposed();
		y = value;
	}
	
	public byte getBitDepth()
	{
		checkDisposed();
		return bitDepth;
	}
	
	// Packed flags: 0x80 own palette (low bits hold its size exponent), 0x20 and 0x40 the two options
	public static byte computeFlags(ColorSource palette, boolean hasLocalTable, boolean interlaced)
	{
		byte flags = 0;
		if (palette != null)
		{
			if (palette.getCount() == 1)
				throw new ArgumentException(ResourceMessages.getString(""), ResourceMessagesB.getString(""));
			byte rdepth = 0;
			// Halves the count while it is above 2, counting steps and rejecting odd values on the
			// way: 8 gives 8, 4, 2 and an exponent of 2, so the flags become 0x82; 6 reaches 3 and
			// throws; 2 skips the loop with exponent 0.
			for (int remain = palette.getCount(); remain > 2; rdepth++, remain >>= 1)
			{
				if ((remain & 0x01) == 1)
					throw new ArgumentException(ResourceMessages.getString(""), ResourceMessagesB.getString(""));
			}
			flags = (byte)(((int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)flags, 6)) | ((int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)rdepth, 6)));
			flags |= 128;
		}
		if (hasLocalTable)
			flags |= 32;
		if (interlaced)
			flags |= 64;
		return flags;
	}
	
	public GifImage(ImageNode image)
	{
		this(image, 0, 0, false, false, (byte)8);
	}
	
	@Override
	public int getColorDepth()
	{
		checkDisposed();
		return (int)BitUtils.toUnsigned((java.lang.Object)(java.lang.Byte)bitDepth, 6);
	}
	
	@Override
	public void setPresent(boolean value)
	{
		// Uses the preceding Separator when there is one, otherwise inserts a new one in front of
		// this image in its ImageGroup; with neither, a RasterException is thrown.
		if (getPreviousRow() != null)
			getPreviousRow().setPresent(value);
		else if (BitUtils.isInstance(getParent(), ImageGroup.class))
		{
			Element4[] items = BitUtils.cast(getParent(), ImageGroup.class).getItems();
			for (int idx = 0; idx < items.length; ++idx)
			{
				if (items[idx] == this)
				{
					ImageGroup group = BitUtils.cast(getParent(), ImageGroup.class);
					Separator sep;
					sep = new Separator();
					sep.setPresent(value);
					group.insertItem(idx, sep);
				}
			}
		}
		else
			throw new RasterException(ResourceMessages.getString(""));
	}
	
	public GifImage(ImageNode image, int x, int y, boolean visible, boolean interlaced, byte bitDepth)
	{
		super();
		if (image == null)
			throw new ArgumentNullException("");
		initFromRegion(new ImageSource(image), x, y, visible, interlaced, bitDepth);
	}
	
	/**
	 * Receives pixel rows from a drawRegion call and passes them to a CompressionStream, which
	 * sends its output bytes back through writeBytes to the sink.
	 */
	private static class CompressedRowWriter extends RowWriterBase implements RowListener, Clip, RowProcessor, RowFinisher
	{
		private byte[] buffer;
		private int bufferPos;
		/**
		 * Pixels still expected, starting at width * height; when it reaches zero the stream is
		 * flushed and finished with the row count.
		 */
		private int remaining;
		private final BinaryWriter2 sink;
		private final CompressionStream stream;
		private final ColorMapper colorMapper;
		private final ColorSource colorSource;
		private final int height;
		private final ImageNode node;
		
		@Override
		public void onBegin()
		{
		}
		
		@Override
		public void onRow(int row)
		{
		}
		
		@Override
		public void process(Rectangle bound, byte[] pixels, RenderState before, RenderState after)
		{
			// Byte pixels go straight to the stream without the buffer, so this path works even
			// when no buffer was allocated.
			stream.writeRows(pixels, ((int)pixels.length));
			remaining -= ((int)pixels.length);
			if ((int)remaining == 0)
				stream.finishRows(((int)height));
		}
		
		@Override
		public void processFull(Rectangle bound, byte[] pixels, RenderState before, RenderState after, RenderOptions options)
		{
			throw new NotSupportedException();
		}
		
		@Override
		public void writeBytes(byte[] buffer, int count)
		{
			sink.write(buffer, 0, ((int)count));
		}
		
		@Override
		public void processPixels(Rectangle bound, int[] pixels, RenderState before, RenderState after)
		{
			// Maps each int pixel to a palette index byte and writes the buffer out each time it
			// fills; e.g. a 4-byte buffer and 10 pixels give two full writes and leave 2 bytes
			// pending.
			int left = (int)MathHelper.min(this.buffer.length - (int)bufferPos, pixels.length);
			int i = 0;
			// Map the pixels into the buffer, flushing it whenever it is full
			do
			{
				for (int idx = 0; idx < left; ++idx)
					this.buffer[bufferPos++] = BitUtils.truncateToByte((int)colorMapper.mapIndex(pixels[i++]), 9);
				if (this.buffer.length - (int)bufferPos == 0)
				{
					stream.writeRows(this.buffer, ((int)bufferPos));
					bufferPos = (0);
				}
			}
			while ((left = (int)MathHelper.min(this.buffer.length - (int)bufferPos, pixels.length - i)) > 0);
			remaining -= ((int)pixels.length);
			if ((int)remaining == 0)
			{
				// The final partial buffer is written only after the last pixel arrives, just
				// before finishRows.
				stream.writeRows(this.buffer, ((int)bufferPos));
				stream.finishRows(((int)height));
			}
		}
		
		@Override
		public void release()
		{
			// The writer's own sink is disposed here, before the base class releases its state.
			sink.dispose();
			super.release();
		}
		
		private boolean usesGifParent()
		{
			// True only when the node is a GifImage whose container is an ImageContainer; render
			// then draws through that container, and the constructor skips allocating a buffer.
			if (BitUtils.isInstance(node, GifImage.class) && BitUtils.isInstance(((GifImage)BitUtils.cast(node, GifImage.class)).getContainer(), ImageContainer.class))
				return true;
			return false;
		}
		
		@Override
		public void render(Rectangle clip)
		{
			Rectangle clip2 = clip.Clone();
			if (usesGifParent())
				((ImageContainer)((GifImage)node).getContainer()).drawRegion(clip2, this);
			else
				node.drawRegion(clip2, this);
		}
		
		public CompressedRowWriter(ImageNode node, BinaryWriter2 sink, ColorSource colorSource, int bitDepth, int width, int height)
		{
			super();
			buffer = null;
			this.node = node;
			this.colorSource = colorSource;
			colorMapper = new ColorMapper(colorSource);
			// Wraps the caller's underlying stream in a new writer that this object owns and
			// disposes in release, leaving the caller's writer for the caller to dispose.
			this.sink = new BinaryWriter2(sink.getStream());
			this.sink.begin();
			// The stream is created with this object as its byte output and started before any
			// rows can arrive.
			stream = new CompressionStream(this, bitDepth);
			stream.start();
			this.height = height;
			remaining = ((int)(width * height));
			if (!usesGifParent())
				buffer = ResourceMessagesAlt.allocateBuffer(remaining);
		}
	}
}
