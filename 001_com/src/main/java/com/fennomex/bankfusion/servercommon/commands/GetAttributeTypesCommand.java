package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.common.runtime.service.ServerTypeLoader;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Command 53: gives the designer the attribute types of the repository, which its editors offer
 * as the types of BO attributes and as parents of attribute types. The request data is not read
 * (the designer's type loader sends "RefreshCacheKey"; the types are always read afresh). The
 * reply is a Hashtable of the latest publication of every attribute type (the Resource rows of
 * type 6): resource id to the type's Wrapper, as the runtime's type loader reads them.
 */
public class GetAttributeTypesCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        return new ServerTypeLoader().getData();
    }
}
