/*
 * Checks that NamePair.equals returns false for null and treats two pairs built from the same two
 * strings as equal.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class NamePairTest {

    @Test
    void equalsNullIsFalse() {
        NamePair pair = new NamePair("a", "b");
        assertFalse(pair.equals(null));
        assertEquals(new NamePair("a", "b"), pair);
    }
}
