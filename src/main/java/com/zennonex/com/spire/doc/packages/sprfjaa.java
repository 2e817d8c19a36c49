/*
 * Reads a settings element from an XML reader into a Document. spr_____4542 is the public entry:
 * it walks each child entry and either assigns a DocumentSettings or ViewSetup field, calls a
 * Document method, or passes the reader to a private helper for that entry's contents. Every
 * dispatch goes through the shared name table spr__2, whose lookup turns a name into an integer
 * code for the switches to test. One code space therefore serves every method here; 97, for
 * example, is tested in five of them. Helpers built on a spr___11085 loop read one named value per
 * step, while those built on spr___11071 loop until it returns false and pass names they do not
 * recognise to spr___11086. input.spr_____9282 is called once, after the last entry has been
 * handled.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.CompatibilityOptions;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentSettings;
import com.zennonex.com.spire.doc.DocumentViewType;
import com.zennonex.com.spire.doc.LocaleIDs;
import com.zennonex.com.spire.doc.VariableCollection;
import com.zennonex.com.spire.doc.formatting.ViewSetup;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;

public class sprfjaa
{

	/**
	 * Name table shared by every switch in this class: spr___11988 on it produces each code the
	 * case labels test, so the labels throughout the file are only meaningful together with this
	 * table.
	 */
	private static final sprbgp spr__2 = new sprbgp(sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			"", "", sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""), "", "",
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), "", sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""),
			sprodf.spr___8949(""),
			sprobf.spr___8949(""),
			sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			"", sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), "", sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), "", sprobf.spr___8949(""),
			sprodf.spr___8949(""), "val", "", sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""), sprodf.spr___8949(""),
			"", sprobf.spr___8949(""), sprodf.spr___8949(""), "", "",
			sprobf.spr___8949(""), "", "", "",
			"", sprodf.spr___8949(""), sprobf.spr___8949(""), "",
			"", sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""),
			sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""),
			sprodf.spr___8949(""),
			sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), "", "uri",
			sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""),
			sprodf.spr___8949(""), sprobf.spr___8949(""), sprodf.spr___8949(""),
			sprobf.spr___8949(""), sprodf.spr___8949(""), sprobf.spr___8949(""));

	/**
	 * Fills vars from a nested list, treating three kinds of entry differently. For an entry with
	 * the first expected name it gathers codes 198 and 97 into name and value. An entry with the
	 * second name is read by recursing with the same vars, and any other entry is skipped.
	 */
	private static void spr_____9437(sprkaaa xmlInput, VariableCollection vars)
	{
		while(xmlInput.spr___11071(sprodf.spr___8949("")))
		{
			if(sprobf.spr___8949("").equals(xmlInput.spr___4676()))
			{
				// Reset for every entry so that a name or value from an earlier entry cannot carry
				// over into this one.
				String name = null;
				String value = null;
				while(xmlInput.spr___11085())
				{
					switch(spr__2.spr___11988(xmlInput.spr___4676()))
					{
						case 198:
							name = xmlInput.spr____116();
							break;
						case 97:
							value = xmlInput.spr____116();
							break;
						default:
							break;
					}
				}
				// The pair is dropped when sprmeu.spr___4306 is true for the name or the value.
				// Otherwise it is added, or it overwrites an existing key so that the last
				// duplicate wins, after spr___18392 has replaced escaped symbol codes in the
				// value.
				if(!(sprmeu.spr___4306(name)) && !(sprmeu.spr___4306(value)))
				{
					if(!vars.spr___4474().containsKey(name))
					{
						vars.spr___4474().addItem(name, spr___18392(value));
					}
					else {
						vars.spr___4474().set_Item(name, spr___18392(value));
					}
				}
			}
			else if(sprodf.spr___8949("").equals(xmlInput.spr___4676()))
				spr_____9437(xmlInput, vars);
			else {
				xmlInput.spr___11086();
			}
		}
	}

	/**
	 * All members are static, and this private constructor keeps instances from being created
	 * outside the class.
	 */
	private sprfjaa()
	{
	}

	/**
	 * Reads three numbers under codes 209, 210 and 97, each going to its own sprkjca setter. Each
	 * is parsed by sprbyaa.spr_____6241 with true as the second argument and narrowed to short,
	 * keeping only the low 16 bits, so 65537 arrives as 1. A code that is absent leaves its setter
	 * uncalled.
	 */
	private static void spr_____9438(sprkaaa xmlInput, sprkjca languages)
	{
		while(xmlInput.spr___11085())
		{
			switch(spr__2.spr___11988(xmlInput.spr___4676()))
			{
				case 209:
					languages.spr_____14160((short)(sprbyaa.spr_____6241(xmlInput.spr____116(), true)));
					break;
				case 210:
					languages.spr_____14162((short)(sprbyaa.spr_____6241(xmlInput.spr____116(), true)));
					break;
				case 97:
					languages.spr_____14163((short)(sprbyaa.spr_____6241(xmlInput.spr____116(), true)));
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Keeps the code from sprxrba.spr___14778 only when it is 11, 12, 14 or 15. Any other result,
	 * such as 13, is replaced by sprbcx.spr__16's value.
	 */
	public static int spr_____9439(String compatibilityModeValue)
	{
		int mode;
		switch((mode = sprxrba.spr___14778(compatibilityModeValue)))
		{
			case 11:
			case 12:
			case 14:
			case 15:
				return mode;
		}
		return sprbcx.spr__16.getValue();
	}

	/**
	 * Walks compatibility entries, turning each code from 132 to 196 into one flag on
	 * docPr.spr_____25009(). Each flag is set through spr_____7563 with the boolean read by
	 * spr_____13267. Code 197 hands the entry to spr_____9442 for a name, uri and value setting,
	 * and unknown names are passed to spr___11086.
	 */
	private static void spr_____9440(sprkaaa xmlInput, DocumentSettings docPr)
	{
		while(xmlInput.spr___11071(sprobf.spr___8949("")))
		{
			switch(spr__2.spr___11988(xmlInput.spr___4676()))
			{
				case 132:
					// The only inverted flag in this switch: a true in the input stores false
					// under sprhcca.spr__.
					docPr.spr_____25009().spr_____7563(sprhcca.spr__, !xmlInput.spr_____13267());
					break;
				case 133:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__93, xmlInput.spr_____13267());
					break;
				case 135:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__106, xmlInput.spr_____13267());
					break;
				case 136:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__136, xmlInput.spr_____13267());
					break;
				case 137:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__145, xmlInput.spr_____13267());
					break;
				case 138:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__98, xmlInput.spr_____13267());
					break;
				case 139:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__11, xmlInput.spr_____13267());
					break;
				case 140:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__128, xmlInput.spr_____13267());
					break;
				case 141:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__108, xmlInput.spr_____13267());
					break;
				case 142:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__137, xmlInput.spr_____13267());
					break;
				case 143:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__125, xmlInput.spr_____13267());
					break;
				case 144:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__6, xmlInput.spr_____13267());
					break;
				case 145:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__110, xmlInput.spr_____13267());
					break;
				case 146:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__10, xmlInput.spr_____13267());
					break;
				case 147:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__142, xmlInput.spr_____13267());
					break;
				case 148:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__109, xmlInput.spr_____13267());
					break;
				case 149:
					docPr.spr_____25009().spr_____7563(sprhcca.spr_, xmlInput.spr_____13267());
					break;
				case 150:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__133, xmlInput.spr_____13267());
					break;
				case 151:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__14, xmlInput.spr_____13267());
					break;
				case 152:
					docPr.spr_____25009().spr_____7563(sprhcca.spr︴, xmlInput.spr_____13267());
					break;
				case 153:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__119, xmlInput.spr_____13267());
					break;
				case 154:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__115, xmlInput.spr_____13267());
					break;
				case 155:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__135, xmlInput.spr_____13267());
					break;
				case 156:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__122, xmlInput.spr_____13267());
					break;
				case 157:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__91, xmlInput.spr_____13267());
					break;
				case 158:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__7, xmlInput.spr_____13267());
					break;
				case 159:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__127, xmlInput.spr_____13267());
					break;
				case 160:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__4, xmlInput.spr_____13267());
					break;
				case 161:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__139, xmlInput.spr_____13267());
					break;
				case 162:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__129, xmlInput.spr_____13267());
					break;
				case 163:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__103, xmlInput.spr_____13267());
					break;
				case 164:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__141, xmlInput.spr_____13267());
					break;
				case 165:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__16, xmlInput.spr_____13267());
					break;
				case 166:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__114, xmlInput.spr_____13267());
					break;
				case 167:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__132, xmlInput.spr_____13267());
					break;
				case 168:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__15, xmlInput.spr_____13267());
					break;
				case 169:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__124, xmlInput.spr_____13267());
					break;
				case 170:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__97, xmlInput.spr_____13267());
					break;
				case 171:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__9, xmlInput.spr_____13267());
					break;
				case 172:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__2, xmlInput.spr_____13267());
					break;
				case 173:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__120, xmlInput.spr_____13267());
					break;
				case 174:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__100, xmlInput.spr_____13267());
					break;
				case 175:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__121, xmlInput.spr_____13267());
					break;
				case 176:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__123, xmlInput.spr_____13267());
					break;
				case 177:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__99, xmlInput.spr_____13267());
					break;
				case 178:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__94, xmlInput.spr_____13267());
					break;
				case 179:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__5, xmlInput.spr_____13267());
					break;
				case 180:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__104, xmlInput.spr_____13267());
					break;
				case 181:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__112, xmlInput.spr_____13267());
					break;
				case 182:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__95, xmlInput.spr_____13267());
					break;
				case 183:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__92, xmlInput.spr_____13267());
					break;
				case 184:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__96, xmlInput.spr_____13267());
					break;
				case 185:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__3, xmlInput.spr_____13267());
					break;
				case 186:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__12, xmlInput.spr_____13267());
					break;
				case 187:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__116, xmlInput.spr_____13267());
					break;
				case 188:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__105, xmlInput.spr_____13267());
					break;
				case 189:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__8, xmlInput.spr_____13267());
					break;
				case 190:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__143, xmlInput.spr_____13267());
					break;
				case 191:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__101, xmlInput.spr_____13267());
					break;
				case 192:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__107, xmlInput.spr_____13267());
					break;
				case 193:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__13, xmlInput.spr_____13267());
					break;
				case 194:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__140, xmlInput.spr_____13267());
					break;
				case 195:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__111, xmlInput.spr_____13267());
					break;
				case 196:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__118, xmlInput.spr_____13267());
					break;
				// Listed out of numeric order; the position of a case in a switch does not affect
				// which case is chosen.
				case 134:
					docPr.spr_____25009().spr_____7563(sprhcca.spr__117, xmlInput.spr_____13267());
					break;
				case 197:
					spr_____9442(docPr, xmlInput);
					break;
				default:
					xmlInput.spr___11086();
					break;

			}
		}
	}

	/**
	 * Parses value into an int with style 7 and the culture from sprnkv.spr____547(), using a
	 * one-element array as an out parameter. When sprmeu.spr___4306 is true for value, defVal is
	 * returned untouched. Otherwise the result is whatever spr___14604 leaves in the holder, which
	 * starts as defVal, and its boolean result is not checked.
	 */
	private static int spr_____9441(String value, int defVal)
	{
		int result = defVal;
		if(!sprmeu.spr___4306(value))
		{
			int[] holder = new int[]{result};
			sprejv.spr___14604(value, 7, sprnkv.spr____547(), holder);
			result = holder[0];
		}
		return result;
	}

	/**
	 * Reads one setting's name, uri and value (codes 198, 199 and 97), each defaulting to an empty
	 * string, then dispatches on the code of name. Names 200 to 203 become flags parsed by
	 * xmlInput.spr_____11634, and 204 sets the mode. Every other name is kept as a sprvpca triple
	 * in settings.spr_____7570(), so unrecognised settings are retained rather than dropped.
	 */
	private static void spr_____9442(DocumentSettings docPr, sprkaaa xmlInput)
	{
		String name = "";
		String uri = "";
		String value = "";
		CompatibilityOptions settings = docPr.spr_____25009();
		while(xmlInput.spr___11085())
		{
			switch(spr__2.spr___11988(xmlInput.spr___4676()))
			{
				case 198:
					name = xmlInput.spr____116();
					break;
				case 199:
					uri = xmlInput.spr____116();
					break;
				case 97:
					value = xmlInput.spr____116();
					break;
				default:
					break;
			}
		}
		switch(spr__2.spr___11988(name))
		{
			case 200:
				settings.spr_____7563(sprhcca.spr__130, xmlInput.spr_____11634(value));
				return;
			case 201:
				settings.spr_____7563(sprhcca.spr__138, xmlInput.spr_____11634(value));
				return;
			case 202:
				settings.spr_____7563(sprhcca.spr__144, xmlInput.spr_____11634(value));
				return;
			case 203:
				settings.spr_____7563(sprhcca.spr__126, xmlInput.spr_____11634(value));
				return;
			case 204:
				// The mode is written twice. docPr gets the parsed number narrowed to a byte, with
				// its current spr_____710() masked to 0..255 as the default, while the options get
				// spr_____9439's filtered mode. For example, a parsed 300 stores 44 in docPr, and
				// the options get the fallback unless sprxrba.spr___14778 maps the text to 11, 12,
				// 14 or 15.
				docPr.spr_____25006((byte)spr_____9441(value, (docPr.spr_____710()) & 0xff));
				docPr.spr_____25009().spr_____7582(spr_____9439(value));
				return;
			default:
				settings.spr_____7570().spr_____13550(new sprvpca(name, uri, value));
				return;
		}
	}

	/**
	 * Copies five values read with spr___11075 into docPr fields under codes 119 and 205 to 208.
	 * Code 119 here targets spr____, while the same code in spr_____9447 sets spr__102, so the
	 * field depends on which helper is reading.
	 */
	private static void spr_____9443(sprkaaa xmlInput, DocumentSettings docPr)
	{
		while(xmlInput.spr___11085())
		{
			switch(spr__2.spr___11988(xmlInput.spr___4676()))
			{
				case 119:
					docPr.spr____ = xmlInput.spr___11075();
					break;
				case 205:
					docPr.spr_⃡ = xmlInput.spr___11075();
					break;
				case 206:
					docPr.spr____36 = xmlInput.spr___11075();
					break;
				case 207:
					docPr.spr__130 = xmlInput.spr___11075();
					break;
				case 208:
					docPr.spr__100 = xmlInput.spr___11075();
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Handles one entry that spr_____9447 did not recognise, acting on the current name without
	 * moving the reader. All writes go to docProt.spr___9149().spr_____25011(), and codes not
	 * listed are ignored.
	 */
	private static void spr_____9444(sprkaaa xmlInput, Document docProt)
	{
		switch(spr__2.spr___11988(xmlInput.spr___4676()))
		{
			case 121:
				docProt.spr___9149().spr_____25011().spr_____21935(xmlInput.spr____116());
				break;
			case 127:
				docProt.spr___9149().spr_____25011().spr_____9411(xmlInput.spr___11077());
				break;
			case 130:
			case 131:
				// An exception from sprbmw.spr_____5729 is not caught here and propagates out of
				// this method, unlike the handling for codes 128 and 129.
				docProt.spr___9149().spr_____25011().spr___3278(sprbmw.spr_____5729(xmlInput.spr____116()));
				break;
			case 124:
				// The number from spr___11077 is stored in text form through string concatenation.
				docProt.spr___9149().spr_____25011().spr_____21929(xmlInput.spr___11077() + "");
				break;
			case 126:
				docProt.spr___9149().spr_____25011().spr_____9411(xmlInput.spr___11077());
				break;
			case 128:
			case 129:
				// An undecodable value is stored as an empty array
				byte[] data;
				try
				{
					data = sprbmw.spr_____5729(xmlInput.spr____116());
				}
				catch(sprxcu e)
				{
					data = new byte[0];
				}
				docProt.spr___9149().spr_____25011().spr_____21930(data);
				break;
		}
	}

	/**
	 * Walks entries for the sprasca object, each code from 99 to 114 calling one of its setters.
	 * Values are read as text, as a boolean or through spr_____13286, and some text values are
	 * converted by sprqfaa or sprxdaa first. Unknown entries are passed to spr___11086.
	 */
	private static void spr_____9445(sprkaaa xmlInput, sprasca mathProperties)
	{
		while(xmlInput.spr___11071(sprodf.spr___8949("")))
		{
			switch(spr__2.spr___11988(xmlInput.spr___4676()))
			{
				case 99:
					mathProperties.spr_____5126(sprqfaa.spr_____18414(xmlInput.spr_____13255()));
					break;
				case 102:
					mathProperties.sprㆁ____28(xmlInput.spr_____13267());
					break;
				case 100:
					mathProperties.spr_____5118(sprqfaa.spr_____18403(xmlInput.spr_____13255()));
					break;
				case 103:
					mathProperties.spr_____5128(xmlInput.spr_____13286());
					break;
				case 101:
					mathProperties.spr_____5119(sprxdaa.spr_____23374(xmlInput.spr_____13255()));
					break;
				case 104:
					mathProperties.spr_____5111(sprxdaa.spr_____23398(xmlInput.spr_____13255()));
					break;
				case 105:
					mathProperties.spr_____5121(xmlInput.spr_____13286());
					break;
				case 107:
					mathProperties.spr_____5116(xmlInput.spr_____13255());
					break;
				case 106:
					mathProperties.spr___10811(xmlInput.spr_____13286());
					break;
				case 108:
					mathProperties.spr______126(sprxdaa.spr_____23398(xmlInput.spr_____13255()));
					break;
				case 109:
					mathProperties.spr_____5113(xmlInput.spr_____13286());
					break;
				case 110:
					mathProperties.spr_____5131(xmlInput.spr_____13286());
					break;
				case 111:
					mathProperties.spr___10813(xmlInput.spr_____13286());
					break;
				case 112:
					mathProperties.spr_____5122(xmlInput.spr_____13267());
					break;
				case 113:
					mathProperties.spr_____5129(xmlInput.spr_____13286());
					break;
				case 114:
					mathProperties.spr_____5130(xmlInput.spr_____13267());
					break;
				default:
					xmlInput.spr___11086();
					break;
			}
		}
	}

	/**
	 * Returns at once when input yields no reader, and in that case input.spr_____9282 is never
	 * called. Otherwise it sets defaults, dispatches every entry through spr__2, then derives
	 * spr__43 and calls spr_____9282.
	 */
	public static void spr_____4542(sprkmaa input)
	{
		sprkaaa reader;
		if((reader = input.spr_____10279("")) == null) return;
		Document document = input.spr___2124();
		Document doc = document;
		// Called on the compatibility options before any entry is read, so its effect comes before
		// the values applied through codes 71 and 197.
		document.spr___9149().spr_____25009().spr_____7561();
		DocumentSettings docPr = document.spr___9149();
		ViewSetup view;
		ViewSetup setup = view = document.getViewSetup();
		// These defaults, the view type and the three flags below, survive only if the input has
		// no entry for them. Codes 22, 30, 31 and 63 overwrite them.
		setup.setDocumentViewType(DocumentViewType.Normal_Layout);
		docPr.spr__107 = true;
		docPr.spr__47 = true;
		docPr.spr__103 = true;

		while(reader.spr___11071(""))
		{
			switch(spr__2.spr___11988(reader.spr___4676()))
			{
				case 0:
					docPr.spr__50 = reader.spr_____13267();
					break;
				case 1:
					break;
				case 2:
					docPr.spr__139 = reader.spr_____13267();
					break;
				case 3:
					docPr.spr__65 = reader.spr_____13267();
					break;
				case 4:
					break;
				case 5:
					// Codes 5, 6, 28 and 65 act only on a true reading, each then setting its own
					// flag and a sprgkx value in spr__70. A false reading leaves spr__70 as it
					// was, and with several true entries the last one read decides it.
					if(reader.spr_____13267())
					{
						docPr.spr____48 = true;
						docPr.spr__70 = sprgkx.spr__3;
					}
					break;
				case 6:
					if(reader.spr_____13267())
					{
						docPr.spr____42 = true;
						docPr.spr__70 = sprgkx.spr__2;
					}
					break;
				case 7:
					docPr.spr____39 = reader.spr_____13259();
					break;
				case 8:
					// Codes 8, 9 and 10 set their Document option to true from the entry's
					// presence alone; its content is not read.
					doc.setEmbedSystemFonts(true);
					break;
				case 9:
					doc.setEmbedFontsInFile(true);
					break;
				case 10:
					doc.spr___9156(true);
					break;
				case 11:
					docPr.spr__89 = reader.spr_____13267();
					break;
				case 12:
					docPr.spr__68 = reader.spr_____13267();
					break;
				case 13:
					docPr.spr__132 = reader.spr_____13267();
					break;
				case 14:
					docPr.spr__46 = reader.spr_____13267();
					break;
				case 15:
					// Stored inverted, as are codes 59 and 63.
					docPr.spr__113 = !reader.spr_____13267();
					break;
				case 16:
					docPr.spr__77 = reader.spr_____13267();
					break;
				case 17:
					docPr.spr__131 = reader.spr_____13267();
					break;
				case 18:
					docPr.spr__108 = reader.spr_____13267();
					break;
				case 19:
					docPr.spr__145 = reader.spr_____13267();
					break;
				case 20:
					docPr.spr____31 = reader.spr_____13267();
					break;
				case 21:
					// Codes 21 and 37 pass the value read by spr_____13298 through
					// input.spr___1753 before storing it.
					docPr.spr__114 = input.spr___1753(reader.spr_____13298());
					break;
				case 22:
					view.setDocumentViewType(sprqfaa.spr_____18408(reader.spr_____13255()));
					break;
				case 23:
					spr_____9453(reader, view);
					break;
				case 24:
					view.sprㆁ____18(reader.spr_____13267());
					break;
				case 25:
					view.spr______85(reader.spr_____13267());
					break;
				case 26:
					docPr.spr__127 = reader.spr_____13267();
					break;
				case 27:
					docPr.spr____32 = reader.spr_____13267();
					break;
				case 28:
					if(reader.spr_____13267())
					{
						docPr.spr__78 = reader.spr_____13267();
						docPr.spr__70 = sprgkx.spr__14;
					}
					break;
				case 29:
					docPr.spr__16 = reader.spr_____13267();
					break;
				case 30:
					docPr.spr__103 = reader.spr_____13267();
					break;
				case 31:
					docPr.spr__47 = reader.spr_____13267();
					break;
				case 32:
					docPr.spr__144 = reader.spr_____13267();
					break;
				case 33:
					docPr.spr__44 = reader.spr_____13267();
					break;
				case 34:
					docPr.spr__90 = reader.spr_____13267();
					break;
				case 35:
					spr_____9451(reader, docPr);
					break;
				case 36:
					view.spr_____3854(reader.spr_____13267());
					break;
				case 37:
					docPr.spr____50 = input.spr___1753(reader.spr_____13298());
					break;
				case 38:
					docPr.spr__13 = reader.spr_____13267();
					break;
				case 39:
					docPr.spr__134 = sprqfaa.spr_____18406(reader.spr_____13255());
					break;
				case 40:
					// This case gives sprglaa.spr_____10453 the sprkmaa input rather than the
					// reader, together with docPr.spr____44.
					sprglaa.spr_____10453(input, docPr.spr____44);
					break;
				case 41:
					spr_____9445(reader, docPr.spr__53);
					break;
				case 42:
					docPr.spr__136 = reader.spr_____13267();
					break;
				case 43:
					docPr.spr__82 = reader.spr_____13267();
					break;
				case 44:
					String localeValue;
					// A locale value accepted by sprapba.spr___10555 replaces spr__98, while a
					// rejected one keeps the earlier spr__98. Either way a fresh sprylca is built
					// from spr__98 and filled by spr_____9449, replacing any built by an earlier
					// entry.
					if(sprapba.spr___10555(localeValue = reader.spr_____13255()))
					{
						docPr.spr__98 = sprmgaa.spr_____15788(localeValue);
					}
					docPr.spr____33 = new sprylca(docPr.spr__98);
					spr_____9449(reader, docPr.spr____33);
					break;
				case 45:
					break;
				case 46:
					docPr.spr__3 = reader.spr_____13267();
					break;
				case 47:
					docPr.spr__106 = reader.spr_____13267();
					break;
				case 48:
					spr_____9447(reader, doc);
					break;
				case 49:
					docPr.spr__92 = reader.spr_____13286();
					break;
				case 50:
					docPr.spr__91 = reader.spr_____13267();
					break;
				case 51:
					docPr.spr__12 = reader.spr_____13259();
					break;
				case 52:
					docPr.spr__97 = reader.spr_____13286();
					break;
				case 53:
					docPr.spr__93 = reader.spr_____13267();
					break;
				case 54:
					docPr.spr__20 = reader.spr_____13267();
					break;
				case 55:
					docPr.spr__57 = reader.spr_____13286();
					break;
				case 56:
					docPr.spr____49 = reader.spr_____13286();
					break;
				case 57:
					docPr.spr__104 = reader.spr_____13259();
					break;
				case 58:
					docPr.spr____41 = reader.spr_____13259();
					break;
				case 59:
					docPr.spr____55 = !reader.spr_____13267();
					break;
				case 60:
					docPr.spr__63 = reader.spr_____13286();
					break;
				case 61:
					docPr.spr__109 = reader.spr_____13286();
					break;
				case 62:
					docPr.spr__48 = reader.spr_____13267();
					break;
				case 63:
					docPr.spr__107 = !reader.spr_____13267();
					break;
				case 64:
					docPr.spr____43 = sprqfaa.spr_____18409(reader.spr_____13255());
					break;
				case 65:
					if(reader.spr_____13267())
					{
						docPr.spr__19 = true;
						docPr.spr__70 = sprgkx.spr_;
					}
					break;
				case 66:
					docPr.spr__137 = reader.spr_____13267();
					break;
				case 67:
					// Codes 67 and 68 each store the string spr_____9446 returns, which is empty
					// when the entry has no code 97. Both can also set spr__88 as a side effect,
					// and the later entry wins.
					docPr.spr__52 = spr_____9446(reader, docPr);
					break;
				case 68:
					docPr.spr__138 = spr_____9446(reader, docPr);
					break;
				case 69:
					// Footnote and endnote options are read by the same spryfaa method, which also
					// receives the current name.
					spryfaa.spr_____23979(reader, reader.spr___4676(), doc.getFootnoteOptions());
					break;
				case 70:
					spryfaa.spr_____23979(reader, reader.spr___4676(), doc.getEndnoteOptions());
					break;
				case 71:
					spr_____9440(reader, docPr);
					break;
				case 72:
					// Variables are merged into the document's existing collection, and equal
					// names are overwritten.
					spr_____9437(reader, doc.getVariables());
					break;
				case 73:
					break;
				case 74:
					spr_____9443(reader, docPr);
					break;
				case 75:
					// A new sprkjca is passed to doc.spr_____722 before reading, and spr_____9438
					// then fills whatever doc.spr_____345() returns.
					doc.spr_____722(new sprkjca());
					spr_____9438(reader, doc.spr_____345());
					break;
				case 76:
					spr_____9448(input);
					break;
				case 77:
					// Each entry appends to the list spr____38, so repeated entries accumulate
					// instead of replacing one another.
					msArrayList.add(docPr.spr____38, reader.spr_____13255());
					break;
				case 78:
					spr_____9450(reader, docPr);
					break;
				case 79:
					docPr.spr__79 = reader.spr_____13255();
					break;
				case 80:
					docPr.spr__123 = reader.spr_____13255();
					break;
				case 81:
					docPr.spr__67 = reader.spr_____13255();
					break;
				default:
					// Unrecognised entries go to spr___11086 before the loop asks for the next
					// one.
					reader.spr___11086();
					break;
			}
		}
		// spr__43 becomes true only when the stored mode is 15 and the dictionary looked up
		// contains the given key; otherwise it keeps its earlier value. The check sees any mode
		// stored by code 204 during the loop.
		if((docPr.spr_____710() == 15) && ((Dictionary)doc.spr_____479().spr_____15561().get_Item("")).containsKey(sprobf.spr___8949("")))
			docPr.spr__43 = true;
		// Reached once after the loop, and only on the path where a reader was obtained.
		input.spr_____9282();
	}

	/**
	 * Returns the entry's code 97 value, the last one if it repeats, or an empty string when it is
	 * absent. Code 98 updates docPr.spr__88 from a LocaleIDs lookup of the parsed number as a side
	 * effect.
	 */
	private static String spr_____9446(sprkaaa xmlInput, DocumentSettings docPr)
	{
		String value = "";
		while(xmlInput.spr___11085())
		{
			switch(spr__2.spr___11988(xmlInput.spr___4676()))
			{
				case 97:
					value = xmlInput.spr____116();
					break;
				case 98:
					docPr.spr__88 = LocaleIDs.spr_____997((sprbyaa.spr_____6241(xmlInput.spr____116(), true)));
					break;
				default:
					break;
			}
		}
		return value;
	}

	/**
	 * Handles codes 118 to 120 itself and passes every other code, one at a time, to spr_____9444
	 * with the same docProt.
	 */
	private static void spr_____9447(sprkaaa xmlInput, Document docProt)
	{
		while(xmlInput.spr___11085())
		{
			switch(spr__2.spr___11988(xmlInput.spr___4676()))
			{
				case 118:
					// The text is converted by sprqfaa.spr_____18416 before it reaches
					// spr_____25003.
					docProt.spr___9149().spr_____25003(sprqfaa.spr_____18416(xmlInput.spr____116()));
					break;
				case 119:
					docProt.spr___9149().spr__102 = xmlInput.spr___11075();
					break;
				case 120:
					docProt.spr_____618(xmlInput.spr___11075());
					break;
				default:
					spr_____9444(xmlInput, docProt);
					break;
			}
		}
	}

	/**
	 * Copies every name and value pair from input.spr___674() into the dictionary returned by
	 * spr_____25012, keyed by the raw name. A repeated name overwrites the earlier value.
	 */
	private static void spr_____9448(sprkmaa input)
	{
		sprkaaa reader = input.spr___674();
		Dictionary props = input.spr___2124().spr___9149().spr_____25012();
		while(reader.spr___11085())
		{
			String key = reader.spr___4676();
			String value = reader.spr____116();
			if(!props.containsKey(key))
				props.addItem(key, value);
			else {
				props.set_Item(key, value);
			}
		}
	}

	/**
	 * Applies codes 82 to 96 to setters of the sprylca built in spr_____4542, each with a value
	 * from spr___11075. Unknown codes fall through with no action.
	 */
	private static void spr_____9449(sprkaaa xmlInput, sprylca settings)
	{
		while(xmlInput.spr___11085())
		{
			switch(spr__2.spr___11988(xmlInput.spr___4676()))
			{
				case 82:
					settings.spr_____24136(xmlInput.spr___11075());
					break;
				case 83:
					settings.spr_____24124(xmlInput.spr___11075());
					break;
				case 84:
					settings.spr_____24139(xmlInput.spr___11075());
					break;
				case 85:
					settings.spr_____24114(xmlInput.spr___11075());
					break;
				case 86:
					settings.spr_____24117(xmlInput.spr___11075());
					break;
				case 87:
					settings.spr_____24132(xmlInput.spr___11075());
					break;
				case 88:
					settings.spr_____24132(xmlInput.spr___11075());
					break;
				case 89:
					settings.spr_____24129(xmlInput.spr___11075());
					break;
				case 90:
					settings.spr_____24119(xmlInput.spr___11075());
					break;
				case 91:
					settings.spr______788(xmlInput.spr___11075());
					break;
				case 92:
					settings.spr_____24120(xmlInput.spr___11075());
					break;
				case 93:
					settings.spr_____24121(xmlInput.spr___11075());
					break;
				case 94:
					settings.spr_____24135(xmlInput.spr___11075());
					break;
				case 96:
					settings.spr_____24130(xmlInput.spr___11075());
					break;
				case 95:
					settings.spr_____24138(xmlInput.spr___11075());
					break;
				default:
					break;
			}
		}
	}

	private static void spr_____9450(sprkaaa xmlInput, DocumentSettings docPr)
	{
	}

	// Replaces escaped four-character symbol codes with the characters they denote
	private static String spr___18392(String text)
	{
		// The search after a found prefix starts prefixLen characters past it, so encoded is
		// treated as two characters long, and endSymbol closes a token.
		String encoded = sprodf.spr___8949("");
		String endSymbol = "";
		int symbolCodeLen = 4;
		int prefixLen = 2;
		int startPos = 0, currStart = startPos, currEnd = text.length();
		// Positions are always taken from text, which is never modified. Replacements happen only
		// in result, so they cannot shift the scan.
		StringBuilder result = new StringBuilder(text);
		while(startPos < text.length())
		{
			if((startPos = text.indexOf(encoded, currStart)) == -1)
				break;
			currStart = startPos + prefixLen;
			// Only a code of exactly symbolCodeLen characters is parsed. For example, a prefix at
			// index 5 gives currStart 7, and a terminator at 11 leaves 11 - 7 = 4, so substring(7,
			// 11) is parsed with style 515; any other distance leaves the text as written.
			if((currEnd = text.indexOf(endSymbol, currStart)) == -1)
				break;
			else if(currEnd - currStart == symbolCodeLen)
			{
				String symbolCode = text.substring(currStart, currStart + symbolCodeLen);
				int symbol4letterCode = 0;
				int[]symbol4letterCodeH = new int[]{symbol4letterCode};
				// Only a successful parse replaces the token (prefix, code and terminator) in
				// result with the character sprwlo.spr___16151 makes from the number. A failed
				// parse leaves the token unchanged.
				if(sprejv.spr___14604(symbolCode, 515, sprnkv.spr____547(), symbol4letterCodeH))
				{
					symbol4letterCode = symbol4letterCodeH[0];
					sprgyt.spr_〧_65(result, encoded + symbolCode + endSymbol, sprwlo.spr___16151(symbol4letterCode));
				}
			}
			// The next search resumes at the terminator's position in text.
			currStart = currEnd;
			startPos = currEnd;
		}
		return result.toString();
	}

	/**
	 * Reads codes 116 and 117, both converted by sprqfaa.spr_____18411, into docPr.spr__135 and
	 * docPr.spr____40. Other codes are ignored.
	 */
	private static void spr_____9451(sprkaaa xmlInput, DocumentSettings docPr)
	{
		while(xmlInput.spr___11085())
		{
			switch(spr__2.spr___11988(xmlInput.spr___4676()))
			{
				case 116:
					docPr.spr__135 = sprqfaa.spr_____18411(xmlInput.spr____116());
					break;
				case 117:
					docPr.spr____40 = sprqfaa.spr_____18411(xmlInput.spr____116());
					break;
				default:
					break;
			}
		}
	}

	private static void spr_____9452(sprkaaa xmlInput, DocumentSettings docPr)
	{
	}

	/**
	 * Fills viewOptions: code 115 is parsed by spr_____13261 into the zoom percentage, and code 97
	 * is converted by sprqfaa.spr_____18418 into the zoom type.
	 */
	private static void spr_____9453(sprkaaa xmlInput, ViewSetup viewOptions)
	{
		while(xmlInput.spr___11085())
		{
			switch(spr__2.spr___11988(xmlInput.spr___4676()))
			{
				case 115:
					// The zoom percentage is capped at 500
					int percent = xmlInput.spr_____13261(xmlInput.spr____116());
					// For example, 750 is stored as 500 while 80 passes through unchanged; there
					// is no lower bound here.
					viewOptions.setZoomPercent((percent > 500) ? 500 : percent);
					break;
				case 97:
					viewOptions.setZoomType(sprqfaa.spr_____18418(xmlInput.spr____116()));
					break;
				default:
					break;
			}
		}
	}

}
