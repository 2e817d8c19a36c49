package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

/**
 * A colour space: its kind, its number of colour components and the conversion of its colours to
 * RGB. Named colour spaces are looked up in the ColorSpace entry of resource dictionaries.
 */
public class ColorSpaceInfo extends ColorSpace {
    public ColorSpaceKind kind;
    private final int componentCount;

    public ColorSpaceInfo(ColorSpaceKind kind) {
        // Gray has one component, CMYK four, and every other kind three.
        this(kind, kind == ColorSpaceKind.DeviceGray ? 1 : kind == ColorSpaceKind.DeviceCmyk ? 4 : 3);
    }

    /**
     * Lets a subclass set a component count that does not follow from the kind.
     */
    protected ColorSpaceInfo(ColorSpaceKind kind, int componentCount) {
        this.kind = kind;
        this.componentCount = componentCount;
    }

    public ColorSpaceKind getKind() {
        return kind;
    }

    @Override
    public int getComponentCount() {
        return componentCount;
    }

    /**
     * The colour of the components (each 0..1) as RGB in the order the content processor keeps
     * it: blue, green, red.
     */
    public float[] toRgb(float[] components) {
        float r;
        float g;
        float b;
        // Branches on the component count, not the kind. The array must hold at least that many
        // values.
        if (componentCount == 1) {
            r = g = b = components[0];
        } else if (componentCount == 4) {
            // Simple CMYK conversion with no colour profile. For example, (0.2, 0, 0, 0.5) gives r
            // = 0.8 × 0.5 = 0.4, and g = b = 0.5.
            float k = components[3];
            r = (1 - components[0]) * (1 - k);
            g = (1 - components[1]) * (1 - k);
            b = (1 - components[2]) * (1 - k);
        } else {
            r = components[0];
            g = components[1];
            b = components[2];
        }
        // The order is reversed on purpose: blue, green, red.
        return new float[] {b, g, r};
    }

    /** The device colour space of a name such as DeviceRGB or its inline abbreviation RGB. */
    public static ColorSpaceInfo fromName(String name) {
        // A leading slash is stripped, so "/RGB" and "RGB" map to the same space.
        String n = name.startsWith("/") ? name.substring(1) : name;
        switch (n) {
            case "DeviceGray":
            case "G":
            // The calibrated gray space is treated as device gray, and its calibration is ignored.
            case "CalGray":
                return new ColorSpaceInfo(ColorSpaceKind.DeviceGray);
            case "DeviceRGB":
            case "RGB":
            // The calibrated RGB space is treated as device RGB, and its calibration is ignored.
            case "CalRGB":
                return new ColorSpaceInfo(ColorSpaceKind.DeviceRgb);
            case "DeviceCMYK":
            case "CMYK":
                return new ColorSpaceInfo(ColorSpaceKind.DeviceCmyk);
            default:
                // Any other name, including Indexed, Pattern or Separation, throws with the name
                // as the message.
                throw new IllegalArgumentException(n);
        }
    }

    /** The colour space a name stands for in the ColorSpace entry of a resource dictionary. */
    public static ColorSpaceInfo fromDictionary(PdfName name, PdfDictionary resources) {
        // With no resources, no ColorSpace entry or no entry for the name, the name itself must be
        // a device space name.
        PdfDictionary spaces = resources == null ? null : resources.get("ColorSpace");
        Object entry = spaces == null ? null : spaces.get(name);
        return entry == null ? fromName(name.getValue()) : fromObject(entry);
    }

    /** As {@link #fromDictionary}, trying the fallback resources when the dictionary lacks the name. */
    public static ColorSpaceInfo fromResources(PdfName name, PdfDictionary resourceDictionary, ContentResources resources, ContentResources fallback) {
        PdfDictionary spaces = resourceDictionary == null ? null : resourceDictionary.get("ColorSpace");
        // The fallback is used only when the own dictionary lacks the name and the fallback's
        // ColorSpace entry is a dictionary.
        if ((spaces == null || spaces.get(name) == null) && fallback != null
                && fallback.getObject("ColorSpace") instanceof PdfDictionary) {
            PdfDictionary fallbackSpaces = (PdfDictionary) fallback.getObject("ColorSpace");
            if (fallbackSpaces.get(name) != null) {
                return fromObject(fallbackSpaces.get(name));
            }
        }
        // Otherwise the own dictionary decides, which may still end in fromName throwing.
        return fromDictionary(name, resourceDictionary);
    }

    /** The colour space an object gives: a name, or an array starting with a family name (ICCBased by its N). */
    public static ColorSpaceInfo create(PrimitiveObject value, DictionaryMap pageResources, PdfResources resources, PdfResources xObjResources) {
        if (value instanceof PdfName) {
            String name = ((PdfName) value).getValue();
            // XObject resources are searched before the general resources.
            for (PdfResources r : new PdfResources[] {xObjResources, resources}) {
                // An entry that is the very same object as the name is passed over, and the name
                // is then read as a device space.
                if (r != null && r.get(name) != null && r.get(name) != value) {
                    return fromObject(r.get(name));
                }
            }
        }
        return fromObject(value);
    }

    private static ColorSpaceInfo fromObject(Object value) {
        // Indirect references are resolved before the type checks.
        value = CrossReferenceTable.resolve(value);
        if (value instanceof PdfName) {
            return fromName(((PdfName) value).getValue());
        }
        if (value instanceof PdfArray && ((PdfArray) value).size() > 0) {
            PdfArray array = (PdfArray) value;
            Object first = CrossReferenceTable.resolve(array.get(0));
            // A family that is not a name becomes its string form, which fromName rejects unless
            // it happens to match.
            String family = first instanceof PdfName ? ((PdfName) first).getValue() : String.valueOf(first);
            Object second = array.size() > 1 ? CrossReferenceTable.resolve(array.get(1)) : null;
            if ("ICCBased".equals(family) && second instanceof PdfDictionary) {
                int n = ((PdfDictionary) second).getInt("N");
                // ICCBased is mapped by its N: 1 gives gray, 4 gives CMYK, and any other value
                // gives RGB.
                return new ColorSpaceInfo(n == 1 ? ColorSpaceKind.DeviceGray : n == 4 ? ColorSpaceKind.DeviceCmyk : ColorSpaceKind.DeviceRgb);
            }
            // Other arrays are read by their family name alone; their operands are ignored.
            return fromName(family);
        }
        return fromName(String.valueOf(value));
    }
}
