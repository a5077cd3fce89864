/*
 * Moves the branch's overall host status in the shared HostStatusTemporaryCache singleton and
 * reports each change. A successful move writes the cache first, then audits through performAudit,
 * logs, and informs users through the one static TaskNotifier. A successful forced-online also
 * runs a notification microflow, while online and forced-offline also report to the remote server.
 * Remote reporting logs in, sends one command carrying the login's user locator, and logs out,
 * using credentials and the RemoteServer URL from conf/offline.properties. Refused moves in the
 * pending, online and forced-online methods only log an error and leave the cache unchanged.
 */
package com.oblatro.bankfusion.offline.helper;

import bf.com.oblatro.bankfusion.attributes.BranchStatus;
import bf.com.oblatro.bankfusion.attributes.BranchStatusChange;

import com.oblatro.bankfusion.common.HostStatusTemporaryCache;
import com.oblatro.bankfusion.common.command.CommandResponse;
import com.oblatro.bankfusion.common.service.IServiceManager;
import com.oblatro.bankfusion.common.util.BankFusionConnectorSupport;
import com.oblatro.bankfusion.offline.impl.OfflineExecutor;
import com.oblatro.bankfusion.offline.state.StatusEnum;
import com.oblatro.bankfusion.subsystem.audit.IDefaultAuditEntry;
import com.oblatro.bankfusion.subsystem.audit.mbean.impl.AuditService;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.DefaultAuditEntry;
import com.oblatro.bankfusion.subsystem.messaging.runtime.impl.ServerCommandRequest;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskNotifier;
import com.fennomex.bankfusion.bo.refimpl.IBOBranchStatus;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.MFExecuter;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Moves the branch's overall host status held in HostStatusTemporaryCache. Allowed moves:
 * COMM_AVAIL to ONLINE_PENDING to ONLINE, FORCEDOFFLINE to COMM_AVAIL (or to OFFLINE when the
 * network is down), and any state to FORCEDOFFLINE.
 */
public class OfflineServiceHelper {
    private static final transient Log LOG = LogFactory.getLog(OfflineServiceHelper.class.getName());
    /**
     * Static, so every helper instance notifies users through the same notifier.
     */
    private static TaskNotifier taskNotifier = new TaskNotifier();

    /**
     * Static read of the cached overall status; it does not consult the network or the remote
     * server.
     */
    public static StatusEnum getBranchStatus(){
        HostStatusTemporaryCache hostStatusTemporaryCache = HostStatusTemporaryCache.getInstance();
        StatusEnum status = hostStatusTemporaryCache.getOverAllHostStatus();
        return status;
    }

    public void changeStatusToPending() {
        HostStatusTemporaryCache hostStatusTemporaryCache = HostStatusTemporaryCache.getInstance();
        StatusEnum currentStatus = hostStatusTemporaryCache.getOverAllHostStatus();
        // Only COMM_AVAIL may move to ONLINE_PENDING. The log line re-reads the cache, so it shows
        // the status just written.
        if (currentStatus.equals(StatusEnum.COMM_AVAIL)) {
            hostStatusTemporaryCache.updateOverAllStatusCache(StatusEnum.ONLINE_PENDING);
            performAudit(currentStatus, StatusEnum.ONLINE_PENDING);
            LOG.info(new StringBuilder("Branch status changed from ").append(currentStatus.getStatus()).append(" to ")
                    .append(hostStatusTemporaryCache.getOverAllHostStatus().getStatus()).toString());
            taskNotifier.notifyUserStatus(StatusEnum.ONLINE_PENDING);
        } else {
            LOG.error(new StringBuilder("Transition between ").append(currentStatus)
                    .append(" and ONLINE_PENDING is not possible").toString());
        }
    }

    public void changeStatusToOnline() {
        HostStatusTemporaryCache hostStatusTemporaryCache = HostStatusTemporaryCache.getInstance();
        StatusEnum currentStatus = hostStatusTemporaryCache.getOverAllHostStatus();
        if (currentStatus.equals(StatusEnum.ONLINE_PENDING)) {
            hostStatusTemporaryCache.updateOverAllStatusCache(StatusEnum.ONLINE);
            performAudit(currentStatus, StatusEnum.ONLINE);
            LOG.info(new StringBuilder("Branch status changed from ").append(currentStatus.getStatus()).append(" to ")
                    .append(hostStatusTemporaryCache.getOverAllHostStatus().getStatus()).toString());
            taskNotifier.notifyUserStatus(StatusEnum.ONLINE);
            // Reports ONLINE to the remote server with OFFLINE as the previous state, passed as
            // fixed enum names rather than the ONLINE_PENDING just left. It runs after the cache,
            // audit and user notification are already updated.
            updateBranchStatusOnDc(StatusEnum.ONLINE.name(),StatusEnum.OFFLINE.name());
        } else {
            LOG.error(new StringBuilder("Transition between ").append(currentStatus)
                    .append(" and ONLINE is not possible").toString());

        }

    }

