/*
 * Keeps a set of numbered tag entries that describe an image (sample layout, color map, strings,
 * numeric and sprfir values) and validates their combinations. Entries live both in a map keyed by
 * tag number (spr__17) for lookup and in a list (spr__19) that keeps first-insertion order for
 * enumeration, and every write goes through spr___11459 so the two stay paired. Typed setters
 * build or reuse an entry through spr___11475 and first check the value against an allowed-value
 * type where one is given; typed getters read the first element or the whole array and fall back
 * to a default. Setting the bits-per-sample array also sets the sample count (tag 277), and
 * several array setters require a length equal to that count, so that setter must run before them.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;

/**
 * Each entry type (int, long, byte, string, sprfir) has its own storage helper, and spr___11531
 * picks among them for long data by the size of the largest value.
 */
public class sprbar extends sprqxq {
   /**
    * Tag number to entry; holds the most recent entry added for each tag and answers every lookup
    * and membership check.
    */
   private final Dictionary<Integer, sprixq> spr__17 = new Dictionary<>();
   /**
    * Entries in the order their tags first appeared; used for export (spr___11484), copying and
    * counting, and kept in step with the map by spr___11459 and spr___11496.
    */
   private final List<sprixq> spr__19 = new List<>();
   /**
    * Flag read from the palette in spr___9883 and handed back when spr___11465 rebuilds a palette;
    * it is not stored as a tag.
    */
   private boolean spr__18;
   /**
    * Byte-order value kept outside the tag map; 18761 unless a constructor or spr___11478 changes
    * it.
    */
   private int spr__20 = 18761;

   /**
    * Returns tag 281 when present; otherwise it builds one value per bits-per-sample entry from 2
    * raised to that bit count minus one, so 8 bits gives 255 and 1 bit gives 1.
    */
   public int[] spr___11450() {
      int[] values;
      if ((values = this.spr___11481(281)) == null) {
         int[] bitsPerSample;
         values = new int[(bitsPerSample = this.spr___11505()).length];

         for(int i = 0; i < bitsPerSample.length; ++i) {
            values[i] = sprilp.spr___22041(
               sprilp.spr___22023(sprkvs.spr___24482(2.0, sprilp.spr___22029(bitsPerSample[i], 8)), 14) - 1, 9
            );
         }
      }

      return values;
   }

   /**
    * Reads tag 274 as its first int, defaulting to 1 when the tag is absent or empty.
    */
   public int spr___11109() {
      return sprilp.spr___22041(this.spr___11487(274, 1), 8);
   }

   public void spr___11451(int value) {
      this.spr___11547(274, sprilp.spr___12560(spribr.class), value);
   }

   /**
    * Needs exactly one value per sample, so with a sample count of 3 an array of length 3 is
    * stored under tag 281 and any other length throws.
    */
   public void spr___11452(int[] values) {
      if (values == null) {
         throw new sprqkw("");
      } else if (values.length != sprilp.spr___22041(Integer.valueOf(this.spr___11512()), 8)) {
         throw new sprelw("",
      sprlvx.spr___8949("")
         );
      } else {
         this.spr___11540(281, values);
      }
   }

   /**
    * Tag 266 masked to its low 16 bits, default 1.
    */
   public int spr___11453() {
      return this.spr___11487(266, 1) & '\uffff';
   }

   /**
    * Reuses the existing string entry for the tag when its type matches, or a new one from the
    * sprldr factory, then sets the text and registers it.
    */
   private void spr___11454(int tag, String text) {
      sprcer entry = (sprcer)this.spr___11475(tag, new sprldr());
      entry.spr___2025(text);
      this.spr___11459(entry);
   }

   /**
    * Stores the bits-per-sample array under tag 258 and sets tag 277 to its length, so {8, 8, 8}
    * also makes the sample count 3; empty arrays are rejected.
    */
   public void spr___11455(int[] values) {
      if (values == null) {
         throw new sprqkw("");
      } else if (values.length == 0) {
         throw new sprelw("",
      sprbzk.spr___8949("")
         );
      } else {
         this.spr___11540(258, values);
         this.spr___11547(277, null, values.length & '\uffff');
      }
   }

   public void spr___11456(String text) {
      this.spr___11454(270, text);
   }

   /**
    * Returns null unless the tag exists and its spr____116 value is an sprhjw; otherwise each
    * element is converted to long through sprbmw, one per position.
    */
   private long[] spr___11457(int tag) {
      long[] values = null;
      sprixq entry;
      if ((entry = this.spr___11492(tag)) != null && sprilp.spr___22020(entry.spr____116(), sprhjw.class)) {
         sprhjw array;
         values = new long[(array = sprilp.spr___22040(entry.spr____116(), sprhjw.class)).spr___2202()];

         for(int i = 0; i < array.spr___2202(); ++i) {
            values[i] = sprbmw.spr___1255(array.spr___1534(i));
         }
      }

      return values;
   }

   public void spr___11458(String text) {
      this.spr___11454(315, text);
   }

   @Deprecated
   public sprbar() {
   }

   @Override
   public sprvx spr___9463() {
      return this.spr___11465();
   }

