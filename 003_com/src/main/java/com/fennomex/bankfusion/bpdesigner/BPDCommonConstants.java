package com.fennomex.bankfusion.bpdesigner;

import java.util.MissingResourceException;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * This class' sole purpose is to promote the usage of constants, by providing
 * the constants at a centralized location rather than being specific to the
 * classes. This basically promotes the usage of one time declaration and usage
 * of the constants at all places. <br>
 * <br>
 * Declarations of the constants are to be made in this class for resource
 * strings. If the resource strings were to be modified <br>
 * easily in future, use the below declarations as variables in the
 * implementation. <br>
 * <br>
 * 
 */
public interface BPDCommonConstants {

	/**
	 * Login and Logout related Actions.
	 */
	String BPD_LOGINLOGOUT_TOOLBAR_ACTIONSETID = BPDCommonConstants.Helper
			.getString("%BPD.LoginLogout.Toolbar.ActionSetId");

	/**
	 * Like the constant above, this is resolved once, when the interface is first initialised. A
	 * missing entry leaves the raw "%" key as the text.
	 */
	String BPD_LOGIN_ACTIONID = BPDCommonConstants.Helper
			.getString("%BPD.Login.ActionId");

	String BPD_LOGOUT_ACTIONID = BPDCommonConstants.Helper
			.getString("%BPD.Logout.ActionId");

	String BPD_MESSAGEDIALOG_ERROR = BPDCommonConstants.Helper
			.getString("%BPD.MessageDialog.Error");

	String BPD_LOGIN_FAILED_MESSAGE = BPDCommonConstants.Helper
			.getString("%BPD.Login.Failed.Message");

	String BPD_LOGOUT_FAILED_MESSAGE = BPDCommonConstants.Helper
			.getString("%BPD.Logout.Failed.Message");

	String BPD_LOGOUT_FAILED_NOSESSION_MESSAGE = BPDCommonConstants.Helper
			.getString("%BPD.Logout.Failed.NoSession.Message");

	/**
	 * Namspace Scope
	 */
	public static final String ARTEFACTSCOPE_CURRENT_NAMESPACE = "Current Namespace";

	public static final String ARTEFACTSCOPE_NAMESPACE_TOOLBAR_ID = "bankfusion.artefactscope.toolbarcontrib.namespace.toolbar";

	public static final String ARTEFACTSCOPE_NAMESPACE_COMBOCONTROL_ID = "bankfusion.artefactscope.namespace.combocontrol";

	public static final String ARTEFACTSCOPE_NAMESPACE_COMBO_TOOLTIP = "Change Current Namespace";

	public static final String BPD_MESSAGEDIALOG_ALERT_MESSAGE = "Unable to Delete ! Contains steps";

	public static final String BPD_MESSAGEDIALOG_INFROMATION = "Cannot Delete";

	public static final String BPD_MESSAGEDIALOG_INFROMATION_MESSAGE = "Unable to Delete ! Minimum two conditions required";

	public static final String BPD_MESSAGEDIALOG_QUESTION = "Delete?";

	public static final String BPD_MESSAGEDIALOG_QUESTION_MESSAGE = "Do you want to delete?";

	public static final String BPD_PANELWARNINGDIALOG_TITLE = "Error Message";

	public static final String BPD_PANELWARNINGDIALOG_MESSAGE = "Absolute Layout does not support panels. Please change to TableLayout.";

	public static final String TYPES_SYSADMINVIEW_ID = "com.fennomex.bankfusion.securityGUI.ui.SecurityGUIview";
	
	/**
	 * Ends with ": " so the grid names can be appended directly.
	 */
	public static final String MULTISELECT_ROW_SUPPORT_VALIDATION_MSG =
		"Multi Select and Row support can not be enabled simultaneously. Kindly enable either Multi Select Support, " +
		"or Add Row Support (and/or Scalar Mapping Support) for the following grids: ";
	
	public static final String NUMBER_ERROR = "Enter valid input";

	/**
	 * Resolves resource keys against the bpdesigner bundle; the key itself is
	 * returned when no resource is found.
	 */
	final static class Helper {
		public static String getString(String key) {
			try {
				// The bundle is looked up by symbolic name on every call.
				final Bundle bundle = Platform
						.getBundle("com.fennomex.bankfusion.bpdesigner");
				return Platform.getResourceString(bundle, key);
			} catch (final MissingResourceException e) {
				// Only MissingResourceException is caught. Any other exception escapes into a
				// constant's initialiser and stops the interface from initialising.
				return key;
			}
		}
	}

	public static final String DEPENDENCYTREEVIEW_ID = "com.oblatro.bankfusion.artefactdependency.ui.views.DependencyTreeView";

	public static final String DEPENDENCYVIOLATIONVIEW_ID = "com.oblatro.bankfusion.artefactdependency.violation.ui.views.DependencyViolationView";

}
