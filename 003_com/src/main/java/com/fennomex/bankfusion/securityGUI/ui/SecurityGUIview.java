/*
 * Shows the security configuration tree fetched from a server in an Eclipse view, and offers
 * create, add/remove, remove and delete actions on the selected node through a context menu. The
 * constructor makes sure a server connection exists. populateData then sends a synchronous command
 * carrying the current root type and turns the returned root object into a tree of wrappers linked
 * to their parents. createPartControl builds a TreeViewer over that data, along with the menus and
 * listeners. Children load lazily: expanding a node that has not been loaded sends the path from
 * that node up to the server and merges the returned members into the node. The static
 * SecurityGUIAction setters receive the tree data, viewer, selection and root type, so every root
 * change or reload must push them again.
 */
package com.fennomex.bankfusion.securityGUI.ui;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreePathElement;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.TreeLabelProvider;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.securityGUI.ui.actions.AddRemoveBFTCMsgAction;
import com.fennomex.bankfusion.securityGUI.ui.actions.AddRemoveBOAction;
import com.fennomex.bankfusion.securityGUI.ui.actions.AddRemoveByteMsgAction;
import com.fennomex.bankfusion.securityGUI.ui.actions.AddRemoveFatomsAction;
import com.fennomex.bankfusion.securityGUI.ui.actions.AddRemoveFeaturesAction;
import com.fennomex.bankfusion.securityGUI.ui.actions.AddRemoveFunctionalArea;
import com.fennomex.bankfusion.securityGUI.ui.actions.AddRemoveMFAction;
import com.fennomex.bankfusion.securityGUI.ui.actions.AddRemovePermAction;
import com.fennomex.bankfusion.securityGUI.ui.actions.AddRemoveUserAction;
import com.fennomex.bankfusion.securityGUI.ui.actions.CreateBOAccessPolicyAction;
import com.fennomex.bankfusion.securityGUI.ui.actions.CreateGroupAction;
import com.fennomex.bankfusion.securityGUI.ui.actions.CreatePermAction;
import com.fennomex.bankfusion.securityGUI.ui.actions.CreateUserAction;
import com.fennomex.bankfusion.securityGUI.ui.actions.DeleteAction;
import com.fennomex.bankfusion.securityGUI.ui.actions.RemoveAction;
import com.fennomex.bankfusion.securityGUI.ui.actions.SecurityGUIAction;
import com.fennomex.bankfusion.securityGUI.utils.ErrorResource;
import com.fennomex.bankfusion.securityGUI.utils.SecurityGUITools;
import com.fennomex.bankfusion.utils.Tracer;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.part.ViewPart;

public class SecurityGUIview extends ViewPart {
    public static final String cvsRevision = "$Revision: 1.11 $"; //$NON-NLS-1$

    protected static final transient Log logger = LogFactory.getLog(SecurityGUIview.class.getName());

    /**
     * Context menu of the tree. createPartControl makes it remove all its entries each time it is
     * shown, so fillContextMenu rebuilds it from the current selection on every opening.
     */
    protected final MenuManager mainMenu = new MenuManager();

    /**
     * Root wrapper of the loaded tree. populateData replaces it only when the server answers
     * without an error, so a failed load keeps the previous tree, or null on the first load.
     */
    SecurityTreeObjectWrapper treeData;

    /**
     * Root type sent as INPUTROOTTYPE with every server command. The User, Group and Permission
     * actions set it to 1, 2 and 3, so the first load uses the Group root.
     */
    protected int rootType = 2;

    protected static TreeItem transferItem;

    protected SecurityGUIContentProvider content;

    /**
     * Shared label provider for the static traversalTreeMapping, created on first use by
     * getTreeLabelProvider. The viewer is given its own separate instance.
     */
    protected static TreeLabelProvider treeLabelProvider;

    protected TreeItem refreshItem;

    /**
     * Created only when the content root is non-null. In the access-denied branch it stays null
     * and no actions are created.
     */
    TreeViewer viewer;

