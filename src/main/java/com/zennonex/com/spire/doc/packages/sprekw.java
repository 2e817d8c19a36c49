/*
 * Classifies Unicode code points against a fixed static table of inclusive ranges, each tagged
 * with a key from spremw. spr_____8884 walks a string one code point at a time and splits it into
 * a sprylw list of sprynw runs, opening a new run whenever the matched range, or a sub-range
 * supplied by that range, changes. Positions are counted in UTF-16 units. spr______251 instead
 * groups code points into a TreeMap keyed by range key, merging consecutive values into sprviw
 * intervals. Both methods read the shared table spr__2, which is filled once in the static
 * initializer and only read afterwards.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.TreeMap;

@sprtq
public class sprekw {

    /**
     * Range table searched linearly, with the first hit winning. Entries are not in code-point
     * order (0x1F00 comes before 0x400, and 0x1D00 is last), but no two ranges overlap, so the
     * order changes no result. Code points in gaps, such as 0x500 to 0x58F, match no entry.
     */
    private static ArrayList<sprxmw> spr__2;

    static {
        // The list must exist before spr_____8882 runs, because that method appends to it.
        spr__2 = new ArrayList<sprxmw>();
        spr_____8882();
    }

    private static void spr_____8882() {
        // Each entry is a key from spremw followed by inclusive lower and upper bounds, as the >=
        // and <= tests in the lookups show.
        spr__2.add(new sprxmw(spremw.spr__57.getValue(), 0, 0x7F));
        spr__2.add(new sprxmw(spremw.spr__64.getValue(), 0x80, 0xFF));
        spr__2.add(new sprxmw(spremw.spr__125.getValue(), 0x100, 0x17F));
        spr__2.add(new sprxmw(spremw.spr__104.getValue(), 0x180, 0x24F));
        spr__2.add(new sprxmw(spremw.spr__132.getValue(), 0x250, 0x2AF));
        spr__2.add(new sprxmw(spremw.spr__140.getValue(), 0x2B0, 0x2FF));
        spr__2.add(new sprxmw(spremw.spr__133.getValue(), 0x300, 0x36F));
        spr__2.add(new sprxmw(spremw.spr__95.getValue(), 0x370, 0x3FF));
        spr__2.add(new sprxmw(spremw.spr__49.getValue(), 0x1F00, 0x1FFF));
        spr__2.add(new sprxmw(spremw.spr__127.getValue(), 0x400, 0x4FF));
        spr__2.add(new sprxmw(spremw.spr__111.getValue(), 0x590, 0x5FF));
        spr__2.add(new sprxmw(spremw.spr____50.getValue(), 0x600, 0x6FF));
        spr__2.add(new sprxmw(spremw.spr__46.getValue(), 0x700, 0x74F));
        spr__2.add(new sprxmw(spremw.spr__63.getValue(), 0x750, 0x77F));
        spr__2.add(new sprxmw(spremw.spr__51.getValue(), 0x780, 0x7BF));
        spr__2.add(new sprxmw(spremw.spr__109.getValue(), 0x7C0, 0x7FF));
        spr__2.add(new sprxmw(spremw.spr__50.getValue(), 0x800, 0x85F));
        spr__2.add(new sprxmw(spremw.spr︴.getValue(), 0x880, 0x8AF));
        spr__2.add(new sprxmw(spremw.spr__86.getValue(), 0x900, 0x97F));
        spr__2.add(new sprxmw(spremw.spr__116.getValue(), 0x980, 0x9FF));
        spr__2.add(new sprxmw(spremw.spr____53.getValue(), 0xA00, 0xA7F));
        spr__2.add(new sprxmw(spremw.spr__4.getValue(), 0xA80, 0xAFF));
        spr__2.add(new sprxmw(spremw.spr__90.getValue(), 0xB00, 0xB7F));
        spr__2.add(new sprxmw(spremw.spr____48.getValue(), 0xB80, 0xBFF));
        spr__2.add(new sprxmw(spremw.spr__98.getValue(), 0xC00, 0xC7F));
        spr__2.add(new sprxmw(spremw.spr__103.getValue(), 0xC80, 0xCFF));
        spr__2.add(new sprxmw(spremw.spr__122.getValue(), 0xD00, 0xD7F));
        spr__2.add(new sprxmw(spremw.spr__61.getValue(), 0xD80, 0xDFF));
        spr__2.add(new sprxmw(spremw.spr____43.getValue(), 0xE00, 0xE7F));
        spr__2.add(new sprxmw(spremw.spr__76.getValue(), 0xE80, 0xEFF));
        spr__2.add(new sprxmw(spremw.spr__96.getValue(), 0xF00, 0xFFF));
        spr__2.add(new sprxmw(spremw.spr____45.getValue(), 0x1000, 0x109F));
        spr__2.add(new sprxmw(spremw.spr____37.getValue(), 0x10A0, 0x10FF));
        spr__2.add(new sprxmw(spremw.spr__97.getValue(), 0x1100, 0x11FF));
        spr__2.add(new sprxmw(spremw.spr__137.getValue(), 0x1E00, 0x1EFF));
        spr__2.add(new sprxmw(spremw.spr__117.getValue(), 0x2000, 0x206F));
        spr__2.add(new sprxmw(spremw.spr__92.getValue(), 0x2070, 0x209F));
        spr__2.add(new sprxmw(spremw.spr____36.getValue(), 0x20A0, 0x20CF));
        spr__2.add(new sprxmw(spremw.spr__77.getValue(), 0x20D0, 0x20FF));
        spr__2.add(new sprxmw(spremw.spr____44.getValue(), 0x2100, 0x214F));
        spr__2.add(new sprxmw(spremw.spr__83.getValue(), 0x2150, 0x218F));
        spr__2.add(new sprxmw(spremw.spr__12.getValue(), 0x2190, 0x21FF));
        spr__2.add(new sprxmw(spremw.spr__124.getValue(), 0x2200, 0x22FF));
        spr__2.add(new sprxmw(spremw.spr__119.getValue(), 0x2300, 0x23FF));
        spr__2.add(new sprxmw(spremw.spr__79.getValue(), 0x2400, 0x243F));
        spr__2.add(new sprxmw(spremw.spr__71.getValue(), 0x2440, 0x245F));
        spr__2.add(new sprxmw(spremw.spr____32.getValue(), 0x2460, 0x24FF));
        spr__2.add(new sprxmw(spremw.spr__118.getValue(), 0x2500, 0x257F));
        spr__2.add(new sprxmw(spremw.spr____41.getValue(), 0x2580, 0x259F));
        spr__2.add(new sprxmw(spremw.spr__135.getValue(), 0x25A0, 0x25FF));
        spr__2.add(new sprxmw(spremw.spr__5.getValue(), 0x2600, 0x26FF));
        spr__2.add(new sprxmw(spremw.spr__10.getValue(), 0x2700, 0x27BF));
        spr__2.add(new sprxmw(spremw.spr__85.getValue(), 0x2E80, 0x2EFF));
        spr__2.add(new sprxmw(spremw.spr__106.getValue(), 0x2F00, 0x2FDF));
        spr__2.add(new sprxmw(spremw.spr__6.getValue(), 0x2FF0, 0x2FFF));
        spr__2.add(new sprxmw(spremw.spr__8.getValue(), 0x3000, 0x303F));
        spr__2.add(new sprxmw(spremw.spr__62.getValue(), 0x3040, 0x309F));
        spr__2.add(new sprxmw(spremw.spr__120.getValue(), 0x30A0, 0x30FF));
        spr__2.add(new sprxmw(spremw.spr__110.getValue(), 0x3100, 0x312F));
        spr__2.add(new sprxmw(spremw.spr__16.getValue(), 0x3130, 0x318F));
        spr__2.add(new sprxmw(spremw.spr__113.getValue(), 0x3190, 0x319F));
        spr__2.add(new sprxmw(spremw.spr__129.getValue(), 0x3200, 0x32FF));
        spr__2.add(new sprxmw(spremw.spr____35.getValue(), 0x3300, 0x33FF));
        spr__2.add(new sprxmw(spremw.spr__131.getValue(), 0x3400, 0x4DBF));
        spr__2.add(new sprxmw(spremw.spr__70.getValue(), 0x4E00, 0x9FAF));
        spr__2.add(new sprxmw(spremw.spr__141.getValue(), 0xA000, 0xA48F));
        spr__2.add(new sprxmw(spremw.spr____34.getValue(), 0xA490, 0xA4CF));
        spr__2.add(new sprxmw(spremw.spr__128.getValue(), 0xAC00, 0xD7AF));
        spr__2.add(new sprxmw(spremw.spr__3.getValue(), 0xD800, 0xDB7F));
        spr__2.add(new sprxmw(spremw.spr__66.getValue(), 0xDB80, 0xDBFF));
        spr__2.add(new sprxmw(spremw.spr____49.getValue(), 0xDC00, 0xDFFF));
        spr__2.add(new sprxmw(spremw.spr____39.getValue(), 0xE000, 0xF8FF));
        spr__2.add(new sprxmw(spremw.spr__11.getValue(), 0xF900, 0xFAFF));
        spr__2.add(new sprxmw(spremw.spr__138.getValue(), 0xFB00, 0xFB1C));
        spr__2.add(new sprxmw(spremw.spr_.getValue(), 0xFB1D, 0xFB4F));
        spr__2.add(new sprxmw(spremw.spr__105.getValue(), 0xFB50, 0xFDFF));
        spr__2.add(new sprxmw(spremw.spr__142.getValue(), 0xFE30, 0xFE4F));
        spr__2.add(new sprxmw(spremw.spr__73.getValue(), 0xFE50, 0xFE6F));
        spr__2.add(new sprxmw(spremw.spr__145.getValue(), 0xFE70, 0xFEFE));
        spr__2.add(new sprxmw(spremw.spr____55.getValue(), 0xFF00, 0xFFEF));
        spr__2.add(new sprxmw(spremw.spr__130.getValue(), 0x2B00, 0x2BFF));
        // Entries above 0xFFFF can match because callers compare whole code point values, not
        // single UTF-16 units.
        spr__2.add(new sprxmw(spremw.spr__94.getValue(), 0x1F300, 0x1F5FF));
        spr__2.add(new sprxmw(spremw.spr__65.getValue(), 0x1D400, 0x1D7FF));
        spr__2.add(new sprxmw(spremw.spr__112.getValue(), 0x1D00, 0x1D7F));
    }

    /**
     * Tries the sub-ranges that ubr supplies through spr_____21669 and takes the first one that
     * contains chValue. It returns false, leaving the run untouched, when that list is empty or
     * nothing matches. si is a one-element holder so that a newly opened run can be handed back to
     * spr_____8884, which reads holder[0] after the call. On a match, a run without a range adopts
     * the sub-range.
     */
    private boolean spr_____8883(sprxmw ubr, final sprynw[] si, sprylw sil, int chValue, int chIndex) {
        boolean flag = false;
        if (ubr.spr_____21669().size() <= 0) return flag;
        ArrayList arrayList = ubr.spr_____21669();
        int count = arrayList.size();
        for (int i = 0; i < count; i++) {
            sprxmw fallback = (sprxmw) arrayList.get(i);
            if (chValue >= fallback.spr_____22187() && chValue <= fallback.spr_____22190()) {
                if (si[0].spr_____24241() == null) {
                    si[0].spr_____24242(fallback);
                    si[0].spr_____253(chIndex);
                } else {
                    if (!si[0].spr_____24241().spr_____23566().equals(fallback.spr_____23566())) {
                        // The condition reduces to "not both spr_____22083 flags true". When both
                        // are true, the current run keeps its sub-range and simply grows, even
                        // though the spr_____23566 values differ.
                        if (!si[0].spr_____24241().spr_____22083() || (si[0].spr_____24241().spr_____22083() && si[0].spr_____24241().spr_____22083() != fallback.spr_____22083())) {
                            si[0] = new sprynw(sil);
                            sil.add(si[0]);
                            si[0].spr_____24242(fallback);
                            si[0].spr_____253(chIndex);
                        }
                    }
                }
                // Reached on every match, so the run's end moves to chIndex whether the run was
                // reused, adopted or newly opened.
                si[0].spr_____24240(chIndex);
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Files each positive code point of charCodes under the key of its table range, as intervals
     * in a sprsjw list. Nothing happens if either argument is null. Zero, negative and unlisted
     * code points are skipped.
     */
    public void spr______251(int[] charCodes, TreeMap supportUnicodeBlocks) {
        if (charCodes == null || supportUnicodeBlocks == null) return;
        int count1 = charCodes.length;
        for (int k = 0; k < count1; k++) {
            int currCodePoint = charCodes[k];
            if (currCodePoint > 0) {
                sprxmw unicodeBlockRange = null;
                int count2 = spr__2.size();
                for (int i = 0; i < count2; i++) {
                    sprxmw candidate = spr__2.get(i);
                    if (currCodePoint >= candidate.spr_____22187() && currCodePoint <= candidate.spr_____22190()) {
                        unicodeBlockRange = candidate;
                        break;
                    }
                }
                if (unicodeBlockRange == null) continue;
                // Values are cast to sprsjw, the list type this method stores under each key.
                sprsjw rangeList = (sprsjw) supportUnicodeBlocks.get(unicodeBlockRange.spr_____5445());
                if (rangeList != null) {
                    boolean flag = false;
                    int count = rangeList.size();
                    // Worked example with codes 65, 66, 68. The value 65 creates [65,65], 66
                    // extends it to [65,66], and 68 finds no range ending at 67, so it adds
                    // [68,68]. Out-of-order input, such as 66 then 65, or a repeated code point,
                    // yields a separate one-point range instead of a merge.
                    for (int j = 0; j < count; j++) {
                        sprviw range = rangeList.get(j);
                        // extend a range that ends right before this code point
                        if (range.spr_____22190() == currCodePoint - 1) {
                            flag = true;
                            range.spr_____22188(currCodePoint);
                            break;
                        }
                    }
                    if (!flag) {
                        sprviw range2 = new sprviw(currCodePoint, currCodePoint);
                        rangeList.add(range2);
                    }
                }
                else {
                    // First code point for this key: a new list holding one single-point interval
                    // is stored in the map.
                    sprviw range3 = new sprviw(currCodePoint, currCodePoint);
                    rangeList = new sprsjw();
                    rangeList.add(range3);
                    supportUnicodeBlocks.put(unicodeBlockRange.spr_____5445(), rangeList);
                }
            }
        }
    }

    /**
     * Splits text into runs. The returned list always holds at least the first run, which stays
     * without a range when text is empty. pos is a UTF-16 index, so with "a" followed by U+1D400,
     * the second code point sits at pos 1 and pos then advances to 3.
     */
    public sprylw spr_____8884(String text) {
        sprylw sil = new sprylw(text);
        sprynw si = new sprynw(sil);
        sil.add(si);
        sprxmw ubr = null;
        boolean flag = false;
        int pos = 0;
        sprqica cpIter = new sprqica(text);
        while (cpIter.hasNext()) {
            // The iterator's value is unboxed here. Values above 0xFFFF are treated below as
            // taking two UTF-16 units.
            int chValue = (Integer) cpIter.spr〨__2();
            flag = false;
            int i = 0;
            int count = spr__2.size();
            for (i = 0; i < count; i++) {
                ubr = spr__2.get(i);
                if (chValue >= ubr.spr_____22187() && chValue <= ubr.spr_____22190()) {
                    // The array holder lets the helper replace si with a new run. si must be
                    // reloaded from holder[0] afterwards, or the next character would extend the
                    // old run.
                    final sprynw[] holder = new sprynw[]{si};
                    boolean ret = spr_____8883(ubr, holder, sil, chValue, pos);
                    
                    si = holder[0];
                    
                    // No sub-range matched, so runs follow the table range itself. A run without a
                    // range adopts it. A different spr_____5445 key or a different spr_____23566
                    // value opens a new run. Otherwise the current run is only extended.
                    if (!ret) {
                        if (si.spr_____24241() == null) {
                            si.spr_____24242(ubr);
                            si.spr_____253(pos);
                            // The end is the last UTF-16 unit, so a code point above 0xFFFF ends
                            // at pos + 1. For U+1D400 at pos 1, the end becomes 2.
                            si.spr_____24240(chValue > 0xFFFF ? pos + 1 : pos);
                        } else if (si.spr_____24241().spr_____5445() != ubr.spr_____5445()) {
                            si = new sprynw(sil);
                            sil.add(si);
                            si.spr_____24242(ubr);
                            si.spr_____253(pos);
                            si.spr_____24240(chValue > 0xFFFF ? pos + 1 : pos);
                        } else if (!si.spr_____24241().spr_____23566().equals(ubr.spr_____23566())) {
                            si = new sprynw(sil);
                            sil.add(si);
                            si.spr_____24242(ubr);
                            si.spr_____253(pos);
                            si.spr_____24240(chValue > 0xFFFF ? pos + 1 : pos);
                        } else {
                            si.spr_____24240(chValue > 0xFFFF ? pos + 1 : pos);
                        }
                    }
                    flag = true;
                    break;
                }
            }
            // code point outside every listed block
            if (!flag) {
                // Unmatched code points share a placeholder range keyed by spremw.spr__99 with
                // bounds -1. Consecutive unmatched code points therefore stay in one run, and a
                // new run opens only when the current run carries another key.
                if (si.spr_____24241() == null) {
                    sprxmw uncommonRange = new sprxmw(spremw.spr__99.getValue(), -1, -1);
                    si.spr_____24242(uncommonRange);
                    si.spr_____253(pos);
                } else if (si.spr_____24241().spr_____5445() != spremw.spr__99.getValue()) {
                    si = new sprynw(sil);
                    sil.add(si);
                    sprxmw uncommonRange = new sprxmw(spremw.spr__99.getValue(), -1, -1);
                    si.spr_____24242(uncommonRange);
                    si.spr_____253(pos);
                }
                // Runs for every unmatched code point, including the one that opened the run, so
                // the end always reaches the code point's last UTF-16 unit.
                si.spr_____24240(chValue > 0xFFFF ? pos + 1 : pos);
            }
            // supplementary code points take two UTF-16 units
            pos = chValue > 0xFFFF ? pos + 2 : pos + 1;
        }
        // Runs are in text order, because each one is appended to sil as soon as it opens.
        return sil;
    }

}
