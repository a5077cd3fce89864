/*
 * Holds the inputs and outputs of a paged step around a user name, role, type and default zone.
 * Its results are a paged UserRoleDetails table and a UserNameStatus string. All defaults come
 * from field initializers and one instance initializer, so both constructors have empty bodies and
 * produce the same state: page 1 of 10 rows, paging support "N", empty strings, zero counts, false
 * for more pages and an empty VectorTable. process and processPagingState do nothing in this
 * class. getInDataMap and getOutDataMap copy the current field references into new maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDeleteUserStep implements IDeleteUserStep,IPagableActivityStep
{
    /**
     * Empty because the field initializers and the instance initializer below have already set
     * every field before this body runs.
     */
    public AbstractDeleteUserStep(BankFusionEnvironment env)
    {
    }

    public AbstractDeleteUserStep()
    {
    }

    /**
     * Empty body; the step does nothing unless a subclass overrides it.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException
    {
    }

    /**
     * Page requests default to page 1, with 10 rows each and paging support "N".
     */
    private Integer f_IN_UserRoleDetails_PAGENUMBER = new Integer(1);

    public Integer getF_IN_UserRoleDetails_PAGENUMBER()
    {
        return f_IN_UserRoleDetails_PAGENUMBER;
    }

    public void setF_IN_UserRoleDetails_PAGENUMBER(Integer value)
    {
        f_IN_UserRoleDetails_PAGENUMBER = value;
    }

    /**
     * String inputs start as "" rather than null, so getInDataMap holds no null for them unless a
     * setter passes one.
     */
    private String f_IN_UserRole = "";

    public String getF_IN_UserRole()
    {
        return f_IN_UserRole;
    }

    public void setF_IN_UserRole(String value)
    {
        f_IN_UserRole = value;
    }

    private Integer f_IN_UserRoleDetails_NUMBEROFROWS = new Integer(10);

    public Integer getF_IN_UserRoleDetails_NUMBEROFROWS()
    {
        return f_IN_UserRoleDetails_NUMBEROFROWS;
    }

    public void setF_IN_UserRoleDetails_NUMBEROFROWS(Integer value)
    {
        f_IN_UserRoleDetails_NUMBEROFROWS = value;
    }

    private String f_IN_UserName = "";

    public String getF_IN_UserName()
    {
        return f_IN_UserName;
    }

    public void setF_IN_UserName(String value)
    {
        f_IN_UserName = value;
    }

    private String f_IN_UserRoleDetails_PAGINGSUPPORT = "N";

    public String getF_IN_UserRoleDetails_PAGINGSUPPORT()
    {
        return f_IN_UserRoleDetails_PAGINGSUPPORT;
    }

    public void setF_IN_UserRoleDetails_PAGINGSUPPORT(String value)
    {
        f_IN_UserRoleDetails_PAGINGSUPPORT = value;
    }

    private String f_IN_DefaultZone = "";

    public String getF_IN_DefaultZone()
    {
        return f_IN_DefaultZone;
    }

    public void setF_IN_DefaultZone(String value)
    {
        f_IN_DefaultZone = value;
    }

    private String f_IN_UserType = "";

    public String getF_IN_UserType()
    {
        return f_IN_UserType;
    }

    public void setF_IN_UserType(String value)
    {
        f_IN_UserType = value;
    }

    /**
     * Returns a new HashMap on each call with seven entries keyed by field name without the f_IN_
     * prefix. The values are the current field references, so a map already returned does not
     * follow later setter calls.
     */
    public Map getInDataMap()
    {
        Map dataInMap = new HashMap();
        dataInMap.put("UserRoleDetails_PAGENUMBER", f_IN_UserRoleDetails_PAGENUMBER);
        dataInMap.put("UserRole", f_IN_UserRole);
        dataInMap.put("UserRoleDetails_NUMBEROFROWS", f_IN_UserRoleDetails_NUMBEROFROWS);
        dataInMap.put("UserName", f_IN_UserName);
        dataInMap.put("UserRoleDetails_PAGINGSUPPORT", f_IN_UserRoleDetails_PAGINGSUPPORT);
        dataInMap.put("DefaultZone", f_IN_DefaultZone);
        dataInMap.put("UserType", f_IN_UserType);
        return dataInMap;
    }

    /**
     * Output defaults are zero total pages and rows, no more pages, an empty table and a ""
     * status, so getOutDataMap returns these unless something sets them.
     */
    private Integer f_OUT_UserRoleDetails_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    public Integer getF_OUT_UserRoleDetails_TOTALPAGES()
    {
        return f_OUT_UserRoleDetails_TOTALPAGES;
    }

    public void setF_OUT_UserRoleDetails_TOTALPAGES(Integer value)
    {
        f_OUT_UserRoleDetails_TOTALPAGES = value;
    }

    private Boolean f_OUT_UserRoleDetails_HASMOREPAGES = Boolean.FALSE;

    public Boolean isF_OUT_UserRoleDetails_HASMOREPAGES()
    {
        return f_OUT_UserRoleDetails_HASMOREPAGES;
    }

    public void setF_OUT_UserRoleDetails_HASMOREPAGES(Boolean value)
    {
        f_OUT_UserRoleDetails_HASMOREPAGES = value;
    }

    private Integer f_OUT_UserRoleDetails_NOOFROWS = CommonConstants.INTEGER_ZERO;

    public Integer getF_OUT_UserRoleDetails_NOOFROWS()
    {
        return f_OUT_UserRoleDetails_NOOFROWS;
    }

    public void setF_OUT_UserRoleDetails_NOOFROWS(Integer value)
    {
        f_OUT_UserRoleDetails_NOOFROWS = value;
    }

    /**
     * The getter returns this table by reference, so rows added to the returned table change this
     * step's output directly.
     */
    private VectorTable f_OUT_UserRoleDetails = new VectorTable();

    public VectorTable getF_OUT_UserRoleDetails()
    {
        return f_OUT_UserRoleDetails;
    }

    public void setF_OUT_UserRoleDetails(VectorTable value)
    {
        f_OUT_UserRoleDetails = value;
    }

    private String f_OUT_UserNameStatus = "";

    public String getF_OUT_UserNameStatus()
    {
        return f_OUT_UserNameStatus;
    }

    public void setF_OUT_UserNameStatus(String value)
    {
        f_OUT_UserNameStatus = value;
    }

    /**
     * Five entries keyed by field name without the f_OUT_ prefix, read at call time, so call it
     * after the output setters.
     */
    public Map getOutDataMap()
    {
        Map dataOutMap = new HashMap();
        dataOutMap.put("UserRoleDetails_TOTALPAGES", f_OUT_UserRoleDetails_TOTALPAGES);
        dataOutMap.put("UserRoleDetails_HASMOREPAGES", f_OUT_UserRoleDetails_HASMOREPAGES);
        dataOutMap.put("UserRoleDetails_NOOFROWS", f_OUT_UserRoleDetails_NOOFROWS);
        dataOutMap.put("UserRoleDetails", f_OUT_UserRoleDetails);
        dataOutMap.put("UserNameStatus", f_OUT_UserNameStatus);
        return dataOutMap;
    }

    /**
     * The field has no initializer of its own; the block below assigns it.
     */
    private PagingHelper pagingHelper;

    {
        // Instance initializer that runs with the field initializers in source order, before
        // either constructor body, so both constructors get a helper without repeating this line.
        // It passes this before any subclass constructor has run.
        pagingHelper = new PagingHelper(this);
    }

    public PagingHelper getPagingHelper()
    {
        return pagingHelper;
    }

    /**
     * Returns null here; page processing is left to a subclass override.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map inputs)
    {
        return null;
    }

    /**
     * Makes a new paging state bound to this step on each call.
     */
    public com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState createActivityStepPagingState()
    {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * Fixed resource identifier for this step.
     */
    public String getResourceID()
    {
        return "DeleteUserStep";
    }

}
