/*
 * Holds the inputs and outputs of a paging activity step over three lists: an artefact id list and
 * two microflow lists, one named supported and one named NS. Callers fill inputs through the
 * setters and read them back as one map from getInDataMap, then collect results from getOutDataMap
 * once the output setters have run. Each list has its own page number, rows per page and paging
 * flag as inputs, and its own row count, total pages and more-pages flag as outputs. Paging goes
 * through a PagingHelper built on this object. Here process has an empty body and
 * processPagingState returns null.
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
 * Abstract, so only a subclass can be instantiated; the class declares no abstract methods itself,
 * and every field starts from the defaults declared below.
 */
public abstract class AbstractGetUXPSupportedAndNSMicroflowLst implements IGetUXPSupportedAndNSMicroflowLst, IPagableActivityStep {

	/**
	 * The environment argument is neither stored nor used, so this constructor and the no-argument
	 * one give the same starting state.
	 */
	public AbstractGetUXPSupportedAndNSMicroflowLst(BankFusionEnvironment env) {
		super();
	}

	public AbstractGetUXPSupportedAndNSMicroflowLst() {
		super();
	}

	/**
	 * Action type defaults to "Start" rather than to an empty string, so a caller that never sets
	 * it still gets "Start" under the ActionType key of getInDataMap.
	 */
	private String f_IN_ActionType  = "Start";
    /**
     * Input tables start empty, not null, so getInDataMap holds null for them only if a setter has
     * stored null.
     */
    private VectorTable f_IN_UxpSupportedMicroflowLst  = new VectorTable();
    /**
     * The artefact id list has paging inputs but no input table of its own; its rows come back
     * only through f_OUT_ArtefactIdLst.
     */
    private String f_IN_ArtefactIdLst_PAGINGSUPPORT  = "N";
    private VectorTable f_IN_UxpNSMicroflowLst  = new VectorTable();
    /**
     * Each of the three lists keeps separate page-number, row-count and paging-support inputs;
     * page numbers start at 1 and paging support starts at "N".
     */
    private Integer f_IN_UxpSupportedMicroflowLst_PAGENUMBER  = new Integer(1);
    private String f_IN_UxpSupportedMicroflowLst_PAGINGSUPPORT  = "N";
    /**
     * User name, application id and zone start as empty strings, not null.
     */
    private String f_IN_UserName  = "";
    private Integer f_IN_UxpNSMicroflowLst_PAGENUMBER  = new Integer(1);
    private Integer f_IN_ArtefactIdLst_PAGENUMBER  = new Integer(1);
    /**
     * Rows per page defaults to 10 for each of the three lists, and the value goes into
     * getInDataMap unchanged.
     */
    private Integer f_IN_UxpNSMicroflowLst_NUMBEROFROWS  = new Integer(10);
    private String f_IN_UxpNSMicroflowLst_PAGINGSUPPORT  = "N";
    private String f_IN_ApplicationId  = "";
    private Integer f_IN_ArtefactIdLst_NUMBEROFROWS  = new Integer(10);
    private Integer f_IN_UxpSupportedMicroflowLst_NUMBEROFROWS  = new Integer(10);
    private String f_IN_Zone  = "";
    /**
     * Outputs start at zero rows, zero total pages, no more pages and empty tables, so
     * getOutDataMap returns these values if it is read before any output setter runs.
     */
    private Boolean f_OUT_ArtefactIdLst_HASMOREPAGES  = Boolean.FALSE;
    /**
     * Output tables are separate fields from the input tables of the same name. Both microflow
     * lists therefore appear in each map under the same key, UxpSupportedMicroflowLst or
     * UxpNSMicroflowLst, but the values come from different fields.
     */
    private VectorTable f_OUT_UxpSupportedMicroflowLst = new VectorTable();
    private Integer f_OUT_UxpSupportedMicroflowLst_NOOFROWS  = CommonConstants.INTEGER_ZERO;
    private Boolean f_OUT_UxpSupportedMicroflowLst_HASMOREPAGES  = Boolean.FALSE;
    private Integer f_OUT_UxpNSMicroflowLst_NOOFROWS  = CommonConstants.INTEGER_ZERO;
    private VectorTable f_OUT_UxpNSMicroflowLst = new VectorTable();
    private Integer f_OUT_UxpSupportedMicroflowLst_TOTALPAGES  = CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_UxpNSMicroflowLst_TOTALPAGES  = CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_ArtefactIdLst_NOOFROWS  = CommonConstants.INTEGER_ZERO;
    private Boolean f_OUT_UxpNSMicroflowLst_HASMOREPAGES  = Boolean.FALSE;
    private Integer f_OUT_ArtefactIdLst_TOTALPAGES  = CommonConstants.INTEGER_ZERO;
    private VectorTable f_OUT_ArtefactIdLst = new VectorTable();

