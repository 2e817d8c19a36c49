package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.FieldType;
import com.zennonex.com.spire.doc.FootnoteType;
import com.zennonex.com.spire.doc.TextFormFieldType;
import com.zennonex.com.spire.doc.collections.DropDownCollection;
import com.zennonex.com.spire.doc.documents.FormFieldType;
import com.zennonex.com.spire.doc.documents.HeaderFooterType;
import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.documents.TextWrappingStyle;
import com.zennonex.com.spire.doc.fields.ShapeGroup;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;
import com.zennonex.com.spire.doc.formatting.RowFormat;
import com.zennonex.com.spire.doc.formatting.revisions.EditRevision;
import com.zennonex.com.spire.ms.System.Collections.Stack;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;
import java.util.Iterator;

public class sprstaa
{

	private sprnyaa spr__142;

	private sprnyaa spr__143;

	private sprpsaa spr__144;

	private sprhpaa spr︴;

	private sprleba spr__145;

	private int spr__7;

	public static final char spr__8 = '(';

	private sprivaa spr__9;

	private sprlyaa spr__10;

	public static final int spr__11 = 25;

	private sproiba spr__12;

	private sprjjba spr__13;

	private sprbxaa spr__14;

	public ArrayList<EditRevision> spr__15;

	private sprokba spr__16;

	private Stack spr__;

	private sprtoaa spr__4;

	private sprgeba spr__5;

	public static boolean spr__6 = false;

	private int spr__3;

	private sprwjba spr_;

	private sprhraa spr__2 = new sprhraa();

	private void spr_____20263(int localCp, CharacterFormat runPr)
	{
		sprweba refTable;

		int refIndex;

		if ((refIndex = (refTable = spr__14.spr_____6053()).spr_____22725().spr___9913(localCp)) < 0)
			return;

		sprjdba refEntry = refTable.spr_____22725().spr____106(refIndex);

		String refText = refTable.spr_____22722(refEntry.spr__5);

		spr__14.sprㆀ__64().sprℂ__5(refEntry.spr__, refEntry.spr__16, refText, refEntry.spr_, runPr);

		sprstaa subReader = new sprstaa(spr__14, sprgeba.spr__6);

		int rangeStart = refTable.spr_____22726().spr___9917(refIndex);

		int rangeEnd = refTable.spr_____22726().spr___9917(refIndex + 1);

		subReader.spr_____20275(rangeStart, rangeEnd - rangeStart);

		spr__14.sprㆀ__64().spr___748();
	}

	private spriraa spr_____20264(spriyaa chunk, int startIdx, int curIdx)
	{
		msArrayList.add(spr__2, new spriyaa(chunk, startIdx, curIdx + 1));

		return spr__14.spr_____6210(chunk.spr_____13197(curIdx), spr__2.spr_____12036());
	}

	private void spr_____20265(CharacterFormat runPr, int dataOffset)
	{
		FieldType fieldType;

		if ((fieldType = spr__14.sprㆀ__64().spr___669()) == FieldType.Field_Form_Text_Input || fieldType == FieldType.Field_Form_Check_Box || fieldType == FieldType.Field_Form_Drop_Down)
		{
			spr__14.spr_____6065().spr___4423().setPosition(dataOffset);

			sprwmy formFieldPr = spr_____20267(spr__14.spr_____6065());
			spr__14.sprㆀ__64().spr___855(formFieldPr, runPr);
		}
	}

	private int spr_____20266(String[] m_textChunk, sprfgba runSysPr)
	{
		int originalLength = m_textChunk[0].length();

		if (m_textChunk[0].length() > 1)
		{
			int splitIndex = -1;
			if (m_textChunk[0].length() >= 10 && runSysPr.spr__3 != 0 && runSysPr.spr__4)
			{
				m_textChunk[0] = "";
				return originalLength;
			}
			else if (m_textChunk[0].length() > 10 && spr_____20285(m_textChunk[0]))
				return originalLength;

			m_textChunk[0] = sprmeu.spr___25776(m_textChunk[0], '\0');

			// find which of the chars appears first in the string
			if ((splitIndex = sprmeu.spr___25759(m_textChunk[0], sprhqca.spr__144)) > -1)
			{
				if (splitIndex == 0)
					splitIndex = 1;

				m_textChunk[0] = m_textChunk[0].substring(0, 0 + splitIndex);

				int scriptIndex;
				if ((scriptIndex = spr_____20274(m_textChunk[0])) > -1)
				{
					if (scriptIndex == 0)
						scriptIndex = 1;

					m_textChunk[0] = m_textChunk[0].substring(0, 0 + scriptIndex);
					return scriptIndex;
				}

				return splitIndex;
			}

			if ((splitIndex = spr_____20274(m_textChunk[0])) > -1)
			{
				// the text changes script at this point
				if (splitIndex == 0)
					splitIndex = 1;

				m_textChunk[0] = m_textChunk[0].substring(0, 0 + splitIndex);

				return splitIndex;
			}

			if (m_textChunk[0].length() > 1 && m_textChunk[0].charAt(0) == '(')
			{
				// an opening parenthesis is written as a run of its own
				splitIndex = 1;
				m_textChunk[0] = m_textChunk[0].substring(0, 0 + splitIndex);
				return 1;
			}
		}
		return originalLength;
	}

