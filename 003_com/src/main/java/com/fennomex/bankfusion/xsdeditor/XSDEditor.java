/*
 * Provides a two-page Eclipse editor for an XSD schema: a read-only text page shows the schema,
 * and a Configuration page sets UI properties, validators and a custom validation microflow for
 * each element. createPages parses the XSD into wrappers and attributes, creates the companion
 * .amd file if it is missing, and caches one XSDPropertyHolder per element path in propertyCache.
 * It then loads the saved microflow mappings into customValidationsMap, reloads the cached holders
 * from the file and writes everything back. A tree selection sets selectedKey, which the property
 * table, the validator list and the microflow buttons all read. Edits change the cached holders
 * and mark the editor dirty, and doSave writes the cache and the microflow map back into the .amd
 * file.
 */
package com.fennomex.bankfusion.xsdeditor;

import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.expressionbuilder.ListContentProvider;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.core.attributes.ComplexDataAttributes;
import com.fennomex.bankfusion.utils.AttrCustomValidatorBean;
import com.fennomex.bankfusion.utils.AttrTypeUIProperty;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.XMLElements;
import com.fennomex.bankfusion.utils.XMLTemplateParser;
import com.fennomex.bankfusion.utils.XMLTree;
import com.fennomex.bankfusion.utils.attributes.XsdParser;
import com.fennomex.bankfusion.validator.ValidatorHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.MultiPageEditorPart;

/**
 * The ISelectionProvider methods keep only a listener list, and getSelection always returns null.
 * The SelectionListener methods handle the Add and Remove Microflow buttons, which register this
 * editor as their listener.
 */
public class XSDEditor extends MultiPageEditorPart implements ISelectionProvider, SelectionListener {

    public static final String        CVSREVISION                        = "$Revision: 1.1 $";

    /**
     * Raw list of ISelectionChangedListener objects, filled by addSelectionChangedListener and
     * walked by fireSelectionChanged.
     */
    List                              listeners                          = new ArrayList();

    //default logger
    private static final transient Log LOG                               = LogFactory.getLog(XSDEditor.class
                                                                                 .getName());
    
    /**
     * Set by initializeDialogUnits. It must be set before createConfigurationPage, createTable or
     * createButton run, because they convert character and dialog-unit sizes to pixels with it.
     */
    private FontMetrics               fontMetrics;

    /**
     * Static, so it holds whichever XSDEditor instance was constructed most recently.
     */
    public static XSDEditor           currentEditor;

    //editor site
    protected IEditorSite             site;

    //editor input
    protected IEditorInput            input;

    //Tree Viewer Tags
    private TreeViewer                treeAttrTypesViewer;

    //Table to get UI properties 
    protected Table                   table;
    
    /**
     * Holds the widget returned by createTable, which also stores the same widget in the table
     * field.
     */
    protected Table                   propertiesTable;

    //Tree Viewer Config 
    protected TreeViewer              treeUIElements;

    // indicates whether readonly or not
    private boolean                   isReadonly;

    //Contains list of all the attribute types
    private List<Attribute>           attributeList;

    //Contains list of all the wrappers
    private List<Wrapper>             wrapperList;

    /**
     * Enabled by setValidatorView only when the selected element is not complex and already has at
     * least one validator.
     */
    private Button                    editValidators;

    private ListViewer                validatorListViewer;

    /**
     * Index 0 is FALSE and index 1 is TRUE. DEFAULT_OPTIONS_STR holds their text at the same
     * indexes, and getDisplayValue and getPropValue convert between the two arrays.
     */
    private static final Boolean[]    DEFAULT_OPTIONS                    = { Boolean.FALSE,
            Boolean.TRUE                                                };


    /**
     * Empty until the constructor fills it. Every construction writes the same values again into
     * this shared static array.
     */
    private static final String[]     DEFAULT_OPTIONS_STR                = new String[2];

    /**
     * The order matters: index 6, TABLE, is the value setTableItems forces into the UI Display
     * Type row for complex elements.
     */
    private static final UIDisplayType[] UI_DISPLAY_OPTIONS                = {
            UIDisplayType.TEXTBOX, UIDisplayType.LABEL, UIDisplayType.COMBOBOX,
            UIDisplayType.EDITABLECOMBOBOX, UIDisplayType.TEXTAREA, UIDisplayType.PASSWORDBOX,
            UIDisplayType.TABLE                                         };

    /**
     * Seven slots, one per entry of UI_DISPLAY_OPTIONS, filled by the constructor with each
     * option's toString.
     */
    private static final String[]     UI_DISPLAY_OPTIONS_STR             = new String[7];

    /**
     * Row labels of the properties table. They are index-aligned with PROPERTY_DEFAULTS and
     * PROPERTY_KEYS, so row i edits key PROPERTY_KEYS[i]. Rows 4 and 5 are relabelled for date,
     * time and timestamp elements.
     */
    private static final String[]     PROPERTY_STR                       = { "Disabled",
            "UI Display Type", "Updatable", "Visible", "Input Mask", "Output Mask"             };

    private static final String       DATE_PROPERTY_STR                  = "Date Format";

    private static final String       TIME_PROPERTY_STR                  = "Time Format";

    /**
     * Labels for rows 4 and 5 of a timestamp element, index-aligned with TIMESTAMP_FORMAT_KEYS.
     */
    private static final String[]     TIMESTAMP_PROPERTY_STR             = { DATE_PROPERTY_STR,
            TIME_PROPERTY_STR                                           };

    /**
     * Default value per table row. getPropertyHolder applies the first four when an attribute
     * lacks the key, and getDisplayValue returns PROPERTY_DEFAULTS[index] when a value matches no
     * known option.
     */
    private static final String[]     PROPERTY_DEFAULTS                  = new String[] {
            Boolean.FALSE.toString(), UIDisplayType.TEXTBOX.toString(), Boolean.TRUE.toString(),
            Boolean.TRUE.toString(), "", ""                             };

    /**
     * Property keys read from Attribute and written to XSDPropertyHolder, by row index. The last
     * two are replaced by the date or time format keys for date, time and timestamp types.
     */
    private static final String[]     PROPERTY_KEYS                      = new String[] { "012",
            "047", "064", "013", "061", "062"                           };

    /**
     * Key under which a date element's format is stored instead of PROPERTY_KEYS[4].
     */
    private static final String       DATE_FORMAT_KEYS                   = "360";

    /**
     * Key under which a time element's format is stored. Timestamps use both this key and the date
     * key.
     */
    private static final String       TIME_FORMAT_KEYS                   = "362";

    /**
     * Index-aligned with TIMESTAMP_PROPERTY_STR. Table row 4 maps to index 0 and row 5 to index 1.
     */
    private static final String[]     TIMESTAMP_FORMAT_KEYS              = { DATE_FORMAT_KEYS,
            TIME_FORMAT_KEYS                                            };

    /**
     * Filled by the constructor from DATE_TIME_OPTIONS. Calling toString on a String returns the
     * same text, so both arrays end up holding equal strings.
     */
    private static final String[]     DATE_TIME_OPTIONS_STR              = new String[4];

    private static final String[]     DATE_TIME_OPTIONS                  = { "Full", "Long",
            "Medium", "Short"                                           };

    //Key <- XSD Attribute Name
    //Value <- corresponding Property Holder
    // value cannot be null
    protected HashMap<String, XSDPropertyHolder> propertyCache              = new HashMap<String, XSDPropertyHolder>();
    
    //Map to hold the custom validations applied to which attributes
    private HashMap<String, ArrayList<String>> customValidationsMap           = new HashMap<String, ArrayList<String>>();
    
    /**
     * Passed as the last argument of CustomBPSelectionDialog, together with the matching message
     * constant.
     */
    private final static  String       ADD_DIALOG_TYPE                    = "Add";
    
    private final static  String       REMOVE_DIALOG_TYPE                 = "Remove";
    
    private final static  String       ADD_DIALOG_MESSAGE                 = "Select a Validation Microflow";

    private final static  String       REMOVE_DIALOG_MESSAGE              = "Select Validation Microlfow to remove";    

    /**
     * Slash-joined path of the selected tree element, as used for propertyCache keys. It stays
     * null until the first selection, and the table editors skip writing while it is null.
     */
    private String              selectedKey                        = null;
    
    /**
     * Must be set before setTableItems and setValidatorView run for the same selection, because
     * both read it.
     */
    private boolean             selectedKeyIsComplex               = false; 
    
    /**
     * isDirty returns this flag unless the editor is read-only.
     */
    boolean                     dirty                              = false;

    /**
     * Set to false by getAttributesList when no attribute was parsed. initTableItems then leaves
     * the value column blank.
     */
    boolean                     initTable                          = true;

    
    /**
     * Enabled state is driven by performCustomValidationsCheckToEnableButtons and by the add and
     * remove handlers.
     */
    Button			btnAddCustomMF;
    
    Button			btnRemoveCustomMF;
    
    Text 			validationMFName;
    
    Label 			validationMFLabel;
    