     /**
      * Empty body, so calling it changes no input or output field.
      */
     public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public String getF_IN_ActionType() {
        return f_IN_ActionType;
    }

    public void setF_IN_ActionType(String f_IN_ActionType) {
        this.f_IN_ActionType = f_IN_ActionType;
    }

    public VectorTable getF_IN_UxpSupportedMicroflowLst() {
        return f_IN_UxpSupportedMicroflowLst;
    }

    /**
     * Stores the caller's table reference as given and accepts null. Later changes to that table
     * show through the getter and through getInDataMap.
     */
    public void setF_IN_UxpSupportedMicroflowLst(VectorTable f_IN_UxpSupportedMicroflowLst) {
        this.f_IN_UxpSupportedMicroflowLst = f_IN_UxpSupportedMicroflowLst;
    }

    public String getF_IN_ArtefactIdLst_PAGINGSUPPORT() {
        return f_IN_ArtefactIdLst_PAGINGSUPPORT;
    }

    public void setF_IN_ArtefactIdLst_PAGINGSUPPORT(String f_IN_ArtefactIdLst_PAGINGSUPPORT) {
        this.f_IN_ArtefactIdLst_PAGINGSUPPORT = f_IN_ArtefactIdLst_PAGINGSUPPORT;
    }

    public VectorTable getF_IN_UxpNSMicroflowLst() {
        return f_IN_UxpNSMicroflowLst;
    }

    public void setF_IN_UxpNSMicroflowLst(VectorTable f_IN_UxpNSMicroflowLst) {
        this.f_IN_UxpNSMicroflowLst = f_IN_UxpNSMicroflowLst;
    }

    public Integer getF_IN_UxpSupportedMicroflowLst_PAGENUMBER() {
        return f_IN_UxpSupportedMicroflowLst_PAGENUMBER;
    }

    public void setF_IN_UxpSupportedMicroflowLst_PAGENUMBER(Integer f_IN_UxpSupportedMicroflowLst_PAGENUMBER) {
        this.f_IN_UxpSupportedMicroflowLst_PAGENUMBER = f_IN_UxpSupportedMicroflowLst_PAGENUMBER;
    }

    public String getF_IN_UxpSupportedMicroflowLst_PAGINGSUPPORT() {
        return f_IN_UxpSupportedMicroflowLst_PAGINGSUPPORT;
    }

    public void setF_IN_UxpSupportedMicroflowLst_PAGINGSUPPORT(String f_IN_UxpSupportedMicroflowLst_PAGINGSUPPORT) {
        this.f_IN_UxpSupportedMicroflowLst_PAGINGSUPPORT = f_IN_UxpSupportedMicroflowLst_PAGINGSUPPORT;
    }

    public String getF_IN_UserName() {
        return f_IN_UserName;
    }

    public void setF_IN_UserName(String f_IN_UserName) {
        this.f_IN_UserName = f_IN_UserName;
    }

    public Integer getF_IN_UxpNSMicroflowLst_PAGENUMBER() {
        return f_IN_UxpNSMicroflowLst_PAGENUMBER;
    }

    public void setF_IN_UxpNSMicroflowLst_PAGENUMBER(Integer f_IN_UxpNSMicroflowLst_PAGENUMBER) {
        this.f_IN_UxpNSMicroflowLst_PAGENUMBER = f_IN_UxpNSMicroflowLst_PAGENUMBER;
    }

    public Integer getF_IN_ArtefactIdLst_PAGENUMBER() {
        return f_IN_ArtefactIdLst_PAGENUMBER;
    }

    public void setF_IN_ArtefactIdLst_PAGENUMBER(Integer f_IN_ArtefactIdLst_PAGENUMBER) {
        this.f_IN_ArtefactIdLst_PAGENUMBER = f_IN_ArtefactIdLst_PAGENUMBER;
    }

    public Integer getF_IN_UxpNSMicroflowLst_NUMBEROFROWS() {
        return f_IN_UxpNSMicroflowLst_NUMBEROFROWS;
    }

