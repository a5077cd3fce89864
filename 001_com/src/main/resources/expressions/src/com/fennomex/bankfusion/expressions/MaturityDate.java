package com.fennomex.bankfusion.expressions;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.expression.AbstractExpression;
import com.fennomex.bankfusion.servercommon.expression.builder.functions.AddMonthsToDate;
import com.fennomex.bankfusion.servercommon.expression.builder.operators.Times;

/**
 * Expression MaturityDate: AddMonthsToDate(StartDate, TermYears * 12, "Y"), the date the term ends,
 * kept on the last day of the month when the start date is one.
 * <p>
 * Inputs (keys of the input parameters): StartDate (java.util.Date) and TermYears (Integer).
 * Returns a java.sql.Date.
 */
public class MaturityDate extends AbstractExpression {

    public static final String IN_StartDate = "StartDate";

    public static final String IN_TermYears = "TermYears";

    public MaturityDate() {
        super();
    }

    public Object execute(BankFusionEnvironment env) {
        java.util.Date startDate = (java.util.Date) inputParameters.get(IN_StartDate);
        Integer termYears = (Integer) inputParameters.get(IN_TermYears);
        return AddMonthsToDate.run(startDate, Times.run(termYears, Integer.valueOf(12)), "Y", env);
    }
}
