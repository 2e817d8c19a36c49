/*
 * Keeps fixed integer lookup tables and a lazy cache of records read from XML resources, all as
 * static state of a final class that has no instance members. A static initializer fills four maps
 * once, when the class is first used: keys to one TypeInfo, keys to an ordered TypeInfo array,
 * keys to an int code, and codes back to a mapped id. After that the public getters only read
 * those maps. getRecord is the one path that changes state: on a cache miss it finds a resource by
 * id, parses it as XML with external entities turned off, and builds a RecordData through
 * parseRecord, parseSection and parseEntry. Those three pull values out of the DOM through a few
 * small text and list helpers at the bottom.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Every member is static and nothing here creates an instance, so callers reach the tables and the
 * record cache only through the five public static getters.
 */
public final class FormatRegistry {
   
   /**
    * Maps a key to one TypeInfo object. getType hands back the stored object itself, so every
    * caller that asks for the same key shares one instance. The keys put here are the same ones
    * put into typeArrays, plus 30724. For keys such as 1, 41 and 1054, the value here is built the
    * same way as the first element of that key's array.
    */
   private static HashMap<Integer, TypeInfo> primaryTypes = new HashMap<>();
   /**
    * Maps a key to an ordered TypeInfo array. getTypes returns the stored array itself, not a
    * copy, so writing into a returned array changes what every later caller sees for that key.
    */
   private static HashMap<Integer, TypeInfo[]> typeArrays = new HashMap<>();
   /**
    * Maps a key to an int code, and many keys collapse onto the same code: a large group maps to
    * 127, and 1036, 2060, 3084, 4108, 5132 and 6156 all map to 12. It also holds keys that appear
    * in neither type map, such as 1118 and 21514, so a code can exist for a key that has no type
    * entry.
    */
   private static HashMap<Integer, Integer> codeMap = new HashMap<>();
   /**
    * Maps a code back to one representative key. Because several keys can share a code, only one
    * of them comes back: code 4 is produced by keys 4, 2052 and 4100, and getMappedId(4) returns
    * 2052.
    */
   private static HashMap<Integer, Integer> mappedIds = new HashMap<>();
   /**
    * Cache of parsed records keyed by id, filled lazily by getRecord. Entries are never removed. A
    * failed load stores nothing, so an id that is not found is searched for again on every call.
    */
   private static HashMap<Integer, RecordData> recordCache = new HashMap<>();

