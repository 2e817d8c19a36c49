/*
 * Converts a logical sheet of rows and cells, whose positions come from page content, into
 * spreadsheet output written through the shared writer object spr__4. The public method
 * spr___15185 handles one page at a time. For each page it opens the writer sections, then
 * computes merge ranges, writes row heights, cell styles and text, anchors the images, and finally
 * writes column widths. While writing cells, spr___15219 collects extra row heights in spr__6 and
 * extra column widths in spr__3. The image layout and the column-width step read those values
 * later, so spr___15219 must run before either of them on the same page.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.pdf.PdfDocumentBase;
import com.zennonex.com.spire.pdf.conversion.XlsxOptions;
import com.zennonex.com.spire.pdf.graphics.PdfGraphicsUnit;
import com.zennonex.com.spire.pdf.graphics.PdfUnitConvertor;

import java.util.Collections;
import java.util.Iterator;

/**
 * One instance keeps state across pages: the text-cell counter spr__ and the writer spr__4 live
 * for the whole run, while the row and column extras are rebuilt for each page.
 */
public class sprdfo
{
    /**
     * Every piece of output goes through this writer: its spr___2332 object supplies style, format
     * and border ids, its spr___29824 object receives rows and cells, and spr___29832 collects
     * cell text.
     */
    private sprqho spr__4 = new sprqho();
    private PdfDocumentBase spr__5;
    /**
     * Used only by spr___15198, to convert a measured text span with PdfGraphicsUnit.Point before
     * it is compared with a row's own height.
     */
    private PdfUnitConvertor spr__15 = new PdfUnitConvertor();
    /**
     * Extra height per row index, beyond the row's own height; values only ever grow, through
     * spr___15217, and the dictionary is recreated at the start of each spr___15219 call.
     */
    private Dictionary<Integer, Float> spr__6;
    /**
     * Extra width per column index, which only ever grows, through spr___15228; read by
     * spr___15199 and spr___15222 after spr___15219 has filled it.
     */
    private Dictionary<Integer, Float> spr__3;
    /**
     * Passed to spr__4.spr____1596 once all pages are done; it stays null when the no-argument
     * constructor was used.
     */
    private sprxif spr_ = null;
    /**
     * Running count of text cells written; each text cell is given the current value before the
     * count is incremented, and it is never reset between pages.
     */
    private int spr__ = 0;
    /**
     * Fallback row height, used to count rows past the last real row when an image edge lies below
     * the sheet.
     */
    private float spr__2;
    /**
     * Fallback column width, used the same way for image edges to the right of the last real
     * column.
     */
    private float spr__16;


    /**
     * Gets the style index for the given border and background styles.
     */
    private int spr___15197(int borderStyleId, int backgroundStyleId, sprxpl textAlignment, boolean wrapText)
    {
        // The first argument is always 0 here; the caller passes the format id from spr___15208 as
        // backgroundStyleId and the border id from spr___15220 as borderStyleId.
        int style = spr__4.spr___2332().spr___34576(0, backgroundStyleId, borderStyleId, textAlignment, wrapText);
        return style;
    }

    private boolean spr___15204(sprezo logicColumn)
    {
        // The cell text is passed through sprmeu.spr___25757 and then tested by
        // sprwjo.spr___23470; when the test is true, spr___15219 tags the cell name with spr〧__101
        // on the writer.
        return sprwjo.spr___23470(sprmeu.spr___25757(logicColumn.spr___170()));
    }

    private int spr___15208(sprezo logicColumn)
    {
        sprodw format = logicColumn.spr___12910();
        // A format that reports spr___542 is replaced by the default from sprodw.spr______88, so
        // the key below is always built from the values of a real format object.
        if (format.spr___542())
        {
            format = sprodw.spr______88();
        }
        // The key joins four values of the format, and the writer's style table turns that key
        // into the numeric format id that is later passed to spr___15197.
        String key = sprmeu.spr_____9960(spruxk.spr___8949(""), format.spr___9(), format.spr___6587(),
                format.spr___8264(), format.spr___58());
        return spr__4.spr___2332().spr___34571(key);
    }

    /**
     * Update the row height, and the height will not be less than before.
     */
    private void spr___15217(int rowIndex, float height)
    {
        // The stored value is the largest height seen for that row: passing 5 then 3 keeps 5, and
        // a later 8 replaces it. The first height for a row is stored as given.
        if (spr__6.containsKey(rowIndex))
        {
            if (height > spr__6.get_Item(rowIndex).floatValue())
            {
                spr__6.set_Item(rowIndex, height);
            }
        }
        else
        {
            spr__6.addItem(Integer.valueOf(rowIndex), Float.valueOf(height));
        }
    }

    /**
     * Update the column width, and the width will not be less than before.
     */
    private void spr___15228(int columnIndex, float width)
    {
        // Same keep-the-maximum rule as the row version, applied per column index: widths 3 then
        // 5.54 then 3 for one column leave 5.54 stored.
        if (spr__3.containsKey(columnIndex))
        {
            if (width > spr__3.get_Item(columnIndex).floatValue())
            {
                spr__3.set_Item(columnIndex, width);
            }
        }
        else
        {
            spr__3.addItem(Integer.valueOf(columnIndex), Float.valueOf(width));
        }
    }

    /**
     * Writes one page's rows and cells in the dictionary's iteration order. It assumes the row
     * keys run from 1 up to the number of rows, because the trailing-row check compares a key with
     * the row count.
     */
    private void spr___15219(sprdso logicSheet, XlsxOptions options, boolean isWrapText)
    {
        float rowHeight = 0.0F;
        int rowCount = logicSheet.spr____762().size();
        // Both extras are cleared here, so values recorded for an earlier page never reach this
        // page's image layout or column widths.
        spr__3 = new Dictionary<>();
        spr__6 = new Dictionary<>();

        Iterator rows = ((Iterable) logicSheet.spr____762()).iterator();
        while (rows.hasNext())
        {
            KeyValuePair rowEntry = (KeyValuePair) rows.next();
            sprlxo logicRow = (sprlxo) rowEntry.getValue();
            int rowIndex = ((Integer) rowEntry.getKey()).intValue();
            // the trailing empty row is not written
            if (rowCount == rowIndex && logicRow.spr___542())
            {
                // Only a trailing row whose key equals the row count and which reports spr___542
                // is skipped. Returning ends the whole method, so spr___15153 is not called for
                // that row.
                return;
            }
            // The height comes from one of two measuring strategies, chosen by the options object
            // (see spr___15209).
            rowHeight = spr___15209(logicRow, options);

            // The writer receives the full measured height, but spr__6 records only the part above
            // the row's own height. A row of own height 15 measured at 18 records an extra of 3.
            spr__4.spr___29824().spr___21776(rowIndex, rowHeight);
            spr___15217(rowIndex, rowHeight - logicRow.spr___19218());
            Iterator cells = ((Iterable) logicRow.spr___1872()).iterator();
            while (cells.hasNext())
            {
                sprezo cell = (sprezo) ((KeyValuePair) cells.next()).getValue();
                // Border and format ids are computed for every cell, including empty ones, because
                // empty cells are still written with a style.
                int border = spr___15220(cell);
                int formatId = spr___15208(cell);

                boolean hasText = spr___15211(cell);
                boolean multiText = false;
                String text = "";
                if (hasText)
                {
                    // A one-element array acts as an out parameter, so spr___15187 can report
                    // whether the text spanned several lines while also returning the text.
                    boolean[] bColumnMultiText = new boolean[]{ multiText };
                    text = spr___15187(cell, logicRow.spr___25519(), isWrapText, bColumnMultiText);
                    multiText = bColumnMultiText[0];
                }

                // Wrapping is turned on in the style only when the cell text ended up on more than
                // one line; the alignment argument is always sprxpl.spr__6.
                int styleId = spr___15197(border, formatId, sprxpl.spr__6, multiText);
                String cellName = spr___15207(rowIndex, cell.spr___903());
                if (hasText)
                {
                    // Every text cell asks for at least 3 units of extra width on its column.
                    // Because of the keep-the-maximum rule, a larger extra recorded elsewhere is
                    // not reduced.
                    spr___15228(cell.spr___903(), 3.0F);
                    // The cell refers to the current counter value, and its text is appended to
                    // spr___29832 right after. The counter and that list therefore stay in step,
                    // provided this order and the increment below are kept.
                    spr__4.spr___29824().spr___21779(cellName, spr__, styleId);
                    if (spr___15204(cell))
                    {
                        spr__4.spr___29824().spr〧__101(cellName);
                    }
                    spr__4.spr___29832().spr___31037(text, true);
                    spr__++;
                }
                else
                {
                    // Cells without text are written with their style only and do not use a
                    // counter value.
                    spr__4.spr___29824().spr___21772(cellName, styleId);
                }
            }
            // Called once per row, after all of the row's cells have been written.
            spr__4.spr___29824().spr___15153();
        }
    }

