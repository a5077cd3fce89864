/*
 * Builds and runs the bindings page of a business-object editor. The page is a form for the
 * binding table, DSN, application, global or zonal binding and, when user-defined fields are on,
 * an extension table name, with a two-column table of attribute-to-destination bindings for the
 * chosen DSN below it. An anonymous editor delegate lays out the fields and maps each field label
 * to a getter or setter on the shared BOConfig. The buttons, the DSN combo and focus loss on the
 * name fields reach this class's listener methods, which change the DSNEntry held in that config
 * and then notify content-change listeners. When the attributes page reports a new super BO, the
 * old inherited bindings are dropped, the super BO's bindings are merged in and the table is
 * redrawn.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.bpdesigner.boeditor.ISuperBOChangeListener;
import com.oblatro.bankfusion.bpdesigner.boeditor.IUDFEnabledFlagListener;
import com.oblatro.bankfusion.bpdesigner.boeditor.wizards.BOWizardPage;
import com.oblatro.bankfusion.bpdesigner.helper.BOEditorHelper;
import com.oblatro.bankfusion.bpdesigner.helper.BOReservedNameValidatorHelper;
import com.oblatro.bankfusion.common.Application;
import com.oblatro.bankfusion.common.SchemaConfig;
import com.oblatro.bankfusion.common.SchemaConfigFactory;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BinderItem;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.DSNEntry;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.OperationProvider;
import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.dialogs.internal.ListBoxDialogField;
import com.fennomex.bankfusion.utils.dialogs.internal.StringDialogField;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Acts as the selection and focus listener for the widgets it builds, and receives super-BO and
 * UDF-flag events once addListenersTOAttributePage has registered it.
 */
public class BOBindingsPage extends AbstractBOEditorPage implements SelectionListener,