    /**
     * Runs a login, status-update, logout sequence against the RemoteServer URL. Each step is a
     * fresh ServerCommandRequest, and the login response's user locator is copied into the other
     * two.
     */
    public void updateBranchStatusOnDc(String status,String previousState){
        ICommandRequest updatestatuscommand = new ServerCommandRequest(196);
        ICommandRequest loginCommandRequest = new ServerCommandRequest(20);
        HashMap loginData = loginCommandRequest.getData();
        // Credentials are read from conf/offline.properties with a null default, so a missing
        // property sends null under these keys.
        loginData.put("048", BankFusionPropertySupport.getProperty("conf/offline.properties", "Login.UserName", null));//$NON-NLS-1$
        loginData.put("049", BankFusionPropertySupport.getProperty("conf/offline.properties", "Login.Password", null));//$NON-NLS-1$
        String requestURL = BankFusionPropertySupport.getProperty("conf/offline.properties", "RemoteServer", null);//$NON-NLS-1$
        CommandResponse loginResponse = (CommandResponse) new OfflineExecutor().execute(loginCommandRequest, requestURL);
        updatestatuscommand.getHeader().setUserLocator(loginResponse.getHeader().getUserLocator());
        String ipAddress=BankFusionConnectorSupport.getIPAddress();
        HashMap map = new HashMap();
        // The update payload carries the caller's new and previous status strings plus the IP
        // address from BankFusionConnectorSupport.
        map.put("STATUS", status);
        map.put("IPADDRESS", ipAddress);
        map.put("PREVIOUSSTATE", previousState);
        updatestatuscommand.setData(map);
        CommandResponse response =(CommandResponse) new OfflineExecutor().execute(updatestatuscommand, requestURL);
        ICommandRequest logoutCommandRequest = new ServerCommandRequest(19);
        logoutCommandRequest.getHeader().setUserLocator(loginResponse.getHeader().getUserLocator());
        new OfflineExecutor().execute(logoutCommandRequest, requestURL);
    }

    /**
     * Forced online needs FORCEDOFFLINE. With an available network it lands on COMM_AVAIL, not
     * ONLINE, so the pending and online steps still follow; without one it lands on OFFLINE, which
     * BFOfflineThread moves to COMM_AVAIL once the network is back.
     */
    public void forceSystemToOnline(){
        HostStatusTemporaryCache hostStatusTemporaryCache = HostStatusTemporaryCache.getInstance();
        StatusEnum currentStatus = hostStatusTemporaryCache.getOverAllHostStatus();
        Boolean isNetworkOffline = hostStatusTemporaryCache.isNetworkOffline();
        // Both conditions must hold. If the status is not FORCEDOFFLINE, the else branch only
        // logs, whatever the network flag says.
        if (currentStatus.equals(StatusEnum.FORCEDOFFLINE) && (isNetworkOffline == false)) {
            hostStatusTemporaryCache.updateOverAllStatusCache(StatusEnum.COMM_AVAIL);
            performAudit(currentStatus, StatusEnum.COMM_AVAIL);
            // Only this successful path records a BranchStatusChange (old status, new status,
            // current time) and runs the notification microflow; the OFFLINE fallback below does
            // not.
            BranchStatusChange statusChange = new BranchStatusChange();
            statusChange.setOLDSTATUS(currentStatus.toString());
            statusChange.setNEWSTATUS(StatusEnum.COMM_AVAIL.toString());
            statusChange.setTIMESTAMP(new Timestamp(new Date().getTime()));
            sendStatusNotification(statusChange);
            LOG.info(new StringBuilder("Branch status changed from ").append(currentStatus.getStatus()).append(" to ")
                    .append(hostStatusTemporaryCache.getOverAllHostStatus().getStatus()).toString());
            taskNotifier.notifyUserStatus(StatusEnum.COMM_AVAIL);
        } else {
            if ((currentStatus.equals(StatusEnum.FORCEDOFFLINE) == false)) {
                LOG.error(new StringBuilder("Forced online is not possible from ").append(currentStatus).toString());
            } else if (isNetworkOffline == true) {
                LOG.error("Network is not available to go online");
                // With the network down, the status drops from FORCEDOFFLINE to OFFLINE and is
                // audited and announced. No status change notification or remote update is sent.
                hostStatusTemporaryCache.updateOverAllStatusCache(StatusEnum.OFFLINE);
                performAudit(currentStatus, StatusEnum.OFFLINE);
                taskNotifier.notifyUserStatus(StatusEnum.OFFLINE);
            }

        }
    }

