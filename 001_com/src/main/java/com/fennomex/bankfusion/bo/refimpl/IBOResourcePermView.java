/*
 * Describes a persistent record named "ResourcePermView" that pairs a resource ID with a
 * permission's ID and name. The string constants are the attribute keys for those values, and each
 * getter/setter pair reads or writes one of the three as a String. No accessors are declared here
 * for the "boID" and "versionNum" keys.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOResourcePermView extends SimplePersistentObject {
	
    /**
     * Actual type name: ResourcePermView
     */ 
	public static final String BONAME = "ResourcePermView";
    
    /**
     * Resource ID
     */ 
	public static final String RESOURCEID = "f_RESOURCEID";
    
    /**
     * ID of the BO
     */ 
	public static final String ID = "boID";
    
    /**
     * Permission Name
     */ 
	public static final String PERMISSIONNAME = "f_PERMISSIONNAME";
    
    /**
     * Permission ID
     */ 
	public static final String PERMISSIONID = "f_PERMISSIONID";
    
    /**
     * Version num
     */ 
	public static final String VERSIONNUM = "versionNum";
    
    
    /**
     * Holds the same attribute that the RESOURCEID constant names, "f_RESOURCEID".
     */
    public String getF_RESOURCEID();
    
    public void setF_RESOURCEID(String ff_RESOURCEID);
    
    public String getF_PERMISSIONNAME();
    
    public void setF_PERMISSIONNAME(String ff_PERMISSIONNAME);
    
    public String getF_PERMISSIONID();
    
    public void setF_PERMISSIONID(String ff_PERMISSIONID);
    
}
