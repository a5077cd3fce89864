/*
 * Holds the inputs and outputs of a pageable activity step that takes a user ID and yields two
 * tables, a user list and a supervisor list. Each list has its own page number, rows-per-page
 * count and paging-support flag going in, and its own row count, total pages and more-pages flag
 * coming out. Callers set inputs through the setters and read them back as one map from
 * getInDataMap. Outputs are read one at a time or as one map from getOutDataMap. Each map is
 * rebuilt from the fields on every call, so a setter called later is not seen in a map already
 * taken.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetAssoNotAssoSupervisorForUser implements IGetAssoNotAssoSupervisorForUser, IPagableActivityStep {

    /**
     * The environment argument is ignored, so this constructor and the no-argument one both leave
     * every field at its declared default.
     */
    public AbstractGetAssoNotAssoSupervisorForUser(BankFusionEnvironment env) {
    }

    public AbstractGetAssoNotAssoSupervisorForUser() {
    }

    /**
     * Returns at once without reading or writing any field and never throws. After it runs, the
     * outputs still hold their defaults or whatever a setter last stored.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    /**
     * Starts as the empty string rather than null, so the "userID" map entry is non-null unless a
     * caller stores null through the setter.
     */
    private String f_IN_userID = "";

    /**
     * Both lists start on page 1 with 10 rows per page. The setters accept any Integer, including
     * null, zero or a negative value, without checking.
     */
    private java.lang.Integer f_IN_supervisorList_PAGENUMBER = new java.lang.Integer(1);

    private java.lang.Integer f_IN_supervisorList_NUMBEROFROWS = new java.lang.Integer(10);

    /**
     * Both paging-support flags start as "N". Nothing in this class reads them; they only pass
     * through the input map.
     */
    private String f_IN_userList_PAGINGSUPPORT = "N";

    private String f_IN_supervisorList_PAGINGSUPPORT = "N";

    private java.lang.Integer f_IN_userList_NUMBEROFROWS = new java.lang.Integer(10);

    private java.lang.Integer f_IN_userList_PAGENUMBER = new java.lang.Integer(1);

    public String getF_IN_userID() {
        return f_IN_userID;
    }

    public void setF_IN_userID(String param) {
        this.f_IN_userID = param;
    }

    public java.lang.Integer getF_IN_supervisorList_PAGENUMBER() {
        return f_IN_supervisorList_PAGENUMBER;
    }

    public void setF_IN_supervisorList_PAGENUMBER(java.lang.Integer param) {
        this.f_IN_supervisorList_PAGENUMBER = param;
    }

    public java.lang.Integer getF_IN_supervisorList_NUMBEROFROWS() {
        return f_IN_supervisorList_NUMBEROFROWS;
    }

    public void setF_IN_supervisorList_NUMBEROFROWS(java.lang.Integer param) {
        this.f_IN_supervisorList_NUMBEROFROWS = param;
    }

    public String getF_IN_userList_PAGINGSUPPORT() {
        return f_IN_userList_PAGINGSUPPORT;
    }

    public void setF_IN_userList_PAGINGSUPPORT(String param) {
        this.f_IN_userList_PAGINGSUPPORT = param;
    }

    public String getF_IN_supervisorList_PAGINGSUPPORT() {
        return f_IN_supervisorList_PAGINGSUPPORT;
    }

    public void setF_IN_supervisorList_PAGINGSUPPORT(String param) {
        this.f_IN_supervisorList_PAGINGSUPPORT = param;
    }

    public java.lang.Integer getF_IN_userList_NUMBEROFROWS() {
        return f_IN_userList_NUMBEROFROWS;
    }

    public void setF_IN_userList_NUMBEROFROWS(java.lang.Integer param) {
        this.f_IN_userList_NUMBEROFROWS = param;
    }

    public java.lang.Integer getF_IN_userList_PAGENUMBER() {
        return f_IN_userList_PAGENUMBER;
    }

    public void setF_IN_userList_PAGENUMBER(java.lang.Integer param) {
        this.f_IN_userList_PAGENUMBER = param;
    }

    /**
     * Builds a new HashMap on each call, with one entry per input field keyed by the field name
     * minus its "f_IN_" prefix. For example, f_IN_userList_PAGENUMBER becomes
     * "userList_PAGENUMBER". Left at defaults, the map has seven entries: "" for userID, 1 for
     * both page numbers, 10 for both row counts and "N" for both flags.
     */
    public Map getInDataMap() {

        Map dataInMap = new HashMap();
        dataInMap.put("userID", f_IN_userID);

        dataInMap.put("supervisorList_PAGENUMBER", f_IN_supervisorList_PAGENUMBER);

        dataInMap.put("supervisorList_NUMBEROFROWS", f_IN_supervisorList_NUMBEROFROWS);

        dataInMap.put("userList_PAGINGSUPPORT", f_IN_userList_PAGINGSUPPORT);

        dataInMap.put("supervisorList_PAGINGSUPPORT", f_IN_supervisorList_PAGINGSUPPORT);

        dataInMap.put("userList_NUMBEROFROWS", f_IN_userList_NUMBEROFROWS);

        dataInMap.put("userList_PAGENUMBER", f_IN_userList_PAGENUMBER);

        return dataInMap;
    }

    /**
     * Each output table starts as its own new VectorTable. The count and page outputs start from
     * CommonConstants.INTEGER_ZERO and the more-pages flags from Boolean.FALSE, so a run that sets
     * nothing reports these starting values.
     */
    private com.fennomex.bankfusion.core.VectorTable f_OUT_userList = new com.fennomex.bankfusion.core.VectorTable();

    private java.lang.Integer f_OUT_supervisorList_TOTALPAGES = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

    private java.lang.Integer f_OUT_userList_NOOFROWS = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

    private java.lang.Boolean f_OUT_supervisorList_HASMOREPAGES = java.lang.Boolean.FALSE;

    private java.lang.Boolean f_OUT_userList_HASMOREPAGES = java.lang.Boolean.FALSE;

    private java.lang.Integer f_OUT_userList_TOTALPAGES = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

    private com.fennomex.bankfusion.core.VectorTable f_OUT_supervisorList = new com.fennomex.bankfusion.core.VectorTable();

    private java.lang.Integer f_OUT_supervisorList_NOOFROWS = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

    public com.fennomex.bankfusion.core.VectorTable getF_OUT_userList() {
        return f_OUT_userList;
    }

    public void setF_OUT_userList(com.fennomex.bankfusion.core.VectorTable param) {
        this.f_OUT_userList = param;
    }

    public java.lang.Integer getF_OUT_supervisorList_TOTALPAGES() {
        return f_OUT_supervisorList_TOTALPAGES;
    }

    public void setF_OUT_supervisorList_TOTALPAGES(java.lang.Integer param) {
        this.f_OUT_supervisorList_TOTALPAGES = param;
    }

    public java.lang.Integer getF_OUT_userList_NOOFROWS() {
        return f_OUT_userList_NOOFROWS;
    }

    public void setF_OUT_userList_NOOFROWS(java.lang.Integer param) {
        this.f_OUT_userList_NOOFROWS = param;
    }

    public java.lang.Boolean isF_OUT_supervisorList_HASMOREPAGES() {
        return f_OUT_supervisorList_HASMOREPAGES;
    }

    public void setF_OUT_supervisorList_HASMOREPAGES(java.lang.Boolean param) {
        this.f_OUT_supervisorList_HASMOREPAGES = param;
    }

    public java.lang.Boolean isF_OUT_userList_HASMOREPAGES() {
        return f_OUT_userList_HASMOREPAGES;
    }

    public void setF_OUT_userList_HASMOREPAGES(java.lang.Boolean param) {
        this.f_OUT_userList_HASMOREPAGES = param;
    }

    public java.lang.Integer getF_OUT_userList_TOTALPAGES() {
        return f_OUT_userList_TOTALPAGES;
    }

    public void setF_OUT_userList_TOTALPAGES(java.lang.Integer param) {
        this.f_OUT_userList_TOTALPAGES = param;
    }

    public com.fennomex.bankfusion.core.VectorTable getF_OUT_supervisorList() {
        return f_OUT_supervisorList;
    }

    public void setF_OUT_supervisorList(com.fennomex.bankfusion.core.VectorTable param) {
        this.f_OUT_supervisorList = param;
    }

    public java.lang.Integer getF_OUT_supervisorList_NOOFROWS() {
        return f_OUT_supervisorList_NOOFROWS;
    }

    public void setF_OUT_supervisorList_NOOFROWS(java.lang.Integer param) {
        this.f_OUT_supervisorList_NOOFROWS = param;
    }

    /**
     * Holds eight entries keyed by field name minus "f_OUT_". The two table entries are the same
     * objects the fields hold, so rows changed in a table taken from this map also show through
     * getF_OUT_userList or getF_OUT_supervisorList, until a setter swaps the field.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();

        dataOutMap.put("userList", f_OUT_userList);

        dataOutMap.put("supervisorList_TOTALPAGES", f_OUT_supervisorList_TOTALPAGES);

        dataOutMap.put("userList_NOOFROWS", f_OUT_userList_NOOFROWS);

        dataOutMap.put("supervisorList_HASMOREPAGES", f_OUT_supervisorList_HASMOREPAGES);

        dataOutMap.put("userList_HASMOREPAGES", f_OUT_userList_HASMOREPAGES);

        dataOutMap.put("userList_TOTALPAGES", f_OUT_userList_TOTALPAGES);

        dataOutMap.put("supervisorList", f_OUT_supervisorList);

        dataOutMap.put("supervisorList_NOOFROWS", f_OUT_supervisorList_NOOFROWS);

        return dataOutMap;
    }

    /**
     * Created during field initialisation with this passed in. At that point every field declared
     * above already has its default, but no subclass constructor has run yet. No setter replaces
     * it, so one helper serves the instance for its whole life.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Returns a new state object, built with this instance, on every call; the class keeps no
     * reference to it.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState activityStepPagingState = new ActivityStepPagingState(this);
        return activityStepPagingState;
    }

    /**
     * Ignores all three arguments and always returns null.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState activityStepPagingState, Map dataMap) {
        return null;
    }

    /**
     * Returns a fixed identifier that equals the class name without its "Abstract" prefix.
     */
    public String getResourceID() {
        return "GetAssoNotAssoSupervisorForUser";
    }
}
