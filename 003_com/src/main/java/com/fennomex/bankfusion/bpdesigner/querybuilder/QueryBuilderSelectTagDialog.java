/*
 * Shows a tree of tags and lets the user pick one whose type fits the query being built. Before
 * the dialog is used, callers hand in the previous step wrappers (passed to the tree's content
 * provider), the accepted tag types, and a map from tag name to data type string. Each tree
 * selection runs a data type check and then a tag type check; together these enable or disable OK
 * and set a status message, which updateStatusLine then shows. The selected tag's text is also
 * written to the static QueryBuilderDialog.selectedTagTextValue, which is shared with that dialog.
 */
package com.fennomex.bankfusion.bpdesigner.querybuilder;

import com.oblatro.bankfusion.bpdesigner.helper.BOEditorHelper;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

/**
 * Query Builder select tag dialog
 * 
 * 
 *  
 */
public class QueryBuilderSelectTagDialog extends Dialog implements SelectionListener {

    public static final String cvsRevision = "$Revision: 1.1 $";
    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(QueryBuilderSelectTagDialog.class.getName());
    private static final String TAG_SELECTION_ADD_HEADING = "Select Tag ";
    private QueryBuilderTagContentProvider tagContentProvider;
    private static final String MESSAGE_DEFAULT = "";
    private static final String MESSAGE_ERROR_INVAID_SELECTION = "Error - Invalid Tag Selection";
    private static final String MESSAGE_ERROR_INCOMPATIBLE_TYPE = "Error - Incompatible Datatype";
    private static final String MESSAGE_ERROR_INVALID_DATATYPE = "Error - Invalid Datatype selected";

    // text field used to display status messages
    private Label textStatus;

    /**
     * Holds the message for the last selection. updateStatusLine colours it by comparing it
     * against the three error constants, so any new error message must be added there too.
     */
    protected String statusMessage = MESSAGE_DEFAULT;
    /**
     * Names compared against each selected attribute's "018" property; an empty vector makes every
     * attribute fail the tag type check.
     */
    protected Vector tagTypes = new Vector();

    TreeViewer tagTreeViewer;

    /**
     * Maps tag names from tagTypes to data type strings. It is read only for Date attributes, and
     * for those it must be set or the lookup fails.
     */
    private Hashtable fields;

    public QueryBuilderSelectTagDialog(Shell parentShell) {
        super(parentShell);
        if (logger.isDebugEnabled())
            logger.debug("Invoked Query Builder Tag Selection dialog");
        // The provider exists from construction, so setPreviousStepWrappers can be called on the
        // dialog before it is opened.
        tagContentProvider = new QueryBuilderTagContentProvider();
    }

    @Override
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText(TAG_SELECTION_ADD_HEADING);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    public Control createDialogArea(Composite parent) {
        Composite contents = (Composite) super.createDialogArea(parent);

        Composite maincomposite = BOEditorHelper.createComposite(contents, 1, 1, -1, -1, false, false);

        int treeHeight = convertHeightInCharsToPixels(35);
        int treeWidth = convertWidthInCharsToPixels(60);

        Composite composite = BOEditorHelper.createComposite(maincomposite, 1, 1, treeWidth, treeHeight, true, true);

        tagTreeViewer = createTagTree(composite, SWT.SINGLE | SWT.HORIZONTAL | SWT.VERTICAL | SWT.BORDER);

        textStatus = new Label(composite, SWT.NONE);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        textStatus.setLayoutData(gd);
        return contents;
    }

    private TreeViewer createTagTree(Composite parent, int style) {
        GridData data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        data.verticalAlignment = SWT.FILL;
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        TreeViewer viewer = new TreeViewer(parent, style);
        viewer.setContentProvider(tagContentProvider);
        viewer.setInput(tagContentProvider.getRoot());
        viewer.setLabelProvider(new QueryBuilderTagLabelProvider());
        Tree tagTree = viewer.getTree();
        tagTree.setLayoutData(data);
        // The dialog itself receives tree selections, which drive validation in widgetSelected.
        tagTree.addSelectionListener(this);
        return viewer;
    }

    protected void setPreviousStepWrappers(ArrayList previousStepWrappers) {
        tagContentProvider.setPreviousStepWrappers(previousStepWrappers);
    }

    public void widgetDefaultSelected(SelectionEvent e) {
        // does nothing
    }

    public void widgetSelected(SelectionEvent e) {

        Widget widget = e.widget;
        // Events from other widgets skip validation but still refresh the status line with the
        // current message.
        if (widget.equals(tagTreeViewer.getTree()))
            tagTreeSelected();

        updateStatusLine();
    }

