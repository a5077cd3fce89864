package com.oblatro.bankfusion.common.runtimeworkbench;

import java.io.Serializable;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * An artefact as listed in the categorisation view: id, type, display name, description, icon,
 * deprecation flag, access modifier, name space, and whether the view shows it.
 */
public class ArtefactDT implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private String id;

	private int type;

	private String displayName;

	private String description;

	private String iconImage;

	private int deprecatedFlag;

	private String accessModifier;

	private String nameSpace;

	private boolean visible = true;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the artefact type, e.g. 1 for a microflow, 13 for a BFTC message
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the icon file of the artefact
	 */
	public String getIconImage() {
		return iconImage;
	}

	public void setIconImage(String iconImage) {
		this.iconImage = iconImage;
	}

	/**
	 * @return 1 when the artefact is deprecated, else 0
	 */
	public int getDeprecatedFlag() {
		return deprecatedFlag;
	}

	public void setDeprecatedFlag(int deprecatedFlag) {
		this.deprecatedFlag = deprecatedFlag;
	}

	public String getAccessModifier() {
		return accessModifier;
	}

	public void setAccessModifier(String accessModifier) {
		this.accessModifier = accessModifier;
	}

	public String getNameSpace() {
		return nameSpace;
	}

	public void setNameSpace(String nameSpace) {
		this.nameSpace = nameSpace;
	}

	/**
	 * @return whether the view shows the artefact (true until set otherwise)
	 */
	public boolean isVisible() {
		return visible;
	}

	public void setVisibility(boolean visible) {
		this.visible = visible;
	}
}
