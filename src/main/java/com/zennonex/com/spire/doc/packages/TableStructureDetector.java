/*
 * Derives a table grid (column X boundaries and row Y boundaries) for one page from the geometry
 * in a PageData: table cell spans and row blocks, text lines, text groups, and drawn lines and
 * paths. detectTableGrid is the only entry point. It picks one of two pipelines from the page
 * options. Each pipeline seeds columns or rows from table cells, splits them at grouped text-line
 * and ruling coordinates, then refines them with text positions. Column dictionaries are indexed
 * from 0 across the page width, and row dictionaries are indexed from 1 from the page height down
 * to 0. The grouping segments made along the way are kept in two fields and exposed through
 * getters.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

/**
 * Holds no state beyond the page data and the two segment lists written during detection, so a new
 * instance per page keeps those lists from mixing pages.
 */
public class TableStructureDetector {
	/**
	 * Source of every coordinate read here. Set once by the constructor and read by nearly every
	 * method.
	 */
	private PageData pageData = null;
	/**
	 * Written by buildRows with the grouped row intervals. It stays null until a row pipeline runs
	 * in detectTableGrid.
	 */
	private List<DataSegment> rowSegments;
	/**
	 * Written by splitColumnsByLineCoordinates. It stays null until a column pipeline runs in
	 * detectTableGrid.
	 */
	private List<DataSegment> columnSegments = null;
	
	/**重新生成表格数据行轴*/
	private List<Float> detectRowBoundariesFromCells() {
		List<Float> eachRowTextsMeraYCoordinates = collectCellYCoordinates();
		Dictionary<Integer, LogicRow> rows = createRowDictionary(eachRowTextsMeraYCoordinates);
		// A tolerance of 1 for the first split means rows are cut at almost every distinct text or
		// ruling Y. Later steps merge with the coarser tolerance of 5.
		float parameter = 1;
		List<Float> sortYIntervalCoordinates =new List<Float>();
		rows = buildRows(rows, sortYIntervalCoordinates, parameter);
		parameter = 5;
		// Refines in two stages, first with text inside each row block and then with text groups
		// that fall between tables.
		rows = refineRows(rows, parameter);
		return toRowBoundaries(rows);
	}
	
	/**重新生成表格列轴*/
	private List<Float> detectColumnBoundariesFromCells() {
		// Same shape as the row pipeline: seed from the span edges, split finely with tolerance 1,
		// then refine with tolerance 10.
		float parameter = 1;
		Dictionary<Integer, Column> pageTextX = createColumnDictionary(collectSpanXCoordinates());
		List<Float> lineXCoordinates = new List<Float>();
		
		pageTextX = splitColumnsByLineCoordinates(pageTextX, lineXCoordinates, parameter);
		parameter = 10;
		pageTextX = refineColumns(pageTextX, parameter);
		return toColumnBoundaries(pageTextX);
	}
	
	/**
	 * 获取表格所有X坐标轴
	 */
	private List<Float>  collectSpanXCoordinates()
	{
		// Every span left and right edge of every row of every table, without duplicates, sorted
		// ascending afterwards. These become the initial column cuts in createColumnDictionary.
		List<Float> xCoordinates = new List<Float>();
		
		Iterator<TableItem> pageText$enumerator = pageData.getTableObjects().iterator();
        while(pageText$enumerator.hasNext()) {
        	TableItem tableObject = pageText$enumerator.next();
        	for(KeyValuePair<Integer, RowBlock> row : (Iterable<KeyValuePair<Integer, RowBlock>>)tableObject.getRowEntries()) {
        		for(KeyValuePair<Integer, Span> span : (Iterable<KeyValuePair<Integer, Span>>)row.getValue().getSpans()) {
        			if (!xCoordinates.contains(span.getValue().getLeft())){
        				xCoordinates.add(span.getValue().getLeft());
        			}
        			if (!xCoordinates.contains(span.getValue().getRight())) {
        				xCoordinates.add(span.getValue().getRight());
        			}
        		}
        	}
        }
        xCoordinates.sort();
        
		return xCoordinates;
	}
	
	/**基于文本分组重新生成表格列轴*/
	private List<Float> detectColumnBoundariesFromTextGroups() {
		// Differs from detectColumnBoundariesFromCells only in the refinement: it skips
		// refineColumnsByRowTexts and uses the text-group extent alone.
		float parameter = 1;
		Dictionary<Integer, Column> pageTextX = createColumnDictionary(collectSpanXCoordinates());
		List<Float> lineXCoordinates = new List<Float>();
		
		pageTextX = splitColumnsByLineCoordinates(pageTextX, lineXCoordinates, parameter);
		parameter = 10;
		pageTextX = refineColumnsByTextExtent(pageTextX, parameter);
		return toColumnBoundaries(pageTextX);
	}
	
	/**
	 * 获取文本行的X坐标
	 */
	private List<Float> collectTextLineXCoordinates()
	{
		// Each text line adds its left edge and its right edge (X plus width). Duplicate values
		// are skipped.
		List<Float> lineCoordinates = new List<Float>();
		
		Iterator<TextLine> pageText$enumerator = pageData.getTextLines().iterator();
		while(pageText$enumerator.hasNext()) {
			TextLine textLine = pageText$enumerator.next();
			
			if (!lineCoordinates.contains(textLine.getBounds().getX())){
				lineCoordinates.add(textLine.getBounds().getX());
			}
			if (!lineCoordinates.contains(textLine.getBounds().getX()+textLine.getWidth())){
				lineCoordinates.add(textLine.getBounds().getX()+textLine.getWidth());
			}
		}
		lineCoordinates.sort();
		return lineCoordinates;
	}
	
	/**
	 * 获取线条坐标
	 */
	private List<Float> collectLineXCoordinates()
	{
		// Line objects add both left and right edges. Path objects below add only their left X.
		List<Float> lineCoordinates = new List<Float>();
		
		Iterator<LineObject> pageText$enumerator = pageData.getLineObjects().iterator();
        while(pageText$enumerator.hasNext()) {
        	LineObject lineObject = pageText$enumerator.next();
        	if (!lineCoordinates.contains(lineObject.getBounds().getX()))
			{
				lineCoordinates.add(lineObject.getBounds().getX());
			}
			if (!lineCoordinates.contains(lineObject.getBounds().getX() + lineObject.getWidth()))
			{
				lineCoordinates.add(lineObject.getBounds().getX() + lineObject.getWidth());
			}
        }
        
        Iterator<PathObject> pathObjectIterator = pageData.getPathObjects().iterator();
        while(pathObjectIterator.hasNext()) {
        	PathObject pathObject = pathObjectIterator.next();
        	 if (!lineCoordinates.contains(pathObject.getBounds().getX()))
             {
                 lineCoordinates.add(pathObject.getBounds().getX());
             }
        }
        
        lineCoordinates.sort();
        return lineCoordinates;
	}
	
