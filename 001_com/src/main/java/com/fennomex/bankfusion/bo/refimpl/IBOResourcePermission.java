/*
 * Describes the persistent "ResourcePermission" record, which binds a permission ID to a resolved
 * resource ID within an application. Next to that binding it carries audit values: who created,
 * last modified and approved the record, and when. The string constants give each attribute's key,
 * and the getter/setter pairs read and write the values. Those values are typed Timestamp for the
 * four date fields and String for everything else.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Timestamp;

/**
 * Unlike the view record, this type carries both the binding and its creation, modification,
 * approval and system-entry audit trail.
 */
public interface IBOResourcePermission extends SimplePersistentObject {
	
    /**
     * Actual type name: ResourcePermission
     */ 
	public static final String BONAME = "ResourcePermission";
    
    /**
     * date created
     */ 
	public static final String RECCREATEDON = "f_RECCREATEDON";
    
    /**
     * date modified
     */ 
	public static final String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";
    
    /**
     * created by
     */ 
	public static final String RECCREATEDBY = "f_RECCREATEDBY";
    
    /**
     * Date approved
     */ 
	public static final String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";
    
    /**
     * versionNum
     */ 
	public static final String VERSIONNUM = "versionNum";
    
    /**
     * Resolved Resource ID
     */ 
	public static final String RESOURCEID = "f_RESOURCEID";
    
    /**
     * ID of the object bound by this permission
     */ 
	public static final String ID = "boID";
    
    /**
     * Permission's ID
     */ 
	public static final String PERMISSIONID = "f_PERMISSIONID";
    
    /**
     * Date moved to system
     */ 
	public static final String RECSYSDATE = "f_RECSYSDATE";
    
    /**
     * approved by
     */ 
	public static final String RECAPPROVEDBY = "f_RECAPPROVEDBY";
    
    /**
     * Application ID
     */ 
	public static final String APPLICATIONID = "f_APPLICATIONID";
    
    /**
     * modified by
     */ 
	public static final String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";
    
    
    /**
     * The four date attributes use java.sql.Timestamp, so they keep time of day as well as date,
     * and as objects they can be null.
     */
    public Timestamp getF_RECCREATEDON();
    
    public void setF_RECCREATEDON(Timestamp ff_RECCREATEDON);
    
    public Timestamp getF_RECLASTMODIFIEDDATE();
    
    public void setF_RECLASTMODIFIEDDATE(Timestamp ff_RECLASTMODIFIEDDATE);
    
    /**
     * Each "by" attribute is a plain String paired with one of the Timestamp attributes, for
     * example RECCREATEDBY with RECCREATEDON.
     */
    public String getF_RECCREATEDBY();
    
    public void setF_RECCREATEDBY(String ff_RECCREATEDBY);
    
    public Timestamp getF_RECAPPROVEDDATE();
    
    public void setF_RECAPPROVEDDATE(Timestamp ff_RECAPPROVEDDATE);
    
    /**
     * Keyed by "f_RESOURCEID", the same key that IBOResourcePermView uses for its resource ID.
     */
    public String getF_RESOURCEID();
    
    public void setF_RESOURCEID(String ff_RESOURCEID);
    
    public String getF_PERMISSIONID();
    
    public void setF_PERMISSIONID(String ff_PERMISSIONID);
    
    public Timestamp getF_RECSYSDATE();
    
    public void setF_RECSYSDATE(Timestamp ff_RECSYSDATE);
    
    public String getF_RECAPPROVEDBY();
    
    public void setF_RECAPPROVEDBY(String ff_RECAPPROVEDBY);
    
    /**
     * The application ID is declared here but not on the view interface, which only exposes
     * resource and permission values.
     */
    public String getF_APPLICATIONID();
    
    public void setF_APPLICATIONID(String ff_APPLICATIONID);
    
    public String getF_RECLASTMODIFIEDBY();
    
    public void setF_RECLASTMODIFIEDBY(String ff_RECLASTMODIFIEDBY);
    
}
