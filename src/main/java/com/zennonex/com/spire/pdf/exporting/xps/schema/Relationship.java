package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** One relationship of a package part. */
public class Relationship {
    /**
     * All four fields are null by default.
     */
    public String Id;
    public String Type;
    public String Target;
    public String TargetMode;
}
