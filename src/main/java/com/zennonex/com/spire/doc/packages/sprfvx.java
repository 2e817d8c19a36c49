/*
 * Holds the character properties of a text run and turns them into fonts and CharacterFormat
 * objects. The static block reads defaults from CharacterFormat's default table once, and the
 * constructor copies them into each instance. Boolean properties share one packed word, spr__96,
 * which spr〧____45 updates. Most setters call the inherited spr_____5223 before writing. equals
 * and spr_____5225 cover matching property sets, so spr_____9918 can share equal instances through
 * the cache context. Resolved fonts and generated formats are cached lazily on first request.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.SubSuperScript;
import com.zennonex.com.spire.doc.documents.UnderlineStyle;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;

/**
 * 文本段的字符属性
 * 包含字体名称、字号、标志位、下划线、上标/下标、删除线、效果等
 */
public class sprfvx extends spronx {

    private static final String spr__75 = "";
    private static boolean spr__76;
    private static UnderlineStyle spr__77;
    private static int spr__78;
    private int spr__79;
    private int spr__80;
    private static final float spr__81 = 0.8F;
    private static boolean spr__82;
    private static String spr__83;
    private static final int spr__84 = 8192;
    private static int spr__85;
    private static int spr__86;
    private int spr__87;
    private static final float spr__88 = 0.15F;
    private static int spr__89;
    private spryqm spr__90;
    private static int spr__91;
    private static final int spr__92 = 4096;
    private static boolean spr__93;
    private static final int spr__94 = 8;
    private static boolean spr__95;
    private int spr__96;
    private static boolean spr__97;
    private UnderlineStyle spr__98;
    private int spr__99;
    private spryqm spr__100;
    private spretx spr__101;
    private String spr__102;
    private static spryqm spr__103;
    private static sprvnx spr__104;
    private spryqm spr__105;
    private int spr__106;
    private static final int spr__107 = 2;
    private static boolean spr__108;
    private static int spr__109;
    private spryfca spr__110;
    private static sprooba spr__111;
    private static sprylx spr__112;
    private static String spr__113;
    private static final int spr__114 = 256;
    private sproim spr__115;
    private int spr__116;
    private static final int spr__117 = 2048;
    private sprooba spr__118;
    private spryqm spr__119;
    private static int spr__120;
    private static final int spr__121 = 16384;
    private String spr__122;
    /**
     * Default font name. It is assigned before the static block runs and is read by the instance
     * initializer of spr__137.
     */
    private static String spr__123 = CharacterFormat.spr_____3482();
    private sprfox spr__124;
    private sprcpx spr__125;
    private sprylx spr__126;
    private static boolean spr__127;
    private static boolean spr__128;
    private static spretx spr__129;
    private static final int spr__130 = 32;
    private static int spr__131;
    private static spryqm spr__132;
    private sprxpba spr__133;
    private static boolean spr__134;
    private static int spr__135;
    private static boolean spr__136;
    private String spr__137 = sprfvx.spr__123;
    private int spr__138;
    private sproim spr__139;
    private int spr__140;
    private static final int spr__141 = 16;
    private static final int spr__142 = 4;
    private static final float spr__143 = 0.65F;
    private int spr__144;
    private CharacterFormat spr︴;
    private static int spr__145;
    private static spryqm spr__7;
    private static final int spr__8 = 128;
    private static final float spr__9 = -0.303F;
    private static final int spr__10 = 1024;
    private static boolean spr__11;
    private int spr__12;
    private static int spr__13;
    private int spr__14;
    private int spr__15;
    private int spr__16;
    private static final int spr__ = 1;
    private static sprcpx spr__4;
    private CharacterFormat spr__5;
    private static int spr__6;
    private static final int spr__18 = 512;
    private static boolean spr__19;
    private static final int spr__20 = 64;

