/*
 * Builds a Type 1 font object from a font definition's file entries, filling it from parser
 * callbacks. spr___2157 sorts the entries by key, creates either an sprnmj or an sprhpj, and then
 * calls spr____1133. That method loads the chosen files' bytes into the shared spr__ object and
 * runs sprcpj, sprdoj and sprvlj, with this instance registered as their listener. Each parser
 * reports back through spr___288, which dispatches on the parser's type. The handlers map operator
 * keys through spr__6 to setters on the font held in spr__16. The entry fields and spr__16 carry
 * state from classification to parsing to callbacks, so these steps run in that order within one
 * spr___2157 call.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;
import com.zennonex.com.spire.pdf.exporting.xps.schema.Story;

/**
 * Acts as both the font factory and the callback target for the three parsers it creates. Per-font
 * state lives in instance fields, so one instance builds one font at a time.
 */
public class sprllj implements spred, sprjo
{
    /**
     * Entry whose key matched spr___21842; it is read as the main file when spr__'s flag is true.
     */
    private spryhj spr__15;
    /**
     * Font under construction. It is an sprhpj when only spr_ or spr__4 were found, and otherwise
     * a plain sprnmj.
     */
    private sprnmj spr__16;
    /**
     * Shared state handed to every parser constructor. It holds the current input bytes
     * (spr___31317) and the flag (spr___31316) that chooses between spr__15 and spr__2.
     */
    private final sprrsj spr__ = new sprrsj();
    /**
     * Entry whose key matched spr___21843; it is read by sprvlj only when spr_ is absent.
     */
    private spryhj spr__4;
    /**
     * Pattern used by the kerning branch (key case 17): one match per string, with named groups
     * for two glyphs and a value.
     */
    private static final sprlyt spr__5;
    private static final sprbgp spr__6;
    /**
     * Pattern used by the glyph-metrics branch (key case 15). All matches in a string are scanned
     * for the number, code and box groups.
     */
    private static final sprlyt spr__3;
    /**
     * Entry whose key matched spr___21841. It takes precedence over spr__4 as the input to sprvlj.
     */
    private spryhj spr_;
    /**
     * Entry whose key matched spr___21840, or the only entry when it has no key. It is read as the
     * main file when spr__'s flag is false.
     */
    private spryhj spr__2;
    
    static {
        spr__3 = new sprlyt(Story.spr___8949(""), 
                70);
        spr__5 = new sprlyt(sprrak.spr___8949(""), 
                70);
        // Key table shared by every switch in this class: spr___11988 turns an operator or value
        // name into the integer that selects a branch. Names with no matching case fall through
        // their switch and are ignored.
        spr__6 = new sprbgp(Story.spr___8949(""), "FontName", sprrak.spr___8949(""), 
                Story.spr___8949(""), "ItalicAngle", sprrak.spr___8949(""), 
                Story.spr___8949(""), "CapHeight", "XHeight", sprrak.spr___8949(""), 
                Story.spr___8949(""), sprrak.spr___8949(""), Story.spr___8949(""), 
                sprrak.spr___8949(""), "FontBBox", Story.spr___8949(""), 
                sprrak.spr___8949(""), Story.spr___8949(""), sprrak.spr___8949(""), 
                Story.spr___8949(""), sprrak.spr___8949(""), Story.spr___8949(""), 
                sprrak.spr___8949(""), "version", Story.spr___8949(""), 
                sprrak.spr___8949(""), Story.spr___8949(""), "Encoding", 
                "PaintType", sprrak.spr___8949(""), Story.spr___8949(""), 
                sprrak.spr___8949(""), Story.spr___8949(""), sprrak.spr___8949(""), 
                "", Story.spr___8949(""), "", sprrak.spr___8949(""), 
                Story.spr___8949(""), sprrak.spr___8949(""), Story.spr___8949(""), 
                sprrak.spr___8949(""), Story.spr___8949(""), sprrak.spr___8949(""), 
                Story.spr___8949(""), sprrak.spr___8949(""), Story.spr___8949(""), 
                sprrak.spr___8949(""), Story.spr___8949(""), sprrak.spr___8949(""), 
                "password", Story.spr___8949(""), sprrak.spr___8949(""), 
                Story.spr___8949(""));
    }
    
