/*
 * Splits every rule logic resource into two lists, those associated with a screen and those that
 * are not, and outputs both with their row counts. The associations come from
 * RuleScreenAssociation rows for the screen. For a field-level rule, the screen name takes a
 * "UDF_" prefix and the rows are also filtered by business object. Each resource is matched by
 * display name against the associated rule logic file names.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CategorizeRulesImpl extends AbstractCategorizeRules {

	public CategorizeRulesImpl() {
		super();
	}

	public CategorizeRulesImpl(BankFusionEnvironment env) {
		super(env);
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

		String udfScreenName = getF_IN_udfScreenName();
		String udfBoName = getF_IN_udfBoName();
		final boolean isFieldLevelRule = isF_IN_isFieldLevelRule();
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		String whereClause = " WHERE f_ARTIFACTNAME= ? ";
		ArrayList<String> params;
		// The parameter order must follow the placeholders. For example, screen "ACCOUNT" becomes
		// "UDF_ACCOUNT" and fills f_ARTIFACTNAME, then the BO name fills f_UDFBONAME.
		if (isFieldLevelRule) {
			params = new ArrayList<String>(2);
			udfScreenName = new StringBuilder("UDF_").append(udfScreenName).toString();
			params.add(udfScreenName);
			params.add(udfBoName);
			whereClause = new StringBuilder(whereClause).append("AND ").append("f_UDFBONAME").append("= ? ").toString();
		}
		else {
			params = new ArrayList<String>(1);
			params.add(udfScreenName);
		}
		ArrayList<String> columnNames = new ArrayList<String>(1);
		columnNames.add("f_RULELOGICFILENAME");

		// Only the f_RULELOGICFILENAME column is fetched; these values are later compared with
		// resource display names.
		List<String> associatedRuleLogicArtefacts = factory.findByQuery("RuleScreenAssociation", whereClause, params, null, columnNames, true);

		// A set gives constant-time membership tests in the loop below, and collapses duplicate
		// associations.
		Set<String> associatedRuleLogicSet = new HashSet<String>();
		if (associatedRuleLogicArtefacts != null) {

			for (int i = 0; i < associatedRuleLogicArtefacts.size(); i++) {
				associatedRuleLogicSet.add(associatedRuleLogicArtefacts.get(i).toString());
			}
		}

		String query = " WHERE f_TYPE= ?  order by f_DISPLAYNAME asc";

		params = new ArrayList<String>(1);
		params.add("28"); // for Rule Logic type
		// The query sorts by display name, so both output lists keep ascending display-name order.
		List<IBOResource> allRuleLogicArtefacts = factory.findByQuery("Resource", query, params, null, true);

		VectorTable associatedRuleLogicList = new VectorTable();
		VectorTable availRuleLogicList = new VectorTable();
		Map<String, Object> userMap = null;

		for (IBOResource ruleLogic : allRuleLogicArtefacts) {
			userMap = new HashMap<String, Object>();
			userMap.put("DISPLAYNAME", ruleLogic.getF_DISPLAYNAME());
			userMap.put("BOID", ruleLogic.getBoID());
			// Every row starts unselected, whichever list it ends up in.
			userMap.put("SELECT", false);
			userMap.put("APPLICATIONID", ruleLogic.getF_APPLICATIONID());
			// A resource counts as associated when its display name equals one of the file names
			// fetched above.
			if (associatedRuleLogicSet.contains(ruleLogic.getF_DISPLAYNAME())) {
				associatedRuleLogicList.addAll(new VectorTable(userMap));
			}
			else {
				availRuleLogicList.addAll(new VectorTable(userMap));
			}
		}

		setF_OUT_associatedRuleLogicArtefacts(associatedRuleLogicList);
		// The row counts are taken after the loop, so they match the lists exactly, and are 0 when
		// no resources exist.
		setF_OUT_associatedRuleLogicArtefacts_NOOFROWS(associatedRuleLogicList.size());
		setF_OUT_nonAssociatedRuleLogicArtefacts(availRuleLogicList);
		setF_OUT_nonAssociatedRuleLogicArtefacts_NOOFROWS(availRuleLogicList.size());
	}

}
