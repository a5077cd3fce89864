/*
 * Creates a business-object access filter from a dialog, sends it to the server and, on success,
 * inserts it into the security tree. run() opens CreateBOAccessPolicyDialog on the current target
 * and copies its fields into a new SecurityTreeObject. It then passes that object to sendToServer,
 * which runs command 97 synchronously. Before sending, getBoNodeForNewAccessPolicy climbs from the
 * target to its type-3 ancestor through getPermissionNode, then searches back down for the tree
 * node of the chosen BO, so that a successful reply can be shown under it. Server errors arrive
 * either as an ERROR_MSG entry or as a returned BankFusionException, and both are shown in
 * dialogs.
 */
package com.fennomex.bankfusion.securityGUI.ui.actions;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.securityGUI.ui.CreateBOAccessPolicyDialog;
import com.fennomex.bankfusion.securityGUI.ui.SecurityTreeObjectWrapper;
import com.fennomex.bankfusion.securityGUI.utils.ErrorResource;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * This class implements the creation of a new BO Access Policy
 */
public class CreateBOAccessPolicyAction extends SecurityGUIAction {
    /**
     * Revision marker, registered with Tracer when the class loads.
     */
    public static final String cvsRevision = "$Revision: 1.5 $";
    static {
        Tracer.register(cvsRevision);
    }
    private static final transient Log logger = LogFactory.getLog(CreateBOAccessPolicyAction.class.getName());

    /**
     * Constructor for class with default caption
     */
    public CreateBOAccessPolicyAction() {
        // Delegates to the captioned constructor with the default caption.
        this("BO Access Filter");
    }

    /**
     * Constructor for class with specified caption
     * 
     * @param text
     *            Caption
     */
    public CreateBOAccessPolicyAction(String text) {
        super(text);
    }

