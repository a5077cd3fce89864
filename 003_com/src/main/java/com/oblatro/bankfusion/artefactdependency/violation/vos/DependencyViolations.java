package com.oblatro.bankfusion.artefactdependency.violation.vos;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

/**
 * A possible violation: an artefact (the includer) uses another artefact whose interface has
 * changed. It records both artefacts, the changes of the changed artefact by category (category
 * code to ';'-separated tag names, see DependencyViolationUtil.describeCategory) and when the
 * change was found.
 */
public class DependencyViolations implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private String includerId;

	private int includerType;

	private String artefactId;

	private int artefactType;

	private String artefactPath;

	private Hashtable<String, String> violationsByCategory = new Hashtable<String, String>();

	private Date detectedOn;

	public DependencyViolations(String includerId, int includerType, String artefactId, int artefactType) {
		this.includerId = includerId;
		this.includerType = includerType;
		this.artefactId = artefactId;
		this.artefactType = artefactType;
	}

	/**
	 * The id of the artefact that uses the changed one.
	 */
	public String getIncluderId() {
		return includerId;
	}

	public int getIncluderType() {
		return includerType;
	}

	/**
	 * The id of the changed artefact.
	 */
	public String getArtefactId() {
		return artefactId;
	}

	public int getArtefactType() {
		return artefactType;
	}

	/**
	 * The workspace path of the changed artefact's file.
	 */
	public String getArtefactPath() {
		return artefactPath;
	}

	public void setArtefactPath(String artefactPath) {
		this.artefactPath = artefactPath;
	}

	public Hashtable<String, String> getViolationsByCategory() {
		return violationsByCategory;
	}

	public void setViolationsByCategory(Hashtable<String, String> violationsByCategory) {
		this.violationsByCategory = violationsByCategory;
	}

	public Date getDetectedOn() {
		return detectedOn;
	}

	public void setDetectedOn(Date detectedOn) {
		this.detectedOn = detectedOn;
	}
}
