/*
 * Holds one RecordedChildArtefacts row, with the id kept in the inherited boID. Each setter
 * reports the old and new value to FieldChangeHelper before storing. getDataMap and updateFromMap
 * convert the object to and from a map keyed by field name, and the class defines no finder
 * methods of its own.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

public class BORecordedChildArtefactsImpl extends SimplePersistentObjectImpl implements IBORecordedChildArtefacts  {

	public BORecordedChildArtefactsImpl() {
	}
	
	private String f_APPLICATIONID="";
	/**
	 * The only primitive field, so unlike the text fields it cannot be left unset; it starts at 0.
	 */
	private int f_ARTEFACTTYPE=0;
	private String f_ARTEFACTID="";
	private String f_ARTEFACTFETCHBONAME="";
	private String f_MFID="";

	public String getF_APPLICATIONID() {
		return f_APPLICATIONID;
	} 
	public void setF_APPLICATIONID(String f_APPLICATIONID) {
		FieldChangeHelper.setFieldValue(this,
			"f_APPLICATIONID", 
			this.f_APPLICATIONID, 
			f_APPLICATIONID);
		this.f_APPLICATIONID = f_APPLICATIONID;
	}
	/**
	 * No field of its own: reads and writes go straight to boID and bypass FieldChangeHelper.
	 */
	public String getF_ID() {
		return getBoID();
	} 
	public void setF_ID(String f_ID) {
		setBoID(f_ID);
	}
	public int getF_ARTEFACTTYPE() {
		return f_ARTEFACTTYPE;
	} 
	public void setF_ARTEFACTTYPE(int f_ARTEFACTTYPE) {
		FieldChangeHelper.setFieldValue(this,
			"f_ARTEFACTTYPE", 
			this.f_ARTEFACTTYPE, 
			f_ARTEFACTTYPE);
		this.f_ARTEFACTTYPE = f_ARTEFACTTYPE;
	}
	public String getF_ARTEFACTID() {
		return f_ARTEFACTID;
	} 
	public void setF_ARTEFACTID(String f_ARTEFACTID) {
		FieldChangeHelper.setFieldValue(this,
			"f_ARTEFACTID", 
			this.f_ARTEFACTID, 
			f_ARTEFACTID);
		this.f_ARTEFACTID = f_ARTEFACTID;
	}
	public String getF_ARTEFACTFETCHBONAME() {
		return f_ARTEFACTFETCHBONAME;
	} 
	public void setF_ARTEFACTFETCHBONAME(String f_ARTEFACTFETCHBONAME) {
		FieldChangeHelper.setFieldValue(this,
			"f_ARTEFACTFETCHBONAME", 
			this.f_ARTEFACTFETCHBONAME, 
			f_ARTEFACTFETCHBONAME);
		this.f_ARTEFACTFETCHBONAME = f_ARTEFACTFETCHBONAME;
	}
	public String getF_MFID() {
		return f_MFID;
	} 
	public void setF_MFID(String f_MFID) {
		FieldChangeHelper.setFieldValue(this,
			"f_MFID", 
			this.f_MFID, 
			f_MFID);
		this.f_MFID = f_MFID;
	}
   


	public String getBOName() {
		return "RecordedChildArtefacts";
	}
	
	
	
	/**
	 * Returns the superclass map unchanged. getFinderMethod likewise just looks names up there,
	 * giving null for any name that map lacks.
	 */
	public Map getFinderMethods() {
		Map methodsMap = super.getFinderMethods();		
		return methodsMap;
	}
	
	public RuntimeBOMethod getFinderMethod(String methodName) {
		return (RuntimeBOMethod) (super.getFinderMethods().get(methodName));
	}
	
	/**
	 * The int is boxed as an Integer so that the map holds objects only; the id is stored under
	 * boID, not f_ID.
	 */
	public Map getDataMap(){
		Map dataMap = super.getDataMap();
		dataMap.put("f_APPLICATIONID", f_APPLICATIONID);
		dataMap.put("boID", getBoID());
		dataMap.put("f_ARTEFACTTYPE", new Integer(f_ARTEFACTTYPE));
		dataMap.put("f_ARTEFACTID", f_ARTEFACTID);
		dataMap.put("f_ARTEFACTFETCHBONAME", f_ARTEFACTFETCHBONAME);
		dataMap.put("f_MFID", f_MFID);
		return dataMap;
	}
		
	/**
	 * Only keys present in the map are applied. boID takes precedence over f_ID, so a map with
	 * boID "X" and f_ID "Y" sets the id to "X". The type value is read with getINTEGERValue before
	 * it reaches the int setter.
	 */
	public void updateFromMap(Map dataMap) throws BankFusionException {
		if((dataMap.containsKey("f_APPLICATIONID")))
			setF_APPLICATIONID( getSTRINGValue(dataMap.get("f_APPLICATIONID")));
		if((dataMap.containsKey("boID")))
			setBoID( getSTRINGValue(dataMap.get("boID")));
		else if ((dataMap.containsKey("f_ID")))
		   setBoID( getSTRINGValue(dataMap.get("f_ID")));
		if((dataMap.containsKey("f_ARTEFACTTYPE")))
			setF_ARTEFACTTYPE( getINTEGERValue(dataMap.get("f_ARTEFACTTYPE")));
		if((dataMap.containsKey("f_ARTEFACTID")))
			setF_ARTEFACTID( getSTRINGValue(dataMap.get("f_ARTEFACTID")));
		if((dataMap.containsKey("f_ARTEFACTFETCHBONAME")))
			setF_ARTEFACTFETCHBONAME( getSTRINGValue(dataMap.get("f_ARTEFACTFETCHBONAME")));
		if((dataMap.containsKey("f_MFID")))
			setF_MFID( getSTRINGValue(dataMap.get("f_MFID")));
	}

}
