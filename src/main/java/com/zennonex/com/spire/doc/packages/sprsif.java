/*
 * Interprets a stream of numbered drawing records, one processRecord call per record, and turns
 * each into calls on the drawing target returned by spr___12425(). Handlers that parse raw bytes
 * receive a copy from copyBytes and walk it with a one-element int[] cursor through readRect,
 * readIntArray and readPoints; most others take the record pointer. Logical coordinates are mapped
 * with toDevicePoint, toDeviceRect, toDeviceWidth and toDeviceHeight before use. Handlers share
 * the sprdrf state: its object table, current point, fill mode and drawing objects, and its
 * spr___15672 flag, which makes many shape handlers append geometry to the state's spr___144
 * object instead of drawing.
 */
package com.zennonex.com.spire.doc.packages;

public class sprsif extends sprspf
{
    /**
     * Current font: createFont replaces it with each font it builds, and selectObject replaces it
     * with the spr___536 of a selected sprnrf. drawText and createStringFormat read it, drawText
     * falling back to the state's spr___536 when it is null, and spr___2049 disposes it.
     */
    private sprvvv font;
    /**
     * Shared interpreter state, read through getState(); the dpi constructors create it, and
     * spr___2049 disposes and nulls it.
     */
    private sprdrf state;
    private static final int DEFAULT_DPI = 72;
    /**
     * Extra spacing for drawText; any nonzero value takes priority over the state's spr___15680
     * spacing.
     */
    public float textSpacing;
    /**
     * Value reported by spr__2; only the (type, dpi) constructor assigns it, so it stays 0 after
     * the other constructors.
     */
    private int deviceType;
    public static final float STRAIGHT_ANGLE = 180.0F;

    /**
     * Draws text into bounds in one of two ways: with the state flag spr___15672 set and a font
     * available it only appends the text to the state's spr___144 object, otherwise it paints it
     * through spr___12425() with a temporary brush. When per-glyph widths are given and the format
     * asks for it, bounds is shifted horizontally before drawing.
     */
    private void drawText(String text, sprniv format, sprqgv bounds, sprhte metric, float[] widths)
    {
        if (text == null) {
            throw new NullPointerException("text");
        }
        if (format == null) {
            throw new NullPointerException("format");
        }
        // The font field set by createFont or selectObject wins over the state's spr___536; when
        // both are null nothing is drawn at all, since both later branches need a font.
        sprvvv currentFont = font != null ? font : getState().spr___536();

        // Accumulation mode: the text is added to spr___144 with the font's spr___228, spr___2121
        // and spr_____2748 values and the top-left of bounds, and the method returns before any
        // brush is made.
        if (getState().spr___15672() && currentFont != null)
        {
            getState().spr___144().spr_____22502(text, currentFont.spr___228(), currentFont.spr___2121(),
                currentFont.spr_____2748(), bounds.spr___14371(), format);
            return;
        }

        if (currentFont != null)
        {
            // The brush takes the state's spr___817 value; the finally block disposes it even when
            // a drawing call throws, so no brush outlives this call.
            sprbpv brush = new sprqjv(getState().spr___817());
            try
            {
                if (widths != null)
                {
                    // rect refers to the same object as bounds, so moving rect here also moves the
                    // rectangle passed to the drawing calls below and the one the caller holds.
                    sprqgv rect = bounds;
                    // Width-based repositioning happens only when spr___2096 is nonzero and bit 1
                    // of spr___27061 is set; otherwise bounds is used as given.
                    if (format.spr___2096() != 0 && (format.spr___27061() & 1) != 0)
                    {
                        // Sum of every entry in widths; an empty array gives 0.
                        float totalWidth = 0.0F;
                        for (float width : widths) {
                            totalWidth += width;
                        }

                        if (format.spr___2096() == 1)
                        {
                            // With spr____171 at 10, spr_____5 at 100 and widths summing to 40,
                            // spr____171 becomes 10 + (100 - 40) / 2 = 40.
                            rect.spr___9111(rect.spr____171() + (rect.spr_____5() - totalWidth) / 2.0F);
                            format.spr___27063(0);
                        }
                        else
                        {
                            boolean alignFar = (format.spr___27061() & 1) != 0
                                ? format.spr___2096() == 0
                                : format.spr___2096() == 2;
                            if (alignFar) {
                                rect.spr___9111(rect.spr____171() + (rect.spr_____5() - totalWidth));
                            }
                        }
                        format.spr___18173((format.spr___27061() & 1) != 0 ? 2 : 0);
                    }
                }

                // Spacing precedence: the textSpacing field first, then the state's spr___15680,
                // and only when both are 0 the plain spr___12288 call without a spacing argument.
                if (textSpacing != 0.0F) {
                    spr___12425().spr___12310(text, currentFont, brush, bounds, format, textSpacing);
                } else if (getState().spr___15680() != 0.0F) {
                    spr___12425().spr___12310(text, currentFont, brush, bounds, format, getState().spr___15680());
                } else {
                    spr___12425().spr___12288(text, currentFont, brush, bounds, format);
                }
            }
            finally {
                brush.dispose();
            }

            // When the state has spacing set, the target receives spr___12283 with the state's
            // spr___45 after the brush is disposed; restoreDc makes the same call.
            if (getState().spr___15680() != 0.0F) {
                spr___12425().spr___12283(getState().spr___45());
            }
        }
    }

    /**
     * Reads four ints in the order left, top, right, bottom with sprdew.spr_____7373 and advances
     * index[0] by spr__16 after each one, so the one-element array acts as a shared cursor: a
     * caller starting at 0 resumes at 4 * spr__16, which is 16 when spr__16 is 4.
     */
    private sprqre readRect(byte[] data, int[] index)
    {
        if (data == null) {
            throw new NullPointerException("data");
        }
        int size = spr__16;
        int left = sprdew.spr_____7373(data, index[0]);
        index[0] += size;
        int top = sprdew.spr_____7373(data, index[0]);
        index[0] += size;
        int right = sprdew.spr_____7373(data, index[0]);
        index[0] += size;
        int bottom = sprdew.spr_____7373(data, index[0]);
        index[0] += size;
        return new sprqre(left, top, right, bottom);
    }

    /**
     * The first int of the record is a table index; the object stored there by createPen,
     * createFont or createDibPatternBrush is looked up with spr___21798 and handed to the state
     * via spr___15675. A selected sprnrf also becomes the font field, so drawText uses it next.
     */
    private void selectObject(byte[] data)
    {
        if (data == null) {
            throw new NullPointerException("data");
        }
        int index = sprdew.spr_____7373(data, 0);
        Object selected = getState().spr___15667().spr___21798(index);
        getState().spr___15675(selected);
        if (selected instanceof sprnrf) {
            font = sprilp.spr___22040(selected, sprnrf.class).spr___536();
        }
    }

    private void setIcmMode(sprzlv ptr)
    {
    }

    /**
     * The float is truncated to an int first, so 3.7 and 3.2 both convert as 3; the value fills
     * both coordinates of a point that goes through sprane.spr____277 and spr___2996, and only the
     * converted Y is kept. toDeviceX works the same way but keeps X.
     */
    private float toDeviceY(float y)
    {
        sprbbw point = new sprbbw((int) y, (int) y);
        point = sprane.spr___2996(sprane.spr____277(point));
        return point.spr____32();
    }

    /**
     * Needs at least two points; fewer push nothing. Tracks the smallest and largest Y and pushes
     * an sprkrf of (minY, maxY - minY + 1) onto getStack(): Y values 5, 12 and 8 give (5, 8). The
     * else-if is enough because both bounds start at points[0], so a value that raises the maximum
     * cannot also be below the minimum.
     */
    private void addVerticalExtent(sprqyv[] points)
    {
        if (points != null && points.length >= 2)
        {
            float minY = points[0].spr____32();
            float maxY = points[0].spr____32();
            for (int i = 1; i < points.length; i++)
            {
                if (points[i].spr____32() > maxY) {
                    maxY = points[i].spr____32();
                } else if (points[i].spr____32() < minY) {
                    minY = points[i].spr____32();
                }
            }
            sprkrf extent = new sprkrf(minY, maxY - minY + 1.0F);
            getStack().spr____756(extent);
        }
    }

    private int defaultResult()
    {
        return 0;
    }

    /**
     * Turns each sprane into a float point with spr___3097. The points are also mapped to device
     * space only when the state's spr___2877 has spr_____5 above 1.0 and the record holds more
     * than 1360 points: 1361 points with spr_____5 of 2 are all mapped, while 1360 points stay
     * unmapped. The test does not depend on i, so the whole array takes the same branch.
     */
    private sprqyv[] convertPoints(sprane[] points)
    {
        if (points == null) {
            throw new NullPointerException("points");
        }
        sprqyv[] result = new sprqyv[points.length];
        for (int i = 0; i < points.length; i++)
        {
            if (getState().spr___2877().spr_____5() > 1.0F && points.length > 1360) {
                result[i] = toDevicePoint(sprane.spr___3097(points[i]));
            } else {
                result[i] = sprane.spr___3097(points[i]);
            }
        }
        return result;
    }

    /**
     * Reads the record, finds its bitmap header from an offset, maps the source and destination
     * rectangles to device space and hands everything to drawBitmap with the record's spr__14 and
     * spr__13 values.
     */
    private void stretchBlt(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprehf.class);
        sprehf record = (sprehf) readRecordStructure(ptr, structureType);

        // Record offsets count from 2 * spr__16 bytes before ptr, so that amount is subtracted
        // before adding to ptr's address spr___13920; with spr__16 of 4, an offset of 80 lands 72
        // bytes past ptr.
        int offset = record.spr__5 - 2 * spr__16;
        sprzlv bitmapInfoPtr = new sprzlv(ptr.spr___13920() + offset);

        structureType = sprilp.spr___12560(sprydf.class);
        sprydf bitmapInfo = (sprydf) readRecordStructure(bitmapInfoPtr, structureType);

        int imageOffset = record.spr__15;
        long imageSize = record.spr__16;

        sprjgv srcRect = new sprjgv(record.spr_, record.spr__4, record.spr__8, record.spr__11);
        sprjgv destRect = new sprjgv(record.spr__2, record.spr__3, record.spr__10, record.spr__);

        // Each rectangle goes to float form with sprqgv.spr___29807, through toDeviceRect, and
        // back to sprjgv with spr______453, then to float form again for drawBitmap.
        destRect = sprjgv.spr______453(toDeviceRect(sprqgv.spr___29807(destRect)));
        srcRect = sprjgv.spr______453(toDeviceRect(sprqgv.spr___29807(srcRect)));

