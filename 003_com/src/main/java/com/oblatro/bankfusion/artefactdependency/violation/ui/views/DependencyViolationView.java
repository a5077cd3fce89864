/*
 * Lists the stored dependency violations in a workbench table with five text columns.
 * createPartControl builds the table, sets a content provider over a list of String[] rows and a
 * label provider that reads one array slot per column, then fills it once. refresh rebuilds the
 * whole row list from DependencyViolationUtil, with one row per category entry of each violation,
 * and replaces the viewer input. It needs createPartControl to have run first so that viewer
 * exists. The static refreshView reaches an open instance through the active page, so other code
 * can update the view without holding a reference to it.
 */
package com.oblatro.bankfusion.artefactdependency.violation.ui.views;

import com.oblatro.bankfusion.artefactdependency.common.ArtefactDependencyUtil;
import com.oblatro.bankfusion.artefactdependency.violation.ui.util.DependencyViolationUtil;
import com.oblatro.bankfusion.artefactdependency.violation.vos.DependencyViolations;
import com.fennomex.bankfusion.utils.Tracer;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Lists the dependency violations found so far: for each change of an artefact, every artefact
 * using it, what changed and when. One row per change category.
 */
public class DependencyViolationView extends ViewPart {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * The id under which the view is registered.
	 */
	public static final String ID = "com.oblatro.bankfusion.artefactdependency.violation.ui.views.DependencyViolationView"; //$NON-NLS-1$

	/**
	 * Headers in the same order as the slots of each row array built in refresh; index 3, the Tags
	 * column, gets the wider width.
	 */
	private static final String[] COLUMNS = { "Artefact", "Uses", "Change", "Tags", "Found" };

	private TableViewer viewer;

	public void createPartControl(Composite parent) {
		viewer = new TableViewer(parent, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		Table table = viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		for (int i = 0; i < COLUMNS.length; i++) {
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(COLUMNS[i]);
			column.setWidth(i == 3 ? 250 : 150);
		}
		// Each element of the List given to setInput is a String[] row, and RowLabelProvider reads
		// it by column index.
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new RowLabelProvider());
		refresh();
	}

	public void setFocus() {
		viewer.getControl().setFocus();
	}

	/**
	 * Shows the violations stored now.
	 */
	void refresh() {
		List<String[]> rows = new ArrayList<String[]>();
		// One default-locale date and time format is made per refresh and shared by every row.
		DateFormat format = DateFormat.getDateTimeInstance();
		for (DependencyViolations violation : DependencyViolationUtil.getViolations()) {
			String includer = name(violation.getIncluderId(), violation.getIncluderType());
			String artefact = name(violation.getArtefactId(), violation.getArtefactType());
			// A violation with no detection date shows an empty Found cell instead of failing in
			// format.
			String found = violation.getDetectedOn() == null ? "" : format.format(violation.getDetectedOn()); //$NON-NLS-1$
			for (Iterator<Map.Entry<String, String>> i = violation.getViolationsByCategory().entrySet().iterator(); i
					.hasNext();) {
				Map.Entry<String, String> entry = i.next();
				// The ';'-separated tag names are shown space-separated, so "A;B" appears as "A
				// B".
				rows.add(new String[] { includer, artefact, DependencyViolationUtil.describeCategory(entry.getKey()),
						entry.getValue().replace(';', ' '), found });
			}
		}
		// Setting new input replaces every row, so rows of violations that are gone disappear as
		// well.
		viewer.setInput(rows);
	}

	/**
	 * Appends the type's file extension when one is known, so id "Foo" with extension "xml"
	 * becomes "Foo.xml"; a null extension leaves the bare id.
	 */
	private static String name(String id, int type) {
		String extension = ArtefactDependencyUtil.getFileExtension(type);
		return extension == null ? id : id + "." + extension; //$NON-NLS-1$
	}

	/**
	 * Shows the stored violations in the view, if it is open in the active workbench page.
	 */
	public static void refreshView() {
		// Callers may run this without a workbench, and then nothing happens.
		if (!PlatformUI.isWorkbenchRunning()) {
			return;
		}
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		if (page == null) {
			return;
		}
		// findView gives null when the view is not open in this page, and the instanceof check
		// turns that into a no-op.
		IViewPart view = page.findView(ID);
		if (view instanceof DependencyViolationView) {
			((DependencyViolationView) view).refresh();
		}
	}

	private static class RowLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			// The element is always one of the String[] rows from refresh, which has five slots,
			// one per column.
			return ((String[]) element)[columnIndex];
		}
	}
}