    public void setF_IN_UxpNSMicroflowLst_NUMBEROFROWS(Integer f_IN_UxpNSMicroflowLst_NUMBEROFROWS) {
        this.f_IN_UxpNSMicroflowLst_NUMBEROFROWS = f_IN_UxpNSMicroflowLst_NUMBEROFROWS;
    }

    public String getF_IN_UxpNSMicroflowLst_PAGINGSUPPORT() {
        return f_IN_UxpNSMicroflowLst_PAGINGSUPPORT;
    }

    public void setF_IN_UxpNSMicroflowLst_PAGINGSUPPORT(String f_IN_UxpNSMicroflowLst_PAGINGSUPPORT) {
        this.f_IN_UxpNSMicroflowLst_PAGINGSUPPORT = f_IN_UxpNSMicroflowLst_PAGINGSUPPORT;
    }

    public String getF_IN_ApplicationId() {
        return f_IN_ApplicationId;
    }

    public void setF_IN_ApplicationId(String f_IN_ApplicationId) {
        this.f_IN_ApplicationId = f_IN_ApplicationId;
    }

    public Integer getF_IN_ArtefactIdLst_NUMBEROFROWS() {
        return f_IN_ArtefactIdLst_NUMBEROFROWS;
    }

    public void setF_IN_ArtefactIdLst_NUMBEROFROWS(Integer f_IN_ArtefactIdLst_NUMBEROFROWS) {
        this.f_IN_ArtefactIdLst_NUMBEROFROWS = f_IN_ArtefactIdLst_NUMBEROFROWS;
    }

    public Integer getF_IN_UxpSupportedMicroflowLst_NUMBEROFROWS() {
        return f_IN_UxpSupportedMicroflowLst_NUMBEROFROWS;
    }

    public void setF_IN_UxpSupportedMicroflowLst_NUMBEROFROWS(Integer f_IN_UxpSupportedMicroflowLst_NUMBEROFROWS) {
        this.f_IN_UxpSupportedMicroflowLst_NUMBEROFROWS = f_IN_UxpSupportedMicroflowLst_NUMBEROFROWS;
    }

    public String getF_IN_Zone() {
        return f_IN_Zone;
    }

    public void setF_IN_Zone(String f_IN_Zone) {
        this.f_IN_Zone = f_IN_Zone;
    }

    /**
     * Builds a new HashMap on every call with all 15 inputs. Each key is the field name without
     * the f_IN_ prefix, so f_IN_ActionType becomes "ActionType". Values are the field objects
     * themselves, so a table fetched from the map and then changed is the same table the field
     * holds.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        // With the defaults, this entry maps "ActionType" to "Start", and the three NUMBEROFROWS
        // entries below each map to 10.
        dataInMap.put("ActionType", f_IN_ActionType);
        dataInMap.put("UxpSupportedMicroflowLst", f_IN_UxpSupportedMicroflowLst);
        dataInMap.put("ArtefactIdLst_PAGINGSUPPORT", f_IN_ArtefactIdLst_PAGINGSUPPORT);
        dataInMap.put("UxpNSMicroflowLst", f_IN_UxpNSMicroflowLst);
        dataInMap.put("UxpSupportedMicroflowLst_PAGENUMBER", f_IN_UxpSupportedMicroflowLst_PAGENUMBER);
        dataInMap.put("UxpSupportedMicroflowLst_PAGINGSUPPORT", f_IN_UxpSupportedMicroflowLst_PAGINGSUPPORT);
        dataInMap.put("UserName", f_IN_UserName);
        dataInMap.put("UxpNSMicroflowLst_PAGENUMBER", f_IN_UxpNSMicroflowLst_PAGENUMBER);
        dataInMap.put("ArtefactIdLst_PAGENUMBER", f_IN_ArtefactIdLst_PAGENUMBER);
        dataInMap.put("UxpNSMicroflowLst_NUMBEROFROWS", f_IN_UxpNSMicroflowLst_NUMBEROFROWS);
        dataInMap.put("UxpNSMicroflowLst_PAGINGSUPPORT", f_IN_UxpNSMicroflowLst_PAGINGSUPPORT);
        dataInMap.put("ApplicationId", f_IN_ApplicationId);
        dataInMap.put("ArtefactIdLst_NUMBEROFROWS", f_IN_ArtefactIdLst_NUMBEROFROWS);
        dataInMap.put("UxpSupportedMicroflowLst_NUMBEROFROWS", f_IN_UxpSupportedMicroflowLst_NUMBEROFROWS);
        dataInMap.put("Zone", f_IN_Zone);
        return dataInMap;
    }

    /**
     * Boolean getters use the is prefix but return a wrapper Boolean, which is null if null was
     * set.
     */
    public Boolean isF_OUT_ArtefactIdLst_HASMOREPAGES() {
        return f_OUT_ArtefactIdLst_HASMOREPAGES;
    }