    /**
     * A parser message containing this text anywhere produces no warning dialog.
     */
    private static final String IGNORE_WARN_MSG                    = "Premature end of file";  
	

    /**
     * Shown once for each wrapper whose complex child attribute cannot be built. Processing
     * continues with the next wrapper.
     */
    private static final String CHILD_NOT_PUBLISHIED_ERROR_MESSAGE = "Some of the schema types used in this Schema type definition/s are not published";
    /**
     * Compared with the whole parser return message. An exact match opens an error dialog instead
     * of a warning.
     */
    private static final String CIRCULAR_REFERENCE = "Some of the schema types used in this Schema type definition/s have circular references.";

    static {
        // Registers CVSREVISION with Tracer once, when the class is loaded.
        Tracer.register(CVSREVISION);
    }

    /**
     * initialization method for Tree Viewer Tags
     */
    private void initTagsTree() {
        // A new content provider is built on every call, so doSave can rebuild the tree from a
        // freshly parsed attributeList.
        XSDEditorContentProvider provider = new XSDEditorContentProvider();
        provider.setAttributeList(attributeList);
        treeAttrTypesViewer.setContentProvider(provider);
        treeAttrTypesViewer.setInput(provider.getElements(null));
        treeAttrTypesViewer.setLabelProvider(new XSDEditorLabelProvider());
        
        // Recomputes the microflow button states on each raw tree selection, in addition to the
        // same call in the viewer listener below.
        treeAttrTypesViewer.getTree().addSelectionListener(new SelectionListener(){

			public void widgetSelected(SelectionEvent arg0) {
				int i = 0;
				i++;
				performCustomValidationsCheckToEnableButtons(getSelectedElement());	
 			}

			public void widgetDefaultSelected(SelectionEvent arg0) {
			}
        });

        treeAttrTypesViewer.addSelectionChangedListener(new ISelectionChangedListener() {

            /**
             * selection changed method for the tree viewer
             */
            public void selectionChanged(SelectionChangedEvent event) {
                // The tree is created with SWT.SINGLE, so the first element is the only selected
                // one. Clearing the selection gives a null element, and nothing is updated.
                TreeSelection selection = (TreeSelection) event.getSelection();
                XSDAttributeNode element = (XSDAttributeNode) selection.getFirstElement();
                if (element != null) {
                    selectedKey = element.getKey();
                    // The node's attribute supplies a DataType under key "009" and a base
                    // attribute name under key "303". setTableItems uses both to pick the labels
                    // for the date and time rows.
                    DataType type = (DataType) element.getData().getProperty("009");
                    String baseAttr = (String) element.getData().getProperty("303");

                    selectedKeyIsComplex = type.equals(DataType.COMPLEX);
                    setTableItems(selectedKey, type, baseAttr);
                    setValidatorView(selectedKey);
                    
                    performCustomValidationsCheckToEnableButtons(getSelectedElement());         
                }
            }

        });

    }

    /**
     * Method that creates Tree View Tags
     * 
     * @param parent
     * @param style
     * @return TreeViewer
     */
    private TreeViewer createTree(Composite parent, int style) {
        // The tree fills and grabs spare space in both directions, so it resizes with the left
        // column of the Configuration page.
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        data.horizontalSpan = 1;
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;

        TreeViewer viewer = new TreeViewer(parent, style);
        viewer.getTree().setLayoutData(data);

        return viewer;
    }

