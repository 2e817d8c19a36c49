/*
 * Checks ArabicShaping against ICU4J's Unicode data. It covers the joining type of every character
 * from U+0600 to U+077F and a few characters outside that range. It also checks the positional
 * presentation form of every character in U+FB50 to U+FEFC that decomposes to a single letter.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.lang.UProperty;
import com.ibm.icu.text.Normalizer2;
import org.junit.jupiter.api.Test;

class ArabicShapingTest {

    /**
     * Maps ICU's joining-type value to the project's enum. Any ICU value without a case here,
     * including non-joining, becomes NON_JOINING.
     */
    private static JoiningType icuJoiningType(int c) {
        switch (UCharacter.getIntPropertyValue(c, UProperty.JOINING_TYPE)) {
            case UCharacter.JoiningType.JOIN_CAUSING:
                return JoiningType.JOIN_CAUSING;
            case UCharacter.JoiningType.DUAL_JOINING:
                return JoiningType.DUAL_JOINING;
            case UCharacter.JoiningType.LEFT_JOINING:
                return JoiningType.LEFT_JOINING;
            case UCharacter.JoiningType.RIGHT_JOINING:
                return JoiningType.RIGHT_JOINING;
            case UCharacter.JoiningType.TRANSPARENT:
                return JoiningType.TRANSPARENT;
            default:
                return JoiningType.NON_JOINING;
        }
    }

    @Test
    void joiningTypesOfArabicAndSyriacCharactersAreThoseOfTheUnicodeData() {
        // Letters are listed one by one; marks and format chars are found through their general
        // category (transparent), everything else is non-joining.
        for (char c = 0x0600; c <= 0x077F; c++) {
            // The range spans the Arabic, Syriac and Arabic Supplement blocks.
            assertEquals(icuJoiningType(c), ArabicShaping.getJoiningType(c), "U+" + Integer.toHexString(c));
        }
        // ZWNJ, ZWJ, a combining enclosing mark, a Latin letter and a space, which are characters
        // outside the Arabic range.
        for (char c : new char[] {'\u200c', '\u200d', '\u20dd', 'a', ' '}) {
            assertEquals(icuJoiningType(c), ArabicShaping.getJoiningType(c), "U+" + Integer.toHexString(c));
        }
    }

    @Test
    void presentationFormsAreTheUnicodeIsolatedInitialMedialAndFinalForms() {
        // getRawDecomposition returns a character's one-step decomposition mapping, or null when
        // it has none.
        Normalizer2 nfkd = Normalizer2.getNFKDInstance();
        int checked = 0;
        for (char form = 0xFB50; form <= 0xFEFC; form++) {
            String base = nfkd.getRawDecomposition(form);
            // Skips forms with no mapping and ligatures that decompose to more than one letter.
            if (base == null || base.length() != 1) {
                continue;
            }
            // pos is 0 for initial, 1 for medial, 2 for final and 3 for isolated, the index
            // getPresentationForm takes.
            int pos;
            switch (UCharacter.getIntPropertyValue(form, UProperty.DECOMPOSITION_TYPE)) {
                case UCharacter.DecompositionType.INITIAL:
                    pos = 0;
                    break;
                case UCharacter.DecompositionType.MEDIAL:
                    pos = 1;
                    break;
                case UCharacter.DecompositionType.FINAL:
                    pos = 2;
                    break;
                case UCharacter.DecompositionType.ISOLATED:
                    pos = 3;
                    break;
                default:
                    // Inside the switch, continue moves on to the next form, skipping
                    // decomposition types that are not positional.
                    continue;
            }
            // The form must come back from its base letter and its position.
            assertEquals(form, ArabicShaping.getPresentationForm(base.charAt(0), pos), "U+" + Integer.toHexString(form));
            checked++;
        }
        // The fixed count fails if the set of forms this loop checks grows or shrinks.
        assertEquals(242, checked);

        // A right-joining letter has no initial or medial form, and other characters have no forms.
        assertEquals('\u0627', ArabicShaping.getPresentationForm('\u0627', 0));
        assertEquals('\u0627', ArabicShaping.getPresentationForm('\u0627', 1));
        assertEquals('a', ArabicShaping.getPresentationForm('a', 3));
    }
}