    /**
     * Finds the row that holds the image's top edge: the first row whose spr___25519 is less than
     * or equal to the edge and whose spr___25517 is greater than it. When no row holds the edge,
     * rows are counted past the last row in steps of the fallback height.
     */
    private int spr___15183(sprqgv imageRect, sprdso logicSheet)
    {
        Iterator rows = ((Iterable) logicSheet.spr____762()).iterator();
        while (rows.hasNext())
        {
            sprlxo row = (sprlxo) ((KeyValuePair) rows.next()).getValue();
            if (imageRect.spr____32() >= row.spr___25519() && imageRect.spr____32() < row.spr___25517())
            {
                return row.sprℂ__19();
            }
        }

        int lastRowIndex = logicSheet.spr___713();
        sprlxo lastRow = logicSheet.spr___15758(lastRowIndex);
        // Example: with a fallback height of 20 and the top edge 45 below the last row's
        // spr___25517, ceil(2.25) gives 3, so the result is the last row index plus 3.
        int result = (int) Math.ceil((imageRect.spr____32() - lastRow.spr___25517()) / spr__2);
        return lastRowIndex + result;
    }

    /**
     * Returns how far the image's top edge lies below the top of the row that contains it. Outside
     * all rows, it returns the distance past the last row modulo the fallback height; for example,
     * 45 % 20 gives 5.
     */
    private float spr___15181(sprqgv imageRect, sprdso logicSheet)
    {
        Iterator rows = ((Iterable) logicSheet.spr____762()).iterator();
        while (rows.hasNext())
        {
            sprlxo row = (sprlxo) ((KeyValuePair) rows.next()).getValue();
            if (imageRect.spr____32() >= row.spr___25519() && imageRect.spr____32() < row.spr___25517())
            {
                return imageRect.spr____32() - row.spr___25519();
            }
        }

        sprlxo lastRow = logicSheet.spr___15758(logicSheet.spr___713());
        float result = imageRect.spr____32() - lastRow.spr___25517();
        float remainder = result % spr__2;
        return remainder;
    }

    /**
     * Same offset calculation as spr___15181, applied to the bottom edge, which is spr____32 plus
     * spr___555.
     */
    private float spr〨__67(sprqgv imageRect, sprdso logicSheet)
    {
        Iterator rows = ((Iterable) logicSheet.spr____762()).iterator();
        while (rows.hasNext())
        {
            sprlxo row = (sprlxo) ((KeyValuePair) rows.next()).getValue();
            if (imageRect.spr____32() + imageRect.spr___555() >= row.spr___25519()
                    && imageRect.spr____32() + imageRect.spr___555() < row.spr___25517())
            {
                return imageRect.spr____32() + imageRect.spr___555() - row.spr___25519();
            }
        }

        sprlxo lastRow = logicSheet.spr___15758(logicSheet.spr___713());
        float result = imageRect.spr____32() + imageRect.spr___555() - lastRow.spr___25517();
        float remainder = result % spr__2;
        return remainder;
    }

    /**
     * Row index for the image's bottom edge, found the same way as in spr___15183.
     */
    private int spr___15188(sprqgv imageRect, sprdso logicSheet)
    {
        Iterator rows = ((Iterable) logicSheet.spr____762()).iterator();
        while (rows.hasNext())
        {
            sprlxo row = (sprlxo) ((KeyValuePair) rows.next()).getValue();
            if (imageRect.spr____32() + imageRect.spr___555() >= row.spr___25519()
                    && imageRect.spr____32() + imageRect.spr___555() < row.spr___25517())
            {
                return row.sprℂ__19();
            }
        }

        int lastRowIndex = logicSheet.spr___713();
        sprlxo lastRow = logicSheet.spr___15758(lastRowIndex);
        int result = (int) Math.ceil((imageRect.spr____32() + imageRect.spr___555() - lastRow.spr___25517()) / spr__2);
        // When the bottom edge sits exactly on the last row's spr___25517, ceil gives 0. Forcing
        // the count to 1 places the end one row past the last row instead of on it.
        if (result == 0)
        {
            result++;
        }
        return lastRowIndex + result;
    }

    /**
     * Column index for the image's left edge, spr____171, found against the columns' spr___12917
     * and spr___12915 bounds, with the fallback width spr__16 used past the last column.
     */
    private int spr___15192(sprqgv imageRect, sprdso logicSheet)
    {
        Iterator columns = ((Iterable) logicSheet.spr___15757()).iterator();
        while (columns.hasNext())
        {
            sprezo column = (sprezo) ((KeyValuePair) columns.next()).getValue();
            if (imageRect.spr____171() >= column.spr___12917() && imageRect.spr____171() < column.spr___12915())
            {
                return column.spr___903();
            }
        }

        int lastColumnIndex = logicSheet.spr___15755();
        sprezo lastColumn = logicSheet.spr___15759(lastColumnIndex);
        int result = (int) Math.ceil((imageRect.spr____171() - lastColumn.spr___12915()) / spr__16);

        return lastColumnIndex + result;
    }

    /**
     * Offset of the left edge within its column, or the distance past the last column modulo
     * spr__16.
     */
    private float spr___15206(sprqgv imageRect, sprdso logicSheet)
    {
        Iterator columns = ((Iterable) logicSheet.spr___15757()).iterator();
        while (columns.hasNext())
        {
            sprezo column = (sprezo) ((KeyValuePair) columns.next()).getValue();
            if (imageRect.spr____171() >= column.spr___12917() && imageRect.spr____171() < column.spr___12915())
            {
                return imageRect.spr____171() - column.spr___12917();
            }
        }

        sprezo lastColumn = logicSheet.spr___15759(logicSheet.spr___15755());
        float result = imageRect.spr____171() - lastColumn.spr___12915();
        float remainder = result % spr__16;
        return remainder;
    }

    /**
     * Offset of the right edge, which is spr____171 plus spr_____5, within its column, computed
     * the same way.
     */
    private float spr___15225(sprqgv imageRect, sprdso logicSheet)
    {
        Iterator columns = ((Iterable) logicSheet.spr___15757()).iterator();
        while (columns.hasNext())
        {
            sprezo column = (sprezo) ((KeyValuePair) columns.next()).getValue();
            if (imageRect.spr____171() + imageRect.spr_____5() >= column.spr___12917()
                    && imageRect.spr____171() + imageRect.spr_____5() < column.spr___12915())
            {
                return imageRect.spr____171() + imageRect.spr_____5() - column.spr___12917();
            }
        }

        sprezo lastColumn = logicSheet.spr___15759(logicSheet.spr___15755());

        float result = imageRect.spr____171() + imageRect.spr_____5() - lastColumn.spr___12915();
        float remainder = result % spr__16;
        return remainder;
    }

    /**
     * Column index of the right edge; as with rows, a count of 0 past the last column is raised to
     * 1.
     */
    private int spr___15221(sprqgv imageRect, sprdso logicSheet)
    {
        Iterator columns = ((Iterable) logicSheet.spr___15757()).iterator();
        while (columns.hasNext())
        {
            sprezo column = (sprezo) ((KeyValuePair) columns.next()).getValue();
            if (imageRect.spr____171() + imageRect.spr_____5() >= column.spr___12917()
                    && imageRect.spr____171() + imageRect.spr_____5() < column.spr___12915())
            {
                return column.spr___903();
            }
        }

        int lastColumnIndex = logicSheet.spr___15755();
        sprezo lastColumn = logicSheet.spr___15759(lastColumnIndex);
        int result = (int) Math.ceil((imageRect.spr____171() + imageRect.spr_____5() - lastColumn.spr___12915()) / spr__16);
        if (result == 0)
        {
            result++;
        }

        return lastColumnIndex + result;
    }

    /**
     * True only when a second sheet is supplied and the image rectangle lies wholly inside
     * logicSheet.spr___13695(), counting shared edges as inside. With a null second sheet it is
     * always false.
     */
    private boolean spr___15196(sprqgv imageRect, sprdso logicSheet, sprdso updateLogicSheet)
    {
        boolean ret = false;
        if (updateLogicSheet != null)
        {
            sprqgv sheetRect = logicSheet.spr___13695();
            if (imageRect.spr____171() >= sheetRect.spr____171()
                    && imageRect.spr____171() + imageRect.spr_____5() <= sheetRect.spr____171() + sheetRect.spr_____5()
                    && imageRect.spr____32() >= sheetRect.spr____32()
                    && imageRect.spr____32() + imageRect.spr___555() <= sheetRect.spr____32() + sheetRect.spr___555())
            {
                ret = true;
            }
        }
        return ret;
    }

