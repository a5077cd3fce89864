/*
 * Describes the persistent "RetrievedJob" record: a job carrying an encoded parameter payload plus
 * the settings used to run it. These include the processable and callback names, service, user,
 * zone and group, retry limit, priority, batch size per transaction and a contention context with
 * its thread count. The constants give each attribute's key, and each getter/setter pair reads or
 * writes one value. The job's own identifier has no f_ field: JOBID maps to "boID".
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

/**
 * No accessor for JOBID or VERSIONNUM is declared in this interface, only their keys.
 */
public interface IBORetrievedJob extends SimplePersistentObject {
	
    /**
     * Actual type name: RetrievedJob
     */ 
	public static final String BONAME = "RetrievedJob";
    
    /**
     * Parameters
     */ 
	public static final String PARAMETERS = "f_PARAMETERS";
    
    /**
     * Maximum retries
     */ 
	public static final String MAXRETRIES = "f_MAXRETRIES";
    
    /**
     * Processable name
     */ 
	public static final String PROCESSABLENAME = "f_PROCESSABLENAME";
    
    /**
     * Number of jobs per transaction
     */ 
	public static final String NUMBEROFJOBSPERTXN = "f_NUMBEROFJOBSPERTXN";
    
    /**
     * Service id
     */ 
	public static final String SERVICEID = "f_SERVICEID";
    
    /**
     * User id
     */ 
	public static final String USERID = "f_USERID";
    
    /**
     * Context
     */ 
	public static final String CONTEXT = "f_CONTEXT";
    
    /**
     * Zone
     */ 
	public static final String ZONE = "f_ZONE";
    
    /**
     * versionNum
     */ 
	public static final String VERSIONNUM = "versionNum";
    
    /**
     * Group ID
     */ 
	public static final String GROUPID = "f_GROUPID";
    
    /**
     * Identifier
     */ 
	public static final String IDENTIFIER = "f_IDENTIFIER";
    
    /**
     * Contention context id
     */ 
	public static final String CONTENTIONCONTEXTID = "f_CONTENTIONCONTEXTID";
    
    /**
     * Number of threads per contention context
     */ 
	public static final String NUMBEROFTHREADSPERCC = "f_NUMBEROFTHREADSPERCC";
    
    /**
     * Callback name
     */ 
	public static final String CALLBACKNAME = "f_CALLBACKNAME";
    
    /**
     * Priority
     */ 
	public static final String PRIORITY = "f_PRIORITY";
    
    /**
     * Job id
     */ 
	public static final String JOBID = "boID";
    
    
    /**
     * The parameters travel as a raw byte array, and nothing here encodes or decodes them.
     */
    public byte[] getF_PARAMETERS();
    
    public void setF_PARAMETERS(byte[] ff_PARAMETERS);
    
    /**
     * This is a primitive int, like the other numeric settings here, so unlike the String
     * attributes it can never return null.
     */
    public int getF_MAXRETRIES();
    
    public void setF_MAXRETRIES(int ff_MAXRETRIES);
    
    public String getF_PROCESSABLENAME();
    
    public void setF_PROCESSABLENAME(String ff_PROCESSABLENAME);
    
    /**
     * Holds the value keyed by "f_NUMBEROFJOBSPERTXN", the number of jobs handled per transaction.
     */
    public int getF_NUMBEROFJOBSPERTXN();
    
    public void setF_NUMBEROFJOBSPERTXN(int ff_NUMBEROFJOBSPERTXN);
    
    public String getF_SERVICEID();
    
    public void setF_SERVICEID(String ff_SERVICEID);
    
    public String getF_USERID();
    
    public void setF_USERID(String ff_USERID);
    
    public String getF_CONTEXT();
    
    public void setF_CONTEXT(String ff_CONTEXT);
    
    public String getF_ZONE();
    
    public void setF_ZONE(String ff_ZONE);
    
    public String getF_GROUPID();
    
    public void setF_GROUPID(String ff_GROUPID);
    
    public String getF_IDENTIFIER();
    
    public void setF_IDENTIFIER(String ff_IDENTIFIER);
    
    /**
     * The contention context ID is read together with the thread count below, which gives how many
     * threads may serve that one context.
     */
    public String getF_CONTENTIONCONTEXTID();
    
    public void setF_CONTENTIONCONTEXTID(String ff_CONTENTIONCONTEXTID);
    
    public int getF_NUMBEROFTHREADSPERCC();
    
    public void setF_NUMBEROFTHREADSPERCC(int ff_NUMBEROFTHREADSPERCC);
    
    public String getF_CALLBACKNAME();
    
    public void setF_CALLBACKNAME(String ff_CALLBACKNAME);
    
    /**
     * An int priority, keyed by "f_PRIORITY". This interface states no ordering for it, unlike
     * ScheduledItem's priority index.
     */
    public int getF_PRIORITY();
    
    public void setF_PRIORITY(int ff_PRIORITY);
    
}