    @SuppressWarnings("unchecked")
    public void run() {
        // Display.getCurrent() returns a display only on the UI thread, so run() must be called
        // there; the active shell becomes the dialog's parent.
        Shell shell = Display.getCurrent().getActiveShell();

        // Fills in the data and get it
        CreateBOAccessPolicyDialog mtfd = new CreateBOAccessPolicyDialog(shell, "Create New BO Access Filter",
                "Enter new BO Access Filter details", "", null);
        mtfd.setTarget(target);
        int result = mtfd.open();

        // Cancelling or closing the dialog ends the action with nothing sent and the tree
        // unchanged.
        if (result != Window.OK) {
            return;
        }

        // The BO node is looked up before the server call and may be null; a null node still lets
        // the policy be sent, but the tree update at the end is then skipped.
        SecurityTreeObjectWrapper boNode = getBoNodeForNewAccessPolicy(mtfd.getStrPermID(), mtfd.getStrBoName());
        int intFlag = mtfd.getTxtFlag();
        String strAttrName = mtfd.getStrAttrName();
        String strValue = mtfd.getStrValue();
        String strComparator = mtfd.getStrComparator();
        String strPermissionName = mtfd.getStrPermID();
        SecurityTreeObject objBO = mtfd.getObjBO();
        mtfd.getObjPermission();

        SecurityTreeObject newBOAccessPolicy = new SecurityTreeObject();
        // The object name is the BO name rather than a policy name
        newBOAccessPolicy.setObjectName(objBO.getObjectName());
        newBOAccessPolicy.setObjAccessPolicyAttrName(strAttrName);
        newBOAccessPolicy.setObjAccessPolicyComparator(strComparator);
        newBOAccessPolicy.setObjAccessPolicyFlag(intFlag);
        newBOAccessPolicy.setObjAccessPolicyValue(strValue);
        newBOAccessPolicy.setObjectTypeId(30);
        // The comparator decides which ID slot carries the dialog's permission name: IN or NOT IN,
        // in any case, puts it in the group ID; any other comparator puts it in the permission ID;
        // a null comparator sets neither.
        if (null != strComparator) {
            if (strComparator.equalsIgnoreCase("IN") || strComparator.equalsIgnoreCase("NOT IN")) {
                newBOAccessPolicy.setGroupID(strPermissionName);
                newBOAccessPolicy.setPermissionID(null);
            } else {
                newBOAccessPolicy.setGroupID(null);
                newBOAccessPolicy.setPermissionID(strPermissionName);
            }
        }

        // The reply is a HashMap, null, or the BankFusionException returned by sendToServer; a
        // reply of any other type matches no branch and is ignored.
        Object obj = sendToServer(newBOAccessPolicy);
        if (obj instanceof HashMap) {
            HashMap resp = (HashMap) obj;
            // A non-empty ERROR_MSG shows a dialog. An empty string shows nothing but still blocks
            // the tree update below, because that update needs ERROR_MSG to be absent.
            String isAnyError = (String) resp.get("ERROR_MSG");
            if (null != isAnyError && isAnyError.length() > 0) {
                String[] buttons = new String[] { "OK" };
                MessageDialog error = null;
                String message = null;
                try {
                    // The error code is translated through ErrorResource; if the lookup throws or
                    // returns null, the raw code is shown instead.
                    message = ErrorResource.getInstance().getErrorText(isAnyError);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (message == null) {
                    message = isAnyError;
                }
                error = new MessageDialog(Display.getCurrent().getActiveShell(), "MESSAGE", null, message,
                        MessageDialog.ERROR, buttons, 0);
                error.open();
            }
            // Only a reply with no ERROR_MSG key and RESPONSEOK true updates the tree, and its
            // RESPONSE value becomes the new node's object ID.
            if ((null == isAnyError) && ((Boolean) resp.get("RESPONSEOK"))) {
                if (null != boNode) {
                    // The new node is attached only when the found node has type id 11; otherwise
                    // the tree is left unchanged.
                    if (boNode.getTreeObj().getObjectTypeId() == 11) {
                        newBOAccessPolicy.setObjectID((String) resp.get("RESPONSE"));
                        SecurityTreeObjectWrapper wrapper = new SecurityTreeObjectWrapper(newBOAccessPolicy);
                        wrapper.setParent(boNode);
                        // The members list is created on demand, so the first child can be added
                        // to a node that had none.
                        if (boNode.getTreeObj().getMembers() == null) {
                            boNode.getTreeObj().setMembers(new ArrayList<Object>());
                        }
                        boNode.getTreeObj().getMembers().add(wrapper);
                        // Refreshing the BO node and expanding it one level makes the new child
                        // visible.
                        getTreeViewer().refresh(boNode);
                        getTreeViewer().expandToLevel(boNode, 1);
                    }
                }
            }
        } else if (obj == null) {
            // A null reply is only logged; the user sees no message.
            logger.info("retObj contains nothing ");
            return;
        } else if (obj instanceof BankFusionException) {
            BankFusionException bfee = (BankFusionException) obj;
            logger.error("BF Exception in processing: " + bfee.getMessage(), bfee);
            // The user sees the exception's own message, which is also logged with its stack
            // trace.
            MessageDialog.openError(Display.getCurrent().getActiveShell(), "MESSAGE", bfee.getMessage());
        }
    }

    /**
     * Wraps the policy under INPUTDATA and runs command 97 synchronously. A thrown
     * BankFusionException is printed and returned, which run() reports as an error.
     */
    private Object sendToServer(SecurityTreeObject data) {
        Object retobj = null;
        try {
            HashMap publishWrapper = new HashMap();
            publishWrapper.put("INPUTDATA", data);

            CommandHelper cmdHpr = new CommandHelper(97);
            cmdHpr.setData(publishWrapper);
            retobj = MessagingManager.getInstance().executeCommandSync(cmdHpr);
        } catch (BankFusionException e) {
            e.printStackTrace();
            return e;
        }
        return retobj;
    }

    private String validateName(String newGroupName) {

        String msg = "";
        char firstletter = newGroupName.charAt(0);
        if (newGroupName.length() < 3) {
            msg = "The user name have to contain at least 3 characters";
            return msg;
        }
        if (newGroupName.length() > 30) {
            msg = "The user name cannot contain more than 30 characters";
            return msg;
        }
        if (!Character.isLetter(firstletter)) {
            msg = "The user name should start with a letter";
            return msg;
        }
        if (newGroupName.toUpperCase().startsWith("XML")) {
            msg = "The user name cannot start with \" " + newGroupName.substring(0, 3) + "\"";
            return msg;
        }

        // Check for invalid characters in between the word
        char[] chArray = newGroupName.toCharArray();

        for (int i = 1; i < chArray.length; i++) {
            if (chArray[i] == ' ') {
                msg = "The user name cannot contain a space";
                return msg;
            } else if (chArray[i] == '<' || chArray[i] == '>') {
                msg = "The user name cannot contain angle brackets (> or <).";
                return msg;
            } else if (chArray[i] == ':') {
                msg = "The user name cannot contain a full colon (:).";
                return msg;
            }
        }

        return msg;
    }

    /**
     * Finds the BO's tree node in three steps. First it takes the member of the type-3 ancestor
     * whose name matches the permission, then that permission's member with type id 11, then a
     * member named boName in the first list of that node or, failing that, in the second. Name
     * matches ignore case, and each loop keeps the last match rather than the first. It returns
     * null when any step finds nothing.
     */
    @SuppressWarnings("unchecked")
    private SecurityTreeObjectWrapper getBoNodeForNewAccessPolicy(String permission, String boName) {
        SecurityTreeObjectWrapper boNode = null;
        SecurityTreeObject permissionGroupNode = getPermissionNode(target);
        SecurityTreeObject permissionNode = null;
        if (null != permissionGroupNode) {
            ArrayList permissionsList = permissionGroupNode.getMembers();
            Iterator i = permissionsList.iterator();
            while (i.hasNext()) {
                SecurityTreeObjectWrapper wrapper = (SecurityTreeObjectWrapper) i.next();
                if (wrapper.getTreeObj().getObjectName().equalsIgnoreCase(permission)) {
                    permissionNode = wrapper.getTreeObj();
                }

            }
        }
        SecurityTreeObject boCategoryNode = null;
        if (null != permissionNode) {
            ArrayList boCategoryNodeList = permissionNode.getMembers();
            Iterator i = boCategoryNodeList.iterator();
            while (i.hasNext()) {
                SecurityTreeObjectWrapper wrapper = (SecurityTreeObjectWrapper) i.next();
                if (wrapper.getTreeObj().getObjectTypeId() == 11) {
                    boCategoryNode = wrapper.getTreeObj();
                }
            }
        }
        if (null != boCategoryNode) {
            // Index 0 is read as the denied list and index 1 as the granted list, so the type-11
            // node must hold at least these two members in this order.
            SecurityTreeObjectWrapper boDeniedList = (SecurityTreeObjectWrapper) boCategoryNode.getMembers().get(0);
            Iterator i = boDeniedList.getTreeObj().getMembers().iterator();
            while (i.hasNext()) {
                SecurityTreeObjectWrapper wrapper = (SecurityTreeObjectWrapper) i.next();
                if (wrapper.getTreeObj().getObjectName().equalsIgnoreCase(boName)) {
                    boNode = wrapper;
                }
            }
            // The granted list is searched only when the denied list has no match, so a name
            // present in both resolves to the denied entry.
            if (null == boNode) {
                SecurityTreeObjectWrapper boGrantedList = (SecurityTreeObjectWrapper) boCategoryNode.getMembers().get(1);
                Iterator grantedIterator = boGrantedList.getTreeObj().getMembers().iterator();
                while (grantedIterator.hasNext()) {
                    SecurityTreeObjectWrapper wrapper = (SecurityTreeObjectWrapper) grantedIterator.next();
                    if (wrapper.getTreeObj().getObjectName().equalsIgnoreCase(boName)) {
                        boNode = wrapper;
                    }
                }
            }
        }

        return boNode;
    }

    /**
     * Walks up parent links recursively and returns the tree object of the first node with type id
     * 3, or null once it passes a node with no parent. Example: for a target two levels below a
     * type-3 node, it recurses twice and returns that node's object.
     */
    private SecurityTreeObject getPermissionNode(SecurityTreeObjectWrapper currentNode) {
        SecurityTreeObject node = null;
        if (null != currentNode) {
            if (currentNode.getTreeObj().getObjectTypeId() == 3) {
                node = currentNode.getTreeObj();
            } else {
                node = getPermissionNode(currentNode.getParent());
            }
        }
        return node;
    }
}
