package com.oblatro.bankfusion.bpdesigner.featureEditor;

import com.fennomex.bankfusion.activitystepeditor.ASBOHolder;
import com.fennomex.bankfusion.activitystepeditor.ASListHolder;
import com.fennomex.bankfusion.activitystepeditor.ASMapHolder;
import com.fennomex.bankfusion.activitystepeditor.ASTagHolder;
import com.fennomex.bankfusion.activitystepeditor.ui.ASDContentProvider;
import com.fennomex.bankfusion.activitystepeditor.ui.AddAction;
import com.fennomex.bankfusion.activitystepeditor.ui.DeleteAction;
import com.fennomex.bankfusion.activitystepeditor.utils.ActivityStepUtils;
import com.fennomex.bankfusion.composer.ui.ContentProvider;
import com.fennomex.bankfusion.composer.ui.OutlinePage;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.editor.ComponentPolicy;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * A formatting OutlinePage for the Feature Editor This provides specialist
 * Viewer and LabelProviders for both map and vector Feature editor tag
 * representations
 */
public class FeatureOutlinePage extends OutlinePage {

    /**
     * Revision string registered with Tracer in the static block below.
     */
    public static final String cvsRevision = "$Revision: 1.9 $";

    // Various actions that can be performed in the editor outline pane
    private final AddAction addAttributes;

    private final AddAction addInputTags;

    private final AddAction addOutputTags;

    private final AddAction addExtensionPoint;

    private final AddAction expandAction;

    private final AddAction collapseAction;

    static {
        Tracer.register(cvsRevision);
    }

    private TreeViewer viewer;

    private AbstractEditorDelegate delegate;

    private final static String addBusinessObjectStr = "Add BO Tag";

    private final static String addVectorColumnStr = "Add Vector Column";

    /**
     * A context menu
     */
    protected final MenuManager mainMenu = new MenuManager();

    /**
     * A sub menu for adding child's items
     */
    protected final MenuManager addMenu = new MenuManager("Add", "Add menu");

    /**
     * A sub menu for navigating the tree view
     */
    protected final MenuManager expandMenu = new MenuManager("Navigate");

    /**
     * adds a vector column to a vector tag
     */
    protected final AddAction addVectorColumnAction;

    /**
     * An action that allows a new business object item to be added into the
     * context menu
     */
    protected final AddAction addBusinessObjectAction;

    /**
     * The delete action within the context menu
     */
    protected DeleteAction deleteAction;

    /**
     * Constructor
     * 
     * @param wrapper -
     *            the input object from the editor
     * @param delegate -
     *            the editor delegate that creates the actions
     */
    public FeatureOutlinePage(Wrapper wrapper, AbstractEditorDelegate delegate) {
        super(wrapper);
        this.delegate = delegate;

        deleteAction = delegate.createDeleteAction(ComponentPolicy.DEFAULT);
        // Create editor context menus
        addAttributes = delegate.createAddAction("Attributes",
                "006", ComponentPolicy.DEFAULT);
        addInputTags = delegate.createAddAction("Input Tags", "019",
                ComponentPolicy.DEFAULT);
        addOutputTags = delegate.createAddAction("Output Tags", "020",
                ComponentPolicy.DEFAULT);
        expandAction = delegate.createAddAction("Expand All",
                "228", ComponentPolicy.DEFAULT);
        collapseAction = delegate.createAddAction("Collapse All",
                "228", ComponentPolicy.DEFAULT);
        addExtensionPoint = delegate.createAddAction("Extension Point", "021",
                ComponentPolicy.DEFAULT);
        addVectorColumnAction = delegate.createAddAction(addVectorColumnStr,
                "006", ComponentPolicy.DEFAULT);
        addBusinessObjectAction = delegate.createAddAction(addBusinessObjectStr,
                "301", ComponentPolicy.DEFAULT);

        // The order of these calls fixes the order of the menu entries. The vector column and BO
        // actions are not added here; the selection listener inserts them for each selection.
        addMenu.add(addInputTags);
        addMenu.add(addOutputTags);
        addMenu.add(addExtensionPoint);
        expandMenu.add(expandAction);
        expandMenu.add(collapseAction);
        // The id of addMenu is the anchor that the selection listener inserts its optional actions
        // after, so addMenu must stay in mainMenu.
        mainMenu.add(addMenu);
        mainMenu.add(deleteAction);
        mainMenu.add(expandMenu);

        // This runs inside the constructor, so it can open an information dialog and mark the
        // editor dirty before the page is shown.
        addPagingAttributesIfRequired();

    }

