/*
 * Starts the runtime so the functions can read the system's currencies, then checks conversion to
 * the base currency and the fixed-width unformatted amount in EUR.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import static org.junit.Assert.assertEquals;

import com.fennomex.bankfusion.core.CurrencyValue;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Amount functions that read the currencies of the running system (scale of EUR: 2).
 */
public class CurrencyAmountsTest {

    @BeforeClass
    public static void startRuntime() {
        ServiceManagerFactory.getInstance().getServiceManager();
    }

    @Test
    public void convertToCurrencyWithoutACodeUsesTheBaseCurrency() {
        CurrencyValue converted = (CurrencyValue) ConvertToCurrency.run(new BigDecimal("10.5"), "");
        assertEquals(SystemInformationManager.getInstance().getBaseCurrencyCode(), converted.getCurrencyCode());
        // The converted value takes the scale of its currency, so under a scale-2 base currency
        // 10.5 becomes 10.50.
        assertEquals(SystemInformationManager.getInstance().getCurrencyScale(converted.getCurrencyCode()),
                converted.scale());
    }

    @Test
    public void unFormatAmountCutsToTheCurrencyScaleAndPadsAfterTheSign() {
        // 123.456 cut to two places is 123.45, not rounded to 123.46; its digits 12345 are padded
        // with zeros after the sign to ten characters.
        assertEquals("+000012345", UnFormatAmount.run(Integer.valueOf(10), "123.456", "EUR"));
        // -1.5 at scale 2 is 1.50, which gives the digits 150 and "-00150" in six characters.
        assertEquals("-00150", UnFormatAmount.run(Integer.valueOf(6), new BigDecimal("-1.5"), "EUR"));
    }
}
