/*
 * Abstract base for an IUpdateEntityFatom step that inherits from DynamicTagHolder and adds two
 * string inputs, an id and a business object name, both starting empty. Unlike its sibling bases,
 * its process method takes an ActivityStep and passes both arguments to the superclass.
 * getInDataMap reports the inputs under the keys Id and BOName.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.DynamicTagHolder;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractUpdateEntityFatom
    extends DynamicTagHolder
    implements IUpdateEntityFatom
{

    public AbstractUpdateEntityFatom( com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env )
    {}

    public AbstractUpdateEntityFatom()
    {
    }

    @Override
    public void process( com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env, ActivityStep as )
        throws com.fennomex.bankfusion.core.BankFusionException
    {
        // Removing this call would skip the inherited DynamicTagHolder processing for the step.
        super.process( env, as );
    }

    public String getF_IN_Id()
    {
        return f_IN_Id;
    }

    public void setF_IN_Id( String id )
    {
        f_IN_Id = id;
    }

    public String getF_IN_BOName()
    {
        return f_IN_BOName;
    }

    public void setF_IN_BOName( String boName )
    {
        f_IN_BOName = boName;
    }

    public Map getInDataMap()
    {
        Map dataInMap = new HashMap();
        dataInMap.put( "Id", f_IN_Id );
        dataInMap.put( "BOName", f_IN_BOName );
        return dataInMap;
    }

    private String f_IN_Id = "";

    private String f_IN_BOName = "";
}
