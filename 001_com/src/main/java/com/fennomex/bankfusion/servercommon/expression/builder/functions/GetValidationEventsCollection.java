/*
 * Extends the toolkit GetValidationEventsCollection with an empty body.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class GetValidationEventsCollection extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.GetValidationEventsCollection{

}
