/*
 * Walks every BMP character below U+FFFF. For each one CombiningMarkClasses lists, it checks that
 * the stored class equals ICU's canonical combining class, then checks the number listed and that
 * a plain letter is not listed.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ibm.icu.lang.UCharacter;
import org.junit.jupiter.api.Test;

class CombiningMarkClassesTest {

    @Test
    void everyListedMarkHasTheUnicodeCanonicalCombiningClass() {
        int listed = 0;
        // The bound stops before U+FFFF, because with a char counter the test c <= 0xFFFF would
        // never become false.
        for (char c = 0; c < 0xFFFF; c++) {
            if (CombiningMarkClasses.HasCombiningClass(c)) {
                assertEquals(UCharacter.getCombiningClass(c), CombiningMarkClasses.GetCombiningClass(c).getValue(),
                        "U+" + Integer.toHexString(c));
                listed++;
            }
        }
        // The fixed count fails if entries are added or removed.
        assertEquals(641, listed);
        assertFalse(CombiningMarkClasses.HasCombiningClass('a'));
    }
}
