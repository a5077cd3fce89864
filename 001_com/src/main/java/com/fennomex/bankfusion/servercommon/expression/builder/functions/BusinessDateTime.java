/*
 * Subclass of the infrastructure BusinessDateTime with no members of its own.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class BusinessDateTime extends com.oblatro.bankfusion.subsystem.infrastructure.runtime.toolkit.expression.function.BusinessDateTime{

}
