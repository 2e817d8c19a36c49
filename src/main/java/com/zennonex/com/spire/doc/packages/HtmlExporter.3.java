package com.zennonex.com.spire.doc.packages;
import com.zennonex.com.spire.doc.BookmarkEnd;
import com.zennonex.com.spire.doc.BookmarkStart;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.FieldType;
import com.zennonex.com.spire.doc.PictureWatermark;
import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.TableRow;
import com.zennonex.com.spire.doc.TextureStyle;
import com.zennonex.com.spire.doc.documents.Borders;
import com.zennonex.com.spire.doc.documents.CommentMark;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.documents.FieldMarkType;
import com.zennonex.com.spire.doc.documents.ListLevel;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.ParagraphStyle;
import com.zennonex.com.spire.doc.documents.SDTInlineContent;
import com.zennonex.com.spire.doc.documents.StructureDocumentTagInline;
import com.zennonex.com.spire.doc.documents.TextWrappingStyle;
import com.zennonex.com.spire.doc.documents.VerticalAlignment;
import com.zennonex.com.spire.doc.fields.Comment;
import com.zennonex.com.spire.doc.fields.DocPicture;
import com.zennonex.com.spire.doc.fields.Field;
import com.zennonex.com.spire.doc.fields.FieldMark;
import com.zennonex.com.spire.doc.fields.Footnote;
import com.zennonex.com.spire.doc.fields.FormField;
import com.zennonex.com.spire.doc.fields.MergeField;
import com.zennonex.com.spire.doc.fields.ParagraphBase;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.Symbol;
import com.zennonex.com.spire.doc.fields.TextBox;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.doc.fields.omath.OfficeMath;
import com.zennonex.com.spire.doc.formatting.Border;
import com.zennonex.com.spire.doc.formatting.CellFormat;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ListFormat;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Collections.Generic.Stack;
import java.util.Iterator;

public class HtmlExporter {
    private HtmlWriter writer;
    private Document document;
    private boolean embedImages;

    private boolean bookmarkOpen;
    private Stack<Boolean> spanStack;
    private boolean inFieldResult;
    private Stack<Boolean> fieldStack;
    private boolean inHyperlink;
    private boolean inHiddenField;
    private boolean emptyParagraphWritten;
    private String imageBaseUrl;
    private ExportContext cssBuilder;
    private SectionState currentSection;
    private Paragraph currentParagraph;
    private int imageCounter = 0;
    private List<String> openBookmarks;
    private ParagraphStyle defaultParagraphStyle;
    private boolean ePubMode;
    private ByteArrayStream context;
    private static final KeywordTable sideIndexMap;
    private FieldMark currentFieldMark;
    private Dictionary<Integer, String[]> commentData;

