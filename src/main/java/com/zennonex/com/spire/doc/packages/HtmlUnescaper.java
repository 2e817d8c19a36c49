/*
 * Converts text that contains character references into plain text in a single left-to-right pass,
 * using a two-state machine. Plain text is copied through until an ampersand appears; characters
 * after it are gathered into a buffer until a semicolon resolves them. Numeric references starting
 * with '#' (hex after 'x' or 'X', decimal otherwise) are parsed by NumberParser and passed through
 * mapControlCode, while named ones are looked up in ENTITY_CODES, which the static initializer
 * fills once. A reference that cannot be resolved, grows past nine gathered characters, or is cut
 * off by another ampersand or the end of input is written back out as text behind a
 * decoder-supplied prefix. All per-call state lives in locals, so after class initialization the
 * shared table is only read.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

public class HtmlUnescaper
{
	private static final int MAX_ENTITY_LENGTH = 9;
	/**
	 * Indexed by code minus 128 in mapControlCode. Because the array is declared with no elements,
	 * the mapped range is empty and every code falls through to the plain char cast.
	 */
	private static final int[] CONTROL_CHAR_MAP = {};
	/**
	 * Maps a reference name to the int that unescapeHtml casts to char. The static block fills it
	 * during class initialization, and unescapeHtml only reads it afterwards.
	 */
	private static final Hashtable ENTITY_CODES;
	
	/**
	 * Replaces named and numeric character references in the given text
	 * with the characters they stand for.
	 */
	public static String unescapeHtml(final String input) {
		// A null input gives a null result rather than an empty string.
		if (input == null) {
			return null;
		}
		// An empty input is returned as the same instance, with no builder allocated.
		if (input.length() == 0) {
			return input;
		}
		// The result can only shrink or keep its length for well-formed references, so the input
		// length is a sufficient starting capacity in most cases.
		final StringBuilder output = new StringBuilder(input.length());
		// Zero: plain text, One: inside a character reference
		RoundingModeCode state = RoundingModeCode.Zero;
		// Holds the characters after an ampersand, without the ampersand or the semicolon. It is
		// flushed once it holds ten characters, so a capacity of 10 avoids regrowth.
		final StringBuilder entity = new StringBuilder(10);
		for (int i = 0; i < input.length(); ++i) {
			switch (state) {
				case Zero: {
					final char c = input.charAt(i);
					switch (c) {
						// The ampersand itself is never copied here. It only switches to gathering
						// mode, and any text for it is produced later by the flush or fallback
						// paths.
						case 38: {
							state = RoundingModeCode.One;
							continue;
						}
						default: {
							output.append(input.charAt(i));
							continue;
						}
					}
				}
				case One: {
					final char c = input.charAt(i);
					final char c2 = c;
					// A break to this label skips the resolution steps below and lands on the
					// shared clear-and-return-to-Zero code after the block.
					Label_0312: {
						switch (c2) {
							// A semicolon leaves the inner switch and falls into the resolution
							// code below. The other two cases use continue and never reach it.
							case 59: {
								break;
							}
							// A second ampersand ends the current reference unresolved. The
							// gathered text is emitted behind the decoder prefix and the buffer is
							// cleared, but the state stays One, so the new ampersand starts a
							// fresh reference. For example, "&ab&lt" flushes "ab" and then gathers
							// "lt".
							case 38: {
								StringBuilderUtil.appendNullable(output, TextDecoder.decode("") + entity.toString());
								entity.delete(0, 0 + entity.length());
								continue;
							}
							default: {
								entity.append(input.charAt(i));
								// The check runs after appending, so it fires on the tenth
								// character. With "&abcdefghij", the buffer reaches length 10 at
								// 'j', is emitted as text, and scanning returns to plain mode. A
								// later ';' is then copied literally.
								if (entity.length() > 9) {
									state = RoundingModeCode.Zero;
									StringBuilderUtil.appendNullable(output, StringDecoder.decode("") + entity.toString());
									entity.delete(0, 0 + entity.length());
								}
								continue;
							}
						}
						// For "&;" the buffer is empty, so only the decoder string is appended
						// before the state resets.
						if (entity.length() == 0) {
							StringBuilderUtil.appendNullable(output, StringDecoder.decode(""));
							break Label_0312;
						}
						// The numeric branch runs inside try so that any failure falls back to
						// text. That includes "&#;", where charAt(1) on the one-character buffer
						// "#" throws StringIndexOutOfBoundsException.
						if (entity.charAt(0) == '#') {
							try {
								if (entity.charAt(1) == 'x' || entity.charAt(1) == 'X') {
									// Drops the "#x" prefix. For a buffer "#x41" of length 4, this
									// is substring(2, 4), which is "41", handed to parseHex.
									final String s = entity.substring(2, 2 + (entity.length() - 2));
									final int charCode = NumberParser.parseHex(s);
									// mapControlCode returns a char, so the parsed int is cut to
									// its low 16 bits. A code of 65601 comes out as the character
									// with code 65.
									output.append(mapControlCode(charCode));
								}
								else {
									// Drops only the '#'. For "#65" of length 3, this is
									// substring(1, 3), which is "65", handed to parseDecimal.
									final String s2 = entity.substring(1, 1 + (entity.length() - 1));
									final int charCode = NumberParser.parseDecimal(s2);
									output.append(mapControlCode(charCode));
								}
							}
							catch (Exception ex) {
								// Any exception from indexing or parsing lands here, and the
								// gathered text is written back behind the TextDecoder prefix
								// instead of a character.
								StringBuilderUtil.appendNullable(output, TextDecoder.decode("") + entity.toString() + "");
							}
						}
						else {
							// The whole buffer, without '&' or ';', is the lookup key. An unknown
							// name gives null and is written back as text.
							final Object charCode2 = ENTITY_CODES.get(entity.toString());
							if (charCode2 == null) {
								StringBuilderUtil.appendNullable(output, StringDecoder.decode("") + entity.toString() + "");
							}
							else {
								// The stored value must be an Integer for this cast to succeed. It
								// is unboxed and narrowed to char.
								output.append((char)(int)(Integer)charCode2);
							}
						}
					}
					// Runs after every semicolon, whether the reference resolved, fell back, or
					// was empty, so the next reference starts with an empty buffer in plain mode.
					entity.delete(0, 0 + entity.length());
					state = RoundingModeCode.Zero;
					continue;
				}
			}
		}
		// Input that ends after an ampersand with no semicolon is still in gathering mode.
		// Whatever was gathered, possibly nothing, is emitted behind the TextDecoder prefix so it
		// is not lost.
		if (state == RoundingModeCode.One) {
			StringBuilderUtil.appendNullable(output, TextDecoder.decode("") + entity);
		}
		return output.toString();
	}
	
	/**
	 * The private constructor blocks instantiation, so the class is used only through its static
	 * method.
	 */
	private HtmlUnescaper() {
	}
	
	// Maps codes starting at 128 through the control character table; other codes pass through.
	private static char mapControlCode(final int code) {
		// The bounds are inclusive, running from 128 to 128 plus the table length minus one. With
		// an empty table, upper is 127 and the test can never pass.
		final int lower = 128;
		final int upper = 128 + CONTROL_CHAR_MAP.length - 1;
		if (code >= lower && code <= upper) {
			// The table entry replaces the code. The index is code minus 128, so code 128 reads
			// element 0.
			return (char)CONTROL_CHAR_MAP[code - lower];
		}
		// Codes outside the table range are cast directly, keeping the low 16 bits of the int.
		return (char)code;
	}
	
	static {
		(ENTITY_CODES = new Hashtable()).addItem(StringDecoder.decode(""), 160);
		// The Hashtable is created and assigned by the preceding statement of this static block,
		// so every addItem call that follows relies on that statement having run first.
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 161);
		HtmlUnescaper.ENTITY_CODES.addItem("", 162);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 163);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 164);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 165);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 166);
		HtmlUnescaper.ENTITY_CODES.addItem("", 167);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 168);
		HtmlUnescaper.ENTITY_CODES.addItem("", 169);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 170);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 171);
		HtmlUnescaper.ENTITY_CODES.addItem("not", 172);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 173);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 174);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 175);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 176);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 177);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 178);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 179);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 180);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 181);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 182);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 183);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 184);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 185);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 186);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 187);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 188);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 189);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 190);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 191);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 192);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 193);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 194);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 195);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 196);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 197);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 198);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 199);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 200);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 201);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 202);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 203);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 204);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 205);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 206);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 207);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 208);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 209);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 210);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 211);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 212);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 213);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 214);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 215);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 216);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 217);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 218);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 219);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 220);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 221);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 222);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 223);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 224);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 225);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 226);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 227);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 228);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 229);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 230);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 231);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 232);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 233);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 234);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 235);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 236);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 237);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 238);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 239);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 240);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 241);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 242);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 243);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 244);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 245);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 246);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 247);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 248);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 249);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 250);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 251);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 252);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 253);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 254);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 255);
		// Keys come from decoder calls or literals, and values are ints that unescapeHtml turns
		// into chars. Each entry pairs one name with one value.
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 402);
		HtmlUnescaper.ENTITY_CODES.addItem("", 913);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 914);
		HtmlUnescaper.ENTITY_CODES.addItem("", 915);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 916);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 917);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 918);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 919);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 920);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 921);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 922);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 923);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 924);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 925);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 926);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 927);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 928);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 929);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 931);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 932);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 933);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 934);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 935);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 936);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 937);
		HtmlUnescaper.ENTITY_CODES.addItem("", 945);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 946);
		HtmlUnescaper.ENTITY_CODES.addItem("", 947);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 948);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 949);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 950);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 951);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 952);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 953);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 954);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 955);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 956);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 957);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 958);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 959);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 960);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 961);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 962);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 963);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 964);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 965);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 966);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 967);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 968);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 969);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 977);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 978);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 982);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8226);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8230);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8242);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8243);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8254);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8260);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8472);
		HtmlUnescaper.ENTITY_CODES.addItem("", 8465);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8476);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8482);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8501);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8592);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8593);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8594);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8595);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8596);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8629);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8656);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8657);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8658);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8659);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8660);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8704);
		HtmlUnescaper.ENTITY_CODES.addItem("", 8706);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8707);
		HtmlUnescaper.ENTITY_CODES.addItem("", 8709);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8711);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8712);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8713);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8715);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8719);
		HtmlUnescaper.ENTITY_CODES.addItem("sum", 8721);
		HtmlUnescaper.ENTITY_CODES.addItem("", 8722);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8727);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8730);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8733);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8734);
		HtmlUnescaper.ENTITY_CODES.addItem("", 8736);
		HtmlUnescaper.ENTITY_CODES.addItem("and", 8743);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8744);
		HtmlUnescaper.ENTITY_CODES.addItem("cap", 8745);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8746);
		HtmlUnescaper.ENTITY_CODES.addItem("int", 8747);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8756);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8764);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8773);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8776);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8800);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8801);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8804);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8805);
		HtmlUnescaper.ENTITY_CODES.addItem("sub", 8834);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8835);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8836);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8838);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8839);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8853);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8855);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8869);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8901);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8968);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8969);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8970);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8971);
		HtmlUnescaper.ENTITY_CODES.addItem("", 9001);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 9002);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 9674);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 9824);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 9827);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 9829);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 9830);
		// Each int here is autoboxed to Integer when added, which matches the (Integer) cast
		// unescapeHtml applies when it reads a value back.
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 34);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 38);
		HtmlUnescaper.ENTITY_CODES.addItem("", 60);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 62);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 338);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 339);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 352);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 353);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 376);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 710);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 732);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8194);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8195);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8201);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8204);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8205);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8206);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8207);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8211);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8212);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8216);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8217);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8218);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8220);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8221);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8222);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8224);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8225);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8240);
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8249);
		HtmlUnescaper.ENTITY_CODES.addItem(StringDecoder.decode(""), 8250);
		// This is the last entry. Once the static block finishes, the table is complete before any
		// call to unescapeHtml can run.
		HtmlUnescaper.ENTITY_CODES.addItem(TextDecoder.decode(""), 8364);
	}
}
