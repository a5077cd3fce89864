/*
 * Describes the persistent "RuleScreenAssociation" record, which links an artifact name and a UDF
 * BO name to a rule logic file name. Each of the three has a String getter/setter pair.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

/**
 * Its identifier, ASSOCIATIONID, maps to "boID" and has no accessor here.
 */
public interface IBORuleScreenAssociation extends SimplePersistentObject {
	
    /**
     * Actual type name: RuleScreenAssociation
     */ 
	public static final String BONAME = "RuleScreenAssociation";
    
    /**
     * UDF BO name
     */ 
	public static final String UDFBONAME = "f_UDFBONAME";
    
    /**
     * The business object identifier
     */ 
	public static final String ASSOCIATIONID = "boID";
    
    /**
     * Rule logic file name
     */ 
	public static final String RULELOGICFILENAME = "f_RULELOGICFILENAME";
    
    /**
     * Artifact name
     */ 
	public static final String ARTIFACTNAME = "f_ARTIFACTNAME";
    
    /**
     * versionNum
     */ 
	public static final String VERSIONNUM = "versionNum";
    
    
    /**
     * Holds the value keyed by "f_UDFBONAME".
     */
    public String getF_UDFBONAME();
    
    public void setF_UDFBONAME(String ff_UDFBONAME);
    
    /**
     * Holds the rule logic file name keyed by "f_RULELOGICFILENAME".
     */
    public String getF_RULELOGICFILENAME();
    
    public void setF_RULELOGICFILENAME(String ff_RULELOGICFILENAME);
    
    public String getF_ARTIFACTNAME();
    
    public void setF_ARTIFACTNAME(String ff_ARTIFACTNAME);
    
}
