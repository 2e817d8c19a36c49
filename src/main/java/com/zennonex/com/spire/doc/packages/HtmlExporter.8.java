package com.zennonex.com.spire.doc.packages;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.FieldType;
import com.zennonex.com.spire.doc.HeaderFooter;
import com.zennonex.com.spire.doc.LocaleIDs;
import com.zennonex.com.spire.doc.PictureWatermark;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.TableRow;
import com.zennonex.com.spire.doc.TextureStyle;
import com.zennonex.com.spire.doc.WatermarkBase;
import com.zennonex.com.spire.doc.documents.BorderStyle;
import com.zennonex.com.spire.doc.documents.CellMerge;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.documents.FieldMarkType;
import com.zennonex.com.spire.doc.documents.ListLevel;
import com.zennonex.com.spire.doc.documents.ListStyle;
import com.zennonex.com.spire.doc.documents.ListType;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.WatermarkType;
import com.zennonex.com.spire.doc.fields.DocPicture;
import com.zennonex.com.spire.doc.fields.Field;
import com.zennonex.com.spire.doc.fields.FieldMark;
import com.zennonex.com.spire.doc.fields.ParagraphBase;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ListFormat;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Collections.Generic.Stack;
import java.util.Iterator;

// Writes document content as HTML.
public class HtmlExporter
{
	private int currentListLevel;
	private String bulletText;
	private Paragraph paragraph;
	private Stack<Boolean> spanStack;

	private HtmlWriter writer;
	private Document document;
	private boolean exportFootnotes;
	private TextPattern textPattern;
	private boolean inFieldResult;
	private boolean hasBullet;
	private boolean flag;
	private boolean emptyParagraphWritten;
	private boolean inBody;
	private FieldMark currentFieldMark;
	private Dictionary<String, Dictionary<Integer, Integer>> listCounters;

	private List<Integer> commentIds;
	private Stack<Boolean> fieldStack;

	private boolean inHyperlink;
	private boolean inHiddenField;
	private boolean inField;
	private boolean bookmarkOpen;
	private Dictionary<String, String> attributeMap;
	private Dictionary<Integer, String[]> commentData;