    private void spr___15226(sprjvo imageObject, sprdso logicSheet, sprdso udapteLogicSheet)
    {
        float defaultWidth = sprjso.spr___23482(73.0F);
        float defaultHeight = sprjso.spr___23482(19.0F);

        // Uses the rectangle from spr___23589 when spr___23591 is set. Otherwise it takes the
        // position from spr〧__59 and the size from the image itself.
        sprqgv imageRect = sprqgv.spr__3;
        if (imageObject.spr___23591())
        {
            imageRect = new sprqgv(imageObject.spr___23589().spr____171(), imageObject.spr___23589().spr____32(),
                    imageObject.spr___23589().spr_____5(), imageObject.spr___23589().spr___555());
        }
        else
        {
            imageRect = new sprqgv(imageObject.spr〧__59().spr____171(), imageObject.spr〧__59().spr____32(),
                    imageObject.spr_____5(), imageObject.spr___555());
        }

        // The start cell is always measured in logicSheet. Only for images inside the sheet is the
        // end cell measured in the restacked sheet, where rows and columns have grown by their
        // recorded extras.
        boolean isInside = this.spr___15196(imageRect, logicSheet, udapteLogicSheet);
        int startRow = spr___15183(imageRect, logicSheet);
        float remainY = spr___15181(imageRect, logicSheet);
        int endRow = 0;
        float remainYEnd = 0;

        if (isInside)
        {
            // The rectangle is moved so its top keeps the same offset inside the start row of the
            // restacked sheet. The end row found there then follows rows that grew taller.
            sprlxo logicRow = udapteLogicSheet.spr___15758(startRow);
            sprqgv offSetImageRect = new sprqgv(imageRect.spr____171(), logicRow.spr___25519() + remainY,
                    imageRect.spr_____5(), imageRect.spr___555());
            endRow = spr___15188(offSetImageRect, udapteLogicSheet);
            remainYEnd = spr〨__67(offSetImageRect, udapteLogicSheet);
        }
        else
        {
            endRow = spr___15188(imageRect, logicSheet);
            remainYEnd = spr〨__67(imageRect, logicSheet);
        }
        int startColumn = spr___15192(imageRect, logicSheet);
        float remainX = spr___15206(imageRect, logicSheet);
        int endCol = 0;
        float remainXEnd = 0;
        if (isInside)
        {
            // The start column is looked up inside the restacked sheet's start row, and the
            // rectangle's left edge is moved to the same offset within it before the end column is
            // found.
            sprezo logicCol = udapteLogicSheet.spr___15758(startRow).spr___3657(startColumn);
            sprqgv offSetImageRect = new sprqgv(logicCol.spr___12917() + remainX, imageRect.spr____32(),
                    imageRect.spr_____5(), imageRect.spr___555());
            endCol = spr___15221(offSetImageRect, udapteLogicSheet);
            remainXEnd = spr___15225(offSetImageRect, udapteLogicSheet);
        }
        else
        {
            endCol = spr___15221(imageRect, logicSheet);
            remainXEnd = spr___15225(imageRect, logicSheet);
        }

        // Row indexes are passed one lower than found, while column indexes are passed as found.
        // For example, a start row of 1 is passed as 0.
        spr__4.spr____1597(startColumn, startRow - 1, endCol, endRow - 1, remainX, remainY, remainXEnd, remainYEnd,
                imageObject.spr___220(), imageObject.spr___5159());
    }

    /**
     * Processes every page in the dictionary and returns true if at least one page was processed,
     * or false for an empty dictionary. Writer sections are opened and closed in a fixed order for
     * each page, and spr____1596 is called once after the last page.
     */
    public boolean spr___15185(Dictionary<Integer, spriwo> pageObjects)
    {
        boolean success = false;
        Iterator pages = ((Iterable) pageObjects).iterator();
        while (pages.hasNext())
        {
            spriwo pageObject = (spriwo) ((KeyValuePair) pages.next()).getValue();
            spr__4.spr___29826();
            spr__4.spr___29831();
            spr__4.spr___29827();
            // Pages that report spr___22431 skip cell content, merges and column widths, and only
            // have their images placed at absolute positions.
            if (!pageObject.spr___22431())
            {
                spr__4.spr___29824().spr___21774();
            }

            spr__4.spr___29824().spr___21773();
            List<String> images = null;
            if (!pageObject.spr___22431())
            {
                // Merge ranges must be built before text is written, because spr___15202 appends
                // the text of covered cells to each range's first cell. The returned list holds
                // one string per range from spruto.spr___34135.
                images = spr___15205(pageObject.spr___22434());
                // Must run before spr___15194 and spr___15222, since it fills spr__6 and spr__3,
                // which both of those read.
                spr___15219(pageObject.spr___22434(), pageObject.spr__219(), pageObject.spr___22430());
                // Images are laid out against the page height spr___555, and the restacked sheet
                // is built only when sprjso.spr___23460 returns true for the page options.
                spr___15194(pageObject.spr___22416(), pageObject.spr___22434(), pageObject.spr____65().spr___555(),
                        sprjso.spr___23460(pageObject.spr__219()));
            }
            else
            {
                spr___15186(pageObject.spr___22416());
            }
            if (!pageObject.spr___22431())
            {
                spr__4.spr___29824().spr___21778(spr___15222(pageObject));
            }
            spr__4.spr___29828();
            spr__4.spr___29824().spr___21781();
            // The range strings are passed to the writer only when at least one range was found.
            if (images != null && images.size() > 0)
            {
                spr__4.spr___29824().spr___21775(images);
            }

            spr__4.spr___29825();
            success = true;
        }

        spr__4.spr____1596(spr_);
        return success;
    }

    /**
     * Places each image by its spr〧__59 position and its own size, with all four values truncated
     * to int. Null or empty lists do nothing.
     */
    private void spr___15186(List<sprjvo> imageObjects)
    {
        if (imageObjects == null || imageObjects.size() == 0)
        {
            return;
        }

        for (sprjvo img : imageObjects)
        {
            spr__4.spr___29830((int) img.spr〧__59().spr____171(), (int) img.spr〧__59().spr____32(),
                    (int) img.spr_____5(), (int) img.spr___555(), img.spr___220(), img.spr___5159());
        }
    }

    /**
     * The vertically re-measured sheet is always built, but the restacked sheet is built only when
     * converting to multiple sheets. Without it, spr___15196 returns false and every image is
     * measured in the re-measured sheet alone.
     */
    private void spr___15194(List<sprjvo> imageObjects, sprdso logicSheet, float height,
            boolean isConvertToMultipleSheet)
    {
        if (imageObjects == null || imageObjects.size() == 0)
        {
            return;
        }

        sprdso newSheet = spr___15227(logicSheet, height);
        sprdso isFitSheet = null;
        if (isConvertToMultipleSheet)
        {
            isFitSheet = spr___15224(logicSheet);
        }
        for (sprjvo img : imageObjects)
        {
            spr___15226(img, newSheet, isFitSheet);
        }
    }

    private float spr___15180(int number, float fontSize)
    {
        // Estimated width of a run of spaces: 0.277 times font size times count. At font size 10,
        // one space is 2.77 and two spaces are 5.54.
        return 0.277F * fontSize * number;
    }

    /**
     * Builds the run of spaces that fills the gap between two horizontal positions.
     */
    private String spr___15212(float x1, float x2, float fontSize)
    {
        // The gap is counted in estimated space widths. Below 0.5 it gives no spaces, from 0.5 up
        // to 1.7 it gives one, and above that it gives the floor of the count minus one. A gap of
        // 14 at font size 10 is about 5.05 widths, which gives 4 spaces. A gap of zero or less
        // gives an empty string.
        float width = x2 - x1;
        float spaceWidth = spr___15180(1, fontSize);
        String spaces = "";
        if (width > 0)
        {
            int count = 0;
            float cou = width / spaceWidth;
            if (cou < 0.5f)
                count = 0;
            else if (cou < 1.7f && cou >= 0.5f)
                count = 1;
            else
                count = (int) (Math.floor(cou) - 1);

            for (int i = 0; i < count; i++)
            {
                spaces = sprmeu.spr___25814(spaces, ' ');
            }
        }
        return spaces;
    }

