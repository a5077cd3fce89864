package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ListOfPermissions;
import bf.com.oblatro.bankfusion.attributes.UserNameListforMultipleusers;
import bf.com.oblatro.bankfusion.attributes.UserNameforMultipleUsers;
import bf.com.oblatro.bankfusion.attributes.UserPermissions;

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

/**
 * Abstract pageable step. It takes user names plus paging inputs and returns a result set, a
 * permission list and paging counters. Paging goes through the PagingHelper built in each
 * constructor, and subclasses supply process() and processPagingState().
 */
public abstract class AbstractQueryForMultipleSelection implements IQueryForMultipleSelection, IPagableActivityStep {

    /**
     * Array attributes are given a single blank entry so that the step is well formed
     * even if nothing sets them.
     */
    public AbstractQueryForMultipleSelection(BankFusionEnvironment env) {
// The env argument is not used. Both constructors must set the same defaults, including the paging
// helper.
UserNameforMultipleUsers obj_UserNameforMultipleUsers_0=new UserNameforMultipleUsers();
obj_UserNameforMultipleUsers_0.setNAME(Utils.getSTRINGValue(""));
f_IN_UserNameForMultiple.addUsers(0,obj_UserNameforMultipleUsers_0);
// Outputs start as no more pages and zero total pages, matching the empty result set created
// below. A read before process() then sees a consistent empty state.
f_OUT_ResultSet_HASMOREPAGES=Boolean.FALSE;

f_OUT_ResultSet_TOTALPAGES=CommonConstants.INTEGER_ZERO;

// The result set starts as an empty table rather than null.
f_OUT_ResultSet=new VectorTable();
f_OUT_ListOfPermissions=new ListOfPermissions();
UserPermissions obj_UserPermissions_0=new UserPermissions();
obj_UserPermissions_0.setPerMissionName(Utils.getSTRINGValue(""));
obj_UserPermissions_0.setUserName(Utils.getSTRINGValue(""));
obj_UserPermissions_0.setGroupName(Utils.getSTRINGValue(""));
f_OUT_ListOfPermissions.addLOP(0,obj_UserPermissions_0);

// A row count of zero agrees with the empty result set above.
f_OUT_ResultSet_NOOFROWS=CommonConstants.INTEGER_ZERO;




// The helper is given this while construction is still running. Keeping this line last means every
// attribute already has its default when that happens.
pagingHelper=new PagingHelper(this);

    }


	
	/**
	 * Same defaults as the env constructor. Without the last line, getPagingHelper would return
	 * null.
	 */
	public AbstractQueryForMultipleSelection() 
	{
UserNameforMultipleUsers obj_UserNameforMultipleUsers_0=new UserNameforMultipleUsers();
obj_UserNameforMultipleUsers_0.setNAME(Utils.getSTRINGValue(""));
f_IN_UserNameForMultiple.addUsers(0,obj_UserNameforMultipleUsers_0);
f_OUT_ResultSet_HASMOREPAGES=Boolean.FALSE;

f_OUT_ResultSet_TOTALPAGES=CommonConstants.INTEGER_ZERO;

f_OUT_ResultSet=new VectorTable();
f_OUT_ListOfPermissions=new ListOfPermissions();
UserPermissions obj_UserPermissions_0=new UserPermissions();
obj_UserPermissions_0.setPerMissionName(Utils.getSTRINGValue(""));
obj_UserPermissions_0.setUserName(Utils.getSTRINGValue(""));
obj_UserPermissions_0.setGroupName(Utils.getSTRINGValue(""));
f_OUT_ListOfPermissions.addLOP(0,obj_UserPermissions_0);

f_OUT_ResultSet_NOOFROWS=CommonConstants.INTEGER_ZERO;




pagingHelper=new PagingHelper(this);
	}

	/*
	* This method is intended to be used when a custom implementation is required.
	*/
	public void process(BankFusionEnvironment env) throws BankFusionException
	{
	//No implementation required for base class
	}

