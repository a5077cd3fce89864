/*
 * Lets an administrator change which users belong to a security group by moving them between two
 * tables: system users outside the group on the left and the group's members on the right. When
 * the area is built, fillData loads both lists from the server and removes current members from
 * the system list. The >> and << handlers then update the tables and record pending changes in
 * addDelta and removeDelta, while selectedItemList tracks the full membership. On OK, pending
 * additions and removals are sent as separate synchronous commands, and on success the group's
 * "Users" folder in the local tree is rebuilt from selectedItemList. setTargetGroup must be called
 * before the dialog opens, because building the area reads the target group.
 */
package com.fennomex.bankfusion.securityGUI.ui;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreePathElement;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.productcomposer.ui.ProductLabelProvider;
import com.fennomex.bankfusion.securityGUI.utils.ErrorResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.dialogs.SelectionDialog;

public class AddRemoveUserDialog extends SelectionDialog {

    private static final transient Log LOG = LogFactory.getLog(AddRemoveUserDialog.class.getName());


    /**
     * Left table of system users who are not in the group; several rows can be selected and moved
     * at once.
     */
    protected TableViewer systemMemberList;

    /**
     * Right table of the group's members, both those loaded from the server and those moved in
     * during this session.
     */
    protected TableViewer existingMemberList;


    /**
     * Target group set by setTargetGroup. Its tree object supplies the ID and name stamped onto
     * moved users, and the type and ID that fillData sends to the server.
     */
    protected SecurityTreeObjectWrapper parent;

    private List newMembers;
    /**
     * Users moved into the group during this session who were not members when loaded; okPressed
     * sends them with command 100. The list is created in createDialogArea, so okPressed depends
     * on the area having been built.
     */
    protected ArrayList addDelta;

    /**
     * Loaded members moved out during this session; okPressed sends them with command 101, after
     * the additions.
     */
    protected ArrayList removeDelta;

    /**
     * Full membership as shown in the right table. It is seeded with the loaded members, kept in
     * step by both buttons, and installed as the members of the Users folder on OK.
     */
    protected ArrayList selectedItemList = new ArrayList();

    protected Button moveLeft = null;

    protected Button moveright = null;


    public AddRemoveUserDialog(Shell parentShell) {
        super(parentShell);

    }


