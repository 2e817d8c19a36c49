/*
 * Classifies a UTF-16 char by how it joins neighbouring characters, and maps a character plus a
 * position index to a replacement char from a fixed table. getJoiningType runs a chain of
 * code-point tests in ascending order and returns at the first match. A char outside every listed
 * range is settled by CharTypeTable.getSecondaryType, which yields TRANSPARENT or NON_JOINING.
 * getPresentationForm packs the char and the position into one int key and looks it up in
 * presentationForms, a static dictionary filled once when the class is loaded. The two methods
 * share no state, so they may be called in any order.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;

/**
* Represents the Arabic Shaping algorithm.
*/
public abstract class ArabicShaping
{
  /**
  * Gets the joining type of a specific character.
  */
  public static JoiningType getJoiningType(char ch)
  {
    // 0600..0605    ; U # Cf   [6] ARABIC NUMBER SIGN..ARABIC NUMBER MARK ABOVE
    if ((ch >= 0x0600) && (ch <= 0x0605))
    {
      // Every test compares a single char, so only code points up to 0xFFFF can arrive, and a
      // surrogate half matches no range here and falls through to the secondary-type lookup at the
      // end. The ranges are sorted and pairwise disjoint, so the first match is the only match and
      // reordering would not change a result. A new range must overlap none of these, or an
      // earlier test will shadow part of it.
      return JoiningType.NON_JOINING;
    }

		// 0608          ; U # So       ARABIC RAY
    if (ch == 0x0608)
    {
      // 0x0606 and 0x0607 are not tested, so they fall through to the secondary-type lookup
      // instead of being forced to NON_JOINING like 0x0600..0x0605 and 0x0608.
      return JoiningType.NON_JOINING;
    }

    // 060B          ; U # Sc       AFGHANI SIGN
    if (ch == 0x060b)
    {
      // 0x060C..0x061F are likewise left to the lookup at the end; the next explicit test starts
      // at 0x0620.
      return JoiningType.NON_JOINING;
    }

    // 0620          ; D # Lo       ARABIC LETTER KASHMIRI YEH
    if (ch == 0x0620)
    {
      return JoiningType.DUAL_JOINING;
    }

    // 0621          ; U # Lo       ARABIC LETTER HAMZA
    if (ch == 0x0621)
    {
      // Hamza is NON_JOINING here, and presentationForms gives 0x0621 only a pos 3 entry (key
      // 0x30621).
      return JoiningType.NON_JOINING;
    }

    // 0622..0625    ; R # Lo   [4] ARABIC LETTER ALEF WITH MADDA ABOVE..ARABIC LETTER ALEF WITH HAMZA BELOW
    if ((ch >= 0x0622) && (ch <= 0x0625))
    {
      // Each of 0x0622..0x0625 has table entries for pos 3 and 2 only; for example 0x0622 maps to
      // 0xFE81 and 0xFE82.
      return JoiningType.RIGHT_JOINING;
    }

    // 0626          ; D # Lo       ARABIC LETTER YEH WITH HAMZA ABOVE
    if (ch == 0x0626)
    {
      return JoiningType.DUAL_JOINING;
    }

    // 0627          ; R # Lo       ARABIC LETTER ALEF
    if (ch == 0x0627)
    {
      // Alef's table entries exist only for pos 3 and 2 (0x30627, 0x20627), so getPresentationForm
      // with pos 0 or 1 hands 0x0627 back unchanged.
      return JoiningType.RIGHT_JOINING;
    }

    // 0628          ; D # Lo       ARABIC LETTER BEH
    if (ch == 0x0628)
    {
      return JoiningType.DUAL_JOINING;
    }

    // 0629          ; R # Lo       ARABIC LETTER TEH MARBUTA
    if (ch == 0x0629)
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 062A..062E    ; D # Lo   [5] ARABIC LETTER TEH..ARABIC LETTER KHAH
    if ((ch >= 0x062a) && (ch <= 0x062e))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 062F..0632    ; R # Lo   [4] ARABIC LETTER DAL..ARABIC LETTER ZAIN
    if ((ch >= 0x062f) && (ch <= 0x0632))
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 0633..063F    ; D
    if ((ch >= 0x0633) && (ch <= 0x063f))
    {
      // 0x0633..0x063F is one DUAL_JOINING block. For example 0x0634 returns here, and the table
      // holds all four positions for it, from 0x30634 through 0x10634.
      return JoiningType.DUAL_JOINING;
    }

    // 0640          ; C # Lm       ARABIC TATWEEL
    if (ch == 0x0640)
    {
      // JOIN_CAUSING is returned for exactly four code points in this method: 0x0640, 0x07FA,
      // 0x180A and 0x200D.
      return JoiningType.JOIN_CAUSING;
    }

    // 0641..0647    ; D # Lo   [7] ARABIC LETTER FEH..ARABIC LETTER HEH
    if ((ch >= 0x0641) && (ch <= 0x0647))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 0648          ; R # Lo       ARABIC LETTER WAW
    if (ch == 0x0648)
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 0649..064A    ; D # Lo   [2] ARABIC LETTER ALEF MAKSURA..ARABIC LETTER YEH
    if ((ch >= 0x0649) && (ch <= 0x064a))
    {
      // 0x064B..0x066D are not listed, so each of them is classified by the secondary-type test at
      // the end; that test is the only path by which a char here can become TRANSPARENT.
      return JoiningType.DUAL_JOINING;
    }

    // 066E..066F    ; D # Lo   [2] ARABIC LETTER DOTLESS BEH..ARABIC LETTER DOTLESS QAF
    if ((ch >= 0x066e) && (ch <= 0x066f))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 0671..0673    ; R # Lo   [3] ARABIC LETTER ALEF WASLA..ARABIC LETTER ALEF WITH WAVY HAMZA BELOW
    if ((ch >= 0x0671) && (ch <= 0x0673))
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 0674          ; U # Lo       ARABIC LETTER HIGH HAMZA
    if (ch == 0x0674)
    {
      // 0x0674 sits between the right-joining runs 0x0671..0x0673 and 0x0675..0x0677 and splits
      // them with a NON_JOINING result.
      return JoiningType.NON_JOINING;
    }

    // 0675..0677    ; R
    if ((ch >= 0x0675) && (ch <= 0x0677))
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 0678..0687    ; D
    if ((ch >= 0x0678) && (ch <= 0x0687))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 0688..0699    ; R
    if ((ch >= 0x0688) && (ch <= 0x0699))
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 069A..06BF    ; D
    if ((ch >= 0x069a) && (ch <= 0x06bf))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 06C0          ; R
    if (ch == 0x06c0)
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 06C1..06C2    ; D # Lo   [2] ARABIC LETTER HEH GOAL..ARABIC LETTER HEH GOAL WITH HAMZA ABOVE
    if ((ch >= 0x06c1) && (ch <= 0x06c2))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 06C3..06CB    ; R
    if ((ch >= 0x06c3) && (ch <= 0x06cb))
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 06CC          ; D # Lo       ARABIC LETTER FARSI YEH
    if (ch == 0x06cc)
    {
      return JoiningType.DUAL_JOINING;
    }

    // 06CD          ; R # Lo       ARABIC LETTER YEH WITH TAIL
    if (ch == 0x06cd)
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 06CE          ; D # Lo       ARABIC LETTER YEH WITH SMALL V
    if (ch == 0x06ce)
    {
      return JoiningType.DUAL_JOINING;
    }

    // 06CF          ; R # Lo       ARABIC LETTER WAW WITH DOT ABOVE
    if (ch == 0x06cf)
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 06D0..06D1    ; D
    if ((ch >= 0x06d0) && (ch <= 0x06d1))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 06D2..06D3    ; R # Lo   [2] ARABIC LETTER YEH BARREE..ARABIC LETTER YEH BARREE WITH HAMZA ABOVE
    if ((ch >= 0x06d2) && (ch <= 0x06d3))
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 06D5          ; R # Lo       ARABIC LETTER AE
    if (ch == 0x06d5)
    {
      // 0x06D4 has no test between 0x06D2..0x06D3 and 0x06D5, so it falls through to the
      // secondary-type lookup; 0x06D6..0x06DC do the same.
      return JoiningType.RIGHT_JOINING;
    }

    // 06DD          ; U # Cf       ARABIC END OF AYAH
    if (ch == 0x06dd)
    {
      return JoiningType.NON_JOINING;
    }

    // 06EE..06EF    ; R # Lo   [2] ARABIC LETTER DAL WITH INVERTED V..ARABIC LETTER REH WITH INVERTED V
    if ((ch >= 0x06ee) && (ch <= 0x06ef))
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 06FA..06FC    ; D # Lo   [3] ARABIC LETTER SHEEN WITH DOT BELOW..ARABIC LETTER GHAIN WITH DOT BELOW
    if ((ch >= 0x06fa) && (ch <= 0x06fc))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 06FF          ; D # Lo       ARABIC LETTER HEH WITH INVERTED V
    if (ch == 0x06ff)
    {
      return JoiningType.DUAL_JOINING;
    }

    // 0710          ; R # Lo       SYRIAC LETTER ALAPH
    if (ch == 0x0710)
    {
      // 0x0711 is skipped between this test and 0x0712..0x0714, so the fallback classifies it.
      return JoiningType.RIGHT_JOINING;
    }

    // 0712..0714    ; D
    if ((ch >= 0x0712) && (ch <= 0x0714))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 0715..0719    ; R
    if ((ch >= 0x0715) && (ch <= 0x0719))
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 071A..071D    ; D
    if ((ch >= 0x071a) && (ch <= 0x071d))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 071E          ; R
    if (ch == 0x071e)
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 071F..0727    ; D
    if ((ch >= 0x071f) && (ch <= 0x0727))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 0728          ; R
    if (ch == 0x0728)
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 0729          ; D
    if (ch == 0x0729)
    {
      return JoiningType.DUAL_JOINING;
    }

    // 072A          ; R
    if (ch == 0x072a)
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 072B          ; D
    if (ch == 0x072b)
    {
      return JoiningType.DUAL_JOINING;
    }

    // 072C          ; R
    if (ch == 0x072c)
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 072D..072E    ; D
    if ((ch >= 0x072d) && (ch <= 0x072e))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 072F			: R
    if (ch==0x072f)
    {
      // From 0x0710 to here the tests alternate RIGHT_JOINING and DUAL_JOINING in short runs.
      // 0x0730..0x074C have no test and go to the fallback.
      return JoiningType.RIGHT_JOINING;
    }

    // 074D          ; R # Lo       SYRIAC LETTER SOGDIAN ZHAIN
    if (ch == 0x074d)
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 074E..0758    ; D
    if ((ch >= 0x074e) && (ch <= 0x0758))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 0759..075B    ; R
    if ((ch >= 0x0759) && (ch <= 0x075b))
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 075C..076A    ; D
    if ((ch >= 0x075c) && (ch <= 0x076a))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 076B..076C    ; R
    if ((ch >= 0x076b) && (ch <= 0x076c))
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 076D..0770    ; D
    if ((ch >= 0x076d) && (ch <= 0x0770))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 0771         ; R
    if (ch==0x0771)
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 0772        ; D
    if (ch==0x0772)
    {
      return JoiningType.DUAL_JOINING;
    }

    // 0773..0774  ; R
    if ((ch>=0x0773) && (ch<=0x0774))
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 0775..0777  ; D
    if ((ch>=0x0775) && (ch<=0x0777))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 0778..0779 ; R
    if ((ch>=0x0778) && (ch<=0x0779))
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 077A..077F ; D
    if ((ch>=0x077a) && (ch<=0x077f))
    {
      // 0x0780..0x07C9 are not tested, so the next explicit result after 0x077F is at 0x07CA.
      return JoiningType.DUAL_JOINING;
    }

    // 07CA..07EA    ; D # Lo  [33] NKO LETTER A..NKO LETTER JONA RA
    if ((ch >= 0x07ca) && (ch <= 0x07ea))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 07FA          ; C # Lm       NKO LAJANYALAN
    if (ch == 0x07fa)
    {
      return JoiningType.JOIN_CAUSING;
    }

    // 0840          ; R # Lo       MANDAIC LETTER HALQA
    if (ch == 0x0840)
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 0841..0845    ; D
    if ((ch >= 0x0841) && (ch <= 0x0845))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 0846         ; R
    if (ch==0x0846)
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 0847..0848    ; D
    if ((ch>=0x0847) && (ch<=0x0848))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 0849         ; R
    if (ch==0x0849)
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 084A..084E    ; D
    if ((ch >= 0x084a) && (ch <= 0x084e))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 084F        ; R
    if (ch==0x084f)
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 0850..0853    ; D
    if ((ch >= 0x0850) && (ch <= 0x0853))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 0854        ; R
    if (ch==0x0854)
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 0855        ; D
    if (ch==0x0855)
    {
      return JoiningType.DUAL_JOINING;
    }

    // 0856..0858 ; U
    if ((ch>=0x0856) && (ch<=0x0858))
    {
      // 0x0859..0x089F are untested and fall through to the fallback.
      return JoiningType.NON_JOINING;
    }

    // 08A0..08A9  ; D
    if ((ch >= 0x08a0) && (ch<=0x08a9))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 08AA..08AC	 ; R
    if ((ch >= 0x08aa) && (ch<=0x08ac))
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 08AD		   ; U
    if (ch==0x08ad)
    {
      return JoiningType.NON_JOINING;
    }

    // 08AE        ; R
    if (ch==0x08ae)
    {
      return JoiningType.RIGHT_JOINING;
    }

    // 08AF..08B0	  ; D
    if ((ch >= 0x08af) && (ch <= 0x08b0))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 08B1..08B2 ; R
    if ((ch >= 0x08b1) && (ch<=0x08b2))
    {
      // Nothing above 0x08B2 is tested until the explicit checks resume at 0x1806.
      return JoiningType.RIGHT_JOINING;
    }

    // 1806          ; U # Pd       MONGOLIAN TODO SOFT HYPHEN
    if (ch == 0x1806)
    {
      return JoiningType.NON_JOINING;
    }

    // 1807          ; D
    if (ch == 0x1807)
    {
      return JoiningType.DUAL_JOINING;
    }

    // 180A          ; C # Po       MONGOLIAN NIRUGU
    if (ch == 0x180a)
    {
      return JoiningType.JOIN_CAUSING;
    }

    // 180E          ; U # Cf       MONGOLIAN VOWEL SEPARATOR
    if (ch == 0x180e)
    {
      return JoiningType.NON_JOINING;
    }

    // 1820..1877    ; D
    if ((ch >= 0x1820) && (ch <= 0x1877))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 1880..1886    ; U
    if((ch>=0x1880) && (ch<=0x1886))
    {
      return JoiningType.NON_JOINING;
    }

    // 1887..18A8    ; D
    if ((ch >= 0x1887) && (ch <= 0x18a8))
    {
      return JoiningType.DUAL_JOINING;
    }

    // 18AA          ; D # Lo       MONGOLIAN LETTER MANCHU ALI GALI LHA
    if (ch == 0x18aa)
    {
      // 0x18A9 is skipped between 0x1887..0x18A8 and 0x18AA, so the fallback decides it.
      return JoiningType.DUAL_JOINING;
    }

    // 200C          ; U # Cf       ZERO WIDTH NON-JOINER
    if (ch == 0x200c)
    {
      // 0x200C and 0x200D return opposite results: the first NON_JOINING, the second JOIN_CAUSING.
      return JoiningType.NON_JOINING;
    }

    // 200D          ; C # Cf       ZERO WIDTH JOINER
    if (ch == 0x200d)
    {
      return JoiningType.JOIN_CAUSING;
    }

    // 2066          ; Default_Ignorable_Code_Point
    // 2067          ; Default_Ignorable_Code_Point
    // 2068          ; Default_Ignorable_Code_Point
    // 2069          ; Default_Ignorable_Code_Point
    if ((ch >= 0x2066) && (ch <= 0x2069))
    {
      // 0x2066..0x2069 are forced to NON_JOINING here instead of being left to the secondary-type
      // test.
      return JoiningType.NON_JOINING;
    }

    // A840..A871    ; D
    if ((ch >= 0xa840) && (ch <= 0xa871))
    {
      return JoiningType.DUAL_JOINING;
    }

    //A872  			  ; L
    if(ch == 0xa872)
    {
      // 0xA872 is the only code point for which the method returns LEFT_JOINING.
      return JoiningType.LEFT_JOINING;
    }

    // A873                ; U
    if(ch == 0xa873)
    {
      // 0xA873 closes the explicit tests. Any char above it, and any char below it that falls in
      // none of the ranges above, reaches the lookup that follows.
      return JoiningType.NON_JOINING;
    }

    // Any other character is transparent unless its secondary type says otherwise
    SecondaryType secondaryType = CharTypeTable.getSecondaryType(ch);
    // Only these three secondary types map to TRANSPARENT.
    if ((secondaryType == SecondaryType.DEFAULT)
      || (secondaryType == SecondaryType.SPECIAL)
			|| (secondaryType == SecondaryType.OTHER))
    {
      return JoiningType.TRANSPARENT;
    }
    else
    {
      // Any other SecondaryType value ends here as NON_JOINING. A null result would also end here,
      // because none of the == comparisons above can match it.
      return JoiningType.NON_JOINING;
    }
  }

