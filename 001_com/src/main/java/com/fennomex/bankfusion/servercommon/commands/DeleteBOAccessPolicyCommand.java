package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Command 98: deletes the business object access policy "BOACCESSPOLICYID" of the input map. An
 * unknown policy is refused (11400087). The response is the policy id.
 */
public class DeleteBOAccessPolicyCommand extends AbstractSecurityCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object process(Object inputData, IPersistenceObjectsFactory factory) {
        String policyId = getString((Map) inputData, "BOACCESSPOLICYID");
        if (isEmpty(policyId) || delete(factory, "ObjAccessPolicy", WHERE_ID, policyId) == 0) {
            throw refusal(11400087, new Object[] { policyId });
        }
        return policyId;
    }
}
