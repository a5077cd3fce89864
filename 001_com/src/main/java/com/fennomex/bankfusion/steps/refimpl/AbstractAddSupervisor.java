/*
 * Carries the inputs and outputs of a paged activity step that works on three role tables
 * (associated, unassociated and escalation) and hands them to its caller as name-keyed maps. The
 * input fields hold two role tables and, for each of three paged tables, a page number, a row
 * count and a paging-support flag. The output fields hold each result table with its row count,
 * total pages and more-pages flag. Getters and setters move single values, getInDataMap and
 * getOutDataMap snapshot all of them at once, and setUDFData collects user-defined fields per
 * business object for the output map. process and processPagingState do nothing in this class.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements IPagableActivityStep as well as IAddSupervisor; the paging members near the end pass
 * this instance into PagingHelper and ActivityStepPagingState.
 */
public abstract class AbstractAddSupervisor implements IAddSupervisor, IPagableActivityStep {

    /**
     * Each of the three paged tables starts at page 1, with 10 rows per page and paging support
     * "N", so a caller that sets nothing still gets a value for every key in getInDataMap.
     */
    private Integer                      f_IN_OutputUnassociatedRoles_PAGENUMBER          = new Integer(1);

    private VectorTable                  f_IN_AssociatedRoles                             = new VectorTable();

    private Integer                      f_IN_OutputAssociatedRoles_PAGENUMBER            = new Integer(1);

    private Integer                      f_IN_OutputAssociatedRoles_NUMBEROFROWS          = new Integer(10);

    private Integer                      f_IN_EscalationRoles_PAGENUMBER                  = new Integer(1);

    private VectorTable                  f_IN_UnassociatedRoles                           = new VectorTable();

    private String                       f_IN_EscalationRoles_PAGINGSUPPORT               = "N";

    private Integer                      f_IN_OutputUnassociatedRoles_NUMBEROFROWS        = new Integer(10);

    private String                       f_IN_OutputAssociatedRoles_PAGINGSUPPORT         = "N";

    private String                       f_IN_OutputUnassociatedRoles_PAGINGSUPPORT       = "N";

    private Integer                      f_IN_EscalationRoles_NUMBEROFROWS                = new Integer(10);

    /**
     * Holds upper-cased business object names in first-seen order, filled by setUDFData without
     * duplicates.
     */
    private ArrayList<String>            udfBoNames                                       = new ArrayList<String>();

    /**
     * Maps "<UPPER-CASED NAME>:customProperties" to the last UserDefinedFields given for that
     * name.
     */
    private HashMap                      udfStateData                                     = new HashMap();

    /**
     * Output tables start empty, and their counters start at CommonConstants.INTEGER_ZERO and
     * Boolean.FALSE, so getOutDataMap has a value for every key even if no setter has run.
     */
    private VectorTable                  f_OUT_OutputUnassociatedRoles                    = new VectorTable();

    private VectorTable                  f_OUT_OutputAssociatedRoles                      = new VectorTable();

    private Boolean                      f_OUT_OutputUnassociatedRoles_HASMOREPAGES       = Boolean.FALSE;

    private Integer                      f_OUT_EscalationRoles_NOOFROWS                   = CommonConstants.INTEGER_ZERO;

    private Integer                      f_OUT_OutputUnassociatedRoles_NOOFROWS           = CommonConstants.INTEGER_ZERO;

    private Integer                      f_OUT_OutputUnassociatedRoles_TOTALPAGES         = CommonConstants.INTEGER_ZERO;

    private Boolean                      f_OUT_EscalationRoles_HASMOREPAGES               = Boolean.FALSE;

    private VectorTable                  f_OUT_EscalationRoles                            = new VectorTable();

    private Integer                      f_OUT_EscalationRoles_TOTALPAGES                 = CommonConstants.INTEGER_ZERO;

    private Boolean                      f_OUT_OutputAssociatedRoles_HASMOREPAGES         = Boolean.FALSE;

    private Integer                      f_OUT_OutputAssociatedRoles_TOTALPAGES           = CommonConstants.INTEGER_ZERO;

    private Integer                      f_OUT_OutputAssociatedRoles_NOOFROWS             = CommonConstants.INTEGER_ZERO;

