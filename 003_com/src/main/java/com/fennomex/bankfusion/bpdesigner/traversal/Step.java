/*
 * Base of the traversal step types: it extracts the step and its partner from a wrapper, and
 * carries route, merge and step-map fields that callers set.
 */
package com.fennomex.bankfusion.bpdesigner.traversal;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

public class Step {

	public static final String cvsRevision = "$Revision: 1.5 $";

	static {
		Tracer.register(cvsRevision);
	}

	Wrapper stepWrapper;

	String routeID;

	HashMap allSteps;

	Wrapper partner;

	/**
	 * Defaults to false; MFTreeHelper.visitAllOther turns a true step into a merge holder.
	 */
	boolean mergePoint;

	public Step(Wrapper bpStep) {
		// A null argument leaves stepWrapper and partner null. Otherwise the step is the "023"
		// property, and the partner is the "023" property of the "030" property, or null when
		// "030" yields null.
		if (bpStep != null) {
			stepWrapper = (Wrapper) bpStep.getProperty("023");
			partner = (Wrapper) bpStep.getProperty("030");
			if (partner != null) {
				partner = (Wrapper) partner.getProperty("023");
			}
		}

	}

	/**
	 * @return Returns the stepWrapper.
	 */
	public Wrapper getStepWrapper() {
		return stepWrapper;
	}

	/**
	 * @return Returns the routeID.
	 */
	public String getRouteID() {
		return routeID;
	}

	/**
	 * @param routeID
	 *            The routeID to set.
	 */
	public void setRouteID(String routeID) {
		this.routeID = routeID;
	}

	/**
	 * @return Returns the allSteps.
	 */
	public HashMap getAllSteps() {
		return allSteps;
	}

	/**
	 * @param allSteps
	 *            The allSteps to set.
	 */
	public void setAllSteps(HashMap allSteps) {
		this.allSteps = allSteps;
	}

	public boolean isMergePoint() {
		return mergePoint;
	}

	public void setMergePoint(boolean mergePoint) {
		this.mergePoint = mergePoint;
	}

	public Wrapper getPartner() {
		return partner;
	}

}
