/*
 * Collects a name, a short description, a long description and a zone. Building the dialog area
 * fetches the zone list synchronously with command 185 and fills a read-only combo with the zone
 * descriptions. On OK the texts are copied into fields, and the chosen description is translated
 * to the system prefix at the same index. Callers read these values through the getters after the
 * dialog closes.
 */
package com.fennomex.bankfusion.securityGUI.ui;

import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CreateNameDescDialog extends Dialog {

	/**
	 * Registered with Tracer once, when the class loads.
	 */
	public final static String cvsRevision = "$Revision: 1.2 $";
	Hashtable textFields = new Hashtable();
	private String title;
	private IInputValidator validator;
	private Text txtName;
	private Text txtShortDesc;
	private Text txtLongDesc;
	private String strName;
	private String strShortDesc;
	private String strLongDesc;
	private String strZone;
	private String[] items;
	Combo cmbUserType;
	Combo zones;
	int currentSelection;
	/**
	 * descriptionList and systemPrefixList are parallel lists from the zone reply: entry i of one
	 * belongs with entry i of the other, which okPressed relies on.
	 */
	ArrayList descriptionList;
	ArrayList systemPrefixList;
	
	static {
		Tracer.register(cvsRevision);		
	}
	
	/**
	 * @param parentShell org.eclipse.swt.widgets.Shell
	 */
	public CreateNameDescDialog(
		Shell parentShell,
		String dialogTitle,
		String dialogMessage,
		String initialValue,
		IInputValidator validator) {
		// Only the title and the validator are kept; configureShell applies the title to the
		// shell.
		super(parentShell);
		this.title = dialogTitle;
		this.validator = validator;
	}
	/**
	 * Creates and returns the contents of the upper part 
	 * of the dialog (above the button bar).
	 *
	 * @param parent the parent composite to contain the dialog area
	 * @return the dialog area control
	 */
	protected Control createDialogArea(Composite parent) {
		// create composite
		Composite composite = (Composite) super.createDialogArea(parent);
		GridLayout gLayout = new GridLayout();
		gLayout.numColumns = 2;
		gLayout.horizontalSpacing = 30;
		composite.setLayout(gLayout);
		
		Label label = null;
		// In the two-column grid, the first two blank labels fill the first row, so the Name label
		// starts the second row in column one.
		label = new Label(composite, SWT.WRAP);
		label = new Label(composite, SWT.WRAP);
		label = new Label(composite, SWT.WRAP);
		label.setText("Name");
		
		txtName = new Text(composite, SWT.SINGLE | SWT.BORDER);
		GridData data = new GridData();
		data.widthHint = 150;
		// Each text field and the zone combo gets its own GridData with widthHint 150, so they
		// share one width.
		txtName.setLayoutData(data);

		// Every edit of the name calls validateInput.
		txtName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validateInput();
			}
		});
		
		label = new Label(composite, SWT.WRAP);
		label.setText("Short Description");
		txtShortDesc = new Text(composite, SWT.SINGLE | SWT.BORDER);
		data = new GridData();
		data.widthHint = 150;
		txtShortDesc.setLayoutData(data);
		
		label = new Label(composite, SWT.WRAP);
		label.setText("Long Description");
		txtLongDesc = new Text(composite, SWT.SINGLE | SWT.BORDER);
		data = new GridData();
		data.widthHint = 150;
		txtLongDesc.setLayoutData(data);

		label = new Label(composite, SWT.WRAP);
		label.setText("Zone");
		// Read-only, so a zone can only be picked from the loaded descriptions.
		zones = new Combo(composite, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.SIMPLE | SWT.BORDER);
		// Blank spacer cells that fill the grid after the zone row.
		label = new Label(composite, SWT.WRAP);
		label = new Label(composite, SWT.WRAP);
		label = new Label(composite, SWT.WRAP);
		data = new GridData();
		data.widthHint = 150;
		zones.setLayoutData(data);
		
		CommandHelper cmdHpr = new CommandHelper(185);
		HashMap map = new HashMap();
		cmdHpr.setData(map);
		// Blocks until the server answers and casts the reply to HashMap; the rest of the area is
		// built only after this returns.
		HashMap zoneInfo = (HashMap) MessagingManager.getInstance()
				.executeCommandSync(cmdHpr);
		
		descriptionList = (ArrayList)zoneInfo.get("DESCRIPTION");
		systemPrefixList = (ArrayList)zoneInfo.get("SYSTEMPREFIX");
		
		// If the reply has no DESCRIPTION list, the combo stays empty and OK leaves strZone
		// unchanged.
		if(descriptionList != null){
			for(int i = 0; i < descriptionList.size(); i++){
				zones.add((String)descriptionList.get(i));
			}
		}	
		
		return composite;
	}
	
	protected void validateInput() {
		if (validator != null) {
		}
	}
	
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (title != null)
			shell.setText(title);
	}
	
	public Hashtable getTextFields() {
		return textFields;
	}
	
	protected void okPressed() {
		// The widgets are read here because super.okPressed closes the dialog and disposes them.
		strName = txtName.getText();
		strShortDesc = txtShortDesc.getText();
		strLongDesc = txtLongDesc.getText();
		
		String tmp = "";
		// With nothing selected, no lookup is done and strZone keeps its earlier value, for
		// example one set through setZone.
		if(zones.getSelectionIndex() != -1){
			tmp = zones.getItem(zones.getSelectionIndex());		
		}
		
		if(!tmp.equalsIgnoreCase("")){
			// The match ignores case and the first equal description wins. Example: descriptions
			// [North, South] with prefixes [N1, S1] and South selected give strZone S1.
			for(int i = 0; i<descriptionList.size(); i++){
				if(tmp.equalsIgnoreCase((String)descriptionList.get(i))){
					strZone = (String)systemPrefixList.get(i);
					break;
				}
			}
		}
			
		
		super.okPressed();
	}

	public String getSelectedUserType() {
		return items[currentSelection];
	}

	/**
	 * @return Returns the strLongDesc.
	 */
	public String getStrLongDesc() {
		return strLongDesc;
	}
	/**
	 * @return Returns the strName.
	 */
	public String getStrName() {
		return strName;
	}
	/**
	 * @return Returns the strShortDesc.
	 */
	public String getStrShortDesc() {
		return strShortDesc;
	}
	
	public String getZone(){
		return strZone;
	}
	
	/**
	 * Presets the value returned by getZone for the case where the user picks nothing in the
	 * combo.
	 */
	public void setZone(String z){
		strZone = z;
	}
	
}
