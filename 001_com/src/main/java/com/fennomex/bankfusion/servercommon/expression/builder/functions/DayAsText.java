/*
 * Inherits the toolkit DayAsText function unchanged in this package.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class DayAsText extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.DayAsText{

}
