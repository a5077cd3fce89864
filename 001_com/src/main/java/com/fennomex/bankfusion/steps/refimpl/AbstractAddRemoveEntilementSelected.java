/*
 * Holds the input and output parameters of an activity step that works on assigned and unassigned
 * entitlement tables for a user or group, along with paging settings for each table. Callers fill
 * the IN fields through setters, and getInDataMap returns them as a name-keyed map. OUT fields are
 * filled the same way and read back through getOutDataMap. Paging goes through a PagingHelper
 * built over this instance and a paging state created on demand. At this level process has an
 * empty body and processPagingState returns null.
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

/**
 * Declared abstract and implements both the step interface and the pageable-step interface, so one
 * object serves as the parameter holder and as the target for paging calls.
 */
public abstract class AbstractAddRemoveEntilementSelected implements IAddRemoveEntilementSelected,
        IPagableActivityStep {

    /**
     * Does no work, so every field starts from its declared initialiser.
     */
    public AbstractAddRemoveEntilementSelected() {
    }

    /**
     * Ignores the environment argument; the resulting object is identical to one built with the
     * no-argument constructor.
     */
    public AbstractAddRemoveEntilementSelected(BankFusionEnvironment env) {
    }

    /**
     * Starts at page 1. Together with the row count of 10 and paging support "N", it describes the
     * default paging request for the unassigned table.
     */
    private Integer f_IN_UnassignedEntitlement_PAGENUMBER = new Integer(1);

    private String f_IN_GroupName = "";

    private VectorTable f_IN_UnassignedEntitlement = new VectorTable();

    private Integer f_IN_AssignedEntitlement_PAGENUMBER = new Integer(1);

    private String f_IN_UserName = "";

    private VectorTable f_IN_AssignedEntitlement = new VectorTable();

    /**
     * Defaults to the string "N" for both tables, so unless a setter changes it, the map reports
     * paging support as "N".
     */
    private String f_IN_UnassignedEntitlement_PAGINGSUPPORT = "N";

    private String f_IN_AssignedEntitlement_PAGINGSUPPORT = "N";

    private String f_IN_EntitlementType = "";

    /**
     * Default page size is 10 rows for each table. Each table keeps its own page number, row count
     * and flag, so the two tables can be paged independently.
     */
    private Integer f_IN_AssignedEntitlement_NUMBEROFROWS = new Integer(10);

    private Integer f_IN_UnassignedEntitlement_NUMBEROFROWS = new Integer(10);

    private String f_OUT_GroupName = "";

    /**
     * OUT counts start at CommonConstants.INTEGER_ZERO and the has-more flags start at false.
     * getOutDataMap therefore reports zero rows, zero pages and no further pages until a setter
     * changes them.
     */
    private Integer f_OUT_AssignedEntitlement_NOOFROWS = CommonConstants.INTEGER_ZERO;

    private Boolean f_OUT_AssignedEntitlement_HASMOREPAGES = Boolean.FALSE;

    private VectorTable f_OUT_UnassignedEntitlement = new VectorTable();

    private Integer f_OUT_AssignedEntitlement_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    private Integer f_OUT_UnassignedEntitlement_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    private Boolean f_OUT_UnassignedEntitlement_HASMOREPAGES = Boolean.FALSE;

    private String f_OUT_UserName = "";

    private VectorTable f_OUT_AssignedEntitlement = new VectorTable();

    private Integer f_OUT_UnassignedEntitlement_NOOFROWS = CommonConstants.INTEGER_ZERO;

    private String f_OUT_EntitlementType = "";

    /**
     * Field initialisers run in declaration order before any constructor body. When this helper
     * receives the object, every field above already holds its default value.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    /**
     * Has an empty body, so calling it changes no field and leaves the OUT values at whatever the
     * setters last stored.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    /**
     * @return IN_UnassignedEntitlement_PAGENUMBER Parameter
     */
    public Integer getF_IN_UnassignedEntitlement_PAGENUMBER() {
        return f_IN_UnassignedEntitlement_PAGENUMBER;
    }

    /**
     * Stores the value without checking it. A null is kept as is and appears as a null value under
     * its key in getInDataMap, since HashMap accepts null values.
     */
    public void setF_IN_UnassignedEntitlement_PAGENUMBER(Integer value) {
        this.f_IN_UnassignedEntitlement_PAGENUMBER = value;
    }

    /**
     * @return IN_GroupName Parameter
     */
    public String getF_IN_GroupName() {
        return f_IN_GroupName;
    }

    public void setF_IN_GroupName(String value) {
        this.f_IN_GroupName = value;
    }

    /**
     * @return IN_UnassignedEntitlement Parameter
     */
    public VectorTable getF_IN_UnassignedEntitlement() {
        return f_IN_UnassignedEntitlement;
    }

    /**
     * Keeps the caller's table reference rather than a copy. Later changes the caller makes to
     * that table show up here and in the input map.
     */
    public void setF_IN_UnassignedEntitlement(VectorTable value) {
        this.f_IN_UnassignedEntitlement = value;
    }

    /**
     * @return IN_AssignedEntitlement_PAGENUMBER Parameter
     */
    public Integer getF_IN_AssignedEntitlement_PAGENUMBER() {
        return f_IN_AssignedEntitlement_PAGENUMBER;
    }

    public void setF_IN_AssignedEntitlement_PAGENUMBER(Integer value) {
        this.f_IN_AssignedEntitlement_PAGENUMBER = value;
    }

    /**
     * @return IN_UserName Parameter
     */
    public String getF_IN_UserName() {
        return f_IN_UserName;
    }

    public void setF_IN_UserName(String value) {
        this.f_IN_UserName = value;
    }

    /**
     * @return IN_AssignedEntitlement Parameter
     */
    public VectorTable getF_IN_AssignedEntitlement() {
        return f_IN_AssignedEntitlement;
    }

    public void setF_IN_AssignedEntitlement(VectorTable value) {
        this.f_IN_AssignedEntitlement = value;
    }

    /**
     * @return IN_UnassignedEntitlement_PAGINGSUPPORT Parameter
     */
    public String getF_IN_UnassignedEntitlement_PAGINGSUPPORT() {
        return f_IN_UnassignedEntitlement_PAGINGSUPPORT;
    }

    public void setF_IN_UnassignedEntitlement_PAGINGSUPPORT(String value) {
        this.f_IN_UnassignedEntitlement_PAGINGSUPPORT = value;
    }

    /**
     * @return IN_AssignedEntitlement_PAGINGSUPPORT Parameter
     */
    public String getF_IN_AssignedEntitlement_PAGINGSUPPORT() {
        return f_IN_AssignedEntitlement_PAGINGSUPPORT;
    }

    public void setF_IN_AssignedEntitlement_PAGINGSUPPORT(String value) {
        this.f_IN_AssignedEntitlement_PAGINGSUPPORT = value;
    }

    /**
     * @return IN_EntitlementType Parameter
     */
    public String getF_IN_EntitlementType() {
        return f_IN_EntitlementType;
    }

    public void setF_IN_EntitlementType(String value) {
        this.f_IN_EntitlementType = value;
    }

    /**
     * @return IN_AssignedEntitlement_NUMBEROFROWS Parameter
     */
    public Integer getF_IN_AssignedEntitlement_NUMBEROFROWS() {
        return f_IN_AssignedEntitlement_NUMBEROFROWS;
    }

    public void setF_IN_AssignedEntitlement_NUMBEROFROWS(Integer value) {
        this.f_IN_AssignedEntitlement_NUMBEROFROWS = value;
    }

    /**
     * @return IN_UnassignedEntitlement_NUMBEROFROWS Parameter
     */
    public Integer getF_IN_UnassignedEntitlement_NUMBEROFROWS() {
        return f_IN_UnassignedEntitlement_NUMBEROFROWS;
    }

    public void setF_IN_UnassignedEntitlement_NUMBEROFROWS(Integer value) {
        this.f_IN_UnassignedEntitlement_NUMBEROFROWS = value;
    }

    /**
     * Builds a new HashMap on every call, so changes to the returned map do not affect the fields.
     * Each key is the field name without its f_IN_ prefix; for example, f_IN_GroupName is stored
     * under "GroupName". The values are the same objects the fields hold, so the VectorTable
     * entries are shared.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("UnassignedEntitlement_PAGENUMBER", f_IN_UnassignedEntitlement_PAGENUMBER);
        dataInMap.put("GroupName", f_IN_GroupName);
        dataInMap.put("UnassignedEntitlement", f_IN_UnassignedEntitlement);
        dataInMap.put("AssignedEntitlement_PAGENUMBER", f_IN_AssignedEntitlement_PAGENUMBER);
        dataInMap.put("UserName", f_IN_UserName);
        dataInMap.put("AssignedEntitlement", f_IN_AssignedEntitlement);
        dataInMap.put("UnassignedEntitlement_PAGINGSUPPORT", f_IN_UnassignedEntitlement_PAGINGSUPPORT);
        dataInMap.put("AssignedEntitlement_PAGINGSUPPORT", f_IN_AssignedEntitlement_PAGINGSUPPORT);
        dataInMap.put("EntitlementType", f_IN_EntitlementType);
        dataInMap.put("AssignedEntitlement_NUMBEROFROWS", f_IN_AssignedEntitlement_NUMBEROFROWS);
        dataInMap.put("UnassignedEntitlement_NUMBEROFROWS", f_IN_UnassignedEntitlement_NUMBEROFROWS);
        return dataInMap;
    }

    /**
     * @return OUT_GroupName Parameter
     */
    public String getF_OUT_GroupName() {
        return f_OUT_GroupName;
    }

    public void setF_OUT_GroupName(String value) {
        this.f_OUT_GroupName = value;
    }

    /**
     * @return OUT_AssignedEntitlement_NOOFROWS Parameter
     */
    public Integer getF_OUT_AssignedEntitlement_NOOFROWS() {
        return f_OUT_AssignedEntitlement_NOOFROWS;
    }

    public void setF_OUT_AssignedEntitlement_NOOFROWS(Integer value) {
        this.f_OUT_AssignedEntitlement_NOOFROWS = value;
    }

    /**
     * @return OUT_AssignedEntitlement_HASMOREPAGES Parameter
     */
    public Boolean isF_OUT_AssignedEntitlement_HASMOREPAGES() {
        return f_OUT_AssignedEntitlement_HASMOREPAGES;
    }

    public void setF_OUT_AssignedEntitlement_HASMOREPAGES(Boolean value) {
        this.f_OUT_AssignedEntitlement_HASMOREPAGES = value;
    }

    /**
     * @return OUT_UnassignedEntitlement Parameter
     */
    public VectorTable getF_OUT_UnassignedEntitlement() {
        return f_OUT_UnassignedEntitlement;
    }

    /**
     * Like the IN table setter, this keeps the given reference. getOutDataMap hands out that same
     * table object.
     */
    public void setF_OUT_UnassignedEntitlement(VectorTable value) {
        this.f_OUT_UnassignedEntitlement = value;
    }

    /**
     * @return OUT_AssignedEntitlement_TOTALPAGES Parameter
     */
    public Integer getF_OUT_AssignedEntitlement_TOTALPAGES() {
        return f_OUT_AssignedEntitlement_TOTALPAGES;
    }

    public void setF_OUT_AssignedEntitlement_TOTALPAGES(Integer value) {
        this.f_OUT_AssignedEntitlement_TOTALPAGES = value;
    }

    /**
     * @return OUT_UnassignedEntitlement_TOTALPAGES Parameter
     */
    public Integer getF_OUT_UnassignedEntitlement_TOTALPAGES() {
        return f_OUT_UnassignedEntitlement_TOTALPAGES;
    }

    public void setF_OUT_UnassignedEntitlement_TOTALPAGES(Integer value) {
        this.f_OUT_UnassignedEntitlement_TOTALPAGES = value;
    }

    /**
     * @return OUT_UnassignedEntitlement_HASMOREPAGES Parameter
     */
    public Boolean isF_OUT_UnassignedEntitlement_HASMOREPAGES() {
        return f_OUT_UnassignedEntitlement_HASMOREPAGES;
    }

    /**
     * Stores the flag without relating it to the total-pages or row-count values. Keeping those
     * three consistent is up to the caller.
     */
    public void setF_OUT_UnassignedEntitlement_HASMOREPAGES(Boolean value) {
        this.f_OUT_UnassignedEntitlement_HASMOREPAGES = value;
    }

    /**
     * @return OUT_UserName Parameter
     */
    public String getF_OUT_UserName() {
        return f_OUT_UserName;
    }

    public void setF_OUT_UserName(String value) {
        this.f_OUT_UserName = value;
    }

    /**
     * @return OUT_AssignedEntitlement Parameter
     */
    public VectorTable getF_OUT_AssignedEntitlement() {
        return f_OUT_AssignedEntitlement;
    }

    public void setF_OUT_AssignedEntitlement(VectorTable value) {
        this.f_OUT_AssignedEntitlement = value;
    }

    /**
     * @return OUT_UnassignedEntitlement_NOOFROWS Parameter
     */
    public Integer getF_OUT_UnassignedEntitlement_NOOFROWS() {
        return f_OUT_UnassignedEntitlement_NOOFROWS;
    }

    public void setF_OUT_UnassignedEntitlement_NOOFROWS(Integer value) {
        this.f_OUT_UnassignedEntitlement_NOOFROWS = value;
    }

    /**
     * @return OUT_EntitlementType Parameter
     */
    public String getF_OUT_EntitlementType() {
        return f_OUT_EntitlementType;
    }

    public void setF_OUT_EntitlementType(String value) {
        this.f_OUT_EntitlementType = value;
    }

    /**
     * Mirrors getInDataMap for the OUT fields and also builds a new map on each call. Several
     * keys, such as "GroupName", "UserName" and "EntitlementType", are spelled exactly as in the
     * input map. Which map a key was read from is the only thing that separates input from output.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("GroupName", f_OUT_GroupName);
        dataOutMap.put("AssignedEntitlement_NOOFROWS", f_OUT_AssignedEntitlement_NOOFROWS);
        dataOutMap.put("AssignedEntitlement_HASMOREPAGES", f_OUT_AssignedEntitlement_HASMOREPAGES);
        dataOutMap.put("UnassignedEntitlement", f_OUT_UnassignedEntitlement);
        dataOutMap.put("AssignedEntitlement_TOTALPAGES", f_OUT_AssignedEntitlement_TOTALPAGES);
        dataOutMap.put("UnassignedEntitlement_TOTALPAGES", f_OUT_UnassignedEntitlement_TOTALPAGES);
        dataOutMap.put("UnassignedEntitlement_HASMOREPAGES", f_OUT_UnassignedEntitlement_HASMOREPAGES);
        dataOutMap.put("UserName", f_OUT_UserName);
        dataOutMap.put("AssignedEntitlement", f_OUT_AssignedEntitlement);
        dataOutMap.put("UnassignedEntitlement_NOOFROWS", f_OUT_UnassignedEntitlement_NOOFROWS);
        dataOutMap.put("EntitlementType", f_OUT_EntitlementType);
        return dataOutMap;
    }

    /**
     * Returns the single helper created when the field was initialised, so all callers share its
     * state.
     */
    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Creates a new paging state bound to this object on every call. Repeated calls therefore do
     * not share a state instance.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * Ignores all three arguments and returns null, so any caller here receives no paging result.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map map) {
        return null;
    }

    /**
     * Returns the same constant identifier for every instance, regardless of the user, group or
     * entitlement type set on it.
     */
    public String getResourceID() {
        return "AddRemoveEntilementSelected";
    }
}
