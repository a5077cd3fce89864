/*
 * Opens a SearchDialog and hands the entered query to CategoryManager, then refreshes the whole
 * tree. In global mode the dialog's category choice is left free. Otherwise, when a selection is
 * set, its first category becomes the dialog target and the combo is locked to that category. A
 * categories map passed to the constructor replaces the dialog's built-in list of artefact types.
 */
package com.fennomex.bankfusion.categorisation.actions;

import com.oblatro.bankfusion.common.runtimeworkbench.CategoryDT;
import com.fennomex.bankfusion.categorisation.CategoryManager;
import com.fennomex.bankfusion.categorisation.dialogs.SearchDialog;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.TreeMap;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class SearchArtefactsAction extends Action {

    public static final String cvsRevision = "$Revision: 1.6 $"; //$NON-NLS-1$

    /**
     * Chooses between searching every category and searching only the selected one; false by
     * default.
     */
    private boolean globalSearch;

    private StructuredSelection selection;

    private TreeViewer viewer;

    /**
     * Map from name to type code, passed on to SearchDialog; when it is null the dialog builds its
     * default map.
     */
    private TreeMap categories;

    static {
        Tracer.register(cvsRevision);
    }

    public SearchArtefactsAction() {
        super("Search Artefacts");
    }

    public SearchArtefactsAction(TreeMap categories) {
        super("Search Artefacts");
        this.categories = categories;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.action.Action#run()
     */
    @Override
    public void run() {
        Shell shell = Display.getCurrent().getActiveShell();
        CategoryDT target = null;
        SearchDialog in = null;

        if (isGlobalSearch()) {
            if (categories == null)
                in = new SearchDialog(shell, "Search Category");
            else
                in = new SearchDialog(shell, "Search Category", categories);
            in.resetCombo(false);

        } else {
            if (categories == null)
                in = new SearchDialog(shell, "Search Category");
            else
                in = new SearchDialog(shell, "Search Category", categories);
            // With no selection the dialog behaves as in global mode.
            if (selection != null) {
                target = (CategoryDT) selection.getFirstElement();
                in.setTarget(target);
                in.resetCombo(true);
            }
        }
        int result = in.open();
        // 1 is JFace's Window.CANCEL. The Search button closes the dialog without changing the
        // default return code, so any other value means a query was entered.
        if (result == 1)
            return;
        // Now the query has been entered. Pass this to the category manager
        // and get the artefacts that match the criteria
        String searchString = in.getSearchString();

        // With the default map, -1 stands for "All".
        int artefactType = in.getArtefactType();
        CategoryManager.getInstance().searchArtefacts(searchString, artefactType);
        // Refreshes from the root, since matches can sit anywhere in the tree.
        viewer.refresh();
    }

    public boolean isGlobalSearch() {
        return globalSearch;
    }

    public void setGlobalSearch(boolean b) {
        globalSearch = b;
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
