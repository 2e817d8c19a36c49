/*
 * Builds a g, rect, stop chain of SvgNodes, each given its parent and added to its parent's
 * childNodes. It then checks that deepCopy hangs the copied children under the copy rather than
 * under the originals.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;
import org.junit.jupiter.api.Test;

class SvgNodeTest {

    @Test
    void copiedChildrenHangUnderTheCopy() {
        SvgNode group = new SvgNode("g", new Hashtable(), null);
        SvgNode rect = new SvgNode("rect", new Hashtable(), group);
        SvgNode stop = new SvgNode("stop", new Hashtable(), rect);
        group.childNodes.addItem(0, rect);
        rect.childNodes.addItem(0, stop);

        SvgNode copy = (SvgNode) group.deepCopy();
        SvgNode copiedRect = (SvgNode) copy.childNodes.get(0);
        SvgNode copiedStop = (SvgNode) copiedRect.childNodes.get(0);

        assertEquals("rect", copiedRect.tagName);
        // assertSame fails if a copied child still points at its original parent.
        assertSame(copy, copiedRect.getParent());
        assertSame(copiedRect, copiedStop.getParent());
    }
}
