/*
 * Represents an ASN.1 sequence of up to three optional tagged values, with tags 0, 1 and 2, and
 * converts between that sequence and three typed fields.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.Enumeration;

public class ValueTriple extends EncodableObject {

    private PrimaryValue primary;

    private SecondaryValue secondary;

    private TertiaryValue tertiary;

    public PrimaryValue getPrimary() {

        return primary;
    }

    public SecondaryValue getSecondary() {

        return secondary;
    }

    /**
     * Every element must be a TaggedEntry, or the cast throws ClassCastException. A tag outside 0
     * to 2 throws IllegalArgumentException, and a repeated tag keeps the last value.
     */
    private ValueTriple(ObjectSequence sequence) {

        Enumeration enumeration = sequence.getObjects();
        while (enumeration.hasMoreElements()) {

            TaggedEntry tagged = (TaggedEntry) enumeration.nextElement();

            switch (tagged.getTagNumber()) {

                case 0:

                    primary = PrimaryValue.getInstance(tagged.getObject());
                    break;

                case 1:

                    secondary = SecondaryValue.getInstance(tagged.getObject());
                    break;

                case 2:

                    tertiary = TertiaryValue.getInstance(tagged.getObject());
                    break;

                default:

                    throw new IllegalArgumentException(MessageDecoder.decode(""));
            }
        }
    }

    public ValueTriple(PrimaryValue primary, SecondaryValue secondary, TertiaryValue tertiary) {

        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Returns the argument itself when it is already a ValueTriple, null for null, and otherwise
     * parses it as an ObjectSequence.
     */
    public static ValueTriple getInstance(Object obj) {

        if (obj instanceof ValueTriple) {
            return (ValueTriple) obj;
        } else if (obj != null) {
            return new ValueTriple(ObjectSequence.getInstance(obj));
        }

        return null;
    }

    /**
     * Null fields are left out while present ones keep their tag numbers. A triple with only
     * primary and tertiary therefore encodes as two elements tagged 0 and 2, and parses back into
     * the same positions.
     */
    @Override
    public EncodedPrimitive toAsn1Object() {

        EncodableVector builder = new EncodableVector();

        if (null != primary) {
            builder.add(new TaggedEntry(true, 0, primary.toAsn1Object()));
        }
        if (null != secondary) {
            builder.add(new TaggedEntry(true, 1, secondary.toAsn1Object()));
        }
        if (null != tertiary) {
            builder.add(new TaggedEntry(true, 2, tertiary.toAsn1Object()));
        }

        return new EncodedSequence(builder);
    }

    public TertiaryValue getTertiary() {

        return tertiary;
    }
}
