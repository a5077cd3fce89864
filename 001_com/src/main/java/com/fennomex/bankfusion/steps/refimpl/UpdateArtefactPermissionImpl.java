/*
 * Brings the resource permissions of one named permission in line with the artefacts listed for
 * adding and removing. process finds the permission by name and creates ResourcePermission rows
 * for artefacts to add that are not yet linked. It then deletes the rows for the artefacts to
 * remove. The isBftc flag changes how existing links are read and which deletion rule applies.
 * Once the permission is found, its security referral entry is deleted whether or not the update
 * succeeds.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AddArtefactPermission;
import bf.com.oblatro.bankfusion.attributes.ArtefactPermission;
import bf.com.oblatro.bankfusion.attributes.ArtefactPermissionList;
import bf.com.oblatro.bankfusion.attributes.RemoveArtefactPermission;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.AuditBOColumns;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOPermission;
import com.fennomex.bankfusion.bo.refimpl.IBOResourcePermission;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.DeleteEntrySecurityReferral;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.GUIDGen;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UpdateArtefactPermissionImpl extends AbstractUpdateArtefactPermission {

	private static final long serialVersionUID = 1L;
	public static final String cvsRevision = "$Revision: 1.1 $";
	private IRepositoryService repSrv;
	private static final transient Log LOG = LogFactory.getLog(UpdateArtefactPermissionImpl.class.getName());
	static {
		Tracer.register(cvsRevision);
	}

	public UpdateArtefactPermissionImpl() {
		super();
	}

	public UpdateArtefactPermissionImpl(BankFusionEnvironment env) {
		super();
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
		ArtefactPermissionList permList = getF_IN_artefactPermList();
		boolean isBftc =isF_IN_isBftc();
		String artefactType = permList.getArtefactType();
		String permName = permList.getPermissionName();
		// A null or empty permission name ends the step without any change.
		if (permName != null && !"".equals(permName)) {
			ArrayList<String> params = new ArrayList<String>();
			params.add(permName.toUpperCase());
			IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
			// Both sides are upper-cased, so a request for admin also matches a stored Admin.
			List<IBOPermission> permissionList = factory.findByQuery("Permission"," WHERE  upper(f_PERMISSIONNAME) =? ", params,null, true);
			// With no match nothing changes, not even the referral entry. With several matches
			// only the first returned is used.
			if(permissionList!=null && permissionList.size()!=0){
				IBOPermission perm = permissionList.get(0);
				perm.setF_RECSYSDATE(AuditBOColumns.getCreatedOnORModifiedOnTime());
				String permId = perm.getBoID();
				try{
				// Calcualte Artfacts which needs to be added
				// and delete
				List<String> resourcePermTobeAdded = new ArrayList<String>();
				AddArtefactPermission addArtfPerm = permList.getAddArtefactPermission();
				RemoveArtefactPermission rmArtfPerm = permList.getRemoveArtefactPermission();
				
				// Work is done when isBftc is set, even with empty lists, or when either list has
				// an artefact. Otherwise only the referral cleanup runs.
				if(isBftc||((addArtfPerm!=null && addArtfPerm.getArtefactPermissionCount() !=0) || (rmArtfPerm!=null && rmArtfPerm.getArtefactPermissionCount() !=0))){
					List<String> existingArtfPerm = getExistingResourcePerm(artefactType,permId,isBftc);
					ArtefactPermission[] artfPermArray = addArtfPerm!=null ? addArtfPerm.getArtefactPermission() : new ArtefactPermission[0];
					
					for(int i =0; i< artfPermArray.length;i++) {
						ArtefactPermission artfPermObj = artfPermArray[i];
						// Already linked artefacts are skipped. Example: existing [A, B] and add
						// list [B, C] queue only C.
						if(!existingArtfPerm.contains(artfPermObj.getARTEFACTID())){
							resourcePermTobeAdded.add(artfPermObj.getARTEFACTID());
						}
					}
		
					// Additions run before removals. The existing list is not re-read after them,
					// so the removal checks see only the links read earlier.
					createArtefactpermission(resourcePermTobeAdded,permId,permName);
					
		
					artfPermArray = rmArtfPerm!=null ? rmArtfPerm.getArtefactPermission() : new ArtefactPermission[0];
					if(isBftc){
						// BFTC mode deletes only listed artefacts that were already linked. The
						// other mode deletes every listed artefact, linked or not.
						removeAllExceptSelecetdArtefactPermission(permId, artfPermArray, existingArtfPerm);
					}else{
						removeOnlySelecetdArtefactPermission(permId, artfPermArray);
					}
				}
				}
				finally{
					// This sits in finally, so the referral entry is removed even when reading,
					// creating or deleting throws, and the exception still propagates.
					DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(permName,"AmendArtefactPermissionServiceMF");
				}
				
						
			}
		}
	}

	private void removeOnlySelecetdArtefactPermission(String permId, ArtefactPermission[] artfPermArray) {
		List<ArtefactPermission> artfPermList=  Arrays.asList(artfPermArray);
		for(ArtefactPermission artefactId:artfPermList){
			// Null entries and empty artefact IDs are skipped.
			if(artefactId!=null && !"".equals(artefactId.getARTEFACTID())){
				deleteResourcePerm(permId, artefactId.getARTEFACTID());
			}
		}
	}

	private void deleteResourcePerm(String permId, String artefactId){
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		ArrayList<String> params = new ArrayList<String>();
		params.add(permId);
		params.add(artefactId);
		// Deletes the row linking this permission to this resource. A missing link deletes
		// nothing.
		factory.bulkDelete("ResourcePermission"," WHERE f_PERMISSIONID =?  AND f_RESOURCEID =? ", params);
	}
	private void createArtefactpermission(List<String> resourcePermTobeAdded, String permId,String permName){
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		
		for(String artefactId:resourcePermTobeAdded){
			
			// Null or empty IDs are skipped, and each new row gets its own generated GUID.
			if(artefactId!=null && !"".equals(artefactId)){
				IBOResourcePermission resourcePermNew =	(IBOResourcePermission) factory.getStatelessNewInstance("ResourcePermission");
				resourcePermNew.setBoID(GUIDGen.getNewGUID());
				resourcePermNew.setF_PERMISSIONID(permId);
				resourcePermNew.setF_RESOURCEID(artefactId);
				factory.create("ResourcePermission", resourcePermNew);
				
			}
		}
	}

	private void removeAllExceptSelecetdArtefactPermission(String permId, ArtefactPermission[]	artfPermArray, List<String> existingArtfPerm) {
		List<ArtefactPermission> artfPermList=  Arrays.asList(artfPermArray);
		for(ArtefactPermission artefactId:artfPermList){
			// Example: existing [A, B] and remove list [B, X] delete only B.
			if(artefactId!=null && !"".equals(artefactId.getARTEFACTID()) && existingArtfPerm.contains(artefactId.getARTEFACTID())){
				deleteResourcePerm(permId, artefactId.getARTEFACTID());
			}
		}
	
	}
	private IRepositoryService getRepositorySrv(){
		
		// Looked up once per step instance, then reused from the field.
		if(repSrv==null){
			IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
			repSrv = (IRepositoryService) sm.getServiceForName("RepositoryService");
	
		}
		return repSrv;
	}

	private List<String> getExistingResourcePerm(String artefactType, String permId,boolean isBftc) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		List<String> existingArtfPerm = new ArrayList<String>();
		// Non-BFTC mode reads resource IDs straight from this permission's ResourcePermission
		// rows. artefactType is unused here.
		if(!isBftc){
			ArrayList<String> params = new ArrayList<String>();
			params.add(permId);
			List<IBOResourcePermission> resourcePermList = factory.findByQuery("ResourcePermission"," WHERE f_PERMISSIONID =? ", params,null, true);
			for (IBOResourcePermission resourcePerm : resourcePermList) {
				existingArtfPerm.add(resourcePerm.getF_RESOURCEID());		
			}
			return existingArtfPerm;
		}else{
			// BFTC mode asks the repository for artefacts of the given type whose ID appears among
			// this permission's resource IDs, fetching only the f_ARTEFACTID column.
			String inClause = " in (select f_RESOURCEID FROM ResourcePermission WHERE f_PERMISSIONID = ?)";
			String query = new StringBuilder("where f_TYPE =?").append(" and ").append("f_ARTEFACTID").append(inClause).toString();
			ArrayList params = new ArrayList();
			// artefactType must hold a decimal integer, or Integer.valueOf throws
			// NumberFormatException.
			params.add(Integer.valueOf(artefactType));
			params.add(permId);
			repSrv = getRepositorySrv();
			List columnList =new ArrayList();
			columnList.add("f_ARTEFACTID");
			Iterator iterator = repSrv.getArtefactsFromResourceTable(params, null, query, 10000, columnList, true);
		if(iterator!=null){
			while (iterator.hasNext()) {
				// The artefact ID is taken from the first element of each row, matching the single
				// column requested.
				Object[] object = (Object[]) iterator.next();
				String artefactId = (String) object[0];
				existingArtfPerm.add(artefactId);	
			}
			return  existingArtfPerm;
		}
		}
		// A null iterator leaves the list empty.
		return existingArtfPerm;
	}
	

}
