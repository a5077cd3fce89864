/*
 * Workbench toolbar action that logs the designer into the server and hands control to the logout
 * action. On each selection change it enables itself only while disconnected; when run it
 * connects, optionally restores the user's namespaces into the namespace combo, then enables the
 * logout action in the same toolbar and disables itself so exactly one of the pair is usable.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.oblatro.bankfusion.artefactscope.namespace.ArtefactScopeNSComboControl;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.internal.WorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class LoginAction implements IWorkbenchWindowActionDelegate {

	protected IWorkbenchWindow window = null;
	
	public void dispose() {
		
	}

	public void init(IWorkbenchWindow window) {
		this.window = window;

	}

	/**
	 * Already connected means there is nothing to do, so the action only disables itself.
	 */
	public void run(IAction action){
		if(!BpdesignerPlugin.isConnected()){
			// The true argument forces a reconnect; on failure the action stays enabled so the
			// user can retry.
			if(!BpdesignerPlugin.connectToServer(true)){
		    MessageDialog.openError(
		    	window.getShell(),
			BPDCommonConstants.BPD_MESSAGEDIALOG_ERROR,
			BPDCommonConstants.BPD_LOGIN_FAILED_MESSAGE);
			} else {
				// The index returned when namespace state is set is passed on so the combo can
				// reselect that namespace.
				if (BpdesignerPlugin.isArtefactScopeEnabled()) {

					//Set the namespace state on successful login
					int prevSessionNSIndex = BPDUtil.setNamespaceState();
				
					//Activate Namespace combo, populating 
					//it with the namespaces associated with the user
	                ArtefactScopeNSComboControl.enableNamespaceCombo(BpdesignerPlugin.getNamespaceMap(),
	                		prevSessionNSIndex);
				}
	            
				// Logout is enabled before login is disabled, so the toolbar never leaves both
				// actions unusable after a successful login.
				enableLogoutButton();
				action.setEnabled(false);
			}
		} else {
		 action.setEnabled(false);			
		}
	  
	}
	
	 /**
	  * This method enables the logout button
	  */
	 private void enableLogoutButton(){
	     // The cool bar is reached through the internal WorkbenchWindow class, so window must be
	     // that implementation.
	     ICoolBarManager coolBarManager = null;
	     IContributionItem[] items = null;
	     window.getSelectionService();  
	     coolBarManager = ((WorkbenchWindow)window).getCoolBarManager2();
	     if(coolBarManager != null){
	        items = coolBarManager.getItems();
	        for(int i =0;i<items.length; i++){
	         // Only the toolbar contributed under the login/logout action set is searched, and
	         // within it only the first logout item is enabled.
	         if (items[i].getId().equals(BPDCommonConstants.BPD_LOGINLOGOUT_TOOLBAR_ACTIONSETID)){
	         ToolBarContributionItem toolbarItem = (ToolBarContributionItem)items[i];   
	         IToolBarManager tbMgr = toolbarItem.getToolBarManager();
	         IContributionItem[] Inneritems = tbMgr.getItems();
	         for(int j =0;j<Inneritems.length; j++){
	             if(Inneritems[j].getId().equals(BPDCommonConstants.BPD_LOGOUT_ACTIONID)){
	                 ActionContributionItem actionItem = (ActionContributionItem) Inneritems[j];
	                 actionItem.getAction().setEnabled(true);
	                 break;
	             }
	         }
	     }
	     }
	   }   
	     
	}
	
	public void selectionChanged(IAction action, ISelection selection) {
	    if (BpdesignerPlugin.isConnected()) {
	        action.setEnabled(false);
	    } else {
	        action.setEnabled(true);
	    }
	}
}
