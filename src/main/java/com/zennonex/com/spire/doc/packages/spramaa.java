/*
 * Reads a block of settings and a tree of nested entries from a reader into the document model.
 * spr_____4542 is the entry point. It fills the object from Input.spr___2124().spr_____543() with
 * scalar values and adds top-level entries built by spr_____4541 with parent 0. spr_____4541 reads
 * one entry's value, margins, borders through spr_____4543, and nested entries, and it recurses
 * with its own id as the parent. All three methods share spr__2, which turns the reader's current
 * name into the number each switch branches on.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.Borders;

public class spramaa {
    /**
     * Name table shared by every switch here. spr___11988 gives a name's number; case 19, which
     * reads the top border, matches "top" at position 19, counting from 0.
     */
    private static final sprbgp spr__2 = new sprbgp(
            sprrwz.spr___8949(""),
            sprovw.spr___8949(""),
            "",
            sprrwz.spr___8949(""),
            sprovw.spr___8949(""),
            sprrwz.spr___8949(""),
            sprovw.spr___8949(""),
            sprrwz.spr___8949(""),
            sprovw.spr___8949(""),
            sprrwz.spr___8949(""),
            sprovw.spr___8949(""),
            sprrwz.spr___8949(""), "",
            sprovw.spr___8949(""),
            sprrwz.spr___8949(""),
            sprovw.spr___8949(""),
            sprrwz.spr___8949(""),
            sprovw.spr___8949(""),
            sprrwz.spr___8949(""),
            "top",
            "",
            "",
            "",
            sprovw.spr___8949(""),
            "",
            sprrwz.spr___8949(""),
            "",
            "",
            ""
    );

    private static spriqca spr_____4541(sprkmaa Input, int parentID)
    {
        // The same reader tr serves both loops, so the loop driven by spr___11085 finishes before
        // the loop driven by spr___11071 begins.
        sprkaaa tr = Input.spr___674();
        // Float.MAX_VALUE marks an unusable margin, the same value spr_____4544 returns for a
        // missing or non-numeric one.
        float frac = Float.MAX_VALUE;
        spriqca bc = new spriqca(Input.spr___2124());
        while (tr.spr___11085())
        {
            // Only name 12 is acted on here: its value goes through sprejv.spr___14571 with 7 and
            // sprnkv.spr____547(). Other names get no call.
            switch(spr__2.spr___11988(tr.spr___4676()))
            {
                case 12:
                    bc.spr___9058(sprejv.spr___14571(tr.spr____116(),7,sprnkv.spr____547()));
                    break;
            }
        }

        // The parent id is set before any nested entry is read.
        bc.spr______56(parentID);
        while (tr.spr___11071(sprrwz.spr___8949("")))
        {
            switch(spr__2.spr___11988(tr.spr___4676()))
            {
                case 13:
                    // A margin changes only when its value parsed. frac is rewritten in every
                    // case, so a bad value never reuses an earlier number.
                    frac = spr_____4544(tr.spr_____13282("val"));
                    if (frac != Float.MAX_VALUE)
                        bc.spr___1078().setLeft(frac);

                    break;

                case 14:
                    frac = spr_____4544(tr.spr_____13282("val"));
                    if (frac != Float.MAX_VALUE)
                        bc.spr___1078().setRight(frac);
                    break;

                case 15:
                    frac = spr_____4544(tr.spr_____13282("val"));
                    if (frac != Float.MAX_VALUE)
                        bc.spr___1078().setTop(frac);
                    break;

                case 16:
                    frac = spr_____4544(tr.spr_____13282("val"));
                    if (frac != Float.MAX_VALUE)
                        bc.spr___1078().setBottom(frac);
                    break;

                case 17:
                    // The borders are filled in place on the object from bc.spr_____2930().
                    spr_____4543(tr,bc.spr_____2930());
                    break;

                case 18:
                    // Nested elements are read recursively with this element as parent
                    while( tr.spr___11071(sprovw.spr___8949(""))){
                        // Each child is added to bc.spr_____7869() only after its own subtree has
                        // been read, so children are added in reading order.
                        bc.spr_____7869().spr_____15795(spr_____4541(Input,bc.spr___199()));
                    }
                    break;

            }
        }

        return bc;
    }

    /**
     * Returns with nothing changed when Input.spr_____10279 finds no start. Otherwise the do-while
     * body ends in return, so it makes a single pass.
     */
    public static void spr_____4542(sprkmaa Input)
    {
        sprkaaa tr;
        if ((tr = Input.spr_____10279(sprrwz.spr___8949(""))) == null)
            return;
        sprdoca rps = Input.spr___2124().spr_____543();
        do
        {
            // Names 0 to 11 set values or add entries, and any other name is handed to
            // tr.spr___11086().
            while (tr.spr___11071(sprovw.spr___8949("")))
                switch(spr__2.spr___11988(tr.spr___4676()))
                {
                    case 0: // '\0'
                        // Inside name 0, only children whose name equals the sprovw string become
                        // entries, each read with parent 0.
                        while (tr.spr___11071(sprrwz.spr___8949(""))) {
                            if(sprovw.spr___8949("").equals(tr.spr___4676())) {
                                Input.spr___2124().spr_____543().spr_____7869().spr_____15795(spr_____4541(Input,0));
                            }
                        }
                        break;
                    case 1: // '\001'
                        Input.spr___2124().spr_____543().spr_____7869().spr_____15795(spr_____4541(Input,0));
                        break;
                    case 2: // '\002'
                        rps.spr_____7880(tr.spr_____13255());
                        break;
                    case 3: // '\003'
                        // After this value, the element's remaining items are scanned, and only
                        // the matching one is parsed through sprqfaa.
                        rps.spr_____7868(tr.spr_____13267());
                        while( tr.spr___11085()) {
                            if("".equals(tr.spr___4676()))
                                rps.spr_____7881(sprqfaa.spr_____18417(tr.spr____116()));
                        }
                        break;
                    case 4: // '\004'
                        // Name 4 is recognised and ignored, so it never reaches spr___11086.
                        break;
                    case 5: // '\005'
                        rps.spr_____7886(tr.spr_____13267());
                        break;
                    case 6: // '\006'
                        rps.spr_____7890(tr.spr_____13267());
                        break;
                    case 7: // '\007'
                        rps.spr_____7879(tr.spr_____13267());
                        break;
                    case 8: // '\b'
                        rps.spr_____7883(tr.spr_____13267());
                        break;
                    case 9: // '\t'
                        rps.spr_____7871(tr.spr_____13267());
                        break;
                    case 10: // '\n'
                        rps.spr_____7878(tr.spr_____13259());
                        break;
                    case 11: // '\013'
                        // This value is converted through sprdvaa before it is stored.
                        rps.spr_____7873(sprdvaa.spr_____7872(tr.spr_____13255()));
                        break;

                    default:
                        tr.spr___11086();
                }
            // Called once, after every child of the start element is handled.
            Input.spr_____9282();
            return;
        }
        while (true);
    }

    /**
     * Each border name hands the matching Borders side to Input.spr〨____64 to fill. Names 23 and
     * 24 both fill the horizontal border, 25 and 26 the vertical one, and unmatched names get no
     * call.
     */
    private static void spr_____4543(sprkaaa Input, Borders borders)
    {
        while (Input.spr___11071(sprovw.spr___8949("")))
            switch(spr__2.spr___11988(Input.spr___4676()))
            {
                case 19: // '\023'
                    Input.spr〨____64(borders.getTop());
                    break;
                case 20: // '\024'
                    Input.spr〨____64(borders.getLeft());
                    break;

                case 21:
                    Input.spr〨____64(borders.getBottom());
                    break;
                case 22: // '\026'
                    Input.spr〨____64(borders.getRight());
                    break;
                case 23: // '\027'
                case 24: // '\030'
                    Input.spr〨____64(borders.getHorizontal());
                    break;
                case 25: // '\031'
                case 26: // '\032'
                    Input.spr〨____64(borders.getVertical());
                    break;
                case 27:
                    Input.spr〨____64(borders.getDiagonalDown());
                    break;

                case 28: // '\035'
                    Input.spr〨____64(borders.getDiagonalUp());
                    break;
            }
    }

    // A margin in twentieths of a point, as points; Float.MAX_VALUE when it is missing or no number.
    private static float spr_____4544(String twips)
    {
        try {
            // For example, "1440" gives 72.0, and " 240 " is trimmed and gives 12.0.
            return twips == null ? Float.MAX_VALUE : Float.parseFloat(twips.trim()) / 20f;
        } catch (NumberFormatException e) {
            return Float.MAX_VALUE;
        }
    }

    /**
     * Private, so this holder of static members cannot be instantiated from other classes.
     */
    private spramaa(){
    }
}