	public static sprwmy spr_____20267(sprtah Input)
	{
		sprwmy formFieldPr = new sprwmy();
		long startPosition = Input.spr___4423().getPosition();

		sprcpaa header = new sprcpaa(Input);

		if (header.spr__145 == header.spr__13)
			return formFieldPr;
		spr_____20276(Input, formFieldPr);

		Input.spr___4423().setPosition(startPosition + header.spr__145);

		return formFieldPr;
	}

	private void spr_____20268(ShapeBase shape)
	{
		if (spr__14.spr_____6201())
		{
			shape.spr_____2773(true);
		}
		else
		{
			if (shape.spr____437())
				shape.spr_____2773(false);
		}
	}

	private void spr_____20269(String text, CharacterFormat runPr)
	{
		int index;

		if ((index = sprmeu.spr___25759(text, sprhqca.spr__141)) > -1)
		{
			int start = 0;
			do
			{
				if (index == start)
				{
					spr__14.sprㆀ__64().spr___9096(Character.toString(text.charAt(start)), runPr);
				}
				else
				{
					String part = text.substring(start, start + (index - start));
					spr__14.sprㆀ__64().spr___9096(part, runPr);
					spr__14.sprㆀ__64().spr___9096(Character.toString(text.charAt(index)), runPr);
				}
				// continue right after the separator just written
				start = index + 1;
			} while ((index = sprmeu.sprㆁ__135(text, sprhqca.spr__141, start)) > -1);

			if (text.length() > start)
			{
				spr__14.sprㆀ__64().spr___9096(text.substring(start, start + (text.length() - start)), runPr);
			}
		}
		else
		{
			spr__14.sprㆀ__64().spr___9096(text, runPr);
		}
	}

	private void spr_____20270(HeaderFooterType headerFooterType)
	{
		sprboaa range;

		if ((range = spr__14.spr_____4677().spr_____18337(spr__3, headerFooterType)) != null && range.spr___2202() > 0)
		{
			sprstaa subReader = new sprstaa(spr__14, sprgeba.spr__16);

			spr__14.sprㆀ__64().spr___809(headerFooterType);

			subReader.spr_____20275(range.spr___412(), range.spr___2202());

			spr__14.sprㆀ__64().spr___629();
		}
	}

	public sprstaa(sprbxaa docInput)
	{
		this(docInput, sprgeba.spr__4);
	}

	private void spr_____20271(ParagraphFormat paraPr)
	{
		spr__14.sprㆀ__64().spr___702();

		boolean lengthForced = false;
		int remaining = spr__2.spr_〨();
		CharacterFormat runPr = null;

		for (int chunkIndex = 0; chunkIndex < spr__2.size(); chunkIndex++)
		{
			spriyaa chunk = spr__2.get(chunkIndex);

			for (int charIndex = 0; charIndex < chunk.spr_____13195().length; )
			{
				int ch = chunk.spr_____13195()[charIndex];
				int cp = chunk.spr_____13197(charIndex);

				sprfgba runSysPr = null;

				CharacterFormat[] formatHolder = new CharacterFormat[]{runPr};
				sprfgba[] sysPrHolder = new sprfgba[]{runSysPr};

				int nextCp = spr__14.spr_____6200(cp, chunk.spr_____13198().spr_____18798().spr_____19715(), formatHolder, sysPrHolder);
				runPr = formatHolder[0];
				runSysPr = sysPrHolder[0];

				if (ch == 7 && !runPr.spr_____848())
				{
					if (runPr.spr_____837() != null)
					{
						spr__15.add(runPr.spr_____837());
					}
					else if (runPr.spr_⃡____3() != null)
					{
						spr__15.add(runPr.spr_⃡____3());
					}
				}

				if (nextCp == cp)
					break;

				int count;

				if ((count = nextCp - cp) < (chunk.spr___12661() ? 2 : 1))
				{
					count = (chunk.spr___12661() ? 2 : 1);
					lengthForced = true;
				}

				count = count >> (chunk.spr___12661() ? 1 : 0);

				int left = chunk.spr_____13195().length - charIndex;
				count = count > left ? left : count;

				boolean isEndOfPara = remaining == count;

				int[] lengthHolder = new int[]{count};

				spr_____20279(runPr, runSysPr, chunk, charIndex, lengthHolder, isEndOfPara);

				count = lengthHolder[0];

				charIndex += count;

				remaining -= count;
			}
		}

		spr__14.sprㆀ__64().spr___726(paraPr, runPr);

		sprilp.spr___22040(spr__14.sprㆀ__64(), spretaa.class).spr_____9128();
	}

