/*
 * Limits parsed values to Integer.MIN_VALUE..Integer.MAX_VALUE, passing both bounds as text with
 * the type name int to checkBetween.
 */
package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;

/** xs:int: an integer from -2^31 to 2^31 - 1. */
public class UnionType extends ExtensionType {
    @Override
    protected void checkRange(String text, BigDecimal value) {
        checkBetween(text, value, Integer.toString(Integer.MIN_VALUE), Integer.toString(Integer.MAX_VALUE), "int");
    }
}
