package com.oblatro.bankfusion.offline.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import bf.com.oblatro.bankfusion.attributes.BranchStatus;
import bf.com.oblatro.bankfusion.attributes.BranchStatusList;

import com.fennomex.bankfusion.bo.refimpl.BranchStatusID;
import com.fennomex.bankfusion.bo.refimpl.IBOBranchStatus;
import com.oblatro.bankfusion.connector.LocalRuntime;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.steps.refimpl.ForceBranchesOnline;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Forcing a branch online (the ForceBranchesOnline step): the branch server is pinged by socket,
 * then the login, the branch status command and the logout are posted to it over HTTP
 * (OfflineExecutor, HttpMessageProcessor) to the path of conf/offline.properties' RemoteServer. The branch
 * stores the status of command 192 in its BranchStatus row (the branch server of this test runs on the same
 * database as the data centre) and answers "result".
 */
public class ForceBranchesOnlineTest {

    private static LocalBranchServer branch;

    private static int port;

    @BeforeClass
    public static void startBranch() throws Exception {
        LocalRuntime.start();
        port = LocalRuntime.freePort();
        branch = new LocalBranchServer(port);
        branch.start();
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        factory.beginTransaction();
        IBOBranchStatus row = (IBOBranchStatus) factory.getStatelessNewInstance("BranchStatus");
        row.setBranchStatusID(key());
        row.setF_HOSTIPADDRESS("localhost");
        row.setF_HOSTPORT(port);
        row.setF_STATUS("OFFLINE");
        factory.create("BranchStatus", row);
        factory.commitTransaction();
    }

    private static BranchStatusID key() {
        BranchStatusID key = new BranchStatusID();
        key.setF_ZONE("BF");
        key.setF_BRANCHCODE("0001");
        return key;
    }

    @AfterClass
    public static void stopBranch() throws Exception {
        if (branch != null) {
            branch.stop();
        }
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        factory.beginTransaction();
        factory.remove("BranchStatus", key());
        factory.commitTransaction();
    }

    @Test
    public void selectedBranchIsPingedAndGetsItsStatusOverHttp() {
        BankFusionEnvironment env = LocalRuntime.loginSystemUser();
        BranchStatus status = new BranchStatus();
        status.setBRANCHCODE("0001");
        status.setZONE("BF");
        status.setHOSTIPADDRESS("localhost");
        status.setHOSTPORT(port);
        status.setSTATUS("OFFLINE");
        status.setSELECT(true);
        BranchStatusList branches = new BranchStatusList();
        branches.addBranches(status);
        ForceBranchesOnline step = new ForceBranchesOnline(env);
        step.setF_IN_ForcedOfflineBranches(branches);

        // The step runs as a step of a microflow, whose events are collected, not thrown.
        BankFusionThreadLocal.setRuntimeMFId("ForceBranchesOnlineTest");
        try {
            step.process(env);
        } finally {
            BankFusionThreadLocal.setRuntimeMFId(null);
        }

        assertEquals(3, branch.received().size());
        assertEquals(20, branch.received().get(0).getCommandID());
        assertEquals(192, branch.received().get(1).getCommandID());
        assertEquals(19, branch.received().get(2).getCommandID());
        // The login answered over HTTP; the status command and the logout carry its user locator.
        String userLocator = branch.answered().get(0).getHeader().getUserLocator();
        assertFalse(userLocator == null || userLocator.isEmpty());
        assertEquals(userLocator, branch.received().get(1).getHeader().getUserLocator());
        assertEquals(userLocator, branch.received().get(2).getHeader().getUserLocator());
        BranchStatus sent = (BranchStatus) branch.received().get(1).getData().get("BranchStatus");
        assertEquals("ONLINE", sent.getSTATUS());
        assertEquals("0001", sent.getBRANCHCODE());
        // The branch stored the status and answered as the data centre reads it.
        assertEquals("Success", ((Map) branch.answered().get(1).getData()).get("result"));
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        factory.beginTransaction();
        try {
            IBOBranchStatus row = (IBOBranchStatus) factory.findByPrimaryKey("BranchStatus", key(), false);
            assertEquals("ONLINE", row.getF_STATUS());
        } finally {
            factory.commitTransaction();
        }
    }
}