	private void spr_____20272(spriyaa chunk)
	{
		int start = 0;
		for (int idx = 0; idx < chunk.spr_____13195().length; idx++)
		{
			int ch = chunk.spr_____13195()[idx];
			switch (ch)
			{
			case 7:
			case 13:
			{
				boolean nextCpListed = spr_____20288(chunk, idx);

				if (nextCpListed || ch == 7)
				{
					spriraa bundle = spr_____20264(chunk, start, idx);
					start = idx + 1;

					// turn a trailing cell mark of the pending text into a paragraph mark
					if (!nextCpListed && spr__2.size() > 0 && spr__2.spr___3784().spr___22564() == '\u0007')
					{
						spr__2.spr___3784().spr_____13195()[spr__2.spr___3784().spr_____13195().length - 1] = '\r';
					}

					spr_____20277(chunk, idx, bundle);
				}
				break;
			}
			case 12:
			{
				spruay section;

				// a section break, unless it is read inside a sub-document
				if (spr__5 != sprgeba.spr__14 && spr__5 != sprgeba.spr_
						&& (section = spr__14.spr_____6206(chunk.spr_____13199(idx + 1))) != null)
				{
					spriraa bundle = spr_____20264(chunk, start, idx);
					start = idx + 1;

					if (bundle.spr__3.spr_ == 0)
					{
						spr_____20277(chunk, idx, bundle);

						if (spr__144.spr_____18049() == sprhdca.spr_)
						{
							spr__14.sprㆀ__64().spr___792();
							spr__14.sprㆀ__64().spr___142();

							spr__3++;

							spr__14.sprㆀ__64().spr___672(section);
							spr_____20289();
							spr__14.sprㆀ__64().spr___671();
						}
					}
				}
				break;
			}
			default:
				break;
			}
		}

		if (start < chunk.spr_____13195().length)
		{
			msArrayList.add(spr__2, new spriyaa(chunk, start, chunk.spr_____13195().length));
		}
	}

	private void spr_____20273(sprcpaa picf, CharacterFormat runPr, int EschercherLength)
	{
		ShapeObject shape;

		if ((shape = spr__14.spr_____6213(EschercherLength)) == null)
			return;

		if (spr_____12642(shape, picf))
			return;

		if (!picf.spr___7435())
			return;

		shape.getCharacterFormat().spr_____3525(runPr);
		picf.spr_____6853(shape);
		spr_____20268(shape);
		spr__14.sprㆀ__64().spr___794(shape);
	}

	private static boolean spr_____12642(ShapeObject shape, sprcpaa picf)
	{
		if (!shape.isImage())
			return false;
		if (shape.spr___9237().hasImage())
			return false;
		if (picf.spr__14 != sprhzaa.spr__2.getValue() && picf.spr__14 != sprhzaa.spr__16.getValue())
			return false;
		return true;
	}

	private int spr_____20274(String txtChunk)
	{
		if (!sprmeu.spr___4306(txtChunk) && txtChunk.length() > 0)
		{
			int count = 0;

			sprcmca firstScript = sprcmca.spr__4;

			Iterator iterator = new sprziba(txtChunk).iterator();
			while (iterator.hasNext())
			{
				int codePoint = (Integer) iterator.next();

				// supplementary code points are skipped
				if (codePoint >= 65536 && codePoint <= 1114111)
					continue;

				if (count == 0)
					firstScript = sprgrca.spr_____9189(codePoint);

				if (count > 0 && sprgrca.spr_____9189(codePoint) != firstScript)
				{
					return count - 1;
				}

				count++;
			}

			return -1;
		}

		return -1;
	}

	private void spr_____20275(int localStartCP, int length)
	{
		int globalStartCP;
		spr〨____101(globalStartCP = spr__14.spr___13095().spr_____18491(spr__5, localStartCP));

		int pieceIndex;
		if ((pieceIndex = spr__14.spr_____6043().spr_____23469(globalStartCP)) == -1)
			return;
		int pieceOffset = globalStartCP - spr__14.spr_____6043().spr____106(pieceIndex).spr_____19714().spr___412();

		int remaining = length;
		while (remaining > 0 && pieceIndex < spr__14.spr_____6043().spr___2026())
		{
			sprsfba piece = spr__14.spr_____6043().spr____106(pieceIndex);
			int filePosition = piece.spr__2;
			int charCount = piece.spr_____19714().spr___2202();

			if (pieceOffset > 0)
			{
				filePosition += pieceOffset * (piece.spr_ ? 2 : 1);
				charCount -= pieceOffset;
			}

			spr__14.spr_____6059().spr___4423().setPosition(filePosition);

			charCount = charCount > remaining ? remaining : charCount;
			sprtah reader = (piece.spr_ ? spr__14.spr_____6059() : spr__14.spr_____6054());

			char[] chars = reader.spr___19055(charCount);
			spriyaa chunk = new spriyaa(chars, new sprqxaa(piece, pieceOffset), filePosition);
			spr_____20272(chunk);
			pieceIndex++;
			remaining -= charCount;
			pieceOffset = 0;
		}

		if (spr__2.size() > 0)
		{
			spriraa bundle = new spriraa(new ParagraphFormat(), new sprieba(), new RowFormat(spr__14.spr_____4733()));
			spr_____20277(spr__2.get(0), 0, bundle);
		}
	}

