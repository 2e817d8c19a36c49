package com.zennonex.com.spire.doc.packages;
import com.zennonex.com.spire.doc.CssStyleSheetType;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.TableRow;
import com.zennonex.com.spire.doc.collections.ParagraphItemCollection;
import com.zennonex.com.spire.doc.documents.BorderStyle;
import com.zennonex.com.spire.doc.documents.CellMerge;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.documents.DropDownItem;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.ParagraphStyle;
import com.zennonex.com.spire.doc.fields.CheckBoxFormField;
import com.zennonex.com.spire.doc.fields.DropDownFormField;
import com.zennonex.com.spire.doc.fields.FormField;
import com.zennonex.com.spire.doc.fields.TextFormField;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.doc.formatting.Border;
import com.zennonex.com.spire.doc.interfaces.IDocumentObject;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import java.util.Iterator;

/**
 * 将文档转换为html页面
 */
public class HtmlExporter {
    private HtmlWriter writer;

    /**
     * html文件名（不含扩展名）
     */
    private String basePath = "";
    /**
     * html输出目录
     */
    private String basePath2;
    /**
     * image路径
     */
    private String imageBaseUrl;
    /**
     * 待输出链接的文本
     */
    private String currentStyle;

    /**
     * 待输出链接的地址
     */
    private String fieldStart;
    private boolean inHiddenField;

    /**
     * 段落开始-at paragraph start
     */
    private boolean atParagraphStart;

    private boolean inCommentSentence;
    private String bookmarkName;
    private boolean exportComments;
    private boolean exportFootnotes;
    private Document document;
    private Regex currentSection;
    private ParagraphStyle defaultParagraphStyle;
    private Dictionary<String, String> attributeMap;
    private boolean emptyParagraphWritten;// if true-Do not export comments to the next paragraph

    /**
     * 将文档转换为html
     *
     * @param doc      文档
     * @param fileName html文件名
     */
    public void exportToHtml(Document doc, String fileName) {
        this.document = doc;
        basePath = PathUtils.getFileNameWithoutExtension(fileName);
        basePath2 = PathUtils.getDirectoryName(fileName);

        if (basePath2.indexOf("/") != 0) {
            basePath2 = basePath2.replace("/", "\\");
        }
        if (!basePath2.endsWith("\\")) {
            basePath2 = basePath2 + "\\";
        }
        if ("\\".equals(basePath2)) {
            basePath2 = EnvironmentHelper.getCurrentDirectory() + "\\";
        }
        basePath2 = PathNormalizer.normalize(basePath2);
        imageBaseUrl = basePath2;
        attributeMap = new Dictionary<>();
        String cssStyleSheetFileName = basePath + LiteralTable.decode("");
        if (!StringHelper.isEmpty(doc.getHtmlExportOptions().getCssStyleSheetFileName())) {
            exportFootnotes = true;
            cssStyleSheetFileName = doc.getHtmlExportOptions().getCssStyleSheetFileName();
        } else {

            exportFootnotes = false;
        }


        if (!StringHelper.isEmpty(doc.getHtmlExportOptions().getImagesPath())) {
            exportFootnotes = true;
            fixImagesPath(doc);
            if (!doc.getHtmlExportOptions().getImagesPath().endsWith("\\")) {
                doc.getHtmlExportOptions().setImagesPath(doc.getHtmlExportOptions().getImagesPath() + "\\");
            }
            imageBaseUrl = PathNormalizer.normalize(doc.getHtmlExportOptions().getImagesPath());

        } else {
            exportFootnotes = false;
        }

        if (doc.getHtmlExportOptions().getCssStyleSheetType() == CssStyleSheetType.External && doc.getHtmlExportOptions().isExportDocumentStyles()) {
            TextFileWriter cssFile = FileHelper.openWriter(basePath2 + cssStyleSheetFileName);
            try {
                cssFile.write(writeStyles(doc));
            } finally {
                if (cssFile != null) {
                    cssFile.dispose();
                }
            }
        }

        defaultParagraphStyle = TypeHelper.as(doc.getStyles().findByName("Normal"), ParagraphStyle.class);
        if (defaultParagraphStyle == null) {
            defaultParagraphStyle = TypeHelper.as(doc.getStyles().findByName("normal"), ParagraphStyle.class);
        }

        HtmlWriter htmlWriter = writer = new HtmlWriter(fileName, CodePage.getUtf8SigInstance());
        try {
            writeHtml(doc, cssStyleSheetFileName);
        } finally {
            htmlWriter.dispose();
        }
    }

