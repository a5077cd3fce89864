/*
 * Builds and runs the attributes tab of a business-object editor: header fields, super-BO and
 * complex-type list boxes, option checkboxes, an attribute table with Add, Amend and Delete
 * buttons, and five query-mode checkboxes. createPage must run first, because it stores the
 * composite and the shared BOConfig that every other method reads and writes. It then fetches the
 * BO list from the server through a synchronous messaging command. An anonymous
 * AbstractEditorDelegate maps each field label to a BOConfig property through setToModel and
 * getFromModel. Choosing a super BO loads that BO's config, merges its attributes as inherited and
 * copies its query modes. Choosing a complex type records the root type and notifies the
 * registered listeners. The shared flag field decides whether dirty notifications and the listener
 * calls that follow a super-BO change go ahead.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.bpdesigner.boeditor.IComplexTypesMappingSelectionListener;
import com.oblatro.bankfusion.bpdesigner.boeditor.IComplexTypesSelectionListener;
import com.oblatro.bankfusion.bpdesigner.boeditor.ISuperBOChangeListener;
import com.oblatro.bankfusion.bpdesigner.boeditor.IUDFEnabledFlagListener;
import com.oblatro.bankfusion.bpdesigner.helper.BOEditorHelper;
import com.oblatro.bankfusion.common.constant.CommonConstants;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOSuperClassConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.DSNEntry;
import com.oblatro.bankfusion.subsystem.persistence.workbench.impl.UniqueKeyEntry;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.core.attributes.ComplexDataAttributes;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.editor.ComponentPolicy;
import com.fennomex.bankfusion.editor.EditMode;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.dialogs.internal.CheckboxDialogField;
import com.fennomex.bankfusion.utils.dialogs.internal.DialogField;
import com.fennomex.bankfusion.utils.dialogs.internal.IDialogFieldListener;
import com.fennomex.bankfusion.utils.dialogs.internal.ListBoxDialogField;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class BOAttributesPage extends AbstractBOEditorPage implements SelectionListener, ModifyListener,
        IDialogFieldListener, IComplexTypesMappingSelectionListener {

    public static final String CVSREVISION = "$Revision: 1.5 $"; //$NON-NLS-1$
    static {
        // Runs once, when the class is initialised, and passes the revision string to
        // Tracer.register.
        Tracer.register(CVSREVISION);
    }

    private static final transient Log LOG = LogFactory.getLog(BOAttributesPage.class.getName());

    /**
     * Super-BO text last accepted by configureSuperBOAttributes. It is compared with the list box
     * text to decide whether a confirmation is needed, and it is written back into the list box
     * when the user declines. It starts as "" and is seeded from the model in initLayout.
     */
    private String previous = "";

    /**
     * Both fields are set only by createPage; every other method dereferences them, so they must
     * be set before any control event arrives.
     */
    protected Composite composite;

    protected BOConfig boConfig;

    protected Table attributeTable;

    /**
     * The enabled state of Amend and Delete is recalculated in widgetSelected each time a table
     * row is selected.
     */
    private Button addButton, amendButton, deleteButton;

    private ListBoxDialogField superBOListfield;

    private ListBoxDialogField complexBOListField;

    /**
     * Rows from the server, each an ArrayList whose element 0 is a BO name. It is non-null once
     * populateBoList returns, because a failed fetch is replaced by an empty list.
     */
    private ArrayList boList;

    /**
     * Package prefix taken from element 1 of the reply in getSelectedBOConfig. It is used to build
     * the super interface and implementation class names.
     */
    private String boPkg;

    private final List<ISuperBOChangeListener> superBOChangeListners = new ArrayList<ISuperBOChangeListener>();

    private final List<IComplexTypesSelectionListener> complexTypeSelectionListners = new ArrayList<IComplexTypesSelectionListener>();

    private CheckboxDialogField checkboxDialogFieldCreate;

    private CheckboxDialogField checkboxDialogFieldUpdate;

    private CheckboxDialogField checkboxDialogFieldDelete;

    private CheckboxDialogField checkboxDialogFieldFind;

    private CheckboxDialogField checkboxDialogFieldJoin;

    private CheckboxDialogField checkboxComplexTypesEnabled;

    private CheckboxDialogField checkboxAuditColumns;

    private CheckboxDialogField udfEnabled;

    public List complexNames;

    public List complexTypes;

    public List fullyQualifiedComplexNames;

    public String complexNamePrefix;

    /**
     * Shared gate, true by default. configureSuperBOAttributes sets it false when the user
     * declines or the selection did not change, and true when the user confirms. setToModel sets
     * it false after a mapping error. While it is false, the delegate's setDirty sends no
     * content-change notification and the super-BO branch calls no listeners.
     */
    private boolean flag = true;

    /**
     * Last Attribute looked up. It is shared by the setToModel branches and
     * checkRootAndExtensionComplexTypes, which overwrite it.
     */
    private Attribute attribute = null;

    private String complexTypeName = null;

    private String errorMessageString;

    /**
     * Super-BO text recorded at the end of createPage and after each accepted change. setToModel
     * restores the list box to it when a mapping blocks the change, and returns early when the new
     * text equals it, ignoring case.
     */
    private String earlierSuperBOField;

    /**
     * Recalculated by buttonsEnabled on every selection event; while it is false, a table
     * selection cannot enable Amend or Delete.
     */
    public Boolean attrButtonFlag = false;

    /**
     * Put first in the complex-type choices so the user can select no type.
     */
    private String emptyComplexTypeAttributeString = "";
    
    /**
     * Keyed by any-type element name, holding the Attribute found for that element's complex type.
     * It is filled in checkRootAndExtensionComplexTypes and handed to boConfig.
     */
    private HashMap extensionSchmeaMap = new HashMap();
    
	/**
	 * True when some attribute column names an any-type complex type. complexTypeAlreadySelected
	 * then locks both the complex-type checkbox and the list box.
	 */
	private boolean ifExtensionExists;
	private final List<IUDFEnabledFlagListener> udfFlagChangeListners = new ArrayList<IUDFEnabledFlagListener>();

    /**
     * Package-private, so only classes in this package can create the page.
     */
    BOAttributesPage() {
        super();
    }

	/**
	 * Order matters here. populateBoList runs before createAttributesPage because the layout fills
	 * the super-BO list from boList. The checkbox listeners are attached afterwards because the
	 * fields exist only once the layout has been built. Always returns true.
	 */
	@SuppressWarnings("unchecked")
    public boolean createPage(final Composite composite, final BOConfig boConfig) {
        this.composite = composite;
        this.boConfig = boConfig;
        populateBoList();
        createAttributesPage();
        // The page registers itself on these three checkboxes, so their changes reach
        // dialogFieldChanged.
        checkboxComplexTypesEnabled.setDialogFieldListener(this);
		checkboxAuditColumns.setDialogFieldListener(this);
		udfEnabled.setDialogFieldListener(this);
		// Copies the stored UDF flag into the checkbox.
		udfEnabled.setSelection(boConfig.isUDFEnabledFlag());
		// Disabled here; complexTypeAlreadySelected re-enables the list only when the BO already
		// has a root complex type that is still published.
		complexBOListField.setEnabled(false);
		complexTypeAlreadySelected();
		// Ticks the audit checkbox if any row's first column is an audit column name, whatever its
		// case. Nothing here unticks it.
		final TableItem[] allAttrs = attributeTable.getItems();
		for (int i=0; i < allAttrs.length; i++){
			final TableItem item = allAttrs[i];
			final String attr = item.getText(0);
			if (isAttributeAuditColumn(attr)) {
				checkboxAuditColumns.setSelection(true);
				break;
			}
		}

		// Baseline for later super-BO changes; setToModel compares new selections with it.
		earlierSuperBOField = superBOListfield.getText();
        return true;
    }

    /**
     * Sends access modifier, namespace, namespace map and the artefact-scope flag, then waits for
     * the reply. A reply that is a BankFusionException is thrown into the catch and logged. On any
     * failure boList stays null, an error dialog is shown, and an empty list is used, so getBOList
     * then yields only the blank entry.
     */
    @SuppressWarnings("unchecked")
    private void populateBoList() {
        final CommandHelper commandHelper = new CommandHelper(10);
        final Boolean isArtefactScopeEnabled = BpdesignerPlugin.isArtefactScopeEnabled();
        // The helper's data map is fetched, filled under the command's keys and set back before
        // execution.
        HashMap data = commandHelper.getData();
        data.put("474", boConfig.getAccessModifier());
        data.put("473", boConfig.getNamespace());
        data.put("480", BpdesignerPlugin.getNamespaceMap());
        data.put("481", isArtefactScopeEnabled);
        commandHelper.setData(data);
        try {
            final Object obj = MessagingManager.getInstance().executeCommandSync(commandHelper);
            if (obj instanceof BankFusionException) {
                throw (BankFusionException) obj;
            }
            boList = (ArrayList) obj;
        }
        catch (final Exception exception) {
            LOG.error("Populating BO List encountered error", exception);
        }

        if (boList == null) {

            final String message = "ERROR while retreiving list of BOs from the server";
            final String[] buttons = { "OK" };
            final MessageDialog error = new MessageDialog(Display.getCurrent().getActiveShell(), "ERROR", null, message,
                    MessageDialog.ERROR, buttons, 0);
            error.open();
            boList = new ArrayList();

        }
    }

    /**
     * Asks the server for the named BO. The reply list holds the XML descriptor as bytes in
     * element 0 and the package name in element 1. A null reply returns null; any exception while
     * fetching, casting or parsing is logged and also yields null.
     */
    private BOConfig getSelectedBOConfig(final String boName) {
        final CommandHelper commandHelper = new CommandHelper(152);
        commandHelper.getData().put("BONAME", boName);
        BOConfig boConfig = null;
        try {
            final List obj = (List) MessagingManager.getInstance().executeCommandSync(commandHelper);
            if (obj == null) {
                return null;
            }
            if (obj instanceof BankFusionException) {
                throw (BankFusionException) obj;
            }
            final String xmlDescriptorAsString = (String) BankFusionIOSupport.convertFromBytes((byte[]) obj
                    .get(0));
            // boPkg is assigned before the descriptor is parsed, so a parse failure still leaves
            // boPkg updated to this BO's package.
            boPkg = (String) obj.get(1);
            boConfig = BOConfig.getBOConfig(new StringReader(xmlDescriptorAsString));
            
        }
        catch (final Exception exception) {
            LOG.error("BO Config encountered error", exception);
        }
        return boConfig;
    }

    /**
     * Creates the controls of the attributes page.
     */
    protected void createAttributesPage() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Creating the Attributes page");
        }
        final GridLayout layout = new GridLayout();

        composite.setLayout(layout);

        final Composite comp1 = BOEditorHelper.createComposite(composite, 1, -1, -1, -1, 4, 10, true, true);

        // Using the dialog field framework to create the fields
        final AbstractEditorDelegate editorDelegate = new AbstractEditorDelegate() {

            // Creates every control and stores the fields this page later reads.
            protected void initLayout() {

                final String superBO = "Super BO:";
                // Seeds previous with the super BO already stored in the model, so
                // configureSuperBOAttributes asks for confirmation only on a real change.
                if(getFromModel(superBO) != null){
                	previous = (String) getFromModel(superBO);
                }                
                if(getFromModel(superBO) != null){
                	previous = (String) getFromModel(superBO);
                }
                // Each field's key equals its label, and setToModel and getFromModel dispatch on
                // these same strings.
                createTextField("BO Name:", "BO Name:", ComponentPolicy.READ_ONLY).doFillIntoGrid(comp1, 2);
                createTextArea("Description:", "Description:").doFillIntoGrid(comp1, 2);

                superBOListfield = createListBoxDialogField("Super BO:", "Super BO:");
                superBOListfield.doFillIntoGrid(comp1, 2, true);

                // The list starts with a blank entry, which means no super BO.
                superBOListfield.setStrings(getBOList());

                complexBOListField = createListBoxDialogField("Complex Types:", "Complex Types:");

                complexBOListField.doFillIntoGrid(comp1, 2, true);

                // Stays disabled until the complex-type checkbox is ticked.
                complexBOListField.setEnabled(false);

                final Composite compositeComplexCheck = new Composite(comp1, SWT.NONE);
                final GridLayout layoutComp = new GridLayout();
                layoutComp.marginWidth = 4;
                layoutComp.marginHeight = 4;
                // Six columns hold the three checkboxes below, each spanning two.
                layoutComp.numColumns = 6;

                layoutComp.horizontalSpacing = 15;
                compositeComplexCheck.setLayout(layoutComp);

                checkboxComplexTypesEnabled = createCheckbox("Enable Complex Type Result Response:", 
                        "Enable Complex Type Result Response:");
                checkboxComplexTypesEnabled.doFillIntoGrid(compositeComplexCheck, 2);
                // adding a checkbox to display Audit Columns
				checkboxAuditColumns = createCheckbox("AuditColumnsCheckBox", "Add Audit Columns");
				checkboxAuditColumns.doFillIntoGrid(compositeComplexCheck, 2);
				
				// UDF support
				
				udfEnabled=	createCheckbox("Enable UDF", "Enable UDF");
				udfEnabled.doFillIntoGrid(compositeComplexCheck,2);
                

                final Composite cmiddel = new Composite(comp1, SWT.NONE);
                final GridLayout layoutCmiddel = new GridLayout();
                layoutCmiddel.marginWidth = 0;
                layoutCmiddel.marginHeight = 0;
                layoutCmiddel.numColumns = 2;
                cmiddel.setLayout(layoutCmiddel);

                BOEditorHelper.createLabel(cmiddel, "Attributes:",3 );
                // Rows are keyed by the attribute ID in column 0; widgetSelected and the delete
                // helpers look entries up by that text.
                attributeTable = BOEditorHelper.createAttrTable(cmiddel,1,SWT.NONE, 200);

                attributeTable.addSelectionListener(BOAttributesPage.this);
                // Fills the table from the boConfig attribute table through a TableViewer.
                populateAttributeTableContents();

                // Buttons Add, Amend and Delete

                final Composite commandComposite = BOEditorHelper.createComposite(cmiddel, 1, 1, -1, -1, true, true);
                // One GridData instance is shared by all three buttons.
                final GridData gdata = new GridData();
                gdata.verticalIndent = 20;
                gdata.widthHint = 60;
                gdata.horizontalIndent = 10;

                addButton = createButton("Add..", ComponentPolicy.CUSTOMISE, commandComposite, SWT.NONE);
                addButton.addSelectionListener(BOAttributesPage.this);
                addButton.setLayoutData(gdata);

                amendButton = createButton("Amend..", ComponentPolicy.CUSTOMISE, commandComposite, SWT.NONE);
                amendButton.addSelectionListener(BOAttributesPage.this);
                amendButton.setLayoutData(gdata);

                deleteButton = createButton("Delete", ComponentPolicy.CUSTOMISE, commandComposite, SWT.NONE);
                deleteButton.addSelectionListener(BOAttributesPage.this);
                deleteButton.setLayoutData(gdata);

                BOEditorHelper.createLabel(comp1, "Query Modes:", 2);

                final Composite compositeLower = new Composite(comp1, SWT.NONE);
                final GridLayout layout = new GridLayout();
                layout.marginWidth = 4;
                layout.marginHeight = 4;
                // Ten columns hold the five query-mode checkboxes, each spanning two.
                layout.numColumns = 10;

                layout.horizontalSpacing = 10;
                compositeLower.setLayout(layout);
                // Five check boxes

                checkboxDialogFieldCreate = createCheckbox("Create", "Create");

                checkboxDialogFieldCreate.doFillIntoGrid(compositeLower, 2);

                checkboxDialogFieldUpdate = createCheckbox("Update", "Update");

                checkboxDialogFieldUpdate.doFillIntoGrid(compositeLower, 2);

                checkboxDialogFieldDelete = createCheckbox("Delete", "Delete");

                checkboxDialogFieldDelete.doFillIntoGrid(compositeLower, 2);

                checkboxDialogFieldFind = createCheckbox("Find", "Find");

                checkboxDialogFieldFind.doFillIntoGrid(compositeLower, 2);

                checkboxDialogFieldJoin = createCheckbox("Join", "Join");

                checkboxDialogFieldJoin.doFillIntoGrid(compositeLower, 2);

            }
            
            // Notifies only while flag is true, so field changes made while a super-BO change is
            // refused or blocked do not raise a content-change event.
            public void setDirty(final boolean isDirty) {
                if (flag) {
                    notifyContentChangeListeners();
                }

            }

			// Writes a field change into boConfig. The five query-mode keys expect a Boolean value
			// and cast it, so any other type throws ClassCastException.
			public void setToModel(final String key, final Object value) {
                if (key.equals("BO Name:")) {
                    boConfig.setBoName((String) value);
                }
                else if (key.equals("Description:")) {
                    boConfig.setDescription((String) value);
                }
                else if (key.equals("Create")) {
                    boConfig.getQueryMode().setAllowCreate(((Boolean) value).booleanValue());
                }
                else if (key.equals("Update")) {
                    boConfig.getQueryMode().setAllowUpdate(((Boolean) value).booleanValue());
                }
                else if (key.equals("Delete")) {
                    boConfig.getQueryMode().setAllowDelete(((Boolean) value).booleanValue());
                }
                else if (key.equals("Find")) {
                    boConfig.getQueryMode().setAllowFind(((Boolean) value).booleanValue());
                }
                else if (key.equals("Join")) {
                    boConfig.getQueryMode().setAllowJoin(((Boolean) value).booleanValue());
                }

                else if (key.equals("Super BO:")) {
                	
                	// While boConfig is marked as already mapped to a complex type, changing the
                	// super BO is refused. The list box reverts to earlierSuperBOField, an error
                	// is shown, flag is cleared and the config is left untouched.
                	if(boConfig.isExistingComplexTypeAlreadyMapped()){
                		complexTypeName = boConfig.getRootComplexType();
                		attribute = AttributeTypeFactory.getAttribute(complexTypeName);
		                superBOListfield.setText(earlierSuperBOField);
		                // Consolidate all the errors
		                errorMessageString = "Existing BO fields are already mapped to: " + attribute.getName() + " Please remove all the mappings in: Attributes Mapping page"; 
	                    validationMappingErrorsConsolidation(errorMessageString);	                
	                    flag=false;	                    
	                    return;
                	}
                	
                	// Re-selecting the same super BO, ignoring case, does nothing.
                	if (earlierSuperBOField != null && earlierSuperBOField.equalsIgnoreCase(superBOListfield.getText())) {
                		return;
					}
                	// A BO with a root complex type may change its super BO only while that type
                	// and any extension types are still published.
                	if (boConfig.getRootComplexType() != null && boConfig.getRootComplexType() != null) {
						if (!checkRootAndExtensionComplexTypes()) {
							errorMessageString = "The mapped complex type for this BO is either not published or has been un-published. Please re-publish it. Please close this BOD and open it once the complex type is published";
							validationMappingErrorsConsolidation(errorMessageString);
							return;
						}
					}

                    // Starts from a fresh super-class config and an empty BOConfig. The helper
                    // returns either the loaded super-BO config or this empty one.
                    BOSuperClassConfig superClassConfig = new BOSuperClassConfig();

                    BOConfig superBOConfig = new BOConfig();                   
                    superBOConfig = configureAndPopulateAddedAttributes(value, superClassConfig,
							superBOConfig);

                    // flag is true here only when the user confirmed the change in
                    // configureSuperBOAttributes.
                    if (flag) {                        
                        // A complex type shown in a disabled list box is dropped: the list text is
                        // cleared, the checkbox is unticked and made editable again, and both root
                        // type fields in boConfig are set to null.
                        if (!complexBOListField.isEnabled() && complexBOListField.getText().length() > 0) {
                            complexBOListField.setTextWithoutUpdate("");
                            checkboxComplexTypesEnabled.setSelection(false);
                            checkboxComplexTypesEnabled.setEnabled(true);
                            boConfig.setRootComplexType(null);
                            boConfig.setRootComplexTypeName(null);                            
                       }
                        boConfig.setAttributeGridModified(false);
                       boConfig.setIfBOExtended(false);
                       earlierSuperBOField = superBOListfield.getText();
                       // When the new super BO has a root complex type name, that type is shown
                       // and both the list box and the checkbox are locked on.
                       if (superBOConfig.getRootComplexTypeName() != null && !superBOConfig.getRootComplexTypeName().equalsIgnoreCase("")) {
                    	   complexBOListField.setStrings(BOEditorHelper.getComplexAttributeTypes());
                    	   complexBOListField.setText(superBOConfig.getRootComplexTypeName());
                    	   complexBOListField.setEnabled(false);
                    	   checkboxComplexTypesEnabled.setSelection(true);
                    	   checkboxComplexTypesEnabled.setEnabled(false);
                    	   flag = true;
  					}
                        // Complex-type listeners are notified before super-BO listeners. The
                        // complex-type call only logs and returns when the super-BO config has no
                        // root complex type.
                        if (flag) {
                            notifyComplexTypesSelectionListeners(superBOConfig);
                            notifySuperBOChangeListeners(superBOConfig);
                        }
                    }
                }
                else if (key.equals("Complex Types:")) {
                	// Same guard as the super-BO branch: an existing mapping blocks a new choice,
                	// and the list box is reset to the mapped type's name.
                	if (boConfig.isExistingComplexTypeAlreadyMapped()) {
                		complexTypeName = boConfig.getRootComplexType();
                		attribute = AttributeTypeFactory.getAttribute(complexTypeName);
                		complexBOListField.setText(attribute.getName());
                		// Consolidate all the errors
                		errorMessageString = "BO fields are already mapped to: " + attribute.getName() + " Please remove all the mappings in: Attributes Mapping page"; 
                		validationMappingErrorsConsolidation(errorMessageString);	                
                		flag=false;	                    
                		return;
					}
                	
                // A blank or null choice leaves boConfig unchanged.
                if (null == value || value.toString().equals("")) {
                    return;
                	}
                final String complexTypeName = value.toString();

				String rootComplexType = null, fullRootComplexType = null;
                // Scans every registered attribute for a COMPLEX type whose display name equals
                // the choice; the first match ends the loop. Hashtable key order is not defined,
                // so if two complex types share a name, either may win.
                final Hashtable allAttributes = AttributeTypeFactory.getAllAttributes();
                final Set<String> keyset = allAttributes.keySet();
                for (final String strKey : keyset) {
                    // Hashtable contains all the available attributes
                    final Wrapper attrWrapper = (Wrapper) allAttributes.get(strKey);
                    final DataType datatype = AttributeTypeFactory
                            .getAttributeDataType(attrWrapper.getResourceID());
                    // if type is complex build an Attribute out of it.
                    if (DataType.COMPLEX.equals(datatype) && attrWrapper.getName().equals(complexTypeName)) {

                        attribute = AttributeTypeFactory.getAttribute(attrWrapper.getResourceID());

                        // Getting the root complex type and the lookup key of its first child element
                        rootComplexType = (String) attribute.getProperty("393");
                        
                        Attribute fullQualifiedAttribute = AttributeTypeFactory.getAttribute(rootComplexType);
                        AttributeTypeFactory.createComplexChildAttribute(fullQualifiedAttribute,"019");
                        final List childElements = (List)fullQualifiedAttribute.getProperty("431");
                        final ComplexDataAttributes ctAt = (ComplexDataAttributes )childElements.get(0);
                        fullRootComplexType = ctAt.getLookupKey().toString();
                        break;
                    }
                }
                    // When no attribute matched, rootComplexType is still null and is stored as
                    // such. The notification below then logs an error and calls no listener.
                    boConfig.setRootComplexType(rootComplexType);
                    boConfig.setRootComplexTypeName(complexTypeName);
                    boConfig.setAttributeGridModified(false);
                    // Marks the BO as new when no super BO has been recorded, that is, when
                    // earlierSuperBOField is null or empty.
                    if (earlierSuperBOField == null || earlierSuperBOField.equalsIgnoreCase("")) {
                    	boConfig.setNewBODField(true);
					}else{
						boConfig.setNewBODField(false);
					}
                    
                    flag = true;
                    if (flag) {
                        // Requires the page composite's parent to be a CTabFolder. With five tabs,
                        // for example, the count is 5 and index 3 is selected.
                        final int boPageTabsCount = composite.getParent().getChildren().length;
                        final CTabFolder folder = (CTabFolder) composite.getParent();
                        // Switch to the second-to-last tab
                        folder.setSelection(boPageTabsCount - 2);
                        notifyComplexTypesSelectionListeners(boConfig);

                    }
                }
            }
        
			// An empty value asks whether to clear the inherited data, then rebuilds the table
			// whatever the answer. Otherwise, once confirmed, a progress dialog is opened and the
			// chosen BO is loaded with VERSIONNUM dropped. Its attributes and query modes are
			// merged and the super interface is set. With boPkg "p.q" and value "Account", that
			// gives "p.q.IBOAccount", plus "p.q.BOAccountImpl" for a composite BO.
			private BOConfig configureAndPopulateAddedAttributes(final Object value,
					BOSuperClassConfig superClassConfig, BOConfig superBOConfig) {
				final ProgressMonitorDialog pmd = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());
				if (value.equals("")) {
				    configureSuperBOAttributes(null, "");
				    populateAddedAttributes();
				}
				else {
				    // A non-null config is passed so the audit checkbox reflects that config's
				    // audit columns. The empty selection argument is null, so the override wording
				    // is used in the confirmation.
				    if(configureSuperBOAttributes(superBOConfig, null)){
				    	pmd.setCancelable(true);
				    	pmd.open();
				    	final BOConfig loadedBOConfig = getSelectedBOConfig(value.toString());
				    	if (loadedBOConfig != null) {
				    		superBOConfig = loadedBOConfig;
							if (superBOConfig != null) {
								superBOConfig.getAttributes().remove("VERSIONNUM");
							}
					        populateBOConfigAndQueryModes(superBOConfig,null);
					        populateAddedAttributes();
					        String superInterface = boPkg +".IBO" + (String) value;
					        superClassConfig.setSuperInterface(superInterface);
					        if(superBOConfig.isComposite()){
					            String superBOImpl = boPkg + ".BO" + (String) value + "Impl";
					            superClassConfig.setSuperBOImpl(superBOImpl);
					        }
					    }
					    // The super-class config is stored even when loading failed; in that case
					    // it carries no interface name.
					    boConfig.setSuperClassConfig(superClassConfig); 
				    }
				    // Closes the progress dialog on both the confirmed and the declined path.
				    pmd.close();
				    
					 
				}
				return superBOConfig;
			}

            // Reads a field's value from boConfig by label. For "Super BO:" the name is the text
            // after the last ".IBO" of the super interface, so "p.q.IBOAccount" gives "Account".
            // With no super interface, and for unknown keys, it returns null. The query-mode keys
            // return Booleans.
            public Object getFromModel(final String key) {
                if (key.equals("BO Name:")) {
                    return boConfig.getBoName();
                }
                else if (key.equals("Description:")) {
                    return boConfig.getDescription();
                }
                else if (key.equals("Super BO:")) {
                	String superBo = "";
                	String superInterface = boConfig.getSuperClassConfig().getSuperInterface();
                	if(superInterface!=null){
                		superBo = superInterface.substring(superInterface.lastIndexOf(".IBO")+4); 
                		return superBo;
                	}
                }
               else if (key.equals("Create")) {
                    if (boConfig.getQueryMode().isAllowCreate()) {
                        return true;
                    }
                    return false;
                }
                else if (key.equals("Update")) {
                    if (boConfig.getQueryMode().isAllowUpdate()) {
                        return true;
                    }
                    return false;
                }

                else if (key.equals("Delete")) {
                    if (boConfig.getQueryMode().isAllowDelete()) {
                        return true;
                    }
                    return false;
                }
                else if (key.equals("Find")) {
                    if (boConfig.getQueryMode().isAllowFind()) {
                        return true;
                    }
                    return false;
                }
                else if (key.equals("Join")) {
                    if (boConfig.getQueryMode().isAllowJoin()) {
                        return true;
                    }
                    return false;
                }

                return null;
            }
        };
        // Initialises the delegate in the current edit mode. Outside read-only mode each
        // query-mode checkbox is then enabled only if boConfig marks that mode editable.
        editorDelegate.init(editMode);
        if(editMode != EditMode.READ_ONLY){
        	resetCheckBoxData(boConfig); 
        }        
    }

	/**
	 * Enables or disables each of the five query-mode checkboxes from the matching editable flag
	 * in boConfig's query mode.
	 */
	private void resetCheckBoxData(final BOConfig boConfig) {
		if (boConfig.getQueryMode().isAllowCreateEditable()) {
			checkboxDialogFieldCreate.setEnabled(true);
		} else {
			checkboxDialogFieldCreate.setEnabled(false);
		}
		if (boConfig.getQueryMode().isAllowDeleteEditable()) {
			checkboxDialogFieldDelete.setEnabled(true);
		} else {
			checkboxDialogFieldDelete.setEnabled(false);
		}
		if (boConfig.getQueryMode().isAllowFindEditable()) {
			checkboxDialogFieldFind.setEnabled(true);
		} else {
			checkboxDialogFieldFind.setEnabled(false);
		}
		if (boConfig.getQueryMode().isAllowJoinEditable()) {
			checkboxDialogFieldJoin.setEnabled(true);
		} else {
			checkboxDialogFieldJoin.setEnabled(false);
		}
		if (boConfig.getQueryMode().isAllowUpdateEditable()) {
			checkboxDialogFieldUpdate.setEnabled(true);
		} else {
			checkboxDialogFieldUpdate.setEnabled(false);
		}
	}

	/**
	 * A true state, which comes from the super BO, ticks and locks the checkbox, allows create and
	 * marks it not editable. A false state applies only when the checkbox is disabled or unticked;
	 * it unticks and unlocks it, disallows create and marks it editable. A create mode the user
	 * ticked on an enabled checkbox therefore survives a super BO that does not allow create.
	 */
	private void setStateCreate(final boolean state) {
		if (state) {
			populateStateOfCheckBox(checkboxDialogFieldCreate, state);
			boConfig.getQueryMode().setAllowCreate(true);
			boConfig.getQueryMode().setAllowCreateEditable(false);
		} else if (!checkboxDialogFieldCreate.isEnabled() || !checkboxDialogFieldCreate.getSelected()) {
			populateStateOfCheckBox(checkboxDialogFieldCreate, state);
			boConfig.getQueryMode().setAllowCreate(false);
			boConfig.getQueryMode().setAllowCreateEditable(true);
		}
	}

	/**
	 * Same rule as setStateCreate, applied to the delete mode and its checkbox.
	 */
	private void setStateDelete(final boolean state) {
		if (state) {
			populateStateOfCheckBox(checkboxDialogFieldDelete, state);
			boConfig.getQueryMode().setAllowDelete(true);
			boConfig.getQueryMode().setAllowDeleteEditable(false);
		} else if (!checkboxDialogFieldDelete.isEnabled() || !checkboxDialogFieldDelete.getSelected()) {
			populateStateOfCheckBox(checkboxDialogFieldDelete, state);
			boConfig.getQueryMode().setAllowDelete(false);
			boConfig.getQueryMode().setAllowDeleteEditable(true);
		}
	}

	/**
	 * Same rule as setStateCreate, applied to the join mode and its checkbox.
	 */
	private void setStateJoin(final boolean state) {
		if (state) {
			populateStateOfCheckBox(checkboxDialogFieldJoin, state);
			boConfig.getQueryMode().setAllowJoin(true);
			boConfig.getQueryMode().setAllowJoinEditable(false);
		} else if (!checkboxDialogFieldJoin.isEnabled() || !checkboxDialogFieldJoin.getSelected()) {
			populateStateOfCheckBox(checkboxDialogFieldJoin, state);
			boConfig.getQueryMode().setAllowJoin(false);
			boConfig.getQueryMode().setAllowJoinEditable(true);
		}
	}

	/**
	 * Keeps selection and enabled state opposite: a ticked box is locked, and an unticked box is
	 * editable.
	 */
	private void populateStateOfCheckBox(final CheckboxDialogField checkboxDialogField, final boolean flag) {
		if (flag) {
			checkboxDialogField.setSelection(true);
			checkboxDialogField.setEnabled(false);
		} else {
			checkboxDialogField.setSelection(false);
			checkboxDialogField.setEnabled(true);
		}
	}

	/**
	 * Same rule as setStateCreate, applied to the update mode and its checkbox.
	 */
	private void setStateUpdate(final boolean state) {
		if (state) {
			populateStateOfCheckBox(checkboxDialogFieldUpdate, state);
			boConfig.getQueryMode().setAllowUpdate(true);
			boConfig.getQueryMode().setAllowUpdateEditable(false);
		} else if (!checkboxDialogFieldUpdate.isEnabled() || !checkboxDialogFieldUpdate.getSelected()) {
			populateStateOfCheckBox(checkboxDialogFieldUpdate, state);
			boConfig.getQueryMode().setAllowUpdate(false);
			boConfig.getQueryMode().setAllowUpdateEditable(true);
		}
	}

	/**
	 * Same rule as setStateCreate, applied to the find mode and its checkbox.
	 */
	private void setStateFind(final boolean state) {
		if (state) {
			populateStateOfCheckBox(checkboxDialogFieldFind, state);
			boConfig.getQueryMode().setAllowFind(true);
			boConfig.getQueryMode().setAllowFindEditable(false);
		} else if (!checkboxDialogFieldFind.isEnabled() || !checkboxDialogFieldFind.getSelected()) {
			populateStateOfCheckBox(checkboxDialogFieldFind, state);
			boConfig.getQueryMode().setAllowFind(false);
			boConfig.getQueryMode().setAllowFindEditable(true);
		}
	}
	
	/**
	 * One allow and one disallow constant for each of the five query modes, plus CONFIG_NULL for
	 * the case with no super BO.
	 */
	enum QueryModeState {
		CONFIG_NULL, CONFIG_ALLOW_JOIN, CONFIG_NOT_ALLOW_JOIN, CONFIG_ALLOW_DELETE, CONFIG_NOT_ALLOW_DELETE, CONFIG_ALLOW_UPDATE, CONFIG_NOT_ALLOW_UPDATE, CONFIG_ALLOW_FIND, CONFIG_NOT_ALLOW_FIND, CONFIG_ALLOW_CREATE, CONFIG_NOT_ALLOW_CREATE
	}
	
	/**
	 * Sends each constant to its mode's setter. CONFIG_NULL applies false to all five modes.
	 */
	private void setState(final QueryModeState state){
		switch (state) {
		case CONFIG_ALLOW_CREATE: {
			setStateCreate(true);
			break;
		}		
		case CONFIG_NOT_ALLOW_CREATE: {
			setStateCreate(false);
			break;
		}
		case CONFIG_ALLOW_UPDATE: {
			setStateUpdate(true);
			break;
		}
		case CONFIG_NOT_ALLOW_UPDATE: {
			setStateUpdate(false);
			break;
		}
		case CONFIG_ALLOW_DELETE: {
			setStateDelete(true);
			break;
		}
		case CONFIG_NOT_ALLOW_DELETE: {
			setStateDelete(false);
			break;
		}
		case CONFIG_ALLOW_FIND: {
			setStateFind(true);
			break;
		}
		case CONFIG_NOT_ALLOW_FIND: {
			setStateFind(false);
			break;
		}
		case CONFIG_ALLOW_JOIN: {
			setStateJoin(true);
			break;
		}
		case CONFIG_NOT_ALLOW_JOIN: {
			setStateJoin(false);
			break;
		}
		case CONFIG_NULL: {
			setStateCreate(false);
			setStateDelete(false);
			setStateJoin(false);
			setStateUpdate(false);
			setStateFind(false);
			break;
		}
		default:
			return;
		}

	}

	/**
	 * A null config resets all five modes to editable and unticked. Otherwise each mode mirrors
	 * whether the super BO allows it, using the setter rules above.
	 */
	private void populateQueryModeBasedOnSuperBO(final BOConfig boConfig) {

		if (boConfig == null) {			
			setState(QueryModeState.CONFIG_NULL);
		} else {			
			if(boConfig.getQueryMode().isAllowCreate()){				
				setState(QueryModeState.CONFIG_ALLOW_CREATE);
			}else{				
				setState(QueryModeState.CONFIG_NOT_ALLOW_CREATE);
			}
			
			if(boConfig.getQueryMode().isAllowFind()){			
				setState(QueryModeState.CONFIG_ALLOW_FIND);
			}else{				
				setState(QueryModeState.CONFIG_NOT_ALLOW_FIND);
			}
			
			if(boConfig.getQueryMode().isAllowDelete()){				
				setState(QueryModeState.CONFIG_ALLOW_DELETE);
			}else{				
				setState(QueryModeState.CONFIG_NOT_ALLOW_DELETE);
			}
			if(boConfig.getQueryMode().isAllowUpdate()){				
				setState(QueryModeState.CONFIG_ALLOW_UPDATE);
			}else{				
				setState(QueryModeState.CONFIG_NOT_ALLOW_UPDATE);
			}
			
			if (boConfig.getQueryMode().isAllowJoin()) {				
				setState(QueryModeState.CONFIG_ALLOW_JOIN);
			} else {				
				setState(QueryModeState.CONFIG_NOT_ALLOW_JOIN);
			}
		}

	}

    /**
     * Rebuilds the table from boConfig. Column 0 holds the ID, 1 the type, 2 the description, 3
     * read-only, 4 primary key, 5 allow-null, 6 the currency attribute ID and 7 the default value.
     * Rows follow Hashtable key order, and inherited rows are drawn blue.
     */
    private void populateAddedAttributes() {
        attributeTable.removeAll();
        final Iterator iterator = boConfig.getAttributes().keySet().iterator();

        while (iterator.hasNext()) {
            final String key = (String) iterator.next();
            final ColumnEntry column = (ColumnEntry) boConfig.getAttributes().get(key);
            final String[] attrDetails = new String[8];
            attrDetails[0] = column.getAttributeID();
            attrDetails[2] = column.getAttributeDesc();
            attrDetails[1] = column.getAttributeType();
            if (column.isReadOnly()) {
                attrDetails[3] = "Yes";
            }
            else {
                attrDetails[3] = "No";
            }

            if (column.isPrimaryKey()) {
                attrDetails[4] = "Yes";
            }
            else {
                attrDetails[4] = "No";
            }

            if (column.isAllowNull()) {
                attrDetails[5] = "Yes";
            }
            else {
                attrDetails[5] = "No";
            }

            attrDetails[6] = column.getCurrencyAttributeID(); 
            attrDetails[7] = column.getDefaultValue(); 
            
            final TableItem item = new TableItem(attributeTable, SWT.NONE);
            item.setText(attrDetails);
            if (column.isInherited()) {
                item.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLUE));
            }
            
            // The audit checkbox can only be ticked here, never unticked; that happens when an
            // inherited audit column appears, or in the row scan below.
            if (column.isInherited() && isAttributeAuditColumn(column.getAttributeID())) {
            	checkboxAuditColumns.setSelection(true);
            }
            
            // After each row is added, the rows so far are rescanned for an audit column name,
            // ignoring case.
            final TableItem[] allAttrs = attributeTable.getItems();
            
            for (int i = 0; i < allAttrs.length; i++){
            	final TableItem otherItem = allAttrs[i];
    			final String attr = otherItem.getText(0);
    			if(isAttributeAuditColumn(attr)){
    				checkboxAuditColumns.setSelection(true);
    				break;
    			}
            }
        }
        
    }

    /**
     * Puts a blank entry first and then each row's name in list order. Rows ["A", ...] and ["B",
     * ...] give {"", "A", "B"}.
     */
    private String[] getBOList() {
        final String[] bos = new String[boList.size() + 1];
        int cnt = 0;
        bos[cnt++] = "";
        for (final Iterator iterator = boList.iterator(); iterator.hasNext();) {
            final ArrayList details = (ArrayList) iterator.next();
            bos[cnt++] = (String) details.get(0);
        }
        return bos;
    }

    /**
     * For a non-null config, drops VERSIONNUM and sets the audit checkbox by exact-case presence
     * of any of the seven audit keys. If the list text differs from previous, it asks the user.
     * Yes, at index 0, removes the inherited and primary-key attributes, sets flag true, records
     * the text and returns true. No, or closing the dialog, restores previous, sets flag false and
     * returns false. Unchanged text also sets flag false and returns false.
     */
    private boolean configureSuperBOAttributes(BOConfig boConf, final String selection) {

        int confirmMsg = 1;
        if(boConf!=null){
        	boConf.getAttributes().remove("VERSIONNUM");
        	if(boConf.getAttributes().containsKey("RECCREATEDBY") || boConf.getAttributes().containsKey("RECCREATEDON") || 
        			boConf.getAttributes().containsKey("RECLASTMODIFIEDBY") || boConf.getAttributes().containsKey("RECLASTMODIFIEDDATE") || 
        			boConf.getAttributes().containsKey("RECAPPROVEDDATE")	 || boConf.getAttributes().containsKey("RECAPPROVEDBY") || 
        			boConf.getAttributes().containsKey("RECSYSDATE")){
        		checkboxAuditColumns.setSelection(true);
        	}else{
        		checkboxAuditColumns.setSelection(false);        		
        	}
        }
        final String current = superBOListfield.getText();
        
        if (!current.equals(previous)){
        	final MessageDialog dialog = setMessage(selection);
            confirmMsg = dialog.open();
            // open() returns the pressed button index, so only 0 (Yes) goes ahead.
            if (confirmMsg != 0) {
                superBOListfield.setText(previous);
                flag = false;
                return false;
            }
            removeInheritedAttributes();
            flag = true;
            previous = current;
            return true;
        }
        flag = false;
        return false;
    }

	/**
	 * An empty selection resets the query modes. Otherwise it copies the super BO's modes,
	 * re-applies the editable flags, and removes any child attribute whose key matches a super key
	 * ignoring case. The super BO's columns are then marked inherited and put into boConfig, so a
	 * child "accountId" gives way to a super "ACCOUNTID".
	 */
	private void populateBOConfigAndQueryModes(final BOConfig boConf,
			final String selection) {
		String key = "";
		if ("".equals(selection)) {
			populateQueryModeBasedOnSuperBO(null);
		}else{				
			populateQueryModeBasedOnSuperBO(boConf);
			resetCheckBoxData(boConfig);					
			Iterator iterator = boConfig.getAttributes().keySet().iterator();
			while (iterator.hasNext()) {
				key = (String) iterator.next();
				if (containsKeyWithCaseInsensitive(boConf, key)) {
					// Removes through the iterator so the Hashtable can change during the scan.
					iterator.remove();
				}
			}
			iterator = boConf.getAttributes().keySet().iterator();
			ColumnEntry column = null;
			while (iterator.hasNext()) {
				key = (String) iterator.next();
				column = (ColumnEntry) boConf.getAttributes().get(key);
				// Marks the super config's own column objects, which are the ones placed into
				// boConfig below.
				column.setInherited(true);
			}
			boConfig.getAttributes().putAll(boConf.getAttributes());
		}
	}

	/**
	 * An empty selection asks about clearing inherited data; any other value, null included, asks
	 * about overriding it. Yes is button 0 and the default.
	 */
	private MessageDialog setMessage(String selection) {
		MessageDialog dialog;
		if ("".equals(selection)) {
		    dialog = new MessageDialog(Display.getCurrent().getActiveShell(),
		                    "Confirm", null,
		                    "All the inherited information will be cleared, Do you want to proceed?",
		                    MessageDialog.QUESTION, new String[] { IDialogConstants.YES_LABEL,
		                                    IDialogConstants.NO_LABEL }, 0);
		}else{
		    dialog = new MessageDialog(Display.getCurrent().getActiveShell(),
		                    "Confirm", null,
		                    "Selecting a different Super BO will override any  inherited information from the existing Super BO as well as any conflicting information in the child BO. Do you want to Proceed?",
		                    MessageDialog.QUESTION, new String[] { IDialogConstants.YES_LABEL,
		                                    IDialogConstants.NO_LABEL }, 0);	    
		   }
		return dialog;
	}
	
	/**
	 * Linear scan of the config's keys using a case-insensitive comparison.
	 */
	private boolean containsKeyWithCaseInsensitive(final BOConfig boCon, final String value){
		Iterator iter = boCon.getAttributes().keySet().iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();
			if (key.equalsIgnoreCase(value)) {
				return true;
			}
		}
		return false;
	}

    /**
     * Drops every inherited column and also every primary-key column, inherited or not, removing
     * through the iterator.
     */
    private void removeInheritedAttributes() {
        final Iterator iterator = boConfig.getAttributes().keySet().iterator();
        ColumnEntry column = null;
        String key = "";
        while (iterator.hasNext()) {
            key = (String) iterator.next();
            column = (ColumnEntry) boConfig.getAttributes().get(key);
            if (column.isInherited() || column.isPrimaryKey()) {
                iterator.remove();
            }
        }
    }

    /**
     * Binds the table to the boConfig attribute Hashtable through this package's content and label
     * providers.
     */
    private void populateAttributeTableContents() {
        final TableViewer tableViewer = new TableViewer(attributeTable);
        tableViewer.setContentProvider(new BOAttributeTableContentProvider());
        tableViewer.setLabelProvider(new BOAttributeTableLabelProvider());
        tableViewer.setInput(boConfig.getAttributes());
    }

    public void widgetDefaultSelected(final SelectionEvent event) {
    }

    /**
     * Starts true. It is set false only when artefact scope is on, the BO's namespace differs from
     * the current one, and its access modifier is public or protected.
     */
    public void buttonsEnabled() {
    	attrButtonFlag = true;
		if (BpdesignerPlugin.isArtefactScopeEnabled()) {
			final String nameSpace = boConfig.getNamespace();
			final String accessModifier = boConfig.getAccessModifier();
			
			if (!nameSpace.equals(BpdesignerPlugin.getCurrentNameSpace())
					&& (CommonConstants.ACCESS_MODIFIER_PUBLIC
							.equals(accessModifier) || CommonConstants.ACCESS_MODIFIER_PROTECTED
									.equals(accessModifier))) {
				attrButtonFlag = false;
			}
		}
	}

	/**
	 * A table selection recalculates the button states. The lookup needs a selected row whose text
	 * is a key in boConfig. Inherited rows disable both buttons, and others enable them only while
	 * attrButtonFlag allows. Later checks only disable Delete, or both buttons for audit columns,
	 * so they override that enabling.
	 */
	public void widgetSelected(final SelectionEvent event) {
        final String error = "Error";
        buttonsEnabled();
        if (event.widget.equals(attributeTable)) {
            final TableItem[] tableItemList = attributeTable.getSelection();
            final ColumnEntry entry = (ColumnEntry) boConfig.getAttributes().get(tableItemList[0].getText());
            if (entry.isInherited()) {
                amendButton.setEnabled(false);
                deleteButton.setEnabled(false);
            }else if(attrButtonFlag){
            	amendButton.setEnabled(true);
                deleteButton.setEnabled(true);
            }
            // Attributes holding an any-type extension cannot be deleted
            if(entry.getAnyTypeElementName() != "" && entry.getAnyTypeComplexType() != ""){
            	deleteButton.setEnabled(false);
            }

			// In CUSTOMISE mode, attributes not marked customisable cannot be deleted.
			if (editMode.equals(EditMode.CUSTOMISE) && !entry.isCustomisable()) {
				deleteButton.setEnabled(false);
			}
			/**
			 * The Audit columns can't be deleted from UI
			 */
			final String attrName = attributeTable
					.getItem(attributeTable.getSelectionIndex()).getText(0);
			if (isAttributeAuditColumn(attrName)) {
				deleteButton.setEnabled(false);
				amendButton.setEnabled(false);
			}
        }
        else if (event.widget.equals(addButton)) {

            // Add opens the attribute dialog with this page as owner.
            final BOAttributeDialog attrDialog = new BOAttributeDialog(Display.getCurrent().getActiveShell(), this);

            final int result = attrDialog.open();
            
			// After a confirmed dialog, the editor is marked dirty and the grid change is flagged
			// "add". Complex-type listeners then run, but only when a root complex type is set.
			if (result == 1) {
				/*
				 * Prevent from doing any operation if add/amend dialog is not
				 * populated
				 */
				return;
			}
            notifyContentChangeListeners();
            boConfig.setAttributeGridModified(true);
            boConfig.setAttributeGridModificationOperation("add");
            notifyComplexTypesSelectionListeners(boConfig);
        }
        else if (event.widget.equals(amendButton)) {
            final TableItem[] tableItemList = attributeTable.getSelection();
            // Amend needs a selected row and refuses inherited attributes before opening the
            // dialog with that row.
            if(tableItemList.length==0)
            {
                MessageDialog.openError(null,error,"Select an attribute");
                return;
            }
            final TableItem tableItem = tableItemList[0];
            final ColumnEntry entry = (ColumnEntry) boConfig.getAttributes().get(tableItem.getText());
            if (entry.isInherited()) {
                MessageDialog.openError(null, error, "User cannot amend the inherited attribute");
                return;
            }

            // The row and its customisable flag are passed so the dialog can edit that entry.
            final BOAttributeDialog attrDialog = new BOAttributeDialog(Display.getCurrent().getActiveShell(), this,
                    tableItem,entry.isCustomisable());
            
            final int result = attrDialog.open();
			if (result == 1) {
				/*
				 * Prevent from doing any operation if add/amend dialog is not
				 * populated
				 */
				return;
			}
            notifyContentChangeListeners();
            boConfig.setAttributeGridModified(true);
            boConfig.setAttributeGridModificationOperation("amend");
            notifyComplexTypesSelectionListeners(boConfig);

        }
        else if (event.widget.equals(deleteButton)) {
            final TableItem[] tableItemList = attributeTable.getSelection();
            if(tableItemList.length==0)
            {
                MessageDialog.openError(null,error,"Select an attribute");
                return;
            }
            final TableItem tableItem = tableItemList[0];
            final ColumnEntry entry = (ColumnEntry) boConfig.getAttributes().get(tableItem.getText());
            if (entry.isInherited()) {
                MessageDialog.openError(null, error, "User cannot delete the inherited attribute");
                return;
            }

            final MessageDialog messageDialog = new MessageDialog(null,"Confirm", null,
                    "This will delete the attribute details",MessageDialog.NONE,
                     new String[] { "OK", "CANCEL" }, 0);
            
            final int result = messageDialog.open();
          
            // 1 is Cancel and -1 means the dialog was closed without a button.
            if (result == 1||result==-1) return ;
            
            else {
                /*
                 * Deletion is refused while the attribute is still used in a
                 * binding or a unique key
                 */
                        if (checkIfBindingExists() && checkIfUniqueKeyExists()) {
	                        MessageDialog.openError(null,
	                        				error, "Remove the attribute in binding and uniquekey to delete the attribute");
                        } else if (checkIfBindingExists()) {
                        	MessageDialog.openError(null,
                        				error, "Remove the binding to delete the attribute");
                    } else if (checkIfUniqueKeyExists()) {
                    	MessageDialog.openError(null,
                        				error, "Remove the UniqueKey to delete the attribute");
                } else {
                	// Removal from boConfig comes first, because removeFromBOConfig reads the
                	// selected row before the row itself is removed from the table.
                	removeFromBOConfig();
                	attributeTable.remove(attributeTable.getSelectionIndex());
                    notifyContentChangeListeners();
                    boConfig.setAttributeGridModified(true);
                    boConfig.setAttributeGridModificationOperation("delete");
                    notifyComplexTypesSelectionListeners(boConfig);
                }
            }
       
        }
    }

	/**
	 * Takes the name from column 0 of the first selected row, removes it from the attribute table,
	 * records it with setBoElementAddModifyDelete and sets the table back on boConfig.
	 */
	private void removeFromBOConfig() {
		final TableItem[] tableItemList = attributeTable.getSelection();
		final TableItem tableItem =tableItemList[0];
		String attributeName = tableItem.getText(0);
					Hashtable attrHash = boConfig.getAttributes();
					attrHash.remove(attributeName);
		boConfig.setBoElementAddModifyDelete(attributeName);
					boConfig.setAttributes(attrHash);		
	}

	/**
     * check if bindings exists for the selected attribute
     * @return
     */
	private boolean checkIfBindingExists() {
		// True only when the "default" DSN's provided-attribute vector contains the selected name
		// with exact case; a missing DSN or vector gives false.
		boolean bindingExists = false;
          final TableItem[] tableItemList = attributeTable.getSelection();
          final TableItem tableItem = tableItemList[0];
          String attributeName = tableItem.getText(0);
          DSNEntry dsn = (DSNEntry) boConfig.getDsns().get("default");
          if (dsn !=null ) {
          	Vector attrProvided = dsn.getAttributesProvided();
          	if (attrProvided!= null) {
          		if (attrProvided.contains(attributeName)) {
          			bindingExists =true;
					}
				}
			}
		return bindingExists;
	}
	
	/**
	 * check if the binding exists for audit columns
	 * @return
	 */