    private void renderItem(ParagraphBase item, boolean[] isTextRangeItem,
                             ParagraphBase[] lastBreakItem) {
        switch (item.getDocumentObjectType()) {
            case Text_Range:
                isTextRangeItem[0] = true;
                writeTextRange((TextRange) Cast.as(item, TextRange.class));
                break;
            case Picture:
                writePicture((DocPicture) Cast.as(item, DocPicture.class));
                break;
            case Field:
                writeField((Field) Cast.as(item, Field.class));
                break;
            case Merge_Field:
                writeMergeField((MergeField) Cast.as(item, MergeField.class));
                break;
            case Text_Form_Field:
            case Check_Box:
            case Drop_Down_Form_Field:
                writeFormField((FormField) Cast.as(item, FormField.class));
                break;
            case Field_Mark:
            case Seq_Field:
            case Embeded_Field:
                break;
            case Bookmark_Start:
                registerBookmark(((BookmarkStart) Cast.as(item, BookmarkStart.class)).getName());
                if (document.getHTMLSentenceIdentifier()) {
                    if (isSentenceBookmark(((BookmarkStart) Cast.as(item, BookmarkStart.class)).getName())) {
                        writer.writeStartElement("span");
                        writer.writeAttribute(StringTable.decode(""), LiteralTable.decode(""));
                        emptyParagraphWritten = true;
                        writeBookmarkStart((BookmarkStart) Cast.as(item, BookmarkStart.class));
                    } else {
                        writeBookmarkStart((BookmarkStart) Cast.as(item, BookmarkStart.class));
                    }
                } else {
                    writeBookmarkStart((BookmarkStart) Cast.as(item, BookmarkStart.class));
                }
                openBookmarks.add(((BookmarkStart) Cast.as(item, BookmarkStart.class)).getName());
                break;
            case Bookmark_End:
                if (!bookmarkOpen) break;
                if (!openBookmarks.contains(((BookmarkEnd) Cast.as(item, BookmarkEnd.class)).getName())) break;
                writer.writeEndElement();
                openBookmarks.remove(((BookmarkEnd) Cast.as(item, BookmarkEnd.class)).getName());
                bookmarkOpen = spanStack.size() > 0 ? (boolean) spanStack.pop() : false;
                break;
            case Shape_Group:
            case Shape:
                writeShape((ShapeObject) Cast.as(item, ShapeObject.class));
                break;
            case Comment:
                if (document.getHTMLCustomComment() && !commentData.containsKey(((Comment) Cast.as(item, Comment.class)).getFormat().getCommentId()))
                    writeComment((Comment) Cast.as(item, Comment.class));
                break;
            case Comment_Mark:
                if (document.getHTMLCustomComment())
                    writeCommentMark((CommentMark) Cast.as(item, CommentMark.class));
                break;
            case Footnote:
                writeFootnote((Footnote) Cast.as(item, Footnote.class));
                break;
            case Ruby:
                writeRuby((RubyText) Cast.as(item, RubyText.class));
                break;
            case Text_Box:
                writeTextBox((TextBox) Cast.as(item, TextBox.class));
                break;
            case Office_Math:
                writeOfficeMath((OfficeMath) Cast.as(item, OfficeMath.class));
                break;
            case Break:
                if (isWritableBreak(item)) {
                    writeBreak(item);
                } else
                    lastBreakItem[0] = item;
                break;
            case Structure_Document_Tag_Inline:
                boolean pageRefSeen = false;
                boolean separatorSeen = false;
                Iterator children = ((StructureDocumentTagInline) Cast.as(item, StructureDocumentTagInline.class)).getSDTContent().getChildObjects().iterator();

                while (children.hasNext()) {
                    ParagraphBase child = (ParagraphBase) children.next();
                    if (currentFieldMark != null) {
                        if (item instanceof FieldMark && currentFieldMark == item) {
                            currentFieldMark = null;
                        }
                    } else {
                        // Within a field only the result text and pictures are written until the field ends.
                        if (inFieldResult) {
                            if (child.getDocumentObjectType() == DocumentObjectType.Field_Mark && ((FieldMark) Cast.as(child, FieldMark.class)).getType() == FieldMarkType.Field_End) {
                                writer.writeEndElement();
                                inFieldResult = false;
                                pageRefSeen = false;
                                separatorSeen = false;
                            } else if (child.getDocumentObjectType() == DocumentObjectType.Field_Mark && ((FieldMark) Cast.as(child, FieldMark.class)).getType() == FieldMarkType.Field_Separator) {
                                separatorSeen = true;
                            } else if (!pageRefSeen && child.getDocumentObjectType() == DocumentObjectType.Text_Range && separatorSeen) {
                                isTextRangeItem[0] = true;
                                writeTextRange((TextRange) Cast.as(child, TextRange.class));
                                continue;
                            } else if (child.getDocumentObjectType() == DocumentObjectType.Picture) {
                                writePicture((DocPicture) Cast.as(child, DocPicture.class));
                                continue;
                            } else {
                                if (!(child instanceof Field) || ((Field) Cast.as(child, Field.class)).getType() != FieldType.Field_Page_Ref) {
                                    continue;
                                }

                                pageRefSeen = true;
                                continue;
                            }
                        }

                        if (inHiddenField) {
                            if (child.getDocumentObjectType() == DocumentObjectType.Field_Mark && ((FieldMark) Cast.as(child, FieldMark.class)).getType() == FieldMarkType.Field_End) {
                                inHiddenField = false;
                            } else {
                                continue;
                            }
                        }

                        if (child.getDocumentObjectType() == DocumentObjectType.Field_Mark) {
                            if (inHyperlink && ((FieldMark) Cast.as(child, FieldMark.class)).getType() == FieldMarkType.Field_Separator) {
                                inHyperlink = false;
                            } else {
                                if (fieldStack.size() <= 0 || ((FieldMark) Cast.as(child, FieldMark.class)).getType() != FieldMarkType.Field_End) {
                                    continue;
                                }

                                fieldStack.pop();
                                inHyperlink = fieldStack.size() > 0 ? (boolean) fieldStack.peek() : false;
                            }
                        } else {
                            renderItem(child, isTextRangeItem, lastBreakItem);
                        }
                    }
                }
                break;
            case TOC:
                break;
            case Symbol:
                Symbol symbol = (Symbol) Cast.as(item, Symbol.class);
                int value = symbol.getCharacterCode();
                value &= 255;
                String text = StringTable.decode("") + value + "";
                String fontName = symbol.getFontName();
                String style = buildCharacterStyle(symbol.getCharacterFormat());
                writer.writeStartElement("span");
                writer.writeAttribute("style", style + LiteralTable.decode("") + fontName);
                writer.writeText(text);
                writer.writeEndElement();
        }

    }

