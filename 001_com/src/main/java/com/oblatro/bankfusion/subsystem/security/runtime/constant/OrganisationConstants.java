/*
 * Holds only string constants, most of whose values are their names without underscores, for
 * example MOVE_GROUP is "MOVEGROUP". The private constructor stops instantiation, and the static
 * block registers the revision string with Tracer.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.constant;

import com.fennomex.bankfusion.utils.Tracer;

public class OrganisationConstants {

	/**
	 * Private so the class is used only through its static constants.
	 */
	private OrganisationConstants() {
	}

	public static final String RESPONSE = "RESPONSE";

	public static final String ERROR_MESSAGE = "ERROR_MSG";

	/**
	 * The identifier and its value are spelled differently, so a search for the value text will
	 * not find uses of this name.
	 */
	public static final String GET_ORGNIZATION_MODEL = "GETORGANIZATIONMODEL";

	public static final String MOVE_GROUP = "MOVEGROUP";

	public static final String MOVE_USER = "MOVEUSER";

	public static final String DELETE_GROUP = "DELETEGROUP";

	public static final String DELETE_USER = "DELETEUSER";

	public static final String ADD_USER = "ADDUSER";

	public static final String ADD_GROUP = "ADDGROUP";

	public static final String UPDATE_USER = "UPDATEUSER";

	public static final String UPDATE_GROUP = "UPDATEGROUP";

	public static final String GET_ALL_USER = "GETALLUSER";

	public static final String INPUT_DATA = "INPUTDATA";

	public static final String ACTION = "ACTION";
	
	public static final String CREATE_USER = "CREATEUSER";

	public static final String CREATE_USER_DATA = "CREATEUSERDATA";

	public static final String USER_NAME = "USERNAME";

	/**
	 * The value is the name with underscores removed, "BRANCHSORTCODE".
	 */
	public static final String BRANCH_SORT_CODE = "BRANCHSORTCODE";

	public static final String USER_TYPE = "USERTYPE";

	public static final String PASSWORD = "PASSWORD";

	public static final String LANGUAGE_LOCALE = "LANGUAGELOCALE";

	public static final String COUNTRY_LOCALE = "COUNTRYLOCALE";

	public static final String ORG_GROUP_ID = "ORGGROUPID";

	public static final String GET_AUTHORITYTYPES= "GETAUTHORITYTYPES";

	public static final String cvsRevision = "$Revision: 1.3 $";
	static {
		// This runs only when the class is initialised, and reading one of these compile-time
		// String constants from another class is inlined and does not trigger that.
		Tracer.register(cvsRevision);
	}
}