   /**
    * A tag seen for the first time is appended to the list, while the map is always updated;
    * re-adding the same entry object for a known tag leaves the list unchanged.
    */
   public void spr___11459(sprixq entry) {
      if (entry == null) {
         throw new sprqkw(sprlvx.spr___8949(""));
      } else {
         if (!this.spr__17.containsKey(entry.spr___13384())) {
            this.spr__19.addItem(entry);
         }

         this.spr__17.set_Item(entry.spr___13384(), entry);
      }
   }

   /**
    * Lenient validation: returns false on the first bad combination instead of throwing.
    */
   public boolean spr___7435() {
      return this.spr___11490(true);
   }

   /**
    * Clears both collections before adding, so this replaces the whole tag set; a null array
    * leaves it empty.
    */
   public void spr___11460(sprixq[] entries) {
      this.spr__19.clear();
      this.spr__17.clear();
      if (entries != null) {
         for(int i = 0; i < entries.length; ++i) {
            this.spr___11459(entries[i]);
         }
      }
   }

   public long spr___893() {
      return this.spr___11498(256, 0L);
   }

   /**
    * Tag 338 is checked against the sprkbr values before it is stored as a single int.
    */
   public void spr___11461(int value) {
      this.spr___11547(338, sprilp.spr___12560(sprkbr.class), value);
   }

   /**
    * A null or empty palette removes tag 320. Otherwise each color is split into red, green and
    * blue, each 8-bit channel is multiplied by 257 to fill 16 bits (255 becomes 65535, 128 becomes
    * 32896), and entries the loop does not reach stay zero.
    */
   @Override
   public void spr___9883(sprvx palette) {
      if (palette != null && palette.spr___1548() != 0) {
         int[] colors = palette.spr___1700();
         int colorCount = palette.spr___1548();
         int totalBits;
         // The table size depends on the total bits per pixel, so zero bits cannot describe a
         // palette and throws before anything is written.
         if ((totalBits = this.spr___9876()) == 0) {
            throw new sprdhp(
      sprbzk.spr___8949("")
            );
         } else {
            int tableSize = (int)sprkvs.spr___24482(2.0, totalBits);
            int[] colorMap = new int[3 * tableSize];

            // red, green and blue values are stored as three consecutive blocks
            for(int i = 0; i < sprkvs.spr___24505(colorCount, tableSize); ++i) {
               int red = colors[i] >> 16 & 255;
               int green = colors[i] >> 8 & 255;
               int blue = colors[i] & 255;
               colorMap[i] = red * 257;
               colorMap[i + tableSize] = green * 257;
               colorMap[i + tableSize * 2] = blue * 257;
            }

            // Goes through the public color-map setter, which also requires a sample count of 1
            // and the exact table length, so the length rule is checked in one place.
            this.spr___11491(colorMap);
            this.spr__18 = palette.spr___1654();
         }
      } else {
         this.spr___11496(320);
      }
   }

   @Override
   public sprbzr spr___11446() {
      return super.spr___11446();
   }

   /**
    * One value per sample from tag 341; when absent, every position holds 4294967295.
    */
   public long[] spr___11462() {
      return this.spr___11477(341, 4294967295L, sprilp.spr___22023(this.spr___11512(), 8));
   }

   public int[] spr___11463() {
      return this.spr___11481(297);
   }

   public long[] spr___11464() {
      return this.spr___11457(273);
   }

   /**
    * The resolution's two values are converted and stored under tags 282 and 283 with 1 as the
    * second sprfir argument; a null resolution passes null into both setters.
    */
   @Override
   public void spr___11449(sprbzr resolution) {
      super.spr___11449(resolution);
      if (resolution != null) {
         this.spr___11519(new sprfir(sprilp.spr___22030(Double.valueOf(resolution.spr___9837()), 14), 1L));
         this.spr___11500(new sprfir(sprilp.spr___22030(Double.valueOf(resolution.spr___9841()), 14), 1L));
      } else {
         this.spr___11519(null);
         this.spr___11500(null);
      }
   }

   /**
    * Rebuilds a palette from tag 320, or returns null when the tag is missing or has fewer than
    * three entries.
    */
   private sprvx spr___11465() {
      sprdzr palette = null;
      int[] colorMap;
      if ((colorMap = this.spr___11495()) != null) {
         boolean wide = false;

         // One entry above 255 is enough to treat the whole map as 16-bit, so mixed tables are
         // handled the same way.
         for(int i = 0; i < colorMap.length; ++i) {
            if (sprilp.spr___22041(colorMap[i], 8) > 255) {
               wide = true;
               break;
            }
         }

         int[] components;
         int[] source;
         if (wide) {
            // 16-bit entries are reduced to their high byte
            components = new int[colorMap.length];

            for(int i = 0; i < components.length; ++i) {
               // Keeps bits 8 to 15 of each entry, so 65535 becomes 255 and 32896 becomes 128.
               components[i] = sprilp.spr___22041(sprilp.spr___22041(colorMap[i], 8) >> 8 & 255, 9);
            }

            source = components;
         } else {
            components = colorMap;
            source = components;
         }

         int colorCount;
         // The map is read as three equal blocks; with 768 entries there are 256 colors, and color
         // i takes indexes i, i+256 and i+512.
         if ((colorCount = components.length / 3) > 0) {
            int[] colors = new int[colorCount];

            for(int i = 0; i < colors.length; ++i) {
               colors[i] = sproyr.spr___28546(
                  sprilp.spr___22023(source[i], 8),
                  sprilp.spr___22023(source[i + colorCount], 8),
                  sprilp.spr___22023(source[i + colorCount * 2], 8)
               );
            }

            palette = new sprdzr(colors, this.spr__18);
         }
      }

      return palette;
   }

