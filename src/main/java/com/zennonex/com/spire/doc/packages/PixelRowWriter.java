package com.zennonex.com.spire.doc.packages;

public class PixelRowWriter extends PixelWriter
{
	private FileStream output;
	private int headerLength;
	private PixelRegion pixelRegion;
	public int minValue;
	public int maxValue;
	public int levelOffset;
	public boolean signed;
	private int bitDepth;
	private int channel;
	private int channelType;
	private int bytesPerSample;
	private byte[] rowBuffer;
	
	public PixelRowWriter(String fname, ImageSource imgSrc, int c, boolean isSigned) throws Exception
	{
		this(new OutputFile(fname), imgSrc, c, isSigned);
	}
	
	public PixelRowWriter(OutputFile out, ImageSource imgSrc, int c, boolean isSigned) throws Exception
	{
		pixelRegion = new PixelRegion();
		boolean fileExists = FileUtils.isExistingFile(out.getPath()) || DirectoryUtils.isExistingFile(out.getPath());
		boolean fileDeleted = false;

		if (FileUtils.isExistingFile(out.getPath()))
		{
			FileUtils.deleteFile(out.getPath());
			fileDeleted = true;
		}
		else
		{
			if (DirectoryUtils.isExistingFile(out.getPath()))
			{
				DirectoryUtils.deleteFile(out.getPath());
				fileDeleted = true;
			}
		}

		// Throw if an existing file or directory was not deleted.
		if (fileExists && !fileDeleted)
		{
			throw new FileIOException(DescriptorStrings.decodeString(""));
		}
		
		channel = c;
		output = StreamFactory.open(out, StringTable.decodeString(""));
		signed = isSigned;
		source = imgSrc;
		width = source.getWidth();
		height = source.getHeight();
		channelType = imgSrc.getChannelType(c);
		bitDepth = source.getBitDepth(channel);

		if (bitDepth <= 0 || bitDepth > 31)
		{
			throw new FileIOException(DescriptorStrings.decodeString(""));
		}

		if (bitDepth <= 8)
		{
			bytesPerSample = 1;
		}
		else
		{
			if (bitDepth <= 16)
			{
				bytesPerSample = 2;
			}
			else
			{
				bytesPerSample = 4;
			}
		}

		String header = new StringBuilder().insert(0, StringTable.decodeString(""))
				.append((signed) ? DescriptorStrings.decodeString("") : StringTable
				.decodeString("")).append(bitDepth)
				.append(" ").append(width)
				.append(" ").append(height)
				.append("\n").toString();
		byte[] headerBuf = Encoding.getDefault().getBytes(header);

		// Write header bytes.
		for (int i = 0; i < headerBuf.length; i++)
		{
			this.output.writeByte(headerBuf[i]);
		}

		headerLength = headerBuf.length;
		maxValue = signed ? (1 << source.getBitDepth(c) - 1) - 1 : (1 << source
			.getBitDepth(c)) - 1;
		minValue = signed ? -1 * (1 << source.getBitDepth(c) - 1) : 0;
		levelOffset = signed ? 0 : 1 << source.getBitDepth(c) - 1;
	}
	
	/**
	 * Release buffers and other resources and ensure that all data is written.
	 */
	@Override
	public void close()
	{
		if (output.getLength() != width * height * bytesPerSample + headerLength)
		{
			// Pad the file with zeros up to the expected size.
			output.seek(output.getLength(), 0);
			int delta = headerLength + width * height * bytesPerSample
					- (int)output.getLength();
			while (delta-- > 0)
			{
				output.writeByte((byte)0);
			}
		}

		output.close();
		source = null;
		output = null;
		pixelRegion = null;
	}
	
	/**
	 * Releases the row buffer.
	 */
	@Override
	public void releaseBuffer()
	{
		rowBuffer = null;
	}
	
	/**
	 * Writes all rows of the channel in strips of at most 64 rows.
	 */
	@Override
	public void writeRows()
	{
		int levelNumber = source.getLevelCount();
		int levelWidth = source.getLevelWidth(levelNumber, channel);
		int levelHeight = source.getLevelHeight(levelNumber, channel);
		int rowsWritten = 0;

		while (rowsWritten < levelHeight)
		{
			int rowCount = 64;

			// The last rowset is the minimum of remaining rows and the 
			// default row count.
			if ((levelHeight - rowsWritten) < 64)
			{
				rowCount = levelHeight - rowsWritten;
			}

			writeRegion(0, rowsWritten, levelWidth, rowCount);
			rowsWritten += 64;
		}
	}
	
	/**
	 * Returns a String that represents the current object.
	 * 
	 * @return A String that represents the current object.
	 */
	@Override
	public String toString()
	{
		return new StringBuilder().insert(0, DescriptorStrings.decodeString(""))
				.append(width).append("").append(height).append(StringTable.decodeString(""))
				.append(channel).append(DescriptorStrings.decodeString("")).append(bitDepth)
				.append(StringTable.decodeString(""))
				.append(signed).append(DescriptorStrings.decodeString("")).append(output.toString())
				.toString();
	}
	
