/*
 * Extends the toolkit AddMinutesToTimestamp; everything comes from the parent.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class AddMinutesToTimestamp extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.AddMinutesToTimestamp {

}