    private String buildCellStyle(CellFormat format) {
        TableCell cell = (TableCell) Cast.as(format.getOwnerBase(), TableCell.class);
        StringBuilder sb = new StringBuilder();
        StringBuilderHelper.appendNullable(sb, StringTable.decode("") + VerticalAlignment.getName(format.getVerticalAlignment()).toLowerCase() + "");
        ColorValue color = ColorValue.Empty;
        String colorHex;
        if (format.getShadingTexture() != TextureStyle.Texture_None) {
            color = getTextureColor(format);
            colorHex = toHexColor(color);
            StringBuilderHelper.appendNullable(sb, LiteralTable.decode("") + colorHex + "");
        } else if (format.getShadingColor() != ColorValue.Empty) {
            colorHex = toHexColor(format.getShadingColor());
            StringBuilderHelper.appendNullable(sb, StringTable.decode("") + colorHex + "");
            color = format.getShadingColor();
        }

        if (color != ColorValue.Empty && cssBuilder.needsContrastColor(color)) {
            colorHex = toHexColor(ColorValue.getContrastColor());
            StringBuilderHelper.appendNullable(sb, LiteralTable.decode("") + colorHex + "");
        }

        appendCellStyle(cell, sb);
        return sb.toString();
    }

    public void setEPubMode(boolean value) {
        ePubMode = value;
    }

    public void setSkipContent(boolean value) {
        embedImages = value;
    }

    private String normalizeFontName(String fontName) {
        String trimmed = Strings.trim(fontName);
        return Strings.isEmpty(trimmed) ? "" : (trimmed.contains(" ") ? "" + trimmed + "" : trimmed);
    }

    private boolean isLastInParagraph(ParagraphBase item) {
        Paragraph ownerParagraph = item.findOwnerParagraph();
        return ownerParagraph instanceof Paragraph && (item.getOwner() instanceof SDTInlineContent && ownerParagraph.getChildObjects().getLastItem() == item.getOwner().getOwner() && ((SDTInlineContent) Cast.as(item.getOwner(), SDTInlineContent.class)).getChildObjects().getLastItem() == item || ownerParagraph.getChildObjects().getLastItem() == item) && !ownerParagraph.isInCell();
    }

