package com.fennomex.bankfusion.servercommon.commands;

import bf.com.oblatro.bankfusion.attributes.BranchStatus;

import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Command 192: stores the status of a branch that another server sends, after its login (20) and
 * before its logout (19): the data centre forcing a branch online or offline (the ForceBranchesOnline
 * step, HostStatusJobProcessable of the UpdateBranchStatus step) or a branch telling the data centre
 * that it is online (OfflineServiceHelper). The request data holds the BranchStatus under
 * "BranchStatus"; its status goes into the BranchStatus row of its branch code. The reply is a map
 * whose "result" is "Success" when the row was stored, "Failure" when no row has that branch code.
 */
public class UpdateBranchStatusCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static final String RESULT = "result";

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        BranchStatus branchStatus = (BranchStatus) commandRequest.getData().get("BranchStatus");
        List columnList = new ArrayList();
        columnList.add("BFSTATUS");
        List values = new ArrayList();
        values.add(branchStatus.getSTATUS());
        values.add(branchStatus.getBRANCHCODE());
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        int updated = inTransaction(factory,
                () -> factory.bulkUpdate("BranchStatus", "WHERE BFBRANCHCODEPK = ?", columnList, values));
        HashMap reply = new HashMap();
        reply.put(RESULT, updated > 0 ? "Success" : "Failure");
        return reply;
    }
}
