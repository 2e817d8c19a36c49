package com.zennonex.com.spire.doc.packages;

/** The restriction of a simple content: its base type. */
public class sprcct extends sprikt {

    private static final String XSD = "http://www.w3.org/2001/XMLSchema";

    private QualifiedName base;

    /**
     * Reads a restriction element: its attributes, then its content, which is skipped.
     *
     * @return the element, or null when the reader is not on a restriction element
     */
    public static sprcct spr____532(sprlit reader, sprypi handler) {
        sprcct item = new sprcct();
        reader.spr___11091();
        if (!XSD.equals(reader.spr___10072()) || !"restriction".equals(reader.spr___4676())) {
            // Any other element is reported to the handler and skipped whole, and null tells the
            // caller nothing was read.
            sprzft.spr____518(handler, reader.spr____203(), null);
            reader.spr__⃡_123();
            return null;
        }
        item.spr____524(reader.getLineNumber());
        item.spr____527(reader.getLinePosition());
        item.spr____520(reader.spr___10538());
        // The id and base attributes are read. Other unqualified or schema-namespace attributes
        // are reported, and attributes of other namespaces are passed on with the item.
        while (reader.spr___11085()) {
            String name = reader.spr____203();
            if ("id".equals(name)) {
                item.spr___9170(reader.spr____116());
            } else if ("base".equals(name)) {
                item.base = parseQName(reader, reader.spr____116(), handler);
            } else if (XSD.equals(reader.spr___10072()) || "".equals(reader.spr___10072())) {
                sprzft.spr____518(handler, name, null);
            } else {
                sprzit.spr____1922(reader, item);
            }
        }
        // The content is not read. It is skipped, so the reader ends past the element.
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
        // A missing base, or one whose prefix was unbound and so gave EMPTY, is reported as a
        // missing base attribute.
        if (base == null || QualifiedName.equalsName(base, QualifiedName.EMPTY)) {
            spr_____4467(owner, "base");
        }
        sprzit.spr____1916(spr___199(), this, schema.spr_ℂ_34(), owner);
        return spr__2;
    }

    /** The qualified name the text names, its prefix resolved at the reader; EMPTY when the prefix is unbound. */
    static QualifiedName parseQName(sprlit reader, String text, sprypi handler) {
        String value = text.trim();
        int colon = value.indexOf(':');
        // Without a colon, the empty prefix looks up the default namespace.
        String prefix = colon < 0 ? "" : value.substring(0, colon);
        String ns = reader.lookupNamespace(prefix);
        // An unbound prefix is reported. An unbound default namespace only means the name has no
        // namespace.
        if (ns == null) {
            if (colon >= 0) {
                sprzft.spr____518(handler, value, null);
                return QualifiedName.EMPTY;
            }
            ns = "";
        }
        // Without a colon, colon is -1 and substring(0) keeps the whole name: both xs:string and
        // string give the local name string.
        return new QualifiedName(value.substring(colon + 1), ns);
    }
}