	/**
	 * 基于文本行及线条的X坐标分割列
	 * @param columns 列坐标字典
	 * @param lineXCoordinates 未使用
	 * @param parameter 分割基础粒度，分割界限，间隔大于该粒度进行分割
	 */
	private Dictionary<Integer, Column> splitColumnsByLineCoordinates(
			Dictionary<Integer, Column> columns, List<Float> lineXCoordinates, float parameter)
	{
		// Merges text-line edges with ruling edges into one list. The lineXCoordinates argument is
		// not read.
		List<Float> xCoordinates = collectTextLineXCoordinates();
        xCoordinates.addRange(collectLineXCoordinates());
        
        // The grouping result is stored in columnSegments, so the column getter only has data
        // after this runs.
        this.columnSegments = PdfUnitHelper.groupSortedByInterval(xCoordinates, parameter);
        // Each group is reduced to its start value, giving one cut per cluster of nearby edges.
        xCoordinates = getStartValues(columnSegments);
        xCoordinates.sort();
        return splitColumns(xCoordinates, columns, parameter);
	}
	
	/**
	 * 根据区间数据获取区间首坐标轴
	 */
	private List<Float> getStartValues(List<DataSegment> dataSegments)
	{
		// Keeps the start of each segment in encounter order. An equal start seen twice is kept
		// once.
		List<Float> coordinates = new List<Float>();
		
		Iterator<DataSegment> pageText$enumerator = dataSegments.iterator();
        while(pageText$enumerator.hasNext()) {
        	DataSegment segment = pageText$enumerator.next();
        	if (!coordinates.contains(segment.getStart()))
            {
        		coordinates.add(segment.getStart());
            }
        }
        return coordinates;
	}

	/**
	 * 分割列
	 * @param xCoordinates 分割标识坐标轴
	 * @param columns 列坐标字典
	 * @param parameter 分割基础粒度，分割界限，间隔大于该粒度进行分割
	 */
	private Dictionary<Integer, Column> splitColumns(List<Float> xCoordinates,
			Dictionary<Integer, Column> columns, float parameter) {
		// Cuts are applied one after another, and each call works on the dictionary returned by
		// the previous one. Later cuts therefore see columns already split by earlier cuts.
		Iterator<Float> pageText$enumerator = xCoordinates.iterator();
        while(pageText$enumerator.hasNext()) {
        	float x = pageText$enumerator.next();
        	columns = splitColumnAt(x, columns, parameter);
        }
        return columns;
	}
	
	/**
	 * 分割列
	 * @param splitX 分割位置
	 * @param columns 列坐标字典
	 * @param parameter 分割基础粒度
	 */
	private Dictionary<Integer, Column> splitColumnAt(float splitX,
			Dictionary<Integer, Column> columns, float parameter) {
		// Builds a fresh dictionary each time, but reuses and mutates the existing Column objects
		// (setRight, setIndex). The caller's dictionary should not be used afterwards.
		Dictionary<Integer, Column> newColumns = new Dictionary<Integer, Column>();
		int columnIndex = 0;
		// Ends up holding the right edge of the last column visited. It decides whether splitX
		// lies past every column.
		float lastRight = 0;
		Iterator<KeyValuePair<Integer, Column>> pageText$enumerator = columns.iterator();
        while(pageText$enumerator.hasNext()) {
        	Column column = pageText$enumerator.next().getValue();
    		lastRight = column.getRight();
    		// The left edge is inclusive and the right edge exclusive, so a cut exactly on a
    		// column's left edge can fall inside it, but the split is then refused because the
    		// left part has width 0.
    		if (splitX >= column.getLeft() && splitX < column.getRight())
            {
                float leftOver = splitX - column.getLeft();
                float rightOver = column.getRight() - splitX;
                // Both parts must be at least parameter wide. For example, a column [0,100] with
                // splitX 40 and parameter 1 becomes [0,40] at index i and [40,100] at index i+1.
                // With splitX 0.5 the column is kept whole.
                if (leftOver >= parameter && rightOver >= parameter)
                {
                    Column secondColumn = new Column();
                    secondColumn.setLeft(splitX);
                    secondColumn.setRight(column.getRight());
                    // Shrinks the original column in place so it becomes the left half, and the
                    // new column takes the right half.
                    column.setRight(splitX);

                    column.setIndex(columnIndex);
                    newColumns.addItem(columnIndex++, column);

                    secondColumn.setIndex(columnIndex);
                    newColumns.addItem(columnIndex, secondColumn);
                }
                else
                {
                    column.setIndex(columnIndex);
                    newColumns.addItem(columnIndex, column);
                }
            }
            else
            {
                column.setIndex(columnIndex);
                newColumns.addItem(columnIndex, column);
            }

            // Shared increment for all three branches. In the split branch the index was already
            // advanced once, so two slots are used and the indices stay contiguous.
            columnIndex++;
        }
        // A cut beyond every column appends a filler column [lastRight, splitX]. On an empty
        // dictionary lastRight is 0, so cuts 50 then 120 produce [0,50] and then [50,120].
        if (splitX > lastRight)
        {
            Column extraColumn = new Column();
            extraColumn.setLeft(lastRight);
            extraColumn.setRight(splitX);
            extraColumn.setIndex(columnIndex);

            newColumns.addItem(columnIndex, extraColumn);
            columnIndex++;
        }
        return newColumns;
	}
	
	
	/**
	 * 查找升序坐标中首个与前一值间隔不小于parameter的索引
	 * @param srcLists  列坐标集合
	 * @param srcIndex 开始搜索索引
	 * @param parameter  分割列的阀值
	 * @return 返回该索引，未找到时返回最后一个索引
	 */
	private int findAscendingGapIndex(int srcIndex,
			List<Float> srcLists, float parameter) {
		// Checks neighbouring values, not the last kept value. For example, in [10,10.5,11,20]
		// with srcIndex 1 and parameter 1, 11-10.5 fails and 20-11 passes, so the result is 3.
		int i = srcIndex + 1;
        while (i < srcLists.size())
        {
            if (srcLists.get_Item(i) - srcLists.get_Item(i - 1) >= parameter)
            {
                return i;
            }
            i++;
        }
        // When no gap is found the last index is returned, which lets reduceXCoordinates end its
        // loop and run its final tail check.
        return srcLists.size() - 1;
	}
	
