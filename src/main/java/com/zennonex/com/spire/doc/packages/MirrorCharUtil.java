/*
 * Classifies single characters for text handling, maps paired characters to their mirrored
 * partners, and reverses an XOR mask over a whole string. Each method is a pure static function:
 * it takes its argument, runs a switch or a loop, and returns a boolean, a char or a new string
 * without touching shared state. This means the methods can be called in any order and from any
 * thread. isBracket is only a yes/no membership test, while mirror returns the actual partner and
 * falls back to the input itself. The two switches are separate lists, so a character added to one
 * is not seen by the other.
 */
package com.zennonex.com.spire.doc.packages;

/**
 * Declared abstract with only static members and no fields, so it is used through the class name
 * and never instantiated.
 */
public abstract class MirrorCharUtil
{
	/**
	 * Returns true only for plus, hyphen-minus and slash; every other char, including other dashes
	 * or operator symbols from the Unicode math ranges, falls to the default and yields false.
	 * Example: '+' gives true, while '%' gives false here and is handled by isPercent instead.
	 */
	public static boolean isArithmeticOperator(final char pe)
	{
		switch (pe)
		{
		case '+':
		case '-':
		case '/':
			return true;

		default:
			return false;
		}
	}

	/**
	 * Tells whether the character has a mirrored partner.
	 */
	public static boolean isBracket(final char pe)
	{
		// A character outside every case below returns false, so code that calls mirror only after
		// this test leaves such characters untouched. The set is not limited to bracket shapes: it
		// also holds the ASCII angle signs and many relation and set-membership symbols from the
		// mathematical operator blocks.
		switch (pe)
		{
		case '(':
		case ')':
		case '<':
		case '>':
		case '[':
		case ']':
		case '{':
		case '}':
		// From here on the cases are Unicode escapes in ascending code point order. Keeping that
		// order makes it easier to see where a new pair belongs without creating a duplicate case
		// label, which the compiler rejects.
		case '\u00AB':
		case '\u00BB':
		case '\u0F3A':
		case '\u0F3B':
		case '\u0F3C':
		case '\u0F3D':
		case '\u169B':
		case '\u169C':
		case '\u2039':
		case '\u203A':
		case '\u2045':
		case '\u2046':
		case '\u207D':
		case '\u207E':
		case '\u208D':
		case '\u208E':
		case '\u2208':
		case '\u2209':
		case '\u220A':
		case '\u220B':
		case '\u220C':
		case '\u220D':
		case '\u2215':
		case '\u223C':
		case '\u223D':
		case '\u2243':
		case '\u2252':
		case '\u2253':
		case '\u2254':
		case '\u2255':
		case '\u2264':
		case '\u2265':
		case '\u2266':
		case '\u2267':
		case '\u2268':
		case '\u2269':
		case '\u226A':
		case '\u226B':
		case '\u226E':
		case '\u226F':
		case '\u2270':
		case '\u2271':
		case '\u2272':
		case '\u2273':
		case '\u2274':
		case '\u2275':
		case '\u2276':
		case '\u2277':
		case '\u2278':
		case '\u2279':
		case '\u227A':
		case '\u227B':
		case '\u227C':
		case '\u227D':
		case '\u227E':
		case '\u227F':
		case '\u2280':
		case '\u2281':
		case '\u2282':
		case '\u2283':
		case '\u2284':
		case '\u2285':
		case '\u2286':
		case '\u2287':
		case '\u2288':
		case '\u2289':
		case '\u228A':
		case '\u228B':
		case '\u228F':
		case '\u2290':
		case '\u2291':
		case '\u2292':
		case '\u2298':
		case '\u22A2':
		case '\u22A3':
		case '\u22A6':
		case '\u22A8':
		case '\u22A9':
		case '\u22AB':
		case '\u22B0':
		case '\u22B1':
		case '\u22B2':
		case '\u22B3':
		case '\u22B4':
		case '\u22B5':
		case '\u22B6':
		case '\u22B7':
		case '\u22C9':
		case '\u22CA':
		case '\u22CB':
		case '\u22CC':
		case '\u22CD':
		case '\u22D0':
		case '\u22D1':
		case '\u22D6':
		case '\u22D7':
		case '\u22D8':
		case '\u22D9':
		case '\u22DA':
		case '\u22DB':
		case '\u22DC':
		case '\u22DD':
		case '\u22DE':
		case '\u22DF':
		case '\u22E0':
		case '\u22E1':
		case '\u22E2':
		case '\u22E3':
		case '\u22E4':
		case '\u22E5':
		case '\u22E6':
		case '\u22E7':
		case '\u22E8':
		case '\u22E9':
		case '\u22EA':
		case '\u22EB':
		case '\u22EC':
		case '\u22ED':
		case '\u22F0':
		case '\u22F1':
		case '\u22F2':
		case '\u22F3':
		case '\u22F4':
		case '\u22F6':
		case '\u22F7':
		case '\u22FA':
		case '\u22FB':
		case '\u22FC':
		case '\u22FD':
		case '\u22FE':
		case '\u2308':
		case '\u2309':
		case '\u230A':
		case '\u230B':
		case '\u2329':
		case '\u232A':
		case '\u2768':
		case '\u2769':
		case '\u276A':
		case '\u276B':
		case '\u276C':
		case '\u276D':
		case '\u276E':
		case '\u276F':
		case '\u2770':
		case '\u2771':
		case '\u2772':
		case '\u2773':
		case '\u2774':
		case '\u2775':
		case '\u27C3':
		case '\u27C4':
		case '\u27C5':
		case '\u27C6':
		case '\u27C8':
		case '\u27C9':
		case '\u27CB':
		case '\u27CD':
		case '\u27D5':
		case '\u27D6':
		case '\u27DD':
		case '\u27DE':
		case '\u27E2':
		case '\u27E3':
		case '\u27E4':
		case '\u27E5':
		case '\u27E6':
		case '\u27E7':
		case '\u27E8':
		case '\u27E9':
		case '\u27EA':
		case '\u27EB':
		case '\u27EC':
		case '\u27ED':
		case '\u27EE':
		case '\u27EF':
		case '\u2983':
		case '\u2984':
		case '\u2985':
		case '\u2986':
		case '\u2987':
		case '\u2988':
		case '\u2989':
		case '\u298A':
		case '\u298B':
		case '\u298C':
		case '\u298D':
		case '\u298E':
		case '\u298F':
		case '\u2990':
		case '\u2991':
		case '\u2992':
		case '\u2993':
		case '\u2994':
		case '\u2995':
		case '\u2996':
		case '\u2997':
		case '\u2998':
		case '\u29B8':
		case '\u29C0':
		case '\u29C1':
		case '\u29C4':
		case '\u29C5':
		case '\u29CF':
		case '\u29D0':
		case '\u29D1':
		case '\u29D2':
		case '\u29D4':
		case '\u29D5':
		case '\u29D8':
		case '\u29D9':
		case '\u29DA':
		case '\u29DB':
		case '\u29F5':
		case '\u29F8':
		case '\u29F9':
		case '\u29FC':
		case '\u29FD':
		case '\u2A2B':
		case '\u2A2C':
		case '\u2A2D':
		case '\u2A2E':
		case '\u2A34':
		case '\u2A35':
		case '\u2A3C':
		case '\u2A3D':
		case '\u2A64':
		case '\u2A65':
		case '\u2A79':
		case '\u2A7A':
		case '\u2A7D':
		case '\u2A7E':
		case '\u2A7F':
		case '\u2A80':
		case '\u2A81':
		case '\u2A82':
		case '\u2A83':
		case '\u2A84':
		case '\u2A8B':
		case '\u2A8C':
		case '\u2A91':
		case '\u2A92':
		case '\u2A93':
		case '\u2A94':
		case '\u2A95':
		case '\u2A96':
		case '\u2A97':
		case '\u2A98':
		case '\u2A99':
		case '\u2A9A':
		case '\u2A9B':
		case '\u2A9C':
		case '\u2AA1':
		case '\u2AA2':
		case '\u2AA6':
		case '\u2AA7':
		case '\u2AA8':
		case '\u2AA9':
		case '\u2AAA':
		case '\u2AAB':
		case '\u2AAC':
		case '\u2AAD':
		case '\u2AAF':
		case '\u2AB0':
		case '\u2AB3':
		case '\u2AB4':
		case '\u2ABB':
		case '\u2ABC':
		case '\u2ABD':
		case '\u2ABE':
		case '\u2ABF':
		case '\u2AC0':
		case '\u2AC1':
		case '\u2AC2':
		case '\u2AC3':
		case '\u2AC4':
		case '\u2AC5':
		case '\u2AC6':
		case '\u2ACD':
		case '\u2ACE':
		case '\u2ACF':
		case '\u2AD0':
		case '\u2AD1':
		case '\u2AD2':
		case '\u2AD3':
		case '\u2AD4':
		case '\u2AD5':
		case '\u2AD6':
		case '\u2ADE':
		case '\u2AE3':
		case '\u2AE4':
		case '\u2AE5':
		case '\u2AEC':
		case '\u2AED':
		case '\u2AF7':
		case '\u2AF8':
		case '\u2AF9':
		case '\u2AFA':
		case '\u2E02':
		case '\u2E03':
		case '\u2E04':
		case '\u2E05':
		case '\u2E09':
		case '\u2E0A':
		case '\u2E0C':
		case '\u2E0D':
		case '\u2E1C':
		case '\u2E1D':
		case '\u2E20':
		case '\u2E21':
		case '\u2E22':
		case '\u2E23':
		case '\u2E24':
		case '\u2E25':
		case '\u2E26':
		case '\u2E27':
		case '\u2E28':
		case '\u2E29':
		case '\u3008':
		case '\u3009':
		case '\u300A':
		case '\u300B':
		case '\u300C':
		case '\u300D':
		case '\u300E':
		case '\u300F':
		case '\u3010':
		case '\u3011':
		case '\u3014':
		case '\u3015':
		case '\u3016':
		case '\u3017':
		case '\u3018':
		case '\u3019':
		case '\u301A':
		case '\u301B':
		case '\uFE59':
		case '\uFE5A':
		case '\uFE5B':
		case '\uFE5C':
		case '\uFE5D':
		case '\uFE5E':
		case '\uFE64':
		case '\uFE65':
		case '\uFF08':
		case '\uFF09':
		case '\uFF1C':
		case '\uFF1E':
		case '\uFF3B':
		case '\uFF3D':
		case '\uFF5B':
		case '\uFF5D':
		case '\uFF5F':
		case '\uFF60':
		case '\uFF62':
		case '\uFF63':
			return true;

		// Any char not listed, including lone surrogate halves, is reported as having no partner.
		default:
			return false;
		}
	}
	
