/*
 * Lists the artefacts of a type that a permission has not been granted, and echoes the granted
 * artefacts given as input into a matching output table. The granted rows are copied first on
 * every call. When a permission id is given, a where clause for the resource repository is built
 * from the application name and artefact type, excluding any artefact already linked to the
 * permission. When an application category is also given, that result is replaced by a
 * category-based query. Every output row is built by getRecord, so both tables share the
 * ARTEFACTID, DISPLAYNAME and SELECT columns.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.GenericPersistentObject;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GetDeniedArtefactsList extends AbstractGetDeniedArtefactsList {
	
	public static final String cvsRevision = "$Revision: 1.1 $";

	/**
	 * Repository service, looked up once by getRepositorySrv and then reused.
	 */
	private IRepositoryService repSrv;

	private static final long serialVersionUID = 1L;

	public GetDeniedArtefactsList(final BankFusionEnvironment env) {
	}

	public GetDeniedArtefactsList() {
	}

	@Override
	public void process(final BankFusionEnvironment env)
			throws BankFusionException {
		
		repSrv = getRepositorySrv();
		int artefacttype = getF_IN_artefactType();
		String PermissionId = getF_IN_PermissionId();
		String appName = getF_IN_ApplicationName();
		String appCategory = getF_IN_applicationCategory();
		// Column order fixes the layout of each repository row: index 0 is the artefact id and
		// index 1 the display name.
		List<String> columnList = new ArrayList<String>();
		columnList.add("f_ARTEFACTID");
		columnList.add("f_DISPLAYNAME");
		columnList.add("f_APPLICATIONID");

		// Runs before the permission check, so the granted output is filled even when no
		// permission id is given.
		ConvertGrantedInToOut();
		
		if (PermissionId != null && !PermissionId.equalsIgnoreCase("")) {
			
			String query = null;
			// Single quotes in the permission id are doubled before it is put between quotes; for
			// P'1 the clause ends with = 'P''1'.
			String inClause = " not in (select "
					+ "f_RESOURCEID"
					+ " FROM "
					+ "ResourcePermission"
					+ " WHERE "
					+ "f_PERMISSIONID"
					+ " = '" + PermissionId.replace("'", "''") + "')";
			// appName must not be null here. The value all means no application filter, an empty
			// name selects artefacts with a null or empty application id, and any other value must
			// match exactly. In each case, type 450 widens the test to types 450 to 499.
			if (appName.equals("all")) {
				if (artefacttype != 450) {
					query = "where "
							+ "f_TYPE"
							+ " =" + artefacttype + " and "
							+ "f_ARTEFACTID"
							+ inClause;
				} else {
					query = "where "
							+ "f_TYPE"
							+ " between 450 and 499" + " and "
							+ "f_ARTEFACTID"
							+ inClause;
				}
			} else if (appName.equals("")) {
				query = "where (" + "f_APPLICATIONID" + " is null OR "
						+ "f_APPLICATIONID" +"='')"
						+ appName
						+ " and "
						+ "f_TYPE"
						+ (artefacttype != 450 ? " ='" + artefacttype + "'" : " between 450 and 499")
						+ " and "
						+ "f_ARTEFACTID"
						+ inClause;
			} else {
				if (artefacttype != 450) {
					query = "where "
							+ "f_APPLICATIONID"
							+ " ='"
							+ appName.replace("'", "''")
							+ "' and "
							+ "f_TYPE"
							+ " ='"
							+ artefacttype
							+ "' and "
							+ "f_ARTEFACTID"
							+ inClause;
				} else {
					query = "where " + "f_APPLICATIONID" + " ='" + appName.replace("'", "''") + "' and "
							+ "f_TYPE"
							+ " between 450 and 499"
							+ " and " + "f_ARTEFACTID" + inClause;
				}
			}

			VectorTable vectorTable = new VectorTable();
			// Each item is an Object[] in columnList order; a null iterator yields one row built
			// from an empty map rather than an empty table.
			Iterator iterator = repSrv.getArtefactsFromResourceTable(null,
					null, query, 10000, columnList, true);
			Map<String, Object> artefactsMap = null;
			if (iterator != null) {
				while (iterator.hasNext()) {
					Object[] object = (Object[]) iterator.next();
					String ARTEFACTID = (String) object[0];
					String DISPLAYNAME = (String) object[1];
					artefactsMap = getRecord(ARTEFACTID, DISPLAYNAME);
					vectorTable.addAll(new VectorTable(artefactsMap));
				}
			} else {
				vectorTable.addAll(new VectorTable(new HashMap<String, Object>()));
			}
			setF_OUT_DeniedArtefactList(vectorTable);
			// With a category, the repository result set just above is overwritten by the category
			// query's result.
			if (appCategory != null&& !appCategory.equals("")) {
				VectorTable finalOutput = new VectorTable();
				if (artefacttype != 450) {
					ArrayList<Object> params = new ArrayList<Object>();
					params.add(appName);
					params.add(appCategory);
					// Parameters bind in order to application id, category, type and permission
					// id.
					params.add(artefacttype);
					params.add(PermissionId);
					List list = BankFusionThreadLocal.getPersistanceFactory().executeGenericQuery(
									"SELECT categories."
											+ "f_RESOURCEID"
											+ " from "
											+ "ApplicationCategories"
											+ " categories , Resource resource where resource."
											+ "f_ARTEFACTID"
											+ "=categories."
											+ "f_RESOURCEID"
											+ " and categories."
											+ "f_APPLICATIONID"
											+ "=resource."
											+ "f_APPLICATIONID"
											+ " and resource."
											+ "f_APPLICATIONID"
											+ "=? and categories."
											+ "f_APPCATEGORY"
											+ "=? and resource."
											+ "f_TYPE"
											+ "=? and categories."
											+ "f_RESOURCEID"
											+ " NOT IN(SELECT permission."
											+ "f_RESOURCEID"
											+ " from ResourcePermission permission, Resource res where permission."
											+ "f_PERMISSIONID"
											+ "=?"
											+ " and res."
											+ "f_TYPE"
											+ "="
											+ artefacttype
											+ " and res."
											+ "f_ARTEFACTID"
											+ "=permission."
											+ "f_RESOURCEID" + ")",
									params, null, false);
					Iterator it = list.iterator();
					while (it.hasNext()) {
						GenericPersistentObject resource = (GenericPersistentObject) it
								.next();
						// The data map key 0 holds the first selected column, the resource id,
						// which is also used as the display name.
						final String resourceId = (String) resource
								.getDataMap().get("0");
						artefactsMap = getRecord(resourceId, resourceId);
						finalOutput.addAll(new VectorTable(artefactsMap));
					}
				} else {
					// Only three parameters are bound here, because the 450 to 499 type range is
					// written into both the query and its subquery.
					ArrayList<String> params = new ArrayList<String>();
					params.add(appName);
					params.add(appCategory);
					params.add(PermissionId);
					List list = BankFusionThreadLocal.getPersistanceFactory().executeGenericQuery(
									"SELECT categories."
											+ "f_RESOURCEID"
											+ " from "
											+ "ApplicationCategories"
											+ " categories , Resource resource where resource."
											+ "f_ARTEFACTID"
											+ "=categories."
											+ "f_RESOURCEID"
											+ " and categories."
											+ "f_APPLICATIONID"
											+ "=resource."
											+ "f_APPLICATIONID"
											+ " and resource."
											+ "f_APPLICATIONID"
											+ "=? and categories."
											+ "f_APPCATEGORY"
											+ "=? and resource."
											+ "f_TYPE"
											+ " between 450 and 499 and categories."
											+ "f_RESOURCEID"
											+ " NOT IN(SELECT permission."
											+ "f_RESOURCEID"
											+ " from ResourcePermission permission, Resource res where permission."
											+ "f_PERMISSIONID"
											+ "=?"
											+ " and res."
											+ "f_TYPE"
											+ " between 450 and 499 "
											+ "and res."
											+ "f_ARTEFACTID"
											+ "=permission."
											+ "f_RESOURCEID" + ")",
									params, null, false);
					Iterator it = list.iterator();
					while (it.hasNext()) {
						GenericPersistentObject resource = (GenericPersistentObject) it
								.next();
						final String resourceId = (String) resource
								.getDataMap().get("0");
						artefactsMap = getRecord(resourceId, resourceId);
						finalOutput.addAll(new VectorTable(artefactsMap));
					}
				}
				setF_OUT_DeniedArtefactList(finalOutput);
			}
		}		
		else
			setF_OUT_DeniedArtefactList(new VectorTable());
	}

	/**
	 * Fetches the RepositoryService from the service manager only when none is cached.
	 */
	private IRepositoryService getRepositorySrv() {
		if (repSrv == null) {
			IServiceManager sm = ServiceManagerFactory.getInstance()
					.getServiceManager();
			repSrv = (IRepositoryService) sm
					.getServiceForName("RepositoryService");
		}
		return repSrv;
	}

	/**
	 * Every row starts unselected, with SELECT false.
	 */
	private Map<String, Object> getRecord(String artefactId, String disPlayName) {
		Map<String, Object> mapForOut = new HashMap<String, Object>();
		mapForOut
		.put("ARTEFACTID", artefactId);
		mapForOut.put("DISPLAYNAME", disPlayName);
		mapForOut.put("SELECT", false);
		return mapForOut;
	}
	
	
	/**
	 * Copies each granted input row into the output shape, taking RESOURCE_ARTEFACTID and
	 * RESOURCE_DISPLAYNAME, and sets the row count; for three input rows, both the table and
	 * NOOFROWS come to three. A null value in either column throws on toString.
	 */
	private void ConvertGrantedInToOut()
	{
		VectorTable grantedArtifactIn = getF_IN_GrantedArtifactsIn();
		VectorTable grantedArtifactOut = new VectorTable();
		Map<String, Object> row = null;
		Map<String, Object> mapForOut = null;
		for (int i = 0; i < grantedArtifactIn.size(); i++) {
			row = grantedArtifactIn.getRowTags(i);
			mapForOut = getRecord(row.get("RESOURCE_ARTEFACTID").toString(),row.get("RESOURCE_DISPLAYNAME").toString());
			grantedArtifactOut.addAll(new VectorTable(mapForOut));
		}
		
		setF_OUT_GrantedArtifactsOut(grantedArtifactOut);
		setF_OUT_GrantedArtifactsOut_NOOFROWS(grantedArtifactOut.size());		
		
	}
}