   static {
      // Most keys in this block get StandardTypeInfo(1). The exceptions are RightToLeftTypeInfo
      // for 1, 101, 1025 and 1125, ThaiTypeInfo for 30 and 1054, and StandardTypeInfo(12) for 41
      // and 1065.
      primaryTypes.put(1, new RightToLeftTypeInfo());
      primaryTypes.put(2, new StandardTypeInfo(1));
      primaryTypes.put(3, new StandardTypeInfo(1));
      primaryTypes.put(4, new StandardTypeInfo(1));
      primaryTypes.put(5, new StandardTypeInfo(1));
      primaryTypes.put(6, new StandardTypeInfo(1));
      primaryTypes.put(7, new StandardTypeInfo(1));
      primaryTypes.put(8, new StandardTypeInfo(1));
      primaryTypes.put(9, new StandardTypeInfo(1));
      primaryTypes.put(10, new StandardTypeInfo(1));
      primaryTypes.put(11, new StandardTypeInfo(1));
      primaryTypes.put(12, new StandardTypeInfo(1));
      primaryTypes.put(13, new StandardTypeInfo(1));
      primaryTypes.put(14, new StandardTypeInfo(1));
      primaryTypes.put(15, new StandardTypeInfo(1));
      primaryTypes.put(16, new StandardTypeInfo(1));
      primaryTypes.put(17, new StandardTypeInfo(1));
      primaryTypes.put(18, new StandardTypeInfo(1));
      primaryTypes.put(19, new StandardTypeInfo(1));
      primaryTypes.put(20, new StandardTypeInfo(1));
      primaryTypes.put(21, new StandardTypeInfo(1));
      primaryTypes.put(22, new StandardTypeInfo(1));
      primaryTypes.put(24, new StandardTypeInfo(1));
      primaryTypes.put(25, new StandardTypeInfo(1));
      primaryTypes.put(26, new StandardTypeInfo(1));
      primaryTypes.put(27, new StandardTypeInfo(1));
      primaryTypes.put(28, new StandardTypeInfo(1));
      primaryTypes.put(29, new StandardTypeInfo(1));
      primaryTypes.put(30, new ThaiTypeInfo());
      primaryTypes.put(31, new StandardTypeInfo(1));
      primaryTypes.put(32, new StandardTypeInfo(1));
      primaryTypes.put(33, new StandardTypeInfo(1));
      primaryTypes.put(34, new StandardTypeInfo(1));
      primaryTypes.put(35, new StandardTypeInfo(1));
      primaryTypes.put(36, new StandardTypeInfo(1));
      primaryTypes.put(37, new StandardTypeInfo(1));
      primaryTypes.put(38, new StandardTypeInfo(1));
      primaryTypes.put(39, new StandardTypeInfo(1));
      primaryTypes.put(41, new StandardTypeInfo(12));
      primaryTypes.put(42, new StandardTypeInfo(1));
      primaryTypes.put(43, new StandardTypeInfo(1));
      primaryTypes.put(44, new StandardTypeInfo(1));
      primaryTypes.put(45, new StandardTypeInfo(1));
      primaryTypes.put(47, new StandardTypeInfo(1));
      primaryTypes.put(54, new StandardTypeInfo(1));
      primaryTypes.put(55, new StandardTypeInfo(1));
      primaryTypes.put(56, new StandardTypeInfo(1));
      primaryTypes.put(57, new StandardTypeInfo(1));
      primaryTypes.put(62, new StandardTypeInfo(1));
      primaryTypes.put(63, new StandardTypeInfo(1));
      primaryTypes.put(64, new StandardTypeInfo(1));
      primaryTypes.put(65, new StandardTypeInfo(1));
      primaryTypes.put(67, new StandardTypeInfo(1));
      primaryTypes.put(68, new StandardTypeInfo(1));
      primaryTypes.put(70, new StandardTypeInfo(1));
      primaryTypes.put(71, new StandardTypeInfo(1));
      primaryTypes.put(73, new StandardTypeInfo(1));
      primaryTypes.put(74, new StandardTypeInfo(1));
      primaryTypes.put(75, new StandardTypeInfo(1));
      primaryTypes.put(78, new StandardTypeInfo(1));
      primaryTypes.put(79, new StandardTypeInfo(1));
      primaryTypes.put(80, new StandardTypeInfo(1));
      primaryTypes.put(86, new StandardTypeInfo(1));
      primaryTypes.put(87, new StandardTypeInfo(1));
      primaryTypes.put(90, new StandardTypeInfo(1));
      primaryTypes.put(101, new RightToLeftTypeInfo());
      primaryTypes.put(127, new StandardTypeInfo(1));
      primaryTypes.put(1025, new RightToLeftTypeInfo());
      primaryTypes.put(1026, new StandardTypeInfo(1));
      primaryTypes.put(1027, new StandardTypeInfo(1));
      primaryTypes.put(1028, new StandardTypeInfo(1));
      primaryTypes.put(1029, new StandardTypeInfo(1));
      primaryTypes.put(1030, new StandardTypeInfo(1));
      primaryTypes.put(1031, new StandardTypeInfo(1));
      primaryTypes.put(1032, new StandardTypeInfo(1));
      primaryTypes.put(1033, new StandardTypeInfo(1));
      primaryTypes.put(1035, new StandardTypeInfo(1));
      primaryTypes.put(1036, new StandardTypeInfo(1));
      primaryTypes.put(1037, new StandardTypeInfo(1));
      primaryTypes.put(1038, new StandardTypeInfo(1));
      primaryTypes.put(1039, new StandardTypeInfo(1));
      primaryTypes.put(1040, new StandardTypeInfo(1));
      primaryTypes.put(1041, new StandardTypeInfo(1));
      primaryTypes.put(1042, new StandardTypeInfo(1));
      primaryTypes.put(1043, new StandardTypeInfo(1));
      primaryTypes.put(1044, new StandardTypeInfo(1));
      primaryTypes.put(1045, new StandardTypeInfo(1));
      primaryTypes.put(1046, new StandardTypeInfo(1));
      primaryTypes.put(1048, new StandardTypeInfo(1));
      primaryTypes.put(1049, new StandardTypeInfo(1));
      primaryTypes.put(1050, new StandardTypeInfo(1));
      primaryTypes.put(1051, new StandardTypeInfo(1));
      primaryTypes.put(1052, new StandardTypeInfo(1));
      primaryTypes.put(1053, new StandardTypeInfo(1));
      primaryTypes.put(1054, new ThaiTypeInfo());
      primaryTypes.put(1055, new StandardTypeInfo(1));
      primaryTypes.put(1056, new StandardTypeInfo(1));
      primaryTypes.put(1057, new StandardTypeInfo(1));
      primaryTypes.put(1058, new StandardTypeInfo(1));
      primaryTypes.put(1059, new StandardTypeInfo(1));
      primaryTypes.put(1060, new StandardTypeInfo(1));
      primaryTypes.put(1061, new StandardTypeInfo(1));
      primaryTypes.put(1062, new StandardTypeInfo(1));
      primaryTypes.put(1063, new StandardTypeInfo(1));
      primaryTypes.put(1065, new StandardTypeInfo(12));
      primaryTypes.put(1066, new StandardTypeInfo(1));
      primaryTypes.put(1067, new StandardTypeInfo(1));
      primaryTypes.put(1068, new StandardTypeInfo(1));
      primaryTypes.put(1069, new StandardTypeInfo(1));
      primaryTypes.put(1071, new StandardTypeInfo(1));
      primaryTypes.put(1078, new StandardTypeInfo(1));
      primaryTypes.put(1079, new StandardTypeInfo(1));
      primaryTypes.put(1080, new StandardTypeInfo(1));
      primaryTypes.put(1081, new StandardTypeInfo(1));
      primaryTypes.put(1086, new StandardTypeInfo(1));
      primaryTypes.put(1087, new StandardTypeInfo(1));
      primaryTypes.put(1088, new StandardTypeInfo(1));
      primaryTypes.put(1089, new StandardTypeInfo(1));
      primaryTypes.put(1091, new StandardTypeInfo(1));
      primaryTypes.put(1092, new StandardTypeInfo(1));
      primaryTypes.put(1094, new StandardTypeInfo(1));
      primaryTypes.put(1095, new StandardTypeInfo(1));
      primaryTypes.put(1097, new StandardTypeInfo(1));
      primaryTypes.put(1098, new StandardTypeInfo(1));
      primaryTypes.put(1099, new StandardTypeInfo(1));
      primaryTypes.put(1102, new StandardTypeInfo(1));
      primaryTypes.put(1103, new StandardTypeInfo(1));
      primaryTypes.put(1104, new StandardTypeInfo(1));
      primaryTypes.put(1110, new StandardTypeInfo(1));
      primaryTypes.put(1111, new StandardTypeInfo(1));
      primaryTypes.put(1114, new StandardTypeInfo(1));
      primaryTypes.put(1125, new RightToLeftTypeInfo());
      primaryTypes.put(2049, new StandardTypeInfo(1));
      primaryTypes.put(2052, new StandardTypeInfo(1));
      primaryTypes.put(2055, new StandardTypeInfo(1));
      primaryTypes.put(2057, new StandardTypeInfo(1));
      primaryTypes.put(2058, new StandardTypeInfo(1));
      primaryTypes.put(2060, new StandardTypeInfo(1));
      primaryTypes.put(2064, new StandardTypeInfo(1));
      primaryTypes.put(2067, new StandardTypeInfo(1));
      primaryTypes.put(2068, new StandardTypeInfo(1));
      primaryTypes.put(2070, new StandardTypeInfo(1));
      primaryTypes.put(2074, new StandardTypeInfo(1));
      primaryTypes.put(2077, new StandardTypeInfo(1));
      primaryTypes.put(2092, new StandardTypeInfo(1));
      primaryTypes.put(2110, new StandardTypeInfo(1));
      primaryTypes.put(2115, new StandardTypeInfo(1));
      primaryTypes.put(3073, new StandardTypeInfo(1));
      primaryTypes.put(3076, new StandardTypeInfo(1));
      primaryTypes.put(3079, new StandardTypeInfo(1));
      primaryTypes.put(3081, new StandardTypeInfo(1));
      primaryTypes.put(3082, new StandardTypeInfo(1));
      primaryTypes.put(3084, new StandardTypeInfo(1));
      primaryTypes.put(3098, new StandardTypeInfo(1));
      primaryTypes.put(4097, new StandardTypeInfo(1));
      primaryTypes.put(4100, new StandardTypeInfo(1));
      primaryTypes.put(4103, new StandardTypeInfo(1));
      primaryTypes.put(4105, new StandardTypeInfo(1));
      primaryTypes.put(4106, new StandardTypeInfo(1));
      primaryTypes.put(4108, new StandardTypeInfo(1));
      primaryTypes.put(5121, new StandardTypeInfo(1));
      primaryTypes.put(5124, new StandardTypeInfo(1));
      primaryTypes.put(5127, new StandardTypeInfo(1));
      primaryTypes.put(5129, new StandardTypeInfo(1));
      primaryTypes.put(5130, new StandardTypeInfo(1));
      primaryTypes.put(5132, new StandardTypeInfo(1));
      primaryTypes.put(6145, new StandardTypeInfo(1));
      primaryTypes.put(6153, new StandardTypeInfo(1));
      primaryTypes.put(6154, new StandardTypeInfo(1));
      primaryTypes.put(6156, new StandardTypeInfo(1));
      primaryTypes.put(7169, new StandardTypeInfo(1));
      primaryTypes.put(7177, new StandardTypeInfo(1));
      primaryTypes.put(7178, new StandardTypeInfo(1));
      primaryTypes.put(8193, new StandardTypeInfo(1));
      primaryTypes.put(8201, new StandardTypeInfo(1));
      primaryTypes.put(8202, new StandardTypeInfo(1));
      primaryTypes.put(9217, new StandardTypeInfo(1));
      primaryTypes.put(9225, new StandardTypeInfo(1));
      primaryTypes.put(9226, new StandardTypeInfo(1));
      primaryTypes.put(10241, new StandardTypeInfo(1));
      primaryTypes.put(10249, new StandardTypeInfo(1));
      primaryTypes.put(10250, new StandardTypeInfo(1));
      primaryTypes.put(11265, new StandardTypeInfo(1));
      primaryTypes.put(11273, new StandardTypeInfo(1));
      primaryTypes.put(11274, new StandardTypeInfo(1));
      primaryTypes.put(12289, new StandardTypeInfo(1));
      primaryTypes.put(12297, new StandardTypeInfo(1));
      primaryTypes.put(12298, new StandardTypeInfo(1));
      primaryTypes.put(13313, new StandardTypeInfo(1));
      primaryTypes.put(13321, new StandardTypeInfo(1));
      primaryTypes.put(13322, new StandardTypeInfo(1));
      primaryTypes.put(14337, new StandardTypeInfo(1));
      primaryTypes.put(14346, new StandardTypeInfo(1));
      primaryTypes.put(15361, new StandardTypeInfo(1));
      primaryTypes.put(15370, new StandardTypeInfo(1));
      primaryTypes.put(16385, new StandardTypeInfo(1));
      primaryTypes.put(16394, new StandardTypeInfo(1));
      primaryTypes.put(17418, new StandardTypeInfo(1));
      primaryTypes.put(18442, new StandardTypeInfo(1));
      primaryTypes.put(19466, new StandardTypeInfo(1));
      primaryTypes.put(20490, new StandardTypeInfo(1));
      primaryTypes.put(31748, new StandardTypeInfo(1));
      primaryTypes.put(31770, new StandardTypeInfo(1));
      primaryTypes.put(6203, new StandardTypeInfo(1));
      primaryTypes.put(7194, new StandardTypeInfo(1));
      primaryTypes.put(1077, new StandardTypeInfo(1));
      primaryTypes.put(1076, new StandardTypeInfo(1));
      primaryTypes.put(1122, new StandardTypeInfo(1));
      primaryTypes.put(1074, new StandardTypeInfo(1));
      primaryTypes.put(2107, new StandardTypeInfo(1));
      primaryTypes.put(7227, new StandardTypeInfo(1));
      primaryTypes.put(4122, new StandardTypeInfo(1));
      primaryTypes.put(9275, new StandardTypeInfo(1));
      primaryTypes.put(3179, new StandardTypeInfo(1));
      primaryTypes.put(3131, new StandardTypeInfo(1));
      primaryTypes.put(8251, new StandardTypeInfo(1));
      primaryTypes.put(1106, new StandardTypeInfo(1));
      primaryTypes.put(5146, new StandardTypeInfo(1));
      primaryTypes.put(8218, new StandardTypeInfo(1));
      primaryTypes.put(1124, new StandardTypeInfo(1));
      primaryTypes.put(4155, new StandardTypeInfo(1));
      primaryTypes.put(1146, new StandardTypeInfo(1));
      primaryTypes.put(2141, new StandardTypeInfo(1));
      primaryTypes.put(1153, new StandardTypeInfo(1));
      primaryTypes.put(2155, new StandardTypeInfo(1));
      primaryTypes.put(2108, new StandardTypeInfo(1));
      primaryTypes.put(6170, new StandardTypeInfo(1));
      primaryTypes.put(1148, new StandardTypeInfo(1));
      primaryTypes.put(5179, new StandardTypeInfo(1));
      primaryTypes.put(1134, new StandardTypeInfo(1));
      primaryTypes.put(1132, new StandardTypeInfo(1));
      primaryTypes.put(1131, new StandardTypeInfo(1));
      primaryTypes.put(1083, new StandardTypeInfo(1));
      primaryTypes.put(1082, new StandardTypeInfo(1));
      primaryTypes.put(1047, new StandardTypeInfo(1));
      // 30724 gets a primary type but no array and no code. So getType(30724) returns this
      // StandardTypeInfo(1), getTypes(30724) falls back to a one-element array holding a new
      // StandardTypeInfo(), and getCode(30724) throws.
      primaryTypes.put(30724, new StandardTypeInfo(1));
      // Most arrays hold a single StandardTypeInfo(1); longer ones mix ArabicTypeInfo,
      // RightToLeftTypeInfo and StandardTypeInfo with various arguments. Element order differs
      // between keys: the array for 1025 starts with RightToLeftTypeInfo, while 2049 starts with
      // StandardTypeInfo(1). Callers that read by position see exactly this order, because
      // getTypes does not reorder or copy.
      typeArrays.put(1, new TypeInfo[]{new RightToLeftTypeInfo(), new StandardTypeInfo(2), new StandardTypeInfo(9), new StandardTypeInfo(10), new StandardTypeInfo(1), new StandardTypeInfo(12)});
      typeArrays.put(2, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(3, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(4, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(5, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(6, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(7, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(8, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(9, new TypeInfo[]{new StandardTypeInfo(1), new StandardTypeInfo(2)});
      typeArrays.put(10, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(11, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(12, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(13, new TypeInfo[]{new StandardTypeInfo(1), new HebrewTypeInfo()});
      typeArrays.put(14, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(15, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(16, new TypeInfo[]{new StandardTypeInfo(1)});
      // Keys 17 and 1041 carry JapaneseTypeInfo in the middle slot, and 18 and 1042 carry
      // KoreanTypeInfo there. Each sits between StandardTypeInfo(1) and StandardTypeInfo(2).
      typeArrays.put(17, new TypeInfo[]{new StandardTypeInfo(1), new JapaneseTypeInfo(), new StandardTypeInfo(2)});
      typeArrays.put(18, new TypeInfo[]{new StandardTypeInfo(1), new KoreanTypeInfo(), new StandardTypeInfo(2)});
      typeArrays.put(19, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(20, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(21, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(22, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(24, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(25, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(26, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(27, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(28, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(29, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(30, new TypeInfo[]{new ThaiTypeInfo(), new StandardTypeInfo(1)});
      typeArrays.put(31, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(32, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(33, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(34, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(35, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(36, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(37, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(38, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(39, new TypeInfo[]{new StandardTypeInfo(1)});
      // 41 and 1065 share one five-element layout that starts with StandardTypeInfo(12). This
      // matches the StandardTypeInfo(12) that both keys get in primaryTypes.
      typeArrays.put(41, new TypeInfo[]{new StandardTypeInfo(12), new StandardTypeInfo(2), new StandardTypeInfo(1), new RightToLeftTypeInfo(), new StandardTypeInfo(11)});
      typeArrays.put(42, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(43, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(44, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(45, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(47, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(54, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(55, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(56, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(57, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(62, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(63, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(64, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(65, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(67, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(68, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(70, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(71, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(73, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(74, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(75, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(78, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(79, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(80, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(86, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(87, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(90, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(101, new TypeInfo[]{new RightToLeftTypeInfo(), new StandardTypeInfo(1)});
      typeArrays.put(127, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1025, new TypeInfo[]{new RightToLeftTypeInfo(), new ArabicTypeInfo(), new StandardTypeInfo(2), new StandardTypeInfo(9), new StandardTypeInfo(10), new StandardTypeInfo(1), new StandardTypeInfo(12)});
      typeArrays.put(1026, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1027, new TypeInfo[]{new StandardTypeInfo(1)});
      // 1028 puts ChineseTypeInfo last, after the two StandardTypeInfo entries, and it is the only
      // array in this block that uses ChineseTypeInfo.
      typeArrays.put(1028, new TypeInfo[]{new StandardTypeInfo(1), new StandardTypeInfo(2), new ChineseTypeInfo()});
      typeArrays.put(1029, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1030, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1031, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1032, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1033, new TypeInfo[]{new StandardTypeInfo(1), new StandardTypeInfo(2)});
      typeArrays.put(1035, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1036, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1037, new TypeInfo[]{new StandardTypeInfo(1), new HebrewTypeInfo()});
      typeArrays.put(1038, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1039, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1040, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1041, new TypeInfo[]{new StandardTypeInfo(1), new JapaneseTypeInfo(), new StandardTypeInfo(2)});
      typeArrays.put(1042, new TypeInfo[]{new StandardTypeInfo(1), new KoreanTypeInfo(), new StandardTypeInfo(2)});
      typeArrays.put(1043, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1044, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1045, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1046, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1048, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1049, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1050, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1051, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1052, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1053, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1054, new TypeInfo[]{new ThaiTypeInfo(), new StandardTypeInfo(1)});
      typeArrays.put(1055, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1056, new TypeInfo[]{new StandardTypeInfo(1), new StandardTypeInfo(2), new RightToLeftTypeInfo()});
      typeArrays.put(1057, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1058, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1059, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1060, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1061, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1062, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1063, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1065, new TypeInfo[]{new StandardTypeInfo(12), new StandardTypeInfo(2), new StandardTypeInfo(1), new RightToLeftTypeInfo(), new StandardTypeInfo(11)});
      typeArrays.put(1066, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1067, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1068, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1069, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1071, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1078, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1079, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1080, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1081, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1086, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1087, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1088, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1089, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1091, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1092, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1094, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1095, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1097, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1098, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1099, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1102, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1103, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1104, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1110, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1111, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1114, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1125, new TypeInfo[]{new RightToLeftTypeInfo(), new StandardTypeInfo(1)});
      typeArrays.put(2049, new TypeInfo[]{new StandardTypeInfo(1), new ArabicTypeInfo(), new RightToLeftTypeInfo(), new StandardTypeInfo(2), new StandardTypeInfo(9), new StandardTypeInfo(11), new StandardTypeInfo(12)});
      typeArrays.put(2052, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(2055, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(2057, new TypeInfo[]{new StandardTypeInfo(1), new StandardTypeInfo(2)});
      typeArrays.put(2058, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(2060, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(2064, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(2067, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(2068, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(2070, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(2074, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(2077, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(2092, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(2110, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(2115, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(3073, new TypeInfo[]{new StandardTypeInfo(1), new ArabicTypeInfo(), new RightToLeftTypeInfo(), new StandardTypeInfo(2), new StandardTypeInfo(9), new StandardTypeInfo(10), new StandardTypeInfo(12)});
      typeArrays.put(3076, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(3079, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(3081, new TypeInfo[]{new StandardTypeInfo(1), new StandardTypeInfo(2)});
      typeArrays.put(3082, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(3084, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(3098, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(4097, new TypeInfo[]{new StandardTypeInfo(1), new RightToLeftTypeInfo(), new ArabicTypeInfo(), new StandardTypeInfo(2), new StandardTypeInfo(9), new StandardTypeInfo(10), new StandardTypeInfo(12)});
      typeArrays.put(4100, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(4103, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(4105, new TypeInfo[]{new StandardTypeInfo(1), new StandardTypeInfo(2)});
      typeArrays.put(4106, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(4108, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(5121, new TypeInfo[]{new StandardTypeInfo(1), new RightToLeftTypeInfo(), new ArabicTypeInfo(), new StandardTypeInfo(2), new StandardTypeInfo(9), new StandardTypeInfo(10), new StandardTypeInfo(11)});
      typeArrays.put(5124, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(5127, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(5129, new TypeInfo[]{new StandardTypeInfo(1), new StandardTypeInfo(2)});
      typeArrays.put(5130, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(5132, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(6145, new TypeInfo[]{new StandardTypeInfo(1), new RightToLeftTypeInfo(), new ArabicTypeInfo(), new StandardTypeInfo(2), new StandardTypeInfo(9), new StandardTypeInfo(10), new StandardTypeInfo(11)});
      typeArrays.put(6153, new TypeInfo[]{new StandardTypeInfo(1), new StandardTypeInfo(2)});
      typeArrays.put(6154, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(6156, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(7169, new TypeInfo[]{new StandardTypeInfo(1), new RightToLeftTypeInfo(), new ArabicTypeInfo(), new StandardTypeInfo(2), new StandardTypeInfo(9), new StandardTypeInfo(10), new StandardTypeInfo(11)});
      typeArrays.put(7177, new TypeInfo[]{new StandardTypeInfo(1), new StandardTypeInfo(2)});
      typeArrays.put(7178, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(8193, new TypeInfo[]{new StandardTypeInfo(1), new RightToLeftTypeInfo(), new ArabicTypeInfo(), new StandardTypeInfo(2), new StandardTypeInfo(9), new StandardTypeInfo(10), new StandardTypeInfo(12)});
      typeArrays.put(8201, new TypeInfo[]{new StandardTypeInfo(1), new StandardTypeInfo(2)});
      typeArrays.put(8202, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(9217, new TypeInfo[]{new StandardTypeInfo(1), new ArabicTypeInfo(), new RightToLeftTypeInfo(), new StandardTypeInfo(2), new StandardTypeInfo(9), new StandardTypeInfo(10), new StandardTypeInfo(12)});
      typeArrays.put(9225, new TypeInfo[]{new StandardTypeInfo(1), new StandardTypeInfo(2)});
      typeArrays.put(9226, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(10241, new TypeInfo[]{new StandardTypeInfo(1), new ArabicTypeInfo(), new RightToLeftTypeInfo(), new StandardTypeInfo(2), new StandardTypeInfo(9), new StandardTypeInfo(11), new StandardTypeInfo(12)});
      typeArrays.put(10249, new TypeInfo[]{new StandardTypeInfo(1), new StandardTypeInfo(2)});
      typeArrays.put(10250, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(11265, new TypeInfo[]{new StandardTypeInfo(1), new ArabicTypeInfo(), new RightToLeftTypeInfo(), new StandardTypeInfo(2), new StandardTypeInfo(9), new StandardTypeInfo(11), new StandardTypeInfo(12)});
      typeArrays.put(11273, new TypeInfo[]{new StandardTypeInfo(1), new StandardTypeInfo(2)});
      typeArrays.put(11274, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(12289, new TypeInfo[]{new StandardTypeInfo(1), new ArabicTypeInfo(), new RightToLeftTypeInfo(), new StandardTypeInfo(2), new StandardTypeInfo(9), new StandardTypeInfo(11), new StandardTypeInfo(12)});
      typeArrays.put(12297, new TypeInfo[]{new StandardTypeInfo(1), new StandardTypeInfo(2)});
      typeArrays.put(12298, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(13313, new TypeInfo[]{new StandardTypeInfo(1), new RightToLeftTypeInfo(), new ArabicTypeInfo(), new StandardTypeInfo(2), new StandardTypeInfo(9), new StandardTypeInfo(10), new StandardTypeInfo(12)});
      typeArrays.put(13321, new TypeInfo[]{new StandardTypeInfo(1), new StandardTypeInfo(2)});
      typeArrays.put(13322, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(14337, new TypeInfo[]{new StandardTypeInfo(1), new ArabicTypeInfo(), new RightToLeftTypeInfo(), new StandardTypeInfo(2), new StandardTypeInfo(9), new StandardTypeInfo(10), new StandardTypeInfo(12)});
      typeArrays.put(14346, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(15361, new TypeInfo[]{new StandardTypeInfo(1), new ArabicTypeInfo(), new RightToLeftTypeInfo(), new StandardTypeInfo(2), new StandardTypeInfo(9), new StandardTypeInfo(10), new StandardTypeInfo(12)});
      typeArrays.put(15370, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(16385, new TypeInfo[]{new StandardTypeInfo(1), new ArabicTypeInfo(), new RightToLeftTypeInfo(), new StandardTypeInfo(2), new StandardTypeInfo(9), new StandardTypeInfo(10), new StandardTypeInfo(12)});
      typeArrays.put(16394, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(17418, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(18442, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(19466, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(20490, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(31748, new TypeInfo[]{new StandardTypeInfo(1), new StandardTypeInfo(2)});
      typeArrays.put(31770, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(6203, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(7194, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1077, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1076, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1122, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1074, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(2107, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(7227, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(4122, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(9275, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(3179, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(3131, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(8251, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1106, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(5146, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(8218, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1124, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(4155, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1146, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(2141, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1153, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(2155, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(2108, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(6170, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1148, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(5179, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1134, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1132, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1131, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1083, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1082, new TypeInfo[]{new StandardTypeInfo(1)});
      typeArrays.put(1047, new TypeInfo[]{new StandardTypeInfo(1)});
      // Keys 1 to 127 mostly map to 127, while the larger keys mostly map to small codes. For
      // example, getCode(1033) is 9 but getCode(9) is 127, so applying getCode twice does not
      // return the first code.
      codeMap.put(1, 127);
      codeMap.put(2, 127);
      codeMap.put(3, 127);
      // Key 4 is the only key below 128 whose code is not 127. It maps to itself, and mappedIds
      // then sends code 4 to 2052.
      codeMap.put(4, 4);
      codeMap.put(5, 127);
      codeMap.put(6, 127);
      codeMap.put(7, 127);
      codeMap.put(8, 127);
      codeMap.put(9, 127);
      codeMap.put(10, 127);
      codeMap.put(11, 127);
      codeMap.put(12, 127);
      codeMap.put(13, 127);
      codeMap.put(14, 127);
      codeMap.put(15, 127);
      codeMap.put(16, 127);
      codeMap.put(17, 127);
      codeMap.put(18, 127);
      codeMap.put(19, 127);
      codeMap.put(20, 127);
      codeMap.put(21, 127);
      codeMap.put(22, 127);
      codeMap.put(24, 127);
      codeMap.put(25, 127);
      codeMap.put(26, 127);
      codeMap.put(27, 127);
      codeMap.put(28, 127);
      codeMap.put(29, 127);
      codeMap.put(30, 127);
      codeMap.put(31, 127);
      codeMap.put(32, 127);
      codeMap.put(33, 127);
      codeMap.put(34, 127);
      codeMap.put(35, 127);
      codeMap.put(36, 127);
      codeMap.put(37, 127);
      codeMap.put(38, 127);
      codeMap.put(39, 127);
      codeMap.put(41, 127);
      codeMap.put(42, 127);
      codeMap.put(43, 127);
      codeMap.put(44, 127);
      codeMap.put(45, 127);
      codeMap.put(47, 127);
      codeMap.put(54, 127);
      codeMap.put(55, 127);
      codeMap.put(56, 127);
      codeMap.put(57, 127);
      codeMap.put(62, 127);
      codeMap.put(63, 127);
      codeMap.put(64, 127);
      codeMap.put(65, 127);
      codeMap.put(67, 127);
      codeMap.put(68, 127);
      codeMap.put(70, 127);
      codeMap.put(71, 127);
      codeMap.put(73, 127);
      codeMap.put(74, 127);
      codeMap.put(75, 127);
      codeMap.put(78, 127);
      codeMap.put(79, 127);
      codeMap.put(80, 127);
      codeMap.put(86, 127);
      codeMap.put(87, 127);
      codeMap.put(90, 127);
      codeMap.put(101, 127);
      codeMap.put(127, 127);
      codeMap.put(1025, 1);
      codeMap.put(1026, 2);
      codeMap.put(1027, 3);
      // 1028 gets code 31748 rather than a small code, as do 3076 and 5124. 31748 maps to itself
      // here, and mappedIds sends 31748 to 3076, so getMappedId(getCode(1028)) is 3076, not 1028.
      codeMap.put(1028, 31748);
      codeMap.put(1029, 5);
      codeMap.put(1030, 6);
      codeMap.put(1031, 7);
      codeMap.put(1032, 8);
      codeMap.put(1033, 9);
      codeMap.put(1035, 11);
      codeMap.put(1036, 12);
      codeMap.put(1037, 13);
      codeMap.put(1038, 14);
      codeMap.put(1039, 15);
      codeMap.put(1040, 16);
      codeMap.put(1041, 17);
      codeMap.put(1042, 18);
      codeMap.put(1043, 19);
      codeMap.put(1044, 20);
      codeMap.put(1045, 21);
      codeMap.put(1046, 22);
      codeMap.put(1048, 24);
      codeMap.put(1049, 25);
      codeMap.put(1050, 26);
      codeMap.put(1051, 27);
      codeMap.put(1052, 28);
      codeMap.put(1053, 29);
      codeMap.put(1054, 30);
      codeMap.put(1055, 31);
      codeMap.put(1056, 32);
      codeMap.put(1057, 33);
      codeMap.put(1058, 34);
      codeMap.put(1059, 35);
      codeMap.put(1060, 36);
      codeMap.put(1061, 37);
      codeMap.put(1062, 38);
      codeMap.put(1063, 39);
      codeMap.put(1065, 41);
      codeMap.put(1066, 42);
      codeMap.put(1067, 43);
      codeMap.put(1068, 44);
      codeMap.put(1069, 45);
      codeMap.put(1071, 47);
      codeMap.put(1078, 54);
      codeMap.put(1079, 55);
      codeMap.put(1080, 56);
      codeMap.put(1081, 57);
      codeMap.put(1086, 62);
      codeMap.put(1087, 63);
      codeMap.put(1088, 64);
      codeMap.put(1089, 65);
      codeMap.put(1091, 67);
      codeMap.put(1092, 68);
      codeMap.put(1094, 70);
      codeMap.put(1095, 71);
      codeMap.put(1097, 73);
      codeMap.put(1098, 74);
      codeMap.put(1099, 75);
      codeMap.put(1102, 78);
      codeMap.put(1103, 79);
      codeMap.put(1104, 80);
      codeMap.put(1110, 86);
      codeMap.put(1111, 87);
      codeMap.put(1114, 90);
      codeMap.put(1125, 101);
      codeMap.put(2049, 1);
      codeMap.put(2052, 4);
      codeMap.put(2055, 7);
      codeMap.put(2057, 9);
      codeMap.put(2058, 10);
      codeMap.put(2060, 12);
      codeMap.put(2064, 16);
      codeMap.put(2067, 19);
      codeMap.put(2068, 20);
      codeMap.put(2070, 22);
      // 2074 and 3098 get code 31770. Looked up as a key, 31770 maps to 127, unlike 31748, which
      // maps to itself. getMappedId(31770) is 2074.
      codeMap.put(2074, 31770);
      codeMap.put(2077, 29);
      codeMap.put(2092, 44);
      codeMap.put(2110, 62);
      codeMap.put(2115, 67);
      codeMap.put(3073, 1);
      codeMap.put(3076, 31748);
      codeMap.put(3079, 7);
      codeMap.put(3081, 9);
      codeMap.put(3082, 10);
      codeMap.put(3084, 12);
      codeMap.put(3098, 31770);
      codeMap.put(4097, 1);
      codeMap.put(4100, 4);
      codeMap.put(4103, 7);
      codeMap.put(4105, 9);
      codeMap.put(4106, 10);
      codeMap.put(4108, 12);
      codeMap.put(5121, 1);
      codeMap.put(5124, 31748);
      codeMap.put(5127, 7);
      codeMap.put(5129, 9);
      codeMap.put(5130, 10);
      codeMap.put(5132, 12);
      codeMap.put(6145, 1);
      codeMap.put(6153, 9);
      codeMap.put(6154, 10);
      codeMap.put(6156, 12);
      codeMap.put(7169, 1);
      codeMap.put(7177, 9);
      codeMap.put(7178, 10);
      codeMap.put(8193, 1);
      codeMap.put(8201, 9);
      codeMap.put(8202, 10);
      codeMap.put(9217, 1);
      codeMap.put(9225, 9);
      codeMap.put(9226, 10);
      codeMap.put(10241, 1);
      codeMap.put(10249, 9);
      codeMap.put(10250, 10);
      codeMap.put(11265, 1);
      codeMap.put(11273, 9);
      codeMap.put(11274, 10);
      codeMap.put(12289, 1);
      codeMap.put(12297, 9);
      codeMap.put(12298, 10);
      codeMap.put(13313, 1);
      codeMap.put(13321, 9);
      codeMap.put(13322, 10);
      codeMap.put(14337, 1);
      codeMap.put(14346, 10);
      codeMap.put(15361, 1);
      codeMap.put(15370, 10);
      codeMap.put(16385, 1);
      codeMap.put(16394, 10);
      codeMap.put(17418, 10);
      codeMap.put(18442, 10);
      codeMap.put(19466, 10);
      codeMap.put(20490, 10);
      codeMap.put(31748, 31748);
      codeMap.put(31770, 127);
      // Some keys from here on, such as 1118 and 2143, have no entry in either type map. For them,
      // getType returns a new StandardTypeInfo() and getTypes returns a one-element default array,
      // while getCode still answers.
      codeMap.put(1118, 127);
      codeMap.put(2143, 127);
      codeMap.put(2141, 127);
      codeMap.put(6203, 127);
      codeMap.put(2128, 127);
      codeMap.put(1169, 127);
      // In this trailing block, 17417, 16393 and 18441 map to 9, 21514 maps to 10 and 4122 maps to
      // 26. Every other key here maps to 127.
      codeMap.put(17417, 9);
      codeMap.put(1164, 127);
      codeMap.put(2117, 127);
      codeMap.put(1160, 127);
      codeMap.put(1159, 127);
      codeMap.put(1158, 127);
      codeMap.put(1157, 127);
      codeMap.put(1156, 127);
      codeMap.put(1155, 127);
      codeMap.put(1154, 127);
      codeMap.put(1153, 127);
      codeMap.put(2108, 127);
      codeMap.put(2107, 127);
      codeMap.put(1150, 127);
      codeMap.put(9275, 127);
      codeMap.put(1148, 127);
      codeMap.put(1146, 127);
      codeMap.put(1144, 127);
      codeMap.put(2094, 127);
      codeMap.put(1136, 127);
      codeMap.put(1135, 127);
      codeMap.put(1134, 127);
      codeMap.put(1133, 127);
      codeMap.put(1132, 127);
      codeMap.put(1131, 127);
      codeMap.put(1130, 127);
      codeMap.put(1128, 127);
      codeMap.put(1124, 127);
      codeMap.put(1123, 127);
      codeMap.put(1122, 127);
      codeMap.put(1121, 127);
      codeMap.put(1083, 127);
      codeMap.put(1117, 127);
      codeMap.put(9242, 127);
      codeMap.put(1115, 127);
      codeMap.put(10266, 127);
      codeMap.put(1108, 127);
      codeMap.put(1107, 127);
      codeMap.put(1106, 127);
      codeMap.put(1105, 127);
      codeMap.put(8251, 127);
      codeMap.put(1101, 127);
      codeMap.put(1100, 127);
      codeMap.put(16393, 9);
      codeMap.put(1096, 127);
      codeMap.put(1093, 127);
      codeMap.put(1090, 127);
      codeMap.put(5146, 127);
      codeMap.put(1082, 127);
      codeMap.put(12314, 127);
      codeMap.put(3131, 127);
      codeMap.put(1077, 127);
      codeMap.put(1076, 127);
      codeMap.put(1074, 127);
      codeMap.put(1070, 127);
      codeMap.put(8218, 127);
      codeMap.put(1064, 127);
      codeMap.put(6170, 127);
      codeMap.put(4155, 127);
      codeMap.put(1047, 127);
      codeMap.put(5179, 127);
      codeMap.put(2155, 127);
      codeMap.put(3179, 127);
      codeMap.put(4122, 26);
      codeMap.put(11290, 127);
      codeMap.put(7227, 127);
      codeMap.put(18441, 9);
      codeMap.put(1152, 127);
      codeMap.put(7194, 127);
      codeMap.put(21514, 10);
      // For each small code k the value is 1024 plus k, except that 4 maps to 2052 and 10 maps to
      // 3082. getCode of each returned key gives k back; for example, getMappedId(10) is 3082 and
      // getCode(3082) is 10. Code 127 has no entry.
      mappedIds.put(1, 1025);
      mappedIds.put(2, 1026);
      mappedIds.put(3, 1027);
      mappedIds.put(4, 2052);
      mappedIds.put(5, 1029);
      mappedIds.put(6, 1030);
      mappedIds.put(7, 1031);
      mappedIds.put(8, 1032);
      mappedIds.put(9, 1033);
      mappedIds.put(10, 3082);
      mappedIds.put(11, 1035);
      mappedIds.put(12, 1036);
      mappedIds.put(13, 1037);
      mappedIds.put(14, 1038);
      mappedIds.put(15, 1039);
      mappedIds.put(16, 1040);
      mappedIds.put(17, 1041);
      mappedIds.put(18, 1042);
      mappedIds.put(19, 1043);
      mappedIds.put(20, 1044);
      mappedIds.put(21, 1045);
      mappedIds.put(22, 1046);
      mappedIds.put(24, 1048);
      mappedIds.put(25, 1049);
      mappedIds.put(26, 1050);
      mappedIds.put(27, 1051);
      mappedIds.put(28, 1052);
      mappedIds.put(29, 1053);
      mappedIds.put(30, 1054);
      mappedIds.put(31, 1055);
      mappedIds.put(32, 1056);
      mappedIds.put(33, 1057);
      mappedIds.put(34, 1058);
      mappedIds.put(35, 1059);
      mappedIds.put(36, 1060);
      mappedIds.put(37, 1061);
      mappedIds.put(38, 1062);
      mappedIds.put(39, 1063);
      mappedIds.put(41, 1065);
      mappedIds.put(42, 1066);
      mappedIds.put(43, 1067);
      mappedIds.put(44, 1068);
      mappedIds.put(45, 1069);
      mappedIds.put(47, 1071);
      mappedIds.put(54, 1078);
      mappedIds.put(55, 1079);
      mappedIds.put(56, 1080);
      mappedIds.put(57, 1081);
      mappedIds.put(62, 1086);
      mappedIds.put(63, 1087);
      mappedIds.put(64, 1088);
      mappedIds.put(65, 1089);
      mappedIds.put(67, 1091);
      mappedIds.put(68, 1092);
      mappedIds.put(70, 1094);
      mappedIds.put(71, 1095);
      mappedIds.put(73, 1097);
      mappedIds.put(74, 1098);
      mappedIds.put(75, 1099);
      mappedIds.put(78, 1102);
      mappedIds.put(79, 1103);
      mappedIds.put(80, 1104);
      mappedIds.put(86, 1110);
      mappedIds.put(87, 1111);
      mappedIds.put(90, 1114);
      mappedIds.put(101, 1125);
      // 31748 and 31770 are the only codes above 101 that map back. getMappedId(31748) is 3076,
      // and getCode(3076) is 31748 again. getMappedId(31770) is 2074, and getCode(2074) is 31770.
      mappedIds.put(31748, 3076);
      mappedIds.put(31770, 2074);
   }

   /**
    * The map's Integer is unboxed to int. A key with no entry, such as 23 or 30724, makes get
    * return null, and the unboxing then throws NullPointerException instead of yielding a default.
    * Example: getCode(2057) returns 9.
    */
   public static int getCode(int key) {
      return codeMap.get(key);
   }

   /**
    * Checks the cache first, so for an id already loaded no resource lookup or XML parse runs
    * again, and each call returns the same RecordData instance. On a miss, loadRecord does the
    * work. A null from loadRecord means either no resource was found or the root element had an
    * unexpected tag, and it becomes a FileNotFoundError. Parse and I/O failures arrive instead as
    * RuntimeException from parseXml. Neither kind of failure is cached.
    */
   public static RecordData getRecord(int id) {
      if (!recordCache.containsKey(id)) {
         RecordData record = loadRecord(id);
         if (record == null) {
            // The message is the id concatenated with a decoded suffix, so it starts with the id's
            // decimal digits.
            throw new FileNotFoundError(id + StringDecoderB.decode(""));
         }

         // Only successful loads reach this put, so the cache never maps an id to null.
         recordCache.put(id, record);
      }

      // Reading back from the map, rather than returning the local variable, gives the cached and
      // the freshly loaded case the same return path.
      return recordCache.get(id);
   }

   /**
    * Unlike getCode, this never throws for an unknown key. getType(41) returns the one shared
    * StandardTypeInfo(12). getType(23) builds a new StandardTypeInfo() with the no-argument
    * constructor on every call, so results for unknown keys are never the same object twice.
    */
   public static TypeInfo getType(int key) {
      return (TypeInfo)(primaryTypes.containsKey(key) ? primaryTypes.get(key) : new StandardTypeInfo());
   }

   /**
    * A code with no entry, such as 127, unboxes null and throws NullPointerException, just as
    * getCode does. getMappedId(9) returns 1033.
    */
   public static int getMappedId(int key) {
      return mappedIds.get(key);
   }

   /**
    * The result is never null or empty. A known key returns its stored array, shared across
    * callers. An unknown key gets a fresh one-element array holding a default StandardTypeInfo, so
    * changes to it affect nobody else.
    */
   public static TypeInfo[] getTypes(int key) {
      return (TypeInfo[])(typeArrays.containsKey(key) ? typeArrays.get(key) : new TypeInfo[]{new StandardTypeInfo()});
   }

   /**
    * Asks ResourceLocator for a resource under a path built from two decoded parts, with a name
    * made of the id followed by a decoded suffix. A null result from find is passed up as null,
    * and getRecord turns it into its not-found error.
    */
   private static RecordData loadRecord(int id) {
      ResourceEntry resource;
      if ((resource = ResourceLocator.find(ResourcePath.create(StringDecoderB.decode(""), StringDecoderA.decode("")), id + StringDecoderB.decode(""))) == null) {
         return null;
      } else {
         Element root = parseXml(resource);
         // parseRecord can itself return null when the root tag does not match, so null from this
         // method covers two different situations.
         return parseRecord(root);
      }
   }

   private static Element parseXml(ResourceEntry resource) {
      try {
         // A new factory is created on each call, so the feature settings below apply only to this
         // parse.
         DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
         // external entities are not resolved
         factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
         factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         // The builder is created only after both setFeature calls, because a builder takes its
         // configuration from the factory at creation time and later factory changes do not reach
         // it.
         DocumentBuilder builder = factory.newDocumentBuilder();
         // Only the document element is returned; parseRecord and the helpers walk everything else
         // from it.
         Document document = builder.parse(resource.getResource().openStream());
         return document.getDocumentElement();
      } catch (Exception e) {
         // Any failure is wrapped in an unchecked exception, so it propagates through getRecord
         // instead of being reported as not found. This covers a feature the parser does not
         // support, an unreadable stream and malformed XML.
         throw new RuntimeException(e);
      }
   }

   private static RecordData parseRecord(Element element) {
      // A root with an unexpected tag is rejected by returning null, which getRecord reports as a
      // missing record.
      if (!element.getTagName().equals(StringDecoderA.decode(""))) {
         return null;
      } else {
         RecordData record = new RecordData();
         record.name = element.getAttribute("");
         // Integer.parseInt throws NumberFormatException when this attribute is not a decimal
         // integer, and getRecord does not catch it.
         record.id = Integer.parseInt(element.getAttribute(StringDecoderB.decode("")));
         // Boolean.parseBoolean yields true only for the text true in any letter case. Any other
         // value, including an absent attribute, counts as not inline.
         record.inline = Boolean.parseBoolean(element.getAttribute(StringDecoderA.decode("")));
         // Inline records stop here, leaving section and entry as RecordData's constructor set
         // them. Only non-inline records read child elements.
         if (!record.inline) {
            NodeList children = element.getChildNodes();

            // Only direct children are scanned. Type 1 is Node.ELEMENT_NODE, so whitespace, text
            // and comments between elements are skipped. If several children carry the same
            // matching tag, the last one wins, because each match overwrites the field.
            for (int i = 0; i < children.getLength(); i++) {
               Node child;
               if ((child = children.item(i)).getNodeType() == 1) {
                  if (((Element)child).getTagName().equals(StringDecoderB.decode(""))) {
                     record.section = parseSection((Element)child);
                  } else if (((Element)child).getTagName().equals("")) {
                     record.entry = parseEntry((Element)child);
                  }
               }
            }
         }

         return record;
      }
   }

   /**
    * Each field is filled from the text of the first descendant element with a given tag, through
    * getChildText. That tag may sit at any depth below this element, and later duplicates are
    * ignored. Numeric fields go through Integer.parseInt, so blank or non-numeric text throws
    * NumberFormatException. A missing element throws NullPointerException inside the helpers.
    * Either way the whole record fails and nothing is cached.
    */
   private static EntryData parseEntry(Element element) {
      // The entry object comes from a fresh RecordData rather than being constructed directly. The
      // record itself is then dropped, and only its entry is filled and returned.
      RecordData record = new RecordData();
      EntryData entry = record.entry;
      entry.code = Integer.parseInt(getChildText(element, StringDecoderA.decode("")));
      entry.name = getChildText(element, StringDecoderB.decode(""));
      entry.value = getChildText(element, StringDecoderA.decode(""));
      entry.kind = Integer.parseInt(getChildText(element, StringDecoderB.decode("")));
      entry.position = Integer.parseInt(getChildText(element, StringDecoderA.decode("")));
      entry.label = getChildText(element, StringDecoderB.decode(""));
      entry.flags = Integer.parseInt(getChildText(element, StringDecoderA.decode("")));
      entry.prefix = getChildText(element, StringDecoderB.decode(""));
      entry.suffix = getChildText(element, StringDecoderA.decode(""));
      entry.length = Integer.parseInt(getChildText(element, StringDecoderB.decode("")));
      entry.width = Integer.parseInt(getChildText(element, StringDecoderA.decode("")));
      entry.caption = getChildText(element, StringDecoderB.decode(""));
      entry.description = getChildText(element, StringDecoderA.decode(""));
      entry.level = Integer.parseInt(getChildText(element, StringDecoderB.decode("")));
      entry.order = Integer.parseInt(getChildText(element, StringDecoderA.decode("")));
      entry.extra = getChildText(element, StringDecoderB.decode(""));
      entry.pattern = getChildText(element, StringDecoderA.decode(""));
      entry.altPattern = getChildText(element, StringDecoderB.decode(""));
      entry.tag = getChildText(element, StringDecoderA.decode(""));
      entry.group = getChildText(element, StringDecoderB.decode(""));
      entry.reference = getChildText(element, StringDecoderA.decode(""));
      entry.unit = getChildText(element, StringDecoderB.decode(""));
      // The list and array fields read a path split on '/'. The first part locates a container
      // anywhere below this element, and the second names the items read from that container's
      // direct children.
      entry.children = getChildTexts(element, StringDecoderA.decode(""));
      entry.ids = getIntArray(element, StringDecoderB.decode(""));
      entry.ids = getIntArray(element, StringDecoderA.decode(""));
      entry.pages = getIntArray(element, StringDecoderB.decode(""));
      entry.codes = getIntArray(element, StringDecoderA.decode(""));
      return entry;
   }

   /**
    * Filled the same way as parseEntry. index and kind are integers parsed from the first matching
    * descendants, the text-list fields come from container/item paths, single strings come from
    * getChildText, and charMap comes from a three-part path. Every lookup needs its element to
    * exist, so one missing element aborts the section and with it the record.
    */
   private static SectionData parseSection(Element element) {
      RecordData record = new RecordData();
      SectionData section = record.section;
      section.index = Integer.parseInt(getChildText(element, StringDecoderA.decode("")));
      section.kind = Integer.parseInt(getChildText(element, StringDecoderB.decode("")));
      section.headerTexts = getChildTexts(element, StringDecoderA.decode(""));
      section.footerTexts = getChildTexts(element, StringDecoderB.decode(""));
      section.titleTexts = getChildTexts(element, StringDecoderA.decode(""));
      section.noteTexts = getChildTexts(element, StringDecoderB.decode(""));
      section.labelTexts = getChildTexts(element, StringDecoderA.decode(""));
      section.valueTexts = getChildTexts(element, StringDecoderB.decode(""));
      section.nameTexts = getChildTexts(element, StringDecoderA.decode(""));
      section.codeTexts = getChildTexts(element, StringDecoderB.decode(""));
      section.altTexts = getChildTexts(element, StringDecoderA.decode(""));
      section.width = getChildText(element, StringDecoderB.decode(""));
      section.height = getChildText(element, StringDecoderA.decode(""));
      section.depth = getChildText(element, StringDecoderB.decode(""));
      section.offset = getChildText(element, StringDecoderA.decode(""));
      section.size = getChildText(element, StringDecoderB.decode(""));
      section.color = getChildText(element, StringDecoderA.decode(""));
      section.style = getChildText(element, StringDecoderB.decode(""));
      section.align = getChildText(element, StringDecoderA.decode(""));
      section.font = getChildText(element, StringDecoderB.decode(""));
      section.title = getChildText(element, StringDecoderA.decode(""));
      section.label = getChildText(element, StringDecoderB.decode(""));
      section.note = getChildText(element, StringDecoderA.decode(""));
      section.tag = getChildText(element, StringDecoderB.decode(""));
      section.group = getChildText(element, StringDecoderA.decode(""));
      section.extraTexts = getChildTexts(element, StringDecoderB.decode(""));
      section.charMap = getCharMap(element, StringDecoderA.decode(""));
      return section;
   }

   /**
    * Collects integers from the direct children of one container. Only the first element matching
    * the first path part is used, even when several exist, because getElementsByTagName returns
    * descendants in document order. Example: a container holding two items with texts 3 and 7 and
    * a comment between them yields {3, 7}. A container with no matching items yields an empty
    * array. An item whose text is empty or non-numeric throws NumberFormatException.
    */
   private static int[] getIntArray(Element element, String path) {
      String[] parts = StringUtils.splitOnChar(path, '/');
      List<Integer> values = new ArrayList<>();
      NodeList containers = element.getElementsByTagName(parts[0]);
      // item(0) is null when nothing matches, and the next line then throws NullPointerException,
      // so the container must be present.
      Element container = (Element)containers.item(0);
      NodeList children = container.getChildNodes();

      for (int i = 0; i < children.getLength(); i++) {
         Node child;
         // The node-type test runs first, so the cast to Element is applied only to element nodes.
         if ((child = children.item(i)).getNodeType() == 1 && ((Element)child).getTagName().equals(parts[1])) {
            String text = getNodeText(child);
            values.add(Integer.parseInt(text));
         }
      }

      // The boxed list is copied into a primitive array in list order, so the result keeps
      // document order.
      int[] result = new int[values.size()];
      int index = 0;

      for (int value : values) {
         result[index++] = value;
      }

      return result;
   }

   /**
    * Walks the same way as getIntArray but keeps each item's text unparsed. That text can be null
    * when an item's first child is itself an element. Returns an empty array, never null, when the
    * container has no matching items; a missing container throws NullPointerException.
    */
   private static String[] getChildTexts(Element element, String path) {
      String[] parts = StringUtils.splitOnChar(path, '/');
      List<String> texts = new ArrayList<>();
      NodeList nodes;
      Element container = (Element)(nodes = element.getElementsByTagName(parts[0])).item(0);

      // Each pass fetches the container's child list again and stores it back into nodes,
      // replacing the container search result. Every fetch returns the same children, so the loop
      // still visits each child once, in order.
      for (int i = 0; i < (nodes = container.getChildNodes()).getLength(); i++) {
         Node child;
         if ((child = nodes.item(i)).getNodeType() == 1 && ((Element)child).getTagName().equals(parts[1])) {
            String text = getNodeText(child);
            texts.add(text);
         }
      }

      return texts.toArray(new String[0]);
   }

   /**
    * Reads a three-level path. A container is found anywhere below the element, then its direct
    * children with the second tag, then within each of those the direct children with the third
    * tag. Each qualifying middle element adds one entry, keyed by the first character of an
    * attribute and mapped to its item texts in document order. Two middle elements whose
    * attributes start with the same character collide, and the later one replaces the earlier,
    * since HashMap.put overwrites.
    */
   private static HashMap<Character, String[]> getCharMap(Element element, String path) {
      HashMap<Character, String[]> map = new HashMap<>();
      String[] parts = StringUtils.splitOnChar(path, '/');
      // As in getIntArray, only the first container found is used, and it must exist or
      // getChildNodes below throws NullPointerException.
      NodeList containers = element.getElementsByTagName(parts[0]);
      Element container = (Element)containers.item(0);
      NodeList children = container.getChildNodes();

      for (int i = 0; i < children.getLength(); i++) {
         Node child;
         if ((child = children.item(i)).getNodeType() == 1
            && ((Element)child).getTagName().equals(parts[1])
            && ((Element)child).getAttribute(StringDecoderA.decode("")) != null) {
            // charAt(0) throws StringIndexOutOfBoundsException when the attribute value is empty,
            // and DOM getAttribute returns an empty string for an absent attribute. So each keyed
            // element needs a non-empty value.
            char key = ((Element)child).getAttribute(StringDecoderB.decode("")).charAt(0);
            List<String> texts = new ArrayList<>();
            NodeList items = child.getChildNodes();

            // Only direct children of the keyed element count; deeper elements with the third tag
            // are not collected.
            for (int j = 0; j < items.getLength(); j++) {
               Node item;
               if ((item = items.item(j)).getNodeType() == 1 && ((Element)item).getTagName().equals(parts[2])) {
                  String text = getNodeText(item);
                  texts.add(text);
               }
            }

            // toArray(new String[0]) sizes the array from the list, so a keyed element with no
            // matching items maps to an empty array rather than being left out.
            map.put(key, texts.toArray(new String[0]));
         }
      }

      return map;
   }

   /**
    * getElementsByTagName searches all descendants, not just direct children, in document order,
    * so the first match at any depth wins. With no match, item(0) is null and getNodeText throws
    * NullPointerException.
    */
   private static String getChildText(Element element, String tagName) {
      NodeList nodes = element.getElementsByTagName(tagName);
      Node node = nodes.item(0);
      return getNodeText(node);
   }

   /**
    * Reads only the first child's node value. For a text child that is its text. For an element
    * child, whose DOM node value is null, it is null. Text interrupted by a comment returns only
    * the part before the comment. An element with no children gives StringUtils.EMPTY, and a null
    * node throws NullPointerException.
    */
   private static String getNodeText(Node node) {
      Node firstChild;
      return (firstChild = node.getFirstChild()) == null ? StringUtils.EMPTY : firstChild.getNodeValue();
   }
}
