/*
 * Supplies JFace viewer labels for product items, with no icons and "id - name" text for
 * ProductElement entries.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils;

import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ProductLabelProvider extends LabelProvider {

    public Image getImage(Object element) {
        return null;
    }

    /**
     * Null yields an empty label, a ProductElement shows its ID and name as its toString does, and
     * any other object falls back to toString.
     */
    public String getText(Object element) {
        if (element == null) return "";
        if (element instanceof ProductElement) {
            ProductElement pe = (ProductElement) element;
            return pe.getId() + " - " + pe.getName();
        }
        return element.toString();
    }
    public static final String cvsRevision = "$Revision: 1.3 $";
    static {
        Tracer.register(cvsRevision);
    }
    private static final transient Log logger =
        LogFactory.getLog(ProductLabelProvider.class.getName());

}
