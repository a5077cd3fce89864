/*
 * Holds the inputs and outputs of a pageable step that lists supervisors for a task. The inputs
 * are task name, task list id, microflow name, business data, page number, rows per page and a
 * paging flag. The outputs are a result table, a supervisor list, page and row counts, a
 * more-pages flag and a provider id. Callers set inputs and read results through getter and setter
 * pairs, and getInDataMap and getOutDataMap package the current values into maps. Both
 * constructors seed the same defaults and bind a PagingHelper to this instance.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.Supervisor;
import bf.com.oblatro.bankfusion.attributes.all.SupervisorList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetTaskRecipientSupervisors implements IGetTaskRecipientSupervisors, IPagableActivityStep {

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }
    

    /**
     * The environment argument is not read, and this constructor leaves exactly the same state as
     * the no-argument one, so any change to the defaults must be made in both.
     */
    public AbstractGetTaskRecipientSupervisors(BankFusionEnvironment env) {
        Supervisor supervisor = new Supervisor();
			supervisor.setSUPERVISORNAME(Utils.getSTRINGValue(""));
			supervisor.setSELECT(Utils.getBOOLEANValue("false"));
		// Field initializers run before this constructor body, so f_OUT_SUPERVISORLIST already
		// holds a SupervisorList here. The list therefore starts with one placeholder entry at
		// index 0, with an empty name and a false select flag, rather than starting empty.
		f_OUT_SUPERVISORLIST.addSupervisorList(0, supervisor);
		// These three outputs have no initializer where they are declared, so these assignments
		// are what keeps them from starting out null.
		f_OUT_RECIPIENTPROVIDERID = CommonConstants.INTEGER_ZERO;
		f_OUT_SupervisorVector_NOOFROWS = CommonConstants.INTEGER_ZERO;
		f_OUT_SupervisorVector_HASMOREPAGES = Boolean.FALSE;
		// The helper receives this instance before any subclass constructor body has run.
		pagingHelper = new PagingHelper(this);
    }

    public AbstractGetTaskRecipientSupervisors() {
        Supervisor supervisor = new Supervisor();
			supervisor.setSUPERVISORNAME(Utils.getSTRINGValue(""));
			supervisor.setSELECT(Utils.getBOOLEANValue("false"));
		f_OUT_SUPERVISORLIST.addSupervisorList(0, supervisor);
		f_OUT_RECIPIENTPROVIDERID = CommonConstants.INTEGER_ZERO;
		f_OUT_SupervisorVector_NOOFROWS = CommonConstants.INTEGER_ZERO;
		f_OUT_SupervisorVector_HASMOREPAGES = Boolean.FALSE;
		pagingHelper = new PagingHelper(this);
    }
		
	/**
	 * Typed as Object but defaults to an empty String, so it is non-null until a setter passes
	 * null.
	 */
	private Object f_IN_BusinessData = new String();
    public  Object getF_IN_BusinessData() {
    return f_IN_BusinessData;
    }

    public  void setF_IN_BusinessData(Object param) {
    		f_IN_BusinessData = param;
    }
		
	/**
	 * Defaults are 10 rows and page 1, with paging support "N"; getInDataMap reports these until a
	 * setter replaces them.
	 */
	private Integer f_IN_SupervisorVector_NUMBEROFROWS = new Integer(10);
    public  Integer getF_IN_SupervisorVector_NUMBEROFROWS() {
    return f_IN_SupervisorVector_NUMBEROFROWS;
    }

    public  void setF_IN_SupervisorVector_NUMBEROFROWS(Integer param) {
    		f_IN_SupervisorVector_NUMBEROFROWS = param;
    }
		
	private String f_IN_TaskName = "";
    public  String getF_IN_TaskName() {
    return f_IN_TaskName;
    }

    public  void setF_IN_TaskName(String param) {
    		f_IN_TaskName = param;
    }
		
	private String f_IN_taskListId = "";
    public  String getF_IN_taskListId() {
    return f_IN_taskListId;
    }

    public  void setF_IN_taskListId(String param) {
    		f_IN_taskListId = param;
    }
		
	private Integer f_IN_SupervisorVector_PAGENUMBER = new Integer(1);
    public  Integer getF_IN_SupervisorVector_PAGENUMBER() {
    return f_IN_SupervisorVector_PAGENUMBER;
    }

    public  void setF_IN_SupervisorVector_PAGENUMBER(Integer param) {
    		f_IN_SupervisorVector_PAGENUMBER = param;
    }
		
	private String f_IN_recipientMicroflowName = "";
    public  String getF_IN_recipientMicroflowName() {
    return f_IN_recipientMicroflowName;
    }

    public  void setF_IN_recipientMicroflowName(String param) {
    		f_IN_recipientMicroflowName = param;
    }
		
	private String f_IN_SupervisorVector_PAGINGSUPPORT = "N";
    public  String getF_IN_SupervisorVector_PAGINGSUPPORT() {
    return f_IN_SupervisorVector_PAGINGSUPPORT;
    }

    public  void setF_IN_SupervisorVector_PAGINGSUPPORT(String param) {
    		f_IN_SupervisorVector_PAGINGSUPPORT = param;
    }

    /**
     * @return Map of all input data
     */
    public Map getInDataMap() {
    	// A new HashMap is built on every call, so callers can add or remove entries without
    	// touching the fields. The values are the field objects themselves, not copies. Each key
    	// is the field name without its f_IN_ prefix, and a null field is stored as a null entry.
    	Map dataInMap = new HashMap();
				dataInMap.put(
					"BusinessData", 
					f_IN_BusinessData
				);
				dataInMap.put(
					"SupervisorVector_NUMBEROFROWS", 
					f_IN_SupervisorVector_NUMBEROFROWS
				);
				dataInMap.put(
					"TaskName", 
					f_IN_TaskName
				);
				dataInMap.put(
					"taskListId", 
					f_IN_taskListId
				);
				dataInMap.put(
					"SupervisorVector_PAGENUMBER", 
					f_IN_SupervisorVector_PAGENUMBER
				);
				dataInMap.put(
					"recipientMicroflowName", 
					f_IN_recipientMicroflowName
				);
				dataInMap.put(
					"SupervisorVector_PAGINGSUPPORT", 
					f_IN_SupervisorVector_PAGINGSUPPORT
				);
    	return dataInMap;
    }
		
	private VectorTable f_OUT_SupervisorVector = new VectorTable();
    public  VectorTable getF_OUT_SupervisorVector() {
    return f_OUT_SupervisorVector;
    }

    public  void setF_OUT_SupervisorVector(VectorTable param) {
    		f_OUT_SupervisorVector = param;
    }
		
	/**
	 * TOTALPAGES gets zero from its initializer, while NOOFROWS, RECIPIENTPROVIDERID and
	 * HASMOREPAGES get their starting values only in the constructors.
	 */
	private Integer f_OUT_SupervisorVector_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    public  Integer getF_OUT_SupervisorVector_TOTALPAGES() {
    return f_OUT_SupervisorVector_TOTALPAGES;
    }

    public  void setF_OUT_SupervisorVector_TOTALPAGES(Integer param) {
    		f_OUT_SupervisorVector_TOTALPAGES = param;
    }
		
	private SupervisorList f_OUT_SUPERVISORLIST = new SupervisorList();
    public  SupervisorList getF_OUT_SUPERVISORLIST() {
    return f_OUT_SUPERVISORLIST;
    }

    public  void setF_OUT_SUPERVISORLIST(SupervisorList param) {
    		f_OUT_SUPERVISORLIST = param;
    }
		
	/**
	 * A setter call with null leaves this null, and getOutDataMap then carries a null value under
	 * RECIPIENTPROVIDERID.
	 */
	private Integer f_OUT_RECIPIENTPROVIDERID;
    public  Integer getF_OUT_RECIPIENTPROVIDERID() {
    return f_OUT_RECIPIENTPROVIDERID;
    }

    public  void setF_OUT_RECIPIENTPROVIDERID(Integer param) {
    		f_OUT_RECIPIENTPROVIDERID = param;
    }
		
	private Integer f_OUT_SupervisorVector_NOOFROWS;
    public  Integer getF_OUT_SupervisorVector_NOOFROWS() {
    return f_OUT_SupervisorVector_NOOFROWS;
    }

    public  void setF_OUT_SupervisorVector_NOOFROWS(Integer param) {
    		f_OUT_SupervisorVector_NOOFROWS = param;
    }
		
	/**
	 * The getter uses the "is" prefix although the type is the Boolean wrapper, so it can return
	 * null if null was set.
	 */
	private Boolean f_OUT_SupervisorVector_HASMOREPAGES;		
    public  Boolean isF_OUT_SupervisorVector_HASMOREPAGES() {
    return f_OUT_SupervisorVector_HASMOREPAGES;
    }

    public  void setF_OUT_SupervisorVector_HASMOREPAGES(Boolean param) {
    		f_OUT_SupervisorVector_HASMOREPAGES = param;
    }

    /**
     * @return Map of all output data
     */
    public Map getOutDataMap() {
    	// This follows the same pattern as getInDataMap: a fresh map whose values are the field
    	// objects, keyed by field name without the f_OUT_ prefix. Renaming a key changes what
    	// readers of the map find.
    	Map dataOutMap = new HashMap();
				dataOutMap.put(
					"SupervisorVector", 
					f_OUT_SupervisorVector
				);
				dataOutMap.put(
					"SupervisorVector_TOTALPAGES", 
					f_OUT_SupervisorVector_TOTALPAGES
				);
				dataOutMap.put(
					"SUPERVISORLIST", 
					f_OUT_SUPERVISORLIST
				);
				dataOutMap.put(
					"RECIPIENTPROVIDERID", 
					f_OUT_RECIPIENTPROVIDERID
				);
				dataOutMap.put(
					"SupervisorVector_NOOFROWS", 
					f_OUT_SupervisorVector_NOOFROWS
				);
				dataOutMap.put(
					"SupervisorVector_HASMOREPAGES", 
					f_OUT_SupervisorVector_HASMOREPAGES
				);
    	return dataOutMap;
    }

    /**
     * It is assigned in each constructor and never reassigned in this class, so getPagingHelper
     * always returns the same instance.
     */
    private PagingHelper pagingHelper;

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    public ActivityStepPagingState createActivityStepPagingState() {
        // Each call returns a new paging state bound to this step; nothing is cached here.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
				
        return pagingState;
    }
		
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState activityStepPagingState, Map map) {
        return null;
    }
		
	public  String getResourceID() {
	        return "GetTaskRecipientSupervisors";
	}
}
