package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

/**
 * Business object "BranchStatus": the host address, port and status (ONLINE, OFFLINE) of a branch,
 * identified by the composite BranchStatusID (zone, branch code) rather than a single BoID string.
 * Mapped by BOBranchStatusHBM onto BANKFUSION.BFTB_BRANCHSTATUS. A new branch is not forced offline
 * (FORCEDOFFLINE 0), so the branch ping of the data centre takes it.
 */
public class BOBranchStatusImpl extends SimplePersistentObjectImpl implements IBOBranchStatus {

	/**
	 * BOM Field
	 */
	private String f_HOSTIPADDRESS = "";

	public String getF_HOSTIPADDRESS() {
		return f_HOSTIPADDRESS;
	}

	public void setF_HOSTIPADDRESS(String param) {
		FieldChangeHelper.setFieldValue(this,"f_HOSTIPADDRESS",f_HOSTIPADDRESS,param);
		f_HOSTIPADDRESS = param;
	}

	/**
	 * BOM Field
	 */
	private int f_HOSTPORT = 0;

	public int getF_HOSTPORT() {
		return f_HOSTPORT;
	}

	public void setF_HOSTPORT(int param) {
		FieldChangeHelper.setFieldValue(this,"f_HOSTPORT",f_HOSTPORT,param);
		f_HOSTPORT = param;
	}

	/**
	 * BOM Field
	 */
	private String f_STATUS = "";

	public String getF_STATUS() {
		return f_STATUS;
	}

	public void setF_STATUS(String param) {
		FieldChangeHelper.setFieldValue(this,"f_STATUS",f_STATUS,param);
		f_STATUS = param;
	}

	/**
	 * BOM Field
	 */
	private int f_SRNO = 0;

	public int getF_SRNO() {
		return f_SRNO;
	}

	public void setF_SRNO(int param) {
		FieldChangeHelper.setFieldValue(this,"f_SRNO",f_SRNO,param);
		f_SRNO = param;
	}

	/**
	 * BOM Field
	 */
	private Boolean f_SELECT = Boolean.FALSE;

	public Boolean isF_SELECT() {
		return f_SELECT;
	}

	public void setF_SELECT(Boolean param) {
		FieldChangeHelper.setFieldValue(this,"f_SELECT",f_SELECT,param);
		f_SELECT = param;
	}

	/**
	 * BOM Field
	 */
	private Integer f_FORCEDOFFLINE = Integer.valueOf(0);

	public Integer getF_FORCEDOFFLINE() {
		return f_FORCEDOFFLINE;
	}

	public void setF_FORCEDOFFLINE(Integer param) {
		FieldChangeHelper.setFieldValue(this,"f_FORCEDOFFLINE",f_FORCEDOFFLINE,param);
		f_FORCEDOFFLINE = param;
	}

	/**
	 * BOM Field
	 */
	private String f_BOTYPEID = "";

	public String getF_BOTYPEID() {
		return f_BOTYPEID;
	}

	public void setF_BOTYPEID(String param) {
		FieldChangeHelper.setFieldValue(this,"f_BOTYPEID",f_BOTYPEID,param);
		f_BOTYPEID = param;
	}

	/**
	 * BOID Field
	 */
	public BranchStatusID getBranchStatusID() {
		// Null when no composite ID is set.
		return (BranchStatusID)getCompositeBOID();
	}

	/**
	 * BOID Field
	 */
	public void setBranchStatusID(Object param) {
		// The simple ID is cleared, so only the composite ID stays set.
		setBoID(null);
		setCompositeBOID((java.io.Serializable) param);
	}

	public String getBOName() {
		return "BranchStatus";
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
		dataMap.put("f_HOSTIPADDRESS",f_HOSTIPADDRESS);
		dataMap.put("f_HOSTPORT",f_HOSTPORT);
		dataMap.put("f_STATUS",f_STATUS);
		dataMap.put("f_SRNO",f_SRNO);
		dataMap.put("f_SELECT",f_SELECT);
		dataMap.put("f_FORCEDOFFLINE",f_FORCEDOFFLINE);
		dataMap.put("f_BOTYPEID",f_BOTYPEID);
		dataMap.put("CompositeBoid",getCompositeBOID());
		return dataMap;
	}

	public void updateFromMap(Map dataMap) throws BankFusionException {
		if (dataMap.containsKey("f_HOSTIPADDRESS"))
			setF_HOSTIPADDRESS(getSTRINGValue(dataMap.get("f_HOSTIPADDRESS")));
		if (dataMap.containsKey("f_HOSTPORT"))
			setF_HOSTPORT(getINTEGERValue(dataMap.get("f_HOSTPORT")));
		if (dataMap.containsKey("f_STATUS"))
			setF_STATUS(getSTRINGValue(dataMap.get("f_STATUS")));
		if (dataMap.containsKey("f_SRNO"))
			setF_SRNO(getINTEGERValue(dataMap.get("f_SRNO")));
		if (dataMap.containsKey("f_SELECT"))
			setF_SELECT(getBOOLEANWrapperValue(dataMap.get("f_SELECT")));
		if (dataMap.containsKey("f_FORCEDOFFLINE"))
			setF_FORCEDOFFLINE(getINTEGERWrapperValue(dataMap.get("f_FORCEDOFFLINE")));
		if (dataMap.containsKey("f_BOTYPEID"))
			setF_BOTYPEID(getSTRINGValue(dataMap.get("f_BOTYPEID")));
		if (dataMap.containsKey("CompositeBoid"))
			setBranchStatusID(dataMap.get("CompositeBoid"));
	}

}
