package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Break;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.Section;
import com.zennonex.com.spire.doc.documents.BreakType;
import com.zennonex.com.spire.doc.documents.HorizontalAlignment;
import com.zennonex.com.spire.doc.documents.SectionBreakType;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.fields.TextRange;
import org.junit.jupiter.api.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

class WordBinaryReaderTest {

    /** A .doc laid out by hand after [MS-DOC]: one piece of UTF-16 text, one CHPX and one PAPX page. */
    private static byte[] minimalDoc(String first, String second) {
        return minimalDoc(first + "\r", second, new byte[0], null, null);
    }

    /**
     * As above, the first paragraph given with its mark; both paragraphs get the properties grpprl, the
     * second section (when sepx is set) the section properties sepx, and the file a Data stream when data is set.
     */
    private static byte[] minimalDoc(String first, String second, byte[] grpprl, byte[] sepx, byte[] data) {
        int ccp = first.length() + second.length() + 1, end = 1024 + 2 * ccp;
        ByteBuffer word = ByteBuffer.allocate(2560).order(ByteOrder.LITTLE_ENDIAN);
        word.putShort(0, (short) 0xA5EC).putShort(2, (short) 0x00C1).putShort(10, (short) 0x0200); // FibBase, 1Table
        word.putShort(32, (short) 14).putShort(62, (short) 22).putShort(152, (short) 93);           // csw, cslw, cbRgFcLcb
        word.putInt(76, ccp);                                                                      // ccpText
        int fcLcb = 154;
        word.putInt(fcLcb + 8 * 12, 21).putInt(fcLcb + 8 * 12 + 4, 12);                            // PlcfBteChpx
        word.putInt(fcLcb + 8 * 13, 33).putInt(fcLcb + 8 * 13 + 4, 12);                            // PlcfBtePapx
        word.putInt(fcLcb + 8 * 33, 0).putInt(fcLcb + 8 * 33 + 4, 21);                             // Clx
        byte[] text = (first + second + "\r").getBytes(StandardCharsets.UTF_16LE);
        word.position(1024);
        word.put(text);
        word.putInt(1536, 1024).putInt(1540, end).put(1536 + 511, (byte) 1);                       // ChpxFkp, no Chpx
        word.putInt(2048, 1024).putInt(2052, 1024 + 2 * first.length()).putInt(2056, end);         // PapxFkp
        word.put(2060, (byte) 240).put(2073, (byte) 240).put(2048 + 511, (byte) 2);                // both at PapxInFkp 480
        word.put(2048 + 481, (byte) (1 + grpprl.length / 2));                                      // cb 0, cb': istd 0, grpprl
        word.position(2048 + 484);
        word.put(grpprl);
        if (sepx != null) {
            word.putShort(1480, (short) sepx.length).position(1482);                               // Sepx
            word.put(sepx);
            word.putInt(fcLcb + 8 * 6, 45).putInt(fcLcb + 8 * 6 + 4, 36);                          // PlcfSed
        }

        ByteBuffer table = ByteBuffer.allocate(81).order(ByteOrder.LITTLE_ENDIAN);
        table.put((byte) 2).putInt(16).putInt(0).putInt(ccp).putShort((short) 0).putInt(1024).putShort((short) 0);
        table.putInt(1024).putInt(end).putInt(3);
        table.putInt(1024).putInt(end).putInt(4);
        table.putInt(0).putInt(first.length()).putInt(ccp);                                       // PlcfSed: two Seds
        table.putShort((short) 0).putInt(-1).putShort((short) 0).putInt(0);
        table.putShort((short) 0).putInt(1480).putShort((short) 0).putInt(0);

        CompoundFile file = new CompoundFile(TempDirectory.DEFAULT_CLSID);
        file.getRootStorage().createStream("WordDocument").write(word.array(), 0, word.capacity());
        file.getRootStorage().createStream("1Table").write(table.array(), 0, table.capacity());
        if (data != null) {
            file.getRootStorage().createStream("Data").write(data, 0, data.length);
        }
        ByteArrayStream out = new ByteArrayStream();
        file.save(out);
        return out.toByteArray();
    }

    @Test
    void readsTheParagraphsOfTheMainText() {
        Document document = new Document();
        CompoundFile file = new CompoundFile(new ByteArrayStream(minimalDoc("Hello", "world")));
        new sprstaa(new WordBinaryReader(file, document, new WordBinaryBuilder(document))).spr___5006();

        Section section = document.getSections().get(0);
        assertEquals(2, section.getBody().getItems().getCount());
        assertEquals("Hello", ((Paragraph) section.getBody().getItems().get(0)).getText());
        assertEquals("world", ((Paragraph) section.getBody().getItems().get(1)).getText());
    }

    @Test
    void readsALineAndAPageBreakAsBreaks() {
        Document document = new Document();
        CompoundFile file = new CompoundFile(new ByteArrayStream(minimalDoc("Eins\u000BZwei", "Drei\u000CVier")));
        new sprstaa(new WordBinaryReader(file, document, new WordBinaryBuilder(document))).spr___5006();

        Section section = document.getSections().get(0);
        BreakType[] types = {BreakType.Line_Break, BreakType.Page_Break};
        String[][] words = {{"Eins", "Zwei"}, {"Drei", "Vier"}};
        for (int i = 0; i < 2; i++) {
            Paragraph paragraph = (Paragraph) section.getBody().getItems().get(i);
            assertEquals(3, paragraph.getItems().getCount());
            assertEquals(words[i][0], ((TextRange) paragraph.getItems().get(0)).getText());
            assertEquals(types[i], ((Break) paragraph.getItems().get(1)).getBreakType());
            assertEquals(words[i][1], ((TextRange) paragraph.getItems().get(2)).getText());
        }
    }

    @Test
    void readsParagraphPropertiesStoredInTheDataStream() {
        Document document = new Document();
        byte[] hugePapx = {0x46, 0x66, 4, 0, 0, 0};                                                // sprmPHugePapx, fc 4
        byte[] data = {0, 0, 0, 0, 3, 0, 0x61, 0x24, 1};                                           // cbGrpprl 3: sprmPJc center
        CompoundFile file = new CompoundFile(new ByteArrayStream(minimalDoc("Hello\r", "world", hugePapx, null, data)));
        new sprstaa(new WordBinaryReader(file, document, new WordBinaryBuilder(document))).spr___5006();

        Paragraph paragraph = (Paragraph) document.getSections().get(0).getBody().getItems().get(0);
        assertEquals(HorizontalAlignment.Center, paragraph.getFormat().getHorizontalAlignment());
    }

    @Test
    void readsAContinuousSectionBreakWithoutANewPage() {
        Document document = new Document();
        byte[] sepx = {0x09, 0x30, 0};                                                             // sprmSBkc: continuous
        CompoundFile file = new CompoundFile(new ByteArrayStream(minimalDoc("Eins\f", "Zwei", new byte[0], sepx, null)));
        new sprstaa(new WordBinaryReader(file, document, new WordBinaryBuilder(document))).spr___5006();

        assertEquals(2, document.getSections().getCount());
        assertEquals("Zwei", ((Paragraph) document.getSections().get(1).getBody().getItems().get(0)).getText());
        assertNotEquals(SectionBreakType.New_Page, document.getSections().get(1).getBreakCode());
    }
}
