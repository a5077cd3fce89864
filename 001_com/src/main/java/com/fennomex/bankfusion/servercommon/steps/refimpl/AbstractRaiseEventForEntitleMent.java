/*
 * Base class for an entitlement event step. It holds two user-list VectorTables, a flag, an
 * EntitlementDetails input and paging inputs for a user list, plus the userList output and its
 * paging counters. The constructors blank the entitlement's six string values, set the output and
 * page-number defaults, and create the PagingHelper last. getInDataMap and getOutDataMap expose
 * the fields without their f_IN_ or f_OUT_ prefix. process and processPagingState do no work here,
 * and getResourceID returns a fixed name.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * ActivityStep Class. Holds the ActivityStep input and output attributes and its paging state.
 */

public abstract class AbstractRaiseEventForEntitleMent implements IRaiseEventForEntitleMent, IPagableActivityStep {

    /**
     * Field initializers run before this body, so f_IN_entitleMent already holds a new
     * EntitlementDetails whose string values are set to empty here. The env argument is unused.
     */
    public AbstractRaiseEventForEntitleMent(BankFusionEnvironment env) {
        // initialize default values for attributes
        f_IN_entitleMent.setApplicationID("");
        f_IN_entitleMent.setEntitlementValue("");
        f_IN_entitleMent.setEntitlementType("");
        f_IN_entitleMent.setUserName("");
        f_IN_entitleMent.setProcessName("");
        f_IN_entitleMent.setPermissionName("");

        // initialize default values for attributes
        f_IN_userList_PAGENUMBER = new Integer(1);//Set default value
        // The output fields have no initializers, so these assignments keep getOutDataMap free of
        // nulls on a new instance. They set an empty table, 0 rows, no more pages and 0 total
        // pages.
        f_OUT_userList = new VectorTable();
        f_OUT_userList_NOOFROWS = CommonConstants.INTEGER_ZERO;//Set default value
        f_OUT_userList_HASMOREPAGES = Boolean.FALSE;
        f_OUT_userList_TOTALPAGES = CommonConstants.INTEGER_ZERO;//Set default value
        // Created in the body after every other field has its value, and given this step.
        pagingHelper = new PagingHelper(this);
    }

    /**
     * Repeats the env constructor line for line, so both give the same starting state, and a
     * change to one needs the same change in the other.
     */
    public AbstractRaiseEventForEntitleMent() {
        // initialize default values for attributes
        f_IN_entitleMent.setApplicationID("");
        f_IN_entitleMent.setEntitlementValue("");
        f_IN_entitleMent.setEntitlementType("");
        f_IN_entitleMent.setUserName("");
        f_IN_entitleMent.setProcessName("");
        f_IN_entitleMent.setPermissionName("");

        // initialize default values for attributes
        f_IN_userList_PAGENUMBER = new Integer(1);//Set default value
        f_OUT_userList = new VectorTable();
        f_OUT_userList_NOOFROWS = CommonConstants.INTEGER_ZERO;//Set default value
        f_OUT_userList_HASMOREPAGES = Boolean.FALSE;
        f_OUT_userList_TOTALPAGES = CommonConstants.INTEGER_ZERO;//Set default value
        pagingHelper = new PagingHelper(this);
    }

    private VectorTable f_IN_userListFromEntitleMent = new VectorTable();
    private VectorTable f_IN_userListFromORGGroupUser = new VectorTable();
    private String f_IN_flag = "";
    /**
     * The user-list paging inputs default to N and 10, while the page number gets 1 in the
     * constructors.
     */
    private String f_IN_userList_PAGINGSUPPORT = "N";// default value is "N"
    private Integer f_IN_userList_NUMBEROFROWS = new Integer(10);//Set default value
    /**
     * Replacing this object through setF_IN_entitleMent discards the empty values set by the
     * constructors, and the new object's values are kept as given.
     */
    private EntitlementDetails f_IN_entitleMent = new EntitlementDetails();
    /**
     * These are declared without initializers, and both constructors assign their starting values.
     */
    private Integer f_IN_userList_PAGENUMBER;
    private VectorTable f_OUT_userList;
    private Integer f_OUT_userList_NOOFROWS;
    private Boolean f_OUT_userList_HASMOREPAGES;
    private Integer f_OUT_userList_TOTALPAGES;
    private PagingHelper pagingHelper;

