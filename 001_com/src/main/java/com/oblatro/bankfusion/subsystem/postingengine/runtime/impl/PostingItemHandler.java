/*
 * Persists posting requests as ScheduledPosting rows for one zone, then lets the scheduler
 * framework pick them up, turn them back into posting items, run them and write back their status.
 * scheduleItem creates a row keyed by a fresh GUID. getQuery and getQueryParameters select rows in
 * status 0 or 3 that start before the query end time, and populateScheduledItem rebuilds an item
 * from each row. executeItem runs that item through a ScheduledPostingProcessor under the
 * scheduler manager's lock, and updateItem copies the outcome onto the row and its posting
 * message. A failed item that may be retried has its row moved to status 3 with a later start
 * time.
 */
package com.oblatro.bankfusion.subsystem.postingengine.runtime.impl;

import com.oblatro.bankfusion.subsystem.security.runtime.util.UtilHelper;
import com.fennomex.bankfusion.bo.refimpl.IBOScheduledPosting;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IPostingItem;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage;
import com.fennomex.bankfusion.scheduler.core.BOBasedItemHandler;
import com.fennomex.bankfusion.scheduler.gateway.interfaces.ISchedulerManager;
import com.fennomex.bankfusion.scheduler.posting.PostingItem;
import com.fennomex.bankfusion.scheduler.posting.ScheduledPostingProcessor;
import com.fennomex.bankfusion.scheduler.services.ISchedulerService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.GUIDGen;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PostingItemHandler extends BOBasedItemHandler {

    private static final long serialVersionUID = 668992890533186656L;

    public static final String cvsRevision = "$Revision: 1.5 $";

    private static final transient Log logger = LogFactory.getLog(PostingItemHandler.class.getName());

    public static final String ID = "POIH";

    public static final String MSGTYPECLEARING = "C";

    public static final String MSGTYPEDEFERRED = "D";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Method to return the Business Object name.
     * 
     * @return String
     */
    @Override
    public String getBOName() {
        return "ScheduledPosting";
    }

    /**
     * Method to return the query.
     * 
     * @return String
     */
    @Override
    public String getQuery() {
        // Picks rows in status 0 or 3 for one zone, oldest start first. Status 3 is what
        // recordThatRetryIsRequired writes, so a rescheduled retry is selected again once its new
        // start time has passed.
        return "where f_ITEMSTATUS in (0, 3) and f_STARTDATETIME < ? and f_ZONE=? order by f_STARTDATETIME";
    }

    /**
     * Method to return the query parameters.
     * 
     * @param queryStartTime -
     * @param queryEndTime -
     * @return java.util.ArrayList
     */
    @Override
    public ArrayList getQueryParameters(Timestamp queryStartTime, Timestamp queryEndTime) {
        // The order must match the placeholders in getQuery: the end time binds to f_STARTDATETIME
        // < ? and the zone binds to f_ZONE=?. The start time is never bound, so every due row
        // before the end time is returned, however old it is.
        ArrayList queryParms = new ArrayList();
        queryParms.add(queryEndTime);
        queryParms.add(getZone());
        return queryParms;
    }

    /**
     * Updates the persistence for this handler.
     * @param anitem 
     * @param factory 
     */
    @Override
    public void updateItem(IItem anitem, IPersistenceObjectsFactory factory) {
        if (logger.isDebugEnabled()) {
            logger.debug("Updating item persistence for " + anitem.getItemID());
        }
        IBOScheduledPosting schedPost;
        IPostingMessage pMsg;
        // Kept apart from the item so the closing debug log reports the status actually applied,
        // which becomes 64 when the row already held 64.
        byte itemStatus = anitem.getItemStatus();

        IPostingItem item = (IPostingItem) anitem;

        // The row and its posting message are each looked up by key, and either may be absent; an
        // absent one is simply skipped below.
        schedPost = (IBOScheduledPosting) factory.findByPrimaryKey("ScheduledPosting", item.getItemID());
        pMsg = (IPostingMessage) factory.findByPrimaryKey(item.getPostingMsgBOName(), item.getPostingMsgID(), true);

        if (schedPost != null) {
            // A cancelled (64) item keeps its persisted status
            if (64 != schedPost.getF_ITEMSTATUS()) {
                schedPost.setF_ITEMSTATUS(item.getItemStatus());
                if (pMsg != null) {
                    pMsg.setStatus(item.getItemStatus());
                }
            } else {
                // If it is cancelled from another source, update the item status to cancelled
                itemStatus = 64;
                anitem.setItemStatus(itemStatus);
                if (pMsg != null) {
                    pMsg.setStatus(itemStatus);
                }
            }
        }

        // Job ID and scheduling node are copied whenever the row exists, including when its status
        // was left at 64.
        if (schedPost != null) {
            schedPost.setF_JOBID(item.getJobId());
            schedPost.setF_SCHEDULINGNODE(item.getSchedulingNode());
        }
        if (logger.isDebugEnabled()) {
            logger.debug("Status for Item: " + anitem.getItemID() + " updated to " + itemStatus);
        }
    }

    /**
     * Executes the item.
     * @param anitem -
     * @return whether the item was processed
     */
    @Override
    public boolean executeItem(IItem anitem) {
        // The base handler runs first, and the posting then runs on a new scheduler manager
        // instance obtained from the SchedulerService.
        super.executeItem(anitem);
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        ISchedulerService schedulerService = (ISchedulerService) sm.getServiceForName("SchedulerService");
        ISchedulerManager schedulerManager = (ISchedulerManager) schedulerService.getNewInstance();
        boolean executed = false;
        IPostingItem pItem = (IPostingItem) anitem;
        if (logger.isInfoEnabled()) {
            logger.info("Attempting to process scheduled posting item, ID " + anitem.getItemID());
        }
        ScheduledPostingProcessor spp = new ScheduledPostingProcessor();
        spp.setBOName(pItem.getPostingMsgBOName());
        spp.setMessageID(pItem.getPostingMsgID());
        spp.setMessageType(pItem.getPostingType());
        try {
            // The lock is released in finally, so it is freed even when process throws.
            // Thread-local identity, channel and source are set to the scheduler values before the
            // environment is built. The processor is placed in the environment data under key
            // "251" and is also handed the environment directly.
            schedulerManager.getLock();
            BankFusionThreadLocal.setMFId(anitem.getBpID());
            BankFusionThreadLocal.setChannel("SCH");
            BankFusionThreadLocal.setSourceId("SCH");
            BankFusionEnvironment env = new BankFusionEnvironment(null);
            BankFusionThreadLocal.setBankFusionEnvironment(env);
            UtilHelper.setUserSession(schedulerManager.getUserLocn(), env);
            HashMap data = new HashMap();
            data.put("251", spp);
            env.setData(data);
            spp.setEnv(env);
            // executeItem returns exactly what process returns; an exception from process
            // propagates after the lock is released.
            executed = spp.process();
            if (logger.isDebugEnabled()) {
                logger.debug("< Response: " + executed);
            }
        } finally {
            schedulerManager.releaseLock();
        }
        return executed;
    }

    /**
     * Returns the handler ID.
     * 
     * @return String
     */
    @Override
    public String getItemHandlerID() {
        return ID;
    }

    /**
     * Populates the scheduled item.
     * 
     * @param persistedItem -
     * @return IItem
     */
    @Override
    public IItem populateScheduledItem(SimplePersistentObject persistedItem) {
        IPostingItem item = new PostingItem();
        IBOScheduledPosting schedPosting = (IBOScheduledPosting) persistedItem;

        item.setStartDateTime(schedPosting.getF_STARTDATETIME());
        item.setItemID(schedPosting.getBoID());
        item.setPostingMsgBOName(schedPosting.getF_POSTINGBONAME());
        item.setPostingMsgID(schedPosting.getF_POSTINGMSGID());
        item.setPostingType(schedPosting.getF_POSTINGTYPE());
        item.setMaxDelayPeriod(schedPosting.getF_MAXDELAYPERIOD());
        // Copies the row's retry count into the item, narrowing it to short.
        item.setMaxRetryCount((short) schedPosting.getF_MAXRETRYCOUNT());
        // An expiry time of 0 means no expiry. Status 32 is set on both item and row in two cases:
        // the expiry is at or before the zone's business date-time, or a positive max delay puts
        // start plus delay before that time. For example, start 10:00:00 with a delay of 60 seconds
        // gives 10:01:00, so a business time of 10:01:30 sets 32.
        if (((item.getExpiryDate().getTime() != 0) && (item.getExpiryDate().getTime() <= SystemInformationManager
                .getInstance().getBFBusinessDateTimeForZone(getZone()).getTime()))
                || ((schedPosting.getF_MAXDELAYPERIOD() > 0) && ((schedPosting.getF_STARTDATETIME().getTime() + (schedPosting
                        .getF_MAXDELAYPERIOD() * 1000L)) < SystemInformationManager.getInstance()
                        .getBFBusinessDateTimeForZone(getZone()).getTime()))) {
            item.setItemStatus((byte) 32);
            schedPosting.setF_ITEMSTATUS(32);
        }
        if (logger.isDebugEnabled()) {
            logger.debug("POIH Read item from database " + item.getItemID());
        }
        return item;
    }

    /**
     * Schedules the item.
     * @param anitem IItem
     * @param env BankFusionEnvironment
     */
    @Override
    public void scheduleItem(IItem anitem, BankFusionEnvironment env) {
        // env is not used here; the row is written through the thread's persistence factory
        // instead.
        scheduleItem(anitem);
    }

    /**
     * Creates the scheduled item.
     * 
     * @param anitem -
     */
    public void scheduleItem(IItem anitem) {
        if (logger.isDebugEnabled()) {
            logger.debug("scheduleItem : ");
        }
        IBOScheduledPosting scheduledItem;
        IPersistenceObjectsFactory factory;
        String id;
        factory = BankFusionThreadLocal.getPersistanceFactory();
        IPostingItem item = (IPostingItem) anitem;
        // The same new GUID becomes both the item ID and the row's primary key. This is how
        // updateItem, unScheduleItem and recordThatRetryIsRequired find the row again.
        id = GUIDGen.getNewGUID();
        item.setItemID(id);
        item.setMaxRetryCount((short) 1);
        scheduledItem = (IBOScheduledPosting) factory.getStatelessNewInstance("ScheduledPosting");
        scheduledItem.setBoID(id);
        scheduledItem.setF_POSTINGBONAME(item.getPostingMsgBOName());
        scheduledItem.setF_POSTINGMSGID(item.getPostingMsgID());
        scheduledItem.setF_POSTINGTYPE(item.getPostingType());
        scheduledItem.setF_STARTDATETIME(new Timestamp(item.getStartDateTime().getTime()));

        // The row is stored with a retry count of 3, and populateScheduledItem copies that value
        // into any item it reads back. The in-memory item here holds 1.
        scheduledItem.setF_MAXRETRYCOUNT(3);
        // The stored zone must equal the polling handler's getZone, because getQuery filters on
        // it.
        scheduledItem.setF_ZONE(getZone());
        factory.create("ScheduledPosting", scheduledItem);
    }

    /**
     * For unScheduleItem.
     * @param anitem -
     * @param env -
     */
    @Override
    public void unScheduleItem(IItem anitem, BankFusionEnvironment env) {
        unScheduleItem(anitem);
    }

    /**
     * Removes the scheduled item.
     * 
     * @param anitem -
     */
    public void unScheduleItem(IItem anitem) {
        // The item is removed from the base handler before the row is touched. A row in status 48
        // has its job cancelled first, and its job ID and node are cleared only when cancelJob
        // reports success. Every path ends in status 64, which updateItem then keeps and copies
        // back onto the item.
        super.removeItem(anitem);
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBOScheduledPosting schedPost = (IBOScheduledPosting) factory.findByPrimaryKey("ScheduledPosting",
                anitem.getItemID(), false);
        if (schedPost.getF_ITEMSTATUS() == 48) {
            if (cancelJob(schedPost.getF_JOBID())) {
                schedPost.setF_JOBID(null);
                schedPost.setF_SCHEDULINGNODE(null);
            }
        }
        schedPost.setF_ITEMSTATUS(64);
    }

    /**
     * Returns the query string ITEMSTATUS.
     * @return String
     */
    @Override
    public String getStatusQuery() {
        return "where f_ITEMSTATUS = ?";
    }

    /**
     * Returns true if the retriable exception occurs and the conditions to retry hold.
     * 
     * @param item -
     * @param bankFusionException -
     * @return boolean -
     */
    @Override
    public boolean shouldBeRetried(IItem item, BankFusionException bankFusionException) {
        // Only retriable exceptions qualify. A null expiry, or one at or before the epoch, counts
        // as no expiry and the item is retried. Otherwise the item is retried only when the next
        // retry time is not after the expiry: with an expiry of 12:00, a next retry at 12:05 gives
        // false and one at 11:55 gives true.
        if (!isRetriable(bankFusionException)) {
            return false;
        }
        if (item.getExpiryDate() == null) {
            return true;
        }
        if (item.getExpiryDate().compareTo(new Date(0l)) <= 0) {
            return true;
        }
        if (item.getExpiryDate().compareTo(getNextRetryTime(item)) < 0) {
            return false;
        }
        return true;
    }

    /**
     * Records retry.
     * 
     * @param item -
     * @param factory -
     */
    @Override
    public void recordThatRetryIsRequired(IItem item, IPersistenceObjectsFactory factory) {
        // Status 3 together with the next retry time as the start makes the row match getQuery
        // again only after that time has passed.
        IBOScheduledPosting boScheduledPosting = (IBOScheduledPosting) factory.findByPrimaryKey("ScheduledPosting",
                item.getItemID(), true);
        boScheduledPosting.setF_ITEMSTATUS(3);
        boScheduledPosting.setF_STARTDATETIME(getNextRetryTime(item));
    }

    /**
     * Returns the requester ID.
     * 
     * @return String
     */
    @Override
    public String getRequesterID() {
        return "Scheduler.itemHandler.PostingItemHandler";
    }

    /**
     * Returns the maximum retry count.
     * 
     * @return int
     * @param item -
     */
    @Override
    public int getMaxRetryCount(IItem item) {
        // Returns the count that populateScheduledItem copied from the row.
        return ((IPostingItem) item).getMaxRetryCount();
    }

    /**
     * These accessors keep node and job on the posting item, and updateItem writes them to the
     * row's scheduling node and job ID.
     */
    @Override
    public void setNodeId(IItem item, String nodeId) {
        ((IPostingItem) item).setSchedulingNode(nodeId);
    }

    @Override
    public String getNodeId(IItem item) {
        return ((IPostingItem) item).getSchedulingNode();
    }

    @Override
    public void setJobId(IItem item, String jobId) {
        ((IPostingItem) item).setJobId(jobId);
    }

    @Override
    public String getJobId(IItem item) {
        return ((IPostingItem) item).getJobId();
    }
}
