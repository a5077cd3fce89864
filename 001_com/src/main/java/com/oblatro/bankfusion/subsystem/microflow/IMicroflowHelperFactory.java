/*
 * Builds a microflow helper from the BankFusion environment passed to it.
 */
package com.oblatro.bankfusion.subsystem.microflow;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public interface IMicroflowHelperFactory {

	 public com.fennomex.bankfusion.servercommon.microflow.IMicroflowHelper getMicroflowHelper(BankFusionEnvironment brc);

}
