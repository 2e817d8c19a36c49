package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import org.junit.jupiter.api.Test;

class TypeTest {

    public static final class Nested {
    }

    @Test
    void aStructWhoseUnderlyingTypeIsItselfEndsTheChain() {
        // a public nested class has the attributes of a struct here, and keeps Type.getUnderlyingType
        Type type = TypeResolver.resolve(Nested.class);
        assertTrue(type.isStructType());
        assertTrue(assertTimeoutPreemptively(Duration.ofSeconds(5), type::isFullyPrimitive));
    }
}
