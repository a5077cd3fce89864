/*
 * Keeps one SchedulerControl per zone in a map and routes scheduling, statistics and
 * thread-priority calls to the control of the caller's zone, which is read from the thread-local
 * user zone. start fills the map from the persistence service's zone list, but only when
 * BankFusionSystem.schedulerControl equals "NO", and the constructor calls it under that same
 * condition. getInstance creates a control for an unknown zone on demand, whereas scheduleItem and
 * unScheduleItem never create one and raise a technical event instead. stop halts every control,
 * drops the map and empties the helper's shared maps. restart runs stop, pauses for eight seconds,
 * then runs start.
 */
package com.oblatro.bankfusion.subsystem.scheduler.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.scheduler.runtime.config.SchedulerControl;
import com.oblatro.bankfusion.subsystem.scheduler.runtime.config.SchedulerControlHelper;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.LoginProvider;
import com.fennomex.bankfusion.bo.refimpl.IBOZone;
import com.fennomex.bankfusion.core.BankFusionSystem;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.scheduler.gateway.interfaces.ISchedulerManager;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SchedulerManager implements ISchedulerManager {

    /**
     * CVS Id
     * 
     */
    public static final String cvsRevision = "$Revision: 1.4 $";

    /**
     * Register with the core BankFusion Tracer class
     * 
     */
    static {
        Tracer.register(cvsRevision);
    }

    /**
     * The log 
     */

    private static final transient Log logger = LogFactory.getLog(SchedulerManager.class.getName());

    /**
     * Read and written only inside the synchronized getLock and releaseLock.
     */
    private boolean locked = false;

    /**
     * Keyed by zone system prefix. It is null until setProcessors or getInstance creates it, and
     * stop sets it back to null.
     */
    private HashMap<String, SchedulerControl> schedulerMap;

    /**
     * Holds whatever LoginProvider.login returns and stays null until login is called.
     */
    private String userLocn;

    public HashMap<String, SchedulerControl> getSchedulerMap() {

        return schedulerMap;
    }

    public SchedulerManager() {

        // Only the exact value "NO" starts the scheduler here. With any other value the map stays
        // null until getInstance first creates it.
        if (BankFusionSystem.schedulerControl.equals("NO")) {
            start();
        }

    }

    /**
     * 
     * @return Returns the list of Zones available from the persistence service
     */

    private List<IBOZone> getZoneList() {
        List<IBOZone> zoneData = null;
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService service = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
        // The result may be null or empty; setProcessors treats both as "no zones".
        zoneData = service.getZoneList();
        return zoneData;
    }

    /**
     * sets the SchedulerControl instances to their references based on Zones available
     */
    private void setProcessors() {

        // An existing map is kept, so calling start again only adds zones that are not yet
        // present.
        if (schedulerMap == null) {
            schedulerMap = new HashMap<String, SchedulerControl>();
        }

        SchedulerControl scheduler = null;
        List<IBOZone> zoneData = getZoneList();
        if (zoneData != null && !zoneData.isEmpty()) {

            for (Iterator<IBOZone> iterator = zoneData.iterator(); iterator.hasNext();) {

                IBOZone iboZone = iterator.next();

                // An existing control for a prefix is never replaced, so a prefix that appears
                // twice in the zone list yields one control.
                if (schedulerMap.get(iboZone.getF_SYSTEMPREFIX()) == null) {
                    scheduler = new SchedulerControl(iboZone.getF_SYSTEMPREFIX());
                    schedulerMap.put(iboZone.getF_SYSTEMPREFIX(), scheduler);
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.fennomex.bankfusion.scheduler.gateway.interfaces.ISchedulerManager#getInstance(java
     * .lang.String)
     */
    public synchronized SchedulerControl getInstance(String zone) {
        SchedulerControl scheduler = null;
        // For example, the first getInstance("Z1") creates and stores a control, and later calls
        // return that same instance. The method is synchronized so that two threads cannot each
        // create a control for the same zone.
        if (schedulerMap != null) {
            scheduler = schedulerMap.get(zone);
            if (scheduler == null) {
                scheduler = new SchedulerControl(zone);
                schedulerMap.put(zone, scheduler);
                return scheduler;
            }
            return scheduler;
        }
        schedulerMap = new HashMap<String, SchedulerControl>();
        scheduler = new SchedulerControl(zone);
        schedulerMap.put(zone, scheduler);
        return scheduler;
    }

    public void login() {
        userLocn = new LoginProvider().login();
    }

    /**
     * Reads the map under the same monitor as getInstance and stop, but never creates anything.
     */
    private synchronized SchedulerControl getControlIfPresent(String zone) {
        return schedulerMap == null ? null : schedulerMap.get(zone);
    }

    /**
     * Schedules the item with the SchedulerControl of the current zone.
     */
    public void scheduleItem(IItem itemToSchedule, String itemHandler, BankFusionEnvironment bfEnv) {
        // Unlike getInstance, this never creates a control. A missing map or a zone with no
        // control raises event 11300004.
        SchedulerControl control = getControlIfPresent(getCurrentZone());
        if (control != null) {
            control.scheduleItem(itemToSchedule, itemHandler, bfEnv);
        } else {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11300004,
                    new Object[] { itemToSchedule.getItemID(), itemHandler }, logger);
        }
    }

    /**
     * Unschedules the item from the SchedulerControl of the current zone.
     */
    public void unScheduleItem(IItem itemToUnSchedule, BankFusionEnvironment bfEnv) {

        SchedulerControl control = getControlIfPresent(getCurrentZone());
        if (control != null) {
            control.unScheduleItem(itemToUnSchedule, bfEnv);
        } else {
            // Raises the same event as scheduleItem, with the item id passed in both argument
            // slots where scheduleItem passes the handler as the second.
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11300004,
                    new Object[] { itemToUnSchedule.getItemID(), itemToUnSchedule.getItemID() }, logger);
        }
    }

    /**
     * Gets the list of items that have been actually scheduled.
     */
    public List getScheduledBusinessProcessesList(BankFusionEnvironment bfEnv) {

        // bfEnv is not used. Like the other current-zone queries, this goes through getInstance
        // and so creates a control if the zone has none.
        return getInstance(getCurrentZone()).getScheduledBusinessProcessesList();
    }

    /**
     * Gets the list of items that have been actually scheduled
     */
    public List getScheduledBusinessProcessesList() {
        return getInstance(getCurrentZone()).getScheduledBusinessProcessesList();
    }

    public synchronized void stop() {

        SchedulerControl scheduler = null;

        if (schedulerMap != null) {

            if (logger.isDebugEnabled())
                logger.debug("Stopping SchedulerControl");

            // Each control is stopped before the map is cleared. The clear comes after the loop,
            // so the key set is not modified during iteration.
            for (Object zoneName : schedulerMap.keySet()) {

                scheduler = schedulerMap.get(zoneName);

                scheduler.stop();

                scheduler = null;
            }

            // Afterwards scheduleItem raises its event until start runs again, while getInstance
            // would build a fresh map.
            schedulerMap.clear();
            schedulerMap = null;

            // These static maps in SchedulerControlHelper are shared by all zones and are emptied
            // along with the controls.
            SchedulerControlHelper.schedulConfigMap.clear();
            SchedulerControlHelper.itemHandlerMap.clear();

        } else {

            // Stopping a manager whose map is null only logs message 11500111.
            String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500111, null, null, true);

            logger.error(message);

        }
    }

    public void start() {
        // The same check as in the constructor; any value other than "NO" only logs an info
        // message.
        if (BankFusionSystem.schedulerControl.equals("NO")) {

            if (logger.isDebugEnabled())
                logger.debug("Starting SchedulerControl");

            setProcessors();

            if (logger.isDebugEnabled())
                logger.debug("SchedulerControl Started");

        } else {

            logger.info("SchedulerControl is not enabled ! Will not be started !");

        }
    }

    protected void restart() {

        if (logger.isDebugEnabled())
            logger.debug("Restarting SchedulerControl");

        // restart is not synchronized itself; only stop is, so other calls can run during the
        // pause.
        stop();
        try {
            // wait before starting again
            Thread.sleep(8000);
        } catch (InterruptedException e) {
            // start still runs after an interruption, so the pause may be shorter than eight
            // seconds.
            Thread.currentThread().interrupt(); // re-set the thread interrupted state
        }

        start();
    }

    public synchronized void getLock() {
        locked = false;
        if (!locked) {
            locked = true;
        } else {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt(); // re-set the thread interrupted state
            }
            locked = true;
        }
    }

    public synchronized void releaseLock() {
        locked = false;
        // Wakes one thread waiting on this object's monitor, if there is one.
        notify();
    }

    public String getUserLocn() {
        return userLocn;
    }

    /**
     * @return a private persistence factory.
     */
    public static IPersistenceObjectsFactory getPrivateFactory() {
        // A new lookup is made on each call, returning the factory the persistence service
        // supplies for the argument false.
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceObjectsFactory factory = ((IPersistenceService) sm.getServiceForName("PersistenceService"))
                .getPrivatePersistenceFactory(false);
        return factory;
    }

    /**
     * Returns a long containing the total no. of items processed/scheduled.
     * 
     * @return
     */
    public long getTotalItemsProcessed() {

        // Reads the control's itemsProcessed field directly, creating the control through
        // getInstance if the zone has none.
        return getInstance(getCurrentZone()).itemsProcessed;
    }

    /**
     * getTotalItemsProcessed
     * 
     * @param zone
     * @return
     */

    public long getTotalItemsProcessed(String zone) {
        // The zone-taking overloads bypass the thread-local zone and use the given name.
        return getInstance(zone).itemsProcessed;
    }

    /**
     * listRunningItemHandlers
     * 
     * @return
     */

    public Set listRunningItemHandlers() {
        return getInstance(getCurrentZone()).listRunningItemHandlers();
    }

    /**
     * listRunningItemHandlers
     * 
     * @param zone
     * @return
     */

    public Set listRunningItemHandlers(String zone) {
        return getInstance(zone).listRunningItemHandlers();
    }

    /**
     * Sets the Priority
     * 
     * @param priority
     */

    public void setThreadsPriority(int priority) {
        // Only the current zone's control is changed; controls of other zones keep their priority.
        getInstance(getCurrentZone()).setThreadsPriority(priority);
    }

    /**
     * returns the priority value
     * 
     * @return
     */

    public int getThreadsPriority() {
        return getInstance(getCurrentZone()).getThreadsPriority();
    }

    /**
     * getThreadsPriority
     * 
     * @param zone
     * @return
     */
    public int getThreadsPriority(String zone) {
        return getInstance(zone).getThreadsPriority();
    }

    /**
     * This method will get the zoneName from the threadLocal Object
     * 
     */
    public String getCurrentZone() {

        // Unlike the job classes, no "dbc1" default is applied here. A null zone is passed on as
        // is, and since HashMap accepts a null key, getInstance would store a control under null.
        String zoneName = BankFusionThreadLocal.getUserZone();

        return zoneName;

    }

}
