/*
 * Provides a dialog field made of a label and an editable SWT drop-down combo, with its text held
 * in fSelected. Items added before the combo exists are queued in comboList, and getComboControl
 * copies them in when it builds the widget and attaches its listeners. Notifications through
 * dialogFieldChanged are gated. Focus gain records previousSelected as a baseline, and focus loss,
 * list selection and Enter notify only when the text differs from it. Plain typing updates
 * fSelected but does not notify. The last key code, held in keyPressed, is shared between the key,
 * mouse, modify and selection listeners to tell arrow navigation and Enter apart.
 */
package com.fennomex.bankfusion.utils.dialogs.internal;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class ComboDialogField extends DialogField {

    public static final String cvsRevision = "$Revision: 1.1 $";
    /**
     * Current text, starting as the empty string; kept even when the widget is not usable.
     */
    protected String fSelected;
    /**
     * Baseline text taken at focus gain and after each notification; the change handlers notify
     * only when fSelected differs from it.
     */
    protected String previousSelected;
    protected Combo fComboBox;
    protected SelectionListener fSelectionListener;
    protected FocusListener fFocusListener;
    protected ModifyListener fModifyListener;
    protected KeyListener fkeylistener;
    /**
     * Items queued before the widget exists. Once the combo is created, setStrings and addString
     * go straight to the widget and leave this list unchanged.
     */
    protected ArrayList comboList = new ArrayList();
    Combo combobox = null;
    private MouseListener fMouseListener;
    /**
     * Set by doFillIntoGrid; when true, setTextWithoutUpdate leaves the widget's text alone.
     */
    boolean issearchEnabled = false;
    /**
     * Last key code seen by the key listener, reset to 0 on mouse-down.
     */
    protected int keyPressed;
    protected static final int ENTERKEY = 13;
    protected static final int DOWNARROWKEY = 16777218;
    protected static final int UPARROWKEY = 16777217;

    public ComboDialogField() {
        super();
        fSelected = "";//$NON-NLS-1$
    }

    public void setStrings(String[] list) {
        if (isOkToUse(fComboBox)) {
            fComboBox.removeAll();
            // A null list throws NullPointerException on list.length; an empty array just clears
            // the items.
            for (int i = 0; i < list.length; i++) {
                fComboBox.add(list[i]);
            }
        } else {
            comboList.clear();
            int listCount = list.length;
            for (int i = 0; i < listCount; i++) {
                comboList.add(list[i]);
            }
        }
    }

    public void addString(String item) {
        if (isOkToUse(fComboBox)) {
            fComboBox.add(item);
        } else {
            comboList.add(item);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.fennomex.bankfusion.utils.dialogs.internal.DialogField#doFillIntoGrid
     * (org.eclipse.swt.widgets.Composite, int)
     */
    public Control[] doFillIntoGrid(Composite parent, int nColumns) {
        return doFillIntoGrid(parent, nColumns, false);
    }

    public Control[] doFillIntoGrid(Composite parent, int nColumns, boolean searchEnabled) {
        assertEnoughColumns(nColumns);
        Control label = getControl(parent);
        label.setLayoutData(gridDataForLabel(1));
        // Recorded before the combo is created; only setTextWithoutUpdate reads it.
        issearchEnabled = searchEnabled;
        Combo combo = getComboControl(parent);
        // The label uses one column and the combo the rest, so nColumns 4 gives the combo a span
        // of 3.
        combo.setLayoutData(gridDataForText(nColumns - 1));
        return new Control[] {label, combo};
    }

    protected void doModifySelection(FocusEvent e) {
        if (isOkToUse(fComboBox)) {
            fSelected = fComboBox.getText();
        }
        // Updating the baseline after notifying stops a later event with the same text from
        // notifying again. For example, if focus is gained with "A" and "AB" is typed, losing
        // focus notifies once.
        if (!previousSelected.equals(fSelected)) {
            previousSelected = fSelected;
            dialogFieldChanged();
        }
    }

    protected void doModifySelection(SelectionEvent e) {
        if (isOkToUse(fComboBox)) {
            fSelected = fComboBox.getText();
        }
        if (!previousSelected.equals(fSelected)) {
            previousSelected = fSelected;
            dialogFieldChanged();
        }
    }

    /**
     * Runs on every text change. It always refreshes fSelected but notifies only when the last key
     * recorded was Enter.
     */
    protected void doModifyText(ModifyEvent e) {
        if (isOkToUse(fComboBox)) {
            fSelected = fComboBox.getText();
        }
        if (keyPressed == ENTERKEY) {
            previousSelected = fSelected;
            dialogFieldChanged();
        }
    }

    /**
     * Called on release of Enter; notifies only when the text differs from the baseline.
     */
    protected void doModifyText() {
        if (isOkToUse(fComboBox)) {
            fSelected = fComboBox.getText();
        }
        if (!previousSelected.equals(fSelected)) {
            previousSelected = fSelected;
            dialogFieldChanged();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.fennomex.bankfusion.utils.dialogs.internal.DialogField#getNumberOfControls
     * ()
     */
    public int getNumberOfControls() {
        return 2;
    }

    public String getText() {
        return fSelected;
    }

    public Combo getComboControl(Composite parent) {
        if (fComboBox == null) {
            assertCompositeNotNull(parent);

            fModifyListener = new ModifyListener() {

                public void modifyText(ModifyEvent e) {
                    doModifyText(e);
                }
            };
            fSelectionListener = new SelectionListener() {

                public void widgetDefaultSelected(SelectionEvent e) {
                }

                public void widgetSelected(SelectionEvent e) {
                    // Moving through the list with the arrow keys changes the text without
                    // committing it. Because mouse-down resets keyPressed, a pick made with the
                    // mouse still notifies.
                    if (keyPressed == UPARROWKEY || keyPressed == DOWNARROWKEY) {
                        // arrow key navigation does not commit the selection
                    } else {
                        doModifySelection(e);
                    }
                }
            };
            fMouseListener = new MouseListener() {

                public void mouseUp(MouseEvent e) {
                }

                public void mouseDown(MouseEvent e) {
                    // Opens the list on any click and clears keyPressed so the coming selection is
                    // not treated as arrow navigation.
                    combobox = (Combo) e.getSource();
                    combobox.setListVisible(true);
                    keyPressed = 0;
                }

                public void mouseDoubleClick(MouseEvent e) {
                }
            };
            fkeylistener = new KeyListener() {

                public void keyReleased(KeyEvent e) {
                    // Any key other than Enter opens the list; Enter commits through
                    // doModifyText(). The key code is stored after this, so listeners fired later
                    // see it.
                    if (e.keyCode != ENTERKEY) {
                        fComboBox.setListVisible(true);
                    } else {
                        doModifyText();
                    }
                    keyPressed = e.keyCode;
                }

                public void keyPressed(KeyEvent e) {
                    keyPressed = e.keyCode;
                }
            };
            fFocusListener = new FocusListener() {

                public void focusLost(FocusEvent e) {
                    doModifySelection(e);
                }

                public void focusGained(FocusEvent e) {
                    // Sets the baseline so focus loss can tell whether the text changed while the
                    // field had focus.
                    previousSelected = fComboBox.getText();
                }
            };

            fComboBox = new Combo(parent, SWT.DROP_DOWN);
            // Copies the stored text into the new widget.
            fComboBox.setText(fSelected);
            fComboBox.setFont(parent.getFont());
            fComboBox.addSelectionListener(fSelectionListener);
            fComboBox.addFocusListener(fFocusListener);
            fComboBox.addModifyListener(fModifyListener);
            fComboBox.addKeyListener(fkeylistener);
            fComboBox.addMouseListener(fMouseListener);
            fComboBox.setEnabled(isEnabled());
            // Copies the queued items in their order.
            if (comboList != null) {
                int comboListCount = comboList.size();
                for (int i = 0; i < comboListCount; i++) {
                    fComboBox.add((String) comboList.get(i));
                }
            }
        }
        return fComboBox;
    }

    protected static GridData gridDataForText(int span) {
        GridData gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalSpan = span;
        return gd;
    }

    /**
     * With a widget, the change goes through setText and the modify listener, which notifies only
     * when the last key was Enter. Without one, listeners are told directly.
     */
    public void setText(String selection) {
        fSelected = selection;
        if (isOkToUse(fComboBox)) {
            fComboBox.setText(selection);
        } else {
            dialogFieldChanged();
        }
    }

    public void setTextWithoutUpdate(String selected) {
        fSelected = selected;
        if (isOkToUse(fComboBox)) {
            // Both listeners are detached so that setting the text cannot notify. fSelected is
            // still updated when search is enabled, even though the widget is left unchanged.
            fComboBox.removeSelectionListener(fSelectionListener);
            fComboBox.removeModifyListener(fModifyListener);
            if (!issearchEnabled) {
                fComboBox.setText(selected);
            }
            fComboBox.addModifyListener(fModifyListener);
            fComboBox.addSelectionListener(fSelectionListener);
        }
    }

    protected void updateEnableState() {
        // Lets the superclass update its own state first, then mirrors isEnabled onto the combo if
        // it is usable.
        super.updateEnableState();
        if (isOkToUse(fComboBox)) {
            fComboBox.setEnabled(isEnabled());
        }
    }

    static {
        Tracer.register(cvsRevision);
    }
}
