package com.fennomex.bankfusion.bpdesigner.expressionbuilder;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider that supplies the elements of an ArrayList input to a viewer.
 */
public class ListContentProvider implements IStructuredContentProvider {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private ArrayList content;

    /**
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {
        // nothing do to

    }

    /**
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
     *      java.lang.Object, java.lang.Object)
     */
    public void inputChanged(final Viewer inViewer, final Object inOldInput,
            final Object inNewInput) {
        this.content = (ArrayList) inNewInput;
    }

    /**
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements(final Object inInputElement) {
        return this.content.toArray();

    }

}
