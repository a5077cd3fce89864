/*
 * Builds and drives an SWT dialog page that maps attributes of process steps onto attributes of
 * objects. The left tree shows the process steps and their tags. The right tree shows objects,
 * their attributes and the mapping references under them, which is the shape the unmap code walks.
 * A drag starts on the left tree, where dragStart stores the dragged row in bpItem; dragOver on
 * the right tree stores the target in objectAttr, object and refreshItem, checks type
 * compatibility and writes its verdict to message; drop then calls map, which reads those fields.
 * Every map and unmap runs as a MapperCommand kept in actions, so cancel can undo them newest
 * first and delete the tags added in the session. Building the contents reads bpSteps and
 * currentStep, so setBpSteps and setCurrentFatom are expected to run before createContents.
 */
package com.fennomex.bankfusion.bpdesigner.mapper.objects;

import com.fennomex.bankfusion.activitystepeditor.edit.dialogs.SingleAttributeSelector;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.TreeContentProvider;
import com.fennomex.bankfusion.bpdesigner.TreeItemData;
import com.fennomex.bankfusion.bpdesigner.TreeLabelProvider;
import com.fennomex.bankfusion.bpdesigner.expressionbuilder.ExpressionMapper;
import com.fennomex.bankfusion.bpdesigner.mapper.MapperCommand;
import com.fennomex.bankfusion.bpdesigner.mapper.MapperPage;
import com.fennomex.bankfusion.bpdesigner.mapper.MapperTreeItem;
import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.model.commands.DeleteAttributeHelper;
import com.fennomex.bankfusion.bpdesigner.traversal.MFTreeHelper;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.DeviceTagHelper;
import com.fennomex.bankfusion.bpdesigner.util.HiddenTagHelper;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Utils;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.DropTargetListener;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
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
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

/**
 * Acts as its own focus and selection listener: widgetSelected and focusGained tell the sources
 * apart by comparing event.widget with the stored buttons and trees.
 */