    private String spr___15207(int row, int column)
    {
        // The column part comes from sprwjo.spr___35398(column) and is followed by the row number.
        // The result serves both as the writer's cell name and as the key for merge ranges.
        return new StringBuilder().append(sprwjo.spr___35398(column)).append(row).toString();
    }

    /**
     * Builds a copy whose rows are renumbered from 1 in sorted key order, skipping a trailing
     * empty row. Each vertical bound is subtracted from the given height: with height 800, bounds
     * 700 and 680 become 100 and 120. Cells keep only their horizontal bounds, and the columns are
     * taken over from the source sheet.
     */
    private sprdso spr___15227(sprdso logicSheet, float height)
    {
        sprdso result = new sprdso();
        if (logicSheet != null)
        {
            List<Integer> rows = spr___15216(logicSheet);
            int newRowIndex = 1;
            int i = 0;
            for (int rowIndex : rows)
            {
                sprlxo row = logicSheet.spr___15758(rowIndex);
                sprlxo newRow = new sprlxo(height - row.spr___25519(), height - row.spr___25517());
                newRow.spr_⃡__20(newRowIndex);
                newRowIndex++;
                spr___15214(row, newRow);
                // The new row is stored under i + 1, so the keys run 1..n with no gap, matching
                // the newRowIndex values set just above.
                result.spr___15760(i + 1, newRow);

                i++;
            }
            result.spr___15754(logicSheet.spr___15757());
        }
        return result;
    }

    /**
     * Returns null for a null sheet. Otherwise it restacks the rows vertically and then re-lays
     * the cells horizontally, both using the extras recorded by spr___15219.
     */
    private sprdso spr___15224(sprdso logicSheet)
    {
        sprdso result = null;
        if (logicSheet != null)
        {
            result = spr___15179(logicSheet);
            result = spr___15199(result);
        }
        return result;
    }

    private sprdso spr___15179(sprdso logicSheet)
    {
        sprdso result = logicSheet.spr____166();
        float prevTop = 0;
        float prevBottom = 0;

        // stack the rows downwards, each grown by its recorded extra height
        Iterator rows = ((Iterable) result.spr____762()).iterator();
        // Starting from row 1's top, each row's bottom lies below its top by its own height plus
        // any extra, and the next row starts where this one ends. A top of 800 with height 20 and
        // extra 5 gives a bottom of 775.
        while (rows.hasNext())
        {
            sprlxo logicRow = (sprlxo) ((KeyValuePair) rows.next()).getValue();
            if (logicRow.sprℂ__19() == 1)
            {
                prevTop = logicRow.spr___25519();
            }
            prevBottom = prevTop - logicRow.spr___19218();

            if (spr__6.containsKey(logicRow.sprℂ__19()))
            {
                prevBottom -= spr__6.get_Item(logicRow.sprℂ__19()).floatValue();
            }
            logicRow.spr___25520(prevTop);
            logicRow.spr___25521(prevBottom);

            prevTop = prevBottom;
        }
        // Shifts every row so the last bottom becomes 0. For two rows at 800–775 and 775–755,
        // subtracting 755 gives 45–20 and 20–0.
        rows = ((Iterable) result.spr____762()).iterator();
        while (rows.hasNext())
        {
            sprlxo logicRow = (sprlxo) ((KeyValuePair) rows.next()).getValue();
            logicRow.spr___25520(logicRow.spr___25519() - prevBottom);
            logicRow.spr___25521(logicRow.spr___25517() - prevBottom);
        }
        sprlxo firstRow = result.spr___15758(1);
        float baseTop = firstRow.spr___25519();

        // Flips the values around row 1's top so that positions grow downwards from 0. With a base
        // of 45, the two rows become 0–25 and 25–45.
        rows = ((Iterable) result.spr____762()).iterator();
        while (rows.hasNext())
        {
            sprlxo logicRow = (sprlxo) ((KeyValuePair) rows.next()).getValue();
            logicRow.spr___25520(baseTop - logicRow.spr___25519());
            logicRow.spr___25521(baseTop - logicRow.spr___25517());
        }
        // The trailing empty row is dropped only after restacking, so it still took part in the
        // positions computed above.
        result = spr___15200(result);

        return result;
    }

    /**
     * Copies the cells of the source row into the new row, keeping their horizontal bounds.
     *
     * @param srcLogicRow Source row
     * @param newLogicRow Target new row
     */
    private void spr___15214(sprlxo srcLogicRow, sprlxo newLogicRow)
    {
        // Text is not copied; each new cell carries only the source cell's spr___12917 and
        // spr___12915 bounds and the new row's index, under the same key as the source cell.
        sprezo cell = null;
        Dictionary newCells = new Dictionary<>();
        Iterator cells = ((Iterable) srcLogicRow.spr___1872()).iterator();
        while (cells.hasNext())
        {
            KeyValuePair entry = (KeyValuePair) cells.next();
            sprezo prevCell = (sprezo) entry.getValue();
            cell = new sprezo(prevCell.spr___12917(), prevCell.spr___12915());
            cell.spr_⃡__20(newLogicRow.sprℂ__19());
            newCells.addItem(entry.getKey(), cell);
        }
        newLogicRow.spr___25518(newCells);
    }

    /**
     * Lays the cells of each row out side by side, widened by the recorded extra column widths.
     */
    private sprdso spr___15199(sprdso logicSheet)
    {
        // In each row the cells are placed side by side from the first cell's spr___12917. Each
        // width is the cell's own width plus its column's extra. With a left edge of 10, widths 50
        // and 40, and an extra of 3 on the second column, the cells span 10–60 and 60–103.
        boolean first = true;
        float left = 0;
        float right = 0;
        Iterator rows = ((Iterable) logicSheet.spr____762()).iterator();
        while (rows.hasNext())
        {
            sprlxo row = (sprlxo) ((KeyValuePair) rows.next()).getValue();
            first = true;
            left = 0;
            right = 0;
            Iterator cells = ((Iterable) row.spr___1872()).iterator();
            while (cells.hasNext())
            {
                sprezo col = (sprezo) ((KeyValuePair) cells.next()).getValue();
                if (first)
                {
                    left = col.spr___12917();
                    first = false;
                }
                right = left + (col.spr___12915() - col.spr___12917());
                if (spr__3.containsKey(col.spr___903()))
                {
                    right += spr__3.get_Item(col.spr___903()).floatValue();
                }
                col.spr___12914(left);
                col.spr___12908(right);
                left = right;
            }
        }
        // The sheet's column set is replaced with row 1's cells, so the sheet needs a row keyed 1.
        logicSheet.spr___15754(logicSheet.spr___15758(1).spr___1872());
        return logicSheet;
    }

    private float spr___15209(sprlxo logicRow, XlsxOptions options)
    {
        // The choice between the two strategies is made by sprjso.spr___23471(options) and applies
        // to every row of the page.
        if (sprjso.spr___23471(options))
        {
            return spr___15213(logicRow);
        }
        return spr___15198(logicRow);
    }

    /**
     * Measures the vertical span of all text in the row, from the smallest top to the largest top
     * plus height, and converts it. The result is never below the row's own height, and a row
     * without text returns its own height.
     */
    private float spr___15198(sprlxo logicRow)
    {
        List<Float> tops = new List<Float>();
        float bottom = 0;
        Iterator cells = ((Iterable) logicRow.spr___1872()).iterator();
        while (cells.hasNext())
        {
            sprezo cell = (sprezo) ((KeyValuePair) cells.next()).getValue();
            Iterator texts = cell.spr___12918().iterator();
            while (texts.hasNext())
            {
                sprvzo text = (sprvzo) texts.next();
                tops.add(Float.valueOf(text.spr〧__59().spr____32()));
                if (text.spr〧__59().spr____32() + text.spr____65().spr___555() > bottom)
                {
                    bottom = text.spr〧__59().spr____32() + text.spr____65().spr___555();
                }
            }
        }

        if (tops.size() > 0)
        {
            tops.sort();
            // After sorting, item 0 is the smallest top. With tops of 100 and 104 and a lowest
            // bottom of 118, the span is 18 before conversion.
            float used = spr__15.spr___39877(bottom - tops.get_Item(0), PdfGraphicsUnit.Point);
            if (used > logicRow.spr___19218())
            {
                return used;
            }
            else
            {
                return logicRow.spr___19218();
            }
        }

        return logicRow.spr___19218();
    }

