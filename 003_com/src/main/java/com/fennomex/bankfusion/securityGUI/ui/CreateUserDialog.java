/*
 * Collects the details for a new user in a modal dialog: user name, branch sort code, user type,
 * language, locale and default zone. createDialogArea lays the widgets out in a two-column grid.
 * It prefills language and country from the JVM default locale and fills the zone list from a
 * synchronous messaging command, whose reply holds parallel description and system-prefix lists.
 * okPressed copies the field texts into string fields and turns the chosen zone description into
 * its system prefix before the dialog closes, so the getters hold entered values only after OK.
 * The user type is tracked as currentSelection, an index into items that two combo listeners keep
 * up to date.
 */
package com.fennomex.bankfusion.securityGUI.ui;

import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CreateUserDialog extends Dialog {

    /**
     * Returns the system prefix set by okPressed or setZone; if okPressed matches no zone, the
     * earlier value stays.
     */
    public String getZone() {
        return strZone;
    }

    public void setZone(String strZone) {
        this.strZone = strZone;
    }

    Hashtable textFields = new Hashtable();

    private String title;

    private IInputValidator validator;

    private Text txtUserName;

    private Text txtBranchCode;

    private Text txtLocale;

    private Text txtLanguage;

    private String strUserName;

    private String strBranchCode;

    private String strLocale;

    private String strLanguage;

    private String[] items;

    Combo cmbUserType;

    /**
     * Index into items of the last valid user type; it starts at 0, matching select(0) below.
     */
    int currentSelection;
    
    /**
     * These two lists run in parallel: entry i of each describes the same zone, as taken from the
     * zone command reply, and a list is null if the reply lacks its key.
     */
    ArrayList descriptionList;
    ArrayList systemPrefixList;
    
    Combo zones;
    
    String strZone;

    
    
    /**
     * Only the title and validator are kept here; JFace builds the widgets later through
     * createDialogArea when the dialog opens.
     */
    public CreateUserDialog(Shell parentShell, String dialogTitle, String dialogMessage, String initialValue,
            IInputValidator validator) {
        super(parentShell);
        title = dialogTitle;
        this.validator = validator;

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets
     * .Composite)
     */
    protected Control createDialogArea(Composite parent) {

        Composite composite = (Composite) super.createDialogArea(parent);
        GridLayout gLayout = new GridLayout();
        gLayout.numColumns = 2;
        composite.setLayout(gLayout);
        Label label = null;
        // Each widget takes one cell of the two-column grid, so two blank labels make an empty
        // spacer row, and the third label, given text below, starts the User Name row.
        label = new Label(composite, SWT.WRAP);

        label = new Label(composite, SWT.WRAP);
        label = new Label(composite, SWT.WRAP);

        label.setText("User Name");
        txtUserName = new Text(composite, SWT.SINGLE | SWT.BORDER);
        txtUserName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        label = new Label(composite, SWT.WRAP);
        label.setText("Branch Sort Code");
        txtBranchCode = new Text(composite, SWT.SINGLE | SWT.BORDER);
        txtBranchCode.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                validateInput();
            }
        });
        label = new Label(composite, SWT.WRAP);

        label = new Label(composite, SWT.WRAP);
        label = new Label(composite, SWT.WRAP);
        label.setText("User Type");
        Composite subComposite = new Composite(composite, SWT.SINGLE);
        subComposite.setLayout(new RowLayout());

        cmbUserType = new Combo(subComposite, SWT.BORDER);
        cmbUserType.setLayout(new FillLayout());
        // The order of items fixes what each index means for currentSelection and
        // getSelectedUserType; the local array hides the field, so it is copied to this.items.
        String[] items = { "T", "N", "S" };
        this.items = items;

        cmbUserType.setItems(items);
        cmbUserType.select(0);
        // typed text that is not one of the items falls back to the last valid selection
        cmbUserType.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                if (e.getSource() == cmbUserType) {
                    String text = ((Combo) e.getSource()).getText();
                    int newSelection = cmbUserType.indexOf(text);
                    // For example, typing "X" gives indexOf -1 and the selection reverts to
                    // currentSelection, while typing "S" gives 2, which is selected and stored.
                    if (newSelection < 0) {
                        cmbUserType.select(currentSelection);
                    } else {
                        cmbUserType.select(newSelection);
                        currentSelection = newSelection;
                    }
                }
            }
        });
        cmbUserType.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected(SelectionEvent e) {

            }

            // Covers picks from the drop-down list; typed text is handled by the modify listener
            // above.
            public void widgetSelected(SelectionEvent e) {
                if (e.getSource() == cmbUserType) {
                    currentSelection = cmbUserType.getSelectionIndex();
                }
            }

        });

        label = new Label(subComposite, SWT.WRAP);
        label.setText("T = Teller, N = Normal, S = Supervisor");

        label = new Label(composite, SWT.WRAP);

        label = new Label(composite, SWT.WRAP);
        label = new Label(composite, SWT.WRAP);

        label.setText("Language");
        txtLanguage = new Text(composite, SWT.SINGLE | SWT.BORDER);
        // Prefilled from the JVM default locale, for example language "en" and country "US" for a
        // US English default.
        txtLanguage.setText(Locale.getDefault().getLanguage());
        label = new Label(composite, SWT.WRAP);
        label.setText("Locale");
        txtLocale = new Text(composite, SWT.SINGLE | SWT.BORDER);
        txtLocale.setText(Locale.getDefault().getCountry());
        
        label = new Label(composite, SWT.WRAP);
        label.setText("Default Zone");
        // Read-only, so only a listed description can be chosen; nothing is selected at first, so
        // okPressed can see index -1.
        zones = new Combo(composite, SWT.BORDER | SWT.SIMPLE | SWT.READ_ONLY | SWT.DROP_DOWN);
        zones.setLayout(new FillLayout());
        
        // The call is synchronous and blocks the UI thread until the reply arrives; the reply is
        // cast to HashMap and read by its DESCRIPTION and SYSTEMPREFIX keys.
        CommandHelper cmdHpr = new CommandHelper(185);
        HashMap map = new HashMap();
        cmdHpr.setData(map);
        HashMap zoneInfo = (HashMap) MessagingManager.getInstance().executeCommandSync(cmdHpr);
        descriptionList = (ArrayList)zoneInfo.get("DESCRIPTION");
        systemPrefixList  = (ArrayList)zoneInfo.get("SYSTEMPREFIX");
        
        // Without a DESCRIPTION list the zone combo stays empty.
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

    
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
     */
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        // A null title leaves the shell's default text.
        if (title != null)
            shell.setText(title);
    }

    public Hashtable getTextFields() {
        return textFields;
    }

    
    protected void okPressed() {

        strUserName = txtUserName.getText();
        strBranchCode = txtBranchCode.getText();
        strLanguage = txtLanguage.getText();
        strLocale = txtLocale.getText();
        // Index -1 means no zone was chosen; zoneDescription is then null, the loop below is
        // skipped and strZone keeps its earlier value.
        String zoneDescription = zones.getSelectionIndex() < 0 ? null : zones.getItem(zones.getSelectionIndex());
        
        // map the chosen zone description to its system prefix
        for(int i = 0; zoneDescription != null && i < descriptionList.size(); i++){
            // The match ignores case and the first hit wins; for example, a match at index 2 takes
            // systemPrefixList.get(2).
            if(zoneDescription.equalsIgnoreCase((String)descriptionList.get(i))){
                this.strZone = (String)systemPrefixList.get(i);
                break;
            }
        }
        
        // Closing the dialog disposes its widgets, so all field values must be read before this
        // call.
        super.okPressed();
    }

    public String getStrBranchCode() {
        return strBranchCode;
    }

    public String getStrUserName() {
        return strUserName;
    }

    public String getStrLanguage() {
        return strLanguage;
    }

    public String getStrLocale() {
        return strLocale;
    }

    /**
     * Returns the item at currentSelection, for example "S" for index 2; items is null until
     * createDialogArea has run.
     */
    public String getSelectedUserType() {
        return items[currentSelection];
    }

    /**
     * The revision string is registered with Tracer once, when the class loads.
     */
    public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$
    static {
        Tracer.register(cvsRevision);
    }
}