    public void forceSystemToOffline(){
        HostStatusTemporaryCache hostStatusTemporaryCache = HostStatusTemporaryCache.getInstance();
        StatusEnum currentStatus = hostStatusTemporaryCache.getOverAllHostStatus();
        // No guard: any state, including FORCEDOFFLINE itself, is overwritten. The cache is
        // written before the remote call so the new status can be read back for it. If that call
        // throws, the cache and audit already show FORCEDOFFLINE but the log and user notification
        // are skipped.
        hostStatusTemporaryCache.updateOverAllStatusCache(StatusEnum.FORCEDOFFLINE);
        performAudit(currentStatus, StatusEnum.FORCEDOFFLINE);
        // Sends getStatus() strings for the new and previous status, whereas changeStatusToOnline
        // sends enum name() values.
        updateBranchStatusOnDc(hostStatusTemporaryCache.getOverAllHostStatus().getStatus() ,currentStatus.getStatus());
        LOG.info(new StringBuilder("Branch status changed from ").append(currentStatus.getStatus()).append(" to ")
                .append(hostStatusTemporaryCache.getOverAllHostStatus().getStatus()).toString());
        taskNotifier.notifyUserStatus(StatusEnum.FORCEDOFFLINE);
    }

    /**
     * Runs StatusChangeNotifierMF inside a transaction on the thread's persistence factory, under
     * the thread's user locator. A RuntimeException rolls the transaction back and is rethrown to
     * the caller.
     */
    public void sendStatusNotification(BranchStatusChange  statusChange){
        Map params = new HashMap();
        params.put("BranchStatusChange", statusChange);
        IPersistenceObjectsFactory factory= BankFusionThreadLocal.getPersistanceFactory();
        factory.beginTransaction();
        try {
            MFExecuter.executeMF("StatusChangeNotifierMF", params, BankFusionThreadLocal.getUserLocator().getStringRepresentation());
            factory.commitTransaction();
        } catch (RuntimeException e) {
            factory.rollbackTransaction();
            throw e;
        }
    }

    /**
     * Returns true once the status command is sent after a login with a non-empty user locator; it
     * does not check that command's response. A missing branch, an empty user locator, or any
     * exception during login, send or logout gives false. So a failing logout turns an update that
     * was already sent into false.
     */
    public boolean updateRemoteServerWithBranchStatusOnline() {
        ICommandRequest loginCommandRequest = new ServerCommandRequest(20);
        ICommandRequest serverCommandRequest = new ServerCommandRequest(192);
        ICommandRequest logoutCommandRequest = new ServerCommandRequest(19);

        String requestURL = BankFusionPropertySupport.getProperty("conf/offline.properties", "RemoteServer", null);//$NON-NLS-1$

        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        // Only the first BranchStatus row read is used; its BoID becomes the branch code sent to
        // the remote server.
        Iterator<?> branchStatusIterator = factory.findAll("BranchStatus", 100, true);
        String branchCode = null;
        if(branchStatusIterator.hasNext()) {
            IBOBranchStatus eachBranch = (IBOBranchStatus)branchStatusIterator.next();
            branchCode = eachBranch.getBoID();
        }

        boolean status=false;
        if(branchCode!=null){

        try{
            BranchStatus branchStatus=new BranchStatus();
            branchStatus.setBRANCHCODE(branchCode);
            HashMap loginData = loginCommandRequest.getData();
            loginData.put("048", BankFusionPropertySupport.getProperty("conf/offline.properties", "Login.UserName", null));//$NON-NLS-1$
            loginData.put("049", BankFusionPropertySupport.getProperty("conf/offline.properties", "Login.Password", null));//$NON-NLS-1$
            // The status sent is always the literal ONLINE, whatever the cached status is.
            branchStatus.setSTATUS("ONLINE");

            CommandResponse loginResponse = (CommandResponse) new OfflineExecutor().execute(loginCommandRequest, requestURL);
            // A null user locator throws here and is caught below, so that case also returns
            // false.
            if (!loginResponse.getHeader().getUserLocator().isEmpty()) {

                HashMap serverCommandRequestData = serverCommandRequest.getData();
                serverCommandRequest.getHeader().setUserLocator(loginResponse.getHeader().getUserLocator());

                serverCommandRequestData.put("BranchStatus",branchStatus);

                new OfflineExecutor().execute(serverCommandRequest, requestURL);
                status= true;

                logoutCommandRequest.getHeader().setUserLocator(loginResponse.getHeader().getUserLocator());
                new OfflineExecutor().execute(logoutCommandRequest, requestURL);

            }
           }catch(Exception e){
               LOG.error(new StringBuilder("Error during Branch status ").append(e.getMessage()).toString());
               status=false;
           }
        }else{
            LOG.error("Branch details not found ");
        }

        return status;
    }

    /**
     * Looks up the AuditService by name from the service manager. It records an Offline/Switch
     * entry whose text is Switched From, then the old status, then the new status, each as the
     * enum's toString value. Every status move in this class calls it before logging and user
     * notification.
     */
    public void performAudit(StatusEnum currentStatus, StatusEnum newStatus) {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        AuditService auditService = (AuditService) serviceManager.getServiceForName("AuditService");
        IDefaultAuditEntry entry = DefaultAuditEntry.create(null);
        entry.setCategoryName("Offline");
        entry.setEventType("Switch");
        entry.setPrimaryData(new StringBuilder("Switched From ").append(currentStatus).append(" to ").append(newStatus)
                .toString());
        auditService.audit(entry);
    }

}
