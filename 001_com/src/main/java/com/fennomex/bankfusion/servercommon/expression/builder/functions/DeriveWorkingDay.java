/*
 * Extends the working-day toolkit DeriveWorkingDay with an empty body.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class DeriveWorkingDay extends com.oblatro.bankfusion.subsystem.workingday.runtime.toolkit.expression.function.DeriveWorkingDay{

}
