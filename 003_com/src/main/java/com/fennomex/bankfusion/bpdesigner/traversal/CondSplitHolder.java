/*
 * Holds a split step's ID and one step list per route.
 */
package com.fennomex.bankfusion.bpdesigner.traversal;

import java.util.ArrayList;

class CondSplitHolder {
	
	protected ArrayList routes;
	protected String stepID;
	
	CondSplitHolder(String stepID) {
		routes = new ArrayList();
		this.stepID = stepID;
		
	}
	
}
