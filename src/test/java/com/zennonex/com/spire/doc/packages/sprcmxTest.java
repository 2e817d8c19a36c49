/*
 * The copy made by the static spr_____6761 must keep the string set through spr_____6763 and
 * compare equal to its source.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class sprcmxTest {

    @Test
    void copyKeepsTheStringField() {
        sprcmx source = new sprcmx(null, false);
        source.spr_____6763("1.");
        sprcmx copy = sprcmx.spr_____6761(source);
        assertEquals("1.", copy.spr_____6764());
        assertEquals(source, copy);
    }
}
