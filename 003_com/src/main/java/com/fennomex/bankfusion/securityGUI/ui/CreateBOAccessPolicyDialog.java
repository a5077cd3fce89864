/*
 * Builds and checks a JFace dialog that collects one business-object access rule: a business
 * object, one of its attributes, a comparator, a permission or group, a rule type, and either a
 * typed value or an entitlement type. createDialogArea first fills its lists and item arrays
 * through synchronous server commands. It then lays out the widgets in a four-column grid and adds
 * listeners that refill the attribute combo and switch fields according to the comparator.
 * okPressed copies the widgets into the str* fields, resolves the chosen BO and permission
 * objects, and checks the value against the attribute's stored type. Callers read the result
 * through the getters after the dialog returns, and the node passed to setTarget seeds the first
 * selections.
 */
package com.fennomex.bankfusion.securityGUI.ui;

import com.oblatro.bankfusion.common.util.Utils;
import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.securityGUI.utils.ErrorResource;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CreateBOAccessPolicyDialog extends Dialog {

	/**
	 * Logs only failures inside getBOColumnValue; the other handlers print stack traces or show a
	 * message dialog.
	 */
	private static final transient Log LOG = LogFactory
			.getLog(CreateBOAccessPolicyDialog.class.getName());

	/**
	 * Tree node the dialog is opened for. Its name, or an ancestor's, preselects the
	 * permission/group, and its own name preselects the BO when its type id is 11.
	 */
	private SecurityTreeObjectWrapper target;

	private String title;

	private Text txtValue;

	/**
	 * Numeric rule type set in okPressed: 1 for "Grant Access" and 0 otherwise. Since FlagItems
	 * offers one entry, it ends up 1.
	 */
	private int txtFlag;

	private Label dateTimeFormatLabel;
	
	private Label entitlementLabel;
	private Label boValueLabel;

	protected String strPermission;

	protected String strBoName;

	protected String strAttrName;
	
	protected String strValue;

	/**
	 * Returned by getStrComparator until okPressed copies the combo text; the combo's own first
	 * item is "IN", not this value.
	 */
	protected String strComparator = "EQ";

	/**
	 * Overwritten in okPressed from cmbFlag once a non-empty value is present.
	 */
	protected String strFlag = "Grant Access";

	/**
	 * SecurityTreeObject entries from command 110; okPressed searches them by exact name to set
	 * objBO.
	 */
	private ArrayList boList;

	/**
	 * SecurityTreeObject entries from command 108; okPressed matches the chosen combo text against
	 * their names.
	 */
	private ArrayList permissionList;
	
	/**
	 * Entries from command 170, cast to String when copied into entitlementTypes.
	 */
	private ArrayList entitlementTypeList;
	/**
	 * SecurityTreeObject entries from command 176 whose names fill groupItems.
	 */
	private ArrayList groupList;

	private Combo cmbBO;

	private Combo cmbPermissionGroup;
	
	private Combo cmbComp;

	private Combo cmbFlag;

	private Combo cmbAttrName;

	private Combo cmbEntitlementType;

	/**
	 * getBOListFromServer fills this from boList names, then getAttributesListFromServer replaces
	 * it with the sorted keys of bosWithColumnsMap when command 130 succeeds. createDialogArea
	 * reads boItems[0], so it must hold at least one name.
	 */
	private String[] boItems;

	private String[] permissionItems;

	private String[] groupItems;

	/**
	 * Index 0, "IN", is the initial selection. "IN" and "NOT IN" put the form in entitlement mode
	 * in displayEntitlementsField; every other entry puts it in free-text value mode.
	 */
	private String[] CompItems = new String[] { "IN","NOT IN","=", "!=", ">", ">=", "<", "<=", "LIKE", "NOT LIKE" };

	private String[] FlagItems = new String[] { "Grant Access" };

	/**
	 * Sorted names shown in cmbEntitlementType; in IN/NOT IN mode the chosen one, with
	 * ENTITLEMENTS prefixed, becomes the value.
	 */
	private String[] entitlementTypes;

	/**
	 * Set in okPressed while scanning boList and exposed through getObjBO.
	 */
	private SecurityTreeObject objBO;

	private SecurityTreeObject objPermission;

	/**
	 * Maps each BO name to a HashMap from attribute name to a stored object. That object's runtime
	 * class decides whether the value is checked as a date, as a timestamp or through
	 * Utils.getJavaObjectFromString.
	 */
	private Map bosWithColumnsMap;
	/**
	 * Prefix used when the entitlement combo replaces the text field: entitlement type T becomes
	 * the value "ENTITLEMENTS-T".
	 */
	private static final String ENTITLEMENTS = "ENTITLEMENTS-"; 

	/**
	 * Member variable to hold the permission group Label
	 */
	private Label permissionGroupLabel = null;
	
	/* Composite created in createDialogArea */
	private Composite composite =  null;

	/**
	 * Constructor; only the dialog title is used.
	 * 
	 * @param parentShell
	 * @param dialogTitle
	 * @param dialogMessage
	 * @param initialValue
	 * @param validator
	 */
	public CreateBOAccessPolicyDialog(Shell parentShell, String dialogTitle,
			String dialogMessage, String initialValue,
			IInputValidator validator) {
		super(parentShell);
		title = dialogTitle;

	}

	/**
	 * Called by JFace when the dialog is created. The server lists must be loaded before any
	 * widget uses the item arrays.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {

		// Get the list of Businees Objects
		getBOListFromServer();

		// Runs after getBOListFromServer and replaces boItems, so when command 130 succeeds the BO
		// combo lists the BOs that have column data.
		getAttributesListFromServer();

		// Get the list of permissions
		getPermListFromServer();

		getGroupListFromServer();

		getEntitlementListFromServer();

		// The composite from Dialog gets a four-column GridLayout, and every widget below takes
		// the next cell from left to right.
		composite = (Composite) super
				.createDialogArea(parent);
		GridLayout gLayout = new GridLayout();
		gLayout.numColumns = 4;
		composite.setLayout(gLayout);

		// Five labels are created here. The first four are blank and fill row 1. The fifth gets
		// text below and starts row 2, so the BO label, BO combo, comparator label and comparator
		// combo share row 2. Hidden widgets keep their cells because no GridData exclude is set.
		Label label = null;
		label = new Label(composite, SWT.WRAP);
		label = new Label(composite, SWT.WRAP);
		label = new Label(composite, SWT.WRAP);
		label = new Label(composite, SWT.WRAP);
		label = new Label(composite, SWT.WRAP);
		// BO NAME
		label.setText("choose Business Object");
		cmbBO = new Combo(composite, SWT.READ_ONLY);
		cmbBO.setLayout(new FillLayout());
		cmbBO.setLayoutData(newGridData(1, 100));
		cmbBO.setItems(boItems);		
		// Default when nothing matches. It is also used at the end to fill the attribute combo, so
		// it must name the same item as the selected index.
		String selectedItem = boItems[0];
		int itemIndex = 0;
		// For a target whose type id is 11, preselects the BO whose name equals the node name,
		// ignoring case and surrounding spaces. The loop stops at the first match past index 0;
		// with no match the first item stays selected.
		if (target != null && target.getTreeObj().getObjectTypeId() == 11) {
			String item = target.getTreeObj().getObjectName();
			for (int i=0; i<boItems.length && itemIndex==0; i++) {
				if (boItems[i].trim().equalsIgnoreCase(item.trim())) {
					itemIndex = i;
					selectedItem = boItems[i];
				}
			}
		}
		cmbBO.select(itemIndex);

		// Comparator
		label = new Label(composite, SWT.WRAP);
		label.setText("choose a Comparator");
		
		
		cmbComp = new Combo(composite, SWT.READ_ONLY);
		cmbComp.setLayout(new FillLayout());
		cmbComp.setLayoutData(newGridData(1, 100));
		cmbComp.setItems(CompItems);
		// Programmatic select does not fire widgetSelected, so the initial layout must match the
		// default "IN": text field hidden, entitlement combo visible and permission combo listing
		// the groups.
		cmbComp.select(0);
		// Each comparator change runs displayEntitlementsField, which switches the visible fields
		// and refills the permission/group items.
		cmbComp.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
					String item = cmbComp.getItem(cmbComp.getSelectionIndex());
					displayEntitlementsField(item);
				}
		});
		
		// Row 3 holds the permission/group label and combo, then the rule-type label and combo. It
		// lists groups at first because "IN" is selected.
		permissionGroupLabel = new Label(composite, SWT.WRAP);
		permissionGroupLabel.setText("Choose Permission/Group");

		cmbPermissionGroup = new Combo(composite, SWT.READ_ONLY);
		cmbPermissionGroup.setLayout(new FillLayout());
		cmbPermissionGroup.setLayoutData(newGridData(1, 100));
		// If the group command failed, groupItems is null and the combo starts empty.
		if (groupItems != null) {
			cmbPermissionGroup.setItems(groupItems);
			cmbPermissionGroup.select(0);
		}
		cmbPermissionGroup.setVisible(true);
		
		// Requires setTarget to have been called with a non-null wrapper; it is dereferenced
		// without a check here.
		selectCurrentPermission(target);
				

		// Rule type
		label = new Label(composite, SWT.WRAP);
		label.setText("choose a Rule Type");

		cmbFlag = new Combo(composite, SWT.READ_ONLY);
		cmbFlag.setLayout(new FillLayout());
		cmbFlag.setLayoutData(newGridData(1, 100));
		cmbFlag.setItems(FlagItems);
		cmbFlag.select(0);

		// Four blank cells leave row 4 empty. Row 5 holds the attribute label and the attribute
		// combo spanning the other three columns.
		label = new Label(composite, SWT.WRAP);
		label = new Label(composite, SWT.WRAP);
		label = new Label(composite, SWT.WRAP);
		label = new Label(composite, SWT.WRAP);
		target.getTreeObj().getObjectName();
		label = new Label(composite, SWT.WRAP);
		label.setText("Select BO Attribute");
		cmbAttrName = new Combo(composite, SWT.READ_ONLY);
		cmbAttrName.setLayout(new FillLayout());
		cmbAttrName.setLayoutData(newGridData(3, 360));

		// Row 6 is blank. Row 7 holds the value label and the text field spanning three columns,
		// both hidden while the comparator is IN or NOT IN.
		label = new Label(composite, SWT.WRAP);
		label = new Label(composite, SWT.WRAP);
		label = new Label(composite, SWT.WRAP);
		label = new Label(composite, SWT.WRAP);
		boValueLabel = new Label(composite, SWT.WRAP);
		boValueLabel.setText("Enter BO Value");

		txtValue = new Text(composite, SWT.BORDER | SWT.SINGLE);
		txtValue.setLayoutData(newGridData(3, 360));
		boValueLabel.setVisible(false);
		txtValue.setVisible(false);

		// BO selection event
		cmbBO.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// A BO change refills the attribute list, then updates the format hint for the new
				// first attribute.
				String item = cmbBO.getItem(cmbBO.getSelectionIndex());
				populateAttributeComboBoxForBO(item);
				displayDateFormatLabel();
			}
		});
		
		// The hint label spans all of row 8 and shows only for date or timestamp attributes.
		GridData dataDateInformation = new GridData();
		dataDateInformation.horizontalSpan = 4;
		dataDateInformation.grabExcessHorizontalSpace = true;
		dataDateInformation.minimumWidth = 360;
		dateTimeFormatLabel = new Label(composite, SWT.LEFT);
		dateTimeFormatLabel.setVisible(false);
		dateTimeFormatLabel.setLayoutData(dataDateInformation);

		// BO Attribute selection
		cmbAttrName.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {				
				displayDateFormatLabel();
			}
		});
		// Programmatic selects fire no listener, so the first attribute list and hint are set
		// here. This must run after cmbAttrName and dateTimeFormatLabel exist, because
		// displayDateFormatLabel reads both.
		populateAttributeComboBoxForBO(selectedItem);
		displayDateFormatLabel();
		
		GridData entitlementGridData = new GridData();	
		entitlementGridData.grabExcessHorizontalSpace = true;
		entitlementGridData.minimumWidth = 100;
		
		// Row 9 holds the entitlement label and combo, visible at the start to match the default
		// "IN".
		entitlementLabel = new Label(composite, SWT.WRAP);
		entitlementLabel.setText("Choose Entitlements Type");
		cmbEntitlementType = new Combo(composite, SWT.READ_ONLY);
		cmbEntitlementType.setLayout(new FillLayout());
		cmbEntitlementType.setLayoutData(entitlementGridData);
		cmbEntitlementType.setItems(entitlementTypes);
		cmbEntitlementType.select(0);

		return composite;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (title != null) {
			shell.setText(title);
		}
	}

	/**
	 * Checks run in order: an attribute must be chosen, a value must exist, and the value must fit
	 * the attribute's type. Each failure shows a dialog and returns without calling
	 * super.okPressed, so the dialog stays open.
	 */
	@Override
	protected void okPressed() {

		// Performing validations

		Shell shell = Display.getCurrent().getActiveShell();

		strAttrName = cmbAttrName.getText();
		if (strAttrName != null && strAttrName.length() > 0) {
			strBoName = cmbBO.getText();
				
				strPermission = cmbPermissionGroup.getText();

				String BoID = null;
				String PermID = null;

				// Exact, case-sensitive name search over boList; the break keeps the matched
				// element in objBO.
				Iterator iter = boList.listIterator();
				while (iter.hasNext()) {
					objBO = (SecurityTreeObject) iter.next();
					if (objBO.getObjectName().equals(strBoName)) {
						break;
					}
				}

				if (objBO != null) {
					BoID = objBO.getObjectID();
				}

				// Reset to null first. It stays null when no permission name equals the combo
				// text, as happens for a group name unless a permission has the same name.
				iter = permissionList.listIterator();
				objPermission = null;
				while (iter.hasNext()) {
					SecurityTreeObject candidate = (SecurityTreeObject) iter.next();
					if (candidate.getObjectName().equals(strPermission)) {
						objPermission = candidate;
						break;
					}
				}

				if (objPermission != null) {
					PermID = objPermission.getObjectID();
				}

				strComparator = cmbComp.getText();
				// The text field is visible only outside IN/NOT IN. Otherwise the value is the
				// prefixed entitlement type, which is never empty, so the "Please enter BO value"
				// branch can only come from the text field.
				if (txtValue.getVisible()) {
					strValue = txtValue.getText();
				} else {
					strValue = ENTITLEMENTS + cmbEntitlementType.getText();
				}
				
				if (strValue != null && strValue.length() > 0) {
					strFlag = cmbFlag.getText();
					if (strFlag.equals("Grant Access")) {
						txtFlag = 1;
					} else {
						// Revoke
						txtFlag = 0;
					}
					
					// The attribute's stored object selects the check: Date gives type 0 with
					// yyyy-MM-dd, Timestamp gives type 1 with yyyy-MM-dd HH:mm:ss.
					// java.sql.Timestamp does not extend java.sql.Date, so the first test never
					// catches a timestamp.
					Object value = getBOColumnValue(strBoName, strAttrName);
					int type = 0;
					if (value instanceof Date) {
						type = 0;
					} else if (value instanceof Timestamp) {
						type = 1;
					}
					if (value instanceof Date || value instanceof Timestamp) {				
						if (!showValidationErrorMessage(strValue, type)) {
							return;
						}
					} else {
						// For every other stored type, including the prefixed entitlement value,
						// Utils.getJavaObjectFromString gets the stored object and the text. Any
						// exception it throws is reported as an invalid value.
						try {
							Utils.getJavaObjectFromString(
									value, strValue);
						} catch (Exception e) {
							showErrorMessage("Invalid BO Value : " +strValue+ " for selected BO Attribute type : " +strAttrName);
							return;
						}
					}
					super.okPressed();
					return;
				} else {
					MessageBox mb = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
					mb.setMessage("Please enter BO value");
					mb.setText("Please enter BO value");
					mb.open();
					return;
				}
		} else {
			MessageBox mb = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
			mb.setMessage("Please enter an Attribute");
			mb.setText("Please enter an Attribute");
			mb.open();
			return;
		}

	}

	/**
	 * @param target
	 */
	public void setTarget(SecurityTreeObjectWrapper target) {
		this.target = target;
	}

	/**
	 * These getters return the fields as last set by okPressed, or their initial values before it
	 * runs.
	 */
	public String getStrAttrName() {
		return strAttrName;
	}

	/**
	 * Returns the chosen permission or group name, not the objectID resolved in okPressed.
	 */
	public String getStrPermID() {
		return strPermission;
	}

	public String getStrBoName() {
		return strBoName;
	}

	public String getStrComparator() {
		return strComparator;
	}

	public String getStrFlag() {
		return strFlag;
	}

	public String getStrValue() {
		return strValue;
	}

	public int getTxtFlag() {
		return txtFlag;
	}

	/**
	 * Function to get BO's columns from server
	 */
	private void getAttributesListFromServer() {
		// The command 130 reply is a HashMap with ERROR_MSG, RESPONSEOK and RESPONSE. On success
		// RESPONSE becomes bosWithColumnsMap and its keys, sorted, become boItems; on error
		// bosWithColumnsMap stays null.
		try {
			CommandHelper cmdHpr = new CommandHelper(130);

			Object obj = MessagingManager.getInstance()
					.executeCommandSync(cmdHpr);
			if (obj instanceof HashMap) {
				HashMap response = (HashMap) obj;
				String errorMessage = (String) response.get("ERROR_MSG");

				if (errorMessage != null && errorMessage.trim().length() > 0) {
					showErrorMessage(errorMessage);
				} else if ((Boolean) response.get("RESPONSEOK")) {
					bosWithColumnsMap = (Map) response.get("RESPONSE");					
					boItems = new String[bosWithColumnsMap.keySet().size()];
					Iterator keySetIterator = bosWithColumnsMap.keySet().iterator();
					int i = 0;
					while (keySetIterator.hasNext()) {					
						boItems[i] = (String) keySetIterator.next();
						i++;	
					}
					Arrays.sort(boItems);
				}
			}
		} catch (BankFusionException e) {

			e.printStackTrace();
			showErrorMessage(e.getMessage());
		}
	}
	
	
	/**
	 * Function to get the list of Permissions from server
	 * 
	 */
	private void getPermListFromServer() {

		// Same reply shape as the other list loaders. A non-empty ERROR_MSG is translated through
		// ErrorResource, falling back to the raw text, and shown. Only a null ERROR_MSG with
		// RESPONSEOK true fills permissionList and the sorted name array.
		try {
			HashMap publishWrapper = new HashMap();
			CommandHelper cmdHpr = new CommandHelper(108);

			cmdHpr.setData(publishWrapper);

			Object obj = MessagingManager.getInstance().executeCommandSync(cmdHpr);

			if (obj instanceof HashMap) {
				String isAnyError = (String) ((HashMap) obj).get("ERROR_MSG");
				if (isAnyError != null && isAnyError.length() > 0) {
					String[] buttons = { "OK" };
					String message = null;
					try {
						message = ErrorResource.getInstance().getErrorText(
								isAnyError);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (message == null) {
						message = isAnyError;
					}
					MessageDialog error = new MessageDialog(Display
							.getCurrent().getActiveShell(), "MESSAGE", null,
							message, MessageDialog.ERROR, buttons, 0);
					error.open();
				}
				// An empty ERROR_MSG shows no dialog and still skips the list, because only null
				// passes this test.
				if (isAnyError == null) {
					if (((Boolean) ((HashMap) obj).get("RESPONSEOK"))
							.booleanValue()) {
						permissionList = (ArrayList) ((HashMap) obj)
								.get("GETALLPERMISSIONS");
						if (permissionList != null) {
							permissionItems = new String[permissionList.size()];
							Iterator iter = permissionList.iterator();
							int i = 0;
							while (iter.hasNext()) {
								permissionItems[i] = ((SecurityTreeObject) iter
										.next()).getObjectName();
								i++;
							}
							
							Arrays.sort(permissionItems);
						}
					}
				}
			}
		} catch (BankFusionException e) {
			e.printStackTrace();
			showErrorMessage(e.getMessage());
		}
	}
	
	
	/**
	 * Function to get the list of Groups from server
	 * 
	 */
	private void getGroupListFromServer() {

		// Same flow as getPermListFromServer, using command 176 and the GETALLGROUPS key to fill
		// groupList and the sorted groupItems.
		try {
			HashMap publishWrapper = new HashMap();
			CommandHelper cmdHpr = new CommandHelper(176);

			cmdHpr.setData(publishWrapper);

			Object obj = MessagingManager.getInstance().executeCommandSync(cmdHpr);

			if (obj instanceof HashMap) {
				String isAnyError = (String) ((HashMap) obj).get("ERROR_MSG");
				if (isAnyError != null && isAnyError.length() > 0) {
					String[] buttons = { "OK" };
					String message = null;
					try {
						message = ErrorResource.getInstance().getErrorText(
								isAnyError);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (message == null) {
						message = isAnyError;
					}
					MessageDialog error = new MessageDialog(Display
							.getCurrent().getActiveShell(), "MESSAGE", null,
							message, MessageDialog.ERROR, buttons, 0);
					error.open();
				}
				if (isAnyError == null) {
					if (((Boolean) ((HashMap) obj).get("RESPONSEOK"))
							.booleanValue()) {
						groupList = (ArrayList) ((HashMap) obj)
								.get("GETALLGROUPS");
						if (groupList != null) {
							groupItems = new String[groupList.size()];
							Iterator iter = groupList.iterator();
							int i = 0;
							while (iter.hasNext()) {
								groupItems[i] = ((SecurityTreeObject) iter
										.next()).getObjectName();
								i++;
							}
							
							Arrays.sort(groupItems);
						}
					}
				}
			}
		} catch (BankFusionException e) {
			e.printStackTrace();
			showErrorMessage(e.getMessage());
		}
	}

	/**
	 * Function to check Relation for BO and permission on server
	 * @param boName
	 * @param permissionId
	 * @return
	 * 		the server's response flag, false on error
	 */
	private boolean checkRelationBoPermissionOnServer(String boName,
			String permissionId) {
		// Sends ACTION CHECKRELATIONBOPERMISSION through command 113, with the BO name and
		// permission id under INPUTDATA. A reply that is not a HashMap returns false without
		// showing anything. Error text is shown in a dialog before false is returned.
		try {
			HashMap publishWrapper = new HashMap();
			Map data = new HashMap();
			data.put("BFARTEFACTID", boName);
			data.put("BFPERMISSIONID", permissionId);
			publishWrapper.put("ACTION", "CHECKRELATIONBOPERMISSION");
			publishWrapper.put("INPUTDATA", data);
			CommandHelper cmdHpr = new CommandHelper(113);

			cmdHpr.setData(publishWrapper);

			Object obj = MessagingManager.getInstance().executeCommandSync(cmdHpr);

			if (!(obj instanceof HashMap)) {
				return false;
			}
			String isAnyError = (String) ((HashMap) obj).get("ERROR_MSG");
			if (isAnyError != null && isAnyError.length() > 0) {
				String[] buttons = { "OK" };
				String message = null;
				try {
					message = ErrorResource.getInstance().getErrorText(
							isAnyError);
				} catch (Exception e) {
					e.printStackTrace();
				}
	               
				if (message == null) message = isAnyError;

				MessageDialog error = new MessageDialog(Display.getCurrent()
						.getActiveShell(), "MESSAGE", null,
						message, MessageDialog.ERROR, buttons, 0);
				error.open();

			}
			if (isAnyError == null) {
				if (((Boolean) ((HashMap) obj)
						.get("RESPONSEOK")).booleanValue()) {
					return ((Boolean) ((HashMap) obj)
							.get("RESPONSE")).booleanValue();
				} else
					return false;
			} else
				return false;

		} catch (BankFusionException e) {
			e.printStackTrace();
			return false;
		}
	}

	public SecurityTreeObject getObjPermission() {
		return objPermission;
	}

	public SecurityTreeObject getObjBO() {
		return objBO;
	}

	/**
	 * Function to get list of BO's from server
	 */
	private void getBOListFromServer() {
		// The command 110 RESPONSE list is kept as boList for the okPressed lookups, and its names
		// are sorted into boItems.
		try {
			
			HashMap publishWrapper = new HashMap();
			CommandHelper cmdHpr = new CommandHelper(110);
			cmdHpr.setData(publishWrapper);
			
			Object obj = MessagingManager.getInstance().executeCommandSync(cmdHpr);
			if (obj instanceof HashMap) {
				String isAnyError = (String) ((HashMap) obj)
						.get("ERROR_MSG");
				if (isAnyError != null && isAnyError.length() > 0) {
					String[] buttons = { "OK" };
					String message = null;
					try {
						message = ErrorResource.getInstance().getErrorText(
								isAnyError);
					} catch (Exception e) {
						e.printStackTrace();
					}
		               if (message == null)
						message = isAnyError;
					MessageDialog error = new MessageDialog(Display
							.getCurrent().getActiveShell(),
							"MESSAGE", null, message,
							MessageDialog.ERROR, buttons, 0);
					error.open();
				}
				if (isAnyError == null) {
					if (((Boolean) ((HashMap) obj)
							.get("RESPONSEOK")).booleanValue()) {
						boList = (ArrayList) ((HashMap) obj).get("RESPONSE");
						if (boList != null) {
							boItems = new String[boList.size()];
							Iterator iter = boList.iterator();
							int i = 0;
							while (iter.hasNext()) {
								boItems[i] = ((SecurityTreeObject) iter.next())
										.getObjectName();
								i++;
							}
							
							Arrays.sort(boItems);
						}
					}
				}
			}
		} catch (BankFusionException e) {
			e.printStackTrace();
			showErrorMessage(e.getMessage());
		}
	}

	/**
	 * The command 170 RESPONSE holds plain strings. Unlike the other loaders, any other exception
	 * is also caught here and only printed.
	 */
	private void getEntitlementListFromServer() {
		try {
			HashMap cmdData = new HashMap();

			ICommandRequest cmdHpr = new CommandHelper(170);

			cmdHpr.setData(cmdData);

			Object obj = MessagingManager.getInstance().executeCommandSync(cmdHpr);

			if (obj instanceof HashMap) {
				String isAnyError = (String) ((HashMap) obj).get("ERROR_MSG");
				if (isAnyError != null && isAnyError.length() > 0) {
					String[] buttons = { "OK" };
					String message = null;
					try {
						message = ErrorResource.getInstance().getErrorText(
								isAnyError);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (message == null) {
						message = isAnyError;
					}
					MessageDialog error = new MessageDialog(Display
							.getCurrent().getActiveShell(), "MESSAGE", null,
							message, MessageDialog.ERROR, buttons, 0);
					error.open();
				}
				if (isAnyError == null) {
					if (((Boolean) ((HashMap) obj).get("RESPONSEOK"))
							.booleanValue()) {
						entitlementTypeList = (ArrayList) ((HashMap) obj)
								.get("RESPONSE");
						if (entitlementTypeList != null) {
							entitlementTypes = new String[entitlementTypeList.size()];
							Iterator iter = entitlementTypeList.iterator();
							int i = 0;
							while (iter.hasNext()) {
								entitlementTypes[i] = (String) iter.next();
								i++;
							}
	
							Arrays.sort(entitlementTypes);
						}
					}
				}
			}
		} catch (BankFusionException e) {
			e.printStackTrace();
			showErrorMessage(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks the text up as an ErrorResource key, using the text itself when the lookup returns
	 * null or throws. Then it shows a modal error dialog on the active shell.
	 */
	private void showErrorMessage(String errorMessage) {
		String[] buttons = { "OK" };
		String message = null;
		try {
			message = ErrorResource.getInstance().getErrorText(errorMessage);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (message == null) {
			message = errorMessage;
		}
		MessageDialog error = new MessageDialog(Display.getCurrent()
				.getActiveShell(), "MESSAGE", null, message,
				MessageDialog.ERROR, buttons, 0);
		error.open();
	}

	/**
	 * @param boName
	 */
	private void populateAttributeComboBoxForBO(String boName) {
		// Replaces the attribute items with the BO's sorted column names and selects the first. If
		// the BO has no entry, or an exception is caught, the previous items stay.
		try {
			if(bosWithColumnsMap.get(boName) != null) {
				HashMap columnList = (HashMap) bosWithColumnsMap.get(boName);			
				
				String[] itemsArray = new String[columnList.size()];
				int index = 0;
				Iterator i = columnList.keySet().iterator();
				while (i.hasNext()) {
					itemsArray[index++] = (String) i.next();
				}
				
				Arrays.sort(itemsArray);
							
				cmbAttrName.setItems(itemsArray);
				cmbAttrName.select(0);
			}
		} catch (Exception e) {
			boName = boName.toLowerCase();			
		} 		
	}

	/**
	 * @param securityTreeObjectWrapper
	 */
	private void selectCurrentPermission(
			SecurityTreeObjectWrapper securityTreeObjectWrapper) {
		// Worked example: for items ["A","B"] and node "b", index 0 fails, index 1 matches, and
		// the loop still increments to 2 before stopping. So select(index - 1) picks 1.
		boolean foundPermission = false;
		int index = 0;
		String nodeName = securityTreeObjectWrapper.getTreeObj().getObjectName().trim();
		String[] items = cmbPermissionGroup.getItems();
		for (index = 0; index < items.length && !foundPermission; ++index) {
			foundPermission = items[index].equalsIgnoreCase(nodeName);
		}
		if (foundPermission) {
			cmbPermissionGroup.select(index - 1);
		} else {
			// Walks up the tree until some ancestor's name matches a combo item. If nothing
			// matches, nothing is selected.
			if (securityTreeObjectWrapper.getParent() != null) {
				selectCurrentPermission(securityTreeObjectWrapper
						.getParent());
			}
		}
	}

	/**
	 * Builds a new GridData on each call, because SWT does not let one layout data object be
	 * shared between controls.
	 */
	private GridData newGridData(int span, int minimumWidth) {
		GridData data = new GridData(3);
		data.horizontalSpan = span;
		data.grabExcessHorizontalSpace = true;
		data.minimumWidth = minimumWidth;
		return data;
	}

	/**
	 * cmbAttrName must have a selection, since getItem(-1) throws; populateAttributeComboBoxForBO
	 * selects item 0 when it fills the list. strBoName is also updated here.
	 */
	private void displayDateFormatLabel() {
		String item = cmbAttrName.getItem(cmbAttrName.getSelectionIndex());
		strBoName = cmbBO.getText();		
		Object value = getBOColumnValue(strBoName, item);
		if (value instanceof Date) {
			// show date label
			dateTimeFormatLabel.setVisible(true);
			dateTimeFormatLabel.setText("Date/DateTime Format : yyyy-MM-dd");
		} else if (value instanceof Timestamp) {
			dateTimeFormatLabel.setVisible(true);
			dateTimeFormatLabel.setText("Date/DateTime Format : yyyy-MM-dd HH:mm:ss");
		} else {
			// hide date label
			dateTimeFormatLabel.setVisible(false);
		}		
	}

	/**
	 * Returns the object stored for the field under the BO, or null when the map, the BO or the
	 * field is missing. A null result falls through to the generic check in okPressed.
	 */
	private Object getBOColumnValue(String boName, String boFieldName) {
		Object value = null; 
		try {
			if (bosWithColumnsMap != null && bosWithColumnsMap.get(boName) != null) {
				HashMap columnList = (HashMap) bosWithColumnsMap.get(boName);								
				String[] itemsArray = new String[columnList.size()];
				int index = 0;
				Iterator i = columnList.keySet().iterator();
				while (i.hasNext()) {
					String column = (String) i.next();
					if (boFieldName != null && boFieldName.equals(column)) {
						value = columnList.get(column);
					}
				}
			}
		} catch (Exception e) {
			LOG.error(e.getMessage());
		} 
		return value;
		
	}
	/**
	 * Returns false only after showing the format dialog on a parse failure. setLenient(false)
	 * rejects out-of-range parts such as month 13 instead of rolling them over. Callers pass only
	 * 0 or 1.
	 */
	private boolean showValidationErrorMessage(String strDate, int type) {
		String[] buttons = { "OK" };
		SimpleDateFormat formatter = null;
		try {
			if (type == 0) {
				formatter = new SimpleDateFormat("yyyy-MM-dd");
			} else if (type == 1) {
				formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			}
			try {
				formatter.setLenient(false);
				formatter.parse(strDate);	
			} catch (ParseException e) {
				MessageDialog error = new MessageDialog(Display
						.getCurrent().getActiveShell(), "Invalid Date Format", null,
						"Enter value in date/datetime field in the format specified.", MessageDialog.ERROR, buttons, 0);
				error.open();
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();			
		}
		return true;
	}
	
	/**
	 * @param selectedItem
	 */
	private void displayEntitlementsField(String selectedItem) {
		// IN/NOT IN takes an entitlement type and lists groups. Every other comparator takes free
		// text and lists permissions. Each switch resets the permission/group selection to its
		// first item.
		if (selectedItem.equals("IN") || selectedItem.equals("NOT IN")) {
			entitlementLabel.setVisible(true);
			cmbEntitlementType.setVisible(true);
			boValueLabel.setVisible(false);
			txtValue.setVisible(false);
			cmbPermissionGroup.setItems(groupItems);
			cmbPermissionGroup.select(0);
			cmbPermissionGroup.setVisible(true);
			
			// Holds the new first group name; okPressed reads the combo text again anyway.
			strPermission = cmbPermissionGroup.getText();
		} else {
			entitlementLabel.setVisible(false);
			cmbEntitlementType.setVisible(false);
			boValueLabel.setVisible(true);
			txtValue.setVisible(true);
			cmbPermissionGroup.setItems(permissionItems);
			cmbPermissionGroup.select(0);
			cmbPermissionGroup.setVisible(true);
		}
	}

}