	private static void spr_____20276(sprtah Input, sprwmy formFieldPr)
	{
		boolean isUnicode = (Input.spr___2800() & 0xffffffffL) == 4294967295L;

		if (!isUnicode)
			Input.spr___4423().seek(-4L, 1);

		int flags = Input.spr___2621() & 0xffff;

		FormFieldType fieldType = FormFieldType.spr_____1810(flags & 3);

		formFieldPr.spr_____16934(fieldType);

		int result = (flags & 0x7c) >> 2;
		switch (fieldType)
		{
			case Drop_Down:
				if (result != spr__11)
					formFieldPr.spr_____6136(result);
				break;
			default:
				break;
		}
		formFieldPr.spr_____2430((flags & 0x80) != 0);

		formFieldPr.spr_____2433((flags & 0x100) != 0);

		formFieldPr.spr___3361((flags & 0x200) == 0);

		formFieldPr.spr_____6141((flags & 0x400) == 0);

		formFieldPr.spr_____23008(TextFormFieldType.spr_____1384((flags & 0x3800) >> 11));

		formFieldPr.spr_____6138((flags & 0x4000) != 0);

		boolean hasItems = (flags & 0x8000) != 0;

		formFieldPr.sprℂ____30(Input.spr___2621());

		formFieldPr.spr_____6158(Input.spr___2621());

		if (!isUnicode)
			Input.spr___2621();

		formFieldPr.spr___2173(sprsiba.spr_____19871(Input, isUnicode, true));

		switch (fieldType)
		{
			case Check_Box:
				formFieldPr.spr_____6153((Input.spr___2621() & 0xffff) != 0);
				if (result != spr__11)
					formFieldPr.spr_____6137(result != 0);
				else
					formFieldPr.spr_____6137(formFieldPr.spr_____6139());
				break;
			case Drop_Down:
				formFieldPr.spr_____6155(Input.spr___2621());
				break;
			case Text_Input:
			{
				String defaultText = sprsiba.spr_____19871(Input, isUnicode, true);
				if (result != spr__11)
					formFieldPr.spr_____6162(defaultText);
				break;
			}
			default:
				return;
		}

		formFieldPr.spr_____6157(sprsiba.spr_____19871(Input, isUnicode, true));

		formFieldPr.spr______161(sprsiba.spr_____19871(Input, isUnicode, true));

		formFieldPr.spr_____6160(sprsiba.spr_____19871(Input, isUnicode, true));

		formFieldPr.spr_____6144(sprsiba.spr_____19871(Input, isUnicode, true));

		formFieldPr.spr_____6149(sprsiba.spr_____19871(Input, isUnicode, true));
		if (fieldType == FormFieldType.Drop_Down && hasItems)
		{
			Input.spr___2702();

			int itemCount;
			if (!isUnicode)
			{
				itemCount = Input.spr___2702();

				Input.spr___2702();
				Input.spr___2702();
				Input.spr___2702();

				Input.spr___2552(itemCount * 2);
			}
			else
			{
				itemCount = Input.spr___2666();
			}

			if (itemCount <= 25)
			{
				for (int i = 0; i < itemCount; i++)
				{
					DropDownCollection items = formFieldPr.spr_____6143();
					items.add(sprsiba.spr_____19871(Input, isUnicode, false));
				}
			}
		}
	}

	private void spr〨____101(int globalStartCP)
	{
		sprddba first = spr__14.spr_____6052();

		spr__145.spr_____11993(spr__14, first.spr_____6134(), globalStartCP);

		spr_.spr_____11993(spr__14, first.spr_____6126(), globalStartCP);

		sprtvaa second = spr__14.spr_____6064();

		spr︴.spr_____11993(spr__14, second.spr_____6134(), globalStartCP);

		spr__9.spr_____11993(spr__14, second.spr_____6126(), globalStartCP);

		sprbvaa third = spr__14.spr_____6045();

		spr__10.spr_____11993(spr__14, third.spr_____6134(), globalStartCP);

		spr__4.spr_____11993(spr__14, third.spr_____6126(), globalStartCP);

		sprweba fourth = spr__14.spr_____6053();

		spr__13.spr_____11993(spr__14, fourth.spr_____6134(), globalStartCP);

		spr__16.spr_____11993(spr__14, fourth.spr_____6126(), globalStartCP);

		sprbqaa footnotes = spr__14.spr_____6047();
		sprbqaa endnotes = spr__14.spr_____6067();

		spr__142.spr_____11993(spr__14, footnotes.spr___12840(), globalStartCP);

		spr__143.spr_____11993(spr__14, endnotes.spr___12840(), globalStartCP);

		spr__12.spr_____11993(spr__14, spr__14.spr_____6055().spr______476(), globalStartCP);
	}

