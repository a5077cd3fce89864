/*
 * Removes the selected security-tree item from its owner, both on the server and in the displayed
 * tree. run checks the shared selection held by SecurityGUIAction and asks the user to confirm,
 * naming the item and its owner. It then calls sendToServer, which builds one link record pairing
 * the item with the node two levels above it and sends it as a command. The reply map decides
 * whether an error text is shown or the item is dropped from the viewer and from its parent's
 * member list.
 */
package com.fennomex.bankfusion.securityGUI.ui.actions;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.securityGUI.ui.SecurityTreeObjectWrapper;
import com.fennomex.bankfusion.securityGUI.utils.ErrorResource;
import com.fennomex.bankfusion.securityGUI.utils.SecurityGUITools;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class RemoveAction extends SecurityGUIAction {

    public static final String cvsRevision = "$Revision: 1.7 $";
    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(RemoveAction.class.getName());

    public RemoveAction() {
        this("Remove Item");
    }

    public RemoveAction(String text) {
        super(text);
    }

    /**
     * The checks run in order, so the first match wins: no target, a folder (category), the top
     * node, a type 30 Business Object Access Filter, then a type 31 Functional area. Each
     * rejection shows a single box and ends. Otherwise the user confirms and the server call
     * follows. The local tree changes only on a reply map with no ERROR_MSG key and a true
     * RESPONSEOK, so the view follows the server's answer. The unchecked warning covers the raw
     * HashMap reads.
     */
    @SuppressWarnings("unchecked")
    public void run() {
    	
        // Display.getCurrent() returns the display of the calling thread, so run has to execute on
        // the SWT UI thread for the shell and the dialogs below.
        Shell shell = Display.getCurrent().getActiveShell();
        String errorMsg = "";
        // This flag is set only for type 31. It switches the box to a warning icon and the title
        // "Remove item"; the other rejections get an error icon and "Delete item".
        boolean removeItemFlag = false;
        if (target == null) {
            errorMsg = "nothing selected!";
        } else if (target.getTreeObj().isCategory()) {
            errorMsg = "it's not possible to remove a folder!";
        } else if (target.getParent() == null) { 
            errorMsg = "it's not possible to remove the root folder!";
        } else if (target.getTreeObj().getObjectTypeId() == 30) {
            errorMsg = "it's not possible to remove a BO Access Policy, delete it!";
        } else if (target.getTreeObj().getObjectTypeId() == 31) {
            errorMsg = "it's not possible to remove a default artefact!";
            removeItemFlag = true;
        }
        // An empty message means every check above passed.
        if (!errorMsg.equals("")) {
            MessageBox mb = null;
            if (removeItemFlag) {
                mb = new MessageBox(shell, SWT.ICON_WARNING | SWT.OK);
                mb.setText("Remove item");
            } else {
                mb = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
                mb.setText("Delete item");
            }

            mb.setMessage(errorMsg);
            int result = mb.open();
            // Whatever this box returns, a rejected item never reaches the server call in the else
            // branch.
            if (result == SWT.OK) {
                // do nothing
                return;
            }

        } else {
            String msg = "do you really want to remove this item?";
            // For example, a type 1 node whose toString is U1 gives "User 'U1' ". The trailing
            // space separates it from "from parent" in the final prompt.
            String strItem = SecurityGUITools.getTypeAsString(target) + " '" + target.toString() + "' ";
            String strParent;
            // The prompt names the direct parent for a type 30 item, when the parent is the top
            // node, or when a Group parent sits in a tree whose rootType is 2. In every other case
            // it names the grandparent, the same node that sendToServer pairs the item with.
            if (target.getTreeObj().getObjectTypeId() == 30) {
                strParent = SecurityGUITools.getTypeAsString(target.getParent()) + " '" + target.getParent().toString() + "' ";
            } else if (target.getParent().getParent() == null) {
                strParent = SecurityGUITools.getTypeAsString(target.getParent()) + " '" + target.getParent().toString() + "' ";	
            } else if (target.getParent().getTreeObj().getObjectTypeId() == 2) {
                if (rootType == 2) {
                    strParent = SecurityGUITools.getTypeAsString(target.getParent()) + " '" + target.getParent().toString() + "' ";
                } else {
                    strParent = SecurityGUITools.getTypeAsString(target.getParent().getParent()) + " '" + target.getParent().getParent().toString() + "' ";
                }
            } else {
                strParent = SecurityGUITools.getTypeAsString(target.getParent().getParent()) + " '" + target.getParent().getParent().toString() + "' ";
            } 
            msg = "do you really want to remove " + strItem + " from parent " + strParent + "?";
            // OK and CANCEL are offered, and any result other than OK ends the action with nothing
            // sent or changed.
            MessageBox mb = new MessageBox(shell, SWT.ICON_WARNING | SWT.OK | SWT.CANCEL);
            mb.setText("Remove Item");
            mb.setMessage(msg);
            int result = mb.open();
            
            if (result != SWT.OK) {
                // do nothing
                return;
            }
            //remove tree or table item

        	Object obj = sendToServer();
            
            //check the output
            if (obj instanceof HashMap) {
            	//if any error messages
            	String isAnyError = (String) ((HashMap)obj).get("ERROR_MSG");
            	// An ERROR_MSG value is used as a key into error.properties, and the raw value is
            	// shown when the lookup fails or finds no entry. An empty string shows nothing and
            	// also leaves the tree unchanged, because the update below needs the key to be
            	// absent.
            	if (isAnyError != null && isAnyError.length() > 0) {
        			String[] buttons = { "OK" };
        			String message = null;
        			// A failure to load the properties file is only printed, so the dialog still
        			// opens with the raw key.
        			try {
        				message = ErrorResource.getInstance().getErrorText(isAnyError);	
        			} catch (Exception e) {
        		                e.printStackTrace();			
        			}
        			if(message==null){
        				message = isAnyError;
        			}
        			// This is a modal error dialog with one OK button, and index 0 is the default.
        			MessageDialog error = 
        				new MessageDialog(Display.getCurrent().getActiveShell(), "MESSAGE", null, message, MessageDialog.ERROR, buttons, 0);
        			error.open();
            	}
          	 	if (isAnyError == null) {
               		// A reply without ERROR_MSG must carry RESPONSEOK as a Boolean; when it is
               		// false, nothing changes locally.
               		if(((Boolean) ((HashMap)obj).get("RESPONSEOK")).booleanValue()){
               			// Both the viewer row and the parent's member list lose the item, so the
               			// display and the model stay in step.
               			this.viewer.remove(target);
               			SecurityTreeObjectWrapper parent = target.getParent();
               			parent.getTreeObj().getMembers().remove(target);
               			// When that removal empties the parent, the parent itself is taken out of
               			// the grandparent's member list, one level only. parentParent is not null
               			// here, because sendToServer returns null for a target without a
               			// grandparent, and that case never reaches this branch.
               			if(parent.getTreeObj().getMembers().size() == 0) {
               				SecurityTreeObjectWrapper parentParent = parent.getParent();
               				parentParent.getTreeObj().getMembers().remove(parent);
               			}
               			// refresh(false) redraws the structure without updating the labels of the
               			// remaining elements.
               			this.viewer.refresh(false);
               		}

            	}            	
            	
            } else {
            	// A null result covers an empty reply and an item with no matching owner pairing.
            	if (obj == null) {
                	// The tree stays unchanged and the user gets no dialog in this case.
                	logger.info("retObj contains nothing ");
            	} else if (obj instanceof BankFusionException) {
                	BankFusionException bfee = (BankFusionException) obj;
                	// The exception is logged at error level with its stack trace, and its message
                	// is shown in an error dialog.
                	logger.error("BF Exception in processing: " + bfee.getMessage(), bfee);
                	MessageDialog.openError(shell, "Remove Item", "The item could not be removed: " + bfee.getMessage());
            	}
            		// Any other reply that is not a map also ends here without a message.
            		return;
            }
        }
    }
        
    /**
     * Builds one SecurityTreeObject that pairs the target's id with its grandparent's id and sends
     * it synchronously. Command 101 handles user/group links in either direction, 102 handles
     * group/permission links and 105 handles permission/artefact links. Returns the reply, the
     * BankFusionException, or null when no owner pairing matches.
     */
    @SuppressWarnings("unchecked")
	private Object sendToServer() {
        // The list holds at most one record, and it is sent under the INPUTDATA key.
        Object retobj = null;
        ArrayList data = new ArrayList();
        CommandHelper cmdHpr = null;
        try {
            HashMap publishWrapper = new HashMap();

            // A target whose parent is the top node has no grandparent to pair with, so nothing is
            // sent and run logs an empty result.
            if (target.getParent().getParent() == null) {
                return null;
            }

            //remove users and permissions
            if ((target.getTreeObj().getObjectTypeId() == 1)&& (target.getParent().getParent().getTreeObj().getObjectTypeId() == 2)) {   
                // Example: a User with ID U1 whose grandparent is Group G1 gives a record with
                // userName U1 and groupID G1, sent as command 101 inside {INPUTDATA=[record]}.
                SecurityTreeObject treeObj = new SecurityTreeObject();
                treeObj.setUserName(target.getTreeObj().getObjectID());
                treeObj.setGroupID(target.getParent().getParent().getTreeObj().getObjectID());
                data.add(treeObj);
                cmdHpr = new CommandHelper(101);
            } else if ((target.getTreeObj().getObjectTypeId() == 2)&& (target.getParent().getParent().getTreeObj().getObjectTypeId() == 1)) {   
                // This is the mirror case, a Group under a User, and it fills the same two fields
                // the other way round, so both directions produce the same kind of record.
                SecurityTreeObject treeObj = new SecurityTreeObject();
                treeObj.setGroupID(target.getTreeObj().getObjectID());
                treeObj.setUserName(target.getParent().getParent().getTreeObj().getObjectID());
                data.add(treeObj);
                cmdHpr = new CommandHelper(101);
            } else if ((target.getTreeObj().getObjectTypeId() == 2)&& (target.getParent().getParent().getTreeObj().getObjectTypeId() == 3 || target.getParent().getParent().getTreeObj().getObjectTypeId() == 4)) {   
                // Permission types 3 and 4 are both accepted here as the owner of a Group.
                SecurityTreeObject treeObj = new SecurityTreeObject();
                treeObj.setGroupID(target.getTreeObj().getObjectID());
                treeObj.setPermissionID(target.getParent().getParent().getTreeObj().getObjectID());
                data.add(treeObj);
                cmdHpr = new CommandHelper(102);
            } else if ((target.getTreeObj().getObjectTypeId() == 3 || target.getTreeObj().getObjectTypeId() == 4)
                    && (target.getParent().getParent().getTreeObj().getObjectTypeId() == 2)) {   
                SecurityTreeObject treeObj = new SecurityTreeObject();
                treeObj.setPermissionID(target.getTreeObj().getObjectID());
                treeObj.setGroupID(target.getParent().getParent().getTreeObj().getObjectID());
                data.add(treeObj);
                cmdHpr = new CommandHelper(102);
            }
            
            //remove artefacts
            else if ((target.getTreeObj().getObjectTypeId() == 4)
                    && (target.getParent().getParent().getTreeObj().getObjectTypeId() == 11
                    || target.getParent().getParent().getTreeObj().getObjectTypeId() == 10
                    || target.getParent().getParent().getTreeObj().getObjectTypeId() == 12
                    || target.getParent().getParent().getTreeObj().getObjectTypeId() == 13
                    || target.getParent().getParent().getTreeObj().getObjectTypeId() == 14
                    || target.getParent().getParent().getTreeObj().getObjectTypeId() == 15
                    || target.getParent().getParent().getTreeObj().getObjectTypeId() == 16
                    || target.getParent().getParent().getTreeObj().getObjectTypeId() == 17
                    || target.getParent().getParent().getTreeObj().getObjectTypeId() == 18
                    || target.getParent().getParent().getTreeObj().getObjectTypeId() == 19
                    || target.getParent().getParent().getTreeObj().getObjectTypeId() == 21)) {
                // Only type 4 permissions can be unlinked from an artefact here; a type 3
                // permission under an artefact matches no branch. The record carries the
                // artefact's type id as well as its ID, taken from the grandparent here and from
                // the target in the next branch.
                SecurityTreeObject treeObj = new SecurityTreeObject();
                treeObj.setPermissionID(target.getTreeObj().getObjectID());
                treeObj.setArtefactID(target.getParent().getParent().getTreeObj().getObjectID());
                treeObj.setObjectTypeId(target.getParent().getParent().getTreeObj().getObjectTypeId());
                data.add(treeObj);
                cmdHpr = new CommandHelper(105);
            } else if ((target.getTreeObj().getObjectTypeId() == 11 || target.getTreeObj().getObjectTypeId() == 10
                    || target.getTreeObj().getObjectTypeId() == 12 || target.getTreeObj().getObjectTypeId() == 13
                    || target.getTreeObj().getObjectTypeId() == 14 || target.getTreeObj().getObjectTypeId() == 15
                    || target.getTreeObj().getObjectTypeId() == 16 || target.getTreeObj().getObjectTypeId() == 17
                    || target.getTreeObj().getObjectTypeId() == 18 || target.getTreeObj().getObjectTypeId() == 19
                    || target.getTreeObj().getObjectTypeId() == 31 || target.getTreeObj().getObjectTypeId() == 21)
                    && (target.getParent().getParent().getTreeObj().getObjectTypeId() == 4)) {
                // This reverse branch also lists type 31, but run rejects type 31 targets before
                // this method is called.
                SecurityTreeObject treeObj = new SecurityTreeObject();
                treeObj.setArtefactID(target.getTreeObj().getObjectID());
                treeObj.setPermissionID(target.getParent().getParent().getTreeObj().getObjectID());
                treeObj.setObjectTypeId(target.getTreeObj().getObjectTypeId());
                data.add(treeObj);
                cmdHpr = new CommandHelper(105);
            }             
             
            // When no branch matched, for example a Group whose grandparent is a Group, the method
            // returns null without sending, and run treats that like an empty reply.
            if (cmdHpr == null) {
                return null;
            }
                publishWrapper.put("INPUTDATA", data);
            cmdHpr.setData(publishWrapper);
            // The reply is returned as it is; run expects a HashMap carrying ERROR_MSG or
            // RESPONSEOK.
            retobj = MessagingManager.getInstance().executeCommandSync(cmdHpr);
            return retobj;

        } catch (BankFusionException e) {
            // The caller reports it and leaves the tree as it is.
            e.printStackTrace();
            return e;
        }
    }
}
