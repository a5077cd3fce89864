/*
 * Builds a table of the entitlements a user holds, grouped by the organisation groups the user
 * belongs to. process first looks up the names of the groups linked to the user name through the
 * group-user association, sorted by group name. It then runs one entitlement query per group,
 * filtered on both group and user and sorted by entitlement type. Each entitlement becomes one row
 * with SELECT set to false. A group with no entitlements still yields one row that holds only its
 * name, with empty strings elsewhere. The rows are set as the output list only when the group
 * query returned a list.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.IGenericPersistentObject;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetEntitlementListForEnquire extends AbstractGetEntitlementListForEnquire {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

	public GetEntitlementListForEnquire() {}

	public GetEntitlementListForEnquire(BankFusionEnvironment env) {}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		
	    // The factory is taken from the thread-local context, not from env.
	    IPersistenceObjectsFactory factory =  BankFusionThreadLocal.getPersistanceFactory();
	    
	    String userName = getF_IN_userName();
		String groupQuery = null;
		String groupName = null;
		String entitlementQuery = null;

		// The single ? is bound to the user name from groupParams, so the name is never joined
		// into the query text.
		groupQuery = (new StringBuilder(
				" SELECT ORGGROUP.f_GROUPNAME AS GROUPNAME FROM OrganisationGroup ORGGROUP,OrganisationGroupUser ORGGROUPUSER")
				.append(" WHERE ORGGROUPUSER.f_GROUPID= ORGGROUP.boID")
				.append(" AND ORGGROUPUSER.f_USERNAME=?")
				.append(" ORDER BY ORGGROUP.").append("f_GROUPNAME")).toString();

		ArrayList<String> groupParams = new ArrayList<>();
		groupParams.add(userName);
		List<GenericPersistentObject> groupList = factory.findByQuery(null, groupQuery, groupParams, true);

		VectorTable entitlementListTable = new VectorTable();
		// This is reassigned to a fresh map for every row, so later puts never touch a map that an
		// earlier row was built from.
		java.util.Map groupEntitlementMap = null;

		if (groupList != null) {
			for (IGenericPersistentObject object : groupList) {

				java.util.Map data = object.getDataMap();
				groupName = (String) data.get("GROUPNAME");

				// fetch entitlement values for each group user belongs to
				entitlementQuery = (new StringBuilder(
						"SELECT f_ENTITLEMENTVALUE as ENTITLEMENTVALUE, f_DESCRIPTION as DESCRIPTION, ")
						.append("f_PERMISSIONNAME as PERMISSIONNAME, f_ZONE as ZONE, ")
						.append("f_ENTITLEMENTTYPE").append(" as ENTITLEMENTTYPE, ")
						.append("f_GROUPNAME").append(" as GROUPNAME FROM Entitlements ")
						.append("WHERE ").append("f_GROUPNAME").append("=?")
						.append(" ").append("AND ").append("f_USERNAME").append("=?")
						.append(" ORDER BY ").append("f_ENTITLEMENTTYPE"))
						.toString();

				ArrayList<String> entitlementParams = new ArrayList<>();
				entitlementParams.add(groupName);
				entitlementParams.add(userName);
				List<GenericPersistentObject> entitlementValueList = factory.findByQuery(null, entitlementQuery,
						entitlementParams, true);

				// populate vector table with data

				for (IGenericPersistentObject entitlementobject : entitlementValueList) {
					java.util.Map entitlementValueData = entitlementobject.getDataMap();

					// The group name is read back from the row itself, and it equals groupName
					// because the query filters on it.
					String finalGroupName = (String) entitlementValueData.get("GROUPNAME");
					String entitlementValue = (String) entitlementValueData.get("ENTITLEMENTVALUE");
					String entDescription = (String) entitlementValueData.get("DESCRIPTION");
					String entitlementType = (String) entitlementValueData.get("ENTITLEMENTTYPE");
					String permissionName = (String) entitlementValueData.get("PERMISSIONNAME");
					String zonePrefix = (String) entitlementValueData.get("ZONE");

					groupEntitlementMap = new HashMap();
					groupEntitlementMap.put("SELECT", false);
					groupEntitlementMap.put("GROUPNAME", finalGroupName);
					groupEntitlementMap.put("ENTITLEMENTTYPE", entitlementType);
					groupEntitlementMap.put("ENTITLEMENTVALUE", entitlementValue);
					groupEntitlementMap.put("DESCRIPTION", entDescription);
					groupEntitlementMap.put("PERMISSIONNAME", permissionName);
					groupEntitlementMap.put("ZONE", zonePrefix);
					entitlementListTable.addAll(new VectorTable(groupEntitlementMap));

				}

				// if no entitlements present still populate the table with
				// group name
				if (entitlementValueList.size() == 0) {
					groupEntitlementMap = new HashMap();
					groupEntitlementMap.put("SELECT", false);
					groupEntitlementMap.put("GROUPNAME", groupName);
					groupEntitlementMap.put("ENTITLEMENTTYPE", "");
					groupEntitlementMap.put("ENTITLEMENTVALUE", "");
					groupEntitlementMap.put("DESCRIPTION", "");
					groupEntitlementMap.put("PERMISSIONNAME", "");
					groupEntitlementMap.put("ZONE", "");
					entitlementListTable.addAll(new VectorTable(groupEntitlementMap));
				}
				
			}
			// This sits inside the null check, so a null group list leaves the output unset, while
			// an empty list sets an empty table.
			setF_OUT_EntitlementList(entitlementListTable);
		}
		return;
	}}