	/**
	 * 合并间隔小于parameter的X坐标
	 * @param textXCoordinates 已排序的X坐标
	 */
    private List<Float> reduceXCoordinates(List<Float> textXCoordinates, float parameter) {
    	// Merges ascending X values closer than parameter, keeping the first value of each
    	// cluster. For example, [10,10.5,20,20.3,35] with parameter 1 gives [10,20,35].
    	List<Float> enumerable = new List<Float>();
        if (textXCoordinates.size() > 0)
        {
        	enumerable.add(textXCoordinates.get_Item(0));
        }
           
        if (textXCoordinates.size() > 1)
        {
        	// Compared against the last kept value, so a run of small steps is measured from the
        	// start of the cluster.
        	float previousCollinearX = textXCoordinates.get_Item(0);
            int i = 1;
            do
            {
                if (i >= textXCoordinates.size())
                {
                    enumerable.sort();
                    return enumerable;
                }
                // A value far enough from the last kept one is kept. In the example, 20-10 is at
                // least 1, so 20 is added and becomes the new reference.
                if (textXCoordinates.get_Item(i) - previousCollinearX >= parameter)
                {
                    if (!enumerable.contains(textXCoordinates.get_Item(i)))
                    {
                    	enumerable.add(textXCoordinates.get_Item(i));
                    }
                    previousCollinearX = enumerable.get_Item(enumerable.size() - 1);
                    i++;
                }
                else
                {
                    // Inside a cluster it jumps to the next neighbour gap. In the example, from
                    // index 1 (10.5) it jumps to index 2 (20), and from index 3 (20.3) it jumps to
                    // index 4 (35).
                    i = findAscendingGapIndex(i, textXCoordinates, parameter);
                }
            }
            while (i != textXCoordinates.size() - 1);
            // The tail value is kept only if it clears the last kept value. In the example 35-20 =
            // 15, so 35 is appended.
            if (textXCoordinates.get_Item(i) - enumerable.get_Item(enumerable.size() - 1) >= parameter)
            {
            	enumerable.add(textXCoordinates.get_Item(i));
            }
        }
        enumerable.sort();
        return enumerable;
    }
	
	/**基于行文本及文本分组精化列*/
	private Dictionary<Integer, Column> refineColumns(Dictionary<Integer, Column> columns, float parameter)
	{
		// Order matters: the text-extent cuts are applied to columns already rebuilt from the row
		// text positions.
		columns = refineColumnsByRowTexts(columns, parameter);
		columns = refineColumnsByTextExtent(columns, parameter);
		return columns;
	}
	
	/**根据逻辑行中文本的左侧坐标精化列*/
	private Dictionary<Integer, Column> refineColumnsByRowTexts(Dictionary<Integer, Column> columns, float parameter)
	{
		// Left X of every text in every cell of every row block, deduplicated and sorted
		// ascending.
		List<Float> textXCoordinates = new List<Float>();
		Iterator<KeyValuePair<RowBlock, Dictionary<Integer, List<TextObject>>>> rowIterator = pageData.getRowTextMap().iterator();
		while(rowIterator.hasNext()) {
			Dictionary<Integer, List<TextObject>> cellAreas = rowIterator.next().getValue();
			Iterator<KeyValuePair<Integer, List<TextObject>>> cellIterator = cellAreas.iterator();
			while(cellIterator.hasNext()) {
				Iterator<TextObject> textIterator = cellIterator.next().getValue().iterator();
				while(textIterator.hasNext()) {
					TextObject text = textIterator.next();
					if (!textXCoordinates.contains(text.getBounds().getX()))
					{
						textXCoordinates.add(text.getBounds().getX());
					}
				}
			}
		}
		textXCoordinates.sort();
		if (columns.size() > 0)
		{
			// Every list in this map gets at least one value, and reduceXCoordinates keeps the
			// first value of a non-empty list. So reduced.get_Item(0) always has an element.
			Dictionary<Column, List<Float>> columnXs = groupXCoordinatesByColumn(textXCoordinates, columns);
			List<Float> innerXCoordinates = new List<Float>();
			Iterator<KeyValuePair<Column, List<Float>>> pairIterator = columnXs.iterator();
			while(pairIterator.hasNext()) {
				KeyValuePair<Column, List<Float>> pair = pairIterator.next();
				Column column = pair.getKey();
				// Only X values strictly inside a column are grouped. Each column's values are
				// merged with the tolerance so that nearby text starts count once.
				List<Float> reduced = reduceXCoordinates(pair.getValue(), parameter);
				// Text starting within parameter of the column edges marks the edge itself, not a
				// new column. For example, a column [100,300] with values [102,150,151,295] and
				// parameter 10 reduces to [102,150,295], and trimming leaves [150].
				if (reduced.get_Item(0) - column.getLeft() < parameter)
				{
					reduced.removeAt(0);
				}
				if (reduced.size() > 0 && column.getRight() - reduced.get_Item(reduced.size() - 1) < parameter)
				{
					reduced.removeAt(reduced.size() - 1);
				}
				innerXCoordinates.addRange(reduced);
			}
			// Columns are rebuilt only when some interior cut survives. Otherwise the input
			// dictionary is returned unchanged.
			if (innerXCoordinates.size() > 0)
			{
				List<Float> xCoordinates = new List<Float>();
				Iterator<KeyValuePair<Integer, Column>> columnIterator = columns.iterator();
				while(columnIterator.hasNext()) {
					Column column = columnIterator.next().getValue();
					if (!xCoordinates.contains(column.getLeft()))
					{
						xCoordinates.add(column.getLeft());
					}
					if (!xCoordinates.contains(column.getRight()))
					{
						xCoordinates.add(column.getRight());
					}
				}
				xCoordinates.addRange(innerXCoordinates);
				// Rebuilds from all existing edges plus the interior cuts. createColumnDictionary
				// sorts them and starts a new set of columns from 0.
				columns = createColumnDictionary(xCoordinates);
			}
		}
		else
		{
			// With no columns yet, the merged text starts become the columns by appending filler
			// columns from 0 to each cut in turn.
			List<Float> reduced = reduceXCoordinates(textXCoordinates, parameter);
			columns = splitColumns(reduced, columns, parameter);
		}
		return columns;
	}
	
