/*
 * Starts the runtime so that published expressions can be loaded, then runs one by its class name
 * with a map of named inputs and checks the value it returns.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression;

import static org.junit.Assert.assertEquals;

import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.sql.Date;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the published expression MaturityDate (class bytes in BFTB_CODERESOURCE, sql/35-expressions.sql),
 * AddMonthsToDate(StartDate, TermYears * 12, "Y"), by its class name.
 */
public class ExpressionHelperTest {

    @BeforeClass
    public static void startRuntime() {
        ServiceManagerFactory.getInstance().getServiceManager();
    }

    @Test
    public void executeLoadsTheExpressionByClassNameAndReturnsItsValue() {
        // The keys must match the expression's input names; with TermYears 2 the expression adds 2
        // * 12 = 24 months to StartDate, which lands on the same day two years later.
        HashMap inputs = new HashMap();
        inputs.put("StartDate", Date.valueOf("2026-06-15"));
        inputs.put("TermYears", Integer.valueOf(2));
        Object maturity = ExpressionHelper.execute("com.fennomex.bankfusion.expressions.MaturityDate", inputs, null);
        assertEquals(Date.valueOf("2028-06-15"), maturity);
    }
}
