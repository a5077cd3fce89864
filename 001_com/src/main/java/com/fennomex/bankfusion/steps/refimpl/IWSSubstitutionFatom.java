/*
 * Declares a processable step that takes a logical service name and a zone and yields a
 * substituted service name. Each value is exposed under a string key constant and through a typed
 * getter and setter, with raw input and output maps beside them.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IWSSubstitutionFatom extends Processable {

	public static final String IN_LogicalService = "LogicalService"; //$NON-NLS-1$

	public static final String IN_Zone = "Zone"; //$NON-NLS-1$

	public static final String OUT_SubstitutedService = "SubstitutedService"; //$NON-NLS-1$

	public void process(BankFusionEnvironment env) throws BankFusionException;

	public String getF_IN_LogicalService();

	public void setF_IN_LogicalService(String logicalService);

	public String getF_IN_Zone();

	public void setF_IN_Zone(String zone);

	public Map getInDataMap();

	public String getF_OUT_SubstitutedService();

	public void setF_OUT_SubstitutedService(String substitutedService);

	public Map getOutDataMap();
}
