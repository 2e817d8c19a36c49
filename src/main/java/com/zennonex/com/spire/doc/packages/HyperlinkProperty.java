package com.zennonex.com.spire.doc.packages;

/** The hyperlink of a shape in the binary drawing format: its address, location in the target and target frame. */
public class HyperlinkProperty extends Property {
    private final String address;
    private final String subAddress;
    private final String target;

    public HyperlinkProperty(int id, String address, String subAddress, String target) {
        // The second argument to Property is always 0 here. The link parts live in the three
        // fields below.
        super(id, 0);
        this.address = address;
        this.subAddress = subAddress;
        this.target = target;
    }

    public String getAddress() {
        return address;
    }

    public String getSubAddress() {
        return subAddress;
    }

    public String getTarget() {
        return target;
    }
}