    /**
     * Latest tree selection, set by the selection listener. It is null until the user first
     * selects something.
     */
    protected IStructuredSelection sel;

    /**
     * Static, so once any instance of the view has connected, later instances skip the login
     * check.
     */
    static boolean connected = false;

    // instantiations of SecurityGUIActions
    protected final static SecurityGUIAction createUserAction = new CreateUserAction();

    /**
     * These actions are static, so every instance of the view adds the same action objects to its
     * menus.
     */
    protected final static SecurityGUIAction createGroupAction = new CreateGroupAction();

    protected final static SecurityGUIAction createPermAction = new CreatePermAction();

    protected final static SecurityGUIAction deleteAction = new DeleteAction();

    protected final static SecurityGUIAction addRemoveUserAction = new AddRemoveUserAction();

    protected final static SecurityGUIAction addRemovePermAction = new AddRemovePermAction();

    protected final static SecurityGUIAction removeAction = new RemoveAction();

    protected final static SecurityGUIAction createBOAccessPolicyAction = new CreateBOAccessPolicyAction();

    protected final static SecurityGUIAction addRemoveMFAction = new AddRemoveMFAction();

    protected final static SecurityGUIAction addRemoveBOAction = new AddRemoveBOAction();

    protected final static SecurityGUIAction addRemoveFeaturesAction = new AddRemoveFeaturesAction();

    protected final static SecurityGUIAction addRemoveFatomsAction = new AddRemoveFatomsAction();

    protected final static SecurityGUIAction addRemoveByteMsgAction = new AddRemoveByteMsgAction();

    protected final static SecurityGUIAction addRemoveBFTCMsgAction = new AddRemoveBFTCMsgAction();

    protected final static SecurityGUIAction addRemoveFunctionalArea = new AddRemoveFunctionalArea();

    /**
     * Built in createActions; the root-type actions go into the view's pull-down menu.
     */
    Action changeRootToUser;

    Action changeRootToGroup;

    Action changeRootToPermission;

    Action refreshViewAction;

    Action refreshSelItemAction;

    Action refreshServerAction;

    Action collapseItemAction;

    /**
     * The "Add/Remove Existing..." submenu. It persists between openings and is emptied and
     * refilled by fillContextMenu.
     */
    private IMenuManager submenu2;

    /**
     * The "Create New..." submenu. It is filled once in createPartControl and added unchanged on
     * each menu opening.
     */
    private IMenuManager submenu1;

    /**
     * One separator instance, reused in front of the remove/delete entries each time the menu is
     * rebuilt.
     */
    private Separator deleteActionSeperator;

    static {
        // Registers this class's revision string with Tracer when the class loads.
        Tracer.register(cvsRevision);
    }

    /**
     * The constructor.
     */
    public SecurityGUIview() {
        // checking whether the user has already logined to server, if not, needs to login
        if (!connected) {
            // Runs before populateData because the data command needs a server connection; if the
            // connection fails, the flag stays false and the next instance tries again.
            checkUserLoginedToServer();
        }
        // Data must be loaded here, before createPartControl, because the content provider is
        // built from treeData.
        populateData();
        SecurityGUIAction.setTreeData(treeData);
    }

