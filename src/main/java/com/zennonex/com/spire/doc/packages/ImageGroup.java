package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

import java.util.Iterator;

// an image made of several items that share one format and palette
public final class ImageGroup extends ImageNode {
	// item list
	private final List<GroupItem> items = new List<GroupItem>();
	// primary item
	private ImageLeaf primary;
	// whether a terminator byte is written after the items
	private boolean terminated;

	// image format properties
	private final BitmapFormat format;

	@Override
	public int getIndex() {
		int index = 0;
		if (getPalette() != null && Casts.toInt(format.getTypeByte(), 6) < getPalette().size()) {
			index = getPalette().colorAt(Casts.toInt(format.getTypeByte(), 6));
		}
		return index;
	}

	// converts all items to grayscale
	@Override
	public void toGrayscale() {
		this.checkNotDisposed();
		int index = 0;
		Iterator iterator = items.iterator();
		try {
			while (iterator.hasNext()) {
				ImageLeaf item = Casts.as((GroupItem) iterator.next(), ImageLeaf.class);
				if (item != null) {
					try {
						// get the pixels to work with
						int[] pixels;
						if (item.getPalette() != null) {
							pixels = item.getPalette().getPixels();
						} else {
							pixels = this.getPalette().getPixels();
						}
						// filter each pixel
						for (int i = 0; i < pixels.length; i++) {
							int pixel = pixels[i];
							byte gray = Casts.toByte(0.2126 * ((pixel >> 16) & 0xFF) + 0.7152 * ((pixel >> 8) & 0xFF) + 0.0722 * (pixel & 0xFF), 14);
							pixels[i] = (pixel & 0xFF000000) | (Casts.toInt(gray, 6) << 16) | (Casts.toInt(gray, 6) << 8) | Casts.toInt(gray, 6);
						}
						// replace the pixels in the image
						if (item.getPalette() != null) {
							item.setPalette(new PixelBuffer(pixels));
						} else {
							this.setPalette(new PixelBuffer(pixels));
						}
					} catch (RuntimeException e) {
						throw new RenderException(Messages.format(Resources.get(""), Numbers.toString(index)), e);
					}
					index++;
				}
			}
		} finally {
			// release the iterator if it holds resources
			if (Casts.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	// applies the opacity to all image items
	public void setAlphaAll(int alpha) {
		this.checkNotDisposed();
		// apply to all items
		Iterator iterator = items.iterator();
		try {
			while (iterator.hasNext()) {
				GroupItem item = (GroupItem) iterator.next();
				if (Casts.isInstance(item, ImageLeaf.class)) {
					Casts.as(item, ImageLeaf.class).setOpacity(alpha);
				}
			}
		} finally {
			// release the iterator if it holds resources
			if (Casts.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}

		// take the size from the primary item
		this.format.setWidth(Casts.convert(this.primary.getWidth(), 9));
		this.format.setHeight(Casts.convert(this.primary.getHeight(), 9));
	}

	// resizes the bitmap
	public void resize(int width, int height, int alpha) {
		this.checkNotDisposed();
		// determine resize ratio
		double ratioX = Casts.toDouble(width, 9) / this.getWidth();
		double ratioY = Casts.toDouble(height, 9) / this.getHeight();

		// loop through bitmaps
		Iterator iterator = items.iterator();
		try {
			while (iterator.hasNext()) {
				ImageLeaf item = Casts.as((GroupItem) iterator.next(), ImageLeaf.class);
				if (item != null) {
					// resize item
					item.setSize(Casts.toInt((ratioX * item.getWidth()) + 0.5, 14), Casts.toInt((ratioY * item.getHeight()) + 0.5, 14), alpha);
				}
			}
		} finally {
			// release the iterator if it holds resources
			if (Casts.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
		// resize image
		this.format.setWidth(Casts.convert(width, 9));
		this.format.setHeight(Casts.convert(height, 9));
	}

	// gets the width of the bitmap in pixels
	@Override
	public int getWidth() {
		return Casts.toInt(this.format.getWidth(), 8);
	}

	// adjust contrast/luminence/gamma for an entire file
	@Override
	public void adjustChannels(float scaleAll) {
		adjustChannels(scaleAll, scaleAll, scaleAll);
	}

	// adjust contrast/luminence/gamma for an entire file
	@Override
	public void adjustChannels(float scaleR, float scaleG, float scaleB) {
		this.checkNotDisposed();
		int index = 0;
		boolean globalDone = false;
		Iterator iterator = items.iterator();
		try {
			while (iterator.hasNext()) {
				ImageLeaf item = Casts.as((GroupItem) iterator.next(), ImageLeaf.class);
				if (item != null) {
					try {
						// get the pixels to work with
						Rectangle imageRct = new Rectangle(0, 0, this.getWidth(), this.getHeight());
						int[] tempPixels = item.readPixels(imageRct.Clone());
						int[] pixels;
						// get local table if it exists
						ColorSource palette;
						if (item.getPalette() != null) {
							palette = item.getPalette();
						} else {
							palette = this.getPalette();
						}
						// allocate pixel buffer
						pixels = palette.getPixels();
						// modify pixels
						ImageOps.adjustChannels(pixels, scaleR, scaleG, scaleB);
						// swap table root
						PixelBuffer mapRoot = new PixelBuffer(pixels);
						// if we're doing a local palette, then we have to make a new palette
						if (item.getPalette() != null) {
							item.setPalette(mapRoot);
							// map the pixels to the new palette and apply those to the image
							int[] newPixels = remapPixels(palette, mapRoot, tempPixels);
							item.applyPixels(imageRct.Clone(), newPixels);
						} // if we're going global, then we only want to go global once
						else if (!globalDone) {
							// swap table root
							this.setPalette(mapRoot);
							// map the pixels to the new palette and apply those to the image
							int[] newPixels = remapPixels(palette, mapRoot, tempPixels);
							this.applyPixels(imageRct.Clone(), newPixels);
							globalDone = true;
						}
					} catch (RuntimeException e) {
						throw new RenderException(Messages.format(ResourceStrings.get(""), Numbers.toString(index)), e);
					}
					index++;
				}
			}
		} finally {
			// release the iterator if it holds resources
			if (Casts.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	// sets the primary image
	public void setPrimary(ImageLeaf item) {
		// validate item
		if (item != null && (item.getParent() == null || item.getParent() != this)) {
			throw new InvalidStateException(Resources.get(""));
		}
		this.primary = item;
	}

	// removes separators that follow another separator when an image or barrier comes after them
	public void removeMarkedItems() {
		this.checkNotDisposed();

		// create a list of discarded items
		List<Integer> discarded = new List<Integer>();
		// build list of items to discard
		for (int i = 0; i < items.size(); i++) {
			// get item
			GroupItem item = items.get_Item(i);
			// see if it's a separator
			if (Casts.isInstance(item, Separator.class)) {
				// build temp list
				List<Integer> temps = new List<Integer>();
				// look ahead
				int j;
				for (j = i + 1; j < items.size(); j++) {
					// get item
					GroupItem sub = items.get_Item(j);
					// if it's another separator, mark it
					if (Casts.isInstance(sub, Separator.class)) {
						temps.addItem(j);
					} // if it's an image or barrier, discard the marked separators
					else if (Casts.isInstance(sub, ImageLeaf.class) || Casts.isInstance(sub, Barrier.class)) {
						discarded.addRange(temps);
						i = j;
						break;
					}
				}
				// if we got to the end, leave now
				if (j == items.size()) {
					break;
				}
			}
		}
		// sort through discard list and remove items from shell (high to low)
		for (int i = discarded.size() - 1; i >= 0; i--) {
			// derive index of item
			int index = discarded.get_Item(i);
			// if an item, remove it
			ParentedItem remItem = Casts.as(items.get_Item(index), ParentedItem.class);
			if (remItem != null) {
				remItem.setParent(null);
			}
			// remove item from shell
			items.removeAt(index);
		}
	}

	@Override
	public int getColorDepth() {
		int result = 0;
		if (this.primary != null) {
			result = this.primary.getColorDepth();
		}
		return result;
	}

	// uses color map to match a pixel set with another color map
	private int[] remapPixels(ColorSource map1, ColorSource map2, int[] pixels1) {
		byte[] table = new byte[pixels1.length];
		int[] pixels2 = new int[pixels1.length];
		// build remapping table
		int index = -1;
		ColorMapper mapper = new ColorMapper(map1);
		for (int i : pixels1) {
			table[++index] = Casts.toByte(mapper.map(i), 9);
		}
		// redraw pixels (from map2)
		for (int j = 0; j < pixels1.length; j++) {
			int[] pal2 = map2.getPixels();
			pixels2[j] = pal2[Casts.toInt(table[j], 6)];
		}
		return pixels2;
	}

	@Override
	public int getType() {
		return this.primary.getType();
	}

	// marks item as closed
	public void setClosed(boolean terminated) {
		this.terminated = terminated;
	}

	public void setStrideByte(byte value) {
		this.format.setStrideByte(value);
	}

	public byte getFlagByte() {
		return this.format.getStrideByte();
	}

	@Override
	public void writeTo(DataSink sink) {
		this.checkNotDisposed();
		BlockWriter writer = new BlockWriter(sink);
		try {
			// write properties
			this.format.writeFormat(writer);
			// write palette if present
			if (getPalette() != null) {
				PaletteWriter.write(writer, getPalette());
			}
			// write items
			Iterator iterator = items.iterator();
			try {
				while (iterator.hasNext()) {
					((GroupItem) iterator.next()).writeItem(writer.getOutput());
				}
			} finally {
				// release the iterator if it holds resources
				if (Casts.isInstance(iterator, Disposable.class)) {
					((Disposable) iterator).dispose();
				}
			}
			// write term if closed
			if (this.terminated) {
				writer.writeByte((byte) 0x3B);
			}
			// set data end offset
			writer.writeOffset(writer.position());
		} finally {
			if (writer != null) {
				writer.dispose();
			}
		}
	}

	// checks if this is a valid image
	@Override
	public boolean isValid() {
		return this.primary.isValid();
	}

	// appends an item
	public void append(GroupItem item) {
		this.checkNotDisposed();
		// check input
		if (item == null) {
			throw new ArgumentNullException("");
		}
		// verify it has no other parent
		ParentedItem pItem = Casts.as(item, ParentedItem.class);
		if (pItem != null && pItem.getParent() != null && pItem.getParent() != this) {
			throw new ArgumentRangeException("", ResourceStrings.get(""));
		}
		// add item
		items.addItem(item);
		// set parent item
		if (pItem != null) {
			pItem.setParent(this);
		}
	}

	@Override
	public void release() {
		// dispose all items in list
		Iterator iterator = items.iterator();
		try {
			while (iterator.hasNext()) {
				// if one is disposable, do that
				Disposable disp = Casts.as((GroupItem) iterator.next(), Disposable.class);
				if (disp != null) {
					disp.dispose();
				}
			}
		} finally {
			// release the iterator if it holds resources
			if (Casts.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
		// clear list
		items.clear();
		// reset everything else
		this.primary = null;
		super.release();
	}

	@Override
	public void writePixels(Rectangle rctDest, int[] pixels) {
		// verify not null
		if (this.primary == null) {
			throw new InvalidStateException(Resources.get(""));
		}
		// apply to primary
		this.primary.applyPixels(rctDest.Clone(), pixels);
	}

	public ImageGroup(ImageLeaf initial) {
		this(initial, null);
	}

	// removes an item
	public void removeItem(GroupItem item) {
		this.checkNotDisposed();
		// check input
		if (item == null) {
			throw new ArgumentNullException("");
		}
		// verify parent
		ParentedItem pItem = Casts.as(item, ParentedItem.class);
		if (pItem != null && pItem.getParent() != this) {
			throw new ArgumentRangeException("", ResourceStrings.get(""));
		}
		// remove item
		items.removeItem(item);
		// set item parent
		if (pItem != null) {
			pItem.setParent(null);
		}
		// unset primary
		if (this.primary == item) {
			this.primary = null;
		}
	}

	// sets flag data
	public void setFlagByte(byte flags) {
		this.format.setFlagByte(flags);
	}

	public ImageGroup(BitmapFormat properties, GroupItem[] items, ColorSource table, boolean terminated, ImageLeaf primary) {
		super(table);
		// set format
		this.format = properties;
		// make this group the parent of the items
		for (int i = 0; i < items.length; i++) {
			ParentedItem pItem = Casts.as(items[i], ParentedItem.class);
			if (pItem != null) {
				pItem.setParent(this);
			}
		}
		// add all items to list
		this.items.addRange(ArrayCopier.copyOf(items));
		// set terminated field
		this.terminated = terminated;
		// set primary image
		this.primary = primary;
		// create pixel source
		setPixelSource(new PixelSource() {
			@Override
			public boolean isReady() {
				return primaryOf(ImageGroup.this).isReady();
			}

			@Override
			public void draw(Rectangle rctSrc, Clip clip) {
				// verify not null
				if (primaryOf(ImageGroup.this) == null) {
					throw new InvalidStateException(PixelSourceStrings.get(""));
				}
				// use primary
				primaryOf(ImageGroup.this).draw(rctSrc.Clone(), clip);
			}

			@Override
			public void fetch(Rectangle rctSrc, RenderTarget target, RenderOptions rops) {
				// use primary
				primaryOf(ImageGroup.this).fetch(rctSrc.Clone(), target, rops);
			}

			@Override
			public RenderTarget getSource() {
				return primaryOf(ImageGroup.this).getSource();
			}
		});
	}

	// applies binary filter to image
	@Override
	public void applyThreshold(byte threshold) {
		this.checkNotDisposed();
		int index = 0;
		Iterator iterator = items.iterator();
		try {
			while (iterator.hasNext()) {
				ImageLeaf item = Casts.as((GroupItem) iterator.next(), ImageLeaf.class);
				if (item != null) {
					try {
						// get the pixels to work with
						int[] pixels;
						if (item.getPalette() != null) {
							pixels = item.getPalette().getPixels();
						} else {
							pixels = this.getPalette().getPixels();
						}
						// filter each pixel
						for (int i = 0; i < pixels.length; i++) {
							int pixel = pixels[i];
							byte gray = Casts.toByte(0.2126 * ((pixel >> 16) & 0xFF) + 0.7152 * ((pixel >> 8) & 0xFF) + 0.0722 * (pixel & 0xFF), 14);
							byte level = Casts.toInt(gray, 6) > Casts.toInt(threshold, 6) ? (byte) -1 : (byte) 0;
							pixels[i] = (pixel & 0xFF000000) | (Casts.toInt(level, 6) << 16) | (Casts.toInt(level, 6) << 8) | Casts.toInt(level, 6);
						}
						// replace the pixels in the image
						if (item.getPalette() != null) {
							item.setPalette(new PixelBuffer(pixels));
						} else {
							this.setPalette(new PixelBuffer(pixels));
						}
					} catch (RuntimeException e) {
						throw new RenderException(Messages.format(Resources.get(""), Numbers.toString(index)), e);
					}
					index++;
				}
			}
		} finally {
			// release the iterator if it holds resources
			if (Casts.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	// gets the primary image
	public static ImageLeaf primaryOf(ImageGroup group) {
		return group.primary;
	}

	public boolean isTransparent() {
		return this.format.isTransparent();
	}

	@Override
	public boolean hasIndex() {
		boolean result = false;
		if (getIndex() != 0) {
			result = true;
		}
		return result;
	}

	@Override
	public void setOpacity(int opacity) {
		this.checkNotDisposed();
		// set opacity to primary
		this.primary.setOpacity(opacity);
		// take the size from the primary item
		this.format.setWidth(Casts.convert(this.primary.getWidth(), 9));
		this.format.setHeight(Casts.convert(this.primary.getHeight(), 9));
	}

	public byte getTypeByte() {
		return this.format.getTypeByte();
	}

	@Override
	public void setColorTable(ColorSource primary, ColorSource secondary) {
		if (secondary != null && secondary.size() != 2 && secondary.size() != 4 && secondary.size() != 8 && secondary.size() != 16 && secondary.size() != 32 && secondary.size() != 64 && secondary.size() != 128 && secondary.size() != 256) {
			throw new InvalidStateException(ResourceStrings.get(""));
		}
		super.setColorTable(primary, secondary);
	}

	public ImageGroup(ImageLeaf initial, ColorSource table) {
		this(initial, table, false, (byte) 0, (byte) 0, (byte) 0, true);
	}

	// binarizes item to black & white using luminence heuristic
	@Override
	public void binarize() {
		this.checkNotDisposed();
		int index = 0;
		Iterator iterator = items.iterator();
		try {
			while (iterator.hasNext()) {
				ImageLeaf item = Casts.as((GroupItem) iterator.next(), ImageLeaf.class);
				if (item != null) {
					try {
						// get the pixels to work with
						int[] pixels;
						if (item.getPalette() != null) {
							pixels = item.getPalette().getPixels();
						} else {
							pixels = this.getPalette().getPixels();
						}
						// compute threshold
						byte threshold = ImageOps.computeThreshold(pixels);
						// filter each pixel
						for (int i = 0; i < pixels.length; i++) {
							int pixel = pixels[i];
							int alpha = (pixel >> 24) & 0xFF;
							byte gray = Casts.toByte(0.2126 * ((pixel >> 16) & 0xFF) + 0.7152 * ((pixel >> 8) & 0xFF) + 0.0722 * (pixel & 0xFF), 14);
							byte level = Casts.toInt(gray, 6) > Casts.toInt(threshold, 6) ? (byte) -1 : (byte) 0;
							pixels[i] = (alpha << 24) | (Casts.toInt(level, 6) << 16) | (Casts.toInt(level, 6) << 8) | Casts.toInt(level, 6);
						}
						// replace the pixels in the image
						if (item.getPalette() != null) {
							item.setPalette(new PixelBuffer(pixels));
						} else {
							this.setPalette(new PixelBuffer(pixels));
						}
					} catch (RuntimeException e) {
						throw new RenderException(Messages.format(Resources.get(""), Numbers.toString(index)), e);
					}
					index++;
				}
			}
		} finally {
			// release the iterator if it holds resources
			if (Casts.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	public ImageGroup(ImageLeaf initial, ColorSource palette, boolean paletteFlag, byte flags, byte type, byte depth, boolean terminated) {
		// check input
		if (initial == null) {
			throw new ArgumentNullException(ResourceStrings.get(""));
		}
		if (initial.getParent() != null) {
			throw new ArgumentException(Resources.get(""), ResourceStrings.get(""));
		}
		// derive number of colors in primary palette
		ColorSource defaultTable;
		int count = 0;
		// parse flags
		byte bFlags;
		if (palette != null) {
			count = palette.size();
			// build flags for image
			bFlags = BitmapFormat.buildFlags(count, true, paletteFlag, flags);
		} // if neither a palette nor an item color table exists, use the default palette
		else if (initial.getPalette() == null) {
			defaultTable = (palette = DefaultPalettes.create());
			count = defaultTable.size();
			bFlags = BitmapFormat.buildFlags(count, true, false, (byte) 0);
		} else {
			bFlags = BitmapFormat.buildFlags(0, false, false, (byte) 0);
		}
		BitmapFormat props;
		// create properties
		props = new BitmapFormat(Casts.convert(initial.getWidth(), 9), Casts.convert(initial.getHeight(), 9), bFlags, type, depth);
		// check number of colors
		if (props.getColorCount() != count && count > 0) {
			throw new InvalidStateException(Resources.get(""));
		}
		// set properties
		this.format = props;
		// add initial item
		items.addItem(initial);
		// set item's parent
		initial.setParent(this);
		// set primary image
		this.primary = initial;
		// set terminated field
		this.terminated = terminated;
		// apply palette
		setPalette(palette);
		// create pixel source
		setPixelSource(new PixelSource() {
			@Override
			public boolean isReady() {
				return primaryOf(ImageGroup.this).isReady();
			}

			@Override
			public void draw(Rectangle rctSrc, Clip clip) {
				// verify not null
				if (primaryOf(ImageGroup.this) == null) {
					throw new InvalidStateException(PixelSourceStrings.get(""));
				}
				// use primary
				primaryOf(ImageGroup.this).draw(rctSrc.Clone(), clip);
			}

			@Override
			public void fetch(Rectangle rctSrc, RenderTarget target, RenderOptions rops) {
				// use primary
				primaryOf(ImageGroup.this).fetch(rctSrc.Clone(), target, rops);
			}

			@Override
			public RenderTarget getSource() {
				return primaryOf(ImageGroup.this).getSource();
			}
		});
	}

	// gets terminal flag
	public boolean isClosed() {
		return terminated;
	}

	@Override
	public final void flushAll() {
		// flush every composite item
		GroupItem[] rawArray = getItems();
		for (int i = 0; i < rawArray.length; i++) {
			if (Casts.isInstance(rawArray[i], Composite.class)) {
				Casts.as(rawArray[i], Composite.class).flushAll();
			}
		}
	}

	public BitmapFormat getProperties() {
		return format;
	}

	public void setTypeByte(byte type) {
		this.format.setTypeByte(type);
	}

	public void setTransparent(boolean transparent) {
		this.format.setTransparent(transparent);
	}

	public byte getModeByte() {
		return this.format.getModeByte();
	}

	@Override
	public final boolean isAllComplete() {
		// stops at the first composite item that is not complete
		GroupItem[] rawArray = getItems();
		boolean result = true;
		for (int i = 0; i < rawArray.length; i++) {
			if (Casts.isInstance(rawArray[i], Composite.class)) {
				if (!(result = Casts.as(rawArray[i], Composite.class).isAllComplete())) {
					break;
				}
			}
		}
		return result;
	}

	// inserts an item at the given position
	public void insertItem(int index, GroupItem item) {
		this.checkNotDisposed();
		// check input
		if (item == null) {
			throw new ArgumentNullException("");
		}
		// verify parent
		ParentedItem pItem = Casts.as(item, ParentedItem.class);
		if (pItem != null && pItem.getParent() != null && pItem.getParent() != this) {
			throw new ArgumentRangeException("", ResourceStrings.get(""));
		}
		// add item
		items.insertItem(index, item);
		// set parent
		if (pItem != null) {
			pItem.setParent(this);
		}
	}

	@Override
	public void setPalette(ColorSource root, ColorSource sub) {
		this.format.setHasPalette(sub != null);
		if (sub != null) {
			this.format.setColorCount(sub.size());
		}
		super.setPalette(root, sub);
	}

	// gets the height of the bitmap in pixels
	@Override
	public int getHeight() {
		return Casts.toInt(this.format.getHeight(), 8);
	}

	// sets the bounds of the imagenode
	@Override
	public void setBounds(Rectangle bounds) {
		this.checkNotDisposed();
		// check input
		if (bounds.isEmpty() || bounds.getX() < 0 || bounds.getY() < 0 || bounds.getWidth() < 0 || bounds.getHeight() < 0) {
			throw new ArgumentException(Resources.get(""), "");
		}
		// verify canvas can contain
		if (!getCanvas().contains(bounds.Clone())) {
			throw new ArgumentException(ResourceStrings.get(""), "");
		}
		// apply change to all items
		int index = 0;
		Iterator iterator = items.iterator();
		try {
			while (iterator.hasNext()) {
				ImageLeaf item = Casts.as((GroupItem) iterator.next(), ImageLeaf.class);
				if (item != null) {
					try {
						item.setBounds(bounds.Clone());
						index++;
					} catch (RuntimeException e) {
						throw new RenderException(Messages.format(Resources.get(""), Numbers.toString(index)), e);
					}
				}
			}
		} finally {
			// release the iterator if it holds resources
			if (Casts.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
		// resize the image
		this.format.setWidth(Casts.convert(bounds.getWidth(), 9));
		this.format.setHeight(Casts.convert(bounds.getHeight(), 9));
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.primary.setEnabled(enabled);
	}

	// sets the transparency index
	@Override
	public void setChannel(int RGBA) {
		// see if there's a palette table
		if (getPalette() != null) {
			// get the index we think we're gonna get
			int index = getPalette().indexOf(RGBA);
			// set the block transparency index
			this.format.setFlagByte(Casts.toByte(index, 9));
		}
	}

	// primary
	public ImageLeaf getPrimary() {
		return primary;
	}

	// gets all items currently in shell
	public GroupItem[] getItems() {
		return items.toArray(new GroupItem[0]);
	}

	// shifts hue of each item
	@Override
	public void shiftHue(int rotation) {
		this.checkNotDisposed();
		int index = 0;
		boolean globalDone = false;
		Iterator iterator = items.iterator();
		try {
			while (iterator.hasNext()) {
				ImageLeaf item = Casts.as((GroupItem) iterator.next(), ImageLeaf.class);
				if (item != null) {
					try {
						// get the pixels to work with
						int[] pixels;
						int[] pixels2;
						if (item.getPalette() != null) {
							pixels2 = item.getPalette().getPixels();
							pixels = pixels2;
						} else {
							pixels2 = this.getPalette().getPixels();
							pixels = pixels2;
						}
						// shift the hue
						ImageOps.shiftHue(pixels, rotation);
						// if we're doing a local palette, then we have to make a new palette
						if (item.getPalette() != null) {
							item.setPalette(new PixelBuffer(pixels2));
						} // if we're going global, then we only want to go global once
						else if (!globalDone) {
							this.setPalette(new PixelBuffer(pixels2));
							globalDone = true;
						}
					} catch (RuntimeException e) {
						throw new RenderException(Messages.format(ResourceStrings.get(""), Numbers.toString(index)), e);
					}
					index++;
				}
			}
		} finally {
			// release the iterator if it holds resources
			if (Casts.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	// clears item list
	public void clearItems() {
		this.checkNotDisposed();
		// clear item list
		items.clear();
		// reset main image
		this.primary = null;
	}

	// applies gamma to the image
	@Override
	public void applyGamma(float factor) {
		this.checkNotDisposed();
		int index = 0;
		boolean globalDone = false;
		Iterator iterator = items.iterator();
		try {
			while (iterator.hasNext()) {
				ImageLeaf item = Casts.as((GroupItem) iterator.next(), ImageLeaf.class);
				if (item != null) {
					try {
						// get the pixels to work with
						Rectangle imageRct = new Rectangle(0, 0, this.getWidth(), this.getHeight());
						int[] tempPixels = item.readPixels(imageRct.Clone());
						int[] pixels;
						// get local table if it exists
						ColorSource palette;
						if (item.getPalette() != null) {
							palette = item.getPalette();
						} else {
							palette = this.getPalette();
						}
						// allocate pixel buffer
						pixels = palette.getPixels();
						// modify pixels
						ImageOps.applyGamma(pixels, factor);
						PixelBuffer mapRoot = new PixelBuffer(pixels);
						// if we're doing a local palette, then we have to make a new palette
						if (item.getPalette() != null) {
							item.setPalette(mapRoot);
							// map the pixels to the new palette and apply those to the image
							int[] newPixels = remapPixels(palette, mapRoot, tempPixels);
							item.applyPixels(imageRct.Clone(), newPixels);
						} // if we're going global, then we only want to go global once
						else if (!globalDone) {
							// swap table root
							this.setPalette(mapRoot);
							// map the pixels to the new palette and apply those to the image
							int[] newPixels = remapPixels(palette, mapRoot, tempPixels);
							this.applyPixels(imageRct.Clone(), newPixels);
							globalDone = true;
						}
					} catch (RuntimeException e) {
						throw new RenderException(Messages.format(Resources.get(""), Numbers.toString(index)), e);
					}
					index++;
				}
			}
		} finally {
			// release the iterator if it holds resources
			if (Casts.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	@Override
	public void setSize(int width, int height, int alpha) {
		this.checkNotDisposed();
		// verify width and height
		if (width <= 0) {
			throw new ArgumentRangeException(ResourceStrings.get(""), Resources.get(""));
		}
		if (height <= 0) {
			throw new ArgumentRangeException(ResourceStrings.get(""), Resources.get(""));
		}
		// loop through bitmaps
		Iterator iterator = items.iterator();
		try {
			while (iterator.hasNext()) {
				ImageLeaf item = Casts.as((GroupItem) iterator.next(), ImageLeaf.class);
				if (item != null) {
					// resize item
					item.setSize(width, height, alpha);
				}
			}
		} finally {
			// release the iterator if it holds resources
			if (Casts.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
		// resize image
		this.format.setWidth(Casts.convert(width, 9));
		this.format.setHeight(Casts.convert(height, 9));
	}
}
