package com.oblatro.bankfusion.subsystem.security.runtime.exception;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Checked exception carrying a numeric error code plus optional details. The code lives in the
 * field named message, not in the Throwable message, which stays null because super() is called
 * with no arguments.
 */
public class OrganizationException extends Exception {

	private static final long serialVersionUID = 1L;

	// error codes
	public static int ERROR_CREATING_DOM = 1;
	public static int GROUP_NOT_FOUND_IN_DOM = 2;
	public static int INVALID_ELEMENT_NAME = 3;
	public static int MORE_THAN_ONE_GROUP_FOUND = 4;
	public static int ORG_GROUP_IS_NULL = 5;
	public static int ERROR_REMOVING_CHILDREN = 6;
	public static int GROUP_NOT_FOUND = 7;
	public static int ERROR_CREATING_GROUP = 8;
	public static int ERROR_CREATING_USER = 9;
	public static int ERROR_REMOVING_USER = 10;
	public static int ERROR_FINDING_USER = 11;
	public static int NO_PARENT_GROUP_FOUND = 12;
	public static int CHILD_ALREADY_EXISTS = 13;
	public static int ERROR_MOVING_GROUP = 14;
	public static int ERROR_REMOVING_GROUP = 15;
	
	// the error code
	private int message = -1;

	// message details
	private String messageDetails = "";

	public static final String cvsRevision = "$Revision: 1.3 $";
	
	static {
		Tracer.register(cvsRevision);
	}
	
	/**
	 * Creates a new OrganizationException error with the given code.
	 * @param message
	 */
	public OrganizationException(int message) {
		super();
		this.message = message;
	}

	/**
	 * Creates a new OrganizationException error with the given code and details.
	 * @param message
	 * @param details
	 */
	public OrganizationException(int message, String details) {
		super();
		this.message = message;
		this.messageDetails = details;

	}

	public int getMyMessage() {
		return message;
	}

	public String getMessageDetails() {
		return messageDetails;
	}
}
