/*
 * Gathers the inputs of a user-referral step and exposes them as a single map keyed by name. The
 * inputs are a task name and a service name, one user-detail record, and a table of users. Both
 * constructors fill the user-detail record with defaults: empty strings for its text attributes,
 * false for its flags, a fixed timestamp for password expiry, and a blank placeholder in each of
 * its zone, application and group lists. They also give the users table a new instance. Callers
 * change these through the setters or by editing the objects the getters return. getInDataMap
 * reads the four field references when it is called.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.UserApplications;
import bf.com.oblatro.bf.attributes.UserDetail;
import bf.com.oblatro.bf.attributes.UserGroups;
import bf.com.oblatro.bf.attributes.UserZones;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCreateAmendDeleteUserReferral implements
		ICreateAmendDeleteUserReferral {
	
	/**
	 * These declaration initializers run after super() and before the constructor body, so the
	 * constructors can call setters on the user-detail record straight away; the users table stays
	 * null until the constructor assigns it.
	 */
	private String f_IN_taskName = "";
	private String f_IN_serviceName = "";
	private UserDetail f_IN_userDetail = new UserDetail();
	private VectorTable f_IN_users;
	
	/**
	 * Edits the record created at its declaration in place instead of replacing it.
	 */
	public AbstractCreateAmendDeleteUserReferral()
	{
		super();
		this.f_IN_userDetail.setZone("");
		this.f_IN_userDetail.setLanguageLocale("");
		this.f_IN_userDetail.setBranchSortCode("");
		this.f_IN_userDetail.setOSUserID("");
		this.f_IN_userDetail.setUserName(Utils.getSTRINGValue(""));
		this.f_IN_userDetail.setFrontOfficeId(Utils.getSTRINGValue(""));
		this.f_IN_userDetail.setBMBranch("");
		// The Utils result is cast to Boolean and unboxed, so the flag is a primitive here and
		// cannot be null.
		this.f_IN_userDetail.setUpdateEntitlementOFLinkedUser(((Boolean)Utils.getBOOLEANValue("false")).booleanValue());
		this.f_IN_userDetail.setVariantLocale("");
		// The zone, application and group lists each get one placeholder at index 0, built from a
		// Utils-converted empty literal.
		bf.com.oblatro.bf.attributes.UserZones tmpUserZones = new bf.com.oblatro.bf.attributes.UserZones();
		tmpUserZones.setZone(Utils.getSTRINGValue(""));
		this.f_IN_userDetail.addUserZones(0,tmpUserZones);
		bf.com.oblatro.bf.attributes.UserApplications tmpUserApplications = new bf.com.oblatro.bf.attributes.UserApplications();
		tmpUserApplications.setApplication(Utils.getSTRINGValue(""));
		this.f_IN_userDetail.addUserApplications(0,tmpUserApplications);
		this.f_IN_userDetail.setUserType("");
		this.f_IN_userDetail.setReferenceUser(((Boolean)Utils.getBOOLEANValue("false")).booleanValue());
		this.f_IN_userDetail.setReferenceUserID("");
		this.f_IN_userDetail.setUserID("");
		this.f_IN_userDetail.setHostExtension("");
		this.f_IN_userDetail.setRSAFlag(((Boolean)Utils.getBOOLEANValue("false")).booleanValue());
		this.f_IN_userDetail.setUserExtension("");
		this.f_IN_userDetail.setCountryLocale("");
		// Password expiry comes from a fixed timestamp literal that Utils parses, not from the
		// clock, so every fresh instance starts with the same value.
		this.f_IN_userDetail.setPasswordExpiryDate(Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
		bf.com.oblatro.bf.attributes.UserGroups tmpUserGroups = new bf.com.oblatro.bf.attributes.UserGroups();
		tmpUserGroups.setGroup(Utils.getSTRINGValue(""));
		this.f_IN_userDetail.addUserGroups(0,tmpUserGroups);
		// A newly constructed table, so getF_IN_users does not return null until a setter stores
		// null.
		this.f_IN_users = new com.fennomex.bankfusion.core.VectorTable();
	}
    
    /**
     * Applies the same defaults as the no-argument constructor, so a change to the defaults has to
     * be made in both.
     */
    public AbstractCreateAmendDeleteUserReferral(BankFusionEnvironment env)
    {
        super();
        
        this.f_IN_userDetail.setZone("");
        this.f_IN_userDetail.setLanguageLocale("");
        this.f_IN_userDetail.setBranchSortCode("");
        this.f_IN_userDetail.setOSUserID("");
        this.f_IN_userDetail.setUserName(Utils.getSTRINGValue(""));
        this.f_IN_userDetail.setFrontOfficeId(Utils.getSTRINGValue(""));
        this.f_IN_userDetail.setBMBranch("");
        this.f_IN_userDetail.setUpdateEntitlementOFLinkedUser(((Boolean)Utils.getBOOLEANValue("false")).booleanValue());
        this.f_IN_userDetail.setVariantLocale("");
        bf.com.oblatro.bf.attributes.UserZones tmpUserZones = new bf.com.oblatro.bf.attributes.UserZones();
        tmpUserZones.setZone(Utils.getSTRINGValue(""));
        this.f_IN_userDetail.addUserZones(0,tmpUserZones);
        bf.com.oblatro.bf.attributes.UserApplications tmpUserApplications = new bf.com.oblatro.bf.attributes.UserApplications();
        tmpUserApplications.setApplication(Utils.getSTRINGValue(""));
        this.f_IN_userDetail.addUserApplications(0,tmpUserApplications);
        this.f_IN_userDetail.setUserType("");
        this.f_IN_userDetail.setReferenceUser(((Boolean)Utils.getBOOLEANValue("false")).booleanValue());
        this.f_IN_userDetail.setReferenceUserID("");
        this.f_IN_userDetail.setUserID("");
        this.f_IN_userDetail.setHostExtension("");
        this.f_IN_userDetail.setRSAFlag(((Boolean)Utils.getBOOLEANValue("false")).booleanValue());
        this.f_IN_userDetail.setUserExtension("");
        this.f_IN_userDetail.setCountryLocale("");
        this.f_IN_userDetail.setPasswordExpiryDate(Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
        bf.com.oblatro.bf.attributes.UserGroups tmpUserGroups = new bf.com.oblatro.bf.attributes.UserGroups();
        tmpUserGroups.setGroup(Utils.getSTRINGValue(""));
        this.f_IN_userDetail.addUserGroups(0,tmpUserGroups);
		this.f_IN_users = new com.fennomex.bankfusion.core.VectorTable();
    }
		 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteUserReferral#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
	 */
	public void process(final BankFusionEnvironment env) throws BankFusionException {
		//	Stub implementation
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteUserReferral#getF_IN_taskName()
	 */
	public String getF_IN_taskName() {
		return this.f_IN_taskName;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteUserReferral#setF_IN_taskName(java.lang.String)
	 */
	public void setF_IN_taskName(String param) {
		this.f_IN_taskName = param;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteUserReferral#getF_IN_serviceName()
	 */
	public String getF_IN_serviceName() {
		return this.f_IN_serviceName;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteUserReferral#setF_IN_serviceName(java.lang.String)
	 */
	public void setF_IN_serviceName(String param) {
		this.f_IN_serviceName = param;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteUserReferral#getF_IN_userDetail()
	 */
	public UserDetail getF_IN_userDetail() {
		// Returns the live record, so edits made through it reach getInDataMap.
		return this.f_IN_userDetail;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteUserReferral#setF_IN_userDetail(bf.com.oblatro.bf.attributes.UserDetail)
	 */
	public void setF_IN_userDetail(UserDetail param) {
		// Replaces the whole record, placeholders included; null is accepted and would be passed
		// on as a null map value.
		this.f_IN_userDetail = param;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteUserReferral#getF_IN_users()
	 */
	public VectorTable getF_IN_users() {
		// Returns the live table rather than a copy.
		return this.f_IN_users;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteUserReferral#setF_IN_users(com.fennomex.bankfusion.core.VectorTable)
	 */
	public void setF_IN_users(VectorTable param) {
		this.f_IN_users = param;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteUserReferral#getInDataMap()
	 */
	public Map getInDataMap() {
		// A new map is built on each call, and each key is the field name without its f_IN_
		// prefix. The values are the field references themselves, so later edits to those objects
		// show through the returned map.
		Map dataInMap = new HashMap();
		dataInMap.put("taskName", this.f_IN_taskName);
		dataInMap.put("serviceName", this.f_IN_serviceName);
		dataInMap.put("userDetail", this.f_IN_userDetail);
		dataInMap.put("users", this.f_IN_users);
		return dataInMap;
	}
}
