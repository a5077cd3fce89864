/*
 * Modal dialog that lists a business-process diagram's steps in a two-column table (step id, step
 * name) and records which step the user picks. The caller must call setBpDiagram before opening,
 * because createDialogArea fills the table from that diagram. Each row carries its GraphFatom as
 * item data. The initial preselection and every later table selection copy that object into
 * selectedGraphFatom, which getSelectedFatom returns once the dialog has closed. Steps named
 * Start_Step0 never appear in the table.
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.core.Wrapper;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class StepSelectionConfiguratorDialog extends Dialog implements SelectionListener
{
  private Table tableStepSelection = null;

  private BPDiagram                                                              bpDiagram;

  private GraphFatom                                                             selectedGraphFatom;
  
  /**
   * Built once when the class loads and shared by every instance as the shell icon.
   */
  public static Image SHELL_IMAGE = ImageDescriptor.createFromFile(BpdesignerPlugin.class,
      "icons/" + "properties" + ".GIF").createImage();
  
  /**
   * Rows whose step name equals this value are skipped while populating, so the start step is
   * never offered as a choice.
   */
  private final String                                                           START_STEP="Start_Step0";

  /* (non-Javadoc)
   * @see
   * org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets
   * .Composite) */
  @Override
  protected Control createDialogArea(Composite composite)
  {
    Composite parent = (Composite) super.createDialogArea(composite);
    // The inner composite that holds the table is sized to 15 character rows high and 150
    // characters wide.
    int tablSortHeight = convertHeightInCharsToPixels(15);
    int tablSortWidth = convertWidthInCharsToPixels(150);

    // The outer two-column grid gets no size hints (-1); the one-column composite inside it
    // carries the width and height hints.
    Composite cStep = createComposite(parent, 2, true, true, -1, -1);
    Composite c2Step = createComposite(cStep, 1, true, true, tablSortWidth, tablSortHeight);

    createStepSelectionTable(c2Step, SWT.BORDER | SWT.FULL_SELECTION,
        "StepId", "Step Name");
    populateStepSelectionTable();
    // The first row is preselected and its step stored, so pressing OK without clicking returns
    // the first listed step.
    tableStepSelection.setSelection(0);
    selectedGraphFatom = (GraphFatom) tableStepSelection.getItem(0).getData();
    return parent;
  }

  /**
   * Creates a table using the specified columns .
   */
  private TableViewer createStepSelectionTable(Composite parent, int style, String columnOneText,
      String columnTwoText)
  {
    GridData gd = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL
        | GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);

    TableViewer tableViewer = new TableViewer(parent, style);
    tableStepSelection = tableViewer.getTable();
    tableStepSelection.setLayoutData(gd);
    tableStepSelection.setHeaderVisible(true);
    tableStepSelection.setLinesVisible(true);
    TableColumn colExpr = new TableColumn(tableStepSelection, SWT.NONE);
    colExpr.setResizable(true);
    colExpr.setText(columnOneText);
    // The id column is 30 characters wide and the name column five times that, so names get most
    // of the room.
    int width = convertWidthInCharsToPixels(30);
    colExpr.setWidth(width);

    TableColumn colStep = new TableColumn(tableStepSelection, SWT.NONE);
    colStep.setResizable(true);
    colStep.setText(columnTwoText);
    colStep.setWidth(5 * width);
    // The dialog listens to its own table, so widgetSelected keeps selectedGraphFatom in step with
    // the highlighted row.
    tableStepSelection.addSelectionListener(this);
    return tableViewer;

  }

  /**
   * Builds a margin-free grid composite that fills and may grab its cell; -1 for wHint or hHint
   * leaves that dimension without a size hint.
   */
  private Composite createComposite(Composite parent, int numColumns, boolean grabHoriz,
      boolean grabVertical, int wHint, int hHint)
  {
    Composite composite = new Composite(parent, SWT.NONE);

    GridLayout layout = new GridLayout();
    layout.marginHeight = 0;
    layout.marginWidth = 0;
    layout.numColumns = numColumns;

    composite.setLayout(layout);

    // Set the size of the table
    GridData data = new GridData();
    if (wHint != -1) data.widthHint = wHint;
    if (hHint != -1) data.heightHint = hHint;
    data.grabExcessHorizontalSpace = grabHoriz;
    data.grabExcessVerticalSpace = grabVertical;
    data.horizontalAlignment = GridData.FILL;
    data.verticalAlignment = GridData.FILL;
    composite.setLayoutData(data);

    return composite;
  }

  private void populateStepSelectionTable()
  {
    // Table rows follow the order of the diagram's children.
    List children = bpDiagram.getChildren();
    for (int i = 0; i < children.size(); i++)
    {
      GraphFatom graphFatom;
      graphFatom = (GraphFatom) children.get(i);
      // The id and name are read from the Wrapper held in the step's "023" property, under keys
      // "027" and "004".
      Wrapper fatomWrapper =(Wrapper)graphFatom.getBpStep().getProperty("023");
      String stepId=(String)fatomWrapper.getProperty("027");
      String stepName=(String)fatomWrapper.getProperty("004");

      // Because start steps are skipped, table indices need not match child indices, which is why
      // a selection is read back from the item's data rather than by indexing into the children.
      if (!START_STEP.equals(stepName))
      {
        TableItem item = new TableItem(tableStepSelection, SWT.NULL);
        item.setText(0, stepId);
        item.setText(1, stepName);
        item.setData(graphFatom);
      }

    }
  }

  /* (non-Javadoc)
   * @see
   * org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.
   * Shell) */
  @Override
  protected void configureShell(Shell shell)
  {
    super.configureShell(shell);
    shell.setText("Target Step Configurator");
    shell.setToolTipText("Please select a target step for the new branch");
    shell.setImage(SHELL_IMAGE);
  }

  public StepSelectionConfiguratorDialog(Shell parentShell)
  {
    super(parentShell);
    // Adds SWT.RESIZE to the default shell style so the user can resize the dialog.
    setShellStyle(getShellStyle() | SWT.RESIZE);
  }

  /* (non-Javadoc)
   * @see
   * org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse
   * .swt.events.SelectionEvent) */
  public void widgetDefaultSelected(SelectionEvent e)
  {

  }

  /* (non-Javadoc)
   * @see
   * org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt
   * .events.SelectionEvent) */
  public void widgetSelected(SelectionEvent e)
  {
    int selectedIndex=tableStepSelection.getSelectionIndex();
    // The item's data is the GraphFatom attached when the row was created, so no lookup in the
    // diagram is needed.
    selectedGraphFatom=(GraphFatom)tableStepSelection.getItem(selectedIndex).getData();

  }

  /**
   * @param bpDiagram the bpDiagram to set
   */
  public void setBpDiagram(BPDiagram bpDiagram)
  {
    // Must be set before the dialog is opened, since the table is populated from this diagram.
    this.bpDiagram = bpDiagram;
  }

  /**
   * @return the selectedGraphFatom
   */
  public GraphFatom getSelectedFatom()
  {
    return selectedGraphFatom;
  }

}
