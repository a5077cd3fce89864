/*
 * Adds or removes a Default Flow child under the node selected in the alternate-flow tree when a
 * checkable menu item fires. The constructor fetches the default-flow event once, through a
 * synchronous messaging command, and builds three templates from it, one for each severity code
 * "E", "I" and "W", each with a suffixed name. On selection, the checked state of the menu item
 * decides between adding and removing. The item's text decides which template is copied, and
 * removal detaches the children whose severity equals the severity given at construction. The tree
 * viewer is refreshed after either change.
 */
package com.oblatro.bankfusion.bpdesigner.alternateflows;

import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.MenuItem;

public class DefaultFlowMenuSelectionListener implements SelectionListener {
	public static final String CVS_REVISION = "$Revision: 1.4 $";
	static {
		Tracer.register(CVS_REVISION);
	}
	private final static transient Log logger = LogFactory.getLog(DefaultFlowMenuSelectionListener.class.getName());
	/**
	 * These are the templates for the three severities. They stay null when the lookup returns no
	 * event, and the add path checks only the error template for that case.
	 */
	private AltFlowEventData defaultFlowEventCode_i;
	private AltFlowEventData defaultFlowEventCode_e;
	private AltFlowEventData defaultFlowEventCode_w;
	private TreeViewer altFlowTreeViewer;
	private TreeViewer eventListTableViewer;
	private AlternateFlowDialog alternateFlowDialog;
	private MenuItem menuItem;
	/**
	 * On removal this is compared with each child's severity code; for entries built from the
	 * templates here, that code is "E", "I" or "W".
	 */
	private String severity;

	public DefaultFlowMenuSelectionListener(TreeViewer alternateFlowTreeViewer,
			TreeViewer allEventsTableTreeViewer,MenuItem menuItem,AlternateFlowDialog alternateFlowDialog, String severity) {
		// The lookup runs before the fields are assigned, so every new listener sends its own
		// command to load the event.
		loadDefaultFlowEventCode();
		this.altFlowTreeViewer = alternateFlowTreeViewer;
		this.eventListTableViewer = allEventsTableTreeViewer;
		this.alternateFlowDialog=alternateFlowDialog;
		this.menuItem=menuItem;
		this.severity=severity;

	}

	/**
	 * Loads the AltFlowEventData objects (error, info and warning) for the
	 * Default Flow event code
	 * 
	 */
	private void loadDefaultFlowEventCode() {
		List result = getDefaultFlowEventCode();

		/* Check if there is no result */
		if (result.size() > 0) {
			// Only the first event in the result is used. Each template is built from it with a
			// null parent, so the templates sit outside any tree; if the event's name were "X",
			// the error template's name would be "X (ERROR)".
			IEvent defaultFlowEvent = (IEvent) result.get(0);
			defaultFlowEventCode_e = new AltFlowEventData(null,
					defaultFlowEvent);
			defaultFlowEventCode_e
					.setSeverity("E");
			defaultFlowEventCode_e.setName(defaultFlowEventCode_e.getName()
					+ " (ERROR)");

			defaultFlowEventCode_i = new AltFlowEventData(null,
					defaultFlowEvent);
			defaultFlowEventCode_i.setSeverity("I");
			defaultFlowEventCode_i.setName(defaultFlowEventCode_i.getName()
					+ " (INFO)");

			defaultFlowEventCode_w = new AltFlowEventData(null,
					defaultFlowEvent);
			defaultFlowEventCode_w
					.setSeverity("W");
			defaultFlowEventCode_w.setName(defaultFlowEventCode_w.getName()
					+ " (WARNING)");
		}

		/* If there is no Default Flow Event Code then log an error */
		else {
			logger.error(AlternateFlowConstants.ERROR_LOADING_DEFAULT_FLOW);
		}

	}

	/**
	 * @return List object containing the IEvent object of the Default Flow
	 *         event code, or an empty list on error
	 */
	private List getDefaultFlowEventCode() {
		List eventList = null;
		try {

			// Sends command 125 synchronously and casts its reply to a List. Any exception is
			// logged and becomes an empty list, which sends the caller into its error branch.
			CommandHelper commandHelper = new CommandHelper(125);
			eventList = (List) MessagingManager.getInstance()
					.executeCommandSync(commandHelper);

		} catch (Exception e) {
			logger.error(AlternateFlowConstants.ERROR_WHILE_LOADING_EVENTS
					+ e.getMessage());
			e.printStackTrace();
			return new ArrayList(0);
		}
		return eventList;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent arg0) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		IStructuredSelection selection = (IStructuredSelection) this.altFlowTreeViewer
		.getSelection();
		if (selection != null) {
			//Adding or removing the Default Flow for the selected node
			if(e.getSource().equals(menuItem)){
				toggleDefaultFlowEventCodeToTreeView((AltFlowEventData) selection
						.getFirstElement(), menuItem.getText(),menuItem.getSelection());
				
			}

		}

	}

	private void toggleDefaultFlowEventCodeToTreeView(
			AltFlowEventData selectedEventCode, String eventCodeName, boolean add) {
		
		if(add){
			// With no templates loaded, the item is unchecked again, so the menu does not show a
			// default flow that was never added.
			if (this.defaultFlowEventCode_e == null) {
				logger.error(AlternateFlowConstants.ERROR_LOADING_DEFAULT_FLOW);
				menuItem.setSelection(false);
				return;
			}
			AltFlowEventData defaultFlowEventCode = null;;
			// Each add copies a template so that every node gets its own instance; for example,
			// item text "Default Flow (WARNING)" copies the "W" template. Setting the parent is
			// what attaches the copy under the selected node.
			if (eventCodeName.equals(AlternateFlowConstants.DEFAULT_FLOW_INFO)) {
				defaultFlowEventCode = new AltFlowEventData(
						this.defaultFlowEventCode_i);
			} else if (eventCodeName
					.equals(AlternateFlowConstants.DEFAULT_FLOW_WARNING)) {
				defaultFlowEventCode = new AltFlowEventData(
						this.defaultFlowEventCode_w);
			} else if (eventCodeName
					.equals(AlternateFlowConstants.DEFAULT_FLOW_ERROR)) {
				defaultFlowEventCode = new AltFlowEventData(
						this.defaultFlowEventCode_e);
			}
			defaultFlowEventCode.setParent(selectedEventCode);
		}else{
			
			// Clearing the parent is how a child is removed; every child with the matching
			// severity is detached, not only the first one found.
			for (AltFlowEventData defaultFlowCode : selectedEventCode.getChildren()) {
				if(defaultFlowCode.getSeverity().equals(this.severity))
					defaultFlowCode.setParent(null);
			}
		}


			// The viewer is refreshed so the tree shows the changed parent links for both the add
			// and the remove path.
			this.altFlowTreeViewer.refresh();
	
		
		
	}
	/**
	 * For a handleable entry, this finds the equal element among the children of the event list
	 * viewer's input (found through contains and indexOf). It detaches that stored element rather
	 * than the argument, then refreshes that viewer.
	 */
	private void removeDefaultFlowFromTableViewerIfHandleable(AltFlowEventData defaultData) {
		if (defaultData.getHandleable() == AlternateFlowConstants.HANDLEABLE) {
			//Remove Default Flow from allEventsListTableViewer
			AltFlowEventData parent = (AltFlowEventData) this.eventListTableViewer.getInput();
			ArrayList list = parent.getChildrenList();
			if (list.contains(defaultData)) {
				AltFlowEventData d = (AltFlowEventData) list.get(list.indexOf(defaultData));
				d.setParent(null);
				this.eventListTableViewer.refresh();
			}
			
		}
		
	}

}
