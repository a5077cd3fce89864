/*
 * Turns elements of a JFace viewer into label text, choosing the text by the mode integer given at
 * construction. For AttributeWrapper elements, mode 0 shows the base attribute's name with its
 * description and mode 1 shows the wrapper's field name. Any other mode, like any element that is
 * not a wrapper, falls back to the standard LabelProvider text.
 */
package com.fennomex.bankfusion.activitystepeditor.utils;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.LabelProvider;

/**
 *This class provides the text shown for attribute wrappers, depending on the display mode.
 */
public class AttributeLabelProvider extends LabelProvider {

    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }
    private int mode = 0;
    private final static transient Log logger = LogFactory.getLog(AttributeLabelProvider.class.getName());

    public AttributeLabelProvider(int m) {
        mode = m;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
     */
    public String getText(Object element) {
        // Computed up front so every fallback branch returns the same value; for an
        // AttributeWrapper this is its toString, which gives the tag name.
        String defaultStr = super.getText(element);

        if (element instanceof AttributeWrapper) {
            AttributeWrapper attrWrapper = (AttributeWrapper) element;

            // mode 0: name with description
            if (mode == 0) {
                String desc = attrWrapper.getBaseAttribute().getDescription();
                // Null and empty descriptions are treated alike, so the label never ends in a
                // dangling separator; e.g. name "AMOUNT" with description "Loan amount" gives
                // "AMOUNT - Loan amount".
                if (desc == null || desc.equals("")) {
                    return (attrWrapper.getBaseAttribute().getName());

                }
                else {
                    return attrWrapper.getBaseAttribute().getName() + " - " + desc;
                }
            }
            // mode 1: field name only
            else if (mode == 1) {

                // This only writes a debug log entry; the label returned does not depend on the
                // data type.
                if (attrWrapper.getBaseAttribute().getProperty("009").equals(DataType.STRING)) {
                    if (logger.isDebugEnabled()) {
                        logger.debug("Data type is String");
                    }
                }

                return attrWrapper.getFldName();
            }
            else {
                return defaultStr;
            }

        }
        return defaultStr;
    }

}
