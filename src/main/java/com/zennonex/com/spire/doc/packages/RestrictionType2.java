/*
 * Checks a parsed value against the xs:nonPositiveInteger range, giving checkBetween an upper
 * bound of 0 and a null lower bound.
 */
package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;

/** xs:nonPositiveInteger: an integer not above 0. */
public class RestrictionType2 extends ComplexType {
    @Override
    protected void checkRange(String text, BigDecimal value) {
        checkBetween(text, value, null, "0", "nonPositiveInteger");
    }
}
