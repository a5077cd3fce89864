/*
 * Extends the infrastructure BusinessTime; only the implicit constructor exists.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class BusinessTime extends com.oblatro.bankfusion.subsystem.infrastructure.runtime.toolkit.expression.function.BusinessTime {
}
