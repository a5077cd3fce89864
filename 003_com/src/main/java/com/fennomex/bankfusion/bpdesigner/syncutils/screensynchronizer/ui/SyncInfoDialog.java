package com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui;

import com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui.data.SyncInfo;

import java.util.Set;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * This dialog is used to show information regarding metadata synchronization
 * 
 * 
 */
public class SyncInfoDialog extends TitleAreaDialog {

    /**
     * open() returns IDialogConstants.YES_ID or NO_ID rather than OK/CANCEL, or Window.CANCEL when
     * the shell is closed from its frame.
     */
    private Set<SyncInfo> syncInfoSet = null;

    private static final String SYNC_DIALOG_TITLE = "Synchronize";
    private static final String SYNC_CONFIRMATION_TITLE = "Synchronization Changes";
    private static final String SYNC_OPERATION_NAME_HEADER = "Operation Name";
    private static final String SYNC_ITEM_NAME_HEADER = "Item Name";
    private static final String SYNC_LOCATION_HEADER = "Location";
    private static final String SYNC_CONFIRMATION_MESSAGE = "Synchronization will make the following changes. Do you want to continue?";

    /**
     * Constructor
     * 
     * @param parentShell
     * @param syncInfoSet
     */
    public SyncInfoDialog(Shell parentShell, Set<SyncInfo> syncInfoSet) {
        super(parentShell);
        init(syncInfoSet);
    }

    /**
     * Initialize the data members
     * 
     * @param syncInfoSet
     */
    private void init(Set<SyncInfo> syncInfoSet) {

        this.syncInfoSet = syncInfoSet;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    @Override
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText(SYNC_DIALOG_TITLE);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createDialogArea(Composite parent) {

        setTitle(SYNC_CONFIRMATION_TITLE);
        setMessage(SYNC_CONFIRMATION_MESSAGE, IMessageProvider.INFORMATION);

        // The base dialog area has a GridLayout, which is why the children below use GridData.
        Composite dialogComposite = (Composite) super.createDialogArea(parent);

        // The table is added before the separator, so the separator sits between the table and the
        // button bar.
        createSyncComposite(dialogComposite);
        createSeperator(dialogComposite);

        return dialogComposite;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */
    protected void createButtonsForButtonBar(Composite parent) {
        // create YES button first
        createButton(parent, IDialogConstants.YES_ID, IDialogConstants.YES_LABEL, true);

        // create NO button next
        createButton(parent, IDialogConstants.NO_ID, IDialogConstants.NO_LABEL, false);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#getInitialSize()
     */
    protected Point getInitialSize() {
        // A fixed size in pixels, used in place of the computed preferred size.
        return new Point(800, 400);
    }

    /**
     * This method is used to create the layout for viewing sync information using the content provider, label provider and sorter
     * 
     * @param parent
     */
    private void createSyncComposite(Composite parent) {

        // define composite. this is necessary to implement a resizable table inside a dialog area
        Composite syncComposite = new Composite(parent, SWT.NONE);
        // A single column with margins that holds only the table and fills the dialog area through
        // FILL_BOTH.
        GridLayout syncCompositeLayout = new GridLayout(1, true);
        syncCompositeLayout.marginWidth = 8;
        syncCompositeLayout.marginHeight = 8;
        syncComposite.setLayout(syncCompositeLayout);

        GridData syncCompositeLayoutData = new GridData(GridData.FILL_BOTH);
        syncComposite.setLayoutData(syncCompositeLayoutData);

        // define viewer, table and layout
        createSyncInfoTable(syncComposite);
    }

    /**
     * This method creates the entire table then sets up the content provider, label provider and sorter for the table then adds the data in the syncInfoSet to the table
     * 
     * @param parent
     */
    private void createSyncInfoTable(Composite parent) {
        // define viewer, table and layout
        TableViewer syncTableViewer = new TableViewer(parent, SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.BORDER);
        Table syncTable = syncTableViewer.getTable();
        TableLayout syncTableLayout = new TableLayout();
        // Weights 20/50/30 split the table width in this proportion. Their order must match the
        // three columns created below.
        syncTableLayout.addColumnData(new ColumnWeightData(20, false));
        syncTableLayout.addColumnData(new ColumnWeightData(50, false));
        syncTableLayout.addColumnData(new ColumnWeightData(30, false));
        syncTable.setLayout(syncTableLayout);
        syncTable.setHeaderVisible(true);
        syncTable.setLinesVisible(true);

        // define the first column for operation name
        TableColumn syncOperationColumn = new TableColumn(syncTable, SWT.NONE);
        syncOperationColumn.setText(SYNC_OPERATION_NAME_HEADER);
        syncOperationColumn.setResizable(true);

        // define the second column for component name
        TableColumn syncItemColumn = new TableColumn(syncTable, SWT.NONE);
        syncItemColumn.setText(SYNC_ITEM_NAME_HEADER);
        syncItemColumn.setResizable(true);

        // define the third column for location
        TableColumn syncLocationColumn = new TableColumn(syncTable, SWT.NONE);
        syncLocationColumn.setText(SYNC_LOCATION_HEADER);
        syncLocationColumn.setResizable(true);

        // register content provider, label provider and sorter
        IStructuredContentProvider syncTableContentProvider = new SyncTableContentProvider();
        syncTableViewer.setContentProvider(syncTableContentProvider);

        ITableLabelProvider syncTableLabelProvider = new SyncTableLabelProvider();
        syncTableViewer.setLabelProvider(syncTableLabelProvider);

        // The sorter fixes row order (operation category, then location, then component name), so
        // the display does not depend on the set's iteration order.
        ViewerSorter sorter = new SyncTableSorter();
        syncTableViewer.setSorter(sorter);

        // Called after the providers are registered, because StructuredViewer.setInput requires a
        // content provider.
        syncTableViewer.setInput(this.syncInfoSet);

        GridData syncTableLayoutData = new GridData(GridData.FILL_BOTH);
        syncTable.setLayoutData(syncTableLayoutData);
    }

    /**
     * This method is used to draw seperators in the dialog area
     * 
     * @param parent
     */
    private void createSeperator(Composite parent) {

        Label seperator = new Label(parent, SWT.HORIZONTAL | SWT.SEPARATOR);
        GridData seperatorLayoutData = new GridData(GridData.FILL_HORIZONTAL);
        seperator.setLayoutData(seperatorLayoutData);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
     */
    protected void buttonPressed(int buttonId) {
        // Dialog.buttonPressed reacts only to OK and CANCEL ids, so without this override YES and
        // NO would not close the dialog. The pressed id becomes the return code.
        setReturnCode(buttonId);

        // close the dialog whichever button was pressed
        close();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#isHelpAvailable()
     */
    public boolean isHelpAvailable() {
        // No help button is shown.
        return false;
    }

}
