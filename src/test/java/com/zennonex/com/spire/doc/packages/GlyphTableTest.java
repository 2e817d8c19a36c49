/*
 * Checks that a second caller of GlyphTable.getCharIndexByName waits while the first is still
 * building the table. A FontData subclass supplies a fixed cmap and name table, and it pauses the
 * first builder inside getCmap on a latch. The test then starts a second caller and waits until
 * that thread is blocked or done. Finally it releases the first builder and requires the second
 * caller to see all 256 entries.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class GlyphTableTest
{
    @Test
    @Timeout(20)
    void aSecondCallerWaitsForTheCharIndexTableBeingBuilt() throws Exception
    {
        // the 256 single byte codes map to glyphs 391.., named g0..g255 in the font's name table
        String[] names = new String[256];
        for (int i = 0; i < names.length; i++)
        {
            names[i] = "g" + i;
        }
        NameTable2 nameTable = new NameTable2(names);
        CmapTable cmap = new CmapTable();
        for (int i = 0; i < 256; i++)
        {
            cmap.glyphIndices[i] = 391 + i;
        }
        CountDownLatch reached = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        AtomicInteger cmapCalls = new AtomicInteger();
        // getCmap counts its calls; on the 128th call it signals reached and waits for release,
        // which holds the first builder halfway through the table.
        FontData font = new FontData()
        {
            @Override
            public CmapTable getCmap()
            {
                // the first builder stops halfway through the table
                if (cmapCalls.incrementAndGet() == 128)
                {
                    reached.countDown();
                    try
                    {
                        release.await();
                    }
                    catch (InterruptedException e)
                    {
                        throw new IllegalStateException(e);
                    }
                }
                return cmap;
            }

            @Override
            public NameTable2 getNameTable()
            {
                return nameTable;
            }
        };
        DocumentContext context = new DocumentContext();
        context.setFont(font);
        GlyphTable table = new GlyphTable(context);

        // The first thread starts the build and stops inside getCmap; the 10-second await fails
        // the test if that pause point is never reached.
        Thread first = new Thread(table::getCharIndexByName);
        first.start();
        assertEquals(true, reached.await(10, TimeUnit.SECONDS));

        AtomicInteger seen = new AtomicInteger(-1);
        Thread second = new Thread(() -> seen.set(table.getCharIndexByName().size()));
        second.start();
        // Polls until the second thread is BLOCKED or has ended; releasing the first builder any
        // earlier would let the test pass without the second caller ever waiting.
        while (second.isAlive() && second.getState() != Thread.State.BLOCKED)
        {
            Thread.sleep(1);
        }
        release.countDown();
        second.join();
        first.join();

        // A count of 256 means the second caller got the finished table rather than the half-built
        // one.
        assertEquals(256, seen.get());
    }
}
