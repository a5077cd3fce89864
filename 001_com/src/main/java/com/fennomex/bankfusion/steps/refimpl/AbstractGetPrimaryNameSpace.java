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
 * Step base class for two paged tables, namespacelist and namespacelinklist. Each table has the
 * inputs PAGENUMBER, NUMBEROFROWS and PAGINGSUPPORT and the outputs TOTALPAGES, NOOFROWS and
 * HASMOREPAGES, all passed through the maps below.
 */
public abstract class AbstractGetPrimaryNameSpace implements
        IGetPrimaryNameSpace, IPagableActivityStep {

    /**
     * There is no setup, because every field already has its default from its initializer.
     */
    public AbstractGetPrimaryNameSpace(
            BankFusionEnvironment env) {
    }

    public AbstractGetPrimaryNameSpace() {
    }

    // INPUT VARIABLES FOR THIS STEP
    private Integer f_IN_namespacelist_PAGENUMBER = new Integer(1); // Type DO =
                                                                    // INTEGER

    private Integer f_IN_namespacelist_NUMBEROFROWS = new Integer(10); // Type
                                                                       // DO =
                                                                       // INTEGER

    private Integer f_IN_namespacelinklist_NUMBEROFROWS = new Integer(10); // Type
                                                                           // DO
                                                                           // =
                                                                           // INTEGER

    private String f_IN_namespacelinklist_PAGINGSUPPORT = "N";

    private String f_IN_selection = "";

    /**
     * For both tables, paging support defaults to "N", the page number to 1 and the page size to
     * 10 rows.
     */
    private String f_IN_namespacelist_PAGINGSUPPORT = "N";

    private Integer f_IN_namespacelinklist_PAGENUMBER = new Integer(1); // Type
                                                                        // DO =
                                                                        // INTEGER

    private String f_IN_selectedval = "";

    // OUTPUT VARIABLES FOR THIS STEP
    private Integer f_OUT_namespacelist_TOTALPAGES = CommonConstants.INTEGER_ZERO; // Type
                                                                                   // DO
                                                                                   // =
                                                                                   // INTEGER

    private Integer f_OUT_namespacelinklist_NOOFROWS = CommonConstants.INTEGER_ZERO; // Type
                                                                                     // DO
                                                                                     // =
                                                                                     // INTEGER

    // Type = INTEGER
    private Integer f_OUT_namespacelinklist_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    /**
     * This starts as an empty table, so the output map never holds null for it unless the setter
     * is given null.
     */
    private VectorTable f_OUT_namespacelinklist = new VectorTable(); // Type =
                                                                     // TABLE

    // Type = INTEGER
    private Integer f_OUT_namespacelist_NOOFROWS = CommonConstants.INTEGER_ZERO;

    /**
     * flag and defaultnamespace belong to neither paged table.
     */
    private Boolean f_OUT_flag = Boolean.FALSE;

    private Boolean f_OUT_namespacelist_HASMOREPAGES = Boolean.FALSE;

    private String f_OUT_defaultnamespace = "";

    private VectorTable f_OUT_namespacelist = new VectorTable(); // Type = TABLE

    private Boolean f_OUT_namespacelinklist_HASMOREPAGES = Boolean.FALSE;

    // SUPPORTING MEMBERS FOR THIS STEP
    private PagingHelper pagingHelper = new PagingHelper(this);

    // PUBLIC METHOD TO EXECUTE THE ACTIVITY STEP. CODE FOR THIS STEP SHOULD BE
    // IN THIS METHOD
    public void process(
            BankFusionEnvironment env)
            throws BankFusionException {
        // insert business logic here

    }

    /**
     * getF_IN_namespacelist_PAGENUMBER- this method will return the value
     * associated with the variable
     */
    public Integer getF_IN_namespacelist_PAGENUMBER() {
        return f_IN_namespacelist_PAGENUMBER;
    }

    /**
     * setF_IN_namespacelist_PAGENUMBER()- set method for setting the input
     * parameter values in step. These values can be used in implementation java
     * code of step or any expression to to drive some other values
     */
    public void setF_IN_namespacelist_PAGENUMBER(Integer value) {
        // The value is stored as given, with no check, so null, zero or negative page numbers pass
        // straight into the input map. The same holds for every row-count setter.
        this.f_IN_namespacelist_PAGENUMBER = value;
    }

    /**
     * getF_IN_namespacelist_NUMBEROFROWS- this method will return the value
     * associated with the variable
     */
    public Integer getF_IN_namespacelist_NUMBEROFROWS() {
        return f_IN_namespacelist_NUMBEROFROWS;
    }

    /**
     * setF_IN_namespacelist_NUMBEROFROWS()- set method for setting the input
     * parameter values in step. These values can be used in implementation java
     * code of step or any expression to to drive some other values
     */
    public void setF_IN_namespacelist_NUMBEROFROWS(Integer value) {
        this.f_IN_namespacelist_NUMBEROFROWS = value;
    }

    /**
     * getF_IN_namespacelinklist_NUMBEROFROWS- this method will return the value
     * associated with the variable
     */
    public Integer getF_IN_namespacelinklist_NUMBEROFROWS() {
        return f_IN_namespacelinklist_NUMBEROFROWS;
    }

    /**
     * setF_IN_namespacelinklist_NUMBEROFROWS()- set method for setting the
     * input parameter values in step. These values can be used in
     * implementation java code of step or any expression to to drive some other
     * values
     */
    public void setF_IN_namespacelinklist_NUMBEROFROWS(Integer value) {
        this.f_IN_namespacelinklist_NUMBEROFROWS = value;
    }

    /**
     * getF_IN_namespacelinklist_PAGINGSUPPORT- this method will return the
     * value associated with the variable
     */
    public String getF_IN_namespacelinklist_PAGINGSUPPORT() {
        return f_IN_namespacelinklist_PAGINGSUPPORT;
    }

    /**
     * setF_IN_namespacelinklist_PAGINGSUPPORT()- set method for setting the
     * input parameter values in step. These values can be used in
     * implementation java code of step or any expression to to drive some other
     * values
     */
    public void setF_IN_namespacelinklist_PAGINGSUPPORT(String value) {
        this.f_IN_namespacelinklist_PAGINGSUPPORT = value;
    }

    /**
     * getF_IN_selection- this method will return the value associated with the
     * variable
     */
    public String getF_IN_selection() {
        return f_IN_selection;
    }

    /**
     * setF_IN_selection()- set method for setting the input parameter values in
     * step. These values can be used in implementation java code of step or any
     * expression to to drive some other values
     */
    public void setF_IN_selection(String value) {
        this.f_IN_selection = value;
    }

    /**
     * getF_IN_namespacelist_PAGINGSUPPORT- this method will return the value
     * associated with the variable
     */
    public String getF_IN_namespacelist_PAGINGSUPPORT() {
        return f_IN_namespacelist_PAGINGSUPPORT;
    }

    /**
     * setF_IN_namespacelist_PAGINGSUPPORT()- set method for setting the input
     * parameter values in step. These values can be used in implementation java
     * code of step or any expression to to drive some other values
     */
    public void setF_IN_namespacelist_PAGINGSUPPORT(String value) {
        this.f_IN_namespacelist_PAGINGSUPPORT = value;
    }

    /**
     * getF_IN_namespacelinklist_PAGENUMBER- this method will return the value
     * associated with the variable
     */
    public Integer getF_IN_namespacelinklist_PAGENUMBER() {
        return f_IN_namespacelinklist_PAGENUMBER;
    }

    /**
     * setF_IN_namespacelinklist_PAGENUMBER()- set method for setting the input
     * parameter values in step. These values can be used in implementation java
     * code of step or any expression to to drive some other values
     */
    public void setF_IN_namespacelinklist_PAGENUMBER(Integer value) {
        this.f_IN_namespacelinklist_PAGENUMBER = value;
    }

    /**
     * getF_IN_selectedval- this method will return the value associated with
     * the variable
     */
    public String getF_IN_selectedval() {
        return f_IN_selectedval;
    }

    /**
     * setF_IN_selectedval()- set method for setting the input parameter values
     * in step. These values can be used in implementation java code of step or
     * any expression to to drive some other values
     */
    public void setF_IN_selectedval(String value) {
        this.f_IN_selectedval = value;
    }

    /**
     * This method provides the Map of all Inputs and their values to the super
     * class.
     */
    public Map getInDataMap() {
        // Each key is the field name without the f_IN_ prefix. The inputs use NUMBEROFROWS while
        // the outputs use NOOFROWS, and each key must match the name its reader expects.
        Map dataInMap = new HashMap();
        dataInMap.put("namespacelist_PAGENUMBER",
                this.f_IN_namespacelist_PAGENUMBER);
        dataInMap
                .put("namespacelist_NUMBEROFROWS", this.f_IN_namespacelist_NUMBEROFROWS);
        dataInMap.put("namespacelinklist_NUMBEROFROWS",
                this.f_IN_namespacelinklist_NUMBEROFROWS);
        dataInMap.put("namespacelinklist_PAGINGSUPPORT",
                this.f_IN_namespacelinklist_PAGINGSUPPORT);
        dataInMap.put("selection", this.f_IN_selection);
        dataInMap.put("namespacelist_PAGINGSUPPORT",
                this.f_IN_namespacelist_PAGINGSUPPORT);
        dataInMap.put("namespacelinklist_PAGENUMBER",
                this.f_IN_namespacelinklist_PAGENUMBER);
        dataInMap.put("selectedval", this.f_IN_selectedval);
        return dataInMap;
    }

    /**
     * getF_OUT_namespacelist_TOTALPAGES- this method will return the value
     * associated with the variable
     */
    public Integer getF_OUT_namespacelist_TOTALPAGES() {
        return f_OUT_namespacelist_TOTALPAGES;
    }

    /**
     * setF_OUT_namespacelist_TOTALPAGES()- set method for setting the output
     * parameter values from step. These values are then driven into next
     * sequential step or step diagram variable
     */
    public void setF_OUT_namespacelist_TOTALPAGES(Integer value) {
        this.f_OUT_namespacelist_TOTALPAGES = value;
    }

    /**
     * getF_OUT_namespacelinklist_NOOFROWS- this method will return the value
     * associated with the variable
     */
    public Integer getF_OUT_namespacelinklist_NOOFROWS() {
        return f_OUT_namespacelinklist_NOOFROWS;
    }

    /**
     * setF_OUT_namespacelinklist_NOOFROWS()- set method for setting the output
     * parameter values from step. These values are then driven into next
     * sequential step or step diagram variable
     */
    public void setF_OUT_namespacelinklist_NOOFROWS(Integer value) {
        this.f_OUT_namespacelinklist_NOOFROWS = value;
    }

    /**
     * getF_OUT_namespacelinklist_TOTALPAGES- this method will return the value
     * associated with the variable
     */
    public Integer getF_OUT_namespacelinklist_TOTALPAGES() {
        return f_OUT_namespacelinklist_TOTALPAGES;
    }

    /**
     * setF_OUT_namespacelinklist_TOTALPAGES()- set method for setting the
     * output parameter values from step. These values are then driven into next
     * sequential step or step diagram variable
     */
    public void setF_OUT_namespacelinklist_TOTALPAGES(Integer value) {
        this.f_OUT_namespacelinklist_TOTALPAGES = value;
    }

    /**
     * getF_OUT_namespacelinklist- this method will return the value associated
     * with the variable
     */
    public VectorTable getF_OUT_namespacelinklist() {
        return f_OUT_namespacelinklist;
    }

    /**
     * setF_OUT_namespacelinklist()- set method for setting the output parameter
     * values from step. These values are then driven into next sequential step
     * or step diagram variable
     */
    public void setF_OUT_namespacelinklist(VectorTable value) {
        this.f_OUT_namespacelinklist = value;
    }

    /**
     * getF_OUT_namespacelist_NOOFROWS- this method will return the value
     * associated with the variable
     */
    public Integer getF_OUT_namespacelist_NOOFROWS() {
        return f_OUT_namespacelist_NOOFROWS;
    }

    /**
     * setF_OUT_namespacelist_NOOFROWS()- set method for setting the output
     * parameter values from step. These values are then driven into next
     * sequential step or step diagram variable
     */
    public void setF_OUT_namespacelist_NOOFROWS(Integer value) {
        this.f_OUT_namespacelist_NOOFROWS = value;
    }

    /**
     * isF_OUT_flag- this method will return the value associated with the
     * variable
     */
    public Boolean isF_OUT_flag() {
        // This returns the Boolean wrapper, which is null if the setter was given null.
        return f_OUT_flag;
    }

    /**
     * setF_OUT_flag()- set method for setting the output parameter values from
     * step. These values are then driven into next sequential step or step
     * diagram variable
     */
    public void setF_OUT_flag(Boolean value) {
        this.f_OUT_flag = value;
    }

    /**
     * isF_OUT_namespacelist_HASMOREPAGES- this method will return the value
     * associated with the variable
     */
    public Boolean isF_OUT_namespacelist_HASMOREPAGES() {
        return f_OUT_namespacelist_HASMOREPAGES;
    }

    /**
     * setF_OUT_namespacelist_HASMOREPAGES()- set method for setting the output
     * parameter values from step. These values are then driven into next
     * sequential step or step diagram variable
     */
    public void setF_OUT_namespacelist_HASMOREPAGES(Boolean value) {
        this.f_OUT_namespacelist_HASMOREPAGES = value;
    }

    /**
     * getF_OUT_defaultnamespace- this method will return the value associated
     * with the variable
     */
    public String getF_OUT_defaultnamespace() {
        return f_OUT_defaultnamespace;
    }

    /**
     * setF_OUT_defaultnamespace()- set method for setting the output parameter
     * values from step. These values are then driven into next sequential step
     * or step diagram variable
     */
    public void setF_OUT_defaultnamespace(String value) {
        this.f_OUT_defaultnamespace = value;
    }

    /**
     * getF_OUT_namespacelist- this method will return the value associated with
     * the variable
     */
    public VectorTable getF_OUT_namespacelist() {
        return f_OUT_namespacelist;
    }

    /**
     * setF_OUT_namespacelist()- set method for setting the output parameter
     * values from step. These values are then driven into next sequential step
     * or step diagram variable
     */
    public void setF_OUT_namespacelist(VectorTable value) {
        this.f_OUT_namespacelist = value;
    }

    /**
     * isF_OUT_namespacelinklist_HASMOREPAGES- this method will return the
     * value associated with the variable
     */
    public Boolean isF_OUT_namespacelinklist_HASMOREPAGES() {
        return f_OUT_namespacelinklist_HASMOREPAGES;
    }

    /**
     * setF_OUT_namespacelinklist_HASMOREPAGES()- set method for setting the
     * output parameter values from step. These values are then driven into next
     * sequential step or step diagram variable
     */
    public void setF_OUT_namespacelinklist_HASMOREPAGES(Boolean value) {
        this.f_OUT_namespacelinklist_HASMOREPAGES = value;
    }

    /**
     * This method provides the Map of all OUTPUTs and their values to the super
     * class.
     */
    public Map getOutDataMap() {
        // Each key drops the f_OUT_ prefix. Every output field is listed here by hand, so a new
        // output needs its own put.
        Map dataOutMap = new HashMap();
        dataOutMap.put("namespacelist_TOTALPAGES",
                this.f_OUT_namespacelist_TOTALPAGES);
        dataOutMap.put("namespacelinklist_NOOFROWS",
                this.f_OUT_namespacelinklist_NOOFROWS);
        dataOutMap.put("namespacelinklist_TOTALPAGES",
                this.f_OUT_namespacelinklist_TOTALPAGES);
        dataOutMap.put("namespacelinklist", this.f_OUT_namespacelinklist);
        dataOutMap.put("namespacelist_NOOFROWS",
                this.f_OUT_namespacelist_NOOFROWS);
        dataOutMap.put("flag", this.f_OUT_flag);
        dataOutMap.put("namespacelist_HASMOREPAGES",
                this.f_OUT_namespacelist_HASMOREPAGES);
        dataOutMap.put("defaultnamespace", this.f_OUT_defaultnamespace);
        dataOutMap.put("namespacelist", this.f_OUT_namespacelist);
        dataOutMap.put("namespacelinklist_HASMOREPAGES",
                this.f_OUT_namespacelinklist_HASMOREPAGES);
        return dataOutMap;
    }

    /**
     * Helper method for paging support of the activity step
     */
    public PagingHelper getPagingHelper() {
        // This returns the single helper built at field initialization with this step. Because
        // pagingHelper is declared last, every other field already holds its default when this is
        // passed to it.
        return pagingHelper;
    }

    /**
     * A new state is built on every call, and nothing is cached on the step.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * All arguments are ignored, and the result is always null.
     */
    public Object processPagingState(
            BankFusionEnvironment env,
            ActivityStepPagingState inPagingState,
            Map dataMap) {
        return null;
    }

    /**
     * This is a constant: the class name without the Abstract prefix.
     */
    public String getResourceID() {
        return "GetPrimaryNameSpace";
    }
}
