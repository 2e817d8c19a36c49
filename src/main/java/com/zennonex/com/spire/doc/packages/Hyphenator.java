/*
 * Computes hyphenation points for single words and for running text from a pattern table loaded
 * from text lines. The constructor reads option lines, an optional second pattern level and plain
 * patterns into two hash tables, plus edge minimums. A word is first split at odd values produced
 * by the special table, and each piece is hyphenated with the main table. Slots too near the
 * word's edges, or next to no-hyphen characters, are then zeroed. Results are int arrays with one
 * slot per character, wrapped in HyphenationResult. Instance methods read this object's fields,
 * while static twins read the same data from a HyphenationInfo.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

public class Hyphenator {
	
	/**
	 * Added as an extra split key and no-hyphen character only when the encoding equals the code
	 * page from CodePage.getUtf8SigInstance().
	 */
	private static final char EN_DASH = 8211;
	
	private static final int MIN_PATTERN_LENGTH = 2;
	
	private static final String COMPOUND_LEFT_HYPHEN_MIN_KEY = "COMPOUNDLEFTHYPHENMIN";
	
	/**
	 * Minimum letters before the first break; read from a LEFTHYPHENMIN line and set to 2 when
	 * absent or zero.
	 */
	private int leftHyphenMin;
	
	private HyphenationInfo minimalInfo;
	
	private char[] noHyphenChars;
	
	/**
	 * Split table: the patterns read before a NEXTLEVEL line, or a built-in table keyed on
	 * apostrophe and dash characters otherwise. Keys are patterns with digits removed; values are
	 * the full pattern text.
	 */
	private Hashtable specialPatterns;
	
	private static char[] DIGITS;
	
	private static final int DEFAULT_LEFT_MIN = 2;
	
	/**
	 * Edge minimum applied inside compound pieces; without a NEXTLEVEL line a zero value falls
	 * back to leftHyphenMin, or 2 when that is also zero.
	 */
	private int compoundLeftMin;
	
	public CodePage encoding;
	
	private int rightMin;
	
	private static final int DEFAULT_RIGHT_MIN = 2;
	
	/**
	 * Fixed limits used by hyphenateCompat, independent of the option lines.
	 */
	private HyphenationInfo wordInfo;
	
	private static final char RIGHT_SINGLE_QUOTE = 8217;
	
	private int compoundRightMin;
	
	/**
	 * Main pattern table; a NEXTLEVEL line hands it to specialPatterns and replaces it with a
	 * fresh table for the lines that follow.
	 */
	private Hashtable patterns = new Hashtable();
	
	private static final int DEFAULT_COMPOUND_MIN = 2;
	
	private static final String NEXT_LEVEL_KEY = "NEXTLEVEL";
	
	private static final String LEFT_HYPHEN_MIN_KEY = "LEFTHYPHENMIN";
	
	/**
	 * Limits and no-hyphen characters as read from the lines; used by hyphenateText.
	 */
	private HyphenationInfo hyphenInfo;
	
	private static final String COMPOUND_RIGHT_HYPHEN_MIN_KEY = "COMPOUNDRIGHTHYPHENMIN";
	
	/**
	 * Shared instance from the private constructor, so its special table stays null; isEmpty
	 * reports true only for this object.
	 */
	public static Hyphenator EMPTY = new Hyphenator();
	
	private static final String RIGHT_HYPHEN_MIN_KEY = "RIGHTHYPHENMIN";
	
	private static final String NO_HYPHEN_KEY = "NOHYPHEN";
	
	static {
		DIGITS = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };
	}
	
	// Matches every substring of the wrapped word against the pattern table and keeps
	// the highest digit found for each inter-letter position.
	private int[] applyPatterns(String word, Hashtable patterns) {
		// Slots are indexed by position in word, while matching runs over the formatted txt.
		String txt = StringUtil.format(PatternStrings.decode(""), word);
		int[] nums = new int[word.length()];
		int points;
		for (points = 0; points < txt.length() - 1;) {
			// The first start position only tries keys of two or more characters.
			int patternLength = points == 0 ? MIN_PATTERN_LENGTH : 1;
			for (; patternLength <= txt.length() - points; ++patternLength) {
				String patternKey = txt.substring(points, points + patternLength);
				if (patterns.containsKey(patternKey)) {
					String pattern = (String) patterns.get(patternKey);
					// Every occurrence of the key in txt is processed, not only the one at points;
					// repeated matches are harmless because a slot is only ever raised.
					int index = txt.indexOf(patternKey, 0);
					while (index != -1) {
						for (int digitPos = StringUtil.indexOfAny(pattern, DIGITS, 0), i = 0; digitPos != -1; digitPos = StringUtil
								.indexOfAny(pattern, DIGITS, digitPos + 1)) {
							// i counts digits read so far, so pointPos is the match index plus the
							// number of letters before this digit. Example: key "ab" with value
							// "a1b" matched at index 3 gives digitPos 1, i 1 and pointPos 3, so
							// nums[2] becomes at least 1.
							int pointPos = index + digitPos - ++i;
							if (pointPos > 0) {
								int num = pattern.charAt(digitPos) - '0';
								if (nums[pointPos - 1] < num) {
									nums[pointPos - 1] = num;
								}
							} else {
								digitPos = 1;
							}
						}
						index = txt.indexOf(patternKey, index + 1);
					}
				}
			}
			++points;
		}
		return nums;
	}
	
	/**
	 * Zeroes the first clhmin - 1 slots unless nonClhmin is set, and the last crhmin slots unless
	 * nonCrhmin is set. Callers pass lbound and rbound here, so pieces touching a word edge keep
	 * their edge slots. Example: length 6 with crhmin 2 clears slots 4 and 5.
	 */
	private static int[] applyCompoundMins(String txt, HyphenationInfo hyInfo, boolean nonClhmin,
			boolean nonCrhmin) {
		int clhmin = hyInfo.getCompoundLeftHyphenMin();
		int crhmin = hyInfo.getCompoundRightHyphenMin();
		int[] nums = applyCompoundPatterns(txt, hyInfo.getPatterns());
		if (!nonClhmin) {
			int ii = 0;
			for (int i = 0; i < clhmin - 1 && ii < nums.length; ++i) {
				nums[ii++] = 0;
			}
		}
		if (!nonCrhmin) {
			int ii = txt.length() - crhmin;
			if (ii < 0) {
				ii = 0;
			}
			for (int i = ii; i < txt.length(); ++i) {
				nums[ii++] = 0;
			}
		}
		return nums;
	}
	
	// Splits the word at odd points of the special patterns and hyphenates each part on its own.
	private int[] hyphenateCompound(String txt, int clhmin, int crhmin, boolean lbound, boolean rbound) {
		int points = 0;
		StringBuilder buf = new StringBuilder();
		int spos = 0;
		int[] nums = applyPatterns(txt, specialPatterns);
		for (int offset = 0; offset < nums.length; offset++) {
			buf.append(txt.charAt(offset));
			if (nums[offset] % 2 == 1) {
				String subword = buf.toString();
				buf.setLength(0);
				// An odd value on the last character does not start a new piece.
				if (offset == nums.length - 1) {
					break;
				}
				if (subword.length() > 1) {
					// The piece's values overwrite the matching slots of nums, replacing the
					// split-table values there.
					int[] include = hyphenateCompound(subword, clhmin, crhmin, lbound && spos == 0,
							rbound && offset == nums.length - 1);
					for (int i2 = spos; i2 < offset - 1; i2++) {
						nums[i2] = include[i2 - spos];
					}
				}
				lbound = false;
				points++;
				spos = offset + 1;
			}
		}
		if (points == 0) {
			return applyEdgeMins(txt, clhmin, crhmin, lbound, rbound);
		}
		String subword = buf.toString();
		if (subword.length() > 1) {
			int[] include = hyphenateCompound(subword, clhmin, crhmin, lbound && spos == 0, rbound);
			for (int i2 = spos; i2 < nums.length; i2++) {
				nums[i2] = include[i2 - spos];
			}
		}
		return nums;
	}
	
	/**
	 * Compound minimums act inside pieces; leftHyphenMin and rightMin are then applied to the
	 * whole word. Example: with both at 2, a 7-letter word gets slot 0 and slots 5 and 6 set to 0.
	 */
	public HyphenationResult hyphenateWord(String txt) {
		int[] nums = hyphenateCompound(txt, compoundLeftMin, compoundRightMin, true, true);
		int ii = 0;
		for (int i = 0; i < leftHyphenMin - 1 && ii < nums.length; ++i) {
			nums[ii++] = 0;
		}
		ii = txt.length() - rightMin;
		if (ii < 0) {
			ii = 0;
		}
		for (int i = ii; i < txt.length(); ++i) {
			nums[ii++] = 0;
		}
		// Each no-hyphen character clears its own slot and the slot before it.
		if (noHyphenChars != null) {
			for (int c : noHyphenChars) {
				int index = txt.indexOf(c);
				while (index >= 0) {
					nums[index] = 0;
					if (index > 0) {
						nums[index - 1] = 0;
					}
					index = txt.indexOf(c, index + 1);
				}
			}
		}
		return new HyphenationResult(txt, nums);
	}
	
	/**
	 * Lines starting with % or #, and option lines, add no pattern. NEXTLEVEL and NOHYPHEN lines
	 * are handled below, lines without '/' become patterns, and lines containing '/' are ignored.
	 */
	public Hyphenator(String[] lines, CodePage enc, WarningListener warningCallback) {
		patterns = new Hashtable();
		encoding = enc;
		boolean duplicatePatternFound = false;
		StringBuilder buf = new StringBuilder();
		boolean classicFormat = false;
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			// One-element arrays let matchesPrefixOption write the parsed number back. When no
			// option matches, the old values are copied back unchanged.
			int[] leftMinP = { leftHyphenMin };
			int[] rightMinP = { rightMin };
			int[] compoundLeftMinP = { compoundLeftMin };
			int[] compoundRightMinP = { compoundRightMin };
			boolean isOption = line.startsWith("%") || line.startsWith("#") ? true
					: (matchesPrefixOption(line, LEFT_HYPHEN_MIN_KEY, leftMinP)
							|| matchesPrefixOption(line, RIGHT_HYPHEN_MIN_KEY, rightMinP)
							|| matchesPrefixOption(line, COMPOUND_LEFT_HYPHEN_MIN_KEY, compoundLeftMinP)
							|| matchesPrefixOption(line, COMPOUND_RIGHT_HYPHEN_MIN_KEY, compoundRightMinP));
			leftHyphenMin = leftMinP[0];
			rightMin = rightMinP[0];
			compoundLeftMin = compoundLeftMinP[0];
			compoundRightMin = compoundRightMinP[0];
			if (!isOption) {
				if (line.startsWith(NEXT_LEVEL_KEY)) {
					if (classicFormat) {
						// A second NEXTLEVEL line throws IllegalArgumentException.
						throw new IllegalArgumentException(ResourceStrings.decode(""));
					}
					specialPatterns = patterns;
					patterns = new Hashtable();
					classicFormat = true;
				} else if (line.startsWith(NO_HYPHEN_KEY)) {
					// Keeps the first character of each comma-separated entry; a later NOHYPHEN
					// line replaces the earlier list.
					line = line.substring(NO_HYPHEN_KEY.length());
					line = StringUtil.trimChars(line, new char[] { ' ', '\t' });
					String[] split = StringUtil.splitOnChar(line, ',');
					noHyphenChars = new char[split.length];
					for (int i2 = 0; i2 < split.length; i2++) {
						noHyphenChars[i2] = StringUtil
								.trimStartChars(split[i2], new char[] { ' ', '\t' }).charAt(0);
					}
				} else if (!line.contains("/")) {
					String key = stripDigits(line, buf);
					// For duplicate keys the first pattern wins and the later line is dropped.
					if (patterns.containsKey(key)) {
						if (!duplicatePatternFound && warningCallback != null) {
							duplicatePatternFound = true;
						}
					} else {
						patterns.put(key, line);
					}
				}
			}
		}
		// Without NEXTLEVEL, the built-in split table and no-hyphen list replace any NOHYPHEN list
		// read above. Compound defaults are computed here, before the left and right defaults, so
		// a leftHyphenMin of 0 yields DEFAULT_COMPOUND_MIN.
		if (!classicFormat) {
			specialPatterns = new Hashtable();
			if (compoundLeftMin == 0) {
				compoundLeftMin = (leftHyphenMin > 0) ? leftHyphenMin : DEFAULT_COMPOUND_MIN;
			}
			if (compoundRightMin == 0) {
				compoundRightMin = (rightMin > 0) ? rightMin : DEFAULT_COMPOUND_MIN;
			}
			boolean unicode = encoding.equals(CodePage.getUtf8SigInstance());
			noHyphenChars = unicode ? new char[4] : new char[2];
			noHyphenChars[0] = '\'';
			noHyphenChars[1] = '-';
			specialPatterns.put("-", PatternStrings.decode(""));
			specialPatterns.put("'", ResourceStrings.decode(""));
			if (unicode) {
				noHyphenChars[2] = EN_DASH;
				noHyphenChars[3] = RIGHT_SINGLE_QUOTE;
				specialPatterns.put(Character.toString(EN_DASH),
						StringUtil.format(PatternStrings.decode(""), EN_DASH));
				specialPatterns.put(Character.toString(RIGHT_SINGLE_QUOTE),
						StringUtil.format(ResourceStrings.decode(""), RIGHT_SINGLE_QUOTE));
			}
		}
		leftHyphenMin = (leftHyphenMin == 0) ? DEFAULT_LEFT_MIN : leftHyphenMin;
		rightMin = (rightMin == 0) ? DEFAULT_RIGHT_MIN : rightMin;
		hyphenInfo = new HyphenationInfo(patterns, specialPatterns, leftHyphenMin, rightMin,
				compoundLeftMin, compoundRightMin, noHyphenChars);
		// Same argument order as hyphenInfo: left 2, right 3, compound 2 and 2, with no no-hyphen
		// characters.
		wordInfo = new HyphenationInfo(patterns, specialPatterns, 2, 3, 2, 2, null);
		minimalInfo = new HyphenationInfo(patterns, specialPatterns, 2, 2, 2, 2, null);
	}
	
	/**
	 * Static twin of hyphenateCompound reading tables and limits from hyInfo. Only the first piece
	 * keeps lbound, and only the last piece keeps rbound.
	 */
	private static int[] hyphenateCompoundInfo(String txt, HyphenationInfo hyInfo, boolean lbound,
			boolean rbound) {
		int spos = 0;
		boolean multiword = false;
		StringBuilder buf = new StringBuilder();
		int[] nums = applyCompoundPatterns(txt, hyInfo.getSpecialPatterns());
		for (int offset = 0; offset < nums.length; offset++) {
			buf.append(txt.charAt(offset));
			// Unlike hyphenateCompound, an odd value on the last character breaks before the
			// buffer is read.
			if (nums[offset] % 2 == 1) {
				if (offset == nums.length - 1) {
					break;
				}
				String subword = buf.toString();
				if (subword.length() > 1) {
					int[] include = hyphenateCompoundInfo(subword, hyInfo, lbound && spos == 0, false);
					for (int i2 = spos; i2 < offset; i2++) {
						nums[i2] = include[i2 - spos];
					}
				}
				buf.setLength(0);
				lbound = false;
				multiword = true;
				spos = offset + 1;
			}
		}
		if (!multiword) {
			return applyCompoundMins(txt, hyInfo, lbound, rbound);
		}
		String subword = buf.toString();
		if (subword.length() > 1) {
			int[] include = hyphenateCompoundInfo(subword, hyInfo, false, rbound);
			for (int i2 = spos; i2 < nums.length - 1; i2++) {
				nums[i2] = include[i2 - spos];
			}
		}
		return nums;
	}
	
	/**
	 * Returns whether pattern starts with prefix and, if so, parses the untrimmed rest of the line
	 * into target[0].
	 */
	private static boolean matchesPrefixOption(String pattern, String prefix, int[] target) {
		boolean isOption = pattern.startsWith(prefix);
		if (isOption) {
			target[0] = NumberParser.parseInt(pattern.substring(prefix.length()));
		}
		return isOption;
	}
	
	/**
	 * Hyphenates each run of letters separately with wordInfo and writes its values at the run's
	 * start; slots of non-letters stay 0. The last character flushes the final run.
	 */
	private HyphenationResult hyphenateWords(String charSequenceText, boolean doNotHyphenateCaps) {
		StringBuilder buf = new StringBuilder();
		int[] txtArray = new int[charSequenceText.length()];
		int index = 0;
		for (int i = 0; i < charSequenceText.length(); i++) {
			char c = charSequenceText.charAt(i);
			boolean isLetter = Character.isLetter(c);
			if (isLetter) {
				if (buf.length() == 0) {
					index = i;
				}
				buf.append(c);
			}
			if (!isLetter || i == charSequenceText.length() - 1) {
				storeWordHyphensInfo(buf, wordInfo, txtArray, index, doNotHyphenateCaps);
				buf.setLength(0);
			}
		}
		return new HyphenationResult(charSequenceText, txtArray);
	}
	
	public boolean isEmpty() {
		if (this != EMPTY) {
			return false;
		}
		return true;
	}
	
	/**
	 * When the flag is set, every word in the text is hyphenated; otherwise only the first word
	 * is, through hyphenateLegacy. Both paths use wordInfo.
	 */
	public HyphenationResult hyphenateCompat(String charSequenceText, boolean isWord2013OrLaterCompatible,
			boolean doNotHyphenateCaps) {
		if (isWord2013OrLaterCompatible) {
			return hyphenateWords(charSequenceText, doNotHyphenateCaps);
		}
		return hyphenateLegacy(charSequenceText, doNotHyphenateCaps);
	}
	
	private Hyphenator() {
	}
	
	/**
	 * Removes ASCII digits, reusing sb; "a1b" becomes "ab".
	 */
	private static String stripDigits(String source, StringBuilder sb) {
		sb.setLength(0);
		int i = 0;
		while (i < source.length()) {
			if (source.charAt(i) < '0' || source.charAt(i) > '9') {
				sb.append(source.charAt(i));
			}
			i++;
		}
		return sb.toString();
	}
	
	/**
	 * Same matching as applyPatterns, made static so the HyphenationInfo path can use it.
	 */
	private static int[] applyCompoundPatterns(String text, Hashtable compoundPatternSet) {
		String txt = StringUtil.format(PatternStrings.decode(""), text);
		int[] nums = new int[text.length()];
		int points;
		for (points = 0; points < txt.length() - 1;) {
			int patternLength = points == 0 ? MIN_PATTERN_LENGTH : 1;
			for (; patternLength <= txt.length() - points; ++patternLength) {
				String patternKey = txt.substring(points, points + patternLength);
				if (compoundPatternSet.containsKey(patternKey)) {
					String pattern = (String) compoundPatternSet.get(patternKey);
					int index = txt.indexOf(patternKey, 0);
					while (index != -1) {
						for (int digitPos = StringUtil.indexOfAny(pattern, DIGITS, 0), i = 0; digitPos != -1; digitPos = StringUtil
								.indexOfAny(pattern, DIGITS, digitPos + 1)) {
							int pointPos = index + digitPos - ++i;
							if (pointPos > 0) {
								int num = pattern.charAt(digitPos) - '0';
								if (nums[pointPos - 1] < num) {
									nums[pointPos - 1] = num;
								}
							} else {
								digitPos = 1;
							}
						}
						index = txt.indexOf(patternKey, index + 1);
					}
				}
			}
			++points;
		}
		return nums;
	}
	
	/**
	 * Runs hyphenateWord on one letter run and copies its slots into txt from index. All-uppercase
	 * runs are skipped when doNotHyphenateCaps is set; other runs that are not wholly lowercase
	 * are lowercased first, so "Tea" becomes "tea". An empty buffer writes nothing.
	 */
	private void storeWordHyphens(StringBuilder sb, int[] txt, int index, boolean doNotHyphenateCaps) {
		if (sb.length() == 0) {
			return;
		}
		boolean allLower = true;
		boolean allUpper = true;
		for (int i = 0; i < sb.length(); i++) {
			allLower = allLower && Character.isLowerCase(sb.charAt(i));
			allUpper = allUpper && Character.isUpperCase(sb.charAt(i));
		}
		if (doNotHyphenateCaps && allUpper) {
			return;
		}
		String word = sb.toString();
		if (!allLower) {
			word = word.toLowerCase();
		}
		int[] nums = hyphenateWord(word).getHyphenPoints();
		int[] array2 = nums;
		for (int length2 = array2.length, n = 0; n < length2; n++) {
			int num = array2[n];
			txt[index++] = num;
		}
	}
	
	/**
	 * Uses the limits and no-hyphen characters read from the lines.
	 */
	public HyphenationResult hyphenateText(String txt) {
		return hyphenateWithInfo(txt, hyphenInfo);
	}
	
	// Hyphenates only the first word (letters and apostrophes) of the text.
	private HyphenationResult hyphenateLegacy(String charSequenceText, boolean doNotHyphenateCaps) {
		int[] txtArray = new int[charSequenceText.length()];
		StringBuilder buf = new StringBuilder(charSequenceText.length());
		// index counts the characters skipped before the word, so it ends at the word's start.
		// Example: " it's." gives index 1 and buffer "it's".
		int index = 0;
		boolean hasWord = false;
		for (int i = 0; i < charSequenceText.length(); ++i) {
			char c = charSequenceText.charAt(i);
			if (Character.isLetter(c) || c == '\'') {
				buf.append(c);
				hasWord = true;
			} else {
				if (hasWord) {
					break;
				}
				++index;
			}
		}
		storeWordHyphensInfo(buf, wordInfo, txtArray, index, doNotHyphenateCaps);
		return new HyphenationResult(charSequenceText, txtArray);
	}
	
	/**
	 * Hyphenates a piece with the main table, then clears compound edge slots on each side that is
	 * not a word edge.
	 */
	private int[] applyEdgeMins(String txt, int clhmin, int crhmin, boolean lbound, boolean rbound) {
		int[] nums = applyPatterns(txt, patterns);
		int ii;
		if (!lbound) {
			ii = 0;
			for (int i = 0; i < clhmin - 1 && ii < nums.length; ++i) {
				nums[ii++] = 0;
			}
		}
		if (!rbound) {
			ii = txt.length() - crhmin;
			if (ii < 0) {
				ii = 0;
			}
			for (int i = ii; i < txt.length(); ++i) {
				nums[ii++] = 0;
			}
		}
		return nums;
	}
	
	public Hyphenator(String[] lines, CodePage enc) {
		this(lines, enc, null);
	}
	
	/**
	 * Static counterpart of hyphenateWord driven by hyphenatorInfo. The no-hyphen step is skipped
	 * when the info holds none, as with wordInfo.
	 */
	private static HyphenationResult hyphenateWithInfo(String txt, HyphenationInfo hyphenatorInfo) {
		int[] nums = hyphenateCompoundInfo(txt, hyphenatorInfo, true, true);
		int ii = 0;
		for (int i = 0; i < hyphenatorInfo.getLeftHyphenMin() - 1 && ii < nums.length; ++i) {
			nums[ii++] = 0;
		}
		ii = txt.length() - hyphenatorInfo.getRightHyphenMin();
		if (ii < 0) {
			ii = 0;
		}
		for (int i = ii; i < txt.length(); ++i) {
			nums[ii++] = 0;
		}
		if (hyphenatorInfo.getNoHyphenChars() != null) {
			for (char c : hyphenatorInfo.getNoHyphenChars()) {
				int index = txt.indexOf(c);
				while (index >= 0) {
					nums[index] = 0;
					if (index > 0) {
						nums[index - 1] = 0;
					}
					index = txt.indexOf(c, index + 1);
				}
			}
		}
		return new HyphenationResult(txt, nums);
	}
	
	/**
	 * Static twin of storeWordHyphens with the same case rules, but hyphenating with
	 * hyphenatorInfo.
	 */
	private static void storeWordHyphensInfo(StringBuilder txtStringBuilder,
			HyphenationInfo hyphenatorInfo, int[] txtArray, int index, boolean doNotHyphenateCaps) {
		if (txtStringBuilder.length() == 0) {
			return;
		}
		boolean allLower = true;
		boolean allUpper = true;
		for (int i = 0; i < txtStringBuilder.length(); i++) {
			allLower = allLower && Character.isLowerCase(txtStringBuilder.charAt(i));
			allUpper = allUpper && Character.isUpperCase(txtStringBuilder.charAt(i));
		}
		if (doNotHyphenateCaps && allUpper) {
			return;
		}
		String word = txtStringBuilder.toString();
		if (!allLower) {
			word = word.toLowerCase();
		}
		HyphenationResult result = hyphenateWithInfo(word, hyphenatorInfo);
		int cp = index;
		int[] nums = result.getHyphenPoints();
		int[] array2 = nums;
		for (int length2 = array2.length, n = 0; n < length2; n++) {
			int num = array2[n];
			txtArray[cp++] = num;
		}
	}
	
	/**
	 * Like hyphenateWords, but each run goes through storeWordHyphens and so uses the configured
	 * limits rather than wordInfo; non-letter slots are set to 0 explicitly.
	 */
	public HyphenationResult hyphenateSequence(String sequence, boolean doNotHyphenateCaps) {
		StringBuilder buf = new StringBuilder();
		int[] txtArray = new int[sequence.length()];
		int index = 0;
		for (int i = 0; i < sequence.length(); i++) {
			boolean isLetter = Character.isLetter(sequence.charAt(i));
			if (isLetter) {
				if (buf.length() == 0) {
					index = i;
				}
				buf.append(sequence.charAt(i));
			} else {
				txtArray[i] = 0;
			}
			if (!isLetter || i == sequence.length() - 1) {
				storeWordHyphens(buf, txtArray, index, doNotHyphenateCaps);
				buf.setLength(0);
			}
		}
		return new HyphenationResult(sequence, txtArray);
	}
}