private boolean checkIfAuditColumnsBindingExists() {
		// True when the "default" DSN provides any of the seven audit columns, matched with exact
		// case.
		boolean bindingExists = false;
		DSNEntry dsn = (DSNEntry) boConfig.getDsns().get("default");
		if (dsn != null) {
			Vector attrProvided = dsn.getAttributesProvided();
			if (attrProvided != null) {
				if (attrProvided.contains("RECCREATEDBY") || attrProvided.contains("RECLASTMODIFIEDDATE") ||
						attrProvided.contains("RECCREATEDON") || attrProvided.contains("RECLASTMODIFIEDBY") ||
						attrProvided.contains("RECAPPROVEDDATE") || attrProvided.contains("RECAPPROVEDBY")
						|| attrProvided.contains("RECSYSDATE")) {
					bindingExists = true;					
				}
			}
		}
		return bindingExists;
	}
       
    /**
     * check if unique key exists for the selected column
     * @return
     */
	private boolean checkIfUniqueKeyExists() {
		// Each UniqueKeyEntry's attribute names are split on commas and compared with the selected
		// name, ignoring case. "ID,NAME" with "name" selected gives true. Values that are not
		// UniqueKeyEntry are skipped, and an empty key table gives false.
		boolean uniqueKeyExists = false;
		final TableItem[] tableItemList = attributeTable.getSelection();
		final TableItem tableItem = tableItemList[0];
		String attributeName = tableItem.getText(0);
		Hashtable uniqueKeys = boConfig.getUniqueKeys();
		Enumeration enumeration = uniqueKeys.keys();
		Object key = null;
		Object uniqueKeyEntry = null;
		String attributeNames = null;
		if(enumeration != null && enumeration.hasMoreElements()){
			while(enumeration.hasMoreElements()){
				key = enumeration.nextElement();
				uniqueKeyEntry = uniqueKeys.get(key);
				if(uniqueKeyEntry instanceof UniqueKeyEntry){
					UniqueKeyEntry uke = (UniqueKeyEntry)uniqueKeyEntry;
					attributeNames = uke.getAttributeNames();
					StringTokenizer sToken = new StringTokenizer(attributeNames, ",");
					while(sToken.hasMoreTokens()){						
						String attrName = sToken.nextToken();
						if (attrName != null && attrName.equalsIgnoreCase(attributeName)) {
							uniqueKeyExists = true;
						}
					}
				}
			}
		} else {
			return uniqueKeyExists;
		}
		return uniqueKeyExists;
	}

    /**
     * Any text change in a field this page listens to marks the editor content changed.
     */
    public void modifyText(final ModifyEvent event) {
        notifyContentChangeListeners();
    }

    /**
     * Listeners are appended, duplicates included, and are called once per registration in
     * insertion order.
     */
    public void addSuperBOChangeListener(final ISuperBOChangeListener listener) {
        superBOChangeListners.add(listener);
    }

    public void addComplexTypeSelectionListener(final IComplexTypesSelectionListener listener) {
        complexTypeSelectionListners.add(listener);
    }

    protected void notifySuperBOChangeListeners(final BOConfig superBOConfig) {

        // The size is read once before the loop, so a listener added during notification is not
        // called in this round.
        final int size = superBOChangeListners.size();
        for (int i = 0; i < size; i++) {
            final ISuperBOChangeListener attriListner = superBOChangeListners.get(i);
            attriListner.onSuperBOChange(superBOConfig);
        }
    }
    
    public void addUdfFlagChangeListener(final IUDFEnabledFlagListener listener) {
    	udfFlagChangeListners.add(listener);
    }
    
    protected void notifyUdfFlagChangeListeners(final boolean changedValue) {

        final int size = udfFlagChangeListners.size();
        for (int i = 0; i < size; i++) {
            final IUDFEnabledFlagListener attriListner = udfFlagChangeListners.get(i);
            attriListner.onUDFEnabledFlagChange(changedValue);
        }
    }   
    

    /**
     * With no root complex type, it logs and calls no listener. Otherwise each listener gets
     * onAttributeGridModification when the grid is flagged modified, and onComplexTypeSelection
     * when it is not.
     */
    protected void notifyComplexTypesSelectionListeners(final BOConfig boConfigForComplexTypes) {
        if (boConfigForComplexTypes.getRootComplexType() == null) {
            LOG.error("There is no complex type selected for this BO: " + boConfigForComplexTypes.getBoName());
            return;
        }

        final int size = complexTypeSelectionListners.size();
        for (int i = 0; i < size; i++) {
            final IComplexTypesSelectionListener attriListner = complexTypeSelectionListners.get(i);
            if (boConfigForComplexTypes.isAttributeGridModified()) {
                attriListner.onAttributeGridModification(boConfigForComplexTypes);

            }
            else {
                attriListner.onComplexTypeSelection(boConfigForComplexTypes);
            }

        }
    }

    /**
     * Calls onSuperBOChange on every super-BO listener, exactly as notifySuperBOChangeListeners
     * does.
     */
    protected void notifySuperBOSelectionListeners(final BOConfig boConfigForSuperBO) {

        final int size = superBOChangeListners.size();
        for (int i = 0; i < size; i++) {
            final ISuperBOChangeListener attriListner = superBOChangeListners.get(i);
            attriListner.onSuperBOChange(boConfigForSuperBO);
        }
    }

    public void addListenersTOAttributePage(final BOAttributesPage attributepage) {
        // no implementation required
    }

    /**
     * Handles the three checkboxes independently.
     */
    public void dialogFieldChanged(final DialogField field) {
		if (field.equals(checkboxComplexTypesEnabled)) {
			// Unticking is refused while any attribute has a complex-type element name; the box is
			// re-ticked and an error is shown. Otherwise the root type fields are cleared, the
			// list shows the blank entry and is disabled. Each listener's onComplexTypeSelection
			// is called directly, because notifyComplexTypesSelectionListeners would skip a config
			// with no root type.
			if (!checkboxComplexTypesEnabled.getSelected()) {
				boolean complexTypeMappedFlag = false;
				Hashtable attributes = boConfig.getAttributes();
				Enumeration enumeration = attributes.keys();
				while (enumeration.hasMoreElements()) {
					final String key = (String) enumeration.nextElement();
					final ColumnEntry cEntry = (ColumnEntry) attributes.get(key);
					if (cEntry.getComplextypeElementName() != null
							&& !cEntry.getComplextypeElementName().equals("")) {
						complexTypeMappedFlag = true;
						break;
					}
				}

				if (complexTypeMappedFlag) {
					errorMessageString = "The selected complex type for this BO is already mapped. Please remove the mappings and then un-select the complex type."; 
					validationMappingErrorsConsolidation(errorMessageString);
					checkboxComplexTypesEnabled.setSelection(true);
					return;	
				}
				
				boConfig.setRootComplexType(null);
				boConfig.setRootComplexTypeName(null);
				final String[] emptyStringArrray = getComplexTypeAttributeList();
				complexBOListField.setText(emptyStringArrray[0]);
				complexBOListField.setEnabled(false);
				int size = complexTypeSelectionListners.size();
				for (int i = 0; i < size; i++) {
					final IComplexTypesSelectionListener attriListner = complexTypeSelectionListners.get(i);
					attriListner.onComplexTypeSelection(boConfig);
				}
			} else {
				// Ticking enables the list and refills it with the blank entry first.
				complexBOListField.setEnabled(true);
				complexBOListField.setStrings(getComplexTypeAttributeList());
			}
        }
        if (field.equals(checkboxAuditColumns)) {
            // Adds any of the seven audit columns that are missing. Each is read-only, nullable
            // and not a key; the BY columns are strings and the date columns are datetimes.
            // auditColumns lists only the columns added now, so if RECCREATEDBY already exists it
            // holds six names.
            if (checkboxAuditColumns.getSelected()) {
                final Hashtable allAttributes = boConfig.getAttributes();
                ArrayList auditColumns = new ArrayList();
                if(!boConfig.getAttributes().containsKey("RECCREATEDBY")){
	                final ColumnEntry createdBy = new ColumnEntry();
	                createdBy.setAllowNull(true);
	                createdBy.setAttributeID("RECCREATEDBY");
	                createdBy.setAttributeType("ATTR_STRING");
	                createdBy.setAttributeDesc("USER WHICH CREATED THE ENTRY");
	                createdBy.setPrimaryKey(false);
	                createdBy.setReadOnly(true);
	                allAttributes.put("RECCREATEDBY", createdBy);
	                auditColumns.add("RECCREATEDBY");
                }
                if(!boConfig.getAttributes().containsKey("RECCREATEDON")){
	                final ColumnEntry createdOn = new ColumnEntry();
	                createdOn.setAllowNull(true);
	                createdOn.setAttributeID("RECCREATEDON");
	                createdOn.setAttributeType("ATTR_DATETIME");
	                createdOn.setAttributeDesc("CREATEDON");
	                createdOn.setPrimaryKey(false);
	                createdOn.setReadOnly(true);
	                allAttributes.put("RECCREATEDON", createdOn);
	                auditColumns.add("RECCREATEDON");
                }
                if(!boConfig.getAttributes().containsKey("RECLASTMODIFIEDBY")){
	                final ColumnEntry lastModifiedBy = new ColumnEntry();
	                lastModifiedBy.setAllowNull(true);
	                lastModifiedBy.setAttributeID("RECLASTMODIFIEDBY");
	                lastModifiedBy.setAttributeType("ATTR_STRING");
	                lastModifiedBy.setAttributeDesc("USER WHICH MODIFIED THE ENTRY");
	                lastModifiedBy.setPrimaryKey(false);
	                lastModifiedBy.setReadOnly(true);
	                allAttributes.put("RECLASTMODIFIEDBY", lastModifiedBy);
	                auditColumns.add("RECLASTMODIFIEDBY");
                }
                if(!boConfig.getAttributes().containsKey("RECLASTMODIFIEDDATE")){
	                final ColumnEntry lastModifiedDate = new ColumnEntry();
	                lastModifiedDate.setAllowNull(true);
	                lastModifiedDate.setAttributeID("RECLASTMODIFIEDDATE");
	                lastModifiedDate.setAttributeType("ATTR_DATETIME");
	                lastModifiedDate.setAttributeDesc("DATE WHEN MODIFIED");
	                lastModifiedDate.setPrimaryKey(false);
	                lastModifiedDate.setReadOnly(true);
	                allAttributes.put("RECLASTMODIFIEDDATE", lastModifiedDate);
	                auditColumns.add("RECLASTMODIFIEDDATE");
                }
                if(!boConfig.getAttributes().containsKey("RECAPPROVEDDATE")){
	                final ColumnEntry lastAapprovedDate = new ColumnEntry();
	                lastAapprovedDate.setAllowNull(true);
	                lastAapprovedDate.setAttributeID("RECAPPROVEDDATE");
	                lastAapprovedDate.setAttributeType("ATTR_DATETIME");
	                lastAapprovedDate.setAttributeDesc("DATE WHEN APPROVED THE ENTRY");
	                lastAapprovedDate.setPrimaryKey(false);
	                lastAapprovedDate.setReadOnly(true);
	                allAttributes.put("RECAPPROVEDDATE", lastAapprovedDate);
	                auditColumns.add("RECAPPROVEDDATE");
                }
                if(!boConfig.getAttributes().containsKey("RECAPPROVEDBY")){
	                final ColumnEntry approvedBy = new ColumnEntry();
	                approvedBy.setAllowNull(true);
	                approvedBy.setAttributeID("RECAPPROVEDBY");
	                approvedBy.setAttributeType("ATTR_STRING");
	                approvedBy.setAttributeDesc("USER WHICH APPROVED THE ENTRY");
	                approvedBy.setPrimaryKey(false);
	                approvedBy.setReadOnly(true);
	                allAttributes.put("RECAPPROVEDBY", approvedBy);
	                auditColumns.add("RECAPPROVEDBY");
                }
                if(!boConfig.getAttributes().containsKey("RECSYSDATE")){
	                final ColumnEntry sysDateForLastModification = new ColumnEntry();
	                sysDateForLastModification.setAllowNull(true);
	                sysDateForLastModification.setAttributeID("RECSYSDATE");
	                sysDateForLastModification.setAttributeType("ATTR_DATETIME");
	                sysDateForLastModification.setAttributeDesc("SYSTEM DATE WHEN MODIFIED THE ENTRY");
	                sysDateForLastModification.setPrimaryKey(false);
	                sysDateForLastModification.setReadOnly(true);
	                allAttributes.put("RECSYSDATE", sysDateForLastModification);
	                auditColumns.add("RECSYSDATE");
                }                
                // Stores the attributes and the newly added audit names, refreshes the table and
                // flags the grid change "AddAudit" for the listeners.
                boConfig.setAttributes(allAttributes);
                boConfig.setAuditColumnList(auditColumns);                
                populateAddedAttributes();
                notifyContentChangeListeners();
                boConfig.setAttributeGridModified(true);
				boConfig.setAttributeGridModificationOperation("AddAudit");
                notifyComplexTypesSelectionListeners(boConfig);
                
            } else {
            	final Hashtable allAttrs = boConfig.getAttributes();
            	// Unticking is refused with an error while any audit column is bound in the
            	// default DSN. Otherwise all seven are removed and the change is flagged
            	// "DeleteAudit".
            	if (checkIfAuditColumnsBindingExists()) {
            		MessageDialog.openError(null,
    				"Error", "Remove the attribute in binding for all audit columns");
            		return;
            	}
            	else{
                allAttrs.remove("RECCREATEDBY");
                allAttrs.remove("RECCREATEDON");
                allAttrs.remove("RECLASTMODIFIEDBY");
                allAttrs.remove("RECLASTMODIFIEDDATE");
                allAttrs.remove("RECAPPROVEDDATE");
                allAttrs.remove("RECAPPROVEDBY");
                allAttrs.remove("RECSYSDATE");
            	}
                boConfig.setAttributes(allAttrs);
                populateAddedAttributes();
                notifyContentChangeListeners();
				boConfig.setAttributeGridModified(true);
				boConfig.setAttributeGridModificationOperation("DeleteAudit");
                notifyComplexTypesSelectionListeners(boConfig);
			}
		}
		if(field.equals(udfEnabled) ) {
			// Stores the UDF flag. On unticking, the first attribute key that the UDF any-type
			// string ends with is removed, and the string is cleared. With "x.y.UDFDATA" and key
			// "UDFDATA", that column is removed.
			boConfig.setUDFEnabledFlag(udfEnabled.getSelected());
			if (!udfEnabled.getSelected()) {
				String udfEnabledAnyType = boConfig.getUdfEnabledAnyType();
				String reqKey = "";
				for (Object key : boConfig.getAttributes().keySet()) {
					if (udfEnabledAnyType.endsWith(key.toString())) {
						reqKey = key.toString();
						break;
					}
				}
				if (!reqKey.isEmpty()) {
					boConfig.getAttributes().remove(reqKey);
				}
				boConfig.setUdfEnabledAnyType("");
			}
			// This is the page's own setDirty, which notifies whatever the value of flag; the UDF
			// listeners then receive the new value.
			setDirty(true);
			notifyUdfFlagChangeListeners(udfEnabled.getSelected());
		}

    }

    /**
     * Prepends the blank entry to the complex-type names, so {"T1", "T2"} gives {"", "T1", "T2"}.
     */
    private String[] getComplexTypeAttributeList() {
        final String[] complexTypeAttributesList = BOEditorHelper.getComplexAttributeTypes();
        final String[] complexTypeAttibutesListWithEmptyValue = new String[complexTypeAttributesList.length + 1];

        int count = 0;
        complexTypeAttibutesListWithEmptyValue[count++] = emptyComplexTypeAttributeString;

        for (int cnt = 0; cnt <complexTypeAttributesList.length; cnt++) {
        	complexTypeAttibutesListWithEmptyValue[count++] = complexTypeAttributesList[cnt];
        }

        return complexTypeAttibutesListWithEmptyValue;
    }
    
    /**
     * When a root complex type is stored, its publication is checked first; on failure an error is
     * shown and the list stays disabled. On success the checkbox is ticked, the list is enabled
     * and filled, and the BO is marked as already mapped, which makes setToModel refuse super-BO
     * and complex-type changes. An extension locks both controls.
     */
    private void complexTypeAlreadySelected(){

    	if (boConfig.getRootComplexType() != null) {
    		boolean extStatus = checkRootAndExtensionComplexTypes();
        	if (!extStatus) {
        		errorMessageString = "The mapped complex type for this BO is either not published or has been un-published. Please re-publish it. Please close this BOD and open it once the complex type is published";
                validationMappingErrorsConsolidation(errorMessageString);
				return;
			}
        	checkboxComplexTypesEnabled.setSelection(true);    	
        	complexBOListField.setEnabled(true);		
        	boConfig.setExistingComplexTypeAlreadyMapped(true);
        	complexBOListField.setStrings(BOEditorHelper.getComplexAttributeTypes());
        	complexBOListField.setText(boConfig.getRootComplexTypeName());
        	if (ifExtensionExists) {
        		checkboxComplexTypesEnabled.setSelection(true);
            	checkboxComplexTypesEnabled.setEnabled(false);
            	complexBOListField.setEnabled(false);
			}			
		}else{
			complexBOListField.setEnabled(false);
		}    	
    }

