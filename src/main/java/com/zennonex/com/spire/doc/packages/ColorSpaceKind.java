package com.zennonex.com.spire.doc.packages;

/** The device colour spaces a content stream's colours are given in. */
public enum ColorSpaceKind {
    /**
     * ColorSpaceInfo gives gray one component, RGB three and CMYK four.
     */
    DeviceGray,
    DeviceRgb,
    DeviceCmyk
}
