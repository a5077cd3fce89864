/*
 * Adds a permission from the security tree's context menu. It first finds the nearest group (type
 * 2) at or above the selected node, then asks for a name, descriptions and zone, validates them,
 * and sends them as command 95. An ERROR_MSG in the reply is shown in a dialog. A successful reply
 * adds a type 4 node to the local tree without reloading it, and a returned BankFusionException is
 * shown as an error. The parent field carries the found group from the lookup into both the
 * request and the tree update.
 */
package com.fennomex.bankfusion.securityGUI.ui.actions;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.securityGUI.ui.CreateNameDescDialog;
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

public class CreatePermAction extends SecurityGUIAction {

	public static final String cvsRevision = "$Revision: 1.5 $";
    private static final transient Log logger = LogFactory.getLog(CreatePermAction.class.getName());

    static {
        Tracer.register(cvsRevision);
    }
	
    public CreatePermAction() {
        this("Permission");
    }

    public CreatePermAction(String text) {
        super(text);
    }

    /**
     * Set afresh at the start of each run() and left null when no type 2 node is found on the path
     * checked. In that case the request carries no BFGROUPID, and the new node is added to the
     * tree only when rootType is 3 or 4.
     */
    private SecurityTreeObjectWrapper parent;
    
    @SuppressWarnings("unchecked")
    public void run() {
        Shell shell = Display.getCurrent().getActiveShell();
        int result = 0;
        
		// Look up to four levels above the target for the owning group (type 2)
		parent = null;
		// Checks the target, then each ancestor in turn, and stops at the first type 2 node or at
		// a null parent. For a target three levels below a group, parent becomes
		// target.getParent().getParent().getParent().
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
		
		CreateNameDescDialog in = new CreateNameDescDialog(shell, "Create Permission", "Enter Permission Name (Name can not take spaces)", "", null );
		// open() returns 0, the JFace OK code, on confirmation; any other code, such as a cancel,
		// ends the action before anything is sent.
		result = in.open();
		
		if ( result != 0 ) {
		    return;
		}
		
		String newName = in.getStrName();
		String newShortDesc = in.getStrShortDesc();
		String newLongDesc = in.getStrLongDesc(); 
		// validateName returns an empty string for an acceptable name, otherwise the message to
		// show.
		String errorMsgName = validateName( newName );
		String zone = in.getZone();
		
        // The zone check runs only once the name has passed, so a name error is always reported
        // first; a null or empty zone also blocks the request.
        if (errorMsgName.equals("") && (zone == null || zone.equals(""))) {
            errorMsgName = "Please select Zone For Permission";
        }
		
		if ( !errorMsgName.equals("") ) {
			// Single-button error box; run() returns when it is closed with OK.
			MessageBox mb = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
			mb.setMessage(errorMsgName);
			mb.setText("Create Permission");
			result = mb.open();
			if ( result == SWT.OK ) {
				return;
			}
		}
		
		// These keys reach command 95 wrapped under INPUTDATA by sendToServer.
		Map data = new HashMap();
		data.put("BFPERMISSIONNAME", newName);
		data.put("BFSHORTDESCRIPTION", newShortDesc);
		data.put("BFLONGDESCRIPTION", newLongDesc);
		data.put("ZONE", zone);
		
		
		if ( parent != null ) {
			data.put("BFGROUPID", parent.getTreeObj().getObjectID());
		}
		
		Object obj = sendToServer(data);
		
		// The reply is a HashMap carrying ERROR_MSG, RESPONSEOK and RESPONSE. It is null for an
		// empty reply, and a BankFusionException when the command failed.
		if (obj instanceof HashMap) {
		HashMap retMap = (HashMap) obj;
		
		// The error code is turned into text through ErrorResource; if that lookup throws or finds
		// nothing, the raw ERROR_MSG value is shown instead.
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

		// Success needs no ERROR_MSG entry and RESPONSEOK set to true. RESPONSE carries the
		// server's ID for the new permission, which becomes the tree node's ID.
		if (isAnyError == null && ((Boolean) retMap.get("RESPONSEOK")).booleanValue()) {
			SecurityTreeObject newObj = new SecurityTreeObject();
			newObj.setObjectID((String) retMap.get("RESPONSE"));
			newObj.setObjectName(newName);
			newObj.setParentObjectID(newName);
			newObj.setObjectTypeId(4);
			SecurityTreeObjectWrapper wrapper = new SecurityTreeObjectWrapper(newObj);
			
			// With a root type of 3 or 4 the node goes straight under the content provider's first
			// root. refresh(root, false) re-reads the children without updating existing labels,
			// and expandToLevel opens one level.
			if (rootType == 3 || rootType == 4) {
				SecurityTreeObjectWrapper root = (SecurityTreeObjectWrapper) ((SecurityGUIContentProvider) viewer
						.getContentProvider()).getRoot()[0];
				wrapper.setParent(root);
				root.getTreeObj().getMembers().add(wrapper);
				getTreeViewer().refresh(root, false);
				getTreeViewer().expandToLevel(root, 1);
			}
			

			else if (parent != null && parent.getTreeObj().getObjectTypeId() == 2) {
				SecurityTreeObjectWrapper members = null;
				SecurityTreeObjectWrapper membersTemp = null;
				// A group whose member list is null gets an empty one, so the search and the adds
				// below can run.
				if (parent.getTreeObj().getMembers() == null) {
					parent.getTreeObj().setMembers(new ArrayList());
				}
				Iterator membersIter = parent.getTreeObj().getMembers().iterator();
				while (membersIter.hasNext()) {
					membersTemp = (SecurityTreeObjectWrapper) membersIter.next();
					if (membersTemp.getTreeObj().getObjectTypeId() == 3) {
						members = membersTemp;
						break;
					}
				}
				if (members == null) {
					SecurityTreeObject folderObj = new SecurityTreeObject();
					folderObj.setCategory(true);
					folderObj.setObjectTypeId(3);
					folderObj.setObjectName("Permissions");
					folderObj.setObjectID("Permissions");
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
			// null comes from an empty reply.
			if (obj == null) {
				logger.info("retObj contains nothing ");
				return;
			}
			else if (obj instanceof BankFusionException){
				BankFusionException bfee = (BankFusionException)obj;
				logger.error("BF Exception in processing: " + bfee.getMessage(), bfee);
				MessageDialog.openError(shell, "Create Permission",
						"The permission could not be created: " + bfee.getMessage());
			}
		}
	}
    
	/**
	 * Wraps data under INPUTDATA and runs command 95 synchronously. A BankFusionException is
	 * printed and returned, which run() reports in an error dialog.
	 */
	private Object sendToServer(Map data) {
		Object retobj = null;
		try {
		    HashMap publishWrapper = new HashMap();
		    publishWrapper.put("INPUTDATA", data);
		    CommandHelper cmdHpr = new CommandHelper(95);
			cmdHpr.setData(publishWrapper);
			retobj = MessagingManager.getInstance().executeCommandSync(cmdHpr);
			return retobj;
		} catch (BankFusionException e) {
			e.printStackTrace();
			return e;            
		}
	}
	
	/**
	 * Checks in order: length from 3 to 30 inclusive, a letter first, no "XML" prefix in any case,
	 * then no space, angle bracket or colon. The first failing rule's message is returned. For
	 * example, "xmlRead" fails at the prefix rule with the message quoting "xml" as typed, and
	 * "ab" fails at length.
	 */
	private String validateName( String newGroupName ) {
		
		if ( newGroupName.length() < 3 ) {
			return "The permission name have to contain at least 3 characters";
		}
		
		if ( newGroupName.length() > 30 ) {
			return "The permission name cannot contain more than 30 characters";
		}
		
		char firstletter = newGroupName.charAt(0);
		if ( !Character.isLetter(firstletter) ) {
			return "The permission name should start with a letter";
		}
	
		if ( newGroupName.toUpperCase().startsWith("XML") ) {
			return "The permission name cannot start with \" " + newGroupName.substring(0, 3) + "\"";
		}
		
		char chArray[] = newGroupName.toCharArray();
		// Starts at index 1 because index 0 is already known to be a letter.
		for (int i = 1; i < chArray.length; i++) {
			if (chArray[i] == ' ' ) {
				return "The permission name cannot contain a space";
			}
			else if (chArray[i] == '<' || chArray[i] == '>') {
				return "The permission name cannot contain angle brackets (> or <).";
			}
			else if (chArray[i] == ':') {
				return "The permission name cannot contain a full colon (:).";
			}
		}
		
		return "";
	}
}
