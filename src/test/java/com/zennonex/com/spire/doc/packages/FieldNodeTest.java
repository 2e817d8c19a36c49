package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FieldNodeTest {

    /** A user-defined style (sti 95) with no name text loads with an empty name. */
    @Test
    void readsAStyleWithAnEmptyOwnName() throws Exception {
        LpStd std = new LpStd();
        std.getPapx().getSprm().getFields().setCodeValue((short) 95);
        FieldNode node = new FieldNode();
        node.read(new Document(), new Sheet(), std);
        assertEquals("", node.getName());
    }
}
