/*
 * Shows one table row per business-process delta and lets the user synchronise and save a product
 * from its row. refresh rebuilds the rows from a list of BPDelta objects and attaches each delta
 * to its row. A double-click takes the selected row, or the top visible one. If the delta needs
 * step synchronisation, it opens SynchroniseFatomDialog. After the user confirms, resyncProduct
 * updates the product's features, the product is saved, the row's status cells change, and any
 * open ProductComposer editor for that product is refreshed.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils.ui;

import com.fennomex.bankfusion.bpdesigner.syncutils.BPDelta;
import com.fennomex.bankfusion.bpdesigner.syncutils.FatomDelta;
import com.fennomex.bankfusion.bpdesigner.syncutils.StepSynchroniser;
import com.fennomex.bankfusion.bpdesigner.syncutils.actions.SynchroniseProducts;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.productcomposer.ProductComposerHelper;
import com.fennomex.bankfusion.productcomposer.edit.ProductComposer;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class ProductSyncView extends ViewPart implements ISelectionListener {

	public static final String cvsRevision = "$Revision: 1.7 $";

	/**
	 * Created only in createPartControl, so refresh must not run before the view's controls exist.
	 */
	Table table;

	static {
		// Registers the revision string with Tracer once, when the class is loaded.
		Tracer.register("$Revision: 1.7 $");
	}

	public void createPartControl(Composite parent) {
		table = new Table(parent, SWT.BORDER);
		table.setBounds(100, 100, 2000, 2000);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// Column order 0 to 4 must match the text array built in refresh and the setText(1, ...)
		// and setText(3, ...) calls in the double-click handler.
		TableColumn tc = new TableColumn(table, SWT.BORDER, 0);
		tc.setText("Product ID");
		tc.setWidth(400);
		tc = new TableColumn(table, SWT.BORDER, 1);
		tc.setWidth(100);
		tc.setText("Synchronisation");
		tc = new TableColumn(table, SWT.BORDER, 2);
		tc.setWidth(100);
		tc.setText("Conversion");
		tc = new TableColumn(table, SWT.BORDER, 3);
		tc.setWidth(100);
		tc.setText("Current Status");
		tc = new TableColumn(table, SWT.BORDER, 4);
		tc.setWidth(200);
		tc.setText("Display Name");
		table.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				TableItem[] selection = table.getSelection();
				// Returns early on an empty table, because getItem(getTopIndex()) below needs at
				// least one row.
				if (table.getItemCount() == 0) {
					return;
				}
				// With nothing selected, the top visible row is used instead.
				TableItem row = (selection.length == 0) ? table.getItem(table.getTopIndex()) : selection[0];
				table.showItem(row);
				Shell shell = table.getShell();
				boolean saveFlag = true;
				// The row data is the BPDelta that refresh attached to this row.
				BPDelta bpdelta = (BPDelta) row.getData();
				if (bpdelta.isSynchRequired() || bpdelta.isConvRequired()) {
					if (bpdelta.isSynchRequired()) {
						SynchroniseFatomDialog sfd = new SynchroniseFatomDialog(shell, bpdelta.getStepDelta());
						sfd.setBlockOnOpen(true);
						sfd.open();
						// saveFlag is false when the dialog is closed without OK. When only
						// conversion is required, the dialog is skipped and saveFlag stays true.
						saveFlag = sfd.getIsOkPressed();
					}
					if (saveFlag && !bpdelta.isUpdated()) {
						if (MessageDialog.openQuestion(shell, "Synchronise Product", "Save changes "
								+ bpdelta.getBPID())) {
							Wrapper productWrapper = ProductComposerHelper.getProductWrapper(bpdelta.getBPResource());
							try {
								resyncProduct(productWrapper, bpdelta);
								// A false return from saveProduct becomes an exception, so it ends
								// in the same catch that marks the row "Failed to Update".
								if (!ProductComposerHelper.saveProduct(bpdelta.getBPResource(), productWrapper)) {
									throw new IllegalStateException("The product was not saved");
								}
								row.setText(1, "Not Required");
								row.setText(3, "Updated");
								// With both flags cleared, the check above fails on any later
								// double-click, so this row is not processed again.
								bpdelta.setSynchRequired(false);
								bpdelta.setConvRequired(false);
								refreshOpenProductComposer(bpdelta, productWrapper);
							} catch (Exception e1) {
								e1.printStackTrace();
								MessageDialog.openError(shell, "Synchronise Product", "failed to update the product");
								row.setText(3, "Failed to Update");
							}
						}
					}
				}
			}
		});
	}

	private void refreshOpenProductComposer(BPDelta bpdelta, Wrapper wrapper) {
		// Only editors on the active page of the active window are searched.
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		if (page == null) {
			return;
		}
		IEditorReference[] editors = page.getEditorReferences();
		if (editors == null) {
			return;
		}
		for (int i = 0; i < editors.length; i++) {
			IEditorReference editorReference = editors[i];
			// An editor matches when its part name equals the BP ID. getEditor(false) does not
			// restore an editor that has not been restored yet; the null it returns then fails the
			// instanceof check.
			if (editorReference.getPartName().equals(bpdelta.getBPID())) {
				IEditorPart edPart = editorReference.getEditor(false);
				if (edPart instanceof ProductComposer) {
					((ProductComposer) edPart).refreshExistingFeatures(wrapper);
				}
			}

		}

	}

	/**
	 * Features that are not Wrappers are skipped. Conversion runs on every Wrapper feature when
	 * required, before the step check. Only features whose step ID has an entry in the step delta
	 * are synchronised, in the order synchroniseFeature, setDelta, updateStep.
	 */
	void resyncProduct(Wrapper productWrapper, BPDelta bpdelta) throws Exception {
		Hashtable deltaHash = bpdelta.getStepDelta();
		ArrayList featureList = SynchroniseProducts.getAllFeatures(productWrapper);
		for (int i = 0; i < featureList.size(); i++) {
			Object obj = featureList.get(i);
			if (obj instanceof Wrapper) {
				Wrapper featureWrapper = (Wrapper) featureList.get(i);
				if (bpdelta.isConvRequired()) {
					SynchroniseProducts.doConversion(featureWrapper);
				}
				String stepID = (String) featureWrapper.getProperty("004");
				FatomDelta fd = (FatomDelta) deltaHash.get(stepID);
				if (fd != null) {
					StepSynchroniser ss = new StepSynchroniser(featureWrapper);
					ss.synchroniseFeature();
					ss.setDelta(fd.getTagDelta());
					ss.updateStep();
				}
			}
		}

	}

	public void setFocus() {

	}

	public void selectionChanged(IWorkbenchPart part, ISelection sel) {

	}

	public void addRow(String[] row) {
	}

	/**
	 * Clears all rows and rebuilds them. Each element of log must be a BPDelta, or the cast fails.
	 */
	public void refresh(ArrayList log) {
		table.removeAll();
		for (int i = 0; i < log.size(); i++) {
			BPDelta bpdelta = (BPDelta) log.get(i);
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(new String[] { bpdelta.getBPID(), (bpdelta.isSynchRequired() ? "Required" : "Not Required"),
					(bpdelta.isConvRequired() ? "Required" : "Not Required"),
					(bpdelta.isUpdated() ? "Updated" : "Not Updated"), bpdelta.getDisplayName() });
			item.setData(bpdelta);
		}
		// Packs only the first four columns, so Display Name keeps its width of 200.
		for (int i = 0; i < 4; i++) {
			TableColumn tableColumn = table.getColumn(i);
			tableColumn.pack();
		}
	}
}
