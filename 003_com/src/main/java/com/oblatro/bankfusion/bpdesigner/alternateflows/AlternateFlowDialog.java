/*
 * Edits the alternate flows of one GraphFatom in a modal JFace dialog. A left tree lists business
 * events loaded through a messaging command, and a right tree lists the flows with the events
 * mapped under each. Callers must call setAltFlowHash, setFatom and setEditable before the dialog
 * opens, because the widgets read these values while they are built. When editable, both trees get
 * drag and drop support; the Add, Delete and context-menu actions change the flow tree and record
 * added and removed flows in addedList and deletedList. On OK the flow tree is validated and
 * written back into the same Hashtable, which the caller then reads through getAltFlowHash.
 */
package com.oblatro.bankfusion.bpdesigner.alternateflows;

import com.oblatro.bankfusion.bpdesigner.alternateflows.dragndrop.AltFlowDragListener;
import com.oblatro.bankfusion.bpdesigner.alternateflows.dragndrop.AltFlowTableDropAdapter;
import com.oblatro.bankfusion.bpdesigner.alternateflows.dragndrop.AltFlowTransfer;
import com.oblatro.bankfusion.bpdesigner.alternateflows.dragndrop.AltFlowTreeDropAdapter;
import com.fennomex.bankfusion.bpdesigner.model.AlternateFlow;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.model.Wire;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MenuListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.part.PluginTransfer;

public class AlternateFlowDialog extends Dialog {

    public static final String cvsRevision = "$Revision: 1.10.4.2 $";

    static {
        Tracer.register(cvsRevision);
    }

    // Logger instance
    private final static transient Log logger = LogFactory.getLog(AlternateFlowDialog.class.getName());

    /**
     * Right-hand tree whose input is invisibleRoot; its children are flows and their children are
     * mapped events.
     */
    private TreeViewer altFlowTreeViewer;
    /**
     * Left-hand tree whose input is the root built by setEventListInput, holding one node per
     * loaded business event.
     */
    private TreeViewer eventListTableViewer;
    private Label eventMsgLabel;
    private Label errorMsgLabel;
    private Button addButton;
    private Button deleteButton;
    private Button okButton;
    private Button cancelButton;
    private Button expandAllButton;
    /**
     * Hidden root of the flow tree; addFlow attaches new flows under it, and okPressed reads its
     * children as the final set of flows.
     */
    private AltFlowEventData invisibleRoot;

    /**
     * Step whose outgoing wires isOkToRemove inspects; setFatom must be called before any flow is
     * deleted.
     */
    private GraphFatom fatom;
    /**
     * Nodes of flows created with Add during this session; deleting such a flow removes it from
     * here instead of recording it in deletedList.
     */
    private ArrayList addedList = new ArrayList();
    /**
     * Alternate flow IDs of flows that existed before the dialog opened and were deleted in it.
     */
    private ArrayList deletedList = new ArrayList();
    private List propList = new ArrayList();
    /**
     * Flow ID to flow node, supplied by the caller; it is read when the trees are built and is
     * cleared and refilled in okPressed.
     */
    private Hashtable altFlowHash = null;
    /**
     * Event IDs mapped in stored flows that the loaded business-event list does not contain; a
     * non-empty list drives the red error label.
     */
    private ArrayList outOfSyncEventList = new ArrayList();
    /**
     * IDs of every business event loaded by setEventListInput, used to detect out-of-sync
     * mappings.
     */
    private ArrayList eventList = new ArrayList();

    private AltFlowTreeDropAdapter dropAdapter;
    /**
     * Set from outside through setValueExist and shown as an error when the flow-name editor loses
     * focus.
     */
    private boolean valueExist = false;
    private boolean valueIllegal = false;
    /**
     * Read only while widgets are created, so setEditable has no effect once the dialog area and
     * button bar exist.
     */
    private boolean isEditable = false;

