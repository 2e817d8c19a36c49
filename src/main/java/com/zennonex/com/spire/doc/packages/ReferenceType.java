/*
 * Checks a parsed value against the lower bound "0", passing null for the upper bound, under the
 * type name nonNegativeInteger.
 */
package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;

/** xs:nonNegativeInteger: an integer not below 0. */
public class ReferenceType extends ComplexType {
    @Override
    protected void checkRange(String text, BigDecimal value) {
        checkBetween(text, value, "0", null, "nonNegativeInteger");
    }
}