	private void writeParagraph(Paragraph para) {
		paragraph = para;
		ParagraphBase leadingBreak = null;
		if (para.getItems().getCount() > 0 && para.getItems().get(0).getDocumentObjectType() == DocumentObjectType.Break && !para.isInCell()) {
			leadingBreak = para.getItems().get(0);
			writeBreak(leadingBreak);
		}
		ParagraphBase lastBreak = null;
		writeParagraphPrefix(para);
		this.flushLink();
		boolean textRangeWritten = false;

		if (para.getItems().getCount() == 0 && para.getDocument().getWatermark().getType() != WatermarkType.No_Watermark) {
			// an empty paragraph of a header or footer carries its picture watermark
			TableCell cell;
			HeaderFooter hf;
			if ((cell = TypeCasts.castTo(para.ownerTextBody(), TableCell.class)) != null) {
				hf = TypeCasts.castTo(cell.getOwnerRow().getOwnerTable().ownerTextBody(), HeaderFooter.class);
			} else {
				hf = TypeCasts.castTo(para.ownerTextBody(), HeaderFooter.class);
			}
			if (hf != null) {
				WatermarkBase watermark;
				if ((watermark = hf.getWatermark()) != null && hf.hasWatermark()) {
					if (watermark.getType() == WatermarkType.Picture_Watermark) {
						this.renderPicture(TypeCasts.castTo(watermark, PictureWatermark.class).getDocPicture(), para);
					}
				}
			} else {
				writeCharacterStyle(para.getBreakCharacterFormat());
			}
		} else if (para.getItems().getCount() == 0) {
			writeCharacterStyle(para.getBreakCharacterFormat());
		}

		boolean seenPageRefField = false;
		boolean separatorSeen = false; // the separator of the current field result was passed

		for (Iterator itemIterator = para.getItems().iterator(); itemIterator.hasNext();) {
			ParagraphBase item = (ParagraphBase) itemIterator.next();

			// Skip everything up to the pending field mark.
			if (currentFieldMark != null) {
				if (item instanceof FieldMark) {
					if (currentFieldMark == (FieldMark) item) {
						currentFieldMark = null;
						continue;
					}
				}

				continue;
			}

			// Inside a field result: write the text after the separator and pictures, skip the rest.
			if (inFieldResult) {
				// Check to see if this is the end of field result.
				if (item.getDocumentObjectType() == DocumentObjectType.Field_Mark && TypeCasts.castTo(item, FieldMark.class).getType() == FieldMarkType.Field_End) {
					writer.endTag();
					inFieldResult = false;
					seenPageRefField = false;
					separatorSeen = false;
				} else if (item.getDocumentObjectType() == DocumentObjectType.Field_Mark && TypeCasts.castTo(item, FieldMark.class).getType() == FieldMarkType.Field_Separator) {
					separatorSeen = true;
				}
				else if (seenPageRefField == false && item.getDocumentObjectType() == DocumentObjectType.Text_Range
						&& separatorSeen) {
					textRangeWritten = true;
					writeTextRange(TypeCasts.castTo(item, TextRange.class));
					continue;
				} else if (item.getDocumentObjectType() == DocumentObjectType.Picture) {
					writePicture(TypeCasts.castTo(item, DocPicture.class));
					continue;
				} else if (item instanceof Field && (TypeCasts.castTo(item, Field.class).getType() == FieldType.Field_Page_Ref)) {
					seenPageRefField = true;
					continue;
				} else {
					continue;
				}
			}

			// Here, we are inside a hidden field or may reach the end of the hidden field.
			if (inHiddenField) {
				// We have reached the end of the hidden field.
				if (item.getDocumentObjectType() == DocumentObjectType.Field_Mark && TypeCasts.castTo(item, FieldMark.class).getType() == FieldMarkType.Field_End) {
					inHiddenField = false;
				} else {
					continue;
				}
			}

			// Inside the field code of a hyperlink everything up to its separator is skipped;
			// a field end pops the field stack.
			if (inHyperlink && item.getDocumentObjectType() != DocumentObjectType.Field_Mark) {
				continue;
			} else if (item.getDocumentObjectType() == DocumentObjectType.Field_Mark) {
				// Separator for the Hyperlink field.
				if (inHyperlink && TypeCasts.castTo(item, FieldMark.class).getType() == FieldMarkType.Field_Separator) {
					inHyperlink = false;
					continue;
				}
				// End of a stacked field.
				else if (fieldStack.size() > 0 && TypeCasts.castTo(item, FieldMark.class).getType() == FieldMarkType.Field_End) {
					fieldStack.pop();
					inHyperlink = fieldStack.size() > 0 ? fieldStack.peek().booleanValue() : false;
					continue;
				}

				continue;
			}

			// Render the item.
			boolean[] boolHolder = { textRangeWritten };
			ParagraphBase[] lastBreakHolder = { lastBreak };
			this.renderItem(item, boolHolder, lastBreakHolder);
			textRangeWritten = boolHolder[0];
			lastBreak = lastBreakHolder[0];
		}

		if (para.getItems().getCount() > 0 && !textRangeWritten) {
			this.writeCharacterStyle(para.getBreakCharacterFormat());
		}

		while (spanStack.size() > 0) {
			writer.endTag();
			this.bookmarkOpen = spanStack.pop().booleanValue();
		}

		writer.endTag();

		if (lastBreak != null && lastBreak != leadingBreak) {
			writeBreak(lastBreak);
		}
		writer.write("\r\n");
	}

	private String borderStyleToCss(BorderStyle style) {
		// this maps spire values to css values. 
		switch (style) {
			case None: return "hidden";
			case Thick:
			case Hairline:
			case Wave:
			case Dash_Dot_Stroker:
			case Single: return "solid";
			case Dash_Small_Gap:
			case Dash_Large_Gap:
			case Dot_Dash:
			case Dot_Dot_Dash: return "dashed";
			case Dot: return "dotted";
			case Triple:
			case Thin_Thick_Small_Gap:
			case Thin_Thin_Small_Gap:
			case Thick_Thin_Small_Gap:
			case Thin_Thick_Thin_Medium_Gap:
			case Thin_Thick_Thin_Small_Gap:
			case Thin_Thick_Medium_Gap:
			case Thick_Thin_Medium_Gap:
			case Thick_Thick_Thin_Medium_Gap:
			case Thin_Thick_Large_Gap:
			case Thick_Thin_Large_Gap:
			case Thin_Thick_Thin_Large_Gap:
			case Double_Wave:
			case Double: return "double";
			case Engrave_3_D: return "groove";
			case Inset: return "inset";
			case Outset: return "outset";
			case Emboss_3_D: return "ridge";
			default: return "solid"; // fallback
		}
	}

	private void writeHtmlComments() {
		this.writer.endTag();

		this.emptyParagraphWritten = false;

		if (this.document.getHTMLCustomComment()) {
			if (this.commentIds.size() > 0) {
				for (int commentId: this.commentIds) {
					this.writer.endTag();
					String bookmarkForComment = this.findBookmarkForComment(commentId);
					if (bookmarkForComment != null) {
						this.writer.endTag();
					}
				}
			}
		}
	}