    /**
     * 写出图片标签
     *
     * @param objectImage
     */
    private void writeImage(Bitmap objectImage) {
        writer.writeStartTag("img");
        writer.writeAttribute("style", StringTable.decode(""));

        writeImageData(objectImage);

        writer.writeEndTag();
    }

    /**
     * 添加边框css属性
     *
     * @param suffix
     * @param border
     * @param sb
     * @param isTableBorder
     */
    private void appendBorderCss(String suffix, Border border, StringBuilder sb, boolean isTableBorder) {
        //stands for no border.
        if (border.getBorderType() == BorderStyle.Cleared) {
            return;
        }
        //border color

        if (border.getColorInternal() != ColorValue.EMPTY) {
            StringBuilderHelper.appendNullable(sb, LiteralTable.decode("") + suffix + StringTable.decode("") + colorToHex(border.getColorInternal()) + ";");
        } else {
            if (border.getBorderType() != BorderStyle.None) {
                StringBuilderHelper.appendNullable(sb, LiteralTable.decode("") + suffix + StringTable.decode("") + LiteralTable.decode("") + ";");
            }
        }

        //border type
        if (border.getBorderType() != BorderStyle.None) {
            StringBuilderHelper.appendNullable(sb, StringTable.decode("") + suffix + LiteralTable.decode("") + borderStyleToCss(border.getBorderType()) + ";");
        } else {
            StringBuilderHelper.appendNullable(sb, StringTable.decode("") + suffix + LiteralTable.decode(""));
        }
        //border width
        if (border.getLineWidth() > 0) {

            float width;
            if (isTableBorder) {
                width = border.getLineWidth();
            } else {
                width = border.getLineWidth() * 25.0f / 10.0f;
            }

            width = width / 0.75f;

            StringBuilderHelper.appendNullable(sb, StringTable.decode("") + suffix + LiteralTable.decode("") + NumberConverter.formatRounded(MathHelper.round(width, 2)) + StringTable.decode(""));
        }
        //border padding
        if (border.getSpace() > 0) {
            StringBuilderHelper.appendNullable(sb, LiteralTable.decode("") + suffix + ":" + NumberConverter.format(border.getSpace()) + StringTable.decode(""));
        }
    }

    /**
     * 写出待输出的链接
     */
    private void flushLink() {
        if (currentStyle != null && bookmarkName != null) {

            writer.writeStartTag("");

            writer.writeAttribute("", bookmarkName);

            writer.writeAttribute("href", fieldStart);

            writer.writeText(currentStyle);

            writer.writeEndTag();
            bookmarkName = null;
            currentStyle = null;
        }
    }

