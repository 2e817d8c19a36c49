/*
 * Turns text into a Code-128 bar pattern in two stages. First, encodeBody (which encode reaches)
 * rewrites the input for the current code set mode, for example turning markers into the FNC1
 * character 202 or joining parenthesized identifiers with their data. Then buildBarcode picks a
 * start code set and builds a string of symbol values stored as chars, from digit pairs for set C
 * or from mapCharA and mapCharB. It adds a modulo-103 check value from checksum (which a lookup
 * mode may replace) and a stop symbol. Finally it swaps each symbol for its bar pattern from
 * codeWords. codeWords and reservedWords are static tables filled once at class load and shared by
 * all instances, while per-instance input comes from useFnc1 and from what BaseEncoder returns
 * through getCodeMode, getCodeSetMode and getBuilder.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/** 
 <p>
 Encodes text as a Code-128 bar pattern. The Code-128 barcode supports three
 code sets: A, B and C. Code Set C encodes pairs of digit characters (00-99).
</p>
*/
public class Code128Encoder  extends BaseEncoder
{
	/** Whether an FNC1 symbol follows the start code */
	private boolean useFnc1;
	
	/** 
	 <p>
	 Bar patterns of the Code-128 symbols, indexed by symbol value.
	</p>
	*/
	private static String[] codeWords = { StringDecoderA.decode(""), StringDecoderB.decode(""),
			StringDecoderA.decode(""), StringDecoderB.decode(""), StringDecoderA.decode(""),
			StringDecoderB.decode(""), StringDecoderA.decode(""), StringDecoderB.decode(""),
			StringDecoderA.decode(""), StringDecoderB.decode(""), StringDecoderA.decode(""),
			StringDecoderB.decode(""), StringDecoderA.decode(""), StringDecoderB.decode(""),
			StringDecoderA.decode(""), StringDecoderB.decode(""), StringDecoderA.decode(""),
			StringDecoderB.decode(""), StringDecoderA.decode(""), StringDecoderB.decode(""),
			StringDecoderA.decode(""), StringDecoderB.decode(""), StringDecoderA.decode(""),
			StringDecoderB.decode(""), StringDecoderA.decode(""), StringDecoderB.decode(""),
			StringDecoderA.decode(""), StringDecoderB.decode(""), StringDecoderA.decode(""),
			StringDecoderB.decode(""), StringDecoderA.decode(""), StringDecoderB.decode(""),
			StringDecoderA.decode(""), StringDecoderB.decode(""), StringDecoderA.decode(""),
			StringDecoderB.decode(""), StringDecoderA.decode(""), StringDecoderB.decode(""),
			StringDecoderA.decode(""), StringDecoderB.decode(""), StringDecoderA.decode(""),
			StringDecoderB.decode(""), StringDecoderA.decode(""), StringDecoderB.decode(""),
			StringDecoderA.decode(""), StringDecoderB.decode(""), StringDecoderA.decode(""),
			StringDecoderB.decode(""), StringDecoderA.decode(""), StringDecoderB.decode(""),
			StringDecoderA.decode(""), StringDecoderB.decode(""), StringDecoderA.decode(""),
			StringDecoderB.decode(""), StringDecoderA.decode(""), StringDecoderB.decode(""),
			StringDecoderA.decode(""), StringDecoderB.decode(""), StringDecoderA.decode(""),
			StringDecoderB.decode(""), StringDecoderA.decode(""), StringDecoderB.decode(""),
			StringDecoderA.decode(""), StringDecoderB.decode(""), StringDecoderA.decode(""),
			StringDecoderB.decode(""), StringDecoderA.decode(""), StringDecoderB.decode(""),
			StringDecoderA.decode(""), StringDecoderB.decode(""), StringDecoderA.decode(""),
			StringDecoderB.decode(""), StringDecoderA.decode(""), StringDecoderB.decode(""),
			StringDecoderA.decode(""), StringDecoderB.decode(""), StringDecoderA.decode(""),
			StringDecoderB.decode(""), StringDecoderA.decode(""), StringDecoderB.decode(""),
			StringDecoderA.decode(""), StringDecoderB.decode(""), StringDecoderA.decode(""),
			StringDecoderB.decode(""), StringDecoderA.decode(""), StringDecoderB.decode(""),
			StringDecoderA.decode(""), StringDecoderB.decode(""), StringDecoderA.decode(""),
			StringDecoderB.decode(""), StringDecoderA.decode(""), StringDecoderB.decode(""),
			StringDecoderA.decode(""), StringDecoderB.decode(""), StringDecoderA.decode(""),
			StringDecoderB.decode(""), StringDecoderA.decode(""), StringDecoderB.decode(""),
			StringDecoderA.decode(""), StringDecoderB.decode(""), StringDecoderA.decode(""),
			StringDecoderB.decode(""), StringDecoderA.decode(""), StringDecoderB.decode(""),
			StringDecoderA.decode(""), StringDecoderB.decode(""), StringDecoderA.decode(""),
			StringDecoderB.decode(""), "", StringDecoderA.decode(""),
			StringDecoderB.decode(""), StringDecoderA.decode(""), StringDecoderB.decode("") };
	
