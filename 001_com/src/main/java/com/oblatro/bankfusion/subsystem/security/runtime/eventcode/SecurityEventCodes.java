/*
 * Defines the security subsystem's numeric event codes as public int constants and exposes one
 * shared instance through the IEventCodes interface. The constructor stores subsystem id 114 and a
 * message bundle path in fields inherited from AbstractEventCodes, and the single instance is
 * built eagerly when the class loads. Callers read the constants statically by name and reach the
 * instance only through getInstance. Declaration order does not follow numeric order, and the
 * numbered sequence has gaps, so a new value must be checked against the whole file rather than
 * against its neighbours.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.eventcode;

import com.fennomex.bankfusion.utils.AbstractEventCodes;
import com.fennomex.bankfusion.utils.IEventCodes;

/**
 * Event codes for the security subsystem.
 */
public class SecurityEventCodes extends AbstractEventCodes {
	/**
	 * Built once during class initialization, before getInstance can be called, so every caller
	 * receives this same object; there is no lazy creation and no locking.
	 */
	private static SecurityEventCodes instance = new SecurityEventCodes();

	// Remote Command Interface
	public static final int I_LOGOUT_SUCCESSFUL_FOR_USER = 11400001;
	public static final int I_LOGOUT_UNSUCCESSFUL = 11400002;
	public static final int I_TEMP_SESSION_LOGOUT_SUCCESSFUL = 11400003;
	public static final int I_CHANGE_PASSWORD_INVALID = 11400004;
	public static final int I_CHANGE_PASSWORD_SUCCESSFUL = 11400005;
	public static final int I_TEMP_LOGIN_SUCCESSFUL = 11400006;

	// login module
	public static final int I_LOGIN_PASSWORD_EXPIRED = 11400007;
	public static final int I_LOGIN_ALREADY_LOGGED_IN = 11400008;
	public static final int I_LOGIN_LOCKED_OUT = 11400009;
	public static final int I_LOGIN_SUCCESSFUL = 11400010;
	public static final int I_LOGIN_INVALID_PASSWORD = 11400011;
	public static final int I_LOGIN_NOW_LOCKED_OUT = 11400012;

	// Remote Command Interface - errors
	public static final int E_USER_CREDENTIALS_INVALID = 11400013;
	public static final int E_PASSWORD_EXPIRED = 11400014;
	public static final int E_USER_ALREADY_LOGGED_IN = 11400015;
	public static final int E_USER_LOCKED_OUT = 11400016;
	public static final int E_PASSWORD_INVALID_LOCKED_OUT = 11400017;
	public static final int E_ACCESS_DENIED = 11400018;
	public static final int E_JNDI_LOOKUP_FAILED = 11400019;
	public static final int E_MF_NOT_FOUND_FOR_USER = 11400020;

	public static final int E_SERVICE_NOT_RUNNING = 11400021;
	public static final int I_MF_CLOSED = 11400022;

	// Authentication Exceptions
	public static final int E_USER_NAME_INVALID = 11400023;
	public static final int E_USER_PASSWORD_INVALID = 11400024;
	public static final int E_LDAP_SERVER_CONNECTION_ERROR = 11400025;
	/**
	 * The sequence steps from 11400025 to 11400027 here, and no constant in this class uses
	 * 11400026.
	 */
	public static final int E_LDAP_PASSWORD_INVALID_LOCKED_OUT = 11400027;
	public static final int E_LDAP_USER_NAME_INVALID = 11400028;
	public static final int E_LDAP_USER_PASSWORD_INVALID = 11400029;
	public static final int E_LDAP_PASSWORD_EXPIRED = 11400030;
	public static final int E_LDAP_COMMON_ERROR = 11400031;
	public static final int E_AS400_SERVER_CONNECTION_ERROR = 11400032;
	public static final int E_AS400_PASSWORD_INVALID_LOCKED_OUT = 11400033;
	public static final int E_AS400_USER_NAME_INVALID = 11400034;
	public static final int E_AS400_USER_PASSWORD_INVALID = 11400035;
	public static final int E_AS400_PASSWORD_EXPIRED = 11400036;
	public static final int E_AS400_COMMON_ERROR = 11400037;
	
