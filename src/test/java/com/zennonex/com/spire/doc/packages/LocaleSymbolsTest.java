/*
 * Checks that LocaleSymbols keeps equals and hashCode in step: a new instance, its read-only copy,
 * the shared getInstance object and a copy with different alternative names all compare equal and
 * hash alike. Calling getCalendar must leave the hash as it was.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LocaleSymbolsTest {

    @Test
    void equalSymbolsHashAlike() {
        LocaleSymbols symbols = new LocaleSymbols();
        // Taken before getCalendar, so any change that call makes to the hash would show.
        int before = symbols.hashCode();
        LocaleSymbols readOnly = LocaleSymbols.readOnlyCopy(symbols);
        assertEquals(symbols, readOnly);
        assertEquals(symbols.hashCode(), readOnly.hashCode());
        // loading the calendar changes nothing that equals compares
        symbols.getCalendar();
        assertEquals(before, symbols.hashCode());
        LocaleSymbols shared = LocaleSymbols.getInstance();
        assertEquals(symbols, shared);
        assertEquals(symbols.hashCode(), shared.hashCode());
        LocaleSymbols withAltNames = (LocaleSymbols) symbols.copy();
        withAltNames.setAltNames(new String[] { "x" });
        assertEquals(symbols, withAltNames);
        assertEquals(symbols.hashCode(), withAltNames.hashCode());
    }
}
