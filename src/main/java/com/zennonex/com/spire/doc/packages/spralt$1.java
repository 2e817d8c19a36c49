package com.zennonex.com.spire.doc.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The elements a member may be written as. */
@Retention(RetentionPolicy.RUNTIME)
public @interface spralt$1 {

    /**
     * Runtime retention lets the annotation be read by reflection.
     */
    sprft[] spr___1675();
}