    // 各属性的默认值
    static {
        // The default table returns boxed values, so each entry is cast to its boxed type before
        // it is unboxed or converted through sprxcca.
        spr__113 = "";
        spr__83 = null;
        spr__120 = sprxcca.spr___20713(((Float) CharacterFormat.spr_____3450(190)).floatValue());
        spr__85 = sprxcca.spr___20713(((Float) CharacterFormat.spr_____3450(350)).floatValue());
        spr__91 = ((Float) CharacterFormat.spr_____3450(220)).intValue();
        spr__145 = ((Short) CharacterFormat.spr_____3450(290)).intValue();
        spr__13 = sprxcca.spr_____23345((Float) CharacterFormat.spr_____3450(150));
        // The vertical-position default is stored negated. spr_____9917 negates it again when it
        // fills CharacterFormat.setPosition, so both directions stay consistent.
        spr__78 = -sprxcca.spr___20713(((Float) CharacterFormat.spr_____3450(200)).floatValue());
        spr__89 = 0;
        spr__131 = 0;
        spr__7 = spryqm.spr___19851((sprodw) CharacterFormat.spr_____3450(160));
        spr__86 = 0;
        spr__6 = 0;
        spr__109 = 0;
        spr__135 = 0;
        spr__97 = false;
        spr__136 = false;
        spr__76 = false;
        spr__19 = false;
        spr__108 = false;
        spr__127 = false;
        // Only this flag and spr__134 depend on the default table; every other default flag here
        // is false.
        spr__128 = CharacterFormat.spr_____3450(268) == spreoba.spr_;
        spr__77 = (UnderlineStyle) CharacterFormat.spr_____3450(140);
        spr__132 = spryqm.spr___19851((sprodw) CharacterFormat.spr_____3450(450));
        spr__103 = spryqm.spr___19851((sprodw) CharacterFormat.spr_____3450(20));
        spr__112 = new sprylx(null, true);
        spr__129 = spretx.spr__20;
        spr__134 = CharacterFormat.spr_____3450(330) == spreoba.spr_;
        spr__111 = (sprooba) CharacterFormat.spr_____3450(45);
        spr__95 = false;
        spr__82 = false;
        spr__11 = false;
        spr__93 = false;
        spr__4 = sprcpx.spr__3;
    }

    /**
     * A null value is reported as the shared default sprfox.spr__16 rather than null, so equals
     * and the hash never see null.
     */
    public sprfox spr_____9864() {
        if (spr__124 == null) {
            return sprfox.spr__16;
        }
        return spr__124;
    }

    public void spr_____9865(spryqm value) {
        spr_____5223();
        spr__100 = spr_____5224(value);
    }

    /**
     * 复制属性
     * @param pr 源属性
     * @return 副本
     */
    public static sprfvx spr_____9866(sprfvx pr) {
        if (null == pr) {
            throw new NullPointerException(spreic.spr___8949(""));
        } else {
            sprfvx result = new sprfvx(pr.spr_____5232(), pr.spr___9144());
            result.spr___2173(pr.spr__137);
            result.spr___18920(pr.spr__122);
            result.spr___12397(pr.spr__12);
            result.spr_____9883(pr.spr__80);
            result.spr___11022(pr.spr__138);
            result.spr_____9906(pr.spr__99);
            result.spr_____9911(pr.spr___9273());
            result.spr___12069(pr.spr__105);
            result.spr_____9865(pr.spr_____9884());
            result.spr_____9903(pr.spr__106);
            result.spr_____9907(pr.spr__116);
            result.spr_____9867(pr.spr__79);
            result.spr_____9898(pr.spr__87);
            result.spr___9284(pr.spr__140);
            result.spr_____9872(pr.spr__98);
            result.spr_____9901(pr.spr__90);
            result.spr_____9876(pr.sprㆁ__55());
            result.spr_____9888(sprylx.spr_____24166(pr.spr___9278()));
            result.spr_____9919(spretx.spr_____9155(pr.spr___10096()));
            result.spr_____9920(pr.spr_____9870());
            result.spr_____5139(pr.spr_____4328());
            result.spr_____9902(pr.spr___7595());
            result.spr_____8294(pr.spr___2071());
            result.spr__96 = pr.spr__96;
            return result;
        }
    }

    /**
     * 设置特效
     * @param value 特效
     */
    public void spr_____9867(int value) {
        spr_____5223();
        this.spr__79 = value;
    }

