/*
 * Holds one Property row in memory, with one field per mapped column and the row id kept in the
 * inherited boID rather than in a field of its own. Each setter reports the old and new value to
 * FieldChangeHelper before storing. getDataMap and updateFromMap turn the object into and out of a
 * map keyed by field name, which matches the names the mapping class uses. Finder lookup adds one
 * named query, findByKey, to those the superclass supplies.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.sql.Timestamp;
import java.util.Map;

public class BOPropertyImpl extends SimplePersistentObjectImpl implements IBOProperty  {

	/**
	 * Every new instance registers, under the key "131" in the inherited extensionPoints map, the
	 * class name of an ID generator extension point; the key is used as it stands.
	 */
	public BOPropertyImpl() {
	    extensionPoints.put("131","com.fennomex.bankfusion.servercommon.extensionpoints.IDGenerator");
	}
	
	/**
	 * Text fields start as empty strings and timestamps as Timestamp(0L), the epoch, so an object
	 * that was never loaded reads as empty rather than null. f_VISIBLE is the one field that
	 * starts null.
	 */
	private String f_DESCRIPTION="";
	private String f_USERID="";
	private String f_RECCREATEDBY="";
	private String f_APPLICATIONID="";
	private Timestamp f_RECSYSDATE=new Timestamp(0L);
	private String f_VALUE="";
	private Timestamp f_RECLASTMODIFIEDDATE=new Timestamp(0L);
	/**
	 * Nullable Boolean wrapper, so isF_VISIBLE returns null until a value is set or loaded;
	 * callers that unbox it must check for null first.
	 */
	private Boolean f_VISIBLE=null;
	private String f_DEFAULTVALUES="";
	private String f_BANKID="";
	private Timestamp f_RECCREATEDON=new Timestamp(0L);
	private Timestamp f_RECAPPROVEDDATE=new Timestamp(0L);
	private String f_POSSIBLEVALUES="";
	private String f_RECLASTMODIFIEDBY="";
	private String f_KEY="";
	private String f_RECAPPROVEDBY="";
	private String f_BRANCHID="";
	private String f_CATEGORY="";

	public String getF_DESCRIPTION() {
		return f_DESCRIPTION;
	} 
	/**
	 * The helper is called before the assignment, so it receives the value still held as the old
	 * value and the argument as the new one. Swapping the two statements would hand it the new
	 * value twice. Every other setter except setF_PROPID follows the same order.
	 */
	public void setF_DESCRIPTION(String f_DESCRIPTION) {
		FieldChangeHelper.setFieldValue(this,
			"f_DESCRIPTION", 
			this.f_DESCRIPTION, 
			f_DESCRIPTION);
		this.f_DESCRIPTION = f_DESCRIPTION;
	}
	public String getF_USERID() {
		return f_USERID;
	} 
	public void setF_USERID(String f_USERID) {
		FieldChangeHelper.setFieldValue(this,
			"f_USERID", 
			this.f_USERID, 
			f_USERID);
		this.f_USERID = f_USERID;
	}
	public String getF_RECCREATEDBY() {
		return f_RECCREATEDBY;
	} 
	public void setF_RECCREATEDBY(String f_RECCREATEDBY) {
		FieldChangeHelper.setFieldValue(this,
			"f_RECCREATEDBY", 
			this.f_RECCREATEDBY, 
			f_RECCREATEDBY);
		this.f_RECCREATEDBY = f_RECCREATEDBY;
	}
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
	public Timestamp getF_RECSYSDATE() {
		return f_RECSYSDATE;
	} 
	public void setF_RECSYSDATE(Timestamp f_RECSYSDATE) {
		FieldChangeHelper.setFieldValue(this,
			"f_RECSYSDATE", 
			this.f_RECSYSDATE, 
			f_RECSYSDATE);
		this.f_RECSYSDATE = f_RECSYSDATE;
	}
	public String getF_VALUE() {
		return f_VALUE;
	} 
	public void setF_VALUE(String f_VALUE) {
		FieldChangeHelper.setFieldValue(this,
			"f_VALUE", 
			this.f_VALUE, 
			f_VALUE);
		this.f_VALUE = f_VALUE;
	}
	public Timestamp getF_RECLASTMODIFIEDDATE() {
		return f_RECLASTMODIFIEDDATE;
	} 
	public void setF_RECLASTMODIFIEDDATE(Timestamp f_RECLASTMODIFIEDDATE) {
		FieldChangeHelper.setFieldValue(this,
			"f_RECLASTMODIFIEDDATE", 
			this.f_RECLASTMODIFIEDDATE, 
			f_RECLASTMODIFIEDDATE);
		this.f_RECLASTMODIFIEDDATE = f_RECLASTMODIFIEDDATE;
	}
	/**
	 * Returns the wrapper as stored, which may be null.
	 */
	public Boolean isF_VISIBLE() {
		return f_VISIBLE;
	} 
	public void setF_VISIBLE(Boolean f_VISIBLE) {
		FieldChangeHelper.setFieldValue(this,
			"f_VISIBLE", 
			this.f_VISIBLE, 
			f_VISIBLE);
		this.f_VISIBLE = f_VISIBLE;
	}
	public String getF_DEFAULTVALUES() {
		return f_DEFAULTVALUES;
	} 
	public void setF_DEFAULTVALUES(String f_DEFAULTVALUES) {
		FieldChangeHelper.setFieldValue(this,
			"f_DEFAULTVALUES", 
			this.f_DEFAULTVALUES, 
			f_DEFAULTVALUES);
		this.f_DEFAULTVALUES = f_DEFAULTVALUES;
	}
	public String getF_BANKID() {
		return f_BANKID;
	} 
	public void setF_BANKID(String f_BANKID) {
		FieldChangeHelper.setFieldValue(this,
			"f_BANKID", 
			this.f_BANKID, 
			f_BANKID);
		this.f_BANKID = f_BANKID;
	}
	public Timestamp getF_RECCREATEDON() {
		return f_RECCREATEDON;
	} 
	public void setF_RECCREATEDON(Timestamp f_RECCREATEDON) {
		FieldChangeHelper.setFieldValue(this,
			"f_RECCREATEDON", 
			this.f_RECCREATEDON, 
			f_RECCREATEDON);
		this.f_RECCREATEDON = f_RECCREATEDON;
	}
	public Timestamp getF_RECAPPROVEDDATE() {
		return f_RECAPPROVEDDATE;
	} 
	public void setF_RECAPPROVEDDATE(Timestamp f_RECAPPROVEDDATE) {
		FieldChangeHelper.setFieldValue(this,
			"f_RECAPPROVEDDATE", 
			this.f_RECAPPROVEDDATE, 
			f_RECAPPROVEDDATE);
		this.f_RECAPPROVEDDATE = f_RECAPPROVEDDATE;
	}
	public String getF_POSSIBLEVALUES() {
		return f_POSSIBLEVALUES;
	} 
	public void setF_POSSIBLEVALUES(String f_POSSIBLEVALUES) {
		FieldChangeHelper.setFieldValue(this,
			"f_POSSIBLEVALUES", 
			this.f_POSSIBLEVALUES, 
			f_POSSIBLEVALUES);
		this.f_POSSIBLEVALUES = f_POSSIBLEVALUES;
	}
	public String getF_RECLASTMODIFIEDBY() {
		return f_RECLASTMODIFIEDBY;
	} 
	public void setF_RECLASTMODIFIEDBY(String f_RECLASTMODIFIEDBY) {
		FieldChangeHelper.setFieldValue(this,
			"f_RECLASTMODIFIEDBY", 
			this.f_RECLASTMODIFIEDBY, 
			f_RECLASTMODIFIEDBY);
		this.f_RECLASTMODIFIEDBY = f_RECLASTMODIFIEDBY;
	}
	public String getF_KEY() {
		return f_KEY;
	} 
	public void setF_KEY(String f_KEY) {
		FieldChangeHelper.setFieldValue(this,
			"f_KEY", 
			this.f_KEY, 
			f_KEY);
		this.f_KEY = f_KEY;
	}
	public String getF_RECAPPROVEDBY() {
		return f_RECAPPROVEDBY;
	} 
	public void setF_RECAPPROVEDBY(String f_RECAPPROVEDBY) {
		FieldChangeHelper.setFieldValue(this,
			"f_RECAPPROVEDBY", 
			this.f_RECAPPROVEDBY, 
			f_RECAPPROVEDBY);
		this.f_RECAPPROVEDBY = f_RECAPPROVEDBY;
	}
	/**
	 * The id has no field here: reads and writes go to the inherited boID, and unlike the other
	 * setters this one does not call FieldChangeHelper itself.
	 */
	public String getF_PROPID() {
		return getBoID();
	} 
	public void setF_PROPID(String f_PROPID) {
		setBoID(f_PROPID);
	}
	public String getF_BRANCHID() {
		return f_BRANCHID;
	} 
	public void setF_BRANCHID(String f_BRANCHID) {
		FieldChangeHelper.setFieldValue(this,
			"f_BRANCHID", 
			this.f_BRANCHID, 
			f_BRANCHID);
		this.f_BRANCHID = f_BRANCHID;
	}
	public String getF_CATEGORY() {
		return f_CATEGORY;
	} 
	public void setF_CATEGORY(String f_CATEGORY) {
		FieldChangeHelper.setFieldValue(this,
			"f_CATEGORY", 
			this.f_CATEGORY, 
			f_CATEGORY);
		this.f_CATEGORY = f_CATEGORY;
	}
   


	public String getBOName() {
		return "Property";
	}
	
	/**
	 * Builds a fresh descriptor on each call: a vector-returning finder named findByKey,
	 * implemented in a framework finder class. It takes one parameter, KEY, whose class is taken
	 * from the runtime class of DataType.STRING's initial value rather than written out.
	 */
	private RuntimeBOMethod getFindByKey() {
		RuntimeBOMethod method = new RuntimeBOMethod();
		method.setName("findByKey");
        method.setMethodClassName("com.fennomex.bankfusion.servercommon.core.FrameworkFinderMethods");
        String[] paramNames = new String[1];
        Class[] paramClasses = new Class[1];
		paramNames[0]="KEY";
		paramClasses[0]=DataType.STRING.getInitialValue().getClass();
        method.setParamNames(paramNames);
        method.setParamClasses(paramClasses);
		method.setReturningVector(true);
		return method;
	}
	
	/**
	 * Puts findByKey into whatever map the superclass returns, replacing any entry of that name,
	 * and returns that same map.
	 */
	public Map getFinderMethods() {
		Map methodsMap = super.getFinderMethods();
		methodsMap.put("findByKey", getFindByKey());		
		return methodsMap;
	}
	
	/**
	 * findByKey is built directly, without consulting the superclass map. Any other name is looked
	 * up in super.getFinderMethods(), so a name that map lacks gives null.
	 */
	public RuntimeBOMethod getFinderMethod(String methodName) {
		if("findByKey".equals(methodName)) {
			return getFindByKey();
		}
		else {
			return (RuntimeBOMethod) (super.getFinderMethods().get(methodName));
		}
	}
	
	/**
	 * Starts from the superclass map and adds one entry per field under its field name. The id
	 * goes in as boID, not f_PROPID, and f_VISIBLE may be stored as null.
	 */
	public Map getDataMap(){
		Map dataMap = super.getDataMap();
		dataMap.put("f_DESCRIPTION", f_DESCRIPTION);
		dataMap.put("f_USERID", f_USERID);
		dataMap.put("f_RECCREATEDBY", f_RECCREATEDBY);
		dataMap.put("f_APPLICATIONID", f_APPLICATIONID);
		dataMap.put("f_RECSYSDATE", f_RECSYSDATE);
		dataMap.put("f_VALUE", f_VALUE);
		dataMap.put("f_RECLASTMODIFIEDDATE", f_RECLASTMODIFIEDDATE);
		dataMap.put("f_VISIBLE", f_VISIBLE);
		dataMap.put("f_DEFAULTVALUES", f_DEFAULTVALUES);
		dataMap.put("f_BANKID", f_BANKID);
		dataMap.put("f_RECCREATEDON", f_RECCREATEDON);
		dataMap.put("f_RECAPPROVEDDATE", f_RECAPPROVEDDATE);
		dataMap.put("f_POSSIBLEVALUES", f_POSSIBLEVALUES);
		dataMap.put("f_RECLASTMODIFIEDBY", f_RECLASTMODIFIEDBY);
		dataMap.put("f_KEY", f_KEY);
		dataMap.put("f_RECAPPROVEDBY", f_RECAPPROVEDBY);
		dataMap.put("boID", getBoID());
		dataMap.put("f_BRANCHID", f_BRANCHID);
		dataMap.put("f_CATEGORY", f_CATEGORY);
		return dataMap;
	}
		
	/**
	 * Only keys present in the map are applied, so a partial map leaves the other fields
	 * unchanged; a key present with a null value is still passed through its converter. Values are
	 * converted with the inherited getSTRINGValue, getTIMESTAMPValue and getBOOLEANWrapperValue
	 * before the setters run, so each change also reaches FieldChangeHelper.
	 */
	public void updateFromMap(Map dataMap) throws BankFusionException {
		if((dataMap.containsKey("f_DESCRIPTION")))
			setF_DESCRIPTION( getSTRINGValue(dataMap.get("f_DESCRIPTION")));
		if((dataMap.containsKey("f_USERID")))
			setF_USERID( getSTRINGValue(dataMap.get("f_USERID")));
		if((dataMap.containsKey("f_RECCREATEDBY")))
			setF_RECCREATEDBY( getSTRINGValue(dataMap.get("f_RECCREATEDBY")));
		if((dataMap.containsKey("f_APPLICATIONID")))
			setF_APPLICATIONID( getSTRINGValue(dataMap.get("f_APPLICATIONID")));
		if((dataMap.containsKey("f_RECSYSDATE")))
			setF_RECSYSDATE( getTIMESTAMPValue(dataMap.get("f_RECSYSDATE")));
		if((dataMap.containsKey("f_VALUE")))
			setF_VALUE( getSTRINGValue(dataMap.get("f_VALUE")));
		if((dataMap.containsKey("f_RECLASTMODIFIEDDATE")))
			setF_RECLASTMODIFIEDDATE( getTIMESTAMPValue(dataMap.get("f_RECLASTMODIFIEDDATE")));
		if((dataMap.containsKey("f_VISIBLE")))
			setF_VISIBLE( getBOOLEANWrapperValue(dataMap.get("f_VISIBLE")));
		if((dataMap.containsKey("f_DEFAULTVALUES")))
			setF_DEFAULTVALUES( getSTRINGValue(dataMap.get("f_DEFAULTVALUES")));
		if((dataMap.containsKey("f_BANKID")))
			setF_BANKID( getSTRINGValue(dataMap.get("f_BANKID")));
		if((dataMap.containsKey("f_RECCREATEDON")))
			setF_RECCREATEDON( getTIMESTAMPValue(dataMap.get("f_RECCREATEDON")));
		if((dataMap.containsKey("f_RECAPPROVEDDATE")))
			setF_RECAPPROVEDDATE( getTIMESTAMPValue(dataMap.get("f_RECAPPROVEDDATE")));
		if((dataMap.containsKey("f_POSSIBLEVALUES")))
			setF_POSSIBLEVALUES( getSTRINGValue(dataMap.get("f_POSSIBLEVALUES")));
		if((dataMap.containsKey("f_RECLASTMODIFIEDBY")))
			setF_RECLASTMODIFIEDBY( getSTRINGValue(dataMap.get("f_RECLASTMODIFIEDBY")));
		if((dataMap.containsKey("f_KEY")))
			setF_KEY( getSTRINGValue(dataMap.get("f_KEY")));
		if((dataMap.containsKey("f_RECAPPROVEDBY")))
			setF_RECAPPROVEDBY( getSTRINGValue(dataMap.get("f_RECAPPROVEDBY")));
		// boID wins over f_PROPID: for a map holding boID "A" and f_PROPID "B", the id becomes "A"
		// and "B" is ignored. f_PROPID is read only when boID is absent, so both maps built by
		// getDataMap and maps keyed by the getter's name can set the id.
		if((dataMap.containsKey("boID")))
			setBoID( getSTRINGValue(dataMap.get("boID")));
		else if ((dataMap.containsKey("f_PROPID")))
		   setBoID( getSTRINGValue(dataMap.get("f_PROPID")));
		if((dataMap.containsKey("f_BRANCHID")))
			setF_BRANCHID( getSTRINGValue(dataMap.get("f_BRANCHID")));
		if((dataMap.containsKey("f_CATEGORY")))
			setF_CATEGORY( getSTRINGValue(dataMap.get("f_CATEGORY")));
	}

}