	/*According to Spec
	*RIGHT_JOINING characters have right-joining shapes, isolated and final shapes.
	*LEFT_JOINING characters have left-joining shapes, isolated and initial shapes.
	*DUAL_JOINING characters have right-joining shapes, isolated, initial, medial and final*/


  /*Gets the presentation form for a particular Unicode character.*/
  public static char getPresentationForm(char ch, int pos) {
    // The char is zero-extended to an int and fills bits 0..15, and pos is shifted to bit 16 and
    // up. For example, ch 0x0628 with pos 3 gives 0x30000 | 0x0628 = 0x30628, which the table maps
    // to 0xFE8F. Only the low 16 bits of pos survive the shift, so pos 0x10003 builds the same key
    // as pos 3, and a negative pos gives a negative key that matches nothing.
    int key = (ch | (pos << 16));
    // The int key is boxed to Integer for the lookup, and the containsKey check ensures get_Item
    // is reached only with a key that is present.
    if (presentationForms.containsKey(key)) {
      return presentationForms.get_Item(key);
    }
    // Any char/pos pair without an entry comes back as the same char. For example, 0x0627 with pos
    // 0 builds key 0x00627, which is not in the table, so 0x0627 is returned.
    return ch;
  }

  /**
   * Keys follow the ch | (pos << 16) layout built in getPresentationForm, and values are the
   * replacement chars. The static block below fills it once at class load, and only pos values 0
   * to 3 occur among its keys.
   */
  public static Dictionary<Integer, Character> presentationForms;
   static {
    // Initialize the characters mapping based on presentation index
    presentationForms = new Dictionary<Integer, Character>();
    // Entries are grouped per base character. Where a character has a run of four entries, they
    // are listed as pos 3, 2, 0, 1, and the values rise by one across the run; for example 0x067B
    // maps to 0xFB52, 0xFB53, 0xFB54 and 0xFB55. 0x0671 here has only pos 3 and 2.
    presentationForms.set_Item(0x30671, (char)0xFB50);
    presentationForms.set_Item(0x20671, (char)0xFB51);
    presentationForms.set_Item(0x3067B, (char)0xFB52);
    presentationForms.set_Item(0x2067B, (char)0xFB53);
    presentationForms.set_Item(0x0067B, (char)0xFB54);
    presentationForms.set_Item(0x1067B, (char)0xFB55);
    presentationForms.set_Item(0x3067E, (char)0xFB56);
    presentationForms.set_Item(0x2067E, (char)0xFB57);
    presentationForms.set_Item(0x0067E, (char)0xFB58);
    presentationForms.set_Item(0x1067E, (char)0xFB59);
    presentationForms.set_Item(0x30680, (char)0xFB5A);
    presentationForms.set_Item(0x20680, (char)0xFB5B);
    presentationForms.set_Item(0x00680, (char)0xFB5C);
    presentationForms.set_Item(0x10680, (char)0xFB5D);
    presentationForms.set_Item(0x3067A, (char)0xFB5E);
    presentationForms.set_Item(0x2067A, (char)0xFB5F);
    presentationForms.set_Item(0x0067A, (char)0xFB60);
    presentationForms.set_Item(0x1067A, (char)0xFB61);
    presentationForms.set_Item(0x3067F, (char)0xFB62);
    presentationForms.set_Item(0x2067F, (char)0xFB63);
    presentationForms.set_Item(0x0067F, (char)0xFB64);
    presentationForms.set_Item(0x1067F, (char)0xFB65);
    presentationForms.set_Item(0x30679, (char)0xFB66);
    presentationForms.set_Item(0x20679, (char)0xFB67);
    presentationForms.set_Item(0x00679, (char)0xFB68);
    presentationForms.set_Item(0x10679, (char)0xFB69);
    presentationForms.set_Item(0x306A4, (char)0xFB6A);
    presentationForms.set_Item(0x206A4, (char)0xFB6B);
    presentationForms.set_Item(0x006A4, (char)0xFB6C);
    presentationForms.set_Item(0x106A4, (char)0xFB6D);
    presentationForms.set_Item(0x306A6, (char)0xFB6E);
    presentationForms.set_Item(0x206A6, (char)0xFB6F);
    presentationForms.set_Item(0x006A6, (char)0xFB70);
    presentationForms.set_Item(0x106A6, (char)0xFB71);
    presentationForms.set_Item(0x30684, (char)0xFB72);
    presentationForms.set_Item(0x20684, (char)0xFB73);
    presentationForms.set_Item(0x00684, (char)0xFB74);
    presentationForms.set_Item(0x10684, (char)0xFB75);
    presentationForms.set_Item(0x30683, (char)0xFB76);
    presentationForms.set_Item(0x20683, (char)0xFB77);
    presentationForms.set_Item(0x00683, (char)0xFB78);
    presentationForms.set_Item(0x10683, (char)0xFB79);
    presentationForms.set_Item(0x30686, (char)0xFB7A);
    presentationForms.set_Item(0x20686, (char)0xFB7B);
    presentationForms.set_Item(0x00686, (char)0xFB7C);
    presentationForms.set_Item(0x10686, (char)0xFB7D);
    presentationForms.set_Item(0x30687, (char)0xFB7E);
    presentationForms.set_Item(0x20687, (char)0xFB7F);
    presentationForms.set_Item(0x00687, (char)0xFB80);
    presentationForms.set_Item(0x10687, (char)0xFB81);
    // 0x068D, 0x068C, 0x068E, 0x0688, 0x0698 and 0x0691 get only pos 3 and 2 entries, so a lookup
    // with pos 0 or 1 returns them unchanged.
    presentationForms.set_Item(0x3068D, (char)0xFB82);
    presentationForms.set_Item(0x2068D, (char)0xFB83);
    presentationForms.set_Item(0x3068C, (char)0xFB84);
    presentationForms.set_Item(0x2068C, (char)0xFB85);
    presentationForms.set_Item(0x3068E, (char)0xFB86);
    presentationForms.set_Item(0x2068E, (char)0xFB87);
    presentationForms.set_Item(0x30688, (char)0xFB88);
    presentationForms.set_Item(0x20688, (char)0xFB89);
    presentationForms.set_Item(0x30698, (char)0xFB8A);
    presentationForms.set_Item(0x20698, (char)0xFB8B);
    presentationForms.set_Item(0x30691, (char)0xFB8C);
    presentationForms.set_Item(0x20691, (char)0xFB8D);
    presentationForms.set_Item(0x306A9, (char)0xFB8E);
    presentationForms.set_Item(0x206A9, (char)0xFB8F);
    presentationForms.set_Item(0x006A9, (char)0xFB90);
    presentationForms.set_Item(0x106A9, (char)0xFB91);
    presentationForms.set_Item(0x306AF, (char)0xFB92);
    presentationForms.set_Item(0x206AF, (char)0xFB93);
    presentationForms.set_Item(0x006AF, (char)0xFB94);
    presentationForms.set_Item(0x106AF, (char)0xFB95);
    presentationForms.set_Item(0x306B3, (char)0xFB96);
    presentationForms.set_Item(0x206B3, (char)0xFB97);
    presentationForms.set_Item(0x006B3, (char)0xFB98);
    presentationForms.set_Item(0x106B3, (char)0xFB99);
    presentationForms.set_Item(0x306B1, (char)0xFB9A);
    presentationForms.set_Item(0x206B1, (char)0xFB9B);
    presentationForms.set_Item(0x006B1, (char)0xFB9C);
    presentationForms.set_Item(0x106B1, (char)0xFB9D);
    // 0x06BA has only pos 3 and 2 entries, even though getJoiningType reports it as DUAL_JOINING
    // through the 0x069A..0x06BF range.
    presentationForms.set_Item(0x306BA, (char)0xFB9E);
    presentationForms.set_Item(0x206BA, (char)0xFB9F);
    presentationForms.set_Item(0x306BB, (char)0xFBA0);
    presentationForms.set_Item(0x206BB, (char)0xFBA1);
    presentationForms.set_Item(0x006BB, (char)0xFBA2);
    presentationForms.set_Item(0x106BB, (char)0xFBA3);
    presentationForms.set_Item(0x306C0, (char)0xFBA4);
    presentationForms.set_Item(0x206C0, (char)0xFBA5);
    presentationForms.set_Item(0x306C1, (char)0xFBA6);
    presentationForms.set_Item(0x206C1, (char)0xFBA7);
    presentationForms.set_Item(0x006C1, (char)0xFBA8);
    presentationForms.set_Item(0x106C1, (char)0xFBA9);
    presentationForms.set_Item(0x306BE, (char)0xFBAA);
    presentationForms.set_Item(0x206BE, (char)0xFBAB);
    presentationForms.set_Item(0x006BE, (char)0xFBAC);
    presentationForms.set_Item(0x106BE, (char)0xFBAD);
    presentationForms.set_Item(0x306D2, (char)0xFBAE);
    presentationForms.set_Item(0x206D2, (char)0xFBAF);
    presentationForms.set_Item(0x306D3, (char)0xFBB0);
    presentationForms.set_Item(0x206D3, (char)0xFBB1);
    // The values jump from 0xFBB1 to 0xFBD3 here, so the table's outputs are not one contiguous
    // run.
    presentationForms.set_Item(0x306AD, (char)0xFBD3);
    presentationForms.set_Item(0x206AD, (char)0xFBD4);
    presentationForms.set_Item(0x006AD, (char)0xFBD5);
    presentationForms.set_Item(0x106AD, (char)0xFBD6);
    presentationForms.set_Item(0x306C7, (char)0xFBD7);
    presentationForms.set_Item(0x206C7, (char)0xFBD8);
    presentationForms.set_Item(0x306C6, (char)0xFBD9);
    presentationForms.set_Item(0x206C6, (char)0xFBDA);
    presentationForms.set_Item(0x306C8, (char)0xFBDB);
    presentationForms.set_Item(0x206C8, (char)0xFBDC);
    // 0x0677 has a single entry, for pos 3 only.
    presentationForms.set_Item(0x30677, (char)0xFBDD);
    presentationForms.set_Item(0x306CB, (char)0xFBDE);
    presentationForms.set_Item(0x206CB, (char)0xFBDF);
    presentationForms.set_Item(0x306C5, (char)0xFBE0);
    presentationForms.set_Item(0x206C5, (char)0xFBE1);
    presentationForms.set_Item(0x306C9, (char)0xFBE2);
    presentationForms.set_Item(0x206C9, (char)0xFBE3);
    presentationForms.set_Item(0x306D0, (char)0xFBE4);
    presentationForms.set_Item(0x206D0, (char)0xFBE5);
    presentationForms.set_Item(0x006D0, (char)0xFBE6);
    presentationForms.set_Item(0x106D0, (char)0xFBE7);
    // 0x0649 gets its pos 0 and 1 entries here and its pos 3 and 2 entries further down (0x30649,
    // 0x20649). One character's keys therefore need not be adjacent, yet all four still resolve
    // through the same lookup.
    presentationForms.set_Item(0x00649, (char)0xFBE8);
    presentationForms.set_Item(0x10649, (char)0xFBE9);
    presentationForms.set_Item(0x306CC, (char)0xFBFC);
    presentationForms.set_Item(0x206CC, (char)0xFBFD);
    presentationForms.set_Item(0x006CC, (char)0xFBFE);
    presentationForms.set_Item(0x106CC, (char)0xFBFF);
    // From here the values run from 0xFE80 to 0xFEF4, and 0x0621 has only a pos 3 entry.
    presentationForms.set_Item(0x30621, (char)0xFE80);
    presentationForms.set_Item(0x30622, (char)0xFE81);
    presentationForms.set_Item(0x20622, (char)0xFE82);
    presentationForms.set_Item(0x30623, (char)0xFE83);
    presentationForms.set_Item(0x20623, (char)0xFE84);
    presentationForms.set_Item(0x30624, (char)0xFE85);
    presentationForms.set_Item(0x20624, (char)0xFE86);
    presentationForms.set_Item(0x30625, (char)0xFE87);
    presentationForms.set_Item(0x20625, (char)0xFE88);
    presentationForms.set_Item(0x30626, (char)0xFE89);
    presentationForms.set_Item(0x20626, (char)0xFE8A);
    presentationForms.set_Item(0x00626, (char)0xFE8B);
    presentationForms.set_Item(0x10626, (char)0xFE8C);
    presentationForms.set_Item(0x30627, (char)0xFE8D);
    presentationForms.set_Item(0x20627, (char)0xFE8E);
    presentationForms.set_Item(0x30628, (char)0xFE8F);
    presentationForms.set_Item(0x20628, (char)0xFE90);
    presentationForms.set_Item(0x00628, (char)0xFE91);
    presentationForms.set_Item(0x10628, (char)0xFE92);
    presentationForms.set_Item(0x30629, (char)0xFE93);
    presentationForms.set_Item(0x20629, (char)0xFE94);
    presentationForms.set_Item(0x3062A, (char)0xFE95);
    presentationForms.set_Item(0x2062A, (char)0xFE96);
    presentationForms.set_Item(0x0062A, (char)0xFE97);
    presentationForms.set_Item(0x1062A, (char)0xFE98);
    presentationForms.set_Item(0x3062B, (char)0xFE99);
    presentationForms.set_Item(0x2062B, (char)0xFE9A);
    presentationForms.set_Item(0x0062B, (char)0xFE9B);
    presentationForms.set_Item(0x1062B, (char)0xFE9C);
    presentationForms.set_Item(0x3062C, (char)0xFE9D);
    presentationForms.set_Item(0x2062C, (char)0xFE9E);
    presentationForms.set_Item(0x0062C, (char)0xFE9F);
    presentationForms.set_Item(0x1062C, (char)0xFEA0);
    presentationForms.set_Item(0x3062D, (char)0xFEA1);
    presentationForms.set_Item(0x2062D, (char)0xFEA2);
    presentationForms.set_Item(0x0062D, (char)0xFEA3);
    presentationForms.set_Item(0x1062D, (char)0xFEA4);
    presentationForms.set_Item(0x3062E, (char)0xFEA5);
    presentationForms.set_Item(0x2062E, (char)0xFEA6);
    presentationForms.set_Item(0x0062E, (char)0xFEA7);
    presentationForms.set_Item(0x1062E, (char)0xFEA8);
    presentationForms.set_Item(0x3062F, (char)0xFEA9);
    presentationForms.set_Item(0x2062F, (char)0xFEAA);
    presentationForms.set_Item(0x30630, (char)0xFEAB);
    presentationForms.set_Item(0x20630, (char)0xFEAC);
    presentationForms.set_Item(0x30631, (char)0xFEAD);
    presentationForms.set_Item(0x20631, (char)0xFEAE);
    presentationForms.set_Item(0x30632, (char)0xFEAF);
    presentationForms.set_Item(0x20632, (char)0xFEB0);
    presentationForms.set_Item(0x30633, (char)0xFEB1);
    presentationForms.set_Item(0x20633, (char)0xFEB2);
    presentationForms.set_Item(0x00633, (char)0xFEB3);
    presentationForms.set_Item(0x10633, (char)0xFEB4);
    presentationForms.set_Item(0x30634, (char)0xFEB5);
    presentationForms.set_Item(0x20634, (char)0xFEB6);
    presentationForms.set_Item(0x00634, (char)0xFEB7);
    presentationForms.set_Item(0x10634, (char)0xFEB8);
    presentationForms.set_Item(0x30635, (char)0xFEB9);
    presentationForms.set_Item(0x20635, (char)0xFEBA);
    presentationForms.set_Item(0x00635, (char)0xFEBB);
    presentationForms.set_Item(0x10635, (char)0xFEBC);
    presentationForms.set_Item(0x30636, (char)0xFEBD);
    presentationForms.set_Item(0x20636, (char)0xFEBE);
    presentationForms.set_Item(0x00636, (char)0xFEBF);
    presentationForms.set_Item(0x10636, (char)0xFEC0);
    presentationForms.set_Item(0x30637, (char)0xFEC1);
    presentationForms.set_Item(0x20637, (char)0xFEC2);
    presentationForms.set_Item(0x00637, (char)0xFEC3);
    presentationForms.set_Item(0x10637, (char)0xFEC4);
    presentationForms.set_Item(0x30638, (char)0xFEC5);
    presentationForms.set_Item(0x20638, (char)0xFEC6);
    presentationForms.set_Item(0x00638, (char)0xFEC7);
    presentationForms.set_Item(0x10638, (char)0xFEC8);
    presentationForms.set_Item(0x30639, (char)0xFEC9);
    presentationForms.set_Item(0x20639, (char)0xFECA);
    presentationForms.set_Item(0x00639, (char)0xFECB);
    presentationForms.set_Item(0x10639, (char)0xFECC);
    presentationForms.set_Item(0x3063A, (char)0xFECD);
    presentationForms.set_Item(0x2063A, (char)0xFECE);
    presentationForms.set_Item(0x0063A, (char)0xFECF);
    presentationForms.set_Item(0x1063A, (char)0xFED0);
    presentationForms.set_Item(0x30641, (char)0xFED1);
    presentationForms.set_Item(0x20641, (char)0xFED2);
    presentationForms.set_Item(0x00641, (char)0xFED3);
    presentationForms.set_Item(0x10641, (char)0xFED4);
    presentationForms.set_Item(0x30642, (char)0xFED5);
    presentationForms.set_Item(0x20642, (char)0xFED6);
    presentationForms.set_Item(0x00642, (char)0xFED7);
    presentationForms.set_Item(0x10642, (char)0xFED8);
    presentationForms.set_Item(0x30643, (char)0xFED9);
    presentationForms.set_Item(0x20643, (char)0xFEDA);
    presentationForms.set_Item(0x00643, (char)0xFEDB);
    presentationForms.set_Item(0x10643, (char)0xFEDC);
    presentationForms.set_Item(0x30644, (char)0xFEDD);
    presentationForms.set_Item(0x20644, (char)0xFEDE);
    presentationForms.set_Item(0x00644, (char)0xFEDF);
    presentationForms.set_Item(0x10644, (char)0xFEE0);
    presentationForms.set_Item(0x30645, (char)0xFEE1);
    presentationForms.set_Item(0x20645, (char)0xFEE2);
    presentationForms.set_Item(0x00645, (char)0xFEE3);
    presentationForms.set_Item(0x10645, (char)0xFEE4);
    presentationForms.set_Item(0x30646, (char)0xFEE5);
    presentationForms.set_Item(0x20646, (char)0xFEE6);
    presentationForms.set_Item(0x00646, (char)0xFEE7);
    presentationForms.set_Item(0x10646, (char)0xFEE8);
    presentationForms.set_Item(0x30647, (char)0xFEE9);
    presentationForms.set_Item(0x20647, (char)0xFEEA);
    presentationForms.set_Item(0x00647, (char)0xFEEB);
    presentationForms.set_Item(0x10647, (char)0xFEEC);
    presentationForms.set_Item(0x30648, (char)0xFEED);
    presentationForms.set_Item(0x20648, (char)0xFEEE);
    presentationForms.set_Item(0x30649, (char)0xFEEF);
    presentationForms.set_Item(0x20649, (char)0xFEF0);
    presentationForms.set_Item(0x3064A, (char)0xFEF1);
    presentationForms.set_Item(0x2064A, (char)0xFEF2);
    presentationForms.set_Item(0x0064A, (char)0xFEF3);
    // 0x064A is the last character filled. Every key in the table lies in the 0x06xx range, so a
    // character such as any Syriac letter that getJoiningType classifies is returned unchanged for
    // every pos.
    presentationForms.set_Item(0x1064A, (char)0xFEF4);
  }
}
