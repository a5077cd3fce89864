package com.fennomex.bankfusion.utils.dialogs.internal;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;

/**
 * A label, a list of elements shown in a table and a column of custom buttons. The elements are
 * kept by the field itself, so the list can be filled and read before or without its controls;
 * every change of the elements notifies the dialog field listener. Button presses and selection
 * changes go to the IListAdapter.
 */
public class ListDialogField extends DialogField {

    public static final String cvsRevision = "$Revision: 1.1 $";
    protected IListAdapter fListAdapter;
    protected ILabelProvider fLabelProvider;
    protected String[] fButtonLabels;
    /**
     * Extra SWT style bits for the table (SWT.NULL for none).
     */
    protected int fConfig;
    protected List fElements;
    protected TableViewer fTable;
    private Composite fListControl;
    private Composite fButtonsControl;
    private Button[] fButtonControls;
    private boolean[] fButtonsEnabled;

    /**
     * @param adapter
     *            receives button presses and selection changes, may be null
     * @param buttonLabels
     *            labels of the custom buttons, null entries give separators; null for no buttons
     * @param lprovider
     *            renders the elements, null for their toString()
     * @param config
     *            extra SWT style bits for the table
     */
    public ListDialogField(IListAdapter adapter, String[] buttonLabels, ILabelProvider lprovider, int config) {
        super();
        fListAdapter = adapter;
        fLabelProvider = (lprovider != null) ? lprovider : new LabelProvider();
        fButtonLabels = buttonLabels;
        fConfig = config;
        fElements = new ArrayList(10);
        if (buttonLabels != null) {
            fButtonsEnabled = new boolean[buttonLabels.length];
            for (int i = 0; i < buttonLabels.length; i++) {
                fButtonsEnabled[i] = true;
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.utils.dialogs.internal.DialogField#doFillIntoGrid
     * (org.eclipse.swt.widgets.Composite, int)
     */
    public Control[] doFillIntoGrid(Composite parent, int nColumns) {
        assertEnoughColumns(nColumns);
        Control label = getControl(parent);
        GridData gd = gridDataForLabel(1);
        gd.verticalAlignment = GridData.BEGINNING;
        label.setLayoutData(gd);

        Control list = getListControl(parent);
        gd = new GridData(GridData.FILL_BOTH);
        gd.horizontalSpan = nColumns - 2;
        list.setLayoutData(gd);

        Composite buttons = getButtonBox(parent);
        gd = new GridData(GridData.FILL_VERTICAL);
        gd.verticalAlignment = GridData.BEGINNING;
        buttons.setLayoutData(gd);
        return new Control[] {label, list, buttons};
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.utils.dialogs.internal.DialogField#getNumberOfControls()
     */
    public int getNumberOfControls() {
        return 3;
    }

    /**
     * The composite holding the table, created in parent on the first call.
     */
    public Control getListControl(Composite parent) {
        if (fListControl == null) {
            assertCompositeNotNull(parent);
            fListControl = new Composite(parent, SWT.NONE);
            GridLayout layout = new GridLayout();
            layout.marginWidth = 0;
            layout.marginHeight = 0;
            fListControl.setLayout(layout);

            Table table = new Table(fListControl, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | fConfig);
            table.setFont(parent.getFont());
            table.setLayoutData(new GridData(GridData.FILL_BOTH));
            fTable = new TableViewer(table);
            fTable.setContentProvider(ArrayContentProvider.getInstance());
            fTable.setLabelProvider(fLabelProvider);
            fTable.addSelectionChangedListener(new ISelectionChangedListener() {

                public void selectionChanged(SelectionChangedEvent event) {
                    if (fListAdapter != null) {
                        fListAdapter.selectionChanged(ListDialogField.this);
                    }
                }
            });
            fTable.setInput(fElements);
            table.setEnabled(isEnabled());
        }
        return fListControl;
    }

    /**
     * The composite holding the custom buttons, created in parent on the first call.
     */
    public Composite getButtonBox(Composite parent) {
        if (fButtonsControl == null) {
            assertCompositeNotNull(parent);
            fButtonsControl = new Composite(parent, SWT.NONE);
            GridLayout layout = new GridLayout();
            layout.marginWidth = 0;
            layout.marginHeight = 0;
            fButtonsControl.setLayout(layout);
            if (fButtonLabels != null) {
                fButtonControls = new Button[fButtonLabels.length];
                for (int i = 0; i < fButtonLabels.length; i++) {
                    if (fButtonLabels[i] == null) {
                        // a null label leaves an empty row between two groups of buttons
                        new Composite(fButtonsControl, SWT.NONE).setLayoutData(new GridData(0, 4));
                        continue;
                    }
                    final int index = i;
                    Button button = new Button(fButtonsControl, SWT.PUSH);
                    button.setFont(parent.getFont());
                    button.setText(fButtonLabels[i]);
                    button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
                    button.setEnabled(isEnabled() && fButtonsEnabled[i]);
                    button.addSelectionListener(new SelectionAdapter() {

                        public void widgetSelected(SelectionEvent e) {
                            if (fListAdapter != null) {
                                fListAdapter.customButtonPressed(ListDialogField.this, index);
                            }
                        }
                    });
                    fButtonControls[i] = button;
                }
            }
        }
        return fButtonsControl;
    }

    /**
     * Enables or disables one custom button (it stays disabled while the field is disabled).
     */
    public void enableButton(int index, boolean enable) {
        if (fButtonsEnabled != null && index < fButtonsEnabled.length) {
            fButtonsEnabled[index] = enable;
            if (fButtonControls != null && isOkToUse(fButtonControls[index])) {
                fButtonControls[index].setEnabled(isEnabled() && enable);
            }
        }
    }

    protected void updateEnableState() {
        super.updateEnableState();
        if (fTable != null && isOkToUse(fTable.getControl())) {
            fTable.getControl().setEnabled(isEnabled());
        }
        if (fButtonControls != null) {
            for (int i = 0; i < fButtonControls.length; i++) {
                if (isOkToUse(fButtonControls[i])) {
                    fButtonControls[i].setEnabled(isEnabled() && fButtonsEnabled[i]);
                }
            }
        }
    }

    /**
     * Shows the current elements in the table, if it exists.
     */
    public void refresh() {
        if (fTable != null && isOkToUse(fTable.getControl())) {
            fTable.refresh();
        }
    }

    /**
     * Replaces all elements by a copy of the given ones.
     */
    public void setElements(Collection elements) {
        fElements = new ArrayList(elements);
        if (fTable != null && isOkToUse(fTable.getControl())) {
            fTable.setInput(fElements);
        }
        dialogFieldChanged();
    }

    /**
     * A copy of the elements: later changes of the field do not show in it.
     */
    public List getElements() {
        return new ArrayList(fElements);
    }

    public Object getElement(int index) {
        return fElements.get(index);
    }

    public int getSize() {
        return fElements.size();
    }

    /**
     * Appends an element unless the list already holds it.
     */
    public void addElement(Object element) {
        if (fElements.contains(element)) {
            return;
        }
        fElements.add(element);
        if (fTable != null && isOkToUse(fTable.getControl())) {
            fTable.add(element);
        }
        dialogFieldChanged();
    }

    /**
     * Removes an element; nothing happens if the list does not hold it.
     */
    public void removeElement(Object element) {
        if (fElements.remove(element)) {
            if (fTable != null && isOkToUse(fTable.getControl())) {
                fTable.remove(element);
            }
            dialogFieldChanged();
        }
    }

    static {
        Tracer.register(cvsRevision);
    }
}
