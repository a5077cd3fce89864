/*
 * Builds the right-click menu for the designer's graphical viewer from actions looked up by id in
 * a shared ActionRegistry. buildContextMenu adds the viewer contributions, then the Edit action,
 * then the parameter actions, followed by a separator, Delete, another separator and Save. Plain
 * actions are added only when enabled, while FATOM and resource-handler actions are added only
 * when isVisible() is true. Grouped actions go into submenus that are added only if something
 * landed in them. Every id must be registered, and ids cast to a specific action class must hold
 * that class, or building the menu throws.
 */
package com.fennomex.bankfusion.bpdesigner;

import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Provides the context based menu.
 */
public class BPDContextMenuProvider extends ContextMenuProvider {
    /**
     * The menu adds the registry's own action instances, so any state changed here, such as Save's
     * enablement, is seen by every other user of the registry.
     */
    protected ActionRegistry actionRegistry;

    /**
     * Fixed at construction; it is read only when deciding whether Save is greyed out.
     */
    protected boolean isEditable;

    protected boolean isCustomizable;

    /**
     * A scratch reference reassigned for each FatomAction lookup. After a build it still holds the
     * last one looked up, the "Flow Continue" action.
     */
    protected FatomAction fatomAction;
    

    public BPDContextMenuProvider(EditPartViewer viewer, ActionRegistry registry,
            boolean isEditable, boolean isCustomizable) {
        super(viewer);
        actionRegistry = registry;
        this.isEditable = isEditable;
        this.isCustomizable = isCustomizable;
    }

    protected void addEditorPartContributions(IMenuManager menu) {
        // Only the "Edit" action is contributed here, and it is shown only when enabled.
        IAction action = actionRegistry.getAction("Edit"); //$NON-NLS-1$
        if (action.isEnabled()) {
            menu.add(action);
        }
    }

