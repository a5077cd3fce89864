/*
 * Dialog that adds or amends an operation provider of the DSN currently chosen in the bindings
 * page's comboDSN. The constructor that takes a TableItem selects amend mode: it changes the
 * title, prefills the five fields from the row and remembers the old id. okPressed rejects an id
 * already present in that DSN, writes the field values into the table row (creating one in opProv
 * when adding), stores an OperationProvider keyed by its id with one key/value parameter, notifies
 * the page's listeners and closes.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.bpdesigner.helper.BOEditorHelper;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.DSNEntry;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.OperationProvider;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/*
 * Represents operation provider dialog box
 * 
 */

public class BOOperationDialog extends Dialog {
	BOBindingsPage bindingPage;
	Combo combo;
	Text idText;
	Text operationText;
	Text typeText;
	Text keyText;
	Text valueText;
	TableItem editItem;
	/**
	 * Id of the amended row before editing; the provider is still stored under this key until
	 * okPressed re-keys it.
	 */
	String previousAttributeName;
	public static final String cvsRevision = "$Revision: 1.4 $";
	
	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory
			.getLog(BOOperationDialog.class.getName());

	/**
	 * Constructor
	 * 
	 * @param parentShell
	 */
	protected BOOperationDialog(Shell parentShell,
			BOBindingsPage bindingPage) {
		super(parentShell);
		this.bindingPage = bindingPage;
	}

	protected BOOperationDialog(Shell parentShell,
			BOBindingsPage bindingPage, TableItem editItem) {
		super(parentShell);
		this.bindingPage = bindingPage;
		this.editItem = editItem;
	}

	/**
	 * Adds the five labelled text fields under the standard dialog area.
	 */
	public Control createDialogArea(Composite parent) {
		Composite contents = (Composite) super.createDialogArea(parent);
		createDetailsArea(contents);
		return contents;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (editItem == null) {
			shell.setText("Add Operation");
		} else {
			shell.setText("Amend Operation");
		}
		shell.setImage(BPDConstants.ICON_OTHER);
	}

	private void createDetailsArea(Composite contents) {
		Composite composite = BOEditorHelper.createComposite(contents, 2, 1,
				-1, -1, true,
				false);

		BOEditorHelper.createLabel(composite, "Id", 2);
		idText = BOEditorHelper.createText(composite, 2,
				-1, 15, SWT.BORDER);

		BOEditorHelper.createLabel(composite, "Operation", 2);
		operationText = BOEditorHelper.createText(composite, 2,
				-1, 15, SWT.BORDER);

		BOEditorHelper.createLabel(composite, "Type", 2);
		typeText = BOEditorHelper.createText(composite, 2,
				-1, 15, SWT.BORDER);

		BOEditorHelper.createLabel(composite, "Key", 2);
		keyText = BOEditorHelper.createText(composite, 2,
				-1, 15, SWT.BORDER);

		BOEditorHelper.createLabel(composite, "Value", 2);
		valueText = BOEditorHelper.createText(composite, 2,
				-1, 15, SWT.BORDER);

		// Only amend mode prefills; add mode starts with empty fields.
		if (editItem != null) {
			setEditData();
		}

	}

	private void setEditData() {
		if (editItem.getText(0) != null) {
			idText.setText(editItem.getText(0));
		}
		// Captured before the user can change the id field, so validation and re-keying can
		// compare against it.
		previousAttributeName = editItem.getText(0);

		if (editItem.getText(1) != null) {
			operationText.setText(editItem.getText(1));
		}

		if (editItem.getText(2) != null) {
			typeText.setText(editItem.getText(2));
		}

		if (editItem.getText(3) != null) {
			keyText.setText(editItem.getText(3));
		}

		if (editItem.getText(4) != null) {
			valueText.setText(editItem.getText(4));
		}
	}

	protected void okPressed() {
		// On a duplicate id the dialog stays open so the user can correct it.
		if (!validateEntriey())
			return;
		TableItem ti;
		if (editItem == null) {
			ti = new TableItem(this.bindingPage.opProv, SWT.NONE);
		} else {
			ti = editItem;
		}
		// Only the first five slots are filled, matching the Id, Operation, Type, Key and Value
		// columns.
		String[] st = new String[7];
		st[0] = idText.getText();
		st[1] = operationText.getText();
		st[2] = typeText.getText();
		st[3] = keyText.getText();
		st[4] = valueText.getText();

		ti.setText(st);
		// Parameters always hold exactly one pair from the Key and Value fields, replacing any
		// earlier parameters.
		Hashtable ht = new Hashtable();
		ht.put(keyText.getText(), valueText.getText());
		// Amend path: updates the existing provider in place, then removes it and puts it back so
		// the map key always equals the new id; with the id unchanged, the put restores the same
		// entry.
		if (editItem != null) {
			DSNEntry dsn = (DSNEntry) bindingPage.boConfig.getDsns()
					.get(this.bindingPage.comboDSN.getText());
			// the entry is still stored under the id it had before editing
			OperationProvider operationProvider = (OperationProvider) dsn
					.getOperationProviders().get(previousAttributeName);
			operationProvider.setId(idText.getText());
			operationProvider.setOperations(operationText.getText());
			operationProvider.setType(typeText.getText());
			operationProvider.setParams(ht);
			Hashtable opHas = dsn.getOperationProviders();
			opHas.remove(previousAttributeName);
			opHas.put(idText.getText(), operationProvider);
		} else {
			DSNEntry dsn = (DSNEntry) bindingPage.boConfig.getDsns()
					.get(this.bindingPage.comboDSN.getText());
			OperationProvider operationProvider = new OperationProvider();
			operationProvider.setId(idText.getText());
			operationProvider.setOperations(operationText.getText());
			operationProvider.setType(typeText.getText());
			operationProvider.setParams(ht);
			Hashtable opHas = dsn.getOperationProviders();
			opHas.put(idText.getText(), operationProvider);
			dsn.setOperationProviders(opHas);
		}
		bindingPage.notifyContentChangeListeners();
		close();
	}

	/**
	 * The duplicate check runs only when adding or when the id changed, so an amended row keeping
	 * its id does not clash with itself. Example: amending "op1" to "op2" when "op2" already
	 * exists shows the error and returns false.
	 */
	public boolean validateEntriey() {
		if (editItem == null
				|| !idText.getText().equals(previousAttributeName)) {
			DSNEntry dsn = (DSNEntry) bindingPage.boConfig.getDsns()
					.get(this.bindingPage.comboDSN.getText());
			OperationProvider operationProvider = (OperationProvider) dsn
					.getOperationProviders().get(idText.getText());
			if (operationProvider != null) {
				// The found provider's own id must also equal the typed text before the entry
				// counts as a duplicate.
				if (operationProvider.getId().equals(idText.getText())) {
					MessageDialog.openError(getShell(), "Error",
							"Duplicate Operation Id ");
					return false;
				}
			}

		}
		return true;
	}
}