	// errors
	public static final int E_USER_LOGGED_IN_MAX_TIMES = 11400041;
	public static final int E_USER_NOT_LOGGED_IN = 11400042;
	
	//Security Assist 
	public static final int E_USER_LOGIN_TIME_RESTRICTION = 11400039;
	public static final int E_USER_NEW_PROCESS_RESTRICTION = 11400040;
	public static final int E_USER_ZONE_RESTRICTION = 11400043;
	public static final int E_USER_NOTALLOWED_NONWORKINGDAY = 11400045;

	
	/**
	 * From here through E_INVALID_PERMISSION_NAME the values run 11400050 to 11400084 in
	 * declaration order, one per line, with no skipped number.
	 */
	public static final int E_USER_ALREADY_EXISTS  = 11400050;
	public static final int E_USER_DOES_NOT_EXIST = 11400051;
	public static final int E_USERID_CANNOT_BE_BLANK = 11400052;
	public static final int E_INVALID_USERID = 11400053;
	public static final int E_INVALID_USERID_LENGTH = 11400054;
	public static final int E_INVALID_BRANCHSORTCODE_LENGTH = 11400055;
	public static final int E_DEFAULT_ZONE_CANNOT_BE_BLANK = 11400056;
	public static final int E_INVALID_USERTYPE = 11400057;
	public static final int E_COUNTRY_LOCALE_CANNOT_BE_BLANK = 11400058;
	public static final int E_VARIANT_LOCALE_CANNOT_BE_BLANK = 11400059;
	public static final int E_LANGUAGE_LOCALE_CANNOT_BE_BLANK = 11400060;
	public static final int E_INVALID_ZONE_SYSTEMPREFIX = 11400061;
	public static final int E_INVALID_ROLE_NAME = 11400062;
	public static final int E_PERMISSION_NAME_CANNOT_BE_BLANK = 11400063;
	public static final int E_INVALID_PERMISSION_NAME_LENGTH = 11400064;
	public static final int E_SHORT_DESC_CANNOT_BE_BLANK = 11400065;
	public static final int E_INVALID_SHORT_DESC_LENGTH = 11400066;
	public static final int E_PERMISSION_DOES_NOT_EXIST = 11400067;
	public static final int E_PERMISSION_LIST_IS_EMPTY = 11400068;
	public static final int E_ROLENAME_CANNOT_BE_BLANK = 11400069;
	public static final int E_ROLE_ALREADY_EXISTS = 11400070;
	public static final int E_INVALID_ROLENAME_LENGTH = 11400071;
	public static final int E_INVALID_PARENTID = 11400072;
	public static final int E_ROLE_DOES_NOT_EXIST = 11400073;
	public static final int E_ROLE_ASSOC_PERM = 11400074;
	public static final int E_ROLE_UNASSOC_PERM = 11400075;
	public static final int E_ACTION_CANNOT_BE_BLANK = 11400076;
	public static final int E_ARTF_ASSOC_PERM = 11400077;
	public static final int E_ARTF_UNASSOC_PERM = 11400078;
	public static final int E_ARTEFACT_NOT_PUBLISHED = 11400079;	
	public static final int E_INVALID_ARTEFACT_TYPE = 11400080;	
	public static final int E_INVALID_COUNTRY_LOCALE = 11400081;
	public static final int E_INVALID_LANGUAGE_LOCALE = 11400082;
	public static final int E_INVALID_VARLOCALE_LENGTH = 11400083;
	public static final int E_INVALID_PERMISSION_NAME = 11400084;
	
	/**
	 * Continues at 11400085, directly after 11400084 above.
	 */
	public static final int E_NO_BO_FILTER_SELECTED = 11400085;
	public static final int W_BO_FILTER_DELETION = 11400086;
	public static final int E_BO_FILTER_NOT_EXIST =  11400087;
	public static final int E_HOST_MODULE_EXISTS = 11400088;
	public static final int E_HOST_VERSION_EXISTS = 11400089;
	public static final int E_APPLICATION_EXISTS = 11400090;
	public static final int E_APPLICATION_NOT_EXISTS = 11400091;
	public static final int E_MODULE_NOT_EXISTS = 11400092;
	public static final int E_VERSION_NOT_EXISTS = 11400093;
	public static final int E_NO_ROW_SELECTED = 11400094;
	public static final int W_CAMEL_CONTEXT_ALREADY_PUBLISHED = 11400095;
	
