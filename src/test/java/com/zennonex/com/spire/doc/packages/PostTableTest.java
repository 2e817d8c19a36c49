package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** Reads the post table (version 2.0) of DejaVu Sans; expected values read by hand from the file. */
class PostTableTest {

    @Test
    void readsTheHeaderAndTheGlyphNames() throws Exception {
        byte[] font = Files.readAllBytes(Paths.get(HorizontalHeaderTableTest.FONT));
        long[] rec = HorizontalHeaderTableTest.tableRecord(font, "post");
        byte[] table = Arrays.copyOfRange(font, (int) rec[0], (int) (rec[0] + rec[1]));
        PostTable post = new PostTable(TableTag.of("post"), new ByteBuffer(table));

        assertEquals(0x00020000, post.getVersion().getValue());
        assertEquals(0, post.getItalicAngle().getValue());
        assertEquals(-40, post.getUnderlinePosition());
        assertEquals(90, post.getUnderlineThickness());
        assertEquals(0, post.isFixedPitch());
        assertEquals(6253, post.getNumGlyphs());
        // Names past the 258 standard Macintosh names are stored in the table.
        assertEquals(5996, post.getNumberOfNames());
        assertEquals("sfthyphen", post.readGlyphName(0));
        assertEquals("uni0321", post.readGlyphName(500));
        // Glyph 111 is the first with a stored name (index 258); glyph 722 has index 758.
        assertEquals(258, post.getGlyphNameIndex(111));
        assertEquals(111, post.getGlyphIndexByName("sfthyphen"));
        assertEquals(722, post.getGlyphIndexByName("uni0321"));
        assertEquals(0, post.getGlyphIndexByName("no-such-glyph"));
    }

    /** DejaVu Sans's post table, as in the test above. */
    private static PostTable dejaVuPost() throws Exception {
        byte[] font = Files.readAllBytes(Paths.get(HorizontalHeaderTableTest.FONT));
        long[] rec = HorizontalHeaderTableTest.tableRecord(font, "post");
        return new PostTable(TableTag.of("post"), new ByteBuffer(Arrays.copyOfRange(font, (int) rec[0], (int) (rec[0] + rec[1]))));
    }

    /** Calls a method of the editable copy, which only its own class declares. */
    private static Object call(PostNames names, String method, Object... args) throws Exception {
        Class<?>[] types = args.length == 1 ? new Class<?>[] {int.class} : new Class<?>[] {int.class, String.class};
        Method m = names.getClass().getMethod(method, types);
        m.setAccessible(true);
        return m.invoke(names, args);
    }

    @Test
    void setGlyphNameWritesTheAddedCustomName() throws Exception {
        PostNames names = dejaVuPost().getNameTable();
        // Glyph 722 has a custom name; the new entry goes in at 722 - 258 = 464 and names the 5997th stored name.
        assertEquals(true, call(names, "setGlyphName", 722, "newname"));
        PostTable built = (PostTable) names.build();
        assertEquals(258 + 5996, built.getGlyphNameIndex(464));
        assertEquals("newname", built.getGlyphName(464));
    }

    @Test
    void setGlyphNameAtRenamesTheFirstCustomName() throws Exception {
        PostNames names = dejaVuPost().getNameTable();
        // Glyph 111 uses index 258, the first stored name.
        assertEquals(true, call(names, "setGlyphNameAt", 111, "renamed"));
        assertEquals("renamed", ((PostTable) names.build()).getGlyphName(111));
    }

    @Test
    void removeGlyphNameKeepsTheOtherGlyphsNames() throws Exception {
        PostNames names = dejaVuPost().getNameTable();
        // Glyph 722 (index 758) goes; glyph 700 (index 736) keeps its name, glyph 723 moves down to 722 with its.
        assertEquals(true, call(names, "removeGlyphName", 722));
        PostTable built = (PostTable) names.build();
        assertEquals("uni030B", built.getGlyphName(700));
        assertEquals("uni0322", built.getGlyphName(722));
    }

    @Test
    void getGlyphIndexByNameFindsTheGlyphOfTheStoredName() throws Exception {
        // Stored name 130 is uni0196's; glyph 2819 has the standard name 130 (dagger) and must not match it.
        assertEquals(344, dejaVuPost().getGlyphIndexByName("uni0196"));

        // 33000 glyphs in reverse order of their stored names, so that name indexes pass 32767.
        int count = 33000;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(new byte[] {0, 2, 0, 0}, 0, 4);
        out.write(new byte[28], 0, 28);
        out.write(count >> 8);
        out.write(count);
        for (int i = 0; i < count; i++) {
            int index = 258 + count - 1 - i;
            out.write(index >> 8);
            out.write(index);
        }
        for (int i = 0; i < count; i++) {
            byte[] name = ("g" + i).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            out.write(name.length);
            out.write(name, 0, name.length);
        }
        PostTable post = new PostTable(TableTag.of("post"), new ByteBuffer(out.toByteArray()));
        assertEquals(99, post.getGlyphIndexByName("g32900"));
    }
}