	/**按列归组位于列内部的X坐标*/
	private Dictionary<Column, List<Float>> groupXCoordinatesByColumn(List<Float> textXCoordinates,
			Dictionary<Integer, Column> columns)
	{
		// Keys are Column objects from the given dictionary. Values are deduplicated and follow
		// the ascending order of textXCoordinates.
		Dictionary<Column, List<Float>> columnXs = new Dictionary<Column, List<Float>>();
		Iterator<Float> xIterator = textXCoordinates.iterator();
		while(xIterator.hasNext()) {
			float x = xIterator.next();
			Iterator<KeyValuePair<Integer, Column>> columnIterator = columns.iterator();
			while(columnIterator.hasNext()) {
				Column column = columnIterator.next().getValue();
				// Both edges are exclusive, so a text starting exactly on a column edge is not
				// grouped.
				if (x > column.getLeft() && x < column.getRight())
				{
					List<Float> values = null;
					if (columnXs.containsKey(column))
					{
						values = columnXs.get_Item(column);
					}
					else
					{
						values = new List<Float>();
						columnXs.addItem(column, values);
					}
					if (!values.contains(x))
					{
						values.add(x);
					}
				}
			}
		}
		return columnXs;
	}
	
	/**基于文本分组的左侧坐标及最右侧边界精化列*/
	private Dictionary<Integer, Column> refineColumnsByTextExtent(Dictionary<Integer, Column> columns, float parameter)
	{
		List<Float> xCoordinates = new List<Float>();
		// Tracks the right-most text extent over all groups. A text's extent is its X plus its
		// font width, not its bounds width.
		float maxRight = 0;
		Iterator<KeyValuePair<Integer, List<TextObject>>> groupIterator = pageData.getTextGroups().iterator();
		while(groupIterator.hasNext()) {
			Iterator<TextObject> textIterator = groupIterator.next().getValue().iterator();
			while(textIterator.hasNext()) {
				TextObject text = textIterator.next();
				if (!xCoordinates.contains(text.getBounds().getX()))
				{
					xCoordinates.add(text.getBounds().getX());
				}
				if (text.getBounds().getX() + text.getFont().getWidth() > maxRight)
				{
					maxRight = text.getBounds().getX() + text.getFont().getWidth();
				}
			}
		}
		// With no text, maxRight stays 0 and nothing is added. A right edge equal to an existing
		// left X is not duplicated.
		if (maxRight > 0 && !xCoordinates.contains(maxRight))
		{
			xCoordinates.add(maxRight);
		}
		xCoordinates.sort();
		// Merged with the tolerance before splitting, so text starts closer than parameter give
		// only one cut.
		xCoordinates = reduceXCoordinates(xCoordinates, parameter);
		return columns = splitColumns(xCoordinates, columns, parameter);
	}
	
	/**获取所有列的坐标轴*/
	private List<Float> toColumnBoundaries(Dictionary<Integer, Column> columns)
	{
		// Every distinct column edge sorted ascending. For adjacent columns this is the number of
		// columns plus one.
		List<Float> enumerable = new List<Float>();
		Iterator<KeyValuePair<Integer, Column>> columnIterator = columns.iterator();
		while(columnIterator.hasNext()) {
			Column column = columnIterator.next().getValue();
			if (!enumerable.contains(column.getLeft()))
			{
				enumerable.add(column.getLeft());
			}
			if (!enumerable.contains(column.getRight()))
			{
				enumerable.add(column.getRight());
			}
		}
		enumerable.sort();
		return enumerable;
	}
	
	/**
	 * 基于X坐标轴创建列坐标字典
	 * @param tableXCoordinates 列X坐标轴
	 */
	private Dictionary<Integer, Column> createColumnDictionary(List<Float> tableXCoordinates)
	{
		// Sorts the caller's list in place. Each value closes one column that begins at the
		// previous value, or at 0 for the first.
		tableXCoordinates.sort();
		int index = 0;
		float xCoordinate = 0;
		Dictionary<Integer, Column> columns = new Dictionary<Integer, Column>();
		Column column = null;
		Iterator<Float> pageText$enumerator = tableXCoordinates.iterator();
		while(pageText$enumerator.hasNext()) {
			float x = pageText$enumerator.next();
			// For example, X values [10,30] on a page 100 wide give [0,10], [10,30] and [30,100]
			// at indices 0, 1 and 2. Repeated values give zero-width columns.
			column = new Column(xCoordinate, x);
			column.setIndex(index);
			
			columns.addItem(index++, column);
			xCoordinate = x;
		}
		// The last column always runs to the page width, so the result has one more column than
		// there are input values.
		column  = new Column(xCoordinate, pageData.getPageSize().getWidth());
		column.setIndex(index);
		columns.addItem(index, column);
		return columns;
	}
	
	/**基于Y坐标轴自页面顶部起创建逻辑行字典*/
	private Dictionary<Integer, LogicRow> createRowDictionary(List<Float> tableYCoordinates)
	{
		List<Float> yCoordinates = new List<Float>();
		yCoordinates = PdfUnitHelper.sortFloatsDescending(tableYCoordinates);
		// Row indices start at 1, unlike columns, which start at 0. splitRowAt keeps this
		// numbering.
		int index = 1;
		// Rows run from the page height downwards. For example, height 800 with Y values [700,500]
		// gives [800,700], [700,500] and [500,0] at indices 1, 2 and 3.
		float top = pageData.getPageSize().getHeight();
		float bottom = 0;
		Dictionary<Integer, LogicRow> rows = new Dictionary<Integer, LogicRow>();
		LogicRow row = null;
		for (int i = 0; i < yCoordinates.size(); i++) {
			bottom = yCoordinates.get_Item(i);
			row = new LogicRow(top, bottom);
			row.setIndex(index);
			rows.addItem(index++, row);
			top = bottom;
		}
		// The closing row always reaches 0, so the result has one more row than there are input
		// values.
		row = new LogicRow(top, 0);
		row.setIndex(index);
		rows.addItem(index, row);
		return rows;
	}
	
	/**
	 * 获取行坐标轴
	 */

