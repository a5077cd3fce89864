/*
 * Dual-list dialog that moves security artefacts between a left and a right side for the
 * permission node found at or above the target node. initializeData asks the server, with command
 * 109, for the granted artefacts and the full set, then takes the granted ones out of the full
 * set. The base class reads the two lists through the initialiser methods. On OK, items moved
 * right go to the server with command 104 and items moved left with command 105. The granted and
 * denied child nodes of the matching artefact node are then refilled from the dialog's final
 * lists. Every step reads both the target and artefactType.
 */
package com.fennomex.bankfusion.securityGUI.ui;

import com.oblatro.bankfusion.common.runtimeworkbench.ArtefactDT;
import com.oblatro.bankfusion.common.runtimeworkbench.CategoryDT;
import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreePathElement;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.util.AbstractAddRemoveDialog;
import com.fennomex.bankfusion.categorisation.CategoryManager;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.securityGUI.utils.ErrorResource;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class AddRemoveArtefactsDialog extends AbstractAddRemoveDialog {

    public static final String CVSREVISION = "$Revision: 1.6 $"; //$NON-NLS-1$

    private static final transient Log LOG = LogFactory.getLog(AddRemoveArtefactsDialog.class);

    static {
        Tracer.register(CVSREVISION);
    }

    /**
     * The tree node the dialog works on. getPermissionNode walks up from here to the type-4
     * ancestor.
     */
    private SecurityTreeObjectWrapper parent;

    private List newMembers;

    /**
     * Sent to the server as a decimal string. It also selects, by object type, which child of the
     * permission node holds the granted and denied nodes.
     */
    private int artefactType;

    /**
     * Granted artefacts taken from the server's RESPONSE entry; they start on the right side. Null
     * until a successful initializeData.
     */
    private ArrayList actualArtefacts;

    /**
     * The server's full artefact list with the granted ones removed; it starts on the left side.
     */
    private ArrayList allArtefacts;

    /**
     * @param parentShell
     */
    public AddRemoveArtefactsDialog(Shell parentShell) {
        // With these default titles, denied artefacts are on the left and granted ones on the
        // right.
        super(parentShell, "Denied Artefacts", "Granted Artefacts"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * @param parent
     */
    public AddRemoveArtefactsDialog(Shell parent, String leftSideTitle, String rightSideTitle) {
        super(parent, leftSideTitle, rightSideTitle);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.util.AbstractAddRemoveDialog#moveToLeftClicked(java.lang.Object)
     */
    @Override
    protected void moveToLeftClicked(Object item) {
        // Both move directions stamp the same IDs. The permission ID comes from the permission node
        // at or above the target. setTarget must be called before any
        // move.
        SecurityTreeObject obj = (SecurityTreeObject) item;
        obj.setPermissionID((getPermissionNode(parent).getObjectID()));
        obj.setArtefactID(obj.getObjectID());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.util.AbstractAddRemoveDialog#moveToRightClicked(java.lang.Object)
     */
    @Override
    protected void moveToRightClicked(Object item) {
        SecurityTreeObject obj = (SecurityTreeObject) item;
        // If the target is null or has no type-4 ancestor, getPermissionNode returns null and this
        // line throws NullPointerException.
        obj.setPermissionID((getPermissionNode(parent).getObjectID()));
        obj.setArtefactID(obj.getObjectID());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.util.AbstractAddRemoveDialog#getLeftSideInitialiser()
     */
    @Override
    protected List<Object> getLeftSideInitialiser() {
        // May be null if the server reply carried an error or was not OK.
        return allArtefacts;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.util.AbstractAddRemoveDialog#getRightSideInitialiser()
     */
    @Override
    protected List<Object> getRightSideInitialiser() {
        return actualArtefacts;
    }

    /**
     * Fetches the granted and all artefacts for the permission node from the server.
     */
    @Override
    protected void initializeData() {

        try {
            HashMap<String, Object> publishWrapper = new HashMap<String, Object>();
            ArrayList treePathList = new ArrayList(1);
            SecurityTreePathElement treePathElement = new SecurityTreePathElement();
            // The request path holds a single element, carrying the permission node's type 4 with
            // its ID and name.
            treePathElement.setObjectTypeId(4);
            SecurityTreeObject permissionNode = this.getPermissionNode(parent);
            treePathElement.setObjectID(permissionNode.getObjectID());
            treePathElement.setObjectName(permissionNode.getObjectName());
            treePathList.add(treePathElement);
            publishWrapper.put("INPUTDATA", treePathList); //$NON-NLS-1$
            // Concatenating with an empty string turns the int into its decimal text, so 7 becomes
            // "7".
            publishWrapper.put("BFARTEFACTTYPE", artefactType + ""); //$NON-NLS-1$ //$NON-NLS-2$

            CommandHelper cmdHpr = new CommandHelper(109);
            cmdHpr.setData(publishWrapper);
            Object obj = MessagingManager.getInstance().executeCommandSync(cmdHpr);
            // A reply that is not a HashMap is ignored, and both lists stay as they were.
            if (obj instanceof HashMap) {
                String isAnyError = (String) ((HashMap) obj).get("ERROR_MSG"); //$NON-NLS-1$
                if (isAnyError != null && isAnyError.length() > 0) {
                    populateErrorMessage(isAnyError);
                }

                // The lists are extracted only when ERROR_MSG is absent and RESPONSEOK is true. An
                // empty ERROR_MSG shows no message but still skips the extraction.
                if (isAnyError == null
                        && ((Boolean) ((HashMap) obj).get("RESPONSEOK")) //$NON-NLS-1$
                                .booleanValue()) {

                    extractMemberList(obj);
                }
            }
        } catch (BankFusionException e) {
            LOG.error(e.getMessage());
        }

    }

    /**
     * @param obj
     */
    private void extractMemberList(Object obj) {
        // Both lists come from the reply itself, and allArtefacts is changed in place.
        actualArtefacts = (ArrayList) ((HashMap) obj).get("RESPONSE"); //$NON-NLS-1$
        allArtefacts = (ArrayList) ((HashMap) obj).get("GETALLARTEFACTS"); //$NON-NLS-1$

        if (this.allArtefacts != null && this.actualArtefacts != null) {
            for (int i = 0; i < this.actualArtefacts.size(); i++) {
                // indexOf compares by equals and removes only the first match. For example, all
                // [A, B, C] with granted [B] becomes [A, C], and an artefact listed twice in all
                // keeps one copy.
                int location = allArtefacts.indexOf(actualArtefacts.get(i));
                if (location >= 0) {
                    allArtefacts.remove(location);
                }
            }
        }
    }

    private void populateErrorMessage(String isAnyError) {

        String[] buttons = { "OK" }; //$NON-NLS-1$
        String message = null;
        MessageDialog error1 = null;

        try {
            // The code is translated through ErrorResource. If that throws or returns null, the
            // raw code is shown instead.
            message = ErrorResource.getInstance().getErrorText(isAnyError);
        } catch (Exception e) {
            LOG.error(e.getMessage());
        }
        if (message == null) {
            message = isAnyError;
        }

        // Display.getCurrent is null off the UI thread, so this must run on it.
        error1 = new MessageDialog(Display.getCurrent().getActiveShell(), "MESSAGE", null, //$NON-NLS-1$
                message, MessageDialog.ERROR, buttons, 0);
        error1.open();
    }

    /**
     * Returns true only when ERROR_MSG is absent and RESPONSEOK is true. A non-empty error shows a
     * dialog and returns false. An empty error string, a null reply or an exception reply all fall
     * through to false, with only the last two logged.
     */
    private boolean updateServer(int commandId, List<Object> delta) {
        try {
            HashMap<String, Object> publishWrapper = new HashMap<String, Object>();
            publishWrapper.put("INPUTDATA", delta); //$NON-NLS-1$
            CommandHelper cmdHpr = new CommandHelper(commandId);
            cmdHpr.setData(publishWrapper);

            Object retObj = MessagingManager.getInstance().executeCommandSync(cmdHpr);
            if (retObj instanceof Map) {
                String isAnyError = (String) ((HashMap) retObj).get("ERROR_MSG"); //$NON-NLS-1$

                if (isAnyError != null && isAnyError.length() > 0) {

                    populateErrorMessage(isAnyError);

                    return false;

                } else if (isAnyError == null) {

                    HashMap hash = (HashMap) retObj;
                    // Category updates run before RESPONSEOK is read, so they are applied even
                    // when it turns out false.
                    if ((commandId == 104)
                            && (hash.get("MICROFLOWRESOURCES") != null)) { //$NON-NLS-1$
                        List<ArtefactDT> permittedBPList = (List) hash.get("MICROFLOWRESOURCES"); //$NON-NLS-1$
                        Iterator bPitr = permittedBPList.iterator();
                        while (bPitr.hasNext()) {
                            ArtefactDT artefactDT = (ArtefactDT) bPitr.next();
                            // Each artefact returned by the server is added to every category that
                            // getCategoryIdsToRefresh picks for its ID.
                            ArrayList categoryIdList = getCategoryIdsToRefresh(artefactDT.getId());
                            CategoryManager.getInstance().addArtefactToCategories(artefactDT,
                                    categoryIdList);
                        }

                    } else if (commandId == 105) {
                        // Removed items are taken out of the category map too.
                        clearCategoryMap(delta);
                    }
                    return ((Boolean) hash.get("RESPONSEOK")) //$NON-NLS-1$
                            .booleanValue();

                }

            } else if (retObj == null) {
                LOG.info("retObj contains nothing "); //$NON-NLS-1$
            } else if (retObj instanceof BankFusionException) {
                BankFusionException bfee = (BankFusionException) retObj;
                LOG.error("BF Exception in processing: " + bfee.getMessage(), bfee); //$NON-NLS-1$

            }
        } catch (BankFusionException exp) {
            LOG.error("Exception in processing: " + exp.getMessage(), exp); //$NON-NLS-1$

        }
        return false;
    }

    /**
     * Only children of top-level categories, those with parent "-1", are examined. A child with
     * parent "1" is picked only if its display name is "Microflow" in any case. Any other child is
     * picked if its artefact list holds the ID. For example, if child X has parent "1" and the
     * name "MICROFLOW", and child Y has parent "5" with artefacts [a1], then a1 gives both IDs and
     * a2 gives only X.
     */
    private ArrayList getCategoryIdsToRefresh(String artefactId) {
        ArrayList categoryIdsList = new ArrayList();
        ArrayList catList = CategoryManager.getInstance().getCategoryList();
        for (int i = 0; i < catList.size(); i++) {
            CategoryDT category = (CategoryDT) catList.get(i);
            if (category.getParentId().equals("-1")) { //$NON-NLS-1$
                ArrayList children = category.getCategoryList();
                for (int j = 0; j < children.size(); j++) {
                    CategoryDT child = (CategoryDT) children.get(j);
                    if (child.getParentId().equals("1") //$NON-NLS-1$
                            && child.getDisplayName().equalsIgnoreCase("Microflow")) { //$NON-NLS-1$
                        categoryIdsList.add(String.valueOf(child.getId()));
                    } else if (!child.getParentId().equals("1") //$NON-NLS-1$
                            && child.getArtefactList().contains(artefactId)) {
                        categoryIdsList.add(String.valueOf(child.getId()));
                    }
                }
            }
        }
        return categoryIdsList;
    }

    private void clearCategoryMap(List<Object> delta) {
        Iterator itr = delta.iterator();
        while (itr.hasNext()) {
            SecurityTreeObject treeObj = (SecurityTreeObject) itr.next();
            // Only objects of type 10 are cleared. Both the display name and the artefact ID are
            // passed, so entries stored under either key are removed.
            if (treeObj.getObjectTypeId() == 10) {
                CategoryManager.getInstance().deleteArtefactsfromCategories(
                        treeObj.getDisplayName());
                CategoryManager.getInstance().deleteArtefactsfromCategories(treeObj.getArtefactID());
            }
        }
    }

    /**
     * @param sgh
     */
    public void setTarget(SecurityTreeObjectWrapper sgh) {
        parent = sgh;
    }

    public List getNewList() {
        return newMembers;
    }

    @Override
    public void okPressed() {
        // Additions are sent before removals. If an update fails, the tree is not rebuilt and the
        // dialog stays open.
        List<Object> addedItems = this.getItemsAddedToRight();
        if (addedItems != null && !addedItems.isEmpty()) {
            if (!updateServer(104, addedItems)) {
                return;
            }
        }
        List<Object> removedItems = this.getItemsAddedToLeft();
        if (removedItems != null && !removedItems.isEmpty()) {
            if (!updateServer(105, removedItems)) {
                return;
            }
        }
        // The tree is rebuilt only when something was sent. super.okPressed runs once both updates
        // have succeeded, or when there was nothing to send.
        if ((addedItems != null && !addedItems.isEmpty())
                || (removedItems != null && !removedItems.isEmpty())) {
            SecurityTreeObject permissionNode = this.getPermissionNode(this.parent);
            SecurityTreeObject mainArtefactNode = this.getMainArtefactTreeNode(permissionNode);
            if (mainArtefactNode != null) {
                // Member 1 is taken as the granted node and member 0 as the denied node, so the
                // artefact node must have at least two children.
                SecurityTreeObjectWrapper grantedNode = (SecurityTreeObjectWrapper) mainArtefactNode
                        .getMembers().get(1);
                SecurityTreeObjectWrapper deniedNode = (SecurityTreeObjectWrapper) mainArtefactNode
                        .getMembers().get(0);
                grantedNode.getTreeObj().getMembers().clear();
                deniedNode.getTreeObj().getMembers().clear();
                // The base class results must be ArrayList instances, or these casts throw.
                ArrayList<Object> leftSide = (ArrayList) this.getLeftSideResult();
                ArrayList<Object> rightSide = (ArrayList) this.getRightSideResult();
                // Object types 11 and 14 map the dialog sides the other way round
                if ((mainArtefactNode.getObjectTypeId() != 11)
                        && (mainArtefactNode.getObjectTypeId() != 14)) {
                    grantedNode.getTreeObj().setMembers(leftSide);
                    // Each node is remapped straight after its members are replaced.
                    SecurityGUIview.traversalTreeMapping(grantedNode, false, null);
                    deniedNode.getTreeObj().setMembers(rightSide);
                    SecurityGUIview.traversalTreeMapping(deniedNode, false, null);
                } else {
                    grantedNode.getTreeObj().setMembers(rightSide);
                    SecurityGUIview.traversalTreeMapping(grantedNode, false, null);
                    deniedNode.getTreeObj().setMembers(leftSide);
                    SecurityGUIview.traversalTreeMapping(deniedNode, false, null);
                }
            }
        }
        super.okPressed();
    }

    /**
     * Returns the first direct child of the permission node whose type equals artefactType, or
     * null. In that case okPressed leaves the tree alone even though the server was updated.
     */
    private SecurityTreeObject getMainArtefactTreeNode(SecurityTreeObject treeObject) {
        SecurityTreeObject node = null;
        Iterator membersIter = treeObject.getMembers().iterator();
        while (membersIter.hasNext()) {
            SecurityTreeObjectWrapper artefactMainNode = (SecurityTreeObjectWrapper) membersIter
                    .next();
            if (artefactMainNode.getTreeObj().getObjectTypeId() == this.artefactType) {
                node = artefactMainNode.getTreeObj();
                break;
            }
        }

        return node;
    }

    /**
     * Walks up recursively through the parents until it finds type 4. It returns null when the
     * start is null or the top is reached without a match.
     */
    private SecurityTreeObject getPermissionNode(SecurityTreeObjectWrapper currentNode) {
        SecurityTreeObject node = null;
        if (currentNode != null) {
            if (currentNode.getTreeObj().getObjectTypeId() == 4) {
                node = currentNode.getTreeObj();
            } else {
                node = getPermissionNode(currentNode.getParent());
            }
        }
        return node;
    }

    /**
     * @param artefactType
     */
    public void setArtefactType(int artefactType) {
        this.artefactType = artefactType;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.util.AbstractAddRemoveDialog#getPluginDialogSettings()
     */
    @Override
    protected IDialogSettings getPluginDialogSettings() {
        return BpdesignerPlugin.getDefault().getDialogSettings();
    }

}