    /**
     * 写文本节点
     *
     * @param tr 文本节点
     */
    private void writeTextRange(TextRange tr) {
        if (tr == null) {
            return;
        }
        String text = tr.getText();
        if (text.length() > 0 && text.charAt(0) != '\u0002')
        {
            boolean isTextRange = tr.getDocumentObjectType() == DocumentObjectType.Text_Range;
            if (isTextRange) {
                if (tr.getDocument().getHTMLSentenceIdentifier()) {
                    TextRange lastTextRange = null;
                    boolean isLastTextRange = false;
                    MatchCollection matches = getStyle().matches(text);
                    int pos = 0;

                    if (tr.getOwner() instanceof Paragraph) {
                        if (tr == TypeHelper.as(tr.getOwner(), Paragraph.class).getFirstItem()) {
                            atParagraphStart = true;
                        }

                        ParagraphItemCollection items = TypeHelper.as(tr.getOwner(), Paragraph.class).getItems();
                        for (int j = items.getCount() - 1; j >= 0; j--) {
                            if (items.get(j) instanceof TextRange) {
                                lastTextRange = TypeHelper.as(items.get(j), TextRange.class);
                                break;
                            }
                        }
                    }
                    if (tr == lastTextRange) {
                        isLastTextRange = true;
                    }
                    String remaining = "";
                    Iterator iterator = matches.iterator();
                    while (iterator.hasNext()) {
                        Match m = (Match) iterator.next();
                        pos = m.getIndex() + m.getLength();

                        if (pos != text.length()) {
                            boolean hasSpaces = false;
                            boolean isDecimalSign = false;
                            if (pos == 1) {
                                if ((tr.getCharacterCategory(Character.toString(text.charAt(pos))) == CharacterCategory.SPECIAL)) {
                                    isDecimalSign = true;
                                }
                            } else {
                                if ((tr.getCharacterCategory(Character.toString(text.charAt(pos - 2))) == CharacterCategory.SPECIAL)) {
                                    hasSpaces = true;
                                }
                                if ((tr.getCharacterCategory(Character.toString(text.charAt(pos))) == CharacterCategory.SPECIAL)) {
                                    isDecimalSign = true;
                                }

                            }
                            if (hasSpaces || isDecimalSign) {
                                if (atParagraphStart) {
                                    if (!inCommentSentence) {
                                        if (!emptyParagraphWritten) {
                                            writeComments();
                                        }
                                    }
                                }

                                writeTextPart(tr, (remaining + m.getValue()));
                                if (!inCommentSentence) {
                                    writeHtmlComments();
                                }
                                remaining = "";
                                atParagraphStart = true;

                                continue;
                            } else {
                                if (Character.toString(text.charAt(pos - 1)).equals(" ") || Character.toString(text.charAt(pos - 1)).equals(Character.toString('\u00A0'))) {

                                    if (atParagraphStart) {
                                        if (!inCommentSentence) {
                                            if (!emptyParagraphWritten) {
                                                writeComments();
                                            }
                                        }
                                    }

                                    writeTextPart(tr, (remaining + m.getValue()));
                                    if (!inCommentSentence) {
                                        writeHtmlComments();
                                    }
                                    remaining = "";
                                    atParagraphStart = true;

                                    continue;
                                } else {
                                    remaining = StringHelper.concatObject(remaining, m);
                                }
                            }
                        } else {
                            if (atParagraphStart) {
                                if (!inCommentSentence) {
                                    if (!emptyParagraphWritten) {
                                        writeComments();
                                    }
                                }
                            }

                            writeTextPart(tr, (remaining + m.getValue()));
                            if (!inCommentSentence) {
                                releaseCommentsAfter(tr);
                                writeHtmlComments();
                            }
                            atParagraphStart = true;
                            break;
                        }
                    }
                    if (text.length() > pos) {
                        if (atParagraphStart) {
                            if (!inCommentSentence) {
                                if (!emptyParagraphWritten) {
                                    writeComments();
                                }
                            }
                        }
                        writeTextPart(tr, (remaining + text.substring(pos)));
                        if (isLastTextRange) {
                            if (!inCommentSentence) {
                                releaseCommentsAfter(tr);
                                writeHtmlComments();
                            }
                        }
                        atParagraphStart = false;
                    }
                } else {
                    writeTextPart(tr, text);
                }
            } else {
                writeTextPart(tr, text);
            }
        } else {
            if (tr.getDocument().getHTMLSentenceIdentifier()) {
                if (tr.getOwner() instanceof Paragraph) {
                    if (tr == TypeHelper.as(tr.getOwner(), Paragraph.class).getFirstItem()) {
                        atParagraphStart = true;
                    }
                }
            }
        }

    }

    /**
     * 取单元格的下边框，纵向合并时取合并区域中后续单元格的下边框
     *
     * @param cell
     * @return
     */
    private Border resolveCellBottomBorder(TableCell cell) {
        Border border = cell.getCellFormat().getBorders().getBottom();
        TableRow tr = cell.getOwnerRow();
        Table table = tr.getOwnerTable();
        int rowIndex = table.getRows().indexOf((IDocumentObject) TypeHelper.as(tr, DocumentObject.class));

        int cellIndex = tr.getCells().indexOf((IDocumentObject) TypeHelper.as(cell, DocumentObject.class));
        for (int j = rowIndex; j < table.getRows().getCount(); j++) {
            if (cellIndex < table.getRows().get(j).getCells().getCount()) {
                if (table.getRows().get(j).getCells().get(cellIndex).getCellFormat().getVerticalMerge() == CellMerge.Continue) {
                    border = table.getRows().get(j).getCells().get(cellIndex).getCellFormat().getBorders().getBottom();

                }
            }
        }
        return border;
    }

