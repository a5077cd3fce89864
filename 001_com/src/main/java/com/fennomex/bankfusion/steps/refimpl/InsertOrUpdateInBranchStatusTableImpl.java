/*
 * Saves a list of branch status entries. A branch whose code already appears in a supplied status
 * table has its row updated, and every other branch gets a new row. process turns the table's
 * BRANCHCODE column into a lookup list through getBranchCodes, then walks the entries in order and
 * picks bulk update or create for each one. A missing status, host address or host port falls back
 * to a default before either path runs.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.BranchStatus;
import bf.com.oblatro.bankfusion.attributes.BranchStatusList;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.BranchStatusID;
import com.fennomex.bankfusion.bo.refimpl.IBOBranchStatus;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * StepImpl for processable InsertOrUpdateInBranchStatusTable.
 * <p>
 * Step Description: Step to update to branch status table.
 * <p>
 * 
 */

public class InsertOrUpdateInBranchStatusTableImpl extends AbstractInsertOrUpdateInBranchStatusTable {
	private static final Log LOG = LogFactory.getLog(InsertOrUpdateInBranchStatusTableImpl.class);

	public InsertOrUpdateInBranchStatusTableImpl() {
		super();
	}

	public InsertOrUpdateInBranchStatusTableImpl(BankFusionEnvironment env) {
		super();
	}

	/**
	 * @see com.fennomex.bankfusion.servercommon.steps.refimpl.Processable#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
		BranchStatusList branchStatusList = this.getF_IN_branchStatusList();
		VectorTable branchStatusFromTable = this.getF_IN_branchStatus();

		// When either the entry array or the table is null, nothing is written and no event is
		// raised.
		if (branchStatusList.getBranches() != null && branchStatusFromTable != null) {
			List<String> branchCodesList = null;
			String[] branchCodes = this.getBranchCodes(branchStatusFromTable
					.getColumn("BRANCHCODE"));
			// A missing or empty BRANCHCODE column gives an empty list, so every entry then takes
			// the create path.
			if (branchCodes == null || branchCodes.length == 0) {
				branchCodesList = new ArrayList<String>();
			} else {
				branchCodesList = Arrays.asList(branchCodes);
			}
			// An empty entry array raises the error event below instead of the success event.
			if (branchStatusList.getBranches().length > 0) {
				IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
				String whereClause = "WHERE BFBRANCHCODEPK = ?";
				List columnList = new ArrayList();
				columnList.add("BFSTATUS");
				columnList.add("BFHOSTIPADDRESS");
				columnList.add("BFHOSTPORT");
				// Values must follow the order of columnList, with the branch code last to fill
				// the single placeholder of the where clause. The list is cleared after each
				// update so it can be reused.
				List<Object> values = new ArrayList<Object>();
				IBOBranchStatus boBranchStatus;
				String boTypeId = null;
				int srno = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;
				int hostPort = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;
				BranchStatus[] branchStatuses = branchStatusList.getBranches();
				boBranchStatus = (IBOBranchStatus) factory.getStatelessNewInstance("BranchStatus");
				for (BranchStatus branchStatus : branchStatuses) {
					hostPort = branchStatus.getHOSTPORT() == null ? com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO : branchStatus
							.getHOSTPORT();
					String status = branchStatus.getSTATUS() == null ? "ONLINE" : branchStatus.getSTATUS();
					String hostIpAddr = branchStatus.getHOSTIPADDRESS() == null ? "-.-.-.-" : branchStatus.getHOSTIPADDRESS();
					// Existence is judged only by the codes in the supplied table, using exact,
					// case-sensitive String equality. For example, with table codes 001 and 002
					// and entries 002 and 003, branch 002 is updated and 003 is created.
					if (branchCodesList.contains(branchStatus.getBRANCHCODE())) {
						values.add(status);
						values.add(hostIpAddr);
						values.add(Integer.valueOf(hostPort));
						values.add(branchStatus.getBRANCHCODE());
						factory.bulkUpdate("BranchStatus", whereClause, columnList, values);
						values.clear();
					} else {
						// Each created row gets a fresh object. Its key is a BranchStatusID built
						// from the branch code and zone, its version starts at zero, and a missing
						// serial number or type id falls back to zero or BranchStatus.
						boBranchStatus = (IBOBranchStatus) factory.getStatelessNewInstance("BranchStatus");
						boBranchStatus.setF_SELECT(false);
						boBranchStatus.setF_STATUS(status);
						boBranchStatus.setBoID(branchStatus.getBRANCHCODE());
						srno = branchStatus.getSRNO() == null ? com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO : branchStatus.getSRNO();
						boBranchStatus.setF_SRNO(srno);
						boBranchStatus.setVersionNum(com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO);
						boBranchStatus.setF_HOSTPORT(hostPort);
						boBranchStatus.setF_HOSTIPADDRESS(hostIpAddr);
						boTypeId = branchStatus.getBOTYPEID() == null ? "BranchStatus" : branchStatus.getBOTYPEID();
						boBranchStatus.setF_BOTYPEID(boTypeId);
						BranchStatusID brstatusID = new BranchStatusID();
						brstatusID.setF_BRANCHCODE(branchStatus.getBRANCHCODE());
						brstatusID.setF_ZONE(branchStatus.getZONE());
						boBranchStatus.setBranchStatusID(brstatusID);
						factory.create("BranchStatus", boBranchStatus);
					}
				}
				// Raised once after all entries are handled, whether they were updated or created.
				BusinessEventSupport.getInstance().raiseBusinessInfoEvent(10300246, new Object[0],
						LOG, env);
			} else {
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300083,
						new Object[] { "No rows selected to save" }, LOG, null);
			}

		}
	}

	/**
	 * Casts each column value to String, so a non-String value throws ClassCastException. A null
	 * or empty input returns null, not an empty array.
	 */
	private String[] getBranchCodes(final Object[] companies) {
		String[] companyNames = null;
		if (null != companies && companies.length > 0) {
			int i = 0;
			companyNames = new String[companies.length];
			for (Object company : companies) {
				companyNames[i++] = (String) company;
			}
		}
		return companyNames;
	}
}