    /**
     * Takes the tallest single text or shape height in the row, or the row's own height if that is
     * larger, and adds 1. A tallest text of 12 in a row of height 10 gives 13.
     */
    private float spr___15213(sprlxo logicRow)
    {
        float h = 0;
        Iterator cells = ((Iterable) logicRow.spr___1872()).iterator();
        while (cells.hasNext())
        {
            sprezo cell = (sprezo) ((KeyValuePair) cells.next()).getValue();
            Iterator texts = cell.spr___12918().iterator();
            while (texts.hasNext())
            {
                sprvzo text = (sprvzo) texts.next();
                if (text.spr____65().spr___555() > h)
                {
                    h = text.spr____65().spr___555();
                }
            }
            spruwo shape = cell.spr___17795();
            if (shape != null && shape.spr___13695().spr___555() > h)
            {
                h = shape.spr___13695().spr___555();
            }
        }

        if (h > logicRow.spr___19218())
        {
            return h + 1f;
        }
        else
        {
            return logicRow.spr___19218() + 1f;
        }
    }

    /**
     * Remove last empty row.
     */
    private sprdso spr___15200(sprdso logicSheet)
    {
        // The last index is taken to be the number of keys, which matches the largest key only
        // when rows are numbered 1..n. The row with that key is removed when it reports spr___542.
        List<Integer> rowIndexes = new List<Integer>();
        rowIndexes.addRange(logicSheet.spr____762().getKeys());
        rowIndexes.sort();
        int lastRowIndex = rowIndexes.size();
        sprlxo lastRow = logicSheet.spr___15758(lastRowIndex);
        if (lastRow.spr___542())
        {
            logicSheet.spr____762().removeItemByKey(lastRowIndex);
        }
        return logicSheet;
    }

    /**
     * Same trailing-row test as spr___15200, but the sheet is left unchanged and only the sorted
     * index list loses its last entry.
     */
    private List<Integer> spr___15216(sprdso logicSheet)
    {
        List<Integer> rowIndexes = new List<Integer>();
        rowIndexes.addRange(logicSheet.spr____762().getKeys());
        rowIndexes.sort();
        int lastRowIndex = rowIndexes.size();
        sprlxo lastRow = logicSheet.spr___15758(lastRowIndex);
        if (lastRow.spr___542())
        {
            rowIndexes.removeAt(lastRowIndex - 1);
        }
        return rowIndexes;
    }

    private int spr___15220(sprezo logicColumn)
    {
        // A side that is null contributes an empty string. The four strings are then mapped to one
        // border id by the writer's style table.
        String top = logicColumn.spr___2164() != null ? logicColumn.spr___2164().spr___10901("top") : "";
        String bottom = logicColumn.spr___2592() != null ? logicColumn.spr___2592().spr___10901("") : "";
        String left = logicColumn.spr___2108() != null ? logicColumn.spr___2108().spr___10901("") : "";
        String right = logicColumn.spr___2659() != null ? logicColumn.spr___2659().spr___10901("") : "";
        return spr__4.spr___2332().spr___34572(top, bottom, left, right);
    }

    private boolean spr___15211(sprezo logicColumn)
    {
        List textObjects = logicColumn.spr___12918();
        spruwo shape = logicColumn.spr___17795();
        // A cell has text when it owns text objects or when it has a shape whose own text list is
        // non-empty.
        return textObjects != null && textObjects.size() > 0 || shape != null && shape.spr___12918().size() > 0;
    }

    /**
     * The cell's own text objects take precedence over the shape's. They are grouped into lines by
     * sprpyo, while a shape's text arrives already grouped. Either way the lines are re-keyed by
     * their top, and a cell with no lines returns an empty string.
     */
    private String spr___15187(sprezo logicColumn, float rowTopY, boolean wrapText, boolean[] multilineText)
    {
        List texts = new List<>();
        List textObjects = logicColumn.spr___12918();
        spruwo shape = logicColumn.spr___17795();
        Dictionary<Float, List<sprvzo>> rowTextObjects = null;
        if (textObjects != null && textObjects.size() > 0)
        {
            Iterator items = textObjects.iterator();
            while (items.hasNext())
            {
                texts.add((sprvzo) items.next());
            }
            sprpyo lines = new sprpyo(texts, "", "");
            rowTextObjects = spr___15190(lines.spr___29545());
        }
        else if (shape != null && shape.spr___12918().size() > 0)
        {
            rowTextObjects = spr___15190(shape.spr___12918());
        }
        if (rowTextObjects != null && rowTextObjects.size() > 0)
        {
            return spr___15182(rowTextObjects, logicColumn, rowTopY, wrapText, multilineText);
        }
        return "";
    }

    /**
     * Keys every line of text objects by the smallest top position in it.
     */
    private Dictionary<Float, List<sprvzo>> spr___15190(Dictionary<Integer, List<sprvzo>> rowTextObjects)
    {
        // A line with no text objects would be keyed by Float.MAX_VALUE, since its minimum is
        // never lowered.
        Dictionary<Float, List<sprvzo>> result = new Dictionary<>();
        float minTop = Float.MAX_VALUE;
        Iterator lines = ((Iterable) rowTextObjects).iterator();
        while (lines.hasNext())
        {
            KeyValuePair line = (KeyValuePair) lines.next();
            minTop = Float.MAX_VALUE;
            Iterator texts = ((Iterable) line.getValue()).iterator();
            while (texts.hasNext())
            {
                sprvzo text = (sprvzo) texts.next();
                if (text.spr〧__59().spr____32() < minTop)
                {
                    minTop = text.spr〧__59().spr____32();
                }
            }
            result.addItem(Float.valueOf(minTop), (List<sprvzo>) line.getValue());
        }
        return result;
    }

    private String spr___15182(Dictionary<Float, List<sprvzo>> newRowTextObjects, sprezo logicColumn, float rowTopY,
            boolean wrapText, boolean[] multilineText)
    {
        // The distinct top positions are collected and then ordered by sprjso.spr___23480. Lines
        // are emitted in that order.
        List keys = new List<>();
        Iterator entries = ((Iterable) newRowTextObjects).iterator();
        while (entries.hasNext())
        {
            KeyValuePair entry = (KeyValuePair) entries.next();
            if (keys.contains(entry.getKey()) == false)
            {
                keys.add(entry.getKey());
            }
        }
        keys = sprjso.spr___23480(keys);
        // When wrapping, the out flag starts as true for more than one line; it can also be set
        // true later by inserted blank lines.
        if (wrapText)
        {
            if (keys.size() > 1)
            {
                multilineText[0] = true;
            }
            else
            {
                multilineText[0] = false;
            }
        }
        float fontHeight = 0;
        float currentTop = 0;
        float prevTop = rowTopY;
        int newLines = 0;
        StringBuilder columnText = new StringBuilder();
        int i = 0;
        int rowTextCount = 0;
        for (i = 0; i < keys.size(); i++)
        {
            currentTop = (Float) keys.get_Item(i);

            if (newRowTextObjects.containsKey(currentTop))
            {
                fontHeight = spr___15191(newRowTextObjects.get_Item(currentTop));
            }

            // Blank lines are counted from the gap between the previous line's top and this line's
            // bottom, using a fixed size of 9. For example, a previous top of 140, a current top
            // of 100 and a font height of 12 give a gap of 28, and 28 / 10.35 gives 2.
            newLines = spr___15215(currentTop + fontHeight, prevTop, 9f);
            // The first line is measured from the row's top, so one blank line there is dropped
            // and larger counts are reduced by one. The 2 from the example becomes 1.
            if (i == 0)
            {
                if (newLines == 1)
                {
                    newLines = 0;
                }
                else if (newLines >= 2)
                {
                    newLines = newLines - 1;
                }
            }
            // Blank-line runs are inserted only when wrapping. Without wrapping, all lines are
            // simply joined.
            if (newLines > 0 && wrapText)
            {
                multilineText[0] = true;
                columnText.append(spr___15203(newLines, 9f));
            }

            if (newRowTextObjects.containsKey(currentTop))
            {
                if (wrapText)
                {
                    // When wrapping, every line after the first begins with a line-break run and
                    // is padded with spaces by position. Without wrapping, neither is done.
                    columnText.append(spr___15210(newRowTextObjects.get_Item(currentTop), rowTextCount > 0, true, logicColumn));
                }
                else
                {
                    columnText.append(spr___15210(newRowTextObjects.get_Item(currentTop), false, false, logicColumn));
                }
                rowTextCount++;
            }

            prevTop = currentTop;
        }
        return columnText.toString();
    }

