/*
 * Extends the infrastructure toolkit BusinessDate function; nothing is added.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class BusinessDate extends com.oblatro.bankfusion.subsystem.infrastructure.runtime.toolkit.expression.function.BusinessDate{

}
