/*
 * Creates a security group named by the user and may place it in the tree once the server accepts
 * it. run() first picks a parent group: the target itself or the nearest type-2 node among up to
 * four ancestors, with a type-2 category target rejected when rootType is 1, 3 or 4. It then asks
 * for a name and checks it with validateName. sendToServer sends the name and the parent ID as
 * command 93, and the reply decides which type-2 node, if any, is added and where, according to
 * rootType and the parent's type. The parent field is reset at the start of every run.
 */
package com.fennomex.bankfusion.securityGUI.ui.actions;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.securityGUI.ui.SecurityGUIContentProvider;
import com.fennomex.bankfusion.securityGUI.ui.SecurityTreeObjectWrapper;
import com.fennomex.bankfusion.securityGUI.utils.ErrorResource;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * This class implements the creation of a new Group
 */
public class CreateGroupAction extends SecurityGUIAction {
    public static final String cvsRevision = "$Revision: 1.5 $";
    /**
     * Fixed text shown for any BankFusionException reply in place of the exception's own message.
     */
    public static final String ERROR_MESSAGE = "Internal Server Error";
    /**
     * Title of the error dialogs.
     */
    public static final String FRAME_TEXT = "MESSAGE";
    static {
        Tracer.register(cvsRevision);
    }
    private static final transient Log logger = LogFactory.getLog(CreateGroupAction.class.getName());
    /**
     * Parent group chosen by run(); it is cleared on each run and set only when a type-2 node is
     * found.
     */
    private SecurityTreeObjectWrapper parent;

    /**
     * Constructor for class with default caption
     */
    public CreateGroupAction() {
        this("Group");
    }

    /**
     * Constructor
     * 
     * @param text
     *            Caption
     */
    public CreateGroupAction(String text) {
        super(text);
    }