   public sprfir spr___11466() {
      return this.spr___11546(282);
   }

   /**
    * Uses the default byte-order value 18761.
    */
   public sprbar(int preset) {
      this(preset, 18761);
   }

   /**
    * Requires exactly one value per sample, then stores tag 341 in the narrowest form, bytes
    * allowed.
    */
   public void spr___11467(long[] values) {
      this.spr___11533(sprhjw.spr___20599(values), sprilp.spr___22023(this.spr___11512(), 8),
      sprlvx.spr___8949("")
      );
      this.spr___11531(341, values, true);
   }

   public String spr___11468() {
      return this.spr___11502(315);
   }

   /**
    * Tag 257 is written with bytes disallowed, so it is stored as 16-bit or wider.
    */
   public void spr___11469(long value) {
      this.spr___11531(257, new long[]{value}, false);
   }

   public void spr___11470(int[] values) {
      if (values == null) {
         throw new sprqkw("");
      } else if (values.length != 2) {
         throw new sprelw("",
      sprbzk.spr___8949("")
         );
      } else {
         this.spr___11540(321, values);
      }
   }

   public String spr___11471() {
      return this.spr___11502(270);
   }

   public String spr___11472() {
      return this.spr___11502(272);
   }

   public void spr___11473(long[] values) {
      this.spr___11531(273, values, false);
   }

   public int spr___11474() {
      return this.spr__20;
   }

   /**
    * Get-or-create: the factory always builds a new entry, but an existing entry for the tag is
    * reused when its type code matches. When the type codes differ, the old entry is removed from
    * both collections and the new one is returned, so the caller never writes into an entry of the
    * wrong kind.
    */
   private sprixq spr___11475(int tag, sprep factory) {
      sprixq created = factory.spr___1494(tag);
      sprixq existing = null;
      if (this.spr__17.containsKey(tag)
         && (existing = this.spr__17.get_Item(Integer.valueOf(tag))).spr___13387() != created.spr___13387()) {
         this.spr___11496(tag);
         existing = null;
      }

      if (existing == null) {
         existing = created;
      }

      return existing;
   }

   /**
    * Same count check as spr___11467, for tag 340.
    */
   public void spr___11476(long[] values) {
      this.spr___11533(sprhjw.spr___20599(values), sprilp.spr___22023(this.spr___11512(), 8),
      sprlvx.spr___8949("")
      );
      this.spr___11531(340, values, true);
   }

   /**
    * Falls back to an array of count copies of defaultValue when the tag has no long-convertible
    * data.
    */
   private long[] spr___11477(int tag, long defaultValue, int count) {
      long[] values;
      if ((values = this.spr___11457(tag)) == null) {
         values = new long[count];

         for(int i = 0; i < values.length; ++i) {
            values[i] = defaultValue;
         }
      }

      return values;
   }

   /**
    * Strict validation: throws spryzr on the first bad combination and ignores the boolean result.
    */
   public void spr___2807() {
      this.spr___11490(false);
   }

   public void spr___11478(int value) {
      this.spr__20 = value;
   }

   /**
    * Adds on top of the existing tags rather than replacing them, unlike spr___11460; a null array
    * throws.
    */
   public void spr___11479(sprixq[] entries) {
      if (entries == null) {
         throw new sprqkw(
      sprbzk.spr___8949("")
         );
      } else {
         for(int i = 0; i < entries.length; ++i) {
            this.spr___11459(entries[i]);
         }
      }
   }

   /**
    * First element of an sprdvq entry, or defaultValue when the tag is missing, of another type or
    * empty.
    */
   private long spr___11480(int tag, long defaultValue) {
      long value = defaultValue;
      sprdvq entry;
      if ((entry = sprilp.spr___22040(this.spr___11492(tag), sprdvq.class)) != null
         && entry.spr___1705() != null
         && entry.spr___1705().length > 0) {
         value = entry.spr___1705()[0];
      }

      return value;
   }

   /**
    * Rebuilds the tag set from each of the other object's entries passed through spr____166; the
    * flag and byte-order fields are not taken from the other object.
    */
   public sprbar(sprbar other) {
      if (other == null) {
         throw new sprqkw(sprlvx.spr___8949(""));
      } else {
         if (other.spr__19 != null) {
            this.spr___11525(other.spr__19.toArray(new sprixq[0]));
         }
      }
   }

   /**
    * Returns the int array of an sprmxq entry, or null when the tag is missing or holds another
    * type.
    */
   private int[] spr___11481(int tag) {
      int[] values = null;
      sprmxq entry;
      if ((entry = sprilp.spr___22040(this.spr___11492(tag), sprmxq.class)) != null) {
         values = entry.spr___1705();
      }

      return values;
   }

   /**
    * Reads tag 292 as a long with default 0 and converts it through sprilp.
    */
   public long spr___11482() {
      return sprilp.spr___22030(this.spr___11480(292, 0L), 10);
   }

   public boolean spr___11483(int tag) {
      return this.spr__17.containsKey(tag);
   }

