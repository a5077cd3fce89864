/*
 * A JFace action tied to one metadata property key, set in the constructor, adds items to an
 * activity step shown in a tree viewer. `run()` branches on that key. Key "228" only expands or
 * collapses the tree, depending on the action's label. The other keys open a dialog or generate a
 * name, write the result into the Hashtable or List stored under that key in the wrapper's
 * metadata, mark the editor dirty and then refresh the tree branch that shows the key.
 * `initialise` (or `setWrapper`/`setViewer`) must run before `run`. The `data` field caches the
 * collection being edited, and `setSubType` switches business-object additions into a per-subtype
 * list.
 */
package com.fennomex.bankfusion.activitystepeditor.ui;

import com.fennomex.bankfusion.activitystepeditor.ASMapHolder;
import com.fennomex.bankfusion.activitystepeditor.edit.dialogs.TagSelectionDialog;
import com.fennomex.bankfusion.activitystepeditor.utils.ActivityStepUtils;
import com.fennomex.bankfusion.activitystepeditor.utils.AttributeWrapper;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.util.SelectionDialog;
import com.fennomex.bankfusion.composer.CollectionHolder;
import com.fennomex.bankfusion.composer.ItemHolder;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.core.MetaData;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.querybuilder.BODetails;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.dialogs.internal.ListDialogField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

/**
 * An action that support adding different types of items to an activity step.
 * 
 */
public class AddAction extends Action {

    /**
     * $Revision: 1.18 $
     */
    public static final String cvsRevision = "$Revision: 1.18 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Metadata whose property map receives every added item; null until `initialise` or
     * `setWrapper` is called.
     */
    private MetaData wrapper;

    private TreeViewer viewer;

    private String propertyName;

    /**
     * Table of business-object lists keyed by subtype, loaded by `setSubType` or created under
     * "304" by `addBusinessObject`.
     */
    private Hashtable metaDataTable;

    /**
     * Cached collection for the current key: a Hashtable for attributes, tags and extension
     * points, or a List for business objects. While it is null, the matching add method creates it
     * and stores it in the metadata.
     */
    private Object data;

    /**
     * When non-null, `addBusinessObject` writes into this subtype's list under "304" instead of
     * into the list under "301".
     */
    private String subType;

    private AbstractEditorDelegate editorDelegate;

    private final String TAG_DIALOG_TITLE = "Attribute Selection for Tags";
    /**
     * The platform line separator puts the search hint on its own line in the dialog.
     */
    private final String TAG_DIALOG_MESSAGE = "Select an attribute of the new tag" + System.getProperty("line.separator")
	    + "(search using ?= any character, *= any string)";

    /**
     * 
     * @param text
     * @param property
     * @param editorDelegate
     */
    public AddAction(String text, String property, AbstractEditorDelegate editorDelegate) {
        // The label is also used as the action id, so two actions with the same label get the same
        // id.
        super("");
        setText(text);
        this.setId(text);
        this.editorDelegate = editorDelegate;
        this.propertyName = property;
    }

    /**
     * Must be called before `run`. If the wrapper has no value for the property, `data` stays null
     * and the first add creates the collection.
     */
    public void initialise(MetaData wrapper, TreeViewer viewer) {
        this.wrapper = wrapper;
        this.viewer = viewer;
        data = wrapper.getProperty(propertyName);
    }

    private MetaData getWrapper() {
        return wrapper;
    }

    private TreeViewer getTreeViewer() {
        return viewer;
    }

    /**
     * Run of the Action. In a simple collapse or expand we transfer straight to the tree viewer
     */
    public void run() {
	// Key "228" only acts on the tree. Only the exact label "Expand All" expands; any other label
	// collapses.
	if (propertyName.equals("228")) {
	    if (this.getText().equals("Expand All")) {
		getTreeViewer().expandAll();
	    } else {
		getTreeViewer().collapseAll();
	    }
	} else {
	    if (propertyName.equals("006")) {
		addAttribute();
	    } else if (propertyName.equals("019")) {
		addInputTag();
	    } else if (propertyName.equals("020")) {
		// After output tags and their paging parameters are added, the "019" branch is refreshed
		// here, and the "020" branch is refreshed below.
		addPagingParameters();
		refreshType("019");
	    } else if (propertyName.equals("021")) {
		addExtensionPoint();
	    } else if (propertyName.equals("301")) {
		addBusinessObject();
	    }
	    // A key without a matching root holder falls through to the selection-based or full
	    // refresh inside `refreshType`.
	    refreshType(propertyName);
	}
    }