    /**
     * lay out all the context menu here.
     * 
     * @param manager
     *            Add content to the provided IMenuManager.
     */
    private void fillContextMenu(IMenuManager manager) {
        // Only a wrapper selection gets entries; otherwise the menu stays empty, because it was
        // cleared when shown.
        if (sel != null && sel.getFirstElement() instanceof SecurityTreeObjectWrapper) {
            SecurityTreeObjectWrapper item = (com.fennomex.bankfusion.securityGUI.ui.SecurityTreeObjectWrapper) sel
                            .getFirstElement();
            // Both submenus are re-added on every opening because mainMenu removes all its entries
            // when shown.
            mainMenu.add(submenu1);
            mainMenu.add(submenu2);
            // Without this clearing, the entries added below would pile up each time the menu
            // opens.
            submenu2.removeAll();
            submenu2.add(addRemoveUserAction);
            submenu2.add(addRemovePermAction);
            // for type 4 or an artefact, the artefact entries are also added to "Add/Remove Existing..."
            if (4 == item.getTreeObj().getObjectTypeId()
                            || SecurityGUITools.isTypeAnArtefact(item.getTreeObj().getObjectTypeId())) {
                // Only type 4 nodes and artefact types get the artefact add/remove entries, after
                // a separator.
                submenu2.add(new Separator());
                submenu2.add(addRemoveMFAction);
                submenu2.add(addRemoveBOAction);
                submenu2.add(addRemoveFeaturesAction);
                submenu2.add(addRemoveFatomsAction);
                submenu2.add(addRemoveByteMsgAction);
                submenu2.add(addRemoveBFTCMsgAction);
                submenu2.add(addRemoveFunctionalArea);
            }

            // Type 3 gets neither Remove nor Delete, type 30 gets only Delete, artefacts get
            // neither, and any other type gets Remove then Delete. For example, a type 30 node
            // shows Delete, and a type 5 node that is not an artefact shows Remove and Delete.
            if (3 != item.getTreeObj().getObjectTypeId()) {
                if (30 == item.getTreeObj().getObjectTypeId()) {
                    mainMenu.add(deleteActionSeperator);
                    mainMenu.add(deleteAction);
                } else if (!SecurityGUITools.isTypeAnArtefact(item.getTreeObj().getObjectTypeId())) {
                    mainMenu.add(deleteActionSeperator);
                    mainMenu.add(removeAction);
                    mainMenu.add(deleteAction);
                }
            }

            // Collapse All always comes last for any wrapper selection.
            mainMenu.add(new Separator());
            mainMenu.add(collapseItemAction);
        }
    }

