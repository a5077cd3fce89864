/*
 * A JFace dialog for reviewing and adjusting the tag changes of each business-process step before
 * a product is synchronised. The left list holds the step IDs from the supplied hashtable;
 * choosing one fills the right table with that step's FatomTagDelta entries through setTagTable. A
 * TableCursor moves between cells. Pressing Enter or double-clicking the default-value cell of a
 * tag whose action is 0 opens a Text editor over that cell. Committed edits go straight into the
 * FatomTagDelta objects inside the caller's hashtable. okPressed records acceptance, which callers
 * read through getIsOkPressed after the dialog closes.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils.ui;

import com.fennomex.bankfusion.bpdesigner.syncutils.FatomDelta;
import com.fennomex.bankfusion.bpdesigner.syncutils.FatomTagDelta;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ControlEditor;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class SynchroniseFatomDialog extends Dialog {
	private static final String SCREEN_TITLE = "Synchronising ";

	/**
	 * The column headers are static and not final. Once the six-header constructor replaces them,
	 * every dialog made afterwards uses the new headers, including dialogs made with the
	 * two-argument constructor.
	 */
	private static String columnHeader6 = "Description";

	private static String columnHeader5 = "Default Value";

	private static String columnHeader4 = "Action";

	private static String columnHeader3 = "Tag Name";

	private static String columnHeader2 = "Type";

	private static String columnHeader1 = "Plugin";

	/**
	 * The INDEX constants are column positions. They are used both when the columns are created
	 * and for the order of the text array in setTagTable.
	 */
	private static final int INDEX_PLUGIN = 0;

	private static final int INDEX_TYPE = 1;

	private static final int INDEX_NAME = 2;

	private static final int INDEX_ACTION = 3;

	private static final int INDEX_DEFAULT_VALUE = 4;

	private static final int INDEX_DESCRIPTION = 5;

	/**
	 * Pixel caps that setMaximumColumnLength applies after the columns are packed.
	 */
	private static final int COLUMN1_MAX_LENGTH = 200;

	private static final int COLUMN2_MAX_LENGTH = 100;

	private static final int COLUMN3_MAX_LENGTH = 100;

	private static final int COLUMN4_MAX_LENGTH = 100;

	private static final int COLUMN5_MAX_LENGTH = 100;

	private static final int COLUMN6_MAX_LENGTH = 400;

	private String title;

	/**
	 * Only stored and returned through getData and setData; the dialog never reads it.
	 */
	private Hashtable data;

	/**
	 * Set only in okPressed, so it stays false when the dialog is cancelled or closed.
	 */
	private boolean isOkPressed = false;

	private Hashtable stepDelta;

	/**
	 * Rebuilt by setTagTable. Position i holds the tag whose row carries Integer i as its data,
	 * and the cursor handler uses that index to find the tag being edited.
	 */
	private ArrayList selectedTagDelta;

	private boolean isStepListVisible = true;

	private static final transient Log LOG = LogFactory.getLog(SynchroniseFatomDialog.class.getName());

	/**
	 * The title gets no suffix, the headers are whatever the static fields hold now, and the step
	 * list stays visible.
	 */
	public SynchroniseFatomDialog(Shell arg0, Hashtable fdHash) {
		super(arg0);
		init(fdHash);
	}

	private void init(Hashtable fdHash) {
		title = SCREEN_TITLE;
		stepDelta = fdHash;
	}

	/**
	 * Creates the Synchronise fatoms dialog with custom column headings,
	 * a custom title and an optionally hidden step list.
	 * <p>
	 * The dialog header is appended to the title of the dialog as below :-
	 * </p>
	 * <p>
	 * 
	 * <PRE>
	 *     Synchronising &lt;dialogHeader&gt;
	 * </PRE>
	 * 
	 * </p>
	 * <p>
	 * The column headers have to be specified as an array of six strings;
	 * otherwise the current headers are kept and the step list stays visible.
	 * </p>
	 * 
	 * @param parent -
	 *            parent shell for the dialog (passed onto the superclass
	 *            of the dialog).
	 * @param fdHash -
	 *            hashtable of delta synchronisation information.
	 * @param columnHeaders -
	 *            array of six strings containing the headers for the
	 *            six columns displayed in the table.
	 * @param dialogHeader -
	 *            identifier shown in the dialog title.
	 * @param isStepListVisible -
	 *            show or hide the step list on the left hand side
	 *            of the dialog.
	 */
	public SynchroniseFatomDialog(Shell parent, Hashtable fdHash, String[] columnHeaders, String dialogHeader,
			boolean isStepListVisible) {
		super(parent);
		init(fdHash, columnHeaders, dialogHeader, isStepListVisible);
	}

	/**
	 * Sets the title, the step delta and, when exactly six column headers
	 * are given, the column headers and the step list visibility.
	 */
	private void init(Hashtable fdHash, String[] columnHeaders, String dialogHeader, boolean isStepListVisible) {
		// define title based on identifier passed into constructor.
		title = SCREEN_TITLE + dialogHeader;
		// createDialogArea enumerates this hashtable without a null check, so it must be non-null
		// when the dialog opens.
		stepDelta = fdHash;
		// check arguments are not null and of correct size before
		// setting them on the object.
		if ((columnHeaders != null) && (columnHeaders.length == 6)) {
			columnHeader1 = columnHeaders[0];
			columnHeader2 = columnHeaders[1];
			columnHeader3 = columnHeaders[2];
			columnHeader4 = columnHeaders[3];
			columnHeader5 = columnHeaders[4];
			columnHeader6 = columnHeaders[5];
			this.isStepListVisible = isStepListVisible;
		}
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(title);
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = new Composite(parent, SWT.BORDER);
		// Two grid columns: the step list on the left and the tag table on the right.
		GridLayout gridLayout = new GridLayout(2, false);
		composite.setLayout(gridLayout);
		GridData gridData = new GridData(GridData.GRAB_VERTICAL);
		gridData.heightHint = 200;
		final List stepList = new List(composite, SWT.NONE);
		stepList.setLayoutData(gridData);
		// if the list containing the business process steps should
		// not be shown then allow the space in the grid data to
		// shrink out of sight.
		if (!isStepListVisible) {
			// Zero width, spacing and span collapse the hidden list's cell, leaving the space to
			// the table.
			gridData.widthHint = 0;
			stepList.setVisible(isStepListVisible);
			gridLayout.horizontalSpacing = 0;
			gridData.horizontalSpan = 0;
		}
		// Hashtable enumeration order is unspecified, so the list order, and the step selected
		// first on opening, follow that order rather than any sort.
		Enumeration keyEnum = stepDelta.keys();
		final Table table = new Table(composite, SWT.BORDER);
		gridData = new GridData(GridData.FILL_VERTICAL);
		gridData.heightHint = 200;
		table.setLayoutData(gridData);
		while (keyEnum.hasMoreElements()) {
			// The list shows getStepID(), but setTagTable looks steps up by that text. Each
			// hashtable key must therefore equal its delta's step ID.
			FatomDelta fatomDelta = (FatomDelta) stepDelta.get(keyEnum.nextElement());
			stepList.add((fatomDelta).getStepID());
		}
		stepList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				setTagTable(stepList.getSelection()[0], table);
			}

			// Double-clicking a step or pressing Enter on it acts the same as selecting it.
			public void widgetDefaultSelected(SelectionEvent selectionEvent) {
				widgetSelected(selectionEvent);
			}
		});

		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		TableColumn tableColumn = new TableColumn(table, SWT.BORDER, INDEX_PLUGIN);
		tableColumn.setText(columnHeader1);
		tableColumn.setWidth(100);
		tableColumn = new TableColumn(table, SWT.BORDER, INDEX_TYPE);
		tableColumn.setText(columnHeader2);
		tableColumn.setWidth(100);
		tableColumn = new TableColumn(table, SWT.BORDER, INDEX_NAME);
		tableColumn.setWidth(400);
		tableColumn.setText(columnHeader3);
		tableColumn = new TableColumn(table, SWT.BORDER, INDEX_ACTION);
		tableColumn.setWidth(100);
		tableColumn.setText(columnHeader4);
		tableColumn = new TableColumn(table, SWT.BORDER, INDEX_DEFAULT_VALUE);
		tableColumn.setWidth(100);
		tableColumn.setText(columnHeader5);
		tableColumn = new TableColumn(table, SWT.BORDER, INDEX_DESCRIPTION);
		// Every width set here is replaced when setTagTable packs the columns.
		tableColumn.setWidth(100);
		tableColumn.setText(columnHeader6);

		final TableCursor cursor = new TableCursor(table, SWT.NONE);
		// The ControlEditor places the edit Text over the cursor's current cell and stretches it
		// to fill the cell.
		final ControlEditor editor = new ControlEditor(cursor);
		editor.grabHorizontal = true;
		editor.grabVertical = true;
		cursor.addSelectionListener(new SelectionAdapter() {
			public void widgetDefaultSelected(SelectionEvent selectionEvent) {
				TableItem row = cursor.getRow();
				int column = cursor.getColumn();
				// The row's data is its index into selectedTagDelta, not its position in the
				// table.
				final FatomTagDelta fatomTagDelta = (FatomTagDelta) selectedTagDelta.get(((Integer) row.getData())
						.intValue());
				// only the default value of tags without an action can be edited
				if ((column == INDEX_DEFAULT_VALUE) && ((fatomTagDelta.getTagAction()) == 0)) {
					final Text text = new Text(cursor, SWT.NONE);
					text.setText(row.getText(column));

					text.addFocusListener(new FocusListener() {
						public void focusGained(FocusEvent focusEvent) {
						}

						// Losing focus commits the text just as Enter or Tab does. It writes to
						// whatever cell the cursor is on at that moment.
						public void focusLost(FocusEvent focusEvent) {
							TableItem row = cursor.getRow();
							int column = cursor.getColumn();
							row.setText(column, text.getText());
							LOG.info("Setting default value for tag " + fatomTagDelta.getTagName() + " , Value : "
									+ text.getText());
							// The change reaches the shared FatomTagDelta at once, whether the
							// dialog later ends with OK or Cancel.
							fatomTagDelta.setTagDefualtValue(text.getText());
							text.dispose();
						}
					});
					text.addKeyListener(new KeyAdapter() {
						public void keyPressed(KeyEvent keyEvent) {
							if (keyEvent.character == SWT.CR || keyEvent.character == SWT.TAB) {
								TableItem row = cursor.getRow();
								int column = cursor.getColumn();
								row.setText(column, text.getText());
								LOG.info("Setting default value for tag " + fatomTagDelta.getTagName() + " , Value : "
										+ text.getText());
								fatomTagDelta.setTagDefualtValue(text.getText());
								text.dispose();
							}
							// Escape closes the editor without writing the text to the row or the
							// tag.
							if (keyEvent.character == SWT.ESC) {
								text.dispose();
							}
						}
					});
					editor.setEditor(text);
					// The editor takes focus so that typing goes into it and leaving it commits
					// the value.
					text.setFocus();
				}
			}

			public void widgetSelected(SelectionEvent selectionEvent) {
				// Keeps the table selection on the cursor's row, so the table key handler below
				// finds the same row.
				table.setSelection(new TableItem[] { cursor.getRow() });
			}
		});

		cursor.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent keyEvent) {
				if ((keyEvent.keyCode == SWT.CONTROL) || (keyEvent.keyCode == SWT.SHIFT)
						|| ((keyEvent.stateMask & SWT.CONTROL) != 0) || ((keyEvent.stateMask & SWT.SHIFT) != 0)) {
					// Hides the cursor when Control or Shift is involved, so the table's own
					// selection handling receives the key.
					cursor.setVisible(false);
				}
			}
		});

		table.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent keyEvent) {
				// The cursor comes back only when no modifier is still held. For example,
				// releasing Control alone fails each test above and reaches the else branch, while
				// releasing Control with Shift down returns at the first test.
				if ((keyEvent.keyCode == SWT.CONTROL) && ((keyEvent.stateMask & SWT.SHIFT) != 0)) {
					return;
				} else if ((keyEvent.keyCode == SWT.SHIFT) && ((keyEvent.stateMask & SWT.CONTROL) != 0)) {
					return;
				} else if ((keyEvent.keyCode != SWT.CONTROL) && ((keyEvent.stateMask & SWT.CONTROL) != 0)) {
					return;
				} else if ((keyEvent.keyCode != SWT.SHIFT) && ((keyEvent.stateMask & SWT.SHIFT) != 0)) {
					return;
				} else {
					if (table.getItemCount() == 0) {
						return;
					}
					TableItem[] selection = table.getSelection();
					TableItem row = (selection.length == 0) ? table.getItem(table.getTopIndex()) : selection[0];
					table.showItem(row);
					// The cursor always returns to the first column of the chosen row.
					cursor.setSelection(row, 0);
					cursor.setVisible(true);
					cursor.setFocus();
				}
			}
		});
		if ((stepDelta != null) && (!stepDelta.isEmpty())) {
			stepList.select(0);
			// On opening, the first step in the list is selected and its tags are shown; an empty
			// hashtable leaves the table empty.
			setTagTable(stepList.getSelection()[0], table);
		}
		return composite;
	}

	protected void okPressed() {
		isOkPressed = true;
		// The flag is set before super.okPressed closes the dialog, so callers see it after open()
		// returns.
		super.okPressed();
	}

	public boolean getIsOkPressed() {
		return isOkPressed;
	}

	public Hashtable getData() {
		return data;
	}

	public void setData(Hashtable data) {
		this.data = data;
	}

	public Hashtable getStepDelta() {
		return stepDelta;
	}

	public void setStepDelta(Hashtable stepDelta) {
		this.stepDelta = stepDelta;
	}

	private void setTagTable(String stepID, Table table) {
		// The step is looked up by the text shown in the list.
		FatomDelta fatomDelta = (FatomDelta) stepDelta.get(stepID);
		table.removeAll();

		selectedTagDelta = new ArrayList();
		for (int i = 0; i < fatomDelta.getTagDelta().size(); i++) {
			FatomTagDelta fatomTagDelta = (FatomTagDelta) fatomDelta.getTagDelta().get(i);
			// Each row is inserted at position 0, so rows appear in reverse order. For tags A, B,
			// C the rows read C, B, A with data 2, 1, 0, and the stored index keeps the mapping
			// correct.
			TableItem item = new TableItem(table, SWT.NONE, 0);
			item.setData(Integer.valueOf(i));
			selectedTagDelta.add(i, (Object) fatomTagDelta);
			String defaultValue = "";
			Object defaultValueObject = fatomTagDelta.getTagDefualtValue();
			if (defaultValueObject != null) {
				defaultValue = defaultValueObject.toString();
			}
			// Tag type and action are used as indexes into TYPE_DESC and ACTION_DESC, so they must
			// be within those arrays' bounds.
			item.setText(new String[] { fatomTagDelta.getPluginName(), FatomTagDelta.TYPE_DESC[fatomTagDelta.getTagType()],
					fatomTagDelta.getTagName(), FatomTagDelta.ACTION_DESC[fatomTagDelta.getTagAction()], defaultValue,
					fatomTagDelta.getDetlaDesc() });
		}
		// Columns are packed to fit their content and then capped. For example, a Plugin column
		// packed to 350 pixels is cut back to 200.
		for (int i = 0; i < table.getColumnCount(); i++) {
			TableColumn tableColumn = table.getColumn(i);
			tableColumn.pack();
		}
		setMaximumColumnLength(table);
		table.redraw();
	}

	private void setMaximumColumnLength(Table table) {
		if (table.getColumn(INDEX_PLUGIN).getWidth() > COLUMN1_MAX_LENGTH) {
			table.getColumn(INDEX_PLUGIN).setWidth(COLUMN1_MAX_LENGTH);
		}
		if (table.getColumn(INDEX_TYPE).getWidth() > COLUMN2_MAX_LENGTH) {
			table.getColumn(INDEX_TYPE).setWidth(COLUMN2_MAX_LENGTH);
		}
		if (table.getColumn(INDEX_NAME).getWidth() > COLUMN3_MAX_LENGTH) {
			table.getColumn(INDEX_NAME).setWidth(COLUMN3_MAX_LENGTH);
		}
		if (table.getColumn(INDEX_ACTION).getWidth() > COLUMN4_MAX_LENGTH) {
			table.getColumn(INDEX_ACTION).setWidth(COLUMN4_MAX_LENGTH);
		}
		if (table.getColumn(INDEX_DEFAULT_VALUE).getWidth() > COLUMN5_MAX_LENGTH) {
			table.getColumn(INDEX_DEFAULT_VALUE).setWidth(COLUMN5_MAX_LENGTH);
		}
		if (table.getColumn(INDEX_DESCRIPTION).getWidth() > COLUMN6_MAX_LENGTH) {
			table.getColumn(INDEX_DESCRIPTION).setWidth(COLUMN6_MAX_LENGTH);
		}
	}

}