    private String spr___15210(List<sprvzo> textObjects, boolean isNewLine, boolean isSpaceChar, sprezo logicColumn)
    {
        // There may be more than one text in one row, so they are sorted by their left position.
        Dictionary<Float, sprvzo> horizontalNotes = new Dictionary<Float, sprvzo>();
        // When two texts share the same left position, the first one kept wins and later ones are
        // dropped.
        for (sprvzo item : textObjects)
        {
            if (horizontalNotes.containsKey(item.spr〧__59().spr____171()) == false)
            {
                horizontalNotes.addItem(Float.valueOf(item.spr〧__59().spr____171()), item);
            }
        }
        ArrayList sourceArrayList = new ArrayList();
        Iterator keys = ((Iterable) horizontalNotes.getKeys()).iterator();
        while (keys.hasNext())
        {
            sourceArrayList.add((Float) keys.next());
        }
        // Texts in a line are emitted from left to right in ascending order of their left
        // position.
        Collections.sort(sourceArrayList);
        StringBuilder rowText = new StringBuilder();
        int index = 0;
        String spaces = "";
        float previousLeft = logicColumn.spr___12917();
        Iterator lefts = sourceArrayList.iterator();
        while (lefts.hasNext())
        {
            float leftX = (Float) lefts.next();
            // Only the first text of a line gets the leading line-break run, sized to that text's
            // font.
            if (isNewLine && index == 0)
            {
                isNewLine = true;
                rowText.append(spr___15203(1, horizontalNotes.get_Item(leftX).spr___136()));
            }
            if (isSpaceChar)
            {
                // The gap is measured from the column's left edge for the first text and from the
                // previous text's right edge for the others.
                spaces = spr___15212(previousLeft, horizontalNotes.get_Item(leftX).spr〧__59().spr____171(),
                        horizontalNotes.get_Item(leftX).spr___136());
                previousLeft = horizontalNotes.get_Item(leftX).spr〧__59().spr____171()
                        + horizontalNotes.get_Item(leftX).spr____65().spr_____5();
                if (!sprmeu.spr___4306(spaces))
                {
                    rowText.append(spr___15195(spaces, horizontalNotes.get_Item(leftX).spr___136()));
                }
            }

            rowText.append(spr___15201(horizontalNotes.get_Item(leftX)));

            // If the first text needed padding, the column's extra width is raised to the width of
            // two spaces at that text's size, for example 5.54 at size 10.
            if (index == 0 && !sprmeu.spr___4306(spaces))
            {
                spr___15228(logicColumn.spr___903(), spr___15180(2, horizontalNotes.get_Item(leftX).spr___136()));
            }
            index++;
        }
        return rowText.toString();
    }

    private String spr___15201(sprvzo textObject)
    {
        // The text is transformed by sprjso.spr___23475 and then by sprwjo.spr___35399 before
        // being wrapped in the fragment.
        String text = sprwjo.spr___35399(sprjso.spr___23475(textObject.spr___170()));

        StringBuilder res = new StringBuilder();
        res.append(spruxk.spr___8949(""));
        res.append(sprpzk.spr___8949(""));
        // Each of the three lowest bits of spr___2121 adds one piece to the fragment, and each bit
        // is tested independently.
        if ((textObject.spr___2121() & 1) == 1)
        {
            res.append(spruxk.spr___8949(""));
        }
        if ((textObject.spr___2121() & 2) == 2)
        {
            res.append(sprpzk.spr___8949(""));
        }
        if ((textObject.spr___2121() & 4) == 4)
        {
            res.append(spruxk.spr___8949(""));
        }

        // The fragment then carries the font size, the colour from spr___2365().spr____203(), and
        // the font name passed through spr___15223.
        res.append(sprpzk.spr___8949("") + textObject.spr___136() + spruxk.spr___8949(""));
        res.append(sprpzk.spr___8949("") + textObject.spr___2365().spr____203() + spruxk.spr___8949(""));
        res.append(sprpzk.spr___8949("") + spr___15223(textObject.spr___192()) + spruxk.spr___8949(""));
        res.append(sprpzk.spr___8949(""));
        res.append(spruxk.spr___8949("") + text + sprpzk.spr___8949(""));
        res.append(spruxk.spr___8949(""));
        return res.toString();
    }

    /**
     * Builds a fragment sized by fontSize in which sprgyt.spr__〧_2 is applied newLineCount times.
     * A count of 0 adds nothing inside.
     */
    private String spr___15203(int newLineCount, float fontSize)
    {
        StringBuilder res = new StringBuilder();
        res.append(sprpzk.spr___8949(""));
        res.append(spruxk.spr___8949(""));

        res.append(sprpzk.spr___8949("") + fontSize + spruxk.spr___8949(""));
        res.append(sprpzk.spr___8949(""));
        res.append(spruxk.spr___8949(""));
        res.append(sprpzk.spr___8949(""));
        res.append(spruxk.spr___8949(""));
        res.append(sprpzk.spr___8949(""));
        for (int i = 0; i < newLineCount; i++)
        {
            sprgyt.spr__〧_2(res);
        }
        res.append(spruxk.spr___8949(""));
        res.append(sprpzk.spr___8949(""));
        return res.toString();
    }

    /**
     * Builds a fragment sized by fontSize that carries the given space string.
     */
    private String spr___15195(String space, float fontSize)
    {
        StringBuilder res = new StringBuilder();
        res.append(sprpzk.spr___8949(""));
        res.append(spruxk.spr___8949(""));

        res.append(sprpzk.spr___8949("") + fontSize + spruxk.spr___8949(""));
        res.append(sprpzk.spr___8949(""));
        res.append(spruxk.spr___8949(""));
        res.append(sprpzk.spr___8949(""));
        res.append(spruxk.spr___8949(""));
        res.append(sprpzk.spr___8949("") + space + spruxk.spr___8949(""));
        res.append(sprpzk.spr___8949(""));
        return res.toString();
    }

    private int spr___15215(float y1, float y2, float fontSize)
    {
        // The line height is 1.15 times the font size, and only whole lines count: 28 / 10.35
        // gives 2. A gap of zero or less gives 0.
        float height = y2 - y1;
        float lineHeight = 1.15f * fontSize;

        if (height > 0)
        {
            return (int) Math.floor(height / lineHeight);
        }

        return 0;
    }

    private float spr___15191(List<sprvzo> textObjects)
    {
        // Returns the tallest text height in the list, or 0 for an empty list.
        float ret = 0;
        for (sprvzo txt : textObjects)
        {
            if (txt.spr____65().spr___555() > ret)
            {
                ret = txt.spr____65().spr___555();
            }
        }

        return ret;
    }

    private List<String> spr___15205(sprdso logicSheet)
    {
        // Horizontal ranges are found first and then combined vertically. The covered cells' text
        // is then appended into each range's first cell, and one string is produced per range.
        Dictionary<String, spruto> dic = spr___15230(logicSheet);
        dic = spr___15229(logicSheet, dic);
        spr___15189(logicSheet, dic);
        List<String> xmls = new List<String>();
        Iterator items = ((Iterable) dic).iterator();
        while (items.hasNext())
        {
            KeyValuePair item = (KeyValuePair) items.next();
            xmls.add(((spruto) item.getValue()).spr___34135());
        }
        return xmls;
    }

    private void spr___15189(sprdso logicSheet, Dictionary<String, spruto> crossRowColumnDictionarys)
    {
        // Each range is handled on its own against the same sheet, so a cell inside two ranges
        // would have its text appended twice.
        Iterator ranges = ((Iterable) crossRowColumnDictionarys).iterator();
        while (ranges.hasNext())
        {
            KeyValuePair rangeEntry = (KeyValuePair) ranges.next();
            spr___15202(logicSheet, (spruto) rangeEntry.getValue());
        }
    }