	//Permission Errors
	public static final int E_PERMISSION_EXISTS = 11400096;
	public static final int E_APPLICATION_ID_BLANK = 11400097;
	//login module
	//errors
	public static final int E_LOGIN_FAILED_IN_BRANCH = 11400098;
	/**
	 * This name and E_PERMISSION_LIST_EMPTY hold values different from E_PERMISSION_DOES_NOT_EXIST
	 * (11400067) and E_PERMISSION_LIST_IS_EMPTY (11400068), so the exact constant chosen decides
	 * which code is reported.
	 */
	public static final int E_PERMISSION_DOES_NOT_EXIT = 11400099;
	public static final int E_PERMISSION_LIST_EMPTY = 11400100;
	public static final int E_PUBLISH_FAILED_CAMEL_CONTEXT = 11400101;
	public static final int E_XML_NOT_ABLE_TO_PARSE = 11400102;
	public static final int E_NOT_ABLE_TO_PUBLISH_XML = 11400103;
	public static final int E_INVALID_XML_FILE = 11400104;
	/**
	 * This value starts with 103 rather than 114, so it does not follow the 114-plus-sequence
	 * pattern of its neighbours; E_EVENT_CODE_ALREADY_EXIST below has the same 103 form.
	 */
	public static final int E_INVALID_DATA_TYPE_FORMAT = 10300238; 
	public static final int E_REF_USERID_CANNOT_BE_BLANK=11400105;
	
	public static final int E_NOT_LINKED_USER = 11400106;
	public static final int E_NO_REFERENCE_USER = 11400107;
	public static final int W_LINKED_USER = 11400108;
	public static final int W_LINKED_USER_MAINTAIN_IND = 11400109;
	public static final int E_LINKED_NOT_REF_USER = 11400110;
	public static final int E_ONLY_CHECKED_REF_IND = 11400111;
	public static final int E_REF_USER_NOT_BASED = 11400112;
	public static final int W_USER_DETAIL_UPDATE_NEW_REF_USER = 11400113;
	// Entitlement Validation errors
	public static final int E_INVALID_EVENTCODE = 11400166;
	public static final int E_EVENTGROUPID_EMPTY = 11400170;
	public static final int E_EVENT_CODE_ALREADY_EXIST = 10300240;
	
	/**
	 * Resumes the main sequence at 11400114, the value after W_USER_DETAIL_UPDATE_NEW_REF_USER's
	 * 11400113.
	 */
	public static final int E_NOT_REFERENCE_USER=11400114;
	public static final int E_NO_LINKED_USER=11400115;
	public static final int W_DELETE_REFERENCE_USER=11400116;
	public static final int W_LINKED_USER_ENTITLEMNET=11400117;
	public static final int W_ENTITLEMENT_OVERRIDDEN_REF_USER_ENTITLEMNET=11400118;
	public static final int W_LINKED_USER_MAINTAIN_INDPENDENTLY=11400119;
	public static final int E_ENTRY_SHOULD_REFER_TO_EXISTING_REF_USER = 11400120;
	public static final int E_USER_REFUSER_CANNOT_SAME = 11400121;
	
    //TagName Validation Errors
	public static final int E_INVALID_TAG_NAME = 11400122;
	
	
	public static final int E_USER_SUPERVISOR_CAN_NOT_SAME = 11400123;
	public static final int E_REFREE_CAN_NOT_SUPERVISOR = 11400124;
	
	//Review Tool
	public static final int E_INVALID_ARTEFACT_ID=11400125;
	public static final int E_INVALID_HOSTMODULE_ID= 11400126;
	public static final int E_INVALID_EVENT_SEVERITY_ID= 11400127;
	
