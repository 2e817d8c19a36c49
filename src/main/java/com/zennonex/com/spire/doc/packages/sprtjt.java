package com.zennonex.com.spire.doc.packages;

/** The extension of a simple content: its base type. */
public class sprtjt extends sprikt {

    private static final String XSD = "http://www.w3.org/2001/XMLSchema";

    private QualifiedName base;

    /**
     * Reads a extension element: its attributes, then its content, which is skipped.
     *
     * @return the element, or null when the reader is not on a extension element
     */
    public static sprtjt spr____532(sprlit reader, sprypi handler) {
        sprtjt item = new sprtjt();
        reader.spr___11091();
        // Only an element named extension in the XML Schema namespace is read; anything else is
        // reported, skipped and gives null.
        if (!XSD.equals(reader.spr___10072()) || !"extension".equals(reader.spr___4676())) {
            sprzft.spr____518(handler, reader.spr____203(), null);
            reader.spr__⃡_123();
            return null;
        }
        item.spr____524(reader.getLineNumber());
        item.spr____527(reader.getLinePosition());
        item.spr____520(reader.spr___10538());
        // Attributes: id and base are kept, other unqualified or schema attributes are reported,
        // and foreign ones are stored on the item.
        while (reader.spr___11085()) {
            String name = reader.spr____203();
            if ("id".equals(name)) {
                item.spr___9170(reader.spr____116());
            } else if ("base".equals(name)) {
                // The base text is parsed as a qualified name, with problems going to the handler.
                item.base = sprcct.parseQName(reader, reader.spr____116(), handler);
            } else if (XSD.equals(reader.spr___10072()) || "".equals(reader.spr___10072())) {
                sprzft.spr____518(handler, name, null);
            } else {
                sprzit.spr____1922(reader, item);
            }
        }
        reader.spr___11091();
        reader.spr__⃡_123();
        return item;
    }

    /** The base type named by the base attribute. */
    public QualifiedName getBase() {
        return base;
    }

    @Override
    public int spr____515(sprypi owner, sprbht schema) {
        // A missing base or an empty name is reported under the attribute name base.
        if (base == null || QualifiedName.equalsName(base, QualifiedName.EMPTY)) {
            spr_____4467(owner, "base");
        }
        sprzit.spr____1916(spr___199(), this, schema.spr_ℂ_34(), owner);
        return spr__2;
    }
}
