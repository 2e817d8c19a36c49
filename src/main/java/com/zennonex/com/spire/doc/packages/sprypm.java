/*
 * Pairs a left and a right selector under a combinator kind, and both renders and evaluates the
 * pair. Rendering writes the left selector, then a separator chosen by the kind, then the right
 * selector. Matching first requires the right selector to match the given element. It then looks
 * for a left-selector match among nodes reached from that element's node, either by one step or by
 * a chain of steps, depending on the kind.
 */
package com.zennonex.com.spire.doc.packages;

public class sprypm extends sprlom {

    /**
     * Combinator kind, set once by the constructor; it picks both the separator and the matching
     * walk.
     */
    private spraqn spr__21;

    public spraqn sprℂ__190() {
        return spr__21;
    }

    @Override
    public String spr___10516() {
        StringBuilder result = new StringBuilder();
        sprgyt.spr_〧_66(result, spr___2108());
        // spr__2 and spr__ use the same separator; a kind no case lists adds no separator.
        switch (sprℂ__190()) {
            case spr__2:
                sprgyt.spr_〨_55(result, sprinq.spr___8949(""));
                break;
            case spr_:
                sprgyt.spr_〨_55(result, " ");
                break;
            case spr__5:
                sprgyt.spr_〨_55(result, sprfjy.spr___8949(""));
                break;
            case spr__:
                sprgyt.spr_〨_55(result, sprinq.spr___8949(""));
                break;
        }

        sprgyt.spr_〧_66(result, spr___2659());
        return result.toString();

    }

    @Override
    public boolean spr___12377(sprfwn e) {
        sprsqm node = e.spr___11174();
        // The right selector must match the element itself before any related node is examined.
        if (!spr___2659().spr___12379(e)) {
            return false;
        }

        switch (sprℂ__190()) {
            case spr__5:
                if ((node.spr___1939() == null)) {
                    return false;
                }
                return spr___2108().spr___12379(e.spr___18957(node.spr___1939()));
            case spr__2: {
                // try every earlier sibling against the left selector
                sprsqm temp = node.spr___1939();
                sprsqm last = temp;
                // Each pass tests the current node, then steps to that node's own spr___1939
                // result; a null result ends the walk with no match.
                while (temp != null) {
                    if (spr___2108().spr___12379(e.spr___18957(last))) {
                        return true;
                    }
                    temp = last.spr___1939();
                    last = temp;
                }
                return false;
            }
            case spr_: {
                // climb the element ancestors until one matches the left selector
                while (node.spr〨__54() != null && node.spr〨__54().spr___10077() == spritm.spr__9) {
                    if (spr___2108().spr___12379(e.spr___18957(sprilp.spr___22040(
                            node.spr〨__54(),
                            sprsqm.class
                    )))) {
                        return true;
                    }

                    node = sprilp.spr___22040(node.spr〨__54(), sprsqm.class);
                }
                return false;
            }
            case spr__:
                if ((node.spr〨__54() != null) && (node.spr〨__54().spr___10077() == spritm.spr__9)) {
                    return spr___2108().spr___12379(e.spr___18957(sprilp.spr___22040(
                            node.spr〨__54(),
                            sprsqm.class
                    )));
                }
                return false;
        }

        // Reached only for a kind that no case lists.
        return false;
    }

    public sprypm(
            sprvmm left,
            sprvmm rigth,
            spraqn combinatorType
    ) {
        super(left, rigth);
        this.spr__21 = combinatorType;
    }

}