	private void writeParagraphPrefix(Paragraph para) {
		ListFormat listFormat = getEffectiveListFormat(para);
		closeParagraph(getEffectiveListLevel(listFormat));

		String style = "";
		bulletText = "";
		hasBullet = false;
		flag = false;

		currentListLevel = getEffectiveListLevel(listFormat);
		if (listFormat.getListType() != ListType.No_List && listFormat.hasKey(1)) {
			style = buildListParagraphStyle(listFormat, para, style);
		} else {
			if (para.isDivParagraph()) {
				writer.startTag(StringCipher.decode(""));
			} else {
				writer.startTag("");
			}

			if (inBody) {
				if (!flag) {
					writeDefaultParagraphStyle(para);
				}
			} else {
				style = buildPlainParagraphStyle(para, para.getFormat(), false, null);
			}

			if (para.getParagraphStyle() != null && !inBody) {
				style = this.resolveStyle(para.getParagraphStyle().getName(), style);
			}

			writeParagraphStyle(para, style);
		}
		if (listFormat.getListType() != ListType.No_List && listFormat.hasKey(1)) {
			writeParagraphStyle(para, style);
			if (hasBullet) {
				// Bullet span.
				currentListLevel = -1;
				CharacterFormat bulletCharStyle = para.getBreakCharacterFormat();
				if (listFormat.getCurrentListLevel() != null) {
					ListStyle lstStyle = listFormat.getCurrentListStyle();
					int listLvlIndex = 0;
					if (listFormat.hasKey(0)) {
						listLvlIndex = listFormat.getListLevelNumber();
					}

					ListLevel listlevel = null;
					if (lstStyle.getLevels().getCount() > 0) {
						listlevel = lstStyle.getNearLevel(listLvlIndex);
					}

					if (listlevel != null) {
						CharacterFormat listCharStyle = new CharacterFormat(document);
						copyCharacterFormat(listlevel.getCharacterFormat(), listCharStyle);
						listCharStyle.setBaseFormat(para.getBreakCharacterFormat());
						if (para.getBreakCharacterFormat().hasValue(70) && !listCharStyle.hasKey(70)) {
							listCharStyle.setItalic(para.getBreakCharacterFormat().getItalic());
						}
						bulletCharStyle = listCharStyle;
					}
				}
				String bulletStyle = getCharacterStyle(bulletCharStyle);
				if (listFormat.getCurrentListLevel() != null) {
					bulletStyle = StringHelper.concatNullSafe(bulletStyle, getCharacterStyle(listFormat.getCurrentListLevel().getCharacterFormat()));
				}
				writer.startTag("span");
				if (bulletStyle.length() > 0) {
					writer.attribute("style", bulletStyle);
				}

				if (TextPattern.isMatch(this.bulletText, LiteralCipher.decode(""))) {
					String tag = TextPattern.match(this.bulletText, StringCipher.decode("")).getValue();

					writer.writeRaw("<");
					writer.writeRaw(tag);
					writer.writeRaw(">");
				} else {
					writer.write(this.bulletText);
				}

				writer.endTag();
				this.writeListIndent(listFormat);
			}
		}
	}

	// converts spire's texture styles to shading percentages. some values are combined
	private float getTexturePercent(TextureStyle ts) {
		switch (ts) {
			case Texture_5_Percent: return 5;
			case Texture_10_Percent: return 10;
			case Texture_12_Pt_5_Percent: return (float) 12.5;
			case Texture_15_Percent: return 15;
			case Texture_17_Pt_5_Percent: return (float) 17.5;
			case Texture_20_Percent: return 20;
			case Texture_25_Percent: return (float) 27.5;
			case Texture_30_Percent: return (float) 32.5;
			case Texture_35_Percent: return 35;
			case Texture_37_Pt_5_Percent: return (float) 37.5;
			case Texture_40_Percent: return 40;
			case Texture_45_Percent: return 45;
			case Texture_50_Percent: return 50;
			case Texture_55_Percent: return 55;
			case Texture_60_Percent: return 60;
			case Texture_65_Percent: return 65;
			case Texture_70_Percent: return 70;
			case Texture_75_Percent: return 75;
			case Texture_80_Percent: return 80;
			case Texture_85_Percent: return 85;
			case Texture_90_Percent: return 90;
			case Texture_95_Percent: return 95;
			case Texture_2_Pt_5_Percent: return 5;
			case Texture_7_Pt_5_Percent: return 5;
			case Texture_27_Pt_5_Percent: return (float) 27.5;
			case Texture_32_Pt_5_Percent: return (float) 32.5;
			case Texture_42_Pt_5_Percent: return 40;
			case Texture_47_Pt_5_Percent: return 45;
			case Texture_52_Pt_5_Percent: return 50;
			case Texture_57_Pt_5_Percent: return 55;
			case Texture_62_Pt_5_Percent: return (float) 62.5;
			case Texture_67_Pt_5_Percent: return 65;
			case Texture_72_Pt_5_Percent: return 70;
			case Texture_77_Pt_5_Percent: return 75;
			case Texture_82_Pt_5_Percent: return 80;
			case Texture_87_Pt_5_Percent: return (float) 87.5;
			case Texture_92_Pt_5_Percent: return 90;
			case Texture_97_Pt_5_Percent: return 95;
			case Texture_Solid: return 100;
		}
		return 0;
	}

