package com.zennonex.com.spire.doc.packages;

import java.util.Locale;

public class EotHeader extends FontTableBase
{
	private byte charset;
	private int totalSize;
	private FontMetricsTable fontMetrics;
	private byte[] unicodeRange;
	private String familyName;
	private String versionName;
	private String styleName;
	private FontSettingsTable fontSettings;


	public EotHeader()
	{
		this.charset = 1;
		this.fontMetrics = FontMetricsTable.createEmpty();
		this.unicodeRange = null;
		this.familyName = "";
		this.versionName = "";
		this.styleName = "";
		this.fontSettings = new FontSettingsTable();
	}

	public void setUnicodeRange(byte[] value)
	{
		this.unicodeRange = value;
	}

	public void setTotalSize(int value)
	{
		this.totalSize = value;
	}

	public byte getCharset()
	{
		return this.charset;
	}

	private PanoseFamilyKind classifyPanose(byte[] panose) {
		byte letterKind = panose[3];
		if(9 == letterKind) {
			return PanoseFamilyKind.MONOSPACED;
		}

		byte familyKind = panose[0];
		byte serifKind;
		switch(familyKind) {
		case 2:
			serifKind = panose[1];
			switch(serifKind) {
			case 2:
			case 3:
			case 4:
			case 5:
				return PanoseFamilyKind.SERIF;
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			default:
				return PanoseFamilyKind.UNKNOWN;
			case 11:
			case 12:
			case 13:
				return PanoseFamilyKind.SANS_SERIF;
			}
		case 3:
			return PanoseFamilyKind.SCRIPT;
		case 4:
			return PanoseFamilyKind.DECORATIVE;
		default:
			return PanoseFamilyKind.UNKNOWN;
		}
	}