    @SuppressWarnings("unchecked")
    public void run() {

        Shell shell = Display.getCurrent().getActiveShell();
        // Starts non-empty, so if no type-2 node is found in the target's chain this message stays
        // and the name dialog never opens.
        String errorMsg = "Please choose a Parent Group";

        // Check if the GUI was instructed to add a group at the root level, and
        // reject this (use the group view for that)
        parent = null;
        // The checks run in order: a null target; a type-2 category when rootType is 1, 3 or 4;
        // the target itself as a type-2 node; then the parent, grandparent, great-grandparent and
        // great-great-grandparent in turn. The first type-2 node found becomes the parent and
        // clears errorMsg. Example: a target whose parent has type 4 and whose grandparent has
        // type 2 gets the grandparent as its parent.
        if (target == null) {
            errorMsg = "Please choose a Parent Group";
        } else if ((target.getTreeObj().getObjectTypeId() == 2)
                && (target.getTreeObj().isCategory()) && ((rootType == 1)
                        || (rootType == 4) || (rootType == 3))) {
            errorMsg = "Please use the group view to create new groups";
        } else if (target.getTreeObj().getObjectTypeId() == 2) {
            errorMsg = "";
            parent = target;
        } else if (target.getParent() != null) {
            // Try to access the parent of the node that is targeted
            if (target.getParent().getTreeObj().getObjectTypeId() == 2) {
                errorMsg = "";
                parent = target.getParent();
            } else if (target.getParent().getParent() != null) {
                // Try to access the grand parent of the node that is targeted
                if (target.getParent().getParent().getTreeObj().getObjectTypeId() == 2) {
                    errorMsg = "";
                    parent = target.getParent().getParent();
                } else if (target.getParent().getParent().getParent() != null) {
                    // Trying to access the great grand-parent of the node that is targeted
                    if (target.getParent().getParent().getParent().getTreeObj().getObjectTypeId() == 2) {
                        errorMsg = "";
                        parent = target.getParent().getParent().getParent();
                    } else if ((target.getParent().getParent().getParent().getParent() != null)
                            && (target.getParent().getParent().getParent().getParent()
                                    .getTreeObj().getObjectTypeId() == 2)) {
                        // The search stops at the fourth ancestor; a type-2 node further up is not
                        // found.
                        errorMsg = "";
                        parent = target.getParent().getParent().getParent().getParent();
                    }
                }
            }
        }
        // A non-empty message is shown instead of the name dialog, and nothing is sent in this
        // branch.
        if (errorMsg.equals("") == false) {
            MessageBox mb = new MessageBox(shell, 33);
            mb.setMessage(errorMsg);
            mb.setText("Create new Group");
            int result = mb.open();
            if (result == 32) {
                return;
            }
        } else {
            InputDialog in = new InputDialog(shell, "Create Group", "Enter Group Name (Name can not take spaces)", "",
                    null);
            // Only OK goes on; cancelling ends the action with nothing sent.
            int result = in.open();
            if (result == Window.OK) {
                String newName = in.getValue();
                // validateName returns an empty string for an acceptable name, otherwise the
                // message of the first rule that fails.
                String errorMsgName = validateName(newName);
                if (errorMsgName.equals("") == false) {
                    MessageBox mb = new MessageBox(shell, 33);
                    mb.setMessage(errorMsgName);
                    mb.setText("Create Group");
                    result = mb.open();
                    // A message-box result of 32 ends the action before the name is sent.
                    if (result == 32) {
                        return;
                    }
                }

                // The request map holds BFGROUPNAME and, when a parent exists, BFGROUPPARENTID
                // with the parent's object ID.
                Map data = new HashMap();
                data.put("BFGROUPNAME", newName);
                // The parent group ID is only sent when a parent group was found
                if (parent != null) {
                    data.put("BFGROUPPARENTID", parent.getTreeObj().getObjectID());
                }
                Object obj = sendToServer(data);
                if (obj instanceof HashMap) {
                    HashMap resp = (HashMap) obj;
                    // A non-empty ERROR_MSG shows its translated text, or the raw code when
                    // translation yields nothing; any ERROR_MSG key, even an empty one, blocks the
                    // tree update.
                    String isAnyError = (String) resp.get("ERROR_MSG");
                    if (null != isAnyError && isAnyError.length() > 0) {
                        String[] buttons = new String[] { "OK" };
                        MessageDialog error = null;
                        String message = null;
                        try {
                            message = ErrorResource.getInstance().getErrorText(isAnyError);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (message == null) {
                            message = isAnyError;
                        }
                        error = new MessageDialog(Display.getCurrent().getActiveShell(), FRAME_TEXT, null, message,
                                MessageDialog.ERROR, buttons, 0);
                        error.open();
                    }
                    // Success needs no ERROR_MSG key and RESPONSEOK true; the RESPONSE value
                    // becomes the new group's object ID.
                    if ((null == isAnyError) && ((Boolean) resp.get("RESPONSEOK"))) {

                        SecurityTreeObject newObj = new SecurityTreeObject();
                        newObj.setObjectID((String) resp.get("RESPONSE"));
                        newObj.setObjectName(newName);
                        // The parent object ID starts as the new name; the rootType 2 branches
                        // without a group parent overwrite it with "1", and the other branches
                        // keep it.
                        newObj.setParentObjectID(newName);
                        newObj.setObjectTypeId(2);
                        SecurityTreeObjectWrapper wrapper = new SecurityTreeObjectWrapper(newObj);

                        // The placement branches are tried in order; when none matches, the server
                        // keeps the new group but the tree is not changed.
                        if ((rootType == 2) && (parent == null)) {
                            // No parent group: add the new group under the one and only Group Root
                            newObj.setParentObjectID("1");
                            // getRoot()[0] is taken as the group root, so the content provider
                            // must return at least one root element.
                            SecurityTreeObjectWrapper root = (SecurityTreeObjectWrapper) ((SecurityGUIContentProvider) viewer
                                    .getContentProvider()).getRoot()[0];
                            wrapper.setParent(root);
                            root.getTreeObj().getMembers().add(wrapper);
                            // refresh(root, false) updates the root's structure without
                            // relabelling its existing items.
                            getTreeViewer().refresh(root, false);
                            getTreeViewer().expandToLevel(root, 1);

                        } else if ((rootType == 2) && (parent != null) && (parent.getTreeObj().getObjectTypeId() != 2)) {
                            // Parent is not a group: add the new group under the one and only Group Root
                            newObj.setParentObjectID("1");
                            SecurityTreeObjectWrapper root = (SecurityTreeObjectWrapper) ((SecurityGUIContentProvider) viewer
                                    .getContentProvider()).getRoot()[0];
                            wrapper.setParent(root);
                            root.getTreeObj().getMembers().add(wrapper);
                            getTreeViewer().refresh(root, false);
                            getTreeViewer().expandToLevel(root, 1);
                            
                        } else if ((rootType == 2) && (parent != null) && (parent.getTreeObj().getObjectTypeId() == 2)) {
                            // A group is highlighted: add the newly created group as a child to it.
                            wrapper.setParent(parent);
                            // The members list is created on demand, so a group with no children
                            // can take its first one.
                            if (parent.getTreeObj().getMembers() == null) {
                                parent.getTreeObj().setMembers(new ArrayList<Object>());
                            }
                            parent.getTreeObj().getMembers().add(wrapper);
                            getTreeViewer().refresh(parent);
                            getTreeViewer().expandToLevel(parent, 1);
                        } else if ((rootType != 2) && (parent != null)
                                && (parent.getTreeObj().isCategory() == false)
                                && ((parent.getTreeObj().getObjectTypeId() == 3)
                                        || (parent.getTreeObj().getObjectTypeId() == 4)
                                        || (parent.getTreeObj().getObjectTypeId() == 1))) {
                            // Add the new group to the "groups" category of the selected node.

                            // Here we check whether "groups" category already
                            // exists, if not we need to create it.
                            SecurityTreeObjectWrapper members = null;
                            SecurityTreeObjectWrapper membersTemp = null;
                            if (parent.getTreeObj().getMembers() == null) {
                                parent.getTreeObj().setMembers(new ArrayList<Object>());
                            }
                            // Only the first member with type id 2 is used; the loop breaks there,
                            // so any later type-2 member is ignored.
                            for (Iterator membersIter = parent.getTreeObj().getMembers()
                                    .iterator(); membersIter.hasNext();
                                ) {
                                membersTemp = (SecurityTreeObjectWrapper) membersIter.next();
                                if (membersTemp.getTreeObj().getObjectTypeId() == 2) {
                                    members = membersTemp;
                                    break;
                                }
                            }
                            // If 'groups' folder does not exist yet, create it

                            if (members == null) {
                                // The folder is a category node with type id 2 and with both its
                                // name and its ID set to "Groups"; it joins the parent before the
                                // group goes into it, so a later run finds it in the loop above.
                                SecurityTreeObject folderObj = new SecurityTreeObject();
                                folderObj.setCategory(true);
                                folderObj.setObjectTypeId(2);
                                folderObj.setObjectName("Groups");
                                folderObj.setObjectID("Groups");
                                folderObj.setMembers(new ArrayList<Object>());
                                members = new SecurityTreeObjectWrapper(folderObj);
                                members.setParent(parent);
                                parent.getTreeObj().getMembers().add(members);
                            }
                            members.getTreeObj().getMembers().add(wrapper);
                            wrapper.setParent(members);
                            // Refreshing the parent rather than the folder also shows a folder
                            // that was just created.
                            getTreeViewer().refresh(parent);
                            getTreeViewer().expandToLevel(parent, 1);
                        }
                    }
                } else if (obj == null) {
                    // A null reply is only logged; the user sees no message.
                    logger.info("retObj contains nothing ");
                    return;
                } else if (obj instanceof BankFusionException) {
                    // The exception's message is logged, but the user sees only the fixed
                    // ERROR_MESSAGE text.
                    BankFusionException bfee = (BankFusionException) obj;
                    logger.error("BF Exception in processing: " + bfee.getMessage(), bfee);
                    String[] buttons = new String[] { "OK" };
                    MessageDialog error = null;

                    error = new MessageDialog(Display.getCurrent().getActiveShell(), FRAME_TEXT, null, ERROR_MESSAGE,
                            MessageDialog.ERROR, buttons, 0);
                    error.open();

                }

            }
        }
    }

    /**
     * Wraps the name map under INPUTDATA and runs command 93 synchronously. A thrown
     * BankFusionException is printed and returned, which run() reports in an error dialog.
     */
    @SuppressWarnings("unchecked")
    private Object sendToServer(Map data) {
        Object retobj = null;
        try {

            HashMap publishWrapper = new HashMap();
            publishWrapper.put("INPUTDATA", data);
            CommandHelper cmdHpr = new CommandHelper(93);
            cmdHpr.setData(publishWrapper);
            retobj = MessagingManager.getInstance().executeCommandSync(cmdHpr);
        } catch (BankFusionException e) {
            e.printStackTrace();
            return e;
        }
        return retobj;
    }

    /**
     * Checks in order: a length of 3 to 30, a letter first, no XML prefix in any case, then no
     * space, angle bracket or colon after the first character. It returns the message of the first
     * failure, or an empty string if all pass. Example: "xmlAdmin" passes the length and letter
     * checks and then fails with a message quoting "xml".
     */
    private String validateName(String newGroupName) {

        String msg = "";

        if (newGroupName.length() < 3) {
            msg = "The group name have to contain at least 3 characters";
            return msg;
        }
        if (newGroupName.length() > 30) {
            msg = "The group name cannot contain more than 30 characters";
            return msg;
        }

        // The first character is read only after the length checks, so it always exists here.
        char firstletter = newGroupName.charAt(0);
        if (!Character.isLetter(firstletter)) {
            msg = "The group name should start with a letter";
            return msg;
        }
        if (newGroupName.toUpperCase().startsWith("XML")) {
            msg = "The group name cannot start with \" " + newGroupName.substring(0, 3) + "\"";
            return msg;
        }

        // Check for invalid characters in between the word
        char[] chArray = newGroupName.toCharArray();

        // The loop starts at index 1 because the first character has already passed isLetter,
        // which rules out a space, an angle bracket or a colon.
        for (int i = 1; i < chArray.length; i++) {
            if (chArray[i] == ' ') {
                msg = "The group name cannot contain a space";
                return msg;
            } else if (chArray[i] == '<' || chArray[i] == '>') {
                msg = "The group name cannot contain angle brackets (> or <).";
                return msg;
            } else if (chArray[i] == ':') {
                msg = "The group name cannot contain a full colon (:).";
                return msg;
            }
        }
        return msg;
    }
}
