/*
 * Feeds the destination table. The viewer input is a Vector of BinderItem objects, and each one
 * becomes a row in the Vector's order, rendered by BODestinationTableLabelProvider.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BinderItem;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class BODestinationTableContentProvider implements IStructuredContentProvider {
	
	public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$
	
	static {
		Tracer.register(cvsRevision);
	}
	
	private static final	transient Log logger =
		LogFactory.getLog(BODestinationTableContentProvider.class.getName());
	
	public Object[] getElements(Object inputElement) {
		ArrayList attributeList=new ArrayList();
		Vector destinationVector=(Vector)inputElement;

		Iterator itr=destinationVector.iterator();
		BinderItem bi=null;
		while(itr.hasNext()){
			// Each element is cast to BinderItem, so any other type in the Vector throws
			// ClassCastException, and a null input fails at the iterator call.
			bi=(BinderItem)itr.next();
			attributeList.add(bi);
		}	
		return attributeList.toArray();	
	}
		
	public void dispose() {
	}
		
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
