/*
 * Checks that getCode reverses getMappedId for id 44, so the two mappings round-trip.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FormatRegistryTest
{
    @Test
    void theMappedIdOfANeutralIdMapsBackToIt()
    {
        assertEquals(44, FormatRegistry.getCode(FormatRegistry.getMappedId(44)));
    }
}