        drawBitmap(imageOffset, imageSize, ptr, bitmapInfoPtr, sprqgv.spr___29807(destRect),
            sprqgv.spr___29807(srcRect), record.spr__14, record.spr__13);
    }

    /**
     * Builds a closed arc path: the record's bounding rectangle in device space gives the center,
     * and the two device-mapped record points give the start angle and the sweep, both measured by
     * getAngle around that center.
     */
    private void drawChord(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(spredf.class);
        spredf record = (spredf) readRecordStructure(ptr, structureType);

        sprqgv rect = toDeviceRect(sprqre.spr___2974(record.spr__2));
        float centerX = (rect.spr___2108() + rect.spr___2659()) / 2.0F;
        float centerY = (rect.spr___2164() + rect.spr___2592()) / 2.0F;

        sprqyv start = toDevicePoint(sprane.spr___3097(record.spr__3));
        sprqyv end = toDevicePoint(sprane.spr___3097(record.spr_));

        float startAngle = getAngle(centerX, centerY, start.spr____171(), start.spr____32());
        float sweepAngle = getAngle(centerX, centerY, end.spr____171(), end.spr____32()) - startAngle;
        // Forces a negative sweep: a start of 0 and an end of 90 give 90, turned into 90 - 360 =
        // -270; a start of 90 and an end of 0 give -90, kept as is. Equal angles give 0, which
        // becomes -360, a full turn.
        sweepAngle = sweepAngle < 0.0F ? sweepAngle : sweepAngle - 360.0F;

        sprvwv path = new sprvwv();
        path.spr___35071(rect, startAngle, sweepAngle);
        // spr___35064 is the same call closeFigure makes on spr___144, ending the figure after the
        // arc.
        path.spr___35064();

        // Accumulation mode appends the path to the state's spr___144 with spr_____22543(path,
        // false); otherwise spr___537 is applied with spr___12304 and then spr___2877 with
        // spr___12343, each only when set, so the spr___2877 output lands on top.
        if (getState().spr___15672())
        {
            getState().spr___144().spr_____22543(path, false);
        }
        else
        {
            if (getState().spr___537() != null)
                spr___12425().spr___12304(getState().spr___537(), path);
            if (getState().spr___2877() != null)
                spr___12425().spr___12343(getState().spr___2877(), path);
        }
        // The path is disposed on both branches.
        path.dispose();
    }

    /**
     * The first int is the saved index. The target is restored with the state's current spr___45
     * before spr___15673 switches the state to that index, so the target call sees the value from
     * before the switch.
     */
    private void restoreDc(byte[] data)
    {
        if (data == null) {
            throw new NullPointerException("data");
        }
        int savedIndex = sprdew.spr_____7373(data, 0);

        spr___12425().spr___12283(getState().spr___45());

        getState().spr___15673(savedIndex);
    }

    /**
     * Maps both (v, v) and the origin spr___9295 and subtracts their Y values so any translation
     * in the mapping cancels: if the mapping were y * 2 + 10, v = 5 would give 20 - 10 = 10.
     * toDeviceWidth does the same with X, and toLogicalWidth and toLogicalHeight repeat it through
     * toLogicalPoint.
     */
    private float toDeviceHeight(float logicValue)
    {
        sprqyv point = new sprqyv(logicValue, logicValue);
        sprqyv point2 = toDevicePoint(point);
        sprqyv point1 = toDevicePoint(sprqyv.spr___9295());
        return point2.spr____32() - point1.spr____32();
    }

    /**
     * Builds an sprvvv from the record's font fields, makes it the current font, and stores it,
     * wrapped in an sprnrf with the raw font fields, in the object table at the record's spr__2
     * index for selectObject to find.
     */
    private void createFont(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprvxe.class);
        sprvxe fontRecord = (sprvxe) readRecordStructure(ptr, structureType);

        String faceName = stripFontStyle(fontRecord.spr_.spr__11);
        float size = absLogicalHeight(fontRecord.spr_.spr__15);
        // A zero height gives no font: the method returns before touching the font field or the
        // table, so that slot keeps whatever it held.
        if (size <= 0.0F) {
            return;
        }

        // Style bits: spr__3 adds 2, spr__16 adds 4, spr__12 adds 8, and a spr__10 weight above
        // sprzff.spr__13 adds 1; a record with spr__3 set and a heavier weight yields 3, passed to
        // sprgbw.spr___1570.
        int flags = 0;
        if (fontRecord.spr_.spr__3)
            flags |= 2;
        if (fontRecord.spr_.spr__16)
            flags |= 4;
        if (fontRecord.spr_.spr__12)
            flags |= 8;
        if (fontRecord.spr_.spr__10.spr____116() > sprzff.spr__13.spr____116())
            flags |= 1;

        sprvvv newFont = null;
        try
        {
            newFont = new sprvvv(faceName, size, sprgbw.spr___1570(flags));
        }
        catch (IllegalArgumentException e)
        {
            if (spryto.spr___8949("").equals(e.getMessage()))
                newFont = new sprvvv(faceName, size, sprgbw.spr___1570(2));
        }
        font = newFont;

        sprnrf fontObj = new sprnrf(newFont, fontRecord.spr_);

        int objIndex = fontRecord.spr__2;
        getState().spr___15667().spr___29881(fontObj, objIndex);
    }

    private float toLogicalWidth(float deviceValue)
    {
        sprqyv point = new sprqyv(deviceValue, deviceValue);
        sprqyv point2 = toLogicalPoint(point);
        sprqyv point1 = toLogicalPoint(sprqyv.spr___9295());
        return point2.spr____171() - point1.spr____171();
    }

    /**
     * The record bytes are only null-checked. The target's spr___266() result is handed to the
     * state's spr___15666 before the state's own spr___266() runs, so the target value is captured
     * first.
     */
    private void saveDc(byte[] data)
    {
        if (data == null)
        {
            throw new NullPointerException("data");
        }
        getState().spr___15666(spr___12425().spr___266());

        getState().spr___266();
    }

    /**
     * Works only when the state holds an spr___144 object and is not in accumulation mode:
     * spr___21076 is called on it, its fill mode is set from spr___529, then it is filled with
     * spr___537 and drawn with spr___2877 where each is set. The state's spr___15665 receives null
     * in every case, even when nothing was drawn.
     */
    private void strokeAndFillPath(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprsff.class);
        sprsff record = (sprsff) readRecordStructure(ptr, structureType);
        if (getState().spr___144() != null && !getState().spr___15672())
        {
            getState().spr___144().spr___21076();
            getState().spr___144().spr___15324(getState().spr___529());

            if (getState().spr___537() != null)
                spr___12425().spr___12304(getState().spr___537(), getState().spr___144());
            if (getState().spr___2877() != null)
                spr___12425().spr___12343(getState().spr___2877(), getState().spr___144());
        }
        getState().spr___15665(null);
    }

    private void setViewportOrigin(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprnff.class);
        sprane origin = ((sprnff) readRecordStructure(ptr, structureType)).spr__2;
        sprane point = new sprane();
    }

    private sprdrf getState()
    {
        return state;
    }

    private void drawArc(sprzlv ptr, boolean bIsArcTo)
    {
    }

    private void setBackgroundMode(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprbef.class);
        sprbef record = (sprbef) readRecordStructure(ptr, structureType);
    }

    /**
     * Installs a new sprgpf and sprdmf through the base class and creates the state for the given
     * dpi; deviceType stays 0.
     */
    public sprsif(sprfpv dpi)
    {
        spr___12227(new sprgpf());
        spr___31751(new sprdmf());
        state = new sprdrf(dpi);
    }

    /**
     * Maps the record rectangle to device space; accumulation mode adds it to spr___144 with
     * spr___35059 and returns, otherwise spr___537 goes through spr___12312 and spr___2877 through
     * spr___12230, each only when set.
     */
    private void drawEllipse(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprkgf.class);
        sprkgf record = (sprkgf) readRecordStructure(ptr, structureType);

        sprqgv rect = toDeviceRect(sprqre.spr___2974(record.spr__2));

        if (getState().spr___15672())
        {
            getState().spr___144().spr___35059(rect);
            return;
        }
        if (getState().spr___537() != null)
            spr___12425().spr___12312(getState().spr___537(), rect);
        if (getState().spr___2877() != null)
            spr___12425().spr___12230(getState().spr___2877(), rect);
    }

    private void setViewportExtent(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprjdf.class);
        sprwme extent = ((sprjdf) readRecordStructure(ptr, structureType)).spr__2;
        sprwme newExtent = new sprwme();
    }

    /**
     * Both offsets pass through toDeviceX and toDeviceY, which truncate to whole units before
     * mapping, so any fractional part is dropped before reaching spr___12244.
     */
    private void offsetClip(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(spraze.class);
        spraze record = (spraze) readRecordStructure(ptr, structureType);

        float offsetX = toDeviceX(record.spr__2.spr__2);
        float offsetY = toDeviceY(record.spr__2.spr_);

        spr___12425().spr___12244(offsetX, offsetY);
    }

    private void handleTextRecord(sprzlv ptr, boolean bIsUnicode)
    {
    }

    private void setWorldTransform(sprzlv ptr)
    {
    }

    private void endPath(sprzlv ptr)
    {
    }

    /**
     * Maps the record rectangle to device space and converts it to sprjgv with spr______453 before
     * spr___12300; intersectClipRect finishes with the same call.
     */
    private void excludeClipRect(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprdxe.class);
        sprdxe record = (sprdxe) readRecordStructure(ptr, structureType);

        sprqgv rect = toDeviceRect(sprqre.spr___2974(record.spr__2));

        spr___12425().spr___12300(sprjgv.spr______453(rect));
    }

    /**
     * Builds an sprpxv in the record's colour and stores it in the object table at the record's
     * spr_ index for selectObject.
     */
    private void createPen(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprpff.class);
        sprpff record = (sprpff) readRecordStructure(ptr, structureType);

        sprodw color = spriaw.spr_____12342(record.spr__2.spr__3);

        sprpxv pen = new sprpxv(color);
        sprbbw width = sprane.spr___2996(record.spr__2.spr__2);
        // When the width point's spr___542 holds, the pen width is 1.0; otherwise it is the
        // device-mapped width of the point's spr____171 value.
        if (width.spr___542())
            pen.spr____61(1.0F);
        else
            pen.spr____61(toDeviceWidth(width.spr____171()));
        // spr___29516 is called only when the low 32 bits of the record value differ from
        // sprcwe.spr__14; for that value the pen is left as constructed.
        if ((int) (record.spr__2.spr_ & 0xffffffffL) != sprcwe.spr__14.spr____116())
            pen.spr___29516((int) (record.spr__2.spr_ & 0xffffffffL));

        int objIndex = record.spr_;
        getState().spr___15667().spr___29881(pen, objIndex);
    }

    /**
     * Converts the record's points with convertPoints; in accumulation mode they are added to
     * spr___144 and no path is created. Otherwise a temporary path using the state's fill mode
     * spr___529 is filled with spr___537 and outlined with spr___2877, each when set.
     */
    private void polygon(sprzlv ptr)
    {
        spryef record = new spryef();
        record = (spryef) readStructure(ptr, record);

        sprqyv[] points = convertPoints(record.spr__2);
        try
        {
            if (getState().spr___15672())
            {
                getState().spr___144().spr___35063(points);
                return;
            }
            sprvwv path = new sprvwv(getState().spr___529());
            path.spr___35063(points);

            if (getState().spr___537() != null)
                spr___12425().spr___12304(getState().spr___537(), path);
            if (getState().spr___2877() != null)
                spr___12425().spr___12343(getState().spr___2877(), path);
            path.dispose();
        }
        catch (sprzte ex)
        {
            // the record is skipped
        }
    }

    /**
     * Only validates font; the result is a newly constructed sprhte that does not depend on font.
     */
    private sprhte getTextMetric(sprvvv font)
    {
        if (font == null) {
            throw new NullPointerException("font");
        }
        return new sprhte();
    }

    private void setMapMode(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprbef.class);
        sprbef record = (sprbef) readRecordStructure(ptr, structureType);
    }

    /**
     * Calls spr_____22535 on the state's spr___144 when it exists; with none, nothing happens.
     */
    private void flattenPath(sprzlv ptr)
    {
        if (getState().spr___144() != null)
            getState().spr___144().spr_____22535();
    }

    /**
     * Converts the float point to sprbbw with spr_____5419, maps it through sprane.spr____277 and
     * sprane.spr___2996, and converts back with spr_____5417 and spr______143; toDeviceX and
     * toDeviceY use the same sprane pair, and the width, height and rectangle mappings build on
     * this method.
     */
    private sprqyv toDevicePoint(sprqyv point)
    {
        sprbbw devicePoint = sprbbw.spr_____5419(point);
        devicePoint = sprane.spr___2996(sprane.spr____277(devicePoint));
        return sprbbw.spr______143(sprbbw.spr_____5417(devicePoint));
    }

    /**
     * Record layout read here: a bounds rectangle, the polyline count, the total point count, one
     * int count per polyline, then the points, 32- or 16-bit per bIs32Bit. Each size is checked
     * before its array is allocated, so a record claiming more items than its bytes can hold
     * returns without drawing.
     */
    private void polyPolyline(byte[] data, boolean bIs32Bit)
    {
        if (data == null) {
            throw new NullPointerException("data");
        }
        int offset = 0;
        int size = spr__16;

        int[] offsetArray = { offset };

        // the bounds rectangle is skipped
        readRect(data, offsetArray);
        offset = offsetArray[0];

        int countPolylines = sprdew.spr_____7373(data, offset);
        offset += size;
        int totalPoints = sprdew.spr_____7373(data, offset);
        offset += size;

        // With spr__16 of 4 and a 48-byte record, the cursor sits at 24 after the header, leaving
        // 24 bytes: a count of 6 passes and 7 is rejected before readIntArray allocates anything.
        if (!fitsData(data, offset, countPolylines, size)) {
            return;
        }
        offsetArray[0] = offset;
        int[] polylineCounts = readIntArray(data, countPolylines, offsetArray);

        // countsFit keeps the loop below from indexing past points: counts {3, 2} with 5 points
        // pass, while {3, 4} sum to 7 and fail.
        if (!fitsData(data, offsetArray[0], totalPoints, pointSize(bIs32Bit))
            || !countsFit(polylineCounts, totalPoints)) {
            return;
        }
        sprbbw[] points = readPoints(data, totalPoints, offsetArray, bIs32Bit);

        int pointStart = 0;
        // Each polyline is added to one shared path that uses the state's fill mode, and only when
        // spr___2877 is set; without it the path stays empty.
        sprvwv path = new sprvwv(getState().spr___529());
        for (int i = 0; i < countPolylines; i++)
        {
            int count = polylineCounts[i];

            sprqyv[] polyline = new sprqyv[count];
            int index = 0;

            for (int j = pointStart; j < pointStart + count; j++)
            {
                sprqyv point = sprqyv.spr___30596(points[j]);
                polyline[index++] = point;
            }

            // pointStart moves past the points just used, so the polylines consume the point array
            // in order.
            pointStart += index;

            if (getState().spr___2877() != null)
            {
                path.spr_____22522(polyline);
                path.spr___35064();
            }
        }

        // Accumulation mode hands the whole path to spr___144 with spr_____22543(path, false);
        // otherwise it is drawn with spr___2877.
        if (getState().spr___15672())
        {
            getState().spr___144().spr_____22543(path, false);
            return;
        }
        if (getState().spr___2877() != null)
        {
            spr___12425().spr___12343(getState().spr___2877(), path);
            path.dispose();
        }
    }

    /**
     * Releases the base resources first, then the state and the font; both fields are nulled so a
     * second call finds nothing left to dispose here.
     */
    @Override
    public void spr___2049()
    {
        super.spr___2049();
        if (state != null)
        {
            state.spr___2049();
            state = null;
        }
        if (font != null)
        {
            font.dispose();
            font = null;
        }
    }

    /**
     * Same flow as stretchBlt with this record's field layout: the header offset comes from
     * spr__2, and spr__5 is widened as unsigned before being passed as drawBitmap's dwRop, so an
     * int of -1 arrives as 4294967295.
     */
    private void stretchDiBits(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprjaf.class);
        sprjaf record = (sprjaf) readRecordStructure(ptr, structureType);

        int offset = record.spr__2 - 2 * spr__16;
        sprzlv bitmapInfoPtr = new sprzlv(ptr.spr___13920() + offset);

        structureType = sprilp.spr___12560(sprydf.class);
        sprydf bitmapInfo = (sprydf) readRecordStructure(bitmapInfoPtr, structureType);

        int imageOffset = record.spr__14;
        long imageSize = record.spr__13;

        sprjgv srcRect = new sprjgv(record.spr__10, record.spr__15, record.spr__12, record.spr__11);
        sprjgv destRect = new sprjgv(record.spr__4, record.spr__, record.spr_, record.spr__6);

        destRect = sprjgv.spr______453(toDeviceRect(sprqgv.spr___29807(destRect)));
        srcRect = sprjgv.spr______453(toDeviceRect(sprqgv.spr___29807(srcRect)));

        drawBitmap(imageOffset, imageSize, ptr, bitmapInfoPtr, sprqgv.spr___29807(destRect),
            sprqgv.spr___29807(srcRect), record.spr__5 & 0xffffffffL, record.spr__9);
    }

    /**
     * Draws the state's spr___144 with spr___2877 only when it exists, the state is not in
     * accumulation mode, spr___2877 is set and the record's spr__2.spr__2 is not negative; unlike
     * strokeAndFillPath it does not call spr___21076 first. spr___15665(null) runs either way.
     */
    private void strokePath(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprsff.class);
        sprsff record = (sprsff) readRecordStructure(ptr, structureType);
        if (getState().spr___144() != null && !getState().spr___15672() && getState().spr___2877() != null
            && record.spr__2.spr__2 >= 0)
        {
            getState().spr___144().spr___15324(getState().spr___529());
            spr___12425().spr___12343(getState().spr___2877(), getState().spr___144());
        }
        getState().spr___15665(null);
    }

    private void modifyWorldTransform(sprzlv ptr)
    {
    }

    /**
     * Reads dataSize x/y pairs through readCoordinate, which advances the shared cursor. 16-bit
     * points are always mapped with toDevicePoint; 32-bit points only under the same rule as
     * convertPoints (spr___2877's spr_____5 above 1.0 and more than 1360 points), so small 32-bit
     * records keep their raw values. Callers check the byte length with fitsData first.
     */
    private sprbbw[] readPoints(byte[] data, int dataSize, int[] index, boolean bIs32bit)
    {
        if (data == null) {
            throw new NullPointerException("data");
        }
        sprbbw[] points = new sprbbw[dataSize];
        for (int i = 0; i < dataSize; i++)
        {
            int x = readCoordinate(data, index, bIs32bit);
            int y = readCoordinate(data, index, bIs32bit);
            sprbbw point = new sprbbw(x, y);
            if (bIs32bit)
            {
                if (getState().spr___2877().spr_____5() > 1.0F && dataSize > 1360) {
                    points[i] = sprbbw.spr_____5419(toDevicePoint(sprbbw.spr______141(point)));
                } else {
                    points[i] = sprbbw.spr_____5419(sprbbw.spr______141(point));
                }
            }
            else
            {
                points[i] = sprbbw.spr_____5419(toDevicePoint(sprbbw.spr______141(point)));
            }
        }
        return points;
    }

    /**
     * Reads a source bitmap and a second bitmap from two headers in the record, maps three
     * rectangles that share the record's spr__2 and spr__11 values, pushes the destination's
     * vertical extent, and draws the source with spr___537 and the record's spr__9 value.
     */
    private void maskBlt(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprnye.class);
        sprnye record = (sprnye) readRecordStructure(ptr, structureType);

        int offset = record.spr__12 - 2 * spr__16;
        sprzlv bitmapInfoPtr = new sprzlv(ptr.spr___13920() + offset);

        int imageOffset = record.spr__5;
        long imageSize = record.spr__6;

        sprngw bitmap = null;
        // The size is tested as an unsigned 32-bit value, so a size whose low 32 bits are zero,
        // such as 0x100000000, counts as empty and no bitmap is read.
        if (imageOffset > 0 && (imageSize & 0xffffffffL) > 0L)
            bitmap = readBitmap(imageOffset, imageSize, ptr, bitmapInfoPtr, record.spr__);

        offset = record.spr__142 - 2 * spr__16;
        bitmapInfoPtr = new sprzlv(ptr.spr___13920() + offset);

        structureType = sprilp.spr___12560(sprydf.class);
        sprydf maskInfo = (sprydf) readRecordStructure(bitmapInfoPtr, structureType);

        imageOffset = record.spr__145;
        imageSize = record.spr︴;

        sprngw mask = null;
        sprzlv maskPtr = sprzlv.spr_;
        if (imageOffset > 0 && (imageSize & 0xffffffffL) > 0L)
        {
            // The second bitmap is read with a usage value of 1 rather than the record's spr__.
            mask = readBitmap(imageOffset, imageSize, ptr, bitmapInfoPtr, 1);
        }

        sprjgv bounds = new sprjgv(record.spr__10, record.spr__143, record.spr__2, record.spr__11);
        sprjgv srcRect = new sprjgv(record.spr__14, record.spr__3, record.spr__2, record.spr__11);
        sprjgv maskRect = new sprjgv(record.spr__16, record.spr__144, record.spr__2, record.spr__11);

        bounds = sprjgv.spr______453(toDeviceRect(sprqgv.spr___29807(bounds)));
        srcRect = sprjgv.spr______453(toDeviceRect(sprqgv.spr___29807(srcRect)));
        maskRect = sprjgv.spr______453(toDeviceRect(sprqgv.spr___29807(maskRect)));

        // The extent is pushed only for a positive device height, starting at the destination's
        // top Y.
        if (bounds.spr___555() > 0)
        {
            sprkrf extent = new sprkrf(bounds.spr___14371().spr____32(), bounds.spr___555());
            getStack().spr____756(extent);
        }

        // Nothing is drawn when no source bitmap was read; after drawing, the source and any
        // second bitmap are disposed.
        if (bitmap != null)
        {
            spr___12425().spr___12316(bitmap, getState().spr___537(), sprqgv.spr___29807(bounds),
                sprqgv.spr___29807(srcRect), record.spr__9);
            bitmap.dispose();
            if (mask != null)
                mask.dispose();
        }
    }

    /**
     * Stores the record point as the state's current point with spr___1829 in logical form;
     * prependCurrentPoint maps it to device space when it is used.
     */
    private void moveTo(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(spryff.class);
        sprane point = ((spryff) readRecordStructure(ptr, structureType)).spr__2;
        getState().spr___1829(sprane.spr___3097(point));
    }

    /**
     * Same setup as the dpi-only constructor, plus the device type that spr__2 reports.
     */
    public sprsif(int type, sprfpv dpi)
    {
        deviceType = type;
        spr___12227(new sprgpf());
        spr___31751(new sprdmf());
        state = new sprdrf(dpi);
    }

    /**
     * Rectangles start right after the fixed structure, whose size sprmru.spr___2892 gives.
     * Nothing happens when spr__3 is not positive. The byte span is capped by both the rectangle
     * count (4 * spr__16 bytes each) and what data still holds, and each iteration reads one
     * rectangle through readRect.
     */
    private void selectClipRegion(byte[] data, sprzlv ptr)
    {
        if (data == null) {
            throw new NullPointerException("data");
        }
        spremu structureType = sprilp.spr___12560(sprodf.class);
        sprodf record = (sprodf) readRecordStructure(ptr, structureType);

        int position = (int) sprmru.spr___2892(structureType);
        if (record.spr__3 > 0)
        {
            int count = record.spr__2.spr__2.spr__5;
            int length = Math.min(count * spr__16 * 4, data.length - position);
            int rectSize = sprmru.spr___26296(sprqre.class);
            sprekv region = new sprekv(sprjgv.spr__2);

            // With 2 rectangles, spr__16 of 4 and a 16-byte rectSize, length is 32 and the loop
            // runs at offsets 0 and 16, reading two rectangles.
            for (int offset = 0; offset < length; offset += rectSize)
            {
                int[] offsetArray = { position };
                sprqgv rect = sprqre.spr___2974(readRect(data, offsetArray));
                position = offsetArray[0];

                // Each rectangle is combined into region by the record's mode: spr_ uses
                // spr___16802, spr__2 uses spr______243, spr__ uses spr______226, spr__6 uses
                // spr___16804, and spr__16 replaces region with a new one built from
                // sprjgv.spr__2; other modes leave it unchanged.
                switch (sprkdf.spr___2846(record.spr_))
                {
                    case spr_:
                        region.spr___16802(rect);
                        break;
                    case spr__2:
                        region.spr______243(rect);
                        break;
                    case spr__:
                        region.spr______226(rect);
                        break;
                    case spr__6:
                        region.spr___16804(rect);
                        break;
                    case spr__16:
                        region = new sprekv(sprjgv.spr__2);
                        break;
                    default:
                        break;
                }
            }

            sprkdf mode = sprkdf.spr___2846(record.spr_);
            // The mode passed to spr___12328 is the mode's own spr____116 value, except spr__5,
            // which uses sprkdf.spr__15's value minus 1.
            int combineMode = mode == sprkdf.spr__5 ? sprkdf.spr__15.spr____116() - 1 : mode.spr____116();

            spr___12425().spr___12328(region, combineMode);
            region.dispose();
        }
    }

    private void setWindowExtent(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprjdf.class);
        sprwme extent = ((sprjdf) readRecordStructure(ptr, structureType)).spr__2;
        sprwme newExtent = new sprwme();
    }

    /**
     * 16-bit points go through convertToPointF, which maps every point to device space;
     * accumulation mode appends them with spr_____22517, otherwise spr___2877 draws them with
     * spr___11590 when set.
     */
    private void polyBezier16(sprzlv ptr)
    {
        sprzze record = new sprzze();
        record = (sprzze) readStructure(ptr, record);

        sprqyv[] points = convertToPointF(record.spr_);

        if (getState().spr___15672())
        {
            getState().spr___144().spr_____22517(points);
            return;
        }
        if (getState().spr___2877() != null)
            spr___12425().spr___11590(getState().spr___2877(), points);
    }

    /**
     * The device rectangle is applied twice: as floats via spr___12240, then truncated to ints for
     * spr___12300, where (int) drops fractions toward zero, so 10.9 becomes 10 and -0.5 becomes 0.
     */
    private void intersectClipRect(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprdxe.class);
        sprdxe record = (sprdxe) readRecordStructure(ptr, structureType);

        sprqgv rect = toDeviceRect(sprqre.spr___2974(record.spr__2));

        spr___12425().spr___12240(rect);

        spr___12425().spr___12300(new sprjgv((int) rect.spr___2108(), (int) rect.spr___2164(),
            (int) rect.spr_____5(), (int) rect.spr___555()));
    }

    /**
     * Casts the base class's spr___12421 object to sprdmf; the extents pushed by
     * addVerticalExtent, maskBlt, drawBitmap and alphaBlend go through it.
     */
    private sprdmf getStack()
    {
        return sprilp.spr___22040(spr___12421(), sprdmf.class);
    }

    /**
     * Parses the same layout and applies the same size checks as polyPolyline, then builds one
     * path of closed polygons.
     */
    private void polyPolygon(byte[] data, boolean bIs32Bit)
    {
        if (data == null) {
            throw new NullPointerException("data");
        }
        int offset = 0;
        int size = spr__16;

        int[] offsetArray = { offset };

        // the bounds rectangle is skipped
        readRect(data, offsetArray);
        offset = offsetArray[0];

        int countPolygons = sprdew.spr_____7373(data, offset);
        offset += size;
        int totalPoints = sprdew.spr_____7373(data, offset);
        offset += size;

        if (!fitsData(data, offset, countPolygons, size)) {
            return;
        }
        offsetArray[0] = offset;
        int[] polygonCounts = readIntArray(data, countPolygons, offsetArray);

        if (!fitsData(data, offsetArray[0], totalPoints, pointSize(bIs32Bit))
            || !countsFit(polygonCounts, totalPoints)) {
            return;
        }
        sprbbw[] points = readPoints(data, totalPoints, offsetArray, bIs32Bit);

        int pointStart = 0;
        sprvwv path = new sprvwv(getState().spr___529());
        for (int i = 0; i < countPolygons; i++)
        {
            int count = polygonCounts[i];

            sprqyv[] polygon = new sprqyv[count];
            int index = 0;
            // A polygon is added only when some consecutive pair of its points passes
            // sprqyv.sprㆀ____96; the test starts at the second point, so polygons of 0 or 1 points
            // are never added.
            boolean hasDistinctPoints = false;

            for (int j = pointStart; j < pointStart + count; j++)
            {
                sprqyv point = sprbbw.spr______141(points[j]);
                polygon[index] = point;
                if (index > 0 && sprqyv.sprㆀ____96(polygon[index - 1], point))
                    hasDistinctPoints = true;
                index++;
            }

            pointStart += index;

            if (hasDistinctPoints)
            {
                path.spr___35063(polygon);
                path.spr___35064();
            }
        }

        if (getState().spr___15672())
        {
            getState().spr___144().spr_____22543(path, false);
        }
        else
        {
            // Fill depends on the state's spr___529: 1 fills the path with spr___12304, 0 fills a
            // region built from the path with spr___12280, and any other value skips the fill.
            if (getState().spr___537() != null && getState().spr___529() == 1)
            {
                spr___12425().spr___12304(getState().spr___537(), path);
            }
            else if (getState().spr___537() != null && getState().spr___529() == 0)
            {
                spr___12425().spr___12280(getState().spr___537(), new sprekv(path));
            }
            if (getState().spr___2877() != null)
                spr___12425().spr___12343(new sprpxv(getState().spr___537()), path);
        }
        path.dispose();
    }

    /**
     * The record colour is converted by spriaw.spr_____12342 and kept in the state; nothing is
     * drawn.
     */
    private void setBackgroundColor(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprrbf.class);
        sprodw color = spriaw.spr_____12342(((sprrbf) readRecordStructure(ptr, structureType)).spr__2);
        getState().spr___1029(color);
    }

    private void setStretchBltMode(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprbef.class);
        sprbef record = (sprbef) readRecordStructure(ptr, structureType);
    }

    private void scaleWindowExtent(sprzlv ptr)
    {
    }

    private sprraw toMatrix(sprrme xMatrix)
    {
        return new sprraw(xMatrix.spr__6, xMatrix.spr__3, xMatrix.spr__2, xMatrix.spr__5, xMatrix.spr__4, xMatrix.spr_);
    }

    /**
     * Removes the object at the first int's index from the state table with spr___29874 and hands
     * the returned object to the state's spr___15670.
     */
    private void deleteObject(byte[] data)
    {
        if (data == null) {
            throw new NullPointerException("data");
        }
        int index = sprdew.spr_____7373(data, 0);
        Object removed = getState().spr___15667().spr___29874(index);
        getState().spr___15670(removed);
    }

    /**
     * Reads dataSize ints from index[0], advancing spr__16 bytes each. A negative dataSize throws
     * NegativeArraySizeException, so polyPolyline and polyPolygon check the count with fitsData
     * first.
     */
    private int[] readIntArray(byte[] data, int dataSize, int[] index)
    {
        if (data == null) {
            throw new NullPointerException("data");
        }
        int[] values = new int[dataSize];
        for (int i = 0; i < dataSize; i++)
        {
            int value = sprdew.spr_____7373(data, index[0]);
            index[0] += spr__16;
            values[i] = value;
        }
        return values;
    }

    /**
     * The record value is reduced by one before being stored, so 1 becomes 0 and 2 becomes 1.
     */
    private void setPolyFillMode(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprbef.class);
        int fillMode = ((sprbef) readRecordStructure(ptr, structureType)).spr__2 - 1;
        getState().spr___15324(fillMode);
    }

    /**
     * Reports deviceType.
     */
    @Override
    public int spr__2()
    {
        return deviceType;
    }

    /**
     * Allocates dataSize zeroed bytes and copies from ptrData only when it is not the sprzlv.spr_
     * sentinel; for the sentinel the handler gets a zero-filled buffer of the requested length.
     */
    private byte[] copyBytes(sprzlv ptrData, int dataSize)
    {
        byte[] buffer = new byte[dataSize];
        if (ptrData != sprzlv.spr_) {
            sprmru.spr___26304(ptrData, buffer, 0, dataSize);
        }
        return buffer;
    }

    private sprngw readBitmap(int imageOffset, long imgSize, sprzlv ptr, sprzlv bitmapInfoPtr, int iUsageSrc)
    {
        return null;
    }

    /**
     * Builds the outline as four straight edges, each followed by a 90-degree corner arc; the arcs
     * start at 180, -90, 0 and 90 degrees in that order.
     */
    private void drawRoundRect(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprnaf.class);
        sprnaf record = (sprnaf) readRecordStructure(ptr, structureType);
        // Radii are half the record's corner size and are mapped separately, while the corner
        // rectangle used by the arcs takes the full corner size mapped to device units.
        float radiusX = record.spr_.spr_ / 2.0F;
        float radiusY = record.spr_.spr__2 / 2.0F;
        sprqgv rect = sprqre.spr___2974(record.spr__2);

        sprvwv path = new sprvwv();

        radiusX = toDeviceWidth(radiusX);
        radiusY = toDeviceHeight(radiusY);
        rect = toDeviceRect(rect);

        // With spr____171 at 0, spr____32 at 0, spr___2659 at 100, spr___2592 at 50 and device
        // radii 10 and 5, this first edge runs from (0, 45) to (0, 5), and the first corner box is
        // 20 by 10 at (0, 0).
        float x1 = rect.spr____171();
        float y1 = rect.spr___2592() - radiusY;
        float x2 = x1;
        float y2 = rect.spr____32() + radiusY;
        path.spr___35070(x1, y1, x2, y2);
        float startAngle = 180.0F;
        float sweepAngle = 90.0F;

        sprqgv corner = sprqgv.spr__3.Clone();
        corner.spr___4331(rect.spr___14371());
        corner.spr____61(toDeviceWidth(record.spr_.spr_));
        corner.spr___2102(toDeviceHeight(record.spr_.spr__2));
        path.spr___35071(corner, startAngle, sweepAngle);

        x1 = rect.spr____171() + radiusX;
        y1 = rect.spr____32();
        x2 = rect.spr___2659() - radiusX;
        y2 = y1;
        path.spr___35070(x1, y1, x2, y2);
        startAngle = -90.0F;
        sweepAngle = 90.0F;

        // The corner box is moved in place for each arc: its spr____171 goes to spr___2659 minus
        // its width for the next two corners and back to spr____171 for the last one, and its Y
        // goes to spr___2592 minus its height for the last two.
        corner.spr___9111(rect.spr___2659() - corner.spr_____5());
        corner.spr___631(rect.spr____32());
        path.spr___35071(corner, startAngle, sweepAngle);

        x1 = rect.spr___2659();
        y1 = rect.spr____32() + radiusY;
        x2 = x1;
        y2 = rect.spr___2592() - radiusY;
        path.spr___35070(x1, y1, x2, y2);
        startAngle = 0.0F;
        sweepAngle = 90.0F;

        corner.spr___9111(rect.spr___2659() - corner.spr_____5());
        corner.spr___631(rect.spr___2592() - corner.spr___555());
        path.spr___35071(corner, startAngle, sweepAngle);

        x1 = rect.spr___2659() - radiusX;
        y1 = rect.spr___2592();
        x2 = rect.spr____171() + radiusX;
        y2 = y1;
        path.spr___35070(x1, y1, x2, y2);
        startAngle = 90.0F;
        sweepAngle = 90.0F;

        corner.spr___9111(rect.spr____171());
        corner.spr___631(rect.spr___2592() - corner.spr___555());
        path.spr___35071(corner, startAngle, sweepAngle);

        if (getState().spr___15672())
        {
            getState().spr___144().spr_____22543(path, false);
        }
        else
        {
            if (getState().spr___537() != null)
                spr___12425().spr___12304(getState().spr___537(), path);
            if (getState().spr___2877() != null)
                spr___12425().spr___12343(getState().spr___2877(), path);
        }
        path.dispose();
    }

    private sprqyv toLogicalPoint(sprqyv point)
    {
        sprbbw logicalPoint = sprbbw.spr_____5419(point);
        logicalPoint = sprane.spr___2996(sprane.spr____277(logicalPoint));
        return sprbbw.spr______143(sprbbw.spr_____5417(logicalPoint));
    }

    /**
     * Same flow as stretchBlt, but source and destination take the same spr__15 and spr__11 size
     * values, and the record's spr_ and spr__14 go to drawBitmap as dwRop and usage.
     */
    private void bitBlt(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprybf.class);
        sprybf record = (sprybf) readRecordStructure(ptr, structureType);

        int offset = record.spr__16 - 2 * spr__16;
        sprzlv bitmapInfoPtr = new sprzlv(ptr.spr___13920() + offset);

        structureType = sprilp.spr___12560(sprydf.class);
        sprydf bitmapInfo = (sprydf) readRecordStructure(bitmapInfoPtr, structureType);

        int imageOffset = record.spr__6;
        long imageSize = record.spr__10;

        sprjgv srcRect = new sprjgv(record.spr__9, record.spr__12, record.spr__15, record.spr__11);
        sprjgv destRect = new sprjgv(record.spr__5, record.spr__13, record.spr__15, record.spr__11);

        destRect = sprjgv.spr______453(toDeviceRect(sprqgv.spr___29807(destRect)));
        srcRect = sprjgv.spr______453(toDeviceRect(sprqgv.spr___29807(srcRect)));

        drawBitmap(imageOffset, imageSize, ptr, bitmapInfoPtr,
            sprqgv.spr___29807(destRect), sprqgv.spr___29807(srcRect), record.spr_, record.spr__14);
    }

    /**
     * Copies imgSize bytes from the record, located by the same rebasing of imageOffset as the
     * header pointers, builds an sprngw of the header's spr__3 by spr__5 size, saves it into an
     * sprhmv stream in the sprsxv.spr_____20416 format and reloads that stream as the returned
     * sprpyv; the intermediate bitmap is disposed.
     */
    private sprpyv readImage(int imageOffset, long imgSize, sprzlv ptr, sprzlv bitmapInfoPtr, sprydf bmiHeader,
        int iUsageSrc)
    {
        imageOffset -= 2 * spr__16;
        sprzlv imagePtr = new sprzlv(ptr.spr___13920() + imageOffset);
        // imgSize is narrowed to int, so only sizes up to Integer.MAX_VALUE allocate as given.
        byte[] bits = new byte[(int) imgSize];
        sprmru.spr___26304(imagePtr, bits, 0, bits.length);

        sprngw bitmap = new sprngw(bmiHeader.spr__3, bmiHeader.spr__5, 925707);
        sprxsv bitmapData = new sprxsv();
        sprjgv bounds = new sprjgv(0, 0, bmiHeader.spr__3, bmiHeader.spr__5);
        bitmap.spr_____16400(bounds, 2, 925707);
        sprmru.spr___26307(bits, 0, bitmapData.spr_____23692(), bits.length);
        bitmap.spr___14078(bitmapData);
        bitmap.spr___9875(6);

        sprhmv stream = new sprhmv();
        bitmap.spr___1063(stream, sprsxv.spr_____20416());
        bitmap.dispose();
        return sprpyv.spr___8967(stream);
    }

    private Object readStructure(sprzlv ptr, Object structure)
    {
        return structure;
    }

    /**
     * Uses the same center and negative-sweep rules as drawChord, but the device rectangle is
     * converted to sprjgv first, so the center comes from the sprjgv values.
     */
    private void drawPie(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(spredf.class);
        spredf record = (spredf) readRecordStructure(ptr, structureType);

        sprjgv rect = sprjgv.spr______453(toDeviceRect(sprqre.spr___2974(record.spr__2)));
        float centerX = (rect.spr___2108() + rect.spr___2659()) / 2.0F;
        float centerY = (rect.spr___2164() + rect.spr___2592()) / 2.0F;

        sprqyv start = toDevicePoint(sprane.spr___3097(record.spr__3));
        sprqyv end = toDevicePoint(sprane.spr___3097(record.spr_));

        float startAngle = getAngle(centerX, centerY, start.spr____171(), start.spr____32());
        float sweepAngle = getAngle(centerX, centerY, end.spr____171(), end.spr____32()) - startAngle;
        sweepAngle = sweepAngle < 0.0F ? sweepAngle : sweepAngle - 360.0F;

        // Accumulation mode adds the pie with spr_____22553; otherwise spr___537 goes through
        // spr___12339 with the rectangle's four values and spr___2877 through spr___12291, each
        // when set.
        if (getState().spr___15672())
        {
            getState().spr___144().spr_____22553(rect, startAngle, sweepAngle);
            return;
        }
        if (getState().spr___537() != null)
        {
            spr___12425().spr___12339(getState().spr___537(), rect.spr____171(), rect.spr____32(), rect.spr_____5(),
                rect.spr___555(), startAngle, sweepAngle);
        }
        if (getState().spr___2877() != null)
        {
            spr___12425().spr___12291(getState().spr___2877(), sprqgv.spr___29807(rect), startAngle, sweepAngle);
        }
    }

    private boolean isUnitExtent(sprwme extent)
    {
        if (extent.spr_ <= 1 && extent.spr__2 <= 1) {
            return true;
        }
        return false;
    }

    /**
     * Copies each sprape's spr_ and spr__2 into a new sprane; a null array throws, an empty one
     * gives an empty result.
     */
    private sprane[] convertRawPoints(sprape[] points)
    {
        if (points == null) {
            throw new NullPointerException("points");
        }
        sprane[] result = new sprane[points.length];
        for (int i = 0; i < points.length; i++)
        {
            sprape point = points[i];
            result[i] = new sprane(point.spr_, point.spr__2);
        }
        return result;
    }

    /**
     * Deep-clones the default sprniv and sets its alignment from the state's spr___2277 bits,
     * moving location[0] to match. location is a one-element array so the adjusted point reaches
     * the caller; when the spr__3 bit is set, location[0] is first replaced by the device-mapped
     * current point.
     */
    private sprniv createStringFormat(String text, sprhte metric, sprqyv[] location)
    {
        if (text == null) {
            throw new NullPointerException("text");
        }
        sprwme extent = new sprwme();
        float width = toDeviceWidth(extent.spr_);
        int textAlign = getState().spr___2277();
        sprniv format = sprilp.spr___22040(sprniv.spr___27062().deepClone(), sprniv.class);

        if ((textAlign & sprpne.spr__3.spr____116()) > 0) {
            location[0] = toDevicePoint(getState().spr___1874());
        }

        // Horizontal bits: spr_ sets 1 and moves the point left by half the width, spr__13 sets 2
        // and moves it by the full width, spr__2 sets 0 with no move; other values keep the
        // clone's setting.
        sprpne horizontal = sprpne.spr___2967(textAlign & sprpne.spr_.spr____116());
        if (horizontal == sprpne.spr_)
        {
            format.spr___18173(1);
            location[0].spr___9111(location[0].spr____171() - width / 2.0F);
        }
        else if (horizontal == sprpne.spr__13)
        {
            format.spr___18173(2);
            location[0].spr___9111(location[0].spr____171() - width);
        }
        else if (horizontal == sprpne.spr__2)
        {
            format.spr___18173(0);
        }

        sprpne vertical = sprpne.spr___2967(textAlign & sprpne.spr__16.spr____116());
        // For spr__16 the point's Y decreases by the font's spr_____2748 scaled by spr_____21609 /
        // spr_____21619 of its family and style, plus 0.5: a size of 12 with a ratio of 800/1000
        // gives 9.6, so Y drops by 10.1.
        if (vertical == sprpne.spr__16)
        {
            sprvvv currentFont = font;
            float baseline = currentFont.spr_____2748() / currentFont.spr___228().spr_____21619(currentFont.spr___2121())
                * currentFont.spr___228().spr_____21609(currentFont.spr___2121());
            location[0].spr___631(location[0].spr____32() - (baseline + 0.5F));
            format.spr___27063(1);
        }
        else if (vertical == sprpne.spr__14)
        {
            // spr__14 subtracts the metric's spr__143.spr_ minus spr__143.spr__2 from Y and sets
            // 2; spr__6 sets 0 with no move.
            float shift = metric.spr__143.spr_ - metric.spr__143.spr__2;
            location[0].spr___631(location[0].spr____32() - shift);
            format.spr___27063(2);
        }
        else if (vertical == sprpne.spr__6)
        {
            format.spr___27063(0);
        }

        // The spr__12 bit adds bit 1 to the format's spr___27061 flags, the same bit drawText
        // tests before repositioning by glyph widths.
        if ((textAlign & sprpne.spr__12.spr____116()) > 0) {
            format.spr___27065(format.spr___27061() | 1);
        }
        return format;
    }

    /**
     * 32-bit values use spr_____7373 and advance spr__16 bytes; 16-bit values use spr_____7386 and
     * advance spr__12, so one x/y pair spans pointSize(bIs32) bytes.
     */
    private int readCoordinate(byte[] data, int[] index, boolean bIs32)
    {
        if (data == null) {
            throw new NullPointerException("data");
        }
        int value = bIs32 ? sprdew.spr_____7373(data, index[0]) : sprdew.spr_____7386(data, index[0]);
        index[0] += bIs32 ? spr__16 : spr__12;
        return value;
    }

    /**
     * Reads the record's bitmap and, only when one comes back, stores an sprghv built from it in
     * the object table at spr__3; otherwise the slot is left as it was.
     */
    private void createDibPatternBrush(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(spruwe.class);
        spruwe record = (spruwe) readRecordStructure(ptr, structureType);

        int offset = record.spr__4 - 2 * spr__16;
        sprzlv bitmapInfoPtr = new sprzlv(ptr.spr___13920() + offset);

        structureType = sprilp.spr___12560(sprydf.class);
        sprydf bitmapInfo = (sprydf) readRecordStructure(bitmapInfoPtr, structureType);

        int imageOffset = record.spr__6;
        long imageSize = record.spr__5;

        new sprjgv(0, 0, bitmapInfo.spr__3, Math.abs(bitmapInfo.spr__5));

        sprngw bitmap = readBitmap(imageOffset, imageSize, ptr, bitmapInfoPtr, record.spr_);
        if (bitmap != null)
        {
            sprghv brush = new sprghv(bitmap);

            int objIndex = record.spr__3;
            getState().spr___15667().spr___29881(brush, objIndex);
        }
    }

    /**
     * Like strokeAndFillPath without the spr___2877 step: spr___21076 runs on the state's
     * spr___144 whenever it exists outside accumulation mode, but the fill mode is set and the
     * fill done only when spr___537 is set.
     */
    private void fillPath(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprsff.class);
        sprsff record = (sprsff) readRecordStructure(ptr, structureType);
        if (getState().spr___144() != null && !getState().spr___15672())
        {
            getState().spr___144().spr___21076();

            if (getState().spr___537() != null)
            {
                getState().spr___144().spr___15324(getState().spr___529());
                spr___12425().spr___12304(getState().spr___537(), getState().spr___144());
            }
        }
        getState().spr___15665(null);
    }

    /**
     * Prepares the font data with spr___155, then maps each character through the sprhpf table and
     * appends the entry's spr__3 index as a char; the char cast keeps only the low 16 bits, so
     * index 65537 becomes 1.
     */
    private String toGlyphString(String text, sprvvv font)
    {
        sprgjf fontData = new sprgjf(font, font.spr____65(), sprlqf.spr__3);
        sprilp.spr___22040(fontData, sprgk.class).spr___155();
        sprhpf glyphTable = fontData.spr___19362();

        String result = "";
        for (int i = 0; i < text.length(); i++)
        {
            sprekf glyph = glyphTable.spr___20852(text.charAt(i));
            int glyphIndex = glyph.spr__3;
            result = sprmeu.spr___25814(result, (char) glyphIndex);
        }
        return result;
    }

    /**
     * When the state holds an spr___220 object, that object is drawn straight into the mapped
     * destination rectangle and the record's bitmap is not read. Otherwise the bitmap is decoded
     * with readImage, the destination's vertical extent is pushed when its height is positive and
     * its top Y is not 0, and the image is drawn with spr___12342 using a value from its own
     * graphics object.
     */
    private void alphaBlend(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprxwe.class);
        sprxwe record = (sprxwe) readRecordStructure(ptr, structureType);

        if (getState().spr___220() != null)
        {
            // Each value is mapped on its own: positions through the truncating toDeviceX and
            // toDeviceY, sizes through toDeviceWidth and toDeviceHeight.
            sprqgv srcRect = sprqgv.spr__3.Clone();
            srcRect.spr___9111(toDeviceX(record.spr__3));
            srcRect.spr___631(toDeviceY(record.spr__14));
            srcRect.spr____61(toDeviceWidth(record.spr__13));
            srcRect.spr___2102(toDeviceHeight(record.spr__9));

            sprqgv destRect = sprqgv.spr__3.Clone();
            destRect.spr___9111(toDeviceX(record.spr__6));
            destRect.spr___631(toDeviceY(record.spr__16));
            destRect.spr____61(toDeviceWidth(record.spr__10));
            destRect.spr___2102(toDeviceHeight(record.spr__2));

            spr___12425().spr___12342(getState().spr___220(), destRect, srcRect, getState().spr___12297().spr___2217());
            return;
        }

        int offset = record.spr__4 - 2 * spr__16;
        sprzlv bitmapInfoPtr = new sprzlv(ptr.spr___13920() + offset);

        structureType = sprilp.spr___12560(sprydf.class);
        sprydf bitmapInfo = (sprydf) readRecordStructure(bitmapInfoPtr, structureType);

        int imageOffset = record.spr_;
        long imageSize = record.spr__7;

        sprjgv srcBounds = new sprjgv(record.spr__3, record.spr__14, record.spr__13, record.spr__9);
        sprjgv destBounds = new sprjgv(record.spr__6, record.spr__16, record.spr__10, record.spr__2);

        destBounds = sprjgv.spr______453(toDeviceRect(sprqgv.spr___29807(destBounds)));
        srcBounds = sprjgv.spr______453(toDeviceRect(sprqgv.spr___29807(srcBounds)));

        sprpyv image = readImage(imageOffset, imageSize, ptr, bitmapInfoPtr, bitmapInfo, record.spr__);
        sprzxv graphics = sprzxv.spr___18478(image);

        if (destBounds.spr___555() > 0 && destBounds.spr___14371().spr____32() != 0)
        {
            sprkrf extent = new sprkrf(destBounds.spr___14371().spr____32(), destBounds.spr___555());
            getStack().spr____756(extent);
        }

        spr___12425().spr___12342(image, sprqgv.spr___29807(destBounds), sprqgv.spr___29807(srcBounds),
            graphics.spr___2217());
        graphics.dispose();
    }

    private void setTextColor(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprrbf.class);
        sprodw color = spriaw.spr_____12342(((sprrbf) readRecordStructure(ptr, structureType)).spr__2);
        getState().spr___1026(color);
    }

    /**
     * Closes the current figure only in accumulation mode; otherwise the record has no effect.
     */
    private void closeFigure(sprzlv ptr)
    {
        if (getState().spr___15672())
            getState().spr___144().spr___35064();
    }

    private float toDeviceWidth(float logicValue)
    {
        sprqyv point = new sprqyv(logicValue, logicValue);
        sprqyv point2 = toDevicePoint(point);
        sprqyv point1 = toDevicePoint(sprqyv.spr___9295());
        return point2.spr____171() - point1.spr____171();
    }

    /**
     * Combines every record rectangle, mapped to device space, into a region built from
     * sprjgv.spr__2 using spr______243, and fills it with spr___537 when set. The bytes read are
     * capped by both the record's rectangle count and the remaining data, as in selectClipRegion.
     */
    private void paintRegion(byte[] data, sprzlv ptr)
    {
        if (data == null) {
            throw new NullPointerException("data");
        }
        spremu structureType = sprilp.spr___12560(spruff.class);
        spruff record = (spruff) readRecordStructure(ptr, structureType);

        int position = (int) sprmru.spr___2892(structureType);
        int count = record.spr_.spr__2.spr__5;
        int length = Math.min(count * spr__16 * 4, data.length - position);
        int rectSize = sprmru.spr___26296(sprqre.class);
        sprekv region = new sprekv(sprjgv.spr__2);

        for (int offset = 0; offset < length; offset += rectSize)
        {
            int[] offsetArray = { position };
            sprqgv rect = sprqre.spr___2974(readRect(data, offsetArray));
            position = offsetArray[0];
            rect = toDeviceRect(rect);
            region.spr______243(rect);
        }

        if (getState().spr___537() != null)
            spr___12425().spr___12280(getState().spr___537(), region);
        region.dispose();
    }

    /**
     * The one-element array fits the array-taking spr___12321 and spr___12275 calls.
     */
    private void drawRectangle(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprkgf.class);
        sprkgf record = (sprkgf) readRecordStructure(ptr, structureType);
        sprqgv rect = toDeviceRect(sprqre.spr___2974(record.spr__2));
        sprqgv[] rects = { rect };

        if (getState().spr___15672())
        {
            getState().spr___144().spr___35068(rect);
            return;
        }
        if (getState().spr___537() != null)
            spr___12425().spr___12321(getState().spr___537(), rects);
        if (getState().spr___2877() != null)
            spr___12425().spr___12275(getState().spr___2877(), rects);
    }

    private float toLogicalHeight(float deviceValue)
    {
        sprqyv point = new sprqyv(deviceValue, deviceValue);
        sprqyv point2 = toLogicalPoint(point);
        sprqyv point1 = toLogicalPoint(sprqyv.spr___9295());
        return point2.spr____32() - point1.spr____32();
    }

    /**
     * The bitmap is read only for a positive offset, a nonzero unsigned 32-bit size and a
     * destination with positive width and height.
     */
    private void drawBitmap(int imageOffset, long imgSize, sprzlv ptr, sprzlv bitmapInfoPtr, sprqgv destRect,
        sprqgv srcRect, long dwRop, int iUsageSrc)
    {
        sprngw bitmap = null;
        if (imageOffset > 0 && (imgSize & 0xffffffffL) > 0L && destRect.spr_____5() > 0.0F
            && destRect.spr___555() > 0.0F)
        {
            bitmap = readBitmap(imageOffset, imgSize, ptr, bitmapInfoPtr, iUsageSrc);
        }

        // A vertical extent is pushed for any positive height whose top Y is not exactly 0.
        if (destRect.spr___555() > 0.0F && destRect.spr___14371().spr____32() != 0.0F)
        {
            sprkrf extent = new sprkrf(destRect.spr___14371().spr____32(), destRect.spr___555());
            getStack().spr____756(extent);
        }

        // When spr___537 is an sprqjv whose spr___2365().spr___9() is 0, the bitmap is drawn with
        // spr___12342 and mode 2 and dwRop is not used; any other spr___537, including null, goes
        // through spr___12316 with dwRop.
        if (getState().spr___537() instanceof sprqjv
            && sprilp.spr___22040(getState().spr___537(), sprqjv.class).spr___2365().spr___9() == 0)
        {
            spr___12425().spr___12342(bitmap, destRect, srcRect, 2);
        }
        else
        {
            spr___12425().spr___12316(bitmap, getState().spr___537(), destRect, srcRect, dwRop);
        }

        if (bitmap != null)
            bitmap.dispose();
    }

    /**
     * Cuts the name at the first '(' and passes the prefix to sprmeu.spr___25757; "Face (x)" is
     * cut to "Face ". A name starting with '(' or containing none is returned unchanged.
     */
    private String stripFontStyle(String fontName)
    {
        int index = fontName.indexOf('(');
        if (index > 0) {
            fontName = sprmeu.spr___25757(fontName.substring(0, index));
        }
        return fontName;
    }

    /**
     * Prepends the device-mapped current point to the record points from convertToPointF, then
     * appends the result in accumulation mode or draws it with spr___2877 when set.
     */
    private void polylineTo16(sprzlv ptr)
    {
        sprzze record = new sprzze();
        record = (sprzze) readStructure(ptr, record);

        sprqyv[] points = prependCurrentPoint(convertToPointF(record.spr_));

        convertRawPoints(record.spr_);

        if (getState().spr___15672())
        {
            getState().spr___144().spr_____22522(points);
            return;
        }
        if (getState().spr___2877() != null)
            spr___12425().spr___12293(getState().spr___2877(), points);
    }

    private void lineTo(sprzlv ptr)
    {
    }

    /**
     * Maps the location as a point but the width and height as differences, so translation affects
     * only the location: with a mapping of x * 2 + 10, a rectangle at 5 with width 3 becomes one
     * at 20 with width 6.
     */
    public sprqgv toDeviceRect(sprqgv rc)
    {
        sprqgv rect = sprqgv.spr__3.Clone();

        rect.spr___4331(toDevicePoint(rc.spr___14371()));
        rect.spr____61(toDeviceWidth(rc.spr_____5()));
        rect.spr___2102(toDeviceHeight(rc.spr___555()));

        return rect;
    }

    private void reset()
    {
    }

    /**
     * Builds the region like paintRegion, but fills it with the brush the record names: spr__6
     * indexes the state's spr___29878 list and the entry is cast to sprbpv. A null entry skips the
     * fill.
     */
    private void fillRegion(byte[] data, sprzlv ptr)
    {
        if (data == null) {
            throw new NullPointerException("data");
        }
        spremu structureType = sprilp.spr___12560(sprldf.class);
        sprldf record = (sprldf) readRecordStructure(ptr, structureType);

        int position = (int) sprmru.spr___2892(structureType);
        int count = record.spr_.spr__2.spr__5;
        int length = Math.min(count * spr__16 * 4, data.length - position);
        int rectSize = sprmru.spr___26296(sprqre.class);
        sprekv region = new sprekv(sprjgv.spr__2);

        for (int offset = 0; offset < length; offset += rectSize)
        {
            int[] offsetArray = { position };
            sprqgv rect = sprqre.spr___2974(readRect(data, offsetArray));
            position = offsetArray[0];
            rect = toDeviceRect(rect);
            region.spr______243(rect);
        }

        int brushIndex = record.spr__6;
        Object brushObject = getState().spr___15667().spr___29878().get(brushIndex);
        sprbpv brush = sprilp.spr___22040(brushObject, sprbpv.class);
        if (brush != null)
            spr___12425().spr___12280(brush, region);
        region.dispose();
    }

    private sprqyv getRadialPoint(sprjgv bounds, sprbbw radialPoint)
    {
        sprqyv current = getState().spr___1874();
        sprqyv result = getState().spr___1874();
        getState().spr___1829(current);
        return result;
    }

    private void abortPath(sprzlv ptr)
    {
    }

    /**
     * Every point is mapped to device space, with no size threshold as in convertPoints.
     */
    private sprqyv[] convertToPointF(sprape[] points)
    {
        if (points == null) {
            throw new NullPointerException("points");
        }
        sprqyv[] result = new sprqyv[points.length];
        for (int i = 0; i < points.length; i++)
        {
            result[i] = toDevicePoint(sprqyv.spr___30596(sprape.spr___2871(points[i])));
        }
        return result;
    }

    /**
     * Prepends the device-mapped current point so the curve starts from the state's current point,
     * then appends in accumulation mode or draws with spr___2877 when set.
     */
    private void polyBezierTo(sprzlv ptr)
    {
        spryef record = new spryef();
        record = (spryef) readStructure(ptr, record);

        sprqyv[] points = prependCurrentPoint(convertPoints(record.spr__2));

        if (getState().spr___15672())
        {
            getState().spr___144().spr_____22517(points);
            return;
        }
        if (getState().spr___2877() != null)
            spr___12425().spr___11590(getState().spr___2877(), points);
    }

    /**
     * Layout: a bounds rectangle, the point count, the points, then one type byte per point.
     * Points are read only after fitsData confirms their bytes are present; each type is rebuilt
     * as a path type with spr__5 adding 0x80, spr_ adding 1 and spr__ adding 3, so a byte with
     * both of the last two gives 3.
     */
    private void polyDraw(byte[] data, boolean bIs32Bit)
    {
        if (data == null) {
            throw new NullPointerException("data");
        }
        int offset = 0;
        int size = spr__16;

        int[] offsetArray = { offset };

        // the bounds rectangle is skipped
        readRect(data, offsetArray);
        offset = offsetArray[0];

        int pointCount = sprdew.spr_____7373(data, offset);
        offset += size;

        if (!fitsData(data, offset, pointCount, pointSize(bIs32Bit))) {
            return;
        }
        offsetArray[0] = offset;
        sprbbw[] points = readPoints(data, pointCount, offsetArray, bIs32Bit);
        offset = offsetArray[0];

        int typeCount = Math.min(points.length, data.length - offset);
        sprqyv currentPoint = getState().spr___1874();
        byte[] types = new byte[typeCount];

        for (int i = offset; i < typeCount; i += size)
        {
            int pointType = (byte) (data[i] & 0xff);
            int pathType = 0;
            if ((pointType & sprhqe.spr__5.spr____116()) > 0)
                pathType |= 0x80;
            if ((pointType & sprhqe.spr_.spr____116()) > 0)
                pathType |= 1;
            if ((pointType & sprhqe.spr__.spr____116()) > 0)
                pathType |= 3;

            currentPoint = sprqyv.spr___30596(points[i - offset]);
            types[i] = (byte) pathType;
        }

        sprvwv path = new sprvwv(points, types);
        path.spr___15324(getState().spr___529());

        if (getState().spr___15672())
        {
            getState().spr___144().spr_____22543(path, false);
            return;
        }
        if (getState().spr___2877() != null)
        {
            spr___12425().spr___12343(getState().spr___2877(), path);
            path.dispose();
        }
    }

    private void setMetaRegion(sprzlv ptr)
    {
    }

    /**
     * Bytes per x/y pair: 2 * spr__16 for 32-bit and 2 * spr__12 for 16-bit, that is 8 and 4 when
     * those are 4 and 2.
     */
    private int pointSize(boolean bIs32)
    {
        return 2 * (bIs32 ? spr__16 : spr__12);
    }

    /**
     * Dividing the remaining bytes by itemSize instead of multiplying count avoids int overflow:
     * with 100 bytes, offset 20 and 8-byte items at most 10 fit, and a count of 600000000 is
     * rejected instead of wrapping. Negative counts or offsets, an offset past the end and
     * nonpositive item sizes all fail.
     */
    private boolean fitsData(byte[] data, int offset, int count, int itemSize)
    {
        return count >= 0 && offset >= 0 && offset <= data.length && itemSize > 0
            && count <= (data.length - offset) / itemSize;
    }

    /**
     * Sums in a long so many large counts cannot wrap, rejects any negative count, and requires
     * the sum not to exceed total; an empty array passes with sum 0.
     */
    private boolean countsFit(int[] counts, int total)
    {
        long sum = 0L;
        for (int count : counts)
        {
            if (count < 0) {
                return false;
            }
            sum += count;
        }
        return sum <= total;
    }

    private void angleArc(sprzlv ptr)
    {
    }

    private void setLayout(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprbef.class);
        sprbef record = (sprbef) readRecordStructure(ptr, structureType);
    }

    private sprqgv toLogicalRect(sprqgv rc)
    {
        sprqgv rect = sprqgv.spr__3.Clone();

        rect.spr___4331(toLogicalPoint(rc.spr___14371()));
        rect.spr____61(toLogicalWidth(rc.spr_____5()));
        rect.spr___2102(toLogicalHeight(rc.spr___555()));

        return rect;
    }

    private void dumpBytes(byte[] data, int type)
    {
        String separator = " ";

        if (sprire.spr___3094().spr__2)
        {
            System.out.println(new StringBuilder().insert(0, sprejv.spr__135(type))
                .append(sprcrz.spr___8949("")).append(data.length).toString());
        }

        for (int i = 0; i < data.length; i++)
        {
            spruew.spr___2138(Byte.toString(data[i]) + separator);
        }

        if (sprire.spr___3094().spr__2)
        {
            spruew.spr___2366("");
        }
    }

    private void extCreatePen(sprzlv ptr)
    {
    }

    private sprgpf getContext()
    {
        return sprilp.spr___22040(spr___1623(), sprgpf.class);
    }

    private void beginPath(sprzlv ptr)
    {
    }

    private void polyBezierTo16(sprzlv ptr)
    {
        sprzze record = new sprzze();
        record = (sprzze) readStructure(ptr, record);

        sprqyv[] points = prependCurrentPoint(convertToPointF(record.spr_));

        convertRawPoints(record.spr_);

        if (getState().spr___15672())
        {
            getState().spr___144().spr_____22517(points);
            return;
        }
        if (getState().spr___2877() != null)
            spr___12425().spr___11590(getState().spr___2877(), points);
    }

    /**
     * The result is one longer than points: index 0 holds the state's current point mapped with
     * toDevicePoint, followed by points unchanged, so callers pass points already in device space.
     */
    private sprqyv[] prependCurrentPoint(sprqyv[] points)
    {
        if (points == null) {
            throw new NullPointerException("points");
        }
        getState().spr___1874();
        sprqyv[] result = new sprqyv[points.length + 1];
        result[0] = toDevicePoint(getState().spr___1874());
        System.arraycopy(points, 0, result, 1, points.length);
        return result;
    }

    private void setMiterLimit(sprzlv ptr)
    {
    }

    private float readAngle(sprqxe recordData)
    {
        return (float) (Math.asin(recordData.spr__2.spr__3) * 180.0 / Math.PI);
    }

    private void setWindowOrigin(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprjdf.class);
        sprwme origin = ((sprjdf) readRecordStructure(ptr, structureType)).spr__2;
        sprane point = new sprane();
    }

    /**
     * Hands the renderer to the base class; state, deviceType and the sprgpf/sprdmf pair set by
     * the other constructors are not set here.
     */
    public sprsif(sprbkf renderer)
    {
        super(renderer);
    }

    /**
     * Same as polyBezierTo but the points form lines: appended with spr_____22522 in accumulation
     * mode or drawn with spr___12293.
     */
    private void polylineTo(sprzlv ptr)
    {
        spryef record = new spryef();
        record = (spryef) readStructure(ptr, record);

        sprqyv[] points = prependCurrentPoint(convertPoints(record.spr__2));

        if (getState().spr___15672())
        {
            getState().spr___144().spr_____22522(points);
            return;
        }
        if (getState().spr___2877() != null)
            spr___12425().spr___12293(getState().spr___2877(), points);
    }

    private void endOfFile()
    {
        spr___12425().spr___12224();
    }

    // Record structures are not read from native memory; callers receive null.
    private Object readRecordStructure(sprzlv ptr, spremu type)
    {
        if (type == null) {
            throw new NullPointerException("type");
        }
        return null;
    }

    private void createBrush(sprzlv ptr)
    {
    }

    private float toDeviceX(float x)
    {
        sprbbw point = new sprbbw((int) x, (int) x);
        point = sprane.spr___2996(sprane.spr____277(point));
        return point.spr____171();
    }

    // Angle in degrees (0..360) of the vector from (x0, y0) to (x1, y1).
    private float getAngle(float x0, float y0, float x1, float y1)
    {
        double distance = Math.sqrt(Math.pow(x1 - x0, 2.0) + Math.pow(y1 - y0, 2.0));
        float angle = 0.0F;
        if (distance != 0.0)
        {
            // acos gives 0 to 180 degrees; the sign is flipped when y1 < y0 and negatives are
            // wrapped by adding 360: from (0, 0) to (0, -1) acos gives 90, flipped to -90, stored
            // as 270. Coincident points return 0 instead of dividing by zero.
            angle = (float) ((float) Math.acos((x1 - x0) / distance) / 3.141592653589793 * 180.0);
            if (y1 < y0) {
                angle = -angle;
            }
            angle = angle >= 0.0F ? angle : 360.0F + angle;
        }
        return angle;
    }

    /**
     * Calls spr_____22538 on the state's spr___144 with spr___2877 only when both exist.
     */
    private void widenPath(sprzlv ptr)
    {
        if (getState().spr___144() != null && getState().spr___2877() != null)
            getState().spr___144().spr_____22538(getState().spr___2877());
    }

    /**
     * Draws a two-point polyline whose points are both the mapped record point, using a temporary
     * pen in the record colour; the finally block disposes the pen even if drawing throws.
     */
    private void setPixel(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(spregf.class);
        spregf record = (spregf) readRecordStructure(ptr, structureType);
        sprodw color = spriaw.spr_____12342(record.spr__2);

        sprqyv point = toDevicePoint(sprane.spr___3097(record.spr_));
        sprqyv[] points = { point, point };

        sprpxv pen = new sprpxv(color);
        try
        {
            spr___12425().spr___12293(pen, points);
        }
        finally
        {
            pen.dispose();
        }
    }

    /**
     * Like polygon, but points come from convertToPointF, the vertical extent is pushed after
     * filling, and the outline is drawn only when spr___2877's spr___2365().spr___9() is nonzero.
     */
    private void polygon16(sprzlv ptr)
    {
        sprzze record = new sprzze();
        record = (sprzze) readStructure(ptr, record);

        sprqyv[] points = convertToPointF(record.spr_);
        try
        {
            if (getState().spr___15672())
            {
                getState().spr___144().spr___35063(points);
                return;
            }
            sprvwv path = new sprvwv(getState().spr___529());
            path.spr___35063(points);

            if (getState().spr___537() != null)
            {
                spr___12425().spr___12304(getState().spr___537(), path);

                addVerticalExtent(points);
            }
            if (getState().spr___2877() != null && getState().spr___2877().spr___2365().spr___9() != 0)
                spr___12425().spr___12343(getState().spr___2877(), path);
            path.dispose();
        }
        catch (sprzte ex)
        {
            // the record is skipped
        }
    }

    /**
     * Routes each record by type: handlers that parse raw bytes get a copy made by copyBytes, the
     * rest get the pointer. Unknown types reach the default and are ignored. Types 83 and 84 share
     * one handler, told apart by bIsUnicode, as do 45 and 55 by bIsArcTo. The method returns true
     * in every case, even after an sprzte was caught.
     */
    public boolean processRecord(int recordType, int flags, int dataSize, sprzlv ptrData, sprwvv callbackData)
    {
        try
        {
            switch (recordType)
            {
                case 1:
                    readHeader(copyBytes(ptrData, dataSize));
                    break;
                case 2:
                    polyBezier(ptrData);
                    break;
                case 3:
                    polygon(ptrData);
                    break;
                case 4:
                    polyline(ptrData);
                    break;
                case 5:
                    polyBezierTo(ptrData);
                    break;
                case 6:
                    polylineTo(ptrData);
                    break;
                case 7:
                    polyPolyline(copyBytes(ptrData, dataSize), true);
                    break;
                case 8:
                    polyPolygon(copyBytes(ptrData, dataSize), true);
                    break;
                case 9:
                    setWindowExtent(ptrData);
                    break;
                case 10:
                    setWindowOrigin(ptrData);
                    break;
                case 11:
                    setViewportExtent(ptrData);
                    break;
                case 12:
                    setViewportOrigin(ptrData);
                    break;
                case 14:
                    endOfFile();
                    break;
                case 15:
                    setPixel(ptrData);
                    break;
                case 17:
                    setMapMode(ptrData);
                    break;
                case 18:
                    setBackgroundMode(ptrData);
                    break;
                case 19:
                    setPolyFillMode(ptrData);
                    break;
                case 21:
                    setStretchBltMode(ptrData);
                    break;
                case 22:
                    setTextAlign(ptrData);
                    break;
                case 24:
                    setTextColor(ptrData);
                    break;
                case 25:
                    setBackgroundColor(ptrData);
                    break;
                case 26:
                    offsetClip(ptrData);
                    break;
                case 27:
                    moveTo(ptrData);
                    break;
                case 28:
                    setMetaRegion(ptrData);
                    break;
                case 29:
                    excludeClipRect(ptrData);
                    break;
                case 30:
                    intersectClipRect(ptrData);
                    break;
                case 31:
                    scaleViewportExtent(ptrData);
                    break;
                case 32:
                    scaleWindowExtent(ptrData);
                    break;
                case 33:
                    saveDc(copyBytes(ptrData, dataSize));
                    break;
                case 34:
                    restoreDc(copyBytes(ptrData, dataSize));
                    break;
                case 35:
                    setWorldTransform(ptrData);
                    break;
                case 36:
                    modifyWorldTransform(ptrData);
                    break;
                case 37:
                    selectObject(copyBytes(ptrData, dataSize));
                    break;
                case 38:
                    createPen(ptrData);
                    break;
                case 39:
                    createBrush(ptrData);
                    break;
                case 40:
                    deleteObject(copyBytes(ptrData, dataSize));
                    break;
                case 41:
                    angleArc(ptrData);
                    break;
                case 42:
                    drawEllipse(ptrData);
                    break;
                case 43:
                    drawRectangle(ptrData);
                    break;
                case 44:
                    drawRoundRect(ptrData);
                    break;
                case 45:
                    drawArc(ptrData, false);
                    break;
                case 46:
                    drawChord(ptrData);
                    break;
                case 47:
                    drawPie(ptrData);
                    break;
                case 54:
                    lineTo(ptrData);
                    break;
                case 55:
                    drawArc(ptrData, true);
                    break;
                case 56:
                    polyDraw(copyBytes(ptrData, dataSize), true);
                    break;
                case 57:
                    setArcDirection(ptrData);
                    break;
                case 58:
                    setMiterLimit(ptrData);
                    break;
                case 59:
                    beginPath(ptrData);
                    break;
                case 60:
                    endPath(ptrData);
                    break;
                case 61:
                    closeFigure(ptrData);
                    break;
                case 62:
                    fillPath(ptrData);
                    break;
                case 63:
                    strokeAndFillPath(ptrData);
                    break;
                case 64:
                    strokePath(ptrData);
                    break;
                case 65:
                    flattenPath(ptrData);
                    break;
                case 66:
                    widenPath(ptrData);
                    break;
                case 67:
                    selectClipPath(ptrData);
                    break;
                case 68:
                    abortPath(ptrData);
                    break;
                case 71:
                    fillRegion(copyBytes(ptrData, dataSize), ptrData);
                    break;
                case 74:
                    paintRegion(copyBytes(ptrData, dataSize), ptrData);
                    break;
                case 75:
                    selectClipRegion(copyBytes(ptrData, dataSize), ptrData);
                    break;
                case 76:
                    bitBlt(ptrData);
                    break;
                case 77:
                    stretchBlt(ptrData);
                    break;
                case 78:
                    maskBlt(ptrData);
                    break;
                case 81:
                    stretchDiBits(ptrData);
                    break;
                case 82:
                    createFont(ptrData);
                    break;
                case 83:
                    handleTextRecord(ptrData, false);
                    break;
                case 84:
                    handleTextRecord(ptrData, true);
                    break;
                case 85:
                    polyBezier16(ptrData);
                    break;
                case 86:
                    polygon16(ptrData);
                    break;
                case 87:
                    polyline16(ptrData);
                    break;
                case 88:
                    polyBezierTo16(ptrData);
                    break;
                case 89:
                    polylineTo16(ptrData);
                    break;
                case 90:
                    polyPolygon(copyBytes(ptrData, dataSize), false);
                    break;
                case 91:
                    polyPolygon(copyBytes(ptrData, dataSize), false);
                    break;
                case 92:
                    polyDraw(copyBytes(ptrData, dataSize), false);
                    break;
                case 94:
                    createDibPatternBrush(ptrData);
                    break;
                case 95:
                    extCreatePen(ptrData);
                    break;
                case 98:
                    setIcmMode(ptrData);
                    break;
                case 114:
                    alphaBlend(ptrData);
                    break;
                case 115:
                    setLayout(ptrData);
                    break;
                default:
                    break;
            }
        }
        catch (sprzte ex)
        {
            // An sprzte from any handler is caught here, so the rest of that record's work is
            // dropped; its message and stack trace go to spruew.spr___2366 only when
            // sprire.spr___3094().spr__2 is set.
            if (sprire.spr___3094().spr__2)
            {
                spruew.spr___2366(new StringBuilder()
                    .insert(0, spryto.spr___8949(""))
                    .append(ex.getMessage()).append(sprlov.spr__5).append(ex.getStackTrace()).toString());
            }
        }

        return true;
    }

    /**
     * Takes the absolute value both before and after mapping, so a negative logical height and a
     * mapping that flips Y each still give a positive size: -12 becomes 12, and if that maps to
     * -16 the result is 16.
     */
    private float absLogicalHeight(float logHeight)
    {
        logHeight = Math.abs(logHeight);
        return Math.abs(toDeviceHeight(logHeight));
    }

    /**
     * Uses convertPoints, so 32-bit points are device-mapped only above the size threshold;
     * appended with spr_____22522 in accumulation mode or drawn with spr___12293.
     */
    private void polyline(sprzlv ptr)
    {
        spryef record = new spryef();
        record = (spryef) readStructure(ptr, record);

        sprqyv[] points = convertPoints(record.spr__2);

        if (getState().spr___15672())
        {
            getState().spr___144().spr_____22522(points);
            return;
        }
        if (getState().spr___2877() != null)
            spr___12425().spr___12293(getState().spr___2877(), points);
    }

    /**
     * 16-bit counterpart of polyline; convertToPointF maps every point to device space before use.
     */
    private void polyline16(sprzlv ptr)
    {
        sprzze record = new sprzze();
        record = (sprzze) readStructure(ptr, record);

        sprqyv[] points = convertToPointF(record.spr_);

        if (getState().spr___15672())
        {
            getState().spr___144().spr_____22522(points);
            return;
        }
        if (getState().spr___2877() != null)
            spr___12425().spr___12293(getState().spr___2877(), points);
    }

    private void setTextAlign(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprbef.class);
        int textAlign = ((sprbef) readRecordStructure(ptr, structureType)).spr__2;

        getState().spr〧__82(textAlign);
    }

    private sprzlv getBitmapPointer(int imageOffset, long imgSize, sprzlv ptr, sprzlv bitmapInfoPtr, int iUsageSrc)
    {
        return ptr;
    }

    private void selectClipPath(sprzlv ptr)
    {
    }

    private void polyBezier(sprzlv ptr)
    {
        spryef record = new spryef();
        record = (spryef) readStructure(ptr, record);

        sprqyv[] points = convertPoints(record.spr__2);

        if (getState().spr___15672())
        {
            getState().spr___144().spr_____22517(points);
            return;
        }
        if (getState().spr___2877() != null)
            spr___12425().spr___11590(getState().spr___2877(), points);
    }

    /**
     * Stores the record's direction in the state with spr___15677; nothing is drawn.
     */
    private void setArcDirection(sprzlv ptr)
    {
        spremu structureType = sprilp.spr___12560(sprzwe.class);
        int direction = ((sprzwe) readRecordStructure(ptr, structureType)).spr__2;
        getState().spr___15677(direction);
    }

    /**
     * Supplies an sprqf whose spr︴_ returns false for every call without reading its arguments.
     */
    @Override
    public sprqf spr___31755()
    {
        return new sprqf()
        {
            @Override
            public boolean spr︴_(sprkxv metafile, sprby record, sprzxv graphics, sprwvv callbackData)
            {
                return false;
            }
        };
    }

    private void scaleViewportExtent(sprzlv ptr)
    {
    }

    /**
     * Reads two rectangles from the header bytes, keeping only the first as bounds, then calls
     * spr___12246 on the target. When the bounds location passes sprqyv.sprㆀ____96 against the
     * origin, the target gets spr___12243 with the absolute location values plus 1 and mode 1: a
     * location of (-10, -5) gives (11, 6).
     */
    private void readHeader(byte[] data)
    {
        if (data == null) {
            throw new NullPointerException("data");
        }
        int[] offsetArray = { 0 };

        sprqgv bounds = sprqre.spr___2974(readRect(data, offsetArray));
        sprqre.spr___2974(readRect(data, offsetArray));

        sprane origin = new sprane();

        bounds.spr_____5();
        bounds.spr___555();

        spr___12425().spr___12246();

        // The window is one unit larger than bounds in each direction: a bounds width of 99 gives
        // 100.
        sprqgv window = new sprqgv(sprqyv.spr___9295(), new sprfpv(bounds.spr_____5() + 1.0F, bounds.spr___555() + 1.0F));
        sprfpv deviceSize = sprfpv.spr___18692(spr___12425().spr___12297().getSize());

        float scaleX = deviceSize.spr_____5() / window.spr_____5();
        float scaleY = deviceSize.spr___555() / window.spr___555();

        sprqyv location = bounds.spr___14371();
        float offsetX = Math.abs(location.spr____171());
        float offsetY = Math.abs(location.spr____32());

        if (sprqyv.sprㆀ____96(location, sprqyv.spr___9295()))
            spr___12425().spr___12243(offsetX + 1.0F, offsetY + 1.0F, 1);
    }
}