    private void spr___15202(sprdso logicSheet, spruto mergeRange)
    {
        // The first cell met within the range's row bounds, spr___3782 to sprㆀ__170, and its
        // column bounds, spr___3851 to spr___34134, receives the text of all later cells in the
        // range. The rows and cells are visited in dictionary order.
        sprezo mergeCell = null;
        Iterator rows = ((Iterable) logicSheet.spr____762()).iterator();
        while (rows.hasNext())
        {
            sprlxo row = (sprlxo) ((KeyValuePair) rows.next()).getValue();
            if (row.sprℂ__19() >= mergeRange.spr___3782() && row.sprℂ__19() <= mergeRange.sprㆀ__170())
            {
                Iterator cells = ((Iterable) row.spr___1872()).iterator();
                while (cells.hasNext())
                {
                    sprezo cell = (sprezo) ((KeyValuePair) cells.next()).getValue();
                    if (cell.spr___903() >= mergeRange.spr___3851() && cell.spr___903() <= mergeRange.spr___34134())
                    {
                        if (mergeCell == null)
                        {
                            mergeCell = cell;
                        }
                        else
                        {
                            mergeCell.spr___17791(cell.spr___12918());
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects horizontal ranges of adjacent cells that have no border between them.
     */
    private Dictionary<String, spruto> spr___15230(sprdso logicSheet)
    {
        // The anchor cell stays fixed while neighbours join it, so every range key is the anchor's
        // name. Cells 1, 2 and 3 of a row, with no borders between them, give one range covering
        // columns 1 to 3.
        Dictionary<String, spruto> result = new Dictionary<String, spruto>();
        sprezo cell = null;
        Iterator rows = ((Iterable) logicSheet.spr____762()).iterator();
        while (rows.hasNext())
        {
            KeyValuePair rowEntry = (KeyValuePair) rows.next();
            sprlxo row = (sprlxo) rowEntry.getValue();
            cell = null;
            Iterator cells = ((Iterable) row.spr___1872()).iterator();
            while (cells.hasNext())
            {
                sprezo nextCell = (sprezo) ((KeyValuePair) cells.next()).getValue();
                // The first cell of each row becomes the anchor, because the anchor is reset for
                // each row.
                if (cell == null)
                {
                    cell = nextCell;
                }
                else if (cell.spr___2659() == null && nextCell.spr___2108() == null)
                {
                    spruto r = null;
                    String key = spr___15207((Integer) rowEntry.getKey(), cell.spr___903());
                    if (result.containsKey(key))
                    {
                        r = result.get_Item(key);
                        r.spr___34136(nextCell.spr___903());
                    }
                    else
                    {
                        r = new spruto();
                        r.spr___11168(row.sprℂ__19());
                        r.spr___34132(row.sprℂ__19());
                        r.spr___34137(cell.spr___903());
                        r.spr___34136(nextCell.spr___903());
                        result.addItem(key, r);
                    }
                }
                else
                {
                    // Once a border separates the cells, the next cell becomes the new anchor, and
                    // a later run gets its own key.
                    cell = nextCell;
                }
            }
        }
        return result;
    }

    /**
     * Try to merge the cells.
     */
    private Dictionary<String, spruto> spr___15229(sprdso logicSheet,
            Dictionary<String, spruto> crossRowColumnDictionarys)
    {
        // For each column, rows are walked from 1 upwards. Whenever the starting cell's spr___2592
        // or the current cell's spr___2164 is present, the run restarts at the current cell.
        // Otherwise the two cells' ranges are combined by spr___15193.
        sprezo startCell = null;
        sprezo cell = null;
        int index = 0;
        int i = 0;
        int sheetColCount = logicSheet.spr___15757().size();
        for (index = 0; index < sheetColCount; index++)
        {
            startCell = null;
            cell = null;
            for (i = 1; i <= logicSheet.spr____762().size(); i++)
            {
                if (startCell == null)
                {
                    startCell = spr___15178(logicSheet, i, index);
                }
                else
                {
                    cell = spr___15178(logicSheet, i, index);
                    if (startCell.spr___2592() != null || cell.spr___2164() != null)
                    {
                        startCell = cell;
                        continue;
                    }
                    // The start cell is kept after a merge, so each later cell in the same
                    // vertical run is combined against the run's first cell.
                    crossRowColumnDictionarys = spr___15193(startCell, cell, crossRowColumnDictionarys);
                }
            }
        }
        return crossRowColumnDictionarys;
    }

    /**
     * Linear search by row key and then by cell key. It returns null when either key is absent.
     */
    private sprezo spr___15178(sprdso logicSheet, int rowIndex, int columnIndex)
    {
        Iterator rows = ((Iterable) logicSheet.spr____762()).iterator();
        while (rows.hasNext())
        {
            KeyValuePair rowEntry = (KeyValuePair) rows.next();
            if (((Integer) rowEntry.getKey()).intValue() == rowIndex)
            {
                Iterator cells = ((Iterable) ((sprlxo) rowEntry.getValue()).spr___1872()).iterator();
                while (cells.hasNext())
                {
                    KeyValuePair colEntry = (KeyValuePair) cells.next();
                    if (((Integer) colEntry.getKey()).intValue() == columnIndex)
                    {
                        return (sprezo) colEntry.getValue();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first range, in dictionary order, whose spr___11837 check accepts the row and
     * column, or null when none does.
     */
    private spruto spr___15184(Dictionary<String, spruto> crossRowColumnDictionarys, int rowIndex, int columnIndex)
    {
        Iterator entries = ((Iterable) crossRowColumnDictionarys).iterator();
        while (entries.hasNext())
        {
            spruto range = (spruto) ((KeyValuePair) entries.next()).getValue();
            if (range.spr___11837(rowIndex, columnIndex))
            {
                return range;
            }
        }
        return null;
    }

    /**
     * Scans the rectangle row by row and returns the first range that any cell hits. When a start
     * exceeds its end, as with an end of start minus 1, the loops do not run and the result is
     * null.
     */
    private spruto spr___15218(Dictionary<String, spruto> crossRowColumnDictionarys, int startRowIndex,
            int endRowIndex, int startColumnIndex, int endColumnIndex)
    {
        spruto range = null;
        for (int i = startRowIndex; i <= endRowIndex; i++)
        {
            for (int j = startColumnIndex; j <= endColumnIndex; j++)
            {
                range = spr___15184(crossRowColumnDictionarys, i, j);
                if (range != null)
                {
                    return range;
                }
            }
        }
        return null;
    }

    /**
     * Merge the adjacent ranges.
     */
    private Dictionary<String, spruto> spr___15193(sprezo beforeColumn, sprezo currentColumn,
            Dictionary<String, spruto> crossRowColumnDictionarys)
    {
        // Finds the ranges holding each cell, building single-cell ranges where none exists.
        // Before combining, it checks with spr___15218 that the extra cells the combined rectangle
        // would cover belong to no other range; any hit leaves the dictionary unchanged.
        Dictionary<String, spruto> dic = crossRowColumnDictionarys;
        spruto range1 = spr___15184(dic, beforeColumn.sprℂ__19(), beforeColumn.spr___903());
        spruto range2 = spr___15184(dic, currentColumn.sprℂ__19(), currentColumn.spr___903());
        // Both cells already in one range, which is detected by equal range keys, means there is
        // nothing to combine.
        if (range1 != null && range2 != null && sprmeu.spr___19252(range1.spr___34133(), range2.spr___34133()))
        {
            return dic;
        }
        if (range1 == null)
        {
            range1 = new spruto();
            range1.spr___11168(beforeColumn.sprℂ__19());
            range1.spr___34132(beforeColumn.sprℂ__19());
            range1.spr___34137(beforeColumn.spr___903());
            range1.spr___34136(beforeColumn.spr___903());
            // A new range for the upper cell is stored at once, while one for the lower cell is
            // only built locally.
            dic.addItem(range1.spr___34133(), range1);
        }
        if (range2 == null)
        {
            range2 = new spruto();
            range2.spr___11168(currentColumn.sprℂ__19());
            range2.spr___34132(currentColumn.sprℂ__19());
            range2.spr___34137(currentColumn.spr___903());
            range2.spr___34136(currentColumn.spr___903());
        }
        spruto range = null;
        String key = "";

        // When the lower range starts further left, a new range is built that starts at the lower
        // range's left edge. Both old keys are removed and the new range is stored under its own
        // key.
        if (range1.spr___3851() > range2.spr___3851())
        {
            range = spr___15218(dic, range1.spr___3782(), range2.spr___3782() - 1, range2.spr___3851(),
                    range1.spr___3851() - 1);
            key = spr___15207(range2.spr___3782(), range2.spr___3851());
            if (range1.spr___34134() > range2.spr___34134())
            {
                spruto rangeOther2 = spr___15218(dic, range1.sprㆀ__170() + 1, range2.sprㆀ__170(),
                        range2.spr___34134() + 1, range1.spr___34134());
                spruto rangeOther3 = spr___15218(dic, range1.sprㆀ__170() + 1, range2.spr___3782() - 1,
                        range1.spr___3851(), range2.spr___34134());
                // Any other range inside the area the combined rectangle would newly cover blocks
                // the merge.
                if (range != null || rangeOther3 != null || rangeOther2 != null)
                    return dic;
                spruto newMerge = new spruto();
                newMerge.spr___34137(range2.spr___3851());
                newMerge.spr___34136(range1.spr___34134());
                newMerge.spr___11168(range1.spr___3782());
                newMerge.spr___34132(range2.sprㆀ__170());
                dic.removeItemByKey(key);
                dic.removeItemByKey(range1.spr___34133());
                if (dic.containsKey(newMerge.spr___34133()))
                {
                    dic.removeItemByKey(newMerge.spr___34133());
                }

                dic.addItem(newMerge.spr___34133(), newMerge);
            }
            else if (range1.spr___34134() == range2.spr___34134())
            {
                spruto rangeOther3 = spr___15218(dic, range1.sprㆀ__170() + 1, range2.spr___3782() - 1,
                        range1.spr___3851(), range2.spr___34134());
                if (range != null || rangeOther3 != null)
                    return dic;
                spruto newMerge = new spruto();
                newMerge.spr___34137(range2.spr___3851());
                newMerge.spr___34136(range1.spr___34134());
                newMerge.spr___11168(range1.spr___3782());
                newMerge.spr___34132(range2.sprㆀ__170());
                dic.removeItemByKey(key);
                dic.removeItemByKey(range1.spr___34133());
                if (dic.containsKey(newMerge.spr___34133()))
                {
                    dic.removeItemByKey(newMerge.spr___34133());
                }

                dic.addItem(newMerge.spr___34133(), newMerge);
            }
            else
            {
                spruto rangeOther2 = spr___15218(dic, range1.spr___3782(), range2.spr___3782() - 1,
                        range1.spr___3851() + 1, range2.spr___34134());
                spruto rangeOther3 = spr___15218(dic, range1.sprㆀ__170() + 1, range2.spr___3782() - 1,
                        range1.spr___3851(), range1.spr___34134());
                if (range != null || rangeOther3 != null || rangeOther2 != null)
                    return dic;
                spruto newMerge = new spruto();
                newMerge.spr___34137(range2.spr___3851());
                newMerge.spr___34136(range2.spr___34134());
                newMerge.spr___34132(range2.sprㆀ__170());
                newMerge.spr___11168(range1.spr___3782());
                dic.removeItemByKey(key);
                dic.removeItemByKey(range1.spr___34133());
                if (dic.containsKey(newMerge.spr___34133()))
                {
                    dic.removeItemByKey(newMerge.spr___34133());
                }
                dic.addItem(newMerge.spr___34133(), newMerge);
            }
        }
        else if (range1.spr___3851() == range2.spr___3851())
        {
            key = spr___15207(range2.spr___3782(), range2.spr___3851());
            if (range1.spr___34134() > range2.spr___34134())
            {
                spruto rangeOther2 = spr___15218(dic, range1.sprㆀ__170() + 1, range2.sprㆀ__170(),
                        range2.spr___34134() + 1, range1.spr___34134());
                spruto rangeOther3 = spr___15218(dic, range1.sprㆀ__170() + 1, range2.spr___3782() - 1,
                        range1.spr___3851(), range2.spr___34134());
                if (rangeOther3 != null || rangeOther2 != null)
                    return dic;
                range1.spr___34132(range2.sprㆀ__170());
                dic.removeItemByKey(key);
            }
            else if (range1.spr___34134() == range2.spr___34134())
            {
                // When the upper end row is directly above the lower start row, this area is empty
                // and cannot block the merge.
                spruto rangeOther3 = spr___15218(dic, range1.sprㆀ__170() + 1, range2.spr___3782() - 1,
                        range1.spr___3851(), range2.spr___34134());
                if (rangeOther3 != null)
                    return dic;
                range1.spr___34132(range2.sprㆀ__170());
                dic.removeItemByKey(key);
            }
            else
            {
                spruto rangeOther2 = spr___15218(dic, range1.spr___3782(), range2.spr___3782() - 1,
                        range1.spr___34134() + 1, range2.spr___34134());
                spruto rangeOther3 = spr___15218(dic, range1.sprㆀ__170() + 1, range2.spr___3782() - 1,
                        range1.spr___3851(), range1.spr___34134());
                if (rangeOther3 != null || rangeOther2 != null)
                    return dic;
                // When the lower range reaches further right, the upper range is widened to the
                // lower range's right edge as well as lengthened.
                range1.spr___34136(range2.spr___34134());
                range1.spr___34132(range2.sprㆀ__170());
                dic.removeItemByKey(key);
            }
        }
        else
        {
            // When the lower range starts further right, the upper range keeps its left edge and
            // grows downwards, after the area between the two left edges has been checked.
            range = spr___15218(dic, range1.sprㆀ__170() + 1, range2.sprㆀ__170(), range1.spr___3851(),
                    range2.spr___3851() - 1);
            key = spr___15207(range2.spr___3782(), range2.spr___3851());
            if (range1.spr___34134() > range2.spr___34134())
            {
                spruto rangeOther2 = spr___15218(dic, range1.sprㆀ__170() + 1, range2.sprㆀ__170(),
                        range2.spr___34134() + 1, range1.spr___34134());
                spruto rangeOther3 = spr___15218(dic, range1.sprㆀ__170() + 1, range2.spr___3782() - 1,
                        range2.spr___3851(), range2.spr___34134());
                if (range != null || rangeOther3 != null || rangeOther2 != null)
                    return dic;
                range1.spr___34132(range2.sprㆀ__170());
                dic.removeItemByKey(key);
            }
            else if (range1.spr___34134() == range2.spr___34134())
            {
                spruto rangeOther2 = spr___15218(dic, range1.sprㆀ__170() + 1, range2.spr___3782() - 1,
                        range2.spr___3851(), range2.spr___34134());
                if (range != null || rangeOther2 != null)
                    return dic;
                range1.spr___34132(range2.sprㆀ__170());
                dic.removeItemByKey(key);
            }
            else
            {
                spruto rangeOther2 = spr___15218(dic, range1.spr___3782(), range2.spr___3782() - 1,
                        range1.spr___34134() + 1, range2.spr___34134());
                spruto rangeOther3 = spr___15218(dic, range1.sprㆀ__170() - 1, range2.spr___3782() - 1,
                        range2.spr___3851(), range1.spr___34134());
                if (range != null || rangeOther3 != null || rangeOther2 != null)
                    return dic;
                range1.spr___34136(range2.spr___34134());
                range1.spr___34132(range2.sprㆀ__170());
                dic.removeItemByKey(key);
            }
        }

        return dic;
    }

    private String spr___15223(String fontName)
    {
        if (fontName.contains(""))
        {
            fontName = "";
        }
        return fontName;
    }

    /**
     * Each column's spr___1813 is converted by sprjso.spr___23469, and any recorded extra is added
     * after conversion. A converted width of 60 with an extra of 3 gives 63.
     */
    private Dictionary<Integer, Float> spr___15222(spriwo pageObject)
    {
        Dictionary<Integer, Float> rowWidths = new Dictionary<Integer, Float>();
        Iterator columns = ((Iterable) pageObject.spr___22434().spr___15757()).iterator();
        while (columns.hasNext())
        {
            KeyValuePair entry = (KeyValuePair) columns.next();
            Integer columnIndex = (Integer) entry.getKey();
            if (spr__3.containsKey(columnIndex))
            {
                rowWidths.addItem(columnIndex, Float.valueOf(sprjso.spr___23469(((sprezo) entry.getValue()).spr___1813())
                        + spr__3.get_Item(columnIndex).floatValue()));
            }
            else
            {
                rowWidths.addItem(columnIndex, Float.valueOf(sprjso.spr___23469(((sprezo) entry.getValue()).spr___1813())));
            }
        }
        return rowWidths;
    }

    public sprdfo()
    {
        // Fallback column width and row height, each obtained by passing a fixed value through
        // sprjso.spr___23482.
        this.spr__16 = sprjso.spr___23482(73.0F);
        this.spr__2 = sprjso.spr___23482(19.0F);
    }

    public sprdfo(sprxif context)
    {
        // Same fallbacks as the no-argument constructor, with the context stored for the final
        // spr____1596 call.
        this.spr__16 = sprjso.spr___23482(73.0F);
        this.spr__2 = sprjso.spr___23482(19.0F);
        this.spr_ = context;
    }

    /**
     * Reverses the alternating character XOR applied to embedded strings.
     */
    public static String spr___8949(String s)
    {
        int seed = 5 << 3 ^ 3;

        // Works from the last character backwards, alternating between the two keys, so a single
        // character is processed with oddKey only.
        int length = s.length();
        char[] chars = new char[length];

        // Shifts bind more tightly than XOR in Java, so each key is the XOR of two shifted
        // constants.
        int evenKey = 5 << 4 ^ 1 << 1;
        int index = length - 1;

        int oddKey = 1 << 3 ^ 5;
        while (index >= 0)
        {
            chars[index] = (char) (s.charAt(index) ^ oddKey);
            index--;

            if (index < 0)
                break;
            // The break just above stops strings of odd length before this step reads past the
            // start.
            chars[index] = (char) (s.charAt(index) ^ evenKey);
            --index;
        }

        return new String(chars);
    }

}
