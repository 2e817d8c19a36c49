/*
 * Models a versioned structure: an integer version, a primary value and an optional extra value.
 * `getInstance` accepts an existing instance or parses any other non-null object as a sequence.
 * `toAsn1Object` writes the parts back as a DER sequence in the same order.
 */
package com.zennonex.com.spire.doc.packages;

public class VersionedInfo extends EncodableObject
{
	private IntegerValue version;
	private PrimaryValue primary;
	private ExtraValue extra;
	
	public static VersionedInfo getInstance(Object obj)
	{
		// An instance is returned unchanged and null gives null. Any other object must be readable
		// as a sequence.
		if (obj instanceof VersionedInfo)
		{
			return (VersionedInfo) obj;
		}
		else if (obj != null)
		{
			return new VersionedInfo(SequenceValue.getInstance(obj));
		}
		return null;
	}

	private VersionedInfo(SequenceValue seq)
	{
		version = IntegerValue.getInstance(seq.getObjectAt(0));
		primary = PrimaryValue.getInstance(seq.getObjectAt(1));
		// Only a 3-element sequence sets `extra`; with 2 elements it stays null. The version is
		// read from element 0 and is not checked against the number of elements.
		if (seq.size() == 3)
		{
			extra = ExtraValue.getInstance(seq.getObjectAt(2));
		}
	}

	public VersionedInfo(PrimaryValue primary)
	{
		this(primary, null);
	}

	public VersionedInfo(PrimaryValue primary, ExtraValue extra)
	{
		// The version is derived from whether `extra` is present: 0 without it, 2 with it.
		version = new IntegerValue(extra == null ? 0L : 2L);
		this.primary = primary;
		this.extra = extra;
	}

	public IntegerValue getVersion()
	{
		return version;
	}

	public PrimaryValue getPrimary()
	{
		return primary;
	}

	public ExtraValue getExtra()
	{
		return extra;
	}

	@Override
	public EncodedPrimitive toAsn1Object()
	{
		ElementVector vector = new ElementVector();
		vector.add(version);
		vector.add(primary);
		// optional extra part is written as implicit tag [1]
		if (extra != null)
		{
			vector.add(new TaggedValue(false, 1, extra));
		}
		return new DerSequenceValue(vector);
	}
}
