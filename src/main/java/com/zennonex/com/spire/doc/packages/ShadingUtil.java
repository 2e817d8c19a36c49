package com.zennonex.com.spire.doc.packages;

/** Shading helpers of table cells. */
public class ShadingUtil {

    /** The shading held in the properties of a cell (Empty when none). */
    public static CellPropertyValue copyShading(CellFormat.PropertyMap properties) {
        // The value comes from the property map as it is; no copy is made here.
        return properties.getProperty(CellPropertyKey.Shading);
    }
}
