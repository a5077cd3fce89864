/*
 * Loads the artefact compare configuration once, using BankFusionCastorSupport with a mapping file
 * and a template from BPDConstants.CONF_PATH, and indexes its ComparatorArtefact entries by
 * artefact type. getArtefact triggers the load and returns the entry for the type, or null when
 * there is none. If the load fails, an IllegalStateException is thrown and the table stays null,
 * so the next call tries again.
 */
package com.fennomex.bankfusion.utils;

import com.oblatro.bankfusion.common.ComparatorArtefact;
import com.oblatro.bankfusion.common.CompareArtefactConfig;
import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;

import java.util.Hashtable;
import java.util.Iterator;

public class CompareArtefactConfigFactory {

	private static CompareArtefactConfig cac = null;
	
	private static Hashtable artefactConfigTable = null;

	/**
	 * This will fetch the ComparatorArtefact object for specified artefact type. 
	 * @param artefactType
	 * @return com.oblatro.bankfusion.common.ComparatorArtefact
	 */
	public static ComparatorArtefact getArtefact(final String artefactType) {
		loadArtefactHashTable();
		return ((ComparatorArtefact)artefactConfigTable.get(artefactType));
	}
	
	/**
	 * This will fill the hashtable with ComparatorArtefact objects.
	 */	
	private static synchronized void loadArtefactHashTable() {
		// The null check and the build run under the class lock, so the table is built only once
		// even with concurrent callers; if several artefacts share a type, the last one listed
		// wins.
		if (artefactConfigTable == null) {
			loadArtefactCompareConfig();
			artefactConfigTable = new Hashtable();
			ComparatorArtefact cma;
			for (Iterator itr = cac.getArtefact().iterator(); itr.hasNext();) {
				cma = (ComparatorArtefact) itr.next();
				artefactConfigTable.put(cma.getArtefactType(), cma);
			}
		}
	}

	private static CompareArtefactConfig loadArtefactCompareConfig(){
		
		if(cac == null){
			try {
			cac = (CompareArtefactConfig)BankFusionCastorSupport.loadProfile(
					BPDConstants.CONF_PATH ,
					"ArtefactCompareTemplateMapping.xml",
                     BPDConstants.CONF_PATH,
					"ArtefactCompareTemplate.xml");
			
			} catch (Exception e) {
				e.printStackTrace();
				throw new IllegalStateException("Unable to load artefact compare configuration", e);
			}
		}
		return cac;
	}
	
}
