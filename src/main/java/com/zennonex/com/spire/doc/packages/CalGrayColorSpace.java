package com.zennonex.com.spire.doc.packages;

/** CalGray, shown as DeviceGray. */
public class CalGrayColorSpace extends GrayColorSpace {
}