    /**
     * Method process. Does nothing here.
     * 
     * @throws BankFusionException -
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {}

    public VectorTable getF_IN_userListFromEntitleMent() {
        return f_IN_userListFromEntitleMent;
    }

    public void setF_IN_userListFromEntitleMent(VectorTable param) {
        f_IN_userListFromEntitleMent = param;
    }

    public VectorTable getF_IN_userListFromORGGroupUser() {
        return f_IN_userListFromORGGroupUser;
    }

    public void setF_IN_userListFromORGGroupUser(VectorTable param) {
        f_IN_userListFromORGGroupUser = param;
    }

    public String getF_IN_flag() {
        return f_IN_flag;
    }

    public void setF_IN_flag(String param) {
        f_IN_flag = param;
    }

    public String getF_IN_userList_PAGINGSUPPORT() {
        return f_IN_userList_PAGINGSUPPORT;
    }

    public void setF_IN_userList_PAGINGSUPPORT(String param) {
        f_IN_userList_PAGINGSUPPORT = param;
    }

    public Integer getF_IN_userList_NUMBEROFROWS() {
        return f_IN_userList_NUMBEROFROWS;
    }

    public void setF_IN_userList_NUMBEROFROWS(Integer param) {
        f_IN_userList_NUMBEROFROWS = param;
    }

    public EntitlementDetails getF_IN_entitleMent() {
        return f_IN_entitleMent;
    }

    public void setF_IN_entitleMent(EntitlementDetails param) {
        f_IN_entitleMent = param;
    }

    public Integer getF_IN_userList_PAGENUMBER() {
        return f_IN_userList_PAGENUMBER;
    }

    public void setF_IN_userList_PAGENUMBER(Integer param) {
        f_IN_userList_PAGENUMBER = param;
    }

    /**
     * Returns the data map containing the ActivityStep inputs.
     */
    public Map getInDataMap() {
        // The map holds the step's own VectorTable and EntitlementDetails objects, not copies.
        // Changing their contents through the map therefore changes this step's inputs, while
        // putting new entries does not.
        Map dataInMap = new HashMap();
        dataInMap.put("userListFromEntitleMent", f_IN_userListFromEntitleMent);
        dataInMap.put("userListFromORGGroupUser", f_IN_userListFromORGGroupUser);
        dataInMap.put("flag", f_IN_flag);
        dataInMap.put("userList_PAGINGSUPPORT", f_IN_userList_PAGINGSUPPORT);
        dataInMap.put("userList_NUMBEROFROWS", f_IN_userList_NUMBEROFROWS);
        dataInMap.put("entitleMent", f_IN_entitleMent);
        dataInMap.put("userList_PAGENUMBER", f_IN_userList_PAGENUMBER);
        return dataInMap;
    }

    public VectorTable getF_OUT_userList() {
        return f_OUT_userList;
    }

    public void setF_OUT_userList(VectorTable param) {
        f_OUT_userList = param;
    }

    public Integer getF_OUT_userList_NOOFROWS() {
        return f_OUT_userList_NOOFROWS;
    }

    public void setF_OUT_userList_NOOFROWS(Integer param) {
        f_OUT_userList_NOOFROWS = param;
    }

    public Boolean isF_OUT_userList_HASMOREPAGES() {
        return f_OUT_userList_HASMOREPAGES;
    }

    public void setF_OUT_userList_HASMOREPAGES(Boolean param) {
        f_OUT_userList_HASMOREPAGES = param;
    }

    public Integer getF_OUT_userList_TOTALPAGES() {
        return f_OUT_userList_TOTALPAGES;
    }

    public void setF_OUT_userList_TOTALPAGES(Integer param) {
        f_OUT_userList_TOTALPAGES = param;
    }

    /**
     * Returns the data map containing the ActivityStep outputs.
     */
    public Map getOutDataMap() {
        // The userList entry is the step's own VectorTable, as with the tables in the input map.
        Map dataOutMap = new HashMap();
        dataOutMap.put("userList", f_OUT_userList);
        dataOutMap.put("userList_NOOFROWS", f_OUT_userList_NOOFROWS);
        dataOutMap.put("userList_HASMOREPAGES", f_OUT_userList_HASMOREPAGES);
        dataOutMap.put("userList_TOTALPAGES", f_OUT_userList_TOTALPAGES);
        return dataOutMap;
    }

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Each call wraps this step in a new paging state, while the helper stays one per instance.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * Returns null whatever the state and map passed in.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map pagingInDataMap) {
        return null;
    }

    /**
     * Overridden method getResourceID.
     */
    public String getResourceID() {
        // The fixed string is the class name without its Abstract prefix.
        return "RaiseEventForEntitleMent";
    }

}