   /**
    * Snapshot array in insertion order; later adds or removals do not change the returned array.
    */
   public sprixq[] spr___11484() {
      return this.spr__19.toArray(new sprixq[0]);
   }

   /**
    * Tag 340, or zeros, one per sample.
    */
   public long[] spr___11485() {
      return this.spr___11477(340, 0L, sprilp.spr___22023(this.spr___11512(), 8));
   }

   public long[] spr___11486() {
      return this.spr___11457(279);
   }

   /**
    * First int of an sprmxq entry, or defaultValue when there is no such entry or it is empty;
    * most int getters build on this.
    */
   private int spr___11487(int tag, int defaultValue) {
      int value = defaultValue;
      sprmxq entry;
      if ((entry = sprilp.spr___22040(this.spr___11492(tag), sprmxq.class)) != null
         && entry.spr___1705() != null
         && entry.spr___1705().length > 0) {
         value = entry.spr___1705()[0];
      }

      return value;
   }

   /**
    * Same get-or-create pattern as the other storage helpers, for arrays of sprfir values.
    */
   private void spr___11488(int tag, sprfir[] values) {
      sprder entry = (sprder)this.spr___11475(tag, new sprnwq());
      entry.spr___15147(values);
      this.spr___11459(entry);
   }

   public int spr___11489() {
      return sprilp.spr___22041(this.spr___11487(263, 1), 8);
   }

   /**
    * Checks the photometric value (tag 262) against the bits-per-sample array first, then checks
    * the tag 259 value (spr____154) against the sample layout. Each failure either sets the result
    * to false (lenient) or throws spryzr.
    */
   private boolean spr___11490(boolean lenient) {
      boolean valid = true;
      int[] bitsPerSample = this.spr___11505();
      int photometric = this.spr___11541();
      switch (photometric) {
         case 0:
         case 1:
            // The loop body always ends in a break or a throw, so it runs a single pass.
            while (true) {
               if (0 == 0) {
                  // Values 0 and 1 need exactly one bits-per-sample entry.
                  if (bitsPerSample.length != 1) {
                     if (lenient) {
                        valid = false;
                        break;
                     }

                     throw new spryzr(
      sprlvx.spr___8949("")
                     );
                  }

                  break;
               }
            }
            break;
         case 2:
            // Value 2 needs at least three entries; a longer array is accepted.
            if (bitsPerSample.length < 3) {
               if (lenient) {
                  valid = false;
                  break;
               }

               throw new spryzr(
      sprbzk.spr___8949("")
               );
            }
            break;
         case 3:
            if (bitsPerSample.length != 1) {
               if (lenient) {
                  valid = false;
                  break;
               }

               throw new spryzr(
      sprbzk.spr___8949("")
               );
            }

            int[] colorMap;
            if ((colorMap = this.spr___11495()) == null) {
               if (lenient) {
                  valid = false;
                  break;
               }

               throw new spryzr(
      sprlvx.spr___8949("")
               );
            }

            // Value 3 also needs a color map of 3 times 2 raised to the single bits entry; 8 bits
            // means 768 entries.
            int expectedLength = sprilp.spr___22023(
               3.0 * sprkvs.spr___24482(2.0, sprilp.spr___22029(bitsPerSample[0], 8)), 14
            );
            if (colorMap.length != expectedLength) {
               if (lenient) {
                  valid = false;
                  break;
               }

               throw new spryzr(
      sprbzk.spr___8949("")
               );
            }
            break;
         case 6:
            if (bitsPerSample.length != 3) {
               if (lenient) {
                  valid = false;
                  break;
               }

               throw new spryzr(
      sprlvx.spr___8949("")
               );
            }

            // Value 6 needs three entries and a tag 259 value of 6 or 7.
            if (this.spr____154() == 7 || this.spr____154() == 6) {
               break;
            }

            if (lenient) {
               valid = false;
            } else {
               throw new spryzr(
                  sprmeu.spr︴__126(
                     sprbzk.spr___8949(""),
                     sprekp.getName(sprsar.class, photometric),
                      sprlvx.spr___8949("")
                  )
               );
            }
            break;
         default:
            if (lenient) {
               valid = false;
            } else {
               throw new spryzr(
                  sprmeu.spr_____9960(sprbzk.spr___8949(""), sprekp.getName(sprsar.class, photometric))
               );
            }
      }

      // The second stage runs only when the first stage passed.
      if (valid) {
         switch (this.spr____154()) {
            // These tag 259 values are accepted with any sample layout.
            case 1:
            case 5:
            case 8:
            case 32773:
            case 32946:
               break;
            case 2:
            case 3:
            case 4:
            case 32771:
               while (true) {
                  if (0 == 0) {
                     // Values 2, 3, 4 and 32771 need one sample of exactly 1 bit under photometric
                     // 0 or 1; every other layout fails.
                     if (bitsPerSample.length != 1) {
                        if (lenient) {
                           valid = false;
                           return false;
                        }

                        throw new spryzr(
                           sprmeu.spr︴__126(
                              sprlvx.spr___8949(""),
                              sprekp.getName(sprpxq.class, this.spr____154()),
                              sprbzk.spr___8949("")
                           )
                        );
                     }

                     if (photometric == 1 || photometric == 0) {
                        if (sprilp.spr___22041(Integer.valueOf(bitsPerSample[0]), 8) == 1) {
                           break;
                        }

                        if (lenient) {
                           valid = false;
                           return false;
                        }

                        throw new spryzr(
                           sprmeu.spr︴__126(
                              sprlvx.spr___8949(""),
                              sprekp.getName(sprpxq.class, this.spr____154()),
                              sprbzk.spr___8949("")
                           )
                        );
                     }

                     if (lenient) {
                        valid = false;
                        return valid;
                     }

                     throw new spryzr(
                        sprmeu.spr︴__126(
                           sprlvx.spr___8949(""),
                           sprekp.getName(sprpxq.class, this.spr____154()),
                           sprbzk.spr___8949("")
                        )
                     );
                  }
               }
               break;
            case 7:
               // Value 7 is allowed only with photometric 1, 2 or 6.
               if (photometric == 1 || photometric == 2 || photometric == 6) {
                  break;
               }

               if (lenient) {
                  valid = false;
                  return valid;
               }

               throw new spryzr(
                  sprmeu.spr︴__126(
                     sprlvx.spr___8949(""),
                     sprekp.getName(sprpxq.class, this.spr____154()),
                     sprbzk.spr___8949("")
                  )
               );
            default:
               if (lenient) {
                  valid = false;
                  return valid;
               }

               throw new spryzr(
                  sprmeu.spr_____9960(sprlvx.spr___8949(""), sprilp.spr___20599(Integer.valueOf(this.spr____154())))
               );
         }
      }

      return valid;
   }