    /**
     * Add a new output tag and paging parameters for each added vector tag.
     */
    private void addPagingParameters() {
        // Returns the tags the dialog reports as newly added, or null. Paging parameters are added
        // only for tags whose base attribute is a VECTOR. For example, adding one vector tag
        // "rows" and one scalar tag calls the paging helper once, with "rows".
        ArrayList<AttributeWrapper> attributeWrapperList = addOutputTag();
        AttributeWrapper attributeWrapper = null;
        if (attributeWrapperList != null) {
            Iterator<AttributeWrapper> attributeWrapperIter = attributeWrapperList.iterator();
            while (attributeWrapperIter.hasNext()) {
                attributeWrapper = attributeWrapperIter.next();
                if (attributeWrapper.getBaseAttribute().getDataType().equals(DataType.VECTOR)) {
                    ActivityStepUtils.addPagingParameters(getWrapper(), attributeWrapper.getTagName());
                    editorDelegate.setDirty(true);
                }
            }
        }
    }

    /**
     * Refresh the given type.
     * 
     * @param type
     *            the type to be refreshed, e.g. '006'= attribute, '019'= input tags
     */
    private void refreshType(String type) {
        // Scans the content provider's root elements for the CollectionHolder whose type equals
        // the key. The first match stops the scan.
        Object[] treeRoot = ((ASDContentProvider) getTreeViewer().getContentProvider()).getRoot();
        int rootCount = treeRoot.length;
        boolean refreshed = false;

        // find the correct collection holder in root
        for (int i = 0; i < rootCount; i++) {
            Object element = treeRoot[i];
            if (element instanceof CollectionHolder) {
                // this is the collection holder to refresh
                if (((CollectionHolder) element).getType().equals(type)) {

                    // if there is only one value to be shown, the complete tree is refreshed
                    if (((CollectionHolder) element).size() == 1) {
                        getTreeViewer().refresh();
                    } else {
                        getTreeViewer().refresh(element);
                    }
                    // A level of -1 expands every level below the holder. The selection is set
                    // with reveal=true, so the holder is scrolled into view.
                    getTreeViewer().expandToLevel(element, -1);
                    StructuredSelection selection = new StructuredSelection(element);
                    getTreeViewer().setSelection(selection, true);
                    refreshed = true;
                    break;

                } else if (type.equals("301") && element instanceof ASMapHolder) {
                    ASMapHolder mapElement = (ASMapHolder) element;
                    // if there is no subtype yet, add temporarily one
                    if (mapElement.getData().size() == 0 && mapElement.getBOData() != null && !mapElement.getBOData().isEmpty()) {
                        mapElement.getData().put("Activitystep", "Activitystep");
                        // refresh and remove the subtype again
                        refreshed = refreshSelected();
                        mapElement.getData().clear();
                    }
                }
            }
        }
        // The fallbacks run in order: refresh the selected top-level item. If nothing is selected,
        // refresh the whole tree and restore the expanded elements, which a plain refresh would
        // collapse. If the selection refresh worked, the root array is refreshed as well.
        if (!refreshed) {
            if (!refreshSelected()) {
                // this is a fallback if none of the behaviours above gives a partial refresh
                Object[] elements = getTreeViewer().getExpandedElements();
                getTreeViewer().refresh();
                getTreeViewer().setExpandedElements(elements);
            } else {
                // refresh from the tree root
                getTreeViewer().refresh((Object) ((ASDContentProvider) getTreeViewer().getContentProvider()).getRoot());
            }
        }
    }

    /**
     * Refresh the last, selected tree item.
     * 
     * @return true if an item was selected and the refresh was done
     */
    public boolean refreshSelected() {
        // Walks up through ItemHolder parents until it reaches an element that is not an
        // ItemHolder, so a selected leaf refreshes its top-level branch. Returns false only when
        // nothing is selected, or when the walk ends with a null parent.
        StructuredSelection selection = (StructuredSelection) getTreeViewer().getSelection();
        // get to the top level
        Object element = selection.getFirstElement();
        while (element != null && element instanceof ItemHolder) {
            element = ((ItemHolder) element).getParent();
        }

        if (element == null) {
            return false;
        }

        getTreeViewer().refresh(element);
        getTreeViewer().expandToLevel(element, -1);
        return true;
    }