    /**
     * Built in the field initializer with this, so it receives the instance before either
     * constructor body runs. No setter exists, so getPagingHelper returns this same object for the
     * life of the step.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    /**
     * The environment argument is ignored, and both constructors leave every field at its declared
     * default.
     */
    public AbstractAddSupervisor(BankFusionEnvironment env) {
    }

    public AbstractAddSupervisor() {
    }

    /**
     * Does nothing in this class, so the output fields keep their defaults unless a subclass or a
     * caller sets them.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public Integer getF_IN_OutputUnassociatedRoles_PAGENUMBER() {
        return f_IN_OutputUnassociatedRoles_PAGENUMBER;
    }

    public void setF_IN_OutputUnassociatedRoles_PAGENUMBER(Integer param) {
        f_IN_OutputUnassociatedRoles_PAGENUMBER = param;
    }

    public VectorTable getF_IN_AssociatedRoles() {
        return f_IN_AssociatedRoles;
    }

    public void setF_IN_AssociatedRoles(VectorTable param) {
        f_IN_AssociatedRoles = param;
    }

    public Integer getF_IN_OutputAssociatedRoles_PAGENUMBER() {
        return f_IN_OutputAssociatedRoles_PAGENUMBER;
    }

    public void setF_IN_OutputAssociatedRoles_PAGENUMBER(Integer param) {
        f_IN_OutputAssociatedRoles_PAGENUMBER = param;
    }

    public Integer getF_IN_OutputAssociatedRoles_NUMBEROFROWS() {
        return f_IN_OutputAssociatedRoles_NUMBEROFROWS;
    }

    public void setF_IN_OutputAssociatedRoles_NUMBEROFROWS(Integer param) {
        f_IN_OutputAssociatedRoles_NUMBEROFROWS = param;
    }

    public Integer getF_IN_EscalationRoles_PAGENUMBER() {
        return f_IN_EscalationRoles_PAGENUMBER;
    }

    public void setF_IN_EscalationRoles_PAGENUMBER(Integer param) {
        f_IN_EscalationRoles_PAGENUMBER = param;
    }

    public VectorTable getF_IN_UnassociatedRoles() {
        return f_IN_UnassociatedRoles;
    }

    public void setF_IN_UnassociatedRoles(VectorTable param) {
        f_IN_UnassociatedRoles = param;
    }

    public String getF_IN_EscalationRoles_PAGINGSUPPORT() {
        return f_IN_EscalationRoles_PAGINGSUPPORT;
    }

    public void setF_IN_EscalationRoles_PAGINGSUPPORT(String param) {
        f_IN_EscalationRoles_PAGINGSUPPORT = param;
    }

    public Integer getF_IN_OutputUnassociatedRoles_NUMBEROFROWS() {
        return f_IN_OutputUnassociatedRoles_NUMBEROFROWS;
    }

    public void setF_IN_OutputUnassociatedRoles_NUMBEROFROWS(Integer param) {
        f_IN_OutputUnassociatedRoles_NUMBEROFROWS = param;
    }

    public String getF_IN_OutputAssociatedRoles_PAGINGSUPPORT() {
        return f_IN_OutputAssociatedRoles_PAGINGSUPPORT;
    }

    public void setF_IN_OutputAssociatedRoles_PAGINGSUPPORT(String param) {
        f_IN_OutputAssociatedRoles_PAGINGSUPPORT = param;
    }

    public String getF_IN_OutputUnassociatedRoles_PAGINGSUPPORT() {
        return f_IN_OutputUnassociatedRoles_PAGINGSUPPORT;
    }

    public void setF_IN_OutputUnassociatedRoles_PAGINGSUPPORT(String param) {
        f_IN_OutputUnassociatedRoles_PAGINGSUPPORT = param;
    }

    public Integer getF_IN_EscalationRoles_NUMBEROFROWS() {
        return f_IN_EscalationRoles_NUMBEROFROWS;
    }

    public void setF_IN_EscalationRoles_NUMBEROFROWS(Integer param) {
        f_IN_EscalationRoles_NUMBEROFROWS = param;
    }

    /**
     * Builds a fresh map on every call, keying each input field by its name without the f_IN_
     * prefix; for example, f_IN_EscalationRoles_NUMBEROFROWS goes under
     * "EscalationRoles_NUMBEROFROWS". The two VectorTable values are the same objects the fields
     * hold, so changing a table through the map changes this step's input.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("OutputUnassociatedRoles_PAGENUMBER", f_IN_OutputUnassociatedRoles_PAGENUMBER);
        dataInMap.put("AssociatedRoles", f_IN_AssociatedRoles);
        dataInMap.put("OutputAssociatedRoles_PAGENUMBER", f_IN_OutputAssociatedRoles_PAGENUMBER);
        dataInMap.put("OutputAssociatedRoles_NUMBEROFROWS", f_IN_OutputAssociatedRoles_NUMBEROFROWS);
        dataInMap.put("EscalationRoles_PAGENUMBER", f_IN_EscalationRoles_PAGENUMBER);
        dataInMap.put("UnassociatedRoles", f_IN_UnassociatedRoles);
        dataInMap.put("EscalationRoles_PAGINGSUPPORT", f_IN_EscalationRoles_PAGINGSUPPORT);
        dataInMap.put("OutputUnassociatedRoles_NUMBEROFROWS", f_IN_OutputUnassociatedRoles_NUMBEROFROWS);
        dataInMap.put("OutputAssociatedRoles_PAGINGSUPPORT", f_IN_OutputAssociatedRoles_PAGINGSUPPORT);
        dataInMap.put("OutputUnassociatedRoles_PAGINGSUPPORT", f_IN_OutputUnassociatedRoles_PAGINGSUPPORT);
        dataInMap.put("EscalationRoles_NUMBEROFROWS", f_IN_EscalationRoles_NUMBEROFROWS);
        return dataInMap;
    }

    public VectorTable getF_OUT_OutputUnassociatedRoles() {
        return f_OUT_OutputUnassociatedRoles;
    }

    public void setF_OUT_OutputUnassociatedRoles(VectorTable param) {
        f_OUT_OutputUnassociatedRoles = param;
    }

    /**
     * Registers user-defined fields for a business object under its upper-cased name, so
     * "Customer" and "CUSTOMER" share one entry, and a second call for the same name replaces the
     * earlier UserDefinedFields. A null boName throws NullPointerException at the first
     * toUpperCase.
     */
    public void setUDFData(String boName, UserDefinedFields udfs) {
        // The contains check keeps the name list free of duplicates, while the state map below is
        // still overwritten on every call.
        if (!udfBoNames.contains(boName.toUpperCase()))
            udfBoNames.add(boName.toUpperCase());
        // For example, boName "Account" gives the key "ACCOUNT:customProperties".
        String udfKey = boName.toUpperCase() + ":customProperties";
        udfStateData.put(udfKey, udfs);
    }