    /**
     * 写表单字段
     *
     * @param formField 表单字段
     */
    private void writeFormField(FormField formField) {
        switch (formField.getType()) {
            case Field_Form_Drop_Down -> {
                DropDownFormField field = TypeHelper.as(formField, DropDownFormField.class);
                writer.writeStartTag("");
                writer.writeAttribute("name", field.getName());
                writer.writeEndTag();
                writer.writeStartTag("select");
                writer.writeAttribute("type", "text");
                writer.writeAttribute("name", field.getName());

                Iterator items = field.getDropDownItems().iterator();
                while (items.hasNext()) {
                    DropDownItem item = (DropDownItem) items.next();
                    writer.writeStartTag("option");
                    if (StringHelper.equalsNullable(field.getSelectedValue(), item.getText())) {
                        writer.writeAttribute("selected", "selected");
                    }
                    writer.writeString(item.getText());
                    writer.writeEndTag();
                }

                writer.writeEndTag();
            }
            case Field_Form_Check_Box -> {
                CheckBoxFormField field = TypeHelper.as(formField, CheckBoxFormField.class);
                writer.writeStartTag("");
                writer.writeAttribute("name", field.getName());
                writer.writeEndTag();
                writer.writeStartTag("input");
                writer.writeAttribute("type", "checkbox");
                writer.writeAttribute("name", field.getName());
                if (field.getChecked()) {
                    writer.writeAttribute("checked", "checked");
                }
                writer.writeEndTag();

            }
            case Field_Form_Text_Input -> {
                TextFormField field = TypeHelper.as(formField, TextFormField.class);
                writer.writeStartTag("");
                writer.writeAttribute("name", field.getName());
                writer.writeEndTag();

                if (formField.getDocument().getHtmlExportOptions().isTextInputFormFieldAsText()) {
                    if (field.getRangeItems().getCount() < 3) {
                        writer.writeElement("span", field.getText());
                        return;
                    }

                } else {
                    writer.writeStartTag("input");
                    writer.writeAttribute("style", getCharacterStyle(field.getTextRange().getCharacterFormat()));
                    writer.writeAttribute("type", "text");
                    writer.writeAttribute("name", field.getName());
                    if (field.getRangeItems().getCount() < 3) {
                        writer.writeAttribute("value", field.getText());
                    } else {
                        if (StringHelper.isEmpty(field.getDefaultText()) && !StringHelper.isEmpty(field.getTextRange().getText())) {
                            writer.writeAttribute("value", field.getTextRange().getText());
                        } else {
                            writer.writeAttribute("value", field.getDefaultText());
                        }

                    }
                    writer.writeEndTag();
                    inHiddenField = true;
                }
            }
        }
    }

    /**
     * 写修订信息
     *
     * @param range
     * @return
     */
    private boolean writeRevisionIfAny(TextRange range) {
        if (range.isInsertRevision()) {
            if (range.getDocument().getHTMLTrackChanges()) {
                writeRevisionInfo(LiteralTable.decode(""), range);
            } else {
                writeRevisionInfo(StringTable.decode(""), range);
            }
            return true;
        }
        if (range.isDeleteRevision()) {
            if (range.getDocument().getHTMLTrackChanges()) {
                writeRevisionInfo("delete", range);
            } else {
                writeRevisionInfo(LiteralTable.decode(""), range);
            }

            return true;
        }

        return false;
    }

    private void writeRowHeight(TableRow row) {
        String height = null;

        row.setHeight(Math.abs(row.getHeight()));

        if (row.getHeight() > 0) {
            height = NumberConverter.format(UnitConverter.getInstance().convert(row.getHeight(), MeasureUnit.Pixel)) + StringTable.decode("");
        } else {
            height = (row.getCells().getCount() > 0 && row.getCells().get(0).getParagraphs().getCount() > 0) ? (NumberConverter.format(UnitConverter.getInstance().convert(row.getCells().get(0).getParagraphs().get(0).getBreakCharacterFormat().getFontSize(), MeasureUnit.Pixel)) + LiteralTable.decode("")) : StringTable.decode("");
        }

        writer.writeAttribute("style", LiteralTable.decode("") + height);

    }

    /**
     * 是否内嵌样式
     *
     * @return
     */
    public boolean isInlineStyles() {
        return exportComments;
    }
}
