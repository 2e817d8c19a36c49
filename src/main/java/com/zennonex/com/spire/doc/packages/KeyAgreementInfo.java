package com.zennonex.com.spire.doc.packages;

/**
 * ASN.1 SEQUENCE of algorithm, parameters and subjectKey, followed by optional explicit [0] and
 * [1] tagged elements, in that order.
 */
public class KeyAgreementInfo extends Asn1Encodable {

    //region Fields

    private CmsObjectIdentifier algorithm;
    private KeySpecificInfo parameters;
    private Asn1OctetString optionalTagZero;
    private TaggedStateInfo optionalTagOne;
    private Asn1OctetString subjectKey;

    //endregion

    //region Constructors

    /**
     * Creates a KeyAgreement object.
     *
     * <param name="algorithm">The algorithm.</param>
     * <param name="parameters">The parameters.</param>
     * <param name="subjectKey">The subject key.</param>
     * <param name="optionalTagZeroKey">The optional tag zero key.</param>
     * <param name="optionalTagOneIndex">The optional tag one index.</param>
     */
    public KeyAgreementInfo(CmsObjectIdentifier algorithm, KeySpecificInfo parameters, Asn1OctetString subjectKey, Asn1OctetString optionalTagZeroKey,
            DerTaggedState optionalTagOneIndex)
    {
        // The DerTaggedState is converted through TaggedStateInfo.fromObject before the fields are
        // stored.
        this(algorithm, parameters, subjectKey, optionalTagZeroKey, TaggedStateInfo.fromObject(optionalTagOneIndex));
    }

    private KeyAgreementInfo(Asn1Sequence sequence) {
        // The first three elements are read by position. Their order must stay in step with
        // toASN1Primitive.
        algorithm = CmsObjectIdentifier.fromObject(sequence.getObjectAt(0));
        parameters = KeySpecificInfo.fromObject(sequence.getObjectAt(1));
        subjectKey = Asn1OctetString.fromObject(sequence.getObjectAt(2));

        // With five or more elements, element 3 is read as [0] and element 4 as [1] without
        // checking their tag numbers. Any elements after those are ignored.
        if (sequence.size() > 4) {
            optionalTagZero = Asn1OctetString.getInstance((Asn1TaggedObject) sequence.getObjectAt(3), true);
            optionalTagOne = TaggedStateInfo.getInstance((Asn1TaggedObject) sequence.getObjectAt(4), true);
        } else if (sequence.size() > 3) {
            Asn1TaggedObject tagged;

            tagged = (Asn1TaggedObject) sequence.getObjectAt(3);
            if (tagged.getTagNo() == 0) {
                optionalTagZero = Asn1OctetString.getInstance(tagged, true);
            } else {
                optionalTagOne = TaggedStateInfo.getInstance(tagged, true);
            }
        }
    }

    /**
     * Creates a KeyAgreement object.
     *
     * <param name="algorithm">The algorithm.</param>
     * <param name="parameters">The parameters.</param>
     * <param name="subjectKey">The subject key.</param>
     * <param name="optionalTagZeroKey">The optional tag zero key.</param>
     * <param name="optionalTagOneIndex">The optional tag one index.</param>
     */
    public KeyAgreementInfo(CmsObjectIdentifier algorithm, KeySpecificInfo parameters, Asn1OctetString subjectKey,
            Asn1OctetString optionalTagZeroKey, TaggedStateInfo optionalTagOneIndex) {
        this.algorithm = algorithm;
        this.parameters = parameters;
        this.subjectKey = subjectKey;
        this.optionalTagZero = optionalTagZeroKey;
        this.optionalTagOne = optionalTagOneIndex;
    }

    //endregion

    //region Static Methods

    /**
     * Gets an instance from an object.
     *
     * <param name="obj">The object.</param>
     *
     * <returns>An instance, or null when obj is null.</returns>
     */
    public static KeyAgreementInfo fromObject(Object obj) {
        // An existing instance is returned as it is, not copied.
        if (obj instanceof KeyAgreementInfo)
            return (KeyAgreementInfo)obj;

        // Any other non-null object is read as a sequence.
        if (obj != null)
            return new KeyAgreementInfo(Asn1Sequence.fromObject(obj));

        return null;
	}

    /**
     * Gets an instance from a tagged object.
     *
     * <param name="obj">The object.</param>
     * <param name="explicit">true if explicit.</param>
     *
     * <returns>An instance.</returns>
     */
    public static KeyAgreementInfo getInstance(Asn1TaggedObject obj, boolean explicit) {
        // The explicit flag is passed through to the sequence lookup.
        return fromObject(Asn1Sequence.getInstance(obj, explicit));
    }

    //endregion

    //region Encodable Methods

    /**
     * Gets the encoded object.
     *
     * <returns>An Asn1Object instance.</returns>
     */
    @Override
    public Asn1Object toASN1Primitive() {
        // Element order is algorithm, parameters, subjectKey, then the tags. The sequence
        // constructor depends on this order.
        Asn1EncodableVector vector = new Asn1EncodableVector();
        vector.add(algorithm);
        vector.add(parameters);
        vector.add(subjectKey);

        // Absent optional fields are left out entirely, so a three-element sequence decodes with
        // both optional fields null.
        if (optionalTagZero != null)
            vector.add(new DerTaggedObject(true, 0, optionalTagZero));
        if (optionalTagOne != null)
            vector.add(new DerTaggedObject(true, 1, optionalTagOne));

        return new DerSequence(vector);
    }

    //endregion

    //region Properties

    public CmsObjectIdentifier getAlgorithm() {
        return algorithm;
    }

    public KeySpecificInfo getParameters() {
        return parameters;
    }

    /**
     * Null when no [0] element was present.
     */
    public Asn1OctetString getOptionalTagZero() {
        return optionalTagZero;
    }

    /**
     * Null when no [1] element was present.
     */
    public TaggedStateInfo getOptionalTagOne() {
        return optionalTagOne;
    }

    public Asn1OctetString getSubjectKey() {
        return subjectKey;
    }

    //endregion
}
