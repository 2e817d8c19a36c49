/*
 * Wraps one ASN.1 payload that is either a RawContent or a Filter, and maps each case to a context
 * tag number. toASN1Primitive writes tag 2 for raw content and tag 1 otherwise. getInstance reads
 * tag 1 back as a Filter and any other tag number as RawContent. Each accessor returns null when
 * the wrapper holds the other case.
 */
package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;

public class ContentWrapper extends ASN1Object implements ASN1Encodable {
	private Handler content;

	public ContentWrapper(Filter content) {
		this.content = content;
	}

	public byte[] getContentBytes() {
		if (this.content instanceof RawContent) {
			return ((RawContent) this.content).getBytes();
		}

		return null;
	}

	public ContentWrapper(RawContent raw) {
		this.content = raw;
	}

	@Override
	public ASN1Primitive toASN1Primitive() {
		if (this.content instanceof RawContent) {
			return new DerTagged(true, 2, this.content);
		}

		return new DerTagged(true, 1, this.content);
	}

	public static ContentWrapper getInstance(Object obj) {
		// Only a tagged object can yield RawContent; a plain sequence or any other untagged input
		// is read as a Filter.
		if (obj instanceof ContentWrapper) {
			return (ContentWrapper) obj;
		} else if (obj instanceof ASN1Sequence) {
			return new ContentWrapper(Filter.getInstance(obj));
		} else if (obj instanceof ASN1TaggedObject) {
			ASN1TaggedObject value = (ASN1TaggedObject) obj;

			if (value.getTagNo() == 1) {
				return new ContentWrapper(Filter.getTagged((ASN1TaggedObject) obj, true));
			} else {
				return new ContentWrapper(RawContent.getTagged((ASN1TaggedObject) obj, true));
			}
		}

		return new ContentWrapper(Filter.getInstance(obj));
	}

	public Filter getAsn1Content() {
		if (this.content instanceof RawContent) {
			return null;
		}

		return Filter.getInstance(this.content);
	}

	/**
	 * isExplicit is not consulted; the base object is unwrapped and handed to getInstance, which
	 * reads it as a Filter unless it is itself tagged.
	 */
	public static ContentWrapper getTagged(ASN1TaggedObject obj, boolean isExplicit) {
		return ContentWrapper.getInstance(obj.getExplicitBaseObject());
	}
}
