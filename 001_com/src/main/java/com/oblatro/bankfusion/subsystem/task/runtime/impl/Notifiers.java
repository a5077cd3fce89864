package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import java.util.Vector;

/**
 * Configured or set notifiers
 *
 */
public class Notifiers {
	/**
	 * Starts empty. The getter returns this live vector, so callers' changes affect this object.
	 */
	private Vector<NotifierConfig> notifiers= new Vector<NotifierConfig>();

	/**
	 * @return Returns the notifiers.
	 */
	public Vector<NotifierConfig> getNotifiers() {
		return notifiers;
	}

	/**
	 * @param notifiers The notifiers to set.
	 */
	public void setNotifiers(Vector<NotifierConfig> notifiers) {
		this.notifiers = notifiers;
	}

}
