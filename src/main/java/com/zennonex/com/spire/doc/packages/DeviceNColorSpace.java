/*
 * Shows a DeviceN colour as grey: one minus the mean of its clamped tints, over as many tints as
 * there are colourant names.
 */
package com.zennonex.com.spire.doc.packages;

/** DeviceN: [/DeviceN names alternate tintTransform]; shown as grey of the mean ink coverage. */
public class DeviceNColorSpace extends ColorSpaceModel {

    private final int componentCount;

    public DeviceNColorSpace(PdfArray array) {
        PdfObject names = array != null && array.size() > 1 ? ObjectResolver.resolve(array.get(1)) : null;
        // At least one, so toRgb never divides by zero.
        componentCount = names instanceof PdfArray ? Math.max(1, ((PdfArray) names).size()) : 1;
    }

    @Override
    public int getComponentCount() {
        return componentCount;
    }

    @Override
    protected float[] toRgb(float[] c) {
        float sum = 0f;
        for (int i = 0; i < componentCount; i++) {
            sum += clamp(c[i]);
        }
        // Tints 1 and 0 give g = 0.5.
        float g = 1 - sum / componentCount;
        return new float[] {g, g, g};
    }
}