	private void spr_____20277(spriyaa chunk, int curIdx, spriraa paraPrBundle)
	{
		spr__144.spr_____18047(paraPrBundle.spr__3);

		if (paraPrBundle.spr__3.spr_____12505())
		{
			int cp = chunk.spr_____13199(curIdx);
			spr__145.spr_____11994(cp);

			spr_.spr_____11994(cp);

			spr︴.spr_____11994(cp);
			spr__9.spr_____11994(cp);
		}
		else
		{
			spr_____20271(paraPrBundle.spr_);
		}

		spr__144.spr_____18048(paraPrBundle.spr__3, paraPrBundle.spr__2, spr__2.spr___3784().spr___22564(), spr__15);

		spr__2.clear();
	}

	private void spr_____20278(ShapeBase shapeBase)
	{
		if (shapeBase.spr_____2754())
		{
			ShapeGroup group = (ShapeGroup) shapeBase;
			for (int i = 0; i < group.getChildObjects().getCount(); i++)
			{
				DocumentObject child = group.getChildObjects().get(i);
				spr_____20278(sprilp.spr___22040(child, ShapeBase.class));
			}
		}
		else
		{
			sprysaa textBoxes;
			sprczaa textRange;
			if ((textRange = (textBoxes = spr__14.spr_____4708(spr__5)).spr_____24372(shapeBase.spr___199())) != null
					&& textRange.spr___2202() > 0)
			{
				ShapeObject shape;
				if ((shape = (ShapeObject) shapeBase).getShapeType() != ShapeType.Ole_Object)
				{
					shape.spr_____2702(true);
				}
				if (!(shape.getOwner() instanceof ShapeGroup) || shape.getShapeType() != ShapeType.Ole_Object)
				{
					spr__14.sprㆀ__64().spr___699(shape);
					new sprstaa(spr__14, sprsiba.spr_____19882(spr__5)).spr_____20275(textRange.spr___412(), textRange.spr___2202());
					spr__14.sprㆀ__64().spr____224(shape);
				}
			}
		}
	}

	private void spr_____20279(CharacterFormat runPr, sprfgba runSysPr, spriyaa chunk, int startIndex, int[] length,
			boolean isEndOfPara)
	{
		// a single field end character starts field handling
		if (!runSysPr.spr__4 && length[0] == 1 && chunk.spr_____13195()[startIndex] == '\u0015')
		{
			runSysPr.spr__4 = true;
		}

		int runStart = startIndex;
		int pos = startIndex;
		int end = startIndex + length[0];

		int originalLength = length[0];

		boolean atNote = false;

		int cpOffset = chunk.spr_____13199(pos) - pos;

		while (pos < end)
		{
			int cp = pos + cpOffset;

			if (spr__142.spr__263() == cp || spr__143.spr__263() == cp)
			{
				atNote = true;
			}

			int ch = chunk.spr_____13195()[pos];

			if (ch != 8 && !runSysPr.spr__4 && spr__145.spr__263() != cp
					&& spr_.spr__263() != cp && spr︴.spr__263() != cp && spr__9.spr__263() != cp
					&& spr__10.spr__263() != cp && spr__4.spr__263() != cp && spr__13.spr__263() != cp
					&& spr__16.spr__263() != cp && spr__12.spr__263() != cp && !atNote)
			{
				if (!isEndOfPara && sprmeu.spr___25759(Character.toString((char) ch), sprhqca.spr__144) > -1)
				{
					if (pos == runStart)
						pos++;
					length[0] = pos - runStart;
					break;
				}
			}
			else
			{
				CharacterFormat format = (CharacterFormat) runPr.spr____166();

				// inside a field, plain text is not written here
				if (!runSysPr.spr__4 && pos > runStart)
				{
					spr_____20282(format, runSysPr, chunk, runStart, pos - runStart);
					runStart = pos;
				}

				spr__145.spr_____11994(cp);

				if (spr__10.spr__263() == spr_.spr__263())
				{
					spr_.spr_____11994(cp);
					spr__10.spr_____11994(cp);
					spr__4.spr_____11994(cp);
				}
				else
				{
					spr__10.spr_____11994(cp);
					spr__4.spr_____11994(cp);
					spr_.spr_____11994(cp);
				}
				spr︴.spr_____11994(cp);
				spr__9.spr_____11994(cp);

				spr__13.spr_____11994(cp);

				spr__16.spr_____11994(cp);

				spr__12.spr_____11994(cp);

				if (atNote)
				{
					atNote = false;
					if (spr__142.spr__263() == cp)
						spr__142.spr_____11994(cp);
					else
						spr__143.spr_____11994(cp);

					FootnoteType noteType = FootnoteType.spr_____936(0L);

					FootnoteType[] noteTypeHolder = new FootnoteType[]{noteType};

					sprssaa note = spr_____20284(cp, noteTypeHolder);

					noteType = noteTypeHolder[0];
					if (note != null && spr_____20287(note, noteType, chunk, pos, end, runSysPr, format))
						runStart = end;
				}
				else if (runSysPr.spr__4 && (length[0] == 1 && ch != 13
						|| sprhjw.spr〨____57(sprhjw.spr___20599(sprhqca.spr__8), (char) ch, 0, sprhqca.spr__8.length) > -1)
						|| ch == 8)
				{
					if (length[0] > 1 && pos > runStart
							&& sprhjw.spr〨____57(sprhjw.spr___20599(sprhqca.spr__8), (char) ch, 0, sprhqca.spr__8.length) > -1)
					{
						spr_____20282(format, runSysPr, chunk, runStart, pos - runStart);
					}

					spr_____20286((char) ch, cp, format, runSysPr);
					runStart = pos + 1;
				}
			}
			pos++;
		}

		// the paragraph mark itself is not written as text unless the writer asks for it
		if (isEndOfPara && !sprilp.spr___22040(spr__14.sprㆀ__64(), spretaa.class).spr_____9118())
		{
			pos--;
		}

		if (pos > runStart)
		{
			spr_____20282(runPr, runSysPr, chunk, runStart, pos - runStart);

			length[0] = (length[0] < originalLength ? pos - startIndex : length[0]);

			if (sprilp.spr___22040(spr__14.sprㆀ__64(), spretaa.class).spr_____9118()
					&& "\r".equals(Character.toString(chunk.spr_____13195()[pos])))
				length[0]--;
		}
	}