    /**
     * Entry point. Classifies the definition's files, creates the font, parses the files into it
     * and returns it.
     */
    @Override
    public spref spr___2157(final sprdck fontDefinition) {
        // sprppj is rethrown as is. Any other exception, including UnsupportedOperationException
        // from an unsupported encoding name or NumberFormatException from an encoding range, is
        // wrapped in sprelj with the cause kept.
        try {
            this.spr___24993(fontDefinition);
            // The order of these checks gives spr__15 and spr__2 precedence: if any such entry
            // exists, the font is a plain sprnmj even when spr_ or spr__4 are also present.
            if (this.spr__15 != null || this.spr__2 != null) {
                this.spr__16 = new sprnmj(fontDefinition);
            }
            else if (this.spr_ != null || this.spr__4 != null) {
                this.spr__16 = new sprhpj(fontDefinition);
            }
            this.spr____1133();
            return this.spr__16;
        }
        catch (sprppj ex) {
            throw ex;
        }
        catch (Exception e) {
            throw new sprelj("Font parsing exception", e);
        }
    }
    
    /**
     * Stores each file entry by the key it carries. A null definition throws sprmtj.
     */
    private void spr___24993(final sprdck font) {
        if (font == null) {
            throw new sprmtj("Fail to create Font. font can not be found.");
        }
        // A single file without a key is taken as the main font file.
        if (font.spr___15032().length == 1 && font.spr___15032()[0].spr___31224() == null) {
            this.spr__2 = font.spr___15032()[0];
            this.spr__.spr___31316(false);
        }
        else {
            // The loop runs from the last entry to the first, so when a key repeats, the lowest
            // index is assigned last and wins. The flag follows the last spr__2 or spr__15
            // assignment. For entries [A with key 21842, B with key 21840], B sets false at i=1
            // and A sets true at i=0, so spr__15 is parsed.
            for (int i = font.spr___15032().length - 1; i >= 0; --i) {
                if (sprmeu.spr___19252(font.spr___15032()[i].spr___31224(), sprswj.spr___32395().spr___21840())) {
                    this.spr__2 = font.spr___15032()[i];
                    this.spr__.spr___31316(false);
                }
                // This is a new if rather than else-if, so an entry already tested against
                // spr___21840 is still tested against the other keys.
                if (sprmeu.spr___19252(font.spr___15032()[i].spr___31224(), sprswj.spr___32395().spr___21842())) {
                    this.spr__15 = font.spr___15032()[i];
                    this.spr__.spr___31316(true);
                }
                else if (sprmeu.spr___19252(font.spr___15032()[i].spr___31224(), sprswj.spr___32395().spr___21843())) {
                    this.spr__4 = font.spr___15032()[i];
                }
                else {
                    // Entries matching none of the keys are skipped.
                    if (!sprmeu.spr___19252(font.spr___15032()[i].spr___31224(), sprswj.spr___32395().spr___21841())) {
                        continue;
                    }
                    this.spr_ = font.spr___15032()[i];
                }
            }
        }
    }
    
