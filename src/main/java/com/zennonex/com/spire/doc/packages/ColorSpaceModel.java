package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

/**
 * A colour space of an image, made from the PDF object that describes it (a name, or an array
 * starting with the family name), with the conversion of its colours to other colour spaces.
 */
public abstract class ColorSpaceModel {

    /** The number of colour components of a colour. */
    public abstract int getComponentCount();

    /** The colour as RGB, each component 0..1. */
    protected abstract float[] toRgb(float[] components);

    /** The colour (components as decoded) in the target colour space. */
    public float[] convertTo(float[] components, ColorSpaceModel target) {
        // A copy is returned so the caller may change the result without touching the input.
        if (target.getClass() == getClass() && target.getComponentCount() == getComponentCount()) {
            return components.clone();
        }
        // Every other pair converts through RGB, so the result is only as exact as the two RGB
        // conversions.
        return target.fromRgb(toRgb(components));
    }

    /** The colour of this space nearest to an RGB colour. */
    protected float[] fromRgb(float[] rgb) {
        // Returns the RGB values unchanged, as a copy, unless a subclass overrides this.
        return rgb.clone();
    }

    /** The colour space the object describes. */
    public static ColorSpaceModel create(PdfObject colorSpace) {
        PdfObject cs = ObjectResolver.resolve(colorSpace);
        if (cs instanceof PdfName) {
            return fromName(((PdfName) cs).getValue(), null);
        }
        // An empty array falls through to the exception below.
        if (cs instanceof PdfArray && ((PdfArray) cs).size() > 0) {
            PdfArray array = (PdfArray) cs;
            PdfObject first = ObjectResolver.resolve(array.get(0));
            if (first instanceof PdfName) {
                // The whole array is passed so families with operands (Lab, ICCBased, Indexed,
                // Separation, DeviceN) can read them.
                return fromName(((PdfName) first).getValue(), array);
            }
        }
        // Reached for a non-name family, an empty array, or any other object.
        throw new UnsupportedOperationException("Unsupported colour space: " + cs);
    }

    private static ColorSpaceModel fromName(String name, PdfArray array) {
        switch (name) {
            case "DeviceGray":
            case "G":
                return new GrayColorSpace();
            case "DeviceRGB":
            case "RGB":
                return new RgbColorSpace();
            case "DeviceCMYK":
            case "CMYK":
                return new CmykColorSpace();
            case "CalGray":
                return new CalGrayColorSpace();
            case "CalRGB":
                return new CalRgbColorSpace();
            case "Lab":
                // Null when the space is given as a bare name or the second entry is missing or
                // not a dictionary.
                return new LabColorSpace(dictionaryAt(array, 1));
            case "ICCBased":
                return new IccBasedColorSpace(dictionaryAt(array, 1));
            case "Indexed":
            case "I":
                // A bare name gives these constructors a null array.
                return new IndexedColorSpace(array);
            case "Pattern":
                return new PatternColorSpace();
            case "Separation":
                return new SeparationColorSpace(array);
            case "DeviceN":
                return new DeviceNColorSpace(array);
            default:
                throw new UnsupportedOperationException("Unsupported colour space: " + name);
        }
    }

    /**
     * Returns null for a null array, an index past the end, or an item that is not a dictionary.
     */
    static PdfDictionary dictionaryAt(PdfArray array, int index) {
        if (array == null || array.size() <= index) {
            return null;
        }
        PdfObject item = ObjectResolver.resolve(array.get(index));
        return item instanceof PdfDictionary ? (PdfDictionary) item : null;
    }

    static float[] floats(PdfDictionary dictionary, String key) {
        Object value = dictionary == null ? null : CrossReferenceTable.resolve(dictionary.get(key));
        // Returns null when the dictionary is null, the key is missing or the value is not an
        // array.
        return value instanceof PdfArray ? ((PdfArray) value).toFloatArray() : null;
    }

    static float clamp(float v) {
        // Limits v to 0..1. NaN fails both tests and is returned unchanged.
        return v < 0f ? 0f : (v > 1f ? 1f : v);
    }
}
