/*
 * Builds two tables of microflows for one application, split into those marked as not supported in
 * UXPNotSupportedMFs and all others, and moves selected rows between them on request. process
 * reads the inputs, then runs the database queries: the user's groups, each group's permissions in
 * the zone, and the type-1 resources granted by each permission. filterAndSetOutput then splits
 * the matching rows into the two instance tables. Depending on the action, the tables are either
 * returned as loaded or passed through updateMicroflowLst, which moves the selected artefact ids
 * across. Every query goes through executeQuery, which closes the private session after each call.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetUXPSupportedAndNSMicroflowLst extends
		AbstractGetUXPSupportedAndNSMicroflowLst implements
		IGetUXPSupportedAndNSMicroflowLst {

	private final static transient Log logger = LogFactory
			.getLog(AddAmendedModule.class.getName());
	private IPersistenceObjectsFactory factory;

	/**
	 * Filled by filterAndSetOutput on each process call and read by the action branches
	 * afterwards, so filtering has to run first.
	 */
	private VectorTable uxpSupportedMicroflowVector = new VectorTable();
	private VectorTable uxpNotSupportedMicroflowVector = new VectorTable();

	String userName;
	String userZone;
	String action;
	String applicationId;

	static {
		Tracer.register("$Revision: 1.1 $"); //$NON-NLS-1$
	}

	public GetUXPSupportedAndNSMicroflowLst() {
		super();
	}

	public GetUXPSupportedAndNSMicroflowLst(BankFusionEnvironment env) {
		super();
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

		List<String> outArtefactsIDs = new ArrayList<String>();
		this.userName = getF_IN_UserName();
		this.userZone = getF_IN_Zone();

		this.action = getF_IN_ActionType();
		this.applicationId = getF_IN_ApplicationId();

		// With no action there is nothing to do, so return before any query runs and leave all
		// outputs unset.
		if (this.action == null || this.action.isEmpty()) {
			return;
		}

		List<SimplePersistentObject> allMicroflowsLstFromDB = getAllMicroflowsFromDB(
				userName, userZone);
		List<String> uxpNSMicroflowLstFromDB = getUxpNSMicroflows();

		// The tables are rebuilt from the database on every call, so Add and Remove apply the
		// user's selection to the stored state, not to the tables the client sent.
		filterAndSetOutput(uxpNSMicroflowLstFromDB, allMicroflowsLstFromDB);

		if (this.action.equalsIgnoreCase("Start")) {
			// Set both tables, as its first load
			setF_OUT_UxpSupportedMicroflowLst(uxpSupportedMicroflowVector);
			setF_OUT_UxpNSMicroflowLst(uxpNotSupportedMicroflowVector);
		} else if (this.action.equalsIgnoreCase("Add")) {
			outArtefactsIDs = getOutArtefactIdsLst(getF_IN_UxpSupportedMicroflowLst());
			setF_OUT_UxpSupportedMicroflowLst(updateMicroflowLst(
					uxpSupportedMicroflowVector, uxpNotSupportedMicroflowVector,
					outArtefactsIDs));
			setF_OUT_UxpNSMicroflowLst(uxpNotSupportedMicroflowVector);
			setF_OUT_ArtefactIdLst(convertListToVectorTable(getF_IN_UxpSupportedMicroflowLst()
							.getSelectedRowsTags()));

		} else if (this.action.equalsIgnoreCase("Remove")) {
			outArtefactsIDs = getOutArtefactIdsLst(getF_IN_UxpNSMicroflowLst());
			setF_OUT_UxpNSMicroflowLst(updateMicroflowLst(
					uxpNotSupportedMicroflowVector, uxpSupportedMicroflowVector,
					outArtefactsIDs));
			setF_OUT_UxpSupportedMicroflowLst(uxpSupportedMicroflowVector);
			setF_OUT_ArtefactIdLst(convertListToVectorTable(getF_IN_UxpNSMicroflowLst()
					.getSelectedRowsTags()));
		}

	}

	/**
	 * The selected-rows map holds one parallel array per column, so index i in each array
	 * describes the same row. For example, two selected rows give two maps with SRNO 1 and 2 and
	 * SELECT reset to false.
	 */
	private VectorTable convertListToVectorTable(HashMap seletedRows) {
		VectorTable tempVectorTable = new VectorTable();
		Object[] artefactIdLst = (Object[]) seletedRows.get("f_ARTEFACTID");
		Object[] displayNameLst = (Object[]) seletedRows.get("f_DISPLAYNAME");
		Object[] applicationIdLst = (Object[]) seletedRows.get("f_APPLICATIONID");
		
		Map mapForOut = null;
		
		for (int i = 0; i < artefactIdLst.length; i++) {
			mapForOut = new HashMap();
			mapForOut.put("ARTEFACTID", artefactIdLst[i]);
			mapForOut.put("DISPLAYNAME", displayNameLst[i]);
			mapForOut.put("APPLICATIONID", applicationIdLst[i]);
			mapForOut.put("SELECT", false);
			mapForOut.put("SRNO", (i + 1));

			tempVectorTable.addAll(new VectorTable(mapForOut));
		}
		return tempVectorTable;
	}

	/**
	 * Returns an empty list for a null or empty table. Otherwise it returns the f_ARTEFACTID
	 * values of the selected rows only, cast to String.
	 */
	private List<String> getOutArtefactIdsLst(VectorTable inputVectorTable) {
		List<String> outArtefactsIDs = new ArrayList<String>();
		if (inputVectorTable == null || inputVectorTable.size() <= 0)
			return outArtefactsIDs;

		Object[] obj = (Object[]) inputVectorTable.getSelectedRowsTags().get(
				"f_ARTEFACTID");
		for (Object tempObj : obj) {
			outArtefactsIDs.add((String) tempObj);
		}
		return outArtefactsIDs;
	}

	/**
	 * Walks every row of removeFromTable. Rows whose ARTEFACTID is in the list are appended to
	 * addToTable, which is changed in place. All other rows are copied into a new table, which is
	 * returned as the reduced source. SRNO is the row's position in the source, so a row at index
	 * 2 gets SRNO 3 whether it moves or stays.
	 */
	private VectorTable updateMicroflowLst(VectorTable removeFromTable,
			VectorTable addToTable, List<String> artefactTobeAddedRemoved) {
		VectorTable tempRemoveFromTable = new VectorTable();
		HashMap row = null;
		Map mapForOut = null;
		for (int i = 0; i < removeFromTable.size(); i++) {
			row = removeFromTable.getRowTags(i);
			mapForOut = new HashMap();
			mapForOut.put("ARTEFACTID", row.get("ARTEFACTID"));
			mapForOut.put("DISPLAYNAME", row.get("DISPLAYNAME"));
			mapForOut.put("APPLICATIONID", row.get("APPLICATIONID"));
			mapForOut.put("SELECT", false);
			mapForOut.put("SRNO", (i + 1));
			if (artefactTobeAddedRemoved.contains((String) row.get("ARTEFACTID"))) {
				addToTable.addAll(new VectorTable(mapForOut));
			} else {
				tempRemoveFromTable.addAll(new VectorTable(mapForOut));
			}
		}
		return tempRemoveFromTable;
	}

	/**
	 * Keeps only the rows whose APPLICATIONID matches the input application id, ignoring case. A
	 * null application id therefore keeps nothing. SRNO is left as 0 here.
	 */
	private void filterAndSetOutput(List<String> uxpNSMicroflowLstFromDB,
			List<SimplePersistentObject> allMicroflowsLstFromDB) {

		Iterator it = allMicroflowsLstFromDB.iterator();
		SimplePersistentObject item = null;

		while (it.hasNext()) {
			item = (SimplePersistentObject) it.next();
			Map<String, Object> dataMap = item.getDataMap();

			String resId = (String) dataMap.get("RESOURCEID");
			String resName = (String) dataMap.get("BPNAME");
			String appId = (String) dataMap.get("APPLICATIONID");

			if (this.applicationId != null
					&& this.applicationId.equalsIgnoreCase(appId)) {
				HashMap map = new HashMap();
				map.put("ARTEFACTID", resId);
				map.put("DISPLAYNAME", resName);
				map.put("APPLICATIONID", appId);
				map.put("SELECT", false);
				map.put("SRNO", 0);
				
				// The not-supported ids are stored in upper case by getUxpNSMicroflows, so
				// upper-casing resId makes the match ignore case.
				if (uxpNSMicroflowLstFromDB.contains(resId.toUpperCase())) {
					uxpNotSupportedMicroflowVector.addAll(new VectorTable(map));
				} else {
					uxpSupportedMicroflowVector.addAll(new VectorTable(map));
				}
			}
		}
	}

	private List<SimplePersistentObject> executeQuery(String query,
			ArrayList<?> params) {
		IPersistenceObjectsFactory factory = getFactory();
		try {
			// A null result becomes an empty list, so callers can iterate without a null check.
			List<SimplePersistentObject> list = factory.executeGenericQuery(
					query, params, null, false);
			if (list == null) {
				list = new ArrayList<SimplePersistentObject>();
			}
			return list;
		} finally {
			// Runs on both success and exception, so a private session is released after every
			// single query.
			factory.closePrivateSession();
		}
	}

	/**
	 * Gets the factory.
	 * 
	 * @return the factory
	 */
	private IPersistenceObjectsFactory getFactory() {
		// Looks up PersistenceService through the service manager and asks it for a private
		// factory.
		if (factory == null) {
			IServiceManager serManFact = ServiceManagerFactory.getInstance()
					.getServiceManager();
			IPersistenceService db = (IPersistenceService) serManFact
					.getServiceForName("PersistenceService");
			return db
					.getPrivatePersistenceFactory(true);
		} else {
			return factory;
		}
	}

	private List<SimplePersistentObject> getGroups(String userName) {
		List<SimplePersistentObject> groupsList;
		StringBuilder query;
		ArrayList<String> params;
		query = new StringBuilder();
		query
				.append("SELECT f_GROUPID AS GROUPID FROM OrganisationGroupUser organisationGroupUser WHERE organisationGroupUser.f_USERNAME = ? ");
		params = new ArrayList<String>();
		params.add(userName);

		groupsList = executeQuery(query.toString(), params);
		return groupsList;
	}

	private List<SimplePersistentObject> getPermissions(String groupID,
			String userZone) {
		List<SimplePersistentObject> permissions;
		StringBuilder query;
		ArrayList<String> params;
		query = new StringBuilder();
		query
				.append("SELECT groupPermisssion.f_PERMISSIONID AS PERMID, permission.f_ALLOWINOFFLINE AS ALLOWINOFFLINE ")
				.append("FROM GroupPermission groupPermisssion,ZonePermission zonePermission,Permission permission ")
				.append("WHERE groupPermisssion.f_GROUPID =?  AND  zonePermission.f_ZONE =?  AND  zonePermission.f_PERMISSIONID=groupPermisssion.f_PERMISSIONID AND ")
				.append(" permission.boID=groupPermisssion.f_PERMISSIONID ORDER BY  permission.f_ALLOWINOFFLINE");

		params = new ArrayList<String>();
		params.add(groupID);
		params.add(userZone);

		permissions = executeQuery(query.toString(), params);
		return permissions;
	}

	/**
	 * Each row's value under key "0" is taken as the artefact id and upper-cased before it is
	 * added to the list.
	 */
	private List<String> getUxpNSMicroflows() {
		List<SimplePersistentObject> uxpNSMicroflowItems;
		StringBuilder queryUxpSupportedMicroflowStatements;
		ArrayList<String> paramUxpSupportedMicroflowStatements;

		queryUxpSupportedMicroflowStatements = new StringBuilder();
		queryUxpSupportedMicroflowStatements
				.append("SELECT f_ARTEFACTID , f_APPLICATIONID FROM UXPNotSupportedMFs WHERE f_APPLICATIONID = ?");

		paramUxpSupportedMicroflowStatements = new ArrayList<String>();
		paramUxpSupportedMicroflowStatements.add(this.applicationId);

		uxpNSMicroflowItems = executeQuery(queryUxpSupportedMicroflowStatements
				.toString(), paramUxpSupportedMicroflowStatements);
		Iterator<SimplePersistentObject> itr = uxpNSMicroflowItems.iterator();
		SimplePersistentObject item = null;
		String resID;

		List<String> uxpNSMicroflowLst = new ArrayList<String>();
		while (itr.hasNext()) {
			item = itr.next();
			resID = item.getDataMap().get("0").toString();
			uxpNSMicroflowLst.add(resID.toUpperCase());
		}
		return uxpNSMicroflowLst;
	}

	/**
	 * Issues one resource query per permission of each group and appends all the results. A
	 * resource reached through two permissions or groups therefore appears twice, and it also
	 * lands twice in the output tables.
	 */
	private List<SimplePersistentObject> getAllMicroflowsFromDB(String userName,
			String userZone) {

		List<SimplePersistentObject> groups = getGroups(userName);
		List<SimplePersistentObject> perms = null;
		List<SimplePersistentObject> allMicroflowsLst = new ArrayList<SimplePersistentObject>();

		for (SimplePersistentObject group : groups) {
			perms = getPermissions((String) group.getDataMap().get("GROUPID"),
					userZone);

			for (SimplePersistentObject perm : perms) {
				StringBuilder query = new StringBuilder();
				query
						.append("SELECT resource.f_ARTEFACTID AS RESOURCEID, resource.f_DISPLAYNAME AS BPNAME, resource.f_ICONIMAGE AS BPICON, ")
						.append("category.f_DESCRIPTION AS MENUNAME, category.boID AS MENUID, categoryResource.f_SORTORDER AS SORTORDER, resource.f_APPLICATIONID AS APPLICATIONID , ")
						.append("categoryResource.f_RESOURCENAME AS CRBPNAME ")
						.append("FROM Resource resource, Category category, CategoryResource categoryResource ")
						.append("WHERE categoryResource.f_RESOURCEID = resource.f_ARTEFACTID ")
						.append("AND categoryResource.f_CATEGORYID = category.boID ")
						.append("AND resource.f_ARTEFACTID IN (SELECT f_RESOURCEID FROM ResourcePermission resourcePermission WHERE resourcePermission.f_PERMISSIONID = ?) ")
						.append("AND resource.f_TYPE = 1");
				ArrayList<String> params = new ArrayList<String>();
				params.add((String) perm.getDataMap().get("PERMID"));

				allMicroflowsLst.addAll(executeQuery(query.toString(), params));
			}
		}
		return allMicroflowsLst;
	}
}
