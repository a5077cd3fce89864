package com.oblatro.bankfusion.common;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * The compare template of one artefact type, as read from the artefact compare configuration.
 */
public class ComparatorArtefact {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private String artefactType;

	/**
	 * @return the artefact type the template is for
	 */
	public String getArtefactType() {
		return artefactType;
	}

	public void setArtefactType(String artefactType) {
		this.artefactType = artefactType;
	}
}