   /**
    * Requires a sample count of 1 and a length of three times 2 raised to the total bits, so an
    * 8-bit single sample needs 768 entries.
    */
   public void spr___11491(int[] values) {
      if (values == null) {
         throw new sprqkw("");
      } else if ((this.spr___11512() & '\uffff') != 1) {
         throw new sprdhp(
      sprbzk.spr___8949("")
         );
      } else {
         int totalBits;
         if ((totalBits = this.spr___9876()) == 0) {
            throw new sprdhp(
      sprlvx.spr___8949("")
            );
         } else {
            int expectedLength = (int)(3.0 * sprkvs.spr___24482(2.0, totalBits));
            if (values.length != expectedLength) {
               throw new sprelw("",
      sprbzk.spr___8949("")
               );
            } else {
               this.spr___11540(320, values);
            }
         }
      }
   }

   /**
    * Returns null when the tag is absent, so callers can test for presence without throwing.
    */
   public sprixq spr___11492(int tag) {
      sprixq entry = null;
      if (this.spr__17.containsKey(tag)) {
         entry = this.spr__17.get_Item(tag);
      }

      return entry;
   }

   /**
    * Returns the raw bytes only when tag 34675 exists and is an sprdcr entry; otherwise null.
    */
   public byte[] spr___11493() {
      sprixq entry;
      if ((entry = this.spr___11492(34675)) != null && entry instanceof sprdcr) {
         return ((sprdcr)entry).spr___234();
      } else {
         return null;
      }
   }

   public String spr___3116() {
      return this.spr___11502(306);
   }

   /**
    * When an allowed-value type is given, the value must be defined there, or sprelw is thrown
    * before anything is stored.
    */
   private void spr___11494(int tag, spremu allowedValues, long value) {
      if (allowedValues != null && !sprekp.isDefined(allowedValues, sprilp.spr___20599(Long.valueOf(value)))) {
         throw new sprelw("",
      sprlvx.spr___8949("")
         );
      } else {
         this.spr___11509(tag, new long[]{value});
      }
   }

   public int[] spr___11495() {
      return this.spr___11481(320);
   }

   /**
    * Removes from both the map and the list so the two never disagree; returns false when the tag
    * was absent.
    */
   public boolean spr___11496(int tag) {
      boolean removed = false;
      if (this.spr__17.containsKey(tag)) {
         sprixq entry = this.spr__17.get_Item(tag);
         this.spr__17.removeItemByKey(tag);
         this.spr__19.removeItem(entry);
         removed = true;
      }

      return removed;
   }

   public String spr___11497() {
      return this.spr___11502(269);
   }

   /**
    * First element of the tag's sprhjw data converted through sprbmw, or defaultValue when it is
    * missing, of another type or empty.
    */
   private long spr___11498(int tag, long defaultValue) {
      long value = defaultValue;
      sprixq entry;
      if ((entry = this.spr___11492(tag)) != null
         && entry.spr____116() != null
         && sprilp.spr___22020(entry.spr____116(), sprhjw.class)
         && sprilp.spr___22040(entry.spr____116(), sprhjw.class).spr___2202() > 0) {
         value = sprbmw.spr___1255(sprilp.spr___22040(entry.spr____116(), sprhjw.class).spr___1534(0));
      }

      return value;
   }

   /**
    * Byte-array storage used by spr___11531 for small values.
    */
   private void spr___11499(int tag, byte[] values) {
      sprsxq entry = (sprsxq)this.spr___11475(tag, new spraxq());
      entry.spr___18241(values);
      this.spr___11459(entry);
   }

   public void spr___11500(sprfir value) {
      this.spr___11508(283, null, value);
   }

   public long spr___11501() {
      return this.spr___11498(257, 0L);
   }

   /**
    * Null when the tag is missing or is not a string entry.
    */
   private String spr___11502(int tag) {
      String text = null;
      sprcer entry;
      if ((entry = sprilp.spr___22040(this.spr___11492(tag), sprcer.class)) != null) {
         text = entry.spr___170();
      }

      return text;
   }

