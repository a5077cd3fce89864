/*
 * Models an alternate flow as a Wire carrying an id, a name and a default flag, filled from
 * AltFlowEventData or copied from another flow. Flows order by their ids alone, so sorted
 * collections place them by id regardless of name or default flag.
 */
package com.fennomex.bankfusion.bpdesigner.model;

import com.oblatro.bankfusion.bpdesigner.alternateflows.AltFlowEventData;
import com.fennomex.bankfusion.utils.Tracer;

public class AlternateFlow extends Wire implements Comparable {
	public static final String cvsRevision = "$Revision: 1.4 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	static final long serialVersionUID = 1;

	private String alternateFlowId = ""; //$NON-NLS-1$

	private String alternateFlowName = ""; //$NON-NLS-1$

	private boolean defaultFlow;

	public AlternateFlow(AltFlowEventData data) {
		this.alternateFlowId = data.getAltFlowID();
		this.alternateFlowName = data.getName();
		this.defaultFlow = data.isDefaultFlow();
	}

	/**
	 * Copies only the three fields declared here; anything held by Wire comes from its implicitly
	 * called no-argument constructor.
	 */
	public AlternateFlow(AlternateFlow in) {
		this.alternateFlowId = in.alternateFlowId;
		this.alternateFlowName = in.alternateFlowName;
		this.defaultFlow = in.defaultFlow;
	}

	public String getAlternateFlowId() {
		return alternateFlowId;
	}

	public void setAlternateFlowId(String alternateFlowId) {
		this.alternateFlowId = alternateFlowId;
	}

	public String getAlternateFlowName() {
		return alternateFlowName;
	}

	public void setAlternateFlowName(String alternateFlowName) {
		this.alternateFlowName = alternateFlowName;
	}

	public boolean isDefaultFlow() {
		return defaultFlow;
	}

	public void setDefaultFlow(boolean defaultFlow) {
		this.defaultFlow = defaultFlow;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object o) {
		AlternateFlow e = (AlternateFlow)o;
		// Normalizes String.compareTo to -1, 0 or 1: ids "A" and "C" compare as -2, which is
		// returned as -1. Passing anything other than an AlternateFlow throws ClassCastException.
		int result = this.alternateFlowId.compareTo(e.alternateFlowId);
		if (result < 0)
			return -1;
		else if (result == 0)
			return 0;
		else
			return 1;
	}

}