    /**
     * Preloads the existing attributes into the dialog. On OK, every listed entry is rebuilt and
     * written back with no tag type and no default-value handling. On cancel the table is
     * unchanged, apart from a newly created empty table.
     */
    private void addAttribute() {
        if (data == null) {
            data = new Hashtable();
            getWrapper().getMetaData().put("006", data);
        }
        // `data` must already hold a Hashtable for this key, or this cast fails.
        Hashtable ht = ((Hashtable) data);
        ListDialogField fTagsDialogField = new ListDialogField(null, null, null, SWT.NULL);
        initAttribTagField(fTagsDialogField, ht);
        TagSelectionDialog dialog = new TagSelectionDialog(null, null, fTagsDialogField, null, "A");
        dialog.setTitle("Attribute Selection");
        dialog.setMessage("Select an Attribute");
        int result = dialog.open();
        if (result == Window.OK) {
            saveAttribTagField(fTagsDialogField, ht, false, null);
            editorDelegate.setDirty(true);
        }
    }

    /**
     * Unlike output tags, input tags get their default values computed on save and are stamped
     * with tag type "019". The dialog's list of added tags is returned even when the dialog is
     * cancelled.
     */
    private ArrayList<AttributeWrapper> addInputTag() {
        if (data == null) {
            data = new Hashtable();
            getWrapper().getMetaData().put("019", data);
        }
        Hashtable ht = ((Hashtable) data);
        ListDialogField fTagsDialogField = new ListDialogField(null, null, null, SWT.NULL);
        initAttribTagField(fTagsDialogField, ht);
        TagSelectionDialog dialog = new TagSelectionDialog(null, null, fTagsDialogField, null, "I");
        dialog.setTitle(TAG_DIALOG_TITLE);
        dialog.setMessage(TAG_DIALOG_MESSAGE);
        int result = dialog.open();
        if (result == Window.OK) {
            saveAttribTagField(fTagsDialogField, ht, true, "019");
            editorDelegate.setDirty(true);
        }

        return dialog.getTagAdded();
    }

    /**
     * The same flow as `addInputTag`, but in "O" mode, stamped with "020", and without computing
     * default values. The returned added-tag list drives `addPagingParameters`.
     */
    private ArrayList<AttributeWrapper> addOutputTag() {
        if (data == null) {
            data = new Hashtable();
            getWrapper().getMetaData().put("020", data);
        }
        Hashtable ht = ((Hashtable) data);
        ListDialogField fTagsDialogField = new ListDialogField(null, null, null, SWT.NULL);
        initAttribTagField(fTagsDialogField, ht);
        TagSelectionDialog dialog = new TagSelectionDialog(null, null, fTagsDialogField, null, "O");
        dialog.setTitle(TAG_DIALOG_TITLE);
        dialog.setMessage(TAG_DIALOG_MESSAGE);
        int result = dialog.open();
        if (result == Window.OK) {
            saveAttribTagField(fTagsDialogField, ht, false, "020");
            editorDelegate.setDirty(true);
        }

        return dialog.getTagAdded();
    }

    private void addExtensionPoint() {
        // Unlike the other add methods, this re-reads the table from the metadata instead of
        // trusting the cached `data`.
        data = getWrapper().getMetaData().get("021");
        if (data == null) {
            data = new Hashtable();
            getWrapper().getMetaData().put("021", data);
        }
        Hashtable ht = ((Hashtable) data);
        // Each call adds one extension point with empty values under a fresh key: "Id", then
        // "Id0", "Id1", and so on.
        String epName = findUniqueName(ht, "Id");
        ExtensionPointHelper ep = new ExtensionPointHelper(epName, "", "");
        ht.put(epName, ep);
        editorDelegate.setDirty(true);
    }

    /**
     * Picks the target list: the subtype's list inside the "304" table, or the plain "301" list,
     * creating and storing either one when it is absent. A null name (dialog cancelled) or a name
     * already in the list leaves the list unchanged and the editor clean.
     */
    private void addBusinessObject() {
        if (subType != null) {
            this.metaDataTable = (Hashtable) getWrapper().getMetaData().get("304");
            if (this.metaDataTable == null) {
                metaDataTable = new Hashtable();
                getWrapper().getMetaData().put("304", metaDataTable);
            }
            data = metaDataTable.get(this.subType);
            if (data == null) {
                data = new ArrayList();
                metaDataTable.put(this.subType, data);
            }
        } else {
            data = getWrapper().getMetaData().get("301");
            if (data == null) {
                data = new ArrayList();
                getWrapper().getMetaData().put("301", data);
            }
        }
        List list = (List) data;
        String boName = getBoName(list);
        if (boName == null) {
            return;
        }
        if (list.contains(boName)) {
            return;
        }
        list.add(boName);
        editorDelegate.setDirty(true);
    }