	/**
	 * Matches exactly one character, the percent sign.
	 */
	public static boolean isPercent(final char pe)
	{
		switch (pe)
		{
		case '\u0025':
			return true;
		default:
			return false;
		}
	}
	
	/**
	 * Decodes a string by XOR-ing its characters from the end, alternating two keys.
	 */
	public static String unscramble(final String scrambledString)
	{
		// A null argument throws NullPointerException here. An empty string gives a zero-length
		// array, the loop below never runs, and an empty string is returned.
		final int stringLength = scrambledString.length();
		// Output buffer of the same length; every slot is written exactly once by the loop, so the
		// result has the same length as the input.
		final char[] unscrambler = new char[stringLength];
		// Java evaluates shifts before XOR, so this is ((3 ^ 5) << 4) ^ ((3 << 2) ^ 1) = (6 << 4)
		// ^ 13 = 96 ^ 13 = 109. This key is applied to every second position counting from the
		// end, starting with the second-to-last.
		final int muse = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
		// Same shape with 2 ^ 5 = 7, giving (7 << 4) ^ 13 = 112 ^ 13 = 125. This key is applied to
		// the last character and to every second one before it.
		final int mix = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
		// Walks from the last index down to 0, so which key a character gets depends on its
		// distance from the end, not on its index from the start.
		int moreDimples = stringLength - 1;
		while (moreDimples >= 0)
		{
			// Post-decrement: lifeAnchor keeps the current index while moreDimples already points
			// at the next one to handle.
			final int lifeAnchor = moreDimples--;
			// XOR with 125. Since XOR is its own inverse, running the method on its own output
			// restores the original input.
			unscrambler[lifeAnchor] = (char) (scrambledString.charAt(lifeAnchor) ^ mix);
			// Needed for odd lengths: once index 0 has been handled, continuing would call
			// charAt(-1) and throw StringIndexOutOfBoundsException. Example with length 3: index 2
			// gets 125, index 1 gets 109, index 0 gets 125, then this break ends the loop.
			if (moreDimples < 0)
			{
				break;
			}
			// Second step of each pass. With length 4 the indexes go 3 (125), 2 (109), 1 (125), 0
			// (109), and the while condition ends the loop without reaching the break.
			final int eureka = moreDimples--;
			unscrambler[eureka] = (char) (scrambledString.charAt(eureka) ^ muse);
		}
		// Both keys are below 128, so only the low seven bits of each char change and its high
		// bits are kept. A result char can still be any value in that range, including control
		// characters.
		return new String(unscrambler);
	}

