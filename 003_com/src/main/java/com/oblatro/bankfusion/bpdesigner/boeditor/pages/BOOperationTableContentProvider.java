/*
 * Gives a JFace structured viewer the OperationProvider values of the Hashtable passed as input,
 * in the Hashtable's enumeration order; the keys themselves are not returned.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.OperationProvider;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for the operation providers table
 * 
 */

public class BOOperationTableContentProvider implements
		IStructuredContentProvider {
	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory
			.getLog(BOOperationTableContentProvider.class.getName());

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/**
	 * Returns the operation providers held in the passed hashtable.
	 */
	public Object[] getElements(Object inputElement) {

		ArrayList opList = new ArrayList();

		// The input must be a Hashtable whose values are all OperationProvider objects, or the
		// casts fail; an empty Hashtable yields an empty array.
		Hashtable opHash = (Hashtable) inputElement;
		Enumeration enumeration = opHash.keys();
		Object key = null;
		int count = 0;
		String[] colEntry = new String[opHash.size()];
		while (enumeration.hasMoreElements()) {
			key = enumeration.nextElement();
			OperationProvider oprEntry = (OperationProvider) opHash.get(key);
			opList.add(oprEntry);
		}
		return (opList.toArray());
	}
}
