package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

/**
 * Business object "UserPermissionView": one permission of a user through one of the user's groups,
 * identified by the composite UserPermissionViewID (user, permission name, group name) rather than
 * a single BoID string. Mapped by BOUserPermissionViewHBM onto the view
 * BANKFUSION.BFTB_USERPERMISSIONVIEW.
 */
public class BOUserPermissionViewImpl extends SimplePersistentObjectImpl implements IBOUserPermissionView {

	/**
	 * BOM Field
	 */
	private String f_PERMISSIONID = "";

	public String getF_PERMISSIONID() {
		return f_PERMISSIONID;
	}

	public void setF_PERMISSIONID(String param) {
		FieldChangeHelper.setFieldValue(this,"f_PERMISSIONID",f_PERMISSIONID,param);
		f_PERMISSIONID = param;
	}

	/**
	 * BOM Field
	 */
	private String f_USERNAME = "";

	public String getF_USERNAME() {
		return f_USERNAME;
	}

	public void setF_USERNAME(String param) {
		FieldChangeHelper.setFieldValue(this,"f_USERNAME",f_USERNAME,param);
		f_USERNAME = param;
	}

	/**
	 * BOID Field
	 */
	public UserPermissionViewID getUserPermissionViewID() {
		// Null when no composite ID is set.
		return (UserPermissionViewID)getCompositeBOID();
	}

	/**
	 * BOID Field
	 */
	public void setUserPermissionViewID(Object param) {
		// The simple ID is cleared, so only the composite ID stays set.
		setBoID(null);
		setCompositeBOID((java.io.Serializable) param);
	}

	public String getBOName() {
		return "UserPermissionView";
	}

	public Map getFinderMethods() {
		Map finderMethods = super.getFinderMethods();
		return finderMethods;
	}

	public RuntimeBOMethod getFinderMethod(String methodName) {
		return (RuntimeBOMethod)super.getFinderMethods().get(methodName);
	}

	public Map getDataMap() {
		Map dataMap = super.getDataMap();
		dataMap.put("f_PERMISSIONID",f_PERMISSIONID);
		dataMap.put("f_USERNAME",f_USERNAME);
		dataMap.put("CompositeBoid",getCompositeBOID());
		return dataMap;
	}

	public void updateFromMap(Map dataMap) throws BankFusionException {
		if (dataMap.containsKey("f_PERMISSIONID"))
			setF_PERMISSIONID(getSTRINGValue(dataMap.get("f_PERMISSIONID")));
		if (dataMap.containsKey("f_USERNAME"))
			setF_USERNAME(getSTRINGValue(dataMap.get("f_USERNAME")));
		if (dataMap.containsKey("CompositeBoid"))
			setUserPermissionViewID(dataMap.get("CompositeBoid"));
	}

}
