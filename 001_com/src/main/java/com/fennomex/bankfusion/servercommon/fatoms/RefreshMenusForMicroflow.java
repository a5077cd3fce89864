/*
 * Clears the cached menu categories for one microflow. process reads the microflow id from the
 * fatom's input and hands it to a newly created CategoryRetrieveHelper, which does the clearing.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.security.runtime.impl.CategoryRetrieveHelper;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractRefreshMenusForMicroflow;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This fatom clears the cached menu categories for a microflow.
 */
public class RefreshMenusForMicroflow extends AbstractRefreshMenusForMicroflow {
    public static final String CVS_REVISION = "$Revision: 1.3 $";

    private static final transient Log logger = LogFactory.getLog(RefreshMenusForMicroflow.class.getName());
    static {
        // Registers the revision string with Tracer once, when the class is loaded.
        Tracer.register(CVS_REVISION);
    }

    /**
     * Constructor
     */
    public RefreshMenusForMicroflow(BankFusionEnvironment env) {
        super(env);
    }

    /**
     * This method clears the cache held for the input microflow.
     * 
     * @param BankFusionEnvironment
     *            env
     * @throws BankFusionException
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
        // A new helper is built on each call, so no helper state is carried from one call on this
        // fatom to the next.
        CategoryRetrieveHelper helper = new CategoryRetrieveHelper();
        String processId = getF_IN_microflowId();
        helper.clearCacheForMicroflow(processId);
    }

}
