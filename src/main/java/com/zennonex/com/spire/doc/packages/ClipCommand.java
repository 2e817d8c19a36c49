/*
 * Holds the region a clip command sets, fixed at construction and returned unchanged.
 */
package com.zennonex.com.spire.doc.packages;

/** Sets the clip region. */
public class ClipCommand {
    private final RegionData region;

    public ClipCommand(RegionData region) {
        this.region = region;
    }

    public RegionData getRegion() {
        return region;
    }
}
