/*
 * Lists each business process held by the scheduler service as rows of a VectorTable set on the
 * itemsList output. Cells are gathered column by column: a HashMap maps each column name to a
 * list, and each scheduled item appends one value to all fourteen lists, so index i in every list
 * belongs to the i-th item. The static scheduler factory turns status and period codes into
 * descriptions, and each process call takes a new scheduler manager instance from the service.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.scheduler.ISchedulerFactory;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem;
import com.fennomex.bankfusion.scheduler.gateway.interfaces.ISchedulerManager;
import com.fennomex.bankfusion.scheduler.services.ISchedulerService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractListScheduledBPS;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ListScheduledBPSFatom extends AbstractListScheduledBPS {

    /**
     * These column names are the keys of the cell map; SELECT is a per-row flag column.
     */
    public static final String SELECT = "SELECT";
    public static final String IS_PERIODIC = "isPeriodic";
    public static final String IS_LOOPED = "isLooped";
    public static final String PERIOD_UNITS = "periodUnits";
    public static final String PERIOD = "period";
    public static final String MAX_DELAY_PERIOD = "maxDelayPeriod";
    public static final String MAX_RETRY_COUNT = "maxRetryCount";
    public static final String START_NOT_EARLIER_THAN = "startNotEarlierThan";
    public static final String START_DATE_TIME = "startDateTime";
    public static final String ITEM_ID = "itemID";
    public static final String ITEM_STATUS = "itemStatus";
    public static final String EXPIRY_DATE = "expiryDate";
    public static final String BPID = "bpID";
    public static final String ZONE = "zone";
    /**
     * Fetched once when the class loads and shared by all instances; it is used only for the
     * code-to-description lookups.
     */
    private static ISchedulerFactory factory = (ISchedulerFactory) SubsystemFactory.getInstance().getSubsystemFactory(113);

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    public ListScheduledBPSFatom(BankFusionEnvironment env) {
        super();
    }

    public ListScheduledBPSFatom() {
        super();
    }

    @Override
    public void process(BankFusionEnvironment env) {
        this.process();
    }

    public void process() {
        /*
         * Create an empty VectorTable
         */
        VectorTable vectorTable = new VectorTable();
        /*
         * Use a HashMap to store the cell values
         */
        HashMap rows = new HashMap();
        /*
         * Retrieve the Service Manager
         */
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        /*
         * Get The Service Scheduler Instance
         */
        ISchedulerService schedulerService = (ISchedulerService) sm.getServiceForName("SchedulerService");
        /*
         * Get An Instance of the getSchedulerManager Interface
         */
        ISchedulerManager schedulerManager = (ISchedulerManager) schedulerService.getNewInstance();
        List scheduledProcessesList = schedulerManager.getScheduledBusinessProcessesList();
        Iterator iScheduledProcessesList = scheduledProcessesList.iterator();
        while (iScheduledProcessesList.hasNext()) {
            IScheduledItem schedItem = (IScheduledItem) iScheduledProcessesList.next();
            // Every column must get exactly one value per item, even a null one, or the lists
            // drift apart and later cells shift into the wrong rows. Each row's SELECT cell starts
            // as false.
            addCellValues(rows, SELECT, new Boolean(false));
            addCellValues(rows, BPID, schedItem.getBpID());
            addCellValues(rows, EXPIRY_DATE, schedItem.getExpiryDate());
            addCellValues(rows, ITEM_STATUS, factory.getItemStatusCodes().getStatusDescription(schedItem.getItemStatus()));
            addCellValues(rows, ITEM_ID, schedItem.getItemID());
            addCellValues(rows, START_DATE_TIME, schedItem.getStartDateTime());
            addCellValues(rows, START_NOT_EARLIER_THAN, schedItem.getStartNotEarlierThan());
            addCellValues(rows, MAX_RETRY_COUNT, new Integer(schedItem.getMaxRetryCount()));
            // The cast narrows the delay period to int before it is boxed.
            addCellValues(rows, MAX_DELAY_PERIOD, new Integer((int) schedItem.getMaxDelayPeriod()));
            addCellValues(rows, PERIOD, getPeriodName(schedItem.getPeriodCode()));
            addCellValues(rows, PERIOD_UNITS, new Integer(schedItem.getPeriodUnits()));
            addCellValues(rows, IS_LOOPED, new Boolean(schedItem.isLooped()));
            addCellValues(rows, IS_PERIODIC, new Boolean(schedItem.isPeriodic()));
            addCellValues(rows, ZONE, schedItem.getZone());
        }
        // With no scheduled items, the map is still empty when it is passed here.
        vectorTable.populateAllRows(rows);
        /*
         * Set the itemList propery on the Output Fatom parameter to the populated VectorTable Object
         */
        setF_OUT_itemsList(vectorTable);
    }

    /**
     * Creates the column's list on first use, then appends the value. For example, after two items
     * container.get("bpID") is a two-element list holding the first item's bpID and then the
     * second's.
     */
    private void addCellValues(HashMap container, String columnId, Object value) {
        List columnList = (List) container.get(columnId);
        if (columnList == null) {
            columnList = new ArrayList();
            container.put(columnId, columnList);
        }
        columnList.add(value);
    }

    /**
     * Only the first character of the period code is looked up, so "MX" and "M" give the same
     * description. A null or empty code returns an empty string with no lookup.
     */
    private String getPeriodName(String strPeriodCode) {
        if (!Utils.isNullOrEmptyString(strPeriodCode)) {
            return factory.getPeriodCodes().getPeriodDescription(strPeriodCode.charAt(0));
        }
        return "";
    }
}
