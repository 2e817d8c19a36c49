/*
 * Converts single bytes to chars and chars back to single bytes through two static lookup tables
 * built once when the class is initialised. The static block fills byteToCharMap with one entry
 * per unsigned byte value, then inverts it into charToByteMap, so decoding is a single map lookup.
 * charToByte first tries the inverted map. For chars the map lacks, it falls back to a fixed
 * switch of extra chars and then to a default byte, so encoding never throws for an unmapped char.
 * Both tables are shared by every instance, and the constructor only passes the number 20871 to
 * the CharCodec constructor.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CodePage20871Codec extends CharCodec {
    /**
     * Decode table keyed by the unsigned byte value with the char code as value. It is public,
     * static and mutable, so every instance shares it and byteToChar sees any later change made
     * through this field at once. charToByteMap, which is filled only once in the static block,
     * would not follow such a change.
     */
    public static HashMap<Integer, Integer> byteToCharMap = new HashMap<Integer, Integer>();
    /**
     * Inverse of byteToCharMap, keyed by char code with the byte as an int from 0 to 255. Every
     * value put into byteToCharMap is at most 255, so no char above 255 is ever found here, and
     * such chars always go to the switch in charToByte.
     */
    public static HashMap<Integer, Integer> charToByteMap = new HashMap<Integer, Integer>();

    static {
        // Keys are put in ascending order from 0 to 255, one per line with no gaps. Every value
        // that charValue & 0xff can produce in byteToChar therefore has an entry, and the lookup
        // there never returns null.
        byteToCharMap.put((int) 0, (int) 0);
        byteToCharMap.put((int) 1, (int) 1);
        byteToCharMap.put((int) 2, (int) 2);
        byteToCharMap.put((int) 3, (int) 3);
        byteToCharMap.put((int) 4, (int) 156);
        byteToCharMap.put((int) 5, (int) 9);
        byteToCharMap.put((int) 6, (int) 134);
        byteToCharMap.put((int) 7, (int) 127);
        byteToCharMap.put((int) 8, (int) 151);
        byteToCharMap.put((int) 9, (int) 141);
        byteToCharMap.put((int) 10, (int) 142);
        byteToCharMap.put((int) 11, (int) 11);
        byteToCharMap.put((int) 12, (int) 12);
        byteToCharMap.put((int) 13, (int) 13);
        byteToCharMap.put((int) 14, (int) 14);
        byteToCharMap.put((int) 15, (int) 15);
        byteToCharMap.put((int) 16, (int) 16);
        byteToCharMap.put((int) 17, (int) 17);
        byteToCharMap.put((int) 18, (int) 18);
        byteToCharMap.put((int) 19, (int) 19);
        byteToCharMap.put((int) 20, (int) 157);
        byteToCharMap.put((int) 21, (int) 133);
        byteToCharMap.put((int) 22, (int) 8);
        byteToCharMap.put((int) 23, (int) 135);
        byteToCharMap.put((int) 24, (int) 24);
        byteToCharMap.put((int) 25, (int) 25);
        byteToCharMap.put((int) 26, (int) 146);
        byteToCharMap.put((int) 27, (int) 143);
        byteToCharMap.put((int) 28, (int) 28);
        byteToCharMap.put((int) 29, (int) 29);
        byteToCharMap.put((int) 30, (int) 30);
        byteToCharMap.put((int) 31, (int) 31);
        byteToCharMap.put((int) 32, (int) 128);
        byteToCharMap.put((int) 33, (int) 129);
        byteToCharMap.put((int) 34, (int) 130);
        byteToCharMap.put((int) 35, (int) 131);
        byteToCharMap.put((int) 36, (int) 132);
        byteToCharMap.put((int) 37, (int) 10);
        byteToCharMap.put((int) 38, (int) 23);
        byteToCharMap.put((int) 39, (int) 27);
        byteToCharMap.put((int) 40, (int) 136);
        byteToCharMap.put((int) 41, (int) 137);
        byteToCharMap.put((int) 42, (int) 138);
        byteToCharMap.put((int) 43, (int) 139);
        byteToCharMap.put((int) 44, (int) 140);
        byteToCharMap.put((int) 45, (int) 5);
        byteToCharMap.put((int) 46, (int) 6);
        byteToCharMap.put((int) 47, (int) 7);
        byteToCharMap.put((int) 48, (int) 144);
        byteToCharMap.put((int) 49, (int) 145);
        byteToCharMap.put((int) 50, (int) 22);
        byteToCharMap.put((int) 51, (int) 147);
        byteToCharMap.put((int) 52, (int) 148);
        byteToCharMap.put((int) 53, (int) 149);
        byteToCharMap.put((int) 54, (int) 150);
        byteToCharMap.put((int) 55, (int) 4);
        byteToCharMap.put((int) 56, (int) 152);
        byteToCharMap.put((int) 57, (int) 153);
        byteToCharMap.put((int) 58, (int) 154);
        byteToCharMap.put((int) 59, (int) 155);
        byteToCharMap.put((int) 60, (int) 20);
        byteToCharMap.put((int) 61, (int) 21);
        byteToCharMap.put((int) 62, (int) 158);
        byteToCharMap.put((int) 63, (int) 26);
        byteToCharMap.put((int) 64, (int) 32);
        byteToCharMap.put((int) 65, (int) 160);
        byteToCharMap.put((int) 66, (int) 226);
        byteToCharMap.put((int) 67, (int) 228);
        byteToCharMap.put((int) 68, (int) 224);
        byteToCharMap.put((int) 69, (int) 225);
        byteToCharMap.put((int) 70, (int) 227);
        byteToCharMap.put((int) 71, (int) 229);
        byteToCharMap.put((int) 72, (int) 231);
        byteToCharMap.put((int) 73, (int) 241);
        byteToCharMap.put((int) 74, (int) 222);
        byteToCharMap.put((int) 75, (int) 46);
        byteToCharMap.put((int) 76, (int) 60);
        byteToCharMap.put((int) 77, (int) 40);
        byteToCharMap.put((int) 78, (int) 43);
        byteToCharMap.put((int) 79, (int) 33);
        byteToCharMap.put((int) 80, (int) 38);
        byteToCharMap.put((int) 81, (int) 233);
        byteToCharMap.put((int) 82, (int) 234);
        byteToCharMap.put((int) 83, (int) 235);
        byteToCharMap.put((int) 84, (int) 232);
        byteToCharMap.put((int) 85, (int) 237);
        byteToCharMap.put((int) 86, (int) 238);
        byteToCharMap.put((int) 87, (int) 239);
        byteToCharMap.put((int) 88, (int) 236);
        byteToCharMap.put((int) 89, (int) 223);
        byteToCharMap.put((int) 90, (int) 198);
        byteToCharMap.put((int) 91, (int) 36);
        byteToCharMap.put((int) 92, (int) 42);
        byteToCharMap.put((int) 93, (int) 41);
        byteToCharMap.put((int) 94, (int) 59);
        byteToCharMap.put((int) 95, (int) 214);
        byteToCharMap.put((int) 96, (int) 45);
        byteToCharMap.put((int) 97, (int) 47);
        byteToCharMap.put((int) 98, (int) 194);
        byteToCharMap.put((int) 99, (int) 196);
        byteToCharMap.put((int) 100, (int) 192);
        byteToCharMap.put((int) 101, (int) 193);
        byteToCharMap.put((int) 102, (int) 195);
        byteToCharMap.put((int) 103, (int) 197);
        byteToCharMap.put((int) 104, (int) 199);
        byteToCharMap.put((int) 105, (int) 209);
        byteToCharMap.put((int) 106, (int) 166);
        byteToCharMap.put((int) 107, (int) 44);
        byteToCharMap.put((int) 108, (int) 37);
        byteToCharMap.put((int) 109, (int) 95);
        byteToCharMap.put((int) 110, (int) 62);
        byteToCharMap.put((int) 111, (int) 63);
        byteToCharMap.put((int) 112, (int) 248);
        byteToCharMap.put((int) 113, (int) 201);
        byteToCharMap.put((int) 114, (int) 202);
        byteToCharMap.put((int) 115, (int) 203);
        byteToCharMap.put((int) 116, (int) 200);
        byteToCharMap.put((int) 117, (int) 205);
        byteToCharMap.put((int) 118, (int) 206);
        byteToCharMap.put((int) 119, (int) 207);
        byteToCharMap.put((int) 120, (int) 204);
        byteToCharMap.put((int) 121, (int) 240);
        byteToCharMap.put((int) 122, (int) 58);
        byteToCharMap.put((int) 123, (int) 35);
        byteToCharMap.put((int) 124, (int) 208);
        byteToCharMap.put((int) 125, (int) 39);
        byteToCharMap.put((int) 126, (int) 61);
        byteToCharMap.put((int) 127, (int) 34);
        byteToCharMap.put((int) 128, (int) 216);
        byteToCharMap.put((int) 129, (int) 97);
        byteToCharMap.put((int) 130, (int) 98);
        byteToCharMap.put((int) 131, (int) 99);
        byteToCharMap.put((int) 132, (int) 100);
        byteToCharMap.put((int) 133, (int) 101);
        byteToCharMap.put((int) 134, (int) 102);
        byteToCharMap.put((int) 135, (int) 103);
        byteToCharMap.put((int) 136, (int) 104);
        byteToCharMap.put((int) 137, (int) 105);
        byteToCharMap.put((int) 138, (int) 171);
        byteToCharMap.put((int) 139, (int) 187);
        byteToCharMap.put((int) 140, (int) 96);
        byteToCharMap.put((int) 141, (int) 253);
        byteToCharMap.put((int) 142, (int) 123);
        byteToCharMap.put((int) 143, (int) 177);
        byteToCharMap.put((int) 144, (int) 176);
        byteToCharMap.put((int) 145, (int) 106);
        byteToCharMap.put((int) 146, (int) 107);
        byteToCharMap.put((int) 147, (int) 108);
        byteToCharMap.put((int) 148, (int) 109);
        byteToCharMap.put((int) 149, (int) 110);
        byteToCharMap.put((int) 150, (int) 111);
        byteToCharMap.put((int) 151, (int) 112);
        byteToCharMap.put((int) 152, (int) 113);
        byteToCharMap.put((int) 153, (int) 114);
        byteToCharMap.put((int) 154, (int) 170);
        byteToCharMap.put((int) 155, (int) 186);
        byteToCharMap.put((int) 156, (int) 125);
        byteToCharMap.put((int) 157, (int) 184);
        byteToCharMap.put((int) 158, (int) 93);
        byteToCharMap.put((int) 159, (int) 164);
        byteToCharMap.put((int) 160, (int) 181);
        byteToCharMap.put((int) 161, (int) 246);
        byteToCharMap.put((int) 162, (int) 115);
        byteToCharMap.put((int) 163, (int) 116);
        byteToCharMap.put((int) 164, (int) 117);
        byteToCharMap.put((int) 165, (int) 118);
        byteToCharMap.put((int) 166, (int) 119);
        byteToCharMap.put((int) 167, (int) 120);
        byteToCharMap.put((int) 168, (int) 121);
        byteToCharMap.put((int) 169, (int) 122);
        byteToCharMap.put((int) 170, (int) 161);
        byteToCharMap.put((int) 171, (int) 191);
        byteToCharMap.put((int) 172, (int) 64);
        byteToCharMap.put((int) 173, (int) 221);
        byteToCharMap.put((int) 174, (int) 91);
        byteToCharMap.put((int) 175, (int) 174);
        byteToCharMap.put((int) 176, (int) 162);
        byteToCharMap.put((int) 177, (int) 163);
        byteToCharMap.put((int) 178, (int) 165);
        byteToCharMap.put((int) 179, (int) 183);
        byteToCharMap.put((int) 180, (int) 169);
        byteToCharMap.put((int) 181, (int) 167);
        byteToCharMap.put((int) 182, (int) 182);
        byteToCharMap.put((int) 183, (int) 188);
        byteToCharMap.put((int) 184, (int) 189);
        byteToCharMap.put((int) 185, (int) 190);
        byteToCharMap.put((int) 186, (int) 172);
        byteToCharMap.put((int) 187, (int) 124);
        byteToCharMap.put((int) 188, (int) 175);
        byteToCharMap.put((int) 189, (int) 168);
        byteToCharMap.put((int) 190, (int) 92);
        byteToCharMap.put((int) 191, (int) 215);
        byteToCharMap.put((int) 192, (int) 254);
        byteToCharMap.put((int) 193, (int) 65);
        byteToCharMap.put((int) 194, (int) 66);
        byteToCharMap.put((int) 195, (int) 67);
        byteToCharMap.put((int) 196, (int) 68);
        byteToCharMap.put((int) 197, (int) 69);
        byteToCharMap.put((int) 198, (int) 70);
        byteToCharMap.put((int) 199, (int) 71);
        byteToCharMap.put((int) 200, (int) 72);
        byteToCharMap.put((int) 201, (int) 73);
        byteToCharMap.put((int) 202, (int) 173);
        byteToCharMap.put((int) 203, (int) 244);
        byteToCharMap.put((int) 204, (int) 126);
        byteToCharMap.put((int) 205, (int) 242);
        byteToCharMap.put((int) 206, (int) 243);
        byteToCharMap.put((int) 207, (int) 245);
        byteToCharMap.put((int) 208, (int) 230);
        byteToCharMap.put((int) 209, (int) 74);
        byteToCharMap.put((int) 210, (int) 75);
        byteToCharMap.put((int) 211, (int) 76);
        byteToCharMap.put((int) 212, (int) 77);
        byteToCharMap.put((int) 213, (int) 78);
        byteToCharMap.put((int) 214, (int) 79);
        byteToCharMap.put((int) 215, (int) 80);
        byteToCharMap.put((int) 216, (int) 81);
        byteToCharMap.put((int) 217, (int) 82);
        byteToCharMap.put((int) 218, (int) 185);
        byteToCharMap.put((int) 219, (int) 251);
        byteToCharMap.put((int) 220, (int) 252);
        byteToCharMap.put((int) 221, (int) 249);
        byteToCharMap.put((int) 222, (int) 250);
        byteToCharMap.put((int) 223, (int) 255);
        byteToCharMap.put((int) 224, (int) 180);
        byteToCharMap.put((int) 225, (int) 247);
        byteToCharMap.put((int) 226, (int) 83);
        byteToCharMap.put((int) 227, (int) 84);
        byteToCharMap.put((int) 228, (int) 85);
        byteToCharMap.put((int) 229, (int) 86);
        byteToCharMap.put((int) 230, (int) 87);
        byteToCharMap.put((int) 231, (int) 88);
        byteToCharMap.put((int) 232, (int) 89);
        byteToCharMap.put((int) 233, (int) 90);
        byteToCharMap.put((int) 234, (int) 178);
        byteToCharMap.put((int) 235, (int) 212);
        byteToCharMap.put((int) 236, (int) 94);
        byteToCharMap.put((int) 237, (int) 210);
        byteToCharMap.put((int) 238, (int) 211);
        byteToCharMap.put((int) 239, (int) 213);
        byteToCharMap.put((int) 240, (int) 48);
        byteToCharMap.put((int) 241, (int) 49);
        byteToCharMap.put((int) 242, (int) 50);
        byteToCharMap.put((int) 243, (int) 51);
        byteToCharMap.put((int) 244, (int) 52);
        byteToCharMap.put((int) 245, (int) 53);
        byteToCharMap.put((int) 246, (int) 54);
        byteToCharMap.put((int) 247, (int) 55);
        byteToCharMap.put((int) 248, (int) 56);
        byteToCharMap.put((int) 249, (int) 57);
        byteToCharMap.put((int) 250, (int) 179);
        byteToCharMap.put((int) 251, (int) 219);
        byteToCharMap.put((int) 252, (int) 220);
        byteToCharMap.put((int) 253, (int) 217);
        byteToCharMap.put((int) 254, (int) 218);
        // Key 255 closes the run of 256 keys. The inversion below must come after this line, since
        // it copies only the entries present when it runs.
        byteToCharMap.put((int) 255, (int) 159);

        // Builds the reverse table by swapping the key and value of each decode entry. A char code
        // that appeared under two bytes would keep only the byte visited last, and HashMap
        // iteration order decides which that is.
        for (Iterator iterator = byteToCharMap.entrySet().iterator(); iterator.hasNext(); ) {
            // The raw Map.Entry and HashMap types pass each Integer through unchanged, so the
            // stored keys and values are Integer, as the field declares. The autoboxed (int)
            // lookups in charToByte then find them by equals.
            Map.Entry entry = (Map.Entry) iterator.next();
            ((HashMap) charToByteMap).put(entry.getValue(), entry.getKey());
        }

    }

    /**
     * Encodes one char in three stages: a hit in charToByteMap, then an explicit case in the
     * switch, then the default byte 111 for everything else.
     */
    @Override
    public byte charToByte(char byteValue) {
        // Holds the switch result as an int from 0 to 255. The narrowing cast at the end turns
        // values above 127 into negative bytes, for example 240 becomes -16.
        int byteValue1;
        // The cast to int makes the char autobox to Integer, matching the key type. A Character
        // key would never equal an Integer key, so every lookup would miss.
        if (charToByteMap.containsKey((int) byteValue)) {
            // byteValue() narrows the stored int the same two's-complement way as the final cast,
            // so a stored byte of 200 is returned as -56.
            return charToByteMap.get((int) byteValue).byteValue();
        } else {
            // Reached only for chars absent from the inverse table, which includes every char
            // above 255. Each case yields a byte that is also a key of byteToCharMap, so
            // byteToChar turns it back into a char of at most 255 rather than the char given here.
            // These chars therefore come back changed after an encode and decode round trip.
            switch (byteValue) {
                case 8254:
                    byteValue1 = 188;
                    break;
                // From 65281 on, the cases cover consecutive char codes up to 65374, except that
                // 65311 has no case and so falls through to the default byte 111.
                case 65281:
                    byteValue1 = 79;
                    break;
                case 65282:
                    byteValue1 = 127;
                    break;
                case 65283:
                    byteValue1 = 123;
                    break;
                case 65284:
                    byteValue1 = 91;
                    break;
                case 65285:
                    byteValue1 = 108;
                    break;
                case 65286:
                    byteValue1 = 80;
                    break;
                case 65287:
                    byteValue1 = 125;
                    break;
                case 65288:
                    byteValue1 = 77;
                    break;
                case 65289:
                    byteValue1 = 93;
                    break;
                case 65290:
                    byteValue1 = 92;
                    break;
                case 65291:
                    byteValue1 = 78;
                    break;
                case 65292:
                    byteValue1 = 107;
                    break;
                case 65293:
                    byteValue1 = 96;
                    break;
                case 65294:
                    byteValue1 = 75;
                    break;
                case 65295:
                    byteValue1 = 97;
                    break;
                // For 65296 to 65305 the byte is the char code minus 65056, giving the consecutive
                // bytes 240 to 249, for example 65296 - 65056 = 240.
                case 65296:
                    byteValue1 = 240;
                    break;
                case 65297:
                    byteValue1 = 241;
                    break;
                case 65298:
                    byteValue1 = 242;
                    break;
                case 65299:
                    byteValue1 = 243;
                    break;
                case 65300:
                    byteValue1 = 244;
                    break;
                case 65301:
                    byteValue1 = 245;
                    break;
                case 65302:
                    byteValue1 = 246;
                    break;
                case 65303:
                    byteValue1 = 247;
                    break;
                case 65304:
                    byteValue1 = 248;
                    break;
                case 65305:
                    byteValue1 = 249;
                    break;
                case 65306:
                    byteValue1 = 122;
                    break;
                case 65307:
                    byteValue1 = 94;
                    break;
                case 65308:
                    byteValue1 = 76;
                    break;
                case 65309:
                    byteValue1 = 126;
                    break;
                case 65310:
                    byteValue1 = 110;
                    break;
                case 65312:
                    byteValue1 = 172;
                    break;
                // 65313 to 65321 give bytes 193 to 201, each the char code minus 65120. The next
                // run, 65322 to 65330, restarts at 209, so the offset changes between runs and one
                // formula cannot stand in for these cases.
                case 65313:
                    byteValue1 = 193;
                    break;
                case 65314:
                    byteValue1 = 194;
                    break;
                case 65315:
                    byteValue1 = 195;
                    break;
                case 65316:
                    byteValue1 = 196;
                    break;
                case 65317:
                    byteValue1 = 197;
                    break;
                case 65318:
                    byteValue1 = 198;
                    break;
                case 65319:
                    byteValue1 = 199;
                    break;
                case 65320:
                    byteValue1 = 200;
                    break;
                case 65321:
                    byteValue1 = 201;
                    break;
                case 65322:
                    byteValue1 = 209;
                    break;
                case 65323:
                    byteValue1 = 210;
                    break;
                case 65324:
                    byteValue1 = 211;
                    break;
                case 65325:
                    byteValue1 = 212;
                    break;
                case 65326:
                    byteValue1 = 213;
                    break;
                case 65327:
                    byteValue1 = 214;
                    break;
                case 65328:
                    byteValue1 = 215;
                    break;
                case 65329:
                    byteValue1 = 216;
                    break;
                case 65330:
                    byteValue1 = 217;
                    break;
                // 65331 to 65338 continue with bytes 226 to 233, one step per char code.
                case 65331:
                    byteValue1 = 226;
                    break;
                case 65332:
                    byteValue1 = 227;
                    break;
                case 65333:
                    byteValue1 = 228;
                    break;
                case 65334:
                    byteValue1 = 229;
                    break;
                case 65335:
                    byteValue1 = 230;
                    break;
                case 65336:
                    byteValue1 = 231;
                    break;
                case 65337:
                    byteValue1 = 232;
                    break;
                case 65338:
                    byteValue1 = 233;
                    break;
                // 65339 to 65344 take isolated bytes, 174, 190, 158, 236, 109 and 140, each from
                // its own case.
                case 65339:
                    byteValue1 = 174;
                    break;
                case 65340:
                    byteValue1 = 190;
                    break;
                case 65341:
                    byteValue1 = 158;
                    break;
                case 65342:
                    byteValue1 = 236;
                    break;
                case 65343:
                    byteValue1 = 109;
                    break;
                case 65344:
                    byteValue1 = 140;
                    break;
                // 65345 to 65353 give 129 to 137. The runs that follow restart at 145 and at 162,
                // each with its own offset.
                case 65345:
                    byteValue1 = 129;
                    break;
                case 65346:
                    byteValue1 = 130;
                    break;
                case 65347:
                    byteValue1 = 131;
                    break;
                case 65348:
                    byteValue1 = 132;
                    break;
                case 65349:
                    byteValue1 = 133;
                    break;
                case 65350:
                    byteValue1 = 134;
                    break;
                case 65351:
                    byteValue1 = 135;
                    break;
                case 65352:
                    byteValue1 = 136;
                    break;
                case 65353:
                    byteValue1 = 137;
                    break;
                case 65354:
                    byteValue1 = 145;
                    break;
                case 65355:
                    byteValue1 = 146;
                    break;
                case 65356:
                    byteValue1 = 147;
                    break;
                case 65357:
                    byteValue1 = 148;
                    break;
                case 65358:
                    byteValue1 = 149;
                    break;
                case 65359:
                    byteValue1 = 150;
                    break;
                case 65360:
                    byteValue1 = 151;
                    break;
                case 65361:
                    byteValue1 = 152;
                    break;
                case 65362:
                    byteValue1 = 153;
                    break;
                case 65363:
                    byteValue1 = 162;
                    break;
                case 65364:
                    byteValue1 = 163;
                    break;
                case 65365:
                    byteValue1 = 164;
                    break;
                case 65366:
                    byteValue1 = 165;
                    break;
                case 65367:
                    byteValue1 = 166;
                    break;
                case 65368:
                    byteValue1 = 167;
                    break;
                case 65369:
                    byteValue1 = 168;
                    break;
                case 65370:
                    byteValue1 = 169;
                    break;
                case 65371:
                    // 65371 to 65374 again form no run: their bytes are 142, 187, 156 and 204.
                    byteValue1 = 142;
                    break;
                case 65372:
                    byteValue1 = 187;
                    break;
                case 65373:
                    byteValue1 = 156;
                    break;
                case 65374:
                    byteValue1 = 204;
                    break;
                // Any other char ends here, including 65311. Returning a byte instead of throwing
                // makes charToByte defined for all 65536 char values.
                default:
                    byteValue1 = 111;
                    break;
            }
        }
        // Every switch result lies in 0 to 255, so narrowing to byte keeps all eight bits and only
        // reinterprets values above 127 as negative.
        return (byte) byteValue1;
    }

    /**
     * Decodes one byte through the table alone, with no fallback like the one charToByte has.
     */
    @Override
    public char byteToChar(byte charValue) {
        // Masking with 0xff turns the signed byte into 0 to 255 before the lookup, so -1 looks up
        // key 255 and -128 looks up key 128. Without the mask, negative bytes would miss the
        // table, and intValue() would throw a NullPointerException on the null result.
        return (char) byteToCharMap.get((charValue & 0xff)).intValue();
    }

    /**
     * The only per-instance data is the number handed to CharCodec, and every codec created shares
     * the same two static tables.
     */
    public CodePage20871Codec() {
        super(20871);
    }
}
