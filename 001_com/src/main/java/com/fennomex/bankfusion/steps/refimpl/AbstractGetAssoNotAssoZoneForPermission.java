/*
 * Carries the inputs and outputs of a pageable activity step keyed by a permission ID that yields
 * two zone tables, AvailableZone and AssociatedZone. Each table has its own paging-support flag,
 * rows-per-page count and page number as inputs. As outputs, each has a row count, total pages and
 * a more-pages flag. Getters and setters only read and write the private fields. getInDataMap and
 * getOutDataMap copy the current field values into new maps under the field names minus their
 * "f_IN_" or "f_OUT_" prefix. The process and processPagingState methods do no work in this class.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract, so it cannot be constructed directly. Every field is per instance, so two instances
 * never share inputs or outputs.
 */
public abstract class AbstractGetAssoNotAssoZoneForPermission implements IGetAssoNotAssoZoneForPermission, IPagableActivityStep {

    /**
     * The environment passed in is not stored or used; both constructors leave all fields at their
     * declared starting values.
     */
    public AbstractGetAssoNotAssoZoneForPermission(BankFusionEnvironment env) {
    }

    public AbstractGetAssoNotAssoZoneForPermission() {
    }

    /**
     * Has an empty body: nothing is fetched or written, and no BankFusionException is ever thrown
     * from here.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    /**
     * AvailableZone starts with paging support "N", 10 rows and page 1. The setters store whatever
     * they are given, null included, with no range check.
     */
    private String f_IN_AvailableZone_PAGINGSUPPORT = "N";

    private java.lang.Integer f_IN_AvailableZone_NUMBEROFROWS = new java.lang.Integer(10);

    private java.lang.Integer f_IN_AvailableZone_PAGENUMBER = new java.lang.Integer(1);

    /**
     * AssociatedZone has the same starting values as AvailableZone (page 1, 10 rows, flag "N"),
     * but they are held in separate fields. Changing one table's paging never touches the other's.
     */
    private java.lang.Integer f_IN_AssociatedZone_PAGENUMBER = new java.lang.Integer(1);

    private java.lang.Integer f_IN_AssociatedZone_NUMBEROFROWS = new java.lang.Integer(10);

    private String f_IN_AssociatedZone_PAGINGSUPPORT = "N";

    /**
     * Starts as "" rather than null, so the "permissionID" entry in the input map is a non-null
     * string until a caller sets null.
     */
    private String f_IN_permissionID = "";

    public String getF_IN_AvailableZone_PAGINGSUPPORT() {
        return f_IN_AvailableZone_PAGINGSUPPORT;
    }

    public void setF_IN_AvailableZone_PAGINGSUPPORT(String param) {
        this.f_IN_AvailableZone_PAGINGSUPPORT = param;
    }

    public java.lang.Integer getF_IN_AvailableZone_NUMBEROFROWS() {
        return f_IN_AvailableZone_NUMBEROFROWS;
    }

    public void setF_IN_AvailableZone_NUMBEROFROWS(java.lang.Integer param) {
        this.f_IN_AvailableZone_NUMBEROFROWS = param;
    }

    public java.lang.Integer getF_IN_AvailableZone_PAGENUMBER() {
        return f_IN_AvailableZone_PAGENUMBER;
    }

    public void setF_IN_AvailableZone_PAGENUMBER(java.lang.Integer param) {
        this.f_IN_AvailableZone_PAGENUMBER = param;
    }

    public java.lang.Integer getF_IN_AssociatedZone_PAGENUMBER() {
        return f_IN_AssociatedZone_PAGENUMBER;
    }

    public void setF_IN_AssociatedZone_PAGENUMBER(java.lang.Integer param) {
        this.f_IN_AssociatedZone_PAGENUMBER = param;
    }

    public java.lang.Integer getF_IN_AssociatedZone_NUMBEROFROWS() {
        return f_IN_AssociatedZone_NUMBEROFROWS;
    }

