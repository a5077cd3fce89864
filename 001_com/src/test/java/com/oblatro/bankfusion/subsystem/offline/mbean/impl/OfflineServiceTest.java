package com.oblatro.bankfusion.subsystem.offline.mbean.impl;

import static org.junit.Assert.assertEquals;

import com.fennomex.bankfusion.bo.refimpl.BranchStatusID;
import com.fennomex.bankfusion.bo.refimpl.IBOBranchStatus;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessage;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessageRecipient;
import com.fennomex.bankfusion.tasks.ITask;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.connector.LocalRuntime;
import com.oblatro.bankfusion.subsystem.cache.ICacheService;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.MicroflowRun;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The branch ping of a data centre node: OfflineService, started with DCOfflineService=true, runs
 * BranchPingManager over the BranchStatus rows that are not forced offline. A branch whose host port
 * accepts a connection is set ONLINE; one whose port refuses it (Branch.Retries=0: at once) is set
 * OFFLINE, its open tasks are invalidated (microflow InvalidateBranchTasks), its change is notified
 * (microflow DCBranchStatusNotificationMF) and the ping goes on to the next branch.
 */
public class OfflineServiceTest {

    private static final String PROPERTIES = "conf/bankfusion.properties";

    private static final String OFFLINE_PROPERTIES = "conf/offline.properties";

    /**
     * The branch of the seeded users, whose task groups are of that branch.
     */
    private static final String USERS_BRANCH = "00000001";

    private static String approvalId;

    private static ServerSocket reachable;

    private static String dcOfflineService;

    private static String retries;

    @BeforeClass
    public static void addBranches() throws Exception {
        LocalRuntime.start();
        reachable = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        dcOfflineService = BankFusionPropertySupport.getProperty(PROPERTIES, "DCOfflineService", "false");
        retries = BankFusionPropertySupport.getProperty(OFFLINE_PROPERTIES, "Branch.Retries", "3");
        BankFusionPropertySupport.setProperty(PROPERTIES, "DCOfflineService", "true");
        BankFusionPropertySupport.setProperty(OFFLINE_PROPERTIES, "Branch.Retries", "0");
        // an approval raised by a user of the unreachable branch, open until the branch goes offline
        MicroflowRun run = new MicroflowRun();
        ITask approval = TaskService.getInstance().createTask("business.approval");
        approval.getDetails().put("user_name", "bfadmin");
        TaskService.getInstance().raiseTask(approval);
        run.end();
        approvalId = approval.getTaskId();
        // the unreachable branch first, so that the reachable one is pinged only if the ping goes on
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        factory.beginTransaction();
        addBranch(factory, USERS_BRANCH, LocalRuntime.freePort(), "ONLINE");
        addBranch(factory, "PING1", reachable.getLocalPort(), "OFFLINE");
        factory.commitTransaction();
    }

    private static void addBranch(IPersistenceObjectsFactory factory, String branchCode, int port, String status) {
        IBOBranchStatus row = (IBOBranchStatus) factory.getStatelessNewInstance("BranchStatus");
        row.setBranchStatusID(key(branchCode));
        row.setF_HOSTIPADDRESS("localhost");
        row.setF_HOSTPORT(port);
        row.setF_STATUS(status);
        factory.create("BranchStatus", row);
    }

    private static BranchStatusID key(String branchCode) {
        BranchStatusID key = new BranchStatusID();
        key.setF_ZONE("BF");
        key.setF_BRANCHCODE(branchCode);
        return key;
    }

    /**
     * The ping loop cannot be stopped: it is left idle on an empty branch list.
     */
    @AfterClass
    public static void removeBranches() throws Exception {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        factory.beginTransaction();
        factory.remove("BranchStatus", key(USERS_BRANCH));
        factory.remove("BranchStatus", key("PING1"));
        factory.commitTransaction();
        ICacheService cache = (ICacheService) LocalRuntime.start().getServiceForName("CacheService");
        cache.putCacheObject("bfNonReplicationCache", "OfflineBranchKey", "OfflineBranchType", new ArrayList());
        BankFusionPropertySupport.setProperty(PROPERTIES, "DCOfflineService", dcOfflineService);
        BankFusionPropertySupport.setProperty(OFFLINE_PROPERTIES, "Branch.Retries", retries);
        reachable.close();
    }

    @Test
    public void unreachableBranchGoesOfflineWithItsTasksInvalidatedAndReachableOnline() throws Exception {
        assertEquals("Open", approvalMessage().getF_STATUS());

        new OfflineService().start();

        assertEquals("OFFLINE", awaitStatus(USERS_BRANCH, "OFFLINE"));
        assertEquals("ONLINE", awaitStatus("PING1", "ONLINE"));
        IBOTaskMessage message = approvalMessage();
        assertEquals("Invalidated", message.getF_STATUS());
        IBOTaskMessageRecipient recipient = TaskService.getInstance().findRecipientsByMessage(message.getBoID(), null)
                .iterator().next();
        assertEquals("Invalidated", recipient.getF_STATUS());
    }

    private static IBOTaskMessage approvalMessage() {
        return TaskService.getInstance().findMessagesByTask(approvalId, null).iterator().next();
    }

    private static String awaitStatus(String branchCode, String expected) throws InterruptedException {
        String status = null;
        for (int i = 0; i < 100 && !expected.equals(status); i++) {
            IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
            factory.beginTransaction();
            try {
                status = ((IBOBranchStatus) factory.findByPrimaryKey("BranchStatus", key(branchCode), true)).getF_STATUS();
            } finally {
                factory.commitTransaction();
            }
            Thread.sleep(100);
        }
        return status;
    }
}
