/*
 * Stores scheduled BP requests as ScheduledItem persistence records tagged with this handler's
 * zone, and turns those records back into ScheduledItem objects for running. scheduleItem checks
 * business-key rules, rejects duplicates and creates a record under a fresh GUID. getQuery and
 * getQueryParameters describe the due records (status 0 or 1, started by a given time, same zone),
 * and populateScheduledItem builds an item from each one. executeItem runs an item, and updateItem
 * writes the resulting status back. unScheduleItem sets a record to 64 (CANCELED in
 * ItemStatusCodes), and updateItem never overwrites that status. Persistence goes through the
 * factory from BankFusionThreadLocal, except in updateItem, which receives its factory as an
 * argument.
 */
package com.oblatro.bankfusion.subsystem.scheduler.runtime.impl;

import com.fennomex.bankfusion.bo.refimpl.IBOScheduledItem;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.scheduler.core.BOBasedItemHandler;
import com.fennomex.bankfusion.scheduler.core.ExecuteScheduledBP;
import com.fennomex.bankfusion.scheduler.core.ScheduledItem;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.eventcodes.ServerCommonEventCodes;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.GUIDGen;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * ScheduledBP item handler: handles bp scheduling and unscheduling calls, stores active items in the database and
 * returns them periodically.
 */
public class ScheduledBPHandler extends BOBasedItemHandler {

    private static final long serialVersionUID = 3650610485765719365L;

    // constants.
    /**
     * Constant for ScheduledBP Item handler.
     */
    public static final String ID = "SBPH";

    public static final String cvsRevision = "$Revision: 1.5 $";

    private static final transient Log logger = LogFactory.getLog(ScheduledBPHandler.class.getName());

    static {
        Tracer.register(cvsRevision);
        BankFusionMessages.getInstance().registerEventMessageLookupHandler(ServerCommonEventCodes.getInstance());
    }

    /**
     * Returns the BO Name.
     * 
     * @see com.fennomex.bankfusion.scheduler.core.BOBasedItemHandler#getBOName()
     */
    public String getBOName() {
        // The same literal is passed to every factory call in this class, so changing one without
        // the others would point them at different records.
        return "ScheduledItem";
    }

    public String getQuery() {

        // Selects records with no BP type, status 0 or 1 (SCHEDULED or RESCHEDULED in
        // ItemStatusCodes), a start time no later than the first parameter and a zone equal to the
        // second, earliest start first.
        return "where f_BPTYPE IS NULL and f_ITEMSTATUS in (0, 1) and f_STARTDATETIME <= ? and f_ZONE=? order by f_STARTDATETIME";
    }

    public ArrayList getQueryParameters( Timestamp from, Timestamp to ) {
        ArrayList params = new ArrayList();
        params.clear();
        // Parameters are bound by position, so the upper time bound must come before the zone to
        // match the two placeholders in getQuery.
        params.add(to);
        params.add(getZone());
        return params;
    }

    /**
     * Overriding updateItem.<br>
     * change the status of the item in the persistent layer to the status sent in.
     */
    public void updateItem( IItem anitem, IPersistenceObjectsFactory factory ) {
        // The status is captured before any adjustment; it becomes the value written to the record
        // unless changed below.
        byte itemStatus = anitem.getItemStatus();
        IScheduledItem item = (IScheduledItem) anitem;
        if (logger.isDebugEnabled()) {
            logger.debug("Updating item persistence for " + anitem.getItemID());
        }

        // Except for status 48 (QUEUED) and 5, an item with fewer than one period unit is forced
        // to 32 (EXPIRED). For example, status 2 with 0 units is stored as 32, while status 48
        // with 0 units keeps 48.
        if ((48 != item.getItemStatus()) && (5 != item.getItemStatus())) {
            if (item.getPeriodUnits() < 1) {
                itemStatus = 32;
                anitem.setItemStatus(itemStatus);
            }
        }

        // Loads the stored record by item ID; the changes below are made on this loaded object.
        IBOScheduledItem schedItem = (IBOScheduledItem) factory.findByPrimaryKey("ScheduledItem", item.getItemID(), false);
        // A record already at 64 (CANCELED) keeps its status and start time, and 64 is copied into
        // the in-memory item instead, so a cancellation is never undone here.
        if (64 != schedItem.getF_ITEMSTATUS()) {
        schedItem.setF_ITEMSTATUS(itemStatus);
        // Requires a non-null start date time on the item.
        schedItem.setF_STARTDATETIME(new Timestamp(item.getStartDateTime().getTime()));
        }else {
            itemStatus=64;
            anitem.setItemStatus(itemStatus);
        }
        // Job ID and scheduling node are copied in every case, including cancelled records.
        schedItem.setF_JOBID(item.getJobId());
        schedItem.setF_SCHEDULINGNODE(item.getSchedulingNode());
        if (logger.isDebugEnabled()) {
            logger.debug("Status for Item: " + anitem.getItemID() + " updated to " + itemStatus);
        }
    }