	public void markUnicodeRanges(String text)
	{
		if(this.getUnicodeRange() == null) {
			this.setUnicodeRange(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		}

		byte[] encoded = CodePage.getAnsiInstance().encodeString(text);
		int length = encoded.length;

		for(int i = 0; i < length; i += 2) {
			// each code unit is two bytes, low byte first
			int code = (encoded[i + 1] & 255) << 8 | encoded[i] & 255;
			if(code >= 0 && code <= 127) {
				this.getUnicodeRange()[0] = (byte)(this.getUnicodeRange()[0] | 1);
			}

			if(code >= 128 && code <= 255) {
				this.getUnicodeRange()[0] = (byte)(this.getUnicodeRange()[0] | 1 << 1);
			}

			if(code >= 256 && code <= 383) {
				this.getUnicodeRange()[0] = (byte)(this.getUnicodeRange()[0] | 1 << 2);
			}

			if(code >= 384 && code <= 591) {
				this.getUnicodeRange()[0] = (byte)(this.getUnicodeRange()[0] | 1 << 3);
			}

			if(code >= 592 && code <= 687) {
				this.getUnicodeRange()[0] = (byte)(this.getUnicodeRange()[0] | 1 << 4);
			}

			if(code >= '\u1d00' && code <= '\u1d7f') {
				this.getUnicodeRange()[0] = (byte)(this.getUnicodeRange()[0] | 1 << 4);
			}

			if(code >= '\u1d80' && code <= '\u1dbf') {
				this.getUnicodeRange()[0] = (byte)(this.getUnicodeRange()[0] | 1 << 4);
			}

			if(code >= 688 && code <= 767) {
				this.getUnicodeRange()[0] = (byte)(this.getUnicodeRange()[0] | 1 << 5);
			}

			if(code >= '\ua700' && code <= '\ua71f') {
				this.getUnicodeRange()[0] = (byte)(this.getUnicodeRange()[0] | 1 << 5);
			}

			if(code >= 768 && code <= 879) {
				this.getUnicodeRange()[0] = (byte)(this.getUnicodeRange()[0] | 1 << 6);
			}

			if(code >= '\u1dc0' && code <= '\u1dff') {
				this.getUnicodeRange()[0] = (byte)(this.getUnicodeRange()[0] | 1 << 6);
			}

			if(code >= 880 && code <= 1023) {
				this.getUnicodeRange()[0] = (byte)(this.getUnicodeRange()[0] | 1 << 7);
			}

			if(code >= 11392 && code <= 11519) {
				this.getUnicodeRange()[1] = (byte)(this.getUnicodeRange()[1] | 1);
			}

			if(code >= 1024 && code <= 1279) {
				this.getUnicodeRange()[1] = (byte)(this.getUnicodeRange()[1] | 1 << 1);
			}

			if(code >= 1280 && code <= 1327) {
				this.getUnicodeRange()[1] = (byte)(this.getUnicodeRange()[1] | 1 << 1);
			}

			if(code >= 11744 && code <= 11775) {
				this.getUnicodeRange()[1] = (byte)(this.getUnicodeRange()[1] | 1 << 1);
			}

			if(code >= '\ua640' && code <= '\ua69f') {
				this.getUnicodeRange()[1] = (byte)(this.getUnicodeRange()[1] | 1 << 1);
			}

			if(code >= 1328 && code <= 1423) {
				this.getUnicodeRange()[1] = (byte)(this.getUnicodeRange()[1] | 1 << 2);
			}

			if(code >= 1424 && code <= 1535) {
				this.getUnicodeRange()[1] = (byte)(this.getUnicodeRange()[1] | 1 << 3);
			}

			if(code >= '\ua500' && code <= '\ua63f') {
				this.getUnicodeRange()[1] = (byte)(this.getUnicodeRange()[1] | 1 << 4);
			}

			if(code >= 1536 && code <= 1791) {
				this.getUnicodeRange()[1] = (byte)(this.getUnicodeRange()[1] | 1 << 5);
			}

			if(code >= 1872 && code <= 1919) {
				this.getUnicodeRange()[1] = (byte)(this.getUnicodeRange()[1] | 1 << 5);
			}

			if(code >= 1984 && code <= 2047) {
				this.getUnicodeRange()[1] = (byte)(this.getUnicodeRange()[1] | 1 << 6);
			}

			if(code >= 2304 && code <= 2431) {
				this.getUnicodeRange()[1] = (byte)(this.getUnicodeRange()[1] | 1 << 7);
			}

			if(code >= 2432 && code <= 2559) {
				this.getUnicodeRange()[2] = (byte)(this.getUnicodeRange()[2] | 1);
			}

			if(code >= 2560 && code <= 2687) {
				this.getUnicodeRange()[2] = (byte)(this.getUnicodeRange()[2] | 1 << 1);
			}

			if(code >= 2688 && code <= 2815) {
				this.getUnicodeRange()[2] = (byte)(this.getUnicodeRange()[2] | 1 << 2);
			}

			if(code >= 2816 && code <= 2943) {
				this.getUnicodeRange()[2] = (byte)(this.getUnicodeRange()[2] | 1 << 3);
			}

			if(code >= 2944 && code <= 3071) {
				this.getUnicodeRange()[2] = (byte)(this.getUnicodeRange()[2] | 1 << 4);
			}

			if(code >= 3072 && code <= 3199) {
				this.getUnicodeRange()[2] = (byte)(this.getUnicodeRange()[2] | 1 << 5);
			}

			if(code >= 3200 && code <= 3327) {
				this.getUnicodeRange()[2] = (byte)(this.getUnicodeRange()[2] | 1 << 6);
			}

			if(code >= 3328 && code <= 3455) {
				this.getUnicodeRange()[2] = (byte)(this.getUnicodeRange()[2] | 1 << 7);
			}

			if(code >= 3584 && code <= 3711) {
				this.getUnicodeRange()[3] = (byte)(this.getUnicodeRange()[3] | 1);
			}

			if(code >= 3712 && code <= 3839) {
				this.getUnicodeRange()[3] = (byte)(this.getUnicodeRange()[3] | 1 << 1);
			}

			if(code >= 4256 && code <= 4351) {
				this.getUnicodeRange()[3] = (byte)(this.getUnicodeRange()[3] | 1 << 2);
			}

			if(code >= 11520 && code <= 11567) {
				this.getUnicodeRange()[3] = (byte)(this.getUnicodeRange()[3] | 1 << 2);
			}

			if(code >= 6912 && code <= 7039) {
				this.getUnicodeRange()[3] = (byte)(this.getUnicodeRange()[3] | 1 << 3);
			}

			if(code >= 4352 && code <= 4607) {
				this.getUnicodeRange()[3] = (byte)(this.getUnicodeRange()[3] | 1 << 4);
			}

			if(code >= 7680 && code <= 7935) {
				this.getUnicodeRange()[3] = (byte)(this.getUnicodeRange()[3] | 1 << 5);
			}

			if(code >= 11360 && code <= 11391) {
				this.getUnicodeRange()[3] = (byte)(this.getUnicodeRange()[3] | 1 << 5);
			}

			if(code >= '\ua720' && code <= '\ua7ff') {
				this.getUnicodeRange()[3] = (byte)(this.getUnicodeRange()[3] | 1 << 5);
			}

			if(code >= 7936 && code <= 8191) {
				this.getUnicodeRange()[3] = (byte)(this.getUnicodeRange()[3] | 1 << 6);
			}

			if(code >= 8192 && code <= 8303) {
				this.getUnicodeRange()[3] = (byte)(this.getUnicodeRange()[3] | 1 << 7);
			}

			if(code >= 11776 && code <= 11903) {
				this.getUnicodeRange()[3] = (byte)(this.getUnicodeRange()[3] | 1 << 7);
			}

			if(code >= 8304 && code <= 8351) {
				this.getUnicodeRange()[4] = (byte)(this.getUnicodeRange()[4] | 1);
			}

			if(code >= 8352 && code <= 8399) {
				this.getUnicodeRange()[4] = (byte)(this.getUnicodeRange()[4] | 1 << 1);
			}

			if(code >= 8400 && code <= 8447) {
				this.getUnicodeRange()[4] = (byte)(this.getUnicodeRange()[4] | 1 << 2);
			}

			if(code >= 8448 && code <= 8527) {
				this.getUnicodeRange()[4] = (byte)(this.getUnicodeRange()[4] | 1 << 3);
			}

			if(code >= 8528 && code <= 8591) {
				this.getUnicodeRange()[4] = (byte)(this.getUnicodeRange()[4] | 1 << 4);
			}

			if(code >= 8592 && code <= 8703) {
				this.getUnicodeRange()[4] = (byte)(this.getUnicodeRange()[4] | 1 << 5);
			}

			if(code >= 10224 && code <= 10239) {
				this.getUnicodeRange()[4] = (byte)(this.getUnicodeRange()[4] | 1 << 5);
			}

			if(code >= 10496 && code <= 10623) {
				this.getUnicodeRange()[4] = (byte)(this.getUnicodeRange()[4] | 1 << 5);
			}

			if(code >= 11008 && code <= 11263) {
				this.getUnicodeRange()[4] = (byte)(this.getUnicodeRange()[4] | 1 << 5);
			}

			if(code >= 8704 && code <= 8959) {
				this.getUnicodeRange()[4] = (byte)(this.getUnicodeRange()[4] | 1 << 6);
			}

			if(code >= 10176 && code <= 10223) {
				this.getUnicodeRange()[4] = (byte)(this.getUnicodeRange()[4] | 1 << 6);
			}

			if(code >= 10624 && code <= 10751) {
				this.getUnicodeRange()[4] = (byte)(this.getUnicodeRange()[4] | 1 << 6);
			}

			if(code >= 10752 && code <= 11007) {
				this.getUnicodeRange()[4] = (byte)(this.getUnicodeRange()[4] | 1 << 6);
			}

			if(code >= 8960 && code <= 9215) {
				this.getUnicodeRange()[4] = (byte)(this.getUnicodeRange()[4] | 1 << 7);
			}

			if(code >= 9216 && code <= 9279) {
				this.getUnicodeRange()[5] = (byte)(this.getUnicodeRange()[5] | 1);
			}

			if(code >= 9280 && code <= 9311) {
				this.getUnicodeRange()[5] = (byte)(this.getUnicodeRange()[5] | 1 << 1);
			}

			if(code >= 9312 && code <= 9471) {
				this.getUnicodeRange()[5] = (byte)(this.getUnicodeRange()[5] | 1 << 2);
			}

			if(code >= 9472 && code <= 9599) {
				this.getUnicodeRange()[5] = (byte)(this.getUnicodeRange()[5] | 1 << 3);
			}

			if(code >= 9600 && code <= 9631) {
				this.getUnicodeRange()[5] = (byte)(this.getUnicodeRange()[5] | 1 << 4);
			}

			if(code >= 9632 && code <= 9727) {
				this.getUnicodeRange()[5] = (byte)(this.getUnicodeRange()[5] | 1 << 5);
			}

			if(code >= 9728 && code <= 9983) {
				this.getUnicodeRange()[5] = (byte)(this.getUnicodeRange()[5] | 1 << 6);
			}

			if(code >= 9984 && code <= 10175) {
				this.getUnicodeRange()[5] = (byte)(this.getUnicodeRange()[5] | 1 << 7);
			}

			if(code >= 12288 && code <= 12351) {
				this.getUnicodeRange()[6] = (byte)(this.getUnicodeRange()[6] | 1);
			}

			if(code >= 12352 && code <= 12447) {
				this.getUnicodeRange()[6] = (byte)(this.getUnicodeRange()[6] | 1 << 1);
			}

			if(code >= 12448 && code <= 12543) {
				this.getUnicodeRange()[6] = (byte)(this.getUnicodeRange()[6] | 1 << 2);
			}

			if(code >= 12784 && code <= 12799) {
				this.getUnicodeRange()[6] = (byte)(this.getUnicodeRange()[6] | 1 << 2);
			}

			if(code >= 12544 && code <= 12591) {
				this.getUnicodeRange()[6] = (byte)(this.getUnicodeRange()[6] | 1 << 3);
			}

			if(code >= 12704 && code <= 12735) {
				this.getUnicodeRange()[6] = (byte)(this.getUnicodeRange()[6] | 1 << 3);
			}

			if(code >= 12592 && code <= 12687) {
				this.getUnicodeRange()[6] = (byte)(this.getUnicodeRange()[6] | 1 << 4);
			}

			if(code >= '\ua840' && code <= '\ua87f') {
				this.getUnicodeRange()[6] = (byte)(this.getUnicodeRange()[6] | 1 << 5);
			}

			if(code >= 12800 && code <= 13055) {
				this.getUnicodeRange()[6] = (byte)(this.getUnicodeRange()[6] | 1 << 6);
			}

			if(code >= 13056 && code <= 13311) {
				this.getUnicodeRange()[6] = (byte)(this.getUnicodeRange()[6] | 1 << 7);
			}

			if(code >= 44032 && code <= 55215) {
				this.getUnicodeRange()[7] = (byte)(this.getUnicodeRange()[7] | 1);
			}

			if(code >= 55296 && code <= 57343) {
				this.getUnicodeRange()[7] = (byte)(this.getUnicodeRange()[7] | 1 << 1);
			}

			if(code >= 67840 && code <= 67871) {
				this.getUnicodeRange()[7] = (byte)(this.getUnicodeRange()[7] | 1 << 2);
			}

			if(code >= 11904 && code <= 12031) {
				this.getUnicodeRange()[7] = (byte)(this.getUnicodeRange()[7] | 1 << 3);
			}

			if(code >= 12032 && code <= 12255) {
				this.getUnicodeRange()[7] = (byte)(this.getUnicodeRange()[7] | 1 << 3);
			}

			if(code >= 12272 && code <= 12287) {
				this.getUnicodeRange()[7] = (byte)(this.getUnicodeRange()[7] | 1 << 3);
			}

			if(code >= 12688 && code <= 12703) {
				this.getUnicodeRange()[7] = (byte)(this.getUnicodeRange()[7] | 1 << 3);
			}

			if(code >= 13312 && code <= 19903) {
				this.getUnicodeRange()[7] = (byte)(this.getUnicodeRange()[7] | 1 << 3);
			}

			if(code >= 19968 && code <= 40959) {
				this.getUnicodeRange()[7] = (byte)(this.getUnicodeRange()[7] | 1 << 3);
			}

			if(code >= 131072 && code <= 173791) {
				this.getUnicodeRange()[7] = (byte)(this.getUnicodeRange()[7] | 1 << 3);
			}

			if(code >= 57344 && code <= 63743) {
				this.getUnicodeRange()[7] = (byte)(this.getUnicodeRange()[7] | 1 << 4);
			}

			if(code >= 12736 && code <= 12783) {
				this.getUnicodeRange()[7] = (byte)(this.getUnicodeRange()[7] | 1 << 5);
			}

			if(code >= 63744 && code <= 64255) {
				this.getUnicodeRange()[7] = (byte)(this.getUnicodeRange()[7] | 1 << 5);
			}

			if(code >= 194560 && code <= 195103) {
				this.getUnicodeRange()[7] = (byte)(this.getUnicodeRange()[7] | 1 << 5);
			}

			if(code >= 64256 && code <= 64335) {
				this.getUnicodeRange()[7] = (byte)(this.getUnicodeRange()[7] | 1 << 6);
			}

			if(code >= 64336 && code <= 65023) {
				this.getUnicodeRange()[7] = (byte)(this.getUnicodeRange()[7] | 1 << 6);
			}

			if(code >= 65056 && code <= 65071) {
				this.getUnicodeRange()[8] = (byte)(this.getUnicodeRange()[8] | 1);
			}

			if(code >= 65040 && code <= 65055) {
				this.getUnicodeRange()[8] = (byte)(this.getUnicodeRange()[8] | 1 << 1);
			}

			if(code >= 65072 && code <= 65103) {
				this.getUnicodeRange()[8] = (byte)(this.getUnicodeRange()[8] | 1 << 1);
			}

			if(code >= 65104 && code <= 65135) {
				this.getUnicodeRange()[8] = (byte)(this.getUnicodeRange()[8] | 1 << 2);
			}

			if(code >= 65136 && code <= 65279) {
				this.getUnicodeRange()[8] = (byte)(this.getUnicodeRange()[8] | 1 << 3);
			}

			if(code >= 65280 && code <= 65519) {
				this.getUnicodeRange()[8] = (byte)(this.getUnicodeRange()[8] | 1 << 4);
			}

			if(code >= 65520 && code <= '\uffff') {
				this.getUnicodeRange()[8] = (byte)(this.getUnicodeRange()[8] | 1 << 5);
			}

			if(code >= 3840 && code <= 4095) {
				this.getUnicodeRange()[8] = (byte)(this.getUnicodeRange()[8] | 1 << 6);
			}

			if(code >= 1792 && code <= 1871) {
				this.getUnicodeRange()[8] = (byte)(this.getUnicodeRange()[8] | 1 << 7);
			}

			if(code >= 1920 && code <= 1983) {
				this.getUnicodeRange()[9] = (byte)(this.getUnicodeRange()[9] | 1);
			}

			if(code >= 3456 && code <= 3583) {
				this.getUnicodeRange()[9] = (byte)(this.getUnicodeRange()[9] | 1 << 1);
			}

			if(code >= 4096 && code <= 4255) {
				this.getUnicodeRange()[9] = (byte)(this.getUnicodeRange()[9] | 1 << 2);
			}

			if(code >= 4608 && code <= 4991) {
				this.getUnicodeRange()[9] = (byte)(this.getUnicodeRange()[9] | 1 << 3);
			}

			if(code >= 4992 && code <= 5023) {
				this.getUnicodeRange()[9] = (byte)(this.getUnicodeRange()[9] | 1 << 3);
			}

			if(code >= 11648 && code <= 11743) {
				this.getUnicodeRange()[9] = (byte)(this.getUnicodeRange()[9] | 1 << 3);
			}

			if(code >= 5024 && code <= 5119) {
				this.getUnicodeRange()[9] = (byte)(this.getUnicodeRange()[9] | 1 << 4);
			}

			if(code >= 5120 && code <= 5759) {
				this.getUnicodeRange()[9] = (byte)(this.getUnicodeRange()[9] | 1 << 5);
			}

			if(code >= 5760 && code <= 5791) {
				this.getUnicodeRange()[9] = (byte)(this.getUnicodeRange()[9] | 1 << 6);
			}

			if(code >= 5792 && code <= 5887) {
				this.getUnicodeRange()[9] = (byte)(this.getUnicodeRange()[9] | 1 << 7);
			}

			if(code >= 6016 && code <= 6143) {
				this.getUnicodeRange()[10] = (byte)(this.getUnicodeRange()[10] | 1);
			}

			if(code >= 6624 && code <= 6655) {
				this.getUnicodeRange()[10] = (byte)(this.getUnicodeRange()[10] | 1);
			}

			if(code >= 6144 && code <= 6319) {
				this.getUnicodeRange()[10] = (byte)(this.getUnicodeRange()[10] | 1 << 1);
			}

			if(code >= 10240 && code <= 10495) {
				this.getUnicodeRange()[10] = (byte)(this.getUnicodeRange()[10] | 1 << 2);
			}

			if(code >= 40960 && code <= '\ua48f') {
				this.getUnicodeRange()[10] = (byte)(this.getUnicodeRange()[10] | 1 << 3);
			}

			if(code >= '\ua490' && code <= '\ua4cf') {
				this.getUnicodeRange()[10] = (byte)(this.getUnicodeRange()[10] | 1 << 3);
			}

			if(code >= 5888 && code <= 5919) {
				this.getUnicodeRange()[10] = (byte)(this.getUnicodeRange()[10] | 1 << 4);
			}

			if(code >= 5920 && code <= 5951) {
				this.getUnicodeRange()[10] = (byte)(this.getUnicodeRange()[10] | 1 << 4);
			}

			if(code >= 5952 && code <= 5983) {
				this.getUnicodeRange()[10] = (byte)(this.getUnicodeRange()[10] | 1 << 4);
			}

			if(code >= 5984 && code <= 6015) {
				this.getUnicodeRange()[10] = (byte)(this.getUnicodeRange()[10] | 1 << 4);
			}

			if(code >= 66304 && code <= 66351) {
				this.getUnicodeRange()[10] = (byte)(this.getUnicodeRange()[10] | 1 << 5);
			}

			if(code >= 66352 && code <= 66383) {
				this.getUnicodeRange()[10] = (byte)(this.getUnicodeRange()[10] | 1 << 6);
			}

			if(code >= 66560 && code <= 66639) {
				this.getUnicodeRange()[10] = (byte)(this.getUnicodeRange()[10] | 1 << 7);
			}

			if(code >= 118784 && code <= 119039) {
				this.getUnicodeRange()[11] = (byte)(this.getUnicodeRange()[11] | 1);
			}

			if(code >= 119040 && code <= 119295) {
				this.getUnicodeRange()[11] = (byte)(this.getUnicodeRange()[11] | 1);
			}

			if(code >= 119296 && code <= 119375) {
				this.getUnicodeRange()[11] = (byte)(this.getUnicodeRange()[11] | 1);
			}

			if(code >= 119808 && code <= 120831) {
				this.getUnicodeRange()[11] = (byte)(this.getUnicodeRange()[11] | 1 << 1);
			}

			if(code >= 1044480 && code <= 1048573) {
				this.getUnicodeRange()[11] = (byte)(this.getUnicodeRange()[11] | 1 << 2);
			}

			if(code >= 1048576 && code <= 1114109) {
				this.getUnicodeRange()[11] = (byte)(this.getUnicodeRange()[11] | 1 << 2);
			}

			if(code >= 65024 && code <= 65039) {
				this.getUnicodeRange()[11] = (byte)(this.getUnicodeRange()[11] | 1 << 3);
			}

			if(code >= 917760 && code <= 917999) {
				this.getUnicodeRange()[11] = (byte)(this.getUnicodeRange()[11] | 1 << 3);
			}

			if(code >= 917504 && code <= 917631) {
				this.getUnicodeRange()[11] = (byte)(this.getUnicodeRange()[11] | 1 << 4);
			}

			if(code >= 6400 && code <= 6479) {
				this.getUnicodeRange()[11] = (byte)(this.getUnicodeRange()[11] | 1 << 5);
			}

			if(code >= 6480 && code <= 6527) {
				this.getUnicodeRange()[11] = (byte)(this.getUnicodeRange()[11] | 1 << 6);
			}

			if(code >= 6528 && code <= 6623) {
				this.getUnicodeRange()[11] = (byte)(this.getUnicodeRange()[11] | 1 << 7);
			}

			if(code >= 6656 && code <= 6687) {
				this.getUnicodeRange()[12] = (byte)(this.getUnicodeRange()[12] | 1);
			}

			if(code >= 11264 && code <= 11359) {
				this.getUnicodeRange()[12] = (byte)(this.getUnicodeRange()[12] | 1 << 1);
			}

			if(code >= 11568 && code <= 11647) {
				this.getUnicodeRange()[12] = (byte)(this.getUnicodeRange()[12] | 1 << 2);
			}

			if(code >= 19904 && code <= 19967) {
				this.getUnicodeRange()[12] = (byte)(this.getUnicodeRange()[12] | 1 << 3);
			}

			if(code >= 43008 && code <= 43055) {
				this.getUnicodeRange()[12] = (byte)(this.getUnicodeRange()[12] | 1 << 4);
			}

			if(code >= 65536 && code <= 65663) {
				this.getUnicodeRange()[12] = (byte)(this.getUnicodeRange()[12] | 1 << 5);
			}

			if(code >= 65664 && code <= 65791) {
				this.getUnicodeRange()[12] = (byte)(this.getUnicodeRange()[12] | 1 << 5);
			}

			if(code >= 65792 && code <= 65855) {
				this.getUnicodeRange()[12] = (byte)(this.getUnicodeRange()[12] | 1 << 5);
			}

			if(code >= 65856 && code <= 65935) {
				this.getUnicodeRange()[12] = (byte)(this.getUnicodeRange()[12] | 1 << 6);
			}

			if(code >= 66432 && code <= 66463) {
				this.getUnicodeRange()[12] = (byte)(this.getUnicodeRange()[12] | 1 << 7);
			}

			if(code >= 66464 && code <= 66527) {
				this.getUnicodeRange()[13] = (byte)(this.getUnicodeRange()[13] | 1);
			}

			if(code >= 66640 && code <= 66687) {
				this.getUnicodeRange()[13] = (byte)(this.getUnicodeRange()[13] | 1 << 1);
			}

			if(code >= 66688 && code <= 66735) {
				this.getUnicodeRange()[13] = (byte)(this.getUnicodeRange()[13] | 1 << 2);
			}

			if(code >= 67584 && code <= 67647) {
				this.getUnicodeRange()[13] = (byte)(this.getUnicodeRange()[13] | 1 << 3);
			}

			if(code >= 68096 && code <= 68191) {
				this.getUnicodeRange()[13] = (byte)(this.getUnicodeRange()[13] | 1 << 4);
			}

			if(code >= 119552 && code <= 119647) {
				this.getUnicodeRange()[13] = (byte)(this.getUnicodeRange()[13] | 1 << 5);
			}

			if(code >= 73728 && code <= 74751) {
				this.getUnicodeRange()[13] = (byte)(this.getUnicodeRange()[13] | 1 << 6);
			}

			if(code >= 74752 && code <= 74879) {
				this.getUnicodeRange()[13] = (byte)(this.getUnicodeRange()[13] | 1 << 6);
			}

			if(code >= 119648 && code <= 119679) {
				this.getUnicodeRange()[13] = (byte)(this.getUnicodeRange()[13] | 1 << 7);
			}

			if(code >= 7040 && code <= 7103) {
				this.getUnicodeRange()[14] = (byte)(this.getUnicodeRange()[14] | 1);
			}

			if(code >= 7168 && code <= 7247) {
				this.getUnicodeRange()[14] = (byte)(this.getUnicodeRange()[14] | 1 << 1);
			}

			if(code >= 7248 && code <= 7295) {
				this.getUnicodeRange()[14] = (byte)(this.getUnicodeRange()[14] | 1 << 2);
			}

			if(code >= 43136 && code <= 43231) {
				this.getUnicodeRange()[14] = (byte)(this.getUnicodeRange()[14] | 1 << 3);
			}

			if(code >= 43264 && code <= 43311) {
				this.getUnicodeRange()[14] = (byte)(this.getUnicodeRange()[14] | 1 << 4);
			}

			if(code >= 43312 && code <= 43359) {
				this.getUnicodeRange()[14] = (byte)(this.getUnicodeRange()[14] | 1 << 5);
			}

			if(code >= 43520 && code <= 43615) {
				this.getUnicodeRange()[14] = (byte)(this.getUnicodeRange()[14] | 1 << 6);
			}

			if(code >= 65936 && code <= 65999) {
				this.getUnicodeRange()[14] = (byte)(this.getUnicodeRange()[14] | 1 << 7);
			}

			if(code >= 66000 && code <= 66047) {
				this.getUnicodeRange()[15] = (byte)(this.getUnicodeRange()[15] | 1);
			}

			if(code >= 66176 && code <= 66207) {
				this.getUnicodeRange()[15] = (byte)(this.getUnicodeRange()[15] | 1 << 1);
			}

			if(code >= 66208 && code <= 66271) {
				this.getUnicodeRange()[15] = (byte)(this.getUnicodeRange()[15] | 1 << 1);
			}

			if(code >= 67872 && code <= 67903) {
				this.getUnicodeRange()[15] = (byte)(this.getUnicodeRange()[15] | 1 << 1);
			}

			if(code >= 126976 && code <= 127023) {
				this.getUnicodeRange()[15] = (byte)(this.getUnicodeRange()[15] | 1 << 2);
			}

			if(code >= 127024 && code <= 127135) {
				this.getUnicodeRange()[15] = (byte)(this.getUnicodeRange()[15] | 1 << 2);
			}
		}

	}

	public byte[] getUnicodeRange()
	{
		return this.unicodeRange;
	}

	@Override
	public void write(BinaryWriter writer) {
		try {
			StreamHelper.writeShort(writer, this.computeDataLength());
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.getFontSettings().write(writer);

		try {
			StreamHelper.writeInt(writer, this.getTotalSize());
		} catch (Exception e) {
			e.printStackTrace();
		}

		writer.writeByte(this.getCharset());

		try {
			StreamHelper.writeShort(writer, (this.getVersionName() != null) && !"".equals(this.getVersionName())?(short)(this.getFamilyName().length() + 1):0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.getFontMetrics().write(writer);

		if(this.getUnicodeRange() == null) {
			this.setUnicodeRange(new byte[24]);
			for(int i = 0; i < 8; ++i) {
				this.getUnicodeRange()[i] = 1;
			}
		}

		writer.writeBytes(this.getUnicodeRange());
		writer.writeBytes(CodePage.getAnsiInstance().encodeString(this.getFamilyName() + '\u0000'));
		if(this.getVersionName() != null && !"".equals(this.getVersionName())) {
			writer.writeBytes(CodePage.getAnsiInstance().encodeString(this.getVersionName() + '\u0000'));
		}

	}

	@Override
	public void read(BinaryReader reader) {
		reader.readByte();
		this.getFontSettings().read(reader);
		int versionSize = 0;

		try {
			this.setTotalSize(StreamHelper.readInt(reader));
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.setCharset((byte)StreamHelper.readShort(reader));

		try {
			versionSize = StreamHelper.readShort(reader);
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.getFontMetrics().read(reader);
		this.setUnicodeRange(reader.readBytes(24));

		try {
			this.setFamilyName(this.readNullTerminatedString(reader));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(versionSize != 0) {
			try {
				this.setVersionName(this.readNullTerminatedString(reader));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public void setCharset(byte value)
	{
		this.charset = value;
	}

	public String getVersionName()
	{
		return this.versionName;
	}

	public void setFamilyName(String value)
	{
		this.familyName = value;
	}

	public EotHeader(EotData eotPrefix) throws Exception {
		this.charset = 1;
		this.fontMetrics = FontMetricsTable.createEmpty();
		this.unicodeRange = null;
		this.familyName = "";
		this.versionName = "";
		this.styleName = "";
		this.fontSettings = new FontSettingsTable();
		BinaryReader reader = new BinaryReader(new ByteArrayStream(eotPrefix.panose));

		try {
			this.fontMetrics.read(reader);
		} finally {
			if(reader != null) {
				reader.close();
			}

		}

		this.totalSize = (int)(eotPrefix.totalSize & 4294967295L);
		ByteArrayStream output = new ByteArrayStream();

		try {
			BinaryWriter writer = new BinaryWriter(output);

			try {
				long[] unicodeRanges = eotPrefix.unicodeRanges;
				int count = unicodeRanges.length;

				int i;
				for(i = 0; i < count; i += 1) {
					long range = unicodeRanges[i];
					writer.writeLong(range);
				}

				long[] codePageRanges = eotPrefix.codePageRanges;
				count = codePageRanges.length;

				for(i = 0; i < count; i += 1) {
					long codePage = codePageRanges[i];
					writer.writeLong(codePage);
				}

				this.unicodeRange = output.toByteArray();
			} finally {
				if(writer != null) {
					writer.close();
				}

			}
		} finally {
			if(output != null) {
				output.close();
			}

		}

		this.charset = eotPrefix.charset;
		this.familyName = CodePage.getAnsiInstance().decodeBytesToString(eotPrefix.familyNameBytes);
		this.styleName = eotPrefix.getStyleName();
		if(!eotPrefix.isLocaleNameSafe()) {
			this.familyName = this.mapLocaleFontName(this.familyName);
		}

		this.fontSettings.setEnabled(true);
		this.fontSettings.setPanoseKind(this.classifyPanose(eotPrefix.panose));
		this.fontSettings.setFlag(FontSettingsMode.DEFAULT);
	}

	private String mapLocaleFontName(String fontName) {
		String mappedName = fontName;
		if(Locale.getDefault().getCountry().equalsIgnoreCase(FontStrings.get(""))
				&& fontName.equalsIgnoreCase(FontNameStrings.get(""))) {
			mappedName = FontStrings.get("");
		}

		return mappedName;
	}

	private String readNullTerminatedString(BinaryReader reader) throws Exception {
		String result = "";

		int i;
		while((i = (char)StreamHelper.readInt(reader)) != 0) {
			char c = (char)i;
			result = StringBuilderHelper.concatChar(result, c);
		}

		return result;
	}

	public int getTotalSize()
	{
		return this.totalSize;
	}

	public FontMetricsTable getFontMetrics()
	{
		return this.fontMetrics;
	}

	public static EotHeader createDefault()
	{
		EotHeader header = new EotHeader();
		header.setTotalSize(400);
		return header;
	}

	public void setVersionName(String value)
	{
		this.versionName = value;
	}

	public short computeDataLength()
	{
		return (short)(39 + this.getFamilyName().length() * 2 + 2 + (this.getVersionName().length() == 0?0:this.getVersionName().length() * 2 + 2));
	}

	public String getStyleName()
	{
		return this.styleName;
	}

	public String getFamilyName()
	{
		return this.familyName;
	}

	public FontSettingsTable getFontSettings()
	{
		return this.fontSettings;
	}
}
