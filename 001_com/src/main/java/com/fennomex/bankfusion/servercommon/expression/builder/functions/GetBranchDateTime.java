/*
 * Inherits the infrastructure GetBranchDateTime function unchanged in this package.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class GetBranchDateTime extends com.oblatro.bankfusion.subsystem.infrastructure.runtime.toolkit.expression.function.GetBranchDateTime {
}