    public VectorTable getF_OUT_OutputAssociatedRoles() {
        return f_OUT_OutputAssociatedRoles;
    }

    public void setF_OUT_OutputAssociatedRoles(VectorTable param) {
        f_OUT_OutputAssociatedRoles = param;
    }

    public Boolean isF_OUT_OutputUnassociatedRoles_HASMOREPAGES() {
        return f_OUT_OutputUnassociatedRoles_HASMOREPAGES;
    }

    public void setF_OUT_OutputUnassociatedRoles_HASMOREPAGES(Boolean param) {
        f_OUT_OutputUnassociatedRoles_HASMOREPAGES = param;
    }

    public Integer getF_OUT_EscalationRoles_NOOFROWS() {
        return f_OUT_EscalationRoles_NOOFROWS;
    }

    public void setF_OUT_EscalationRoles_NOOFROWS(Integer param) {
        f_OUT_EscalationRoles_NOOFROWS = param;
    }

    public Integer getF_OUT_OutputUnassociatedRoles_NOOFROWS() {
        return f_OUT_OutputUnassociatedRoles_NOOFROWS;
    }

    public void setF_OUT_OutputUnassociatedRoles_NOOFROWS(Integer param) {
        f_OUT_OutputUnassociatedRoles_NOOFROWS = param;
    }

    public Integer getF_OUT_OutputUnassociatedRoles_TOTALPAGES() {
        return f_OUT_OutputUnassociatedRoles_TOTALPAGES;
    }

    public void setF_OUT_OutputUnassociatedRoles_TOTALPAGES(Integer param) {
        f_OUT_OutputUnassociatedRoles_TOTALPAGES = param;
    }

    public Boolean isF_OUT_EscalationRoles_HASMOREPAGES() {
        return f_OUT_EscalationRoles_HASMOREPAGES;
    }