	/**
	* Accessor method for attribute ResultSet_NUMBEROFROWS.
	*
	* @return Integer
	*/
	
	public Integer getF_IN_ResultSet_NUMBEROFROWS() {
		return f_IN_ResultSet_NUMBEROFROWS;
	}

	/**
	* Mutator method for attribute ResultSet_NUMBEROFROWS.
	*
	* @param param
	*/
	
	public void setF_IN_ResultSet_NUMBEROFROWS(Integer param) {
		// The Integer is stored as given, and a null replaces the default of 10.
		f_IN_ResultSet_NUMBEROFROWS = param;
	}

	/**
	* Accessor method for attribute ResultSet_PAGINGSUPPORT.
	*
	* @return String
	*/
	
	public String getF_IN_ResultSet_PAGINGSUPPORT() {
		return f_IN_ResultSet_PAGINGSUPPORT;
	}

	/**
	* Mutator method for attribute ResultSet_PAGINGSUPPORT.
	*
	* @param param
	*/
	
	public void setF_IN_ResultSet_PAGINGSUPPORT(String param) {
		f_IN_ResultSet_PAGINGSUPPORT = param;
	}

	/**
	* Accessor method for attribute ResultSet_PAGENUMBER.
	*
	* @return Integer
	*/
	
	public Integer getF_IN_ResultSet_PAGENUMBER() {
		return f_IN_ResultSet_PAGENUMBER;
	}

	/**
	* Mutator method for attribute ResultSet_PAGENUMBER.
	*
	* @param param
	*/
	
	public void setF_IN_ResultSet_PAGENUMBER(Integer param) {
		f_IN_ResultSet_PAGENUMBER = param;
	}

	/**
	* Accessor method for attribute UserNameForMultiple.
	*
	* @return UserNameListforMultipleusers
	*/
	
	public UserNameListforMultipleusers getF_IN_UserNameForMultiple() {
		return f_IN_UserNameForMultiple;
	}

	/**
	* Mutator method for attribute UserNameForMultiple.
	*
	* @param param
	*/
	
	public void setF_IN_UserNameForMultiple(UserNameListforMultipleusers param) {
		f_IN_UserNameForMultiple = param;
	}

