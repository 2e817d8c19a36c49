/*
 * Keeps a key-to-string table plus two packed version numbers and several flag words, and
 * serializes them into a stream as nested, length-prefixed blocks. The setters store strings under
 * keys in spr__14, or parse dotted version text into the 64-bit fields spr__11 and spr__20.
 * spr___14080 writes each block with a zero length placeholder and pads to 4-byte boundaries
 * through spr___14098. Once a block's contents are written, it back-patches the length with
 * spr___14090, inner blocks before outer ones.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

public class sprcmu extends sprpju {

	private int spr__16;
	private int spr__12;
	private int spr__15;
	private int spr__10;
	private int spr__;
	private long spr__18;
	private int spr__4;
	private int spr__5;
	private int spr__19;
	private long spr__13;
	private long spr__11;
	private long spr__20;

	/**
	 * Each entry becomes one block in spr___14080; the constructor seeds every key from spr__6,
	 * and set_Item overwrites, so keys that compare equal end up as one entry.
	 */
	private Hashtable spr__14;

	public String[] spr__6={"", sprxhm.spr___8949(""), sprszaa.spr___8949(""),
			sprxhm.spr___8949(""), sprszaa.spr___8949(""),
			sprxhm.spr___8949(""), sprszaa.spr___8949(""),
			sprxhm.spr___8949("")};

	public sprcmu(int pageIndex, int charIndex, boolean unicodeMode) {
		super(16, pageIndex, charIndex);
		// 0xFEEF04BD, the fixed file info signature
		spr__13=4277077181L;
		spr__4=65536;
		spr__16=63;
		spr__12=0;
		spr__15=4;
		spr__10=2;
		spr__=0;
		spr__18=0L;
		// Unicode mode sets spr__5 to 0 and seeds the entries with sprmeu.spr__2; otherwise spr__5
		// is 127 and the entries get a single space.
		spr__5=unicodeMode?0:127;
		spr__19=1200;
		spr__14=new Hashtable();

		String value=unicodeMode? sprmeu.spr__2:" ";
		for (String key : spr__6){
			spr__14.set_Item(key, value);
		}
		// These two setters run after the seeding loop, so their two entries become a space in
		// either mode.
		spr___14097(" ");
		spr___14096(" ");
	}

	public String spr___14081() {
		return (String) spr__14.get_Item(sprxhm.spr___8949(""));
	}

	public String spr___14083() {
		return (String) spr__14.get_Item(sprszaa.spr___8949(""));
	}

	public String spr___14084() {
		return (String) spr__14.get_Item(sprxhm.spr___8949(""));
	}

	public String spr___482() {
		return (String) spr__14.get_Item(sprszaa.spr___8949(""));
	}

	public String spr___14086() {
		return (String) spr__14.get_Item(sprszaa.spr___8949(""));
	}

	public int spr___14087() {
		return spr__5;
	}

	public String spr___14088() {
		return (String) spr__14.get_Item(sprxhm.spr___8949(""));
	}

	// Writes the length of the block starting at position into the block's first word.
	private void spr___14090(sprntg sink,long position) {
		sprxif stream;
		long end = (stream = sink.spr___4423()).getPosition();
		stream.setPosition(position);
		sink.spr︴__80((short) (end - position));
		// Restoring the end position lets writing continue after the block instead of overwriting
		// it.
		stream.setPosition(end);
	}

	/**
	 * As in the other single-value setters, a value equal to sprmeu.spr__2 is stored as a single
	 * space.
	 */
	public void spr___14089(String value) {
		spr__14.set_Item(sprszaa.spr___8949(""), sprmeu.spr___19252(value,sprmeu.spr__2) ? " " : value);
	}

	/**
	 * Stores the value as given, under any key and with no space substitution; a new key adds one
	 * more block to the output.
	 */
	public void spr___14092(String key,String value) {
		spr__14.set_Item(key, value);
	}

	public void spr___504(String value) {
		spr__14.set_Item(sprxhm.spr___8949(""), sprmeu.spr___19252(value,sprmeu.spr__2) ? " " : value);
	}

	@Override
	public void spr___14080(sprxif output) {
		int length = 52;
		sprntg binaryWriter = new sprntg(output, sprnxp.spr___255());

		try {
			// The first word is the outer length placeholder, patched last through
			// spr___14090(binaryWriter, 0L); the second is a fixed value length.
			binaryWriter.spr︴__80((short) 0);binaryWriter.spr︴__80((short) length);

			binaryWriter.spr︴__80((short) 0);
			binaryWriter.spr___15735(sprmeu.spr〨〨(sprxhm.spr___8949("")));
			binaryWriter.spr︴__80((short) 0);

			spr___14098(binaryWriter);

			binaryWriter.spr___15731(spr__13);
			binaryWriter.spr___15728(spr__4);
			binaryWriter.spr___15728((int)(spr__11>>32));
			binaryWriter.spr___15728((int)(spr__11>>0));
			binaryWriter.spr___15728((int)(spr__20>>32));
			binaryWriter.spr___15728((int)(spr__20>>0));
			binaryWriter.spr___15728(spr__16);
			binaryWriter.spr___15728(spr__12);
			binaryWriter.spr___15728(spr__15);
			binaryWriter.spr___15728(spr__10);
			binaryWriter.spr___15728(spr__);
			binaryWriter.spr___15728((int)(spr__18>>32));
			binaryWriter.spr___15728((int)(spr__18>>0));

			spr___14098(binaryWriter);

			// This is the start of the first nested block; it is patched only after its child
			// block at position1.
			long position = output.getPosition();

			binaryWriter.spr︴__80((short) 0);
			binaryWriter.spr︴__80((short) 0);
			binaryWriter.spr︴__80((short) 1);
			binaryWriter.spr___15735(sprmeu.spr〨〨(sprszaa.spr___8949("")));
			binaryWriter.spr︴__80((short) 0);

			// Alignment is judged by the stream's absolute position, as in spr___14098, so the
			// padding is right only if the output began 4-byte aligned.
			if (output.getPosition() % 4L != 0L) {
				binaryWriter.spr︴__80((short) 0);
			}

			long position1 = output.getPosition();

			binaryWriter.spr︴__80((short) 0);
			binaryWriter.spr︴__80((short) 4);

			binaryWriter.spr︴__80((short) 0);
			binaryWriter.spr___15735(sprmeu.spr〨〨(sprxhm.spr___8949("")));
			binaryWriter.spr︴__80((short) 0);
			if (output.getPosition() % 4L != 0L) {
				binaryWriter.spr︴__80((short) 0);
			}
			binaryWriter.spr︴__80((short) spr__5);
			binaryWriter.spr︴__80((short) spr__19);
			// The child is patched before its parent; both patches measure up to the current
			// position, so both blocks end here.
			this.spr___14090(binaryWriter, position1);
			this.spr___14090(binaryWriter, position);

			// This second nested block contains the block at position2, which in turn holds one
			// block per table entry.
			position = output.getPosition();

			binaryWriter.spr︴__80((short) 0);
			binaryWriter.spr︴__80((short) 0);
			binaryWriter.spr︴__80((short) 1);
			binaryWriter.spr___15735(sprmeu.spr〨〨(sprszaa.spr___8949("")));

			this.spr___14098(binaryWriter);

			long position2 = output.getPosition();

			binaryWriter.spr︴__80((short) 0);
			binaryWriter.spr︴__80((short) 0);
			binaryWriter.spr︴__80((short) 1);
			// This block's key string is built from spr__5 and spr__19, so spr___14091 changes
			// this name as well as the word written earlier.
			binaryWriter.spr___15735(sprmeu.spr〨〨(sprmeu.spr_____9960(sprxhm.spr___8949(""),
					spr__5, spr__19)));

			this.spr___14098(binaryWriter);

			// Entries are written in the order the Hashtable enumerates its keys, which need not
			// be the order of spr__6.
			for (Object keyObject : spr__14.getKeys()) {
				String key = (String) keyObject;
				String value = (String) spr__14.get_Item(key);

				long position4 = output.getPosition();

				binaryWriter.spr︴__80((short) 0);
				// The value length is the length of the encoded value array plus one.
				binaryWriter.spr︴__80((short) (sprmeu.spr〨〨(value).length + 1));

				binaryWriter.spr︴__80((short) 1);
				binaryWriter.spr___15735(sprmeu.spr〨〨(key));
				binaryWriter.spr︴__80((short) 0);

				this.spr___14098(binaryWriter);

				binaryWriter.spr___15735(sprmeu.spr〨〨(value));
				binaryWriter.spr︴__80((short) 0);

				this.spr___14098(binaryWriter);

				this.spr___14090(binaryWriter, position4);
			}

			// Patches run from the innermost block to the outermost; the last one targets offset 0
			// and measures the whole output from 0.
			this.spr___14090(binaryWriter, position2);
			this.spr___14090(binaryWriter, position);
			this.spr___14090(binaryWriter, 0L);
		} finally {
			// The writer is disposed even when a write throws.
			if (binaryWriter != null) {
				binaryWriter.dispose();
			}
		}
	}

	public void spr___14094(String value) {
		spr__14.set_Item(sprxhm.spr___8949(""), sprmeu.spr___19252(value,sprmeu.spr__2) ? " " : value);
	}

	public void spr____666(String value) {
		spr__14.set_Item(sprszaa.spr___8949(""), sprmeu.spr___19252(value,sprmeu.spr__2) ? " " : value);
	}

	/**
	 * Stores the raw text and packs up to four dot-separated numbers, 16 bits each, into spr__20;
	 * for example, "2.5" gives {2,5,0,0}, which packs to 0x0002000500000000.
	 */
	public void spr___14082(String value) {
		// Null or empty input becomes a single space before it is parsed and stored.
		if ((value == null) || (value.length() == 0)) {
			value = " ";
		}

		long[] values = new long[4];
		String[] parts = sprmeu.spr___8787(value, '.');
		try {
			// Parts beyond the fourth are ignored, and a sprxcu from parsing ends the loop,
			// leaving the earlier parts set and the rest zero.
			for (int i = 0; i < parts.length; i++) {
				if (i >= values.length) {
					break;
				}
				values[i] = sprejv.spr___4256(parts[i]);
			}
		} catch (sprxcu e) {
		}

		spr__14.set_Item(sprszaa.spr___8949(""), value);
		// The parentheses make the low two fields (values[2]<<16)+values[3], so a fourth part
		// above 0xFFFF carries into the third field.
		spr__20 = values[0] << 48 | values[1] << 32 | (values[2] << 16) + values[3];
	}

	// Pads with a zero word when the position is not 4-byte aligned.
	private void spr___14098(sprntg writer) {
		if (writer.spr___4423().getPosition() % 4L != 0L) {
			writer.spr︴__80((short) 0);
		}
	}

	/**
	 * Parses the same way as spr___14082, but fills spr__11 and stores the raw text under the
	 * sprxhm key.
	 */
	public void spr___14085(String value) {
		if ((value == null) || (value.length() == 0)) {
			value = " ";
		}

		long[] values = new long[4];
		String[] parts = sprmeu.spr___8787(value, '.');
		try {
			for (int i = 0; i < parts.length; i++) {
				if (i >= values.length) {
					break;
				}
				values[i] = sprejv.spr___4256(parts[i]);
			}
		} catch (sprxcu e) {
		}

		this.spr__14.set_Item(sprxhm.spr___8949(""), value);
		spr__11 = values[0] << 48 | values[1] << 32 | (values[2] << 16) + values[3];
	}

	public void spr___14096(String value) {
		this.spr__14.set_Item(sprszaa.spr___8949(""), sprmeu.spr___19252(value,sprmeu.spr__2) ? " " : value);
	}

	public void spr___14097(String value) {
		this.spr__14.set_Item(sprxhm.spr___8949(""), sprmeu.spr___19252(value,sprmeu.spr__2) ? " " : value);
	}

	public String spr___202() {
		return (String) spr__14.get_Item("");
	}

	public String spr___9158() {
		return (String) spr__14.get_Item(sprszaa.spr___8949(""));
	}

	public String spr___14093() {
		return (String) spr__14.get_Item(sprszaa.spr___8949(""));
	}

	public String spr___14095() {
		return (String) spr__14.get_Item(sprxhm.spr___8949(""));
	}

	public void spr___14099(String value) {
		spr__14.set_Item(sprxhm.spr___8949(""), sprmeu.spr___19252(value,sprmeu.spr__2) ? " " : value);
	}

	/**
	 * Unlike spr___14085, null leaves all four numbers zero, and the stored text is regenerated by
	 * spr__8 from spr__11 instead of being kept as given.
	 */
	public void spr___9749(String value) {
		long[] values = new long[4];
		if (value != null) {
			String[] parts = sprmeu.spr___8787(value, '.');
			try {
				for (int i = 0; i < parts.length; i++) {
					if (i >= values.length) {
						break;
					}
					values[i] = sprejv.spr___4256(parts[i]);
				}
			} catch (sprxcu e) {
			}
		}

		spr__11 = values[0] << 48 | values[1] << 32 | (values[2] << 16) + values[3];
		spr__14.set_Item(sprszaa.spr___8949(""), spr__8());
	}

	public void spr___2083(String value) {
		spr__14.set_Item("", sprmeu.spr___19252(value,sprmeu.spr__2) ? " " : value);
	}

	/**
	 * Splits spr__11 back into four 16-bit fields, top one first; for example, 0x0001000200030004
	 * yields 1, 2, 3, 4.
	 */
	public String spr__8() {
		return sprmeu.spr_⃡〨("", spr__11 >> 48, "", (spr__11 >> 32) & 0xFFFFL, "",
				(spr__11 >> 16) & 0xFFFFL, "", (spr__11 >> 0) & 0xFFFFL);
	}

	/**
	 * This changes only spr__5; the entries seeded by the constructor keep the value chosen for
	 * their mode.
	 */
	public void spr___14091(int value) {
		spr__5 = value;
	}
}