	// builds all list-related styles for list paragraphs.
	private String buildListStyle(ListFormat listFormat, Paragraph para, String style) {
		String retVal = null;
		// format for actual paragraph
		style = buildParagraphStyle(para, para.getFormat(), true, this.inField, listFormat);

		// format and character style for the paragraph.
		if (para.getBreakCharacterFormat() != null) {
			style = StringHelper.concatNullSafe(style, getCharacterStyle(para.getBreakCharacterFormat()));
		}

		if (listFormat != null && listFormat.getCurrentListLevel() != null) {
			retVal = getCharacterStyle(listFormat.getCurrentListLevel().getCharacterFormat());
		}

		if(retVal != null) {
			// the list level's character style overrides the paragraph style
			style = this.mergeCssStyle(retVal, style);
		}
		
		return style;
	}

	private int getColumnSpan(TableCell cell) {
		int calculatedSpan = 1;
		int columnIndex = cell.getCellIndex();
		TableRow ownerRow = cell.getOwnerRow();
		for (int i = columnIndex + 1; i < ownerRow.getCells().getCount(); i++) {
			TableCell nextCell = ownerRow.getCells().get(i);
			if (nextCell.getCellFormat().getHorizontalMerge() != CellMerge.Continue) {
				break;
			}
			calculatedSpan++;
		}
		return calculatedSpan;
	}

	public void setHtmlExport(boolean value) {
		this.exportFootnotes = BigEndianCodec.encodeBoolean(value);
	}

	private String alignToCss(ParagraphAlignment align) {
		switch (align) {
			case Left: return "left"; 
			case Center: return "center"; 
			case Right: return "right";
			case DistributeSpace: return "distribute-space"; 
			case DistributeLetter: return "distribute-letter";
		}
		return "auto";
	}

	private byte[] imageToBytes(Image img, ImageFormat2 format) {
		ByteArrayStream stream = new ByteArrayStream();

		try {
			img.save(stream, format);
		} catch (SchemaException ex) {
			new NativeBitmap(img).save(stream, format);
		}

		stream.flush();
		return stream.toByteArray();
	}

	private int spanCountThisCellAndNext(List<Float> colOffsets, float startOffset, float colWidth) {
		int colIndex = colOffsets.indexOf(startOffset);
		if (colIndex < 0 && startOffset > 0) {
			throw new IllegalStateException();
		}
		int count = 1;
		float colTotalWidth = startOffset + colWidth;
		while (colOffsets.size() > colIndex + count) {
			float remainingPxToSpreadOverNextCols = colTotalWidth - colOffsets.get_Item(colIndex + count);
			if (remainingPxToSpreadOverNextCols > 0.01F) {
				count++;
			} else {
				break;
			}
		}
		return count;
	}

	// merges the declarations of currentStyle into existingStyle; values of keys already present are replaced
	private String mergeCssStyle(String currentStyle, String existingStyle) {
		boolean cssContainsBreaks = false;
		String[] styles = StringHelper.splitOnChars(existingStyle, ';');
		String[] breaks = StringHelper.splitOnChars(currentStyle, ';');
		int test = breaks.length;
		String strBreak;
		for (int i = 0; i < test; i++) {
			strBreak = breaks[i];
			cssContainsBreaks = false;

			if (strBreak.length() > 0) {
				// separate into key and value pair
				int colon = strBreak.indexOf(':');
				String keyBreak = strBreak.substring(0, colon);
				String valBreak = strBreak.substring(colon + 1);
				for (String strStyle: styles) {
					if (strStyle.contains(keyBreak)) {
						cssContainsBreaks = true;
						String strStyleCombine = strStyle.replace(strStyle.substring(strStyle.indexOf(':') + 1), valBreak);
						existingStyle = existingStyle.replace(strStyle, strStyleCombine);
					}
				}

				if (!cssContainsBreaks) {
					existingStyle = StringHelper.concatNullSafe(existingStyle, keyBreak + ":" + valBreak + ";");
				}
			}
		}
		return existingStyle;
	}

	// returns the language tag for a locale id.
	private String getLanguageTag(int id) {
		if (id == 1024 || id == 1) {
			return StringHelper.toUpperCaseInvariant((id + "").replace('_', '-'));
		} else if (id == 1034) {
			return "";
		} else {
			return StringHelper.toUpperCaseInvariant(LocaleIDs.getName(LocaleIDs.fromId(id)).replace('_', '-'));
		}
	}
}