    /**
     * Generates a brand new wrapper used to edit the attribute
     * 
     * @param attrib
     *            -The attribute to use as a base for the wrapper
     * @return The wrapper initialised with the appropriate values
     */
    private AttributeWrapper createAttribWrapper(Attribute attrib) {
	// The field name comes from the type id the factory maps the base data type to. Name and
	// description are copied, and a non-null "011" property becomes the tag's default value as a
	// string.
	AttributeWrapper attribWrapper = new AttributeWrapper(attrib);
	// get data type of the base attribute
	DataType baseAttributeType = attrib.getDataType();
	// get corresponding ID
	String attributeTypeID = AttributeTypeFactory.getAttributeTypeID(baseAttributeType);
	attribWrapper.setFldName(attributeTypeID);

	if (attribWrapper != null) {
	    attribWrapper.setTagName(attrib.getName());
	    attribWrapper.setTagDesc(attrib.getDescription());
	    Object defaultValue = attrib.getProperty("011");
	    if (defaultValue != null) {
		attribWrapper.setTagDefaultValue(attrib.getProperty("011").toString());
	    }
        }
        return attribWrapper;
    }

    /**
     * The bare name is tried first, then numeric suffixes starting at 0. For example, with keys
     * "Id" and "Id0" present, "Id1" is returned.
     */
    private String findUniqueName(Hashtable data, String start) {
        if (null == data.get(start)) {
            return start;
        }
        int index = 0;
        while (null != data.get(start + index)) {
            index++;
        }
        return start + index;
    }

    /**
     * The list variant of the same search, using `contains`. It is also the fallback name
     * generator when the server list is unavailable.
     */
    private String findUniqueName(List data, String start) {
        if (!data.contains(start)) {
            return start;
        }
        int index = 0;
        while (data.contains(start + index)) {
            index++;
        }
        return start + index;
    }

