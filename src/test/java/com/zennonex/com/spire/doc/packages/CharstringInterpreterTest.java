package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CharstringInterpreterTest {

    @Test
    void hstemHintsCountTowardsHintMaskBytes() {
        InterpreterContext context = new InterpreterContext();
        CharstringInterpreter interpreter = new CharstringInterpreter(context, new DocumentContext(),
                new ActiveSubfont(null, new PrivateDict()), new Glyph(0));
        // hstem with five stem pairs, vstem with four, then a hint mask: 9 hints need 2 mask bytes
        for (int i = 0; i < 10; i++) {
            context.getStack().pushDouble(10);
        }
        interpreter.runUntilEnd();
        for (int i = 0; i < 8; i++) {
            context.getStack().pushDouble(10);
        }
        interpreter.emitCurveLoop();
        interpreter.pushHintMaskSize();
        assertEquals(2.0, context.getStack().popDouble());
    }
}