    private String getListItemText2(ListFormat listFormat, int startAt) {
        String listText = listFormat.getCurrentListLevel().getListItemText(startAt - 1, listFormat.getListType());
        return listText;
    }

    private String buildFontSizeStyle(CharacterFormat format, boolean isFormatRevision) {
        StringBuilder sb = new StringBuilder();
        float fontSize = 0.0F;
        if (format.getOwnerBase() instanceof ListLevel && currentParagraph != null)
            return sb.toString();
        if (!isFormatRevision) {
            if (format.getDocument().getDefaultCharacterFormat() != null) {
                fontSize = getFontSize(format.getDocument().getDefaultCharacterFormat(), fontSize);
            }
            if (currentParagraph != null && currentParagraph.getParagraphStyleBase() != null) {
                float lastFontSize = fontSize;
                fontSize = 0.0F;
                ParagraphStyle defaultStyle = (ParagraphStyle) Cast.as(currentParagraph.getParagraphStyleBase(), ParagraphStyle.class);
                for (ParagraphStyle style = defaultStyle; style != null && (fontSize = getFontSize(style.getCharacterFormat(), fontSize)) == 0.0D; style = style.getBaseParagraphStyle()) {
                }

                if (fontSize == 0.0F)
                    fontSize = lastFontSize;
            } else if (defaultParagraphStyle != null) {
                fontSize = getFontSize(defaultParagraphStyle.getCharacterFormat(), fontSize);
            }
            if (format.getCharacterStyle() != null)
                fontSize = getFontSize(format.getCharacterStyle().getCharacterFormat(), fontSize);
        }
        if (format != null)
            fontSize = getFontSize(format, fontSize);
        if (fontSize > 0.0D)
            StringBuilderHelper.appendNullable(sb, StringTable.decode("") + SizeFormatter.format(fontSize) + LiteralTable.decode(""));
        return sb.toString();
    }

    public boolean getSkipContent() {
        return embedImages;
    }

