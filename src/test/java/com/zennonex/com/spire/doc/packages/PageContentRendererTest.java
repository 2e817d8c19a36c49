/*
 * Calls PageContentRenderer's private dispatchOperator by reflection with a w operator and the
 * single operand 2, on a renderer built from three nulls, and expects no exception; any throw
 * inside the method would reach the assertion wrapped by invoke.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

class PageContentRendererTest {

    @Test
    void anOperatorIsDispatchedWithoutFailing() throws Exception {
        PageContentRenderer renderer = new PageContentRenderer(null, null, null);
        Method dispatch = PageContentRenderer.class.getDeclaredMethod("dispatchOperator", OperatorRecord.class);
        dispatch.setAccessible(true);
        assertDoesNotThrow(() -> dispatch.invoke(renderer, new ContentElement("w", new String[] {"2"}, null)));
    }
}
