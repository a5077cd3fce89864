/*
 * Carries the inputs and outputs of a step that works on two group tables, AssignedGroups and
 * UnAssignedGroups, each a VectorTable with its own paging fields. For each table, the inputs add
 * a page number, a row count and a paging-support string, and the outputs add a more-pages flag, a
 * row count and a total-pages count. getInDataMap and getOutDataMap each build a new map of eight
 * entries keyed by field name without the f_IN_ or f_OUT_ prefix. The paging side uses a
 * PagingHelper bound to this object, a factory for ActivityStepPagingState and a fixed resource
 * ID. process and both constructors have empty bodies.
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

public abstract class AbstractAppendSelectedGroup implements IAppendSelectedGroup, IPagableActivityStep {

    public AbstractAppendSelectedGroup(BankFusionEnvironment env) {
    }

    public AbstractAppendSelectedGroup() {
    }

    /**
     * Input paging starts on page 1 with 10 rows for both tables. These literals are the only
     * defaults, since the constructors set nothing.
     */
    private Integer              f_IN_AssignedGroups_PAGENUMBER          = new Integer(1);

    private VectorTable          f_IN_AssignedGroups                     = new VectorTable();

    private Integer              f_IN_AssignedGroups_NUMBEROFROWS        = new Integer(10);

    private Integer              f_IN_UnAssignedGroups_NUMBEROFROWS      = new Integer(10);

    private Integer              f_IN_UnAssignedGroups_PAGENUMBER        = new Integer(1);

    /**
     * The paging-support fields are Strings that start as "N", not Booleans, and they go into
     * getInDataMap as that text.
     */
    private String               f_IN_AssignedGroups_PAGINGSUPPORT       = "N";

    private String               f_IN_UnAssignedGroups_PAGINGSUPPORT     = "N";

    private VectorTable          f_IN_UnAssignedGroups                   = new VectorTable();

    /**
     * Output paging starts empty: HASMOREPAGES is false, the counts are
     * CommonConstants.INTEGER_ZERO and the row tables are new empty VectorTables.
     */
    private Boolean              f_OUT_AssignedGroups_HASMOREPAGES       = Boolean.FALSE;

    private VectorTable          f_OUT_AssignedGroups                    = new VectorTable();

    private Integer              f_OUT_AssignedGroups_NOOFROWS           = CommonConstants.INTEGER_ZERO;

    private Boolean              f_OUT_UnAssignedGroups_HASMOREPAGES     = Boolean.FALSE;

    private Integer              f_OUT_UnAssignedGroups_TOTALPAGES       = CommonConstants.INTEGER_ZERO;

    private Integer              f_OUT_UnAssignedGroups_NOOFROWS         = CommonConstants.INTEGER_ZERO;

    private Integer              f_OUT_AssignedGroups_TOTALPAGES         = CommonConstants.INTEGER_ZERO;

    private VectorTable          f_OUT_UnAssignedGroups                  = new VectorTable();

    /**
     * Declared last, so when this initializer passes this to PagingHelper, every field above
     * already holds its default. If this line moved higher, the object handed over would still
     * have null in the fields declared after it.
     */
    private PagingHelper         pagingHelper                            = new PagingHelper(this);

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public Integer getF_IN_AssignedGroups_PAGENUMBER() {
        return this.f_IN_AssignedGroups_PAGENUMBER;
    }

    /**
     * Accepts any Integer, including null or values below 1, because no check is made here.
     */
    public void setF_IN_AssignedGroups_PAGENUMBER(Integer param) {
        this.f_IN_AssignedGroups_PAGENUMBER = param;
    }

    public VectorTable getF_IN_AssignedGroups() {
        return this.f_IN_AssignedGroups;
    }

    public void setF_IN_AssignedGroups(VectorTable param) {
        this.f_IN_AssignedGroups = param;
    }

    public Integer getF_IN_AssignedGroups_NUMBEROFROWS() {
        return this.f_IN_AssignedGroups_NUMBEROFROWS;
    }

    public void setF_IN_AssignedGroups_NUMBEROFROWS(Integer param) {
        this.f_IN_AssignedGroups_NUMBEROFROWS = param;
    }

    public Integer getF_IN_UnAssignedGroups_NUMBEROFROWS() {
        return this.f_IN_UnAssignedGroups_NUMBEROFROWS;
    }

    public void setF_IN_UnAssignedGroups_NUMBEROFROWS(Integer param) {
        this.f_IN_UnAssignedGroups_NUMBEROFROWS = param;
    }

    public Integer getF_IN_UnAssignedGroups_PAGENUMBER() {
        return this.f_IN_UnAssignedGroups_PAGENUMBER;
    }

    public void setF_IN_UnAssignedGroups_PAGENUMBER(Integer param) {
        this.f_IN_UnAssignedGroups_PAGENUMBER = param;
    }

    public String getF_IN_AssignedGroups_PAGINGSUPPORT() {
        return this.f_IN_AssignedGroups_PAGINGSUPPORT;
    }

    public void setF_IN_AssignedGroups_PAGINGSUPPORT(String param) {
        this.f_IN_AssignedGroups_PAGINGSUPPORT = param;
    }

    public String getF_IN_UnAssignedGroups_PAGINGSUPPORT() {
        return this.f_IN_UnAssignedGroups_PAGINGSUPPORT;
    }

    public void setF_IN_UnAssignedGroups_PAGINGSUPPORT(String param) {
        this.f_IN_UnAssignedGroups_PAGINGSUPPORT = param;
    }

    public VectorTable getF_IN_UnAssignedGroups() {
        return this.f_IN_UnAssignedGroups;
    }

    public void setF_IN_UnAssignedGroups(VectorTable param) {
        this.f_IN_UnAssignedGroups = param;
    }

    public Map getInDataMap() {
        // Holds eight entries: for each table, the rows plus its PAGENUMBER, NUMBEROFROWS and
        // PAGINGSUPPORT. The VectorTables go in by reference, so rows added to them later show
        // through this map.
        Map dataInMap = new HashMap();
        dataInMap.put("AssignedGroups_PAGENUMBER", this.f_IN_AssignedGroups_PAGENUMBER);
        dataInMap.put("AssignedGroups", this.f_IN_AssignedGroups);
        dataInMap.put("AssignedGroups_NUMBEROFROWS", this.f_IN_AssignedGroups_NUMBEROFROWS);
        dataInMap.put("UnAssignedGroups_NUMBEROFROWS", this.f_IN_UnAssignedGroups_NUMBEROFROWS);
        dataInMap.put("UnAssignedGroups_PAGENUMBER", this.f_IN_UnAssignedGroups_PAGENUMBER);
        dataInMap.put("AssignedGroups_PAGINGSUPPORT", this.f_IN_AssignedGroups_PAGINGSUPPORT);
        dataInMap.put("UnAssignedGroups_PAGINGSUPPORT", this.f_IN_UnAssignedGroups_PAGINGSUPPORT);
        dataInMap.put("UnAssignedGroups", this.f_IN_UnAssignedGroups);
        return dataInMap;
    }

    public Boolean isF_OUT_AssignedGroups_HASMOREPAGES() {
        return this.f_OUT_AssignedGroups_HASMOREPAGES;
    }

    public void setF_OUT_AssignedGroups_HASMOREPAGES(Boolean param) {
        this.f_OUT_AssignedGroups_HASMOREPAGES = param;
    }

    public VectorTable getF_OUT_AssignedGroups() {
        return this.f_OUT_AssignedGroups;
    }

    /**
     * Replaces the output table object; a caller still holding the earlier one from
     * getF_OUT_AssignedGroups keeps the old rows.
     */
    public void setF_OUT_AssignedGroups(VectorTable param) {
        this.f_OUT_AssignedGroups = param;
    }

    public Integer getF_OUT_AssignedGroups_NOOFROWS() {
        return this.f_OUT_AssignedGroups_NOOFROWS;
    }

    public void setF_OUT_AssignedGroups_NOOFROWS(Integer param) {
        this.f_OUT_AssignedGroups_NOOFROWS = param;
    }

    public Boolean isF_OUT_UnAssignedGroups_HASMOREPAGES() {
        return this.f_OUT_UnAssignedGroups_HASMOREPAGES;
    }

    public void setF_OUT_UnAssignedGroups_HASMOREPAGES(Boolean param) {
        this.f_OUT_UnAssignedGroups_HASMOREPAGES = param;
    }

    public Integer getF_OUT_UnAssignedGroups_TOTALPAGES() {
        return this.f_OUT_UnAssignedGroups_TOTALPAGES;
    }

    public void setF_OUT_UnAssignedGroups_TOTALPAGES(Integer param) {
        this.f_OUT_UnAssignedGroups_TOTALPAGES = param;
    }

    public Integer getF_OUT_UnAssignedGroups_NOOFROWS() {
        return this.f_OUT_UnAssignedGroups_NOOFROWS;
    }

    public void setF_OUT_UnAssignedGroups_NOOFROWS(Integer param) {
        this.f_OUT_UnAssignedGroups_NOOFROWS = param;
    }

    public Integer getF_OUT_AssignedGroups_TOTALPAGES() {
        return this.f_OUT_AssignedGroups_TOTALPAGES;
    }

    public void setF_OUT_AssignedGroups_TOTALPAGES(Integer param) {
        this.f_OUT_AssignedGroups_TOTALPAGES = param;
    }

    public VectorTable getF_OUT_UnAssignedGroups() {
        return this.f_OUT_UnAssignedGroups;
    }

    public void setF_OUT_UnAssignedGroups(VectorTable param) {
        this.f_OUT_UnAssignedGroups = param;
    }

    public Map getOutDataMap() {
        // The row tables use the same key names as in the in-map, so AssignedGroups and
        // UnAssignedGroups appear in both maps but point at the separate f_IN_ and f_OUT_ tables.
        Map dataOutMap = new HashMap();
        dataOutMap.put("AssignedGroups_HASMOREPAGES", this.f_OUT_AssignedGroups_HASMOREPAGES);
        dataOutMap.put("AssignedGroups", this.f_OUT_AssignedGroups);
        dataOutMap.put("AssignedGroups_NOOFROWS", this.f_OUT_AssignedGroups_NOOFROWS);
        dataOutMap.put("UnAssignedGroups_HASMOREPAGES", this.f_OUT_UnAssignedGroups_HASMOREPAGES);
        dataOutMap.put("UnAssignedGroups_TOTALPAGES", this.f_OUT_UnAssignedGroups_TOTALPAGES);
        dataOutMap.put("UnAssignedGroups_NOOFROWS", this.f_OUT_UnAssignedGroups_NOOFROWS);
        dataOutMap.put("AssignedGroups_TOTALPAGES", this.f_OUT_AssignedGroups_TOTALPAGES);
        dataOutMap.put("UnAssignedGroups", this.f_OUT_UnAssignedGroups);
        return dataOutMap;
    }

    public PagingHelper getPagingHelper() {
        // Returns the one helper created during field initialization, the same instance on every
        // call.
        return this.pagingHelper;
    }

    public ActivityStepPagingState createActivityStepPagingState() {
        // Each call makes a new ActivityStepPagingState bound to this step, and this class keeps
        // no reference to it.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /*
     * Default paging hook; does nothing and returns null.
     */
    public Object processPagingState(BankFusionEnvironment bankfusionenvironment, ActivityStepPagingState activitysteppagingstate, Map map) {

        return null;
    }

    public String getResourceID() {
        // A fixed string that is not built from any field, so it is the same for every instance
        // whatever its inputs.
        return "AppendSelectedGroup";
    }

}
