/*
 * Turns text into a string of symbols, ten per character. spr___774 drives the work. It validates
 * the text through spr_____4487, and for two variants it stores a check value through
 * spr_____4480. It then joins spr__20, the text, spr___9101() and spr__17. Each resulting
 * character is looked up in the 44-entry table spr__19 through spr_⃡____24, and its value is split
 * into symbols with the masks held in spr__18 at indices 0 to 9.
 */
package com.zennonex.com.spire.doc.packages;

public class spralz extends spryqz
{
    /**
     * Joined after the text and spr___9101() in spr___774.
     */
    private String spr__17;
    /**
     * Masks indexed by symbol position: entries 0 to 4 pick the bits that become '1' or '2', and
     * entries 5 to 9 pick the bits that become '0' or '*'.
     */
    private int[] spr__18 = {};

    /**
     * One value per index from spr_⃡____24, 0 to 43, computed once at class load by
     * sprbmw.spr_____5723 from a string and the argument 2; the string source alternates between
     * two classes.
     */
    private static int[] spr__19 = {
        sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 0
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 1
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 2
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 3
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 4
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 5
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 6
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 7
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 8
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 9
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 10
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 11
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 12
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 13
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 14
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 15
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 16
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 17
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 18
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 19
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 20
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 21
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 22
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 23
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 24
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 25
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 26
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 27
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 28
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 29
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 30
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 31
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 32
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 33
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 34
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 35
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 36
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 37
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 38
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 39
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 40
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2), // 41
            sprbmw.spr_____5723(sprisca.spr___8949(""), 2), // 42
            sprbmw.spr_____5723(sprsom.spr___8949(""), 2) // 43
    };
    /**
     * Placed before the text in spr___774.
     */
    private String spr__20;

    public spralz(sprwhz creator)
    {
        super(creator);
        this.spr__20 = "";
        this.spr__17 = "";
    }

    // Maps a character to its index in spr__19, or -1 if it has no symbol.
    private static int spr_⃡____24(char c)
    {
        // Stays -1 for any character that no branch below maps.
        int i = -1;
        if (Character.isDigit(c))
        {
            // Digits map to themselves: '7' (55) minus 48 gives 7. Character.isDigit also accepts
            // non-ASCII digits, and those give indices outside 0 to 43.
            i = c - 48;
        } else if (Character.isLetter(c))
        {
            // Letters follow the digits and ignore case. 'b' (98) becomes 66, then 1, then 11, the
            // same as 'B'; 'A' gives 10 and 'Z' gives 35. Non-ASCII letters also pass isLetter and
            // land outside the table.
            i = c;
            if (Character.isLowerCase(c))
                i -= 32;
            i -= 65;
            i += 10;
        } else
        {
            // The eight punctuation characters take indices 36 to 43.
            switch (c)
            {
                case 32: // ' '
                    i = 42;
                    break;

                case 45: // '-'
                    i = 36;
                    break;

                case 46: // '.'
                    i = 40;
                    break;

                case 36: // '$'
                    i = 38;
                    break;

                case 47: // '/'
                    i = 43;
                    break;

                case 43: // '+'
                    i = 41;
                    break;

                case 37: // '%'
                    i = 37;
                    break;

                case 42: // '*'
                    i = 39;
                    break;

                default:
                    return i;
            }
        }
        return i;
    }

    /**
     * Returns the form of the text that sprbiz produces from the digit set and 6. A mismatch
     * reported by sprmeu.spr___19252, with the spr___2752() setting on, throws a sprhqz that is
     * caught at once, so the caller only sees a stack trace and still gets the validated text.
     */
    @Override
    public String spr_____4487(String codetext)
    {
        String validatedText;
        if (!sprmeu.spr___19252(validatedText = sprbiz.spr_____5616(codetext, "0123456789", 6), codetext) && spr___2752().spr_____22859())
            try
            {
                throw new sprhqz(spr_____4491());
            }
            catch (sprhqz ex)
            {
                ex.printStackTrace();
            }
        return validatedText;
    }

    /**
     * Runs spr_____4487 first, so the check value and the symbols both come from the validated
     * text.
     */
    @Override
    public String spr___774(String code)
    {
        code = spr_____4487(code);
        // Two symbology variants append a computed check value.
        if(spr___758() == sprcnz.spr__3 || spr___758() == sprcnz.spr__4){
            // A null entry or a null value leaves the stored check value as it was.
            sprdfa checksumEntry = new sprsmz().spr_____20016(spr___2752().spr___1010(), code);
            if(checksumEntry!=null){
                String digit = checksumEntry.spr___9101();
                if(digit!=null){
                    spr_____4480(digit);
                }
            }
        }
        spr______107(sprisca.spr___8949("")+ code + spr___9101());
        code = "" + code;
        String result = "";
        // Combines the prefix, the code, the check value from spr___9101() and the suffix, in that
        // order, through sprmeu.spr___25787.
        code = sprmeu.spr___25787(sprmeu.spr___25787(spr__20 + code, spr___9101()), spr__17);
        int i = 0;
        // i and j advance together, so each character is visited once, left to right.
        for(int j = 0; i < code.length(); i = ++j)
        {
            char c = code.charAt(i);
            String pattern;
            // A character that spr_⃡____24 maps to -1 makes this index throw
            // ArrayIndexOutOfBoundsException.
            int x = spr__19[spr_⃡____24(c)];
            int y = 0;
            // j1 is reassigned from ++y, so y runs 0 to 4: five pairs, ten symbols per character.
            for(int j1 = 0; j1 < 5; j1 = ++y)
            {
                // Shifting by 9 - y brings bit 9 - y of the masked value to bit 0, covering bits 9
                // to 5. A result of 0 or 2 adds '1', 1 or 3 adds '2', and anything else adds
                // nothing. For y = 0, a masked value of 512 shifts to 1 and gives '2'.
                switch((spr__18[y] & x) >> 9 - y)
                {
                    case 0: // '\0'
                    case 2: // '\002'
                        pattern = result;
                        result = sprmeu.spr___25814(pattern,'1');

                        break;

                    case 1: // '\001'
                    case 3: // '\003'
                        result = sprmeu.spr___25814(result,'2');
                        break;
                }
                // Same scheme on bits 4 to 0 with masks 5 to 9: 0 or 2 adds '0', and 1 or 3 adds
                // '*'. Each pair therefore puts one of '1'/'2' before one of '0'/'*'.
                switch((spr__18[y + 5] & x) >> 4 - y)
                {
                    case 0: // '\0'
                    case 2: // '\002'
                        pattern = result;
                        result = sprmeu.spr___25814(pattern,'0');

                        break;

                    case 1: // '\001'
                    case 3: // '\003'
                        result = sprmeu.spr___25814(result,'*');
                        break;
                }
            }

        }
        return result;
    }

}