	private sprstaa(sprbxaa docInput, sprgeba spr__5)
	{
		spr__145 = new sprleba();
		spr_ = new sprwjba();
		spr︴ = new sprhpaa();
		spr__9 = new sprivaa();
		spr__10 = new sprlyaa();
		spr__4 = new sprtoaa();
		spr__13 = new sprjjba();
		spr__16 = new sprokba();
		spr__142 = new sprnyaa();
		spr__143 = new sprnyaa();
		spr__12 = new sproiba();
		spr__ = new Stack();
		spr__15 = new ArrayList<>();
		spr__14 = docInput;
		this.spr__5 = spr__5;
		spr__144 = new sprpsaa(spr__14.sprㆀ__64());
	}

	private void spr_____20280(sprhoca typeCore)
	{
		sprboaa range;

		if ((range = spr__14.spr_____4677().spr_____18336(typeCore)) != null && range.spr___2202() > 0)
		{
			sprstaa subReader = new sprstaa(spr__14, sprgeba.spr__16);

			spr__14.sprㆀ__64().spr___9093(typeCore);

			subReader.spr_____20275(range.spr___412(), range.spr___2202());

			spr__14.sprㆀ__64().sprℂ__6();
		}
	}

	private void spr_____20281(int localCP, CharacterFormat runPr)
	{
		sprcyaa anchor;

		if ((anchor = spr__14.spr_____4708(spr__5).spr_____24375(localCP)) == null)
			return;

		ShapeBase shape;

		if ((shape = spr__14.spr_____6203(anchor.spr__12, sprsiba.spr〧____95(spr__5))) == null)
			return;

		boolean newerFormat = spr__14.spr___13095().spr__116 > sprwkba.spr__13.getValue();

		anchor.spr_____7152(shape, newerFormat);

		shape.getCharacterFormat().spr_____914(runPr);

		if (!shape.spr_____2754())
			spr_____20268(shape);

		spr__14.sprㆀ__64().spr___794(shape);

		spr_____20278(shape);
	}

	private void spr_____20282(CharacterFormat runPr, sprfgba runSysPr, spriyaa chunk, int startIndex, int length)
	{
		if (length == 0)
			return;

		String text = new String(chunk.spr_____13195(), startIndex, length);

		if (length == 1 && text.charAt(0) == '\u0001')
			return;

		int consumed = 0;

		String fullText = text;
		do
		{
			String[] textHolder = new String[]{text};

			consumed += spr_____20266(textHolder, runSysPr);
			text = textHolder[0];

			spr_____20269(text, runPr);
			text = fullText.substring(consumed);
		} while (!sprmeu.spr___4306(text));
	}

