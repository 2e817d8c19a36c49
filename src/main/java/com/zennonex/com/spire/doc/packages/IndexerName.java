package com.zennonex.com.spire.doc.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Names the indexed property a getter or setter stands for. */
@Retention(RetentionPolicy.RUNTIME)
public @interface IndexerName {
    /**
     * Required, and read through reflection at run time.
     */
    String name();
}
