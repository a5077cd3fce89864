package com.oblatro.bankfusion.bpdesigner.alternateflows;

import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree content of the alternate flow dialog. The input is a hidden root AltFlowEventData; its
 * children (alternate flows or business events) and their children (the events of a flow) make
 * the tree.
 */
public class AltFlowContentProvider implements ITreeContentProvider {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public Object[] getElements(Object inputElement) {
        return getChildren(inputElement);
    }

    public Object[] getChildren(Object parentElement) {
        if (parentElement instanceof AltFlowEventData) {
            return ((AltFlowEventData) parentElement).getChildren();
        }
        return new Object[0];
    }

    public Object getParent(Object element) {
        if (element instanceof AltFlowEventData) {
            return ((AltFlowEventData) element).getParent();
        }
        return null;
    }

    public boolean hasChildren(Object element) {
        return getChildren(element).length > 0;
    }

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }
}