FocusListener, ModifyListener, ISuperBOChangeListener, IUDFEnabledFlagListener {

    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(BOBindingsPage.class.getName());

    /**
     * The configuration being edited; createPage sets it, and the handlers below read and change
     * it in place.
     */
    protected BOConfig boConfig;

    protected Composite composite;

    private Button addButton;

    private Button amendButton;

    private Button deleteButton;

    TableItem editItem;

    BOBindingFocus listener;

    /**
     * Last DSN chosen in the combo, starting as "default"; widgetSelected compares it with the
     * combo text so that picking the same DSN again does not reload the tables.
     */
    String dsnName;

    TableViewer oprtv;

    /**
     * Viewer over destinationTable, created in populateDestinationContents; its input is the
     * chosen DSN's destination map of BinderItem objects.
     */
    TableViewer desttv;

    Table opProv;

    // The destination table
    Table destinationTable;

    /**
     * Its text is the key used throughout this class to look up the current DSNEntry in
     * boConfig.getDsns().
     */
    Combo comboDSN;

    Combo comboApplications;

    Text bindingTableText;

    private AbstractEditorDelegate editorDelegate;

	Text extensionTableBindingText;

	Text extensionTableSuffix;

    /**
     * Stores the parent and config, resets the DSN name to "default" and builds every widget; it
     * always returns true.
     */
    public boolean createPage(final Composite parent, final BOConfig boConfig) {
      this.composite = parent;
      this.boConfig = boConfig;
      dsnName = "default";
      // Create the page.
      createBindingsPage();
      return true;
    }

    /**
     * Lays out a one-column grid and creates the delegate that builds the form controls, then
     * initialises it in the current edit mode. populateDestinationContents reads destinationTable
     * and comboDSN, which initLayout creates, so it runs only after the delegate is initialised.
     */
    protected void createBindingsPage() {
      // create a layout for this page
      final GridLayout layout = new GridLayout();
      composite.setLayout(layout);

      final Composite parent = BOEditorHelper.createComposite(composite, 1, -1, -1, -1,
                                                              SWT.FILL, SWT.FILL, true, true);

      final Composite c1 = BOEditorHelper.createComposite(parent, 1, -1, -1, -1, true, true);

      editorDelegate = new AbstractEditorDelegate() {

        @Override
        protected void initLayout() {
          // The label strings used here are also the keys tested in setToModel and getFromModel,
          // so renaming a label means renaming the matching key.
          final StringDialogField bindingTablefield = createTextField("Binding Table:",
                                                                      "Binding Table:");
          bindingTablefield.doFillIntoGrid(c1, 2);
          bindingTableText = bindingTablefield.getTextControl(c1);
          // Losing focus on this field runs the empty-name and reserved-name checks in focusLost,
          // which also write the name into the default operation provider.
          bindingTableText.addFocusListener(BOBindingsPage.this);

          // Get the list of DSN's from the list in config

          final Hashtable dsnHash = boConfig.getDsns();

          final Enumeration dsnKeys = dsnHash.keys();
          Object dsnKey = null;
          Object dsnValue = null;
          int count = 0;
          // The array is sized by the number of map entries, but only DSNEntry values fill a slot,
          // in the Hashtable's enumeration order.
          final String[] st = new String[boConfig.getDsns().size()];
          while (dsnKeys.hasMoreElements()) {
            dsnKey = dsnKeys.nextElement();
            dsnValue = dsnHash.get(dsnKey);
            if (dsnValue instanceof DSNEntry) {
              final DSNEntry columnEntry = (DSNEntry)dsnValue;
              final String str = columnEntry.getDsnReference();
              st[count] = str;
              count++;
            }
          }
          // DSN list (Combo) control
          final ListBoxDialogField dsnListfield = createListBoxDialogField("DSN ENTRY:", "DSN ENTRY:");
          dsnListfield.doFillIntoGrid(c1, 2);
          dsnListfield.setStrings(st);
          comboDSN = dsnListfield.getComboControl(c1);
          // Choosing a DSN here reloads the operation and destination contents in widgetSelected.
          comboDSN.addSelectionListener(BOBindingsPage.this);

          // Get the list of Applications from the SchemaConfig
          final SchemaConfig sc = SchemaConfigFactory.getInstance();

          final Iterator appDetailsList = sc.getApplication().iterator();
          // Application ids come from the SchemaConfigFactory instance, in that collection's
          // iteration order.
          final String[] appIdList = new String[sc.getApplication().size()];
          int counter = 0;

          while (appDetailsList.hasNext()) {
            final Application appDetails = (Application)appDetailsList.next();
            appIdList[counter] = appDetails.getId();
            counter++;
          }
          // A config with no application id takes the first configured application and marks the
          // wizard page dirty; if no applications are configured, reading appIdList[0] throws.
          if(boConfig.getApplicationId() == null || boConfig.getApplicationId().equalsIgnoreCase("")){
          boConfig.setApplicationId(appIdList[0]);
          BOWizardPage.setShowDirty(true);
          }
          final ListBoxDialogField applListfield = createListBoxDialogField("Application:",
                                                                            "Application:");
          applListfield.doFillIntoGrid(c1, 2);
          applListfield.setStrings(appIdList);
          // Only these two choices are offered; an unset binding defaults to "Global" and also
          // marks the page dirty.
          final String[] boBindingGlobalZonal = {"Global","Zonal"};
          final ListBoxDialogField applListGlobalZonalfield = createListBoxDialogField("Bo's Binding (Global or Zonal):",
                                                                            "Bo's Binding (Global or Zonal):");
          if(boConfig.getBoBindingGlobalZonal() == null || boConfig.getBoBindingGlobalZonal().equalsIgnoreCase("")){
        	  boConfig.setBoBindingGlobalZonal(boBindingGlobalZonal[0]);
              BOWizardPage.setShowDirty(true);
          }
          // An empty namespace is filled from the plugin's current namespace without marking the
          // page dirty; setToModel repeats this check after every edit.
          if(boConfig.getNamespace() == null || "".equals(boConfig.getNamespace())){
        	  boConfig.setNamespace(BpdesignerPlugin.getCurrentNameSpace());
          }
          applListGlobalZonalfield.setText(boConfig.getBoBindingGlobalZonal());
          applListGlobalZonalfield.doFillIntoGrid(c1, 2);
          applListGlobalZonalfield.setStrings(boBindingGlobalZonal);

          // This composite holds the two extension fields. It is visible only while the config's
          // UDF flag is set, and onUDFEnabledFlagChange toggles it later.
          udfExtensionTableComposite = BOEditorHelper.createComposite(parent, 1, -1, -1, -1,
        		  true, true);

          final StringDialogField extensionBindingTableField = createTextField("Extension Binding Table Name:",
                                                                      "Extension Binding Table Name:");
          extensionBindingTableField.doFillIntoGrid(udfExtensionTableComposite, 2);
          extensionTableBindingText = extensionBindingTableField.getTextControl(udfExtensionTableComposite);
          extensionTableBindingText.addFocusListener(BOBindingsPage.this);

          final StringDialogField extensionTableSuffixField = createTextField("Extension Table Suffix:",
                  "Extension Table Suffix:");
          extensionTableSuffixField.doFillIntoGrid(udfExtensionTableComposite, 2);
          extensionTableSuffix = extensionTableSuffixField.getTextControl(udfExtensionTableComposite);
          extensionTableSuffix.addFocusListener(BOBindingsPage.this);

          // The suffix cannot be edited; getFromModel always supplies "_UD" for it.
          extensionTableSuffix.setEnabled(false);
          if (boConfig.isUDFEnabledFlag()){
          	udfExtensionTableComposite.setVisible(true);
          }else{
          	udfExtensionTableComposite.setVisible(false);
          }
          // Two columns: the binding table on the left and the button column on the right.
          final Composite c2 = BOEditorHelper.createComposite(parent, 2, -1, -1, -1, true, true);

          final Composite tableComp = BOEditorHelper.createComposite(c2, 2, -1, -1, -1, true, true);
          BOEditorHelper.createLabel(tableComp, "Attribute and Destination Provider", 1);

          // create destination provider table

          createDestinationTable(tableComp);
          destinationTable.addSelectionListener(BOBindingsPage.this);

          final Composite buttonComp = BOEditorHelper.createComposite(c2, 1, -1, -1, -1, true, true);

          // All three buttons share this one GridData, so they get the same indent and width hint.
          final GridData gdata = new GridData();
          gdata.verticalIndent = 20;
          gdata.widthHint = 60;
          gdata.horizontalIndent = 10;

          addButton = createButton("Add..", buttonComp, //$NON-NLS-1$
                                   SWT.NONE);
          addButton.addSelectionListener(BOBindingsPage.this);
          addButton.setLayoutData(gdata);

          amendButton = createButton("Amend..", buttonComp, //$NON-NLS-1$
                                     SWT.NONE);
          amendButton.addSelectionListener(BOBindingsPage.this);
          amendButton.setLayoutData(gdata);

          deleteButton = createButton("Delete", buttonComp, //$NON-NLS-1$
                                      SWT.NONE);
          deleteButton.addSelectionListener(BOBindingsPage.this);
          deleteButton.setLayoutData(gdata);

        }

        @Override
        public void setDirty(final boolean isDirty) {
          notifyContentChangeListeners();
        }

        @Override
        public void setToModel(final String key, final Object value) {
          if (key.equals("Binding Table:")) {
            boConfig.setDefaultTableName((String)value);
          }
          else if (key.equals("Application:")) {
              boConfig.setApplicationId((String)value);
            }
          else if (key.equals("Bo's Binding (Global or Zonal):")) {
        	  boConfig.setBoBindingGlobalZonal((String)value);
            }
          if(boConfig.getNamespace() == null || "".equals(boConfig.getNamespace())){
        	  boConfig.setNamespace(BpdesignerPlugin.getCurrentNameSpace());
          }
        }

        @Override
        public Object getFromModel(final String key) {
          if (key.equals("Binding Table:")) {
            String boName = boConfig.getDefaultTableName();
            if ((boName == null || boName.trim().length() == 0) && boConfig.isDSNRequired()) {
              boName = boConfig.getBoName();
            }
            return boName;
          }
          else if (key.equals("DSN ENTRY:")) {
            return dsnName;
          }
          else if (key.equals("Application:")) { 
            return boConfig.getApplicationId();
          }
          else if (key.equals("Bo's Binding (Global or Zonal):")) {
            return boConfig.getBoBindingGlobalZonal();
          }
          else if (key.equals("Extension Table Suffix:")) {
        	   // A fixed suffix; the 30-character check in focusLost adds these same three
        	   // characters.
        	   return "_UD";
          }
          else if (key.equals("Extension Binding Table Name:")) {
        	  // An empty extension table name is replaced by the default table name and stored
        	  // back into the config, so reading this field can change the model.
        	  if(boConfig.getUdfExtensionBindingTableName() != null && !"".equals(boConfig.getUdfExtensionBindingTableName())){
        		  return boConfig.getUdfExtensionBindingTableName();
        	  }else{
        		  boConfig.setUdfExtensionBindingTableName(boConfig.getDefaultTableName());
        		  return boConfig.getUdfExtensionBindingTableName();
        	  }
        	  
           }
          return null;
        }
      };
      editorDelegate.init(editMode);

      // Populate the destination provider table contents.
      populateDestinationContents();
    }

    /**
     * Sets the chosen DSN's operation providers as oprtv's input when the viewer and the providers
     * both exist; if the combo text names no DSNEntry, nothing changes.
     */
    private void setOperationContents() {

      final Hashtable dsnHash = boConfig.getDsns();

      Object dsnKey = null;
      Object dsnValue = null;
      int count = 0;

      dsnValue = dsnHash.get(comboDSN.getText());
      if (dsnValue instanceof DSNEntry) {
        final DSNEntry columnEntry = (DSNEntry)dsnValue;
        if (oprtv != null && columnEntry.getOperationProviders() != null) oprtv.setInput(columnEntry.getOperationProviders());

      }

    }

    /**
     * Creates the destination viewer with its content and label providers, then loads the current
     * DSN's bindings into it.
     */
    private void populateDestinationContents() {
      desttv = new TableViewer(destinationTable);
      desttv.setContentProvider(new BODestinationTableContentProvider());
      desttv.setLabelProvider(new BODestinationTableLabelProvider());
      setDestinationContents();
    }

    /**
     * Loads the chosen DSN's destination map into the viewer, but only when that DSN has a
     * non-null attributes-provided list. Before that it looks up the BO's primary-key attribute
     * and renames the first binding called BOID, in any case, to that attribute.
     */
    private void setDestinationContents() {

      final Hashtable dsnHash = boConfig.getDsns();

      Object dsnKey = null;
      Object dsnValue = null;
      int count = 0;

      dsnValue = dsnHash.get(comboDSN.getText());
      if (dsnValue instanceof DSNEntry) {
        final DSNEntry columnEntry = (DSNEntry)dsnValue;

        if (columnEntry.getAttributesProvided() != null) {
          // find the primary key attribute
          final Enumeration enumeration = boConfig.getAttributes().keys();
          Object key = null;
          ColumnEntry colEntry = null;
          String primaryKey = null;
          // If several attributes are flagged as primary key, the last one enumerated wins; if
          // none is, primaryKey stays null and a BOID binding gets a null name.
          while (enumeration.hasMoreElements()) {
            key = enumeration.nextElement();
            colEntry = (ColumnEntry)boConfig.getAttributes().get(key);
            if (colEntry.isPrimaryKey()) {
              primaryKey = colEntry.getAttributeID();
            }
          }

          // rename the first "BOID" binding to the primary key attribute
          final Vector attributes = columnEntry.getDestinationMap();
          if (attributes != null) {

            for (final Enumeration en = attributes.elements(); en.hasMoreElements();) {
              final BinderItem binderItem = (BinderItem)en.nextElement();
              if (binderItem.getAttributeName().equalsIgnoreCase("BOID")) {
                binderItem.setAttributeName(primaryKey);
                // Only the first BOID binding is renamed; any later ones keep their name.
                break;

              }
            }
          }
          desttv.setInput(attributes);
        }
      }

    }

    /**
     * @param c1
     */
    private void createDestinationTable(final Composite c1) {
      // Full-row selection lets a click pick a whole binding. Without SWT.MULTI the table selects
      // one row at most, which Amend, Delete and removeFromBOConfig rely on when they read index
      // 0.
      destinationTable = new Table(c1, SWT.BORDER | SWT.FULL_SELECTION);
      final String[] st = { "Attribute", "Destination" };
      final int numberOfColumns = st.length;

      for (int i = 0; i < numberOfColumns; i++) {
        createTableColumn(st[i], destinationTable);
      }

      destinationTable.setHeaderVisible(true);
      destinationTable.setLinesVisible(true);

      final GridData data = new GridData();
      data.verticalIndent = 0;
      data.horizontalSpan = 2;
      data.heightHint = 200;
      data.widthHint = 700;
      destinationTable.setLayoutData(data);
    }

    /**
     * @param columnName
     * @param attributeTable
     */
    private static void createTableColumn(final String columnName, final Table attributeTable) {
      // Style 0 is SWT.NONE. With two columns of 350 pixels each, the columns fill the table's
      // 700-pixel width hint.
      final TableColumn tc = new TableColumn(attributeTable, 0);
      tc.setWidth(350);
      tc.setText(columnName);
    }

    public void widgetDefaultSelected(final SelectionEvent e) {

    }

    /**
     * Dispatches on the source widget. Each button path notifies content-change listeners only
     * after a change is confirmed; the DSN combo path always notifies.
     */
    public void widgetSelected(final SelectionEvent e) {
      if (e.widget.equals(addButton)) {
        final BODestinationDialog attrDialog = new BODestinationDialog(Display.getCurrent().getActiveShell(), this);
        // Cancel returns without notifying; any other result counts as a change made by the
        // dialog.
        final int result = attrDialog.open();

        if (result == Window.CANCEL) {
          return;
        }
        notifyContentChangeListeners();

      }
      else if (e.widget.equals(amendButton)) {
        final TableItem[] tableItemList = destinationTable.getSelection();
        if (tableItemList.length == 0) {
          MessageDialog.openError(null, "Error",
                                  "Select an item...!!!");
          return;
        }
        // The amend dialog receives the selected row so it can edit that binding.
        final TableItem tableItem = tableItemList[0];

        final BODestinationDialog attrDialog = new BODestinationDialog(Display.getCurrent().getActiveShell(), this,
            tableItem);
        final int result = attrDialog.open();

        if (result == Window.CANCEL) {
          return;
        }
        notifyContentChangeListeners();

      }
      else if (e.widget.equals(deleteButton)) {
        final TableItem[] tableItemList = destinationTable.getSelection();
        if (tableItemList.length == 0) {
          MessageDialog.openError(null, "Error",
                                  "Select Item to remove");
          return;
        }

        final MessageDialog messageDialog = new MessageDialog(null, "Confirm", null,
            "This will delete the item", MessageDialog.NONE, new String[] { "OK", "Cancel" }, 0);
        final int result = messageDialog.open();
        // Cancel is button index 1, which equals Window.CANCEL, and -1 means the dialog was closed
        // without pressing a button.
        if (result == Window.CANCEL || result == -1) {
          return;
        }
        // The model is updated before the row is removed, because removeFromBOConfig reads the
        // text of the still-selected row.
        removeFromBOConfig();
        destinationTable.remove(destinationTable.getSelectionIndex());
        notifyContentChangeListeners();
      }
      else if (e.widget.equals(comboDSN)) {
        // Picking the DSN that is already shown skips the reload, but listeners are still notified
        // below.
        if (!dsnName.equals(comboDSN.getText())) {
          dsnName = comboDSN.getText();

          // Set the contents of Operation Provider Table
          destinationTable.removeAll();
          desttv.setInput(null);
          setOperationContents();
          setDestinationContents();

          final Hashtable hash = boConfig.getDsns();
          final Enumeration enumeration = hash.keys();
          Object key = null;
          Object colEntry = null;

          while (enumeration.hasMoreElements()) {
            key = enumeration.nextElement();
            colEntry = hash.get(key);

            if (colEntry instanceof DSNEntry) {
              final DSNEntry columnEntry = (DSNEntry)colEntry;
              columnEntry.getDsnReference();
            }
          }
        }
        notifyContentChangeListeners();
      }

    }

    public void focusGained(final FocusEvent e) {

    }

    /**
     * Checks and saves the binding table name or the extension table name when its text field
     * loses focus.
     */
    public void focusLost(final FocusEvent e) {
      if (e.widget.equals(bindingTableText)) {

        String name = ((Text)e.getSource()).getText();

        // Check if user has entered null string and DSN is required
        if ((name == null || name.trim().length() == 0) && boConfig.isDSNRequired()) {
          MessageDialog.openError(null, "Warning", "Binding table name cannot be empty. Setting to BO name");
          name = boConfig.getBoName();
          bindingTableText.setText(name);
        }

        // Check for Table name Validation
        if (BOReservedNameValidatorHelper.TableNameValidation(name)) {
          MessageDialog.openWarning(null, "Warning", "Table name should not be same as reserved name");
        }

        // If there is no "default" DSN, or it has no "default" operation provider, the lookups
        // below throw a NullPointerException.
        final Hashtable dsns = boConfig.getDsns();
        // This always updates the "default" DSN's "default" operation provider, whatever DSN the
        // combo shows. The BO's default table name is then set to the same table name.
        final DSNEntry de = (DSNEntry)dsns.get("default");

        ((OperationProvider)de.getOperationProviders().get("default")).getParams().put("TABLE", name);
        // The BO's default table name is then set to the same name.
        boConfig.setDefaultTableName(name);

      }
      else if (e.widget.equals(extensionTableBindingText)) {

          // Checks and saves the extension table name that was typed in.
          String name = ((Text)e.getSource()).getText();
          // Check if user has entered null string and DSN is required
          if ((name == null || name.trim().length() == 0) && boConfig.isDSNRequired()) {
            MessageDialog.openError(null, "Warning" , BPDMessages.Extension_BindingTable_EmptyNameValidationMsg);
            name = boConfig.getBoName();
            extensionTableBindingText.setText(boConfig.getBoName());
          }else if(name != null && (name + "_UD").length() > 30){
        	  MessageDialog.openError(null, "Warning" , BPDMessages.Extension_BindingTable_LengthValidationMsg);
              name = boConfig.getBoName();
              extensionTableBindingText.setText(boConfig.getBoName());
          }
          // Whatever name results is stored, including an empty one when DSN is not required.
          boConfig.setUdfExtensionBindingTableName(name);
        }
    }

    /**
     * Removes the selected row's attribute from the current DSN's attributes-provided list and
     * removes the first destination binding with that name. The attributes-provided removal
     * matches the name exactly, while the binding match ignores case. A null list is replaced by a
     * fresh local vector, so removing from it leaves the config unchanged.
     */
    private void removeFromBOConfig() {

      final TableItem[] tableItemList = destinationTable.getSelection();
      final TableItem tableItem = tableItemList[0];
      final String desName = tableItem.getText(0);

      final DSNEntry dsn = (DSNEntry)boConfig.getDsns().get(comboDSN.getText());
      Vector attrProvided = dsn.getAttributesProvided();
      if (attrProvided == null) attrProvided = new Vector();

      Vector destinationVector = dsn.getDestinationMap();
      if (destinationVector == null) destinationVector = new Vector();

      attrProvided.remove(desName);

      final Iterator itr = destinationVector.iterator();
      BinderItem bi = null;

      while (itr.hasNext()) {
        bi = (BinderItem)itr.next();
        if (bi.getAttributeName().equalsIgnoreCase(desName)) {
          destinationVector.remove(bi);
          // Stopping right after Vector.remove keeps the iterator from advancing over a modified
          // vector, which would throw ConcurrentModificationException.
          break;
        }
      }

    }

    /**
     * Any text change is reported to the content-change listeners as-is.
     */
    public void modifyText(final ModifyEvent e) {
      notifyContentChangeListeners();
    }

    /**
     * The order matters. Old inherited and stale bindings are stripped first so the merge does not
     * stack a second copy of super bindings, and the table is then rebuilt straight from the model
     * rather than through the viewer.
     */
    public void onSuperBOChange(final BOConfig superBOConfig) {
      removeInheritedAndInvalidBindings();
      configureBindingsFromSuperBO(superBOConfig);
      repopulateDestinationTable();
    }

    /**
     * Marks the super BO's bindings as inherited, drops local bindings whose attribute the super
     * BO also binds, appends the super bindings, and rebuilds attributes-provided so each bound
     * name appears once. For example, local [A, B] with super [b, C] becomes [A, b, C], and
     * attributes-provided ends up holding A, b and C. This only happens when both configs have a
     * DSN under the combo's current text.
     */
    private void configureBindingsFromSuperBO(final BOConfig superBOConfig) {
      final DSNEntry superDsn = (DSNEntry)superBOConfig.getDsns().get(comboDSN.getText());
      if (superDsn != null) {
        final Vector superDestinationVector = superDsn.getDestinationMap();
        if (superDestinationVector != null) {
          final DSNEntry dsn = (DSNEntry)boConfig.getDsns().get(comboDSN.getText());

          addInheritencePropAndRemoveConflicts(superDestinationVector, dsn.getDestinationMap());
          if (dsn.getDestinationMap() != null) {
            dsn.getDestinationMap().addAll(superDestinationVector);
          }
          else {
            dsn.setDestinationMap(superDestinationVector);
          }

          Vector attrProvided = dsn.getAttributesProvided();
          if (attrProvided == null) attrProvided = new Vector();

          final Iterator it = dsn.getDestinationMap().iterator();
          while (it.hasNext()) {
            final BinderItem binderItem = (BinderItem)it.next();
            // Removing first, ignoring case, keeps a name from being listed twice in different
            // cases.
            removeFromAttributeProvided(attrProvided, binderItem.getAttributeName());
            attrProvided.add(binderItem.getAttributeName());
          }
          // Set back on the DSN because attrProvided may be a new vector created above.
          dsn.setAttributesProvided(attrProvided);
        }
      }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.oblatro.bankfusion.bpdesigner.boeditor.pages.AbstractBOEditorPage#addListenersTOAttributePage(com.oblatro.bankfusion.bpdesigner.boeditor.pages.BOAttributesPage)
     */
    public void addListenersTOAttributePage(final BOAttributesPage attributepage) {
      attributepage.addSuperBOChangeListener(this);
      attributepage.addUdfFlagChangeListener(this);
    }

    /**
     * 
     * @param superDestinationVector
     * @param destinationMap
     */
    private void addInheritencePropAndRemoveConflicts(final Vector superDestinationVector, final Vector destinationMap) {
      Iterator superIt = superDestinationVector.iterator();
      while (superIt.hasNext()) {
        final BinderItem binderItem = (BinderItem)superIt.next();
        binderItem.setInherited(true);
      }

      if (destinationMap != null) {
        for (Iterator currentIt = destinationMap.iterator(); currentIt.hasNext();) {

          final BinderItem binderItem = (BinderItem)currentIt.next();
          if (checkConfict(binderItem.getAttributeName(), superDestinationVector)) {
            // Removing through the iterator lets the loop go on past removed items.
            currentIt.remove();
          }
        }
      }
    }

    /**
     * 
     * @param attributeName
     * @param superDestinationVector
     * @return
     */
    private boolean checkConfict(final String attributeName, final Vector superDestinationVector) {
      boolean result = false;

      if (superDestinationVector != null) {
        for (Iterator it = superDestinationVector.iterator(); it.hasNext();) {
          final BinderItem binderItem = (BinderItem)it.next();
          if (binderItem.getAttributeName().equalsIgnoreCase(attributeName)) {
            result = true;
            break;
          }
        }
      }
      return result;
    }

    /**
     * Drops each binding of the current DSN that is inherited or whose attribute is no longer
     * among the BO's attributes, compared ignoring case, and also removes its name from
     * attributes-provided. A binding that stays takes the exact spelling of the BO's attribute
     * key.
     */
    private void removeInheritedAndInvalidBindings() {
      final DSNEntry dsn = (DSNEntry)boConfig.getDsns().get(comboDSN.getText());
      Vector attrProvided = dsn.getAttributesProvided();
      if (dsn.getDestinationMap() != null) {
        for (final Iterator it = dsn.getDestinationMap().iterator(); it.hasNext();) {
          final BinderItem binderItem = (BinderItem)it.next();
          final String nameInConfig = containsKeyWithCaseInsensitive(boConfig, binderItem.getAttributeName());

          if (binderItem.isInherited() || nameInConfig == null) {
            removeFromAttributeProvided(attrProvided, binderItem.getAttributeName());
            it.remove();
          }
          else {
            if (nameInConfig != null) {
              binderItem.setAttributeName(nameInConfig);
            }
          }
        }
      }

    }

    /**
     * Returns the config's own spelling of the first attribute key that matches ignoring case, or
     * null if none does.
     */
    private String containsKeyWithCaseInsensitive(final BOConfig boCon, final String value) {

      for (final Iterator iter = boCon.getAttributes().keySet().iterator(); iter.hasNext();) {
        final String key = (String)iter.next();
        if (key.equalsIgnoreCase(value)) {
          return key;
        }
      }
      return null;
    }

    /**
     * 
     * @param attrProvided
     * @param attributeName
     */
    private void removeFromAttributeProvided(final Vector attrProvided, final String attributeName) {
      // Removes every entry that matches ignoring case, not just the first.
      for (final Iterator it = attrProvided.iterator(); it.hasNext();) {
        final String name = (String)it.next();
        if (name.equalsIgnoreCase(attributeName)) {
          it.remove();
        }
      }
    }

    /**
     * Rebuilds the rows directly from the current DSN's destination map, one row per binding, and
     * colours inherited bindings blue.
     */
    private void repopulateDestinationTable() {
      destinationTable.removeAll();
      final DSNEntry dsn = (DSNEntry)boConfig.getDsns().get(comboDSN.getText());
      if (dsn.getDestinationMap() != null) {
        for (final Iterator it = dsn.getDestinationMap().iterator(); it.hasNext();) {
          final BinderItem binderItem = (BinderItem)it.next();
          final TableItem item = new TableItem(destinationTable, SWT.NONE);
          final String[] st = new String[2];
          st[0] = binderItem.getAttributeName();
          st[1] = binderItem.getDestination();
          item.setText(st);

          if (binderItem.isInherited()) {
            item.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLUE));
          }
        }
      }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.oblatro.bankfusion.bpdesigner.boeditor.pages.AbstractBOEditorPage#addListenersToComplexTypeMappingPage(com.oblatro.bankfusion.bpdesigner.boeditor.pages.BOComplexTagsMappingPage)
     */
    public void addListenersToComplexTypeMappingPage(final BOComplexTagsMappingPage boComplexTagsMappingPage) {
      // do nothing

    }
    
	/**
	 * Holds the extension-table fields; its visibility follows the UDF flag.
	 */
	Composite udfExtensionTableComposite;

	/**
	 * Shows the extension fields when the flag is true and hides them when it is false.
	 */
	public void onUDFEnabledFlagChange(boolean flag) {
		if (!flag) {
			udfExtensionTableComposite.setVisible(false);
		} else {
			udfExtensionTableComposite.setVisible(true);
		}

	}

}