	/**
	 * This method returns a Map representation of all the input attributes for 
	 * this class keyed by the variable name.
	*
	* @return a Map containing all the input attributes for this class.
	*/
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("ResultSet_NUMBEROFROWS",f_IN_ResultSet_NUMBEROFROWS);
		dataInMap.put("ResultSet_PAGINGSUPPORT",f_IN_ResultSet_PAGINGSUPPORT);
		dataInMap.put("ResultSet_PAGENUMBER",f_IN_ResultSet_PAGENUMBER);
		dataInMap.put("UserNameForMultiple",f_IN_UserNameForMultiple);
		return dataInMap;
	}
	
	/**
	* Accessor method for attribute ResultSet_HASMOREPAGES.
	*
	* @return Boolean
	*/
	
	public Boolean isF_OUT_ResultSet_HASMOREPAGES() {
		// Returns the Boolean object itself. It is null only if set to null, and unboxing null
		// throws NullPointerException.
		return f_OUT_ResultSet_HASMOREPAGES;
	}

	/**
	* Mutator method for attribute ResultSet_HASMOREPAGES.
	*
	* @param param
	*/
	
	public void setF_OUT_ResultSet_HASMOREPAGES(Boolean param) {
		f_OUT_ResultSet_HASMOREPAGES = param;
	}

	/**
	* Accessor method for attribute ResultSet_TOTALPAGES.
	*
	* @return Integer
	*/
	
	public Integer getF_OUT_ResultSet_TOTALPAGES() {
		return f_OUT_ResultSet_TOTALPAGES;
	}

	/**
	* Mutator method for attribute ResultSet_TOTALPAGES.
	*
	* @param param
	*/
	
	public void setF_OUT_ResultSet_TOTALPAGES(Integer param) {
		f_OUT_ResultSet_TOTALPAGES = param;
	}

	/**
	* Accessor method for attribute ResultSet.
	*
	* @return VectorTable
	*/
	
	public VectorTable getF_OUT_ResultSet() {
		return f_OUT_ResultSet;
	}

	/**
	* Mutator method for attribute ResultSet.
	*
	* @param param
	*/
	
	public void setF_OUT_ResultSet(VectorTable param) {
		f_OUT_ResultSet = param;
	}

	/**
	* Accessor method for attribute ListOfPermissions.
	*
	* @return ListOfPermissions
	*/
	
	public ListOfPermissions getF_OUT_ListOfPermissions() {
		return f_OUT_ListOfPermissions;
	}

	/**
	* Mutator method for attribute ListOfPermissions.
	*
	* @param param
	*/
	
	public void setF_OUT_ListOfPermissions(ListOfPermissions param) {
		f_OUT_ListOfPermissions = param;
	}

	/**
	* Accessor method for attribute ResultSet_NOOFROWS.
	*
	* @return Integer
	*/
	
	public Integer getF_OUT_ResultSet_NOOFROWS() {
		return f_OUT_ResultSet_NOOFROWS;
	}

	/**
	* Mutator method for attribute ResultSet_NOOFROWS.
	*
	* @param param
	*/
	
	public void setF_OUT_ResultSet_NOOFROWS(Integer param) {
		f_OUT_ResultSet_NOOFROWS = param;
	}

	/**
	 * This method returns a Map representation of all the output attributes for 
	 * this class keyed by the variable name.
	*
	* @return a Map containing all the output attributes for this class.
	*/
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("ResultSet_HASMOREPAGES",f_OUT_ResultSet_HASMOREPAGES);
		dataOutMap.put("ResultSet_TOTALPAGES",f_OUT_ResultSet_TOTALPAGES);
		dataOutMap.put("ResultSet",f_OUT_ResultSet);
		dataOutMap.put("ListOfPermissions",f_OUT_ListOfPermissions);
		dataOutMap.put("ResultSet_NOOFROWS",f_OUT_ResultSet_NOOFROWS);
		return dataOutMap;
	}
	
//Modify with getters and setters
private Integer f_IN_ResultSet_NUMBEROFROWS= new Integer(10);
private String f_IN_ResultSet_PAGINGSUPPORT= "N";
private Integer f_IN_ResultSet_PAGENUMBER= new Integer(1);
private UserNameListforMultipleusers f_IN_UserNameForMultiple= new UserNameListforMultipleusers();
/**
 * The output fields have no initializer and stay null until a constructor assigns them.
 */
private Boolean f_OUT_ResultSet_HASMOREPAGES;
private Integer f_OUT_ResultSet_TOTALPAGES;
private VectorTable f_OUT_ResultSet;
private ListOfPermissions f_OUT_ListOfPermissions;
private Integer f_OUT_ResultSet_NOOFROWS;


    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep#getPagingHelper()
     */
    public PagingHelper getPagingHelper() {
        // Non-null after either constructor, because the field has no setter and is assigned only
        // there.
        return this.pagingHelper;
    }

    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep#createActivityStepPagingState()
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        // Each call builds a new paging state bound to this step and shares nothing with earlier
        // calls.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep#processPagingState(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment, com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState, java.util.Map)
     */
    public Object processPagingState(BankFusionEnvironment environment, ActivityStepPagingState activitystep, Map pagingObjectsThisActivityCompletionMap) {
        /* Method should be implemented in child class to return appropriate page */
    	return null;        
    }

    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep#getResourceID()
     */
    public String getResourceID() {
        // The same fixed resource id for every instance, including subclasses that do not override
        // this method.
        return "QueryForMultipleSelection";
    }    
    /**
     * Private with no setter, so subclasses reach it only through getPagingHelper.
     */
    private PagingHelper pagingHelper;
}