	//Radius Server Exception 
	public static final int E_RADIUS_SERVER_EXISTS  = 11400128;
	public static final int E_UNREACHABLE_ADDRESS= 11400129;
	public static final int E_INVALID_PORT= 11400130;
	public static final int W_RADIUS_SERVER_DISABLED= 11400131;
	public static final int E_RADIUS_SERVER_NOT_EXIST=11400132;	
	/**
	 * Unlike every other constant here, this name has no I_, E_ or W_ prefix, so any search by
	 * prefix will not find it.
	 */
	public static final int RECEPIENT_EXISTS=11400133;	
	public static final int E_RECEPIENT_NOT_EXISTS=11400134;	
	public static final int E_INVALID_USER_PASSWORD_PASSCODE=11400135;	
	public static final int W_CREATE_RADIUS_SERVER=11400136;
	public static final int W_UPDATE_RADIUS_SERVE=11400137;
	public static final int W_ADD_EMAIL_RECIPIENT=11400138;
	public static final int W_DELETE_RECIPIENTS=11400139;
	public static final int W_DELETE_RADIUS_SERVER=11400140;
	public static final int E_TOTAL_FAILOVER_LESS_THAN_SERVER_FAILOVER=11400141;
	public static final int E_NO_RESPONSE_RADIUS_SERVER=11400142;
	public static final int E_PASSCODE_NOT_PROVIDED=11400143;
	/**
	 * The value jumps from 11400143 to 11400145, and no constant in this class uses 11400144.
	 */
	public static final int E_INVALID_EMAIL_ADDRESS=11400145;
	public static final int E_INVALID_BRANCH_DETAIL=11400146;
	public static final int W_BRANCH_DETAIL=11400147;

	public static final int I_EMAIL_BODY_1=11400148;
	public static final int I_EMAIL_BODY_2=11400149;
	/* Security Actions 2*/
	public static final int E_INVALID_EVENTGROUP=11400178;
	public static final int E_INVALID_ENTITLEMENT=11400179;
	public static final int E_ROLE_NOT_ASSO_USER=11400180;//Role not associated with user
	
	/**
	 * 11400181 and 11400182 are skipped between E_ROLE_NOT_ASSO_USER and this constant.
	 */
	public static final int E_BRANCH_NOT_FOUND=11400183;	
	public static final int E_NODEID_NOT_FOUND=11400184;

	public static final int I_RADIUS_SERVER_CREATED=11400185;	
	public static final int I_EMAIL_RECEPIENT_DELETED=11400186;	
	public static final int I_RADIUS_SERVER_DELETED=11400187;	
	public static final int I_RADIUS_SERVER_UPDATED=11400188;	
	public static final int E_EMAIL_CANNOT_BLANK=11400189;	
	public static final int E_REC_NAME_CANNOT_BLANK=11400190;	
	public static final int E_USERTYPE_NOT_SUPERVISOR=11400191;	
	public static final int E_SUPERVISOR_ALREADY_ASSOCIATED=11400192;	
	public static final int E_SUPERVISOR_NOT_ASSOCIATED=11400193;	
	public static final int E_EVENT_GROUP_ALREADY_EXIST=11400194;	
	public static final int E_EVENT_CODE_ALREADY_ASSOCIATED=11400195;	
	public static final int E_EVENT_CODE_NOT_ASSOCIATED=11400196;	
	public static final int E_USER_CAN_NOT_DELETE_HIMSELF=11400197;	
	public static final int I_ROLE_ADDED_EVENTGROUP_SUCESSFULLY=11400198;
	public static final int I_ROLE_REMOVED_EVENTGROUP_SUCESSFULLY=11400199;
	public static final int E_EVENTGROUP_ROLE_ALREADY_ASSOCIATED=11400200;
	public static final int E_EVENTGROUP_ROLE_NOT_ASSOCIATED=11400201;
	public static final int I_CAMEL_CONTEXT_PUBLISHED_SUCESSFULLY=11400202;
	public static final int E_ZONE_PERM_NOT_ASSOCIATED=11400203;
	public static final int E_USER_ROLE_BRANCH_ASSOCIATED=11400204;
	public static final int E_USER_ROLE_BRANCH_NOT_ASSOCIATED=11400205;
	public static final int E_USER_ZONE_ASSOCIATED=11400206;
	public static final int E_USER_ZONE_NOT_ASSOCIATED=11400207;
	public static final int E_USER_ROLE_ASSOCIATED = 11400208;
	public static final int I_RADUIUS_EMAIL_REC_ADDED = 11400209;
	public static final int I_RSA_PROP_UPDATED_SUCESSFULLY=11400210;
	public static final int E_EVENTGROUP_DISPLAY_CANNOT_BLANK=11400211;
	public static final int E_USER_HOST_NOT_ASSOCIATED=11400212;
	public static final int E_USER_HOST_ASSOCIATED=11400213;
	
