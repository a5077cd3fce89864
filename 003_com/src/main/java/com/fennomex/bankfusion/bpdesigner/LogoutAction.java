/*
 * Workbench toolbar action that logs the designer out, undoing what the login action set up. When
 * run it collects open editors whose file extension is a known artefact type; with artefact
 * scoping on it closes them with a save prompt and hides the security and dependency views. Only
 * if that close was not cancelled does it log off, save namespace state, empty the namespace
 * combo, enable the login action and disable itself. Selection changes keep it enabled only while
 * connected.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.oblatro.bankfusion.artefactscope.namespace.ArtefactScopeNSComboControl;
import com.oblatro.bankfusion.common.ArtefactTypes;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.internal.WorkbenchWindow;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;

public class LogoutAction  implements IWorkbenchWindowActionDelegate {
    
    protected IWorkbenchWindow window = null;
    
    //Supported extensions for IDE artefacts
	private final String[] bfArtefactExtensions = 
    	ArtefactTypes.BF_ARTEFACT_EXTENSIONS;

    public void dispose() {
        // do nothing
        
    }

    public void init(IWorkbenchWindow window) {
        this.window = window;

    }
    
	/*
	 * Checks the artefact extension against the BF ones
	 * @param name - complete artefact name
	 * @return true if artefact from BF project
	 */
	private boolean isBFArtefact(String name){
		
		// The extension is taken after the last dot, so a name such as "a.b.c" is tested as "c"; a
		// name with no dot is never an artefact.
		boolean bfArtefact = false;
		
		//get extension - taking into consideration that 
		//it can contain dots
		int dotIndex = name.lastIndexOf(".");
		if (dotIndex == -1)
			return bfArtefact;
		
		String fileExtension = name.substring(dotIndex + 1, name.length());
		
		for (int i=0; i<bfArtefactExtensions.length; i++)
		{
			// Stops at the first match; with an empty extension list every name is rejected.
			bfArtefact = bfArtefactExtensions[i].equals(fileExtension);
			if (bfArtefact)
				break;
		}	
		
		return bfArtefact; 
	}	

    /**
     * The page comes from the active workbench window, not the window given to init.
     */
    public void run(IAction action) {
        
    	IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
    	
		//Views hidden when the artefact editors are closed
    	IViewPart sysAdminView = null;
    	IViewPart dependencyTreeView = null;
    	IViewPart dependencyViolationView = null;
    	
		IEditorReference[] editorRef = page.getEditorReferences();
		List<IEditorReference> editorRefsToClose = new ArrayList<IEditorReference>();
		boolean bfArtefact = false;

		for (int i=0; i<editorRef.length; i++)
		{
			bfArtefact = isBFArtefact(editorRef[i].getName());
			if (bfArtefact)
			{
				editorRefsToClose.add(editorRef[i]);
			}
		}

    	// Defaults to true so logout proceeds when artefact scoping is off and no editors are
    	// closed.
    	boolean ifSave = true;
    	if (BpdesignerPlugin.isArtefactScopeEnabled())
    	{ 		
			IEditorReference [] selectedEditorRefs =  
				editorRefsToClose.toArray(new IEditorReference[editorRefsToClose.size()]);
			// Passing true asks the user to save dirty editors; a false result, such as a
			// cancelled save prompt, leaves ifSave false and skips the whole logout below.
			ifSave = page.closeEditors (selectedEditorRefs, true);
    		// Each view is hidden only if currently open; findView returns null otherwise.
    		sysAdminView = page.findView("com.fennomex.bankfusion.securityGUI.ui.SecurityGUIview");
    		if (sysAdminView != null)
    		{
				page.hideView(sysAdminView);
			}
    		
    		dependencyTreeView = page.findView("com.oblatro.bankfusion.artefactdependency.ui.views.DependencyTreeView");
    		if (dependencyTreeView != null)
    		{
				page.hideView(dependencyTreeView);
			}
    		
    		dependencyViolationView = page.findView("com.oblatro.bankfusion.artefactdependency.violation.ui.views.DependencyViolationView");
    		if (dependencyViolationView != null)
    		{
				page.hideView(dependencyViolationView);
			}
    	}
		
		if (ifSave)
		{
			if(BpdesignerPlugin.isConnected()){
				if(!BpdesignerPlugin.getDefault().logOffUser()){
					// A missing user session is treated as already logged out: after the message
					// the flag is reset, login is re-enabled and this action disabled, whereas any
					// other failure keeps the user connected with logout still enabled.
					if(!BpdesignerPlugin.isUserSessionNotFound){
					MessageDialog.openError(
							window.getShell(),
							BPDCommonConstants.BPD_MESSAGEDIALOG_ERROR,
							BPDCommonConstants.BPD_LOGOUT_FAILED_MESSAGE);
					}else{
					MessageDialog.openError(
							window.getShell(),
							BPDCommonConstants.BPD_MESSAGEDIALOG_ERROR,
							BPDCommonConstants.BPD_LOGOUT_FAILED_NOSESSION_MESSAGE);	
						BpdesignerPlugin.isUserSessionNotFound = false;
						enableLoginButton();
						action.setEnabled(false);
					}
				} else {
					
					// Namespace state is saved only with artefact scoping on, but the combo is
					// emptied in either case.
					if (BpdesignerPlugin.isArtefactScopeEnabled())
						BPDUtil.saveNamespaceState();
					
					//Clear namespace combo 
					ArtefactScopeNSComboControl.combo.removeAll();
					ArtefactScopeNSComboControl.combo.setToolTipText("");
					
					enableLoginButton();
					action.setEnabled(false);
				}
			} else {
			 // Not connected means nothing to log off, so the action just disables itself.
			 action.setEnabled(false);			
			}
		}    
    }
    
    /**
     * This method enables the login button
     */
    private void enableLoginButton(){
        // Mirrors the login action's search: finds the login/logout toolbar in the cool bar and
        // enables the first login item in it.
        ICoolBarManager coolBarManager = null;
        IContributionItem[] items = null;
        window.getSelectionService();  
        coolBarManager = ((WorkbenchWindow)window).getCoolBarManager2();
        if(coolBarManager != null){
           items = coolBarManager.getItems();
           for(int i =0;i<items.length; i++){
            if (items[i].getId().equals(BPDCommonConstants.BPD_LOGINLOGOUT_TOOLBAR_ACTIONSETID)){
            ToolBarContributionItem toolbarItem = (ToolBarContributionItem)items[i];    
            IToolBarManager tbMgr = toolbarItem.getToolBarManager();
            IContributionItem[] Inneritems = tbMgr.getItems();
            for(int j =0;j<Inneritems.length; j++){
                if(Inneritems[j].getId().equals(BPDCommonConstants.BPD_LOGIN_ACTIONID)){
                    ActionContributionItem actionItem = (ActionContributionItem) Inneritems[j];
                    actionItem.getAction().setEnabled(true);
                    break;
                }
            }
        }
        }
      }   
        
    }
    /**
     * Enabled only while connected, the inverse of the login action's rule.
     */
    public void selectionChanged(IAction action, ISelection selection) {
        if (BpdesignerPlugin.isConnected()) {
            action.setEnabled(true);
        } else {
            action.setEnabled(false);
        }
    }
}
