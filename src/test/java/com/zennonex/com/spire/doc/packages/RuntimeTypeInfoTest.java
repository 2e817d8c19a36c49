/*
 * Resolves a class with a public no-argument constructor and a private int one, and checks how
 * getConstructors filters them by flag mask.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RuntimeTypeInfoTest {

    public static final class TwoConstructors {
        public TwoConstructors() {
        }

        private TwoConstructors(int value) {
        }
    }

    @Test
    void constructorLookupMatchesAllOfTheirFlags() {
        Type type = TypeResolver.resolve(TwoConstructors.class);
        // public instance: the private constructor shares only the instance bit
        ConstructorInfo[] publicOnes = type.getConstructors(16 | 4);
        assertEquals(1, publicOnes.length);
        assertEquals(0, publicOnes[0].getParameters().length);
        // 32 with 4 picks the private constructor alone, and 16 and 32 together let both through.
        assertEquals(1, type.getConstructors(32 | 4).length);
        assertEquals(2, type.getConstructors(16 | 32 | 4).length);
    }
}