    public AlternateFlowDialog(Shell parentShell) {
        super(parentShell);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
     */
    protected void buttonPressed(int buttonId) {

        // IDs 101 and 102 match the Add and Delete buttons made in createButtonsForButtonBar; any
        // unmatched ID, Cancel included, falls through to cancelPressed.
        if (buttonId == 101) {
            addPressed();
        } else if (buttonId == 102) {
            deletePressed();
        } else if (IDialogConstants.OK_ID == buttonId) {
            okPressed();
        } else if (103 == buttonId) {
            expandPressed();
        } else {
            cancelPressed();
        }

    }

    /**
     * Unlike the Expand All button's own listener, this path also disables the button after
     * expanding.
     */
    protected void expandPressed() {
        altFlowTreeViewer.expandAll();
        expandAllButton.setEnabled(false);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    protected void okPressed() {
        // Every rule is checked before altFlowHash is touched; an error returns before
        // super.okPressed, so the dialog stays open and the stored flows are unchanged.
        AltFlowEventData altFlowEventData = (AltFlowEventData) this.altFlowTreeViewer.getInput();
        Hashtable tempAltFlowHash = new Hashtable();
        AltFlowEventData[] altFlowData = altFlowEventData.getChildren();
        for (int i = 0; i < altFlowData.length; i++) {
            // A flow with no mapped events is rejected.
            if (altFlowData[i].getChildren().length == 0) {
                openErrorDialog("ERROR", "Cannot add flow without event codes associated");
                tempAltFlowHash = null;
                return;
            }
            AltFlowEventData[] eventData = altFlowData[i].getChildren();
            for (int j = 0; j < eventData.length; j++) {
                // Events marked as non-existing in createAltFlowTreeData or by other code block
                // saving until they are deleted.
                if (!eventData[j].isExist()) {
                    openErrorDialog("ERROR", "There are Non existing event codes mapped in the flows");
                    tempAltFlowHash = null;
                    return;
                }
            }
            // Keyed by flow ID, so two flows with the same ID would leave only the later one.
            tempAltFlowHash.put(altFlowData[i].getAltFlowID(), altFlowData[i]);
        }

        if (this.altFlowHash == null) {
            this.altFlowHash = new Hashtable();
        }

        // The table is cleared and refilled in place, not replaced, so a caller that passed its
        // own Hashtable to setAltFlowHash sees the new contents.
        this.altFlowHash.clear();

        Enumeration en = tempAltFlowHash.keys();
        while (en.hasMoreElements()) {
            Object key = en.nextElement();
            this.altFlowHash.put(key, tempAltFlowHash.get(key));
        }
        tempAltFlowHash = null;
        super.okPressed();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse
     * .swt.widgets.Composite)
     */
    protected void createButtonsForButtonBar(Composite parent) {
        // Add and OK are enabled only when setEditable(true) was called before the button bar was
        // built; Delete starts disabled and is enabled by the flow tree's selection listener.
        this.addButton = createButton(parent, 101, "Add", false);
        addButton.setEnabled(isEditable);
        this.deleteButton = createButton(parent, 102, "Delete", false);
        deleteButton.setEnabled(false);

        this.okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);
        this.okButton.setEnabled(isEditable);
        this.cancelButton = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets
     * .Composite)
     */
    protected Control createDialogArea(Composite parent) {
        Composite pageAreaComposite;
        Composite altFlowComposite;
        Composite eventsListComposite;
        Composite alternateFlowButtonBar;

        Composite contents = (Composite) super.createDialogArea(parent);

        ((GridLayout) contents.getLayout()).numColumns = 1;
        GridData gData = new GridData(600, 400);
        contents.setLayoutData(gData);

        pageAreaComposite = new Composite(contents, SWT.NONE);
        // Two equal columns; the four composites below fill them in order, so the events tree sits
        // top left, flows top right, an empty placeholder bottom left and the button bar bottom
        // right, under the flow tree.
        GridLayout layout = new GridLayout(2, true);
        pageAreaComposite.setLayout(layout);

        Composite propertyAreaComposite = createComposite(contents);

        eventsListComposite = createComposite(pageAreaComposite);
        altFlowComposite = createComposite(pageAreaComposite);
        // Empty placeholder that pushes the button bar into the right column.
        createComposite(pageAreaComposite);
        alternateFlowButtonBar = createComposite(pageAreaComposite);

        createLabel(eventsListComposite, "Business Events:", 2);
        // The events tree must be built before the flow tree, because setEventListInput fills
        // eventList, which createAltFlowTreeData checks to find out-of-sync events.
        createBusinessEventsArea(eventsListComposite);
        createLabel(altFlowComposite, "Alternate Flows:", 2);
        createAltFlowArea(altFlowComposite);

        expandAllButton = createExpandButton(alternateFlowButtonBar);

        setButtonLayoutData(expandAllButton);
        expandAllButton.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent arg0) {
            }

            public void widgetSelected(SelectionEvent arg0) {
                altFlowTreeViewer.expandAll();
            }

        });

        Composite propMsgAreaComposite = createComposite(propertyAreaComposite);
        this.eventMsgLabel = new Label(propMsgAreaComposite, SWT.WRAP | SWT.HORIZONTAL);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        eventMsgLabel.setLayoutData(gd);

        Label separator = new Label(propMsgAreaComposite, SWT.SEPARATOR | SWT.HORIZONTAL);
        separator.setLayoutData(gd);

        this.errorMsgLabel = new Label(propMsgAreaComposite, SWT.HORIZONTAL | SWT.VERTICAL);
        // Must run after the flow tree exists: createErrorMsg reads outOfSyncEventList, filled
        // while the tree data was built, and expands the tree.
        this.errorMsgLabel.setText(createErrorMsg());
        this.errorMsgLabel.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));

        return contents;
    }

    private Button createExpandButton(Composite parent) {
        Button expandAllButton = new Button(parent, SWT.NONE);
        expandAllButton.setText("Expand All");
        return expandAllButton;
    }

    private Composite createComposite(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout(1, true);
        composite.setLayout(layout);
        // One-column grid, aligned to the end of its cell.
        composite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
        return composite;
    }

    private void createAltFlowArea(Composite parent) {
        Control treeControl = createTreeAreaContents(parent);
        layoutControl(treeControl);
    }

    private void createBusinessEventsArea(Composite parent) {
        createTableViewer(parent);
        layoutControl(this.eventListTableViewer.getControl());
    }

    protected Control createTreeAreaContents(Composite parent) {
        createTreeControl(parent);
        return this.altFlowTreeViewer.getControl();
    }

    /**
     * Builds a fresh hidden root with one node per stored flow and one child per mapped event; the
     * display order comes from the viewer's sorter, not from Hashtable enumeration.
     */
    private AltFlowEventData createAltFlowTreeData() {
        this.invisibleRoot = new AltFlowEventData(null, "", "");

        if (this.altFlowHash != null) {
            Enumeration en = this.altFlowHash.keys();
            while (en.hasMoreElements()) {
                Object key = en.nextElement();
                AltFlowEventData altflowEvntData = new AltFlowEventData((AltFlowEventData) this.altFlowHash.get(key));
                AltFlowEventData[] altflowEventsArray = ((AltFlowEventData) this.altFlowHash.get(key)).getChildren();
                for (int i = 0; i < altflowEventsArray.length; i++) {
                    String eventID = altflowEventsArray[i].getEventID();
                    int eventNumber = altflowEventsArray[i].getEventNumber();
                    // Events with this event number are exempt from the existence check and are
                    // never marked out of sync.
                    if (eventNumber != 10300082) {
                        if (!this.eventList.contains(eventID)) {
                            // Sets the flag on the event stored in altFlowHash; the node built
                            // from it on the next line is given the same event as its source.
                            altflowEventsArray[i].setExist(false);
                            this.outOfSyncEventList.add(eventID);
                        }
                    }

                    AltFlowEventData altflowEvents = new AltFlowEventData(altflowEventsArray[i]);
                    altflowEvents.setParent(altflowEvntData);
                }
                altflowEvntData.setParent(this.invisibleRoot);
            }
        }

        return this.invisibleRoot;
    }

    protected void layoutControl(Control control) {
        // Vertical fill with fixed hints, so both trees share the same 250 by 230 size.
        GridData gd = new GridData(GridData.FILL_VERTICAL);

        gd.widthHint = 250;
        gd.heightHint = 230;

        control.setLayoutData(gd);
    }

    /**
     * Builds the left tree of business events. Drag and drop are attached only if the dialog was
     * editable at build time, and the selection listener shows the first selected event's message.
     */
    public void createTableViewer(Composite parent) {
        int ops = DND.DROP_COPY | DND.DROP_MOVE;
        Transfer[] transfers = new Transfer[] { AltFlowTransfer.getInstance() };

        this.eventListTableViewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        this.eventListTableViewer.setContentProvider(new AltFlowContentProvider());
        this.eventListTableViewer.setLabelProvider(new LabelProvider());
        this.eventListTableViewer.setInput(setEventListInput());
        this.eventListTableViewer.setSorter(new ViewerSorter());

        // Drag and drop both use AltFlowTransfer only, so data from other sources is not accepted
        // here.
        if (this.isEditable) {
            eventListTableViewer.addDragSupport(ops, transfers, new AltFlowDragListener(eventListTableViewer));

            transfers = new Transfer[] { AltFlowTransfer.getInstance() };
            eventListTableViewer.addDropSupport(ops, transfers, new AltFlowTableDropAdapter(eventListTableViewer));
        }
        this.eventListTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                ISelection selection = eventListTableViewer.getSelection();
                if (selection.isEmpty()) {
                    return;
                }
                AltFlowEventData altFlowEventData = (AltFlowEventData) ((IStructuredSelection) selection)
                        .getFirstElement();

                eventMsgLabel.setText("Event Message: " + altFlowEventData.getEventMessage());
                eventMsgLabel.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
            }

        });
    }

    /**
     * Loads business events and returns a root node with one child per event. If the command
     * throws, the error is logged and an empty root is returned, so eventList stays empty and
     * every stored mapping except the exempt event number is later flagged as out of sync.
     */
    private AltFlowEventData setEventListInput() {
        Iterator result = null;
        try {
            // 118: command that loads the business events
            CommandHelper commandHelper = new CommandHelper(118);

            result = ((List) MessagingManager.getInstance().executeCommandSync(
                    commandHelper)).iterator();
        } catch (Exception ex) {
            logger.error("Error while loading the business events in the dialog :" + ex.getMessage());
        }
        
        AltFlowEventData parent = new AltFlowEventData(null, "", "");
        // Event ID to a string of severity letters, one letter per flow that maps the event.
        Map<String , String>  mappedEventList = new HashMap<String , String> ();
        
        if (altFlowHash != null) {
            
            Enumeration en = altFlowHash.keys();
            
            while (en.hasMoreElements()) {
                Object key = en.nextElement();
                AltFlowEventData altflowEvntData = (AltFlowEventData) this.altFlowHash.get(key);
                AltFlowEventData[] altflowEventsArray = altflowEvntData.getChildren();
                for (int i = 0; i < altflowEventsArray.length; i++) {
                    String value = mappedEventList.get(altflowEventsArray[i].getEventID()) ;
                    String severity = altflowEventsArray[i].getSeverity() ;
                    // A missing severity counts as E; an event mapped in two flows with severities
                    // W and null gets the value WE.
                    severity = severity == null ? "E" : severity ;
                    value = value  == null ? "" : value ;
                    value += severity ;
                    mappedEventList.put(altflowEventsArray[i].getEventID(), value);
                }
            }
            
        }
        
        
        while (result != null && result.hasNext()) {
            try {
                IEvent event = (IEvent) result.next();
                // The third argument is null for events that no flow maps.
                new AltFlowEventData(parent, event,mappedEventList.get(event.getEventID()));
                // Added only after the node was built, so an event whose node fails is logged,
                // skipped and left out of eventList.
                this.eventList.add(event.getEventID());
            } catch (Exception ex) {
                logger.error("Error while loading the business events in the dialog :" + ex.getMessage());
            }
        }
        
        return parent;
    }
    

    /**
     * Builds the right flow tree. When editable, drags may carry AltFlowTransfer or PluginTransfer
     * data, but drops accept only AltFlowTransfer. It then attaches the selection listener and the
     * context menu.
     */
    public void createTreeControl(Composite parent) {

        int ops = DND.DROP_COPY | DND.DROP_MOVE;
        Transfer[] transfers = new Transfer[] { AltFlowTransfer.getInstance(), PluginTransfer.getInstance() };

        // Single selection, which deletePressed relies on when it reads only the first selected
        // element.
        this.altFlowTreeViewer = new TreeViewer(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        this.altFlowTreeViewer.setContentProvider(new AltFlowContentProvider());
        this.altFlowTreeViewer.setLabelProvider(new AltFlowTreeLabelProvider());
        this.altFlowTreeViewer.setInput(createAltFlowTreeData());
        this.altFlowTreeViewer.setSorter(new ViewerSorter());

        if (this.isEditable) {
            altFlowTreeViewer.addDragSupport(ops, transfers, new AltFlowDragListener(altFlowTreeViewer));
       
            transfers = new Transfer[] { AltFlowTransfer.getInstance() };
            dropAdapter = new AltFlowTreeDropAdapter(altFlowTreeViewer);
            altFlowTreeViewer.addDropSupport(ops, transfers, dropAdapter);
        }

        ((Tree)this.altFlowTreeViewer.getControl()).addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent event) {
                ISelection selection = altFlowTreeViewer.getSelection();

                if (selection.isEmpty()) {
                    return;
                }

                AltFlowEventData altFlowEventData = (AltFlowEventData) ((IStructuredSelection) selection)
                        .getFirstElement();

                // A non-empty flow ID marks a flow node; event nodes have an empty flow ID.
                if (!altFlowEventData.getAltFlowID().equals("")) {
                    deleteButton.setEnabled(isEditable);

                } else {
                    // An existing event can't be deleted from a flow, only one flagged as
                    // non-existing; an event's message is shown when it is selected.
                    if (!altFlowEventData.isExist()) {
                        deleteButton.setEnabled(isEditable);
                    } else {
                        deleteButton.setEnabled(false);
                    }
                    eventMsgLabel.setText("Event Message: " + altFlowEventData.getEventMessage());
                }

            }
        });

        createMenu();

    }

    /**
     * Builds the context menu with an Edit item and a Default Flow cascade of three check items,
     * and sets up in-place editing of flow names with a single text cell editor.
     */
    private void createMenu() {
        Menu menu = new Menu(this.altFlowTreeViewer.getControl());
        createEditMenuItem(menu);
        MenuItem menuItem = new MenuItem(menu, SWT.CASCADE);
        Menu subMenu = new Menu(menuItem); // gets disposed when parent is
                                            // disposed
        this.altFlowTreeViewer.getTree().setMenu(menu);

        String[] columnNames = new String[] { "Flow" };
        this.altFlowTreeViewer.setColumnProperties(columnNames);

        TextCellEditor txtCellEditor = new TextCellEditor(this.altFlowTreeViewer.getTree());
        Text text = (Text) txtCellEditor.getControl();
        text.addKeyListener(new AltFlowKeyListener(text));

        text.addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
            }

            @Override
            public void focusLost(FocusEvent e) {
                // Both flags are set by the cell-editing path through setValueIllegal and
                // setValueExist; each flag that is set opens its own error dialog when the editor
                // loses focus.
                if (valueIllegal) {
                    MessageDialog.openError(Display.getCurrent().getActiveShell(), "ERROR",
                            "Illegal character(s) present in the flow name: !\"\u00a3$%^&*()+|\\<>?@'~#}]{[,/:;=``\u00ac");
                }

                if (valueExist) {
                    MessageDialog.openError(Display.getCurrent().getActiveShell(), "ERROR", "Flow name already exists");
                }

            }

        });

        subMenu.addMenuListener(new MenuListener() {

            public void menuShown(MenuEvent e) {
                IStructuredSelection selection = (IStructuredSelection) altFlowTreeViewer.getSelection();
                AltFlowEventData data = (AltFlowEventData) selection.getFirstElement();
                Menu menu = (Menu) e.getSource();

                // Items are read by position, so this order must match the creation order of the
                // I, W and E items at the end of createMenu.
                MenuItem item_i = menu.getItem(0);
                item_i.setEnabled(isEnabled(data, "I", item_i));

                MenuItem item_w = menu.getItem(1);
                item_w.setEnabled(isEnabled(data, "W", item_w));

                MenuItem item_e = menu.getItem(2);
                item_e.setEnabled(isEnabled(data, "E", item_e));
            }

            // Works out one severity item's state. With no selection, or a non-default flow that
            // already has events, the item is disabled. If another default flow already holds the
            // severity, it is disabled and ticked. If the selected node's own children hold that
            // severity, it is re-enabled and ticked. For example, a default flow with a W event
            // sees W enabled and ticked, while an empty flow sees it disabled and ticked.
            private boolean isEnabled(AltFlowEventData data, String severity, MenuItem item) {
                boolean returnValue = true;
                // The tick is cleared first so that a tick left from an earlier display of the
                // menu does not remain.
                item.setSelection(false);
                if ((null == data) || (data.getChildren().length > 0 && !data.isDefaultFlow())) {
                    return false;
                }
                
                // disabled if there is a default already for this severity
                if (isExistingDefaultFlow(severity)) {
                    returnValue = false;
                    item.setSelection(true);
                }

                // set ticked if contains severity
                for (AltFlowEventData ch : data.getChildren()) {
                    if (ch.getSeverity().equals(severity)) {
                        returnValue = true;
                        item.setSelection(true);
                        break;
                    }
                }

                return returnValue;
            }

            
            // Scans only the top-level flows of the tree. For the Default Flow argument it reports
            // whether any default flow exists; for I, W or E it reports whether a default flow
            // holds an event of that severity.
            public boolean isExistingDefaultFlow(String severity) {
                AltFlowEventData root = (AltFlowEventData) (altFlowTreeViewer.getInput());
                for (Iterator iterator = root.getChildrenList().iterator(); iterator.hasNext();) {
                    AltFlowEventData parent  = (AltFlowEventData) iterator.next();
                    if (parent.isDefaultFlow()) {
                        if (severity.equals("Default Flow")) {
                            return true;
                        } else if (severity.equals("I")) {
                            if (containsSeverity(parent, "I"))
                                return true;
                        } else if (severity.equals("W")) {
                            if (containsSeverity(parent, "W"))
                                return true;
                        } else if (severity.equals("E")) {
                            if (containsSeverity(parent, "E"))
                                return true;
                        }
                    }
                }
                return false;
            }
            

            public void menuHidden(MenuEvent e) {

            }
            
        });

        // The single column property Flow pairs with the single text editor;
        // AltFlowTreeCellModifier receives this dialog so it can report name errors back to it.
        this.altFlowTreeViewer.setCellEditors(new CellEditor[] { txtCellEditor });
        this.altFlowTreeViewer.setCellModifier(new AltFlowTreeCellModifier(this));
        this.altFlowTreeViewer.getControl().addMouseListener(new AltFlowMouseListener(this.altFlowTreeViewer));

        menuItem.setText("Default Flow");
        menuItem.setMenu(subMenu);

        createDefaultFlowMenuItem(subMenu, "Default Flow (INFO)", "I");
        createDefaultFlowMenuItem(subMenu, "Default Flow (WARNING)", "W");
        createDefaultFlowMenuItem(subMenu, "Default Flow (ERROR)", "E");

    }

    /**
     * True when any direct child event of the flow has exactly the given severity.
     */
    private boolean containsSeverity(AltFlowEventData parent, String severity) {
        for (AltFlowEventData ch : parent.getChildren()) {
            if (ch.getSeverity().equals(severity)) {
                return true;// found
            }
        }
        return false;
    }

    private void createEditMenuItem(Menu menu) {
        MenuItem menuItem = new MenuItem(menu, SWT.PUSH);
        menuItem.addSelectionListener(new EditMenuSelectionListener(this.altFlowTreeViewer, menuItem));
        menuItem.setText("Edit");
    }

    /**
     * Each check item gets its own listener that knows both trees, this dialog and the severity
     * letter it stands for.
     */
    private void createDefaultFlowMenuItem(Menu menu, String text, String severity) {
        MenuItem menuItem = new MenuItem(menu, SWT.CHECK);
        DefaultFlowMenuSelectionListener listener = new DefaultFlowMenuSelectionListener(this.altFlowTreeViewer,
                this.eventListTableViewer, menuItem, this, severity);
        menuItem.addSelectionListener(listener);
        menuItem.setText(text);
    }

    /**
     * Left-aligned label that fills horizontally across span grid columns.
     */
    public static Label createLabel(Composite parent, String text, int span) {

        Label label = new Label(parent, SWT.LEFT);
        label.setText(text);
        GridData data = new GridData();
        data.horizontalSpan = span;
        data.horizontalAlignment = GridData.FILL;
        label.setLayoutData(data);

        return label;

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets
     * .Shell)
     */
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText("Alternate Flows");

    }

    /**
     * Refuses to add a tenth flow. Otherwise the new ID is one more than the largest existing
     * numeric ID, so flows with IDs 1, 2 and 5 get 6, named Flow_6. Every flow ID must parse as a
     * decimal integer.
     */
    private void addPressed() {
        AltFlowEventData altFlwEvnt = (AltFlowEventData) this.altFlowTreeViewer.getInput();
        AltFlowEventData altFlwEvents[] = altFlwEvnt.getChildren();
        if (altFlwEvents.length == 9) {
            MessageDialog.openError(Display.getCurrent().getActiveShell(), "ERROR",
                    "Can't have more than 9 alternate flows");
            return;
        }

        if (altFlwEvents.length == 0) {
            addFlow(1);
        } else {
            int maxnumber = 0;
            for (int i = 0; i < altFlwEvents.length; i++) {
                maxnumber = Math.max(maxnumber, Integer.parseInt(altFlwEvents[i].getAltFlowID()));
            }

            int suffix = maxnumber;
            addFlow(suffix + 1);
        }

    }

    /**
     * The node is created under invisibleRoot and tracked in addedList, so deleting it later
     * leaves no entry in deletedList.
     */
    private void addFlow(int ID) {
        AltFlowEventData newAltFlwEvnt = new AltFlowEventData(invisibleRoot, "Flow_" + ID, "" + ID);
        this.addedList.add(newAltFlwEvnt);
        altFlowTreeViewer.refresh();
    }

    /**
     * Acts on the single selected node, which must exist. An event node, marked by a non-empty
     * event ID, is simply removed from its flow. A flow node is removed only if isOkToRemove
     * allows it, and its events are first handed back to the business-events tree.
     */
    private void deletePressed() {
        ISelection selection = altFlowTreeViewer.getSelection();
        AltFlowEventData altFlowEventData = (AltFlowEventData) ((IStructuredSelection) selection).getFirstElement();

        if (!altFlowEventData.getEventID().equals("")) {
            AltFlowEventData parent = altFlowEventData.getParent();
            parent.removeChild(altFlowEventData);
            this.outOfSyncEventList.remove(altFlowEventData.getEventID());

            // The red error text is cleared only once no out-of-sync events remain.
            if (this.outOfSyncEventList.size() == 0) {
                errorMsgLabel.setText("");
            }

        } else {
            if (isOkToRemove(altFlowEventData.getAltFlowID())) {
                AltFlowEventData parent = altFlowEventData.getParent();
                AltFlowEventData eventData[] = altFlowEventData.getChildren();
                AltFlowEventData tableParent = (AltFlowEventData) eventListTableViewer.getInput();
                for (int i = 0; i < eventData.length; i++) {
                    AltFlowEventData data = eventData[i];
                    // Events with this number are detached and are not returned to the events
                    // tree.
                    if (data.getEventNumber() == 10300082) {
                        data.setParent(null);
                    } else {
                        // Non-existing events have no business-event entry to return to, so they
                        // leave with the flow.
                        if (eventData[i].isExist()) {
                            boolean added = false;
                            for (AltFlowEventData d : tableParent.getChildren()) {
                                if (d.getEventID().equals(eventData[i].getEventID())) {
                                    // The event is placed under the events-tree node with the same
                                    // ID, and its name keeps only the text between the first
                                    // parentheses, so X (Y) becomes Y.
                                    eventData[i].setParent(d);
                                    String currentName = eventData[i].getName();
                                    eventData[i].setName(currentName.substring(currentName.indexOf("(") + 1,
                                            currentName.indexOf(")")));
                                    added = true;
                                    break;
                                }
                            }
                            // If no matching events-tree node exists, one is made from the event
                            // and named with the text before the first parenthesis, trimmed, so X
                            // (Y) gives X; the event then goes under it as above.
                            if (!added) {
                                AltFlowEventData newParent = new AltFlowEventData(eventData[i]);
                                newParent.setName(new StringTokenizer(newParent.getName(), "(").nextToken().trim());
                                newParent.setParent(tableParent);
                                eventData[i].setParent(newParent);
                                String currentName = eventData[i].getName();
                                eventData[i].setName(currentName.substring(currentName.indexOf("(") + 1,
                                        currentName.indexOf(")")));
                            }
                            eventListTableViewer.refresh();
                        }
                    }
                }
                // Flows added in this session are simply forgotten; pre-existing ones are recorded
                // by ID for the caller.
                if (this.addedList.contains(altFlowEventData)) {
                    this.addedList.remove(altFlowEventData);
                } else {
                    this.deletedList.add(altFlowEventData.getAltFlowID());
                }
                parent.removeChild(altFlowEventData);
            }
        }
        altFlowTreeViewer.refresh();
        deleteButton.setEnabled(false);
    }

    /**
     * Refuses removal when a wire of this flow leads to a step whose incoming wires are all
     * alternate flows, since that step would be reached only through alternate flows. A target
     * with one ordinary incoming wire plus alternate-flow wires passes; a target with only
     * alternate-flow wires fails and an error dialog opens.
     */
    protected boolean isOkToRemove(String altFlowID) {
        Vector outConnections = this.fatom.getOutConnections();
        Iterator ocI = outConnections.iterator();
        while (ocI.hasNext()) {
            Wire outWire = (Wire) ocI.next();
            if (outWire instanceof AlternateFlow) {
                if (((AlternateFlow) outWire).getAlternateFlowId().equals(altFlowID)) {
                    // is the outgoing step connected to an incoming step ?
                    GraphFatom target = outWire.getTarget();
                    Vector inConnections = target.getInConnections();
                    Iterator icI = inConnections.iterator();
                    int inWireCount = 0;
                    int inAltFlowCount = 0;
                    while (icI.hasNext()) {
                        Wire inWire = (Wire) icI.next();
                        if (!(inWire instanceof AlternateFlow)) {
                            ++inWireCount;
                        } else {
                            ++inAltFlowCount;
                        }
                    }
                    if ((inWireCount == 0) && (inAltFlowCount > 0)) {
                        String[] buttons = { "OK" };
                        MessageDialog error = new MessageDialog(Display.getCurrent().getActiveShell(), "ERROR",
                                Dialog.getImage(Dialog.DLG_IMG_MESSAGE_ERROR), "Cannot delete alternate flow with other steps",
                                MessageDialog.ERROR, buttons, 0);
                        error.open();
                        return false;
                    }
                }
            }

        }
        return true;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList getAddedList() {
        return addedList;
    }

    public void setAddedList(ArrayList addedList) {
        this.addedList = addedList;
    }

    public ArrayList getDeletedList() {
        return deletedList;
    }

    public void setDeletedList(ArrayList deletedList) {
        this.deletedList = deletedList;
    }

    /**
     * After OK, holds exactly the flows of the tree, keyed by flow ID; after Cancel, it is left as
     * supplied.
     */
    public Hashtable getAltFlowHash() {
        return altFlowHash;
    }

    public void setAltFlowHash(Hashtable altFlowHash) {
        this.altFlowHash = altFlowHash;
    }

    public void setFatom(GraphFatom fatom) {
        this.fatom = fatom;
    }

    /**
     * Returns an empty string when every mapped event exists. It also expands the flow tree as a
     * side effect, so the altFlowTreeViewer must already exist.
     */
    private String createErrorMsg() {
        String errMsg = "";

        if (this.outOfSyncEventList.size() > 0) {
            errMsg = "ERROR MESSAGE: There are Non existing event codes mapped in the flows";
            this.altFlowTreeViewer.expandAll();
        }

        return errMsg;
    }

    
    public TreeViewer getAltFlowTreeViewer() {
        return altFlowTreeViewer;
    }

    private void openErrorDialog(String dialogTitle, String dialogMesaage) {
        String[] buttons = { "OK" };
        MessageDialog error = new MessageDialog(Display.getCurrent().getActiveShell(), dialogTitle, Dialog
                .getImage(Dialog.DLG_IMG_MESSAGE_ERROR), dialogMesaage, MessageDialog.ERROR, buttons, 0);
        error.open();
    }

    /**
     * @param valueExist the valueExist to set
     */
    public void setValueExist(boolean valueExist) {
        this.valueExist = valueExist;
    }

    /**
     * @param valueIllegal the valueIllegal to set
     */
    public void setValueIllegal(boolean valueIllegal) {
        this.valueIllegal = valueIllegal;
    }

    /**
     * Only valid after createDialogArea has made errorMsgLabel.
     */
    void setDialogErrorText(String text) {
        this.errorMsgLabel.setText(text);
    }

    /**
     * Must be called before the dialog opens, since buttons, drag and drop and the delete-enabling
     * checks read the flag at build or selection time.
     */
    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }
}
