/*
 * Works out, for a business process, which source attributes are mapped into each destination
 * attribute, keyed by the destination's unique key. Input is either a ready Wrapper or a
 * BPDiagram, whose steps are wrapped and prepared for publishing on first use. setMapperChart
 * indexes each step's "023" object by its "027" id, then walks that object's "022" mapping table
 * and resolves each destination's step. Mappings that cannot be resolved become problem markers on
 * bfgResource when running inside Eclipse. The result is built once per instance, so
 * setBfgResource must come before setMapperChart inside Eclipse, and setMapperChart before
 * getMappersInput or isReferenced.
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.PublishHelper;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.traversal.MFTreeHelper;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.SimpleWrappableImpl;
import com.fennomex.bankfusion.core.Wrappable;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class MappingAnalyser {

	/**
	 * Destination unique key to an ArrayList of source attributes; a list can stay empty when the
	 * source could not be located.
	 */
	private HashMap mappersInput;
	protected Wrapper bpWrapper;
	protected MFTreeHelper mfTreeHelper;
	private BPDiagram bpDiagram;
	private boolean mappingDone;
	private IResource bfgResource;
	private boolean includeSelfRefs;
	/**
	 * Step id to that step's "023" wrapper; a duplicate id keeps the last step listed.
	 */
	private HashMap stepsByID;
	private static final transient Log LOG = LogFactory.getLog(MappingAnalyser.class.getName());
	public static final String MARKER_TYPE_PROBLEM = "com.fennomex.bankfusion.bpdesigner.mappingproblem";
	

	public MappingAnalyser(Wrapper bpWrapper) {
		this.bpWrapper = bpWrapper;
		init();
	}

	public MappingAnalyser(BPDiagram bpDiagram) {
		this.bpDiagram = bpDiagram;
		// A null wrapper tells setMapperChart to build one from the diagram.
		this.bpWrapper = null;
		init();
	}

	private void init() {
		mappersInput = new HashMap();
		mappingDone = false;
		includeSelfRefs = false;
		stepsByID = new HashMap();
	}

	/**
	 * Collects, for every mapped destination attribute, the source attributes mapped into it and adds problem
	 * markers for mappings that cannot be resolved.
	 */
	public void setMapperChart() {
		if (!BpdesignerPlugin.isNonEclipse()) {
			try {
				// Removes markers of this type and its subtypes on the resource and all its
				// descendants, at infinite depth. This runs on every call, even after the result
				// was built, so a repeat call clears markers without adding them again.
				getBfgResource().deleteMarkers(MARKER_TYPE_PROBLEM, true, 2);
			} catch (CoreException e) {
				LOG.error(e,e);
			}
		}

		if (mappingDone) {
			return;
		}
		// Set before the work starts, so an exception partway through leaves a partial result that
		// later calls do not retry.
		mappingDone = true;

		if (bpWrapper == null) {
			ArrayList bpSteps = new ArrayList();
			bpDiagram.getBpSteps(bpSteps);
			Wrappable wrappable = new SimpleWrappableImpl();
			// The steps go under "039", the same key prepareSteps reads.
			wrappable.setProperty("039", bpSteps);
			bpWrapper = MetaDataWrapper.recursiveWrap(wrappable);
			bpWrapper = PublishHelper.prepareForPublish(bpWrapper);
		}
		ArrayList alSteps = new ArrayList();
		// Every step is indexed before any mapping is walked, so a mapping into a step listed
		// later still resolves.
		prepareSteps(bpWrapper, alSteps, stepsByID);
		Iterator itr = alSteps.iterator();
		itr=alSteps.iterator();
        while (itr.hasNext()) {
			MetaDataWrapper wrapper = (MetaDataWrapper) itr.next();
			Wrapper fatomWrapper = (Wrapper) wrapper.getProperty("023");
			// Each key names a source attribute of this step, and its list holds the destination
			// attributes that take that source.
			Hashtable map = (Hashtable) fatomWrapper.getProperty("022");
			Enumeration enumeration=map.keys();
			while (enumeration.hasMoreElements()){
				Object key = enumeration.nextElement();
				ArrayList arrayList=(ArrayList) map.get(key);
                Iterator itr2=arrayList.iterator();
                while (itr2.hasNext()) {
					Attribute attr = (Attribute) itr2.next();					
                    // Can also write the resolved id back onto attr as "027".
                    String stepID = getStepID(attr, stepsByID);
					// With no step id, the mapping is reported and gets no mappersInput entry.
					if (stepID == null) {
						if (!BpdesignerPlugin.isNonEclipse()) {
							BPDUtil.addTasks(MARKER_TYPE_PROBLEM, "Destination attribute for Mapping " + key + " attr "
									+ attr.getName() + " does not have stepID", fatomWrapper.getName() + ":" + "mapping:"
									+ key+":"+attr.getName(), getBfgResource(), 1);
						}
						continue;
					}
                    Wrapper destFatom = (Wrapper) stepsByID.get(stepID);
					if (destFatom == null) {
						if (!BpdesignerPlugin.isNonEclipse()) {
							BPDUtil.addTasks(MARKER_TYPE_PROBLEM, "Destination step not found for mapping  " + key + " attr "
									+ attr.getName() + " does not have stepID", fatomWrapper.getName() + ":" + "mapping:"
									+ key+":"+attr.getName()+":stepID:"+ stepID, getBfgResource(), 1);
						}
						continue;
					}
					// The entry is created before the source lookup, so a destination whose source
					// is missing still counts for isReferenced.
					String mapperKey = attr.getUniqueKey();
					ArrayList refs = (ArrayList) mappersInput.get(mapperKey);
					if (refs == null) {
						refs = new ArrayList();
						mappersInput.put(mapperKey, refs);

					}
					// The source is looked up by key in the same step that owns the mapping table.
					Object srcAttr = BPDUtil.locateAttribute(key.toString(), fatomWrapper);
					if (srcAttr != null) {
						refs.add(srcAttr);
					}
					else{
						if (!BpdesignerPlugin.isNonEclipse()) {
							BPDUtil.addTasks(MARKER_TYPE_PROBLEM,"Mapped source attribute couldnot be found "+key,	fatomWrapper.getName() + ":" + "mapping:"
									+ key ,getBfgResource(),1);
						}
					}
				}
			}
		}
	}

	/**
	 * @return Returns the source attributes mapped into each destination attribute, keyed by its unique key.
	 */
	public HashMap getMappersInput() {
		return mappersInput;
	}

	/**
	 * @param bpWrapper
	 * @param allSteps
	 * @param stepsByID
	 */
	private void prepareSteps(Wrapper bpWrapper, ArrayList allSteps, HashMap stepsByID) {
		// bpWrapper is made up of a list of BPSteps.
		ArrayList bpSteps = (ArrayList) bpWrapper.getProperty("039");
        Iterator itr = bpSteps.iterator();
		while (itr.hasNext()) {
			MetaDataWrapper wrapper = (MetaDataWrapper) itr.next();
			allSteps.add(wrapper);
			Wrapper fatomWrapper = (Wrapper) wrapper.getProperty("023");
			stepsByID.put(fatomWrapper.getProperty("027"), fatomWrapper);
		}
	}

	/**
	 * @param attr
	 * @param stepsByID
	 * @return the step ID of the attribute, or null if it cannot be determined
	 */
	private String getStepID(Attribute attr, HashMap stepsByID) {
		// An explicit "027" wins; otherwise the id is found by name and cached only if stepsByID
		// knows it, so an unknown id is still returned and reported as "Destination step not
		// found".
		String stepID = (String) attr.getProperty("027");
		if (stepID == null) {
			stepID = BPDUtil.findStepIDByName(attr, stepsByID);
			if ((stepID != null) && (stepsByID.containsKey(stepID))) {
				attr.setProperty("027", stepID);
			}
		}
		return stepID;
	}

	/**
	 * @return Returns the mfTreeHelper.
	 */
	public MFTreeHelper getMFTreeHelper() {
		// Built lazily from bpWrapper, which with the diagram constructor stays null until
		// setMapperChart runs.
		if (mfTreeHelper == null) {
			mfTreeHelper = new MFTreeHelper(bpWrapper);
		}
		return mfTreeHelper;
	}

	/**
	 * @param attr
	 * @return true if the attribute has a step ID and is a mapping destination
	 */
	public boolean isReferenced(Attribute attr) {
		// Needs both a "027" id and a mappersInput entry; ids found by name pass only after
		// setMapperChart has written them back.
		String stepID = (String) attr.getProperty("027");
		if (stepID != null) {
			if (mappersInput.containsKey(attr.getUniqueKey())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return Returns the bfgResource.
	 */
	public IResource getBfgResource() {
		return bfgResource;
	}

	/**
	 * @param bfgResource
	 *            The bfgResource to set.
	 */
	public void setBfgResource(IResource bfgResource) {
		this.bfgResource = bfgResource;
	}

	/**
	 * @return Returns the includeSelfRefs.
	 */
	public boolean isIncludeSelfRefs() {
		return includeSelfRefs;
	}

	/**
	 * @param includeSelfRefs
	 *            The includeSelfRefs to set.
	 */
	public void setIncludeSelfRefs(boolean includeSelfRefs) {
		this.includeSelfRefs = includeSelfRefs;
	}

	/**
	 * @return Returns the stepsByID.
	 */
	public HashMap getStepsByID() {
		return stepsByID;
	}

	/**
	 * @return Returns the bpDiagram.
	 */
	public BPDiagram getBpDiagram() {
		return bpDiagram;
	}

}
