/*
 * Holds a mutable snapshot of one microflow step: its input and output tag values, per-tag
 * property maps, screen name and screen mappings, branching number, step name, terminate flag and
 * resource ID. addStepStateDetails fills the snapshot from an activity step.
 * internalUpdateDataToTags or externalUpdateDataToTags then write incoming data into the input
 * tags, and getInTagProp and getOutTagProp read the nested tag properties. No method is
 * synchronized.
 */
package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import com.oblatro.bankfusion.common.runtimeworkbench.ActivityStep;
import com.oblatro.bankfusion.subsystem.messaging.common.impl.MessageDescriptor;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.fatoms.ExternalInteractionStep;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class represents a snapshot of the current step. Stores details
 * such as input and output tags of the step, the properties associated
 * with the tags etc.
 **/
public class MFStepState implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as 0 from the constructor and is replaced by the activity step's value in
	 * addStepStateDetails.
	 */
	private Integer branchingNo = null;

	private Map inputTags;
	/**
	 * Maps each input tag name to its own map of properties, which getInTagProp reads.
	 */
	private Map inTagProps;

	private Map outputTags;
	private Map outputTagProps;

	private String screenName;
	private Map screenTagMappings;
	private Map screenUIProperties;

	private String stepName;
	private boolean terminate;
	private String resourceID;

	/**
	 * Constructor to intitialize all the objects
	 */
	public MFStepState() {
		// Every field gets an empty map, an empty string, false or 0, so the getters return
		// non-null values before addStepStateDetails has run.
		super();
		branchingNo = Integer.valueOf(0);
		inputTags = new HashMap();
		inTagProps = new HashMap();
		outputTags = new HashMap();
		outputTagProps = new HashMap();
		screenName = "";
		screenTagMappings = new HashMap();
		screenUIProperties = new HashMap();
		setStepName("");
		setTerminate(false);
		setResourceID("");
	}

	/**
	 * For UI steps, this returns the mapping between the screen attributes and
	 * the tags.
	 * 
	 * @return Map
	 */
	public Map getScreenTagMappings() {
		return screenTagMappings;
	}

	/**
	 * For UI steps, this set the mapping between the screen attributes and the
	 * tags.
	 * 
	 * @param screenTagMappings
	 *            Map
	 */
	public void setScreenTagMappings(Map screenTagMappings) {
		this.screenTagMappings = screenTagMappings;
	}

	public Integer getBranchingNo() {
		return branchingNo;
	}

	public void setBranchingNo(Integer branchingNo) {
		this.branchingNo = branchingNo;
	}

	public Map getInputTags() {
		return inputTags;
	}

	public void setInputTags(Map inputTags) {
		this.inputTags = inputTags;
	}

	public Map getInTagProps() {
		return inTagProps;
	}

	public void setInTagProps(Map inTagProps) {
		this.inTagProps = inTagProps;
	}

	public Map getOutputTags() {
		return outputTags;
	}

	public void setOutputTags(Map outputTags) {
		this.outputTags = outputTags;
	}

	public Map getOutputTagProps() {
		return outputTagProps;
	}

	public void setOutputTagProps(Map outputTagProps) {
		this.outputTagProps = outputTagProps;
	}

	public Object getInTagProp(String attrName, String propKey) {
		return getTagProp(inTagProps, attrName, propKey);
	}

	public Object getOutTagProp(String attrName, String propKey) {
		return getTagProp(outputTagProps, attrName, propKey);
	}

	private Object getTagProp(Map tagProps, String attrName, String propKey) {
		// Two-level lookup: the attribute name gives a property map, then the property key gives
		// the value. A missing attribute and a missing property both yield null, so callers cannot
		// tell the two apart.
		Map attrProps = (Map) tagProps.get(attrName);
		if (attrProps == null) {
			return null;
		} else {
			return attrProps.get(propKey);
		}
	}

	public String getScreenName() {
		return screenName;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public Map getScreenUIProperties() {
		return screenUIProperties;
	}

	public void setScreenUIProperties(Map screenUIProperties) {
		this.screenUIProperties = screenUIProperties;
	}

	public void addStepStateDetails(Object activityStep) {

		// The parameter is typed Object but must be an ActivityStep; any other type throws
		// ClassCastException here.
		ActivityStep actStep = (ActivityStep) activityStep;
		Object step = actStep.getStep();
		String screenName = "";

		if (step instanceof ExternalInteractionStep) {
			ExternalInteractionStep eisStep = (ExternalInteractionStep) step;
			// An external interaction step with no message descriptors returns here before any
			// setter runs, so the snapshot keeps every value from the previous step.
			if (eisStep.getMessageDescriptors().isEmpty())
				return;
			// The screen name comes from the first message descriptor only. For any other kind of
			// step it stays the empty string, which then overwrites any earlier screen name.
			screenName = ((MessageDescriptor) eisStep.getMessageDescriptors()
					.get(0)).getName();
		}

		// Overwrites all the step fields with the activity step's values; screenTagMappings and
		// screenUIProperties are left untouched.
		setBranchingNo(actStep.getBranchingNo());

		setScreenName(screenName);
		setInputTags(actStep.getInTags());
		setInTagProps(actStep.getInProps());
		setOutputTags(actStep.getOutTags());
		setOutputTagProps(actStep.getOutProps());
		setResourceID(actStep.getResourceID());
		setTerminate(actStep.isTerminate());
		setStepName(actStep.getName());
	}

	/**
	 * Updates the data to correspondig tags in case when component is internal
	 * 
	 * @param data
	 *            Map
	 */
	public void internalUpdateDataToTags(Map data) {

		if (data != null) {
			Iterator keyItr = data.keySet().iterator();
			while (keyItr.hasNext()) {
				// Keys are converted with toString, so non-string keys can still match a tag, but
				// a null key throws NullPointerException.
				String key = keyItr.next().toString();
				Set inTagKeySet = inputTags.keySet();
				// An exact match on the key wins; a shortened form of the key is tried only when
				// there is no exact match.
				if (inputTags.containsKey(key)) {

					inputTags.put(key, data.get(key));
				} else {
					// Drops the first two colon-separated segments, or the first three when the
					// third is a single space, and rejoins the rest. For example "A:B:C:D" becomes
					// "C:D" and "A:B: :D" becomes "D". A key with three or fewer segments is
					// ignored.
					String[] keysArr = key.split(":");
					int idx = 2;
					if (keysArr.length > 3) {
						if (keysArr[2].equals(" ")) {
							idx = 3;
						}
						StringBuffer newKey = new StringBuffer();
						for (int i = idx; i < keysArr.length; i++) {
							newKey.append(keysArr[i]).append(':');
						}
						newKey.deleteCharAt(newKey.length() - 1);

						// The shortened key only updates a tag that already exists; unknown keys
						// are never added as new input tags.
						if (inTagKeySet.contains(newKey.toString())) {

							inputTags.put(newKey.toString(), data.get(key));
						}
					}
				}

			}
		}
	}

	/**
	 * Stores the data in the input tags, under the mapped tag name where a
	 * screen tag mapping exists for the key.
	 * 
	 * @param data
	 */
	public void externalUpdateDataToTags(Map data) {

		if (data != null) {
			Iterator keyItr = data.keySet().iterator();
			while (keyItr.hasNext()) {
				String key = keyItr.next().toString();

				// Unlike the internal update, this adds new entries. A mapped key is stored under
				// its tag name, and an unmapped key is stored under itself.
				String screenMapTagKey = (String) screenTagMappings.get(key);
				if (screenMapTagKey != null) {

					inputTags.put(screenMapTagKey, data.get(key));
				} else {

					inputTags.put(key, data.get(key));
				}
				// A key containing COMBO_DESC_VAL is also stored under its own name. When such a
				// key has a screen mapping, its value ends up under both the mapped tag and the
				// raw key.
				if (key.contains("COMBO_DESC_VAL")) {
					inputTags.put(key, data.get(key));
				}
			}
		}
	}

	public void setStepName(String stepName) {
		this.stepName = stepName;
	}

	public String getStepName() {
		return stepName;
	}

	public void setTerminate(boolean terminate) {
		this.terminate = terminate;
	}

	public boolean isTerminate() {
		return terminate;
	}

	public void setResourceID(String resourceID) {
		this.resourceID = resourceID;
	}

	public String getResourceID() {
		return resourceID;
	}

	/**
	 * @param table
	 *            VectorTable
	 * @param noOfRows
	 *            int
	 * @param totalPages
	 *            int
	 * @param resultVectorName
	 *            String
	 * @param pageNo
	 *            int
	 * @param stepID
	 *            String
	 */
	public void updatePagingDataOfVector(VectorTable table, int noOfRows,
			int totalPages, String resultVectorName, int pageNo, String stepID) {

		// The slots are filled in the order page number, row count, total pages, result vector
		// name. For example, page 2 of 5 with 10 rows for "RESULT" gives {2, 10, 5, "RESULT"}.
		// Only the table changes; this snapshot does not.
		Object[] pagingData = new Object[4];
		pagingData[0] = Integer.valueOf(pageNo);
		pagingData[1] = Integer.valueOf(noOfRows);
		pagingData[2] = Integer.valueOf(totalPages);
		pagingData[3] = resultVectorName;
		table.setStepID(stepID);
		table.setPagingData(pagingData);

	}

}