    public void setF_OUT_ArtefactIdLst_HASMOREPAGES(Boolean f_OUT_ArtefactIdLst_HASMOREPAGES) {
        this.f_OUT_ArtefactIdLst_HASMOREPAGES = f_OUT_ArtefactIdLst_HASMOREPAGES;
    }

    public VectorTable getF_OUT_UxpSupportedMicroflowLst() {
        return f_OUT_UxpSupportedMicroflowLst;
    }

    /**
     * Replaces the output table by reference, so getOutDataMap afterwards returns the caller's own
     * table object.
     */
    public void setF_OUT_UxpSupportedMicroflowLst(VectorTable f_OUT_UxpSupportedMicroflowLst) {
        this.f_OUT_UxpSupportedMicroflowLst = f_OUT_UxpSupportedMicroflowLst;
    }

    public Integer getF_OUT_UxpSupportedMicroflowLst_NOOFROWS() {
        return f_OUT_UxpSupportedMicroflowLst_NOOFROWS;
    }

    public void setF_OUT_UxpSupportedMicroflowLst_NOOFROWS(Integer f_OUT_UxpSupportedMicroflowLst_NOOFROWS) {
        this.f_OUT_UxpSupportedMicroflowLst_NOOFROWS = f_OUT_UxpSupportedMicroflowLst_NOOFROWS;
    }

    public Boolean isF_OUT_UxpSupportedMicroflowLst_HASMOREPAGES() {
        return f_OUT_UxpSupportedMicroflowLst_HASMOREPAGES;
    }

    public void setF_OUT_UxpSupportedMicroflowLst_HASMOREPAGES(Boolean f_OUT_UxpSupportedMicroflowLst_HASMOREPAGES) {
        this.f_OUT_UxpSupportedMicroflowLst_HASMOREPAGES = f_OUT_UxpSupportedMicroflowLst_HASMOREPAGES;
    }

    public Integer getF_OUT_UxpNSMicroflowLst_NOOFROWS() {
        return f_OUT_UxpNSMicroflowLst_NOOFROWS;
    }

    public void setF_OUT_UxpNSMicroflowLst_NOOFROWS(Integer f_OUT_UxpNSMicroflowLst_NOOFROWS) {
        this.f_OUT_UxpNSMicroflowLst_NOOFROWS = f_OUT_UxpNSMicroflowLst_NOOFROWS;
    }

    public VectorTable getF_OUT_UxpNSMicroflowLst() {
        return f_OUT_UxpNSMicroflowLst;
    }

    public void setF_OUT_UxpNSMicroflowLst(VectorTable f_OUT_UxpNSMicroflowLst) {
        this.f_OUT_UxpNSMicroflowLst = f_OUT_UxpNSMicroflowLst;
    }

    public Integer getF_OUT_UxpSupportedMicroflowLst_TOTALPAGES() {
        return f_OUT_UxpSupportedMicroflowLst_TOTALPAGES;
    }

    public void setF_OUT_UxpSupportedMicroflowLst_TOTALPAGES(Integer f_OUT_UxpSupportedMicroflowLst_TOTALPAGES) {
        this.f_OUT_UxpSupportedMicroflowLst_TOTALPAGES = f_OUT_UxpSupportedMicroflowLst_TOTALPAGES;
    }

    public Integer getF_OUT_UxpNSMicroflowLst_TOTALPAGES() {
        return f_OUT_UxpNSMicroflowLst_TOTALPAGES;
    }

    public void setF_OUT_UxpNSMicroflowLst_TOTALPAGES(Integer f_OUT_UxpNSMicroflowLst_TOTALPAGES) {
        this.f_OUT_UxpNSMicroflowLst_TOTALPAGES = f_OUT_UxpNSMicroflowLst_TOTALPAGES;
    }

    public Integer getF_OUT_ArtefactIdLst_NOOFROWS() {
        return f_OUT_ArtefactIdLst_NOOFROWS;
    }

