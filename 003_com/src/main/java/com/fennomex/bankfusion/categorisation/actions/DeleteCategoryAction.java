/*
 * Deletes the first selected category and all its descendants once the user confirms. The ids of
 * every descendant plus the category itself are gathered from CategoryManager and sent as command
 * 61, and a Boolean.TRUE reply makes CategoryManager drop the category from its parent locally.
 * The node is then removed from the tree viewer. As with adding, update and setViewer must be
 * called before run.
 */
package com.fennomex.bankfusion.categorisation.actions;

import com.oblatro.bankfusion.common.runtimeworkbench.CategoryDT;
import com.fennomex.bankfusion.categorisation.CategoryManager;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class DeleteCategoryAction extends Action {

    /**
     * Protected, so subclasses can read or replace the selection that run acts on.
     */
    protected IStructuredSelection selection;

    private TreeViewer viewer;

    public static final String cvsRevision = "$Revision: 1.7 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    public DeleteCategoryAction() {
        super("Delete Category");
    }

    public DeleteCategoryAction(String name) {
        super(name);
    }

    @Override
    public void run() {
        Shell shell = Display.getCurrent().getActiveShell();
        // Only the first selected element is deleted, even when several are selected.
        CategoryDT target = (CategoryDT) selection.getFirstElement();
        ArrayList decendantList = null;
        try {
            MessageBox mb = new MessageBox(shell, SWT.ICON_WARNING | SWT.OK | SWT.CANCEL);
            mb.setText("Delete Category");
            mb.setMessage("Deleting a category will delete all its subcategories. Click OK to proceed.");
            int result = mb.open();
            // Any answer other than Cancel goes ahead with the delete.
            if (result != SWT.CANCEL) {
                //Delete the category only when it is confirmed by executing the command below 
                CommandHelper cmd = new CommandHelper(61);
                HashMap publishWrapper = new HashMap();
                //Get all the sub categories first. 
                decendantList = CategoryManager.getInstance().getCategoryDecendants(target.getId());
                if (decendantList == null)
                    decendantList = new ArrayList();
                decendantList.add(String.valueOf(target.getId()));
                publishWrapper.put("CATEGORYLIST", decendantList);
                cmd.setData(publishWrapper);
                //Execute the command here
                Object obj = MessagingManager.getInstance().executeCommandSync(cmd);
                CategoryDT parentCategory = null;
                // Only an exact Boolean.TRUE reply updates the local model; any other reply,
                // including null, leaves CategoryManager unchanged.
                if (obj instanceof Boolean && ((Boolean) obj).equals(Boolean.TRUE)) {
                    CategoryManager.getInstance().deleteCategory(target.getParentId(),
                    		target.getId());
                }
                // The node is removed from the tree whatever the reply was.
                viewer.remove(target);
                viewer.refresh(parentCategory);
                viewer.expandToLevel(parentCategory, 1);
            }
        } catch (BankFusionException bfe) {
            // Failures from the manager or from the command are reported with the exception's
            // message.
            MessageBox mb = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
            mb.setMessage(bfe.getMessage());
            mb.setText("Add Groups");
            int result = mb.open();
            if (result == SWT.OK)
                return;
        }
    }

    /**
     * @param selection
     */
    public void update(StructuredSelection selection) {
        this.selection = selection;
    }

    public void setViewer(TreeViewer viewer) {
        this.viewer = viewer;
    }

}
