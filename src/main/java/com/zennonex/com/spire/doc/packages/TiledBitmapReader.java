/*
 * Reads a set of tiles of equal size that are stored side by side as one bitmap. readBody reads
 * the header size, the tile width and the tile height as single bytes. It then reads four shorts
 * from which the lookup table gives the highest tile index; the tile count is that index plus one.
 * A single TileImage spanning all tiles is set up and then cut into tiles from left to right,
 * which getTiles and getTileCount expose afterwards.
 */
package com.zennonex.com.spire.doc.packages;

public class TiledBitmapReader extends ImageReader
{
	
  private TileHeader tileHeader = new TileHeader();
  private LookupTable lookupTable = new LookupTable();
  private int tileWidth;
  private int tileCount;
  private int tileHeight;
  private int maxIndex;
  private TileImage[] tiles;
  
  public TiledBitmapReader(ReaderSource source)
  {
      super(source);
  }
  
  public int getTileCount()
  {
      return tileCount;
  }
  
  public TileImage[] getTiles()
  {
      return tiles;
  }
  
  @Override
  public void readBody()
  {
      readHeader();
      tileWidth = input.readByte();
      tileHeight = input.readByte();
      short[] lowerBound = new short[4];
      input.readShorts(lowerBound);
      maxIndex = lookupTable.readIndex(lowerBound);
  
      boolean compressed = tileHeader.getInt("") == 1;
  
      int templates = tileHeader.getInt("HD_TEMPLATE");
      // The uncompressed case sets up signBitCount before the strip is built, because the strip is
      // created with it.
      if (!compressed)
      {
        signBitCount.configure(templates, null);
        signBitCount.commit();
      }
      short[] shorts = new short[4];
      short[] dy = new short[4];
      // Four template offsets given as pairs of x and y; the first x offset is the negative tile
      // width.
      shorts[0] = (short)-tileWidth;
      dy[0] = 0;
      shorts[1] = -3;
      dy[1] = -1;
      shorts[2] = 2;
      dy[2] = -2;
      shorts[3] = -2;
      dy[3] = -2;
      tileCount = maxIndex + 1;
      // all tiles are decoded side by side into one strip, then cut apart
      TileImage allTiles = new TileImage(tileCount * tileWidth, tileHeight, signBitCount, scaleBound, decimalScale);
      allTiles.setFill(0);
      allTiles.configure(compressed, templates, false, false, null, shorts, dy, settings.getSize() - 7);
  
      TileImage[] extracted = new TileImage[tileCount];
      int offset = 0;
      for (int i = 0; i < tileCount; i++)
      {
          // Tile i starts at x = i * tileWidth; with a width of 8, tile 2 starts at x 16.
          extracted[i] = allTiles.extract(offset, 0, tileWidth, tileHeight);
          offset += tileWidth;
      }
      tiles = extracted;
  }
  
  private void readHeader()
  {
  	int size = input.readByte();
      tileHeader.setSize(size);
  }
}