    public void setF_OUT_ArtefactIdLst_NOOFROWS(Integer f_OUT_ArtefactIdLst_NOOFROWS) {
        this.f_OUT_ArtefactIdLst_NOOFROWS = f_OUT_ArtefactIdLst_NOOFROWS;
    }

    public Boolean isF_OUT_UxpNSMicroflowLst_HASMOREPAGES() {
        return f_OUT_UxpNSMicroflowLst_HASMOREPAGES;
    }

    public void setF_OUT_UxpNSMicroflowLst_HASMOREPAGES(Boolean f_OUT_UxpNSMicroflowLst_HASMOREPAGES) {
        this.f_OUT_UxpNSMicroflowLst_HASMOREPAGES = f_OUT_UxpNSMicroflowLst_HASMOREPAGES;
    }

    public Integer getF_OUT_ArtefactIdLst_TOTALPAGES() {
        return f_OUT_ArtefactIdLst_TOTALPAGES;
    }

    public void setF_OUT_ArtefactIdLst_TOTALPAGES(Integer f_OUT_ArtefactIdLst_TOTALPAGES) {
        this.f_OUT_ArtefactIdLst_TOTALPAGES = f_OUT_ArtefactIdLst_TOTALPAGES;
    }

    public VectorTable getF_OUT_ArtefactIdLst() {
        return f_OUT_ArtefactIdLst;
    }

    public void setF_OUT_ArtefactIdLst(VectorTable f_OUT_ArtefactIdLst) {
        this.f_OUT_ArtefactIdLst = f_OUT_ArtefactIdLst;
    }

    /**
     * Builds a fresh HashMap of all 12 outputs, four per list: the table, row count, total pages
     * and more-pages flag. Keys follow the getInDataMap pattern with the f_OUT_ prefix removed,
     * and tables are put in by reference, not copied.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("ArtefactIdLst_HASMOREPAGES", f_OUT_ArtefactIdLst_HASMOREPAGES);
        dataOutMap.put("UxpSupportedMicroflowLst", f_OUT_UxpSupportedMicroflowLst);
        dataOutMap.put("UxpSupportedMicroflowLst_NOOFROWS", f_OUT_UxpSupportedMicroflowLst_NOOFROWS);
        dataOutMap.put("UxpSupportedMicroflowLst_HASMOREPAGES", f_OUT_UxpSupportedMicroflowLst_HASMOREPAGES);
        dataOutMap.put("UxpNSMicroflowLst_NOOFROWS", f_OUT_UxpNSMicroflowLst_NOOFROWS);
        dataOutMap.put("UxpNSMicroflowLst", f_OUT_UxpNSMicroflowLst);
        dataOutMap.put("UxpSupportedMicroflowLst_TOTALPAGES", f_OUT_UxpSupportedMicroflowLst_TOTALPAGES);
        dataOutMap.put("UxpNSMicroflowLst_TOTALPAGES", f_OUT_UxpNSMicroflowLst_TOTALPAGES);
        dataOutMap.put("ArtefactIdLst_NOOFROWS", f_OUT_ArtefactIdLst_NOOFROWS);
        dataOutMap.put("UxpNSMicroflowLst_HASMOREPAGES", f_OUT_UxpNSMicroflowLst_HASMOREPAGES);
        dataOutMap.put("ArtefactIdLst_TOTALPAGES", f_OUT_ArtefactIdLst_TOTALPAGES);
        dataOutMap.put("ArtefactIdLst", f_OUT_ArtefactIdLst);
        return dataOutMap;
    }
	
	/**
	 * Created while this object is being constructed and handed this object itself. Java runs
	 * field initializers in textual order, and this field comes after every input and output
	 * field, so those fields already hold their defaults when the PagingHelper constructor
	 * receives this. Moving it above them would pass an object whose later fields are still null.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);

	/**
	 * Returns the same helper instance for the object's whole life, because the private field has
	 * no setter.
	 */
	public PagingHelper getPagingHelper() {
		return pagingHelper;
	}
	
	/**
	 * Makes a new paging state bound to this step on each call, with nothing cached or reused.
	 */
	public ActivityStepPagingState createActivityStepPagingState() {
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
		return pagingState;
	}
	
	/**
	 * Returns null and reads none of the environment, the paging state or the map.
	 */
	public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState,
			Map dataMap)  {
	    return null;
	        
	
	}
	/**
	 * Fixed identifier for this step, returned whatever the inputs hold.
	 */
	public String getResourceID() {
		return "GetUXPSupportedAndNSMicroflowLst";
	}
}
