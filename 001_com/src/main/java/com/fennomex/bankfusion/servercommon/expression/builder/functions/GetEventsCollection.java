/*
 * Extends the toolkit GetEventsCollection; all behaviour comes from the parent.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class GetEventsCollection extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.GetEventsCollection {

}
