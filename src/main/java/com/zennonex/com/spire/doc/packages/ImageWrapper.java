/*
 * Wraps one bitmap and does the image work around it: loading from bytes or a texture brush,
 * converting some pixel formats to RGB on assignment, resizing, cropping, colour adjustments, and
 * saving as PNG, JPEG, BMP or compressed output. The bitmap field is the shared state; most
 * operations build a new bitmap, dispose the old one and swap it in. While needsDefaultResolution
 * is set, the resolution getters report 96 and each save path first replaces the bitmap with a 96
 * dpi copy. getImageData locks the pixels, copies them row by row into packed RGB, alpha or
 * palette-index arrays, and unlocks them.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class ImageWrapper {
	/**
	 * Set by the byte-array and brush constructors from the source bytes; while true the
	 * resolution getters report 96 and applyDefaultResolution rewrites the bitmap once before
	 * saving.
	 */
	private boolean needsDefaultResolution;
	private static final int ONE = 1;
	private static final int FOUR = 4;
	private static final int TWO = 2;
	/**
	 * Owned by this wrapper: release, flattenBackground, applyChromaKey and the conversion paths
	 * dispose the previous bitmap when replacing it.
	 */
	private Bitmap bitmap;
	/**
	 * Derived in setBitmap from the raw format of the bitmap after any conversion; later
	 * operations that replace the bitmap leave it as it was.
	 */
	private ImageType imageType;
	/**
	 * Dividing dots per inch by this gives pixels per metre for the PNG resolution chunk, e.g. 96
	 * / 0.0254 ≈ 3779.5, rounded to 3780.
	 */
	private static final double METERS_PER_INCH = 0.0254;
	/**
	 * One of three conditions in needsFormatConversion that forces conversion to RGB.
	 */
	private static final int CUSTOM_PIXEL_FORMAT = 0x200F;

	public int getHeight() {
		return bitmap.getHeight();
	}

	/**
	 * Copies the bitmap, stamps 96×96 dpi on the copy, disposes the old one and clears the flag,
	 * so a second call does nothing; every save path calls it first.
	 */
	private void applyDefaultResolution() {
		if (needsDefaultResolution) {
			Bitmap copy;
			(copy = new Bitmap(bitmap)).setResolution(96f, 96f);
			bitmap.dispose();
			bitmap = copy;
			needsDefaultResolution = false;
		}
	}
	
	/**
	 * Rewrites an encoded PNG stream chunk by chunk so a resolution chunk can be inserted; the
	 * input is rewound to position 0 and the output is closed at the end. Each read and write step
	 * catches and prints its own exception and carries on with the default value it started with.
	 */
	private static void copyWithResolution(SeekableStream inputStream, SeekableStream outputStream,
			double horizontalResolution, double verticalResolution) {
		inputStream.setPosition(0);

		JpegReader reader = null;
		try {
			reader = new JpegReader(inputStream);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		StreamWriter writer = null;
		try {
			writer = new StreamWriter(outputStream);
		} catch (Exception e2) {
			e2.printStackTrace();
		}

		// Copy signature
		byte[] header = new byte[] {};
		try {
			header = reader.readBytes(8);
		} catch (Exception e4) {
			e4.printStackTrace();
		}

		try {
			writer.write(header, 0, 8);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Copy the chunks one by one
		boolean headerWritten = false;
		while (true) {
			// Each chunk is a 32-bit length, a 4-byte type, that many data bytes and a 32-bit CRC;
			// the length is masked to stay unsigned before being used as an int.
			long chunkLength = 0;
			try {
				chunkLength = 0x00000000FFFFFFFFL & reader.readUInt32();
			} catch (Exception e6) {
				e6.printStackTrace();
			}

			byte[] headerBytes = new byte[] {};
			try {
				headerBytes = reader.readBytes(4);
			} catch (Exception e7) {
				e7.printStackTrace();
			}

			byte[] bytes = new byte[] {};
			try {
				bytes = reader.readBytes((int) (0x00000000FFFFFFFFL & chunkLength));
			} catch (Exception e8) {
				e8.printStackTrace();
			}

			long crc = 0;
			try {
				crc = 0x00000000FFFFFFFFL & reader.readUInt32();
			} catch (Exception e9) {
				e9.printStackTrace();
			}

			// The type name decoded from the four header bytes decides when the resolution chunk
			// is inserted and when the loop ends.
			String type = CodePage.getUtf7Instance().decodeBytesToString(headerBytes);

			if ("".equals(type)) {
				headerWritten = true;
			}

			if ("".equals(type) && !headerWritten) {
				headerWritten = true;

				// Write a resolution chunk in pixels per metre

				try {
					// The inserted chunk has a length of 9: two rounded pixels-per-metre values
					// and a unit byte of 1, then a CRC field written as zero.
					writer.writeUInt32(9l);
				} catch (Exception e14) {
					e14.printStackTrace();
				}

				try {
					writer.write(new byte[] {}, 0, 4);
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					writer.writeUInt32(Converter.roundToUint32(MathHelper
							.round(horizontalResolution / METERS_PER_INCH)));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					writer.writeUInt32(Converter.roundToUint32(MathHelper.round(verticalResolution
							/ METERS_PER_INCH)));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					writer.writeByte((byte) 1);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Write crc
				try {
					writer.writeUInt32(0L);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Each chunk read, including the last one, is written back with its original length,
			// type, data and CRC.
			try {
				writer.writeUInt32(chunkLength);
			} catch (Exception e12) {
				e12.printStackTrace();
			}

			try {
				writer.write(headerBytes, 0, 4);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				writer.write(bytes, 0, (int) (0x00000000FFFFFFFFL & chunkLength));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				writer.writeUInt32(crc);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if ("".equals(type))
				break;
		}

		try {
			writer.close();
		} catch (Exception e5) {
			e5.printStackTrace();
		}
	}

	/**
	 * Composites the image over a solid colour: a fresh bitmap of the same size and resolution is
	 * cleared to the colour, the current image is drawn on top at the origin, and the copy
	 * replaces the disposed original, so transparent pixels take the background colour.
	 */
	public void flattenBackground(Color backgroundColor) {
		Bitmap copy = new Bitmap(bitmap.getWidth(), bitmap.getHeight());
		copy.setResolution(bitmap.getHorizontalResolution(), bitmap.getVerticalResolution());

		Graphics graphics = Graphics.fromBitmap(copy);
		try {
			graphics.clear(backgroundColor.toArgb());
			graphics.drawImage(bitmap, 0, 0);
		} finally {
			if (graphics != null) {
				graphics.dispose();
			}

		}

		bitmap.dispose();
		bitmap = copy;
	}

	/**
	 * Uses 96×96 dpi and format 2498570 through the five-argument constructor.
	 */
	public ImageWrapper(int width, int height) {
		this(width, height, 96, 96);
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setPixel(int x, int y, Color color) {
		bitmap.setPixel(x, y, color.toArgb());
	}

	/**
	 * Compares against each known format in turn; anything unmatched yields UNDEFINED.
	 */
	private static ImageType toImageType(ImageFormat imageFormat) {
		if (imageFormat.equals(ImageFormat.jpeg()))
			return ImageType.JPEG;
		if (imageFormat.equals(ImageFormat.png()))
			return ImageType.PNG;
		if (imageFormat.equals(ImageFormat.exif()))
			return ImageType.EXIF;
		if (imageFormat.equals(ImageFormat.gif()))
			return ImageType.GIF;
		if (imageFormat.equals(ImageFormat.bmp()))
			return ImageType.BMP;
		if (imageFormat.equals(ImageFormat.icon()))
			return ImageType.ICON;
		if (imageFormat.equals(ImageFormat.tiff()))
			return ImageType.TIFF;
		else
			return ImageType.UNDEFINED;
	}

	/**
	 * Encodes at the given quality; if saving throws ImageException, the stream is rewound to 0
	 * and a fresh copy of the bitmap is saved instead, the copy being disposed afterwards.
	 */
	private static void writeJpeg(Bitmap image, SeekableStream stream, int jpegQuality) {
		ImageCodec encoder = Encoders.findEncoder(ImageFormat.jpeg());
		EncoderParameters parameters;
		(parameters = new EncoderParameters()).getParams()[0] = new EncoderParameter(
				QualityParam.QUALITY, jpegQuality);
		try {
			image.save(stream, encoder, parameters);
		} catch (ImageException ex) {
			stream.setPosition(0);
			Bitmap copy = new Bitmap(image);

			try {
				copy.save(stream, encoder, parameters);
			} finally {
				if (copy != null)
					copy.dispose();
			}
		}
	}

	public void saveBmp(SeekableStream java_stream) {
		applyDefaultResolution();
		ImageWrapper.writeBmp(bitmap, java_stream);
	}

	public void dispose() {
		release();
	}

	private static void writeBmp(Bitmap image, SeekableStream stream) {
		image.save(stream, Encoders.findEncoder(ImageFormat.bmp()), null);
	}

	/**
	 * ensure32bpp returns either this wrapper or a temporary one in format 2498570; only the
	 * temporary is disposed, so the current bitmap stays intact.
	 */
	public ImageData getImageData() {
		ImageWrapper copy = null;
		try {
			return (copy = ensure32bpp()).getImageData(false, false);
		} finally {
			if (copy != this && copy != null) {
				copy.dispose();
			}
		}
	}

	/**
	 * The stream is closed even when save throws, e.g. for an unsupported ImageType.
	 */
	public void saveToFile(String fileName, ImageType imageType) {
		SeekableStream stream = FileStreams.openWrite(fileName);
		try {
			save(stream, imageType);
		} finally {
			if (stream != null) {
				stream.close();
			}
		}
	}

	/**
	 * JPEG sources are written as JPEG at quality 80, every other format as PNG. The bitmap field
	 * is cleared afterwards so the wrapper no longer refers to the caller's image; the wrapper
	 * itself is not disposed.
	 */
	public static ImageType saveImage(RasterImage image, SeekableStream stream) {
		ImageType result = ImageType.PNG;
		switch (ImageWrapper.toImageType(image.getRawFormat())) {
		case JPEG: {
			ImageWrapper wrapper = new ImageWrapper((Bitmap) image);
			wrapper.saveJpeg(stream, 80);
			wrapper.bitmap = null;
			result = ImageType.JPEG;
			break;
		}

		default: {
			ImageWrapper wrapper = new ImageWrapper((Bitmap) image);
			wrapper.savePng(stream);
			wrapper.bitmap = null;
			result = ImageType.PNG;
		}
		}
		return result;
	}

	/**
	 * True when any palette entry has an alpha byte (top 8 bits) other than 255, e.g. 0x80FF0000
	 * gives 0x80 = 128; an empty palette gives false.
	 */
	private static boolean hasPaletteTransparency(ColorPalette palette) {
		int[] entries = palette.getEntries();
		for (int i = 0, length = entries.length; i < length; i++) {
			if ((entries[i] >>> 24) != 255) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Classifies a pixel format code: three codes are INDEXED, one is BILEVEL, ten are RGB; any
	 * other code throws.
	 */
	private static PixelType pixelTypeOf(int pixelFormat) {
		PixelType result = PixelType.RGB;

		switch (pixelFormat) {
		case 198659:
		case 197634:
		case 196865: {
			result = PixelType.INDEXED;
			break;
		}

		case 1052676: {
			result = PixelType.BILEVEL;
			break;
		}

		case 135173:
		case 135174:
		case 137224:
		case 139273:
		case 397319:
		case 925707:
		case 1060876:
		case 1851406:
		case 2498570:
		case 3424269: {
			result = PixelType.RGB;
			break;
		}

		default: {
			throw new IllegalStateException(StringCodec.unscramble(""));
		}
		}
		return result;
	}

	/**
	 * Scales srcRect of this image into the full bounds of a new wrapper of dstSize, at the given
	 * resolution and this bitmap's pixel format (indexed formats become 2498570 in the
	 * constructor). Graphics and attributes are disposed in finally blocks; the caller owns the
	 * result.
	 */
	public ImageWrapper resizeTo(BoundsRect srcRect, Size dstSize, float hRes, float vRes) {
		ImageWrapper result;
		Graphics graphics = Graphics.fromBitmap(
				(result = new ImageWrapper(dstSize.getWidth(), dstSize.getHeight(), hRes, vRes,
						getBitmap().getPixelFormat())).getBitmap());
		try {
			graphics.setInterpolationMode(7);
			graphics.setSmoothingMode(2);

			NativeAttributes attributes = new NativeAttributes();
			try {
				attributes.setWrapMode(3);

				graphics.drawImage(getBitmap(), result.getBounds(), srcRect.getX(), srcRect.getY(),
						srcRect.getWidth(), srcRect.getHeight(), 2, attributes);
			} finally {
				if (attributes != null) {
					attributes.dispose();
				}

			}
		} finally {
			if (graphics != null) {
				graphics.dispose();
			}

		}

		return result;
	}

	/**
	 * Images over the pixel limit are left unchanged. For GRAYSCALE_HALF_OPACITY contrast and
	 * brightness are applied before the colour mode, otherwise after. Each step returns either its
	 * input unchanged (ORIGINAL mode, neutral settings) or a new bitmap after disposing the input,
	 * so the field ends up on the surviving bitmap.
	 */
	public void applyColorSettings(MessagesSize colorSettings) {
		if (ImageUtils.exceedsPixelLimit(bitmap.getWidth(), bitmap.getHeight())) {
			return;
		}

		boolean flip = colorSettings.getColorMode() == ColorMode.GRAYSCALE_HALF_OPACITY;

		if (flip) {
			Bitmap contrasted = ImageWrapper.applyContrastBrightness(bitmap,
					colorSettings.getContrast(), colorSettings.getBrightness());

			bitmap = ImageWrapper.applyColorMode(contrasted, colorSettings.getColorMode());
		} else {
			Bitmap colored = ImageWrapper.applyColorMode(bitmap, colorSettings.getColorMode());
			bitmap = ImageWrapper.applyContrastBrightness(colored, colorSettings.getContrast(),
					colorSettings.getBrightness());
		}

	}

	/**
	 * Returns only the alpha channel, one byte per pixel: null for non-RGB types, for formats
	 * without the alpha bit, or when extraction reports an invalid result. The pixels are locked
	 * in the normalized format and unlocked in finally even if extraction throws.
	 */
	public byte[] getAlphaBytes() {
		if (pixelTypeOf(normalizePixelFormat(getBitmap().getPixelFormat())) != PixelType.RGB) {
			return null;
		}

		int format;
		if (!hasAlpha(format = normalizePixelFormat(getBitmap().getPixelFormat())))
			return null;
		BitmapData data = null;
		try {
			ImageData result;
			return (result = extractPixels(data = getBitmap().lockBits(
					new BoundsRect(0, 0, getBitmap().getWidth(), getBitmap().getHeight()),
					1, format), true)).isValid() ? result.getBytes() : null;
		} finally {
			if (data != null)
				getBitmap().unlockBits(data);
		}
	}

	public void saveJpeg(SeekableStream stream, int jpegQuality) {
		applyDefaultResolution();
		ImageWrapper.writeJpeg(bitmap, stream, jpegQuality);
	}

	/**
	 * Indexed formats are not created directly: any format pixelTypeOf calls INDEXED is replaced
	 * with 2498570. A format pixelTypeOf does not know makes it throw before any bitmap is
	 * created.
	 */
	public ImageWrapper(int width, int height, float hRes, float vRes, int pixelFormat) {

		if (ImageWrapper.pixelTypeOf(pixelFormat) == PixelType.INDEXED) {
			pixelFormat = 2498570;
		}

		Bitmap created = new Bitmap(width, height, pixelFormat);
		ImageUtils.setBitmapResolution(created, hRes, vRes);
		setBitmap(created);
	}

	/**
	 * ORIGINAL returns the same bitmap without disposing it; the grayscale modes go through
	 * applyAttributesTo, which disposes the input. Half opacity adds gamma 0.5 to the grayscale
	 * matrix.
	 */
	private static Bitmap applyColorMode(Bitmap original, ColorMode colorMode) {

		ImageAttributes attributes;
		switch (colorMode) {
		case ORIGINAL:
			return original;
		case GRAYSCALE: {
			(attributes = new ImageAttributes()).setColorMatrix(ColorMatrices.grayscale());
			return applyAttributesTo(original, attributes);
		}
		case GRAYSCALE_HALF_OPACITY: {
			(attributes = new ImageAttributes()).setColorMatrix(ColorMatrices.grayscale());
			attributes.setGamma(0.5f);
			return applyAttributesTo(original, attributes);
		}

		default:
			throw new IllegalStateException(MessageCodec.unscramble(""));
		}

	}

	/**
	 * One Color per palette entry, in palette order.
	 */
	public Color[] getPaletteColors() {
		int[] entries;
		Color[] colors = new Color[(entries = bitmap.getPalette().getEntries()).length];

		for (int i = 0; i < entries.length; i++) {
			colors[i] = Color.fromArgb(entries[i]);
		}
		return colors;
	}

	/**
	 * Same choice as saveImage, but the bytes go into holder. For non-JPEG images with a
	 * BufferedImage, ImageIO encodes that first; an IOException falls back to the PNG bitmap
	 * encoder. The returned type stays PNG on the ImageIO path as well.
	 */
	public static ImageType encodeImage(RasterImage image, Holder<byte[]> holder) {
		ImageType result = ImageType.PNG;
		switch (ImageWrapper.toImageType(image.getRawFormat())) {
		case JPEG: {
			ImageWrapper wrapper = new ImageWrapper((Bitmap) image);
			ByteArrayStream memory = new ByteArrayStream();
			wrapper.saveJpeg(memory, 80);
			wrapper.bitmap = null;
			holder.value = memory.toByteArray();
			result = ImageType.JPEG;
			break;
		}

		default: {
			boolean saveBuffered = false;
			ByteArrayOutputStream os;
			if (image.getBufferedImage() != null) {
				os = new ByteArrayOutputStream();

				try {
					ImageIO.write(image.getBufferedImage(), StringCodec.unscramble(""), os);

					holder.value = os.toByteArray();
					saveBuffered = true;

				} catch (IOException e) {
					// fall back to the bitmap encoder below
				} finally {

					try {
						os.close();
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
			}

			if (!saveBuffered) {
				ByteArrayStream memory = new ByteArrayStream();
				ImageWrapper wrapper = new ImageWrapper((Bitmap) image);
				wrapper.savePng(memory);
				wrapper.bitmap = null;
				holder.value = memory.toByteArray();
				result = ImageType.PNG;
			}
		}
		}
		return result;
	}

	public void saveCompressed(SeekableStream java_stream, Compression compression) {
		applyDefaultResolution();
		ImageWriter writer = new ImageWriter();
		try {
			writer.write(bitmap, java_stream, compression, false);
		} finally {
			if (writer != null) {
				writer.dispose();
			}

		}
	}

	/**
	 * Copies locked RGB rows into packed arrays. Each source pixel is B, G, R, then an alpha byte
	 * for formats with the alpha bit or a skipped pad byte for 139273, else three bytes. Output
	 * rgb is R, G, B: source 10,20,30,255 gives rgb 30,20,10 and alpha 255.
	 */
	private static ImageData extractPixels(BitmapData bitmapData, boolean extractOnlyAlphaChannel) {
		switch (bitmapData.getPixelFormat()) {
		case 137224:
		case 139273:
		case 925707:
		case 2498570: {
			if (bitmapData.getStride() < 0)
				throw new IllegalStateException(StringCodec.unscramble(""));
			boolean useAlpha = hasAlpha(bitmapData.getPixelFormat());
			// Alpha-only requested but the format has no alpha bit: empty arrays are returned.
			if (!useAlpha && extractOnlyAlphaChannel)
				return new ImageData(EmptyArrays.EMPTY, EmptyArrays.EMPTY, false,
						PixelType.RGB, 0x8, null);

			// rgb has length 0 in alpha-only mode; alpha has width*height entries only when the
			// format has alpha.
			byte[] rgb = new byte[extractOnlyAlphaChannel ? 0 : bitmapData.getWidth()
					* bitmapData.getHeight() * 0x3];
			byte[] alpha = new byte[useAlpha ? bitmapData.getWidth() * bitmapData.getHeight() : 0];
			boolean hasAlpha = false;
			int index = 0;
			int indexAlpha = 0;

			// One stride-sized row is copied per line, so padding past the last pixel is read but
			// ignored; address then advances by stride, which is required to be non-negative
			// above.
			byte[] tmp = new byte[bitmapData.getStride()];

			long address = bitmapData.getScan0().getAddress();
			boolean is32Bpp = bitmapData.getPixelFormat() == 139273 ? true
					: false;

			for (int y = 0, height = bitmapData.getHeight(), width = bitmapData.getWidth(); y < height; y++) {
				MemoryCopy.copyFromMemory(new MemoryAddress(address), tmp, 0, tmp.length);

				int xpos = 0;

				for (int x = 0; x < width; x++) {
					int b = tmp[xpos++];
					int g = tmp[xpos++];
					int r = tmp[xpos++];

					if (useAlpha) {
						int alphaValue = tmp[xpos++];
						alpha[indexAlpha++] = (byte) alphaValue;

						// hasAlpha becomes true only when at least one pixel is below fully opaque
						// 255.
						if ((alphaValue & 0xff) < 255)
							hasAlpha = true;

					} else if (is32Bpp) {
						xpos++;
					}

					if (!extractOnlyAlphaChannel) {
						rgb[index + 0x2] = (byte) b;
						rgb[index + 0x1] = (byte) g;
						rgb[index + 0x0] = (byte) r;
						index += 3;
					}
				}

				address = address + bitmapData.getStride();
			}

			return new ImageData(rgb, alpha, hasAlpha, PixelType.RGB, 0x8, null);
		}
		default:
			throw new IllegalStateException(MessageCodec.unscramble(""));
		}
	}

	/**
	 * Draws srcRect of this bitmap into dstRect of the destination's bitmap, scaling if sizes
	 * differ; only the destination changes.
	 */
	public void drawTo(BoundsRect srcRect, ImageWrapper dstBitmap, BoundsRect dstRect) {
		Graphics graphics = Graphics.fromBitmap(dstBitmap.bitmap);

		try {

			graphics.setInterpolationMode(7);
			graphics.drawImage(bitmap, dstRect, srcRect, 2);
		} finally {
			if (graphics != null)
				graphics.dispose();
		}
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	/**
	 * Copies all 25 elements of the 5×5 matrix.
	 */
	private static ColorMatrix toColorMatrix(ColorMatrixValues colorMatrix) {
		ColorMatrix matrix = new ColorMatrix();

		for (int i = 0; i < 0x5; ++i) {
			for (int j = 0; j < 0x5; ++j) {
				matrix.setElement(i, j, colorMatrix.getElement(i, j));
			}
		}

		return matrix;
	}

	/**
	 * On the native platform the PNG is written directly; elsewhere it is encoded to memory and
	 * passed through copyWithResolution so the output carries a resolution chunk. The resolution
	 * read here is the bitmap's own, since applyDefaultResolution has already cleared the flag.
	 */
	public void savePng(SeekableStream stream) {
		applyDefaultResolution();
		if (PlatformCheck.getPlatformType() == PlatformType.NATIVE) {
			ImageWrapper.writePng(bitmap, stream);
		} else {
			SeekableStream buffer = new ByteArrayStream();
			ImageWrapper.writePng(bitmap, buffer);
			copyWithResolution(buffer, stream, getHorizontalResolution(), getVerticalResolution());
		}
	}

	/**
	 * Conversion runs before imageType is read, so imageType reflects the converted bitmap's raw
	 * format.
	 */
	private void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;

		if (needsFormatConversion()) {
			convertToRgb();
		}

		imageType = ImageWrapper.toImageType(this.bitmap.getRawFormat());
	}

	/**
	 * Takes the given bitmap as the field; setBitmap may still replace it with an RGB conversion.
	 */
	private ImageWrapper(Bitmap bitmap) {
		setBitmap(bitmap);
	}

	/**
	 * Builds the result from the last character backwards: the last character is XORed with
	 * oddKey, the one before with evenKey, and so on alternately, so parity counts from the end.
	 * Output length equals input length.
	 */
	public static String unscramble(String s) {
		int unusedKey = 5 << 3 ^ (2 ^ 5);
		int length = s.length();
		char[] chars = new char[length];
		int evenKey = 2 << 3 ^ (2 ^ 5);
		int oddKey = 1;

		// walk backwards, alternating between the two XOR keys
		for (int i = length - 1; i >= 0;) {
			chars[i] = (char) (s.charAt(i) ^ oddKey);
			i--;
			if (i < 0) {
				break;
			}
			chars[i] = (char) (s.charAt(i) ^ evenKey);
			i--;
		}
		return new String(chars);
	}

	/**
	 * Rebuilds the image in format 2498570 pixel by pixel: colours inside the chroma key become
	 * fully transparent black (0,0,0,0), all others are copied. The copy's bitmap is taken over
	 * and cleared from the copy.
	 */
	public void applyChromaKey(ChromaKey chromaKey) {
		Color transparent = Color.fromArgb(0, 0, 0, 0);

		ImageWrapper copy = new ImageWrapper(getWidth(), getHeight(),
				getHorizontalResolution(), getVerticalResolution(),
				2498570);
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				Color color = Color.fromArgb(bitmap.getPixel(x, y));
				copy.bitmap.setPixel(x, y, chromaKey.contains(color) ? transparent : color);
			}
		}
		bitmap.dispose();
		bitmap = copy.bitmap;
		copy.bitmap = null;
	}

	/**
	 * Acts only off the native platform and only on data starting with 'B','M'; empty or other
	 * input, and all native-platform input, is returned unchanged.
	 */
	public static byte[] fixBmpBytes(byte[] imageBytes) {

		if (PlatformCheck.getPlatformType() != PlatformType.NATIVE) {

			if (imageBytes.length == 0)
				return imageBytes;

			boolean isBmp = imageBytes[0] == 'B' && imageBytes[1] == 'M';

			if (!isBmp)
				return imageBytes;

			byte[] result;

			// A 32-bit value of 12 at offset 14 selects the 16-bit field at offset 24, otherwise
			// offset 28; only when that field is 16 is the image redrawn.
			long offset = 12L;
			long bitsPerPixel = ByteReader.readUInt16(imageBytes, 10) & 0xffff;
			boolean core = ByteReader.readUInt32(imageBytes, 14) == offset;
			long flipAxis = core ? 0x18 : 0x1C;

			long size = ByteReader.readUInt16(imageBytes, (int) flipAxis) & 0xffff & 0x00000000FFFFFFFFL;
			if (size != 0x10)
				return imageBytes;

			// Decodes, clones as the canvas, flips the source with rotateFlip(6) and draws it onto
			// the clone at offsets chosen by the value read at offset 10; other values draw
			// nothing and the clone keeps its pixels. The clone is re-encoded as BMP, and all
			// three objects are disposed in nested finally blocks.
			Bitmap image = (Bitmap) Bitmap.fromStream(new ByteArrayStream(imageBytes));

			try {
				Bitmap copy = (Bitmap) image.deepClone();

				try {
					Graphics graphics = ImageUtils.createRasterPainter(copy);
					try {
						image.rotateFlip(0x6);

						switch ((int) bitsPerPixel) {
						case 66: {
							graphics.drawImage(image, IntPoint.ZERO);
							break;
						}

						case 70: {
							graphics.drawImage(image, new IntPoint(image.getWidth() - 0x8, 0x1));
							graphics.drawImage(image, new IntPoint(-0x8, 0));
							break;
						}

						case 54: {
							graphics.drawImage(image, new IntPoint(-(image.getWidth() - 0x6), -0x1));
							graphics.drawImage(image, new IntPoint(0x6, 0));
							break;
						}
						}

						ByteArrayStream out = new ByteArrayStream();
						ImageWrapper.writeBmp(copy, out);
						result = out.toByteArray();
					} finally {
						if (graphics != null)
							graphics.dispose();

					}
				} finally {
					if (copy != null)
						copy.dispose();
				}

			} finally {
				if (image != null)
					image.dispose();
			}
			return result;
		} else {
			return imageBytes;
		}
	}

	/**
	 * Normalizes first, so formats pixelTypeOf does not list map to RGB instead of throwing.
	 */
	public PixelType getPixelType() {
		return ImageWrapper.pixelTypeOf(ImageWrapper.normalizePixelFormat(bitmap.getPixelFormat()));
	}

	/**
	 * The previous bitmap is disposed inside applyAttributesTo.
	 */
	public void applyAttributes(ImageAttributes imageAttributes) {
		bitmap = applyAttributesTo(bitmap, imageAttributes);
	}

	/**
	 * Palette entries are copied up to the shorter of the two lengths. The bytes are copied as one
	 * block into the locked pixel memory from its start, so they must already use the bitmap's row
	 * layout. Any exception disposes the new bitmap and is only printed, leaving the wrapper
	 * without a bitmap.
	 */
	public ImageWrapper(int width, int height, int stride, int pixelFormat, byte[] bytes,
			Color[] palette) {
		Bitmap created = new Bitmap(width, height, pixelFormat);
		try {
			if (palette != null) {
				for (int index = 0; index < created.getPalette().getEntries().length
						&& index < palette.length; index++) {
					created.getPalette().getEntries()[index] = palette[index].toArgb();
				}
			}

			BoundsRect areaRect = new BoundsRect(0, 0, width, height);
			BitmapData data = created.lockBits(areaRect, 2, pixelFormat);
			try {
				MemoryCopy.copyToMemory(bytes, 0, data.getScan0(), bytes.length);
			} finally {
				created.unlockBits(data);
			}

			setBitmap(created);
		} catch (Exception ex) {
			created.dispose();
			try {
				throw ex;
			} catch (Exception ex2) {
				ex2.printStackTrace();
			}
		}

	}

	/**
	 * Copies srcRect into a new wrapper of exactly that size with this resolution and pixel
	 * format; the caller owns the result.
	 */
	public ImageWrapper copyRegion(BoundsRect srcRect) {
		ImageWrapper result = new ImageWrapper(srcRect.getWidth(), srcRect.getHeight(),
				getHorizontalResolution(), getVerticalResolution(), bitmap.getPixelFormat());
		drawTo(srcRect, result, result.getBounds());
		return result;
	}

	/**
	 * Carries over only what is set: gamma when enabled, remaps when any exist, the matrix when
	 * not identity, the colour key when a range exists.
	 */
	private static NativeAttributes toNativeAttributes(ImageAttributes imageAttributes) {

		NativeAttributes attributes = new NativeAttributes();

		if (imageAttributes.isGammaEnabled()) {
			attributes.setGamma(imageAttributes.getGamma());
		}

		if (imageAttributes.getColorMaps().length > 0) {
			attributes.setRemapTable(ImageWrapper.toColorRemaps(imageAttributes.getColorMaps()));
		}

		if (!imageAttributes.getColorMatrix().isIdentity()) {
			attributes.setColorMatrix(ImageWrapper.toColorMatrix(imageAttributes.getColorMatrix()));
		}

		if (imageAttributes.getColorKeyRange() != null) {
			ImageWrapper.setColorKeyRange(attributes, imageAttributes.getColorKeyRange());
		}
		return attributes;
	}

	/**
	 * The pixels are locked here and not unlocked; the lock goes out with the returned Snapshot.
	 */
	public Snapshot getSnapshot() {
		BoundsRect rect = new BoundsRect(0, 0, bitmapRef().getWidth(), bitmapRef().getHeight());
		BitmapData data = getBitmap().lockBits(rect, 3,
				bitmapRef().getPixelFormat());
		return new Snapshot(bitmapRef().getBufferedImage(), data);
	}

	/**
	 * Seven formats pass through, four map to 137224 and all others to 2498570, e.g. 1052676
	 * becomes 137224, which pixelTypeOf then calls RGB.
	 */
	private static int normalizePixelFormat(int pixelFormat) {

		switch (pixelFormat) {
		case 137224:
		case 139273:
		case 196865:
		case 197634:
		case 198659:
		case 925707:
		case 2498570: {
			return pixelFormat;
		}

		case 135173:
		case 135174:
		case 1060876:
		case 1052676: {
			return 137224;
		}

		default: {
			return 2498570;
		}
		}
	}

	/**
	 * If decoding throws IllegalArgumentException and the bytes are recognized as bitmap-info
	 * data, they are rewrapped as a DIB with their length and decoded again; otherwise the
	 * exception propagates. The flag is set after setBitmap, so any conversion there still uses
	 * the bitmap's own resolution.
	 */
	public ImageWrapper(byte[] imageBytes) {
		try {
			setBitmap(new Bitmap(new ByteArrayStream(imageBytes)));
		} catch (IllegalArgumentException ex) {
			if (!ImageUtils.isBitmapInfoBytes(imageBytes)) {
				throw ex;
			}

			imageBytes = ImageUtils.readDibWithLength(
					new StreamReader(new ByteArrayStream(imageBytes)), imageBytes.length);
			setBitmap(new Bitmap(new ByteArrayStream(imageBytes)));
		}

		needsDefaultResolution = ImageUtils.readSizeOfTypedBytes(imageBytes).isValid();
	}

	/**
	 * Scales the whole image into a new wrapper of the given size and resolution.
	 */
	public ImageWrapper resized(int width, int height, float hRes, float vRes) {
		ImageWrapper result = new ImageWrapper(width, height, hRes, vRes, bitmap.getPixelFormat());
		drawTo(getBounds(), result, result.getBounds());
		return result;
	}

	public ImageData getImageData(boolean isConvertTo1Bpp,
			boolean isAllowTransparencyToColorHack) {
		return getImageData(isConvertTo1Bpp, isAllowTransparencyToColorHack, null);
	}

	public ImageWrapper(int width, int height, float hRes, float vRes) {
		this(width, height, hRes, vRes, 2498570);
	}

	private Bitmap bitmapRef() {
		return getBitmap();
	}

	/**
	 * Returns 96 while the flag is set, matching what applyDefaultResolution stamps on save.
	 */
	public float getVerticalResolution() {
		if (needsDefaultResolution) {
			return 96.0f;
		}
		return bitmap.getVerticalResolution();
	}

	private static void writePng(Bitmap image, SeekableStream stream) {
		image.save(stream, Encoders.findEncoder(ImageFormat.png()), null);
	}

	/**
	 * Like extractPixels but always builds rgb, and builds alpha when the format has alpha or, for
	 * formats without it, when a chroma key is given. Without source alpha alphaValue starts at
	 * -1, stored as 0xFF (opaque); a chroma key match sets it to 0.
	 */
	private static ImageData extractImageData(BitmapData bitmapData,
			boolean isAllowTransparencyToColorHack, ChromaKey chromaKey) {
		switch (bitmapData.getPixelFormat()) {
		case 137224:
		case 139273:
		case 925707:
		case 2498570: {
			if (bitmapData.getStride() < 0)
				throw new IllegalStateException(StringCodec.unscramble(""));

			byte[] rgb = new byte[bitmapData.getWidth() * bitmapData.getHeight() * 0x3];
			boolean useAlpha = (bitmapData.getPixelFormat() & 0x40000) != 0;
			boolean useChromaKey = (useAlpha == false) && (chromaKey != null);
			boolean processAlpha = useAlpha || useChromaKey;
			byte[] alpha = new byte[processAlpha ? bitmapData.getWidth() * bitmapData.getHeight()
					: 0];
			boolean hasAlpha = false;
			int index = 0;
			int indexAlpha = 0;

			byte[] tmp = new byte[bitmapData.getStride()];
			long address = bitmapData.getScan0().getAddress();

			boolean is32Bpp = bitmapData.getPixelFormat() == 139273 ? true
					: false;

			for (int y = 0, height = bitmapData.getHeight(); y < height; y++) {
				MemoryCopy.copyFromMemory(new MemoryAddress(address), tmp, 0, tmp.length);

				int xpos = 0;
				for (int x = 0, width = bitmapData.getWidth(); x < width; x++) {
					int b = tmp[xpos++];
					int g = tmp[xpos++];
					int r = tmp[xpos++];

					rgb[index + 0x2] = (byte) b;
					rgb[index + 0x1] = (byte) g;
					rgb[index + 0x0] = (byte) r;
					index += 3;

					int alphaValue = -1;

					if (useAlpha) {
						alphaValue = tmp[xpos++];
					} else if (is32Bpp) {
						xpos++;
					}

					if (processAlpha) {
						if (chromaKey != null)
							alphaValue = chromaKey.matches(r & 0xff, g & 0xff, b & 0xff) ? 0 : alphaValue;

						if ((alphaValue & 0xff) < 255)
							hasAlpha = true;

						alpha[indexAlpha++] = (byte) alphaValue;
					}
				}

				address = address + bitmapData.getStride();
			}

			// isRgb keeps whether any transparency was found, even after the step below drops the
			// alpha channel.
			boolean isRgb = hasAlpha;
			if (isAllowTransparencyToColorHack && hasAlpha) {

				// The coefficient equals alpha/255, since XOR with 0xFF gives 255 minus alpha: 255
				// gives 1, 0 gives 0, 128 gives 1 - 127/255 ≈ 0.502; each channel is lerped
				// against 0xFF by it.
				for (int i = 0; i < alpha.length; i++) {
					float lerpCoeff = 1 - (
					// regular alpha ^ inverted alpha
							(alpha[i] & 0xff) ^ 0xff) / 255f;

					rgb[i * 0x3] = (byte) Color.lerp(0xFF, rgb[i * 0x3] & 0xFF, lerpCoeff);
					rgb[i * 0x3 + 1] = (byte) Color.lerp(0xFF, rgb[i * 0x3 + 1] & 0xFF, lerpCoeff);
					rgb[i * 0x3 + 2] = (byte) Color.lerp(0xFF, rgb[i * 0x3 + 2] & 0xFF, lerpCoeff);
				}

				alpha = EmptyArrays.EMPTY;
				hasAlpha = false;
			}

			return new ImageData(rgb, alpha, hasAlpha, isRgb, PixelType.RGB, 0x8);

		}
		default:

			throw new IllegalStateException(MessageCodec.unscramble(""));
		}
	}

	public ImageType getImageType() {
		return imageType;
	}

	/**
	 * Only texture brushes are accepted; the native handle is disposed in finally. The flag is set
	 * when the brush data has a readable size or is bitmap-type bytes.
	 */
	public ImageWrapper(BrushData brush) {
		if (brush.getType() != BrushKind.TEXTURE) {
			throw new IllegalArgumentException(MessageCodec.unscramble(""));
		}

		BrushHandle handle = (BrushHandle) BrushUtil.toNative(brush);
		try {
			setBitmap((Bitmap) handle.getImage());
			needsDefaultResolution = ImageUtils.readSizeOfTypedBytes(brush.getData()).isValid()
					|| ImageUtils.isBitmapTypeBytes(brush.getData());
		} finally {
			if (handle != null) {
				handle.dispose();
			}
		}

		
	}

	public int getPixelArgb(int x, int y) {
		return bitmap.getPixel(x, y);
	}

	/**
	 * A second call finds the field null and does nothing.
	 */
	public void release() {
		if (bitmap != null) {
			bitmap.dispose();
			bitmap = null;
		}
	}

	public float getHorizontalResolution() {
		if (needsDefaultResolution) {
			return 96.0f;
		}
		return bitmap.getHorizontalResolution();
	}

	/**
	 * For example 2498570 (0x26200A) has bit 0x40000 set, 137224 (0x21808) does not.
	 */
	private static boolean hasAlpha(int pixelFormat) {
		if ((pixelFormat & 0x40000) != 0)
			return true;
		return false;
	}

	/**
	 * One remap per map, old and new colours as ARGB.
	 */
	private static ColorRemap[] toColorRemaps(ColorMap[] colorMaps) {
		ColorRemap[] remaps = new ColorRemap[colorMaps.length];
		for (int i = 0; i < colorMaps.length; i++) {
			ColorRemap remap = new ColorRemap();
			remap.setOldColor(colorMaps[i].getOldColor().toArgb());
			remap.setNewColor(colorMaps[i].getNewColor().toArgb());
			remaps[i] = remap;
		}

		return remaps;
	}

	/**
	 * RGB types use the alpha bit of the normalized format, indexed types the palette alphas;
	 * BILEVEL and others report false.
	 */
	public boolean hasTransparency() {
		switch (getPixelType()) {
		case RGB:
			return hasAlpha(normalizePixelFormat(getBitmap().getPixelFormat()));

		case BILEVEL:
			return false;

		case INDEXED:
			return hasPaletteTransparency(getBitmap().getPalette());

		default:
			return false;
		}
	}

	/**
	 * Redraws the whole image into format 137224 at the same size and resolution, disposes the old
	 * bitmap and takes over the new one, clearing it from the temporary wrapper.
	 */
	private void convertToRgb() {
		ImageWrapper converted = new ImageWrapper(getWidth(), getHeight(), getHorizontalResolution(),
				getVerticalResolution(), 137224);

		BoundsRect rect = getBounds();
		drawTo(rect, converted, rect);
		bitmap.dispose();
		bitmap = converted.bitmap;

		converted.bitmap = null;
	}

	/**
	 * Returns a new bitmap of the same size and resolution and disposes original, so callers must
	 * use only the return value. Colour maps reach the draw both as the remap table inside
	 * attributes and as a RemapComposite on the underlying Graphics2D.
	 */
	private static Bitmap applyAttributesTo(Bitmap original, ImageAttributes imageAttributes) {
		NativeAttributes attributes = ImageWrapper.toNativeAttributes(imageAttributes);
		Bitmap result = new Bitmap(original.getWidth(), original.getHeight());
		result.setResolution(original.getHorizontalResolution(), original.getVerticalResolution());

		ColorRemap[] remaps = null;
		if (imageAttributes.getColorMaps().length > 0) {
			remaps = new ColorRemap[imageAttributes.getColorMaps().length];
			for (int i = 0; i < remaps.length; i++) {
				ColorRemap remap = new ColorRemap();
				remap.setOldColor(imageAttributes.getColorMaps()[i].getOldColor().toArgb());
				remap.setNewColor(imageAttributes.getColorMaps()[i].getNewColor().toArgb());
				remaps[i] = remap;
			}
		}

		Graphics graphics = ImageUtils.createRasterPainter(result);
		try {
			if (remaps != null) {
				graphics.getGraphics2D().setComposite(new RemapComposite(remaps));
			}

			graphics.drawImage(
					original,
					new BoundsRect(0, 0, original.getWidth(), original.getHeight()),
					0,
					0,
					original.getWidth(),
					original.getHeight(),
					2,
					attributes);
		} finally {
			if (graphics != null) {
				graphics.dispose();
			}

		}
		original.dispose();

		return result;

	}

	/**
	 * True when flag bit 0x20 or 0x100 is set or the format equals CUSTOM_PIXEL_FORMAT; setBitmap
	 * then converts to 137224.
	 */
	public boolean needsFormatConversion() {
		int flags;
		if (((flags = bitmap.getFlags()) & 0x20) == 0x20
				|| (flags & 0x100) == 0x100) {
			return true;
		} else if (bitmap.getPixelFormat() == CUSTOM_PIXEL_FORMAT) {
			return true;
		}

		return false;

	}

	private static Color[] toColorArray(ColorPalette palette) {
		int[] entries;

		Color[] colors = new Color[(entries = palette.getEntries()).length];

		for (int i = 0; i < entries.length; i++) {
			colors[i] = Color.fromArgb(entries[i]);
		}

		return colors;
	}

	/**
	 * Returns this when already 2498570; otherwise a new converted wrapper that the caller must
	 * dispose, as getImageData() does.
	 */
	private ImageWrapper ensure32bpp() {
		if (bitmap.getPixelFormat() == 2498570) {
			return this;
		}

		ImageWrapper converted = new ImageWrapper(getWidth(), getHeight(),
				getHorizontalResolution(), getVerticalResolution(), 2498570);

		BoundsRect rect = getBounds();
		drawTo(rect, converted, rect);
		return converted;
	}

	/**
	 * PNG, JPEG at quality 80, BMP and TIFF with default compression are handled; any other type
	 * throws.
	 */
	public void save(SeekableStream stream, ImageType imageType) {
		switch (imageType) {
		case PNG:
			savePng(stream);
			break;
		case JPEG:
			saveJpeg(stream, 80);
			break;
		case BMP:
			saveBmp(stream);
			break;
		case TIFF:
			saveCompressed(stream, Compression.DEFAULT);
			break;
		default:
			throw new IllegalStateException(StringCodec.unscramble(""));
		}
	}

	/**
	 * Copies packed palette indices row by row, dropping source row padding: the packed stride is
	 * ceil(width*bits/8), e.g. width 10 gives 5 bytes at 4 bits and 2 bytes at 1 bit. Alpha comes
	 * from the palette only when a chroma key is given or the palette has a non-opaque entry.
	 */
	private static ImageData extractIndexed(BitmapData bitmapData, ColorPalette palette,
			ChromaKey chromaKey) {
		int bitsPerComponent;

		switch (bitmapData.getPixelFormat()) {
		case 196865: {
			bitsPerComponent = 1;
			break;
		}

		case 197634: {
			bitsPerComponent = 4;
			break;
		}

		case 198659: {
			bitsPerComponent = 8;
			break;
		}

		default:
			throw new IllegalStateException(MessageCodec.unscramble(""));
		}

		if (bitmapData.getStride() < 0) {
			throw new IllegalStateException(StringCodec.unscramble(""));
		}

		int stride = (int) Math.ceil((float) bitmapData.getWidth() * bitsPerComponent / 8f);
		byte[] rgb = new byte[stride * bitmapData.getHeight()];
		boolean processAlpha = chromaKey != null || hasPaletteTransparency(palette);
		byte[] alpha = new byte[processAlpha ? bitmapData.getWidth() * bitmapData.getHeight() : 0];
		int indexAlpha = 0;
		boolean hasAlpha = false;

		int index = 0;
		long address = bitmapData.getScan0().getAddress();

		for (int y = 0, height = bitmapData.getHeight(); y < height; y++) {
			MemoryCopy.copyFromMemory(new MemoryAddress(address), rgb, index, stride);

			if (processAlpha) {
				for (int x = 0, width = bitmapData.getWidth(); x < width; x++) {
					Color c = readPaletteColor(rgb, bitsPerComponent, palette, index, x);
					// The byte cast turns alpha 255 into -1; the check below masks with 0xFF so it
					// still compares as 255.
					int alphaValue = (byte) ((byte) c.getAlpha() & 0xff);

					if (chromaKey != null) {
						alphaValue = chromaKey.contains(c) ? 0 : alphaValue;
					}

					alpha[indexAlpha++] = (byte) alphaValue;

					if ((alphaValue & 0xff) < 255)
						hasAlpha = true;
				}

			}

			index = index + stride;
			address = address + bitmapData.getStride();
		}

		return new ImageData(rgb, alpha, hasAlpha, PixelType.INDEXED, bitsPerComponent,
				toColorArray(palette));
	}

	/**
	 * isConvertTo1Bpp skips locking and returns a 1-bit bilevel rendering. Otherwise the bitmap is
	 * locked in its normalized format, the data is copied out by extractIndexed or
	 * extractImageData, and the lock is released in finally, so the returned arrays do not refer
	 * to locked memory.
	 */
	public ImageData getImageData(boolean isConvertTo1Bpp,
			boolean isAllowTransparencyToColorHack, ChromaKey chromaKey) {
		if (isConvertTo1Bpp) {
			BilevelConverter converter = new BilevelConverter();
			byte[] bits = converter.convert(bitmap);
			return new ImageData(bits, null, false, PixelType.BILEVEL, 1);
		}

		BitmapData data = null;
		try {
			BitmapData rgbData;
			int format = normalizePixelFormat(bitmap.getPixelFormat());
			data = bitmap.lockBits(new BoundsRect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
					1, format);
			switch (pixelTypeOf(format)) {
			case INDEXED: {
				return extractIndexed(data, bitmap.getPalette(), chromaKey);
			}

			case RGB: {
				rgbData = data;
				return extractImageData(rgbData, isAllowTransparencyToColorHack, chromaKey);
			}

			case BILEVEL: {
				throw new IllegalStateException(MessageCodec.unscramble(""));
			}

			default:
				throw new IllegalStateException(StringCodec.unscramble(""));

			}
		} finally {
			if (data != null)
				bitmap.unlockBits(data);
		}
	}

	/**
	 * Lower columns sit in lower bits: at 4 bits, column 2 gives byteIndex 1, shift 0 (low
	 * nibble); column 3 gives byteIndex floor(12/8) = 1, shift 12 % 8 = 4, mask 0xF, so the high
	 * nibble.
	 */
	private static Color readPaletteColor(byte[] imageData, int bitsPerComponent,
			ColorPalette palette, int rowStartIndex, int column) {
		int byteIndex = (int) Math.floor((float) column * bitsPerComponent / 8f);
		int rowByte = imageData[rowStartIndex + byteIndex];

		int shift = column * bitsPerComponent % 8;
		int mask = (1 << bitsPerComponent) - 1;
		int fmask = (rowByte & 0xff) & (mask << shift);
		int index = fmask >> shift;

		return Color.fromArgb(palette.getEntries()[index]);
	}

	/**
	 * Returns original untouched when both values are neutral; otherwise a new bitmap, with
	 * original disposed by applyAttributesTo.
	 */
	private static Bitmap applyContrastBrightness(Bitmap original, float contrast, float brightness) {
		if (MessagesSize.isNeutralBrightness(brightness)
				&& MessagesSize.isNeutralContrast(contrast)) {
			return original;
		}

		ImageAttributes attributes = new ImageAttributes();
		attributes.setColorMatrix(ColorMatrices.contrastBrightness(contrast, brightness));
		return ImageWrapper.applyAttributesTo(original, attributes);
	}

	private static void setColorKeyRange(NativeAttributes nativeImageAttributes,
			ChromaKey chromaKeyRegion) {
		// The range's low and high colours become the native colour key bounds as ARGB.
		nativeImageAttributes.setColorKey(chromaKeyRegion.getLowColor().toArgb(),
				chromaKeyRegion.getHighColor().toArgb());
	}

	public static Bitmap fromStream(InputStream java_stream) {
		return (Bitmap) Bitmap.fromStream(java_stream);
	}

	/**
	 * A new rectangle at the origin on every call, sized to the current bitmap.
	 */
	public BoundsRect getBounds() {
		return new BoundsRect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	}
}
