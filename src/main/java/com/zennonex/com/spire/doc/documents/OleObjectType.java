/*
 * Names the kinds of data an OLE object can hold, such as Office documents, worksheets,
 * presentations, drawings and OpenDocument files, with Undefined as the first constant.
 */
package com.zennonex.com.spire.doc.documents;

/**
 * Kinds of OLE objects.
 */
public enum OleObjectType {
    /**
     * The constants carry no values, so ordinal() follows declaration order, and inserting a
     * constant shifts every later ordinal.
     */
    Undefined,
    Package,
    Bitmap_Image,
    Graph_Chart,
    Equation,
    Math_Type,
    Adobe_Acrobat_Document,
    Word_Document,
    Word_Macro_Document,
    Word_97_2003_Document,
    Word_Pad_Document,
    Excel_Worksheet,
    Excel_Macro_Worksheet,
    Excel_Binary_Worksheet,
    Excel_97_2003_Worksheet,
    Excel_Chart,
    Power_Point_Presentation,
    Power_Point_Macro_Presentation,
    Power_Point_Slide,
    Power_Point_Macro_Slide,
    Power_Point_97_2003_Presentation,
    Power_Point_97_2003_Slide,
    Visio_Drawing,
    Visio_Drawing_2013,
    RoundingModeCode,
    Zero,
    Open_Document_Presentation,
    Open_Document_Spreadsheet,
    Open_Office_Text,
    Open_Office_Spreadsheet,
    Open_Office_Text_1_1,
    Open_Office_Spreadsheet_1_1;
}