    public void setF_IN_AssociatedZone_NUMBEROFROWS(java.lang.Integer param) {
        this.f_IN_AssociatedZone_NUMBEROFROWS = param;
    }

    public String getF_IN_AssociatedZone_PAGINGSUPPORT() {
        return f_IN_AssociatedZone_PAGINGSUPPORT;
    }

    public void setF_IN_AssociatedZone_PAGINGSUPPORT(String param) {
        this.f_IN_AssociatedZone_PAGINGSUPPORT = param;
    }

    public String getF_IN_permissionID() {
        return f_IN_permissionID;
    }

    public void setF_IN_permissionID(String param) {
        this.f_IN_permissionID = param;
    }

    /**
     * Each call returns a fresh HashMap with seven entries. The order of the put calls does not
     * fix the iteration order, because HashMap keeps no insertion order. Left at defaults,
     * "AvailableZone_PAGENUMBER" maps to 1, "AvailableZone_NUMBEROFROWS" maps to 10 and
     * "permissionID" maps to "".
     */
    public Map getInDataMap() {

        Map dataInMap = new HashMap();
        dataInMap.put("AvailableZone_PAGINGSUPPORT", f_IN_AvailableZone_PAGINGSUPPORT);

        dataInMap.put("AvailableZone_NUMBEROFROWS", f_IN_AvailableZone_NUMBEROFROWS);

        dataInMap.put("AvailableZone_PAGENUMBER", f_IN_AvailableZone_PAGENUMBER);

        dataInMap.put("AssociatedZone_PAGENUMBER", f_IN_AssociatedZone_PAGENUMBER);

        dataInMap.put("AssociatedZone_NUMBEROFROWS", f_IN_AssociatedZone_NUMBEROFROWS);

        dataInMap.put("AssociatedZone_PAGINGSUPPORT", f_IN_AssociatedZone_PAGINGSUPPORT);

        dataInMap.put("permissionID", f_IN_permissionID);

        return dataInMap;
    }

    /**
     * Counts and total pages start from CommonConstants.INTEGER_ZERO, the more-pages flags from
     * Boolean.FALSE, and each zone table from its own new VectorTable. A run that sets nothing
     * therefore reports these values.
     */
    private java.lang.Integer f_OUT_AssociatedZone_NOOFROWS = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

    private java.lang.Integer f_OUT_AssociatedZone_TOTALPAGES = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

    private java.lang.Boolean f_OUT_AssociatedZone_HASMOREPAGES = java.lang.Boolean.FALSE;

    private com.fennomex.bankfusion.core.VectorTable f_OUT_AvailableZone = new com.fennomex.bankfusion.core.VectorTable();

    private java.lang.Integer f_OUT_AvailableZone_NOOFROWS = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

    private com.fennomex.bankfusion.core.VectorTable f_OUT_AssociatedZone = new com.fennomex.bankfusion.core.VectorTable();

    private java.lang.Boolean f_OUT_AvailableZone_HASMOREPAGES = java.lang.Boolean.FALSE;

    private java.lang.Integer f_OUT_AvailableZone_TOTALPAGES = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

    public java.lang.Integer getF_OUT_AssociatedZone_NOOFROWS() {
        return f_OUT_AssociatedZone_NOOFROWS;
    }

    public void setF_OUT_AssociatedZone_NOOFROWS(java.lang.Integer param) {
        this.f_OUT_AssociatedZone_NOOFROWS = param;
    }

    public java.lang.Integer getF_OUT_AssociatedZone_TOTALPAGES() {
        return f_OUT_AssociatedZone_TOTALPAGES;
    }

    public void setF_OUT_AssociatedZone_TOTALPAGES(java.lang.Integer param) {
        this.f_OUT_AssociatedZone_TOTALPAGES = param;
    }

