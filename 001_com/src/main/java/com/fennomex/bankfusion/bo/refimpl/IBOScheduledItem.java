/*
 * Describes the persistent "ScheduledItem" record, which holds one scheduled run of a processable.
 * The processable is identified by type and ID, with its encoded parameters. Timing comes from a
 * start time, a not-earlier/not-later window, a schedule type, period units, a periodic code and a
 * maximum delay. Placement and control come from the zone, scheduling node, queue, priority index,
 * retry limit, status and an optional expiry. Each constant is the attribute key for one
 * getter/setter pair.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Timestamp;

/**
 * The item's own identifier is ITEMID, mapped to "boID". JOBID is a separate "f_JOBID" attribute,
 * so the two must not be confused.
 */
public interface IBOScheduledItem extends SimplePersistentObject {
	
    /**
     * Actual type name: ScheduledItem
     */ 
	public static final String BONAME = "ScheduledItem";
    
    /**
     * Start not earlier than
     */ 
	public static final String STARTNOTEARLIERTHAN = "f_STARTNOTEARLIERTHAN";
    
    /**
     * Period units
     */ 
	public static final String PERIODUNITS = "f_PERIODUNITS";
    
    /**
     * versionNum
     */ 
	public static final String VERSIONNUM = "versionNum";
    
    /**
     * Bootstrap key
     */ 
	public static final String BSKEY = "f_BSKEY";
    
    /**
     * Zone to process
     */ 
	public static final String ZONE = "f_ZONE";
    
    /**
     * Encoded parameter data
     */ 
	public static final String BPPARAMS = "f_BPPARAMS";
    
    /**
     * Maximum retry count
     */ 
	public static final String MAXRETRYCOUNT = "f_MAXRETRYCOUNT";
    
    /**
     * Processable type
     */ 
	public static final String BPTYPE = "f_BPTYPE";
    
    /**
     * The identifier for any agent scheduled by an ISchedulerResource
     */ 
	public static final String JOBID = "f_JOBID";
    
    /**
     * The scheduling node
     */ 
	public static final String SCHEDULINGNODE = "f_SCHEDULINGNODE";
    
    /**
     * End not later than....
     */ 
	public static final String ENDNOTLATERTHAN = "f_ENDNOTLATERTHAN";
    
    /**
     * Item status
     */ 
	public static final String ITEMSTATUS = "f_ITEMSTATUS";
    
    /**
     * ProcessableID
     */ 
	public static final String BPID = "f_BPID";
    
    /**
     * Runs once only or periodic
     */ 
	public static final String SCHEDULETYPE = "f_SCHEDULETYPE";
    
    /**
     * The queue to which the job was scheduled
     */ 
	public static final String SCHEDULERQUEUE = "f_SCHEDULERQUEUE";
    
    /**
     * Maximum delay period
     */ 
	public static final String MAXDELAYPERIOD = "f_MAXDELAYPERIOD";
    
    /**
     * Periodic code
     */ 
	public static final String PERIODICCODE = "f_PERIODICCODE";
    
    /**
     * Date and time to start
     */ 
	public static final String STARTDATETIME = "f_STARTDATETIME";
    
    /**
     * Lowest value indicates highest priority
     */ 
	public static final String PRIORITYINDEX = "f_PRIORITYINDEX";
    
    /**
     * Owning entity of BSKEY
     */ 
	public static final String BSKEYOWNER = "f_BSKEYOWNER";
    
    /**
     * Item id
     */ 
	public static final String ITEMID = "boID";
    
    /**
     * Expiry Date, if any
     */ 
	public static final String EXPIRYDATE = "f_EXPIRYDATE";
    
    
    /**
     * Together with ENDNOTLATERTHAN, this bounds when the item may run. Both are Timestamps and
     * can be null.
     */
    public Timestamp getF_STARTNOTEARLIERTHAN();
    
    public void setF_STARTNOTEARLIERTHAN(Timestamp ff_STARTNOTEARLIERTHAN);
    
    /**
     * The period units are a primitive int read alongside the schedule type and the periodic code.
     */
    public int getF_PERIODUNITS();
    
    public void setF_PERIODUNITS(int ff_PERIODUNITS);
    
    /**
     * The bootstrap key is meaningful together with BSKEYOWNER, which names the entity that owns
     * it.
     */
    public String getF_BSKEY();
    
    public void setF_BSKEY(String ff_BSKEY);
    
    public String getF_ZONE();
    
    public void setF_ZONE(String ff_ZONE);
    
    /**
     * The encoded parameter data is an opaque byte array; its format is not defined by this
     * interface.
     */
    public byte[] getF_BPPARAMS();
    
    public void setF_BPPARAMS(byte[] ff_BPPARAMS);
    
    public int getF_MAXRETRYCOUNT();
    
    public void setF_MAXRETRYCOUNT(int ff_MAXRETRYCOUNT);
    
    public String getF_BPTYPE();
    
    public void setF_BPTYPE(String ff_BPTYPE);
    
    public String getF_JOBID();
    
    public void setF_JOBID(String ff_JOBID);
    
    public String getF_SCHEDULINGNODE();
    
    public void setF_SCHEDULINGNODE(String ff_SCHEDULINGNODE);
    
    public Timestamp getF_ENDNOTLATERTHAN();
    
    public void setF_ENDNOTLATERTHAN(Timestamp ff_ENDNOTLATERTHAN);
    
    /**
     * The item status is a plain int code; no values for it are defined in this interface.
     */
    public int getF_ITEMSTATUS();
    
    public void setF_ITEMSTATUS(int ff_ITEMSTATUS);
    
    public String getF_BPID();
    
    public void setF_BPID(String ff_BPID);
    
    /**
     * The schedule type is an int that tells a once-only item from a periodic one; its code values
     * are not listed here.
     */
    public int getF_SCHEDULETYPE();
    
    public void setF_SCHEDULETYPE(int ff_SCHEDULETYPE);
    
    public String getF_SCHEDULERQUEUE();
    
    public void setF_SCHEDULERQUEUE(String ff_SCHEDULERQUEUE);
    
    /**
     * The maximum delay period is a primitive int, so it has no null state.
     */
    public int getF_MAXDELAYPERIOD();
    
    public void setF_MAXDELAYPERIOD(int ff_MAXDELAYPERIOD);
    
    public String getF_PERIODICCODE();
    
    public void setF_PERIODICCODE(String ff_PERIODICCODE);
    
    public Timestamp getF_STARTDATETIME();
    
    public void setF_STARTDATETIME(Timestamp ff_STARTDATETIME);
    
    /**
     * Ordering runs ascending: an item with index 1 comes before one with index 3.
     */
    public int getF_PRIORITYINDEX();
    
    public void setF_PRIORITYINDEX(int ff_PRIORITYINDEX);
    
    public String getF_BSKEYOWNER();
    
    public void setF_BSKEYOWNER(String ff_BSKEYOWNER);
    
    /**
     * Because the expiry is optional and typed as a Timestamp object, callers may get null back.
     */
    public Timestamp getF_EXPIRYDATE();
    
    public void setF_EXPIRYDATE(Timestamp ff_EXPIRYDATE);
    
}
