/*
 * Resizable JFace dialog that shows a list of entries under a "Microflows:" label and records
 * which one the user picks. The constructor stores the list, title and type. configureShell and
 * createDialogArea read them when the dialog opens, so they must be set before opening.
 * createDialogArea builds the list and fills it through init, which preselects the first entry. A
 * selection listener writes the chosen value into selectedBP, and getBP returns it after the
 * dialog closes. The type string ("Add" or "Remove") decides how the listener turns the selected
 * element into that value.
 */
package com.fennomex.bankfusion.xsdeditor;

import com.fennomex.bankfusion.bpd.BusinessProcessValueObject;
import com.fennomex.bankfusion.bpdesigner.BPEditor;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class CustomBPSelectionDialog extends Dialog {
    /**
     * CVS revision number of this API class
     * 
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Created once when the class loads, from an icon file resolved relative to BPEditor, and
     * shared by every dialog as its shell image.
     */
    private static Image SEARCH_IMAGE;
    static {
        Tracer.register(cvsRevision);
        SEARCH_IMAGE = ImageDescriptor.createFromFile(BPEditor.class, "icons/refs.gif").createImage();
    }
    private String title;
    private Label msgArea;
    protected ListViewer listViewer;
    /**
     * Stays null until the selection listener runs. getBP hands it back unchanged.
     */
    protected String selectedBP;
    protected List<String> listViewerData;
    /**
     * Only the exact strings in ADD_DIALOG_TYPE and REMOVE_DIALOG_TYPE make the listener update
     * selectedBP.
     */
    protected String type;
    private static final String ADD_DIALOG_TYPE="Add";
    private static final String REMOVE_DIALOG_TYPE="Remove";

    
    public CustomBPSelectionDialog(Shell shell,List<String> listViewersData, String title,String type) {
        super(shell);
        setListViewerData(listViewersData);
        // Adds SWT.RESIZE to the default style. The list grabs excess space in both directions, so
        // it grows with the window.
        setShellStyle(getShellStyle() | SWT.RESIZE);
        setTitle(title);
        setType(type);
    }

    protected Control createDialogArea(Composite parent) {
        Composite composite = (Composite) super.createDialogArea(parent);
		
		// Sizes come from the dialog font: 70 average character widths across and 15 lines high,
		// not fixed pixels.
		int width = convertWidthInCharsToPixels(70);
		int height = convertHeightInCharsToPixels(15);
        

        // One-column holder with a fixed width hint of those 70 characters.
        Composite leftSide = createComposite(composite, 1, true, width);
        createLabel(leftSide, "Microflows:", 1);

        // Passing -1 as the width hint makes the list grab horizontal space instead of taking a
        // fixed width. The height hint keeps it at about 15 lines.
        listViewer = createListViewer(leftSide, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER,
                1, -1, height);

        Label label = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 2;
        label.setLayoutData(data);

        //Create the message label
        msgArea = new Label(composite, SWT.NULL);
        msgArea.setText("");
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 2;
        msgArea.setLayoutData(data);

        // Runs after listViewer is assigned, because init adds items straight to it.
        init(getListViewerData());
        return composite;
    }
    
	/**
	 * Adds entries in the list's iteration order. With an empty list nothing is added or selected,
	 * and getBP stays null unless a selection event occurs.
	 */
	private void init(List<String> bpList) {
		Iterator i = bpList.iterator();
		while (i.hasNext()) {
			listViewer.add(i.next());
		}
		if (!bpList.isEmpty())
			listViewer.setSelection(new StructuredSelection(bpList.get(0)));
	}

    private ListViewer createListViewer(Composite parent, int style, int span, int wHint, int hHint) {
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        data.horizontalSpan = span;
        // -1 means "no fixed width": the list then grabs excess horizontal space. Any other value
        // fixes the width and turns grabbing off.
        if (wHint != -1) {
            data.widthHint = wHint;
            data.grabExcessHorizontalSpace = false;
        } else {
            data.grabExcessHorizontalSpace = true;
        }
        // A height of -1 leaves the height to the layout. Vertical grabbing is on in both cases.
        if (hHint != -1) {
            data.heightHint = hHint;
        }
        data.grabExcessVerticalSpace = true;
        
        ListViewer listViewer = new ListViewer(parent, style);
        listViewer.getList().setLayoutData(data);
        listViewer.addSelectionChangedListener(new ISelectionChangedListener(){
			public void selectionChanged(SelectionChangedEvent event) {
				// For "Add", the selected element is read as a BusinessProcessValueObject and its
				// display name is kept. For "Remove", the element itself is kept as a String. Any
				// other type leaves selectedBP unchanged.
				if(ADD_DIALOG_TYPE.equals(CustomBPSelectionDialog.this.type)){
					selectedBP = ((BusinessProcessValueObject)((StructuredSelection) listViewer.getSelection()).getFirstElement()).getDisplayName();
				}else if(REMOVE_DIALOG_TYPE.equals(CustomBPSelectionDialog.this.type)){
					selectedBP = (String)((StructuredSelection) listViewer.getSelection()).getFirstElement();
				}
			}
        	
        });
        return listViewer;
    }
    
    private Composite createComposite(Composite parent, int numColumns, boolean grabHoriz, int wHint) {
    	
		// Zero margins line the inner list up with the dialog area edges. The width hint comes
		// from the caller.
		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = numColumns;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		composite.setLayout(layout);
		GridData data = new GridData();
		data.widthHint = wHint;
		data.grabExcessHorizontalSpace = grabHoriz;
		data.grabExcessVerticalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		composite.setLayoutData(data);
		return composite;

	}

    private Label createLabel(Composite parent, String text, int span) {
        Label label = new Label(parent, SWT.LEFT);
        label.setText(text);
        GridData data = new GridData();
        data.horizontalSpan = span;
        data.horizontalAlignment = GridData.FILL;
        label.setLayoutData(data);
        return label;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    protected void configureShell(Shell shell) {
        super.configureShell(shell);

        // Runs only when the shell is created, so calling setTitle after the dialog opens does not
        // change the window text.
        shell.setText(this.title);
        shell.setImage(SEARCH_IMAGE);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the selected business process
     */
    public String getBP() {
        return selectedBP;
    }
    /**
     * @return the listViewerData
     */
    public List<String> getListViewerData() {
        return listViewerData;
    }
    /**
     * @param listViewerData the listViewerData to set
     */
    public void setListViewerData(List<String> listViewerData) {
        this.listViewerData = listViewerData;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }
}
