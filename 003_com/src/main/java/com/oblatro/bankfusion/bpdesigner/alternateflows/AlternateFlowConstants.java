/*
 * Holds the shared text for the alternate-flow editing code: column, menu and label captions, menu
 * item ids, error and status messages, a properties-file path, the set of characters refused in
 * flow names, and the handleable flag value. The listeners in this package compare some of these
 * strings against menu item text and compare HANDLEABLE against event data, so those values must
 * match exactly.
 */
package com.oblatro.bankfusion.bpdesigner.alternateflows;

import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AlternateFlowConstants {

	public static final String cvsRevision = "$Revision: 1.7.4.1 $";
	static {
		// Registers the revision constant with Tracer as soon as the class is loaded, before any
		// constant is read through it.
		Tracer.register(cvsRevision);
	}
	private final static transient Log logger = LogFactory.getLog(AlternateFlowConstants.class.getName());
	public static final String PROPERTY_COLUMN = "Property";
	public static final String VALUE_COLUMN = "Value";
	public static final String ALTERNATE_FLOWS = "Alternate Flows";
	public static final String TRANSACTION = "Transaction";
	public static final String DEFAULT = "Default";
	public static final String NEW = "New";
	public static final String ALERT = "Alert";
	/**
	 * The message lists the two values allowed for the transaction property, which are the same
	 * strings as NEW and DEFAULT above.
	 */
	public static final String TRANSACTION_VALUE_ERROR_MSG = "Transaction value should be either 'New' or 'Default'";
	public static final String FLOW = "Flow";

	/*********** Labels **************************/
	public static final String LABEL_ALTERNATE_FLOWS =  "Alternate Flows:";
	public static final String LABEL_BUSINESS_EVENTS = "Business Events:";
	public static final String LABEL_PROPERTIES = "Properties:";
	
	/************* MenuItem *******************************/
	public static final String BUTTON_ADD = "Add";
	public static final String BUTTON_DELETE = "Delete";
	public static final String BUTTON_EXPAND = "Expand All";
	/**
	 * These ids pair with the captions above: 101 with BUTTON_ADD, 102 with BUTTON_DELETE and 103
	 * with BUTTON_EXPAND.
	 */
	public static final int ADD_ID = 101;
	public static final int DELETE_ID = 102;
	public static final int EXPAND_ID = 103;
	public static final String EVENT_MESSAGE = "Event Message: ";
	/**
	 * The limit of 9 exists only inside this text, so a change to the limit means editing this
	 * message by hand as well.
	 */
	public static final String ERR_MAX_ALT_FLOWS = "Can't have more than 9 alternate flows";
	public static final String CANNOT_DELETE = "Cannot delete";
	public static final String CANNOT_DELETE_MSG = "Cannot delete, step contains alternate flows with other steps";
	public static final String OK = "OK";
	public static final String EVENT_CODES_DOESNT_EXIST = "There are Non existing event codes mapped in the flows";
	public static final String CANNOT_ADD = "Cannot Add";
	public static final String ERR_EMPTY_FLOW = "Cannot add flow without event codes associated";
	public static final String ERROR_MESSAGE = "ERROR MESSAGE: ";
	public static final String ERROR = "ERROR";
	
	public static final String ALT_FLOW_EXCLUSION_LIST_FILE = "alternateflow/profile/altFlwExclusionList.properties";
	public static final String EVENT_CODE_DOESNT_EXIST = "Event code doesn't exist";
	public static final String CANNOT_DELETE_FLOW = "Cannot delete alternate flow with other steps";
	public static final String EDIT = "Edit";
	public static final String DEFAULT_FLOW = "Default Flow";
	/**
	 * DefaultFlowMenuSelectionListener matches menu item text with equals() against these three
	 * strings to choose a severity template, so the text must stay character-for-character
	 * identical.
	 */
	public static final String DEFAULT_FLOW_ERROR = "Default Flow (ERROR)";
	public static final String DEFAULT_FLOW_WARNING = "Default Flow (WARNING)";
	public static final String DEFAULT_FLOW_INFO = "Default Flow (INFO)";
	/**
	 * Every character in this string is refused in a flow name; the pound sign and the not sign
	 * are written as Unicode escapes.
	 */
	public static final String ALT_FLOW_NAME_ILLEGAL_TOKENS = "!\"\u00a3$%^&*()+|\\<>?@'~#}]{[,/:;=``\u00ac";
	public static final String FLOW_NAME_ERROR = "Illegal character(s) present in the flow name: ";
	public static final String FLOW_NAME_EXISTS = "Flow name already exists";
	public static final String ERROR_WHILE_LOADING_EVENTS = "Error while loading the business events in the dialog :";
	public static final String ERROR_LOADING_DEFAULT_FLOW = "No E_DEFAULT_FLOW Event Code in the database";
	public static final String NO_EVENTS_MAPPED = " doesn't have any events mapped";
	public static final String SYNCHRONISING_EVENT_CODES_FOR_STEP = "Synchronising event codes for the step: ";
	/**
	 * Compared with AltFlowEventData.getHandleable(); the drag listener lets event number 10300082
	 * be dragged only when the two are equal.
	 */
	public static int HANDLEABLE=1;
	
	
}
