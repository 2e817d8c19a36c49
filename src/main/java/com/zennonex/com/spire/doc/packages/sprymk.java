/*
 * Replays a stream of drawing records. The record id given to playRecord selects a handler, which
 * reads that record's fields from the shared reader in a fixed order. The handler then forwards
 * the values to the render target created in the constructor, to the render and graphics state
 * that target exposes, or to its object table. All handlers share one reader position, so each
 * must consume its fields in stream order; the text handlers seek to offsets measured from the
 * record start. Skipped and unknown ids go to the reporter, and some of them also set a flag read
 * through hasUnsupportedRecord. Once playback ends, callers can flush the target and read back its
 * top shape or current group.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;

@sprtq
public class sprymk
{
    /**
     * Shared input stream. Every handler advances it, so a handler that reads one field too few or
     * too many shifts every later read.
     */
    private sprrpk reader;
    /**
     * Options passed to the constructor. The same object is handed to the render target, and cases
     * 25 and 27 of playRecord read flags from it.
     */
    private sprcjk context;
    /**
     * Declared as sprspk, but the constructor assigns it a new sprikk, which is why getTopShape,
     * getCurrentGroup and flushRenderer can cast it.
     */
    private sprspk renderTarget;
    /**
     * Counts pushes made by case 33 that case 34 has not yet popped; case 34 pops only while this
     * is above zero.
     */
    private int saveDepth;
    /**
     * Set to true by reportRasterOp and by the second skipped-id group in playRecord; nothing in
     * this class resets it.
     */
    private boolean hasUnsupportedRecord;
    private sprcv reporter;

    /**
     * Shared body of the two simple bitmap records. The stretch form reads two extra ints as the
     * source size; otherwise the source takes the destination size, so a 100x50 destination
     * samples a 100x50 block at (leftSrcX, topSrcY).
     */
    private void playBitmapRecord(boolean isStrechRecord)
    {

        // Bounds rectangle, read only to move past it.
        reader.spr___19537();
        int leftDstX = reader.spr___2666();
        int topDstY = reader.spr___2666();
        int destWidth = reader.spr___2666();
        int destHeight = reader.spr___2666();
        int rasterOperation = reader.spr___2666();
        int leftSrcX = reader.spr___2666();
        int topSrcY = reader.spr___2666();
        sprzjm transformation = reader.spr___16084();
        // Colour field, read and dropped to keep the stream aligned.
        reader.sprㆀ__79();
        // The unnamed ints around the two kept sizes are skipped so that bmiSize and bmpSize land
        // on the right fields.
        reader.spr___2666();
        reader.spr___2666();
        int bmiSize = reader.spr___2666();
        reader.spr___2666();
        int bmpSize = reader.spr___2666();
        int srcWidth = destWidth;
        int srcHeight = destHeight;
        if (isStrechRecord)
        {
            srcWidth = reader.spr___2666();
            srcHeight = reader.spr___2666();

        }
        sprqgv srcRc = new sprqgv(leftSrcX, topSrcY, srcWidth, srcHeight);
        sprqgv destRc = new sprqgv(leftDstX, topDstY, destWidth, destHeight);

        // drawBitmap decides from the raster operation whether the image bytes are read at all.
        drawBitmap(srcRc, destRc, rasterOperation, transformation, bmiSize, bmpSize);
    }

    /**
     * Bit 0 of functionType picks the alternate point reader. Bit 1 starts the figure at the
     * current point and then moves the current point to the last point. Example: current (10,10)
     * and read [(20,20),(30,5)] send [(10,10),(20,20),(30,5)] and leave the current point at
     * (30,5).
     */
    private void playPolyFunction(int functionType)
    {
        reader.spr___19537();
        sprqyv[] points = hasLowBit(functionType) ? this.reader.spr___31170() : this.reader.spr___19536();

        // With no points, nothing is drawn and the current point stays as it was.
        if (points.length < 1)
            return;

        sprqyv[] finalPoints = points;
        if (hasAltBit(functionType))
        {
            finalPoints = prependCurrentPoint(finalPoints);
            this.renderTarget.spr___21909(finalPoints);
            this.getGraphicsState().spr___21927(finalPoints[(finalPoints.length - 1)]);
        }
        else
        {
            this.renderTarget.spr___21909(finalPoints);
        }
    }

    /**
     * Graphics state of the render target; the render state and object table are reached through
     * it.
     */
    private sprufk getGraphicsState()
    {
        return renderTarget.spr___1623();
    }

    private void playStretchDibRecord()
    {
        playBitmapRecord(true);
    }

    private void finishDrawing()
    {
        renderTarget.spr___21910();
    }

    private void playSetTextAlign()
    {
        getRenderState().spr___34678(this.reader.spr___2666());
    }

    /**
     * Reads a point followed by a colour and passes both to the target in one call.
     */
    private void playRecordPair()
    {
        sprqyv pt = reader.spr___19437();
        spryqm color = reader.sprㆀ__79();
        renderTarget.spr___21906(pt, color);
    }

    /**
     * Valid only because renderTarget is always a sprikk.
     */
    public sprpfk getTopShape()
    {
        return ((sprikk)renderTarget).spr___21919();
    }

    private void playSetTextColor()
    {
        // Read as a long and cast to int, which keeps only its low 32 bits.
        long rs = reader.spr___2800();
        getRenderState().spr___34687((int)rs);
    }

    /**
     * Only the copy branches read image bytes, using bmiSize and bmpSize. When bmpSize is 0, the
     * first group draws nothing and reports nothing. 11141161 is ignored outright, 13369376 is
     * drawn without a report, and 15728673 passes only the destination rectangle. Any other value
     * is reported and not drawn.
     */
    private void drawBitmap(sprqgv srcRc, sprqgv destRc, int rasterOp, sprzjm transform, int bmiSize, int bmpSize)
    {
        boolean drawImageData = bmpSize > 0;
        switch (rasterOp)
        {
            case 4457256:
            case 6684742:
            case 8913094:
            case 15597702:
                // drawn as a plain copy; the raster operation itself is reported
                if (drawImageData)
                {
                    this.renderTarget.spr_⃡__113(srcRc, destRc, transform, sprasl.spr___10841(this.reader, bmiSize, bmpSize));
                    reportRasterOp(rasterOp);
                }
                return;
            case 11141161:
                return;
            case 13369376:
                if (drawImageData)
                {
                    this.renderTarget.spr_⃡__113(srcRc, destRc, transform, sprasl.spr___10841(this.reader, bmiSize, bmpSize));

                }
                return;
            // Reads no image data; the destination rectangle alone is handed to the target.
            case 15728673:
                this.renderTarget.spr___21889(destRc);
                return;
            // Unlisted operations are reported, which also sets hasUnsupportedRecord.
            default:
                reportRasterOp(rasterOp);
        }
    }

    /**
     * Multi-entry text record. The base position lies 8 bytes before the stream position on entry,
     * and every offset read later is added to it. Each of the count entries is replayed with the
     * same graphics mode and scales.
     */
    private void playTextRecords()
    {
        long position = reader.spr___4423().getPosition() - 8L;
        this.reader.spr___19537();
        int graphicsMode = this.reader.spr___2666();
        float xScale = this.reader.spr___19053();
        float yScale = this.reader.spr___19053();
        int count = this.reader.spr___2666();
        for (int counter = 0; counter < count; counter++)
        {
            this.playExtTextRecord(position, graphicsMode, xScale, yScale);
        }
    }

    /**
     * Turns glyph indexes back into characters through the current font. It returns an empty
     * string if the font, its inner object, or that object's glyph source is null. Otherwise it
     * appends one converted value per index, in order.
     */
    private String glyphIndexesToText(int[] glyphIndexes)
    {
        if (this.getRenderState().spr___536() == null
                || this.getRenderState().spr___536().spr___17110() == null
                || this.getRenderState().spr___536().spr___17110().spr___19915() == null)
        {
            return "";
        }
        sprrql ff = this.getRenderState().spr___536().spr___17110().spr___19915();

        // Capacity is only a hint; the builder can still grow if a conversion appends more than
        // one char.
        StringBuilder tmp = new StringBuilder(glyphIndexes.length);
        for (int idx : glyphIndexes)
        {
            sprkyl g = ff.spr___31183(idx);
            sprgyt.spr_〨_55(tmp, sprwlo.spr___16151(g.spr___42()));

        }
        return tmp.toString();
    }

    private void playRectPoints()
    {
        sprqgv rcBounds = this.reader.spr___19537();
        sprqyv ptStart = this.reader.spr___19437();
        sprqyv ptEnd = this.reader.spr___19437();
        this.renderTarget.spr___21902(rcBounds, ptStart, ptEnd);
    }

    private void playSetClipValue()
    {
        int value = this.reader.spr___2666();
        this.renderTarget.spr___21911(value);
    }

    private void playTextOutRecord()
    {
        readTextOutRecord();
    }

    /**
     * Reads a matrix and a mode, hands both to the render state's sub-object, then notifies the
     * target. playSetMapModeRecord does the same with a fixed mode instead of a read one.
     */
    private void playSetPenPosition()
    {

        sprzjm matrix = this.reader.spr___16084();
        int mode = this.reader.spr___2666();
        this.getRenderState().spr___34685().spr___21997(matrix, mode);
        this.renderTarget.spr___21896();
    }

    /**
     * The new path object is loaded from the stream together with two current render-state values,
     * then added to the object table.
     */
    private void playBeginPath()
    {
        sprfjk path = new sprfjk();
        path.spr___18399(this.reader, this.getRenderState().spr___778(), this.getRenderState().spr___2321());
        this.getObjectTable().spr___33422(path);
    }

    /**
     * Looks up a name for the operation and reports it. Unlike reportSkippedRecord, it also sets
     * hasUnsupportedRecord.
     */
    private void reportRasterOp(int rasterOp)
    {
        String opName = sprbhk.spr___12034(rasterOp);
        this.reporter.spr____249(sprkgo.spr_, spryjo.spr__, sprnlc.spr___8949(""), opName);
        this.hasUnsupportedRecord = true;
    }

    public sprpfk getCurrentGroup()
    {
        return ((sprikk)this.renderTarget).spr___21916();
    }

    /**
     * Same sequence as playSetPenPosition, but the mode is fixed at 4 and not read from the
     * stream.
     */
    private void playSetMapModeRecord()
    {
        sprzjm matrix = reader.spr___16084();
        getRenderState().spr___34685().spr___21997(matrix, 4);
        renderTarget.spr___21896();
    }

    private void endShape()
    {
        renderTarget.spr___21892();
    }

    /**
     * Skips the bounds and one int, then draws the text element with a sprrvl built from the
     * reference colour spryqm.spr__103 and a null third argument.
     */
    private void playFillRegionRecord()
    {
        reader.spr___19537();
        reader.spr___2666();
        sprzhk text = readTextElement();
        sprrvl pen = new sprrvl(spryqm.spr__103);
        renderTarget.spr____1174(text, pen, null);
    }

    public void playRecord(int eid)
    {
        // Handlers that take a functionType get bit 0 set for ids 85 to 92, and bit 1 for ids 5,
        // 6, 55, 88 and 89. For example, id 88 passes 3, so playPolyLinePoints uses the alternate
        // reader and continues from the current point.
        switch (eid)
        {
            case 2:
                playPolyLinePoints(0);
                break;

            case 3:
                playPolyBezier(0);
                break;

            case 4:
                playPolyFunction(0);
                break;

            case 5:
                playPolyLinePoints(2);
                break;

            case 6:
                playPolyFunction(2);
                break;

            case 7:
                playPolyPolygonPoints(0);
                break;

            case 8:
                playPolyLineTo(0);
                break;

            case 9:
                getRenderState().spr___34685().spr___22002(this.reader.spr___19532());
                break;

            case 10:
                getRenderState().spr___34685().spr___21993(this.reader.spr___19437());
                break;

            case 11:
                getRenderState().spr___34685().spr___22000(this.reader.spr___19532());
                break;

            case 12:
                getRenderState().spr___34685().spr___21998(this.reader.spr___19437());
                break;

            // These ids are reported and their contents are not read; hasUnsupportedRecord stays
            // unchanged.
            case 13:
            case 57:
            case 58:
            case 65:
            case 66:
            case 68:
            case 70:
            case 99:
            case 104:
            case 109:
            case 120:
            case 121:
            case 122:
                reportSkippedRecord(eid);
                break;

            case 15:
                playRecordPair();
                break;

            case 17:
                getRenderState().spr___34685().spr___21996(this.reader.spr___2666());
                break;

            case 18:
                getRenderState().spr___34697(this.reader.spr___2666());
                break;

            case 19:
                playSetBrushIndex();
                break;

            case 20:
                playSetTextColor();
                break;

            case 21:
                playSetTextAlign();
                break;

            case 22:
                getRenderState().spr〧__82(this.reader.spr___2666());
                break;

            case 24:
                getRenderState().spr___34703(this.reader.sprㆀ__79());
                break;

            case 25:
                {
                    // The colour is stored in the render state first, whether or not the
                    // retro-colouring below applies.
                    spryqm color = reader.sprㆀ__79();
                    getRenderState().spr___16164(color);
                    // These three locals are assigned inside the condition below. The
                    // left-to-right && order guarantees each is set before it is used.
                    ArrayList children;
                    sprdik lastShape;
                    sprtdm fill;
                    // a single shape in the last group still filled with the reference color takes the new color
                    if (getCurrentGroup().spr___2026() > 0 && !color.equals(spryqm.spr__103) && !context.spr___13904()
                            && getCurrentGroup().spr____106(getCurrentGroup().spr___2026() - 1) instanceof sprpfk
                            && (children = sprilp.spr___22040(getCurrentGroup().spr____106(getCurrentGroup().spr___2026() - 1),
                            sprpfk.class).spr___4600()).size() == 1 && children.get(0) instanceof sprdik
                            && (fill = sprilp.spr___22040((lastShape = sprilp.spr___22040(children.get(0), sprdik.class)).spr___537(),
                            sprtdm.class)) != null && fill.spr___2365().equals(spryqm.spr__103))
                    {
                        lastShape.spr___15327(new sprtdm(color));
                    }
                }
                break;

            case 26:
                getRenderState().spr___34689(this.reader.spr___19532());
                break;

            case 27:
                // The flag argument is false only when a context exists and its flag is set; a
                // null context gives true.
                if ((this.context != null) && (this.context.spr___13900()))
                {
                    getGraphicsState().spr___33447(reader.spr___19437(), false);
                }
                else
                {
                    getGraphicsState().spr___33447(reader.spr___19437(), true);
                }
                break;

            case 28:
                playResetClip();
                break;

            case 29:
                getRenderState().spr___34680(this.reader.spr___19537());
                break;

            case 30:
                getRenderState().spr___34693(this.reader.spr___19537());
                break;

            case 31:
                getRenderState().spr___34685().spr___22004(this.reader.spr___19534());
                break;

            case 32:
                getRenderState().spr___34685().spr___22003(this.reader.spr___19534());
                break;

            case 33:
                // Pushes the graphics state and counts the push, so case 34 can match it.
                getGraphicsState().spr___33445();
                this.saveDepth += 1;
                break;

            case 34:
                // Extra restores beyond the counted saves are ignored, not popped.
                if (saveDepth > 0)
                {
                    this.saveDepth -= 1;
                    getGraphicsState().spr___33446();
                    // After each restore, a new empty sprpfk is appended to the current group.
                    getCurrentGroup().spr___15313(new sprpfk());
                }
                break;

            case 35:
                playSetMapModeRecord();
                break;

            case 36:
                playSetPenPosition();
                break;

            case 37:
                {
                    int pcount = reader.spr___2666();
                    getRenderState().spr___21798(pcount);
                }
                break;

            case 38:
                playCreatePen();
                break;

            case 39:
                playPathRecord();
                break;

            case 40:
                {
                    int index = reader.spr___2666();
                    getObjectTable().spr___33421(index);
                }
                break;

            // Unlike the earlier skipped group, these ids also mark the playback as having
            // unsupported content.
            case 41:
            case 53:
            case 78:
            case 79:
            case 80:
            case 108:
            case 116:
            case 118:
                reportSkippedRecord(eid);
                this.hasUnsupportedRecord = true;
                break;

            case 42:
                playNormalizeRect();
                break;

            case 43:
                renderTarget.spr___21901(reader.spr___19537());
                break;

            case 44:
                playSetPenRecord();
                break;

            case 45:
                playPieRecord(0);
                break;

            case 46:
                playRectPoints();
                break;

            case 47:
                playPolygonPoints();
                break;

            case 49:
                playSelectPenRecord();
                break;

            case 54:
                getGraphicsState().spr___2346(this.reader.spr___19437());
                break;

            case 55:
                playPieRecord(2);
                break;

            case 56:
                playPolyFillPath(0);
                break;

            case 59:
                finishDrawing();
                break;

            case 60:
                endFigure();
                break;

            case 61:
                endShape();
                break;

            case 62:
                finishGroup();
                break;

            case 63:
                clearLayer();
                break;

            case 64:
                endClip();
                break;

            case 67:
                playSetClipValue();
                break;

            case 71:
                playTextOutString();
                break;

            case 72:
                playSelectFontRecord();
                break;

            case 73:
                playFillRegionRecord();
                break;

            case 74:
                playSetPolyFill();
                break;

            case 75:
                playSelectObjectRecord();
                break;

            case 76:
                playBitBltSimple();
                break;

            case 77:
                playStretchDibRecord();
                break;

            case 81:
                playBitBltRecord();
                break;

            case 82:
                playCreateFontRecord();
                break;

            case 83:
                playTextOutRecord();
                break;

            case 84:
                readTextOutRecord();
                break;

            case 85:
                playPolyLinePoints(1);
                break;

            case 86:
                playPolyBezier(1);
                break;

            case 87:
                playPolyFunction(1);
                break;

            case 88:
                playPolyLinePoints(3);
                break;

            case 89:
                playPolyFunction(3);
                break;

            case 90:
                playPolyPolygonPoints(1);
                break;

            case 91:
                playPolyLineTo(1);
                break;

            case 92:
                playPolyFillPath(1);
                break;

            case 93:
                playBeginPath();
                break;

            case 94:
                playEndPath();
                break;

            case 95:
                playCreatePalette();
                break;

            case 96:
                playTextRecords();
                break;

            case 97:
                playExtTextOutRecord();
                break;

            case 98:
                playSetRop2();
                break;

            case 114:
                playDibBitBlt();
                break;

            default:
                // Unknown ids are reported with the raw number, not a looked-up name, and do not
                // set the flag.
                reportUnknownRecord(eid);
        }
    }

    /**
     * Skips the bounds and one int, reads a font handle and a precision id, then skips one more
     * int. The font resolved from the handle is wrapped in sprrvl and passed as the second
     * argument, where playTextOutString passes it as the third.
     */
    private void playSelectFontRecord()
    {
        this.reader.spr___19537();
        this.reader.spr___2666();
        int fontHandle = this.reader.spr___2666();
        int precisionID = this.reader.spr___2666();
        this.reader.spr___2666();
        sprrvl font = new sprrvl(this.getRenderState().spr___34681(fontHandle), precisionID);
        sprzhk text = this.readTextElement();
        this.renderTarget.spr____1174(text, font, null);
    }

    /**
     * Reads one text entry. Offsets are relative to position, so with position 1000 and dxPos 76
     * the spacing is read from 1076. A zero length returns after reading only the point and the
     * length. A zero dxPos leaves sizes null.
     */
    private void playExtTextRecord(long position, int graphicsMode, float xScale, float yScale)
    {
        sprqyv pt = this.reader.spr___19437();
        int stringLength = this.reader.spr___2666();
        if (stringLength == 0)
            return;
        int textOffset = this.reader.spr___2666();
        int etoOptions = this.reader.spr___2666();
        sprqgv rcFrame = this.reader.spr___19537();
        int dxPos = this.reader.spr___2666();
        sprfpv[] sizes = null;
        if (dxPos != 0)
        {
            this.reader.spr___4423().setPosition(position + dxPos);
            sizes = readTextCharacters(stringLength, etoOptions);
        }

        reader.spr___4423().setPosition(position + textOffset);

        String text = "";
        // Option bit 0x10 reads the string as glyph indexes and maps them through the font;
        // otherwise the characters are read directly.
        if ((etoOptions & 0x10) != 0)
            text = glyphIndexesToText(reader.spr___19540(stringLength));
        else
            text = reader.spr___2738(stringLength);

        // The option-driven changes below are made inside a push/pop pair, so they are undone once
        // this entry is drawn.
        getGraphicsState().spr___33445();
        if ((etoOptions & 2) != 0)
        {
            renderTarget.spr___21900(rcFrame);
        }
        if ((etoOptions & 4) != 0)
        {
            getRenderState().spr___34693(rcFrame);
        }

        renderTarget.spr___21890(pt, text, sizes, graphicsMode, xScale, yScale);

        getGraphicsState().spr___33446();
    }

    /**
     * True when bit 0 of functionType is set; odd values such as 1 or 3 select the alternate point
     * readers.
     */
    private static boolean hasLowBit(int functionType) {
        if ((functionType & 0x1) == 1) {
            return true;
        }
        return false;
    }

    /**
     * The font looked up by handle goes in the third argument and the second is null, the reverse
     * of playSelectFontRecord.
     */
    private void playTextOutString()
    {
        reader.spr___19537();
        this.reader.spr___2666();
        int fontHandle = this.reader.spr___2666();

        sprzhk text = readTextElement();
        renderTarget.spr____1174(text, null, getRenderState().spr___34681(fontHandle));
    }

    private void playExtTextOutRecord() {
        playTextRecords();
    }

    /**
     * Stores the id, then pushes the render-state value that results from it to the target.
     */
    private void playSetBrushIndex()
    {
        int brushID = reader.spr___2666();
        getRenderState().spr___15324(brushID);

        renderTarget.spr___21895(getRenderState().spr___529());
    }

    private void playResetClip()
    {
        getRenderState().spr___29798();
    }

    private void playSetRop2()
    {
        int ropMode = reader.spr___2666();
        getRenderState().spr___34679(ropMode);
    }

    /**
     * Loads the path through spr___18400, whereas playPathRecord uses spr___18408; both add the
     * result to the object table.
     */
    private void playEndPath()
    {
        sprfjk path = new sprfjk();
        path.spr___18400(this.reader);
        getObjectTable().spr___33422(path);
    }

    /**
     * An index of 0 reads no object. In that case objId 5 triggers a render-state call and any
     * other objId does nothing. For a nonzero index, an object is read from the stream and stored
     * under objId.
     */
    private void playSelectObjectRecord()
    {
        int idx = reader.spr___2666();
        int objId = reader.spr___2666();

        if (idx == 0)
        {
            if (objId == 5)
            {
                getRenderState().spr___12319();
            }
            return;
        }
        sprekv obj = sprbwl.spr___13263(this.reader);
        this.getRenderState().spr___34698(obj, objId);
    }

    private void playPathRecord()
    {
        sprfjk path = new sprfjk();
        path.spr___18408(reader);
        getObjectTable().spr___33422(path);
    }

    /**
     * Two hops: from the target to its graphics state, and from there to the render state.
     */
    private sprvmk getRenderState()
    {
        return renderTarget.spr___1623().spr___26137();
    }

    private void playSelectPenRecord()
    {
        sprwkk pen = new sprwkk();
        pen.spr___18408(reader);
        getObjectTable().spr___33422(pen);
    }

    private void playPolygonPoints()
    {
        sprqgv b = reader.spr___19537();
        sprqyv ptStart = reader.spr___19437();
        sprqyv ptEnd = reader.spr___19437();
        renderTarget.spr___21899(b, ptStart, ptEnd);
    }

    /**
     * Field order differs from playBitmapRecord. Source size comes before the header sizes, the
     * raster operation comes late, and the destination size comes last. A default-constructed
     * sprzjm is used as the transform.
     */
    private void playBitBltRecord()
    {
        reader.spr___19537();
        int dstX = this.reader.spr___2666();
        int dstY = this.reader.spr___2666();
        int srcX = this.reader.spr___2666();
        int srcY = this.reader.spr___2666();
        int srcWidth = this.reader.spr___2666();
        int srcHeight = this.reader.spr___2666();
        this.reader.spr___2666();
        int bmiSize = this.reader.spr___2666();
        this.reader.spr___2666();
        int bmpSize = this.reader.spr___2666();
        this.reader.spr___2666();
        int rasterOperation = this.reader.spr___2666();
        int destWidth = this.reader.spr___2666();
        int destHeight = this.reader.spr___2666();

        sprqgv srcRc = new sprqgv(srcX, srcY, srcWidth, srcHeight);
        sprqgv destRc = new sprqgv(dstX, dstY, destWidth, destHeight);
        sprzjm transform = new sprzjm();
        drawBitmap(srcRc, destRc, rasterOperation, transform, bmiSize, bmpSize);
    }

    /**
     * Reports with a different first code from reportRasterOp and does not set
     * hasUnsupportedRecord.
     */
    private void reportSkippedRecord(int eid)
    {
        String recordName = sprbhk.spr___12036(eid);
        reporter.spr____249(sprkgo.spr__6, spryjo.spr__, sprwdk.spr___8949(""), recordName);
    }

    public void flushRenderer()
    {
        ((sprikk)renderTarget).spr___21930();
    }

    /**
     * Creates a new text element and fills it from the current reader position.
     */
    private sprzhk readTextElement()
    {
        sprzhk text = new sprzhk();
        text.spr___18408(reader);
        return text;
    }

    private void finishGroup()
    {
        renderTarget.spr___21903();
    }

    private void clearLayer()
    {
        renderTarget.spr___21905();
    }

    private void playCreateFontRecord()
    {
        sprimk cf = new sprimk();
        cf.spr___18408(reader);
        getObjectTable().spr___33422(cf);
    }

    /**
     * Rebuilds the rectangle from four of its own accessors before passing it to the target.
     */
    private void playNormalizeRect()
    {
        sprqgv rc = reader.spr___19537();

        sprqgv newRc = new sprqgv(rc.spr____171(), rc.spr____32(), rc.spr_____5(), rc.spr___555());
        renderTarget.spr___21891(newRc);
    }

    /**
     * Returns a new array one longer than the input, with the current point at index 0 and the
     * input after it. An empty input gives a one-element array, but callers return before that
     * case.
     */
    private sprqyv[] prependCurrentPoint(sprqyv[] pointArray)
    {
        sprqyv[] newPointArray = new sprqyv[pointArray.length + 1];
        newPointArray[0] = getGraphicsState().spr___1326();
        System.arraycopy(pointArray, 0, newPointArray, 1, pointArray.length);
        return newPointArray;
    }

    public boolean hasUnsupportedRecord()
    {
        return this.hasUnsupportedRecord;
    }

    /**
     * Draws from a frame and two points. When bit 1 of functionType is set (id 55), the current
     * point moves to the end point.
     */
    private void playPieRecord(int functionType)
    {
        sprqgv rcFrame = reader.spr___19537();
        sprqyv ptStart = reader.spr___19437();
        sprqyv ptEnd = reader.spr___19437();
        renderTarget.spr___21907(rcFrame, ptStart, ptEnd);
        if ((functionType & 0x2) == 2)
        {
            getGraphicsState().spr___21927(ptEnd);
        }
    }

    /**
     * The render target is created from the metafile info, the size, true and the options, then
     * receives one setup call. The reporter is assigned only afterwards, so nothing in the
     * constructor may report.
     */
    public sprymk(sprzpk metafileInfo, sprfpv size, sprrpk reader, sprcv reporter, sprcjk options)
    {
        this.reader = reader;
        this.context = options;
        this.renderTarget = new sprikk(metafileInfo, size, true, options);

        this.renderTarget.spr___8039();
        this.reporter = reporter;
    }

    private void playSetPenRecord()
    {
        sprqgv clipRc = reader.spr___19537();
        sprfpv penSize = reader.spr___19532();
        renderTarget.spr___21888(clipRc, penSize);
    }

    /**
     * Four single values are read here. The first two are skipped, then the constant alpha and the
     * alpha format follow. An alphaFormat of 1 selects the other image reader. A null image stops
     * the record without drawing.
     */
    private void playDibBitBlt()
    {
        reader.spr___19537();
        int leftDestX = reader.spr___2666();
        int topDestY = reader.spr___2666();
        int destWidth = reader.spr___2666();
        int destHeight = reader.spr___2666();
        reader.spr___421();
        reader.spr___421();
        int constantAlpha = reader.spr___421();
        int alphaFormat = reader.spr___421();
        int leftSrcX = reader.spr___2666();
        int topSrcY = reader.spr___2666();
        sprzjm mat = reader.spr___16084();
        reader.sprㆀ__79();
        reader.spr___2666();
        reader.spr___2666();
        int bmiSize = reader.spr___2666();
        reader.spr___2666();
        int bmpSize = reader.spr___2666();
        int srcWidth = reader.spr___2666();
        int srcHeight = reader.spr___2666();

        sprqgv srcRc2 = new sprqgv(leftSrcX, topSrcY, srcWidth, srcHeight);
        sprqgv destRc = new sprqgv(leftDestX, topDestY, destWidth, destHeight);

        byte[] imageBytes = alphaFormat == 1 ?
                sprasl.spr___10838(reader, bmiSize, bmpSize) :
                sprasl.spr___10841(reader, bmiSize, bmpSize);
        if (imageBytes == null)
            return;

        // Any value other than -1 rescales the image's alpha before it is drawn.
        if (constantAlpha != -1)
        {
            imageBytes = applyAlphaToImage(imageBytes, (byte) constantAlpha);
        }

        this.renderTarget.spr_⃡__113(srcRc2, destRc, mat, imageBytes);
    }

    private void endFigure()
    {
        renderTarget.spr___21898();
    }

    /**
     * Sets the entry at indexes (3,3) to constantAlpha/255 and applies it to the image; for
     * example, 128 gives about 0.502. Exceptions are swallowed, so the method returns whatever the
     * output stream holds, which may be empty.
     */
    private byte[] applyAlphaToImage(byte[] imageBytes, byte constantAlpha)
    {
        sprhmv ms = new sprhmv();

        try
        {
            spruul ro = new spruul(imageBytes);
            spracm cc = new spracm();
            cc.spr___9511(3, 3, (constantAlpha & 0xFF) / 255.0F);
            sprudm adapter = new sprudm(cc);
            ro.spr___34173(adapter);
            ro.spr____1758(ms);
        }
        catch (Exception localException)
        {
        }
        return ms.spr___5007();
    }

    /**
     * True when bit 1 of functionType is set, so values 2 and 3 continue from the current point.
     */
    private static boolean hasAltBit(int functionType) {
        if ((functionType & 0x2) == 2) {
            return true;
        }
        return false;
    }

    /**
     * Walks the points using their per-point type flags, and count is the smallest of pcount and
     * the two array lengths. Example: types [6,2,3] move to p0, draw a line to p1, then a line to
     * p2, and stop on bit 0 of 3. Types [6,4,4,4] move to p0, then draw one Bezier from p0 through
     * p1 and p2 to p3.
     */
    private void playPolyFillPath(int functionType)
    {
        reader.spr___19537();
        int pcount = reader.spr___2666();
        sprqyv[] points = hasLowBit(functionType) ? this.reader.spr___31171(pcount)
                : this.reader.spr___19533(pcount);
        int[] types = reader.spr___31165(pcount);

        int count = Math.min(pcount, Math.min(points.length, types.length));
        if (count <= 0)
            return;

        int index = 0;
        do
        {
            int startIndex = index;
            // Value 6 in bits 1 and 2 moves the current point without drawing. The next point's
            // flags are then tested within the same pass.
            if ((types[index] & 0x6) == 6)
            {
                sprqyv startPoint = points[(index++)];
                this.getGraphicsState().spr___21927(startPoint);
                if (index >= count)
                    break;
            }
            if ((types[index] & 0x2) == 2)
            {
                sprqyv pt = points[index];
                this.renderTarget.spr___2346(pt);
                this.getGraphicsState().spr___21927(pt);

                // Bit 0 ends the figure, so the walk stops here even if points remain.
                if ((types[index] & 0x1) == 1)
                    break;
                index++;
                if (index >= count)
                    break;
            }
            if ((types[index] & 0x4) == 4)
            {
                // A Bezier needs three more points; if fewer remain, the walk stops without
                // drawing.
                if (index + 2 >= count)
                    break;
                sprqyv[] bp = new sprqyv[4];
                // The curve starts at the current point, which the preceding move or line set.
                sprqyv startPoint = getGraphicsState().spr___1326();

                bp[0] = startPoint;
                bp[1] = points[(index++)];
                bp[2] = points[(index++)];
                bp[3] = points[index];
                this.renderTarget.spr___12034(bp);

                sprqyv endPoint = points[index];
                getGraphicsState().spr___21927(endPoint);

                if ((types[index] & 0x1) == 1)
                    break;
                index++;
            }
            // A type that matches no branch, such as 0 or 1, would otherwise leave index unchanged
            // and loop forever.
            if (index == startIndex)
                index++;
        }
        while (index < count);
    }

    /**
     * Reads a list of point lists and sends them to the target in one call.
     */
    private void playPolyLineTo(int functionType)
    {
        reader.spr___19537();
        sprqyv[][] points = hasLowBit(functionType) ? this.reader.spr___31164() :
                this.reader.spr___19538();
        this.renderTarget.spr___21904(points);
    }

    /**
     * Single-entry form of playTextRecords: the same header and record-relative base, but no
     * count.
     */
    private void readTextOutRecord()
    {
        long position = reader.spr___4423().getPosition() - 8L;

        reader.spr___19537();
        int graphicsMode = reader.spr___2666();
        float xScale = reader.spr___19053();
        float yScale = reader.spr___19053();
        playExtTextRecord(position, graphicsMode, xScale, yScale);
    }

    private void playBitBltSimple()
    {
        playBitmapRecord(false);
    }

    private void playPolyLinePoints(int functionType)
    {
        reader.spr___19537();
        sprqyv[] points = hasLowBit(functionType) ? reader.spr___31170() :
                reader.spr___19536();
        if (points.length < 1)
            return;

        sprqyv[] finalPoints = points;
        if (hasAltBit(functionType))
        {
            finalPoints = prependCurrentPoint(finalPoints);
            this.renderTarget.spr___12034(finalPoints);
            this.getGraphicsState().spr___21927(finalPoints[(finalPoints.length - 1)]);
        }
        else
        {
            this.renderTarget.spr___12034(finalPoints);
        }
    }

    /**
     * Reads one size per character and returns them as an array whose length is stringLength.
     */
    private sprfpv[] readTextCharacters(int stringLength, int etoOptions)
    {
        ArrayList sizes = new ArrayList();
        for (int index = 0; index < stringLength; index++)
        {
            sprfpv size = readTextCharacter(etoOptions);
            msArrayList.add(sizes, size);
        }
        sprfpv[] textSizes = (sprfpv[]) msArrayList.toArray((java.util.ArrayList) ArrayList.toJava(sizes), sprfpv.class);
        return textSizes;
    }

    private void playPolyBezier(int functionType)
    {
        reader.spr___19537();
        sprqyv[] points = hasLowBit(functionType) ? this.reader.spr___31170() :
                this.reader.spr___19536();
        this.renderTarget.spr___21894(points);
    }

    private void endClip()
    {
        renderTarget.spr___21897();
    }

    /**
     * Unlike the other reports, this passes the numeric id itself.
     */
    private void reportUnknownRecord(int eid)
    {
        this.reporter.spr____249(sprkgo.spr_, spryjo.spr__,
                sprnlc.spr___8949(""), eid);
    }

    /**
     * Uses the same class as playCreatePen, but loads it through spr___35352 rather than
     * spr___18408.
     */
    private void playCreatePalette()
    {
        sprwik palette = new sprwik();
        palette.spr___35352(reader);
        getObjectTable().spr___33422(palette);
    }

    /**
     * Skips the bounds and one int, then draws a text element with a null second argument and the
     * render state's spr___537 value as the third.
     */
    private void playSetPolyFill()
    {
        reader.spr___19537();
        reader.spr___2666();

        sprzhk text = readTextElement();
        renderTarget.spr____1174(text, null, getRenderState().spr___537());
    }

    private void playPolyPolygonPoints(int functionType)
    {
        this.reader.spr___19537();
        sprqyv[][] polygonPoints = hasLowBit(functionType) ? this.reader.spr___31164() :
                this.reader.spr___19538();
        this.renderTarget.spr___21893(polygonPoints);
    }

    private void playCreatePen()
    {
        sprwik pen = new sprwik();
        pen.spr___18408(reader);
        getObjectTable().spr___33422(pen);
    }

    /**
     * dx is always read. dy is read only when option bit 0x2000 is set, and its sign is flipped,
     * so a stored 5 becomes -5; otherwise dy stays 0.
     */
    private sprfpv readTextCharacter(int etoOptions)
    {
        int dx = this.reader.spr___2666();
        int dy = 0;
        if ((etoOptions & 0x2000) != 0)
            dy = -this.reader.spr___2666();

        return new sprfpv(dx, dy);
    }

    /**
     * Object table of the graphics state, where every create or load handler stores what it reads.
     */
    private spruek getObjectTable()
    {
        return this.renderTarget.spr___1623().spr___26168();
    }

}
