/*
 * Extends the infrastructure GetDateTimeForValidOrInvalidUser function with no added members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class GetDateTimeForValidOrInvalidUser extends com.oblatro.bankfusion.subsystem.infrastructure.runtime.toolkit.expression.function.GetDateTimeForValidOrInvalidUser{

}
