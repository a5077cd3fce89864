package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.ExtensionPointEntry;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The label provider for the extension points table: column 0 the name, column 1 the class
 * name, column 2 the description of an ExtensionPointEntry.
 */
public class BOExtensionsLabelProvider extends LabelProvider implements ITableLabelProvider {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	/*
	 * No images are shown in this table
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/*
	 * Returns the text for a specified column; a missing value shows as an empty cell
	 */
	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof ExtensionPointEntry)) {
			return ""; //$NON-NLS-1$
		}
		ExtensionPointEntry entry = (ExtensionPointEntry) element;
		String text = null;
		switch (columnIndex) {
		case 0:
			text = entry.getName();
			break;
		case 1:
			text = entry.getClassName();
			break;
		case 2:
			text = entry.getDescription();
			break;
		default:
			break;
		}
		return text == null ? "" : text; //$NON-NLS-1$
	}
}