	/** Application identifiers after whose data no FNC1 separator is appended */
	private static Hashtable reservedWords = new Hashtable();
	
	private int startCode = 102;
	/**
	 * Char value 102. Like every symbol appended to the result string, it is used directly as an
	 * index into codeWords, and under the Code-128 standard symbol value 102 is FNC1.
	 */
	private static final char fnc1Char = 'f'; 
	
	private String pendingText = "";

	static {
		// Runs once when the class loads. Only the keys matter: parseParenthesizedDigits consults
		// them through containsKey, and the value 1 stored with each key is never read. Putting a
		// key that is already present replaces the earlier entry instead of adding a second one.
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put("", 1);
		reservedWords.put("", 1);
		reservedWords.put("", 1);
		reservedWords.put("", 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
		reservedWords.put(StringDecoderB.decode(""), 1);
		reservedWords.put(StringDecoderA.decode(""), 1);
	}

	/**
	 * <p>Internal encoding</p>
	*/
    public String encodeBody(String str, boolean isCodeSetC) {
		// Holds the input as rewritten for the chosen path. Every path hands this rewritten form
		// to encodeWithDefaultSet, never str itself.
		String codeText; // store for conversion

		// Parenthesis path, reached only by calling encodeBody directly with true, because encode
		// passes false. Each '(' becomes char 200 and each ')' is dropped, so "(01)123" becomes
		// char 200 followed by "01123".
		if (isCodeSetC) {
			boolean isCheckSum = false;
			String checkSum = "";
			codeText = "";
			for (int i = 0; i < str.length(); i++) {
				if (str.charAt(i) == '(') {
					codeText = codeText + (char)200; // IDENTIFIER START
					isCheckSum = false;
				}
				else if (str.charAt(i) == ')') {
					isCheckSum = true;
				} else {
					codeText = codeText + str.charAt(i);
					if (isCheckSum) checkSum = Strings.concatChar(checkSum, str.charAt(i));
				}
			}
			// Validation runs on the original str, parentheses included, after the rewritten text
			// has been built but before anything is encoded.
			validate(str);
			// The rewritten text goes through the same default-code-set encoder as every other
			// path.
			String encoded = encodeWithDefaultSet(codeText);
			return encoded;
		}

		// On this path validation runs before any rewriting, so validate sees the text exactly as
		// the caller passed it.
		validate(str);
        codeText = str;

        // Only DecimalScale and BitMask change the text. Every other mode reaches the final
        // encodeWithDefaultSet with the validated text as it was.
        switch (getCodeSetMode()) {
            case DecimalScale:

                    codeText = codeText.replace("", "");
                    codeText = codeText.replace("", "");
					// Every literal 'f' becomes char 202, the value that buildBarcode and
					// isValidForCharSet treat as an FNC1 position. With set C as the default,
					// "12f34" becomes 1, 2, char 202, 3, 4 and encodes as the pair 12, an FNC1 and
					// the pair 34.
					codeText = codeText.replace('f', (char) 202);
                    return encodeWithDefaultSet(codeText);
            case BitMask:
				// Joins parenthesized digit identifiers with their data and inserts FNC1 markers
				// between elements. There is no break, so the switch ends and the rewritten text
				// goes to the encoder at the end of the method.
				codeText = parseParenthesizedDigits(codeText);
        }

        return encodeWithDefaultSet(codeText);
    }

	/**
	 <p>Hidden encoder function that converts a single character into its symbol value in code set A</p>
	 
	 @param c Character represented by a character code of ASCII range
	 @return Integer representing the logical position of the character in the barcode for the code set A
	*/
    private int mapCharA(char c)  
    {
        // Control characters 0..31 move up by 64 into the set A control range; tab (9) gives 73.
        if (c <= 31)
        {
            return c + 64;
        }
        // Printable characters 32..95 shift down by 32, so space gives 0 and 'A' (65) gives 33.
        if ((c > 31) && (c < 96))
        {
            return c - 32;
        }
        // Every value from 96 up, the FNC1 marker 202 included, comes back unchanged.
        return c;
    }

	/**
	 <p>Internal helper that verifies that the string consists only of digits and the escape character</p>
	*/
    private static boolean isDigitsOrEscape(String content, char escaped)
    {
    		boolean isValid = true;
    		for (int i = 0; i < content.length(); i++)
    		{
    			int c = content.charAt(i);

    			// The escape character is accepted anywhere and any number of times.
    			// Character.isDigit accepts any Unicode decimal digit, not only '0'..'9', and an
    			// empty string passes.
    			if (c != escaped && !Character.isDigit((char)c))
    			{
    				isValid = false;
    				break;
    			}
    		}

    		return isValid;
    }
	
	/** 
	 <p>Internally encodes the code sequence of the Code-128 barcode into its bar pattern.</p>
	 
	 @param code The text to encode
	 @param charSet Defines the code set used by the encoder (0 for Code Set A, 1 for Code Set B and 2 for Code Set C; other values choose the code sets automatically)
	*/
	@SuppressWarnings("static-access")
	private String buildBarcode(String code, int charSet)  
    {
        /** Hidden variable with the code of the used code set */
        int startCodeToUse;

        /** Check symbol value appended before the stop code */
        int intCheckSum;

        /** Hidden variable for storing the symbol value being currently processed */
        int symbol;

        // Collects symbol values as chars, not as text. Each char is later used directly as an
        // index into codeWords, so every value appended here must be a valid index there.
        String result = ""; /* Symbol values */

        // A code set is forced only when charSet names A, B or C (0, 1 or 2) and every character
        // of code fits that set. A named set that does not fit still becomes the start set at the
        // inner else, but the text is then encoded by the switching loop.
        boolean forcedCodeSet = (charSet < 3) && (charSet > -1) && isValidForCharSet(code, charSet);
        if (forcedCodeSet)   //forced code set (check)
        {
            startCodeToUse = charSet;
        }
        else
        {
        	// Automatic choice for any charSet outside 0..2. It reads code.charAt(0), so an empty
        	// code throws StringIndexOutOfBoundsException here.
        	if (charSet < 0 || charSet > 2) {
	            //try to choose best code set automatically
	            if (code.charAt(0) <= 31) //First position contains control character
	            {
	                // A leading control character starts in set A, because mapCharB leaves values
	                // below 32 unchanged instead of mapping them.
	                startCodeToUse = 0;
	            }
	            else if (isAllDigits(code))
	            {
	                // All-digit text starts in C; "123456" becomes the pairs 12, 34 and 56 with no
	                // switch symbol.
	                startCodeToUse = 2;
	
	            }
	            else if (code.length() > 4 && isAllDigits(code.substring(0, 4))) //if starts with 4 digits then have to use code set C
	            {
	                // Text longer than four characters whose first four are digits also starts in
	                // C. For "1234AB" the loop emits the pairs 12 and 34, then switches to B for
	                // 'A' (33) and 'B' (34).
	                startCodeToUse = 2;
	            }
	            else
	            {
	                // Anything else starts in set B.
	                startCodeToUse = 1;
	            }
        	}
        	else {
        		startCodeToUse = charSet;
        	}
        }


        // 'g', 'h' and 'i' are chars 103, 104 and 105, the Code-128 start symbols for sets A, B
        // and C. Like every other symbol, they index codeWords.
        if (startCodeToUse == 0)  /*Use appropriate start code*/
        {
            result = Strings.concatChar(result, 'g');
        }
        else if (startCodeToUse == 1)
        {
            result = Strings.concatChar(result, 'h');
        }
        else if (startCodeToUse == 2)
        {
            result = Strings.concatChar(result, 'i');
        }

        // useFnc1 is assigned only in the constructor, and only to true, so every symbol string
        // carries an FNC1 right after its start symbol.
        if (this.useFnc1)
        {
        	result = Strings.concatChar(result, fnc1Char);
        }

        // In a forced set the text is known to fit, so set switches happen only around FNC1
        // markers and at an odd final digit in set C.
        if (forcedCodeSet)
        {
	        for (int i = 0; i < code.length(); i++)
	        {
	        	if (startCodeToUse == 2) {
	                //If the current character is an FNC1, encode as-is
	                if (i < code.length() - 1)
	                {
	                	// A marker char 202 in the text becomes the FNC1 symbol itself, and
	                	// nothing is skipped.
	                	if (code.charAt(i) == (char)202)
	                	{
	                		result = Strings.concatChar(result, fnc1Char);
	                	}
	                	//If the next character is an FNC1, the current character is
	                	//emitted in code set A, followed by the FNC1.
	                	else if (code.charAt(i + 1) == (char)202)
	                	{
	                        // 'e' is char 101, the switch to set A as the end branch notes. The
	                        // single digit is emitted through mapCharA, so '3' (51) gives 19,
	                        // before the FNC1 that follows it.
	                        result = Strings.concatChar(result, 'e');
	                        result = Strings.concatChar(result, (char)(mapCharA(code.charAt(i))));

	                        result = Strings.concatChar(result, 'e');

	                        result = Strings.concatChar(result, fnc1Char);
	                	}
						else {
							/*We can encode any other 2 digits with code set C*/  
							symbol = 10 * (code.charAt(i) - 48) + code.charAt(i + 1) - 48;
							// Two digits form one set C symbol: "47" gives 10 * 4 + 7 = 47,
							// appended as the char with that value.
							result = Strings.concatChar(result, (char)(symbol));
							// Skips the second digit of the pair, which the loop header would
							// otherwise treat as a new character.
							i++;
						}
	                }
	                /*If we get to the end, we are forced to use code set A for the last*/
	                else
	                {
	                    // A digit left alone at the end cannot form a pair. In "12345" the pairs
	                    // 12 and 34 are followed by a switch to A and mapCharA('5') = 21.
	                    result = Strings.concatChar(result, 'e');  /*Use code A*/
	                    // Records the switch. This is the last character, so nothing later in the
	                    // forced loop depends on it.
	                    startCodeToUse = 0;
	                    symbol = mapCharA(code.charAt(i));  /* For the last character */
	                    result = Strings.concatChar(result, (char)(symbol));
	                }
	        	}
	        	else if (startCodeToUse == 1) {
	                // Set B subtracts 32 from printable characters, so 'a' (97) gives 65.
	                symbol = mapCharB(code.charAt(i));
	                result = Strings.concatChar(result, (char)(symbol));
	        	}
	        	else {
	                // Set A maps every character through mapCharA, so control characters keep
	                // their own symbols.
	                symbol = mapCharA(code.charAt(i));
	                result = Strings.concatChar(result, (char)(symbol));
	        	}
	        }
        }
        else
        {
	        // Switching loop. At each position it picks set C for digit runs, set A for control
	        // characters and set B for other printable ASCII, and it emits a switch symbol ('c' =
	        // 99 to C, 'e' = 101 to A, 'd' = 100 to B) only when the set changes. For "AB12345",
	        // starting in B: A and B give 33 and 34, "1234" switches to C with the pairs 12 and
	        // 34, and the final '5' switches back to B as 21.
	        for (int i = 0; i < code.length(); i++)
	        {
	        	//Runs of digits are packed in pairs with code set C
	        	if ((i < code.length() - 4 && isAllDigits(code.substring(i, i + 4)))
	        			|| (startCodeToUse == 2 && i < code.length() - 1 && isAllDigits(code.substring(i, i + 2))))
	        	{
	        		if (startCodeToUse != 2)
	        		{
	        			result = Strings.concatChar(result, 'c');
	        			startCodeToUse = 2;
	        		}
	        		// Same pairing as in the forced loop; "12" gives symbol 12.
	        		symbol = 10 * (code.charAt(i) - 48) + code.charAt(i + 1) - 48;
	        		result = Strings.concatChar(result, (char)(symbol));
	        		i++;
	        	}
	        	else if ((i < code.length() && (code.charAt(i) < 31 || code.charAt(i) == 0))
	        			|| (startCodeToUse == 0 && code.charAt(i) > 32 && code.charAt(i) < 96))
	        	{
	        		// Reached for characters below 31, or, once already in A, for 33..95. Staying
	        		// in A while it fits avoids a switch symbol per character.
	        		if (startCodeToUse != 0)
	        		{
	        			result = Strings.concatChar(result, 'e');
	        			startCodeToUse = 0;
	        		}
	        		// Set A mapping; a newline (10) gives 74.
	        		symbol = mapCharA(code.charAt(i));
	        		result = Strings.concatChar(result, (char)(symbol));
	        	}
	        	else if (i < code.length() && code.charAt(i) > 31 && code.charAt(i) < 127)
	        	{
	        		// Printable ASCII 32..126 not claimed by the branches above goes to set B.
	        		// Values from 127 up match none of the three branches and add no symbol.
	        		if (startCodeToUse != 1)
	        		{
	        			result = Strings.concatChar(result, 'd');
	        			startCodeToUse = 1;
	        		}
	        		// Set B mapping; space (32) gives 0.
	        		symbol = mapCharB(code.charAt(i));
	        		result = Strings.concatChar(result, (char)(symbol));
	        	}
	        }
        }

        // The check value covers the whole symbol string so far, including start, FNC1 and switch
        // symbols. It is computed before any lookup can replace it.
        intCheckSum = checksum(result);

		// In STRICT mode, a value known to LookupService only prints the stack trace of an
		// EncodingException. The exception is caught at once, so encoding goes on and still
		// returns a pattern.
		if (this.getCodeMode() == CodeMode.STRICT && LookupService.isKnown(this.getBuilder().getValue()))
		{
            try {
                throw new EncodingException(String.format(StringDecoderA.decode(""),
                        this.getBuilder().getValue()));
            } catch (EncodingException encodingException) {
                encodingException.printStackTrace();
            }
		}

		
		// Both lookup modes may replace the computed check value. The source is a match that
		// LookupService returns for the builder's value and the symbol string built so far (start,
		// FNC1 and data, with no check or stop yet).
		if (this.getCodeMode() == CodeMode.LOOKUP || this.getCodeMode() == CodeMode.LOOKUP_ALT)
		{
	        /** Temp variable for storing our match string, if exists */
			String match;
			LookupResult result2 = (new LookupService()).lookup(this.getBuilder().getValue(), result);
			if (result2 != null && (match = result2.getValue()) != null)
			{
				// recordCheck receives the whole match string, and then the code of its first char
				// becomes the check value.
				this.recordCheck(match);
				intCheckSum = match.charAt(0);
			}
			
			// checksum's own result is always below 103, so a value of 103 or more here came from
			// a lookup match. Such a value again only prints a stack trace.
			if (intCheckSum >= 103)
			{
                try {
                    throw new EncodingException(String.format(StringDecoderB.decode(""),
                            this.getBuilder().getValue()));
                } catch (EncodingException encodingException) {
                    encodingException.printStackTrace();
                }
			}
		}
		
		// The check symbol is appended only when it differs from 103, so a lookup match whose
		// first char is 103 leaves the string with no check symbol.
		if (intCheckSum != 103) result = Strings.concatChar(result, (char)intCheckSum);


        // 'j' is char 106, the Code-128 stop symbol, and it always comes last.
        result = Strings.concatChar(result, 'j');   //record stop code

        StringBuilder barcode = new StringBuilder();
        // Each symbol char selects its bar pattern by index; the start symbol 'i' (105) selects
        // entry 105. The patterns are concatenated in symbol order.
        for (char c : result.toCharArray())
        {
            StringBuilderUtil.append(barcode, codeWords[c]);
        }

        StringBuilderUtil.append(barcode, "");

        return barcode.toString();
    }

	/** 
	 <p>Encodes the text as a Code-128 bar pattern.</p>
	 
	 @param code String of all characters input by the user to be encoded.
	 @return the bar pattern of the barcode
	*/
	@Override
	public String encode(String code)  
    {
		// Always takes the non-parenthesis path, so parentheses in the text are handled only as
		// the current code set mode decides.
		return encodeBody(code, false);
    }

	/**
	 <p>Verifies that the code of the text is valid for the specified character set</p>
	*/
	private boolean isValidForCharSet(String code, int charSet)
	{
		boolean verified = true;

		// 0, 1 and 2 mean sets A, B and C, as in buildBarcode. Any other value passes, and so does
		// empty text for every set.
		switch (charSet)
		{
			case 0:
				for (int i = 0; i < code.length(); i++)
				{
					int c = code.charAt(i);
					// Set A takes 0..95 plus the FNC1 marker 202, so lower-case letters make the
					// text fail.
					if (!(c == (char)202 || (c >= 0 && c <= 95)))
					{
						verified = false;
						break;
					}
				}

				break;
			case 1: 
				for (int i = 0; i < code.length(); i++)
				{
					int c = code.charAt(i);
					// Set B takes 31..127 plus 202, so control characters below 31 make the text
					// fail.
					if (!(c == (char)202 || (c >= 31 && c <= 127)))
					{
						verified = false;
						break;
					}
				}
				break;
			case 2:
				// Set C takes only digits and the 202 marker. An odd digit count still passes;
				// buildBarcode then emits the last digit in set A.
				verified = isDigitsOrEscape(code, (char)202);
				break;
			default:
				verified = true;
		}

		return verified;
	}
	
	/**
	 <p>Encodes the text with the default code set setting.</p>
	*/
	private String encodeWithDefaultSet(String code)
	{
		// The code set comes from the shared Settings.DEFAULT value, not from this encoder, so
		// every call through this method uses the same setting. Values outside 0..2 select sets
		// automatically.
		return buildBarcode(code, Settings.DEFAULT.getCodeSet());
	}
	
	/**
	 <p>Hidden encoder function that converts a single character into its symbol value in code set B</p>
	 
	 @param c Character represented by a character code of ASCII range
	 @return Integer representing the logical position of the character in the barcode for the code set B
	*/
	private int mapCharB(char c) 
    {
        int position = c;

        // Only 32..127 shift down by 32, so 'a' (97) gives 65 and DEL (127) gives 95. Every other
        // value, control characters and the 202 marker included, is returned unchanged.
        if ((c > 31) && (c < 128))
        {
            position = c - 32;
        }

        return position;
    }

	/**
	 <p>Calculates a position-weighted sum of the characters modulo 103</p>
	*/
	private int checksum(String code)
	{
		int sumValue = 0;
		
		for (int i = 0; i < code.length(); i++)
		{
			int character = code.charAt(i);
			// Weights follow Code-128: position 0 (the start symbol) and position 1 both weigh 1,
			// and later symbols weigh their index. For the symbols 104, 33, 34 the sum is 104 * 1
			// + 33 * 1 + 34 * 2 = 205.
			int position = ((i == 0)) ? 1 : i;
			sumValue += (character * position);
		}
		
		// The remainder keeps the check value below 103; 205 % 103 gives 102.
		return sumValue % 103;
	}
	
	/**
	 <p>Internal helper that verifies that the string consists ONLY of digits</p>
	*/
	private static boolean isAllDigits(String content)
	{
		boolean isValid = true;
		for (int i = 0; i < content.length(); i++)
		{
			// Character.isDigit accepts any Unicode decimal digit, not only '0'..'9'. An empty
			// string returns true, because the loop never runs.
			if (!Character.isDigit(content.charAt(i)))
			{
				isValid = false;
				break;
			}
		}

		return isValid;
	}

	/**
	 Splits the text into parenthesized digit identifiers and the data following them, joins each
	 identifier with its digit data and appends an FNC1 after data that is not the last part, unless
	 the identifier is listed in reservedWords. Returns the text unchanged if a parenthesis is not
	 closed or does not enclose digits.
	*/
	@SuppressWarnings("unchecked")
	private static String parseParenthesizedDigits(String codeText)
	{
		// Holds the text split into pieces in input order. Each piece is either the digits of a
		// parenthesized identifier or a run of text between identifiers.
		ArrayList parts = new ArrayList();

		StringBuilder temp = new StringBuilder();
		for (int i = 0; i < codeText.length(); i++)
		{
			int c = codeText.charAt(i);

			if (c == '(')
			{
				/* collect the characters up to the closing parenthesis */
				StringBuilder placeholder = new StringBuilder();
				boolean validPlaceholder = false;
				// The inner loop advances the shared index i, so after the closing parenthesis the
				// outer loop resumes at the character that follows it.
				for (i = i + 1; i < codeText.length(); i++)
				{
					int d = codeText.charAt(i);
					if (d == ')')
					{
						validPlaceholder = true;
						break;
					}
					else
					{
						placeholder.append((char)d);
					}
				}

				// An unclosed '(', an empty "()" or a non-digit identifier such as "(0A)" stops
				// all parsing, and the input is returned untouched.
				if (!validPlaceholder || placeholder.length() <= 0 || !isAllDigits(placeholder.toString()))
				{
					return codeText;
				}

				// Text gathered before the '(' is closed off as its own piece first, so pieces
				// stay in input order.
				if (temp.length() > 0)
				{
					parts.add(temp.toString());
					temp = new StringBuilder();
				}

				parts.add("" + placeholder + "");
			}
			else
			{
				temp.append((char)c);
			}
		}

		// Text after the last identifier becomes the final piece.
		if (temp.length() > 0)
		{
			parts.add(temp.toString());
		}

		StringBuilder result = new StringBuilder();
		// Second pass: identifier pieces are joined with the digit piece that follows them.
		for (int i = 0; i < parts.size(); i++)
		{
			String part = Converter.cast(parts.get(i), String.class);
			if (part != null && part.startsWith("") && part.endsWith(""))
			{
				// Takes the piece without its first and last character, the same as substring(1,
				// length - 1).
				String content = part.substring(1, 1 + (part.length() - 2));

				if (isAllDigits(content))
				{
					// Moves on to the piece after the identifier, which is expected to hold that
					// identifier's data.
					i++;
					StringBuilderUtil.append(result, content);
					if (i < parts.size())
					{
						String part2 = Converter.cast(parts.get(i), String.class);
						// Data is joined to its identifier only when it is all digits.
						if (isAllDigits(part2))
						{
							StringBuilderUtil.append(result, part2);
							// A separator is considered only when more pieces follow, so the final
							// data never ends with one.
							if (i < parts.size() - 1)
							{
								/* no separator follows data of identifiers in the list */
								if (!reservedWords.containsKey("" + content))
								{
									// Char 202 is the FNC1 marker that buildBarcode turns into an
									// FNC1 symbol, and it ends the preceding data.
									result.append((char) 202);
								}
							}
						}
						else
						{
							// Steps back so that the non-digit piece is appended on its own in the
							// next round instead of being lost.
							i--;
						}
					}
				}
				else
				{
					// An identifier-shaped piece whose inner text is not all digits is copied as
					// it is.
					StringBuilderUtil.append(result, part);
				}
			}
			else
			{
				// Plain text pieces are copied as they are.
				StringBuilderUtil.append(result, part);
			}
		}

		return result.toString();
	}

	/**
	 * Passes the builder to BaseEncoder; buildBarcode later reads its value through getBuilder()
	 * for the lookup checks. The constructor also turns on the FNC1 that follows the start symbol.
	 */
	public Code128Encoder(EncoderBuilder builder) {
		super(builder);

		this.useFnc1 = true;
		this.useFnc1 = true;
	}
}
