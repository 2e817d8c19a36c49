/*
 * Builds an attribute view of a document's list definitions and numbering overrides.
 * readFromDocument turns each list in the document's list table into a ListData with its id,
 * position, type, template id and level items. It then turns each numbering override into a
 * ListOverride that points back to its list by position. getItems returns the previous-list id,
 * the list identifier, each ListData and each ListOverride as attributes, in that order. getBlocks
 * returns no parts. readFromDocument only appends, so calling it again adds the same lists a
 * second time.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class ListTable implements Element3
{
  private ArrayList lists = new ArrayList();
  private IntWrapper listIdentifier;
  private ArrayList overrideEntries = new ArrayList();
  private IntWrapper previousListId;
  
  public void setListIdentifier(IntWrapper listIdentifier) 
  {
	this.listIdentifier = listIdentifier;
  }

  public IntWrapper getPreviousListId() 
  {
	return previousListId;
  }

  public void setPreviousListId(IntWrapper previousListId) 
  {
	this.previousListId = previousListId;
  }
  
  @Override
  public Attribute[] getItems()
  {
    // The order is fixed: the two id attributes come first, then every list, then every override.
    java.util.ArrayList items = new java.util.ArrayList();
    msArrayList.add(items, new Attribute(ListTableNames.decodeString(""), previousListId));
    msArrayList.add(items, new Attribute(ListIdNames.decodeString(""), listIdentifier));
    Iterator iterator = lists.iterator();
    while (iterator.hasNext())
    {
      ListData list = (ListData)iterator.next();
      msArrayList.add(items, new Attribute(ListTableNames.decodeString(""), list));
    }
    iterator = overrideEntries.iterator();
    while (iterator.hasNext())
    {
      ListOverride overrideEntry = (ListOverride)iterator.next();
      msArrayList.add(items, new Attribute("", overrideEntry));
    }
    return (Attribute[])msArrayList.toArray(items, Attribute.class);
  }
  
  /**
   * Scans the lists in order and returns the position of the first ListInfo whose id matches, or
   * -1 when none matches; for ids [7, 9, 9] and listId 9 it returns 1. Every element must be a
   * ListInfo or the cast fails.
   */
  public static int indexOfList(ArrayList lists, int listId)
  {
    int listIndex = -1;
    for (int i = 0; i < lists.size(); i++)
    {
      if (((ListInfo)lists.get(i)).getId() == listId)
      {
        listIndex = i;
        break;
      }
    }
    return listIndex;
  }
  
  public IntWrapper getListIdentifier()
  {
    return listIdentifier;
  }
  
  public void setOverrideEntries(ArrayList value)
  {
    overrideEntries = value;
  }
  
  public ArrayList getLists()
  {
    return lists;
  }
  
  public void readFromDocument(Document document)
  	throws Exception
  {
    int i;
    DocumentLists documentLists = document.getListTable();
    // With no list table nothing is read, not even the overrides, because the override loop needs
    // these lists to resolve list positions.
    if (documentLists == null)
      return;
    for (i = 0; i < documentLists.getLists().size(); i++)
    {
      ListInfo info = (ListInfo)documentLists.getLists().get(i);
      ListData list = new ListData();
      msArrayList.add(lists, list);
      list.setListIdValue(new ListIdValue(info.getId()));
      // The stored index is the list's position in the source list, the same value indexOfList
      // later gives the overrides that refer to it.
      list.setIndex(new IntWrapper(i));
      // Single-level is tested first, so a list that is both single-level and hybrid becomes
      // SINGLE_LEVEL.
      if (info.isSingleLevel())
        list.setType(ListType.SINGLE_LEVEL);
      else if (info.isHybrid())
        list.setType(ListType.HYBRID);
      else
        list.setType(ListType.MULTI_LEVEL);
      list.setTemplateId(new ListIdValue(info.getTemplateId()));
      ListLevel level;
      ListLevelItem levelData;
      for (int j = 0; j < info.getLevels().length; j++)
      {
        level = info.getLevels()[j];
        levelData = new ListLevelItem();
        // The level offsets are read at the same index j, so that array must be at least as long
        // as the levels array.
        levelData.load(document, level, j, info.getLevelOffsets()[j]);
        msArrayList.add(list.getLevels(), levelData);
      }
    }
    for (i = 0; i < document.getNumbering().getOverrides().size(); i++)
    {
      OverrideInfo overrideInfo = (OverrideInfo)document.getNumbering().getOverrides().get(i);
      ListOverride overrideEntry = new ListOverride();
      // An override whose list id matches no list gets a list index of -1.
      overrideEntry.setListIndex(new IntWrapper(indexOfList(documentLists.getLists(), overrideInfo.getListId())));
      // Override indices are one-based: the first override gets 1, the second 2.
      overrideEntry.setOverrideIndex(new IntWrapper(i + 1));
      overrideEntry.setLevels(new OverrideLevels());
      for (int j = 0; j < overrideInfo.getLevels().length; j++)
      {
        OverrideLevel overrideLevel = overrideInfo.getLevels()[j];
        // Only the low 8 bits of the flag are kept, so a flag of 0x1FF is stored as 255.
        overrideEntry.getLevels().addFlag(new IntWrapper(overrideLevel.getFlag() & 255));
        overrideEntry.getLevels().addStart(new IntWrapper(overrideLevel.getStart()));
        ListLevelItem levelData = new ListLevelItem();
        // Override levels are loaded with one fixed character code rather than the per-level
        // offsets used for list levels.
        levelData.load(document, overrideLevel.getLevel(), j, (short)ListLevelItem.CharCodes.value.getText());
        msArrayList.add(overrideEntry.getLevels().getLevelItems(), levelData);
      }
      msArrayList.add(overrideEntries, overrideEntry);
    }
  }
  
  @Override
  public Part[] getBlocks()
  {    
    return new Part[0];
  }
  
  public ArrayList getOverrideEntries()
  {
    return overrideEntries;
  }

  /** Whether the table holds no list and no override. */
  public boolean isEmpty()
  {
    return lists.isEmpty() && overrideEntries.isEmpty();
  }
}