    /**
     * Adds the FATOM, user tag, flow control and alignment actions to the menu.
     * @param menu
     */
    protected void addEditPartViewerContributions(IMenuManager menu) {

        IAction action = actionRegistry.getAction("Fatom Action: Make Pair"); //$NON-NLS-1$
           
        if (action.isEnabled()) {
            menu.add(action);
         }

        
        // Resource-handler actions are shown based on isVisible() rather than isEnabled(). Both
        // ids must map to BankFusionOpenResourceHandler instances for these casts to succeed.
        BankFusionOpenResourceHandler resourceHandleAction = (BankFusionOpenResourceHandler) actionRegistry
        .getAction("Fatom Action: Find Message Dependency"); //$NON-NLS-1$
        if (resourceHandleAction.isVisible()) {
            menu.add(resourceHandleAction);
        }
        resourceHandleAction = (BankFusionOpenResourceHandler) actionRegistry
        .getAction("Fatom Action: Find SubProcess Dependency"); //$NON-NLS-1$
        if (resourceHandleAction.isVisible()) {
            menu.add(resourceHandleAction);
        }


        action = actionRegistry.getAction("Fatom Action: Mapper Panel"); //$NON-NLS-1$
        if (action.isEnabled()) {
            menu.add(action);
         }         
        
        action = actionRegistry.getAction("Fatom Action: Expressions Order"); //$NON-NLS-1$
        if (action.isEnabled()){
            menu.add(action);
        }
        
        action = actionRegistry.getAction("Fatom Action: Properties"); //$NON-NLS-1$
        if (action.isEnabled()) {
            menu.add(action);
        }    
        
        fatomAction = (FatomAction) actionRegistry.getAction("Fatom Action: Synchronise"); //$NON-NLS-1$
        if (fatomAction.isVisible()){
            menu.add(fatomAction);
        }
        fatomAction = (FatomAction) actionRegistry.getAction("Fatom Action: AlternateFlow"); //$NON-NLS-1$
        if (fatomAction.isVisible()){
            menu.add(fatomAction);
        }
        
        fatomAction = (FatomAction) actionRegistry.getAction("Fatom Action: Add Message"); //$NON-NLS-1$
        if (fatomAction.isVisible()){
            menu.add(fatomAction);
        }

        // "User Tags" collects up to four tag actions; the submenu is only attached to the menu at
        // the check further down, once it has at least one entry.
        MenuManager subMenuLayout = new MenuManager("User Tags"); //$NON-NLS-1$
        fatomAction = (FatomAction) actionRegistry.getAction("Fatom Action: Simple Tag"); //$NON-NLS-1$
        if (fatomAction.isVisible()){
            subMenuLayout.add(fatomAction);
        }
        fatomAction = (FatomAction) actionRegistry.getAction("Fatom Action: Formula Tag"); //$NON-NLS-1$
        if (fatomAction.isVisible()){
            subMenuLayout.add(fatomAction);
        }
        fatomAction = (FatomAction) actionRegistry.getAction("Fatom Action: Rule Flow"); //$NON-NLS-1$
        if (fatomAction.isVisible()){
            subMenuLayout.add(fatomAction);
        } 
        
        fatomAction = (FatomAction) actionRegistry.getAction("Fatom Action: OffLine Response"); //$NON-NLS-1$
        if (fatomAction.isVisible()){
            subMenuLayout.add(fatomAction);
        } 
        

        if (!subMenuLayout.isEmpty()) {
            menu.add(subMenuLayout);
        }
        
        // Built the same way as "User Tags": the two flow actions go in only when visible, and the
        // submenu is added only if one of them did.
        MenuManager flowControl = new MenuManager("Flow control"); //$NON-NLS-1$
        fatomAction = (FatomAction) actionRegistry.getAction("Fatom Action: Flow Break"); //$NON-NLS-1$
        if (fatomAction.isVisible()){
        	flowControl.add(fatomAction);
        }
        fatomAction = (FatomAction) actionRegistry.getAction("Fatom Action: Flow Continue"); //$NON-NLS-1$
        if (fatomAction.isVisible()){
        	flowControl.add(fatomAction);
        }
        
        if(!flowControl.isEmpty()){
        	menu.add(flowControl);
        }
        

        // The alignment submenu takes its label from BPDMessages and holds the six GEF align
        // actions, each included only when enabled.
        MenuManager submenu = new MenuManager(
                BPDMessages.AlignmentAction_AlignSubmenu_ActionLabelText);

        action = actionRegistry.getAction(GEFActionConstants.ALIGN_LEFT);
        if (action.isEnabled())
            submenu.add(action);

        action = actionRegistry.getAction(GEFActionConstants.ALIGN_CENTER);
        if (action.isEnabled())
            submenu.add(action);

        action = actionRegistry.getAction(GEFActionConstants.ALIGN_RIGHT);
        if (action.isEnabled())
            submenu.add(action);

        action = actionRegistry.getAction(GEFActionConstants.ALIGN_TOP);
        if (action.isEnabled())
            submenu.add(action);

        action = actionRegistry.getAction(GEFActionConstants.ALIGN_MIDDLE);
        if (action.isEnabled())
            submenu.add(action);

        action = actionRegistry.getAction(GEFActionConstants.ALIGN_BOTTOM);
        if (action.isEnabled())
            submenu.add(action);

        if (!submenu.isEmpty()) {
            menu.add(submenu);
        }
        
    }

    /*
     * @see ContextMenuProvider#buildContextMenu(IMenuManager)
     */
    public void buildContextMenu(IMenuManager manager) {
        // The order of these calls sets the order of the groups in the finished menu.
        addEditPartViewerContributions(manager);
        addEditorPartContributions(manager);
        addFatomAttributeContributions(manager);
        // This separator is added even when nothing was contributed above it.
        manager.add(new Separator());
        IAction action = actionRegistry.getAction(ActionFactory.DELETE.getId());
        if (action.isEnabled())
            manager.add(action);

        manager.add(new Separator());
        action = actionRegistry.getAction(ActionFactory.SAVE.getId());
        // Save is always added but greyed out when the viewer is neither editable nor
        // customizable. The change is made on the registry's shared instance, and nothing in this
        // class enables it again.
        if (!isEditable && !isCustomizable)
            action.setEnabled(false);
        manager.add(action);
    }

    private void addFatomAttributeContributions(IMenuManager menu) {
        // The two parameter actions must be FatomAttributeAction instances. They appear after Edit
        // and before the first separator, and only when visible.
        FatomAttributeAction faa = (FatomAttributeAction) actionRegistry.getAction("param input"); //$NON-NLS-1$
        if (faa.isVisible()) {
            menu.add(faa);
        }
        faa = (FatomAttributeAction) actionRegistry.getAction("param output"); //$NON-NLS-1$
        if (faa.isVisible()) {
            menu.add(faa);
        }
    }

}