public class ObjectsMapperPage extends MapperPage implements FocusListener,
        SelectionListener {

    /**
     * Prefix that setStatusMessage puts in front of every status text.
     */
    private static final String MESSAGE_DEFAULT = "Status Line - ";

    private static final String MESSAGE_NO_MESSAGE = "No message";

    private static final String MESSAGE_BP_TREE = "To map, drag an attribute into the table";

    private static final String MESSAGE_OBJECT_TREE = "To unmap, right-click on the attribute";

    private static final String MESSAGE_OK = "Drop to map";

    /**
     * This and the other texts listed in updateStatusLine are painted red; MESSAGE_OK,
     * MESSAGE_HIDDEN_TAGS and the hint texts stay black.
     */
    private static final String MESSAGE_TYPES = "WARNING, incompatible data types";
    
    private static final String MESSAGE_COMPLEX_TYPES = "WARNING, incompatible complex data types";

    private static final String MESSAGE_ATTRIBUTES = "Can drag and map only attributes";

    private static final String MESSAGE_HIDDEN_TAGS = "Cannot act on hidden tags";
    
    private static final String MESSAGE_DEVICE_MESSAGE_TAGS = "Cannot remove mapping references of default device message tags";
    
    private static final String MESSAGE_JAVA_OBJECT_TYPE = "WARNING, This mapping may cause an error on executing the microflow if the mapped object is not same as the type to which it is mapped";

    /**
     * Ids of the button-bar buttons, offset from the dialog client id; createButton stores them as
     * widget data and buttonPressed dispatches on them.
     */
    private final static int UNMAPALL_ID = IDialogConstants.CLIENT_ID + 1;

    private final static int COLLAPSEALL_ID = IDialogConstants.CLIENT_ID + 2;

    private final static int EXPANDALL_ID = IDialogConstants.CLIENT_ID + 3;
    
    private final static String MESSAGE_COMPLEX_VECTOR_MISMATCH = "WARNING, incompatible COLLECTION and VECTOR types";
    
    private final static String MESSAGE_TYPES_PERMIT_UNDEFINED = "You are trying to map undefined attribute into other attribute which does not allow undefined values";
    
    private final static String MESSAGE_OPTIONAL_TO_MANDATORY_MAPPING = "WARNING, Mapping optional type to mandatory type may cause an error while executing the microflow";
    

    /**
     * Dialog-settings key saved as the inverse of autoMapGlobals, so a key that was never written
     * reads as false and leaves auto-mapping on.
     */
    private static final String DO_NOT_AUTO_MAP_GLOBALS = "DoNotAutoMapGlobals"; //$NON-NLS-1$

    private Label textStatus;

    /**
     * Step that Add Simple Tag and Add Expression add to; it follows the bp tree selection and is
     * null when the selected row is not a step.
     */
    private Wrapper stepForNewTags;

    private Button butnFormula;

    private Button butnSimple;

    /**
     * All steps of the process, as passed to setBpSteps; shared with the content providers, the
     * tag helpers and getStartFatom.
     */
    private ArrayList bpSteps;
    
    protected Wrapper currentStep;

    protected TreeViewer objectTree;

    private TreeViewer bpTree;

    /**
     * Tags created in this session, each keyed by its attribute with the step it was added to as
     * the value; removeTags deletes them on cancel.
     */
    private final Hashtable newTags;

    /**
     * Set once a tag is added or a map or unmap runs; reported by isModified.
     */
    private boolean modified;

    /**
     * Target attribute and, in the next field, its owning object, both taken from the last
     * dragOver; map reads them on drop and isActionAllowed uses them for its existing-mapping
     * check.
     */
    protected Attribute objectAttr;

    protected Wrapper object;

    /**
     * Left-tree row being dragged, set by dragStart, or null when the drag was refused; map reads
     * its attribute.
     */
    protected TreeItem bpItem;

    /**
     * Status text shown by updateStatusLine; a null value is shown as the no-message text.
     */
    protected String message;

    private final TreeContentProvider bpContentProvider;

    private final ObjectContentProvider objectContentProvider = getObjectContentProvider();

    private final ObjectLabelProvider objectLabelProvider = getObjectLabelProvider();

    /**
     * MapperCommands in execution order, filled only by executeCommand and replayed backwards by
     * undoActions.
     */
    private final ArrayList actions;

    /**
     * Object-tree row whose element is refreshed and expanded after a map or unmap.
     */
    protected TreeItem refreshItem;

    /**
     * Drag and drop both use text transfer only; the transferred text is just a label, and the
     * mapping itself is read from bpItem.
     */
    private final Transfer[] types;

    /**
     * Built by setBpSteps; tells ensureLocalTagCreated how two steps are ordered.
     */
    private MFTreeHelper mfTree;

    /**
     * Whether the global tags of the objects are mapped automatically; read from dialog settings
     * and toggled by the autoMap checkbox.
     */
    private boolean autoMapGlobals;

    private Button autoMap;

    /**
     * The object providers are created by their field initialisers before this body runs. All
     * three factories are overridable hooks, and an override runs before the overriding subclass's
     * own fields are initialised.
     */
    public ObjectsMapperPage() {
        bpContentProvider = initBPContentProvider();
        newTags = new Hashtable();
        types = new Transfer[] { TextTransfer.getInstance() };
        actions = new ArrayList();
    }

    protected TreeContentProvider initBPContentProvider() {
        return new TreeContentProvider();
    }

    protected ObjectLabelProvider getObjectLabelProvider() {
        return new ObjectLabelProvider();
    }

    protected ObjectContentProvider getObjectContentProvider() {
        return new ObjectContentProvider();
    }

    /**
     * Lays out two columns: the bp tree with the two add buttons on the left, the object tree with
     * its button bar on the right, and a status label spanning both. init runs last because it
     * writes to the status label and fills both trees.
     */
    protected Composite createContents( final Composite parent ) {
        Composite composite = createComposite(parent, 2, -1, -1, -1, true, true);

        int treeHeight = convertHeightInCharsToPixels(35);
        int treeWidth = convertWidthInCharsToPixels(60);
        Composite treeComposite = createComposite(composite, 1, 1, treeWidth, treeHeight, true,
                true);

        Composite bpTreeComposite = createComposite(treeComposite, 1, 1, -1, -1, true, true);
        bpTree = createBpTree(bpTreeComposite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);

        Composite buttonComposite = createComposite(treeComposite, 2, 1, -1, -1, true, false);
        ( (GridLayout) buttonComposite.getLayout() ).makeColumnsEqualWidth = true;

        butnSimple = createButton(buttonComposite, "Add Simple Tag", SWT.PUSH, true);
        butnFormula = createButton(buttonComposite, "Add Expression", SWT.PUSH, true);

        // Add Simple Tag needs only a page that is not read-only, while Add Expression needs an
        // editable page.
        butnSimple.setEnabled(!isReadOnly());
        butnFormula.setEnabled(isEditable());

        int tableWidth = convertWidthInCharsToPixels(100);
        Composite objectComposite = createComposite(composite, 1, 1, tableWidth, treeHeight, true,
                true);
        objectTree = createObjectTree(objectComposite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        createButtonBar(objectComposite);

        textStatus = new Label(composite, SWT.NONE);
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 2;
        textStatus.setLayoutData(gridData);

        init();

        return composite;
    }

    /**
     * Starts with the current step as the target for new tags, fills both trees, then selects that
     * step's row in the bp tree; global tags are mapped right away when auto-mapping is on.
     */
    private void init() {
        textStatus.setBackground(ColorConstants.button);
        setStatusMessage(MESSAGE_BP_TREE);
        stepForNewTags = currentStep;
        refreshPanel();
        selectStepForNewTags();
        if (isAutoMapGlobals())
            mapGlobals();
    }

    /**
     * Buttons built here report to this page's widgetSelected, which tells them apart by identity.
     */
    private Button createButton( final Composite parent, final String text, final int style,
            final boolean grabHoriz ) {
        Button button = new Button(parent, style);
        button.setText(text);
        button.addSelectionListener(this);
        GridData data = new GridData();
        data.grabExcessHorizontalSpace = grabHoriz;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        button.setLayoutData(data);
        return button;
    }

    /**
     * The inner composite starts with zero columns and each keyed createButton adds one, so the
     * three bar buttons sit in a single right-aligned row.
     */
    private Control createButtonBar( final Composite parent ) {
        Composite comp = createComposite(parent, 2, 1, -1, -1, true, false);
        autoMap = createButton(comp, "Auto map global tags", SWT.CHECK, true);
        autoMap.setEnabled(isEditable());

        Composite composite = new Composite(comp, SWT.NULL);
        GridLayout layout = new GridLayout();
        layout.numColumns = 0;
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        composite.setLayout(layout);
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.VERTICAL_ALIGN_CENTER);
        composite.setLayoutData(data);
        composite.setFont(parent.getFont());
        createButtonsForButtonBar(composite);
        return composite;
    }

    private void createButtonsForButtonBar( final Composite parent ) {
        Button unmapButton = createButton(parent, UNMAPALL_ID, "Unmap All");
        unmapButton.setEnabled(isEditable());
        createButton(parent, COLLAPSEALL_ID, "Collapse All");
        createButton(parent, EXPANDALL_ID, "Expand All");
    }

    /**
     * The key goes into the button's data and is read back by the anonymous listener, which calls
     * buttonPressed rather than widgetSelected.
     */
    protected Button createButton( final Composite parent, final int key, final String label ) {
        ( (GridLayout) parent.getLayout() ).numColumns++;
        Button button = new Button(parent, SWT.PUSH);

        button.setText(label);
        button.setFont(JFaceResources.getDialogFont());
        button.setData(Integer.valueOf(key));
        button.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected( final SelectionEvent event ) {
                buttonPressed( ( (Integer) event.widget.getData() ).intValue());
            }

        });
        setButtonLayoutData(button);
        return button;
    }

    /**
     * A value of -1 for span, wHint or hHint leaves that GridData field at its default; margins
     * are always zero and both alignments fill.
     */
    private Composite createComposite( final Composite parent, final int numColumns,
            final int span, final int wHint, final int hHint, final boolean grabHoriz,
            final boolean grabVertical ) {
        Composite composite = new Composite(parent, SWT.NONE);

        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        layout.numColumns = numColumns;
        composite.setLayout(layout);

        GridData data = new GridData();
        if (span != -1) {
            data.horizontalSpan = span;
        }
        if (hHint != -1) {
            data.heightHint = hHint;
        }
        if (wHint != -1) {
            data.widthHint = wHint;
        }
        data.grabExcessHorizontalSpace = grabHoriz;
        data.grabExcessVerticalSpace = grabVertical;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        composite.setLayoutData(data);

        return composite;
    }

    /**
     * A page that is not editable gets the tree without a drag source, so nothing can be dragged
     * from it and mapped.
     */
    private TreeViewer createBpTree( final Composite parent, final int style ) {
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;

        final TreeViewer treeViewer = new TreeViewer(parent, style);
        treeViewer.setContentProvider(bpContentProvider);
        treeViewer.setInput(bpContentProvider.getRoot());
        treeViewer.setLabelProvider(new TreeLabelProvider());

        final Tree tree = treeViewer.getTree();
        tree.setLayoutData(data);
        tree.addFocusListener(this);
        tree.addSelectionListener(this);
        addToolTip(tree);

        if (!isEditable())
            return treeViewer;

        DragSource source = new DragSource(tree, DND.DROP_COPY);
        source.setTransfer(types);
        source.addDragListener(new DragSourceListener() {

            // Takes the first selected row, since the tree is single-select. Only an attribute
            // that is not hidden may be dragged; any other row, or a hidden attribute, cancels the
            // drag, clears bpItem and puts the reason in message.
            public void dragStart( final DragSourceEvent event ) {
                objectTree.getTree().deselectAll();
                TreeItem[] items = tree.getSelection();
                TreeItem item = items[0];
                TreeItemData element = (TreeItemData) item.getData();
                Object data = element.getData();
                if (data instanceof Attribute) {
                    Attribute attr = (Attribute) data;
                    if (attr.isHidden()) {
                        event.doit = false;
                        bpItem = null;
                        message = MESSAGE_HIDDEN_TAGS;
                    } else {
                        event.doit = true;
                        bpItem = item;
                        message = MESSAGE_OK;
                    }
                } else {
                    event.doit = false;
                    bpItem = null;
                    message = MESSAGE_ATTRIBUTES;
                }
                updateStatusLine();
            }

            // Sends the row's label text; map does not read it and uses bpItem directly.
            public void dragSetData( final DragSourceEvent event ) {
                if (bpItem != null) {
                    TreeItemData tid = (TreeItemData) bpItem.getData();
                    event.data = new TreeLabelProvider().getText(tid);
                } else {
                    event.data = "no valid selection";
                }
            }

            // Whether or not a drop happened, the status returns to the drag hint.
            public void dragFinished( final DragSourceEvent event ) {
                message = MESSAGE_BP_TREE;
                updateStatusLine();
            }

        });
        return treeViewer;
    }

    /**
     * For the row under the mouse, shows the attribute name and the string stored under property
     * 244 as "name - text". Rows with no attribute or no such string clear the tooltip. Bp-tree
     * rows hold TreeItemData and object-tree rows hold MapperTreeItem, so both kinds are
     * unwrapped.
     */
    private void addToolTip( final Tree tree ) {
        tree.addMouseTrackListener(new MouseTrackAdapter() {

            public void mouseHover( final MouseEvent event ) {
                TreeItem item = tree.getItem(new Point(event.x, event.y));
                if (item == null) {
                    tree.setToolTipText(null);
                    return;
                }

                Object data = item.getData();
                Object itemData = null;

                if (data instanceof TreeItemData) {
                    itemData = ( (TreeItemData) data ).getData();
                } else if (data instanceof MapperTreeItem) {
                    itemData = ( (MapperTreeItem) data ).getData();
                }

                String toolTip = null;

                if (itemData instanceof Attribute) {
                    Attribute attr = (Attribute) itemData;
                    toolTip = (String) ( ( attr ).getProperty("244"));
                    if (toolTip != null) {
                        toolTip = ( ( ( attr ).getName() ) + " " + "-" + " " + toolTip );
                    }
                }

                tree.setToolTipText(toolTip);
            }
        });
    }

    /**
     * Besides the tree, wires up a one-item context menu for unmapping and a drop target whose
     * dragOver decides whether a dragged bp attribute may be mapped onto the row under the cursor.
     */
    private TreeViewer createObjectTree( final Composite parent, final int style ) {
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;

        final TreeViewer treeViewer = new TreeViewer(parent, style);
        treeViewer.setContentProvider(objectContentProvider);
        treeViewer.setInput(objectContentProvider.getRoot());
        treeViewer.setLabelProvider(objectLabelProvider);
        final Tree tree = treeViewer.getTree();
        tree.setLayoutData(data);
        tree.addFocusListener(this);
        tree.addSelectionListener(this);
        addToolTip(tree);

        Menu menu = new Menu(tree);
        final MenuItem unmap = new MenuItem(menu, SWT.PUSH);

        unmap.addSelectionListener(new SelectionListener() {

            public void widgetSelected( final SelectionEvent event ) {
                unmapSelection();
            }

            public void widgetDefaultSelected( final SelectionEvent event ) {
            }

        });
        tree.addMouseListener(new MouseListener() {

            public void mouseUp( final MouseEvent event ) {
            }

            public void mouseDoubleClick( final MouseEvent event ) {
            }

            // The menu item is set up on mouse down, before the menu appears, and only for button
            // 3; it reflects the row that is already selected in the tree.
            public void mouseDown( final MouseEvent event ) {
            	if ( event.button != 3 ) {
            		return;
            	}

                TreeItem[] items = tree.getSelection();
                if (items.length > 0) {
                    TreeItem item = items[0];
                    MapperTreeItem mti = (MapperTreeItem) item.getData();
                    TreeItem objectItem;
                    Object data = mti.getData();
                    // An attribute row removes all mappings below it, so the item is enabled only
                    // when the row has child rows.
                    if (data instanceof Attribute) {
                        objectItem = item;
                        if (item.getItemCount() < 1) {
                        	unmap.setEnabled(false);
                        } else {
                        	unmap.setEnabled(true);
                        }
                        unmap.setText("Remove all mappings");
                    } else if (data instanceof ArrayList) {
                        // A mapping-list row belongs to the attribute row above it.
                        objectItem = item.getParentItem();
                        unmap.setText("Remove all mappings");
                        unmap.setEnabled(true);
                    } else {
                        // Any other row is a single reference two levels under its attribute row;
                        // a top-level row counts as its own owner.
                        if (item.getParentItem() != null)
                            objectItem = item.getParentItem().getParentItem();
                        else
                            objectItem = item;
                        unmap.setText("Remove");
                        unmap.setEnabled(true);
                    }

                    // From here on, enablement depends only on isEditable and the checks below;
                    // the branches above keep only their text.
                    unmap.setEnabled(isEditable());
                    // Checks the owning row. An attribute is checked itself; an object is checked
                    // with no attribute, which on a step whose descriptor is DEVICE always fails
                    // the device-tag rule. A refusal with a message disables the item and shows
                    // the reason as its text; a refusal without a message leaves the item as it
                    // is.
                    MapperTreeItem mtiData = (MapperTreeItem) objectItem.getData();
                    if (mtiData.getData() instanceof Attribute) {
                        Attribute objectAttr = (Attribute) mtiData.getData();
                        String[] actionMsg = new String[1];
                        if (!isActionAllowed(objectAttr, currentStep, actionMsg, false)) {
                            if (null != actionMsg[0]) {
                                unmap.setEnabled(false);
                                unmap.setText(actionMsg[0]);
                                
                                return;
                            }                
                        }
                    } else if (mtiData.getData() instanceof Wrapper) {
                        String[] actionMsg = new String[1];
                        if (!isActionAllowed(null, currentStep, actionMsg, false)) {
                            if (null != actionMsg[0]) {
                                unmap.setEnabled(false);
                                unmap.setText(actionMsg[0]);
                                
                                return;
                            }                
                        }
                    }
                    
                    // Expands all levels below the clicked element so the child rows that unmap
                    // walks exist as tree items.
                    treeViewer.expandToLevel(item.getData(), -1);
                } else {
                    unmap.setEnabled(false);
                }
            }
            
        });
        tree.setMenu(menu);

        // Only copy drops are accepted, matching the drag source on the bp tree.
        DropTarget target = new DropTarget(tree, DND.DROP_COPY);
        target.setTransfer(types);
        target.addDropListener(new DropTargetListener() {
        	public void dragEnter(DropTargetEvent event) {
            }
        	
        	// Runs on every move over the tree and leaves its verdict in event.detail and message.
        	// Later checks overwrite earlier ones, so the last check that applies decides: plain
        	// type match, then complex types, then vector/collection, then JAVA_OBJECT, then the
        	// optional-to-mandatory warning.
        	public void dragOver( final DropTargetEvent event ) {
        		String genClassName = null;
        		String exprRtnType = null;
                TreeItem objectItem = (TreeItem) event.item;
                // With no row under the cursor, the drop is refused and any earlier target is
                // forgotten so that map cannot use it.
                if (objectItem == null) {
                    event.detail = DND.DROP_NONE;
                    objectAttr = null;
                    object = null;
                    return;
                }

                // The hovered row is remembered so map can refresh it after the drop.
                refreshItem = objectItem;
                MapperTreeItem mti = (MapperTreeItem) objectItem.getData();
                Object data = mti.getData();
                // An attribute row is the target itself, with its object stored under the "Object"
                // key; a mapping-list row targets the attribute row above it.
                if (data instanceof Attribute) {
                    objectAttr = (Attribute) data;
                    object = (Wrapper) mti.getData("Object");
                } else if (data instanceof List) {
                    refreshItem = objectItem.getParentItem();
                    MapperTreeItem parentData = (MapperTreeItem) refreshItem.getData();
                    objectAttr = (Attribute) parentData.getData();
                    object = (Wrapper) parentData.getData("Object");
                } else {
                    event.detail = DND.DROP_NONE;
                    objectAttr = null;
                    object = null;
                    return;
                }
                // Hidden, default-device or already-mapped targets are refused; the message may be
                // null, which the status line shows as the no-message text.
                String[] actionMsg = new String[1];
                if (!isActionAllowed(objectAttr, currentStep, actionMsg, true)) {
                    event.detail = DND.DROP_NONE;
                    message = actionMsg[0];
	                updateStatusLine();

                     return;
                }
	            
                DataType tableType = (DataType) objectAttr.getProperty("009");
				
				// bpItem was set by dragStart on the bp tree. A drag refused there, or one started
				// outside the bp tree, leaves it null and cannot be dropped.
				if (bpItem == null) {
				    event.detail = DND.DROP_NONE;
				    return;
				}
				TreeItemData bpItemData = (TreeItemData) bpItem.getData();
                Attribute bpAttr = (Attribute) bpItemData.getData();
                DataType selectedType = (DataType) bpAttr.getProperty("009");
                // An expression on either side is compared by its return type, converted from the
                // string under property 089; a complex return type becomes UNKNOWN, which the
                // complex section below resolves by class name.
                if(selectedType.equals(DataType.EXPRESSION)){
                	selectedType = Utils.convertExpReturnTypeToDataType(bpAttr.getProperty("089").toString()); 
                	if(selectedType.equals(DataType.COMPLEX)){
                		selectedType=DataType.UNKNOWN;
                	}
                }
                if(tableType.equals(DataType.EXPRESSION)){
                	tableType = Utils.convertExpReturnTypeToDataType(objectAttr.getProperty("089").toString());
                	if(tableType.equals(DataType.COMPLEX)){
                		tableType = DataType.UNKNOWN;
                	}
                }	                 
                
                //Condition for PropkeyType comparision
               boolean propPermitUndefined =  checkPropPermitUndefined(bpAttr, objectAttr, event);
                // When this check fails, the drop is still allowed, but the warning is shown and
                // every later check is skipped.
                if(!propPermitUndefined){
                		event.detail = DND.DROP_COPY;
                		message = MESSAGE_TYPES_PERMIT_UNDEFINED;
                        updateStatusLine();
                        return;
                }
				
				// DATE and STATIC_DATE count as equal. Any other mismatch still allows the copy
				// and only warns; for example, two different simple types give DROP_COPY with
				// MESSAGE_TYPES.
				boolean dateTypes = selectedType.equals(DataType.DATE) && tableType.equals(DataType.STATIC_DATE)
								||
								selectedType.equals(DataType.STATIC_DATE) && tableType.equals(DataType.DATE);
				if ( dateTypes || selectedType.equals(tableType)) {
                    event.detail = DND.DROP_COPY;
                    message = MESSAGE_OK;
                }else{
                     event.detail = DND.DROP_COPY;
                     message = MESSAGE_TYPES;
                     }
                
                // Entered when either attribute, or its root, is complex. The min/max occurs must
                // agree first; if they do not, the drop is refused.
                if(DataType.COMPLEX.equals(bpAttr.getRootDataType()) || DataType.COMPLEX.equals(bpAttr.getDataType()) ||
                		DataType.COMPLEX.equals(objectAttr.getRootDataType()) || DataType.COMPLEX.equals(objectAttr.getDataType())){
                	boolean isValidateMatch = BPDUtil.validateAttrMinMaxOccurs(objectAttr, bpAttr );
                	if(!isValidateMatch){
                		event.detail = DND.DROP_NONE;
                        message = MESSAGE_COMPLEX_TYPES;
                	}else{
                		// When both sides are complex, the drop is allowed only if the complex
                		// attribute types match.
                		if(DataType.COMPLEX.equals(selectedType) && selectedType.equals(tableType)){
                			boolean isMatch = BPDUtil.checkComplexAttributesType( bpAttr, objectAttr );
                			if(isMatch){
                				event.detail = DND.DROP_COPY;
                                message = MESSAGE_OK;
                			}else{
                				event.detail = DND.DROP_NONE;
                                message = MESSAGE_COMPLEX_TYPES;
                			}
                		}else if(!DataType.COMPLEX.equals(bpAttr.getDataType()) && !DataType.COMPLEX.equals(objectAttr.getDataType())){
                			// Neither attribute is itself complex, so at least one sits under a
                			// complex root. A true result from the parent min/max check refuses
                			// the drop; otherwise equal types are OK and different types only
                			// warn.
                			boolean match = BPDUtil.checkParentMinMaxOccurs( bpAttr );
                			if(!match){
                				if(selectedType.equals(tableType)){
	                				event.detail = DND.DROP_COPY;
	                                message = MESSAGE_OK;
                				}else{
                					event.detail = DND.DROP_COPY;
	                                message = MESSAGE_TYPES;
                				}
                			}else{
                				event.detail = DND.DROP_NONE;
                                message = MESSAGE_COMPLEX_TYPES;
                			}
                		} else{
                			// One side is complex and the bp side is UNKNOWN. The text after the
                			// first dash of the bp attribute's property 089 must equal the
                			// target's property 393: for "A - B" the compared text is "B", and
                			// with no dash the whole string is compared. Anything else is refused.
                			if(DataType.UNKNOWN.equals(selectedType)){
                				genClassName = (String) objectAttr.getProperty("393");
                				exprRtnType = (String) bpAttr.getProperty("089");
                				exprRtnType =  exprRtnType.substring(exprRtnType.indexOf("-")+1).trim();
                				if(null!=genClassName){
                					if(exprRtnType.equals(genClassName)){
                						event.detail = DND.DROP_COPY;
                						message = MESSAGE_OK;
                					}else{
                						event.detail = DND.DROP_NONE;
                                        message = MESSAGE_COMPLEX_TYPES;
                					}
                				}else{
                					event.detail = DND.DROP_NONE;
                                    message = MESSAGE_COMPLEX_TYPES;
                				}
                			}else{

                				event.detail = DND.DROP_NONE;
                                message = MESSAGE_COMPLEX_TYPES;
                			}
                		}
                	}
                }
                
                // A VECTOR mapped to or from a COMPLEX type overrides the verdicts above; mapping
                // a vector onto a collection also needs the target to pass
                // validateVectorToCollectionMapping.
                boolean vecToCollection = selectedType.equals(DataType.VECTOR) && tableType.equals(DataType.COMPLEX)
                							||
                							selectedType.equals(DataType.COMPLEX) && tableType.equals(DataType.VECTOR);
                if(vecToCollection){
                	boolean isVectorToCollection = selectedType.equals(DataType.VECTOR) ? true : false;
                	boolean isValidate = BPDUtil.validateVecToCollecMapping( bpAttr, objectAttr, isVectorToCollection);
                	if(isValidate){
                		if(isVectorToCollection){
                			isValidate = BPDUtil.validateVectorToCollectionMapping(objectAttr);
	                   		if(isValidate){
	                    		event.detail = DND.DROP_COPY;
	                            message = MESSAGE_OK;
	                   		}else{
	                            event.detail = DND.DROP_NONE;
	                            message = MESSAGE_COMPLEX_VECTOR_MISMATCH;
	                   		}
                		}else{
                			event.detail = DND.DROP_COPY;
                            message = MESSAGE_OK;
                		}
                	}else{
                		event.detail = DND.DROP_NONE;
                        message = MESSAGE_COMPLEX_VECTOR_MISMATCH;
                	}
                	
                }
                
                
                // Applies when the bp side or the target's own type is JAVA_OBJECT. Equal types
                // are OK. A JAVA_OBJECT target accepts any non-complex bp attribute or a valid
                // complex one. A JAVA_OBJECT source goes onto a non-complex or valid complex
                // target with a runtime-type warning. Anything else is refused. The target is
                // judged here by getDataType, not by the converted tableType.
                if(DataType.JAVA_OBJECT.equals(selectedType) || DataType.JAVA_OBJECT.equals(objectAttr.getDataType())){
                	if(selectedType.equals(tableType)){
                		event.detail = DND.DROP_COPY;
                        message = MESSAGE_OK;
                	}else if(DataType.JAVA_OBJECT.equals(objectAttr.getDataType())){
                		if(!DataType.COMPLEX.equals(bpAttr.getDataType()) && !DataType.COMPLEX.equals(bpAttr.getRootDataType())
                			|| (BPDUtil.isValidComplexType(bpAttr))){
                    		event.detail = DND.DROP_COPY;
                            message = MESSAGE_OK;
                		}else{
                    		event.detail = DND.DROP_NONE;
                            message = MESSAGE_COMPLEX_TYPES;
                		}
                	}else if(!DataType.COMPLEX.equals(objectAttr.getDataType()) && !DataType.COMPLEX.equals(objectAttr.getRootDataType())
                			|| (BPDUtil.isValidComplexType(objectAttr))){
                		
                		event.detail = DND.DROP_COPY;
	                    message = MESSAGE_JAVA_OBJECT_TYPE;
                	}else{
                		event.detail = DND.DROP_NONE;
                        message = MESSAGE_COMPLEX_TYPES;
                	}
                }
                // Only rewrites the message, and only when event.detail is 1; the drop verdict is
                // left as it is.
                if(bpAttr.isOptional() && !objectAttr.isOptional() && 1 == event.detail){
	        		message = MESSAGE_OPTIONAL_TO_MANDATORY_MAPPING;
	        	}
                
                updateStatusLine();
            }

          

            public void dragLeave( final DropTargetEvent event ) {
            }

            public void dragOperationChanged( final DropTargetEvent event ) {
            }

            public void dropAccept( final DropTargetEvent event ) {
            }

            // Relies on bpItem, object, objectAttr and refreshItem exactly as the last dragOver
            // left them.
            public void drop( final DropTargetEvent event ) {
                objectTree.getTree().deselectAll();
                map();
            }

        });
        return treeViewer;
    }

    /**
     * Checks in order: a hidden attr, then the device-tag rule for the step, then whether the
     * target from the last dragOver already has a non-empty list under its unique key in the
     * object's map table (property 022). Only the first two checks write a message; the mapping
     * check refuses silently. The attr argument may be null.
     */
    protected boolean isActionAllowed(Attribute attr, Wrapper currentStep, String[] msg, boolean mapAction) {
        boolean actionAllowed = true;        
        if (null != attr && attr.isHidden()) {
            msg[0] = MESSAGE_HIDDEN_TAGS; 
            actionAllowed = false;
        } else if (!isDeviceMessageTag(attr, currentStep)) {
            msg[0] = MESSAGE_DEVICE_MESSAGE_TAGS; 
            actionAllowed = false;
        } else if(object!= null && objectAttr!=null){
        	String key = objectAttr.getUniqueKey();
        	Hashtable mapTable = (Hashtable) object.getProperty("022");
			List mapList = (List)mapTable.get( key );
			if(mapList != null && !mapList.isEmpty()){
        		actionAllowed = false;
			}
        }
        	
        return actionAllowed;
    }
    
    /**
     * Returns false when the step's message descriptor is DEVICE and either attribute is null or
     * its name, or the name of its top parent, equals a default device tag name for the category
     * in property 452. Returns true in every other case, including a step with no descriptor.
     */
    private boolean isDeviceMessageTag (Attribute attribute, Wrapper msgWrapper) {
        MessageDescriptorWrapper msgDataWrapper = getMessageDescriptorWrapperInfo(msgWrapper);
        if (null != msgDataWrapper && "DEVICE".equals(msgDataWrapper.getDataRepresentation())) {
            if (null == attribute) {
                return false;
            }
            String deviceCategory = (String) msgDataWrapper.getProperty("452");
            Map<String, String> deviceTags = DeviceTagHelper.getDefaultDeviceTags(deviceCategory);
            for (String tagName : deviceTags.keySet()) {
                if (tagName.equals(attribute.getName()) || tagName.equals(BPDUtil.getSuperParentAttr(attribute).getName())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A MetaDataWrapper yields the first entry of its list under property 101; any other wrapper
     * is taken to be the descriptor itself.
     */
    private MessageDescriptorWrapper getMessageDescriptorWrapperInfo(Wrapper msgWrapper) {
        MessageDescriptorWrapper msgDescriptorWrapper = null;
        if (msgWrapper instanceof MetaDataWrapper) {
            List msgList = (List) ( (MetaDataWrapper) msgWrapper ).getProperty("101");
            msgDescriptorWrapper = (MessageDescriptorWrapper) msgList.get(0);
        } else {
            msgDescriptorWrapper = (MessageDescriptorWrapper) msgWrapper;
        }
        return msgDescriptorWrapper;
    }

    /**
     * Keeps the mappings made in the session and only prunes hidden tags that ended up unused.
     */
    protected void okPressed () {
        HiddenTagHelper.removeUnusedHiddenTags(currentStep, bpSteps);
    }

    /**
     * Passes the step to all three providers and sets the title from its name.
     */
    public void setCurrentFatom ( final Wrapper fatomWrapper ) {
        currentStep = fatomWrapper;
        setCurrentStep(currentStep);
        setPageTitle(currentStep);
        return;
    }

    protected void setPageTitle ( final Wrapper currentStep ) {
        String title = "Object Mapper for \"" + currentStep.getName() + "\"";
        setTitle(title);
        return;
    }

    private void setCurrentStep ( final Wrapper step ) {
        bpContentProvider.setCurrentFatom(step);

        objectContentProvider.setCurrentStep(step);
        
        objectLabelProvider.setCurrentStep(step);

        return;
    }

    /**
     * Also rebuilds the step-order helper that ensureLocalTagCreated consults.
     */
    public void setBpSteps ( final ArrayList steps ) {
        bpSteps = steps;
        bpContentProvider.setSteps(steps);

        objectContentProvider.setSteps(steps);

        objectLabelProvider.setSteps(steps);
        
        mfTree = new MFTreeHelper(steps);
        return;
    }

    /**
     * Undoes the mappings newest first, deletes the tags added in this session, then prunes hidden
     * tags left unused before closing.
     */
    protected void cancelPressed() {
        undoActions();
        removeTags();
        HiddenTagHelper.removeUnusedHiddenTags(currentStep, bpSteps);
        super.cancelPressed();
    }

    /**
     * Walking backwards lets each undo see the state its own execute left; the list is then
     * emptied, so a second call does nothing.
     */
    private void undoActions () {
        for (int i = actions.size() - 1; i >= 0; i--) {
            MapperCommand mapperCommand = (MapperCommand) actions.get(i);
            mapperCommand.undo();
        }
        actions.clear();
        return;
    }

    /**
     * Each added attribute is deleted from the step it was added to, as recorded by addSimpleTag
     * and addFormulaTag.
     */
    private void removeTags () {
        Attribute attr;
        Wrapper step;
        Enumeration tags = newTags.keys();
        while (tags.hasMoreElements()) {
            attr = (Attribute) tags.nextElement();
            step = (Wrapper) newTags.get(attr);
            DeleteAttributeHelper.removeAttribute(attr, step, bpSteps);
        }
        return;
    }

    /**
     * In customize mode a tag can only be added to a step holding a BFTC message; otherwise an
     * error dialog is shown and nothing changes.
     */
    private void addSimpleTag () {
    	String title;
    	String msg;
    	if ( isCustomizable() && !BPDUtil.hasBFTCMessage(stepForNewTags))    		
        {
        	title = "Cannot add tags for " + stepForNewTags.getName();
    		msg = "In customize mode, tags can be added only for External Iteraction Steps containing BFTC messages"; //$NON-NLS-1$
        	MessageDialog.openError( Display.getCurrent().getActiveShell() ,title, msg);
        	return;
        }
    	
        Shell shell = Display.getCurrent().getActiveShell();
        SingleAttributeSelector tagsDialog = new SingleAttributeSelector(shell);
        tagsDialog.setFatomWrapper(stepForNewTags);
        // The dialog works on the step's map under property 019, the same table
        // ensureLocalTagCreated uses for in-tags.
        tagsDialog.setContainer((Map) stepForNewTags.getProperty("019"));
        tagsDialog.setCustomizable(isCustomizable());
        final int choice = tagsDialog.open();
        if (choice == Window.CANCEL)
            return;
        // Recorded so that cancel can delete the tag again.
        newTags.put(tagsDialog.getUserAttribute(), stepForNewTags);
        modified = true;
        tagsDialog = null;
        // Refreshing resets the bp tree input, so the target step is selected again afterwards.
        refreshPanel();
        selectStepForNewTags();
        return;
    }

    /**
     * Same flow as addSimpleTag but with the expression dialog, which also receives the whole step
     * list; there is no customize-mode restriction here.
     */
    private void addFormulaTag() {
        ExpressionMapper eMapper = new ExpressionMapper( getShell());
        eMapper.setFatomWrapper(stepForNewTags);
        eMapper.setFatomList(bpSteps);
        final int value = eMapper.open();
        if (value == Window.CANCEL)
            return;

        newTags.put(eMapper.getAttribute(), stepForNewTags);
        modified = true;

        refreshPanel();
        eMapper = null;
        selectStepForNewTags();
        return;
    }

    /**
     * Matches only top-level rows, by label text against the step name, and selects the first
     * match; nothing is selected when no row matches.
     */
    private void selectStepForNewTags () {
        if (stepForNewTags == null)
            return;
        String currentName = stepForNewTags.getName();
        TreeItem[] treeItems = bpTree.getTree().getItems();
        for (int i = 0; i < treeItems.length; i++) {
            TreeItem treeItem = treeItems[i];
            if (currentName.equals(treeItem.getText())) {
                bpTree.getTree().setSelection(new TreeItem[] { treeItem });
                break;
            }
        }
        return;
    }

    /**
     * Re-sends the current step and the step list to the providers before resetting both inputs,
     * so newly added tags show up.
     */
    private void refreshPanel () {
        setCurrentStep(currentStep);
        bpContentProvider.setSteps(bpSteps);
        bpTree.setInput(bpContentProvider.getRoot());
        objectTree.setInput(objectContentProvider.getRoot());
        return;
    }

    /**
     * A step row (a Wrapper) makes that step the target for new tags; any other row disables both
     * add buttons and clears the target.
     */
    private void bpTreeSelected () {
        TreeItem[] items = bpTree.getTree().getSelection();
        TreeItem item = items[0];
        TreeItemData mtItem = (TreeItemData) item.getData();
        Object data = mtItem.getData();
        updateAddButtons(data);
        updateBpTreeMessage(data);
        return;
    }

    private void updateAddButtons ( final Object treeItemData ) {
        if (treeItemData instanceof Wrapper) {
            butnSimple.setEnabled(!isReadOnly());
            butnFormula.setEnabled(isEditable());
            stepForNewTags = (Wrapper) treeItemData;
        } else {
            butnSimple.setEnabled(false);
            butnFormula.setEnabled(false);
            stepForNewTags = null;
        }
        return;
    }

    /**
     * Appends the drag hint to the row description, giving for example "X - T - t - To map, drag
     * an attribute into the table".
     */
    private void updateBpTreeMessage ( final Object treeItemData ) {
        updateMessage(treeItemData);
        if (!MESSAGE_NO_MESSAGE.equals(message))
            message += MESSAGE_BP_TREE;
        return;
    }

    /**
     * Builds the status text for a selected row. A plain attribute gives "name - type - ". An
     * expression adds its return type in brackets, cut after the first dash when that dash is not
     * at position 0. A complex attribute adds the string under property 393. Any tooltip text
     * follows with " - ", so a plain attribute X of type T with tooltip t gives "X - T - t - ".
     * References use the object label provider's text; other rows give the no-message text.
     */
    private void updateMessage ( final Object treeItemData ) {
        Attribute attr = null;
        String toolTip = null;
        DataType type = null;
        String retType = null;
        if (treeItemData instanceof Attribute) {
            attr = (Attribute) treeItemData;
            toolTip = (String) ( ( attr ).getProperty("244"));
            type = (DataType) ( ( attr ).getProperty("009"));
            if(type!= null){
	            if(DataType.EXPRESSION.equals(type)){
	            	retType = (String) ( ( attr ).getProperty("089"));
	            	if(retType.indexOf("-")>0){
	            		retType = retType.substring(retType.indexOf("-")+1).trim();
	            		message = ( ( ( attr ).getName() ) + " (" + retType + " )" + "-" + type + "-" );
	            	}else{
	            		message = ( ( ( attr ).getName() ) + " (" + retType + " )" + "-" + type );
	            	}
	            }else if(DataType.COMPLEX.equals(type)){
	            	String genClassNme = (String) ( ( attr ).getProperty("393"));
	            	message = ( ( ( attr ).getName() ) + " (" + genClassNme + " )" + "-" + type + "-" );
	            }else{
	            	message = ( ( attr ).getName() ) + " - " + type + " - ";
	            }
            }
            if (toolTip != null) {
                message += toolTip + " - ";
            }
        } else if (treeItemData instanceof ObjectReference) {
            MapperTreeItem item = new MapperTreeItem();
            item.setData(treeItemData);
            message = objectLabelProvider.getText(item);
        } else {
            message = MESSAGE_NO_MESSAGE;
        }
        return;
    }

    /**
     * With nothing selected, the status shows no message.
     */
    private void objectTreeSelected() {
        TreeItem[] items = objectTree.getTree().getSelection();
        if (items.length < 1) {
            message = MESSAGE_NO_MESSAGE;
            return;
        }
        TreeItem item = items[0];
        MapperTreeItem mtItem = (MapperTreeItem) item.getData();
        Object data = mtItem.getData();
        updateObjectTreeMessage(data);
        return;
    }

    private void updateObjectTreeMessage ( final Object treeItemData ) {
        updateMessage(treeItemData);
        if (!MESSAGE_NO_MESSAGE.equals(message))
            message += MESSAGE_OBJECT_TREE;
        return;
    }

    /**
     * Dispatches by widget identity and refreshes the status line after every case, so messages
     * set by the tree handlers appear at once.
     */
    public void widgetSelected( final SelectionEvent event ) {
        Widget widget = event.widget;
        if (widget.equals(butnSimple)) {
            addSimpleTag();
        } else if (widget.equals(butnFormula)) {
            addFormulaTag();
        } else if (widget.equals(bpTree.getTree())) {
            bpTreeSelected();
        } else if (widget.equals(objectTree.getTree())) {
            objectTreeSelected();
        } else if (widget.equals(autoMap)) {
            autoMapPressed();
        }
        updateStatusLine();
        return;
    }

    public void widgetDefaultSelected( final SelectionEvent event ) {
        return;
    }

    /**
     * Maps the dragged bp attribute onto the drop target. A bp attribute from another step is
     * first replaced by a hidden tag of the current step, and the reference is built from that
     * tag's unique key.
     */
    protected void map() {
        modified = true;
        TreeItemData tid = (TreeItemData) bpItem.getData();
        Attribute bpAttr = (Attribute) tid.getData();

        bpAttr = ensureLocalTagCreated(bpAttr);

        // Runs through executeCommand so that cancel can undo it.
        MapperCommand mapperCommand = new ObjectMapCommand(new ObjectReference(object, objectAttr.getUniqueKey(), bpAttr.getUniqueKey()) );
        executeCommand(mapperCommand);
        DataType datatype = (DataType) objectAttr.getMetaData().get("009");
    	// A VECTOR target fed from a collection also gets its primary key marked on the
    	// collection.
    	if(DataType.VECTOR.equals(datatype) && bpAttr.isCollection()){
        	assignVectorPrimaryKeyForCollection(bpAttr,objectAttr);
       	}
        // Refreshes only the row that dragOver stored, not the whole tree.
        refreshObjectTree();
        return;
    }
   
    /**
     * Looks for a column named BOID among the target's columns (metadata 006) and takes the name
     * under its metadata 004; an empty or missing name leaves the bp attribute unchanged.
     */
    private void assignVectorPrimaryKeyForCollection(Attribute bpAttr, Attribute objectAttr) {
    	String primaryKeyName="";
    	String boidName= "BOID";
    	Hashtable<String, Attribute> boColumns = 
			(Hashtable<String, Attribute>) objectAttr.getMetaData().get("006");
    	Attribute primaryKey = boColumns.get(boidName);
    	if (null != primaryKey) {
    		primaryKeyName = (String) primaryKey.getMetaData().get(
    				"004");
    	}
    	if (!primaryKeyName.equals(""))
    		setPrimaryKeyFlagForCollection(primaryKeyName, bpAttr);
		
	}

	/**
	 * Stores primaryKeyName under metadata 455 of the collection when one of its child names
	 * equals it, ignoring case; for example, "ID" matches a child "id", and "ID" is what gets
	 * stored.
	 */
	private void setPrimaryKeyFlagForCollection(String primaryKeyName, Attribute bpAttr) {
		Hashtable<String, Attribute> collectionChildElements  = (Hashtable<String, Attribute>) bpAttr.getMetaData().get("006");
		Set<String> keySet = collectionChildElements.keySet();
		for(String childElemName : keySet){
    		if(childElemName.equalsIgnoreCase(primaryKeyName)){
    			bpAttr.getMetaData().put("455", primaryKeyName);
    			break;
    		}
    	}
	}

	/**
	 * Returns attributes of the current step unchanged. Otherwise clones the tag into the current
	 * step's property 019 map; if a tag with the clone's name is already there, that tag is reused
	 * and the clone is dropped. A new clone is mapped as an out-tag when mfTree returns 2 for the
	 * two step ids, and as an in-tag otherwise; it is then added under its name.
	 */
	private Attribute ensureLocalTagCreated ( final Attribute bpAttr ) {
        String bpAttrStepId = bpAttr.getStepID();
        String currentStepId = (String) currentStep.getProperty("027");
        if (currentStepId.equals(bpAttrStepId))
            return bpAttr;

        Attribute hidden = HiddenTagHelper.cloneTag(bpAttr, currentStep, "019");
        Hashtable inTags = (Hashtable) currentStep.getProperty("019");
        if(inTags.containsKey(hidden.getName())){
        	return (Attribute) inTags.get(hidden.getName());
        }
        if (mfTree.executedBefore(bpAttrStepId, currentStepId) == 2) {
            HiddenTagHelper.mapHiddenOutTag(hidden, bpAttr, currentStep);
        }
        else {
            HiddenTagHelper.mapHiddenInTag(hidden, bpAttr, bpSteps);
            // Non-complex attributes also need their container tag cloned and mapped.
            if (!DataType.COMPLEX.equals(bpAttr.getDataType()) && !DataType.COMPLEX.equals(bpAttr.getRootDataType())) {
            	ensureResultTagCreated(bpAttr); 
            }
        }
       
        inTags.put(hidden.getName(), hidden);
        return hidden;
    }

    /**
     * Handles only attributes with a container under property 051. The container tag is looked up
     * in the owning step's property 020 map, cloned into the current step's 019 map when no hidden
     * copy is found, and mapped as an in-tag.
     */
    private void ensureResultTagCreated(Attribute bpAttr) {
        Object container = bpAttr.getProperty("051");
        if (container == null) {
            return; // attr is not in a structure/array
        }
        Hashtable inTags = (Hashtable) currentStep.getProperty("019");
        Wrapper fatom = BPDUtil.getFatomById(bpAttr.getStepID(), bpSteps);
        Hashtable tags = (Hashtable) fatom.getProperty("020");
        Attribute contTag = (Attribute) tags.get(container);
        if (contTag == null) {
            return;
        }
        Attribute hiddenContTag = (Attribute) inTags.get(contTag.getUniqueKey());
        if (hiddenContTag == null) {
            hiddenContTag = HiddenTagHelper.cloneTag(contTag, currentStep, "019");
            ((Hashtable)currentStep.getProperty("019")).put(hiddenContTag.getName(), hiddenContTag);
       }
        HiddenTagHelper.mapHiddenInTag(hiddenContTag, contTag, bpSteps);
    }

    /**
     * refreshItem must have been set by dragOver or unmap before this runs.
     */
    private void refreshObjectTree () {
        objectTree.refresh(refreshItem.getData());
        objectTree.expandToLevel(refreshItem.getData(), -1);
        return;
    }

    /**
     * Acts on the first selected row, which the context-menu handler has already checked.
     */
    protected void unmapSelection () {
        modified = true;

        TreeItem[] items = objectTree.getTree().getSelection();
        TreeItem item = items[0];
        unmap(item);
        refreshObjectTree();
        return;
    }

    /**
     * Chooses what to remove, and which row to refresh, by the row's data. An object unmaps all
     * its attributes. A mapping list unmaps its references and refreshes the attribute row above.
     * An attribute unmaps recursively. Any other row is one ObjectReference two levels under its
     * attribute row.
     */
    private void unmap ( final TreeItem item ) {
        MapperTreeItem mti = (MapperTreeItem) item.getData();
        Object data = mti.getData();
        if (data instanceof Wrapper) {
            refreshItem = item;
            unmapObject(item);
        }
        else if (data instanceof ArrayList) {
            refreshItem = item.getParentItem();
            unmapObjectRefs((ArrayList) data);
        }
        else if (data instanceof Attribute) {
            refreshItem = item;
            unmapAttr(item);
        }
        else {
            refreshItem = item.getParentItem().getParentItem();
            unmapObjectRef((ObjectReference) data);
        }
        return;
    }

    /**
     * Unmaps every attribute row directly under the object row.
     */
    private void unmapObject ( final TreeItem objectItem ) {
        TreeItem[] items = objectItem.getItems();
        TreeItem attrItem = null;
        for (int i = 0; i < items.length; i++) {
            attrItem = items[i];
            unmapAttr(attrItem);
        }
        return;
    }

    /**
     * Walks the child tree items: attribute children recurse, and every other child is taken as a
     * list of references. It only sees rows that exist, which is why callers expand the tree
     * first.
     */
    private void unmapAttr ( final TreeItem item ) {
        TreeItem[] items = item.getItems();
        for (int i = 0; i < items.length; i++) {
            TreeItem treeItem = items[i];
            MapperTreeItem mti = (MapperTreeItem) treeItem.getData();
            if (mti.getData() instanceof Attribute) {
                unmapAttr(treeItem);
            }
            else {
                unmapObjectRefs((ArrayList) mti.getData());
            }
        }
        return;
    }

    private void unmapObjectRefs ( final ArrayList maps ) {
        Iterator iterator = maps.iterator();
        while (iterator.hasNext()) {
            unmapObjectRef((ObjectReference) iterator.next());
        }
        return;
    }

    /**
     * Each removal is a command, so cancel can restore it.
     */
    private void unmapObjectRef ( final ObjectReference ref ) {
        MapperCommand mapperCommand = new ObjectUnmapCommand(ref);
        executeCommand(mapperCommand);
        return;
    }

    /**
     * The texts listed below show in red; everything else shows in black.
     */
    protected void updateStatusLine() {
        if (message == null) {
            message = MESSAGE_NO_MESSAGE;
        }
        if (MESSAGE_TYPES.equals(message) || MESSAGE_ATTRIBUTES.equals(message) || MESSAGE_COMPLEX_TYPES.equals(message)
        		|| MESSAGE_JAVA_OBJECT_TYPE.equals(message) ||MESSAGE_DEVICE_MESSAGE_TAGS.equals(message)|| MESSAGE_COMPLEX_VECTOR_MISMATCH.equals(message)
                ||MESSAGE_TYPES_PERMIT_UNDEFINED.equals(message) ||MESSAGE_OPTIONAL_TO_MANDATORY_MAPPING.equals(message) ) {
            textStatus.setForeground(ColorConstants.red);
        }
        else {
            textStatus.setForeground(ColorConstants.black);
        }
        setStatusMessage(message);
        return;
    }

    /**
     * A read-only page always shows the no-message text after the prefix.
     */
    private void setStatusMessage ( final String msg ) {
    	String loc_msg = msg;
    	if ( isReadOnly() )
    		loc_msg = MESSAGE_NO_MESSAGE;
        textStatus.setText(MESSAGE_DEFAULT + loc_msg);
        return;
    }

    /**
     * Focus on either tree shows the matching hint; any other widget falls back to the bp-tree
     * hint.
     */
    public void focusGained( final FocusEvent event ) {
        Widget widget = event.widget;
        if (widget.equals(bpTree.getTree())) {
        	message = MESSAGE_BP_TREE;
        }
        else if (widget.equals(objectTree.getTree())) {
        	message = MESSAGE_OBJECT_TREE;
        }
        else {
        	message = MESSAGE_BP_TREE;
        }
        updateStatusLine();
        return;
    }

    public void focusLost( final FocusEvent event ) {
        return;
    }

    /**
     * The ids are checked one by one, and only one of them can match.
     */
    protected void buttonPressed( final int buttonId ) {
        if (UNMAPALL_ID == buttonId) {
            unmapAllPressed();
        }
        if (COLLAPSEALL_ID == buttonId) {
            objectTree.collapseAll();
        }
        if (EXPANDALL_ID == buttonId) {
            objectTree.expandAll();
        }
        return;
    }

    /**
     * Checked with no attribute, so on a step whose descriptor is DEVICE this always refuses with
     * the device-tag message; a refusal without a message goes on to unmap. The tree is fully
     * expanded first so every row to unmap exists, and the input is reset at the end rather than
     * refreshing a single row.
     */
    private void unmapAllPressed() {
        String[] actionMsg = new String[1];
        if (!isActionAllowed(null, currentStep, actionMsg, true)) {
            if (null != actionMsg[0]) {
                message = actionMsg[0];
                updateStatusLine();
            
                 return;
            }                
        }
        modified = true;
        objectTree.expandAll();
        TreeItem[] items = objectTree.getTree().getItems();
        for (int i = 0; i < items.length; i++) {
            unmap(items[i]);
        }
        objectTree.setInput(objectContentProvider.getRoot());
        return;
    }

    protected void updateUI () {
        setValid(true);
        getContainer().update();
    }


    public boolean isModified () {
        return modified;
    }
    
    public boolean isAutoMapGlobals() {
    	return autoMapGlobals;
    }

    public void setAutoMapGlobals(boolean autoMapGlobals) {
    	this.autoMapGlobals = autoMapGlobals;
    }

    /**
     * Maps each global in-tag of each top-level object to the start step's in-tag with the same
     * id. These mappings go through executeCommand and are undone on cancel just like manual ones.
     */
    private void mapGlobals() {
    	Object[] rootElements = objectContentProvider.getElements(objectContentProvider.getRoot());
    	MapperTreeItem item = null;
    	Object itemData = null;
    	Wrapper object = null;
        for (int i = 0; i < rootElements.length; i++) {
            item = (MapperTreeItem) rootElements[i];
            itemData = item.getData();
            if (itemData instanceof Wrapper) {
            	object = (Wrapper) itemData;
            	mapGlobalsForObject(object);
            }
         }
    }

    /**
     * Skips tags whose property 345 is not TRUE.
     */
    private void mapGlobalsForObject(Wrapper object) {
    	Map inTags = (Map) object.getProperty("019");
    	Iterator tagIDs = inTags.keySet().iterator();
    	Attribute attr = null;
    	while (tagIDs.hasNext()) {
    		attr = (Attribute) inTags.get(tagIDs.next());
    		if (!isGlobalTag(attr))
    			continue;
    		mapGlobalForObject(object, attr);
    	}
    }
    
    /**
     * Globals without a matching start-step tag are left unmapped; the start tag is localised to
     * the current step, just like a dragged attribute.
     */
    private void mapGlobalForObject(Wrapper object, Attribute global) {
    	Attribute startAttr = getStartTagForGlobal(global);
    	if (startAttr == null)
    		return;
        Attribute bpAttr = ensureLocalTagCreated(startAttr);
        MapperCommand mapperCommand = new ObjectMapCommand(new ObjectReference(object, global.getUniqueKey(), bpAttr.getUniqueKey()));
        executeCommand(mapperCommand);
    }

	/**
	 * Looks the global up by getID in the start step's 019 map, not by its unique key.
	 */
	private Attribute getStartTagForGlobal(Attribute global) {
		Wrapper startFatom = getStartFatom();
    	Map startInTags = (Map) startFatom.getProperty("019");
    	return (Attribute) startInTags.get(global.getID());
	}

	/**
	 * A missing property 345 counts as not global.
	 */
	private boolean isGlobalTag(Attribute attr) {
		Boolean global = (Boolean)attr.getProperty("345");
		return global != null ? global.booleanValue() : false;
	}

	/**
	 * Each entry of bpSteps holds its step under property 023; the first one whose resource id is
	 * StartFatom is returned, or null if there is none.
	 */
	private Wrapper getStartFatom() {
	      Iterator iterator = bpSteps.iterator();

	      Wrapper step = null;
	      Wrapper fatom = null;
	      while (iterator.hasNext()) {
	      	step = (Wrapper) iterator.next();
	      	fatom = (Wrapper) step.getProperty("023");
	      	if ("StartFatom".equals(fatom.getResourceID()))
	      		return fatom;
	      }
	      return null;
	}

	/**
	 * Executes before recording, so actions only ever holds commands that ran.
	 */
	private void executeCommand(MapperCommand command) {
	    command.execute();
		actions.add(command);
	}
	
	protected IDialogSettings getPluginDialogSettings() {
		return BpdesignerPlugin.getDefault().getDialogSettings();
	}

	/**
	 * Turning the checkbox on maps the globals at once; turning it off leaves existing mappings in
	 * place.
	 */
	private void autoMapPressed() {
		setAutoMapGlobals(autoMap.getSelection());
        if (isAutoMapGlobals()) {
            mapGlobals();
            objectTree.refresh();
        }
	}

    /**
     * Loads the stored choice, reflects it in the checkbox when the checkbox exists, and maps the
     * globals at once when auto-mapping is on. A missing key reads as false, so auto-mapping
     * defaults to on.
     */
    public void readConfiguration() {
	    IDialogSettings dialogSettings = getDialogSettings();

	    setAutoMapGlobals(!dialogSettings.getBoolean(DO_NOT_AUTO_MAP_GLOBALS));
	    if (autoMap != null && !autoMap.isDisposed())
		    autoMap.setSelection(isAutoMapGlobals());
        if (isAutoMapGlobals()) 
            mapGlobals();
    }

    /**
     * Stores the inverse of the current choice under the same key that readConfiguration reads.
     */
    public void storeConfiguration() {
	    IDialogSettings dialogSettings = getDialogSettings();
	    dialogSettings.put(DO_NOT_AUTO_MAP_GLOBALS, !isAutoMapGlobals());
		}
}
