/*
 * Represents a schema simpleContent element whose content model is either a restriction (sprcct)
 * or an extension (sprtjt). spr____532 parses it from an sprlit reader and reports problems
 * through the sprypi handler. spr____515 and spr____516 delegate to whichever content is held and
 * add the result to the spr__2 counter, while spr____522 passes this element down to that content.
 * The content field is set either through the annotated setter or directly by the parser.
 */
package com.zennonex.com.spire.doc.packages;

public class sprvat extends sprkgt {
    private static final String SIMPLE_CONTENT_NAME = "simpleContent";

    private sprikt content;

    @Override
    public int spr____515(sprypi owner, sprbht item) {
        sprcct rstr;
        sprtjt ext;
        // Returns 0 without doing anything when sprwjv.spr___1904 holds for the two spr____514
        // values; otherwise the call ends by storing a clone of the item's value, which a later
        // call compares against.
        if (sprwjv.spr___1904(spr____514(), item.spr____514())) {
            return (0);
        }
        // A missing content, or content of any other type, is reported through spr_____4467 and
        // adds nothing to spr__2.
        if (spr____85() == null) {
            spr_____4467(owner, sprayj.spr___8949(""));
        } else if (spr____85() instanceof sprcct) {
            rstr = (sprcct) spr____85();
            spr__2 += rstr.spr____515(owner, item);
        } else if (spr____85() instanceof sprtjt) {
            ext = (sprtjt) spr____85();
            spr__2 += ext.spr____515(owner, item);
        } else {
            spr_____4467(owner, sprexg.spr___8949(""));
        }
        sprzit.spr____1916(this.spr___199(), this, item.spr_ℂ_34(), owner);
        spr____519(item.spr____514().Clone());
        return (spr__2);
    }

    @Override
    public int spr____516(sprypi owner, sprbht item) {
        // When spr____521 reports the item's spr__15 as already handled, the counter is returned
        // unchanged; otherwise the item's spr__15 is copied in after delegating.
        if (spr____521(item.spr__15.Clone())) {
            return (spr__2);
        }
        spr__2 += spr____85().spr____516(owner, item);
        item.spr__15.CloneTo(spr__15);
        return (spr__2);
    }

    @Override
    public void spr____522(sprzft schemaBuilder) {
        super.spr____522(schemaBuilder);
        if (this.spr____85() != null) {
            this.spr____85().spr____522(this);
        }
    }

    /**
     * This attribute indicates the content model of the type.
     */
    @Override
    @spralt$1(spr___1675 = {
            @sprft(spr___1463 = "restriction",
                    spr___1680 = sprcct.class),
            @sprft(spr___1463 = "extension",
                    spr___1680 = sprtjt.class)})
    public void spr__⃡_84(sprikt value) {
        this.content = value;
    }

    /**
     * This attribute indicates the content model of the type.
     */
    @Override
    @spralt$1(spr___1675 = {
            @sprft(spr___1463 = "restriction",
                    spr___1680 = sprcct.class),
            @sprft(spr___1463 = "extension",
                    spr___1680 = sprtjt.class)})
    public sprikt spr____85() {
        return content;
    }

    /**
     * Parses a simpleContent element.
     *
     * @param reader  the reader positioned on the element
     * @param handler receives the errors found while parsing
     * @return a newly created instance of {@link sprvat}, or null if the reader
     * is not positioned on a simpleContent element
     */
    public static sprvat spr____532(sprlit reader, sprypi handler) {
        sprvat item;
        item = new sprvat();
        reader.spr___11091();
        // Anything other than simpleContent in the schema namespace is reported, skipped with
        // spr__⃡_123 and yields null.
        if ("http://www.w3.org/2001/XMLSchema".equals(reader.spr___10072())
                && SIMPLE_CONTENT_NAME.equals(reader.spr___4676())) {
            item.spr____524(reader.getLineNumber());
            item.spr____527(reader.getLinePosition());
            item.spr____520(reader.spr___10538());
        } else {
            spr____518(handler, sprmeu.spr︴__126(sprayj.spr___8949(""), reader.spr____203()), null);
            reader.spr__⃡_123();
            return null;
        }
        while (reader.spr___11085()) {
            if ("".equals(reader.spr____203())) {
                item.spr___9170(reader.spr____116());
                continue;
            }
            // Attributes matching this test are reported through the handler and not kept; every
            // other attribute is passed to sprzit.spr____1922.
            if ("".equals(reader.spr___10072()) && !"".equals(reader.spr____203())
                    || "http://www.w3.org/2001/XMLSchema".equals(reader.spr___10072())) {
                spr____518(handler, sprmeu.spr︴__126(reader.spr____203(), sprexg.spr___8949("")), null);
                continue;
            } else {
                sprzit.spr____1922(reader, item);
            }
        }
        reader.spr___11091();
        // When spr___14375 holds, the item is returned with its attributes only and no children
        // are read.
        if (reader.spr___14375()) {
            return (item);
        }
        int state;
        // state enforces child order: 1 allows an annotation, 2 allows one restriction or
        // extension, and 3 allows neither, so a late annotation or a second content element falls
        // through to spr____1318.
        state = 1;
        while (reader.spr__⃡_124()) {
            // 15: end element
            if (reader.spr___10077() == 15) {
                // An end element with another name is reported, but the item is still returned.
                if (!SIMPLE_CONTENT_NAME.equals(reader.spr___4676())) {
                    spr____518(handler, sprmeu.spr︴__126(sprayj.spr___8949(""), reader.spr____203()), null);
                }
                return (item);
            }
            if (state <= 1 && "annotation".equals(reader.spr___4676())) {
                sprift ann;
                state = 2;
                if ((ann = sprift.spr____532(reader, handler)) != null) {
                    item.spr____511(ann);
                }
                continue;
            }
            if (state <= 2) {
                if ("restriction".equals(reader.spr___4676())) {
                    sprcct rst;
                    state = 3;
                    if ((rst = sprcct.spr____532(reader, handler)) != null) {
                        item.content = rst;
                    }
                    continue;
                }
                if ("extension".equals(reader.spr___4676())) {
                    sprtjt ext;
                    state = 3;
                    if ((ext = sprtjt.spr____532(reader, handler)) != null) {
                        item.content = ext;
                    }
                    continue;
                }
            }
            reader.spr____1318();
        }
        return (item);
    }
}
