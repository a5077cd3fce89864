/*
 * Inherits the infrastructure BusinessDateTimeMilli function with an empty body.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class BusinessDateTimeMilli extends com.oblatro.bankfusion.subsystem.infrastructure.runtime.toolkit.expression.function.BusinessDateTimeMilli {

}
