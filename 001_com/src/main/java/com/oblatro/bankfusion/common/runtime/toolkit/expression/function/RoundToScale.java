/*
 * Truncates a BigDecimal to a given number of decimal places, with the scale given directly or
 * looked up for a currency code through SystemInformationManager. ROUND_DOWN moves toward zero, so
 * 12.349 at scale 2 gives 12.34 and -12.349 gives -12.34.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.math.BigDecimal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RoundToScale {

    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(RoundToScale.class.getName());

    public static BigDecimal run(BigDecimal param, String currencyCode) {
        return run(param, SystemInformationManager.getInstance().getCurrencyScale(currencyCode));
    }

    public static BigDecimal run(BigDecimal param, Integer scale) {
        return run(param, scale.intValue());
    }

    public static BigDecimal run(BigDecimal param, int scale) {
        try {
            return param.setScale(scale, BigDecimal.ROUND_DOWN);
        } catch (java.lang.ArithmeticException e) {
            String message = BankFusionMessages.getFormattedMessage(
                    11500042, new Object[] { param,
                            new Integer(scale) });
            logger.error(message);
            return param;
        }
    }
}