	private List<Float> collectCellYCoordinates()
	{
		// The top and bottom of every row block of every table. Each value appears once, sorted
		// from high to low for createRowDictionary.
		List<Float> eachRowTextsMeraYCoordinates = new List<Float>();
		Iterator<TableItem> tableObjectIterator = pageData.getTableObjects().iterator();
		while(tableObjectIterator.hasNext())
		{
			TableItem tableObject = tableObjectIterator.next();
			Iterator<KeyValuePair<Integer, RowBlock>>  rowBlockIterator = tableObject.getRowEntries().iterator();
			while(rowBlockIterator.hasNext())
			{
				KeyValuePair<Integer, RowBlock> row = rowBlockIterator.next();
				if (!eachRowTextsMeraYCoordinates.contains(row.getValue().getTop()))
				{
					eachRowTextsMeraYCoordinates.add(row.getValue().getTop());
	            }
				if (!eachRowTextsMeraYCoordinates.contains(row.getValue().getBottom()))
				{
					eachRowTextsMeraYCoordinates.add(row.getValue().getBottom());
	            }
			}
		}
		eachRowTextsMeraYCoordinates = PdfUnitHelper.sortFloatsDescending(eachRowTextsMeraYCoordinates);
		return eachRowTextsMeraYCoordinates;
	}
	
	/**基于行分割表格*/
    private List<Float> detectRowBoundariesFromTextGroups() {
        List<Float> eachRowTextsMeraYCoordinates = collectCellYCoordinates();
        Dictionary<Integer, LogicRow> rows = createRowDictionary(eachRowTextsMeraYCoordinates);
        float parameter = 1;
        List<Float> sortedYs =new List<Float>();
        rows = buildRows(rows, sortedYs, parameter);
        parameter = 5;
        // Unlike refineRows, this skips refinement by the text inside row blocks and uses text
        // groups only.
        rows = refineRowsByTextGroups(rows, parameter);
        return toRowBoundaries(rows);
    }

    /**生成逻辑行*/
    private Dictionary<Integer, LogicRow> buildRows(Dictionary<Integer, LogicRow> rows,
    		List<Float> sortedYs,float parameter) {
        // Text-line and ruling Y values are concatenated. Both helpers return their own descending
        // lists.
        List<Float> textLineYs = collectTextLineYCoordinates();
        textLineYs.addRange(collectPathAndLineYCoordinates());

        // Stores the grouping in rowSegments, which getRowSegments returns. The sortedYs argument
        // is replaced, not read.
        this.rowSegments = PdfUnitHelper.groupSortedByInterval(textLineYs, parameter);
        sortedYs = getStartValues(rowSegments);
        sortedYs = PdfUnitHelper.sortFloatsDescending(sortedYs);
        // Each segment start becomes a cut, applied from the top down.
        rows = splitRowsAtYCoordinates(sortedYs, rows, parameter);
        return rows;
    }
    
    /**分割逻辑行*/
    private Dictionary<Integer, LogicRow> splitRowsAtYCoordinates(
    		List<Float> sortedCommonYs, Dictionary<Integer, LogicRow> rows, float parameter) {
        // Like splitColumns, each cut is applied to the result of the previous one.
        Iterator<Float> pageText$enumerator = sortedCommonYs.iterator();
        while(pageText$enumerator.hasNext())
        {
        	float y = pageText$enumerator.next();
        	rows = splitRowAt(y, rows, parameter);
        }
        return rows;
    }

    /**重新组合Y坐标轴*/
    private List<Float> reduceYCoordinates(List<Float> yCoordinates, float parameter) {
    	// The descending mirror of reduceXCoordinates. It keeps the first, highest value of each
    	// cluster closer than parameter. For example, [700,699.5,680,679.8,650] with parameter 1
    	// gives [700,680,650].
    	yCoordinates = PdfUnitHelper.sortFloatsDescending(yCoordinates);
        List<Float> enumerable = new List<Float>();
        if (yCoordinates.size() > 0)
        {
        	enumerable.add(yCoordinates.get_Item(0));
        }
        if (yCoordinates.size() > 1)
        {
        	float previousCollinearY = yCoordinates.get_Item(0);
            int i = 1;
            do
            {
                if (i >= yCoordinates.size())
                {
                    enumerable = PdfUnitHelper.sortFloatsDescending(enumerable);
                    return enumerable;
                }
                // The distance is measured downward from the last kept value.
                if (previousCollinearY - yCoordinates.get_Item(i) >= parameter)
                {
                    if (!enumerable.contains(yCoordinates.get_Item(i)))
                    {
                    	enumerable.add(yCoordinates.get_Item(i));
                    }
                    previousCollinearY = enumerable.get_Item(enumerable.size() - 1);
                    i++;
                }
                else
                {
                    // Inside a cluster it jumps to the next position whose drop from its neighbour
                    // reaches parameter, or to the last index.
                    i = findDescendingGapIndex(i, yCoordinates, parameter);
                }
            }
            while (i != yCoordinates.size() - 1);
            // The last value is judged here, because the loop stops once i reaches it.
            if (enumerable.get_Item(enumerable.size() - 1) - yCoordinates.get_Item(i) >= parameter)
            {
            	enumerable.add(yCoordinates.get_Item(i));
            }
           
        }
        enumerable = PdfUnitHelper.sortFloatsDescending(enumerable);
        return enumerable;
    }
    
    /**查找降序坐标中首个与前一值间隔不小于parameter的索引，未找到时返回最后一个索引*/
    private int findDescendingGapIndex(int offset,
    		List<Float> verticalSpans, float parameter) {
        // For example, in [700,699.5,699,680] with offset 1 and parameter 1, 699.5-699 fails and
        // 699-680 passes, so the result is 3.
        int i = offset + 1;
        while (i < verticalSpans.size())
        {
            if (verticalSpans.get_Item(i - 1) - verticalSpans.get_Item(i) >= parameter)
            {
                return i;
            }
            i++;
        }
        return verticalSpans.size() - 1;
    }
    
