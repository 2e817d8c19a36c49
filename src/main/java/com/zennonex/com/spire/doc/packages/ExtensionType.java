/*
 * The range check passes the bounds of a Java long as decimal text, with the type name long.
 */
package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;

/** xs:long: an integer from -2^63 to 2^63 - 1. */
public class ExtensionType extends ComplexType {
    @Override
    protected void checkRange(String text, BigDecimal value) {
        checkBetween(text, value, Long.toString(Long.MIN_VALUE), Long.toString(Long.MAX_VALUE), "long");
    }
}
