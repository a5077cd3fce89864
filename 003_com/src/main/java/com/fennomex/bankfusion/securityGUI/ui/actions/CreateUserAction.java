/*
 * Creates a user under a group chosen in the security tree. Unless the group category node is
 * selected, it finds the nearest type 2 group at or above the selection, collects user details
 * from a dialog, validates the user name and sends everything as command 91. An ERROR_MSG reply is
 * shown in a dialog, a successful reply adds a type 1 node for the user to the local tree, and a
 * returned BankFusionException is reported as an error. With no group found, or with the category
 * node selected, the only result is a "Please select a group" message.
 */
package com.fennomex.bankfusion.securityGUI.ui.actions;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.securityGUI.ui.CreateUserDialog;
import com.fennomex.bankfusion.securityGUI.ui.SecurityGUIContentProvider;
import com.fennomex.bankfusion.securityGUI.ui.SecurityTreeObjectWrapper;
import com.fennomex.bankfusion.securityGUI.utils.ErrorResource;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class CreateUserAction extends SecurityGUIAction {
    
	public static final String cvsRevision = "$Revision: 1.6 $";
    private static final transient Log logger = LogFactory.getLog(CreateUserAction.class.getName());

    static {
        Tracer.register(cvsRevision);
    }
	
    public CreateUserAction() {
        this("User");
    }

    public CreateUserAction(String text) {
        super(text);
    }
    
    /**
     * Holds the group found by run()'s lookup for both the request and the tree update. It is
     * reset only when the lookup runs, which is only when the category node is not selected.
     */
    private SecurityTreeObjectWrapper parent;

    @SuppressWarnings("unchecked")
    public void run() {
        Shell shell = Display.getCurrent().getActiveShell();
        
        // A type 2 node flagged as a category counts as the root node here. Selecting it skips the
        // group lookup and leads straight to the "Please select a group" message.
        boolean isRootNodeSelected = target.getTreeObj().getObjectTypeId() == 2 &&
									 target.getTreeObj().isCategory();
        
        if (!isRootNodeSelected) {
    		// Look up to four levels above the target for the owning group (type 2)
    		parent = null;
    		// Walks from the target up through its ancestors and stops at the first type 2 node or
    		// a null parent. With no match, parent stays null and the final else branch asks for a
    		// group.
    		if ( target.getTreeObj().getObjectTypeId() == 2  ) {
    				parent = target;
    		}
    		else if ( target.getParent() != null ) {
    			if ( target.getParent().getTreeObj().getObjectTypeId() == 2  ) {
    					parent = target.getParent();
    			}
    			else if ( target.getParent().getParent() != null ) {
    				if ( target.getParent().getParent().getTreeObj().getObjectTypeId() == 2  ) {
    						parent = target.getParent().getParent();
    				}
    				else if ( target.getParent().getParent().getParent() != null ) {
    					if ( target.getParent().getParent().getParent().getTreeObj().getObjectTypeId() == 2  ) {
    							parent = target.getParent().getParent().getParent();
    					}
    					else if ( target.getParent().getParent().getParent().getParent() != null ) {
    						if ( target.getParent().getParent().getParent().getParent().getTreeObj().getObjectTypeId() == 2  ) {
    								parent = target.getParent().getParent().getParent().getParent();
    						}
    					}
    				}
    			}
    		}
        }
		
        
        // The dialog opens only when a real group was found; every other case goes to the error
        // box at the end.
        if (!isRootNodeSelected && parent != null) {
			CreateUserDialog mtfd = new CreateUserDialog(shell, "Create New User", "Enter new user details", "", null);
			int result = mtfd.open();
			// Only CANCEL ends the action here; any other return code continues with the dialog's
			// values.
			if (result == MessageDialog.CANCEL) {
			    return;
			}
			
			String username = mtfd.getStrUserName();
			String branchcode = mtfd.getStrBranchCode();
			String locale = mtfd.getStrLocale();
			String language = mtfd.getStrLanguage();
			String usertype = mtfd.getSelectedUserType();
			
			
			// Only the user name is validated. Branch code, locales, user type and zone go to the
			// server as entered.
			String errorMsgName = validateName(username);
			
			if (!errorMsgName.equals("")) {
				MessageBox mb = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
				mb.setMessage(errorMsgName);
				mb.setText("Create User");
				result = mb.open();
				if (result == SWT.OK) {
					return;
				}
			}
			
			Map data = new HashMap();
			data.put("BFUSERNAME", username);
			data.put("BFBRANCHSORTCODE", branchcode);
			data.put("BFLANGUAGELOCALE", language);
			data.put("BFCOUNTRYLOCALE", locale);
			data.put("BFUSERTYPE", usertype);
			data.put("ZONE", mtfd.getZone());
			
			if (parent != null && !isRootNodeSelected) {
				// Group ID and name are taken from the found group's tree object.
				data.put("BFGROUPID", parent.getTreeObj().getObjectID());
				data.put("BFGROUPNAME", parent.getTreeObj().getObjectName());				
			} else {
				data.put("BFGROUPID", "1");
			}
			
			Object obj = sendToServer(data);
			
			if (obj instanceof HashMap) {
			HashMap retMap = (HashMap) obj;
			
			// The code is translated through ErrorResource, falling back to the raw ERROR_MSG
			// value when the lookup throws or returns null.
			String isAnyError = (String) retMap.get("ERROR_MSG");
			if (isAnyError != null && isAnyError.length() > 0) {
                String[] buttons = { "OK" };
				String message = null;
                try {
					message = ErrorResource.getInstance().getErrorText(isAnyError);
                } catch (Exception e) {
                	e.printStackTrace();
                }
				if (message == null) {
					message = isAnyError;
				}
                MessageDialog error = new MessageDialog(Display.getCurrent().getActiveShell(), "MESSAGE", null, message,
						MessageDialog.ERROR, buttons, 0);
                error.open();
            }

			// On success the node's ID is the user name itself, not a value from the reply. The
			// dialog's branch, locale, language and type are copied onto the node, so the tree is
			// updated without asking the server again.
			if (isAnyError == null && ((Boolean) retMap.get("RESPONSEOK")).booleanValue()) {
				SecurityTreeObject newObj = new SecurityTreeObject();
				newObj.setObjectID(username);
				newObj.setObjectName(username);
				newObj.setObjectTypeId(1);
				newObj.setF_BRANCHSORTCODE(branchcode);
				newObj.setF_COUNTRYLOCALE(locale);
				newObj.setF_LANGUAGELOCALE(language);
				newObj.setF_USERTYPE(usertype);
				
				SecurityTreeObjectWrapper wrapper = new SecurityTreeObjectWrapper(newObj);
				
				// When the tree's root type is 1, the user goes directly under the content
				// provider's first root. refresh(root, false) re-reads the children without
				// updating existing labels.
				if (rootType == 1) {
					SecurityTreeObjectWrapper root = (SecurityTreeObjectWrapper) ((SecurityGUIContentProvider) viewer.
							getContentProvider()).getRoot()[0];
					wrapper.setParent(root);
					root.getTreeObj().getMembers().add(wrapper);
					getTreeViewer().refresh(root, false);
					getTreeViewer().expandToLevel(root, 1);
				}
	
				else if (parent != null && parent.getTreeObj().getObjectTypeId() == 2
						&& !parent.getTreeObj().isCategory()) {
					SecurityTreeObjectWrapper members = null;
					SecurityTreeObjectWrapper membersTemp = null;
					// A null member list is replaced with an empty one, so the search and the adds
					// can run.
					if (parent.getTreeObj().getMembers() == null) {
						parent.getTreeObj().setMembers(new ArrayList());
					}
					Iterator membersIter = parent.getTreeObj().getMembers().iterator();
					while (membersIter.hasNext()) {
						membersTemp = (SecurityTreeObjectWrapper) membersIter.next();
						if (membersTemp.getTreeObj().getObjectTypeId() == 1) {
							members = membersTemp;
							break;
						}
					}
					if (members == null) {
						SecurityTreeObject folderObj = new SecurityTreeObject();
						folderObj.setCategory(true);
						folderObj.setObjectTypeId(1);
						folderObj.setObjectName("Users");
						folderObj.setObjectID("Users");
						folderObj.setMembers(new ArrayList());
						members = new SecurityTreeObjectWrapper(folderObj);
						members.setParent(parent);
						parent.getTreeObj().getMembers().add(members);
					}
					members.getTreeObj().getMembers().add(wrapper);
					wrapper.setParent(members);
					getTreeViewer().refresh(parent);
					getTreeViewer().expandToLevel(parent, 1);
				}
			}
			
			}
			else {
				if (obj == null) {
					logger.info("retObj contains nothing ");
					return;
				}
				else if (obj instanceof BankFusionException){
					// sendToServer returns this when executeCommandSync threw; it is logged and
					// its message is shown in an error dialog.
					BankFusionException bfee = (BankFusionException)obj;
					logger.error("BF Exception in processing: " + bfee.getMessage(), bfee);
					MessageDialog.openError(shell, "Create User",
							"The user could not be created: " + bfee.getMessage());
				}
			}
        }
		else {
			// Reached when the category node is selected or when no group was found on the path
			// checked.
			MessageBox mb = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
			mb.setMessage("Please select a group");
			mb.setText("Create new User");
			int result = mb.open();
			if (result == SWT.OK) {
				return;
			}
		}
	}
	
	/**
	 * Wraps data under INPUTDATA and runs command 91 synchronously. A BankFusionException is
	 * printed and returned, which run() reports in an error dialog.
	 */
	private Object sendToServer(Map data) {
		Object retobj = null;
		try {
		    HashMap publishWrapper = new HashMap();
		    publishWrapper.put("INPUTDATA", data);
		    CommandHelper cmdHpr = new CommandHelper(91);
			cmdHpr.setData(publishWrapper);
			retobj = MessagingManager.getInstance().executeCommandSync(cmdHpr);
			return retobj;
		} catch (BankFusionException e) {
			e.printStackTrace();
			return e;            
		}
	}
	
	/**
	 * Applies the same rules as for permissions: 3 to 30 characters, a letter first, no "XML"
	 * prefix in any case, then no space, angle bracket or colon. For example, "9user" fails the
	 * first-letter rule, and "Xmladmin" fails the prefix rule with "Xml" quoted in the message.
	 */
	private String validateName( String newGroupName ) {
		
		if ( newGroupName.length() < 3 ) {
			return "The user name have to contain at least 3 characters";
		}
		
		if ( newGroupName.length() > 30 ) {
			return "The user name cannot contain more than 30 characters";
		}
		
		char firstletter = newGroupName.charAt(0);
		if ( !Character.isLetter(firstletter) ) {
			return "The user name should start with a letter";
		}
	
		if ( newGroupName.toUpperCase().startsWith("XML") ) {
			return "The user name cannot start with \" " + newGroupName.substring(0, 3) + "\"";
		}
		
		char chArray[] = newGroupName.toCharArray();
		// Index 0 was already checked as a letter, so the scan starts at 1.
		for (int i = 1; i < chArray.length; i++) {
			if (chArray[i] == ' ' ) {
				return "The user name cannot contain a space";
			}
			else if (chArray[i] == '<' || chArray[i] == '>') {
				return "The user name cannot contain angle brackets (> or <).";
			}
			else if (chArray[i] == ':') {
				return "The user name cannot contain a full colon (:).";
			}
		}
		
		return "";
	}
}
