package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

/** A colour space of the page renderer: a colour space that hands its conversion on to the one it wraps. */
public class sprkyh extends ColorSpaceInfo implements sprlo {

    private final ColorSpaceInfo space;
    /** The family of the colour space. */
    public sprwyh spr__5;

    /** The device colour space of the family (RGB or gray). */
    public sprkyh(sprwyh family) {
        // Any family other than spr__14 and spr__8 becomes DeviceRgb.
        this(new ColorSpaceInfo(family == sprwyh.spr__14 ? ColorSpaceKind.DeviceGray
                : family == sprwyh.spr__8 ? ColorSpaceKind.DeviceCmyk : ColorSpaceKind.DeviceRgb));
    }

    protected sprkyh(ColorSpaceInfo space) {
        super(space.getKind(), space.getComponentCount());
        this.space = space;
        // The family is derived back from the kind: any kind other than gray or CMYK reads as
        // spr__3.
        this.spr__5 = space.getKind() == ColorSpaceKind.DeviceGray ? sprwyh.spr__14
                : space.getKind() == ColorSpaceKind.DeviceCmyk ? sprwyh.spr__8 : sprwyh.spr__3;
    }

    @Override
    public float[] toRgb(float[] components) {
        return space.toRgb(components);
    }

    /** The family of the colour space. */
    public sprwyh spr___56() {
        return spr__5;
    }

    @Override
    public int spr___512() {
        return getComponentCount();
    }

    @Override
    public float[] spr___348(float[] components) {
        float[] rgb = toRgb(components);
        // toRgb gives red, green, blue; sprlo wants blue, green, red, so (1, 0.5, 0) becomes (0,
        // 0.5, 1). At least three values must come back.
        return new float[] {rgb[2], rgb[1], rgb[0]};
    }

    /**
     * The colour space an object gives (a name, looked up in the resources first, or an array
     * such as [/ICCBased dict] or [/Indexed base hival lookup]).
     */
    public static sprkyh spr___10978(sprsi value, PdfDictionary pageResources, sprmxf resources, sprmxf xObjResources) {
        Object resolved = value;
        if (value instanceof PdfName) {
            String name = ((PdfName) value).getValue();
            // The form XObject's resources are searched before the content stream's. An entry that
            // is the name object itself is passed over, so a name never resolves to itself.
            for (sprmxf r : new sprmxf[] {xObjResources, resources}) {
                if (r != null && r.get(name) != null && r.get(name) != value) {
                    resolved = r.get(name);
                    break;
                }
            }
            // The page's ColorSpace dictionary is used only when neither resource set gave another
            // object.
            if (resolved == value && pageResources != null && pageResources.get("ColorSpace") instanceof PdfDictionary) {
                Object entry = ((PdfDictionary) pageResources.get("ColorSpace")).get((PdfName) value);
                if (entry != null) {
                    resolved = entry;
                }
            }
        }
        // References are followed before the type tests below.
        resolved = CrossReferenceTable.resolve(resolved);
        if (resolved instanceof sprkyh) {
            return (sprkyh) resolved;
        }
        if (resolved instanceof ColorSpaceInfo) {
            return new sprkyh((ColorSpaceInfo) resolved);
        }
        // An Indexed space needs base, hival and lookup after its name; shorter arrays take the
        // general path.
        if (resolved instanceof PdfArray && ((PdfArray) resolved).size() >= 4) {
            PdfArray array = (PdfArray) resolved;
            Object family = CrossReferenceTable.resolve(array.get(0));
            if (family instanceof PdfName && ("Indexed".equals(((PdfName) family).getValue()) || "I".equals(((PdfName) family).getValue()))) {
                // The base goes through this same lookup with the same resources, so it may itself
                // be a named or array space.
                sprkyh base = spr___10978((sprsi) array.get(1), pageResources, resources, xObjResources);
                Object table = CrossReferenceTable.resolve(array.get(3));
                // A lookup that is neither a string nor a stream gives an empty table.
                byte[] lookup = table instanceof PdfString ? ((PdfString) table).getBytes()
                        : table instanceof PdfStream ? ((PdfStream) table).getDecodedData() : new byte[0];
                return new sprnxh(new CompositeColorSpace(base, lookup));
            }
        }
        // Everything else goes to the general factory; the value must be a PrimitiveObject here,
        // or the cast throws.
        return new sprkyh(ColorSpaceInfo.create((PrimitiveObject) resolved, null, null, null));
    }
}
