package com.zennonex.com.spire.doc.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Names the element a member is written as, and the type it takes. */
@Retention(RetentionPolicy.RUNTIME)
public @interface sprft {

    /**
     * RUNTIME retention lets these values be read by reflection.
     */
    String spr___1463();

    Class<?> spr___1680();
}
