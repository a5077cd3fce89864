/*
 * Abstract base for an IWebServicesAvailability step with one Boolean input and one Boolean
 * output, both starting FALSE. Both data maps use the key WSAVAILABILITY, so a caller tells input
 * from output only by which map it reads.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractWebServicesAvailability
    implements IWebServicesAvailability
{

    public AbstractWebServicesAvailability( com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env )
    {}

    public AbstractWebServicesAvailability()
    {
    }

    @Override
    public void process( com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env )
        throws com.fennomex.bankfusion.core.BankFusionException
    {
    }

    public Boolean isF_IN_WSAVAILABILITY()
    {
        return f_IN_WSAVAILABILITY;
    }

    public void setF_IN_WSAVAILABILITY( Boolean wsAvailability )
    {
        f_IN_WSAVAILABILITY = wsAvailability;
    }

    public Map getInDataMap()
    {
        Map dataInMap = new HashMap();
        dataInMap.put( "WSAVAILABILITY", f_IN_WSAVAILABILITY );
        return dataInMap;
    }

    /**
     * Reads the output field, which does not depend on the input; because process sets nothing
     * here, it stays FALSE unless setF_OUT_WSAVAILABILITY has been called.
     */
    public Boolean isF_OUT_WSAVAILABILITY()
    {
        return f_OUT_WSAVAILABILITY;
    }

    public void setF_OUT_WSAVAILABILITY( Boolean wsAvailability )
    {
        f_OUT_WSAVAILABILITY = wsAvailability;
    }

    public Map getOutDataMap()
    {
        Map dataOutMap = new HashMap();
        dataOutMap.put( "WSAVAILABILITY", f_OUT_WSAVAILABILITY );
        return dataOutMap;
    }

    private Boolean f_IN_WSAVAILABILITY = Boolean.FALSE;

    private Boolean f_OUT_WSAVAILABILITY = Boolean.FALSE;
}
