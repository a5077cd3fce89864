package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.features.FeatureLibrary;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

/**
 * Command 16: gives the designer the product features it may compose products from. The request
 * data is not read. The reply is a map of the features of the feature library, read afresh from
 * the repository (the Resource rows of type 4 and the non-persistent features): feature id to the
 * feature's Wrapper.
 */
public class GetFeaturesCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        return inTransaction(BankFusionThreadLocal.getPersistanceFactory(), () -> {
            // Features published since the library was filled are read too.
            FeatureLibrary.refresh();
            HashMap features = new HashMap(FeatureLibrary.getFeatures(environment));
            return features;
        });
    }
}
