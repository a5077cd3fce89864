/*
 * Holds the inputs and outputs of a step that works on an ArtefactPermissionList, and exposes them
 * through accessors and name-keyed maps. Each constructor builds the list's remove part and add
 * part, and each part wraps one ArtefactPermission at index 0 whose ARTEFACTID comes from Utils.
 * The constructors also set the artefact type and permission name, and set the isBftc flag and
 * result to FALSE and the message to empty. process is empty here; a subclass reads the list and
 * the flag, then writes the result and message that getOutDataMap reports.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AddArtefactPermission;
import bf.com.oblatro.bankfusion.attributes.ArtefactPermission;
import bf.com.oblatro.bankfusion.attributes.ArtefactPermissionList;
import bf.com.oblatro.bankfusion.attributes.RemoveArtefactPermission;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractUpdateArtefactPermission implements IUpdateArtefactPermission {

	/**
	 * Works on the list created by the field initializer, which Java runs before this body. The
	 * no-arg constructor repeats these steps and must be kept in line with this one.
	 */
	public AbstractUpdateArtefactPermission(BankFusionEnvironment env) {
		// The remove side is built first: one permission goes into a RemoveArtefactPermission,
		// which is then attached to the list.
		RemoveArtefactPermission removePermissions = new RemoveArtefactPermission();
		ArtefactPermission removePermission = new ArtefactPermission();
		removePermission.setARTEFACTID(Utils.getSTRINGValue(""));
		removePermissions.addArtefactPermission(0,removePermission);
		this.f_IN_artefactPermList.setRemoveArtefactPermission(removePermissions);
		// The add side has the same shape but uses separate objects, so the two parts share no
		// ArtefactPermission instance.
		AddArtefactPermission addPermissions = new AddArtefactPermission();
		ArtefactPermission addPermission = new ArtefactPermission();
		addPermission.setARTEFACTID(Utils.getSTRINGValue(""));
		addPermissions.addArtefactPermission(0,addPermission);
		this.f_IN_artefactPermList.setAddArtefactPermission(addPermissions);
		this.f_IN_artefactPermList.setArtefactType("");
		this.f_IN_artefactPermList.setPermissionName("");
		// These are set here rather than at the declaration, so both constructors leave the flag,
		// result and message non-null.
		this.f_IN_isBftc = Boolean.FALSE;
		this.f_OUT_result = Boolean.FALSE;
		this.f_OUT_message = "";
	}
	
	public AbstractUpdateArtefactPermission() {
		RemoveArtefactPermission removePermissions = new RemoveArtefactPermission();
		ArtefactPermission removePermission = new ArtefactPermission();
		removePermission.setARTEFACTID(Utils.getSTRINGValue(""));
		removePermissions.addArtefactPermission(0,removePermission);
		this.f_IN_artefactPermList.setRemoveArtefactPermission(removePermissions);
		AddArtefactPermission addPermissions = new AddArtefactPermission();
		ArtefactPermission addPermission = new ArtefactPermission();
		addPermission.setARTEFACTID(Utils.getSTRINGValue(""));
		addPermissions.addArtefactPermission(0,addPermission);
		this.f_IN_artefactPermList.setAddArtefactPermission(addPermissions);
		this.f_IN_artefactPermList.setArtefactType("");
		this.f_IN_artefactPermList.setPermissionName("");
		this.f_IN_isBftc = Boolean.FALSE;
		this.f_OUT_result = Boolean.FALSE;
		this.f_OUT_message = "";
	}
		
	/**
	 * 	IN
	 */
	private ArtefactPermissionList f_IN_artefactPermList = new ArtefactPermissionList();
	private Boolean f_IN_isBftc;
	
	/** 
	 * 	OUT
	 */
	private Boolean f_OUT_result;
	private String f_OUT_message;
	
	/**
	 *	Description: process method to be implemented by the step.
	 */
	public void process(BankFusionEnvironment env)
		throws BankFusionException {
	}
	
	/**
	 * Returns the live list, not a copy, so changes made through it reach any map built by
	 * getInDataMap.
	 */
	public ArtefactPermissionList getF_IN_artefactPermList(){
		return this.f_IN_artefactPermList;
	}
	/**
	 * Replacing the list drops the remove and add parts set up by the constructor, and a null
	 * passed here goes into the in map as null.
	 */
	public void setF_IN_artefactPermList(ArtefactPermissionList param){
			this.f_IN_artefactPermList = param;
	}
	 
	public Boolean isF_IN_isBftc(){
		return this.f_IN_isBftc;
	}
	public void setF_IN_isBftc(Boolean param){
			this.f_IN_isBftc = param;
	}
	 
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("artefactPermList",f_IN_artefactPermList);
		dataInMap.put("isBftc",f_IN_isBftc);
		return dataInMap;
	}	 
	/**
	 * The return type is a Boolean object, so it is null if a subclass sets null, and a caller
	 * that unboxes it would then throw NullPointerException.
	 */
	public Boolean isF_OUT_result(){
		return this.f_OUT_result;
	}
	public void setF_OUT_result(Boolean param){
			this.f_OUT_result = param;
	}
	 
	public String getF_OUT_message(){
		return this.f_OUT_message;
	}
	public void setF_OUT_message(String param){
			this.f_OUT_message = param;
	}
	 
	/**
	 * Built anew on each call from the current result and message.
	 */
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("result",f_OUT_result);
		dataOutMap.put("message",f_OUT_message);
		return dataOutMap;
	}      
}