    /**
     * Returns the alternate style value spr__99 instead of spr__138 when flag 0x40 or 0x80 is set.
     * For example, with 0x40 set and spr__99 = 3, both the bold and the italic getters report
     * true.
     */
    public int spr_____9868() {
        return !this.spr___10802() && !this.spr_____9897() ? this.spr___2121() : this.spr_____9874();
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Sets or clears bit 8 of the flag word.
     */
    public void spr〧____3(boolean enabled) {
        spr_____5223();
        spr〧____45(enabled, 8);
    }

    /**
     * 垂直偏移：上标/下标按字号偏移，再加上位置
     */
    public int spr_____9869() {
        int offset = 0;
        int i;
        if (2 == this.spr_____9890()) {
            i = offset = (int) (this.spr____65() * 0.15F);
        } else {
            if (1 == this.spr_____9890()) {
                offset = (int) (this.spr____65() * -0.303F);
            }
            i = offset;
        }

        return i + this.spr__263();
    }

    public sprxpba spr_____9870() {
        // The default is stored on first read, so later calls return the same object.
        if (this.spr__133 == null) {
            this.spr__133 = sprxpba.spr____34;
        }

        return this.spr__133;
    }

    public boolean spr_____207() {
        return (this.spr__96 & 0x10) != 0;
    }

    /**
     * 由各默认标志组合出初始标志位
     */
    private static int spr_____9871() {
        int flags = 0;
        flags |= spr__97 ? 1 : 0;
        flags |= spr__136 ? 2 : 0;
        flags |= spr__76 ? 4 : 0;
        flags |= spr__19 ? 8 : 0;
        flags |= spr__108 ? 0x200 : 0;
        flags |= spr__127 ? 0x40 : 0;
        flags |= spr__128 ? 0x80 : 0;
        flags |= spr__95 ? 0x100 : 0;
        flags |= spr__82 ? 0x400 : 0;
        flags |= spr__11 ? 0x800 : 0;
        flags |= spr__134 ? 0x1000 : 0;
        return flags | (spr__93 ? 0x2000 : 0);
    }

    /**
     * 获取字号
     */
    public int spr____65() {
        return this.spr__12;
    }

    /**
     * 设置下划线
     * @param value 下划线
     */
    public void spr_____9872(UnderlineStyle value) {
        spr_____5223();
        this.spr__98 = value;
    }

    public boolean spr_____1242() {
        // True when any of bits 4, 8, 0x200, 0x10 or 0x20 is set.
        return !this.spr_____829() && !this.spr_____841() && !this.spr_____9877() && !this.spr_____207() && !this.spr_____211() ? false : true;
    }

    public boolean spr_____211() {
        return (this.spr__96 & 0x20) != 0;
    }

    /**
     * Reads a property of the resolved font. The font comes from spr___536, which loads it when it
     * is not yet cached.
     */
    private static boolean spr_____9873(sproim font) {
        return font.spr___17110().spr___9235();
    }

    /**
     * 设置字体名称
     */
    public void spr___2173(String s) {
        spr_____5223();
        // The name passes through sprglba.spr___19497 before it is stored, so raw input is never
        // kept.
        this.spr__137 = sprglba.spr___19497(s);
    }

    public int spr_____9874() {
        return this.spr__99;
    }

    public int spr_____9875() {
        // Effective size: chooses spr__80 over spr__12 under the same flag test as spr_____9868.
        return !this.spr___10802() && !this.spr_____9897() ? this.spr____65() : this.spr_____9882();
    }

    public void spr_____9876(spryqm value) {
        spr_____5223();
        this.spr__119 = value;
    }

    public boolean spr_____9877() {
        return (this.spr__96 & 0x200) != 0;
    }

    public spryqm spr_____3487() {
        return this.spr__90;
    }

    public void spr_____8294(int value) {
        spr_____5223();
        this.spr__16 = value;
    }

    public void spr_____9878(boolean enabled) {
        spr_____5223();
        spr〧____45(enabled, 8192);
    }

    public void spr_____5139(int value) {
        spr_____5223();
        this.spr__14 = value;
    }

    private CharacterFormat sprㆀ____51() {
        // Format with shading and borders at the text scale stored in spr__15.
        return this.spr_____9880(this.spr___7595());
    }

    public void spr___2106(boolean enabled) {
        spr_____5223();
        spr〧____45(enabled, 1);
    }

    public void spr_____3476(boolean enabled) {
        spr_____5223();
        spr〧____45(enabled, 4096);
    }

    public boolean spr_____9879() {
        return (this.spr__96 & 0x100) != 0;
    }

    /**
     * 设置字号
     * @param value 字号
     */
    public void spr___12397(int value) {
        spr_____5223();
        this.spr__12 = value;
    }

    public spryqm sprㆁ__55() {
        return this.spr__119;
    }

    /**
     * 构造函数
     *
     * @param cacheContext cache上下文
     * @param fontProvider 取字体用的对象
     */
    public sprfvx(sprxey cacheContext, spryfca fontProvider) {
        super(cacheContext);
        this.spr__122 = spr__113;
        this.spr__102 = spr__83;
        this.spr__12 = spr__120;
        this.spr__80 = spr__85;
        this.spr__144 = spr__91;
        this.spr__138 = spr__89;
        this.spr__99 = spr__131;
        this.spr__105 = spr__7;
        // This reads the static field of spryqm, not this class's spr__103; that one is assigned
        // to spr__119 a few lines later.
        this.spr__100 = spryqm.spr__103;
        this.spr__106 = spr__86;
        this.spr__116 = spr__6;
        this.spr__79 = spr__109;
        this.spr__87 = spr__135;
        this.spr__140 = spr__78;
        this.spr__98 = spr__77;
        this.spr__90 = spr__132;
        this.spr__119 = spr__103;
        this.spr__15 = spr__145;
        this.spr__16 = spr__13;
        this.spr__118 = spr__111;
        this.spr__126 = spr__112;
        this.spr__101 = spr__129;
        this.spr__133 = sprxpba.spr____34;
        this.spr__125 = spr__4;
        // Set last so every bit starts from the packed static defaults.
        this.spr__96 = spr_____9871();
        this.spr__110 = fontProvider;
    }

    /**
     * 生成 CharacterFormat，并带上底纹与边框设置
     */
    public CharacterFormat spr_____9880(int scale) {
        CharacterFormat format = this.spr_____9917(scale);
        format.spr_____3517(this.sprㆁ__55().spr____1870());
        format.spr___9278().spr_____11912(this.spr___9278().spr___3459().spr____1870());
        format.spr___9278().spr_____11908(this.spr___9278().spr___2321().spr____1870());
        format.spr___9278().spr_____9566(this.spr___9278().spr_____11900());
        format.getBorder().setLineWidth(this.spr___10096().spr___322());
        format.getBorder().spr_____3416(this.spr___10096().spr___17512());
        format.getBorder().spr____429(this.spr___10096().spr___2365().spr____1870());
        format.getBorder().setSpace(this.spr___10096().spr___17513());
        format.getBorder().setShadow(this.spr___10096().spr_____9152());
        format.getBorder().spr_____3411(this.spr___10096().spr___1081());
        return format;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // When the base check spr_____5234 rejects the object, the cast below is never reached.
        if (!spr_____5234(obj)) {
            return false;
        }
        sprfvx other = (sprfvx) obj;
        // Size and style are compared through their effective getters, so two instances whose raw
        // size or style differ may still be equal. The raw flag word and spr__144 are compared as
        // well. Any field added here must also be added to spr_____5225 to keep hashing
        // consistent.
        boolean result = spriav.spr___7255(this.spr____203(), other.spr____203()) && spriav.spr___7255(this.spr___18922(), other.spr___18922()) && spriav.spr___7255(this.spr_____9913(), other.spr_____9913()) && spriav.spr___7255(this.spr___2365(), other.spr___2365()) && spriav.spr___7255(this.spr_____9884(), other.spr_____9884()) && this.spr___10344() == other.spr___10344() && this.spr_____9890() == other.spr_____9890() && this.spr_____9887() == other.spr_____9887() && this.spr___17485() == other.spr___17485() && this.spr__96 == other.spr__96 && this.spr__263() == other.spr__263() && this.spr___9275() == other.spr___9275() && spriav.spr___7255(this.spr_____3487(), other.spr_____3487()) && spriav.spr___7255(this.sprㆁ__55(), other.sprㆁ__55()) && this.spr___7595() == other.spr___7595() && this.spr___2071() == other.spr___2071() && this.spr_____3511() == other.spr_____3511() && this.spr___10096().equals(other.spr___10096()) && this.spr___9278().equals(other.spr___9278()) && this.spr_____9875() == other.spr_____9875() && this.spr___9273() == other.spr___9273() && this.spr_____9868() == other.spr_____9868() && this.spr_____9870() == other.spr_____9870() && this.spr_____4328() == other.spr_____4328() && this.spr_____9864().equals(other.spr_____9864()) && sprcpx.spr_____6859(this.spr_____9915(), other.spr_____9915());

        return result;
    }

    /**
     * 获取字体名称
     */
    public String spr____203() {
        return this.spr__137;
    }

    /**
     * Creates the shared sprvnx lazily on first use and then reuses it. The check and assignment
     * are not synchronized.
     */
    private static sprvnx spr_____9881() {
        if (spr__104 == null) {
            spr__104 = new sprvnx();
        }

        return spr__104;
    }

    /**
     * 获取垂直位置
     */
    public int spr__263() {
        return this.spr__140;
    }

    public int spr_____9882() {
        return this.spr__80;
    }

    public UnderlineStyle spr___9275() {
        return this.spr__98;
    }

    public void spr_____9883(int value) {
        spr_____5223();
        this.spr__80 = value;
    }

    public void spr___11022(int value) {
        spr_____5223();
        this.spr__138 = value;
    }

    public spryqm spr_____9884() {
        return this.spr__100;
    }

    private CharacterFormat spr_____9885() {
        return this.spr_____9917(this.spr___7595());
    }

    /**
     * 根据文档设置 2048 标志位
     * @param document 文档
     */
    public void spr_____9886(Document document) {
        spr〧____45(document.spr___9149().spr_____25009().spr_____7642(), 2048);
    }

    /**
     * 获取删除线
     */
    public int spr___17485() {
        return this.spr__87;
    }

    /**
     * 是否隐藏
     */
    public boolean spr___229() {
        return (this.spr__96 & 1) != 0;
    }

    /**
     * 是否加粗
     * @return 真表示加粗
     */
    public boolean spr____620() {
        // Bold is bit 1 of the effective style from spr_____9868, not a flag in spr__96.
        return 0 != (1 & spr_____9868());
    }

    public int spr___9273() {
        return this.spr__144;
    }

    /**
     * 获取特效
     */
    public int spr_____9887() {
        return this.spr__79;
    }

    public boolean spr______284() {
        // True only for a nonzero caps code when spr_____9873 rejects the resolved font. This call
        // may trigger the first font lookup.
        return this.spr___10344() != 0 && !spr_____9873(this.spr___536());
    }

    public int spr___7595() {
        return this.spr__15;
    }

    public int spr___2121() {
        return this.spr__138;
    }

    public void spr_____9888(sprylx value) {
        spr_____5223();
        this.spr__126 = value;
    }

    public void spr_____9889(boolean enabled) {
        spr_____5223();
        spr〧____45(enabled, 32);
    }

    public void spr___18918(boolean enabled) {
        spr_____5223();
        spr〧____45(enabled, 16384);
    }

    public boolean spr_____841() {
        return (this.spr__96 & 8) != 0;
    }

    /**
     * 获取上标/下标
     */
    public int spr_____9890() {
        return this.spr__116;
    }

    public void spr_____9891(boolean enabled) {
        spr_____5223();
        spr〧____45(enabled, 1024);
    }

    public void spr_____9892(boolean enabled) {
        spr_____5223();
        spr〧____45(enabled, 512);
    }

    public void sprℂ____48(boolean enabled) {
        spr_____5223();
        spr〧____45(enabled, 128);
    }

    private int spr_____9893() {
        // When flags 0x40 and 0x100 are both set, the italic bit 2 is dropped from the style
        // passed to the font lookup. For example, style 3 becomes 1; in every other case the style
        // is passed through unchanged.
        return this.spr___10802() && this.spr_____9879() && (this.spr_____9868() & 2) != 0 ? this.spr_____9868() ^ 2 : this.spr_____9868();
    }

    public int spr___10344() {
        return this.spr__106;
    }

    public boolean spr_____829() {
        return (this.spr__96 & 4) != 0;
    }

    public spretx spr___10096() {
        if (this.spr__101 == null) {
            return spretx.spr__20;
        }
        return this.spr__101;
    }

    /**
     * 计算实际字号：上标/下标缩为 0.65，小型大写（未忽略时）再缩为 0.8
     */
    private int spr_____9894(boolean isIgnoreSmallCaps) {
        float size = sprxcca.spr___20725(this.spr_____9875());
        if (0 != this.spr_____9890()) {
            size *= 0.65F;
        }

        if (!isIgnoreSmallCaps && 2 == this.spr___10344()) {
            size *= 0.8F;
        }
        return sprxcca.spr___20713((float) sprkvs.spr___9193(size));
    }

    public void spr_____9895(sprcpx value) {
        spr_____5223();
        this.spr__125 = value;
    }

    public boolean spr___18919() {
        return (this.spr__96 & 0x4000) != 0;
    }

    /**
     * The first lookup uses the reduced size. Without a sub/superscript, that size differs from
     * the effective size only through the small-caps factor. The result stays cached in spr__115,
     * and the setters in this class do not clear it; only spr_____9921 resets it.
     */
    public sproim spr___536() {
        if (spr__115 == null) {
            float size = sprxcca.spr___20670(this.spr_____9894(false));
            spr__115 = this.spr___9144().spr___8889(this.spr____203(), size, this.spr_____9868(), this.spr_____9893(), this.spr_____8031());
            // 无上下标且 spr_____9873 成立时，改用未缩放的字号重新取字体
            if (this.spr_____9890() == 0 && spr_____9873(spr__115)) {
                size = sprxcca.spr___20670(this.spr_____9875());
                spr__115 = this.spr___9144().spr___8889(this.spr____203(), size, this.spr_____9868(), this.spr_____9893(), this.spr_____8031());
            }

            this.spr_____9908(spr__115, size);
        }

        return spr__115;
    }

    public sprylx spr___9278() {
        if (this.spr__126 == null) {
            return sprylx.spr__20;
        }
        return this.spr__126;
    }

    public void sprㆁ____51(boolean enabled) {
        spr_____5223();
        spr〧____45(enabled, 256);
    }

    public void spr_____9896(boolean enabled) {
        spr_____5223();
        spr〧____45(enabled, 16);
    }

    public boolean spr_____9897() {
        return (this.spr__96 & 0x80) != 0;
    }

    /**
     * 设置删除线
     * @param value 删除线
     */
    public void spr_____9898(int value) {
        spr_____5223();
        this.spr__87 = value;
    }

    /**
     * Caches the format without shading or borders. Later setter calls do not rebuild it.
     */
    public CharacterFormat spr_____9899() {
        if (this.spr__5 == null) {
            this.spr__5 = this.spr_____9885();
        }

        return this.spr__5;
    }

    public boolean spr_____9900() {
        // True only when spr__144 is nonzero and no larger than the effective size.
        return this.spr___9273() != 0 && this.spr___9273() <= this.spr_____9875() ? true : false;
    }

    public boolean spr_____3562() {
        return (this.spr__96 & 0x1000) != 0;
    }

    public void spr_____9901(spryqm value) {
        spr_____5223();
        this.spr__90 = spr_____5224(value);
    }

    public void spr___18920(String s) {
        spr_____5223();
        this.spr__122 = sprglba.spr___19497(s);
    }

    /**
     * 设置或清除标志位
     */
    private void spr〧____45(boolean value, int bits) {
        if (value) {
            this.spr__96 |= bits;
        } else {
            this.spr__96 &= ~bits;
        }
    }

    public void spr_____9902(int value) {
        spr_____5223();
        this.spr__15 = value;
    }

    public void spr_____9903(int value) {
        spr_____5223();
        this.spr__106 = value;
    }

    @Override
    public String toString() {
        // Each property is appended after a label built by a helper call. Codes go through
        // per-type formatters, and bit 0x800 is tested inline because it has no getter.
        StringBuilder builder = new StringBuilder();
        builder.append(sprihl.spr___8949("") + this.spr____203() + "");
        builder.append(spreic.spr___8949("") + this.spr___18922() + "");
        builder.append(sprihl.spr___8949("") + this.spr_____9913() + "");
        builder.append(spreic.spr___8949("") + this.spr____65() + "");
        builder.append(sprihl.spr___8949("") + this.spr_____9882() + "");
        builder.append(spreic.spr___8949("") + sprgbw.spr___1570(this.spr___2121()) + "");
        builder.append(sprihl.spr___8949("") + sprgbw.spr___1570(this.spr_____9874()) + "");
        builder.append(spreic.spr___8949("") + this.spr___2365() + "");
        builder.append(sprihl.spr___8949("") + sprasx.spr___1570(this.spr___10344()) + "");
        builder.append(spreic.spr___8949("") + sproox.spr___1570(this.spr_____9890()) + "");
        builder.append(sprihl.spr___8949("") + sprdux.spr___1570(this.spr_____9887()) + "");
        builder.append(spreic.spr___8949("") + sprnwx.spr___1570(this.spr___17485()) + "");
        builder.append(sprihl.spr___8949("") + this.spr___229() + "");
        builder.append(spreic.spr___8949("") + this.spr_____5021() + "");
        builder.append(sprihl.spr___8949("") + this.spr_____829() + "");
        builder.append(spreic.spr___8949("") + this.spr_____841() + "");
        builder.append(sprihl.spr___8949("") + this.spr_____9877() + "");
        builder.append(spreic.spr___8949("") + this.spr___10802() + "");
        builder.append(sprihl.spr___8949("") + this.spr_____9897() + "");
        builder.append(spreic.spr___8949("") + this.spr__263() + "");
        builder.append(sprihl.spr___8949("") + this.spr___9275() + "");
        builder.append(spreic.spr___8949("") + this.spr_____3487() + "");
        builder.append(sprihl.spr___8949("") + this.sprㆁ__55() + "");
        builder.append(spreic.spr___8949("") + this.spr___7595() + "");
        builder.append(sprihl.spr___8949("") + this.spr___2071() + "");
        builder.append(spreic.spr___8949("") + this.spr___9273() + "");
        builder.append(sprihl.spr___8949("") + this.spr_____3511() + "");
        builder.append(spreic.spr___8949("") + this.spr_____9879() + "");
        builder.append(sprihl.spr___8949("") + this.spr_____8031() + "");
        builder.append(spreic.spr___8949("") + this.spr_____9870() + "");
        builder.append(sprihl.spr___8949("") + ((this.spr__96 & 0x800) != 0) + "");
        return builder.toString();
    }

    public int spr___2071() {
        return this.spr__16;
    }

    public int spr_____4328() {
        return this.spr__14;
    }

    public boolean spr_____8031() {
        return (this.spr__96 & 0x400) != 0;
    }

    public void spr___12069(spryqm value) {
        spr_____5223();
        this.spr__105 = spr_____5224(value);
    }

    public void spr_____9904(sprfox value) {
        spr_____5223();
        this.spr__124 = value;
    }

    // 依次加入参与哈希计算的各属性
    @Override
    public void spr_____5225() {
        this.spr_____5239(this.spr____203());
        this.spr_____5239(this.spr___18922());
        this.spr_____5239(this.spr_____9913());
        this.spr_____5237(this.spr___2365());
        this.spr_____5237(this.spr_____9884());
        this.spr_____5241(this.spr___10344());
        this.spr_____5241(this.spr_____9890());
        this.spr_____5241(this.spr_____9887());
        this.spr_____5241(this.spr___17485());
        this.spr_____5241(this.spr__263());
        this.spr_____5241(this.spr___9275().getValue());
        this.spr_____5237(this.spr_____3487());
        this.spr_____5237(this.sprㆁ__55());
        this.spr_____5241(this.spr___7595());
        this.spr_____5241(this.spr___2071());
        this.spr_____5241(this.spr_____3511().getValue());
        this.spr_____5241(this.spr___10096().hashCode());
        this.spr_____5241(this.spr___9278().hashCode());
        this.spr_____5241(this.spr_____9870().getValue());
        this.spr_____5241(this.spr_____4328());
        this.spr_____5241(this.spr__144);
        this.spr_____5241(this.spr__96);
        this.spr_____5241(this.spr_____9875());
        this.spr_____5241(this.spr_____9868());
        this.spr_____5239(this.spr_____9864());
        this.spr_____5241(this.spr_____9915().hashCode());
    }

    public void spr_____9905(boolean enabled) {
        spr_____5223();
        spr〧____45(enabled, 2);
    }

    public void spr___18921(boolean enabled) {
        spr_____5223();
        spr〧____45(enabled, 64);
    }

    public boolean spr___10802() {
        return (this.spr__96 & 0x40) != 0;
    }

    public void spr_____9906(int value) {
        spr_____5223();
        this.spr__99 = value;
    }

    /**
     * 设置上标/下标
     */
    public void spr_____9907(int value) {
        spr_____5223();
        this.spr__116 = value;
    }

    // 判断结果未被使用
    private void spr_____9908(sproim font, float sizePoints) {
        if ((this.spr__96 & 0x800) != 0 && spr_____9881().spr_____22328(font.spr___17110().spr___399())) {
        }
    }

    public void spr_____9909(String s) {
        spr_____5223();
        this.spr__102 = sprglba.spr___19497(s);
    }

    public boolean spr_____9910() {
        return (this.spr__96 & 0x2000) != 0;
    }

    public spryqm spr___2365() {
        return this.spr__105;
    }

    public void spr_____9911(int value) {
        spr_____5223();
        this.spr__144 = value;
    }

    /**
     * Caches the format that carries shading and borders, built through sprㆀ____51 at the spr__15
     * scale.
     */
    public CharacterFormat spr___16373() {
        if (this.spr︴ == null) {
            this.spr︴ = this.sprㆀ____51();
        }

        return this.spr︴;
    }

    public spryfca spr___9144() {
        return this.spr__110;
    }

    /**
     * Looks up the font only when a provider exists, using the unscaled effective size. It tries
     * the name in spr__102 first and falls back to the main font name when that name is null or
     * the lookup returns null. The result is cached in spr__139.
     */
    public sproim spr_____9912() {
        if (null == this.spr__139 && this.spr___9144() != null) {
            float size = sprxcca.spr___20670(this.spr_____9875());
            if (this.spr_____9913() != null) {
                this.spr__139 = this.spr___9144().spr___8894(this.spr_____9913(), size, this.spr_____9868());
            }

            if (this.spr__139 == null) {
                this.spr__139 = this.spr___9144().spr___8894(this.spr____203(), size, this.spr_____9868());
            }

            this.spr_____9908(this.spr__139, size);
        }

        return this.spr__139;
    }

    public String spr_____9913() {
        return this.spr__102;
    }

    public static boolean spr_____9914(String farEastFontName) {
        return "".equals(farEastFontName);
    }

    public String spr___18922() {
        return this.spr__122;
    }

    public boolean spr_____5021() {
        return (this.spr__96 & 2) != 0;
    }

    public sprcpx spr_____9915() {
        return this.spr__125;
    }

    /**
     * 设置垂直位置
     */
    public void spr___9284(int value) {
        spr_____5223();
        this.spr__140 = value;
    }

    /**
     * 判断两段属性是否有相同的字体设置
     * @param pr 另一段属性
     * @return 相同时为真
     */
    public boolean spr_____9916(sprfvx pr) {
        if (pr == null) {
            return false;
        }

        return this.spr_____9864().equals(pr.spr_____9864()) && sprypba.spr___27917(this.spr___536().spr___27973(), pr.spr___536().spr___27973()) && this.spr___536().spr___17110().spr___19935().equals(pr.spr___536().spr___17110().spr___19935());
    }

    /**
     * 生成对应的 CharacterFormat
     * @param scale 文字缩放
     * @return 字符格式
     */
    public CharacterFormat spr_____9917(int scale) {
        // Codes are mapped to boolean setters. Caps code 1 means all caps and 2 means small caps.
        // Sub/superscript code 1 means superscript and 2 means subscript. Strike code 1 is single
        // and 2 is double. Effect code 1 is emboss and 2 is engrave; 4 turns on outline, 8 shadow,
        // and 12 both. Any other code leaves that property at CharacterFormat's own value.
        CharacterFormat format = new CharacterFormat(this.spr__110.spr___2124());
        format.setFontName(this.spr____203());
        format.setFontSize(sprxcca.spr___20670(this.spr____65()));
        format.spr_____3504(this.spr___2365().spr____1870());
        format.setBold(this.spr____620());
        format.setItalic(this.spr___13171());
        format.setHidden(this.spr___229());
        format.setUnderlineStyle(this.spr___9275());
        format.spr_____3555(this.spr_____3487().spr____1870());
        // The stored position is negated here, matching the negated default in the static block.
        format.setPosition(sprxcca.spr___20670(-this.spr__263()));
        format.setAllCaps(this.spr___10344() == 1);
        format.isSmallCaps(this.spr___10344() == 2);
        if (this.spr_____9890() == 1) format.setSubSuperScript(SubSuperScript.Super_Script);
        if (this.spr_____9890() == 2) format.setSubSuperScript(SubSuperScript.Sub_Script);
        format.isStrikeout(this.spr___17485() == 1);
        format.setDoubleStrike(this.spr___17485() == 2);
        format.setEmboss(this.spr_____9887() == 1);
        format.setEngrave(this.spr_____9887() == 2);
        format.isOutLine(this.spr_____9887() == 4 || this.spr_____9887() == 12);
        format.isShadow(this.spr_____9887() == 8 || this.spr_____9887() == 12);
        // The scale is cast to short, so values outside the short range wrap around.
        format.setTextScale((short) scale);
        format.setCharacterSpacing(sprxcca.spr___20669(this.spr___2071()));
        return format;
    }

    public void spr_____856(boolean enabled) {
        spr_____5223();
        spr〧____45(enabled, 4);
    }

    /**
     * 从所属缓存中取等值的实例，没有时把自身加入缓存
     */
    public static sprfvx spr_____9918(sprfvx src) {
        if (src == null) {
            throw new IllegalArgumentException("src");
        } else if (src.spr_____5232() != null && !src.spr___9892()) {
            sprfvx cached;
            if ((cached = (sprfvx) src.spr_____5232().spr__10.get(src)) == null) {
                cached = src;
                src.spr_____5232().spr__10.addItem(src, cached);
            }

            return cached;
        } else {
            return src;
        }
    }

    public sprooba spr_____3511() {
        return this.spr__118;
    }

    public void spr_____9919(spretx value) {
        spr_____5223();
        this.spr__101 = value;
    }

    public void spr_____9920(sprxpba value) {
        spr_____5223();
        this.spr__133 = value;
    }

    public void spr_____3475(sprooba value) {
        spr_____5223();
        this.spr__118 = value;
    }

    /**
     * 判断是否是斜体
     * @return 真表示斜体
     */
    public boolean spr___13171() {
        // Italic is bit 2 of the effective style.
        return 0 != (2 & spr_____9868());
    }

    /**
     * 复制属性并替换字体名称
     */
    public static sprfvx spr_____9921(sprfvx prSpan, String newFontName) {
        // The copy gets the new name directly, without the setter, so spr_____5223 is not called
        // and the sprglba normalization is not applied. spr__115 is cleared so the font is looked
        // up again under the new name.
        sprfvx result = spr_____9866(prSpan);
        result.spr__137 = newFontName;
        result.spr__115 = null;
        return result;
    }
}