    /**
     * The accessor takes the "is" form but returns the Boolean object, not a primitive. It yields
     * null if null was stored through the setter.
     */
    public java.lang.Boolean isF_OUT_AssociatedZone_HASMOREPAGES() {
        return f_OUT_AssociatedZone_HASMOREPAGES;
    }

    public void setF_OUT_AssociatedZone_HASMOREPAGES(java.lang.Boolean param) {
        this.f_OUT_AssociatedZone_HASMOREPAGES = param;
    }

    public com.fennomex.bankfusion.core.VectorTable getF_OUT_AvailableZone() {
        return f_OUT_AvailableZone;
    }

    public void setF_OUT_AvailableZone(com.fennomex.bankfusion.core.VectorTable param) {
        this.f_OUT_AvailableZone = param;
    }

    public java.lang.Integer getF_OUT_AvailableZone_NOOFROWS() {
        return f_OUT_AvailableZone_NOOFROWS;
    }

    public void setF_OUT_AvailableZone_NOOFROWS(java.lang.Integer param) {
        this.f_OUT_AvailableZone_NOOFROWS = param;
    }

    public com.fennomex.bankfusion.core.VectorTable getF_OUT_AssociatedZone() {
        return f_OUT_AssociatedZone;
    }

    public void setF_OUT_AssociatedZone(com.fennomex.bankfusion.core.VectorTable param) {
        this.f_OUT_AssociatedZone = param;
    }

    public java.lang.Boolean isF_OUT_AvailableZone_HASMOREPAGES() {
        return f_OUT_AvailableZone_HASMOREPAGES;
    }

    public void setF_OUT_AvailableZone_HASMOREPAGES(java.lang.Boolean param) {
        this.f_OUT_AvailableZone_HASMOREPAGES = param;
    }

    public java.lang.Integer getF_OUT_AvailableZone_TOTALPAGES() {
        return f_OUT_AvailableZone_TOTALPAGES;
    }

    public void setF_OUT_AvailableZone_TOTALPAGES(java.lang.Integer param) {
        this.f_OUT_AvailableZone_TOTALPAGES = param;
    }

    /**
     * Returns a new map of eight entries. The "AvailableZone" and "AssociatedZone" values are the
     * very VectorTable objects held in the fields, so edits to them through the map are visible
     * through the getters too.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();

        dataOutMap.put("AssociatedZone_NOOFROWS", f_OUT_AssociatedZone_NOOFROWS);

        dataOutMap.put("AssociatedZone_TOTALPAGES", f_OUT_AssociatedZone_TOTALPAGES);

        dataOutMap.put("AssociatedZone_HASMOREPAGES", f_OUT_AssociatedZone_HASMOREPAGES);

        dataOutMap.put("AvailableZone", f_OUT_AvailableZone);

        dataOutMap.put("AvailableZone_NOOFROWS", f_OUT_AvailableZone_NOOFROWS);

        dataOutMap.put("AssociatedZone", f_OUT_AssociatedZone);

        dataOutMap.put("AvailableZone_HASMOREPAGES", f_OUT_AvailableZone_HASMOREPAGES);

        dataOutMap.put("AvailableZone_TOTALPAGES", f_OUT_AvailableZone_TOTALPAGES);

        return dataOutMap;
    }

    /**
     * Set up as a field initialiser that passes this, so it is created before any subclass
     * constructor body runs. Fields declared earlier in this class are already initialised by
     * then, and no setter replaces the helper.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Creates and returns a new state on each call, passing this instance in; no reference to it
     * is kept here.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState activityStepPagingState = new ActivityStepPagingState(this);
        return activityStepPagingState;
    }

    /**
     * Always returns null and does not use the environment, state or data map it is given.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState activityStepPagingState, Map dataMap) {
        return null;
    }

    /**
     * Fixed string matching the class name minus "Abstract".
     */
    public String getResourceID() {
        return "GetAssoNotAssoZoneForPermission";
    }
}
