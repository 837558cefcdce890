/*
 * Extends a module id with a group type and a list of member ids. Both can change only through
 * package-private methods, as GroupModule does when it is built and when its attributes are set;
 * code outside the package reads the list through a read-only view.
 */
package com.jalnovel.tools.zui.lib;

import com.jalnovel.tools.zui.engine.ZuiLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupModuleId extends GenericModuleId
{
    private final List<GenericModuleId> idList;
    private GroupType myType = null;

    public GroupModuleId(GroupType t, String... params)
    {
        super(params);
        idList = new ArrayList<GenericModuleId>();
        myType = t;
    }

    public GroupType getGroupType()
    {
        return myType;
    }

    public List<GenericModuleId> getGroupedModules()
    {
        // The view is backed by idList, so later adds and removes show through it.
        return Collections.unmodifiableList(idList);
    }

    void setGroupType(GroupType type)
    {
        myType = type;
    }

    void addGenericModuleId(GenericModuleId id)
    {
        if (id == null)
        {
            ZuiLogger.warn("Null id found, nothing done");
            return;
        }

        idList.add(id);
    }

    void removeGenericModuleId(GenericModuleId id)
    {
        // Removes only the first equal entry; duplicates can exist because adding does not check
        // for them.
        idList.remove(id);
    }

    public static enum GroupType
    {
        INVISIBLE, SPOTLIGHT, OUTLINE, REGION, POSITIONAL, HIGHLIGHT
    }

}
