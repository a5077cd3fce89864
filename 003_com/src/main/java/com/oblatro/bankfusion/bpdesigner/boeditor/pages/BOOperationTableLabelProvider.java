/*
 * Supplies the text for the five columns of the operation-providers table from each
 * OperationProvider element; it shows no images and ignores listeners.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.OperationProvider;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The label provider for the operation providers table
 * 
 */
public class BOOperationTableLabelProvider extends LabelProvider implements
		ITableLabelProvider {
	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory
			.getLog(BOOperationTableLabelProvider.class.getName());

	public void addListener(ILabelProviderListener listener) {
	}

	public void dispose() {
	}

	/**
	 * Returning false means no property change forces a row to be relabelled.
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}

	/*
	 * No images are shown in this table
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/*
	 * Returns the text for a specified column
	 */
	public String getColumnText(Object element, int columnIndex) {
		/*
		 * The columns will be: Column 0 : Id, Column 1 : Operations,
		 * Column 2 : Type, Column 3 : Param key, Column 4 : Param value
		 */
		String ret = "";
		// Column 0 shows the id, 1 the operations, 2 the type, and 3 and 4 one parameter's key and
		// value; any other index gives "".
		switch (columnIndex) {
		case 0:
			ret = ((OperationProvider) element).getId();
			break;
		case 1:
			ret = ((OperationProvider) element).getOperations();
			break;
		case 2:
			ret = ((OperationProvider) element).getType();
			break;
		case 3:
			// Only the first key enumerated is shown, so a provider with several parameters shows
			// one of them, and an empty map shows "".
			Hashtable hash = ((OperationProvider) element).getParams();
			Enumeration<String> keyEnum = hash.keys();
			if (keyEnum.hasMoreElements()) {
				ret = keyEnum.nextElement();
			}
			break;
		case 4:
			Hashtable hash1 = ((OperationProvider) element).getParams();
			// Column 4 enumerates keys too and shows the value of the first key, so it pairs with
			// column 3 as long as the map is unchanged between the two calls.
			Enumeration valueEnum = hash1.keys();
			if (valueEnum.hasMoreElements()) {
				
				ret = (String)hash1.get(valueEnum.nextElement());
			}
			break;
		default:
			break;
		}
		return ret;
	}
}