    /**
     * Creates the viewer (and context menu for the viewer)
     * 
     * @param parent -
     *            the parent component of the viewer
     */
    public void createControl(Composite parent) {
        super.createControl(parent);

        // This first selection is made before createContextMenu attaches the selection listener,
        // so it does not set up the menus. selectFirstItem repeats it once the listener exists.
        getTreeViewer().expandAll();
        Object[] treeRoot = ((ASDContentProvider) getTreeViewer()
                .getContentProvider()).getRoot();
        if (treeRoot.length > 0) {
            // Only selected when the root has at least one node; an empty tree is left without a
            // selection.
            getTreeViewer().setSelection(new StructuredSelection(treeRoot[0]));
        }

        // Must run after super.createControl, because it needs the tree viewer that call creates.
        createContextMenu();
    }

    /**
     * Method called to initiate a refresh of the viewer
     */
    public void refresh() {
        // viewer is only assigned in createContextMenu, so refresh and both update methods need
        // createControl to have run first.
        viewer.refresh();
        delegate.refresh();
    }

    /**
     * Method called to update a unique given element
     * 
     * @param element
     *            the element to be re-displayed
     * @param properties
     *            an array colum properties to be updated
     */
    public void update(Object element, String[] properties) {
        viewer.update(element, properties);
    }

    /**
     * Method called to update a list of elements
     * 
     * @param elements
     *            the elements to be re-displayed
     * @param properties
     *            an array colum properties to be updated
     */
    public void update(Object[] elements, String[] properties) {
        viewer.update(elements, properties);
    }

