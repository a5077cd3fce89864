/*
 * Inherits the toolkit GetUserDateTime unchanged in this package.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class GetUserDateTime extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.GetUserDateTime{

}