    /**根据Y坐标轴拆分逻辑行*/
    private Dictionary<Integer, LogicRow> splitRowAt(float splitY, Dictionary<Integer, LogicRow> rows,
    		float parameter) {
        Dictionary<Integer, LogicRow> newRows = new Dictionary<Integer, LogicRow>();
        // Starts at 1 to match the numbering from createRowDictionary.
        int rowIndex = 1;
        Iterator<KeyValuePair<Integer, LogicRow>> pageText$enumerator = rows.iterator();
        while(pageText$enumerator.hasNext())
        {
        	LogicRow row = pageText$enumerator.next().getValue();
        	// The top is inclusive and the bottom exclusive, the reverse of the column test,
        	// because rows are ordered from high Y to low Y.
        	if (splitY <= row.getTop() && splitY > row.getBottom())
            {
                float aboveHeight = row.getTop() - splitY;
                float underHeight = splitY - row.getBottom();
                // For example, a row [800,0] cut at 700 with parameter 1 becomes [800,700] at
                // index 1 and [700,0] at index 2. A cut at 799.5 leaves the row whole.
                if (aboveHeight >= parameter && underHeight >= parameter)
                {
                    // The original row object keeps the upper half and is shortened in place. A
                    // new row takes the lower half.
                    LogicRow underLogicRow = new LogicRow(splitY, row.getBottom());

                    row.setIndex(rowIndex);
                    row.setBottom(splitY);
                    newRows.addItem(rowIndex++, row);

                    underLogicRow.setIndex(rowIndex);
                    newRows.addItem(rowIndex, underLogicRow);
                }
                else
                {
                    row.setIndex(rowIndex);
                    newRows.addItem(rowIndex, row);
                }
            }
            else
            {
                row.setIndex(rowIndex);
                newRows.addItem(rowIndex, row);
            }

            // Unlike splitColumnAt, a cut outside every row adds no row.
            rowIndex++;
        }
        return newRows;
    }

    /**获取线条的起始Y坐标轴*/
    private List<Float> collectPathAndLineYCoordinates() {
        // Each path adds its Y and its Y plus height. Line objects below add only their Y.
        List<Float> commonYs = new List<Float>();
        Iterator<PathObject> pathObjectIterator = pageData.getPathObjects().iterator();
        while(pathObjectIterator.hasNext())
        {
        	PathObject pathObject = pathObjectIterator.next();
            if (!commonYs.contains(pathObject.getBounds().getY()))
            {
            	commonYs.add(pathObject.getBounds().getY());
            }
            if (!commonYs.contains(pathObject.getBounds().getY() + pathObject.getHeight()))
            {
                commonYs.add(pathObject.getBounds().getY() + pathObject.getHeight());
            }
        }
        Iterator<LineObject> lineObjectIterator = pageData.getLineObjects().iterator();
        while(lineObjectIterator.hasNext())
        {
        	LineObject lineObject = lineObjectIterator.next();
            if (!commonYs.contains(lineObject.getBounds().getY()))
            {
            	commonYs.add(lineObject.getBounds().getY());
            }
        }

        commonYs = PdfUnitHelper.sortFloatsDescending(commonYs);
        return commonYs;
    }

    /**获取文本行的Y坐标*/
    private List<Float> collectTextLineYCoordinates() {
        // Each text line adds its Y and its Y plus height, deduplicated and sorted from high to
        // low.
        List<Float> minorYs = new List<Float>();
        Iterator<TextLine> textLineIterator = pageData.getTextLines().iterator();
        while(textLineIterator.hasNext())
        {
        	TextLine textLine = textLineIterator.next();
            if (!minorYs.contains(textLine.getBounds().getY()))
            {
            	minorYs.add(textLine.getBounds().getY());
            }
            if (!minorYs.contains(textLine.getBounds().getY() + textLine.getHeight()))
            {
            	minorYs.add(textLine.getBounds().getY() + textLine.getHeight());
            }
        }
        minorYs = PdfUnitHelper.sortFloatsDescending(minorYs);
        return minorYs;
    }

    /**获取所有逻辑行的坐标轴*/
    private List<Float> toRowBoundaries(Dictionary<Integer, LogicRow> rows) {
    	// Every distinct row edge, sorted from high to low. The special case below can return an
    	// empty list, which detectTableGrid then rejects because it has fewer than three values.
    	List<Float> enumerable = new List<Float>();
        Iterator<KeyValuePair<Integer, LogicRow>> pageText$enumerator = rows.iterator();
        while(pageText$enumerator.hasNext()) {
        	LogicRow row = pageText$enumerator.next().getValue();
            if (!enumerable.contains(row.getTop()))
            {
            	enumerable.add(row.getTop());
            }
            if (!enumerable.contains(row.getBottom()))
            {
            	enumerable.add(row.getBottom());
            }
        }
        enumerable = PdfUnitHelper.sortFloatsDescending(enumerable);
        if (enumerable.size() == 2 && enumerable.get_Item(0) == 0 && enumerable.get_Item(1) ==  (float)pageData.getPageSize().getHeight())
        {
        	enumerable = new List<Float>();
        }
        
        return enumerable;
    }

    /**基于逻辑合并数据*/
    private Dictionary<Integer, LogicRow> refineRows(Dictionary<Integer, LogicRow> rows, float parameter) {
        // Row-block text refinement rebuilds the rows first. The text-group cuts are then applied
        // to those rebuilt rows.
        rows = refineRowsByRowObjects(rows, parameter);
        rows = refineRowsByTextGroups(rows, parameter);
        return rows;
    }

    /**基于分组数据精化行*/
    private Dictionary<Integer, LogicRow> refineRowsByTextGroups(
    		Dictionary<Integer, LogicRow> rows, float parameter) {
        // Boundaries of the text groups with tolerance 5, sorted ascending.
        List<Float> eachLineMeraYCoordinates = collectRowBoundaryCoordinates(pageData.getTextGroups(), parameter);
        // Builds the vertical ranges between tables. Only text-group boundaries inside these
        // ranges are used to cut rows.
        List<DataSegment> dataSegments = buildRowSegments(pageData.getTableObjects());
        Dictionary<DataSegment, List<Float>> intervalYs = new Dictionary<DataSegment, List<Float>>();
        List<Float> values = null;

        Iterator<DataSegment> pageText$enumerator = dataSegments.iterator();
        while(pageText$enumerator.hasNext()) {
        	DataSegment segment = pageText$enumerator.next();
            Iterator<Float> pageText$enumeratorr = eachLineMeraYCoordinates.iterator();
            while(pageText$enumeratorr.hasNext()) {
            	float y = pageText$enumeratorr.next();
            	// Both ends are inclusive, so a boundary lying exactly on a segment edge joins
            	// that segment's list.
            	if (y >= segment.getStart() && y <= segment.getEnd())
                {
            		values = null;
                    if (intervalYs.containsKey(segment))
                    {
                        values = intervalYs.get_Item(segment);
                        values.add(y);
                    }
                    else
                    {
                        values = new List<Float>();
                        values.add(y);
                        intervalYs.addItem(segment, values);
                    }
                }
            }
        }

        Iterator<KeyValuePair<DataSegment, List<Float>>> pageText$enumerator2 = intervalYs.iterator();
        while(pageText$enumerator2.hasNext()) {
        	KeyValuePair<DataSegment, List<Float>> pair = pageText$enumerator2.next();
            values = PdfUnitHelper.sortFloatsDescending(pair.getValue());
            // Each segment's values are merged separately before cutting, so clusters never span
            // two segments.
            values = reduceYCoordinates(values, parameter);
            rows = splitRowsAtYCoordinates(values, rows, parameter);
        }
        return rows;
    }
    
