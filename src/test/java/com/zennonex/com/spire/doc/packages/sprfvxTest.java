/*
 * Checks two behaviours of sprfvx: spr_____9918 hands back one shared object for two default
 * instances built on the same sprxey, and a value of -6 passed to spr___9284 comes out as position
 * 3 in the object spr_____9917(100) returns.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.zennonex.com.spire.doc.Document;
import org.junit.jupiter.api.Test;

class sprfvxTest {

    @Test
    void aDefaultSetHasTheDefaultSizeAndIsInterned() {
        sprxey cache = new sprxey();
        sprfvx first = sprfvx.spr_____9918(new sprfvx(cache, null));

        assertEquals(20, first.spr____65()); // 10 pt in half-points
        assertSame(first, sprfvx.spr_____9918(new sprfvx(cache, null)));
    }

    @Test
    void aRaisedRunKeepsAPositivePositionInItsCharacterFormat() {
        Document doc = new Document();
        // The anonymous spryfca supplies the test's document and returns null from its other two
        // methods.
        sprfvx pr = new sprfvx(new sprxey(), new spryfca() {
            public Document spr___2124() { return doc; }
            public sproim spr___8889(String n, float s, int st, int e, boolean o) { return null; }
            public sproim spr___8894(String n, float s, int st) { return null; }
        });
        pr.spr___9284(-6); // kept with down positive, so 3 pt up

        assertEquals(3f, pr.spr_____9917(100).getPosition());
    }
}
