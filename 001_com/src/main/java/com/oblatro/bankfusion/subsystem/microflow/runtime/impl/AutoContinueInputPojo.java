package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import com.fennomex.bankfusion.servercommon.core.ObjectLocator;

import java.io.Serializable;

/**
 * Input data needed to auto-continue a microflow.
 */
public class AutoContinueInputPojo implements Serializable {

	/**
	 * Plain holder with no checks: each value is stored and returned exactly as set, null
	 * included.
	 */
	private String runTimeMFID;
	/**
	 * Two separate ids are kept: the runtime microflow id and the microflow id. The property name
	 * is spelled as it stands, and callers use the matching getter and setter.
	 */
	private String microflowfID;
	private ObjectLocator userLoc;
	private String userName;

	/**
	 * @return An instance of {@link String}
	 */
	public String getRunTimeMFID() {
		return runTimeMFID;
	}

	/**
	 * @param runTimeMFID Set runtime microflow id
	 */
	public void setRunTimeMFID(String runTimeMFID) {
		this.runTimeMFID = runTimeMFID;
	}

	/**
	 * @return An instance of {@link String}
	 */
	public String getMicroflowfID() {
		return microflowfID;
	}

	/**
	 * @param microflowfID microflowfID
	 */
	public void setMicroflowfID(String microflowfID) {
		this.microflowfID = microflowfID;
	}

	/**
	 * @return An instance of {@link ObjectLocator}
	 */
	public ObjectLocator getUserLoc() {
		return userLoc;
	}

	/**
	 * @param userLoc user locator
	 */
	public void setUserLoc(ObjectLocator userLoc) {
		this.userLoc = userLoc;
	}

	/**
	 * @return An instance of {@link String}
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param userName user name
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

}
