/*
 * Supplies the top-level elements for a JFace structured viewer from either an object array or a
 * map. An array input is returned unchanged, a map yields its keys sorted by natural order, and
 * any other input, null included, yields an empty array. The dispose and inputChanged methods hold
 * no state to act on.
 */
package com.fennomex.bankfusion.bpdesigner.messaging;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Arrays;
import java.util.Map;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class MapContentProvider implements IStructuredContentProvider
{
  
	public static final String cvsRevision = "$Revision: 1.1 $";   //$NON-NLS-1$

	static
	{
		Tracer.register(cvsRevision); 
	}
  
    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements(Object inputElement) 
    {
        if (inputElement instanceof Object[])
            return (Object[])inputElement;
        
        if (inputElement instanceof Map)
        {
            Object[] keys = ((Map)inputElement).keySet().toArray();
            // Keys must be mutually Comparable, or the sort throws ClassCastException.
            Arrays.sort(keys);
            return keys;
        }
        
        return new Object[0];
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) 
    {
    }

}
