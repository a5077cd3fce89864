/*
 * Add/amend dialog for one attribute-to-destination binding of the data source currently chosen in
 * the bindings page's DSN combo. It offers the BO's attribute names, excluding eight listed record
 * fields, alongside a destination text field. On OK it checks for duplicates and illegal
 * characters, writes the row into the page's destinationTable and updates the DSNEntry's
 * BinderItem and provided-attribute lists. It then notifies the page's listeners. Passing a
 * TableItem selects amend mode, where the attribute is fixed and the row is updated in place.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.bpdesigner.helper.BOEditorHelper;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BinderItem;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.DSNEntry;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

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

public class BODestinationDialog extends Dialog{

	public static final String cvsRevision = "$Revision: 1.4 $"; //$NON-NLS-1$

	BOBindingsPage bindingPage;
	Combo combo;
	Text destName;
	String previousAttributeName;
	String previousDestinationName;
	/**
	 * Null in add mode; otherwise it is the table row being amended.
	 */
	TableItem editItem;
	/**
	 * Set true in amend mode, so validateEntries always runs its duplicate checks there.
	 */
	boolean validateFlag = false;

	/**
	 * Attribute name the amended row had when the dialog opened; okPressed uses it to find the
	 * BinderItem to rename.
	 */
	String selectedItem = "";

	protected BODestinationDialog(Shell parentShell, BOBindingsPage bindingPage){
		super(parentShell);
		this.bindingPage=bindingPage;
	}

	protected BODestinationDialog(Shell parentShell, BOBindingsPage bindingPage,TableItem editItem) {
		super(parentShell);
		this.bindingPage=bindingPage;
		this.editItem=editItem;
	}

	public Control createDialogArea(Composite parent) {

		Composite contents = (Composite) super.createDialogArea(parent);

		createDetailsArea(contents);

		return contents;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if(editItem == null)
			shell.setText("Add Destination");
		else
			shell.setText("Amend Destination");
		shell.setImage(BPDConstants.ICON_OTHER);
	}

	private void createDetailsArea(Composite contents) {
		Composite composite = BOEditorHelper.createComposite(contents,2,1,-1,-1,true, false);

		//Label for Attribute Name
		BOEditorHelper.createLabel(composite, "Attribute Names", 2);
		combo=new Combo(composite,SWT.DROP_DOWN | SWT.READ_ONLY);
		String[] st = getAttributeNames();
		combo.setItems(st);
		
		//Label for Destination Name
		BOEditorHelper.createLabel(composite, "Destination Providers", 2);
		destName=BOEditorHelper.createText(composite,2,-1,15,SWT.BORDER);
		
		//setting values for edit
		if(editItem != null)
			setEditData();
	}
	
	private String[] getAttributeNames(){

		Hashtable hash = bindingPage.boConfig.getAttributes();
		Enumeration enumeration = hash.keys();
		String attributeString = null;
		int count = 0;
		// The array is sized by subtracting one for each of the eight listed names present as a
		// key. For example, 10 keys including VERSIONNUM and RECSYSDATE give a size of 8, which
		// the loop below fills.
		int size = hash.size();
		if(hash.containsKey("VERSIONNUM"))
			size -= 1;
		if(hash.containsKey("RECCREATEDBY"))
			size -= 1;
		if(hash.containsKey("RECCREATEDON"))
			size -= 1;
		if(hash.containsKey("RECLASTMODIFIEDDATE"))
			size -= 1;
		if(hash.containsKey("RECLASTMODIFIEDBY"))
			size -= 1;
		if(hash.containsKey("RECAPPROVEDDATE"))
			size -= 1;
		if(hash.containsKey("RECAPPROVEDBY"))
			size -= 1;
		if(hash.containsKey("RECSYSDATE"))
			size -= 1;
		String st[] = new String[size];
		// Names come out in Hashtable enumeration order, so the combo list is not sorted.
		while ( enumeration.hasMoreElements()) {
			attributeString = (String)enumeration.nextElement();
			if (!(attributeString.equalsIgnoreCase("VERSIONNUM")))
				if (!(attributeString.equalsIgnoreCase("RECCREATEDBY")))
					if (!(attributeString.equalsIgnoreCase("RECCREATEDON")))
						if (!(attributeString.equalsIgnoreCase("RECLASTMODIFIEDBY")))
							if (!(attributeString.equalsIgnoreCase("RECLASTMODIFIEDDATE")))
			                            if (!(attributeString.equalsIgnoreCase("RECAPPROVEDDATE")))
				                            if (!(attributeString.equalsIgnoreCase("RECAPPROVEDBY")))
    											if (!(attributeString.equalsIgnoreCase("RECSYSDATE"))) {		
												st[count] = attributeString;
												count++;
    											}
		}

		return st;
	}

	private void setEditData() {
		if(editItem.getText(0) != null){
			selectedItem = editItem.getText(0);
			combo.setText(editItem.getText(0));
			// The attribute cannot be changed when amending; only the destination is editable.
			combo.setEnabled(false);
			previousAttributeName = editItem.getText(0);
			previousDestinationName = editItem.getText(1);
			validateFlag = true;
		}
		if(editItem.getText(1) != null)
			destName.setText(editItem.getText(1)); 
	}

	protected void okPressed() {
		
        if (!validateEntries()) {
            return ;
        }
		TableItem ti = null;
		// Add mode creates a new row at the end of the page's destination table, while amend mode
		// overwrites the existing row.
		if(editItem == null){
			ti = new TableItem(bindingPage.destinationTable,SWT.NONE);
		}
		else
			ti = editItem;
			
		String[] st = new String[2];
		st[0] = combo.getText();
		st[1] = destName.getText().trim();
		ti.setText(st);
		
		// Looks up the DSNEntry for the data source shown in the page's DSN combo, so the table
		// row and that entry are kept in step.
		DSNEntry dsn = (DSNEntry)bindingPage.boConfig.getDsns().get(bindingPage.comboDSN.getText());
		Vector attrProvided = dsn.getAttributesProvided();
		if (attrProvided == null){
			attrProvided =new Vector();
		}
		Vector destinationVector=dsn.getDestinationMap();
		if (destinationVector == null){
			destinationVector =new Vector();
		}
		
		// Every BinderItem whose attribute matches the original name, ignoring case, is rewritten
		// with the current attribute and destination.
		if(editItem != null){
			Iterator itr=destinationVector.iterator();
			BinderItem bi=null;
			while(itr.hasNext()){
				bi = (BinderItem)itr.next();
				if(bi.getAttributeName().equalsIgnoreCase(selectedItem.toString())){
					bi.setAttributeName(combo.getText());
					bi.setDestination(destName.getText().trim());
				}
			}
			if(!attrProvided.contains(combo.getText())){
				attrProvided.removeElement(selectedItem.toString());
				attrProvided.add(combo.getText());
			}
		}
		else{
			// Add mode appends both the attribute and a new BinderItem and stores the two vectors
			// back on the DSNEntry, which matters when they were just created empty above.
			attrProvided.add(combo.getText());
			BinderItem newBi=new BinderItem();
			newBi.setAttributeName(combo.getText());
			newBi.setDestination(destName.getText().trim());
			destinationVector.add(newBi);
			dsn.setDestinationMap(destinationVector);
			dsn.setAttributesProvided(attrProvided);
		}

		// Listeners are told only after both the table row and the DSNEntry have been updated.
		this.bindingPage.notifyContentChangeListeners();
		close();
	}

	public boolean validateEntries() {
		// Duplicate checks run when adding, when the attribute differs from the original, or when
		// validateFlag was set in amend mode.
		if((editItem == null) || !(combo.getText().equals(previousAttributeName)) || validateFlag){
			DSNEntry dsn = (DSNEntry)bindingPage.boConfig.getDsns().get(bindingPage.comboDSN.getText());
			Vector attrProvided = dsn.getAttributesProvided();
			if((attrProvided != null) && (attrProvided.contains(combo.getText())) && !(combo.getText().equals(previousAttributeName))){
				MessageDialog.openError(this.getShell(), "Error","Duplicate Attribute Name ");
				return false;
			}
			
			Vector destinationVector=dsn.getDestinationMap();
			if(destinationVector != null){
				Iterator itr=destinationVector.iterator();
				BinderItem	bi=null;
				while(itr.hasNext()){
					bi=(BinderItem)itr.next();
					// A destination clashes with any existing BinderItem's destination, ignoring
					// case, unless it equals the row's original destination. For example, amending
					// a row's "Out" to "OUT" passes, but reusing another row's "Out" fails.
					if(bi.getDestination().equalsIgnoreCase(destName.getText().trim())  && !(destName.getText().trim().equalsIgnoreCase(previousDestinationName)) ){
						MessageDialog.openError(this.getShell(), "Error","Duplicate Destination Name ");
						return false;
					}
				}
			}
		}
		
		// A name made only of spaces is rejected here after trimming.
		if(destName.getText().trim().length() == 0){
			MessageDialog.openError(this.getShell(), "Error","Destination Name has to be entered");
			return false;
		}
		if(valueIllegal(destName.getText().trim(),null)){
			MessageDialog.openError(this.getShell(), "Error","Illegal Destination Name ");
			return false;
		}
		return true;
	}


	private boolean valueIllegal(String name, String tokens) {
		if(tokens == null)
			tokens = "!\"\u00A3$%^&*()+|\\<>?@'~#}]{[.,/:;=``\u00AC- ";

		if(name.length() == 0)
			return false;
		// With returnDelims set to true, each delimiter character is its own token. Any name
		// longer than one character that contains a delimiter therefore yields two or more tokens:
		// "ab.c" gives 3 tokens and is illegal, "abc" gives 1 and passes, and a single character
		// always passes.
		StringTokenizer st = new StringTokenizer(name,tokens,true);

		if (name.length() > 1 && st.countTokens() > 1) 
			return true;
		else
			return false;
	}
	static {
		Tracer.register(cvsRevision);
	}

	private static final	transient Log logger =
		LogFactory.getLog(BODestinationDialog.class.getName());

}
