/*
 * Supplies the rows of the attribute table. The viewer input is a Hashtable, and each value that
 * is a ColumnEntry becomes one row, which BOAttributeTableLabelProvider then renders.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class BOAttributeTableContentProvider implements IStructuredContentProvider {
    
    public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$
    
    static {
        Tracer.register(cvsRevision);
    }
    
    private static final transient Log logger = LogFactory.getLog(BOAttributeTableContentProvider.class.getName());
    
    public Object[] getElements(Object inputElement) {
        if (logger.isDebugEnabled())
            logger.debug("setting the tablec ontent provider with attribute details");
        ArrayList attributeList = new ArrayList();
        // The input must be a Hashtable or this cast throws ClassCastException; keys are used only
        // to look up their values.
        Hashtable attributeHash = (Hashtable) inputElement;
        Enumeration enumeration = attributeHash.keys();
        Object key = null;
        Object colEntry = null;
        // Rows follow the Hashtable's enumeration order, not the order attributes were added.
        // Values of any other type are skipped, so a table of 5 entries with 1 non-ColumnEntry
        // value yields 4 rows.
        while (enumeration.hasMoreElements()) {
            key = enumeration.nextElement();
            colEntry = attributeHash.get(key);
            if (colEntry instanceof ColumnEntry) {
                ColumnEntry columnEntry = (ColumnEntry) colEntry;
                attributeList.add(columnEntry);
            }
        }
        return attributeList.toArray();
    }
    
    public void dispose() {
    }
    
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }
    
}
