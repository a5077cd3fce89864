/*
 * Holds the input values for an entitlement validation step and hands them out as a keyed map.
 * Both constructors fill every field with a default: empty strings, a new request with empty type,
 * user and group names, and add and remove lists that each already hold one placeholder entry at
 * index 0. Callers then replace values through the setters, and getInDataMap gathers the current
 * references under the field names without the f_IN_ prefix. The process method has an empty body,
 * so this class itself performs no validation.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementInput;
import bf.com.oblatro.bankfusion.attributes.EntitlementValue;
import bf.com.oblatro.bankfusion.attributes.EntitlementValueList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractEntitlementValidation implements IEntitlementValidation
{
	/**
	 * Empty body: calling process on an instance whose class does not override it has no effect.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException{};
	private VectorTable f_IN_EntitltmentList;
	private EntitlementInput f_IN_EntitlementRequest;
	private EntitlementValueList f_IN_EntitlementListToAdd;
	private String f_IN_processName;
	private EntitlementValueList f_IN_EntitlementListToRemove;
	private Boolean f_IN_isFromBFTC;

	/**
	 * Builds the same default state as the no-argument constructor, step for step.
	 */
	public AbstractEntitlementValidation(BankFusionEnvironment env)
	{
		super();
		f_IN_EntitltmentList = new VectorTable();
		f_IN_EntitlementRequest = new EntitlementInput();
		// Each request field is set to an empty string before any caller supplies real values.
		f_IN_EntitlementRequest.setEntitlementType("");
		f_IN_EntitlementRequest.setUserName("");
		f_IN_EntitlementRequest.setGroupName("");
		f_IN_EntitlementListToAdd = new EntitlementValueList();
		EntitlementValue f_IN_EntitlementListToAddGet = new EntitlementValue();
		// The add list is seeded with a single placeholder entry at index 0, whose description and
		// value come from Utils given an empty string, so a newly built instance holds one entry
		// rather than none.
		f_IN_EntitlementListToAddGet.setDESCRIPTION(Utils.getSTRINGValue(""));f_IN_EntitlementListToAddGet.setENTITLEMENTVALUE(Utils.getSTRINGValue(""));f_IN_EntitlementListToAdd.addEntitlementValueList(0, f_IN_EntitlementListToAddGet);
		f_IN_processName = "";
		f_IN_EntitlementListToRemove = new EntitlementValueList();
		EntitlementValue f_IN_EntitlementListToRemoveGet = new EntitlementValue();
		// The remove list gets the same single-placeholder seeding as the add list.
		f_IN_EntitlementListToRemoveGet.setDESCRIPTION(Utils.getSTRINGValue(""));f_IN_EntitlementListToRemoveGet.setENTITLEMENTVALUE(Utils.getSTRINGValue(""));f_IN_EntitlementListToRemove.addEntitlementValueList(0, f_IN_EntitlementListToRemoveGet);
		// This is a boxed Boolean set to FALSE, but the setter accepts null, so isF_IN_isFromBFTC
		// can later return null.
		f_IN_isFromBFTC = Boolean.FALSE;
	}

	public AbstractEntitlementValidation()
	{
		super();
		f_IN_EntitltmentList = new VectorTable();
		f_IN_EntitlementRequest = new EntitlementInput();
		f_IN_EntitlementRequest.setEntitlementType("");
		f_IN_EntitlementRequest.setUserName("");
		f_IN_EntitlementRequest.setGroupName("");
		f_IN_EntitlementListToAdd = new EntitlementValueList();
		EntitlementValue f_IN_EntitlementListToAddGet = new EntitlementValue();
		f_IN_EntitlementListToAddGet.setDESCRIPTION(Utils.getSTRINGValue(""));f_IN_EntitlementListToAddGet.setENTITLEMENTVALUE(Utils.getSTRINGValue(""));f_IN_EntitlementListToAdd.addEntitlementValueList(0, f_IN_EntitlementListToAddGet);
		f_IN_processName = "";
		f_IN_EntitlementListToRemove = new EntitlementValueList();
		EntitlementValue f_IN_EntitlementListToRemoveGet = new EntitlementValue();
		f_IN_EntitlementListToRemoveGet.setDESCRIPTION(Utils.getSTRINGValue(""));f_IN_EntitlementListToRemoveGet.setENTITLEMENTVALUE(Utils.getSTRINGValue(""));f_IN_EntitlementListToRemove.addEntitlementValueList(0, f_IN_EntitlementListToRemoveGet);
		f_IN_isFromBFTC = Boolean.FALSE;
	}

	/**
	 * Getters return the stored reference itself, so changes made through it alter this step's
	 * input.
	 */
	public VectorTable getF_IN_EntitltmentList()
	{
		return this.f_IN_EntitltmentList;
	}
    /**
     * Setters replace the whole field with no null or content check, and a stored null goes into
     * the map as a null value.
     */
    public void setF_IN_EntitltmentList(VectorTable value)
	{
		this.f_IN_EntitltmentList=value;
	}
	public EntitlementInput getF_IN_EntitlementRequest()
	{
		return this.f_IN_EntitlementRequest;
	}
    public void setF_IN_EntitlementRequest(EntitlementInput value)
	{
		this.f_IN_EntitlementRequest=value;
	}
	public EntitlementValueList getF_IN_EntitlementListToAdd()
	{
		return this.f_IN_EntitlementListToAdd;
	}
    public void setF_IN_EntitlementListToAdd(EntitlementValueList value)
	{
		this.f_IN_EntitlementListToAdd=value;
	}
	public String getF_IN_processName()
	{
		return this.f_IN_processName;
	}
    public void setF_IN_processName(String value)
	{
		this.f_IN_processName=value;
	}
	public EntitlementValueList getF_IN_EntitlementListToRemove()
	{
		return this.f_IN_EntitlementListToRemove;
	}
    public void setF_IN_EntitlementListToRemove(EntitlementValueList value)
	{
		this.f_IN_EntitlementListToRemove=value;
	}
	public Boolean isF_IN_isFromBFTC()
	{
		return this.f_IN_isFromBFTC;
	}
    public void setF_IN_isFromBFTC(Boolean value)
	{
		this.f_IN_isFromBFTC=value;
	}


	/**
	 * Builds a fresh raw HashMap on each call, keyed by each field name minus the f_IN_ prefix;
	 * for example, f_IN_processName becomes processName and f_IN_EntitltmentList becomes
	 * EntitltmentList. The values are the field references, so editing the returned map leaves the
	 * fields unchanged, but editing an object inside it does change them.
	 */
	public Map getInDataMap(){
	  Map dataInMap = new HashMap();
	  dataInMap.put("EntitltmentList",f_IN_EntitltmentList);dataInMap.put("EntitlementRequest",f_IN_EntitlementRequest);dataInMap.put("EntitlementListToAdd",f_IN_EntitlementListToAdd);dataInMap.put("processName",f_IN_processName);dataInMap.put("EntitlementListToRemove",f_IN_EntitlementListToRemove);dataInMap.put("isFromBFTC",f_IN_isFromBFTC);	  return dataInMap;
	}

}