   public void spr___11503(int value) {
      this.spr___11547(317, sprilp.spr___12560(sprkgr.class), value);
   }

   public String spr____566() {
      return this.spr___11502(305);
   }

   /**
    * Each supplied entry is passed through spr____166 before it is added; a null array throws.
    */
   public sprbar(sprixq[] entries) {
      if (entries == null) {
         throw new sprqkw("");
      } else {
         this.spr___11525(entries);
      }
   }

   public void spr___11504(int value) {
      this.spr___11547(284, sprilp.spr___12560(sprkxq.class), value);
   }

   /**
    * Tag 259 value masked to 16 bits, default 1; the validator's second stage switches on it.
    */
   public int spr____154() {
      return this.spr___11487(259, 1) & '\uffff';
   }

   /**
    * Sums the converted bits-per-sample entries; with the default {1} the total is 1, and {8, 8,
    * 8} gives 24.
    */
   public int spr___9876() {
      int[] bitsPerSample = this.spr___11505();
      int total = 0;
      if (bitsPerSample != null) {
         for(int i = 0; i < bitsPerSample.length; ++i) {
            total += sprilp.spr___22023(Integer.valueOf(bitsPerSample[i]), 8);
         }
      }

      return total;
   }

   /**
    * Defaults to {1} when tag 258 is absent.
    */
   public int[] spr___11505() {
      int[] bits;
      if ((bits = this.spr___11481(258)) == null) {
         return new int[]{1};
      } else {
         // Only for photometric 2 with fewer entries than the sample count: the stored entries are
         // copied into a longer array whose trailing positions are filled for the extra samples.
         // For example, {8, 8, 8} with 4 samples and one tag 338 value becomes {8, 8, 8, 8}.
         if (bits.length < (this.spr___11512() & '\uffff') && this.spr___11541() == 2) {
            int[] padded = new int[this.spr___11512() & '\uffff'];
            sprhjw.spr_____11826(sprhjw.spr___20599(bits), sprhjw.spr___20599(padded), bits.length);
            int extraCount = 0;
            sprixq extraSamples = this.spr___11492(338);
            sprmxq extraValues;
            if (sprilp.spr___22020(extraSamples, sprmxq.class)
               && (extraValues = sprilp.spr___22040(extraSamples, sprmxq.class)).spr___1705() != null) {
               extraCount = extraValues.spr___1705().length;
            }

            // the trailing extra samples get 8 bits each
            while (extraCount > 0) {
               padded[padded.length - extraCount--] = 8;
            }

            bits = padded;
         }

         return bits;
      }
   }

   public void spr___11506(sprfir value) {
      this.spr___11508(287, null, value);
   }

   public String spr___11507() {
      return this.spr___11502(271);
   }

   /**
    * Same allowed-value check as the int and long versions, applied to an sprfir before it is
    * stored as a one-element array.
    */
   private void spr___11508(int tag, spremu allowedValues, sprfir value) {
      if (allowedValues != null && !sprekp.isDefined(allowedValues, value)) {
         throw new sprelw("",
      sprbzk.spr___8949("")
         );
      } else {
         this.spr___11488(tag, new sprfir[]{value});
      }
   }

   /**
    * Long-array storage; the entry keeps the full long range.
    */
   private void spr___11509(int tag, long[] values) {
      sprdvq entry = (sprdvq)this.spr___11475(tag, new sprver());
      entry.spr___16029(values);
      this.spr___11459(entry);
   }

   /**
    * Tag 280, or zeros with one position per sample.
    */
   public int[] spr___11510() {
      int[] values;
      if ((values = this.spr___11481(280)) == null) {
         values = new int[this.spr___11512()];
      }

      return values;
   }

   /**
    * Presets fill tag 259, photometric and bits-per-sample in a fixed combination. Presets 3 and
    * 13 add a four-sample layout with tag 338 set to 2, and unknown presets add no tags. Every
    * path, including the early return of preset 1, ends with the byte order set.
    */
   public sprbar(int preset, int byteOrder) {
      switch (preset) {
         case 1:
            this.spr___11515(5);
            this.spr__20 = byteOrder;
            return;
         case 2:
            this.spr___11515(5);
            this.spr___11555(2);
            this.spr___11455(new int[]{8, 8, 8});
            break;
         case 3:
            this.spr___11515(5);
            this.spr___11555(2);
            this.spr___11455(new int[]{8, 8, 8, 8});
            this.spr___11461(2);
            break;
         case 4:
            this.spr___11515(3);
            break;
         case 5:
            this.spr___11515(4);
            break;
         case 6:
            this.spr___11515(8);
            break;
         case 7:
            this.spr___11515(8);
            this.spr___11555(2);
            this.spr___11455(new int[]{8, 8, 8});
            break;
         case 8:
            this.spr___11515(2);
            break;
         case 9:
            this.spr___11515(7);
            this.spr___11555(2);
            this.spr___11455(new int[]{8, 8, 8});
            break;
         case 10:
            this.spr___11515(7);
            this.spr___11555(6);
            this.spr___11455(new int[]{8, 8, 8});
            break;
         case 12:
            this.spr___11555(2);
            this.spr___11455(new int[]{8, 8, 8});
            break;
         case 13:
            this.spr___11555(2);
            this.spr___11455(new int[]{8, 8, 8, 8});
            this.spr___11461(2);
         default:
            break;
      }

      this.spr__20 = byteOrder;
   }

