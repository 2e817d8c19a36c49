/*
 * Turns a page's positioned graphics objects into text. Text objects are grouped into blocks by y,
 * blocks are cut into lines, and lines are cut into words, which are then joined into one string
 * or merged into one text per column. Horizontal lines on the page split blocks at their y, and
 * vertical lines keep neighbouring texts from joining into one word. Both line lookups are built
 * lazily from the base class's graphics objects and cached in fields. Joining is done on copies by
 * mergeTwo and mergeTexts, and the separators given to the constructor go between words and
 * between rows.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.pdf.conversion.XlsxLineLayoutOptions;
import com.zennonex.com.spire.pdf.conversion.XlsxOptions;
import com.zennonex.com.spire.pdf.conversion.XlsxTextLayoutOptions;

import java.util.Collections;
import java.util.Iterator;

public class PageTextExtractor extends PageLayoutBase
{
	/**
	 * Cache of the page's horizontal lines, keyed by their start y; null until
	 * getHorizontalLinesByY first builds it.
	 */
	private Dictionary<Float, List<HorizontalLine>> horizontalLinesByY = null;

	/**
	 * mergeTwo puts this between two texts when the gap between them is at least the width of a
	 * space; set by the constructor.
	 */
	private String wordSeparator = "";
	/**
	 * getText puts this between rows; no separator goes before the first row.
	 */
	private String lineSeparator = "";

	/**
	 * Built on the first call and reused afterwards, so graphics objects added to the base list
	 * later are not seen. Lines are grouped under the exact float y of their position, so lines at
	 * 100.0 and 100.01 land in different entries.
	 */
	private Dictionary<Float, List<HorizontalLine>> getHorizontalLinesByY()
	{
		if (this.horizontalLinesByY == null)
		{
			horizontalLinesByY = new Dictionary<Float, List<HorizontalLine>>();
			Iterator<GraphicsObject> graphicsObjects = getGraphicsObjects().iterator();
			GraphicsObject graphicsObject;
			while (graphicsObjects.hasNext())
			{
				graphicsObject = graphicsObjects.next();
				if (graphicsObject instanceof HorizontalLine)
				{
					List<HorizontalLine> lines = null;
					if (horizontalLinesByY.containsKey(graphicsObject.getPosition().getY()))
					{
						lines = horizontalLinesByY.get_Item(graphicsObject.getPosition().getY());
					}
					else
					{
						lines = new List<HorizontalLine>();
						horizontalLinesByY.addItem(graphicsObject.getPosition().getY(), lines);
					}
					lines.add((HorizontalLine) graphicsObject);
				}
			}
		}
		return horizontalLinesByY;
	}

	/**
	 * Non-text objects go into the result first, in their original order. Then each block's texts
	 * are grouped by x and collapsed by mergeColumns into one text per column, so the result holds
	 * fewer text objects than the page. A fresh list is returned.
	 */
	public List<GraphicsObject> mergeTextObjects()
	{
		List<GraphicsObject> result = new List<GraphicsObject>();
		List<TextObject> texts = new List<TextObject>();
		Iterator<GraphicsObject> graphicsObjects = getGraphicsObjects().iterator();
		GraphicsObject graphicsObject;
		while (graphicsObjects.hasNext())
		{
			graphicsObject = graphicsObjects.next();
			if (graphicsObject instanceof TextObject)
			{
				texts.add((TextObject) graphicsObject);
			}
			else
			{
				result.add(graphicsObject);
			}
		}
		Dictionary<Integer, List<TextObject>> blocks = groupIntoBlocks(texts);
		Iterator<KeyValuePair<Integer, List<TextObject>>> pairs = ((Iterable) blocks).iterator();
		KeyValuePair<Integer, List<TextObject>> pair;
		while (pairs.hasNext())
		{
			pair = pairs.next();
			Dictionary<Float, List<TextObject>> groups = groupTextsByX(pair.getValue());
			Iterator<KeyValuePair<Float, TextObject>> pairs2 = ((Iterable) mergeColumns(groups)).iterator();
			KeyValuePair<Float, TextObject> pair2;
			while (pairs2.hasNext())
			{
				pair2 = pairs2.next();
				result.add(pair2.getValue());
			}
		}
		return result;
	}

	/**
	 * Joins the words of one row from left to right. The texts are grouped by exact x, only the
	 * first text at each x is kept, and each is copied before mergeTwo folds it into the running
	 * result. Returns null for an empty row, since the loop never runs.
	 */
	private TextObject mergeTextsInRow(List<TextObject> rowTexts)
	{
		Dictionary<Float, List<TextObject>> groups = groupTextsByX(rowTexts);
		List<Float> columns = new List<Float>();
		columns.addRange(groups.getKeys());
		// Sorting the x keys makes the merge run from left to right.
		columns.sort();
		float col = 0;
		TextObject textPrev = null;
		TextObject textNext = null;
		int i = 0;
		while (i < columns.size())
		{
			col = columns.get_Item(i);
			if (i == 0)
			{
				textPrev = groups.get_Item(col).get_Item(0).copy();
			}
			else
			{
				textNext = groups.get_Item(col).get_Item(0).copy();
				textPrev = mergeTwo(textPrev, textNext);
			}
			i++;
		}
		return textPrev;
	}

	/**
	 * Cache of vertical lines keyed by start x, built once by getVerticalLinesByX and read by
	 * hasLineBetween.
	 */
	private Dictionary<Float, List<VerticalLine>> verticalLinesByX = null;

	/**
	 * Same lazy pattern as getHorizontalLinesByY, keyed by the exact x of each line's position.
	 */
	private Dictionary<Float, List<VerticalLine>> getVerticalLinesByX()
	{
		if (this.verticalLinesByX == null)
		{
			verticalLinesByX = new Dictionary<Float, List<VerticalLine>>();
			Iterator<GraphicsObject> graphicsObjects = getGraphicsObjects().iterator();
			GraphicsObject graphicsObject;
			while (graphicsObjects.hasNext())
			{
				graphicsObject = graphicsObjects.next();
				if (graphicsObject instanceof VerticalLine)
				{
					List<VerticalLine> lines = null;
					if (verticalLinesByX.containsKey(graphicsObject.getPosition().getX()))
					{
						lines = verticalLinesByX.get_Item(graphicsObject.getPosition().getX());
					}
					else
					{
						lines = new List<VerticalLine>();
						verticalLinesByX.addItem(graphicsObject.getPosition().getX(), lines);
					}
					lines.add((VerticalLine) graphicsObject);
				}
			}
		}
		return verticalLinesByX;
	}

	/**
	 * Blocks for every text object on the page, numbered from 1 by groupIntoBlocks.
	 */
	public Dictionary<Integer, List<TextObject>> getTextBlocks()
	{
		return groupIntoBlocks(getTextObjects());
	}

	/**
	 * Cuts one block into lines by y. The distinct y values are sorted, and a y starts a new line
	 * only when it is at least three quarters of the tallest font height at the current line top
	 * past that top. Example: a top at 100 with height 12 gives a threshold of 9, so y 105 stays
	 * in that line and y 110 starts a new one.
	 */
	private Dictionary<Integer, List<TextObject>> splitIntoLines(List<TextObject> blockTexts)
	{
		// An empty block yields an empty dictionary, so the key loop never runs.
		if (blockTexts.size() == 0)
		{
			return new Dictionary<Integer, List<TextObject>>();
		}
		Dictionary<Float, List<TextObject>> groups = groupTextsByY(blockTexts);
		ArrayList keys = new ArrayList();
		Iterator<Float> keyIterator0 = ((Iterable) groups.getKeys()).iterator();
		Float keyObj;
		while (keyIterator0.hasNext())
		{
			keyObj = keyIterator0.next();
			keys.add(keyObj);
		}

		Collections.sort(keys);
		int i = 0;
		float key;
		float value = 0;
		float prevKey = 0;
		List<Float> lineTops = new List<Float>();
		i = 0;
		while (i < keys.size())
		{
			key = (Float) keys.get(i);
			if (i == 0)
			{
				lineTops.add(key);
			}
			else
			{
				prevKey = lineTops.get_Item(lineTops.size() - 1);
				// The height comes from the texts at the current line top, not from the texts at
				// key.
				value = getMaxHeight(groups.get_Item(prevKey));
				if (key - prevKey >= value * 0.75F)
				{
					if (!lineTops.contains(key))
					{
						lineTops.add(key);
					}
				}
			}
			i++;
		}
		lineTops.sort();
		Dictionary<Integer, List<TextObject>> results = new Dictionary<Integer, List<TextObject>>();
		i = 0;
		while (i < lineTops.size())
		{
			// 1. filter by y
			List<TextObject> lineList = filterByYRange(blockTexts, lineTops.get_Item(i), lineTops.get_Item(i) + getMaxHeight(groups.get_Item(lineTops.get_Item(i))) * 0.75F);
			// 2. add to the return list
			i++;
			addBlock(lineList, results);
		}
		return results;

	}

	/**
	 * Folds all texts sharing one x into one, starting from a copy of the first. mergeTwo builds
	 * its result on a copy of its left argument, so the list items are not renamed. Needs at least
	 * one item, since get_Item(0) is read first.
	 */
	private TextObject mergeAll(List<TextObject> yTexts)
	{
		TextObject item = yTexts.get_Item(0).copy();
		if (yTexts.size() > 1)
		{
			int i = 1;
			while (i < yTexts.size())
			{

				item = mergeTwo(item, yTexts.get_Item(i));
				i++;
			}
		}
		return item;
	}

	// merges the columns whose x positions follow each other within one point
	private Dictionary<Float, TextObject> mergeAdjacentColumns(Dictionary<Float, TextObject> yGroups)
	{
		// Keys are sorted and walked once. A key more than colInterval past the previous key
		// starts a new run, and the start of each run goes into listColX. Example: keys 10, 10.5
		// and 20 give runs starting at 10 and 20, because 10.5 is within one point of 10 but 20 is
		// not. Each run's texts are then merged with mergeTexts over the x range from its start to
		// the next start.
		Float key = null;
		ArrayList keys = new ArrayList();
		Iterator<Float> keyIterator1 = ((Iterable) yGroups.getKeys()).iterator();
		while (keyIterator1.hasNext())
		{
			key = keyIterator1.next();
			keys.add(key);
		}

		Collections.sort(keys);
		// With zero or one column there is nothing to merge, so the input dictionary itself is
		// returned.
		if (keys.size() <= 1)
		{
			return yGroups;
		}
		int colInterval = 1; // if x > previous x + colInterval, it belongs to a different column.
		float value = 0;
		int i = 1;
		float groupStart = (Float) keys.get(0);
		float preGroupKey = groupStart;
		// the start xs of the actual columns
		List<Float> listColX = new List<Float>();
		while (i < keys.size())
		{
			// which group does it belong to?
			value = (Float) keys.get(i);
			// Each key is compared with the previous key, not the run start, so a chain of keys
			// each within one point, such as 10, 10.8 and 11.6, stays one run.
			if (value - preGroupKey > colInterval)
			{
				// a new group
				listColX.add(groupStart);
				groupStart = value;
				preGroupKey = value;
			}
			else
			{
				preGroupKey = value;
			}
			if (i == (keys.size() - 1))
			{
				listColX.add(groupStart);
			}

			i++;
		}

		// collect all values
		List<TextObject> allTextObjects = new List<TextObject>();
		KeyValuePair<Float, TextObject> entry;
		Iterator<KeyValuePair<Float, TextObject>> entryEnumerator = ((Iterable) yGroups).iterator();
		while (entryEnumerator.hasNext())
		{
			entry = entryEnumerator.next();
			allTextObjects.add(entry.getValue());
		}

		listColX.sort();
		Dictionary<Float, TextObject> same = new Dictionary<Float, TextObject>();
		// A single run covers every column from its start onwards.
		if (listColX.size() == 1)
		{
			TextObject mergedItem = mergeTexts(filterByXRange(allTextObjects, listColX.get_Item(0), Float.POSITIVE_INFINITY));
			same.addItem(mergedItem.getPosition().getX(), mergedItem);
		}
		else
		{
			i = 1;
			while (i < listColX.size())
			{
				// The range is half-open, so a text at exactly the next run's start belongs to the
				// next run.
				List<TextObject> colTextObjects = filterByXRange(allTextObjects, listColX.get_Item(i - 1), listColX.get_Item(i));
				TextObject mergedColumn = mergeTexts(colTextObjects);
				// Keyed by the merged text's x, which mergeTexts sets to the smallest x in the
				// run, that is, the run start.
				same.addItem(mergedColumn.getPosition().getX(), mergedColumn);
				if (i == (listColX.size() - 1))
				{
					// The last column runs from its start x to the end, so every text in the last
					// run is merged here.
					mergedColumn = mergeTexts(filterByXRange(allTextObjects, listColX.get_Item(i), Float.POSITIVE_INFINITY));
					same.addItem(mergedColumn.getPosition().getX(), mergedColumn);
				}
				i++;
			}
		}
		return same;
	}

	/**
	 * Groups texts under their exact x and keeps list order within each group. Callers that need
	 * left-to-right order sort the keys themselves.
	 */
	private Dictionary<Float, List<TextObject>> groupTextsByX(List<TextObject> rowTexts)
	{
		Dictionary<Float, List<TextObject>> result = new Dictionary<Float, List<TextObject>>();
		Iterator<TextObject> textObjectIterator = rowTexts.iterator();
		TextObject text;
		List<TextObject> xTexts = null;
		while (textObjectIterator.hasNext())
		{
			text = textObjectIterator.next();
			if (result.containsKey(text.getPosition().getX()))
			{
				xTexts = result.get_Item(text.getPosition().getX());
				xTexts.add(text);
			}
			else
			{
				xTexts = new List<TextObject>();
				xTexts.add(text);
				result.addItem(text.getPosition().getX(), xTexts);
			}
		}
		return result;
	}

	/**
	 * Tallest font height in the list, or 0 for an empty list.
	 */
	private float getMaxHeight(List textObjects)
	{
		float height = 0;
		TextObject text;
		Iterator textObjectIterator = textObjects.iterator();
		while (textObjectIterator.hasNext())
		{
			text = (TextObject) textObjectIterator.next();
			if (text.getFont().getHeight() > height)
			{
				height = text.getFont().getHeight();
			}
		}
		return height;
	}

	/**
	 * True when a vertical line lies strictly right of preText's x and left of item's right edge
	 * (x plus width), and one of the lines at that x spans preText's y. splitWords uses this so
	 * that texts split by such a line stay separate words. Example: preText at x 50 and y 120,
	 * item at x 60 with width 8, and a line at x 55 running from y 0 to 200 give true.
	 */
	private boolean hasLineBetween(TextObject preText, TextObject item)
	{
		boolean result = false;
		Dictionary<Float, List<VerticalLine>> vLines = getVerticalLinesByX();
		// With no vertical lines on the page, nothing can separate the texts.
		if (vLines != null && vLines.size() > 0)
		{
			ArrayList keys = new ArrayList();
			Iterator<Float> keyIterator2 = ((Iterable) vLines.getKeys()).iterator();
			Float key;
			while (keyIterator2.hasNext())
			{
				key = keyIterator2.next();
				keys.add(key);
			}

			// The keys are sorted only so the scan runs from left to right; the first match ends
			// the loop.
			Collections.sort(keys);
			float value = 0;
			Iterator<Float> key_it = keys.iterator();
			while (key_it.hasNext())
			{
				value = key_it.next();
				if (value > preText.getPosition().getX()
						&& (value < item.getPosition().getX() || value < item.getPosition().getX() + item.getWidth()))
				{
					// a vertical line between them counts only if it spans the y of preText
					if (isOnAnyLine(vLines.get_Item(value), preText))
					{
						result = true;
						break;
					}

				}

			}
		}
		return result;
	}

	/**
	 * The separators are stored as given and used only when text is joined.
	 */
	public PageTextExtractor(List<GraphicsObject> graphicsObjects, String spaceChar, String lineSepartor)
	{
		super(graphicsObjects);
		wordSeparator = spaceChar;
		lineSeparator = lineSepartor;
	}

	/// <summary>
	/// extract the words of each text block; the words are always split without the space width of the PDF
	/// </summary>
	public Dictionary<Integer, List<TextObject>> groupWords(boolean splitByWidth)
	{
		// Splits each text block into words and stores them under the block's key. Keys come from
		// getTextBlocks and are visited largest first, so lines are inserted from the last block
		// to the first.
		Dictionary<Integer, List<TextObject>> dicTextBlocks = getTextBlocks();
		List<Integer> sortedKeys = new List<Integer>();
		sortedKeys.addRange(dicTextBlocks.getKeys());
		sortedKeys = PdfUnitHelper.sortIntegersDescending(sortedKeys);
		Dictionary<Integer, List<TextObject>> lines = new Dictionary<Integer, List<TextObject>>();
		Iterator<Integer> integerIterator = sortedKeys.iterator();
		Integer i;
		List<TextObject> words = null;
		while (integerIterator.hasNext())
		{
			i = integerIterator.next();
			words = splitWords(dicTextBlocks.get_Item(i), false);
			lines.addItem(i, words);
		}
		return lines;
	}

	/**
	 * Collapses texts sharing one column into one. A text whose name is contained in the kept
	 * text's name counts as a duplicate, and the wider of the two is kept. Any other text is
	 * appended: its name is added, the widths are summed, and font-map keys the kept text lacks
	 * are copied over. Example: "ab" then "b" keeps "ab" unless "b" is wider, while "ab" then "c"
	 * gives "abc". Needs at least one item.
	 */
	private TextObject mergeTexts(List<TextObject> xTexts)
	{
		int i = 1;
		float left = 0;
		TextObject textItem = xTexts.get_Item(0).copy();
		TextObject maxCharText = textItem;
		// the leftmost x of the texts becomes the new left
		left = textItem.getPosition().getX();
		float width = textItem.getFont().getWidth();
		while (i < xTexts.size())
		{
			if (xTexts.get_Item(i).getPosition().getX() < left)
			{
				left = xTexts.get_Item(i).getPosition().getX();
			}
			// check whether the text need to be merged into maxCharText
			if (maxCharText.getName().contains(xTexts.get_Item(i).getName()))
			{
				// Only a wider duplicate replaces the kept text; a narrower one is dropped.
				if (xTexts.get_Item(i).getFont().getWidth() > maxCharText.getFont().getWidth())
				{
					// xTexts[i] has the most info and width
					maxCharText = xTexts.get_Item(i).copy();
				}
			}
			else
			{
				// just merge it
				maxCharText.setFont(new SizeF(maxCharText.getFont().getWidth() + xTexts.get_Item(i).getFont().getWidth(),
						maxCharText.getFont().getHeight()));
				maxCharText.setName(maxCharText.getName() + xTexts.get_Item(i).getName());
				// add in some unique keys
				KeyValuePair entry;
				Iterator entryEnumerator = ((Iterable) xTexts.get_Item(i).getFontMap()).iterator();
				while (entryEnumerator.hasNext())
				{
					entry = (KeyValuePair) entryEnumerator.next();
					// Entries already in the kept text's map are not overwritten.
					if (!((Dictionary) maxCharText.getFontMap()).containsKey(entry.getKey()))
					{
						((Dictionary) maxCharText.getFontMap()).addItem(entry.getKey(), entry.getValue());
					}

				}

			}
			i++;
		}
		// adjust the left, then return.
		maxCharText.setPosition(new PointF(left, maxCharText.getPosition().getY()));
		return maxCharText;
	}

	/**
	 * Matches maxY exactly against the y of each horizontal line; false when the page has none.
	 */
	private boolean isHorizontalLineAt(Float maxY)
	{
		Dictionary<Float, List<HorizontalLine>> dicObjects = getHorizontalLinesByY();
		if (dicObjects == null || dicObjects.size() == 0)
		{
			return false;
		}
		KeyValuePair<Float, List<HorizontalLine>> entry;
		Iterator<KeyValuePair<Float, List<HorizontalLine>>> entryEnumerator0 = ((Iterable) dicObjects).iterator();
		while (entryEnumerator0.hasNext())
		{
			entry = entryEnumerator0.next();
			if (entry.getKey().floatValue() == maxY.floatValue())
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Splits the texts of one line into words.
	 * @param sameYList the texts of the line
	 * @param spaceKeepOriginal whether the space width of the PDF decides if two texts belong to one word
	 * @return the words of the line
	 */
	private List<TextObject> splitWords(List<TextObject> sameYList, boolean spaceKeepOriginal)
	{
		// Texts sharing one x are first merged by mergeGroups. The columns are then walked from
		// left to right, and each one is either merged into the current word or closes it. Example
		// without the PDF space width: a previous word at x 10 with width 5 and a next text at x
		// 15.8 leave a gap of 0.8, which is at most 1, so they merge; at x 17 the gap is 2 and a
		// new word starts.
		Dictionary<Float, List<TextObject>> dicXList = groupTextsByX(sameYList);
		// No texts means no words.
		if (dicXList.size() == 0)
		{
			return new List<TextObject>();
		}
		ArrayList keys = new ArrayList();
		Iterator<Float> keyIterator5 = ((Iterable) dicXList.getKeys()).iterator();
		Float key;
		while (keyIterator5.hasNext())
		{
			key = keyIterator5.next();
			keys.add(key);
		}

		Collections.sort(keys);

		// Keyed by the same x values as keys, so get_Item below finds each one.
		Dictionary<Float, TextObject> rowSameX = mergeGroups(dicXList);

		List<TextObject> rowResult = new List<TextObject>();
		int i = 0;
		float value = 0;
		float spaceWidth = 0;
		TextObject textCur = null;
		TextObject textPrev = null;
		i = 0;
		while (i < keys.size())
		{
			value = (Float) keys.get(i);
			if (i == 0)
			{
				textPrev = rowSameX.get_Item(value);
			}
			else
			{
				textCur = rowSameX.get_Item(value);
				boolean nearEnough = false;
				// only texts with the same width, flags, color and text are merged into words
				if (textPrev.getWidth() == textCur.getWidth() && textPrev.getFlags() == textCur.getFlags()
						&& sameColor(textPrev.getBrush(), textCur.getBrush()) && textPrev.getText().equals(textCur.getText()))
				{

					//1. Merge it if the current word and previous word are likely to be in the same word segment
					if (spaceKeepOriginal)
					{
						// use the space width in PDF as the criteria
						spaceWidth = ((SizeF) textPrev.getFontMap().get_Item(Character.toString(' '))).getWidth();
						// The gap runs from the right edge of textPrev (x plus font width) to the
						// left of textCur. The lookup above needs a space entry in textPrev's font
						// map.
						nearEnough = (textCur.getPosition().getX() - (textPrev.getPosition().getX() + textPrev.getFont().getWidth())) <= spaceWidth;
					}
					else
					{
						// not use the space width in PDF as the criteria, use the width tolerance for one char =1 point, merge it if width <= 1
						nearEnough = (textCur.getPosition().getX() - (textPrev.getPosition().getX() + textPrev.getFont().getWidth())) <= 1;
					}
				}
				if (nearEnough)
				{
					// A vertical line between the texts overrides closeness.
					nearEnough = !hasLineBetween(textPrev, textCur);
				}
				if (nearEnough)
				{
					// they are in the same row, merge the higher value into textPrev
					textPrev = mergeTwo(textPrev, textCur);
				}
				else
				{
					// output textPrev
					rowResult.add(textPrev);
					// The unmerged text becomes the start of the next word.
					textPrev = textCur;
				}
			}
			i++;
		}
		// output textPrev
		rowResult.add(textPrev);

		// The last word is added after the loop, so a non-empty line always yields at least one
		// word.
		return rowResult;
	}

	/**
	 * Joins two texts into a copy of textPrev. The right edge of textPrev comes from its style
	 * override and font info when these are set, that is, from the last piece merged into it;
	 * otherwise it comes from its own position and font size. Example: a right edge at 30 and
	 * textCur at 33 with a space width of 2.5 give a gap of 3, so the word separator goes between
	 * the names; with textCur at 31.5 the names are joined directly.
	 */
	private TextObject mergeTwo(TextObject textPrev, TextObject textCur)
	{
		TextObject newText = textPrev.copy();
		PointF prevPst = PointF.isEqual(textPrev.getStyleOverride(), PointF.getEmpty()) ? textPrev.getPosition() : textPrev.getStyleOverride();
		SizeF prevSize = sameSize(textPrev.getFontInfo(), SizeF.getEmpty()) ? textPrev.getFont() : textPrev.getFontInfo();
		float spaceWidth = 0;
		// Combine them directly
		if (prevPst.getX() + prevSize.getWidth() >= textCur.getPosition().getX())
		{

			newText.setName(textPrev.getName() + textCur.getName());
		}
		else
		{
			// Read only when there is a gap, so texts that touch or overlap need no space entry in
			// the font map.
			spaceWidth = ((SizeF) textPrev.getFontMap().get_Item(Character.toString(' '))).getWidth();
			if ((textCur.getPosition().getX() - (prevPst.getX() + prevSize.getWidth())) >= spaceWidth)
			{
				// Combine them with the word separator
				newText.setName(textPrev.getName() + wordSeparator + textCur.getName());
			}
			else
			{
				newText.setName(textPrev.getName() + textCur.getName());
			}
		}
		// the combined width reaches from the left of textPrev to the right of textCur
		newText.setFont(new SizeF((textCur.getPosition().getX() + textCur.getFont().getWidth())
				- textPrev.getPosition().getX(), textPrev.getFont().getHeight()));
		// use the original position/width as the style override
		newText.setStyleOverride(textCur.getPosition());
		// The style override and font info now describe textCur, and the next mergeTwo call reads
		// them as the right edge. The overall width still spans from textPrev's left, e.g. 33 + 15
		// - 10 = 38 for textPrev at 10 and textCur at 33 with width 15.
		newText.setOpacity(textCur.getOpacity());
		// get the fontinfo
		if (sameSize(textCur.getFontInfo(), SizeF.Zero))
		{
			// When textCur carries no font info, its font size is used instead.
			newText.setFontInfo(textCur.getFont());
		}
		else
		{
			newText.setFontInfo(textCur.getFontInfo());
		}
		return newText;
	}

	/**
	 * Builds the page text. groupWords gives the words of each block, mergeTextsInRow joins them
	 * into one row text, and the rows are joined with lineSeparator.
	 */
	public String getText()
	{
		StringBuilder result = new StringBuilder();
		Dictionary<Integer, List<TextObject>> dicLines = groupWords(false);
		List<Integer> sortedKeys = new List<Integer>();
		sortedKeys.addRange(dicLines.getKeys());
		Integer key;
		int i = 0;
		Iterator<Integer> integerIterator0 = sortedKeys.iterator();
		while (integerIterator0.hasNext())
		{
			key = integerIterator0.next();
			TextObject rowText = mergeTextsInRow(dicLines.get_Item(key));
			// The first row gets no leading separator, so n rows produce n - 1 separators.
			if (i == 0)
			{
				result.append(rowText.getName());
			}
			else
			{
				result.append(lineSeparator + rowText.getName());
			}
			i++;
		}
		return result.toString();
	}

	/**
	 * Adds each entry of srcdictionary to destdictionary under a new key one past the current
	 * largest, so keys keep rising across calls. Example: dest keys 1 to 3 and two source entries
	 * give keys 4 and 5. An empty dest starts at 1, since getMaxKey returns 0.
	 */
	private void appendBlocks(Dictionary<Integer, List<TextObject>> srcdictionary, Dictionary<Integer, List<TextObject>> destdictionary)
	{
		int max = getMaxKey(destdictionary);
		KeyValuePair<Integer, List<TextObject>> pair;
		Iterator<KeyValuePair<Integer, List<TextObject>>> pairs = ((Iterable) srcdictionary).iterator();
		while (pairs.hasNext())
		{
			pair = pairs.next();
			max++;
			destdictionary.addItem(max, pair.getValue());
		}
	}

	/**
	 * Compares width and height by exact float equality.
	 */
	private boolean sameSize(SizeF a, SizeF b)
	{
		if (a.getWidth() == b.getWidth() && a.getHeight() == b.getHeight())
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	private float getAverageSize(List<TextObject> aliTextList)
	{
		List<Float> listSize = new List<Float>();
		Iterator<TextObject> textObjectIterator2 = aliTextList.iterator();
		TextObject obj;
		while (textObjectIterator2.hasNext())
		{
			obj = textObjectIterator2.next();
			if (!listSize.contains(obj.getWidth()))
			{
				listSize.add(obj.getWidth());
			}

		}
		if (listSize.size() > 1)
		{
			listSize.sort();
			// average of the max and the min
			return (listSize.get_Item(listSize.size() - 1) + listSize.get_Item(0)) / 2f;
		}
		else
		{
			return listSize.get_Item(0);
		}
	}

	/**
	 * Splits the page's texts into blocks. The distinct text y values and the y of each horizontal
	 * line are merged and sorted. Walking them, a horizontal line closes the current range from
	 * minY to maxY and starts a new one at its own y, while any other value extends maxY. Each
	 * closed range is cut into lines by splitIntoLines and appended. Example: texts at y 10 and
	 * 20, a line at 30 and a text at 40 give the ranges 10 to 20 and 30 to 40.
	 */
	private Dictionary<Integer, List<TextObject>> groupIntoBlocks(List<TextObject> blockTexts)
	{
		Dictionary<Float, List<TextObject>> yGroups = groupTextsByY(blockTexts);
		ArrayList groupList = new ArrayList();
		Float keyObj;
		Iterator<Float> keyIterator3 = ((Iterable) yGroups.getKeys()).iterator();
		while (keyIterator3.hasNext())
		{
			keyObj = keyIterator3.next();
			groupList.add(keyObj);
		}

		// add the horizontal lines 
		Dictionary<Float, List<HorizontalLine>> hLines = getHorizontalLinesByY();
		if (hLines != null)
		{
			keyIterator3 = ((Iterable) hLines.getKeys()).iterator();
			while (keyIterator3.hasNext())
			{
				keyObj = keyIterator3.next();
				if (!groupList.contains(keyObj))
				{
					groupList.add(keyObj);
				}
			}
		}
		Collections.sort(groupList);
		int i = 0;
		float minY = 0.0f;
		float maxY = 0.0f;
		float value = 0f;
		Dictionary<Integer, List<TextObject>> blocks = new Dictionary<Integer, List<TextObject>>();
		while (i < groupList.size())
		{
			if (i == 0)
			{
				value = (Float) groupList.get(i);
				minY = value;
				maxY = minY;
				// A single y value is flushed at once, because the loop ends after it.
				if (i == groupList.size() - 1)
				{
					// Also split the line when all of them belong to the same row
					List<TextObject> subMatrix = filterByYRange(blockTexts, minY, maxY);
					Dictionary<Integer, List<TextObject>> lines = splitIntoLines(subMatrix);
					appendBlocks(lines, blocks);
				}
			}
			else
			{
				value = (Float) groupList.get(i);

				// A text whose y equals a line's y is treated as a line position here and starts a
				// new range.
				if (isHorizontalLineAt(value))
				{
					// split the line here
					//1. filter by y
					List<TextObject> subMatrix = filterByYRange(blockTexts, minY, maxY);
					//2. split into subgroups
					Dictionary<Integer, List<TextObject>> lines = splitIntoLines(subMatrix);
					appendBlocks(lines, blocks);
					minY = value;
					maxY = minY;
				}
				else
				{
					maxY = value;
					// if it is the last one, split it.
					if (i == groupList.size() - 1)
					{
						List<TextObject> subMatrix = filterByYRange(blockTexts, minY, maxY);
						Dictionary<Integer, List<TextObject>> lines = splitIntoLines(subMatrix);
						appendBlocks(lines, blocks);
					}

				}
			}
			i++;
		}

		return blocks;
	}

	/**
	 * All text objects of the page, in list order.
	 */
	private List<TextObject> getTextObjects()
	{
		List<TextObject> textObjects = new List<TextObject>();
		Iterator<GraphicsObject> graphicsObjects = getGraphicsObjects().iterator();
		GraphicsObject graphicsObject;
		while (graphicsObjects.hasNext())
		{
			graphicsObject = graphicsObjects.next();
			if (graphicsObject instanceof TextObject)
			{
				textObjects.add((TextObject) graphicsObject);
			}
		}
		return textObjects;
	}

	/**
	 * Half-open range: min is included, max is excluded.
	 */
	private List filterByXRange(List<TextObject> listColX, float min, float max)
	{
		List<TextObject> colList = new List<TextObject>();
		TextObject textObj;
		Iterator<TextObject> textObjectIterator3 = listColX.iterator();
		while (textObjectIterator3.hasNext())
		{
			textObj = textObjectIterator3.next();
			if (textObj.getPosition().getX() >= min && textObj.getPosition().getX() < max)
			{
				colList.add(textObj);
			}
		}
		return colList;
	}

	/**
	 * Merges each exact-x group into one text with mergeTexts, from left to right, then joins
	 * groups whose x values lie within one point of each other.
	 */
	private Dictionary<Float, TextObject> mergeColumns(Dictionary<Float, List<TextObject>> colGroups)
	{
		Float key = null;
		ArrayList keys = new ArrayList();

		Iterator<Float> keyIterator4 = ((Iterable) colGroups.getKeys()).iterator();
		while (keyIterator4.hasNext())
		{
			key = keyIterator4.next();
			keys.add(key);
		}

		Collections.sort(keys);
		Dictionary<Float, TextObject> results = new Dictionary<Float, TextObject>();
		Iterator sortedKeys = keys.iterator();
		while (sortedKeys.hasNext())
		{
			key = (Float) sortedKeys.next();
			results.addItem(key, mergeTexts(colGroups.get_Item(key)));
		}
		// now merge the columns
		results = mergeAdjacentColumns(results);
		return results;
	}

	/**
	 * Like groupTextsByX, but keyed by exact y.
	 */
	private Dictionary<Float, List<TextObject>> groupTextsByY(List<TextObject> blockTexts)
	{
		Dictionary<Float, List<TextObject>> result = new Dictionary<Float, List<TextObject>>();
		Iterator<TextObject> textObjectIterator4 = blockTexts.iterator();
		TextObject text;
		List<TextObject> yTexts = null;
		while (textObjectIterator4.hasNext())
		{
			text = textObjectIterator4.next();
			if (result.containsKey(text.getPosition().getY()))
			{
				yTexts = result.get_Item(text.getPosition().getY());
				yTexts.add(text);
			}
			else
			{
				yTexts = new List<TextObject>();
				yTexts.add(text);
				result.addItem(text.getPosition().getY(), yTexts);
			}
		}
		return result;
	}

	/**
	 * Returns getGraphicsObjects() unchanged when rotated text is shown, otherwise a new filtered
	 * list. Only the two layout option types carry the switch; any other options keep all objects.
	 * A text is dropped only when its transform is non-null and its entries at index 1 and 2 are
	 * both non-zero, e.g. {0, 1, -1, 0, ...}.
	 */
	public List<GraphicsObject> filterByOptions(XlsxOptions options)
	{
		boolean containText = true;
		if (options instanceof XlsxTextLayoutOptions)
		{
			containText = ((XlsxTextLayoutOptions) options).isShowRotatedText();
		}

		if (options instanceof XlsxLineLayoutOptions)
		{
			containText = ((XlsxLineLayoutOptions) options).isShowRotatedText();
		}

		if (!containText)
		{
			// leave out the texts whose transform rotates or skews them
			List<GraphicsObject> result = new List<GraphicsObject>();
			Iterator<GraphicsObject> graphicsObjects = getGraphicsObjects().iterator();
			GraphicsObject obj;
			while (graphicsObjects.hasNext())
			{
				obj = graphicsObjects.next();

				if (obj instanceof TextObject)
				{
					TextObject text = (TextObject) obj;
					if (text.getTransform() == null || text.getTransform()[1] == 0 || text.getTransform()[2] == 0)
					{
						result.add(obj);
					}
				}
				else
				{
					result.add(obj);
				}
			}
			return result;
		}
		else
		{
			return getGraphicsObjects();
		}
	}

	private List<TextObject> flatten(Dictionary<Float, List<TextObject>> dicYList)
	{
		List<TextObject> resList = new List<TextObject>();
		KeyValuePair<Float, List<TextObject>> pair;
		Iterator<KeyValuePair<Float, List<TextObject>>> pairs = ((Iterable) dicYList).iterator();
		while (pairs.hasNext())
		{
			pair = pairs.next();
			resList.addRange((IGenericEnumerable) pair.getValue());
		}
		return resList;
	}

	/**
	 * True when item's y lies within the y span of any line, both ends included; a line whose end
	 * y is less than its start y never matches.
	 */
	private boolean isOnAnyLine(List<VerticalLine> vLines, TextObject item)
	{
		boolean result = false;
		Iterator<VerticalLine> lineItor = vLines.iterator();
		VerticalLine line;
		while (lineItor.hasNext())
		{
			line = lineItor.next();
			if (item.getPosition().getY() >= line.getPosition().getY()
					&& item.getPosition().getY() <= line.getEnd().getY())
			{
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Exact match of all four channels, alpha included.
	 */
	private boolean sameColor(PdfColor colorA, PdfColor colorB)
	{
		if (colorA.getRed() == colorB.getRed() && colorA.getGreen() == colorB.getGreen()
                && colorA.getBlue() == colorB.getBlue() && colorA.getAlpha() == colorB.getAlpha())
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Merges each exact-x group with mergeAll, visiting keys in ascending x.
	 */
	private Dictionary<Float, TextObject> mergeGroups(Dictionary<Float, List<TextObject>> dicXList)
	{
		Float key = null;
		ArrayList keys = new ArrayList();
		Iterator<Float> keyIterator6 = ((Iterable) dicXList.getKeys()).iterator();
		while (keyIterator6.hasNext())
		{
			key = keyIterator6.next();
			keys.add(key);
		}

		Collections.sort(keys);
		Dictionary<Float, TextObject> results = new Dictionary<Float, TextObject>();
		Iterator sortedKeys = keys.iterator();
		while (sortedKeys.hasNext())
		{
			key = (Float) sortedKeys.next();
			results.addItem(key, mergeAll(dicXList.get_Item(key)));
		}
		return results;
	}

	/**
	 * Stores subMatrix under one past the largest key, starting at 1 for an empty dictionary.
	 */
	private void addBlock(List<TextObject> subMatrix, Dictionary<Integer, List<TextObject>> blocks)
	{
		int max = getMaxKey(blocks);
		blocks.addItem(max + 1, subMatrix);
	}

	/**
	 * Closed range: both min and max are included.
	 */
	private List<TextObject> filterByYRange(List<TextObject> mixedList, Float min, Float max)
	{
		List<TextObject> result = new List<TextObject>();
		Iterator<TextObject> textObjectIterator6 = mixedList.iterator();
		TextObject textObj;
		while (textObjectIterator6.hasNext())
		{
			textObj = textObjectIterator6.next();
			if (textObj.getPosition().getY() >= min && textObj.getPosition().getY() <= max)
			{
				result.add(textObj);
			}
		}
		return result;
	}

	/**
	 * Largest key, or 0 when the dictionary is null or empty; copies and sorts the keys on each
	 * call.
	 */
	private int getMaxKey(Dictionary<Integer, List<TextObject>> blocks)
	{
		if (blocks == null || blocks.size() == 0)
		{
			return 0;
		}
		ArrayList keys = new ArrayList();
		Iterator<Integer> integerIterator1 = ((Iterable) blocks.getKeys()).iterator();
		Integer key;
		while (integerIterator1.hasNext())
		{
			key = integerIterator1.next();
			keys.add(key);
		}

		Collections.sort(keys);
		return (Integer) keys.get(keys.size() - 1);
	}

	private List<GraphicsObject> getNonTextObjects()
	{
		List<GraphicsObject> results = new List<GraphicsObject>();
		Iterator<GraphicsObject> graphicsObjects = getGraphicsObjects().iterator();
		GraphicsObject obj;
		while (graphicsObjects.hasNext())
		{
			obj = graphicsObjects.next();
			if (!(obj instanceof TextObject))
			{
				results.add(obj);
			}
		}
		return results;
	}
}
