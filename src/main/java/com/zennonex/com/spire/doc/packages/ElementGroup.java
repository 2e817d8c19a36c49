/*
 * A visual element that holds an ordered list of child visuals and sends visitors to their
 * group-specific visit method.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;

public class ElementGroup extends VisualElement
{
    private ArrayList children = new ArrayList();
    private PointF origin = null;
    
    /**
     * Returns the live list field itself, so changes made through it change the group.
     */
    public  ArrayList getChildren()
    {
        return children;
    };
    
    @Override
    public void accept(ElementVisitor visitor)
    {
        visitor.visitElementGroup(this);
    }
    
    public ElementGroup()
    {
     
    }

    public void addChild(Visual cv)
    {
        msArrayList.add(children, cv);
    }
}
