/*
 * Walks every step of a diagram, keyed by step ID, and rewrites attribute properties in place. For
 * steps whose property "300" equals BOSConnector it first resets three paging inputs. Then, for
 * steps with property "101" set, it copies hidden input values from matching attributes located
 * elsewhere in the diagram. Last, it normalises boolean inputs and outputs.
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.traversal.MFTreeHelper;
import com.fennomex.bankfusion.core.BFUndefined;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

public class InternalReSync {

	
	/**
	 * Returns true only when fixScreenDefaultValues changed some step; the paging and boolean
	 * rewrites also change the diagram but never set the flag.
	 */
	public static boolean reSync(BPDiagram diagram) {
		boolean returnFlag=false;
		MFTreeHelper mfTree = new MFTreeHelper(diagram);
		HashMap steps = mfTree.getAllStepsByStepID();
		Iterator itr = steps.keySet().iterator();
		while (itr.hasNext()) {
			Wrapper stepWrapper = (Wrapper) steps.get(itr.next());
			if ("BOSConnector".equals(stepWrapper.getProperty("300"))) {
				reSyncBOPagingValues(stepWrapper);
			}
			if(fixScreenDefaultValues(stepWrapper,mfTree)){
				returnFlag=true;
			}
			modifyBooleanDefaultValues(stepWrapper);
		}
		return returnFlag;
	}

	/**
	 * Expects the step's "019" table to be non-null; for the three paging keys it copies property
	 * "011" into "010", so a tag whose "011" is 25 ends with "010" of 25.
	 */
	private static void reSyncBOPagingValues(Wrapper step) {
		Hashtable inputTags = (Hashtable)step.getProperty("019");
		Iterator itr = inputTags.keySet().iterator();
		while (itr.hasNext()) {
			String key = (String)itr.next();
			if ("PAGINGSUPPORT".equals(key) || "NUMBEROFROWS".equals(key) || "PAGENUMBER".equals(key)) {
				Attribute tag=(Attribute)inputTags.get(key);
				tag.setProperty("010",tag.getProperty("011"));
			}
		}
	}
	private static boolean fixScreenDefaultValues(Wrapper step, MFTreeHelper mfTree) {
		boolean returnFlag=false;
		// Steps without property "101" are skipped and report no change.
		if(step.getProperty("101")==null){
			return returnFlag;
		}
		Hashtable inputTags = (Hashtable)step.getProperty("019");
		Iterator itr = inputTags.keySet().iterator();
		String stepStepID=(String)step.getProperty("027");
		Attribute orgAttr=null;
		Object orgValue=null;
		Object tagValue=null;
		while (itr.hasNext()) {
			Object key=itr.next();
			Attribute tag=(Attribute)inputTags.get(key);
			if(tag.isHidden()){
				orgAttr=BPDUtil.locateAttribute(key.toString(),mfTree.getAllStepsByStepID());
				// Copies only from an attribute found by the tag's key, and only when
				// executedBefore returns 1 for this step against that attribute's step.
				if(orgAttr!=null&&mfTree.executedBefore(stepStepID,orgAttr.getStepID())==1) {
					orgValue=orgAttr.getProperty("010");
					tagValue=tag.getProperty("010");
					// Null-safe comparison: two nulls count as equal, so only a real difference
					// copies the value and property "011" and raises the flag.
					if(orgValue==null ? tagValue!=null : !orgValue.equals(tagValue)){
						tag.setValue(orgAttr.getValue());
						tag.setProperty("011",orgAttr.getProperty("011"));
						returnFlag=true;
					}
				}
			}
		}
		return returnFlag;
	}

	/**
	 * Either table may be null or empty, and is then skipped.
	 */
	private static void modifyBooleanDefaultValues(Wrapper step) {
		Hashtable inTags = (Hashtable)step.getProperty("019");
		Hashtable outTags = (Hashtable)step.getProperty("020");
		if (inTags != null && !(inTags.isEmpty())) {
			modifyDefaultValueforTags(inTags);
		}
		if (outTags != null && !(outTags.isEmpty())) {
			modifyDefaultValueforTags(outTags);
		}
	}
	
	/**
	 * Entries that are not Attributes, are not boolean, or have a BFUndefined "010" or "011" are
	 * left alone.
	 */
	private static void modifyDefaultValueforTags(Hashtable tags) {
		Object tag;
		Iterator intagsItr = tags.keySet().iterator();
		while (intagsItr.hasNext()) {
			tag = tags.get(intagsItr.next());
			if (tag instanceof Attribute) {
				Attribute input = (Attribute) tag;
				if (!(input.getDataType().equals(DataType.BOOLEAN))) { // if not of boolean type continue
					continue;
				}
				Object attrValue = input.getProperty("010");
				Object attrDefaultVal = input.getProperty("011");
				if (attrValue instanceof BFUndefined
						|| attrDefaultVal instanceof BFUndefined) {
					// No default Value- not required for our case.. so continue.
					continue;
				}
				// String forms are parsed, so "TRUE" becomes true and any other text false.
				if (attrValue instanceof String) {
					attrValue = Boolean.parseBoolean(attrValue.toString());
				}
				if (attrDefaultVal instanceof String) {
					attrDefaultVal = Boolean.parseBoolean(attrDefaultVal.toString());
				}
				// A null value or default counts as false.
				Boolean boolValue = (attrValue == null) ? false : (Boolean) attrValue;	
				Boolean boolDefaultValue = (attrDefaultVal == null) ? false : (Boolean) attrDefaultVal;	
				// Values only move toward true: value false with default true ends with both true,
				// while both false leaves the tag unchanged.
				if (boolValue || boolDefaultValue) {
					input.setProperty("011", Boolean.TRUE);
					input.setValue(Boolean.TRUE);
				}
			}
		}
	}
	
}