/**
 * Checks that the root and extension complex types are published and stores the
 * extension complex types in the BOConfig any-type schema map.
 * @return false if any of them is not available
 */
	private boolean checkRootAndExtensionComplexTypes() {
		ifExtensionExists = false;
		boolean chkExtStatus = true;
		attribute =  AttributeTypeFactory.getAttribute(boConfig.getRootComplexType());
		if (attribute == null) {
			chkExtStatus = false;
		}
		final Iterator iterator = boConfig.getAttributes().keySet().iterator();
        while (iterator.hasNext()) {
            final String key = (String) iterator.next();
            final ColumnEntry column = (ColumnEntry) boConfig.getAttributes().get(key);
            if (column.getAnyTypeComplexType() != null && !column.getAnyTypeComplexType().equals("")) {
            	ifExtensionExists = true;
				extensionSchmeaMap.put(column.getAnyTypeElementName(),
						AttributeTypeFactory.getAttribute(column.getAnyTypeComplexType()));
				Attribute attr = AttributeTypeFactory.getAttribute(column.getAnyTypeComplexType());
				if (attr == null) {
					chkExtStatus = false;
				}
			}
        }
		boConfig.setAnyTypeToSchemaMap(extensionSchmeaMap);
		return chkExtStatus;
	}

	/**
	 * Registers this page with the tags-mapping page so mapping changes call
	 * onComplexTypeMappingChangedSelection.
	 */
	public void addListenersToComplexTypeMappingPage(BOComplexTagsMappingPage boComplexTagsMappingPage) {
		boComplexTagsMappingPage.addComplexTypeMappingSelectionListener(this);		
	}
	
	/**
	 * Registers this page in the same way with the elements-mapping page.
	 */
	public void addListenersToComplexElementsMappingPage(BOComplexElementsMappingPage boComplexElementsMappingPage) {
		boComplexElementsMappingPage.addComplexTypeMappingSelectionListener(this);		
	}

	/**
	 * Any mapping change rebuilds the attribute table from boConfig.
	 */
	public void onComplexTypeMappingChangedSelection(BOConfig boConfigForComplexType) {
		populateAddedAttributes();		
	}

	/**
	 * Shows one message with a single OK button over the active shell, with a newline appended to
	 * the text.
	 */
	private void validationMappingErrorsConsolidation(final String errorMsg) {
		final StringBuffer messageString = new StringBuffer();
		final String message = errorMsg + "\n";
		messageString.append(message);			
		final Shell shell = Display.getCurrent().getActiveShell();
		final MessageDialog messageDialog = new MessageDialog(shell, "Error Message Details",
		                null, messageString.toString(), MessageDialog.NONE,
		                new String[] { "OK" }, 0);
		messageDialog.open();
	}

	/**
	 * Compares the name with the seven audit column names, ignoring case. The containsKey checks
	 * elsewhere in this page use exact case.
	 */
	private boolean isAttributeAuditColumn(final String attr) {
		if(attr.equalsIgnoreCase("RECCREATEDBY") || attr.equalsIgnoreCase("RECCREATEDON")
				|| attr.equalsIgnoreCase("RECLASTMODIFIEDBY") || attr.equalsIgnoreCase("RECLASTMODIFIEDDATE")
				|| attr.equalsIgnoreCase("RECAPPROVEDDATE")	|| attr.equalsIgnoreCase("RECAPPROVEDBY")|| attr.equalsIgnoreCase("RECSYSDATE")) {
			return true;
		}
		return false;
	}

	/**
	 * Always notifies, unlike the delegate's setDirty, which is gated by flag.
	 */
	public void setDirty(final boolean dirty) {
		notifyContentChangeListeners();
	}

    
}