    /**
     * Creates the context menu for the JFace TreeViewer
     * 
     */
    public void createContextMenu() {

        // The viewer is cached in the field used by refresh and update.
        viewer = getTreeViewer();
        viewer.getTree().setMenu(mainMenu.createContextMenu(viewer.getTree()));
        viewer.addSelectionChangedListener(new ISelectionChangedListener() {

            public void selectionChanged(SelectionChangedEvent evt) {
                IStructuredSelection sel = (IStructuredSelection) evt
                        .getSelection();
                // The delete action is updated before enableBusinessObjectAction runs, because
                // that method may then disable delete for children of a complex tag. Reversing the
                // order would let update override that.
                deleteAction.update(sel);
                Object element = sel.getFirstElement();

                // Ensure that the context menus subItems are removed prior to
                // updating any items
                mainMenu.remove(addVectorColumnAction.getId());
                mainMenu.remove(addBusinessObjectAction.getId());

                // Enable the addVectorColumnAction if a vector tag is selected
                if (element instanceof ASTagHolder) {
                    ASTagHolder tagHolder = (ASTagHolder) element;
                    Attribute attribute = tagHolder.getAttribute();
                    if (attribute.getDataType().equals(DataType.VECTOR)) {
                        addVectorColumnAction.initialise(attribute,
                                FeatureOutlinePage.this.getTreeViewer());
                        // Both optional actions are inserted directly after addMenu. The BO action
                        // is inserted later, so for a vector tag it ends up above the vector
                        // column entry.
                        mainMenu.insertAfter(addMenu.getId(),
                                addVectorColumnAction);
                    }
                }

                // Enable the addBusinessObjectAction if the selected
                // element is valid
                enableBusinessObjectAction(element);
            }
        });

        Wrapper wrapper = getWrapper();
        // addAttributes is created but never initialised. It is removed from addMenu if present,
        // so no Attributes entry shows.
        boolean actionExists = (addMenu.find(addAttributes.getId()) != null);
        if (actionExists) {
            addMenu.remove(addAttributes.getId());
        }

        // These actions are bound to the wrapper and the live viewer, so they can only be
        // initialised once the viewer exists.
        addInputTags.initialise(wrapper, viewer);
        addOutputTags.initialise(wrapper, viewer);
        addExtensionPoint.initialise(wrapper, viewer);
        expandAction.initialise(wrapper, viewer);
        collapseAction.initialise(wrapper, viewer);
        deleteAction.setTreeViewer(viewer);
        // The listener is now attached, so this selection fires it and the context menu matches
        // the first node from the start.
        selectFirstItem();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.fennomex.bankfusion.composer.ui.OutlinePage#getTreeViewer()
     */
    public TreeViewer getTreeViewer() {
        return super.getTreeViewer();
    }

    /**
     * Ensures that the first node in the viewer is selected
     */
    public void selectFirstItem() {
        Object[] treeRoot = ((ASDContentProvider) getTreeViewer()
                .getContentProvider()).getRoot();
        if (treeRoot.length > 0) {
            StructuredSelection selection = new StructuredSelection(treeRoot[0]);
            // true reveals the node, scrolling it into view.
            getTreeViewer().setSelection(selection, true);
        }
    }

    /**
     * Method enables or disables the business action appropriately
     * 
     * @param element -
     *            the element selected in the tree
     * @return boolean indicates whether this action has been initialised
     */
    public boolean enableBusinessObjectAction(Object element) {
        // Returns true when the BO action was inserted, or when delete was disabled for a child of
        // a complex tag. Otherwise it returns false and the menu is left without the BO item.
        boolean returnValue = false;

        if (element instanceof ASTagHolder) {
            ASTagHolder tagHolder = (ASTagHolder) element;
            Attribute attribute = tagHolder.getAttribute();
            // Enable it for vector tags only
            if (attribute.getDataType().equals(DataType.VECTOR)) {
                addBusinessObjectAction.initialise(attribute,
                        FeatureOutlinePage.this.getTreeViewer());
                // The same action object is shared with the map holder path, which sets a sub
                // type. Clearing it here stops a previous selection's sub type from carrying over.
                addBusinessObjectAction.unsetSubType();
                mainMenu.insertAfter(addMenu.getId(), addBusinessObjectAction);
                returnValue = true;
            } else {
                // Children of a complex tag cannot be deleted
                if (tagHolder.getParent() instanceof ASTagHolder) {
                    // Only direct children of a complex tag lose delete. Deeper descendants are
                    // not checked.
                    ASTagHolder tempTagHolder = (ASTagHolder) tagHolder
                            .getParent();
                    Attribute tempAttr = tempTagHolder.getAttribute();
                    if (tempAttr.getDataType().equals(DataType.COMPLEX)) {
                        deleteAction.setEnabled(false);
                        returnValue = true;
                    }
                }

            }
        } else if (element instanceof ASMapHolder) {
            returnValue = addBOActionItem((ASMapHolder) element);
        } else if (element instanceof ASListHolder) {
            ASListHolder listHolder = (ASListHolder) element;
            String type = listHolder.getType();
            Object parent = listHolder.getParent();

            // Only list holders of type "301" or "304" offer the action, and the list's parent
            // (map or tag holder) decides whether it is added.
            if (type.equals("301")
                    || type.equals("304")) {
                if (parent instanceof ASMapHolder) {
                    returnValue = addBOActionItem((ASMapHolder) parent);
                } else if (parent instanceof ASTagHolder) {
                    returnValue = addBOActionItem((ASTagHolder) parent);
                }
            }
        } else if (element instanceof ASBOHolder) {
            // A BO holder walks up two levels: to its list holder, then to that list's parent. A
            // BO holder without a list holder parent gets no BO item.
            Object parent;
            ASBOHolder boHolder = (ASBOHolder) element;
            parent = boHolder.getParent();
            if (parent != null && parent instanceof ASListHolder) {
                parent = ((ASListHolder) parent).getParent();
                if (parent instanceof ASMapHolder) {
                    returnValue = addBOActionItem((ASMapHolder) parent);
                } else if (parent instanceof ASTagHolder) {
                    returnValue = addBOActionItem((ASTagHolder) parent);
                }
            }
        }
        return returnValue;
    }

    /**
     * Method that instantiates the addBusinessObjectAction for the supplied
     * mapholder
     * 
     * @param mapHolder
     * @return boolean indicates whether or not the action was added to the menu
     */
    public boolean addBOActionItem(ASMapHolder mapHolder) {
        boolean retValue = false;
        // Enable the addBusinessObjectAction if the selected element is
        // valid
        String subType = mapHolder.getType();
        // Only map holders of type "019", "020" or "006" get the action; any other type returns
        // false.
        if ((subType.compareTo("019") == 0)
                || (subType.compareTo("020") == 0)
                || (subType.compareTo("006") == 0)) {
            // Bound to the wrapper rather than an attribute, with sub type "304" plus the map
            // holder's own type, unlike the tag holder variant.
            addBusinessObjectAction.initialise(wrapper,
                    FeatureOutlinePage.this.getTreeViewer());
            addBusinessObjectAction.setSubType("304",
                    subType);
            mainMenu.insertAfter(addMenu.getId(), addBusinessObjectAction);
            retValue = true;
        }
        return retValue;
    }

    /**
     * Method that instantiates the addBusinessObjectAction for the supplied
     * Attribute
     * 
     * @param tagHolder
     * @return boolean indicates whether or not the action was added to the menu
     */
    public boolean addBOActionItem(ASTagHolder tagHolder) {
        boolean retValue = false;

        Attribute attribute = tagHolder.getAttribute();
        // Enable it for vector tags only
        if (attribute.getDataType().equals(DataType.VECTOR)) {
            addBusinessObjectAction.initialise(attribute,
                    FeatureOutlinePage.this.getTreeViewer());
            addBusinessObjectAction.unsetSubType();
            mainMenu.insertAfter(addMenu.getId(), addBusinessObjectAction);
            retValue = true;
        }
        return retValue;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.composer.ui.OutlinePage#contentProviderInstance()
     */
    public ContentProvider contentProviderInstance() {
        // createControl and selectFirstItem cast the content provider to ASDContentProvider, so
        // this must keep returning that type.
        return new ASDContentProvider(wrapper, delegate);
    }

    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.composer.ui.OutlinePage#labelProviderInstance()
     */
    public ILabelProvider labelProviderInstance() {
        return new FeatureTreeLabelProvider();
    }

    /**
     * Adds paging input tags for each vector output tag that has no
     * corresponding paging tags yet. Paging tags have names which contain the
     * name of their vector tag.
     */
    private void addPagingAttributesIfRequired() {
        // Output tags are read from metadata key "020". Each tag's data type is read through
        // property "009".
        Hashtable outputTags = (Hashtable) getWrapper().getMetaData().get("020");
        for (Enumeration enumeration = outputTags.elements(); enumeration.hasMoreElements();) {
            Object o = enumeration.nextElement();
            if (o instanceof Attribute) {
                Attribute tag = (Attribute) o;
                DataType type = (DataType)tag.getProperty("009");
                if (type.equals(DataType.VECTOR)) {
                    // Check the input tags for paging parameters
                    Hashtable inputTags = (Hashtable) getWrapper().getMetaData().get("019");
                    // A vector output tag counts as paged when a single input tag name contains
                    // both its name and "PAGINGSUPPORT". For example, output tag "Rows" is matched
                    // by an input tag named "RowsPAGINGSUPPORT". Being a substring match, an
                    // output tag "Row" is matched by that same input tag.
                    boolean hasPagingTags = false;

                    // The loop stops at the first matching input tag.
                    for (Enumeration inputEnum = inputTags.elements(); inputEnum
                            .hasMoreElements()
                            && hasPagingTags == false;) {
                        o = inputEnum.nextElement();
                        if (o instanceof Attribute) {
                            Attribute inputTag = (Attribute) o;
                            hasPagingTags = inputTag.getName().contains(
                                    tag.getName())
                                    && inputTag.getName().contains(
                                            "PAGINGSUPPORT");
                        }
                    }

                    if (hasPagingTags == false) {
                        // Add in the paging tags
                        ActivityStepUtils.addPagingParameters(getWrapper(),
                                tag.getName());

                        // One dialog is shown for each vector output tag that gets paging tags
                        // added.
                        MessageDialog.openInformation(Display.getCurrent()
                                .getActiveShell(), "OK",
                                "Paging tags have been added for vector "
                                        + "output tag " + tag.getName()
                                        + " and can be configured in the "
                                        + "properties view.");
                        // Marks the editor dirty so the added paging tags count as an unsaved
                        // change.
                        delegate.setDirty(true);
                    }
                }
            }
        }
    }

}
