package com.zennonex.com.spire.doc.packages;

/** CalRGB, shown as DeviceRGB. */
public class CalRgbColorSpace extends RgbColorSpace {
}
