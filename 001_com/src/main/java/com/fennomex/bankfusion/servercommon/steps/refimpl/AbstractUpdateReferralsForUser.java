/*
 * Abstract base for an IUpdateReferralsForUser step whose inputs are a recipient provider id, a
 * user id, a supervisor id and an addition flag. The provider id is an Integer that starts at
 * CommonConstants.INTEGER_ZERO, and the other three, the flag included, are Strings that start
 * empty. Values go in through the setters and come out through the getters or getInDataMap.
 * Process does nothing, and there is no output map.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.CommonConstants;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractUpdateReferralsForUser
    implements IUpdateReferralsForUser
{

    public AbstractUpdateReferralsForUser( com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env )
    {}

    public AbstractUpdateReferralsForUser()
    {
    }

    @Override
    public void process( com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env )
        throws com.fennomex.bankfusion.core.BankFusionException
    {
    }

    public Integer getF_IN_RecipientProviderID()
    {
        return f_IN_RecipientProviderID;
    }

    public void setF_IN_RecipientProviderID( Integer recipientProviderID )
    {
        f_IN_RecipientProviderID = recipientProviderID;
    }

    public String getF_IN_userId()
    {
        return f_IN_userId;
    }

    public void setF_IN_userId( String userId )
    {
        f_IN_userId = userId;
    }

    public String getF_IN_supervisorId()
    {
        return f_IN_supervisorId;
    }

    public void setF_IN_supervisorId( String supervisorId )
    {
        f_IN_supervisorId = supervisorId;
    }

    public String getF_IN_isAddition()
    {
        return f_IN_isAddition;
    }

    public void setF_IN_isAddition( String isAddition )
    {
        f_IN_isAddition = isAddition;
    }

    /**
     * Returns a new map on each call, with keys matching the field suffixes, so consumers get the
     * flag as a String, for example an empty one, not as a Boolean.
     */
    public Map getInDataMap()
    {
        Map dataInMap = new HashMap();
        dataInMap.put( "RecipientProviderID", f_IN_RecipientProviderID );
        dataInMap.put( "userId", f_IN_userId );
        dataInMap.put( "supervisorId", f_IN_supervisorId );
        dataInMap.put( "isAddition", f_IN_isAddition );
        return dataInMap;
    }

    private Integer f_IN_RecipientProviderID = CommonConstants.INTEGER_ZERO;

    private String f_IN_userId = "";

    private String f_IN_supervisorId = "";

    private String f_IN_isAddition = "";
}
