package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class sprypmTest {

    /** Matches elements by name. */
    private static sprvmm name(String n) {
        return new sprvmm() {
            @Override
            public boolean spr___12377(sprfwn e) {
                return n.equals(e.spr___11174().getName());
            }

            @Override
            public String spr___10516() {
                return n;
            }
        };
    }

    private static boolean matches(String left, spraqn combinator, String right, sprsqm element) {
        // The left selector matches the related element (ancestor, parent or earlier sibling); the
        // right selector matches the subject.
        return new sprypm(name(left), name(right), combinator).spr___12379(new sprfwn(element));
    }

    @Test
    void combinators() {
        // <html><body><h1/><div><span/></div><p/><ul/></body></html>
        sprsqm doc = new sprsqm();
        sprsqm html = doc.appendChild(new sprsqm("html"));
        sprsqm body = html.appendChild(new sprsqm("body"));
        sprsqm h1 = body.appendChild(new sprsqm("h1"));
        sprsqm div = body.appendChild(new sprsqm("div"));
        sprsqm span = div.appendChild(new sprsqm("span"));
        sprsqm p = body.appendChild(new sprsqm("p"));
        sprsqm ul = body.appendChild(new sprsqm("ul"));

        // descendant: "html span", "div span"; not "ul span"
        assertTrue(matches("html", spraqn.spr_, "span", span));
        assertTrue(matches("div", spraqn.spr_, "span", span));
        assertFalse(matches("ul", spraqn.spr_, "span", span));
        assertFalse(matches("p", spraqn.spr_, "span", span));

        // child: "div > span"; not "body > span" (grandparent)
        assertTrue(matches("div", spraqn.spr__, "span", span));
        assertFalse(matches("body", spraqn.spr__, "span", span));
        // html's parent is the document node, not an element named html.
        assertFalse(matches("html", spraqn.spr__, "html", html));

        // adjacent sibling: "h1 + div", "div + p"; not "h1 + p"
        assertTrue(matches("h1", spraqn.spr__5, "div", div));
        assertTrue(matches("div", spraqn.spr__5, "p", p));
        assertFalse(matches("h1", spraqn.spr__5, "p", p));
        // An element is not its own sibling.
        assertFalse(matches("h1", spraqn.spr__5, "h1", h1));

        // general sibling: "h1 ~ p", "h1 ~ ul"; not "ul ~ p" (ul comes after), no siblings for span
        assertTrue(matches("h1", spraqn.spr__2, "p", p));
        assertTrue(matches("h1", spraqn.spr__2, "ul", ul));
        assertFalse(matches("ul", spraqn.spr__2, "p", p));
        // span is div's only child.
        assertFalse(matches("span", spraqn.spr__2, "span", span));

        // the right selector must match the element itself
        assertFalse(matches("h1", spraqn.spr__5, "p", div));
    }
}
