/*
 * Plays one poly-draw record with a move followed by three bezier points, then checks the top
 * shape reports one.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.jupiter.api.Test;

class sprymkTest {

    @Test
    void aPointDrawPathEndingInABezierDrawsTheCurve() {
        // Five header ints (20 bytes), four two-int points (32) and four type bytes (4) fill
        // exactly 56 bytes.
        ByteBuffer b = ByteBuffer.allocate(56).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0).putInt(0).putInt(10).putInt(10).putInt(4); // bounds, point count
        b.putInt(0).putInt(0).putInt(10).putInt(0).putInt(10).putInt(10).putInt(0).putInt(10);
        b.put((byte) 6).put((byte) 4).put((byte) 4).put((byte) 4); // move, then one bezier
        sprymk player = new sprymk(new sprzpk(new sprqgv(0, 0, 100, 100), new sprfpv(96, 96),
                new sprfpv(25.4f, 25.4f)), new sprfpv(100, 100), new sprrpk(new ByteArrayStream(b.array())),
                (kind, source, message, value) -> { }, new sprcjk());

        player.playRecord(56); // EMR_POLYDRAW

        // Three bezier points after the move form a single cubic segment.
        assertEquals(1, player.getTopShape().spr___2026());
    }
}
