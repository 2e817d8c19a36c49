package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.pdf.conversion.XlsxOptions;

/**
 * What table detection knows of one page: its size, the conversion options, the tables, text lines,
 * drawn lines and paths, the texts of each table row by cell, and the text groups top to bottom.
 */
public class PageData {
    private final SizeF pageSize;
    private final XlsxOptions options;
    /**
     * All collections start empty. The getters return them live, so callers fill them in place.
     */
    private final List<TableItem> tableObjects = new List<TableItem>();
    private final List<TextLine> textLines = new List<TextLine>();
    private final List<LineObject> lineObjects = new List<LineObject>();
    private final List<PathObject> pathObjects = new List<PathObject>();
    /**
     * Keyed by table row, then by cell index, giving that cell's text objects.
     */
    private final Dictionary<RowBlock, Dictionary<Integer, List<TextObject>>> rowTextMap =
            new Dictionary<RowBlock, Dictionary<Integer, List<TextObject>>>();
    /**
     * Keyed by group, in top-to-bottom order as the class comment says.
     */
    private final Dictionary<Integer, List<TextObject>> textGroups = new Dictionary<Integer, List<TextObject>>();

    public PageData(SizeF pageSize, XlsxOptions options) {
        this.pageSize = pageSize;
        this.options = options;
    }

    public SizeF getPageSize() {
        return pageSize;
    }

    public XlsxOptions getOptions() {
        return options;
    }

    public List<TableItem> getTableObjects() {
        return tableObjects;
    }

    public List<TextLine> getTextLines() {
        return textLines;
    }

    public List<LineObject> getLineObjects() {
        return lineObjects;
    }

    public List<PathObject> getPathObjects() {
        return pathObjects;
    }

    public Dictionary<RowBlock, Dictionary<Integer, List<TextObject>>> getRowTextMap() {
        return rowTextMap;
    }

    public Dictionary<Integer, List<TextObject>> getTextGroups() {
        return textGroups;
    }
}
