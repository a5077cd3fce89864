/*
 * A dialog for adding an offline response, built on SingleAttributeSelector, that adds a message
 * end point choice. When it is constructed it asks the messaging layer, through one synchronous
 * command, for a list of end point ids and keeps them in destinations. When the dialog area is
 * built, those ids fill a read-only combo. The OK button is enabled only while the combo has a
 * selection. On OK, the chosen id is passed to addOffLineHiddenTag before the superclass finishes.
 */
package com.fennomex.bankfusion.activitystepeditor.edit.dialogs;

import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public class OffLineMessageAttributeSelector extends SingleAttributeSelector {

	private static final transient Log LOG = LogFactory.getLog(SingleAttributeSelector.class
	        .getName());
	/**
	 * Holds end point ids in the order the combo shows them, so a combo index also indexes this
	 * list.
	 */
	private ArrayList destinations = new ArrayList();
	private String title = "Add Offline Response";
	private Combo fQueueEndPoint;

	public OffLineMessageAttributeSelector(Shell parent) {

		super(parent);
		// Runs before the shell is created, so the list is ready when createDialogArea fills the
		// combo.
		initEndPointDestination();
		setShellStyle(getShellStyle() | SWT.RESIZE);

	}

	public OffLineMessageAttributeSelector(Shell parent, Attribute attribute) {
		super(parent, attribute);
		initEndPointDestination();
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
		shell.setImage(BPDConstants.ICON_OTHER);
	}

	protected void createButtonsForButtonBar(Composite parent) {

		super.createButtonsForButtonBar(parent);

		// Fixes the tag to a set value and locks it. JFace builds the dialog area before the
		// button bar, so the combo already exists when updateOkState runs here.
		fTagText.setText("OFFLINERESPONSE_\u00fe");
		fTagText.setEnabled(false);
		updateOkState();

	}

	public Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		fQueueEndPoint = createEndPointList(composite);
		populateMsgEndPoints();

		return composite;
	}

	private Combo createEndPointList(Composite parent) {
		new Label(parent, SWT.NONE).setText("Message End Point"); //$NON-NLS-1$
		Combo queueList = new Combo(parent, SWT.BORDER | SWT.READ_ONLY);
		GridData spec = new GridData();
		spec.grabExcessVerticalSpace = false;
		spec.grabExcessHorizontalSpace = true;
		spec.horizontalAlignment = GridData.FILL;
		spec.verticalAlignment = SWT.BEGINNING;

		queueList.setLayoutData(spec);

		Listener listner = new Listener() {
			public void handleEvent(Event evt) {
				//TODO check if require for any processing here
			}
		};
		// The modify listener does nothing. Only a selection changes the OK state.
		queueList.addListener(SWT.Modify, listner);

		SelectionListener selectionListener = new SelectionListener() {

			public void widgetSelected(SelectionEvent event) {
				updateOkState();
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		};
		queueList.addSelectionListener(selectionListener);
		return queueList;
	}

	/**
	 * On any failure a warning is shown and the list keeps whatever ids were added so far. It may
	 * be empty, which leaves the combo empty and OK disabled.
	 */
	private void initEndPointDestination() {
		try {
			List camelEndPointsList = getCamelEndPoints();

			for (Iterator itr = camelEndPointsList.iterator(); itr.hasNext();) {
				String endPointId = (String) itr.next();
				destinations.add(endPointId);
			}
		} catch (Exception e) {

			String errorMsg = "Error creating desinations";
			if (e.getMessage() != null)
				errorMsg += ": " + e.getMessage();
			MessageDialog.openWarning(Display.getCurrent()
			        .getActiveShell(), "Warning", errorMsg);
		}
	}

	protected List getCamelEndPoints() throws Exception {

		// Builds the command by its numeric id only. The result is cast to a List, and each
		// element is later cast to String.
		CommandHelper cmd = new CommandHelper(166);
		return (List) executeCommand(cmd);
	}

	protected Object executeCommand(CommandHelper commandHelper)
	        throws Exception {

		Object obj = MessagingManager.getInstance().executeCommandSync(
		        commandHelper);
		// The messaging call can return an Exception as its value. It is rethrown here so callers
		// see a failure as a throw, not as a result.
		if (obj instanceof Exception) {
			throw (Exception) obj;
		}
		return obj;
	}

	private void populateMsgEndPoints() {

		fQueueEndPoint.removeAll();

		Iterator i = destinations.iterator();
		while (i.hasNext()) {
			fQueueEndPoint.add((String) i.next());
		}
		// Right after removeAll and adding items there is no selection, so this index is -1. SWT
		// ignores select with that value, so the combo starts empty.
		int msgDestinationIdx = fQueueEndPoint.getSelectionIndex();
		fQueueEndPoint.select(msgDestinationIdx);
	}

	protected void okPressed() {
		int index = fQueueEndPoint.getSelectionIndex();
		// Relies on OK being enabled only when the selection index is 0 or more. For example,
		// selection 2 maps to the third id in destinations.
		String queuename = (String) destinations.get(index);

		addOffLineHiddenTag(queuename);

		super.okPressed();
	}

	protected void updateOkState() {

		if (fQueueEndPoint != null) {

			// Returns without a change while the button bar has not been created yet.
			if (getButton(IDialogConstants.OK_ID) == null)
				return;

			if (fQueueEndPoint.getSelectionIndex() < 0)
				getButton(IDialogConstants.OK_ID).setEnabled(false);
			else
				getButton(IDialogConstants.OK_ID).setEnabled(true);
		}

	}
}
