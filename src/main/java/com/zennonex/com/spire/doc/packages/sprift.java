package com.zennonex.com.spire.doc.packages;

/** An annotation of a schema object. */
public class sprift extends sprzft {

    private static final String XSD = "http://www.w3.org/2001/XMLSchema";

    /**
     * Reads a annotation element: its attributes, then its content, which is skipped.
     *
     * @return the element, or null when the reader is not on a annotation element
     */
    public static sprift spr____532(sprlit reader, sprypi handler) {
        sprift item = new sprift();
        reader.spr___11091();
        // Anything but an annotation in the XML Schema namespace is reported to the handler and
        // skipped, so the caller gets null.
        if (!XSD.equals(reader.spr___10072()) || !"annotation".equals(reader.spr___4676())) {
            sprzft.spr____518(handler, reader.spr____203(), null);
            reader.spr__⃡_123();
            return null;
        }
        item.spr____524(reader.getLineNumber());
        item.spr____527(reader.getLinePosition());
        item.spr____520(reader.spr___10538());
        while (reader.spr___11085()) {
            String name = reader.spr____203();
            if ("id".equals(name)) {
                item.spr___9170(reader.spr____116());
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
}
