/*
 * List-ordering dialog that adds Add and Remove buttons for the tag ids shown from listCopy. Each
 * add or remove becomes an EmtCommand that runs at once and is appended to history. A command
 * changes both listCopy and the "013" flags on the emt attribute. Cancelling undoes the whole
 * history backwards, so every recorded edit is reversed.
 */
package com.fennomex.bankfusion.bpdesigner.util.emt;

import com.fennomex.bankfusion.bpdesigner.util.ListOrderDialog;
import com.fennomex.bankfusion.bpdesigner.util.SelectionDialog;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

public class ExtractMardedTagsDialog extends ListOrderDialog
{
  public static final String  cvsRevision = "$Revision: 1.3 $";

  static
  {
    Tracer.register(cvsRevision);
  }

  private Attribute emtVector;

  private Button          butnAdd;

  private Button          butnRemove;

  /**
   * Holds every executed command in order and is never trimmed, so cancel can undo all of them.
   */
  private List            history         = new ArrayList();

  /**
   * Constructor
   * @param parentShell the parent shell
   */
  public ExtractMardedTagsDialog(Shell parentShell, Attribute emtVector)
  {
    super(parentShell);
    this.emtVector = emtVector;
  }

  /** @see ListOrderDialog#createButtons(Composite) */
  protected void createButtons(Composite parent)
  {
    super.createButtons(parent);

    butnAdd = createButton(parent, "Add", SWT.PUSH, 1);
    butnRemove = createButton(parent, "Remove", SWT.PUSH, 1);
  }

  /** @see ListOrderDialog#widgetSelected(SelectionEvent) */
  public void widgetSelected(SelectionEvent e)
  {
    // The parent handles its own buttons first; after Add or Remove the table is refreshed to show
    // the changed listCopy.
    super.widgetSelected(e);
    Widget w = e.widget;
    if (w.equals(butnAdd))
    {
      addPressed();
      refreshTable();
    }
    else if (w.equals(butnRemove))
    {
      removePressed();
      refreshTable();
    }
  }

  /** @see ListOrderDialog#cancelPressed() */
  protected void cancelPressed()
  {
    // Commands are undone in reverse of the order they were recorded, newest first.
    super.cancelPressed();
    EmtCommand cmd = null;
    for (int j = history.size() - 1; j >= 0; j--)
    {
      cmd = (EmtCommand) history.get(j);
      cmd.undo();
    }
  }

  private void removePressed()
  {
    // A value of -1 means no row is selected, so no command is created.
    int idx = table.getSelectionIndex();
    if (idx < 0)
    {
      return;
    }

    // The selected row index is used directly as an index into listCopy to get the tag id.
    String id = (String) listCopy.get(idx);
    RemoveCommand cmd = new RemoveCommand(id, listCopy, emtVector);
    history.add(cmd);
    cmd.execute();
  }

  private void addPressed()
  {
    SelectionDialog sd = new SelectionDialog(Display.getCurrent().getActiveShell(),
        SWT.MULTI, null);
    // Only tags not currently flagged visible are offered.
    sd.setList(createNonVisibleTagList());
    sd.setListEntryName("Table Columns");
    if (sd.open() == Dialog.CANCEL)
    {
      return;
    }

    List selection = sd.getResult();
    if (selection == null || selection.isEmpty())
    {
      return;
    }

    Iterator i = selection.iterator();
    AddCommand cmd = null;
    String id = null;
    // Each AddCommand inserts at index 0, so a multi-selection lands at the top in reverse order:
    // picking A then B gives B, A, followed by the earlier entries.
    while (i.hasNext())
    {
      id = (String) i.next();
      cmd = new AddCommand(id, listCopy, emtVector);
      history.add(cmd);
      cmd.execute();
    }
  }

  private List createNonVisibleTagList()
  {
    List list = new ArrayList();
    // Hashtable key order is unspecified, so the offered list has no set order.
    Hashtable attrs = (Hashtable) emtVector.getProperty("006");
    if (attrs == null || attrs.isEmpty())
    {
      return list;
    }

    Iterator i = attrs.keySet().iterator();
    String attrId = null;
    Attribute attr = null;
    Boolean visible = null;
    while (i.hasNext())
    {
      attrId = (String) i.next();
      attr = (Attribute) attrs.get(attrId);
      visible = (Boolean) attr.getProperty("013");
      // A missing "013" flag counts as not visible, so such a tag is still offered.
      if (visible != null && visible.booleanValue())
      {
        continue;
      }

      list.add(attrId);
    }

    return list;
  }
}
