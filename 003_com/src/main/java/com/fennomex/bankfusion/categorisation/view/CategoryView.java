/*
 * Shows the category tree in an Eclipse view and wires the user actions around it.
 * createPartControl builds a TreeViewer fed by ViewContentProvider and ViewLabelProvider, then
 * creates the actions and hooks them into the context menu, the view's pull-down menu, the toolbar
 * and double-click. Each selection change is stored in currentSelection and pushed to the create,
 * delete and local-search actions. The context menu is rebuilt from that stored selection every
 * time it opens. Double-clicking an artefact builds a workspace path from its type and id, then
 * opens that file in an editor or reports the folder where it was expected.
 */
package com.fennomex.bankfusion.categorisation.view;

import com.oblatro.bankfusion.common.runtimeworkbench.ArtefactDT;
import com.oblatro.bankfusion.common.runtimeworkbench.CategoryDT;
import com.fennomex.bankfusion.categorisation.CategoryManager;
import com.fennomex.bankfusion.categorisation.actions.AddCategoryAction;
import com.fennomex.bankfusion.categorisation.actions.DeleteCategoryAction;
import com.fennomex.bankfusion.categorisation.actions.SearchArtefactsAction;

import java.util.Arrays;
import java.util.Comparator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.DrillDownAdapter;
import org.eclipse.ui.part.ViewPart;

public class CategoryView extends ViewPart {

    protected TreeViewer viewer;
    protected SearchArtefactsAction globalSearchAction;
    protected SearchArtefactsAction localSearchAction;
    protected AddCategoryAction createCategory;
    protected DeleteCategoryAction deleteCategory;
    protected Action doubleClickAction;
    /**
     * Last selection reported by the viewer; it is null until the user first selects something,
     * which fillContextMenu checks for.
     */
    protected StructuredSelection currentSelection;
    private Action clearSearch;
    private DrillDownAdapter drillDownAdapter;

    /**
     * Sorts siblings so that categories come before artefact rows; elements of the same class keep
     * the inherited ViewerSorter order, which compares their label text.
     */
    class NameSorter extends ViewerSorter {

        // override the sort method: categories are placed before artefacts
        public void sort(final Viewer viewer, Object[] elements) {
            Arrays.sort(elements, new Comparator() {

                public int compare(Object a, Object b) {
                    // When the classes differ, a CategoryDT sorts first: a category against an
                    // artefact string gives -1 with the category as a, and 1 with it as b.
                    if (!a.getClass().equals(b.getClass())) {
                        if (a instanceof CategoryDT) {
                            return -1;
                        } 
                        
                        return 1;
                    } else {
                        // Same class, so delegate to the inherited compare through the outer
                        // sorter, since this anonymous comparator has no compare(viewer, a, b) of
                        // its own.
                        return NameSorter.this.compare(viewer, a, b);
                    }
                }
            });
        }
    }

    public void createPartControl(Composite parent) {
        // SWT.MULTI allows several rows to be selected, but the context menu and double-click
        // logic only look at the first selected element.
        viewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);

        drillDownAdapter = new DrillDownAdapter(viewer);
        viewer.setContentProvider(new ViewContentProvider());
        viewer.setLabelProvider(new ViewLabelProvider());
        viewer.setSorter(new NameSorter());
        // The view site is the input; ViewContentProvider.getElements recognises a ViewSite and
        // returns the full category list for it.
        viewer.setInput(getViewSite());
        // The listener calls update on three actions that makeActions creates below; it only fires
        // on later user selections, after they exist.
        viewer.addSelectionChangedListener(new ISelectionChangedListener() {

            public void selectionChanged(SelectionChangedEvent event) {
                StructuredSelection selection = (StructuredSelection) event.getSelection();
                currentSelection = selection;
                createCategory.update(selection);
                deleteCategory.update(selection);
                localSearchAction.update(selection);
            }
        });
        viewer.addTreeListener(new ITreeViewerListener() {

            public void treeCollapsed(TreeExpansionEvent event) {               

            }

            public void treeExpanded(TreeExpansionEvent event) {

            }

        });

        // Order matters: the actions must exist before the menus, the toolbar and the double-click
        // hook reference them.
        makeActions();
        hookContextMenu();
        hookDoubleClickAction();
        contributeToActionBars();

