/*
 * Tracks microflow managers on this node and keeps peer services in step. New managers come from
 * getNewInstance, which also counts executions; getMFRegistration stores a manager in mfRegister
 * under the string form of an ObjectLocator, and replicateMF pushes it to the service manager and
 * sends an MF_REPL notification. On receiving MF_REPL, handleNotification marks the cached copy
 * dirty so the next getMF reloads it through the service manager's refresh; MF_REMOVE, sent by
 * microFlowCompleted, drops the cached copy. unparkMicroflow rebuilds a manager from persisted
 * bytes and binds it to the user session and the current thread.
 */
package com.oblatro.bankfusion.subsystem.microflow.mbean.impl;

import com.oblatro.bankfusion.subsystem.microflow.IMicroFlowService;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.DynamicClassLoader;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.NotificationSupport;
import com.fennomex.bankfusion.bo.refimpl.IBOPersistedMicroflow;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.microflow.IMFManager;
import com.fennomex.bankfusion.servercommon.microflow.MFManager;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.services.ServiceStatus;
import com.fennomex.bankfusion.utils.GUIDGen;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.management.Notification;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MicroFlowService extends NotificationSupport implements MicroFlowServiceMBean, IMicroFlowService {

    /**
     * Notification types sent by replicateMF and microFlowCompleted and matched against in
     * handleNotification; both sides must use the same strings.
     */
    private static final String SRV_TYPE_MF_REPL = "MF_REPL";
    private static final String SRV_TYPE_MF_REMOVE = "MF_REMOVE";

    public static final String cvsRevision = "$Revision: 1.4 $";

    /**
     * Both counters change only inside the synchronized increment and decrement methods: each
     * getNewInstance call adds one to both, and each microFlowCompleted call takes one from
     * currentMFsRunning.
     */
    private int totalMFsExecuted = 0;

    private int currentMFsRunning = 0;

    /**
     * Keyed by ObjectLocator.getStringRepresentation(); the synchronized wrapper lets request
     * threads and notification handling share it.
     */
    private final Map mfRegister = Collections.synchronizedMap(new HashMap());

    private long noOfStaleStateExceptions = 0;
    private long noOfLockAquisitionExceptions = 0;

    private int retryCount = 0;

    private final static transient Log logger = LogFactory.getLog(MicroFlowService.class.getName());

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Raises a technical error event when the service status is not RUNNING, then counts the
     * execution and creates a fresh MFManager.
     */
    public Object getNewInstance() {
        if (!status.equals(ServiceStatus.RUNNING)) {
            // 11500039: microflow service not running
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    11500039, new Object[] { "MicroFlowService" }, logger);
        }
        incrementExecutionCount();
        return new MFManager();
    }
    
    /**
     * A new GUID becomes the runtime ID, and the user session is handed the fresh manager for that
     * ID; the manager returned is whatever the session gives back, not necessarily the one created
     * here.
     */
    public IMFManager getNewMFManangerInstance(BankFusionEnvironment brc) {

        IMFManager mfManager = (IMFManager) getNewInstance();
        String runtimeMFID = GUIDGen.getNewGUID();
        mfManager = BankFusionThreadLocal.getUserSession().getNewMFInstance(runtimeMFID, mfManager);
        return mfManager;
    }

    public int getTotalMFsExecuted() {
        return totalMFsExecuted;
    }

    public int getCurrentMFsRunning() {
        return currentMFsRunning;
    }

    /**
     * The instanceof test also screens out a missing entry, since null is never an instance, so
     * only a registered manager is removed and closed; peers are then told to drop their copy,
     * with the locator string as the message.
     */
    public void microFlowCompleted(ObjectLocator ol, BankFusionEnvironment env) {
        decrementCurrentExecutionCount();
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        sm.remove("MicroFlowService", ol);

        if (mfRegister.get(ol.getStringRepresentation()) instanceof IMFManager) {
            IMFManager microFlow = (IMFManager) mfRegister.remove(ol.getStringRepresentation());
            if (null != microFlow) {
                microFlow.closeMicroFlow(env);
            }
        }
        // Notification for peer MicroflowServices
        notify(SRV_TYPE_MF_REMOVE, ol.getStringRepresentation(), "BankFusion:Service=MicroFlowService");
    }

    protected String getServiceName() {
        return "MicroFlowService";
    }

    /**
     * The service manager supplies the next object reference, which is combined with its host ID
     * into a locator; the manager is filed under that locator's string and only the int reference
     * is returned.
     */
    public int getMFRegistration(IMFManager microFlow) {
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        int mfRegisterCount = sm.getNextObjectReference();
        ObjectLocator objectLocator = new ObjectLocator(sm.getHostID(), mfRegisterCount, null);
        mfRegister.put(objectLocator.getStringRepresentation(), microFlow);
        return mfRegisterCount;
    }

    /**
     * Three cases: a cached, clean manager is returned as is; a cached, dirty one is reloaded and
     * its flag cleared; a missing one is reloaded. A reload that yields null makes this return
     * null.
     */
    public IMFManager getMF(ObjectLocator objectLocator) {
        IMFManager mfManager = null;
        mfManager = (IMFManager) mfRegister.get(objectLocator.getStringRepresentation());
        if (mfManager != null && mfManager.isDirtyFlag()) {
            mfManager = reloadMFManager(objectLocator);
            if (mfManager == null) {
                return null;
            }
            mfManager.setDirtyFlag(Boolean.FALSE);
            if (logger.isDebugEnabled()) {
                StringBuffer logMessage = new StringBuffer();
                logMessage.append("MFId-");
                logMessage.append(mfManager.getRunTimeMFID());
                logMessage.append(": DIRTY FLAG is TRUE, so reloading MFManager from DB ");
                logMessage.append("and setting the DIRTY FLAG to FALSE");
                logger.debug(logMessage);
            }
        } else if (mfManager == null) {
            mfManager = reloadMFManager(objectLocator);
            if (mfManager != null && logger.isDebugEnabled()) {
                StringBuffer logMessage = new StringBuffer();
                logMessage.append("MFId-");
                logMessage.append(mfManager.getRunTimeMFID());
                logMessage.append(": MFManager instance is NULL in the local cache, so loaded from DB");
                logger.debug(logMessage);
            }
        }
        return mfManager;
    }

    /**
     * Refreshes the object from the service manager and mirrors the result in mfRegister: a null
     * result removes the entry, anything else replaces it.
     */
    private IMFManager reloadMFManager(ObjectLocator objectLocator) {
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        Object replicatedObject = sm.refresh("MicroFlowService", objectLocator);
        if (replicatedObject == null) {
            mfRegister.remove(objectLocator.getStringRepresentation());
        } else {
            mfRegister.put(objectLocator.getStringRepresentation(), replicatedObject);
        }
        return (IMFManager) replicatedObject;
    }

    /**
     * A null locator makes this a no-op. setData is invoked before the manager is cached,
     * replicated and announced, so all three see the state after that call.
     */
    public void replicateMF(IMFManager bp, ObjectLocator ol) {
        if (ol == null) {
            return;
        }

        bp.setData();
        mfRegister.put(ol.getStringRepresentation(), bp);
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        sm.replicate(ol, bp);

        // Notification for peer MicroflowServices
        notify(SRV_TYPE_MF_REPL, ol.getStringRepresentation(), "BankFusion:Service=MicroFlowService");

    }

    /**
     * Synchronized so both counters move together under the instance lock and concurrent starts
     * are not lost.
     */
    private synchronized void incrementExecutionCount() {
        totalMFsExecuted++;
        currentMFsRunning++;
    }

    private synchronized void decrementCurrentExecutionCount() {
        currentMFsRunning--;
    }

    /**
     * The message carries a locator string; rebuilding an ObjectLocator from it and taking its
     * string form gives the same key used by mfRegister. MF_REPL never reloads here; it only sets
     * the dirty flag so the next getMF does.
     */
    public void handleNotification(Notification arg0, Object arg1) {

        if (arg0 != null && logger.isDebugEnabled()) {
            logger.debug("JMX Notification received: [" + arg0.getType() + "] " + arg0.getMessage());
        }

        if (arg0 == null) {
            logger.warn("No Argument passed Type/Message : null");
        } else {
            if (SRV_TYPE_MF_REMOVE.equals(arg0.getType())) {
                ObjectLocator ol = new ObjectLocator(arg0.getMessage());
                mfRegister.remove(ol.getStringRepresentation());
            } else if (SRV_TYPE_MF_REPL.equals(arg0.getType())) {
                ObjectLocator ol = new ObjectLocator(arg0.getMessage());
                IMFManager mfManager = (IMFManager) mfRegister.get(ol.getStringRepresentation());
                if (mfManager != null) {
                    if (logger.isDebugEnabled()) {
                        StringBuffer logMessage = new StringBuffer();
                        logMessage.append("MFId -");
                        logMessage.append(mfManager.getRunTimeMFID());
                        logMessage.append(": Got the Notification, so setting the DIRTY FLAG to TRUE");
                        logger.debug(logMessage);
                    }
                    mfManager.setDirtyFlag(Boolean.TRUE);
                } else {
                    if (logger.isDebugEnabled()) {
                        StringBuffer logMessage = new StringBuffer();
                        logMessage.append("MFId-");
                        logMessage.append(arg0.getMessage());
                        logMessage.append(": Got the Notification, DIRTY FLAG is not set as MFManager is NULL");
                        logger.debug(logMessage);
                    }
                }
            }

        }
    }

    /**
     * Parking only removes the runtime MF ID from the user session; nothing is removed from
     * mfRegister here.
     */
    public void parkMicroflow(IMFManager mfManager, BankFusionEnvironment environment) {
    	BankFusionThreadLocal.getUserSession().removeRuntimeMFId(mfManager.getRunTimeMFID(),environment);
    }

    /**
     * getNewInstance is called only to obtain a class loader, yet it still raises both counters;
     * the persisted class data is then deserialized with that loader and replaces the fresh
     * manager.
     */
    public IMFManager unparkMicroflow(IBOPersistedMicroflow persistedMicroflow, BankFusionEnvironment environment) {
        IMFManager mfManager = (IMFManager) getNewInstance();
        DynamicClassLoader dcl = mfManager.getNullPointerTollerentClassLoader();
        mfManager = (IMFManager) BankFusionIOSupport.convertFromBytes(persistedMicroflow.getF_CLASSDATA(), dcl);
        // The stored runtime ID is trimmed to its original form before the manager is bound to the
        // session and the thread-local IDs are set.
        mfManager.setRunTimeMFID(getOriginalMfId(mfManager.getRunTimeMFID()));
        BankFusionThreadLocal.getUserSession().getNewMFInstance(mfManager.getRunTimeMFID(), mfManager);
        BankFusionThreadLocal.setMFId(persistedMicroflow.getF_MICROFLOWID());
        BankFusionThreadLocal.setRuntimeMFId(mfManager.getRunTimeMFID());
        BankFusionThreadLocal.resetMicroflowID(persistedMicroflow.getF_BUSINESSPROCESSID());
        // Environment data is applied only when it deserializes to a non-null map; otherwise the
        // environment keeps its current data.
        Map envMap = (Map) BankFusionIOSupport.convertFromBytes(persistedMicroflow.getF_ENVIRONMENTDATA(),dcl);
        if(envMap != null) {
        	environment.setData(envMap);
        }
        mfManager.setDynamicClassLoader(dcl);
        mfManager.clearTaskGroup();
        return mfManager;
    }

    /**
     * Returns everything before the first '%', or the whole string when there is none; for example
     * "ab%1%2" gives "ab" and "ab" stays "ab". A null argument throws NullPointerException from
     * indexOf.
     */
    public String getOriginalMfId(String runtimeMfId) {
        int index = runtimeMfId.indexOf('%');
        if (index < 0){
            return runtimeMfId;
        }
        return runtimeMfId.substring(0,index);
    }

    /**
     * The output includes the whole register map, so its length grows with the number of cached
     * managers.
     */
    public String toString() {
        StringBuffer objectAsString = new StringBuffer();
        objectAsString.append(this.getClass().getName() + " ( ");
        objectAsString.append("totalMFsExecuted: ").append(totalMFsExecuted).append(", ");
        objectAsString.append("currentMFsRunning: ").append(currentMFsRunning).append(", ");
        objectAsString.append("mfRegister: ").append(mfRegister).append(", ");
        objectAsString.append(" )");
        return objectAsString.toString();
    }

    public long getNoOfStaleStateExceptions() {
        return noOfStaleStateExceptions;
    }

    /**
     * Each call adds one to the stale-state counter that getNoOfStaleStateExceptions reports.
     */
    public void updateNoOfStaleStateExceptions() {
        noOfStaleStateExceptions++;
    }

    public long getNoOfLockAcquisitionExceptions() {
        return noOfLockAquisitionExceptions;
    }

    /**
     * Each call adds one to the lock-acquisition counter that getNoOfLockAcquisitionExceptions
     * reports.
     */
    public void updateNoOfLockAcquisitionExceptions() {
        noOfLockAquisitionExceptions++;
    }
}
