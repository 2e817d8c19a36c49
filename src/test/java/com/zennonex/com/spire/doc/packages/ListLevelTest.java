/*
 * Checks that ListLevel.copy gives the copy its own starts, patterns and number-format arrays, so
 * writes to the copy leave the original's 3, null and 0 in place, and that copyItem also carries
 * over the start value 3.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.zennonex.com.spire.doc.documents.ListPatternType;
import org.junit.jupiter.api.Test;

class ListLevelTest {

    @Test
    void copyHasItsOwnArrays() {
        ListLevel level = new ListLevel();
        level.getStarts()[0] = 3;
        ListLevel copy = (ListLevel) level.copy();
        copy.getStarts()[0] = 7;
        copy.getPatterns()[1] = ListPatternType.Bullet;
        copy.getNumberFormats()[2] = 4;
        assertEquals(3, level.getStarts()[0]);
        assertNull(level.getPatterns()[1]);
        assertEquals(0, level.getNumberFormats()[2]);
        assertEquals(3, ((ListLevel) level.copyItem()).getStarts()[0]);
    }
}
