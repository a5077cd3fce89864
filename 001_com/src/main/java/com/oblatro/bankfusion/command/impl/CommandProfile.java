/*
 * Plain bean pairing one command's numeric ID with a class name; CommandRegistry uses the ID as
 * the map key when it indexes a list of these profiles.
 */
package com.oblatro.bankfusion.command.impl;

import com.fennomex.bankfusion.utils.Tracer;

public class CommandProfile {

	public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Key under which CommandRegistry.reOrgAsHashMap files this profile.
	 */
	private Integer commandID;
	private String commandClassName;
	
	public String getCommandClassName() {
		return commandClassName;
	}

	public Integer getCommandID() {
		return commandID;
	}

	public void setCommandClassName(String commandClassName) {
		this.commandClassName = commandClassName;
	}

	public void setCommandID(Integer commandID) {
		this.commandID = commandID;
	}

}
