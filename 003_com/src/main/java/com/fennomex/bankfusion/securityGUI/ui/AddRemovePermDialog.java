/*
 * A two-list dialog that lets a user move permissions between those available on the server and
 * those assigned to one security tree node, then saves the changes. setTarget must supply the node
 * before the dialog area is built, because the layout code and fillData both read it.
 * createDialogArea builds the two tables and the arrow buttons and calls fillData, which fills
 * both lists with one synchronous server command. The arrow buttons move the selected items across
 * and record pending changes in addDelta and removeDelta, while selectedItemList keeps the same
 * contents as the assigned side. okPressed sends the changes through updateServer and then
 * rebuilds the node's permissions folder from selectedItemList.
 */
package com.fennomex.bankfusion.securityGUI.ui;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreePathElement;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.productcomposer.ui.ProductLabelProvider;
import com.fennomex.bankfusion.securityGUI.utils.ErrorResource;
import com.fennomex.bankfusion.utils.Tracer;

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

public class AddRemovePermDialog extends SelectionDialog {

    public static final String cvsRevision = "$Revision: 1.6 $";
    static {
        // Runs once when the class loads, registering the revision string with Tracer.
        Tracer.register(cvsRevision);
    }
    private static final transient Log logger = LogFactory.getLog(AddRemovePermDialog.class
            .getName());

    protected TableViewer systemMemberList;

    protected TableViewer existingMemberList;
    /**
     * The node being edited; it is dereferenced without a null check in createDialogArea, fillData
     * and okPressed, so setTarget has to run first.
     */
    SecurityTreeObjectWrapper parent;
    private List newMembers;

    /**
     * Items moved to the assigned side that were not waiting for removal; created in
     * createDialogArea, so okPressed depends on the dialog area having been built.
     */
    protected ArrayList addDelta;

    /**
     * Items moved off the assigned side that were not waiting to be added; an item is never in
     * both deltas, because each move first tries to cancel the opposite pending entry.
     */
    protected ArrayList removeDelta;

    /**
     * Starts as the assigned list returned by fillData, gains each item moved right and loses each
     * item moved left, so it always matches the right-hand table.
     */
    protected ArrayList selectedItemList = new ArrayList();

    Button moveLeft = null;
    Button moveright = null;

    /**
     * @param parentShell
     */
    public AddRemovePermDialog(Shell parentShell) {
        super(parentShell);
    }

