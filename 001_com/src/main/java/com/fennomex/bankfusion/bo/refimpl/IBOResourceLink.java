package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Date;

/**
 * Persistent business object of type ResourceLink. ID and VERSIONNUM map to boID and versionNum
 * and have no accessor here. The other keys match their accessor names.
 */
public interface IBOResourceLink extends SimplePersistentObject {
	
    /**
     * Actual type name: ResourceLink
     */ 
	public static final String BONAME = "ResourceLink";
    
    /**
     * Type of the resource
     */ 
	public static final String RESTYPE = "f_RESTYPE";
    
    /**
     * BO_ID
     */ 
	public static final String ID = "boID";
    
    /**
     * Name that will be displayed for the resource
     */ 
	public static final String RESDISPNAME = "f_RESDISPNAME";
    
    /**
     * Description of the resource
     */ 
	public static final String RESDESCN = "f_RESDESCN";
    
    /**
     * Date/Time the resource was created
     */ 
	public static final String RESDATE = "f_RESDATE";
    
    /**
     * Reference name for the resource
     */ 
	public static final String RESNAME = "f_RESNAME";
    
    /**
     * version number
     */ 
	public static final String VERSIONNUM = "versionNum";
    
    
    public String getF_RESTYPE();
    
    public void setF_RESTYPE(String ff_RESTYPE);
    
    public String getF_RESDISPNAME();
    
    public void setF_RESDISPNAME(String ff_RESDISPNAME);
    
    public String getF_RESDESCN();
    
    public void setF_RESDESCN(String ff_RESDESCN);
    
    /**
     * Described as date/time but typed java.sql.Date, so a time of day should not be relied on.
     */
    public Date getF_RESDATE();
    
    public void setF_RESDATE(Date ff_RESDATE);
    
    public String getF_RESNAME();
    
    public void setF_RESNAME(String ff_RESNAME);
    
}
