package com.zennonex.com.spire.doc.packages;

/** The DeviceCMYK colour space of the page renderer. */
public class sprcth extends sprkyh {

    public sprcth() {
        super(sprwyh.spr__8);
    }
}