	public void spr___5006()
	{
		spr__14.sprㆀ__64().spr___605();
		spr_____20280(sprhoca.spr__4);
		spr_____20280(sprhoca.spr__12);
		spr_____20280(sprhoca.spr__14);
		spr_____20280(sprhoca.spr__2);
		spr_____20280(sprhoca.spr__5);
		spr_____20280(sprhoca.spr__15);

		spruay section;

		if ((section = spr__14.spr_____6206(0)) == null)
			section = new spruay(spr__14.spr_____4733());

		spr__14.sprㆀ__64().spr___672(section);
		spr_____20289();
		spr__14.sprㆀ__64().spr___671();

		spr_____20275(0, spr__14.spr___13095().spr__112);

		spr__14.sprㆀ__64().spr___792();
		spr__14.sprㆀ__64().spr___142();

		spr__14.sprㆀ__64().spr___641(spr__14.spr_____6214());
	}

	private void spr_____20283(CharacterFormat runPr, int objectId)
	{
		sprnty oleData;

		if ((oleData = spr__14.spr_____6199(objectId)) == null)
			return;

		ShapeObject shape = new ShapeObject(spr__14.spr_____4733());
		shape.setShapeType(ShapeType.Ole_Object);

		shape.getCharacterFormat().spr_____914(runPr);
		shape.setTextWrappingStyle(TextWrappingStyle.Inline);

		sprhmv imageStream;

		if ((imageStream = oleData.spr_____16878()) != null)
		{
			byte[] imageBytes = new byte[(int) (imageStream.getLength() - 8)];

			imageStream.setPosition(0L);
			sprtah reader = new sprtah(imageStream);

			int resolution = 1963;

			double unitsPerInch = 2540.0;

			reader.spr___2621();
			int width = reader.spr___2621() & 0xffff;
			int height = reader.spr___2621() & 0xffff;
			reader.spr___2621();

			imageStream.read(imageBytes, 0, imageBytes.length);
			shape.spr___9237().spr_____2892(spretba.spr_____9139(imageBytes,
					sprfmba.spr___15749((int) (width / unitsPerInch * resolution), (int) (height / unitsPerInch * resolution), resolution, resolution)));

			shape.setShapeAttribute(4102, shape.spr___9237().getImageBytes());
		}

		sprhmv sizeStream;

		if ((sizeStream = oleData.spr_____16882()) != null)
		{
			sprtah reader = new sprtah(sizeStream);
			sizeStream.setPosition(12L);
			reader.spr___2621();
			reader.spr___2621();
			reader.spr___2621();
			reader.spr___2621();
			int widthUnits = reader.spr___2666();
			int heightUnits = reader.spr___2666();
			sizeStream.setPosition(44L);

			int widthScale = reader.spr___2666();
			int heightScale = reader.spr___2666();
			reader.spr___2666();
			reader.spr___2666();
			reader.spr___2666();
			reader.spr___2666();

			shape.spr_____2723(sprxcca.spr___19179(widthUnits) * widthScale / 1000.0);
			shape.spr_⃡____13(sprxcca.spr___19179(heightUnits) * heightScale / 1000.0);
		}

		spr__14.sprㆀ__64().spr___794(shape);
	}

	private sprssaa spr_____20284(int globalCP, FootnoteType[] footnoteType)
	{
		sprssaa note = null;
		footnoteType[0] = FootnoteType.Footnote;
		if (spr__5 == sprgeba.spr__4)
		{
			int localCp = spr__14.spr___13095().spr______612(globalCP);

			if ((note = spr__14.spr_____6047().spr〧____26(localCp)) == null)
			{
				footnoteType[0] = FootnoteType.Endnote;
				note = spr__14.spr_____6067().spr〧____26(localCp);
			}
		}
		return note;
	}

	private boolean spr_____20285(String text)
	{
		boolean result = false;
		if (text.charAt(0) == '\0')
		{
			result = true;
			for (int i = 1; i < text.length() - 1; i++)
			{
				if (text.charAt(i) != text.charAt(i + 1))
				{
					result = false;
					break;
				}
			}
		}
		return result;
	}

