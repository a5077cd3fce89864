/*
 * Runs the history query: process copies the step's filter inputs into a BOHistoryReq, asks
 * RecordBOHistory for matching BOHistory records, and turns each record into one row of a
 * VectorTable with upper-case column keys. The finished table replaces the step's output list, so
 * process must run after the inputs are set and before getOutDataMap is read.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOHistory;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOHistoryReq;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.RecordBOHistory;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** Activity step (business service) implementation of RetrieveBOHistory */
public class RetrieveBOHistory extends AbstractRetrieveBOHistory {
	private static final transient Log logger = LogFactory.getLog(RetrieveBOHistory.class
			.getName());

	public RetrieveBOHistory(BankFusionEnvironment env) {
		super(env);
	
	}

	public RetrieveBOHistory() {
	
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
		BOHistoryReq req = new BOHistoryReq();
		req.setPkOfBO(this.getF_IN_bussinessID());
		req.setOperatedfromSysDate(this.getF_IN_FromDate());
		req.setOperatedToSysDate(this.getF_IN_ToDate());
		req.setBusObjName(this.getF_IN_bussinessObject());
		req.setOperatedBy(this.getF_IN_operatedBy());
		req.setBranchSortCode(this.getF_IN_branchsortcode());

		// A new service object per call; its result list is walked once, in the order returned.
		RecordBOHistory boService = new RecordBOHistory();
		List<BOHistory> boHistoryOut = boService.getBOHistory(req);

		Iterator itr = boHistoryOut.iterator();
		BOHistory boHistory = null;
		VectorTable output = new VectorTable();
		
		while (itr.hasNext()) {
			// A fresh map per record, so rows share no entries; these key names are the columns
			// readers of the output table see.
			Map input= new HashMap();
		    boHistory = (BOHistory) itr.next();
			input.put("BUSINESSID", boHistory.getPkOfBO());
			input.put("NEWVALUE", boHistory.getNewValue());
			input.put("OLDVALUE", boHistory.getOldValue());
			input.put("OPERATEDBY", boHistory.getOperatedBy());
			input.put("OPERATEDDATE", boHistory.getOperatedDate());
			input.put("BUSINESSOBJECTNAME", boHistory.getBusObjName());
			input.put("BRANCHSORTCODE", boHistory.getBranchSortCode());
			input.put("APPROVEDBY", boHistory.getApprovedBy());
			input.put("APPROVEDDATE", boHistory.getApprovedDate());
			input.put("FIELDNAME", boHistory.getFieldName());
			input.put("OPERTYPE", boHistory.getOperationType());
			
			// Wraps the row map in a VectorTable and appends its contents to the output.
			output.addAll(new VectorTable(input));
		}
		// Set even when no records came back, so an earlier result is replaced by an empty table,
		// not merged.
		this.setF_OUT_BOHistoryList(output);
	}

}
