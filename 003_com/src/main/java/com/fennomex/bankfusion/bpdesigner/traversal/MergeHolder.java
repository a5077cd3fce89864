/*
 * Holds a merge step's ID and the list of steps from it onward.
 */
package com.fennomex.bankfusion.bpdesigner.traversal;

import java.util.ArrayList;

class MergeHolder {

	protected ArrayList steps;

	protected String stepID;

	MergeHolder(String stepID) {
		steps = new ArrayList();
		this.stepID = stepID;

	}

}