	private void spr_____20286(char character, int globalCP, CharacterFormat runPr, sprfgba runSysPr)
	{
		int localCp = spr__14.spr___13095().spr______612(globalCP);

		switch (character)
		{
		case '\u0001':
			if (runSysPr.spr__16)
			{
				spr_____20265(runPr, runSysPr.spr__3);
				return;
			}
			if (runSysPr.spr__2)
			{
				spr_____20283(runPr, runSysPr.spr__3);
				return;
			}
			spr_____20290(runPr, runSysPr.spr__3);
			return;
		case '\u0005':
			if (spr__5 == sprgeba.spr__4)
			{
				spr_____20263(localCp, runPr);
				return;
			}
			spr__14.sprㆀ__64().spr___734(character, runPr);
			return;
		case '\b':
			spr_____20281(localCp, runPr);
			return;
		case '\u0013':
		{
			sprxdba fieldInfo;

			if ((fieldInfo = spr__14.spr_____6060().spr_____9936(spr__5, localCp)) == null)
			{
				fieldInfo = new sprxdba(19, (byte) FieldType.Field_None.getValue() & 0xff);
			}

			spr__14.sprㆀ__64().spr___738(runPr, fieldInfo.spr__2());
			return;
		}
		case '\u0014':
		{
			sprnty oleData = null;

			if (runSysPr.spr__6 && runSysPr.spr__2)
			{
				oleData = spr__14.spr_____6199(runSysPr.spr__3);
			}
			spr__14.sprㆀ__64().spr___806(runPr, oleData);
			return;
		}
		case '\u0015':
		{
			boolean first = false;
			boolean second = false;

			sprxdba fieldInfo;

			if ((fieldInfo = spr__14.spr_____6060().spr_____9936(spr__5, localCp)) != null)
			{
				first = fieldInfo.spr___727();
				second = fieldInfo.spr___9261();
			}

			spr__14.sprㆀ__64().spr___840(runPr, second, first);
			return;
		}
		case '(':
			runPr.spr_____3505(runSysPr.spr__);
			if (runPr.hasKey(400))
				runPr.spr___2733(400);
			runPr.spr_____100(890, true);

			if (runSysPr.spr__4)
			{
				spr__14.sprㆀ__64().spr___636(runSysPr, runPr);
				return;
			}
			spr_____20269(Character.toString(runSysPr.spr__5), runPr);
			return;
		case '<':
			return;
		case '>':
			return;
		default:
			spr__14.sprㆀ__64().spr___734(character, runPr);
			return;
		}
	}

	private boolean spr_____20287(sprssaa note, FootnoteType footnoteType, spriyaa chunk, int curPos, int endPos,
			sprfgba runSysPr, CharacterFormat runPr)
	{
		note.spr__20 = chunk.spr_____13195()[curPos] == '\u0002';
		if (note.spr__20 && !runSysPr.spr__4)
			return false;

		String text = null;
		if (!note.spr__20)
		{
			text = new String(chunk.spr_____13195(), curPos, endPos - curPos);
			if (runSysPr.spr__4 && runSysPr.spr__5 != '\0' && "(".equals(text))
			{
				if (runSysPr.spr__ != null)
				{
					runPr.setFontName(runSysPr.spr__);
				}
				text = new String(new char[]{sprglba.spr___19503(runSysPr.spr__5)});
			}
		}
		spr__14.sprㆀ__64().spr___805(footnoteType, note.spr__20, text, runPr);
		new sprstaa(spr__14, sprbqaa.spr_____5989(footnoteType)).spr_____20275(note.spr___412(), note.spr___2202());
		spr__14.sprㆀ__64().spr___648();
		return true;
	}

	private boolean spr_____20288(spriyaa chunk, int curIdx)
	{
		int nextCp = chunk.spr_____13197(curIdx + 1);
		if (spr__14.spr_____6049().spr___9922(nextCp) >= 0)
			return true;
		return false;
	}

	private void spr_____20289()
	{
		spr_____20270(HeaderFooterType.Header_Even);
		spr_____20270(HeaderFooterType.Header_Odd);
		spr_____20270(HeaderFooterType.Footer_Even);
		spr_____20270(HeaderFooterType.Footer_Odd);
		spr_____20270(HeaderFooterType.Header_First_Page);
		spr_____20270(HeaderFooterType.Footer_First_Page);
	}

	private void spr_____20290(CharacterFormat runPr, int dataOffset)
	{
		dataOffset = dataOffset < 0 ? 0 : dataOffset;
		spr__14.spr_____6065().spr___4423().setPosition(dataOffset);

		sprcpaa picf;
		if ((picf = new sprcpaa(spr__14.spr_____6065())).spr__13 != 68)
			return;

		switch (picf.spr__132)
		{
		case 8:
		{
			int dataLength = picf.spr__145 - picf.spr__13;
			byte[] imageBytes = spr__14.spr_____6065().spr___2552(dataLength);
			ShapeObject image = new ShapeObject(spr__14.spr_____4733(), ShapeType.Image);
			image.setTextWrappingStyle(TextWrappingStyle.Inline);
			if (imageBytes.length > 0)
			{
				image.spr___9237().spr_____2892(imageBytes);
				image.setShapeAttribute(4102, image.spr___9237().getImageBytes());
			}
			image.getCharacterFormat().spr_____914(runPr);
			picf.spr_____6853(image);
			spr__14.sprㆀ__64().spr___794(image);
			return;
		}
		case 100:
		{
			int dataLength = picf.spr__145 - picf.spr__13;
			spr_____20273(picf, runPr, dataLength);
			return;
		}
		case 102:
		{
			// a name precedes the picture data
			String name = sprsiba.spr_____19871(spr__14.spr_____6065(), false, false);
			int dataLength = picf.spr__145 - picf.spr__13 - name.length() - 1;
			spr_____20273(picf, runPr, dataLength);
			return;
		}
		default:
			return;
		}
	}
}
