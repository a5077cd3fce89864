/*
 * Keeps the CategoryArtefactLink rows stored for one artefact in step with a list of ids that the
 * caller supplies. Each method queries the links whose f_ARTEFACTID matches, using the persistence
 * factory bound to the current thread. It then removes each link whose BoID is absent from the
 * list and creates a new link for each id left over. Matched ids are removed from the caller's own
 * list, so on return it holds only the ids that were added.
 */
package com.oblatro.bankfusion.subsystem.persistence.workbench.impl;

import com.fennomex.bankfusion.bo.refimpl.IBOCategoryArtefactLink;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CategorisationServerManager {
   
	public static final String cvsRevision = "$Revision: 1.3 $";

	static{
		// Registers the revision string with the tracer once, when the class is loaded.
		Tracer.register(cvsRevision);
	}

	/**
	 * Example: with stored links whose BoIDs are A and B and a list of [A, C], B is removed and A
	 * is kept. The list shrinks to [C] and one link is created for C. A null list removes every
	 * link and creates none.
	 */
	public static void updateCategoryArtefactLinks(List updatedCategoryList,String artefactId, String applicationId) {

		ArrayList params = new ArrayList();
		params.add(artefactId);
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		Iterator categoryArtefactLinkIter = factory.findByQuery("CategoryArtefactLink", "WHERE f_ARTEFACTID = ?", params, 100, false);
		
		while(categoryArtefactLinkIter.hasNext()){
			
			IBOCategoryArtefactLink categoryArtefactLink = (IBOCategoryArtefactLink)categoryArtefactLinkIter.next();
			
			if(updatedCategoryList != null && updatedCategoryList.contains(categoryArtefactLink.getBoID())){
				// List.remove drops only one occurrence, so an id listed twice still gets a new
				// link for its second copy.
				updatedCategoryList.remove(categoryArtefactLink.getBoID());
			}else{
				factory.remove("CategoryArtefactLink", categoryArtefactLink.getBoID(), false);
			}
		}
		
		if(updatedCategoryList != null){
			Iterator categoriesToAdd = updatedCategoryList.iterator();
			while(categoriesToAdd.hasNext()){
				IBOCategoryArtefactLink categoryArtefactLink = (IBOCategoryArtefactLink)factory.getStatelessNewInstance("CategoryArtefactLink");
				categoryArtefactLink.setF_CATEGORYID((String)categoriesToAdd.next());
				categoryArtefactLink.setF_ARTEFACTID(artefactId);
				// The artefact id also serves as the artefact name.
				categoryArtefactLink.setF_ARTEFACTNAME(artefactId);
				categoryArtefactLink.setF_APPLICATIONID(applicationId);
				factory.create("CategoryArtefactLink", categoryArtefactLink);
			}
		}
	}

	/**
	 * Works like the three-argument form but leaves the application id unset and has no null
	 * check. A null list throws NullPointerException, at contains or, if no links are found, at
	 * iterator().
	 */
	public static void updateCategoryArtefactLinks(List updatedCategoryList,String artefactId) {

		ArrayList params = new ArrayList();
		params.add(artefactId);
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		Iterator categoryArtefactLinkIter = factory.findByQuery("CategoryArtefactLink", "WHERE f_ARTEFACTID = ?", params, 100, false);
		
		while(categoryArtefactLinkIter.hasNext()){
			
			IBOCategoryArtefactLink categoryArtefactLink = (IBOCategoryArtefactLink)categoryArtefactLinkIter.next();
			
			if(updatedCategoryList.contains(categoryArtefactLink.getBoID())){
				updatedCategoryList.remove(categoryArtefactLink.getBoID());
			}else{
				factory.remove("CategoryArtefactLink", categoryArtefactLink.getBoID(), false);
			}
		}
		Iterator categoriesToAdd = updatedCategoryList.iterator();
		while(categoriesToAdd.hasNext()){
			IBOCategoryArtefactLink categoryArtefactLink = (IBOCategoryArtefactLink)factory.getStatelessNewInstance("CategoryArtefactLink");
			categoryArtefactLink.setF_CATEGORYID((String)categoriesToAdd.next());
			categoryArtefactLink.setF_ARTEFACTID(artefactId);
			categoryArtefactLink.setF_ARTEFACTNAME(artefactId);
			factory.create("CategoryArtefactLink", categoryArtefactLink);
		}
	}

	/**
	 * The environment argument is ignored; the call delegates to the one-argument form.
	 */
	public static void deleteArtefactCategoryLinks(String artefactId,BankFusionEnvironment env) {
		deleteArtefactCategoryLinks(artefactId);
	}
	
	public static void deleteArtefactCategoryLinks(String artefactId) {

		ArrayList params = new ArrayList();
		params.add(artefactId);
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		Iterator categoryArtefactLinkIter = factory.findByQuery("CategoryArtefactLink", "WHERE f_ARTEFACTID = ?", params, 100, false);
		
		IBOCategoryArtefactLink categoryArtefactLink = null;
		while(categoryArtefactLinkIter.hasNext()){			
			categoryArtefactLink = (IBOCategoryArtefactLink)categoryArtefactLinkIter.next();
			factory.remove("CategoryArtefactLink", categoryArtefactLink.getBoID(), false);
		}
	}

}