    /**
     * Runs the parsing passes in order: the main file through sprcpj and then sprdoj (sprnmj
     * only), the side file through sprvlj, and finally the ZapfDingbats adjustment.
     */
    private void spr____1133() throws Exception {
        // sprhpj fonts have no main file, so they skip straight to the side-file pass.
        if (this.spr__16 != null && !(this.spr__16 instanceof sprhpj)) {
            // spr__'s flag, set during classification, decides whether spr__15 or spr__2 supplies
            // the bytes.
            final sprqck rawStream = (this.spr__.sprㆁ__155() ? this.spr__15 : this.spr__2).spr___31225();
            final sprxif fontStream = rawStream.spr___13654();
            try {
                // The stream is rewound and read whole into one array sized from its length; the
                // parsers consume spr__'s byte buffer, not the stream.
                fontStream.setPosition(0L);
                final byte[] buffer = new byte[(int)fontStream.getLength()];
                fontStream.read(buffer, 0, (int)fontStream.getLength());
                this.spr__.spr___31317(buffer);
                final sprcpj parser = new sprcpj(this.spr__);
                // The listener is registered for the parse and removed in finally, so the parser
                // holds no reference to this instance after a parse fails.
                parser.spr___10302(this);
                try {
                    parser.spr___14338();
                }
                finally {
                    parser.spr___10302(null);
                }
                // Second pass: spr__ is reloaded with bytes read from the font's spr___20878()
                // object, which spr___25004 has just written to during the first pass, and sprdoj
                // decodes them starting at offset 0.
                this.spr__.spr___31317(this.spr__16.spr___20878().spr___37281());
                final sprdoj decoder = new sprdoj(this.spr__);
                decoder.spr___10302(this);
                try {
                    int position = 0;
                    final int[] out = { position };
                    decoder.spr___10301(0, out);
                    position = out[0];
                }
                finally {
                    decoder.spr___10302(null);
                }
            }
            finally {
                // The stream is closed only when its source reports, through spr___13653, that the
                // stream was opened for this call.
                if (rawStream.spr___13653()) {
                    fontStream.spr_⃡();
                }
            }
        }
        // spr_ is preferred over spr__4. When both are absent, this pass is skipped.
        final sprqck fileStream = (this.spr_ != null) ? this.spr_.spr___31225() : ((this.spr__4 != null) ? this.spr__4.spr___31225() : null);
        if (fileStream != null) {
            final sprxif fileStream2 = fileStream.spr___13654();
            try {
                fileStream2.setPosition(0L);
                final byte[] data = new byte[(int)fileStream2.getLength()];
                fileStream2.read(data, 0, (int)fileStream2.getLength());
                this.spr__.spr___31317(data);
                final sprvlj fdParser = new sprvlj(this.spr__);
                fdParser.spr___10302(this);
                try {
                    fdParser.spr___14338();
                }
                finally {
                    fdParser.spr___10302(null);
                }
            }
            finally {
                if (fileStream.spr___13653()) {
                    fileStream2.spr_⃡();
                }
            }
        }
        // This runs for both font kinds and after every pass, so any encoding set by the passes is
        // followed by this replacement for a font named ZapfDingbats.
        if ("ZapfDingbats".equals(this.spr__16.spr___192())) {
            ((sprjij)this.spr__16.spr___2016()).spr___23091(spruyj.spr___3094());
        }
    }
    
    /**
     * Returns null for every input, and ignores both arguments.
     */
    @Override
    public spref spr___2128(final sprdck fontDefinition, final spriij fontReader) {
        return null;
    }
    
    /**
     * Callback from the parsers. The sender's type selects the handler, and senders of any other
     * type are ignored.
     */
    @Override
    public void spr___288(final Object sender) {
        if (sender instanceof sprvlj) {
            this.spr____1320(sender);
        }
        else if (sender instanceof sprdoj) {
            this.spr︴__122(sender);
        }
        else if (sender instanceof sprcpj) {
            this.spr___25004(sender);
        }
    }
    
    /**
     * Applies every operator sprcpj collected to the font, then passes the parser's spr___14339
     * result to spr___20878().spr___37287.
     */
    private void spr___25004(final Object sender) {
        final sprcpj charStringParser = (sprcpj)sender;
        for (final sprzjj operator : charStringParser.spr___14337()) {
            this.spr___24994(this.spr__16, operator);
        }
        this.spr__16.spr___20878().spr___37287(charStringParser.spr___14339());
    }
    