    private void renderPicture(DocPicture pic, Paragraph para) {
        byte[] imageRawData = pic.getImageBytes();
        if (pic != null && imageRawData != null) {
            SizeF picSize = pic.getImageSize();
            RasterImage rasterImage = pic.createRasterImage(picSize.getWidth(), picSize.getHeight(), imageRawData);
            ImageFormat rawFormat = getImageFormat(pic.loadImage(imageRawData));
            String imageExt = rawFormat.toString().toLowerCase();
            String extension = "" + imageExt;
            int width = (int) MathHelper.round(UnitConverter.getInstance().convert(picSize.getWidth(), UnitType.Pixel));
            int height = (int) MathHelper.round(UnitConverter.getInstance().convert(picSize.getHeight(), UnitType.Pixel));
            if (para != null) {
                PictureWatermark watermark = (PictureWatermark) Cast.as(para.getDocument().getWatermark(), PictureWatermark.class);
                if (watermark.isAutoScale()) {
                    para.getOwnerSection().getPageSetup();

                    float clientWidth = para.getDocument().getLastSection().getPageSetup().getClientWidth();
                    float rate = clientWidth / watermark.getPictureImage().getWidth() * 100.0F;
                    if (watermark.getPictureImage().getWidth() < watermark.getPictureImage().getHeight()) {
                        rate = para.getDocument().getLastSection().getPageSetup().getClientHeight() / watermark.getPictureImage().getHeight() * 100.0F;
                    }

                    if (rate != 0.0F || rate != 100.0F) {
                        width = (int) ((float) width * rate / 100.0F);
                        height = (int) ((float) height * rate / 100.0F);
                    }
                }
            }

            if (width > 0 && height > 0) {
                boolean floating = pic.getTextWrappingStyle() == TextWrappingStyle.Behind || pic.getTextWrappingStyle() == TextWrappingStyle.In_Front_Of_Text;
                if (floating || para != null) {
                    writer.writeStartElement("span");
                    String style = !pic.getPictureBorders().getNoBorder() ? getBorderStyle(pic.getPictureBorders().getLeft()) : StringTable.decode("");
                    if (pic.isUnderText() && pic.getZOrder() > 0L) {
                        style = Strings.concatNullSafe(style, LiteralTable.decode("") + getZIndex(pic.getZOrder()));
                    } else if (para != null) {
                        style = Strings.concatNullSafe(style, StringTable.decode(""));
                    } else {
                        style = Strings.concatNullSafe(style, LiteralTable.decode("") + pic.getZOrder());
                    }

                    style = Strings.concatNullSafe(style, "");
                    switch (pic.getHorizontalOrigin()) {
                        case Column:
                            style = Strings.concatNullSafe(style, Strings.format(StringTable.decode(""), pic.getHorizontalPosition()));
                            break;
                        default:
                    }

                    switch (pic.getVerticalOrigin()) {
                        case Paragraph:
                            style = Strings.concatNullSafe(style, Strings.format(LiteralTable.decode(""), pic.getVerticalPosition()));
                            break;
                        default:
                    }

                    writer.writeAttribute("style", style);
                }

                String hyperlink = pic.getHyperlink();
                if (!Strings.isEmpty(hyperlink)) {
                    writer.writeStartElement("");
                    writer.writeAttribute("href", hyperlink);
                }

                writer.writeStartElement("img");
                if (!document.getHtmlExportOptions().getImageEmbedded()) {
                    String imageName = nextImageFileName() + extension;
                    prepareImageOutput();
                    saveImage(rasterImage, imageName, width, height, false, rawFormat);
                    String embedSrc = (useImageBaseUrl() ? UriHelper.escape(imageBaseUrl) : Strings.EMPTY) + UriHelper.escape(imageName);
                    writer.writeAttribute("src", embedSrc);
                } else {
                    byte[] imageBytes = getImageBytes(rasterImage, rawFormat);
                    String base64 = Converter.toBase64String(imageBytes);
                    String base64Embed = getImageMimeType(rawFormat);
                    String embedSrc = Strings.format(StringTable.decode(""), base64Embed, base64);
                    writer.writeAttribute("src", embedSrc);
                }

                writer.writeAttribute("width", Integer.toString(width));
                writer.writeAttribute("height", Integer.toString(height));
                if (!Strings.isEmpty(pic.getAlternativeText())) {
                    writer.writeAttribute("", pic.getAlternativeText());
                } else {
                    writer.writeAttribute("", "img" + Integer.toString(imageCounter));
                }

                String st = getPictureStyle(pic);
                if (!Strings.isEmpty(st)) {
                    writer.writeAttribute("style", st);
                }

                if (pic.getRotation() != 0.0D) {
                    writer.writeAttribute("rotate", NumberFormatter.format(pic.getRotation()));
                }

                writer.writeEndElement();
                if (floating || para != null) {
                    writer.writeEndElement();
                }

            }
        }
    }

    public DataStream getContext() {
        return context;
    }

    private Border getBorderForSide(Borders borders, TableCell cell, String side) {
        switch (sideIndexMap.indexOf(side)) {
            case 0:
                TableRow ownerRow = cell.getOwnerRow();
                return ownerRow != null && ownerRow.getIndexInOwner() > 0 ? borders.getHorizontal() : borders.getTop();
            case 1:
                return cell.getIndexInOwner() > 0 ? borders.getVertical() : borders.getLeft();
            case 2:
                TableRow row1 = cell.getOwnerRow();
                return row1 != null && cell.getIndexInOwner() == row1.getCells().getCount() - 1 ? borders.getRight() : borders.getVertical();
            case 3:
                TableRow row2 = cell.getOwnerRow();
                Table ownerTable = row2.getParentTable();
                return cell != null && ownerTable != null && row2.getIndexInOwner() == ownerTable.getRows().getCount() - 1 ? borders.getBottom() : borders.getHorizontal();
            default:
                return null;
        }
    }
}
