/*
 * Holds one link record between a user name, a namespace name and a group ID, with two flags, and
 * converts it to and from a key/value map. Each setter passes the old and new value to
 * FieldChangeHelper before overwriting its field. updateFromMap sends every key it finds through
 * those setters, so updates from a map are reported the same way as direct setter calls. The
 * record ID is not a field here: it is the inherited boID, exposed under the name f_NSUSERLINK.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

public class BONamespaceUserLinkImpl extends SimplePersistentObjectImpl implements IBONamespaceUserLink {

	/**
	 * BOM Field
	 */
	private String f_GROUPID = "";

	@Override
	public String getF_GROUPID() {
		return f_GROUPID;
	}

	@Override
	public void setF_GROUPID(String param) {
		// The current value is read here, before the assignment below, so FieldChangeHelper
		// receives the previous value; swapping these two lines would pass the new value as both
		// old and new.
		FieldChangeHelper.setFieldValue(this,"f_GROUPID",f_GROUPID,param);
		f_GROUPID = param;
	}

	/**
	 * BOM Field
	 */
	private String f_NSNAME = "";

	@Override
	public String getF_NSNAME() {
		return f_NSNAME;
	}

	@Override
	public void setF_NSNAME(String param) {
		FieldChangeHelper.setFieldValue(this,"f_NSNAME",f_NSNAME,param);
		f_NSNAME = param;
	}

	/**
	 * BOM Field
	 */
	private boolean f_LINKACTIVEFLAG = false;

	@Override
	public boolean isF_LINKACTIVEFLAG() {
		return f_LINKACTIVEFLAG;
	}

	@Override
	public void setF_LINKACTIVEFLAG(boolean param) {
		FieldChangeHelper.setFieldValue(this,"f_LINKACTIVEFLAG",f_LINKACTIVEFLAG,param);
		f_LINKACTIVEFLAG = param;
	}

	/**
	 * BOID Field
	 */
	public String getF_NSUSERLINK() {
		// f_NSUSERLINK is only another name for the inherited boID, so getDataMap writes the ID
		// under the key "boID", not "f_NSUSERLINK".
		return getBoID();
	}

	/**
	 * BOID Field
	 */
	public void setF_NSUSERLINK(String param) {
		setBoID(param);
	}

	/**
	 * BOM Field
	 */
	private boolean f_PRIMARYNSFLAG = false;

	@Override
	public boolean isF_PRIMARYNSFLAG() {
		return f_PRIMARYNSFLAG;
	}

	@Override
	public void setF_PRIMARYNSFLAG(boolean param) {
		FieldChangeHelper.setFieldValue(this,"f_PRIMARYNSFLAG",f_PRIMARYNSFLAG,param);
		f_PRIMARYNSFLAG = param;
	}

	/**
	 * BOM Field
	 */
	private String f_USERNAME = "";

	@Override
	public String getF_USERNAME() {
		return f_USERNAME;
	}

	@Override
	public void setF_USERNAME(String param) {
		FieldChangeHelper.setFieldValue(this,"f_USERNAME",f_USERNAME,param);
		f_USERNAME = param;
	}

	@Override
	public String getBOName() {
		return "NamespaceUserLink";
	}

	@Override
	public Map getFinderMethods() {
		Map finderMethods = super.getFinderMethods();
		return finderMethods;
	}

	@Override
	public RuntimeBOMethod getFinderMethod(String methodName) {
		// Looks the name up in the inherited finder map. An unknown name yields null, as Map.get
		// does, and a stored value that is not a RuntimeBOMethod throws ClassCastException at this
		// cast.
		return (RuntimeBOMethod)super.getFinderMethods().get(methodName);
	}

	@Override
	public Map getDataMap() {
		// Starts from the map built by the superclass and adds this class's fields to it; the two
		// flags are boxed as Boolean objects.
		Map dataMap = super.getDataMap();
		dataMap.put("f_GROUPID",f_GROUPID);
		dataMap.put("f_NSNAME",f_NSNAME);
		dataMap.put("f_LINKACTIVEFLAG",new Boolean(f_LINKACTIVEFLAG));
		dataMap.put("boID",getBoID());
		dataMap.put("f_PRIMARYNSFLAG",new Boolean(f_PRIMARYNSFLAG));
		dataMap.put("f_USERNAME",f_USERNAME);
		return dataMap;
	}

	@Override
	public void updateFromMap(Map dataMap) throws BankFusionException {
		// A key missing from the map leaves its field unchanged, so a partial map updates only the
		// fields it names. Values are converted by the inherited getSTRINGValue and
		// getBOOLEANValue helpers.
		if (dataMap.containsKey("f_GROUPID"))
			setF_GROUPID(getSTRINGValue(dataMap.get("f_GROUPID")));
		if (dataMap.containsKey("f_NSNAME"))
			setF_NSNAME(getSTRINGValue(dataMap.get("f_NSNAME")));
		if (dataMap.containsKey("f_LINKACTIVEFLAG"))
			setF_LINKACTIVEFLAG(getBOOLEANValue(dataMap.get("f_LINKACTIVEFLAG")));
		// "boID" takes precedence over the f_NSUSERLINK name: with {"boID":"A","f_NSUSERLINK":"B"}
		// the ID becomes "A" and "B" is ignored. The ID is set without a FieldChangeHelper call.
		if (dataMap.containsKey("boID"))
			setBoID(getSTRINGValue(dataMap.get("boID")));
		else if (dataMap.containsKey("f_NSUSERLINK"))
			setBoID(getSTRINGValue(dataMap.get("f_NSUSERLINK")));
		if (dataMap.containsKey("f_PRIMARYNSFLAG"))
			setF_PRIMARYNSFLAG(getBOOLEANValue(dataMap.get("f_PRIMARYNSFLAG")));
		if (dataMap.containsKey("f_USERNAME"))
			setF_USERNAME(getSTRINGValue(dataMap.get("f_USERNAME")));
	}

}