    private void tagTreeSelected() {
        TreeItem[] item = tagTreeViewer.getTree().getSelection();
        // With no single selected item, the message resets to the default and the OK button keeps
        // its previous state.
        if (item.length != 1) {
            statusMessage = MESSAGE_DEFAULT;
            return;
        }
        QueryBuilderTagItem tagItem = (QueryBuilderTagItem) item[0].getData();
        updateMsgAndButtons(tagItem.getData());
        // This is written even when validation disabled OK, so the static value holds the last
        // selected tag, valid or not.
        QueryBuilderDialog.selectedTagTextValue = tagItem.getData().toString();
    }

    private void updateMsgAndButtons(Object builderTagItem) {

        // getButton relies on the button bar, which JFace creates after the dialog area, before
        // any selection can arrive. Tree nodes that are not Attributes are rejected as an invalid
        // selection.
        if (builderTagItem instanceof Attribute) {
            // The data type check comes first, so an attribute that fails both checks shows the
            // invalid datatype message.
            if (!isValidDataType((Attribute) builderTagItem)) {
                getButton(IDialogConstants.OK_ID).setEnabled(false);
                statusMessage = MESSAGE_ERROR_INVALID_DATATYPE;
            } else if(!isValidTagType((Attribute) builderTagItem)) {
                getButton(IDialogConstants.OK_ID).setEnabled(false);
                statusMessage = MESSAGE_ERROR_INCOMPATIBLE_TYPE;
            } else {
                getButton(IDialogConstants.OK_ID).setEnabled(true);
                statusMessage = MESSAGE_DEFAULT;
            }
        } else {
            getButton(IDialogConstants.OK_ID).setEnabled(false);
            statusMessage = MESSAGE_ERROR_INVAID_SELECTION;
        }

    }

    private boolean isValidDataType(Attribute selectedAttr) {
        // Rejects COMPLEX and JAVA_OBJECT types, attributes for which
        // BPDUtil.checkParentMinMaxOccurs is true, and maxOccurs above 1 or equal to -1; for
        // example, maxOccurs 1 passes while 3 and -1 fail.
        if (DataType.COMPLEX.equals(selectedAttr.getDataType()) || DataType.JAVA_OBJECT.equals(selectedAttr.getDataType())
                || BPDUtil.checkParentMinMaxOccurs(selectedAttr) || selectedAttr.getMaxOccurs() > 1 || selectedAttr.getMaxOccurs() == -1)
            return false;
        return true;
    }

    private boolean isValidTagType(Attribute selectedAttr) {

        Enumeration typeKeys = getTagTypes().elements();
        // The attribute's "018" property must be non-null, since toString is called on it.
        String selectedAttrStr = selectedAttr.getProperty("018").toString();
        boolean isDateType = isSelectedAttrIsDateType(selectedAttr);
        while (typeKeys.hasMoreElements()) {
            String attrName = (String) typeKeys.nextElement();
            // A Date attribute is accepted as soon as any tag type is mapped to TIMESTAMP in the
            // fields, before its own name is compared. For example, tagTypes ["A"] with fields
            // {"A" -> TIMESTAMP} accepts any Date attribute.
            if (isDateType && isMappingAllowForDateToDateTime(attrName))
                return true;
            // Otherwise the match is an exact, case-sensitive comparison of the name with the
            // attribute's "018" string.
            if (attrName.compareTo(selectedAttrStr) == 0)
                return true;
        }

        return false;
    }

    private boolean isMappingAllowForDateToDateTime(String attrName) {

        String dataType = (String) getFields().get(attrName);
        if (dataType != null)
            if (dataType.equalsIgnoreCase(DataType.TIMESTAMP.toString()) ) {
                return true;
            }
        return false;
    }

    private boolean isSelectedAttrIsDateType(Attribute attr) {
        if (attr != null){
            // Property "009" must hold a non-null DataType here; a null attribute simply returns
            // false.
            DataType dataTypeObj = (DataType) (attr.getProperty("009"));
            String dataType = dataTypeObj.toString();
            if (dataType.equalsIgnoreCase(DataType.DATE.toString())){
               return true;
           
                
            }
        }
        return false;
    }
    
    
    private void updateStatusLine() {
        // Any other message, including the empty default, is shown in black.
        if (statusMessage.equals(MESSAGE_ERROR_INVAID_SELECTION) || statusMessage.equals(MESSAGE_ERROR_INCOMPATIBLE_TYPE) || statusMessage.equals(MESSAGE_ERROR_INVALID_DATATYPE))
            textStatus.setForeground(ColorConstants.red);
        else
            textStatus.setForeground(ColorConstants.black);
        textStatus.setText(statusMessage);
    }

    /**
     * @param tagTypes
     *            The tagTypes to set.
     */
    protected void setTagTypes(Vector tagTypes) {
        this.tagTypes = tagTypes;
    }

    /**
     * @return Returns the tagTypes.
     */
    public Vector getTagTypes() {
        return tagTypes;
    }

    
    public void setFields(Hashtable fields) {
        this.fields = fields;
    }

    
    public Hashtable getFields() {
        return fields;
    }

}
