/*
 * Holds four numeric and alignment settings plus a string, and lets equal instances be shared
 * through a cache on the owning context. Each setter calls spr_____5223 before assigning, and
 * equals compares all five fields. spr_____5225 passes only the four non-string fields to
 * spr_____5241. spr_____6761 makes an unshared copy, and spr_____6765 swaps an instance for the
 * cached one equal to it.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.ListNumberAlignment;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;

public class sprcmx extends spronx {
	private String spr__4;

	private int spr__;

	private int spr__6;

	private ListNumberAlignment spr__20;

	/**
	 * These defaults are read once, at class load, from ParagraphFormat.spr_____3450, and every
	 * new instance starts from them.
	 */
	private static int spr__5 = ((java.lang.Integer) ParagraphFormat.spr_____3450(1120)).intValue();

	private static ListNumberAlignment spr__15 = ListNumberAlignment.Left;

	private static int spr__16 = ((java.lang.Integer) ParagraphFormat.spr_____3450(1110)).intValue();

	private static int spr__19 = 0;

	private int spr__18 = 0;

	public sprcmx(sprxey doc, boolean clone) {
		super(doc);
		this.spr__20 = spr__15;
		this.spr__ = spr__16;
		this.spr__18 = spr__19;
		this.spr__6 = spr__5;
		if (clone) {
			// result is discarded
			hashCode();
		}
	}

	public int spr___1369() {
		return this.spr__;
	}

	public void spr___14101(int value) {
		spr_____5223();
		if (spr__ != value) {
			this.spr__ = value;
		}
	}

	public int spr___199() {
		return this.spr__6;
	}

	public void spr___9058(int value) {
		spr_____5223();
		if (spr__6 != value) {
			this.spr__6 = value;
		}
	}

	public ListNumberAlignment spr___2096() {
		return this.spr__20;
	}

	public void spr_____6762(ListNumberAlignment value) {
		spr_____5223();
		if (spr__20 != value) {
			this.spr__20 = value;
		}
	}

	public int spr_____1888() {
		return this.spr__18;
	}

	public void spr_____1861(int value) {
		spr_____5223();
		if (spr__18 != value) {
			this.spr__18 = value;
		}
	}

	public String spr_____6764() {
		return this.spr__4;
	}

	public void spr_____6763(String value) {
		spr_____5223();
		// This compares references, so an equal but distinct string is still assigned; the stored
		// value is the same either way.
		if (spr__4 != value) {
			this.spr__4 = value;
		}
	}

	@Override
	public boolean equals(java.lang.Object obj) {
		if (obj == this) {
			return true;
		}
		else if (!(spr_____5234(obj))) {
			return false;
		}
		else {
			// The cast is reached only after spr_____5234 has accepted obj.
			sprcmx pair = (sprcmx) obj;

			if ((this.spr__6 == pair.spr__6) &&
					(this.spr__ == pair.spr__) &&
					(this.spr__20 == pair.spr__20) &&
					(this.spr__18 == pair.spr__18)){
				// The string is compared through sprmeu.spr___19252, not by reference as in the
				// setter.
				if (sprmeu.spr___19252(this.spr__4, pair.spr__4))
					return true;
				else
					return false;
			}
			else
				return false;
		}
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public String toString() {
		return super.toString();
	}

	@Override
	public void spr_____5225() {
		this.spr_____5241(this.spr__6);
		this.spr_____5241(this.spr__);
		this.spr_____5241(this.spr__20.getValue());
		this.spr_____5241(this.spr__18);
	}

	public static sprcmx spr_____6761(sprcmx p) {
		// Passing false skips the constructor's hashCode call; every field the defaults set is
		// then overwritten from p.
		sprcmx copy = new sprcmx(p.spr_____5232(), false);
		copy.spr__ = p.spr__;
		copy.spr__6 = p.spr__6;
		copy.spr__20 = p.spr__20;
		copy.spr__18 = p.spr__18;
		copy.spr__4 = p.spr__4;
		return copy;
	}

	// Returns the equal instance cached by the context, registering self when none is cached yet.
	public static sprcmx spr_____6765(sprcmx self) {
		if (self == null) {
			self = new sprcmx(null, true);
		}

		if (self.spr_____5232() == null) {
			return self;
		}
		// When spr___9892 is true, self is returned without consulting the cache.
		if (self.spr___9892()) {
			return self;
		}
		sprcmx cached;
		// The lookup goes by value, through equals and the inherited hashCode; on a miss, self
		// becomes the cached instance, so changing self later changes what the cache holds.
		if ((cached = (sprcmx) self.spr_____5232().spr__15.get(self)) == null) {
			cached = self;
			self.spr_____5232().spr__15.addItem(self, cached);
		}
		return cached;
	}
}