    public boolean executeItem( IItem anitem ) {

        // When processing is disabled, the item is neither checked nor run, and false is returned.
        if (!isProcessEnabled()) {
            return false;
        }
        IScheduledItem item = (IScheduledItem) anitem;
        return execute(item);
    }

    /**
     * Returns false without running for an expired item or for a periodic item whose code fails
     * validation; otherwise it returns the result of executeBP.
     */
    public boolean execute( IScheduledItem item ) {

        // an expired item is not processed
        if (isItemExpired(item)) {
            if (logger.isDebugEnabled()) {
                logger.debug("Cannot process item " + item.getItemID() + ", it is already expired");
            }
            return false;
        }
        if (item.isPeriodic()) {
            // Validation uses the scheduler core PeriodCodes, not the PeriodCodes class in this
            // package.
            com.fennomex.bankfusion.scheduler.core.PeriodCodes codes = new com.fennomex.bankfusion.scheduler.core.PeriodCodes();
            if (!codes.isValidCode(item.getPeriodCode())) {
                if (logger.isErrorEnabled()) {
                    // Event message 11500108 is formatted with the item ID and the rejected period
                    // code as its two arguments.
                    String message = BankFusionMessages.getInstance().getFormattedEventMessage(
                        11500108,
                        new Object[] { item.getItemID(), item.getPeriodCode() }, null, true);
                    logger.error(message);
                }
                return false;
            }
        }
        return executeBP(item);
    }

    public boolean executeBP( IScheduledItem item ) {
        // A new ExecuteScheduledBP is created for each call, and its boolean result is returned
        // unchanged.
        boolean executed = (new ExecuteScheduledBP()).executeBP(item);
        if (logger.isDebugEnabled()) {
            logger.debug("*****The Item Processed is" + item.getItemID() + "********");
        }
        return executed;
    }

    /*
     * Utility methods which help check various conditions
     */
    private boolean isItemExpired( IScheduledItem item ) {
        // A null expiry date, or one at epoch zero, means the item never expires. Otherwise the
        // item is expired only when its expiry is strictly before the zone's business date time,
        // whereas populateScheduledItem also treats an expiry equal to that time as expired.
        if ((item.getExpiryDate() == null) || (item.getExpiryDate().getTime() == 0)) {
            return false;
        }
        else if (item.getExpiryDate().before(SystemInformationManager.getInstance().getBFBusinessDateTimeForZone(
            getZone()))) {
            return true;
        }

        return false;
    }

    public String getItemHandlerID() {
        return ID;
    }

