/*
 * Deletes the selected security item after the user confirms. The target's type chooses both the
 * confirmation text and the server command, which is sent synchronously with the item's ID. If the
 * server reports success, every matching node in the local tree is found in one pass and removed
 * in a second, together with any parent left empty, and the viewer is refreshed. Error codes and
 * returned BankFusionExceptions are shown in dialogs.
 */
package com.fennomex.bankfusion.securityGUI.ui.actions;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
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

public class DeleteAction extends SecurityGUIAction {
    
    public static final String cvsRevision = "$Revision: 1.7 $";

	private static final transient Log logger = LogFactory.getLog(DeleteAction.class.getName());

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Nodes collected by traversalTreeDeletion for deleteItems to remove. It is reset to null
     * before each search and created on the first match.
     */
    private ArrayList itemsToDelete; 

    public DeleteAction() {
        this("Delete Item");
    }

    public DeleteAction(String text) {
        super(text);
    }

    @SuppressWarnings("unchecked")
    public void run() {
    	
        Shell shell = Display.getCurrent().getActiveShell();
        
		//Show the confirmation box		
		String msg = "Do you really want to delete this item and all its relations?";
		// Types other than 1, 2, 3, 4 and 30 keep the generic question.
		if ( target.getTreeObj().getObjectTypeId() == 1 ) { 
		    msg = "Do you really want to delete user '" + target.getTreeObj().getObjectName() + "' and all its relations?";
		}
		else if ( target.getTreeObj().getObjectTypeId() == 2 ) {
		    msg = "Do you really want to delete group '" + target.getTreeObj().getObjectName() + "' and all its relations?";
		}
		else if ( target.getTreeObj().getObjectTypeId() == 4  || 
		          target.getTreeObj().getObjectTypeId() == 3) {
		    msg = "Do you really want to delete permission '" + target.getTreeObj().getObjectName() + "' and all its relations?";
		}
		else if ( target.getTreeObj().getObjectTypeId() == 30 ) {
		    msg = "Do you really want to delete BO Access Policy '" + target.getTreeObj().getObjectName() + "'?";
		}
		MessageBox mb = new MessageBox(shell, SWT.OK | SWT.CANCEL | SWT.ICON_WARNING);
		mb.setText("Delete Item");
		mb.setMessage(msg);
		int result = mb.open();
		
		// Any result but OK, including closing the box, cancels without contacting the server.
		if ( result != SWT.OK ) {
			return;
		}

		Object obj = sendToServer();			
		
		if (obj instanceof HashMap) {
		HashMap retMap = (HashMap) obj;
		
	
		// The code is translated through ErrorResource, falling back to the raw value when the
		// lookup throws or returns null.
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

		// If the server deleted the item, remove it from the tree as well
        if (isAnyError == null && ((Boolean) retMap.get("RESPONSEOK")).booleanValue()) {
	        itemsToDelete = null;
	        // The search starts at treeData and matches on both ID and type. A user or permission
	        // listed under several groups is therefore removed from every place it appears.
	        traversalTreeDeletion(treeData, target.getTreeObj().getObjectID(), target.getTreeObj().getObjectTypeId());
	        deleteItems();
	        // refresh(false) re-reads the tree structure without updating the labels of the nodes
	        // that remain.
	        viewer.refresh(false);
		}
        

		}
		else {
			if (obj == null) {
				logger.info("retObj contains nothing ");
				return;
			}
			else if (obj instanceof BankFusionException){
				BankFusionException bfee = (BankFusionException)obj;
				logger.error("BF Exception in processing: " + bfee.getMessage(), bfee);
				MessageDialog.openError(shell, "MESSAGE", "The item could not be deleted: " + bfee.getMessage());
			}
		}			
	}

	/**
	 * Will go through all the nodes in the tree and will find the nodes that have to be deleted
	 * @param treeObj
	 * @param ID
	 * @param type
	 */
	@SuppressWarnings("unchecked")
    void traversalTreeDeletion(SecurityTreeObjectWrapper treeObj, String ID, int type) {

        // Goes depth-first through the members and also descends into nodes that matched; category
        // nodes never match. Matches are only collected here. Removing from an ArrayList while its
        // iterator runs would throw ConcurrentModificationException, so the removal happens
        // afterwards in deleteItems.
        ArrayList oldChildList = treeObj.getTreeObj().getMembers();
        if (oldChildList != null) {
            Iterator iter = oldChildList.iterator();
            while (iter.hasNext()) {
                SecurityTreeObjectWrapper tmpChild = (SecurityTreeObjectWrapper) iter.next();
                if ( tmpChild.getTreeObj().getObjectTypeId() == type &&
                	 !tmpChild.getTreeObj().isCategory() &&
                	 tmpChild.getTreeObj().getObjectID().equals(ID) ) {
                    // Need to delete
                    if (itemsToDelete == null) itemsToDelete = new ArrayList();
                    itemsToDelete.add(tmpChild);
                }
                traversalTreeDeletion(tmpChild, ID, type);
            }
        }
    }


    /**
     * Will delete all the items from the tree that were found to be deleted
     */
    void deleteItems() {

        // Each collected node is removed from its own parent's member list and then from the
        // viewer.
        Iterator iter = itemsToDelete.iterator();
        while (iter.hasNext()) {
            SecurityTreeObjectWrapper tmpChild = (SecurityTreeObjectWrapper) iter.next();
            SecurityTreeObjectWrapper parent = tmpChild.getParent();
            parent.getTreeObj().getMembers().remove(tmpChild);
            //If the category has no members and its not the Access Policy branch, delete this category too
            if ( parent.getTreeObj().getMembers().size() == 0 && target.getTreeObj().getObjectTypeId() != 30 ) {
            	SecurityTreeObjectWrapper parentParent = parent.getParent();
            	parentParent.getTreeObj().getMembers().remove(parent);
            }

            viewer.remove(tmpChild);
        }
    }

	/**
	 * Puts the target's ID under BFUSERNAME, BFGROUPID, BFPERMISSIONID or BOACCESSPOLICYID,
	 * according to its type, with commands 92, 94, 96 or 98, and wraps it under INPUTDATA. Either
	 * the reply or a caught BankFusionException is returned to run().
	 */
	@SuppressWarnings("unchecked")
    private Object sendToServer() {
		Object retobj = null;
		Map data = new HashMap();
	   
		try {
		    HashMap publishWrapper = new HashMap();
		    CommandHelper cmdHpr = null;
			if ( target.getTreeObj().getObjectTypeId() == 1 ) {
				data.put("BFUSERNAME", target.getTreeObj().getObjectID());
				cmdHpr = new CommandHelper(92);
			}
			else if ( target.getTreeObj().getObjectTypeId() == 2 ) {
				data.put("BFGROUPID", target.getTreeObj().getObjectID());
				cmdHpr = new CommandHelper(94);
			}
			else if ( target.getTreeObj().getObjectTypeId() == 4   || 
			          target.getTreeObj().getObjectTypeId() == 3) {
				data.put("BFPERMISSIONID", target.getTreeObj().getObjectID());
				cmdHpr = new CommandHelper(96);
			}
			else if ( target.getTreeObj().getObjectTypeId() == 30 ) {
				data.put("BOACCESSPOLICYID", target.getTreeObj().getObjectID());
				cmdHpr = new CommandHelper(98);
			}
		    publishWrapper.put("INPUTDATA", data);
			cmdHpr.setData(publishWrapper);
			retobj = MessagingManager.getInstance().executeCommandSync(cmdHpr);
			return retobj;
		} catch (BankFusionException e) {
			e.printStackTrace();
			return e;            
		}
	}
}
