/*
 * Validates a request to change which artefacts a named permission covers, raising business error
 * events instead of making changes. It checks that the permission name is given and exists, and
 * that the artefact type is one of 1, 2, 13 or 16. Unless the isFromBFTC input is true, it then
 * checks that each artefact to add exists and is not yet linked to the permission, and that each
 * artefact to remove exists and is linked. The two private helpers look up Resource and
 * ResourcePermission rows for those checks.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AddArtefactPermission;
import bf.com.oblatro.bankfusion.attributes.ArtefactPermissionList;
import bf.com.oblatro.bankfusion.attributes.RemoveArtefactPermission;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOPermission;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.bo.refimpl.IBOResourcePermission;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class contains methods related to Amendment of Artefact list
 */
public class AmendArtfValidation extends AbstractAmendArtfValidation implements
		IAmendArtfValidation {
	private static final long serialVersionUID = 1L;
	public static final String cvsRevision = "$Revision: 1.1 $";
	static {
		Tracer.register(cvsRevision);
	}
	private static final transient Log logger = LogFactory.getLog(AmendArtfValidation.class.getName());

	public AmendArtfValidation() {
		super();
	}

	public AmendArtfValidation(BankFusionEnvironment env) {
		super();
	}

	/**
	 * @see com.fennomex.bankfusion.steps.refimpl.AbstractAmendArtfValidation#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		ArtefactPermissionList artfPermission = getF_IN_ArtfList();
		String permName = artfPermission.getPermissionName();
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		boolean isFromBFTC = isF_IN_isFromBFTC();
		// A null or empty name raises 11400063, and none of the other checks run.
		if (permName == null || permName.equals("")) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
					11400063, new Object[] {}, logger, env);
		} else {
			ArrayList<String> params = new ArrayList<String>();
			params.add(permName);
			// The permission is found by exact name. Its BoID is later used for the link checks.
			IBOPermission permission = (IBOPermission) factory.findFirstBypassQueryTransformation(
					"Permission", " WHERE f_PERMISSIONNAME =? ",
					params, false);
			if (permission == null) {
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
						11400067, new Object[] { permName },
						logger, env);
			}
			String artfType = artfPermission.getArtefactType();
			// The type is compared as text, so a value such as 01 or one with spaces is rejected
			// with 11400080.
			if (!(artfType.equalsIgnoreCase("1") || artfType.equalsIgnoreCase("2")
					|| artfType.equalsIgnoreCase("13") || artfType.equalsIgnoreCase("16"))) {
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
						11400080, new Object[] { artfType }, logger,
						env);
			}
			// With the isFromBFTC flag set, checking ends after the permission and type, and the
			// add and remove lists are not examined.
			if (isFromBFTC) {
				return;
			}
			AddArtefactPermission addedArtf = artfPermission.getAddArtefactPermission();
			String artfId = null;
			if (addedArtf != null && addedArtf.getArtefactPermissionCount() > 0) {
				for (int i = 0; i < addedArtf.getArtefactPermissionCount(); i++) {
					artfId = addedArtf.getArtefactPermission(i).getARTEFACTID();
					// Blank artefact ids are skipped without being reported.
					if (artfId == null || artfId.equalsIgnoreCase("")) {
						continue;
					}
					if (!isArtifactExists(artfId)) {
						BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
								11400125, new Object[] { artfId },
								logger, env);
					}
					// Adding an artefact already linked to this permission raises 11400077.
					if (isArtifactPermissionAssociated(permission.getBoID(), artfId)) {
						BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
								11400077, new Object[] { artfId },
								logger, env);
					}
				}
			}

			RemoveArtefactPermission removeArtf = artfPermission.getRemoveArtefactPermission();
			if (removeArtf != null && removeArtf.getArtefactPermissionCount() > 0) {
				for (int i = 0; i < removeArtf.getArtefactPermissionCount(); i++) {
					artfId = removeArtf.getArtefactPermission(i).getARTEFACTID();
					if (artfId == null || artfId.equalsIgnoreCase("")) {
						continue;
					}
					if (!isArtifactExists(artfId)) {
						BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
								11400125, new Object[] { artfId },
								logger, env);
					}
					// Removing requires an existing link, and a missing one raises 11400078.
					if (!isArtifactPermissionAssociated(permission.getBoID(), artfId)) {
						BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
								11400078,
								new Object[] { artfId }, logger, env);
					}
				}
			}

		}

	}

	/**
	 * Fetch the IBOResource Business Object with the specified artefactId
	 * 
	 * @param artfId
	 * @return true if the IBOResource exists else false
	 */
	private boolean isArtifactExists(String artfId) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		ArrayList<String> params = new ArrayList<String>();
		params.clear();
		params.add(artfId);
		// Only resources of types 1, 2, 13 and 16 count, the same set of types that process
		// accepts.
		IBOResource resource = (IBOResource) factory.findFirstByQuery("Resource",
				" WHERE f_ARTEFACTID =?  AND f_TYPE IN (1,2, 13, 16)", params, true);
		if (resource == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Fetch the IBOResourcePermission BusinessObject with the specified
	 * permissionID, artefactId
	 * 
	 * @param permID
	 * @param artfId
	 * @return true if IBOResourcePermission exists else false
	 */
	private boolean isArtifactPermissionAssociated(String permID, String artfId) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		ArrayList<String> params = new ArrayList<String>();
		params.clear();
		params.add(permID);
		params.add(artfId);
		// A link is a ResourcePermission row pairing the permission's BoID with the artefact id in
		// the resource id column.
		IBOResourcePermission resourcePerm = (IBOResourcePermission) factory.findFirstByQuery(
				"ResourcePermission", " WHERE f_PERMISSIONID =?  AND f_RESOURCEID =? ", params,
				true);
		if (resourcePerm == null) {
			return false;
		} else {
			return true;
		}
	}
}
