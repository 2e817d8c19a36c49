/*
 * Maps a SortDimension to a newly built comparator over ElementWrapper items. There are two
 * lookups, primary and secondary. For every dimension both handle, the secondary comparator either
 * reverses the primary's order or, for One, ScaleBits and RoundShift, orders on the same measure
 * the other way. A dimension that a lookup does not list makes that lookup throw
 * IllegalStateException.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.Comparator;

// Picks the comparator used to order elements along a given dimension.
public class SortComparators {
    /**
     * Handles only seven dimensions: BitMask, One, ScaleBits, IntMinFlag, RoundingModeCode,
     * systemFontTable and RoundShift. Each call returns a fresh comparator instance, and a null
     * dimension fails in the switch with NullPointerException.
     */
    public static Comparator secondaryComparator(SortDimension sortDimension) {
        Comparator c;
        switch (sortDimension) {
            case BitMask:
                c = new ByHeightDescending();
                break;
            case One:
                c = new ByAreaAscending();
                break;
            case ScaleBits:
                c = new ByRatio();
                break;
            case IntMinFlag:
                c = new ByOffsetDescending();
                break;
            case RoundingModeCode:
                c = new ByLeftOffset();
                break;
            case systemFontTable:
                c = new ByWidthAscending();
                break;
            case RoundShift:
                c = new ByHeightAscending();
                break;
            // SignBitCount, MaxDigits, Zero, NegativeOne, MaxTenth and TenPower have a primary
            // comparator but no secondary one, so they end up here.
            default:
                throw new IllegalStateException(MessagesSortKey.decode(""));
        }
        return c;
    }

    /**
     * Covers thirteen dimensions, a superset of those the secondary lookup handles. Each call
     * builds a new comparator, and a null dimension fails in the switch with NullPointerException.
     */
    public static Comparator primaryComparator(SortDimension sortDimension) {
        Comparator c;
        switch (sortDimension) {
            case BitMask:
                c = new ByEndZ();
                break;
            case One:
                c = new ByAreaDescending();
                break;
            case ScaleBits:
                c = new ByRatioDescending();
                break;
            case SignBitCount:
                c = new ByPosition();
                break;
            case RoundingModeCode:
                c = new ByDepth();
                break;
            case MaxDigits:
                c = new ByIndent();
                break;
            case systemFontTable:
                c = new ByWidth();
                break;
            case Zero:
                c = new ByStartEdge();
                break;
            case RoundShift:
                c = new ByHeight();
                break;
            case IntMinFlag:
                c = new ByOffsetZ();
                break;
            case NegativeOne:
                c = new ByCenterY();
                break;
            case MaxTenth:
                c = new ByCenterX();
                break;
            case TenPower:
                c = new ByEndEdge();
                break;
            // Reached for any dimension not listed above.
            default:
                throw new IllegalStateException(MessagesDimension.decode(""));
        }
        return c;
    }
}