    /**构建逻辑行区间*/
    private List<DataSegment> buildRowSegments(
    		List<TableItem> tableObjects) {
    	// For tables listed top first, this gives the gap above each table and then the range
    	// below the last one. For example, height 800 with table bounds (y 600, h 100) and (y 300,
    	// h 200) gives [700,800], [500,600] and [0,300].
    	List<DataSegment> intervalYs = new List<DataSegment>();
        float topY = pageData.getPageSize().getHeight();
        Rectangle3 cellBounds = Rectangle3.Zero;
        DataSegment segment = null;
        Iterator<TableItem> pageText$enumerator = tableObjects.iterator();
        while(pageText$enumerator.hasNext()) {
        	TableItem obj = pageText$enumerator.next();
            cellBounds = obj.getBounds();
            segment = new DataSegment();
            // Starts at the table's Y plus height and ends at the previous table's Y, or at the
            // page height for the first table.
            segment.setStart(cellBounds.getY() + cellBounds.getHeight());
            segment.setEnd(topY);
            intervalYs.add(segment);
            topY = cellBounds.getY();
        }
        // The final range always runs from 0 up to the Y of the last table, or to the page height
        // when there are no tables.
        segment = new DataSegment();
        segment.setStart(0);
        segment.setEnd(topY);
        intervalYs.add(segment);
        return intervalYs;
    }

    /**根据逻辑行重新裁剪*/
    private Dictionary<Integer, LogicRow> refineRowsByRowObjects(Dictionary<Integer, LogicRow> rows, float parameter) {
    	List<Float> lineMeraYCoordinates = new List<Float>();
        List<Float> lineAreaYCoordinates = null;
        Iterator<KeyValuePair<RowBlock, Dictionary<Integer, List<TextObject>>>> pageText$enumerator = pageData.getRowTextMap().iterator();
        while(pageText$enumerator.hasNext())
        {
        	KeyValuePair<RowBlock, Dictionary<Integer, List<TextObject>>>  objPair = pageText$enumerator.next();
            // Collects the interior boundaries for each row block from the text of its cells.
            lineAreaYCoordinates = collectRowCoordinates(objPair.getKey(), objPair.getValue(), parameter);
            lineMeraYCoordinates.addRange(lineAreaYCoordinates);
        }

        // Rows are rebuilt only if some row block yields interior boundaries. Otherwise they are
        // returned untouched.
        if (lineMeraYCoordinates.size() > 0)
        {
        	List<Float> yCoordinates = new List<Float>();
            Iterator<KeyValuePair<Integer, LogicRow>> pageText$enumerator2 = rows.iterator();
            while(pageText$enumerator2.hasNext()) {
            	LogicRow logicRow = pageText$enumerator2.next().getValue();
                if (!yCoordinates.contains(logicRow.getTop()))
                {
                	yCoordinates.add(logicRow.getTop());
                }
                if (!yCoordinates.contains(logicRow.getBottom()))
                {
                	yCoordinates.add(logicRow.getBottom());
                }
            }
            yCoordinates.addRange(lineMeraYCoordinates);
            // Rebuilds from all current row edges plus the new ones. createRowDictionary orders
            // them from the page height down to 0.
            rows = createRowDictionary(yCoordinates);
        }

        return rows;
    }

	/**获取逻辑行界限值，存在上下界限*/
	private List<Float> collectRowBoundaryCoordinates(Dictionary<Integer, List<TextObject>> coordinates, float parameter)
	{
		// Each group's texts are merged into one rectangle. Every group adds its Y. A group's
		// upper edge (Y plus height) is added only for the first group, or when its gap to the
		// previous group's Y exceeds parameter.
		List<Float> results = new List<Float>();
		Rectangle3 eachRowRect = Rectangle3.Zero;
		float lastAreaBottom = 0;
		int index = 1;
		Iterator<KeyValuePair<Integer, List<TextObject>>> pageText$enumerator = coordinates.iterator();
		while(pageText$enumerator.hasNext()) {
			KeyValuePair<Integer, List<TextObject>> objPair = pageText$enumerator.next();
			// Needs a non-empty text list, because unionBounds reads the first sorted value.
			eachRowRect = unionBounds(objPair.getValue());
			
			 if (!results.contains(eachRowRect.getY()))
	            {
				 results.add(eachRowRect.getY());
	            }
			 // For example, groups at (y 700, h 12), (y 680, h 12) and (y 667, h 12) with
			 // parameter 5 add 700 and 712, then 692 and 680 because 700-692 = 8, then only 667
			 // because 680-679 = 1.
			 if (index == 1)
	            {
	                if (!results.contains(eachRowRect.getY() + eachRowRect.getHeight()))
	                {
	                	results.add(eachRowRect.getY() + eachRowRect.getHeight());
	                }
	            }
	            else if (lastAreaBottom - (eachRowRect.getY() + eachRowRect.getHeight()) > parameter)
	            {
	                // A small gap means the upper edge nearly touches the previous group's Y, so
	                // it adds no boundary.
	                if (!results.contains(eachRowRect.getY() + eachRowRect.getHeight()))
	                    results.add(eachRowRect.getY() + eachRowRect.getHeight());
	            }
			 index++;
			 // Holds the previous group's Y, which the next group's upper edge is measured
			 // against.
			 lastAreaBottom = eachRowRect.getY();
		}
		results.sort();
		return results;
	}
	
	/**获取当前逻辑行的区间段*/
	private List<Float> collectRowCoordinates(RowBlock obj,
			Dictionary<Integer, List<TextObject>> cellAreas, float parameter) {
        // The result comes back ascending, so the first item is the lowest boundary and the last
        // is the highest.
        List<Float> lineAreaYCoordinates = collectRowBoundaryCoordinates(cellAreas, parameter);
        // A highest boundary within parameter of the row block's top duplicates that top and is
        // dropped. For example, with top 715 and parameter 5, the value 712 goes.
        if (lineAreaYCoordinates.size() > 0 && obj.getTop() - lineAreaYCoordinates.get_Item(lineAreaYCoordinates.size() - 1) < parameter)
        {
        	lineAreaYCoordinates.removeAt(lineAreaYCoordinates.size() - 1);
        }
        // The lowest boundary is likewise dropped when it lies within parameter above the row
        // block's bottom.
        if (lineAreaYCoordinates.size() > 0 && lineAreaYCoordinates.get_Item(0) - obj.getBottom() < parameter)
        {
        	lineAreaYCoordinates.removeAt(0);
        }
        lineAreaYCoordinates.sort();
        return lineAreaYCoordinates;
    }
	