    /**
     * Builds a new event for each listener, with the tree viewer as source and getSelection() as
     * its selection.
     */
    void fireSelectionChanged() {
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            ISelectionChangedListener l = (ISelectionChangedListener) i.next();
            l.selectionChanged(new SelectionChangedEvent(treeAttrTypesViewer, getSelection()));
        }
    }

    /**
     * asyncExec runs the close later on the UI thread instead of inside the caller's stack.
     * closeEditor with false closes without saving.
     */
    protected void close(final IEditorSite site) {
        Display display = Display.getDefault();
        display.asyncExec(new Runnable() {

            public void run() {
                site.getPage().closeEditor(XSDEditor.this, false);
            }
        });
    }


    /**
     * Method that initializes Editor dialog
     * 
     * @param control
     */
    protected void initializeDialogUnits(Control control) {
        // The GC is needed only to measure the dialog font. It is disposed right away, and the
        // FontMetrics object it returned stays in the field.
        GC gc = new GC(control);
        gc.setFont(JFaceResources.getDialogFont());
        fontMetrics = gc.getFontMetrics();
        gc.dispose();
    }

    /**
     * Default Constructor
     */
    
    public XSDEditor() {
        // Connects to the server first, then fills the static display-string arrays that table
        // setup and value conversion read.
        super();
        bpdesignerInit();
        currentEditor = this;
        for (int i = 0; i < DEFAULT_OPTIONS.length; i++) {
            DEFAULT_OPTIONS_STR[i] = DEFAULT_OPTIONS[i].toString();
        }
        for (int i = 0; i < UI_DISPLAY_OPTIONS.length; i++) {
            UI_DISPLAY_OPTIONS_STR[i] = UI_DISPLAY_OPTIONS[i].toString();
        }

        for (int i = 0; i < DATE_TIME_OPTIONS.length; i++) {
            DATE_TIME_OPTIONS_STR[i] = DATE_TIME_OPTIONS[i].toString();
        }

    }

    /**
     * This method is used to get attribute list from the .XSD file.
     */
    private void getAttributesList() {
        // Reparses the schema through getWrapperList and rebuilds attributeList from scratch. A
        // wrapper lacking metadata, name or description is skipped, and so is one for which
        // AttributeTypeFactory returns null.
        Attribute attr = null;
        getWrapperList();
        attributeList = new ArrayList<Attribute>();

        for (Wrapper wrapper : wrapperList) {
            if (wrapper.getMetaData() == null || wrapper.getMetaData().isEmpty()
                    || wrapper.getName() == null || wrapper.getDescription() == null) {
                continue;
            }

            attr = AttributeTypeFactory.getAttribute(wrapper.getMetaData(), wrapper.getName(),
                    wrapper.getDescription());
            if (attr == null)
                continue;
            Attribute attribute;

            try {
                attribute = AttributeTypeFactory.createComplexChildAttribute(attr, null);
                if (attribute != null)
                    attributeList.add(attribute);
            } catch (Exception e) {

                MessageDialog
                        .openError(Display.getCurrent().getActiveShell(), "Error",
                                CHILD_NOT_PUBLISHIED_ERROR_MESSAGE);

            }

        }
        // Records whether any attribute was found, for initTableItems.
        initTable = attributeList.size() == 0 ? false : true;
    }

    /**
     * This method is used to fill the wrapperList from the .XSD file.
     */
    private void getWrapperList() {
        // Requires a FileEditorInput, since it casts the editor input to read the file's location
        // on disk.
        Wrapper metaDataWrapper = new MetaDataWrapper();
        XsdParser parser = new XsdParser();
        IFile file = ((FileEditorInput) getEditorInput()).getFile();
        String returnMsg = parser.parse(metaDataWrapper, file.getLocation().toString(), false);
        // An empty parser message opens no dialog. The circular-reference message is an error. Any
        // other message becomes a warning unless it contains IGNORE_WARN_MSG.
        if (returnMsg.equals(CIRCULAR_REFERENCE)) {
        	MessageDialog
            .openError(Display.getCurrent().getActiveShell(), "Error",
                    returnMsg);
        } else if(!returnMsg.equals("") && returnMsg.indexOf(IGNORE_WARN_MSG) == -1){
        	MessageDialog
                    .openWarning(Display.getCurrent().getActiveShell(), "Warning",
                            returnMsg);       	
        }
        // The wrapper list is taken even after an error message, so later steps run on whatever
        // the parser produced.
        wrapperList = parser.getWrapperList();
    }


    /**
     * This method creates a cache of the properties and the validators for all
     * the attributes of the .XSD
     */
    private void createCache() {
        // Seeds propertyCache with every top-level attribute, using its name as the key. Children
        // are added by the recursive call.
        for (Attribute attr : attributeList) {
            cachePropertiesAndValidators(attr, attr.getName(), null);
        }
    }

    /**
     * This method is used to cache the property holder and the list of
     * validators for a given attribute.
     * 
     * @param attr
     * @param attrKey
     * @param cdAttr
     *            Complex Data Attribute
     */

    private void cachePropertiesAndValidators(Attribute attr, String attrKey,
            ComplexDataAttributes cdAttr) {
        // The parent's entry is stored before recursing, and a repeated key overwrites the earlier
        // holder. Example: attribute "Customer" with child "Address" whose child is "City" yields
        // keys "Customer", "Customer/Address" and "Customer/Address/City".
        XSDPropertyHolder holder = getPropertyHolder(attr, attrKey);
        holder.setValidators(getValidators(attr, cdAttr));
        propertyCache.put(attrKey, holder);
        DataType type = (DataType) attr.getProperty("009");
        if (DataType.COMPLEX.equals(type)) {
            XSDAttributeNode item = null;
            List list = new ArrayList();
            // Children of a complex attribute are read from the Hashtable under key "006". Values
            // that are not Attribute instances are ignored, and Hashtable order decides the order
            // in which they are visited.
            Hashtable childAttributes = (Hashtable) attr
                    .getProperty("006");
            if (childAttributes != null) {
                Iterator keys = childAttributes.keySet().iterator();
                while (keys.hasNext()) {
                    Object key = keys.next();
                    Object value = childAttributes.get(key);
                    if (value instanceof Attribute) {
                        Attribute childAttr = (Attribute) value;
                        // The child's ComplexDataAttributes is looked up by name in the parent's
                        // list, so getValidators can fall back on it.
                        ComplexDataAttributes childCDAttr = getComplexDataAttr(attr, childAttr
                                .getName());
                        cachePropertiesAndValidators(childAttr, attrKey + "/" + childAttr.getName(),
                                childCDAttr);
                    }
                }
            }
        }
    }

    /**
     * This method returns the Complex Data Attributes for a given parent
     * attribute.
     * 
     * @param attr
     * @param attrName
     * @return Complex Data Attributes
     */
    private ComplexDataAttributes getComplexDataAttr(Attribute attr, String attrName) {
        // Linear search of the parent's list under key "431". It returns the first entry whose
        // name matches, or null when the list is absent or has no match.
        Object list = attr.getProperty("431");
        List<ComplexDataAttributes> attrList = null;
        if (list != null) {
            attrList = (List<ComplexDataAttributes>) list;
            for (ComplexDataAttributes complexDataAttributes : attrList) {
                if (complexDataAttributes.getName().equals(attrName)) {
                    return complexDataAttributes;
                }
            }
        }
        return null;
    }

    /**
     * This method is used to return a list of validators for a given attribute
     * 
     * @param attr
     * @param cdAttr
     * @return List of validators
     */
    @SuppressWarnings("unchecked")
    private ArrayList<ValidatorHelper> getValidators(Attribute attr, ComplexDataAttributes cdAttr) {
        // Precedence: the attribute's own list under key "110", then the ComplexDataAttributes
        // list, then a new empty list. The first two are returned as the stored objects
        // themselves, not as copies.
        Object validators = attr.getProperty("110");
        if (validators != null) {
            return (ArrayList<ValidatorHelper>) validators;
        } else if (cdAttr != null) {
            ArrayList<ValidatorHelper> cdValidators = cdAttr.getValidatorList();
            return cdValidators != null ? cdValidators : new ArrayList<ValidatorHelper>();
        }
        return new ArrayList<ValidatorHelper>();
    }

    /**
     * Method that returns properties for each attribute
     * 
     * @param attr
     * @param attrKey
     * @return Property Holder
     */
    private XSDPropertyHolder getPropertyHolder(Attribute attr, String attrKey) {
        // Copies the first four PROPERTY_KEYS, falling back on PROPERTY_DEFAULTS when the
        // attribute lacks a key. The data type decides which two extra keys follow. Example: a
        // DATE attribute without a "360" value gets "360" set to the empty string and no mask
        // keys.
        XSDPropertyHolder holder = new XSDPropertyHolder();
        holder.setKey(attrKey);
        for (int i = 0; i < PROPERTY_KEYS.length - 2; i++) {
            holder.setProperty(PROPERTY_KEYS[i], attr.getProperty(PROPERTY_KEYS[i]));
            if (attr.getProperty(PROPERTY_KEYS[i]) == null) {
                holder.setProperty(PROPERTY_KEYS[i], PROPERTY_DEFAULTS[i]);
            }
        }

        DataType dataType = attr.getDataType();
        if (dataType.equals(DataType.DATE) || DataType.STATIC_DATE.equals(dataType)) {
            holder.setProperty(DATE_FORMAT_KEYS, attr.getProperty(DATE_FORMAT_KEYS));
            if (attr.getProperty(DATE_FORMAT_KEYS) == null) {
                holder.setProperty(DATE_FORMAT_KEYS, "");
            }
        } else if (dataType.equals(DataType.TIME)) {
            holder.setProperty(TIME_FORMAT_KEYS, attr.getProperty(TIME_FORMAT_KEYS));
            if (attr.getProperty(TIME_FORMAT_KEYS) == null) {
                holder.setProperty(TIME_FORMAT_KEYS, "");
            }
        } else if (dataType.equals(DataType.TIMESTAMP)) {
            // A timestamp stores both the date and time format keys, each defaulting to the empty
            // string.
            for (int i = 0; i < TIMESTAMP_FORMAT_KEYS.length; i++) {
                holder.setProperty(TIMESTAMP_FORMAT_KEYS[i], attr
                        .getProperty(TIMESTAMP_FORMAT_KEYS[i]));
                if (attr.getProperty(TIMESTAMP_FORMAT_KEYS[i]) == null) {
                    holder.setProperty(TIMESTAMP_FORMAT_KEYS[i], "");
                }
            }

        } else {
            // Other types store the two mask keys, indexes 4 and 5, defaulting to the empty
            // string.
            for (int i = 4; i < 6; i++) {
                holder.setProperty(PROPERTY_KEYS[i], attr.getProperty(PROPERTY_KEYS[i]));
                if (attr.getProperty(PROPERTY_KEYS[i]) == null) {
                    holder.setProperty(PROPERTY_KEYS[i], "");
                }
            }
        }
        return holder;
    }

    /**
     * Connects the designer plugin to the server
     */
    private void bpdesignerInit() {
        // Passes false to BpdesignerPlugin.connectToServer. It runs from the constructor, before
        // any page exists.
        BpdesignerPlugin.connectToServer(false);
    }

    /**
     * Method to create label
     * 
     * @param parent
     * @param text
     * @return Label
     */
    private Label createLabel(Composite parent, String text, int span) {
        // The label spans the given number of grid columns and fills them horizontally.
        Label label = new Label(parent, SWT.LEFT);
        label.setText(text);
        GridData data = new GridData();
        data.horizontalSpan = span;
        data.horizontalAlignment = GridData.FILL;
        label.setLayoutData(data);
        return label;
    }

    /**
     * The <code>MultiPageEditorPart</code> implementation of this
     * <code>IWorkbenchPart</code> method returns the editor site as defined
     * by <code>setSite</code>.
     * 
     * @return Editor Site
     */
    public IEditorSite getEditorSite() {
        return super.getEditorSite();
    }

    /**
     * Returns the input of this editor.
     * 
     * @return Editor Input
     */
    public IEditorInput getEditorInput() {
        return super.getEditorInput();
    }

    /**
     * Saves the multi-page editor's document.
     */

    public void doSave(IProgressMonitor monitor) {
        // -1 means no page has been created yet. The text page saves first so the file on disk is
        // current before it is reparsed.
        if (getActivePage() == -1)
            return;
        getEditor(0).doSave(monitor);
        // Cleared here and set back to true if writing the .amd file fails or throws.
        dirty = false;
        try {
            getAttributesList();
            // createCache runs only while the cache is empty. After the first load, the existing
            // holders, including unsaved property edits, are kept and written out.
            if (attributeList.size() > 0 && propertyCache.size() == 0)
                createCache();
            //persist the changes into the XML File.
            if (!refreshXMLFile())
                dirty = true;
        } catch (Exception e) {
            dirty = true;
        }
        // Rebuilding the tree clears its selection, so the microflow buttons are disabled below.
        initTagsTree();
        firePropertyChange(IEditorPart.PROP_DIRTY);
        if(treeAttrTypesViewer.getTree().getSelection().length == 0 ){
        	btnAddCustomMF.setEnabled(false);
        	btnRemoveCustomMF.setEnabled(false);
        }
    }

    /*
     * (non-Javadoc) Method declared on IEditorPart
     */

    public void doSaveAs() {
        // Renames page 0 after the new file title and switches this editor's input to the text
        // editor's new input.
        if (getActivePage() == -1)
            return;
        // Page 0 is the text editor for the XSD; the Configuration page is a control, not an editor.
        IEditorPart editor = getEditor(0);
        editor.doSaveAs();
        setPageText(0, editor.getTitle());
        setInput(editor.getEditorInput());
    }

    /**
     * Initializes the editor with the file input and sets the title and the
     * view or edit mode description.
     */

    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        // Keeps site and input in fields. Read-only mode is on only when the file's session mode
        // property exists and differs from MODE_EDITABLE.
        super.init(site, input);
        this.site = site;
        this.input = input;
        IFile file = ((IFileEditorInput) input).getFile();
        try {
            Object obj = file.getSessionProperty(BPDConstants.QN_FILE_MODE);
            if (obj != null)
                isReadonly = !((Integer) obj).equals(BPDConstants.MODE_EDITABLE);
            String appender = (isReadonly) ? " [View]" : " [Edit]";
            // Example: "Customer.xsd" in edit mode gives the content description "Customer.xsd-
            // [Edit]".
            String displayName = file.getName() + "-" + appender;
            setTitle(file.getName());
            setContentDescription(displayName);
        } catch (Exception e) {
            // Any failure is only printed, leaving the title and description unset.
            e.printStackTrace();
        }
    }

    protected void setSite(IWorkbenchPartSite site) {
        super.setSite(site);

    }

    /*
     * (non-Javadoc) Method declared on IWorkbenchPart.
     */

    public void dispose() {
        super.dispose();
    }

    /*
     * (non-Javadoc) Method declared on ISaveablePart.
     */

    public boolean isDirty() {
    	// A read-only editor never reports itself dirty, so the workbench never offers to save it.
    	if(isReadonly)
    		return false;
    	return dirty;
    }

    /*
     * (non-Javadoc) Method declared on ISaveablePart2. Returns whether the "save as" operation is
     * supported by this part.
     */
    public boolean isSaveAsAllowed() {
        return true;
    }

    /*
     * (non-Javadoc) Creates a pre-defined widget.
     */

    private Composite createComposite(Composite parent, int numColumns, int span, int wHint,
            int hHint, boolean grabHoriz, boolean grabVertical) {
        // -1 for span, width or height leaves that GridData field at its default. Margins are
        // zero, so nested composites do not add extra indentation.
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
		layout.marginWidth = 0;
        layout.numColumns = numColumns;
        composite.setLayout(layout);
        GridData data = new GridData();
        if (span != -1)
            data.horizontalSpan = span;
        if (hHint != -1)
            data.heightHint = hHint;
        if (wHint != -1)
            data.widthHint = wHint;
        data.grabExcessHorizontalSpace = grabHoriz;
        data.grabExcessVerticalSpace = grabVertical;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        composite.setLayoutData(data);
        return composite;
    }

    /*
     * (non-Javadoc) Creates the pages of this multi-page editor.
     */
    /**
     * @see org.eclipse.ui.part.MultiPageEditorPart#createPages()
     */
    protected void createPages() {
        // Order matters. createXMLFile needs the wrapperList from getAttributesList.
        // updateCustomValidationProperties searches propertyCache keys, so createCache runs first.
        // initializeDialogUnits must precede the pages, which size widgets with fontMetrics.
        getAttributesList();
        createXMLFile();
        createCache();
        updateCustomValidationProperties();
        updatePropertyCache();
        refreshXMLFile();
        initializeDialogUnits(getContainer());
        createDefinitionPage();
        createConfigurationPage();
        setActivePage(0);
    }


    /**
     * This method realigns the XML persisted with the current status of the
     * editor tool.
     *
     * @return false when the file could not be written
     */
    private boolean refreshXMLFile() {
        // Properties are written before the validation tags. On a write error the cache is not
        // reloaded from the file, so the unsaved property changes are kept.
        XMLTemplateParser xmlParser = new XMLTemplateParser(getXMLFileName());
        // The XML tree is rebuilt from wrapperList on each call, so it follows the last parse of
        // the schema.
        XMLTree xmlTree = getXMLTree(wrapperList);
        try {
            xmlParser.updateXMLElements(xmlTree, propertyCache);
            xmlParser.persistXMLElementsAndValidationTags(xmlTree, customValidationsMap);
        } catch (Exception e) {
            LOG.error(e.getMessage());
            return false;
        }
        updatePropertyCache();
        return true;
    }

    /**
     * This method creates the XML file if it does not exist.
     */
    private void createXMLFile() {
        // Writes the default tree only when the parser finds no tree in the .amd file. A write
        // failure is logged and startup continues.
        XMLTemplateParser xmlParser = new XMLTemplateParser(getXMLFileName());
        XMLTree xmlTree = xmlParser.getXMLTree();
        if (xmlTree == null) {
            xmlTree = getXMLTree(wrapperList);
            try {
                xmlParser.persistXMLElements(xmlTree);
            } catch (Exception e) {
                LOG.error("Could not write UI properties to XML template ", e);
            }
        }
    }

    /**
     * This method copies all the properties of the XML representation of the
     * element to the property cache.
     */
    private void updatePropertyCache() {
        // Replaces each cached holder with the one read from the .amd file and keeps the
        // validators from the cache. Keys missing from the file keep their cached holder.
        XMLTemplateParser xmlParser = new XMLTemplateParser(getXMLFileName());
        Set<String> enumPropPath = propertyCache.keySet();

        Iterator<String> propPathsItr = enumPropPath.iterator();

        while (propPathsItr.hasNext()) {

            String key = propPathsItr.next();
            XSDPropertyHolder propHolder = xmlParser.getPropertyHolder(key);
            XSDPropertyHolder cachePropertyHolder = propertyCache.get(key);
            if (propHolder != null && cachePropertyHolder != null) {
                propHolder.setValidators(cachePropertyHolder.getValidators());
                // Putting an existing key does not change the HashMap's structure, so this does
                // not disturb the keySet iteration.
                propertyCache.put(key, propHolder);
            }
        }

    }
    
    private void updateCustomValidationProperties() {
        // Copies saved microflow mappings from the .amd file into customValidationsMap. Only the
        // first bean's microflow ID is kept for each attribute, and entries with an empty bean
        // list or no matching cache key are skipped.
        XMLTemplateParser xmlParser = new XMLTemplateParser(getXMLFileName());
        XMLTree xmlTree = xmlParser.getXMLTree();
        HashMap<String,  ArrayList<AttrCustomValidatorBean>> customValidationBeansMap = xmlParser.getCustomValidationsCacheMap();
        ArrayList<String> customValidationMFList = null;
        if(null != customValidationBeansMap) {
            for(Map.Entry<String,  ArrayList<AttrCustomValidatorBean>> customValidatonBeanData : customValidationBeansMap.entrySet()) {
                customValidationMFList = new ArrayList<String>();
                if(null != customValidatonBeanData.getValue() && customValidatonBeanData.getValue().size() > 0) {
                    customValidationMFList.add(customValidatonBeanData.getValue().get(0).getMicroflowID());
                    String uniqueKeyName = getUniqueKeyForAttribute(customValidatonBeanData.getKey());
                    if(!("".equals(uniqueKeyName)) && customValidationMFList.size() > 0) {
                        customValidationsMap.put(uniqueKeyName, customValidationMFList);    
                    }
                }
            }
        }
    }

    /**
     * Finds the cache key whose last path segment equals attrName and returns it with ":"
     * separators. Example: "City" matches "Customer/Address/City" and gives
     * "Customer:Address:City". If several keys match, the last one iterated wins. It returns the
     * empty string when nothing matches.
     */
    private String getUniqueKeyForAttribute(String attrName) {
        String uniqueKey = "";
        if(null != propertyCache && propertyCache.size() > 0) {
            Set<String> propKeys = propertyCache.keySet();
            for(String key: propKeys) {
                String[] keyName = key.split("/");
                if(attrName.equals(keyName[keyName.length - 1])) {
                    uniqueKey = key.replaceAll("/", ":");
                }
            }
        } 
        
        return uniqueKey;
    }    
    /**
     * Creates the first page of the multi-page editor which allows for the text
     * representation of the XSD without any source view configurational
     * controls
     */

    private void createDefinitionPage() {
        try {
            // The nested text editor is not editable and its input is not modifiable. Any property
            // change it reports, whatever the propId, marks this editor dirty.
            BFTextEditor editor = new BFTextEditor();
            editor.setEditable(false);
            editor.setEditorInputModifiable(false);
            int index = addPage(editor, getEditorInput());
            setPageText(index, "Definition");
            editor.addPropertyListener(new IPropertyListener() {

                public void propertyChanged(Object source, int propId) {
                    fireSelectionChangedXSD();
                }
            });

        } catch (PartInitException e) {
            ErrorDialog
                    .openError(getSite().getShell(), "Error creating nested text editor", null, e
                            .getStatus());
        }
    }

    void fireSelectionChangedXSD() {
         // Sets the dirty flag and fires PROP_DIRTY so the workbench redraws the save state.
         dirty = true;
         firePropertyChange(IEditorPart.PROP_DIRTY);
    }

    /**
     * Creates the second page of the multi-page editor which allow for
     * configuration of properties on the elements of the XSD text
     */
    private void createConfigurationPage() {
        // The page is 25 characters high and each column is 50 characters wide. The tree sits in
        // the left column, and the properties and validator controls stack in the right.
        int treeHeight = Dialog.convertHeightInCharsToPixels(fontMetrics, 25);
        int treeWidth = Dialog.convertWidthInCharsToPixels(fontMetrics, 50);
        Composite compositeConfig = createComposite(getContainer(), 2, 3, -1, treeHeight, true, true);
        Composite comp1 = createComposite(compositeConfig, 1, 1, treeWidth, -1, true, true);
        createLabel(comp1, "Select Element", 1);
        treeAttrTypesViewer = createTree(comp1, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL
                | SWT.H_SCROLL);
        // Runs only after treeAttrTypesViewer has been created, since it configures that viewer.
        initTagsTree();
        
        Composite comp2 = createComposite(compositeConfig, 1, 1, treeWidth, -1, true, true);
        addTable(comp2);
        Composite comp3 = createComposite(comp2, 1, 1, treeWidth, -1, true, true);
        createValidatorControls(comp3);
        int index = addPage(compositeConfig);
        setPageText(index, "Configuration");
    }

    /**
     * This method adds the UI properties table and the custom validation
     * microflow controls.
     * 
     * @param composite
     */
    private void addTable(Composite composite) {
        // The table is seven character rows high. The microflow label, text field and both buttons
        // start disabled until a tree selection sets their state.
        Composite comp1 = createComposite(composite, 1, 1, -1, -1, true, true);
        Composite comp2 = createComposite(comp1, 2, 1, -1, -1, true, false);
        createLabel(comp2, "UI Properties", 2);
        // create a table with its content
        int treeViewerTagsHeight = Dialog.convertHeightInCharsToPixels(fontMetrics, 7);
        propertiesTable = createTable(comp2, SWT.FULL_SELECTION | SWT.BORDER, 1,
                -1, treeViewerTagsHeight, "Property", "Value");
        initTableItems();
        
        Composite comp3 = createComposite(comp1, 2, 1, -1, -1, true, false);
        validationMFLabel = createLabel(comp3, "Custom Validation Microflow :" , 1);
        validationMFLabel.setEnabled(false);
        validationMFName = createTextField(comp3, 1);
        validationMFName.setEditable(false);
        validationMFName.setEnabled(false);
        btnAddCustomMF = createButton(comp3, "Add Microflow", SWT.PUSH);
        btnAddCustomMF.addSelectionListener(this);
        btnRemoveCustomMF = createButton(comp3, "Remove Microflow", SWT.PUSH);
        btnRemoveCustomMF.addSelectionListener(this);
        btnAddCustomMF.setEnabled(false);
        btnRemoveCustomMF.setEnabled(false);
    }
    
    
    protected Text createTextField(Composite parent, int span){
        
        // The text field spans the given number of columns and grabs spare horizontal space.
        Text text = new Text(parent, SWT.SINGLE | SWT.BORDER);
              
        //Setting layout data for the text field
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.horizontalSpan = span;
        data.grabExcessHorizontalSpace = true;
        data.verticalAlignment = 2;
        text.setLayoutData(data);
        
        return text;
    }
	
    
    protected Button createButton(Composite parent, String text, int style) {
        Button button = new Button(parent, style);
        button.setText(text);
        
        GridData data = new GridData();
        data.horizontalSpan = 1;
        data.horizontalAlignment = GridData.CENTER;
        data.grabExcessHorizontalSpace = true;
        
        // The button is at least 5 horizontal dialog units wide, or its natural width if that is
        // larger.
        int widthHint = Dialog.convertHorizontalDLUsToPixels(fontMetrics, 5);
        data.widthHint = Math.max(widthHint, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
        button.setLayoutData(data);
        
        return button;
    }	

    /**
     * This method is used to create the validation control with an Edit
     * Validators... button and a List Viewer consisting of the added
     * validations.
     * 
     * @param composite
     */
    private void createValidatorControls(Composite composite) {
        // The layout has three columns: the Validators button, the list viewer and a filler label.
        Composite comp1 = createComposite(composite, 3, 1, -1, -1, true, true);
        GridData data = new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false);
        data.horizontalSpan = 1;
        data.horizontalAlignment = SWT.BEGINNING;
        editValidators = new Button(comp1, SWT.PUSH);
        editValidators.setText("Validators...");
        editValidators.setFont(JFaceResources.getDialogFont());
        editValidators.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent event) {
                // With no selection, or an unknown key, the button does nothing. The dialog starts
                // from the holder's current list.
                XSDPropertyHolder holder = propertyCache.get(selectedKey);
                if (holder == null)
                    return;
                XSDValidationDialog vd = new XSDValidationDialog(Display.getCurrent()
                        .getActiveShell(), isReadonly);
                vd.setValidators(holder.getValidators());
                int result = vd.open();
                // Only OK replaces the holder's validators, marks the editor dirty and refreshes
                // the list. Cancel changes nothing.
                if (result == IDialogConstants.OK_ID) {
                    fireSelectionChangedXSD();
                    ArrayList<ValidatorHelper> validatorList = vd.getValidators();
                    holder.setValidators(validatorList);
                    validatorListViewer.setInput(validatorList);
                    validatorListViewer.refresh(false);
                }
            }
        });
        editValidators.setLayoutData(data);
        editValidators.setEnabled(false); // by default it is false

        data = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
        data.heightHint = 100;

        validatorListViewer = createListViewer(comp1, 1, SWT.V_SCROLL | SWT.BORDER,  -1, -1);
        validatorListViewer.getControl().setLayoutData(data);
        ListContentProvider listContentProvider = new ListContentProvider();
        validatorListViewer.setContentProvider(listContentProvider);
        // to keep the right hand displacement uniform, an empty label fills
        // the third column
        new Label(comp1, SWT.LEFT);

    }

    /**
     * -1 for a hint makes the list grab spare space in that direction instead of using a fixed
     * size.
     */
    private ListViewer createListViewer(Composite parent, int span, int style, int wHint, int hHint) {
        ListViewer list = new ListViewer(parent, style);
        GridData data = new GridData();

        if (wHint == -1) {
            data.grabExcessHorizontalSpace = true;
        } else {
            data.widthHint = wHint;
        }

        if (hHint == -1) {
            data.grabExcessVerticalSpace = true;
        } else {
            data.heightHint = hHint;
        }

        data.horizontalSpan = span;
        data.horizontalAlignment = GridData.FILL;
        list.getControl().setLayoutData(data);

        return list;
    }

    /**
     * This method initialises the properties table with the property STRs
     * declared initially in the class
     */
    private void initTableItems() {
        // Creates one row for each of the six PROPERTY_KEYS. Only the first four rows get default
        // values, and the table stays disabled until a tree selection enables it.
        TableItem[] tableItems = new TableItem[PROPERTY_KEYS.length];
        for (int i = 0; i < PROPERTY_KEYS.length; i++) {
            tableItems[i] = new TableItem(propertiesTable, SWT.NONE);
            tableItems[i].setText(0, PROPERTY_STR[i]);
        }
        if (initTable) {
            tableItems[0].setText(1, DEFAULT_OPTIONS_STR[0]);
            tableItems[1].setText(1, UI_DISPLAY_OPTIONS_STR[0]);
            tableItems[2].setText(1, DEFAULT_OPTIONS_STR[1]);
            tableItems[3].setText(1, DEFAULT_OPTIONS_STR[1]);
        }

        propertiesTable.setEnabled(false);
    }

    /**
     * This method sets the values for the properties table when a selection is
     * made on the tree viewer
     */
    private void setTableItems(String key, DataType type, String baseAttr) {
        // Rows 0 to 3 always keep their standard labels. Rows 4 and 5 are relabelled by type,
        // matched either by DataType or by the base attribute name from key "303".
        TableItem[] items = propertiesTable.getItems();
        for (int i = 0; i < PROPERTY_KEYS.length - 2; i++) {
            propertiesTable.getItem(i).setText(0, PROPERTY_STR[i]);
        }
        if (DataType.DATE.equals(type)
                || "ATTR_DATE".equals(baseAttr)
                || DataType.STATIC_DATE.equals(type)
                || "ATTR_STATIC_DATE".equals(baseAttr)) {
            // Date and time elements use only row 4. Row 5 gets an empty label, which the mouse
            // handler treats as not editable.
            propertiesTable.getItem(4).setText(0, DATE_PROPERTY_STR);
            propertiesTable.getItem(5).setText(0, "");
        } else if (DataType.TIME.equals(type) 
        		|| "ATTR_TIME".equals(baseAttr)) {            
            propertiesTable.getItem(4).setText(0, TIME_PROPERTY_STR);
            propertiesTable.getItem(5).setText(0, "");
        } 
        else if (DataType.TIMESTAMP.equals(type)
        	|| "ATTR_DATETIME".equals(baseAttr)){
        	for (int i = 4; i < 6; i++) {
        		propertiesTable.getItem(i).setText(0, TIMESTAMP_PROPERTY_STR[i-4]);
        	}            
        } 
        else {
            for (int i = 4; i < 6; i++) {
                propertiesTable.getItem(i).setText(0, PROPERTY_STR[i]);
            }
        }
        XSDPropertyHolder holder = propertyCache.get(key);
        boolean enableTable = false;
        if (holder != null) {
            // The table is enabled only when the holder reports isInXML and the editor is not
            // read-only.
            enableTable = holder.isInXML();
            
            for (int i = 0; i < PROPERTY_KEYS.length - 2; i++) {
                Object value = holder.getProperty(PROPERTY_KEYS[i]);
                propertiesTable.getItem(i).setText(1, getDisplayValue(value, i));
                // Complex elements always show TABLE in the UI Display Type row, whatever value is
                // cached.
                if(i==1&&selectedKeyIsComplex) {
                    propertiesTable.getItem(i).setText(1, UI_DISPLAY_OPTIONS_STR[6]);
                }
            }
            if (DataType.DATE.equals(type)
                    || "ATTR_DATE".equals(baseAttr)
                    || DataType.STATIC_DATE.equals(type)
                    || "ATTR_STATIC_DATE".equals(baseAttr)) {
                Object value = holder.getProperty(DATE_FORMAT_KEYS);
                propertiesTable.getItem(4).setText(1, getDisplayValue(value, 4));
                propertiesTable.getItem(5).setText(1, "");
            } else if (DataType.TIME.equals(type) 
            		|| "ATTR_TIME".equals(baseAttr)) {
                Object value = holder.getProperty(TIME_FORMAT_KEYS);
                propertiesTable.getItem(4).setText(1, getDisplayValue(value, 4));
                propertiesTable.getItem(5).setText(1, "");
            } 
            else if (DataType.TIMESTAMP.equals(type)
            		|| "ATTR_DATETIME".equals(baseAttr)){
            	// Example: a timestamp shows the "360" value in row 4 as Date Format and the "362"
            	// value in row 5 as Time Format.
            	for (int i = 4; i < 6; i++) {
            		Object value = holder.getProperty(TIMESTAMP_FORMAT_KEYS[i-4]);
            		propertiesTable.getItem(i).setText(1, getDisplayValue(value, i));
            	}             
            }
            else {
                for (int i = 4; i < 6; i++) {
                    Object value = holder.getProperty(PROPERTY_KEYS[i]);
                    propertiesTable.getItem(i).setText(1, getDisplayValue(value, i));
                }
            }
        } else {
            // Without a cached holder, the first four rows show the standard defaults and the
            // table stays disabled.
            propertiesTable.getItem(0).setText(1, DEFAULT_OPTIONS_STR[0]);
            propertiesTable.getItem(1).setText(1, UI_DISPLAY_OPTIONS_STR[0]);
            propertiesTable.getItem(2).setText(1, DEFAULT_OPTIONS_STR[1]);
            propertiesTable.getItem(3).setText(1, DEFAULT_OPTIONS_STR[1]);
        }
        propertiesTable.setEnabled(enableTable && !isReadonly);

    }

    /**
     * This method populates the validator view list with validators consisting
     * of names related to the properties on which they are in operation upon
     */
    private void setValidatorView(String key) {
        XSDPropertyHolder holder = propertyCache.get(selectedKey);
        ArrayList<ValidatorHelper> validatorList = holder != null ? holder.getValidators() : new ArrayList<ValidatorHelper>();
        // Complex elements, and elements with no validators, cannot open the validator dialog.
        editValidators.setEnabled(!selectedKeyIsComplex && !validatorList.isEmpty());
        validatorListViewer.setInput(validatorList);
        validatorListViewer.refresh();
    }

    /**
     * This method derives the string to be used in displaying the corresponding
     * String representation of the properties
     * 
     * @param propValue
     * @return String
     */
    private String getDisplayValue(Object propValue, int index) {
        // Checks in this order: null gives the empty string, a String is returned as is, then
        // Boolean options, then UI display types by equality or case-insensitive name. Anything
        // else falls back on PROPERTY_DEFAULTS[index]. Example: Boolean.TRUE gives "true".
        if (propValue == null)
            return "";
        if (propValue instanceof String)
            return propValue.toString();

        for (int i = 0; i < DEFAULT_OPTIONS.length; i++) {
            if (DEFAULT_OPTIONS[i].equals(propValue))
                return DEFAULT_OPTIONS_STR[i];
        }
        for (int i = 0; i < UI_DISPLAY_OPTIONS.length; i++) {
            if (UI_DISPLAY_OPTIONS[i].equals(propValue)
                    || UI_DISPLAY_OPTIONS[i].toString().equalsIgnoreCase(propValue.toString()))
                return UI_DISPLAY_OPTIONS_STR[i];
        }
        for (int i = 0; i < DATE_TIME_OPTIONS.length; i++) {
            if (DATE_TIME_OPTIONS_STR[i].equals(propValue))
                return DATE_TIME_OPTIONS[i];
        }
        return PROPERTY_DEFAULTS[index];
    }

    /**
     * Inverse of getDisplayValue. "true" and "false" become Boolean values, and a display-type
     * string becomes its UIDisplayType. Other text, such as a mask typed by the user, is returned
     * unchanged, and null becomes the empty string.
     */
    Object getPropValue(String displayValue) {
        for (int i = 0; i < DEFAULT_OPTIONS.length; i++) {
            if (DEFAULT_OPTIONS_STR[i].equals(displayValue))
                return DEFAULT_OPTIONS[i];
        }
        for (int i = 0; i < UI_DISPLAY_OPTIONS.length; i++) {
            if (UI_DISPLAY_OPTIONS_STR[i].equals(displayValue))
                return UI_DISPLAY_OPTIONS[i];
        }
        for (int i = 0; i < DATE_TIME_OPTIONS.length; i++) {
            if (DATE_TIME_OPTIONS_STR[i].equals(displayValue))
                return DATE_TIME_OPTIONS[i];
        }
        return displayValue == null ? "" : displayValue;
    }

    protected Table createTable(Composite parent, int style, int span, int wHint, int hHint,
            String columnOneText, String columnTwoText) {
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        data.horizontalSpan = span;

        // -1 for a hint makes the table grab spare space in that direction.
        if (wHint != -1) {
            data.widthHint = wHint;
            data.grabExcessHorizontalSpace = false;
        } else {
            data.grabExcessHorizontalSpace = true;
        }
        if (hHint != -1) {
            data.heightHint = hHint;
            data.grabExcessVerticalSpace = false;

        } else {
            data.grabExcessVerticalSpace = true;

        }

        TableViewer tableViewer = new TableViewer(parent, style);
        
        table = tableViewer.getTable();
       
        table.setLayoutData(data);
        table.setHeaderVisible(true);

        table.setLinesVisible(true);

        TableColumn colLogic = new TableColumn(table, SWT.NONE);
        colLogic.setResizable(false);
        colLogic.setText(columnOneText);
        // Both columns are 30 characters wide and cannot be resized.
        int width = Dialog.convertWidthInCharsToPixels(fontMetrics, 30);
        colLogic.setWidth(width);

        TableColumn colQuery = new TableColumn(table, SWT.NONE);
        colQuery.setResizable(false);
        colQuery.setText(columnTwoText);
        colQuery.setWidth(width);
        // One TableEditor is shared by all clicks. mouseDown disposes the previous editor control,
        // so at most one in-place editor exists at a time.
        final TableEditor editor = new TableEditor(table);
        editor.horizontalAlignment = SWT.LEFT;
        editor.grabHorizontal = true;

        table.addMouseListener(new MouseAdapter() {

            public void mouseUp(MouseEvent event) {
                int i = 0;
                i++;

            }

            public void mouseDown(MouseEvent event) {
                Control old = editor.getEditor();
                if (old != null)
                    old.dispose();
                // Finds the clicked column from the cell bounds. Only the value column of a row
                // with a non-empty label opens an editor.
                Point pt = new Point(event.x, event.y);
                final TableItem item = table.getItem(pt);

                if (item != null) {
                    int column = -1;
                    int n = table.getColumnCount();
                    for (int i = 0; i < n; i++) {
                        Rectangle rect = item.getBounds(i);
                        if (rect.contains(pt)) {
                            column = i;
                            break;
                        }
                    }
                    if (column == 1 && !item.getText(0).equals("")) {
                        // The choices depend on the row label: display types for UI Display Type,
                        // editable date and time options for the format rows, and true or false
                        // for every other row.
                        String[] comboValues = DEFAULT_OPTIONS_STR;
                        String val = item.getText(0);
                        if (val.equals(PROPERTY_STR[1])) {
                            comboValues = UI_DISPLAY_OPTIONS_STR;
                        } else if (val.equals(DATE_PROPERTY_STR) || val.equals(TIME_PROPERTY_STR)) {
                            comboValues = DATE_TIME_OPTIONS_STR;
                        }
                        final CCombo combo = new CCombo(table, SWT.READ_ONLY);
                        for (int i = 0; i < comboValues.length; i++) {
                            combo.add(comboValues[i]);
                        }
                        if (val.equals(DATE_PROPERTY_STR) || val.equals(TIME_PROPERTY_STR)) {
                            combo.setEditable(true);
                        }
                        combo.select(combo.indexOf(item.getText(column)));
                        combo.setFocus();
                        final Text textEditor = new Text(table,SWT.NONE);
                        // The mask rows are edited as free text starting from the current value.
                        // Every other row uses the combo.
                        if (val.equals(PROPERTY_STR[4]) || val.equals(PROPERTY_STR[5])) {
                            textEditor.setText(item.getText(1));
                            editor.setEditor(textEditor, item, column);
                        } else {
                            // Hidden, so the unused text cannot take the focus and blank the row when it loses it.
                            textEditor.setVisible(false);
                            editor.setEditor(combo, item, column);
                        }
                        textEditor.addFocusListener(new FocusListener() {
 							public void focusGained(FocusEvent e) {
							}

							public void focusLost(FocusEvent e) {								
								// The loop finds the row index whose label matches. For a format
								// row the condition already holds at i equal to 0, and the date or
								// time key is written instead, so the index is not used.
								String propKey = item.getText(0);
                                for (int i = 0; i < PROPERTY_STR.length; i++) {
                                    if (PROPERTY_STR[i].equals(propKey) || DATE_PROPERTY_STR.equals(propKey) || TIME_PROPERTY_STR.equals(propKey)) {
                                        if (selectedKey != null) {
                                            XSDPropertyHolder holder = propertyCache.get(selectedKey);
                                            if (holder != null) {
                                                if (DATE_PROPERTY_STR.equals(propKey)) {
                                                    holder.setProperty(DATE_FORMAT_KEYS,
                                                            getPropValue(textEditor.getText()));
                                                } else if (TIME_PROPERTY_STR.equals(propKey))
                                                    holder.setProperty(TIME_FORMAT_KEYS,
                                                            getPropValue(textEditor.getText()));
                                                else

                                                    holder.setProperty(PROPERTY_KEYS[i],
                                                            getPropValue(textEditor.getText()));
                                                // Writes the edited holder back under selectedKey
                                                // and marks the editor dirty. The cell then shows
                                                // the typed text, and the text widget is disposed.
                                                propertyCache.put(selectedKey, holder);
                                                fireSelectionChangedXSD();
                                            }
                                        }
                                        break;
                                    }
                                }
                               
                                item.setText(1, textEditor.getText());
                                textEditor.dispose();
							}
                        	
                        });
                        combo.addSelectionListener(new SelectionAdapter(){

							public void widgetSelected(SelectionEvent event) {
                                // Same row lookup as the text handler. Example: choosing "false"
                                // in the Visible row, index 3, stores Boolean.FALSE under
                                // PROPERTY_KEYS[3].
                                String propKey = item.getText(0);
                                for (int i = 0; i < PROPERTY_STR.length; i++) {
                                    if (PROPERTY_STR[i].equals(propKey) || DATE_PROPERTY_STR.equals(propKey) || TIME_PROPERTY_STR.equals(propKey)) {
                                        if (selectedKey != null) {
                                            XSDPropertyHolder holder = propertyCache.get(selectedKey);
                                            if (holder != null) {
                                                if (DATE_PROPERTY_STR.equals(propKey)) {
                                                    holder.setProperty(DATE_FORMAT_KEYS,
                                                            getPropValue(combo.getText()));
                                                } else if (TIME_PROPERTY_STR.equals(propKey))
                                                    holder.setProperty(TIME_FORMAT_KEYS,
                                                            getPropValue(combo.getText()));
                                                else

                                                    holder.setProperty(PROPERTY_KEYS[i],
                                                            getPropValue(combo.getText()));
                                                propertyCache.put(selectedKey, holder);
                                                fireSelectionChangedXSD();
                                            }
                                        }
                                        break;
                                    }
                                }
                               
                                item.setText(1, combo.getText());
                                // The combo is disposed after one selection, so the next click
                                // creates a new one.
                                combo.dispose();
                            }
                        	
                        });
                        
                        combo.addKeyListener(new KeyListener(){

							public void keyReleased(KeyEvent e) {
							    String propKey = item.getText(0);
                                // The date and time format combos are editable, so typed text is
                                // stored once each key has applied as well as on list selection. Other
                                // rows change only through widgetSelected.
                                if ((DATE_PROPERTY_STR.equals(propKey) || TIME_PROPERTY_STR.equals(propKey))) {
                                    if (selectedKey != null) {
                                        XSDPropertyHolder holder = propertyCache.get(selectedKey);
                                        if (holder != null) {
                                            if (DATE_PROPERTY_STR.equals(propKey)) {
                                                holder.setProperty(DATE_FORMAT_KEYS,
                                                        getPropValue(combo.getText()));
                                            } else if (TIME_PROPERTY_STR.equals(propKey))
                                                holder.setProperty(TIME_FORMAT_KEYS,
                                                        getPropValue(combo.getText()));
                                            // The combo stays open here, so typing can continue.
                                            // Each keystroke stores the current text and marks the
                                            // editor dirty.
                                            propertyCache.put(selectedKey, holder);
                                            fireSelectionChangedXSD();
                                        }
                                    }
                                }
							}

							public void keyPressed(KeyEvent e) {
							}
                        	
                        });
                        
                    }

                }

            }

        });
        return table;
    }

    /**
     * Adds a selection changed listener to this editor.
     * 
     * @param listener
     */

    public void addSelectionChangedListener(ISelectionChangedListener listener) {
        // Listeners are kept in the raw listeners list and notified by fireSelectionChanged.
        listeners.add(listener);
    }

    /**
     * Method to remove other listeners.
     * 
     * @param listener
     */
    public void removeSelectionChangedListener(ISelectionChangedListener listener) {
        listeners.remove(listener);
    }


    /**
     * This is a part of the implementation of the ISelectionProvider interface
     * 
     * @param selection
     */
    public void setSelection(ISelection selection) {
        // no implementation
    }

    /**
     * This is a part of the implementation of the ISelectionProvider interface
     * 
     * @param event
     */
    public void selectionChanged(SelectionChangedEvent event) {
        // no implementation
    }

    /**
     * This is a part of the implementation of the ISelectionProvider interface
     */
    public ISelection getSelection() {
        // No selection is ever exposed to listeners or to the workbench.
        return null;
    }

	public void setDirty(boolean dirty) {
		// Changes only the flag. Unlike fireSelectionChangedXSD, it does not fire PROP_DIRTY.
		this.dirty = dirty;
	}	

    /**
     * Builds the XML tree of UI property elements from the given wrappers.
     */
    private XMLTree getXMLTree(List<Wrapper> wrapperList) {
        // Each wrapper that passes the same skip rule as getAttributesList adds one top-level
        // element with its children. The tree's list is created from the first batch if it is
        // still null.
        XMLTree xmlTree = new XMLTree();
        List<XMLElements> tmp = xmlTree.getXmlTree();
        for (Wrapper wrapper : wrapperList) {
            if (wrapper.getMetaData() == null || wrapper.getMetaData().isEmpty()
                    || wrapper.getName() == null || wrapper.getDescription() == null) {
                continue;
            }

            Attribute attribute = AttributeTypeFactory.getAttribute(wrapper.getMetaData(), wrapper
                    .getName(), wrapper.getDescription());
            tmp = getXMLElementsList(attribute);
            if (xmlTree.getXmlTree() == null)
                xmlTree.setXmlTree(tmp);
            else 
            	xmlTree.getXmlTree().addAll(tmp);
        }
       
        return xmlTree;
    }

    private ArrayList<XMLElements> getXMLElementsList(Attribute attribute) {
        // The top element gets type 1, its name from key "004", the XSD file name as its reference
        // and default UI properties for its key "009" type. Each ComplexDataAttributes under key
        // "431" becomes a child built by getXMLElement.
        IFile file = ((FileEditorInput) getEditorInput()).getFile();
        ArrayList<XMLElements> elementsList = new ArrayList<XMLElements>();
        Hashtable childAttributes = new Hashtable();
        Attribute childAttribute = null;
        XMLElements element = new XMLElements();
        element.setElementName((String) attribute
                .getProperty("004"));
        element.setElementType(1);
        element.setXsdReference(file.getName());
        element.setUiProps(getUIPropertyDefaults(attribute
                        .getProperty("009").toString()));
        //	 reverse engineering the complexType in the AttributeMetada to retrive the child elements
        ArrayList attributes = (ArrayList) attribute
                .getProperty("431");
        if(null != attributes){
            for (int count = 0; count < attributes.size(); count++) {
                if ((attributes.get(count)) instanceof ComplexDataAttributes) {
                    XMLElements childElement = new XMLElements();
                    ComplexDataAttributes complexAttribute = (ComplexDataAttributes) attributes
                            .get(count);
                    elementsList.add(getXMLElement(complexAttribute));
                }
            }
        }
        element.setChildElements(elementsList);
        // The children are attached to the top element first, and a new one-item list holding only
        // that element is then returned.
        elementsList = new ArrayList<XMLElements>();
        elementsList.add(element);
        return elementsList;
    }

    /**
     * Returns one AttrTypeUIProperty for each PROPERTY_STR row, holding that row's default. In the
     * UI Display Type row, a type named "boolean" in any case gets "checkbox". A null type gives
     * an empty list.
     */
    private static ArrayList<AttrTypeUIProperty> getUIPropertyDefaults(String dataType) {
        ArrayList<AttrTypeUIProperty> uiProsList = new ArrayList<AttrTypeUIProperty>();
        if (dataType == null)
            return uiProsList;
        for (int i = 0; i < PROPERTY_STR.length; i++) {
            AttrTypeUIProperty uiProp = new AttrTypeUIProperty();
            if( i == 1){
                if(!dataType.equalsIgnoreCase("time") || !dataType.equalsIgnoreCase("int")){
                    uiProp.setPropertyName(PROPERTY_STR[1]);
                    if(dataType.equalsIgnoreCase("boolean")){
                        uiProp.setPropertyValue("checkbox");
                    }else{
                        uiProp.setPropertyValue(PROPERTY_DEFAULTS[i]);
                    }    
                }               
            }else{
                uiProp.setPropertyName(PROPERTY_STR[i]);
                uiProp.setPropertyValue(PROPERTY_DEFAULTS[i]);
            }
            uiProsList.add(uiProp);
        }
        return uiProsList;
    }

    private XMLElements getXMLElement(ComplexDataAttributes complexAttribute) {
        // Recursive. Entries with no child list get type 3 and entries with one get type 2, and
        // each child is converted the same way and appended in list order. A non-null but empty
        // child list gives type 2 with no children.
        XMLElements elements = new XMLElements();
        ArrayList<ComplexDataAttributes> complexChildList = complexAttribute
                .getComplexDataAttributes();
        elements.setElementName(complexAttribute.getName());
        if(complexChildList == null)
            elements.setElementType(3);
        else
            elements.setElementType(2);   
        elements.setUiProps(getUIPropertyDefaults(complexAttribute
                        .getType()));
        if(complexChildList != null){
            Iterator<ComplexDataAttributes> complexChildItr = complexChildList.iterator(); 
            while (complexChildItr.hasNext()) {
                ComplexDataAttributes complexAttrChild = complexChildItr
                        .next();
                ArrayList<XMLElements> childElements = null;
                if (elements.getChildElements() == null)
                    childElements = new ArrayList<XMLElements>();
                else
                    childElements = elements.getChildElements();
                childElements.add(getXMLElement(complexAttrChild));
                elements.setChildElements(childElements);
            }
        }
        return elements;
    }

    /**
     * @return path of the .amd file that belongs to the edited .xsd file
     */
    private String getXMLFileName() {
        // The .amd file sits next to the schema with the same base name. Example:
        // ".../Customer.xsd" gives ".../Customer.amd". The path must contain ".xsd" in that exact
        // case, since substring cuts at its last occurrence.
        IFile file = ((FileEditorInput) getEditorInput()).getFile();
        String xmlFileName = file.getRawLocation().toOSString();
        return xmlFileName.substring(0, xmlFileName.lastIndexOf(".xsd")) + ".amd";
    }

	public void widgetSelected(SelectionEvent e) {
        // Sent by the two microflow buttons, which register this editor as their selection
        // listener.
        Widget w = e.widget;
        if (w.equals(btnAddCustomMF)){
        	selectAddMicroflowBP();        	
        } else if (w.equals(btnRemoveCustomMF)) { 
        	selectRemoveMicroflowBP();        	
        }	 		
    }

    /*
     * (non-Javadoc) Method declared on SelectionListener.
     */
    public void widgetDefaultSelected(SelectionEvent e) {
    }
    
    private void selectAddMicroflowBP() {
        String selectedObject;
        
        // The dialog lists the business processes returned by BPDUtil.getBPsVector.
        CustomBPSelectionDialog dialog =
                new CustomBPSelectionDialog(
                Display.getCurrent().getActiveShell(), 
                BPDUtil.getBPsVector(),
                ADD_DIALOG_MESSAGE,
				ADD_DIALOG_TYPE);
		
		// Only OK with a chosen name updates the map. The buttons then switch so that only Remove
		// is enabled, and the chosen name is shown.
		if (dialog.open() == Window.OK) {
			selectedObject = dialog.selectedBP;
            if(null != selectedObject) {
                addMicroflowNameToMap(selectedObject);
            	dirty = true;
                fireSelectionChangedXSD();
                validationMFLabel.setEnabled(true);
                validationMFName.setText(selectedObject);
                validationMFName.setEnabled(true);
                btnAddCustomMF.setEnabled(false);
                btnRemoveCustomMF.setEnabled(true);
                btnRemoveCustomMF.forceFocus();
            }
		} 
    }
    
    private void selectRemoveMicroflowBP() {
        String microflowName;
        // The dialog offers only the microflows mapped to the selected element.
        CustomBPSelectionDialog dialog =
                new CustomBPSelectionDialog(
                Display.getCurrent().getActiveShell(), 
                populateCustomValidationMicroflows(),
                REMOVE_DIALOG_MESSAGE,
				REMOVE_DIALOG_TYPE);
		
		if (dialog.open() == Window.OK) {
		    if(null != dialog.selectedBP) {
    			microflowName = dialog.selectedBP;
    			if(null != microflowName && !("".equals(microflowName))) {
                    // Removes the whole entry for the selected element, not just the chosen name,
                    // then resets the controls so only Add is enabled.
                    removeMicroflowNameFromMap();
                	dirty = true;
                    fireSelectionChangedXSD();
                    validationMFLabel.setEnabled(false);
                    validationMFName.setText("");
                    validationMFName.setEnabled(false);
                    btnAddCustomMF.setEnabled(true);
                    btnRemoveCustomMF.setEnabled(false);
    			}
		    }
		}     
    }  
    /**
     * Only elements without a key "431" list can have a microflow. With a mapping, its name is
     * shown and Remove is enabled. Without one, Add is enabled. Read-only mode disables both
     * buttons, and elements with the list get everything disabled and cleared.
     */
    private void performCustomValidationsCheckToEnableButtons(Attribute selectedAttribute) {
        //Check if selected attribute has any associated child attribute
        //This is a check to disabled 'Add' button for the top level attribute
        if(null == selectedAttribute.getProperty("431")) {
            String validationMF = checkCustomValidationMFAlreadyExists(selectedAttribute.toString());                            
        	if(!("".equals(validationMF))  ) {
        		// if not Read only then we enable the remove MF button.
        		if(!isReadonly){
                    btnAddCustomMF.setEnabled(false);
                    btnRemoveCustomMF.setEnabled(true);
                    validationMFLabel.setEnabled(true);
                    validationMFName.setText(validationMF);
                    validationMFName.setEnabled(true);        			
        		}
        		else{
                    btnAddCustomMF.setEnabled(false);
                    btnRemoveCustomMF.setEnabled(false);
                    validationMFLabel.setEnabled(false);
                    validationMFName.setText(validationMF);                        
                    validationMFName.setEnabled(false);        			
        		}
            }
            else{
    			// If not Read only mode then we enable the Add MF button.
    			if(!isReadonly){
                    btnAddCustomMF.setEnabled(true);
                    btnRemoveCustomMF.setEnabled(false);
                    validationMFName.setText("");
                    validationMFLabel.setEnabled(false);
                    validationMFName.setEnabled(false);    				
    			}
    			else{
                    btnAddCustomMF.setEnabled(false);
                    btnRemoveCustomMF.setEnabled(false);
                    validationMFName.setText("");
                    validationMFLabel.setEnabled(false);
                    validationMFName.setEnabled(false);    				
    			}
            }
        } else {
            btnAddCustomMF.setEnabled(false);
            btnRemoveCustomMF.setEnabled(false);
            validationMFName.setText("");
            validationMFLabel.setEnabled(false);
            validationMFName.setEnabled(false);
        }    	
    }
    
    
    /**
     * @return the attribute of the first selected tree item
     */
    private Attribute getSelectedElement() {
        // Callers need a selected tree item, since this reads index 0 of the selection array. It
        // returns the attribute held by that item's XSDAttributeNode.
        TreeItem selectedItem = treeAttrTypesViewer.getTree().getSelection()[0];
        XSDAttributeNode selectedNode = (XSDAttributeNode) selectedItem
                .getData();
        return selectedNode.getData();
    }
    
    private ArrayList<String> populateCustomValidationMicroflows() {
        // Returns the stored list itself when it has entries, otherwise a new empty list.
        Attribute selectedAttribute = getSelectedElement();
        if ((null != (customValidationsMap.get(selectedAttribute.toString()))) && customValidationsMap.get(selectedAttribute.toString()).size() > 0 ) {
            return customValidationsMap.get(selectedAttribute.toString());
        }
        
        return new ArrayList<String>();
    }
  

	/**
	 * @param selectedObject name of the microflow to map to the selected element
	 */
	private void addMicroflowNameToMap(String selectedObject) {
		// Replaces any earlier mapping for the element with a list holding only this name, keyed
		// by the attribute's toString.
		Attribute elementName = getSelectedElement();
		ArrayList<String> microflowNamesList = new ArrayList<String>();
        microflowNamesList.add(selectedObject);
		customValidationsMap.put(elementName.toString(), microflowNamesList);
	}

    private void removeMicroflowNameFromMap() {
        // Deletes the entry keyed by the selected attribute's toString, if one exists.
        Attribute elementName = getSelectedElement();
        if(null != elementName && !("".equals(elementName))) {     
            customValidationsMap.remove(elementName.toString());
        }
    }
    
    private String checkCustomValidationMFAlreadyExists(String selectedElement) {
        // Returns the first microflow mapped to exactly this key, or the empty string when none is
        // mapped. Lists added by this class hold a single name.
        Set<String> keySet = customValidationsMap.keySet();
        for(String key: keySet){
        	if(null != key && !("".equals(key)) && key.equals(selectedElement)){
                return customValidationsMap.get(key).get(0);
            }	        	
        }
        
        return "";
    }
}