   public void spr___11511(long value) {
      this.spr___11494(292, sprilp.spr___12560(sprqer.class), value);
   }

   public int spr___11512() {
      // Sample count (tag 277), default 1; the array setters and defaults size themselves from it.
      return this.spr___11487(277, 1);
   }

   public void spr___11513(String text) {
      this.spr___11454(305, text);
   }

   public void spr︴__55(int value) {
      this.spr___11547(266, sprilp.spr___12560(spriwq.class), value);
   }

   public String spr___11514() {
      return this.spr___11502(337);
   }

   public void spr___11515(int value) {
      this.spr___11547(259, sprilp.spr___12560(sprpxq.class), value);
   }

   public void spr___11516(String text) {
      this.spr___11454(306, text);
   }

   public void spr___11517(String text) {
      this.spr___11454(271, text);
   }

   public String spr___11518() {
      return this.spr___11502(33432);
   }

   public void spr___11519(sprfir value) {
      this.spr___11508(282, null, value);
   }

   public sprfir spr___11520() {
      return this.spr___11546(286);
   }

   public void spr___11521(int value) {
      this.spr___11547(263, sprilp.spr___12560(sprswq.class), value);
   }

   /**
    * Counts entries through the static rule in spr___11543, using the list order.
    */
   public int spr___11522() {
      return spr___11543(this.spr__19.toArray(new sprixq[0]));
   }

   /**
    * Checks one value per sample, then stores a fresh copy rather than the caller's array.
    */
   public void spr___11523(int[] values) {
      this.spr___11533(
         sprhjw.spr___20599(values), sprilp.spr___22023(this.spr___11512(), 8),
      sprlvx.spr___8949("")
      );
      int[] copy = new int[values.length];

      for(int i = 0; i < values.length; ++i) {
         copy[i] = values[i];
      }

      this.spr___11540(339, copy);
   }

   /**
    * Tag 296, default 2.
    */
   public int spr___11524() {
      return sprilp.spr___22041(this.spr___11487(296, 2), 8);
   }

   /**
    * Each entry is passed through spr____166 and registered, so repeated tags end with the last
    * one in the map.
    */
   private void spr___11525(sprixq[] entries) {
      for(sprixq entry : entries) {
         this.spr___11459(entry.spr____166());
      }
   }

   public String spr___11526() {
      return this.spr___11502(333);
   }

   public void spr___11527(int value) {
      this.spr___11547(296, sprilp.spr___12560(sprgcr.class), value);
   }

   public void spr___11528(String text) {
      this.spr___11454(269, text);
   }

   public void spr___11529(String text) {
      this.spr___11454(33432, text);
   }

   public int spr___11530() {
      return sprilp.spr___22041(this.spr___11487(284, 1), 8);
   }

   // stores the values as bytes, 16-bit or 32-bit entries depending on the largest value
   private void spr___11531(int tag, long[] values, boolean allowBytes) {
      // Starting from 0 means an empty array counts as small and is stored in the narrowest
      // allowed form.
      long max = 0L;

      for(int i = 0; i < values.length; ++i) {
         // Both sides go through the same sprilp conversion, so values are compared after that
         // conversion rather than as raw longs.
         if (sprilp.spr___22030(values[i], 10) > sprilp.spr___22030(max, 10)) {
            max = values[i];
         }
      }

      // {10, 200} with bytes allowed becomes a byte entry, {300} a 16-bit entry, and {70000} a
      // long entry.
      if (allowBytes && sprilp.spr___22030(max, 10) <= 255L) {
         byte[] bytes = new byte[values.length];

         for(int i = 0; i < values.length; ++i) {
            bytes[i] = sprilp.spr〧__104(values[i], 10);
         }

         sprixq existing;
         // A tag that already holds an entry with a different type code (1 for bytes here, 3 and 4
         // below) is removed before the new form is written.
         if ((existing = this.spr___11492(tag)) == null || existing.spr___13387() == 1) {
            this.spr___11499(tag, bytes);
            return;
         }

         this.spr___11496(tag);
         this.spr___11499(tag, bytes);
      } else if (sprilp.spr___22030(max, 10) <= sprilp.spr___22041(65535, 8)) {
         int[] shorts = new int[values.length];

         for(int i = 0; i < values.length; ++i) {
            shorts[i] = sprilp.spr___22041(values[i], 10);
         }

         sprixq existing;
         if ((existing = this.spr___11492(tag)) == null || existing.spr___13387() == 3) {
            this.spr___11540(tag, shorts);
            return;
         }

         this.spr___11496(tag);
         this.spr___11540(tag, shorts);
      } else {
         sprixq existing;
         if ((existing = this.spr___11492(tag)) == null || existing.spr___13387() == 4) {
            this.spr___11509(tag, values);
            return;
         }

         this.spr___11496(tag);
         this.spr___11509(tag, values);
      }
   }

   public void spr___11532(int[] values) {
      if (values == null) {
         throw new sprqkw("");
      } else if (values.length != sprilp.spr___22041(Integer.valueOf(this.spr___11512()), 8)) {
         throw new sprelw("",
      sprbzk.spr___8949("")
         );
      } else {
         this.spr___11540(280, values);
      }
   }