    protected Control createDialogArea(Composite parentComp) {
        Composite comp = (Composite) super.createDialogArea(parentComp);
        GridLayout gLayout = new GridLayout();
        gLayout.numColumns = 3;
        comp.setLayout(gLayout);
        GridData gridData = new GridData();
        gridData.heightHint = 200;
        gridData.widthHint = 325;

        // gdTable is the same object as gridData, so these settings extend the 200 by 325 size
        // hints; gridData is later given a new object, so the buttons do not share this layout.
        GridData gdTable = gridData;
        gdTable.horizontalAlignment = GridData.FILL;
        gdTable.verticalAlignment = GridData.FILL;
        gdTable.grabExcessHorizontalSpace = false;
        gdTable.grabExcessVerticalSpace = true;

        // Left table of permissions that are not yet assigned, with multi-selection so that
        // several can be moved in one click.
        systemMemberList = new TableViewer(comp, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);

        systemMemberList.setLabelProvider(new ProductLabelProvider());

        systemMemberList.getTable().setHeaderVisible(true);

        // A plain ViewerSorter keeps each table sorted by label, whatever order items are added
        // in.
        systemMemberList.setSorter(new ViewerSorter());

        TableColumn tc = new TableColumn(systemMemberList.getTable(), SWT.NONE);
        tc.setText("System Permissions         ");
        tc.setResizable(false);

        systemMemberList.getTable().setLayoutData(gdTable);

        // The deltas are created fresh each time the dialog area is built, so an earlier open
        // leaves nothing pending.
        addDelta = new ArrayList();
        removeDelta = new ArrayList();

        // Adding Buttons
        Composite buttonComp = new Composite(comp, SWT.NONE);
        GridLayout glButton = new GridLayout();
        glButton.numColumns = 1;
        buttonComp.setLayout(glButton);

        // Both buttons are created before either listener is attached, so each listener can safely
        // enable the other button.
        moveright = new Button(buttonComp, SWT.NONE);
        moveLeft = new Button(buttonComp, SWT.NONE);

        moveright.setText("  >>  ");

        gridData = new GridData();
        gridData.horizontalAlignment = GridData.CENTER;
        gridData.verticalAlignment = GridData.CENTER;
        gridData.grabExcessHorizontalSpace = true;
        moveright.setLayoutData(gridData);
        moveright.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {

                TableItem[] selectedItems = systemMemberList.getTable().getSelection();
                for (int i = 0; i < selectedItems.length; i++) {
                    // Each moved object is stamped with the edited node's ID as its group and with
                    // its own ID as its permission ID; updateServer later sends these objects as
                    // they are.
                    SecurityTreeObject obj = (SecurityTreeObject) selectedItems[i].getData();
                    obj.setGroupID(parent.getTreeObj().getObjectID());
                    obj.setPermissionID(obj.getObjectID());
                    selectedItemList.add(obj);
                    // An item still pending removal is only taken out of the removals, so that an
                    // item moved left and then back is no longer queued at all.
                    if (!removeDelta.remove(obj)) {
                        addDelta.add(obj);
                    }
                    // The same object is removed from one viewer and added to the other, so item
                    // data moves rather than being copied.
                    systemMemberList.remove(obj);
                    existingMemberList.add(obj);
                }

                // Once anything sits on the right, moving back becomes possible again.
                if (!moveLeft.isEnabled()) {
                    moveLeft.setEnabled(true);
                }

                // The button disables itself when the left table is left empty.
                if (systemMemberList.getTable().getItemCount() == 0) {
                    ((Button) e.getSource()).setEnabled(false);
                }
            }
        });

        moveLeft.setText("  <<  ");

        gridData = new GridData();
        gridData.horizontalAlignment = GridData.CENTER;
        gridData.verticalAlignment = GridData.CENTER;
        gridData.grabExcessHorizontalSpace = true;
        moveLeft.setLayoutData(gridData);
        moveLeft.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {

                // The selection on the right determines what moves; with nothing selected the loop
                // does nothing, and only the button-state checks run.
                TableItem[] selectedItems = existingMemberList.getTable().getSelection();

                for (int i = 0; i < selectedItems.length; i++) {
                    SecurityTreeObject obj = (SecurityTreeObject) selectedItems[i].getData();
                    obj.setGroupID(parent.getTreeObj().getObjectID());
                    obj.setPermissionID(obj.getObjectID());
                    selectedItemList.remove(obj);
                    // For example, a permission added with >> in this session and then moved back
                    // with << leaves addDelta and is never put in removeDelta, so neither delta
                    // holds it; a permission that was assigned when the dialog opened goes into
                    // removeDelta instead.
                    if (!addDelta.remove(obj)) {
                        removeDelta.add(obj);
                    }
                    systemMemberList.add(obj);
                    existingMemberList.remove(obj);
                }

                if (!moveright.isEnabled()) {
                    moveright.setEnabled(true);
                }

                if (existingMemberList.getTable().getItems().length == 0) {
                    ((Button) e.getSource()).setEnabled(false);
                }
            }
        });

        gdTable = new GridData();
        gdTable.horizontalAlignment = GridData.FILL;
        gdTable.verticalAlignment = GridData.FILL;
        gdTable.grabExcessHorizontalSpace = false;
        gdTable.grabExcessVerticalSpace = true;

        // Right table of permissions currently assigned to the node, built after the buttons so
        // that the three-column grid places it third.
        existingMemberList = new TableViewer(comp, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);

        existingMemberList.setLabelProvider(new ProductLabelProvider());

        existingMemberList.getTable().setLayoutData(gdTable);
        existingMemberList.getTable().setHeaderVisible(true);

        existingMemberList.getTable().getVerticalBar();

        existingMemberList.setSorter(new ViewerSorter());

        tc = new TableColumn(existingMemberList.getTable(), SWT.NONE);
        tc.setResizable(false);
        // The column header names the edited node, which is one more reason parent must be set
        // before this runs.
        tc.setText(parent.getTreeObj().getObjectName() + " Permissions");
        tc.setWidth(100);
        // The lists are filled before the columns are packed, so pack sizes each column to fit its
        // header and its loaded items.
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

    /**
	 * Loads the assigned and the available permissions from the server into the two lists.
	 */
    @SuppressWarnings({ "all" })
    public void fillData() {

        try {
            HashMap publishWrapper = new HashMap();
            // The request path holds exactly one element, which identifies the edited node by type
            // ID and object ID.
            ArrayList treePathList = new ArrayList(1);
            SecurityTreePathElement treePathElement = new SecurityTreePathElement();
            treePathElement.setObjectTypeId(parent.getTreeObj().getObjectTypeId());
            treePathElement.setObjectID(parent.getTreeObj().getObjectID());
            treePathList.add(treePathElement);
            publishWrapper.put("INPUTDATA", treePathList);

            CommandHelper cmdHpr = new CommandHelper(108);
            cmdHpr.setData(publishWrapper);
            Object obj;

            // The call blocks until the server replies; the reply is expected to be a HashMap with
            // ERROR_MSG, RESPONSEOK, RESPONSE and GETALLPERMISSIONS entries.
            obj = MessagingManager.getInstance().executeCommandSync(cmdHpr);

            if (obj instanceof HashMap) {
                // A non-empty ERROR_MSG is looked up in ErrorResource; if the lookup throws or
                // returns null, the raw code is shown instead.
                String isAnyError = (String) ((HashMap) obj).get("ERROR_MSG");
				if (isAnyError != null && isAnyError.length() > 0) {
					String[] buttons = { "OK" };
					String message=null ;
					try {
						message = ErrorResource.getInstance().getErrorText(isAnyError);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (message == null)
						message = isAnyError;
					MessageDialog error = new MessageDialog(Display.getCurrent().getActiveShell(),
							"MESSAGE", null, message, MessageDialog.ERROR, buttons, 0);
					error.open();
			}
            
				// Both lists load only when ERROR_MSG is absent and RESPONSEOK is true; an empty
				// ERROR_MSG string shows no dialog and also loads nothing.
				if (isAnyError == null
                    && ((Boolean) ((HashMap) obj).get("RESPONSEOK")).booleanValue()) {
                    ArrayList actualUsers = (ArrayList) ((HashMap) obj)
                            .get("RESPONSE");
                    ArrayList allUsers = (ArrayList) ((HashMap) obj)
                            .get("GETALLPERMISSIONS");

                    if (allUsers != null && actualUsers != null) {
                        // Assigned entries are removed from the full list by equals-based indexOf,
                        // so each permission shows on only one side; for example, all [A, B, C]
                        // with assigned [B] puts A and C on the left and B on the right.
                        for (int i = 0; i < actualUsers.size(); i++) {
                            int location = allUsers.indexOf(actualUsers.get(i));
                            if (location >= 0)
                                allUsers.remove(location);
                        }
                    }
                    if (allUsers != null)
                        systemMemberList.add(allUsers.toArray());

                    if (actualUsers != null)
                        existingMemberList.add(actualUsers.toArray());

                    if (actualUsers != null)
                        selectedItemList.addAll(actualUsers);

                    // Each arrow starts disabled when the table it moves from is empty.
                    if (systemMemberList.getTable().getItemCount() == 0) {
                        moveright.setEnabled(false);
                    }
                    if (existingMemberList.getTable().getItemCount() == 0) {
                        moveLeft.setEnabled(false);
                    }
                }

            }
        } catch (BankFusionException e) {
            // When the command fails, both arrows are disabled so that the user cannot build
            // deltas against lists that never loaded.
            e.printStackTrace();
            moveright.setEnabled(false);
            moveLeft.setEnabled(false);
            MessageDialog.openError(getShell(), "MESSAGE", e.getMessage());
        }
    }

    /**
     * Sends the given permission changes to the server.
     * 
     * @param commandId
     * @param delta
     * 
     */
    @SuppressWarnings({ "all" })
    private boolean updateServer(int commandId, ArrayList delta) {

        // The delta list is sent unchanged as INPUTDATA under the command ID given by the caller.
        try {
            HashMap publishWrapper = new HashMap();
            publishWrapper.put("INPUTDATA", delta);
            CommandHelper cmdHpr = new CommandHelper(commandId);
            cmdHpr.setData(publishWrapper);
            Object retObj = MessagingManager.getInstance().executeCommandSync(cmdHpr);
            
  			if (retObj instanceof Map) {
  				
				// An error reply shows the same lookup-or-raw-code message as fillData and reports
				// failure.
				String isAnyError = (String) ((HashMap)retObj).get("ERROR_MSG");
				if (isAnyError != null && isAnyError.length() > 0) {
					String[] buttons = { "OK" };
					String message= null;
					try {
						message = ErrorResource.getInstance().getErrorText(isAnyError);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (message == null)
						message = isAnyError;
					MessageDialog error = new MessageDialog(Display.getCurrent().getActiveShell(),
							"MESSAGE", null, message, MessageDialog.ERROR, buttons, 0);
					error.open();
					return false;
			}
            
  				// Success needs both no ERROR_MSG and a true RESPONSEOK; an empty ERROR_MSG string
  				// falls through to false here.
  				if (isAnyError == null) {
  					HashMap hm = (HashMap)retObj;
					return ((Boolean) hm.get("RESPONSEOK")).booleanValue();
  				}
  				return false;
  			}  
            // A null reply, a BankFusionException returned as the reply, or one thrown by the call
            // is only logged, and the method reports failure.
            if (retObj == null) {
                logger.info("retObj contains nothing ");
                return false;
            }
            if (retObj instanceof BankFusionException) {
                BankFusionException bfee = (BankFusionException) retObj;
                logger.error("BF Exception in processing: " + bfee.getMessage(), bfee);
                return false;
            }

        } catch (BankFusionException exp) {
            logger.error("Exception in processing: " + exp.getMessage(), exp);
            return false;
        }
        // Any other reply type counts as failure.
        return false;
    }

    public void setTarget(SecurityTreeObjectWrapper treeWrapper) {
        parent = treeWrapper;
    }

    public List getNewList() {
        return this.newMembers;
    }

    /**
     * Adds are sent first, then removals. After that the local permissions folder is rebuilt from
     * selectedItemList. If a server call fails, the folder is not rebuilt and the dialog stays open.
     */
    public void okPressed() {
        // Additions use command 103 for object type 2 and command 104 for the other listed types;
        // for any other type, additions are not sent at all.
        if (parent.getTreeObj().getObjectTypeId() == 2
                && addDelta.size() > 0) {
            // On failure the method returns before super.okPressed, so the dialog stays open with
            // both deltas intact.
            if (!updateServer(103, addDelta)) {
                return;
            }
        } 
        else if ((parent.getTreeObj().getObjectTypeId() == 11
        		|| parent.getTreeObj().getObjectTypeId() == 10
                || parent.getTreeObj().getObjectTypeId() == 12 
                || parent.getTreeObj().getObjectTypeId() == 13 
                || parent.getTreeObj().getObjectTypeId() == 14 
				|| parent.getTreeObj().getObjectTypeId() == 15 
				|| parent.getTreeObj().getObjectTypeId() == 16
                || parent.getTreeObj().getObjectTypeId() == 17 
                || parent.getTreeObj().getObjectTypeId() == 31
                || parent.getTreeObj().getObjectTypeId() == 18               
                ) && addDelta.size() > 0
           ) {
            if (!updateServer(104, addDelta)) {
                return;
            }
        }
        // Removals use command 102 for every object type.
        if (removeDelta.size() > 0) {
            if (!updateServer(102, removeDelta)) {
                // Clearing addDelta means a later OK press does not send these additions again;
                // removeDelta is kept for a retry.
                addDelta.clear();
                return;
            }
        } 
        else if (( parent.getTreeObj().getObjectTypeId() == 11 
        		|| parent.getTreeObj().getObjectTypeId() == 10 
                || parent.getTreeObj().getObjectTypeId() == 12 
                || parent.getTreeObj().getObjectTypeId() == 13 
                || parent.getTreeObj().getObjectTypeId() == 14 
				|| parent.getTreeObj().getObjectTypeId() == 15
				|| parent.getTreeObj().getObjectTypeId() == 16
                || parent.getTreeObj().getObjectTypeId() == 17 
                || parent.getTreeObj().getObjectTypeId() == 31
                || parent.getTreeObj().getObjectTypeId() == 18
                ) && removeDelta.size() > 0) {
            updateServer(105, removeDelta);
        }
            
        // The tree is changed only when something was queued, so pressing OK without any moves
        // just closes the dialog.
        if (addDelta.size() > 0 || removeDelta.size() > 0) {
            SecurityTreeObjectWrapper members = null;
            SecurityTreeObjectWrapper membersTemp = null;
            if (parent.getTreeObj().getMembers() == null)
                parent.getTreeObj().setMembers(new ArrayList());
            // The first child whose type ID is 3 or 4 is treated as the permissions folder, and
            // its old members are cleared before it is refilled.
            Iterator membersIter = parent.getTreeObj().getMembers().iterator();
            while (membersIter.hasNext()) {
                membersTemp = (SecurityTreeObjectWrapper) membersIter.next();
                if (membersTemp.getTreeObj().getObjectTypeId() == 3
                        || membersTemp.getTreeObj().getObjectTypeId() == 4) {
                    members = membersTemp;
                    members.getTreeObj().getMembers().clear();
                    break;
                }
            }

            // With no such child, a category folder of type 3 named "Permissions" is created and
            // attached under the edited node.
            if (members == null) {
                SecurityTreeObject folderObj = new SecurityTreeObject();
                folderObj.setCategory(true);
                folderObj.setObjectTypeId(3);
                folderObj.setObjectName("Permissions");
                folderObj.setObjectID("Permissions");

                members = new SecurityTreeObjectWrapper(folderObj);
                members.setParent(parent);
                parent.getTreeObj().getMembers().add(members);
            }

            // An empty assignment removes the folder from the node entirely instead of leaving an
            // empty folder.
            if (selectedItemList.size() == 0) {
                parent.getTreeObj().getMembers().remove(members);
                members = null;
            } else {
                // The folder receives selectedItemList and is then passed to traversalTreeMapping
                // with false and null.
                members.getTreeObj().setMembers(selectedItemList);
                SecurityGUIview.traversalTreeMapping(members, false, null);
            }
        }
        // Reached only when every server call made above succeeded; the inherited handler closes
        // the dialog with the OK return code.
        super.okPressed();

    }
}
