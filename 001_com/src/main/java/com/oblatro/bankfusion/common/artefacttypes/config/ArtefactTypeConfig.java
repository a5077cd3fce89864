package com.oblatro.bankfusion.common.artefacttypes.config;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * A configured artefact type: its number and its name.
 */
public class ArtefactTypeConfig {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private final int artefactType;

	private final String artefactId;

	/**
	 * @param artefactType
	 *            number of the type
	 * @param artefactId
	 *            name of the type
	 */
	public ArtefactTypeConfig(int artefactType, String artefactId) {
		this.artefactType = artefactType;
		this.artefactId = artefactId;
	}

	public int getArtefactType() {
		return artefactType;
	}

	public String getArtefactId() {
		return artefactId;
	}
}
