/*
 * Abstract base for an IWebServicesAuthentication step with one Boolean input and one Boolean
 * output, both starting FALSE. The input and output maps use the same key, WSAUTHENTICATION, so a
 * caller tells them apart only by which map it reads.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractWebServicesAuthentication
    implements IWebServicesAuthentication
{

    public AbstractWebServicesAuthentication( com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env )
    {}

    public AbstractWebServicesAuthentication()
    {
    }

    @Override
    public void process( com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env )
        throws com.fennomex.bankfusion.core.BankFusionException
    {
    }

    /**
     * Returns the Boolean object itself, which is null if a caller set null; unboxing it in that
     * case throws NullPointerException.
     */
    public Boolean isF_IN_WSAUTHENTICATION()
    {
        return f_IN_WSAUTHENTICATION;
    }

    public void setF_IN_WSAUTHENTICATION( Boolean wsAuthentication )
    {
        f_IN_WSAUTHENTICATION = wsAuthentication;
    }

    public Map getInDataMap()
    {
        Map dataInMap = new HashMap();
        dataInMap.put( "WSAUTHENTICATION", f_IN_WSAUTHENTICATION );
        return dataInMap;
    }

    public Boolean isF_OUT_WSAUTHENTICATION()
    {
        return f_OUT_WSAUTHENTICATION;
    }

    public void setF_OUT_WSAUTHENTICATION( Boolean wsAuthentication )
    {
        f_OUT_WSAUTHENTICATION = wsAuthentication;
    }

    public Map getOutDataMap()
    {
        Map dataOutMap = new HashMap();
        dataOutMap.put( "WSAUTHENTICATION", f_OUT_WSAUTHENTICATION );
        return dataOutMap;
    }

    private Boolean f_IN_WSAUTHENTICATION = Boolean.FALSE;

    /**
     * Kept separate from the input field: nothing here copies one into the other, so this stays
     * FALSE until setF_OUT_WSAUTHENTICATION is called.
     */
    private Boolean f_OUT_WSAUTHENTICATION = Boolean.FALSE;
}