    /**
     * Builds a scheduled item from a persisted item returned by the query from <code>getQuery</code>.
     */
    public IItem populateScheduledItem( SimplePersistentObject persistedItem ) {
        IScheduledItem item = new ScheduledItem();
        IBOScheduledItem schedItem = (IBOScheduledItem) persistedItem;
        item.setStartDateTime(schedItem.getF_STARTDATETIME());
        item.setExpiryDate(schedItem.getF_EXPIRYDATE());
        item.setItemID(schedItem.getBoID());
        item.setItemStatus((byte) schedItem.getF_ITEMSTATUS());
        item.setMaxDelayPeriod(schedItem.getF_MAXDELAYPERIOD());
        item.setMaxRetryCount((short) schedItem.getF_MAXRETRYCOUNT());
        item.setPeriodCode(schedItem.getF_PERIODICCODE());
        // Only schedule type 1 marks the item periodic; every other stored value gives a one-off
        // item.
        item.setPeriodic((schedItem.getF_SCHEDULETYPE() == 1));
        item.setPeriodUnits((short) schedItem.getF_PERIODUNITS());
        item.setPriorityIndex(schedItem.getF_PRIORITYINDEX());
        item.setBpID(schedItem.getF_BPID());
        // Parameters are stored as bytes by convertToBytes in scheduleItem and turned back into a
        // Hashtable here.
        item.setBpProperties((Hashtable) BankFusionIOSupport.convertFromBytes(schedItem.getF_BPPARAMS()));
        // Forces status 32 (EXPIRED) when a non-zero expiry is at or before the zone's business
        // time, or when a positive max delay, in seconds, has passed since the start time. For
        // example, a start of 10:00:00 with max delay 300 adds 300000 ms, so a business time of
        // 10:05:01 expires the item and 10:05:00 does not. The 1000L factor makes the product
        // long, so large delays do not overflow int arithmetic. The expiry date must be non-null.
        if (((item.getExpiryDate().getTime() != 0) && (item.getExpiryDate().getTime() <= SystemInformationManager
            .getInstance().getBFBusinessDateTimeForZone(getZone()).getTime()))
            || ((schedItem.getF_MAXDELAYPERIOD() > 0) && (schedItem.getF_STARTDATETIME().getTime()
                + (schedItem.getF_MAXDELAYPERIOD() * 1000L) < SystemInformationManager.getInstance()
                .getBFBusinessDateTimeForZone(getZone()).getTime()))) {

            item.setItemStatus((byte) 32);
            schedItem.setF_ITEMSTATUS(32);
        }
        if (logger.isDebugEnabled()) {
            logger.debug("SBPH Read item from database " + item.getItemID());
        }
        return item;

    }

    public void scheduleItem( IItem anitem, BankFusionEnvironment env ) {
        scheduleItem(anitem);
    }

