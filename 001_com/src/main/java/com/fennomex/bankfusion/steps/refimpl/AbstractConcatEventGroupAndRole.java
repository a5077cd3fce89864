/*
 * Abstract activity step that carries the inputs and outputs for linking roles to an event group,
 * shown a page of rows at a time. Both constructors fill every input and output with a default, so
 * a new step holds no null fields. getInDataMap and getOutDataMap expose those fields under string
 * keys, and the getters and setters read or replace them in between. Paging support comes from a
 * PagingHelper bound to this step and from createActivityStepPagingState. The process body here is
 * empty, so the work of a concrete step lives in a subclass.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.AttachRoleToEventGrpInput;
import bf.com.oblatro.bf.attributes.EventGroupID;
import bf.com.oblatro.bf.attributes.Group;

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
 * Implements IPagableActivityStep as well as the step interface, which is why it creates a paging
 * helper and a paging state and reports a resource id.
 */
public abstract class AbstractConcatEventGroupAndRole 
			implements IConcatEventGroupAndRole, IPagableActivityStep  {
			
			/**
			 * Constructor setting the default input and output values
			 * @param env BankFusionEnvironment
			 */
			public AbstractConcatEventGroupAndRole(BankFusionEnvironment env) {
			super();
			// Both constructors set the same defaults, so any change to one has to be made in the
			// other as well.
			EventGroupID var_019_EventGrpRole_EventGroup = new EventGroupID();
			var_019_EventGrpRole_EventGroup.setEVENTGROUPID("");
			// f_IN_EventGrpRole is non-null here because its field initializer runs after super()
			// and before the rest of the constructor body.
			f_IN_EventGrpRole.setEventGroup(var_019_EventGrpRole_EventGroup);
			Group var_019_EventGrpRole_OrgGroupNames = new Group();
			var_019_EventGrpRole_OrgGroupNames.setGroupName("");
			// Puts one placeholder group with an empty name at index 0, so the input starts with
			// one org group name rather than none.
			f_IN_EventGrpRole.addOrgGroupNames(0,var_019_EventGrpRole_OrgGroupNames);
			// Default paging request: pages of 10 rows, starting at page 1, with paging support
			// flagged "N".
			f_IN_EventGroupRole_NUMBEROFROWS = new java.lang.Integer(10);
			f_IN_EventGroupRole_PAGINGSUPPORT = "N";
			f_IN_ProcessName = "";
			f_IN_EventGroupRole_PAGENUMBER = new java.lang.Integer(1);
			// Outputs start as no more pages, an empty table and zero counts, so getOutDataMap
			// gives non-null values before any result is set.
			f_OUT_EventGroupRole_HASMOREPAGES = Boolean.FALSE;
			f_OUT_EventGroupRole = new VectorTable();
			f_OUT_EventGroupRole_TOTALPAGES = CommonConstants.INTEGER_ZERO;
			f_OUT_EventGroupRole_NOOFROWS = CommonConstants.INTEGER_ZERO;
			// Built last, from a fully set-up step, and handed this step as its owner.
			pagingHelper = new PagingHelper(this);
			}

/**
 * Sets the same defaults as the constructor that takes an environment.
 */
public AbstractConcatEventGroupAndRole() {
super();
EventGroupID var_019_EventGrpRole_EventGroup = new EventGroupID();
var_019_EventGrpRole_EventGroup.setEVENTGROUPID("");
f_IN_EventGrpRole.setEventGroup(var_019_EventGrpRole_EventGroup);
Group var_019_EventGrpRole_OrgGroupNames = new Group();
var_019_EventGrpRole_OrgGroupNames.setGroupName("");
f_IN_EventGrpRole.addOrgGroupNames(0,var_019_EventGrpRole_OrgGroupNames);
f_IN_EventGroupRole_NUMBEROFROWS = new java.lang.Integer(10);
f_IN_EventGroupRole_PAGINGSUPPORT = "N";
f_IN_ProcessName = "";
f_IN_EventGroupRole_PAGENUMBER = new java.lang.Integer(1);
f_OUT_EventGroupRole_HASMOREPAGES = Boolean.FALSE;
f_OUT_EventGroupRole = new VectorTable();
f_OUT_EventGroupRole_TOTALPAGES = CommonConstants.INTEGER_ZERO;
f_OUT_EventGroupRole_NOOFROWS = CommonConstants.INTEGER_ZERO;
pagingHelper = new PagingHelper(this);
}

/**
Execute the step
*/
public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws  BankFusionException {}
			
			// ----------------------------------------------------------------------------
			// Local attributes
			// ----------------------------------------------------------------------------							
private AttachRoleToEventGrpInput f_IN_EventGrpRole = new AttachRoleToEventGrpInput();
/**
 * These fields have no initializer; their starting values come only from the constructors.
 */
private java.lang.Integer f_IN_EventGroupRole_NUMBEROFROWS;
private java.lang.String f_IN_EventGroupRole_PAGINGSUPPORT;
private java.lang.String f_IN_ProcessName;
private java.lang.Integer f_IN_EventGroupRole_PAGENUMBER;
private java.lang.Boolean f_OUT_EventGroupRole_HASMOREPAGES;
private VectorTable f_OUT_EventGroupRole;
private java.lang.Integer f_OUT_EventGroupRole_TOTALPAGES;
private java.lang.Integer f_OUT_EventGroupRole_NOOFROWS;
/**
 * One helper per step instance, created in the constructor and never replaced, since no setter
 * exists for it.
 */
private PagingHelper pagingHelper;

			// ----------------------------------------------------------------------------
			// Attribute Getter/Setter								
			// ----------------------------------------------------------------------------

/** Get EventGrpRole into AttachRoleToEventGrpInput */
public AttachRoleToEventGrpInput getF_IN_EventGrpRole() {
// Returns the stored object itself, so a caller's changes to it change this step's input.
return f_IN_EventGrpRole;					
}	    
/** Set EventGrpRole from AttachRoleToEventGrpInput*/
public void setF_IN_EventGrpRole(AttachRoleToEventGrpInput param) {
// Accepts null; getInDataMap would then map "EventGrpRole" to null, because HashMap allows null
// values.
f_IN_EventGrpRole = param;
}
/** Get EventGroupRole_NUMBEROFROWS into java.lang.Integer */
public java.lang.Integer getF_IN_EventGroupRole_NUMBEROFROWS() {
return f_IN_EventGroupRole_NUMBEROFROWS;					
}	    
/** Set EventGroupRole_NUMBEROFROWS from java.lang.Integer*/
public void setF_IN_EventGroupRole_NUMBEROFROWS(java.lang.Integer param) {
f_IN_EventGroupRole_NUMBEROFROWS = param;
}
/** Get EventGroupRole_PAGINGSUPPORT into java.lang.String */
public java.lang.String getF_IN_EventGroupRole_PAGINGSUPPORT() {
return f_IN_EventGroupRole_PAGINGSUPPORT;					
}	    
/** Set EventGroupRole_PAGINGSUPPORT from java.lang.String*/
public void setF_IN_EventGroupRole_PAGINGSUPPORT(java.lang.String param) {
f_IN_EventGroupRole_PAGINGSUPPORT = param;
}
/** Get ProcessName into java.lang.String */
public java.lang.String getF_IN_ProcessName() {
return f_IN_ProcessName;					
}	    
/** Set ProcessName from java.lang.String*/
public void setF_IN_ProcessName(java.lang.String param) {
f_IN_ProcessName = param;
}
/** Get EventGroupRole_PAGENUMBER into java.lang.Integer */
public java.lang.Integer getF_IN_EventGroupRole_PAGENUMBER() {
return f_IN_EventGroupRole_PAGENUMBER;					
}	    
/** Set EventGroupRole_PAGENUMBER from java.lang.Integer*/
public void setF_IN_EventGroupRole_PAGENUMBER(java.lang.Integer param) {
f_IN_EventGroupRole_PAGENUMBER = param;
}

			// ----------------------------------------------------------------------------
			// Input map method								
			// ----------------------------------------------------------------------------
public Map getInDataMap(){
// Keys are the field names without the f_IN_ prefix. The map is new on each call, so putting
// entries into it does not change the step.
Map  dataInMap = new HashMap();
dataInMap.put("EventGrpRole",f_IN_EventGrpRole);
dataInMap.put("EventGroupRole_NUMBEROFROWS",f_IN_EventGroupRole_NUMBEROFROWS);
dataInMap.put("EventGroupRole_PAGINGSUPPORT",f_IN_EventGroupRole_PAGINGSUPPORT);
dataInMap.put("ProcessName",f_IN_ProcessName);
dataInMap.put("EventGroupRole_PAGENUMBER",f_IN_EventGroupRole_PAGENUMBER);
return dataInMap;
}
			// ----------------------------------------------------------------------------
			// Attribute Getter/Setter								
			// ----------------------------------------------------------------------------

/** Get EventGroupRole_HASMOREPAGES into java.lang.Boolean */
public java.lang.Boolean isF_OUT_EventGroupRole_HASMOREPAGES() {
// Uses an "is" prefix but returns the Boolean wrapper, which can be null if null was set.
return f_OUT_EventGroupRole_HASMOREPAGES;					
}	    
/** Set EventGroupRole_HASMOREPAGES from java.lang.Boolean*/
public void setF_OUT_EventGroupRole_HASMOREPAGES(java.lang.Boolean param) {
f_OUT_EventGroupRole_HASMOREPAGES = param;
}
/** Get EventGroupRole into VectorTable */
public VectorTable getF_OUT_EventGroupRole() {
return f_OUT_EventGroupRole;					
}	    
/** Set EventGroupRole from VectorTable*/
public void setF_OUT_EventGroupRole(VectorTable param) {
f_OUT_EventGroupRole = param;
}
/** Get EventGroupRole_TOTALPAGES into java.lang.Integer */
public java.lang.Integer getF_OUT_EventGroupRole_TOTALPAGES() {
return f_OUT_EventGroupRole_TOTALPAGES;					
}	    
/** Set EventGroupRole_TOTALPAGES from java.lang.Integer*/
public void setF_OUT_EventGroupRole_TOTALPAGES(java.lang.Integer param) {
f_OUT_EventGroupRole_TOTALPAGES = param;
}
/** Get EventGroupRole_NOOFROWS into java.lang.Integer */
public java.lang.Integer getF_OUT_EventGroupRole_NOOFROWS() {
return f_OUT_EventGroupRole_NOOFROWS;					
}	    
/** Set EventGroupRole_NOOFROWS from java.lang.Integer*/
public void setF_OUT_EventGroupRole_NOOFROWS(java.lang.Integer param) {
f_OUT_EventGroupRole_NOOFROWS = param;
}

			// ----------------------------------------------------------------------------
			// Output map method								
			// ----------------------------------------------------------------------------
public Map getOutDataMap(){
// Output keys drop the f_OUT_ prefix, the same way the input map drops f_IN_.
Map  dataOutMap = new HashMap();
dataOutMap.put("EventGroupRole_HASMOREPAGES",f_OUT_EventGroupRole_HASMOREPAGES);
dataOutMap.put("EventGroupRole",f_OUT_EventGroupRole);
dataOutMap.put("EventGroupRole_TOTALPAGES",f_OUT_EventGroupRole_TOTALPAGES);
dataOutMap.put("EventGroupRole_NOOFROWS",f_OUT_EventGroupRole_NOOFROWS);
return dataOutMap;
}

	/**
	* Gets the pagingHelper
	* @return PagingHelper    */
	public PagingHelper getPagingHelper() {
		// Returns the helper made in the constructor, which is bound to this step.
		return pagingHelper;
	}

/**
* @see com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep#createActivityStepPagingState()
*/
public ActivityStepPagingState createActivityStepPagingState( ) {
	// Gives a new paging state bound to this step on each call; nothing is cached.
	ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
	return pagingState;
}

public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map argsMap) {
// Always returns null here, whatever state and arguments are passed.
return null;
}

/**
* @see com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep#getResourceID()
*/
public String getResourceID() {
// Fixed resource id that identifies this step type, the same for every instance.
return "ConcatEventGroupAndRole";
}

}