    /**
     * Handles the side file. Each key-value operator is mapped through spr__6 and written to the
     * font's sprℂ_() object as an sprloj. Numeric values come from spr___24996, so unparseable
     * text stores -Double.MAX_VALUE.
     */
    private void spr____1320(final Object sender) {
        final sprvlj fontDictParser = (sprvlj)sender;
        for (final sprzjj operator : fontDictParser.spr___4345().spr___14337()) {
            switch (sprllj.spr__6.spr___11988(operator.spr____203())) {
                case 1: {
                    ((sprloj)this.spr__16.sprℂ_()).spr___11236((String)operator.spr___18779());
                    continue;
                }
                case 2: {
                    ((sprloj)this.spr__16.sprℂ_()).spr___24218((String)operator.spr___18779());
                    continue;
                }
                case 3: {
                    ((sprloj)this.spr__16.sprℂ_()).spr___13181((String)operator.spr___18779());
                    continue;
                }
                case 4: {
                    ((sprloj)this.spr__16.sprℂ_()).spr___25086(this.spr___24996(operator));
                    continue;
                }
                case 5: {
                    ((sprloj)this.spr__16.sprℂ_()).spr___25083(this.spr___24996(operator));
                    continue;
                }
                case 6: {
                    ((sprloj)this.spr__16.sprℂ_()).spr___25085(this.spr___24996(operator));
                    continue;
                }
                case 7: {
                    ((sprloj)this.spr__16.sprℂ_()).spr___25081(this.spr___24996(operator));
                    continue;
                }
                case 8: {
                    ((sprloj)this.spr__16.sprℂ_()).spr___25084(this.spr___24996(operator));
                    continue;
                }
                case 9: {
                    ((sprloj)this.spr__16.sprℂ_()).spr__8 = this.spr___24996(operator);
                    continue;
                }
                case 10: {
                    ((sprloj)this.spr__16.sprℂ_()).spr__147 = this.spr___24996(operator);
                    continue;
                }
                case 11: {
                    ((sprloj)this.spr__16.sprℂ_()).spr___25088(this.spr___24996(operator));
                    continue;
                }
                case 12: {
                    ((sprloj)this.spr__16.sprℂ_()).spr___25082(this.spr___24996(operator));
                    continue;
                }
                case 13: {
                    ((sprloj)this.spr__16.sprℂ_()).spr___18217(this.spr___24999(operator));
                    continue;
                }
                case 14: {
                    // The box value needs exactly four space- or tab-separated numbers, for
                    // example "-50 -200 1000 900". Any other count, or a number that fails to
                    // parse, leaves the box unset.
                    final String value = (String)operator.spr___18779();
                    final String[] parts = sprmeu.spr___25793(value, ' ', '\t');
                    if (parts.length == 4) {
                        try {
                            ((sprloj)this.spr__16.sprℂ_()).spr___18214(new sprtdk(sprhsj.spr___12587(parts[0]), sprhsj.spr___12587(parts[1]), sprhsj.spr___12587(parts[2]), sprhsj.spr___12587(parts[3])));
                            continue;
                        }
                        catch (NumberFormatException ex) {}
                        continue;
                    }
                    continue;
                }
                case 15: {
                    // Only string entries are read. Within one string, every match overwrites n,
                    // code and data, so the last match supplies each field.
                    final sprepj array = (sprepj)operator.spr___18779();
                    for (final sprzjj append : array.spr___14337()) {
                        if (append.spr___38211() == sprzmj.spr__3) {
                            final String str = (String)append.spr___18779();
                            final sprqzt matches = sprllj.spr__3.spr___25584(str);
                            String n = "";
                            String code = "";
                            String data = "";
                            sprtdk rect = null;
                            for (final sprrfu match : matches) {
                                if (match.spr__⃡_27().spr___11196(Story.spr___8949("")).spr___18390()) {
                                    n = match.spr__⃡_27().spr___11196(sprrak.spr___8949("")).spr____116();
                                }
                                if (match.spr__⃡_27().spr___11196("").spr___18390()) {
                                    code = match.spr__⃡_27().spr___11196("").spr____116();
                                }
                                if (match.spr__⃡_27().spr___11196("").spr___18390()) {
                                    data = sprmeu.spr___25757(match.spr__⃡_27().spr___11196("").spr____116());
                                }
                            }
                            // An unreadable box leaves the glyph without one.
                            if (!sprmeu.spr___19252(data, "")) {
                                final String[] parts2 = sprmeu.spr___25793(data, ' ', '\t');
                                if (parts2.length == 4) {
                                    try {
                                        rect = new sprtdk(sprhsj.spr___12587(parts2[0]), sprhsj.spr___12587(parts2[1]), sprhsj.spr___12587(parts2[2]), sprhsj.spr___12587(parts2[3]));
                                    }
                                    catch (NumberFormatException ex) {}
                                }
                            }
                            // n must parse as an int. When no match supplied it, n stays "" and
                            // parseInt throws, so the glyph is logged and skipped rather than
                            // stored.
                            try {
                                ((sprloj)this.spr__16.sprℂ_()).spr___18215(new sprobk(code), Integer.parseInt(n), rect);
                            }
                            catch (NumberFormatException e) {
                                sprpuj.spr___29336(sprmeu.spr_____9960("Error parsing glyph {0} metrics", code));
                            }
                        }
                    }
                    continue;
                }
                case 17: {
                    // Each string entry must match the pattern once, or it is skipped. A kern
                    // value that fails to parse is logged and that pair dropped.
                    final sprepj array = (sprepj)operator.spr___18779();
                    for (final sprzjj append2 : array.spr___14337()) {
                        if (append2.spr___38211() == sprzmj.spr__3) {
                            final String str2 = (String)append2.spr___18779();
                            final sprrfu match2 = sprllj.spr__5.spr___25585(str2);
                            if (!match2.spr___18390()) {
                                continue;
                            }
                            final String glyph1 = match2.spr__⃡_27().spr___11196("").spr____116();
                            final String glyph2 = match2.spr__⃡_27().spr___11196(Story.spr___8949("")).spr____116();
                            final String value2 = match2.spr__⃡_27().spr___11196("value").spr____116();
                            try {
                                ((sprloj)this.spr__16.sprℂ_()).spr____950(new sprobk(glyph1), new sprobk(glyph2), sprhsj.spr___12587(value2));
                            }
                            catch (NumberFormatException e) {
                                sprpuj.spr___29336(sprmeu.spr_____9960("Error parsing glyph1: {0}; glyph2: {1}", glyph1, glyph2));
                            }
                        }
                    }
                    continue;
                }
                // Encoding names on the side file apply only to sprhpj fonts. Key 19 makes the
                // same spr___37251 call that case 27 makes for StandardEncoding. Key 20 clears the
                // encoding and refills it from the map registered under the font name; when no map
                // is found, it stays empty.
                case 0: {
                    if (!(this.spr__16 instanceof sprhpj)) {
                        continue;
                    }
                    final String psValue = (String)operator.spr___18779();
                    switch (sprllj.spr__6.spr___11988(psValue)) {
                        case 19: {
                            ((sprjij)this.spr__16.spr___2016()).spr___23092().spr___37251();
                            continue;
                        }
                        case 20: {
                            ((sprjij)this.spr__16.spr___2016()).spr___23092().clear();
                            final sprylj map = sprdvj.spr〨__2().spr___15992().spr_⃡__48(this.spr__16.spr___192());
                            if (map != null) {
                                for (final int code2 : map.keySet()) {
                                    ((sprjij)this.spr__16.spr___2016()).spr___23092().spr___19266(code2, map.get_Item(code2));
                                }
                                continue;
                            }
                            continue;
                        }
                        default: {
                            continue;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Returns true only for a string operand that Boolean.parseBoolean accepts, such as "True".
     * Anything else, including "yes" or a non-string operand, gives false.
     */
    private boolean spr___24999(final sprzjj operand) {
        if (operand.spr___38211() == sprzmj.spr__3 && operand.spr___18779() instanceof String) {
            try {
                return Boolean.parseBoolean((String)operand.spr___18779());
            }
            catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }
    
    /**
     * Unlike spr___24996, this accepts only an operand already typed as a Double; strings are not
     * parsed and yield -Double.MAX_VALUE.
     */
    private double spr___25000(final sprzjj operand) {
        if (operand.spr___38211() == sprzmj.spr__4 && operand.spr___18779() instanceof Double) {
            return (double)operand.spr___18779();
        }
        return -1.7976931348623157E308;
    }
    
    /**
     * Applies each operator decoded from the second pass to the font.
     */
    private void spr︴__122(final Object sender) {
        final sprdoj decoder = (sprdoj)sender;
        for (final sprzjj op : decoder.spr___14337()) {
            this.spr___24994(this.spr__16, op);
        }
    }
    
    /**
     * Writes one decoded operator into the font. Nested operators (type spr__16) either build the
     * character-string table (key 22) or are walked recursively, so nested groups are flattened.
     * All other operators go to the setter chosen by their key through the value helpers:
     * spr___24995 gives a string or "", spr___25000 a double or -Double.MAX_VALUE, spr___24997 an
     * int or Integer.MIN_VALUE, and spr___25005 a double array.
     */
    private void spr___24994(final sprnmj font, final sprzjj operator) {
        if (operator.spr___38211() == sprzmj.spr__16) {
            switch (sprllj.spr__6.spr___11988(operator.spr____203())) {
                case 22: {
                    this.spr___24998(this.spr__16, (sprepj)operator.spr___18779());
                    break;
                }
                default: {
                    this.spr___25001(font, (sprepj)operator.spr___18779());
                    break;
                }
            }
        }
        else {
            switch (sprllj.spr__6.spr___11988(operator.spr____203())) {
                case 1: {
                    font.spr___20878().spr___11236(this.spr___24995(operator));
                    break;
                }
                case 2: {
                    font.spr___20878().spr___2182().spr___24218(this.spr___24995(operator));
                    break;
                }
                case 3: {
                    font.spr___20878().spr___2182().spr___13181(this.spr___24995(operator));
                    break;
                }
                case 23: {
                    font.spr___20878().spr___2182().spr___9749(this.spr___24995(operator));
                    break;
                }
                case 24: {
                    font.spr___20878().spr___2182().spr___35679(this.spr___24995(operator));
                    break;
                }
                case 25: {
                    font.spr___20878().spr___2182().spr___35680(this.spr___24995(operator));
                    break;
                }
                case 4: {
                    font.spr___20878().spr___2182().spr___25086(this.spr___25000(operator));
                    break;
                }
                case 5: {
                    font.spr___20878().spr___2182().spr___25083(this.spr___25000(operator));
                    break;
                }
                case 6: {
                    font.spr___20878().spr___2182().spr___25085(this.spr___25000(operator));
                    break;
                }
                case 11: {
                    font.spr___20878().spr____25().spr___19431(this.spr___24995(operator));
                    break;
                }
                case 12: {
                    font.spr___20878().spr____25().spr___19428(this.spr___24995(operator));
                    break;
                }
                case 14: {
                    font.spr___20878().spr___198().spr___28314(this.spr___25005(operator));
                    break;
                }
                case 26: {
                    font.spr___20878().spr___2182().spr___18217(this.spr___24999(operator));
                    break;
                }
                case 27: {
                    // A string encoding must be StandardEncoding; any other name throws, and
                    // spr___2157 reports that as sprelj.
                    if (operator.spr___38211() == sprzmj.spr__3) {
                        final String encoding = this.spr___24995(operator);
                        if ("StandardEncoding".equals(encoding)) {
                            ((sprjij)font.spr___2016()).spr___23092().spr___37251();
                        }
                        else {
                            throw new UnsupportedOperationException(sprmeu.spr_____9960("'{0}' is not supporded", encoding));
                        }
                    }
                    else if (operator.spr___38211() == sprzmj.spr__12) {
                        // Range entries fill codes with .notdef; indexed entries name a single code.
                        final sprmsj subrs = (sprmsj)operator.spr___18779();
                        for (final sprfsj entry : subrs.spr___14337()) {
                            if (entry.spr___18780() == sprwkj.spr__) {
                                final String descriptor = sprnxp.spr____446().spr___9462((byte[])entry.spr___18779());
                                final sprlyt pattern = new sprlyt(sprrak.spr___8949(""));
                                final sprrfu match = pattern.spr___25585(descriptor);
                                // A range needs all three groups, and a step of zero or less is
                                // skipped because the loop would never advance.
                                if (!match.spr__⃡_27().spr___11196("from").spr___18390() || !match.spr__⃡_27().spr___11196("step").spr___18390() || !match.spr__⃡_27().spr___11196("").spr___18390()) {
                                    continue;
                                }
                                final int from = Integer.parseInt(match.spr__⃡_27().spr___11196("from").spr____116());
                                final int step = Integer.parseInt(match.spr__⃡_27().spr___11196("step").spr____116());
                                final int to = Integer.parseInt(match.spr__⃡_27().spr___11196("").spr____116());
                                if (step <= 0) {
                                    continue;
                                }
                                // A Type 1 encoding vector holds the codes 0 to 255.
                                final long last = Math.min(to, 255);
                                long first = from;
                                // A negative start moves up to the first non-negative code on the
                                // same step grid. For from=-5 and step=3, (5+2)/3*3 = 6, so first
                                // = 1 and the codes are 1, 4, 7 and so on. The long counters keep
                                // i += step from overflowing when step is near Integer.MAX_VALUE.
                                if (first < 0) {
                                    first += (-first + step - 1) / step * step;
                                }
                                for (long i = first; i <= last; i += step) {
                                    ((sprjij)font.spr___2016()).spr___23092().spr___19266((int)i, ".notdef");
                                }
                            }
                            else {
                                // Entries of other kinds are ignored; indexed entries use their
                                // own code from spr___18776.
                                if (entry.spr___18780() != sprwkj.spr__6) {
                                    continue;
                                }
                                ((sprjij)font.spr___2016()).spr___23092().spr___19266(entry.spr___18776(), sprnxp.spr____446().spr___9462((byte[])entry.spr___18779()));
                            }
                        }
                        break;
                    }
                    break;
                }
                case 28: {
                    font.spr___20878().spr___37291(this.spr___24997(operator));
                    break;
                }
                case 29: {
                    font.spr___20878().spr___37293(this.spr___24997(operator));
                    break;
                }
                case 30: {
                    font.spr___20878().spr___2061().spr___18452(this.spr___25005(operator));
                    break;
                }
                case 31: {
                    font.spr___20878().spr___19425(this.spr___24997(operator));
                    break;
                }
                case 32: {
                    font.spr___20878().sprℂ_().spr___35601(this.spr___24995(operator));
                    break;
                }
                case 33: {
                    font.spr___20878().spr___37285(this.spr___24997(operator));
                    break;
                }
                case 34: {
                    font.spr___20878().spr____25().spr___19404(this.spr___24995(operator));
                    break;
                }
                case 35: {
                    font.spr___20878().spr____25().spr___19416(this.spr___24995(operator));
                    break;
                }
                case 36: {
                    font.spr___20878().spr____25().spr___19413(this.spr___24995(operator));
                    break;
                }
                case 37: {
                    // spr___25003 returns null unless the operand is of type spr__12.
                    this.spr___25002(this.spr__16, this.spr___25003(operator));
                    break;
                }
                case 38: {
                    font.spr___20878().spr____25().spr___19413(operator.spr___18779().toString());
                    break;
                }
                case 39: {
                    font.spr___20878().spr____25().spr___19433(this.spr___25005(operator));
                    break;
                }
                case 40: {
                    font.spr___20878().spr____25().spr___19430(this.spr___25005(operator));
                    break;
                }
                case 41: {
                    font.spr___20878().spr____25().spr___19392(this.spr___25005(operator));
                    break;
                }
                case 42: {
                    font.spr___20878().spr____25().spr___19410(this.spr___25005(operator));
                    break;
                }
                case 43: {
                    font.spr___20878().spr____25().spr___19397(this.spr___25000(operator));
                    break;
                }
                case 44: {
                    font.spr___20878().spr____25().spr___19414(this.spr___24997(operator));
                    break;
                }
                case 45: {
                    font.spr___20878().spr____25().spr___19403(this.spr___24997(operator));
                    break;
                }
                case 46: {
                    font.spr___20878().spr____25().spr___19432(this.spr___24995(operator));
                    break;
                }
                case 47: {
                    font.spr___20878().spr____25().spr___19390(this.spr___24995(operator));
                    break;
                }
                case 48: {
                    font.spr___20878().spr____25().spr___19409(this.spr___24999(operator));
                    break;
                }
                case 49: {
                    font.spr___20878().spr____25().spr___19411(this.spr___24997(operator));
                    break;
                }
                case 50: {
                    font.spr___20878().spr____25().spr___19419(this.spr___24997(operator));
                    break;
                }
                case 51: {
                    font.spr___20878().spr____25().spr___19401(this.spr___24997(operator));
                    // Besides storing the value, copies spr____25().spr___19423() into the shared
                    // spr__ object that the parsers were built with.
                    this.spr__.spr____1683(font.spr___20878().spr____25().spr___19423());
                    break;
                }
                case 52: {
                    font.spr___20878().spr____25().spr___19421(this.spr___24995(operator));
                    break;
                }
                case 53: {
                    font.spr___20878().spr____25().spr___19409(this.spr___24999(operator));
                    break;
                }
            }
        }
    }
    
    /**
     * Recurses through spr___24994 for each member, so arrays nested inside arrays are handled
     * too.
     */
    private void spr___25001(final sprnmj font, final sprepj array) {
        for (final sprzjj operator : array.spr___14337()) {
            this.spr___24994(font, operator);
        }
    }
    
    /**
     * Accepts a Double directly, or text parsed with spreiw.spr___16721. Any other operand gives
     * -Double.MAX_VALUE, so callers cannot tell a missing value from that number.
     */
    private double spr___24996(final sprzjj operand) {
        if (operand.spr___38211() == sprzmj.spr__4 && operand.spr___18779() instanceof Double) {
            return (double)operand.spr___18779();
        }
        if (operand.spr___38211() == sprzmj.spr__3 && operand.spr___18779() instanceof String) {
            // Keeps -Double.MAX_VALUE when the text cannot be parsed.
            final double[] output = { -1.7976931348623157E308 };
            spreiw.spr___16721(sprhsj.spr___21001((String)operand.spr___18779()), 167, sprnkv.spr____547(), output);
            return output[0];
        }
        return -1.7976931348623157E308;
    }
    
    /**
     * Accepts numeric operands of type spr__4 or spr__6. A Double is truncated toward zero, so
     * 12.9 gives 12, and Java's narrowing caps values beyond the int range. Any other operand
     * gives Integer.MIN_VALUE.
     */
    private int spr___24997(final sprzjj operand) {
        if (operand.spr___38211() == sprzmj.spr__4 || operand.spr___38211() == sprzmj.spr__6) {
            if (operand.spr___18779() instanceof Double) {
                return (int)Double.parseDouble(operand.spr___18779() + "");
            }
            if (operand.spr___18779() instanceof Integer) {
                return (int)operand.spr___18779();
            }
        }
        return Integer.MIN_VALUE;
    }
    
    /**
     * Parses a space- or tab-separated list of numbers into an exact-size array. Empty tokens are
     * counted out first, so they take no slot. A token that fails to parse logs the text and
     * returns an empty array, as do empty text and operands not of type spr__5.
     */
    private double[] spr___25005(final sprzjj operand) {
        try {
            if (operand.spr___38211() == sprzmj.spr__5) {
                final String value = (String)operand.spr___18779();
                if (value.length() > 0) {
                    final String[] strings = sprmeu.spr___25793(sprmeu.spr___25757(value), ' ', '\t');
                    int length = 0;
                    for (final String str : strings) {
                        if (!sprmeu.spr___19252(str, "")) {
                            ++length;
                        }
                    }
                    final double[] result = new double[length];
                    int index = 0;
                    for (final String str2 : strings) {
                        if (!sprmeu.spr___19252(str2, "")) {
                            result[index++] = sprhsj.spr___12587(str2);
                        }
                    }
                    return result;
                }
            }
        }
        catch (NumberFormatException e) {
            sprpuj.spr___29336(sprmeu.spr_____9960("Error parsing array: {0}", (String)operand.spr___18779()));
        }
        return new double[0];
    }
    
    /**
     * Replaces the character-string table with one slot per entry and a name-to-index Hashtable. A
     * repeated name maps to its later index, because put overwrites. Entries not of type spr__15
     * keep a slot but no bytes.
     */
    private void spr___24998(final sprnmj font, final sprepj array) {
        font.spr___20878().spr___37290().spr_ = new sprumj[array.spr___14337().size()];
        int index = 0;
        font.spr___20878().spr___37290().spr__2 = new Hashtable();
        for (int i = 0; i < array.spr___14337().size(); ++i) {
            final sprzjj charstring = array.spr___14337().spr____106(i);
            final sprumj data = new sprumj();
            data.spr___2173(charstring.spr____203());
            if (charstring.spr___38211() == sprzmj.spr__15) {
                data.spr___29137((byte[])charstring.spr___18779());
            }
            font.spr___20878().spr___37290().spr_[i] = data;
            font.spr___20878().spr___37290().spr__2.put(data.spr____203(), index++);
        }
    }
    
    private sprmsj spr___25003(final sprzjj operand) {
        if (operand.spr___38211() == sprzmj.spr__12) {
            return (sprmsj)operand.spr___18779();
        }
        return null;
    }
    
    /**
     * Installs a new sprzij and fills its spr__2 array with one sprplj per entry, so every slot is
     * non-null. Entries whose value is not a byte array get an sprplj with no data.
     */
    private void spr___25002(final sprnmj font, final sprmsj array) {
        font.spr___20878().spr____25().spr___19408(new sprzij());
        font.spr___20878().spr____25().spr___19405().spr__2 = new sprplj[array.spr___14337().size()];
        int index = 0;
        for (int i = 0; i < array.spr___14337().size(); ++i) {
            final sprfsj subr = array.spr___14337().spr____106(i);
            final sprplj data = new sprplj();
            if (subr.spr___18779() != null && subr.spr___18779() instanceof byte[]) {
                data.spr___29137((byte[])subr.spr___18779());
            }
            font.spr___20878().spr____25().spr___19405().spr__2[index++] = data;
        }
    }
    
    /**
     * Non-string operands read as "", which the string setters then store as is.
     */
    private String spr___24995(final sprzjj operand) {
        if (operand.spr___38211() == sprzmj.spr__3) {
            return (String)operand.spr___18779();
        }
        return "";
    }
}
