/*
 * Renders each BinderItem as two columns, attribute name then destination, with no images, and
 * colours inherited bindings blue.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BinderItem;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class BODestinationTableLabelProvider extends LabelProvider implements ITableLabelProvider, IColorProvider{
	
	public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex){
        // Any column index other than 0 or 1 shows an empty string.
        switch (columnIndex){
        	case 0: 
        		return ((BinderItem)element).getAttributeName();
        	case 1: 
        		return ((BinderItem)element).getDestination();
        	default: 
        		return "";
        }
	}

	public Color getBackground(Object element) {
		return null;
	}

	public Color getForeground(Object element) {
		// Null keeps the default foreground. Display.getCurrent() is non-null only on the UI
		// thread, so this relies on being called there.
		BinderItem elem = (BinderItem)element;
		Color color = null;
		if(elem.isInherited())
			color = Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
		return color;
	}

}