	/**
	 * Selects bracket partner where applicable
	 */
	public static char mirror(final char pe)
	{
		// Cases come in two-way pairs, so mirror(mirror(c)) == c for every listed character, and
		// the default returns any other c unchanged. Example: '(' gives ')', ')' gives '(', and
		// 'a' gives 'a'.
		switch (pe)
		{
		 
		// ASCII pairs come first. Note that '<' and '>' are swapped as well, so mirroring
		// comparison text flips its operators.
		case '(':
			return ')';
		case ')':
			return '(';

		case '[':
			return ']';
		case ']':
			return '[';

		case '{':
			return '}';
		case '}':
			return '{';

		case '<':
			return '>';
		case '>':
			return '<';

		case '\u00AB':
			return '\u00BB';
		case '\u00BB':
			return '\u00AB';

		case '\u0F3A':
			return '\u0F3B';
		case '\u0F3B':
			return '\u0F3A';

		case '\u0F3C':
			return '\u0F3D';
		case '\u0F3D':
			return '\u0F3C';

		case '\u169B':
			return '\u169C';
		case '\u169C':
			return '\u169B';

		case '\u2039':
			return '\u203A';
		case '\u203A':
			return '\u2039';

		case '\u2045':
			return '\u2046';
		case '\u2046':
			return '\u2045';

		case '\u207D':
			return '\u207E';
		case '\u207E':
			return '\u207D';

		case '\u208D':
			return '\u208E';
		case '\u208E':
			return '\u208D';

		case '\u2208':
			return '\u220B';
		case '\u220B':
			return '\u2208';

		case '\u2209':
			return '\u220C';
		case '\u220C':
			return '\u2209';

		case '\u220A':
			return '\u220D';
		case '\u220D':
			return '\u220A';

		case '\u223C':
			return '\u223D';
		case '\u223D':
			return '\u223C';

		case '\u2243':
			return '\u22CD';
		case '\u22CD':
			return '\u2243';

		case '\u2252':
			return '\u2253';
		case '\u2253':
			return '\u2252';

		case '\u2254':
			return '\u2255';
		case '\u2255':
			return '\u2254';

		case '\u2264':
			return '\u2265';
		case '\u2265':
			return '\u2264';

		case '\u2266':
			return '\u2267';
		case '\u2267':
			return '\u2266';

		case '\u2268':
			return '\u2269';
		case '\u2269':
			return '\u2268';

		case '\u226A':
			return '\u226B';
		case '\u226B':
			return '\u226A';

		case '\u226E':
			return '\u226F';
		case '\u226F':
			return '\u226E';

		case '\u2270':
			return '\u2271';
		case '\u2271':
			return '\u2270';

		case '\u2272':
			return '\u2273';
		case '\u2273':
			return '\u2272';

		case '\u2274':
			return '\u2275';
		case '\u2275':
			return '\u2274';

		case '\u2276':
			return '\u2277';
		case '\u2277':
			return '\u2276';

		case '\u2278':
			return '\u2279';
		case '\u2279':
			return '\u2278';

		case '\u227A':
			return '\u227B';
		case '\u227B':
			return '\u227A';

		case '\u227C':
			return '\u227D';
		case '\u227D':
			return '\u227C';

		case '\u227E':
			return '\u227F';
		case '\u227F':
			return '\u227E';

		case '\u2280':
			return '\u2281';
		case '\u2281':
			return '\u2280';

		case '\u2282':
			return '\u2283';
		case '\u2283':
			return '\u2282';

		case '\u2284':
			return '\u2285';
		case '\u2285':
			return '\u2284';

		case '\u2286':
			return '\u2287';
		case '\u2287':
			return '\u2286';

		case '\u2288':
			return '\u2289';
		case '\u2289':
			return '\u2288';

		case '\u228A':
			return '\u228B';
		case '\u228B':
			return '\u228A';

		case '\u228F':
			return '\u2290';
		case '\u2290':
			return '\u228F';

		case '\u2291':
			return '\u2292';
		case '\u2292':
			return '\u2291';

		// Pairs a character in the 22xx block with one in the 29xx block.
		case '\u2298':
			return '\u29B8';
		case '\u29B8':
			return '\u2298';

		case '\u22A2':
			return '\u22A3';
		case '\u22A3':
			return '\u22A2';

		case '\u22A6':
			return '\u2ADE';
		case '\u2ADE':
			return '\u22A6';

		case '\u22A8':
			return '\u2AE4';
		case '\u2AE4':
			return '\u22A8';

		case '\u22A9':
			return '\u2AE3';
		case '\u2AE3':
			return '\u22A9';

		case '\u22AB':
			return '\u2AE5';
		case '\u2AE5':
			return '\u22AB';

		case '\u22B0':
			return '\u22B1';
		case '\u22B1':
			return '\u22B0';

		case '\u22B2':
			return '\u22B3';
		case '\u22B3':
			return '\u22B2';

		case '\u22B4':
			return '\u22B5';
		case '\u22B5':
			return '\u22B4';

		case '\u22B6':
			return '\u22B7';
		case '\u22B7':
			return '\u22B6';

		case '\u22C9':
			return '\u22CA';
		case '\u22CA':
			return '\u22C9';

		case '\u22CB':
			return '\u22CC';
		case '\u22CC':
			return '\u22CB';

		case '\u22D0':
			return '\u22D1';
		case '\u22D1':
			return '\u22D0';

		case '\u22D6':
			return '\u22D7';
		case '\u22D7':
			return '\u22D6';

		case '\u22D8':
			return '\u22D9';
		case '\u22D9':
			return '\u22D8';

		case '\u22DA':
			return '\u22DB';
		case '\u22DB':
			return '\u22DA';

		case '\u22DC':
			return '\u22DD';
		case '\u22DD':
			return '\u22DC';

		case '\u22DE':
			return '\u22DF';
		case '\u22DF':
			return '\u22DE';

		case '\u22E0':
			return '\u22E1';
		case '\u22E1':
			return '\u22E0';

		case '\u22E2':
			return '\u22E3';
		case '\u22E3':
			return '\u22E2';

		case '\u22E4':
			return '\u22E5';
		case '\u22E5':
			return '\u22E4';

		case '\u22E6':
			return '\u22E7';
		case '\u22E7':
			return '\u22E6';

		case '\u22E8':
			return '\u22E9';
		case '\u22E9':
			return '\u22E8';

		case '\u22EA':
			return '\u22EB';
		case '\u22EB':
			return '\u22EA';

		case '\u22EC':
			return '\u22ED';
		case '\u22ED':
			return '\u22EC';

		case '\u22F0':
			return '\u22F1';
		case '\u22F1':
			return '\u22F0';

		case '\u22F2':
			return '\u22FA';
		case '\u22FA':
			return '\u22F2';

		case '\u22F3':
			return '\u22FB';
		case '\u22FB':
			return '\u22F3';

		case '\u22F4':
			return '\u22FC';
		case '\u22FC':
			return '\u22F4';

		case '\u22F6':
			return '\u22FD';
		case '\u22FD':
			return '\u22F6';

		case '\u22F7':
			return '\u22FE';
		case '\u22FE':
			return '\u22F7';

		case '\u2308':
			return '\u2309';
		case '\u2309':
			return '\u2308';

		case '\u230A':
			return '\u230B';
		case '\u230B':
			return '\u230A';

		case '\u2329':
			return '\u232A';
		case '\u232A':
			return '\u2329';

		case '\u2768':
			return '\u2769';
		case '\u2769':
			return '\u2768';

		case '\u276A':
			return '\u276B';
		case '\u276B':
			return '\u276A';

		case '\u276C':
			return '\u276D';
		case '\u276D':
			return '\u276C';

		case '\u276E':
			return '\u276F';
		case '\u276F':
			return '\u276E';

		case '\u2770':
			return '\u2771';
		case '\u2771':
			return '\u2770';

		case '\u2772':
			return '\u2773';
		case '\u2773':
			return '\u2772';

		case '\u2774':
			return '\u2775';
		case '\u2775':
			return '\u2774';

		case '\u27C3':
			return '\u27C4';
		case '\u27C4':
			return '\u27C3';

		case '\u27C5':
			return '\u27C6';
		case '\u27C6':
			return '\u27C5';

		case '\u27C8':
			return '\u27C9';
		case '\u27C9':
			return '\u27C8';

		case '\u27CB':
			return '\u27CD';
		case '\u27CD':
			return '\u27CB';

		case '\u27D5':
			return '\u27D6';
		case '\u27D6':
			return '\u27D5';

		case '\u27DD':
			return '\u27DE';
		case '\u27DE':
			return '\u27DD';

		case '\u27E2':
			return '\u27E3';
		case '\u27E3':
			return '\u27E2';

		case '\u27E4':
			return '\u27E5';
		case '\u27E5':
			return '\u27E4';

		case '\u27E6':
			return '\u27E7';
		case '\u27E7':
			return '\u27E6';

		case '\u27E8':
			return '\u27E9';
		case '\u27E9':
			return '\u27E8';

		case '\u27EA':
			return '\u27EB';
		case '\u27EB':
			return '\u27EA';

		case '\u27EC':
			return '\u27ED';
		case '\u27ED':
			return '\u27EC';

		case '\u27EE':
			return '\u27EF';
		case '\u27EF':
			return '\u27EE';

		case '\u2983':
			return '\u2984';
		case '\u2984':
			return '\u2983';

		case '\u2985':
			return '\u2986';
		case '\u2986':
			return '\u2985';

		case '\u2987':
			return '\u2988';
		case '\u2988':
			return '\u2987';

		case '\u2989':
			return '\u298A';
		case '\u298A':
			return '\u2989';

		case '\u298B':
			return '\u298C';
		case '\u298C':
			return '\u298B';

		case '\u298D':
			return '\u2990';
		case '\u2990':
			return '\u298D';

		case '\u298E':
			return '\u298F';
		case '\u298F':
			return '\u298E';

		case '\u2991':
			return '\u2992';
		case '\u2992':
			return '\u2991';

		case '\u2993':
			return '\u2994';
		case '\u2994':
			return '\u2993';

		case '\u2995':
			return '\u2996';
		case '\u2996':
			return '\u2995';

		case '\u2997':
			return '\u2998';
		case '\u2998':
			return '\u2997';

		case '\u29C0':
			return '\u29C1';
		case '\u29C1':
			return '\u29C0';

		case '\u29C4':
			return '\u29C5';
		case '\u29C5':
			return '\u29C4';

		case '\u29CF':
			return '\u29D0';
		case '\u29D0':
			return '\u29CF';

		case '\u29D1':
			return '\u29D2';
		case '\u29D2':
			return '\u29D1';

		case '\u29D4':
			return '\u29D5';
		case '\u29D5':
			return '\u29D4';

		case '\u29D8':
			return '\u29D9';
		case '\u29D9':
			return '\u29D8';

		case '\u29DA':
			return '\u29DB';
		case '\u29DB':
			return '\u29DA';

		case '\u29F5':
			return '\u2215';
		case '\u2215':
			return '\u29F5';

		case '\u29F8':
			return '\u29F9';
		case '\u29F9':
			return '\u29F8';

		case '\u29FC':
			return '\u29FD';
		case '\u29FD':
			return '\u29FC';

		case '\u2A2B':
			return '\u2A2C';
		case '\u2A2C':
			return '\u2A2B';

		case '\u2A2D':
			return '\u2A2E';
		case '\u2A2E':
			return '\u2A2D';

		case '\u2A34':
			return '\u2A35';
		case '\u2A35':
			return '\u2A34';

		case '\u2A3C':
			return '\u2A3D';
		case '\u2A3D':
			return '\u2A3C';

		case '\u2A64':
			return '\u2A65';
		case '\u2A65':
			return '\u2A64';

		case '\u2A79':
			return '\u2A7A';
		case '\u2A7A':
			return '\u2A79';

		case '\u2A7D':
			return '\u2A7E';
		case '\u2A7E':
			return '\u2A7D';

		case '\u2A7F':
			return '\u2A80';
		case '\u2A80':
			return '\u2A7F';

		case '\u2A81':
			return '\u2A82';
		case '\u2A82':
			return '\u2A81';

		case '\u2A83':
			return '\u2A84';
		case '\u2A84':
			return '\u2A83';

		case '\u2A8B':
			return '\u2A8C';
		case '\u2A8C':
			return '\u2A8B';

		case '\u2A91':
			return '\u2A92';
		case '\u2A92':
			return '\u2A91';

		case '\u2A93':
			return '\u2A94';
		case '\u2A94':
			return '\u2A93';

		case '\u2A95':
			return '\u2A96';
		case '\u2A96':
			return '\u2A95';

		case '\u2A97':
			return '\u2A98';
		case '\u2A98':
			return '\u2A97';

		case '\u2A99':
			return '\u2A9A';
		case '\u2A9A':
			return '\u2A99';

		case '\u2A9B':
			return '\u2A9C';
		case '\u2A9C':
			return '\u2A9B';

		case '\u2AA1':
			return '\u2AA2';
		case '\u2AA2':
			return '\u2AA1';

		case '\u2AA6':
			return '\u2AA7';
		case '\u2AA7':
			return '\u2AA6';

		case '\u2AA8':
			return '\u2AA9';
		case '\u2AA9':
			return '\u2AA8';

		case '\u2AAA':
			return '\u2AAB';
		case '\u2AAB':
			return '\u2AAA';

		case '\u2AAC':
			return '\u2AAD';
		case '\u2AAD':
			return '\u2AAC';

		case '\u2AAF':
			return '\u2AB0';
		case '\u2AB0':
			return '\u2AAF';

		case '\u2AB3':
			return '\u2AB4';
		case '\u2AB4':
			return '\u2AB3';

		case '\u2ABB':
			return '\u2ABC';
		case '\u2ABC':
			return '\u2ABB';

		case '\u2ABD':
			return '\u2ABE';
		case '\u2ABE':
			return '\u2ABD';

		case '\u2ABF':
			return '\u2AC0';
		case '\u2AC0':
			return '\u2ABF';

		case '\u2AC1':
			return '\u2AC2';
		case '\u2AC2':
			return '\u2AC1';

		case '\u2AC3':
			return '\u2AC4';
		case '\u2AC4':
			return '\u2AC3';

		case '\u2AC5':
			return '\u2AC6';
		case '\u2AC6':
			return '\u2AC5';

		case '\u2ACD':
			return '\u2ACE';
		case '\u2ACE':
			return '\u2ACD';

		case '\u2ACF':
			return '\u2AD0';
		case '\u2AD0':
			return '\u2ACF';

		case '\u2AD1':
			return '\u2AD2';
		case '\u2AD2':
			return '\u2AD1';

		case '\u2AD3':
			return '\u2AD4';
		case '\u2AD4':
			return '\u2AD3';

		case '\u2AD5':
			return '\u2AD6';
		case '\u2AD6':
			return '\u2AD5';

		case '\u2AEC':
			return '\u2AED';
		case '\u2AED':
			return '\u2AEC';

		case '\u2AF7':
			return '\u2AF8';
		case '\u2AF8':
			return '\u2AF7';

		case '\u2AF9':
			return '\u2AFA';
		case '\u2AFA':
			return '\u2AF9';

		case '\u2E02':
			return '\u2E03';
		case '\u2E03':
			return '\u2E02';

		case '\u2E04':
			return '\u2E05';
		case '\u2E05':
			return '\u2E04';

		case '\u2E09':
			return '\u2E0A';
		case '\u2E0A':
			return '\u2E09';

		case '\u2E0C':
			return '\u2E0D';
		case '\u2E0D':
			return '\u2E0C';

		case '\u2E1C':
			return '\u2E1D';
		case '\u2E1D':
			return '\u2E1C';

		case '\u2E20':
			return '\u2E21';
		case '\u2E21':
			return '\u2E20';

		case '\u2E22':
			return '\u2E23';
		case '\u2E23':
			return '\u2E22';

		case '\u2E24':
			return '\u2E25';
		case '\u2E25':
			return '\u2E24';

		case '\u2E26':
			return '\u2E27';
		case '\u2E27':
			return '\u2E26';

		case '\u2E28':
			return '\u2E29';
		case '\u2E29':
			return '\u2E28';

		case '\u3008':
			return '\u3009';
		case '\u3009':
			return '\u3008';

		case '\u300A':
			return '\u300B';
		case '\u300B':
			return '\u300A';

		case '\u300C':
			return '\u300D';
		case '\u300D':
			return '\u300C';

		case '\u300E':
			return '\u300F';
		case '\u300F':
			return '\u300E';

		case '\u3010':
			return '\u3011';
		case '\u3011':
			return '\u3010';

		case '\u3014':
			return '\u3015';
		case '\u3015':
			return '\u3014';

		case '\u3016':
			return '\u3017';
		case '\u3017':
			return '\u3016';

		case '\u3018':
			return '\u3019';
		case '\u3019':
			return '\u3018';

		case '\u301A':
			return '\u301B';
		case '\u301B':
			return '\u301A';

		case '\uFE59':
			return '\uFE5A';
		case '\uFE5A':
			return '\uFE59';

		case '\uFE5B':
			return '\uFE5C';
		case '\uFE5C':
			return '\uFE5B';

		case '\uFE5D':
			return '\uFE5E';
		case '\uFE5E':
			return '\uFE5D';

		case '\uFE64':
			return '\uFE65';
		case '\uFE65':
			return '\uFE64';

		case '\uFF08':
			return '\uFF09';
		case '\uFF09':
			return '\uFF08';

		case '\uFF1C':
			return '\uFF1E';
		case '\uFF1E':
			return '\uFF1C';

		case '\uFF3B':
			return '\uFF3D';
		case '\uFF3D':
			return '\uFF3B';

		case '\uFF5B':
			return '\uFF5D';
		case '\uFF5D':
			return '\uFF5B';

		case '\uFF5F':
			return '\uFF60';
		case '\uFF60':
			return '\uFF5F';

		case '\uFF62':
			return '\uFF63';
		case '\uFF63':
			return '\uFF62';

		// Any unlisted char, including letters, digits, '+', '-' and '/', comes back as itself.
		// This lets the method be applied to every character of a run without calling isBracket
		// first.
		default:
			return pe;
		}
	}
}
