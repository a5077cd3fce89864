/*
 * Marker interface that adds no members beyond those inherited from Processable.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface IAuditRolloverFatom extends Processable {

}
