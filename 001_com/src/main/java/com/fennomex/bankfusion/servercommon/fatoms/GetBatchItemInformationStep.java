/*
 * Looks up the batch service by name and returns the batch item information it holds for the
 * groupId input, with no local processing.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.BatchItemInfoDetail;

import com.fennomex.bankfusion.batch.services.IBatchService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.ServiceManager;
import com.fennomex.bankfusion.steps.refimpl.AbstractGetBatchItemByGroupId;

public class GetBatchItemInformationStep extends AbstractGetBatchItemByGroupId {

	public GetBatchItemInformationStep() {
		super();

	}

	public GetBatchItemInformationStep(BankFusionEnvironment env) {
		super(env);

	}

	public void init(BankFusionEnvironment env) throws BankFusionException {

	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		String groupId= getF_IN_groupId();
		// The service is fetched on every call rather than cached, and the cast assumes the
		// BatchService entry implements IBatchService.
		IBatchService service = (IBatchService) ServiceManager.getService("BatchService");
		BatchItemInfoDetail batchInfoDetails = service.getBatchInformationByGroupId(groupId);
		setF_OUT_batchItemInfo(batchInfoDetails);
	}

}