   /**
    * Only checks and throws; the count is the sample count in every caller, and the name goes into
    * the exception message.
    */
   private void spr___11533(sprhjw values, int expectedCount, String name) {
      if (values == null) {
         throw new sprqkw("");
      } else if (values.spr___2202() != expectedCount) {
         throw new sprelw("",
      sprmeu.spr︴__126(
      sprlvx.spr___8949(""), name
         )
         );
      }
   }

   public void spr___11534(String text) {
      this.spr___11454(337, text);
   }

   public void spr___11535(long value) {
      this.spr___11494(254, sprilp.spr___12560(sprwxq.class), value);
   }

   public void spr___11536(int[] values) {
      if (values == null) {
         throw new sprqkw("");
      } else if (values.length != 2) {
         throw new sprelw("",
      sprbzk.spr___8949("")
         );
      } else {
         this.spr___11540(297, values);
      }
   }

   public int spr___11537() {
      // Tag 338 masked to 16 bits, default 0.
      return this.spr___11487(338, 0) & '\uffff';
   }

   public int spr___11538() {
      return sprilp.spr___22041(this.spr___11487(317, 1), 8);
   }

   public sprfir spr___11539() {
      return this.spr___11546(287);
   }

   /**
    * Int-array storage: most setters end here, through the type-checked get-or-create.
    */
   private void spr___11540(int tag, int[] values) {
      sprmxq entry = (sprmxq)this.spr___11475(tag, new sprhzq());
      entry.spr___26675(values);
      this.spr___11459(entry);
   }

   public String spr____567() {
      return this.spr___11502(285);
   }

   /**
    * Second element of tag 297, or 0 when the tag holds fewer than two values.
    */
   public int spr︴__56() {
      int value = 0;
      sprmxq entry;
      if ((entry = sprilp.spr___22040(this.spr___11492(297), sprmxq.class)) != null
         && entry.spr___1705() != null
         && entry.spr___1705().length > 1) {
         value = entry.spr___1705()[1];
      }

      return value;
   }

   public int spr___11541() {
      // Photometric value (tag 262), default 0.
      return sprilp.spr___22041(this.spr___11487(262, 0), 8);
   }

   public void spr___11542(String text) {
      this.spr___11454(285, text);
   }

   /**
    * Counts only non-null entries that are not sprfer and whose own spr___7435 returns true; a
    * null array gives 0.
    */
   public static int spr___11543(sprixq[] entries) {
      int count = 0;
      if (entries != null) {
         for(sprixq entry : entries) {
            if (entry != null && !sprilp.spr___22020(entry, sprfer.class) && entry.spr___7435()) {
               ++count;
            }
         }
      }

      return count;
   }

   public sprfir spr___11544() {
      return this.spr___11546(283);
   }

   public int[] spr___11545() {
      return this.spr___11481(321);
   }

   /**
    * First sprfir of the tag, or null when it is missing, of another type or empty.
    */
   private sprfir spr___11546(int tag) {
      sprfir value = null;
      sprder entry;
      if ((entry = sprilp.spr___22040(this.spr___11492(tag), sprder.class)) != null
         && entry.spr___1705() != null
         && entry.spr___1705().length > 0) {
         value = entry.spr___1705()[0];
      }

      return value;
   }

   /**
    * When an allowed-value type is given, the value must be defined there or sprelw is thrown;
    * passes go to tag storage as a single int.
    */
   private void spr___11547(int tag, spremu allowedValues, int value) {
      if (allowedValues != null && !sprekp.isDefined(allowedValues, sprilp.spr___20599(Integer.valueOf(value)))) {
         throw new sprelw("",
      sprlvx.spr___8949("")
         );
      } else {
         this.spr___11540(tag, new int[]{value});
      }
   }

   public void spr___11548(String text) {
      this.spr___11454(333, text);
   }

   public void spr___11549(long value) {
      this.spr___11531(256, new long[]{value}, false);
   }

   /**
    * Tag 278 with default 4294967295 when absent.
    */
   public long spr___11550() {
      return this.spr___11498(278, 4294967295L);
   }

   public void spr___11551(long value) {
      this.spr___11531(278, new long[]{value}, false);
   }

   public void spr___11552(sprfir value) {
      this.spr___11508(286, null, value);
   }

   public void spr___11553(long[] values) {
      this.spr___11531(279, values, false);
   }

   public void spr___11554(String text) {
      this.spr___11454(272, text);
   }

   public void spr___11555(int value) {
      this.spr___11547(262, sprilp.spr___12560(sprsar.class), value);
   }

   public long spr___11556() {
      return sprilp.spr___22030(this.spr___11480(254, 0L), 10);
   }

   /**
    * Tag 339 with each value converted, or all ones with one per sample when the tag is absent.
    */
   public int[] spr___11557() {
      int[] stored;
      int[] values;
      if ((stored = this.spr___11481(339)) == null) {
         values = new int[this.spr___11512()];

         for(int i = 0; i < values.length; ++i) {
            values[i] = 1;
         }
      } else {
         values = new int[stored.length];

         for(int i = 0; i < stored.length; ++i) {
            values[i] = sprilp.spr___22023(stored[i], 8);
         }
      }

      return values;
   }
}