        // Set here because makeActions creates these two actions without a viewer, unlike the
        // search actions, which receive it there.
        createCategory.setViewer(viewer);
        deleteCategory.setViewer(viewer);
    }

    private void hookContextMenu() {
        MenuManager menuMgr = new MenuManager("#PopupMenu");
        // With remove-all-when-shown, the menu is emptied before each display and menuAboutToShow
        // refills it, so its entries follow the current selection.
        menuMgr.setRemoveAllWhenShown(true);
        menuMgr.addMenuListener(new IMenuListener() {

            public void menuAboutToShow(IMenuManager manager) {
                fillContextMenu(manager);
            }
        });

        Menu menu = menuMgr.createContextMenu(viewer.getControl());
        viewer.getControl().setMenu(menu);
        // Registering the menu with the site lets other plug-ins add entries, which go to the
        // "additions" separator added in fillContextMenu.
        getSite().registerContextMenu(menuMgr, viewer);
    }

    private void contributeToActionBars() {
        IActionBars bars = getViewSite().getActionBars();
        fillLocalPullDown(bars.getMenuManager());
        fillLocalToolBar(bars.getToolBarManager());
    }

    /**
     * The pull-down and the toolbar hold global search and clear search, neither of which depends
     * on the selection.
     */
    private void fillLocalPullDown(IMenuManager manager) {
        manager.add(globalSearchAction);
        manager.add(new Separator());
        manager.add(clearSearch);        
    }

    protected void fillContextMenu(IMenuManager manager) {
        // Artefact rows, an empty selection and a null currentSelection all produce an empty
        // context menu.
        if (currentSelection != null && currentSelection.getFirstElement() instanceof CategoryDT) {
            CategoryDT category = (CategoryDT) currentSelection.getFirstElement();
            
            // Mandatory categories offer neither create nor delete. A non-mandatory root category,
            // whose parent id is "-1", offers create but not delete. A non-mandatory child
            // category offers create, delete and local search.
            if (!category.isMandatory()) {
                manager.add(createCategory);
                if (!category.getParentId().equals("-1"))
                    manager.add(deleteCategory);
            }
            manager.add(localSearchAction);
            manager.add(new Separator());
            // Drill-down navigation actions follow the separator so the tree can be re-rooted at
            // the selected category.
            drillDownAdapter.addNavigationActions(manager);
            // Other plug-ins can contribute their actions here
            manager.add(new Separator("additions"));
        }
    }

    private void fillLocalToolBar(IToolBarManager manager) {
        manager.add(globalSearchAction);
        manager.add(clearSearch);
        manager.add(new Separator());
        drillDownAdapter.addNavigationActions(manager);
    }

    private void makeActions() {
        // Global search is the only search with an icon and tooltip and is placed in the pull-down
        // and the toolbar; setGlobalSearch(true) tells it apart from the local search below.
        globalSearchAction = new SearchArtefactsAction();
        globalSearchAction.setToolTipText("Search Artefacts");
        globalSearchAction
                .setImageDescriptor(org.eclipse.jface.resource.ImageDescriptor.createFromFile(
                        CategoryView.class, "icons/search.gif"));
        globalSearchAction.setGlobalSearch(true);
        globalSearchAction.setViewer(viewer);

        // Local search appears only in the category context menu and gets each new selection from
        // the listener in createPartControl.
        localSearchAction = new SearchArtefactsAction();
        localSearchAction.setGlobalSearch(false);
        localSearchAction.setViewer(viewer);

        clearSearch = new Action() {

            // Clears the search state held by CategoryManager, then refreshes so the content
            // provider reads the categories and artefacts again.
            public void run() {
                CategoryManager.getInstance().clearSearch();
                viewer.refresh();
            }
        };
        clearSearch.setText("Clear Search");
        
        clearSearch.setImageDescriptor(org.eclipse.ui.PlatformUI.getWorkbench()
                .getSharedImages().getImageDescriptor(
                        org.eclipse.ui.ISharedImages.IMG_OBJS_INFO_TSK));
        
        doubleClickAction = new Action() {

            public void run() {
                // Reads the viewer's current selection and uses only its first element.
                ISelection selection = viewer.getSelection();
                Object obj = ((IStructuredSelection) selection).getFirstElement();

                // Double-clicking a category does nothing here.
                if (obj instanceof CategoryDT) {
                    return;
                }

                // Artefact rows are strings; the row's string is passed to
                // CategoryManager.getArtefact as the artefact id.
                if (obj instanceof String) {
                    String artefactId = (String) obj;
                    ArtefactDT artefact = CategoryManager.getInstance().getArtefact(artefactId);
                    int type = artefact.getType();
                    try {
                        // Builds a workspace-relative path: Artefacts/, a folder chosen by type,
                        // then the id plus an extension. For example, type 2 with id ABC gives
                        // Artefacts/Step/ABC.asd.
                        StringBuffer filePath = new StringBuffer("Artefacts/");
                        String fileType = "";
                        switch (type) {
                            case 1: {
                                filePath.append("Microflow")
                                        .append("/");
                                fileType = ".bfg";
                                break;
                            }
                            case 2: {
                                filePath.append("Step").append("/");
                                fileType = ".asd";
                                break;
                            }
                            case 3: {
                                filePath.append("BO").append("/");
                                fileType = ".xml";
                                break;
                            }
                            case 4: {
                                filePath.append("Feature")
                                        .append("/");
                                fileType = ".pfd";
                                break;
                            }
                            case 5: {
                                filePath.append("Filter")
                                        .append("/");
                                fileType = ".bof";
                                break;
                            }
                            case 6: {
                                filePath.append("Attribute")
                                        .append("/");
                                fileType = ".atd";
                                break;
                            }
                            case 7: {
                                filePath.append("Relationship")
                                        .append("/");
                                fileType = ".bor";
                                break;
                            }
                            case 8: {
                                filePath.append("CompositeBO").append(
                                        "/");
                                fileType = ".cbo";
                                break;
                            }
                            case 99: {
                                filePath.append("Products")
                                        .append("/");
                                fileType = ".bpc";
                                break;
                            }
                            case 13: {
                                filePath.append("BFTCMessage")
                                        .append("/");
                                fileType = ".bfm";
                                break;
                            }
                            // Any other type adds no folder and no extension, giving Artefacts/
                            // followed by the id.
                            default:
                                break;
                        }

                        // Captured before the id is appended, so the error message can name the
                        // expected folder.
                        final String correctLocation = filePath.toString();

                        filePath.append(artefact.getId()).append(fileType);
                        IFile ifile = ResourcesPlugin.getWorkspace().getRoot()
                                .getFile(new Path(filePath.toString()));
                        // Opens the file in its default editor with activation on, so the editor
                        // takes focus. Otherwise a message box names the missing path and the
                        // folder it should be in.
                        if (ifile.exists()) {
                            IDE.openEditor(getSite().getPage(), ResourcesPlugin.getWorkspace()
                                    .getRoot().getFile(new Path(filePath.toString())), true);
                        } else {
                            MessageBox mb = new MessageBox(Display.getDefault().getActiveShell());
                            mb.setText("Error");
                            mb
                                    .setMessage("The file "
                                            + filePath
                                            + " could not be located. Please make sure \nthat your artefact is in the "
                                            + correctLocation + " folder");
                            mb.open();
                        }
                    } catch (PartInitException pie) {
                        MessageBox mb = new MessageBox(Display.getDefault().getActiveShell());
                        mb.setMessage("Could not launch the requested file. Reason: "
                                + pie.getMessage());
                        mb.open();
                    } catch (Exception e) {
                        MessageBox mb = new MessageBox(Display.getDefault().getActiveShell());
                        mb.setMessage("Could not launch the requested file. Reason: " + e.getMessage());
                        mb.open();
                    }
                }
            }
        };

        // These two get their viewer in createPartControl after this method returns.
        createCategory = new AddCategoryAction("Create Category");
        deleteCategory = new DeleteCategoryAction("Delete Category");

    }

    private void hookDoubleClickAction() {
        viewer.addDoubleClickListener(new IDoubleClickListener() {

            public void doubleClick(DoubleClickEvent event) {
                // Delegates to doubleClickAction, which reads the viewer selection itself rather
                // than the event's.
                doubleClickAction.run();
            }
        });
    }

    public void setFocus() {
        // Gives keyboard focus to the tree control when the view is activated.
        viewer.getControl().setFocus();
    }
}
