package com.oblatro.bankfusion.subsystem.scheduler;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * This is the contract for one kind of schedulable item: fetching, paging, executing, updating,
 * scheduling, locking and retry handling.
 */
public interface ItemHandler {

    public static final String cvsRevision = "$Revision: 1.6 $";

    /**
     * Fetches all the items which has to be processed from a table, file or memory,
     * 
     * @param p_startTime
     *            is the start of the time frame to scheduler acts.
     * @param p_endTime
     *            is the end of the time frame in which the scheduler acts.
     */

    public void fetchData(final Timestamp p_startTime, final Timestamp p_endTime);

    /**
     * Updates the status once process associated with the items is complete.
     * 
     * @param p_item
     *            which is executed.
     */
    public void updateItem(IItem p_item, IPersistenceObjectsFactory p_objectFactory);

    /**
     * Executes the immediate work of the item.
     * 
     * @param p_item
     *            which is to be executed.
     */
    public boolean executeItem(IItem p_item);

    /**
     * Provides an ID for the handler using which the scheduler can be identified. This is used
     * during scheduling and un scheduling.
     */
    public String getItemHandlerID();

    public String getItemHandlerFullName();

    public void setItemHandlerFullName(String p_itemHandlerFullName);

    public boolean isProcessEnabled();

    public void setProcessEnabled(boolean p_processEnabled);

    public boolean isScheduleEnabled();

    public void setScheduleEnabled(boolean p_scheduleEnabled);

    public String getContentionContextProviderClass();

    public void setContentionContextProviderClass(String p_contentionContextProviderClass);

    public void scheduleItem(IItem p_item, BankFusionEnvironment env);
    
    public void unScheduleItem(IItem p_item, BankFusionEnvironment env);
    
    public IItem getNextItem();

    public boolean hasMoreItems();

    public ArrayList<IItem> getPersistedQueue();
    
    /**
     * This may block and can be interrupted. Every successful lock needs a matching unLock.
     */
    public void lock() throws InterruptedException;

    public void unLock();
    
    public void recordException(IItem p_item, BankFusionException p_bankFusionException, IPersistenceObjectsFactory p_objectsFactory);

    /**
     * shouldBeRetried decides whether to retry, and recordThatRetryIsRequired persists that
     * decision through the caller's factory.
     */
    public boolean shouldBeRetried(IItem p_item, BankFusionException p_bankFusionException);
    
  public void recordThatRetryIsRequired( IItem item,IPersistenceObjectsFactory objectFactory);

  /**
   * The delay is set per handler, in minutes, while getMaxRetryCount can differ for each item.
   */
  public int getRetryDelayInMinutes();

  public void setRetryDelayInMinutes(int p_retryDelayInMinutes);

  public int getMaxRetryCount(IItem p_item);

  public String getRequesterID();
  
    public void onMFParking(IItem p_item);
    
 	public void onMFCompletion(IItem p_item);
    
	/**
	 * Node id and job id are stored and read per item through the handler, not on the handler
	 * itself.
	 */
	public void setNodeId(IItem p_item, String nodeId);
	    
	public String getNodeId(IItem p_item);
	
	public void setJobId(IItem p_item, String jobId);
	
	public String getJobId(IItem p_item);
	
	/**
	 * getNextPage advances the fetched data, and getNumberOfItemsInPage reports how many items
	 * that page holds.
	 */
	public void getNextPage();
	
	public int getNumberOfItemsInPage();
    
    public String getZone();

    public void setZone(String zone);
}