	/**
	 * 11400220 follows 11400213, while the values 11400216 to 11400219 are declared further down
	 * under the I_TO_ names.
	 */
	public static final int E_CANNOT_MAKE_BRANCH_ONLINE=11400220;
	
	public static final int E_INVALID_EVENTCODENUMBER_LENGTH = 11400221;
	public static final int E_SPURIOUS_REQUEST = 11400222;
	public static final int I_OBJECT_ACCESS_POLICY_CREATED_SUCESSFULLY = 11400223;
	public static final int E_PLEASE_SELECT_ZONE = 11400224;
	/**
	 * Declared after 11400224, with 11400225 to 11400229 unused in this class.
	 */
	public static final int E_INVALID_URL = 11400230;
	
	/**
	 * These four codes take 11400216 to 11400219 in declaration order, placed after the larger
	 * value 11400230 above.
	 */
	public static final int I_TO_OFFLINE = 11400216;
	public static final int I_TO_FORCEDOFFLINE = 11400217;
	public static final int I_TO_ONLINE_PENDING = 11400218;
	public static final int I_TO_ONLINE = 11400219;
	
	// for BFTC
	public static final int E_BLANK_ARTEFACT_TYPE = 11400233;
	public static final int E_BFTC_DEPRECATED = 11400234;
	//end BFTC
	
	public static final int E_SUPERVISOR_CANT_BE_BLANK = 11400237;
	public static final int E_SUPERVISORROLE_ALREADY_ASSOCIATED = 11400238;
	public static final int E_SUPERVISORROLE_NOT_ASSOCIATED = 11400239;
	public static final int E_SUPERVISOR_CANT_BE_ESCALATOR = 11400240;
	/**
	 * Continues the supervisor block at 11400241, after 11400240 on the line before.
	 */
	public static final int I_TO_COMM_AVAIL		= 11400241;
	public static final int E_SECURITY_ENDPOINT = 11400242; 
	/**
	 * 11400235 comes after 11400242 in declaration order, and 11400236 is not used by any constant
	 * here.
	 */
	public static final int E_INVALID_OSUSERID = 11400235; 

	//Kerberos Extension
	public static final int E_INVALID_KERBEROS_TOKEN = 11400246;
	
	/**
	 * Declared right after 11400246 but numbered from 11400254, then running consecutively to
	 * 11400258 at the end of the list.
	 */
	public static final int E_ALIAS_ALREADY_EXISTS = 11400254;
	public static final int E_EMPTY_MANDATORY_PARAMETER = 11400255;
	public static final int E_PASSWORD_DOESNT_MATCH = 11400256;
	public static final int E_ALIAS_DOES_NOT_EXIST = 11400257;
	public static final int E_SERVER_NOT_STARTED = 11400258;
	
	/**
	 * Protected, so outside this package and its subclasses the only object is the shared one held
	 * in instance; each call sets the two inherited fields that identify the subsystem and its
	 * messages.
	 */
	protected SecurityEventCodes() {
		// Matches the leading 114 shared by most constants above, for example 11400018 divided by
		// 100000 gives 114 in integer arithmetic.
		subsystemId = 114;
		// Stored as given in the inherited field in a resource-bundle style path; the constants
		// carry no message text themselves.
		baseName = "bundles/security/SecurityMessages";
	}

	/**
	 * Returns the eagerly built object, so each call yields the same reference; the interface
	 * return type means callers depend only on IEventCodes, while the int constants stay reachable
	 * without it.
	 */
	public static IEventCodes getInstance() {
		return instance;
	}
}
