/*
 * Abstract base for an IUnSchedule step with four string inputs that identify an item handler, an
 * item, and a key with its owner; each starts as an empty string. They are exposed through
 * getters, setters and getInDataMap. There is no output, and process does nothing, so the
 * unscheduling work must come from a subclass.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractUnSchedule
    implements IUnSchedule
{

    public AbstractUnSchedule( com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env )
    {}

    public AbstractUnSchedule()
    {
    }

    @Override
    public void process( com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env )
        throws com.fennomex.bankfusion.core.BankFusionException
    {
    }

    public String getF_IN_ItemHandlerId()
    {
        return f_IN_ItemHandlerId;
    }

    public void setF_IN_ItemHandlerId( String itemHandlerId )
    {
        f_IN_ItemHandlerId = itemHandlerId;
    }

    public String getF_IN_BSKey()
    {
        return f_IN_BSKey;
    }

    public void setF_IN_BSKey( String bsKey )
    {
        f_IN_BSKey = bsKey;
    }

    public String getF_IN_ItemId()
    {
        return f_IN_ItemId;
    }

    public void setF_IN_ItemId( String itemId )
    {
        f_IN_ItemId = itemId;
    }

    public String getF_IN_BSKeyOwner()
    {
        return f_IN_BSKeyOwner;
    }

    public void setF_IN_BSKeyOwner( String bsKeyOwner )
    {
        f_IN_BSKeyOwner = bsKeyOwner;
    }

    /**
     * Builds a fresh HashMap on every call, keyed by each field's name without the f_IN_ prefix,
     * so edits to the returned map never change the fields; if a setter was given null, null is
     * stored under that key.
     */
    public Map getInDataMap()
    {
        Map dataInMap = new HashMap();
        dataInMap.put( "ItemHandlerId", f_IN_ItemHandlerId );
        dataInMap.put( "BSKey", f_IN_BSKey );
        dataInMap.put( "ItemId", f_IN_ItemId );
        dataInMap.put( "BSKeyOwner", f_IN_BSKeyOwner );
        return dataInMap;
    }

    private String f_IN_ItemHandlerId = "";

    private String f_IN_BSKey = "";

    private String f_IN_ItemId = "";

    private String f_IN_BSKeyOwner = "";
}
