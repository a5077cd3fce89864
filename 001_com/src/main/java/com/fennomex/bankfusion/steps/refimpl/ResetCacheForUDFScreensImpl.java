/*
 * Resets the cached screens associated with a business object through the UDF utility. It does
 * nothing when the BO name is null or empty.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class ResetCacheForUDFScreensImpl extends AbstractResetCacheForUDFScreens implements
        IResetCacheForUDFScreens {
    /** Constructor. */
    public ResetCacheForUDFScreensImpl(BankFusionEnvironment env) {
        // The environment argument is not stored.
        super();
    }

    /**
     * @see com.fennomex.bankfusion.steps.refimpl.IResetCacheForUDFScreens#process( com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        String associatedBO = getF_IN_boName();
        if (associatedBO != null && !associatedBO.isEmpty()) {
            UserDefinedFieldsUtil.resetCacheForAssociatedScreens(associatedBO);
        }

    }

}
