package com.zennonex.com.spire.doc.packages;

/**
 * A colour space of the PDF colour conversion: its type, the number of components of a colour
 * and the conversion of a colour to RGB components (0 to 1). The base class stands for the
 * device spaces: gray, RGB and CMYK.
 */
public class BaseColorSpace {

    private final ColorSpaceType type;

    protected BaseColorSpace() {
        // ColorSpaceType.Zero falls to the default branches: 3 components, copied as RGB.
        this(ColorSpaceType.Zero);
    }

    public BaseColorSpace(ColorSpaceType type) {
        this.type = type;
    }

    public ColorSpaceType getType() {
        return type;
    }

    /** Components per colour: 1 for gray, 4 for CMYK, else 3. */
    public int getNumComponents() {
        switch (type) {
            case DEVICE_GRAY:
                return 1;
            case DEVICE_CMYK:
                return 4;
            default:
                // Every type other than gray and CMYK, Zero included.
                return 3;
        }
    }

    /** The colour as RGB components, each 0 to 1. */
    public float[] toRgbComponents(float[] comp) {
        switch (type) {
            case DEVICE_GRAY:
                return new float[] {comp[0], comp[0], comp[0]};
            case DEVICE_CMYK: {
                float k = comp[3];
                // Each channel is (1 - ink) * (1 - K). For example, C=M=Y=0 and K=0.5 gives (0.5,
                // 0.5, 0.5).
                return new float[] {(1 - comp[0]) * (1 - k), (1 - comp[1]) * (1 - k), (1 - comp[2]) * (1 - k)};
            }
            default:
                // Components past the third are ignored. The array needs at least 3 entries here
                // (1 for gray, 4 for CMYK).
                return new float[] {comp[0], comp[1], comp[2]};
        }
    }
}