    public void scheduleItem( IItem anitem ) {
        IScheduledItem scheduledItem = (IScheduledItem) anitem;
        // A business key without a business key owner is rejected with event 11300008, and no
        // record is created.
        if ((scheduledItem.getBusinessKey() != null) && !scheduledItem.getBusinessKey().equalsIgnoreCase("")) {
            if ((scheduledItem.getBusinessKeyOwner() == null) || scheduledItem.getBusinessKeyOwner().equalsIgnoreCase("")) {
                TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    11300008, new Object[0], logger);
                return;
            }
        }
        // A pending duplicate for the same owner and key is rejected with event 11300010, and no
        // record is created.
        if (isItemAlreadyScheduled(scheduledItem)) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                11300010, new Object[0], logger);
            return;
        }
        // The new GUID becomes both the record ID and, below, the caller's item ID, so the caller
        // can read the stored ID after this returns.
        String id = GUIDGen.getNewGUID();
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBOScheduledItem item = (IBOScheduledItem) factory.getStatelessNewInstance("ScheduledItem");
        // The stored key is the business key when one is given. With only an owner, the item's ID
        // as passed in becomes the key, which is why this runs before the item ID is replaced with
        // the GUID. With neither, no key is set.
        if ((scheduledItem.getBusinessKey() != null) && !scheduledItem.getBusinessKey().equalsIgnoreCase("")) {
            item.setF_BSKEY(scheduledItem.getBusinessKey());
        }
        else if ((scheduledItem.getBusinessKeyOwner() != null) && !scheduledItem.getBusinessKeyOwner().equalsIgnoreCase("")) {
            item.setF_BSKEY(scheduledItem.getItemID());
        }
        item.setF_BSKEYOWNER(scheduledItem.getBusinessKeyOwner());
        scheduledItem.setItemID(id);
        item.setBoID(id);
        item.setF_BPID(scheduledItem.getBpID());

        item.setF_BPPARAMS(BankFusionIOSupport.convertToBytes(scheduledItem.getBpProperties()));
        // Expiry, start and start-not-earlier-than dates must all be non-null, as each is
        // dereferenced for its millisecond value.
        item.setF_EXPIRYDATE(new Timestamp(scheduledItem.getExpiryDate().getTime()));
        item.setF_ITEMSTATUS(scheduledItem.getItemStatus());
        item.setF_MAXDELAYPERIOD((int) scheduledItem.getMaxDelayPeriod());
        item.setF_MAXRETRYCOUNT(scheduledItem.getMaxRetryCount());
        item.setF_PERIODICCODE(scheduledItem.getPeriodCode());
        item.setF_PERIODUNITS(scheduledItem.getPeriodUnits());
        item.setF_SCHEDULETYPE(scheduledItem.getScheduleType());
        item.setF_PRIORITYINDEX(scheduledItem.getPriorityIndex());
        item.setF_STARTDATETIME(new Timestamp(scheduledItem.getStartDateTime().getTime()));
        item.setF_STARTNOTEARLIERTHAN(new Timestamp(scheduledItem.getStartNotEarlierThan().getTime()));
        item.setF_BPTYPE("");
        // The end-not-later-than column takes the start date time, not a separate value from the
        // item.
        item.setF_ENDNOTLATERTHAN(new Timestamp(scheduledItem.getStartDateTime().getTime()));
        // The record carries this handler's zone, which is what getQuery and getScheduledItemsList
        // filter on.
        item.setF_ZONE(getZone());
        factory.create("ScheduledItem", item);
    }

    /**
     * Checks whether an item with the same business key owner and key is already pending.
     */
    private boolean isItemAlreadyScheduled( IScheduledItem scheduledItem ) {
        IBOScheduledItem schedItem = null;
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        ArrayList<String> params = new ArrayList<String>();
        // Without an owner there is nothing to match on, and the item is treated as new. Otherwise
        // the key is the business key or, failing that, the item ID, which matches the key
        // scheduleItem would store.
        if ((scheduledItem.getBusinessKeyOwner() != null) && !scheduledItem.getBusinessKeyOwner().equalsIgnoreCase("")) {
            params.add(scheduledItem.getBusinessKeyOwner());
        }
        else {
            return false;
        }
        if ((scheduledItem.getBusinessKey() != null) && !scheduledItem.getBusinessKey().equalsIgnoreCase("")) {
            params.add(scheduledItem.getBusinessKey());
        }
        else {
            params.add(scheduledItem.getItemID());
        }
        // Any record not at 64 (CANCELED) counts as scheduled, so a PROCESSED (2) or EXPIRED (32)
        // record with the same owner and key still blocks a new one.
        schedItem = (IBOScheduledItem) factory.findFirstByQuery("ScheduledItem",
          "where f_BSKEYOWNER = ? and f_BSKEY = ? and f_ITEMSTATUS NOT IN (64)",params , true);
        if (schedItem != null) {
            return true;
        }
        return false;
    }

    public void unScheduleItem( IItem anitem, BankFusionEnvironment env ) {
        unScheduleItem(anitem);
    }

    public void unScheduleItem( IItem anitem ) {
        IScheduledItem scheduledItem = null;
        if (anitem instanceof IScheduledItem) {
            scheduledItem = (IScheduledItem) anitem;
        }
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBOScheduledItem schedItem = null;
        ArrayList<String> params = new ArrayList<String>();
        // Items that are not IScheduledItem, or that have no owner, are found by primary key using
        // the item ID. Owner-based items are matched on owner and key, as in
        // isItemAlreadyScheduled, and raise event 11300009 if no uncancelled record matches.
        if ((scheduledItem != null) && scheduledItem.getBusinessKeyOwner() != null && !scheduledItem.getBusinessKeyOwner().equalsIgnoreCase("")) {
            params.add(scheduledItem.getBusinessKeyOwner());
            if (scheduledItem.getBusinessKey() != null && !scheduledItem.getBusinessKey().equalsIgnoreCase("")) {
                params.add(scheduledItem.getBusinessKey());
            }
            else {
                params.add(scheduledItem.getItemID());
            }
            schedItem = (IBOScheduledItem) factory.findFirstByQuery("ScheduledItem",
              "where f_BSKEYOWNER = ? and f_BSKEY = ? and f_ITEMSTATUS NOT IN (64)", params, true);
            if (schedItem == null) {
                TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    11300009, new Object[0], logger);
                return;
            }
        }
        else {
            schedItem = (IBOScheduledItem) factory.findByPrimaryKey("ScheduledItem", anitem.getItemID(), false);
        }
        // Only a QUEUED (48) record whose cancelJob call returns true loses its job ID and
        // scheduling node. Otherwise both stay, and the record is still set to 64 below.
        if (schedItem.getF_ITEMSTATUS()==48 && cancelJob(schedItem.getF_JOBID())) {
            schedItem.setF_JOBID(null);
            schedItem.setF_SCHEDULINGNODE(null);
        }
        schedItem.setF_ITEMSTATUS(64);
        if (scheduledItem != null) {
            // The record's ID is copied into the caller's item, so the item handed to removeItem
            // carries the stored record ID rather than the one the caller supplied.
            scheduledItem.setItemID(schedItem.getBoID());
        }
        super.removeItem(anitem);
    }

    public List getScheduledItemsList() {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        ArrayList itemsList = new ArrayList();
        IBOScheduledItem schedItem;
        ArrayList params = new ArrayList();
        params.clear();
            params.add(getZone());

        String query = "where f_ZONE = ?";
        // Unlike getQuery, this loads every record in the zone whatever its status, and it also
        // copies start-not-earlier-than and zone into each item.
        java.util.List result = factory.findByQuery("ScheduledItem", query, params, null, false);
        Iterator iResult = result.iterator();
        while (iResult.hasNext()) {
            schedItem = (IBOScheduledItem) iResult.next();
            IScheduledItem item = new ScheduledItem();
            item.setStartDateTime(schedItem.getF_STARTDATETIME());
            item.setStartNotEarlierThan(schedItem.getF_STARTNOTEARLIERTHAN());
            item.setExpiryDate(schedItem.getF_EXPIRYDATE());
            item.setItemID(schedItem.getBoID());
            item.setItemStatus((byte) schedItem.getF_ITEMSTATUS());
            item.setMaxDelayPeriod(schedItem.getF_MAXDELAYPERIOD());
            item.setMaxRetryCount((short) schedItem.getF_MAXRETRYCOUNT());
            item.setPeriodCode(schedItem.getF_PERIODICCODE());
            item.setPeriodic((schedItem.getF_SCHEDULETYPE() == 1));
            item.setPeriodUnits((short) schedItem.getF_PERIODUNITS());
            item.setPriorityIndex(schedItem.getF_PRIORITYINDEX());
            item.setBpID(schedItem.getF_BPID());
            item.setBpProperties((Hashtable) BankFusionIOSupport.convertFromBytes(schedItem.getF_BPPARAMS()));
            item.setZone(schedItem.getF_ZONE());
            // Same expiry rule as populateScheduledItem, evaluated for each record against the
            // zone's business time.
            if (((item.getExpiryDate().getTime() != 0) && (item.getExpiryDate().getTime() <= SystemInformationManager
                .getInstance().getBFBusinessDateTimeForZone(getZone()).getTime()))
                || ((schedItem.getF_MAXDELAYPERIOD() > 0) && (schedItem.getF_STARTDATETIME().getTime()
                    + (schedItem.getF_MAXDELAYPERIOD() * 1000L) < SystemInformationManager.getInstance()
                    .getBFBusinessDateTimeForZone(getZone()).getTime()))) {

                item.setItemStatus((byte) 32);
                schedItem.setF_ITEMSTATUS(32);
            }
            itemsList.add(item);
        }
        return itemsList;
    }

    public String getStatusQuery() {
        return "where f_ITEMSTATUS = ?";
    }

    public int getMaxRetryCount( IItem item ) {
        // The item must be the ScheduledItem class or a subclass of it; any other IItem throws
        // ClassCastException.
        return ((ScheduledItem) item).getMaxRetryCount();
    }

    public String getRequesterID() {
        return "Scheduler.itemHandler.ScheduledBPHandler";
    }

    /**
     * @param item -
     *            the item to have the node assigned
     * @param nodeId -
     *            the id of the node from SystemInformationManager.getServerNodeID
     */
    public void setNodeId( IItem item, String nodeId ) {
        ((IScheduledItem) item).setSchedulingNode(nodeId);

    }

    /**
     * @param item -
     *            the item to read the node from
     * @return returns the id of the node scheduled to run this job
     */
    public String getNodeId( IItem item ) {
        return ((IScheduledItem) item).getSchedulingNode();
    }

    /**
     * @param item -
     *            the item to have the job assigned
     * @param jobId -
     *            the id of the job that this item is scheduled to run
     */
    public void setJobId( IItem item, String jobId ) {
        ((IScheduledItem) item).setJobId(jobId);
    }

    /**
     * @param item -
     *            the item to read the job from
     * @return returns the id of the job that this item is scheduled to run
     */
    public String getJobId( IItem item ) {
        return ((IScheduledItem) item).getJobId();
    }
}
