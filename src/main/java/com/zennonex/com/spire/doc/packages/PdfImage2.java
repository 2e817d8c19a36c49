/*
 * Reads, rewrites and renders a PDF image XObject or inline image whose dictionary is held by this
 * object, treating the same dictionary as the image stream when it casts it to PdfStream. Reading
 * starts in loadImageStream, which fills single-element output arrays with the effective color
 * space, decode ranges and bits per component; getPixelRows then unpacks raw samples from a row
 * range, and getDecodedRows also maps each sample through its decode pair. toBitmap decodes every
 * row, converts each pixel to RGB, applies a color-key mask and matte, and writes 32-bit pixels
 * into a locked bitmap. setComponentData and setFloatComponents go the other way: they
 * Flate-encode 8-bit samples back into the stream and update the dictionary entries. Once
 * dispose(true), close or release has run, the dictionary is gone and no other method may be
 * called.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Queue;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

public class PdfImage2{
    /**
     * Image dictionary; it is also cast to PdfStream whenever the encoded sample data is read or
     * replaced, so it must be a stream object for those paths.
     */
    private PdfDictionary dictionary;
    /**
     * Chooses how setFloatComponents rebuilds the dictionary: inline images have it cleared and
     * rewritten, other images only get their entries overwritten.
     */
    private boolean inlineImage = false;

    /**
     * Results come back through the one-element arrays colorSpace, decode and bitsPerComponent,
     * which callers read after the call. The color space from this dictionary wins over the one
     * reported by PdfImage, bits per component must be 1, 2, 4, 8 or 16, and decode falls back to
     * the color space default when the dictionary has none.
     */
    private byte[] loadImageStream(PdfObject[] colorSpace, float[][] decode, int[] bitsPerComponent) throws Exception {
        PdfImage image = new PdfImage(Casts.cast(this.dictionary, PdfStream.class));
        byte[] imageData = image.getDecodedData();
        colorSpace[0] = null != this.getColorSpace() ? this.getColorSpace() : image.getColorSpace();
        bitsPerComponent[0] = this.getBitsPerComponent();
        // A missing BitsPerComponent entry on a non-mask image yields 0 from getBitsPerComponent,
        // so it is rejected here along with any other width.
        if (1 != bitsPerComponent[0] && 2 != bitsPerComponent[0] && 4 != bitsPerComponent[0]
                && 8 != bitsPerComponent[0] && 16 != bitsPerComponent[0]) {
            throw new IllegalArgumentException(Strings.get(""));
        } else {
            decode[0] = null == this.getDecode() ? getDefaultDecode(colorSpace[0], bitsPerComponent[0])
                    : this.getDecode();
            // When both sources name a color space and they resolve to different model classes,
            // the decoded data is taken to be in the image's own space, so that space replaces the
            // dictionary one. For example, a Gray dictionary with decode [0,1] over RGB data gives
            // decode [0,1,0,1,0,1].
            if (null != this.getColorSpace() && null != image.getColorSpace()) {
                ColorSpaceModel colorSpaceModel = null;
                colorSpaceModel = ColorSpaceModel.create(this.getColorSpace());
                ColorSpaceModel rgbColorspace = null;
                rgbColorspace = ColorSpaceModel.create(image.getColorSpace());
                if (colorSpaceModel.getClass() != rgbColorspace.getClass()) {
                    colorSpace[0] = image.getColorSpace();
                    if (rgbColorspace.getComponentCount() * 2 != decode[0].length) {
                        float[] newDecode = decode[0];
                        decode[0] = new float[2 * rgbColorspace.getComponentCount()];

                        // repeat the first decode pair for every component
                        for (int index = 0; index < decode[0].length; index += 2) {
                            decode[0][index] = newDecode[0];
                            decode[0][index + 1] = newDecode[1];
                        }
                    }
                }
            }

            return imageData;
        }
    }

    /**
     * An image mask starts from [0,1], and a Decode entry, when present, overrides it; otherwise
     * null is returned and loadImageStream supplies a default.
     */
    private float[] getDecode() {
        float[] sourceColorArray = null;
        if (this.isImageMask()) {
            sourceColorArray = new float[]{0.0F, 1.0F};
        }

        if (null != this.dictionary && this.dictionary.containsKey("Decode")) {
            PdfArray decode = Casts.cast(ObjectResolver.resolve(this.dictionary.get("Decode")), PdfArray.class);
            sourceColorArray = decode.toFloatArray();
        }

        return sourceColorArray;
    }

    /**
     * Image masks default to DeviceGray, but an explicit ColorSpace entry still takes precedence;
     * null means neither applies.
     */
    public PdfObject getColorSpace() {
        PdfObject colorSpace = null;
        if (this.isImageMask()) {
            colorSpace = new PdfName("DeviceGray");
        }

        if (this.dictionary.containsKey("ColorSpace")) {
            colorSpace = ObjectResolver.resolve(this.dictionary.get("ColorSpace"));
        }

        return colorSpace;
    }

    /**
     * Only 8-bit data is accepted, one int per component. Each value keeps just its low 8 bits, so
     * 300 is stored as 44. The samples are Flate-encoded into the stream and Width, Height,
     * ColorSpace and BitsPerComponent are overwritten; Decode is removed so the new raw values are
     * read with the default ranges.
     */
    public void setComponentData(int[] components, int width, int height, PdfObject colorSpace, int bitsPerComponent) {
        if (8 != bitsPerComponent) {
            throw new UnsupportedOperationException(FontDescriptor.get(""));
        } else {
            byte[] data = new byte[components.length];

            for (int i = 0; i < data.length; ++i) {
                data[i] = (byte) (components[i] & '\uffff');
            }

            PdfStream stream = Casts.cast(this.dictionary, PdfStream.class);
            StreamEncoder encoder = new StreamEncoder(stream);
            data = encoder.encode(data, "FlateDecode", null);
            stream.setData(data, new String[]{"FlateDecode"}, new PdfDictionary[]{null});
            this.dictionary.setProperty("Width", new PdfNumber(width));
            this.dictionary.setProperty("Height", new PdfNumber(height));
            this.dictionary.setProperty("ColorSpace", colorSpace);
            this.dictionary.setProperty("BitsPerComponent", new PdfNumber(bitsPerComponent));
            if (this.dictionary.containsKey("Decode")) {
                this.dictionary.remove("Decode");
            }

        }
    }

    public boolean getInlineImage() {
        return this.inlineImage;
    }

    public PdfImage2(PdfDictionary imageDictionary, boolean isInlineImage) {
        this.dictionary = imageDictionary;
        this.inlineImage = isInlineImage;
    }

    /**
     * Returns undecoded integer samples for rows rowStartIndex through rowEndIndex inclusive, in
     * row order with components interleaved; the decode array is filled but not applied.
     * getRowStride runs first so that every byte index used below lies inside imageData.
     */
    public int[] getPixelRows(int rowStartIndex, int rowEndIndex, PdfObject[] colorSpace, float[][] decode, int[] bitsPerComponent) throws Exception {
        int imageWidth = this.getWidth();
        byte[] imageData = this.loadImageStream(colorSpace, decode, bitsPerComponent);
        int componentsCount = ColorSpaceModel.create(colorSpace[0]).getComponentCount();
        int rowStride = getRowStride(imageWidth, componentsCount, bitsPerComponent[0], rowStartIndex, rowEndIndex, imageData.length);
        Integer[] tempSampleArr;
        if (1 != bitsPerComponent[0] && 2 != bitsPerComponent[0] && 4 != bitsPerComponent[0]) {
            Queue<Integer> samples;
            if (8 == bitsPerComponent[0]) {
                samples = new Queue();
                // Rows are byte-aligned, so row r starts at rowStride * r and the last byte read
                // is the final byte of rowEndIndex.
                int rgbStartIndex = rowStride * rowStartIndex;
                int rgbIndexEnd = rowStride * (rowEndIndex + 1) - 1;

                int index;
                for (index = rgbStartIndex; index <= rgbIndexEnd; ++index) {
                    int val = imageData[index] & 255;
                    samples.enqueue(val);
                }

                tempSampleArr = (Integer[]) samples.toArray(new Integer[samples.size()]);
            } else if (16 == bitsPerComponent[0]) {
                samples = new Queue();
                int rgbStartIndex = rowStride * rowStartIndex;
                int rgbIndexEnd = rowStride * (rowEndIndex + 1) - 1;

                int i;
                // 16-bit samples are big-endian byte pairs, so bytes 0x01, 0x02 give 258; the loop
                // body advances i once more so each pair is consumed together.
                for (i = rgbStartIndex; i <= rgbIndexEnd; ++i) {
                    int high = imageData[i] & 255;
                    int low = imageData[i + 1] & 255;
                    samples.enqueue((high * 256 + low) & '\uffff');
                    ++i;
                }

                tempSampleArr = (Integer[]) samples.toArray(new Integer[samples.size()]);
            } else {
                tempSampleArr = new Integer[0];
            }
        } else {
            // For 1, 2 and 4 bits several samples share a byte. A row of width 10 in gray at 1 bit
            // has stride (10 + 7) / 8 = 2 bytes; the first byte yields 8 samples, the second
            // yields 2 and then the break skips the 6 padding bits.
            Queue<Integer> samples = new Queue();
            int rgbStartIndex = rowStride * rowStartIndex;
            int rgbIndexEnd = rowStride * (rowEndIndex + 1) - 1;

            int r;
            for (r = rgbStartIndex; r <= rgbIndexEnd; ++r) {
                int byteValue = imageData[r] & 255;
                int itemsInArray = this.getWidth() * componentsCount;
                int indexReduction = 8 / bitsPerComponent[0];

                // samples are packed most significant bits first; stop at the end of a row
                for (int bitIndex = indexReduction - 1; bitIndex >= 0; --bitIndex) {
                    int val = 0;
                    if (bitsPerComponent[0] == 1) {
                        val = (byte) (byteValue >> bitIndex * bitsPerComponent[0] & 1);
                    }

                    if (bitsPerComponent[0] == 2) {
                        val = (byte) (byteValue >> bitIndex * bitsPerComponent[0] & 3);
                    }

                    if (bitsPerComponent[0] == 4) {
                        val = (byte) (byteValue >> bitIndex * bitsPerComponent[0] & 15);
                    }

                    samples.enqueue(val);
                    // itemsInArray is the sample count of one full row, so a multiple of it marks
                    // a row boundary and the remaining bits of the current byte are padding.
                    if (samples.size() % itemsInArray == 0) {
                        break;
                    }
                }
            }

            tempSampleArr = (Integer[]) samples.toArray(new Integer[samples.size()]);
        }

        int[] samples = new int[tempSampleArr.length];

        for (int i = 0; i < samples.length; ++i) {
            samples[i] = tempSampleArr[i];
        }

        return samples;
    }

    /**
     * Bytes per row are width × components × bits rounded up to whole bytes, computed in long so
     * large products cannot overflow; for example width 10, 3 components, 8 bits gives (240 + 7) /
     * 8 = 30. The requested rows must fit in the data, so rows 0 to 9 at stride 30 need at least
     * 300 bytes, and negative dimensions or a stride beyond int range are rejected too.
     */
    private static int getRowStride(int imageWidth, int componentCount, int bitsPerComponent, int rowStartIndex, int rowEndIndex, int dataLength) {
        long rowStride = ((long) imageWidth * componentCount * bitsPerComponent + 7L) / 8L;
        if (imageWidth < 0 || componentCount < 0 || bitsPerComponent < 0 || rowStartIndex < 0
                || rowStride > Integer.MAX_VALUE
                || rowStride * (long) Math.max(rowStartIndex, rowEndIndex + 1) > dataLength) {
            throw new IndexOutOfBoundsException("Image rows exceed the image data");
        }
        return (int) rowStride;
    }

    private boolean disposed = false;

    /**
     * The disposed flag makes repeated calls no-ops. With disposing true the dictionary is cleared
     * and dropped, after which methods that dereference it would throw a NullPointerException.
     */
    public void dispose(boolean disposing) {
        if (!this.disposed) {
            if (disposing) {
                this.dictionary.clear();
                this.dictionary = null;
            }

            this.disposed = true;
        }

    }


    /**
     * Clamps sourceValue to the source range and maps it linearly onto the target range; for 0 to
     * 255 onto 0 to 1, a value of 51 gives 51 × 1 / 255 = 0.2. It also runs in reverse in
     * setFloatComponents, with the decode range as the source.
     */
    private static float interpolate(float sourceValue, float sourceColorLowRange, float sourceColorUpperRange, float targetColorLowRange, float targetColorUpperRange) {
        if (sourceValue <= sourceColorLowRange) {
            return targetColorLowRange;
        } else if (sourceValue >= sourceColorUpperRange) {
            return targetColorUpperRange;
        } else {
            float fraction = sourceValue - sourceColorLowRange;
            fraction *= targetColorUpperRange - targetColorLowRange;
            fraction /= sourceColorUpperRange - sourceColorLowRange;
            return targetColorLowRange + fraction;
        }
    }


    /**
     * Undoes pre-blending with a matte color per channel as c = m + (255 / alpha) × (c' − m),
     * clamped to 0..255 and truncated. With alpha 128, matte 0 and red 64 the red becomes about
     * 127.5, stored as 127. Fully transparent colors and a null matte pass through unchanged.
     */
    private ArgbColor applyMatte(ArgbColor color, int[] matte) {
        ArgbColor colorWithMatte = color;
        int alpha;
        if (null != matte && 0 != (alpha = color.getAlpha())) {
            int pm = matte[0];
            int pm1 = matte[1];
            int pm2 = matte[2];
            float nonMattedAlphaMultiplier = 255.0F / (float) (alpha & 255);
            float flr = pm + nonMattedAlphaMultiplier * (float) ((color.getRed() & 255) - pm);
            float flg = pm1 + nonMattedAlphaMultiplier * (float) ((color.getGreen() & 255) - pm1);
            float flb = pm2 + nonMattedAlphaMultiplier * (float) ((color.getBlue() & 255) - pm2);
            float outr = flr <= 0.0F ? 0.0F : (flr >= 255.0F ? 255.0F : flr);
            float outg = flg <= 0.0F ? 0.0F : (flg >= 255.0F ? 255.0F : flg);
            float outb = flb <= 0.0F ? 0.0F : (flb >= 255.0F ? 255.0F : flb);
            colorWithMatte = ArgbColor.of(alpha, (int) outr, (int) outg, (int) outb);
        }

        return colorWithMatte;
    }

    public int getWidth() {
        return Casts.cast(ObjectResolver.resolve(this.dictionary.get("Width")), PdfNumber.class).intValue();
    }

    public PdfDictionary getSMask() {
        PdfDictionary sMask = null;
        if (null != this.dictionary && this.dictionary.containsKey("SMask")) {
            sMask = Casts.cast(ObjectResolver.resolve(this.dictionary.get("SMask")), PdfDictionary.class);
        }

        return sMask;
    }

    /**
     * Returns 1 for image masks and 0 when nothing is specified, with an explicit BitsPerComponent
     * entry overriding both.
     */
    public int getBitsPerComponent() {
        int bitsPerComponent = 0;
        if (this.isImageMask()) {
            bitsPerComponent = 1;
        }

        if (this.dictionary.containsKey("BitsPerComponent")) {
            bitsPerComponent = Casts.cast(this.dictionary.get("BitsPerComponent"), PdfNumber.class).intValue();
        }

        return bitsPerComponent;
    }

    /**
     * Matte values are read as integers and compared against 0..255 channel bytes in applyMatte,
     * which expects at least three of them.
     */
    private int[] getMatte() {
        int[] matte = null;
        if (null != this.dictionary && this.dictionary.containsKey("Matte")) {
            PdfArray matteArray = Casts.cast(ObjectResolver.resolve(this.dictionary.get("Matte")), PdfArray.class);
            matte = matteArray.toIntArray();
        }

        return matte;
    }

    /**
     * Like getPixelRows, but every sample is mapped from 0..2^bits−1 onto the decode pair of its
     * component, giving floats ready for color conversion. The component of a sample is its output
     * index modulo componentCount, since pixels are stored with components interleaved.
     */
    public float[] getDecodedRows(int rowStartIndex, int rowEndIndex, PdfObject[] colorSpace, int[] bitsPerComponent) throws Exception {
        float[][] decodeHolder = new float[1][];
        byte[] imageData = this.loadImageStream(colorSpace, decodeHolder, bitsPerComponent);
        float[] decode = decodeHolder[0];
        ColorSpaceModel sourceColorSpace = ColorSpaceModel.create(colorSpace[0]);
        int componentCount = sourceColorSpace.getComponentCount();
        float[] tempDecodeLow = new float[componentCount];
        float[] tempDecodeUp = new float[componentCount];

        // The flat decode array holds low/high pairs, so pair i / 2 belongs to component i / 2; it
        // needs at least 2 × componentCount entries, which the widening step in loadImageStream
        // helps guarantee.
        for (int i = 0; i < decode.length; i += 2) {
            tempDecodeLow[i / 2] = decode[i];
            tempDecodeUp[i / 2] = decode[i + 1];
        }

        float sourceColorLowRange = 0.0F;
        float sourceColorUpperRange = (float) (Math.pow(2.0D, (double) bitsPerComponent[0]) - 1.0D);
        int imageWidth = this.getWidth();
        int rowStride = getRowStride(imageWidth, componentCount, bitsPerComponent[0], rowStartIndex, rowEndIndex, imageData.length);
        float[] arr;
        int rgbIndexStart;
        int rgbIndexEnd;
        float[] tmpRgbArr;
        int tmpidx;
        if (1 != bitsPerComponent[0] && 2 != bitsPerComponent[0] && 4 != bitsPerComponent[0]) {
            if (8 == bitsPerComponent[0]) {
                rgbIndexStart = rowStride * rowStartIndex;
                rgbIndexEnd = rowStride * (rowEndIndex + 1) - 1;
                tmpRgbArr = new float[rgbIndexEnd - rgbIndexStart + 1];
                tmpidx = 0;

                for (int i = rgbIndexStart; i <= rgbIndexEnd; ++i) {
                    int val = imageData[i] & 255;
                    float value = interpolate((float) val, sourceColorLowRange, sourceColorUpperRange, tempDecodeLow[tmpidx % componentCount], tempDecodeUp[tmpidx % componentCount]);
                    tmpRgbArr[tmpidx++] = value;
                }

                return tmpRgbArr;
            } else if (16 == bitsPerComponent[0]) {
                rgbIndexStart = rowStride * rowStartIndex;
                rgbIndexEnd = rowStride * (rowEndIndex + 1) - 1;
                // Two bytes make one sample, so the output is half the byte count.
                tmpRgbArr = new float[(rgbIndexEnd - rgbIndexStart + 1) / 2];
                tmpidx = 0;

                int i;
                for (i = rgbIndexStart; i <= rgbIndexEnd; ++i) {
                    int high = imageData[i] & 255;
                    int low = imageData[i + 1] & 255;
                    int tmpV = (high * 256 + low) & '\uffff';
                    float value = interpolate((float) tmpV, sourceColorLowRange, sourceColorUpperRange, tempDecodeLow[tmpidx % componentCount], tempDecodeUp[tmpidx % componentCount]);
                    tmpRgbArr[tmpidx++] = value;
                    ++i;
                }

                return tmpRgbArr;
            } else {
                return new float[0];
            }
        } else {
            // Sized for every bit in the range, but the row-end break leaves padding slots
            // unfilled, so trailing entries of arr stay 0 when rows do not fill their last byte.
            int samplesPerByte = 8 / bitsPerComponent[0];
            rgbIndexStart = rowStartIndex * rowStride;
            rgbIndexEnd = (rowEndIndex + 1) * rowStride - 1;
            arr = new float[(rgbIndexEnd - rgbIndexStart + 1) * samplesPerByte];
            tmpidx = 0;

            for (int k = rgbIndexStart; k <= rgbIndexEnd; ++k) {
                int byteValue = imageData[k] & 255;

                float tmp1;
                // samples are packed most significant bits first; stop at the end of a row
                for (int shift = samplesPerByte - 1; shift >= 0; --shift) {
                    byte maskedVal = 0;
                    if (bitsPerComponent[0] == 1) {
                        maskedVal = (byte) ((byteValue & 255) >> shift & 1);
                    }

                    if (bitsPerComponent[0] == 2) {
                        maskedVal = (byte) ((byteValue & 255) >> 2 * shift & 3);
                    }

                    if (bitsPerComponent[0] == 4) {
                        maskedVal = (byte) ((byteValue & 255) >> 4 * shift & 15);
                    }

                    tmp1 = interpolate((float) maskedVal, sourceColorLowRange, sourceColorUpperRange, tempDecodeLow[tmpidx % componentCount], tempDecodeUp[tmpidx % componentCount]);
                    arr[tmpidx++] = tmp1;
                    // The same row-end check as in getPixelRows, here on the number of decoded
                    // values written so far.
                    if (tmpidx % (this.getWidth() * componentCount) == 0) {
                        break;
                    }
                }
            }

            return arr;
        }
    }


    public PdfObject getMask() {
        PdfObject masK = null;
        if (null != this.dictionary && this.dictionary.containsKey("Mask")) {
            masK = ObjectResolver.resolve(this.dictionary.get("Mask"));
        }

        return masK;
    }

    /**
     * A boolean ImageMask entry sets the flag, and a second boolean entry, when present, overrides
     * it; entries of other types are ignored.
     */
    public boolean isImageMask() {
        boolean isImageMask = false;
        if (this.dictionary.containsKey("ImageMask") && this.dictionary.get("ImageMask") instanceof PdfBoolean) {
            isImageMask = Casts.cast(this.dictionary.get("ImageMask"), PdfBoolean.class).booleanValue();
        }

        if (this.dictionary.containsKey(Strings.get("")) && this.dictionary.get(FontDescriptor.get("")) instanceof PdfBoolean) {
            isImageMask = Casts.cast(this.dictionary.get(Strings.get("")), PdfBoolean.class).booleanValue();
        }

        return isImageMask;
    }

    /**
     * Default decode arrays depend on the color space model: 0..1 per component for device,
     * calibrated, Separation and DeviceN spaces. Lab uses 0..100 for L, with the a and b ranges
     * taken from the space and left at 0 when it has none. ICC spaces use their own range, Indexed
     * keeps index values unchanged (0..255 at 8 bits), and Pattern or unknown spaces throw.
     */
    private static float[] getDefaultDecode(PdfObject colorSpace, int bitsPerComponent) throws Exception {
        ColorSpaceModel sourceColorSpace = ColorSpaceModel.create(colorSpace);
        float[] decode;
        float[] range;
        if (sourceColorSpace instanceof GrayColorSpace) {
            decode = new float[]{0.0F, 1.0F};
            return decode;
        } else if (sourceColorSpace instanceof RgbColorSpace) {
            decode = new float[]{0.0F, 1.0F, 0.0F, 1.0F, 0.0F, 1.0F};
            return decode;
        } else if (sourceColorSpace instanceof CmykColorSpace) {
            decode = new float[]{0.0F, 1.0F, 0.0F, 1.0F, 0.0F, 1.0F, 0.0F, 1.0F};
            return decode;
        } else if (sourceColorSpace instanceof SeparationColorSpace) {
            decode = new float[]{0.0F, 1.0F};
            return decode;
        } else if (sourceColorSpace instanceof CalRgbColorSpace) {
            decode = new float[]{0.0F, 1.0F, 0.0F, 1.0F, 0.0F, 1.0F};
            return decode;
        } else if (sourceColorSpace instanceof LabColorSpace) {
            decode = new float[6];
            decode[0] = 0.0F;
            decode[1] = 100.0F;
            range = Casts.cast(sourceColorSpace, LabColorSpace.class).getRange();
            if (null != range) {
                decode[2] = range[0];
                decode[3] = range[1];
                decode[4] = range[2];
                decode[5] = range[3];
            }

            return decode;
        } else if (sourceColorSpace instanceof IccBasedColorSpace) {
            decode = Casts.cast(sourceColorSpace, IccBasedColorSpace.class).getRange();
            return decode;
        } else if (sourceColorSpace instanceof IndexedColorSpace) {
            decode = new float[]{0.0F, (float) (Math.pow(2.0D, (double) bitsPerComponent) - 1.0D)};
            return decode;
        } else if (sourceColorSpace instanceof PatternColorSpace) {
            throw new UnsupportedOperationException(FontDescriptor.get(""));
        } else if (sourceColorSpace instanceof CalGrayColorSpace) {
            decode = new float[]{0.0F, 1.0F};

            return decode;
        } else if (sourceColorSpace instanceof DeviceNColorSpace) {
            int nCom = Casts.cast(sourceColorSpace, DeviceNColorSpace.class).getComponentCount();
            decode = new float[2 * nCom];

            for (int i = 0; i < nCom; ++i) {
                decode[2 * i] = 0.0F;
                decode[2 * i + 1] = 1.0F;
            }

            return decode;
        } else {
            throw new UnsupportedOperationException(Strings.get(""));
        }
    }

    public void close() {
        this.dispose(true);
    }

    /**
     * Handles a color-key Mask, an array of min/max pairs, one per component. The pixel counts as
     * masked only while every component lies inside its pair, so the first component outside its
     * range ends the check with false; a missing Mask or one given as a stream never masks.
     */
    private boolean isMasked(float[] colorComponents) {

        boolean isMasked = false;
        if (this.getMask() instanceof PdfArray) {
            int[] maskRange = Casts.cast(this.getMask(), PdfArray.class).toIntArray();
            isMasked = true;

            for (int i = 0; i < colorComponents.length; ++i) {
                isMasked = colorComponents[i] >= (float) maskRange[2 * i] && colorComponents[i] <= (float) maskRange[2 * i + 1] && isMasked;
                if (!isMasked) {
                    break;
                }
            }
        }

        return isMasked;
    }

    /**
     * Reverses decoding for 8-bit output: each float component is mapped from its default decode
     * range back to 0..255 and truncated, so 0.5 in RGB becomes 127.5 and is stored as 127.
     * components must hold whole pixels, because the loop indexes j + k for every component of
     * each pixel it starts.
     */
    public void setFloatComponents(float[] components, int width, int height, PdfObject colorSpace, int bitsPerComponent) throws Exception {
        if (8 != bitsPerComponent) {
            throw new UnsupportedOperationException(FontDescriptor.get(""));
        } else {
            ColorSpaceModel sourceColorSpace = ColorSpaceModel.create(colorSpace);
            int componentCount = sourceColorSpace.getComponentCount();
            float[] tempDecodeLow = new float[componentCount];
            float[] tempDecodeUp = new float[componentCount];
            float[] decode = getDefaultDecode(colorSpace, bitsPerComponent);

            int i;
            // The loop body advances i a second time so each iteration consumes one low/high pair.
            for (i = 0; i < decode.length; ++i) {
                tempDecodeLow[i / 2] = decode[i];
                ++i;
                tempDecodeUp[i / 2] = decode[i];
            }

            byte[] tempComponents = new byte[components.length];
            float sourceColorLowRange = 0.0F;
            float sourceColorUpperRange = (float) (Math.pow(2.0D, (double) bitsPerComponent) - 1.0D);

            for (int j = 0; j < components.length; j += componentCount) {
                for (int k = 0; k < componentCount; ++k) {
                    tempComponents[j + k] = (byte) ((int) interpolate(components[j + k], tempDecodeLow[k], tempDecodeUp[k], sourceColorLowRange, sourceColorUpperRange));
                }
            }

            PdfStream stream = Casts.cast(this.dictionary, PdfStream.class);
            StreamEncoder encoder = new StreamEncoder(stream);
            byte[] data = encoder.encode(tempComponents, "FlateDecode", null);
            stream.setData(data, new String[]{"FlateDecode"}, new PdfDictionary[]{null});
            String colorSpaceName;
            // Inline images have their dictionary cleared and rebuilt from fixed entries, while
            // other images only get their entries overwritten, so any other keys stay.
            if (this.getInlineImage()) {
                this.dictionary.clear();
                colorSpaceName = "";
                if (sourceColorSpace instanceof GrayColorSpace) {
                    colorSpaceName = "";
                } else if (sourceColorSpace instanceof CmykColorSpace) {
                    colorSpaceName = "";
                } else {
                    colorSpaceName = "RGB";
                }

                this.dictionary.setProperty("", new PdfTypedValue(colorSpaceName, "Auto"));
                this.dictionary.setProperty("", new PdfNumber(width));
                this.dictionary.setProperty("", new PdfNumber(height));
                this.dictionary.setProperty("", new PdfNumber(bitsPerComponent));
                this.dictionary.setProperty("", new PdfTypedValue("", "Auto"));
            } else {
                this.dictionary.setProperty("Width", new PdfNumber(width));
                this.dictionary.setProperty("Height", new PdfNumber(height));
                this.dictionary.setProperty("ColorSpace", colorSpace);
                this.dictionary.setProperty("BitsPerComponent", new PdfNumber(bitsPerComponent));
            }

            // Decode and any Matte in the soft mask are removed, because the rewritten samples use
            // default ranges and are no longer blended with a matte color.
            if (this.dictionary.containsKey("Decode")) {
                this.dictionary.remove("Decode");
            }

            if (null != this.getSMask()) {
                PdfDictionary sMask = this.getSMask();
                if (sMask.containsKey("Matte")) {
                    sMask.remove("Matte");
                }
            }

        }
    }

    public int getHeight() {
        return Casts.cast(ObjectResolver.resolve(this.dictionary.get("Height")), PdfNumber.class).intValue();
    }

    public void release() {
        this.close();
    }

    /**
     * Scales 0..1 RGB floats to bytes by truncation, so 0.5 gives 127; alpha is always opaque.
     */
    private ArgbColor rgbToColor(float[] rgb) {
        int r = (int) (rgb[0] * 255.0F);
        int g = (int) (rgb[1] * 255.0F);
        int b = (int) (rgb[2] * 255.0F);
        int a = 255;
        return ArgbColor.of(a, r, g, b);
    }

    /**
     * The graphics transform scales by target/source size in each axis, so drawing the source at
     * its own size fills the new bitmap; 100×50 to 200×200 uses 2 and 4. The graphics object is
     * released in the finally block even if drawing throws.
     */
    public static NativeBitmap scaleBitmap(NativeBitmap toBeScaledBitmap, int width, int height) {
        NativeBitmap scaledBitmap = new NativeBitmap(width, height);
        Graphics gfx = Graphics.fromBitmap(scaledBitmap);

        try {
            float scaleX = (float) width / (float) toBeScaledBitmap.getWidth();
            float scaleY = (float) height / (float) toBeScaledBitmap.getHeight();
            gfx.scale(scaleX, scaleY);
            gfx.drawImageAt(toBeScaledBitmap, 0, 0, toBeScaledBitmap.getWidth(), toBeScaledBitmap.getHeight());
        } finally {
            gfx.dispose();
        }

        return scaledBitmap;
    }

    /**
     * Any exception while decoding or converting is swallowed and reported as a null result.
     * Output pixels are written four bytes each in blue, green, red, alpha order.
     */
    public NativeBitmap toBitmap() {
        try {

            PdfObject colorSpace = null;
            int bitsPerComponent = -1;

            // getDecodedRows reports the effective color space and bits per component through
            // these one-element arrays, and they are read back after the call.
            PdfObject[] colorSpace2Array = new PdfObject[1];
            colorSpace2Array[0] = colorSpace;
            int[] bitsPerComponent2Array = new int[1];
            bitsPerComponent2Array[0] = bitsPerComponent;

            float[] decodedData = this.getDecodedRows(0, this.getHeight() - 1, colorSpace2Array, bitsPerComponent2Array);

            colorSpace = colorSpace2Array[0];
            bitsPerComponent = bitsPerComponent2Array[0];
            ColorSpaceModel colorSpaceModelForDecodedData = ColorSpaceModel.create(colorSpace);
            ColorSpaceModel rgbColorSpaceModel = ColorSpaceModel.create(new PdfName("DeviceRGB"));
            int[] matte = this.getMatte();
            int imageWidth = this.getWidth();
            int imageHeight = this.getHeight();
            NativeBitmap outputBitmap = new NativeBitmap(imageWidth, imageHeight);
            BitmapData bitmapData = outputBitmap.lockBits(new Rectangle2(0, 0, outputBitmap.getWidth(), outputBitmap.getHeight()), 2, 2498570);
            ArgbColor rgbaColor = ArgbColor.DEFAULT;
            int w = imageWidth * 4;
            // Bitmap rows may be longer than width × 4 bytes; padding is skipped after each row so
            // the next one starts at its stride boundary.
            int padding = bitmapData.getStride() - w;

            int bufferLength = bitmapData.getStride() * imageHeight;
            byte[] buffer = new byte[bufferLength];
            // The buffer starts as a copy of the locked bitmap memory, so any pixel not written
            // below keeps what was already there.
            NativeMemory.copyToArray(bitmapData.getData(), buffer, 0, bufferLength);
            int bufferIndex = 0;
            int decodedRowIndex = 0;
            float[] pixel = new float[colorSpaceModelForDecodedData.getComponentCount()];

            int i;
            int j;
            for (i = 0; i < outputBitmap.getHeight(); ++i) {
                for (j = 0; j < outputBitmap.getWidth(); ++j) {
                    // A pixel is written only while a full set of components remains in
                    // decodedData.
                    if (decodedData.length >= decodedRowIndex + colorSpaceModelForDecodedData.getComponentCount()) {
                        System.arraycopy(decodedData, decodedRowIndex, pixel, 0, colorSpaceModelForDecodedData.getComponentCount());
                        decodedRowIndex += colorSpaceModelForDecodedData.getComponentCount();

                        if (this.isMasked(pixel)) {
                            // Color-keyed pixels become transparent white instead of being
                            // converted.
                            rgbaColor = ArgbColor.of(0, 255, 255, 255);
                        } else {
                            float[] rgb = colorSpaceModelForDecodedData.convertTo(pixel, rgbColorSpaceModel);
                            rgbaColor = this.rgbToColor(rgb);
                        }

                        if (null != matte) {
                            rgbaColor = this.applyMatte(rgbaColor, matte);
                        }

                        buffer[bufferIndex] = rgbaColor.getBlue();
                        buffer[bufferIndex + 1] = rgbaColor.getGreen();
                        buffer[bufferIndex + 2] = rgbaColor.getRed();
                        buffer[bufferIndex + 3] = rgbaColor.getAlpha();
                        bufferIndex += 4;
                    }
                }

                bufferIndex += padding;
            }

            // The filled buffer must be copied back before unlockBits, or the bitmap would keep
            // its previous contents.
            NativeMemory.copyFromArray(buffer, 0, bitmapData.getData(), bufferLength);
            outputBitmap.unlockBits(bitmapData);
            return outputBitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
