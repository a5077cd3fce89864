/*
 * Describes the persistent "Role" record, with the role ID mapped to "boID" and accessors only for
 * the name and an integer enabled flag.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBORole extends SimplePersistentObject {
	
    /**
     * Actual type name: Role
     */ 
	public static final String BONAME = "Role";
    
    /**
     * Role ID
     */ 
	public static final String ROLEID = "boID";
    
    /**
     * Role name
     */ 
	public static final String ROLENAME = "f_ROLENAME";
    
    /**
     * versionNum
     */ 
	public static final String VERSIONNUM = "versionNum";
    
    /**
     * Enabled column for status
     */ 
	public static final String ENABLED = "f_ENABLED";
    
    
    public String getF_ROLENAME();
    
    public void setF_ROLENAME(String ff_ROLENAME);
    
    /**
     * The enabled flag is stored as a primitive int rather than a boolean.
     */
    public int getF_ENABLED();
    
    public void setF_ENABLED(int ff_ENABLED);
    
}