    public void setF_OUT_EscalationRoles_HASMOREPAGES(Boolean param) {
        f_OUT_EscalationRoles_HASMOREPAGES = param;
    }

    public VectorTable getF_OUT_EscalationRoles() {
        return f_OUT_EscalationRoles;
    }

    public void setF_OUT_EscalationRoles(VectorTable param) {
        f_OUT_EscalationRoles = param;
    }

    public Integer getF_OUT_EscalationRoles_TOTALPAGES() {
        return f_OUT_EscalationRoles_TOTALPAGES;
    }

    public void setF_OUT_EscalationRoles_TOTALPAGES(Integer param) {
        f_OUT_EscalationRoles_TOTALPAGES = param;
    }

    public Boolean isF_OUT_OutputAssociatedRoles_HASMOREPAGES() {
        return f_OUT_OutputAssociatedRoles_HASMOREPAGES;
    }

    public void setF_OUT_OutputAssociatedRoles_HASMOREPAGES(Boolean param) {
        f_OUT_OutputAssociatedRoles_HASMOREPAGES = param;
    }

    public Integer getF_OUT_OutputAssociatedRoles_TOTALPAGES() {
        return f_OUT_OutputAssociatedRoles_TOTALPAGES;
    }

    public void setF_OUT_OutputAssociatedRoles_TOTALPAGES(Integer param) {
        f_OUT_OutputAssociatedRoles_TOTALPAGES = param;
    }

    public Integer getF_OUT_OutputAssociatedRoles_NOOFROWS() {
        return f_OUT_OutputAssociatedRoles_NOOFROWS;
    }

    public void setF_OUT_OutputAssociatedRoles_NOOFROWS(Integer param) {
        f_OUT_OutputAssociatedRoles_NOOFROWS = param;
    }

    /**
     * Builds a fresh map with each output field keyed by its name without the f_OUT_ prefix, plus
     * the UDF name list and state map under UDF_BONAMES and UDF_STATE_DATA.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("OutputUnassociatedRoles", f_OUT_OutputUnassociatedRoles);
        // The list and map go in as the live objects, so a setUDFData call made after this map is
        // built still shows up through it.
        dataOutMap.put("UDF_BONAMES", udfBoNames);
        dataOutMap.put("UDF_STATE_DATA", udfStateData);
        dataOutMap.put("OutputAssociatedRoles", f_OUT_OutputAssociatedRoles);
        dataOutMap.put("OutputUnassociatedRoles_HASMOREPAGES", f_OUT_OutputUnassociatedRoles_HASMOREPAGES);
        dataOutMap.put("EscalationRoles_NOOFROWS", f_OUT_EscalationRoles_NOOFROWS);
        dataOutMap.put("OutputUnassociatedRoles_NOOFROWS", f_OUT_OutputUnassociatedRoles_NOOFROWS);
        dataOutMap.put("OutputUnassociatedRoles_TOTALPAGES", f_OUT_OutputUnassociatedRoles_TOTALPAGES);
        dataOutMap.put("EscalationRoles_HASMOREPAGES", f_OUT_EscalationRoles_HASMOREPAGES);
        dataOutMap.put("EscalationRoles", f_OUT_EscalationRoles);
        dataOutMap.put("EscalationRoles_TOTALPAGES", f_OUT_EscalationRoles_TOTALPAGES);
        dataOutMap.put("OutputAssociatedRoles_HASMOREPAGES", f_OUT_OutputAssociatedRoles_HASMOREPAGES);
        dataOutMap.put("OutputAssociatedRoles_TOTALPAGES", f_OUT_OutputAssociatedRoles_TOTALPAGES);
        dataOutMap.put("OutputAssociatedRoles_NOOFROWS", f_OUT_OutputAssociatedRoles_NOOFROWS);
        return dataOutMap;
    }

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Creates a new paging state bound to this step on each call; nothing here keeps or reuses it.
     */
    public ActivityStepPagingState createActivityStepPagingState(){
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
		return pagingState;
	}

    /**
     * Ignores all three arguments and returns null in this class.
     */
    public Object processPagingState(BankFusionEnvironment env,ActivityStepPagingState pagingState, Map dataIn ){
		return null;
	}

    /**
     * Returns a constant identifier that does not depend on any field.
     */
    public String getResourceID() {
        return "AddSupervisor";
    }

}
