/*
 * Gives each tree row its text and icon. The text is the element's toString, so artefact rows show
 * their display-name string. CategoryDT rows get the shared folder icon, and every other element
 * gets the generic element icon.
 */
package com.fennomex.bankfusion.categorisation.view;

import com.oblatro.bankfusion.common.runtimeworkbench.CategoryDT;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class ViewLabelProvider extends LabelProvider {
    public static final String cvsRevision = "$Revision: 1.2 $"; //$NON-NLS-1$
    private static final transient Log logger;

    static {
        Tracer.register(cvsRevision);
        logger = LogFactory.getLog(ViewLabelProvider.class.getName());
    }

    public String getText(Object obj) {
        return obj.toString();
    }

    public Image getImage(Object obj) {
        String imageKey = ISharedImages.IMG_OBJ_ELEMENT;
        if (obj instanceof CategoryDT) {
            imageKey = ISharedImages.IMG_OBJ_FOLDER;
        }
        // Shared workbench images are owned by the workbench, so this provider does not dispose
        // them.
        return PlatformUI.getWorkbench().getSharedImages().getImage(imageKey);
    }

}
