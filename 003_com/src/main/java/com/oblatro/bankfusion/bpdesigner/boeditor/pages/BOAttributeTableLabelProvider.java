/*
 * Renders one ColumnEntry per row of the attribute table as eight text columns and draws inherited
 * attributes in blue so they stand apart from the rest.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class BOAttributeTableLabelProvider extends LabelProvider implements ITableLabelProvider, IColorProvider {
    
    public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$
    
    static {
        Tracer.register(cvsRevision);
    }
    
    private static final transient Log logger = LogFactory.getLog(BOAttributeTableLabelProvider.class.getName());
    
    public BOAttributeTableLabelProvider() {
        if (logger.isDebugEnabled())
            logger.debug("invoked BOAttributeTableLabelProvider");
    }
    
    /**
     * No column shows an image.
     */
    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }
    
    /**
     * Column order is 0 ID, 1 type, 2 description, 3 read-only, 4 primary key, 5 allow-null, 6
     * currency attribute ID and 7 default value. The three boolean columns show "Yes" or "No", and
     * any other index yields an empty string. The element must be a ColumnEntry or the cast throws
     * ClassCastException.
     */
    public String getColumnText(Object element, int columnIndex) {
        switch (columnIndex) {
        case 0:
            return ((ColumnEntry) element).getAttributeID();
        case 1:
            return ((ColumnEntry) element).getAttributeType();
        case 2:
            return ((ColumnEntry) element).getAttributeDesc();
        case 3:
            if (((ColumnEntry) element).isReadOnly()) {
                return "Yes";
            } else {
                return "No";
            }
        case 4:
            if (((ColumnEntry) element).isPrimaryKey()) {
                return "Yes";
            } else {
                return "No";
            }
        case 5:
            if (((ColumnEntry) element).isAllowNull()) {
                return "Yes";
            } else {
                return "No";
            }
        case 6:
            return ((ColumnEntry) element).getCurrencyAttributeID();
        case 7:
            return ((ColumnEntry) element).getDefaultValue();
        default:
            return "";
        }
    }
    
    public Color getBackground(Object element) {
        return null;
    }
    
    /**
     * Returning null keeps the viewer's default colour. Display.getCurrent() returns null off the
     * UI thread, so this relies on being called on it.
     */
    public Color getForeground(Object element) {
        ColumnEntry elem = (ColumnEntry) element;
        Color color = null;
        if (elem.isInherited()) {
            color = Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
        }
        return color;
    }
}