	/**获取文本矩形的并集*/
	private Rectangle3 unionBounds(List<TextObject> rowTexts)
	{
		// The extent comes from each text's X and Y plus its font width and font height, not from
		// its bounds size. The rectangle spans the smallest to the largest of these values.
		List<Float> xCoordinates = new List<Float>();
		List<Float> yCoordinates = new List<Float>();
		Iterator<TextObject> pageText$enumerator = rowTexts.iterator();
        while(pageText$enumerator.hasNext()) {
        	TextObject text = pageText$enumerator.next();
        	if (!xCoordinates.contains(text.getBounds().getX()))
            {
        		xCoordinates.add(text.getBounds().getX());
            }

            if (!xCoordinates.contains(text.getBounds().getX() + text.getFont().getWidth()))
            {
            	xCoordinates.add(text.getBounds().getX() + text.getFont().getWidth());
            }

            if (!yCoordinates.contains(text.getBounds().getY()))
            {
            	yCoordinates.add(text.getBounds().getY());
            }

            if (!yCoordinates.contains(text.getBounds().getY() + text.getFont().getHeight()))
            {
            	yCoordinates.add(text.getBounds().getY() + text.getFont().getHeight());
            }
        }
        xCoordinates.sort();
        yCoordinates.sort();
        // Reads the first item of each list, so an empty text list cannot be handled here.
        return new Rectangle3(xCoordinates.get_Item(0), yCoordinates.get_Item(0), xCoordinates.get_Item(xCoordinates.size() - 1) - xCoordinates.get_Item(0), yCoordinates.get_Item(yCoordinates.size() - 1) - yCoordinates.get_Item(0));
	}
	
    /**
     * Keeps only the Y values that are less than minY.
     * @param pageTextY the Y coordinates to filter
     * @param minY the bottom bound of the table
     * @return the Y coordinates less than minY
     */
    private List<Float> filterYBelowBottom(List<Float> pageTextY, float minY) {
    	// Keeps values anywhere in the list and preserves their order.
    	List<Float> filteredY = new List<Float>();
        Iterator<Float> pageText$enumerator = pageTextY.iterator();
       
        while(pageText$enumerator.hasNext()) {
        	float y = pageText$enumerator.next();
            if (y < minY)
            {
                filteredY.add(y);
            }
        }
        return filteredY;
    }
    
    /**
     * Keeps the leading Y values that are greater than maxY.
     * @param pageTextY the Y coordinates to filter
     * @param maxY the top bound of the table
     * @return the leading Y coordinates greater than maxY
     */
    private List<Float> filterYAboveTop(List<Float> pageTextY, float maxY) {
    	// Only the leading run counts. For example, [50,40,30,45] with maxY 35 gives [50,40], and
    	// 45 is never reached.
    	List<Float> filteredY = new List<Float>();
        Iterator<Float> pageText$enumerator = pageTextY.iterator();
        while(pageText$enumerator.hasNext()) {
        	float y = pageText$enumerator.next();
            if (y > maxY)
            {
                filteredY.add(y);
            }
            else
            {
                // 遇到不大于maxY的值即停止
                break;
            }
        }
        return filteredY;
    }
    
    /**
     * 构造函数
     * @param pageData
     */
    public TableStructureDetector(PageData pageData) {
    	// No detection happens here. The segment fields are filled only when detectTableGrid runs.
    	this.rowSegments = null;
    	this.pageData = pageData;
    }
    
    /**
     * 检测表格
     */
    public TableGrid detectTableGrid() 
    {
    	// Both pipelines fill these lists, so neither list is null at the size check.
    	List<Float> tableXCoordinates = null;
    	List<Float> tableYCoordinates = null;
    	
    	// When line layout is disabled, the pipelines that end with text-group refinement are
    	// used. Otherwise the pipelines seeded from table cells with full refinement are used.
    	if (PdfUnitHelper.isLineLayoutDisabled(this.pageData.getOptions()))
        {
    		tableXCoordinates = detectColumnBoundariesFromTextGroups();
	        tableYCoordinates = detectRowBoundariesFromTextGroups();
        }
        else
        {
        	tableXCoordinates = detectColumnBoundariesFromCells();
            tableYCoordinates = detectRowBoundariesFromCells();
        }
    	
    	// Three boundaries on each axis give at least two columns and two rows. Anything smaller
    	// yields null rather than a grid.
    	if ((tableXCoordinates.size() >= 3) && (tableYCoordinates.size() >= 3))
    	{
    		return new TableGrid(tableXCoordinates, tableYCoordinates);
    	}
		return null;
    }
    
    /**
     * Null until detectTableGrid has run a row pipeline on this instance.
     */
    public List<DataSegment> getRowSegments() {
		return rowSegments;
	}

	/**
	 * Null until detectTableGrid has run a column pipeline on this instance.
	 */
	public List<DataSegment> getColumnSegments() {
		return columnSegments;
	}
	
	/** 自末尾起交替使用两个键对字符异或，还原字符串 */
    public static String unscramble(String encrypted) {
	 // The keys are fixed integer expressions computed once per call.
	 int mask = 3 << 2 ^ 3;
	 int unusedKey = 5 << 4 ^ mask;

	 char[] chars = new char[encrypted.length()]; 
	 int length = chars.length - 1;	

	 // lastKey is applied at the last index and at every second index before it. nextKey is
	 // applied at the positions in between.
	 int nextKey = (2 ^ 5) << 3 ^ 5;
	 int lastKey = 2 << 3 ^ 3;

	 int count, index;	

	 // For a length of 5, indices 4, 2 and 0 take lastKey and indices 3 and 1 take nextKey. The
	 // output has the same length as the input.
	 for (count = length; count >= 0; count-=2)	 
	 { 
		 chars[count] = (char)(encrypted.charAt(count) ^ lastKey);
		 index = count - 1;		
		 
		 // Stops when the step of two passes index 0, which happens for odd lengths.
		 if(index < 0)  
			 break;		

		 chars[index] = (char)(encrypted.charAt(index) ^ nextKey);
	 }	

	 String newValue = new String(chars);

	 return newValue;	
    }
}
