package com.oblatro.bankfusion.common;

import java.util.ArrayList;
import java.util.List;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * The artefact compare configuration: a compare template per artefact type.
 */
public class CompareArtefactConfig {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private List<ComparatorArtefact> artefact = new ArrayList<ComparatorArtefact>();

	/**
	 * @return the templates, the list itself
	 */
	public List<ComparatorArtefact> getArtefact() {
		return artefact;
	}

	public void setArtefact(List<ComparatorArtefact> artefact) {
		this.artefact = artefact;
	}
}