	/**
	 * Writes a region of pixels to the channel represented by this instance.
	 * 
	 * @param ulx The x-axis upper left coordinate of the region.
	 * @param uly The y-axis upper left coordinate of the region.
	 * @param w The width of the region.
	 * @param h The height of the region.
	 */
	@Override
	public void writeRegion(int ulx, int uly, int w, int h)
	{
		int shift = channelType;
		pixelRegion.x = ulx;
		pixelRegion.y = uly;
		pixelRegion.width = w;
		pixelRegion.height = h;
		int xOrigin = source.getOriginX(channel)
			-
			(int)MathHelper.floor((double)source.getTotalWidth() / source
				.getSubsampleX(channel));
		int yOrigin = source.getOriginY(channel)
			-
			(int)MathHelper.floor((double)source.getTotalHeight() / source
				.getSubsampleY(channel));

		// If the existing pixel data buffer is large enough, reuse it.
		// Otherwise, we'll let the region reader reallocate the buffer.
		if (pixelRegion.samples != null && pixelRegion.samples.length < w * h)
		{
			pixelRegion.samples = null;
		}

		do
		{
			pixelRegion = (PixelRegion)source.nextRegion(pixelRegion, channel);
		}
		while (pixelRegion.pending);

		if (rowBuffer == null || rowBuffer.length < bytesPerSample * w)
		{
			rowBuffer = new byte[bytesPerSample * w];
		}

		int i;
		switch (bytesPerSample)
		{
			case 1:
				// Write as single-bytes.
				for (i = 0; i < h; i++)
				{
					int x;
					int sample;
					output
						.seek(headerLength
						+ width * (uly + yOrigin + i) + ulx + xOrigin,
						0);
					// Fill the row buffer from the last sample back to the
					// first, clamping each sample to the valid range.
					if (shift == 0)
					{
						for (x = w - 1; x >= 0; x--)
						{
							sample = pixelRegion.samples[pixelRegion.offset
								+ i * pixelRegion.stride + x]
								+ levelOffset;
							rowBuffer[x] = (byte)((sample < minValue)
								? minValue
								: (sample > maxValue) ? maxValue : sample);
						}
					}
					else
					{
						for (x = w - 1; x >= 0; x--)
						{
							sample = BitOps
								.shiftRight(
									pixelRegion.samples[pixelRegion.offset
										+ i * pixelRegion.stride + x],
									shift) + levelOffset;
							rowBuffer[x] = ((sample < minValue)
								? (byte)minValue
								: (sample > maxValue) ? (byte)maxValue
									: (byte)sample);
						}
					}

					output.write(rowBuffer, 0, w);
				}
				break;
			case 2:
				// Write as double-bytes.
				for (i = 0; i < h; i++)
				{
					int k;
					int sample;
					output
						.seek(
							(headerLength + 2 * (width
								* (uly + yOrigin + i) + ulx + xOrigin)),
							0);
					if (shift == 0)
					{
						for (k = (w << 1) - 1; k >= 0;)
						{
							sample = pixelRegion.samples[pixelRegion.offset
								+ i * pixelRegion.stride + (k >> 1)]
								+ levelOffset;
							sample = (sample < minValue)
								? minValue
								: (sample > maxValue) ? maxValue : sample;
							rowBuffer[k--] = (byte)sample;
							rowBuffer[k--] = (byte)BitOps
								.shiftRight(sample, 8);
						}
					}
					else
					{
						for (k = (w << 1) - 1; k >= 0;)
						{
							sample = BitOps
								.shiftRight(
									pixelRegion.samples[pixelRegion.offset
										+ i * pixelRegion.stride + (k >> 1)],
									shift) + levelOffset;
							sample = (sample < minValue)
								? minValue
								: (sample > maxValue) ? maxValue : sample;
							rowBuffer[k--] = (byte)sample;
							rowBuffer[k--] = (byte)BitOps
								.shiftRight(sample, 8);
						}
					}

					output.write(rowBuffer, 0, w << 1);
				}
				break;
			case 4:
				// Write as quad-bytes.
				for (i = 0; i < h; i++)
				{
					int j;
					int sample;
					output
						.seek(
							(headerLength + 4 * (width
								* (uly + yOrigin + i) + ulx + xOrigin)),
							0);
					if (shift == 0)
					{
						for (j = (w << 2) - 1; j >= 0;)
						{
							sample = pixelRegion.samples[pixelRegion.offset
								+ i * pixelRegion.stride + (j >> 2)]
								+ levelOffset;
							sample = (sample < minValue)
								? minValue
								: (sample > maxValue) ? maxValue : sample;
							rowBuffer[j--] = (byte)sample;
							rowBuffer[j--] = (byte)BitOps
								.shiftRight(sample, 8);
							rowBuffer[j--] = (byte)BitOps.shiftRight(sample,
								16);
							rowBuffer[j--] = (byte)BitOps.shiftRight(sample,
								24);
						}
					}
					else
					{
						for (j = (w << 2) - 1; j >= 0;)
						{
							sample = BitOps
								.shiftRight(
									pixelRegion.samples[pixelRegion.offset
										+ i * pixelRegion.stride + (j >> 2)],
									shift) + levelOffset;
							sample = (sample < minValue)
								? minValue
								: (sample > maxValue) ? maxValue : sample;
							rowBuffer[j--] = (byte)sample;
							rowBuffer[j--] = (byte)BitOps
								.shiftRight(sample, 8);
							rowBuffer[j--] = (byte)BitOps.shiftRight(sample,
								16);
							rowBuffer[j--] = (byte)BitOps.shiftRight(sample,
								24);
						}
					}

					output.write(rowBuffer, 0, w << 2);
				}
				break;
			default:
				throw new FileIOException(StringTable.decodeString(""));
		}
	}	
}