    /**
     * Create a widget
     * 
     * @param parent
     *            the parent component
     */
    public void createPartControl(Composite parent) {
        // Single selection, so the first element of sel is the whole selection the actions act on.
        int style = SWT.SINGLE;
        // Built from the data and root type the constructor loaded; the provider's root decides
        // below whether the tree is shown at all.
        content = new SecurityGUIContentProvider(treeData, rootType);

        if (content.getRoot()[0] != null) {// the root is null if the user is not allowed to
            // see the
            // security configuration
            viewer = new TreeViewer(parent, style);
            content.setViewer(viewer);
            viewer.setContentProvider(content);

            // A separate label provider instance from the shared one returned by
            // getTreeLabelProvider.
            viewer.setLabelProvider(new TreeLabelProvider());
            viewer.setInput(content.getRoot());
            // Sorts sibling nodes by their labels.
            viewer.setSorter(new ViewerSorter());

            // Publishes the viewer's selection to the workbench, so other parts such as the
            // Properties view can follow it.
            getSite().setSelectionProvider(viewer);
            // Must run before createPullDownMenu and the collapse entry in fillContextMenu, which
            // add these action fields and would otherwise add nulls.
            createActions();
            createPullDownMenu();
            createToolbar();

            mainMenu.setRemoveAllWhenShown(true);

            submenu1 = new MenuManager("Create New...");
            submenu1.add(createUserAction);
            submenu1.add(createGroupAction);
            submenu1.add(createPermAction);
            submenu1.add(createBOAccessPolicyAction);

            submenu2 = new MenuManager("Add/Remove Existing...");

            deleteActionSeperator = new Separator();

            // Rebuilds the entries each time the menu is about to open, so they match the current
            // selection.
            mainMenu.addMenuListener(new IMenuListener() {
                public void menuAboutToShow(IMenuManager manager) {
                    fillContextMenu(manager);
                }
            });

            viewer.addSelectionChangedListener(new ISelectionChangedListener() {
                // This method gets called for an event.
                public void selectionChanged(SelectionChangedEvent event) {
                    sel = (IStructuredSelection) event.getSelection();
                    // Keeps the shared actions in step with the selection and the current root
                    // type.
                    SecurityGUIAction.updateSelection(sel, rootType);
                }
            });

            // Attaches the context menu to the tree control.
            viewer.getTree().setMenu(mainMenu.createContextMenu(viewer.getTree()));

            ////////////////////////////////////////////////////////////////////////////////////
            //
            // lazy loading for the tree - when the node is clicked, connect with server
            // and load data.
            //
            ///////////////////////////////////////////////////////////////////////////////////
            viewer.getTree().addListener(SWT.Expand, new Listener() {
                // Runs on the UI thread for every expansion. Nodes that are already loaded are
                // only redrawn, and the others trigger one blocking server call.
                public void handleEvent(final Event event) {
                    try {
                        // event.item is the TreeItem being expanded; its data is the wrapper the
                        // content provider supplied.
                        TreeItem selItem = (TreeItem) event.item;
                        SecurityTreeObjectWrapper item = com.fennomex.bankfusion.securityGUI.ui.SecurityTreeObjectWrapper.class
                                        .cast(selItem.getData());
                        // Categories, nodes loaded before and type 11 nodes need no server call;
                        // refreshing redraws their existing children without updating labels.
                        if (item.getTreeObj().isCategory() || item.isChildrenLoaded()
                                        || item.getTreeObj().getObjectTypeId() == 11) {
                            viewer.refresh(selItem, false); // to refresh children of
                            // selItem if already
                            // made a call to
                            // server
                        } else {
                            // The wait cursor shows while the synchronous call blocks; the finally
                            // block resets it.
                            Cursor waitCursor = viewer.getControl().getShell().getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
                            viewer.getControl().getShell().setCursor(waitCursor);
                            // The path starts with the node's type, name and ID, then the loop
                            // adds type and ID for the node and each ancestor below the root. For
                            // root -> A -> X, expanding X gives [X with name, X, A]; the root is
                            // never added because the loop stops at the element with no parent.
                            ArrayList treePathList = new ArrayList();
                            SecurityTreePathElement treePathElement = new SecurityTreePathElement();
                            treePathElement.setObjectTypeId(item.getTreeObj().getObjectTypeId());
                            treePathElement.setObjectName(item.getTreeObj().getObjectName());
                            treePathElement.setObjectID(item.getTreeObj().getObjectID());
                            treePathList.add(treePathElement);
                            SecurityTreeObjectWrapper tmpItem = item;
                            for (; tmpItem.getParent() != null; tmpItem = tmpItem.getParent()) {
                                treePathElement = new SecurityTreePathElement();
                                treePathElement.setObjectTypeId(tmpItem.getTreeObj().getObjectTypeId());
                                treePathElement.setObjectID(tmpItem.getTreeObj().getObjectID());
                                treePathList.add(treePathElement);
                            }
                            HashMap publishWrapper = new HashMap();
                            // The server gets the current root type and the path list.
                            publishWrapper.put("INPUTROOTTYPE", new Integer(rootType));
                            publishWrapper.put("INPUTDATA", treePathList);
                            CommandHelper cmdHpr = new CommandHelper(90);
                            cmdHpr.setData(publishWrapper);
                            // Blocks until the reply arrives. The reply is a map, null, or an
                            // exception object, and each is handled below.
                            Object retObj = MessagingManager.getInstance().executeCommandSync(cmdHpr);

                            if (retObj instanceof Map) {
                                // / handle ERROR_MSG key, if exists
                                String isAnyError = (String) ((HashMap) retObj)
                                                .get("ERROR_MSG");
                                // The error key is looked up in ErrorResource; if the lookup
                                // throws or returns null, the raw key is shown.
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
                                    MessageDialog error = new MessageDialog(Display.getCurrent().getActiveShell(),
                                                    "MESSAGE", null, message, SWT.ICON_ERROR, buttons, 0);
                                    error.open();
                                }
                                // Runs only when ERROR_MSG is absent. An empty ERROR_MSG shows no
                                // dialog and loads nothing, so the node stays unloaded and the
                                // next expansion asks again.
                                if (isAnyError == null) {
                                    HashMap hm = (HashMap) retObj;
                                    ArrayList tmpList = (ArrayList) hm
                                                    .get("RESPONSE");
                                    // An empty or missing RESPONSE adds nothing, yet the node is
                                    // still marked loaded below.
                                    if (tmpList == null || tmpList.isEmpty()) {
                                    } else {
                                        // need to update the data
                                        Iterator iter = tmpList.iterator();
                                        // With no existing members, a new list is filled with the
                                        // reply objects in order.
                                        if (item.getTreeObj().getMembers() == null
                                                        || item.getTreeObj().getMembers().size() <= 0) {
                                            item.getTreeObj().setMembers(new ArrayList());
                                            while (iter.hasNext()) {
                                                SecurityTreeObject newSecurityTreeObject = SecurityTreeObject.class
                                                                .cast(iter.next());
                                                item.getTreeObj().getMembers().add(newSecurityTreeObject);
                                            }
                                        } else {
                                            // When getObjectName and getParentObjectID return the
                                            // same reference, the old members are dropped;
                                            // otherwise the reply objects are appended after the
                                            // existing ones.
                                            if (item.getTreeObj().getObjectName() == item.getTreeObj()
                                                            .getParentObjectID()) {
                                                item.getTreeObj().setMembers(new ArrayList());
                                            } else {
                                                // attach children to the item
                                                item.getTreeObj().setMembers(item.getTreeObj().getMembers());
                                            }

                                            // need to update the data
                                            while (iter.hasNext()) {
                                                SecurityTreeObject newSecurityTreeObject = SecurityTreeObject.class
                                                                .cast(iter.next());
                                                item.getTreeObj().getMembers().add(newSecurityTreeObject);
                                            }
                                        }

                                        // Replaces the raw reply objects with wrappers whose
                                        // parent is this node; with updateTree false no TreeItems
                                        // are created, so the viewer builds them on refresh.
                                        traversalTreeMapping(item, false, selItem);
                                        viewer.setExpandedState(item, true);
                                        viewer.refresh(item, false);
                                    }

                                    // Marks the node loaded so later expansions take the
                                    // refresh-only path.
                                    item.setChildrenLoaded(true);
                                }
                            } else if (retObj == null) {
                                logger.info("retObj contains nothing ");
                            } else if (retObj instanceof BankFusionException) {
                                BankFusionException bfee = (BankFusionException) retObj;
                                logger.error("BF Exception in processing: " + bfee.getMessage(), bfee);
                            }
                        }
                    } catch (Exception exp) {
                        logger.error("Exception in processing lazy tree loading: " + exp.getMessage(), exp);
                    } finally {
                        // A null cursor restores the default. This also runs after the
                        // refresh-only path and after any exception.
                        Cursor waitCursor = null;
                        viewer.getControl().getShell().setCursor(waitCursor);
                    }
                }
            });

            // initialise SecurityGUIActions
            SecurityGUIAction.updateSelection(sel, rootType);
            SecurityGUIAction.setTreeViewer(viewer);
        } else {
            // Shown in place of the tree when the root is null; no viewer, actions or menus are
            // created in this branch.
            Label errorlable = new Label(parent, 65536);
            errorlable.setText("Access Is Denied");
        }

    }

    /**
     * Creates the actions for changing the root type, collapsing and refreshing the tree.
     */
    public void createActions() {
        changeRootToUser = new Action("User") {
            public void run() {
                // Only the User action does nothing when its type is already active; Group and
                // Permission always reload from the server.
                if (rootType != 1) {
                    rootType = 1;
                    // The provider's root type is set before refreshTree so the new input is built
                    // for it; refreshTree's query itself reads the rootType field.
                    content.setRootType(rootType);
                    refreshTree();
                    SecurityGUIAction.updateSelection(sel, rootType);
                }
            }
        };
        changeRootToUser.setImageDescriptor(getImageDescriptor("individual16.png"));

        changeRootToGroup = new Action("Group") {
            public void run() {
                rootType = 2;
                content.setRootType(rootType);
                refreshTree();
                SecurityGUIAction.updateSelection(sel, rootType);
            }
        };
        changeRootToGroup.setImageDescriptor(getImageDescriptor("group16.png"));

        changeRootToPermission = new Action("Permission") {
            public void run() {
                rootType = 3;
                content.setRootType(rootType);
                refreshTree();
                SecurityGUIAction.updateSelection(sel, rootType);
            }
        };
        changeRootToPermission.setImageDescriptor(getImageDescriptor("permission16.png"));

        collapseItemAction = new Action("Collapse All") {
            public void run() {
                // Collapses every node but keeps the loaded flags, so re-expanding does not call
                // the server again.
                viewer.collapseAll();
            }
        };

        refreshViewAction = new Action("Refresh View") {
            public void run() {
                // Redraws the current tree without asking the server and without updating labels.
                viewer.refresh(false);
            }
        };

        refreshSelItemAction = new Action("Refresh Selected Item") {
            public void run() {
                viewer.refresh(sel.getFirstElement(), false);
            }
        };

        refreshServerAction = new Action("Refresh Data From Server") {
            public void run() {
                // Reloads from the server with the current root type; the children loaded earlier
                // are lost because a new wrapper tree replaces them.
                refreshTree();
                viewer.refresh(false);
            }
        };

    }

    /**
     * constructs the pull down menus.
     */
    private void createPullDownMenu() {
        // These entries go in the view's own drop-down menu, not the tree's context menu.
        IMenuManager mgr = getViewSite().getActionBars().getMenuManager();

        IMenuManager submenu = new MenuManager("Change Root Type");
        mgr.add(submenu);

        submenu.add(changeRootToUser);
        submenu.add(changeRootToGroup);
        submenu.add(changeRootToPermission);

        mgr.add(new Separator());
        mgr.add(refreshViewAction);
        mgr.add(refreshServerAction);
    }

    /**
     * constructs the Toolbar menus.
     */
    private void createToolbar() {
    }

    /**
     * Reloads the tree data from the server and sets it as the viewer input.
     */
    public void refreshTree() {
        // If populateData fails, treeData keeps its old value, so the previous tree is set again
        // as input.
        populateData();
        content.setData(treeData);
        viewer.setInput(content.getRoot());
        // The actions must get the new root; otherwise they would keep working on the replaced
        // tree.
        SecurityGUIAction.setTreeData(treeData);
    }

    /**
     * Created on first call and then shared by all instances of the view, since the field is
     * static.
     */
    static TreeLabelProvider getTreeLabelProvider() {
        if (treeLabelProvider == null) {
            treeLabelProvider = new TreeLabelProvider();
        }
        return treeLabelProvider;
    }

    /**
     * Fetches the root of the tree for the current root type. The reply's RESPONSE list must hold
     * the root object as its first element; errors are shown or logged, and in every failing case
     * treeData keeps its earlier value.
     */
    void populateData() {
        try {
            HashMap publishWrapper = new HashMap();

            publishWrapper.put("INPUTROOTTYPE", new Integer(rootType));

            CommandHelper cmdHpr = new CommandHelper(114);
            cmdHpr.setData(publishWrapper);
            Object retObj = MessagingManager.getInstance().executeCommandSync(cmdHpr);

            if (retObj instanceof Map) {
                // / handle ERROR_MSG key, if exists
                String isAnyError = (String) ((HashMap) retObj).get("ERROR_MSG");
                // Same error handling as in the expand listener: the message comes from
                // ErrorResource, falling back to the raw key.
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
                    MessageDialog error = new MessageDialog(Display.getCurrent().getActiveShell(), "MESSAGE", null,
                                    message, SWT.ICON_ERROR, buttons, 0);
                    error.open();
                }
                if (isAnyError == null) {
                    HashMap hm = (HashMap) retObj;
                    ArrayList tmpList = (ArrayList) hm.get("RESPONSE");

                    // Only element 0 is used. A missing or empty list throws here, and the outer
                    // catch logs it.
                    SecurityTreeObject rootSecurityTreeObject = SecurityTreeObject.class.cast(tmpList.get(0));
                    SecurityTreeObjectWrapper rootSecurityTreeObjectWrapper = new SecurityTreeObjectWrapper(
                                    rootSecurityTreeObject);

                    // Wraps every member loaded with the root, recursively, so each node knows its
                    // parent before the viewer sees it.
                    traversalTreeMapping(rootSecurityTreeObjectWrapper, false, null);
                    treeData = rootSecurityTreeObjectWrapper;
                }

            } else if (retObj == null) {
                logger.info("retObj contains nothing ");
            } else if (retObj instanceof BankFusionException) {
                BankFusionException bfee = (BankFusionException) retObj;
                logger.error("BF Exception in processing: " + bfee.getMessage(), bfee);
            }
        } catch (Exception exp) {
            // Catches everything, so a failed load never stops the constructor or refreshTree.
            logger.error("Exception in processing: " + exp.getMessage(), exp);
        }
    }

    /*
     * transfer from general tree object to wrapper type This method can update trees with newly-get data if "updateTree"
     * is turned on
     */
    public static void traversalTreeMapping(SecurityTreeObjectWrapper treeObj, boolean updateTree, TreeItem selItem) {
        // Replaces a node's member list with wrappers, recursively. A raw child gets a new wrapper
        // whose parent is this node, an existing wrapper is kept as it is and walked into, and any
        // other object is dropped. For example, members [raw A, wrapper B] become [wrapper(A) with
        // parent set, B].
        ArrayList oldChildList = treeObj.getTreeObj().getMembers();
        TreeItem newItem = null;
        // A node with null members is left as it is; this ends the recursion.
        if (oldChildList != null) {
            ArrayList newChildList = new ArrayList();
            Iterator iter = oldChildList.iterator();
            while (iter.hasNext()) {
                Object tmpChild = iter.next();
                if (tmpChild instanceof SecurityTreeObject) {
                    SecurityTreeObject child = SecurityTreeObject.class.cast(tmpChild);
                    SecurityTreeObjectWrapper childWrapper = new SecurityTreeObjectWrapper(child);
                    childWrapper.setParent(treeObj);
                    // TreeItems are created only when updateTree is true: one per raw child under
                    // selItem, carrying its name, icon and wrapper, and the recursion then hangs
                    // grandchildren under that new item.
                    if (updateTree == true) {
                        newItem = new TreeItem(selItem, 0);
                        newItem.setText(childWrapper.getTreeObj().getObjectName());
                        newItem.setImage(getTreeLabelProvider().getImage(childWrapper));
                        newItem.setData(childWrapper);
                    }
                    traversalTreeMapping(childWrapper, updateTree, newItem);
                    newChildList.add(childWrapper);
                } else if (tmpChild instanceof SecurityTreeObjectWrapper) {
                    SecurityTreeObjectWrapper childWrapper = SecurityTreeObjectWrapper.class.cast(tmpChild);
                    traversalTreeMapping(childWrapper, updateTree, newItem);
                    newChildList.add(childWrapper);
                }
            }
            // Changes the shared tree object in place, so every holder of it sees wrappers from
            // now on.
            treeObj.getTreeObj().setMembers(newChildList);
        }
    }

    private void checkUserLoginedToServer() {
        if (!connected) {
            // An existing plugin connection is used first; only if there is none is
            // connectToServer called with false.
            connected = BpdesignerPlugin.isConnected();
            if (!connected) {
                connected = BpdesignerPlugin.connectToServer(false);
            }
        }
    }

    /**
     * Empty, so focusing the view does not move focus to the tree.
     */
    public void setFocus() {
    }

    private ImageDescriptor getImageDescriptor(String relativePath) {
        // The icon path is resolved relative to TreeLabelProvider's package, not this class's.
        URL url = TreeLabelProvider.class.getResource("model/icons/" + relativePath);
        return ImageDescriptor.createFromURL(url);
    }
}
