/*
 * Extends the toolkit Day function; the body adds nothing.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class Day extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.Day {

}