    @Override
    protected Control createDialogArea(Composite parentComp) {

        // The area is a three-column grid holding the system table, a one-column button strip and
        // the member table, created in that order.
        Composite comp = (Composite) super.createDialogArea(parentComp);
        GridLayout gLayout = new GridLayout();
        gLayout.numColumns = 3;
        comp.setLayout(gLayout);
        GridData gridData = new GridData();
        gridData.heightHint = 200;
        gridData.widthHint = 325;
        // gdTable is the same object as gridData. gridData is reassigned to a new instance before
        // the buttons use it, so the system table keeps the 200 by 325 size hints.
        GridData gdTable=gridData;
        gdTable.horizontalAlignment = GridData.FILL;
        gdTable.verticalAlignment = GridData.FILL;
        gdTable.grabExcessHorizontalSpace = false;
        gdTable.grabExcessVerticalSpace = true;


        systemMemberList = new TableViewer(comp, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
        systemMemberList.setLabelProvider(new ProductLabelProvider());
        systemMemberList.getTable().setHeaderVisible(true);

        systemMemberList.setSorter(new ViewerSorter());

        TableColumn tableColumn = new TableColumn(systemMemberList.getTable(), SWT.NONE);
        // The trailing spaces widen the header text, which the column's pack() after fillData
        // measures.
        tableColumn.setText("System Users         ");

        tableColumn.setResizable(false);

        systemMemberList.getTable().setLayoutData(gdTable);

        // Both deltas start empty each time the area is built, before any handler or fillData can
        // touch them.
        addDelta = new ArrayList();
        removeDelta = new ArrayList();

        Composite buttonComp = new Composite(comp, SWT.NONE);
        GridLayout glButton = new GridLayout();
        glButton.numColumns = 1;
        buttonComp.setLayout(glButton);
        // >> is created first, so it sits above << in the strip.
        moveright = new Button(buttonComp, SWT.NONE);
        moveLeft = new Button(buttonComp, SWT.NONE);

        moveright.setText("  >>  ");
        gridData = new GridData();
        gridData.horizontalAlignment = gridData.CENTER;
        gridData.verticalAlignment = gridData.CENTER;
        gridData.grabExcessHorizontalSpace = true;
        moveright.setLayoutData(gridData);


        // Moves the selected system users into the group's member table.
        moveright.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent selectionEvent) {
                TableItem[] selectedItems = systemMemberList.getTable().getSelection();

                for (int i = 0; i < selectedItems.length; i++) {
                    SecurityTreeObject obj = (SecurityTreeObject) selectedItems[i].getData();
                    // Each moved user is stamped with the group's ID and name, and its own object
                    // ID becomes its user name, before it is queued.
                    obj.setGroupID(parent.getTreeObj().getObjectID());
                    obj.setGroupName(parent.getTreeObj().getObjectName());
                    obj.setUserName(obj.getObjectID());
                    selectedItemList
                            .add(obj);

                    // An object taken out of removeDelta is not added to addDelta, so a user
                    // moved out and back is queued in neither list. List.remove drops only
                    // the first equal entry.
                    if (!removeDelta.remove(obj)) {
                        addDelta.add(obj);
                    }
                    systemMemberList.remove(obj);
                    existingMemberList.add(obj);
                }

                // Moving anything in makes the member table non-empty, so << becomes usable again.
                if (!moveLeft.isEnabled()) {
                    moveLeft.setEnabled(true);
                }

                // >> is disabled once nothing is left to move; the << handler re-enables it.
                if (systemMemberList.getTable().getItemCount() == 0) {
                    ((Button) selectionEvent.getSource()).setEnabled(false);
                }

            }
        });

        moveLeft.setText("  <<  ");
        gridData = new GridData();
        gridData.horizontalAlignment = gridData.CENTER;
        gridData.verticalAlignment = gridData.CENTER;
        gridData.grabExcessHorizontalSpace = true;
        moveLeft.setLayoutData(gridData);

        // Moves the selected group members back into the system user table.
        moveLeft.addSelectionListener(new SelectionAdapter() {


            @Override
            public void widgetSelected(SelectionEvent selectionEvent) {
                TableItem[] selectedItems = existingMemberList.getTable().getSelection();

                for (int i = 0; i < selectedItems.length; i++) {
                    SecurityTreeObject obj = (SecurityTreeObject) selectedItems[i].getData();
                    // Same stamping as in the >> handler, so objects queued in removeDelta carry
                    // the group they are leaving.
                    obj.setGroupID(parent.getTreeObj().getObjectID());
                    obj.setGroupName(parent.getTreeObj().getObjectName());
                    obj.setUserName(obj.getObjectID());
                    // This reverses the bookkeeping of the >> button: the user leaves
                    // selectedItemList, and is queued in removeDelta unless it was only pending in
                    // addDelta.
                    selectedItemList.remove(obj);
                    if (!addDelta.remove(obj)) {
                        removeDelta.add(obj);
                    }

                    systemMemberList.add(obj);
                    existingMemberList.remove(obj);
                }
                if (!moveright.isEnabled()) {
                    moveright.setEnabled(true);
                }
                // Disables << once the member table is empty; the >> handler re-enables it.
                if (existingMemberList.getTable().getItems().length == 0) {
                    ((Button) selectionEvent.getSource()).setEnabled(false);
                }

            }
        });

        gdTable=new GridData();
        gdTable.horizontalAlignment = GridData.FILL;
        gdTable.verticalAlignment = GridData.FILL;
        gdTable.grabExcessHorizontalSpace = false;
        gdTable.grabExcessVerticalSpace = true;
        existingMemberList = new TableViewer(comp, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);

        existingMemberList.setLabelProvider(new ProductLabelProvider());
        existingMemberList.getTable().setLayoutData(gdTable);
        existingMemberList.getTable().setHeaderVisible(
                true);

        existingMemberList.getTable().getVerticalBar();

        existingMemberList.setSorter(new ViewerSorter());

        tableColumn = new TableColumn(existingMemberList.getTable(), SWT.NONE);

        tableColumn.setResizable(false);
        // Reads parent, so setTargetGroup must have been called first. The header becomes the
        // group name followed by " Users".
        tableColumn.setText(parent.getTreeObj().getObjectName()+" Users");
        tableColumn.setWidth(100);
        // The data is loaded before the columns are packed, so pack() sizes each column to its
        // loaded entries.
        fillData();
        systemMemberList.getTable().getColumn(0).pack();
        existingMemberList.getTable().getColumn(0).pack();

        systemMemberList.getTable().addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent arg0) {

            }

            public void widgetDefaultSelected(SelectionEvent arg0) {

            }
        });
        return comp;
    }


    /*
     * Loads the group's current users and all system users from the server and fills both
     * tables; an error message from the server is shown in a dialog.
     */
    public void fillData() {

        try {
            HashMap publishWrapper = new HashMap();
            // The request names the group by a single path element holding its object type ID and
            // object ID.
            ArrayList treePathList = new ArrayList(1);

            SecurityTreePathElement treePathElement = new SecurityTreePathElement();
            treePathElement.setObjectTypeId(parent.getTreeObj().getObjectTypeId());
            treePathElement.setObjectID(parent.getTreeObj().getObjectID());
            treePathList.add(treePathElement);

            publishWrapper.put("INPUTDATA", treePathList);
            CommandHelper cmdHpr = new CommandHelper(106);
            cmdHpr.setData(publishWrapper);
            // The call blocks until the server replies. A reply that is not a HashMap leaves both
            // tables empty.
            Object obj = MessagingManager.getInstance().executeCommandSync(cmdHpr);
            if (obj instanceof HashMap) {
                String isAnyError = (String) ((HashMap) obj).get("ERROR_MSG");
                if (isAnyError != null && isAnyError.length() > 0) {
                    this.openMessageDialog(isAnyError);
                } else if (((Boolean) ((HashMap) obj).get("RESPONSEOK"))) {
                    ArrayList actualUsers = (ArrayList) ((HashMap) obj).get("RESPONSE");
                    ArrayList allUsers = (ArrayList) ((HashMap) obj).get("GETALLUSER");
                    // Members must be removed from allUsers before it fills the left table, so
                    // that no user appears in both tables. Example: allUsers [a, b, c] and
                    // actualUsers [b] put a and c on the left and b on the right.
                    updateMatchingUser(actualUsers, allUsers);
                    addAllUsersToSytemMemberList(allUsers);
                    addActualUsersToMemberList(actualUsers);
                    // A button whose source table is empty starts disabled.
                    disableMoveRight();
                    disableMoveLeft();
                }
            }
        } catch (BankFusionException exception) {
            LOG.error(exception.getMessage());
            // On a messaging failure both buttons are disabled, so no change can be queued against
            // tables that were never loaded.
            moveright.setEnabled(false);
            moveLeft.setEnabled(false);
            MessageDialog.openError(getShell(), "MESSAGE", exception.getMessage());
        }
    }
    private void disableMoveLeft(){
        if (existingMemberList.getTable().getItemCount() == 0) {
            moveLeft.setEnabled(false);
        }
    }


    private void disableMoveRight(){
        if (systemMemberList.getTable().getItemCount() == 0) {
            moveright.setEnabled(false);
        }
    }
    /**
     * Also seeds selectedItemList, so the OK step starts from the loaded membership.
     */
    private void addActualUsersToMemberList(ArrayList actualUsers){
        if(actualUsers != null)
        {
            existingMemberList.add(actualUsers.toArray());
            selectedItemList.addAll(actualUsers);
        }
    }
    private void addAllUsersToSytemMemberList(ArrayList allUsers){
        if (allUsers != null){
            systemMemberList.add(allUsers.toArray());
        }
    }
    /**
     * Edits allUsers in place. Matching uses equals through indexOf and removes only the first
     * equal entry for each member; members not found in allUsers are skipped.
     */
    private void updateMatchingUser(ArrayList actualUsers,ArrayList allUsers){
        if ((allUsers != null) && (actualUsers != null))
        {
            for (int i = 0; i < actualUsers.size(); i++)
            {
                int location = allUsers.indexOf(actualUsers.get(i));
                if (location >= 0)
                {
                    allUsers.remove(location);
                }
            }

        }

    }

    /**
     * The server's error code is looked up through ErrorResource. If the lookup throws or returns
     * null, the raw code is shown instead, in a dialog parented on the currently active shell.
     */
    private void openMessageDialog(String isAnyError) {
        String[] buttons = new String[] { "OK" };
        String message = null;
        try {
            message = ErrorResource.getInstance().getErrorText(isAnyError);
        }catch (Exception exception) {
             LOG.error(exception.getMessage());
        }
        if(message == null) {
            message = isAnyError;
        }
        MessageDialog error = new MessageDialog(Display.getCurrent()
                .getActiveShell(), "MESSAGE", null, message, MessageDialog.ERROR, buttons, 0);
            error.open();

    }

    /**
     * Sends delta synchronously under the given command and returns true only when the reply is a
     * map with no ERROR_MSG and with RESPONSEOK true. An error text opens an error dialog and
     * returns false. An ERROR_MSG of length zero, a null reply, a returned BankFusionException,
     * any other reply type and a thrown BankFusionException also return false; the null reply and
     * both exception cases are logged first.
     */
    private boolean updateServer(int commandId, ArrayList delta) {
        try {
            HashMap publishWrapper = new HashMap();

            Object retObj = null;

            publishWrapper.put("INPUTDATA",delta);


            CommandHelper cmdHpr = new CommandHelper(commandId);
            cmdHpr.setData(publishWrapper);

            retObj = MessagingManager.getInstance().executeCommandSync(cmdHpr);

            if (retObj instanceof Map) {
                String isAnyError = (String) ((HashMap) retObj).get("ERROR_MSG");
                if (isAnyError != null && isAnyError.length() > 0) {
                    // Same message lookup and fallback as in openMessageDialog.
                    String[] buttons = new String[] { "OK" };
                    String message = null;
                    try {
                        message = ErrorResource.getInstance().getErrorText(isAnyError);
                    }catch (Exception exception) {
                        LOG.error(exception.getMessage());
                   }
                    if(message == null) {
                        message = isAnyError;
                    }

                    MessageDialog error = new MessageDialog(Display.getCurrent()
                            .getActiveShell(), "MESSAGE", null, message, MessageDialog.ERROR, buttons, 0);
                error.open();
                    return false;

                } else if (isAnyError == null) {
                    HashMap hashMap = (HashMap) retObj;
                    return ((Boolean) hashMap.get("RESPONSEOK")).booleanValue();

                } else {
                    return false;
                }

            } else if (retObj == null) {
                LOG.info("retObj contains nothing ");
                return false;
            } else if (retObj instanceof BankFusionException) {
                BankFusionException bfee = (BankFusionException) retObj;
                LOG.error("BF Exception in processing: " + bfee.getMessage(), bfee);
                return false;
            } else {
                return false;
            }

        } catch (BankFusionException exp) {
            LOG.error("Exception in processing: " + exp.getMessage(), exp);
            return false;
        }
    }


    /**
     * Must be called before the dialog opens, because createDialogArea and fillData dereference
     * this group.
     */
    public void setTargetGroup(SecurityTreeObjectWrapper sgh) {
        this.parent = sgh;
    }

    public List getNewGroupList() {
        return this.newMembers;
    }


    /**
     * Additions are sent first. If either update fails, the method returns without closing the
     * dialog, so the user can retry or cancel.
     */
    @Override
    public void okPressed() {

        if (!addDelta.isEmpty()) {
            if (!updateServer(100, addDelta)) {
                return;
            }
        }
        if (!removeDelta.isEmpty()) {
            if (!updateServer(101, removeDelta)) {
                // The additions have already reached the server, so clearing addDelta keeps a
                // second OK press from sending them again.
                addDelta.clear();
                return;
            }
        }
        // The local tree is rebuilt only when at least one delta was sent.
        if (!addDelta.isEmpty() || !removeDelta.isEmpty()) {
            SecurityTreeObjectWrapper members = null;
            SecurityTreeObjectWrapper membersTemp = null;

            if (parent.getTreeObj().getMembers() == null) {
                parent.getTreeObj().setMembers(new ArrayList());
            }

            // Finds the first child whose object type ID is 1, the same type as the Users folder
            // created below, and empties its member list.
            for (Iterator membersIter = parent.getTreeObj().getMembers().iterator(); membersIter
                .hasNext();) {
                membersTemp = (SecurityTreeObjectWrapper) membersIter.next();

                if (membersTemp.getTreeObj().getObjectTypeId() == 1) {
                    members = membersTemp;

                    ((List) members.getTreeObj().getMembers()).clear();
                    break;
                }

            }
           /* There is no member object for this group. Create one */
            if (members == null) {
                SecurityTreeObject folderObj = new SecurityTreeObject();
                folderObj.setCategory(true);
                folderObj.setObjectTypeId(1);
                folderObj.setObjectName("Users");
                folderObj.setObjectID("Users");
                members = new SecurityTreeObjectWrapper(folderObj);
                members.setParent(parent);
                parent.getTreeObj().getMembers().add(members);
            }

           // An empty membership removes the folder from the group instead of leaving it empty.
           // Otherwise the folder gets selectedItemList and SecurityGUIview.traversalTreeMapping
           // is run over it.
           if (selectedItemList.isEmpty()) {
                parent.getTreeObj().getMembers().remove(members);
                members = null;
            } else {
                members.getTreeObj().setMembers(selectedItemList);
                SecurityGUIview.traversalTreeMapping(members, false,null);
            }

        }

        // Closes the dialog only after every update above has succeeded.
        super.okPressed();
    }



}