    private String getBoName(List list) {

        // get a full list of BO names from server
        CommandHelper commandHelper = new CommandHelper(10);
        // The command's data map is extended with the artefact-scope setting and then executed
        // synchronously on the messaging manager.
        HashMap data = commandHelper.getData();
        // add the artefact scope flag
        data.put("481", BpdesignerPlugin.isArtefactScopeEnabled());
        commandHelper.setData(data);
        List boList = null;
        try {
            Object obj = MessagingManager.getInstance().executeCommandSync(commandHelper);

            // Error Message
            if (obj instanceof BankFusionException) {
                MessageDialog.openError(Display.getCurrent().getActiveShell(), "Error",
                        "Failed to get list of business objects from server.");
            } else {
                boList = (ArrayList) obj;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // We failed to get a list from the server
        if (boList == null) {
            return findUniqueName(list, "id");
        }

        // Convert this list to bODetails object
        SelectionDialog sd = new SelectionDialog(Display.getCurrent().getActiveShell(), 4, null);
        // Server rows are converted to BODetails so the selection dialog can list them.
        sd.setList(getBODetails(boList));
        sd.setListEntryName("Business Objects");

        // Cancelling returns null, which tells `addBusinessObject` to add nothing.
        if (sd.open() == Dialog.CANCEL) {
            return null;
        }

        // Get the selected type
        BODetails details = (BODetails) sd.getResult().get(0);
	// A display name ending in the deprecated marker triggers a warning, and the marker is cut
	// off. For example, "Loan  ( Deprecated )" becomes "Loan" before `toString()` produces the
	// stored name.
	if (details.boDisplayName.contains("  ( Deprecated )")) {
	    MessageDialog.openWarning(Display.getCurrent().getActiveShell(), "Artefact Scoping", "This artefact is Deprecated");
	    details.boDisplayName = details.boDisplayName.substring(0, details.boDisplayName.length()
		    - "  ( Deprecated )".length());
	}

        return details.toString();
    }

    // Function to convert the list returned to a list of bo details
    private List getBODetails(List boList) {
        // Each server row is a list read by fixed position: display name, resource id, then a
        // String array of modes. A row with fewer than three items throws.
        List boDetailsList = new ArrayList();
        for (Iterator i = boList.iterator(); i.hasNext();) {
            ArrayList details = (ArrayList) i.next();
            BODetails boDetails = new BODetails();
            boDetails.boDisplayName = (String) details.get(0);
            boDetails.resourceID = (String) details.get(1);
            boDetails.modeList = (String[]) details.get(2);
            boDetailsList.add(boDetails);
        }

        return boDetailsList;

    }

    /**
     * Only Attribute values are wrapped for the dialog. Each wrapper keeps its original table key
     * as map key, so saving writes back under that key even if the tag name was edited.
     */
    private void initAttribTagField(ListDialogField listField, Hashtable tags) {
        if (tags == null) {
            return;
        }
        Set keys = tags.keySet();
        Iterator iter = keys.iterator();
        AttributeWrapper attribWrapper = null;
        String attribName = null;
        while (iter.hasNext()) {
            attribName = (String) iter.next();
            Object attrib = tags.get(attribName);
            if (attrib instanceof Attribute) {
                attribWrapper = createAttribWrapper((Attribute) attrib);
                if (attribWrapper != null) {
                    // put the name of the attribute into mapKey
                    attribWrapper.setMapKey(attribName);
                    listField.addElement(attribWrapper);
                }
            }
        }
    }

    /**
     * Rebuilds an Attribute from every wrapper in the list, changed or not, and puts it into the
     * table. Only puts are made here.
     */
    private void saveAttribTagField(ListDialogField listField, Hashtable tags, boolean defaultValue, String tagType) {
        if (tags == null) {
            return;
        }

        int attribCount = listField.getSize();
        Attribute attribute = null;
        AttributeWrapper attributeWrapper = null;
        for (int i = 0; i < attribCount; i++) {
            attributeWrapper = (AttributeWrapper) listField.getElement(i);
            attribute = createAttribute(attributeWrapper);

            // A null tag type, as with plain attributes, leaves "080" unset.
            if (tagType != null) {
                attribute.setProperty("080", tagType);
            }

            if (defaultValue) {
                DataType dtp = attribute.getDataType();
                // For the listed non-scalar types, the default is the type's initial value. Any
                // other type parses the wrapper's default string. A BOOLEAN also copies the parsed
                // value into "010".
                if (dtp.equals(DataType.ARRAYLIST) || dtp.equals(DataType.BYTES) || dtp.equals(DataType.OBJECT)
                        || dtp.equals(DataType.OBJECT_ARRAY) || dtp.equals(DataType.VECTOR) || dtp.equals(DataType.BYTE)
                        || dtp.equals(DataType.IMAGE)) {
                    attribute.setProperty("011", dtp.getInitialValue()); 
                }
                else {
                    Object defaultValFromTag = attribute.getObjectFromString(attributeWrapper.getTagDefaultValue());
                    attribute.setProperty("011", defaultValFromTag);
                    if (attribute.getDataType().equals(DataType.BOOLEAN)) {
                        attribute.setProperty("010", defaultValFromTag);
                    }
                }
            }

            // get the mapkey, which containts the original name of the attribute
            tags.put(attributeWrapper.getMapKey(), attribute);
        }
    }

    /**
     * Generates a Brand new Attribute from the Wrapper
     * 
     * @param attribWrapper
     *            - The wrapper used to generate the new Attribute
     * @return Attribute The new Attribute to add
     */
    private Attribute createAttribute(AttributeWrapper attribWrapper) {
        // Create new Attribute
        Attribute attribute = AttributeTypeFactory.getAttribute(attribWrapper.getBaseAttribute(), attribWrapper.getTagName(),
                attribWrapper.getTagDesc());

        // add currency code if required
        if (attribWrapper.getTagCurrencyCode() != null && attribWrapper.getTagCurrencyCode().trim().length() > 0) {
            // A blank or whitespace-only currency code is not stored.
            attribute.setProperty("117", attribWrapper.getTagCurrencyCode());
        }
        return attribute;
    }

    /**
     * @return Returns the propertyName.
     */
    public String getPropertyName() {
        return propertyName;
    }

    /**
     * @param wrapper
     *            The wrapper to set.
     */
    public void setWrapper(MetaData wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * @return Returns the viewer.
     */
    public TreeViewer getViewer() {
        return viewer;
    }

    /**
     * @param viewer
     *            The viewer to set.
     */
    public void setViewer(TreeViewer viewer) {
        this.viewer = viewer;
    }

    /**
     * @return Returns the subType.
     */
    public String getSubType() {
        return subType;
    }

    /**
     * @param subType
     *            The subType to set.
     */
    public void setSubType(String property, String subType) {
        // Loads the subtype table from the given property and caches this subtype's entry as
        // `data`. If the table is absent, `data` keeps its previous value.
        this.subType = subType;
        metaDataTable = (Hashtable) wrapper.getProperty(property);
        if (metaDataTable != null) {
            data = metaDataTable.get(subType);
        }
    }

    public void unsetSubType() {
        // Only the subtype is cleared. `addBusinessObject` re-reads `data` in both of its
        // branches, so the leftover cache does not affect it.
        subType = null;
    }
}
